/*
 * Stand-in for ARCore's com.google.ar.core.Frame (device not rebuilt): one camera frame of the
 * stand-in Session, with the trackables that changed in it.
 */
package com.google.ar.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Frame {

    private final Camera camera;
    private final List<?> updatedTrackables;

    Frame(Camera camera, List<?> updatedTrackables) {
        this.camera = camera;
        this.updatedTrackables = updatedTrackables;
    }

    public Camera getCamera() {
        return camera;
    }

    public <T> Collection<T> getUpdatedTrackables(Class<T> filterType) {
        List<T> result = new ArrayList<>();
        for (Object trackable : updatedTrackables) {
            if (filterType.isInstance(trackable)) {
                result.add(filterType.cast(trackable));
            }
        }
        return result;
    }
}
