/*
 * TableLayout that places an adapter's item views into a grid with numColumns cells per row.
 * setAdapter and setNumColumns both rebuild every row from scratch through refreshData, asking the
 * adapter for a new view for each position.
 */
package support.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TableLayout;
import android.widget.TableRow;

public class Panel extends TableLayout {


    /**
     * Must be positive for refreshData to build anything; 0 or less leaves the current rows in
     * place.
     */
    int numColumns = 2;

    public Panel(Context context) {
        super(context);
    }

    public Panel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public int getNumColumns() {
        return numColumns;
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;

        refreshData();
    }

    BaseAdapter adapter;

    public void setAdapter(BaseAdapter adapter) {
        // Detaching from the old adapter stops it from notifying this panel's observer after it is
        // replaced.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;

        adapter.registerDataSetObserver(observer);

        refreshData();
    }

    private void refreshData() {


        if (adapter != null && numColumns > 0) {

            removeAllViews();

            TableRow row = null;
            for(int i =0;i<adapter.getCount();i++){
                if(i%numColumns ==0){
                    row= new TableRow(getContext());
                    // Zero height with weight 1 gives every row an equal share of the panel's
                    // height.
                    TableLayout.LayoutParams params = new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT,0);
                    params.weight = 1;
                    row.setLayoutParams(params);
                    addView(row);
                }
                // Views are created fresh with no convertView, so nothing is recycled across
                // rebuilds.
                View view =adapter.getView(i,null,null);
                // Zero width with weight 1 splits each row into equal cells; with 5 items and 2
                // columns this builds 3 rows, the last holding a single cell.
                TableRow.LayoutParams params = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
                params.weight = 1;
                view.setLayoutParams(params);
                row.addView(view);

            }

        }

    }

    Observer observer = new Observer();

    class Observer extends DataSetObserver {

        @Override
        public void onChanged() {
            super.onChanged();


        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    }

}
