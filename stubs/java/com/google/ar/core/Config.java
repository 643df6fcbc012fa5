/*
 * Stand-in for ARCore's com.google.ar.core.Config (device not rebuilt): keeps the options a
 * session is configured with; the stand-in Session reads the augmented image database.
 */
package com.google.ar.core;

public class Config {

    public enum LightEstimationMode { DISABLED }

    public enum FocusMode { AUTO }

    private AugmentedImageDatabase augmentedImageDatabase;
    private LightEstimationMode lightEstimationMode;
    private FocusMode focusMode;

    public Config(Session session) {
    }

    public AugmentedImageDatabase getAugmentedImageDatabase() {
        return augmentedImageDatabase;
    }

    public void setAugmentedImageDatabase(AugmentedImageDatabase augmentedImageDatabase) {
        this.augmentedImageDatabase = augmentedImageDatabase;
    }

    public void setLightEstimationMode(LightEstimationMode lightEstimationMode) {
        this.lightEstimationMode = lightEstimationMode;
    }

    public void setFocusMode(FocusMode focusMode) {
        this.focusMode = focusMode;
    }
}
