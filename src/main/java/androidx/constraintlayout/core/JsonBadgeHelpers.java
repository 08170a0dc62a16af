// The app's own helper, kept under the package name the shrunk build gave it.
package androidx.constraintlayout.core;

import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonBadgeHelpers {
    /** {key1: value1, key2: value2}; the second pair comes value first. */
    public static JSONObject jsonOfTwoValueBeforeKey(String key1, Object value1, Object value2, String key2) throws JSONException {
        return new JSONObject().put(key1, value1).put(key2, value2);
    }

    public static void setCountText(int count, String prefix, TextView textView) {
        textView.setText(prefix + count);
    }
}
