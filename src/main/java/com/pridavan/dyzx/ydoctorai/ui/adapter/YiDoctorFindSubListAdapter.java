/*
 * Binds rows of the find list into YDoctorFindItemView, showing the head image, a title and
 * subtitle with "XXX" replaced by the student name when isSelectFamily is "1", and an add icon.
 * The icon shows the added state when the item has been joined or its isAble is 1. The
 * person-count view is filled but always hidden.
 */
package com.pridavan.dyzx.ydoctorai.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiFindListResponse;
import com.pridavan.dyzx.ydoctorai.ui.widget.YDoctorFindItemView;

import www.yishanxiang.R;

public class YiDoctorFindSubListAdapter extends BaseQuickAdapter<YDoctorAiFindListResponse.DataBean, BaseViewHolder> {

    public YiDoctorFindSubListAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new YDoctorFindItemView(getContext()));
    }

    @Override
    protected void convert(BaseViewHolder holder, YDoctorAiFindListResponse.DataBean item) {
        if (item == null) return;

        YDoctorFindItemView itemView = (YDoctorFindItemView) holder.itemView;

        setHeadImg(itemView.agentView.headIv, item);

        itemView.agentView.titleText.setText(xAndReplaceText(item.getDoctorAppName(), item));
        itemView.agentView.subText.setText(xAndReplaceText(item.getSubtitle(), item));

        // The count text is built from the yd_person_num resource with "2" and then hidden on the
        // next line, so it never shows.
        itemView.agentView.personNum.setText(getContext().getResources().getString(R.string.yd_person_num, "2"));
        itemView.agentView.personNum.setVisibility(View.GONE);

        // Either condition alone gives the added icon; for example, isJoin "0" with isAble 1 still
        // shows yd_addede.
        if (TextUtils.equals("1", item.getIsJoin()) || item.getIsAble() == 1) {
            itemView.agentView.addIv.setImageResource(R.mipmap.yd_addede);
        } else {
            itemView.agentView.addIv.setImageResource(R.mipmap.yd_add);
        }
    }

    /**
     * The head portrait is used only when the app name contains "XXX" and isSelectFamily is "1";
     * otherwise imgUrl is loaded. R.mipmap.people is shown if either load fails.
     */
    private void setHeadImg(ImageView headImg, YDoctorAiFindListResponse.DataBean bean) {
        if (bean != null && bean.getDoctorAppName().contains("XXX") && TextUtils.equals("1", bean.getIsSelectFamily())) {
            GlideImageUtils.getInstance().loadCenterCropWithError(this.getContext(), bean.getHeadPortrait(), headImg, R.mipmap.people);
        } else {
            GlideImageUtils.getInstance().loadCenterCropWithError(this.getContext(), bean.getImgUrl(), headImg, R.mipmap.people);
        }
    }

    // 把XXX替换为开始学习者身份
    public String xAndReplaceText(String txt, YDoctorAiFindListResponse.DataBean bean) {
        if (TextUtils.isEmpty(txt)) return txt;

        if (txt.contains("XXX") && bean != null && TextUtils.equals("1", bean.getIsSelectFamily())) {
            return txt.replace("XXX", bean.getStudentName());
        }
        return txt;
    }
}
