/*
 * Builds a full-screen medal share card in code and exposes its parts as public fields so code
 * holding the view can reach them to fill in the grade, avatar, names, message, QR code and share
 * targets. Everything sits inside a NestedScrollView whose one child, parentRlay, stacks a dark
 * header sized from the screen height, a close bar laid over it, a content card pulled up under
 * the header, and an avatar drawn across the card's top edge. The card ends with a horizontal
 * RecyclerView of share targets and a cancel button. Each constructor goes through init, which
 * must set mContext before createView reads it.
 */
package com.pridavan.dyzx.view.student.medal;

import static com.pridavan.dyzx.base.LayoutParamsUtils.linearLayoutParams;
import static com.pridavan.dyzx.base.LayoutParamsUtils.linearLayoutParamsGravity;
import static com.pridavan.dyzx.base.LayoutParamsUtils.linearLayoutParamsGravityAndMargins;
import static com.pridavan.dyzx.base.LayoutParamsUtils.linearLayoutParamsWithMargins;
import static com.pridavan.dyzx.base.LayoutParamsUtils.relativeLayoutParamsSize;
import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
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

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

/**
 * description：勋章分享View
 */
public class MedalShareView extends RelativeLayout {

    public View bgView;
    public ImageView closeImage;
    public TextView titleText;
    public RecyclerView shareRv;
    public ImageView greadImg, qrCodeIv;//二维码
    public CircleImageView headCiv;//头像
    public TextView gradeName, userName, prTv, cancelTv;
    public RelativeLayout parentRlay;
    private Context mContext;


    public MedalShareView(Context context) {
        super(context);
        init(context);
    }

    private void createView() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // Both screen metrics are read once at build time, and the header and close bar heights
        // are derived from them, so these sizes stay fixed for this instance.
        int screenHeight = ScreenUtils2.getScreenHeight(mContext);
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(mContext);
        setFocusableInTouchMode(true);
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        //最上面的滚动布局
        RelativeLayout.LayoutParams mRlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Sets this view's own params to fill its parent; a parent that adds it without explicit
        // params keeps these, while params passed to addView replace them.
        setLayoutParams(mRlp);
        // A NestedScrollView takes a single direct child, so all content goes into parentRlay and
        // not into the scroll view itself.
        NestedScrollView nestedScrollView = new NestedScrollView(mContext);
        nestedScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        nestedScrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(nestedScrollView);

        //主体View
        parentRlay = new RelativeLayout(mContext);
        FrameLayout.LayoutParams parentParams = LayoutParamsUtils.frameLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        nestedScrollView.addView(parentRlay, parentParams);

        //头部View
        int half = screenHeight / 2;
        LinearLayout topLinearLayout = new LinearLayout(mContext);
        topLinearLayout.setId(R.id.medal_share_top_llay);
        topLinearLayout.setOrientation(LinearLayout.VERTICAL);
        topLinearLayout.setBackgroundResource(R.color.color_2d2b38);
        RelativeLayout.LayoutParams topLinearLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) ScreenUtils2.px2dp(mContext, half));
        parentRlay.addView(topLinearLayout, topLinearLayoutParams);

        //关闭Rlay布局
        RelativeLayout mCloseRlay = new RelativeLayout(mContext);
        // The bar is the status bar height plus dpInPixels.get(48) tall. It has no rules,
        // so it sits at the top over the header and draws above it.
        mCloseRlay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (dpInPixels.get(48) + statusBarHeight)));
        parentRlay.addView(mCloseRlay);


        // The icon is pinned to the end of the close bar. Its top margin equals the status bar
        // height, so its MATCH_PARENT height fills only the band under the status bar. The right
        // margin of 5 and the vertical padding of 5 are raw pixels, while the side padding comes
        // from dpInPixels.
        closeImage = new ImageView(mContext);
        RelativeLayout.LayoutParams closeParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        closeParam.setMargins(0, statusBarHeight, 5, 0);
        closeParam.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        closeImage.setLayoutParams(closeParam);
        closeImage.setPadding(dpInPixels.get(15), 5, dpInPixels.get(15), 5);
        closeImage.setImageResource(R.mipmap.close_white_icon);
        mCloseRlay.addView(closeImage);

        gradeName = new TextView(mContext);
        gradeName.setId(R.id.medal_share_grade_name_tv);
        gradeName.setTextSize(21);
        gradeName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        gradeName.setTextColor(ContextCompat.getColor(mContext, R.color.color_f9deaf));
        // Fixed text that shows until code sets gradeName.
        gradeName.setText("传播大使LV.1");
        topLinearLayout.addView(gradeName, linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 92, 0, 0));

        // topInRlay wraps its background image, and greadImg is centered inside it both ways, so
        // the grade icon sits over the middle of that backdrop.
        RelativeLayout topInRlay = new RelativeLayout(mContext);
        topInRlay.setBackgroundResource(R.mipmap.medal_share_bg);
        topLinearLayout.addView(topInRlay, linearLayoutParamsGravity(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        greadImg = new ImageView(mContext);
        greadImg.setId(R.id.medal_share_grade_img_iv);
        greadImg.setImageResource(R.mipmap.grade_icon1);
        RelativeLayout.LayoutParams gradeImgParams = LayoutParamsUtils.relativeLayoutParamsSize(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        gradeImgParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        gradeImgParams.addRule(RelativeLayout.CENTER_VERTICAL);
        topInRlay.addView(greadImg, gradeImgParams);

        //主体
        LinearLayout contentLinearLayout = new LinearLayout(mContext);
        contentLinearLayout.setOrientation(LinearLayout.VERTICAL);
        contentLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        contentLinearLayout.setBackgroundResource(R.mipmap.whtie_bg);
        // The card is placed BELOW the header with a top margin of -40 passed to the helper, so
        // its upper edge is pulled up to overlap the header's bottom.
        RelativeLayout.LayoutParams contentLinearLayoutParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0,
                -40, 0, 0);
        contentLinearLayoutParams.addRule(RelativeLayout.BELOW, R.id.medal_share_top_llay);
        parentRlay.addView(contentLinearLayout, contentLinearLayoutParams);

        // The avatar is added after the card, and RelativeLayout draws children in the order they
        // were added, so the avatar draws on top of the card where they overlap.
        headCiv = new CircleImageView(mContext);
        headCiv.setId(R.id.medal_share_head_iv);
        headCiv.setImageResource(R.mipmap.people);
        // Also placed BELOW the header, but with a top margin of -73 against the card's -40, so
        // the avatar's top sits 33 helper units above the card's top edge.
        RelativeLayout.LayoutParams headCivParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(
                66, 66, 0, -73, 0, 0);
        headCivParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        headCivParams.addRule(RelativeLayout.BELOW, R.id.medal_share_top_llay);
        parentRlay.addView(headCiv, headCivParams);

        userName = new TextView(mContext);
        userName.setId(R.id.medal_share_user_name_tv);
        userName.setTextSize(16);
        userName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        userName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        userName.setText("张三");
        // The name is the card's first child, and its top margin of 48 is all that separates it
        // from the card's top edge, under the overlapping avatar.
        contentLinearLayout.addView(userName, linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 48, 0, 0));

        prTv = new TextView(mContext);
        prTv.setId(R.id.medal_share_pr_tv);
        prTv.setTextSize(14);
        prTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        prTv.setText("学习时间超过30分钟，加油！\n在学习的路上【大于众学】陪你一起走");
        prTv.setGravity(Gravity.CENTER);
        contentLinearLayout.addView(prTv, linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 10, 0, 0));

        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setPadding(dpInPixels.get(8), 0, dpInPixels.get(8), 0);
        // App row: the logo sits at the start, the name and slogan sit beside it, and the QR code
        // sits at the end. Side padding comes from dpInPixels.get(8).
        contentLinearLayout.addView(relativeLayout, linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                0, 45, 0, 30));

        // The logo carries an id because the text column is placed END_OF it; without the id that
        // rule would have nothing to anchor to.
        ImageView appLogoImg = new ImageView(mContext);
        appLogoImg.setId(R.id.medal_share_app_logo_iv);
        appLogoImg.setImageResource(R.mipmap.app_logo);
        RelativeLayout.LayoutParams appLogoImgParams = LayoutParamsUtils.relativeLayoutParamsSize(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        appLogoImgParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        relativeLayout.addView(appLogoImg, appLogoImgParams);

        LinearLayout appInLinearLayout = new LinearLayout(mContext);
        appInLinearLayout.setOrientation(LinearLayout.VERTICAL);
        // The first margin value, 12, sets the gap between the logo and the name-and-slogan
        // column.
        RelativeLayout.LayoutParams appInLayoutParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                12, 0, 0, 0);
        appInLayoutParams.addRule(RelativeLayout.END_OF, R.id.medal_share_app_logo_iv);
        appInLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        relativeLayout.addView(appInLinearLayout, appInLayoutParams);

        TextView appNameTv = new TextView(mContext);
        appNameTv.setId(R.id.medal_share_app_name_tv);
        appNameTv.setTextSize(16);
        appNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        appNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        appNameTv.setText("大于众学");
        appInLinearLayout.addView(appNameTv, linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView appPrTv = new TextView(mContext);
        appPrTv.setId(R.id.medal_share_app_pr_tv);
        appPrTv.setTextSize(11);
        appPrTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        appPrTv.setText("您身边的家庭教育百科全书");
        appInLinearLayout.addView(appPrTv, linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0, 3, 0, 0));

        qrCodeIv = new ImageView(mContext);
        qrCodeIv.setId(R.id.medal_share_app_qrcode_iv);
        qrCodeIv.setImageResource(R.mipmap.qr_code_icon);
        // The QR code is 70 by 70 in the helper's units, centered vertically and pinned to the
        // row's end, opposite the logo.
        RelativeLayout.LayoutParams qrcodeParams = LayoutParamsUtils.relativeLayoutParamsSize(
                70, 70);
        qrcodeParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        qrcodeParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        relativeLayout.addView(qrCodeIv, qrcodeParams);


        // The bottom panel is the card's last child and holds the share list and then the cancel
        // button. Both are centered by the panel's gravity, and its top and bottom padding come
        // from dpInPixels.get(12).
        LinearLayout bottomLinearLayout = new LinearLayout(mContext);
        bottomLinearLayout.setOrientation(LinearLayout.VERTICAL);
        bottomLinearLayout.setBackgroundResource(R.color.color_f8f8f8);
        bottomLinearLayout.setPadding(0, dpInPixels.get(12), 0, dpInPixels.get(12));
        bottomLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        contentLinearLayout.addView(bottomLinearLayout, relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        shareRv = new RecyclerView(mContext);
        shareRv.setId(R.id.medal_share_list_rv);
        // A horizontal LinearLayoutManager lays share targets out in one row. With WRAP_CONTENT
        // width the list sizes to its items and is centered in the panel, and it shows nothing
        // until an adapter is set on shareRv.
        shareRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        shareRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        bottomLinearLayout.addView(shareRv, linearLayoutParamsGravity(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        cancelTv = new TextView(mContext);
        cancelTv.setId(R.id.medal_share_cancel_tv);
        cancelTv.setTextSize(14);
        cancelTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        cancelTv.setText("取消");
        cancelTv.setGravity(Gravity.CENTER);
        cancelTv.setBackgroundResource(R.drawable.shape_round_white_30);
        cancelTv.setPadding(0, dpInPixels.get(12), 0, dpInPixels.get(12));
        // MATCH_PARENT width with side margins of 20 makes the rounded cancel button span the
        // panel less those insets; the top margin of 6 separates it from the share list.
        bottomLinearLayout.addView(cancelTv, linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 20, 6, 20, 0));

    }


    /**
     * Stores the Context before building, because createView and every view it creates read
     * mContext. All four constructors come here after the superclass constructor runs.
     */
    private void init(Context context) {
        this.mContext = context;
        createView();
    }


    /**
     * attrs and the style arguments reach only the superclass; createView does not read them, so
     * XML attributes do not change the built children.
     */
    public MedalShareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public MedalShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MedalShareView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
