/*
 * Holds a wallet summary decoded by Gson: the wallet amount, the last added amount and a list of
 * FrequentlyAddedAmounts entries.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FrequentlyAddedAmountsPojo {

    /**
     * Null when the key is absent, so callers check before iterating. Each element wraps one
     * Amount.
     */
    @SerializedName("FrequentlyAddedAmounts")
    @Expose
    private List<FrequentlyAddedAmounts> frequentlyAddedAmounts = null;
    /**
     * Primitive ints, so a missing or null key leaves 0, and callers cannot tell that from an
     * actual zero amount.
     */
    @SerializedName("WalletAmount")
    @Expose
    private int walletAmount;
    @SerializedName("LastAddedAmount")
    @Expose
    private int lastAddedAmount;

    public List<FrequentlyAddedAmounts> getFrequentlyAddedAmounts() {
        return frequentlyAddedAmounts;
    }

    public void setFrequentlyAddedAmounts(List<FrequentlyAddedAmounts> frequentlyAddedAmounts) {
        this.frequentlyAddedAmounts = frequentlyAddedAmounts;
    }

    public int getWalletAmount() {
        return walletAmount;
    }

    public void setWalletAmount(int walletAmount) {
        this.walletAmount = walletAmount;
    }

    public int getLastAddedAmount() {
        return lastAddedAmount;
    }

    public void setLastAddedAmount(int lastAddedAmount) {
        this.lastAddedAmount = lastAddedAmount;
    }
}
