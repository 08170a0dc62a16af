/*
 * Observes LiveData of any type and writes each value into a BottomSheetFragment, with
 * observerType choosing the branch once at construction. Codes 0 and 3 recolour the strokes of
 * secondStrokedView and thirdStrokedView by the same rule, code 1 shows a title in a fixed colour
 * or hides it, code 2 sets the subtitle, and any other code reacts only to a true progress flag.
 * Each branch casts the value to its expected type, so each observer suits LiveData of one type.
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
class FragmentStyleObserver constructor(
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
                    val view: View? = bottomSheetFragment.secondStrokedView
                    val primaryColor = SdkUiInitializer?.apiLayer?.config?.primaryColor
                    val defaultPrimary = ColorResources.one_payu_colorPrimary
                    if (!primaryColor.isNullOrEmpty() && view?.background != null
                        && ColorUtils.isValidColor(primaryColor)
                    ) {
                        // mutate() keeps the new 3-pixel stroke from reaching other views that
                        // share this drawable's state, and the cast requires a GradientDrawable
                        // background.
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
                    val view: View? = bottomSheetFragment.secondStrokedView
                    // Non-String values must be colour resource ids, because they are resolved
                    // through ContextCompat.getColor.
                    val color: Int = it as Int
                    if (view?.background != null) {
                        val drawable = view?.background as GradientDrawable
                        drawable.mutate()
                        drawable.setStroke(3, ContextCompat.getColor(context!!, color))
                    }
                }
            }
            1 -> {
                // A non-null title is shown in the payu_color_de350b resource colour, while a null
                // title hides the view instead of clearing its text.
                val title = it as String?
                if (title != null) {
                    bottomSheetFragment.titleText?.text = title
                    // The cast to Context fails when the fragment is detached, because context is
                    // then null.
                    bottomSheetFragment.titleText?.setTextColor(
                        ContextCompat.getColor(
                            bottomSheetFragment.context as Context,
                            ColorResources.payu_color_de350b
                        )
                    )
                    bottomSheetFragment.titleText?.visibility = View.VISIBLE
                } else {
                    bottomSheetFragment.titleText?.visibility = View.GONE
                }
            }
            2 -> {
                // Only the text changes: a null subtitle empties the view, and its visibility
                // stays as it was.
                val subtitle = it as String?
                bottomSheetFragment.subtitleText?.text = subtitle
            }
            3 -> {
                // Same colour rule as code 0, applied to thirdStrokedView.
                if (it is String) {
                    val context = bottomSheetFragment.requireActivity()
                    val view: View? = bottomSheetFragment.thirdStrokedView
                    val primaryColor = SdkUiInitializer?.apiLayer?.config?.primaryColor
                    val defaultPrimary = ColorResources.one_payu_colorPrimary
                    if (!primaryColor.isNullOrEmpty() && view?.background != null
                        && ColorUtils.isValidColor(primaryColor)
                    ) {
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
                    val view: View? = bottomSheetFragment.thirdStrokedView
                    val color: Int = it as Int
                    if (view?.background != null) {
                        val drawable = view?.background as GradientDrawable
                        drawable.mutate()
                        drawable.setStroke(3, ContextCompat.getColor(context!!, color))
                    }
                }
            }
            else -> {
                // The value must be a non-null Boolean; only true triggers the call, and false
                // leaves the dialog untouched.
                val showProgress = it as Boolean
                if (showProgress) {
                    bottomSheetFragment.bottomSheetDialog?.K()
                }
            }
        }
    }
}
