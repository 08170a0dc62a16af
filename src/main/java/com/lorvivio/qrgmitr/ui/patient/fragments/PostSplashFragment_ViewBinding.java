/*
 * Binds the post-splash layout's pager, indicator list and footer text into the fragment's fields
 * and clears them again on unbind. There are no click handlers, and a second unbind throws.
 */
package com.lorvivio.qrgmitr.ui.patient.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.demono.AutoScrollViewPager;
import com.lorvivio.qrgmitr.R;

public class PostSplashFragment_ViewBinding implements Unbinder {
  public PostSplashFragment target;

  @UiThread
  public PostSplashFragment_ViewBinding(PostSplashFragment target, View source) {
    this.target = target;

    target.loginPager = Utils.findRequiredViewAsType(source, R.id.loginPager, "field 'loginPager'", AutoScrollViewPager.class);
    target.rv_indicator = Utils.findRequiredViewAsType(source, R.id.rv_indicator, "field 'rv_indicator'", RecyclerView.class);
    target.footer_text = Utils.findRequiredViewAsType(source, R.id.footer_text, "field 'footer_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostSplashFragment target = this.target;
    // A null target means unbind already ran, so the fields are not touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPager = null;
    target.rv_indicator = null;
    target.footer_text = null;
  }
}
