// The app's own helper, kept under the package name the shrunk build gave it.
package androidx.core.os;

import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.models.patient.request.RequestBody;

import java.util.regex.Pattern;

public final class InlineHelpers {
    /** The field's text, trimmed. */
    public static String trimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static String concatNumber(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /** Gives the list a linear layout manager with the given orientation (1 is vertical). */
    public static void setLinearLayout(int orientation, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
    }

    public static void setModuleActionAndDevice(int module, RequestBody requestBody, int action, int device) {
        requestBody.setModule(module);
        requestBody.setAction(action);
        requestBody.setDevice(device);
    }

    public static boolean matches(String regex, CharSequence input) {
        return Pattern.matches(regex, input);
    }
}
