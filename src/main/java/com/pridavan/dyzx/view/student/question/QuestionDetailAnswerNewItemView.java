/*
 * Builds, entirely in code, one answer item for a question detail list. The item has a header row
 * (avatar, nickname, delete text, a hidden tag and a follow control), then collapsible content,
 * then a row with time, reply and like controls. After that comes an optional media block and a
 * reply list that ends in a "view all replies" text. The whole tree is created once from the
 * constructor through init and contentView, so type and showStylte must be set before init runs.
 * Views that callers fill in are exposed as public fields, and the rest can be reached through the
 * ids set on them.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.CommentReplyLayListView;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;
import com.pridavan.dyzx.view.student.ImageClassVipView;
import com.pridavan.dyzx.view.student.study.StudyClassItemView;

import www.yishanxiang.R;

public class QuestionDetailAnswerNewItemView extends LinearLayout {
    /**
     * Kept so the helper builders called during construction can create child views with the same
     * context.
     */
    private Context context;
    public CircleImageView imageView;
    public TextView nickText;
    /**
     * Reply control in the action row, drawn with a leading icon and starting with no text.
     */
    public TextView replayIv;
    /**
     * Declared as LinearLayout but holds a CommentReplyLayListView, and its first child is
     * replyUnfoldTv.
     */
    public LinearLayout replyRv;
    public TextView replyUnfoldTv;
    /**
     * Created only when type is 3 and stays null for every other type.
     */
    public StudyClassItemView classItemView;
    /**
     * Row of tag chips, created only by the live-card builders, so it is null unless one of them
     * has run.
     */
    public LinearLayout linearLayout;
    /**
     * Starts on the like_icon_off image, and its text sibling in starLin starts empty.
     */
    public ImageView likeImg;
    /**
     * Like group, whose id is the anchor the reply control is placed START_OF.
     */
    public LinearLayout starLin;
    public TextView timeText;
    public PackUpUnfoidNewTextView contentText;
    /**
     * Set only by the live-card builders; it is not the header RelativeLayout, which is a local of
     * the same name in contentView.
     */
    public RelativeLayout relativeLayout;
    /**
     * Created only by the live-card builders, so it is null unless type is 4.
     */
    public ImageClassVipView vipView;
    /**
     * Passed to StudyClassItemView for type 3 and tested by initLive for type 4; it is read only
     * during construction.
     */
    private int showStylte = 0;
    /**
     * Both cardView and videoView are created only when type is 2.
     */
    public CardView cardView;
    public SuperPlayerView videoView;
    /**
     * 0 图文  2.视频 3课程 4 直播
     **/
    public int type = 0;

    /**
     * Leaves type and showStylte at 0, so only the common parts are built and no media block is
     * added.
     */
    public QuestionDetailAnswerNewItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Assigns type and showStylte before init because contentView branches on them while building
     * the tree.
     */
    public QuestionDetailAnswerNewItemView(Context context, int type, int showStyle) {
        super(context);
        this.context = context;
        this.type = type;
        this.showStylte = showStyle;
        init();
    }

    /**
     * Gives the item full width and wrap-content height, stacks children vertically and pads top
     * and bottom by the 10 entry of TrackingCodes.dpMap.
     */
    private void init() {
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setPadding(0, TrackingCodes.dpMap.get(10), 0, TrackingCodes.dpMap.get(10));
        contentView();
    }

    /**
     * Children are added to this vertical layout in build order, so that order is also the
     * on-screen order: header, content, action row, optional media, replies.
     */
    private void contentView() {
        // 子控件优先获取焦点
        setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        // This local shadows the relativeLayout field, and the field is not touched here.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(relativeLayout);
        imageView = new CircleImageView(context);
        imageView.setId(R.id.iv_question_detail_answer_head);
        // Avatar is 28 by 28 and vertically centered at the header's start.
        RelativeLayout.LayoutParams imgLayoutParams = new RelativeLayout.LayoutParams(TrackingCodes.dpMap.get(28), TrackingCodes.dpMap.get(28));
        imgLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL,  RelativeLayout.TRUE);
        imageView.setLayoutParams(imgLayoutParams);
        relativeLayout.addView(imageView);

        nickText = new TextView(context);
        nickText.setId(R.id.tv_question_detail_answer_nick);
        RelativeLayout.LayoutParams nickLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Positioned END_OF the avatar, which depends on the avatar id set above.
        nickLayoutParams.addRule(RelativeLayout.END_OF, R.id.iv_question_detail_answer_head);
        nickLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL,  RelativeLayout.TRUE);
        nickLayoutParams.setMargins(TrackingCodes.dpMap.get(5), 0, 0, 0);
        nickText.setLayoutParams(nickLayoutParams);
        nickText.setTextColor(ContextCompat.getColor(context, R.color.color_8b8b8b));
        nickText.setTextSize(12);
        relativeLayout.addView(nickText);
        //删除
        TextView deleteTv = new TextView(context);
        deleteTv.setId(R.id.tv_circle_detail_comment_delete);
        RelativeLayout.LayoutParams deleteLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        deleteLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Right-aligned and vertically centered, the same as followLayout, so both occupy the
        // header's right edge.
        deleteLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        deleteTv.setLayoutParams(deleteLayoutParams);
        deleteTv.setTextSize(12);
        deleteTv.setTextColor(ContextCompat.getColor(context,R.color.color_2d5ea6));
        deleteTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.comment_delete_icon,0,0,0);
        deleteTv.setPadding(TrackingCodes.dpMap.get(5),TrackingCodes.dpMap.get(3),0,TrackingCodes.dpMap.get(3));
        deleteTv.setCompoundDrawablePadding(TrackingCodes.dpMap.get(3));
        deleteTv.setText(context.getString(R.string.delete));
        deleteTv.setGravity(Gravity.CENTER_VERTICAL);
        deleteTv.setVisibility(VISIBLE);
        relativeLayout.addView(deleteTv);

        // Tag group sits right of the nickname and is hidden below until its visibility is changed
        // elsewhere through its id.
        RelativeLayout relativeQuestionTag = new RelativeLayout(context);
        relativeQuestionTag.setId(R.id.lin_queation_tag);
        RelativeLayout.LayoutParams linQuestionStatusParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        linQuestionStatusParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_question_detail_answer_nick);
        linQuestionStatusParams.addRule(RelativeLayout.CENTER_VERTICAL,  RelativeLayout.TRUE);
        relativeQuestionTag.setLayoutParams(linQuestionStatusParams);
        relativeLayout.addView(relativeQuestionTag);

        TextView questionTagText = new TextView(context);
        questionTagText.setId(R.id.tv_queation_tag);
        RelativeLayout.LayoutParams tagParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Neither the label nor the icon has a position rule, so both sit at the group's top-left.
        // The icon is added later and is drawn over the label's start, and the label's 18 start
        // padding keeps its text clear of the icon.
        tagParams.leftMargin = TrackingCodes.dpMap.get(8);
        questionTagText.setLayoutParams(tagParams);
        questionTagText.setTextSize(11);
        questionTagText.setBackgroundResource(R.mipmap.education_tutor_bg);
        questionTagText.setTextColor(getResources().getColor(R.color.white));
        questionTagText.setText("家庭教育指导师");
        questionTagText.setPadding(TrackingCodes.dpMap.get(18) ,0, TrackingCodes.dpMap.get(8) ,0);
        questionTagText.setGravity(Gravity.CENTER);
        Typeface defaultTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        questionTagText.setTypeface(defaultTypeface);
        relativeQuestionTag.addView(questionTagText);

        ImageView qtagIcon = new ImageView(context);
        qtagIcon.setId(R.id.image_queation_tag_icon);
        RelativeLayout.LayoutParams qLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        qLp .leftMargin = TrackingCodes.dpMap.get(6);
        qtagIcon.setLayoutParams(qLp);
        qtagIcon.setImageResource(R.mipmap.education_tutor_icon);
        relativeQuestionTag.addView(qtagIcon);

        relativeQuestionTag.setVisibility(GONE);

        // Follow control frame is 25 tall, right-aligned and vertically centered in the header.
        FrameLayout followLayout = new FrameLayout(context);
        followLayout.setId(R.id.rl_sc_follow);
        RelativeLayout.LayoutParams followLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, TrackingCodes.dpMap.get(25));
        followLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        followLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL,  RelativeLayout.TRUE);
        followLayout.setLayoutParams(followLayoutParams);
        relativeLayout.addView(followLayout);

        TextView followText = new TextView(context);
        followText.setId(R.id.tv_sc_follow);
        // Fills the frame's height and is centered, so the icon and text sit in the middle of the
        // 25-tall frame.
        FrameLayout.LayoutParams followTextParams = new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        followTextParams.gravity = Gravity.CENTER;
        followText.setLayoutParams(followTextParams);
        followText.setTextSize(11);
        followText.setTextColor(context.getResources().getColor(R.color.color_f92c1b));
        followText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.question_expert_add,0,0,0);
        followText.setCompoundDrawablePadding(TrackingCodes.dpMap.get(3));
        followText.setPadding(TrackingCodes.dpMap.get(5),0,TrackingCodes.dpMap.get(1),0);
        followText.setText(R.string.question_follow);
        followText.setGravity(Gravity.CENTER);
        followLayout.addView(followText);

        // Shares the follow frame with followText and starts hidden.
        ImageView stylteImg = new ImageView(context);
        stylteImg.setId(R.id.image_sc_more);
        RelativeLayout.LayoutParams stylteImgLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        stylteImgLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        stylteImg.setLayoutParams(stylteImgLayoutParams);
        stylteImg.setPadding( TrackingCodes.dpMap.get(10),0,TrackingCodes.dpMap.get(1),0);
        stylteImg.setImageResource(R.mipmap.attention_icon);
        stylteImg.setVisibility(GONE);
        followLayout.addView(stylteImg);
        //  内容
        contentText = new PackUpUnfoidNewTextView(context);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 33 start margin equals the 28 avatar width plus the 5 nickname margin, which lines
        // the content up under the nickname. The time text and the reply list reuse it.
        contentParams.setMargins(TrackingCodes.dpMap.get(33), TrackingCodes.dpMap.get(10), 0, TrackingCodes.dpMap.get(5));
        contentText.setId(R.id.tv_study_famous_comment_list_content);
        contentText.setLayoutParams(contentParams);
        contentText.setTextColor(ContextCompat.getColor(context, R.color.color_3f3f3f));
        // Text size is set on the inner contentTv rather than on the wrapper.
        contentText.contentTv.setTextSize(15);
        addView(contentText);

        // Added before the media branch, so any video, course or live block appears below this
        // action row and above the replies.
        RelativeLayout actionRel = new RelativeLayout(context);
        RelativeLayout.LayoutParams imgLayoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        imgLayoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
        actionRel.setLayoutParams(imgLayoutParams1);
        addView(actionRel);
        // Only 2, 3 and 4 add a block here; 0 and any other value add nothing.
        if (type == 2) {
           initVideo();
        }
        if (type == 3) {
            initCurriculum();
        }
        if (type == 4) {
            initLive();
        }
        //  时间
        timeText = new TextView(context);
        timeText.setId(R.id.tv_question_detail_answer_time);
        RelativeLayout.LayoutParams timeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        timeLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL,  RelativeLayout.TRUE);
        timeLayoutParams.setMargins(TrackingCodes.dpMap.get(33), 0, 0, 0);
        timeText.setLayoutParams(timeLayoutParams);
        timeText.setTextColor(ContextCompat.getColor(context, R.color.color_a7a7a7));
        timeText.setTextSize(12);
        actionRel.addView(timeText);

        //  点赞
        starLin = new LinearLayout(context);
        starLin.setId(R.id.llay_question_detail_answer_like);
        starLin.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams starLinLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        starLinLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        starLinLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        starLinLayoutParams.setMargins(TrackingCodes.dpMap.get(6), 0, 0, 0);
        starLin.setLayoutParams(starLinLayoutParams);
        starLin.setOrientation(LinearLayout.HORIZONTAL);
        actionRel.addView(starLin);

        likeImg = new ImageView(context);
        likeImg.setId(R.id.iv_question_detail_answer_like);
        likeImg.setLayoutParams(LayoutParamsUtils.linearLayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        likeImg.setImageResource(R.mipmap.like_icon_off);
        starLin.addView(likeImg);
        // Starts empty, with a 3 start padding to space it from the like icon.
        TextView likeText = new TextView(context);
        likeText.setId(R.id.tv_question_detail_answer_like);
        likeText.setTextSize(12);
        likeText.setTextColor(getResources().getColor(R.color.color_a7a7a7));
        likeText.setPadding(TrackingCodes.dpMap.get(3), 0, 0, 0);
        starLin.addView(likeText);

        //  回复
        replayIv = new TextView(context);
        replayIv.setId(R.id.rv_circle_detail_comment_reply);
        RelativeLayout.LayoutParams replayRvlength = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        replayRvlength.addRule(RelativeLayout.CENTER_VERTICAL);
        replayRvlength.addRule(RelativeLayout.START_OF, R.id.llay_question_detail_answer_like);
        replayIv.setLayoutParams(replayRvlength);
        replayIv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.anwser_icon,0, 0, 0);
        replayIv.setGravity(Gravity.CENTER_VERTICAL);
        replayIv.setTextColor(ContextCompat.getColor(context, R.color.color_a7a7a7));
        replayIv.setTextSize(12);
        replayIv.setCompoundDrawablePadding(TrackingCodes.dpMap.get(3));
        replayIv.setPadding(TrackingCodes.dpMap.get(5) , TrackingCodes.dpMap.get(3), TrackingCodes.dpMap.get(5), TrackingCodes.dpMap.get(3));
        actionRel.addView(replayIv);

        //  评论列表
        LinearLayout replayLin = new LinearLayout(context);
        replayLin.setOrientation(LinearLayout.VERTICAL);
        replayLin.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(replayLin);
        replyRv = new CommentReplyLayListView(context);
        replyRv.setId(R.id.rv_question_expert_detail);
        LinearLayout.LayoutParams replayRvLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Starts at 33 to align with the content and sits 10 below the action row.
        replayRvLayoutParams.setMargins(TrackingCodes.dpMap.get(33), TrackingCodes.dpMap.get(10), 0, 0);
        replyRv.setLayoutParams(replayRvLayoutParams);
        replayLin.addView(replyRv);
        // Added inside replyRv itself rather than beside it, so it is laid out as part of the
        // reply list.
        replyUnfoldTv = new TextView(context);
        replyUnfoldTv.setId(R.id.tv_question_expert_reply_unfold);
        RelativeLayout.LayoutParams unfoldLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        replyUnfoldTv.setLayoutParams(unfoldLayoutParams);
        replyUnfoldTv.setTextSize(11);
        replyUnfoldTv.setTextColor(getResources().getColor(R.color.color_406dae));
        replyUnfoldTv.setText("查看全部回复");
        // The 29 start padding and 15 top padding set its indent and gap within the reply list.
        replyUnfoldTv.setPadding(TrackingCodes.dpMap.get(29), TrackingCodes.dpMap.get(15), TrackingCodes.dpMap.get(15), TrackingCodes.dpMap.get(3));
        replyUnfoldTv.setGravity(Gravity.CENTER);
        replyRv.addView(replyUnfoldTv);
    }


    /**
     * 课程
     */
    private void initCurriculum() {
        classItemView =  new StudyClassItemView(context,showStylte);
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        classItemView.setLayoutParams(layoutParams);
        addView(classItemView);
    }

    /**
     * 视频
     */
    private void initVideo() {
        cardView = new CardView(context);
        LinearLayout.LayoutParams imgLayoutParams2 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 190));
        imgLayoutParams2.setMargins(TrackingCodes.dpMap.get(29), TrackingCodes.dpMap.get(8), 0, TrackingCodes.dpMap.get(15));
        cardView.setLayoutParams(imgLayoutParams2);
        // A radius of 8 with zero elevation gives rounded corners without a shadow.
        cardView.setRadius(TrackingCodes.dpMap.get(8));
        cardView.setCardElevation(0);
        videoView = new SuperPlayerView(context);
        RelativeLayout.LayoutParams videoLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        videoView.setLayoutParams(videoLayoutParams);
        videoView.setBackgroundColor(getResources().getColor(R.color.black));
        // Shows the window player controls, with the full-screen icon visible using sc_fullscreen
        // and the left duration text visible.
        videoView.mWindowPlayer.show();
        videoView.mWindowPlayer.mIvFullScreen.setVisibility(VISIBLE);
        videoView.mWindowPlayer.mIvFullScreen.setImageResource(R.mipmap.sc_fullscreen);
        videoView.mWindowPlayer.mTvLeftDuration.setVisibility(VISIBLE);
        cardView.addView(videoView);
        addView(cardView);
        // Called only after the card holding the player has been added to this item.
        videoView.setVideo();//  视频内容
    }

    /**
     * 直播
     */
    private void initLive() {
        if (showStylte == 1){
            createLiveStytle1();
        }else {
            createLiveStytle1();
        }

    }

    /**
     * Builds an outer rounded-background RelativeLayout with a small label at the top end. Below
     * the label sits an inner RelativeLayout holding vipView on the left and a text column to its
     * right. The inner layout is attached to the outer one only at the end, and the outer one is
     * appended below the action row with the 33 start margin.
     */
    private void createLiveStytle1(){
        RelativeLayout stytle_root_view = new RelativeLayout(context);
        LinearLayout.LayoutParams root_view_params = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        root_view_params.topMargin = TrackingCodes.dpMap.get(10);
        root_view_params.leftMargin = TrackingCodes.dpMap.get(33);
        stytle_root_view.setLayoutParams(root_view_params);
        stytle_root_view.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_5);

        relativeLayout = new RelativeLayout(context);
        relativeLayout.setId(R.id.live_curriculum);
        RelativeLayout.LayoutParams rl1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The BELOW rule names the label's id, which is set a few lines later; RelativeLayout
        // resolves rules at layout time, and both views end up as children of stytle_root_view.
        rl1.addRule(RelativeLayout.BELOW,R.id.tv);
        relativeLayout.setPadding(TrackingCodes.dpMap.get(10), TrackingCodes.dpMap.get(10),TrackingCodes.dpMap.get(10),TrackingCodes.dpMap.get(10));
        relativeLayout.setLayoutParams(rl1);
        TextView tv = new TextView(context);
        tv.setId(R.id.tv);
        RelativeLayout.LayoutParams tvparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Aligned to the parent's end with no vertical rule, so the label sits at the card's
        // top-right corner.
        tvparams.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);
        tv.setLayoutParams(tvparams);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundResource(R.drawable.shape_eb4035_top_right_5);
        tv.setPadding(TrackingCodes.dpMap.get(8), TrackingCodes.dpMap.get(3), TrackingCodes.dpMap.get(8),  TrackingCodes.dpMap.get(3));
        tv.setTextColor(ContextCompat.getColor(context, R.color.white));
        tv.setText("建议学习的内容");
        tv.setTextSize(10);
        stytle_root_view.addView(tv);

        vipView = new ImageClassVipView(context);
        vipView.setId(R.id.lay_sc_live_img);
        // Cover view is fixed at 49 by 71 and aligned to the bottom of the inner layout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(TrackingCodes.dpMap.get(49), TrackingCodes.dpMap.get(71));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.BELOW,R.id.tv_sc_title);
        vipView.setLayoutParams(layoutParams);
        relativeLayout.addView(vipView);

        // Column is vertically centered and placed right of vipView with a 10 margin; it stacks
        // the title, the tag row and the bottom info row.
        LinearLayout linear_title = new LinearLayout(context);
        linear_title.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams re = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        re.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        re.leftMargin =  TrackingCodes.dpMap.get(10);
        re.addRule(RelativeLayout.RIGHT_OF, R.id.lay_sc_live_img);
        linear_title.setLayoutParams(re);
        linear_title.setGravity(Gravity.CENTER_VERTICAL);
        relativeLayout.addView(linear_title);
        TextView title = new TextView(context);
        title.setId(R.id.tv_sc_title);
        LinearLayout.LayoutParams Layoutparams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        title.setLayoutParams(Layoutparams);
        title.setTextColor(ContextCompat.getColor(context, R.color.black));
        title.setTextSize(14);
        // Title is limited to one line and ellipsized at the end; its text is a placeholder until
        // replaced.
        title.setMaxLines(1);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setText("您是合格的家长吗(家长自测40问)");
        linear_title.addView(title);
        //  标签
        linearLayout = new LinearLayout(context);
        linearLayout.setId(R.id.lin_sc_tag);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams linLayoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        linLayoutParams.topMargin = TrackingCodes.dpMap.get(10);
        linearLayout.setLayoutParams(linLayoutParams);
        linear_title.addView(linearLayout);
        // Two placeholder chips; only the second passes true and so carries the 4 end margin from
        // tagText.
        linearLayout.addView(tagText("--", false));
        linearLayout.addView(tagText("--", true));

        // Bottom row, vertically centered, holding the teacher name, section, people count and
        // price from left to right.
        LinearLayout bottom_linear_layout = new LinearLayout(context);
        bottom_linear_layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams bottom_linear_params = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        bottom_linear_params.topMargin = TrackingCodes.dpMap.get(10);
        bottom_linear_layout.setLayoutParams(bottom_linear_params);
        bottom_linear_layout.setGravity(Gravity.CENTER_VERTICAL);
        linear_title.addView(bottom_linear_layout);

        TextView paker_name = new TextView(context);
        paker_name.setId(R.id.tv_sc_teacher_name);
        paker_name.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        paker_name.setTextSize(12);
        paker_name.setTextColor(getResources().getColor(R.color.color_a7a7a7));
        paker_name.setText("李明");
        bottom_linear_layout.addView(paker_name);

        TextView section_name = new TextView(context);
        section_name.setId(R.id.tv_sc_section);
        LinearLayout.LayoutParams sectionParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The 12 end margin separates the section text from the people count.
        sectionParams.rightMargin = TrackingCodes.dpMap.get(12);
        section_name.setLayoutParams(sectionParams);
        section_name.setTextSize(12);
        section_name.setTextColor(getResources().getColor(R.color.color_a7a7a7));
        section_name.setText(R.string.sc_section);
        bottom_linear_layout.addView(section_name);

        TextView people = new TextView(context);
        people.setId(R.id.tv_sc_people);
        // Zero width with weight 1 makes the people text take all leftover space, which pushes the
        // price to the row's right end.
        people.setLayoutParams(new LinearLayout.LayoutParams(0, RelativeLayout.LayoutParams.WRAP_CONTENT,1));
        people.setTextSize(12);
        people.setTextColor(getResources().getColor(R.color.color_a7a7a7));
        people.setText(R.string.sc_people_study);
        bottom_linear_layout.addView(people);

        TextView discount_tv = new TextView(context);
        discount_tv.setId(R.id.tv_study_list_price);
        LinearLayout.LayoutParams dis = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        discount_tv.setLayoutParams(dis);
        discount_tv.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        discount_tv.setTextSize(12);
        // Price shows the default "免费" text until a caller changes it through its id.
        discount_tv.setText("免费");
        bottom_linear_layout.addView(discount_tv);
        // The inner layout is attached only after all its children exist, then the whole card is
        // appended to this item.
        stytle_root_view.addView(relativeLayout);
        addView(stytle_root_view);
    }

    /**
     * Alternative live layout with no outer wrapper: a bold two-line title on top, and below it a
     * larger 72 by 104 vipView. Tags, teacher name, section and people count sit right of vipView,
     * and the price is pinned bottom-right.
     */
    private void createLiveStytle() {
        relativeLayout = new RelativeLayout(context);
        relativeLayout.setId(R.id.circle_curriculum);
        LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl.topMargin = TrackingCodes.dpMap.get(10);
        // Padding is 8 at the top and 10 on the other sides, inside the shape_round_bg_4
        // background.
        relativeLayout.setPadding(TrackingCodes.dpMap.get(10), TrackingCodes.dpMap.get(8),TrackingCodes.dpMap.get(10),TrackingCodes.dpMap.get(10));
        relativeLayout.setLayoutParams(rl);
        relativeLayout.setBackgroundResource(R.drawable.shape_round_bg_4);
        TextView title = new TextView(context);
        title.setId(R.id.tv_sc_title);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        title.setLayoutParams(params);
        title.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        title.setTextSize(16);
        title.setMaxLines(2);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setText("您是合格的家长吗(家长自测40问)");
        relativeLayout.addView(title);
        vipView = new ImageClassVipView(context);
        vipView.setId(R.id.lay_sc_live_img);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(TrackingCodes.dpMap.get(72), TrackingCodes.dpMap.get(104));
        layoutParams.topMargin = TrackingCodes.dpMap.get(10);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // vipView sits under the title and stretches to the bottom because it is also aligned to
        // the parent bottom.
        layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_sc_title);
        vipView.setLayoutParams(layoutParams);
        relativeLayout.addView(vipView);
        //  标签
        linearLayout = new LinearLayout(context);
        linearLayout.setId(R.id.lin_sc_tag);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams LayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Tag row goes under the title and right of vipView, with 10 top and start margins.
        LayoutParams.addRule(RelativeLayout.BELOW, R.id.tv_sc_title);
        LayoutParams.topMargin = TrackingCodes.dpMap.get(10);
        LayoutParams.leftMargin = TrackingCodes.dpMap.get(10);
        LayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.lay_sc_live_img);
        linearLayout.setLayoutParams(LayoutParams);
        relativeLayout.addView(linearLayout);
        linearLayout.addView(tagText("--", false));
        linearLayout.addView(tagText("--", true));

        TextView paker_name = new TextView(context);
        paker_name.setId(R.id.tv_sc_teacher_name);
        RelativeLayout.LayoutParams paker_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Teacher name sits below the tag row, right of vipView.
        paker_params.addRule(RelativeLayout.BELOW, R.id.lin_sc_tag);
        paker_params.leftMargin = TrackingCodes.dpMap.get(10);
        paker_params.addRule(RelativeLayout.RIGHT_OF, R.id.lay_sc_live_img);
        paker_params.topMargin = TrackingCodes.dpMap.get(10);
        paker_name.setLayoutParams(paker_params);
        paker_name.setTextSize(12);
        paker_name.setTextColor(getResources().getColor(R.color.black_text));
        paker_name.setText("李明");
        relativeLayout.addView(paker_name);

        TextView discount_tv = new TextView(context);
        discount_tv.setId(R.id.tv_study_list_price);
        RelativeLayout.LayoutParams dis = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Price is anchored to the bottom-right corner, independent of the other texts.
        dis.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        dis.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        discount_tv.setLayoutParams(dis);
        discount_tv.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        discount_tv.setTextSize(16);
        discount_tv.setText("免费");
        relativeLayout.addView(discount_tv);

        TextView section_name = new TextView(context);
        section_name.setId(R.id.tv_sc_section);
        RelativeLayout.LayoutParams params_section = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params_section.addRule(RelativeLayout.BELOW, R.id.lin_sc_tag);
        // Section goes right of the teacher name on the same band below the tags, offset down by
        // 2.
        params_section.addRule(RelativeLayout.RIGHT_OF, R.id.tv_sc_teacher_name);
        params_section.topMargin = TrackingCodes.dpMap.get(2);
        params_section.leftMargin = TrackingCodes.dpMap.get(10);
        section_name.setLayoutParams(params_section);
        section_name.setTextSize(13);
        section_name.setTextColor(getResources().getColor(R.color.black));
        section_name.setText(R.string.sc_section);
        relativeLayout.addView(section_name);

        TextView people = new TextView(context);
        people.setId(R.id.tv_sc_people);
        RelativeLayout.LayoutParams people_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        people_params.addRule(RelativeLayout.BELOW, R.id.lin_sc_tag);
        // People count sits below the tags and is also pinned to the bottom, right of vipView.
        people_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        people_params.addRule(RelativeLayout.RIGHT_OF, R.id.lay_sc_live_img);
        people_params.topMargin = TrackingCodes.dpMap.get(8);
        people_params.leftMargin = TrackingCodes.dpMap.get(10);
        people.setLayoutParams(people_params);
        people.setTextSize(13);
        people.setTextColor(getResources().getColor(R.color.color_adadad));
        people.setText(R.string.sc_people_study);
        relativeLayout.addView(people);

        ImageView image = new ImageView(context);
        image.setId(R.id.image_sc_cover);
        image.setImageResource(R.mipmap.experts_home_bg);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);

        ImageView image1 = new ImageView(context);
        image1.setId(R.id.image_sc_live);
        RelativeLayout.LayoutParams params_image = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params_image.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image_sc_cover);
        params_image.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        image1.setLayoutParams(params_image);
        image1.setImageResource(R.mipmap.question_follow_live);
        // The live block is appended straight to this item, below the action row.
        addView(relativeLayout);
    }

    /**
     * Builds one rounded tag chip with fixed padding, background, red text and size 12. isBorder
     * only adds a 4 end margin and changes nothing else; for example tagText("--", true) gets that
     * margin and tagText("--", false) gets none.
     */
    public TextView tagText(String content, boolean isBorder) {
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (isBorder) {
            params.setMargins(0, 0, TrackingCodes.dpMap.get(4), 0);
        }
        textView.setLayoutParams(params);
        textView.setBackgroundResource(R.drawable.shape_round_fce5e3_2);
        textView.setPadding(TrackingCodes.dpMap.get(5), TrackingCodes.dpMap.get(1), TrackingCodes.dpMap.get(5), TrackingCodes.dpMap.get(1));
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        textView.setTextSize(12);
        textView.setText(content);
        return textView;
    }
}
