/*
 * Fills LoyaltyBenefitsActivity's screen once loyalty benefits load, using only the first
 * LoyaltyCouponsPojo in the returned list for the membership name, colour and coupons. When
 * entries exist, it shows the list, writes the level name into typeText and memberText, tints both
 * with the membership colour and attaches a LoyaltyCouponsAdapter. When there are no entries or no
 * coupons, it shows the no-records text instead. Both callbacks hide the progress indicator first,
 * and errors appear in a MyAlertDialog.
 */
package com.lorvivio.qrgmitr.ui.patient.activities

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.lorvivio.qrgmitr.backend.patient.LoyaltyBenefitsCallback
import com.lorvivio.qrgmitr.models.patient.LoyaltyBenefitsPojo
import com.lorvivio.qrgmitr.models.patient.response.LoyaltyCouponsPojo
import com.lorvivio.qrgmitr.ui.patient.adapters.LoyaltyCouponsAdapter
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog
import com.lorvivio.qrgmitr.utils.AppUtils
import androidx.recyclerview.widget.LinearLayoutManager

class LoyaltyBenefitsListener(private val loyaltyActivity: LoyaltyBenefitsActivity) :
    LoyaltyBenefitsCallback {
    override fun onLoyaltyBenefitsLoaded(benefitsPojo: LoyaltyBenefitsPojo) {
        AppUtils.hideProgress()
        if (benefitsPojo.getLoyaltyCouponsPojoList().size > 0) {
            loyaltyActivity.noRecordsText?.visibility = View.GONE
            loyaltyActivity.couponList?.visibility = View.VISIBLE
            loyaltyActivity.viewLoyaltyText?.visibility = View.VISIBLE
            // The title is a space followed by the level name, so LEVEL becomes " LEVEL".
            val title = " " + (benefitsPojo.getLoyaltyCouponsPojoList().get(0) as LoyaltyCouponsPojo).getMembershipLevelName()
            loyaltyActivity.typeText?.setText(title)
            // An empty membership colour falls back to #383d8e. Any other value must be a string
            // Color.parseColor accepts, such as #RRGGBB, or parsing throws.
            loyaltyActivity.typeText?.setTextColor(
                Color.parseColor(
                    if ((benefitsPojo.getLoyaltyCouponsPojoList()
                            .get(0) as LoyaltyCouponsPojo).getMembershipColor() == ""
                    ) "#383d8e" else (benefitsPojo.getLoyaltyCouponsPojoList()
                        .get(0) as LoyaltyCouponsPojo).getMembershipColor()
                )
            )
            val members = "As a " + (benefitsPojo.getLoyaltyCouponsPojoList()
                .get(0) as LoyaltyCouponsPojo).getMembershipLevelName()
            loyaltyActivity.memberText?.setText(members)
            // The badge behind memberText is a rectangle filled and stroked 4 px in the same
            // colour, with a 110 px corner radius, so the stroke blends into the fill.
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.RECTANGLE
            val badgeColor = if ((benefitsPojo.getLoyaltyCouponsPojoList()
                    .get(0) as LoyaltyCouponsPojo).getMembershipColor() == ""
            ) "#383d8e" else (benefitsPojo.getLoyaltyCouponsPojoList()
                .get(0) as LoyaltyCouponsPojo).getMembershipColor()
            shape.setColor(
                Color.parseColor(
                    badgeColor
                )
            )
            shape.setStroke(
                4, Color.parseColor(
                    badgeColor
                )
            )
            shape.cornerRadius = 110.0f
            loyaltyActivity.memberText?.setBackground(shape)
            if ((benefitsPojo.getLoyaltyCouponsPojoList()
                    .get(0) as LoyaltyCouponsPojo).getLoyaltyCouponsListPojo().size > 0
            ) {
                val couponsAdapter =
                    LoyaltyCouponsAdapter(
                        loyaltyActivity,
                        (benefitsPojo.getLoyaltyCouponsPojoList()
                            .get(0) as LoyaltyCouponsPojo).getLoyaltyCouponsListPojo()
                    )
                loyaltyActivity.couponList?.let { androidx.core.os.InlineHelpers.setLinearLayout(LinearLayoutManager.VERTICAL, it) }
                loyaltyActivity.couponList?.setAdapter(couponsAdapter)
            } else {
                // Here benefits exist but the first entry has no coupons: the list and
                // viewLoyaltyText are hidden, while the title and badge set above stay filled.
                loyaltyActivity.noRecordsText?.visibility = View.VISIBLE
                loyaltyActivity.couponList?.visibility = View.GONE
                loyaltyActivity.viewLoyaltyText?.visibility = View.GONE
            }
        } else {
            // An empty benefits list hides only the coupon list, so viewLoyaltyText keeps whatever
            // visibility it had.
            loyaltyActivity.noRecordsText?.visibility = View.VISIBLE
            loyaltyActivity.couponList?.visibility = View.GONE
        }
    }

    override fun onError(response: String?) {
        AppUtils.hideProgress()
        // Calling toString on a null response yields the text null, so the dialog always has a
        // message.
        val error = response.toString()
        val alertDialog = MyAlertDialog()
        alertDialog.message = error
        alertDialog.buttonText = "Ok"
        // The dialog is tagged with OnlinePaymentActivity's class name.
        alertDialog.showDialog(
            loyaltyActivity.supportFragmentManager,
            OnlinePaymentActivity::class.java.name,
            DoubleDismissDialogListener(alertDialog)
        )
    }
}
