/*
 * Builds a course page on a light blue background: a white rounded card with a bold title row and
 * a search box, followed by a scrollable tab strip and a ViewPager. init calls initSearch first so
 * the card becomes the first child of this vertical layout, then appends the tabs and the pager.
 * The title texts, edit field, clear icon and search label are public so the owner can fill them
 * and react to them. This class sets no listeners, adapter or tabs.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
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
import com.pridavan.dyzx.view.tablayout.MtabLayout1;

import www.yishanxiang.R;

public class CustomProfessionalCourseView extends LinearLayout {
    private Context context;
    public MtabLayout1 tabLayout;
    public ViewPager viewPager;
    public ImageView clearImage;
    public EditText editText;
    public TextView searchBtnTv;
    /**
     * ccTitleTv and customizeTv share the card's top row, at its left and right ends.
     */
    public TextView ccTitleTv, customizeTv;

    public CustomProfessionalCourseView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_e7f0fe));
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        initSearch(context);
        LayoutParams layoutParams;
        tabLayout = new MtabLayout1(context);
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The tabs are inset 4 from the left and sit 8 below the card, on a white background that
        // differs from the blue page.
        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(4);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(8);
        tabLayout.setLayoutParams(layoutParams);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.translate));
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabRippleColor(null);
        addView(tabLayout);
        viewPager = new ViewPager(context);
        viewPager.setId(R.id.vp_study);
        viewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(viewPager);
    }

    private void initSearch(Context context) {
        LayoutParams layoutParams;
        LinearLayout linearLayout1 = new LinearLayout(context);
        linearLayout1.setOrientation(VERTICAL);
        linearLayout1.setBackgroundResource(R.drawable.shape_round_white_8);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = TrackingCodes.dpInPixels.get(10);
        params.leftMargin = TrackingCodes.dpInPixels.get(16);
        params.rightMargin = TrackingCodes.dpInPixels.get(16);
        // Inner padding of 14 on three sides and 16 at the bottom keeps the title row and the
        // search box away from the card's rounded edge.
        linearLayout1.setPadding(TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(16));
        linearLayout1.setLayoutParams(params);
        addView(linearLayout1);

        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setOrientation(HORIZONTAL);
        linearLayout2.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linearLayout2.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout1.addView(linearLayout2);

        ccTitleTv = new TextView(context);
        ccTitleTv.setText("李*明");
        // Zero width with weight 1 gives the left title all the space customizeTv does not take,
        // which pushes customizeTv to the right end of the row.
        layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        ccTitleTv.setLayoutParams(layoutParams);
        ccTitleTv.setTextSize(16);
        ccTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        ccTitleTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        linearLayout2.addView(ccTitleTv);

        customizeTv = new TextView(context);
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        customizeTv.setLayoutParams(layoutParams);
        customizeTv.setText("自定义计划");
        customizeTv.setTextSize(16);
        customizeTv.setTypeface(Typeface.DEFAULT_BOLD);
        customizeTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        linearLayout2.addView(customizeTv);

        LinearLayout linearLayout = new LinearLayout(context);
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The 10 top margin separates the search box from the title row.
        layoutParams.setMargins(0, TrackingCodes.dpInPixels.get(10), 0, 0);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(HORIZONTAL);
        linearLayout.setBackgroundResource(R.drawable.shape_round_c8c8c8_8);
        linearLayout1.addView(linearLayout);

        ImageView imageView = new ImageView(context);
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        // CENTER_VERTICAL keeps the magnifier centered within the box's height.
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(R.mipmap.home_stu_search);
        linearLayout.addView(imageView);

        editText = new EditText(context);
        // Weight 1 with zero width makes the field fill the box between the magnifier and the
        // controls on the right, and MATCH_PARENT lets it span the box's full height.
        editText.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        editText.setTextSize(ScreenUtils2.px2sp(context, ScreenUtils2.dp2px(context, 12.0F)));
        editText.setTextColor(context.getResources().getColor(R.color.black));
        editText.setHintTextColor(context.getResources().getColor(R.color.color_999999));
        // Only left padding is set, and there is no background, so the text starts 10 after the
        // icon and has no underline.
        editText.setPadding(TrackingCodes.dpInPixels.get(10), 0, 0, 0);
        editText.setHint("请搜索课程名称或老师姓名");
        editText.setBackground(null);
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        linearLayout.addView(editText);

        clearImage = new ImageView(context);
        layoutParams = new LayoutParams(TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24));
        layoutParams.rightMargin = TrackingCodes.dpInPixels.get(10);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        clearImage.setLayoutParams(layoutParams);
        clearImage.setImageResource(R.mipmap.search_clear);
        // The icon starts hidden. Unlike CurriculumSelView, no text watcher in this class toggles
        // it, so its visibility is left to the owner.
        clearImage.setVisibility(GONE);
        clearImage.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4));
        linearLayout.addView(clearImage);

        searchBtnTv = new TextView(context);
        searchBtnTv.setText("搜索");
        searchBtnTv.setTextColor(getResources().getColor(R.color.color_ff4741));
        searchBtnTv.setTextSize(ScreenUtils2.px2sp(context, ScreenUtils2.dp2px(context, 14.0F)));
        // Zero left padding keeps the label close to the field or clear icon, while 15 on the
        // other sides gives it larger bounds at the right end of the box.
        searchBtnTv.setPadding(0, TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15));
        searchBtnTv.setGravity(Gravity.CENTER_VERTICAL);
        searchBtnTv.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        linearLayout.addView(searchBtnTv);
    }
}
