/*
 * Contract for log output: a plain message, or a message with extra arguments.
 */
package com.c.storage;

public interface LogPrinter {

    void print(String message);

    void print(String message, Object... arguments);

}
