package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.app.Dialog;

/**
 * Applies a surgery chosen in the picker dialog to the history adapter, then closes the dialog.
 */
public final class OptionPickHandler implements SurgeryAdapter.ServiceSelectListener {
    public final AppointmentHistoryAdapter adapter;
    public final Dialog dialog;

    public OptionPickHandler(AppointmentHistoryAdapter adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onServiceSelected(int bookId, String bookName) {
        // Id and name are kept together. The text field shows only the name.
        adapter.surgeryNameText.setText(bookName);
        adapter.selectedBookIndex = bookId;
        adapter.selectedBookName = bookName;
        adapter.isAdmissionAdviseFlag = false;
        dialog.dismiss();
    }
}
