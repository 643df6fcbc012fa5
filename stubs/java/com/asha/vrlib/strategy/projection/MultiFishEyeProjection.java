/*
 * Stand-in for MD360Player4Android's com.asha.vrlib.strategy.projection.MultiFishEyeProjection (GL
 * renderer not rebuilt): a projection of two fish-eye images of the given radius, side by side in
 * the given direction; nothing is drawn.
 */
package com.asha.vrlib.strategy.projection;

import com.asha.vrlib.common.MDDirection;

public class MultiFishEyeProjection extends AbsProjectionStrategy {

    private final float radius;
    private final MDDirection direction;

    public MultiFishEyeProjection(float radius, MDDirection direction) {
        this.radius = radius;
        this.direction = direction;
    }
}
