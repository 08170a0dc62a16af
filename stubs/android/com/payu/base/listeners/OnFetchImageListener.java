// Stand-in for the payment SDK's image callback (the SDK is not served).
package com.payu.base.listeners;

import android.graphics.Bitmap;

public interface OnFetchImageListener {

    void onImageGenerated(Bitmap bitmap);
}
