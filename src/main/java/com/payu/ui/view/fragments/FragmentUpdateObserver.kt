/*
 * Applies one LiveData emission to PaymentFragment's views, with the branch number fixed at
 * construction choosing how the untyped value is cast and which update runs. Most branches read
 * and write the fragment's view fields directly. Some also consult the fragment's viewModel, the
 * SDK config held by SdkUiInitializer.apiLayer, or InternalConfig. State is shared through the
 * fragment: the layoutDialog it holds and the fadeOutStarted flag that prevents a second fade-out.
 * The branches that call requireContext, or read context with !!, need the fragment to be
 * attached, so emissions should only arrive while it is.
 */
package com.payu.ui.view.fragments

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.base.models.CardScheme
import com.payu.base.models.ImageParam
import com.payu.base.models.InternalConfig
import com.payu.ui.ColorResources
import com.payu.ui.DrawableResources
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.IconInfo
import com.payu.ui.model.utils.ColorUtils
import com.payu.ui.model.widgets.LayoutDialogFragment
import com.payu.upisdk.util.UpiDialogHolder

/**
 * Shared Observer for the LiveData observed by PaymentFragment.
 * The branch index passed to the constructor selects which update is applied.
 */
class FragmentUpdateObserver(
    val fragment: PaymentFragment,
    val branch: Int
) : Observer<Any?> {

    /**
     * Each branch casts value to the type its update expects. A non-null cast such as "as Boolean"
     * throws if the LiveData emits null, and a value of another type throws ClassCastException.
     * For example, branch 5 receiving true makes the overlay visible.
     */
    override fun onChanged(value: Any?) {
        when (branch) {
            0 -> { // card scheme: update the card icon
                @Suppress("UNCHECKED_CAST")
                val it = value as CardScheme?
                if (it != null) {
                    // Storing the scheme before ImageParam is built means the image request
                    // carries the updated payment option; if viewModel, paymentOption or
                    // cardBinInfo is null, the assignment is skipped.
                    fragment.viewModel?.paymentOption?.cardBinInfo?.cardScheme = it
                    val imageParam = ImageParam(
                        fragment.viewModel?.paymentOption, true,
                        DrawableResources.payu_cards_placeholder
                    )
                    // The fetched image comes back through ImageFetchListener bound to this
                    // fragment; when apiLayer is null no request is made and the current icon
                    // stays.
                    SdkUiInitializer.apiLayer?.getImageForPaymentOption(imageParam, ImageFetchListener(fragment))
                } else {
                    // A null scheme resets the icon to the generic card placeholder.
                    fragment.cardImageView?.setImageResource(DrawableResources.payu_cards_placeholder)
                }
            }
            1 -> { // card view border highlight
                @Suppress("UNCHECKED_CAST")
                val valid = value as Boolean
                // requireContext throws IllegalStateException if the fragment is not attached.
                val context = fragment.requireContext()
                when {
                    valid -> {
                        // The configured primary color is used only when it is non-empty and
                        // ColorUtils accepts it; otherwise the stroke uses the resource color.
                        val primaryColorHex = SdkUiInitializer.apiLayer?.config?.primaryColor
                        val defaultColorRes = ColorResources.one_payu_colorPrimary
                        fragment.cardView?.let { cv ->
                            if (primaryColorHex.isNullOrEmpty()
                                || cv.background == null
                                || cv.background == null
                                || !ColorUtils.isValidColor(primaryColorHex)) {
                                // return@let leaves only the let block, so the loading view below
                                // is still hidden.
                                if (cv.background == null) return@let
                                if (cv.background == null) return@let
                                // The cast assumes the background is a GradientDrawable; any other
                                // drawable type throws ClassCastException.
                                val drawable = cv.background as GradientDrawable
                                // mutate gives this view its own drawable state, so the stroke
                                // change does not spread to other views that share the same
                                // background resource.
                                drawable.mutate()
                                // The stroke width 3 is in pixels, and the color comes from the
                                // resource.
                                drawable.setStroke(3, ContextCompat.getColor(context, defaultColorRes))
                            } else {
                                val drawable = cv.background as GradientDrawable
                                drawable.mutate()
                                drawable.setStroke(3, Color.parseColor(primaryColorHex))
                            }
                        }
                        // The loading view is hidden only when the card is valid.
                        fragment.loadingView?.visibility = View.GONE
                    }
                    else -> {
                        val darkColorRes = ColorResources.payu_color_338f9dbd
                        // Here a null background hits a plain return, which exits onChanged itself
                        // rather than just the let block.
                        fragment.cardView?.let { cv ->
                            if (cv.background == null) return
                            val drawable = cv.background as GradientDrawable
                            drawable.mutate()
                            drawable.setStroke(3, ContextCompat.getColor(context, darkColorRes))
                        }
                    }
                }
            }
            2 -> { // error text color
                // Both it!! and context!! throw on null, so this branch needs a non-null color
                // resource id and an attached fragment.
                @Suppress("UNCHECKED_CAST")
                val it = value as Int?
                fragment.errorTextView?.setTextColor(ContextCompat.getColor(fragment.context!!, it!!))
            }
            3 -> { // UPI notification
                @Suppress("UNCHECKED_CAST")
                val notifyInfo = value as IconInfo?
                if (notifyInfo != null) {
                    // The notification is shown only for a non-null IconInfo; the activity is
                    // passed as-is and may be null.
                    UpiDialogHolder.show(
                        fragment.activity,
                        fragment.upiRoot,
                        null,
                        notifyInfo
                    )
                }
            }
            4 -> { // showDialogById
                @Suppress("UNCHECKED_CAST")
                val resourceId = value as Int
                val activity = fragment.activity
                // The dialog is shown only while the activity is alive, because committing a
                // fragment transaction on a finishing or destroyed activity fails.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    val dialog = LayoutDialogFragment().apply {
                        // The layout resource id reaches the dialog through its arguments under
                        // the key layoutId.
                        arguments = Bundle().apply { putInt("layoutId", resourceId) }
                    }
                    // The fragment keeps the dialog so the tag lookup and the back-reference below
                    // can reach it.
                    fragment.layoutDialog = dialog
                    val dialogFrag = activity.supportFragmentManager
                    dialog.show(dialogFrag, fragment.layoutDialog?.tag)
                    // The back-reference to this fragment is set on the dialog after show is
                    // called.
                    fragment.layoutDialog?.paymentFragment = fragment
                }
            }
            5 -> { // overlay visibility
                @Suppress("UNCHECKED_CAST")
                val show = value as Boolean
                when {
                    show -> fragment.overlayView?.visibility = View.VISIBLE
                    else -> fragment.overlayView?.visibility = View.GONE
                }
            }
            6 -> { // hideKeyboard
                @Suppress("UNCHECKED_CAST")
                val it = value as Boolean
                // A false emission does nothing.
                if (it) {
                    fragment.activity.let {
                        if (it != null && !it.isFinishing && !it.isDestroyed) {
                            // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
                            val imm = (it.getSystemService("input_method") as InputMethodManager)
                            // With no focused view, a new View is used; it is not attached to a
                            // window, so its window token is null.
                            val view = it.currentFocus ?: View(it)
                            imm.hideSoftInputFromWindow(view.windowToken, 0)
                        }
                    }
                }
            }
            7 -> { // fade view in or out
                @Suppress("UNCHECKED_CAST")
                val showFade = value as Boolean
                // Fade-in and fade-out use the same duration taken from the fragment.
                val duration = fragment.animationDuration
                when {
                    showFade -> {
                        // The view is made visible first so the alpha animation from 0 to 1 can be
                        // seen.
                        fragment.fadeView?.visibility = View.VISIBLE
                        val inAnim = AlphaAnimation(0.0f, 1.0f).apply {
                            interpolator = DecelerateInterpolator()
                            this.duration = duration
                        }
                        fragment.fadeView?.setAnimation(inAnim)
                    }
                    else -> {
                        val fv = fragment.fadeView
                        // Fade-out runs only on a visible view that has not started fading out.
                        // Once fadeOutStarted is set here, later false emissions are ignored until
                        // something clears the flag.
                        if (fv != null && fv.visibility == View.VISIBLE && !fragment.fadeOutStarted) {
                            fragment.fadeOutStarted = true
                            val outAnim = AlphaAnimation(1.0f, 0.0f).apply {
                                interpolator = AccelerateInterpolator()
                                this.duration = duration
                            }
                            fragment.fadeView?.setAnimation(outAnim)
                            // AnimationEndListener, bound to this fragment, is notified when the
                            // fade-out finishes.
                            outAnim.setAnimationListener(AnimationEndListener(fragment))
                        }
                    }
                }
            }
            8 -> { // title text
                // A null value clears the title.
                fragment.titleText?.text = value as String?
            }
            9 -> { // input field border color
                @Suppress("UNCHECKED_CAST")
                val inputColor = value as Int?
                when {
                    // While the input field has focus, the emitted color is ignored and the
                    // primary or fallback color is used instead.
                    fragment.inputField.hasFocus() -> {
                        val context = fragment.requireContext()
                        val focusView = fragment.focusedView
                        val primaryColorHex = SdkUiInitializer.apiLayer?.config?.primaryColor
                        val focusColorRes = ColorResources.one_payu_colorPrimary
                        focusView?.let { fv ->
                            if (primaryColorHex.isNullOrEmpty()
                                || fv.background == null
                                || fv.background == null
                                || !ColorUtils.isValidColor(primaryColorHex)) {
                                // A null background returns from onChanged entirely.
                                if (fv.background == null) return
                                if (fv.background == null) return
                                val drawable = fv.background as GradientDrawable
                                drawable.mutate()
                                drawable.setStroke(3, ContextCompat.getColor(context, focusColorRes))
                            } else {
                                val drawable = fv.background as GradientDrawable
                                drawable.mutate()
                                drawable.setStroke(3, Color.parseColor(primaryColorHex))
                            }
                        }
                    }
                    else -> {
                        val context2 = fragment.requireContext()
                        // inputColor is dereferenced only when the field is unfocused, so a null
                        // emission throws only in this case.
                        val colorRes = inputColor!!
                        fragment.focusedView?.let { fv ->
                            if (fv.background != null) {
                                val drawable2 = fv.background as GradientDrawable
                                drawable2.mutate()
                                // colorRes is a color resource id, resolved through ContextCompat
                                // into a color int.
                                drawable2.setStroke(3, ContextCompat.getColor(context2, colorRes))
                            }
                        }
                    }
                }
            }
            10 -> { // progress view visibility
                @Suppress("UNCHECKED_CAST")
                val enableLoading = value as Boolean
                when {
                    enableLoading -> fragment.progressView?.visibility = View.VISIBLE
                    else -> fragment.progressView?.visibility = View.GONE
                }
            }
            11 -> { // card number max length
                // The new LengthFilter replaces every existing filter on the view; for example, 19
                // limits input to 19 characters. A null length throws.
                @Suppress("UNCHECKED_CAST")
                val length = value as Int?
                fragment.cardNumberView?.filters = arrayOf(InputFilter.LengthFilter(length!!))
            }
            12 -> { // hide header, border, card image and footer
                @Suppress("UNCHECKED_CAST")
                val shouldRequestFocus = value as Boolean
                when {
                    shouldRequestFocus -> {
                        // Only true hides these four views; false leaves their visibility as it
                        // is.
                        fragment.headerView?.visibility = View.GONE
                        fragment.borderView?.visibility = View.GONE
                        fragment.cardImageView?.visibility = View.GONE
                        fragment.footerView?.visibility = View.GONE
                    }
                }
            }
            13 -> { // reset border and request focus
                @Suppress("UNCHECKED_CAST")
                val shouldRequestFocus = value as Boolean
                when {
                    shouldRequestFocus -> {
                        // The border background is reset before focus moves to focusTarget.
                        fragment.borderView?.setBackgroundResource(DrawableResources.payu_rounded_corner_image_for_edittext)
                        fragment.focusTarget.requestFocus()
                    }
                }
            }
            14 -> { // offer details visibility
                @Suppress("UNCHECKED_CAST")
                val showOffers = value as Boolean
                when {
                    showOffers -> {
                        fragment.offersLayout?.visibility = View.VISIBLE
                        // If offerInfo is null, the title and description are set to null, which
                        // leaves them empty.
                        fragment.offerTitle?.text = InternalConfig.offerInfo?.title
                        fragment.offerDescription?.text = InternalConfig.offerInfo?.description
                    }
                    else -> {
                        fragment.offersLayout?.visibility = View.GONE
                    }
                }
            }
            else -> { // error
                // Any branch value outside 0 to 14, including negative ones, falls into this error
                // handler.
                @Suppress("UNCHECKED_CAST")
                val error = value as String?
                when {
                    // A non-empty message resets the border and shows the text; a null or empty
                    // message hides the error view.
                    error.isNullOrEmpty().not() -> {
                        fragment.borderView?.setBackgroundResource(DrawableResources.payu_rounded_corner_image_for_edittext)
                        fragment.errorTextView?.text = error
                        fragment.errorTextView?.visibility = View.VISIBLE
                        // The color is taken from fragment.context, which throws here if the
                        // fragment is detached.
                        fragment.errorTextView?.setTextColor(ContextCompat.getColor(fragment.context!!, ColorResources.payu_color_36b37e))
                    }
                    else -> {
                        fragment.errorTextView?.visibility = View.GONE
                    }
                }
                // Focus moves to the holder only when the view model exists and is not processing;
                // a null viewModel skips it.
                fragment.focusHolder?.let { holder ->
                    if (fragment.viewModel?.isProcessing == false) {
                        holder.requestFocus()
                    }
                }
            }
        }
    }
}
