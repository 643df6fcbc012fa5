/*
 * Stand-in for ARCore's com.google.ar.core.AugmentedImageDatabase (device not rebuilt): the images
 * the stand-in camera looks for, each with its index and its physical size.
 */
package com.google.ar.core;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class AugmentedImageDatabase {

    final List<AugmentedImage> images = new ArrayList<>();

    public AugmentedImageDatabase(Session session) {
    }

    /**
     * Adds the image printed widthInMeters wide; its height follows the bitmap's aspect. Returns
     * the image's index.
     */
    public int addImage(String name, Bitmap bitmap, float widthInMeters) {
        float heightInMeters = widthInMeters * bitmap.getHeight() / bitmap.getWidth();
        images.add(new AugmentedImage(images.size(), widthInMeters, heightInMeters));
        return images.size() - 1;
    }
}
