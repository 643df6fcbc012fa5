/*
 * Stand-in for Sceneform's com.google.ar.sceneform.rendering.ExternalTexture (renderer not
 * rebuilt): a real SurfaceTexture (detached, no GL texture) and the Surface that a media player
 * renders into.
 */
package com.google.ar.sceneform.rendering;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class ExternalTexture {

    private final SurfaceTexture surfaceTexture = new SurfaceTexture(false);
    private final Surface surface = new Surface(surfaceTexture);

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public Surface getSurface() {
        return surface;
    }
}
