/*
 * ViewHolder subclass whose only constructor is protected and passes null as the item view.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import androidx.recyclerview.widget.RecyclerView;

class SideMenuAdapter$SideMenuViewHolder extends RecyclerView.ViewHolder {
   protected SideMenuAdapter$SideMenuViewHolder() {
      super(null);
   }
}
