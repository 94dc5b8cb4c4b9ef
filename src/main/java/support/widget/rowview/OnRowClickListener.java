/*
 * Callback that receives the action of a clicked row.
 */
package support.widget.rowview;

public interface OnRowClickListener {
    public void onRowClick(RowActionEnum action);
}
