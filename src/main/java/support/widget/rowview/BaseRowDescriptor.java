/*
 * Base for row descriptors, carrying the action a row reports when it is clicked.
 */
package support.widget.rowview;

public abstract class BaseRowDescriptor {
    protected RowActionEnum action;

    public RowActionEnum getAction(){
        return action;
    }
}
