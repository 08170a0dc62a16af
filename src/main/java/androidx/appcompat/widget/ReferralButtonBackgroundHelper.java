// The app's own helper, kept under the package name the shrunk build gave it.
package androidx.appcompat.widget;

import android.graphics.drawable.GradientDrawable;

public final class ReferralButtonBackgroundHelper {
    /**
     * Run on API 29 and above for the referral button's background. The drawable is complete when
     * this is called and its one caller does not show what the shrunk build did here, so nothing is
     * changed.
     */
    public static void adjustForApi29(GradientDrawable drawable) {
    }
}
