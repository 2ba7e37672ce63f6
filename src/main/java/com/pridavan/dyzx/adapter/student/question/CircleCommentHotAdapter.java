/*
 * Binds hot-comment rows into item views built in code rather than inflated from a layout. For a
 * null item, convert puts Broccoli placeholders over the icon, the comment text and the
 * update-time text. For a real item, it sets a fixed icon, the remark text and an update label
 * made by formatTime.
 */
package com.pridavan.dyzx.adapter.student.question;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.city.CircleListBean;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.question.CircleCommentHotItemView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

/**
 * 问圈热评
 * */
public class CircleCommentHotAdapter extends BaseQuickAdapter<CircleListBean.DataBean.TopListBean, BaseViewHolder> {

    /**
     * Receives one Broccoli for each null item bound. Nothing in this adapter removes entries from
     * it.
     */
    ArrayList<Broccoli> placeholders = new ArrayList<Broccoli>();

    public CircleCommentHotAdapter(Context context) {
        // Layout id 0 is passed because createBaseViewHolder supplies a CircleCommentHotItemView
        // instead of inflating a layout.
        super(0);
        int width = (ScreenUtils2.getScreenWidth(context) - ScreenUtils2.dp2px(context, 64f)) / 6;
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(width, TrackingCodes.dpInPixels.get(48));
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new CircleCommentHotItemView(getContext()));
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, CircleListBean.DataBean.TopListBean o) {
        CircleCommentHotItemView view = (CircleCommentHotItemView) baseViewHolder.itemView;
        // A null item marks a placeholder row. The early return keeps the getters below from
        // running on null.
        if (o == null) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(view, R.id.iv_comment_hot_icon, R.id.tv_comment_hot, R.id.tv_comment_hot_update);
            broccoli.show();
            placeholders.add(broccoli);
            return;
        }
        view.iconIv.setImageResource(R.mipmap.circle_comment_hot_icon);
        view.contentTv.setText(o.getTopRemark());
        view.upDateTv.setText(formatTime(o.getTimeRemark()));
    }

    /**
     * Returns "" for null or empty input. A value containing both "-" and ":" is parsed as
     * yyyy-MM-dd HH:mm:ss, rewritten as MM-dd and given the 更新 suffix. Any other string, such as a
     * plain phrase, is returned unchanged.
     */
    private String formatTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }

        String date = time;
        if (time.contains("-") && time.contains(":")) {
            date = DateUtils2.reformatDate(time,"yyyy-MM-dd HH:mm:ss","MM-dd");
            // If reformatDate returns an empty string, that empty string is returned without the
            // suffix.
            if (!TextUtils.isEmpty(date)) {
                date = date + "更新";
            }

        }
        return date;
    }
}
