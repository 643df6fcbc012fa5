/*
 * Stand-in for ARCore's com.google.ar.core.Camera (device not rebuilt): the camera's tracking
 * state in one frame.
 */
package com.google.ar.core;

public class Camera {

    private final TrackingState trackingState;

    Camera(TrackingState trackingState) {
        this.trackingState = trackingState;
    }

    public TrackingState getTrackingState() {
        return trackingState;
    }
}
