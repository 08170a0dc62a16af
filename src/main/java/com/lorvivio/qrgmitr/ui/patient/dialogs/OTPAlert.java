/*
 * Shows one reusable, non-cancelable dialog whose single layout holds eight content blocks, and
 * picks which block to reveal from the mode field when the view is built. A caller uses a show
 * method, which records the mode, shows the fragment and stores the callback. onCreateView later
 * reads mode, fills texts from the public title, hint, successMessage and invoiceText fields, and
 * wires click handlers that each receive this instance. In OTP mode a countdown timer is started
 * and kept in timer, so onDestroyView can cancel it while it also releases the view bindings. The
 * public text fields must be set before the view is created, since they are read only there.
 */
package com.lorvivio.qrgmitr.ui.patient.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.utils.PreferenceUtils;
import com.lorvivio.qrgmitr.utils.TextInputFilter;

import java.util.Objects;

public class OTPAlert extends DialogFragment {
    // Selects which block of the layout is shown; -1 hides the whole dialog body.
    public int mode = -1;
    /**
     * Mode values 0 to 7 select the block in the switch in onCreateView. Within this class only 0,
     * 4, 6 and 7 are assigned, by the show methods, so the other modes need a caller to set the
     * public mode field directly.
     */
    private static final int MODE_OTP = 0;
    private static final int MODE_GUEST = 1;
    private static final int MODE_FORGET_PASSWORD = 2;
    private static final int MODE_CHANGE_PASSWORD = 3;
    private static final int MODE_SUCCESS = 4;
    private static final int MODE_OK_CANCEL_DIALOG = 5;
    private static final int MODE_PING_GUEST_USER = 6;
    private static final int MODE_PAYMENT_SUCCESS = 7;
    /**
     * Read only in onCreateView, so assigning these after the view exists does not change the
     * shown text.
     */
    public String title;
    public String hint;
    public String successMessage;
    /**
     * Starts as an empty string rather than null because payment mode reads its length to size the
     * underline span.
     */
    public String invoiceText = "";
    /**
     * Set by the show methods or directly by callers, and reached by the click handlers through
     * this instance. reasonListener must be non-null before an ok/cancel view is built, because
     * onCreateView calls it to fill the spinner.
     */
    public OtpListener otpListener;
    public OTPAlert.DialogListener dialogListener;
    public SuccessListener successListener;
    public ReasonListener reasonListener;
    public MessageListener messageListener;
    public PingListener pingListener;
    public PaymentListener paymentListener;
    /**
     * Created only when the OTP block is built; kept so onDestroyView can cancel it.
     */
    public CountDownTimer timer;
    /**
     * Package-private so OTPAlert_ViewBinding in the same package can assign it. Every bound view
     * must exist in otp_alert_dialog whatever the mode, because the binding looks each one up as
     * required.
     */
    @BindView(R.id.btn_left)
    Button btn_left;
    @BindView(R.id.btn_right)
    Button btn_right;
    @BindView(R.id.btn_right_ping)
    Button btn_right_ping;
    @BindView(R.id.btn_left_ping)
    Button btn_left_ping;
    @BindView(R.id.btn_payment_success_submit)
    Button btn_payment_success_submit;
    @BindView(R.id.btn_guest_submit)
    Button btn_guest_submit;
    @BindView(R.id.btn_forget_psw_submit)
    Button btn_forget_psw_submit;
    @BindView(R.id.btn_psw_submit_d)
    Button btn_psw_submit_d;
    /**
     * Typed as TextView, so the view with this id need not be a Button.
     */
    @BindView(R.id.btn_success_submit)
    TextView btn_success_submit;
    @BindView(R.id.btn_left_ok_cancel_dialog)
    Button btn_left_ok_cancel_dialog;
    @BindView(R.id.btn_right_ok_cancel_dialog)
    Button btn_right_ok_cancel_dialog;
    @BindView(R.id.et_confirm_psw)
    EditText et_confirm_psw;
    @BindView(R.id.et_guest_name)
    EditText et_guest_name;
    @BindView(R.id.et_guest_phone)
    EditText et_guest_phone;
    @BindView(R.id.et_enter_psw)
    EditText et_enter_psw;
    @BindView(R.id.et_main_remark)
    EditText et_main_remark;
    @BindView(R.id.pv_pinview)
    EditText pv_pinview;
    @BindView(R.id.et_forget_psw_phone)
    EditText et_forget_psw_phone;
    @BindView(R.id.img_cross)
    ImageView img_cross;
    @BindView(R.id.ll_otp_block)
    LinearLayout ll_otp_block;
    @BindView(R.id.ll_guest_block)
    LinearLayout ll_guest_block;
    @BindView(R.id.ll_forget_psw_block)
    LinearLayout ll_forget_psw_block;
    @BindView(R.id.ll_enter_psw_block)
    LinearLayout ll_enter_psw_block;
    @BindView(R.id.ll_outer)
    LinearLayout ll_outer;
    @BindView(R.id.ll_success_block)
    LinearLayout ll_success_block;
    @BindView(R.id.ll_ok_cancel_block)
    LinearLayout ll_ok_cancel_block;
    @BindView(R.id.ll_ping_guest_user_block)
    LinearLayout ll_ping_guest_user_block;
    @BindView(R.id.ll_payment_success_block)
    LinearLayout ll_payment_success_block;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_success_msg)
    TextView tv_success_msg;
    @BindView(R.id.tv_payment_success_msg)
    TextView tv_payment_success_msg;
    @BindView(R.id.tv_invoice_link)
    TextView tv_invoice_link;
    @BindView(R.id.tv_title_hint_ping)
    TextView tv_title_hint_ping;
    @BindView(R.id.tv_title_hint_otp_block)
    TextView tv_title_hint_otp_block;
    @BindView(R.id.sp_reason)
    Spinner sp_reason;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    public Unbinder binder;
    public View rootView;

    /**
     * The transparent window background lets the layout's own background show. The title feature
     * is removed before any content is set, which requestFeature requires, so this cannot move
     * into onCreateView.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Throws NullPointerException if the dialog has no window, which also covers the unchecked
        // getWindow call below.
        Objects.requireNonNull(dialog.getWindow())
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Mode is written before the guard, so a call on a dialog that is already added changes mode
     * without rebuilding the view. When the guard fails (fragment visible or added, or no
     * manager), show is skipped and the listener is not stored.
     */
    public final void showOtpBlock(FragmentManager fragmentManager, String TAG, OtpListener listener) {
        mode = MODE_OTP;
        if (!isVisible() && !isAdded() && fragmentManager != null) {
            show(fragmentManager, TAG);
            this.otpListener = listener;
        }
    }

    /**
     * Same guard as showOtpBlock. Selects the payment block, whose link text comes from
     * invoiceText.
     */
    public final void showPaymentSuccess(FragmentManager fragmentManager, String TAG, PaymentListener listener) {
        mode = MODE_PAYMENT_SUCCESS;
        if (!isVisible() && !isAdded() && fragmentManager != null) {
            show(fragmentManager, TAG);
            this.paymentListener = listener;
        }
    }

    /**
     * Same guard as showOtpBlock. Selects the ping block, whose hint falls back to "code" when
     * hint is empty.
     */
    public final void showPingGuest(FragmentManager fragmentManager, String TAG, PingListener listener) {
        mode = MODE_PING_GUEST_USER;
        if (!isVisible() && !isAdded() && fragmentManager != null) {
            show(fragmentManager, TAG);
            this.pingListener = listener;
        }
    }

    /**
     * Same guard as showOtpBlock. Selects the success block, which shows successMessage.
     */
    public final void showSuccess(FragmentManager fragmentManager, String TAG, SuccessListener listener) {
        mode = MODE_SUCCESS;
        if (!isVisible() && !isAdded() && fragmentManager != null) {
            show(fragmentManager, TAG);
            this.successListener = listener;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        rootView = inflater.inflate(R.layout.otp_alert_dialog, container, false);
        // Must precede every view access below; it fills each @BindView field from rootView.
        binder = ButterKnife.bind(this, rootView);
        // The title field wins unless org.apache.commons.lang3.StringUtils.isEmpty(title) is true. In that case
        // the fallback is the hospital name saved under selected_hospital_during_login, or the app
        // name when that preference is empty.
        if (PreferenceUtils.getString("selected_hospital_during_login", "").isEmpty())
            tv_title.setText(org.apache.commons.lang3.StringUtils.isEmpty(title) ? getString(R.string.app_name) : title);
        else
            tv_title.setText(org.apache.commons.lang3.StringUtils.isEmpty(title)
                    ? PreferenceUtils.getString("selected_hospital_during_login", "") : title);
        // Back presses and outside taps do not dismiss the dialog, so closing relies on the
        // handlers wired to each block's buttons and img_cross.
        setCancelable(false);
        // Made visible explicitly because the default branch hides it; any mode outside 0 to 7
        // ends in that branch.
        ll_outer.setVisibility(View.VISIBLE);
        switch (mode) {
            case MODE_OTP:
                ll_otp_block.setVisibility(View.VISIBLE);
                tv_title_hint_otp_block.setText(org.apache.commons.lang3.StringUtils.isEmpty(hint)
                        ? getString(R.string.d_otp_title_hint) : hint);
                // Resend starts disabled. The timer created next is stored in timer so
                // onDestroyView can stop it.
                btn_right.setEnabled(false);
                timer = new ResendOtpTimer(this).start();
                img_cross.setOnClickListener(new OtpCancelListener(this));
                btn_left.setOnClickListener(new OtpSubmitListener(this));
                btn_right.setOnClickListener(new OtpResendListener(this));
                break;
            case MODE_GUEST:
                ll_guest_block.setVisibility(View.VISIBLE);
                img_cross.setOnClickListener(new NullActionListener(this));
                btn_guest_submit.setOnClickListener(new GuestDetailsSubmitListener(this));
                break;
            case MODE_FORGET_PASSWORD:
                ll_forget_psw_block.setVisibility(View.VISIBLE);
                img_cross.setOnClickListener(new LoginRetryListener(this));
                btn_forget_psw_submit.setOnClickListener(new ForgetPasswordSubmitListener(this));
                break;
            case MODE_CHANGE_PASSWORD:
                ll_enter_psw_block.setVisibility(View.VISIBLE);
                // Caps the new password at 20 characters on top of TextInputFilter; et_confirm_psw
                // gets no filters here.
                et_enter_psw.setFilters(new InputFilter[]{new TextInputFilter(), new InputFilter.LengthFilter(20)});
                btn_psw_submit_d.setOnClickListener(new ChangePasswordSubmitListener(this));
                img_cross.setOnClickListener(new ChangePasswordCancelListener(this));
                break;
            case MODE_SUCCESS:
                ll_success_block.setVisibility(View.VISIBLE);
                tv_success_msg.setText(successMessage);
                btn_success_submit.setOnClickListener(new MainCancelListener(this));
                img_cross.setOnClickListener(new RemarkCancelListener(this));
                break;
            case MODE_OK_CANCEL_DIALOG:
                ll_ok_cancel_block.setVisibility(View.VISIBLE);
                // The caller-supplied listener fills sp_reason, so reasonListener must be set
                // before this mode's view is built.
                reasonListener.populateReasons(sp_reason);
                btn_left_ok_cancel_dialog.setOnClickListener(new RemarkSubmitListener(this));
                btn_right_ok_cancel_dialog.setOnClickListener(new SecondaryCancelListener(this));
                img_cross.setOnClickListener(new SecondarySubmitListener(this));
                break;
            case MODE_PING_GUEST_USER:
                ll_ping_guest_user_block.setVisibility(View.VISIBLE);
                tv_title_hint_ping.setText(org.apache.commons.lang3.StringUtils.isEmpty(hint) ? "code" : hint);
                img_cross.setOnClickListener(new FirstActionListener(this));
                btn_left_ping.setOnClickListener(new SecondActionListener(this));
                btn_right_ping.setOnClickListener(new ThirdActionListener(this));
                break;
            case MODE_PAYMENT_SUCCESS:
                ll_payment_success_block.setVisibility(View.VISIBLE);
                SpannableString content = new SpannableString(invoiceText);
                // Underlines the whole invoice text from index 0 to its length. For example, with
                // invoiceText "Invoice" the span covers 0 to 7. invoiceText must not be null here.
                content.setSpan(new UnderlineSpan(), 0, invoiceText.length(), 0);
                tv_payment_success_msg.setText(successMessage);
                tv_invoice_link.setText(content);
                img_cross.setOnClickListener(new FourthActionListener(this));
                btn_payment_success_submit.setOnClickListener(new FifthActionListener(this));
                tv_invoice_link.setOnClickListener(new SixthActionListener(this));
                break;
            default:
                ll_outer.setVisibility(View.GONE);
                break;

        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field. A second unbind on the same binder throws
        // IllegalStateException, as the binding class shows.
        binder.unbind();
        // Stops the OTP countdown so it does not keep running after the view is gone. timer stays
        // null unless the OTP block was built or a caller assigned it.
        if (timer != null) timer.cancel();
    }

    /**
     * This and the next two overrides only delegate to the superclass; final keeps subclasses from
     * changing them.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Callbacks for the OTP block; onOtpEntered receives the entered code as a string.
     */
    public interface OtpListener {
        void onCancel();

        void onOtpEntered(String otp);

        void onResend();
    }

    public interface SuccessListener {
        void onSubmit();

        void onClose();
    }

    public interface PaymentListener {
        void onSubmit();

        void onInvoiceLink();

        void onClose();
    }

    public interface PingListener {
        void onLeftClick();

        void onRightClick();

        void onClose();
    }

    /**
     * populateReasons is called from onCreateView with the reason spinner; the other methods are
     * callbacks for the ok/cancel block.
     */
    public interface ReasonListener {
        void onLeftClick();

        void onRightClick();

        void onReasonChosen(String reason);

        void populateReasons(Spinner spinner);
    }

    public interface MessageListener {
        void onCancel();

        void onMessage(String message);
    }


    /**
     * onSuccess receives an int mode value.
     */
    public interface DialogListener {
        void onOtpVerify(String otp);

        void onOtpResend(String message);

        void onError(String message);

        void onSuccess(int mode);
    }


}
