package com.brivalor.flipdigitexample;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.a.a.a_2;
import com.a.a.b.b_2;
import com.a.a.c_2;
import com.a.a.d_2;
import com.a.a.g_2;
import com.a.a.n;
import com.a.a.o;
import com.a.a.v;

import java.util.HashMap;

/**
 * Static helpers that draw a string as a QR bitmap and read the text back from a bitmap.
 */
public class QrCodeUtil {
	/**
	 * The view's drawable must be a BitmapDrawable. With no drawable this throws.
	 */
	public static Bitmap getBitmapFromView(ImageView iv){
		BitmapDrawable bmpDraw = (BitmapDrawable) iv.getDrawable();
	    Bitmap bmp = bmpDraw.getBitmap();
		
		return bmp;
	}
	
	/**
	 * Returns null for an empty string. The matrix the writer returns decides the final bitmap
	 * size, not width and height directly.
	 */
	public static Bitmap encodeQrCode(String str,a_2 qrCode,int width,int height) throws v{
		Bitmap bitmap = null;
		if(str.length()==0) return bitmap;
		
		String encoding = null;
		// Any char above 0xFF falls outside Latin-1, so the UTF-8 hint is added. Otherwise no
		// hints are passed.
		for (int i = 0; i < str.length(); i++) {
			if (str.charAt(i) > 0xFF) {
				// 預防中文字
				encoding = "UTF-8";
				break;
			}
		}

		HashMap<g_2, Object> hints = null;
		if (encoding != null) {
			hints = new HashMap<g_2, Object>(2);
			hints.put(g_2.CHARACTER_SET, encoding);
		}
		
		com.a.a.k mw = new com.a.a.k();
		b_2 bm = mw.a(str, qrCode, width, height, hints);
		
		int bmWidth = bm.e();
		int bmHeight = bm.f();
		int[] pixels = new int[bmWidth * bmHeight];
		for (int y = 0; y < bmHeight; y++) {
			int offset = y * bmWidth;
			for (int x = 0; x < bmWidth; x++) {
				// Set modules become opaque black. Unset ones become 0, which is fully
				// transparent, not white.
				pixels[offset + x] = bm.a(x, y) ? 0xFF000000 : 0;
			}
		}
		// ARGB_8888 keeps the transparency of the unset modules.
		bitmap = Bitmap.createBitmap(bmWidth, bmHeight, Bitmap.Config.ARGB_8888);

		bitmap.setPixels(pixels, 0, bmWidth, 0, 0, bmWidth,bmHeight);
	
		return bitmap;
	}
	
	/**
	 * Returns null when no code is found or reading fails. Exceptions are only printed.
	 */
	public static String decodeQrCode(Bitmap qrBmp){
		int[] pixels = new int[qrBmp.getWidth() * qrBmp.getHeight()];
		qrBmp.getPixels(pixels, 0, qrBmp.getWidth(), 0, 0, qrBmp.getWidth(),qrBmp.getHeight());
		
		n source = new n(qrBmp.getWidth(), qrBmp.getHeight(),pixels);
	    c_2 bitmap = new c_2(new com.a.a.b.j(source));

	    o multiFormatReader = new com.a.a.j();
	    String dec = null;
	    try {
	        dec = multiFormatReader.a(bitmap).a();
	    } catch (com.a.a.m e) {
	        e.printStackTrace();
	    } catch (d_2 e) {
	        e.printStackTrace();
	    } catch (com.a.a.h e) {
	        e.printStackTrace();
	    }
	    
		return dec;
	}
}
