/*
 * Stand-in for Sceneform's com.google.ar.sceneform.Node (renderer not rebuilt): a scene node with
 * its parent, renderable and scale; nothing is drawn.
 */
package com.google.ar.sceneform;

import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;

public class Node extends NodeParent {

    private NodeParent parent;
    private Renderable renderable;
    private Vector3 localScale = new Vector3(1f, 1f, 1f);

    public void setParent(NodeParent parent) {
        if (this.parent != null) {
            this.parent.children.remove(this);
        }
        this.parent = parent;
        if (parent != null) {
            parent.children.add(this);
        }
    }

    public void setRenderable(Renderable renderable) {
        this.renderable = renderable;
    }

    public void setLocalScale(Vector3 localScale) {
        this.localScale = localScale;
    }
}
