/*
 * Binds posted comments into PublishCommentItemView cells: avatar, nickname, text, a relative
 * time, like and comment counts, a like icon and a nested image list. createTime may arrive either
 * as a formatted date-time or as a millisecond count, and both are turned into relative text by
 * DateUtils2.formatTimeAgo.
 */
package com.pridavan.dyzx.adapter.habithquare;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.habitsquare.PublishDetailsBean;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.habithquare.PublishCommentItemView;

import www.yishanxiang.R;

public class PublishCommentListAdapter extends BaseQuickAdapter<PublishDetailsBean.DataDTO.RowsDTO, BaseViewHolder> {


    public PublishCommentListAdapter() {
        super(0);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, PublishDetailsBean.DataDTO.RowsDTO item) {
        PublishCommentItemView itemView = (PublishCommentItemView) holder.itemView;

        GlideImageUtils.getInstance().loadPeopleImage(getContext(), item.getPersonImg(), itemView.circleImageView);

        itemView.tvUser.setText(item.getNickName());
        itemView.tvContent.setText(item.getCircleContent());

        String createAt = "";
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            try {
                // A '-' or ':' marks the yyyy-MM-dd HH:mm:ss form; a digits-only value is read as
                // epoch milliseconds. On any exception createAt stays empty, so a bad value shows
                // a blank time.
                if (item.getCreateTime().contains("-") || item.getCreateTime().contains(":")) {
                    long millis = DateUtils2.parseMillis(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                    createAt = DateUtils2.formatTimeAgo(millis);
                } else {
                    createAt = DateUtils2.formatTimeAgo(Long.parseLong(item.getCreateTime()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        itemView.tvDateTime.setText(createAt);

        // Appending to an empty string hands setText a CharSequence, so a count is never looked up
        // as a resource id.
        itemView.tvLike.setText("" + item.getAgreeNum());
        itemView.commitText.setText("" + item.getCommentNum());


        // Comparing from the literal side means a null isAgree shows the off icon.
        if ("1".equals(item.getIsAgree())) {
            itemView.starImg.setImageResource(R.mipmap.give_a_like_on);
        } else {
            itemView.starImg.setImageResource(R.mipmap.give_a_like_off);
        }

        if (item.getImgUrlList() != null && item.getImgUrlList().size() > 0) {
            // A new ImageAdapter is built on every bind; setting null otherwise clears images a
            // recycled cell showed for an earlier post.
            ImageAdapter imageAdapter = new ImageAdapter(item.getImgUrlList());
            itemView.recyclerView.setAdapter(imageAdapter);
        } else {
            itemView.recyclerView.setAdapter(null);
        }
    }

    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new PublishCommentItemView(getContext()));
    }
}
