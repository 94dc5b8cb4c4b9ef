/*
 * Default event handler that keeps the item and position last passed to update, so bound click
 * handlers can read them back.
 */
package support.widget.listview.expand.binding.handler;

public class BaseBindingEventHandler<T> implements BaseBindingEventHandlerInterface<T>
{
    int position;
    T dataBean;
    @Override
    public void update(T item, int position)
    {
        this.position = position;
        dataBean = item;
    }

    @Override
    public int getPosition()
    {
        return position;
    }

    @Override
    public T getDataBean()
    {
        return dataBean;
    }
}
