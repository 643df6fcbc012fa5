package it.callario.verdimuseum.vr;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.asha.vrlib.MDVRLibrary;

import it.callario.verdimuseum.databinding.ActivityMdUsingSurfaceViewBinding;

/**
 * Base of the VR library screens on activity_md_using_surface_view. The subclass builds the library
 * for the interaction mode in the "interactionMode" extra (touch when absent); the activity's
 * resume, pause and destroy are handed on to it.
 */
public abstract class MD360PlayerActivity extends AppCompatActivity {

    private static final String EXTRA_INTERACTION_MODE = "interactionMode";

    private ActivityMdUsingSurfaceViewBinding binding;
    private MDVRLibrary mVRLibrary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMdUsingSurfaceViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Built after the layout is set, since the subclass looks up its surface view here.
        mVRLibrary = createVRLibrary(getIntent().getIntExtra(EXTRA_INTERACTION_MODE, MDVRLibrary.INTERACTIVE_MODE_TOUCH));
    }

    protected abstract MDVRLibrary createVRLibrary(int interactiveMode);

    public MDVRLibrary getVRLibrary() {
        return mVRLibrary;
    }

    /**
     * The intent's data; null when the caller passes the content in its extras instead.
     */
    protected Uri getUri() {
        return getIntent().getData();
    }

    public void busy() {
        binding.progress.setVisibility(View.VISIBLE);
    }

    public void cancelBusy() {
        binding.progress.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVRLibrary.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVRLibrary.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVRLibrary.onDestroy();
    }
}
