/*
 * Shared click handler for several list adapters: kind picks the branch and the type that target
 * is cast to, and position indexes that adapter's list as it stands at click time. Kinds 0 to 6
 * serve the surgery, admitted-patient, specialization, uploads, banner, coupon and frequent-amount
 * adapters, and any other kind hands the position to Bank.Q. If kind and target type do not agree,
 * the cast throws ClassCastException.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.doctor.AppointmentImagesApi;
import com.lorvivio.qrgmitr.baseclasses.BaseActivity;
import com.lorvivio.qrgmitr.models.doctor.response.DrDetailViewUploadData;
import com.lorvivio.qrgmitr.models.doctor.response.DrSurgeryPojo;
import com.lorvivio.qrgmitr.models.patient.response.FrequentlyAddedAmounts;
import com.lorvivio.qrgmitr.ui.doctor.activities.DoctorActionClickListener;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrAdmittedPatientsDetailActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.CouponActivity;
import com.lorvivio.qrgmitr.ui.patient.activities.TermsAndConditionActivity;
import com.lorvivio.qrgmitr.ui.patient.adapters.BannerPagerAdapter;
import com.lorvivio.qrgmitr.ui.patient.adapters.CouponListAdapter;
import com.lorvivio.qrgmitr.ui.patient.adapters.FrequentlyAddedAmountAdapter;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;
import com.payu.custombrowser.Bank;

import java.util.ArrayList;
import java.util.List;
import android.view.WindowManager;

public final class AdapterClickListener implements View.OnClickListener {
    /**
     * position is fixed when the listener is built, which the adapters here do while binding a
     * row, and it is read against the list only when the click happens.
     */
    public final int kind, position;
    public final Object target;

    public AdapterClickListener(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // kind tells which adapter's item was clicked
        switch (kind) {
            case 0: {
                SurgeryAdapter adapter = (SurgeryAdapter) target;
                int position = this.position;
                List<DrSurgeryPojo> list = adapter.surgeries;
                // Reads from the adapter's surgeries list, which SurgeryAdapter's filter rewrites,
                // so the position refers to the filtered rows, not the full set.
                adapter.listener.onServiceSelected(list.get(position).getServiceId(),
                        list.get(position).getServiceName());
                break;
            }
            case 1: {
                PatientListAdapter adapter = (PatientListAdapter) target;
                Activity activity = adapter.activity;
                int position = this.position;
                Intent intent = new Intent(activity, DrAdmittedPatientsDetailActivity.class);
                // The whole item goes to the detail screen as a Parcelable extra, with the
                // admission type fixed to IP.
                intent.putExtra("report_admitted_patient", (Parcelable) adapter.items.get(position));
                intent.putExtra("AdmissionType", "IP");
                activity.startActivity(intent);
                break;
            }
            case 2: {
                SpecializationAdapter adapter = (SpecializationAdapter) target;
                int position = this.position;
                String specialisationName = adapter.specializations.get(position).getSpecialisationName();
                int specialisationId = adapter.specializations.get(position).getSpecialisationId();
                adapter.listener.onSpecializationSelected(specialisationId, specialisationName);
                break;
            }
            case 3: {
                DrViewUploadAdapter adapter = (DrViewUploadAdapter) target;
                int position = this.position;
                ArrayList<DrDetailViewUploadData> bookingList = adapter.uploads;
                // The clicked appointment id is stored on the adapter first, so the image adapter
                // built below and the image fetch both use the same id.
                adapter.appointmentId = bookingList.get(position).getAppointmentId();
                Dialog dialog = new Dialog(adapter.context);
                dialog.setContentView(R.layout.activity_drview_upload_image);
                // The dialog window is kept out of screenshots and off non-secure displays.
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                ImageView cross_iv = dialog.findViewById(R.id.imgCross);
                TextView txt_docname = dialog.findViewById(R.id.TvDocName);
                RecyclerView rv_images = dialog.findViewById(R.id.rv_images);
                adapter.imageAdapter = new DocumentImageAdapter(adapter.context, adapter.appointmentId);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                txt_docname.setText(bookingList.get(position).getAppointmentId().toString());
                // Without a network the dialog still opens, but its image grid stays empty; if the
                // fetch call itself throws, the catch hides the progress dialog shown just before
                // it.
                if (AppUtils.isNetworkAvailable(adapter.context)) {
                    AppUtils.showProgressDialog(adapter.context);
                    try {
                        AppointmentImagesApi.fetchAppointmentImages(adapter.context, PreferenceUtils.getInt(0, "facility_id"),
                                PreferenceUtils.getInt(0, "DoctorId"), adapter.appointmentId, new ViewUploadsCallback(adapter));
                    } catch (Exception exception) {
                        exception.getMessage();
                        AppUtils.hideProgressDialog();
                    }
                }
                // The close icon gets DoctorActionClickListener with kind 9 and this dialog.
                cross_iv.setOnClickListener(new DoctorActionClickListener(9, dialog));
                bookingList.get(position).getAppointmentId();
                rv_images.setAdapter(adapter.imageAdapter);
                // Images are laid out three per row.
                rv_images.setLayoutManager(new GridLayoutManager(adapter.context, 3));
                dialog.show();
                break;
            }
            case 4: {
                BannerPagerAdapter adapter = (BannerPagerAdapter) target;
                int position = this.position;
                // Only a banner whose flag at this position is true opens the terms screen, titled
                // with the banner title at the same index and an empty second argument.
                if (adapter.selectedFlags.get(position)) {
                    ((BaseActivity) adapter.context).openTermsAndConditions(adapter.titles.get(position), "");
                }
                break;
            }
            case 5: {
                CouponListAdapter adapter = (CouponListAdapter) target;
                int position = this.position;
                CouponActivity activity = adapter.activity;
                if (AppUtils.isNetworkAvailable(activity)) {
                    Intent intent = new Intent(activity, TermsAndConditionActivity.class);
                    // The coupon's description path is appended to a fixed base address to form
                    // the page the terms screen loads.
                    intent.putExtra("url", "https://patientapp.hospital.example/" + adapter.coupons.get(position).getDescriptionUrl());
                    intent.putExtra("title",
                            activity.getString(R.string.coupon_description));
                    activity.startActivity(intent);
                } else {
                    // Without a network no screen opens, and the coupon activity shows its
                    // internet error dialog instead.
                    activity.showInternetErrorDialog();
                }
                break;
            }
            case 6: {
                FrequentlyAddedAmountAdapter adapter = (FrequentlyAddedAmountAdapter) target;
                int position = this.position;
                ArrayList<FrequentlyAddedAmounts> amounts = adapter.amounts;
                FrequentlyAddedAmounts amount;
                Integer result;
                // A null list or a null entry leaves result null, and String.valueOf then passes
                // the text "null" to the listener; an entry with amount 500 passes "500".
                if (amounts != null && (amount = amounts.get(position)) != null) {
                    result = amount.getAmount();
                } else {
                    result = null;
                }
                adapter.listener.onAmountSelected(String.valueOf(result));
                break;
            }
            default: {
                // For any kind outside 0 to 6, the stored position is passed on unchanged.
                Bank.Q((Bank) target, this.position);
                break;
            }
        }
    }
}
