/*
 * Builds a live-session list card entirely in code: the constructor calls init, which sizes the
 * card and fills one vertical LinearLayout by calling initTop and then initBottom, so the cover
 * section sits above the info area. The top section layers a title, a time badge, a status row
 * with a viewer count, a type label and a VIP badge over a cover image whose height follows the
 * screen width. The bottom section holds a time line, a speaker row with avatar, teacher name and
 * price, and a right-hand action button. Public fields give callers direct access to the views
 * they may change, and the views kept only in locals carry ids so findViewById can reach them.
 */
package com.pridavan.dyzx.view.student.live;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.DimenList;
import com.pridavan.dyzx.utils.AppFonts;
import com.pridavan.dyzx.utils.DensityUtil;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class LiveListItemView extends CardView {
    /**
     * Kept from the constructor; initTop and initBottom use it to create every child view and to
     * resolve colors, drawables and strings.
     */
    private Context context;

    public ImageView cover;
    private LinearLayout linearLayout;
    public TextView typeText;
    public ImageView vipImage;
    public TextView liveStatus;
    public TextView peopleText;

    public ImageView liveType;
    public TextView liveTypeText;

    public RoundedImagView headImage;
    public TextView moneyText;

    /**
     * Fixed-width container holding liveType and liveTypeText, so its rounded background and
     * vertical padding frame the icon and label together as one button.
     */
    public LinearLayout liveButtonLayout;

    /**
     * The only constructor, and the whole tree is built here at once, so every public field is
     * non-null as soon as the object exists.
     */
    public LiveListItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        // The card sets its own FrameLayout params: full width, wrap-content height, and margins
        // on the left, right and bottom but not on top, so stacked cards are separated by the
        // bottom margin alone. Sizes throughout come from the DimenList.dimens lookup, not from
        // literal pixels.
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frameLayoutParams.bottomMargin = DimenList.dimens.get(15);
        frameLayoutParams.leftMargin = DimenList.dimens.get(15);
        frameLayoutParams.rightMargin = DimenList.dimens.get(15);
        setLayoutParams(frameLayoutParams);
        setRadius(DimenList.dimens.get(5));
        linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // initTop must run before initBottom because each appends its section to linearLayout, and
        // the add order is the vertical order.
        initTop();
        initBottom();
        this.addView(linearLayout);
    }


    private void initTop() {
        int screenWidth = DensityUtil.getScreenWidth(context);
        //封面高度按设计图 345*194 的宽高比计算
        int cardHeight = (screenWidth - DimenList.dimens.get(30)) * 194 / 345;
        // The height above multiplies before dividing to keep integer precision: if the width left
        // after the subtraction is 690 px, the height is 690 * 194 / 345 = 388 px, while 194 / 345
        // on its own would already be 0.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cardHeight));


        cover = new ImageView(context);
        cover.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the image to the full width and the fixed height of the section without
        // keeping its aspect ratio, so an image of another ratio is distorted rather than cropped.
        cover.setScaleType(ImageView.ScaleType.FIT_XY);
        cover.setMaxHeight(screenWidth / 2);
        // Placeholder cover, shown until a caller sets another image through the cover field.
        cover.setImageResource(R.mipmap.live_list_live_cover);

        typeText = new TextView(context);
        RelativeLayout.LayoutParams typeTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // typeText sits in the top-right corner, because RelativeLayout puts children at the top
        // unless told otherwise; vipImage below gets both right and bottom rules and so sits in
        // the bottom-right corner.
        typeTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        typeText.setLayoutParams(typeTextParams);
        typeText.setTextSize(11);
        typeText.setGravity(Gravity.CENTER);
        typeText.setTextColor(ContextCompat.getColor(context, R.color.color_7f3c00));
        typeText.setBackgroundResource(R.mipmap.live_plan_type_bg);

        vipImage = new ImageView(context);
        RelativeLayout.LayoutParams vipImageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        vipImageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        vipImageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        vipImage.setLayoutParams(vipImageParams);
        vipImage.setImageResource(R.mipmap.study_list_class_right_vip);


        // The title and the time badge are locals, so afterwards they can only be found through
        // their ids, R.id.live_list_live_title and R.id.live_list_top_time.
        TextView liveTitle = new TextView(context);
        liveTitle.setId(R.id.live_list_live_title);

        RelativeLayout.LayoutParams liveTitleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        liveTitleParams.topMargin = DimenList.dimens.get(30);
        liveTitleParams.leftMargin = DimenList.dimens.get(16);
        liveTitle.setLayoutParams(liveTitleParams);
        // Long titles wrap to at most two lines and end with an ellipsis.
        liveTitle.setMaxLines(2);
        liveTitle.setEllipsize(TextUtils.TruncateAt.END);
        liveTitle.setTypeface(Typeface.DEFAULT_BOLD);
        liveTitle.setTextSize(24.0f);
        liveTitle.setTextColor(context.getResources().getColor(R.color.white));


        TextView liveTime = new TextView(context);
        liveTime.setGravity(Gravity.CENTER);
        liveTime.setId(R.id.live_list_top_time);

        RelativeLayout.LayoutParams liveTimeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Refers to the id given to liveInfoLayout further down; RelativeLayout resolves such
        // rules among siblings at layout time, so that id only has to be set before layout, not
        // before this line.
        liveTimeParams.addRule(RelativeLayout.ABOVE, R.id.live_list_live_llay);
        liveTimeParams.bottomMargin = DimenList.dimens.get(8);
        liveTimeParams.leftMargin = DimenList.dimens.get(13);
        liveTime.setPadding(DimenList.dimens.get(16), DimenList.dimens.get(5), DimenList.dimens.get(16), DimenList.dimens.get(5));
        liveTime.setTextColor(context.getResources().getColor(R.color.color_452920));
        liveTime.setTextSize(14);
        liveTime.setLayoutParams(liveTimeParams);
        liveTime.setText(R.string.live_list_live_time);
        liveTime.setBackgroundResource(R.drawable.shape_round_live_fdf0c4_15);

        LinearLayout liveInfoLayout = new LinearLayout(context);
        liveInfoLayout.setId(R.id.live_list_live_llay);
        liveInfoLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams liveInfoLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The status row is pinned to the bottom of the cover section; with the ABOVE rule on
        // liveTime, the time badge and the status row stack upward from the bottom edge.
        liveInfoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        liveInfoLayoutParams.bottomMargin = DimenList.dimens.get(13);
        liveInfoLayout.setLayoutParams(liveInfoLayoutParams);
        liveInfoLayout.setGravity(Gravity.CENTER);

        liveStatus = new TextView(context);
        liveStatus.setId(R.id.live_list_live_status);
        LinearLayout.LayoutParams liveStatusParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        liveStatusParams.leftMargin = DimenList.dimens.get(15);
        liveStatus.setLayoutParams(liveStatusParams);
        liveStatus.setTextSize(11);
        liveStatus.setTextColor(context.getResources().getColor(R.color.white));
        // Status icon drawn to the left of the text at its intrinsic size, with a small gap set on
        // the next line.
        Drawable mipmap = context.getDrawable(R.mipmap.live_list_live_states);
        liveStatus.setCompoundDrawablesWithIntrinsicBounds(mipmap, null, null, null);
        liveStatus.setCompoundDrawablePadding(DimenList.dimens.get(3));

        peopleText = new TextView(context);
        LinearLayout.LayoutParams peopleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        peopleParams.leftMargin = DimenList.dimens.get(8);
        peopleText.setLayoutParams(peopleParams);
        peopleText.setTextColor(context.getResources().getColor(R.color.white));
        peopleText.setTextSize(10);
        peopleText.setText(R.string.live_list_people);
        peopleText.setId(R.id.live_list_people);

        liveInfoLayout.addView(liveStatus);
        liveInfoLayout.addView(peopleText);
        // Add order is drawing order: cover goes in first, so the title, time badge, status row,
        // type label and VIP badge all draw on top of it.
        relativeLayout.addView(cover);
        relativeLayout.addView(liveTitle);
        relativeLayout.addView(liveTime);
        relativeLayout.addView(liveInfoLayout);
        relativeLayout.addView(typeText);
        relativeLayout.addView(vipImage);
        linearLayout.addView(relativeLayout);

    }

    private void initBottom() {

        // Bottom info area: a white RelativeLayout whose height wraps its children plus the
        // vertical padding.
        RelativeLayout bottomBottomRelat = new RelativeLayout(context);
        bottomBottomRelat.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bottomBottomRelat.setBackgroundColor(context.getResources().getColor(R.color.white));
        bottomBottomRelat.setPadding(DimenList.dimens.get(14), DimenList.dimens.get(12), DimenList.dimens.get(14), DimenList.dimens.get(12));

        // First line of the left column; the speaker row refers to this id with BELOW to sit under
        // it.
        TextView bottomBottomTime = new TextView(context);
        bottomBottomTime.setId(R.id.live_list_bottom_time);
        bottomBottomTime.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bottomBottomTime.setTextColor(context.getResources().getColor(R.color.color_999999));
        bottomBottomTime.setTextSize(12);
        bottomBottomTime.setTypeface(AppFonts.typeface);
        bottomBottomTime.setText(R.string.live_list_bottom_time);

        // Second line of the left column. This LinearLayout keeps the default horizontal
        // orientation, so its children appear left to right in the order they are added: speaker
        // label, avatar, teacher name, price.
        LinearLayout speakerLinear = new LinearLayout(context);
        RelativeLayout.LayoutParams speakerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        speakerParams.addRule(RelativeLayout.RIGHT_OF, R.id.live_list_speaker);
        speakerParams.addRule(RelativeLayout.BELOW, R.id.live_list_bottom_time);
        speakerParams.topMargin = DimenList.dimens.get(6);
        speakerLinear.setLayoutParams(speakerParams);
        speakerLinear.setGravity(Gravity.CENTER);


        TextView speaker = new TextView(context);
        speaker.setId(R.id.live_list_speaker);

        RelativeLayout.LayoutParams speakerRelatParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        speakerRelatParams.addRule(RelativeLayout.BELOW, R.id.live_list_bottom_time);
        speaker.setLayoutParams(speakerRelatParams);
        speaker.setTextColor(context.getResources().getColor(R.color.color_999999));
        speaker.setTextSize(12);
        speaker.setText(R.string.live_list_speaker);
        speaker.setTypeface(AppFonts.typeface);

        speakerLinear.addView(speaker);

        // Avatar with a fixed square size from DimenList and a shape drawable as a placeholder,
        // until a caller sets an image through headImage.
        headImage = new RoundedImagView(context);
        RelativeLayout.LayoutParams headImageParams = new RelativeLayout.LayoutParams(DimenList.dimens.get(17), DimenList.dimens.get(17));
        headImageParams.addRule(RelativeLayout.RIGHT_OF, R.id.live_list_speaker);
        headImageParams.addRule(RelativeLayout.BELOW, R.id.live_list_bottom_time);
        headImageParams.leftMargin = DimenList.dimens.get(10);

        headImage.setImageResource(R.drawable.shape_circle_color_ffbdc0);
        headImage.setCornerRadius(50);
        headImage.setBorderWidth(1);
        headImage.setBorderColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        headImage.setLayoutParams(headImageParams);
        headImage.setId(R.id.live_list_head);

        speakerLinear.addView(headImage);

        // The teacher name is a local created with no text; it is reached later through its id,
        // R.id.live_list_teacher_name.
        TextView teacherName = new TextView(context);
        teacherName.setId(R.id.live_list_teacher_name);
        RelativeLayout.LayoutParams teacherNameParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        teacherNameParams.leftMargin = DimenList.dimens.get(6);
        teacherNameParams.addRule(RelativeLayout.BELOW, R.id.live_list_bottom_time);
        teacherNameParams.addRule(RelativeLayout.RIGHT_OF, R.id.live_list_head);
        teacherName.setLayoutParams(teacherNameParams);
        teacherName.setTextColor(context.getResources().getColor(R.color.color_999999));
        teacherName.setTextSize(12);
        teacherName.setTypeface(AppFonts.typeface);
        speakerLinear.addView(teacherName);


        moneyText = new TextView(context);
        moneyText.setId(R.id.live_list_money);

        RelativeLayout.LayoutParams moneyTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        moneyTextParams.leftMargin = DimenList.dimens.get(10);
        moneyTextParams.addRule(RelativeLayout.RIGHT_OF, R.id.live_list_teacher_name);
        moneyTextParams.addRule(RelativeLayout.BELOW, R.id.live_list_bottom_time);
        moneyText.setLayoutParams(moneyTextParams);
        // The price uses the same color resource, color_f92c1b, as the avatar border.
        moneyText.setTextColor(context.getResources().getColor(R.color.color_f92c1b));
        moneyText.setTextSize(12);
        moneyText.setTypeface(AppFonts.typeface);
        speakerLinear.addView(moneyText);


        // The button has a fixed width from DimenList and is right-aligned and vertically centered
        // within the height of the bottom area.
        liveButtonLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams liveButtonLayoutParams = new RelativeLayout.LayoutParams(DimenList.dimens.get(85), ViewGroup.LayoutParams.WRAP_CONTENT);
        liveButtonLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        liveButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        liveButtonLayout.setLayoutParams(liveButtonLayoutParams);
        liveButtonLayout.setOrientation(LinearLayout.HORIZONTAL);
        liveButtonLayout.setGravity(Gravity.CENTER);
        liveButtonLayout.setId(R.id.live_list_button);
        liveButtonLayout.setPadding(0, DimenList.dimens.get(7), 0, DimenList.dimens.get(7));
        liveButtonLayout.setBackgroundResource(R.drawable.shape_round_live_eefbec_20);

        liveType = new ImageView(context);
        FrameLayout.LayoutParams typeParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        liveType.setLayoutParams(typeParams);

        // Default icon; callers swap it and the label through the liveType and liveTypeText
        // fields.
        liveType.setImageResource(R.mipmap.live_list_playback);


        liveTypeText = new TextView(context);
        FrameLayout.LayoutParams typeTextParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        typeTextParams.leftMargin = DimenList.dimens.get(3);
        liveTypeText.setLayoutParams(typeTextParams);
        liveTypeText.setTextColor(context.getResources().getColor(R.color.live_6ea263));
        liveTypeText.setTextSize(12);
        // The default label is a string literal, unlike the other texts here, which come from
        // string resources.
        liveTypeText.setText("开播提醒");
        liveTypeText.setTypeface(AppFonts.typeface);

        liveButtonLayout.addView(liveType);
        liveButtonLayout.addView(liveTypeText);

        bottomBottomRelat.addView(bottomBottomTime);
        bottomBottomRelat.addView(speakerLinear);
        bottomBottomRelat.addView(liveButtonLayout);
        linearLayout.addView(bottomBottomRelat);

    }


}
