/*
 * Applies values pushed from observable data streams to a PaymentFragment's views and fields, with
 * one observer instance per stream. The integer case id given at construction picks which branch
 * of onChanged runs, so each id must be paired with a stream whose value type matches the cast in
 * its branch. Many branches share one pattern: they take a view's background as a
 * GradientDrawable, mutate it, and set a 3-pixel stroke to mark a highlighted, neutral or error
 * state. The stroke color is either the configured primary color or a fixed resource color. Other
 * branches toggle visibility, enabled state and alpha, or copy the value into fields on the
 * fragment.
 */
package com.payu.ui.view.fragments

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ColorUtils

/**
 * Holds no state besides the fragment and case id, and all reads and writes go to the fragment,
 * whose views may be null, hence the safe calls. Ids 0 to 14 have their own branches, and any
 * other id falls through to the wallet failure branch.
 */
class PaymentFragmentObserver(val fragment: PaymentFragment, val caseId: Int) : Observer<Any?> {
    /**
     * Branches that cast with `value as Boolean` throw when the value is null or not a Boolean, so
     * their streams must only emit non-null Booleans. Branches cast to String? or Double? accept
     * null.
     */
    override fun onChanged(value: Any?) {
        // apply makes the fragment the receiver, so unqualified names such as imgBackground,
        // loanAmount, requireContext and resources resolve to the fragment.
        fragment.apply {
            when (caseId) {
                0 -> {
                    // True draws the highlight stroke on the image background, and false draws the
                    // neutral resource stroke.
                    val showImage: Boolean = value as Boolean
                    if (showImage) {
                        // requireContext throws IllegalStateException if the fragment is not
                        // attached, so this branch must only run while the fragment is attached.
                        val context = requireContext()
                        val background: View? = imgBackground
                        kotlin.run {
                            val text: String? = SdkUiInitializer.apiLayer?.config?.primaryColor
                            val resource = R.color.one_payu_colorPrimary
                            // Falls back to the resource color when the configured color is
                            // missing, empty or rejected by ColorUtils. For example, an empty
                            // primaryColor string takes this arm and strokes with
                            // one_payu_colorPrimary. The else arm runs only with a non-null
                            // background and a valid color string.
                            if (text.isNullOrEmpty() || background?.background == null || !ColorUtils.isValidColor(text)) {
                                if (background?.background != null && background.background != null) {
                                    (background.background as GradientDrawable).apply {
                                        // mutate gives this view its own drawable state, so the
                                        // stroke change does not spread to other views built from
                                        // the same drawable resource. The cast assumes a
                                        // GradientDrawable background and throws for any other
                                        // drawable type.
                                        mutate()
                                        setStroke(3, ContextCompat.getColor(context, resource))
                                    }
                                }
                            } else {
                                (background.background as GradientDrawable).apply {
                                    mutate()
                                    // Color.parseColor is only reached for strings that
                                    // ColorUtils.isValidColor accepted above.
                                    setStroke(3, Color.parseColor(text))
                                }
                            }
                        }
                    } else {
                        val context = requireContext()
                        val background: View? = imgBackground
                        kotlin.run {
                            // Neutral stroke color used whenever the highlight flag is false, with
                            // the same 3-pixel width, so only the color changes between states.
                            val resource = R.color.payu_color_338f9dbd
                            if (background?.background != null) {
                                (background.background as GradientDrawable).apply {
                                    mutate()
                                    setStroke(3, ContextCompat.getColor(context, resource))
                                }
                            }
                        }
                    }
                }
                1 -> {
                    if (value as Boolean) {
                        // True clears the typed loan amount, and false leaves the field untouched.
                        editTextEmiLoanAmount?.text?.clear()
                    }
                }
                // Cases 2, 3 and 4 store nullable values directly, so a null value sets the field
                // or text to null.
                2 -> this.loanAmount = value as Double?
                3 -> txtViewAppliedCouponStatus?.text = value as String?
                4 -> networkResponse = value as String?
                5 -> {
                    val showImage: Boolean = value as Boolean
                    if (showImage) {
                        val context = requireContext()
                        // Same stroke logic as case 0, applied to the bank selector instead of the
                        // image background.
                        val background: View? = spinnerEmiBankDetails
                        kotlin.run {
                            val text: String? = SdkUiInitializer.apiLayer?.config?.primaryColor
                            val resource = R.color.one_payu_colorPrimary
                            if (text.isNullOrEmpty() || background?.background == null || !ColorUtils.isValidColor(text)) {
                                if (background?.background != null && background.background != null) {
                                    (background.background as GradientDrawable).apply {
                                        mutate()
                                        setStroke(3, ContextCompat.getColor(context, resource))
                                    }
                                }
                            } else {
                                (background.background as GradientDrawable).apply {
                                    mutate()
                                    setStroke(3, Color.parseColor(text))
                                }
                            }
                        }
                        // When highlighted, the card selector text also switches to
                        // payu_color_0d1b2e. The false branch leaves that text color unchanged.
                        if (this.context != null) {
                            spinnerEmiCardDetails?.setTextColor(
                                ContextCompat.getColor(
                                    this.context!!,
                                    R.color.payu_color_0d1b2e
                                )
                            )
                        }
                    } else {
                        val context = requireContext()
                        val background: View? = spinnerEmiBankDetails
                        kotlin.run {
                            val resource = R.color.payu_color_338f9dbd
                            if (background?.background != null) {
                                (background.background as GradientDrawable).apply {
                                    mutate()
                                    setStroke(3, ContextCompat.getColor(context, resource))
                                }
                            }
                        }
                    }
                }
                6 -> {
                    // The flag is stored on the fragment before visibility is updated, so fragment
                    // code can read the current progress state.
                    showCardProgress = value as Boolean
                    if (showCardProgress) {
                        linearCardProgress?.visibility = View.VISIBLE
                    } else {
                        linearCardProgress?.visibility = View.GONE
                    }
                }
                7 -> {
                    val hideLoader = value as Boolean
                    // The flag is inverted: true hides the loader (GONE) and false shows it.
                    loaderLayout?.visibility = if (hideLoader) View.GONE else View.VISIBLE
                }
                // Null hides the quote button. Any non-null value must be a String and becomes the
                // button's text.
                8 -> if (value == null) {
                    txtViewQuoteBtn?.visibility = View.GONE
                } else {
                    txtViewQuoteBtn?.visibility = View.VISIBLE
                    txtViewQuoteBtn?.text = value as String?
                }
                9 -> {
                    val isDisabled = value as Boolean
                    // For example, true disables both selectors and sets alpha 0.5 on them and on
                    // spinBtn, while false re-enables them at alpha 1.
                    spinnerEmiCardDetails?.isEnabled = !isDisabled
                    spinnerEmiBankDetails?.isEnabled = !isDisabled

                    if (isDisabled) {
                        spinBtn?.alpha = 0.5f
                        spinnerEmiBankDetails?.alpha = 0.5f
                        spinnerEmiCardDetails?.alpha = 0.5f
                        // Disabling also resets the card selector to the placeholder text,
                        // restores the bank selector's default background and hides the per-month
                        // amount, so no earlier selection stays visible.
                        spinnerEmiCardDetails?.text = context?.run {
                            getString(R.string.payu_select_installment)
                        }
                        spinnerEmiBankDetails?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)
                        txtViewEmiPerMonth?.visibility = View.GONE
                    } else {
                        spinBtn?.alpha = 1f
                        spinnerEmiBankDetails?.alpha = 1f
                        spinnerEmiCardDetails?.alpha = 1f
                        // Re-enabling does not restore an earlier selection. It only recolors the
                        // text when the placeholder is still present.
                        if (context != null) {
                            val currentText = spinnerEmiCardDetails?.text
                            // The placeholder text is still shown, so grey it out again
                            if (currentText != null && currentText.contains(
                                    context?.run {
                                        getString(R.string.payu_select_installment)
                                    }.toString()
                                )
                            ) {
                                spinnerEmiCardDetails?.setTextColor(
                                    ContextCompat.getColor(
                                        context!!,
                                        R.color.color_8f9dbd
                                    )
                                )
                            }
                        }
                    }
                }
                10 -> if (value as Boolean) {
                    // Setting -1 clears the selected row in the interest rate adapter, and false
                    // leaves the selection as it is.
                    emiInterestRateAdapter?.selectedPosition = -1
                }
                11 -> if (value as Boolean) {
                    // True shows linearViewLayout in place of the coupon entry field and its clear
                    // icon. False swaps back but leaves the clear icon's visibility as it was.
                    linearViewLayout?.visibility = View.VISIBLE
                    editTxtViewCouponEntry?.visibility = View.GONE
                    imgViewClearCouponEntry?.visibility = View.GONE
                } else {
                    linearViewLayout?.visibility = View.GONE
                    editTxtViewCouponEntry?.visibility = View.VISIBLE
                }
                12 -> {
                    if (value as Boolean) {
                        // The no-auto-apply coupon section follows the flag directly: true shows
                        // it and false removes it from layout.
                        linearNoAutoApplyCoupon?.visibility = View.VISIBLE
                    } else {
                        linearNoAutoApplyCoupon?.visibility = View.GONE
                    }
                }
                // Null means there is no coupon error, so the coupon box stroke reflects focus and
                // the apply button is reset and hidden. A non-null String is an error message,
                // shown on the button with an error stroke around the box.
                13 -> if (value == null) {
                    // editTxtViewCouponEntry must be non-null here, because the !! throws
                    // otherwise.
                    if (editTxtViewCouponEntry!!.hasFocus()) {
                        // Uses requireActivity as the color context, which throws if the fragment
                        // is detached.
                        val activity = requireActivity()
                        val couponLayout: View? = linearEditTxtCoupon
                        kotlin.run {
                            val text: String? = SdkUiInitializer.apiLayer?.config?.primaryColor
                            val resource = R.color.one_payu_colorPrimary
                            if (text.isNullOrEmpty() || couponLayout?.background == null || !ColorUtils.isValidColor(text)) {
                                if (couponLayout?.background != null && couponLayout.background != null) {
                                    (couponLayout.background as GradientDrawable).apply {
                                        mutate()
                                        setStroke(3, ContextCompat.getColor(activity, resource))
                                    }
                                }
                            } else {
                                (couponLayout.background as GradientDrawable).apply {
                                    mutate()
                                    setStroke(3, Color.parseColor(text))
                                }
                            }
                        }
                    } else {
                        val context = requireContext()
                        val couponLayout: View? = linearEditTxtCoupon
                        kotlin.run {
                            val resource = R.color.payu_color_338f9dbd
                            if (couponLayout?.background != null) {
                                (couponLayout.background as GradientDrawable).apply {
                                    mutate()
                                    setStroke(3, ContextCompat.getColor(context, resource))
                                }
                            }
                        }
                    }
                    // The context!! below throws if the fragment has no context, so this must run
                    // while attached.
                    textViewCouponApplyBtn?.text = resources.getString(R.string.payu_offer_s)
                    textViewCouponApplyBtn?.visibility = View.GONE
                    textViewCouponApplyBtn?.setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.payu_color_36b37e
                        )
                    )
                } else {
                    val errorContext = requireContext()
                    val couponLayout: View? = linearEditTxtCoupon
                    kotlin.run {
                        // The error stroke uses the same color resource as the error text color
                        // set below.
                        val resource = R.color.payu_color_de350b
                        if (couponLayout?.background != null) {
                            (couponLayout.background as GradientDrawable).apply {
                                mutate()
                                setStroke(3, ContextCompat.getColor(errorContext, resource))
                            }
                        }
                    }
                    textViewCouponApplyBtn?.text = value as String?
                    textViewCouponApplyBtn?.visibility = View.VISIBLE
                    textViewCouponApplyBtn?.setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.payu_color_de350b
                        )
                    )
                }
                // Only stores the flag on the fragment and changes no view.
                14 -> hasMessage = value as Boolean
                else -> if (value == null) {
                    // Handles every id not matched above. Null clears the wallet failure state
                    // with the neutral stroke and hides the message, while a non-null String gets
                    // the error stroke and is shown as the failure text.
                    val context = requireContext()
                    val failedView: View? = linearWalletFailedView
                    kotlin.run {
                        val resource = R.color.payu_color_338f9dbd
                        if (failedView?.background != null) {
                            (failedView.background as GradientDrawable).apply {
                                mutate()
                                setStroke(3, ContextCompat.getColor(context, resource))
                            }
                        }
                    }
                    textViewFailedMessage?.visibility = View.GONE
                } else {
                    val context = requireContext()
                    val failedView: View? = linearWalletFailedView
                    kotlin.run {
                        val resource = R.color.payu_color_de350b
                        if (failedView?.background != null) {
                            (failedView.background as GradientDrawable).apply {
                                mutate()
                                setStroke(3, ContextCompat.getColor(context, resource))
                            }
                        }
                    }
                    textViewFailedMessage?.visibility = View.VISIBLE
                    textViewFailedMessage?.text = value as String?
                }
            }
        }
    }
}
