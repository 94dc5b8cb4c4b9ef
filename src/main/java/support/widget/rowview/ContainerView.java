/*
 * Vertical container that stacks GroupView sections. Groups are collected through the add and set
 * methods, and nothing is drawn until notifyDataChanged runs. That method renders each group that
 * has no parent yet and then attaches it, so a group that is already attached is skipped and
 * repeated calls do not add it twice. With a null or empty group list the container hides itself.
 */
package support.widget.rowview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 组以上的容器
 */
public class ContainerView extends LinearLayout {
    private ContainerDescriptor containerDescriptor;
    //数据源
    private List<GroupView> groupViews = new ArrayList<>();

    private Context context;

    private OnRowClickListener listener;

    public ContainerView(Context context) {
        super(context);
        this.context = context;
        initializeView(context);
    }

    /**
     * Only queues the group; it appears after the next notifyDataChanged.
     */
    public ContainerView addGroupView(GroupView groupView) {
        groupViews.add(groupView);
        return this;
    }

    public ContainerView addGroupViews(List<GroupView> groupViews) {
        this.groupViews.addAll(groupViews);
        return this;
    }

    public ContainerView setGroupViews(List<GroupView> groupViews) {
        // Keeps the given list reference itself, so later add calls change the caller's list; a
        // null list makes notifyDataChanged hide the container.
        this.groupViews = groupViews;
        return this;
    }

    public ContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initializeView(context);
    }

    public void initializeView(Context context) {
        this.context = context;
        // Groups stack top to bottom.
        setOrientation(LinearLayout.VERTICAL);
	}

    public void setContainerDescriptor(ContainerDescriptor containerDescriptor) {
        this.containerDescriptor = containerDescriptor;
    }

    public void setListener(OnRowClickListener rowClickListener) {
        this.listener = rowClickListener;
    }

    public void notifyDataChanged() {
        if ((groupViews != null) && (groupViews.size() > 0)) {
            //设置layoutParams
            LayoutParams layoutParams =
                    new LayoutParams(LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT);
            float density = context.getResources()
                    .getDisplayMetrics().density;
            // 5 dp converted to pixels, e.g. 10 at density 2.0.
            layoutParams.topMargin = (int) (density * 5f);
            int count = groupViews.size();
            for (int i = 0; i < count; i++) {
                GroupView groupView = groupViews.get(i);
                //绘制具体的Group
                if (groupView.getParent() == null) {
                    groupView.notifyDataChanged();
                    addView(groupViews.get(i));
                }
            }
            this.setVisibility(VISIBLE);
        } else {
            this.setVisibility(GONE);
        }
    }

    /**
     * 容器View的一些描述信息
     */
    public static class ContainerDescriptor {

    }
}
