package it.callario.verdimuseum.gui.components;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import it.callario.verdimuseum.R;

public class CustomWebViewClient extends WebViewClient {

  private static final String TAG = CustomWebViewClient.class.getSimpleName();

  private Activity mActivity;
  private String mUrl;
  /**
   * True after a main-frame load error; while set, onPageFinished leaves the WebView's visibility
   * alone. Only the network-error dialog's two buttons reset it.
   */
  private boolean errorReceived;
  /**
   * Built once in the constructor and reused for every load; being non-cancelable, it closes only
   * through its Cancel button or dismissProgressDialog.
   */
  private MaterialDialog mLoadingDialog;
  private CustomWebViewClientListener mListener;


  /**
   * Hooks into the hosting screen: onNetworkRetry comes from the error dialog's retry button,
   * onNetworkCancel from the loading dialog's Cancel button, and onReloadRequired fires before an
   * external app is launched and before each error dialog.
   */
  public interface CustomWebViewClientListener {
    void onNetworkRetry();
    void onNetworkCancel();
    void onReloadRequired();
  }



  public CustomWebViewClient(final Activity activity, final String url, final CustomWebViewClientListener listener) {
    mActivity = activity;
    mUrl = url;
    mListener = listener;

    // The Cancel label is wired to the positive action; pressing it dismisses the dialog and then
    // calls onNetworkCancel on the constructor's listener argument, the same object stored in
    // mListener.
    mLoadingDialog = new MaterialDialog.Builder(activity)
            .title(R.string.app_name)
            .content(R.string.network_loading)
            .progress(true, 0)
            .positiveText(android.R.string.cancel)
            .onPositive(new MaterialDialog.SingleButtonCallback() {
              @Override
              public void onClick(final MaterialDialog dialog, final DialogAction which) {
                dialog.dismiss();
                listener.onNetworkCancel();
              }
            })
            .cancelable(false)
            .build();


  }

  /**
   * Request-based overload, delivered from API 24; it only pulls out the URL string and applies
   * the same rule as the string overload below, so both must be changed together.
   */
  @TargetApi(Build.VERSION_CODES.N)
  @Override
  public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {

    final String url = request.getUrl().toString();

    Log.d(TAG, "WebView URL = " + url);

    if (url.startsWith("spotify:") || url.startsWith("market://")) {
      try {
        mListener.onReloadRequired();
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        mActivity.startActivity(intent);
      } catch (ActivityNotFoundException ex) {
        showSpotifyErrorDialog();
      }
      return true;
    }
    return false;

  }



  /**
   * String overload, used by platform versions below API 24; its rule matches the request-based
   * overload above.
   */
  @SuppressWarnings("deprecation")
  @Override
  public boolean shouldOverrideUrlLoading(final WebView view, final String url) {

    Log.d(TAG, "WebView URL = " + url);

    if (url.startsWith("spotify:") || url.startsWith("market://")) {
      try {
        mListener.onReloadRequired();
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        mActivity.startActivity(intent);
      } catch (ActivityNotFoundException ex) {
          showSpotifyErrorDialog();
      }
      return true;
    }
    return false;
  }



  /**
   * Called after both successful and failed loads, so the progress dialog is dismissed either way;
   * the WebView is made visible only while no main-frame error is pending.
   */
  @Override
  public void onPageFinished(final WebView web, final String url) {

    super.onPageFinished(web, url);
    dismissProgressDialog();
    if(!errorReceived) {
      web.setVisibility(View.VISIBLE);
    }

  }




  /**
   * Only API 23+ delivers this overload. It fires for any failing resource; only a failed main
   * page hides the WebView and opens the dialog.
   */
  @TargetApi(Build.VERSION_CODES.M)
  @Override
  public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {

        super.onReceivedError(view, request, error);
        Log.d(TAG, "onReceivedError()");
        // Failures of sub-resources such as images or scripts are ignored; only the main document
        // sets the flag and opens the dialog.
        if (request.isForMainFrame()) {
          errorReceived = true;

          showNetworkErrorDialog();
        }
    }


  /**
   * Notifies the listener to reload, then shows a single OK dialog saying no app can open the
   * link.
   */
  private void showSpotifyErrorDialog() {
    mListener.onReloadRequired();
    new MaterialDialog.Builder(mActivity)
                .title(R.string.app_name)
                .content(R.string.spotify_not_found_error)
                .positiveText(android.R.string.ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                  @Override
                  public void onClick(final MaterialDialog dialog, final DialogAction which) {
                    dialog.dismiss();
                  }
                })
                .show();
  }


  /**
   * Shows the shared loading dialog; onPageFinished or dismissProgressDialog closes it.
   */
  public void showProgressDialog() {
    mLoadingDialog.show();
  }


  public void dismissProgressDialog() {
    mLoadingDialog.dismiss();
  }


  /**
   * Non-cancelable, so the user must choose: OK (negative) clears the flag and goes back through
   * onBackPressed, while retry (positive) clears it and calls onNetworkRetry. Clearing
   * errorReceived lets the next finished load set the WebView visible.
   */
  private void showNetworkErrorDialog() {
    mListener.onReloadRequired();
    new MaterialDialog.Builder(mActivity)
            .title(R.string.app_name)
            .content(R.string.network_error)
            .positiveText(R.string.network_retry)
            .negativeText(android.R.string.ok)
            .onNegative(new MaterialDialog.SingleButtonCallback() {
              @Override
              public void onClick(final MaterialDialog dialog, final DialogAction which) {
                dialog.dismiss();
                errorReceived = false;
                mActivity.onBackPressed();
              }
            })
            .onPositive(new MaterialDialog.SingleButtonCallback() {
              @Override
              public void onClick(final MaterialDialog dialog, final DialogAction which) {
                dialog.dismiss();
                errorReceived = false;
                mListener.onNetworkRetry();
              }
            })
            .cancelable(false)
            .show();
  }
}
