/*
 * Builds, entirely in code, one vertical feed item: an optional left column, a header or plain
 * title, the post text, an optional media block and a footer of share, comment and like counters.
 * The constructors store type and isShowLeft and then call init, which reads those two ints to
 * pick the sub-builders. Every sub-builder appends to contentLin1, so the call order inside init
 * is the on-screen order. The public view fields are only assigned by the builders that ran, so
 * callers must match type and isShowLeft before using them. setType rebuilds the whole tree for a
 * new type, and setLineV later fills the image block with a grid sized to the number of images.
 */
package com.pridavan.dyzx.view.student.question;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.annotation.SuppressLint;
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

import java.io.Serializable;
import java.util.List;

import www.yishanxiang.R;

/**
 * The class has no (Context, AttributeSet) constructor, so it cannot be inflated from XML and is
 * only created in code; the annotation silences the lint check for that.
 */
@SuppressLint("ViewConstructor")
public class SCTextView extends LinearLayout {
    private Context context;
    public SuperPlayerView videoView;
    /**
     * These public fields are assigned only by the builder that creates each view; a field whose
     * builder did not run for the current type and isShowLeft is not assigned by that pass.
     */
    public TextView nameText, name, numTv, numTv2, time, people, peopleText, shareText, commitText, starText, cornerMarkTv, topTv, sectionText, titleText;
    public NoScrollTextView content;
    public ImageView imageView, imageCover, ivPause, starImg, commitImg;
    public LinearLayout linearLayout, leftLin, contentLin, bottomLin,contentLin1, shareLin, commitLin;
    public FrameLayout followRela;
    public CardView cardView;
    public ImageView moreImage;
    public RelativeLayout ImaeLayout, relativeLayout, ImaeOneLayout;
    public NineGridView recyclerView;
    public CurriculumCarView classLayout;
    public LineView lineV;
    public CircleImageView headImage;
    /**
     * Read once by init: 1 adds the course card, 2 the image area plus the course card, 3 the
     * video card plus the course card, and any other value leaves just the text. Changing it after
     * construction needs setType so the tree is rebuilt.
     */
    public int type = 0;
    public ImageClassVipView classVipView;
    public LinearLayout allLayout;
    /**
     * 0 gives the header from initTop and the footer from initBottom; 1 adds the left column and a
     * plain title but no footer; any other value gets the plain title with neither column nor
     * footer. The two-argument constructor leaves it at 0, and setType keeps it.
     */
    public int isShowLeft;

    /**
     * Both fields are set before init because init reads them to choose what to build; isShowLeft
     * stays 0 here, so this item gets the header and footer.
     */
    public SCTextView(Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
        init();
    }


    /**
     * Same as the two-argument constructor, but isShowLeft is set first so init can add the left
     * column and swap the header for a plain title.
     */
    public SCTextView(Context context, int type,int isShowLeft) {
        super(context);
        this.context = context;
        this.type = type;
        this.isShowLeft = isShowLeft;
        init();
    }

    /**
     * Builds the whole tree from scratch; setType calls it again after removeAllViews, so it must
     * only ever append to freshly created containers.
     */
    private void init() {
        setOrientation(VERTICAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Padding is applied on top, left and right only; the bottom spacing comes from
        // allLayout's bottom margin instead.
        setPadding(TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(16), 0);
        setLayoutParams(layoutParams);

        // allLayout is the horizontal row holding the optional left column and contentLin1; lineV
        // is added to this view after it, so lineV sits below the row rather than inside it.
        allLayout = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.bottomMargin = TrackingCodes.dpInPixels.get(16);
        allLayout.setLayoutParams(params);
        allLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(allLayout);

        lineV = new LineView(context);
        addView(lineV);
        // leftLin is added to allLayout before contentLin1, which puts it on the left; initLeft
        // needs leftLin to exist, so the two calls stay together in this order.
        if (isShowLeft == 1) {
            leftLin = new LinearLayout(context);
            leftLin.setOrientation(VERTICAL);
            LayoutParams layout2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            layout2.rightMargin = TrackingCodes.dpInPixels.get(12);
            leftLin.setLayoutParams(layout2);
            leftLin.setGravity(Gravity.CENTER);
            allLayout.addView(leftLin);
            initLeft();
        }
        contentLin1 = new LinearLayout(context);
        contentLin1.setOrientation(VERTICAL);
        // Width 0 with weight 1 lets contentLin1 take whatever width is left after leftLin, or the
        // full row when there is no left column.
        LayoutParams layout3 = new LayoutParams(0,LayoutParams.WRAP_CONTENT,1);
        contentLin1.setLayoutParams(layout3);
        allLayout.addView(contentLin1);
        if (isShowLeft == 0) {
            initTop();
        } else {
            // This local shadows the titleText field, so the field is not set here; callers reach
            // this title through its id tv_sc_top_title.
            TextView titleText = new TextView(context);
            titleText.setId(R.id.tv_sc_top_title);
            titleText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            titleText.setText("项目进展标题");
            titleText.setTextColor(getResources().getColor(R.color.black));
            titleText.setTextSize(16);
            titleText.setMaxLines(2);
            titleText.setEllipsize(TextUtils.TruncateAt.END);
            contentLin1.addView(titleText);
        }
        // The post text is built for every type, after the header or title and before any media
        // block, so it always appears above images or video.
        initText();
        // The course card is appended after the media for types 2 and 3, so it sits below the
        // images or video.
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
        // The footer is appended last so it ends up under the text, media and course card.
        if(isShowLeft == 0){
            initBottom();
        }
    }

    /**
     * Fills leftLin with a year line, a date line and a 1-unit-wide strip that takes the rest of
     * the column's height; the texts are fixed placeholders that callers replace through their
     * ids.
     */
    private void initLeft(){
        TextView year = new TextView(context);
        year.setId(R.id.tv_sc_year);
        year.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        year.setText("2020");
        year.setTextSize(13);
        year.setTextColor(getResources().getColor(R.color.black_text));
        leftLin.addView(year);

        TextView yearDay = new TextView(context);
        yearDay.setId(R.id.tv_sc_month);
        yearDay.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        yearDay.setText("08/10");
        yearDay.setTextSize(11);
        yearDay.setTextColor(getResources().getColor(R.color.gray_light));
        leftLin.addView(yearDay);

        View view = new View(context);
        // MATCH_PARENT height makes the strip stretch with leftLin, which itself matches the row
        // height set by contentLin1.
        view.setLayoutParams(new LayoutParams(TrackingCodes.dpInPixels.get(1), LayoutParams.MATCH_PARENT));
        view.setBackgroundResource(R.mipmap.dotted_lin);
        leftLin.addView(view);
    }

    /**
     * Builds a rounded card holding the player with three overlays; the card is a FrameLayout, so
     * later children draw over earlier ones and the cover, play icon and corner mark sit on top of
     * the video.
     */
    private void initVideo(){
        cardView = new CardView (context);
        // The card height is fixed through dp2px with 190 instead of following the video's aspect
        // ratio.
        LinearLayout.LayoutParams cardLayoutParams  = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 190));
        cardLayoutParams.setMargins(0,TrackingCodes.dpInPixels.get(8),0,0);
        cardView.setLayoutParams(cardLayoutParams);
        cardView.setRadius(TrackingCodes.dpInPixels.get(8));
        cardView.setCardElevation(0);
        contentLin1.addView(cardView);
        videoView = new SuperPlayerView(context);
        RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        videoView.setLayoutParams(params5);
        videoView.setBackgroundColor(getResources().getColor(R.color.black));
        // Shows the player's window controls and turns on the full-screen button with its own icon
        // and the remaining-duration label before the player is attached to the card.
        videoView.mWindowPlayer.show();
        videoView.mWindowPlayer.mIvFullScreen.setVisibility(View.VISIBLE);
        videoView.mWindowPlayer.mIvFullScreen.setImageResource(R.mipmap.sc_fullscreen);
        videoView.mWindowPlayer.mTvLeftDuration.setVisibility(View.VISIBLE);
        cardView.addView(videoView);
        videoView.setVideo();

        // The cover image starts hidden and fills the card when shown, hiding the player beneath
        // it.
        imageCover = new ImageView(context);
        imageCover.setId(R.id.video_image_cover);
        imageCover.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        imageCover.setVisibility(View.GONE);
        cardView.addView(imageCover);

        // The play icon is centred by FrameLayout gravity and starts hidden; callers toggle it.
        ivPause = new ImageView(context);
        FrameLayout.LayoutParams paly_params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        paly_params.gravity = Gravity.CENTER;
        ivPause.setLayoutParams(paly_params);
        ivPause.setVisibility(View.GONE);
        ivPause.setBackgroundResource(R.mipmap.item_play_icon);
        cardView.addView(ivPause);

        // The corner label starts hidden and is shown by callers when there is text for it.
        cornerMarkTv = new TextView(context);
        cornerMarkTv.setId(R.id.issue_corner_mark_tv);
        LayoutParams cornerMarkTvParam = new LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        cornerMarkTv.setLayoutParams(cornerMarkTvParam);
        cornerMarkTv.setBackgroundResource(R.drawable.shape_black_left_and_top_cb_bg);
        cornerMarkTv.setPadding(TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(5));
        cornerMarkTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        cornerMarkTv.setTextSize(13);
        cornerMarkTv.setVisibility(GONE);
        cardView.addView(cornerMarkTv);

    }

    /**
     * Builds the footer row with the time on the left and the share, comment and like groups on
     * the right. init calls it only when isShowLeft is 0; calling it again appends a second footer
     * to contentLin1.
     */
    public void initBottom() {
        bottomLin = new LinearLayout(context);
        LinearLayout.LayoutParams bottoms = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottoms.setMargins(0,TrackingCodes.dpInPixels.get(16),0,0);
        bottomLin.setGravity(Gravity.CENTER_VERTICAL);
        bottomLin.setLayoutParams(bottoms);

        time = new TextView(context);
        time.setId(R.id.tv_sc_time);
        // Weight 1 lets the time text take all spare width, which pushes the three counter groups
        // to the right end of the row.
        LayoutParams timeTextParams = new LayoutParams(WRAP_CONTENT, WRAP_CONTENT, 1);
        time.setGravity(Gravity.CENTER_VERTICAL);
        time.setLayoutParams(timeTextParams);
        time.setTextSize(12);
        time.setTextColor(getResources().getColor(R.color.color_999999));
        time.setText("1小时前");
        bottomLin.addView(time);

        shareLin = new LinearLayout(context);
        shareLin.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams shareParams = new LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        // Share and comment groups get a right margin to space them apart; the like group is last
        // and has none.
        shareParams.rightMargin = TrackingCodes.dpInPixels.get(15);
        shareLin.setLayoutParams(shareParams);
        shareLin.setOrientation(HORIZONTAL);
        ImageView shareImg = new ImageView(context);
        shareImg.setId(R.id.tv_share_icon);
        LayoutParams shareImgParams = LayoutParamsUtils.linearLayoutParams(16, 16);
        shareImg.setLayoutParams(shareImgParams);
        shareImg.setImageResource(R.mipmap.share_list_icon);
        shareLin.addView(shareImg);
        shareText = new TextView(context);
        shareText.setId(R.id.tv_sc_share);
        shareText.setTextSize(12);
        shareText.setTextColor(getResources().getColor(R.color.color_a7a7a7));
        // The left padding on each count text is the gap between icon and number.
        shareText.setPadding(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
        shareLin.addView(shareText);
        bottomLin.addView(shareLin);
        commitLin = new LinearLayout(context);
        commitLin.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams commitParams = new LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        commitParams.rightMargin = TrackingCodes.dpInPixels.get(15);
        commitLin.setLayoutParams(commitParams);

        commitLin.setOrientation(HORIZONTAL);
        commitImg = new ImageView(context);
        commitImg.setId(R.id.tv_msg_icon2);
        LayoutParams commitImgParams = LayoutParamsUtils.linearLayoutParams(16, 16);
        commitImg.setLayoutParams(commitImgParams);
        commitImg.setImageResource(R.mipmap.anwser_icon);
        commitLin.addView(commitImg);
        commitText = new TextView(context);
        commitText.setId(R.id.tv_sc_commit);
        commitText.setTextSize(12);
        commitText.setTextColor(getResources().getColor(R.color.color_a7a7a7));
        commitText.setPadding(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
        commitLin.addView(commitText);
        bottomLin.addView(commitLin);
        // starLin is not kept in a field, so callers reach the like group through the id
        // ll_sc_star.
        LinearLayout starLin = new LinearLayout(context);
        starLin.setGravity(Gravity.CENTER_VERTICAL);
        starLin.setId(R.id.ll_sc_star);
        starLin.setLayoutParams(new LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
        starLin.setOrientation(HORIZONTAL);
        starImg = new ImageView(context);
        starImg.setId(R.id.tv_givelike_icon2);
        LayoutParams starImgParams = LayoutParamsUtils.linearLayoutParams(15, 15);
        starImg.setLayoutParams(starImgParams);
        starImg.setImageResource(R.mipmap.like_icon_off);
        starLin.addView(starImg);
        starText = new TextView(context);
        starText.setId(R.id.tv_sc_star);
        starText.setTextSize(12);
        starText.setTextColor(getResources().getColor(R.color.color_a7a7a7));
        starText.setPadding(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
        starLin.addView(starText);
        bottomLin.addView(starLin);
        contentLin1.addView(bottomLin);
    }

    /**
     * Builds the course card: a fixed-size image block on the left and a stack of title, teacher
     * name plus section, tags and study count to its right, each placed by RelativeLayout rules
     * that refer to the ids set here, so an id must be set before another view's rule can point to
     * it.
     */
    public void initCurriculum() {
        relativeLayout = new RelativeLayout(context);
        relativeLayout.setId(R.id.circle_curriculum);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = TrackingCodes.dpInPixels.get(10);
        relativeLayout.setPadding(TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10));
        relativeLayout.setLayoutParams(params);
        relativeLayout.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_5);

        classVipView = new ImageClassVipView(context);
        classVipView.setId(R.id.lay_sc_live_img);
        // The image block has a fixed size and is vertically centred; all text views are placed
        // relative to its id lay_sc_live_img.
        RelativeLayout.LayoutParams paly_params = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(69), TrackingCodes.dpInPixels.get(100));
        paly_params.addRule(RelativeLayout.CENTER_VERTICAL);
        classVipView.setLayoutParams(paly_params);
        relativeLayout.addView(classVipView);

        titleText = new TextView(context);
        titleText.setId(R.id.tv_sc_title);
        RelativeLayout.LayoutParams titlePlayer = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titlePlayer.leftMargin = TrackingCodes.dpInPixels.get(10);
        // END_OF the image block keeps the title to its right, and MATCH_PARENT width lets it wrap
        // to at most two lines before ellipsizing.
        titlePlayer.addRule(RelativeLayout.END_OF, R.id.lay_sc_live_img);
        titleText.setLayoutParams(titlePlayer);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleText.setTextSize(15);
        titleText.setMaxLines(2);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setText("您是合格的家长吗(家长自测40问)");
        relativeLayout.addView(titleText);

        nameText = new TextView(context);
        nameText.setId(R.id.tv_sc_teacher_name);
        RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        // The teacher name goes under the title, and sectionText below uses RIGHT_OF on this id,
        // so both share one line.
        textViewParams.addRule(RelativeLayout.BELOW, R.id.tv_sc_title);
        textViewParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        textViewParams.addRule(RelativeLayout.END_OF, R.id.lay_sc_live_img);
        textViewParams.topMargin = TrackingCodes.dpInPixels.get(2);
        nameText.setLayoutParams(textViewParams);
        nameText.setTextSize(12);
        nameText.setTextColor(getResources().getColor(R.color.black_text));
        relativeLayout.addView(nameText);

        sectionText = new TextView(context);
        sectionText.setId(R.id.tv_sc_section);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.BELOW, R.id.tv_sc_title);
        titleParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_sc_teacher_name);
        titleParams.topMargin = TrackingCodes.dpInPixels.get(2);
        titleParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        sectionText.setLayoutParams(titleParams);
        sectionText.setTextSize(13);
        sectionText.setTextColor(getResources().getColor(R.color.black));
        sectionText.setText(R.string.sc_section);
        relativeLayout.addView(sectionText);

        // The tag row sits under the teacher name and is filled with two fixed placeholder tags
        // built by tagText.
        linearLayout = new LinearLayout(context);
        linearLayout.setId(R.id.lin_sc_tag);
        linearLayout.setOrientation(HORIZONTAL);
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        linearLayoutParams.addRule(RelativeLayout.BELOW, R.id.tv_sc_teacher_name);
        linearLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        linearLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.lay_sc_live_img);
        linearLayoutParams.topMargin = TrackingCodes.dpInPixels.get(5);
        linearLayout.setLayoutParams(linearLayoutParams);

        relativeLayout.addView(linearLayout);
        linearLayout.addView(tagText("国学文化"));
        linearLayout.addView(tagText("亲子教育"));

        // The study count sits under the tag row, so its vertical position depends on the tag
        // row's height.
        peopleText = new TextView(context);
        peopleText.setId(R.id.tv_sc_people);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        imageParams.addRule(RelativeLayout.BELOW, R.id.lin_sc_tag);
        imageParams.addRule(RelativeLayout.END_OF, R.id.lay_sc_live_img);
        imageParams.topMargin = TrackingCodes.dpInPixels.get(8);
        imageParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        peopleText.setLayoutParams(imageParams);
        peopleText.setTextSize(13);
        peopleText.setTextColor(getResources().getColor(R.color.black));
        peopleText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        peopleText.setText(R.string.sc_people_study);
        relativeLayout.addView(peopleText);
        contentLin1.addView(relativeLayout);
    }

    /**
     * Builds the image block in three parts appended in this order: ImaeLayout with a hidden
     * single image and a count overlay, the NineGridView, and ImaeOneLayout wrapping contentLin,
     * which setLineV later fills with a grid.
     */
    public void initImage() {
        recyclerView = new NineGridView(context);
        LinearLayout.LayoutParams params6 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params6.topMargin = TrackingCodes.dpInPixels.get(6);
        recyclerView.setLayoutParams(params6);

        // numTv is aligned to the bottom-right of ImaeLayout, so it draws over the single image
        // when that image is shown.
        ImaeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams imagePicLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ImaeLayout.setLayoutParams(imagePicLayout);

        imageView = new ImageView(context);
        LinearLayout.LayoutParams ImageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ImageParams.topMargin = TrackingCodes.dpInPixels.get(6);
        imageView.setLayoutParams(ImageParams);
        imageView.setId(R.id.image_circle_single_pic);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setVisibility(View.GONE);
        ImaeLayout.addView(imageView);

        numTv = new TextView(context);
        RelativeLayout.LayoutParams imageTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        imageTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageTextParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        numTv.setTextColor(getResources().getColor(R.color.white));
        numTv.setTextSize(20);
        numTv.setLayoutParams(imageTextParams);
        ImaeLayout.addView(numTv);
        contentLin1.addView(ImaeLayout);
        contentLin1.addView(recyclerView);

        contentLin = new LinearLayout(context);
        contentLin.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams imageParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentLin.setLayoutParams(imageParams);

        // contentLin is added to ImaeOneLayout before numTv2, so the hidden count overlay draws
        // above whatever grid setLineV puts in contentLin.
        ImaeOneLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams imageOneLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ImaeOneLayout.setLayoutParams(imageOneLayout);
        numTv2 = new TextView(context);
        RelativeLayout.LayoutParams imageOneTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageOneTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        imageOneTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageOneTextParams.rightMargin = TrackingCodes.dpInPixels.get(8);
        numTv2.setTextColor(getResources().getColor(R.color.white));
        numTv2.setTextSize(20);
        numTv2.setVisibility(GONE);
        numTv2.setPadding(0,0,0,TrackingCodes.dpInPixels.get(14));
        numTv2.setLayoutParams(imageOneTextParams);
        ImaeOneLayout.addView(contentLin);
        ImaeOneLayout.addView(numTv2);
        contentLin1.addView(ImaeOneLayout);

    }

    /**
     * Builds the selectable post text; its minimum height keeps the slot from collapsing when the
     * text is empty.
     */
    public void initText() {
        content = new NoScrollTextView(context);
        content.setId(R.id.tv_sc_content);
        LayoutParams contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentParams.setMargins(0,TrackingCodes.dpInPixels.get(8),0,0);
        content.setLayoutParams(contentParams);
        content.setTextSize(16);
        content.setMinHeight(TrackingCodes.dpInPixels.get(20));
        content.setTypeface(RippleUtils.secondaryTypeface);
        // Adds 6 pixels between lines and keeps the multiplier at 1, so line height grows by a
        // fixed amount rather than a ratio.
        content.setLineSpacing(6,1);
        content.setTextIsSelectable(true);
        content.setTextColor(getResources().getColor(R.color.color_3f3f3f));
        contentLin1.addView(content);
    }

    /**
     * Builds the header row: avatar, nickname, a hidden role badge, a hidden pinned label, and on
     * the right a follow button and a more button. Each later view is placed RIGHT_OF the one
     * before it by id, so the ids must stay as set.
     */
    public void initTop() {
        RelativeLayout linear = new RelativeLayout(context);
        LinearLayout.LayoutParams imageParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        linear.setLayoutParams(imageParams);
        linear.setGravity(Gravity.CENTER_VERTICAL);

        headImage = new CircleImageView(context);
        headImage.setId(R.id.image_sc_head);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(TrackingCodes.dpInPixels.get(36), TrackingCodes.dpInPixels.get(36));
        headImage.setLayoutParams(params);
        headImage.setImageResource(R.mipmap.people);
        linear.addView(headImage);

        name = new TextView(context);
        name.setId(R.id.tv_sc_name);
        RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        nameParams.setMargins(TrackingCodes.dpInPixels.get(10),0,0,0);
        nameParams.addRule(RelativeLayout.RIGHT_OF, R.id.image_sc_head);
        // CENTER_VERTICAL centres the nickname against the avatar, which sets the row height.
        nameParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        name.setLayoutParams(nameParams);
        name.setTextSize(15);
        name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        name.setTextColor(getResources().getColor(R.color.black));
        name.setText("昵称");
        linear.addView(name);

        // The badge group starts hidden; its label and icon have no position rules, so both start
        // at its top-left and the icon, added later, draws over the label's wide left padding.
        RelativeLayout tagLin = new RelativeLayout(context);
        tagLin.setId(R.id.lin_queation_tag);
        RelativeLayout.LayoutParams linParam = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        linParam.leftMargin = TrackingCodes.dpInPixels.get(4);
        linParam.addRule(RelativeLayout.CENTER_VERTICAL);
        linParam.addRule(RelativeLayout.RIGHT_OF, R.id.tv_sc_name);
        tagLin.setLayoutParams(linParam);
        linear.addView(tagLin);

        TextView tvQuestionTag = new TextView(context);
        tvQuestionTag.setId(R.id.tv_queation_tag);
        RelativeLayout.LayoutParams tvQuestionTagLP = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        tvQuestionTagLP.leftMargin = TrackingCodes.dpInPixels.get(8);
        tvQuestionTag.setLayoutParams(tvQuestionTagLP);
        tvQuestionTag.setTextSize(11);
        tvQuestionTag.setBackgroundResource(R.mipmap.education_tutor_bg);
        tvQuestionTag.setTextColor(getResources().getColor(R.color.white));
        tvQuestionTag.setText("家庭教育指导师");
        tvQuestionTag.setPadding(TrackingCodes.dpInPixels.get(18),0,TrackingCodes.dpInPixels.get(8),0);
        tvQuestionTag.setGravity(Gravity.CENTER);
        tagLin.addView(tvQuestionTag);

        ImageView imgQuestionTagIcon = new ImageView(context);
        imgQuestionTagIcon.setId(R.id.image_queation_tag_icon);
        RelativeLayout.LayoutParams imgQuestionTagIconLP = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        imgQuestionTagIconLP.leftMargin = TrackingCodes.dpInPixels.get(6);
        imgQuestionTagIcon.setLayoutParams(imgQuestionTagIconLP);
        imgQuestionTagIcon.setImageResource(R.mipmap.education_tutor_icon);
        tagLin.addView(imgQuestionTagIcon);
        tagLin.setVisibility(GONE);

        // The pinned label is placed RIGHT_OF the badge group and starts hidden; callers show it
        // for pinned posts.
        topTv = new TextView(context);
        topTv.setId(R.id.tv_sc_top);
        RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        topParams.setMargins(TrackingCodes.dpInPixels.get(8),0,0,0);
        topParams.addRule(RelativeLayout.RIGHT_OF, R.id.lin_queation_tag);
        topParams.addRule(RelativeLayout.CENTER_VERTICAL);
        topTv.setLayoutParams(topParams);
        topTv.setTextSize(12);
        topTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        topTv.setTextColor(getResources().getColor(R.color.color_ff5050));
        topTv.setBackgroundResource(R.drawable.shape_round_color_ffead3_3);
        topTv.setText("置顶");
        topTv.setGravity(Gravity.CENTER);
        topTv.setPadding(TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(1),TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(1));
        linear.addView(topTv);
        topTv.setVisibility(GONE);

        // The follow button uses INVISIBLE rather than GONE, so it still takes its place at the
        // right edge while hidden.
        followRela = new FrameLayout (context);
        followRela.setId(R.id.rl_sc_follow);
        followRela.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams followLayout = new RelativeLayout.LayoutParams(WRAP_CONTENT, TrackingCodes.dpInPixels.get(24));
        followLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        followLayout.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        followLayout.setMargins(TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(5),0,0);
        followRela.setLayoutParams(followLayout);
        TextView followText = new TextView(context);
        followText.setId(R.id.tv_sc_follow);
        FrameLayout.LayoutParams followTextLayout = new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        followTextLayout.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        followText.setLayoutParams(followTextLayout);
        followText.setTextSize(12);
        followText.setTextColor(context.getResources().getColor(R.color.color_f92c1b));
        followText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.question_expert_add), null, null, null);
        followText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        followText.setText(R.string.question_follow);
        followText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        followRela.addView(followText);
        linear.addView(followRela);

        // The more button is also aligned to the parent's right edge, so it shares the corner with
        // the follow button; it starts hidden.
        moreImage = new ImageView(context);
        moreImage.setId(R.id.image_sc_more);
        RelativeLayout.LayoutParams moreParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        moreParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        moreImage.setLayoutParams(moreParams);
        moreImage.setPadding(TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(8));
        moreImage.setImageResource(R.mipmap.question_follow_dian);
        moreImage.setVisibility(View.GONE);
        linear.addView(moreImage);
        contentLin1.addView(linear);
    }

    /**
     * Builds a hidden related-course card and appends it to the end of contentLin1, after the
     * footer when there is one. init never calls it, and setType drops it, so callers must call it
     * after construction and again after each setType.
     */
    public void relevancyCourse() {
        classLayout = new CurriculumCarView(context);
        LinearLayout.LayoutParams courseParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        courseParams.topMargin = TrackingCodes.dpInPixels.get(8);
        classLayout.setLayoutParams(courseParams);
        classLayout.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_5);
        classLayout.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12),
                TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12));

        classLayout.setVisibility(GONE);
        contentLin1.addView(classLayout);
    }

    /**
     * Fills contentLin with a GridLayout whose shape depends on the image count; contentLin exists
     * only after initImage, so this is for type 2 items. The loop reads the first three, four or
     * six entries, so the list must hold at least that many.
     */
    public void setLineV(List<ImageInfo> imageInfo) {
        Log.e("setLineV: ", "" + imageInfo.size());
        int mNumRows = 1, mNumColumns;
        // Rows and columns: 3 to 5 images give a 2 by 2 grid, 6 or more a 3 by 3 grid, and other
        // counts 1 by 1.
        if (imageInfo.size() >= 3 && imageInfo.size() < 6) {
            mNumRows = 2;
            mNumColumns = 2;
        } else {
            mNumRows = 1;
            mNumColumns = 1;
        }
        int mTotalToShow;
        // Cells shown: 4 or 5 images show 4, 6 or more show 6, and other counts show 3; with 5
        // images the fifth is not shown.
        if (imageInfo.size() >= 4 && imageInfo.size() < 6) {
            mTotalToShow = 4;
        } else {
            mTotalToShow = 3;
        }
        if (imageInfo.size() >= 6) {
            mTotalToShow = 6;
        }
        if (imageInfo.size() >= 6) {
            mNumRows = 3;
            mNumColumns = 3;
        }
        final GridLayout gridLayout = new GridLayout(context);
        gridLayout.setRowCount(mNumRows);
        gridLayout.setColumnCount(mNumColumns);
        gridLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        gridLayout.setPadding(0, 0, 0, 0);
        // With 3 images the first cell spans both rows of column 0 and the other two stack in
        // column 1; with 6 or more the first spans a 2 by 2 block and the remaining five fill
        // column 2 and the bottom row, using all nine cells.
        for (int i = 0; i < mTotalToShow; i++) {
            if (i == 0) {
                Log.e("setAdapter: ", "0000");
                if (imageInfo.size() == 3) {
                    Log.e("setAdapter: ", "333333333333333null");
                    gridLayout.addView(addTabTextView(i, 1, 2, imageInfo));
                } else if (imageInfo.size() >= 6) {
                    gridLayout.addView(addTabTextView(i, 2, 2, imageInfo));
                } else {
                    gridLayout.addView(addTabTextView(i, 1, 1, imageInfo));
                }
            } else {
                gridLayout.addView(addTabTextView(i, 1, 1, imageInfo));
            }
        }
        ImageView imageCover = new ImageView(context);
        imageCover.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentLin.addView(imageCover);
        // contentLin is cleared before the grid goes in, so each call replaces the previous grid
        // instead of stacking another one.
        contentLin.removeAllViews();
        contentLin.addView(gridLayout);
    }

    /**
     * Builds one grid cell: a centre-cropped image whose height comes from the screen width and
     * whose row and column spans come from its position and the list size, and which opens the
     * preview screen when tapped.
     */
    private View addTabTextView(final int position, float mColumnSpan, float mRowSpan, final List<ImageInfo> imageInfo) {
        GridLayout.Spec rowSpec = GridLayout.spec(GridLayout.UNDEFINED);
        GridLayout.Spec mColumnSpec = GridLayout.spec(GridLayout.UNDEFINED, 2);
        ImageView imageView1 = new ImageView(context);
        imageView1.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Cell height: the full screen width for other counts, otherwise the width minus the
        // dpInPixels value for 35, divided by 2 or 3. On a 1080 px screen where that value is 105,
        // 4 images give (1080 - 105) / 2 = 487 px, and 6 give 975 / 3 = 325 px.
        int screenWidth = ScreenUtils2.getScreenWidth(context);
        if (imageInfo.size() >= 3 && imageInfo.size() < 6) {
            screenWidth = (screenWidth - TrackingCodes.dpInPixels.get(35)) / 2;
        }
        if (imageInfo.size() >= 6) {
            screenWidth = (screenWidth - TrackingCodes.dpInPixels.get(35)) / 3;
        }
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.width = LayoutParams.WRAP_CONTENT;
        params.setMargins(TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(3));
        params.height = screenWidth;
        // Only the first cell gets explicit starts and spans; every other cell uses UNDEFINED with
        // weight 1 so GridLayout places it in the next free slot and shares spare width equally.
        if (position == 0) {
            Log.e("setAdapter: ", "0000");
            if (imageInfo.size() == 3) {
                Log.e("setAdapter: ", "333333333333333null");
                params.columnSpec = GridLayout.spec(0, 1, 1f);
                params.rowSpec = GridLayout.spec(0, 2, 2f);
            } else {
                if (imageInfo.size() >= 6) {
                    params.columnSpec = GridLayout.spec(0, 2, 1f);
                    params.rowSpec = GridLayout.spec(0, 2, 1f);
                } else {
                    params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
                    params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
                }
            }
        } else {
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
        }
        imageView1.setLayoutParams(params);
        // The listener captures position and the whole list, so the preview opens the full set at
        // the tapped image.
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is handed to the autotrack injector first, then the preview is
                // started.
                ViewClickInjector.viewOnClick(this, view);
                // The cached saveQzImg string is passed to the preview alongside the image list,
                // under the same key.
                String saveQzImg = CacheStore.getStringValue("saveQzImg");
                Intent intentImage = new Intent(context, ImagePreviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("saveQzImg", saveQzImg);
                // The cast needs the list to be Serializable, such as an ArrayList; another list
                // type would throw ClassCastException when tapped.
                bundle.putSerializable(ImagePreviewActivity.IMAGE_INFO, (Serializable) imageInfo);
                bundle.putInt(ImagePreviewActivity.CURRENT_ITEM, position);
                intentImage.putExtras(bundle);
                context.startActivity(intentImage);
            }
        });

        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams ImageParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ImageParams.topMargin = TrackingCodes.dpInPixels.get(6);
        imageView.setLayoutParams(ImageParams);
        imageView.setId(R.id.image_circle_single_pic);
        imageView.setBackgroundColor(getResources().getColor(R.color.color_e24e4e));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setVisibility(View.GONE);
        // Only the thumbnail URL is loaded into the cell; the preview screen receives the full
        // ImageInfo list.
        GlideImageUtils.getInstance().loadDrawable(context, imageInfo.get(position).getThumbnailUrl(), imageView1);
        return imageView1;
    }

    /**
     * Clears every child and runs init again with the new type; isShowLeft is kept. Views from
     * cards added after init, such as relevancyCourse, are dropped, and fields whose builder does
     * not run for the new type still hold the removed views.
     */
    public void setType(int type) {
        removeAllViews();
        this.type = type;
        init();
    }

    /**
     * Makes one pill-shaped tag label; the right margin spaces tags apart when several are added
     * to the same horizontal row.
     */
    public TextView tagText(String tag) {
        TextView tvViewCountLP = new TextView(context);
        LinearLayout.LayoutParams viewCountLP = new LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        viewCountLP.setMargins(0, 0, TrackingCodes.dpInPixels.get(5), 0);
        tvViewCountLP.setLayoutParams(viewCountLP);
        tvViewCountLP.setBackgroundResource(R.drawable.shape_round_color_fce5e3_2);
        tvViewCountLP.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(2));
        tvViewCountLP.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        tvViewCountLP.setTextSize(11);
        tvViewCountLP.setText(tag);
        return tvViewCountLP;
    }


}
