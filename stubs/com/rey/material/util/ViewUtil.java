package com.rey.material.util;

/** Stand-in for the checkbox library's drawable state helper. */
public final class ViewUtil {
    private ViewUtil() {
    }

    /** Whether the state set holds the state. */
    public static boolean hasState(int[] stateSet, int state) {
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
