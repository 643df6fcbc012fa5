/*
 * Stand-in for Sceneform's com.google.ar.sceneform.rendering.Renderable (renderer not rebuilt):
 * a renderable's material and shadow options; nothing is drawn.
 */
package com.google.ar.sceneform.rendering;

public class Renderable {

    private final Material material = new Material();
    private boolean shadowCaster = true;
    private boolean shadowReceiver = true;

    public Material getMaterial() {
        return material;
    }

    public void setShadowCaster(boolean shadowCaster) {
        this.shadowCaster = shadowCaster;
    }

    public void setShadowReceiver(boolean shadowReceiver) {
        this.shadowReceiver = shadowReceiver;
    }
}
