/*
 * Shows, in one list, links, multimedia entries, an itineraries header with related itineraries,
 * and a second header with related POIs. Row positions are not computed here. The caller passes
 * the total row count, both header positions, and an inclusive [first, last] position range for
 * each section. getItemViewType maps a position to one of six types, checking headers first and
 * then ranges. onCreateViewHolder maps those types onto three layouts. onBindViewHolder reuses the
 * same ranges to choose the source list, subtracting the range start to get the list index. The
 * ranges must agree with the list sizes and the total, or lookups go out of bounds.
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
import it.callario.verdimuseum.model.LinkRecord;
import it.callario.verdimuseum.model.MultimediaRecord;
import it.callario.verdimuseum.model.PostRecord;

import java.util.List;

public class DetailRelatedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_LINK = 0;
    private static final int VIEW_TYPE_MULTIMEDIA = 1;
    private static final int VIEW_TYPE_RELATED_ITINERARIES_HEADER = 2;
    private static final int VIEW_TYPE_RELATED_POIS_HEADER = 3;
    private static final int VIEW_TYPE_RELATED_ITINERARY_ITEM = 4;
    private static final int VIEW_TYPE_RELATED_POI_ITEM = 5;

    private Activity activity;
    private List<LinkRecord> links;
    private List<MultimediaRecord> multimedia;
    private List<PostRecord> relatedItineraries;
    private List<PostRecord> relatedPois;

    /**
     * This is the total row count. It serves as getItemCount, and generalIndex - 1 marks the last
     * row.
     */
    private int generalIndex;
    private int itinerariesHeaderIndex;
    private int poisHeaderIndex;
    /**
     * Each array is {first, last}, inclusive, in adapter positions.
     */
    private int[] linksIndexes;
    private int[] multimediaIndexes;
    private int[] itinerariesIndexes;
    private int[] poisIndexes;

    public DetailRelatedAdapter(Activity activity, List<LinkRecord> links, List<MultimediaRecord> multimedia, List<PostRecord> relatedItineraries, List<PostRecord> relatedPois,
                                int generalIndex, int itinerariesHeaderIndex, int poisHeaderIndex, int[] linksIndexes, int[] multimediaIndexes, int[] itinerariesIndexes, int[] poisIndexes){
        this.activity = activity;
        this.links = links;
        this.multimedia = multimedia;
        this.relatedItineraries = relatedItineraries;
        this.relatedPois = relatedPois;
        this.generalIndex = generalIndex;
        this.itinerariesHeaderIndex = itinerariesHeaderIndex;
        this.poisHeaderIndex = poisHeaderIndex;

        this.linksIndexes = linksIndexes;
        this.multimediaIndexes = multimediaIndexes;
        this.itinerariesIndexes = itinerariesIndexes;
        this.poisIndexes = poisIndexes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;

        // Links and multimedia share the row layout and holder, and the two header types share the
        // header layout. Every other type gets the related-item layout.
        if (viewType == VIEW_TYPE_LINK || viewType == VIEW_TYPE_MULTIMEDIA) {
            v = LayoutInflater.from(activity).inflate(R.layout.fragment_detail_links_row,parent, false);

            return new DetailLinkViewHolder(v);
        }
        else if (viewType == VIEW_TYPE_RELATED_ITINERARIES_HEADER || viewType == VIEW_TYPE_RELATED_POIS_HEADER) {
            v = LayoutInflater.from(activity).inflate(R.layout.fragment_detail_related_header,parent, false);

            return new RelatedHeaderViewHolder(v);
        }
        else {
            v = LayoutInflater.from(activity).inflate(R.layout.fragment_related_pois_row,parent, false);

            return new RelatedItemViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String title = "";
        String headerTitle = "";
        String excerpt = "";
        String imageURL = "";

        if (holder instanceof DetailRelatedAdapter.DetailLinkViewHolder) {
            DetailLinkViewHolder detailLinkViewHolder = (DetailLinkViewHolder)holder;

            // link
            if (position >= linksIndexes[0] && position <= linksIndexes[1]) {
                title = links.get(position-linksIndexes[0]).link_entry_title;
            }
            // multimedia
            else {
                // Any link-holder position outside the link range is assumed to lie in the
                // multimedia range.
                title = multimedia.get(position-multimediaIndexes[0]).multimedia_entry_title;
            }

            if (!TextUtils.isEmpty(title)){
                detailLinkViewHolder.mTitle.setText(title);
            }
            else {
                detailLinkViewHolder.mTitle.setText(activity.getString(R.string.default_value));
            }

            // The last row of the list has no separator under it.
            if (position == generalIndex - 1) {
                detailLinkViewHolder.mSeparator.setVisibility(View.INVISIBLE);
            }
            else {
                detailLinkViewHolder.mSeparator.setVisibility(View.VISIBLE);
            }

        }
        else if (holder instanceof DetailRelatedAdapter.RelatedHeaderViewHolder) {
            RelatedHeaderViewHolder relatedHeaderViewHolder = (RelatedHeaderViewHolder)holder;

            // Any header that is not the itineraries header is titled with the vedi_anche string,
            // which covers the POI header.
            if (position == itinerariesHeaderIndex) {
                headerTitle = activity.getString(R.string.itinerari);
            }
            else {
                headerTitle = activity.getString(R.string.vedi_anche);
            }

            relatedHeaderViewHolder.mTitle.setText(headerTitle);
        }
        else {
            RelatedItemViewHolder relatedItemViewHolder = (RelatedItemViewHolder)holder;

            // itinerari
            if (position >= itinerariesIndexes[0] && position <= itinerariesIndexes[1]) {
                imageURL = relatedItineraries.get(position-itinerariesIndexes[0]).featuredImageURL;
                title = relatedItineraries.get(position-itinerariesIndexes[0]).title;
                excerpt = relatedItineraries.get(position-itinerariesIndexes[0]).excerpt;
            }
            // poi
            else {
                imageURL = relatedPois.get(position-poisIndexes[0]).featuredImageURL;
                title = relatedPois.get(position-poisIndexes[0]).title;
                excerpt = relatedPois.get(position-poisIndexes[0]).excerpt;
            }

            // centerCrop fills the image view and trims the overflow, so thumbnails of any aspect
            // ratio keep the same size.
            Glide.with(activity)
                    .load(imageURL)
                    .centerCrop()
                    .into(relatedItemViewHolder.mImage);

            if (!TextUtils.isEmpty(title)){
                relatedItemViewHolder.mTitle.setText(title);
            }
            else {
                relatedItemViewHolder.mTitle.setText(activity.getString(R.string.default_value));
            }

            if (!TextUtils.isEmpty(excerpt)){
                relatedItemViewHolder.mExcerpt.setText(excerpt);
            }
            else {
                relatedItemViewHolder.mExcerpt.setText(activity.getString(R.string.default_value));
            }

            // The separator is hidden on the last row of the itineraries section and on the last
            // row of the POI section, so each section ends without a line.
            if (position != itinerariesIndexes[1] && position != poisIndexes[1]) {
                relatedItemViewHolder.mSeparator.setVisibility(View.VISIBLE);
            }
            else {
                relatedItemViewHolder.mSeparator.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The constructor's total is returned as is, so it must equal the sum of all section rows
        // and headers.
        return generalIndex;
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType;

        // intestazione itinerari
        if (position == itinerariesHeaderIndex) {
            itemViewType = VIEW_TYPE_RELATED_ITINERARIES_HEADER;
        }
        // intestazione poi
        else if (position == poisHeaderIndex) {
            itemViewType = VIEW_TYPE_RELATED_POIS_HEADER;
        }
        // link
        else if (position >= linksIndexes[0] && position <= linksIndexes[1]) {
            itemViewType = VIEW_TYPE_LINK;
        }
        // multimedia
        else if (position >= multimediaIndexes[0] && position <= multimediaIndexes[1]) {
            itemViewType = VIEW_TYPE_MULTIMEDIA;
        }
        // itinerary item
        else if (position >= itinerariesIndexes[0] && position <= itinerariesIndexes[1]) {
            itemViewType = VIEW_TYPE_RELATED_ITINERARY_ITEM;
        }
        // poi item
        else {
            itemViewType = VIEW_TYPE_RELATED_POI_ITEM;
        }
        return itemViewType;
    }

    /**
     * Holds the title and separator views for link and multimedia rows.
     */
    public class DetailLinkViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitle;
        private View mSeparator;

        public DetailLinkViewHolder(View itemView) {
            super(itemView);

            mTitle = itemView.findViewById(R.id.textView_title);
            mSeparator = itemView.findViewById(R.id.separator);
        }
    }

    public class RelatedHeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitle;

        public RelatedHeaderViewHolder(View itemView){
            super(itemView);
            mTitle = itemView.findViewById(R.id.section_text);
        }
    }

    /**
     * Holds the image, title, excerpt and separator views for both itinerary and POI rows.
     */
    public class RelatedItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImage;
        private TextView mTitle;
        private TextView mExcerpt;
        private View mSeparator;

        public RelatedItemViewHolder(View itemView) {
            super(itemView);

            mImage = itemView.findViewById(R.id.imageView_relatedPoi);
            mTitle = itemView.findViewById(R.id.textView_relatedPoiTitle);
            mExcerpt = itemView.findViewById(R.id.textView_relatedPoiExcerpt);
            mSeparator = itemView.findViewById(R.id.separator);
        }
    }

}
