/*
 * Creates a row view by reflection through the class's no-argument constructor; any failure is
 * printed and null is returned.
 */
package support.widget.rowview;

public class RowViewFactory {
    public static <T extends BaseRowView> T createRowView(Class<T> clazz) {
        BaseRowView rowView = null;
        try {
            Class clz = Class.forName(clazz.getName());
            rowView = (BaseRowView) clz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) rowView;
    }
}
