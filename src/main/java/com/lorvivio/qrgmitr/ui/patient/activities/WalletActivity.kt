/*
 * Shows the patient's wallet: the balance, the transaction history split into All, Paid and Added
 * tabs, and a route into adding money. With no network, onCreate only shows an alert. Online, it
 * requests UHID details, builds the tabs, and then requests payment-gateway credentials, the
 * balance and the history. The balance response is kept in walletDetails, which openAddAmount
 * later reads. The history response is kept in transactionHistory, and allHistory is rebuilt from
 * it whenever a tab is selected, then bound to the list by updateWalletHistoryView. onResume
 * repeats the three requests and selects the first tab, so the data is refreshed every time the
 * screen comes back.
 */
package com.lorvivio.qrgmitr.ui.patient.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.lorvivio.qrgmitr.R
import com.lorvivio.qrgmitr.backend.patient.PatientDashboardRequests
import com.lorvivio.qrgmitr.backend.patient.UhidDetailApi
import com.lorvivio.qrgmitr.backend.patient.WalletRequests
import com.lorvivio.qrgmitr.models.patient.BookAnApptReqFieldModel
import com.lorvivio.qrgmitr.models.patient.response.DashboardData
import com.lorvivio.qrgmitr.models.patient.response.FrequentlyAddedAmounts
import com.lorvivio.qrgmitr.models.patient.response.GetDoctorFeesData
import com.lorvivio.qrgmitr.models.patient.response.GetWalletAmountDetailsPojo
import com.lorvivio.qrgmitr.models.patient.response.HistoryData
import com.lorvivio.qrgmitr.models.patient.response.PayUCredentialsModel
import com.lorvivio.qrgmitr.models.patient.response.TransactionHstoryPojo
import com.lorvivio.qrgmitr.models.patient.response.UhidDetailPojo
import com.lorvivio.qrgmitr.ui.doctor.activities.ClickDispatcher
import com.lorvivio.qrgmitr.ui.doctor.activities.DispatchingClickListener
import com.lorvivio.qrgmitr.ui.doctor.activities.DoctorActionClickListener
import com.lorvivio.qrgmitr.ui.patient.adapters.WalletHistoryAdapter
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog
import com.lorvivio.qrgmitr.utils.AppUtils
import com.lorvivio.qrgmitr.utils.PreferenceUtils

class WalletActivity : AppCompatActivity(), View.OnClickListener {
    @JvmField var transactionList: RecyclerView? = null
    @JvmField var noDataText: TextView? = null
    /**
     * This is the same list object handed to WalletHistoryAdapter. It is always cleared and
     * refilled in place, never replaced.
     */
    @JvmField val allHistory = ArrayList<HistoryData>()
    @JvmField val filteredHistory = ArrayList<HistoryData>()
    /**
     * Null until the first history request succeeds, and replaced on every later success. The tab
     * listener does nothing while it is null.
     */
    @JvmField var transactionHistory: TransactionHstoryPojo? = null
    /**
     * remarks, transactionType, referenceId and walletTitle are nothing assigned in this class.
     * openAddAmount puts them into the request model as they are, including null.
     */
    @JvmField var remarks: String? = null
    @JvmField var transactionType: String? = null
    @JvmField var referenceId: String? = null
    @JvmField var walletTitle: String? = null
    var notificationCountText: TextView? = null
    /**
     * True only between onStart and onStop. The UHID error path uses it to decide whether to hide
     * the progress dialog.
     */
    @JvmField var isStarted = false
    var tabLayout: TabLayout? = null

    var walletAmountText: TextView? = null
    /**
     * Null until fetchWalletAmount succeeds. openAddAmount reads its first
     * frequentlyAddedAmountsPojo entry.
     */
    var walletDetails: GetWalletAmountDetailsPojo? = null

    /**
     * Asks for gateway credentials with the argument "2". It hides the progress dialog on success,
     * on error and when the call throws, but never shows one itself. An error shows the
     * error_response toast instead of a dialog.
     */
    fun fetchPayUCredentials() {
        try {
            PatientDashboardRequests.fetchPaymentGateway(
                this@WalletActivity,
                "2",
                object : PatientDashboardRequests.PayUListener {
                    override fun onSuccess(payUCredentialsModel: PayUCredentialsModel) {
                        AppUtils.hideProgressDialog()
                        payUCredentialsModel.data?.merchantKey

                        val activity =this@WalletActivity

                        payUCredentialsModel.data?.salt

                        com.payu.india.Payu.b.a(activity)

                    }

                    override fun onError() {
                        AppUtils.hideProgressDialog()
                        Toast.makeText(
                            this@WalletActivity,
                            resources.getString(R.string.error_response),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })
        } catch (e: Exception) {
            // The nested try makes sure that a failure while hiding the dialog does not propagate
            // out of this method.
            try {
                e.message
                AppUtils.hideProgressDialog()
            } catch (ex: Exception) {
                ex.message
            }
        }
    }

    /**
     * The balance shown and walletDetails both come from the first entry of
     * frequentlyAddedAmountsPojo; an empty list leaves the balance unshown.
     * openAddAmount depends on walletDetails being set here first.
     */
    fun fetchWalletAmount() {
        try {
            // The dialog is shown before the request and hidden on every outcome. Both error paths
            // pass retryDismiss false.
            AppUtils.showProgressDialog(this@WalletActivity)
            WalletRequests.fetchWalletAmount(
                this@WalletActivity,
                object : WalletRequests.WalletAmountCallback {
                    override fun onSuccess(getWalletAmountDetailsPojo: GetWalletAmountDetailsPojo) {
                        // walletDetails is stored before the list is checked, so it is set even
                        // when the list is empty and the balance text is left unchanged.
                        walletDetails = getWalletAmountDetailsPojo
                        AppUtils.hideProgressDialog()
                        getWalletAmountDetailsPojo.frequentlyAddedAmountsPojo.firstOrNull()?.let {
                            walletAmountText?.text = it.walletAmount.toString()
                        }
                    }

                    override fun onError(message: String) {
                        AppUtils.hideProgressDialog()
                        showMessageDialog(
                            message.toString(),
                            false
                        )
                    }
                })
        } catch (e: Exception) {
            AppUtils.hideProgressDialog()
            showMessageDialog(
                e.message.toString(),
                false
            )
        }
    }

    /**
     * Starts AddAmountToWalletActivity with request code 12. The intent carries the last-added and
     * frequently added amounts from walletDetails, module_type, a request model built from
     * preferences and this activity's fields, and a one-item services list.
     */
    fun openAddAmount() {
        val intent = Intent(this@WalletActivity, AddAmountToWalletActivity::class.java)
        intent.putExtra(
            "LastAddedAmount",
            walletDetails?.frequentlyAddedAmountsPojo?.get(0)?.lastAddedAmount.toString()
        )
        intent.putParcelableArrayListExtra(
            "FrequentlyAddedAmounts",
            walletDetails?.frequentlyAddedAmountsPojo?.get(0)?.frequentlyAddedAmounts as ArrayList<FrequentlyAddedAmounts>
        )
        intent.putExtra(
            "module_type",
            1104
        )
        // The model reads facility_id from preferences with 0 as the fallback, and selected_uhid
        // and selected_hospital_during_login with "" as the fallback. Its label comes from
        // R.string.wallet. The other fixed slots are "0", "" or "1", exactly as written.
        intent.putExtra(
            "book_an_appointment_request_model",
            BookAnApptReqFieldModel(
                "0",
                PreferenceUtils.getInt(DEFAULT_VALUE, "facility_id").toString(),
                PreferenceUtils.getString("selected_uhid", ""),
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "0",
                "0",
                "1",
                getString(R.string.wallet),
                walletTitle,
                transactionType,
                referenceId,
                PreferenceUtils.getString("selected_hospital_during_login", ""),
                "0",
                remarks
            )
        )
        // The single service has serviceType EWA, with an id and amount of DEFAULT_VALUE (0) and
        // an empty name.
        val servicesList = ArrayList<GetDoctorFeesData>()
        val service1 = GetDoctorFeesData()
        service1.serviceId =
            DEFAULT_VALUE
        service1.serviceName = ""
        service1.serviceAmount =
            DEFAULT_VALUE
        service1.serviceType = "EWA"
        servicesList.add(service1)
        intent.putParcelableArrayListExtra("services_to_pay_list", servicesList)
        startActivityForResult(intent, 12)
    }

            /**
             * Shows an alert with an Ok button, tagged with OnlinePaymentActivity's class name,
             * and both buttons dismiss it. Every caller in this class passes retryDismiss false.
             */
            fun showMessageDialog(headerMessage: String, retryDismiss: Boolean) {
                val mAlertDialog = MyAlertDialog()
                mAlertDialog.message = headerMessage
                mAlertDialog.buttonText = "Ok"
                mAlertDialog.showDialog(
                    getSupportFragmentManager(),
                    OnlinePaymentActivity::class.java.name,
                    object : MyAlertDialog.DialogCallback {
                        override fun onNegativeClick() {
                            mAlertDialog.dismiss()
                        }

                        override fun onPositiveClick() {
                            mAlertDialog.dismiss()
                            if (retryDismiss) {
                                mAlertDialog.dismiss()
                            }
                        }
                    })
            }

            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                setContentView(R.layout.activity_wallet)
                // Offline, only the internet-connection alert is shown: no views are bound and no
                // requests are made.
                if (AppUtils.isNetworkAvailable(this@WalletActivity)) {
                    val gson = Gson()
                    gson.fromJson(
                        PreferenceUtils.getString("dashboard_response", ""),
                        DashboardData::class.java
                    )
                    // Falls back to "" when no UHID has been stored.
                    val uhidNumber = PreferenceUtils.getString("selected_uhid", "")
                    try {
                        UhidDetailApi.requestUhidDetails(
                            this@WalletActivity,
                            uhidNumber,
                            object : UhidDetailApi.UhidDetailListener {
                                override fun showDetails(responseData: UhidDetailPojo) {
                                    // The wallet fields that openAddAmount sends come from these
                                    // details.
                                    WalletUhidCallback(this@WalletActivity).showDetails(responseData)
                                    // The hosp_not_found alert appears only when the first
                                    // record's name is exactly the empty string. A null data list,
                                    // an empty list or a null name does not show it.
                                    if (responseData.data?.firstOrNull()?.name == "") {
                                        val dialog = MyAlertDialog()
                                        dialog.message = getString(R.string.hosp_not_found)
                                        dialog.buttonText = getString(R.string.ok)
                                        dialog.showDialog(
                                            getSupportFragmentManager(),
                                            "InfoDialog",
                                            DismissAlertListener(dialog)
                                        )
                                    }
                                }

                                // Errors from the UHID request are ignored, so the screen carries
                                // on without those details.
                                override fun showError(message: String) {}
                            })
                    } catch (breakSessionException: org.json.JSONException) {
                        breakSessionException.printStackTrace()
                        if (isStarted) {
                            AppUtils.hideProgressDialog()
                        }
                    }
                    // Any exception here skips the remaining view setup, but the requests below
                    // still run. updateWalletHistoryView needs transactionList and noDataText to
                    // have been found.
                    try {
                        notificationCountText = findViewById(R.id.notification_count_text)
                        val toolbarBackImageView = findViewById<ImageView>(R.id.imgToolbarBack)!!
                        val clickDispatcher = ClickDispatcher(17, this)
                        toolbarBackImageView.setOnClickListener(clickDispatcher)
                        val addBalanceButton = findViewById<Button>(R.id.btn_add_balance)!!
                        addBalanceButton.setOnClickListener(DoctorActionClickListener(14, this))
                        walletAmountText = findViewById(R.id.tv_wallet_amount)
                        tabLayout = findViewById(R.id.wallet_tabs)
                        transactionList = findViewById(R.id.rv_transaction_list)
                        noDataText = findViewById(R.id.tv_l_no_data_found)
                        // Tab positions 0, 1 and 2 match the when branches in the listener. The
                        // tabs are added before the listener is registered, so the automatic
                        // selection of the first added tab never reaches it.
                        val allTab = tabLayout!!.newTab()
                        allTab.setText("All")
                        tabLayout!!.addTab(allTab)
                        val paidTab = tabLayout!!.newTab()
                        paidTab.setText("Paid")
                        tabLayout!!.addTab(paidTab)
                        val addedTab = tabLayout!!.newTab()
                        addedTab.setText("Added")
                        tabLayout!!.addTab(addedTab)
                        tabLayout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                            override fun onTabSelected(tab: TabLayout.Tab) {
                                // The shown list is rebuilt from transactionHistory on every
                                // selection. Before the history request has succeeded, the list
                                // stays as it is.
                                if (transactionHistory == null) return
                                // Clearing first keeps entries from piling up when tabs are
                                // switched back and forth.
                                allHistory.clear()
                                when (tab.position) {
                                    // All concatenates both lists, paid first. For example, 3 paid
                                    // and 2 added entries give 5 rows, with the paid ones at
                                    // indices 0 to 2.
                                    0 -> {
                                        for (i in 0 until transactionHistory!!.historyData.size) {
                                            allHistory.add(transactionHistory!!.historyData[i])
                                        }
                                        for (i in 0 until transactionHistory!!.walletAmountAddedList.size) {
                                            allHistory.add(transactionHistory!!.walletAmountAddedList[i])
                                        }
                                        updateWalletHistoryView()
                                    }

                                    // Paid shows historyData only, and Added below shows
                                    // walletAmountAddedList only. The view is updated after the
                                    // list is filled, so an empty list shows the no-data text.
                                    1 -> {
                                        for (i in 0 until transactionHistory?.historyData!!.size) {
                                            allHistory.add(transactionHistory!!.historyData[i])
                                        }
                                        updateWalletHistoryView()
                                    }

                                    2 -> {
                                        for (i in 0 until transactionHistory!!.walletAmountAddedList.size) {
                                            allHistory.add(transactionHistory!!.walletAmountAddedList[i])
                                        }
                                        updateWalletHistoryView()
                                    }
                                }
                            }

                            override fun onTabUnselected(p0: TabLayout.Tab?) {}
                            override fun onTabReselected(p0: TabLayout.Tab?) {}
                        })
                        val viewPager = findViewById<ViewPager>(R.id.view_pager)
                    } catch (e: Exception) {
                        e.message
                    }
                    val notificationIcon = findViewById<FrameLayout>(R.id.imgToolbarNotification)
                    // The notification icon is optional in the layout. When it is absent, no
                    // listener is attached.
                    notificationIcon?.setOnClickListener(DispatchingClickListener(17, this))
                    // The credentials, balance and history requests run independently, so their
                    // responses and the progress-dialog hides can arrive in any order.
                    fetchPayUCredentials()
                    fetchWalletAmount()
                    try {
                        AppUtils.showProgressDialog(this@WalletActivity)
                        WalletRequests.fetchTransactionHistory(this@WalletActivity, object : WalletRequests.TransactionHistoryCallback {
                            // allHistory is refilled, paid entries first and then added ones,
                            // before the view is refreshed.
                            override fun onSuccess(hstoryPojo: TransactionHstoryPojo) {
                                AppUtils.hideProgressDialog()
                                transactionHistory = hstoryPojo
                                allHistory.clear()
                                for (i in 0 until transactionHistory!!.historyData.size) {
                                    allHistory.add(transactionHistory!!.historyData[i])
                                }
                                for (i in 0 until transactionHistory!!.walletAmountAddedList.size) {
                                    allHistory.add(transactionHistory!!.walletAmountAddedList[i])
                                }
                                updateWalletHistoryView()
                            }

                            override fun onError(message: String) {
                                AppUtils.hideProgressDialog()
                                showMessageDialog(
                                    message.toString(),
                                    false
                                )
                            }
                        })
                    } catch (e: Exception) {
                        e.message
                    }
                } else {
                    val dialog = MyAlertDialog()
                    dialog.message = getString(R.string.error_internet_connection)
                    dialog.buttonText = "Ok"
                    dialog.showDialog(
                        getSupportFragmentManager(),
                        AppointmentDetailActivity::class.java.name,
                        DismissAlertListener(dialog)
                    )
                }
            }

            /**
             * Builds a fresh layout manager and adapter on every call instead of notifying the
             * existing adapter. An empty allHistory hides the list and shows the no-data text.
             */
            private fun updateWalletHistoryView() {
                if (allHistory.size > 0) {
                    transactionList!!.visibility = View.VISIBLE
                    noDataText!!.visibility = View.GONE
                    transactionList!!.layoutManager = LinearLayoutManager(baseContext)
                    transactionList!!.setHasFixedSize(true)
                    transactionList!!.adapter = WalletHistoryAdapter(this, allHistory)
                } else {
                    transactionList!!.visibility = View.GONE
                    noDataText!!.visibility = View.VISIBLE
                }
            }

            /**
             * Does nothing; the views here use their own listener objects instead.
             */
            override fun onClick(view: View) {
            }

            /**
             * onResume also runs right after onCreate and onStart, so the first launch sends the
             * credentials, balance and history requests twice.
             */
            override fun onResume() {
                super.onResume()
                fetchPayUCredentials()
                fetchWalletAmount()
                (findViewById<View>(R.id.wallet_tabs) as TabLayout).getTabAt(0)?.select()
                try {
                    AppUtils.showProgressDialog(this)
                    WalletRequests.fetchTransactionHistory(this, object : WalletRequests.TransactionHistoryCallback {
                        // Refills allHistory exactly as the onCreate request does: paid entries
                        // first, then added ones.
                        override fun onSuccess(hstoryPojo: TransactionHstoryPojo) {
                            AppUtils.hideProgressDialog()
                            transactionHistory = hstoryPojo
                            allHistory.clear()
                            for (i in 0 until transactionHistory!!.historyData.size) {
                                allHistory.add(transactionHistory!!.historyData[i])
                            }
                            for (i in 0 until transactionHistory!!.walletAmountAddedList.size) {
                                allHistory.add(transactionHistory!!.walletAmountAddedList[i])
                            }
                            updateWalletHistoryView()
                        }

                        override fun onError(message: String) {
                            AppUtils.hideProgressDialog()
                            showMessageDialog(
                                message.toString(),
                                false
                            )
                        }
                    })
                } catch (e: Exception) {
                    e.message
                }
            }

            override fun onStart() {
                super.onStart()
                isStarted = true
                // Counts from 1 to 99 are shown as is, for example 7 shows "7". 100 or more shows
                // "99+", and 0 or less hides the badge.
                val notificationCount = PreferenceUtils.getInt(DEFAULT_VALUE, "notification_count")
                if (notificationCount > 0) {
                    notificationCountText?.visibility = View.VISIBLE
                    if (notificationCount < 100) {
                        notificationCountText?.text = notificationCount.toString() + ""
                    } else {
                        notificationCountText?.text = "99+"
                    }
                } else {
                    notificationCountText?.visibility = View.GONE
                }
            }

            override fun onStop() {
                super.onStop()
                // Hiding the dialog here keeps it from outliving the visible screen when a request
                // is still pending.
                isStarted = false
                AppUtils.hideProgressDialog()
            }

            companion object {
                /**
                 * Zero fallback for the preference int reads and for the service id and amount in
                 * openAddAmount.
                 */
                const val DEFAULT_VALUE = 0
            }
        }
