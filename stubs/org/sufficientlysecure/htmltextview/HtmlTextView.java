// Stand-in for HtmlTextView (not served): a TextView that shows HTML through Html.fromHtml, links clickable.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class HtmlTextView extends TextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public void setHtml(String html) {
        // Only plain Html.fromHtml with LinkMovementMethod here, unlike HtmlTextView, which adds
        // its own tag handler (for tags such as code and table) and its own link movement method.
        setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
