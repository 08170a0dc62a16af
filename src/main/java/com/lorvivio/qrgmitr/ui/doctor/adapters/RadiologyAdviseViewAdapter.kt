/*
 * Receives the radiology advice list and shows it as a checkable list in the given RecyclerView.
 * On success it rebuilds the adapter's service names, marks services already saved when editing,
 * and sets the list that backs checkedRadiologies. On error it hides progress and shows the
 * message.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters

import android.widget.Spinner
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorvivio.qrgmitr.backend.patient.PatientRequests
import com.lorvivio.qrgmitr.models.doctor.response.RadiologyServiceData
import com.lorvivio.qrgmitr.models.doctor.response.SavedRadiology
import com.lorvivio.qrgmitr.models.patient.response.RadiologyAdvisePojo
import com.lorvivio.qrgmitr.models.patient.response.RadiologyData
import com.lorvivio.qrgmitr.utils.AppUtils

class RadiologyAdviseViewAdapter(
    val adapter: TrackPatientAdapter,
    spinner111: Spinner,
    val isEditable: Boolean,
    val recyclerView: RecyclerView
) : PatientRequests.RadiologyAdviceCallback {
    override fun onSuccess(response: RadiologyAdvisePojo) {
        adapter.radiologyServices = ArrayList()
        for (i in response!!.data.indices) {
            // radiologyServices is replaced, not appended to, so it holds exactly one name for
            // each item of this response.
            adapter.radiologyServices.add(response!!.data[i]!!.radiologyService)
        }
        val dd: ArrayList<RadiologyData> = response.data
        val radiologyList: MutableList<RadiologyData?> = ArrayList()
        // In read-only mode checkedRadiologies starts empty. In edit mode it is replaced by the
        // whole response list, where isChkd marks the chosen items.
        adapter.checkedRadiologies = radiologyList
        if (isEditable) {
            // Edit mode needs radiologyPojo to hold a SavedRadiology at index 0. Each saved name
            // is compared with every response name, so a saved X-Ray checked against X-Ray and CT
            // marks only X-Ray.
            val savedradiology = adapter.radiologyPojo.data[0] as SavedRadiology
            // Marks the services that were already saved as checked
            for (i in savedradiology.data.indices) {
                for (j in response!!.data.indices) {
                    if ((savedradiology.data[i] as RadiologyServiceData).radiologyService == response!!.data[j]!!.radiologyService) {
                        response!!.data[j]!!.isChkd = true
                    }
                }
            }
            adapter.checkedRadiologies = dd
        }
        val radiologyAdapter = RadiologyAdapter(
            dd,
            RadiologyCheckListener(isEditable, adapter)
        )
        val mLayoutManager = LinearLayoutManager(adapter.activity)
        recyclerView.layoutManager = mLayoutManager
        recyclerView.adapter = radiologyAdapter
        AppUtils.hideLoader()
    }

    override fun onError(message: String) {
        AppUtils.hideProgress()
        Toast.makeText(adapter.activity, message, Toast.LENGTH_SHORT)
            .show()
    }

}
