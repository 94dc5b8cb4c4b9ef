/*
 * Builds a horizontal, vertically centred row of an icon and a borderless single-line EditText,
 * both configured from the IconEditText styleable attributes. The text field takes all width the
 * icon leaves, and getText returns the field's content.
 */
package support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import txkj.support.R;

/**
 * 左侧带图标的输入框。属性: hint 提示文字, iconSrc 图标, inputType 输入类型, isPassword 是否密码
 */
public class IconEditText extends LinearLayout {

    private final EditText editText;

    public IconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        ImageView iconView = new ImageView(context);
        editText = new EditText(context);
        editText.setBackgroundDrawable(null);
        editText.setSingleLine(true);

        // The TypedArray is recycled only after every attribute has been applied. A missing
        // iconSrc reads as resource 0, so the icon view is added but stays empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconEditText);
        int iconRes = a.getResourceId(R.styleable.IconEditText_iconSrc, 0);
        if (iconRes != 0) {
            iconView.setImageResource(iconRes);
        }
        editText.setHint(a.getString(R.styleable.IconEditText_hint));
        int inputType = a.getInt(R.styleable.IconEditText_inputType, InputType.TYPE_CLASS_TEXT);
        // isPassword wins over the inputType attribute: when it is true, the type just read is
        // discarded for plain text with the password variation.
        if (a.getBoolean(R.styleable.IconEditText_isPassword, false)) {
            inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        }
        editText.setInputType(inputType);
        a.recycle();

        addView(iconView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 makes the field fill whatever width remains beside the icon.
        addView(editText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public Editable getText() {
        return editText.getText();
    }
}
