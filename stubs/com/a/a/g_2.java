package com.a.a;

/** Stand-in for the QR library's encode hint enum; hands on to com.google.zxing.EncodeHintType. */
public enum g_2 {
    CHARACTER_SET;

    com.google.zxing.EncodeHintType hint() {
        return com.google.zxing.EncodeHintType.valueOf(name());
    }
}
