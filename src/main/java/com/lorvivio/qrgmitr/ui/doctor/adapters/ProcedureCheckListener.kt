/*
 * When checked is false, a selection event removes the item from the adapter's selectedProcedures
 * and a deselection adds it back. When checked is true, the list is left alone and the item's
 * isChkd flag is set opposite to the event.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters

import com.lorvivio.qrgmitr.models.doctor.response.ProcedureAdviceData

class ProcedureCheckListener(
    val checked: Boolean,
    val adapter: TrackPatientAdapter
) : ProcedureAdviceAdapter.ProcedureListener {

    override fun onProcedureSelected(p: ProcedureAdviceData?) {
        if (!checked) {
            adapter.selectedProcedures.remove(p)
        } else {
            p?.isChkd = false
        }
    }

    override fun onProcedureDeselected(p: ProcedureAdviceData) {
        if (!checked) {
            adapter.selectedProcedures.add(p)
        } else {
            p.isChkd = true
        }
    }
}
