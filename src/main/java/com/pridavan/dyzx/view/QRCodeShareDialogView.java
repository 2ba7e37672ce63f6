/*
 * Builds the whole layout of a QR-code share dialog in code and fills in its content later. The
 * constructor calls init once, which stacks three parts top-down inside one vertical LinearLayout:
 * a white card (cover image, title, learner-count row, arrow, QR image and caption), a transparent
 * spacer, and a bottom panel with five share targets and a cancel button. The public fields keep
 * references to the views a caller needs, so it can attach click listeners to the share items and
 * the cancel button. setShareData and setQrCodeBitmap are meant to be called after construction.
 * Until then the card shows the logo placeholder, an empty title and count, and an empty QR area.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.shopping.RoundedImageView;

import java.util.List;

import www.yishanxiang.R;

/**
 * 二维码分享弹框布局
 */
public class QRCodeShareDialogView extends RelativeLayout {
    public TextView shareTitleView;
    public RoundedImageView roundedIvDetail;
    public TextView studentCountTv;
    public TextView rightsTagTv;
    private LinearLayout tagsLay;
    public ImageView qrCodeIv;
    public RelativeLayout topContentLay;
    public TextView cancelTv;
    /**
     * The five share-target items created by createPlatformItem in init. They are exposed so the
     * caller can attach a click handler to each one. The view does not register any listeners
     * itself.
     */
    public LinearLayout wxLay, wxCircleLay, qqLay, qZoneLay, savePicLay;
    /**
     * Kept because createPlatformItem and setShareData need a context after init has returned, for
     * resolving colors and for the image load.
     */
    private Context mContext;

    /**
     * Only this Context constructor is declared. It builds the full view tree at once, so every
     * public view field is non-null once construction returns.
     */
    public QRCodeShareDialogView(Context context) {
        super(context);
        init(context);
    }

    /**
     * mContext is assigned first because every later view creation, and createPlatformItem, reads
     * it. Children are added in visual order, since each vertical LinearLayout stacks them in the
     * order they are added.
     */
    private void init(Context context) {
        mContext = context;
        LinearLayout decorLayout = new LinearLayout(mContext);
        decorLayout.setOrientation(LinearLayout.VERTICAL);
        // No RelativeLayout rules are set, so the column sits at the top-left of this view, spans
        // its width and is as tall as its content.
        RelativeLayout.LayoutParams decorParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        decorLayout.setLayoutParams(decorParams);
        addView(decorLayout);

        topContentLay = new RelativeLayout(mContext);
        topContentLay.setId(R.id.family_track_dialog_content_lay);
        // The params type matches the parent, which is a LinearLayout. That is what lets the
        // 15/15/12 dp-named margins take effect on the card.
        LinearLayout.LayoutParams topContentLayParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        topContentLayParams.leftMargin = TrackingCodes.dpInPixels.get(15);
        topContentLayParams.rightMargin = TrackingCodes.dpInPixels.get(15);
        topContentLayParams.topMargin = TrackingCodes.dpInPixels.get(12);
        topContentLay.setLayoutParams(topContentLayParams);
        topContentLay.setBackgroundResource(R.drawable.shape_round_color_ffffff_14);
        decorLayout.addView(topContentLay);

        LinearLayout topSubContentLay = new LinearLayout(mContext);
        topSubContentLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams topSubContentLayParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        topSubContentLay.setLayoutParams(topSubContentLayParams);
        topContentLay.addView(topSubContentLay);


        roundedIvDetail = new RoundedImageView(mContext);
        int imgLeftMargin = TrackingCodes.dpInPixels.get(15);
        int imgRightMargin = TrackingCodes.dpInPixels.get(15);
        // The width subtracts both margins twice: once for the card's own left/right margins and
        // once for the image's margins inside the card. For example, on a 1080 px screen where
        // each 15 lookup gives 45 px, the width is 1080 - 90 - 90 = 900.
        int detailImgWidth = ScreenUtils2.getScreenWidth(mContext) - imgLeftMargin * 2 - imgRightMargin * 2;
        // The height keeps a 310:174 aspect ratio. The multiplication comes first because in
        // integer math 174 / 310 is 0. With the 900 px width above, 900 * 174 / 310 = 505 after
        // truncation.
        int detailImgHeight = detailImgWidth * 174 / 310;
        LinearLayout.LayoutParams roundedIvDetailParams = new LinearLayout.LayoutParams(detailImgWidth, detailImgHeight);
        roundedIvDetailParams.topMargin = TrackingCodes.dpInPixels.get(12);
        roundedIvDetailParams.leftMargin = TrackingCodes.dpInPixels.get(15);
        roundedIvDetailParams.rightMargin = TrackingCodes.dpInPixels.get(15);
        roundedIvDetail.setLayoutParams(roundedIvDetailParams);
        roundedIvDetail.setCornerRadiiDP(8, 8, 8, 8);
        roundedIvDetail.setScaleType(ImageView.ScaleType.FIT_XY);
        // The logo is a placeholder until setShareData loads an image URL, and it stays if no URL
        // is given.
        roundedIvDetail.setImageResource(R.mipmap.logo);
        topSubContentLay.addView(roundedIvDetail);


        LinearLayout infoLay = new LinearLayout(mContext);
        infoLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams infoLayParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        infoLay.setLayoutParams(infoLayParams);
        infoLay.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12));
        topSubContentLay.addView(infoLay);

        shareTitleView = new TextView(mContext);
        LinearLayout.LayoutParams titleViewParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        shareTitleView.setLayoutParams(titleViewParams);
        shareTitleView.setTextSize(16);
        shareTitleView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        shareTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        shareTitleView.setMaxLines(2);
        shareTitleView.setEllipsize(TextUtils.TruncateAt.END);
        infoLay.addView(shareTitleView);

        LinearLayout infoStudentLay = new LinearLayout(mContext);
        infoStudentLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams infoStudentLayParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        infoStudentLayParams.topMargin = TrackingCodes.dpInPixels.get(8);
        infoStudentLay.setLayoutParams(infoStudentLayParams);
        infoLay.addView(infoStudentLay);


        rightsTagTv = new TextView(mContext);
        LinearLayout.LayoutParams rightsTagTvParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rightsTagTv.setLayoutParams(rightsTagTvParams);
        rightsTagTv.setTextSize(12);
        rightsTagTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        rightsTagTv.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(2));
        rightsTagTv.setGravity(Gravity.CENTER);
        rightsTagTv.setBackgroundResource(R.drawable.shape_qrcode_rights_tag_bg);
        // Starts hidden, so the row shows only the count until setShareData receives a non-empty
        // rights tag.
        rightsTagTv.setVisibility(GONE);
        infoStudentLay.addView(rightsTagTv);

        studentCountTv = new TextView(mContext);
        // Width 0 with weight 1 makes the count take whatever row space the rights tag leaves.
        // Combined with right gravity, this keeps the count text at the right edge whether or not
        // the tag is visible.
        LinearLayout.LayoutParams studentViewParams = new LinearLayout.LayoutParams(0, RelativeLayout.LayoutParams.WRAP_CONTENT, 1f);
        studentCountTv.setLayoutParams(studentViewParams);
        studentCountTv.setTextSize(12);
        studentCountTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        studentCountTv.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        infoStudentLay.addView(studentCountTv);

        // A fixed-size decorative arrow, centered between the title block and the QR code. It is
        // not exposed and nothing changes it later.
        ImageView downArrowIv = new ImageView(mContext);
        LinearLayout.LayoutParams downArrowIvParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(45), TrackingCodes.dpInPixels.get(23));
        downArrowIvParams.topMargin = TrackingCodes.dpInPixels.get(9);
        downArrowIvParams.gravity = Gravity.CENTER_HORIZONTAL;
        downArrowIv.setLayoutParams(downArrowIvParams);
        downArrowIv.setImageResource(R.mipmap.share_qrcode_down_arrow);
        downArrowIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        infoLay.addView(downArrowIv);

        LinearLayout qrCodeLay = new LinearLayout(mContext);
        qrCodeLay.setOrientation(LinearLayout.VERTICAL);
        qrCodeLay.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams qrCodeLayParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        qrCodeLayParams.topMargin = TrackingCodes.dpInPixels.get(12);
        qrCodeLayParams.gravity = Gravity.CENTER_HORIZONTAL;
        qrCodeLay.setLayoutParams(qrCodeLayParams);
        infoLay.addView(qrCodeLay);

        // Left empty here, because only setQrCodeBitmap puts an image into this square view.
        qrCodeIv = new ImageView(mContext);
        LinearLayout.LayoutParams qrCodeIvParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(100), TrackingCodes.dpInPixels.get(100));
        qrCodeIvParams.gravity = Gravity.CENTER_HORIZONTAL;
        qrCodeIv.setLayoutParams(qrCodeIvParams);
        qrCodeIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        qrCodeLay.addView(qrCodeIv);


        TextView qrCodeDesTv = new TextView(mContext);
        LinearLayout.LayoutParams qrCodeDesTvParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        qrCodeDesTvParams.topMargin = TrackingCodes.dpInPixels.get(8);
        qrCodeDesTvParams.gravity = Gravity.CENTER_HORIZONTAL;
        qrCodeDesTv.setLayoutParams(qrCodeDesTvParams);
        qrCodeDesTv.setTextSize(14);
        // The color is a literal ARGB int. The leading 0xff alpha byte makes it opaque, whereas a
        // value without it would draw fully transparent text.
        qrCodeDesTv.setTextColor(0xff373737);
        qrCodeDesTv.setText("长按识别二维码");
        qrCodeLay.addView(qrCodeDesTv);

        // An empty View that adds a fixed 73 dp-named vertical gap between the card and the bottom
        // share panel.
        View view = new View(mContext);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(73)));
        decorLayout.addView(view);

        LinearLayout shareListLay = new LinearLayout(mContext);
        LinearLayout.LayoutParams shareListLayParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        shareListLay.setLayoutParams(shareListLayParams);
        shareListLay.setOrientation(LinearLayout.VERTICAL);
        shareListLay.setGravity(Gravity.CENTER_VERTICAL);
        shareListLay.setBackgroundResource(R.drawable.shape_round_f8f8f8_tl_tr_10);
        shareListLay.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(25), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(25));
        decorLayout.addView(shareListLay);

        LinearLayout subShareListLay = new LinearLayout(mContext);
        subShareListLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams subShareListLayParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        subShareListLay.setLayoutParams(subShareListLayParams);
        shareListLay.addView(subShareListLay);

        // A single size is shared by all five icons, so they render as equal squares.
        int shareIconSize = TrackingCodes.dpInPixels.get(36);
        // Items appear left to right in the order they are added. Each one has width 0 and weight
        // 1, so the row's width is split evenly among the five.
        wxLay = createPlatformItem("微信", R.mipmap.custom_share_wx_icon, shareIconSize);
        subShareListLay.addView(wxLay);
        wxCircleLay = createPlatformItem("朋友圈", R.mipmap.custom_share_wx_circle_icon, shareIconSize);
        subShareListLay.addView(wxCircleLay);
        qqLay = createPlatformItem("QQ", R.mipmap.custom_share_qq_icon, shareIconSize);
        subShareListLay.addView(qqLay);
        qZoneLay = createPlatformItem("QQ空间", R.mipmap.share_qq_space, shareIconSize);
        subShareListLay.addView(qZoneLay);
        savePicLay = createPlatformItem("保存本地", R.mipmap.custom_share_saveimg_icon, shareIconSize);
        subShareListLay.addView(savePicLay);

        // Placed below the share row inside the same panel. It has no listener of its own, so the
        // caller must wire up dismissal through this public field.
        cancelTv = new TextView(mContext);
        LinearLayout.LayoutParams cancelTvParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cancelTvParams.topMargin = TrackingCodes.dpInPixels.get(15);
        cancelTv.setLayoutParams(cancelTvParams);
        cancelTv.setTextSize(14);
        cancelTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        cancelTv.setText("取消");
        cancelTv.setGravity(Gravity.CENTER);
        cancelTv.setBackgroundResource(R.drawable.shape_round_eee_50);
        cancelTv.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10));
        shareListLay.addView(cancelTv);
    }

    /**
     * Returns a vertical item with a size×size icon above a centered label. The 0 width and weight
     * 1 only split space correctly when the item is added to a horizontal LinearLayout, as init
     * does. It reads mContext, so it must not run before init assigns it.
     */
    private LinearLayout createPlatformItem(String des, int iconResId, int size) {
        LinearLayout itemLay = new LinearLayout(mContext);
        itemLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams itemLayParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        itemLayParams.leftMargin = TrackingCodes.dpInPixels.get(6);
        itemLayParams.rightMargin = TrackingCodes.dpInPixels.get(6);
        itemLay.setLayoutParams(itemLayParams);
        itemLay.setGravity(Gravity.CENTER_HORIZONTAL);

        ImageView platformIv = new ImageView(mContext);
        LinearLayout.LayoutParams platformIvParams = new LinearLayout.LayoutParams(size, size);
        platformIv.setLayoutParams(platformIvParams);
        platformIv.setImageResource(iconResId);
        itemLay.addView(platformIv);

        TextView platformTv = new TextView(mContext);
        LinearLayout.LayoutParams platformTvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        platformTvParams.topMargin = TrackingCodes.dpInPixels.get(5);
        platformTv.setLayoutParams(platformTvParams);
        platformTv.setTextSize(12);
        platformTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_050505));
        platformTv.setText(des);
        itemLay.addView(platformTv);

        return itemLay;
    }

    /**
     * A null bitmap is ignored and the previous QR image stays in place. Calling this again with a
     * new bitmap replaces the old one.
     */
    public void setQrCodeBitmap(Bitmap bitmap) {
        if (bitmap != null && qrCodeIv != null) {
            qrCodeIv.setImageBitmap(bitmap);
        }
    }

    /**
     * Updates each part separately, and each parameter decides its own case. An empty title or
     * image URL leaves the current title or image unchanged. An empty count shows 0. An empty
     * rights tag hides the tag. Calling this again therefore overwrites only the parts that
     * receive data.
     */
    public void setShareData(String shareTitle, String shareImg, String studentCount, List<String> tags, String rightsTag) {
        //标题
        if (shareTitleView != null && !TextUtils.isEmpty(shareTitle))
            shareTitleView.setText(shareTitle);

        // The image loads through GlideImageUtils with the URL, the cover view and the logo
        // resource. Calls with an empty URL skip the load and leave the existing image.
        if (!TextUtils.isEmpty(shareImg) && roundedIvDetail != null)
            GlideImageUtils.getInstance().loadCenterCropWithError(mContext, shareImg, roundedIvDetail, R.mipmap.logo);

        //数量
        if (studentCountTv != null) {
            if (!TextUtils.isEmpty(studentCount)) {
                // The count string is joined directly to the string-resource suffix with no space.
                // For example "443" becomes 443 followed by the suffix, matching the inline
                // example.
                studentCountTv.setText(studentCount + getResources().getString(R.string.study_list_people_learn_a1));//443人学习
                studentCountTv.setVisibility(VISIBLE);
            } else {
                // Both branches make the count visible, so the row always shows a count. A null or
                // empty value displays as "0" plus the same suffix.
                studentCountTv.setVisibility(VISIBLE);
                studentCountTv.setText("0" + getResources().getString(R.string.study_list_people_learn_a1));
            }
        }

        //权益标签
        if (rightsTagTv != null) {
            // Visible only for a non-empty tag. Otherwise it is set to GONE rather than hidden in
            // place, so it takes no width and the weighted count expands across the whole row.
            if (!TextUtils.isEmpty(rightsTag)) {
                rightsTagTv.setText(rightsTag);
                rightsTagTv.setVisibility(VISIBLE);
            } else {
                rightsTagTv.setVisibility(GONE);
            }

        }

        //标签
        if (tagsLay != null) {
            tagsLay.removeAllViews();
            if (tags != null && tags.size() > 0) {
                tagsLay.setVisibility(VISIBLE);
                for (int i = 0; i < tags.size(); i++) {
                    if (i >= 3) {
                        break;
                    }
                    String tagStr = tags.get(i);
                    if (TextUtils.isEmpty(tagStr)) { // 跳过空标签（无效数据不占位）
                        continue;
                    }

                    TextView tvTag = new TextView(mContext);
                    // 动态设置间距
                    LinearLayout.LayoutParams params;
                    params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            TrackingCodes.dpInPixels.get(20));
                    if (i > 0) { // 第一个标签不添加左间距
                        params.leftMargin = TrackingCodes.dpInPixels.get(6);
                    }
                    tvTag.setLayoutParams(params);
                    tvTag.setTextSize(11);
                    tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.color_f92c1b));
                    tvTag.setText(tagStr);
                    tvTag.setGravity(Gravity.CENTER);
                    tvTag.setPadding(TrackingCodes.dpInPixels.get(8), 0, TrackingCodes.dpInPixels.get(8), 0);
                    tvTag.setBackgroundResource(R.drawable.shape_round_f92c1b_ffffff_30);
                    tagsLay.addView(tvTag);
                }
            } else {
                tagsLay.setVisibility(GONE);
            }
        }
    }
}
