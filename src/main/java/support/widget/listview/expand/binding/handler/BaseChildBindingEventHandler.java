/*
 * Handler for child rows: the three-argument update stores the group position through the
 * inherited update, so getPosition returns the group index and getChildPosition returns the child
 * index.
 */
package support.widget.listview.expand.binding.handler;

public class BaseChildBindingEventHandler<T> extends BaseBindingEventHandler<T>
        implements BaseChildBindingEventHandlerInterface<T>
{
    int childPosition;

    @Override
    public void update(T dataBean, int groupPosition, int childPosition)
    {
        this.update(dataBean, groupPosition);
        this.childPosition = childPosition;
    }

    @Override
    public int getChildPosition()
    {
        return childPosition;
    }
}
