/*
 * Lists sixth-sense task records. Each row shows the task name, a "+" total score, the creation
 * time, and those of the six sense scores that are not "0". The listed scores are built into one
 * bar-separated string, which is split onto a second line when more than three are present.
 * bindScoreText then colours each line so every "+number" appears in red against black text.
 */
package com.pridavan.dyzx.adapter.student.mine;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.study.SixthSenseListBean;
import com.pridavan.dyzx.view.student.mine.PsychologyItemView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import www.yishanxiang.R;

/**
 * 第六感
 */
public class PsychologyAdapter extends BaseQuickAdapter<SixthSenseListBean.DataBean.RowsBean, BaseViewHolder> {

    public PsychologyAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        PsychologyItemView view = new PsychologyItemView(getContext());
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, SixthSenseListBean.DataBean.RowsBean item) {
        // A null record returns early and leaves the recycled view as it was last bound.
        if (item == null) return;

        PsychologyItemView itemView = (PsychologyItemView) helper.itemView;
        // The row at position getItemCount() - 1 drops its divider and every other row shows it.
        // The divider is set on each bind because views are recycled.
        boolean isLast = helper.getAdapterPosition() == getItemCount() - 1;
        if (isLast) {
            itemView.taskItemLineView.setVisibility(View.GONE);
        } else {
            itemView.taskItemLineView.setVisibility(View.VISIBLE);
        }
        //标题
        itemView.jumpTitleTv.setText(item.getTaskName());
        //总分
        itemView.jumpbtnTv.setText("+" + item.getTotalScore());
        //创建时间
        itemView.jumptimeTv.setText(item.getCreateTime());
        //意义感 安全感 归属感 笃定感 胜任感 掌控感

        String[] senseList = {"意义感", "安全感", "归属感", "笃定感", "胜任感", "掌控感"};
        // Scores line up index by index with the names above; a score is listed only when it is
        // not exactly the string "0".
        String[] senseScoreList = {
                item.getSenseScore(),
                item.getSecureScore(),
                item.getRevertScore(),
                item.getConfirmScore(),
                item.getVictoryScore(),
                item.getControlScore()};
        String text = "";
        int ziSum = 0;
        for (int i = 0; i < senseList.length; i++) {
            if (!senseScoreList[i].equals("0")) {
                // Each entry ends in " | ", and ziSum counts the entries. Scores 2, 0, 3 for the
                // first three names give "意义感 +2 | 归属感 +3 | " with ziSum 2.
                text += senseList[i] + " +" + senseScoreList[i] + " | ";
                ziSum++;

            }
        }

        // The second line is hidden by default and shown only in the split case, which also clears
        // it on a recycled row.
        itemView.scoreTv2.setVisibility(View.GONE);
        //超过3项时分两行显示，否则只显示第一行
        if (ziSum > 3) {
            itemView.scoreTv2.setVisibility(View.VISIBLE);
            // 在第三个"|"处切开文本
            int count = 0;
            int index = -1;
            // Finds the third bar, which closes the third entry; ziSum > 3 means at least four
            // bars exist, so the bar is always found.
            for (int i = 0; i < text.length(); i++) {
                if (text.charAt(i) == '|') {
                    count++;
                    if (count == 3) {
                        index = i;
                        break;
                    }
                }
            }
            // text1 keeps everything through that bar, giving "A +1 | B +2 | C +3 |". text2 starts
            // after the bar and its space and drops the final space, giving "D +4 |".
            // bindScoreText strips two characters from each, leaving "A +1 | B +2 | C +3" and "D
            // +4".
            String text1 = text.substring(0, index + 1);
            String text2 = text.substring(index + 2, text.length() - 1);
            bindScoreText(text1, itemView.scoreTv1);
            bindScoreText(text2, itemView.scoreTv2);
        } else {
            // Three or fewer entries stay on one line; stripping two characters from "A +1 | B +2
            // | " leaves "A +1 | B +2 " with one trailing space.
            bindScoreText(text, itemView.scoreTv1);
        }
    }

    /**
     * 绑定分值
     */
    private void bindScoreText(String text, TextView textView) {
        // Every caller passes text that ends in a bar next to a space, so removing two characters
        // drops the final separator. Empty text is left as is and yields an empty span.
        if (text != null && !text.isEmpty()) {
            // 去除末尾两个字符
            text = text.substring(0, text.length() - 2);
        }

        // 创建 SpannableString 对象，并将文本内容作为其参数传入
        SpannableString spannableString = new SpannableString(text);

        // 通过 getContext() 方法获取上下文，以便获取资源颜色
        Context context = getContext();
        // Without a context no colours can be resolved, so the view keeps its previous text.
        if (context == null) return;

        // 获取红色和黑色的颜色值
        int redColor = context.getResources().getColor(R.color.red);
        // Both colours are read through Resources.getColor without a theme.
        int blackColor = context.getResources().getColor(R.color.black);

        // 将整个文本内容设置为黑色
        spannableString.setSpan(new ForegroundColorSpan(blackColor), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 使用正则表达式匹配文本中的"+数字"
        Pattern pattern = Pattern.compile("\\+\\d+");
        Matcher matcher = pattern.matcher(text);

        // 遍历匹配结果，将数字设置为红色
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // Each red span covers the plus sign and its digits and sits over the black base span;
            // in "意义感 +2" only "+2" turns red.
            spannableString.setSpan(new ForegroundColorSpan(redColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 设置文本内容
        textView.setText(spannableString);
    }
}
