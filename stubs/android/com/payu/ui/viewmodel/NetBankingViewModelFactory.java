// Stand-in for the payment SDK's view model factory (the SDK is not served): makes the bank list
// and saved cards view models from the screen's arguments.
package com.payu.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

public class NetBankingViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    private final Map<String, ?> args;

    public NetBankingViewModelFactory(Application application, Map<String, ?> args) {
        this.application = application;
        this.args = args;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass == NetBankingViewModel.class) {
            return (T) new NetBankingViewModel(application, args);
        }
        if (modelClass == SavedCardsViewModel.class) {
            return (T) new SavedCardsViewModel(application, args);
        }
        throw new IllegalArgumentException("Unknown view model " + modelClass);
    }
}
