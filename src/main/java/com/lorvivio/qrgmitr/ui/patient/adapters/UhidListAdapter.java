/*
 * Lists UHID entries as rows that show a name, a UHID and a radio button whose state comes from
 * checkedStates. A tap anywhere on the row goes to UhidSelectListener. When a checked row is
 * bound, its UHID is saved in preferences under "selected_uhid", so the stored value is written
 * during binding, not when the row is clicked.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.LoginUHID;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class UhidListAdapter extends RecyclerView.Adapter {
    /**
     * Keyed by position. Every position that is bound needs an entry, because the value is unboxed
     * both in setChecked and in the if.
     */
    public final HashMap<Integer, Boolean> checkedStates;
    public List<LoginUHID> uhids;

    public UhidListAdapter() {
        this.uhids = new ArrayList<>();
        this.checkedStates = new HashMap<>();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        UhidListAdapter.ViewHolder holder = (UhidListAdapter.ViewHolder) viewHolder;
        holder.tv_name.setText(this.uhids.get(position).getName());
        holder.tv_uhid.setText(this.uhids.get(position).getuHID());
        holder.radio_button.setChecked(this.checkedStates.get(position));
        if (this.checkedStates.get(position)) {
            // This runs each time a checked row is bound, so rebinding writes the same value
            // again.
            PreferenceUtils.saveString("selected_uhid", this.uhids.get(position).getuHID());
        }

        holder.rowView.setOnClickListener(new UhidSelectListener(this, position));
        // The radio button is made non-clickable so it cannot toggle on its own. Its state changes
        // only through checkedStates and a rebind after a row click.
        holder.radio_button.setClickable(false);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.uhid_selection_row, parent, false);
        parent.getContext();
        return new UhidListAdapter.ViewHolder(itemView);
    }

    @Override
    public final int getItemCount() {
        return this.uhids.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.radio_button)
        RadioButton radio_button;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_uhid)
        TextView tv_uhid;
        public final View rowView;

        public ViewHolder(View view) {
            super(view);
            // Holders are not reused for other positions, so each row gets its own view and bound
            // state is never carried over from another entry.
            this.setIsRecyclable(false);
            this.rowView = view;
            ButterKnife.bind(this, view);
        }
    }
}
