/*
 * Builds one answer row of a question detail screen, entirely in code, as a vertical LinearLayout.
 * The row has a header (avatar, nickname, a hidden certification tag, a follow control), then
 * collapsible answer text, then an optional media block, then a footer (time, like count, reply
 * icon). Both constructors store type and style before calling init, and contentView reads type
 * once to choose at most one media builder: 2 adds a video card, 3 a course item, and 4 a live
 * card whose layout depends on style. Children are appended in the order they stack, so the media
 * block always sits between the text and the footer. Public fields expose the views an owner fills
 * with data; the fields of media that was not built stay null.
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

import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;
import com.pridavan.dyzx.view.student.ImageClassVipView;
import com.pridavan.dyzx.view.student.study.StudyClassItemView;

import www.yishanxiang.R;

/**
 * Children are built only once, during construction, so assigning the public type field afterwards
 * does not change which media block exists.
 */
public class QuestionDetailAnswerItemView2 extends LinearLayout {

    /**
     * Kept so every child view can be created with the same context after super has run.
     */
    private Context context;
    /**
     * Selects the media block: 2 is video, 3 is course, 4 is live. The default 0, or any other
     * value, adds no media.
     */
    public int type = 0;
    /**
     * Passed to StudyClassItemView when type is 3. When type is 4, the value 1 selects
     * createLiveStytle1 and any other value selects createLiveStytle.
     */
    private int showStylte = 0;
    /**
     * Set only when type is 2, together with cardView, which wraps it; both are null for every
     * other type.
     */
    public SuperPlayerView videoView;
    public CardView cardView;
    /**
     * Set only when type is 3; null otherwise.
     */
    public StudyClassItemView classItemView;
    public TextView nickText;
    public ImageView likeImg;
    public TextView timeText;
    /**
     * Custom text view that wraps an inner contentTv; size and color reach it through different
     * paths in contentView.
     */
    public PackUpUnfoidNewTextView contentText;
    /**
     * bottomLayout is always built by contentView; relativeLayout holds the live card and is set
     * only when type is 4.
     */
    public RelativeLayout layout, bottomLayout, relativeLayout;
    public CircleImageView imageView;
    /**
     * Set only when type is 4, as the fixed-size image block on the left of the live card.
     */
    public ImageClassVipView vipView;
    /**
     * starLin is the like group and is always built; linearLayout is the live card's tag row and
     * is set only when type is 4.
     */
    public LinearLayout starLin, linearLayout;

    /**
     * Leaves type and showStylte at 0, so the row gets only header, text and footer, with no media
     * block.
     */
    public QuestionDetailAnswerItemView2(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * The fields must be assigned before init runs, because contentView reads them exactly once to
     * decide which media block to add.
     */
    public QuestionDetailAnswerItemView2(Context context, int type,int style) {
        super(context);
        this.context = context;
        this.type = type;
        this.showStylte = style;
        init();
    }

    private void init() {
        // LayoutParams here resolves to LinearLayout.LayoutParams: full width, height wrapping the
        // children. A parent that adds this row with its own params replaces these.
        setLayoutParams(new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        // The top padding, entry 10 of TrackingCodes.dpSizes, separates stacked rows. The same
        // lookup supplies every margin, padding and fixed size in this class.
        setPadding(0, TrackingCodes.dpSizes.get(10).intValue(), 0, 0);
        contentView();
    }

    /**
     * Builds the children top to bottom. Because addView appends, reordering these blocks reorders
     * the row on screen.
     */
    private void contentView() {
        //头像
        RelativeLayout relativeLayout1 = new RelativeLayout(context);
        relativeLayout1.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(relativeLayout1);

        // The avatar gets an id so the nickname's END_OF rule can refer to it. Such rules resolve
        // only against siblings inside relativeLayout1.
        imageView = new CircleImageView(context);
        imageView.setId(R.id.iv_question_detail_answer_head);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                TrackingCodes.dpSizes.get(28).intValue(), TrackingCodes.dpSizes.get(28).intValue());
        imageParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        imageView.setLayoutParams(imageParams);
        relativeLayout1.addView(imageView);


        nickText = new TextView(context);
        nickText.setId(R.id.tv_question_detail_answer_nick);
        RelativeLayout.LayoutParams nickTextParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // END_OF follows layout direction, so in a right-to-left layout the nickname moves to the
        // avatar's other side.
        nickTextParams.addRule(RelativeLayout.END_OF, R.id.iv_question_detail_answer_head);
        nickTextParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        nickTextParams.setMargins(TrackingCodes.dpSizes.get(5).intValue(), 0, 0, 0);
        nickText.setLayoutParams(nickTextParams);
        nickText.setTextColor(ContextCompat.getColor(context,R.color.color_8b8b8b));
        nickText.setTextSize(12);
        relativeLayout1.addView(nickText);

        //个人认证
        RelativeLayout relativeLayout2 = new RelativeLayout(context);
        // The certification group is placed right of the nickname and is set GONE at the end of
        // this block. While GONE it takes no space; making it visible shows the badge beside the
        // nickname.
        relativeLayout2.setId(R.id.lin_queation_tag);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_question_detail_answer_nick);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        relativeLayout2.setLayoutParams(layoutParams);
        relativeLayout1.addView(relativeLayout2);

        // The badge text and its icon have no position rules, so both sit at the group's top-left.
        // The icon is added later and draws over the badge's start, inside the text's 18-entry
        // left padding.
        TextView textView = new TextView(context);
        textView.setId(R.id.tv_queation_tag);
        RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvParams.leftMargin = TrackingCodes.dpSizes.get(8).intValue();
        textView.setLayoutParams(tvParams);
        textView.setTextSize(11);
        textView.setBackgroundResource(R.mipmap.education_tutor_bg);
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setText("家庭教育指导师");
        textView.setPadding(TrackingCodes.dpSizes.get(18).intValue(), 0, TrackingCodes.dpSizes.get(8).intValue(), 0);
        textView.setGravity(Gravity.CENTER);
        relativeLayout2.addView(textView);

        ImageView image = new ImageView(context);
        image.setId(R.id.image_queation_tag_icon);
        RelativeLayout.LayoutParams imageParams1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageParams1.leftMargin = TrackingCodes.dpSizes.get(6).intValue();
        image.setLayoutParams(imageParams1);
        image.setImageResource(R.mipmap.education_tutor_icon);
        relativeLayout2.addView(image);


        relativeLayout2.setVisibility(View.GONE);



        //关注按钮
        FrameLayout relativeLayout3 = new FrameLayout(context);
        relativeLayout3.setId(R.id.rl_sc_follow);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, TrackingCodes.dpSizes.get(25).intValue());
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        relativeLayout3.setLayoutParams(layoutParams1);
        relativeLayout1.addView(relativeLayout3);

        // Reuses the textView local. The badge text is already attached, so reassigning only
        // changes the local reference.
        textView = new TextView(context);
        textView.setId(R.id.tv_sc_follow);
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        frameLayoutParams.gravity = Gravity.CENTER;
        textView.setLayoutParams(frameLayoutParams);
        textView.setTextSize(11);
        textView.setTextColor(context.getResources().getColor(R.color.color_f92c1b));
        // The relative variant puts the add icon on the start side, so it flips for right-to-left
        // layouts.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.question_expert_add, 0, 0, 0);
        textView.setCompoundDrawablePadding(TrackingCodes.dpSizes.get(3).intValue());
        textView.setPadding(TrackingCodes.dpSizes.get(5).intValue(), 0, TrackingCodes.dpSizes.get(1).intValue(), 0);
        textView.setText(R.string.question_follow);
        textView.setGravity(Gravity.CENTER);
        relativeLayout3.addView(textView);

        ImageView image1 = new ImageView(context);
        image1.setId(R.id.image_sc_more);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        image1.setLayoutParams(layoutParams3);
        image1.setPadding(TrackingCodes.dpSizes.get(10).intValue(), 0, TrackingCodes.dpSizes.get(1).intValue(), 0);
        image1.setImageResource(R.mipmap.attention_icon);
        // Hidden. It occupies the same frame as the follow text, so making it visible draws it in
        // that area.
        image1.setVisibility(View.GONE);
        relativeLayout3.addView(image1);

        //内容
        contentText = new PackUpUnfoidNewTextView(context);
        contentText.setId(R.id.tv_question_detail_answer_content);
        // Passes 3 as the line limit to the custom text view.
        contentText.setMaxLine(3);
        LayoutParams contentParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The left margin (entry 37) indents the answer under the header. timeText uses the same
        // entry, so the answer and its time start at the same x.
        contentParams.setMargins(TrackingCodes.dpSizes.get(37).intValue(), TrackingCodes.dpSizes.get(3).intValue(),
                0, TrackingCodes.dpSizes.get(0).intValue());
        contentText.setLayoutParams(contentParams);
        // Text size goes to the inner contentTv directly, while the color goes through the
        // wrapper's setTextColor.
        contentText.contentTv.setTextSize(15);
        contentText.setTextColor(ContextCompat.getColor(context,R.color.color_3f3f3f));
        addView(contentText);

        // The three checks are independent, but type holds one value, so at most one builder runs.
        // They run after contentText is added and before bottomLayout, which places any media
        // between the two.
        if (type == 2) {
            initVideo();
        }

        if (type == 3) {
            //课程
            initCurriculum();
        }

        if (type == 4) {
            initLive();
        }

        //底部布局
        bottomLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // A top margin from entry 10 separates the footer from the text or media above it.
        bottomParams.setMargins(0, TrackingCodes.dpSizes.get(10).intValue(), 0, 0);
        bottomParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        bottomLayout.setLayoutParams(bottomParams);
        addView(bottomLayout);

        timeText = new TextView(context);
        timeText.setId(R.id.tv_question_detail_answer_time);
        RelativeLayout.LayoutParams timeParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        timeParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        timeParams.setMargins(TrackingCodes.dpSizes.get(37).intValue(), 0, 0, 0);
        timeText.setLayoutParams(timeParams);
        timeText.setTextColor(ContextCompat.getColor(context,R.color.color_a7a7a7));
        timeText.setTextSize(12);
        bottomLayout.addView(timeText);

        // The like group is pinned to the right of the footer and holds the like icon followed by
        // the count.
        starLin = new LinearLayout(context);
        starLin.setId(R.id.llay_question_detail_answer_like);
        starLin.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams starLinParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        starLinParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        starLinParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        starLinParams.setMargins(TrackingCodes.dpSizes.get(6).intValue(), 0, 0, 0);
        starLin.setLayoutParams(starLinParams);
        starLin.setOrientation(LinearLayout.HORIZONTAL);
        bottomLayout.addView(starLin);

        likeImg = new ImageView(context);
        likeImg.setId(R.id.iv_question_detail_answer_like);
        likeImg.setLayoutParams(LayoutParamsUtils.linearLayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Starts in the off image; whoever handles likes swaps the image through the likeImg
        // field.
        likeImg.setImageResource(R.mipmap.like_icon_off);
        starLin.addView(likeImg);

        // The like count text has no field, so it is reachable only through its id, for example
        // with findViewById on this row.
        textView = new TextView(context);
        textView.setId(R.id.tv_question_detail_answer_like);
        textView.setTextSize(12);
        textView.setTextColor(getResources().getColor(R.color.color_a7a7a7));
        textView.setPadding(TrackingCodes.dpSizes.get(3).intValue(), 0, 0, 0);
        starLin.addView(textView);

        // The reply icon uses START_OF the like group's id, so it stays immediately left of it
        // however wide the count grows. Changing starLin's id requires changing this rule too.
        ImageView image2 = new ImageView(context);
        image2.setId(R.id.rv_circle_detail_comment_reply);
        RelativeLayout.LayoutParams imageParams2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageParams2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        imageParams2.addRule(RelativeLayout.START_OF, R.id.llay_question_detail_answer_like);
        image2.setLayoutParams(imageParams2);
        image2.setImageResource(R.mipmap.anwser_icon);
        // Padding from entry 5 on both sides widens the icon's area without moving its image.
        image2.setPadding(TrackingCodes.dpSizes.get(5).intValue(), TrackingCodes.dpSizes.get(0).intValue(), TrackingCodes.dpSizes.get(5).intValue(), TrackingCodes.dpSizes.get(0).intValue());
        bottomLayout.addView(image2);

    }

    /**
     * Video block: a CardView whose height is 190 dp converted to pixels by ScreenUtils2.dp2px,
     * holding a player view that fills it.
     */
    private void initVideo() {
        cardView = new CardView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 190f));
        // The top margin (entry 18) and bottom margin (entry 20) space the card from the answer
        // text and the footer.
        lp.setMargins(0, TrackingCodes.dpSizes.get(18).intValue(), 0, TrackingCodes.dpSizes.get(20).intValue());
        cardView.setLayoutParams(lp);
        // Radius from entry 8 rounds the card. Zero elevation removes the card shadow.
        cardView.setRadius(TrackingCodes.dpSizes.get(8).intValue());
        cardView.setCardElevation(0);

        videoView = new SuperPlayerView(context);
        videoView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setBackgroundColor(getResources().getColor(R.color.black));

        // The window-mode controls are configured before attaching: they are shown, the
        // full-screen button is made visible with the app's own icon, and the left duration label
        // is made visible.
        videoView.mWindowPlayer.show();
        videoView.mWindowPlayer.mIvFullScreen.setVisibility(View.VISIBLE);
        videoView.mWindowPlayer.mIvFullScreen.setImageResource(R.mipmap.sc_fullscreen);
        videoView.mWindowPlayer.mTvLeftDuration.setVisibility(View.VISIBLE);
        cardView.addView(videoView);
        addView(cardView);
        // setVideo is called last, after the player is inside the card and the card is inside this
        // row.
        videoView.setVideo();
    }


    /**
     * Delegates the course block to StudyClassItemView, passing showStylte so that view chooses
     * its own style. It spans the full width with wrapped height.
     */
    private void initCurriculum() {

        classItemView = new StudyClassItemView(context,showStylte);
        LinearLayoutCompat.LayoutParams lp = new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        classItemView.setLayoutParams(lp);
        addView(classItemView);
    }

    /**
     * Only showStylte == 1 selects style 1; 0 and every other value fall through to
     * createLiveStytle. The return keeps both builders from running.
     */
    private void initLive() {
        if (showStylte==1){
            createLiveStytle1();
            return;
        }
        createLiveStytle();
    }

    /**
     * Builds the live card as a padded RelativeLayout with a rounded background. The title runs
     * full width at the top; the image block sits below it with a fixed size (entries 72 by 104).
     * Tags, teacher name and learner count sit to the image block's right, the section text sits
     * beside the name, and the price sits at the bottom right. Each child gets its id before the
     * rules that name it are laid out.
     */
    private void createLiveStytle(){
        relativeLayout = new RelativeLayout(context);
        relativeLayout.setId(R.id.circle_curriculum);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = TrackingCodes.dpSizes.get(10).intValue();
        relativeLayout.setPadding(TrackingCodes.dpSizes.get(10).intValue(), TrackingCodes.dpSizes.get(8).intValue(), TrackingCodes.dpSizes.get(10).intValue(), TrackingCodes.dpSizes.get(10).intValue());
        relativeLayout.setLayoutParams(layoutParams);
        relativeLayout.setBackgroundResource(R.drawable.shape_round_bg_4);

        TextView textView = new TextView(context);
        textView.setId(R.id.tv_sc_title);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams2);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        textView.setTextSize(16);
        // Caps the title at two lines and ends it with an ellipsis.
        textView.setMaxLines(2);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText("您是合格的家长吗(家长自测40问)");
        relativeLayout.addView(textView);




        vipView = new ImageClassVipView(context);
        vipView.setId(R.id.lay_sc_live_img);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(
                TrackingCodes.dpSizes.get(72).intValue(), TrackingCodes.dpSizes.get(104).intValue());
        layoutParams3.topMargin = TrackingCodes.dpSizes.get(10).intValue();
        // Besides BELOW the title, the image block also carries ALIGN_PARENT_BOTTOM, tying it to
        // the card's bottom padding edge.
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams3.addRule(RelativeLayout.BELOW, R.id.tv_sc_title);
        vipView.setLayoutParams(layoutParams3);
        relativeLayout.addView(vipView);

        // Horizontal tag row, placed below the title and right of the image block with margins
        // from entry 10.
        linearLayout = new LinearLayout(context);
        linearLayout.setId(R.id.lin_sc_tag);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams4.addRule(RelativeLayout.BELOW, R.id.tv_sc_title);
        layoutParams4.topMargin = TrackingCodes.dpSizes.get(10).intValue();
        layoutParams4.leftMargin = TrackingCodes.dpSizes.get(10).intValue();
        layoutParams4.addRule(RelativeLayout.RIGHT_OF, R.id.lay_sc_live_img);
        linearLayout.setLayoutParams(layoutParams4);
        relativeLayout.addView(linearLayout);
        // The two fixed tags are built by tagText. Each tag carries a right margin, so they sit
        // apart in the row.
        linearLayout.addView(tagText("哈哈"));
        linearLayout.addView(tagText("亲子教育"));

        TextView nameTv = new TextView(context);
        nameTv.setId(R.id.tv_sc_teacher_name);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The teacher name goes below the tag row, right of the image block; the section text uses
        // the name's id to share this row.
        layoutParams5.addRule(RelativeLayout.BELOW, R.id.lin_sc_tag);
        layoutParams5.leftMargin = TrackingCodes.dpSizes.get(10).intValue();
        layoutParams5.addRule(RelativeLayout.RIGHT_OF, R.id.lay_sc_live_img);
        layoutParams5.topMargin = TrackingCodes.dpSizes.get(10).intValue();
        nameTv.setLayoutParams(layoutParams5);
        nameTv.setTextSize(12);
        nameTv.setTextColor(getResources().getColor(R.color.black_text));
        nameTv.setText("王林");
        relativeLayout.addView(nameTv);

        TextView priceText = new TextView(context);
        priceText.setId(R.id.tv_study_list_price);
        RelativeLayout.LayoutParams priceParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The price is pinned to the card's bottom-right corner, independent of the text column.
        priceParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        priceParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        priceText.setLayoutParams(priceParams);
        priceText.setTextColor(ContextCompat.getColor(context,R.color.color_eb4035));
        priceText.setTextSize(16);
        priceText.setText("免费");
        relativeLayout.addView(priceText);

        TextView sectionText = new TextView(context);
        sectionText.setId(R.id.tv_sc_section);
        RelativeLayout.LayoutParams sectionParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        sectionParams.addRule(RelativeLayout.BELOW, R.id.lin_sc_tag);
        // Being RIGHT_OF the teacher name and BELOW the tags puts the section text on the name's
        // row. Its top margin is entry 2, against entry 10 for the name.
        sectionParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_sc_teacher_name);
        sectionParams.topMargin = TrackingCodes.dpSizes.get(2).intValue();
        sectionParams.leftMargin = TrackingCodes.dpSizes.get(10).intValue();
        sectionText.setLayoutParams(sectionParams);
        sectionText.setTextSize(13);
        sectionText.setTextColor(getResources().getColor(R.color.black));
        sectionText.setText(R.string.sc_section);
        relativeLayout.addView(sectionText);

        TextView peopleText = new TextView(context);
        peopleText.setId(R.id.tv_sc_people);
        RelativeLayout.LayoutParams peopleParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        peopleParams.addRule(RelativeLayout.BELOW, R.id.lin_sc_tag);
        // The learner count sits right of the image block and is also anchored to the card's
        // bottom.
        peopleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        peopleParams.addRule(RelativeLayout.RIGHT_OF,R.id.lay_sc_live_img);
        peopleParams.topMargin = TrackingCodes.dpSizes.get(8).intValue();
        peopleParams.leftMargin = TrackingCodes.dpSizes.get(10).intValue();
        peopleText.setLayoutParams(peopleParams);
        peopleText.setTextSize(13);
        peopleText.setTextColor(getResources().getColor(R.color.color_adadad));
        peopleText.setText(R.string.sc_people_study);
        relativeLayout.addView(peopleText);


        // cover and live badge views are built but not attached to the layout
        ImageView imageView = new ImageView(context);
        imageView.setId(R.id.image_sc_cover);
        imageView.setImageResource(R.mipmap.experts_home_bg);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        ImageView live = new ImageView(context);
        live.setId(R.id.image_sc_live);
        RelativeLayout.LayoutParams liveParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        liveParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image_sc_cover);
        liveParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        live.setLayoutParams(liveParams);
        live.setImageResource(R.mipmap.question_follow_live);
        // Appends the card to this row after contentText; contentView then adds bottomLayout
        // beneath it.
        addView(relativeLayout);
    }


    //创建样式1
    private void createLiveStytle1(){
        // Builds the same card as createLiveStytle: the same children, ids, sizes, rules and text.
        // It only omits the cover and badge image views. Edit both methods together to keep the
        // two styles matching.
        relativeLayout = new RelativeLayout(context);
        relativeLayout.setId(R.id.circle_curriculum);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = TrackingCodes.dpSizes.get(10).intValue();
        relativeLayout.setPadding(TrackingCodes.dpSizes.get(10).intValue(), TrackingCodes.dpSizes.get(8).intValue(), TrackingCodes.dpSizes.get(10).intValue(), TrackingCodes.dpSizes.get(10).intValue());
        relativeLayout.setLayoutParams(layoutParams);
        relativeLayout.setBackgroundResource(R.drawable.shape_round_bg_4);

        TextView textView = new TextView(context);
        textView.setId(R.id.tv_sc_title);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams2);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        textView.setTextSize(16);
        textView.setMaxLines(2);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText("您是合格的家长吗(家长自测40问)");
        relativeLayout.addView(textView);




        vipView = new ImageClassVipView(context);
        vipView.setId(R.id.lay_sc_live_img);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(
                TrackingCodes.dpSizes.get(72).intValue(), TrackingCodes.dpSizes.get(104).intValue());
        layoutParams3.topMargin = TrackingCodes.dpSizes.get(10).intValue();
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams3.addRule(RelativeLayout.BELOW, R.id.tv_sc_title);
        vipView.setLayoutParams(layoutParams3);
        relativeLayout.addView(vipView);

        linearLayout = new LinearLayout(context);
        linearLayout.setId(R.id.lin_sc_tag);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams4.addRule(RelativeLayout.BELOW, R.id.tv_sc_title);
        layoutParams4.topMargin = TrackingCodes.dpSizes.get(10).intValue();
        layoutParams4.leftMargin = TrackingCodes.dpSizes.get(10).intValue();
        layoutParams4.addRule(RelativeLayout.RIGHT_OF, R.id.lay_sc_live_img);
        linearLayout.setLayoutParams(layoutParams4);
        relativeLayout.addView(linearLayout);
        // Same two fixed tags as the other style, each built by tagText.
        linearLayout.addView(tagText("哈哈"));
        linearLayout.addView(tagText("亲子教育"));

        TextView nameTv = new TextView(context);
        nameTv.setId(R.id.tv_sc_teacher_name);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams5.addRule(RelativeLayout.BELOW, R.id.lin_sc_tag);
        layoutParams5.leftMargin = TrackingCodes.dpSizes.get(10).intValue();
        layoutParams5.addRule(RelativeLayout.RIGHT_OF, R.id.lay_sc_live_img);
        layoutParams5.topMargin = TrackingCodes.dpSizes.get(10).intValue();
        nameTv.setLayoutParams(layoutParams5);
        nameTv.setTextSize(12);
        nameTv.setTextColor(getResources().getColor(R.color.black_text));
        nameTv.setText("王林");
        relativeLayout.addView(nameTv);

        TextView priceText = new TextView(context);
        priceText.setId(R.id.tv_study_list_price);
        RelativeLayout.LayoutParams priceParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        priceParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        priceParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        priceText.setLayoutParams(priceParams);
        priceText.setTextColor(ContextCompat.getColor(context,R.color.color_eb4035));
        priceText.setTextSize(16);
        priceText.setText("免费");
        relativeLayout.addView(priceText);

        TextView sectionText = new TextView(context);
        sectionText.setId(R.id.tv_sc_section);
        RelativeLayout.LayoutParams sectionParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        sectionParams.addRule(RelativeLayout.BELOW, R.id.lin_sc_tag);
        // As in the other style, RIGHT_OF the teacher name keeps the section text on the name's
        // row.
        sectionParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_sc_teacher_name);
        sectionParams.topMargin = TrackingCodes.dpSizes.get(2).intValue();
        sectionParams.leftMargin = TrackingCodes.dpSizes.get(10).intValue();
        sectionText.setLayoutParams(sectionParams);
        sectionText.setTextSize(13);
        sectionText.setTextColor(getResources().getColor(R.color.black));
        sectionText.setText(R.string.sc_section);
        relativeLayout.addView(sectionText);

        TextView peopleText = new TextView(context);
        peopleText.setId(R.id.tv_sc_people);
        RelativeLayout.LayoutParams peopleParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        peopleParams.addRule(RelativeLayout.BELOW, R.id.lin_sc_tag);
        peopleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        peopleParams.addRule(RelativeLayout.RIGHT_OF,R.id.lay_sc_live_img);
        peopleParams.topMargin = TrackingCodes.dpSizes.get(8).intValue();
        peopleParams.leftMargin = TrackingCodes.dpSizes.get(10).intValue();
        peopleText.setLayoutParams(peopleParams);
        peopleText.setTextSize(13);
        peopleText.setTextColor(getResources().getColor(R.color.color_adadad));
        peopleText.setText(R.string.sc_people_study);
        relativeLayout.addView(peopleText);
        // Appends the card between the answer text and the footer, matching the other style's
        // position.
        addView(relativeLayout);
    }


    /**
     * Builds a pill-shaped tag label and returns it unattached; the caller adds it. Its
     * LinearLayout params suit a horizontal row such as linearLayout. A right margin from entry 5
     * separates consecutive tags. Padding is 3 on top and 2 at the bottom, and text size is 8.
     */
    public TextView tagText(String text) {
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, TrackingCodes.dpSizes.get(5).intValue(), 0);
        textView.setLayoutParams(layoutParams);
        textView.setBackgroundResource(R.drawable.shape_round_bg_50);
        textView.setPadding(TrackingCodes.dpSizes.get(5).intValue(), TrackingCodes.dpSizes.get(3).intValue(), TrackingCodes.dpSizes.get(5).intValue(), TrackingCodes.dpSizes.get(2).intValue());
        textView.setTextColor(ContextCompat.getColor(context,R.color.color_acadaf));
        textView.setTextSize(8);
        textView.setText(text);
        return textView;
    }

}
