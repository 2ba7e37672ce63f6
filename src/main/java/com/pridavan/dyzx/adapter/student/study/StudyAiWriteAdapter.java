/*
 * Binds homework submissions into StudyAiWriteItemView rows built in code: avatar, name, time,
 * foldable content, like state, the teacher's correction and an AI comment area. Null entries
 * become Broccoli skeleton placeholders. The AI comment is streamed in through appendChatText,
 * which stores the text on the first data item. The loading message clears all buffers and
 * triggers a full rebind, and convert answers it with a looping loading image and by setting
 * needsReset. Other chunks are added to a per-position buffer and sent as an "append_text"
 * payload, which onBindViewHolder renders into the comment view without a full rebind; mode 1 adds
 * delete and correcting controls.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.StudyHomeworkBean;
import com.pridavan.dyzx.fragment.student.StudyAiWriteFragment;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.SpannableBuilderUtil;
import com.pridavan.dyzx.view.student.study.ExpandTextUtils;
import com.pridavan.dyzx.view.student.study.StudyAiWriteItemView;

import io.noties.markwon.Markwon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class StudyAiWriteAdapter extends BaseQuickAdapter<StudyHomeworkBean.ListBean, BaseViewHolder> {

    private ArrayList<Broccoli> placeholders = new ArrayList<>();

    /**
     * Receives like clicks as type 0 and, in mode 1, delete clicks as type 1.
     */
    private AdapterClickListener clickListener;
    /**
     * Mode 1 turns on the delete and correcting views and the delete click; other values leave
     * those views as the layout set them, except that delete is hidden while uncorrected.
     */
    private int mode;
    /**
     * Delay passed to AndroidUtilities.postDelayed before each streamed render in typeText.
     */
    private long typingDelay = 200;
    /**
     * Adapter-wide rather than per row: set when the loading message is bound and used up by the
     * first "append_text" payload, which then clears the comment view once.
     */
    private boolean needsReset = true;

    public StudyAiWriteAdapter(StudyAiWriteFragment fragment) {
        super(0);
        new Handler();
    }

    /**
     * Streamed AI text keyed by adapter position; appendChatText grows it and clears it when a new
     * loading message arrives.
     */
    private Map<Integer, String> appendBuffers = new HashMap<>();

    private void renderMarkdown(TextView tv, String md) {
        // A fresh Markwon instance is built on every call, including each streamed chunk, and
        // renders md into tv.
        Markwon markwon = Markwon.create(getContext());
        markwon.setMarkdown(tv, md);
    }

    private void setLoadingState(BaseViewHolder helper, boolean isLoading) {
        // Switches between the loading container, with a looping animated image, and the content
        // container; the two are never shown together.
        ImageView writeIv = helper.getView(R.id.iv_study_class_hwl_ai_loading);
        if (isLoading) {
            helper.setVisible(R.id.ll_study_class_hwl_ai_loading, true);
            helper.setGone(R.id.ll_study_class_hwl_ai_content, true);
            GlideImageUtils.getInstance().loadGifWithLoop(getContext(), R.drawable.ai_write_loading, writeIv, true);
        } else {
            helper.setGone(R.id.ll_study_class_hwl_ai_loading, true);
            helper.setVisible(R.id.ll_study_class_hwl_ai_content, true);
        }
    }

    // Leading indent placed before the AI comment text
    private String spacerHtml() {
        // Shared by prefixSpacer for saved comments and by appendChatText for the first streamed
        // chunk, so both forms start with the same indent.
        return "<span>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</span>";
    }

    private String prefixSpacer(String md) {
        return spacerHtml() + md;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyHomeworkBean.ListBean item) {
        // A null item marks a loading row whose avatar, name, time, content, like and comment
        // views are covered by skeletons.
        if (item == null) {
            StudyAiWriteItemView itemView = (StudyAiWriteItemView) helper.itemView;
            Broccoli broccoli = new Broccoli();
            int[] array = new int[]{
                    R.id.tv_study_class_homework_list_nick,
                    R.id.tv_study_class_homework_list_time,
                    R.id.tv_study_class_homework_list_content,
                    R.id.tv_study_class_homework_list_like,
                    R.id.iv_study_class_homework_list_head,
                    R.id.tv_study_class_homework_list_comment
            };
            broccoli.addPlaceholders(itemView, array);
            broccoli.show();
            placeholders.add(broccoli);
        } else {
            RelativeLayout llComment = helper.getView(R.id.tv_study_class_hwl_ai_comment_lay);
            TextView tvComment = helper.getView(R.id.tv_study_class_hwl_ai_comment);

            ImageView iv_study_class_homework_list_head = helper.getView(R.id.iv_study_class_homework_list_head);
            GlideImageUtils.getInstance().loadPeopleImage(getContext(), item.getHeadPortrait(), iv_study_class_homework_list_head);
            helper.setText(R.id.tv_study_class_homework_list_nick, item.getStudentName());
            helper.setText(R.id.tv_study_class_homework_list_time, item.getCreateTime());
            TextView tv_study_class_homework_list_content = helper.getView(R.id.tv_study_class_homework_list_content);
            // A new ExpandTextUtils is built per bind, set to 3 lines with fold and expand labels,
            // and given the homework content.
            ExpandTextUtils expandTextUtils = new ExpandTextUtils(getContext());
            expandTextUtils.setMaxLine(3).setFoldStr("收起").setExpandStr("展开").setMargin(50).setColorStr("#eb4035").show(tv_study_class_homework_list_content, item.getHomeWorkContent());
            String currChatText = item.getCurrChatText();
            String md = item.getAiCorrectContent();
            // Live chat text wins over saved markdown. Other non-empty chat text redraws the text
            // streamed so far for this row.
            if (!TextUtils.isEmpty(currChatText)) {
                // The exact loading message shows the loading state and arms needsReset so the
                // first streamed chunk starts from an empty view.
                llComment.setVisibility(View.VISIBLE);
                if (TextUtils.equals(currChatText, "AI正在点评您的作业...")) {
                    setLoadingState(helper, true);
                    needsReset = true;
                } else {
                    setLoadingState(helper, false);
                    // The buffer is looked up by the same adapter position appendChatText used;
                    // with no buffer yet, an empty comment is rendered.
                    String streamed = appendBuffers.get(helper.getAdapterPosition());
                    renderMarkdown(tvComment, streamed != null ? streamed : "");
                }
            } else if (!TextUtils.isEmpty(md)) {
                llComment.setVisibility(View.VISIBLE);
                setLoadingState(helper, false);
                renderMarkdown(tvComment, prefixSpacer(md));
            } else {
                llComment.setVisibility(View.GONE);
            }
            TextView tv_like = helper.getView(R.id.tv_study_class_homework_list_like);
            // Only "1" counts as liked; any other value shows the off icon and grey text.
            if (TextUtils.equals("1", item.getIsAgree())) {
                tv_like.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_class_praise, 0, 0, 0);
                tv_like.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f92c1b));
            } else {
                tv_like.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_class_praise_off, 0, 0, 0);
                tv_like.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
            }
            tv_like.setText(item.getAgreeNum());

            TextView tv_delete = helper.getView(R.id.tv_study_class_homework_list_delete);
            TextView tv_correcting = helper.getView(R.id.tv_study_class_homework_list_correcting);
            // Correction status "0" hides the teacher comment and the delete view; any other
            // value, null included, shows the comment built from the teacher header string and the
            // correction content.
            if (TextUtils.equals(item.getCorrectStatus(), "0")) {
                helper.setGone(R.id.ll_study_class_homework_list_comment, true);
                tv_delete.setVisibility(View.GONE);
                if (mode == 1) tv_correcting.setVisibility(View.VISIBLE);
            } else {
                if (mode == 1) {
                    tv_delete.setVisibility(View.VISIBLE);
                    tv_correcting.setVisibility(View.GONE);
                }
                helper.setGone(R.id.ll_study_class_homework_list_comment, false);
                String comment = getContext().getString(R.string.study_class_homework_teacher);
                SpannableBuilderUtil.SpannableBuilder spannableBuilder = SpannableBuilderUtil.newBuilder(getContext(), comment);
                spannableBuilder.setForegroundColor(Color.BLACK);
                spannableBuilder.setBold();
                spannableBuilder.setText(item.getCorrectContent());
                spannableBuilder.setForegroundColor(0xff333333);
                SpannableStringBuilder stringBuilder = spannableBuilder.build();
                TextView tv_teacher = helper.getView(R.id.tv_study_class_homework_list_comment);
                tv_teacher.setText(stringBuilder);
            }
            // Listeners are set again on each bind and read getLayoutPosition at click time, so a
            // recycled view reports its current row.
            tv_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onAdapterClick(helper.getLayoutPosition(), null, 0);
                    }
                }
            });
            // Outside mode 1 no delete listener is set here.
            if (mode == 1)
                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onAdapterClick(helper.getLayoutPosition(), null, 1);
                        }
                    }
                });
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return super.createBaseViewHolder(new StudyAiWriteItemView(getContext()));
    }

    public void clearPlaceholders() {
        // Calls clearAllPlaceholders on each stored Broccoli but keeps them in the list, so a
        // later call goes over the same instances again.
        for (int i = 0; i < placeholders.size(); i++) {
            placeholders.get(i).clearAllPlaceholders();
        }
    }

    public void setClickListener(AdapterClickListener clickListener, int mode) {
        this.clickListener = clickListener;
        this.mode = mode;
    }

    public void typeText(final TextView tv, final String text) {
        // Renders the whole text given after typingDelay rather than one character at a time; the
        // view is updated even if its row has since been rebound.
        AndroidUtilities.postDelayed(() -> renderMarkdown(tv, text), typingDelay);
    }

    /**
     * Every call stores text as the chat text of the first data item, whatever position is; with
     * no data it does nothing.
     */
    public void appendChatText(int position, String text) {
        if (getData().size() > 0) {
            getData().get(0).setCurrChatText(text);
            // The loading message drops every buffer so the next answer starts over, then rebinds
            // fully so convert shows the loading state.
            if (TextUtils.equals(text,"AI正在点评您的作业...")){
                appendBuffers.clear();
                notifyItemChanged(position);
            }else {
                // Below Android N the text is only stored on the item; no buffer is kept and no
                // update is sent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    String current = appendBuffers.getOrDefault(position, "");
                    if (TextUtils.isEmpty(current)) {
                        // The first chunk for a position starts with the indent; for chunks "a"
                        // then "b" the buffer becomes the indent + "a", then the indent + "a" +
                        // "b".
                        current = spacerHtml();
                    }
                    String newStr = current + text;
                    appendBuffers.put(position, newStr);
                    // The payload makes onBindViewHolder redraw only the comment area instead of
                    // running convert.
                    notifyItemChanged(position, "append_text");
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the first "append_text" payload is handled, then the method returns; any other
        // payload, or none, goes to super for a full bind.
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if ("append_text".equals(payload)) {
                    String finalBuffer = "";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Reads the whole buffer, so several merged payloads still render the
                        // latest text.
                        finalBuffer = appendBuffers.getOrDefault(position, "");
                    }
                    RelativeLayout llComment1 = holder.getView(R.id.tv_study_class_hwl_ai_comment_lay);
                    TextView tvComment1 = holder.getView(R.id.tv_study_class_hwl_ai_comment);
                    llComment1.setVisibility(View.VISIBLE);
                    setLoadingState(holder, false);
                    // Clears the leftover text from before the loading phase once per answer;
                    // later chunks replace the view's text through typeText.
                    if (needsReset) {
                        needsReset = false;
                        tvComment1.setText("");
                    }
                    typeText(tvComment1, finalBuffer);
                    return;
                }
            }
        }
        super.onBindViewHolder(holder, position, payloads);
    }

}
