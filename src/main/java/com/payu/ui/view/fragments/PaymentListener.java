/*
 * Declares an empty interface with no methods in the fragments package.
 */
package com.payu.ui.view.fragments;

public interface PaymentListener {
}
