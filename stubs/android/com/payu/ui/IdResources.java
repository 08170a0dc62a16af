// Stand-in for the payment SDK's view resource ids (the SDK and its resources are not served):
// the stand-in ships none of them, so each id is 0, "no resource"; its checkout screens never open.
package com.payu.ui;

public final class IdResources {
    public static final int btnNo = 0;
    public static final int ivCardIssuerIcon = 0;
    public static final int rcvSavedCards = 0;
    public static final int rlHeaderAddNewCard = 0;
    public static final int rlManageSavedOptions = 0;
    public static final int rlOtherOption = 0;
    public static final int rlSavedCardsHeader = 0;
    public static final int rvTransparent = 0;
    public static final int tvAccessSavedOption = 0;
    public static final int tvBankName = 0;
    public static final int tvCardNumber = 0;
    public static final int tvCardScheme = 0;
    public static final int tvManage = 0;
    public static final int tvSavedCardTxt = 0;
    public static final int tvYes = 0;
    public static final int tv_si_summary_title = 0;
    public static final int tv_si_summary_title_layout = 0;
    public static final int viewMoreCards = 0;
    public static final int viewMoreCardsText = 0;
}
