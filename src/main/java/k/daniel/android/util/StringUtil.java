/*
 * Splits text on a fixed separator and joins a list back with one, both without regular
 * expressions.
 */
package k.daniel.android.util;

import java.util.ArrayList;
import java.util.List;

public class StringUtil {

	/**
	 * Splits on a literal separator (not a regex) and keeps the non-empty parts, e.g.
	 * split("a^&b", "^&") gives [a, b]. Null or empty text gives an empty list.
	 */
	public static List<String> split(String text, String separator) {
		List<String> parts = new ArrayList<String>();
		if (text == null || text.length() == 0) {
			return parts;
		}
		int from = 0;
		int at;
		// An empty separator ends the loop at once, so the whole text becomes one part. Adjacent
		// separators, as in "a^&^&b", leave nothing between them and add no part.
		while ((at = text.indexOf(separator, from)) >= 0 && separator.length() > 0) {
			if (at > from) {
				parts.add(text.substring(from, at));
			}
			from = at + separator.length();
		}
		if (from < text.length()) {
			parts.add(text.substring(from));
		}
		return parts;
	}

	/**
	 * Joins the items with the separator, e.g. [1路, 2路] and "、" give "1路、2路". Null gives "".
	 */
	public static String concat(List<String> items, String separator) {
		StringBuilder sb = new StringBuilder();
		if (items == null) {
			return "";
		}
		// An empty list gives ""; the separator goes only between items.
		for (int i = 0; i < items.size(); i++) {
			if (i > 0) {
				sb.append(separator);
			}
			sb.append(items.get(i));
		}
		return sb.toString();
	}
}
