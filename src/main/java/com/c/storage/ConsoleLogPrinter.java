/*
 * Writes log messages to standard output, gated and shaped by a LogConfig instance it creates
 * itself; the varargs form formats first and then takes the same path.
 */
package com.c.storage;

/**
 * Prints each message to the console as LogConfig says: nothing when disabled; with TraceMode.FULL the
 * message is followed by the calls that led to it, skipping offset calls and showing at most limit.
 */
final class ConsoleLogPrinter implements LogPrinter {
    private final LogConfig config = new LogConfig();

    @Override
    public void print(String message) {
        if (!config.isEnabled()) {
            return;
        }
        // String.valueOf turns a null message into the text null.
        StringBuilder out = new StringBuilder(String.valueOf(message));
        if (config.getTraceMode() == TraceMode.FULL) {
            StackTraceElement[] trace = new Throwable().getStackTrace();
            int caller = 0;
            // Frames from this class and Log2 are skipped so offset counts from the first outside
            // caller: with a trace of print, print(varargs), a Log2 method, then the caller,
            // caller is 3, and offset 1 with limit 2 prints indices 4 and 5.
            while (caller < trace.length && (trace[caller].getClassName().equals(getClass().getName())
                    || trace[caller].getClassName().equals(Log2.class.getName()))) {
                caller++;
            }
            int from = caller + config.getOffset();
            // Math.min keeps to within the trace; an offset past its end leaves from at or above
            // to, so no frame lines are added.
            int to = Math.min(trace.length, from + config.getLimit());
            for (int i = from; i < to; i++) {
                out.append(System.lineSeparator()).append("\tat ").append(trace[i]);
            }
        }
        System.out.println(out);
    }

    @Override
    public void print(String message, Object... arguments) {
        print(String.format(message, arguments));
    }
}
