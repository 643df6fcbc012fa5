/*
 * Lists the user's favourite podcasts, each with thumbnail, title, description, a favourite icon
 * and a play button. Favourite state lives in StorageUtility as a list of podcast IDs under the
 * key "FAVORITES", and each bind reads it again. A podcast's downloaded audio is expected at the
 * MDDStorage root directory, in a file named by its podcastId. Tapping the favourite icon deletes
 * that file, removes the ID from the stored list, redraws the rows and asks the owning fragment to
 * refresh. Tapping play opens PodcastActivity only when that file exists.
 */
package it.callario.verdimuseum.helper.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.obreto.lib.data.storage.StorageUtility;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.core.MDDStorage;
import it.callario.verdimuseum.gui.activities.PodcastActivity;
import it.callario.verdimuseum.gui.fragments.FavoritePodcastContentFragment;
import it.callario.verdimuseum.model.PodcastRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FavoritePodcastGalleryAdapter extends RecyclerView.Adapter<FavoritePodcastGalleryAdapter.DetailGalleryViewHolder> {
    private Activity mActivity;
    private List<PodcastRecord> mPodcast;
    /**
     * Set in onCreateViewHolder to a third of the parent's measured width minus one grid spacing;
     * for example 1080 px and 12 px spacing give 348. An unmeasured parent has width 0, which
     * gives a negative value.
     */
    private int size;

    private MaterialDialog mDialog;

    private FavoritePodcastContentFragment fragment;

    private static final String TAG = FavoritePodcastGalleryAdapter.class.getSimpleName();

    public FavoritePodcastGalleryAdapter(FavoritePodcastContentFragment fragment, Activity activity, List<PodcastRecord> podcast) {
        mActivity = activity;
        mPodcast = podcast;
        this.fragment = fragment;
    }


    @Override
    public FavoritePodcastGalleryAdapter.DetailGalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_detail_podcast_photo, parent, false);

        size = parent.getMeasuredWidth()/3 - parent.getResources().getDimensionPixelSize(R.dimen.grid_spacing);
        return new FavoritePodcastGalleryAdapter.DetailGalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FavoritePodcastGalleryAdapter.DetailGalleryViewHolder holder, int position) {

        final PodcastRecord podcastRecord = mPodcast.get(position);

        String thumbnailUrl = podcastRecord.thumbnail;

        holder.podcastTitle.setText(podcastRecord.titolo);
        holder.podcastText.setText(podcastRecord.descrizione);
        Glide.with(mActivity)
                .load(thumbnailUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.imagePodcast);
        // A null result means nothing is stored yet and is treated as "not a favourite".
        ArrayList<Object> favoritesList = StorageUtility.getListObject("FAVORITES",String.class);

        // contains compares by equals, so the stored entries must be the same podcastId strings.
        if (favoritesList != null && favoritesList.contains(podcastRecord.podcastId) ){
            holder.podcastFavorite.setImageResource(R.drawable.ic_podcast_favorite_active);
        } else
            holder.podcastFavorite.setImageResource(R.drawable.ic_podcast_favorite_off);
        // The listener does not check the current state: every tap removes the podcast from
        // favourites.
        holder.podcastFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing a favorite also deletes its downloaded file
                deleteFile(podcastRecord.podcastId);
                ArrayList<Object> listObject = StorageUtility.getListObject("FAVORITES", String.class);
                // Removes the first equal entry; if the ID is absent the list is saved back
                // unchanged.
                listObject.remove(podcastRecord.podcastId);
                StorageUtility.setListObject("FAVORITES",listObject);
                // Rebinding makes every row read the updated list. The fragment call then lets it
                // refresh its own data.
                notifyDataSetChanged();
                fragment.updateData();
            }
        });
        holder.playPodcast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String rootDirPath = MDDStorage.getRootDirPath(mActivity);
                File file = new File(rootDirPath + "/" + podcastRecord.podcastId);

                // If the podcast has not been downloaded the tap does nothing.
                if(file.exists())
                {
                    Intent i = new Intent(mActivity, PodcastActivity.class);
                    // The activity receives the local file path together with the thumbnail URL
                    // and the title for display.
                    i.putExtra("uri", file.getPath());
                    i.putExtra("image", podcastRecord.thumbnail);
                    i.putExtra("title", podcastRecord.titolo);
                    mActivity.startActivity(i);
                }
            }
        });
    }
    /**
     * Builds the same root-directory path as the play handler; a missing file is a no-op, and
     * success or failure of the delete is only printed to standard output.
     */
    private void deleteFile(String id){
        String rootDirPath = MDDStorage.getRootDirPath(mActivity);
        File file = new File(rootDirPath + "/" + id);
        if(file.exists()){
            boolean delete = file.delete();
            if (delete){
                System.out.println("file Deleted :" + file.getPath());
            } else {
                System.out.println("file not Deleted :" + file.getPath());
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if (mPodcast == null) return 0;
        return mPodcast.size();
    }

    public class DetailGalleryViewHolder extends RecyclerView.ViewHolder{

        private ImageView imagePodcast;
        private ImageView podcastFavorite;
        private TextView podcastTitle;
        private TextView podcastText;
        private ImageButton playPodcast;
        public DetailGalleryViewHolder(View itemView) {
            super(itemView);
            imagePodcast= itemView.findViewById(R.id.imagePodcast);
            podcastFavorite = itemView.findViewById(R.id.podcastFavorite);
            podcastTitle = itemView.findViewById(R.id.podcastTitle);
            podcastText = itemView.findViewById(R.id.podcastText);
            playPodcast = itemView.findViewById(R.id.playPodcast);
        }
    }


}
