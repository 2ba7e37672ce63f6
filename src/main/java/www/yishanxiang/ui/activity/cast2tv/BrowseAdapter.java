/*
 * Shows discovered cast devices as a clickable RecyclerView list. updateDatas replaces the list
 * and redraws it. Binding writes each device name, toggles the tick mark against selectInfo, and
 * stores the position and device as tags on the text view. A single shared click listener reads
 * those tags back and hands them to the OnItemClickListener. The caller sets selectInfo and must
 * request a redraw itself.
 */
package www.yishanxiang.ui.activity.cast2tv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.ui.activity.cast2tv.util.AssetsUtil;

public class BrowseAdapter extends RecyclerView.Adapter<BrowseAdapter.BrowseViewHolder> {

    private LayoutInflater mInflater;
    private List<LelinkServiceInfo> mDatas;
    private Context mContext;
    /**
     * Device whose row shows the tick mark, wherever AssetsUtil.isContains matches it against a
     * bound row.
     */
    private LelinkServiceInfo selectInfo;

    public BrowseAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.mDatas = new ArrayList<>();
    }

    public List<LelinkServiceInfo> getmDatas() {
        return mDatas;
    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public BrowseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_cast_browse, parent, false);
        return new BrowseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BrowseViewHolder holder, int position) {
        LelinkServiceInfo serviceInfo = mDatas.get(position);
        // A null entry returns early, so a recycled row keeps the text, mark and tags from its
        // previous binding.
        if (serviceInfo == null) {
            return;
        }
        holder.textView.setText(serviceInfo.getName());
        if(AssetsUtil.isContains(selectInfo,serviceInfo)){
            holder.chooseFlag.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the mark's layout space reserved in unselected
            // rows.
            holder.chooseFlag.setVisibility(View.INVISIBLE);
        }
        // Tags are rewritten on every bind because holders are recycled; without this, a click
        // would report whichever device this view showed before.
        holder.textView.setTag(R.id.id_position, position);
        holder.textView.setTag(R.id.id_info, serviceInfo);
        holder.textView.setOnClickListener(tagClickListener);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void updateDatas(List<LelinkServiceInfo> datas) {
        if (datas != null) {
            // Null input is ignored and the old contents stay. Otherwise the entries are copied
            // into the adapter's own list, so later edits to the passed list do not change it.
            mDatas.clear();
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    private View.OnClickListener tagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Unboxes the Integer stored during binding; the click is dropped when no listener is
            // set.
            int position = (int) view.getTag(R.id.id_position);
            LelinkServiceInfo serviceInfo = (LelinkServiceInfo) view.getTag(R.id.id_info);
            if (itemClickListener != null) {
                itemClickListener.onClick(position, serviceInfo);
            }
        }
    };

    public interface OnItemClickListener {
        void onClick(int position, LelinkServiceInfo info);
    }

    class BrowseViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        ImageView chooseFlag;

        private BrowseViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textview);
            chooseFlag=itemView.findViewById(R.id.iv_choose_flag);
        }

    }

    public LelinkServiceInfo getSelectInfo() {
        return selectInfo;
    }

    /**
     * Only stores the device; notifyDataSetChanged must follow for the marks to move.
     */
    public void setSelectInfo(LelinkServiceInfo selectInfo) {
        this.selectInfo = selectInfo;
    }
}
