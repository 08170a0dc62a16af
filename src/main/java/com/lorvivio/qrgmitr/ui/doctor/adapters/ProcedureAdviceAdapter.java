/*
 * RecyclerView adapter showing one checkbox row per procedure advice item, with each box checked
 * according to the item's isChkd flag. Each checkbox carries its row position as a tag, plus a
 * listener built from this adapter and the holder, which handles clicks. The row count follows
 * adviceList, the caller's own list, so changes the caller makes appear after a refresh.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.doctor.response.ProcedureAdviceData;
import com.lorvivio.qrgmitr.ui.doctor.activities.ActionClickListener;
import com.lorvivio.qrgmitr.ui.doctor.activities.DrTrackPatientActivity;

import java.util.ArrayList;

public final class ProcedureAdviceAdapter extends RecyclerView.Adapter {
    /**
     * Holds the listener given at construction; it declares separate callbacks for selecting and
     * deselecting a procedure.
     */
    public final ProcedureListener clickListener;
    public final Context context;
    /**
     * This is the caller's list itself; dataList is a copy of the list but holds the
     * same item objects, so checked flags set on an item show in both.
     */
    public final ArrayList<ProcedureAdviceData> adviceList;
    public final ArrayList<ProcedureAdviceData> dataList;

    public ProcedureAdviceAdapter(DrTrackPatientActivity ctx, ArrayList<ProcedureAdviceData> adviceList, ProcedureCheckListener clickListener) {
        this.clickListener = clickListener;
        this.context = ctx;
        this.adviceList = adviceList;
        this.dataList = new ArrayList<>(adviceList);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = androidx.appcompat.widget.InflateJsonHelpers.inflateItem(parent, R.layout.radiology_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        try {
            // The tag is set on every bind so a reused checkbox always carries its current row
            // position.
            holder.checkBox.setTag(position);
            holder.nameText.setText(adviceList.get(position).getIssueProcedureName());
            // This is a click listener, not a checked-change listener, so restoring the state with
            // setChecked does not fire it.
            holder.checkBox.setChecked(adviceList.get(position).isChkd());
            holder.checkBox.setOnClickListener(new ActionClickListener(5, this, holder));
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public final int getItemCount() {
        return adviceList.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;

        public final TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.ch_ra_view);
            nameText = itemView.findViewById(R.id.tv_ra_item);
        }
    }

    public interface ProcedureListener {
        void onProcedureSelected(ProcedureAdviceData procedure);
        void onProcedureDeselected(ProcedureAdviceData procedure);
    }
}
