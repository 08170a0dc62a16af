/*
 * Feeds observed values into a NetBankingFragment's views, with a fixed constructor index picking
 * one of six handlers in onChanged. The handlers cover the summary title text and its visibility,
 * the offer text, the bank list, the offer panel and the search field icon. Each handler casts the
 * value to String or Boolean, so the index must match the source it observes. View fields are read
 * on each call, and a null field skips the update.
 */
package com.payu.ui.view.fragments;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.base.models.InternalConfig;
import com.payu.base.models.OfferInfo;
import com.payu.ui.DimenResources;
import com.payu.ui.DrawableResources;

public final class OfferViewObserver implements Observer {
    public final int index;
    public final NetBankingFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        // Starts as View.GONE (8); branches that show a view reset it to 0 before the shared
        // setVisibility call.
        int i = 8;
        switch (this.index) {
            case 0:
                String it = (String) obj;
                TextView textView = this.fragment.siSummaryTitle;
                if (textView == null) {
                    return;
                }
                textView.setText(it);
                return;
            case 1:
                // Shows or hides the offer text.
                Boolean isOfferApplied = (Boolean) obj;
                int i2 = NetBankingFragment.defaultValue;
                if (isOfferApplied.booleanValue()) {
                    View view = this.fragment.offerText;
                    if (view == null) {
                        return;
                    }
                    view.setVisibility(View.VISIBLE);
                    return;
                }
                View view2 = this.fragment.offerText;
                if (view2 == null) {
                    return;
                }
                view2.setVisibility(View.GONE);
                return;
            case 2:
                // Unlike the other flags here, true hides the bank list (i stays 8) and false
                // shows it (i set to 0).
                Boolean flag = (Boolean) obj;
                int i3 = NetBankingFragment.defaultValue;
                boolean booleanValue = flag.booleanValue();
                View view3 = this.fragment.allBanksRecycler;
                if (booleanValue) {
                    if (view3 == null) {
                        return;
                    }
                } else if (view3 == null) {
                    return;
                } else {
                    i = 0;
                }
                view3.setVisibility(i);
                return;
            case 3:
                Boolean isOfferAvailable = (Boolean) obj;
                // The offer panel appears only when the fragment already holds offers and the flag
                // is true; if either condition fails, the panel is hidden. Title and details come
                // from the shared InternalConfig offer info and become null text when none is set.
                if (this.fragment.offers != null && isOfferAvailable.booleanValue()) {
                    View view5 = this.fragment.changeOfferOption;
                    if (view5 != null) {
                        view5.setVisibility(View.VISIBLE);
                    }
                    TextView textView2 = this.fragment.offerTitle;
                    if (textView2 != null) {
                        InternalConfig internalConfig = InternalConfig.INSTANCE;
                        OfferInfo offerInfo = internalConfig.getOfferInfo();
                        textView2.setText(offerInfo != null ? offerInfo.getTitle() : null);
                    }
                    TextView textView3 = this.fragment.offerDetails;
                    if (textView3 != null) {
                        InternalConfig internalConfig2 = InternalConfig.INSTANCE;
                        OfferInfo offerInfo2 = internalConfig2.getOfferInfo();
                        textView3.setText(offerInfo2 != null ? offerInfo2.getDescription() : null);
                    }
                } else {
                    View view6 = this.fragment.changeOfferOption;
                    if (view6 == null) {
                        return;
                    }
                    view6.setVisibility(View.GONE);
                    return;
                }
                return;
            case 4:
                Boolean isVisible = (Boolean) obj;
                int i4 = NetBankingFragment.defaultValue;
                // True puts the search hint drawable at the start of the field with padding from a
                // dimension resource; false returns without removing an icon added earlier.
                if (isVisible.booleanValue()) {
                    TextView textView4 = this.fragment.searchEditText;
                    if (textView4 != null) {
                        textView4.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.payu_search_hint, 0, 0, 0);
                        Resources resources = this.fragment.getActivity().getResources();
                        // getDimension returns pixels as a float, which is truncated to int for
                        // the padding.
                        textView4.setCompoundDrawablePadding((int) resources.getDimension(DimenResources.payu_dimen_8dp));
                    }
                    return;
                }
                return;
            default:
                // Toggles the visibility of the same summary title that case 0 fills with text.
                Boolean flag2 = (Boolean) obj;
                int i5 = NetBankingFragment.defaultValue;
                boolean booleanValue2 = flag2.booleanValue();
                View view7 = this.fragment.siSummaryTitle;
                if (booleanValue2) {
                    if (view7 == null) {
                        return;
                    }
                    i = 0;
                } else if (view7 == null) {
                    return;
                }
                view7.setVisibility(i);
                return;
        }
    }

    public OfferViewObserver(NetBankingFragment netBankingFragment, int i) {
        this.index = i;
        this.fragment = netBankingFragment;
    }
}
