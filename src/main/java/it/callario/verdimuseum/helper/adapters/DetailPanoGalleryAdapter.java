/*
 * Shows panorama thumbnails as a list of photo cells. Each cell is inflated from the gallery photo
 * layout, and binding loads that record's thumbnail URL into the cell's image with Glide. A null
 * list is treated as empty.
 */
package it.callario.verdimuseum.helper.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.model.PanoramaRecord;

import java.util.List;

public class DetailPanoGalleryAdapter extends RecyclerView.Adapter<DetailPanoGalleryAdapter.DetailGalleryViewHolder> {
    private static final String TAG = DetailPanoGalleryAdapter.class.getSimpleName();
    private Activity mActivity;
    private List<PanoramaRecord> mPanoImages;
    private int size;

    public DetailPanoGalleryAdapter(Activity activity, List<PanoramaRecord> panoImages) {
        mActivity = activity;
        mPanoImages = panoImages;
    }

    @Override
    public DetailGalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mActivity).inflate(R.layout.fragment_detail_gallery_photo, parent, false);

        // This is one third of the parent's measured width minus the grid spacing. With a 1080 px
        // parent and 12 px spacing it gives 360 - 12 = 348. It is recomputed each time a holder is
        // created.
        size = (parent.getMeasuredWidth() / 3) - (parent.getResources().getDimensionPixelSize(R.dimen.grid_spacing));

        return new DetailGalleryViewHolder(v);
    }
    @Override
    public void onBindViewHolder(DetailPanoGalleryAdapter.DetailGalleryViewHolder holder, int position) {
        final String url  = mPanoImages.get(position).thumbnail;

        // Glide ties the request to the activity's lifecycle. Loading into a recycled ImageView
        // replaces that view's earlier request, so a reused cell does not keep showing an old
        // image.
        Glide.with(mActivity).load(url).into(holder.mImageView);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never called with it.
        return (mPanoImages == null) ? 0 : mPanoImages.size();
    }

    /**
     * Looks up the container and image views once per inflated cell.
     */
    public class DetailGalleryViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mContainer;
        private ImageView mImageView;

        public DetailGalleryViewHolder(View itemView) {
            super(itemView);

            mContainer = itemView.findViewById(R.id.photoContainer);
            mImageView = itemView.findViewById(R.id.imageView_photo);
        }
    }
}
