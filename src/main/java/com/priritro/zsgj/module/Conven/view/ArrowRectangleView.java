/*
 * Paints a white rounded rectangle and an arrow triangle behind the children. Each time onDraw
 * runs, it works out the arrow's x from the anchor's screen position and clamps it away from the
 * corners. It then fills both shapes before the usual LinearLayout drawing.
 */
package com.priritro.zsgj.module.Conven.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Vertical container drawn as a rounded rectangle with an arrow on its top edge. The arrow points
 * at the centre of the anchor view given by setAnchor; without an anchor it sits near the right
 * corner. The top padding leaves room for the arrow, so the children stay inside the rectangle.
 */
public class ArrowRectangleView extends LinearLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float radius;
    private final float arrowWidth;
    private final float arrowHeight;
    private View anchor;

    public ArrowRectangleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowRectangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are given in dp and converted to pixels; at density 2 the radius is 12 px and the
        // arrow is 32 px wide and 16 px high.
        float density = context.getResources().getDisplayMetrics().density;
        radius = 6 * density;
        arrowWidth = 16 * density;
        arrowHeight = 8 * density;
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        setOrientation(VERTICAL);
        // Without this, a LinearLayout with no background skips onDraw and nothing would be
        // painted.
        setWillNotDraw(false);
        // The arrow height is added to the XML padding once, here; a later setPadding call
        // replaces it.
        setPadding(getPaddingLeft(), getPaddingTop() + (int) arrowHeight, getPaddingRight(), getPaddingBottom());
    }

    /**
     * The view the arrow points at.
     */
    public void setAnchor(View anchor) {
        this.anchor = anchor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The arrow's centre stays radius plus half its width from each side, so its base never
        // cuts into a rounded corner; at density 2 and a width of 300 px it ranges from 28 to 272.
        float min = radius + arrowWidth / 2;
        float max = width - radius - arrowWidth / 2;
        float arrowX = max;
        // A zero width means the anchor has not been laid out yet, so the arrow keeps its default
        // spot.
        if (anchor != null && anchor.getWidth() > 0) {
            int[] anchorLocation = new int[2];
            int[] myLocation = new int[2];
            anchor.getLocationOnScreen(anchorLocation);
            getLocationOnScreen(myLocation);
            arrowX = anchorLocation[0] + anchor.getWidth() / 2f - myLocation[0];
        }
        arrowX = Math.max(min, Math.min(max, arrowX));

        rect.set(0, arrowHeight, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        path.reset();
        // The base sits one pixel below the rectangle's top, so the two shapes overlap with no
        // seam.
        path.moveTo(arrowX - arrowWidth / 2, arrowHeight + 1);
        path.lineTo(arrowX, 0);
        path.lineTo(arrowX + arrowWidth / 2, arrowHeight + 1);
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
