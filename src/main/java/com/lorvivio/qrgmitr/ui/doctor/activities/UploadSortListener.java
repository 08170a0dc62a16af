/*
 * Re-sorts the uploaded-document list whenever a sort option is picked in a spinner, then resets
 * the recycler's adapter and vertical layout and hands it the result.
 */
package com.lorvivio.qrgmitr.ui.doctor.activities;

import android.view.View;
import android.widget.AdapterView;

import com.lorvivio.qrgmitr.models.doctor.response.DrDetailViewUploadData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class UploadSortListener implements AdapterView.OnItemSelectedListener {

    public final DrViewUploadDocActivity activity;
    /**
     * Raw lists: sortOptions holds the spinner labels by position, and uploadList holds the
     * documents. Both are only read here.
     */
    public final List uploadList, sortOptions;

    public UploadSortListener(DrViewUploadDocActivity activity, ArrayList<String> sortOptions, List uploadList) {
        this.activity = activity;
        this.sortOptions = sortOptions;
        this.uploadList = uploadList;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        String selectedOption = (String) sortOptions.get(position);
        // Sorting a copy keeps uploadList in its original order, so each selection starts from the
        // unsorted list.
        ArrayList<DrDetailViewUploadData> sortedList = new ArrayList<>(uploadList);
        // Labels must match exactly. Any other label leaves the copy in its original order.
        if (selectedOption.equals("Oldest First")) {
            Collections.sort(sortedList, new OldestFirstComparator());
        } else if (selectedOption.equals("Newest First")) {
            Collections.sort(sortedList, new NewestFirstComparator());
        }
        activity.docRecycler.setAdapter(activity.docAdapter);
        androidx.core.os.InlineHelpers.setLinearLayout(LinearLayoutManager.VERTICAL, activity.docRecycler);
        activity.docAdapter.setUploads(sortedList);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        // Do nothing if nothing is selected
    }

}
