package com.a.a;

import com.a.a.b.b_2;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;

import java.util.EnumMap;
import java.util.Map;

/** Stand-in for the QR library's writer; hands on to com.google.zxing.MultiFormatWriter. */
public final class k {
    public b_2 a(String contents, a_2 format, int width, int height, Map<g_2, ?> hints) throws v {
        Map<EncodeHintType, Object> zxingHints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        if (hints != null) {
            for (Map.Entry<g_2, ?> hint : hints.entrySet()) {
                zxingHints.put(hint.getKey().hint(), hint.getValue());
            }
        }
        try {
            return new b_2(new MultiFormatWriter().encode(contents, format.format(), width, height, zxingHints));
        } catch (WriterException e) {
            throw new v(e);
        }
    }
}
