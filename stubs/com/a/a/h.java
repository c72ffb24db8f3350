package com.a.a;

/** Stand-in for one of the QR library's reader exceptions: a code was found but its format could not be read. */
public final class h extends Exception {
    h(Throwable cause) {
        super(cause);
    }
}
