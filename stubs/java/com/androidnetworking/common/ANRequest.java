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

import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for Fast Android Networking's ANRequest (not served): a file download run with the
 * OkHttpClient given to AndroidNetworking.initialize, off the main thread, whose listener is called
 * back on the main thread.
 */
public class ANRequest {

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Priority priority;

    private ANRequest(DownloadBuilder builder) {
        url = builder.url;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
        priority = builder.priority;
    }

    public void startDownload(final DownloadListener listener) {
        Thread thread = new Thread(() -> {
            ANError error = null;
            try {
                save();
            } catch (Exception e) {
                error = new ANError(e);
            }
            final ANError result = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (result == null) {
                    listener.onDownloadComplete();
                } else {
                    listener.onError(result);
                }
            });
        }, "download " + fileName);
        if (priority != null) {
            thread.setPriority(priority.threadPriority);
        }
        thread.start();
    }

    private void save() throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = AndroidNetworking.getClient().newCall(request).execute()) {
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

        public DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
