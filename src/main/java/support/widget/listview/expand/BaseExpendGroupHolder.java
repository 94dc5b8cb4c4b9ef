/*
 * Holds a cached group row view and the group position last written into it.
 */
package support.widget.listview.expand;

import android.view.View;

public class BaseExpendGroupHolder {
    public int groupPosition;
    public View convertView;
}
