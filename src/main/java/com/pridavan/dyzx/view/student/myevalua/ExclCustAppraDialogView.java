/*
 * Builds, entirely in code, the content of a bottom panel that is 0.9 of the screen height with a
 * rounded background. A wide header image sits behind a column that holds a title row with a close
 * icon and a scrolling text area. createView lays out the panel and title, then hands the column
 * to listView, which adds the scroll view, the AI hint icon, a hidden loading row and a hidden
 * custom scroll bar. The pieces other code changes are public fields, and each is assigned once
 * during construction.
 */
package com.pridavan.dyzx.view.student.myevalua;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.view.CustomScrollBar;

import www.yishanxiang.R;

public class ExclCustAppraDialogView extends RelativeLayout {

    /**
     * Every public field is assigned exactly once, in createView or listView, while the
     * constructor runs.
     */
    public TextView title;
    public ImageView titleClose;
    public NestedScrollView nestedScrollView;
    public TextView contentTv;
    public ImageView aiCLogoIv;
    public LinearLayout aiLoadLayout;
    public ImageView aiLoadingIv;
    public CustomScrollBar customScrollBar;

    /**
     * Set in init before createView, because every child view is created from it.
     */
    private Context mContext;

    public ExclCustAppraDialogView(Context context) {
        super(context);
        init(context);
    }

    public ExclCustAppraDialogView(Context context,
                                   AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExclCustAppraDialogView(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ExclCustAppraDialogView(Context context, AttributeSet attrs, int defStyleAttr,
                                   int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        createView();
    }

    private void createView() {
        setId(R.id.excl_cust_appra_dialog_view);
        // The panel's height starts as the screen height scaled by 0.9 through NumberUtils.scale.
        // That value is then passed through ScreenUtils2.px2dp before it becomes the layout
        // height.
        int screenWidth = ScreenUtils2.getScreenWidth(mContext);
        int screenHeight = (int) NumberUtils.scale(ScreenUtils2.getScreenHeight(mContext), 0.9d);
        RelativeLayout viewLayout = new RelativeLayout(mContext);
        viewLayout.setLayoutParams(LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, (int) ScreenUtils2.px2dp(mContext,screenHeight)));
        AndroidUtilities.setRoundedBackground(viewLayout, 8, 8, 0, 0, -1);
        addView(viewLayout);
        // The image keeps a 375:141 width-to-height ratio. On a 1080-pixel-wide screen, 1080 × 141
        // = 152280, and 152280 / 375 = 406 after integer division. Multiplying first avoids losing
        // the fraction early.
        int topImageHeight = screenWidth * 141 / 375;
        ImageView topImage = new ImageView(mContext);
        RelativeLayout.LayoutParams paramsTopIv = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, topImageHeight);
        paramsTopIv.topMargin = (int) TrackingCodes.dimensionValues.get(1);
        topImage.setLayoutParams(paramsTopIv);
        // FIT_XY stretches the image to exactly fill its bounds, so any change to the computed
        // height distorts the artwork instead of cropping it.
        topImage.setScaleType(ImageView.ScaleType.FIT_XY);
        topImage.setImageResource(R.mipmap.eca_top_bg);
        viewLayout.addView(topImage);

        LinearLayout bodyLlay = new LinearLayout(mContext);
        bodyLlay.setOrientation(LinearLayout.VERTICAL);
        // The body fills the whole panel and is added after topImage, so the title and text are
        // drawn over the header image rather than below it.
        RelativeLayout.LayoutParams paramsBody = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        paramsBody.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        bodyLlay.setPadding((int) TrackingCodes.dimensionValues.get(16), (int) TrackingCodes.dimensionValues.get(18), (int) TrackingCodes.dimensionValues.get(16), (int) TrackingCodes.dimensionValues.get(1));
        viewLayout.addView(bodyLlay, paramsBody);

        RelativeLayout titleLayout = new RelativeLayout(mContext);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams paramsTitleLayout = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bodyLlay.addView(titleLayout, paramsTitleLayout);


        title = new TextView(mContext);
        title.setId(R.id.evalua_code_type_list_title_tv);
        title.setTextSize(16);
        title.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        title.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams titleParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The title is placed at the start edge and the close icon at the end edge. Both are
        // vertically centered, so a long title can run under the icon.
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        titleLayout.addView(title, titleParams);

        titleClose = new ImageView(mContext);
        titleClose.setId(R.id.evalua_code_type_list_close_iv);
        titleClose.setImageResource(R.mipmap.eca_title_close_icon);
        RelativeLayout.LayoutParams closeParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        titleLayout.addView(titleClose, closeParams);

        listView(bodyLlay);

    }

    /**
     * The scroll view, the loading row and the scroll bar all go into one RelativeLayout and
     * overlap inside it. Only the scroll view is visible at first.
     */
    private void listView(LinearLayout linearLayout) {
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        LinearLayout.LayoutParams bodyLayoutParams = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bodyLayoutParams.topMargin = (int) TrackingCodes.dimensionValues.get(18);
        relativeLayout.setLayoutParams(bodyLayoutParams);
        linearLayout.addView(relativeLayout);
        nestedScrollView = new NestedScrollView(mContext);
        nestedScrollView.setId(R.id.excl_cust_appra_dialog_nesc_sc);
        nestedScrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // OVER_SCROLL_NEVER turns off the edge glow and overscroll effect when the text reaches
        // either end.
        nestedScrollView.setOverScrollMode(NestedScrollView.OVER_SCROLL_NEVER);
        relativeLayout.addView(nestedScrollView);
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The right margin leaves a strip on the right of the scrolling content, where
        // customScrollBar is drawn aligned to the parent's right edge.
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        frameLayoutParams.rightMargin = (int) TrackingCodes.dimensionValues.get(16);
        layout.setLayoutParams(frameLayoutParams);
        nestedScrollView.addView(layout);
        RelativeLayout contentRlay = new RelativeLayout(mContext);
        contentRlay.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(contentRlay);
        contentTv = new TextView(mContext);
        contentTv.setId(R.id.excl_cust_appra_dialog_content_tv);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentTv.setLayoutParams(layoutParams);
        contentTv.setTextSize(14);
        // float extra, float multiplier
        contentTv.setLineSpacing(0, 1.2f);
        contentTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        contentRlay.addView(contentTv);

        // No placement rules are given, so RelativeLayout puts the icon at its top-left corner.
        // Because it is added after contentTv, it is drawn over the start of the text.
        aiCLogoIv = new ImageView(mContext);
        aiCLogoIv.setId(R.id.excl_cust_appra_dialog_aihint_iv);
        RelativeLayout.LayoutParams aiChatParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        aiCLogoIv.setLayoutParams(aiChatParams);
        aiCLogoIv.setImageResource(R.mipmap.ai_write_text_icon);
        contentRlay.addView(aiCLogoIv);
        // Added as a sibling of the scroll view, so it appears at the container's top-left and
        // does not scroll. It starts GONE and takes no space, and nothing in this class makes it
        // visible.
        aiLoadLayout = new LinearLayout(mContext);
        aiLoadLayout.setId(R.id.ll_study_class_hwl_ai_loading);
        aiLoadLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        aiLoadLayout.setLayoutParams(layoutParams1);
        aiLoadLayout.setGravity(Gravity.CENTER_VERTICAL);
        relativeLayout.addView(aiLoadLayout);
        aiLoadLayout.setVisibility(GONE);

        ImageView et_study_class_ps_write_ai_view_ai = new ImageView(mContext);
        et_study_class_ps_write_ai_view_ai.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        et_study_class_ps_write_ai_view_ai.setImageResource(R.mipmap.ai_write_text_icon);
        aiLoadLayout.addView(et_study_class_ps_write_ai_view_ai);

        // No image is set on aiLoadingIv here. It is a square sized by key 16, spaced from the
        // icon by key 5.
        aiLoadingIv = new ImageView(mContext);
        aiLoadingIv.setId(R.id.iv_study_class_hwl_ai_loading);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) TrackingCodes.dimensionValues.get(16), (int) TrackingCodes.dimensionValues.get(16));
        lp.leftMargin = (int) TrackingCodes.dimensionValues.get(5);
        aiLoadingIv.setLayoutParams(lp);
        aiLoadLayout.addView(aiLoadingIv);

        // The scroll bar is as tall as the container minus a bottom margin taken from key 17. It
        // is pinned to the right edge and starts GONE.
        customScrollBar = new CustomScrollBar(mContext);
        customScrollBar.setId(R.id.excl_cust_appra_dialog_csb_cb);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams((int) TrackingCodes.dimensionValues.get(5), RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams2.bottomMargin = (int) TrackingCodes.dimensionValues.get(17);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        customScrollBar.setLayoutParams(layoutParams2);
        customScrollBar.setVisibility(GONE);
        relativeLayout.addView(customScrollBar);
    }

}
