/*
 * Builds, entirely in code, a bottom sheet with a certificate card above a white panel holding
 * five share targets and a cancel button. The constructor creates a vertical column anchored to
 * the bottom of this layout and adds a title row and the card to it. It then calls bottomShareLay
 * to append the share panel, so the card always sits above the panel. The card's size comes from
 * 80% of the screen width and the fixed proportions of the artwork. Apart from fixed resources, no
 * text or click handling is set here; the public fields expose the views a caller fills in and
 * wires up.
 */
package com.pridavan.dyzx.view.student.checkin;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class CertificateDialogView extends RelativeLayout {

    /**
     * Column holding every visible child; it is the only view added directly to this layout.
     */
    public LinearLayout parentLlay;
    public LinearLayout topLlay;
    /**
     * Title in the top row; this class styles it but never sets its text.
     */
    public TextView certificateName;

    /**
     * Horizontal row holding the five share columns, which are given equal weight.
     */
    public LinearLayout llIcon;
    public LinearLayout wechatLin;
    public LinearLayout wechatMomentsLin;
    public LinearLayout qqLin;
    public LinearLayout qqSpaceLin;

    /**
     * Full-width cancel button at the bottom of the share panel; no click handler is attached
     * here.
     */
    public TextView cancleText;

    private Context context;

    /**
     * Card container whose height wraps the image, so the overlaid text block centres against the
     * artwork.
     */
    public RelativeLayout rlImg;

    public ImageView leftImage;
    /**
     * Two text lines laid over the card image; strcontent is positioned below studentName by id.
     */
    public TextView studentName, strcontent;
    public LinearLayout saveLocal;

    /**
     * Pixel size of the certificate artwork, used only to keep the card at the artwork's
     * proportions.
     */
    private static final float IMG_WIDTH = 948;//图片宽
    private static final float IMG_HEIGHT = 1341;//图片高
    /**
     * About 0.707, width over height; dividing a width by it gives the matching height.
     */
    private static final float IMG_ASPECT_RATIO = IMG_WIDTH / IMG_HEIGHT;//宽高比



    public CertificateDialogView(Context context){
        super(context);
        this.context = context;
        // Full width but only as tall as its content, so the bottom-aligned column decides how
        // tall the sheet is.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        parentLlay = new LinearLayout(context);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams parentLinlayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Pins the column to the bottom edge, which matters whenever this layout is given more
        // height than the column needs.
        parentLinlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        parentLinlayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        parentLlay.setLayoutParams(parentLinlayoutParams);
        parentLlay.setBackgroundColor(ContextCompat.getColor(context, R.color.translate));
        parentLlay.setGravity(Gravity.CENTER);
        this.addView(parentLlay);

        topLlay = new LinearLayout(context);
        topLlay.setOrientation(LinearLayout.HORIZONTAL);
        topLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        // Bottom padding separates the title row from the card beneath it.
        topLlay.setPadding(0,0,0,ScreenUtils2.dp2px(context,24));
        LinearLayout.LayoutParams topLlayLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        parentLlay.addView(topLlay, topLlayLayoutParams);

        LinearLayout.LayoutParams certificateNameParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        certificateName = new TextView(context);
        certificateName.setLayoutParams(certificateNameParams);
        certificateName.setTextColor(getResources().getColor(R.color.white));
        certificateName.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        topLlay.addView(certificateName);

        // Example: a 1080 px wide screen gives 864 px here, and 864 / 0.707 then truncates to 1222
        // px for the height.
        int rlmImgWidth =(int)(ScreenUtils2.getScreenWidth(context) * 0.8);
        // Deriving the height from the ratio keeps the 948:1341 proportions at any screen width.
        int rlmImgHeight = (int) (rlmImgWidth / IMG_ASPECT_RATIO);
        rlImg = new RelativeLayout(context);
        // Width is fixed to the computed value while height wraps, so the card ends up exactly as
        // tall as leftImage.
        LayoutParams rlLayoutParams = new LayoutParams(rlmImgWidth,LayoutParams.WRAP_CONTENT);
        rlImg.setLayoutParams(rlLayoutParams);
        rlImg.setBackgroundResource(R.drawable.shape_round_color_ffffff_4);
        parentLlay.addView(rlImg);

        leftImage = new ImageView(context);
        LayoutParams leftImageParams = new LayoutParams(LayoutParams.MATCH_PARENT, rlmImgHeight);
        leftImage.setLayoutParams(leftImageParams);
        // CENTER_CROP fills the computed box; because the box already matches the artwork ratio,
        // little or nothing is cut off.
        leftImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        leftImage.setImageResource(R.mipmap.certificate_in_dialog_bg);
        leftImage.setId(R.id.image_study_left_cover);

        rlImg.addView(leftImage);

        // Inner block for the two text lines; it is added after the image, so it draws on top of
        // it.
        RelativeLayout rl = new RelativeLayout(context);
        LayoutParams rlLayoutParams2 = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // Centred vertically within rlImg, whose height is the image's height, so the text sits in
        // the middle of the artwork.
        rlLayoutParams2.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        rlLayoutParams2.addRule(CENTER_HORIZONTAL, TRUE);
        rl.setLayoutParams(rlLayoutParams2);
        // Equal left and right padding keeps the text inset from the card's side edges.
        rl.setPadding(TrackingCodes.dpInPixels.get(35),0,TrackingCodes.dpInPixels.get(35),0);
        rl.setGravity(Gravity.CENTER_VERTICAL);
        rlImg.addView(rl);

        studentName = new TextView(context);
        // This id is the anchor for strcontent's BELOW rule further down.
        studentName.setId(R.id.sign_dialog_tv_day);
        LayoutParams studentNamelayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        studentName.setLayoutParams(studentNamelayoutParams);
        studentName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        studentName.setTextColor(context.getResources().getColor(R.color.color_555555));
        rl.addView(studentName);

        strcontent = new TextView(context);
        strcontent.setId(R.id.sign_item_tv_status);
        LayoutParams strcontentParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        strcontentParams.topMargin = TrackingCodes.dpInPixels.get(10);
        // Works only because studentName already carries this id in the same RelativeLayout;
        // without it both lines would stack at the top-left.
        strcontentParams.addRule(RelativeLayout.BELOW, R.id.sign_dialog_tv_day);
        strcontent.setLayoutParams(strcontentParams);
        strcontent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        // A 1.2 multiplier adds extra gap between lines when the content wraps.
        strcontent.setLineSpacing(0f,1.2f);
        strcontent.setTextColor(getResources().getColor(R.color.color_555555));
        rl.addView(strcontent);

        // Must run last, after parentLlay holds the title and card, because it appends the share
        // panel to the end of that column.
        bottomShareLay();
    }

    /**
     * Appends the white panel under the card: a row of five equal share columns, each an icon
     * above a label, followed by the cancel button. Each column is stored in a public field for
     * the caller. It relies on context and parentLlay, which the constructor sets first.
     */
    private void bottomShareLay(){
        LinearLayout llshare = new LinearLayout(context);
        llshare.setOrientation(LinearLayout.VERTICAL);
        llshare.setBackgroundResource(R.drawable.shape_round_ffffff_top_15);
        llshare.setPadding(TrackingCodes.dpInPixels.get(24),TrackingCodes.dpInPixels.get(24),TrackingCodes.dpInPixels.get(24),TrackingCodes.dpInPixels.get(24));
        LinearLayout.LayoutParams llsharelayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Gap between the bottom of the card and the top of the panel.
        llsharelayoutParams.topMargin =ScreenUtils2.dp2px(context,40);
        llshare.setLayoutParams(llsharelayoutParams);
        parentLlay.addView(llshare);

        //分享列表
        llIcon = new LinearLayout(context);
        LinearLayout.LayoutParams llIconParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        llIcon.setLayoutParams(llIconParams);
        llIcon.setOrientation(LinearLayout.HORIZONTAL);
        llshare.addView(llIcon);

        //分享
        LinearLayout.LayoutParams rightLpTextView = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // This one params object is reused by all five labels, so editing it shifts every label at
        // once.
        rightLpTextView.topMargin = TrackingCodes.dpInPixels.get(8);

        //微信分享
        wechatLin = new LinearLayout(context);
        // Width 0 with weight 1 splits llIcon's width evenly, so each of the five columns gets one
        // fifth.
        LinearLayout.LayoutParams wechatLinParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT,1);
        wechatLin.setLayoutParams(wechatLinParams);
        wechatLin.setOrientation(LinearLayout.VERTICAL);
        wechatLin.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView wechatImageView = new ImageView(context);
        LinearLayout.LayoutParams wechatImageViewParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(40));
        wechatImageView.setLayoutParams(wechatImageViewParams);
        wechatImageView.setImageResource(R.drawable.share_weixin);
        TextView wechatTextView = new TextView(context);
        wechatTextView.setLayoutParams(rightLpTextView);
        // The single-argument setTextSize uses sp, the same unit the card text sets explicitly.
        wechatTextView.setTextSize(12);
        wechatTextView.setTextColor(getResources().getColor(R.color.color_050505));
        wechatTextView.setText(R.string.share_wechat);

        wechatLin.addView(wechatImageView);
        wechatLin.addView(wechatTextView);



        //微信朋友圈分享
        wechatMomentsLin = new LinearLayout(context);
        LinearLayout.LayoutParams wechatMomentsLinParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT,1);
        wechatMomentsLin.setLayoutParams(wechatMomentsLinParams);
        wechatMomentsLin.setOrientation(LinearLayout.VERTICAL);
        wechatMomentsLin.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView wechatMomentsImageView = new ImageView(context);
        LinearLayout.LayoutParams wechatMomentsImageViewParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(40));
        wechatMomentsImageView.setLayoutParams(wechatMomentsImageViewParams);
        wechatMomentsImageView.setImageResource(R.drawable.share_quan);
        TextView wechatMomentsTextView = new TextView(context);
        wechatMomentsTextView.setLayoutParams(rightLpTextView);
        wechatMomentsTextView.setTextSize(12);
        wechatMomentsTextView.setTextColor(getResources().getColor(R.color.color_050505));
        wechatMomentsTextView.setText(R.string.share_wechat_monents);

        wechatMomentsLin.addView(wechatMomentsImageView);
        wechatMomentsLin.addView(wechatMomentsTextView);

        //qq分享
        qqLin = new LinearLayout(context);
        LinearLayout.LayoutParams qqLinParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT,1);
        qqLin.setLayoutParams(qqLinParams);
        qqLin.setOrientation(LinearLayout.VERTICAL);
        qqLin.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView qqImageView = new ImageView(context);
        LinearLayout.LayoutParams qqImageViewParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(40));
        qqImageView.setLayoutParams(qqImageViewParams);
        qqImageView.setImageResource(R.drawable.share_qq);
        TextView qqTextView = new TextView(context);
        qqTextView.setLayoutParams(rightLpTextView);
        qqTextView.setTextSize(12);
        qqTextView.setTextColor(getResources().getColor(R.color.color_050505));
        qqTextView.setText(R.string.share_qq);

        qqLin.addView(qqImageView);
        qqLin.addView(qqTextView);

        //qq空间分享
        qqSpaceLin = new LinearLayout(context);
        LinearLayout.LayoutParams qqSpaceLinParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT,1);
        qqSpaceLin.setLayoutParams(qqSpaceLinParams);
        qqSpaceLin.setOrientation(LinearLayout.VERTICAL);
        qqSpaceLin.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView qqSpaceImageView = new ImageView(context);
        LinearLayout.LayoutParams qqSpaceImageViewLayoutParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(40));
        qqSpaceImageView.setLayoutParams(qqSpaceImageViewLayoutParams);
        qqSpaceImageView.setImageResource(R.drawable.share_jian);
        TextView qqSpaceTextView = new TextView(context);
        qqSpaceTextView.setLayoutParams(rightLpTextView);
        qqSpaceTextView.setTextSize(12);
        qqSpaceTextView.setTextColor(getResources().getColor(R.color.color_050505));
        qqSpaceTextView.setText(R.string.share_qq_space);

        qqSpaceLin.addView(qqSpaceImageView);
        qqSpaceLin.addView(qqSpaceTextView);

        //保存到本地
        saveLocal = new LinearLayout(context);
        LinearLayout.LayoutParams saveLocalParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT,1);
        saveLocal.setLayoutParams(saveLocalParams);
        saveLocal.setOrientation(LinearLayout.VERTICAL);
        saveLocal.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView saveLocalImage = new ImageView(context);
        LinearLayout.LayoutParams saveLocalImageParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(40));
        saveLocalImage.setLayoutParams(saveLocalImageParams);
        saveLocalImage.setImageResource(R.drawable.save_local_icon);
        TextView saveLocalTextView = new TextView(context);
        saveLocalTextView.setLayoutParams(rightLpTextView);
        saveLocalTextView.setTextSize(12);
        saveLocalTextView.setTextColor(getResources().getColor(R.color.color_050505));
        saveLocalTextView.setText(R.string.share_save_local);

        saveLocal.addView(saveLocalImage);
        saveLocal.addView(saveLocalTextView);

        // The order of these calls fixes the left-to-right order of the targets; columns are
        // attached only after all of them are built.
        llIcon.addView(wechatLin);
        llIcon.addView(wechatMomentsLin);
        llIcon.addView(qqLin);
        llIcon.addView(qqSpaceLin);
        llIcon.addView(saveLocal);

        //取消
        cancleText = new TextView(context);
        // Fixed height with centred text; the top margin separates it from the icon row.
        LinearLayout.LayoutParams cancleParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(40));
        cancleParams.topMargin = TrackingCodes.dpInPixels.get(16);
        cancleText.setLayoutParams(cancleParams);
        cancleText.setTextSize(14);
        cancleText.setTextColor(getResources().getColor(R.color.color_999999));
        cancleText.setText(R.string.cancel);
        cancleText.setBackgroundResource(R.drawable.shape_round_eee_50);
        cancleText.setGravity(Gravity.CENTER);
        llshare.addView(cancleText);

    }




}
