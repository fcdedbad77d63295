/*
 * Binds the shared MyApplication.imageList to the swap grid. Each row inflates item_swap and shows
 * a downsampled decode of the item's current path. The count is read from the list on every call,
 * so the grid follows changes made there once it is notified of them.
 */
package com;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alpha.rainyphotovideomaker.R;
import com.alpha.rainyphotovideomaker.Utilities.MyApplication;
import com.alpha.rainyphotovideomaker.ui.SwapActivity;

/**
 * The grid of picked images: a thumbnail of each image's current file.
 */
public class SwapAdapter extends RecyclerView.Adapter<SwapAdapter.Holder> {
    public final SwapActivity activity;
    public SwapAdapterCallback callback;

    public SwapAdapter(SwapActivity activity) {
        this.activity = activity;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;

        public Holder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_thumb);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_swap, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Thumbnails need far fewer pixels than the photos.
        options.inSampleSize = 4;
        // The file is decoded again on every bind, so an edited image's new path shows the next
        // time its row is bound.
        holder.thumbnail.setImageBitmap(BitmapFactory.decodeFile(MyApplication.imageList.get(position).path, options));
    }

    @Override
    public int getItemCount() {
        return MyApplication.imageList.size();
    }
}
