/*
 * Shows the request-for-appointment help screen, with a toolbar title, a back button and a
 * notification badge. onCreate inflates the layout, finds most views by hand and lets ButterKnife
 * bind the back image, then colors two phrases in the help text through the highlighter shared in
 * AppUtils. The badge opens NotificationActivity when clicked. onStart refreshes the badge from
 * the stored count each time the screen becomes visible, and onDestroy releases the shared
 * highlighter when this instance owns it and then unbinds.
 */
package com.lorvivio.qrgmitr.ui.patient.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.utils.AppUtils;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;
import com.lorvivio.qrgmitr.utils.SubstringHighlighter;

public class RequestAnAppointmentActivity extends AppCompatActivity {

    /**
     * Found with findViewById in onCreate rather than through ButterKnife.
     */
    public FrameLayout notificationContainer;
    public TextView notificationCountText;


    public TextView toolbarText, helpText;
    @BindView(R.id.imgToolbarBack)
    ImageView imgToolbarBack;


    /**
     * Holds the bindings from ButterKnife.bind; onDestroy unbinds it, and unbinding twice throws.
     */
    public Unbinder unbinder;

    /* Activity life cycle starts*/

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_for_appointment);
        toolbarText = (TextView) findViewById(R.id.txtToolbarText);
        helpText = (TextView) findViewById(R.id.spanned_tv_screen_help);
        notificationCountText = findViewById(R.id.notification_count_text);
        notificationContainer = (FrameLayout) findViewById(R.id.imgToolbarNotification);
        // Must follow setContentView, since binding searches the inflated layout for
        // imgToolbarBack and attaches its back listener.
        unbinder = ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        toolbarText.setText(R.string.screen_title_request_for_appointment);
        // The highlighter is shared. It keeps the context of whichever activity first reached
        // this point, and that activity's onDestroy releases it.
        if (AppUtils.highlighter == null) {
            AppUtils.highlighter = new SubstringHighlighter();
            AppUtils.highlighter.mContext = this;
        }
        SubstringHighlighter highlighter = AppUtils.highlighter;
        // Spans are laid over a copy of the current help text; the view shows them only once
        // setText receives the span.
        SpannableString span = new SpannableString(helpText.getText().toString());

        try {
            highlighter.highlight(span, "Note:", R.color.black);
            highlighter.highlight(span, "Patient Portal", R.color.text_color_orange);

            // setText sits inside the try, so if either highlight call throws, the view keeps its
            // original plain text.
            helpText.setText(span);
        } catch (Exception e) {
            // highlighting is optional; keep the plain help text
        }
        notificationContainer.setOnClickListener(view -> {
            startActivity(new Intent(RequestAnAppointmentActivity.this, NotificationActivity.class));
        });
    }


    @Override
    public final void onDestroy() {
        if (AppUtils.highlighter != null && AppUtils.highlighter.mContext == this) {
            AppUtils.highlighter = null;
        }
        // Unbinding before super.onDestroy clears imgToolbarBack and removes the back listener
        // while the activity still exists.
        unbinder.unbind();
        super.onDestroy();
    }


    @Override
    public final void onRestart() {
        super.onRestart();

        AppUtils.refresh();
    }


    @Override
    public final void onResume() {
        super.onResume();
    }


    @Override
    public final void onStart() {
        super.onStart();

        // A missing key reads as 0, which hides the badge.
        int count = PreferenceUtils.getInt(0, "notification_count");
        if (count > 0) {
            notificationCountText.setVisibility(View.VISIBLE);

            // Example: a count of 7 shows "7", 99 shows "99", and 100 or more shows "99+", so the
            // badge never holds more than three characters.
            if (count < 100) {

                String text = "";
                text += count;
                notificationCountText.setText(text);
            } else {
                notificationCountText.setText("99+");
            }

        } else {
            notificationCountText.setVisibility(View.GONE);
        }
    }



    @OnClick(R.id.imgToolbarBack)
    public void onBackButtonClick() {
        // Calls the superclass back handling directly, so the toolbar arrow acts like the system
        // back key.
        super.onBackPressed();
    }
}
