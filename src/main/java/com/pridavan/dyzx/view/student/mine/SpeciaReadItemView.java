/*
 * Builds one list card entirely in code: a rounded background panel holding a cover picture with
 * corner labels, a vertical text column beside it, and a bottom row for avatar heads, a people
 * count and a hidden join button. On top of that panel, the outer view itself layers a status
 * icon, a hidden sign-in row, and an enrollment row with a remaining-places value and two buttons
 * along its bottom edge. Each constructor stores a context and runs init once, which creates and
 * attaches every child. The children are exposed as public fields so binding code can set their
 * text, images and visibility directly. addHead appends avatars to the head list that init has
 * already created.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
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
 * Children are placed with RelativeLayout rules that refer to sibling ids, so the ids set in init
 * link views that are created and added in a different order.
 */
public class SpeciaReadItemView extends RelativeLayout {

    /**
     * Used to create every child view and to read resources. Both constructors assign it before
     * calling init, which depends on it.
     */
    private Context context;
    public ImageView activeIV;
    public RoundedImagView leftImage;
    public RelativeLayout mainRelativeLayout;
    /**
     * A TextView rather than an image: the label in the cover's bottom-right corner, preset to a
     * fixed text.
     */
    public TextView rightCorMarkIV;
    public LinearLayout middleLayout;
    public TextView title;
    public TextView introduceText;
    public TextView lecturerText;
    public TextView initiatorText;
    public TextView addressText;
    public RelativeLayout bottomRelativeLayout1;
    public TextView peopleText;
    public TextView joinText;
    /**
     * Attached to the outer view, not the panel, so it is drawn over the panel's top-right area.
     */
    public ImageView activeState;
    public TextView teachingBtnTv;
    /**
     * Starts GONE. addHead fills it, but nothing here makes it visible again.
     */
    public LinearLayout headListLayout;

    /**
     * Starts GONE, and after init it holds only signInText.
     */
    public LinearLayout signInAndSignUpStateLay;
    public TextView signInText;
    public TextView signUpStateText;
    /**
     * Bottom row attached to the outer view. It holds the remaining-places label and value, plus
     * the teaching and apply buttons.
     */
    public RelativeLayout enrollTextLay;
    public TextView enrollTextPr;
    public TextView enrollText;
    public TextView applyText;

    /**
     * Constructor for creating the card in code. The context is stored before init because init
     * builds every child from it.
     */
    public SpeciaReadItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Builds the whole tree in one pass. A second call would attach a second full set of children
     * to this view and repoint every field at the new ones.
     */
    private void init() {

        // These params are used only by the card panel: full width, with height taken from its
        // content.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        mainRelativeLayout = new RelativeLayout(context);
        mainRelativeLayout.setBackgroundResource(R.drawable.shape_round_f6f8fa_8);
        // The left, top and right sides get margins but the bottom gets none, so stacked cards are
        // separated only by each card's top margin.
        layoutParams.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), 0);
        mainRelativeLayout.setLayoutParams(layoutParams);
        addView(mainRelativeLayout);
        // The tall bottom padding leaves empty panel space under the bottom row. The enrollment
        // and sign-in rows are aligned to the outer view's bottom, which is the panel's bottom, so
        // they are drawn over that space.
        mainRelativeLayout.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(45));


        this.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //设置课程背景图片
        RelativeLayout rlStudyRead = new RelativeLayout(context);
        // middleLayout (RIGHT_OF) and bottomRelativeLayout1 (BELOW) anchor to this id inside the
        // panel.
        rlStudyRead.setId(R.id.rl_study_read);
        // The container's width key is 87, one more than the 86 key used for the cover inside it;
        // both heights use the 124 key.
        rlStudyRead.setLayoutParams(new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(87), TrackingCodes.dpInPixels.get(124)));

        leftImage = new RoundedImagView(context);
        leftImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        leftImage.setId(R.id.image_study_left_cover);
        RelativeLayout.LayoutParams rlImageLp = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(86), TrackingCodes.dpInPixels.get(124));
        // The corner radius is passed as a raw 4, not looked up in dpInPixels like the other
        // sizes.
        leftImage.setCornerRadius(4);
        leftImage.setLayoutParams(rlImageLp);
        rlStudyRead.addView(leftImage);

        // Children of the cover container are drawn in the order they are added. This badge, the
        // corner label and the caption therefore all paint over the cover.
        activeIV = new ImageView(context);
        RelativeLayout.LayoutParams rlpp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rlpp.setMargins(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5), 0, 0);
        activeIV.setLayoutParams(rlpp);
        activeIV.setImageResource(R.mipmap.specia_bmz);
        rlStudyRead.addView(activeIV);

        rightCorMarkIV = new TextView(context);
        rlpp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rlpp.rightMargin = TrackingCodes.dpInPixels.get(1);
        // Pinned to the container's bottom-right corner, with the 1-key right margin.
        rlpp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlpp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightCorMarkIV.setLayoutParams(rlpp);
        rightCorMarkIV.setBackgroundResource(R.drawable.shape_round_tl_rb_60000000_4);
        rightCorMarkIV.setTextSize(10);
        rightCorMarkIV.setTextColor(ContextCompat.getColor(context, R.color.white));
        rightCorMarkIV.setGravity(Gravity.CENTER);
        rightCorMarkIV.setText("线下");
        rightCorMarkIV.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(2));
        rlStudyRead.addView(rightCorMarkIV);

        // No field keeps this caption. Outside code can reach it only through its id, and it stays
        // GONE until something shows it.
        TextView imageStudyLeftTv = new TextView(context);
        imageStudyLeftTv.setVisibility(View.GONE);
        imageStudyLeftTv.setId(R.id.image_study_left_lable_tv);
        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Its bottom is aligned with the cover image, so once visible it lies as a full-width
        // strip across the lower edge of the picture.
        rllp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image_study_left_cover);
        imageStudyLeftTv.setLayoutParams(rllp);
        imageStudyLeftTv.setGravity(Gravity.CENTER);
        imageStudyLeftTv.setPadding(0, TrackingCodes.dpInPixels.get(3), 0, TrackingCodes.dpInPixels.get(3));
        imageStudyLeftTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        imageStudyLeftTv.setTextSize(12);
        imageStudyLeftTv.setBackgroundResource(R.drawable.shape_round_bl_br_right_bottom_60000000_4);
        rlStudyRead.addView(imageStudyLeftTv);

        //设置课程的标题 说明 名称

        middleLayout = new LinearLayout(context);
        // The fixed 124 height matches the cover, so the text column never grows taller than the
        // picture.
        RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(124));
        // RIGHT_OF needs the cover container as a sibling in the same parent. Both are added to
        // mainRelativeLayout at the end of init.
        llp.addRule(RelativeLayout.RIGHT_OF, R.id.rl_study_read);
        middleLayout.setLayoutParams(llp);
        middleLayout.setOrientation(LinearLayout.VERTICAL);
        middleLayout.setPadding(TrackingCodes.dpInPixels.get(12), 0, 0, 0);

        title = new TextView(context);
        title.setId(R.id.tv_study_read_title);
        title.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        title.setTextSize(14);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setTextColor(context.getResources().getColor(R.color.black));
        title.setTypeface(Typeface.DEFAULT_BOLD);
        // The title shows up to three lines and ends with an ellipsis when cut. The preset text
        // stays until binding code replaces it.
        title.setMaxLines(3);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setText("晨光书友会");

        introduceText = new TextView(context);
        introduceText.setVisibility(View.GONE);
        introduceText.setId(R.id.tv_study_read_introduce);
        // Height 0 with weight 1 means that, once visible, the introduction takes all leftover
        // height in the 124-tall column. This pushes the lecturer, initiator and address lines to
        // the column's bottom; while GONE, it takes no space.
        LinearLayout.LayoutParams llp3 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        llp3.topMargin = TrackingCodes.dpInPixels.get(10);
        llp3.weight = 1;
        introduceText.setLayoutParams(llp3);
        introduceText.setTextSize(13);
        introduceText.setTextColor(context.getResources().getColor(R.color.black_text));
        introduceText.setMaxLines(2);
        introduceText.setEllipsize(TextUtils.TruncateAt.END);
        introduceText.setText("");

        lecturerText = new TextView(context);
        lecturerText.setId(R.id.tv_study_read_lecturer);
        LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        llp2.rightMargin = TrackingCodes.dpInPixels.get(8);
        llp2.topMargin = TrackingCodes.dpInPixels.get(8);
        lecturerText.setLayoutParams(llp2);
        lecturerText.setTextSize(14);
        lecturerText.setMaxLines(1);
        lecturerText.setEllipsize(TextUtils.TruncateAt.END);
        lecturerText.setTextColor(context.getResources().getColor(R.color.color_666666));
        // Starts with the to_hold_teacher string, while initiatorText and addressText start empty.
        lecturerText.setText(context.getResources().getString(R.string.to_hold_teacher));

        initiatorText = new TextView(context);
        initiatorText.setId(R.id.tv_study_read_initiator);
        // A new params object is made rather than reusing the instance lecturerText still holds. A
        // shared instance would tie their margins together.
        llp2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        llp2.rightMargin = TrackingCodes.dpInPixels.get(8);
        llp2.topMargin = TrackingCodes.dpInPixels.get(8);
        initiatorText.setLayoutParams(llp2);
        initiatorText.setTextSize(14);
        initiatorText.setMaxLines(1);
        initiatorText.setEllipsize(TextUtils.TruncateAt.END);
        initiatorText.setTextColor(context.getResources().getColor(R.color.color_666666));

        addressText = new TextView(context);
        addressText.setId(R.id.tv_study_read_address);
        llp2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        llp2.rightMargin = TrackingCodes.dpInPixels.get(8);
        llp2.topMargin = TrackingCodes.dpInPixels.get(8);
        addressText.setLayoutParams(llp2);
        addressText.setTextSize(14);
        addressText.setMaxLines(1);
        addressText.setEllipsize(TextUtils.TruncateAt.END);
        addressText.setTextColor(context.getResources().getColor(R.color.color_666666));
        addressText.setGravity(Gravity.CENTER_VERTICAL);

        // The order of these calls sets the vertical order: title, introduction, lecturer,
        // initiator, address.
        middleLayout.addView(title);
        middleLayout.addView(introduceText);
        middleLayout.addView(lecturerText);
        middleLayout.addView(initiatorText);
        middleLayout.addView(addressText);

        bottomRelativeLayout1 = new RelativeLayout(context);
        bottomRelativeLayout1.setId(R.id.rl_specia_delete_bottom);
        LayoutParams rlpp1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Placed below the cover container with an 8-key gap. The id rule resolves at layout time,
        // so it works even though the cover container is added to the panel later.
        rlpp1.addRule(RelativeLayout.BELOW, R.id.rl_study_read);
        rlpp1.topMargin = TrackingCodes.dpInPixels.get(8);
        bottomRelativeLayout1.setLayoutParams(rlpp1);
        bottomRelativeLayout1.setPadding(0, TrackingCodes.dpInPixels.get(0), 0, 0);
        mainRelativeLayout.addView(bottomRelativeLayout1);
        //报名人数
        headListLayout = new LinearLayout(context);
        headListLayout.setId(R.id.ly_specia_head_list);
        // The 20-key height matches the square avatars that addHead creates.
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(20));
        layoutParams1.addRule(RelativeLayout.BELOW);
        layoutParams1.bottomMargin = TrackingCodes.dpInPixels.get(5);
        // Pinned to the bottom of the bottom row, the same edge that peopleText and joinText use.
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        headListLayout.setLayoutParams(layoutParams1);
        headListLayout.setOrientation(LinearLayout.HORIZONTAL);
        headListLayout.setVisibility(GONE);
        bottomRelativeLayout1.addView(headListLayout);

        peopleText = new TextView(context);
        peopleText.setId(R.id.tv_study_read_join_people);
        layoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(20));
        layoutParams1.rightMargin = TrackingCodes.dpInPixels.get(5);
        // Sits to the right of the avatar list, so the count text shifts right as heads are added.
        layoutParams1.addRule(RelativeLayout.RIGHT_OF, R.id.ly_specia_head_list);
        layoutParams1.addRule(RelativeLayout.BELOW);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        peopleText.setGravity(Gravity.CENTER);
        peopleText.setLayoutParams(layoutParams1);
        peopleText.setTextSize(13);
        peopleText.setTextColor(context.getResources().getColor(R.color.color_999999));
        peopleText.setText(context.getResources().getString(R.string.study_read_join_people));


        //加入
        joinText = new TextView(context);
        // Created GONE. Its id is also given to applyText, which lives under a different parent.
        joinText.setVisibility(GONE);
        joinText.setId(R.id.tv_study_read_joins);
        LayoutParams rlpp2 = new LayoutParams(TrackingCodes.dpInPixels.get(74), TrackingCodes.dpInPixels.get(30));
        rlpp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlpp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlpp2.leftMargin = TrackingCodes.dpInPixels.get(10);
        joinText.setLayoutParams(rlpp2);
        joinText.setTextSize(12);
        joinText.setTextColor(context.getResources().getColor(R.color.white));
        joinText.setGravity(Gravity.CENTER);
        joinText.setText(R.string.study_read_join);

        //报名状态和签到状态
        signInAndSignUpStateLay = new LinearLayout(context);
        signInAndSignUpStateLay.setVisibility(GONE);
        signInAndSignUpStateLay.setOrientation(LinearLayout.HORIZONTAL);
        rlpp2 = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        rlpp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlpp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlpp2.setMargins(TrackingCodes.dpInPixels.get(30), 0, TrackingCodes.dpInPixels.get(30), 0);
        signInAndSignUpStateLay.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(10));
        signInAndSignUpStateLay.setGravity(Gravity.CENTER_VERTICAL);
        addView(signInAndSignUpStateLay, rlpp2);

        //签到
        rlpp2 = new LayoutParams(TrackingCodes.dpInPixels.get(74), TrackingCodes.dpInPixels.get(30));
        signInText = new TextView(context);
        signInText.setId(R.id.my_action_sign_in);
        signInText.setTextSize(12);
        signInText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        signInText.setTextColor(getContext().getResources().getColor(R.color.white));
        signInText.setGravity(Gravity.CENTER);
        signInText.setText("现场签到");
        rlpp2.leftMargin = TrackingCodes.dpInPixels.get(10);

        signInAndSignUpStateLay.addView(signInText, rlpp2);
        //活动状态
        activeState = new ImageView(context);
        rlpp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rlpp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlpp.setMargins(0, TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(15), 0);
        activeState.setLayoutParams(rlpp);
        activeState.setImageResource(R.mipmap.specia_jnh);
        // Added after the panel, so it is drawn above it. The 15-key right margin and 5-key top
        // margin place it near the panel's top-right corner.
        addView(activeState);

        enrollTextLay = new RelativeLayout(context);
        rlpp2 = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        //显示在底部
        rlpp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlpp2.setMargins(TrackingCodes.dpInPixels.get(30), 0, TrackingCodes.dpInPixels.get(30), 0);
        enrollTextLay.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(10));
        enrollTextLay.setLayoutParams(rlpp2);
        // Added after the sign-in row, so where both are visible and overlap, this row draws on
        // top.
        addView(enrollTextLay);
        enrollTextPr = new TextView(context);
        enrollTextPr.setId(R.id.dd_offline_class_enroll_pr);
        enrollTextPr.setTextSize(12);
        enrollTextPr.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        enrollTextPr.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        rlpp2 = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        rlpp2.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.dd_offline_class_apply);
        rlpp2.topMargin = TrackingCodes.dpInPixels.get(4);
        enrollTextPr.setPadding(0, TrackingCodes.dpInPixels.get(4), 0, 0);
        enrollTextPr.setLayoutParams(rlpp2);
        enrollTextPr.setText("剩余名额：");
        enrollTextLay.addView(enrollTextPr);
        enrollText = new TextView(context);
        enrollText.setId(R.id.dd_offline_class_enroll);
        enrollText.setTextSize(15);
        enrollText.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        rlpp2 = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        rlpp2.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.dd_offline_class_apply);
        // Placed to the right of the label, so the number follows it on the same line.
        rlpp2.addRule(RelativeLayout.RIGHT_OF, R.id.dd_offline_class_enroll_pr);
        rlpp2.topMargin = TrackingCodes.dpInPixels.get(4);
        // Shows a dash placeholder until binding code sets the count.
        enrollText.setText("--");
        enrollText.setTypeface(FontUtils.getBebasTypeface(context));
        enrollText.setLayoutParams(rlpp2);
        enrollTextLay.addView(enrollText);

        //申请授课
        teachingBtnTv = new TextView(context);
        rlpp2 = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // LEFT_OF resolves against siblings in enrollTextLay, where the tv_study_read_joins id
        // belongs to applyText. This button therefore sits just left of the apply button, with an
        // 8-key gap.
        rlpp2.addRule(RelativeLayout.LEFT_OF, R.id.tv_study_read_joins);
        rlpp2.rightMargin = TrackingCodes.dpInPixels.get(8);
        teachingBtnTv.setLayoutParams(rlpp2);
        teachingBtnTv.setId(R.id.tv_study_offline_class_teaching);
        teachingBtnTv.setGravity(Gravity.CENTER);
        teachingBtnTv.setTextSize(12);
        teachingBtnTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        teachingBtnTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_bg_ffffff_30);
        teachingBtnTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        teachingBtnTv.setText(context.getString(R.string.study_apply_for_teaching));
        teachingBtnTv.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(8));
        enrollTextLay.addView(teachingBtnTv);

        applyText = new TextView(context);
        RelativeLayout.LayoutParams rllpp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_END pins the apply button to the row's trailing edge, which is the right
        // edge in left-to-right layouts.
        rllpp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        applyText.setLayoutParams(rllpp);
        // Inside enrollTextLay this id identifies applyText; joinText carries the same id but
        // under bottomRelativeLayout1.
        applyText.setId(R.id.tv_study_read_joins);
        applyText.setGravity(Gravity.CENTER);
        applyText.setTextSize(12);
        applyText.setBackgroundResource(R.drawable.shape_round_color_f92c1b_30);
        applyText.setTextColor(ContextCompat.getColor(context, R.color.white));
        applyText.setText(context.getString(R.string.study_read_sign_up_now));
        applyText.setPadding(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(9), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(9));
        enrollTextLay.addView(applyText);


        // The cover container and text column join the panel last, after the bottom row, so they
        // are drawn above it.
        mainRelativeLayout.addView(rlStudyRead);
        mainRelativeLayout.addView(middleLayout);


        // The head list is already the first child of the bottom row, so it is drawn beneath these
        // two views. peopleText's RIGHT_OF rule only needs the list as a sibling.
        bottomRelativeLayout1.addView(joinText);
        bottomRelativeLayout1.addView(peopleText);
    }

    //添加人头像
    public void addHead(String headUrl, int position) {
        ImageView head = new ImageView(context);
        // RecyclerView.LayoutParams is a margin params type. LinearLayout converts it when the
        // view is added, and the margins carry over.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(TrackingCodes.dpInPixels.get(20),
                TrackingCodes.dpInPixels.get(20));
        // Every avatar after position 0 gets a negative left margin from the 4 key, so
        // neighbouring heads overlap. For example, three heads span 20 + (20 − 4) + (20 − 4) in
        // the map's units.
        if (position != 0) {
            lp.setMargins(-TrackingCodes.dpInPixels.get(4), 0, 0, 0);
        }
        head.setLayoutParams(lp);
        GlideImageUtils.getInstance().loadImageWithPlaceholder(context, headUrl, head, R.mipmap.people);
        headListLayout.addView(head);
    }


    /**
     * The first context and the attributes go to super. The stored field, and so every child init
     * creates, uses the third context.
     */
    public SpeciaReadItemView(Context context, AttributeSet attrs, Context context1) {
        super(context, attrs);
        this.context = context1;
        init();
    }


}
