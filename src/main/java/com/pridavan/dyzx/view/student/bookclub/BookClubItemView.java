/*
 * Builds a book-club card in code: a rounded white RelativeLayout with margins, padding and an
 * elevation shadow. The card holds one vertical column with a title, a two-line introduction,
 * initiator and address lines, and a full-width join button at the bottom. Each text view gets an
 * id and is also exposed as a public field, so callers can fill or look them up after
 * construction. Both constructors go through init with the passed context.
 */
package com.pridavan.dyzx.view.student.bookclub;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class BookClubItemView extends RelativeLayout {

    public ImageView leftImage;//左侧图片
    public TextView title;//标题
    public TextView introduceText;//简介
    public TextView initiatorText;//发起人
    public TextView addressText;//地址
    public TextView joinText;//加入俱乐部


    public BookClubItemView(Context context) {
        super(context);
        init(context);
    }

    /**
     * setOutlineSpotShadowColor exists only from API 28 (P), so it is called only there.
     */
    private void init(Context context) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Horizontal margins use index 16 and vertical margins index 7 of
        // TrackingCodes.dpInPixels. They space the card inside its parent.
        params.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(7));
        setLayoutParams(params);
        setBackgroundResource(R.drawable.shape_white_r12_bg);
        setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        // The elevation casts a rounded shadow only because the outline provider below takes its
        // shape from the background. The value comes from the dpInPixels entry for 30.
        setElevation(TrackingCodes.dpInPixels.get(30));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setOutlineSpotShadowColor(context.getResources().getColor(R.color.color_128c312a));
        }
        // BACKGROUND makes the outline follow shape_white_r12_bg, so the shadow gets rounded
        // corners instead of a plain rectangle.
        setOutlineProvider(ViewOutlineProvider.BACKGROUND);

        leftImage = new ImageView(context);
        leftImage.setVisibility(GONE);
        leftImage.setId(R.id.image_study_left_cover);

        LinearLayout layout = new LinearLayout(context);
        // This column is the card's only child. Its RelativeLayout params carry no rules, so it
        // sits at the top left and fills the padded width.
        LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params1);
        layout.setOrientation(LinearLayout.VERTICAL);


        title = new TextView(context);
        title.setId(R.id.tv_study_read_title);
        // The column's children use LinearLayout.LayoutParams, the type their vertical
        // LinearLayout parent expects, unlike the RelativeLayout params used one level up.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        title.setLayoutParams(params2);
        title.setTextSize(16f);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(context.getResources().getColor(R.color.black));
        title.setMaxLines(1);
        title.setEllipsize(TextUtils.TruncateAt.END);


        introduceText = new TextView(context);
        introduceText.setId(R.id.tv_study_read_introduce);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params3.topMargin = TrackingCodes.dpInPixels.get(10);
        introduceText.setLayoutParams(params3);
        introduceText.setTextSize(13);
        introduceText.setTextColor(context.getResources().getColor(R.color.color_adadad));
        // The introduction may wrap to two lines before ending in an ellipsis; the title,
        // initiator and address are cut at one line.
        introduceText.setMaxLines(2);
        introduceText.setEllipsize(TextUtils.TruncateAt.END);


        initiatorText = new TextView(context);
        initiatorText.setId(R.id.tv_study_read_initiator);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params4.topMargin = TrackingCodes.dpInPixels.get(16);
        initiatorText.setLayoutParams(params4);
        initiatorText.setTextSize(13);
        initiatorText.setMaxLines(1);
        initiatorText.setEllipsize(TextUtils.TruncateAt.END);
        initiatorText.setGravity(Gravity.CENTER_VERTICAL);
        initiatorText.setTextColor(context.getResources().getColor(R.color.color_adadad));
        initiatorText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
        // A dot drawable sits left of the text, spaced by the dpInPixels entry for 4. The
        // intrinsic-bounds setter sizes it from the drawable itself, so no setBounds call is
        // needed.
        initiatorText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.shape_dot_f96b1b), null, null, null);


        addressText = new TextView(context);
        addressText.setId(R.id.tv_study_read_address);
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params5.topMargin = TrackingCodes.dpInPixels.get(10);
        addressText.setLayoutParams(params5);
        addressText.setTextSize(12);
        addressText.setMaxLines(1);
        addressText.setEllipsize(TextUtils.TruncateAt.END);
        addressText.setGravity(Gravity.CENTER_VERTICAL);
        addressText.setTextColor(context.getResources().getColor(R.color.color_adadad));
        addressText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
        // Laid out like the initiator line, but with a different dot drawable and 12 sp text.
        addressText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.shape_dot_f92c1b), null, null, null);

        layout.addView(title);
        layout.addView(introduceText);
        layout.addView(initiatorText);
        layout.addView(addressText);

        joinText = new TextView(context);
        joinText.setId(R.id.tv_study_read_joins);
        LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(40));
        params6.topMargin = TrackingCodes.dpInPixels.get(20);
        joinText.setLayoutParams(params6);
        joinText.setTextSize(15);
        joinText.setGravity(Gravity.CENTER);
        joinText.setBackgroundResource(R.drawable.shape_join_orange_bg);
        joinText.setTextColor(context.getResources().getColor(R.color.white));
        joinText.setText(R.string.join_read_group);
        layout.addView(joinText);


        addView(layout);

    }

    public BookClubItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
}
