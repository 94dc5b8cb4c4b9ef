/*
 * Holds one expandable group's untyped child list, which stays null until setChilds is called.
 */
package support.widget.listview.expand;

import java.util.List;

/**
 * 可展开列表的一组数据, 带有它的子项
 */
public class BaseExpendEntry {

    private List childs;

    public List getChilds() {
        return childs;
    }

    public void setChilds(List childs) {
        this.childs = childs;
    }
}
