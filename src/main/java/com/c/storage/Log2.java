/*
 * Static logging front: each call, with or without arguments, goes to one shared ConsoleLogPrinter
 * created when the class loads.
 */
package com.c.storage;

public final class Log2 {
    private static final LogPrinter printer = new ConsoleLogPrinter();

    private Log2() {

    }

    public static void print(String msg){
        printer.print(msg);
    }

    public static void print(String msg, Object... arguments){
        printer.print(msg, arguments);
    }
}
