/*
 * Shows search suggestions, each PostRecord appearing as its title plus the locality from its
 * customFieldRecord. There is one view type, the row layout is inflated with the parent's context
 * so no Context is stored, and the row count is the size of the list given to the constructor.
 */
package it.callario.verdimuseum.helper.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.model.PostRecord;

import java.util.List;

public class SuggestionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PostRecord> mResultsPosts;

    public SuggestionsAdapter (List<PostRecord> list) {

        mResultsPosts = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.suggestion_item, viewGroup, false);

        return new VHSuggestion(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        PostRecord record = mResultsPosts.get(position);
        // The cast holds because onCreateViewHolder only ever creates VHSuggestion holders.
        VHSuggestion holder =  (VHSuggestion) viewHolder;

        holder.post_title.setText(record.title);
        // Every record needs a non-null customFieldRecord, or binding throws.
        holder.post_location.setText(record.customFieldRecord.addrLocality);
    }

    @Override
    public int getItemCount() {
        // The list must not be null.
        return mResultsPosts.size();
    }

    public class VHSuggestion extends RecyclerView.ViewHolder {

        private TextView post_title;
        private TextView post_location;

        public VHSuggestion (@NonNull View itemView) {
            super(itemView);

            post_title = itemView.findViewById(R.id.suggestion_label);
            post_location = itemView.findViewById(R.id.suggestion_content);
        }
    }
}
