package com.a.a;

import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;

/** Stand-in for the QR library's luminance source of ARGB pixels; hands on to com.google.zxing.RGBLuminanceSource. */
public final class n {
    public final LuminanceSource source;

    public n(int width, int height, int[] pixels) {
        source = new RGBLuminanceSource(width, height, pixels);
    }
}
