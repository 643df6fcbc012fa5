/*
 * Lists, for the POI held by PoiDetailActivity, its links, its multimedia, its related itineraries
 * and its related POIs in one RecyclerView. Links and multimedia come from the activity, while
 * related posts are fetched through MDDService from id lists stored as JSON in the post's custom
 * fields. The fragment works out a contiguous position range for each section, with a title row
 * before each related section, and passes these ranges to DetailRelatedAdapter. The click listener
 * uses the same ranges to turn a row position back into an item. When every section is empty, a
 * placeholder replaces the list.
 */
package it.callario.verdimuseum.gui.fragments.poi_detail_activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.core.MDDService;
import it.callario.verdimuseum.core.MDDUtility;
import it.callario.verdimuseum.gui.activities.PoiDetailActivity;
import it.callario.verdimuseum.helper.adapters.DetailRelatedAdapter;
import it.callario.verdimuseum.helper.listeners.RecyclerClickListener;
import it.callario.verdimuseum.model.LinkRecord;
import it.callario.verdimuseum.model.MultimediaRecord;
import it.callario.verdimuseum.model.PostRecord;

import java.util.ArrayList;
import java.util.List;

public class PoiDetailLinksFragment extends Fragment {

    private final static String TAG = PoiDetailLinksFragment.class.getName();

    private PoiDetailActivity mActivity;

    public PoiDetailLinksFragment() {
        // Required empty public constructor
    }

    /**
     * The argument bundle stays empty, because the list data is read from the host activity.
     */
    public static PoiDetailLinksFragment newInstance() {

        Bundle args = new Bundle();

        PoiDetailLinksFragment fragment = new PoiDetailLinksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast throws ClassCastException if the fragment is hosted by any other activity type.
        mActivity = (PoiDetailActivity) getActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_poi_detail_links, container, false);

        RecyclerView rv = view.findViewById(R.id.info_recycler_view);
        View linearLayout_placeholderContainer = view.findViewById(R.id.linearLayout_placeholderContainer);

        PostRecord post = mActivity.getPoi();
        // Links and multimedia are used as the activity holds them and may be null; the two
        // related lists below are never null.
        List<LinkRecord> mLinks = mActivity.getLinks();
        List<MultimediaRecord> mMultimedia = mActivity.getMultimedia();

        ArrayList<String> relatedPoisIDs = MDDUtility.toStringsList(post.customFieldRecord.relationsPoisJSON);
        ArrayList<String> itineraryIDs = MDDUtility.toStringsList(post.customFieldRecord.relationsItinerariesJSON);

        // The id lists are joined into strings for the service calls, with toCSV for POIs and
        // toCustomCSV for itineraries.
        String relatedPoisCSV = MDDUtility.toCSV(relatedPoisIDs);
        String relatedItinerariesCSV = MDDUtility.toCustomCSV(itineraryIDs);

        List<PostRecord> mRelatedPois = new ArrayList<>();
        List<PostRecord> mRelatedItineraries = new ArrayList<>();

        // The service is called only for a non-empty string. Any exception is printed and leaves
        // the list empty, so that section is simply left out.
        if(!TextUtils.isEmpty(relatedItinerariesCSV)) {
            try {
                mRelatedItineraries.addAll(MDDService.getRelatedItineraries(relatedItinerariesCSV));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if(!TextUtils.isEmpty(relatedPoisCSV)) {
            try {
                mRelatedPois.addAll(MDDService.getRelatedPosts(relatedPoisCSV));
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

        // Each pair holds the first and last adapter positions of a section, both inclusive. {-1,
        // -1} marks an absent section, and no row position, which is always 0 or more, falls
        // inside it.
        int [] linksIndex = {-1, -1};
        int [] mediaIndex = {-1, -1};
        int [] relatedPoisIndex = {-1, -1};
        int [] relatedItinerariesIndex = {-1, -1};

        // counter is the next free position and ends as the total row count given to the adapter.
        // For example, 2 links, no multimedia, 1 itinerary and 3 POIs give links 0–1, itinerary
        // title 2, itinerary 3–3, POI title 4, POIs 5–7 and counter 8.
        int counter = 0;

        if (mLinks != null && mLinks.size() > 0) {
            linksIndex[0] = counter;
            linksIndex[1] = linksIndex[0] + mLinks.size()-1;
            counter = linksIndex[1] + 1;
        }

        if (mMultimedia != null && mMultimedia.size() > 0) {
            mediaIndex[0] = counter;
            mediaIndex[1] = mediaIndex[0] + mMultimedia.size()-1;
            counter = mediaIndex[1] + 1;
        }

        // Titolo itinerari si trova sopra gli itinerari
        int titleIndexItineraries = -1;
        // One position is reserved before the itineraries for their title row. Title rows belong
        // to no range, so clicking them does nothing.
        if (mRelatedItineraries.size() > 0) {
            titleIndexItineraries = counter;
            relatedItinerariesIndex[0] = titleIndexItineraries + 1;
            relatedItinerariesIndex[1] = relatedItinerariesIndex[0] + mRelatedItineraries.size()-1;
            counter = relatedItinerariesIndex[1] + 1;
        }

        // Titolo pois si trova sopra i pois
        int titleIndexPois = -1;
        // The POI title takes the first free position after the itineraries, or after links and
        // multimedia when there are no itineraries.
        if (mRelatedPois.size() > 0) {
            titleIndexPois = counter;
            relatedPoisIndex[0] = titleIndexPois + 1;
            relatedPoisIndex[1] = relatedPoisIndex[0] + mRelatedPois.size()-1;
            counter = relatedPoisIndex[1] + 1;
        }

        // This checks the same four sections that were counted above, so the else branch always
        // runs with counter above zero.
        if( (mLinks == null || mLinks.size() == 0) && (mMultimedia == null || mMultimedia.size() == 0) && mRelatedItineraries.size() == 0 && mRelatedPois.size() == 0) {
            rv.setVisibility(View.GONE);
            linearLayout_placeholderContainer.setVisibility(View.VISIBLE);
        } else {
            LinearLayoutManager llm = new LinearLayoutManager(mActivity,
                    LinearLayoutManager.VERTICAL, false);

            DetailRelatedAdapter adapter = new DetailRelatedAdapter(mActivity,
                    mLinks,
                    mMultimedia,
                    mRelatedItineraries,
                    mRelatedPois,
                    counter,
                    titleIndexItineraries,
                    titleIndexPois,
                    linksIndex,
                    mediaIndex,
                    relatedItinerariesIndex,
                    relatedPoisIndex);

            // The row layout is computed once here, and nothing in this fragment updates the
            // adapter afterwards.
            rv.setHasFixedSize(true);
            rv.setLayoutManager(llm);
            rv.setAdapter(adapter);

            rv.addOnItemTouchListener (new RecyclerClickListener(mActivity,
                                                    new RecyclerClickListener.OnItemClickListener() {
                                                        @Override
                                                        public void onItemClick(View view, int position) {

                                                            // Links
                                                            if(position >= linksIndex[0] && position <= linksIndex[1]) {
                                                                if (mLinks != null && mLinks.size() > 0) {
                                                                    String url = mLinks.get(position - linksIndex[0]).link_entry_url;

                                                                    // Rows with an empty or null URL do nothing on
                                                                    // click.
                                                                    if (!TextUtils.isEmpty(url)) {
                                                                        MDDUtility.openBrowser(mActivity, url);
                                                                    }
                                                                }
                                                            }

                                                            // Media
                                                            else if(position >= mediaIndex[0] && position <= mediaIndex[1]) {
                                                                if (mMultimedia != null && mMultimedia.size() > 0) {
                                                                    String url = mMultimedia.get(position - mediaIndex[0]).multimedia_entry_url;

                                                                    if (!TextUtils.isEmpty(url)) {
                                                                        MDDUtility.openBrowser(mActivity, url);
                                                                    }
                                                                }
                                                            }

                                                            // Itineraries
                                                            else if(position >= relatedItinerariesIndex[0] && position <= relatedItinerariesIndex[1]) {
                                                                // With the example ranges above, position 3 minus
                                                                // start 3 gives mRelatedItineraries.get(0).
                                                                if(mRelatedItineraries.size() > 0) {

                                                                    PostRecord itinerariesRecord = mRelatedItineraries.get(position - relatedItinerariesIndex[0]);

                                                                    // The current itinerary's id is passed along, or an
                                                                    // empty string when the activity holds none.
                                                                    PostRecord itineraryPost = mActivity.getItinerary();
                                                                    String itineraryPostID = "";
                                                                    if (itineraryPost != null)
                                                                        itineraryPostID = itineraryPost.postId;

                                                                    // Itinerary rows pass true as the last argument,
                                                                    // while POI rows below pass false.
                                                                    mActivity.openPoiDetail(itineraryPostID, itinerariesRecord.postId, true);
                                                                }
                                                            }

                                                            // Pois
                                                            else if(position >= relatedPoisIndex[0] && position <= relatedPoisIndex[1]) {
                                                                if(mRelatedPois.size() > 0) {
                                                                    // With the example ranges above, position 6 minus
                                                                    // start 5 gives mRelatedPois.get(1).
                                                                    PostRecord poisRecord = mRelatedPois.get(position - relatedPoisIndex[0]);

                                                                    PostRecord itineraryPost = mActivity.getItinerary();
                                                                    String itineraryPostID = "";
                                                                    if (itineraryPost != null)
                                                                        itineraryPostID = itineraryPost.postId;

                                                                    mActivity.openPoiDetail(itineraryPostID, poisRecord.postId, false);
                                                                }
                                                            }
                                                        }
                                                    }));

        }

        return view;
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
