/*
 * Shows link entries followed by multimedia entries as one list of title rows. Positions below the
 * link count read from the links. Every later position reads from the multimedia list, offset by
 * that count. A row whose title is null or empty shows the default string resource instead.
 */
package it.callario.verdimuseum.helper.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.model.LinkRecord;
import it.callario.verdimuseum.model.MultimediaRecord;

import java.util.List;

public class DetailLinksAdapter extends RecyclerView.Adapter<DetailLinksAdapter.DetailLinkViewHolder> {

    private Activity mActivity;
    private List<LinkRecord> mLinks;
    private List<MultimediaRecord> mMultimedia;

    public DetailLinksAdapter(Activity activity, List<LinkRecord> links, List<MultimediaRecord> multimedia){
        mActivity = activity;
        mLinks = links;
        mMultimedia = multimedia;
    }

    @Override
    public DetailLinkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mActivity).inflate(R.layout.fragment_detail_links_row,parent, false);

        return new DetailLinkViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DetailLinkViewHolder holder, int position) {
        String title = "";
        // With 3 links and 2 multimedia entries, position 4 fails this test and reads multimedia
        // index 4 - 3 = 1.
        if (position < mLinks.size()) {
            title = mLinks.get(position).link_entry_title;
        }
        else {
            title = mMultimedia.get(position-mLinks.size()).multimedia_entry_title;
        }
        // TextUtils.isEmpty is true for both null and "", so either one falls back to the default
        // text.
        if (!TextUtils.isEmpty(title)){
            holder.mTitle.setText(title);
        }
        else {
            holder.mTitle.setText(mActivity.getString(R.string.default_value));
        }

    }

    @Override
    public int getItemCount() {
        // Both lists are dereferenced without a null check, so the constructor must receive
        // non-null lists.
        return mLinks.size()+mMultimedia.size();
    }

    /**
     * Holds the title view, which is looked up once when the row is inflated and then reused on
     * every bind.
     */
    public class DetailLinkViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitle;

        public DetailLinkViewHolder(View itemView) {
            super(itemView);

            mTitle = itemView.findViewById(R.id.textView_title);
        }
    }

}
