/*
 * Routes LiveData updates to a NetBankingFragment's views, and the integer observerId picks which
 * update this instance handles. Values arrive as Any? and are cast per id. A String sets the
 * search box text or the summary title, and a Boolean toggles visibility. A list of payment
 * options rebuilds the quick-options adapter and attaches it to the banks list. Any id outside 0
 * to 4 toggles the search error layout.
 */
package com.payu.ui.view.fragments

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import com.payu.base.models.PaymentOption
import com.payu.ui.model.adapters.OptionsAdapter

internal class ViewUpdateObserver constructor(
    private val fragment: NetBankingFragment,
    private val observerId: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (observerId) {
            0 -> {
                fragment.searchEditText?.let {
                    it.setText(value as String?)
                }
            }

            1 -> {
                // Id 1 only ever shows the saved-option details text, and false leaves its
                // visibility unchanged.
                if (value as Boolean) {
                    fragment.savedOptionDetailsText?.let { view ->
                        view.visibility = View.VISIBLE
                    }
                }
            }

            2 -> {
                // Id 2: a null list leaves the current adapter in place. A non-null list replaces
                // the fragment's quickOptionsAdapter, attaches it to the recycler and then hides
                // the change-offer view.
                if (value != null) {
                    @Suppress("UNCHECKED_CAST")
                    fragment.quickOptionsAdapter = OptionsAdapter(
                        fragment.activity, fragment,
                        value as ArrayList<PaymentOption>?, fragment.activityViewModel
                    )
                    fragment.allBanksRecycler?.let {
                        it.adapter = fragment.quickOptionsAdapter
                    }
                    fragment.changeOfferOption?.let { view ->
                        view.visibility = View.GONE
                    }

                }
            }

            3 -> {
                // Id 3: a null or empty title changes nothing, so a title shown earlier stays
                // visible.
                val title = value as String?
                if (title != null && title.isNotEmpty()) {
                    fragment.siSummaryTitleLayout?.let {
                        it.visibility = View.VISIBLE
                    }
                    fragment.siSummaryTitle?.let { textView ->
                        textView.text = title
                    }
                }
            }

            4 -> {
                // Id 4 hides the keyboard only for an attached activity that is not finishing or
                // destroyed. A null search field passes a null window token.
                val activity = fragment.activity
                if (activity != null) {
                    if (activity.isFinishing || activity.isDestroyed) {
                        return
                    }
                    val imm =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    val view = fragment.searchEditText
                    imm.hideSoftInputFromWindow(view?.windowToken, 0)
                }
            }

            else -> {
                // True shows the search error layout, and false removes it from the layout with
                // GONE.
                if (value as Boolean) {
                    val errorLayout = fragment.searchErrorLayout
                    errorLayout?.visibility = View.VISIBLE
                } else {
                    val errorLayout = fragment.searchErrorLayout
                    errorLayout?.visibility = View.GONE
                }
            }
        }
    }
}
