/*
 * Builds a share sheet entirely in code. The upper part is a scrollable card with a title, body
 * text, a three-column image grid and a QR image carrying two fixed hint lines. Pinned over the
 * bottom is a panel of four equally wide share items and a cancel button. Every constructor
 * funnels into init, which stores the context and runs createView; createView builds the card
 * through shareTopView and the panel through shareView. Two one-shot global layout listeners
 * finish the card after its first measure: one positions the QR hint lines and the other sizes the
 * rounded background from measured heights. The title, body, grid adapter and share-item listeners
 * are not set here; the views are exposed as public fields.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.FullyGridLayoutManager;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * 自定义分享弹窗
 */

public class CustomShareDialogView extends RelativeLayout {
    /**
     * Set once in init and read by every child builder, so it must be assigned before createView
     * runs.
     */
    private Context mContext;
    /**
     * Public handles to the built children; each is assigned during construction, so all of them
     * are non-null once any constructor returns.
     */
    public RecyclerView recyclerView;
    public TextView shareTitleView,shareContentView;
    public RelativeLayout shareTopContentViewLay;
    public LinearLayout shareViewLay;
    public TextView cancelTv;
    public TextView qrCodeHintTv,hintTv;
    public LinearLayout wxLay,wxCircleLay,qqLay,savePicLay;

    /**
     * Each of the four constructors passes its arguments to RelativeLayout and then runs init, so
     * the whole hierarchy exists whether the view is created in code or inflated.
     */
    public CustomShareDialogView(Context context) {
        super(context);
        init(context);
    }

    public CustomShareDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomShareDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CustomShareDialogView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Stores the context first, because createView and all the builders it calls create their
     * views from mContext.
     */
    private void init(Context context){
        mContext = context;
        createView();
    }

    /**
     * Stacks the two parts inside mainLay: the scroll view holding the card is centred, and the
     * share panel is aligned to the bottom. The panel is added second, so RelativeLayout draws it
     * over the lower part of the scroll area wherever the two overlap.
     */
    private void createView(){
        RelativeLayout mainLay = new RelativeLayout(mContext);
        addView(mainLay, LayoutParamsUtils.relativeLayoutParamsWithRuleValue(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, 1));

        NestedScrollView scrollView = new NestedScrollView(mContext);
        RelativeLayout.LayoutParams scrollViewLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        scrollViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        scrollViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        // Over-scroll effects are turned off so the card stops flat at its edges.
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mainLay.addView(scrollView,scrollViewLayoutParams);

        // NestedScrollView accepts a single direct child, so the whole card goes in as the one
        // RelativeLayout returned by shareTopView.
        scrollView.addView(shareTopView(),new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The panel is both stored in the shareViewLay field and added to mainLay, so the owner
        // can reach it after construction.
        shareViewLay = shareView();
        RelativeLayout.LayoutParams shareViewLayoutParams2 = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        shareViewLayoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        shareViewLayoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
        // Entry 25 of TrackingCodes.dpInPixels pads the panel equally above the share row
        // and below the cancel button.
        shareViewLay.setPadding(0,TrackingCodes.dpInPixels.get(25),0,TrackingCodes.dpInPixels.get(25));
        mainLay.addView(shareViewLay,shareViewLayoutParams2);
    }

    /**
     * Builds the card and returns its root, shareTopLay, which holds the content container and an
     * empty fixed-height spacer below it. Inside the container, the rounded background, the
     * top-left icon, the content column and the ribbon icon are siblings layered in add order,
     * with later ones drawn on top.
     */
    private RelativeLayout shareTopView(){
        RelativeLayout shareTopLay = new RelativeLayout(mContext);
        shareTopLay.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        shareTopContentViewLay = new RelativeLayout(mContext);
        // This id lets the spacer added near the end of the method be placed BELOW the container.
        shareTopContentViewLay.setId(R.id.family_track_dialog_content_lay);
        FrameLayout.LayoutParams shareTopContentViewLayoutSolutionLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        shareTopContentViewLay.setLayoutParams(shareTopContentViewLayoutSolutionLayoutParams);
        shareTopContentViewLay.setBackgroundColor(ContextCompat.getColor(mContext,R.color.black_00));
        shareTopLay.addView(shareTopContentViewLay);

        // Rounded background panel with side insets. It has no children, so until the layout
        // listener further down sets its height it only wraps its empty contents.
        RelativeLayout shareTopViewLay = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams shareTopViewLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        shareTopViewLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(24);
        shareTopViewLayoutParams.rightMargin = TrackingCodes.dpInPixels.get(24);
        shareTopViewLay.setLayoutParams(shareTopViewLayoutParams);
        shareTopViewLay.setBackgroundResource(R.drawable.shape_round_eff0f5_tl_tr_16);
        shareTopContentViewLay.addView(shareTopViewLay);

        ImageView shareTopIcon = new ImageView(mContext);
        RelativeLayout.LayoutParams shareTopIconLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        shareTopIconLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(34);
        shareTopIconLayoutParams.topMargin = TrackingCodes.dpInPixels.get(2);
        shareTopIcon.setLayoutParams(shareTopIconLayoutParams);
        shareTopIcon.setImageResource(R.mipmap.yibo_doctor_icon);
        shareTopContentViewLay.addView(shareTopIcon);

        // Vertical column holding the white message card and, below it, the QR block; its measured
        // height later drives the background panel's height.
        LinearLayout shareContentLay = new LinearLayout(mContext);
        shareContentLay.setOrientation(LinearLayout.VERTICAL);
        shareContentLay.setGravity(Gravity.CENTER_VERTICAL);
        shareContentLay.setLayoutParams(LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        shareTopContentViewLay.addView(shareContentLay);

        LinearLayout shareContentMsgLay = new LinearLayout(mContext);
        shareContentMsgLay.setOrientation(LinearLayout.VERTICAL);
        shareContentMsgLay.setGravity(Gravity.CENTER_VERTICAL);
        shareContentMsgLay.setBackgroundResource(R.drawable.shape_round_color_ffffff_16);
        RelativeLayout.LayoutParams shareContentLayParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // The top margin pushes the white card down inside the column, leaving space above it
        // within the shared container.
        shareContentLayParams.topMargin = TrackingCodes.dpInPixels.get(55);
        shareContentLayParams.leftMargin = TrackingCodes.dpInPixels.get(34);
        shareContentLayParams.rightMargin = TrackingCodes.dpInPixels.get(34);
        shareContentMsgLay.setLayoutParams(shareContentLayParams);
        shareContentMsgLay.setPadding(TrackingCodes.dpInPixels.get(14),TrackingCodes.dpInPixels.get(1),
                TrackingCodes.dpInPixels.get(14),TrackingCodes.dpInPixels.get(14));
        shareContentLay.addView(shareContentMsgLay);

        ImageView shareTitleIconView = new ImageView(mContext);
        RelativeLayout.LayoutParams shareTitleIconViewParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        shareTitleIconViewParams.topMargin = TrackingCodes.dpInPixels.get(18);
        shareTitleIconViewParams.rightMargin = TrackingCodes.dpInPixels.get(24);
        shareTitleIconViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
        shareTitleIconView.setLayoutParams(shareTitleIconViewParams);
        shareTitleIconView.setImageResource(R.mipmap.ribbon_icon);
        shareTopContentViewLay.addView(shareTitleIconView);

        // Title and body texts stay empty until set through the public fields, and the white card
        // wraps to whatever they hold.
        shareTitleView = new TextView(mContext);
        RelativeLayout.LayoutParams shareTitleParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        shareTitleParams.topMargin = TrackingCodes.dpInPixels.get(18);
        shareTitleView.setLayoutParams(shareTitleParams);
        shareTitleView.setTextSize(18);
        shareTitleView.setTextColor(ContextCompat.getColor(mContext,R.color.black));
        shareTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        shareContentMsgLay.addView(shareTitleView);

        shareContentView = new TextView(mContext);
        RelativeLayout.LayoutParams shareContentViewParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        shareContentViewParams.topMargin = TrackingCodes.dpInPixels.get(8);
        shareContentView.setLayoutParams(shareContentViewParams);
        shareContentView.setTextSize(14);
        shareContentView.setTextColor(ContextCompat.getColor(mContext,R.color.color_484848));
        shareContentMsgLay.addView(shareContentView);

        // The image grid is added after the body text, so the card's order is title, body, grid.
        initImageUI(shareContentMsgLay);

        // QR block: an image stretched to the column width, with two hint lines overlaid on it.
        // The lines start at the block's top and are moved down once the image height is known.
        RelativeLayout qrCodeLay = new RelativeLayout(mContext);
        LinearLayout.LayoutParams qrCodeLayParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        qrCodeLayParams.topMargin = TrackingCodes.dpInPixels.get(10);
        qrCodeLayParams.leftMargin = TrackingCodes.dpInPixels.get(24);
        qrCodeLayParams.rightMargin = TrackingCodes.dpInPixels.get(24);
        qrCodeLay.setLayoutParams(qrCodeLayParams);
        shareContentLay.addView(qrCodeLay);

        ImageView qrCodeView = new ImageView(mContext);
        qrCodeView.setLayoutParams(LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        // FIT_XY stretches the drawable over the full width without keeping its aspect ratio,
        // while WRAP_CONTENT lets the view's height follow the drawable.
        qrCodeView.setScaleType(ImageView.ScaleType.FIT_XY);
        qrCodeView.setImageResource(R.mipmap.custom_share_dayuzhongxue_img);
        qrCodeLay.addView(qrCodeView);

        qrCodeHintTv = new TextView(mContext);
        RelativeLayout.LayoutParams qrCodeHintTvParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        qrCodeHintTvParams.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        qrCodeHintTv.setLayoutParams(qrCodeHintTvParams);
        qrCodeHintTv.setTextSize(12);
        qrCodeHintTv.setText("扫描二维码 | 下载晨光课堂App");
        qrCodeHintTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        qrCodeHintTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_ffffff));
        qrCodeLay.addView(qrCodeHintTv);

        hintTv = new TextView(mContext);
        RelativeLayout.LayoutParams hintTvParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        hintTvParams.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        hintTv.setLayoutParams(hintTvParams);
        hintTv.setTextSize(10);
        hintTv.setText("身修家和・美丽中国");
        hintTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_ffffff));
        qrCodeLay.addView(hintTv);

        // Empty spacer of fixed height placed below the content container with a bottom margin. It
        // adds that height, plus the margin, to the card root, so the scroll view can scroll that
        // much further past the card.
        LinearLayout shareTopViewLlay = new LinearLayout(mContext);
        shareTopViewLlay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams shareTopViewLlayParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ScreenUtils2.dp2px(mContext,160));
        shareTopViewLlayParams.addRule(RelativeLayout.BELOW,R.id.family_track_dialog_content_lay);
        shareTopViewLlayParams.bottomMargin = TrackingCodes.dpInPixels.get(20);
        shareTopViewLlay.setLayoutParams(shareTopViewLlayParams);
        shareTopLay.addView(shareTopViewLlay);

        // The image height exists only after layout, so the hint margins are set from a global
        // layout listener rather than here.
        qrCodeView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so it runs once; the setLayoutParams calls below
                // request another layout, which would otherwise fire it again.
                qrCodeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = qrCodeView.getHeight();
                RelativeLayout.LayoutParams qrCodeHintTvParams = (RelativeLayout.LayoutParams)qrCodeHintTv.getLayoutParams();
                // Each line is placed a fixed distance up from the image's bottom. With a 400 px
                // image and a 150 px value from entry 52, the hint's top margin is 250 px. If the
                // image is shorter than the entry, the margin goes negative.
                qrCodeHintTvParams.topMargin = height - TrackingCodes.dpInPixels.get(52);
                qrCodeHintTv.setLayoutParams(qrCodeHintTvParams);
                RelativeLayout.LayoutParams hintTvParams = (RelativeLayout.LayoutParams)hintTv.getLayoutParams();
                hintTvParams.topMargin = height - TrackingCodes.dpInPixels.get(30);
                hintTv.setLayoutParams(hintTvParams);
            }
        });

        // Same one-shot pattern, but it reads the height of the whole column (message card plus QR
        // block), not only the card this listener is registered on.
        shareContentMsgLay.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                shareContentMsgLay.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = shareContentLay.getHeight();
                RelativeLayout.LayoutParams shareTopViewLayoutParams = (RelativeLayout.LayoutParams)shareTopViewLay.getLayoutParams();
                shareTopViewLayoutParams.width = LayoutParams.MATCH_PARENT;
                // The background ends short of the column's bottom by entries 52 and 17 combined:
                // a 900 px column with 150 px and 50 px entries gives a 700 px background. Width
                // is set back to MATCH_PARENT, and the side margins from creation stay on the same
                // params object.
                shareTopViewLayoutParams.height = height - TrackingCodes.dpInPixels.get(52) - TrackingCodes.dpInPixels.get(17);
                shareTopViewLay.setLayoutParams(shareTopViewLayoutParams);
            }
        });

        return shareTopLay;
    }

    /**
     * Adds a grid RecyclerView under the body text, using a FullyGridLayoutManager created with 3
     * and a SpacesItemDecoration with entry 3 as spacing. Its width wraps content. No adapter is
     * set here, so the grid shows no items until one is attached through the public field.
     */
    private void initImageUI(LinearLayout parentLay) {
        recyclerView = new RecyclerView(mContext);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setId(R.id.yd_sf_img_reclyview);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        linearLayoutParams.topMargin = TrackingCodes.dpInPixels.get(8);
        recyclerView.setLayoutParams(linearLayoutParams);
        FullyGridLayoutManager mgr = new FullyGridLayoutManager(mContext,3);
        recyclerView.setLayoutManager(mgr);
        int spacing = TrackingCodes.dpInPixels.get(3); // 间距
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacing));
        parentLay.addView(recyclerView);
    }

    /**
     * Builds the bottom panel: a horizontal row of four share items followed by a full-width
     * rounded cancel button, stacked in a vertical LinearLayout. createView adds the panel's top
     * and bottom padding after this returns.
     */
    private LinearLayout shareView(){
        LinearLayout shareViewLay = new LinearLayout(mContext);
        shareViewLay.setOrientation(LinearLayout.VERTICAL);
        shareViewLay.setGravity(Gravity.CENTER_VERTICAL);
        shareViewLay.setBackgroundResource(R.drawable.shape_round_f8f8f8_tl_tr_16);
        RelativeLayout.LayoutParams shareViewLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        shareViewLay.setLayoutParams(shareViewLayoutParams);

        LinearLayout shareItemViewLay = new LinearLayout(mContext);
        shareItemViewLay.setOrientation(LinearLayout.HORIZONTAL);
        shareViewLay.addView(shareItemViewLay,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));

        // Each item comes from itemView and is also kept in a public field; the items'
        // left-to-right order is their add order.
        wxLay = itemView("微信",R.mipmap.custom_share_wx_icon);
        shareItemViewLay.addView(wxLay);

        wxCircleLay = itemView("朋友圈",R.mipmap.custom_share_wx_circle_icon);
        shareItemViewLay.addView(wxCircleLay);

        qqLay = itemView("QQ",R.mipmap.custom_share_qq_icon);
        shareItemViewLay.addView(qqLay);

        savePicLay = itemView("保存图片",R.mipmap.custom_share_saveimg_icon);
        shareItemViewLay.addView(savePicLay);

        cancelTv = new TextView(mContext);
        LinearLayout.LayoutParams cancelTvLayoutParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        cancelTvLayoutParams.topMargin = TrackingCodes.dpInPixels.get(15);
        cancelTvLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(14);
        cancelTvLayoutParams.rightMargin = TrackingCodes.dpInPixels.get(14);
        cancelTv.setLayoutParams(cancelTvLayoutParams);
        cancelTv.setTextSize(14);
        cancelTv.setTextColor(ContextCompat.getColor(mContext,R.color.black));
        cancelTv.setText("取消");
        cancelTv.setGravity(Gravity.CENTER);
        cancelTv.setBackgroundResource(R.drawable.shape_round_color_ffffff_50);
        // Vertical padding makes the button taller than its text, and the side margins inset it
        // from the panel edges.
        cancelTv.setPadding(0,TrackingCodes.dpInPixels.get(10),0,TrackingCodes.dpInPixels.get(10));
        shareViewLay.addView(cancelTv);
        return shareViewLay;
    }

    /**
     * Builds one share item: a square icon over a label, centred in its column. Width 0 with
     * weight 1 makes the four items split the row equally after margins. For example, in a 1080 px
     * row with entry 11 at 30 px, the eight side margins take 240 px and each item gets 210 px.
     */
    private LinearLayout itemView(String content,int resid){
        LinearLayout shareItemViewLay = new LinearLayout(mContext);
        shareItemViewLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams shareItemViewLayParams = LayoutParamsUtils.linearLayoutParamsGravity(0,
                LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL);
        shareItemViewLayParams.weight = 1;
        shareItemViewLayParams.leftMargin = TrackingCodes.dpInPixels.get(11);
        shareItemViewLayParams.rightMargin = TrackingCodes.dpInPixels.get(11);
        shareItemViewLay.setLayoutParams(shareItemViewLayParams);
        shareItemViewLay.setGravity(Gravity.CENTER_HORIZONTAL);

        ImageView iconView = new ImageView(mContext);
        // Both sides use entry 40, so the icon view is square whatever size the drawable has.
        iconView.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(40),TrackingCodes.dpInPixels.get(40)));
        iconView.setImageResource(resid);
        shareItemViewLay.addView(iconView);

        TextView textView = new TextView(mContext);
        LinearLayout.LayoutParams titleLayoutParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        titleLayoutParams.topMargin = TrackingCodes.dpInPixels.get(5);
        textView.setLayoutParams(titleLayoutParams);
        textView.setTextSize(12);
        textView.setTextColor(ContextCompat.getColor(mContext,R.color.color_050505));
        textView.setText(content);
        shareItemViewLay.addView(textView);
        return shareItemViewLay;
    }
}
