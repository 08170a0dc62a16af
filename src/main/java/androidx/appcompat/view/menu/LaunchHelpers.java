// The app's own helper, kept under the package name the shrunk build gave it.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.content.Intent;

public final class LaunchHelpers {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static void startActivity(Context context, Class<?> activity) {
        context.startActivity(new Intent(context, activity));
    }
}
