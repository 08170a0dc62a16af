// The app's own helper, kept under the package name the shrunk build gave it.
package androidx.activity.result;

import com.lorvivio.qrgmitr.models.patient.request.RequestBody;

public final class RequestBodyHelpers {
    public static StringBuilder builderOf(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /** Sets the module, and the one value used for both action and device. */
    public static void setModuleActionDevice(int module, RequestBody requestBody, int actionAndDevice) {
        requestBody.setModule(module);
        requestBody.setAction(actionAndDevice);
        requestBody.setDevice(actionAndDevice);
    }
}
