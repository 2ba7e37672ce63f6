/*
 * Builds, in code, an evaluation screen: a fixed-height background image behind a vertical column
 * that holds a custom title bar, a rounded notice pill, a report banner and a pull-to-refresh list
 * with a hidden no-data view. Every constructor calls init, which runs createView once; after
 * that, callers drive the screen through public fields such as the back arrow, title text, banner
 * label, recycler view and refresh layout. The white title-bar layer starts fully transparent and
 * the clear icon starts invisible, so both show only when a caller changes them. setSelectViewText
 * styles the first part of the notice text as it is set.
 */
package com.pridavan.dyzx.view.student.myevalua;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.RoundRelativeLayout;

import www.yishanxiang.R;

/**
 * 我的测评 家长端
 */
public class FamEvaluationView extends RelativeLayout {
    /**
     * Stored by init for createView, which builds every child with this context.
     */
    private Context mContext;
    /**
     * One dp in pixels, computed once in createView; the title bar's height scales this rounded
     * value by 44, so any rounding in it is multiplied too.
     */
    private int dp;
    /**
     * Public so callers can attach click handlers and show the clear icon.
     */
    public ImageView clearImage,backImage;
    public TextView centerText,textEvaluaReport;
    public RecyclerView recyclerView;
    public BaseNoDataView baseNoDataView;
    public RelativeLayout completeRlay;
    /**
     * White layer behind the title bar's contents, created at alpha 0; callers can raise its alpha
     * to fade the bar in.
     */
    public View titleBgView;
    /**
     * Pull-to-refresh container around the list, using the custom header and footer set in
     * createView.
     */
    public SmartRefreshLayout refreshLayout;
    public RoundRelativeLayout evaluaReportLayout;

    /**
     * All four constructors end in init, so the same tree is built whether the view is made in
     * code or from XML attributes.
     */
    public FamEvaluationView(Context context) {
        super(context);
        init(context);
    }
    public FamEvaluationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public FamEvaluationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    public FamEvaluationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
    private void init(Context context) {
        mContext = context;
        createView();
    }
    private void createView() {
        // First child of the root and given no position rules, so it sits at the top and the
        // column added next draws over it.
        ImageView backGroundImg = new ImageView(mContext);
        backGroundImg.setImageResource(R.mipmap.ic_find_bg);
        LinearLayout.LayoutParams bgLiP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext,300));
        backGroundImg.setLayoutParams(bgLiP);
        backGroundImg.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(backGroundImg);

        LinearLayout studyLinearLayout = new LinearLayout(mContext);
        studyLinearLayout.setOrientation(LinearLayout.VERTICAL);
        studyLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(studyLinearLayout);

        // Set before the title bar is sized, because actionHeight depends on it.
        dp = ScreenUtils2.dp2px(mContext, 1);
        int actionHeight = dp * 44;
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(mContext);
        // The bar covers the status bar as well as the 44 dp action area; for example, with dp = 3
        // and a 72 px status bar, the bar is 3 * 44 + 72 = 204 px tall.
        int titleLayoutHeight = actionHeight + statusBarHeight;
        FrameLayout.LayoutParams studyHeadLiP = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, titleLayoutHeight);
        RelativeLayout studyTitleLayout = new RelativeLayout(mContext);
        studyTitleLayout.setLayoutParams(studyHeadLiP);
        studyLinearLayout.addView(studyTitleLayout);

        titleBgView = new View(mContext);
        titleBgView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        titleBgView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleBgView.setAlpha(0);
        studyTitleLayout.addView(titleBgView);


        backImage = new ImageView(mContext);
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // A top margin equal to the status bar's height puts the back arrow and the title in the
        // lower 44 dp of the bar, clear of the status bar area.
        backParams.setMargins(0, ScreenUtils2.getStatusBarHeight(mContext), 0, 0);
        backImage.setLayoutParams(backParams);
        backImage.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.study_class_white_back);
        studyTitleLayout.addView(backImage);


        centerText = new TextView(mContext);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        textParams.setMargins(0, ScreenUtils2.getStatusBarHeight(mContext), 0, 0);
        // Centred across the full width of the bar, so the title's position does not depend on the
        // back arrow's width.
        textParams.addRule(CENTER_HORIZONTAL);
        centerText.setLayoutParams(textParams);

        centerText.setGravity(Gravity.CENTER);
        // The SP unit makes the title follow the user's font scale; the one-argument setTextSize
        // calls elsewhere also use SP.
        centerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        studyTitleLayout.addView(centerText);
        completeRlay = new RelativeLayout(mContext);

        completeRlay.setId(R.id.mine_card_bag_create_vip_btn_rlay);
        // The notice row sits below the title bar, with side margins and a top margin set through
        // the helper.
        LinearLayout.LayoutParams createVipLiP = LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,16,12,16,0);
        studyLinearLayout.addView(completeRlay,createVipLiP);
        LinearLayout createVipLlay = new LinearLayout(mContext);
        createVipLlay.setId(R.id.mine_card_bag_create_vip_btn_llay);
        createVipLlay.setOrientation(LinearLayout.HORIZONTAL);
        createVipLlay.setGravity(Gravity.CENTER_VERTICAL);
        createVipLlay.setBackgroundResource(R.drawable.shape_round_color_ffffff_50);
        RelativeLayout.LayoutParams llLiP = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        llLiP.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        completeRlay.addView(createVipLlay,llLiP);
        TextView vipTv = new TextView(mContext);
        LinearLayout.LayoutParams vipTvLiP = new  LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        vipTvLiP.leftMargin = TrackingCodes.dpInPixels.get(8);
        vipTv.setId(R.id.mine_card_bag_create_vip_tv);
        vipTv.setGravity(Gravity.CENTER_VERTICAL);
        vipTv.setTextSize(12);
        vipTv.setLines(1);
        vipTv.setEllipsize(TextUtils.TruncateAt.END);
        vipTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        vipTv.setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.mipmap.fam_evaluationle_ft),null,null, null);
        vipTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
        // Colours and bolds the first eight characters of the notice, indices 0 to 7, because end
        // is exclusive.
        setSelectViewText("请在24小时内，填写您的全部测评", vipTv, 0, 8);
        createVipLlay.addView(vipTv,vipTvLiP);
        LinearLayout clearLlay = new LinearLayout(mContext);
        // With zero width and weight 1, this column takes all the width left after vipTv, so the
        // right-aligned clear icon ends up at the far end of the pill.
        LinearLayout.LayoutParams clLiP = new LinearLayout.LayoutParams(0,LayoutParams.WRAP_CONTENT);
        clLiP.weight = 1;
        clLiP.topMargin = TrackingCodes.dpInPixels.get(5);
        clLiP.bottomMargin = TrackingCodes.dpInPixels.get(5);
        clLiP.rightMargin = TrackingCodes.dpInPixels.get(5);
        clearLlay.setGravity(Gravity.CENTER_VERTICAL);
        clearLlay.setOrientation(LinearLayout.VERTICAL);
        createVipLlay.addView(clearLlay,clLiP);
        clearImage = new ImageView(mContext);
        clearImage.setImageResource(R.mipmap.fam_evaluation_clear);
        clearImage.setPadding( TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4));
        // INVISIBLE rather than GONE keeps its space, so showing it later does not shift the text
        // or change the row's height.
        clearImage.setVisibility(INVISIBLE);
        clearLlay.addView(clearImage,LayoutParamsUtils.linearLayoutParamsGravity(TrackingCodes.dpInPixels.get(7),TrackingCodes.dpInPixels.get(7), Gravity.CENTER_VERTICAL | Gravity.RIGHT));
        LinearLayout llEvaluaMenu = new LinearLayout(mContext);
        llEvaluaMenu.setId(R.id.evalua_menu);
        RelativeLayout.LayoutParams evaluationReportLiP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        evaluationReportLiP.topMargin = TrackingCodes.dpInPixels.get(12);
        llEvaluaMenu.setLayoutParams(evaluationReportLiP);
        studyLinearLayout.addView(llEvaluaMenu);
        evaluaReportLayout = new RoundRelativeLayout(mContext);
        // Banner 30 dp tall that fills the width between its side margins.
        evaluaReportLayout.setLayoutParams(LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext,30), Gravity.CENTER,16,0,16,0));
        llEvaluaMenu.addView(evaluaReportLayout);
        ImageView reportBgIv = new ImageView(mContext);
        reportBgIv.setImageResource(R.mipmap.fam_evaluation_report);
        reportBgIv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        reportBgIv.setScaleType(ImageView.ScaleType.FIT_XY);
        evaluaReportLayout.addView(reportBgIv);
        textEvaluaReport = new TextView(mContext);
        // Default label; callers can change it through the public field.
        textEvaluaReport.setText("待签字");
        textEvaluaReport.setTextSize(12);
        textEvaluaReport.setTextColor(0xFF957C57);
        textEvaluaReport.setTypeface(Typeface.DEFAULT_BOLD);
        textEvaluaReport.setGravity(Gravity.CENTER);
        textEvaluaReport.setBackgroundResource(R.drawable.shape_round_box_957c57_tm_45);
        textEvaluaReport.setPadding(TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(3));
        RelativeLayout.LayoutParams eTextEvaluaReportLiP =  new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Pinned to the banner's bottom-left corner, offset by the key-18 and key-15 pixel values.
        eTextEvaluaReportLiP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        eTextEvaluaReportLiP.bottomMargin = TrackingCodes.dpInPixels.get(18);
        eTextEvaluaReportLiP.leftMargin = TrackingCodes.dpInPixels.get(15);
        textEvaluaReport.setLayoutParams(eTextEvaluaReportLiP);
        evaluaReportLayout.addView(textEvaluaReport);

        refreshLayout = new SmartRefreshLayout(mContext);
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        // MATCH_PARENT height inside the vertical column lets the list take the space below the
        // banner.
        LinearLayout.LayoutParams refreshLiP = LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        studyLinearLayout.addView(refreshLayout,refreshLiP);
        recyclerView = new RecyclerView(mContext);

        RelativeLayout.LayoutParams  relativeLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // A vertical list that is not reversed, so the first item sits at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        // Turns off the overscroll effect at the list's ends, leaving drag feedback at the edges
        // to the refresh layout.
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        refreshLayout.addView(recyclerView, relativeLayoutParams);

        // Added after the refresh layout and hidden; setBgColor receives a colour resource id, not
        // a colour value.
        baseNoDataView = new BaseNoDataView(mContext);
        baseNoDataView.setBgColor(R.color.black_00);
        baseNoDataView.setVisibility(GONE);
        studyLinearLayout.addView(baseNoDataView);
    }
    /**
     * Wraps the text in a SpannableStringBuilder and puts a red colour span and a bold span over
     * [start, end); if start or end falls outside the text, setSpan throws
     * IndexOutOfBoundsException. Because the spans are INCLUSIVE_EXCLUSIVE, text inserted later at
     * start joins the styling and text inserted at end does not. The only call passes 0 and 8,
     * which styles characters 0 to 7.
     */
    private void setSelectViewText(String text, TextView view, int start, int end) {
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        //设置字体颜色
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#EB4035")), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        style.setSpan(new StyleSpan(Typeface.BOLD),start,end,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(style);
    }

}
