package com.lorvivio.qrgmitr.ui.patient.activities;

import com.lorvivio.qrgmitr.ui.patient.dialogs.MyAlertDialog;

public final class InternetErrorDialogListener implements MyAlertDialog.DialogCallback {
	public final MyAlertDialog dialog;

	public InternetErrorDialogListener(MyAlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onPositiveClick() {
		this.dialog.dismiss();
	}

	@Override
	public final void onNegativeClick() {
		this.dialog.dismiss();
	}
}
