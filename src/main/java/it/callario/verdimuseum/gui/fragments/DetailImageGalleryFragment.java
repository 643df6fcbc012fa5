package it.callario.verdimuseum.gui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.core.MDDUtility;

/**
 * One gallery page: the image at "imageURL", zoomable. For a video ("isVideo") the image is its
 * thumbnail and a tap opens "link" in the browser. DetailPagesSlideAdapter sets the three
 * arguments.
 */
public class DetailImageGalleryFragment extends Fragment {

    public static DetailImageGalleryFragment newInstance() {
        return new DetailImageGalleryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_poi_detail_image_gallery, container, false);

        PhotoView imageView = rootView.findViewById(R.id.imageView);

        Bundle args = getArguments();
        final String link = args.getString("link");

        Glide.with(this).load(args.getString("imageURL")).into(imageView);

        if (args.getBoolean("isVideo")) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MDDUtility.openBrowser(getActivity(), link);
                }
            });
        }

        return rootView;
    }
}
