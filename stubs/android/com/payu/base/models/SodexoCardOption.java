// Stand-in for the payment SDK's meal card option (the SDK is not served): 1 = balance fetched.
package com.payu.base.models;

public class SodexoCardOption extends SavedCardOption {

    private int fetchedStatus;
    private String balance;

    public int getFetchedStatus() {
        return fetchedStatus;
    }

    public String getBalance() {
        return balance;
    }
}
