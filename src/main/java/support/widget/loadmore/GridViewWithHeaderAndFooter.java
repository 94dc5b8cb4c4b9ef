/*
 * Wraps any adapter given to setAdapter in a HeaderFooterAdapter that lays headers and footers out
 * as whole rows of the grid. Each added view sits in a FullWidthLayout that measures to the grid's
 * content width and fills the first cell of its row; PlaceholderView fills the row's other cells
 * at the same height. Positions run headers first, then data items, padded to a whole row when
 * footers exist, then footers. Adding a header or footer after setAdapter notifies the wrapper so
 * the grid rebuilds.
 */
package support.widget.loadmore;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以加头部和底部 View 的 GridView。头部/底部各占一整行: 行的第一格放占满整行宽度的 View,
 * 其余格子放同样高度的空 View
 */
public class GridViewWithHeaderAndFooter extends GridView {

    /**
     * Each entry is one row, in the order the views were added.
     */
    private final List<FullWidthLayout> headers = new ArrayList<>();
    private final List<FullWidthLayout> footers = new ArrayList<>();
    /**
     * Null until setAdapter receives a non-null adapter, so headers or footers added before that
     * only take effect when the wrapper is built.
     */
    private HeaderFooterAdapter wrapper;

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeaderView(View view) {
        headers.add(new FullWidthLayout(view));
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
    }

    public void addFooterView(View view) {
        footers.add(new FullWidthLayout(view));
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The caller's adapter never reaches GridView directly, and null clears the wrapper.
        wrapper = adapter == null ? null : new HeaderFooterAdapter(adapter);
        super.setAdapter(wrapper);
    }

    private int columns() {
        // Clamped to at least 1 so the divisions and multiplications by the column count below
        // never see zero or a negative value.
        return Math.max(1, getNumColumns());
    }

    /**
     * 宽度总是 GridView 内容区的宽度
     */
    private class FullWidthLayout extends FrameLayout {

        FullWidthLayout(View content) {
            super(content.getContext());
            // The content keeps its own layout height, while its width is forced to fill the
            // frame; content without params wraps its height.
            ViewGroup.LayoutParams params = content.getLayoutParams();
            addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Uses the grid's width minus its horizontal padding, passed as EXACTLY, so the row
            // spans every column although the grid offers one column's width. Example: a 720 px
            // grid with 16 px padding on each side gives 688 px.
            int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth()
                    - GridViewWithHeaderAndFooter.this.getPaddingLeft()
                    - GridViewWithHeaderAndFooter.this.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    /**
     * 整行中其余的空格子, 高度和该行的头部/底部相同
     */
    private static class PlaceholderView extends View {
        private final View rowView;

        PlaceholderView(Context context, View rowView) {
            super(context);
            this.rowView = rowView;
            // INVISIBLE keeps the cell's space in the layout while drawing nothing.
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Takes the offered cell width but copies the height that rowView last measured to, so
            // the row's other cells match its header or footer.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rowView.getMeasuredHeight());
        }
    }

    private class HeaderFooterAdapter extends BaseAdapter {
        private final ListAdapter adapter;

        HeaderFooterAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            // Forwarding the inner adapter's changes keeps the padded counts and positions in step
            // with the data.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        /** 数据项补齐到整行后的格子数 */
        private int dataSlots() {
            int count = adapter.getCount();
            int cols = columns();
            // Padding happens only when footers exist, so footers start on a fresh row. Example: 7
            // items in 3 columns gives (7+2)/3*3 = 9 slots, two of them empty; with no footers it
            // stays 7.
            return footers.isEmpty() ? count : (count + cols - 1) / cols * cols;
        }

        @Override
        public int getCount() {
            // Example: 1 header, 7 items, 1 footer and 3 columns give 3 + 9 + 3 = 15 positions.
            return headers.size() * columns() + dataSlots() + footers.size() * columns();
        }

        @Override
        public Object getItem(int position) {
            // Shifts past the header slots. Header, filler and footer cells then map to a null
            // item, id -1, the ignored view type and disabled.
            int index = position - headers.size() * columns();
            return index >= 0 && index < adapter.getCount() ? adapter.getItem(index) : null;
        }

        @Override
        public long getItemId(int position) {
            int index = position - headers.size() * columns();
            return index >= 0 && index < adapter.getCount() ? adapter.getItemId(index) : -1;
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            int index = position - headers.size() * columns();
            // ITEM_VIEW_TYPE_IGNORE keeps header, filler and footer cells out of the grid's
            // recycling of data views.
            return index >= 0 && index < adapter.getCount()
                    ? adapter.getItemViewType(index) : AdapterView.ITEM_VIEW_TYPE_IGNORE;
        }

        @Override
        public boolean isEnabled(int position) {
            int index = position - headers.size() * columns();
            return index >= 0 && index < adapter.getCount() && adapter.isEnabled(index);
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Always false, because header, filler and footer cells are disabled even when every
            // data item is enabled.
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int cols = columns();
            int headerSlots = headers.size() * cols;
            if (position < headerSlots) {
                // position / cols picks the row and position % cols the cell within it. Example:
                // position 4 in 3 columns is row 1, cell 1, so it gets a placeholder.
                return rowView(headers.get(position / cols), position % cols, parent);
            }
            int index = position - headerSlots;
            if (index < adapter.getCount()) {
                // Only data positions pass convertView on; every other cell builds a fresh view or
                // reuses its stored row.
                return adapter.getView(index, convertView, parent);
            }
            if (index < dataSlots()) {
                // 最后一行数据后面的空格子
                View empty = new View(parent.getContext());
                empty.setVisibility(INVISIBLE);
                return empty;
            }
            // Example: 3 columns, 1 header and 7 items give position 12 an index of 9 and a
            // footerSlot of 0, so it is footer 0's first cell.
            int footerSlot = index - dataSlots();
            return rowView(footers.get(footerSlot / cols), footerSlot % cols, parent);
        }

        private View rowView(FullWidthLayout row, int column, ViewGroup parent) {
            if (column == 0) {
                // The same FullWidthLayout is returned each time its row's first cell is
                // requested.
                return row;
            }
            return new PlaceholderView(parent.getContext(), row);
        }
    }
}
