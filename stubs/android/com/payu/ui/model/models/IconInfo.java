// Stand-in for the payment SDK's icon description (the SDK is not served).
package com.payu.ui.model.models;

public class IconInfo {

    public String iconKey;
    public String iconType;
}
