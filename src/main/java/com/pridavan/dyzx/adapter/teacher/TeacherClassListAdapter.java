/*
 * Shows a list of classes (icon, index number, name and member count) in TecherClassListItemView
 * items built in code. While loading is true, binds overlay Broccoli skeleton placeholders and
 * keep them. The first bind after loading ends removes every stored placeholder, then binds real
 * data. displayMode decides whether the member count is shown, and the first row hides its divider
 * view.
 */
package com.pridavan.dyzx.adapter.teacher;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.teacher.TeacherClassListBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.RoundedImagView;
import com.pridavan.dyzx.view.teacher.TecherClassListItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class TeacherClassListAdapter extends BaseQuickAdapter<TeacherClassListBean.DataBean.RowsBean, BaseViewHolder> {
    private boolean loading = false;
    private List<Broccoli> placeholders = new ArrayList<>();
    /**
     * Mode 0 shows the member count; any other value hides that view.
     */
    private int displayMode = 0;

    public TeacherClassListAdapter() {
        super(0);
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    @Override
    protected void convert(BaseViewHolder holder,  TeacherClassListBean.DataBean.RowsBean item) {
        // A null item returns without binding, so the view keeps whatever it showed before.
        if(item == null){
            return;
        }
        TecherClassListItemView techerClassListItemView = (TecherClassListItemView) holder.itemView;
        if (loading) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(techerClassListItemView,R.id.class_list_item_sn_tv,R.id.class_list_item_icon_iv,R.id.class_list_item_title_tv,R.id.class_list_item_pr_tv);
            broccoli.show();
            placeholders.add(broccoli);
        } else {
            // Clears placeholders collected from all rows during loading, so the first real bind
            // removes every skeleton in the list.
            if (placeholders != null) {
                for (Broccoli broccoli : placeholders) {
                    broccoli.removeAllPlaceholders();
                }
                placeholders.clear();
            }
            RoundedImagView icon = holder.getView(R.id.class_list_item_icon_iv);
            TextView sn = holder.getView(R.id.class_list_item_sn_tv);
            TextView title = holder.getView(R.id.class_list_item_title_tv);
            TextView pr = holder.getView(R.id.class_list_item_pr_tv);
            View line = holder.getView(R.id.class_list_item_line_v);

            // Layout position counts header views, so only the row at position 0 hides the
            // divider; the visibility is set both ways because views are recycled.
            if (holder.getLayoutPosition() == 0) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            
            GlideImageUtils.getInstance().loadCenterCropWithError(getContext(),item.getClassImg(),icon,R.mipmap.class_default_icon);
            // An empty index number shows as "0".
            sn.setText(TextUtils.isEmpty(item.getIndexNo()) ? "0" : item.getIndexNo());
            title.setText(item.getClassName());

            if (displayMode == 0) {
                pr.setVisibility(View.VISIBLE);
                // Empty or non-positive counts show as zero: "12" gives "12人", while "" or "-3"
                // gives "0人".
                pr.setText((TextUtils.isEmpty(item.getMemberSize())? "0" : (Integer.parseInt(item.getMemberSize()) > 0? item.getMemberSize() : "0")) + "人");
            } else {
                pr.setVisibility(View.GONE);
            }
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        TecherClassListItemView techerClassListItemView = new TecherClassListItemView(getContext());
        // The created TecherClassListItemView is the itemView that convert casts back to.
        return super.createBaseViewHolder(  techerClassListItemView);
    }
    
}
