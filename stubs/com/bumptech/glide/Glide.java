// Stand-in for the Glide image loader: with(Context).load(path).into(ImageView) decodes the image
// file at thumbnail size with BitmapFactory and shows it. Decoding runs on the calling thread.
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
