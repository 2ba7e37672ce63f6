/*
 * Builds one task item: a padded vertical column with a title block on top and a chapter card
 * below it. Every constructor calls createView, which builds the outer RelativeLayout and the
 * column, then calls initTitleLay and chapterLay in that order, matching the order the blocks
 * appear. The chapter card stacks a header row (selection icon, title, course tag), an info line,
 * a five-column date grid and a white description box. All views are built once. Apart from a few
 * fixed initial strings, text, images and the grid's adapter are left to whoever holds the public
 * fields.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.NoScrollTextView;

import www.yishanxiang.R;

public class ExclusCusMadePlanAddTaskListItemView extends RelativeLayout {


    /**
     * Stored before createView runs, because every builder method creates its views from it.
     */
    private Context context;
    public RecyclerView dateRecycler;
    public RelativeLayout dateLay;
    public TextView courseTagsTv;
    public TextView courseTitleTv;
    public TextView learnedTv;
    public NoScrollTextView prcontentTv;
    public TextView promptTv;
    public LinearLayout titleLay;
    public ImageView selectedIv;

    public ExclusCusMadePlanAddTaskListItemView(Context context) {
        super(context);
        this.context = context;
        createView();
    }

    public ExclusCusMadePlanAddTaskListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }

    public ExclusCusMadePlanAddTaskListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        createView();
    }

    private void createView() {
        int width = ScreenUtils2.getScreenWidth(context);
        // Full parent width, with height driven by the content of the title block and chapter
        // card.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RelativeLayout bglay = new RelativeLayout(context);
        LayoutParams bglayLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // BELOW only takes effect if a sibling with the id excm_plan_list_stage_title_tv is added
        // to this view. None of the children built here carries it, so bglay starts at the top.
        bglayLp.addRule(BELOW, R.id.excm_plan_list_stage_title_tv);
        bglay.setLayoutParams(bglayLp);
        addView(bglay);
        LinearLayout contentlay = new LinearLayout(context);
        contentlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams contentLayLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentlay.setLayoutParams(contentLayLp);
        // The column's padding insets both blocks on the left, top and right. The bottom uses the
        // key 0, so the chapter card reaches the column's lower edge.
        contentlay.setPadding(TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(0));
        bglay.addView(contentlay);
        initTitleLay(contentlay);
        //章节
        chapterLay(contentlay);
    }

//============================================标题======================================================================================

    private void initTitleLay(LinearLayout contentlay) {
        titleLay = new LinearLayout(context);
        titleLay.setOrientation(LinearLayout.VERTICAL);
        // Converted for the LinearLayout parent, these params keep the bottom margin that
        // separates the title block from the chapter card.
        LayoutParams titleLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleLp.bottomMargin = TrackingCodes.dpInPixels.get(10);
        titleLay.setLayoutParams(titleLp);
        contentlay.addView(titleLay);
        // The same build as the scheme item's title block, except that here the side insets come
        // from contentlay's padding rather than margins on titleLay.
        promptTv = new TextView(context);
        promptTv.setId(R.id.excm_plan_list_item_title_tv);
        LinearLayout.LayoutParams promptTvLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        promptTv.setLayoutParams(promptTvLp);
        promptTv.setTextSize(14);
        promptTv.setTypeface(Typeface.DEFAULT_BOLD);
        promptTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleLay.addView(promptTv);
        RelativeLayout prLay = new RelativeLayout(context);
        LayoutParams prLayLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        prLayLp.topMargin = TrackingCodes.dpInPixels.get(10);
        prLay.setLayoutParams(prLayLp);
        titleLay.addView(prLay);
        prcontentTv = new NoScrollTextView(context);
        prcontentTv.setId(R.id.excm_plan_list_item_title_tv);
        LinearLayout.LayoutParams prcontentTvLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        prcontentTv.setLayoutParams(prcontentTvLp);
        prcontentTv.setTextSize(12);
        // Adds 6 px per line with multiplier 1; the text is selectable so it can be copied.
        prcontentTv.setLineSpacing(6, 1);
        prcontentTv.setTextIsSelectable(true);
        prcontentTv.setTypeface(Typeface.DEFAULT_BOLD);
        prcontentTv.setTextColor(ContextCompat.getColor(context, R.color.color_434343));
        prLay.addView(prcontentTv);
        //目标
        TextView tgTv = new TextView(context);
        // Both children of the RelativeLayout prLay lack placement rules and sit at its top-left.
        // The 目标 (goal) tag, added last, is drawn over the start of prcontentTv.
        tgTv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tgTv.setBackgroundResource(R.drawable.shape_round_ffebea_8);
        tgTv.setText("目标");
        tgTv.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(1));
        tgTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        tgTv.setTextSize(12);
        prLay.addView(tgTv);
    }

    //============================================章节======================================================================================
    private void chapterLay(LinearLayout contentLay) {
        // clLay is the rounded card; its children stack vertically in insertion order: header row,
        // info line, date area, description box.
        LinearLayout clLay = new LinearLayout(context);
        clLay.setBackgroundResource(R.drawable.shape_round_fff6ef_8);
        clLay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams bglayLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        clLay.setLayoutParams(bglayLp);
        contentLay.addView(clLay);
        RelativeLayout rl = new RelativeLayout(context);
        LayoutParams rlLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rl.setLayoutParams(rlLp);
        clLay.addView(rl);
        // The id exists so the title can be placed relative to this icon. No image is set here,
        // and the padding on every side makes its bounds larger than its drawable.
        selectedIv = new ImageView(context);
        selectedIv.setId(R.id.excm_plan_selected_iv);
        LayoutParams sourIvLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        sourIvLp.addRule(ALIGN_PARENT_RIGHT, TRUE);
        selectedIv.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10));
        selectedIv.setLayoutParams(sourIvLp);
        rl.addView(selectedIv);
        //1.标题
        courseTitleTv = new TextView(context);
        LayoutParams courseTitleTvLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // With only LEFT_OF, RelativeLayout fixes the title's right edge at the icon's left edge
        // and sets its left edge one measured width earlier, so the title ends right beside the
        // icon.
        courseTitleTvLp.addRule(LEFT_OF, R.id.excm_plan_selected_iv);
        courseTitleTvLp.topMargin = TrackingCodes.dpInPixels.get(15);
        courseTitleTvLp.leftMargin = TrackingCodes.dpInPixels.get(5);
        courseTitleTv.setLayoutParams(courseTitleTvLp);
        courseTitleTv.setTextSize(14);
        courseTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        courseTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_343434));
        rl.addView(courseTitleTv);
        //课程标签
        courseTagsTv = new TextView(context);
        // No rule is set, so the tag sits at rl's top-left with the same top margin as the title.
        // A title wide enough to reach that side shares the space, and the tag is drawn over it
        // because it is added later.
        LayoutParams courseTagsTvLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        courseTagsTvLp.topMargin = TrackingCodes.dpInPixels.get(15);
        courseTagsTvLp.leftMargin = TrackingCodes.dpInPixels.get(5);
        courseTagsTv.setLayoutParams(courseTagsTvLp);
        courseTagsTv.setBackgroundResource(R.drawable.shape_round_ffebea_8);
        courseTagsTv.setText("研修课");
        courseTagsTv.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(1));
        courseTagsTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        courseTagsTv.setTextSize(14);
        rl.addView(courseTagsTv);

        learnedTv = new TextView(context);
        learnedTv.setText("王芳 | 14期");
        learnedTv.setId(R.id.tv_collect_item_learned);
        LinearLayout.LayoutParams learnedTvLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The info line goes straight into clLay below the header row, indented by the same key 5
        // as the header's views.
        learnedTvLp.topMargin = TrackingCodes.dpInPixels.get(5);
        learnedTvLp.leftMargin = TrackingCodes.dpInPixels.get(5);
        learnedTv.setLayoutParams(learnedTvLp);
        learnedTv.setTextColor(ContextCompat.getColor(context, R.color.color_aaaaaa));
        learnedTv.setTextSize(12);
        clLay.addView(learnedTv);
        //时间
        dateLay = new RelativeLayout(context);
        LayoutParams dateLayLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        dateLayLp.topMargin = TrackingCodes.dpInPixels.get(10);
        // Inside the LinearLayout clLay only the size and margins of these params apply; position
        // comes from being added after the info line.
        dateLayLp.addRule(ALIGN_PARENT_BOTTOM);
        dateLay.setBackgroundResource(R.drawable.shape_round_fff6ef_8);
        dateLay.setLayoutParams(dateLayLp);
        clLay.addView(dateLay);
        //含有时间集合的表格
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        dateRecycler = new RecyclerView(context);
        LayoutParams lp2d = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        dateRecycler.setLayoutManager(layoutManager);
        // The left margin uses key 5, so the grid lines up with the title and info line. The
        // bottom margin uses key 10 to leave space before the description box.
        lp2d.setMargins(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(0), TrackingCodes.dpInPixels.get(0), TrackingCodes.dpInPixels.get(10));
        dateLay.addView(dateRecycler, lp2d);
        //清晰描述
        RelativeLayout baLay = new RelativeLayout(context);
        // Margins on all four sides set the description box apart from the date grid and the
        // card's edges.
        LayoutParams baLayLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        baLayLp.bottomMargin = TrackingCodes.dpInPixels.get(10);
        baLayLp.leftMargin = TrackingCodes.dpInPixels.get(5);
        baLayLp.rightMargin = TrackingCodes.dpInPixels.get(5);
        baLayLp.topMargin = TrackingCodes.dpInPixels.get(5);
        baLay.setLayoutParams(baLayLp);
        clLay.addView(baLay);
        TextView baTV = new TextView(context);
        baTV.setBackgroundResource(R.drawable.shape_round_ffffff_8);
        LinearLayout.LayoutParams baTVLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        baTVLp.topMargin = TrackingCodes.dpInPixels.get(10);
        baTV.setLayoutParams(baTVLp);
        // The padding keeps the fixed text off the white background's edges, with more space at
        // the top than at the bottom.
        baTV.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(10));
        baTV.setText("深度理解和领悟家长在环境、行为、能力、信念、身份和系统这六层次对孩子产生的不同影响，系统支持孩子的成长。");
        baTV.setTextSize(12);
        baTV.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        baLay.addView(baTV);
    }
    //============================================章节======================================================================================

    /**
     * 练习
     */
    private void practiceLay(LinearLayout layout) {
        // Builds a practice card into the given column: a header row with a title and a green 练习
        // (practice) tag, then the same white description box as chapterLay. A top margin
        // separates it from the card above.
        LinearLayout clLay = new LinearLayout(context);
        clLay.setBackgroundResource(R.drawable.shape_round_fff6ef_8);
        clLay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams bglayLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bglayLp.topMargin = TrackingCodes.dpInPixels.get(10);
        clLay.setLayoutParams(bglayLp);
        layout.addView(clLay);
        RelativeLayout rl = new RelativeLayout(context);
        LayoutParams rlLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rlLp.topMargin = TrackingCodes.dpInPixels.get(10);
        rlLp.leftMargin = TrackingCodes.dpInPixels.get(5);
        rlLp.rightMargin = TrackingCodes.dpInPixels.get(5);
        rl.setLayoutParams(rlLp);
        clLay.addView(rl);
        //1.标题
        TextView courseTitleTv = new TextView(context);
        // These LinearLayout params carry no rules inside the RelativeLayout rl, so title and tag
        // both sit at rl's top-left; the tag, added second, is drawn over the title.
        LinearLayout.LayoutParams courseTitleTvLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        courseTitleTv.setLayoutParams(courseTitleTvLp);
        courseTitleTv.setTextSize(14);
        courseTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        courseTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_343434));
        rl.addView(courseTitleTv);
        //练习标签
        TextView courseTagsTv = new TextView(context);
        LinearLayout.LayoutParams courseTagsTvLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        courseTagsTv.setLayoutParams(courseTagsTvLp);
        courseTagsTv.setBackgroundResource(R.drawable.shape_round_1aa560_4);
        courseTagsTv.setText("练习");
        courseTagsTv.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(1));
        courseTagsTv.setTextColor(ContextCompat.getColor(context, R.color.color_1aa560));
        courseTagsTv.setTextSize(14);
        rl.addView(courseTagsTv);
        //清晰描述
        RelativeLayout baLay = new RelativeLayout(context);
        LayoutParams baLayLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        baLayLp.bottomMargin = TrackingCodes.dpInPixels.get(10);
        baLayLp.leftMargin = TrackingCodes.dpInPixels.get(5);
        baLayLp.rightMargin = TrackingCodes.dpInPixels.get(5);
        baLayLp.topMargin = TrackingCodes.dpInPixels.get(5);
        baLay.setLayoutParams(baLayLp);
        clLay.addView(baLay);
        TextView baTV = new TextView(context);
        baTV.setBackgroundResource(R.drawable.shape_round_ffffff_8);
        LinearLayout.LayoutParams baTVLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        baTVLp.topMargin = TrackingCodes.dpInPixels.get(10);
        baTV.setLayoutParams(baTVLp);
        // Same padding and colours as the chapter card's description box, so the two card types
        // match below their headers.
        baTV.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(10));
        baTV.setText("您会发现自己原来非常优秀，自身能量会快速提升。");
        baTV.setTextSize(12);
        baTV.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        baLay.addView(baTV);
    }

}
