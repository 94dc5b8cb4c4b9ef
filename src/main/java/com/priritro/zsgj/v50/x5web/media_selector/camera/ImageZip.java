/*
 * Turns a picture behind a content or file Uri into a smaller JPEG file in the cache directory and
 * returns that file's Uri. zip reads the source twice through decode: first for its size only,
 * then to decode it with a power-of-two sample size. If the bitmap is still too big, zip scales it
 * exactly before compressing it. Each read opens a fresh stream, since a consumed stream cannot be
 * rewound.
 */
package com.priritro.zsgj.v50.x5web.media_selector.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shrinks a photo before upload: the longer side is scaled down to at most MAX_SIDE pixels and the
 * picture is saved as JPEG of QUALITY in the cache directory.
 */
public class ImageZip {
    public static final int MAX_SIDE = 1280;
    public static final int QUALITY = 80;

    public static Uri zip(Context context, Uri source) throws IOException {
        if (source == null) {
            throw new IOException("no image");
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(context, source, bounds);
        // With inJustDecodeBounds set, decode returns no bitmap and only fills outWidth and
        // outHeight, which are not positive when the data is not a picture.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + source);
        }

        // Power-of-two subsampling first, then an exact scale to MAX_SIDE.
        BitmapFactory.Options options = new BitmapFactory.Options();
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        options.inSampleSize = 1;
        // Doubles the sample size while the halved result would still reach MAX_SIDE. For example,
        // with 4000 wide, 4000/2=2000 >= 1280 gives 2, then 4000/4=1000 stops the loop, so the
        // decode is about 2000 wide.
        while (longer / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(context, source, options);
        if (bitmap == null) {
            throw new IOException("cannot decode: " + source);
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > MAX_SIDE) {
            // For a 2000x1500 decode the scale is 0.64, giving 1280x960. A 2560-wide source
            // decodes to exactly 1280 and skips this step.
            float scale = (float) MAX_SIDE / side;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            // createScaledBitmap may hand back the same bitmap, which must not be recycled while
            // it is still the one in use.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }

        File out = new File(context.getCacheDir(), "zip_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } finally {
            stream.close();
            bitmap.recycle();
        }
        return Uri.fromFile(out);
    }

    private static Bitmap decode(Context context, Uri source, BitmapFactory.Options options) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("cannot open: " + source);
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
