package com.b.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/** Stand-in for the image loader's display options; hands on to universal-image-loader's DisplayImageOptions. */
public final class d_2 {
    final DisplayImageOptions options;

    d_2(DisplayImageOptions options) {
        this.options = options;
    }
}
