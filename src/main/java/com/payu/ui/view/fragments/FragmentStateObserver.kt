/*
 * Pushes LiveData changes into a PaymentFragment's views and view models. There is one observer
 * instance per observed value, and the constructor's integer picks which branch of a single when
 * expression handles that value. Each branch casts the untyped value to the type it expects
 * (Boolean, String, Double, CardType or IconInfo). An observer must therefore be registered only
 * on LiveData of that type, because a mismatch, or a null reaching a Boolean branch, throws. Case
 * 5 caches the amount on the fragment so that case 14 can later apply it again.
 */
package com.payu.ui.view.fragments

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.base.models.CardBinInfo
import com.payu.base.models.CardType
import com.payu.ui.ColorResources
import com.payu.ui.DrawableResources
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.IconInfo
import com.payu.ui.model.utils.ColorUtils
import com.payu.upisdk.util.UpiDialogHolder

/**
 * Shared observer for the fragment's LiveData values; [caseIndex] selects which UI update is applied.
 */
class FragmentStateObserver(val fragment: PaymentFragment, val caseIndex: Int) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        // Values 0 to 14 have their own branches, and any other index, negative ones included,
        // falls to the CVV branch at the end.
        when (caseIndex) {
            // True strokes the outline with the configured primary color when it is usable and
            // with the colorPrimary resource otherwise, while false strokes it with the muted
            // color.
            0 -> if (data as Boolean) {
                val context = fragment.requireContext()
                val outlineView = fragment.outlineView
                val color = SdkUiInitializer.getApiLayer()?.config?.primaryColor
                val colorPrimary = ColorResources.one_payu_colorPrimary
                // The config color is used only when it is non-empty and ColorUtils accepts it, so
                // a null config or a rejected string falls through to the resource color.
                if (!color.isNullOrEmpty() && outlineView != null && outlineView.background != null && ColorUtils.isValidColor(color)) {
                    // The background must be a GradientDrawable or this cast throws, and a view
                    // with no background is left unstyled.
                    val drawable = outlineView.background as GradientDrawable
                    // mutate() gives this view its own drawable state, so the stroke change does
                    // not spread to other views sharing the same background.
                    drawable.mutate()
                    drawable.setStroke(3, Color.parseColor(color))
                } else if (outlineView != null && outlineView.background != null) {
                    val drawable = outlineView.background as GradientDrawable
                    drawable.mutate()
                    drawable.setStroke(3, ContextCompat.getColor(context, colorPrimary))
                }
            } else {
                val context = fragment.requireContext()
                val outlineView = fragment.outlineView
                val colorInvalid = ColorResources.payu_color_338f9dbd
                if (outlineView != null && outlineView.background != null) {
                    val drawable = outlineView.background as GradientDrawable
                    drawable.mutate()
                    drawable.setStroke(3, ContextCompat.getColor(context, colorInvalid))
                }
            }
            1 -> if (data as Boolean) {
                fragment.payButton?.alpha = 1F
                fragment.payButton?.isEnabled = true
            } else {
                // False dims the pay button to half opacity and disables it, and true restores
                // both.
                fragment.payButton?.alpha = 0.5F
                fragment.payButton?.isEnabled = false
            }
            2 -> {
                // A null icon leaves whatever icon is already shown.
                val iconDrawable = data as IconInfo?
                if (iconDrawable != null) {
                    // Throws if the fragment is no longer attached to an activity.
                    val activity = fragment.activity!!
                    val iconView = fragment.iconView
                    // Icon loading is skipped once the activity is finishing or destroyed.
                    if (activity.isFinishing || activity.isDestroyed) {
                        return
                    }
                    UpiDialogHolder.loadIcon(
                        activity,
                        iconView,
                        null as Int?,
                        UpiDialogHolder.iconUrl(
                            iconDrawable.iconKey,
                            iconDrawable.iconType,
                            activity,
                            false,
                            null as Pair<Int,Int>?
                        )
                    )
                }
            }
            3 -> if (data as Boolean) {
                fragment.progressView?.visibility = View.VISIBLE
            } else {
                fragment.progressView?.visibility = View.GONE
            }
            4 -> fragment.titleText?.text = data as String?
            5 -> {
                val amount = data as Double?
                fragment.amountValue = amount
                fragment.amountViewModel?.updateAmount(fragment.amountKey, amount, false)
            }
            6 -> {
                val cardType = data as CardType?
                if (cardType != null) {
                    // An empty CardBinInfo is created when none exists so the type has somewhere
                    // to go, and a null paymentOption makes this whole step do nothing.
                    if (fragment.paymentViewModel?.paymentOption?.cardBinInfo == null) {
                        fragment.paymentViewModel?.paymentOption?.cardBinInfo = CardBinInfo()
                    }
                    fragment.paymentViewModel?.paymentOption?.cardBinInfo?.cardType = cardType
                }
            }
            7 -> if (data as Boolean) {
                fragment.cardInfoLayout?.visibility = View.VISIBLE
                fragment.cardInfoDivider?.visibility = View.VISIBLE
            } else {
                fragment.cardInfoLayout?.visibility = View.GONE
                fragment.cardInfoDivider?.visibility = View.GONE
            }
            // Inverted: true hides the saved-option view and false shows it.
            8 -> fragment.savedOptionView?.visibility = when {
                data as Boolean -> View.GONE
                else -> View.VISIBLE
            }
            // True locks card number and expiry at half opacity and sets the name and CVV box
            // backgrounds. False re-enables those fields but does not change the backgrounds back.
            9 -> if (data as Boolean) {
                fragment.cardNumberView?.isEnabled = false
                fragment.expiryView?.isEnabled = false
                fragment.nameBox?.setBackgroundResource(DrawableResources.payu_rounded_corner_image_for_edittext)
                fragment.cvvBox?.setBackgroundResource(DrawableResources.payu_rounded_corner_image_for_edittext)
                fragment.cardNumberView?.alpha = 0.5F
                fragment.expiryView?.alpha = 0.5F
            } else {
                fragment.cardNumberView?.isEnabled = true
                fragment.expiryView?.isEnabled = true
                fragment.cardNumberView?.alpha = 1F
                fragment.expiryView?.alpha = 1F
            }
            10 -> {
                val info = data as String?
                if (info.isNullOrEmpty().not()) {
                    fragment.infoText?.text = info
                }
            }
            11 -> {
                val error = data as String?
                if (error.isNullOrEmpty()) {
                    fragment.errorLayout?.visibility = View.GONE
                } else {
                    fragment.errorLayout?.visibility = View.VISIBLE
                    fragment.errorText?.text = error
                }
            }
            12 -> fragment.hintText?.text = data as String?
            13 -> if (data as Boolean) fragment.cardNumberView!!.requestFocus()
            14 -> {
                if (data as Boolean) {
                    // This uses the amount cached by case 5, which is null if case 5 never fired.
                    fragment.amountViewModel?.updateAmount(fragment.amountKey, fragment.amountValue, false)
                } else {
                    fragment.amountViewModel?.clearAmount(false)
                }
                // Card bin info is refreshed only when it already exists, after the amount has
                // been set or cleared.
                if (fragment.paymentViewModel?.paymentOption?.cardBinInfo != null) {
                    fragment.paymentViewModel?.refreshCardBinInfo()
                }
            }
            else -> {
                // Only null counts as no error here, so an empty string still shows the label with
                // the error stroke, unlike case 11.
                val error = data as String?
                if (error == null) {
                    val context = fragment.requireContext()
                    val cvvBoxView = fragment.cvvBox
                    val colorInvalid = ColorResources.payu_color_338f9dbd
                    if (cvvBoxView != null && cvvBoxView.background != null) {
                        val drawable = cvvBoxView.background as GradientDrawable
                        drawable.mutate()
                        // The muted stroke matches the one case 0 uses when the outline is marked
                        // false.
                        drawable.setStroke(3, ContextCompat.getColor(context, colorInvalid))
                    }
                    fragment.errorLabel?.visibility = View.GONE
                } else {
                    val context = fragment.requireContext()
                    val cvvBox = fragment.cvvBox
                    val colorInvalid = ColorResources.payu_color_de350b
                    if (cvvBox != null && cvvBox.background != null) {
                        val drawable = cvvBox.background as GradientDrawable
                        drawable.mutate()
                        // A non-null error strokes the CVV box in the error color and shows the
                        // message below it.
                        drawable.setStroke(3, ContextCompat.getColor(context, colorInvalid))
                    }
                    fragment.errorLabel?.visibility = View.VISIBLE
                    fragment.errorLabel?.text = error
                }
            }
        }
    }
}
