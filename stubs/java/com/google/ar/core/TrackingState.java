/*
 * Stand-in for ARCore's com.google.ar.core.TrackingState (device not rebuilt).
 */
package com.google.ar.core;

public enum TrackingState { TRACKING, PAUSED, STOPPED }
