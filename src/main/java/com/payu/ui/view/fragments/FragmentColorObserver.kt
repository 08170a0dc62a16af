/*
 * Observes LiveData of any type and routes each value into a BottomSheetFragment, with
 * observerType choosing the branch once at construction. Code 0 restyles the stroke of
 * strokedViewD, 1 sets and colours the title, 2 toggles the verification layout, 3 opens a bottom
 * sheet for a mode id, and any other code toggles loaderView. Values are cast to each branch's
 * type, so each observer belongs on LiveData of the matching type.
 */
package com.payu.ui.view.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.ui.ColorResources
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ColorUtils

// Applies LiveData updates to the fragment's views; observerType selects which value is handled.
class FragmentColorObserver constructor(
    val bottomSheetFragment: BottomSheetFragment,
    val observerType: Int
) : Observer<Any?> {

    override fun onChanged(it: Any?) {

        when (observerType) {

            0 -> {
                // A String of any content selects the configured primaryColor, which is used only
                // when it passes ColorUtils.isValidColor, because Color.parseColor throws on bad
                // input; otherwise the one_payu_colorPrimary resource is used.
                if (it is String) {
                    val context = bottomSheetFragment.requireActivity()
                    val view: View? = bottomSheetFragment.strokedViewD
                    val primaryColor = SdkUiInitializer?.apiLayer?.config?.primaryColor
                    val defaultPrimary = ColorResources.one_payu_colorPrimary
                    if (!primaryColor.isNullOrEmpty() && view?.background != null
                        && ColorUtils.isValidColor(primaryColor)
                    ) {
                        // The cast needs a GradientDrawable background, and mutate() keeps the
                        // 3-pixel stroke change local to this view.
                        val drawable = view?.background as GradientDrawable
                        drawable.mutate()
                        drawable.setStroke(3, Color.parseColor(primaryColor))
                    } else {
                        if (view?.background != null) {
                            val drawable = view?.background as GradientDrawable
                            drawable.mutate()
                            drawable.setStroke(3, ContextCompat.getColor(context, defaultPrimary))
                        }
                    }
                } else {
                    val context: Context? = bottomSheetFragment.requireContext()
                    val view: View? = bottomSheetFragment.strokedViewD
                    // Any non-String value is taken as a colour resource id for
                    // ContextCompat.getColor, and a null fails the cast.
                    val color: Int = it as Int
                    if (view?.background != null) {
                        val drawable = view?.background as GradientDrawable
                        drawable.mutate()
                        drawable.setStroke(3, ContextCompat.getColor(context!!, color))
                    }
                }
            }
            1 -> {
                // The text is set even when it is null, and the title is always made visible
                // afterwards; only its colour depends on the config.
                bottomSheetFragment.titleText?.text = it as String?
                val context1 = bottomSheetFragment.requireContext()
                val textView = bottomSheetFragment.titleText
                val primaryColor = SdkUiInitializer?.apiLayer?.config?.primaryColor
                // An invalid primaryColor string falls back to the payu_color_0065ff resource
                // instead of reaching Color.parseColor.
                if (!primaryColor.isNullOrEmpty() && ColorUtils.isValidColor(primaryColor)) {
                    textView?.setTextColor(Color.parseColor(primaryColor))
                } else {
                    textView?.setTextColor(
                        ContextCompat.getColor(
                            context1, ColorResources.payu_color_0065ff
                        )
                    )
                }

                bottomSheetFragment.titleText?.visibility = View.VISIBLE
            }
            2 -> {
                val isVerificationMode = it as Boolean
                if (isVerificationMode) {
                    bottomSheetFragment.verificationLayout?.visibility = View.VISIBLE
                } else {
                    bottomSheetFragment.verificationLayout?.visibility = View.GONE
                }
            }
            3 -> {
                // A null id is passed through unchanged together with the fixed tag.
                val modeId = it as Int?
                bottomSheetFragment.showBottomSheet(
                    modeId,
                    "VerificationMode_Bottom_Sheet_Tag"
                )
            }
            else -> {
                // The value must be a non-null Boolean; false uses GONE, so the loader takes no
                // layout space.
                val showLoader = it as Boolean
                if (showLoader) {
                    bottomSheetFragment.loaderView?.visibility = View.VISIBLE
                } else {
                    bottomSheetFragment.loaderView?.visibility = View.GONE
                }
            }
        }
    }
}
