/*
 * Builds a full-screen page in code with a background image across the top and a title bar drawn
 * over it. The title bar has a back icon and a centred title, and below it a vertical column holds
 * a tab strip and a ViewPager. The views are public fields, so the owning screen can attach
 * listeners, tabs and an adapter once construction returns. Every constructor ends in init, which
 * stores the context and runs createView, which in turn calls tietalLay. headView appends to the
 * column, so it can only run after createView has created that column.
 */
package com.pridavan.dyzx.view.student.accbalance;

import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.mcardbag.EquityMtabLayout;

import www.yishanxiang.R;

public class rightsNewListView extends RelativeLayout {
    private Context mContext;

    /**
     * Public handles that createView and tietalLay fill in. They are set by the time any
     * constructor returns.
     */
    public ImageView bgImg;
    public LinearLayout titleLay;
    public ImageView backImage;
    public TextView titleText;

    public LinearLayout linearLayout;
    public EquityMtabLayout tabLayout;
    public ViewPager viewPager;

    public rightsNewListView(Context context) {
        super(context);
        init(context);
    }

    private void createView(Context context) {

        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // FOCUS_BEFORE_DESCENDANTS lets this layout take focus ahead of its children.
        setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);

        // The image height keeps a 1125:651 ratio to the screen width. For example, a
        // 1080-pixel-wide screen gives 1080 * 651 / 1125 = 624 after integer division.
        int gongdeLblH = ScreenUtils2.getScreenWidth(mContext) * 651 / 1125;
        // 占位图
        bgImg = new ImageView(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                gongdeLblH);
        bgImg.setLayoutParams(params);
        bgImg.setScaleType(ImageView.ScaleType.FIT_XY);
        bgImg.setImageResource(R.mipmap.rights_equity_bg);
        // The image has no position rules and is added before the title bar and the column, so it
        // sits at the top-left. RelativeLayout draws later children on top, so both are drawn over
        // it.
        addView(bgImg);
        tietalLay(context);

        linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The BELOW rule starts the column under the status-bar spacer and the 44-unit bar built
        // in tietalLay. tietalLay assigns the id this rule anchors to.
        params.addRule(BELOW, R.id.mine_family_create_title_lay);
        linearLayout.setLayoutParams(params);
        addView(linearLayout);


        tabLayout = new EquityMtabLayout(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                dpInPixels.get(40));
        layoutParams.topMargin = dpInPixels.get(16);
        layoutParams.leftMargin = dpInPixels.get(16);
        layoutParams.rightMargin = dpInPixels.get(16);
        tabLayout.setLayoutParams(layoutParams);
        // MODE_FIXED spreads the tabs evenly across the width. An indicator height of 0 and a null
        // ripple color remove the underline and the touch ripple.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setBackgroundResource(R.drawable.shape_round_color_ffffff_8);
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.setTabRippleColor(null);
        linearLayout.addView(tabLayout);

        viewPager = new ViewPager(mContext);
        // The pager gets a fixed id. Fragment-based pager adapters build their fragment tags from
        // the container's id.
        viewPager.setId(R.id.vp_mine_study);
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // OVER_SCROLL_NEVER turns off the edge glow when a swipe goes past the first or last page.
        viewPager.setOverScrollMode(ViewPager.OVER_SCROLL_NEVER);
        linearLayout.addView(viewPager);
    }

    /**
     * Appends a horizontally centred block holding one image to the column. linearLayout must
     * already exist, so this only works after createView. It is added after the tab strip and the
     * pager, so it lands below them.
     */
    private void headView(Context context) {
        LinearLayout linearLayout2 = new LinearLayout(mContext);
        linearLayout2.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(linearLayout2, LayoutParamsUtils.linearLayoutParamsSize(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));


        // The image width is the screen width less its 30-unit margins on each side, and
        // subtracting dpInPixels.get(60) mirrors those margins. The height then keeps a 951:387
        // ratio, so with a 1080-pixel screen and get(60) at 180 it is 900 * 387 / 951 = 366.
        int itemHeight = (ScreenUtils2.getScreenWidth(context) - dpInPixels.get(60)) * 387 / 951;

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.ic_subscribe_head_bg);
        LinearLayout.LayoutParams linearLayoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight);
        linearLayoutParams1.topMargin = dpInPixels.get(6);
        linearLayoutParams1.leftMargin = dpInPixels.get(30);
        linearLayoutParams1.rightMargin = dpInPixels.get(30);
        linearLayoutParams1.gravity = Gravity.CENTER_HORIZONTAL;
        imageView.setLayoutParams(linearLayoutParams1);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        linearLayout2.addView(imageView);
    }

    private void init(Context context) {
        this.mContext = context;
        createView(context);
    }

    public rightsNewListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public rightsNewListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public rightsNewListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void tietalLay(Context context) {
        titleLay = new LinearLayout(context);
        // The column's BELOW rule in createView anchors to this id.
        titleLay.setId(R.id.mine_family_create_title_lay);
        titleLay.setOrientation(LinearLayout.VERTICAL);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLay.setLayoutParams(params);
        addView(titleLay);

        View view = new View(context);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils2.getStatusBarHeight(context));
        view.setLayoutParams(params2);
        titleLay.addView(view);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpInPixels.get(44));
        relativeLayout.setLayoutParams(params3);
        titleLay.addView(relativeLayout);

        backImage = new ImageView(context);
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        backImage.setLayoutParams(backParams);
        // The side padding widens the back icon's tap area beyond the drawable, and the view fills
        // the bar's height.
        backImage.setPadding(dpInPixels.get(15), 0, dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.base_back);
        // With this id, the back icon can also be found with findViewById, not only through
        // backImage.
        backImage.setId(R.id.iv_base_back);
        relativeLayout.addView(backImage);

        titleText = new TextView(context);
        titleText.setText("权益");
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params4.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleText.setLayoutParams(params4);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
        // setTextSize without a unit is read as SP.
        titleText.setTextSize(16);
        // TextView.setText also runs the filters, so any title longer than 10 characters is cut to
        // its first 10.
        titleText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        relativeLayout.addView(titleText);
    }
}
