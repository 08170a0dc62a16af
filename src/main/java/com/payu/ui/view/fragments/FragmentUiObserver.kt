/*
 * Applies LiveData emissions to fragment views, with the branch chosen once by the eventType given
 * at construction and reused for every later value. Codes 0 to 4 drive a BottomSheetFragment: they
 * set the border stroke color, set the title, show or hide the keyboard, open a sheet, and toggle
 * an overlay. Any other code drives an OptionsFragment: it either closes the host activity or
 * shows the payment list. Each branch casts the value to the type it expects, so an observer must
 * be attached to LiveData of that type. The private analytics helper runs only after the list is
 * shown, and it also writes the load time into AnalyticsState.
 */
package com.payu.ui.view.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.payu.base.models.PaymentMode
import com.payu.olamoney.utils.AnalyticsReporter
import com.payu.ui.ColorResources
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.PaymentListAdapter
import com.payu.ui.model.utils.AnalyticsState
import com.payu.ui.model.utils.ColorUtils
import java.util.concurrent.TimeUnit

/**
 * The fragment must match the eventType: codes 0 to 4 cast it to BottomSheetFragment, and any
 * other code casts it to OptionsFragment, so a mismatch throws at the cast.
 */
class FragmentUiObserver(
    private val fragment: Fragment,
    private val eventType: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (eventType) {
            0 -> {
                val bottomSheetFragment = fragment as BottomSheetFragment
                val rootView = bottomSheetFragment.rootView
                // A String is taken as color text such as a hex value. Any other value is cast to
                // Int and used as a color resource id.
                if (value is String) {
                    val activity = bottomSheetFragment.requireActivity()
                    val primaryColor = SdkUiInitializer.apiLayer?.config
                        ?.primaryColor

                    // Use the configured primary color for the stroke when it is valid
                    if (!primaryColor.isNullOrEmpty() &&
                        rootView != null &&
                        rootView.background != null &&
                        ColorUtils.isValid(primaryColor)
                    ) {
                        // Mutate the background to ensure the changes are applied only to this instance
                        val gradientDrawable = rootView.background as GradientDrawable
                        gradientDrawable.mutate()
                        // GradientDrawable.setStroke takes the width in pixels, so the border is 3
                        // px whatever the screen density.
                        gradientDrawable.setStroke(3, Color.parseColor(primaryColor))
                    } else {
                        // Fall back to the default primary color
                        if (rootView != null && rootView.background != null) {
                            // This path is taken when the configured color is null, empty or
                            // invalid. It is also reached when the view or background is missing,
                            // and this inner check then skips drawing.
                            val gradientDrawable = rootView.background as GradientDrawable
                            gradientDrawable.mutate()
                            gradientDrawable.setStroke(3, ContextCompat.getColor(activity, ColorResources.one_payu_colorPrimary))
                        }
                    }
                } else {
                    val context = bottomSheetFragment.requireContext()
                    // A null or non-Int value makes this cast throw.
                    val pos = value as Int
                    if (rootView != null && rootView.background != null) {
                        val gradientDrawable = rootView.background as GradientDrawable
                        gradientDrawable.mutate()
                        // pos is resolved as a color resource id against the context, not used as
                        // a raw ARGB value.
                        gradientDrawable.setStroke(3, ContextCompat.getColor(context, pos))
                    }
                }
            }
            1 -> {
                val bottomSheetFragment = fragment as BottomSheetFragment
                // A null title clears the text.
                val title = value as String?
                bottomSheetFragment.titleView?.text = title
            }
            2 -> {
                val bottomSheetFragment = fragment as BottomSheetFragment
                // Show or hide the soft keyboard
                if (value as Boolean) {
                    val activity = bottomSheetFragment.activity!!
                    // The keyboard calls are skipped while the activity is finishing or destroyed.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        val inputMethodManager =
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                        inputMethodManager?.toggleSoftInput(
                            InputMethodManager.SHOW_FORCED,
                            InputMethodManager.HIDE_IMPLICIT_ONLY
                        )
                    }
                } else {
                    val activity = bottomSheetFragment.activity!!
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        val inputMethodManager =
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        val currentFocus = activity.currentFocus
                        inputMethodManager.hideSoftInputFromWindow(
                            (currentFocus ?: View(activity)).windowToken, 0
                        )
                    }
                }
            }
            3 -> {
                val bottomSheetFragment = fragment as BottomSheetFragment
                // The nullable Int is passed through unchanged, together with a fixed tag string.
                bottomSheetFragment.showBottomSheet(value as Int?, "AccountType_Bottom_Sheet_Tag")
            }
            4 -> {
                val bottomSheetFragment = fragment as BottomSheetFragment
                if (value as Boolean) {
                    bottomSheetFragment.overlayView?.visibility = View.VISIBLE
                } else {
                    // GONE also removes the overlay from layout, not just from sight.
                    bottomSheetFragment.overlayView?.visibility = View.GONE
                }
            }
            else -> {
                // This branch handles every eventType outside 0 to 4.
                val optionsFragment = fragment as OptionsFragment
                val value = value as ArrayList<PaymentMode>?
                if (value == (null)) {
                    optionsFragment.progressView?.visibility = View.GONE
                    if ((fragment.getActivity() != null) && !fragment.requireActivity().isFinishing &&
                        !fragment.requireActivity().isDestroyed
                    ) fragment.getActivity()?.finish()
                } else {
                    optionsFragment.contentLayout?.visibility = View.VISIBLE

                    // Each emission builds a new adapter, which replaces whatever list was shown
                    // before.
                    optionsFragment.recyclerView?.adapter =
                        PaymentListAdapter(optionsFragment.paymentOptions, value)
                    // Send analytics
                    sendAnalyticsEvent(optionsFragment, "Checkout Pro Loaded")
                }
            }
        }
    }

    /**
     * The event is sent only when both the context and startTime are present. Otherwise nothing is
     * tracked and loadedTime keeps its old value.
     */
    private fun sendAnalyticsEvent(optionsFragment: OptionsFragment, eventName: String) {
        val context = optionsFragment.context
        val startTime = optionsFragment.startTime
        if (context != null && startTime != null) {
            val eventMap = HashMap<String, Any?>()
            // The seconds are truncated: a startTime 1,999 ms ago gives "1", and one 10,000 ms ago
            // gives "10".
            val time = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - startTime)
            eventMap["Time"] = time.toString()
            // Converting milliseconds to milliseconds changes nothing, so this records the current
            // epoch time in ms as a Long.
            eventMap["Time milliseconds"] =
                TimeUnit.MILLISECONDS.toMillis(System.currentTimeMillis())
            eventMap["CTA type"] = "View"
            AnalyticsReporter.trackEvent(context, eventName, eventMap)

            // The clock is read again here, so loadedTime can be a few ms later than the times
            // sent in the event.
            AnalyticsState.loadedTime = System.currentTimeMillis()
        }
    }
}
