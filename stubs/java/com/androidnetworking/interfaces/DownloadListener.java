package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

/**
 * Stand-in for Fast Android Networking's DownloadListener (not served): told on the main thread how
 * a download ended.
 */
public interface DownloadListener {

    void onDownloadComplete();

    void onError(ANError anError);
}
