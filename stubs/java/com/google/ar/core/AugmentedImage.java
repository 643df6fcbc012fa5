/*
 * Stand-in for ARCore's com.google.ar.core.AugmentedImage (device not rebuilt): one database image
 * as the stand-in camera tracks it. The stand-in camera holds it half a metre in front of itself.
 */
package com.google.ar.core;

public class AugmentedImage {

    public enum TrackingMethod { NOT_TRACKING, FULL_TRACKING, LAST_KNOWN_POSE }

    private final int index;
    private final float extentX;
    private final float extentZ;
    private final Pose centerPose = new Pose(new float[]{0f, 0f, -0.5f}, new float[]{0f, 0f, 0f, 1f});
    TrackingMethod trackingMethod = TrackingMethod.NOT_TRACKING;

    AugmentedImage(int index, float extentX, float extentZ) {
        this.index = index;
        this.extentX = extentX;
        this.extentZ = extentZ;
    }

    public int getIndex() {
        return index;
    }

    public float getExtentX() {
        return extentX;
    }

    public float getExtentZ() {
        return extentZ;
    }

    public Pose getCenterPose() {
        return centerPose;
    }

    public TrackingMethod getTrackingMethod() {
        return trackingMethod;
    }

    public Anchor createAnchor(Pose pose) {
        return new Anchor(pose);
    }
}
