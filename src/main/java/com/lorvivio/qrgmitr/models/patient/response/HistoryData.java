/*
 * Maps one transaction history entry: a type id, short code, amount, number, date, description and
 * status, all but the type id kept as strings.
 */
package com.lorvivio.qrgmitr.models.patient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryData {
    /**
     * Primitive int, so an entry without FK_TransactionTypeId reads as type 0.
     */
    @SerializedName("FK_TransactionTypeId")
    @Expose
    private int fK_TransactionTypeId;
    @SerializedName("ShortCode")
    @Expose
    private String shortCode;
    /**
     * Amount and TransactionDate stay as text in the server's format; code doing sums or date
     * sorting must parse them first.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("TransactionNo")
    @Expose
    private String transactionNo;
    @SerializedName("TransactionDate")
    @Expose
    private String transactionDate;
    @SerializedName("TransactionDescription")
    @Expose
    private String transactionDescription;
    @SerializedName("TransactionStatus")
    @Expose
    private String transactionStatus;

    public int getfK_TransactionTypeId() {
        return fK_TransactionTypeId;
    }

    public String getShortCode() {
        return shortCode;
    }

    public String getAmount() {
        return amount;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionDescription() {
        return transactionDescription;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }
}
