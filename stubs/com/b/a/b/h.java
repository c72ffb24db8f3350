package com.b.a.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** Stand-in for the image loader's configuration; hands on to universal-image-loader's ImageLoaderConfiguration. */
public final class h {
    final ImageLoaderConfiguration configuration;

    h(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }
}
