/*
 * Builds one invite card as a CardView with rounded corners and elevation, split vertically into a
 * weighted top area showing imageView and a fixed-height bottom block. The bottom block layers a
 * rounded inner card, holding inviteMaiCode, inviteCode and codeTxt stacked vertically, with a
 * square box at the right edge holding codeImage. initAddImage supplies an upload prompt, which
 * init places under pictureView inside the cardView field. Each view is created once in init,
 * called from the constructor, and the views that carry data are public fields.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundedImagView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class InviteFriendsVPView extends CardView {

    /**
     * Context used in init and initAddImage to build every child; the constructor sets it before
     * init runs.
     */
    private Context context ;
    public RoundedImagView imageView ;
    public RelativeLayout topRelaLayout ;
    public ImageView pictureView ;
    public View addImageView ;
    public RelativeLayout cardView ;
    public TextView inviteCode ;
    public TextView inviteMaiCode ;
    public ImageView codeImage ;


    public InviteFriendsVPView(@NonNull @NotNull Context context) {
        super(context);
        this.context=context;
        init();
    }

    private void init() {
        // Radius and elevation both read table index 2 and apply to the whole card.
        setRadius(TrackingCodes.dpInPixels.get(2));
        setCardElevation(TrackingCodes.dpInPixels.get(2));

        // mRela fills the card and is the only child init adds to the card itself; all content
        // hangs below it.
        RelativeLayout mRela = new RelativeLayout(context);
        mRela.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mRela);

        LinearLayout mLay = new LinearLayout(context);
        mLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        mLay.setLayoutParams(layP);
        mRela.addView(mLay);

        topRelaLayout = new RelativeLayout(context);
        // Height 0 and weight 1 give the top area all the height left in mLay after bootomRel,
        // whose height is fixed at index 126.
        LinearLayout.LayoutParams topRelaLayoutP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,0);
        topRelaLayoutP.weight=1;
        topRelaLayout.setLayoutParams(topRelaLayoutP);

        imageView = new RoundedImagView(context);
        imageView.setId(R.id.invite_friend_image);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Only the top corners get a radius (2), so the image meets the bottom block with square
        // corners. These raw values are not read from the table.
        imageView.setCornerTopLeftRadius(2);
        imageView.setCornerTopRightRadius(2);
        imageView.setCornerBottomLeftRadius(0);
        imageView.setCornerBottomRightRadius(0);

        // The cardView field is a RelativeLayout 270dp high that stacks the upload prompt under
        // pictureView. Its CENTER_VERTICAL rule takes effect only inside a RelativeLayout parent.
        cardView = new RelativeLayout(context) ;
        RelativeLayout.LayoutParams cardViewLayoutP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,ScreenUtils2.dp2px(context,270));
        cardViewLayoutP.addRule(RelativeLayout.CENTER_VERTICAL);
        cardView.setLayoutParams(cardViewLayoutP);
        addImageView = initAddImage();
        cardView.addView(addImageView);

        // Added after the prompt, pictureView draws over it. An ImageView with no drawable draws
        // nothing, so the prompt shows through until an image is set.
        pictureView = new ImageView(context);
        pictureView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        pictureView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cardView.addView(pictureView);

        topRelaLayout.addView(imageView);

        RelativeLayout bootomRel = new RelativeLayout(context);
        RelativeLayout.LayoutParams bottomRelP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,TrackingCodes.dpInPixels.get(126));
        bottomRelP.topMargin= -TrackingCodes.dpInPixels.get(46);
        bootomRel.setLayoutParams(bottomRelP);

        RelativeLayout rightRelativeLayout = new RelativeLayout(context);
        // A square box at the right edge, inset by index 15. It is added to bootomRel after the
        // inner card, so it comes later in drawing order.
        RelativeLayout.LayoutParams rightRelativeLayoutP = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(80),TrackingCodes.dpInPixels.get(80));
        rightRelativeLayoutP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightRelativeLayoutP.rightMargin=TrackingCodes.dpInPixels.get(15);
        rightRelativeLayout.setLayoutParams(rightRelativeLayoutP);
        rightRelativeLayout.setBackgroundResource(R.drawable.main_menber_radius_rights_4);

        codeImage = new ImageView(context);
        codeImage.setId(R.id.invite_friend_code);
        RelativeLayout.LayoutParams codeImageP =new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(72),TrackingCodes.dpInPixels.get(72));
        codeImageP.setMargins(TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(4));
        codeImage.setLayoutParams(codeImageP);
        // FIT_XY stretches whatever image is set to fill the square exactly, without keeping its
        // aspect ratio.
        codeImage.setScaleType(ImageView.ScaleType.FIT_XY);
        codeImage.setImageResource(R.mipmap.invite_code);
        rightRelativeLayout.addView(codeImage);

        RelativeLayout funnelRelativeLayout = new RelativeLayout(context);
        funnelRelativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));

        // From here to the end of init, cardView names this local CardView, which hides the field
        // of the same name; this.cardView still reaches the field.
        CardView cardView = new CardView(context);
        RelativeLayout.LayoutParams cardViewP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        // The top margin (index 36) lowers the inner card inside the bottom block.
        // CardView.setRadius takes pixels, so 10 is a raw pixel radius, unlike the table-based
        // sizes around it.
        cardViewP.topMargin=TrackingCodes.dpInPixels.get(36);
        cardView.setLayoutParams(cardViewP);
        cardView.setRadius(10);

        LinearLayout codeLay = new LinearLayout(context) ;
        RelativeLayout.LayoutParams codeLayP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        codeLayP.leftMargin=TrackingCodes.dpInPixels.get(15);
        codeLayP.rightMargin=TrackingCodes.dpInPixels.get(5);
        codeLayP.addRule(RelativeLayout.CENTER_VERTICAL);
        codeLay.setLayoutParams(codeLayP);
        codeLay.setOrientation(LinearLayout.VERTICAL);

        // Starts with no text; it shows in 32sp bold once text is assigned through the public
        // field.
        inviteMaiCode = new TextView(context);
        inviteMaiCode.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        inviteMaiCode.setTextSize(32);
        inviteMaiCode.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        inviteMaiCode.setTextColor(getResources().getColor(R.color.color_eb4035));

        inviteCode = new TextView(context);
        inviteCode.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        inviteCode.setTextSize(14);
        inviteCode.setTextColor(getResources().getColor(R.color.color_eb4035));
        inviteCode.setText(R.string.invite_mine_code);

        TextView codeTxt = new TextView(context);
        codeTxt.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        codeTxt.setTextSize(14);
        codeTxt.setTextColor(getResources().getColor(R.color.black_text));
        codeTxt.setText(R.string.invite_friends_code_tips);
        codeLay.addView(inviteMaiCode);
        codeLay.addView(inviteCode);
        codeLay.addView(codeTxt);
        funnelRelativeLayout.addView(cardView);
        // codeLay goes into the local CardView, so the three texts are laid out inside the card's
        // rounded area.
        cardView.addView(codeLay);
        bootomRel.addView(funnelRelativeLayout);
        bootomRel.addView(rightRelativeLayout);

        // The top area is added before the bottom block, so it sits above it in the vertical
        // column.
        mLay.addView(topRelaLayout);
        mLay.addView(bootomRel);
    }

    /**
     * Each call returns a new vertical, centred prompt on a light background: an icon, a one-line
     * prompt text and a second text that starts GONE. init calls it once and keeps the result as
     * addImageView.
     */
    private View initAddImage(){
        LinearLayout mLay = new LinearLayout(context);
        mLay.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        mLay.setOrientation(LinearLayout.VERTICAL);
        mLay.setGravity(Gravity.CENTER);
        mLay.setBackgroundColor(getResources().getColor(R.color.color_f6f8fa));

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.invite_friend_image);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));

        TextView txt1 = new TextView(context);
        LinearLayout.LayoutParams txt1P = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        txt1P.topMargin=TrackingCodes.dpInPixels.get(8);
        txt1.setLayoutParams(txt1P);
        txt1.setTextSize(15);
        txt1.setTextColor(getResources().getColor(R.color.black));
        txt1.setText("上传图片，生成您的专属邀请卡片");

        TextView txt2 = new TextView(context);
        txt2.setVisibility(GONE);
        txt2.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        txt2.setTextSize(13);
        txt2.setTextColor(getResources().getColor(R.color.color_999999));
        txt2.setText(R.string.invite_friends_card);

        mLay.addView(imageView);
        mLay.addView(txt1);
        mLay.addView(txt2);
        return mLay;
    }
}
