/*
 * Non-cancelable, title-less dialog with camera and gallery buttons. onCreateView inflates the
 * layout and binds the buttons and their click methods through ButterKnife. It keeps the Unbinder,
 * which onDestroy releases.
 */
package com.lorvivio.qrgmitr.ui.patient.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvivio.qrgmitr.R;

import java.util.Objects;

public class ImageSelectionDialog extends DialogFragment {
    @BindView(R.id.camerabtn)
    TextView camerabtn;
    @BindView(R.id.gallerybtn)
    TextView gallerybtn;
    /**
     * Set in onCreateView; onDestroy calls it without a null check, so the view must have been
     * created before the fragment is destroyed.
     */
    public Unbinder unbinder;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        // A color of 0 is fully transparent, replacing the default window background behind the
        // layout.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // The feature must be requested before the content is set, or the window throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dialog_image_selection, viewGroup, false);
        this.unbinder = ButterKnife.bind(this, inflate);
        // Back presses and outside taps no longer dismiss the dialog.
        setCancelable(false);
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.unbinder.unbind();
    }

    @OnClick({R.id.camerabtn})
    public void onCameraBtnClick() {
        throw null;
    }

    @OnClick({R.id.gallerybtn})
    public void onGalleryBtnClick() {
        throw null;
    }
}
