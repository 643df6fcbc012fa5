/*
 * Stand-in for MD360Player4Android's com.asha.vrlib.MDVRLibrary (a GL panorama renderer, not
 * rebuilt here; no GL). The builder keeps its options; the library consults the projection factory
 * for its projection mode, and while resumed asks the bitmap provider for the texture (at the
 * first resume and again after notifyPlayerChanged()). The bitmap handed back is shown as the
 * background of the view the library was built on. Touch picking needs the renderer, so the pick
 * listener is kept but never called.
 */
package com.asha.vrlib;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;

import com.asha.vrlib.model.MDRay;
import com.asha.vrlib.plugins.hotspot.IMDHotspot;
import com.asha.vrlib.strategy.projection.AbsProjectionStrategy;
import com.asha.vrlib.strategy.projection.IMDProjectionFactory;
import com.asha.vrlib.texture.MD360BitmapTexture;

public class MDVRLibrary {

    public static final int INTERACTIVE_MODE_MOTION = 1;
    public static final int INTERACTIVE_MODE_TOUCH = 2;

    public static final int DISPLAY_MODE_NORMAL = 101;

    public static final int PROJECTION_MODE_SPHERE = 201;

    public interface IBitmapProvider {
        void onProvideBitmap(MD360BitmapTexture.Callback callback);
    }

    public interface ITouchPickListener {
        void onHotspotHit(IMDHotspot hitHotspot, MDRay ray);
    }

    private final int displayMode;
    private final int interactiveMode;
    private final boolean pinchEnabled;
    private final ITouchPickListener touchPickListener;
    /** The factory's strategy for the projection mode; null means the built-in sphere. */
    private final AbsProjectionStrategy projectionStrategy;
    private final MD360BitmapTexture texture;
    private float textureWidth;
    private float textureHeight;
    private boolean resumed;
    private boolean textureStale = true;

    private MDVRLibrary(Builder builder, GLSurfaceView view) {
        displayMode = builder.displayMode;
        interactiveMode = builder.interactiveMode;
        pinchEnabled = builder.pinchEnabled;
        touchPickListener = builder.touchPickListener;
        projectionStrategy = builder.projectionFactory == null ? null
                : builder.projectionFactory.createStrategy(builder.projectionMode);
        texture = new MD360BitmapTexture(builder.bitmapProvider, view);
    }

    public static Builder with(Activity activity) {
        return new Builder();
    }

    public int getInteractiveMode() {
        return interactiveMode;
    }

    /** The content changed: the texture is asked for again (now, or at the next resume). */
    public void notifyPlayerChanged() {
        textureStale = true;
        if (resumed) {
            loadTexture();
        }
    }

    public void onTextureResize(float width, float height) {
        textureWidth = width;
        textureHeight = height;
    }

    public void onResume(Context context) {
        resumed = true;
        if (textureStale) {
            loadTexture();
        }
    }

    public void onPause(Context context) {
        resumed = false;
    }

    public void onDestroy() {
        texture.release();
    }

    private void loadTexture() {
        textureStale = false;
        texture.load();
    }

    public static class Builder {

        private int displayMode = DISPLAY_MODE_NORMAL;
        private int interactiveMode = INTERACTIVE_MODE_MOTION;
        private int projectionMode = PROJECTION_MODE_SPHERE;
        private boolean pinchEnabled;
        private IBitmapProvider bitmapProvider;
        private ITouchPickListener touchPickListener;
        private IMDProjectionFactory projectionFactory;

        private Builder() {
        }

        public Builder displayMode(int displayMode) {
            this.displayMode = displayMode;
            return this;
        }

        public Builder interactiveMode(int interactiveMode) {
            this.interactiveMode = interactiveMode;
            return this;
        }

        public Builder asBitmap(IBitmapProvider bitmapProvider) {
            this.bitmapProvider = bitmapProvider;
            return this;
        }

        public Builder listenTouchPick(ITouchPickListener touchPickListener) {
            this.touchPickListener = touchPickListener;
            return this;
        }

        public Builder pinchEnabled(boolean pinchEnabled) {
            this.pinchEnabled = pinchEnabled;
            return this;
        }

        public Builder projectionFactory(IMDProjectionFactory projectionFactory) {
            this.projectionFactory = projectionFactory;
            return this;
        }

        public MDVRLibrary build(GLSurfaceView view) {
            return new MDVRLibrary(this, view);
        }
    }
}
