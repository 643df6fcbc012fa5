package it.callario.verdimuseum.gui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import it.callario.verdimuseum.R;

/**
 * Detail of a story: its hashtag and its HTML content. The text comes from the host activity,
 * which must implement OnDetailStorySelected.
 */
public class DetailStoryFragment extends Fragment {

    private OnDetailStorySelected mListener;

    /**
     * Implemented by the activity that hosts the story; each getter gives a part of the story post.
     */
    public interface OnDetailStorySelected {
        String getStoryTweetHashtag();
        String getStoryTweetTitle();
        String getStoryTweetContent();
    }

    public static DetailStoryFragment newInstance() {
        Bundle args = new Bundle();
        DetailStoryFragment fragment = new DetailStoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host throws ClassCastException here.
        mListener = (OnDetailStorySelected) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_detail_story, container, false);

        TextView hashtag = rootView.findViewById(R.id.story_tweet_hashtag);
        WebView content = rootView.findViewById(R.id.story_tweet_content);

        hashtag.setText(mListener.getStoryTweetHashtag());
        content.loadDataWithBaseURL(null, mListener.getStoryTweetContent(), "text/html", "UTF-8", null);

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
