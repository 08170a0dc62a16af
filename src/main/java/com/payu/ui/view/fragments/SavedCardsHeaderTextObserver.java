/*
 * Routes LiveData values to header views, with the caseId given at construction choosing the
 * branch. Cases 0 to 3 cast the held Fragment to SavedCardsFragment and set texts or visibility on
 * it. Every other caseId casts it to OptionsFragment and shows that fragment's title. The fragment
 * passed in must therefore be the type the chosen case expects, or the cast throws.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

public final class SavedCardsHeaderTextObserver implements Observer {
    public final int caseId;
    public final Fragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.caseId;
        // Case 2 visibility: it stays 0 (VISIBLE) by default and becomes 8 (GONE) when the value
        // is true.
        int i2 = 0;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0: {
                SavedCardsFragment savedCardsFragment = (SavedCardsFragment) fragment;
                String str = (String) obj;
                TextView textView = savedCardsFragment.savedCardsText;
                if (textView != null) {
                    textView.setText(str);
                }
                return;
            }
            case 1: {
                SavedCardsFragment savedCardsFragment = (SavedCardsFragment) fragment;
                String str = (String) obj;
                TextView textView = savedCardsFragment.accessSavedOptionText;
                if (textView != null) {
                    textView.setText(str);
                }
                return;
            }
            case 2: {
                SavedCardsFragment savedCardsFragment = (SavedCardsFragment) fragment;
                Boolean it = (Boolean) obj;
                int i3 = SavedCardsFragment.DEFAULT_INDEX;
                View view = savedCardsFragment.savedCardsHeaderLayout;
                // True hides the saved cards header and false shows it; a missing view is skipped.
                if (it.booleanValue()) {
                    if (view == null) {
                        return;
                    }
                    i2 = 8;
                } else if (view == null) {
                    return;
                }
                view.setVisibility(i2);
                return;
            }
            case 3: {
                SavedCardsFragment savedCardsFragment = (SavedCardsFragment) fragment;
                String str = (String) obj;
                int i4 = SavedCardsFragment.DEFAULT_INDEX;
                // The summary title appears only for a non-empty string while manage-cards mode is
                // off. A null or empty string leaves the layout as it is, without hiding it.
                if (str != null && str.length() > 0 && !savedCardsFragment.showManageCards) {
                    View view3 = savedCardsFragment.siSummaryTitleLayout;
                    if (view3 != null) {
                        view3.setVisibility(View.VISIBLE);
                    }
                    TextView textView = savedCardsFragment.siSummaryTitle;
                    if (textView != null) {
                        textView.setText(str);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                OptionsFragment optionsFragment = (OptionsFragment) fragment;
                String str2 = (String) obj;
                // The same titleText field is used first as a View for visibility and then as a
                // TextView for its text.
                View view5 = optionsFragment.titleText;
                if (view5 != null) {
                    view5.setVisibility(View.VISIBLE);
                }
                TextView textView2 = optionsFragment.titleText;
                if (textView2 != null) {
                    textView2.setText(str2);
                    return;
                }
                return;
            }
        }
    }

    public SavedCardsHeaderTextObserver(Fragment fragment, int i) {
        this.caseId = i;
        this.fragment = fragment;
    }
}
