/*
 * Renders an HTML string into a TextView and makes its links tappable.
 */
package www.yishanxiang.utils;

import android.app.Activity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * Shows HTML text in a text view, with clickable links.
 */
public class HtmlTextUtils {

    public static void setTextFromHtml(Activity activity, TextView textView, String html) {
        if (textView == null) {
            return;
        }
        // A null html shows empty text. LinkMovementMethod is what makes taps on links open them.
        textView.setText(html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
