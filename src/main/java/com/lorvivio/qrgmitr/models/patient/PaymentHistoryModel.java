/*
 * Holds one payment-history row built in code, not parsed. Its four display strings are fixed at
 * construction, and a selected flag is the only state that can change.
 */
package com.lorvivio.qrgmitr.models.patient;

public class PaymentHistoryModel {

    private String dateOfPayment;
    /**
     * The amount is kept as a String, so no numeric parsing, formatting or arithmetic happens
     * here.
     */
    private String paidAmount;
    private String paymentDescription;
    private String paymentStatus;

    /**
     * Starts false and changes only through setSelected, because the constructor does not take it.
     */
    private boolean selected;

    public PaymentHistoryModel(String dateOfPayment, String paidAmount, String paymentDescription, String paymentStatus) {
        this.dateOfPayment = dateOfPayment;
        this.paidAmount = paidAmount;
        this.paymentDescription = paymentDescription;
        this.paymentStatus = paymentStatus;
    }

    public String getDateOfPayment() {
        return dateOfPayment;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public String getPaymentDescription() {
        return paymentDescription;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
