/*
 * Contract for handlers that receive each row's item and position when the row is bound.
 */
package support.widget.listview.expand.binding.handler;

public interface BaseBindingEventHandlerInterface<T>
{
    void update(T dataBean, int position);

    int getPosition();

    T getDataBean();
}
