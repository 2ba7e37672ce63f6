/*
 * Builds one expert-team list item in code. The item is a rounded white card with a question
 * title, a row of three tag labels plus a hidden delete action, a single-avatar header and a
 * question excerpt. These are followed by two mutually exclusive action cards and a row of three
 * avatars with a count label. init creates the inner vertical column first, then calls initTitle,
 * initWatch and initSub in that order, which fixes the on-screen order: title block, waiting card,
 * join card, avatar row. The join card starts visible and the waiting card hidden, and setData
 * switches between them. Widgets that have no public field can be reached only through the ids set
 * on them.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.OneHeadView;
import com.pridavan.dyzx.view.ThreeHeadView;

import www.yishanxiang.R;

/**
 * 专家团队的ui
 */

public class ExpertSubscribeItemView extends LinearLayout {

    private Context context;
    /**
     * Inner vertical column that holds everything. Each init helper appends to it, so it must
     * exist before any helper runs.
     */
    private LinearLayout linearLayout;//内容布局
    /**
     * Created in initSub and visible from the start; setData hides it only when given 0.
     */
    public CardView subCard;//报名的卡片
    /**
     * Created in initWatch as GONE; only setData(0) makes it visible.
     */
    public CardView watchCard;//正在报名的卡片
    public OneHeadView oneHeadView;//带一个头像的
    public ThreeHeadView threeHeadView;//带三个头像的
    /**
     * Starts GONE, and sits at the right end of the tag row once made visible.
     */
    public TextView deleteText;//删除按钮，默认隐藏

    private int type = 0;

    public ExpertSubscribeItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ExpertSubscribeItemView(Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
        init();
    }

    private void init(){
        // The item itself carries the rounded white background, inset 11 on the left and right
        // from its parent's edges.
        setBackgroundResource(R.drawable.shape_round_white_10);
        LayoutParams cardParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        cardParams.setMargins(TrackingCodes.dpInPixels.get(11),0,TrackingCodes.dpInPixels.get(11),0);
        setLayoutParams(cardParams);

        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(VERTICAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // Margins, not padding, give the gap of 15 at the sides and 20 above and below between the
        // rounded edge and the contents.
        layoutParams.setMargins(TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(20),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(20));
        linearLayout.setLayoutParams(layoutParams);

        addView(linearLayout);

        // Order matters: each helper appends to linearLayout, so the waiting card lands above the
        // join card, and the avatar row from initSub comes last.
        initTitle();
        initWatch();
        initSub();

    }

    /**
     * 最上面的标题
     */
    private void initTitle(){
        //标题
        TextView textView = new TextView(context);
        // The title, the tags and the excerpt have no fields, so ids like this one are the only
        // handle other code has on them.
        textView.setId(R.id.sc_expert_sub_title);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(textParams);
        // Fixed placeholder question text, shown unless the view with this id is given other text.
        textView.setText("很焦虑，孩子总是不好好学习不听话？");
        textView.setTextSize(16);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(getResources().getColor(R.color.black));
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        linearLayout.addView(textView);

        //标签布局
        LinearLayout tagLin = new LinearLayout(context);
        // Horizontal by LinearLayout default. It holds the three tags and, last, a right-aligned
        // holder for the delete text.
        tagLin.setGravity(Gravity.CENTER_VERTICAL);
        tagLin.setId(R.id.sc_expert_sub_tag);
        LayoutParams paamsTag = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        paamsTag.setMargins(0,TrackingCodes.dpInPixels.get(5),0,TrackingCodes.dpInPixels.get(5));
        tagLin.setLayoutParams(paamsTag);
        linearLayout.addView(tagLin);

        //标签
        TextView textView1 = new TextView(context);
        textView1.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        textView1.setId(R.id.sc_expert_sub_tag_one);
        textView1.setTextColor(ContextCompat.getColor(context,R.color.color_9da4b3));
        textView1.setTextSize(10);
        textView1.setMinWidth(TrackingCodes.dpInPixels.get(30));
        textView1.setBackgroundResource(R.drawable.shape_round_bg_50);
        // Tag styling: text size 10 on a rounded background, padded 6 sideways and 3 vertically,
        // and at least 30 wide so short tags keep a minimum width.
        textView1.setPadding(TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(3));

        tagLin.addView(textView1);

        //标签
        TextView textView2 = new TextView(context);
        LayoutParams tvTagParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // Tags two and three get a left margin of 5 as the gap after the previous tag; the first
        // has none, so the row starts flush with the title.
        tvTagParams.setMargins(TrackingCodes.dpInPixels.get(5),0,0,0);
        textView2.setLayoutParams(tvTagParams);
        textView2.setId(R.id.sc_expert_sub_tag_two);
        textView2.setTextColor(ContextCompat.getColor(context,R.color.color_9da4b3));
        textView2.setTextSize(10);
        textView2.setMinWidth(TrackingCodes.dpInPixels.get(30));
        textView2.setBackgroundResource(R.drawable.shape_round_bg_50);
        textView2.setPadding(TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(3));
        tagLin.addView(textView2);

        //标签
        TextView textView3 = new TextView(context);
        LayoutParams tvTagparams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        tvTagparams.setMargins(TrackingCodes.dpInPixels.get(5),0,0,0);
        textView3.setLayoutParams(tvTagparams);
        textView3.setId(R.id.sc_expert_sub_tag_three);
        textView3.setTextColor(ContextCompat.getColor(context,R.color.color_9da4b3));
        textView3.setTextSize(10);
        textView3.setMinWidth(TrackingCodes.dpInPixels.get(30));
        textView3.setBackgroundResource(R.drawable.shape_round_bg_50);
        textView3.setPadding(TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(3));

        tagLin.addView(textView3);

        LinearLayout deleteLin = new LinearLayout(context);
        // A horizontal LinearLayout measures later children against the width already used, so
        // MATCH_PARENT here takes whatever width the three tags leave. Its RIGHT gravity then pins
        // the delete text to the row's right end.
        deleteLin.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        deleteLin.setOrientation(VERTICAL);
        deleteLin.setGravity(Gravity.RIGHT);
        tagLin.addView(deleteLin);

        deleteText = new TextView(context);
        // GONE, so it takes no space in the tag row until it is made visible.
        deleteText.setVisibility(GONE);
        deleteText.setId(R.id.tv_circle_detail_comment_delete);
        LayoutParams deleteTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        deleteText.setLayoutParams(deleteTextParams);
        deleteText.setTextSize(13);
        deleteText.setTextColor(ContextCompat.getColor(context,R.color.study_class_homework_full));
        // The delete icon is drawn left of the text at its own bounds. The padding of 5 on the
        // left, top and bottom enlarges the view beyond the text.
        deleteText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.comment_del),null,null,null);
        deleteText.setPadding(TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(5),0,TrackingCodes.dpInPixels.get(5));
        deleteText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        deleteText.setText(context.getString(R.string.delete));
        deleteText.setGravity(Gravity.RIGHT);
        deleteLin.addView(deleteText);

        //一个头像
        oneHeadView = new OneHeadView(context);
        oneHeadView.setId(R.id.sc_Expert_sub_onehead);
        linearLayout.addView(oneHeadView);

        TextView tvContent = new TextView(context);
        tvContent.setId(R.id.sc_expert_sub_content);
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        layoutParams2.topMargin = TrackingCodes.dpInPixels.get(10);
        layoutParams2.bottomMargin = TrackingCodes.dpInPixels.get(10);
        tvContent.setLayoutParams(layoutParams2);
        // The excerpt is limited to three lines with an ellipsis at the end.
        tvContent.setMaxLines(3);
        tvContent.setEllipsize(TextUtils.TruncateAt.END);
        tvContent.setTextSize(14f);
        tvContent.setTextColor(getResources().getColor(R.color.color_6b6b6b));
        // Also placeholder text, replaceable through the sc_expert_sub_content id.
        tvContent.setText("孩子不好好学习，怎么说教也不听，气的我动手打孩子了,打完孩子我很是心疼，但有没有被的办法，我到底该怎么办？");

        linearLayout.addView(tvContent);

    }

    /**
     * 报名卡片，默认显示
     */
    public void initSub(){
        // Called once from init. Calling it again would append a second card and a second avatar
        // row, and subCard would then point at the newest card.
        subCard = new CardView(context);
        subCard.setId(R.id.cv_subscribe);
        subCard.setRadius(TrackingCodes.dpInPixels.get(8));
        // Zero elevation keeps the card flat, while the radius of 8 still rounds its corners.
        subCard.setCardElevation(0);
        LayoutParams cardParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        subCard.setLayoutParams(cardParams);
        subCard.setBackgroundColor(getResources().getColor(R.color.color_fffbf7));

        LinearLayout crlin = new LinearLayout(context);
        crlin.setOrientation(VERTICAL);
        crlin.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        crlin.setGravity(Gravity.CENTER);
        // A vertical stack centred in the card with padding of 11 on every side: status text
        // first, then the join button.
        crlin.setPadding(TrackingCodes.dpInPixels.get(11),TrackingCodes.dpInPixels.get(11),TrackingCodes.dpInPixels.get(11),TrackingCodes.dpInPixels.get(11));

        TextView aleardyText = new TextView(context);
        // No text is set here, so this label stays empty until it is filled through its id.
        aleardyText.setId(R.id.sc_expert_sub_aleardy);
        aleardyText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        aleardyText.setTextColor(getResources().getColor(R.color.color_cb925b));
        aleardyText.setTextSize(14f);
        crlin.addView(aleardyText);

        TextView joinText = new TextView(context);
        joinText.setId(R.id.sc_expert_sub_join);
        joinText.setTextSize(12);
        joinText.setTextColor(getResources().getColor(R.color.white));
        LayoutParams textParams = new LayoutParams(TrackingCodes.dpInPixels.get(74),TrackingCodes.dpInPixels.get(24));
        // Layout gravity RIGHT moves the fixed 74 by 24 button to the right edge of the vertical
        // stack, while setGravity(CENTER) below centres the label inside it.
        textParams.gravity = Gravity.RIGHT;
        textParams.topMargin = TrackingCodes.dpInPixels.get(6);
        joinText.setLayoutParams(textParams);
        joinText.setGravity(Gravity.CENTER);
        joinText.setText(R.string.sc_click_join);
        joinText.setBackgroundResource(R.drawable.shape_round_color_ffc649_50);
        crlin.addView(joinText);

        subCard.addView(crlin);

        // Built here but added after subCard at the end of this method. It is a sibling of both
        // cards, so it stays on screen whichever card setData shows.
        LinearLayout linearLayout1 = new LinearLayout(context);
        linearLayout1.setId(R.id.sc_expert_sub_watch_lin);
        linearLayout1.setOrientation(HORIZONTAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(15);
        linearLayout1.setLayoutParams(layoutParams);
        linearLayout1.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);

        //三个头像
        threeHeadView = new ThreeHeadView(context);
        threeHeadView.setId(R.id.sc_Expert_sub_threehead);
        // The avatars are fixed at 24 high and wrap their width.
        LayoutParams oneHeadParams = new LayoutParams(LayoutParams.WRAP_CONTENT,TrackingCodes.dpInPixels.get(24));
        threeHeadView.setLayoutParams(oneHeadParams);
        linearLayout1.addView(threeHeadView);


        //对应的文字
        TextView tvTag = new TextView(context);
        tvTag.setId(R.id.sc_expert_sub_watch_count);
        tvTag.setText(R.string.expert_watch);
        tvTag.setTextSize(11);
        tvTag.setTextColor(getResources().getColor(R.color.color_adadad));
        LayoutParams paramsTag = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // Puts a gap of 8 between the avatars and the count text.
        paramsTag.leftMargin = TrackingCodes.dpInPixels.get(8);
        tvTag.setLayoutParams(paramsTag);
        linearLayout1.addView(tvTag);

        // Both adds come after initWatch's card, so the column order is waiting card, join card,
        // avatar row.
        linearLayout.addView(subCard);
        linearLayout.addView(linearLayout1);
    }

    /**
     * 正在报名的卡片,默认隐藏
     */
    public void initWatch(){

        // Created GONE, so a fresh item shows the same card that setData gives for any non-zero
        // value.
        watchCard = new CardView(context);
        watchCard.setVisibility(GONE);
        watchCard.setRadius(TrackingCodes.dpInPixels.get(8));
        watchCard.setCardElevation(0);
        // Fixed at 48 high, unlike the join card, which wraps its content.
        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,TrackingCodes.dpInPixels.get(48));
        watchCard.setLayoutParams(cardParams);
        watchCard.setBackgroundColor(getResources().getColor(R.color.color_fffbf7));

        LinearLayout crlin = new LinearLayout(context);
        crlin.setOrientation(HORIZONTAL);
        crlin.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        crlin.setGravity(Gravity.CENTER);
        // Padding is 9 on the left, top and bottom but 14 on the right, leaving more room between
        // the button and the card's right edge.
        crlin.setPadding(TrackingCodes.dpInPixels.get(9),TrackingCodes.dpInPixels.get(9),TrackingCodes.dpInPixels.get(14),TrackingCodes.dpInPixels.get(9));

        TextView aleardyText = new TextView(context);
        aleardyText.setId(R.id.sc_expert_sub_waiting);
        aleardyText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        aleardyText.setText(R.string.waiting_for_appointment);
        aleardyText.setTextSize(14f);
        aleardyText.setTextColor(getResources().getColor(R.color.color_ce9965));
        // Puts the icon left of the waiting text, 4 apart.
        aleardyText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.sc_expert_people),null,null,null);
        aleardyText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
        crlin.addView(aleardyText);

        View view = new View(context);
        // Width 0 with weight 1 makes this empty view absorb all leftover width, which pushes the
        // button to the right end of the row.
        LayoutParams viewLayontParams = new LayoutParams(0,LayoutParams.WRAP_CONTENT,1);
        view.setLayoutParams(viewLayontParams);
        crlin.addView(view);


        TextView joinText = new TextView(context);
        joinText.setId(R.id.sc_expert_sub_watch);
        // When this view is added to crlin, the plain ViewGroup params are converted to
        // LinearLayout params of the same 74 by 24 size.
        joinText.setLayoutParams(new ViewGroup.LayoutParams(TrackingCodes.dpInPixels.get(74),TrackingCodes.dpInPixels.get(24)));
        joinText.setGravity(Gravity.CENTER);
        joinText.setTextSize(12);
        joinText.setTextColor(getResources().getColor(R.color.white));
        joinText.setText(R.string.mine_watch);
        crlin.addView(joinText);

        joinText.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);

        watchCard.addView(crlin);

        // Added before initSub runs, so this card sits above the join card.
        linearLayout.addView(watchCard);

    }

    /**
     * 设置显示哪个卡片 0显示正在报名的卡片，其他值显示报名的卡片
     */
    public void setData(int type){
        // Example: setData(0) hides subCard and shows watchCard, while setData(1) or setData(-1)
        // does the reverse. The avatar row is left untouched either way.
        if(type == 0){
            subCard.setVisibility(GONE);
            watchCard.setVisibility(VISIBLE);
        }else {
            watchCard.setVisibility(GONE);
            subCard.setVisibility(VISIBLE);
        }
    }

}
