/*
 * Lets a grouped bean expose its child items as a typed list.
 */
package support.widget.listview.expand.binding.bean;

import java.util.List;

public interface BaseExpendBeanIF<E>
{
    List<E> getChildren();
}
