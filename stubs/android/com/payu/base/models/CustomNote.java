// Stand-in for the payment SDK's merchant note (the SDK is not served): a note and the payment
// types it is shown for.
package com.payu.base.models;

import java.util.ArrayList;

public class CustomNote {

    public String custom_note;
    public ArrayList<PaymentType> custom_note_category;
}
