/*
 * Declares a class with no fields or methods.
 */
package support.widget.rowview;

public class LineRowView {
}
