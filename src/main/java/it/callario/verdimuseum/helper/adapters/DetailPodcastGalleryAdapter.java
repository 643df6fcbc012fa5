/*
 * Lists podcasts with a thumbnail, title, description, favorite toggle and play button. A favorite
 * is a podcast whose audio has been downloaded into the MDDStorage root directory, saved under its
 * podcast id as the file name. Its id is also kept in the string list stored under "FAVORITES".
 * Marking a favorite starts a download and records the id only when the download succeeds.
 * Unmarking deletes the file and removes the id. Both paths end in notifyDataSetChanged, so every
 * row re-reads the stored list. Play uses the local file when it exists and otherwise the remote
 * URL.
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
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.obreto.lib.data.storage.StorageUtility;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.core.MDDStorage;
import it.callario.verdimuseum.gui.activities.PodcastActivity;
import it.callario.verdimuseum.model.PodcastRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DetailPodcastGalleryAdapter extends RecyclerView.Adapter<DetailPodcastGalleryAdapter.DetailGalleryViewHolder> {
    private static final String TAG = DetailPodcastGalleryAdapter.class.getSimpleName();
    private Activity mActivity;
    private List<PodcastRecord> mPodcast;
    /**
     * The download listener dismisses whatever dialog this field holds when the download completes
     * or fails.
     */
    private MaterialDialog mDialog;
    private int size;

    public DetailPodcastGalleryAdapter(Activity activity, List<PodcastRecord> podcasts) {
        mActivity = activity;
        mPodcast = podcasts;
    }

    @Override
    public DetailGalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mActivity).inflate(R.layout.fragment_detail_podcast_photo, parent, false);

        // This is the same third-of-width-minus-spacing value as in the panorama gallery,
        // recomputed each time a holder is created.
        size = (parent.getMeasuredWidth() / 3) - (parent.getResources().getDimensionPixelSize(R.dimen.grid_spacing));

        return new DetailGalleryViewHolder(v);
    }
    @Override
    public void onBindViewHolder(DetailPodcastGalleryAdapter.DetailGalleryViewHolder holder, int position) {
        final PodcastRecord podcastRecord = mPodcast.get(position);

        final String url  = podcastRecord.thumbnail;
        holder.podcastTitle.setText(podcastRecord.titolo);
        holder.podcastText.setText(podcastRecord.descrizione);

        Glide.with(mActivity).load(url).transition(DrawableTransitionOptions.withCrossFade()).into(holder.imagePodcast);

        // The stored list is read on every bind, so after a refresh each icon matches storage. The
        // list is null before any favorite has been saved.
        ArrayList<Object> favorites = StorageUtility.getListObject("FAVORITES", String.class);
        // The click listener below captures this bind-time state. A refresh rebinds the row and
        // installs a listener with the new state.
        final boolean isFavorite;
        if(null != favorites && favorites.contains(podcastRecord.podcastId)) {
            isFavorite = true;
            holder.podcastFavorite.setImageResource(R.drawable.ic_podcast_favorite_active);
        } else {
            isFavorite = false;
            holder.podcastFavorite.setImageResource(R.drawable.ic_podcast_favorite_off);
        }
        holder.podcastFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is stored here. The id is added to the favorites only in the completion
                // callback of downloadFile.
                if(!isFavorite) {
                    downloadFile(podcastRecord.file, podcastRecord.titolo, podcastRecord.podcastId);
                } else {
                    // The file is removed first, then the id is removed from the stored list and
                    // the list is saved back. A row shown as favorite implies the list was
                    // non-null when it was bound.
                    deleteFile(podcastRecord.podcastId);
                ArrayList<Object> favorites = StorageUtility.getListObject("FAVORITES", String.class);
                    favorites.remove(podcastRecord.podcastId);
                StorageUtility.setListObject("FAVORITES", favorites);
                    notifyDataSetChanged();
                }
            }
        });
        holder.playPodcast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String directoryName = MDDStorage.getRootDirPath(mActivity);
                // This path (root dir + "/" + id) is the same one that downloadFile writes and
                // deleteFile removes.
                File file = new File(directoryName + "/" + podcastRecord.podcastId);

                // A downloaded copy is played from local storage, otherwise podcastRecord.file is
                // streamed. Both branches send the same "uri", "image" and "title" extras.
                if(file.exists()) {
                    Intent podcastActivity = new Intent(mActivity, PodcastActivity.class);
                    podcastActivity.putExtra("uri", file.getPath());
                    podcastActivity.putExtra("image", podcastRecord.thumbnail);
                    podcastActivity.putExtra("title", podcastRecord.titolo);
                    mActivity.startActivity(podcastActivity);
                } else {
                    Intent podcastActivity = new Intent(mActivity, PodcastActivity.class);
                    podcastActivity.putExtra("uri", podcastRecord.file);
                    podcastActivity.putExtra("image", podcastRecord.thumbnail);
                    podcastActivity.putExtra("title", podcastRecord.titolo);
                    mActivity.startActivity(podcastActivity);
                }

            }
        });
    }

    /**
     * Returns nothing and only prints the outcome, so callers carry on whether or not the delete
     * succeeded. A missing file is a no-op.
     */
    private void deleteFile(String id) {
        String directoryName = MDDStorage.getRootDirPath(mActivity);
        File file = new File(directoryName + "/" + id);
        if(file.exists()) {
            if (file.delete()) {
                System.out.println("file Deleted :" + file.getPath());
            } else {
                System.out.println("file not Deleted :" + file.getPath());
            }
        }
    }

    /**
     * Shows a non-cancelable, indeterminate progress dialog while the file downloads into the root
     * directory, using the id as the file name. Its cancel button cancels the download.
     */
    private void downloadFile(String url, String title, final String id) {
        String directoryName = MDDStorage.getRootDirPath(mActivity);
        mDialog = new MaterialDialog.Builder(mActivity)
                .title(mActivity.getString(R.string.app_name))
                .content(mActivity.getString(R.string.download_in_progress))
                .progress(true, 0)
                .cancelable(false)
                .positiveText((mActivity.getString(R.string.cancel)))
                .onPositive((dialog, which) -> AndroidNetworking.cancel(id))
                .show();
        // The tag equals the id, so AndroidNetworking.cancel(id) from the dialog button targets
        // this request. That cancel then comes back through onError.
        AndroidNetworking.download(url,directoryName,id)
                .setTag(id)
                .setPriority(Priority.HIGH)
                .build()
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        mDialog.dismiss();
                        // The list is re-read at completion, and the contains check keeps each id
                        // stored at most once.
                        ArrayList<Object> favorites = StorageUtility.getListObject("FAVORITES", String.class);
                        // no favorites stored yet
                        if (favorites == null) {
                            favorites = new ArrayList<>();
                        }
                        if (!favorites.contains(id)) {
                            favorites.add(id);
                        }
                        StorageUtility.setListObject("FAVORITES", favorites);
                        // This rebinds all rows, so the downloaded podcast now shows the active
                        // favorite icon.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(ANError anError) {
                        // On failure or cancel the dialog closes and the partial file is removed.
                        // The id is not stored, so the podcast stays non-favorite.
                        mDialog.dismiss();
                        deleteFile(id);
                    }
                });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (mPodcast == null) ? 0 : mPodcast.size();
    }

    /**
     * Looks up the row's five views once at inflation and reuses them on every bind.
     */
    public class DetailGalleryViewHolder extends RecyclerView.ViewHolder {
        private ImageView imagePodcast;
        private ImageView podcastFavorite;
        private TextView podcastTitle;
        private TextView podcastText;
        private ImageButton playPodcast;

        public DetailGalleryViewHolder(View itemView) {
            super(itemView);
            imagePodcast = itemView.findViewById(R.id.imagePodcast);
            podcastFavorite = itemView.findViewById(R.id.podcastFavorite);
            podcastTitle = itemView.findViewById(R.id.podcastTitle);
            podcastText = itemView.findViewById(R.id.podcastText);
            playPodcast = itemView.findViewById(R.id.playPodcast);
        }
    }
}
