/*
 * Builds a share sheet entirely in code on top of a RelativeLayout. At the bottom is a bar of four
 * equal share columns with a cancel button. Above it is a card with a banner image and streak
 * badge, the user's avatar and name, a title, body text, a join count and the ivQrCode image.
 * Every constructor ends in initView, which builds the bar with shareView and the card with
 * shareTopView, then anchors the card above the bar through the bar's view id. The widgets other
 * code may fill or click are kept in public fields as they are created, so they are all assigned
 * once a constructor returns.
 */
package com.pridavan.dyzx.view.habithquare;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.student.shopping.RoundedImageView;

import www.yishanxiang.R;

/**
 * No XML is inflated; every child view comes from the builder methods below, so layout changes
 * must be made there.
 */
public class HabitPlanShareDialogView extends RelativeLayout {

      /**
       * Badge row laid over the banner's bottom-right corner, holding the two fixed labels around
       * tvSignInCount.
       */
      public LinearLayout layoutSignIn;
      public TextView tvTitle;
      public TextView tvUser;
      public TextView tvContent;
      public TextView tvJoinTotal;

      /**
       * shareViewLay is the bottom bar returned by shareView; topContentLay is the card from
       * shareTopView, positioned above it.
       */
      public LinearLayout shareViewLay;
      public LinearLayout topContentLay;

      /**
       * Each is one weighted column from itemView, assigned in this left-to-right order inside the
       * bar's row.
       */
      public LinearLayout wxLay, wxCircleLay, qqLay, qZoneLay;
      public TextView cancelTv;
      public CircleImageView circleImageView;
      public ImageView ivQrCode;
      public TextView tvSignInCount;

      /**
       * Assigned first in initView; every builder method creates its views with this context, so
       * it must be set before any of them run.
       */
      private Context mContext;


      /**
       * Whatever super constructor is used, each constructor ends in initView, so the view tree
       * and public fields exist as soon as construction finishes.
       */
      public HabitPlanShareDialogView(Context context) {
            super(context);
            initView(context);
      }


      public HabitPlanShareDialogView(Context context, AttributeSet attrs) {
            super(context, attrs);
            initView(context);
      }

      public HabitPlanShareDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initView(context);
      }

      public HabitPlanShareDialogView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            initView(context);

      }

      private void initView(Context context) {
            // Must come first, because shareView, shareTopView and itemView all read mContext.
            this.mContext = context;
            //总容器
            RelativeLayout relativeLayout = new RelativeLayout(mContext);
            // The wrapper fills the width and wraps its height; the trailing 1 is passed to
            // LayoutParamsUtils as is.
            this.addView(relativeLayout, LayoutParamsUtils.relativeLayoutParamsWithRuleValue(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            //分享布局内容项
            shareViewLay = shareView();
            // The id must be set before topparams takes shareViewLay.getId() below; without it the
            // ABOVE rule would get View.NO_ID and would not resolve to the bar.
            shareViewLay.setId(R.id.lv_share);
            RelativeLayout.LayoutParams params = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Pinned to the wrapper's bottom edge, so the bar sits at the bottom and the card
            // stacks upward from it.
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            // Values from TrackingCodes.dpInPixels are passed where LayoutParams and
            // padding expect pixels. Here the same value pads the bar's top and bottom.
            shareViewLay.setPadding(0, TrackingCodes.dpInPixels.get(25), 0, TrackingCodes.dpInPixels.get(25));
            relativeLayout.addView(shareViewLay, params);

            topContentLay = shareTopView();
            RelativeLayout.LayoutParams topparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Card inset of 24 on each side, with 30 between the card and the bar.
            topparams.leftMargin = TrackingCodes.dpInPixels.get(24);
            topparams.rightMargin = TrackingCodes.dpInPixels.get(24);
            topparams.bottomMargin = TrackingCodes.dpInPixels.get(30);
            // 位于分享栏上方
            topparams.addRule(RelativeLayout.ABOVE, shareViewLay.getId());

            // Added after the bar, though RelativeLayout resolves ABOVE by id rather than by child
            // order.
            relativeLayout.addView(topContentLay, topparams);

      }

      /**
       * Builds one share column: a 40-unit square icon over a 12sp label with 5 between them.
       * Width 0 with weight 1 makes the columns in a row split the free width equally. With four
       * columns and a margin m on both sides of each, a 360-pixel row gives every column (360 -
       * 8m) / 4 pixels.
       */
      private LinearLayout itemView(String title, int shareBgRes) {
            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params = LayoutParamsUtils.linearLayoutParamsGravity(0, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
            params.weight = 1;
            params.leftMargin = TrackingCodes.dpInPixels.get(11);
            params.rightMargin = TrackingCodes.dpInPixels.get(11);
            linearLayout.setLayoutParams(params);
            // Centres the icon and label inside the column itself.
            linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView wxImg = new ImageView(mContext);
            wxImg.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(40)));
            wxImg.setImageResource(shareBgRes);
            linearLayout.addView(wxImg);

            TextView wxTv = new TextView(mContext);
            LinearLayout.LayoutParams params2 = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.topMargin = TrackingCodes.dpInPixels.get(5);
            wxTv.setLayoutParams(params2);
            wxTv.setTextSize(12);
            wxTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_050505));
            wxTv.setText(title);
            linearLayout.addView(wxTv);

            return linearLayout;
      }


      /**
       * Builds the card as a vertical stack: a banner RelativeLayout with the streak badge
       * overlaid, then a panel holding, in order, the user row, the title row, the content text, a
       * divider and the join-count row. Returns the outer stack for initView to place.
       */
      private LinearLayout shareTopView() {
            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            RelativeLayout layLL = new RelativeLayout(mContext);
            layLL.setLayoutParams(LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            linearLayout.addView(layLL);
            RoundedImageView imageView = new RoundedImageView(mContext);
            // The id lets layoutSignIn align to this image; both must be children of the same
            // RelativeLayout for the ALIGN rules to resolve.
            imageView.setId(R.id.imageView);
            imageView.setLayoutParams(LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Only the first two corner values are 16 and the last two are 0, so just one edge of
            // the banner is rounded.
            imageView.setCornerRadiiDP(16, 16, 0, 0);
            imageView.setImageResource(R.mipmap.img_habit_share_plan);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // With WRAP_CONTENT height, adjustViewBounds lets the banner's height follow the
            // image's aspect ratio at full width rather than the raw bitmap height.
            imageView.setAdjustViewBounds(true);
            layLL.addView(imageView);


            layoutSignIn = new LinearLayout(mContext);
            layoutSignIn.setOrientation(LinearLayout.HORIZONTAL);
            layoutSignIn.setGravity(Gravity.CENTER_VERTICAL);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Aligns the badge's bottom and right edges with the banner's; the margins then inset
            // it 11 up and 16 in from that corner.
            params1.addRule(RelativeLayout.ALIGN_BOTTOM, imageView.getId());
            params1.addRule(RelativeLayout.ALIGN_RIGHT, imageView.getId());
            params1.bottomMargin = TrackingCodes.dpInPixels.get(11);
            params1.rightMargin = TrackingCodes.dpInPixels.get(16);

            layoutSignIn.setLayoutParams(params1);
            layLL.addView(layoutSignIn);
            TextView continuous = new TextView(mContext);
            continuous.setTextSize(14);
            continuous.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            // This label, tvSignInCount and the label after it read as one streak line, such as
            // 连续打卡 1 天.
            continuous.setText("连续打卡");
            continuous.setLayoutParams(LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f, 0f, 0f, 0f));
            layoutSignIn.addView(continuous);

            tvSignInCount = new TextView(mContext);
            tvSignInCount.setTextSize(20);
            tvSignInCount.setTextColor(ContextCompat.getColor(mContext, R.color.color_f92c1b));
            tvSignInCount.setText("1");
            tvSignInCount.setLayoutParams(LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 4f, 0f, 4f, 0f));
            layoutSignIn.addView(tvSignInCount);

            TextView day = new TextView(mContext);
            day.setTextSize(14);
            day.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            day.setText("天");
            day.setLayoutParams(LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f, 0f, 0f, 0f));
            layoutSignIn.addView(day);


            // Panel below the banner; every row from here down is added to it in display order.
            LinearLayout infoLayout = new LinearLayout(mContext);
            infoLayout.setOrientation(LinearLayout.VERTICAL);
            infoLayout.setGravity(Gravity.CENTER_VERTICAL);
            infoLayout.setLayoutParams(LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            infoLayout.setBackgroundResource(R.drawable.shape_round_tr_left_bottom_right_bottom_ffffff_16);
            linearLayout.addView(infoLayout);


            LinearLayout llTemp = new LinearLayout(mContext);
            llTemp.setOrientation(LinearLayout.HORIZONTAL);
            llTemp.setGravity(Gravity.CENTER_VERTICAL);
            RelativeLayout.LayoutParams rlParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rlParams.topMargin = TrackingCodes.dpInPixels.get(12);
            llTemp.setLayoutParams(rlParams);
            infoLayout.addView(llTemp);

            circleImageView = new CircleImageView(mContext);
            circleImageView.setId(R.id.iv_circle_photo);
            // Avatar is a 32-unit square, inset 16 from the left with 10 before the user name.
            LinearLayout.LayoutParams params11 = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(32), TrackingCodes.dpInPixels.get(32));
            params11.leftMargin = TrackingCodes.dpInPixels.get(16);
            params11.rightMargin = TrackingCodes.dpInPixels.get(10);
            circleImageView.setLayoutParams(params11);
            llTemp.addView(circleImageView);

            tvUser = new TextView(mContext);
            LinearLayout.LayoutParams params111 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tvUser.setLayoutParams(params111);
            tvUser.setTextSize(16);
            // The text set on tvUser, tvTitle, tvContent and tvJoinTotal here is only initial
            // text; the fields are public so other code can replace it after construction.
            tvUser.setText("xxxxxx");
            tvUser.setTextColor(Color.BLACK);
            llTemp.addView(tvUser);

            LinearLayout ll = new LinearLayout(mContext);

            LinearLayout.LayoutParams param212 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // From here on, spacing is given in dp through ScreenUtils2.dp2px, while the rest of
            // the view uses TrackingCodes.dpInPixels values. Check both when adjusting
            // spacing.
            param212.topMargin = ScreenUtils2.dp2px(mContext, 20);
            ll.setLayoutParams(param212);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            ll.setGravity(Gravity.CENTER_VERTICAL);
            infoLayout.addView(ll);

            tvTitle = new TextView(mContext);
            tvTitle.setText("xxxxxxxxxxxx");
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black_text));
            tvTitle.setTextSize(18);
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // Width 0 with weight 1 gives the title all width left after the 20-unit icon and the
            // margins, so a long title wraps instead of pushing the icon off the row.
            LinearLayout.LayoutParams params21 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params21.weight = 1f;
            tvTitle.setGravity(Gravity.CENTER_VERTICAL);
            params21.rightMargin = ScreenUtils2.dp2px(mContext, 16);
            params21.leftMargin = ScreenUtils2.dp2px(mContext, 16);
            tvTitle.setLayoutParams(params21);
            ll.addView(tvTitle);

            ImageView down = new ImageView(mContext);
            down.setImageResource(R.mipmap.down_quote_icon);
            LinearLayout.LayoutParams params22 = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(20));
            params22.rightMargin = ScreenUtils2.dp2px(mContext, 16);
            down.setLayoutParams(params22);
            ll.addView(down);

            tvContent = new TextView(mContext);
            tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.color_969696));
            tvContent.setTextSize(14);
            tvContent.setText("fddddxxxxxxxxxxxxxxxxxxxxxxxxx");
            LinearLayout.LayoutParams params212 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params212.leftMargin = ScreenUtils2.dp2px(mContext, 16);
            params212.rightMargin = ScreenUtils2.dp2px(mContext, 16);
            // 8 above and 20 below separate the content from the title row and from the divider.
            params212.bottomMargin = ScreenUtils2.dp2px(mContext, 20);
            params212.topMargin = ScreenUtils2.dp2px(mContext, 8);

            tvContent.setLayoutParams(params212);
            infoLayout.addView(tvContent);

            View line = new View(mContext);
            line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_d9d9d9));
            // Height is a literal 1, not converted, so the divider stays one physical pixel thick
            // at every density.
            LinearLayout.LayoutParams params2111 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params2111.leftMargin = ScreenUtils2.dp2px(mContext, 20);
            params2111.rightMargin = ScreenUtils2.dp2px(mContext, 20);
            line.setLayoutParams(params2111);
            infoLayout.addView(line);

            LinearLayout ll2 = new LinearLayout(mContext);
            ll2.setOrientation(LinearLayout.HORIZONTAL);
            ll2.setGravity(Gravity.CENTER_VERTICAL);
            // The row has a right margin of 12 but no left margin, so the image sits 12 from the
            // panel's right edge while tvJoinTotal's own left margin of 16 sets the text's inset.
            LinearLayout.LayoutParams lalparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lalparams.topMargin = ScreenUtils2.dp2px(mContext, 12);
            lalparams.bottomMargin = ScreenUtils2.dp2px(mContext, 12);
            lalparams.rightMargin = ScreenUtils2.dp2px(mContext, 12);
            ll2.setLayoutParams(lalparams);

            infoLayout.addView(ll2);

            tvJoinTotal = new TextView(mContext);
            tvJoinTotal.setText("dddddddddddddddddd");
            tvJoinTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_969696));
            tvJoinTotal.setTextSize(14);
            tvJoinTotal.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams params22a = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Weighted like tvTitle, so the count text takes the width left of the fixed 72-unit
            // image and wraps if it is long.
            params22a.weight = 1f;
            params22a.leftMargin = ScreenUtils2.dp2px(mContext, 16);
            params22a.rightMargin = ScreenUtils2.dp2px(mContext, 16);
            tvJoinTotal.setLayoutParams(params22a);

            ll2.addView(tvJoinTotal);

            ivQrCode = new ImageView(mContext);
            ivQrCode.setImageResource(R.mipmap.invite_code);
            LinearLayout.LayoutParams params23 = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(72), TrackingCodes.dpInPixels.get(72));
            ivQrCode.setLayoutParams(params23);
            ll2.addView(ivQrCode);

            return linearLayout;
      }

      /**
       * Builds the bottom bar: one horizontal row of four itemView columns, then a full-width
       * cancel button under it. Each column is stored in its public field as the row is filled, so
       * the four fields match the on-screen order from left to right.
       */
      private LinearLayout shareView() {

            LinearLayout lvlayout = new LinearLayout(mContext);
            lvlayout.setOrientation(LinearLayout.VERTICAL);
            lvlayout.setGravity(Gravity.CENTER_VERTICAL);
            lvlayout.setBackgroundResource(R.drawable.shape_round_f8f8f8_tl_tr_16);
            lvlayout.setLayoutParams(LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout rh1 = new LinearLayout(mContext);
            rh1.setOrientation(LinearLayout.HORIZONTAL);

            lvlayout.addView(rh1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // The assignment inside addView stores each column in its field and adds it in one
            // step; the labels are shown to the user exactly as written.
            rh1.addView(wxLay = itemView("微信", R.mipmap.custom_share_wx_icon));

            rh1.addView(wxCircleLay = itemView("朋友圈", R.mipmap.custom_share_wx_circle_icon));

            rh1.addView(qqLay = itemView("QQ", R.mipmap.custom_share_qq_icon));

            // This column's icon is a drawable rather than a mipmap; itemView takes any image
            // resource id, so either works.
            rh1.addView(qZoneLay = itemView("QQ空间", R.drawable.share_jian));

            cancelTv = new TextView(mContext);
            // Full width less 14 on each side, 15 below the share row.
            LinearLayout.LayoutParams params5 = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params5.topMargin = TrackingCodes.dpInPixels.get(15);
            params5.leftMargin = TrackingCodes.dpInPixels.get(14);
            params5.rightMargin = TrackingCodes.dpInPixels.get(14);
            cancelTv.setLayoutParams(params5);
            cancelTv.setTextSize(14);
            cancelTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            cancelTv.setText("取消");
            cancelTv.setGravity(Gravity.CENTER);
            cancelTv.setBackgroundResource(R.drawable.shape_round_color_eeeeee_50);
            // The vertical padding of 10 sets the button's height around its single line of text.
            cancelTv.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10));
            // Added last, so it sits below the share row in the vertical bar.
            lvlayout.addView(cancelTv);
            return lvlayout;
      }


}
