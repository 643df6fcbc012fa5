/*
 * Stand-in for Sceneform's com.google.ar.sceneform.FrameTime (renderer not rebuilt): stands for one
 * scene update; the project only hands it on.
 */
package com.google.ar.sceneform;

public class FrameTime {

    FrameTime() {
    }
}
