package com.rey.material.b;

/** Stand-in for the checkbox library's drawable state helper. */
public final class c {
    private c() {
    }

    /** Whether the state set holds the state. */
    public static boolean a(int[] stateSet, int state) {
        if (stateSet != null) {
            for (int s : stateSet) {
                if (s == state) {
                    return true;
                }
            }
        }
        return false;
    }
}
