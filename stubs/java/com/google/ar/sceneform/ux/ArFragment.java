/*
 * Stand-in for Sceneform UX's com.google.ar.sceneform.ux.ArFragment (ARCore device and Sceneform
 * renderer not rebuilt): an androidx Fragment whose view is a FrameLayout holding an ArSceneView.
 * initializeSession() opens the stand-in ARCore Session with the configuration that
 * getSessionConfiguration(Session) gives; while the fragment is resumed the view takes the
 * session's frames and calls onUpdate(FrameTime) for each one.
 */
package com.google.ar.sceneform.ux;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.ar.core.Config;
import com.google.ar.core.Session;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.Scene;

public class ArFragment extends Fragment implements Scene.OnUpdateListener {

    private ArSceneView arSceneView;
    private PlaneDiscoveryController planeDiscoveryController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frameLayout = new FrameLayout(requireContext());
        arSceneView = new ArSceneView(requireContext());
        frameLayout.addView(arSceneView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        planeDiscoveryController = new PlaneDiscoveryController(null);
        arSceneView.getScene().addOnUpdateListener(this);
        return frameLayout;
    }

    protected void initializeSession() {
        Session session = new Session(requireContext());
        session.configure(getSessionConfiguration(session));
        arSceneView.setupSession(session);
    }

    protected Config getSessionConfiguration(Session session) {
        return new Config(session);
    }

    public ArSceneView getArSceneView() {
        return arSceneView;
    }

    public PlaneDiscoveryController getPlaneDiscoveryController() {
        return planeDiscoveryController;
    }

    @Override
    public void onResume() {
        super.onResume();
        arSceneView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        arSceneView.pause();
    }

    @Override
    public void onUpdate(FrameTime frameTime) {
    }
}
