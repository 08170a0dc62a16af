// The app's own helper, kept under the package name the shrunk build gave it.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.Intent;

public final class ActivityStarter {
    public static void startActivity(Context context, Class<?> activity) {
        context.startActivity(new Intent(context, activity));
    }
}
