/*
 * A square ViewGroup that lays its menu items out evenly around a circle, starting at the top and
 * going clockwise, with one optional child whose id is id_circle_menu_item_center placed in the
 * middle. setMenuItemIconsAndTexts inflates the items from menuItemLayoutId, so that id has to be
 * set first; each item gets a click handler that reports its index. setOnMenuItemClickListener
 * also wires the centre child, so it has to run after that child exists.
 */
package support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import txkj.support.R;

/**
 * 圆形菜单: 菜单项(图标+文字)均匀排在圆周上, id 为 id_circle_menu_item_center 的子 View 放在圆心
 */
public class CircleMenuLayout extends ViewGroup {

    /**
     * The layout resource for each item; its id_circle_menu_item_image and
     * id_circle_menu_item_text children are filled if they are present.
     */
    private int menuItemLayoutId;
    private OnMenuItemClickListener onMenuItemClickListener;

    public interface OnMenuItemClickListener {
        void itemClick(View view, int pos);

        void itemCenterClick(View view);
    }

    public CircleMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuItemLayoutId(int menuItemLayoutId) {
        this.menuItemLayoutId = menuItemLayoutId;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        // Item click handlers read this field at click time, so a new listener also applies to
        // items added earlier.
        onMenuItemClickListener = listener;
        // The centre child is looked up now: one added after this call gets no click handler
        // unless the method is called again.
        View center = findViewById(R.id.id_circle_menu_item_center);
        if (center != null) {
            center.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMenuItemClickListener != null) {
                        onMenuItemClickListener.itemCenterClick(v);
                    }
                }
            });
        }
    }

    /**
     * 按图标和文字添加菜单项, 两个数组一一对应
     */
    public void setMenuItemIconsAndTexts(int[] icons, String[] texts) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < icons.length; i++) {
            // Copied into a final local, so each click handler reports its own index.
            final int pos = i;
            // Inflated with this view as parent but not attached, so the item XML's layout params
            // are applied and the addView call below adds the item exactly once.
            View item = inflater.inflate(menuItemLayoutId, this, false);
            ImageView image = (ImageView) item.findViewById(R.id.id_circle_menu_item_image);
            TextView text = (TextView) item.findViewById(R.id.id_circle_menu_item_text);
            if (image != null) {
                image.setImageResource(icons[i]);
            }
            // icons sets the item count; texts may be null or shorter, and items past its end get
            // no text.
            if (text != null && texts != null && i < texts.length) {
                text.setText(texts[i]);
            }
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMenuItemClickListener != null) {
                        onMenuItemClickListener.itemClick(v, pos);
                    }
                }
            });
            addView(item);
        }
    }

    /**
     * 移除所有菜单项, 圆心保留
     */
    public void removeMenuItems() {
        // The loop walks backwards, so removing a child doesn't shift the indices still to be
        // visited.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i).getId() != R.id.id_circle_menu_item_center) {
                removeViewAt(i);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The smaller side makes the view square; if one side is 0, for example an unspecified
        // height of 0 beside a width of 800, the larger side, 800, is used.
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        if (size == 0) {
            size = Math.max(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(size, size);
        // Each child may take at most a quarter of the side: an 800 px layout allows items up to
        // 200 px.
        int itemSpec = MeasureSpec.makeMeasureSpec(size / 4, MeasureSpec.AT_MOST);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(itemSpec, itemSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = getMeasuredWidth();
        float radius = size / 2f;
        // The centre child is left out of the count, so the angle step divides the circle among
        // the menu items only.
        int itemCount = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() != R.id.id_circle_menu_item_center) {
                itemCount++;
            }
        }
        // -π/2 points straight up on screen, so the first item sits at the top, and increasing
        // angles move clockwise.
        double angle = -Math.PI / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            float cx = radius;
            float cy = radius;
            if (child.getId() != R.id.id_circle_menu_item_center) {
                // 圆心到菜单项中心的距离
                float distance = radius - Math.max(w, h) / 2f;
                // The distance keeps each item inside the circle: with a side of 800 the radius is
                // 400, and a 200 px item gives a distance of 300, so the first item's centre is at
                // (400, 100).
                cx += (float) (distance * Math.cos(angle));
                cy += (float) (distance * Math.sin(angle));
                // With 4 items the step is π/2, placing them top, right, bottom and left.
                angle += 2 * Math.PI / itemCount;
            }
            // The centre child keeps cx = cy = radius, so it sits in the middle.
            child.layout((int) (cx - w / 2f), (int) (cy - h / 2f), (int) (cx + w / 2f), (int) (cy + h / 2f));
        }
    }
}
