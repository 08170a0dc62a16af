// The app's own helper, kept under the package name the shrunk build gave it.
package androidx.core.text;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonObjectHelpers {
    public static JSONObject jsonOf(String key, Object value) throws JSONException {
        return new JSONObject().put(key, value);
    }
}
