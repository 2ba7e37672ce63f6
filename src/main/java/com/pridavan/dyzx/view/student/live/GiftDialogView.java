/*
 * Builds the gift picker entirely in code. The constructors store the context and call init, which
 * has initTop add the header first and then appends the horizontal gift list and the action row
 * below it. In the action row, three views are chained left to right through RIGHT_OF rules on
 * view ids: the minus box, the count text and the plus box. The totals column follows the plus
 * box, and the send button is pinned to the right edge on its own. Nothing here sets an adapter, a
 * listener or a new value after construction, so the public fields are the only handles for
 * driving the picker.
 */
package com.pridavan.dyzx.view.student.live;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

/**
 * Bottom sheet for picking and sending a gift. From top to bottom it holds a title bar with a
 * close icon, a horizontal gift list, and a row with a quantity stepper, totals text and the send
 * button. Every size is read from TrackingCodes.dpInPixels by index, so each index used
 * here must exist before this view is built.
 */
public class GiftDialogView extends LinearLayout {


    /**
     * Set by initTop and given no click handler here.
     */
    public ImageView closeImage;

    /**
     * The send button, a TextView despite its name, sized by entries 116 and 40 and kept clear of
     * the right edge by entry 24.
     */
    public TextView giftLayout;
    /**
     * Second line of the totals column; init gives it only a fixed label ending in a colon.
     */
    public TextView learnText;

    /**
     * Quantity shown between the minus and plus boxes; it starts at "1", and nothing in this class
     * changes it when either box is tapped.
     */
    public TextView numText;

    /**
     * First line of the totals column, holding only the live_total string after init.
     */
    public TextView totalText;

    /**
     * Lays items out horizontally, but no adapter is set here, so it stays empty until one is
     * attached.
     */
    public RecyclerView giftRecyclerVieiw;

    /**
     * Minus and plus boxes, each a fixed square of entry 24; their ids are what the neighbouring
     * views' RIGHT_OF rules point at.
     */
    public RelativeLayout reduceLayout;
    public RelativeLayout addLayout;

    /**
     * Must be assigned before init runs, because init and initTop pass it to every child view they
     * create.
     */
    private Context context;

    public GiftDialogView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * The attribute set reaches only the superclass; sizes, colours and children all come from
     * init, not from XML attributes.
     */
    public GiftDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Child order decides vertical order here: initTop adds the header straight away, and the two
     * addView calls at the end place the list and then the action row beneath it.
     */
    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams thisParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(thisParams);
        setBackgroundColor(getResources().getColor(R.color.transparent));
        setBackgroundResource(R.drawable.shape_round_white_top_10);

        initTop();
        View line_View = new View(context);
        line_View.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(1)));
        line_View.setBackgroundColor(getResources().getColor(R.color.color_383b54));

        giftRecyclerVieiw = new RecyclerView(context);
        // Not reversed, so the first gift sits at the left and the list scrolls sideways.
        LinearLayoutManager layoutManager=new LinearLayoutManager(context, RecyclerView.HORIZONTAL,false);
        giftRecyclerVieiw.setLayoutManager(layoutManager);
        giftRecyclerVieiw.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        giftRecyclerVieiw.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Only vertical padding is added, so cells reach the list's left and right edges.
        giftRecyclerVieiw.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10));

        RelativeLayout selectorRelative = new RelativeLayout(context);
        // The row has a fixed height of entry 88, and every child below uses CENTER_VERTICAL, so
        // they all share one centre line.
        selectorRelative.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(88)));


        reduceLayout = new RelativeLayout(context);
        // The id lets numText place itself with RIGHT_OF; without it that rule would have no
        // anchor to resolve against.
        reduceLayout.setId(R.id.image_live_reduce);
        RelativeLayout.LayoutParams reduceLayoutLayoutParams = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24));
        reduceLayoutLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(20);
        reduceLayoutLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        reduceLayout.setBackgroundResource(R.drawable.shape_round_box_e4e8ea_2);
        reduceLayout.setLayoutParams(reduceLayoutLayoutParams);

        ImageView reduceImage = new ImageView(context);

        // A flat bar sized by entries 12 and 2, filled by the background colour set below, forms
        // the minus mark centred in its box.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(2));
        lp.setMargins(TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(6));
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);

        reduceImage.setLayoutParams(lp);

        reduceImage.setBackgroundResource(R.color.d9d9d9);

        reduceLayout.addView(reduceImage);
        selectorRelative.addView(reduceLayout);

        numText = new TextView(context);
        numText.setId(R.id.live_gift_num);
        RelativeLayout.LayoutParams numTextLayoutParams = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(35), TrackingCodes.dpInPixels.get(24));
        numTextLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        numTextLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

        numTextLayoutParams.addRule(RelativeLayout.RIGHT_OF,R.id.image_live_reduce);
        // RelativeLayout starts a RIGHT_OF child at the anchor's right edge plus the anchor's
        // right margin, so this negative margin pulls addLayout back by entry 5 and its border
        // overlaps the count box.
        numTextLayoutParams.rightMargin = -TrackingCodes.dpInPixels.get(5);
        numText.setLayoutParams(numTextLayoutParams);
        numText.setGravity(Gravity.CENTER);
        numText.setTextColor(getResources().getColor(R.color.color_666666));
        // The quantity starts at one, not zero.
        numText.setText("1");
        numText.setTextSize(14);
        numText.setBackgroundResource(R.drawable.layer_box_top_e4e8ea);

        selectorRelative.addView(numText);

        addLayout = new RelativeLayout(context);
        // linearLayout's RIGHT_OF rule reads this id, so the totals column always starts just
        // after the plus box.
        addLayout.setId(R.id.image_live_add);
        RelativeLayout.LayoutParams addLayoutLayoutParams = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24));
        addLayoutLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.live_gift_num);
        addLayoutLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addLayout.setBackgroundResource(R.drawable.shape_round_box_e4e8ea_2);
        addLayout.setLayoutParams(addLayoutLayoutParams);

        ImageView addImage = new ImageView(context);

        RelativeLayout.LayoutParams alp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        alp.addRule(RelativeLayout.CENTER_IN_PARENT);

        addImage.setLayoutParams(alp);

        addImage.setImageResource(R.mipmap.add_video_icon);

        // Padding counts inside the wrap-content size, so within the fixed box the drawable gets
        // at most entry 24 minus twice entry 6 on each side.
        addImage.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(6),
                TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(6));
        addLayout.addView(addImage);
        selectorRelative.addView(addLayout);


        giftLayout = new TextView(context);
        giftLayout.setId(R.id.live_send_lin);
        // Fixed size, anchored with ALIGN_PARENT_RIGHT instead of the stepper chain, so it keeps
        // its place however wide the totals text grows.
        RelativeLayout.LayoutParams giftLayoutLayoutParams = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(116), TrackingCodes.dpInPixels.get(40));
        giftLayoutLayoutParams.rightMargin = TrackingCodes.dpInPixels.get(24);
        giftLayoutLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        giftLayoutLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        giftLayout.setLayoutParams(giftLayoutLayoutParams);
        giftLayout.setText(R.string.live_send_gift);
        giftLayout.setTextColor(getResources().getColor(R.color.white));
        giftLayout.setTextSize(15);
        giftLayout.setTypeface(Typeface.DEFAULT_BOLD);
        giftLayout.setGravity(Gravity.CENTER);
        giftLayout.setBackgroundResource(R.drawable.shape_round_eb4035_45);


        // Stacks totalText over learnText, placed RIGHT_OF the plus box with a gap of entry 13.
        LinearLayout linearLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        linearLayoutParams.addRule(RelativeLayout.RIGHT_OF,addLayout.getId());
        linearLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(13);

        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        totalText = new TextView(context);
        totalText.setId(R.id.iv_live_cover_img);
        LinearLayout.LayoutParams totalTextLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        totalText.setLayoutParams(totalTextLayoutParams);
        totalText.setText(R.string.live_total);
        totalText.setTextColor(getResources().getColor(R.color.color_333333));
        totalText.setTextSize(14);

        learnText = new TextView(context);
        LinearLayout.LayoutParams learnTextLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        learnTextLayoutParams.topMargin = TrackingCodes.dpInPixels.get(2);
        learnText.setLayoutParams(learnTextLayoutParams);
        learnText.setTextSize(12);
        learnText.setTextColor(getResources().getColor(R.color.color_999999));
        learnText.setText("剩余学点：");

        linearLayout.addView(totalText);
        linearLayout.addView(learnText);

        selectorRelative.addView(giftLayout);
        selectorRelative.addView(linearLayout);

        // The list is added before the action row, so the row sits at the bottom of the sheet.
        addView(giftRecyclerVieiw);
        addView(selectorRelative);

    }

    /**
     * The header wraps its content, so its height is the greater of two sums: the title plus its
     * top and bottom margins, or the close icon plus its top margin and padding.
     */
    private void initTop() {
        RelativeLayout topRelative = new RelativeLayout(context);
        topRelative.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(topRelative);

        TextView titleText = new TextView(context);
        RelativeLayout.LayoutParams titleTextLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleTextLayoutParams.topMargin = TrackingCodes.dpInPixels.get(28);
        titleTextLayoutParams.bottomMargin = TrackingCodes.dpInPixels.get(24);
        titleTextLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleText.setLayoutParams(titleTextLayoutParams);
        titleText.setTextSize(17);
        titleText.setGravity(Gravity.TOP);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(getResources().getColor(R.color.black));
        titleText.setText(R.string.live_selector_gift);


        // With no alignment rule it sits at the header's top-left, offset by its margins; its
        // padding enlarges the tappable area around the drawable.
        closeImage = new ImageView(context);
        RelativeLayout.LayoutParams closeImageLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeImageLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(20);
        closeImageLayoutParams.topMargin = TrackingCodes.dpInPixels.get(26);
        closeImage.setLayoutParams(closeImageLayoutParams);

        closeImage.setImageResource(R.mipmap.audio_course_list_close);
        closeImage.setPadding(TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(2));

        topRelative.addView(titleText);
        topRelative.addView(closeImage);

    }

}
