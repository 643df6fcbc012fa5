/*
 * Shows the settings screen, with the app version and the date of the latest data download read
 * from the host activity, and a button that forces a new download. A click shows a blocking
 * progress dialog and calls listener.downloadData(this). The host then reports back through
 * dataDownloadedCallback. On success the new date is stored, shown and the drawer categories are
 * refreshed; on failure an error dialog offers a retry that starts the same sequence again. The
 * progressDialog field always holds the dialog currently on screen, so each new dialog can close
 * the previous one.
 */
package it.callario.verdimuseum.gui.fragments.main_activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.core.App;
import it.callario.verdimuseum.core.MDDConstants;
import it.callario.verdimuseum.gui.activities.MainActivity;
import it.callario.verdimuseum.helper.interfaces.OnSettingsOperationsListener;

public class SettingsFragment extends Fragment implements View.OnClickListener {

    /**
     * Host activity, cast in onCreate and used for dialogs, toolbar changes, assets and analytics
     * for the rest of the lifecycle.
     */
    private MainActivity mActivity;
    private TextView mTxtLatestDownload;
    private String mAppVersion;
    private String mLatestUpdate;
    /**
     * Despite the name, this holds whichever dialog was shown last: progress, success or error.
     */
    private MaterialDialog progressDialog;
    private FirebaseAnalytics mTracker;

    private OnSettingsOperationsListener listener;

    public static SettingsFragment newInstance() {
        // An empty Bundle is attached so getArguments() returns a non-null, empty bundle.
        Bundle args = new Bundle();
        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This cast is outside the try block, so a host that is not a MainActivity throws here.
        mActivity = (MainActivity) getActivity();

        // If the cast fails, the exception is only printed. listener, mAppVersion and
        // mLatestUpdate then stay null.
        try {
            listener = (OnSettingsOperationsListener) mActivity;
            mAppVersion = mActivity.getAppVersion();
            mLatestUpdate = listener.getLatestUpdate();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

        // The analytics tracker comes from the App application object and is used in onResume to
        // report the screen.
        mTracker = ((App) mActivity.getApplication()).getDefaultTracker();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        // Paired with hideSpace in onDestroyView, so the extra space is shown only while this view
        // exists.
        mActivity.showSpace();
        Button buttonUpdate;
        TextView txtAppVersion;

        txtAppVersion = view.findViewById(R.id.txt_app_version);
        mTxtLatestDownload = view.findViewById(R.id.txt_latest_download);

        buttonUpdate = view.findViewById(R.id.btn_force_update);
        // The font is loaded from assets again each time the view is created.
        Typeface lightTypeface = Typeface.createFromAsset(mActivity.getAssets(), "fonts/SourceSansPro-Light.otf");

        buttonUpdate.setTypeface(lightTypeface);
        buttonUpdate.setOnClickListener(this);

        mActivity.setToolbarTitle(getString(R.string.action_settings));
        txtAppVersion.setText(mAppVersion);
        // Both values were read once in onCreate, so the label keeps that date until
        // dataDownloadedCallback replaces it.
        mTxtLatestDownload.setText(mLatestUpdate);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen view is reported on every resume, not only on the first display.
        mTracker.setCurrentScreen(mActivity, MDDConstants.GOOGLE_ANALYTICS_SCREENVIEW_FRAGMENT_SETTINGS, null);
    }

    @Override
    public void onClick(View v) {
        // Only the update button registers this listener, so every click starts a forced download.
        forceUpdateOperations();
    }

    private void forceUpdateOperations() {
        // The progress dialog is not cancelable, so the user cannot start a second download before
        // the callback replaces the dialog.
        showProgressDialog();
        // Passing this lets the host call dataDownloadedCallback when the download ends.
        listener.downloadData(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mActivity.hideSpace();
        // Restores the app name as the toolbar title, undoing the title set in onCreateView.
        mActivity.setToolbarTitle(getString(R.string.app_name));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called by the host with the download result. On success the date from generateDate is saved
     * under the latest-update key and shown at once.
     */
    public void dataDownloadedCallback(Boolean isSuccess) {
        if (isSuccess) {
            String date = listener.generateDate();
            listener.updateSharedPreference(MDDConstants.SHARED_PREFERENCE_KEY_LATEST_UPDATE, date);
            mTxtLatestDownload.setText(date);
            // Refreshes the drawer so its categories match the newly downloaded data.
            mActivity.updateCategoriesInDrawer();
            showSuccessDialog();
        } else {
            showErrorDialog();
        }
    }

    private void showProgressDialog() {
        progressDialog = new MaterialDialog.Builder(mActivity)
                .title(getString(R.string.app_name))
                .content(getString(R.string.progress_title_text))
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    private void showSuccessDialog() {
        // The progress dialog is dismissed only if it is still showing, and it is then replaced by
        // the result dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = new MaterialDialog.Builder(mActivity)
                .title(getString(R.string.app_name))
                .content(getString(R.string.success_content_text))
                .positiveText(android.R.string.ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void showErrorDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = new MaterialDialog.Builder(mActivity)
                .title(getString(R.string.app_name))
                .content(getString(R.string.error_content_text))
                .positiveText(getString(R.string.error_confirm_text))
                .negativeText(getString(R.string.error_cancel_text))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        // Retry runs the whole sequence again with a new progress dialog and
                        // download, so repeated failures can loop for as long as the user keeps
                        // confirming.
                        forceUpdateOperations();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
