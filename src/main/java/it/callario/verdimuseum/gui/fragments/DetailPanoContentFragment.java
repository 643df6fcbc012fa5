/*
 * Lists the panoramic photos of one post in a three-column grid and opens a tapped panorama in
 * BitmapPlayerActivity. The post comes either from newInstance or, after recreation, from a lookup
 * by the id kept in the arguments, and it must be set before onCreateView runs. A tap opens a
 * local file when one exists under the panorama's file name. Otherwise Glide downloads the image
 * as a bitmap while a progress dialog is shown, the app storage writes it to disk, the dialog
 * closes and the player opens. mDialog is shared by the tap handler, the dialog's cancel button
 * and dismissDialog.
 */
package it.callario.verdimuseum.gui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.asha.vrlib.MDVRLibrary;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.core.App;
import it.callario.verdimuseum.core.MDDConstants;
import it.callario.verdimuseum.core.MDDService;
import it.callario.verdimuseum.core.MDDStorage;
import it.callario.verdimuseum.core.MDDUtility;
import it.callario.verdimuseum.gui.components.GridSpacingDecoration;
import it.callario.verdimuseum.gui.components.RecyclerViewClickListener;
import it.callario.verdimuseum.helper.adapters.DetailPanoGalleryAdapter;
import it.callario.verdimuseum.model.PanoramaRecord;
import it.callario.verdimuseum.model.PostRecord;
import it.callario.verdimuseum.vr.BitmapPlayerActivity;

import java.io.File;
import java.util.List;

import org.apache.commons.io.FilenameUtils;

public class DetailPanoContentFragment extends Fragment {
    static final String TAG = DetailPanoContentFragment.class.getSimpleName();

    /**
     * Cached in onCreate. It is the context for the grid, the dialog, Glide and the player intent.
     */
    Activity mActivity;
    private PostRecord mCurrentPost;
    /**
     * Progress dialog of the latest download. Each tap that needs a download replaces it.
     */
    private MaterialDialog mDialog;

    /**
     * The post is kept in a field, and its id in the arguments, from which a recreated fragment
     * reads the post again.
     */
    public static DetailPanoContentFragment newInstance(PostRecord post) {
        DetailPanoContentFragment pano = new DetailPanoContentFragment();

        Bundle args = new Bundle();
        args.putString("postId", post.postId);

        pano.setArguments(args);
        pano.setCurrentPost(post);

        return pano;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        if (mCurrentPost == null) {
            // For a recreated fragment, the post is the first record the service returns for the
            // stored id.
            mCurrentPost = MDDService.getPostData(getArguments().getString("postId")).get(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_pano_content, container, false);

        // The post is set before the view is created. A null or empty list leaves the
        // grid with no adapter or click handling.
        List<PanoramaRecord> panoList = MDDService.getPanoramicPhotos(mCurrentPost.postId);

        if (panoList != null && panoList.size() > 0) {
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView_panoPhotos);
            // 3 columns
            GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
            DetailPanoGalleryAdapter adapter = new DetailPanoGalleryAdapter(mActivity, panoList);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            // The decoration gets the item count as well as the context.
            recyclerView.addItemDecoration(new GridSpacingDecoration(mActivity, panoList.size()));

            recyclerView.addOnItemTouchListener(new RecyclerViewClickListener(mActivity, (view, position) -> {
                PanoramaRecord item = panoList.get(position);
                // The local lookup uses only the last path segment of the panorama URL, so a URL
                // ending in "/room.jpg" is looked up as "room.jpg".
                final File file = MDDUtility.getFile(FilenameUtils.getName(item.pano));

                // The path must exist and be a regular file. A directory with that name leads to a
                // download instead.
                if (file != null && file.exists() && file.isFile()) {
                    open(file);
                } else {
                    // download the panorama, store it locally, then open it
                    final String url = item.pano;
                    final String name = FilenameUtils.getName(url);
                    // Held in a final local so that the cancel button clears the same request that
                    // the load below fills.
                    final CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The bitmap is saved under the same name used for the lookup above.
                            // When the save completes, the dialog closes and open receives the
                            // file object resolved before the download, not the path passed to the
                            // callback.
                            App.getStorage().saveBitmapToFileSystem(resource, name, new MDDStorage.CopyFileListener() {
                                @Override
                                public void onFileCopyFinished(String filePath) {
                                    Log.d(TAG, "onFileCopyFinished() -> " + filePath);
                                    dismissDialog();
                                    open(file);
                                }
                            });
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    };

                    // cancelable(false) keeps back presses and outside taps from closing the
                    // dialog. Before the download ends, the only way out is the button labelled
                    // cancel, which is wired as the positive action.
                    mDialog = new MaterialDialog.Builder(mActivity)
                            .title(getString(R.string.app_name))
                            .content(getString(R.string.download_in_progress))
                            .progress(true, 0)
                            .cancelable(false)
                            .positiveText(getString(R.string.cancel))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                    // Clearing the target cancels the Glide request, so
                                    // onResourceReady does not run, and nothing is saved or
                                    // opened.
                                    Glide.with(mActivity).clear(target);
                                }
                            })
                            .show();

                    // Decodes the URL into a bitmap and delivers it to target through
                    // onResourceReady.
                    Glide.with(mActivity)
                            .asBitmap()
                                    .load(url)
                                            .into(target);
                }
            }));
        }

        return rootView;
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
        super.onDestroyView();}

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void setCurrentPost(PostRecord post) {
        this.mCurrentPost = post;
    }

    /**
     * Any exception thrown while dismissing, for example when no dialog was ever built, is caught
     * and printed. Opening the player then still goes ahead.
     */
    final void dismissDialog() {
        try {
            mDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the panorama path, the post title, a category color and touch interaction mode to the
     * player.
     */
    final void open(File file) {
        Intent intent = new Intent(mActivity, BitmapPlayerActivity.class);

        intent.putExtra(BitmapPlayerActivity.EXTRA_PANO_PATH, file.getPath());
        intent.putExtra(BitmapPlayerActivity.EXTRA_FEATURE_TITLE, mCurrentPost.title);

        // Posts whose category slug is the itinerary slug get the gold color, and all other posts
        // get white. The extra carries the color resource id, not a resolved color value.
        if (MDDService.getCategory(mCurrentPost.categoryId).slug.equals(MDDConstants.CAT_ITINERARY_SLUG)) {
            intent.putExtra(BitmapPlayerActivity.EXTRA_CATEGORY_COLOR, R.color.colorBottomGold);
        } else {
            intent.putExtra(BitmapPlayerActivity.EXTRA_CATEGORY_COLOR, R.color.white);
        }

        intent.putExtra(BitmapPlayerActivity.EXTRA_INTERACTION_MODE, MDVRLibrary.INTERACTIVE_MODE_TOUCH);

        // NO_HISTORY keeps the player off the back stack once the user navigates away from it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        mActivity.startActivity(intent);
    }

}
