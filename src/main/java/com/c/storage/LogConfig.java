/*
 * Logging settings with fixed values, since nothing in this class changes them: limit 2, enabled
 * true, offset 0, trace mode FULL.
 */
package com.c.storage;

public final class LogConfig {

    private int limit = 2;
    private boolean enabled = true;
    private int offset = 0;
    private TraceMode traceMode = TraceMode.FULL;


    public int getLimit() {
        return limit;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public TraceMode getTraceMode() {
        return traceMode;
    }

    public int getOffset() {
        return offset;
    }
}
