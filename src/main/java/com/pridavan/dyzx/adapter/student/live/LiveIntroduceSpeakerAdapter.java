/*
 * Binds teacher entries into a list showing each teacher's name, introduction, portrait and follow
 * label. Every row is a new StudyClassIntroduceSpeakerView, not an inflated layout. The
 * introduction is first set in full; after the first layout pass, text longer than six lines is
 * cut and ends with "...展开", or is shown in full with "收起" when the bean's expand flag is 1. A tap
 * on the text calls toggleExpand, which reads the one-element arrays the layout listener filled,
 * so a tap before that pass changes nothing. The portrait and follow label are registered as
 * child-click views.
 */
package com.pridavan.dyzx.adapter.student.live;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.live.LiveIntroductionBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.study.StudyClassIntroduceSpeakerView;

import www.yishanxiang.R;

public class LiveIntroduceSpeakerAdapter extends BaseQuickAdapter<LiveIntroductionBean.DataBean.TeacherInfoBean, BaseViewHolder> {

    /**
     * Passing 0 means no layout id is used; rows come from createBaseViewHolder instead.
     */
    public LiveIntroduceSpeakerAdapter() {
        super(0);
    }

    /**
     * Acts only once the layout listener has marked the text as too long and built a non-empty cut
     * string. It flips the expanded state, writes it back to the bean as 1 or 0 so a rebound row
     * keeps it, and redraws either the full text plus "收起" or the cut text.
     */
    private void toggleExpand(final boolean[] overMax, final String[] showContent, final boolean[] isExpand, final LiveIntroductionBean.DataBean.TeacherInfoBean z, final TextView tv, View view) {
        if (overMax[0] && showContent[0].length() > 0) {
            isExpand[0] = !isExpand[0];
            z.setExpand(isExpand[0] ? 1 : 0);
            showIntroText(tv, isExpand[0] ? z.getExportIntroduction() + "收起" : showContent[0]);
        }
    }

    /**
     * Colors the last two characters blue; each caller ends str with the two-character "展开" or
     * "收起".
     */
    private void showIntroText(TextView v, String str) {
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4e9fff")), str.length() - 2, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        v.setText(spannableString);
    }

    @Override
    protected void convert(BaseViewHolder holder, final LiveIntroductionBean.DataBean.TeacherInfoBean z) {
        // 大咖介绍
        holder.setText(R.id.tv_study_class_introduce_speaker_name, z.getTeacherName());
        // The introduction is set uncut here so that the layout pass below can count its lines.
        final TextView tv = ((TextView) holder.getView(R.id.tv_study_class_introduce_speaker_content));
        // 介绍内容
        tv.setText(z.getExportIntroduction());

        // 判断字符串是否超过最大行数
        final boolean[] overMax = {false};
        final String[] showContent = {""}; // 展示的字符串
        // Seeded from the bean so that a row scrolled away and back keeps its expanded or
        // collapsed state.
        final boolean[] isExpand = {z.getExpand() == 1}; // 是否已展开

        // Line counts and line offsets exist only after layout, so the cutting waits for the first
        // global layout.
        tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (tv.getLineCount() > 6) {
                    overMax[0] = true;
                    // Layout lines are zero-based, so 5 is the sixth line, and getLineEnd gives
                    // the character index just past it.
                    int index = tv.getLayout().getLineEnd(5);//需要的是第6行末尾文字下标
                    int start5 = tv.getLayout().getLineStart(5);  //第6行的首个文字下标
                    // Example: a sixth line from index 200 to 230 holds 30 characters, so the text
                    // keeps characters 0 to 224 before "...展开"; a line from 200 to 210 keeps all
                    // 210 characters, trimmed.
                    if ((index - start5) > 15) {
                        //如果第6行的文字 有超过15个字, 则在末尾留出5个位置放上"...展开"
                        showContent[0] = z.getExportIntroduction().subSequence(0, index - 5) + "...展开";
                    } else {
                        //否则在末尾直接补"...展开"
                        showContent[0] = z.getExportIntroduction().subSequence(0, index).toString().trim() + "...展开";
                    }
                    if (isExpand[0])
                        showIntroText(tv, z.getExportIntroduction() + "收起");
                    else
                        showIntroText(tv, showContent[0]);
                }
                // Removed after a single pass, whether or not the text was cut, so the setText
                // above does not start another round of cutting.
                tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        tv.setOnClickListener(v -> {
            toggleExpand(overMax, showContent, isExpand, z, tv, v);
        });

        // 大咖头像
        ImageView mIV = holder.getView(R.id.iv_study_class_introduce_speaker_head);
        GlideImageUtils.getInstance().loadPeopleImage(getContext(), z.getPersonalPortrait(), mIV);

        // 判断是否关注
        TextView tv_focus = holder.getView(R.id.tv_study_class_introduce_speaker_focus);
        // Only the string "1" counts as followed; any other value, null included, shows the red
        // follow prompt.
        if (TextUtils.equals("1", z.getIsMineFollow())) {
            holder.setText(R.id.tv_study_class_introduce_speaker_focus, getContext().getString(R.string.question_expert_aleardy_follow));
            tv_focus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        } else {
            tv_focus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f92c1b));
            holder.setText(R.id.tv_study_class_introduce_speaker_focus, getContext().getString(R.string.study_class_introduce_focus));
        }

        // Runs on every bind; these two ids are reported to the adapter's child-click listener.
        addChildClickViewIds(R.id.iv_study_class_introduce_speaker_head, R.id.tv_study_class_introduce_speaker_focus);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // layoutResId is ignored; each holder wraps a new speaker view built in code.
        return super.createBaseViewHolder(new StudyClassIntroduceSpeakerView(getContext()));
    }
}
