/*
 * Helpers for photo files: reading the rotation recorded in an image's EXIF data, making a rotated
 * copy of a bitmap, and writing a bitmap out as a PNG file. The degree from readPictureDegree can
 * be passed straight to rotaingImageView to turn a photo upright before saving it with saveBitmap.
 */
package k.daniel.android.util.photo;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoUtil {

	/**
	 * The rotation (0, 90, 180 or 270) recorded in the photo's EXIF orientation, 0 when none can
	 * be read.
	 */
	public static int readPictureDegree(String path) {
		try {
			// ORIENTATION_NORMAL is the fallback when the tag is absent, so such photos reach the
			// default branch and give 0; flipped or transposed orientations also give 0.
			int orientation = new ExifInterface(path).getAttributeInt(
					ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					return 90;
				case ExifInterface.ORIENTATION_ROTATE_180:
					return 180;
				case ExifInterface.ORIENTATION_ROTATE_270:
					return 270;
				default:
					return 0;
			}
		} catch (IOException e) {
			return 0;
		}
	}

	/**
	 * A copy of the bitmap turned clockwise by angle degrees.
	 */
	public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		// The filter flag smooths edges for angles that aren't multiples of 90; for 90 or 270 the
		// copy's width and height are swapped.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/**
	 * Writes the bitmap as PNG to dir/fileName, creating dir if needed. With deleteOld true an
	 * existing file of that name is removed first.
	 */
	public static void saveBitmap(String dir, String fileName, Bitmap bitmap, boolean deleteOld) {
		File folder = new File(dir);
		if (!folder.exists()) {
			folder.mkdirs();
		}
		File file = new File(folder, fileName);
		if (deleteOld && file.exists()) {
			file.delete();
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			// PNG is lossless, so the quality value of 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException ignored) {
				}
			}
		}
	}
}
