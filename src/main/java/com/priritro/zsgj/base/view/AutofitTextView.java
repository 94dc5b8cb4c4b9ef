/*
 * Text changes and width changes both call refitText. It measures the text with a copy of the
 * view's paint and lowers the size from maxTextSize until the text fits.
 */
package com.priritro.zsgj.base.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Single-line title that shrinks its text size until the text fits the view's width, down to a
 * minimum of 8sp. The size set in the layout is the largest it uses.
 */
public class AutofitTextView extends TextView {
    private static final float MIN_TEXT_SIZE_SP = 8f;

    private float maxTextSize;
    private final Paint testPaint = new Paint();

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Holds the layout's textSize in pixels, read before any refit lowers it.
        maxTextSize = getTextSize();
        setSingleLine(true);
    }

    private void refitText(CharSequence text, int viewWidth) {
        int availableWidth = viewWidth - getPaddingLeft() - getPaddingRight();
        // Before layout the width is 0, so this returns early. That also covers calls made while
        // TextView's constructor sets the text, before this class's fields are assigned.
        if (availableWidth <= 0 || text == null) {
            return;
        }
        float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        float size = maxTextSize;
        testPaint.set(getPaint());
        testPaint.setTextSize(size);
        // Steps are 1 px; for example, a 48 px maximum that first fits at 40 px takes eight steps
        // down.
        while (size > minSize && testPaint.measureText(text.toString()) > availableWidth) {
            size -= 1;
            testPaint.setTextSize(size);
        }
        // The last step can pass below minSize (16.5 to 15.5 with a 16 px minimum), hence the
        // clamp; super.setTextSize takes the pixel value directly.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(size, minSize));
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(text, getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText(getText(), w);
        }
    }
}
