/*
 * Builds a full-screen card-bag page entirely in code. A white root holds a header background,
 * then a title bar with a back icon and a centered tab strip, a 1dp divider and a swipeable pager
 * below. All four constructors go through init, which stores the context before createView runs.
 * The public tabLayout, viewPager and backImage fields are set once in createView, so code holding
 * this view can reach them after construction. Nothing in this class sets an adapter or connects
 * the tabs to the pager.
 */
package com.pridavan.dyzx.view.student.mcardbag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.tablayout.MtabLayout;

import www.yishanxiang.R;

public class MineCardBagView extends RelativeLayout {


    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView backImage;
    private Context mContext;
    private int dpValue;


    public MineCardBagView(Context context) {
        super(context);
        init(context);
    }

    private void createView() {
        // Status bar height in pixels. It becomes the top padding of the vertical column below, so
        // the title bar starts under the status bar while the two background views behind it start
        // at the very top.
        int perdroid = ScreenUtils2.getStatusBarHeight(mContext);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));

        // Going by its setup, this image is the header background: full width, natural height and
        // center-cropped.
        ImageView imageViewClose = new ImageView(mContext);
        imageViewClose.setId(R.id.iv_main_close);
        imageViewClose.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        imageViewClose.setImageResource(R.mipmap.mine_card_bg);
        imageViewClose.setScaleType(ImageView.ScaleType.CENTER_CROP);

        TextView textViewImage = new TextView(mContext);
        // The height comes from TrackingCodes.dpInPixels under key 128.
        textViewImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,TrackingCodes.dpInPixels.get(128)));
        textViewImage.setBackgroundResource(R.drawable.mine_card_bg);

        // Order matters here: RelativeLayout draws later children on top. The image covers the
        // drawable-backed TextView, and the column added next draws above both.
        addView(textViewImage);
        addView(imageViewClose);

        LinearLayout line = new LinearLayout(mContext);
        line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        line.setOrientation(LinearLayout.VERTICAL);
        line.setPadding(0, perdroid, 0, 0);
        addView(line);

        RelativeLayout tabRlay = new RelativeLayout(mContext);
        // A fixed 47dp title bar. The back icon fills its height at the left, and the tabs are
        // centered in the whole bar whatever the icon's width.
        tabRlay.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext,47)));
        line.addView(tabRlay);

        backImage = new ImageView(mContext);
        RelativeLayout.LayoutParams lpiv = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        backImage.setLayoutParams(lpiv);
        // The 15dp horizontal padding widens the icon's touch area without scaling the image.
        backImage.setPadding(ScreenUtils2.dp2px(mContext,15),0,ScreenUtils2.dp2px(mContext,15),0);
        backImage.setImageResource(R.mipmap.base_back);
        backImage.setId(R.id.iv_base_back);
        tabRlay.addView(backImage);

        // Created as MtabLayout but stored in the TabLayout-typed field, and only standard
        // TabLayout setters are applied below.
        tabLayout = new MtabLayout(mContext);
        RelativeLayout.LayoutParams lp = new  RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        tabLayout.setLayoutParams(lp);
        //设置滑动模式
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(mContext,R.drawable.shape_tab_indicator));
        //设置下划线颜色
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext,R.color.color_f92c1b));
        //是否撑满宽度
        tabLayout.setTabIndicatorFullWidth(true);
        //设置字体颜色
        tabLayout.setTabTextColors(ContextCompat.getColor(mContext,R.color.color_6d6d6d),
                ContextCompat.getColor(mContext,R.color.color_f92c1b));
        //设置按下tab的背景色为透明
        tabLayout.setTabRippleColor(null);
        tabRlay.addView(tabLayout);

        // A 1dp spacer between the title bar and the pager. No background is set on it, so the
        // white root shows through.
        View view = new View(mContext);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils2.dp2px(mContext,1)));
        line.addView(view);



        viewPager = new ViewPager(mContext);
        // A fragment-based adapter, if one is attached, names its fragments by the container id,
        // so the pager needs an id.
        viewPager.setId(R.id.vp_mine_study);
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // Suppresses the edge glow when swiping past the first or last page.
        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);
        line.addView(viewPager);


    }


    public MineCardBagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MineCardBagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MineCardBagView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The shared setup path for every constructor. mContext must be assigned before createView,
     * because every view built there is created with it.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }


}
