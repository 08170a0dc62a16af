/*
 * Reacts to Boolean LiveData emissions for a SavedCardsFragment, with the reaction fixed by the
 * eventType given at construction. Code 0, on true, saves the selected position on the fragment
 * and in UpiDialogHolder, stops the layout listener, and fills the view model's title and custom
 * note. It then asks the view model to update the selection. Codes 1 to 3 toggle the "view more"
 * layout, the manage text and its color, and switch the adapter between saved and manage lists.
 * Any other code calls K on the card widget.
 */
package com.payu.ui.view.fragments

import android.view.View
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.base.models.PaymentType
import com.payu.ui.ColorResources
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringResources
import com.payu.ui.model.utils.ColorUtils
import com.payu.upisdk.util.UpiDialogHolder

class PaymentFormObserver(
    private val fragment: SavedCardsFragment,
    private val eventType: Int
) : Observer<Any?> {

    /**
     * Every branch casts value to Boolean, so a null or non-Boolean emission throws.
     */
    override fun onChanged(value: Any?) {
        when (eventType) {
            0 -> {
                if (value as Boolean) {
                    val position = fragment.cardsViewModel?.position
                    // The position is saved on the fragment first, because updateSelection below
                    // reads pendingPosition rather than the view model.
                    fragment.pendingPosition = position
                    // Exactly one holder field is written: optionPosition when hideAddCard or
                    // showManageCards is set, and cardPosition otherwise.
                    if (fragment.hideAddCard || fragment.showManageCards) UpiDialogHolder.optionPosition =
                        position else UpiDialogHolder.cardPosition = position

                    // Stop listening for layout changes of the transparent layout
                    if (fragment.transparentLayout != null) {
                        val viewTreeObserver = fragment.transparentLayout?.viewTreeObserver
                        // Removal only works if this is the same listener instance that was added;
                        // otherwise the call does nothing.
                        viewTreeObserver?.removeOnGlobalLayoutListener(fragment.layoutReadyListener)
                    }
                    val viewModel = fragment.cardsViewModel
                    if (viewModel != null) {
                        if (fragment.hideAddCard) {
                            viewModel.title.value = viewModel.context.getString(StringResources.payu_saved_option)
                        } else {
                            viewModel.title.value = viewModel.context.getString(StringResources.payu_saved_card)
                        }
                        // Any initiatedFrom other than "Sodexo", including null, counts as CARD.
                        val paymentType = if (fragment.initiatedFrom != "Sodexo") PaymentType.CARD
                        else PaymentType.SODEXO
                        // Pick the custom note configured for this payment type
                        val customNoteDetails = SdkUiInitializer.apiLayer?.config?.customNoteDetails
                        var customNote: String? = null
                        // A null list gives "", and an empty list leaves the note null. Otherwise
                        // the last note whose categories contain the type wins, or "" if none
                        // match. For example, with notes A[CARD] and B[CARD, SODEXO] and type
                        // CARD, the result is B's text.
                        if (customNoteDetails == null || customNoteDetails.isNotEmpty()) {
                            customNote = ""
                            if (customNoteDetails != null) {
                                for (note in customNoteDetails) {
                                    val categories = note.custom_note_category
                                    if (categories != null && categories.contains(paymentType)) {
                                        customNote = note.custom_note
                                    }
                                }
                            }
                        }
                        viewModel.customNote.value = customNote
                    }
                    // This call still runs when the view model is missing, and the safe call then
                    // makes it a no-op.
                    fragment.cardsViewModel?.updateSelection(
                        fragment.pendingPosition,
                        fragment.initiatedFrom
                    )
                }
            }

            1 -> {
                if (value as Boolean) {
                    fragment.viewMoreCardsLayout?.visibility = View.VISIBLE
                } else {
                    fragment.viewMoreCardsLayout?.visibility = View.GONE
                }
            }

            2 -> {
                if (value as Boolean) {
                    fragment.manageText?.visibility = View.VISIBLE
                    // requireContext throws if the fragment is no longer attached.
                    val context = fragment.requireContext()
                    val textView = fragment.manageText
                    val primaryColor = SdkUiInitializer.apiLayer?.config?.primaryColor
                    // Use the configured primary color when it is valid
                    if (primaryColor != null && !primaryColor.isEmpty() && ColorUtils.isValid(
                            primaryColor
                        )
                    ) {
                        // Color.parseColor is only reached after ColorUtils.isValid accepts the
                        // string.
                        textView?.setTextColor(Color.parseColor(primaryColor))
                    } else {
                        textView?.setTextColor(
                            ContextCompat.getColor(
                                context, ColorResources.one_payu_colorPrimary
                            )
                        )
                    }
                } else {
                    fragment.manageText?.visibility = View.GONE
                }
            }

            3 -> {
                val viewMyCards = value as Boolean
                if (viewMyCards) {
                    // Manage mode swaps in the manageCards list, and the whole adapter is
                    // refreshed because the entire list is replaced.
                    fragment.cardsAdapter?.displayedCards = fragment.cardsViewModel?.manageCards
                    fragment.cardsAdapter?.manageMode = true
                    fragment.cardsAdapter?.notifyDataSetChanged()
                } else {
                    fragment.cardsAdapter?.displayedCards = fragment.cardsViewModel?.savedCards
                    fragment.cardsAdapter?.manageMode = false
                    fragment.cardsAdapter?.notifyDataSetChanged()
                }
            }

            else -> {
                if (value as Boolean) {
                    // The widget call happens only on true, and a false emission is ignored.
                    fragment.cardWidget?.K()
                }
            }
        }
    }
}
