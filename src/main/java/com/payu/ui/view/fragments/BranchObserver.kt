/*
 * A single Observer class routes each update to one of fourteen numbered handlers or a fallback,
 * chosen by the branch index fixed at construction, so a fragment can register one instance per
 * observed value. Each handler casts the incoming value to the type it expects. Most handlers
 * write into the fragment's views and its paymentViewModel: bank-down state, the selected option's
 * outline, a touch-blocking overlay, header, logo and error text, card number length and field
 * enabling. The progress dialog lives in UpiDialogHolder as shared static state: it is created
 * once, reused while held, and cleared to null only after a dismiss. The overlay handler stores
 * its layout listener on the fragment so that a later false value can remove that same listener.
 */
package com.payu.ui.view.fragments

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.payu.base.models.CardBinInfo
import com.payu.ui.ColorResources
import com.payu.ui.DrawableResources
import com.payu.ui.StringResources
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ColorUtils
import com.payu.ui.model.utils.GlobalLayoutListener
import com.payu.ui.viewmodel.Event
import com.payu.upisdk.util.UpiDialogHolder

import java.util.ArrayList

import kotlin.jvm.internal.Ref

/**
 * Observer for the payment fragment's observed values; [branch] selects which value it handles.
 *
 * @property fragment The fragment whose views are updated.
 * @property branch The branch index.
 */
class BranchObserver(@JvmField val fragment: PaymentFragment, @JvmField val branch: Int) : Observer<Any?> {

    /**
     * Lifecycle callback that is invoked when the observed `LiveData` data changes.
     *
     * @param t The new data.
     */
    override fun onChanged(t: Any?) {
        // Every branch casts t to its own type, so a value of another type makes that cast throw
        // ClassCastException; any index above 13 falls to the error-text handler at the end.
        when (branch) {

            0 -> {
                val fragment = fragment
                val it = t as Boolean?
                if (it != null) {
                    fragment.paymentViewModel?.isEnabled = it
                    val isCardFlow = fragment.paymentViewModel?.isCardFlow
                    if (it && isCardFlow!!) {
                        fragment.cardContainer?.setBackgroundResource(DrawableResources.payu_rounded_corner_image_red)
                        fragment.bankDownText?.text = fragment.resources.getString(StringResources.payu_bankdown)
                        fragment.bankDownText?.visibility = View.VISIBLE
                        fragment.bankDownText?.setTextColor(
                            ContextCompat.getColor(
                                fragment.context!!,
                                ColorResources.payu_color_de350b
                            )
                        )
                    }
                }
            }

            1 -> {
                val fragment = fragment
                // Branch 1 outlines the option view with a 3-pixel stroke when selected and resets
                // it to payu_color_338f9dbd when not.
                val selected = t as Boolean

                if (selected) {
                    val context = fragment.requireContext()
                    val view = fragment.optionView
                    val primaryColor = SdkUiInitializer.apiLayer?.config?.primaryColor
                    val colorPrimary = ColorResources.one_payu_colorPrimary

                    // The configured primaryColor string is used only when it is non-empty and
                    // passes ColorUtils.isValidColor, so Color.parseColor only sees values the
                    // check accepts; otherwise the colorPrimary resource is used, and both paths
                    // need a background.
                    if (!primaryColor.isNullOrEmpty() && view?.background != null && ColorUtils.isValidColor(
                            primaryColor
                        )
                    ) {
                        val shape = view.background as GradientDrawable
                        // mutate() gives this view's drawable its own state, so the stroke change
                        // does not spread to other views that share the same drawable resource.
                        shape.mutate()
                        shape.setStroke(3, Color.parseColor(primaryColor))
                    } else if (view?.background != null) {
                        val shape = view.background as GradientDrawable
                        shape.mutate()
                        shape.setStroke(3, ContextCompat.getColor(context, colorPrimary))
                    }

                    // The loading view is hidden only on selection; deselection leaves it as it
                    // was.
                    fragment.loadingView?.visibility = View.GONE
                } else {
                    val context = fragment.requireContext()
                    val view = fragment.optionView
                    view?.background?.let {
                        val shape = it as GradientDrawable
                        shape.mutate()
                        shape.setStroke(
                            3,
                            ContextCompat.getColor(context, ColorResources.payu_color_338f9dbd)
                        )
                    }
                }
            }

            2 -> {
                val fragment = fragment
                val it = t as Boolean
                if (it) {
                    val overlayLayout = fragment.overlayLayout
                    val overlayView = fragment.overlayView
                    val viewTreeObserver: ViewTreeObserver? = overlayLayout?.viewTreeObserver
                    // The Ref is handed to GlobalLayoutListener, and its element is read right
                    // after registration and kept on the fragment; that stored value is what the
                    // false branch later removes.
                    val layoutListenerRef = Ref.ObjectRef<ViewTreeObserver.OnGlobalLayoutListener>()
                    viewTreeObserver?.addOnGlobalLayoutListener(
                        GlobalLayoutListener(layoutListenerRef, overlayLayout, overlayView)
                    )
                    fragment.layoutListener = layoutListenerRef.element
                    fragment.overlayView?.visibility = View.VISIBLE
                    // Touch listeners go on both edge views while the overlay shows, and the false
                    // branch clears them by setting null.
                    fragment.topTouchView?.setOnTouchListener(TouchBlocker())
                    fragment.bottomTouchView?.setOnTouchListener(TouchBlocker())
                } else {
                    // The listener is removed only when both it and the layout exist, but the
                    // overlay is hidden and the touch listeners are cleared either way.
                    if (fragment.layoutListener != null && fragment.overlayLayout != null) {
                        fragment.overlayLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(
                            fragment.layoutListener
                        )
                    }
                    fragment.overlayView?.visibility = View.GONE
                    fragment.topTouchView?.setOnTouchListener(null)
                    fragment.bottomTouchView?.setOnTouchListener(null)
                }
            }

            3 -> {
                val fragment = fragment
                // Branch 3 acts only on true; false does nothing.
                val shouldClose = t as Boolean
                if (shouldClose) {
                    fragment.bottomSheet?.K()
                }
            }

            4 -> {
                val fragment = fragment
                // A null header value clears the header text.
                val headerText = t as String?
                fragment.headerText?.text = headerText
            }

            5 -> {
                val fragment = fragment
                // Branch 5 ignores null; when a selected option has no CardBinInfo, one is created
                // first so the category has an object to be stored on; with no selected option
                // nothing is stored.
                val it = t as String?

                if (it != null) {
                    if (fragment.paymentViewModel?.selectedOption?.cardBinInfo == null) {
                        fragment.paymentViewModel?.selectedOption?.cardBinInfo =
                            CardBinInfo()
                    }

                    fragment.paymentViewModel?.selectedOption?.cardBinInfo?.cardCategory = it
                }
            }

            6 -> {
                val fragment = fragment
                val showProgress = t as Boolean
                if (showProgress) {
                    val context = fragment.context
                    if (context != null) {
                        // A dialog that is already held is shown again instead of being replaced,
                        // so repeated true values keep a single dialog.
                        if (UpiDialogHolder.progressDialog == null) {
                            val progressDialog = ProgressDialog(context)
                            UpiDialogHolder.progressDialog = progressDialog
                            progressDialog.setMessage(
                                context.getString(
                                    StringResources.payu_please_wait
                                )
                            )
                            // Keep the user from cancelling the dialog
                            UpiDialogHolder.progressDialog?.setCancelable(false)
                            UpiDialogHolder.progressDialog?.show()
                        } else {
                            UpiDialogHolder.progressDialog?.show()
                        }
                    }
                } else {
                    // Dismissal and clearing happen only while the dialog is showing; a held
                    // dialog that is not showing stays in UpiDialogHolder and is reused by the
                    // next true value.
                    if (UpiDialogHolder.progressDialog != null && UpiDialogHolder.progressDialog?.isShowing == true) {
                        UpiDialogHolder.progressDialog?.dismiss()
                        UpiDialogHolder.progressDialog = null
                    }
                }
            }

            7 -> {
                val fragment = fragment
                val maxLength = t as Int

                // Branch 7 replaces all filters on the card number field with one LengthFilter,
                // which limits further edits but leaves text that is already present unchanged,
                // hence the trim below.
                fragment.cardNumberEditText?.setFilters(
                    arrayOf(
                        InputFilter.LengthFilter(
                            maxLength
                        )
                    )
                )

                // Example: with maxLength 16 and 19 digits entered, the text becomes the first 16
                // digits and the cursor moves to position 16; a maxLength of 0 or less skips the
                // trim.
                if (maxLength > 0) {
                    val length = fragment.cardNumberEditText?.text?.length
                    if (length!! >= maxLength) {
                        val digits = fragment.cardNumberEditText?.text?.toString()
                        fragment.cardNumberEditText?.setText(digits?.substring(0, maxLength))
                        fragment.cardNumberEditText?.setSelection(
                            maxLength
                        )
                    }
                }
            }

            8 -> {
                val fragment = fragment
                val it1 = t as Boolean
                // Branch 8 true disables the card field, resets the container background, hides
                // the bank-down text, dims three views to half opacity and clears the number;
                // false only re-enables the field and restores full opacity.
                fragment.cardNumberEditText?.isEnabled = !it1
                if (it1) {
                    fragment.cardContainer?.setBackgroundResource(DrawableResources.payu_rounded_corner_image_for_edittext)
                    fragment.bankDownText?.visibility = View.GONE
                    fragment.cardNumberEditText?.alpha = 0.5F
                    fragment.expiryView?.alpha = 0.5F
                    fragment.validityView?.alpha = 0.5F
                    fragment.cardNumberEditText?.text = null
                } else {
                    fragment.cardNumberEditText?.alpha = 1.0F
                    fragment.validityView?.alpha = 1.0F
                    fragment.expiryView?.alpha = 1.0F
                }
            }

            9 -> {
                val fragment = fragment
                // The list is stored as given, and null is accepted.
                val it1 = t as ArrayList<*>?
                fragment.cardTypes = it1
            }

            10 -> {
                val fragment = fragment
                val it2 = t as Boolean
                if (it2) {
                    // Branch 10 runs onSearch with the fragment's current offers only on true.
                    fragment.onSearch(fragment.offers)
                }
            }

            11 -> {
                val fragment = fragment
                // A null bitmap clears the logo image.
                val it3 = t as Bitmap?
                fragment.logoView?.setImageBitmap(it3)
            }

            12 ->{
                val fragment = fragment
                val hideKeyboard = t as Boolean

                if (hideKeyboard) {
                    val activity = fragment.activity
                    activity?.let { activity ->
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            val imm =
                                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            val view = activity.currentFocus ?: View(activity)
                            imm.hideSoftInputFromWindow(view.windowToken, 0)
                        }
                    }

                    // Focus is cleared from inputField on every true value, whether or not the
                    // keyboard step ran.
                    fragment.inputField!!.clearFocus()
                }
            }

            13 -> {
                val fragment = fragment
                // handleEvent is called on every update to this branch, including null.
                val event = t as Event<*>?
                fragment.paymentViewModel?.handleEvent()
            }

            else -> {
                // The fallback treats the value as an error message; null or empty text leaves the
                // error layout untouched, so this handler never hides it.
                val fragment = fragment
                val it1 = t as String?

                if (it1 != null) {
                    if (it1.isNotEmpty()) {
                        fragment.errorLayout?.visibility = View.VISIBLE
                        fragment.errorText?.text = it1
                    }
                }
            }

        }
    }
}
