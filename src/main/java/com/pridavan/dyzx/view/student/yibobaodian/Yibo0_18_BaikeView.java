/*
 * Builds a vertical page in code with three rows: a scrollable tab strip, a rounded search box
 * with an icon, a text field and a clear button, and a ViewPager filling the remaining height.
 * Only layout and styling happen here, and no listeners are attached. The public fields are where
 * callers attach tabs, pages and search handling.
 */
package com.pridavan.dyzx.view.student.yibobaodian;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.tablayout.MtabLayout1;

import www.yishanxiang.R;

public class Yibo0_18_BaikeView extends LinearLayout {

    public MtabLayout1 tabLayout;
    public LinearLayout seekLayout;
    public ImageView searchImage;
    public EditText searchEt;
    public ImageView clearImage;
    public ViewPager viewPager;

    /**
     * Every constructor defers to LinearLayout and then builds the same children through initView.
     */
    public Yibo0_18_BaikeView(Context context) {
        super(context);
        initView(context);
    }

    public Yibo0_18_BaikeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public Yibo0_18_BaikeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public Yibo0_18_BaikeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);

        setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        tabLayout = new MtabLayout1(context);
        LayoutParams tabLayParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabLayParams.topMargin = TrackingCodes.dpSizes.get(16).intValue();
        tabLayParams.bottomMargin = TrackingCodes.dpSizes.get(12).intValue();
        tabLayout.setLayoutParams(tabLayParams);
        // MODE_SCROLLABLE lets tabs keep their natural width and scroll sideways instead of
        // sharing the screen width.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_baike_age_selected));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.translate));
        // With full width off, the shape indicator spans only the tab's content instead of the
        // whole tab.
        tabLayout.setTabIndicatorFullWidth(false);

        // The first colour is for unselected tabs and the second for the selected one, so the
        // selected tab's text turns white.
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.text_color_black), ContextCompat.getColor(context, R.color.colorWhite));
        // A null ripple colour removes the press ripple on tabs.
        tabLayout.setTabRippleColor(null);

        addView(tabLayout);

        RelativeLayout searchLayout = new RelativeLayout(context);
        // This LinearLayout converts the RelativeLayout params into its own type, keeping the 32
        // dp height and the key-16 side and bottom margins.
        RelativeLayout.LayoutParams searchParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 32));
        searchParams.leftMargin = TrackingCodes.dpSizes.get(16).intValue();
        searchParams.rightMargin = TrackingCodes.dpSizes.get(16).intValue();
        searchParams.bottomMargin = TrackingCodes.dpSizes.get(16).intValue();
        searchLayout.setLayoutParams(searchParams);
        searchLayout.setBackgroundResource(R.drawable.bg_shape_baike_edittext);
        addView(searchLayout);


        seekLayout = new LinearLayout(context);
        seekLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The inner row matches the 32 dp frame, so CENTER_VERTICAL centres the icon, field and
        // clear button inside the rounded background.
        RelativeLayout.LayoutParams searchParent = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 32));
        seekLayout.setLayoutParams(searchParent);
        seekLayout.setGravity(Gravity.CENTER_VERTICAL);
        searchLayout.addView(seekLayout);

        searchImage = new ImageView(context);
        LayoutParams searchImgParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        searchImgParams.leftMargin = TrackingCodes.dpSizes.get(8).intValue();
        searchImage.setLayoutParams(searchImgParams);
        searchImage.setImageResource(R.mipmap.search_grey_img);
        seekLayout.addView(searchImage);


        searchEt = new EditText(context);
        // Width 0 with weight 1 gives the field all the row width not taken by the icon, its
        // margin and a visible clear button.
        LayoutParams searchEdParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        searchEdParams.weight = 1;
        searchEdParams.leftMargin = TrackingCodes.dpSizes.get(10).intValue();
        searchEt.setTextSize(14);
        searchEt.setLayoutParams(searchEdParams);
        // A null background drops the default EditText underline so only the rounded frame shows.
        searchEt.setBackground(null);
        searchEt.setSingleLine(true);
        // Single line plus IME_ACTION_SEARCH makes the keyboard show a search action key instead
        // of inserting new lines.
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setHint(R.string.search);
        searchEt.setPadding(0, TrackingCodes.dpSizes.get(5).intValue(), 0, TrackingCodes.dpSizes.get(5).intValue());
        seekLayout.addView(searchEt);

        clearImage = new ImageView(context);
        LayoutParams clearParams = new LayoutParams(TrackingCodes.dpSizes.get(24).intValue(), TrackingCodes.dpSizes.get(24).intValue());
        clearParams.rightMargin = TrackingCodes.dpSizes.get(4).intValue();
        clearImage.setLayoutParams(clearParams);
        clearImage.setImageResource(R.mipmap.search_clear);
        // Starts GONE, so it takes no width until shown; its key-24 square includes key-4 padding
        // around the icon.
        clearImage.setVisibility(GONE);
        clearImage.setPadding(TrackingCodes.dpSizes.get(4).intValue(), TrackingCodes.dpSizes.get(4).intValue(), TrackingCodes.dpSizes.get(4).intValue(), TrackingCodes.dpSizes.get(4).intValue());
        seekLayout.addView(clearImage);

        // 最底层布局
        LinearLayout layoutBottom = new LinearLayout(context);
        // MATCH_PARENT height in this vertical LinearLayout gives the row the height left after
        // the tabs and the search box.
        layoutBottom.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layoutBottom.setOrientation(LinearLayout.HORIZONTAL);
        addView(layoutBottom);

        viewPager = new ViewPager(context);
        // A fixed id lets fragment-based pager adapters and saved state attach to this pager; it
        // is the same id resource the home view gives its pager.
        viewPager.setId(R.id.vp_study_class);
        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);
        viewPager.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        layoutBottom.addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

    }
}
