/*
 * The two trace settings; LogConfig starts with FULL.
 */
package com.c.storage;

public enum TraceMode {
    FULL,
    NONE
}
