/*
 * Lists unread social-circle replies in rows built in code as SocialCircleNotReadItemView. For
 * each item, convert loads the avatar and cover image and sets the title and time. It then builds
 * the text "回复 sender：content" and colors the sender's name. The cover view is hidden when there
 * is no cover URL.
 */
package com.pridavan.dyzx.adapter.student.familyfar;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.SocialCircleNotReadListBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.mine.SocialCircleNotReadItemView;

import www.yishanxiang.R;

public class SocialCirleNotReadListAdapter extends BaseQuickAdapter<SocialCircleNotReadListBean.DataBean, BaseViewHolder> {

    public SocialCirleNotReadListAdapter() {
        super(0);
    }

    /**
     * Colors the name that follows the fixed three-character prefix "回复 " (two characters plus a
     * space). For sender "Li", the text is "回复 Li：…" and the span covers indices 3 to 5, which is
     * exactly "Li".
     */
    private SpannableStringBuilder highlightName(Context context, String replyTxt, String name) {
        SpannableStringBuilder builder = new SpannableStringBuilder(replyTxt);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context,
                R.color.color_71a2d8));
        // The name must appear at offset 3 of replyTxt. convert guarantees this by building
        // replyTxt from the same name. With EXCLUSIVE_INCLUSIVE, text later inserted right after
        // the name would also be colored.
        builder.setSpan(colorSpan, 3, 3 + name.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }

    @Override
    protected void convert(BaseViewHolder holder, SocialCircleNotReadListBean.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        SocialCircleNotReadItemView itemView = (SocialCircleNotReadItemView) holder.itemView;
        GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), dataBean.getHeadPortrait(),
                itemView.headImg, R.mipmap.people);
        //加载图片
        GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), dataBean.getCoverImg(), itemView.imgIv, R.mipmap.fam_track_comm_list_no_img_bg);
        //标题
        itemView.titleTv.setText(dataBean.getReplyPerson());
        //时间
        itemView.timeTv.setText(dataBean.getCreateTime());
        //内容
        String replyTxt = "回复 " + dataBean.getSendPerson() + "：" + dataBean.getContent();
        // The sender name is passed a second time so that the span length matches the name placed
        // inside replyTxt.
        SpannableStringBuilder builder = highlightName(getContext(),
                replyTxt, dataBean.getSendPerson());
        itemView.commentContentTv.setText(builder);
        // The cover image is loaded before its visibility is set. An empty or null URL hides the
        // view, so no error placeholder is shown for rows without images.
        boolean hasImg = !TextUtils.isEmpty(dataBean.getCoverImg());
        itemView.imgIv.setVisibility(hasImg ? View.VISIBLE : View.GONE);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new SocialCircleNotReadItemView(getContext()));
    }
}
