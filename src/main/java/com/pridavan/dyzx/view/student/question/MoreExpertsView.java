/*
 * Lays out, in code, a full-screen page listing experts as two stacked layers inside a white
 * RelativeLayout. The lower layer is a pull-to-refresh layout whose scrolling content is a banner
 * image with a title and subtitle, followed by a RecyclerView. The upper layer is a fixed header
 * bar with a back arrow, a centred title and a white backdrop; the title and backdrop start fully
 * transparent. The parts that outside code fills or reacts to are public fields. Both the header's
 * height and the banner's top margin add the status bar height, so content clears it.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;

import www.yishanxiang.R;

public class MoreExpertsView extends RelativeLayout {

    /**
     * These are public so the owning screen can attach listeners, set the adapter and change the
     * alpha of these views; none of that is done here.
     */
    public SmartRefreshLayout refreshLayout;
    public NestedScrollView nestedScrollView;
    public RecyclerView recyclerView;

    public View bgView;
    public ImageView backImage;
    public TextView centerText;

    public TextView titleText;
    public TextView subTitleText;

    public MoreExpertsView(Context context) {
        super(context);
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(context);

        // The root takes focus in touch mode, and the content column below blocks its descendants
        // from taking it. This keeps the RecyclerView from grabbing focus and pulling the scroll
        // position to itself when it fills.
        setFocusableInTouchMode(true);
        setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added before headLayout, so the header is drawn on top of the scrolling content.
        addView(refreshLayout);
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));

        RelativeLayout headLayout = new RelativeLayout(context);
        // The header covers the status bar plus a bar of dpInPixels.get(48). Its children
        // take a top margin of statusBarHeight so they sit below the status bar.
        headLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, statusBarHeight + TrackingCodes.dpInPixels.get(48)));
        addView(headLayout);

        bgView = new View(context);
        bgView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        bgView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Starts fully transparent, as does centerText, so the banner shows through the header
        // until other code raises their alpha.
        bgView.setAlpha(0f);
        headLayout.addView(bgView);

        backImage = new ImageView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // The arrow's height is the header height minus this margin, which is the
        // dpInPixels.get(48) bar. With a 60 px status bar and a 144 px bar, the header is 204 px
        // and the arrow spans the lower 144 px.
        params.setMargins(0, statusBarHeight, 0, 0);
        backImage.setLayoutParams(params);
        backImage.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.study_class_white_back);
        headLayout.addView(backImage);

        centerText = new TextView(context);
        RelativeLayout.LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params2.setMargins(0, statusBarHeight, 0, 0);
        params2.addRule(CENTER_HORIZONTAL);
        centerText.setLayoutParams(params2);
        centerText.setGravity(Gravity.CENTER);
        centerText.setAlpha(0f);
        centerText.setTextColor(ContextCompat.getColor(context, R.color.black));
        centerText.setTextSize(18);
        headLayout.addView(centerText);

        nestedScrollView = new NestedScrollView(context);
        nestedScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        nestedScrollView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout.addView(nestedScrollView);

        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        nestedScrollView.addView(layout);

        LinearLayout headLayout2 = new LinearLayout(context);
        headLayout2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headLayout2.setOrientation(LinearLayout.VERTICAL);
        headLayout2.setBackgroundResource(R.mipmap.more_experts_bg);
        layout.addView(headLayout2);

        LinearLayout headLayout3 = new LinearLayout(context);
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title row starts statusBarHeight plus dpInPixels.get(50) from the top. That is just
        // past the overlaid header's statusBarHeight plus dpInPixels.get(48), so the title is not
        // hidden under it.
        lp3.setMargins(TrackingCodes.dpInPixels.get(20), statusBarHeight + TrackingCodes.dpInPixels.get(50), 0, 0);
        headLayout3.setLayoutParams(lp3);
        headLayout3.setOrientation(LinearLayout.HORIZONTAL);
        // Bottom gravity lines up the 26sp title and the 20sp text beside it along their lower
        // edges. That second text is GONE, so it takes no space unless made visible.
        headLayout3.setGravity(Gravity.BOTTOM);
        headLayout2.addView(headLayout3);

        titleText = new TextView(context);
        titleText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
        titleText.setText("\u54a8\u8be2\u4e13\u5bb6");//咨询专家
        titleText.setTextSize(26);
        headLayout3.addView(titleText);

        TextView textView1 = new TextView(context);
        textView1.setVisibility(View.GONE);
        textView1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView1.setTextColor(ContextCompat.getColor(context, R.color.white));
        textView1.setText(context.getString(R.string.group_of_experts_title));
        textView1.setTextSize(20);
        headLayout3.addView(textView1);

        subTitleText = new TextView(context);
        LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp4.setMargins(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(4), 0, 0);
        subTitleText.setLayoutParams(lp4);
        subTitleText.setTextColor(ContextCompat.getColor(context, R.color.white));
        subTitleText.setText("CONSULTANT EXPERTS");//咨询专家
        subTitleText.setTextSize(14);
        headLayout2.addView(subTitleText);

        recyclerView = new RecyclerView(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The negative top margin pulls the list 35 dp up over the bottom of the banner, so the
        // list's rounded background overlaps the banner image.
        lp.setMargins(0, ScreenUtils2.dp2px(context, -35f), 0, 0);
        recyclerView.setLayoutParams(lp);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setBackgroundResource(R.drawable.shape_round_answer_input_bg);
        layout.addView(recyclerView);
    }
}
