/*
 * Builds one offline-course card in code for use as a list item, with no course data bound yet.
 * The card stacks a top image block and a bottom panel inside parentLayout. parentLayout sits in
 * contentLayout, where a state badge is overlaid near the upper right. The image block carries
 * white text over the picture: a teacher line, a row made of prefix text, a count and suffix text,
 * and a remaining-hours text. The panel holds the bold title, the class time, and a row with the
 * remaining slots and the sign-up button. Of the public fields, only courseState is assigned. The
 * other children get resource ids, so a caller finds them with findViewById before filling them
 * in.
 */
package com.pridavan.dyzx.view.student.daidong;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class DaidongOffLineItemView extends LinearLayout {


    /**
     * Constructor context, used to build every child and to resolve colors and strings.
     */
    private Context context;
    public RelativeLayout relativeLayout;
    public ImageView courseIv;
    public TextView courseText;
    /**
     * The one public field that init assigns. No image is set on it here, so the caller supplies
     * the badge.
     */
    public ImageView courseState;

    public DaidongOffLineItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Builds the whole hierarchy in one pass. The order of addView calls matters only for drawing
     * order, because RelativeLayout resolves its rules by id at layout time.
     */
    private void init() {
        this.setId(R.id.ll_study_offline_list);
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // 最外层布局
        RelativeLayout contentLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        contentLayout.setLayoutParams(contentLayoutParams);
        this.addView(contentLayout);
        // 中间图内容布局
        LinearLayout parentLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams parentLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The 16dp side margins inset the card from the screen edges. Together they equal the
        // dpInPixels.get(32) subtracted from the screen width for the image below.
        parentLayoutParams.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10));
        parentLayout.setLayoutParams(parentLayoutParams);
        parentLayout.setId(R.id.ll_study_offline_list);
        parentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.addView(parentLayout);
        // Card image width is the screen width minus dpInPixels.get(32). The height keeps
        // a 343:193 ratio: a width of 1029 px gives 1029 * 193 / 343 = 579 px. Other widths are
        // truncated to whole pixels.
        int width = ScreenUtils2.getScreenWidth(context) - TrackingCodes.dpInPixels.get(32);
        int height = width * 193 / 343;
        // 0.2、背景图
        RelativeLayout relativeLayout_child = new RelativeLayout(context);
        // A fixed pixel height taken from the ratio above. The MATCH_PARENT width fills
        // parentLayout, which is the same screen width minus the two side margins.
        LayoutParams layoutParams_relativeLayout_child = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        relativeLayout_child.setLayoutParams(layoutParams_relativeLayout_child);
        //1、图片
        RoundedImagView itemIcon = new RoundedImagView(context);
        RelativeLayout.LayoutParams layoutParams_itemIcon = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        itemIcon.setId(R.id.iv_study_offline_list);
        // Only the top corners are rounded, so the image joins the bottom panel, whose drawable
        // rounds the lower corners, into a single card.
        itemIcon.setCornerTopLeftRadius(8);
        itemIcon.setCornerTopRightRadius(8);
        // A gray color resource acts as the placeholder until a caller loads the course image into
        // this view.
        itemIcon.setImageResource(R.color.color_999999);
        itemIcon.setLayoutParams(layoutParams_itemIcon);
        relativeLayout_child.addView(itemIcon);
        // 2、老师
        TextView tv_listening_teacher = new TextView(context);
        tv_listening_teacher.setId(R.id.tv_study_offline_teacher);
        RelativeLayout.LayoutParams layoutParams_tv_listening_teacher = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The teacher line sits directly above the remaining-hours text and is pinned to the start
        // edge, so it stays at the left even when the row below it is wider.
        layoutParams_tv_listening_teacher.addRule(RelativeLayout.ABOVE, R.id.tv_study_offline_total);
        layoutParams_tv_listening_teacher.addRule(RelativeLayout.ALIGN_PARENT_START);
        layoutParams_tv_listening_teacher.setMargins(TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(5), 0);
        tv_listening_teacher.setLayoutParams(layoutParams_tv_listening_teacher);
        tv_listening_teacher.setTextSize(14);
        tv_listening_teacher.setMinWidth(TrackingCodes.dpInPixels.get(30));
        tv_listening_teacher.setTextColor(ContextCompat.getColor(context, R.color.white));
        relativeLayout_child.addView(tv_listening_teacher);
        //3、剩余课时
        TextView tv_study_offline_total = new TextView(context);
        tv_study_offline_total.setId(R.id.tv_study_offline_total);
        RelativeLayout.LayoutParams layoutParams_tv_study_offline_total = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // These rules point at tv_home_bottom_money, which is added later. That works because the
        // id is resolved at layout time. The text sits just after that row and shares its bottom
        // edge and its 15dp bottom margin.
        layoutParams_tv_study_offline_total.addRule(RelativeLayout.END_OF, R.id.tv_home_bottom_money);
        layoutParams_tv_study_offline_total.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tv_home_bottom_money);
        layoutParams_tv_study_offline_total.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams_tv_study_offline_total.setMargins(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(15));
        tv_study_offline_total.setLayoutParams(layoutParams_tv_study_offline_total);
        tv_study_offline_total.setTextSize(14);
        tv_study_offline_total.setMinWidth(TrackingCodes.dpInPixels.get(40));
        tv_study_offline_total.setTextColor(ContextCompat.getColor(context, R.color.white));
        relativeLayout_child.addView(tv_study_offline_total);
        //4、 文字总布局
        LinearLayout tv_home_bottom_money = new LinearLayout(context);
        tv_home_bottom_money.setId(R.id.tv_home_bottom_money);
        RelativeLayout.LayoutParams layoutParams_tv_home_bottom_money = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Pinned to the image's bottom left. Gravity.BOTTOM lines its three texts up along their
        // bottom edge.
        layoutParams_tv_home_bottom_money.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams_tv_home_bottom_money.setMargins(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(15));
        tv_home_bottom_money.setLayoutParams(layoutParams_tv_home_bottom_money);
        tv_home_bottom_money.setOrientation(LinearLayout.HORIZONTAL);
        tv_home_bottom_money.setGravity(Gravity.BOTTOM);
        relativeLayout_child.addView(tv_home_bottom_money);
        // 4.2
        TextView tv_total_pr = new TextView(context);
        tv_total_pr.setId(R.id.dd_offline_count_pr);
        LayoutParams layoutParams_tv_total_pr = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tv_total_pr.setLayoutParams(layoutParams_tv_total_pr);
        tv_total_pr.setTextSize(13);
        tv_total_pr.setTextColor(ContextCompat.getColor(context, R.color.white));
        // Prefix text. tv_total below has no text and is left for the caller to fill in between
        // this prefix and the suffix.
        tv_total_pr.setText(context.getString(R.string.study_offline_always_open));
        tv_home_bottom_money.addView(tv_total_pr);
        // 4.3
        TextView tv_total = new TextView(context);
        // The count slot, which the caller reaches through the tv_study_offline_count id.
        tv_total.setId(R.id.tv_study_offline_count);
        LayoutParams layoutParams_tv_total = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tv_total.setLayoutParams(layoutParams_tv_total);
        tv_total.setTextSize(13);
        tv_total.setTextColor(ContextCompat.getColor(context, R.color.white));
        tv_home_bottom_money.addView(tv_total);
        // 4.4
        TextView tv_total_sf = new TextView(context);
        tv_total_sf.setId(R.id.tv_study_offline_count1);
        LayoutParams layoutParams_tv_total_sf = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tv_total_sf.setLayoutParams(layoutParams_tv_total_sf);
        tv_total_sf.setTextSize(13);
        tv_total_sf.setTextColor(ContextCompat.getColor(context, R.color.white));
        tv_total_sf.setText(context.getString(R.string.study_offline_period));
        tv_home_bottom_money.addView(tv_total_sf);
        // 1.5、中间图内容布局
        parentLayout.addView(relativeLayout_child);
        // 2、
        LinearLayout parentLayout_child = new LinearLayout(context);
        parentLayout_child.setOrientation(LinearLayout.VERTICAL);
        parentLayout_child.setBackgroundResource(R.drawable.shape_round_f6f8fa_bottom_8);
        // 16dp padding on every side sets how far the title, time and slot row are inset inside
        // the bottom panel.
        parentLayout_child.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        LayoutParams parentLayout_child_layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        parentLayout_child.setLayoutParams(parentLayout_child_layoutParams);
        parentLayout.addView(parentLayout_child);
        //标题
        TextView tv_listening_title = new TextView(context);
        tv_listening_title.setId(R.id.tv_study_offline_title);
        tv_listening_title.setTypeface(Typeface.DEFAULT_BOLD);
        // Long titles stop at two lines and end with an ellipsis.
        tv_listening_title.setMaxLines(2);
        tv_listening_title.setEllipsize(TextUtils.TruncateAt.END);
        tv_listening_title.setTextSize(16);
        tv_listening_title.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        LayoutParams params_tv_title = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tv_listening_title.setLayoutParams(params_tv_title);
        parentLayout_child.addView(tv_listening_title);
        //开课时间
        TextView tv_class_time = new TextView(context);
        tv_class_time.setId(R.id.tv_study_offline_class_time);
        tv_class_time.setTextSize(13);
        tv_class_time.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tv_class_time.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams lp_class_time = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The class time has no text here. The caller sets it through tv_study_offline_class_time,
        // and the 7dp top margin separates it from the title.
        lp_class_time.topMargin = TrackingCodes.dpInPixels.get(7);
        tv_class_time.setLayoutParams(lp_class_time);
        parentLayout_child.addView(tv_class_time);
        //剩余名额
        RelativeLayout item_dd_offline_class = new RelativeLayout(context);
        LayoutParams item_dd_offline_class_lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Row for the remaining slots and the sign-up button. It is a RelativeLayout so the label
        // and count can be aligned to the button's bottom.
        item_dd_offline_class_lp.topMargin = TrackingCodes.dpInPixels.get(12);
        item_dd_offline_class.setLayoutParams(item_dd_offline_class_lp);
        parentLayout_child.addView(item_dd_offline_class);
        TextView dd_offline_class_enroll_pr = new TextView(context);
        dd_offline_class_enroll_pr.setId(R.id.dd_offline_class_enroll_pr);
        dd_offline_class_enroll_pr.setTextSize(12);
        dd_offline_class_enroll_pr.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        dd_offline_class_enroll_pr.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        RelativeLayout.LayoutParams dd_offline_class_enroll_pr_lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Aligned to the sign-up button's bottom and raised 4dp. The button is added later in the
        // code, but it is found by id at layout time.
        dd_offline_class_enroll_pr_lp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.dd_offline_class_apply);
        dd_offline_class_enroll_pr_lp.bottomMargin = TrackingCodes.dpInPixels.get(4);
        dd_offline_class_enroll_pr.setLayoutParams(dd_offline_class_enroll_pr_lp);
        dd_offline_class_enroll_pr.setText("剩余名额：");
        item_dd_offline_class.addView(dd_offline_class_enroll_pr);
        TextView dd_offline_class_enroll = new TextView(context);
        dd_offline_class_enroll.setId(R.id.dd_offline_class_enroll);
        dd_offline_class_enroll.setTextSize(15);
        dd_offline_class_enroll.setTextColor(ContextCompat.getColor(context, R.color.color_f6f8fa));
        RelativeLayout.LayoutParams dd_offline_class_enroll_lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        dd_offline_class_enroll_lp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.dd_offline_class_apply);
        // Sits to the right of the label with the same bottom alignment. It shows "--" until a
        // caller sets a count.
        dd_offline_class_enroll_lp.addRule(RelativeLayout.RIGHT_OF, R.id.dd_offline_class_enroll_pr);
        dd_offline_class_enroll_lp.bottomMargin = TrackingCodes.dpInPixels.get(4);
        dd_offline_class_enroll.setText("--");
        dd_offline_class_enroll.setTypeface(FontUtils.getBebasTypeface(context));
        dd_offline_class_enroll.setLayoutParams(dd_offline_class_enroll_lp);
        item_dd_offline_class.addView(dd_offline_class_enroll);
        //立即报名
        TextView dd_offline_class_apply = new TextView(context);
        RelativeLayout.LayoutParams dd_offline_class_apply_lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pinned to the row's end edge. The label and count align to its bottom, so changing its
        // padding or text size moves them as well.
        dd_offline_class_apply_lp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        dd_offline_class_apply.setLayoutParams(dd_offline_class_apply_lp);
        dd_offline_class_apply.setId(R.id.dd_offline_class_apply);
        dd_offline_class_apply.setGravity(Gravity.CENTER);
        dd_offline_class_apply.setTextSize(12);
        dd_offline_class_apply.setBackgroundResource(R.drawable.shape_round_color_f92c1b_30);
        dd_offline_class_apply.setTextColor(ContextCompat.getColor(context, R.color.white));
        dd_offline_class_apply.setText(context.getString(R.string.study_read_sign_up_now));
        dd_offline_class_apply.setPadding(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(9), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(9));
        item_dd_offline_class.addView(dd_offline_class_apply);
        //状态
        courseState = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Added to contentLayout after parentLayout, so it draws over the card image. The right
        // margin uses the same dpInPixels.get(16) as the card's side margins, which lines
        // it up with the card's right edge.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.setMargins(0, 0, TrackingCodes.dpInPixels.get(16), 0);
        courseState.setLayoutParams(layoutParams);
        // Has no top margin, so the badge starts at the very top of contentLayout, 10dp above the
        // card image, which is pushed down by parentLayout's 10dp top margin.
        contentLayout.addView(courseState);
    }
}
