/*
 * RecyclerView adapter that lists uploaded documents, one row per DrDetailViewUploadData, showing
 * its UHID, creation date, patient name and doctor name. setUploads replaces the whole list and
 * redraws it. A tap on a row goes to AdapterClickListener with the position and this adapter. A
 * PageState object tracks which page of the document search is loaded.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.doctor.response.DrDetailViewUploadData;

import java.util.ArrayList;
import java.util.List;

public final class DrViewUploadAdapter extends RecyclerView.Adapter {
    public DocumentImageAdapter imageAdapter;
    public Integer appointmentId;
    public final ArrayList<DrDetailViewUploadData> uploads = new ArrayList<>();
    public final ArrayList<String> imageNames = new ArrayList<>();
    public final Context context;

    public DrViewUploadAdapter(Context ctx) {
        context = ctx;
    }

    /**
     * Created once per adapter and returned by getPageState, so all callers share one counter and
     * can reset or advance it in place.
     */
    public final PageState pageState = new PageState();

    public final PageState getPageState() {
        return pageState;
    }

    /**
     * Page counter of the document search; a new search starts again from page 1.
     */
    public static final class PageState {
        public int whichPage = 1;
    }

    /**
     * The parameter is a raw List, so items must be DrDetailViewUploadData, since onBindViewHolder
     * reads them as that type; an element of the wrong type fails only when its row binds.
     */
    public final void setUploads(List uploads) {
        this.uploads.clear();
        this.uploads.addAll(uploads);
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = androidx.appcompat.widget.InflateJsonHelpers.inflateItem(parent, R.layout.dr_view_upload_layout, parent, false);
        return new UploadViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        UploadViewHolder holder = (UploadViewHolder) viewHolder;
        // The first column shows the UHID, even though the view is looked up as a document id
        // field.
        holder.docIdText.setText(uploads.get(position).getUHID());
        holder.dateText.setText(uploads.get(position).getCreatedOn());
        holder.patientNameText.setText(uploads.get(position).getPatientName());
        holder.doctorNameText.setText(uploads.get(position).getDoctorName());
        // The position is fixed at bind time; setUploads rebinds all rows so it stays current.
        holder.itemView.setOnClickListener(new AdapterClickListener(position, 3, this));
    }

    @Override
    public final int getItemCount() {
        return uploads.size();
    }

    public final class UploadViewHolder extends RecyclerView.ViewHolder {
        public final TextView docIdText;
        public final TextView dateText;
        public final TextView doctorNameText;
        public final TextView patientNameText;

        public UploadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            docIdText = (TextView) itemView.findViewById(R.id.tvDocId);
            dateText = (TextView) itemView.findViewById(R.id.tvDate);
            doctorNameText = (TextView) itemView.findViewById(R.id.tvDoctorName);
            patientNameText = (TextView) itemView.findViewById(R.id.tvPatientName);
            ImageView arrowImage = (ImageView) itemView.findViewById(R.id.ImArrow);
        }
    }
}
