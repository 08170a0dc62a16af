/*
 * Lists investigation test names and results and lets the user pick one row at a time. The view
 * type is the layout resource itself, chosen from each item's selected flag, so onCreateViewHolder
 * inflates it directly. Clicking a row clears every item's flag, sets the tapped one and redraws
 * the whole list, which moves rows between the selected and unselected layouts.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.InvestigationDetailsModel;

import java.util.ArrayList;
import java.util.Iterator;

public final class InvestigationReportsAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Caller's list, held as given; selection flags are written back into its items, so the caller
     * sees the choice.
     */
    public final ArrayList<InvestigationDetailsModel> items;

    public InvestigationReportsAdapter(ArrayList<InvestigationDetailsModel> items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Returning the layout id as the type lets RecyclerView keep separate pools for the two
        // row looks; for example, an item with isSelected true gets
        // item_investigation_reports_selected.
        return this.items.get(i).isSelected() ? R.layout.item_investigation_reports_selected : R.layout.item_investigation_reports_unselected;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
            int i) {
        InvestigationReportsAdapter.class.getName().concat("-->").concat("onCreateViewHolder").concat(": ");
        return new InvestigationViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder,
            int i) {
        InvestigationViewHolder viewHolder = (InvestigationViewHolder) holder;
        InvestigationDetailsModel investigationDetailsModel = this.items.get(i);
        String testName = investigationDetailsModel.getTestName();
        TextView testNameView = viewHolder.testNameView;
        testNameView.setText(testName);
        String testResult = investigationDetailsModel.getTestResult();
        TextView resultView = viewHolder.resultView;
        resultView.setText(testResult);
        View view = viewHolder.rowView;
        // The bound position is stored as the row's tag, so the shared click handler knows which
        // item was tapped.
        view.setTag(i);
        view.setOnClickListener(this);
        InvestigationReportsAdapter.class.getName().concat("-->").concat("onBindViewHolder").concat(": ");
    }

    @Override
    public final void onClick(View view) {
        ArrayList<InvestigationDetailsModel> list = this.items;
        Iterator<InvestigationDetailsModel> iterator = list.iterator();
        while (iterator.hasNext()) {
            iterator.next().setSelected(false);
        }
        // Clearing all flags before setting one keeps at most one item selected; the tag is the
        // boxed position stored during binding.
        list.get((Integer) view.getTag()).setSelected(true);
        notifyDataSetChanged();
    }

    public final class InvestigationViewHolder extends RecyclerView.ViewHolder {

        public final View rowView;

        public final TextView testNameView;
        public final TextView resultView;

        public InvestigationViewHolder(View itemView) {
            super(itemView);
            this.rowView = itemView;
            ButterKnife.bind(this, itemView);
            this.testNameView = itemView.findViewById(R.id.tv_test_name);
            this.resultView = itemView.findViewById(R.id.tv_result);
        }
    }
}
