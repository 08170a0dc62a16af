/*
 * Binding class for a side-menu holder: the constructor needs a TextView with id txtMenuItem in
 * the given view, and unbind reports the bindings as already cleared on every call.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivio.qrgmitr.R;

public class SideMenuAdapter$SideMenuViewHolder_ViewBinding implements Unbinder {
   public SideMenuAdapter$SideMenuViewHolder_ViewBinding(SideMenuAdapter$SideMenuViewHolder holder, View view) {
      TextView txtMenuItem = Utils.findRequiredViewAsType(view, R.id.txtMenuItem, "field 'txtMenuItem'", TextView.class);
      throw null;
   }

   @Override
   public final void unbind() {
      throw new IllegalStateException("Bindings already cleared.");
   }
}
