/*
 * Shows a list of LelinkServiceInfo devices, one row per device, with its name and a check flag on
 * the row that matches the selected device. Callers fill the rows with setItems, choose the
 * flagged device with setSelectedInfo, and receive taps through OnItemClickListener. Binding
 * stores each row's position and device as tags on the name view. A single shared click handler
 * reads those tags back to report the tap.
 */
package com.pridavan.dyzx.adapter.student.cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.pridavan.dyzx.utils.AssetsUtil;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

public class BrowseAdapter extends RecyclerView.Adapter<BrowseAdapter.BrowseViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, LelinkServiceInfo info);
    }

    private LayoutInflater inflater;
    private List<LelinkServiceInfo> items;

    private OnItemClickListener onItemClickListener;

    /**
     * setSelectedInfo does not refresh any rows, so a new selection only shows once rows are bound
     * again.
     */
    private LelinkServiceInfo selectedInfo;

    public BrowseAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        items = new ArrayList<LelinkServiceInfo>();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setSelectedInfo(LelinkServiceInfo info) {
        this.selectedInfo = info;
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the entries are copied into the
     * adapter's own list, so later edits to the caller's list are not seen until setItems runs
     * again.
     */
    public void setItems(List<LelinkServiceInfo> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public BrowseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.item_cast_browse, parent, false);
        return new BrowseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BrowseAdapter.BrowseViewHolder holder, int position) {
        LelinkServiceInfo info = items.get(position);
        // A null entry skips binding entirely, so the recycled holder keeps whatever text and flag
        // it showed last.
        if (info == null)
            return;

        holder.nameText.setText(info.getName());

        // Show the check flag only on the currently selected device
        if (AssetsUtil.isSameDevice(selectedInfo, info)) {
            holder.checkFlag.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the flag's space, so the row layout does not shift when the
            // selection changes.
            holder.checkFlag.setVisibility(View.INVISIBLE);
        }

        // The tags are the only way the shared handler learns which row and device were tapped.
        holder.nameText.setTag(R.id.id_position, position);
        holder.nameText.setTag(R.id.id_info, info);
        holder.nameText.setOnClickListener(itemClickHandler);
    }

    @Override
    public int getItemCount() {
        return items == null? 0 : items.size();
    }

    /**
     * One handler serves every row and depends on the tags set in onBindViewHolder. Only the name
     * view carries them, so only taps on the name are reported.
     */
    private View.OnClickListener itemClickHandler = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            ViewClickInjector.viewOnClick(this, v);
            int position = (int)v.getTag(R.id.id_position);
            LelinkServiceInfo info = (LelinkServiceInfo)v.getTag(R.id.id_info);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, info);
            }
        }
    };

    class BrowseViewHolder extends RecyclerView.ViewHolder {

        ImageView checkFlag;
        TextView nameText;

        private BrowseViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.textview);
            checkFlag = view.findViewById(R.id.iv_choose_flag);
        }
    }
}
