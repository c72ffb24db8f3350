package com.a.a.b;

import com.a.a.n;
import com.google.zxing.Binarizer;
import com.google.zxing.common.HybridBinarizer;

/** Stand-in for the QR library's hybrid binarizer; hands on to com.google.zxing.common.HybridBinarizer. */
public final class j {
    public final Binarizer binarizer;

    public j(n source) {
        binarizer = new HybridBinarizer(source.source);
    }
}
