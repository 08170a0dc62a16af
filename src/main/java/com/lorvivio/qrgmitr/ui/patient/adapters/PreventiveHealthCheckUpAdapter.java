/*
 * Shows preventive check-up test names, rewriting each title so every word starts with a capital
 * and its other letters are lower case.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.InflateJsonHelpers;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.PreventiveHealthCheckUpList;

import java.util.ArrayList;
import java.util.List;

public final class PreventiveHealthCheckUpAdapter extends RecyclerView.Adapter {
    /**
     * Static, so every instance shares it: each new adapter replaces the list the others read too.
     */
    public static List<PreventiveHealthCheckUpList> checkUpList = new ArrayList<>();

    public PreventiveHealthCheckUpAdapter(List<PreventiveHealthCheckUpList> checkupList) {
        checkUpList = checkupList;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new TestViewHolder(InflateJsonHelpers.inflateItem(recyclerView, R.layout.item_preventive_health_checkup_tests, recyclerView, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TestViewHolder holder = (TestViewHolder) viewHolder;
        // Capitalise the first letter of each word and lower-case the rest
        char[] array = checkUpList.get(position).getTitle().toCharArray();
        // Only a plain space separates words. At i = 0 array[-1] is never read: if array[0] is not
        // a space the first test holds, and if it is, the second test stops at array[i] != ' '.
        // Example: "lIPID x-RAY" becomes "Lipid X-ray", since the letter after '-' is not after a
        // space. A null title throws NullPointerException.
        for (int i = 0; i < checkUpList.get(position).getTitle().length(); i++) {
            if ((i == 0 && array[i] != ' ') || (array[i] != ' ' && array[i - 1] == ' ')) {
                if (array[i] >= 'a' && array[i] <= 'z') {
                    // Subtracting 'a' and adding 'A' moves an ASCII lower-case letter to its
                    // capital; characters outside a-z, accented letters included, are left as they
                    // are.
                    array[i] = (char) (array[i] - 'a');
                    array[i] = (char) (array[i] + 'A');
                }
            } else if (array[i] >= 'A' && array[i] <= 'Z') {
                array[i] = (char) (array[i] + 'a');
                array[i] = (char) (array[i] - 'A');
            }
        }
        holder.testName.setText(new String(array));
    }

    @Override
    public final int getItemCount() {
        return checkUpList.size();
    }

    public final class TestViewHolder extends RecyclerView.ViewHolder {
        public final TextView testName;

        public TestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            testName = itemView.findViewById(R.id.tv_test_name);
        }
    }
}
