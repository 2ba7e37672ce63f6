/*
 * Builds a bottom sheet in code: a white, rounded panel pinned to the bottom of this view, its
 * height derived from 0.38 of the screen height. The top row holds a centered title and a close
 * icon at the end, followed by a 1 px divider and a vertical RecyclerView that takes the rest of
 * the panel. The title, close icon and list are public so outside code can set the text, react to
 * the close icon and attach an adapter. This view sets no adapter itself.
 */
package com.pridavan.dyzx.view.student.myevalua;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.NumberUtils;

import www.yishanxiang.R;

public class LearnOptPlanFamInfoTypeView extends RelativeLayout {

    /**
     * Stored by init before createView runs, so createView and listView can build children.
     */
    private Context mContext;
    public TextView title;
    public ImageView titleClose;
    public RecyclerView recyclerView;


    public LearnOptPlanFamInfoTypeView(Context context) {
        super(context);
        init(context);
    }

    public LearnOptPlanFamInfoTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LearnOptPlanFamInfoTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LearnOptPlanFamInfoTypeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    private void createView() {
        // The panel height starts as the screen height scaled by 0.38. It then passes through
        // px2dp before reaching relativeLayoutParamsSize, so it is handed over in dp units.
        int height = (int) NumberUtils.scaleByRatio(ScreenUtils2.getScreenHeight(mContext), 0.38);
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        AndroidUtilities.setRoundedBackground(linearLayout, 15, 15, 0, 0, Color.WHITE);
        RelativeLayout.LayoutParams layoutParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, (int) ScreenUtils2.px2dp(mContext, height));
        // This pins the sheet to the bottom of this view.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        addView(linearLayout, layoutParams);

        // Header row with 15 dp padding on every side. The 5 top margin places it a little below
        // the panel's top edge.
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setGravity(Gravity.CENTER_VERTICAL);
        relativeLayout.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15));
        linearLayout.addView(relativeLayout, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 5, 0, 0));


        title = new TextView(mContext);
        title.setId(R.id.evalua_code_type_list_title_tv);
        title.setTextSize(16);
        title.setTextColor(ContextCompat.getColor(mContext, R.color.black_text));
        title.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams titleLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        titleLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // The 66 dp right margin reserves space on the side of the title where the close icon
        // sits.
        titleLayoutParams.rightMargin = TrackingCodes.dpInPixels.get(66);
        relativeLayout.addView(title, titleLayoutParams);

        titleClose = new ImageView(mContext);
        titleClose.setId(R.id.evalua_code_type_list_close_iv);
        titleClose.setImageResource(R.mipmap.resell_preson_close);
        RelativeLayout.LayoutParams titleCloseLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleCloseLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // ALIGN_PARENT_END puts the close icon on the end edge, which is the right side in
        // left-to-right layouts.
        titleCloseLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        relativeLayout.addView(titleClose, titleCloseLayoutParams);

        //设置标题底部线条
        View view = new View(mContext);
        view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7));
        // Fixed 1 px divider. It must be added before listView runs so it sits between the header
        // and the list in the vertical panel.
        linearLayout.addView(view, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        listView(linearLayout);
    }


    /**
     * Adds the list as the last child, so it fills the panel below the divider. The layout manager
     * is vertical and not reversed, so the first item is at the top.
     */
    private void listView(LinearLayout linearLayout) {
        recyclerView = new RecyclerView(mContext);
        recyclerView.setId(R.id.evalua_code_type_list_rv);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Turns off the over-scroll effect at the ends of the list.
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        linearLayout.addView(recyclerView);
    }


}
