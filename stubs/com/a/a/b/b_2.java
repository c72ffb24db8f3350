package com.a.a.b;

import com.google.zxing.common.BitMatrix;

/** Stand-in for the QR library's bit matrix; hands on to com.google.zxing.common.BitMatrix. */
public final class b_2 {
    private final BitMatrix matrix;

    public b_2(BitMatrix matrix) {
        this.matrix = matrix;
    }

    /** Width in modules. */
    public int e() {
        return matrix.getWidth();
    }

    /** Height in modules. */
    public int f() {
        return matrix.getHeight();
    }

    /** Whether the module at (x, y) is set. */
    public boolean a(int x, int y) {
        return matrix.get(x, y);
    }
}
