/*
 * Binds speaker cards for a class introduction: name, avatar, a follow button and an introduction
 * folded to six lines with a blue label at the end to expand or fold it. Each bind makes its own
 * one-slot arrays for whether folding applies, the cut text and the expanded flag. A layout
 * listener that runs once counts the lines and builds the cut text, and the click handler flips
 * the flag. The flag is also saved on the item with setExpand, and convert reads it back, so a
 * rebound row opens in the same state.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.StudyClassBean;
import com.pridavan.dyzx.fragment.student.StudyIntroduceFragment;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.study.StudyClassIntroduceSpeakerView;

import www.yishanxiang.R;

public class StudyClassIntroduceSpeakerAdapter extends BaseQuickAdapter<StudyClassBean.TeacherBean, BaseViewHolder> {
    /**
     * Mode 2 hides the follow button; any other value shows it.
     */
    private int mode;

    /**
     * Does nothing until the layout listener has found more than six lines and filled fullText.
     * Then it flips the flag, saves it on the item as 1 or 0, and shows either the whole text plus
     * "收起" or the cut text.
     */
    private void toggleExpand(
            boolean[] isExpanded, String[] fullText, boolean[] isExpend, StudyClassBean.TeacherBean item, TextView textView,View view) {
        if (isExpanded[0] && fullText[0].length() > 0) {
            // 点击展开或收起
            isExpend[0] = !isExpend[0];
            item.setExpand(isExpend[0] ? 1 : 0);
            String displayText = isExpend[0] ? item.getExportIntroduction() + "收起" : fullText[0];
            setExpandableText(textView, displayText);
        }
    }

    private void setExpandableText(TextView textView, String text) {
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#4e9fff"));
        // Colours the last two characters blue; every caller ends the text with a two-character
        // label.
        spannableString.setSpan(span, text.length() - 2, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    public StudyClassIntroduceSpeakerAdapter(StudyIntroduceFragment studyIntroduceFragment) {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyClassBean.TeacherBean item) {
        TextView contentView = helper.getView(R.id.tv_study_class_introduce_speaker_content);
        // The full text is set first so the layout pass can count its lines.
        contentView.setText(item.getExportIntroduction());
        final boolean[] isExpended = {false}; // 数组解决不能直接操作boolean 为什么是boolean[]数组，因为调用完toggleExpand只改变数组的值，而不是改变boolean基本数据类型
        final String[] fullText = {""};
        // Starts from the expanded state saved on the item.
        final boolean[] isExpend = {item.getExpand() == 1};
        // 添加布局监听器
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 检查行数
                int lineCount = contentView.getLineCount();
                // Only texts longer than six lines are folded; shorter ones keep the full text,
                // and clicks on them do nothing.
                if (lineCount > 6) {
                    // 如果行数超过 6，显示省略号并添加 "展开"
                    isExpended[0] = true;
                    // 手动截断内容以确保添加省略号和“展开”
                    int visibleCharCount = contentView.getLayout().getLineEnd(5); // 获取第六行末尾字符的索引
                    // Start of the sixth line; its distance to the line end is that line's length.
                    int lastLineEnd = contentView.getLayout().getLineStart(5);
                    // A sixth line of more than 15 characters loses 5 to make room for "...展开": a
                    // line from 100 to 120 is cut at 115. A shorter line is cut at its end and
                    // trimmed.
                    if(visibleCharCount-lastLineEnd>15){
                        fullText[0] = item.getExportIntroduction().subSequence(0, visibleCharCount-5) + "...展开";
                    }else {
                        fullText[0] = item.getExportIntroduction().subSequence(0, visibleCharCount).toString().trim() + "...展开";
                    }
                    if(isExpend[0]){
                        setExpandableText(contentView, item.getExportIntroduction() + "收起");
                    }else {
                        setExpandableText(contentView, fullText[0]);
                    }
                }
                // 移除监听器，确保只执行一次
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // The click reads the arrays captured by this bind, so it sees what the layout listener
        // stored.
        contentView.setOnClickListener(view -> {
            toggleExpand(isExpended, fullText, isExpend, item, contentView,view);
        });
        helper.setText(R.id.tv_study_class_introduce_speaker_name, item.getTeacherName());
        ImageView imageView = helper.getView(R.id.iv_study_class_introduce_speaker_head);
        //加载头像
        GlideImageUtils.getInstance().loadPeopleImage(getContext(),item.getPersonalPortrait(), imageView);

        TextView tvFocus = helper.getView(R.id.tv_study_class_introduce_speaker_focus);
        if(mode==2){
            helper.setGone(R.id.tv_study_class_introduce_speaker_focus, true);
        }else {
            helper.setGone(R.id.tv_study_class_introduce_speaker_focus, false);
            // Only "1" shows the followed label in dark grey; anything else shows the follow label
            // in red.
            if(TextUtils.equals("1", item.getIsConcern())){
                helper.setText(R.id.tv_study_class_introduce_speaker_focus, getContext().getString(R.string.question_expert_aleardy_follow));
                tvFocus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            }else {
                tvFocus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f92c1b));
                helper.setText(R.id.tv_study_class_introduce_speaker_focus, getContext().getString(R.string.study_class_introduce_focus));
            }
        }

    }

    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int layoutResId) {
        // Ignores layoutResId and wraps a StudyClassIntroduceSpeakerView built in code.
        return super.createBaseViewHolder(new StudyClassIntroduceSpeakerView(getContext()));
    }

    /**
     * Affects only rows bound after the call.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
