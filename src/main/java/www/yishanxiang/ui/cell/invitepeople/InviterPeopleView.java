/*
 * Lays out an invitation card in two parts. The header holds a picture loaded from a URL, a
 * background in that picture's dominant color and an optional square custom image over it. The
 * footer holds the user's invite code, a fixed caption and a QR code. setPicture loads the header
 * bitmap, colors the header, shows or hides the custom image and then queues setCusImg, which
 * sizes the custom image to the header picture's laid-out width before loading it. setUserInfo
 * fills the footer on its own, and the listener gets onShow from the header load and onCusImg when
 * the custom image is tapped.
 */
package www.yishanxiang.ui.cell.invitepeople;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.google.zxing.encoding.QRCodeEncoder;
import www.yishanxiang.model.User;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class InviterPeopleView extends RelativeLayout {

    private final ImageView inviteQRView;
    private final TextView inviterCodeView;
    private final RoundedImageView imgView;
    private final ConstraintLayout topImgRel;
    private final ImageView cusImg;
    Context context;
    private OnPicShowListener onPicShowListener;

    public void setOnPicShowListener(OnPicShowListener onPicShowListener) {
        this.onPicShowListener = onPicShowListener;
    }

    public InviterPeopleView(Context context) {
        super(context);
        this.context = context;
        topImgRel = new ConstraintLayout(context);
        // The header needs an id so the footer can be placed BELOW it in this RelativeLayout;
        // without one that rule has no target.
        topImgRel.setId(View.generateViewId());
        AndroidUtilities.setCornerBackground(topImgRel,3,3,
                0,0,0xffffffff);

        LayoutParams inviterPeoAddImgParams = LayoutHelper.createRelative(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,RelativeLayout.CENTER_HORIZONTAL);
        inviterPeoAddImgParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        addView(topImgRel, inviterPeoAddImgParams);

        cusImg = new ImageView(context);
        cusImg.setVisibility(GONE);
        cusImg.setScaleType(ImageView.ScaleType.FIT_XY);
        cusImg.setAdjustViewBounds(true);
        cusImg.setImageResource(R.mipmap.inviter_people_addimg);
        cusImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cusImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onPicShowListener!=null)
                    onPicShowListener.onCusImg();
            }
        });
        // A height of 0 with a 1:1 dimensionRatio lets ConstraintLayout derive the height from the
        // width, which makes the custom image square. It is pinned to the header's left, right and
        // top with a 25dp top margin.
        ConstraintLayout.LayoutParams cusImgParams = LayoutHelper.createConstraint(ViewGroup.LayoutParams.MATCH_PARENT,0);
        cusImgParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        cusImgParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        cusImgParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        cusImgParams.setMargins(0, AndroidUtilities.dp(25),0,0);
        cusImgParams.dimensionRatio = "1:1";
        topImgRel.addView(cusImg,cusImgParams);

        imgView = new RoundedImageView(context);
        imgView.setScaleType(ImageView.ScaleType.FIT_XY);
        imgView.setAdjustViewBounds(true);
        imgView.setCornerRadiiDP(3, 3, 0, 0);
        // The header picture wraps its content and adjusts its bounds, so its size, and with it
        // the header's height, follow the loaded bitmap.
        ConstraintLayout.LayoutParams inviterPeoBackParams = LayoutHelper.createConstraint(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        inviterPeoBackParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        inviterPeoBackParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        inviterPeoBackParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        topImgRel.addView(imgView,inviterPeoBackParams);

        LinearLayout relativeLayout = new LinearLayout(context);
        AndroidUtilities.setCornerBackground(relativeLayout,0,0,
                3,3,0xffffffff);
        relativeLayout.setGravity(Gravity.CENTER_VERTICAL);
        relativeLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams inviterPeoBottomParams = LayoutHelper.createRelative(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        inviterPeoBottomParams.addRule(RelativeLayout.BELOW, topImgRel.getId());
        addView(relativeLayout,inviterPeoBottomParams);
        // A zero-width view with weight 1 takes all the spare width, which pushes the text column
        // and the QR code to the right end of the footer.
        relativeLayout.addView(new View(context), LayoutHelper.createLinear(0,
                1, 1f));

        LinearLayout invitLayout = new LinearLayout(context);
        invitLayout.setOrientation(LinearLayout.VERTICAL);
        invitLayout.setGravity(Gravity.CENTER);
        relativeLayout.addView(invitLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        inviterCodeView = new TextView(context);
        inviterCodeView.setTextColor(0xff8f591d);
        inviterCodeView.setTextSize(16);
        invitLayout.addView(inviterCodeView,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView textView = new TextView(context);
        textView.setTextSize(10);
        textView.setText("您 身 边 的 家 庭 教 育 百 科 全 书");
        textView.setTextColor(0xff383838);
        invitLayout.addView(textView,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                0,5,0,0));

         inviteQRView = new ImageView(context);
        // The QR code is shown in a fixed 85 by 85 box with space around it.
        relativeLayout.addView(inviteQRView,LayoutHelper.createLinear(85,85, 20,10,20,10));

    }

    public void setPicture(String backPicUrl,int isDefault,String cusImgVal) {
        ApplicationLoader.glideRequestManager
                .asBitmap().load(backPicUrl).dontAnimate()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (resource != null) {
                            int color;
                            try {
                                // getDominantSwatch can return null when Palette finds no swatch.
                                // The exception that follows, like any other here, falls back to
                                // white.
                                color = Palette.from(resource).generate().getDominantSwatch().getRgb();
                            } catch (Exception ignore) {
                                color = 0xffffffff;
                            }
                            AndroidUtilities.setCornerBackground(topImgRel,3,3,0,0,color);

                            // The custom image is shown only when isDefault is 1; any other value
                            // hides it.
                            setCusVisible(isDefault == 1);
                            imgView.setImageBitmap(resource);
                            // Posting defers setCusImg until after the bitmap has been set, which
                            // gives the view a chance to be laid out so setCusImg can read the
                            // picture's width.
                            imgView.post(new Runnable() {
                                @Override
                                public void run() {
                                    setCusImg(cusImgVal);
                                }
                            });
                            if (onPicShowListener != null) {
                                onPicShowListener.onShow(1);
                            }
                        } else if (onPicShowListener != null) {
                            onPicShowListener.onShow(-1);
                        }
                    }
                });

    }
    public void setUserInfo(User user) {
            // A null user leaves the code text and the QR image as they were.
            if (user != null) {
                inviterCodeView.setText("我的邀请码: " + user.getInviterCode());
                // The QR code encodes the share URL followed by a query carrying the invite code.
                // For example, a share URL of base and code 42 gives
                // base?pageType=0&inviterCode=42&registFromType=2&&pageNo=0.
                Bitmap bitmap = QRCodeEncoder.createQRCode(
                        new StringBuilder().append(user.getShareUrl())
                                .append("?pageType=0&inviterCode=").append(user.getInviterCode())
                                .append("&registFromType=2&&pageNo=0").toString(),
                        AndroidUtilities.px(95)
                        , AndroidUtilities.px(95)
                        , null, 0);
                inviteQRView.setImageBitmap(bitmap);
            }
    }

    public void setCusImg(String cusImg) {
        // A null or empty value does nothing, so the custom image keeps its current drawable and
        // size.
        if (cusImg!=null && !cusImg.isEmpty()){
            // The old drawable is cleared at once so that a previous custom image isn't shown
            // while the new one loads.
            this.cusImg.setImageDrawable(null);
            imgView.post(new Runnable() {
                @Override
                public void run() {
                    int width = imgView.getWidth();
                    // Once the background is laid out, fit the custom image inside it
                    if(width!=0) {

                        ConstraintLayout.LayoutParams cusImgParams = LayoutHelper.createConstraint(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                        cusImgParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                        cusImgParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                        cusImgParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                        cusImgParams.setMargins(0, AndroidUtilities.dp(25),0,0);
                        // The width is the header picture's width minus px(50), and the 1:1 ratio
                        // makes the height equal to it. If the picture is 1000 wide and px(50)
                        // gives 100, the custom image is 900 by 900.
                        cusImgParams.width = width - AndroidUtilities.px(50);
                        cusImgParams.dimensionRatio="1:1";
                        InviterPeopleView.this.cusImg.setLayoutParams(cusImgParams);
                    }
                    // The load runs even when the width is still 0. In that case the custom image
                    // keeps its earlier layout parameters: full width under the 25dp margin,
                    // unless an earlier call resized it.
                    ApplicationLoader.glideRequestManager.asBitmap().load(cusImg).into(InviterPeopleView.this.cusImg);
                }
            });


        }

    }

    private void setCusVisible(boolean visible) {
        if (visible){
            cusImg.setVisibility(VISIBLE);
        }else {
            cusImg.setVisibility(GONE);
        }
    }

    /**
     * Long clicks reach only the custom image, which also keeps its tap listener for onCusImg.
     */
    public void setCusImgOnLongClickListener(OnLongClickListener longClickListener){
        cusImg.setOnLongClickListener(longClickListener);
    }

    public interface OnPicShowListener{
        /**
         * flag is 1 when the header bitmap loaded and -1 when Glide delivered a null bitmap.
         */
        void onShow(int flag);
        void onCusImg();
    }
}
