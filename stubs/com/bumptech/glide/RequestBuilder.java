// Stand-in for Glide's request: into(ImageView) decodes the file scaled down to about THUMB_SIZE
// pixels on its shorter side and sets it on the view; a missing or undecodable file leaves the
// view empty. Decoding runs on the calling thread.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class RequestBuilder {

    public static final int THUMB_SIZE = 256;

    public final String path;

    public RequestBuilder(String path) {
        this.path = path;
    }

    public void into(ImageView view) {
        Bitmap bitmap = null;
        try {
            bitmap = decode();
        } catch (RuntimeException undecodable) {
            // the host's decoder throws where a device's gives null
        }
        view.setImageBitmap(bitmap);
    }

    private Bitmap decode() {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.min(bounds.outWidth, bounds.outHeight) / (sample * 2) >= THUMB_SIZE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
