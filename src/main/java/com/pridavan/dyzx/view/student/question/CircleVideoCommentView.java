/*
 * Builds, entirely in code, a comment panel: a vertical stack of a title bar with an optional
 * close icon, a fixed-height pull-to-refresh list, a thin divider, and a rounded prompt row with
 * an icon and hint text. All the work happens in the constructor, and no adapter, listener or XML
 * layout is involved here. The owning screen uses the public fields to set the title, show the
 * close icon, attach an adapter to recyclerView and wire refresh or load-more handling on
 * refreshLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;

import www.yishanxiang.R;

public class CircleVideoCommentView extends LinearLayout {

    /**
     * Public so the owning screen can fill and wire them; each is created once in the constructor
     * and never replaced afterwards.
     */
    public TextView titleText;
    public ImageView closeImage;
    public TextView textView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public CircleVideoCommentView(Context context) {
        super(context);

        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundResource(R.drawable.shape_round_answer_input_bg);
        setOrientation(LinearLayout.VERTICAL);
        // A RelativeLayout lets closeImage sit over the right end of the full-width title, so the
        // title stays centered on the whole panel width whether the close icon is shown or not.
        RelativeLayout rLay = new RelativeLayout(context);
        rLay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(rLay);
        titleText = new TextView(context);
        titleText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleText.setTextColor(ContextCompat.getColor(context, R.color.color_232321));
        titleText.setTextSize(16f);
        titleText.setGravity(Gravity.CENTER);
        titleText.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15));
        rLay.addView(titleText);

        closeImage = new ImageView(context);
        closeImage.setImageResource(R.mipmap.video_detail_close);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeImage.setLayoutParams(closeParams);
        // Starts GONE, so the title row's height comes from titleText alone until a caller makes
        // the close icon visible.
        closeImage.setVisibility(GONE);
        closeImage.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15));
        rLay.addView(closeImage);

        refreshLayout = new SmartRefreshLayout(context);
        // A fixed height from ScreenUtils2.dp2px(context, 400f) instead of wrap_content keeps the
        // list area a constant size however many comments are loaded, and keeps the divider and
        // prompt row at the same place beneath it.
        refreshLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,400f)));
        addView(refreshLayout);
        MClassicsHeader refreshH = new MClassicsHeader(context);
        // Giving SmartRefreshLayout both a header and a footer enables pull-down refresh and
        // pull-up load-more indicators; the recyclerView added below becomes its content view.
        refreshLayout.setRefreshHeader(refreshH);
        MClassicsFooter refreshF = new MClassicsFooter(context);
        refreshLayout.setRefreshFooter(refreshF);

        recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // The list's size is set by refreshLayout, so setHasFixedSize lets adapter updates skip
        // relayout of the RecyclerView itself. The following cast turns off change animations, so
        // notifyItemChanged redraws a row without a cross-fade; it relies on the default item
        // animator being a SimpleItemAnimator, which nothing has replaced at this point in the
        // constructor.
        recyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout.addView(recyclerView);

        //分割线
        View cutOffLine = new View(context);
        // Its height of dpInPixels.get(1) makes a hairline between the list and the prompt row.
        cutOffLine.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(1)));
        cutOffLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_e4e8ea));
        addView(cutOffLine);

        // Rounded row styled like an input box, but it holds no EditText, only an icon and a
        // TextView showing the write_something string.
        LinearLayout llayChat = new LinearLayout(context);
        LinearLayout.LayoutParams chatLayparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        chatLayparams.setMargins(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(10));
        llayChat.setLayoutParams(chatLayparams);
        llayChat.setBackgroundResource(R.drawable.shape_round_bg_f7f7f7_50);
        llayChat.setOrientation(LinearLayout.HORIZONTAL);
        addView(llayChat);
        ImageView imageChat = new ImageView(context);
        imageChat.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageChat.setImageResource(R.mipmap.study_class_answer_input);
        imageChat.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(6));
        llayChat.addView(imageChat);
        textView = new TextView(context);
        // Fills the rest of the row and centers its text vertically so the text lines up with the
        // icon.
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(context.getString(R.string.write_something));
        textView.setTextColor(ContextCompat.getColor(context,R.color.color_666666));
        textView.setTextSize(14f);
        llayChat.addView(textView);

    }
}
