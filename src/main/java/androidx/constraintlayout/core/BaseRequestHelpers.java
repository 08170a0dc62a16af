// The app's own helper, kept under the package name the shrunk build gave it.
package androidx.constraintlayout.core;

import com.lorvivio.qrgmitr.models.patient.request.BaseRequest;
import com.lorvivio.qrgmitr.models.patient.request.RequestBody;

public final class BaseRequestHelpers {
    public static BaseRequest toBaseRequest(RequestBody requestBody) {
        return new BaseRequest(requestBody);
    }
}
