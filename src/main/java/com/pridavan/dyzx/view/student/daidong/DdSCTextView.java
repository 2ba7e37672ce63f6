/*
 * Builds one vertical list entry for a collected item, entirely in code: a horizontal row holding
 * an optional date column and a content column, followed by a separator line. The constructors
 * store type and isShowLeft and then call init, which chooses the parts. Text is always built;
 * type 1 adds a course card, type 2 an image area plus the card, and type 3 a video card plus the
 * card. The share, comment and like bar is added only when isShowLeft is 0. Built child views are
 * kept in public fields so outside code can fill them, and setLineV fills the image area with a
 * thumbnail grid whose taps open ImagePreviewActivity. setType clears every child and rebuilds the
 * entry for a new type.
 */
package com.pridavan.dyzx.view.student.daidong;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.LineView;
import com.pridavan.dyzx.view.NoScrollTextView;
import com.pridavan.dyzx.view.student.ImageClassVipView;
import com.pridavan.dyzx.view.student.question.CurriculumCarView;

import java.io.Serializable;
import java.util.List;

import www.yishanxiang.R;

/**
 * 收藏条目视图（type：1 课程，type：2 图片，type：3 视频）
 */
public class DdSCTextView extends LinearLayout {

    /**
     * Used to create every child view and to start the preview activity when a thumbnail is
     * tapped.
     */
    private Context context;

    /**
     * Read only by init, so assigning it directly changes nothing until setType rebuilds the
     * views.
     */
    public int type = 0;
    /**
     * Also read only by init: 1 builds the date column and skips the bottom bar, 0 builds the
     * bottom bar, and any other value builds neither.
     */
    public int isShowLeft;

    /**
     * These four are created only by initImage (type 2) and stay null for the other types.
     */
    public RelativeLayout ImaeLayout;
    public RelativeLayout ImaeOneLayout;
    public TextView numTv;
    public TextView numTv2;
    /**
     * cardView, cornerMarkTv and ivPause are created only by initVideo (type 3).
     */
    public CardView cardView;
    public ImageView moreImage;
    public FrameLayout followRela;
    /**
     * Always added as the second child of this view, so it draws under the whole row.
     */
    public LineView lineV;
    public TextView cornerMarkTv;
    public TextView commitText;
    public ImageView ivPause;

    public CurriculumCarView classLayout;

    /**
     * leftLin exists only when isShowLeft is 1; shareLin and commitLin exist only after
     * initBottom.
     */
    public LinearLayout leftLin, shareLin, commitLin;

    /**
     * Created only by initImage; setLineV puts its grid here, so setLineV needs a type 2 build.
     */
    public LinearLayout contentLin;
    public LinearLayout contentLin1;

    public CircleImageView headImage;

    /**
     * The time field is assigned only in initBottom; initLeft uses a local of the same name for
     * the year text.
     */
    public TextView time, sectionText, shareText;

    public ImageView commitImg, starImg;

    public TextView starText;

    public LinearLayout bottomLin;

    public LinearLayout allLayout;

    public TextView name;

    public ImageClassVipView classVipView;

    public ImageView imageView;//内容图片

    public NineGridView recyclerView;//内容图片集
    public NoScrollTextView content;//内容
    public TextView people, nameText, peopleText;

    public TextView titleText;

    public RelativeLayout relativeLayout;

    public LinearLayout linearLayout;

    /**
     * Both exist only for type 3; imageCover is stacked above the player inside cardView.
     */
    public SuperPlayerView videoView;

    public ImageView imageCover;


    /**
     * isShowLeft keeps its default 0 here, so the entry gets the bottom bar and no date column.
     */
    public DdSCTextView(Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
        init();
    }

    /**
     * The fields must be set before init runs, because init reads both of them to choose the
     * parts.
     */
    public DdSCTextView(Context context, int type, int isShowLeft) {
        super(context);
        this.context = context;
        this.type = type;
        this.isShowLeft = isShowLeft;
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The bottom padding is 0 because the space above the separator comes from allLayout's
        // bottom margin.
        setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), 0);

        setLayoutParams(params);

        allLayout = new LinearLayout(context);
        LayoutParams layoutParamsAll = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParamsAll.bottomMargin = TrackingCodes.dpInPixels.get(16);
        allLayout.setLayoutParams(layoutParamsAll);
        allLayout.setOrientation(LinearLayout.HORIZONTAL);
        // allLayout is added before lineV, so the separator sits below the row rather than above
        // it.
        addView(allLayout);

        lineV = new LineView(context);
        addView(lineV);

        // leftLin is added to allLayout before contentLin1, which makes it the left column; its
        // MATCH_PARENT height lets the dotted strip run down the whole row.
        if (isShowLeft == 1) {
            leftLin = new LinearLayout(context);
            leftLin.setOrientation(LinearLayout.VERTICAL);
            LayoutParams params1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            params1.rightMargin = TrackingCodes.dpInPixels.get(12);
            leftLin.setLayoutParams(params1);
            leftLin.setGravity(Gravity.CENTER);
            allLayout.addView(leftLin);

            initLeft();
        }

        contentLin1 = new LinearLayout(context);
        contentLin1.setOrientation(LinearLayout.VERTICAL);
        // A width of 0 with weight 1 gives the content column all the width left over after the
        // date column.
        contentLin1.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        allLayout.addView(contentLin1);

        // initText runs before the type parts, so the content text always sits at the top of the
        // column.
        initText();

        // A type other than 1, 2 or 3 builds no media and no card, leaving only the text and the
        // optional bottom bar.
        if (type == 1) {
            initCurriculum();
        }

        if (type == 2) {
            initImage();
            initCurriculum();
        }

        if (type == 3) {
            initVideo();
            initCurriculum();
        }

        // The bottom bar is built last, so it closes the column below any media and course card.
        if (isShowLeft == 0) {
            initBottom();
        }


    }

    private void initLeft() {
        // This local hides the time field, so the field is left untouched here.
        TextView time = new TextView(context);
        time.setId(R.id.tv_sc_year);
        time.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // These year and month values are only initial text. No field keeps these two views, so
        // outside code can reach them only through their ids.
        time.setText("2020");
        time.setTextSize(13);
        time.setTextColor(getResources().getColor(R.color.black_text));
        leftLin.addView(time);


        TextView time1 = new TextView(context);
        time1.setId(R.id.tv_sc_month);
        time1.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        time1.setText("08/10");
        time1.setTextSize(11);
        time1.setTextColor(getResources().getColor(R.color.gray_light));
        leftLin.addView(time1);

        // A strip one entry of dpInPixels wide, as tall as the column allows, painted with the
        // dotted drawable under the date texts.
        View pbLay = new View(context);
        LinearLayout.LayoutParams plp = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(1), ViewGroup.LayoutParams.MATCH_PARENT);
        pbLay.setLayoutParams(plp);
        pbLay.setBackgroundResource(R.mipmap.dotted_lin);
        leftLin.addView(pbLay);
    }

    private void initVideo() {

        // CardView stacks its children in the order they are added, so the cover, play icon and
        // corner mark added later all draw above the player.
        cardView = new CardView(context);

        LayoutParams cardParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                ScreenUtils2.dp2px(context, 190));
        cardParams.setMargins(0, TrackingCodes.dpInPixels.get(8), 0, 0);
        cardView.setLayoutParams(cardParams);
        cardView.setRadius(TrackingCodes.dpInPixels.get(8));
        cardView.setCardElevation(0);

        contentLin1.addView(cardView);

        videoView = new SuperPlayerView(context);
        RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        videoView.setLayoutParams(videoParams);
        videoView.setBackgroundColor(getResources().getColor(R.color.black));

        // These lines reach into the player's window controls directly: they show the controls,
        // show the full-screen button with this view's own icon, and show the duration text.
        videoView.mWindowPlayer.show();
        videoView.mWindowPlayer.mIvFullScreen.setVisibility(VISIBLE);
        videoView.mWindowPlayer.mIvFullScreen.setImageResource(R.mipmap.sc_fullscreen);

        videoView.mWindowPlayer.mTvLeftDuration.setVisibility(VISIBLE);
        cardView.addView(videoView);


        videoView.setVideo();


        // The cover, the play icon and the corner mark all start GONE; outside code must make them
        // visible.
        imageCover = new ImageView(context);
        imageCover.setId(R.id.video_image_cover);
        RelativeLayout.LayoutParams imageCoverParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imageCover.setLayoutParams(imageCoverParams);
        imageCover.setVisibility(GONE);
        cardView.addView(imageCover);

        //播放图标
        ivPause = new ImageView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        ivPause.setLayoutParams(layoutParams);
        ivPause.setVisibility(GONE);
        ivPause.setBackgroundResource(R.mipmap.item_play_icon);
        cardView.addView(ivPause);


        cornerMarkTv = new TextView(context);
        cornerMarkTv.setId(R.id.issue_corner_mark_tv);
        LayoutParams par = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        cornerMarkTv.setLayoutParams(par);
        cornerMarkTv.setBackgroundResource(R.drawable.shape_black_left_and_top_cb_bg);
        cornerMarkTv.setPadding(TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(5));

        cornerMarkTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        cornerMarkTv.setTextSize(13);
        cornerMarkTv.setVisibility(View.GONE);
        cardView.addView(cornerMarkTv);

    }

    /**
     * init calls this once, and only when isShowLeft is 0. Each further call appends another bar
     * to contentLin1 and repoints the fields at the new views.
     */
    public void initBottom() {
        bottomLin = new LinearLayout(context);
        LayoutParams layoutParamsBottom = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParamsBottom.setMargins(0, TrackingCodes.dpInPixels.get(16), 0, 0);
        bottomLin.setGravity(Gravity.CENTER_VERTICAL);
        bottomLin.setLayoutParams(layoutParamsBottom);

        time = new TextView(context);
        time.setId(R.id.tv_sc_time);
        // The weight of 1 lets the time text take all spare width, which pushes the share, comment
        // and like groups to the right end of the bar.
        LayoutParams timeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
        time.setGravity(Gravity.CENTER_VERTICAL);
        timeParams.rightMargin = TrackingCodes.dpInPixels.get(5);
        time.setLayoutParams(timeParams);
        time.setTextSize(12);
        time.setTextColor(getResources().getColor(R.color.color_999999));
        time.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        time.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.dd_ia_time_icon, 0, 0, 0);
        time.setText("1小时前");
        bottomLin.addView(time);

        shareLin = new LinearLayout(context);
        shareLin.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams shareParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        shareParams.rightMargin = TrackingCodes.dpInPixels.get(15);
        shareLin.setLayoutParams(shareParams);
        shareLin.setOrientation(LinearLayout.HORIZONTAL);

        ImageView shareImg = new ImageView(context);
        shareImg.setId(R.id.tv_share_icon);
        shareImg.setLayoutParams(LayoutParamsUtils.linearLayoutParams(16, 16));
        shareImg.setImageResource(R.mipmap.share_list_icon);
        shareLin.addView(shareImg);

        // shareText, commitText and starText start empty and receive their counts from outside
        // code.
        shareText = new TextView(context);
        shareText.setId(R.id.tv_sc_share);
        shareText.setTextSize(12);
        shareText.setTextColor(getResources().getColor(R.color.color_a7a7a7));
        shareText.setPadding(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
        shareLin.addView(shareText);

        bottomLin.addView(shareLin);

        commitLin = new LinearLayout(context);
        commitLin.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams commitParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        commitParams.rightMargin = TrackingCodes.dpInPixels.get(15);
        commitLin.setLayoutParams(commitParams);
        commitLin.setOrientation(LinearLayout.HORIZONTAL);

        commitImg = new ImageView(context);
        commitImg.setId(R.id.tv_msg_icon2);
        commitImg.setLayoutParams(LayoutParamsUtils.linearLayoutParams(16, 16));
        commitImg.setImageResource(R.mipmap.anwser_icon);
        commitLin.addView(commitImg);

        commitText = new TextView(context);
        commitText.setId(R.id.tv_sc_commit);
        commitText.setTextSize(12);
        commitText.setTextColor(getResources().getColor(R.color.color_a7a7a7));
        commitText.setPadding(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
        commitLin.addView(commitText);

        bottomLin.addView(commitLin);

        // This local hides the shareLin field, so the field keeps the share group. The like group
        // can be reached only through the id ll_sc_star.
        LinearLayout shareLin = new LinearLayout(context);
        shareLin.setGravity(Gravity.CENTER_VERTICAL);
        shareLin.setId(R.id.ll_sc_star);
        LayoutParams layoutParamsShare = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        shareLin.setLayoutParams(layoutParamsShare);
        shareLin.setOrientation(LinearLayout.HORIZONTAL);

        starImg = new ImageView(context);
        starImg.setId(R.id.tv_givelike_icon2);
        starImg.setLayoutParams(LayoutParamsUtils.linearLayoutParams(15, 15));
        // The like icon starts in its off state; outside code must swap the image to show a like.
        starImg.setImageResource(R.mipmap.like_icon_off);
        shareLin.addView(starImg);

        starText = new TextView(context);
        starText.setId(R.id.tv_sc_star);
        starText.setTextSize(12);
        starText.setTextColor(getResources().getColor(R.color.color_a7a7a7));
        starText.setPadding(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
        shareLin.addView(starText);

        bottomLin.addView(shareLin);

        contentLin1.addView(bottomLin);
    }

    /**
     * init calls this after any media part, so the card sits below the images or the video. Each
     * call appends another card and repoints the card fields.
     */
    public void initCurriculum() {
        //课程卡片
        relativeLayout = new RelativeLayout(context);
        relativeLayout.setId(R.id.circle_curriculum);
        LayoutParams layoutParamsV2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParamsV2.topMargin = TrackingCodes.dpInPixels.get(10);
        relativeLayout.setPadding(TrackingCodes.dpInPixels.get(10)
                , TrackingCodes.dpInPixels.get(10)
                , TrackingCodes.dpInPixels.get(10)
                , TrackingCodes.dpInPixels.get(10));
        relativeLayout.setLayoutParams(layoutParamsV2);
        relativeLayout.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_5);


        classVipView = new ImageClassVipView(context);
        classVipView.setId(R.id.lay_sc_live_img);
        // The cover image is sized from dpInPixels entries 69 and 100 and centred
        // vertically. Every text line below is placed END_OF it.
        RelativeLayout.LayoutParams class_lay_params =
                new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(69),
                        TrackingCodes.dpInPixels.get(100));
        class_lay_params.addRule(RelativeLayout.CENTER_VERTICAL);
        classVipView.setLayoutParams(class_lay_params);

        relativeLayout.addView(classVipView);


        // MATCH_PARENT together with END_OF makes the title fill the width right of the cover;
        // text longer than two lines is cut with an ellipsis.
        titleText = new TextView(context);
        titleText.setId(R.id.tv_sc_title);
        RelativeLayout.LayoutParams titleTextParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleTextParam.leftMargin = TrackingCodes.dpInPixels.get(10);
        titleTextParam.addRule(RelativeLayout.END_OF, R.id.lay_sc_live_img);
        titleText.setLayoutParams(titleTextParam);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleText.setTextSize(15);
        titleText.setMaxLines(2);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setText("您是合格的家长吗(家长自测40问)");

        relativeLayout.addView(titleText);


        // nameText starts empty, and sectionText is placed to its right on the same row, so a
        // longer name shifts the section text to the right.
        nameText = new TextView(context);
        nameText.setId(R.id.tv_sc_teacher_name);
        RelativeLayout.LayoutParams cardTypeParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        cardTypeParam.addRule(RelativeLayout.BELOW, R.id.tv_sc_title);
        cardTypeParam.leftMargin = TrackingCodes.dpInPixels.get(10);
        cardTypeParam.addRule(RelativeLayout.END_OF, R.id.lay_sc_live_img);
        cardTypeParam.topMargin = TrackingCodes.dpInPixels.get(2);
        nameText.setLayoutParams(cardTypeParam);
        nameText.setTextSize(12);
        nameText.setTextColor(getResources().getColor(R.color.black_text));
        relativeLayout.addView(nameText);

        sectionText = new TextView(context);
        sectionText.setId(R.id.tv_sc_section);
        RelativeLayout.LayoutParams sectionParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        sectionParam.addRule(RelativeLayout.BELOW, R.id.tv_sc_title);
        sectionParam.addRule(RelativeLayout.RIGHT_OF, R.id.tv_sc_teacher_name);
        sectionParam.topMargin = TrackingCodes.dpInPixels.get(2);
        sectionParam.leftMargin = TrackingCodes.dpInPixels.get(10);
        sectionText.setLayoutParams(sectionParam);
        sectionText.setTextSize(13);
        sectionText.setTextColor(getResources().getColor(R.color.black));
        sectionText.setText(R.string.sc_section);
        relativeLayout.addView(sectionText);


        // The tag row sits under the teacher name, beside the cover, and is filled below with two
        // fixed labels from tagText.
        linearLayout = new LinearLayout(context);
        linearLayout.setId(R.id.lin_sc_tag);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams travelInfoParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        travelInfoParam.addRule(RelativeLayout.BELOW, R.id.tv_sc_teacher_name);
        travelInfoParam.leftMargin = TrackingCodes.dpInPixels.get(10);
        travelInfoParam.addRule(RelativeLayout.RIGHT_OF, R.id.lay_sc_live_img);
        travelInfoParam.topMargin = TrackingCodes.dpInPixels.get(5);
        linearLayout.setLayoutParams(travelInfoParam);
        relativeLayout.addView(linearLayout);

        linearLayout.addView(tagText("国学文化"));
        linearLayout.addView(tagText("亲子教育"));

        // peopleText sits under the tag row. Its compound drawable padding only matters once a
        // drawable is set from outside.
        peopleText = new TextView(context);
        peopleText.setId(R.id.tv_sc_people);
        RelativeLayout.LayoutParams proscenium = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        proscenium.addRule(RelativeLayout.BELOW, R.id.lin_sc_tag);

        proscenium.addRule(RelativeLayout.END_OF, R.id.lay_sc_live_img);
        proscenium.topMargin = TrackingCodes.dpInPixels.get(8);
        proscenium.leftMargin = TrackingCodes.dpInPixels.get(10);
        peopleText.setLayoutParams(proscenium);
        peopleText.setTextSize(13);
        peopleText.setTextColor(getResources().getColor(R.color.black));
        peopleText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        peopleText.setText(R.string.sc_people_study);
        relativeLayout.addView(peopleText);

        contentLin1.addView(relativeLayout);
    }

    /**
     * contentLin1 receives three children in this order: ImaeLayout for the single image, the
     * NineGridView, and ImaeOneLayout holding the grid container. recyclerView is created first
     * but added second.
     */
    public void initImage() {
        recyclerView = new NineGridView(context);
        LayoutParams recyclerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        recyclerParams.topMargin = TrackingCodes.dpInPixels.get(6);
        recyclerView.setLayoutParams(recyclerParams);


        ImaeLayout = new RelativeLayout(context);
        ImaeLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));


        imageView = new ImageView(context);
        LayoutParams imageViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageViewParams.topMargin = TrackingCodes.dpInPixels.get(6);
        imageView.setLayoutParams(imageViewParams);
        imageView.setId(R.id.image_circle_single_pic);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setVisibility(View.GONE);
        ImaeLayout.addView(imageView);

        // numTv is pinned to the bottom-right of ImaeLayout, so it overlays the single image when
        // that image is shown.
        numTv = new TextView(context);
        RelativeLayout.LayoutParams trParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        trParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        trParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        trParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        numTv.setTextColor(getResources().getColor(R.color.white));
        numTv.setTextSize(20);
        numTv.setLayoutParams(trParams);
        ImaeLayout.addView(numTv);

        contentLin1.addView(ImaeLayout);


        contentLin1.addView(recyclerView);

        // setLineV fills contentLin. It is wrapped in ImaeOneLayout so that numTv2 can overlay the
        // bottom-right corner of the grid.
        contentLin = new LinearLayout(context);
        contentLin.setOrientation(LinearLayout.VERTICAL);
        contentLin.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        ImaeOneLayout = new RelativeLayout(context);
        ImaeOneLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // numTv2 starts GONE; its bottom padding lifts the text off the grid's lower edge.
        numTv2 = new TextView(context);
        RelativeLayout.LayoutParams trParams2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        trParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        trParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        trParams2.rightMargin = TrackingCodes.dpInPixels.get(8);
        numTv2.setTextColor(getResources().getColor(R.color.white));
        numTv2.setTextSize(20);
        numTv2.setVisibility(View.GONE);
        numTv2.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(14));
        numTv2.setLayoutParams(trParams2);

        ImaeOneLayout.addView(contentLin);
        ImaeOneLayout.addView(numTv2);
        contentLin1.addView(ImaeOneLayout);
    }

    public void initText() {
        content = new NoScrollTextView(context);
        content.setId(R.id.tv_sc_content);
        LayoutParams contentLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        content.setLayoutParams(contentLayoutParams);
        content.setTextSize(16);
        content.setMinHeight(TrackingCodes.dpInPixels.get(20));
        content.setTypeface(RippleUtils.secondaryTypeface);
        // The 6 is extra pixels added to every line, and the multiplier of 1 keeps the normal line
        // height.
        content.setLineSpacing(6, 1);
        // Selectable text lets the user copy the content, with the NoScrollTextView subclass
        // hosting the selection.
        content.setTextIsSelectable(true);
        content.setTextColor(getResources().getColor(R.color.color_3f3f3f));
        contentLin1.addView(content);
    }

    /**
     * Builds the picture grid from list. The list must not be null, and get is called for every
     * index below num. Layouts by size: fewer than 3 gives a 1×1 grid and one tile per entry;
     * exactly 3 gives 2×2 and 3 tiles; 4 or 5 gives 2×2 and 4 tiles;
     * 6 or more gives 3×3 and 6 tiles. Entries past num are not shown.
     */
    public void setLineV(List<ImageInfo> list) {
        Log.e("setLineV: ", list.size() + "");
        // Example with five images: the first branch sets a 2×2 grid, num becomes 4, and only the
        // first four images are shown.
        int rowCount = 1, columnCount = 1;
        if (list.size() >= 3 && list.size() < 6) {
            rowCount = 2;
            columnCount = 2;
        }
        // min(3, size) caps the small cases; for size 3 it gives 3 tiles in the 2×2 grid.
        int num = Math.min(3, list.size());
        if (list.size() >= 4 && list.size() < 6) {
            num = 4;
        }
        // Example with seven images: num 6 in a 3×3 grid. The first tile spans 2×2 cells, which
        // leaves exactly five cells for tiles 1 through 5.
        if (list.size() >= 6) {
            num = 6;
            rowCount = 3;
            columnCount = 3;
        }
        // A new GridLayout is built on every call; any previous one is dropped from contentLin
        // further down.
        GridLayout gridLayout = new GridLayout(context);
        gridLayout.setRowCount(rowCount);
        gridLayout.setColumnCount(columnCount);
        RelativeLayout.LayoutParams gridLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        gridLayout.setLayoutParams(gridLayoutParams);
        gridLayout.setPadding(0, 0, 0, 0);
        // Only tile 0 is given special treatment. The spans that place it are decided inside
        // addTabTextView from the list size.
        for (int i = 0; i < num; i++) {
            if (0 == i) {
                Log.e("setAdapter: ", "0000");
                if (list.size() == 3) {
                    Log.e("setAdapter: ", "333333333333333null");
                    gridLayout.addView(addTabTextView(i, 1f, 2, list));
                } else if (list.size() >= 6) {
                    gridLayout.addView(addTabTextView(i, 2f, 2, list));
                } else {
                    gridLayout.addView(addTabTextView(i, 1, 1, list));
                }

            } else {
                gridLayout.addView(addTabTextView(i, 1, 1, list));
            }
        }

        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams imageiModel = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(imageiModel);
        contentLin.addView(imageView);
        // Clearing contentLin first means that calling setLineV again replaces the old grid
        // instead of stacking a second one.
        contentLin.removeAllViews();
        contentLin.addView(gridLayout);
    }

    /**
     * Builds one thumbnail tile for list position index. Its height and its cell spans come from
     * the list size, and tapping it opens the full-screen preview at that position.
     * list.get(index) must exist.
     */
    private View addTabTextView(int index, float rowWeight, float col, List<ImageInfo> imageInfo) {
        GridLayout.Spec rowSpec = GridLayout.spec(GridLayout.UNDEFINED);
        GridLayout.Spec colspec = GridLayout.spec(GridLayout.UNDEFINED, 2);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // With fewer than 3 images the tile height equals the full screen width. With 3 to 5 it is
        // (screen − entry 35) / 2, and with 6 or more the same difference divided by 3; for
        // example 1080 px and an entry of 105 give 487 px for four images and 325 px for six.
        int SCREEN_W = ScreenUtils2.getScreenWidth(context);
        if (imageInfo.size() >= 3 && imageInfo.size() < 6) {
            SCREEN_W = (SCREEN_W - TrackingCodes.dpInPixels.get(35)) / 2;
        }

        if (imageInfo.size() >= 6) {
            SCREEN_W = (SCREEN_W - TrackingCodes.dpInPixels.get(35)) / 3;
        }

        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        // The width is WRAP_CONTENT, but every column spec below carries a weight of 1, so the
        // columns share the grid width.
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.setMargins(TrackingCodes.dpInPixels.get(3)
                , TrackingCodes.dpInPixels.get(3)
                , TrackingCodes.dpInPixels.get(3)
                , TrackingCodes.dpInPixels.get(3));
        params.height = SCREEN_W;
        // With exactly 3 images, tile 0 covers column 0 over rows 0 and 1, leaving the right
        // column to the other two tiles. With 6 or more it covers a 2×2 block at the top left. In
        // every other case each tile takes the next free cell.
        if (0 == index) {
            Log.e("setAdapter: ", "0000");
            if (imageInfo.size() == 3) {
                Log.e("setAdapter: ", "333333333333333null");
                params.columnSpec = GridLayout.spec(0, 1, 1f);
                params.rowSpec = GridLayout.spec(0, 2, 2f);
            } else if (imageInfo.size() >= 6) {
                params.columnSpec = GridLayout.spec(0, 2, 1f);
                params.rowSpec = GridLayout.spec(0, 2, 1f);
            } else {
                params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
                params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            }
        } else {
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
        }
        imageView.setLayoutParams(params);
        // The tap sends the cached "saveQzImg" string, the whole list and the tapped index, so the
        // preview opens at the image that was tapped.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                String photoList = CacheStore.getString("saveQzImg");
                Intent intentImaeg = new Intent(context, ImagePreviewActivity.class);// 切换大图显示界面
                Bundle bundleImg = new Bundle();
                bundleImg.putSerializable("saveQzImg", photoList);
                // The cast throws a ClassCastException when the tile is tapped if the list's class
                // is not Serializable; ArrayList is.
                bundleImg.putSerializable(ImagePreviewActivity.IMAGE_INFO, (Serializable) imageInfo);
                bundleImg.putInt(ImagePreviewActivity.CURRENT_ITEM, index);
                intentImaeg.putExtras(bundleImg);
                context.startActivity(intentImaeg);
            }
        });

        this.imageView = new ImageView(context);
        LinearLayout.LayoutParams applyImg = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        applyImg.topMargin = TrackingCodes.dpInPixels.get(6);
        this.imageView.setLayoutParams(applyImg);
        this.imageView.setId(R.id.image_circle_single_pic);
        this.imageView.setBackgroundColor(getResources().getColor(R.color.color_e24e4e));
        this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.imageView.setVisibility(View.GONE);
        // imageView here is the local tile, because the local hides the field; the thumbnail of
        // entry index is loaded into the tile that is returned.
        GlideImageUtils.getInstance().loadDrawable(context, imageInfo.get(index).getThumbnailUrl(), imageView);
        return imageView;
    }

    /**
     * Removes every child and runs init again with the new type, keeping isShowLeft. Fields for
     * parts that the new type does not build keep pointing at the removed views.
     */
    public void setType(int type) {
        this.removeAllViews();
        this.type = type;
        init();
    }

    /**
     * Builds a small pill label with its end margin set from dpInPixels entry 5. The top padding
     * uses entry 3 and the bottom entry 2, so the top and bottom padding differ.
     */
    public TextView tagText(String text) {
        TextView tagText = new TextView(context);
        LinearLayout.LayoutParams tagParame = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagParame.setMargins(0, 0, TrackingCodes.dpInPixels.get(5), 0);
        tagText.setLayoutParams(tagParame);
        tagText.setBackgroundResource(R.drawable.shape_round_color_fce5e3_2);
        tagText.setPadding(
                TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(3),
                TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(2));
        tagText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        tagText.setTextSize(11);
        tagText.setText(text);
        return tagText;
    }


}
