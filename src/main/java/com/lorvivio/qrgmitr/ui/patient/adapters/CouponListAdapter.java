/*
 * Shows each coupon from the given list as a styled card and gives the card's apply button and
 * info icon click handlers that carry the row position. onBindViewHolder reads every field
 * straight from the coupon at that position, so the list handed to the constructor is the
 * adapter's only data and is stored as given. The activity and the fromLoyalty flag are kept for
 * result handling: CouponValidationResultListener reads both to pick the result code and to finish
 * the screen.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.InflateJsonHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.GetCouponsData;
import com.lorvivio.qrgmitr.ui.doctor.adapters.AdapterClickListener;
import com.lorvivio.qrgmitr.ui.doctor.adapters.ClickAdapter;
import com.lorvivio.qrgmitr.ui.patient.activities.CouponActivity;

import java.util.List;

public final class CouponListAdapter extends RecyclerView.Adapter {
    public final CouponActivity activity;
    /**
     * Chooses the result code after a coupon validates: CouponValidationResultListener returns 12
     * when this is true and RESULT_OK when it is false.
     */
    public final boolean fromLoyalty;
    public final List<GetCouponsData> coupons;

    /**
     * The raw List is assigned to the typed field unchecked, so every element must be a
     * GetCouponsData or binding fails with a ClassCastException.
     */
    public CouponListAdapter(CouponActivity activity, boolean fromLoyal, List coupons) {
        this.activity = activity;
        this.fromLoyalty = fromLoyal;
        this.coupons = coupons;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = InflateJsonHelpers.inflateItem(parent, R.layout.other_coupon_row, parent, false);

        return new CouponViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CouponViewHolder couponViewHolder = (CouponViewHolder) holder;
        String code = coupons.get(position).getCouponCode();
        couponViewHolder.couponCodeText.setText(code);
        String amount = coupons.get(position).getDiscount();
        couponViewHolder.offerValueText.setText(amount);
        // The validity date is shown in brackets exactly as the string arrives, with no date
        // parsing, so a null getValidTill() shows as the word null.
        String date = "(Offer valid till " + coupons.get(position).getValidTill() + ")";
        couponViewHolder.validTillText.setText(date);
        String title = coupons.get(position).getCouponTitle();
        couponViewHolder.couponTitleText.setText(title);
        couponViewHolder.couponCodeText.setSelected(true);
        String name = coupons.get(position).getCouponName();
        couponViewHolder.couponNameText.setText(name);

        // Both backgrounds are built fresh on every bind, so each row owns its drawables. The
        // active card gets a 3 px stroke and 25 px corners in the coupon's own border colour;
        // Color.parseColor throws IllegalArgumentException if that string is not a colour it can
        // read.
        GradientDrawable activeCoupon = new GradientDrawable();
        activeCoupon.setShape(GradientDrawable.RECTANGLE);
        activeCoupon.setColor(Color.WHITE);
        activeCoupon.setStroke(3, Color.parseColor(coupons.get(position).getBorderColor()));
        activeCoupon.setCornerRadius(25f);
        GradientDrawable expiredCoupon = new GradientDrawable();
        expiredCoupon.setShape(GradientDrawable.RECTANGLE);
        expiredCoupon.setColor(Color.parseColor("#95989f"));
        expiredCoupon.setStroke(3, Color.parseColor("#95989f"));
        expiredCoupon.setCornerRadius(25f);
        // Only an expiry flag of exactly 0 counts as active; any other value, such as 1, takes the
        // grey expired styling. Both branches restyle the views on every bind because a recycled
        // holder keeps the colours of the coupon it last showed.
        if (coupons.get(position).getIsCouponExpired() == 0) {
            // Active coupons use getbGcolor for the apply text and the discount band, and the
            // border colour for the code text.
            couponViewHolder.applyButton.setTextColor(Color.parseColor(coupons.get(position).getbGcolor()));
            couponViewHolder.approvalDiscLayout.setBackgroundColor(Color.parseColor(coupons.get(position).getbGcolor()));
            couponViewHolder.couponCodeText.setTextColor(Color.parseColor(coupons.get(position).getBorderColor()));
            couponViewHolder.couponLayout.setBackground(activeCoupon);
            couponViewHolder.couponSeparator.setBackgroundColor(Color.parseColor("#FFFFFF"));
            couponViewHolder.offerValueText.setTextColor(Color.parseColor("#FFFFFF"));
            couponViewHolder.expiredText.setVisibility(View.GONE);
        } else {
            couponViewHolder.couponLayout.setBackground(expiredCoupon);
            couponViewHolder.couponSeparator.setBackgroundColor(Color.parseColor("#424753"));
            couponViewHolder.separatorView.setBackgroundColor(Color.parseColor("#424753"));
            couponViewHolder.approvalDiscLayout.setBackgroundColor(Color.parseColor("#95989f"));
            couponViewHolder.couponCodeText.setTextColor(Color.parseColor("#424753"));
            couponViewHolder.applyButton.setTextColor(Color.parseColor("#424753"));
            couponViewHolder.offerValueText.setTextColor(Color.parseColor("#424753"));
            couponViewHolder.expiredText.setVisibility(View.GONE);
        }
        // The listeners are replaced on every bind so the position they capture matches the coupon
        // this holder now shows.
        couponViewHolder.applyButton.setOnClickListener(new ClickAdapter(this, position, 6));
        couponViewHolder.infoIcon.setOnClickListener(new AdapterClickListener(position, 5, this));
    }

    @Override
    public final int getItemCount() {
        return coupons.size();
    }

    /**
     * Looks up each row view once when the holder is made, so binding needs no findViewById calls.
     */
    public static final class CouponViewHolder extends RecyclerView.ViewHolder {
        public final TextView applyButton;
        public final TextView couponCodeText;
        public final TextView couponNameText;
        public final TextView offerValueText;
        public final TextView couponTitleText;
        public final TextView validTillText;
        public final ImageView infoIcon;
        public final LinearLayout couponLayout;
        public final View couponSeparator;
        public final View separatorView;
        public final TextView expiredText;
        public final LinearLayout approvalDiscLayout;

        public CouponViewHolder(View itemView) {
            super(itemView);
            applyButton = itemView.findViewById(R.id.bt_apply);
            couponCodeText = itemView.findViewById(R.id.tv_coupon_code);
            couponNameText = itemView.findViewById(R.id.tv_coupon_name);
            offerValueText = itemView.findViewById(R.id.tv_offer_val);
            couponTitleText = itemView.findViewById(R.id.tv_coupon_title);
            validTillText = itemView.findViewById(R.id.tv_till_date);
            infoIcon = itemView.findViewById(R.id.iv_information);
            couponLayout = itemView.findViewById(R.id.ll_coupon_view);
            couponSeparator = itemView.findViewById(R.id.v_c_view);
            separatorView = itemView.findViewById(R.id.v_v_view);
            expiredText = itemView.findViewById(R.id.tv_expired);
            approvalDiscLayout = itemView.findViewById(R.id.layoutApprovalDisc);
        }
    }
}
