package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class InternetErrorDialogListener implements MyAlertDialog.DialogCallback {
	public final MyAlertDialog dialog;

	public InternetErrorDialogListener(MyAlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onPositiveClick() {
		this.dialog.B(false, false);
	}

	@Override
	public final void onNegativeClick() {
		this.dialog.B(false, false);
	}
}
