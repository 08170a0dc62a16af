/*
 * Reacts to selections in the UHID spinner that DashboardFragment.setupUhidSection builds. Picking
 * a listed UHID stores it in selectedUhidHolder for the OTP click, hides the typed field and the
 * OTP controls, and enables view details. Picking the last entry switches to a typed UHID and
 * shows the OTP controls. uhidList and loginPojo must stay in step: every position n except the
 * last is UHID n of the first login data entry.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments.Dashboard.ui;

import android.view.View;
import android.widget.AdapterView;

import com.lorvivio.qrgmitr.models.patient.response.LoginPojo;

import java.util.ArrayList;

public final class UhidSelectListener
implements AdapterView.OnItemSelectedListener {
    public final DashboardFragment fragment;
    /**
     * The spinner labels: "UHID - name" entries followed by a final "OTHERS".
     */
    public final ArrayList uhidList;
    public final LoginPojo loginPojo;
    /**
     * The saved spinner position, used when the spinner reports that nothing is selected.
     */
    public final int initialPosition;

    public UhidSelectListener(DashboardFragment dashboardFragment, ArrayList arrayList, LoginPojo loginPojo, int n) {
        this.fragment = dashboardFragment;
        this.uhidList = arrayList;
        this.loginPojo = loginPojo;
        this.initialPosition = n;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int n, long l) {
        DashboardFragment dashboardFragment = this.fragment;
        dashboardFragment.viewDetailsButton.setEnabled(false);
        // the last entry ("OTHERS") switches to manual UHID entry
        if (n == this.uhidList.size() - 1) {
            dashboardFragment.uhidLayout.setVisibility(View.VISIBLE);
            dashboardFragment.hasUhidList = false;
            dashboardFragment.selectedUhid = "";
            dashboardFragment.uhidInput.getText().clear();
            dashboardFragment.uhidInput.requestFocus();
            dashboardFragment.getOtpButton.setVisibility(View.VISIBLE);
            dashboardFragment.otpLayout.setVisibility(View.VISIBLE);
            dashboardFragment.viewDetailsButton.setEnabled(false);
            dashboardFragment.manualUhidEntry = true;
        } else {
            // selectedUhid is emptied here; DashboardClickListener fills it from
            // selectedUhidHolder on the next OTP click.
            dashboardFragment.selectedUhid = "";
            dashboardFragment.uhidLayout.setVisibility(View.GONE);
            dashboardFragment.hasUhidList = true;
            // Stores only the bare UHID, not the "UHID - name" label shown in the spinner.
            dashboardFragment.selectedUhidHolder[0] = this.loginPojo.getData().get(0).getUHIDs().get(n).getuHID();
            dashboardFragment.getOtpButton.setVisibility(View.GONE);
            dashboardFragment.otpLayout.setVisibility(View.GONE);
            dashboardFragment.viewDetailsButton.setEnabled(true);
            dashboardFragment.manualUhidEntry = false;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        // Falls back to the label at the saved position, which is the full "UHID - name" text or
        // "OTHERS", not the bare UHID that onItemSelected stores.
        this.fragment.selectedUhidHolder[0] = (String)this.uhidList.get(this.initialPosition);
    }
}
