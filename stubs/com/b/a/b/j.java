package com.b.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** Stand-in for the image loader's configuration builder; hands on to ImageLoaderConfiguration.Builder. */
public final class j {
    private final ImageLoaderConfiguration.Builder builder;

    public j(Context context) {
        builder = new ImageLoaderConfiguration.Builder(context);
    }

    /** Keep one size of each image in the memory cache. */
    public j a() {
        builder.denyCacheImageMultipleSizesInMemory();
        return this;
    }

    public h b() {
        return new h(builder.build());
    }
}
