/*
 * Binds offline-course rows. The cover is loaded through Glide with a solid-colour placeholder.
 * The teacher and period labels are hidden when their text is empty. The title and subtitle show
 * null as empty text. A null item leaves the row untouched.
 */
package com.pridavan.dyzx.adapter.student.member;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.member.MemberSilverBean;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

/**
 * 描述：全部白银营线下课程适配器
 */
public class MemberSilverOfflineAdapter extends BaseQuickAdapter<MemberSilverBean.OfflineCourse, BaseViewHolder> {

    public MemberSilverOfflineAdapter() {
        super(R.layout.item_member_silver_offline);
    }

    /**
     * Null and empty text both set GONE, so the label takes no space. A label that has text is set
     * back to VISIBLE because a recycled row may have hidden it earlier.
     */
    private void setTextOrHide(TextView tv, String text) {
        if (tv == null) {
            return;
        }

        if (TextUtils.isEmpty(text)) {
            tv.setVisibility(View.GONE);
            return;
        }

        tv.setVisibility(View.VISIBLE);
        tv.setText(text);
    }

    @Override

    protected void convert(BaseViewHolder helper, MemberSilverBean.OfflineCourse item) {
        if (item == null) {
            return;
        }

        // The cast requires the layout's cover view to be a RoundedImagView; any other type throws
        // ClassCastException here.
        ImageView imgCover = (RoundedImagView) helper.getView(R.id.iv_member_silver_offline_cover);
        TextView tvTeacher = helper.getView(R.id.tv_member_silver_offline_teacher);
        TextView tvPeriods = helper.getView(R.id.tv_member_silver_offline_periods);
        TextView tvTitle = helper.getView(R.id.tv_member_silver_offline_title);
        TextView tvSub = helper.getView(R.id.tv_member_silver_offline_sub);
        // The load is bound to the view's context. Calling into() on a recycled view replaces any
        // earlier Glide request for that view, so an older cover cannot land on this row.
        Glide.with(imgCover.getContext())
                .load(item.getCover())
                .placeholder(R.color.member_silver_cover_placeholder)
                .into(imgCover);
        setTextOrHide(tvTeacher, item.getTeacher());
        setTextOrHide(tvPeriods, item.getPeriods());
        tvTitle.setText(item.getTitle() == null ? "" : item.getTitle());
        tvSub.setText(item.getSub() == null ? "" : item.getSub());
    }
}
