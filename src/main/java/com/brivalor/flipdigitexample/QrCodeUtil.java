/*
 * Converts between text and QR code bitmaps with ZXing. encodeQrCode renders a BitMatrix into a
 * black-on-transparent ARGB bitmap, and getBitmapFromView takes a bitmap back out of an ImageView.
 * decodeQrCode binarizes a bitmap's pixels and reads the text again.
 */
package com.brivalor.flipdigitexample;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.EncodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

import java.util.HashMap;

public class QrCodeUtil {
	/**
	 * Requires the ImageView to hold a BitmapDrawable, which setImageBitmap gives; any other
	 * drawable fails the cast.
	 */
	public static Bitmap getBitmapFromView(ImageView iv){
		BitmapDrawable bmpDraw = (BitmapDrawable) iv.getDrawable();
	    Bitmap bmp = bmpDraw.getBitmap();
		
		return bmp;
	}
	
	public static Bitmap encodeQrCode(String str,BarcodeFormat qrCode,int width,int height) throws WriterException{
		Bitmap bitmap = null;
		// An empty string returns null instead of a bitmap; a null string throws here.
		if(str.length()==0) return bitmap;
		
		String encoding = null;
		// Any char above 0xFF, such as a CJK character, sets the UTF-8 hint. Text made only of
		// chars up to 0xFF passes null hints, so ZXing's default charset applies.
		for (int i = 0; i < str.length(); i++) {
			if (str.charAt(i) > 0xFF) {
				// 預防中文字
				encoding = "UTF-8";
				break;
			}
		}

		HashMap<EncodeHintType, Object> hints = null;
		if (encoding != null) {
			hints = new HashMap<EncodeHintType, Object>(2);
			hints.put(EncodeHintType.CHARACTER_SET, encoding);
		}
		
		MultiFormatWriter mw = new MultiFormatWriter();
		BitMatrix bm = mw.encode(str, qrCode, width, height, hints);
		
		int bmWidth = bm.getWidth();
		int bmHeight = bm.getHeight();
		// Pixels are stored row by row: in a 200-wide matrix, module (x=5, y=2) lands at 2*200+5 =
		// 405. The sizes come from the matrix, not from the requested width and height.
		int[] pixels = new int[bmWidth * bmHeight];
		for (int y = 0; y < bmHeight; y++) {
			int offset = y * bmWidth;
			for (int x = 0; x < bmWidth; x++) {
				pixels[offset + x] = bm.get(x, y) ? Color.BLACK : Color.TRANSPARENT;
			}
		}
		bitmap = Bitmap.createBitmap(bmWidth, bmHeight, Bitmap.Config.ARGB_8888);

		bitmap.setPixels(pixels, 0, bmWidth, 0, 0, bmWidth,bmHeight);
	
		return bitmap;
	}
	
	public static String decodeQrCode(Bitmap qrBmp){
		int[] pixels = new int[qrBmp.getWidth() * qrBmp.getHeight()];
		qrBmp.getPixels(pixels, 0, qrBmp.getWidth(), 0, 0, qrBmp.getWidth(),qrBmp.getHeight());
		
		RGBLuminanceSource source = new RGBLuminanceSource(qrBmp.getWidth(), qrBmp.getHeight(),pixels);
	    BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));

	    Reader multiFormatReader = new MultiFormatReader();
	    // Stays null when no code is found or its checksum or format check fails; those exceptions
	    // are only logged.
	    String dec = null;
	    try {
	        dec = multiFormatReader.decode(bitmap).getText();
	    } catch (NotFoundException e) {
	        e.printStackTrace();
	    } catch (ChecksumException e) {
	        e.printStackTrace();
	    } catch (FormatException e) {
	        e.printStackTrace();
	    }
	    
		return dec;
	}
}
