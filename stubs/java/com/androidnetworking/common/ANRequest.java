/*
 * Downloads the body of a URL to a file with the OkHttpClient handed to AndroidNetworking, on a
 * thread of its own, then reports to the listener on the main thread. Unlike the real library,
 * which queues requests on its own executor and uses Priority to order that queue, each request
 * here gets a new thread whose Java priority is set from Priority.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for Fast Android Networking's ANRequest (not served): a file download run with the
 * OkHttpClient given to AndroidNetworking.initialize, off the main thread, whose listener is called
 * back on the main thread.
 */
public class ANRequest {

    private static final List<ANRequest> running = new ArrayList<>();

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Priority priority;
    private final Object tag;
    private final Call call;

    private ANRequest(DownloadBuilder builder) {
        url = builder.url;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
        priority = builder.priority;
        tag = builder.tag;
        call = AndroidNetworking.getClient().newCall(new Request.Builder().url(url).build());
    }

    public static void cancel(Object tag) {
        synchronized (running) {
            for (ANRequest request : running) {
                if (tag != null && tag.equals(request.tag)) {
                    request.call.cancel();
                }
            }
        }
    }

    public void startDownload(final DownloadListener listener) {
        synchronized (running) {
            running.add(this);
        }
        Thread thread = new Thread(() -> {
            ANError error = null;
            try {
                save();
            } catch (Exception e) {
                error = new ANError(e);
            }
            final ANError result = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                synchronized (running) {
                    running.remove(this);
                }
                // A request cancelled after its body was read is still reported as an error.
                if (result == null && !call.isCanceled()) {
                    listener.onDownloadComplete();
                } else {
                    listener.onError(result != null ? result : new ANError(new IOException("Canceled")));
                }
            });
        }, "download " + fileName);
        if (priority != null) {
            thread.setPriority(priority.threadPriority);
        }
        thread.start();
    }

    private void save() throws IOException {
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            File dir = new File(dirPath);
            dir.mkdirs();
            try (InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(new File(dir, fileName))) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        }
    }

    public static class DownloadBuilder {

        private final String url;
        private final String dirPath;
        private final String fileName;
        private Priority priority;
        private Object tag;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public DownloadBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
