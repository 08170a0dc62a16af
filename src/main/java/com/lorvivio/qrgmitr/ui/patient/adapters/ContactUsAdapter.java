/*
 * Shows hospital contact entries in a RecyclerView, one item_profile_contact_us_list row per
 * ContactUsModel in the contacts list. The view holder looks up its views once when a row is
 * inflated, and onBindViewHolder copies the model's name, address, phone numbers and email into
 * them. The list starts empty and is filled from outside through the public contacts field. The
 * adapter never notifies itself, so whoever changes the list has to tell RecyclerView through the
 * notify methods.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.ContactUsModel;

import java.util.ArrayList;

public final class ContactUsAdapter extends RecyclerView.Adapter {
    /**
     * Backing list read by getItemCount and onBindViewHolder; the row count is its size, so an
     * empty list shows no rows.
     */
    public final ArrayList<ContactUsModel> contacts = new ArrayList<>();

    public final class ContactUsViewHolder extends RecyclerView.ViewHolder {

        public final TextView hospitalNameView;
        public final TextView addressView;
        public final TextView enquiryView;
        public final TextView emergencyView;
        public final TextView opdReceptionView;
        public final TextView tpaCorporateView;
        public final TextView emailView;
        public final LinearLayout tpaCorporateLayout;

        /**
         * Resolves each row's views once at creation so that binding only sets text;
         * ButterKnife.bind runs first, then the findViewById lookups assign the final fields.
         */
        public ContactUsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.hospitalNameView = itemView.findViewById(R.id.lbl_hospital_name);
            this.addressView = itemView.findViewById(R.id.tv_multiline_address);
            this.enquiryView = itemView.findViewById(R.id.tv_value_enquiry);
            this.emergencyView = itemView.findViewById(R.id.tv_value_emergency);
            this.opdReceptionView = itemView.findViewById(R.id.tv_value_opd_reception);
            this.tpaCorporateView = itemView.findViewById(R.id.tv_value_tpacd);
            this.emailView = itemView.findViewById(R.id.tv_value_email);
            this.tpaCorporateLayout = itemView.findViewById(R.id.detail_tpacd);
        }
    }

    @Override
    public final int getItemCount() {
        return this.contacts.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself; the view
        // type argument is ignored, so every row uses the same layout.
        return new ContactUsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_profile_contact_us_list, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactUsViewHolder viewHolder = (ContactUsViewHolder) holder;
        // position indexes contacts directly, so the list must not change between the size last
        // reported and this bind.
        ContactUsModel contactUsModel = this.contacts.get(position);
        String hospitalName = contactUsModel.getHospitalName();
        TextView hospitalNameView = viewHolder.hospitalNameView;
        hospitalNameView.setText(hospitalName);
        String address = contactUsModel.getAddress();
        TextView addressView = viewHolder.addressView;
        addressView.setText(address);
        String enquiryNumber = contactUsModel.getEnquiryNumber();
        TextView enquiryView = viewHolder.enquiryView;
        enquiryView.setText(enquiryNumber);
        String emergencyNumber = contactUsModel.getEmergencyNumber();
        TextView emergencyView = viewHolder.emergencyView;
        emergencyView.setText(emergencyNumber);
        String OPDReceptionNumber = contactUsModel.getOPDReceptionNumber();
        TextView opdReceptionView = viewHolder.opdReceptionView;
        opdReceptionView.setText(OPDReceptionNumber);
        LinearLayout linearLayout = viewHolder.tpaCorporateLayout;
        // StringUtils.isEmpty is true for both a null and an empty desk number.
        if (org.apache.commons.lang3.StringUtils.isEmpty(contactUsModel.getTPA_or_CorporateDeskNumber())) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.GONE);
            TextView tpaCorporateView = viewHolder.tpaCorporateView;
            tpaCorporateView.setText(contactUsModel.getTPA_or_CorporateDeskNumber());
        }
        String EMailAddress = contactUsModel.getEMailAddress();
        TextView emailView = viewHolder.emailView;
        emailView.setText(EMailAddress);
    }
}
