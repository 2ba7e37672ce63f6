/*
 * Builds an approval-detail screen entirely in code: a red header with a title bar, a title line
 * and a status line, then a scrollable column. That column holds a rounded card of label/value
 * rows, a free-text reason block, and a bold heading that approval steps follow. The constructor
 * runs init, which measures one dp in pixels before either builder runs, because every size below
 * is a multiple of that value. Value TextViews are kept in tvMap, keyed by their label, so setText
 * can fill them later by label. createApprovalStatus appends one approval-step row per call to
 * whatever ViewGroup the caller passes, such as contentll.
 */
package com.pridavan.dyzx.view.student.join;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.BaseTopView;
import com.pridavan.dyzx.view.CircleImageView;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import www.yishanxiang.R;

public class JoinApprovalView extends LinearLayout {

    public BaseTopView mTitle;
    public LinearLayout contentll;
    private Context context;
    /**
     * Pixel size of one dp, set in init; it is 0 until then, so a view built before init would get
     * zero-sized margins, dividers and icons.
     */
    private int dp;
    private String[] titles;
    public RelativeLayout topRLView;
    public TextView tvTopTitle;
    public View bgView;
    public TextView tvStatus;
    /**
     * Maps each constructor title, plus the reason label, to the value TextView shown beside or
     * under it. Only createContentView fills it, so after construction it always holds at least
     * the reason entry.
     */
    private Map<String, TextView> tvMap = new HashMap<>();

    /**
     * titles must not be null, because createContentView iterates it directly. An empty array
     * gives a card holding only the reason block.
     */
    public JoinApprovalView(Context context, @NonNull String[] titles) {
        super(context);
        this.context = context;
        this.titles = titles;
        init();
    }

    private void createContentView() {
        NestedScrollView nestedScrollView = new NestedScrollView(context);
        nestedScrollView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(nestedScrollView);
        contentll = new LinearLayout(context);
        contentll.setOrientation(VERTICAL);
        // NestedScrollView is a FrameLayout, so its single child takes FrameLayout params. The
        // 20dp bottom margin keeps the last item off the end of the scroll area.
        FrameLayout.LayoutParams ll_params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ll_params.bottomMargin = dp * 20;
        nestedScrollView.addView(contentll, ll_params);

        LinearLayout tvLineLayout = new LinearLayout(context);
        tvLineLayout.setOrientation(VERTICAL);
        tvLineLayout.setBackgroundResource(R.drawable.shape_round_f6f8fa_4);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int margin = dp * 16;
        lp.setMargins(margin, 0, margin, 0);
        contentll.addView(tvLineLayout, lp);
        // Each title adds a row plus a 1dp divider. A duplicate title adds a second row, but the
        // map keeps only the later view, so setText reaches just that row.
        for (String title : titles) {
            TextView tvItem = createTVItem(tvLineLayout, title);
            tvMap.put(title, tvItem);
        }

        // This literal is both the label text and the tvMap key, so a caller of setText must pass
        // exactly the same string to fill the reason value.
        String discoverText = "推荐理由";
        TextView tvDiscover = new TextView(context);
        tvDiscover.setTextColor(getResources().getColor(R.color.color_666666));
        tvDiscover.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvDiscover.setText(discoverText);
        LayoutParams tvDiscover_lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvDiscover_lp.setMargins(dp * 16, dp * 16, dp * 16, 0);
        tvLineLayout.addView(tvDiscover, tvDiscover_lp);

        TextView tvDiscoverValue = new TextView(context);
        tvDiscoverValue.setTextColor(getResources().getColor(R.color.text_color_black));
        tvDiscoverValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams tvDiscoverValue_lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int dp16 = dp * 16;
        tvDiscoverValue_lp.setMargins(dp16, dp16, dp16, dp16);
        tvLineLayout.addView(tvDiscoverValue, tvDiscoverValue_lp);
        tvMap.put(discoverText, tvDiscoverValue);

        String authText = "审批流程";
        TextView tvAuth = new TextView(context);
        tvAuth.setTextColor(getResources().getColor(R.color.text_color_black));
        tvAuth.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvAuth.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvAuth.setText(authText);
        LayoutParams lp_auth = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp_auth.setMargins(dp * 16, dp * 24, dp * 16, dp * 16);
        // Only the heading is added here. Step rows come from createApprovalStatus, and appending
        // them to contentll places them after this heading.
        contentll.addView(tvAuth, lp_auth);
    }

    /**
     * Adds a horizontal row (label, flexible spacer, value) and then a 1dp divider directly to
     * parent. It returns the value view so the caller can register it. The value starts out
     * showing the label text until setText replaces it.
     */
    private TextView createTVItem(ViewGroup parent, String tv1Text) {
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(HORIZONTAL);
        ll.setGravity(Gravity.CENTER_VERTICAL);
        int dp16 = dp * 16;
        ll.setPadding(dp16, dp16, dp16, dp16);
        parent.addView(ll, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(getResources().getColor(R.color.color_e4e8ea));
        parent.addView(line, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp));

        TextView tv1 = new TextView(context);
        tv1.setTextColor(getResources().getColor(R.color.color_666666));
        tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv1.setText(tv1Text);
        ll.addView(tv1);

        View space = new Space(context);
        // Zero width with weight 1 lets the spacer take all leftover width, which pushes the value
        // to the row's end.
        LinearLayout.LayoutParams space_lp = new LinearLayout.LayoutParams(0, dp, 1);
        ll.addView(space, space_lp);

        TextView tv2 = new TextView(context);
        tv2.setTextColor(getResources().getColor(R.color.text_color_black));
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv2.setText(tv1Text);
        ll.addView(tv2);


        return tv2;
    }


    /**
     * Builds a 200dp RelativeLayout header whose children are placed by id rules. tvTopTitle sits
     * 18dp below the title bar and tvStatus 16dp below tvTopTitle, both centered, so the ids must
     * be set before layout resolves these rules.
     */
    private void createTopView() {
        topRLView = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 200));
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        topRLView.setLayoutParams(params);
        topRLView.setId(R.id.member_detial_top_rl);
        addView(topRLView);

        bgView = new View(context);
        RelativeLayout.LayoutParams bg_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bgView.setLayoutParams(bg_params);
        bgView.setBackgroundColor(getResources().getColor(R.color.color_eb4035));
        bgView.setId(R.id.member_detial_top_bg_view);
        topRLView.addView(bgView);

        ImageView bgIconView = new ImageView(context);
        bgIconView.setLayoutParams(new RelativeLayout.LayoutParams(120 * dp, 120 * dp));
        bgIconView.setImageResource(R.mipmap.member_detail_top_logo);
        topRLView.addView(bgIconView);

        mTitle = new BaseTopView(context);
        RelativeLayout.LayoutParams bt_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bt_params.topMargin = ScreenUtils2.dp2px(context, 35);
        mTitle.setLayoutParams(bt_params);
        // The title bar's own background is set to the translate colour, its divider is hidden and
        // its back arrow is tinted white so it sits over the red header.
        mTitle.bgLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.translate));
        mTitle.setId(R.id.member_title);
        mTitle.lineView.setVisibility(GONE);
        mTitle.backImage.setColorFilter(Color.WHITE);
        topRLView.addView(mTitle);

        View topStrip = new View(context);
        RelativeLayout.LayoutParams top_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 20));
        // Pinned to the bottom edge of the red background view, so its rounded-top white shape
        // lies along that edge.
        top_params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.member_detial_top_bg_view);
        topStrip.setLayoutParams(top_params);
        topStrip.setBackgroundResource(R.drawable.shape_ffffff_top_bg_15);
        topRLView.addView(topStrip);

        tvTopTitle = new TextView(context);
        // Both texts are fixed initial values; the fields are public so the owner can replace
        // them.
        tvTopTitle.setText("张三的代理商申请");
        tvTopTitle.setMaxLines(1);
        tvTopTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        tvTopTitle.setTextColor(getResources().getColor(R.color.white));
        tvTopTitle.setId(R.id.member_detial_top_title);
        RelativeLayout.LayoutParams view_top_tv_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        view_top_tv_params.topMargin = ScreenUtils2.dp2px(context, 18);
        view_top_tv_params.addRule(RelativeLayout.BELOW, R.id.member_title);
        view_top_tv_params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        topRLView.addView(tvTopTitle, view_top_tv_params);

        tvStatus = new TextView(context);
        tvStatus.setText("等待 市场部 处理");
        tvStatus.setMaxLines(2);
        tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvStatus.setTextColor(getResources().getColor(R.color.white));
        tvStatus.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.join_top_time), null, null, null);
        tvStatus.setCompoundDrawablePadding(8 * dp);
        RelativeLayout.LayoutParams view_top_time_tv_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        view_top_time_tv_params.topMargin = ScreenUtils2.dp2px(context, 16);
        view_top_time_tv_params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        view_top_time_tv_params.addRule(RelativeLayout.BELOW, R.id.member_detial_top_title);
        topRLView.addView(tvStatus, view_top_time_tv_params);
    }

    /**
     * Order matters here. dp must be computed before createTopView and createContentView multiply
     * by it, and the header is added first so this vertical layout puts it above the scroll area.
     * For example, if dp is 3, a dp * 16 margin becomes 48 pixels.
     */
    private void init() {
        dp = ScreenUtils2.dp2px(context, 1);
        this.setOrientation(VERTICAL);
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        this.setGravity(Gravity.CENTER_HORIZONTAL);


        createTopView();
        createContentView();


    }

    /**
     * Appends one approval step to viewGroup inside its own ConstraintLayout. The step has an
     * avatar loaded from h_url with a fallback image and a badge at the avatar's bottom-end
     * corner. name and day1 sit to the avatar's right at its top and bottom, the optional day2
     * goes below day1, and day3 sits at the row's end. Each call creates a fresh ConstraintLayout,
     * so the same view ids repeat across rows and constraints resolve only among siblings.
     */
    public void createApprovalStatus(ViewGroup viewGroup, String h_url, String name, String day1, String day2, String day3, int status, int showLine) {
        ConstraintLayout constraintLayout = new ConstraintLayout(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        viewGroup.addView(constraintLayout, layoutParams);
        ImageView img_head = new CircleImageView(context);
        img_head.setId(R.id.image_mine_user_head);
        ConstraintLayout.LayoutParams lp_img_head = new ConstraintLayout.LayoutParams(44 * dp, 44 * dp);
        lp_img_head.startToStart = ConstraintSet.PARENT_ID;
        lp_img_head.topToTop = ConstraintSet.PARENT_ID;
        lp_img_head.setMarginStart(16 * dp);
        constraintLayout.addView(img_head, lp_img_head);
        GlideImageUtils.getInstance().loadCenterCropWithError(context, h_url, img_head, R.mipmap.people);


        ImageView img_status = new ImageView(context);
        img_status.setImageResource(R.mipmap.join_approval_ok);
        ConstraintLayout.LayoutParams lp_img_status = new ConstraintLayout.LayoutParams(14 * dp, 14 * dp);
        lp_img_status.endToEnd = R.id.image_mine_user_head;
        lp_img_status.bottomToBottom = R.id.image_mine_user_head;
        constraintLayout.addView(img_status, lp_img_status);

        View lineView = new View(context);
        lineView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        lineView.setBackgroundResource(R.drawable.layer_list_vertical_adadad_line1);
        lineView.setMinimumHeight(24 * dp);
        // The MATCH_CONSTRAINT height spans from the avatar's bottom to the row's bottom. Matching
        // both start and end to the avatar centres it under the avatar, drawing the connector
        // line, and it is at least 24dp tall.
        ConstraintLayout.LayoutParams lp_lineView = new ConstraintLayout.LayoutParams(1 * dp, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
        lp_lineView.topToBottom = R.id.image_mine_user_head;
        lp_lineView.bottomToBottom = ConstraintSet.PARENT_ID;
        lp_lineView.startToStart = R.id.image_mine_user_head;
        lp_lineView.endToEnd = R.id.image_mine_user_head;
        constraintLayout.addView(lineView, lp_lineView);

        TextView tv_sign_name = new TextView(context);
        tv_sign_name.setTextColor(getResources().getColor(R.color.text_color_black));
        tv_sign_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv_sign_name.setText(name);
        tv_sign_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_sign_name.setId(R.id.sign_item_tv_status);
        ConstraintLayout.LayoutParams lp_tv_sign_name = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp_tv_sign_name.startToEnd = R.id.image_mine_user_head;
        lp_tv_sign_name.topToTop = R.id.image_mine_user_head;
        lp_tv_sign_name.setMarginStart(8 * dp);
        constraintLayout.addView(tv_sign_name, lp_tv_sign_name);

        TextView tv_sign_day = new TextView(context);
        tv_sign_day.setTextColor(getResources().getColor(R.color.color_999999));
        tv_sign_day.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv_sign_day.setText(day1);
        tv_sign_day.setId(R.id.sign_dialog_tv_day);
        ConstraintLayout.LayoutParams lpSignDay = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpSignDay.startToEnd = R.id.image_mine_user_head;
        lpSignDay.bottomToBottom = R.id.image_mine_user_head;
        lpSignDay.setMarginStart(8 * dp);
        constraintLayout.addView(tv_sign_day, lpSignDay);

        TextView tv_sign_num = new TextView(context);
        tv_sign_num.setTextColor(getResources().getColor(R.color.color_999999));
        tv_sign_num.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv_sign_num.setId(R.id.tv_sign_num);
        ConstraintLayout.LayoutParams lpSignNum = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpSignNum.startToEnd = R.id.image_mine_user_head;
        lpSignNum.topToBottom = R.id.sign_dialog_tv_day;
        lpSignNum.setMarginStart(8 * dp);
        lpSignNum.setMarginEnd(8 * dp);
        lpSignNum.topMargin = 8 * dp;
        constraintLayout.addView(tv_sign_num, lpSignNum);

        TextView tv_sign_status = new TextView(context);
        tv_sign_status.setTextColor(getResources().getColor(R.color.color_999999));
        tv_sign_status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv_sign_status.setText(day3);
        ConstraintLayout.LayoutParams lpSignStatus = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpSignStatus.topToTop = R.id.image_mine_user_head;
        lpSignStatus.bottomToBottom = R.id.image_mine_user_head;
        lpSignStatus.endToEnd = ConstraintSet.PARENT_ID;
        lpSignStatus.setMarginEnd(8 * dp);
        constraintLayout.addView(tv_sign_status, lpSignStatus);

        View bottomLineView2 = new View(context);
        // A 1dp by 25dp view with no background, hung below day2 and tied to the parent bottom, so
        // it sets how far the row extends beneath the text. When day2 is GONE, ConstraintLayout
        // collapses that view to a point, and this view then follows directly below day1.
        ConstraintLayout.LayoutParams bottom_lp3 = new ConstraintLayout.LayoutParams(1 * dp, 25 * dp);
        bottom_lp3.topToBottom = R.id.tv_sign_num;
        bottom_lp3.startToEnd = R.id.image_mine_user_head;
        bottom_lp3.bottomToBottom = ConstraintSet.PARENT_ID;
        constraintLayout.addView(bottomLineView2, bottom_lp3);

        // Empty or null day2 hides the second date line entirely.
        if (TextUtils.isEmpty(day2)) {
            tv_sign_num.setVisibility(GONE);
        } else {
            tv_sign_num.setVisibility(VISIBLE);
            tv_sign_num.setText(day2);
        }

        // Only showLine == 1 draws the connector; any other value hides it.
        if (showLine == 1) {
            lineView.setVisibility(VISIBLE);
        } else {
            lineView.setVisibility(GONE);
        }

        // status 1 shows the approved badge and any other value shows the waiting badge; the image
        // set when the badge was created is only a default.
        if (status == 1) {
            img_status.setImageResource(R.mipmap.join_approval_ok);
        } else {
            img_status.setImageResource(R.mipmap.join_approval_time);
        }
    }

    /**
     * Fills the value view registered under key. A key that is neither a constructor title nor the
     * reason label makes requireNonNull throw NullPointerException instead of being ignored.
     */
    public void setText(String key, String val) {
        if (tvMap.size() > 0) {
            Objects.requireNonNull(tvMap.get(key)).setText(val);
        }
    }

}
