/*
 * Shows a panoramic image, read from a local file whose path comes in the launching intent, in a
 * 360-degree view built with MDVRLibrary, under a toolbar coloured by a category colour resource.
 * onCreate reads the extras, styles the toolbar, stores the file URI in nextUri and calls
 * notifyPlayerChanged. The bitmap provider set up in createVRLibrary loads whatever currentUri
 * returns through loadImage. loadImage decodes the image with Picasso, hands it to the library's
 * callback and clears the busy indicator. Switching between touch and motion control starts a
 * fresh instance with the same extras and a different mode; the library built for this instance is
 * not changed.
 */
package it.callario.verdimuseum.vr;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.asha.vrlib.MDVRLibrary;
import com.asha.vrlib.model.MDRay;
import com.asha.vrlib.plugins.hotspot.IMDHotspot;
import com.asha.vrlib.texture.MD360BitmapTexture;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import it.callario.verdimuseum.R;

import java.io.File;

public class BitmapPlayerActivity extends MD360PlayerActivity implements View.OnClickListener {

    private static final String TAG = "BitmapPlayerActivity";

    public static final String EXTRA_PANO_PATH = "panoPath";
    public static final String EXTRA_FEATURE_TITLE = "featureTitle";
    public static final String EXTRA_CATEGORY_COLOR = "categoryColor";
    public static final String EXTRA_INTERACTION_MODE = "interactionMode";


    /**
     * Touch control is used unless the intent carries an interaction mode extra.
     */
    private int interactionMode = MDVRLibrary.INTERACTIVE_MODE_TOUCH;
    /**
     * Holds a colour resource id, not a colour value: it is resolved with ContextCompat.getColor
     * and compared against R.color ids.
     */
    private int categoryColor;

    /**
     * Stays null unless onCreate found an existing file; currentUri then falls back to getUri().
     */
    private Uri nextUri;

    /**
     * Kept in a field so the target stays strongly reachable while Picasso loads, since Picasso
     * holds targets only weakly.
     */
    private Target mTarget;

    private String title;
    private String path;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Toolbar toolbar = findViewById(R.id.toolbar);
        ImageView btnLeft = findViewById(R.id.appBarMain_btnLeft);
        TextView btnTitle = findViewById(R.id.appBarMain_btnTitle);


        Intent intent = this.getIntent();
        if (intent != null) {
            Bundle args = intent.getExtras();
            if (args != null) {
                // Without a path extra none of the toolbar styling, mode reading or image loading
                // below runs.
                if (args.containsKey(EXTRA_PANO_PATH)) {
                    path = args.getString(EXTRA_PANO_PATH);
                    title = args.getString(EXTRA_FEATURE_TITLE);
                    categoryColor = args.getInt(EXTRA_CATEGORY_COLOR);
                    if (!TextUtils.isEmpty(title)) {
                        btnTitle.setText(title);
                    }
                    toolbar.setBackgroundColor(ContextCompat.getColor(this, categoryColor));


                    // The brown category gets white title text and a white close icon; every other
                    // colour gets black text and the dark close icon.
                    if (categoryColor == R.color.oasiMarrone) {
                        btnTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
                        btnLeft.setImageResource(R.mipmap.ic_close_white_24dp);
                    } else {
                        btnTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
                        btnLeft.setImageResource(R.drawable.ico_navbar_arrow_close);
                    }

                    btnLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });

                    if (args.containsKey(EXTRA_INTERACTION_MODE)) {
                        interactionMode = args.getInt(EXTRA_INTERACTION_MODE);
                    }


                    // A null, empty or missing path, or one that names a directory, leaves nextUri
                    // null and shows no busy indicator.
                    if (path != null && path.length() > 0) {
                        File file = new File(path);
                        if (file.exists() && file.isFile()) {
                            // The busy indicator stays until the image loads or fails to load.
                            busy();
                            nextUri = Uri.fromFile(file);
                            getVRLibrary().notifyPlayerChanged();
                        }
                    }
                }
            }
        }

        ImageButton btnPano = findViewById(R.id.btn_pano);
        ImageButton btnTouch = findViewById(R.id.btn_touch);


        // Only the button for the other mode is shown: motion mode offers the touch button and
        // touch mode offers the pano button. Any other value changes neither button's visibility.
        if (interactionMode == MDVRLibrary.INTERACTIVE_MODE_MOTION) {
            btnPano.setVisibility(View.GONE);
            btnTouch.setVisibility(View.VISIBLE);
        } else if (interactionMode == MDVRLibrary.INTERACTIVE_MODE_TOUCH) {
            btnPano.setVisibility(View.VISIBLE);
            btnTouch.setVisibility(View.GONE);
        }

        btnPano.setOnClickListener(this);
        btnTouch.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The texture size is reported to the library before the bitmap is handed to the callback. The
     * decoded image is fit inside a square of the maximum texture size, keeping its aspect ratio
     * and never enlarging it. For example, with a 4096 limit an 8000x4000 image becomes 4096x2048,
     * and a 2000x1000 image stays as it is. Both memory policies make each load skip the memory
     * cache for reading and for writing.
     */
    private void loadImage(Uri uri, final MD360BitmapTexture.Callback callback) {
        mTarget = new Target() {
            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                Log.d(TAG, "loaded image, size:" + bitmap.getWidth() + "," + bitmap.getHeight());
                getVRLibrary().onTextureResize(bitmap.getWidth(), bitmap.getHeight());
                callback.texture(bitmap);

                cancelBusy();
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                cancelBusy();
            }
        };
        Log.d(TAG, "load image with max texture size:" + callback.getMaxTextureSize());
        Picasso
                .with(getApplicationContext())
                .load(uri)
                .resize(callback.getMaxTextureSize(), callback.getMaxTextureSize())
                .onlyScaleDown()
                .centerInside()
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(mTarget);
    }

    private Uri currentUri() {
        return nextUri == null ? getUri() : nextUri;
    }

    /**
     * The new instance carries the same path, title and colour with the given mode.
     * FLAG_ACTIVITY_NO_HISTORY keeps it off the back stack once the user leaves it, and this
     * instance is not finished here.
     */
    private void reopen(int interactionMode) {
        Intent intent = new Intent(this, BitmapPlayerActivity.class);
        intent.putExtra(BitmapPlayerActivity.EXTRA_PANO_PATH, path);
        intent.putExtra(BitmapPlayerActivity.EXTRA_FEATURE_TITLE, title);
        intent.putExtra(BitmapPlayerActivity.EXTRA_CATEGORY_COLOR, categoryColor);
        intent.putExtra(BitmapPlayerActivity.EXTRA_INTERACTION_MODE, interactionMode);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        startActivity(intent);
    }

    /**
     * Builds a library with normal display mode, pinch zoom and the custom projection factory.
     * Touch picks on hotspots are only logged. The bitmap provider reads currentUri each time it
     * is asked, so it sees the URI set in onCreate.
     */
    @Override
    protected MDVRLibrary createVRLibrary(int interactiveMode) {
        GLSurfaceView glSurfaceView = findViewById(R.id.surface_view);

        return MDVRLibrary.with(this)
                .displayMode(MDVRLibrary.DISPLAY_MODE_NORMAL)
                .interactiveMode(interactiveMode)
                .asBitmap(new MDVRLibrary.IBitmapProvider() {
                    @Override
                    public void onProvideBitmap(final MD360BitmapTexture.Callback callback) {
                        loadImage(currentUri(), callback);
                    }
                })
                .listenTouchPick(new MDVRLibrary.ITouchPickListener() {
                    @Override
                    public void onHotspotHit(IMDHotspot hitHotspot, MDRay ray) {
                        Log.wtf(TAG, "Ray:" + ray + ", hitHotspot:" + hitHotspot);
                    }
                })
                .pinchEnabled(true)
                .projectionFactory(new CustomProjectionFactory())
                .build(glSurfaceView);
    }


    /**
     * The pano button reopens in motion mode and the touch button reopens in touch mode.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pano:
                reopen(MDVRLibrary.INTERACTIVE_MODE_MOTION);
                break;
            case R.id.btn_touch:
                reopen(MDVRLibrary.INTERACTIVE_MODE_TOUCH);
                break;
        }
    }
}
