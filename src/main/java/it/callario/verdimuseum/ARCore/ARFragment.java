/*
 * Plays a video over one marker image that ARCore finds through Sceneform, and can hand playback
 * to a full-screen player when the marker is lost. newInstance stores the video name, type,
 * fullscreen flag and marker asset path as arguments, and onCreate copies them to fields before
 * onCreateView configures the session and builds the scene. On each frame onUpdate chooses one
 * action for an updated marker: pause when tracking drops, resume when the same marker returns, or
 * start a new playback. The single MediaPlayer writes into an ExternalTexture that the loaded
 * model's material draws; onPause dismisses playback and onDestroy releases the player.
 */
package it.callario.verdimuseum.ARCore;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.ar.core.AugmentedImage;
import com.google.ar.core.AugmentedImageDatabase;
import com.google.ar.core.Config;
import com.google.ar.core.Frame;
import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.ExternalTexture;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.Renderable;
import com.google.ar.sceneform.ux.ArFragment;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.core.MDDStorage;
import it.callario.verdimuseum.vr.VideoNormalActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ARFragment extends ArFragment {
    private String video;
    private String type;
    private boolean fullscreen;
    private String marker;
    private MediaPlayer mediaPlayer;
    private Renderable videoRenderable;
    private AnchorNode videoAnchorNode;
    private ExternalTexture externalTexture;

    /**
     * The marker whose video playbackArVideo last started. It is null after dismissArVideo, so
     * onUpdate starts playback from scratch for the next fully tracked marker.
     */
    private AugmentedImage activeAugmentedImage;

    // CountDownTimer
    private CountDownTimer timer = null;
    /**
     * Delay in milliseconds between losing the marker and opening the full-screen player, which
     * gives half a second to bring the marker back.
     */
    private static final int TIMER = 500;

    /**
     * The keys written here must match the ones onCreate reads back. The marker string is an asset
     * path that loadAugmentedImageBitmap opens.
     */
    public static ARFragment newInstance(String video, String type, boolean fullscreen, String marker) {
        ARFragment fr = new ARFragment();
        Bundle bundle = new Bundle();
        bundle.putString("video", video);
        bundle.putString("type", type);
        bundle.putBoolean("fullscreen", fullscreen);
        bundle.putString("marker", marker);
        fr.setArguments(bundle);
        return fr;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so it exists before createArScene attaches its output surface; it lives
        // until onDestroy releases it.
        mediaPlayer = new MediaPlayer();
        if (getArguments() != null) {
            this.video = getArguments().getString("video");
            this.type = getArguments().getString("type");
            this.fullscreen = getArguments().getBoolean("fullscreen");
            this.marker = getArguments().getString("marker");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Marker tracking needs no plane detection, so the plane hint UI and plane rendering are
        // turned off. Light estimation is off in the view as well as in the session config.
        this.getPlaneDiscoveryController().hide();
        this.getPlaneDiscoveryController().setInstructionView(null);
        this.getArSceneView().getPlaneRenderer().setEnabled(false);
        this.getArSceneView().setLightEstimationEnabled(false);

        // Sets up the ARCore session, which uses getSessionConfiguration for the marker database,
        // so onCreate must already have filled the argument fields.
        initializeSession();
        // Sceneform rendering needs API 24 (N) or newer. On older devices the host activity is
        // closed instead of building the scene.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            createArScene();
        } else {
            getActivity().finish();
        }
        return view;
    }


    /**
     * Decodes the marker image from the app assets and returns null when the asset cannot be
     * opened.
     */
    private Bitmap loadAugmentedImageBitmap(String asset) {
        try (InputStream stream = getContext().getAssets().open(asset)) {
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected Config getSessionConfiguration(Session session) {
        Config config = new Config(session);
        // registrazione immagine: se c'è youtube nel tipo di file il marker sarà da 0.12f altrimenti da 0.16f
        AugmentedImageDatabase augmentedImageDatabase = new AugmentedImageDatabase(session);
        // The width is the marker's physical size in meters, so ARCore can estimate its pose at
        // once. The video name also serves as the image name in the database.
        if (type.contains("Youtube")) {
            augmentedImageDatabase.addImage(this.video, loadAugmentedImageBitmap(marker), 0.12f);
        } else {
            augmentedImageDatabase.addImage(this.video, loadAugmentedImageBitmap(marker), 0.16f);
        }
        // Only one image is registered, so every AugmentedImage that onUpdate sees is this marker.
        config.setAugmentedImageDatabase(augmentedImageDatabase);
        config.setLightEstimationMode(Config.LightEstimationMode.DISABLED);
        config.setFocusMode(Config.FocusMode.AUTO);
        return config;
    }

    private void createArScene() {
        // (2) external texture per la parte video
        externalTexture = new ExternalTexture();
        // The player writes every decoded frame to this texture's surface, so the texture must
        // exist before any playback starts.
        mediaPlayer.setSurface(externalTexture.getSurface());

        //  (3) renderable per la parte video
        ModelRenderable.builder()
                .setSource(getContext(), R.raw.augmented_video_model)
                .build()
                .thenAccept(modelRenderable -> {
                    // The model loads asynchronously, so videoRenderable stays null until this
                    // callback runs. The material's videoTexture parameter is bound to the same
                    // external texture the player writes into.
                    videoRenderable = modelRenderable;
                    videoRenderable.setShadowCaster(false);
                    videoRenderable.setShadowReceiver(false);
                    videoRenderable.getMaterial().setExternalTexture("videoTexture", externalTexture);
                });

        // (4) anchor node per la parte video
        videoAnchorNode = new AnchorNode();
        // The node is attached to the scene once and reused; each playback only swaps its anchor,
        // scale and renderable.
        videoAnchorNode.setParent(getArSceneView().getScene());
    }

    private boolean isArVideoPlaying() {
        return mediaPlayer.isPlaying();
    }

    private void pauseArVideo() {
        // Removing the renderable hides the quad while the player keeps its position, so
        // resumeArVideo continues from the same frame.
        videoAnchorNode.setRenderable(null);
        mediaPlayer.pause();
    }

    private void resumeArVideo() {
        mediaPlayer.start();
        videoAnchorNode.setRenderable(videoRenderable);
    }

    // chiusura del video resettando ed eliminando il suo
    // renderer dalla scena
    private void dismissArVideo() {
        // (5) distruzione video
        if (videoAnchorNode.getAnchor() != null) {
            // Detaching stops ARCore from tracking the old anchor; the node itself is kept for the
            // next playback.
            videoAnchorNode.getAnchor().detach();
        }
        videoAnchorNode.setRenderable(null);
        activeAugmentedImage = null;

        // Reset returns the player to idle, so playbackArVideo must set a data source and prepare
        // again before the next start.
        mediaPlayer.reset();
    }

    /**
     * Loads the video, scales the quad and anchors it at the marker centre. Youtube types play a
     * file from the storage root and keep the video's aspect ratio; other types play the bundled
     * trailer stretched over the whole marker.
     */
    private void playbackArVideo(AugmentedImage augmentedImage) {
        try {
            // (2) mediaplayer (augmentedImage)
            final Vector3 localScale;
            if (type.contains("Youtube")) {
                final String path = MDDStorage.getRootDirPath(this.getContext());
                File videoFile = new File(path + "/" + video);
                FileInputStream fis = new FileInputStream(videoFile);
                final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(fis.getFD());
                // Width and height arrive as strings from the file's metadata and are turned into
                // the aspect ratio below.
                final float videoWidth = Float.parseFloat(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                final float videoHeight = Float.parseFloat(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                retriever.release();

                // Extent X and Z are the marker's size in meters on its own plane, so they bound
                // the quad's width and depth.
                final RectF maxPlane = new RectF(0, 0, augmentedImage.getExtentX(), augmentedImage.getExtentZ());
                final float maxWidth = maxPlane.width();
                final float maxHeight = maxPlane.height();

                final float videoProportion = videoWidth / videoHeight;
                final float maxProportion = maxWidth / maxHeight;

                // Example for a 0.12 by 0.08 marker (ratio 1.5): a 1920x1080 video has ratio 1.78,
                // which is not below 1.5, so it fills the width with scale 0.12 by 0.0675. A
                // 1080x1920 video has ratio 0.5625, so it fills the height with scale 0.045 by
                // 0.08. The Y scale stays 1 because the quad lies flat on the marker.
                if (videoProportion < maxProportion) {
                    // vertical video
                    // the amount of space used seems dependent on the maxHeight
                    localScale = new Vector3(maxHeight * videoProportion, 1f, maxHeight);
                } else {
                    // horizontal video
                    localScale = new Vector3(maxWidth, 1f, maxWidth / videoProportion);
                }

                // setDataSource only works on an idle player, and this one may still hold an
                // earlier video, so it is reset first.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(fis.getFD());
                // The player keeps its own copy of the descriptor.
                fis.close();
            } else {
                localScale = new Vector3(augmentedImage.getExtentX(), 1f, augmentedImage.getExtentZ());

                // The raw resource sits inside the APK, so the offset and length pick out its
                // bytes within the shared file descriptor.
                AssetFileDescriptor afd = getContext().getResources().openRawResourceFd(R.raw.trailer);
                mediaPlayer.reset();
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
            }
            mediaPlayer.setLooping(true);
            // prepare is synchronous, so start can follow at once. Looping keeps the video running
            // until it is paused or reset.
            mediaPlayer.prepare();
            mediaPlayer.start();

            // (4) anchor di videoAnchorNode dopo distruzione
            if (videoAnchorNode.getAnchor() != null) {
                videoAnchorNode.getAnchor().detach();
            }
            // The anchor sits at the marker's centre pose, and the scale computed above is applied
            // relative to it.
            videoAnchorNode.setAnchor(augmentedImage.createAnchor(augmentedImage.getCenterPose()));
            videoAnchorNode.setLocalScale(localScale);

            // Recording the marker lets onUpdate recognise it later by index and resume instead of
            // restarting.
            activeAugmentedImage = augmentedImage;

            // (5) per renderer video
            externalTexture.getSurfaceTexture().setOnFrameAvailableListener(surfaceTexture -> {
                // The listener removes itself, so it runs only once. The quad gets its renderable
                // only after the first video frame is decoded, so an empty texture is never drawn.
                surfaceTexture.setOnFrameAvailableListener(null);
                videoAnchorNode.setRenderable(videoRenderable);
            });
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling a pending timer stops a full-screen launch after the fragment pauses.
        // Dismissing playback means the marker starts a fresh playback when it is seen again.
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        dismissArVideo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A released player cannot be used again, and it was created in onCreate, so further
        // playback needs a new fragment instance.
        mediaPlayer.release();
    }


    // metodo per abbandonare la realtà aumentata (con timer di 500 ms) dopo che si esce dall'inquadratura della telecamera
    private void loadFullscreen() {
        // Cancelling any earlier timer keeps at most one launch pending.
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        // The tick interval is longer than the 500 ms duration, so only onFinish does any work.
        timer = new CountDownTimer(TIMER, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (type.contains("Youtube")) {
                    Intent intent = new Intent(getActivity(), VideoNormalActivity.class);
                    intent.putExtra("video", video);
                    intent.putExtra("type", type);
                    // The paused player's position in milliseconds is passed as seek, so the
                    // full-screen player can continue from the same point.
                    intent.putExtra("seek", mediaPlayer.getCurrentPosition());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), VideoNormalActivity.class);
                    intent.putExtra("video", video);
                    intent.putExtra("type", type);
                    intent.putExtra("seek", mediaPlayer.getCurrentPosition());
                    startActivity(intent);
                }
            }
        }.start();
    }

    /**
     * gestisce il frame per stabilire il trackmethod di un'immagine
     * Trackable.TrackingState (TRACKING, PAUSED, STOPPED)
     */
    @Override
    public void onUpdate(FrameTime frameTime) {
        super.onUpdate(frameTime);

        final Frame frame = getArSceneView().getArFrame();
        if (frame == null) {
            return;
        }
        // Markers are only acted on while the camera itself is tracking; otherwise the current
        // playback state is left as it is.
        if (frame.getCamera().getTrackingState() == TrackingState.TRACKING) {
            // Only images whose state changed this frame are listed. The branches are checked in
            // order and each ends with break, so at most one action happens per frame.
            for (AugmentedImage augmentedImage : frame.getUpdatedTrackables(AugmentedImage.class)) {

                // A marker that is no longer fully tracked, for example after leaving the camera
                // view, pauses the running video. With fullscreen set, the timer then opens the
                // full-screen player unless the marker comes back within 500 ms.
                if (isArVideoPlaying() && augmentedImage.getTrackingMethod() != AugmentedImage.TrackingMethod.FULL_TRACKING) {
                    pauseArVideo();
                    if (fullscreen)
                        loadFullscreen();
                    break;
                }

                // When the same marker is fully tracked again, the pending full-screen launch is
                // cancelled and the paused video resumes where it stopped.
                if (augmentedImage.getTrackingMethod() == AugmentedImage.TrackingMethod.FULL_TRACKING && activeAugmentedImage != null
                        && augmentedImage.getIndex() == activeAugmentedImage.getIndex()) {
                    if (!isArVideoPlaying()) {
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = null;

                        resumeArVideo();
                    }
                    break;
                }

                // A fully tracked marker that is not the active one starts a new playback, after
                // any pending timer is cancelled.
                if (augmentedImage.getTrackingMethod() == AugmentedImage.TrackingMethod.FULL_TRACKING) {
                    try {
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = null;

                        playbackArVideo(augmentedImage);
                    } catch (Exception e) {
                    }
                    break;
                }
            }
        }
    }
}
