/*
 * Shows the image gallery of one post in a full-screen container and closes it from a single
 * button. onCreate takes the post id from the saved state if there is one, otherwise from the
 * launching intent. It loads the post and its attachments from MDDService and hands the
 * attachments to a DetailGalleryFragment. onSaveInstanceState writes the id back under the same
 * key, so a recreated activity reloads the same post.
 */
package it.callario.verdimuseum.gui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.core.MDDService;
import it.callario.verdimuseum.gui.base.BaseDetailActivity;
import it.callario.verdimuseum.gui.fragments.DetailGalleryFragment;
import it.callario.verdimuseum.model.AttachmentRecord;
import it.callario.verdimuseum.model.PostRecord;

import java.util.List;

public class GalleryActivity extends BaseDetailActivity implements View.OnClickListener {

    public static final String EXTRA_POST_ID = "postId";
    private PostRecord mCurrentPost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gallery);

        ImageButton gallery_close_button = findViewById(R.id.btn_ar_close);
        gallery_close_button.setOnClickListener(this);

        String postId = null;
        // A saved id takes priority over the intent. Because onSaveInstanceState only stores it
        // when a post was loaded, the intent is read when nothing was saved.
        if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_POST_ID)) {
            postId = savedInstanceState.getString(EXTRA_POST_ID);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    if (bundle.containsKey(EXTRA_POST_ID)) {
                        postId = bundle.getString(EXTRA_POST_ID);
                    }
                }
            }
        }
        // An empty or missing id skips all loading, and the container stays empty.
        if (!TextUtils.isEmpty(postId)) {
            List<PostRecord> results = MDDService.getPostData(postId);
            if (results != null && results.size() > 0) {
                mCurrentPost = results.get(0);
                // The attachments are looked up by the id stored on the loaded record, not by the
                // id that was passed in.
                List<AttachmentRecord> attachments = MDDService.getAttachments(mCurrentPost.postId);
                // Only null stops the fragment. An empty list is still handed to the gallery
                // fragment.
                if (attachments != null) {
                    FrameLayout frameLayout = findViewById(R.id.frameLayout_container);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    if (fragmentManager != null) {
                        FragmentTransaction fragmentTrans = fragmentManager.beginTransaction();
                        DetailGalleryFragment detailGalleryFragment = DetailGalleryFragment.newInstance(attachments);
                        // Replace removes any fragment already in the container, so the gallery
                        // fragment ends up as the only one.
                        fragmentTrans.replace(frameLayout.getId(), detailGalleryFragment);
                        fragmentTrans.commit();
                    }
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCurrentPost != null) {
            outState.putString(EXTRA_POST_ID, mCurrentPost.postId);
        }
    }

    @Override
    public void onClick(View v)
    {
        // The same listener could serve other views, so the id is checked and only the close
        // button finishes the activity.
        if (v.getId() == R.id.btn_ar_close)
        {
            finish();
        }
    }
}
