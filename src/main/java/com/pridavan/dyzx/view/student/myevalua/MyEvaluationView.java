/*
 * Builds a screen in code with a pull-to-refresh list, an empty-state view and a hidden prompt
 * banner. The parts are exposed through public fields so the code holding the view can attach
 * adapters, listeners and click handlers and switch visibility. Every constructor runs init, which
 * stores the context before createView builds the children from it. The outer RelativeLayout holds
 * the SmartRefreshLayout and, added after it, the banner completeRlay. The refresh layout's
 * content is an inner RelativeLayout carrying the RecyclerView and BaseNoDataView.
 */
package com.pridavan.dyzx.view.student.myevalua;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;

import www.yishanxiang.R;

public class MyEvaluationView extends RelativeLayout {

    /**
     * Set by init before createView runs, because every child widget is constructed from it.
     */
    private Context mContext;

    /**
     * Public so callers can register refresh and load-more listeners; createView already attaches
     * the header and footer.
     */
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Starts GONE; callers show it in place of the list when there is nothing to display.
     */
    public BaseNoDataView baseNoDataView;

    /**
     * Banner container that starts GONE, so callers must set it VISIBLE to show the prompt; its id
     * is the one named by the RecyclerView's BELOW rule.
     */
    public RelativeLayout completeRlay;
    /**
     * Exposed so a click listener can be attached to the banner's action button.
     */
    public TextView toverified;


    public MyEvaluationView(Context context) {
        super(context);
        init(context);
    }

    public MyEvaluationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyEvaluationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyEvaluationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Shared by all four constructors, so the view is built the same way whether it is created in
     * code or inflated from XML.
     */
    private void init(Context context) {
        mContext = context;

        createView();
    }


    private void createView() {

        setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f6f8fa));

        refreshLayout = new SmartRefreshLayout(mContext);
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));

        // Fills the whole view; siblings added to this layout later are drawn over it.
        addView(refreshLayout, LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        // This inner layout becomes the refresh layout's content, so the list and the empty view
        // share one area under the pull gesture.
        refreshLayout.addView(relativeLayout);

        completeRlay = new RelativeLayout(mContext);
        completeRlay.setVisibility(GONE);
        completeRlay.setId(R.id.mine_card_bag_create_vip_btn_rlay);
        // Added after refreshLayout with no positioning rule, so when visible the banner is drawn
        // on top of the refresh area at its top edge.
        addView(completeRlay, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 16, 12, 16, 12));


        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setId(R.id.mine_card_bag_create_vip_btn_llay);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundResource(R.drawable.shape_round_color_1aeb4035_50);
        linearLayout.setGravity(Gravity.CENTER);
        // Centered vertically in the banner with small top and bottom margins, so the pill-shaped
        // row sits in the middle of the banner's height.
        RelativeLayout.LayoutParams linearParms = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 3, 0, 3);
        linearParms.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        completeRlay.addView(linearLayout, linearParms);

        TextView textView = new TextView(mContext);
        LinearLayout.LayoutParams textP = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Zero width with weights 3 and 1 splits the row between the text and the button column.
        // For example, 400 px left after margins gives 300 px to the text and 100 px to the
        // column.
        textP.weight = 3f;
        textP.leftMargin = TrackingCodes.pixelSizes.get(45).intValue();
        textView.setId(R.id.mine_card_bag_create_vip_tv);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(0xFFFE3154);
        textView.setTextSize(13f);
        textView.setLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText("完善家庭信息,会让测评结果更准确哟~");
        // INVISIBLE rather than GONE keeps the text's weighted share of the row reserved, so the
        // button column stays on the right while the prompt text is hidden.
        textView.setVisibility(INVISIBLE);
        linearLayout.addView(textView, textP);

        LinearLayout linearLayout2 = new LinearLayout(mContext);
        LinearLayout.LayoutParams linearParamsTv = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearParamsTv.weight = 1f;
        linearParamsTv.topMargin = TrackingCodes.pixelSizes.get(3).intValue();
        linearParamsTv.bottomMargin = TrackingCodes.pixelSizes.get(3).intValue();
        linearLayout2.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(linearLayout2, linearParamsTv);

        toverified = new TextView(mContext);
        toverified.setTextColor(0xFFFFFFFF);
        toverified.setTextSize(12f);
        toverified.setText("去完善");
        toverified.setGravity(Gravity.CENTER);
        toverified.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        toverified.setPadding(TrackingCodes.pixelSizes.get(7).intValue(), TrackingCodes.pixelSizes.get(5).intValue()
                , TrackingCodes.pixelSizes.get(7).intValue(), TrackingCodes.pixelSizes.get(5).intValue());
        // Right-aligned within its column with an end margin of 8, so the button sits against the
        // pill's right side.
        linearLayout2.addView(toverified, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 0, 8, 0));


        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(R.mipmap.comp_btn_bg);
        RelativeLayout.LayoutParams imageParms = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageParms.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // Added after the pill row and centered vertically with no horizontal rule, so the image
        // is drawn over the row's start edge.
        completeRlay.addView(imageView, imageParms);


        recyclerView = new RecyclerView(mContext);
        RelativeLayout.LayoutParams recyclerLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Removes the list's overscroll edge effect, leaving pulls at either end to the refresh
        // header and footer.
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        recyclerLp.addRule(RelativeLayout.BELOW, R.id.mine_card_bag_create_vip_btn_rlay);
        relativeLayout.addView(recyclerView, recyclerLp);

        baseNoDataView = new BaseNoDataView(mContext);
        baseNoDataView.setVisibility(GONE);
        // Added after the RecyclerView, so it draws over the list when made visible.
        relativeLayout.addView(baseNoDataView);


    }
}
