/*
 * Stand-in for Sceneform UX's com.google.ar.sceneform.ux.PlaneDiscoveryController (renderer not
 * rebuilt): shows or hides the view that tells the user to move the phone.
 */
package com.google.ar.sceneform.ux;

import android.view.View;

public class PlaneDiscoveryController {

    private View instructionView;

    public PlaneDiscoveryController(View instructionView) {
        this.instructionView = instructionView;
    }

    public void setInstructionView(View instructionView) {
        this.instructionView = instructionView;
    }

    public void hide() {
        if (instructionView != null) {
            instructionView.setVisibility(View.GONE);
        }
    }
}
