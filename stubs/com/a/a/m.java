package com.a.a;

/** Stand-in for one of the QR library's reader exceptions: no code was found in the image. */
public final class m extends Exception {
    m(Throwable cause) {
        super(cause);
    }
}
