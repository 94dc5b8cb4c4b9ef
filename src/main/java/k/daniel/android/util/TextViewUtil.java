/*
 * Measures the pixel width of text with a TextPaint, counting null text as zero.
 */
package k.daniel.android.util;

import android.text.TextPaint;

public class TextViewUtil {

	/**
	 * Width in pixels of the text drawn with the paint's current size.
	 */
	public static float measureA(TextPaint paint, String text) {
		return text == null ? 0 : paint.measureText(text);
	}
}
