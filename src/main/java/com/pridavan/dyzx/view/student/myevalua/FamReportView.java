/*
 * Builds a report screen in code: a 300 dp header image sits behind a vertical column that holds a
 * title row sized for the status bar, and a content area below it. The content area stacks a
 * placeholder block (noDataRlay) under an X5 web view and a thin progress bar. The web view starts
 * GONE, so the placeholder stays visible until outside code changes visibility. Public fields
 * expose the web view, the placeholder, its back button, the title parts and the progress bar.
 * Every constructor builds the whole tree once through init.
 */
package com.pridavan.dyzx.view.student.myevalua;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.TencentX5.X5WebView;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class FamReportView extends RelativeLayout {

    /**
     * Stored from the constructor so the builder methods can create child views after super()
     * returns.
     */
    private Context mContext;
    /**
     * Pixels for one dp, as ScreenUtils2.dp2px reports it. It is set in createView and used to
     * scale the 44 dp title row.
     */
    private int dp;

    public X5WebView x5Web;
    public RelativeLayout noDataRlay;
    public TextView emptyBack;
    public ProgressBar progressBar;
    public ImageView backImage;
    public TextView centerText;
    /**
     * Full-size white layer behind the title row. It starts at alpha 0, so the header image shows
     * through. Because the field is public, its opacity can be changed from outside.
     */
    public View titleBgView;


    public FamReportView(Context context) {
        super(context);
        init(context);
    }

    public FamReportView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamReportView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FamReportView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    /**
     * Adds children in drawing order: a later child of the same parent draws on top of earlier
     * ones. This is why the web view, added last by reportWeb, covers the placeholder whenever
     * both are visible.
     */
    private void createView() {
        //设置背景图片
        ImageView bgImage = new ImageView(mContext);
        bgImage.setImageResource(R.mipmap.ic_find_bg);
        bgImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 300)));
        bgImage.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(bgImage);

        //设置竖向视图
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(linearLayout);

        //设置标题
        dp = ScreenUtils2.dp2px(mContext, 1);
        // The title row is 44 dp plus the status bar height, so the row also spans the status bar
        // area. Example: if dp is 3 px and the status bar is 72 px, the row is 3*44+72 = 204 px
        // tall.
        int title_height = dp * 44 + ScreenUtils2.getStatusBarHeight(mContext);
        RelativeLayout relativeLayoutTitle = new RelativeLayout(mContext);
        // The id is needed because the content area's BELOW rule refers to this row by id.
        relativeLayoutTitle.setId(R.id.evalua_report_title_lay);
        RelativeLayout.LayoutParams layoutParamsTitle = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, title_height);
        relativeLayoutTitle.setLayoutParams(layoutParamsTitle);
        linearLayout.addView(relativeLayoutTitle);

        //设置标题背景
        titleBgView = new View(mContext);
        titleBgView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        titleBgView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        titleBgView.setAlpha(0);
        relativeLayoutTitle.addView(titleBgView);

        //设置标题返回图标
        backImage = new ImageView(mContext);
        RelativeLayout.LayoutParams backImageLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // A top margin equal to the status bar height pushes the icon into the 44 dp part of the
        // row. The 15 dp side padding widens the icon's view and so its touch area.
        backImageLayoutParams.setMargins(0, ScreenUtils2.getStatusBarHeight(mContext), 0, 0);
        backImage.setLayoutParams(backImageLayoutParams);
        backImage.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.study_class_white_back);

        relativeLayoutTitle.addView(backImage);

        //设置标题
        centerText = new TextView(mContext);
        RelativeLayout.LayoutParams layoutParamsCenterText = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Uses the same status-bar offset as the back icon, so both sit on one line. The text is
        // centered across the full row width.
        layoutParamsCenterText.setMargins(0, ScreenUtils2.getStatusBarHeight(mContext), 0, 0);
        layoutParamsCenterText.addRule(RelativeLayout.CENTER_HORIZONTAL);
        centerText.setLayoutParams(layoutParamsCenterText);
        centerText.setGravity(Gravity.CENTER);
        centerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        relativeLayoutTitle.addView(centerText);

        //设置内容背景
        RelativeLayout linearContent = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams layoutParamsContent = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParamsContent.addRule(RelativeLayout.BELOW, relativeLayoutTitle.getId());
        linearContent.setLayoutParams(layoutParamsContent);
        linearLayout.addView(linearContent);

        //设置无数据文案及布局
        noDataRlay = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams layoutParamsNoData = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The 86 dp top margin lowers the placeholder block inside the content area.
        layoutParamsNoData.topMargin = ScreenUtils2.dp2px(mContext, 86);
        noDataRlay.setLayoutParams(layoutParamsNoData);
        linearContent.addView(noDataRlay);


        ImageView viewPager = new ImageView(mContext);
        // The image, title, hint and back button form a vertical chain of BELOW rules keyed by ids
        // (vp_message, then tv_teacher_name, then vp_study, then tv_image_class). Changing one of
        // these ids means updating the rule that points to it.
        viewPager.setId(R.id.vp_message);
        viewPager.setImageResource(R.mipmap.fam_report_ic);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        viewPager.setLayoutParams(layoutParams);
        viewPager.setScaleType(ImageView.ScaleType.FIT_XY);
        noDataRlay.addView(viewPager);

        TextView titleTv = new TextView(mContext);
        titleTv.setId(R.id.tv_teacher_name);
        titleTv.setTextColor(this.getResources().getColor(R.color.black));
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setText("报告生成中");
        RelativeLayout.LayoutParams layoutParamsTitleTv = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsTitleTv.topMargin = TrackingCodes.dpInPixels.get(16);
        layoutParamsTitleTv.addRule(RelativeLayout.BELOW, R.id.vp_message);
        layoutParamsTitleTv.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // Passed with explicit params so the BELOW and centering rules apply.
        noDataRlay.addView(titleTv, layoutParamsTitleTv);

        TextView studyTv = new TextView(mContext);
        studyTv.setId(R.id.vp_study);
        studyTv.setTextColor(getResources().getColor(R.color.color_969696));
        studyTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        studyTv.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams study = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        study.topMargin = TrackingCodes.dpInPixels.get(16);
        study.addRule(RelativeLayout.BELOW, R.id.tv_teacher_name);
        study.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        // Characters 8 to 15 of the message are highlighted. Counting from 0, that range covers
        // "24小时内生成" and stops just before the full-width comma.
        setSelectViewText("您的测评报告将在24小时内生成，届时\n您的高级指导顾问将会联系您，并给您解读报告~", studyTv, 8, 15);
        noDataRlay.addView(studyTv, study);


        emptyBack = new TextView(mContext);
        RelativeLayout.LayoutParams layoutParamsEmptyBack = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsEmptyBack.addRule(RelativeLayout.BELOW, R.id.vp_study);
        layoutParamsEmptyBack.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParamsEmptyBack.topMargin = TrackingCodes.dpInPixels.get(30);
        emptyBack.setLayoutParams(layoutParamsEmptyBack);
        emptyBack.setTextColor(ContextCompat.getColor(mContext, R.color.color_f93b2a));
        // With no unit given, setTextSize uses sp, matching the 14 sp hint above.
        emptyBack.setTextSize(14);
        emptyBack.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(5));
        emptyBack.setId(R.id.tv_image_class);
        emptyBack.setText("返回");
        emptyBack.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        emptyBack.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.fam_report_back, 0, 0, 0);
        // The rounded outline drawable, the padding and the left icon together make this text look
        // like a button. It is a public field, so a click listener can be set from outside.
        emptyBack.setBackgroundResource(R.drawable.shape_round_box_f93b2a_tm_45);

        noDataRlay.addView(emptyBack);

        // Must run after noDataRlay has been added to linearContent, so the web view and progress
        // bar stack above the placeholder.
        reportWeb(linearContent);
    }

    /**
     * Fills the given content area with the web view and lays a 2-unit-tall progress bar across
     * its top edge. Both start GONE.
     */
    private void reportWeb(RelativeLayout relativeLayout1) {
        x5Web = new X5WebView(mContext);
        x5Web.setId(R.id.x5_web_view);
        relativeLayout1.addView(x5Web, LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        x5Web.setOverScrollMode(OVER_SCROLL_NEVER);
        x5Web.setVerticalScrollBarEnabled(false);
        x5Web.setVisibility(View.GONE);

        // The mini style is applied twice: once through a ContextThemeWrapper and once as the
        // defStyleAttr argument.
        progressBar = new ProgressBar(new ContextThemeWrapper(mContext, R.style.StyleProgressBarMini), null, R.style.StyleProgressBarMini);
        // Full width with a fixed height of 2, so the bar is only a thin strip along the top.
        RelativeLayout.LayoutParams layoutParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, 2);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        progressBar.setBackgroundResource(R.color.color_f7f7f7);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        relativeLayout1.addView(progressBar, layoutParams);
        // The web view's settings are initialised after it is attached. The progress bar is then
        // stored in the web view's public field, so the web view holds the same instance that sits
        // in this layout.
        x5Web.initWebViewSettings(true);
        x5Web.progressBar = progressBar;
    }


    /**
     * Colors the range [start, end) #EB4035 and makes it bold, then sets the result as the text.
     * With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at start would take the style but text inserted
     * at end would not. An end past the string length makes setSpan throw.
     */
    private void setSelectViewText(String contents, TextView studyTv, int start, int end) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(contents);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#EB4035")), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        studyTv.setText(spannableString);
    }

}
