/*
 * Stand-in for Sceneform's com.google.ar.sceneform.rendering.PlaneRenderer (renderer not rebuilt):
 * only whether detected planes would be drawn.
 */
package com.google.ar.sceneform.rendering;

public class PlaneRenderer {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
