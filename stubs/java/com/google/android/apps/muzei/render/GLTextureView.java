/*
 * Stand-in for Muzei's com.google.android.apps.muzei.render.GLTextureView (a TextureView with a GL
 * render thread, not rebuilt here; no GL): a plain TextureView that layouts can name.
 */
package com.google.android.apps.muzei.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class GLTextureView extends TextureView {

    public GLTextureView(Context context) {
        super(context);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
