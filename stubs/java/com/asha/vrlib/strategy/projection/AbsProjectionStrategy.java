/*
 * Stand-in for MD360Player4Android's com.asha.vrlib.strategy.projection.AbsProjectionStrategy (GL
 * renderer not rebuilt): how the texture is mapped around the viewer; nothing is drawn.
 */
package com.asha.vrlib.strategy.projection;

public abstract class AbsProjectionStrategy {
}
