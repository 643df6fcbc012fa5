/*
 * Stand-in for ARCore's com.google.ar.core.Anchor (device not rebuilt): a fixed pose that is
 * tracked until it is detached.
 */
package com.google.ar.core;

public class Anchor {

    private final Pose pose;
    private TrackingState trackingState = TrackingState.TRACKING;

    Anchor(Pose pose) {
        this.pose = pose;
    }

    public void detach() {
        trackingState = TrackingState.STOPPED;
    }
}
