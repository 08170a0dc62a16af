/*
 * Lists preventive health checkup packages, each row showing an icon, title and amount and opening
 * to a nested list of its checkups plus an optional book button. Open state lives in
 * expandedStates by position, where true means collapsed. A tap resets every entry, marks the
 * tapped row and calls notifyDataSetChanged, and onBindViewHolder then collapses or expands each
 * row from the map. When a tapped row opens, its next bind sends one click event for that package
 * with bookingId and shows a progress indicator.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.backend.patient.PatientDashboardRequests;
import com.lorvivio.qrgmitr.models.patient.response.PreventiveHealthCheckUpData;
import com.lorvivio.qrgmitr.ui.patient.activities.PreventiveHealthCheckUpActivity;
import com.lorvivio.qrgmitr.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class RV_PreventiveHealthCheckupAdapter extends RecyclerView.Adapter {
    public final PreventiveHealthCheckUpActivity activity;
    public final ArrayList<PreventiveHealthCheckUpData> items = new ArrayList<>();
    /**
     * Keyed by position; onBindViewHolder collapses a row whose value is true and expands one
     * whose value is false.
     */
    public final HashMap<Integer, Boolean> expandedStates = new HashMap<>();
    public int bookingId = 0;
    public String currentTitle = "";
    /**
     * Read by expand to decide whether the book button is shown; collapse hides it regardless.
     */
    public boolean bookButtonVisible = false;
    /**
     * Position whose next expanded bind sends the package click event; -1 means none is queued.
     */
    private int pendingEventPosition = -1;

    public RV_PreventiveHealthCheckupAdapter(PreventiveHealthCheckUpActivity activity) {
        this.activity = activity;
        // items is still empty at this point, so this call adds no entries.
        initExpandedStates();
    }

    /**
     * Marks every current position as collapsed, overwriting earlier values; keys at or beyond
     * items.size() keep whatever they held.
     */
    public final void initExpandedStates() {
        for (int i = 0; i < items.size(); i++)
            expandedStates.put(i, true);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView iconView;

        public final TextView titleView;

        public final TextView amountView;

        public final RecyclerView checkUpList;

        public final Button appointmentButton;

        public final Button bookButton;

        public final ImageView plusIcon;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_title);
            amountView = itemView.findViewById(R.id.tv_pkg_Amount);
            LinearLayout groupView = itemView.findViewById(R.id.ll_toggle_wellness);
            checkUpList = itemView.findViewById(R.id.rv_preventive_health_checkup_items);
            appointmentButton = itemView.findViewById(R.id.bt_book_an_appointment);
            bookButton = itemView.findViewById(R.id.btnBookPhc);

            plusIcon = itemView.findViewById(R.id.img_plus);

            final LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(
                    activity.getApplicationContext(), RecyclerView.VERTICAL, false);
            checkUpList.setLayoutManager(verticalLayoutManager);
            checkUpList.setItemAnimator(new DefaultItemAnimator());
        }

        @OnClick (R.id.ll_toggle_wellness)
        public void onGroupViewClick(){
            initExpandedStates();

            // The nested list's visibility is the current state: an open row is written back as
            // collapsed, and a closed one is written as open and queued for the click event.
            if (checkUpList.getVisibility() == View.VISIBLE) {
                expandedStates.put(getAdapterPosition(), true);
                collapse();
            } else {
                expandedStates.put(getAdapterPosition(), false);
                pendingEventPosition = getAdapterPosition();
                expand(getAdapterPosition());
            }
            // Example with rows 0 to 2 and row 0 open: tapping row 2 writes true for all, then
            // false for 2, and sets pendingEventPosition to 2; the rebind collapses rows 0 and 1,
            // expands row 2 and sends its event once.
            RV_PreventiveHealthCheckupAdapter.this.notifyDataSetChanged();
        }

        /**
         * Each rebind of an open row calls this again, so each call queues its own delayed scroll
         * of the activity's list.
         */
        public final void expand(final int position) {
            checkUpList.setVisibility(View.VISIBLE);
            if (bookButtonVisible) {
                bookButton.setVisibility(View.VISIBLE);
            } else {
                bookButton.setVisibility(View.GONE);
            }
            plusIcon.setImageResource(R.drawable.arrowtop);

            // Scroll the outer list to the expanded item after a short delay
            new Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            // Runs 200 ms later on the looper of the thread that called expand,
                            // using the position captured at that call.
                            activity.recyclerView.scrollToPosition(position);
                        }
                    }, 200);
        }

        public final void collapse() {
            checkUpList.setVisibility(View.GONE);
            bookButton.setVisibility(View.GONE);
            plusIcon.setImageResource(R.drawable.arrowdown);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preventive_health_checkup, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        // The item's icon name is appended to a fixed base address; the same mipmap shows while
        // loading and on failure.
        Glide
                .with(activity)
                .load("https://patientapp.example/Files/Icon/" + items.get(position).getIcon())
                .error(R.mipmap.preventive_holder_image)
                .placeholder(R.mipmap.preventive_holder_image)
                .into(holder.iconView);


        String title = items.get(position).getTitle();
        holder.titleView.setText(title);

        String pkgAmount = " Rs. " + items.get(position).getAmount();
        holder.amountView.setText(pkgAmount);
        final View appointmentButton = holder.appointmentButton;

        // Both branches start the row collapsed and attach a new checkup adapter; only the
        // appointment button's tag differs, 0 for a package with no checkups and the title
        // otherwise.
        if (items.get(position).getCheckUpList().isEmpty()) {
            holder.collapse();
            holder.checkUpList.setAdapter(new PreventiveHealthCheckUpAdapter(items.get(position).getCheckUpList()));
            appointmentButton.setTag(0);
        } else {
            holder.collapse();
            holder.checkUpList.setAdapter(new PreventiveHealthCheckUpAdapter(items.get(position).getCheckUpList()));
            appointmentButton.setTag(items.get(position).getTitle());
        }

        // Requires an entry for this position. A row expanded by a tap also sends a click event
        // for its package, once per tap.
        if (expandedStates.get(position)) {
            holder.collapse();
        } else {
            holder.expand(position);

            // Sends only for the queued row and only when it has a PK_Id; clearing
            // pendingEventPosition first means later rebinds of the still-open row send nothing.
            if (position == pendingEventPosition && items.get(position).getPK_Id() != null) {
                pendingEventPosition = -1;
                int pk_id = items.get(position).getPK_Id();

                AppUtils.showProgress(activity);
                try {
                    Log.d("sdsdsd", String.valueOf(bookingId));
                    PatientDashboardRequests.insertEventClick(activity, 1, pk_id, bookingId, new InsertEventEmptyListener());
                } catch (Exception e) {
                    // The progress indicator is hidden here only when the request call throws.
                    AppUtils.hideProgress();
                    e.getMessage();
                }
            }
        }

        PhcClickListener phcClickListener = new PhcClickListener(this, position);

        holder.bookButton.setOnClickListener(phcClickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
