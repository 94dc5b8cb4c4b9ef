/*
 * Draws an ImageView's bitmap inside a rounded rectangle whose corner radii are half the view's
 * width and height, which gives a circle when the view is square. onDraw crops a square from the
 * bitmap and maps it into the view bounds through the shader's matrix.
 */
package com.priritro.zsgj.module.other.bean;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class RoundImageView extends ImageView {

    private Paint paint = new Paint();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only BitmapDrawable content is drawn; super.onDraw is never called, so any other
        // drawable leaves the view empty.
        if (getDrawable() instanceof BitmapDrawable) {
            BitmapDrawable mBitMap = (BitmapDrawable) getDrawable();
            BitmapShader bitmapShader = new BitmapShader(mBitMap.getBitmap(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            RectF dstRect = new RectF(0, 0, getWidth(), getHeight());

            //取位图中以短边为边长的正方形区域
            int bitWidth = mBitMap.getBitmap().getWidth();
            int bitHeight = mBitMap.getBitmap().getHeight();
            // The square's side is the shorter bitmap edge, and the square starts at the top-left
            // corner. For a 400x300 bitmap the ratio is 1.33, so srcRect is 0,0,300,300 and the
            // right 100 pixels are not shown.
            float radio=bitWidth/(float)bitHeight;
            RectF srcRect;
            if(radio>1){
               srcRect = new RectF(0, 0, bitHeight, bitHeight);
            }else {
               srcRect = new RectF( 0, 0, bitWidth, bitWidth);
            }
            Matrix matrix = canvas.getMatrix();

            // setRectToRect replaces the matrix contents with a uniform fit-and-center mapping.
            // For example, the 300 square drawn into a 200x100 view is scaled by 1/3 and shifted
            // 50 pixels to the right.
            matrix.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.CENTER);
            bitmapShader.setLocalMatrix(matrix);

            paint.setAntiAlias(true);
            paint.setShader(bitmapShader);
            canvas.drawRoundRect(dstRect, getWidth() / 2, getHeight() / 2, paint);
        }
    }
}
