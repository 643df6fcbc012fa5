/*
 * Shows a warning screen and then hosts an AR fragment that plays a video, fetching the video
 * first when it comes from YouTube. onCreate reads the "video" and "type" extras. YouTube types go
 * through stream extraction and downloadFile, which caches the file under the storage root dir.
 * Other types go straight to loadAR. loadAR checks the device's OpenGL ES version, then shows a
 * warning whose OK button swaps in an ARFragment. Every failure path ends in a dialog that
 * finishes the activity. The isFinishing/isDestroyed guards drop callbacks that arrive after the
 * screen has closed.
 */
package it.callario.verdimuseum.ARCore;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

import it.callario.verdimuseum.ARCore.YoutubeExtractor.ExtractorException;
import it.callario.verdimuseum.ARCore.YoutubeExtractor.YoutubeStreamExtractor;
import it.callario.verdimuseum.ARCore.YoutubeExtractor.model.YTMedia;
import it.callario.verdimuseum.ARCore.YoutubeExtractor.model.YTSubtitles;
import it.callario.verdimuseum.ARCore.YoutubeExtractor.model.YoutubeMeta;
import it.callario.verdimuseum.R;
import it.callario.verdimuseum.core.MDDStorage;

import java.io.File;
import java.util.List;

public class ARActivity extends AppCompatActivity {

    /**
     * Compared in loadAR with the device's reported GL ES version. For example, "3.2" parses to
     * 3.2 and passes, while "2.0" fails and leads to showErrorDialog.
     */
    private static final double MIN_OPEN_GL_VERSION = 3.0;

    private RelativeLayout cerchioView;
    private ImageButton btn_ar_close;
    private TextView cerchioText;
    /**
     * Progress dialog built once in onCreate and shown only on the YouTube path. loadAR,
     * showErrorDialog and showDownloadError dismiss it if it is showing.
     */
    private MaterialDialog mDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ar);

        cerchioView = findViewById(R.id.cerchioView);
        cerchioText = findViewById(R.id.cerchioText);

        String text = getIntent().getStringExtra("centralText");

        cerchioText.setText(text);

        btn_ar_close = findViewById(R.id.btn_ar_close);
        btn_ar_close.setOnClickListener((v) -> {
            finish();
        });

        // cancelable(false) stops back presses and outside touches from hiding it, so the positive
        // button is the only way out while a download runs.
        mDialog = new MaterialDialog.Builder(this)
                .title(getString(R.string.app_name))
                .content(getString(R.string.download_in_progress))
                .progress(true, 0)
                .cancelable(false)
                .positiveText(getString(R.string.cancel))
                // Cancel closes the screen; its download is cancelled and late results are dropped.
                .onPositive((dialog, which) -> finish())
                .build();

        // Both extras are required. If either is missing, the activity finishes at once without
        // showing any dialog.
        String video = getIntent().getStringExtra("video");
        String type = getIntent().getStringExtra("type");
        if (type == null || video == null)
            finish();
        else {
            // This is a substring match, so any type containing "Youtube" is extracted. The same
            // type string is later passed unchanged to ARFragment.
            if (type.contains("Youtube"))
                extractURLFromVideoYoutube(video);
            else
                loadAR(video);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // downloadFile tags each request with this activity, so cancelling by this tag stops any
        // download still in flight.
        AndroidNetworking.cancel(this);
    }

    private String openGlVersion() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo configurationInfo = am.getDeviceConfigurationInfo();
        // Returns a string such as "3.0", which loadAR parses as a double.
        return configurationInfo.getGlEsVersion();
    }

    private void extractURLFromVideoYoutube(String videoUrl) {

        mDialog.show();

        // Both callbacks hop to the UI thread with runOnUiThread before touching dialogs or
        // starting a download.
        YoutubeStreamExtractor extractor = new YoutubeStreamExtractor(new YoutubeStreamExtractor.ExtractorListner() {
            @Override
            public void onExtractionGoesWrong(ExtractorException e) {
                e.printStackTrace();
                runOnUiThread(() -> showDownloadError());
            }

            @Override
            public void onExtractionDone(List<YTMedia> streams, List<YTMedia> videoStreams, List<YTSubtitles> subtitles, YoutubeMeta meta) {

                // Only the first video stream is used, and an empty list is treated as a failure.
                // The file name comes from the video id, so the same video maps to the same cached
                // file.
                if (videoStreams.size() > 0) {
                    String url = videoStreams.get(0).getUrl();
                    runOnUiThread(() -> downloadFile(url, "Youtube_" + meta.getVideoId() + ".mp4"));
                } else
                    runOnUiThread(() -> showDownloadError());
            }
        });
        extractor.Extract(videoUrl);
    }

    private void downloadFile(String url, String fileName) {
        // The extraction result can arrive after the user has cancelled, so nothing starts once
        // the activity is closing.
        if (isFinishing() || isDestroyed())
            return;

        String path = MDDStorage.getRootDirPath(this);
        File videoFile = new File(path + "/" + fileName);

        // A file that already exists counts as cached and skips the network. For example, an
        // existing "Youtube_abc.mp4" in the root dir goes straight to loadAR.
        if (!videoFile.exists()) {
            AndroidNetworking.download(url, path, fileName)
                    .setTag(this)
                    .setPriority(Priority.HIGH)
                    .build()
                    .startDownload(new DownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            // loadAR gets the bare file name, not the full path, and that name is
                            // what ARFragment receives.
                            loadAR(fileName);
                        }

                        @Override
                        public void onError(ANError anError) {

                            try {
                                // Deletes any partly written file so a later attempt does not find
                                // it and treat it as cached.
                                videoFile.delete();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            showDownloadError();
                        }
                    });
        } else {
            loadAR(fileName);
        }
    }

    /**
     * Reached when the GL version is below the minimum. It first hides the progress dialog so the
     * two dialogs do not stack.
     */
    private void showErrorDialog() {

        if (mDialog !=null && mDialog.isShowing())
            mDialog.dismiss();

        new MaterialDialog.Builder(this)
                .title(getString(R.string.warning))
                .content(getString(R.string.warningARText))
                .positiveText(android.R.string.ok)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    finish();
                }).show();
    }

    private void showDownloadError() {
        if (isFinishing() || isDestroyed())
            return;

        if (mDialog !=null && mDialog.isShowing())
            mDialog.dismiss();
        new MaterialDialog.Builder(this)
                .title(getString(R.string.warning))
                .content(getString(R.string.social_download_error))
                .positiveText(android.R.string.ok)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    finish();
                }).show();
    }

    /**
     * The fragment is created only after the user taps OK on the warning. "fullscreen" defaults to
     * true when that extra is absent.
     */
    private void showAlert(String video) {

        new MaterialDialog.Builder(this)
                .title(getString(R.string.warning))
                .content(getString(R.string.warningAR))
                .positiveText(android.R.string.ok)
                .onPositive((dialog, which) -> {

                    dialog.dismiss();

                    ARFragment arFragment = ARFragment.newInstance(
                            video,
                            getIntent().getStringExtra("type"),
                            getIntent().getBooleanExtra("fullscreen", true),
                            getIntent().getStringExtra("marker")
                    );
                    // replace leaves at most one fragment in the container.
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, arFragment).commit();
                })
                .show();
    }

    private void loadAR(String video) {
        if (isFinishing() || isDestroyed())
            return;

        // The version string is parsed as a decimal number and compared against 3.0.
        if (Double.parseDouble(openGlVersion()) >= MIN_OPEN_GL_VERSION) {

            if (mDialog !=null && mDialog.isShowing())
                mDialog.dismiss();

            showAlert(video);

        } else {
            showErrorDialog();
        }
    }
}
