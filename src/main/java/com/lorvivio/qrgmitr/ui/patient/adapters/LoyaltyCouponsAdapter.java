/*
 * Shows loyalty coupons in a RecyclerView, one loyalty_coupon_view row per entry. Each row gets an
 * icon chosen from the coupon's discount type, plus its code and description. The list is held by
 * reference rather than copied, so getItemCount and binding read its current contents.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.models.patient.response.LoyaltyCouponsListPojo;
import com.lorvivio.qrgmitr.ui.patient.activities.LoyaltyBenefitsActivity;

import java.util.List;

public final class LoyaltyCouponsAdapter extends RecyclerView.Adapter<LoyaltyCouponsAdapter.CouponViewHolder> {

    /**
     * Used only as the context for loading the discount icons.
     */
    public final Activity activity;
    public final List<LoyaltyCouponsListPojo> couponsList;

    /**
     * Takes the benefits screen specifically, though only its Activity side is stored.
     */
    public LoyaltyCouponsAdapter(LoyaltyBenefitsActivity activity, List<LoyaltyCouponsListPojo> couponsList) {
        this.activity = activity;
        this.couponsList = couponsList;
    }

    @NonNull
    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.loyalty_coupon_view, viewGroup, false);
        return new CouponViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CouponViewHolder holder, int position) {

        // Matching is exact and case-sensitive: only "Flat", "Percentage" and "Cashback" set an
        // icon. Null is checked first because switching on a null string throws a
        // NullPointerException.
        String discountType = this.couponsList.get(position).getDiscountType();
        if (discountType != null) {
            switch (discountType) {
                case "Flat":
                    holder.discountIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.flat_discount));
                    break;
                case "Percentage":
                    holder.discountIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.coupon_percentage));
                    break;
                case "Cashback":
                    holder.discountIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.cashback_icon));
                    break;
            }
        }

        // Code and description are set on every bind, so a recycled row never keeps the previous
        // coupon's text.
        String couponCode = this.couponsList.get(position).getCouponCode();
        holder.couponCodeText.setText(couponCode);

        String couponDescription = this.couponsList.get(position).getCouponDescription();
        holder.discountText.setText(couponDescription);

    }

    @Override
    public int getItemCount() {
        return this.couponsList.size();
    }

    /**
     * Static holder that looks up the three views once per inflated row, so binding skips repeated
     * findViewById calls.
     */
    public static final class CouponViewHolder extends RecyclerView.ViewHolder {
        public final TextView couponCodeText;
        public final TextView discountText;
        public final ImageView discountIcon;

        public CouponViewHolder(@NonNull View itemView) {
            super(itemView);

            couponCodeText = itemView.findViewById(R.id.tv_loyalty_coupon);
            discountText = itemView.findViewById(R.id.tv_loyalty_dis);
            discountIcon = itemView.findViewById(R.id.im_view);
        }
    }
}
