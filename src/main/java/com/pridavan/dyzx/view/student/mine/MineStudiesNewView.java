/*
 * Builds the 我的学习 screen as a RelativeLayout that stacks a header image behind a vertical column
 * holding a title bar and a ViewPager. The title bar holds a back button on the left, a centred
 * tab strip, a search-button image on the right, and a search box with a cancel label; seekLay
 * builds the search box and starts it invisible. The public fields give the owning screen the
 * views it needs to switch between the tabs and the search box, read the query, clear it, and link
 * the tabs to the pager. Everything is created in the single constructor, and nothing is inflated
 * from XML.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.tablayout.MtabLayout;

import www.yishanxiang.R;

import static com.pridavan.dyzx.base.TrackingCodes.dimensionValues;

/**
 * 我的学习
 */
public class MineStudiesNewView extends RelativeLayout {

    /**
     * The search box row: a search icon, the edit field, a clear button and a search label, laid
     * out left to right.
     */
    public LinearLayout seekLayout;

    public EditText searchEt;

    /**
     * clearImage starts GONE, and rightImage and backImage are the title-bar buttons on the right
     * and the left.
     */
    public ImageView clearImage, searchImage, rightImage, backImage;

    public TextView searchText;

    /**
     * Sits in the title bar rather than inside seekLayout, and starts GONE.
     */
    public TextView cancelText;

    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Adds the search box and the cancel label to the given title bar. It must be called after the
     * back button has been given R.id.iv_base_back, because the box is placed to its right.
     */
    private void seekLay(RelativeLayout titleLay, Context context) {
        seekLayout = new LinearLayout(context);
        // This id lets cancelText align its top and bottom edges to the box.
        seekLayout.setId(R.id.vp_mine_study_fragment);
        seekLayout.setOrientation(LinearLayout.HORIZONTAL);//设置子控件摆放格式为横向排列
        RelativeLayout.LayoutParams seekLay = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 32.0F));
        seekLay.addRule(RelativeLayout.RIGHT_OF, R.id.iv_base_back);
        seekLay.addRule(RelativeLayout.CENTER_HORIZONTAL);
        seekLay.addRule(RelativeLayout.CENTER_VERTICAL);
        // The right margin reserves room at the right edge of the title bar, where rightImage and
        // cancelText sit.
        seekLay.setMargins(0, 0, TrackingCodes.dimensionValues.get(44), 0);
        seekLayout.setBackgroundResource(R.drawable.shape_round_color_ffffff_30);
        seekLayout.setLayoutParams(seekLay);
        seekLayout.setGravity(Gravity.CENTER_VERTICAL);
        // INVISIBLE rather than GONE keeps the box measured and placed, so cancelText's alignment
        // to its edges still resolves while the box is hidden.
        seekLayout.setVisibility(View.INVISIBLE);
        titleLay.addView(seekLayout);

        searchImage = new ImageView(context);
        //set (width,height)
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = dimensionValues.get(8);
        searchImage.setLayoutParams(params);
        searchImage.setImageResource(R.mipmap.search_grey_img);
        seekLayout.addView(searchImage);

        //edit
        searchEt = new EditText(context);
        // Zero width with weight 1 makes the field take whatever width the icon, clear button and
        // search label leave in the row.
        LinearLayout.LayoutParams pams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        pams.weight = 1;
        pams.leftMargin = dimensionValues.get(10);
        searchEt.setTextSize(14);
        searchEt.setLayoutParams(pams);
        // Removing the background drops the default underline, so only the rounded shape of
        // seekLayout shows.
        searchEt.setBackground(null);
        searchEt.setSingleLine(true);
        // Together with single-line mode, this makes the keyboard show a search action key instead
        // of inserting a newline.
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setHint(R.string.search);
        searchEt.setPadding(0, dimensionValues.get(5), 0, dimensionValues.get(5));
        seekLayout.addView(searchEt);

        //clear
        clearImage = new ImageView(context);
        clearImage.setLayoutParams(new LinearLayout.LayoutParams(dimensionValues.get(24), dimensionValues.get(24)));
        clearImage.setImageResource(R.mipmap.search_clear);
        // Starts GONE, so the field takes its space until the button is shown.
        clearImage.setVisibility(GONE);
        clearImage.setPadding(dimensionValues.get(4), dimensionValues.get(4), dimensionValues.get(4), dimensionValues.get(4));
        seekLayout.addView(clearImage);

        //search
        searchText = new TextView(context);
        LinearLayout.LayoutParams pams3 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pams3.rightMargin = dimensionValues.get(8);
        searchText.setLayoutParams(pams3);
        searchText.setPadding(dimensionValues.get(10), dimensionValues.get(6), dimensionValues.get(10), dimensionValues.get(6));
        searchText.setText(R.string.search);
        searchText.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        searchText.setGravity(Gravity.CENTER);
        searchText.setTextSize(14);
        seekLayout.addView(searchText);

        //cancel
        cancelText = new TextView(context);
        cancelText.setVisibility(GONE);
        // Pinned to the right edge of the title bar, with its top and bottom matched to the search
        // box so the label lines up with it vertically.
        RelativeLayout.LayoutParams lp0 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp0.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp0.addRule(RelativeLayout.ALIGN_TOP, R.id.vp_mine_study_fragment);
        lp0.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.vp_mine_study_fragment);
        cancelText.setLayoutParams(lp0);
        cancelText.setPadding(dimensionValues.get(10), dimensionValues.get(6), dimensionValues.get(10), dimensionValues.get(6));
        cancelText.setText("取消");
        cancelText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        cancelText.setGravity(Gravity.CENTER);
        cancelText.setTextSize(14);
        titleLay.addView(cancelText);


    }


    public MineStudiesNewView(Context context) {
        super(context);
        // The status-bar height becomes the top padding of the content column, and the screen
        // width sizes the header image.
        int yuHeight = ScreenUtils2.getStatusBarHeight(context);
        int rootWidth = ScreenUtils2.getScreenWidth(context);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(lp);
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_faf6f6));

        ImageView backgroundImageView = new ImageView(context);
        // The height keeps a 187.5 : 170 ratio to the screen width: a 1080 px wide screen gives
        // 1080 * 170 / 187.5 = 979.2, truncated to 979.
        LayoutParams llp = new LayoutParams(rootWidth, (int) (rootWidth * 170 / 187.5));
        backgroundImageView.setLayoutParams(llp);
        // FIT_XY has no effect on a background resource, so the image is simply stretched to the
        // params set above.
        backgroundImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        //背景图
        backgroundImageView.setBackgroundResource(R.mipmap.mine_learn_page_bg);
        // The image is added before the content column, and a RelativeLayout draws later children
        // on top, so the image stays behind the title bar and pager.
        addView(backgroundImageView);

        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(llp2);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Both children have no placement rules, so they start at the top-left. The padding pushes
        // the title bar below the status bar while the header image still runs up under it.
        linearLayout.setPadding(0, yuHeight, 0, 0);
        addView(linearLayout);

        RelativeLayout titleLay = new RelativeLayout(context);
        // The title-bar height is the value under key 47, and the tab strip uses the same value so
        // it fills the bar vertically.
        RelativeLayout.LayoutParams lp21 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, dimensionValues.get(47));
        titleLay.setLayoutParams(lp21);
        linearLayout.addView(titleLay);


        backImage = new ImageView(context);
        LayoutParams lp31 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        backImage.setLayoutParams(lp31);
        backImage.setPadding(dimensionValues.get(15), 0, dimensionValues.get(15), 0);
        backImage.setImageResource(R.mipmap.base_back);
        // seekLay relies on this id to place the search box to the right of the back button.
        backImage.setId(R.id.iv_base_back);
        titleLay.addView(backImage);

        //顶部中间
        tabLayout = new MtabLayout(context);
        RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, dimensionValues.get(47)
        );
        lp5.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tabLayout.setLayoutParams(lp5);
        // Fixed mode gives the tabs equal slots inside the strip's wrapped width, and the strip
        // itself is centred in the bar.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        tabLayout.setTabIndicatorFullWidth(false);
        // Unselected tabs use dark gray text and the selected tab uses the same red as its
        // indicator.
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.color_333333), ContextCompat.getColor(context, R.color.color_f92c1b));
        tabLayout.setTabRippleColor(null);
        titleLay.addView(tabLayout);


        //搜索框
        seekLay(titleLay, context);

        rightImage = new ImageView(context);
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Sits at the end edge of the bar, in the same corner as cancelText, which starts GONE, so
        // only this icon shows at first.
        lp3.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        lp3.setMargins(0, 0, dimensionValues.get(10), 0);
        rightImage.setLayoutParams(lp3);
        rightImage.setPadding(dimensionValues.get(10), 0, dimensionValues.get(10), 0);
        rightImage.setId(R.id.iv_base_right);
        rightImage.setImageResource(R.mipmap.dd_detail_title_seek_black_icon);
        titleLay.addView(rightImage);


        // The pager fills the column below the title bar, and its id lets fragment-based adapters
        // attach pages to it.
        viewPager = new ViewPager(context);
        viewPager.setId(R.id.vp_mine_study);
        LayoutParams lp4 = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        );
        viewPager.setLayoutParams(lp4);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        linearLayout.addView(viewPager);

    }
}
