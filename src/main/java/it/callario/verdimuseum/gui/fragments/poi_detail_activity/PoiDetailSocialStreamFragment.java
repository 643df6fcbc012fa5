/*
 * Fills a social list along one of two paths. With no post, it registers as the listener of
 * MDDService's shared social request. With a post, it makes a direct HTTP GET on the social URL
 * for the post's hashtag. Both paths end in OnNetworkFinishToDownloadData, which hides the
 * progress bar and shows either the list or the placeholder. The post lives only in a field, so a
 * fragment the system recreates has a null post and falls back to the service path.
 */
package it.callario.verdimuseum.gui.fragments.poi_detail_activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import it.callario.verdimuseum.core.MDDConstants;
import it.callario.verdimuseum.core.MDDService;
import it.callario.verdimuseum.core.MDDUtility;
import it.callario.verdimuseum.databinding.FragmentPoiDetailSocialStreamBinding;
import it.callario.verdimuseum.databinding.FragmentSocialBinding;
import it.callario.verdimuseum.helper.adapters.SocialFragmentRVAdapter;
import it.callario.verdimuseum.model.PostRecord;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Social stream: the posts of the social wall for the post's main hashtag, or the app's own social
 * channel when there is no post (the category screen's social tab). Hosted by the main screen and
 * by both detail screens.
 */
public class PoiDetailSocialStreamFragment extends Fragment implements MDDService.SocialPostsServiceListener {

    /**
     * Null selects the MDDService path and the default share text.
     */
    private PostRecord mCurrentPost;
    /**
     * Kept in a field because the network reply arrives after onCreateView has returned.
     */
    private FragmentSocialBinding mSocialBinding;

    public static PoiDetailSocialStreamFragment newInstance() {
        return newInstance(null);
    }

    /**
     * The post is kept in a field, not in the arguments Bundle, which stays empty.
     */
    public static PoiDetailSocialStreamFragment newInstance(PostRecord post) {
        PoiDetailSocialStreamFragment fragment = new PoiDetailSocialStreamFragment();
        fragment.setArguments(new Bundle());
        // Setting the field directly means the post is lost if the system rebuilds the fragment
        // from its empty arguments.
        fragment.mCurrentPost = post;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentPoiDetailSocialStreamBinding binding = FragmentPoiDetailSocialStreamBinding.inflate(inflater, container, false);
        // The social layout is attached inside the outer layout's frame. Only the outer root is
        // returned.
        mSocialBinding = FragmentSocialBinding.inflate(inflater, binding.frameLayoutContainer, true);
        mSocialBinding.socialRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The progress bar stays visible until a reply, successful or not, reaches the callback.
        mSocialBinding.progressBar.setVisibility(View.VISIBLE);

        // With no post, hashtag is null. TextUtils.isEmpty treats null and "" alike, so the share
        // button then offers the fixed social text.
        final String hashtag = mCurrentPost != null ? mCurrentPost.customFieldRecord.mainHashtag : null;
        mSocialBinding.buttonShare.setOnClickListener(v -> MDDUtility.openIntentChooser(getActivity(),
                TextUtils.isEmpty(hashtag) ? MDDConstants.VERDI_MUSEUM_SOCIAL_TEXT : hashtag));

        if (mCurrentPost == null) {
            // The listener is registered before the request starts, so the shared service reply is
            // routed to this fragment.
            MDDService.setSocialPostsServiceListener(this);
            MDDService.getSocialNetworkPosts();
        } else {
            // The URL is built from the hashtag even when it is empty. The three handler overrides
            // funnel every outcome into the same callback.
            new AsyncHttpClient().get(MDDUtility.getSocialUrl(hashtag), new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    OnNetworkFinishToDownloadData(true, response, statusCode);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    // A JSON error body is passed along, but isSuccessful is false, so the
                    // callback ignores it.
                    OnNetworkFinishToDownloadData(false, errorResponse, statusCode);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // A non-JSON failure body is dropped and null is passed in its place.
                    OnNetworkFinishToDownloadData(false, null, statusCode);
                }
            });
        }

        return binding.getRoot();
    }

    /**
     * The reply holds the posts under "items"; a failed or empty reply shows the placeholder. A
     * reply that arrives once the fragment has left its screen is dropped.
     */
    @Override
    public void OnNetworkFinishToDownloadData(boolean isSuccessful, JSONObject jObject, int statusCode) {
        // The guard keeps a late reply from touching the views and getActivity() of a fragment
        // that is no longer attached.
        if (!isAdded()) {
            return;
        }
        mSocialBinding.progressBar.setVisibility(View.GONE);
        // optJSONArray gives null when "items" is missing or is not an array, so that case also
        // shows the placeholder.
        JSONArray items = isSuccessful ? jObject.optJSONArray(MDDConstants.JSON_KEY_ITEMS) : null;
        // For example, {"items":[]} has length 0 and shows the placeholder, while {"items":[{…}]}
        // gets an adapter. The progress bar is hidden either way.
        if (items == null || items.length() == 0) {
            mSocialBinding.linearLayoutPlaceholderContainer.setVisibility(View.VISIBLE);
        } else {
            // The adapter is set only here, so after a failure the list keeps no adapter and shows
            // nothing behind the placeholder.
            mSocialBinding.socialRecyclerView.setAdapter(new SocialFragmentRVAdapter(getActivity(), items));
        }
    }
}
