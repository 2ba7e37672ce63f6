/*
 * Shows a list of media folders, each row with a cover thumbnail, name, file count, a check mark
 * and a video badge, and keeps one folder chosen at a time. Clicking a row first marks that folder
 * as the only checked one in the shared list and redraws. It then passes the view and position to
 * the registered listener, so the listener already sees the updated checked state.
 */
package com.example.media.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.media.OnRecyclerItemClickListener;
import com.example.media.R;
import com.example.media.bean.MediaSelectorFolder;
import com.example.media.util.ImageLoader;

import java.util.List;

public class MediaFolderAdapter extends RecyclerView.Adapter<MediaFolderAdapter.FolderViewHolder> {

    /**
     * The constructor stores this list by reference. Checked flags set here are therefore visible
     * to whoever supplied the list, and changes made there show up here.
     */
    private List<MediaSelectorFolder> folders;

    /**
     * Optional; while it is null, a click only changes which folder is checked.
     */
    private OnRecyclerItemClickListener onItemClickListener;

    public MediaFolderAdapter(@NonNull List<MediaSelectorFolder> folders) {
        this.folders = folders;
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps exactly one folder checked. It returns without redrawing when the list is null, when
     * the index is past the end, or when that folder is already checked, so repeated taps on the
     * current folder do nothing. Otherwise, for example with folder 1 checked and index 3, folder
     * 3 is set, folder 1 is cleared, and the whole list is refreshed.
     */
    private void selectFolder(List<MediaSelectorFolder> folders, int index) {
        if (folders == null) {
            return;
        }
        if (folders.size() <= index) {
            return;
        }
        if (folders.get(index).checked) {
            return;
        }
        for (int i = 0; i < folders.size(); i++) {
            if (i == index) {
                this.folders.get(index).checked = true;
            } else {
                if (this.folders.get(i).checked) {
                    this.folders.get(i).checked = false;
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull FolderViewHolder holder, final int position) {
        if (this.folders.get(position).coverPath != null) {
            ImageLoader.loadImage(holder.itemView.getContext(), this.folders.get(position).coverPath, holder.thumbnailView);
        }
        // The count string resource takes the folder's number of files as its argument, passed as
        // text.
        holder.countView.setText(holder.itemView.getContext().getString(R.string.how_match_open, String.valueOf(this.folders.get(position).files.size())));
        holder.titleView.setText(this.folders.get(position).name);
        holder.checkView.setImageResource(this.folders.get(position).checked ? R.mipmap.icon_folder_check : R.mipmap.icon_folder_uncheck);
        holder.videoTypeView.setVisibility(folders.get(position).isVideo ? View.VISIBLE : View.GONE);
        // The click handler uses the position captured by this bind call for both the selection
        // and the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFolder(folders, position);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public FolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FolderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_folder, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return folders == null ? 0 : folders.size();
    }

    static class FolderViewHolder extends RecyclerView.ViewHolder {

        private ImageView thumbnailView;

        private TextView titleView;

        private TextView countView;

        private ImageView checkView;

        private ImageView videoTypeView;

        FolderViewHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View rootView) {
            thumbnailView = rootView.findViewById(R.id.iv_left);
            titleView = rootView.findViewById(R.id.tv_title);
            countView = rootView.findViewById(R.id.tv_count);
            checkView = rootView.findViewById(R.id.iv_check);
            videoTypeView = rootView.findViewById(R.id.iv_video_type);
        }
    }
}
