/*
 * Shows related content as a list with up to two sections, itineraries first and then points of
 * interest, each opened by a header row. getItemCount adds one row per section flag to the list
 * size. getItemViewType places the itinerary header at position 0 and, when both sections exist,
 * the POI header right after mLastItineraryIndex. onBindViewHolder turns each adapter position
 * back into a list index by subtracting the header rows above it. All three methods depend on the
 * same flags and on mLastItineraryIndex, so these must agree with how the list is ordered.
 */
package it.callario.verdimuseum.helper.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.model.PostRecord;

import java.util.List;

public class DetailRelatedPoisAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mActivity;
    private List<PostRecord> mRelatedItems ;

    private boolean mThereAreRelatedItineraries;
    private boolean mThereAreRelatedPois;
    /**
     * Adapter position, counting the itinerary header, of the last itinerary row; when both
     * sections exist the POI header sits at this value plus one.
     */
    private int mLastItineraryIndex;

    private static final int RELATED_ITINERARIES_HEADER = 0;
    private static final int RELATED_POIS_HEADER = 1;
    private static final int RELATED_ITEM = 2;

    public DetailRelatedPoisAdapter (Activity activity, List<PostRecord> relatedItems, int lastItineraryIndex,
                                     boolean thereAreRelatedItineraries, boolean thereAreRelatedPois) {
        mActivity = activity;
        mRelatedItems = relatedItems;
        mLastItineraryIndex = lastItineraryIndex;
        mThereAreRelatedItineraries = thereAreRelatedItineraries;
        mThereAreRelatedPois = thereAreRelatedPois;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Both header types use the same layout and differ only in the text set at bind time;
        // every other type gets an item row.
        switch(viewType) {

            case RELATED_ITINERARIES_HEADER:
            case RELATED_POIS_HEADER:
                View headerView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_detail_related_header, parent, false);
                return new RelatedHeaderViewHolder(headerView);
            default:
                View itemView  = LayoutInflater.from(mActivity).inflate(R.layout.fragment_related_pois_row, parent, false);
                return new RelatedItemViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof RelatedHeaderViewHolder) {

            RelatedHeaderViewHolder headerVH = (RelatedHeaderViewHolder) viewHolder;

            // Only the header at position 0 gets the itineraries title, and only when itineraries
            // exist; any other header, including a lone POI header at 0, gets the see-also title.
            if (position == RELATED_ITINERARIES_HEADER && mThereAreRelatedItineraries)
                headerVH.mTitle.setText(mActivity.getString(R.string.itinerari));
            else
                headerVH.mTitle.setText(mActivity.getString(R.string.vedi_anche));
        } else {

            RelatedItemViewHolder itemVH = (RelatedItemViewHolder)viewHolder;
            int index;

            // Skip the header rows that precede this item
            if (position <= mLastItineraryIndex) {

                // In the itinerary section only the header at position 0 sits above this row, so
                // one is subtracted.
                index = mThereAreRelatedItineraries ? position - 1 : position;
            }
            else {

                // Past the itinerary section both headers can sit above the row. With 2
                // itineraries and 1 POI, rows are header 0, items 1–2 (mLastItineraryIndex 2), POI
                // header 3 and item 4, which maps to index 4 − 1 − 1 = 2.
                index = mThereAreRelatedItineraries ? position - 1 : position;
                index = mThereAreRelatedPois ? index - 1 : index;
            }

            // Throws if the computed index falls outside the list, so the flags and
            // mLastItineraryIndex must match the list contents.
            PostRecord item = mRelatedItems.get(index);

            String imagePath = item.featuredImageURL;
            String title = item.title;
            String excerpt = item.excerpt;

            Glide.with(mActivity)
                    .load(imagePath)
                    .centerCrop()
                    .into(itemVH.mImage);

            // Empty or null title and excerpt fall back to the default string rather than leaving
            // text from a recycled row.
            if (!TextUtils.isEmpty(title)) {
                itemVH.mTitle.setText(title);
            } else { itemVH.mTitle.setText(mActivity.getString(R.string.default_value)); }

            if (!TextUtils.isEmpty(excerpt)) {
                itemVH.mExcerpt.setText(excerpt);
            } else { itemVH.mExcerpt.setText(mActivity.getString(R.string.default_value)); }

            // The separator is hidden under the last row of each section, which is the last
            // itinerary row or the final row overall. It is reset to visible in every other case
            // because holders are recycled.
            if (position == mLastItineraryIndex || position == getItemCount() - 1)
                itemVH.mSeparator.setVisibility(View.INVISIBLE);
            else itemVH.mSeparator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {

        // One row per present header plus the items; a null list contributes only the headers.
        int itemCount = 0;

        if (mThereAreRelatedItineraries ) itemCount++;
        if (mThereAreRelatedPois) itemCount++;

        if (mRelatedItems != null) return itemCount + mRelatedItems.size();
        else return itemCount;
    }

    @Override
    public int getItemViewType(int position) {

        // With a single section, position 0 is that section's header and every later row is an
        // item.
        if (mThereAreRelatedItineraries && !mThereAreRelatedPois) {

            if (position == 0) return RELATED_ITINERARIES_HEADER;
            else return RELATED_ITEM;
        }
        else if (!mThereAreRelatedItineraries && mThereAreRelatedPois) {

            if (position == 0) return RELATED_POIS_HEADER;
            else return RELATED_ITEM;
        }
        else {

            // This branch handles both flags being set, and also neither, where position 0 still
            // reports an itinerary header.
            if (position == 0) return RELATED_ITINERARIES_HEADER;
            else if (position == mLastItineraryIndex + 1) return RELATED_POIS_HEADER;
            else return RELATED_ITEM;
        }
    }

    public class RelatedHeaderViewHolder extends RecyclerView.ViewHolder
            {

        private TextView mTitle;

        public RelatedHeaderViewHolder (View headerView) {
            super(headerView);
            mTitle = headerView.findViewById(R.id.section_text);
        }
    }

    public class RelatedItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView mImage;
        private TextView mTitle;
        private TextView mExcerpt;
        private View mSeparator;

        public RelatedItemViewHolder (View itemView) {
            super(itemView);

            mImage = itemView.findViewById(R.id.imageView_relatedPoi);
            mTitle = itemView.findViewById(R.id.textView_relatedPoiTitle);
            mExcerpt = itemView.findViewById(R.id.textView_relatedPoiExcerpt);
            mSeparator = itemView.findViewById(R.id.separator);
        }
    }
}
