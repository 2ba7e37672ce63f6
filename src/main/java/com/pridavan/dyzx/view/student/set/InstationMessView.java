/*
 * Builds in code a scrollable settings page for in-app message notifications: one card holding a
 * single "一键开关" row, a bold "消息类型" header with a gray hint, and a second card with seven per-type
 * rows. Every constructor stores the context and calls createView, which calls inputView once per
 * row. inputView lays out the row's title and a switch icon whose resource id names the row, and
 * routes icon clicks to the IAboutListener given to setiAboutListener. The class keeps no on/off
 * state of its own; the listener gets the clicked icon view and decides what to do.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.interfaces.IAboutListener;

import www.yishanxiang.R;

/**
 * Describe:站内消息设置
 */

public class InstationMessView extends RelativeLayout {
    private Context mContext;
    /**
     * Receives each switch-icon click; while it is null, clicks are only tracked and then dropped.
     */
    private IAboutListener iAboutListener;
    /**
     * Public vertical container inside the scroll view; children appended to it scroll along with
     * the cards.
     */
    public LinearLayout parentLlay;

    /**
     * Child order in parentLlay sets the on-screen order: the first card, then the header, then
     * the per-type card.
     */
    private void createView() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7));

        //滚动
        NestedScrollView scrollView = new NestedScrollView(mContext);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        scrollView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(scrollView);

        // NestedScrollView takes a single direct child, so all content goes into this one
        // container.
        parentLlay = new LinearLayout(mContext);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(parentLlay, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout topLlay = new LinearLayout(mContext);
        LinearLayout.LayoutParams tlp= new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // Left and right margins use index 16 of TrackingCodes.dpInPixels and the top
        // uses index 12. The leading + is unary plus and does not change the value.
        tlp.setMargins(TrackingCodes.dpInPixels.get(16),+TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(16),0);
        topLlay.setLayoutParams(tlp);
        topLlay.setOrientation(LinearLayout.VERTICAL);
        topLlay.setBackgroundResource(R.drawable.shape_round_white_5);
        parentLlay.addView(topLlay);
        // false because this row is alone in its card, so no divider is drawn under it.
        inputView(topLlay, R.id.set_all_rlay, "一键开关", false);
        //消息类型标题
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        llp.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(12), 0, 0);
        linearLayout.setLayoutParams(llp);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        parentLlay.addView(linearLayout);
        TextView titleTV = new TextView(mContext);
        titleTV.setLayoutParams(LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleTV.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        titleTV.setText("消息类型");
        titleTV.setTypeface(Typeface.DEFAULT_BOLD);
        titleTV.setTextSize(16);
        linearLayout.addView(titleTV);
        TextView markTV = new TextView(mContext);
        LinearLayout.LayoutParams lp= LayoutParamsUtils.linearLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin=TrackingCodes.dpInPixels.get(10);
        markTV.setLayoutParams(lp);
        markTV.setTextColor(ContextCompat.getColor(mContext, R.color.gray_b1b1b1));
        markTV.setText("您可单独关闭某一类型消息");
        markTV.setTypeface(Typeface.DEFAULT_BOLD);
        markTV.setTextSize(12);
        linearLayout.addView(markTV);

        LinearLayout centerLlay = new LinearLayout(mContext);
        LinearLayout.LayoutParams ctlp= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        ctlp.setMargins(TrackingCodes.dpInPixels.get(16),+TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(16),0);
        centerLlay.setLayoutParams(ctlp);
        centerLlay.setOrientation(LinearLayout.VERTICAL);
        centerLlay.setBackgroundResource(R.drawable.shape_round_white_5);
        parentLlay.addView(centerLlay);
        // The second argument becomes that row's icon id, so a listener can tell rows apart by
        // v.getId(); true adds a divider below the row, and the last row passes false, so seven
        // rows get six dividers.
        inputView(centerLlay, R.id.set_zhib_rlay, "直播", true);
        inputView(centerLlay, R.id.set_kec_rlay, "课程", true);
        inputView(centerLlay, R.id.set_zix_rlay, "咨询", true);
        inputView(centerLlay, R.id.set_cep_rlay, "测评", true);
        inputView(centerLlay, R.id.set_huod_rlay, "活动", true);
        inputView(centerLlay, R.id.set_quany_rlay, "权益", true);
        inputView(centerLlay, R.id.set_xit_rlay, "系统消息", false);
    }

    /**
     * Shared by every constructor; mContext is stored first because createView reads it.
     */
    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    public InstationMessView(Context context) {
        super(context);
        init(context);
    }

    public InstationMessView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InstationMessView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public InstationMessView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * 设置按钮
     *
     * @param linearLayout
     */
    private void inputView(LinearLayout linearLayout, int id, String title, boolean mark) {
        // Builds one row in the given card: title at the start, icon at the end, then an optional
        // divider added to the card itself so it falls between this row and the next.
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        // Left, top and bottom use the index-13 entry but the right uses index 10, so the icon
        // sits nearer its edge than the title does.
        relativeLayout.setPadding(TrackingCodes.dpInPixels.get(13),
                TrackingCodes.dpInPixels.get(13),
                TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(13));

        linearLayout.addView(relativeLayout, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        //标题
        TextView textView = new TextView(mContext);
        // All titles share this id, so a lookup by it returns only the first title in a card; the
        // distinct ids live on the icons.
        textView.setId(R.id.set_title_iv);
        textView.setTextColor(mContext.getResources().getColor(R.color.black));
        textView.setTextSize(15);
        textView.setText(title);
        LayoutParams layoutParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        relativeLayout.addView(textView, layoutParams);
        //图标
        ImageView arrowImageView = new ImageView(mContext);
        arrowImageView.setId(id);
        // Every row starts with the same open-state image, and this class never swaps it.
        arrowImageView.setImageResource(R.mipmap.calendar_remind_open);
        LayoutParams layoutParams2 = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        layoutParams2.addRule(ALIGN_PARENT_END);
        relativeLayout.addView(arrowImageView, layoutParams2);

        arrowImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (iAboutListener != null) {
                    // Passes the icon view itself, so the listener can read its id and change its
                    // image.
                    iAboutListener.mOnClick(v);
                }
            }
        });

        //分割线
        View halfLineView = new View(mContext);
        // Created hidden and shown only when mark is true; a GONE view takes no space, so rows
        // without a divider stack flush.
        halfLineView.setVisibility(GONE);
        halfLineView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));
        halfLineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.background));
        linearLayout.addView(halfLineView);
        if (mark) {
            halfLineView.setVisibility(VISIBLE);
        }
    }

    /**
     * 用户提供接口
     *
     * @param iAboutListener
     */
    public void setiAboutListener(IAboutListener iAboutListener) {
        // The click handlers read this field at click time, so setting it after construction still
        // takes effect.
        this.iAboutListener = iAboutListener;
    }

}
