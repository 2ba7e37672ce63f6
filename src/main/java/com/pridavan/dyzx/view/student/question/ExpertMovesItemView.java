/*
 * Builds a feed card: a bold two-line title, a two-line content excerpt, a video cover with a play
 * icon that starts hidden, and a bottom row with a OneHeadView on the left and three tag chips
 * pushed to the right. init creates the inner padded column. initTitle then fills that column from
 * top to bottom and calls initVideo partway through. Last, init appends a blank spacer and a thin
 * divider below the column. Of the children, oneHeadView, imageCover and ivPause are stored in
 * fields, while most of the rest carry resource ids.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.OneHeadView;
import com.pridavan.dyzx.view.ThreeHeadView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class ExpertMovesItemView extends LinearLayout {

    private Context context;
    public ExpertMovesItemView(@NonNull @NotNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The card's own layout parameters give it an 8 margin on the left and right.
        layoutParams.setMargins(TrackingCodes.dpInPixels.get(8),0,TrackingCodes.dpInPixels.get(8),0);
        setLayoutParams(layoutParams);

        // linearLayout must exist before initTitle runs, because initTitle and initVideo add every
        // content child to it. Its padding is 8 on the sides, 16 on top and none at the bottom.
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(VERTICAL);
        LinearLayout.LayoutParams linearLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setPadding(TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(8),0);
        addView(linearLayout);
        initTitle();
        // The 16-tall spacer and the 1-tall divider, inset 8 at both ends, are added to this view
        // after the column, so they sit outside the column's padding.
        View topView = new View(context);
        topView.setId(R.id.sc_expert_sub_top_view);
        topView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(16)));
        addView(topView);
        View linartop = new View(context);
        linartop.setBackgroundColor(getResources().getColor(R.color.color_e4e8ea));
        LayoutParams top = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(1));
        top.setMarginStart(TrackingCodes.dpInPixels.get(8));
        top.setMarginEnd(TrackingCodes.dpInPixels.get(8));

        addView(linartop, top);
    }

    private LinearLayout linearLayout;

    public OneHeadView oneHeadView;
    public ThreeHeadView threeHeadView;
    public ImageView imageCover;
    private void initTitle() {
        // The title gets its own horizontal row, which holds only the title.
        LinearLayout linearHorTag = new LinearLayout(context);
        LayoutParams paramsHorTag = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        linearHorTag.setOrientation(HORIZONTAL);
        linearHorTag.setLayoutParams(paramsHorTag);

        linearLayout.addView(linearHorTag);

        TextView titleTxt = new TextView(context);
        titleTxt.setId(R.id.sc_expert_sub_title);
        titleTxt.setText("孩子厌学不去上学、不同父母的话，不同父母的家长该怎么做？");
        titleTxt.setTextSize(16);
        titleTxt.setTypeface(Typeface.DEFAULT_BOLD);
        titleTxt.setTextColor(getResources().getColor(R.color.black));
        titleTxt.setMaxLines(2);
        titleTxt.setEllipsize(TextUtils.TruncateAt.END);
        linearHorTag.addView(titleTxt, LayoutParamsUtils.linearLayoutParamsGravity(
                LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        // The tag row is built here but attached last, at the end of the bottom row.
        LinearLayout linearTag = new LinearLayout(context);
        linearTag.setId(R.id.sc_expert_sub_tag);
        LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        params.setMargins(0,TrackingCodes.dpInPixels.get(5),0,TrackingCodes.dpInPixels.get(5));
        linearTag.setLayoutParams(params);

        // The three chips share text color, size 10, background and padding. Only the second and
        // third get a 5 left margin, so the first starts flush and the others are spaced apart.
        TextView tag1 = new TextView(context);
        tag1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        tag1.setId(R.id.sc_expert_sub_tag_one);
        tag1.setTextColor(ContextCompat.getColor(context,R.color.color_79889f));
        tag1.setTextSize(10);
        tag1.setBackgroundResource(R.drawable.shape_round_79889f_2);
        tag1.setPadding(TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(3));
        linearTag.addView(tag1);

        TextView tag2 = new TextView(context);
        LayoutParams tag2par = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        tag2par.setMargins(TrackingCodes.dpInPixels.get(5),0,0,0);
        tag2.setLayoutParams(tag2par);
        tag2.setId(R.id.sc_expert_sub_tag_two);
        tag2.setTextColor(ContextCompat.getColor(context,R.color.color_79889f));
        tag2.setTextSize(10);
        tag2.setBackgroundResource(R.drawable.shape_round_79889f_2);
        tag2.setPadding(TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(3));
        linearTag.addView(tag2);

        TextView tag3 = new TextView(context);
        LayoutParams tag3par = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        tag3par.setMargins(TrackingCodes.dpInPixels.get(5),0,0,0);
        tag3.setLayoutParams(tag3par);
        tag3.setId(R.id.sc_expert_sub_tag_three);
        tag3.setTextColor(ContextCompat.getColor(context,R.color.color_79889f));
        tag3.setTextSize(10);
        tag3.setBackgroundResource(R.drawable.shape_round_79889f_2);
        tag3.setPadding(TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(3));
        linearTag.addView(tag3);

        // Created here but attached later as the first child of the bottom row.
        oneHeadView = new OneHeadView(context);
        oneHeadView.setId(R.id.sc_Expert_sub_onehead);

        TextView contTxt = new TextView(context);
        contTxt.setId(R.id.sc_expert_sub_content);


        // The excerpt sits 8 below the title row and 10 above the video cover.
        LayoutParams contparams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        contparams.bottomMargin = TrackingCodes.dpInPixels.get(10);
        contparams.topMargin = TrackingCodes.dpInPixels.get(8);
        contTxt.setLayoutParams(contparams);
        contTxt.setTextSize(14);
        contTxt.setMaxLines(2);
        contTxt.setEllipsize(TextUtils.TruncateAt.END);
        contTxt.setTextColor(getResources().getColor(R.color.color_6b6b6b));
        contTxt.setTextIsSelectable(false);
        linearLayout.addView(contTxt);

        // Called after the excerpt is added and before the bottom row, so the cover lands between
        // them in the column.
        initVideo();

        LinearLayout bottomLine = new LinearLayout(context);
        LinearLayout.LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        param.gravity = Gravity.CENTER_VERTICAL;
        bottomLine.setLayoutParams(param);
        bottomLine.setOrientation(LinearLayout.HORIZONTAL);
        View bottomEmptyView = new View(context);
        // A zero-width view with weight 1 takes all leftover width, pushing the tag row to the
        // right end of the row after oneHeadView.
        bottomEmptyView.setLayoutParams(new LayoutParams(0,1,1));

        bottomLine.addView(oneHeadView);
        bottomLine.addView(bottomEmptyView);
        bottomLine.addView(linearTag);
        linearLayout.addView(bottomLine);
    }
    /**
     * Appends a rounded CardView to the column, holding a full-size cover image and a centred play
     * icon that starts hidden. Each call appends another card at the end of the column and points
     * imageCover and ivPause at the new views.
     */
    public void initVideo(){
        // 根据实际资源的宽高比例设置
        int itemImageHeig = (int) ((ScreenUtils2.getScreenWidth(context) - TrackingCodes.dpInPixels.get(36)) * 191 / 339.45f);

        CardView cardView = new CardView(context);
        cardView.setId(R.id.video_image_cover);
        LayoutParams params0 = new LayoutParams(LayoutParams.MATCH_PARENT,  itemImageHeig);
        params0.setMargins(0,0,0,TrackingCodes.dpInPixels.get(10));
        cardView.setLayoutParams(params0);
        // Corners are rounded by the 8 value, and elevation 0 removes the card's shadow.
        cardView.setRadius(TrackingCodes.dpInPixels.get(8));
        cardView.setCardElevation(0);

        imageCover = new ImageView(context);
        imageCover.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        imageCover.setBackgroundColor(getResources().getColor(R.color.black));
        cardView.addView(imageCover);

        ivPause = new ImageView(context);

        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,  FrameLayout.LayoutParams.WRAP_CONTENT);
        // CardView lays out its children like a FrameLayout, so gravity CENTER centres the icon
        // over the cover. Because the icon is added after the cover, it draws on top.
        params1.gravity = Gravity.CENTER;
        ivPause.setLayoutParams(params1);
        ivPause.setId(R.id.video_view_pause);
        // Starts hidden, so the icon appears only once a caller makes it visible.
        ivPause.setVisibility(GONE);
        ivPause.setBackgroundResource(R.mipmap.item_play_icon);


        cardView.addView(ivPause);
        linearLayout.addView(cardView);
    }
    /**
     * Assigned in initVideo, which the constructor reaches through init and initTitle.
     */
    public ImageView ivPause;
}
