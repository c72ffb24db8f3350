package com.rey.material.a;

/** Stand-in for the checkbox library's animation frame: each run draws the next frame of drawable a. */
final class b implements Runnable {
    private final a drawable;

    b(a drawable) {
        this.drawable = drawable;
    }

    @Override
    public void run() {
        drawable.b();
    }
}
