// The app's own helper, kept under the package name the shrunk build gave it.
package androidx.core.view;

import android.text.Html;
import android.text.Spanned;

public final class HtmlHelpers {
    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
