// Stand-in for the payment SDK's saved cards view model (the SDK is not served). The stand-in's
// checkout never opens, so no screen reaches it.
package com.payu.ui.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.SavedCardOption;

import java.util.ArrayList;
import java.util.Map;

public class SavedCardsViewModel extends AndroidViewModel {

    public final Context context;
    public final ArrayList<PaymentMode> savedCards;
    public ArrayList<PaymentMode> manageCards = new ArrayList<>();
    public ArrayList<PaymentMode> currentSavedCards;
    public SavedCardOption selectedSavedOption;
    /** The selected card's position. */
    public Integer position;
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<String> headerTitle = new MutableLiveData<>();
    public final MutableLiveData<String> customNote = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showVolume = new MutableLiveData<>();
    public final MutableLiveData<Boolean> refreshView = new MutableLiveData<>();
    public final MutableLiveData<Boolean> savedCardsLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> alternateMode = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showSavedCards = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<PaymentMode>> manageCardProgress = new MutableLiveData<>();
    public final MutableLiveData<Boolean> manageCardResult = new MutableLiveData<>();
    public final MutableLiveData<String> manageCardViewState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> manageCardLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> cvvLessProgress = new MutableLiveData<>();
    public final MutableLiveData<ErrorResponse> cvvLessResult = new MutableLiveData<>();
    public final MutableLiveData<Boolean> cvvLessViewState = new MutableLiveData<>();
    public final MutableLiveData<String> cvvLessFormFilled = new MutableLiveData<>();
    public final MutableLiveData<Boolean> sICardAddAnotherProgress = new MutableLiveData<>();
    public final MutableLiveData<Boolean> sICardAddAnotherResult = new MutableLiveData<>();
    public final MutableLiveData<String> sICardAddAnotherViewState = new MutableLiveData<>();

    /** args: "PayUSavedCards", the saved cards. */
    @SuppressWarnings("unchecked")
    public SavedCardsViewModel(Application application, Map<String, ?> args) {
        super(application);
        context = application;
        ArrayList<PaymentMode> cards = (ArrayList<PaymentMode>) args.get("PayUSavedCards");
        savedCards = cards == null ? new ArrayList<>() : cards;
        currentSavedCards = savedCards;
    }

    /** Lists the cards for managing. */
    public void getManageCardList() {
        manageCards = new ArrayList<>(savedCards);
    }

    /** Selects the card at the position. */
    public void updateSelection(Integer position, String initiatedFrom) {
        this.position = position;
    }

    /** Carries out the selection that was waiting. */
    public void processPendingPosition(Integer position, String initiatedFrom) {
        updateSelection(position, initiatedFrom);
    }
}
