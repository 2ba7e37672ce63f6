/*
 * Builds, entirely in code, a full-screen page made of two stacked layers: an
 * ExcluCusMadeNotZyFrgView underneath, and above it a pale layer holding a background image, a
 * title bar and a pull-to-refresh area. Whichever constructor is used, init calls createView,
 * which in turn runs initTitleView, initPsychology and initDetails. The order of those calls fixes
 * where each part sits on screen. Inside the refresh area, a NestedScrollView scrolls a single
 * column: ecmfContentRv first, then a score card with a six-row table, then a details header over
 * a second RecyclerView. Views that other code needs are kept in public fields, and this class
 * sets no adapters or click listeners on them. The score card, the details section and the child
 * selector all start INVISIBLE.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.member.ExcluCusMadeNotZyFrgView;

import www.yishanxiang.R;

/**
 * RelativeLayout whose whole child tree is created in code at construction time, so every size,
 * margin, text and drawable below is fixed here rather than in XML.
 */
public class LearnPsychologyRecycler extends RelativeLayout {
    public ImageView backImage;
    public TextView childSelectTv;
    public LinearLayout rightLayout;
    public TextView titleTv;

    /**
     * Top layer, added after excluCusMadeNotZyFrgView. Both fill this view, so this layer covers
     * the earlier one unless someone changes the visibility of either.
     */
    public RelativeLayout excluCustZyLay;
    /**
     * First entry in the scrolling column, above the score card. It gets a vertical
     * LinearLayoutManager here but no adapter.
     */
    public RecyclerView ecmfContentRv;
    /**
     * Holds the NestedScrollView as its content, with MClassicsHeader and MClassicsFooter as its
     * pull header and footer.
     */
    public SmartRefreshLayout refreshLayout;
    public ExcluCusMadeNotZyFrgView excluCusMadeNotZyFrgView;
    /**
     * Score card. It starts INVISIBLE, which hides it but keeps its space in the column, so views
     * below it do not move when it is shown.
     */
    public LinearLayout PsychologyLay;
    /**
     * Details section, placed below the score card. Like the card, it starts INVISIBLE and keeps
     * its space.
     */
    public LinearLayout detailsLay;
    public TextView tvMore;
    public RecyclerView recyclerView;

    /**
     * Set in init before createView runs, because every builder method creates its views from this
     * context.
     */
    private Context mContext;

    public LearnPsychologyRecycler(Context context) {
        super(context);
        init(context);
    }

    public LearnPsychologyRecycler(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LearnPsychologyRecycler(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LearnPsychologyRecycler(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
    /**
     * Shared by all four constructors, so every way of creating this view yields the same tree.
     * The AttributeSet is passed only to super and is never read here.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }

    private void createView() {
        // Asks for full size on this view itself. A parent that adds this view with its own layout
        // params replaces these.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        excluCusMadeNotZyFrgView = new ExcluCusMadeNotZyFrgView(mContext);
        excluCusMadeNotZyFrgView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(excluCusMadeNotZyFrgView);

        // Both values come from ScreenUtils2. The width sizes the background image, and the
        // status-bar height becomes the top margin of parentLlay.
        int screenWight = ScreenUtils2.getScreenWidth(mContext);
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(mContext);
        excluCustZyLay = new RelativeLayout(mContext);
        excluCustZyLay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        excluCustZyLay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_faf6f6));
        // Added second, so it draws above excluCusMadeNotZyFrgView in this RelativeLayout.
        addView(excluCustZyLay);


        // Background height keeps a 375:400 width-to-height ratio using integer math. A width of
        // 1080 gives 1080*400/375 = 1152, and 720 gives 768; any remainder is dropped.
        int height = (screenWight * 400) / 375;

        // Placed at the top-left of excluCustZyLay with no margin, so it also fills the gap that
        // parentLlay leaves for the status bar. FIT_XY stretches the drawable to exactly
        // screenWight by height.
        ImageView rightImage = new ImageView(mContext);
        rightImage.setLayoutParams(new RelativeLayout.LayoutParams(screenWight, height));
        rightImage.setScaleType(ImageView.ScaleType.FIT_XY);
        rightImage.setImageResource(R.mipmap.ic_level_baike_bg);
        excluCustZyLay.addView(rightImage);

        final LinearLayout parentLlay = new LinearLayout(mContext);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams relLayParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Pushes the title bar and content down by the status-bar height, while the background
        // image behind them still starts at the very top.
        relLayParams1.topMargin = statusBarHeight;
        parentLlay.setLayoutParams(relLayParams1);
        // Added after the image, so the title bar and scrolling content draw over it.
        excluCustZyLay.addView(parentLlay);
        // Runs before refreshLayout is added, so the title bar is the first child of the vertical
        // parentLlay and stays fixed above the scrolling area.
        initTitleView(parentLlay);

        refreshLayout = new SmartRefreshLayout(mContext);
        refreshLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        parentLlay.addView(refreshLayout);

        // 创建 NestedScrollView
        NestedScrollView nestedScrollView = new NestedScrollView(mContext);
        // Overscroll effects are turned off here and on both RecyclerViews, so only the refresh
        // layout reacts at the scroll edges.
        nestedScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        nestedScrollView.setLayoutParams(new SmartRefreshLayout.LayoutParams(SmartRefreshLayout.LayoutParams.MATCH_PARENT, SmartRefreshLayout.LayoutParams.MATCH_PARENT));
        refreshLayout.addView(nestedScrollView);

        // 创建 LinearLayout
        LinearLayout linearLayout = new LinearLayout(mContext);
        // NestedScrollView accepts only one direct child, so everything that scrolls is stacked
        // inside this vertical LinearLayout.
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        nestedScrollView.addView(linearLayout);

        // 创建 RecyclerView
        ecmfContentRv = new RecyclerView(mContext);
        LinearLayout.LayoutParams recyclerViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ecmfContentRv.setLayoutParams(recyclerViewParams);
        // Vertical, not reversed, so items run top to bottom starting from the first.
        ecmfContentRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        ecmfContentRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        linearLayout.addView(ecmfContentRv);

        // These run after ecmfContentRv is added, so the score card and then the details section
        // appear below it, in that order.
        initPsychology(linearLayout);
        initDetails(linearLayout);
    }

    /**
     * Score-card parts exposed as fields: the blue and red side panels with their totals, the
     * greeting and overall score, the three-part row, and the table container.
     */
    public LinearLayout rightRedLay, leftBlueLay;
    public TextView nameTv, scoreTv, rightTotalTv, leftTotalTv;
    public LinearLayout contentRlay;
    public LinearLayout middleLay;
    /**
     * Builds the score card in the given column. The card holds a greeting row with the overall
     * score and an icon, then a row of blue panel, six-row table and red panel. The texts set here
     * are what shows until something changes them through the public fields.
     */
    private void initPsychology(LinearLayout linearLayout) {
        PsychologyLay = new LinearLayout(mContext);
        PsychologyLay.setVisibility(INVISIBLE);
        PsychologyLay.setOrientation(LinearLayout.VERTICAL);
        PsychologyLay.setBackgroundResource(R.drawable.shape_round_ffffff_8);
        PsychologyLay.setGravity(Gravity.CENTER);
        // Every padding, margin and fixed width in this class is read from TrackingCodes.dpValues
        // by an integer key.
        PsychologyLay.setPadding(TrackingCodes.dpValues.get(16), TrackingCodes.dpValues.get(10), TrackingCodes.dpValues.get(16), TrackingCodes.dpValues.get(10));
        LinearLayout.LayoutParams layParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layParams.leftMargin = TrackingCodes.dpValues.get(16);
        layParams.rightMargin = TrackingCodes.dpValues.get(16);
        layParams.topMargin = TrackingCodes.dpValues.get(16);
        PsychologyLay.setLayoutParams(layParams);
        linearLayout.addView(PsychologyLay);

        LinearLayout wyqqLlay = new LinearLayout(mContext);
        wyqqLlay.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams relLayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Header row of the card: a text column on the left and the icon-and-score block on the
        // right.
        PsychologyLay.addView(wyqqLlay, relLayParams);

        LinearLayout wyqqLlay1 = new LinearLayout(mContext);
        wyqqLlay1.setOrientation(LinearLayout.VERTICAL);
        // Zero width with weight 1 lets the text column take all the width left over after
        // zcWyqqRlay, which only wraps its content.
        LinearLayout.LayoutParams layParams1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        layParams1.weight = 1;
        wyqqLlay.addView(wyqqLlay1,layParams1);


        nameTv = new TextView(mContext);
        nameTv.setText("您好！");
        nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        RelativeLayout.LayoutParams relLayParams51 = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        nameTv.setLayoutParams(relLayParams51);
        nameTv.setTextColor(getResources().getColor(R.color.color_333333));
        wyqqLlay1.addView(nameTv);

        // Caption under the greeting, spaced by a top margin. It is not kept in a field, so its
        // text stays as set here.
        TextView expiryDateAvailableTv = new TextView(mContext);
        expiryDateAvailableTv.setText("截止到今天您的总分为：");
        expiryDateAvailableTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        expiryDateAvailableTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        RelativeLayout.LayoutParams relLayParams2 = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        relLayParams2.topMargin= TrackingCodes.dpValues.get(10);
        expiryDateAvailableTv.setLayoutParams(relLayParams2);
        expiryDateAvailableTv.setTextColor(getResources().getColor(R.color.color_a7a7a7));
        wyqqLlay1.addView(expiryDateAvailableTv);
        
        // Neither child of zcWyqqRlay has placement rules, so the icon and the score row share the
        // same origin. The icon is pushed down by its top margin, and the score row, added later,
        // draws over it.
        RelativeLayout zcWyqqRlay = new RelativeLayout(mContext);
        zcWyqqRlay.setGravity(Gravity.CENTER);
        zcWyqqRlay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        wyqqLlay.addView(zcWyqqRlay);
        
        ImageView zcWyqqImage = new ImageView(mContext);
        RelativeLayout.LayoutParams layParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layParams2.topMargin = TrackingCodes.dpValues.get(30);
        zcWyqqImage.setLayoutParams(layParams2);
        zcWyqqImage.setImageResource(R.mipmap.chology_rights_icon);
        zcWyqqRlay.addView(zcWyqqImage);

        LinearLayout wysdRay = new LinearLayout(mContext);
        wysdRay.setOrientation(LinearLayout.HORIZONTAL);
        zcWyqqRlay.addView(wysdRay, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        // Overall score in 30sp, followed in the same horizontal row by the unit label, offset by
        // a small left margin.
        scoreTv = new TextView(mContext);
        scoreTv.setText("22274");
        scoreTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        scoreTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        layParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        scoreTv.setLayoutParams(layParams2);
        scoreTv.setTextColor(getResources().getColor(R.color.black));
        wysdRay.addView(scoreTv);
        
        TextView unitTv = new TextView(mContext);
        unitTv.setText("分");
        unitTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        layParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layParams2.leftMargin = TrackingCodes.dpValues.get(5);
        unitTv.setLayoutParams(layParams2);
        unitTv.setTextColor(getResources().getColor(R.color.black));
        wysdRay.addView(unitTv);
        
        // Second section of the card, below the header row and spaced from it by a top margin.
        LinearLayout fzRlay = new LinearLayout(mContext);
        fzRlay.setOrientation(LinearLayout.VERTICAL);
        fzRlay.setBackgroundResource(R.drawable.shape_round_ffffff_8);
        fzRlay.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layParams3.topMargin = TrackingCodes.dpValues.get(16);
        fzRlay.setLayoutParams(layParams3);
        PsychologyLay.addView(fzRlay);

        //分值区
        contentRlay = new LinearLayout(mContext);
        // Horizontal row whose three parts are added left to right: blue panel, table, red panel.
        contentRlay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layParams12 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        fzRlay.addView(contentRlay, layParams12);

        leftBlueLay = new LinearLayout(mContext);
        leftBlueLay.setGravity(Gravity.CENTER);
        leftBlueLay.setOrientation(LinearLayout.VERTICAL);
        // Wraps its content, so its width comes from the vertical label and the total beneath it.
        leftBlueLay.setBackgroundResource(R.drawable.shape_round_0090f5_50);
        layParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentRlay.addView(leftBlueLay,layParams3);

        TextView weeklystrTv = new TextView(mContext);
        // The label runs top to bottom, one character per line, through convertToVerticalText,
        // which keeps the wrap-content panel narrow.
        weeklystrTv.setText(convertToVerticalText("截止昨日分值"));
        weeklystrTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        weeklystrTv.setTextColor(getResources().getColor(R.color.white));
        weeklystrTv.setGravity(Gravity.CENTER);
        layParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layParams3.leftMargin= TrackingCodes.dpValues.get(5);
        layParams3.rightMargin= TrackingCodes.dpValues.get(5);
        leftBlueLay.addView(weeklystrTv,layParams3);

        // Total shown under the vertical label, separated from it by a top margin.
        leftTotalTv = new TextView(mContext);
        leftTotalTv.setText("25477");
        leftTotalTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        leftTotalTv.setTextColor(getResources().getColor(R.color.white));
        leftTotalTv.setGravity(Gravity.CENTER);
        layParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layParams3.topMargin= TrackingCodes.dpValues.get(10);
        layParams3.leftMargin= TrackingCodes.dpValues.get(5);
        layParams3.rightMargin= TrackingCodes.dpValues.get(5);
        leftBlueLay.addView(leftTotalTv,layParams3);

        middleLay = new LinearLayout(mContext);
        middleLay.setOrientation(LinearLayout.VERTICAL);
        // Zero width with weight 3 makes middleLay the only weighted child of contentRlay, so it
        // takes all the width both wrap-content panels leave. The value 3 only matters if another
        // weighted child is added.
        LinearLayout.LayoutParams layParams31 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,3);
        contentRlay.addView(middleLay,layParams31);


        // The loop is bounded by scoreList.length but also indexes titleList and scoreList2 by i,
        // so those two arrays must be at least as long. With six entries each, it builds six rows.
        String[] titleList = new String[]{"意义感","安全感","归属感","笃定感","胜任感","掌控感"};
        int[] scoreList = new int[]{10222,10223,10224,10225,10226,10227};
        int[] scoreList2 = new int[]{10222,10223,10224,10225,10226,10227};
        for (int i=0;i<scoreList.length;i++){
            // Each row holds three cells of zero width and weight 1, so each gets a third of the
            // table width: left score, title, right score. Rows are not stored; they are reached
            // as children of middleLay in that order.
            LinearLayout inMiddleLay = new LinearLayout(mContext);
            inMiddleLay.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams layParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layParams4.bottomMargin=TrackingCodes.dpValues.get(5);
            middleLay.addView(inMiddleLay,layParams4);

            TextView scoreManTv = new TextView(mContext);
            // Text is the number followed by the unit, so 10222 becomes "10222分". It stays on one
            // line with an end ellipsis if the cell is too narrow.
            scoreManTv.setText(String.valueOf(scoreList[i]+"分"));
            scoreManTv.setMaxLines(1);
            scoreManTv.setEllipsize(TextUtils.TruncateAt.END);
            scoreManTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            scoreManTv.setTextColor(getResources().getColor(R.color.color_333333));
            scoreManTv.setGravity(Gravity.CENTER);
            scoreManTv.setBackgroundResource(R.drawable.shape_color_eceff2);
            scoreManTv.setPadding(TrackingCodes.dpValues.get(5),TrackingCodes.dpValues.get(5),TrackingCodes.dpValues.get(5),TrackingCodes.dpValues.get(5));
            layParams1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,1);
            inMiddleLay.addView(scoreManTv,layParams1);


            TextView titleManTv = new TextView(mContext);
            titleManTv.setText(titleList[i]);
            titleManTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            titleManTv.setTextColor(getResources().getColor(R.color.color_333333));
            titleManTv.setGravity(Gravity.CENTER);
            titleManTv.setPadding(TrackingCodes.dpValues.get(5),TrackingCodes.dpValues.get(5),TrackingCodes.dpValues.get(5),TrackingCodes.dpValues.get(5));
            layParams1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,1);
            inMiddleLay.addView(titleManTv,layParams1);

            // Right-hand score cell. It differs from the left cell only in its source array and
            // its background drawable.
            TextView scoreManTv2 = new TextView(mContext);
            scoreManTv2.setText(String.valueOf(scoreList2[i]+"分"));
            scoreManTv2.setMaxLines(1);
            scoreManTv2.setEllipsize(TextUtils.TruncateAt.END);
            scoreManTv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            scoreManTv2.setTextColor(getResources().getColor(R.color.color_333333));
            scoreManTv2.setGravity(Gravity.CENTER);
            scoreManTv2.setBackgroundResource(R.drawable.shape_color_fff0f0);
            scoreManTv2.setPadding(TrackingCodes.dpValues.get(5),TrackingCodes.dpValues.get(5),TrackingCodes.dpValues.get(5),TrackingCodes.dpValues.get(5));
            layParams1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,1);
            inMiddleLay.addView(scoreManTv2,layParams1);
        }

        //右边红区
        rightRedLay = new LinearLayout(mContext);
        // Mirrors leftBlueLay on the right, with a red background and the same vertical
        // label-then-total layout.
        rightRedLay.setOrientation(LinearLayout.VERTICAL);
        rightRedLay.setGravity(Gravity.CENTER);
        rightRedLay.setBackgroundResource(R.drawable.shape_round_fe4f4f_50);
        layParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Added after middleLay, so it sits at the right end of contentRlay.
        contentRlay.addView(rightRedLay,layParams3);

        TextView rightstrTv = new TextView(mContext);
        rightstrTv.setText(convertToVerticalText("截止今日分值"));
        rightstrTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightstrTv.setTextColor(getResources().getColor(R.color.white));
        rightstrTv.setGravity(Gravity.CENTER);
        layParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layParams3.leftMargin=TrackingCodes.dpValues.get(5);
        layParams3.rightMargin=TrackingCodes.dpValues.get(5);
        rightRedLay.addView(rightstrTv,layParams3);

        rightTotalTv = new TextView(mContext);
        rightTotalTv.setText("27466");
        rightTotalTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTotalTv.setTextColor(getResources().getColor(R.color.white));
        rightTotalTv.setGravity(Gravity.CENTER);
        layParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layParams3.topMargin= TrackingCodes.dpValues.get(10);
        layParams3.leftMargin= TrackingCodes.dpValues.get(5);
        layParams3.rightMargin= TrackingCodes.dpValues.get(5);
        rightRedLay.addView(rightTotalTv,layParams3);

    }

    /**
     * Inserts a newline between consecutive characters, with none after the last, so a TextView
     * shows the text as a vertical column. For example, "截止昨日分值" (six characters) becomes those
     * characters joined by five newlines. Null or empty input is returned unchanged.
     */
    private String convertToVerticalText(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        StringBuilder verticalText = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            verticalText.append(text.charAt(i));
            if (i < text.length() - 1) {
                verticalText.append("\n");
            }
        }
        return verticalText.toString();
    }

    /**
     * Adds, below the score card, a header row with a left label and a right "更多" text, then a
     * vertical RecyclerView on a rounded white background.
     */
    private void initDetails(LinearLayout linearLayout) {
        detailsLay = new LinearLayout(mContext);
        // Hidden at start but still measured, so the layout of the column does not shift when it
        // is shown.
        detailsLay.setVisibility(INVISIBLE);
        detailsLay.setOrientation(LinearLayout.VERTICAL);
        detailsLay.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        detailsLay.setLayoutParams(layParams);
        linearLayout.addView(detailsLay);

        LinearLayout wyqqLlay = new LinearLayout(mContext);
        wyqqLlay.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams relLayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Gives the header row horizontal insets matching the card margins, plus small vertical
        // spacing.
        relLayParams.setMargins(TrackingCodes.dpValues.get(16), TrackingCodes.dpValues.get(8), TrackingCodes.dpValues.get(16), TrackingCodes.dpValues.get(8));
        detailsLay.addView(wyqqLlay, relLayParams);

        // This local nameTv shadows the field of the same name, so the field still points to the
        // greeting in the score card.
        TextView nameTv = new TextView(mContext);
        nameTv.setText("得分明细");
        nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Zero width with weight 1 fills the row and pushes tvMore to the right end.
        LinearLayout.LayoutParams relLayParams51 = new LinearLayout.LayoutParams(0, FrameLayout.LayoutParams.WRAP_CONTENT);
        relLayParams51.weight = 1;
        nameTv.setLayoutParams(relLayParams51);
        nameTv.setTextColor(getResources().getColor(R.color.color_333333));
        wyqqLlay.addView(nameTv);

        tvMore = new TextView(mContext);
        tvMore.setText("更多");
        tvMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams LLparams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        tvMore.setLayoutParams(LLparams);
        tvMore.setTextColor(getResources().getColor(R.color.color_333333));
        wyqqLlay.addView(tvMore);

        recyclerView = new RecyclerView(mContext);
        recyclerView.setBackgroundResource(R.drawable.shape_round_ffffff_8);
        // Height wraps its content inside the scrolling column, with side and bottom margins
        // matching the card above.
        LinearLayout.LayoutParams recyc = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        recyc.leftMargin = TrackingCodes.dpValues.get(16);
        recyc.rightMargin = TrackingCodes.dpValues.get(16);
        recyc.bottomMargin = TrackingCodes.dpValues.get(10);
        recyclerView.setLayoutParams(recyc);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        detailsLay.addView(recyclerView);
    }

    /**
     * Builds the top bar inside parentLlay: back icon at the left, title to its right, and at the
     * end a row holding the child selector.
     */
    private void initTitleView(LinearLayout parentLlay) {
        RelativeLayout topRlay = new RelativeLayout(mContext);
        topRlay.setGravity(Gravity.CENTER_VERTICAL);
        topRlay.setPadding(TrackingCodes.dpValues.get(16), TrackingCodes.dpValues.get(10), TrackingCodes.dpValues.get(16), TrackingCodes.dpValues.get(10));
        LinearLayout.LayoutParams layParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        topRlay.setLayoutParams(layParams);
        parentLlay.addView(topRlay);


        backImage = new ImageView(mContext);
        RelativeLayout.LayoutParams relLayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relLayParams.addRule(RelativeLayout.CENTER_VERTICAL);
        backImage.setLayoutParams(relLayParams);
        // Extra right padding on the icon leaves a gap before the title, which is laid out right
        // of it.
        backImage.setPadding(TrackingCodes.dpValues.get(5), 0, TrackingCodes.dpValues.get(15), 0);
        backImage.setImageResource(R.mipmap.base_back);
        // titleTv's RIGHT_OF rule refers to this id. Without it, the rule finds no sibling and the
        // title falls to the left edge, over the icon.
        backImage.setId(R.id.iv_base_back);
        topRlay.addView(backImage);

        titleTv = new TextView(mContext);
        titleTv.setText("对孩子“心理六感”的影响");
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        relLayParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        relLayParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_base_back);
        relLayParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleTv.setLayoutParams(relLayParams);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setTextColor(getResources().getColor(R.color.color_333333));
        topRlay.addView(titleTv);

        rightLayout = new LinearLayout(mContext);
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);
        relLayParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Pinned to the end edge and vertically centred; the left margin keeps it apart from
        // anything to its left.
        relLayParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        relLayParams.addRule(RelativeLayout.CENTER_VERTICAL);
        relLayParams.leftMargin=TrackingCodes.dpValues.get(18);
        rightLayout.setLayoutParams(relLayParams);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        topRlay.addView(rightLayout);

        childSelectTv = new TextView(mContext);
        childSelectTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Fixed width read from key 82. Longer text is cut to one line with an end ellipsis.
        LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(TrackingCodes.dpValues.get(82), LinearLayout.LayoutParams.WRAP_CONTENT);
        childSelectTv.setLayoutParams(rightParams);
        childSelectTv.setText("---");
        childSelectTv.setGravity(Gravity.CENTER);
        childSelectTv.setBackgroundResource(R.drawable.shape_color_white_2);
        childSelectTv.setTextColor(getResources().getColor(R.color.color_010101));
        // Down-arrow drawable on the end side (the right in left-to-right layouts), spaced from
        // the text by key 6.
        childSelectTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.xy_down_arrows_icon, 0);
        childSelectTv.setCompoundDrawablePadding(TrackingCodes.dpValues.get(6));
        childSelectTv.setMaxLines(1);
        childSelectTv.setSingleLine(true);
        childSelectTv.setEllipsize(TextUtils.TruncateAt.END);
        childSelectTv.setPadding(TrackingCodes.dpValues.get(5), TrackingCodes.dpValues.get(4), TrackingCodes.dpValues.get(12), TrackingCodes.dpValues.get(4));
        rightLayout.addView(childSelectTv);
        // INVISIBLE rather than GONE, so rightLayout keeps its width at the end of the bar while
        // the selector is hidden.
        childSelectTv.setVisibility(INVISIBLE);
    }

}
