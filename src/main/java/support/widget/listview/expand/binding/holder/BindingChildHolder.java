/*
 * Holds a child row's data binding and its event handler, and forwards each rebind's item, group
 * position and child position to that handler. The handler is linked to the binding only inside
 * setEventHandler.
 */
package support.widget.listview.expand.binding.holder;

import android.databinding.ViewDataBinding;

import support.binding.DataBindingCaller;
import support.widget.listview.expand.binding.handler.BaseChildBindingEventHandlerInterface;

public class BindingChildHolder<E extends ViewDataBinding, DATA,
        HANDLER extends BaseChildBindingEventHandlerInterface>
{
    E binding;
    HANDLER eventHandler;

    public BindingChildHolder(E binding)
    {
        this.binding = binding;
    }

    public void update(DATA dataBean, int groupPosition, int childPosition)
    {
        // With no handler set, update does nothing.
        if (eventHandler != null)
        {
            eventHandler.update(dataBean, groupPosition, childPosition);
        }
    }

    public HANDLER getEventHandler()
    {
        return eventHandler;
    }

    public void setEventHandler(HANDLER eventHandler)
    {
        this.eventHandler = eventHandler;
        // Runs only when both exist; setBinding does not repeat this step, so set the binding
        // before the handler.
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
