package com.a.a;

/** Stand-in for the QR library's reader interface. */
public interface o {
    r a(c_2 image) throws m, d_2, h;
}
