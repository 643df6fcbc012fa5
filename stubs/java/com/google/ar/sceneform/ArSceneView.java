/*
 * Stand-in for Sceneform's com.google.ar.sceneform.ArSceneView (renderer not rebuilt): a plain
 * SurfaceView that, while resumed, takes the next frame of its ARCore session every FRAME_MS on
 * the main looper and updates its scene with it, until the session gives no more frames. Nothing
 * is drawn.
 */
package com.google.ar.sceneform;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.google.ar.core.Frame;
import com.google.ar.core.Session;
import com.google.ar.sceneform.rendering.PlaneRenderer;

public class ArSceneView extends SurfaceView {

    private static final long FRAME_MS = 33;

    private final Scene scene = new Scene();
    private final PlaneRenderer planeRenderer = new PlaneRenderer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean lightEstimationEnabled = true;
    private Session session;
    private Frame arFrame;

    private final Runnable frameLoop = new Runnable() {
        @Override
        public void run() {
            Frame frame = session.update();
            if (frame == null) {
                return;
            }
            arFrame = frame;
            scene.dispatchUpdate(new FrameTime());
            handler.postDelayed(this, FRAME_MS);
        }
    };

    public ArSceneView(Context context) {
        super(context);
    }

    public void setupSession(Session session) {
        this.session = session;
    }

    public void resume() {
        if (session != null) {
            handler.removeCallbacks(frameLoop);
            handler.post(frameLoop);
        }
    }

    public void pause() {
        handler.removeCallbacks(frameLoop);
    }

    public Scene getScene() {
        return scene;
    }

    public Frame getArFrame() {
        return arFrame;
    }

    public PlaneRenderer getPlaneRenderer() {
        return planeRenderer;
    }

    public void setLightEstimationEnabled(boolean lightEstimationEnabled) {
        this.lightEstimationEnabled = lightEstimationEnabled;
    }
}
