/*
 * Plain data for one group: an optional title and the row views that GroupView.setData takes over;
 * the title-only constructor leaves rowViews null.
 */
package support.widget.rowview;

import java.util.List;

public class GroupDescriptor {
    //数据源
    public String title;
    public List<BaseRowView> rowViews;

    public GroupDescriptor(String title) {
        this.title = title;
    }

    public GroupDescriptor(List<BaseRowView> rowViews) {
        this.rowViews = rowViews;
    }

    public GroupDescriptor(String title, List<BaseRowView> rowViews) {
        this.title = title;
        this.rowViews = rowViews;
    }
}
