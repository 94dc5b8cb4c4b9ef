/*
 * Extends the row handler contract with a child index for two-level lists.
 */
package support.widget.listview.expand.binding.handler;

public interface BaseChildBindingEventHandlerInterface<T> extends BaseBindingEventHandlerInterface<T>
{
    void update(T dataBean, int groupPosition, int childPosition);

    int getChildPosition();
}
