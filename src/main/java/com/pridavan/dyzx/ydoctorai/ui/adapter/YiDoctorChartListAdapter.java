/*
 * Binds chat-list rows (head image, title and subtitle) into YDoctorChatItemView. When an item's
 * isSelectFamily is "1", the "XXX" in its texts is replaced by the student name. If its app name
 * also contains "XXX", the head portrait is used as the head image. Rows whose isAble is 1 get a
 * grey background, and all others get white.
 */
package com.pridavan.dyzx.ydoctorai.ui.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiChatListResponse;
import com.pridavan.dyzx.ydoctorai.ui.widget.YDoctorChatItemView;

import www.yishanxiang.R;

public class YiDoctorChartListAdapter extends BaseQuickAdapter<YDoctorAiChatListResponse.RowsBean, BaseViewHolder> {

    public YiDoctorChartListAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new YDoctorChatItemView(getContext()));
    }

    @Override
    protected void convert(BaseViewHolder holder, YDoctorAiChatListResponse.RowsBean item) {
        if (item == null) return;

        YDoctorChatItemView itemView = (YDoctorChatItemView) holder.itemView;
        setHeadImg(itemView.agentView.headIv, item);
        itemView.agentView.titleText.setText(xAndReplaceText(item.getDoctorAppName(), item));
        itemView.agentView.subText.setText(xAndReplaceText(item.getSubtitle(), item));

        // White is set first on every bind so that a recycled grey row does not stay grey for an
        // item whose isAble is not 1.
        itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        if (item.getIsAble() == 1) {
            itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_f7f7f7));
        }
    }

    /**
     * The portrait is used only when the app name contains "XXX" and isSelectFamily equals "1";
     * otherwise imgUrl is used. Either load falls back to R.mipmap.people on error.
     */
    private void setHeadImg(ImageView headImg, YDoctorAiChatListResponse.RowsBean bean) {
        if (bean != null && bean.getDoctorAppName().contains("XXX") && TextUtils.equals("1", bean.getIsSelectFamily())) {
            GlideImageUtils.getInstance().loadCenterCropWithError(this.getContext(), bean.getHeadPortrait(), headImg, R.mipmap.people);
        } else {
            GlideImageUtils.getInstance().loadCenterCropWithError(this.getContext(), bean.getImgUrl(), headImg, R.mipmap.people);
        }
    }

    // 把XXX替换为开始学习者身份
    public String xAndReplaceText(String txt, YDoctorAiChatListResponse.RowsBean bean) {
        // Null or empty text is returned as is. String.replace changes every occurrence, so "Hi
        // XXX, XXX" with the student name "Amy" becomes "Hi Amy, Amy".
        if (TextUtils.isEmpty(txt)) return txt;

        if (txt.contains("XXX") && bean != null && TextUtils.equals("1", bean.getIsSelectFamily())) {
            return txt.replace("XXX", bean.getStudentName());
        }
        return txt;
    }
}
