/*
 * Builds the content of a publish popup in code: a vertical column 200dp high on the popup
 * background with an image entry and a video entry. Both entries come from itemLlay, which stacks
 * a divider line, a 20dp icon and a label. The entries are kept in the public fields imgLlay and
 * videoLlay and carry their own ids, so they can be reached directly or found by id.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

//发布弹窗弹出按钮相关
public class IssuePopWindowView extends LinearLayout {

    /**
     * Built and added in initView; each holds an icon and a label.
     */
    public LinearLayout imgLlay, videoLlay;
    private Context mContext;

    public IssuePopWindowView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public IssuePopWindowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public IssuePopWindowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    public IssuePopWindowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        initView();
    }

    private void initView() {
        //设置弹窗总体布局
        setOrientation(LinearLayout.VERTICAL);
        setId(R.id.issue_parent_llay);
        // Fixed 200dp height with width following the widest entry.
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils2.dp2px(mContext, 200)));
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundResource(R.mipmap.issue_popup_bg);
        setOrientation(LinearLayout.VERTICAL);
        //图片View
        imgLlay = itemLlay(R.id.issue_img_llay, R.mipmap.issue_img_icon, "图片", TrackingCodes.dpInPixels.get(25), 0, false);
        addView(imgLlay);
        //视频View
        videoLlay = itemLlay(R.id.issue_video_llay, R.mipmap.issue_video_icon, "视频", 0, TrackingCodes.dpInPixels.get(10), true);
        addView(videoLlay);
    }

    /**
     * item 视图View
     *
     * @param id
     * @param resId
     * @param text
     * @return
     */
    private LinearLayout itemLlay(int id, int resId, String text, int margTop, int lineMarg, boolean topState) {
        //总布局
        LinearLayout contentLlay = new LinearLayout(mContext);
        // The id lets the entry be looked up with findViewById.
        contentLlay.setId(id);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = margTop;
        contentLlay.setLayoutParams(layoutParams);
        contentLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        contentLlay.setOrientation(LinearLayout.VERTICAL);
        //line
        View line = new View(mContext);
        LayoutParams line_params = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(1));
        line_params.topMargin = lineMarg;
        // Bottom margin is 2dp less than the top; e.g. lineMarg 10dp gives 10dp above and 8dp
        // below the line.
        line_params.bottomMargin = lineMarg - TrackingCodes.dpInPixels.get(2);
        line.setLayoutParams(line_params);
        line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_10707070));
        contentLlay.addView(line);
        // When the line is GONE, LinearLayout skips it, so its margins (negative for lineMarg 0)
        // have no effect.
        if (topState) {
            line.setVisibility(VISIBLE);
        } else {
            //第一个 去掉顶部的分割线
            line.setVisibility(GONE);
        }
        //icon
        ImageView imgIcon = new ImageView(mContext);
        // Square 20dp icon regardless of the drawable's own size.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(20));
        imgIcon.setLayoutParams(params);
        imgIcon.setImageResource(resId);
        contentLlay.addView(imgIcon);
        //text
        TextView textTv = new TextView(mContext);
        LinearLayout.LayoutParams paramsT = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 3dp gap between the icon and its label.
        paramsT.topMargin = TrackingCodes.dpInPixels.get(3);
        textTv.setLayoutParams(paramsT);
        textTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_535353));
        textTv.setTextSize(12);
        textTv.setText(text);
        contentLlay.addView(textTv);
        return contentLlay;
    }


}
