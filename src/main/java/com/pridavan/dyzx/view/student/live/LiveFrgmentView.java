/*
 * Builds, entirely in code, a scrolling live-class page with pull-to-refresh. The page has a
 * featured-session banner, a two-tab row, a list and a hidden empty-state view. All construction
 * happens once, from the constructor through init(), which calls initTabLayout() partway through
 * so the tab row lands between the banner and the list. Children are exposed as public fields, so
 * callers fill in text, images, adapter and visibility after construction. The texts set here are
 * sample defaults that callers overwrite.
 */
package com.pridavan.dyzx.view.student.live;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.RoundedImagView;
import com.pridavan.dyzx.view.ThreeHeadView;
import com.pridavan.dyzx.view.student.myevalua.LearningNoDataView;

import www.yishanxiang.R;

/**
 * Root container holding a single SmartRefreshLayout; the rest of the views nest below it through
 * a NestedScrollView and a vertical LinearLayout.
 */
public class LiveFrgmentView extends RelativeLayout {
    /**
     * Vertical column inside the scroll view; children stack in the order they are added: heading,
     * banner block, tab row, list, empty view.
     */
    public LinearLayout layout;
    public RecyclerView recyclerView;
    public SmartRefreshLayout smartRefreshLayout;
    public TextView        TabText2;
    public TextView        TabText1;
    public TextView peopleNumText;
    public RoundedImagView bgImage;
    public ThreeHeadView headView;
    public NestedScrollView nsv;
    public TextView TimeTv;
    public RoundedImagView imgView;
    public RelativeLayout parentline;
    public TextView teacherTv;
    public TextView titleTv;
    public TextView stateText;
    /**
     * Kept from the constructor because init() and initTabLayout() build every child view from it.
     */
    private Context        context;
    public TextView        textView;
    /**
     * Added last and starts GONE, so it takes no space until a caller shows it, for example when
     * the list is empty.
     */
    public LearningNoDataView baseNoDataView;

    public LiveFrgmentView(Context context) {
        super(context);
        this.context = context;
        init();
    }
    /**
     * Nesting order is root, then refresh layout, then scroll view, then column; every later view
     * is added into the column or into the banner, so this order has to stay in place.
     */
    private void init() {
        smartRefreshLayout = new SmartRefreshLayout(context);
        smartRefreshLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        smartRefreshLayout.setRefreshHeader(new MClassicsHeader(context));
        smartRefreshLayout.setRefreshFooter(new MClassicsFooter(context));
        addView(smartRefreshLayout);
        nsv = new NestedScrollView(context);
        // Turns off the over-scroll effect on the scroll view; the RecyclerView gets the same
        // setting further down.
        nsv.setOverScrollMode(OVER_SCROLL_NEVER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        );
        smartRefreshLayout.addView(nsv, params);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams pl = new ViewGroup.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        );
        layout.setLayoutParams(pl);
        nsv.addView(layout);
        TimeTv = new TextView(context);
        LinearLayout.LayoutParams TimeTvParams = new LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        );
        // Values from TrackingCodes.dpInPixels are used for margins, paddings and sizes throughout
        // both files.
        TimeTvParams.leftMargin = TrackingCodes.dpInPixels.get(15);
        TimeTvParams.setMargins(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(8));
        TimeTv.setTextSize(15);
        TimeTv.setText("最新直播 · 今日 09:00");
        TimeTv.setLayoutParams(TimeTvParams);
        TimeTv.setTextColor(ContextCompat.getColor(context, R.color.color_242637));
        layout.addView(TimeTv);
        // Wrapper that holds both the decorative line and the banner, so they can overlap in one
        // RelativeLayout cell of the column.
        parentline = new RelativeLayout(context);
        LinearLayout.LayoutParams parentlineParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        parentline.setLayoutParams(parentlineParams);
        layout.addView(parentline);
        ImageView line = new ImageView(context);
        line.setImageResource(R.mipmap.home_live_line);
        LayoutParams linePararms = new LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        );
        // The line's top offset (dp2px 142) is smaller than the banner's 150 height, and the
        // banner is added after it, so the banner is drawn over the line's upper edge.
        linePararms.setMargins(TrackingCodes.dpInPixels.get(15), ScreenUtils2.dp2px(context, 142), TrackingCodes.dpInPixels.get(15), 0);
        line.setLayoutParams(linePararms);
        line.setScaleType(ImageView.ScaleType.FIT_XY);
        parentline.addView(line);
        // Banner children are drawn in the order they are added: background image, overlay,
        // poster, badge, then the text column on top.
        RelativeLayout bannerLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams bannerLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bannerLayoutParams.setMargins(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        bannerLayout.setLayoutParams(bannerLayoutParams);
        parentline.addView(bannerLayout);
        bgImage = new RoundedImagView(context);
        bgImage.setCornerRadius(10);
        bgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bgImage.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 150)));
        bannerLayout.addView(bgImage);
        // Overlay with the same height as bgImage, added right after it so its drawable background
        // sits over the photo.
        TextView bg = new TextView(context);
        bg.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 150)));
        bg.setBackgroundResource(R.drawable.shape_ffffff_bg_20);
        bannerLayout.addView(bg);
        // Its id is the anchor that the RIGHT_OF rules on the title, speaker, audience row and
        // button refer to, so changing it breaks the whole text column.
        imgView = new RoundedImagView(context);
        imgView.setId(R.id.iv_collect_item_img);
        imgView.setCornerRadius(4);
        imgView.setScaleType(ImageView.ScaleType.FIT_XY);
        LayoutParams params1 = new LayoutParams(
            TrackingCodes.dpInPixels.get(80), TrackingCodes.dpInPixels.get(114)
        );
        params1.leftMargin = TrackingCodes.dpInPixels.get(15);
        // Centred vertically within the banner, with the text column to its right.
        params1.addRule(CENTER_VERTICAL);
        imgView.setLayoutParams(params1);
        bannerLayout.addView(imgView);
        // Small badge near the top-left corner, added after the poster so it is drawn on top of
        // it.
        textView = new TextView(context);
        LayoutParams parentRealTcParams = new LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        );
        parentRealTcParams.setMargins(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(24), 0, 0);
        textView.setLayoutParams(parentRealTcParams);
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        textView.setTextSize(11);
        textView.setPadding(TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(2));
        textView.setId(R.id.tv_image_class);
        textView.setText("直播中");
        textView.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(2));
        textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.home_live_bf, 0, 0, 0);
        textView.setBackgroundResource(R.drawable.shape_round_left_bottom_50);
        bannerLayout.addView(textView);
        // The text column is a chain of BELOW rules: title, then speaker (teacherTv), then the
        // audience row (reIntroduce), then the action button (stateText), each with an 8-unit left
        // and top margin.
        titleTv = new TextView(context);
        titleTv.setId(R.id.tv_collect_item_title);
        LayoutParams params3 = new LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        );
        params3.addRule(RIGHT_OF, R.id.iv_collect_item_img);
        params3.setMargins(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(20), 0, 0);
        titleTv.setText("如何引导孩子的智慧人生");
        titleTv.setLayoutParams(params3);
        titleTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        titleTv.setTextSize(16);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        bannerLayout.addView(titleTv);
        // The id set here is the one the BELOW rule on reIntroduce refers to.
        teacherTv = new TextView(context);
        teacherTv.setId(R.id.tv_collect_item_introduce);
        teacherTv.setGravity(Gravity.CENTER);
        teacherTv.setText("主讲人：李明");
        LayoutParams params2 = new LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        );
        params2.addRule(BELOW, R.id.tv_collect_item_title);
        params2.addRule(RIGHT_OF, R.id.iv_collect_item_img);
        params2.setMargins(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(8), 0, 0);
        teacherTv.setLayoutParams(params2);
        teacherTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        teacherTv.setTextSize(13);
        bannerLayout.addView(teacherTv);
        // Nested RelativeLayout, so the avatar group and the count text can sit side by side as
        // one link in the vertical chain.
        RelativeLayout reIntroduce = new RelativeLayout(context);
        reIntroduce.setId(R.id.re_collect_item_introduce);
        RelativeLayout.LayoutParams relp = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        relp.addRule(BELOW, R.id.tv_collect_item_introduce);
        relp.addRule(RIGHT_OF, R.id.iv_collect_item_img);
        relp.setMargins(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(8), 0, 0);
        reIntroduce.setGravity(Gravity.CENTER);
        reIntroduce.setLayoutParams(relp);
        bannerLayout.addView(reIntroduce);
        headView = new ThreeHeadView(context);
        FrameLayout.LayoutParams headParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(28));
        headParams.gravity = Gravity.CENTER;
        // The id is needed because peopleNumText's RIGHT_OF rule refers to headView.getId(); this
        // only resolves because both are siblings inside reIntroduce.
        headView.setId(R.id.frame_home_ask);
        headView.setPadding(0, TrackingCodes.dpInPixels.get(4), 0, 0);
        reIntroduce.addView(headView);
        peopleNumText = new TextView(context);
        peopleNumText.setId(R.id.tv_home_live_people_num);
        RelativeLayout.LayoutParams relp2 = new LayoutParams(
            LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(28)
        );
        relp2.addRule(CENTER_VERTICAL);
        relp2.addRule(BELOW);
        relp2.addRule(RIGHT_OF, headView.getId());
        relp2.leftMargin = TrackingCodes.dpInPixels.get(3);
        peopleNumText.setLayoutParams(relp2);
        peopleNumText.setGravity(Gravity.CENTER);
        peopleNumText.setTextColor(ContextCompat.getColor(context, R.color.white));
        peopleNumText.setTextSize(12);
        peopleNumText.setText("2332人已预约");
        reIntroduce.addView(peopleNumText);

        // Pill-shaped action label with a leading icon; it is the last link in the chain below
        // reIntroduce.
        stateText = new TextView(context);
        stateText.setId(R.id.tv_home_live_remind);
        RelativeLayout.LayoutParams relp3 = new LayoutParams(
            LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(28)
        );
        relp3.addRule(BELOW, R.id.re_collect_item_introduce);
        relp3.addRule(RIGHT_OF, R.id.iv_collect_item_img);
        relp3.setMargins(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(8), 0, 0);
        stateText.setLayoutParams(relp3);
        stateText.setGravity(Gravity.CENTER);
        stateText.setTextColor(ContextCompat.getColor(context, R.color.white));
        stateText.setPadding(TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10), 0);
        stateText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        stateText.setTextSize(13);
        stateText.setText("马上观看");
        stateText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.home_directory_live, 0, 0, 0);
        stateText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        bannerLayout.addView(stateText);
        // Must run here: the tab row is added to the column after the banner block and before the
        // list.
        initTabLayout();
        // WRAP_CONTENT height inside the NestedScrollView, so the list scrolls together with the
        // banner and tabs instead of in a window of its own.
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        layout.addView(recyclerView);

        baseNoDataView = new LearningNoDataView(context);
        baseNoDataView.setVisibility(View.GONE);
        layout.addView(baseNoDataView);
    }
    /**
     * Builds a horizontal row with two text tabs that share a fixed height of 34 units from
     * dpInPixels and the same paddings. The selected look comes only from text colour and a bottom
     * indicator drawable: TabText1 starts red with the indicator, TabText2 grey with none.
     */
    private void initTabLayout() {
        LinearLayout TabLayout3 = new LinearLayout(context);
        TabLayout3.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams parentLlMLpParams2 = new LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        );
        parentLlMLpParams2.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(3),0,0);
        TabLayout3.setLayoutParams(parentLlMLpParams2);
        TabLayout3.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.addView(TabLayout3);
        TabText1 = new TextView(context);
        TabText1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(34)));
        TabText1.setPadding(0,TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(16),0);
        TabText1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        TabText1.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        ScreenUtils2.identityPx(context, 16);
        // Size is given explicitly in SP, unlike the other text views in this file, which use the
        // single-argument setTextSize.
        TabText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // The indicator is a bottom compound drawable, so it sits under the text, separated by the
        // compound drawable padding set next.
        TabText1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, context.getDrawable(R.mipmap.tab_indicator));
        TabText1.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        TabText1.setText("直播计划");
        TabLayout3.addView(TabText1);

        TabText2 = new TextView(context);
        LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(34)
        );
        // The 8-unit left margin spaces the second tab away from the first.
        Params.setMargins(TrackingCodes.dpInPixels.get(8), 0, 0, 0);
        TabText2.setPadding(0,TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(16),0);
        TabText2.setLayoutParams(Params);
        TabText2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        TabText2.setTextColor(ContextCompat.getColor(context, R.color.color_686868));
        ScreenUtils2.identityPx(context, 16);
        TabText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Clears all compound drawables, so this tab starts without the indicator.
        TabText2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        TabText2.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        TabText2.setText("直播回放");
        TabLayout3.addView(TabText2);
        
    }
}
