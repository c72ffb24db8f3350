/*
 * Checks Log2.print: the formatted message is the first line, followed by exactly LogConfig's
 * limit of stack lines, the first naming the calling test method. System.out is swapped for a
 * capturing UTF-8 stream and restored in finally.
 */
package com.c.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class Log2Test {
    @Test
    public void printsMessageThenTheCallsThatLedToItUpToTheLimit() throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            Log2.print("answer %d", 42);
        } finally {
            System.setOut(console);
        }
        String[] lines = out.toString("UTF-8").split("\\R");
        assertEquals("answer 42", lines[0]);
        assertEquals(1 + new LogConfig().getLimit(), lines.length);
        assertTrue(lines[1], lines[1].contains("Log2Test.printsMessageThenTheCallsThatLedToItUpToTheLimit"));
    }
}
