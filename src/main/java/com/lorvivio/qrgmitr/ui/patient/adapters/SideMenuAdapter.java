/*
 * Adapts a list of menu entries to drawer rows that show each entry's label and carry a
 * SideMenuClickListener built with the holder and its position. setMenuItems copies the given
 * items into menuItemList and refreshes the whole list.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.baseclasses.BaseActivity;
import com.lorvivio.qrgmitr.models.patient.MenuItems;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawer menu list. Rows are filled from menuItemList.
 */
public final class SideMenuAdapter extends RecyclerView.Adapter {
    public final BaseActivity activity;
    public final ArrayList<MenuItems> menuItemList = new ArrayList<>();

    public SideMenuAdapter(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    /**
     * Clearing before addAll replaces rather than appends; the adapter keeps its own list, so
     * later changes to the caller's list are not seen until this is called again.
     */
    public void setMenuItems(List<MenuItems> items) {
        menuItemList.clear();
        menuItemList.addAll(items);
        notifyDataSetChanged();
    }

    public class SideMenuViewHolder extends RecyclerView.ViewHolder {
        final SideMenuAdapter adapter = SideMenuAdapter.this;

        @BindView(R.id.txtMenuItem)
        TextView txtMenuItem;

        @BindView(R.id.imgMenuNextIcon)
        View imgMenuNextIcon;

        @BindView(R.id.llMenuItem)
        LinearLayout llMenuItems;

        public SideMenuViewHolder(View itemView) {
            super(itemView);
            // Binding fills txtMenuItem, imgMenuNextIcon and llMenuItems from the row view.
            ButterKnife.bind(this, itemView);
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return menuItemList.size();
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View menuItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_menu_item, parent, false);
        return new SideMenuViewHolder(menuItem);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SideMenuViewHolder sideMenuViewHolder = (SideMenuViewHolder) holder;
        sideMenuViewHolder.txtMenuItem.setText(menuItemList.get(position).getMenuItem());
        // A fresh listener is attached to the whole row on every bind, so it always carries the
        // position the row was last bound at.
        SideMenuClickListener mClickListener = new SideMenuClickListener(sideMenuViewHolder, position);
        sideMenuViewHolder.itemView.setOnClickListener(mClickListener);
    }
}
