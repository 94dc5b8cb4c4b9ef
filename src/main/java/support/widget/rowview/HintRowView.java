/*
 * Row that shows an icon, a label and a count badge, filled from a HintRowDescriptor. setData
 * stores the descriptor and click listener. notifyDataChanged copies them onto the inflated views,
 * shows the badge only for a count that is non-empty and not "0", and makes the row clickable only
 * when the descriptor has an action. A click passes that action to the listener, and setHintCount
 * changes the count and redraws.
 */
package support.widget.rowview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import txkj.support.R;

public class HintRowView extends BaseRowView implements View.OnClickListener {
    private BadgeView badgeHintRow;
    private HintRowDescriptor hintRowDescriptor;
    private TextView txtHintRowLabel;
    private ImageView imgHintRowPrefix;

    public HintRowView(Context context) {
        super(context);
        // BaseRowView's constructor has already stored the context that initialView inflates with.
        initialView();
    }

    public HintRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialView();
    }

    /**
     * setData
     * <br><br>
     * 数据绑定
     *
     * @param hintRowDescriptor hintRowDescriptor
     * @return HintRowView
     */
    public HintRowView setData(HintRowDescriptor hintRowDescriptor,
            OnRowClickListener listener) {
        this.hintRowDescriptor = hintRowDescriptor;
        this.onRowClickListener = listener;
        return HintRowView.this;
    }

    @SuppressLint("WrongViewCast")
    public void initialView() {
        // Inflates the layout directly into this row, which becomes its root.
        View container = LayoutInflater.from(context).inflate(R.layout.widget_hint_row, this);
        //右侧数目提示
        badgeHintRow = new BadgeView(context, container.findViewById(R.id.badgePlaceHolder));
        badgeHintRow.setBadgePosition(5);
        //左侧提醒
        txtHintRowLabel = (TextView) container.findViewById(R.id.txtHintRowLabel);
        imgHintRowPrefix = (ImageView) container.findViewById(R.id.imgHintRowPrefix);
    }

    public void setLabel(CharSequence labelResId) {
        txtHintRowLabel.setText(labelResId);
    }

    @Override
    public void notifyDataChanged() {
        if (hintRowDescriptor != null) {
            imgHintRowPrefix.setBackgroundResource(hintRowDescriptor.iconResId);
            txtHintRowLabel.setText(hintRowDescriptor.lable);
            badgeHintRow.setText(String.valueOf(hintRowDescriptor.hintContents));
            // Example: "3" shows the badge, while "0", "" or null hide it.
            if ((!TextUtils.isEmpty(hintRowDescriptor.hintContents))
                    && (!hintRowDescriptor.hintContents.equals("0"))) {
                badgeHintRow.show();
            } else {
                badgeHintRow.hide();
            }
            // Having an action is what makes the row clickable; without one the row gets a plain
            // white background and no click listener is set here.
            if (hintRowDescriptor.action != null) {
                this.setOnClickListener(this);
                this.setBackgroundResource(R.drawable.widgets_general_row_selector);
            } else {
                this.setBackgroundColor(Color.WHITE);
            }
        } else {
            // A row without a descriptor is hidden rather than left blank.
            this.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (onRowClickListener != null) {
            onRowClickListener.onRowClick(hintRowDescriptor.action);
        }
    }

    public void setHintCount(String hintCount) {
        // Requires setData to have been called with a descriptor, since the count is written into
        // it before the redraw.
        hintRowDescriptor.hintContents = hintCount;
        notifyDataChanged();
    }

    /**
     * 行描述符
     */
    public static class HintRowDescriptor extends BaseRowDescriptor {
        /**
         * These fields are private but are read directly by the enclosing HintRowView.
         */
        private int iconResId;
        private String lable;
        private String hintContents;

        public HintRowDescriptor(int iconResId,
                String lable, RowActionEnum action, String hintContents) {
            this.iconResId = iconResId;
            this.lable = lable;
            this.action = action;
            this.hintContents = hintContents;
        }

        /**
         * hintContents stays null, so the badge starts hidden.
         */
        public HintRowDescriptor(int iconResId,
                String lable, RowActionEnum action) {
            this.iconResId = iconResId;
            this.lable = lable;
            this.action = action;
        }
    }
}
