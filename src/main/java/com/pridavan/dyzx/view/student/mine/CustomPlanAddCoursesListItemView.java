/*
 * Builds one course row's view tree once, during construction. All three constructors store the
 * context and then call createView. createView wraps a padded vertical LinearLayout in a body
 * RelativeLayout and hands that column to chapterLay. chapterLay fills the column with the card
 * and assigns the public fields, so callers reach the selection image, title, tag, caption and
 * text box directly instead of searching by id. practiceLay builds a similar card with a fixed
 * label and fixed body text into whatever column it is given, and keeps all its views in locals.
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

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * Course row built entirely in code: a padded column holding one rounded card with a header line,
 * a caption line and a white text box. Every size here is read from
 * TrackingCodes.dpInPixels by index and used as pixels, and each index read (up to 40)
 * must be present, since the whole tree is built inside the constructor.
 */
public class CustomPlanAddCoursesListItemView extends RelativeLayout {
    /**
     * Kept so createView and its helpers can create child views with it; every constructor assigns
     * it before calling createView, which would otherwise build with a null context.
     */
    private Context context;

    public CustomPlanAddCoursesListItemView(Context context) {
        super(context);
        this.context = context;
        createView();
    }

    public CustomPlanAddCoursesListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }

    public CustomPlanAddCoursesListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        createView();
    }

    /**
     * Public handles are assigned by chapterLay while the constructor runs, so they are non-null
     * once any constructor returns; expectLlay wraps expectTitleTv so the whole box can be shown
     * or hidden as one unit.
     */
    public RelativeLayout expectLlay;
    public TextView expectTitleTv;
    public TextView learnedTv;
    public ImageView selectedIv;
    public TextView courseTitleTv;
    public TextView courseTagsTv;
    /**
     * This is the card assigned by chapterLay; practiceLay declares a local of the same name that
     * hides this field, so practiceLay never changes it.
     */
    public LinearLayout mainRelativeLayout;
    private void createView() {
        ScreenUtils2.getScreenWidth(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RelativeLayout bodyLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // RelativeLayout.BELOW only resolves against a sibling with that id inside this layout,
        // and none of the views built here carry it, so the body stays at the top unless such a
        // sibling is added to this view.
        mainLayoutParams.addRule(RelativeLayout.BELOW, R.id.excm_plan_list_stage_title_tv);
        bodyLayout.setLayoutParams(mainLayoutParams);
        addView(bodyLayout);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bodyLayout.addView(linearLayout);
        // The bottom uses index 0 while the other three sides use index 14, so the space under the
        // card differs from the space above and beside it whenever those two entries differ.
        linearLayout.setPadding(TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(0));
        // chapterLay is the only builder createView calls, so the public fields come from it
        // alone.
        chapterLay(linearLayout);
    }

    /**
     * Builds a practice card into the given column: a header row with a bold TextView that gets no
     * text and a fixed green label, then a white box with fixed body text; no handle to any of
     * these views leaves the method.
     */
    private void practiceLay(LinearLayout linearLayout) {
        LinearLayout mainRelativeLayout = new LinearLayout(context);
        mainRelativeLayout.setBackgroundResource(R.drawable.shape_round_fff6ef_8);
        mainRelativeLayout.setOrientation(LinearLayout.VERTICAL);
        // RelativeLayout.LayoutParams given to a child of a LinearLayout are converted to the
        // parent's own type on addView, so no RelativeLayout rule could apply here; only the size
        // and margin fields matter.
        RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mainLayoutParams.topMargin = TrackingCodes.dpInPixels.get(10);
        mainRelativeLayout.setLayoutParams(mainLayoutParams);
        linearLayout.addView(mainRelativeLayout);

        RelativeLayout relativeLayout2 = new RelativeLayout(context);
        RelativeLayout.LayoutParams mainLayoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mainLayoutParams2.topMargin = TrackingCodes.dpInPixels.get(10);
        mainLayoutParams2.leftMargin = TrackingCodes.dpInPixels.get(5);
        mainLayoutParams2.rightMargin = TrackingCodes.dpInPixels.get(5);
        relativeLayout2.setLayoutParams(mainLayoutParams2);
        mainRelativeLayout.addView(relativeLayout2);


        // textView gets no text here, and neither it nor textView2 carries a position rule, so
        // inside relativeLayout2 both start at the same top-left corner.
        TextView textView = new TextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setTextSize(14);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_343434));
        relativeLayout2.addView(textView);

        TextView textView2 = new TextView(context);
        textView2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView2.setBackgroundResource(R.drawable.shape_round_1aa560_4);
        textView2.setText("练习");
        // The label's padding is index 6 horizontally and index 1 vertically, the same pill sizing
        // that chapterLay gives courseTagsTv.
        textView2.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(1));
        textView2.setTextColor(ContextCompat.getColor(context, R.color.color_1aa560));
        textView2.setTextSize(14);
        relativeLayout2.addView(textView2);

        RelativeLayout relativeLayout3 = new RelativeLayout(context);
        RelativeLayout.LayoutParams mainLayoutParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mainLayoutParams3.bottomMargin = TrackingCodes.dpInPixels.get(10);
        mainLayoutParams3.leftMargin = TrackingCodes.dpInPixels.get(5);
        mainLayoutParams3.rightMargin = TrackingCodes.dpInPixels.get(5);
        mainLayoutParams3.topMargin = TrackingCodes.dpInPixels.get(5);
        relativeLayout3.setLayoutParams(mainLayoutParams3);
        mainRelativeLayout.addView(relativeLayout3);

        TextView textView3 = new TextView(context);
        textView3.setBackgroundResource(R.drawable.shape_round_ffffff_8);
        LinearLayout.LayoutParams mainLayoutParams4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mainLayoutParams4.topMargin = TrackingCodes.dpInPixels.get(10);
        textView3.setLayoutParams(mainLayoutParams4);
        // The text inset is index 8 on both sides, index 15 on top and index 10 at the bottom;
        // chapterLay gives expectTitleTv the same inset, background, size and color, so the white
        // boxes of both cards match.
        textView3.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(10));
        textView3.setText("您会发现自己原来非常优秀，自身能量会快速提升。");
        textView3.setTextSize(12);
        textView3.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        relativeLayout3.addView(textView3);
    }

    /**
     * Builds the visible card as a vertical stack inside the given column: a header RelativeLayout
     * (selection image pinned right, title and tag at the left), the caption learnedTv, then
     * expectLlay holding expectTitleTv; each view callers need is stored in a public field as soon
     * as it is made.
     */
    private void chapterLay(LinearLayout linearLayout) {

        // Unlike practiceLay's card, this one has no top margin, so only the column's index-14 top
        // padding sits above it.
        mainRelativeLayout = new LinearLayout(context);
        mainRelativeLayout.setBackgroundResource(R.drawable.shape_round_fff6ef_8);
        mainRelativeLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mainRelativeLayout.setLayoutParams(mainLayoutParams);
        linearLayout.addView(mainRelativeLayout);

        RelativeLayout relativeLayout2 = new RelativeLayout(context);
        RelativeLayout.LayoutParams mainLayoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The header row keeps an index-8 gap above learnedTv, the next view in the card's
        // vertical stack.
        mainLayoutParams2.bottomMargin = TrackingCodes.dpInPixels.get(8);
        relativeLayout2.setLayoutParams(mainLayoutParams2);
        mainRelativeLayout.addView(relativeLayout2);

        selectedIv = new ImageView(context);
        // The id lets code that holds only the row find the image through findViewById; apart from
        // learnedTv, the other public views built here get no id.
        selectedIv.setId(R.id.excm_plan_selected_iv);
        RelativeLayout.LayoutParams mainLayoutParams5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_RIGHT takes effect because relativeLayout2 is a RelativeLayout; with
        // index-10 padding on every side, the view's bounds extend that far beyond its drawable.
        mainLayoutParams5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        selectedIv.setPadding(TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(10));
        selectedIv.setLayoutParams(mainLayoutParams5);
        relativeLayout2.addView(selectedIv);

        courseTitleTv = new TextView(context);
        RelativeLayout.LayoutParams mainLayoutParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mainLayoutParams3.topMargin = TrackingCodes.dpInPixels.get(15);
        mainLayoutParams3.leftMargin = TrackingCodes.dpInPixels.get(5);
        // No position rule is set, so the title and the tag both start at the header's top-left;
        // the index-40 right margin stops a long, wrapping title from running under the
        // right-aligned selectedIv.
        mainLayoutParams3.rightMargin = TrackingCodes.dpInPixels.get(40);
        courseTitleTv.setLayoutParams(mainLayoutParams3);
        courseTitleTv.setTextSize(14);
        courseTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        courseTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_343434));
        relativeLayout2.addView(courseTitleTv);

        courseTagsTv = new TextView(context);
        RelativeLayout.LayoutParams mainLayoutParams4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mainLayoutParams4.topMargin = TrackingCodes.dpInPixels.get(15);
        mainLayoutParams4.leftMargin = TrackingCodes.dpInPixels.get(5);
        courseTagsTv.setLayoutParams(mainLayoutParams4);
        courseTagsTv.setBackgroundResource(R.drawable.shape_round_ffebea_8);
        // The tag here and the caption below get fixed starting texts, which stay until a caller
        // overwrites courseTagsTv or learnedTv.
        courseTagsTv.setText("研修课");
        courseTagsTv.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(1));
        courseTagsTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        courseTagsTv.setTextSize(14);
        relativeLayout2.addView(courseTagsTv);

        learnedTv = new TextView(context);
        learnedTv.setText("李华 | 14期");
        learnedTv.setId(R.id.tv_collect_item_learned);
        // learnedTv is a direct child of the vertical card, so its LinearLayout.LayoutParams apply
        // without conversion and it stacks under the header row.
        LinearLayout.LayoutParams mainLayoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mainLayoutParams1.bottomMargin = TrackingCodes.dpInPixels.get(10);
        mainLayoutParams1.leftMargin = TrackingCodes.dpInPixels.get(5);
        learnedTv.setLayoutParams(mainLayoutParams1);
        learnedTv.setTextColor(ContextCompat.getColor(context, R.color.color_aaaaaa));
        learnedTv.setTextSize(12);
        mainRelativeLayout.addView(learnedTv);

        expectLlay = new RelativeLayout(context);
        // These RelativeLayout.LayoutParams are converted by the LinearLayout card on add; they
        // request an index-5 inset on the top and sides and index 10 below.
        RelativeLayout.LayoutParams mainLayoutParams6 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mainLayoutParams6.bottomMargin = TrackingCodes.dpInPixels.get(10);
        mainLayoutParams6.leftMargin = TrackingCodes.dpInPixels.get(5);
        mainLayoutParams6.rightMargin = TrackingCodes.dpInPixels.get(5);
        mainLayoutParams6.topMargin = TrackingCodes.dpInPixels.get(5);
        expectLlay.setLayoutParams(mainLayoutParams6);
        mainRelativeLayout.addView(expectLlay);

        // expectTitleTv gets no text here; until a caller sets some, the box shows only its
        // padding on the white background.
        expectTitleTv = new TextView(context);
        expectTitleTv.setBackgroundResource(R.drawable.shape_round_ffffff_8);
        LinearLayout.LayoutParams mainLayoutParams7 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mainLayoutParams7.topMargin = TrackingCodes.dpInPixels.get(10);
        expectTitleTv.setLayoutParams(mainLayoutParams7);
        expectTitleTv.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(10));
        expectTitleTv.setTextSize(12);
        expectTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        expectLlay.addView(expectTitleTv);
    }
}
