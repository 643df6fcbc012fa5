/*
 * Stand-in for MD360Player4Android's com.asha.vrlib.texture.MD360BitmapTexture (GL renderer not
 * rebuilt; no GL): asks the bitmap provider for the panorama, keeps the bitmap it gets back and
 * shows it as the background of the library's view.
 */
package com.asha.vrlib.texture;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.asha.vrlib.MDVRLibrary;

public class MD360BitmapTexture {

    /**
     * GL_MAX_TEXTURE_SIZE cannot be asked without GL; this is the size common phone GPUs report.
     */
    private static final int MAX_TEXTURE_SIZE = 4096;

    public interface Callback {
        void texture(Bitmap bitmap);

        int getMaxTextureSize();
    }

    private final MDVRLibrary.IBitmapProvider provider;
    private final View view;
    private Bitmap bitmap;

    public MD360BitmapTexture(MDVRLibrary.IBitmapProvider provider, View view) {
        this.provider = provider;
        this.view = view;
    }

    public void load() {
        if (provider == null) {
            return;
        }
        provider.onProvideBitmap(new Callback() {
            @Override
            public void texture(Bitmap bitmap) {
                MD360BitmapTexture.this.bitmap = bitmap;
                view.post(() -> view.setBackground(new BitmapDrawable(view.getResources(), bitmap)));
            }

            @Override
            public int getMaxTextureSize() {
                return MAX_TEXTURE_SIZE;
            }
        });
    }

    public void release() {
        bitmap = null;
    }
}
