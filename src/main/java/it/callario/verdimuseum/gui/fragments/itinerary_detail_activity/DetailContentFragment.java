/*
 * Shows the current post's HTML in a WebView. It reads the post from mActivity, inherited from
 * BaseDetailFragment, each time the view is created.
 */
package it.callario.verdimuseum.gui.fragments.itinerary_detail_activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.gui.base.BaseDetailFragment;

/**
 * Info tab: the post's HTML content in a WebView.
 */
public class DetailContentFragment extends BaseDetailFragment {

    public static DetailContentFragment newInstance() {
        Bundle args = new Bundle();
        DetailContentFragment fragment = new DetailContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the base call is ignored; this fragment returns its own layout.
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_related_pois, container, false);

        WebView webView = rootView.findViewById(R.id.webView);
        // With a null base URL, relative links and images in the content resolve against
        // about:blank.
        webView.loadDataWithBaseURL(null, mActivity.getPost().content, "text/html", "UTF-8", null);

        return rootView;
    }
}
