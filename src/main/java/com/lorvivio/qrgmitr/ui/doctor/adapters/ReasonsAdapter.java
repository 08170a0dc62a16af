/*
 * BaseAdapter that shows reason names from the list passed in. getView reuses convertView when one
 * is given, keeping its TextView in a ReasonViewHolder stored as the view's tag, and marks the
 * first reason with a red asterisk.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.doctor.response.DrReasonsListData;

import java.util.ArrayList;

/**
 * The type Reasons adapter.
 */
public final class ReasonsAdapter extends BaseAdapter {

    public ArrayList<DrReasonsListData> tempReasons = new ArrayList<>();
    public LayoutInflater layoutInflater = null;

    /**
     * Instantiates a new Reasons adapter.
     *
     * @param activity the activity
     * @param reasons  the reasons
     */
    public ReasonsAdapter(final Activity activity, final ArrayList<DrReasonsListData> reasons) {
        tempReasons = reasons;
        layoutInflater = LayoutInflater.from(activity);
    }

    /**
     * The type Reason view holder.
     */
    public static final class ReasonViewHolder {
        /**
         * The Description.
         */
        public TextView description;
    }

    @Override
    public int getCount() {
        return tempReasons.size();
    }

    @Override
    public Object getItem(int position) {
        return tempReasons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the index of the first element equal to this row's item, so it matches position
        // unless an equal item appears earlier: for [A, B, A], getItemId(2) is 0.
        return tempReasons.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView;
        ReasonViewHolder dayViewHolder;

        // A new row is inflated only when there is no view to recycle; on reuse, the tag holder
        // spares another findViewById call.
        if (null == convertView) {
            rowView = layoutInflater.inflate(R.layout.item_reason, null);
            dayViewHolder = new ReasonViewHolder();
            dayViewHolder.description = (TextView) rowView.findViewById(R.id.textView);
            rowView.setTag(dayViewHolder);
        } else {
            rowView = convertView;
            dayViewHolder = (ReasonViewHolder) rowView.getTag();
        }

        DrReasonsListData reasons = (DrReasonsListData) getItem(position);
        // Row 0 text is built as HTML, so its reason name is parsed as markup too; other rows set
        // the name as plain text.
        if (position == 0) {
            dayViewHolder.description.setText(Html.fromHtml(reasons.getReasonName() + "<font color='red'> *</font>"));
        } else {
            dayViewHolder.description.setText(reasons.getReasonName());
        }
        return rowView;
    }
}
