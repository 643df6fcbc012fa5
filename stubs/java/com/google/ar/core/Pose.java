/*
 * Stand-in for ARCore's com.google.ar.core.Pose (device not rebuilt): a translation in metres and
 * a rotation quaternion (x, y, z, w).
 */
package com.google.ar.core;

public class Pose {

    private final float[] translation;
    private final float[] rotation;

    public Pose(float[] translation, float[] rotation) {
        this.translation = translation.clone();
        this.rotation = rotation.clone();
    }
}
