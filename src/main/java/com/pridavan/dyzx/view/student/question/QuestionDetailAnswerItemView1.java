/*
 * Builds one comment or answer row entirely in code, with no layout file: a header with avatar,
 * nickname, a hidden identity tag and a follow box, then foldable selectable text, an optional
 * attachment, a footer with time, like, reply and delete icons, a nested reply list with an unfold
 * button, and a thin divider. Both constructors store their arguments and then call init, which
 * calls contentView. contentView reads type once to choose the attachment, so changing type or
 * showStylte after construction does not rebuild anything. Callers fill the public child views
 * directly and reach the other children through their resource ids; every size comes from
 * DimenList.dimens, looked up by integer key.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.base.DimenList;
import com.pridavan.dyzx.utils.DensityUtil;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.PackUpUnfoidTextView;
import com.pridavan.dyzx.view.student.ImageClassVipView;
import com.pridavan.dyzx.view.student.study.StudyClassItemView;

import www.yishanxiang.R;

/**
 * 答疑和话题评论内容样式
 */
public class QuestionDetailAnswerItemView1 extends LinearLayout {

    /**
     * Kept so that every child view built after the super constructor uses the same context.
     */
    private Context context;

    /**
     * Read only once, by contentView during construction. Only 2, 3 and 4 add an attachment; any
     * other value, including the default 0, gives a text-only row.
     */
    public int type = 0;//2--文字视频类型；3--文字课程类型；4--文案直播类型

    /**
     * Only the value 1 changes anything. It is read by initCurriculum and initLive, and it is also
     * passed on to StudyClassItemView.
     */
    private int showStylte = 0;//1--缩进样式，其他--默认样式

    /**
     * The avatar carries the id iv_question_detail_answer_head, which the nickname's END_OF rule
     * uses as its anchor.
     */
    public CircleImageView imageView;

    public TextView nickText, replyUnfoldTv;

    public TextView timeText, likeText;

    /**
     * Holds the main comment text; its start margin uses the same key 29 as the time, reply list
     * and attachments, so all body parts line up past the avatar.
     */
    public PackUpUnfoidTextView contentText;

    /**
     * Gets a vertical LinearLayoutManager in contentView; the caller must still attach an adapter
     * before any replies appear.
     */
    public RecyclerView replyRv;

    /**
     * Stays null unless the row was built with type 2.
     */
    public CardView cardView;

    /**
     * Stays null unless type is 2; it fills the whole cardView.
     */
    public SuperPlayerView videoView;

    /**
     * Stays null unless type is 3.
     */
    public StudyClassItemView classItemView;

    /**
     * Holds the tag row of the live card, so it stays null unless type is 4; callers can append
     * more pills made by tagText.
     */
    public LinearLayout linearLayout;

    /**
     * Holds only the live card and stays null unless type is 4. contentView's identity-tag
     * container is a local variable with the same name, so it never lands in this field.
     */
    public RelativeLayout relativeLayout;

    /**
     * Assigned only by the two live-card builders, so it stays null unless type is 4.
     */
    public ImageClassVipView vipView;


    /**
     * Leaves type and showStylte at 0, which gives a text-only row in the default style.
     */
    public QuestionDetailAnswerItemView1(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Both fields must be assigned before init runs, because contentView and the attachment
     * builders read them while they create the children.
     */
    public QuestionDetailAnswerItemView1(Context context, int type, int showStylte) {
        super(context);
        this.context = context;
        this.type = type;
        this.showStylte = showStylte;
        init();
    }

    private void contentView() {
        // Keeps children such as the selectable content text from taking focus, so focus goes to
        // this row instead of a child.
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Replaces all padding set in init, including its top value, so after construction the row
        // keeps only this horizontal padding.
        setPadding(DimenList.dimens.get(15), 0, DimenList.dimens.get(15), 0);

        // The header is a direct child of this LinearLayout, so it takes this class's LinearLayout
        // params; the header's own children use RelativeLayout params.
        RelativeLayout headerLay = new RelativeLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        headerLay.setLayoutParams(params);

        addView(headerLay);

        imageView = new CircleImageView(context);
        imageView.setId(R.id.iv_question_detail_answer_head);
        // The avatar is square. The follow box further down uses the same key 25 for its height,
        // so both share one height in the header.
        RelativeLayout.LayoutParams f1 = new RelativeLayout.LayoutParams(DimenList.dimens.get(25), DimenList.dimens.get(25));
        f1.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        imageView.setLayoutParams(f1);

        headerLay.addView(imageView);

        nickText = new TextView(context);
        nickText.setId(R.id.tv_question_detail_answer_nick);
        RelativeLayout.LayoutParams f2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // END_OF can only resolve because the avatar received its id just above; without that id
        // the nickname would fall back to the start edge.
        f2.addRule(RelativeLayout.END_OF, R.id.iv_question_detail_answer_head);
        f2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        f2.setMargins(DimenList.dimens.get(5), 0, 0, 0);
        nickText.setLayoutParams(f2);
        nickText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        nickText.setTextSize(14);
        nickText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        headerLay.addView(nickText);

        //身份标签
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // The tag container sits right of the nickname and starts hidden. To show it, the caller
        // finds it by the id lin_queation_tag and changes its visibility.
        relativeLayout.setId(R.id.lin_queation_tag);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params1.addRule(RelativeLayout.RIGHT_OF, R.id.tv_question_detail_answer_nick);
        params1.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        relativeLayout.setLayoutParams(params1);
        headerLay.addView(relativeLayout);

        TextView textView = new TextView(context);
        textView.setId(R.id.tv_queation_tag);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.leftMargin = DimenList.dimens.get(8);
        textView.setLayoutParams(params2);
        textView.setTextSize(11);
        textView.setBackgroundResource(R.mipmap.education_tutor_bg);
        textView.setTextColor(getResources().getColor(R.color.white));
        // The label is fixed here rather than taken from data; the caller can replace it through
        // the id tv_queation_tag.
        textView.setText("家庭教育指导师");
        // The wide start padding leaves room for the icon added next. With no rules, that icon
        // sits at the same top-left corner and is drawn over the text background because it is
        // added later.
        textView.setPadding(DimenList.dimens.get(18), 0, DimenList.dimens.get(8), 0);
        textView.setGravity(Gravity.CENTER);
        relativeLayout.addView(textView);

        ImageView imageView1 = new ImageView(context);
        imageView1.setId(R.id.image_queation_tag_icon);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params3.leftMargin = DimenList.dimens.get(6);
        imageView1.setLayoutParams(params3);
        imageView1.setImageResource(R.mipmap.education_tutor_icon);
        relativeLayout.addView(imageView1);

        // Hidden until a caller decides that the author has this identity.
        relativeLayout.setVisibility(GONE);

        FrameLayout frameLayout = new FrameLayout(context);
        // Pinned to the header's right edge. The FrameLayout stacks the follow text and the hidden
        // more icon in the same spot, so a caller can swap them by id.
        frameLayout.setId(R.id.rl_sc_follow);
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, DimenList.dimens.get(25));
        params4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params4.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        frameLayout.setLayoutParams(params4);
        headerLay.addView(frameLayout);

        TextView textViewFollow = new TextView(context);
        textViewFollow.setId(R.id.tv_sc_follow);
        FrameLayout.LayoutParams params5 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params5.gravity = Gravity.CENTER;
        textViewFollow.setLayoutParams(params5);
        textViewFollow.setTextSize(11);
        textViewFollow.setTextColor(context.getResources().getColor(R.color.color_f92c1b));
        // The relative variant puts the add icon on the start side of the text, which matches the
        // locale's reading direction.
        textViewFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.question_expert_add, 0, 0, 0);
        textViewFollow.setCompoundDrawablePadding(DimenList.dimens.get(3));
        textViewFollow.setPadding(DimenList.dimens.get(5), 0, DimenList.dimens.get(1), 0);
        textViewFollow.setText(R.string.question_follow);
        textViewFollow.setGravity(Gravity.CENTER);

        frameLayout.addView(textViewFollow);

        ImageView imageViewMore = new ImageView(context);
        imageViewMore.setId(R.id.image_sc_more);
        RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageViewMore.setLayoutParams(params6);
        imageViewMore.setPadding(DimenList.dimens.get(10), 0, DimenList.dimens.get(1), 0);
        imageViewMore.setImageResource(R.mipmap.attention_icon);
        // Starts hidden, so only the follow text shows until a caller switches the two views.
        imageViewMore.setVisibility(GONE);
        frameLayout.addView(imageViewMore);

        //内容
        contentText = new PackUpUnfoidTextView(context);
        // Colours PackUpUnfoidTextView's own setPoubtnColor target with the same blue used by the
        // reply-unfold text.
        contentText.setPoubtnColor(ContextCompat.getColor(context, R.color.color_2d5ea6));
        LayoutParams param2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        param2.setMargins(DimenList.dimens.get(29), DimenList.dimens.get(10), 0, DimenList.dimens.get(5));
        contentText.setId(R.id.tv_study_famous_comment_list_content);
        contentText.setLayoutParams(param2);
        contentText.setTextIsSelectable(true);
        contentText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        contentText.setTextSize(14);

        addView(contentText);


        // The attachment goes between the content and the footer because addView order sets the
        // vertical order. The three checks test distinct values, so at most one attachment is
        // added.
        if (type == 2) {
            initVideo();
        }

        if (type == 3) {
            initCurriculum();
        }

        if (type == 4) {
            initLive();
        }

        // The footer's children form a chain from the right edge: like, then reply to its start,
        // then delete to the start of reply. The time stays on the left.
        RelativeLayout bottomLay = new RelativeLayout(context);
        RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottomParams.addRule(RelativeLayout.CENTER_VERTICAL);
        bottomLay.setLayoutParams(bottomParams);

        addView(bottomLay);

        //评论发表时间
        timeText = new TextView(context);
        timeText.setId(R.id.tv_question_detail_answer_time);
        RelativeLayout.LayoutParams f3 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        f3.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // Uses the same start indent as the content so that the time lines up under the text.
        f3.setMargins(DimenList.dimens.get(29), 0, 0, 0);
        timeText.setLayoutParams(f3);
        timeText.setTextColor(ContextCompat.getColor(context, R.color.color_adadad));
        timeText.setTextSize(11);

        bottomLay.addView(timeText);

        likeText = new TextView(context);
        likeText.setId(R.id.tv_question_detail_answer_like);
        RelativeLayout.LayoutParams f4 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        f4.addRule(RelativeLayout.CENTER_VERTICAL);
        // The like text is the right-hand anchor of the footer chain; the reply icon's START_OF
        // rule refers to this id.
        f4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        f4.setMargins(DimenList.dimens.get(6), 0, 0, 0);
        likeText.setLayoutParams(f4);
        likeText.setTextColor(ContextCompat.getColor(context, R.color.color_838383));
        likeText.setTextSize(13);
        // Starts with the off-state like icon; the caller has to replace the drawable to show a
        // liked state.
        likeText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.give_a_like_off, 0, 0, 0);
        likeText.setGravity(Gravity.CENTER_VERTICAL);
        likeText.setCompoundDrawablePadding(DimenList.dimens.get(3));

        likeText.setPadding(DimenList.dimens.get(5), DimenList.dimens.get(3), 0, DimenList.dimens.get(3));
        bottomLay.addView(likeText);


        ImageView imageViewReply = new ImageView(context);
        imageViewReply.setId(R.id.rv_circle_detail_comment_reply);
        RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params7.addRule(RelativeLayout.CENTER_VERTICAL);
        // Renaming or dropping the like id breaks this rule and the delete icon's rule that
        // depends on this view.
        params7.addRule(RelativeLayout.START_OF, R.id.tv_question_detail_answer_like);
        imageViewReply.setLayoutParams(params7);
        imageViewReply.setImageResource(R.mipmap.circle_detail_reply_icon);
        imageViewReply.setPadding(DimenList.dimens.get(5), DimenList.dimens.get(3), DimenList.dimens.get(5), DimenList.dimens.get(3));
        bottomLay.addView(imageViewReply);

        //删除
        ImageView imageViewDelete = new ImageView(context);
        imageViewDelete.setId(R.id.tv_circle_detail_comment_delete);
        RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params8.addRule(RelativeLayout.CENTER_VERTICAL);
        // Placed to the start of the reply icon, which completes the right-to-left chain; its end
        // margin keeps it apart from the reply icon.
        params8.addRule(RelativeLayout.START_OF, R.id.rv_circle_detail_comment_reply);
        params8.setMargins(0, 0, DimenList.dimens.get(6), 0);
        imageViewDelete.setLayoutParams(params8);
        imageViewDelete.setImageResource(R.mipmap.delete_icon1);
        imageViewDelete.setPadding(DimenList.dimens.get(5), DimenList.dimens.get(3), DimenList.dimens.get(5), DimenList.dimens.get(3));

        bottomLay.addView(imageViewDelete);

        //回复列表
        LinearLayout linearLayoutList = new LinearLayout(context);
        linearLayoutList.setOrientation(LinearLayout.VERTICAL);
        linearLayoutList.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        addView(linearLayoutList);

        replyRv = new RecyclerView(context);
        replyRv.setId(R.id.rv_question_expert_detail);
        replyRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Turns off the overscroll edge effect on the nested reply list.
        replyRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LayoutParams params9 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Same key 29 indent as the content, so replies line up under the parent comment's text.
        params9.leftMargin = DimenList.dimens.get(29);
        replyRv.setLayoutParams(params9);

        linearLayoutList.addView(replyRv);

        replyUnfoldTv = new TextView(context);
        replyUnfoldTv.setId(R.id.tv_question_expert_reply_unfold);
        RelativeLayout.LayoutParams params10 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params10.topMargin = DimenList.dimens.get(10);
        params10.leftMargin = DimenList.dimens.get(29);
        // Outside a RelativeLayout its rule-free RelativeLayout params only supply size and
        // margins; the top and left margins place the button under the indented replies.
        replyUnfoldTv.setLayoutParams(params10);
        replyUnfoldTv.setTextSize(11);
        replyUnfoldTv.setBackgroundResource(R.drawable.shape_round_f6f6f8_30);
        replyUnfoldTv.setTextColor(getResources().getColor(R.color.color_2d5ea6));
        replyUnfoldTv.setText("查看全部回复");
        // The unfold arrow is drawn at the end of the text.
        replyUnfoldTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.reply_unfold_icon, 0);
        replyUnfoldTv.setCompoundDrawablePadding(DimenList.dimens.get(5));
        replyUnfoldTv.setPadding(DimenList.dimens.get(15), DimenList.dimens.get(6), DimenList.dimens.get(15), DimenList.dimens.get(6));

        replyUnfoldTv.setGravity(Gravity.CENTER);

        linearLayoutList.addView(replyUnfoldTv);

        // A 0.5dp line with equal top and bottom margins separates this row from the next one in a
        // list.
        View view = new View(context);
        LayoutParams params11 = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 0.5f));
        params11.topMargin = DimenList.dimens.get(8);
        params11.bottomMargin = DimenList.dimens.get(8);
        view.setLayoutParams(params11);
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        addView(view);
    }


    /**
     * Builds the default-style live card: the title at the top, teacher name and section below it,
     * a tag row below the section, a study-count line near the bottom, and a fixed-size image
     * pinned right under the title. Every text is fixed here, so the caller must write per-item
     * values through the tv_sc_* ids. The card is appended to this row last.
     */
    private void createLiveStytle() {
        relativeLayout = new RelativeLayout(context);
        relativeLayout.setId(R.id.rl_question_live);
        LinearLayout.LayoutParams param4 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        param4.topMargin = DimenList.dimens.get(8);
        param4.bottomMargin = DimenList.dimens.get(8);
        // The inner padding keeps all card content off the rounded background's edges.
        relativeLayout.setPadding(DimenList.dimens.get(16), DimenList.dimens.get(12), DimenList.dimens.get(16), DimenList.dimens.get(12));
        relativeLayout.setLayoutParams(param4);
        relativeLayout.setBackgroundResource(R.drawable.shape_round_sc_eab765_3);

        TextView textViewTitle = new TextView(context);
        textViewTitle.setId(R.id.tv_sc_title);
        // The title has no rules, so it sits at the card's top-left and is the anchor for the
        // BELOW rules that follow.
        textViewTitle.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textViewTitle.setTextColor(ContextCompat.getColor(context, R.color.black));
        textViewTitle.setTextSize(15);
        textViewTitle.setMaxLines(2);
        textViewTitle.setTypeface(Typeface.DEFAULT_BOLD);
        textViewTitle.setEllipsize(TextUtils.TruncateAt.END);
        textViewTitle.setText("您是合格的家长吗(家长自测40问)");

        relativeLayout.addView(textViewTitle);

        TextView textViewInstructor = new TextView(context);
        textViewInstructor.setId(R.id.tv_sc_teacher_name);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params3.addRule(RelativeLayout.BELOW, R.id.tv_sc_title);
        params3.topMargin = DimenList.dimens.get(12);
        textViewInstructor.setLayoutParams(params3);
        textViewInstructor.setTextSize(12);
        textViewInstructor.setTextColor(getResources().getColor(R.color.black_text));
        textViewInstructor.setText("张三");

        relativeLayout.addView(textViewInstructor);

        TextView textViewSection = new TextView(context);
        textViewSection.setId(R.id.tv_sc_section);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.addRule(RelativeLayout.BELOW, R.id.tv_sc_title);
        // Placed right of the teacher name, which puts both on the same line below the title.
        params2.addRule(RelativeLayout.RIGHT_OF, R.id.tv_sc_teacher_name);
        params2.topMargin = DimenList.dimens.get(12);
        params2.leftMargin = DimenList.dimens.get(10);
        textViewSection.setLayoutParams(params2);
        textViewSection.setTextSize(13);
        textViewSection.setTextColor(getResources().getColor(R.color.black));
        textViewSection.setText(R.string.sc_section);

        relativeLayout.addView(textViewSection);

        linearLayout = new LinearLayout(context);
        linearLayout.setId(R.id.lin_sc_tag);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The tag row hangs below the section text and starts at the card's left edge.
        params1.addRule(RelativeLayout.BELOW, R.id.tv_sc_section);
        params1.topMargin = DimenList.dimens.get(5);
        linearLayout.setLayoutParams(params1);

        relativeLayout.addView(linearLayout);

        // The two pills are fixed text; callers can clear linearLayout and add their own through
        // tagText.
        linearLayout.addView(tagText("哈哈"));
        linearLayout.addView(tagText("亲子教育"));


        TextView textViewPeople = new TextView(context);
        textViewPeople.setId(R.id.tv_sc_people);
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Aligned to the card's bottom edge; its top margin keeps it apart from the tag row above
        // it.
        params4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params4.topMargin = DimenList.dimens.get(8);
        textViewPeople.setLayoutParams(params4);
        textViewPeople.setTextSize(13);
        textViewPeople.setTextColor(getResources().getColor(R.color.color_adadad));
        textViewPeople.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.question_follow_play), null, null, null);
        textViewPeople.setCompoundDrawablePadding(DimenList.dimens.get(5));
        textViewPeople.setText(R.string.sc_people_study);

        relativeLayout.addView(textViewPeople);

        vipView = new ImageClassVipView(context);
        // The image has a fixed width and height and is pinned to the card's right edge, level
        // with the line below the title.
        RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(DimenList.dimens.get(100), DimenList.dimens.get(58));
        params5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params5.addRule(RelativeLayout.BELOW, R.id.tv_sc_title);
        params5.topMargin = DimenList.dimens.get(12);
        vipView.setLayoutParams(params5);

        relativeLayout.addView(vipView);


        //封面照片（未添加到布局）
        ImageView imageViewCover = new ImageView(context);
        imageViewCover.setId(R.id.image_sc_cover);
        imageViewCover.setImageResource(R.mipmap.experts_home_bg);
        imageViewCover.setScaleType(ImageView.ScaleType.CENTER_CROP);

        //直播标识（未添加到布局）
        ImageView imageViewImgLive = new ImageView(context);
        imageViewImgLive.setId(R.id.image_sc_live);
        RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params6.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image_sc_cover);
        params6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageViewImgLive.setLayoutParams(params6);
        imageViewImgLive.setImageResource(R.mipmap.question_follow_live);

        addView(relativeLayout);
    }


    /**
     * Builds the indented live card used when showStylte is 1. The image sits on the start side
     * and the texts to its end; the card's start margin of key 29 aligns it with the indented
     * body. Unlike the default card, this version has no study-count line.
     */
    private void createLiveStytle1() {
        relativeLayout = new RelativeLayout(context);
        relativeLayout.setId(R.id.rl_question_live);
        LinearLayout.LayoutParams param4 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        param4.topMargin = DimenList.dimens.get(8);
        param4.bottomMargin = DimenList.dimens.get(8);
        param4.leftMargin = DimenList.dimens.get(29);
        relativeLayout.setPadding(DimenList.dimens.get(10), DimenList.dimens.get(10), DimenList.dimens.get(10), DimenList.dimens.get(10));
        relativeLayout.setLayoutParams(param4);
        relativeLayout.setGravity(Gravity.CENTER_VERTICAL);
        relativeLayout.setBackgroundResource(R.drawable.shape_round_sc_eab765_3);

        vipView = new ImageClassVipView(context);
        // This id is the anchor for every END_OF rule in this card, so it must be set before the
        // text views are laid out.
        vipView.setId(R.id.lay_sc_live_img);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DimenList.dimens.get(100), DimenList.dimens.get(60));
        params.addRule(RelativeLayout.ALIGN_PARENT_START);
        vipView.setLayoutParams(params);

        relativeLayout.addView(vipView);

        //title
        TextView textViewTitle = new TextView(context);
        textViewTitle.setId(R.id.tv_sc_title);
        RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params7.leftMargin = DimenList.dimens.get(10);
        // The title is match-parent wide to the end of the image, so it takes all the space left
        // beside the image and wraps or ellipsizes within it.
        params7.addRule(RelativeLayout.END_OF, R.id.lay_sc_live_img);
        textViewTitle.setLayoutParams(params7);
        textViewTitle.setTextColor(ContextCompat.getColor(context, R.color.black));
        textViewTitle.setTextSize(15);
        textViewTitle.setMaxLines(2);
        textViewTitle.setTypeface(Typeface.DEFAULT_BOLD);
        textViewTitle.setEllipsize(TextUtils.TruncateAt.END);
        textViewTitle.setText("您是合格的家长吗(家长自测40问)");

        relativeLayout.addView(textViewTitle);

        //老师姓名
        TextView textViewInstructor = new TextView(context);
        textViewInstructor.setId(R.id.tv_sc_teacher_name);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params3.addRule(RelativeLayout.BELOW, R.id.tv_sc_title);
        params3.leftMargin = DimenList.dimens.get(10);
        params3.addRule(RelativeLayout.END_OF, R.id.lay_sc_live_img);
        // A small top gap keeps the teacher name close to the title, next to the image.
        params3.topMargin = DimenList.dimens.get(2);
        textViewInstructor.setLayoutParams(params3);
        textViewInstructor.setTextSize(12);
        textViewInstructor.setTextColor(getResources().getColor(R.color.black_text));
        textViewInstructor.setText("张三");

        relativeLayout.addView(textViewInstructor);

        TextView textViewSection = new TextView(context);
        textViewSection.setId(R.id.tv_sc_section);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.addRule(RelativeLayout.BELOW, R.id.tv_sc_title);
        params2.addRule(RelativeLayout.RIGHT_OF, R.id.tv_sc_teacher_name);
        // Placed on the same line as the teacher name, but with a larger top margin than the name.
        params2.topMargin = DimenList.dimens.get(12);
        params2.leftMargin = DimenList.dimens.get(10);
        textViewSection.setLayoutParams(params2);
        textViewSection.setTextSize(13);
        textViewSection.setTextColor(getResources().getColor(R.color.black));
        textViewSection.setText(R.string.sc_section);

        relativeLayout.addView(textViewSection);

        linearLayout = new LinearLayout(context);
        linearLayout.setId(R.id.lin_sc_tag);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params1.addRule(RelativeLayout.BELOW, R.id.tv_sc_section);
        params3.leftMargin = DimenList.dimens.get(10);
        params3.addRule(RelativeLayout.END_OF, R.id.lay_sc_live_img);
        params1.topMargin = DimenList.dimens.get(5);
        linearLayout.setLayoutParams(params1);

        relativeLayout.addView(linearLayout);

        // These are the same fixed pills as the default card; the caller replaces them through
        // linearLayout.
        linearLayout.addView(tagText("哈哈"));
        linearLayout.addView(tagText("亲子教育"));

        addView(relativeLayout);
    }

    private void init() {
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        // This top padding is replaced soon after by the setPadding call in contentView.
        setPadding(0, DimenList.dimens.get(10), 0, 0);
        contentView();
    }


    /**
     * Passes showStylte into StudyClassItemView, so the item can change its own inner layout. Only
     * style 1 adds the key 29 start indent; the vertical margins are the same in both styles.
     */
    private void initCurriculum() {
        classItemView = new StudyClassItemView(context, showStylte);
        LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (showStylte == 1) {
            params.setMargins(DimenList.dimens.get(29), DimenList.dimens.get(8), 0, DimenList.dimens.get(10));
        } else
            params.setMargins(0, DimenList.dimens.get(8), 0, DimenList.dimens.get(10));
        classItemView.setLayoutParams(params);
        classItemView.setBackgroundResource(R.drawable.shape_round_sc_eab765_3);

        addView(classItemView);


    }



    /**
     * Any value other than 1 takes the default card, so 0 and unknown values lead to the same
     * layout.
     */
    private void initLive() {
        if (showStylte == 1)
            createLiveStytle1();
        else
            createLiveStytle();
    }



    /**
     * Wraps the player in a CardView that is 190dp tall and indented like the content. The corner
     * radius is applied and elevation is set to 0, so the card shows no shadow. The player's
     * window controls are set up through its public mWindowPlayer fields before the player is
     * added. setVideo is called last, once the player is attached to the card and the card is
     * attached to this row.
     */
    private void initVideo() {
        cardView = new CardView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 190));
        params.setMargins(DimenList.dimens.get(29), DimenList.dimens.get(10), 0, DimenList.dimens.get(15));
        cardView.setLayoutParams(params);
        cardView.setRadius(DimenList.dimens.get(8));
        cardView.setCardElevation(0);

        videoView = new SuperPlayerView(context);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        videoView.setLayoutParams(params1);
        videoView.setBackgroundColor(getResources().getColor(R.color.black));
        videoView.mWindowPlayer.show();
        // Makes the full-screen button visible and gives it this app's icon; the
        // remaining-duration label is made visible next.
        videoView.mWindowPlayer.mIvFullScreen.setVisibility(View.VISIBLE);
        videoView.mWindowPlayer.mIvFullScreen.setImageResource(R.mipmap.sc_fullscreen);
        videoView.mWindowPlayer.mTvLeftDuration.setVisibility(View.VISIBLE);

        cardView.addView(videoView);
        addView(cardView);

        videoView.setVideo();
    }

    /**
     * Returns a new, unattached pill-shaped TextView. Its end margin of key 5 spaces pills apart
     * when several are added to a horizontal row. It only needs context, so it works on any
     * instance.
     */
    public TextView tagText(String name) {
        TextView textViewTag = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, DimenList.dimens.get(5), 0);
        textViewTag.setLayoutParams(params);
        textViewTag.setBackgroundResource(R.drawable.shape_round_bg_50);
        textViewTag.setPadding(DimenList.dimens.get(5), DimenList.dimens.get(3), DimenList.dimens.get(5), DimenList.dimens.get(2));
        textViewTag.setTextColor(ContextCompat.getColor(context, R.color.color_acadaf));
        // The 8sp size and light grey colour keep the pills visually below the card's title and
        // teacher text.
        textViewTag.setTextSize(8);
        textViewTag.setText(name);

        return textViewTag;
    }
}
