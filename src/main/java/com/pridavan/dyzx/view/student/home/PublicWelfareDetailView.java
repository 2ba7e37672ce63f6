/*
 * Builds a full-screen detail page in code. A SmartRefreshLayout with custom header and footer
 * wraps a column: the upper part is a web view, and the lower part holds three bottom bars that
 * all start GONE. A top bar sits over the web view; its height is the status bar height plus the
 * dpInPixels value for 48. It holds a white background, a back image, a title, a right image and a
 * bottom line. The background and the line start at alpha 0, and every view a caller would change
 * is a public field; this class sets no listeners, web content or price values.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.BaseX5WebView;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;

import www.yishanxiang.R;

/*
公益动态详情
 */
public class PublicWelfareDetailView extends LinearLayout {
    public BaseX5WebView webView;
    public SmartRefreshLayout refreshLayout;
    public TextView titleText;
    public ImageView backImage;
    public ImageView rightImage;
    /**
     * bgView and lineView both start at alpha 0 in the constructor, so the top bar is see-through
     * until their alpha is raised.
     */
    public View bgView;
    public View lineView;
    public View lineView1;
    //底部
    public RelativeLayout buyLayout;
    public TextView priceText;//价格
    public TextView moneyText;//价格
    public TextView buyText;//马上报名
    public LinearLayout bottomLayout;
    public TextView signText;//报名

    public PublicWelfareDetailView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);

        // 创建 SmartRefreshLayout
        refreshLayout = new SmartRefreshLayout(context);
        LinearLayout.LayoutParams sv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        refreshLayout.setLayoutParams(sv);
        // The refresh layout receives its header and footer before its content column is added
        // below.
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        addView(refreshLayout);
        //创建内容窗口
        LinearLayout mainLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setLayoutParams(layoutParams1);
        refreshLayout.addView(mainLayout);

        LinearLayout linearLayout = new LinearLayout(context);
        // Zero height with weight 1 makes this column fill mainLayout. Inside it, the web area
        // again has weight 1, so it gets whatever height the visible bottom bars leave.
        LinearLayout.LayoutParams l2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        l2.weight = 1;
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(l2);
        mainLayout.addView(linearLayout);

        // A RelativeLayout stacks its children on top of each other, which lets the top bar added
        // next lie over the web view instead of below it.
        RelativeLayout layoutWebview = new RelativeLayout(context);
        LinearLayout.LayoutParams layWebLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,0,1);
        layoutWebview.setLayoutParams(layWebLayoutParams);
        linearLayout.addView(layoutWebview);

        webView = new BaseX5WebView(context);
        LinearLayout.LayoutParams issadLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(issadLayout);
        layoutWebview.addView(webView);
        // Worked example: with a status bar height of 24 and a dpInPixels value of 144 for 48, the
        // bar is 168 tall. Each button is 144 tall and starts 24 from the top, below the status
        // bar area.
        int h3 = ScreenUtils2.getStatusBarHeight(context);
        RelativeLayout reLay = new RelativeLayout(context);
        reLay.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, h3 + TrackingCodes.dpInPixels.get(48)));
        layoutWebview.addView(reLay);

        bgView = new View(context);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        bgView.setLayoutParams(layoutParams2);
        bgView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        bgView.setAlpha(0);
        reLay.addView(bgView);

        backImage = new ImageView(context);
        RelativeLayout.LayoutParams layoutParamsBack = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(48));
        layoutParamsBack.topMargin = h3;
        backImage.setLayoutParams(layoutParamsBack);
        backImage.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.base_back_white);
        reLay.addView(backImage);

        titleText = new TextView(context);
        RelativeLayout.LayoutParams layoutParamsbtitle = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(48));
        // Centred horizontally, between the back image at the left edge and the right image at the
        // right edge.
        layoutParamsbtitle.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParamsbtitle.topMargin = h3;
        titleText.setLayoutParams(layoutParamsbtitle);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
        titleText.setTextSize(16);
        // A length filter also applies to text set in code, so a title longer than 10 characters
        // is cut to its first 10.
        titleText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        reLay.addView(titleText);

        rightImage = new ImageView(context);
        RelativeLayout.LayoutParams layoutParamsRight = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(48));
        layoutParamsRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParamsRight.topMargin = h3;
        rightImage.setLayoutParams(layoutParamsRight);
        rightImage.setImageResource(R.mipmap.fenxiang);
        rightImage.setPadding(TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(15), 0);
        reLay.addView(rightImage);

        lineView = new View(context);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(1));
        // Pinned to the bar's bottom edge, so it forms a one-unit line under the buttons.
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lineView.setLayoutParams(layoutParams3);
        lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        lineView.setAlpha(0);
        reLay.addView(lineView);

        lineView1 = new View(context);
        // Starts GONE and takes no space until shown.
        lineView1.setVisibility(GONE);
        lineView1.setId(R.id.view_study_class_line);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, AndroidUtilities.dpToPxCeil(0.5f));
        layoutParams4.addRule(RelativeLayout.ABOVE, R.id.rl_study_class_bottom);
        lineView1.setLayoutParams(layoutParams4);

        lineView1.setBackgroundColor(Color.parseColor("#E4E8EA"));
        linearLayout.addView(lineView1);

        //底部
        buyLayout = new RelativeLayout(context);
        // Starts GONE. Once shown, its fixed height of 54.5 is taken from the web area above it,
        // because that area is the weighted child.
        buyLayout.setVisibility(GONE);
        buyLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        buyLayout.setId(R.id.rl_study_class_buy);
        RelativeLayout.LayoutParams ils = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 54.5f));
        buyLayout.setLayoutParams(ils);
        buyLayout.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        linearLayout.addView(buyLayout);

        LinearLayout layPrice = new LinearLayout(context);
        RelativeLayout.LayoutParams laypriceParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        laypriceParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layPrice.setLayoutParams(laypriceParams);
        layPrice.setOrientation(LinearLayout.VERTICAL);
        buyLayout.addView(layPrice);

        LinearLayout laypriceIn = new LinearLayout(context);
        laypriceIn.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        laypriceIn.setOrientation(LinearLayout.HORIZONTAL);
        layPrice.addView(laypriceIn);

        priceText = new TextView(context);
        priceText.setId(R.id.tv_study_class_price);
        priceText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        priceText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        priceText.setTextSize(15);
        // The price label starts with a string resource; moneyText beside it starts empty and is
        // drawn in the typeface from FontUtils.
        priceText.setText(context.getString(R.string.study_class_price));
        laypriceIn.addView(priceText);

        moneyText = new TextView(context);
        RelativeLayout.LayoutParams priceTextView1Params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        priceTextView1Params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tv_study_class_price);
        priceTextView1Params.addRule(RelativeLayout.RIGHT_OF, R.id.tv_study_class_price);
        moneyText.setLayoutParams(priceTextView1Params);
        moneyText.setTypeface(Typeface.SANS_SERIF);
        moneyText.setTypeface(FontUtils.getBebasTypeface(context));
        moneyText.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        moneyText.setTextSize(17);
        laypriceIn.addView(moneyText);

        buyText = new TextView(context);
        buyText.setId(R.id.tv_study_class_bottom_buy);
        // A fixed 144 by 38 button, pinned to the right edge and centred vertically in the bar.
        RelativeLayout.LayoutParams rlLayoutParams = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context, 144f), ScreenUtils2.dp2px(context, 38f));
        rlLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        buyText.setLayoutParams(rlLayoutParams);
        buyText.setGravity(Gravity.CENTER);
        buyText.setText("马上报名");
        buyText.setTextColor(ContextCompat.getColor(context, R.color.white));
        buyText.setTextSize(15);
        buyText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        buyLayout.addView(buyText);

        //报名
        bottomLayout = new LinearLayout(context);
        bottomLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        bottomLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        bottomLayout.setPadding(TrackingCodes.dpInPixels.get(18), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(18), TrackingCodes.dpInPixels.get(10));
        bottomLayout.setGravity(Gravity.CENTER);
        bottomLayout.setVisibility(GONE);

        linearLayout.addView(bottomLayout);

        signText = new TextView(context);
        signText.setTextColor(ContextCompat.getColor(context, R.color.white));
        signText.setTextSize(15);
        signText.setText(context.getString(R.string.home_activity_signup));
        // MATCH_PARENT width makes the button span the bar between its side paddings; its height
        // is the dpInPixels value for 40.
        signText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(40)));
        signText.setBackgroundResource(R.drawable.shape_round_study_buy);
        signText.setGravity(Gravity.CENTER);
        bottomLayout.addView(signText);
    }
}
