/*
 * Builds one reading-item card entirely in code, with no XML layout. The card holds a cover column
 * on the left, a text column to its right, and a row of avatars with a count below them. Sign-in,
 * status and enrollment controls are laid over the card's bottom strip and top-right corner. Both
 * constructors store a context and then call init, which creates every child view once and keeps
 * most of them in public fields so a caller can later set text, images and visibility. addHead
 * fills the avatar row and must run after init, because it appends to headListLayout, which init
 * creates hidden.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

/**
 * 专项阅读item
 */
public class SpeciaReadZyItemView extends RelativeLayout {
    /**
     * Context used to build every child view. In the one-argument constructor it is the same
     * context given to super; in the three-argument one it is viewContext, so it can differ from
     * getContext().
     */
    private Context context;
    public RoundedImagView leftImage;
    public ImageView activeIV;
    public TextView title,initiatorText,teachingBtnTv;
    public TextView introduceText;
    public TextView lecturerText, rightCorMarkIV;
    /**
     * Both layouts start GONE. headListLayout gets its children only through addHead, and
     * signInAndSignUpStateLay holds the sign-in button.
     */
    public LinearLayout headListLayout, signInAndSignUpStateLay;
    public LinearLayout middleLayout;

    /**
     * joinText starts GONE and carries the same view id as applyText.
     */
    public TextView peopleText, joinText, signInText, signUpStateText;
    public TextView enrollTextPr, enrollText;

    public RelativeLayout bottomRelativeLayout1;
    public RelativeLayout mainRelativeLayout;
    public ImageView activeState;
    public RelativeLayout enrollTextLay;
    public TextView applyText;
    /**
     * Every public field stays null until init runs here.
     */
    public SpeciaReadZyItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Appends one square avatar, sized by the dpInPixels entry for 20, to the right end of
     * headListLayout. Only i == 0 skips the negative left margin (entry 4), so every later avatar
     * overlaps its left neighbour. For example, calls with i = 0, 1, 2 give three avatars where
     * the second and third each slide left over the one before. Two calls with 0 give two avatars
     * that do not overlap. Nothing shows until the caller makes headListLayout visible.
     */
    public void addHead(String headURL, int i) {
        ImageView imageView = new ImageView(context);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(20));
        if (i != 0) {
            layoutParams.setMargins(-TrackingCodes.dpInPixels.get(4), 0, 0, 0);
        }
        imageView.setLayoutParams(layoutParams);
        // headURL is passed on unchecked, with R.mipmap.people as the placeholder argument, so a
        // null or empty URL is left to GlideImageUtils.
        GlideImageUtils.getInstance().loadImageWithPlaceholder(context,headURL,imageView, R.mipmap.people);
        headListLayout.addView(imageView);
    }

    /**
     * Creates the whole view tree in one pass and must run only once, because a second call would
     * add another full set of children. Views go to four parents: the card (mainRelativeLayout),
     * bottomRelativeLayout1 inside the card, and enrollTextLay and signInAndSignUpStateLay, which
     * sit on the root over the card. activeState also sits on the root.
     */
    private void init() {
        // These params carry margins from the entry for 16 on the left, top and right but none at
        // the bottom, and they belong to mainRelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mainRelativeLayout = new RelativeLayout(context);
        mainRelativeLayout.setBackgroundResource(R.drawable.shape_round_f6f8fa_8);
        layoutParams.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), 0);
        mainRelativeLayout.setLayoutParams(layoutParams);
        this.addView(mainRelativeLayout);
        // The large bottom padding (entry 45) leaves a strip inside the card. enrollTextLay and
        // signInAndSignUpStateLay are aligned to the root's bottom and draw over this strip
        // instead of pushing the card down.
        mainRelativeLayout.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(45));
        this.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //左资源部分
        RelativeLayout left = new RelativeLayout(context);
        // This id anchors middleLayout (RIGHT_OF) and bottomRelativeLayout1 (BELOW).
        // RelativeLayout resolves these rules among siblings at layout time, so left can be added
        // to the card near the end of init.
        left.setId(R.id.rl_study_read);
        RelativeLayout.LayoutParams paramsLeft = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(87), TrackingCodes.dpInPixels.get(124));
        left.setLayoutParams(paramsLeft);
        //资源图标
        leftImage = new RoundedImagView(context);
        leftImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        leftImage.setId(R.id.image_study_left_cover);
        // The cover is 86 wide inside the 87-wide column and has the same 124 height.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(86), TrackingCodes.dpInPixels.get(124));
        // The radius is given as the plain number 4, not as a dpInPixels entry.
        leftImage.setCornerRadius(4);
        leftImage.setLayoutParams(params);

        //添加到左部分布局
        left.addView(leftImage);
        activeIV = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5), 0, 0);
        activeIV.setLayoutParams(layoutParams1);
         // Badge in the top-left corner of the cover, offset by the entry for 5. This image is
         // only the default, and callers can swap it through activeIV.
         activeIV.setImageResource(R.mipmap.specia_bmz);
        left.addView(activeIV);
        // rightCorMarkIV is a TextView tag pinned to the cover's bottom-right corner. It shows the
        // fixed text "线下" until a caller changes it.
        rightCorMarkIV = new TextView(context);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams3.rightMargin = TrackingCodes.dpInPixels.get(1);
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        rightCorMarkIV.setLayoutParams(layoutParams3);
        rightCorMarkIV.setBackgroundResource(R.drawable.shape_round_tl_rb_60000000_4);
        rightCorMarkIV.setTextSize(10);
        rightCorMarkIV.setTextColor(ContextCompat.getColor(context, R.color.white));
        rightCorMarkIV.setGravity(Gravity.CENTER);
        rightCorMarkIV.setText("线下");
        rightCorMarkIV.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(2));
        left.addView(rightCorMarkIV);
        
        // leftLableTv is local and hidden, so code outside init can reach it only by its id. It
        // spans the column width at the cover's bottom edge. Because it is added after
        // rightCorMarkIV, it draws over that tag when shown.
        TextView leftLableTv = new TextView(context);
        leftLableTv.setVisibility(GONE);
        leftLableTv.setId(R.id.image_study_left_lable_tv);
        RelativeLayout.LayoutParams lableLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lableLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image_study_left_cover);
        leftLableTv.setLayoutParams(lableLayoutParams);
        leftLableTv.setGravity(Gravity.CENTER);
        leftLableTv.setPadding(0, TrackingCodes.dpInPixels.get(3), 0, TrackingCodes.dpInPixels.get(3));
        leftLableTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        leftLableTv.setTextSize(12);
        leftLableTv.setBackgroundResource(R.drawable.shape_round_bl_br_right_bottom_60000000_4);
        left.addView(leftLableTv);

        //右文字部分
        middleLayout = new LinearLayout(context);
        // The fixed 124 height matches the cover, so the text column never grows taller than it.
        RelativeLayout.LayoutParams paramsRight = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(124));
        paramsRight.addRule(RelativeLayout.RIGHT_OF, R.id.rl_study_read);
        middleLayout.setLayoutParams(paramsRight);
        middleLayout.setOrientation(LinearLayout.VERTICAL);
        middleLayout.setPadding(TrackingCodes.dpInPixels.get(12), 0, 0, 0);
        // The title wraps to at most three lines and shows placeholder text until it is set.
        title = new TextView(context);
        title.setId(R.id.tv_study_read_title);
        title.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        title.setTextSize(14);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setTextColor(context.getResources().getColor(R.color.black));
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setMaxLines(3);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setText("晨光读书会");
        introduceText = new TextView(context);
        introduceText.setVisibility(GONE);
        introduceText.setId(R.id.tv_study_read_introduce);
        // Height 0 with weight 1 lets introduceText take whatever height the other rows leave in
        // middleLayout, which pushes lecturerText and initiatorText to the bottom of the column.
        // While it is GONE it takes no space, and those two lines sit right under the title.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        layoutParams2.topMargin = TrackingCodes.dpInPixels.get(10);
        layoutParams2.weight = 1;
        introduceText.setLayoutParams(layoutParams2);
        introduceText.setTextSize(13);
        introduceText.setTextColor(context.getResources().getColor(R.color.black_text));
        introduceText.setMaxLines(2);
        introduceText.setEllipsize(TextUtils.TruncateAt.END);
        introduceText.setText("");
        lecturerText = new TextView(context);
        lecturerText.setId(R.id.tv_study_read_lecturer);
        LinearLayout.LayoutParams linearLayoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams3.rightMargin = TrackingCodes.dpInPixels.get(8);
        linearLayoutParams3.topMargin = TrackingCodes.dpInPixels.get(8);
        lecturerText.setLayoutParams(linearLayoutParams3);
        lecturerText.setTextSize(14);
        lecturerText.setMaxLines(1);
        lecturerText.setEllipsize(TextUtils.TruncateAt.END);
        lecturerText.setTextColor(context.getResources().getColor(R.color.color_666666));
        // The lecturer line starts with the to_hold_teacher string and stays on one ellipsized
        // line.
        lecturerText.setText(context.getResources().getString(R.string.to_hold_teacher));
        //创始人
        initiatorText = new TextView(context);
        initiatorText.setId(R.id.tv_study_read_initiator);
        LinearLayout.LayoutParams primaryTeacherpParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        primaryTeacherpParams.rightMargin = TrackingCodes.dpInPixels.get(8);
        primaryTeacherpParams.topMargin = TrackingCodes.dpInPixels.get(8);
        initiatorText.setLayoutParams(primaryTeacherpParams);
        initiatorText.setTextSize(14);
        initiatorText.setMaxLines(1);
        initiatorText.setEllipsize(TextUtils.TruncateAt.END);
        // initiatorText gets no default text, so it stays empty until set.
        initiatorText.setTextColor(context.getResources().getColor(R.color.color_666666));
        // The order of these addView calls sets the top-to-bottom order in the column.
        middleLayout.addView(title);
        middleLayout.addView(introduceText);
        middleLayout.addView(lecturerText);
        middleLayout.addView(initiatorText);
        bottomRelativeLayout1 = new RelativeLayout(context);
        bottomRelativeLayout1.setId(R.id.rl_specia_delete_bottom);
        RelativeLayout.LayoutParams bottomRelativeLayoutLayoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The bottom block is placed below the cover column rather than below middleLayout. Both
        // are 124 high, so it also lands below the text.
        bottomRelativeLayoutLayoutParams1.addRule(RelativeLayout.BELOW, R.id.rl_study_read);
        bottomRelativeLayoutLayoutParams1.topMargin = TrackingCodes.dpInPixels.get(8);
        bottomRelativeLayout1.setLayoutParams(bottomRelativeLayoutLayoutParams1);
        bottomRelativeLayout1.setPadding(0, TrackingCodes.dpInPixels.get(0), 0, 0);
        mainRelativeLayout.addView(bottomRelativeLayout1);
        headListLayout = new LinearLayout(context);
        headListLayout.setId(R.id.ly_specia_head_list);
        // The height of 20 matches the avatar size used in addHead.
        RelativeLayout.LayoutParams headListParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(20));
        headListParams.addRule(RelativeLayout.BELOW);
        headListParams.bottomMargin = TrackingCodes.dpInPixels.get(5);
        headListParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        headListLayout.setLayoutParams(headListParams);
        headListLayout.setOrientation(LinearLayout.HORIZONTAL);
        headListLayout.setVisibility(GONE);
        bottomRelativeLayout1.addView(headListLayout);
        peopleText = new TextView(context);
        peopleText.setId(R.id.tv_study_read_join_people);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(20));
        layoutParams4.rightMargin = TrackingCodes.dpInPixels.get(5);
        // RelativeLayout skips GONE anchors. While the avatar row is hidden, peopleText therefore
        // sits at the left edge of bottomRelativeLayout1; once the row is shown, peopleText moves
        // to its right.
        layoutParams4.addRule(RelativeLayout.RIGHT_OF, R.id.ly_specia_head_list);
        layoutParams4.addRule(RelativeLayout.BELOW);
        layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        peopleText.setGravity(Gravity.CENTER);
        peopleText.setLayoutParams(layoutParams4);
        peopleText.setTextSize(13);
        peopleText.setTextColor(context.getResources().getColor(R.color.color_999999));
        peopleText.setText(context.getResources().getString(R.string.study_read_join_people));
        joinText = new TextView(context);
        joinText.setVisibility(GONE);
        joinText.setId(R.id.tv_study_read_joins);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(74), TrackingCodes.dpInPixels.get(30));
        layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams5.leftMargin = TrackingCodes.dpInPixels.get(10);
        joinText.setLayoutParams(layoutParams5);
        joinText.setTextSize(12);
        joinText.setTextColor(context.getResources().getColor(R.color.white));
        joinText.setGravity(Gravity.CENTER);
        joinText.setText(R.string.study_read_join);
        // This layout is attached to the root, not the card, at the bottom-right and hidden by
        // default. Its 30-unit side margins and 10-unit bottom padding keep its content inside the
        // card's padded bottom strip.
        LayoutParams signInAndSignUpStateLayParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        signInAndSignUpStateLay = new LinearLayout(context);
        signInAndSignUpStateLay.setVisibility(GONE);
        signInAndSignUpStateLay.setOrientation(LinearLayout.HORIZONTAL);
        signInAndSignUpStateLayParams.addRule(ALIGN_PARENT_RIGHT, TRUE);
        signInAndSignUpStateLayParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        signInAndSignUpStateLayParams.setMargins(TrackingCodes.dpInPixels.get(30), 0, TrackingCodes.dpInPixels.get(30), 0);
        signInAndSignUpStateLay.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(10));
        signInAndSignUpStateLay.setGravity(Gravity.CENTER_VERTICAL);
        addView(signInAndSignUpStateLay, signInAndSignUpStateLayParams);
        // The sign-in button is 74 by 30 with a left margin from the entry for 10.
        RelativeLayout.LayoutParams buttonLayoutParams = new LayoutParams(TrackingCodes.dpInPixels.get(74), TrackingCodes.dpInPixels.get(30));
        signInText = new TextView(context);
        signInText.setId(R.id.my_action_sign_in);
        signInText.setTextSize(12);
        signInText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        // This colour is resolved through getContext(), the context given to super, while the
        // other views use the context field.
        signInText.setTextColor(getContext().getResources().getColor(R.color.white));
        signInText.setGravity(Gravity.CENTER);
        signInText.setText("现场签到");
        buttonLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        signInAndSignUpStateLay.addView(signInText, buttonLayoutParams);
        // activeState is added to the root, not the card, so it draws at the top-right over the
        // card's corner. It is offset by the entries for 5 (top) and 15 (right).
        activeState = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams6.setMargins(0, TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(15), 0);
        activeState.setLayoutParams(layoutParams6);
         activeState.setImageResource(R.mipmap.specia_jnh);
        addView(activeState);

        // enrollTextLay spans the root's bottom with the same side margins and padding as
        // signInAndSignUpStateLay. It is visible by default, so both take the same strip whenever
        // both are shown.
        enrollTextLay = new RelativeLayout(context);
        RelativeLayout.LayoutParams enrollTextLayParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        enrollTextLayParams.addRule(ALIGN_PARENT_BOTTOM);
        enrollTextLayParams.setMargins(TrackingCodes.dpInPixels.get(30), 0, TrackingCodes.dpInPixels.get(30), 0);
        enrollTextLay.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(10));
        enrollTextLay.setLayoutParams(enrollTextLayParams);
        addView(enrollTextLay);

        // enrollTextPr is a bold label, and enrollText is placed RIGHT_OF it so the count reads
        // after the label.
        enrollTextPr = new TextView(context);
        enrollTextPr.setId(R.id.dd_offline_class_enroll_pr);
        enrollTextPr.setTextSize(12);
        enrollTextPr.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        enrollTextPr.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        RelativeLayout.LayoutParams enrollTextBoldParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        enrollTextBoldParams.addRule(ALIGN_BOTTOM, R.id.dd_offline_class_apply);
        enrollTextBoldParams.topMargin = TrackingCodes.dpInPixels.get(4);
        enrollTextPr.setPadding(0, TrackingCodes.dpInPixels.get(4), 0, 0);
        enrollTextPr.setLayoutParams(enrollTextBoldParams);
        enrollTextPr.setText("剩余名额：");
        enrollTextLay.addView(enrollTextPr);

        enrollText = new TextView(context);
        enrollText.setId(R.id.dd_offline_class_enroll);
        enrollText.setTextSize(15);
        enrollText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        RelativeLayout.LayoutParams enrollTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        enrollTextParams.addRule(ALIGN_BOTTOM, R.id.dd_offline_class_apply);
        enrollTextParams.addRule(RelativeLayout.RIGHT_OF, R.id.dd_offline_class_enroll_pr);
        enrollTextParams.topMargin = TrackingCodes.dpInPixels.get(4);
        // The count shows "--" until a value is set, drawn in the typeface
        // FontUtils.getBebasTypeface returns.
        enrollText.setText("--");
        enrollText.setTypeface(FontUtils.getBebasTypeface(context));
        enrollText.setLayoutParams(enrollTextParams);
        enrollTextLay.addView(enrollText);

        teachingBtnTv =  new TextView(context);
        RelativeLayout.LayoutParams teachingBtnTvParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // LEFT_OF resolves only among enrollTextLay's own children. It therefore anchors to
        // applyText, which carries the tv_study_read_joins id, and not to joinText in
        // bottomRelativeLayout1. Changing applyText's id would unpin this button.
        teachingBtnTvParams.addRule(LEFT_OF,R.id.tv_study_read_joins);
        teachingBtnTvParams.rightMargin = TrackingCodes.dpInPixels.get(8);
        teachingBtnTv.setLayoutParams(teachingBtnTvParams);
        teachingBtnTv.setId(R.id.tv_study_offline_class_teaching);
        teachingBtnTv.setGravity(Gravity.CENTER);
        teachingBtnTv.setTextSize(12);
        teachingBtnTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        teachingBtnTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_bg_ffffff_30);
        teachingBtnTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        teachingBtnTv.setText(context.getString(R.string.study_apply_for_teaching));
        teachingBtnTv.setPadding(TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(8));
        enrollTextLay.addView(teachingBtnTv);

        applyText = new TextView(context);
        RelativeLayout.LayoutParams applyTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // applyText is pinned to the end of enrollTextLay.
        applyTextParams.addRule(ALIGN_PARENT_END, RelativeLayout.TRUE);
        applyText.setLayoutParams(applyTextParams);
        // This id is the same one joinText got, and teachingBtnTv uses it as its LEFT_OF anchor.
        applyText.setId(R.id.tv_study_read_joins);
        applyText.setGravity(Gravity.CENTER);
        applyText.setTextSize(12);
        applyText.setBackgroundResource(R.drawable.shape_round_color_f92c1b_30);
        applyText.setTextColor(ContextCompat.getColor(context, R.color.white));
        applyText.setText(context.getString(R.string.study_read_sign_up_now));
        applyText.setPadding(TrackingCodes.dpInPixels.get(20),TrackingCodes.dpInPixels.get(9),TrackingCodes.dpInPixels.get(20),TrackingCodes.dpInPixels.get(9));
        enrollTextLay.addView(applyText);

        // left and middleLayout are added after bottomRelativeLayout1. The id-based rules still
        // resolve, and the order only decides which views draw on top.
        mainRelativeLayout.addView(left);
        mainRelativeLayout.addView(middleLayout);
        // joinText and peopleText are added after their sibling headListLayout. peopleText's
        // RIGHT_OF rule finds the row by id, so this order affects only drawing.
        bottomRelativeLayout1.addView(joinText);
        bottomRelativeLayout1.addView(peopleText);
    }

    /**
     * super gets context and attrs, but the child views are built with viewContext, which becomes
     * the context field.
     */
    public SpeciaReadZyItemView(Context context, AttributeSet attrs, Context viewContext) {
        super(context, attrs);
        this.context = viewContext;
        init();
    }
}
