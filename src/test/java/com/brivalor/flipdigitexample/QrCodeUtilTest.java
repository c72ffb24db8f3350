/*
 * Robolectric tests for QrCodeUtil: encoding text into a QR bitmap, reading it back from an
 * ImageView with getBitmapFromView, decoding it, and the null results for empty text and a blank
 * image.
 */
package com.brivalor.flipdigitexample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QrCodeUtilTest {
    /** Decodes a QR bitmap as a reader sees it on screen: its transparent modules over white. */
    static String decodeOnWhite(Bitmap qr) {
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            // Only fully transparent pixels become white; dark modules keep their colour, so the
            // decoder sees dark on white.
            if (Color.alpha(pixels[i]) == 0) {
                pixels[i] = Color.WHITE;
            }
        }
        Bitmap onWhite = Bitmap.createBitmap(qr.getWidth(), qr.getHeight(), Bitmap.Config.ARGB_8888);
        onWhite.setPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        return QrCodeUtil.decodeQrCode(onWhite);
    }

    @Test
    public void encodedTextDecodesBackFromTheViewsBitmap() throws Exception {
        // One plain ASCII text and one mixed non-ASCII text, so the round trip covers character
        // encoding too.
        for (String text : new String[]{"http://www.facebook.com/TestPage", "粉絲團 Demo Store"}) {
            ImageView view = new ImageView(RuntimeEnvironment.getApplication());
            view.setImageBitmap(QrCodeUtil.encodeQrCode(text, BarcodeFormat.QR_CODE, 200, 200));
            assertEquals(text, decodeOnWhite(QrCodeUtil.getBitmapFromView(view)));
        }
    }

    @Test
    public void emptyTextGivesNoBitmapAndBlankImageNoText() throws Exception {
        assertNull(QrCodeUtil.encodeQrCode("", BarcodeFormat.QR_CODE, 200, 200));
        Bitmap blank = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        // A 50 by 50 all-white image holds no code, and decodeQrCode gives null rather than
        // throwing.
        assertNull(QrCodeUtil.decodeQrCode(blank));
    }
}
