// Stand-in for the payment SDK's card lookup callback under its shrunk name (the SDK is not
// served): the card being looked up, for the view model. No lookup runs in the stand-in.
package com.payu.ui.viewmodel;

import com.payu.base.models.SavedCardOption;

public class j {

    private final i viewModel;
    private final SavedCardOption card;

    public j(i viewModel, SavedCardOption card) {
        this.viewModel = viewModel;
        this.card = card;
    }
}
