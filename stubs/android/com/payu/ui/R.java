// Stand-in for the payment SDK UI's R class (the SDK and its resources are not served): the
// stand-in ships none of them, so each id is 0, "no resource"; its checkout screens never open.
package com.payu.ui;

public final class R {

    public static final class color {
        public static final int color_8f9dbd = 0;
        public static final int one_payu_colorPrimary = 0;
        public static final int payu_color_0065ff = 0;
        public static final int payu_color_0d1b2e = 0;
        public static final int payu_color_338f9dbd = 0;
        public static final int payu_color_36b37e = 0;
        public static final int payu_color_de350b = 0;
    }

    public static final class dimen {
        public static final int payu_dimen_minus_12dp = 0;
    }

    public static final class drawable {
        public static final int payu_rounded_corner_image_for_edittext = 0;
    }

    public static final class id {
        public static final int changeOfferButton = 0;
        public static final int changeOfferOption = 0;
        public static final int ivAddIcon = 0;
        public static final int ivRightArrow = 0;
        public static final int llOtherOptions = 0;
        public static final int llSearchError = 0;
        public static final int ll_quick_options = 0;
        public static final int rlHeaderAddNewCard = 0;
        public static final int rlSearchView = 0;
        public static final int rvAllBanks = 0;
        public static final int rv_quick_options = 0;
        public static final int searchView = 0;
        public static final int search_button = 0;
        public static final int search_close_btn = 0;
        public static final int search_src_text = 0;
        public static final int tvAccessSavedOption = 0;
        public static final int tvAccessSavedOptionDetails = 0;
        public static final int tvAllBanks = 0;
        public static final int tvOfferDetails = 0;
        public static final int tvOfferText = 0;
        public static final int tvOfferTitle = 0;
        public static final int tvQuickOptions = 0;
        public static final int tvSearchErrorText = 0;
        public static final int tv_si_summary_title = 0;
        public static final int tv_si_summary_title_layout = 0;
        public static final int useOfferButton = 0;
    }

    public static final class layout {
        public static final int fragment_net_banking = 0;
    }

    public static final class string {
        public static final int payu_no_results_found_related_to = 0;
        public static final int payu_offer_s = 0;
        public static final int payu_rupees_symbol_with_amount = 0;
        public static final int payu_select_installment = 0;
        public static final int payu_vpa_supported_text = 0;
    }
}
