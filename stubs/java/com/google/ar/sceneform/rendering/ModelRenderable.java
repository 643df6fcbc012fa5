/*
 * Stand-in for Sceneform's com.google.ar.sceneform.rendering.ModelRenderable (renderer not
 * rebuilt): build() opens the model's source on the main looper and completes the future with a
 * renderable, or exceptionally when the source cannot be opened. The model is not parsed.
 */
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.concurrent.CompletableFuture;

public class ModelRenderable extends Renderable {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private Context context;
        private int sourceId;

        public Builder setSource(Context context, int sourceId) {
            this.context = context;
            this.sourceId = sourceId;
            return this;
        }

        public CompletableFuture<ModelRenderable> build() {
            Handler main = new Handler(Looper.getMainLooper());
            return CompletableFuture.supplyAsync(() -> {
                try (InputStream source = context.getResources().openRawResource(sourceId)) {
                    return new ModelRenderable();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }, main::post);
        }
    }
}
