/*
 * Binds question-and-answer rows into DaidongQuestAnswItemView views built in code, with the row
 * width fixed per adapter by displayMode. A null item draws a Broccoli skeleton over four views
 * and records it. A real item clears every recorded skeleton and sizes the row through
 * containerLayout.parnetLp. It then fills the title, the reply time with a clock icon, the reply
 * content led by an answer icon, and the comma-separated labels.
 */
package com.pridavan.dyzx.adapter.student.daidong;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.daidong.DaidongListBean;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.BaseLabelView;
import com.pridavan.dyzx.view.student.daidong.DaidongQuestAnswItemView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

/**
 * 问答列表
 */
public class DaidongQuestAnswListAdapter extends BaseQuickAdapter<DaidongListBean.DataBean.QuestionListBean, BaseViewHolder> {

    private ArrayList<Broccoli> broccoliList = new ArrayList<>();
    /**
     * Set once by the constructor. Values other than 0 and 1 leave parnetLp unchanged.
     */
    private int displayMode = 1;//1：铺满宽度，0：按屏宽计算固定宽度

    public DaidongQuestAnswListAdapter(int displayMode) {
        // Layout id 0 is passed because createBaseViewHolder builds the row view in code.
        super(0);
        this.displayMode = displayMode;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DaidongListBean.DataBean.QuestionListBean item) {

        DaidongQuestAnswItemView containerLayout = (DaidongQuestAnswItemView) holder.itemView;

        if (item == null) {
            //未获取到具体数据，则显示占位图
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(containerLayout,
                    R.id.dd_issue_answ_issue_title_iv,
                    R.id.dd_issue_answ_leab_lay,
                    R.id.dd_issue_answ_answ_content_iv,
                    R.id.dd_issue_answ_answ_timer_iv);

            broccoli.show();
            broccoliList.add(broccoli);

            return;
        }

        // Clears the skeletons of every row, not only this one.
        clearPlaceholders();

        if (displayMode == 0) {
            // Screen width minus 16dp and 79dp. For example, a 1080px screen at density 3 gives
            // 1080 - 48 - 237 = 795px.
            int allWidth = ScreenUtils2.getScreenWidth(getContext()) - ScreenUtils2.dp2px(getContext(), 16.0F) - ScreenUtils2.dp2px(getContext(), 79.0F);
            containerLayout.parnetLp.width = allWidth;
            containerLayout.parnetLp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            // Mode 0 has a left margin only. The bottom margin in both modes is entry 16 of
            // TrackingCodes.dpInPixels.
            containerLayout.parnetLp.setMargins(ScreenUtils2.dp2px(getContext(), 16.0F),0,0,TrackingCodes.dpInPixels.get(16));
        } else if (displayMode == 1) {
            containerLayout.parnetLp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            containerLayout.parnetLp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            // Full width with 16dp on both sides, and the same bottom-margin entry as mode 0.
            containerLayout.parnetLp.setMargins(ScreenUtils2.dp2px(getContext(), 16.0F),0,ScreenUtils2.dp2px(getContext(), 16.0F),TrackingCodes.dpInPixels.get(16));
        }

        holder.setText(R.id.dd_issue_answ_issue_title_iv, item.getQuestionTitle());
        holder.setText(R.id.dd_issue_answ_answ_timer_iv, item.getReplyTime() + "");
        // Set on every bind, so a recycled row always has the clock icon and its padding.
        containerLayout.answerTimeView.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        containerLayout.answerTimeView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.dd_ia_time_icon, 0, 0, 0);

        // Two leading spaces: the ImageSpan over index 0 to 1 draws the answer icon in place of
        // the first space, and the second space stays as a gap before the reply.
        String text = "  " + item.getReplyContent();
        SpannableString spannableString = new SpannableString(text);
        ImageSpan imageSpan = new ImageSpan(getContext(), R.mipmap.dd_ia_answ_icon);
        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        holder.setText(R.id.dd_issue_answ_answ_content_iv, spannableString);

        BaseLabelView bc = holder.getView(R.id.dd_issue_answ_leab_lay);
        List<String> labelList = null;
        if (!TextUtils.isEmpty(item.getLabelNames())) {
            // split drops trailing empty parts, so "a,b," gives [a, b] and "," gives an empty
            // list, which hides the label view. clone copies the array before Arrays.asList wraps
            // it.
            labelList = Arrays.asList(item.getLabelNames().split(",").clone());
        }
        // Visibility is set in both branches so a recycled row never keeps the previous item's
        // labels showing.
        if (labelList != null && labelList.size() > 0) {
            bc.setVisibility(View.VISIBLE);
            // Builds the tags with text color color_79889F, size argument 10 and the
            // shape_round_ffffff_2 background.
            bc.createTag(labelList, R.color.color_79889F, 10, R.drawable.shape_round_ffffff_2);
        } else {
            bc.setVisibility(View.GONE);
        }

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        DaidongQuestAnswItemView customView = new DaidongQuestAnswItemView(getContext());
        return super.createBaseViewHolder(customView);
    }

    /**
     * 清除占位符
     */
    public void clearPlaceholders() {
        // Each recorded Broccoli is cleared, and the list keeps its entries.
        for (int i = 0; i < broccoliList.size(); i++) {
            broccoliList.get(i).clearAllPlaceholders();
        }
    }
}
