/*
 * Builds one recommendation row in code. A round avatar sits on the left and a fixed-size action
 * label on the right. Between them is a nested ConstraintLayout holding a bold nickname, a tag
 * label beside it and a description of up to two lines, with a thin divider below. Each
 * constructor passes its own arguments to the superclass, then runs init once to create and attach
 * every child. Children carry resource ids, so sibling constraints can refer to them and code
 * holding the row can look them up. The nested block and the divider are public fields.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

public class RecommendNewItemView extends ConstraintLayout {
    /**
     * Holds the nickname, tag and description. The divider is constrained below this block, so its
     * height decides where the divider sits.
     */
    public ConstraintLayout constraintLayout;
    public View lineView;

    public RecommendNewItemView(@NonNull Context context) {
        super(context);
        init(context);
    }

    /**
     * Each view's id is set before another view's params read it through getId. An unset id is
     * View.NO_ID (-1), the same value ConstraintLayout uses for an absent constraint, so the link
     * would silently vanish.
     */
    private void init(Context context) {
        // The row sets its own params: full width less dpInPixels' 16 on each side, and height
        // from its content. A parent that adds it with other params replaces these.
        ConstraintLayout.LayoutParams itemLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        itemLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        itemLayoutParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        setLayoutParams(itemLayoutParams);

        ImageView imageView = new CircleImageView(context);
        ConstraintLayout.LayoutParams imageLayoutParams = new ConstraintLayout.LayoutParams(TrackingCodes.dpInPixels.get(42), TrackingCodes.dpInPixels.get(42));
        imageLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        imageLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        // The avatar is pinned to the row's top-left with a top margin of dpInPixels' 20. The
        // divider later adds the same 20 below the text block.
        imageLayoutParams.topMargin = TrackingCodes.dpInPixels.get(20);
        imageView.setId(R.id.iv_mine_attention_head);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(imageLayoutParams);
        addView(imageView);

        TextView focusTxt = new TextView(context);
        focusTxt.setId(R.id.tv_mine_attention_focus);
        ConstraintLayout.LayoutParams focusLayoutParams = new ConstraintLayout.LayoutParams(TrackingCodes.dpInPixels.get(74), TrackingCodes.dpInPixels.get(24));
        // Constraining both its top and bottom to the avatar's edges centres the action label
        // vertically on the avatar, while rightToRight pins it to the row's right edge.
        focusLayoutParams.topToTop = imageView.getId();
        focusLayoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        focusLayoutParams.bottomToBottom = imageView.getId();
        focusTxt.setLayoutParams(focusLayoutParams);
        focusTxt.setTextSize(13);
        focusTxt.setGravity(Gravity.CENTER);
        addView(focusTxt);

        constraintLayout = new ConstraintLayout(context);
        constraintLayout.setId(R.id.contact_layout);

        // LayoutParamsUtils sizes the text block at 210 wide with content height. It sits 8 to the
        // right of the avatar and is centred vertically in the row by top and bottom constraints
        // to the parent.
        ConstraintLayout.LayoutParams textLayoutParams = LayoutParamsUtils.constraintLayoutParams(210, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        textLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        textLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        textLayoutParams.leftToRight = imageView.getId();
        textLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        constraintLayout.setLayoutParams(textLayoutParams);

        addView(constraintLayout);

        // The nickname is pinned to the block's top-left. Both the tag and the description anchor
        // to it, which is why its id is set here before their params are built.
        TextView nickTxt = new TextView(context);
        nickTxt.setId(R.id.tv_mine_attention_nick);
        ConstraintLayout.LayoutParams nickLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        nickLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        nickLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        nickTxt.setLayoutParams(nickLayoutParams);
        nickTxt.setTextColor(ContextCompat.getColor(context, R.color.black));
        nickTxt.setTypeface(Typeface.DEFAULT_BOLD);
        nickTxt.setTextSize(15);
        constraintLayout.addView(nickTxt);

        TextView fansNicta = new TextView(context);
        ConstraintLayout.LayoutParams contactLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // The tag sits 8 right of the nickname and is centred on it by matching top and bottom.
        // setLines(1) holds it to exactly one line of height.
        contactLayoutParams.leftToRight = nickTxt.getId();
        contactLayoutParams.topToTop = nickTxt.getId();
        contactLayoutParams.bottomToBottom = nickTxt.getId();
        contactLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        fansNicta.setLayoutParams(contactLayoutParams);
        fansNicta.setPadding(TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(2));
        fansNicta.setId(R.id.tv_mine_attention_fans);
        fansNicta.setTextSize(11);
        fansNicta.setLines(1);
        fansNicta.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        fansNicta.setBackgroundResource(R.drawable.shape_round_color_fce5e3_2);
        constraintLayout.addView(fansNicta);

        TextView contentTxt = new TextView(context);
        ConstraintLayout.LayoutParams lectureMottiLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // The description starts 8 under the nickname on the same left edge. Long text is cut to
        // two lines ending in an ellipsis.
        lectureMottiLayoutParams.leftToLeft = nickTxt.getId();
        lectureMottiLayoutParams.topToBottom = nickTxt.getId();
        lectureMottiLayoutParams.topMargin = TrackingCodes.dpInPixels.get(8);
        contentTxt.setLayoutParams(lectureMottiLayoutParams);
        contentTxt.setId(R.id.motto);
        contentTxt.setTextSize(12);
        contentTxt.setMaxLines(2);
        contentTxt.setEllipsize(TextUtils.TruncateAt.END);
        contentTxt.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        constraintLayout.addView(contentTxt);

        lineView = new View(context);
        // The divider is 0.5 converted by ScreenUtils2.dp2px, spans the row's width and sits 20
        // below the text block.
        ConstraintLayout.LayoutParams lineParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,0.5f));
        lineParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        lineParams.topToBottom = constraintLayout.getId();
        lineParams.topMargin = TrackingCodes.dpInPixels.get(20);
        lineView.setLayoutParams(lineParams);
        lineView.setBackgroundResource(R.color.background);
        addView(lineView);
    }

    /**
     * This is the inflation constructor. Attributes go only to the superclass, and init builds the
     * same children as the Context-only path.
     */
    public RecommendNewItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * This adds a default style attribute for the superclass. The children built by init are the
     * same.
     */
    public RecommendNewItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
