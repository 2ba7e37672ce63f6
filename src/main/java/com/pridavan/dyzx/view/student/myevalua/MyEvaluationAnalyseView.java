/*
 * Builds, in code, an evaluation analysis screen: a pull-to-refresh area holding a vertical list,
 * an empty-state view that can cover that list, and a full-width button pinned to the bottom.
 * Every constructor runs init and then createView, so all four public fields are ready once
 * construction ends. The fields are public so that a caller can set the list's adapter, show the
 * empty-state view and handle clicks on the button.
 */
package com.pridavan.dyzx.view.student.myevalua;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;

import www.yishanxiang.R;

public class MyEvaluationAnalyseView extends RelativeLayout {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public BaseNoDataView baseNoDataView;
    public TextView evalProposalBtn;

    private Context mContext;

    public MyEvaluationAnalyseView(Context context) {
        super(context);
        init(context);
    }

    public MyEvaluationAnalyseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyEvaluationAnalyseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyEvaluationAnalyseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context){
        this.mContext = context;
        createView();
    }

    private void createView(){
        setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        refreshLayout = new SmartRefreshLayout(mContext);
        LayoutParams refreshParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // This rule names the button's id before the button is added. RelativeLayout resolves
        // sibling ids when it lays out its children, so the order of the addView calls does not
        // matter as long as the button carries that id.
        refreshParams.addRule(RelativeLayout.ABOVE,R.id.evaluation_analyse_proposal_btn);
        this.addView(refreshLayout,refreshParams);

        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        // The header and footer are set on refreshLayout before its content child is added below.
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));

        RelativeLayout parentRlay = new RelativeLayout(mContext);
        // parentRlay is the single content child of refreshLayout, so the list and the empty-state
        // view share one container inside it.
        refreshLayout.addView(parentRlay);

        recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        // Turns off the list's own overscroll effect at both ends.
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        parentRlay.addView(recyclerView,LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));


        evalProposalBtn = new TextView(mContext);
        evalProposalBtn.setId(R.id.evaluation_analyse_proposal_btn);
        evalProposalBtn.setTextColor(mContext.getResources().getColor(R.color.white));
        evalProposalBtn.setTextSize(14);
        evalProposalBtn.setText(R.string.evrecord_proposal_btn_text);
        evalProposalBtn.setGravity(Gravity.CENTER);
        evalProposalBtn.setBackgroundResource(R.drawable.shape_red_rect_fc573a_bg);
        evalProposalBtn.setPadding(0,TrackingCodes.dpInPixels.get(6),0,TrackingCodes.dpInPixels.get(6));
        // Height 40 and the margins 50, 10, 50 and 30 are handed to LayoutParamsUtils as plain
        // numbers; the helper builds the RelativeLayout params from them.
        LayoutParams btnParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT,40,50,10,50,30);
        // This keeps the button at the bottom edge while the refresh area
        // stays above it.
        btnParams.addRule(ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
        addView(evalProposalBtn,btnParams);


        baseNoDataView = new BaseNoDataView(mContext);
        // Starts GONE, so the list is what shows at first.
        baseNoDataView.setVisibility(GONE);
        // Added after recyclerView inside the same container, so once made visible it draws on top
        // of the list.
        parentRlay.addView(baseNoDataView);
    }

}
