package com.a.a;

/** Stand-in for the QR library's decode result; hands on to com.google.zxing.Result. */
public final class r {
    private final com.google.zxing.Result result;

    r(com.google.zxing.Result result) {
        this.result = result;
    }

    /** The decoded text. */
    public String a() {
        return result.getText();
    }
}
