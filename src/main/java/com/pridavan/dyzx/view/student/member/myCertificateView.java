/*
 * Builds, entirely in code, a page made of a width-scaled header image, a status-bar spacer with a
 * back arrow and a centred title, a rounded card showing two counts, and a rounded panel holding a
 * tab strip above a ViewPager. Every constructor funnels into init, which stores the context and
 * runs createView. createView adds the children in a fixed order: background, title block, stat
 * card, then tab panel. Where children of a RelativeLayout overlap, later ones draw over earlier
 * ones. The card and the panel both anchor BELOW the title block's id and differ only in their top
 * margins. The count texts, tabs and pages are left at their defaults for code holding the public
 * fields to fill in.
 */
package com.pridavan.dyzx.view.student.member;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.TextUtils;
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
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.tablayout.MtabLayout;

import www.yishanxiang.R;

public class myCertificateView extends RelativeLayout {
    /**
     * Assigned in init before createView runs; every builder method reads it, so it must be set
     * first.
     */
    private Context mContext;
    //标题
    public ImageView backImage;
    /**
     * A LengthFilter of 10 is attached below, and TextView applies filters in setText, so any
     * later title is cut to ten characters.
     */
    public TextView titleText;
    //数据
    public TextView certificateCountText;
    /**
     * Like certificateCountText, this starts as "0" and is single-line with an end ellipsis, so a
     * long value is truncated rather than wrapped.
     */
    public TextView courseCountText;

    //ViewPager+Table
    public MtabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Kept private, unlike courseItem, so the left half of the card has no public handle of its
     * own.
     */
    private LinearLayout statCard;
    /**
     * Holds the whole right half of the card (icon, label and count), so anything attached to it
     * covers all three.
     */
    public LinearLayout courseItem;


    /**
     * All four constructors pass their arguments to the matching RelativeLayout constructor and
     * then build the same child tree; the attrs are not read here.
     */
    public myCertificateView(Context context
    ) {
        super(context);
        init(context);
    }



    public myCertificateView(Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public myCertificateView(Context context,  @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public myCertificateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The context must be stored before createView, because every builder reads mContext rather
     * than taking a parameter.
     */
    private void init(Context context) {
        mContext=context;
        createView();
    }

    /**
     * The order of addView calls sets the drawing order, so the background goes first and sits
     * beneath everything added later.
     */
    private void createView() {
        // Only the width is kept; the background height is derived from it below.
        int mScrWidth= ScreenUtils2.getScreenWidth(mContext);
        ScreenUtils2.getScreenHeight(mContext);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        this.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_faf6f6));

        // 背景图按 1125x591 比例缩放
        int realBgContainerHeight = mScrWidth * 591 / 1125;


        ImageView backgroundImage=new ImageView(mContext);
        // The height is the width times 591 over 1125, with the multiplication done first so
        // integer division cannot collapse the ratio to zero. For example, a width of 1080 gives
        // 638280 / 1125 = 567 after truncation; FIT_XY then stretches the image to exactly that
        // box.
        backgroundImage.setLayoutParams(new RelativeLayout.LayoutParams(mScrWidth, realBgContainerHeight));
        backgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
        backgroundImage.setImageResource(R.mipmap.ic_zs_baike_bg);
        this.addView(backgroundImage);

        // The title block must carry its id before layout, because both the stat card and the tab
        // panel are positioned BELOW that id.
        tietalLay(mContext);
        addStatCard();
        addViewPager();

    }



    /**
     * Stacks a spacer and a fixed-height title row in a vertical column, which is added directly
     * to this RelativeLayout at its top.
     */
    private void tietalLay(Context context){
        LinearLayout titleRel=new LinearLayout(context);
        // Anchor id for the BELOW rules in addStatCard and addViewPager; without it those rules
        // find no anchor and both blocks would sit at the top.
        titleRel.setId(R.id.mine_family_create_title_lay);
        titleRel.setOrientation(LinearLayout.VERTICAL);
        titleRel.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        this.addView(titleRel);

        // Reserves a strip as tall as the status bar, so the title row starts beneath it.
        View statusBarSpace = new View(context);
        statusBarSpace.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(context)));
        titleRel.addView(statusBarSpace);

        RelativeLayout titleLay=new RelativeLayout(context);
        // The row height is the value that TrackingCodes.dimens holds under key 44, the same key
        // that sets the tab strip height.
        titleLay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dimens.get(44).intValue()));
        titleRel.addView(titleLay);

        //返回键
        backImage=new ImageView(context);
        // Full row height plus equal side padding makes the touch area of the arrow larger than
        // the icon.
        backImage.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT));
        backImage.setPadding(TrackingCodes.dimens.get(15).intValue(),0,TrackingCodes.dimens.get(15).intValue(),0);
        backImage.setImageResource(R.mipmap.base_back_white);
        backImage.setId(R.id.iv_base_back);
        titleLay.addView(backImage);

        //标题
        titleText=new TextView(context);
        titleText.setText("我的证书");
        LayoutParams titleTextParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT centres the title in the whole row regardless of the back arrow's
        // width.
        titleTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleText.setLayoutParams(titleTextParams);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(context,R.color.white));
        titleText.setTextSize(16);
        titleText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        titleLay.addView(titleText);
    }

    /**
     * Builds a horizontal card split into two equal halves, each showing an icon, a label and a
     * count.
     */
    private void addStatCard() {
        statCard = new LinearLayout(mContext);
        LayoutParams cardParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The top margin uses key 15, while the tab panel uses key 70 from the same anchor. If the
        // card is taller than that gap, the later-added panel draws over its lower part.
        cardParams.setMargins(TrackingCodes.dimens.get(21).intValue(), TrackingCodes.dimens.get(15).intValue(), TrackingCodes.dimens.get(21).intValue(), 0);
        cardParams.addRule(RelativeLayout.BELOW, R.id.mine_family_create_title_lay);
        statCard.setLayoutParams(cardParams);
        statCard.setOrientation(LinearLayout.HORIZONTAL);
        statCard.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_white_radius_10));
        // 内边距
        statCard.setPadding(
                TrackingCodes.dimens.get(5).intValue(),
                TrackingCodes.dimens.get(20).intValue(),
                TrackingCodes.dimens.get(5).intValue(),
                TrackingCodes.dimens.get(30).intValue()
        );
        addView(statCard);

        // 左侧：已获得证书
        LinearLayout leftContainer = new LinearLayout(mContext);
        // Zero width with weight 1, like rightParams, splits the card's width evenly between the
        // two halves whatever their text lengths.
        LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        leftContainer.setLayoutParams(leftParams);
        leftContainer.setOrientation(LinearLayout.HORIZONTAL);
        leftContainer.setGravity(Gravity.CENTER);
        statCard.addView(leftContainer);

        ImageView certificateIcon = new ImageView(mContext);
        certificateIcon.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dimens.get(24).intValue(), TrackingCodes.dimens.get(24).intValue()));
        certificateIcon.setImageResource(R.mipmap.ic_certificate_award);
        leftContainer.addView(certificateIcon);

        TextView certificateLabel = new TextView(mContext);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelParams.setMargins(TrackingCodes.dimens.get(5).intValue(), 0, 0, 0);
        certificateLabel.setLayoutParams(labelParams);
        certificateLabel.setText("已获得证书");
        certificateLabel.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        certificateLabel.setTextSize(13);
        leftContainer.addView(certificateLabel);

        certificateCountText = new TextView(mContext);
        LinearLayout.LayoutParams certificateNumParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        certificateNumParams.setMargins(TrackingCodes.dimens.get(5).intValue(), 0, 0, 0);
        certificateCountText.setLayoutParams(certificateNumParams);
        // Placeholder until a count is set; the same goes for courseCountText.
        certificateCountText.setText("0");
        certificateCountText.setSingleLine(true);
        certificateCountText.setEllipsize(TextUtils.TruncateAt.END);
        certificateCountText.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        certificateCountText.setTextSize(14);
        certificateCountText.setTypeface(Typeface.DEFAULT_BOLD);
        leftContainer.addView(certificateCountText);

        // 右侧：学习中的课程
        courseItem = new LinearLayout(mContext);
        // Same zero-width, weight 1 setup as the left half, which keeps both halves equal.
        LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        courseItem.setLayoutParams(rightParams);
        courseItem.setOrientation(LinearLayout.HORIZONTAL);
        courseItem.setGravity(Gravity.CENTER);
        statCard.addView(courseItem);

        ImageView studyIcon = new ImageView(mContext);
        studyIcon.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dimens.get(24).intValue(), TrackingCodes.dimens.get(24).intValue()));
        studyIcon.setImageResource(R.mipmap.ic_certificate_study);
        courseItem.addView(studyIcon);

        TextView studyLabel = new TextView(mContext);
        LinearLayout.LayoutParams studyLabelParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        studyLabelParams.setMargins(TrackingCodes.dimens.get(5).intValue(), 0, 0, 0);
        studyLabel.setLayoutParams(studyLabelParams);
        studyLabel.setText("学习中的课程");
        studyLabel.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        studyLabel.setTextSize(13);
        courseItem.addView(studyLabel);

        courseCountText = new TextView(mContext);
        LinearLayout.LayoutParams courseNumParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        courseNumParams.setMargins(TrackingCodes.dimens.get(5).intValue(), 0, 0, 0);
        courseCountText.setLayoutParams(courseNumParams);
        courseCountText.setText("0");
        courseCountText.setSingleLine(true);
        courseCountText.setEllipsize(TextUtils.TruncateAt.END);
        courseCountText.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        courseCountText.setTextSize(14);
        courseCountText.setTypeface(Typeface.DEFAULT_BOLD);
        courseItem.addView(courseCountText);
    }

    /**
     * Builds a rounded vertical panel with a centred tab strip on top and the pager filling the
     * rest of the panel.
     */
    private void addViewPager() {
        LinearLayout tableViewLayout = new LinearLayout(mContext);
        LayoutParams tableLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The offset is measured from the bottom of the title block, not from the card, so the
        // panel's position does not depend on the card's height.
        tableLayoutParams.setMargins(0, TrackingCodes.dimens.get(70).intValue(), 0, 0);
        tableLayoutParams.addRule(RelativeLayout.BELOW, R.id.mine_family_create_title_lay);
        tableViewLayout.setLayoutParams(tableLayoutParams);
        tableViewLayout.setOrientation(LinearLayout.VERTICAL);
        tableViewLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_white_radius_14));
        addView(tableViewLayout);

        // TabLayout
        tabLayout = new MtabLayout(mContext);
        // The strip wraps its width and takes its height from key 44, matching the title row.
        LinearLayout.LayoutParams tabLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, TrackingCodes.dimens.get(44).intValue());
        tabLayoutParams.setMargins(TrackingCodes.dimens.get(10).intValue(), 0, TrackingCodes.dimens.get(10).intValue(), 0);
        // In a vertical LinearLayout, this gravity centres the wrap-width strip horizontally
        // inside the panel.
        tabLayoutParams.gravity= Gravity.CENTER;
        tabLayout.setLayoutParams(tabLayoutParams);
        // 固定模式
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The white background matches the panel's drawable, so the strip blends into it.
        tabLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(mContext, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext, R.color.color_f92c1b));
        // With false, the indicator spans only the tab's content, not the full tab width.
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabTextColors(ContextCompat.getColor(mContext, R.color.gray_666666), ContextCompat.getColor(mContext, R.color.color_f92c1b));
        // A null ripple colour removes the press ripple on tabs.
        tabLayout.setTabRippleColor(null);
        tabLayout.setmTabTextSize(14);//字大小
        tabLayout.setEndPadding(15);
        tabLayout.setTextColor(ContextCompat.getColor(mContext,R.color.color_6d6d6d));
        tableViewLayout.addView(tabLayout);
        // ViewPager
        viewPager = new ViewPager(mContext);
        // Fragment-based pager adapters attach their pages by the container's id, so a pager built
        // in code needs an id set.
        viewPager.setId(R.id.vp_top_question);
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Disables the edge glow when swiping past the first or last page.
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        tableViewLayout.addView(viewPager);
    }

}
