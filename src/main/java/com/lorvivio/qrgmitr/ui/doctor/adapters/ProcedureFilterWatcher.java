/*
 * Filters a fixed list of procedure advice entries by the text typed so far. The matches go to the
 * adapter's setupProcedureList, together with the recycler and refresh flag supplied at
 * construction.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.models.doctor.response.ProcedureAdviceData;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class ProcedureFilterWatcher implements TextWatcher {
    public final TrackPatientAdapter adapter;
    public final RecyclerView recycler;
    public final ArrayList<ProcedureAdviceData> items;
    public final boolean refresh;

    public ProcedureFilterWatcher(RecyclerView recycler, TrackPatientAdapter adapter, ArrayList<ProcedureAdviceData> list, boolean flag) {
        this.items = list;
        this.adapter = adapter;
        this.recycler = recycler;
        this.refresh = flag;
    }

    @Override
    public void beforeTextChanged(CharSequence cs, int start, int before, int count) {}

    @Override
    public void onTextChanged(CharSequence cs, int start, int before, int count) {
        ArrayList<ProcedureAdviceData> filtered = new ArrayList<>();
        // Case-insensitive match on the literal search text
        Pattern p = Pattern.compile("(?i)" + Pattern.quote(cs.toString()));
        // items is the full list captured at construction, so each keystroke filters from every
        // entry and deleting text restores matches; an empty query matches every entry.
        int total = items.size();

        for (int i = 0; i < total; i++) {
            String name = items.get(i).getIssueProcedureName();
            // find looks for the text anywhere in the name, not only at its start.
            if (p.matcher(name).find()) {
                filtered.add(items.get(i));
            }
        }

        adapter.setupProcedureList(recycler, filtered, refresh);
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
