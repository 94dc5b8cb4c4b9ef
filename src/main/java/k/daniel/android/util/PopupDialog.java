/*
 * Builds a message dialog entirely in code, with no layout file. create makes the instance, build
 * assembles a vertical view tree and sets it as content, and the cancel flags are applied
 * afterwards. The tree is a white rounded card holding an optional title, the content, a one-pixel
 * divider and a 48dp row of two buttons.
 */
package k.daniel.android.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priritro.zsgj.R;

/**
 * A small message dialog: title, content and one or two buttons. A button whose text is empty is
 * not shown. Pressing a button closes the dialog, then runs its listener (if any).
 */
public class PopupDialog extends Dialog {

	/**
	 * Private, so every dialog comes through create and is fully built; R.style.dialog supplies
	 * the window theme.
	 */
	private PopupDialog(Context context) {
		super(context, R.style.dialog);
	}

	/**
	 * @param cancelable             whether the back key closes the dialog
	 * @param canceledOnTouchOutside whether a touch outside closes it
	 * @param contentCenter          content centred; otherwise left-aligned
	 */
	public static PopupDialog create(Context context, String title, String content,
									 String leftText, View.OnClickListener leftListener,
									 String rightText, View.OnClickListener rightListener,
									 boolean cancelable, boolean canceledOnTouchOutside, boolean contentCenter) {
		PopupDialog dialog = new PopupDialog(context);
		dialog.build(context, title, content, leftText, leftListener, rightText, rightListener, contentCenter);
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
		return dialog;
	}

	private void build(Context context, String title, String content,
					   String leftText, View.OnClickListener leftListener,
					   String rightText, View.OnClickListener rightListener, boolean contentCenter) {
		int pad = dp(context, 16);

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setMinimumWidth(dp(context, 280));
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(Color.WHITE);
		bg.setCornerRadius(dp(context, 8));
		root.setBackground(bg);

		// An empty or null title adds no view at all, so the content then starts at the top with
		// its own padding.
		if (!TextUtils.isEmpty(title)) {
			TextView titleView = new TextView(context);
			titleView.setText(title);
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			titleView.setTypeface(Typeface.DEFAULT_BOLD);
			titleView.setTextColor(Color.BLACK);
			titleView.setGravity(Gravity.CENTER);
			titleView.setPadding(pad, pad, pad, 0);
			root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}

		// The content view is always added, even when content is empty, so the card keeps its
		// padding above the divider.
		TextView contentView = new TextView(context);
		contentView.setText(content);
		contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		contentView.setTextColor(Color.DKGRAY);
		contentView.setGravity(contentCenter ? Gravity.CENTER : Gravity.START);
		contentView.setPadding(pad, pad, pad, pad);
		root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		View line = new View(context);
		line.setBackgroundColor(Color.LTGRAY);
		root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

		LinearLayout buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		addButton(context, buttons, leftText, leftListener);
		addButton(context, buttons, rightText, rightListener);
		// The row is always added, so when both button texts are empty the card still ends in an
		// empty 48dp strip.
		root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48)));

		setContentView(root);
	}

	private void addButton(Context context, LinearLayout parent, String text, final View.OnClickListener listener) {
		TextView button = new TextView(context);
		button.setText(text);
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		button.setTextColor(context.getResources().getColor(R.color.colorPrimary));
		button.setGravity(Gravity.CENTER);
		button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
		// Because dismiss runs first, the caller's listener can show another dialog or finish the
		// activity with this one already closed. The listener receives the pressed button view.
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (listener != null) {
					listener.onClick(v);
				}
			}
		});
		// Width 0 with weight 1 shares the row evenly between the visible buttons. A GONE button
		// takes no share, so a single button fills the whole row.
		parent.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
	}

	/**
	 * The cast truncates. For example, 16dp on a 1.33-density screen is 21.28 and becomes 21px.
	 */
	private static int dp(Context context, float dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}
}
