/*
 * Full-screen, non-cancelable dialog that shows promotions in an auto-scrolling pager with an
 * indicator list. The host sets listener and promotions before showing it. onCreateView binds the
 * views and hands the list and both views to onPromotionsBound so the host can fill them. The
 * cross icon reports onCloseClick, and the binder is released in onDestroy.
 */
package com.lorvivio.qrgmitr.ui.patient.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.demono.AutoScrollViewPager;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.Promotions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import android.view.Gravity;

public class AddDialog extends DialogFragment {
    /**
     * Must be assigned before the view is created, since onCreateView and the cross click both
     * call it without a null check.
     */
    public AddDialog.PromotionDialogListener listener;
    @BindView(R.id.promotion_Pager)
    AutoScrollViewPager promotion_Pager;
    @BindView(R.id.rv_promotion_indicator)
    RecyclerView rv_promotion_indicator;
    public Unbinder unbinder;
    public List<Promotions> promotions = new ArrayList();

    public interface PromotionDialogListener {
        void onCloseClick();

        void onPromotionsBound(List<Promotions> list, RecyclerView recyclerView, AutoScrollViewPager autoScrollViewPager);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        // A color of 0 is fully transparent, so the window draws no background of its own behind
        // the layout.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // The feature must be requested before the dialog's content is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_theme);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.add_dialog_layout, viewGroup, false);
        this.unbinder = ButterKnife.bind(this, inflate);
        // With cancel disabled, back presses and outside taps do not dismiss it; the cross icon,
        // through the listener, is the way out.
        setCancelable(false);
        this.listener.onPromotionsBound(this.promotions, this.rv_promotion_indicator, this.promotion_Pager);
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.unbinder.unbind();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the window to the full screen in both directions and centres it vertically
            // each time the dialog starts.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setGravity(Gravity.CENTER_VERTICAL);
        }
    }

    @OnClick({R.id.img_cross})
    public void onCrossImageClick() {
        this.listener.onCloseClick();
    }
}
