/*
 * Stand-in for Sceneform's com.google.ar.sceneform.NodeParent (renderer not rebuilt): what nodes
 * are attached to.
 */
package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.List;

public abstract class NodeParent {

    final List<Node> children = new ArrayList<>();
}
