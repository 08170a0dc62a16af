/*
 * Sets up a list of saved payment cards and, when asked to manage them, opens a second copy of
 * itself in manage mode. onCreate reads the arguments: the saved cards, the hide-add-card flag,
 * the manage flag and the entry point. onCreateView then builds two view models: an
 * AmountViewModel shared with the host activity and a SavedCardsViewModel scoped to this fragment.
 * It attaches observers to the fragment's LiveData and chooses the header text and whether the
 * add-card header shows. Tapping the manage text logs an analytics event and posts a new instance
 * through the shared fragmentRequest. bindCardView fills a card confirmation view, and teardown
 * clears state held in UpiDialogHolder.
 */
package com.payu.ui.view.fragments

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.InflateJsonHelpers
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvivio.qrgmitr.ui.doctor.activities.ClickDispatcher
import com.lorvivio.qrgmitr.ui.doctor.activities.DispatchClickListener
import com.lorvivio.qrgmitr.ui.doctor.activities.DispatchingClickListener
import com.lorvivio.qrgmitr.ui.doctor.adapters.TargetAndPayloadActionClickListener
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.models.CardScheme
import com.payu.base.models.ImageParam
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentType
import com.payu.olamoney.utils.AnalyticsReporter
import com.payu.ui.ColorResources
import com.payu.ui.DrawableResources
import com.payu.ui.IdResources
import com.payu.ui.LayoutResources
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringResources
import com.payu.ui.model.adapters.SavedCardsAdapter
import com.payu.ui.model.models.FragmentRequest
import com.payu.ui.model.utils.AnalyticsState
import com.payu.ui.model.widgets.LayoutDialogFragment
import com.payu.ui.viewmodel.AmountViewModel
import com.payu.ui.viewmodel.NetBankingViewModelFactory
import com.payu.ui.viewmodel.SavedCardsViewModel
import com.payu.upisdk.util.UpiDialogHolder
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Serves as the click listener for the manage text, as the LayoutDialogFragment.CardListener whose
 * bindCardView fills the dialog's card view, and as the SavedCardsAdapter.Callback handed to its
 * own adapter.
 */
class SavedCardsFragment : Fragment(), View.OnClickListener, LayoutDialogFragment.CardListener,
    SavedCardsAdapter.Callback {

    /**
     * Set in onCreateView only while the activity is alive; if it stays null, every safe call made
     * through it does nothing.
     */
    @JvmField var sharedViewModel: AmountViewModel? = null
    /**
     * Stays null under the same condition, which silently skips all observer, header and
     * saved-cards setup in onCreateView.
     */
    @JvmField var cardsViewModel: SavedCardsViewModel? = null
    var savedCardsRecycler: RecyclerView? = null
    @JvmField var cardsAdapter: SavedCardsAdapter? = null
    @JvmField var pendingPosition: Int? = null

    @JvmField var transparentLayout: RelativeLayout? = null
    @JvmField var savedCardsText: TextView? = null
    var viewMoreCardsLayout: RelativeLayout? = null
    @JvmField var viewMoreCardsText: TextView? = null
    var manageText: TextView? = null
    @JvmField var siSummaryTitle: TextView? = null
    @JvmField var siSummaryTitleLayout: RelativeLayout? = null
    @JvmField var addNewCardHeaderLayout: RelativeLayout? = null
    @JvmField var manageSavedOptionsLayout: RelativeLayout? = null
    @JvmField var savedCardsHeaderLayout: RelativeLayout? = null

    /**
     * Comes from the should_hide_add_card argument and is false without arguments; onClick copies
     * it into the manage instance's arguments.
     */
    @JvmField var hideAddCard: Boolean = false
    var cardWidget: LayoutDialogFragment? = null
    var layoutReadyListener: LayoutReadyListener? = null

    /**
     * Comes from should_show_manage_cards; onClick sets it to true for the instance it creates,
     * which then loads the manage list and hides the add-card header.
     */
    @JvmField var showManageCards = false

    @JvmField var accessSavedOptionText: TextView? = null
    var selectedIndex: Int = 0

    /**
     * Starts empty and is replaced by the PayUSavedCards argument list when one is present; it is
     * passed to the view model factory, and its first element names the page in analytics.
     */
    var paymentModes: ArrayList<PaymentMode>
            = ArrayList<PaymentMode>()
    /**
     * Only the values "Cards" and "Sodexo" change the header title and the saved-cards flag; any
     * other value leaves both unset.
     */
    @JvmField var initiatedFrom: String = "Cards"

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments every field keeps its default: an empty list, both flags false and
        // "Cards".
        val savedCards = arguments
        if (savedCards != null) {
            val paymentModes = savedCards.getParcelableArrayList<PaymentMode>(
                "PayUSavedCards"
            )
            hideAddCard =
                savedCards.getBoolean("should_hide_add_card")
            // Checks only that the key is present, so an absent key keeps the "Cards" default.
            if (savedCards["initiated_from"] != null) {
                initiatedFrom =
                    savedCards.getString("initiated_from").toString()
            }
            showManageCards = savedCards.getBoolean("should_show_manage_cards")
            if (paymentModes != null) {
                this.paymentModes = paymentModes
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned view; any id missing from the layout leaves its field null.
        val binding = inflater.inflate(LayoutResources.fragment_card, container, false)
        savedCardsRecycler = binding?.findViewById(IdResources.rcvSavedCards)
        transparentLayout = binding?.findViewById(IdResources.rvTransparent)
        viewMoreCardsLayout = binding?.findViewById(IdResources.viewMoreCards)
        manageText = binding?.findViewById(IdResources.tvManage)
        viewMoreCardsText = binding?.findViewById(IdResources.viewMoreCardsText)
        addNewCardHeaderLayout = binding?.findViewById(IdResources.rlHeaderAddNewCard)
        manageSavedOptionsLayout = binding?.findViewById(IdResources.rlManageSavedOptions)
        savedCardsHeaderLayout = binding?.findViewById(IdResources.rlSavedCardsHeader)
        savedCardsText = binding?.findViewById(IdResources.tvSavedCardTxt)
        siSummaryTitle = binding?.findViewById(IdResources.tv_si_summary_title)
        siSummaryTitleLayout = binding?.findViewById(IdResources.tv_si_summary_title_layout)
        accessSavedOptionText = binding?.findViewById(IdResources.tvAccessSavedOption)

        val otherOptionLayout: RelativeLayout? = binding?.findViewById(IdResources.rlOtherOption)

        manageText?.setOnClickListener(this)

        // View models are created only while the host activity is neither finishing nor destroyed.
        if(activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
            // A provider keyed on the activity returns the same AmountViewModel to every fragment
            // of that activity.
            sharedViewModel = activity
                ?.run { ViewModelProvider(this).get(AmountViewModel::class.java) }
                ?: throw Exception("Invalid Activity")

            // The card list goes to the factory under the same key the arguments use.
            val initialAmountViewModelMap =HashMap<String, Any>()
            initialAmountViewModelMap["PayUSavedCards"] = this.paymentModes

            val netBankingViewModelFactory =
                NetBankingViewModelFactory(activity?.application,initialAmountViewModelMap)
            // Scoped to this fragment, so each SavedCardsFragment, including the manage instance,
            // gets its own SavedCardsViewModel.
            cardsViewModel =
                ViewModelProvider(this,netBankingViewModelFactory).get(
                    SavedCardsViewModel::class.java
                )

            // Manage mode sets these values before any observer below is attached. LiveData
            // delivers the latest value to each observer once it becomes active, so those
            // observers still receive true.
            if (showManageCards && cardsViewModel != null) {
                cardsViewModel?.getManageCardList()
                cardsViewModel?.showVolume?.value = true
                cardsViewModel?.refreshView?.value = true
                cardsViewModel?.savedCardsLiveData?.value = true
                cardsViewModel?.alternateMode?.value = true
            }
        }

        // A new listener is registered on each view creation, and the field keeps the latest one.
        layoutReadyListener = LayoutReadyListener(this)
        transparentLayout?.viewTreeObserver?.addOnGlobalLayoutListener(layoutReadyListener)

        // All observers are bound to viewLifecycleOwner, so they are removed in onDestroyView and a
        // recreated view does not add a second set.
        cardsViewModel?.showVolume?.observe(viewLifecycleOwner, ProgressObserver(this, 0))
        cardsViewModel?.refreshView?.observe(viewLifecycleOwner, ResultObserver(this, 2))
        cardsViewModel?.alternateMode?.observe(viewLifecycleOwner, SavedCardsHeaderTextObserver(this, 2))
        cardsViewModel?.savedCardsLiveData?.observe(viewLifecycleOwner, PaymentFormObserver(this, 3))

        cardsViewModel?.manageCardProgress?.observe(viewLifecycleOwner, ProgressObserver(this, 3))
        cardsViewModel?.manageCardResult?.observe(viewLifecycleOwner, ResultObserver(this, 3))
        cardsViewModel?.manageCardViewState?.observe(viewLifecycleOwner, SavedCardsHeaderTextObserver(this, 3))
        cardsViewModel?.manageCardLiveData?.observe(viewLifecycleOwner, PaymentFormObserver(this, 4))

        cardsViewModel?.cvvLessProgress?.observe(viewLifecycleOwner, ProgressObserver(this, 4))
        cardsViewModel?.cvvLessResult?.observe(viewLifecycleOwner, ResultObserver(this, 4))
        cardsViewModel?.cvvLessViewState?.observe(viewLifecycleOwner, ResultObserver(this, 0))
        cardsViewModel?.cvvLessFormFilled?.observe(viewLifecycleOwner, SavedCardsHeaderTextObserver(this, 0))

        cardsViewModel?.sICardAddAnotherProgress?.observe(viewLifecycleOwner, PaymentFormObserver(this, 1))
        cardsViewModel?.sICardAddAnotherResult?.observe(viewLifecycleOwner, ProgressObserver(this, 1))
        cardsViewModel?.sICardAddAnotherViewState?.observe(viewLifecycleOwner, ResultObserver(this, 1))
        cardsViewModel?.headerTitle?.observe(viewLifecycleOwner, SavedCardsHeaderTextObserver(this, 1))
        cardsViewModel?.showSavedCards?.observe(viewLifecycleOwner, PaymentFormObserver(this, 2))

        // refresh belongs to the activity-scoped model, so changes made there by other fragments
        // of the activity reach this one.
        sharedViewModel?.refresh?.observe(viewLifecycleOwner, ProgressObserver(this, 2))

        cardsViewModel?.apply {
            // For example, initiatedFrom "Sodexo" sets the Sodexo add-card title, while "Cards"
            // sets the general add-card title.
            if (initiatedFrom == "Cards") {
                headerTitle.value =
                    context.getString(StringResources.payu_add_new_card_small)
            } else if (initiatedFrom == "Sodexo") {
                headerTitle.value =
                    context.getString(StringResources.payu_add_new_sodexo_card_small)
            }
        }

        cardsViewModel?.apply {
            // "Cards" shows saved cards and "Sodexo" hides them; any other entry point sets
            // nothing.
            if (initiatedFrom == "Cards") {
                showSavedCards.value = true
            }else if(initiatedFrom == "Sodexo"){
                showSavedCards.value = false
            }
        }

        viewMoreCardsLayout?.setOnClickListener(ClickDispatcher(22, this))
        addNewCardHeaderLayout?.setOnClickListener(DispatchClickListener(22, this))
        // The manage instance has showManageCards true, so the header is GONE there even when
        // hideAddCard is false.
        if((hideAddCard) || (showManageCards)) {
            addNewCardHeaderLayout?.visibility = View.GONE
        } else {
            addNewCardHeaderLayout?.visibility = View.VISIBLE
        }

        // This repeats the liveness check; if it fails, the recycler gets no layout manager and no
        // adapter.
        if(activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
            savedCardsRecycler?.layoutManager =
                LinearLayoutManager(requireActivity(),LinearLayoutManager.VERTICAL,false)

            val context = context
            // The adapter starts with an empty list and receives this fragment as its Callback.
            cardsAdapter = SavedCardsAdapter(
                context,
                sharedViewModel,
                this,
                ArrayList()
            )

            savedCardsRecycler?.adapter = cardsAdapter
        }
        return binding
    }

    /**
     * Only taps on tvManage are handled, and only while the activity exists and is not finishing.
     * Nothing happens when the shared view model or its fragmentRequest is null.
     */
    override fun onClick(view: View?) {
        view?.run {
            val activity = activity
            if (id == IdResources.tvManage && activity != null && !activity.isFinishing) {
                val fragmentRequest = sharedViewModel?.fragmentRequest
                if (fragmentRequest != null) {
                    val request = FragmentRequest()
                    val savedCardsFragment = SavedCardsFragment()
                    val bundle = Bundle()
                    // The new instance takes the view model's current saved cards, not this
                    // fragment's argument list, together with hideAddCard and the manage flag set
                    // to true.
                    bundle.putParcelableArrayList("PayUSavedCards", cardsViewModel?.currentSavedCards)
                    bundle.putBoolean("should_hide_add_card", hideAddCard)
                    bundle.putBoolean("should_show_manage_cards", true)
                    savedCardsFragment.arguments = bundle
                    request.fragment = savedCardsFragment
                    val context = activity.applicationContext
                    var paymentTypeName: PaymentType? = null
                    // This reads the first payment mode, which is null when paymentModes is
                    // empty.
                    val paymentOption: PaymentMode? =
                        paymentModes.getOrNull(0)
                    paymentTypeName = paymentOption?.type
                    var cardEventAttributes = HashMap<String, Any>()
                    // The time elapsed since the previous recorded action is computed here, before
                    // lastActionTime is reset below; swapping the order would log close to zero.
                    InflateJsonHelpers.putElapsedTime(
                        System.currentTimeMillis(),
                        AnalyticsState.lastActionTime,
                        TimeUnit.MILLISECONDS,
                        cardEventAttributes,
                        "Time",
                        1000,
                        "Time milliseconds"
                    )
                    cardEventAttributes["CTA type"] = "Action"
                    // A null payment type gives the text "L2 null".
                    cardEventAttributes["CTA page"] = "L2 ${paymentTypeName}"
                    cardEventAttributes["CTA name"] = "Manage Cards"
                    AnalyticsReporter.logEvent(
                        context,
                        "Manage Card",
                        cardEventAttributes
                    )
                    AnalyticsState.lastActionTime = System.currentTimeMillis()
                    // Setting the value notifies the observers of fragmentRequest with the fully
                    // prepared request.
                    fragmentRequest.value = request
                }
            }
        }
    }

    /**
     * The retry and polling counters live in UpiDialogHolder, shared across screens, and are reset
     * to 0 whenever this fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        UpiDialogHolder.retryCount = 0
        UpiDialogHolder.pollingCount = 0
    }

    /**
     * The shared snackbar and dialog are dismissed and cleared only if currently shown; a hidden
     * one keeps its reference.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        UpiDialogHolder.snackbar?.let {
            if (it.isShown) {
                it.dismiss()
                UpiDialogHolder.snackbar = null
                UpiDialogHolder.snackbarMessage = null
                UpiDialogHolder.snackbarAction = null
            }
        }
        UpiDialogHolder.dialog?.let {
            if (it.isShowing) {
                it.dismiss()
                UpiDialogHolder.dialog = null
            }
        }
    }

    /**
     * Dismissal needs no action here.
     */
    override fun onDialogDismissed() {}

    /**
     * Each findViewById is forced with !!, so a view lacking any of these ids throws
     * NullPointerException. The cancel button is coloured in every case, but card details and
     * click listeners are set only when a saved option is selected.
     */
    override fun bindCardView(view: View, binding: LayoutDialogFragment) {
        val cardIssuerIcon: ImageView = view.findViewById<ImageView>(IdResources.ivCardIssuerIcon)!!
        val bankText: TextView = view.findViewById<TextView>(IdResources.tvBankName)!!
        val cardTypeTxt: TextView = view.findViewById<TextView>(IdResources.tvCardScheme)!!
        val cardNumber: TextView = view.findViewById<TextView>(IdResources.tvCardNumber)!!
        val proceedButton: TextView = view.findViewById<TextView>(IdResources.tvYes)!!
        val cancelButton: Button = view.findViewById<Button>(IdResources.btnNo)!!
        val otherOptions: RelativeLayout = view.findViewById<RelativeLayout>(IdResources.rlOtherOption)!!

        val context = requireContext()
        // With no apiLayer or config, null colours are passed to both helpers.
        val config = SdkUiInitializer.apiLayer?.config
        UpiDialogHolder.applyBackgroundColor(
            context,
            cancelButton,
            config?.primaryColor,
            ColorResources.one_payu_colorPrimary
        )

        UpiDialogHolder.applyTextColor(cancelButton, config?.baseTextColor)

        cardsViewModel?.selectedSavedOption?.let { cardOption ->
            var cardNumberText: CharSequence? = cardOption.cardNumber

            when (cardOption.cardBinInfo?.cardScheme) {
                // AMEX numbers are grouped 4-6-5, for example 123456789012345 becomes 1234 567890
                // 12345; the substrings expect at least ten characters.
                CardScheme.AMEX -> {
                    cardNumberText =
                        cardNumberText?.substring(0, 4) + " " + cardNumberText?.substring(
                            4,
                            10
                        ) + " " + cardNumberText?.substring(10)
                }
                // Without a known scheme the number is shown unformatted
                null -> {}
                else ->{
                    // Each run of four characters not at the end gets a trailing space, so
                    // 1234567812345678 becomes 1234 5678 1234 5678 with no space after the last
                    // group, and a 19-digit number ends with a group of three.
                    cardNumberText = cardNumberText?.replace(Regex("....(?!$)"), "$0 ")
                }
            }
            cardNumber.text = cardNumberText
            // A null or whitespace-only bank name hides the bank text view.
            if (cardOption.bankName.orEmpty().trim().isNotEmpty()) {
                bankText.text = cardOption.bankName
            } else {
                bankText.visibility = View.GONE
            }

            val cardProviderType = cardOption.cardBinInfo?.cardType?.typeName
            cardTypeTxt.text = cardProviderType
            cardTypeTxt.visibility = View.VISIBLE

            val imgParam=ImageParam(cardOption,true,DrawableResources.payu_cards_placeholder)
            // The icon is set from the callback whenever the image is ready; a null bitmap clears
            // it.
            SdkUiInitializer.apiLayer?.getImageForPaymentOption(imgParam, object : OnFetchImageListener{
                override fun onImageGenerated(bitmap: Bitmap?) {
                    cardIssuerIcon.setImageBitmap(bitmap)
                }
            })

            // Without a selected option neither button gets a listener, so both taps do nothing.
            proceedButton.setOnClickListener(TargetAndPayloadActionClickListener(6, this, binding))
            cancelButton.setOnClickListener(DispatchingClickListener(24, this))
        }
    }
}
