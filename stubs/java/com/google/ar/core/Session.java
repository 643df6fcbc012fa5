/*
 * Stand-in for ARCore's com.google.ar.core.Session. The camera and its image tracking are a device
 * that is not rebuilt here: this session plays one short camera run instead. From the first frame
 * the camera sees every image of the configured AugmentedImageDatabase and fully tracks it for
 * FRAMES_IN_VIEW frames; then the images leave the view (their last known pose is kept) and the
 * camera goes on until FRAMES_PER_RUN frames, after which update() gives no more frames.
 */
package com.google.ar.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Session {

    static final int FRAMES_IN_VIEW = 30;
    static final int FRAMES_PER_RUN = 60;

    private final List<AugmentedImage> images = new ArrayList<>();
    private int frames;

    public Session(Context context) {
    }

    public void configure(Config config) {
        images.clear();
        if (config.getAugmentedImageDatabase() != null) {
            images.addAll(config.getAugmentedImageDatabase().images);
        }
    }

    /**
     * The next camera frame, or null once the run is over. A frame lists the images whose
     * tracking changed or moved: all of them while in view, each once when it leaves the view.
     */
    public Frame update() {
        if (frames == FRAMES_PER_RUN) {
            return null;
        }
        frames++;
        List<AugmentedImage> updated = new ArrayList<>();
        for (AugmentedImage image : images) {
            if (frames <= FRAMES_IN_VIEW) {
                image.trackingMethod = AugmentedImage.TrackingMethod.FULL_TRACKING;
                updated.add(image);
            } else if (image.trackingMethod == AugmentedImage.TrackingMethod.FULL_TRACKING) {
                image.trackingMethod = AugmentedImage.TrackingMethod.LAST_KNOWN_POSE;
                updated.add(image);
            }
        }
        return new Frame(new Camera(TrackingState.TRACKING), updated);
    }
}
