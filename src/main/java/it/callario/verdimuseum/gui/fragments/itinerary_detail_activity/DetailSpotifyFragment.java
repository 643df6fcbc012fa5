package it.callario.verdimuseum.gui.fragments.itinerary_detail_activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.gui.base.BaseDetailFragment;
import it.callario.verdimuseum.gui.components.CustomWebViewClient;

/**
 * Loads the post's Spotify page in a WebView. CustomWebViewClient shows the loading and error
 * dialogs and hands spotify: and market:// links to other apps.
 */
public class DetailSpotifyFragment extends BaseDetailFragment implements CustomWebViewClient.CustomWebViewClientListener {

    private static final String ARG_URL = "url";

    private String mUrl;
    private WebView mWebView;
    private CustomWebViewClient mWebViewClient;
    private boolean mReloadRequired;

    public static DetailSpotifyFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        DetailSpotifyFragment fragment = new DetailSpotifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUrl = getArguments().getString(ARG_URL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_detail_spotify, container, false);

        mWebView = rootView.findViewById(R.id.webView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebViewClient = new CustomWebViewClient(mActivity, mUrl, this);
        mWebView.setWebViewClient(mWebViewClient);

        loadPage();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the Spotify app or the store, the page is loaded again.
        if (mReloadRequired) {
            mReloadRequired = false;
            loadPage();
        }
    }

    @Override
    public void onDestroyView() {
        mWebViewClient.dismissProgressDialog();
        super.onDestroyView();
    }

    /**
     * The WebView stays hidden until the client's onPageFinished shows it, which it skips after an
     * error.
     */
    private void loadPage() {
        mWebView.setVisibility(View.INVISIBLE);
        mWebViewClient.showProgressDialog();
        mWebView.loadUrl(mUrl);
    }

    @Override
    public void onNetworkRetry() {
        loadPage();
    }

    @Override
    public void onNetworkCancel() {
        mWebView.stopLoading();
        mActivity.onBackPressed();
    }

    @Override
    public void onReloadRequired() {
        mReloadRequired = true;
    }
}
