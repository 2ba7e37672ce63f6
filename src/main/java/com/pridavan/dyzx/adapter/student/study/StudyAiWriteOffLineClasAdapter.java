/*
 * Binds offline-class homework rows: avatar, name, time, a folding homework text, likes, the
 * teacher's comment and an AI review area. The AI review is streamed: appendText adds each chunk
 * to the text kept per position in appendedTexts and posts an "append_text" payload.
 * onBindViewHolder catches that payload and redraws only the AI area as Markdown after a delay,
 * while full binds go through convert. The waiting message clears the stored text and shows a
 * looping GIF spinner. setClickListener supplies the listener and actionMode, and null items are
 * drawn as Broccoli placeholders until clearPlaceholders runs.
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
import com.pridavan.dyzx.bean.student.StudyOffLineClasHomeworkBean;
import com.pridavan.dyzx.fragment.student.StudyAiWriteOffLineClasFragment;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.SpannableBuilderUtil;
import com.pridavan.dyzx.view.student.study.ExpandTextUtils;
import com.pridavan.dyzx.view.student.study.StudyAiWriteOffLineClasItemView;

import io.noties.markwon.Markwon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class StudyAiWriteOffLineClasAdapter extends BaseQuickAdapter<StudyOffLineClasHomeworkBean.ListBean, BaseViewHolder> {
    private AdapterClickListener clickListener;
    /**
     * Only the value 1 is checked: it shows the correcting or delete label by status and wires the
     * delete click.
     */
    private int actionMode;
    /**
     * Every Broccoli made for a null item is kept here so clearPlaceholders can later remove its
     * placeholder views.
     */
    private ArrayList<Broccoli> placeholders = new ArrayList<>();
    /**
     * Each streamed chunk is drawn this long after its payload bind, through typeTextDelayed.
     */
    private long typingDelay = 200; // 打字延迟时间(毫秒)
    /**
     * Shared by all rows, not per row: set by a full bind that shows the waiting message, cleared
     * by the first append payload, which empties the AI TextView first.
     */
    private boolean firstChunk = true;
    /**
     * Streamed AI text so far, keyed by adapter position; appendText writes it, both bind paths
     * read it, and the waiting message clears the whole map.
     */
    private Map<Integer, String> appendedTexts = new HashMap<>();

    public StudyAiWriteOffLineClasAdapter(StudyAiWriteOffLineClasFragment studyAiWriteOffLineClasFragment) {
        // Layout id 0 is passed because createBaseViewHolder builds every row view in code.
        super(0);
        new Handler();
    }

    /**
     * A new Markwon instance is created on each call and renders content as Markdown into the
     * TextView.
     */
    private void renderMarkdown(TextView textView, String content) {
        Markwon markwon = Markwon.create(getContext());
        markwon.setMarkdown(textView, content);
    }

    /**
     * Swaps the loading row and the content row of the AI area; true also starts the looping GIF,
     * while false only changes visibility.
     */
    private void showAiLoading(BaseViewHolder helper,boolean isShow){
        ImageView loadIv = helper.getView(R.id.iv_study_class_hwl_ai_loading);
        if(isShow){
            helper.setVisible(R.id.ll_study_class_hwl_ai_loading, true);
            helper.setGone(R.id.ll_study_class_hwl_ai_content, true);
            GlideImageUtils.getInstance().loadGifWithLoop(getContext(), R.drawable.ai_write_loading,
                    loadIv, true);
        }else {
            helper.setGone(R.id.ll_study_class_hwl_ai_loading, true);
            helper.setVisible(R.id.ll_study_class_hwl_ai_content, true);
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, StudyOffLineClasHomeworkBean.ListBean item) {
        // A null item is drawn as a skeleton over the name, time, content, like, avatar and
        // comment views, and binding stops there; the cast holds because createBaseViewHolder
        // always builds this view type.
        if(item == null){
            StudyAiWriteOffLineClasItemView itemView = (StudyAiWriteOffLineClasItemView) helper.itemView;
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView, new int[]{R.id.tv_study_class_homework_list_nick,R.id.tv_study_class_homework_list_time,R.id.tv_study_class_homework_list_content, R.id.tv_study_class_homework_list_like, R.id.iv_study_class_homework_list_head, R.id.tv_study_class_homework_list_comment});
            broccoli.show();
            placeholders.add(broccoli);
            return;
        }

        RelativeLayout llStudyClassHwlAiCommentLay = helper.getView(R.id.tv_study_class_hwl_ai_comment_lay);
        TextView tvAiAnalysis= helper.getView(R.id.tv_study_class_hwl_ai_comment);
        ImageView imageView = helper.getView(R.id.iv_study_class_homework_list_head);
        GlideImageUtils.getInstance().loadPeopleImage(getContext(), item.getHeadPortrait(), imageView);
        helper.setText(R.id.tv_study_class_homework_list_nick, item.getStudentName())
                .setText(R.id.tv_study_class_homework_list_time, item.getCreateTime());
        //设置作业展开
        TextView content = helper.getView(R.id.tv_study_class_homework_list_content);
        // Folds the homework text to three lines with fold and expand labels, a margin of 50 and a
        // red label colour.
        ExpandTextUtils utils = new ExpandTextUtils(getContext());
        utils.setMaxLine(3)
                .setFoldStr("收起")
                .setExpandStr("展开")
                .setMargin(50)
                .setColorStr("#eb4035")
                .show(content, item.getHomeWorkContent());

        //设置作业列表ai老师批改内容
        if(!TextUtils.isEmpty(item.getCurrChatText())){
            // A non-empty chat text takes priority over any saved AI review, so a row that is
            // streaming never shows the old review.
            llStudyClassHwlAiCommentLay.setVisibility(View.VISIBLE);
            // Only this exact message switches to the spinner. Any other current chat text redraws
            // the text accumulated so far for this row.
            if(TextUtils.equals(item.getCurrChatText(),"AI正在点评您的作业...")){
                showAiLoading(helper,true);
                // Makes the next append payload empty the TextView before drawing the first chunk.
                firstChunk = true;
            }else {
                showAiLoading(helper,false);
                // Uses the same position key that appendText writes; with no entry yet, an empty
                // string is drawn.
                String streamed = appendedTexts.get(helper.getAdapterPosition());
                renderMarkdown(tvAiAnalysis, streamed != null ? streamed : "");
            }
        }else {
            // With no stream running, a saved review is shown with the same indent spacer the
            // first streamed chunk gets; with neither, the AI area is hidden.
            if(!TextUtils.isEmpty(item.getAiCorrectContent())){
                llStudyClassHwlAiCommentLay.setVisibility(View.VISIBLE);
                showAiLoading(helper,false);
                renderMarkdown(tvAiAnalysis, withPrefix(item.getAiCorrectContent()));
            }else {
                llStudyClassHwlAiCommentLay.setVisibility(View.GONE);
            }
        }
        TextView like = helper.getView(R.id.tv_study_class_homework_list_like);
        // Only "1" counts as liked, giving the red praise icon and text; any other value, null
        // included, gets the grey off icon.
        if (TextUtils.equals("1", item.getIsAgree())){
            like.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_class_praise, 0, 0, 0);
            like.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f92c1b));
        }else {
            like.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_class_praise_off, 0, 0, 0);
            like.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
        }
        like.setText(item.getAgreeNum());
        TextView delete = helper.getView(R.id.tv_study_class_homework_list_delete);
        TextView correcting = helper.getView(R.id.tv_study_class_homework_list_correcting);

        // Status "0" means no teacher comment yet: the comment row and delete are hidden, and in
        // mode 1 the correcting label shows. Any other status shows the comment and, in mode 1,
        // swaps correcting for delete.
        if(TextUtils.equals(item.getCorrectStatus(), "0")){
            helper.setGone(R.id.ll_study_class_homework_list_comment,true);
            delete.setVisibility(View.GONE);
            if(actionMode==1){
                correcting.setVisibility(View.VISIBLE);
            }
        }else {
            if(actionMode==1){
                delete.setVisibility(View.VISIBLE);
                correcting.setVisibility(View.GONE);
            }
            helper.setGone(R.id.ll_study_class_homework_list_comment,false);
            String teacher = getContext().getString(R.string.study_class_homework_teacher);
            // The builder starts with the teacher label, styled black and bold, then adds the
            // correction content, styled 0xFF333333.
            SpannableBuilderUtil.SpannableBuilder builder = SpannableBuilderUtil.newBuilder(getContext(),teacher);
            builder.setForegroundColor(Color.BLACK);
            builder.setBold();
            builder.setText(item.getCorrectContent());
            builder.setForegroundColor(0xFF333333);
            SpannableStringBuilder spannableStringBuilder = builder.build();
            TextView comment = helper.getView(R.id.tv_study_class_homework_list_comment);
            comment.setText(spannableStringBuilder);
        }
        // The like click reports the current layout position with type 0, reading clickListener at
        // click time, so a listener set after binding still gets it.
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickListener!=null){
                    clickListener.onAdapterClick(helper.getLayoutPosition(),null,0);
                }
            }
        });
        // The delete click reports type 1 and is attached only when actionMode is 1 at bind time.
        if(actionMode==1){
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(clickListener!=null){
                        clickListener.onAdapterClick(helper.getLayoutPosition(),null,1);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int layoutResId) {
        // Ignores layoutResId and wraps a StudyAiWriteOffLineClasItemView built in code.
        return super.createBaseViewHolder(new StudyAiWriteOffLineClasItemView(getContext()));
    }

    /**
     * Clears the placeholders of every Broccoli recorded so far; the list itself is kept.
     */
    public void clearPlaceholders(){
        for (int i = 0; i <placeholders.size(); i++) {
            placeholders.get(i).clearAllPlaceholders();
        }
    }


    /**
     * The listener gets like clicks as type 0 and delete clicks as type 1; a new actionMode
     * affects only rows bound after this call.
     */
    public void setClickListener(AdapterClickListener clickListener,int actionMode) {
        this.clickListener = clickListener;
        this.actionMode = actionMode;
    }

    /**
     * Each call posts its own render of the full text so far, so the posts draw longer and longer
     * text in turn.
     */
    public void typeTextDelayed(TextView textView, final String content) {
        AndroidUtilities.postDelayed(() -> {
            renderMarkdown(textView, content);
        }, typingDelay);
    }

    /**
     * 追加文本
     */
    public void appendText(int position,  String content) {
        // Does nothing on an empty list. The chat text is always written to the first item,
        // whatever position is given, so only that item's full bind sees the stream state.
        if(getData().size() >0){
            getData().get(0).setCurrChatText(content);
            // The waiting message resets the stream: all stored text is dropped and a full bind
            // runs convert, which shows the spinner.
            if(TextUtils.equals(content,"AI正在点评您的作业...")){
                appendedTexts.clear();
                notifyItemChanged(position);  // 会走 onBindViewHolder(全量 bind)
            }else {
                // Chunks are stored only on API 24 and up, where Map.getOrDefault exists; below
                // that a chunk only updates the first item's chat text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    String oldText = appendedTexts.getOrDefault(position, ""); // 无则""
                    // 如果是第一次追加
                    if (TextUtils.isEmpty(oldText)) {
                        // 追加第一段内容的添加一定的空格 首行缩进
                        oldText = prefixSpacer();
                    }
                    // Example: chunks "Good" then " work" store spacer+"Good" and then
                    // spacer+"Good work" under that position; the spacer is not empty, so it is
                    // added only once.
                    appendedTexts.put(position, oldText + content); // 保存到 Map
                    // 只通知部分更新
                    notifyItemChanged(position, "append_text"); // Payload 机制
                }
            }
        }
    }

    /**
     * An append_text payload redraws only the AI area; an empty payload list or any other payload
     * goes to the superclass bind.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // 检查 payloads 是否为空和是否包含特定的标记
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if ("append_text".equals(payload)) {
                    String appendedText = "";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Reads the whole text built up for this position, not only the newest
                        // chunk.
                        appendedText = appendedTexts.getOrDefault(position, "");
                    }
                    // 获取目标 View 并更新
                    RelativeLayout llStudyClassHwlAiCommentLay = holder.getView(R.id.tv_study_class_hwl_ai_comment_lay);
                    TextView tvAiAnalysis = holder.getView(R.id.tv_study_class_hwl_ai_comment);
                    llStudyClassHwlAiCommentLay.setVisibility(View.VISIBLE);
                    showAiLoading(holder,false);
                    // Only the first chunk after a waiting-message bind empties the view at once;
                    // later chunks keep the old render until the delayed one replaces it.
                    if (firstChunk) {
                        firstChunk = false;
                        tvAiAnalysis.setText("");
                    }
                    typeTextDelayed(tvAiAnalysis, appendedText);
                    return; // ⚠️ 必须return，不要再走到 super
                }
            }
        }
        // 如果不是 append 更新，交给系统走原来的 bindView
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Gives a saved review the same leading indent as a streamed one.
     */
    private String withPrefix(String text) {
        return prefixSpacer() + text;
    }

    /**
     * An HTML span of non-breaking space entities, used as a first-line indent.
     */
    private String prefixSpacer() {
        return "<span>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</span>";
    }
}
