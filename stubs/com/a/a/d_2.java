package com.a.a;

/** Stand-in for one of the QR library's reader exceptions: a code was found but its checksum failed. */
public final class d_2 extends Exception {
    d_2(Throwable cause) {
        super(cause);
    }
}
