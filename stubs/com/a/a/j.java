package com.a.a;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;

/** Stand-in for the QR library's multi-format reader; hands on to com.google.zxing.MultiFormatReader. */
public final class j implements o {
    @Override
    public r a(c_2 image) throws m, d_2, h {
        Reader reader = new MultiFormatReader();
        try {
            return new r(reader.decode(image.bitmap));
        } catch (NotFoundException e) {
            throw new m(e);
        } catch (ChecksumException e) {
            throw new d_2(e);
        } catch (FormatException e) {
            throw new h(e);
        }
    }
}
