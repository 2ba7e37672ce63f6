/*
 * Shows media files as a grid of square cells, each with a thumbnail, a check icon, a mask over
 * selected items and a duration label for items that have one. The adapter never changes selection
 * itself. Tapping either the cell or its check icon reports the file's current selected flag and
 * position to an OnCheckMediaListener. The display changes only after that listener updates the
 * list and refreshes the adapter.
 */
package com.example.media.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.item.util.DensityUtil;
import com.example.media.MediaSelector;
import com.example.media.R;
import com.example.media.bean.MediaSelectorFile;
import com.example.media.util.DurationFormatter;
import com.example.media.util.ImageLoader;

import java.util.List;

public class MediaVideoFileAdapter extends RecyclerView.Adapter<MediaVideoFileAdapter.FileViewHolder> {

    /**
     * Used both to inflate cells and to load thumbnails.
     */
    private Context context;

    /**
     * Held by reference; binding reads the selected and duration fields from this list each time.
     */
    private List<MediaSelectorFile> files;

    private OnCheckMediaListener onCheckMediaListener;

    public MediaVideoFileAdapter(@NonNull Context context, @NonNull List<MediaSelectorFile> files, @NonNull MediaSelector.MediaOptions options) {
        this.context = context;
        this.files = files;
    }

    /**
     * Makes each cell a square one quarter of the screen width, with 1.5 dp of padding on every
     * side. On a screen 1080 px wide, a cell is 270 by 270 px. It runs once per view holder, when
     * the holder is created, not on every bind.
     */
    private static void sizeItemView(@NonNull ViewGroup rootView) {
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        params.width = rootView.getContext().getResources().getDisplayMetrics().widthPixels / 4;
        params.height = rootView.getContext().getResources().getDisplayMetrics().widthPixels / 4;
        rootView.setLayoutParams(params);
        int paddingValue = DensityUtil.dp2px(rootView.getContext(), 1.5f);
        rootView.setPadding(paddingValue, paddingValue, paddingValue, paddingValue);
    }

    @Override
    public void onBindViewHolder(@NonNull final FileViewHolder holder, final int position) {
        // The thumbnail is stretched to fill its cell; these params are applied only after the
        // other views are set.
        ViewGroup.LayoutParams params = holder.thumbnailView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Reset to visible on every bind, so a reused cell never keeps a hidden check icon.
        holder.checkView.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(context, files.get(position).path, holder.thumbnailView);
        holder.checkView.setImageResource(this.files.get(position).selected ? R.mipmap.icon_image_checked : R.mipmap.icon_image_unchecked);
        // The mask is shown only over selected files.
        holder.maskView.setVisibility(this.files.get(position).selected ? View.VISIBLE : View.GONE);
        // Only files flagged with a duration show the video overlay. Others hide it, so a reused
        // cell does not keep an earlier label.
        if (files.get(position).hasDuration) {
            holder.videoLayout.setVisibility(View.VISIBLE);
            holder.durationView.setText(DurationFormatter.formatDuration(files.get(position).duration));
        } else {
            holder.videoLayout.setVisibility(View.GONE);
        }
        holder.thumbnailView.setLayoutParams(params);
        // Both click targets report the same values: the selected state as it was before any
        // change, and the position captured at bind time.
        holder.checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCheckMediaListener != null) {
                    onCheckMediaListener.onCheck(files.get(position).selected, position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCheckMediaListener != null) {
                    onCheckMediaListener.onCheck(files.get(position).selected, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FileViewHolder(LayoutInflater.from(context).inflate(R.layout.item_media_file_view, parent, false));
    }

    public void setOnCheckMediaListener(OnCheckMediaListener onCheckMediaListener) {
        this.onCheckMediaListener = onCheckMediaListener;
    }

    @Override
    public int getItemCount() {
        return this.files == null ? 0 : this.files.size();
    }

    static class FileViewHolder extends RecyclerView.ViewHolder {

        private ImageView thumbnailView;

        private ImageView checkView;

        private View maskView;

        private RelativeLayout videoLayout;

        private TextView durationView;

        FileViewHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View rootView) {
            // The cell's root container is sized here, so sizing happens once per holder.
            ViewGroup itemView = rootView.findViewById(R.id.rl_root);
            thumbnailView = rootView.findViewById(R.id.iv_data);
            checkView = rootView.findViewById(R.id.iv_check);
            maskView = rootView.findViewById(R.id.view_lay);
            videoLayout = rootView.findViewById(R.id.rl_video);
            durationView = rootView.findViewById(R.id.tv_duration);
            sizeItemView(itemView);
        }
    }

    /**
     * Receives the file's current selected flag and its position; the implementer decides whether
     * that tap selects or deselects the file.
     */
    public interface OnCheckMediaListener {
        void onCheck(boolean selected, int position);
    }
}
