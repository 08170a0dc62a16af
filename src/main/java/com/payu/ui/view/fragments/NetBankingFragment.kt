/*
 * Shows the net banking payment screen. Fragment arguments are read in onCreate, which runs before
 * onCreateView, so the fields are ready when the view model's parameter map is built. The bank
 * list, offers, payment type and state go to a NetBankingViewModel, and its LiveData is mirrored
 * onto the layout's views. The search box, its close button and focus changes write visibility
 * flags into the view model, whose observers then show or hide the bank list, other options and
 * the no-results panel. Clicks route through onClick, which moves focus off the search field,
 * opens an InputFragment for a UPI-style flow and logs an analytics event, or passes a
 * change-offer request to the activity's AmountViewModel.
 */
package com.payu.ui.view.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.OfferInfo
import com.payu.base.models.PaymentFlowState
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.olamoney.utils.AnalyticsReporter
import com.payu.ui.R
import com.payu.ui.model.adapters.BankListAdapter
import com.payu.ui.model.adapters.OptionsAdapter
import com.payu.ui.model.utils.AnalyticsState
import com.payu.ui.model.utils.PaymentUtils
import com.payu.ui.viewmodel.AmountViewModel
import com.payu.ui.viewmodel.NetBankingViewModel
import com.payu.ui.viewmodel.NetBankingViewModelFactory
import java.util.concurrent.TimeUnit

class NetBankingFragment :
    Fragment(), BankListAdapter.BankItemClickListener, View.OnClickListener,
    OptionsAdapter.QuickOptionClickListener {
    /**
     * Full list of bank options from the "allBanksList" argument. It goes to the view model when
     * no offers are given, and onClick searches it when the add-new header is tapped.
     */
    private var allBanks: ArrayList<PaymentOption>? = null
    @JvmField var offers: ArrayList<OfferInfo?>? = null
    @JvmField var paymentType: PaymentType? = null
    @JvmField var paymentState: PaymentState? = null
    @JvmField var allBanksRecycler: RecyclerView? = null
    @JvmField var bankAdapter: BankListAdapter? = null
    @JvmField var quickOptionsAdapter: OptionsAdapter? = null
    @JvmField var activityViewModel: AmountViewModel? = null
    @JvmField var searchViewLayout: RelativeLayout? = null
    private var searchButton: ImageView? = null
    @JvmField var searchEditText: EditText? = null
    private var searchCloseButton: ImageView? = null
    private var otherOptionsLayout: LinearLayout? = null
    private var allBanksTitle: TextView? = null
    @JvmField var addNewCardHeader: RelativeLayout? = null
    @JvmField var searchErrorLayout: LinearLayout? = null
    private var searchErrorText: TextView? = null
    @JvmField var savedOptionText: TextView? = null
    @JvmField var searchView: androidx.appcompat.widget.SearchView? = null
    @JvmField var offerText: TextView? = null
    private var changeOfferButton: TextView? = null
    @JvmField var changeOfferOption: RelativeLayout? = null
    @JvmField var addIcon: ImageView? = null
    @JvmField var rightArrow: ImageView? = null
    @JvmField var offerTitle: TextView? = null
    @JvmField var offerDetails: TextView? = null
    @JvmField var savedOptionDetailsText: TextView? = null
    /**
     * Set from the "additionalCharge" argument in onCreate; it is 0.0 when the key is absent,
     * because Bundle.getDouble defaults to 0.0.
     */
    @JvmField var additionalCharge: Double = 0.0
    @JvmField var siSummaryTitleLayout: RelativeLayout? = null
    @JvmField var siSummaryTitle: TextView? = null
    @JvmField var fragmentViewModel: NetBankingViewModel? = null

    companion object {
        const val defaultValue = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val v = inflater.inflate(R.layout.fragment_net_banking, container, false)
        // The AmountViewModel is scoped to the host activity, so it is shared with other fragments
        // of that activity. A fragment with no activity throws here.
        activityViewModel =
            activity?.run {
                ViewModelProvider(this).get(AmountViewModel::class.java)
            } ?: throw Exception("Invalid Activity")
        // Parameter map for NetBankingViewModelFactory. A non-empty offers list is passed alone.
        // Otherwise payment state (only when non-null), payment type and the bank list are passed,
        // and the last two may be null.
        val map = hashMapOf<String, Any?>()

        if (!offers.isNullOrEmpty()) {
            map["offersList"] = offers
        } else {
            paymentState?.let { map["paymentState"] = it }
            map["paymentType"] = paymentType
            map["allBanksList"] = allBanks
        }
        // The view model is scoped to this fragment, so it outlives a recreated view while the
        // fragment itself lives.
        fragmentViewModel = ViewModelProvider(
            this,
            NetBankingViewModelFactory(activity!!.application, map)
        ).get(NetBankingViewModel::class.java)
        // The analytics state is the level plus the payment type name; a null type yields "L2
        // null" or "L3 null".
        if (fragmentViewModel?.isL3 == true) {
            activityViewModel?.setAnalyticsState("L3 ${paymentType?.name}")
        } else {
            activityViewModel?.setAnalyticsState("L2 ${paymentType?.name}")
        }

        allBanksRecycler = v.findViewById(R.id.rvAllBanks)
        addNewCardHeader = v.findViewById(R.id.rlHeaderAddNewCard)
        searchViewLayout = v.findViewById(R.id.rlSearchView)

        val quickOptionsRecycler: RecyclerView? = v.findViewById(R.id.rv_quick_options)
        val quickOptionsLayout: LinearLayout? = v.findViewById(R.id.ll_quick_options)
        otherOptionsLayout = v.findViewById(R.id.llOtherOptions)

        val moreOptionsTitle: TextView? = v.findViewById(R.id.tvQuickOptions)
        allBanksTitle = v.findViewById(R.id.tvAllBanks)
        searchErrorLayout = v.findViewById(R.id.llSearchError)
        searchErrorText = v.findViewById(R.id.tvSearchErrorText)
        savedOptionText = v.findViewById(R.id.tvAccessSavedOption)
        addIcon = v.findViewById(R.id.ivAddIcon)
        rightArrow = v.findViewById(R.id.ivRightArrow)
        val savedOptionButton: Button? = v.findViewById(R.id.useOfferButton)
        savedOptionDetailsText = v.findViewById(R.id.tvAccessSavedOptionDetails)
        siSummaryTitle = v.findViewById(R.id.tv_si_summary_title)
        siSummaryTitleLayout = v.findViewById(R.id.tv_si_summary_title_layout)
        offerTitle = v.findViewById(R.id.tvOfferTitle)
        offerDetails = v.findViewById(R.id.tvOfferDetails)
        changeOfferButton = v.findViewById(R.id.changeOfferButton)
        changeOfferOption = v.findViewById(R.id.changeOfferOption)
        offerText = v.findViewById(R.id.tvOfferText)
        changeOfferButton?.setOnClickListener(this)

        allBanksRecycler?.layoutManager = LinearLayoutManager(context)
        searchView = v.findViewById(R.id.searchView)
        // search_src_text, search_button and search_close_btn are the AppCompat SearchView's inner
        // views, looked up by id so they can be changed directly.
        searchEditText = searchView?.findViewById(R.id.search_src_text)
        searchButton = searchView?.findViewById(R.id.search_button)
        // Must follow the searchButton assignment above; otherwise the let block is skipped and
        // the margin is left unchanged.
        adjustSearchButtonMargin()
        searchCloseButton = searchView?.findViewById(R.id.search_close_btn)

        // Closing the search restores and re-enables the bank list and hides the error panel; the
        // other-options row is not re-shown here.
        searchCloseButton?.setOnClickListener {
            searchCloseButton?.visibility = GONE
            fragmentViewModel?.allBanksVisible?.value = true
            fragmentViewModel?.searchErrorVisibility?.value = GONE
            fragmentViewModel?.allBanksEnabled?.value = true
        }

        // This lambda replaces the fragment-level listener set on the same button above, so taps
        // run this block; it makes the same onChangeOfferClicked call as onClick.
        changeOfferButton?.setOnClickListener {
            activityViewModel?.onChangeOfferClicked()
        }

        // Gaining focus hides and disables the bank list and hides other options so search results
        // take over. Losing focus restores the list only when the text is empty, so a typed query
        // keeps its results on screen.
        searchEditText?.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    searchCloseButton?.visibility = VISIBLE
                    fragmentViewModel?.allBanksVisible?.value = false
                    fragmentViewModel?.allBanksEnabled?.value = false
                    fragmentViewModel?.otherOptionsVisible?.value = false
                } else {
                    if (searchEditText?.text?.isEmpty() == true) {
                        searchCloseButton?.visibility = GONE
                        fragmentViewModel?.allBanksVisible?.value = true
                        fragmentViewModel?.allBanksEnabled?.value = true
                        fragmentViewModel?.searchErrorVisibility?.value = GONE
                    }
                }
            }

        // Expanding the search view hides and disables the bank list as gaining focus does, but
        // leaves the other-options row as it is.
        searchView?.setOnSearchClickListener {
            searchCloseButton?.visibility = VISIBLE
            fragmentViewModel?.allBanksEnabled?.value = false
            fragmentViewModel?.allBanksVisible?.value = false
        }

        // Query changes are handled by SearchQueryListener, which is given this fragment.
        searchView?.setOnQueryTextListener(SearchQueryListener(this))

        // Clears any restored query; false means the empty query is not submitted.
        searchView?.setQuery("", false)

        // Resets the flags to the default list view on each view creation, since the
        // fragment-scoped view model may still hold search state from an earlier view.
        fragmentViewModel?.let {
            it.allBanksEnabled?.value = true
            it.searchErrorVisibility?.value = GONE
            it.allBanksVisible?.value = true
            it.otherOptionsVisible?.value = true
        }

        // Move focus away from the search field
        searchEditText?.let { searchEditText ->
            if (searchEditText.hasFocus()) {
                // Focus moves only when the layout is focusable; otherwise the search field keeps
                // it.
                searchViewLayout?.let { searchViewLayout ->
                    if (searchViewLayout.isFocusable)
                        searchViewLayout.requestFocus()
                }
            }
        }

        searchErrorLayout?.setOnClickListener(this)
        otherOptionsLayout?.setOnClickListener(this)
        addNewCardHeader?.setOnClickListener(this)

        // When search becomes inactive, the soft keyboard is hidden using this fragment's window
        // token.
        fragmentViewModel?.searchActive?.observe(viewLifecycleOwner, {
            if (!it) {
                val imm: InputMethodManager? =
                    activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (imm?.isAcceptingText == true) {
                    imm.hideSoftInputFromWindow(
                        view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
                    )
                } else {
                    imm?.hideSoftInputFromWindow(
                        view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
                    )
                }
            }
        })

        // Drives both the title and the recycler. bankListState and updateSearchResults also set
        // the recycler's visibility, so whichever writes last decides.
        fragmentViewModel?.allBanksVisible?.observe(viewLifecycleOwner, {
            allBanksTitle?.visibility = if (it) VISIBLE else GONE
            allBanksRecycler?.visibility = if (it) VISIBLE else GONE
        })

        fragmentViewModel?.siSummaryVisible?.observe(viewLifecycleOwner, {
            // Any positive count hides the search view; for example, 2 gives GONE and 0 gives
            // VISIBLE.
            searchView?.visibility = if (it > 0) GONE else VISIBLE
        })
        fragmentViewModel?.offerTitleText?.observe(viewLifecycleOwner, {
            offerTitle?.text = it.toString()
        })
        // The view model holds a View visibility constant here, applied as is.
        fragmentViewModel?.searchErrorVisibility?.observe(viewLifecycleOwner, {
            searchErrorLayout?.visibility = it
        })
        fragmentViewModel?.searchErrorText?.observe(viewLifecycleOwner, {
            searchErrorText?.text = it.toString()
        })
        fragmentViewModel?.offerTextValue?.observe(viewLifecycleOwner, {
            offerText?.setText(it.toString())
        })
        fragmentViewModel?.allBanksEnabled?.observe(viewLifecycleOwner, {
            allBanksRecycler?.isEnabled = it
            otherOptionsLayout?.isEnabled = it
        })
        fragmentViewModel?.allBanksTitleText?.observe(viewLifecycleOwner, {
            // allBanksTitleText holds a string resource id, resolved to text here.
            allBanksTitle?.setText(resources.getString(it))
        })
        fragmentViewModel?.otherOptionsVisible?.observe(viewLifecycleOwner, {
            otherOptionsLayout?.visibility = if (it) VISIBLE else GONE
        })

        fragmentViewModel?.offerDetailsText?.observe(viewLifecycleOwner, {
            offerDetails?.text = it.toString()
        })
        fragmentViewModel?.changeOfferVisible?.observe(viewLifecycleOwner, {
            changeOfferOption?.visibility = if (it) VISIBLE else GONE
        })
        fragmentViewModel?.bankListState?.observe(viewLifecycleOwner, {
            allBanksRecycler?.visibility = it
        })

        fragmentViewModel?.headerVisible?.observe(viewLifecycleOwner, {
            siSummaryTitleLayout?.visibility = it
        })

        fragmentViewModel?.addCardVisible?.observe(viewLifecycleOwner, {
            addNewCardHeader?.visibility = it
        })

        // Any non-null query emitted here clears the search box without submitting, and the close
        // button is hidden in every case.
        fragmentViewModel?.searchQueryValue?.observe(viewLifecycleOwner, {
            it?.let { query -> searchView?.setQuery("", false) }
            searchCloseButton?.visibility = GONE
        })

        fragmentViewModel?.savedOptionValue?.observe(viewLifecycleOwner) {
            savedOptionText?.visibility = it
        }

        fragmentViewModel?.accessSavedOptionVisible?.observe(viewLifecycleOwner, {
            savedOptionDetailsText?.visibility = it
        })

        fragmentViewModel?.offerVisible?.observe(viewLifecycleOwner, {
            offerText?.visibility = it
        })

        fragmentViewModel?.searchViewVisible?.observe(viewLifecycleOwner, {
            searchViewLayout?.visibility = it
        })

        fragmentViewModel?.cardsVisibility?.observe(viewLifecycleOwner, {
            changeOfferOption?.visibility = it
        })

        // These three activity-level values are copied into quickOptionsAdapter whenever it is
        // set; a null adapter just skips the assignment.
        activityViewModel?.amountVisibility?.observe(viewLifecycleOwner, {
            quickOptionsAdapter?.amountVisibility = it
        })

        activityViewModel?.amountText?.observe(viewLifecycleOwner, {
            // A non-empty amount such as "500" is formatted with payu_rupees_symbol_with_amount;
            // null or empty gives an empty string.
            quickOptionsAdapter?.amountText = if (it.isNullOrEmpty()) "" else
                getString(
                    R.string.payu_rupees_symbol_with_amount, it
                )
        })

        activityViewModel?.amountLabel?.observe(viewLifecycleOwner, {
            quickOptionsAdapter?.amountLbl = if (it.isNullOrEmpty()) "" else it
        })

        return v
    }

    /**
     * Sets the payu_dimen_minus_12dp dimension as the search button's end margin, truncated to
     * whole pixels by toInt. The cast assumes the button's parent is a LinearLayout and throws
     * ClassCastException otherwise. Reassigning layoutParams makes the view request a new layout.
     */
    fun adjustSearchButtonMargin() {
        searchButton?.let { searchButton ->
            val layoutParams = searchButton.layoutParams
                    as LinearLayout.LayoutParams
            layoutParams.marginEnd = searchButton.resources.
            getDimension(R.dimen.payu_dimen_minus_12dp).toInt()
            searchButton.layoutParams = layoutParams
        }
    }

    /**
     * Sets the bank list and no-results panel directly, without the view model's LiveData. On
     * error, the query is inserted into the payu_no_results_found_related_to message.
     */
    fun updateSearchResults(query: String?, hasError: Boolean) {
        if (hasError) {
            allBanksRecycler?.visibility = GONE
            searchErrorLayout?.visibility = VISIBLE
            searchErrorText?.text = resources.getString(
                R.string.payu_no_results_found_related_to,
                query
            )
        } else {
            allBanksRecycler?.visibility = VISIBLE
            searchErrorLayout?.visibility = GONE
        }
    }

    /**
     * A tap on the error panel or the other-options row moves focus from the search field to the
     * search layout. This fires the focus listener's lost-focus branch, which restores the list
     * when the query is empty.
     */
    override fun onClick(v: View?) {
        val clickedViewId = v?.id
        val isSearchViewClicked =
            clickedViewId == R.id.llSearchError || clickedViewId == R.id.llOtherOptions
        if (isSearchViewClicked) {
            searchEditText?.let { searchEditText ->
                if (searchEditText.hasFocus()) {
                    searchViewLayout?.let { searchViewLayout ->
                        if (searchViewLayout.isFocusable)
                            searchViewLayout.requestFocus()
                    }
                }
            }
        } else if (clickedViewId == R.id.rlHeaderAddNewCard) {
            // Nothing happens when PaymentUtils.firstOption returns null for allBanks.
            val firstOption = PaymentUtils.firstOption(allBanks)
            firstOption?.let {
                val paymentFlowState = PaymentFlowState()
                // The flow state is chosen from the codes in allBanks. UPI with TEZOMNI gives
                // VPA_PHONE and reveals the saved-option details, and UPI alone gives VPA.
                // Anything else, including TEZOMNI without UPI, gives PHONE.
                when {
                    PaymentUtils.containsOption("UPI", allBanks) &&
                            PaymentUtils.containsOption("TEZOMNI", allBanks) -> {
                        paymentFlowState.paymentState = PaymentState.VPA_PHONE
                        savedOptionDetailsText?.visibility = VISIBLE
                    }

                    PaymentUtils.containsOption("UPI", allBanks) -> {
                        paymentFlowState.paymentState = PaymentState.VPA
                    }

                    else -> {
                        paymentFlowState.paymentState = PaymentState.PHONE
                    }
                }

                val paymentModel = PaymentModel().apply {
                    this.paymentOption = it
                    this.paymentFlowState = paymentFlowState
                }

                // The chosen option and flow state reach InputFragment as the "paymentModel"
                // parcelable argument.
                val inputFragment = InputFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("paymentModel", paymentModel)
                    }
                }
                // The analytics type is fixed to UPI, so the CTA page is "L2 UPI" whatever this
                // fragment's paymentType is.
                val type = PaymentType.UPI
                activityViewModel?.showFragment(
                    inputFragment,
                    "WalletFragment"
                )

                // Properties of the proceed-click event sent to AnalyticsReporter. Time is
                // measured from AnalyticsState.lastEventTime, which other events share.
                val map = HashMap<String, Any>()
                map["Time"] = (
                        ((System.currentTimeMillis() - AnalyticsState.lastEventTime)
                                / TimeUnit.MILLISECONDS.toMillis(1000)).toString() +
                                " milliseconds"
                        )
                map["CTA name"] = "Other"
                map["CTA page"] = "L2 $type"
                map["CTA type"] = "Action"
                map["Offer applied"] = false
                AnalyticsReporter.sendEvent(
                    requireContext(), "L2 Proceed clicked", map
                )
                // Reset after sending, so the next event's Time is measured from this click.
                AnalyticsState.lastEventTime = System.currentTimeMillis()
            }
        } else if (clickedViewId == R.id.changeOfferButton) {
            activityViewModel?.onChangeOfferClicked()
        }
    }

    /**
     * Runs before onCreateView, so these fields are filled before the view model map is built. A
     * missing or wrongly typed payment type or state becomes null through the safe casts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getParcelableArrayList<PaymentOption>("savedBanksList")
            allBanks = it.getParcelableArrayList("allBanksList")
            offers = it.getParcelableArrayList("offersList")
            paymentType = it.get("paymentType") as? PaymentType
            paymentState = it.get("paymentState") as? PaymentState
            additionalCharge = it.getDouble("additionalCharge")
        }
    }

}
