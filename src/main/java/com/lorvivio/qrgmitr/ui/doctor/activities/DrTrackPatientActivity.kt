/*
 * Shows a doctor the patients with special access for a date range, and gathers PDF and image
 * attachments from a file picker or the camera. onCreate binds the views, sets the range to today
 * through seven days ahead, and calls fetchPatients when AppConstants.selectedItem holds a
 * selection. A successful, non-empty fetch installs a TrackPatientAdapter whose actions come back
 * through ToolbarActionListener: "Documents" checks permissions and opens the chooser, "Refresh"
 * fetches again and "Finish" closes the screen. Each picker or camera result in onActivityResult
 * appends to three parallel lists, copies the file list into the shared AppConstants.attachedFiles
 * and refreshes the adapter's previews; onStop empties the shared copy.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvivio.qrgmitr.R
import com.lorvivio.qrgmitr.backend.patient.PatientRequests
import com.lorvivio.qrgmitr.models.patient.response.SpecialAccessPojo
import com.lorvivio.qrgmitr.ui.doctor.adapters.TrackPatientAdapter
import com.lorvivio.qrgmitr.ui.patient.activities.AppointmentDetailActivity
import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog
import com.lorvivio.qrgmitr.utils.AppConstants
import com.lorvivio.qrgmitr.utils.AppUtils
import com.lorvivio.qrgmitr.utils.FileUriHelper
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DrTrackPatientActivity : AppCompatActivity() {
    companion object {
        const val defaultIndex = 0
    }
     /**
      * Set only by a successful fetch with at least one record; onActivityResult calls it with !!,
      * so an attachment result can only be handled after such a fetch.
      */
     var attachmentAdapter: TrackPatientAdapter? = null
    /**
     * Type recorded for files accepted under request code 101, where the other paths record "pdf"
     * or "img".
     */
    val defaultType = ""
    /**
     * attachedPaths, attachedFiles and attachedTypes are parallel lists. Every accepting branch in
     * onActivityResult adds one entry to each, so index i in all three describes the same
     * attachment. attachedPaths is also the duplicate key for picked and camera files.
     */
    lateinit var attachedPaths: ArrayList<String>
     lateinit var attachedFiles: ArrayList<File>
    lateinit var attachedTypes: ArrayList<String>
    /**
     * Compared with whole mebibytes from integer division. A 3,000,000-byte file gives 3000000 /
     * 1048576 = 2, which is not below 2, so it is rejected. A 2,000,000-byte file gives 1 and is
     * accepted.
     */
    val maxFileSizeMb = 2
    /**
     * Request codes matched in onRequestPermissionsResult and onActivityResult to tell the
     * callbacks apart.
     */
    @JvmField val permissionRequestCode = 1991
    @JvmField val filePickRequestCode = 1030
    @JvmField val cameraRequestCode = 1040

    /**
     * Requested together when either of the two is missing; the grant check in
     * ToolbarActionListener tests both.
     */
    @JvmField val permissions =
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

    /**
     * Read when a camera result arrives. Its path is the duplicate key and, on API 30 and above,
     * the stored path, so it must be set before the camera returns.
     */
    @JvmField var cameraImageUri : Uri ?= null
    /**
     * Filled by createImageFile. Below API 30 it is the path used for the camera photo.
     */
    var cameraImagePath : String ?= null
     lateinit var fileHelper : FileUriHelper

    var toolbarBack: ImageView? = null
    lateinit var searchButton : Button
    lateinit var searchInput : EditText
    var notificationContainer: FrameLayout? = null
    var patientsList: RecyclerView? = null
    @JvmField var fromDateText: TextView? = null
    @JvmField var toDateText: TextView? = null
    lateinit var noRecordsText : TextView

    /**
     * True when the launching intent carries FromUploadService; the date texts then come from the
     * intent instead of the defaults.
     */
    var fromUploadService = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dr_track_patient)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT


        // Any exception while binding views is caught and discarded, and the code after the block
        // still runs. Later uses of a lateinit view that was never assigned would then throw.
        try {


            fileHelper = FileUriHelper(this)
            attachedFiles = ArrayList()
            attachedPaths = ArrayList()
            attachedTypes = ArrayList()


            toolbarBack = findViewById(R.id.imgToolbarBack)
            noRecordsText = findViewById(R.id.tv_no_rocds)!!
            searchButton = findViewById(R.id.btn_tr_Search)!!
            searchInput = findViewById(R.id.et_search)!!
            searchButton.setOnClickListener(

                TrackPatientClickListener(
                    this,
                    0
                )
            )
            var nestedView: NestedScrollView = findViewById(R.id.nested_view)!!
            var notificationCount: TextView = findViewById(R.id.notification_count_text)!!
            notificationContainer = findViewById(R.id.imgToolbarNotification)
            patientsList = findViewById(R.id.rv_track_patients)


            fromDateText = findViewById(R.id.et_from_date)
            toDateText = findViewById(R.id.et_to_date)

            toDateText?.isClickable = false

            toolbarBack?.setOnClickListener(ClickDispatcher(7, this))
            notificationContainer?.setOnClickListener(DoctorActionClickListener(4, this))

            // The default range runs from today to seven days later, both shown as dd-MM-yyyy, the
            // form fetchPatients expects to convert.
            val fromCalendar: Calendar = Calendar.getInstance()
            fromDateText?.text = formatDate(fromCalendar)
            fromDateText?.setOnClickListener(DispatchingClickListener(6, this))

            val toCalendar: Calendar = Calendar.getInstance()
            toCalendar.add(Calendar.DATE, 7)
            toDateText?.text = formatDate(toCalendar)
            toDateText?.setOnClickListener(  TrackPatientClickListener(
                this,
                1
            ))
            searchInput.addTextChangedListener(EmptyTextWatcher())

        } catch (ex: Exception) {
            ex.message
        }
        val intent = intent
        fromUploadService = intent.getBooleanExtra("FromUploadService", false)

        // A fetch starts only when a selection is stored. The progress shown here is hidden by
        // fetchPatients' callbacks or its catch block.
        if (AppConstants.selectedItem != ""){
            AppUtils.showProgress(this)
            if (fromUploadService){
                // These overwrite the default dates before the fetch below reads them, so the
                // query uses the range passed in the intent.
                fromDateText!!.setText(intent.getStringExtra("fromDate"))
                toDateText!!.setText(intent.getStringExtra("toDate"))
            }
            fetchPatients(AppConstants.selectedItem)
        }

    }

    /**
     * Creates an empty file named from a timestamp (default-locale formatting) with random
     * characters added by createTempFile before ".jpg". It records the absolute path in
     * cameraImagePath as a side effect. If getExternalFilesDir returns null, createTempFile falls
     * back to the system temporary directory.
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        // Create an image file name

        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "QRGMitra_" + timeStamp + "_"
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)

        val image = File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            storageDir      /* directory */
        )

        cameraImagePath = image.absolutePath


        return image

    }

    /**
     * Produces day-month-year text with a fixed US locale. fetchPatients turns this same text into
     * yyyy-MM-dd before sending it.
     */
    fun formatDate(calendar: Calendar): String {
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        return sdf.format(calendar.time)
    }

    /**
     * Returns a File for the path resolved from the URI. It returns null when that path is null or
     * only whitespace. If resolving throws, it copies the content into cacheDir under the last
     * segment of the document id. A document id "primary:Download/a.jpg" therefore yields
     * cacheDir/a.jpg. Only FileNotFoundException is caught during that copy, so other errors
     * propagate.
     */
    fun getFileFromUri(uri : Uri): File? {
        var file: File? = null

        try {
            val path = com.payu.upisdk.util.FilePathAndTokenHelpers.resolveFilePath(this, uri)

            if (path == null)
                return file

            // Treats a path made only of spaces or control characters as absent.
            if(path.trim { it <= ' ' }.isNotEmpty()){
                file = File(path)
            }else {
                return file
            }

        } catch (ex : Exception) {
            ex.printStackTrace()
            val documentId = DocumentsContract.getDocumentId(uri)
            var inputStream : InputStream? = null

            try {
                inputStream = contentResolver.openInputStream(uri)
                // File(documentId).name keeps only the text after the last '/', so the copy lands
                // directly in cacheDir.
                val tempPath = File(cacheDir, File(documentId).name).absolutePath
                file = File(tempPath)
                if (inputStream != null) {
                    copyStreamToFile(inputStream, file)
                }

                file.absolutePath
            } catch (fe : FileNotFoundException) {
                fe.printStackTrace()
            }
        }
        return file
    }


    /**
     * Copies in 1 KB chunks until read returns 0 or -1. It closes both streams, including the
     * caller's input stream. Copy errors are only printed, so a partly written file can remain.
     */
    fun copyStreamToFile(inputStream: InputStream, file: File) {

        var out: OutputStream? = null
        try {
            out = FileOutputStream(file)
            val buf = ByteArray(1024)
            var len: Int
            while (inputStream.read(buf).also { len = it } > 0) {
                out.write(buf, 0, len)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                out?.close()
                inputStream.close()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Converts both date texts to yyyy-MM-dd and requests the special-access records for the
     * selected item; results arrive asynchronously in the callback. Every callback path hides the
     * progress indicator, as does the catch block for errors thrown before the request is sent.
     */
    fun fetchPatients(selectedItem: String){
        try {
            var fromDate = AppUtils.convertDateFormat(fromDateText?.text.toString(), "dd-MM-yyyy", "yyyy-MM-dd")
            var toDate = AppUtils.convertDateFormat(toDateText?.text.toString(), "dd-MM-yyyy", "yyyy-MM-dd")


            PatientRequests.fetchSpecialAccessDetails(this, fromDate, toDate, selectedItem, object : PatientRequests.SpecialAccessCallback {


                override fun onSuccess(response: SpecialAccessPojo) {
                    AppUtils.hideProgress()
                    // The list is shown only when the response is successful and holds at least
                    // one record. Otherwise the no-records label appears, the server's message is
                    // shown and the adapter is removed, which empties the list.
                    if (response!!.successful == true) {
                        if (response.data!!.size > 0) {

                            noRecordsText.visibility = View.GONE


                            // The adapter receives the dates in their displayed dd-MM-yyyy form,
                            // not the converted form sent to the server.
                            attachmentAdapter = TrackPatientAdapter(this@DrTrackPatientActivity , fromDateText!!.text.toString(),
                                toDateText!!.text.toString(), response.data!!, attachedPaths, ToolbarActionListener(this@DrTrackPatientActivity))

                            patientsList?.adapter = attachmentAdapter

                            patientsList?.let { it1 ->
                                androidx.core.os.InlineHelpers.setLinearLayout(
                                    1,
                                    it1
                                )
                            }
                            // The cast assumes the call above has installed a LinearLayoutManager.
                            // It then restores the position stored in
                            // AppConstants.selectedPosition.
                            val layManager = patientsList!!.layoutManager as LinearLayoutManager?
                            layManager!!.scrollToPosition(AppConstants.selectedPosition)
                            // Clearing the search box after each successful load starts the new
                            // list unfiltered.
                            searchInput.setText("")

                        } else{
                            noRecordsText.visibility = View.VISIBLE
                            Toast.makeText(this@DrTrackPatientActivity, response.friendlyMessage, Toast.LENGTH_SHORT).show()
                            patientsList?.adapter = null
                        }

                    }else{
                        noRecordsText.visibility = View.VISIBLE
                        Toast.makeText(this@DrTrackPatientActivity, response.friendlyMessage, Toast.LENGTH_SHORT).show()
                        patientsList?.adapter = null

                    }
                }

                // A network or server error only shows a toast; any list already displayed stays
                // in place.
                override fun onError(errorMessage: String) {
                    AppUtils.hideProgress()
                    Toast.makeText(this@DrTrackPatientActivity, errorMessage, Toast.LENGTH_SHORT).show()
                }


            })


        }   catch (ex : Exception) {
            AppUtils.hideProgress()
            ex.message
        }



    }

    /**
     * The negative button is labelled Camera and the positive one Gallery; the dialog can be
     * cancelled with neither chosen.
     */
    fun showAttachmentPicker() {
        val alertDialog =
            AlertDialog.Builder(this).create()
        alertDialog.setCancelable(true)
        alertDialog.setMessage("Please select one")
        alertDialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            "Camera",
            CameraChooserListener(this))
        alertDialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            "Gallery",
            PermissionDialogClickListener(this, 1))
        alertDialog.show()
    }

    /**
     * The fragment tag passed below is AppointmentDetailActivity's class name.
     */
    fun showAttachmentLimitDialog() {
        val dialog : MyAlertDialog = MyAlertDialog()
        dialog.message = "You can add 5 attachments only."
        dialog.buttonText = getString(R.string.ok)

        dialog.showDialog(
            supportFragmentManager,
            AppointmentDetailActivity::class.java.name,
            DialogDismissListener(dialog)
        )
    }


    /**
     * Both buttons only dismiss the dialog, so it has no further effect.
     */
    class DialogDismissListener(val dialog: MyAlertDialog) : MyAlertDialog.DialogCallback {
        override fun onPositiveClick() {
            dialog.dismiss()
        }

        override fun onNegativeClick() {
            dialog.dismiss()
        }
    }

    /**
     * Maps the adapter's action strings to screen operations; null or any other string does
     * nothing.
     */
    class ToolbarActionListener(val activity: DrTrackPatientActivity) :
        TrackPatientAdapter.RefreshListener {
        override fun onAction(actionId: String?) {
            when (actionId) {
                "Documents" -> {
                    // Opens the picker only when both camera and storage access are granted
                    if (ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        activity.showAttachmentPicker()
                    } else {
                        // The outcome arrives in onRequestPermissionsResult under
                        // permissionRequestCode, which opens the picker once the camera is granted.
                        ActivityCompat.requestPermissions(
                            activity,
                            activity.permissions,
                            activity.permissionRequestCode
                        )
                    }
                }

                "Refresh" -> {
                    // Progress is shown here because fetchPatients hides it but does not show it.
                    AppUtils.showProgress(activity)
                    activity.fetchPatients(AppConstants.selectedItem)
                }


                "Finish" -> activity.finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultIntent)
        // Runs for every result, cancelled ones included, before the request code is checked.
        AppUtils.hideProgress()
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                if (resultIntent?.data != null) {
                    try {
                        val path: String? = resultIntent.data!!.path
                        // Takes the text after the first ':' of the URI path.
                        // "/document/primary:Download/a.pdf" gives "Download/a.pdf", which becomes
                        // "/storage/emulated/0/Download/a.pdf". A path with no ':' has no second
                        // element; the catch below handles that, and nothing is added.
                        val splitPath = path!!.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        var fpath = ""
                        if (splitPath[1].startsWith("/storage/emulated/0/")) {
                            fpath = splitPath[1]
                        } else {
                            fpath = "/storage/emulated/0/" + splitPath[1]
                        }
                        val f = File(fpath)
                        // Here duplicates are found by File equality in attachedFiles, while
                        // attachedPaths stores the URI string. The size test rejects at 2 whole
                        // mebibytes or more.
                        if (attachedFiles!!.contains(f)) {
                            Toast.makeText(this, "You have already selected this file", Toast.LENGTH_SHORT).show()
                        } else if (f.length() / 1048576 >= maxFileSizeMb) {
                            Toast.makeText(this, "File should be less than $maxFileSizeMb MB !", Toast.LENGTH_SHORT).show()
                        } else {
                            attachedFiles!!.add(f)
                            attachedPaths!!.add(resultIntent.data.toString())
                            attachedTypes!!.add(defaultType)
                            // The shared list is rebuilt from the local one after each accepted
                            // file, so it always ends as a full copy.
                            AppConstants.attachedFiles.clear()
                            AppConstants.attachedFiles.addAll(attachedFiles!!)
                        }
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        } else if (requestCode == filePickRequestCode) {
            if (resultCode == RESULT_OK) {
                var attachmentPath: String
                var file: File?
                if (resultIntent!!.data != null) {
                    // A single pick arrives in data; several picks arrive in clipData and are
                    // handled in the loop further down.
                    val contentUri: Uri? = resultIntent.data
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // Keeps read access to the picked URI after this result is handled.
                        contentResolver.takePersistableUriPermission(
                            contentUri!!,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                        attachmentPath =
                            com.payu.upisdk.util.FilePathAndTokenHelpers.resolveFilePath(this, contentUri)
                        // A file counts as a PDF when the last three characters of its path are
                        // exactly "pdf", compared case-sensitively, so "scan.PDF" goes to the
                        // image branch. A path shorter than three characters makes substring
                        // throw.
                        if (attachmentPath!!.substring(attachmentPath.length - 3) == "pdf") {
                            if (!attachedPaths?.contains(attachmentPath)!!) {
                                val file1 = File(attachmentPath)
                                if (file1.length() / 1048576 < maxFileSizeMb) {
                                    attachedPaths!!.add(attachmentPath)
                                    attachedFiles!!.add(file1)
                                    attachedTypes!!.add("pdf")
                                    AppConstants.attachedFiles.clear()
                                    AppConstants.attachedFiles.addAll(attachedFiles!!)
                                } else {
                                    Toast.makeText(
                                        this@DrTrackPatientActivity,
                                        "File should be less than " + maxFileSizeMb + " MB !",
                                        Toast.LENGTH_SHORT
                                    )
                                        .show()
                                }
                            }
                        } else if (!attachedPaths?.contains(attachmentPath)!!) {
                            val fileUri =
                                Uri.parse("file:///" + fileHelper!!.resolvePath(attachmentPath))
                            file = getFileFromUri(fileUri)
                            if (file!!.length() / 1048576 < maxFileSizeMb) {
                                attachedPaths!!.add(attachmentPath)
                                // getFileFromUri is called a second time for the stored File, with
                                // the same input as the size check above.
                                attachedFiles!!.add(
                                    getFileFromUri(
                                        Uri.parse(
                                            "file:///" + fileHelper!!.resolvePath(
                                                attachmentPath!!
                                            )
                                        )
                                    )!!
                                )
                                attachedTypes!!.add("img")
                                AppConstants.attachedFiles.clear()
                                AppConstants.attachedFiles.addAll(attachedFiles!!)
                            } else {
                                Toast.makeText(
                                    this@DrTrackPatientActivity,
                                    "File should be less than " + maxFileSizeMb + " MB !",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    } else {
                        // Below API 30 the path comes from this call. The PDF, duplicate and size
                        // checks after it match the branch above.
                        attachmentPath = com.yalantis.ucrop.util.d.b(this, contentUri)
                        if (attachmentPath!!.substring(attachmentPath.length - 3) == "pdf") {
                            if (!attachedPaths?.contains(attachmentPath)!!) {
                                val file1 = File(attachmentPath)
                                if (file1.length() / 1048576 < maxFileSizeMb) {
                                    attachedPaths!!.add(attachmentPath)
                                    attachedFiles!!.add(file1)
                                    attachedTypes!!.add("pdf")
                                    AppConstants.attachedFiles.clear()
                                    AppConstants.attachedFiles.addAll(attachedFiles!!)
                                } else {
                                    Toast.makeText(this@DrTrackPatientActivity,
                                        "File should be less than " + maxFileSizeMb + " MB !",
                                        Toast.LENGTH_SHORT).show()
                                }
                            }
                        } else if (!attachedPaths!!.contains(attachmentPath)) {
                            val fileUri = Uri.parse("file:///" + fileHelper!!.resolvePath(attachmentPath))
                            file = getFileFromUri(fileUri)
                            if (file!!.length() / 1048576 < maxFileSizeMb) {
                                attachedPaths!!.add(attachmentPath)
                                attachedFiles!!.add(
                                    getFileFromUri(Uri.parse("file:///" + fileHelper!!.resolvePath(attachmentPath)))!!
                                )
                                attachedTypes!!.add("img")
                                AppConstants.attachedFiles.clear()
                                AppConstants.attachedFiles.addAll(attachedFiles!!)
                            } else {
                                Toast.makeText(this@DrTrackPatientActivity,
                                    "File should be less than " + maxFileSizeMb + " MB !",
                                    Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                } else if (resultIntent.clipData != null) {
                    // selectedCount starts at the number of picked items and counts down as
                    // attachments are accepted. count stays fixed as the loop bound.
                    var selectedCount = resultIntent.clipData!!.itemCount
                    val count = resultIntent.clipData!!.itemCount
                    for (x in 0 until count) {
                        // Each picked item is checked on its own. PDFs skip the five-attachment
                        // test, which is made only on the image paths.
                        val uriImage = resultIntent.clipData!!.getItemAt(x).uri
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            contentResolver.takePersistableUriPermission(
                                uriImage,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )
                            attachmentPath =
                                com.payu.upisdk.util.FilePathAndTokenHelpers.resolveFilePath(this, uriImage)
                            if (attachmentPath!!.substring(attachmentPath.length - 3) == "pdf") {
                                if (!attachedPaths!!.contains(attachmentPath)) {
                                    val file1 = File(attachmentPath)
                                    if (file1.length() / 1048576 < maxFileSizeMb) {
                                        attachedPaths!!.add(attachmentPath)
                                        attachedFiles!!.add(file1)
                                        attachedTypes!!.add("pdf")
                                        --selectedCount
                                        AppConstants.attachedFiles.clear()
                                        AppConstants.attachedFiles.addAll(attachedFiles!!)
                                    } else {
                                        Toast.makeText(this@DrTrackPatientActivity,
                                            "File should be less than " + maxFileSizeMb + " MB !",
                                            Toast.LENGTH_SHORT).show()
                                    }
                                }
                            } else if (resultIntent.clipData!!.itemCount > 5 || 5 - attachedFiles!!.size < selectedCount) {
                                // Example: with 2 files attached and 4 images picked, 5 - 2 = 3 <
                                // 4, so the dialog opens at the first image and the loop stops.
                                // PDFs accepted earlier in the same loop stay. Picking more than
                                // five items always stops at the first image.
                                showAttachmentLimitDialog()
                                break
                            } else if (!attachedPaths?.contains(attachmentPath)!!) {
                                val fileUri = Uri.parse(
                                    "file:///" + fileHelper?.resolvePath(
                                        attachmentPath!!
                                    )
                                )
                                file = getFileFromUri(fileUri)
                                if (file!!.length() / 1048576 < maxFileSizeMb) {
                                    attachedPaths!!.add(attachmentPath!!)
                                    attachedFiles!!.add(
                                        getFileFromUri(
                                            Uri.parse(
                                                "file:///" + fileHelper?.resolvePath(
                                                    attachmentPath
                                                )
                                            )
                                        )!!
                                    )
                                    attachedTypes!!.add("img")
                                    // This keeps the pending count in step with the growing list,
                                    // so 5 - size and selectedCount shrink together and the limit
                                    // test gives the same answer for the rest of the loop.
                                    // Accepted images and PDFs decrement it; oversized files do
                                    // not.
                                    --selectedCount
                                    AppConstants.attachedFiles.clear()
                                    AppConstants.attachedFiles.addAll(attachedFiles!!)
                                } else {
                                    Toast.makeText(this@DrTrackPatientActivity,
                                        "File should be less than " + maxFileSizeMb + " MB !",
                                        Toast.LENGTH_SHORT).show()
                                }
                            }
                        } else {
                            // The same per-item handling as the API 30 branch, with the path taken
                            // from this call.
                            attachmentPath = com.yalantis.ucrop.util.d.b(this, uriImage)
                            if (attachmentPath!!.substring(attachmentPath.length - 3) == "pdf") {
                                if (!attachedPaths!!.contains(attachmentPath)) {
                                    val file1 = File(attachmentPath)
                                    if (file1.length() / 1048576 < maxFileSizeMb) {
                                        attachedPaths?.add(attachmentPath)
                                        attachedFiles?.add(file1)
                                        attachedTypes?.add("pdf")
                                        --selectedCount
                                        AppConstants.attachedFiles.clear()
                                        AppConstants.attachedFiles.addAll(attachedFiles!!)
                                    } else {
                                        Toast.makeText(this@DrTrackPatientActivity,
                                            "File should be less than " + maxFileSizeMb + " MB !",
                                            Toast.LENGTH_SHORT).show()
                                    }
                                }
                            } else if (resultIntent.clipData!!.itemCount > 5 || 5 - attachedFiles!!.size < selectedCount) {
                                // The same five-attachment limit as on API 30 and above.
                                showAttachmentLimitDialog()
                                break
                            } else if (!attachedPaths!!.contains(attachmentPath)) {
                                val fileUri =
                                    Uri.parse("file:///" + fileHelper!!.resolvePath(attachmentPath))
                                file = getFileFromUri(fileUri)
                                if (file!!.length() / 1048576 < maxFileSizeMb) {
                                    attachedPaths?.add(attachmentPath)
                                    attachedFiles?.add(
                                        getFileFromUri(Uri.parse("file:///" + fileHelper!!.resolvePath(attachmentPath)))!!
                                    )
                                    attachedTypes?.add("img")
                                    --selectedCount
                                    AppConstants.attachedFiles.clear()
                                    AppConstants.attachedFiles.addAll(attachedFiles!!)
                                } else {
                                    Toast.makeText(this@DrTrackPatientActivity,
                                        "File should be less than " + maxFileSizeMb + " MB !",
                                        Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                }
            }
        } else if (requestCode == cameraRequestCode) {
            // The duplicate test uses the camera URI's path. A cancelled capture adds nothing.
            if (resultCode == RESULT_OK &&
                !attachedPaths?.contains(cameraImageUri!!.path)!!
            ) {
                var file: File?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // On API 30 and above the File comes from the URI and the URI's path is
                    // stored. Below that the path recorded by createImageFile is used for both.
                    val attachmentPath =
                        com.payu.upisdk.util.FilePathAndTokenHelpers.resolveFilePath(this, cameraImageUri!!)
                    val fileUri =
                        Uri.parse("file:///" + fileHelper?.resolvePath(attachmentPath))
                    file = getFileFromUri(fileUri)
                    if (file!!.length() / 1048576 < maxFileSizeMb) {
                        attachedPaths?.add(cameraImageUri!!.path!!)
                        attachedFiles?.add(file)
                        attachedTypes?.add("img")
                        AppConstants.attachedFiles.clear()
                        AppConstants.attachedFiles.addAll(attachedFiles!!)
                    } else {
                        Toast.makeText(this@DrTrackPatientActivity,
                            "File should be less than " + maxFileSizeMb + " MB !",
                            Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // cameraImagePath must already have been set by createImageFile, or the !!
                    // throws.
                    val fileUri =
                        Uri.parse("file:///" + fileHelper?.resolvePath(cameraImagePath!!))
                    file = getFileFromUri(fileUri)
                    if (file!!.length() / 1048576 < maxFileSizeMb) {
                        attachedPaths?.add(cameraImagePath!!)
                        attachedFiles?.add(file)
                        attachedTypes?.add("img")
                        AppConstants.attachedFiles.clear()
                        AppConstants.attachedFiles.addAll(attachedFiles!!)
                    } else {
                        Toast.makeText(this@DrTrackPatientActivity,
                            "File should be less than " + maxFileSizeMb + " MB !",
                            Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        // Rebuild the attachment previews shown by the adapter
        attachmentAdapter!!.setAttachmentViews(attachedFiles, attachedTypes)
    }

    /**
     * Back always opens DrLandingActivity and closes this screen, instead of returning to whatever
     * screen came before.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, DrLandingActivity::class.java))
        finish()
    }

    /**
     * Checks each requested permission in order. A denial for which Android advises a rationale
     * gets its own alert, so two such denials show two dialogs. A denial without that advice shows
     * nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            var i = 0
            var cameraGranted = false
            while (i < permissions.size) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    val permission = permissions[i]
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        val alertDialog =
                            AlertDialog.Builder(this).create()
                        alertDialog.setTitle("Alert")
                        alertDialog.setMessage("App needs camera permissions to run functionalities !!!")
                        alertDialog.setButton(
                            DialogInterface.BUTTON_NEGATIVE,
                            "Do not Allow",
                            PermissionDialogClickListener(this, 0)
                        )
                        alertDialog.setButton(
                            DialogInterface.BUTTON_POSITIVE,
                            "Allow",
                            DialogActionListener(0, this)
                        )
                        alertDialog.show()
                    }
                } else if (permissions[i] == Manifest.permission.CAMERA) {
                    // Only a grant of CAMERA sets the flag; a grant of storage alone leaves the
                    // picker closed.
                    cameraGranted = true
                }
                i++
            }
            // The picker opens once, and only with the camera its Camera button needs; the
            // photo and the picked documents need no storage permission.
            if (cameraGranted) {
                showAttachmentPicker()
            }
        }
    }

    /**
     * Empties only the shared AppConstants list. The local lists keep their entries, and the
     * shared list is refilled from them on the next accepted attachment.
     */
    override fun onStop() {
        super.onStop()
        AppConstants.attachedFiles.clear()
        Log.d("TAGsss", "sdasd")
    }

}
