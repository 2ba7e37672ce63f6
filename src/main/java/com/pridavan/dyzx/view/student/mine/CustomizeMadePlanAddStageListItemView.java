/*
 * Builds, entirely in code, one card-style list item for a course entry in a stage: a delete icon,
 * a bold course title, a tag label, a grey line below them and a white description box, all inside
 * a rounded tinted background. Each constructor stores the context and calls createView, which
 * builds the outer wrapper and a padded column and then hands that column to chapterLay, where the
 * card and its children are made. The children are public fields so an adapter can fill text and
 * attach listeners after construction; no data is bound here.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class CustomizeMadePlanAddStageListItemView extends RelativeLayout {
    private Context context;
    public RecyclerView dateRecycler;
    /**
     * Wrapper around expectTitleTv with its own margins, so hiding this one view removes the
     * description box together with its spacing.
     */
    public RelativeLayout expectLlay;
    public TextView courseTitleTv;
    public TextView courseTagsTv;
    /**
     * Carries the id excm_plan_list_item_delete_iv, so a click handler can tell it apart by id;
     * its padding makes the tappable view larger than the icon itself.
     */
    public ImageView deleteIv;
    public TextView learnedTv;
    public TextView expectTitleTv; //期望描述
    public LinearLayout mainRelativeLayout;
    public RecyclerView futurePlanRv;

    /**
     * Each of the three constructors must set context before calling createView, because
     * createView and chapterLay create every child view from that field.
     */
    public CustomizeMadePlanAddStageListItemView(Context context) {
        super(context);
        this.context = context;
        createView();
    }

    public CustomizeMadePlanAddStageListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }

    public CustomizeMadePlanAddStageListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        createView();
    }

    /**
     * Sets this view to full width and content height, then nests a RelativeLayout and a padded
     * vertical LinearLayout; chapterLay has to run last because it adds the card to that
     * LinearLayout.
     */
    private void createView() {
        ScreenUtils2.getScreenWidth(context);
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        RelativeLayout nextLinear = new RelativeLayout(context);
        RelativeLayout.LayoutParams hLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        hLp.addRule(RelativeLayout.BELOW, R.id.excm_plan_list_stage_title_tv);
        nextLinear.setLayoutParams(hLp);
        this.addView(nextLinear);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Every size here is read by index from TrackingCodes.dpInPixels. The bottom uses
        // index 0 while the other three sides use index 14, so items stack with only the smaller
        // gap between them.
        linearLayout.setPadding(TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(0));
        nextLinear.addView(linearLayout);

        chapterLay(linearLayout);
    }

    /**
     * Fills the card: mainRelativeLayout, a vertical LinearLayout, receives in this order a
     * RelativeLayout row for the icon, title and tag, then learnedTv, then the description box,
     * and that add order is the top-to-bottom order on screen.
     */
    private void chapterLay(LinearLayout linearLayout) {
        mainRelativeLayout = new LinearLayout(context);
        mainRelativeLayout.setBackgroundResource(R.drawable.shape_round_fff6ef_8);
        mainRelativeLayout.setOrientation(LinearLayout.VERTICAL);
        mainRelativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linearLayout.addView(mainRelativeLayout);

        RelativeLayout itemLay = new RelativeLayout(context);
        itemLay.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mainRelativeLayout.addView(itemLay);

        deleteIv = new ImageView(context);
        deleteIv.setId(R.id.excm_plan_list_item_delete_iv);
        RelativeLayout.LayoutParams rLp2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The icon is pinned to the right edge, while the title keeps a right margin at index 40
        // so long title text wraps short of that edge.
        rLp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        rLp2.topMargin = TrackingCodes.dpInPixels.get(10);
        deleteIv.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10));
        deleteIv.setLayoutParams(rLp2);
        deleteIv.setImageResource(R.mipmap.exclcm_deleteiv);
        itemLay.addView(deleteIv);

        //课程名name
        courseTitleTv = new TextView(context);
        RelativeLayout.LayoutParams nameLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameLp.topMargin = TrackingCodes.dpInPixels.get(15);
        nameLp.leftMargin = TrackingCodes.dpInPixels.get(5);
        nameLp.rightMargin = TrackingCodes.dpInPixels.get(40);
        courseTitleTv.setLayoutParams(nameLp);
        // A plain-number setTextSize is in scaled pixels (sp), so the title follows the user's
        // font-size setting; the other text sizes here behave the same way.
        courseTitleTv.setTextSize(14);
        courseTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        courseTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_343434));
        itemLay.addView(courseTitleTv);

        // Tag label: red text on a pale rounded background, with the same top and left margins
        // (indexes 15 and 5) as the title.
        courseTagsTv = new TextView(context);
        RelativeLayout.LayoutParams tagLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagLp.topMargin = TrackingCodes.dpInPixels.get(15);
        tagLp.leftMargin = TrackingCodes.dpInPixels.get(5);
        courseTagsTv.setLayoutParams(tagLp);
        courseTagsTv.setBackgroundResource(R.drawable.shape_round_ffebea_8);
        // Padding at index 6 left and right but only index 1 top and bottom gives the label a flat
        // pill shape over its rounded background.
        courseTagsTv.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(1));
        courseTagsTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        courseTagsTv.setTextSize(14);
        itemLay.addView(courseTagsTv);

        // Added directly to the vertical card, so it sits below the row holding the title, tag and
        // icon; its bottom margin at index 10 sets the gap before the description box.
        learnedTv = new TextView(context);
        learnedTv.setId(R.id.tv_collect_item_learned);
        LinearLayout.LayoutParams itemLPt = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        itemLPt.topMargin = TrackingCodes.dpInPixels.get(5);
        itemLPt.bottomMargin = TrackingCodes.dpInPixels.get(10);
        itemLPt.leftMargin = TrackingCodes.dpInPixels.get(5);
        learnedTv.setLayoutParams(itemLPt);
        learnedTv.setTextColor(ContextCompat.getColor(context, R.color.color_aaaaaa));
        learnedTv.setTextSize(12);
        mainRelativeLayout.addView(learnedTv);

        // Margins at index 5 on both sides inset the description box slightly from the card's
        // edges, with index 10 below it to separate it from the card's bottom.
        expectLlay = new RelativeLayout(context);
        RelativeLayout.LayoutParams rLps = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rLps.bottomMargin = TrackingCodes.dpInPixels.get(10);
        rLps.leftMargin = TrackingCodes.dpInPixels.get(5);
        rLps.rightMargin = TrackingCodes.dpInPixels.get(5);
        rLps.topMargin = TrackingCodes.dpInPixels.get(5);
        expectLlay.setLayoutParams(rLps);
        mainRelativeLayout.addView(expectLlay);

        // White rounded box inside the tinted card; its top padding (index 15) is larger than its
        // bottom padding (index 10), so the text sits lower inside the box.
        expectTitleTv = new TextView(context);
        expectTitleTv.setBackgroundResource(R.drawable.shape_round_ffffff_8);
        LinearLayout.LayoutParams tLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tLp.topMargin = TrackingCodes.dpInPixels.get(10);
        expectTitleTv.setLayoutParams(tLp);
        expectTitleTv.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(10));
        expectTitleTv.setTextSize(12);
        expectTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        expectLlay.addView(expectTitleTv);
    }
}
