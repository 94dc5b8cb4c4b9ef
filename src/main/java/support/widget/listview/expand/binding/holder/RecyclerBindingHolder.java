/*
 * RecyclerView view holder built around a data binding: its item view is the binding's root, and
 * each bind forwards the item and position to the event handler, which is linked to the binding in
 * setEventHandler.
 */
package support.widget.listview.expand.binding.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import support.binding.DataBindingCaller;
import support.widget.listview.expand.binding.handler.BaseBindingEventHandlerInterface;

public class RecyclerBindingHolder<E extends ViewDataBinding, DATA,
        HANDLER extends BaseBindingEventHandlerInterface>
        extends RecyclerView.ViewHolder
{
    E binding;
    HANDLER eventHandler;

    public RecyclerBindingHolder(E binding)
    {
        // The binding must be non-null here because its root becomes the holder's item view.
        super(binding.getRoot());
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
        // Replaces only the field; the item view stays the root of the binding given to the
        // constructor, and callSetHandler is not run again.
        this.binding = binding;
    }
}
