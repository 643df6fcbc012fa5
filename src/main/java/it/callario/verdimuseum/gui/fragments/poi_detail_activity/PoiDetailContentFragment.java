/*
 * Shows the HTML content of the host PoiDetailActivity's point of interest in a WebView. The host
 * is cast in onCreate, and the content is read when the view is created.
 */
package it.callario.verdimuseum.gui.fragments.poi_detail_activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.gui.activities.PoiDetailActivity;

/**
 * Info tab of the point-of-interest detail: the post's HTML content in a WebView.
 */
public class PoiDetailContentFragment extends Fragment {

    private PoiDetailActivity mActivity;

    public static PoiDetailContentFragment newInstance() {
        Bundle args = new Bundle();
        PoiDetailContentFragment fragment = new PoiDetailContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any host other than PoiDetailActivity throws ClassCastException here.
        mActivity = (PoiDetailActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_poi_related_pois, container, false);

        WebView webView = view.findViewById(R.id.webView);
        // The POI is read at each view creation; a null base URL makes relative links resolve
        // against about:blank.
        webView.loadDataWithBaseURL(null, mActivity.getPoi().content, "text/html", "UTF-8", null);

        return view;
    }
}
