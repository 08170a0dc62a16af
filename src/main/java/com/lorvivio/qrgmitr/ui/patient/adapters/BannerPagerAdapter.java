/*
 * Supplies banner pages for a pager. The page count is the number of image URLs. Each page
 * inflates pager_item, loads the URL at its position into the banner image with Glide, shows a
 * placeholder until the image arrives, and sends taps to AdapterClickListener with the page
 * position and the code 4.
 */
package com.lorvivio.qrgmitr.ui.patient.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.ui.doctor.adapters.AdapterClickListener;

import java.util.ArrayList;

public final class BannerPagerAdapter extends com.github.demono.adapter.a {
    public final boolean cacheImages;
    public final Context context;
    public final ArrayList<String> imageUrls;
    public final ArrayList<Boolean> selectedFlags;
    public final ArrayList<String> titles;

    public BannerPagerAdapter(FragmentActivity context, ArrayList imageUrls, ArrayList titles, ArrayList selectedFlags, boolean cacheImages) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.titles = titles;
        this.selectedFlags = selectedFlags;
        this.cacheImages = cacheImages;
    }

    @Override
    public final int h() {
        return this.imageUrls.size();
    }

    @Override
    public final View i(int position, ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pager_item, viewGroup, false);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.ll_outer);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.im_banner);
        // Any exception while loading or attaching the click listener is printed, and the inflated
        // page is still returned, without a click listener if the failure came first.
        try {
            if (this.cacheImages) {
                ((RequestBuilder) Glide.with(this.context).load(this.imageUrls.get(position)).placeholder(R.mipmap.coupon_place_holder)).into(imageView);
            } else {
                ((RequestBuilder) Glide.with(this.context).load(this.imageUrls.get(position)).placeholder(R.mipmap.coupon_place_holder)).into(imageView);
            }
            inflate.setOnClickListener(new AdapterClickListener(position, 4, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inflate;
    }
}
