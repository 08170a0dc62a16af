/*
 * RecyclerView adapter that shows document images. Each image is loaded through Glide from a fixed
 * base address joined with the name stored in imageUrls. The row count follows the size of
 * imageUrls. Tapping a row hands this adapter and the row position to ClickActionListener.
 */
package com.lorvivio.qrgmitr.ui.doctor.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvivio.qrgmitr.R;
import com.lorvivio.qrgmitr.utils.RoundRectCornerImageView;

import java.util.ArrayList;

public final class DocumentImageAdapter extends RecyclerView.Adapter {
    public final ArrayList<String> imageUrls = new ArrayList<>();
    public final Context context;
    public final Integer documentName;

    public DocumentImageAdapter(Context ctx, Integer index) {
        context = ctx;
        documentName = index;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = androidx.appcompat.widget.InflateJsonHelpers.inflateItem(parent, R.layout.dr_view_viewdoc_images_view, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The same no_image drawable is both the placeholder while loading and the fallback when
        // the load fails, so a pending image and a failed one look alike.
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context)
                .load("https://patient-portal.example/docs/" + imageUrls.get(position)).error(R.drawable.no_image))
                .placeholder(R.drawable.no_image)).into(holder.imageView);
        // The position is fixed when the row is bound, so it can go stale if items move without a
        // rebind.
        holder.itemView.setOnClickListener(new ClickActionListener(this, position, 2));
    }

    @Override
    public final int getItemCount() {
        return imageUrls.size();
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final RoundRectCornerImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            imageView = (RoundRectCornerImageView) itemView.findViewById(R.id.ListImageview);
        }
    }
}
