// The app's own helper, kept under the package name the shrunk build gave it.
package androidx.appcompat.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class InflateJsonHelpers {
    public static View inflateItem(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    public static JSONObject jsonOfTwo(String key1, Object value1, String key2, Object value2) throws JSONException {
        return new JSONObject().put(key1, value1).put(key2, value2);
    }

    /**
     * Puts the time from start to now into the event attributes: in units of divisor milliseconds
     * under key, and in milliseconds under millisKey.
     */
    public static void putElapsedTime(long now, long start, TimeUnit unit, Map<String, Object> attributes, String key, int divisor, String millisKey) {
        long millis = unit.toMillis(now - start);
        attributes.put(key, millis / divisor);
        attributes.put(millisKey, millis);
    }
}
