/*
 * Observes LiveData of any type and writes each emitted value into views of a BottomSheetFragment.
 * The constructor's observerType fixes which branch of onChanged runs for every value that
 * instance receives. Codes 0 to 4 handle a logo bitmap, loader visibility, merchant description,
 * the offer panel and the action-button state, and any other code recolours the stroke of
 * firstStrokedView. Each branch casts the value to its own type, so an observer must be attached
 * to LiveData of that type.
 */
package com.payu.ui.view.fragments

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.base.models.InternalConfig
import com.payu.ui.ColorResources
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ColorUtils

// Applies LiveData updates to the fragment's views; observerType selects which value is handled.
class BottomSheetLogoAndOfferObserver constructor(
    val bottomSheetFragment: BottomSheetFragment,
    val observerType: Int
) : Observer<Any?> {

    override fun onChanged(it: Any?) {

        when (observerType) {
            0 -> {
                // A null bitmap is passed straight through, which clears the image.
                val logoBitmap = it as Bitmap?
                bottomSheetFragment.logoImage?.setImageBitmap(logoBitmap)
            }
            1 -> {
                // The value must be a non-null Boolean; the tint is only applied when showing, and
                // hiding does not touch it.
                val showLoader = it as Boolean
                if (showLoader) {
                    bottomSheetFragment.progressBar?.visibility = View.VISIBLE
                    val primaryColor = SdkUiInitializer?.apiLayer?.config?.primaryColor
                    if (!primaryColor.isNullOrEmpty()) {
                        val progressBar = bottomSheetFragment.progressBar
                        val tintColor = SdkUiInitializer?.apiLayer?.config?.primaryColor
                        // Color.parseColor throws IllegalArgumentException on a string it cannot
                        // parse, so the isValidColor check must stay ahead of it; for example
                        // "#FF0000" tints the spinner red.
                        if (!tintColor.isNullOrEmpty() && ColorUtils.isValidColor(tintColor) && progressBar != null) {
                            progressBar.indeterminateTintList = ColorStateList.valueOf(Color.parseColor(tintColor))
                        }
                    }
                } else {
                    bottomSheetFragment.progressBar?.visibility = View.GONE
                }
            }
            2 -> {
                val merchantDescription = it as String?
                if (!merchantDescription.isNullOrEmpty()) {
                    bottomSheetFragment.summaryLayout?.visibility = View.VISIBLE
                    bottomSheetFragment.summaryText?.text = merchantDescription
                }
            }
            3 -> {
                val showOffer = it as Boolean
                if (showOffer) {
                    bottomSheetFragment.offerLayout?.visibility = View.VISIBLE
                    // A null InternalConfig.offerInfo sets both texts to null but still shows the
                    // panel.
                    bottomSheetFragment.offerTitleText?.text = InternalConfig.offerInfo?.title
                    bottomSheetFragment.offerDescriptionText?.text = InternalConfig.offerInfo?.description
                } else {
                    bottomSheetFragment.offerLayout?.visibility = View.GONE
                }
            }
            4 -> {
                val enable = it as Boolean
                if (enable) {
                    // Disabling also dims the button to half opacity, and enabling restores full
                    // opacity.
                    bottomSheetFragment.actionButton?.alpha = 1f
                    bottomSheetFragment.actionButton?.isEnabled = true
                } else {
                    bottomSheetFragment.actionButton?.alpha = 0.5f
                    bottomSheetFragment.actionButton?.isEnabled = false
                }
            }
            else -> {
                // Only the value's type matters: a String of any content selects the configured
                // primary colour, and anything else is read as a colour resource id.
                if (it is String) {
                    val context = bottomSheetFragment.requireActivity()
                    val view: View? = bottomSheetFragment.firstStrokedView
                    val primaryColor = SdkUiInitializer?.apiLayer?.config?.primaryColor
                    val defaultPrimary = ColorResources.one_payu_colorPrimary
                    if (!primaryColor.isNullOrEmpty() && view?.background != null
                        && ColorUtils.isValidColor(primaryColor)
                    ) {
                        // The background must be a GradientDrawable for this cast; mutate() keeps
                        // the new stroke from reaching other views that share this drawable's
                        // state, and the stroke width of 3 is in pixels.
                        val drawable = view?.background as GradientDrawable
                        drawable.mutate()
                        drawable.setStroke(3, Color.parseColor(primaryColor))
                    } else {
                        // A missing or invalid primaryColor falls back to the
                        // one_payu_colorPrimary resource.
                        if (view?.background != null) {
                            val drawable = view?.background as GradientDrawable
                            drawable.mutate()
                            drawable.setStroke(3, ContextCompat.getColor(context, defaultPrimary))
                        }
                    }
                } else {
                    val context: Context = bottomSheetFragment.requireContext()
                    val view: View? = bottomSheetFragment.firstStrokedView
                    // The Int goes through ContextCompat.getColor, so it must be a colour resource
                    // id.
                    val color: Int = it as Int
                    if (view?.background != null) {
                        val drawable = view?.background as GradientDrawable
                        drawable.mutate()
                        drawable.setStroke(3, ContextCompat.getColor(context, color))
                    }
                }
            }
        }
    }
}
