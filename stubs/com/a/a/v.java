package com.a.a;

/** Stand-in for the QR library's writer exception: the text could not be encoded. */
public final class v extends Exception {
    v(Throwable cause) {
        super(cause);
    }
}
