/*
 * Binds each PostRecord to a row showing its featured image, loaded by Glide, along with its title
 * and excerpt. There is one view type, and the row count is the size of the list given to the
 * constructor, which is used as passed in.
 */
package it.callario.verdimuseum.helper.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.model.PostRecord;

import java.util.List;

public class ListFragmentRVAdapter extends RecyclerView.Adapter<ListFragmentRVAdapter.ListFragmentRVViewHolder> {
    private List<PostRecord> mPosts;
    private Context mContext;


    public ListFragmentRVAdapter(Context context, List<PostRecord> posts) {
        this.mPosts=posts;
        this.mContext=context;
    }

    /**
     * Caches the row's three views so that binding does not look them up again.
     */
    public class ListFragmentRVViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImageView;
        public TextView mTitle;
        public TextView mExcerpt;

        public ListFragmentRVViewHolder(View v) {
            super(v);
            mImageView=v.findViewById(R.id.fragment_list_row_imageview);
            mTitle=v.findViewById(R.id.fragment_list_row_textview);
            mExcerpt=v.findViewById(R.id.fragment_list_row_textview2);

        }
    }

    @NonNull
    @Override
    public ListFragmentRVViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater;
        inflater=LayoutInflater.from(mContext);
        View view=inflater.inflate(R.layout.fragment_list_row,viewGroup,false);
        return new ListFragmentRVViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListFragmentRVViewHolder holder, int position) {
        final String url=mPosts.get(position).featuredImageURL;
        // Glide cancels any earlier load aimed at this ImageView, so a recycled row does not end
        // up with the previous post's image.
        Glide.with(mContext).load(url).into(holder.mImageView);
        holder.mTitle.setText(mPosts.get(position).title);
        holder.mExcerpt.setText(mPosts.get(position).excerpt);

    }



    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return mPosts.size();
    }
}
