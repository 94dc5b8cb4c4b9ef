/*
 * Fits a single-line TextView's text to its width by stepping the text size down from
 * preferredTextSize. Text changes and width changes both call refitText, which measures on a copy
 * of the view's paint and applies the final size only once. Before the view has a width nothing
 * happens, and the first onSizeChanged with a new width does the fit.
 */
package k.daniel.android.util;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A one-line TextView that shrinks its text size until the text fits its width, never below
 * MIN_TEXT_SIZE_SP. Each new text or width starts again from the size the view was created with.
 */
public class AutoScaleTextView extends TextView {

	private static final float MIN_TEXT_SIZE_SP = 8;

	private float preferredTextSize;
	private final Paint measurePaint = new Paint();

	public AutoScaleTextView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.textViewStyle);
	}

	public AutoScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		preferredTextSize = getTextSize();
		setSingleLine(true);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		refitText(text == null ? "" : text.toString(), getWidth());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w != oldw) {
			refitText(getText().toString(), w);
		}
	}

	private void refitText(String text, int viewWidth) {
		// Called from the super constructor before the fields are set.
		if (preferredTextSize == 0 || viewWidth <= 0) {
			// measurePaint is also still null during the super constructor, so this return must
			// come before the paint is used.
			return;
		}
		float available = viewWidth - getPaddingLeft() - getPaddingRight();
		float min = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
				getResources().getDisplayMetrics());
		float size = preferredTextSize;
		measurePaint.set(getPaint());
		measurePaint.setTextSize(size);
		// Steps down 1px at a time. For example, 48px text measuring 500px against 400px available
		// shrinks until it fits or reaches min, which is 24px at 8sp on a density-3 screen.
		while (size > min && measurePaint.measureText(text) > available) {
			size = Math.max(size - 1, min);
			measurePaint.setTextSize(size);
		}
		setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}
}
