// Stand-in for Glide's request manager: load(path) gives a request for that image file.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {

    public final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder load(String path) {
        return new RequestBuilder(path);
    }
}
