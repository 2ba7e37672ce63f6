/*
 * Fills PublicWelfareItemView cells built in code with four formatted text fields and a
 * center-cropped cover image for each entry.
 */
package com.pridavan.dyzx.adapter.student.home;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.home.PublicWelfareBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.home.PublicWelfareItemView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

/**
 * 公益课列表
 */
public class PublicWelfareAdapter extends BaseQuickAdapter<PublicWelfareBean.PublicWelfare, BaseViewHolder> {


    public PublicWelfareAdapter() {
        super(0);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PublicWelfareBean.PublicWelfare item) {
        // The title view shows getScheduleNum. The sign-up line joins signed and expected counts
        // as "signed/expected", so 12 and 30 give "12/30", before it goes into the
        // people_have_signed_up string.
        helper.setText(R.id.tv_public_welfare_title, item.getScheduleNum())
                .setText(R.id.tv_public_welfare_time, getContext().getString(R.string.public_welfare_time, item.getClassStartTime()))
                .setText(R.id.tv_public_welfare_signup_count, getContext().getString(R.string.people_have_signed_up, item.getSignUserNum() + "/" + item.getExpectUserNum()))
                .setText(R.id.tv_public_welfare_address, getContext().getString(R.string.public_welfare_address, item.getClassAddress()));
        // publicwelfare_bg is the image shown if the cover fails to load.
        GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), item.getListCoverImg(), (ImageView) helper.getView(R.id.iv_public_welfare_cover), R.mipmap.publicwelfare_bg);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // The layout id 0 passed to super is never inflated, because the item view is constructed
        // here.
        return super.createBaseViewHolder(new PublicWelfareItemView(getContext()));
    }
}
