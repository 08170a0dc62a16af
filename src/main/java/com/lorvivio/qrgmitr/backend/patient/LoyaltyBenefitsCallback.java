/*
 * Receives either the loaded loyalty benefits or an error message.
 */
package com.lorvivio.qrgmitr.backend.patient;

import com.lorvivio.qrgmitr.models.patient.LoyaltyBenefitsPojo;

public interface LoyaltyBenefitsCallback
{
    void onLoyaltyBenefitsLoaded(LoyaltyBenefitsPojo loyaltyBenefitsPojo);

    void onError(final String errorMessage);
}
