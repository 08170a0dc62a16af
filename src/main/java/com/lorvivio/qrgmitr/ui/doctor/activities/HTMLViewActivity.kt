/*
 * Loads a web-based discharge summary for a summary id, user id and edit flag taken from the
 * launching intent, and prefixes the path with the doctor id stored in preferences. The app-wide
 * loader covers the wait until the page is first committed, and the local progress bar then covers
 * the time until the page finishes loading. After each load, a script is injected that reports
 * changes to the page's select box through the "ok" bridge, which shows the message as a Toast.
 * The back key, the toolbar back icon and onBackPressed all lead to the unsaved-changes check,
 * which can stop the screen from closing.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.lorvivio.qrgmitr.R
import com.lorvivio.qrgmitr.utils.AppUtils
import com.lorvivio.qrgmitr.utils.PreferenceUtils

/**
 * Shows a discharge summary page in a WebView. While the WebView has focus, the back key walks its
 * history first, then acts as onBackPressed.
 */
@Suppress("DEPRECATION")
class HTMLViewActivity : AppCompatActivity() {
    @JvmField var webView: WebView? = null
    private var intentExtras: Bundle? = null
    @JvmField var progressBar: ProgressBar?=null
    companion object {
        const val NO_VALUE = 0
        const val REQUEST_CODE = 0
    }
    /**
     * Holds the status of the most recent HTTP error from any request the page makes, including
     * subresources, and stays 0 when no error has been reported.
     */
    @JvmField var statusCode = 0
    var summaryId: Int? = null
    var summaryEdit:String?=null
    /**
     * onBackPressed treats only false as unsaved, so a null value lets the screen close like true
     * does.
     */
    @JvmField var changesSaved: Boolean? = false
    private var userId=NO_VALUE
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_htmlview)
        webView =  findViewById(R.id.wb_view)
        progressBar = findViewById(R.id.progressBar)
        intentExtras=intent.extras
        if (intentExtras!=null)
        {
            // Bundle.getInt returns 0 when a key is missing, so a missing summaryId or userId
            // still goes into the URL as 0.
            summaryId = intentExtras!!.getInt("summaryId")
            userId = intentExtras!!.getInt("userId")
            summaryEdit = intentExtras!!.getString("summaryEdit")
            val summary_Id =summaryId
            // If the extra is absent, the string template turns the null into the text "null" in
            // the URL.
            val edit_="$summaryEdit"
            val user_Id = userId
            try
            {
                AppUtils.showLoader(this)
                // Path order is doctor id, summary id, edit flag, user id; for example doctor 7,
                // summary 12, edit "1" and user 3 give .../discharge_summary/7/12/1/3.
                webView?.loadUrl("https://patientapp.example/#/discharge_summary/"+PreferenceUtils.getInt(0,"DoctorId")+"/"+summary_Id+"/"+edit_+"/"+user_Id)
                webView?.settings?.javaScriptEnabled = true

                webView?.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                            view: WebView,
                            url: String
                    ): Boolean {
                        // Every link is loaded in this same WebView, and returning true stops the
                        // system from handing it to another app.
                        view.loadUrl(url)
                        return true
                    }

                    override fun onPageCommitVisible(view: WebView, url: String) {
                        // Once the first frame is visible, the full-screen loader gives way to the
                        // inline progress bar, which onPageFinished then hides.
                        progressBar!!.visibility = View.VISIBLE
                        AppUtils.hideLoader()
                    }

                    override fun onPageFinished(view: WebView, url: String) {
                        // The injected handler sends "Save Summary" for value "1" and "Save
                        // Prescription" for "0", and sends nothing for any other value. It expects
                        // an element with id form-select on every page that finishes loading.
                        webView!!.evaluateJavascript(
                                "javascript: " + "document.getElementById('form-select').onchange=function(){" +
                                        "if((document.getElementById(\"form-select\").value == \"1\")){" +
                                        "ok.returnMessage(\"Save Summary\")" +
                                        "}else if((document.getElementById(\"form-select\").value == \"0\")){" +
                                        "ok.returnMessage(\"Save Prescription\")}}",
                                null
                        )
                        progressBar!!.visibility = View.GONE
                    }

                    override fun onReceivedHttpError(
                            view: WebView,
                            request: WebResourceRequest,
                            errorResponse: WebResourceResponse?
                    ) {
                        super.onReceivedHttpError(view, request, errorResponse)
                        errorResponse?.let { response ->
                            statusCode = response.statusCode
                        }
                    }
                }
                webView?.setOnKeyListener { v, keyCode, event ->
                    if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener true
                    if (keyCode == KeyEvent.KEYCODE_BACK) {  //if it is a back button, act accordingly

                        // Steps back through the WebView history first, and runs the
                        // unsaved-changes check only when no earlier page is left.
                        if (webView!!.canGoBack()) {
                            webView!!.goBack()
                        } else {
                            onBackPressed()
                        }
                        return@setOnKeyListener true
                    }
                    false
                }
            }
            catch (e:Exception)
            {
                e.message
            }
        webView?.webChromeClient = object: WebChromeClient(){
            override fun onConsoleMessage(message: ConsoleMessage?): Boolean {
                return super.onConsoleMessage(message)
            }
        }

            Log.d("dssdfdsf",userId.toString())
        }
        findViewById<ImageView>(R.id.imgToolbarBack)!!.setOnClickListener(DoctorActionClickListener(5,this))
        // The bridge name "ok" must match the object the injected script calls.
        webView?.addJavascriptInterface(object :Any(){
            @JavascriptInterface
            fun returnMessage(msg:String){
                Toast.makeText(this@HTMLViewActivity, msg, Toast.LENGTH_SHORT).show()
            }
        }, "ok")

        }
    override fun onBackPressed() {
        // The edit flag is compared as text, so only the exact string "1" marks an editable
        // summary.
        if (summaryEdit == "1" && changesSaved == false) {
            showUnsavedChangesDialog()
        } else {
            finish()
        }
    }

    fun showUnsavedChangesDialog() {
        val builder = AlertDialog.Builder(this)
        val viewInflated = LayoutInflater.from(this).inflate(R.layout.custom_dialogbox, null)
        builder.setView(viewInflated)
        val dialog = builder.create()
        // The dialog window is made transparent so that only the inflated layout's own background
        // shows.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Because the dialog cannot be cancelled, the back key and touches outside do not close
        // it, so the cross, No or Yes control must be used.
        dialog.setCancelable(false)

        val actionTitle = viewInflated.findViewById<TextView>(R.id.tv_title_hint)!!
        val btn_yes = viewInflated.findViewById<Button>(R.id.btn_yes)!!
        val btn_no = viewInflated.findViewById<Button>(R.id.btn_no)!!
        val imgDismiss = viewInflated.findViewById<ImageView>(R.id.img_cross)!!
        imgDismiss.setOnClickListener(DialogCancelButtonClickListener(dialog, 0))
        actionTitle.text = "The changes you have made are not saved. Do you want to continue Y/N?"
        btn_no.setOnClickListener(DialogDismissListener(dialog, 0))
        btn_yes.setOnClickListener(ActionClickListener(0, dialog, this@HTMLViewActivity))
        dialog.show()
    }
    }
