/*
 * Shows a list of GetCouponsData as coupon cards, styling each card from colour strings in the
 * data according to whether the coupon is expired. Tapping the apply button hands the row to
 * AdapterClickListener with type 1, which validates the coupon. Tapping the info icon goes to
 * ClickActionListener with type 4. The activity, serviceId, categoryId and returnForResult fields
 * play no part in display. AdapterClickListener and ValidateCouponCallback read them when a coupon
 * is applied.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.GetCouponsData;
import com.lorvivio.qrgmitr.ui.doctor.adapters.ClickActionListener;
import com.lorvivio.qrgmitr.ui.patient.activities.PhcCouponsActivity;

import java.util.List;

public final class CouponAdapter extends RecyclerView.Adapter {
    /**
     * Source of the launching Intent's extras and services_to_pay when a coupon is validated, and
     * the activity that receives the result.
     */
    public final PhcCouponsActivity activity;
    /**
     * Passed unchanged as the category argument of CouponValidationApi.validateCoupon.
     */
    public final int categoryId;
    /**
     * Held by reference as given to the constructor, so edits by the caller show up after the
     * adapter is notified.
     */
    public final List<GetCouponsData> coupons;
    /**
     * ValidateCouponCallback sets result code 12 when true and -1 (RESULT_OK) when false.
     */
    public final boolean returnForResult;
    /**
     * Put on every PaymentService and passed to validateCoupon as the service id.
     */
    public final String serviceId;

    /**
     * Caches the views of other_coupon_row once per holder; each cast assumes the layout's view
     * types.
     */
    public static final class CouponViewHolder extends RecyclerView.ViewHolder {
        public final TextView applyButton;
        public final LinearLayout approvalLayout;
        public final TextView codeView;
        public final LinearLayout couponLayout;
        public final TextView couponNameView;
        public final View expiredBarView;
        public final TextView expiredView;
        public final ImageView infoIcon;
        public final TextView offerView;
        public final TextView titleView;
        public final TextView validTillView;
        public final View whiteView;

        public CouponViewHolder(View view) {
            super(view);
            this.applyButton = (TextView) view.findViewById(R.id.bt_apply);
            this.codeView = (TextView) view.findViewById(R.id.tv_coupon_code);
            this.couponNameView = (TextView) view.findViewById(R.id.tv_coupon_name);
            this.offerView = (TextView) view.findViewById(R.id.tv_offer_val);
            this.titleView = (TextView) view.findViewById(R.id.tv_coupon_title);
            this.validTillView = (TextView) view.findViewById(R.id.tv_till_date);
            this.infoIcon = (ImageView) view.findViewById(R.id.iv_information);
            this.couponLayout = (LinearLayout) view.findViewById(R.id.ll_coupon_view);
            this.whiteView = view.findViewById(R.id.v_c_view);
            this.expiredBarView = view.findViewById(R.id.v_v_view);
            this.expiredView = (TextView) view.findViewById(R.id.tv_expired);
            this.approvalLayout = (LinearLayout) view.findViewById(R.id.layoutApprovalDisc);
        }
    }

    /**
     * The raw list must hold GetCouponsData elements, or binding throws ClassCastException; the
     * last argument becomes categoryId.
     */
    public CouponAdapter(PhcCouponsActivity phcCouponsActivity, boolean returnsResult, List list, String serviceIdParam, int i) {
        this.activity = phcCouponsActivity;
        this.returnForResult = returnsResult;
        this.coupons = list;
        this.serviceId = serviceIdParam;
        this.categoryId = i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CouponViewHolder couponViewHolder = (CouponViewHolder) holder;
        List<GetCouponsData> list = this.coupons;
        couponViewHolder.codeView.setText(list.get(i).getCouponCode());
        couponViewHolder.offerView.setText(list.get(i).getDiscount());
        // A validTill of "X" shows as "(Offer valid till X)".
        couponViewHolder.validTillView.setText("(Offer valid till " + list.get(i).getValidTill() + ")");
        couponViewHolder.titleView.setText(list.get(i).getCouponTitle());
        couponViewHolder.codeView.setSelected(true);
        couponViewHolder.couponNameView.setText(list.get(i).getCouponName());
        // Two card backgrounds are built for each bind: a white rectangle (shape 0 is RECTANGLE,
        // colour -1 is opaque white) with a 3px border in the coupon's border colour and radius 25
        // for active coupons, and an all-grey one for expired coupons.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        gradientDrawable.setColor(-1);
        // The border colour is parsed even for expired rows, so it must be a string
        // Color.parseColor accepts, such as "#RRGGBB", or every bind of this row throws.
        gradientDrawable.setStroke(3, Color.parseColor(list.get(i).getBorderColor()));
        gradientDrawable.setCornerRadius(25.0f);
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setShape(0);
        gradientDrawable2.setColor(Color.parseColor("#95989f"));
        gradientDrawable2.setStroke(3, Color.parseColor("#95989f"));
        gradientDrawable2.setCornerRadius(25.0f);
        // Holders are recycled across rows, so each branch sets colours and backgrounds explicitly
        // rather than relying on the holder's earlier state.
        if (list.get(i).getIsCouponExpired() == 0) {
            couponViewHolder.applyButton.setTextColor(Color.parseColor(list.get(i).getbGcolor()));
            couponViewHolder.approvalLayout.setBackgroundColor(Color.parseColor(list.get(i).getbGcolor()));
            couponViewHolder.codeView.setTextColor(Color.parseColor(list.get(i).getBorderColor()));
            couponViewHolder.couponLayout.setBackground(gradientDrawable);
            couponViewHolder.whiteView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            couponViewHolder.offerView.setTextColor(Color.parseColor("#FFFFFF"));
            couponViewHolder.expiredView.setVisibility(View.GONE);
        } else {
            couponViewHolder.couponLayout.setBackground(gradientDrawable2);
            couponViewHolder.whiteView.setBackgroundColor(Color.parseColor("#424753"));
            couponViewHolder.expiredBarView.setBackgroundColor(Color.parseColor("#424753"));
            couponViewHolder.approvalLayout.setBackgroundColor(Color.parseColor("#95989f"));
            couponViewHolder.codeView.setTextColor(Color.parseColor("#424753"));
            couponViewHolder.applyButton.setTextColor(Color.parseColor("#424753"));
            couponViewHolder.offerView.setTextColor(Color.parseColor("#424753"));
            couponViewHolder.expiredView.setVisibility(View.GONE);
        }
        // Listeners are recreated on every bind so they carry the current position; type 1 selects
        // the coupon branch of AdapterClickListener.
        couponViewHolder.applyButton.setOnClickListener(new AdapterClickListener(this, i, 1));
        couponViewHolder.infoIcon.setOnClickListener(new ClickActionListener(this, i, 4));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // Inflates the row layout into the parent without attaching it
        return new CouponViewHolder(androidx.appcompat.widget.InflateJsonHelpers.inflateItem(recyclerView, R.layout.other_coupon_row, recyclerView, false));
    }

    @Override
    public final int getItemCount() {
        return this.coupons.size();
    }
}
