package com.a.a;

/** Stand-in for the QR library's barcode format enum; hands on to com.google.zxing.BarcodeFormat. */
public enum a_2 {
    QR_CODE;

    com.google.zxing.BarcodeFormat format() {
        return com.google.zxing.BarcodeFormat.valueOf(name());
    }
}
