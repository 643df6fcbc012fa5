/*
 * Shows a post's external links, multimedia entries, related itineraries and related POIs in one
 * RecyclerView, or a placeholder when all four are empty. Links and multimedia come from the host
 * activity by post id. Related records are fetched through MDDService from id lists stored as JSON
 * on the post. Each section's first and last adapter positions go into two-element arrays that the
 * adapter and the click listener share to map a position back to an item. Each related section
 * reserves one position before its items, and that position is passed to the adapter as the
 * section's offset.
 */
package it.callario.verdimuseum.gui.fragments.itinerary_detail_activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.core.MDDService;
import it.callario.verdimuseum.core.MDDUtility;
import it.callario.verdimuseum.gui.base.BaseDetailFragment;
import it.callario.verdimuseum.helper.adapters.DetailRelatedAdapter;
import it.callario.verdimuseum.helper.listeners.RecyclerClickListener;
import it.callario.verdimuseum.model.LinkRecord;
import it.callario.verdimuseum.model.MultimediaRecord;
import it.callario.verdimuseum.model.PostRecord;

import java.util.ArrayList;
import java.util.List;

public class DetailLinksFragment extends BaseDetailFragment {
    private static final String TAG = DetailLinksFragment.class.getName();

    /**
     * No arguments are stored; the post is read from the host activity when the view is created.
     */
    public static DetailLinksFragment newInstance(){
        Bundle args = new Bundle();
        DetailLinksFragment fragment = new DetailLinksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View rootView = inflater.inflate(R.layout.fragment_detail_links, container, false);

        RecyclerView recyclerView = rootView.findViewById(R.id.info_recycler_view);
        View placeholder = rootView.findViewById(R.id.linearLayout_placeholderContainer);

        final PostRecord mCurrentPost = mActivity.getPost();

        // Get the linked records
        final List<LinkRecord> mLinks = mActivity.getLinks(mCurrentPost.postId);
        final List<MultimediaRecord> mMultimedia = mActivity.getMultimedia(mCurrentPost.postId);

        // Get the IDs of the related Poi and itineraries
        final ArrayList<String> mRelatedIds = MDDUtility.toStringsList(mCurrentPost.customFieldRecord.relationsPoisJSON);
        final ArrayList<String> mRelatedItineraryIds = MDDUtility.toStringsList(mCurrentPost.customFieldRecord.relationsItinerariesJSON);

        // POI ids and itinerary ids are joined by different helpers. An empty result skips the
        // matching service call below.
        final String poiIds = MDDUtility.toCSV(mRelatedIds);
        final String itineraryIds = MDDUtility.toCustomCSV(mRelatedItineraryIds);

        final List<PostRecord> mRelatedPois = new ArrayList<>();
        final List<PostRecord> mRelatedItineraries = new ArrayList<>();

        if (!TextUtils.isEmpty(itineraryIds)){
            // Any exception from the service is printed and swallowed, so that section simply
            // stays empty.
            try {
                mRelatedItineraries.addAll(MDDService.getRelatedItineraries(itineraryIds));
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(poiIds)){
            try {
                mRelatedPois.addAll(MDDService.getRelatedPosts(poiIds));
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        // Define the sections of the recycler view
        final int[] linksIndexes = new int[]{-1,-1};
        final int[] multimediaIndexes = new int[]{-1,-1};
        final int[] relatedItinerariesIndexes = new int[]{-1,-1};
        final int[] relatedPoisIndexes = new int[]{-1,-1};

        int offset = 0;

        // Set up the indexes
        if (mLinks != null && mLinks.size() > 0){
            linksIndexes[0] = 0;
            linksIndexes[1] = linksIndexes[0] + (mLinks.size() - 1);

            offset = linksIndexes[1] + 1;
        }

        if (mMultimedia != null && mMultimedia.size() > 0){
            multimediaIndexes[0] = offset;
            multimediaIndexes[1] = multimediaIndexes[0] + (mMultimedia.size() - 1);

            offset = multimediaIndexes[1] + 1;
        }

        // Set up the indexes
        int relatedItinerariesOffset = -1;

        // Position offset is reserved before the items and passed as relatedItinerariesOffset,
        // which stays -1 when there are none. Continuing the example, 2 itineraries give offset 5
        // reserved, items [6,7], and offset 8.
        if (mRelatedItineraries.size() > 0){
            relatedItinerariesOffset = offset;
            relatedItinerariesIndexes[0] = offset + 1;
            relatedItinerariesIndexes[1] = relatedItinerariesIndexes[0] + (mRelatedItineraries.size() - 1);

            offset = relatedItinerariesIndexes[1] + 1;
        }

        // Set up the indexes
        int relatedPoisOffset = -1;

        // Same scheme for POIs: 1 POI after the example above gives 8 reserved, item [9,9], and
        // offset 10. The final offset, one past the last position, goes to the adapter.
        if (mRelatedPois.size() > 0){
            relatedPoisOffset = offset;
            relatedPoisIndexes[0] = offset + 1;
            relatedPoisIndexes[1] = relatedPoisIndexes[0] + (mRelatedPois.size() - 1);

            offset = relatedPoisIndexes[1] + 1;
        }

        // Check if the ArrayList is not null, and if it contains some items, display the final ui
        if ((mLinks == null || mLinks.size() == 0) &&
                (mMultimedia == null || mMultimedia.size() == 0) &&
                mRelatedItineraries.size() == 0 &&
                mRelatedPois.size() == 0){
            recyclerView.setVisibility(View.GONE);
            placeholder.setVisibility(View.VISIBLE);
        } else {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            DetailRelatedAdapter mAdapter = new DetailRelatedAdapter(mActivity, mLinks, mMultimedia, mRelatedItineraries,
                    mRelatedPois, offset, relatedItinerariesOffset, relatedPoisOffset, linksIndexes, multimediaIndexes,
                    relatedItinerariesIndexes, relatedPoisIndexes);

            // setHasFixedSize tells the RecyclerView that adapter changes will not alter its own
            // size.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(mAdapter);

            // Manage the click action made on the cards
            RecyclerClickListener listener = new RecyclerClickListener(mActivity, new RecyclerClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (position >= linksIndexes[0] && position <= linksIndexes[1]){
                        if (mLinks != null && mLinks.size() > 0){
                            // Subtracting the section's first position turns the adapter position
                            // into a list index, for example position 2 gives mLinks index 2 and
                            // position 4 gives mMultimedia index 1.
                            LinkRecord selectedItem = mLinks.get(position - linksIndexes[0]);
                            String link_entry_url = selectedItem.link_entry_url;

                            if (!TextUtils.isEmpty(link_entry_url)){
                                MDDUtility.openBrowser(mActivity, link_entry_url);
                            }
                        }
                    } else if (position >= multimediaIndexes[0] && position <= multimediaIndexes[1]){
                        if (mMultimedia != null && mMultimedia.size() > 0){
                            MultimediaRecord selectedItem = mMultimedia.get(position - multimediaIndexes[0]);
                            String multimedia_entry_url = selectedItem.multimedia_entry_url;

                            if (!TextUtils.isEmpty(multimedia_entry_url)){
                                MDDUtility.openBrowser(mActivity, multimedia_entry_url);
                            }
                        }
                    } else if (position >= relatedItinerariesIndexes[0] && position <= relatedItinerariesIndexes[1]){
                        if (mRelatedItineraries.size() > 0){
                            final PostRecord selectedRecord = mRelatedItineraries.get(position - relatedItinerariesIndexes[0]);
                            // The third argument is true for itineraries and false for POIs, which
                            // is the only difference between the two related-record branches.
                            mActivity.openPoiDetail(mCurrentPost.postId, selectedRecord.postId, true);
                        }
                    } else if(position >= relatedPoisIndexes[0] && position <= relatedPoisIndexes[1]){
                        if (mRelatedPois.size() > 0) {
                            final PostRecord selectedRecord = mRelatedPois.get(position - relatedPoisIndexes[0]);
                            mActivity.openPoiDetail(mCurrentPost.postId, selectedRecord.postId, false);
                        }
                    }
                }
            });

            // Clicks reach the RecyclerClickListener as item touches rather than as listeners on
            // each card.
            recyclerView.addOnItemTouchListener(listener);
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
