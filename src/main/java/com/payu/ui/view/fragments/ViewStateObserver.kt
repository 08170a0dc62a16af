/*
 * Routes LiveData updates to an InputFragment's views, and the integer observerId given at
 * construction picks which kind of update this instance handles. Each onChanged call casts the
 * emitted value to the type its id expects. That is a String or colour resource for the border
 * stroke, a Boolean for the keyboard or the progress bar, an Int length limit, an Int hint colour
 * resource or a Bitmap. For one id the value is only a trigger to submit the typed text. Most
 * branches read the fragment's views at call time and skip views that are null.
 */
package com.payu.ui.view.fragments

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ColorUtils

/**
 * Ids 0 to 5 each have their own branch in onChanged, and any other id falls to the progress-bar
 * branch, which expects a Boolean.
 */
internal class ViewStateObserver<T> constructor(private val fragment: InputFragment, private val observerId: Int) :
    Observer<T> {

    @SuppressLint("ResourceType")
    override fun onChanged(it: T) {
        when (observerId) {
            0 -> {
                // A String value only selects the config-colour path, and its contents are never
                // read. Any other value must be an Int colour resource, or the cast below throws
                // ClassCastException.
                if (it is String) {
                    val activity = fragment.requireActivity()
                    val borderView = fragment.mBorderView
                    // Change the outline color
                    val primaryColor =
                        SdkUiInitializer.apiLayer?.config?.primaryColor
                    // The config colour is used only if it is non-empty and passes
                    // ColorUtils.isValidColor, so Color.parseColor gets a checked value. Otherwise
                    // the SDK's default primary colour resource is used.
                    if (!primaryColor.isNullOrEmpty() && borderView != null && borderView.background != null && ColorUtils.isValidColor(
                            primaryColor
                        )
                    ) {
                        // Get the background drawable and change its color
                        val drawable = borderView.background as GradientDrawable
                        // Use mutate() to ensure that shared drawables
                        // don't get all associated views modified
                        drawable.mutate()

                        // The stroke width is 3 pixels, and the same width is used in all three
                        // stroke branches, so only the colour changes between updates.
                        drawable.setStroke(3, Color.parseColor(primaryColor))
                    } else {
                        if (borderView != null && borderView.background != null) {
                            // Get the background drawable and change its color
                            val drawable = borderView.background as GradientDrawable
                            // Use mutate() to ensure that shared drawables
                            // don't get all associated views modified
                            drawable.mutate()
                            drawable.setStroke(
                                3,
                                ContextCompat.getColor(activity, R.color.one_payu_colorPrimary)
                            )
                        }
                    }

                } else {
                    val context = fragment.requireContext()
                    val borderView = fragment.mBorderView
                    val colorRes = it as Int
                    if (borderView != null && borderView.background != null) {
                        // Get the background drawable and change its color
                        val drawable = borderView.background as GradientDrawable
                        // Use mutate() to ensure that shared drawables
                        // don't get all associated views modified
                        drawable.mutate()
                        drawable.setStroke(3, ContextCompat.getColor(context, colorRes))
                    }
                }
            }

            1 -> {
                // Id 1: true hides the soft keyboard and false forces it to show.
                if (it as Boolean) {
                    val activity = fragment.activity!!
                    // Returning early avoids using the input service for an activity that is
                    // finishing or already destroyed.
                    if (activity.isFinishing || activity.isDestroyed) {
                        return
                    }
                    val imm =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    val view = fragment.inputEditText
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                    } else {
                        imm.hideSoftInputFromWindow(null, 0)
                    }
                } else {
                    val activity = fragment.activity!!
                    if (activity.isFinishing || activity.isDestroyed) {
                        return
                    }
                    val imm =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
                }
            }

            // Id 2 replaces all existing input filters with a single length limit. For example, a
            // value of 16 lets the field hold at most 16 characters.
            2 -> {
                fragment.inputEditText?.let { editText ->
                    editText.filters =
                        arrayOf<InputFilter>(InputFilter.LengthFilter(it as Int))
                }
            }

            // Id 3: the value is a colour resource id, resolved against the fragment's context.
            3 -> {
                fragment.hintText?.let { textView ->
                    textView.setTextColor(
                        ContextCompat.getColor(
                            fragment.context!!,
                            it as Int
                        )
                    )
                }
            }

            4 -> {
                // Id 4 ignores the emitted value, and any emission submits the current text of the
                // input field to the view model.
                fragment.viewModel?.submitInput(
                    fragment.inputEditText?.text.toString()
                )
            }

            5 -> {
                // Id 5: a null Bitmap clears the image.
                fragment.imageView?.let { imageView ->
                    imageView.setImageBitmap(it as Bitmap?)
                }
            }

            else -> {
                // True shows the progress bar and tints its spinner with the config primary colour
                // when that colour is valid. False hides the bar with GONE, so it takes no layout
                // space.
                if (it as Boolean) {
                    fragment.progressBar?.let { view ->
                        view.visibility = View.VISIBLE
                    }
                    if (!SdkUiInitializer.apiLayer?.config?.primaryColor.isNullOrEmpty()) {
                        val progressBar = fragment.progressBar
                        // The colour is read again here and rechecked for emptiness and validity,
                        // and the tint is applied only when the progress bar exists.
                        SdkUiInitializer.apiLayer?.config?.primaryColor?.let { it1 ->
                            if (it1.isNotEmpty() && ColorUtils.isValidColor(
                                    it1
                                ) && progressBar != null
                            ) {
                                progressBar.indeterminateTintList =
                                    ColorStateList.valueOf(Color.parseColor(it1))
                            }
                        }
                    }
                } else {
                    fragment.progressBar?.let { view ->
                        view.visibility = View.GONE
                    }
                }
            }
        }
    }
}
