/*
 * Holds a list row's data binding and event handler; update passes the row's item and position on
 * to the handler, which is linked to the binding when the handler is set.
 */
package support.widget.listview.expand.binding.holder;

import android.databinding.ViewDataBinding;

import support.binding.DataBindingCaller;
import support.widget.listview.expand.binding.handler.BaseBindingEventHandlerInterface;

public class BindingHolder<E extends ViewDataBinding, DATA,
        HANDLER extends BaseBindingEventHandlerInterface>
{
    E binding;
    HANDLER eventHandler;

    public BindingHolder(E binding)
    {
        this.binding = binding;
    }

    public void update(DATA bean, int position)
    {
        if (eventHandler != null)
        {
            eventHandler.update(bean, position);
        }
    }

    public HANDLER getEventHandler()
    {
        return eventHandler;
    }

    public void setEventHandler(HANDLER eventHandler)
    {
        this.eventHandler = eventHandler;
        // Runs only when both exist; a binding set later through setBinding is not given the
        // handler, so the order of the two setters matters.
        if ((binding != null) &&
                (eventHandler != null))
        {
            DataBindingCaller.callSetHandler(binding, eventHandler);
        }
    }

    public E getBinding()
    {
        return binding;
    }

    public void setBinding(E binding)
    {
        this.binding = binding;
    }
}
