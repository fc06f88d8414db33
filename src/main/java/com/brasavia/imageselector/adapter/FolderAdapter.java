/*
 * Shows the selector's folders as rows of cover image, name and item count, marking the row at
 * mSelectItem. A tap moves the mark, redraws the old and new rows and hands the tapped Folder to
 * the OnFolderSelectListener. The folder list is held by reference, so changes to it show only
 * after the adapter is notified.
 */
package com.brasavia.imageselector.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.imageselector.R;
import com.brasavia.imageselector.entry.Folder;
import com.brasavia.imageselector.entry.Image;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Folder list of the selector: cover, name and item count per folder; the chosen folder is marked.
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.ViewHolder> {

    public interface OnFolderSelectListener {
        void onFolderSelect(Folder folder);
    }

    private final Context mContext;
    private final ArrayList<Folder> mFolders;
    private final LayoutInflater mInflater;
    /**
     * Starts at 0, so the first folder is marked until the user taps another.
     */
    private int mSelectItem;
    private OnFolderSelectListener mListener;

    public FolderAdapter(Context context, ArrayList<Folder> folders) {
        mContext = context;
        mFolders = folders;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnFolderSelectListener(OnFolderSelectListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.adapter_folder_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Folder folder = mFolders.get(position);
        ArrayList<Image> images = folder.getImages();
        holder.tvFolderName.setText(folder.getName());
        // Visibility is set on every bind because a recycled row would otherwise keep the previous
        // folder's mark.
        holder.ivSelect.setVisibility(mSelectItem == position ? View.VISIBLE : View.GONE);
        if (images != null && !images.isEmpty()) {
            // The cover is the folder's first image, loaded with Glide's disk cache turned off, so
            // no cached copy is written or read.
            holder.tvFolderSize.setText(String.format(Locale.CHINA, "%d张", images.size()));
            Glide.with(mContext)
                    .load(images.get(0).getPath())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(holder.ivImage);
        } else {
            // An empty folder clears the cover; otherwise a recycled row would still show the
            // image of the folder it was bound to before.
            holder.tvFolderSize.setText("0张");
            holder.ivImage.setImageBitmap(null);
        }
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, since rows can move
            // after binding. A row that is being removed reports NO_POSITION, and its tap is
            // ignored.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            int old = mSelectItem;
            mSelectItem = pos;
            // Both rows are refreshed so the mark leaves the old folder and appears on the new
            // one. Tapping the already marked folder refreshes the same row twice and still calls
            // the listener.
            notifyItemChanged(old);
            notifyItemChanged(pos);
            if (mListener != null) {
                mListener.onFolderSelect(mFolders.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null folder list counts as empty.
        return mFolders == null ? 0 : mFolders.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final ImageView ivSelect;
        final TextView tvFolderName;
        final TextView tvFolderSize;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            ivSelect = itemView.findViewById(R.id.iv_select);
            tvFolderName = itemView.findViewById(R.id.tv_folder_name);
            tvFolderSize = itemView.findViewById(R.id.tv_folder_size);
        }
    }
}
