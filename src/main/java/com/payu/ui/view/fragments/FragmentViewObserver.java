/*
 * Pushes observed values into the views of an OptionAdapter. Each instance is built with a fixed
 * index, and that index picks one of seven handlers in onChanged: action text visibility, error
 * color, input text, note, offer panel, loading view and action enabled state. Each handler casts
 * the value to the type it expects (Boolean, Integer or String), so the index must match what the
 * observed source emits, or the cast throws. Each view field is read at call time and skipped when
 * null, so an update that arrives with no view bound does nothing. Any index other than 0 to 5
 * reaches the default handler.
 */
package com.payu.ui.view.fragments;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.BaseConfig;
import com.payu.base.models.InternalConfig;
import com.payu.base.models.OfferInfo;
import com.payu.ui.ColorResources;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.utils.ColorUtils;

public final class FragmentViewObserver implements Observer {
    /**
     * Handler selector fixed at construction; 0 to 5 pick their own case, and anything else runs
     * the enable/disable handler.
     */
    public final int index;
    public final OptionAdapter fragment;

    @Override
    public final void onChanged(Object obj) {
        String primaryColor = null;
        // Starts as View.GONE (8); only the true branch of case 0 lowers it to View.VISIBLE (0)
        // before the single setVisibility call.
        int i = 8;
        switch (this.index) {
            // True shows the action text and false hides it; both paths return early when the view
            // is missing.
            case 0:
                Boolean bool = (Boolean) obj;
                int i2 = OptionAdapter.initMarker;
                boolean booleanValue = bool.booleanValue();
                View view = this.fragment.actionTextView;
                if (booleanValue) {
                    if (view == null) {
                        return;
                    }
                    i = 0;
                } else if (view == null) {
                    return;
                }
                view.setVisibility(i);
                return;
            case 1:
                // The value is a color resource id resolved against the adapter's context, not a
                // raw ARGB value.
                Integer it = (Integer) obj;
                TextView textView = this.fragment.errorTextView;
                if (textView == null) {
                    return;
                }
                Context context = this.fragment.getContext();
                int colorRes = it.intValue();
                textView.setTextColor(androidx.core.content.ContextCompat.getColor(context, colorRes));
                return;
            case 2:
                String it2 = (String) obj;
                EditText editText = this.fragment.inputEditText;
                if (editText != null) {
                    editText.setText(it2);
                }
                EditText editText2 = this.fragment.inputEditText;
                if (editText2 == null) {
                    return;
                }
                // Moves the cursor to the end of the new text, so for "1234" the selection lands
                // at index 4 and typing continues after it.
                editText2.setSelection(it2.length());
                return;
            case 3:
                final String it3 = (String) obj;
                // Null and empty notes both hide the view; any other text first makes the view
                // visible and then sets the text.
                if (it3 == null || it3.length() == 0) {
                    TextView textView2 = this.fragment.noteTextView;
                    if (textView2 == null) {
                        return;
                    }
                    textView2.setVisibility(View.GONE);
                    return;
                }
                TextView textView3 = this.fragment.noteTextView;
                if (textView3 != null) {
                    textView3.setVisibility(View.VISIBLE);
                }
                TextView textView4 = this.fragment.noteTextView;
                if (textView4 == null) {
                    return;
                }
                textView4.setText(it3);
                return;
            case 4:
                // True shows the offer block and fills its title and description from the shared
                // InternalConfig offer info, using null text when no offer info is set; false only
                // hides the block and leaves the old text in place.
                Boolean bool2 = (Boolean) obj;
                int i3 = OptionAdapter.initMarker;
                if (bool2.booleanValue()) {
                    View view2 = this.fragment.offerLayout;
                    if (view2 != null) {
                        view2.setVisibility(View.VISIBLE);
                    }
                    TextView textView5 = this.fragment.offerTitleTextView;
                    if (textView5 != null) {
                        InternalConfig internalConfig = InternalConfig.INSTANCE;
                        OfferInfo offerInfo = internalConfig.getOfferInfo();
                        textView5.setText(offerInfo != null ? offerInfo.getTitle() : null);
                    }
                    TextView textView6 = this.fragment.offerDescriptionTextView;
                    if (textView6 != null) {
                        InternalConfig internalConfig2 = InternalConfig.INSTANCE;
                        OfferInfo offerInfo2 = internalConfig2.getOfferInfo();
                        textView6.setText(offerInfo2 != null ? offerInfo2.getDescription() : null);
                    }
                } else {
                    View view3 = this.fragment.offerLayout;
                    if (view3 == null) {
                        return;
                    }
                    view3.setVisibility(View.GONE);
                    return;
                }
                return;
            case 5:
                // Toggles the loading view between VISIBLE and GONE.
                Boolean isLoading = (Boolean) obj;
                int i4 = OptionAdapter.initMarker;
                if (isLoading.booleanValue()) {
                    View view4 = this.fragment.loadingView;
                    if (view4 == null) {
                        return;
                    }
                    view4.setVisibility(View.VISIBLE);
                    return;
                }
                View view5 = this.fragment.loadingView;
                if (view5 == null) {
                    return;
                }
                view5.setVisibility(View.GONE);
                return;
            default:
                // True enables the action text and colors it; false disables it and applies the
                // fixed disabled color resource.
                Boolean bool3 = (Boolean) obj;
                int i5 = OptionAdapter.initMarker;
                if (bool3.booleanValue()) {
                    TextView textView7 = this.fragment.actionTextView;
                    if (textView7 != null) {
                        textView7.setEnabled(true);
                    }
                    Context fragmentContext = this.fragment.requireContext();
                    TextView textView8 = this.fragment.actionTextView;
                    // A null at any step of the INSTANCE, api layer and config chain leaves
                    // primaryColor null, which routes to the resource color below.
                    SdkUiInitializer sdkUiInitializer2 = SdkUiInitializer.INSTANCE;
                    if (sdkUiInitializer2 != null) {
                        BaseApiLayer apiLayer = sdkUiInitializer2.getApiLayer();
                        if (apiLayer != null) {
                            BaseConfig config = apiLayer.getConfig();
                            if (config != null) {
                                primaryColor = config.getPrimaryColor();
                            }
                        }
                    }
                    int i6 = ColorResources.one_payu_colorPrimary;
                    // Use the merchant's primary color when it is a valid color, else the SDK default
                    if (!(primaryColor == null || primaryColor.length() == 0) && ColorUtils.isValidColor(primaryColor)) {
                        if (textView8 == null) {
                            return;
                        }
                        // Reached only when the string is non-empty and has passed isValidColor,
                        // so parseColor receives a value that was checked first.
                        textView8.setTextColor(Color.parseColor(primaryColor));
                        return;
                    } else if (textView8 == null) {
                        return;
                    } else {
                        textView8.setTextColor(androidx.core.content.ContextCompat.getColor(fragmentContext, i6));
                        return;
                    }
                } else {
                    TextView textView9 = this.fragment.actionTextView;
                    if (textView9 != null) {
                        // Disabling happens before the color change, and the color step returns
                        // early when the view is missing.
                        textView9.setEnabled(false);
                    }
                    TextView textView10 = this.fragment.actionTextView;
                    if (textView10 == null) {
                        return;
                    }
                    Context disabledContext = this.fragment.getContext();
                    int disabledColor = ColorResources.payu_color_8f9dbd;
                    textView10.setTextColor(androidx.core.content.ContextCompat.getColor(disabledContext, disabledColor));
                    return;
                }
        }
    }

    /**
     * The index is not validated; it must be one that the handlers expect for the source this
     * instance observes.
     */
    public FragmentViewObserver(OptionAdapter optionAdapter, int i) {
        this.index = i;
        this.fragment = optionAdapter;
    }
}
