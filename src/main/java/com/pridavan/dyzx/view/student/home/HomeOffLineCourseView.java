/*
 * Builds a course card entirely in code: a bold title, an avatar and name row that start hidden, a
 * rounded image on the right with a description to its left, a bottom bar with a learner count
 * plus comment and share counters, and a thin divider under it. Each constructor calls init once.
 * init stores the context, adds the top widgets, then calls initBottom (which reads both the
 * context and image), and finally adds the divider anchored under bottomLin. The widgets are
 * public fields so outside code can change their content after construction.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class HomeOffLineCourseView extends ConstraintLayout {
    public TextView titleTxt;
    public CircleImageView headImage;
    public TextView nameTxt;
    public RoundedImagView image;
    public TextView desTxt;
    public LinearLayout bottomLin;
    public TextView learnTxt;
    public LinearLayout shareLin;
    public TextView shareText;
    public TextView commitText;

    /**
     * Set first thing in init, because initBottom builds its views from this field rather than
     * from a parameter.
     */
    private Context context;

    public HomeOffLineCourseView(@NonNull Context context) {
        super(context);

        init(context);
    }

    /**
     * The order of steps matters. Each view's constraints refer to the ids of views created before
     * it. The divider needs bottomLin, so it has to come after initBottom.
     */
    private void init(Context context) {
        this.context = context;

        // Horizontal padding only; the index-16 entry of TrackingCodes.dpInPixels is also
        // reused below as the title's top margin and the divider's top margin.
        setPadding(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), 0);

        titleTxt = new TextView(context);
        titleTxt.setId(R.id.title_tv);
        // MATCH_PARENT width fills the space inside the horizontal padding. maxLines 2 limits the
        // title's height.
        LayoutParams layoutParams = LayoutParamsUtils.constraintLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.leftToLeft = LayoutParams.PARENT_ID;
        layoutParams.topToTop = LayoutParams.PARENT_ID;
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(16);
        titleTxt.setLayoutParams(layoutParams);
        titleTxt.setMaxLines(2);
        titleTxt.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleTxt.setTextSize(17);
        titleTxt.setText("青春期父母必修课-长城站-预报名");
        titleTxt.setTypeface(Typeface.DEFAULT_BOLD);
        this.addView(titleTxt);

        headImage = new CircleImageView(context);
        // The avatar starts GONE. ConstraintLayout collapses a gone view to a point and ignores
        // its margins. So the image below, which is tied to the avatar's bottom, ends up just
        // under the title, offset only by its own top margin.
        headImage.setVisibility(View.GONE);
        headImage.setId(R.id.image_sc_head);
        LayoutParams layoutParams1 = LayoutParamsUtils.constraintLayoutParams(24, 24);
        layoutParams1.leftToLeft = titleTxt.getId();
        layoutParams1.topToBottom = titleTxt.getId();
        layoutParams1.topMargin = TrackingCodes.dpInPixels.get(8);
        headImage.setLayoutParams(layoutParams1);
        headImage.setImageResource(R.mipmap.people);
        headImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.addView(headImage);

        nameTxt = new TextView(context);
        nameTxt.setId(R.id.name_tv);
        nameTxt.setVisibility(View.GONE);
        // Width 0 means match-constraint. Top and bottom are tied to the avatar, so the name is
        // vertically centred on it. It also starts GONE with empty text.
        LayoutParams layoutParams2 = LayoutParamsUtils.constraintLayoutParams(0, LayoutParams.WRAP_CONTENT);
        layoutParams2.leftToRight = headImage.getId();
        layoutParams2.topToTop = headImage.getId();
        layoutParams2.bottomToBottom = headImage.getId();
        layoutParams2.leftMargin = TrackingCodes.dpInPixels.get(4);
        nameTxt.setLayoutParams(layoutParams2);
        nameTxt.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        nameTxt.setTextSize(14);
        nameTxt.setText("");
        this.addView(nameTxt);

        image = new RoundedImagView(context);
        image.setId(R.id.image);
        image.setCornerRadius(4);
        LayoutParams layoutParams3 = LayoutParamsUtils.constraintLayoutParams(146, 82);
        // 0 is the value of ConstraintLayout.LayoutParams.PARENT_ID, so this pins the image to the
        // parent's right edge.
        layoutParams3.rightToRight = 0;
        layoutParams3.topToBottom = headImage.getId();
        layoutParams3.topMargin = TrackingCodes.dpInPixels.get(8);
        image.setLayoutParams(layoutParams3);
        image.setImageResource(R.drawable.shape_round_color_d3d3d5_1);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.addView(image);

        desTxt = new TextView(context);
        desTxt.setId(R.id.content);
        // Width 0 with left on the parent and right on the image's left edge gives the description
        // all the space beside the image, minus the right margin. Text longer than 4 lines is cut
        // with a trailing ellipsis.
        LayoutParams layoutParams4 = LayoutParamsUtils.constraintLayoutParams(0, LayoutParams.WRAP_CONTENT);
        layoutParams4.leftToLeft = LayoutParams.PARENT_ID;
        layoutParams4.rightToLeft = image.getId();
        layoutParams4.topToTop = image.getId();
        layoutParams4.rightMargin = TrackingCodes.dpInPixels.get(14);
        desTxt.setLayoutParams(layoutParams4);
        desTxt.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        desTxt.setTextSize(14);
        desTxt.setMaxLines(4);
        desTxt.setEllipsize(TextUtils.TruncateAt.END);
        desTxt.setText("总对孩子说自己的付出全是为了她，经常用自己年轻时的经历教育孩子，把思想灌注于她经常用自己年轻时的教育孩...");
        this.addView(desTxt);

        // Must run after image exists, because the bottom bar's top is constrained to
        // image.getId(). Calling it before would fail on a null image.
        initBottom();

        View view = new View(context);
        LayoutParams lineParam = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,0.5f));
        lineParam.leftToLeft = LayoutParams.PARENT_ID;
        // Needs bottomLin, which initBottom assigns. That is why the divider is built last.
        lineParam.topToBottom = bottomLin.getId();
        lineParam.topMargin = TrackingCodes.dpInPixels.get(16);
        view.setLayoutParams(lineParam);
        view.setBackgroundResource(R.color.background);
        this.addView(view);
    }

    /**
     * Adds a full-width horizontal LinearLayout under the image. It holds three children in order:
     * the learner count, a comment icon-and-text group, and a share icon-and-text group. The
     * method is public, but each call adds another bottom bar to this layout and replaces the
     * bottomLin field. Children are centred vertically by the bar's gravity.
     */
    public void initBottom() {

        bottomLin = new LinearLayout(context);
        bottomLin.setId(R.id.ll);
        ConstraintLayout.LayoutParams linearlayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        linearlayoutParams.leftToLeft = LayoutParams.PARENT_ID;
        linearlayoutParams.topToBottom = image.getId();
        // Only the top margin is set, which separates the bar from the image above it.
        linearlayoutParams.setMargins(0, TrackingCodes.dpInPixels.get(8), 0, 0);
        bottomLin.setGravity(Gravity.CENTER_VERTICAL);
        bottomLin.setOrientation(LinearLayout.HORIZONTAL);
        bottomLin.setLayoutParams(linearlayoutParams);

        learnTxt = new TextView(context);
        learnTxt.setId(R.id.tv_sc_time);
        // A weight of 1.0 lets the learner count take the bar's leftover width. This pushes the
        // comment and share groups toward the right edge.
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(1222,
                        LayoutParams.WRAP_CONTENT, 1.0f);

        learnTxt.setLayoutParams(layoutParams);
        learnTxt.setTextSize(12);
        learnTxt.setTextColor(getResources().getColor(R.color.color_666666));
        learnTxt.setText("2333人已学过");
        bottomLin.addView(learnTxt);

        // An unnamed inner row pairs the comment icon with commitText. It is reached only through
        // the commitText and iv_sc_commit ids, not through a field.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams layoutParams1 =
                new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
        // The right margin is the gap between the comment group and the share group that follows
        // it.
        layoutParams1.rightMargin = TrackingCodes.dpInPixels.get(24);
        linearLayout.setLayoutParams(layoutParams1);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        ImageView imageView = new ImageView(context);
        imageView.setId(R.id.iv_sc_commit);
        imageView.setLayoutParams(LayoutParamsUtils.linearLayoutParams(16, 16));
        imageView.setImageResource(R.mipmap.anwser_icon);
        linearLayout.addView(imageView);
        // No text is set here, so the counter stays empty until outside code sets it.
        commitText = new TextView(context);
        commitText.setId(R.id.tv_sc_commit);
        commitText.setTextSize(12);
        commitText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        commitText.setTextColor(getResources().getColor(R.color.color_a7a7a7));
        // The left padding spaces the number away from its icon. The share counter uses the same
        // padding.
        commitText.setPadding(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
        linearLayout.addView(commitText);
        bottomLin.addView(linearLayout);

        // Unlike the comment group, the share group is kept in a public field, so callers can
        // reach the whole icon-and-count row (for example, to attach a listener).
        shareLin = new LinearLayout(context);
        shareLin.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams layoutParams2 =
                new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
        shareLin.setLayoutParams(layoutParams2);
        shareLin.setOrientation(LinearLayout.HORIZONTAL);
        ImageView imageView1 = new ImageView(context);
        imageView1.setId(R.id.iv_sc_share);
        imageView1.setLayoutParams(LayoutParamsUtils.linearLayoutParams(16, 16));
        imageView1.setImageResource(R.mipmap.share_list_icon);
        shareLin.addView(imageView1);

        shareText = new TextView(context);
        shareText.setId(R.id.tv_sc_share);
        shareText.setTextSize(12);
        shareText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        shareText.setTextColor(getResources().getColor(R.color.color_a7a7a7));
        shareText.setText("189");
        shareText.setPadding(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
        shareLin.addView(shareText);
        bottomLin.addView(shareLin);

        // The bar is added to the ConstraintLayout only after all its children are in place. The
        // divider built next in init is anchored to the bar's bottom.
        this.addView(bottomLin);
    }

    /**
     * The attrs go to the superclass only. init builds the same children whichever constructor is
     * used.
     */
    public HomeOffLineCourseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public HomeOffLineCourseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

}
