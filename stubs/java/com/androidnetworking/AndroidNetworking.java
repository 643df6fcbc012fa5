package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

import okhttp3.OkHttpClient;

/**
 * Stand-in for Fast Android Networking's AndroidNetworking (not served): keeps the OkHttpClient the
 * app hands it and starts file downloads made with it.
 */
public class AndroidNetworking {

    private static OkHttpClient okHttpClient;

    public static void initialize(Context context, OkHttpClient client) {
        okHttpClient = client;
    }

    public static OkHttpClient getClient() {
        return okHttpClient;
    }

    /**
     * Builds a request that saves the body of url as dirPath/fileName.
     */
    public static ANRequest.DownloadBuilder download(String url, String dirPath, String fileName) {
        return new ANRequest.DownloadBuilder(url, dirPath, fileName);
    }

    /**
     * Cancels the running requests built with that tag; their listeners get onError.
     */
    public static void cancel(Object tag) {
        ANRequest.cancel(tag);
    }
}
