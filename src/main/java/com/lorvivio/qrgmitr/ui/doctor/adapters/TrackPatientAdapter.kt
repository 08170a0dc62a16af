/*
 * Lists the patients a doctor is tracking and opens the per-patient advice dialogs.
 * onBindViewHolder fills a row from SpecialData, draws its uploaded documents from a
 * comma-separated URL string, sets each advice switch from the patient's flags, and hands every
 * section to a listener object that holds this adapter and the row position. Each show…Dialog
 * method inflates a popup, stores the views its network callback must fill in adapter fields,
 * starts the request and shows the dialog. Because those views and selections live in shared
 * fields, opening another dialog or binding another row replaces them. Save paths call the backend
 * and, as sendPharmacyAdvise does, signal refreshListener on success.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters

import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorvivio.qrgmitr.R
import com.lorvivio.qrgmitr.backend.doctor.ReferralApi
import com.lorvivio.qrgmitr.backend.doctor.DoctorAppointmentApi
import com.lorvivio.qrgmitr.backend.doctor.ConversionRemarksApi
import com.lorvivio.qrgmitr.backend.patient.PatientRequests
import com.lorvivio.qrgmitr.backend.patient.SuggestedDoctorsRequester
import com.lorvivio.qrgmitr.backend.patient.SpecializationApi
import com.lorvivio.qrgmitr.backend.patient.IssueProcedureAdviceResponseCallback
import com.lorvivio.qrgmitr.backend.patient.RadiologyAdviseResponseHandler
import com.lorvivio.qrgmitr.backend.patient.networking.ApiClient
import com.lorvivio.qrgmitr.backend.patient.networking.PatientApi
import com.lorvivio.qrgmitr.models.doctor.response.DrBookingTypePojo
import com.lorvivio.qrgmitr.models.doctor.response.DrSurgeryTypePojo
import com.lorvivio.qrgmitr.models.doctor.response.IssueProcedureAdvicePojo
import com.lorvivio.qrgmitr.models.doctor.response.ProcedureAdviceData
import com.lorvivio.qrgmitr.models.doctor.response.SavedIssueProcedurePojo
import com.lorvivio.qrgmitr.models.doctor.response.SavedRadiologyPojo
import com.lorvivio.qrgmitr.models.patient.request.BaseRequest
import com.lorvivio.qrgmitr.models.patient.request.RequestBody
import com.lorvivio.qrgmitr.models.patient.response.DoctorListData
import com.lorvivio.qrgmitr.models.patient.response.PharmacyAdvisePojo
import com.lorvivio.qrgmitr.models.patient.response.RadiologyAdvisePojo
import com.lorvivio.qrgmitr.models.patient.response.RadiologyData
import com.lorvivio.qrgmitr.models.patient.response.SpecialData
import com.lorvivio.qrgmitr.models.patient.response.SpecializationData
import com.lorvivio.qrgmitr.ui.doctor.activities.ActionClickListener
import com.lorvivio.qrgmitr.ui.doctor.activities.DoctorActionClickListener as ActivityClickDispatcher
import com.lorvivio.qrgmitr.ui.doctor.activities.CheckedChangeListener
import com.lorvivio.qrgmitr.ui.doctor.activities.TargetAndExtraClickDispatcher
import com.lorvivio.qrgmitr.ui.doctor.activities.DialogButtonClickListener
import com.lorvivio.qrgmitr.ui.doctor.activities.DialogCloseListener
import com.lorvivio.qrgmitr.ui.doctor.activities.DrTrackPatientActivity
import com.lorvivio.qrgmitr.ui.doctor.activities.MultiActionClickListener
import com.lorvivio.qrgmitr.utils.AesCipher
import com.lorvivio.qrgmitr.utils.AppUtils
import com.lorvivio.qrgmitr.utils.PreferenceUtils
import kotlin.jvm.internal.Ref
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Locale

/**
 * fromDate and toDate are kept for callers. patients is read by index in onBindViewHolder, so its
 * order is the row order. refreshListener is the only way the adapter asks its owner to reload
 * after a save.
 */
class TrackPatientAdapter(
    @JvmField val activity: DrTrackPatientActivity,
    @JvmField val fromDate: String,
    @JvmField val toDate: String,
    @JvmField val patients: List<SpecialData>,
    val attachmentUrls: java.util.ArrayList<String>,
    @JvmField val refreshListener: RefreshListener
) : RecyclerView.Adapter<TrackPatientAdapter.PatientViewHolder>() {
    /**
     * lateinit: reading either list before it is assigned throws
     * UninitializedPropertyAccessException. attachmentViews is assigned only by
     * setAttachmentViews.
     */
    lateinit var documentNames: java.util.ArrayList<String>
    lateinit var attachmentViews: ArrayList<View>

    /**
     * When set, loadBitmap puts every decoded bitmap here as a side effect.
     */
    var previewImage: ImageView? = null

    lateinit var attachmentNames: ArrayList<String>
    var selectedMobile: String? = null
    var selectedLabel: String? = null
    /**
     * onBindViewHolder overwrites this on every bind, so it holds the most recently bound row
     * unless a listener sets it again. setAttachmentViews draws into whatever row it points to.
     */
    @JvmField var selectedHolder: PatientViewHolder? = null
    /** Position of the row whose action opened the current dialog or upload. */
    @JvmField var selectedPosition = 0
    /**
     * loadIssueProcedures resets this to an empty list on each successful load. In surgery mode it
     * then becomes the loaded list, with saved entries flagged isChkd.
     */
    @JvmField var selectedProcedures: java.util.ArrayList<ProcedureAdviceData> = ArrayList()
    var procedureNames: ArrayList<String>? = null
    /**
     * Views from the currently open dialog, kept here so that callbacks created elsewhere can fill
     * them once their request returns.
     */
    @JvmField var bookingTypeSpinner: Spinner? = null
    @JvmField var surgeryTypeSpinner: Spinner? = null
    @JvmField var surgeryNameText: TextView? = null
    @JvmField var doctorSpinner: Spinner? = null
    @JvmField var phoneText: TextView? = null
    @JvmField var specialisationText: TextView? = null
    @JvmField var doctorText: TextView? = null
    @JvmField var facilityText: TextView? = null
    var callIcon: ImageView? = null
    /**
     * Adapters and backing lists for the refer dialog's specialisation and doctor pickers. They
     * are replaced when new data arrives.
     */
    @JvmField var specializationAdapter: SpecializationAdapter? = null
    @JvmField var doctorAdapter: DoctorListAdapter? = null
    @JvmField var doctors: MutableList<DoctorListData> = ArrayList()
    @JvmField var specializations: MutableList<SpecializationData> = ArrayList()
    /**
     * Last server responses, kept so that later steps, such as marking saved procedures, can read
     * them.
     */
    @JvmField var bookingTypePojo: DrBookingTypePojo = DrBookingTypePojo()
    @JvmField var radiologyPojo: SavedRadiologyPojo = SavedRadiologyPojo()
    @JvmField var savedIssueProcedure: SavedIssueProcedurePojo = SavedIssueProcedurePojo()
    @JvmField var uploadHelper: SurgeryAdapter? = null
    /**
     * Asks for suggested doctors at the facility whose id is stored under "facility_id", for the
     * given type and item, on today's date. The date is formatted with Locale.US so its digits
     * stay ASCII whatever the device locale is. The result goes to SuggestedDoctorCallback.
     */
    fun loadFacilitySlots(typeId: Int, itemId: Int) {
        try {
            SuggestedDoctorsRequester.requestSuggestedDoctors(
                activity,
                PreferenceUtils.getValue(0, "facility_id").toString(),
                typeId.toString(),
                itemId.toString(),
                SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().time),
                SuggestedDoctorCallback(this)
            )
        } catch (error: org.json.JSONException) {
            // Only a JSONException from building the request is caught here. The loader is hidden
            // because the caller is expected to have shown it.
            error.printStackTrace()
            AppUtils.hideLoader()
        }
    }

    /**
     * Loads specializations for a doctor and type into SpecializationCallback. Any exception hides
     * the loader and shows a generic failure toast, so the user is not left waiting on a spinner.
     */
    fun loadAppointmentDetails(doctorId: Int, type: Int) {
        val context: Context = activity
        try {
            SpecializationApi.getSpecializations(
                context,
                doctorId,
                type,
                SpecializationCallback(this)
            )
        } catch (error: Exception) {
            AppUtils.hideLoader()
            Toast.makeText(context, context.getString(R.string.error_request_failed), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Surgery types loaded for the admission advice form.
     */
    @JvmField var surgeryTypePojo: DrSurgeryTypePojo = DrSurgeryTypePojo()
    /** Refer-from doctor picked in the refer dialog. */
    @JvmField var selectedDoctorId = 0
    /** Booking type and surgery of the admission advice form, as the form's listeners set them. */
    @JvmField var bookingTypeId = 0
    @JvmField var bookingTypeValue: String? = null
    /**
     * selectedSurgeryId and selectedSurgeryName hold the current pick. savedSurgeryId and
     * selectedBookingTypeId hold the values the form starts from.
     */
    @JvmField var selectedSurgeryId = 0
    @JvmField var selectedSurgeryName: String? = ""
    @JvmField var savedSurgeryId = 0
    @JvmField var selectedBookingTypeId = 0
    /**
     * Radiology rows the user ticked. radiologyServices holds their names for the request.
     */
    @JvmField var checkedRadiologies: List<@JvmSuppressWildcards RadiologyData?> = ArrayList()
    @JvmField var radiologyServices: ArrayList<String> = ArrayList()
    @JvmField var isBusy: Boolean? = false

    @JvmField var selectedIndex = 0
    var selectedCount = 0
    var selectedCount2 = 0
    var selectedCount3 = 0
    var selectedKey: String? = null
    var selectedItemId: Int? = 0

    init {
        RadiologyAdvisePojo()
    }

    /**
     * The row is inflated against the parent with attachToRoot false. Its layout params therefore
     * come from the RecyclerView, but the RecyclerView itself attaches the view later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.tracking_patient_list_item, parent, false)
        return PatientViewHolder(itemView)
    }

    /**
     * Runs for every visible and every recycled row. Each view must be set on every bind, because
     * a recycled holder still shows the previous patient's values.
     */
    override fun onBindViewHolder(holder: PatientViewHolder, position: Int) {
        val patient = patients[position]
        holder.uhidText.setText(patient.uhidNo)
        holder.patientNameText.setText(patient.patientName)
        // An age of 42 shows as "42 Years".
        holder.ageText.setText(patient.age.toString() + " Years")
        holder.emailText.setText(patient.emailId)
        holder.phoneText.setText(patient.mobileNo)

        holder.appointmentIdText.setText(patient.appointmentId.toString())
        // Reorders the server's year-first date into day-month-year for display.
        holder.appointmentDateText.setText(
            AppUtils.convertDateFormat(
                patient.appointmentDate,
                "yyyy-MM-dd",
                "dd-MM-yyyy"
            )
        )
        holder.timeSlotText.setText(patient.timeSlot)
        holder.appointmentTypeText.setText(patient.appointmentTypeName)
        holder.doctorNameText.setText(patient.doctorName)
        holder.remarksText.setText(patient.conversionRemarks)


        selectedHolder = holder

        // Both null and "" count as no documents and hide the attachment section.
        val hasUploadedDocs = !patient.uploadedDocs.isNullOrEmpty()

        holder.attachmentSection.visibility = if (hasUploadedDocs) View.VISIBLE else View.GONE
        if (hasUploadedDocs) {
            val urls = patient.uploadedDocs
            val list = java.util.ArrayList<String>()
            if (urls != null) {
                // Splits on commas without trimming. "a.jpg,b.pdf" gives two entries. A trailing
                // comma, as in "a.jpg,", adds an empty entry, which is then treated as an image
                // URL.
                for (docUrl in urls.split(",").toTypedArray()) {
                    list.add(docUrl)
                }

                val activity = this.activity
                AppUtils.prepareContext(activity)
                val inflater: LayoutInflater = LayoutInflater.from(activity)
                // Created fresh for each bind, so it only removes duplicates within this patient's
                // list. A URL that appears twice keeps one row.
                val hashMap: HashMap<String, View> = HashMap()

                val viewGroup: ViewGroup = holder.attachmentContainer
                // Clears rows left from the patient this holder showed before it was recycled.
                viewGroup.removeAllViews()

                for (url in list) {
                    if (hashMap.containsKey(url)) {
                        // Every stored view was already added to this container, so its parent is
                        // non-null and a repeated URL adds nothing.
                        if (hashMap[url]?.parent == null) viewGroup.addView(hashMap[url])
                    } else {
                        // Inflated with no parent, so the row root's own layout params are dropped
                        // and the container's defaults apply.
                        val inflate: View = inflater.inflate(R.layout.attachment_row, null)
                        val imgAttached: ImageView = inflate.findViewById(R.id.imgAttached)!!
                        val indexText: TextView = inflate.findViewById(R.id.tv)!!
                        val deleteIcon: ImageView = inflate.findViewById(R.id.imgdeleteIcon)!!

                        // Takes the last three characters as the type, e.g. "b.pdf" gives "pdf".
                        // Shorter entries are taken whole. The comparison ignores case, so "PDF"
                        // is also treated as a PDF.
                        val extension = url.takeLast(3)
                        if (extension.equals("pdf", ignoreCase = true)) {
                            imgAttached.setImageResource(R.drawable.no_doc)
                            // PDFs show a fixed icon, because Glide cannot draw them. PDFs and
                            // images are also given different listener classes, both with action
                            // code 1 and the URL.
                            imgAttached.setOnClickListener(TargetAndPayloadActionClickListener(1, this, url))
                        } else {
                            Glide.with(activity)
                                .load(url)
                                .placeholder(R.drawable.no_image)
                                .error(R.drawable.no_image)
                                .into(imgAttached)
                            imgAttached.setOnClickListener(ActionClickListener(1, this, url))
                        }

                        // indexOf returns the first match. Duplicates never reach this branch, so
                        // the label is the zero-based position of the URL's first occurrence: in
                        // "a,b" the second row reads "1".
                        val index = list.indexOf(url)
                        indexText.text = index.toString()
                        // INVISIBLE keeps the icon's space in the layout so rows line up, but
                        // documents already on the server cannot be deleted from here.
                        deleteIcon.visibility = View.INVISIBLE
                        viewGroup.addView(inflate)
                        hashMap[url] = inflate
                    }
                }
            }
        }
        // The holder is passed so the later upload result can be shown in this row.
        holder.docUploadButton.setOnClickListener(TargetAndExtraClickDispatcher(1, this, holder))


        // The flags use three encodings. The Booleans are used as they are. Admission and remarks
        // are checked only at exactly 1. Referral is checked at 1 or more, so a referral value of
        // 2 checks its switch while an admission value of 2 does not.
        holder.radiologySwitch.isChecked = patient.isRadiologyAdviceEnable
        holder.admissionSwitch.isChecked = patient.isAdmissionAdviseEnable == 1
        holder.referSwitch.isChecked = patient.getoPReferralDetailsEnable() >= 1
        holder.issueProcedureSwitch.isChecked = patient.isIssueProcedureAdviceEnable
        holder.pharmacySwitch.isChecked = patient.isPharmacyAdviceEnable
        holder.remarksSwitch.isChecked = patient.isConversionRemarksEnable == 1

        // The same listener class is used here and for the admission section, with the holder and
        // adapter arguments in the opposite order. Keep each order as it is.
        holder.uploadButton.setOnClickListener(TrackPatientUploadAdviceClickListener(holder, this, position))
        // Radiology and pharmacy share one listener class and differ only in the trailing mode, 0
        // or 1. Remarks and referral do the same with theirs.
        holder.radiologyLayout.setOnClickListener(PharmacyClickListener(this, holder, position, 0))
        holder.remarksLayout.setOnClickListener(RemarksClickListener(this, holder, position, 0))
        holder.issueProcedureLayout.setOnClickListener(AdapterClickHandler(this, holder, position, 0))
        holder.admissionLayout.setOnClickListener(TrackPatientUploadAdviceClickListener(this, holder, position))
        holder.pharmacyLayout.setOnClickListener(
            PharmacyClickListener(
                this,
                holder,
                position,
                1
            )
        )
        holder.referLayout.setOnClickListener(
            RemarksClickListener(
                this,
                holder,
                position,
                1
            )
        )
    }

    override fun getItemCount(): Int {
        return patients.size
    }

    // Interface for refresh
    interface RefreshListener {
        /**
         * sendPharmacyAdvise calls this with "Refresh" after a successful save.
         */
        fun onAction(data: String?)


    }

    /**
     * Each child view is looked up once per holder rather than on every bind. The !! makes a
     * missing id fail when the holder is created.
     */
    class PatientViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val uhidText: TextView = itemView.findViewById(R.id.tv_uhid)!!
        val patientNameText: TextView = itemView.findViewById(R.id.tv_ad_patient_name)!!
        val ageText: TextView = itemView.findViewById(R.id.tv_age)!!
        val emailText: TextView = itemView.findViewById(R.id.tv_patient_email)!!
        val phoneText: TextView = itemView.findViewById(R.id.tv_phone)!!
        val appointmentIdText: TextView = itemView.findViewById(R.id.tv_appointment_id)!!
        val appointmentDateText: TextView = itemView.findViewById(R.id.tv_appointment_date)!!
        val timeSlotText: TextView = itemView.findViewById(R.id.tv_appointment_time)!!
        val appointmentTypeText: TextView = itemView.findViewById(R.id.tv_appointment_type)!!
        val doctorNameText: TextView = itemView.findViewById(R.id.tv_doc_name)!!

        val docUploadButton: Button = itemView.findViewById(R.id.bt_doc_uploading)!!
        val radiologySwitch: SwitchCompat = itemView.findViewById(R.id.sw_ra_advise)!!
        val admissionSwitch: SwitchCompat = itemView.findViewById(R.id.sw_is_a_advise)!!
        val referSwitch: SwitchCompat = itemView.findViewById(R.id.sw_rf_doctor)!!
        val issueProcedureSwitch: SwitchCompat = itemView.findViewById(R.id.sw_is_advise)!!
        val pharmacySwitch: SwitchCompat = itemView.findViewById(R.id.sw_ph_advise)!!
        val remarksSwitch: SwitchCompat = itemView.findViewById(R.id.sw_remarks)!!
        val radiologyLayout: LinearLayout = itemView.findViewById(R.id.ll_radiology)!!
        val admissionLayout: LinearLayout = itemView.findViewById(R.id.ll_issue_admission_advise)!!
        val referLayout: LinearLayout = itemView.findViewById(R.id.ll_refer_to_doc)!!
        val issueProcedureLayout: LinearLayout =
            itemView.findViewById(R.id.ll_issue_procedure_advise)!!
        val pharmacyLayout: LinearLayout = itemView.findViewById(R.id.ll_pharmacy_advise)!!
        val uploadButton: Button = itemView.findViewById(R.id.btn_upload)!!
        val helpSupportLayout: LinearLayout = itemView.findViewById(R.id.ll_helpsupportinflate)!!
        val cancelButton: Button = itemView.findViewById(R.id.btn_cancel)!!

        val attachmentSection: LinearLayout = itemView.findViewById(R.id.attachment_section1)!!
        val attachmentContainer: LinearLayout = itemView.findViewById(R.id.ll_helpsupportinflate1)!!
        val remarksLayout: LinearLayout = itemView.findViewById(R.id.ll_remarks)!!

        val remarksText: TextView = itemView.findViewById(R.id.txtRemarks)!!

        /** Puts the row back to its bound state: the adapter binds it again. */
        fun resetState() {
            // Asks the owning adapter to rebind this row. onBindViewHolder then restores the
            // switches and texts from the patient data, discarding any unsaved toggles.
            bindingAdapter?.notifyItemChanged(absoluteAdapterPosition)
        }
    }

    /**
     * A null uri throws at the !!. A uri without an authority returns null without being opened.
     * Otherwise the uri is read through the activity's ContentResolver, and the result is null
     * when the stream cannot be decoded or the file is not found.
     */
    fun loadBitmap(uri: Uri?): Bitmap? {
        if (uri!!.authority == null) {
            return null
        } else {
            var inputStream: InputStream? = null
            var bitmap: Bitmap? = null
            try {
                inputStream = activity.contentResolver.openInputStream(uri)
                bitmap = BitmapFactory.decodeStream(inputStream)
                // Shows the bitmap in the preview when one is set, before it is returned.
                previewImage?.setImageBitmap(bitmap)

            } catch (error: FileNotFoundException) {
                error.printStackTrace()

            } finally {
                try {
                    // If opening failed, the stream is null and the !! throws. That
                    // NullPointerException is caught and ignored.
                    inputStream!!.close()
                } catch (error: IOException) {
                    error.printStackTrace()
                } catch (error: NullPointerException) {
                }
            }
            return bitmap
        }
    }

    /**
     * Shows the picked attachments in the row that asked for them: one attachment_row per file,
     * labelled with its index, with a PDF icon or the image itself, and a delete icon that removes
     * that entry again.
     */
    fun setAttachmentViews(files: ArrayList<File>, types: ArrayList<String>) {
        // Does nothing if no row has been bound yet. It replaces whatever the row showed,
        // including server documents drawn by onBindViewHolder.
        val container = selectedHolder?.attachmentContainer ?: return
        container.removeAllViews()
        // Rebuilt on each call so that its indices match files and the labels.
        attachmentViews = ArrayList()
        for (i in files.indices) {
            val row: View = LayoutInflater.from(activity).inflate(R.layout.attachment_row, null)
            val imgAttached: ImageView = row.findViewById(R.id.imgAttached)!!
            val indexText: TextView = row.findViewById(R.id.tv)!!
            // types must have at least as many entries as files. The match is exact and
            // case-sensitive here, unlike the row binding, so "PDF" is treated as an image.
            if (types[i] == "pdf") {
                imgAttached.setImageResource(R.drawable.no_doc)
            } else {
                Glide.with(activity).load(files[i]).placeholder(R.drawable.no_image).error(R.drawable.no_image)
                    .into(imgAttached)
            }
            indexText.text = i.toString()
            // The delete listener gets the shared files list and this row's index label, so
            // removals act on the same list this method drew from.
            row.findViewById<ImageView>(R.id.imgdeleteIcon)!!
                .setOnClickListener(AttachmentDeleteListener(this, indexText, files, 0))
            attachmentViews.add(row)
            container.addView(row)
        }
        selectedHolder!!.attachmentSection.visibility = View.VISIBLE
    }

    /**
     * A null calendar throws at the !!. The output uses the same day-first pattern as the row
     * dates.
     */
    fun formatDate(calendar: Calendar?): String {
        return SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar!!.time)
    }

    /**
     * Loads the procedure master list into the dialog's RecyclerView and attaches a search filter
     * to it. In surgery mode it also ticks the procedures already saved in savedIssueProcedure.
     * The loader shown here is hidden by setupProcedureList on success, or by onError.
     */
    fun loadIssueProcedures(
        DoctorId: SpecialData,
        procedureNames: Spinner,
        isSurgery: Boolean,
        procedures: RecyclerView,
        searchProcedure: EditText
    ) {
        val context = this.activity
        AppUtils.showLoader(context)
        // Online appointments are identified by appointmentId and all others by encounterId.
        // Either way the value is sent under the "AppointmentId" key: isOnlineAppointment 0 sends
        // the encounter id.
        val id = if (DoctorId.isOnlineAppointment == 1) {
            DoctorId.appointmentId
        } else {
            DoctorId.encounterId
        }
        val isOnlineAppointment = DoctorId.isOnlineAppointment
        val isHIS = DoctorId.isHIS
        val issueProcedureAdviceCallback =
            object : PatientRequests.IssueProcedureAdviceCallback {
                override fun onSuccess(issueProcedureAdvicePojo: IssueProcedureAdvicePojo) {
                    if (issueProcedureAdvicePojo.successful) {
                        val procedureNames = java.util.ArrayList<String>()
                        for (i in 0 until issueProcedureAdvicePojo.data.size) {
                            procedureNames.add(issueProcedureAdvicePojo.data[i].issueProcedureName)
                        }
                        val data = issueProcedureAdvicePojo.data

                        // LinkedHashSet drops entries that are equal under ProcedureAdviceData's
                        // equals and keeps first-seen order. The copy is shallow, so both lists
                        // share the same item objects.
                        val arrayList = java.util.ArrayList(LinkedHashSet(data))

                        setupProcedureList(procedures, arrayList, isSurgery)

                        // The filter gets the original list, not the copy. Ticks made on shared
                        // items are therefore seen by both lists.
                        searchProcedure.addTextChangedListener(
                            ProcedureFilterWatcher(
                                procedures,
                                this@TrackPatientAdapter,
                                data,
                                isSurgery
                            )
                        )

                        this@TrackPatientAdapter.selectedProcedures = java.util.ArrayList()

                        // savedIssueProcedure.data must have at least one entry, or data[0] throws
                        // inside this callback. Matching is by name over all pairs: 3 saved and 10
                        // loaded make 30 comparisons, and every loaded entry with a matching name
                        // is ticked.
                        if (isSurgery) {
                            // Mark the procedures that were already saved for this patient
                            for (j in 0 until this@TrackPatientAdapter.savedIssueProcedure.data[0].data.size) {
                                for (i in 0 until data.size) {
                                    if (this@TrackPatientAdapter.savedIssueProcedure.data[0].data[j].issueProcedureName.equals(
                                            data[i].issueProcedureName
                                        )
                                    ) {
                                        data[i].isChkd = true
                                    }
                                }
                            }
                            // Outside surgery mode this stays the empty list set just above.
                            this@TrackPatientAdapter.selectedProcedures = data
                        }
                    }
                }

                override fun onError(errorMessage: String?) {
                    AppUtils.hideLoader()
                    Toast.makeText(this@TrackPatientAdapter.activity, errorMessage, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        try {
            // The request body is JSON naming the service, encrypted with AesCipher into inputJson
            // and wrapped in a BaseRequest.
            val json = org.json.JSONObject()
            json.put("Type", "GetIssueProcedureServiceMaster")
            json.put("AppointmentId", id)
            json.put("IsOnlineAppointment", isOnlineAppointment)
            json.put("IsHIS", isHIS)
            json.put(
                "IsSpecialEmployee",
                PreferenceUtils.getValue(0, "IS_SPECIAL_EMPLOYEE"))
            val requestBody = RequestBody()
            // The same module, action and device values are sent for the radiology master request.
            requestBody.module = 14
            requestBody.action = 1
            requestBody.device = 1
            try {
                // Trimming removes leading and trailing characters at or below space, including
                // any line breaks around the cipher text. If encryption throws, the exception is
                // dropped and the request goes out without inputJson.
                val encrypted = AesCipher.encrypt(json.toString()).trim({ it <= ' ' })
                requestBody.inputJson = encrypted
            } catch (e: java.lang.Exception) {
                e.message
            }
            val baseRequest = BaseRequest()
            baseRequest.requestBody = requestBody
            // enqueue returns at once. The result arrives later through
            // IssueProcedureAdviceResponseCallback, which forwards it to the callback defined
            // above.
            ApiClient.getClient().create(PatientApi::class.java).postRequest(baseRequest)
                .enqueue(
                    IssueProcedureAdviceResponseCallback(
                        issueProcedureAdviceCallback,
                        context
                    )
                )
        } catch (e2: java.lang.Exception) {
            e2.message
        }
    }

    /**
     * Fetches the radiology master list. RadiologyAdviseViewAdapter, given the spinner, the edit
     * flag and the list, handles the response. The caller shows the loader first. Exceptions while
     * building the request are swallowed, and no request is sent.
     */
    fun loadRadiologyServices(
        radiologyNames: Spinner,
        isSaved: Boolean,
        radiologies: RecyclerView
    ) {
        val context = activity
        val radiologyCallback = RadiologyAdviseViewAdapter(this, radiologyNames, isSaved, radiologies)
        try {
            val json = org.json.JSONObject()
            json.put("Type", "GetRadiologyServiceMaster")
            json.put(
                "IsSpecialEmployee",
                PreferenceUtils.getValue(0, "IS_SPECIAL_EMPLOYEE"))

            val requestBody = RequestBody()
            requestBody.module = 14
            requestBody.action = 1
            requestBody.device = 1

            try {
                val jsonString = json.toString()
                val encryptedJson = AesCipher.encrypt(jsonString).trim { it <= ' ' }
                requestBody.inputJson = encryptedJson
            } catch (e: Exception) {
                e.message
            }

            val baseRequest = BaseRequest()
            baseRequest.requestBody = requestBody

            ApiClient.getClient().create(PatientApi::class.java).postRequest(baseRequest).enqueue(
                RadiologyAdviseResponseHandler(context, radiologyCallback)
            )
        } catch (e2: Exception) {
        }
    }

    /**
     * The final step of a successful procedure load: it attaches the list with a check listener
     * that knows the mode and this adapter, then hides the loader that loadIssueProcedures showed.
     */
    fun setupProcedureList(
        procedures: RecyclerView,
        data: java.util.ArrayList<ProcedureAdviceData>,
        isSurgery: Boolean
    ) {
        val procedureListener = ProcedureCheckListener(isSurgery, this)
        val procedureAdapter = ProcedureAdviceAdapter(activity, data, procedureListener)
        procedures.setLayoutManager(LinearLayoutManager(activity))
        procedures.setAdapter(procedureAdapter)
        AppUtils.hideLoader()
    }

    /**
     * Saves conversion remarks for the patient's encounter. RemarksSaveCallback receives the
     * dialog, so that dialog can be closed when the result comes back. A failure before the
     * request is sent only hides the loader.
     */
    fun submitAdvise(type: Int, dialog: AlertDialog, DoctorId: SpecialData, remarks: String) {
        try {
            ConversionRemarksApi.updateConversionRemarks(
                activity,
                remarks,
                type,
                DoctorId.isHIS,
                DoctorId.isOnlineAppointment,
                DoctorId.encounterId,
                RemarksSaveCallback(dialog, this)
            )
        } catch (error: Exception) {
            AppUtils.hideLoader()
            error.message
        }
    }

    /**
     * Builds the admission advice form. The surgery and booking spinners and the surgery name are
     * stored in fields before the booking types are requested, because BookingTypeCallback fills
     * them after this method has returned.
     */
    fun showAdmissionAdviseDialog(
        DoctorId: SpecialData,
        admissionAdviseEnabled: Boolean,
        type: Int,
        admissionAdviseNote: String?,
        remarks: String
    ) {
        val context = activity
        try {
            val builder = AlertDialog.Builder(context)
            builder.setCancelable(false)

            val inflater = LayoutInflater.from(context)
            val dialogView =
                inflater.inflate(R.layout.advise_popup, null)
            builder.setView(dialogView)
            val alertDialog = builder.create()

            val admissionDateTextView: TextView = dialogView.findViewById(R.id.tv_admission_date)!!
            val adviseDateTextView: TextView = dialogView.findViewById(R.id.tv_advise_date)!!
            val appointmentIdTextView: TextView =
                dialogView.findViewById(R.id.tv_ad_appointment_id)!!
            val uhidTextView: TextView = dialogView.findViewById(R.id.tv_ad_uhid_id)!!
            val patientNameTextView: TextView = dialogView.findViewById(R.id.tv_ad_patient_name)!!
            this.surgeryTypeSpinner = dialogView.findViewById(R.id.sp_surgery_type)
            this.bookingTypeSpinner = dialogView.findViewById(R.id.sp_book_type)
            surgeryNameText = dialogView.findViewById(R.id.tv_surgery_name)
            val appointmentLayout: LinearLayout = dialogView.findViewById(R.id.ll_appoint_layout)!!
            val visitLayout: LinearLayout = dialogView.findViewById(R.id.ll_visit_layout)!!
            val visitId: TextView = dialogView.findViewById(R.id.tv_ad_visit_id)!!

            appointmentIdTextView.setText(DoctorId.appointmentId.toString())
            uhidTextView.setText(DoctorId.uhidNo)
            patientNameTextView.setText(DoctorId.patientName)

            // ColorDrawable(0) is fully transparent, so only the popup layout's own background
            // shows.
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(0))

            try {
                DoctorAppointmentApi.getAdmissionBookingTypes(
                    context,
                    BookingTypeCallback(this, DoctorId, admissionAdviseEnabled, remarks)
                )
            } catch (e: Exception) {
                AppUtils.hideLoader()
                e.message
            }

            // In-clinic visits, with isOnlineAppointment 0, show the visit number. Online ones
            // show the appointment id set above.
            if (DoctorId.isOnlineAppointment == 0) {
                appointmentLayout.visibility = View.GONE
                visitLayout.visibility = View.VISIBLE
                visitId.setText(DoctorId.visitNo.toString())
            } else {
                appointmentLayout.visibility = View.VISIBLE
                visitLayout.visibility = View.GONE
            }

            // The advice date starts as today, formatted day-first.
            val today = Calendar.getInstance()
            adviseDateTextView.setText(formatDate(today))

            // Every string starts with "", so this condition holds whenever admissionAdviseEnabled
            // is true. An enabled advice therefore always prefills the admission date with the
            // note, even if the note is null.
            if (admissionAdviseEnabled && (remarks.startsWith(
                    "Edit",
                    ignoreCase = true
                ) || remarks.startsWith("", ignoreCase = true))
            ) {
                admissionDateTextView.setText(admissionAdviseNote)
            }

            admissionDateTextView.setOnClickListener(
                DateFieldClickListener(
                    this,
                    admissionDateTextView,
                    adviseDateTextView
                )
            )
            adviseDateTextView.setOnClickListener(ActionClickListener(3, this, adviseDateTextView))

            dialogView.findViewById<View>(R.id.img_ip_cross)!!
                .setOnClickListener(DialogButtonClickListener(alertDialog, 3))
            // The save listener receives both date fields, the type, the enabled flag, the patient
            // and the dialog, so it can validate the form and close it.
            dialogView.findViewById<View>(R.id.btn_ad_save)!!.setOnClickListener(
                AdviseSubmitListener(
                    admissionDateTextView,
                    this,
                    type, admissionAdviseEnabled,
                    adviseDateTextView,
                    DoctorId,
                    alertDialog
                )
            )
            dialogView.findViewById<View>(R.id.btn_ad_cancle)!!
                .setOnClickListener(DialogCloseListener(alertDialog, 6))
            alertDialog.show()
        } catch (error: Exception) {
            error.message
        }
    }

    /**
     * isEncounter is passed to loadIssueProcedures as its surgery flag, which decides whether
     * saved procedures are pre-ticked. A missing spinner, list or search field throws at the !!,
     * and the catch below swallows it, so no dialog is shown.
     */
    fun showIssueProcedureDialog(DoctorId: SpecialData, isEncounter: Boolean, type: Int) {
        val context = activity
        try {
            val builder = AlertDialog.Builder(context)
            builder.setCancelable(false)

            val dialogView: View = LayoutInflater.from(context)
                .inflate(R.layout.issue_procedure_advice_popup, null)
            builder.setView(dialogView)
            val alertDialog = builder.create()

            val procedureNames = dialogView.findViewById<Spinner>(R.id.sp_procedure_advise_name)
            val proceduresList = dialogView.findViewById<RecyclerView>(R.id.rv_procedure_advise_list)
            val searchEditText = dialogView.findViewById<EditText>(R.id.et_p_search)

            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(0))

            loadIssueProcedures(
                DoctorId,
                procedureNames!!,
                isEncounter,
                proceduresList!!,
                searchEditText!!
            )

            dialogView.findViewById<View>(R.id.img_p_cross)!!
                .setOnClickListener(TargetAndPayloadActionClickListener(0, this, alertDialog))
            dialogView.findViewById<View>(R.id.btn_p_submit)!!
                .setOnClickListener(ProcedureSaveClickListener(this, DoctorId, type, alertDialog))
            dialogView.findViewById<View>(R.id.btn_p_cancle)!!
                .setOnClickListener(TargetAndExtraClickDispatcher(2, this, alertDialog))
            // Shown while the procedure request is still running, with the loader covering it
            // until the list arrives.
            alertDialog.show()
        } catch (error: Exception) {
            error.message
        }
    }


    /**
     * Builds the radiology advice dialog. The loader shown before the request must be hidden by
     * the response handler. The save listener gets the patient, type and dialog.
     */
    fun showRadiologyDialog(DoctorId: SpecialData, isEdit: Boolean, type: Int) {
        val context = activity
        try {
            val builder = AlertDialog.Builder(context)
            builder.setCancelable(false)

            val dialogView: View = LayoutInflater.from(context)
                .inflate(R.layout.radiology_popup, null)
            builder.setView(dialogView)
            val alertDialog = builder.create()

            val radiologyNames: Spinner = dialogView.findViewById(R.id.sp_radiology_advise)!!
            val selectedRadiologyName: TextView = dialogView.findViewById(R.id.tv_m_radilogy)!!
            val radiologies: RecyclerView = dialogView.findViewById(R.id.rv_radiology_list)!!

            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(0))

            AppUtils.showLoader(context)
            loadRadiologyServices(radiologyNames, isEdit, radiologies)

            dialogView.findViewById<View>(R.id.img_ip_cross)!!
                .setOnClickListener(MultiActionClickListener(1, this, alertDialog))
            dialogView.findViewById<Button>(R.id.btn_r_submit)!!
                .setOnClickListener(DiagnosticsSubmitListener(this, DoctorId, type, alertDialog))
            dialogView.findViewById<View>(R.id.btn_ad_cancle)!!
                .setOnClickListener(ActionClickListener(2, this, alertDialog))

            alertDialog.show()
        } catch (error: Exception) {
            error.message
        }
    }

    /**
     * Builds the refer-to-doctor dialog. The phone, doctor, specialisation and call-icon views are
     * stored in adapter fields for DoctorListListener and the click handlers. The group doctors
     * for the patient's own doctor are then requested while the loader is showing.
     */
    fun showReferToDoctorDialog(patientInfo: SpecialData) {
        val context = activity
        try {
            // Shared with the listeners so the chosen option and the reason field can be read on save
            val selectedOption = Ref.ObjectRef<Int>()
            // -1 stands for no option chosen until the radio group reports a check.
            selectedOption.element = -1
            val remarksEditText = Ref.ObjectRef<EditText>()
            val builder = AlertDialog.Builder(context)
            builder.setCancelable(false)
            val dialogView =
                LayoutInflater.from(context).inflate(R.layout.refer_to_doctor, null)
            builder.setView(dialogView)
            val alertDialog = builder.create()
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
            remarksEditText.element = dialogView.findViewById(R.id.et_refer_reason)
            dialogView.findViewById<TextView>(R.id.tv_patient_name)!!.text =
                patientInfo.patientName
            dialogView.findViewById<TextView>(R.id.tv_uhid_id)!!.text =
                patientInfo.uhidNo.toString()
            dialogView.findViewById<TextView>(R.id.tv_age_gender)!!.text =
                patientInfo.ageGender
            val radioGroup: RadioGroup? = dialogView.findViewById(R.id.rg_refer_group)
            this.phoneText = dialogView.findViewById(R.id.tv_doc_mobile_num)
            this.doctorSpinner = dialogView.findViewById(R.id.sp_doc_name)
            this.specialisationText = dialogView.findViewById(R.id.sp_specialisation)
            this.doctorText = dialogView.findViewById(R.id.sp_refer_to_doctor)
            doctorText!!.setOnClickListener(
                DoctorActionClickListener(this@TrackPatientAdapter, 0)
            )
            this.callIcon = dialogView.findViewById(R.id.im_call)
            specialisationText?.setOnClickListener(
                ActivityClickDispatcher(8, this@TrackPatientAdapter)
            )
            // Action code 1 tells the listener which handling to apply. It writes the checked
            // option into selectedOption.
            radioGroup?.setOnCheckedChangeListener(CheckedChangeListener(1, selectedOption))
            AppUtils.showLoader(context)
            ReferralApi.getGroupDoctors(
                context,
                patientInfo.doctorId,
                DoctorListListener(
                    this@TrackPatientAdapter,
                    patientInfo
                )
            )
            dialogView.findViewById<ImageView>(R.id.img_rd_cross)!!
                .setOnClickListener(DialogCloseListener(alertDialog, 7))
            // The save listener reads the current option and reason text from the shared boxes at
            // click time, not when the dialog is built.
            dialogView.findViewById<View>(R.id.bt_save)!!.setOnClickListener(
                ReferralSubmitListener(
                    selectedOption,
                    this@TrackPatientAdapter,
                    remarksEditText,
                    patientInfo,
                    alertDialog
                )
            )
            dialogView.findViewById<View>(R.id.bt_cancel)!!
                .setOnClickListener(DialogButtonClickListener(alertDialog, 4))
            alertDialog.show()
        } catch (error: Exception) {
            error.message
        }
    }

    /**
     * Saves pharmacy advice for the patient. On success it shows a toast and asks the owner to
     * refresh through refreshListener. When the server reports no success, only the loader is
     * hidden and no message is shown.
     */
    fun sendPharmacyAdvise(info: SpecialData, type: Int) {
        try {
            AppUtils.showLoader(activity)
            PatientRequests.savePharmacyAdvice(
                activity,
                info.appointmentId,
                type,
                info.isHIS,
                info.isOnlineAppointment,
                info.encounterId,
                object : PatientRequests.PharmacyAdviceCallback {
                    override fun onSuccess(pharmacyAdvisePojo: PharmacyAdvisePojo) {
                        var message: String
                        AppUtils.hideLoader()
                        if (pharmacyAdvisePojo.successful) {
                            message = "Pharmacy advice has been saved successfully."
                            Toast.makeText(
                                this@TrackPatientAdapter.activity,
                                message,
                                Toast.LENGTH_SHORT
                            ).show()
                            this@TrackPatientAdapter.refreshListener.onAction("Refresh")
                        }
                    }

                    // Hides the loader and shows the error text as given. A null message would
                    // make makeText throw, since the parameter is non-null here.
                    override fun onError(error: String) {
                        AppUtils.hideLoader()
                        Toast.makeText(
                            this@TrackPatientAdapter.activity,
                            error,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })
        } catch (error: Exception) {
            AppUtils.hideLoader()
            error.message
        }
    }
}
