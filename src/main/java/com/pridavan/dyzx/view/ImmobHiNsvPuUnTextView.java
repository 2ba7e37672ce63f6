/*
 * Builds an expandable text block in code: a fading-edge NestedScrollView holds a bottom-aligned
 * content TextView, and a small "展开/收起" button sits below it. contentTextShowDispose stores the
 * text, applies the current state through setElipseData, then posts a line-count check that shows
 * the button only when the text exceeds maxLine. Clicking the button flips the state, swaps the
 * arrow icon, notifies ICourseExpandCallback, resizes this view and re-applies the text limits.
 * The collapsed/expanded state lives both in isUnfold and in btnTv's tag, and the tag is what each
 * toggle reads. The setters only take effect on later calls, so they must run before
 * contentTextShowDispose.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ActivityStack;

import www.yishanxiang.R;

/**
 * 可点击展开/收起的文本视图
 */
public class ImmobHiNsvPuUnTextView extends TitleTextView {
    /**
     * Any value other than WRAP_CONTENT is written into this view's own height only while
     * expanded. Collapsing always resets the height to WRAP_CONTENT.
     */
    private int nscHi = ViewGroup.LayoutParams.WRAP_CONTENT;//nsv 外层高度
    /**
     * Gets height 0 with weight 1 in createView, so it fills whatever height is left after the
     * button.
     */
    public NestedScrollView nscView;
    public TextView contentTv;
    public TextView btnTv;
    private String expand = "展开";
    private String collapse = "收起";
    private int maxLine = 2;//收起时显示的最大行数，默认为2
    private int lineCount = 0;//内容 总行数
    private int textColor;//文本颜色 普通显示（如：4144959）
    /**
     * Mirrored in btnTv's tag; click handling and contentTextShowDispose reload it from the tag
     * rather than trusting this field.
     */
    private boolean isUnfold = true;//为true时处于收起状态（按钮显示“展开”）
    /**
     * Last non-empty text passed to contentTextShowDispose; setElipseData re-applies it on every
     * toggle.
     */
    private String showText = "";
    private Context context;

    public ImmobHiNsvPuUnTextView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView(null, 0);

    }

    public ImmobHiNsvPuUnTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs, 0);
    }

    public ImmobHiNsvPuUnTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs, defStyleAttr);
    }

    /**
     * nscHi becomes this view's height whenever it is expanded; the other constructors keep
     * WRAP_CONTENT.
     */
    public ImmobHiNsvPuUnTextView(@NonNull Context context, int nscHi) {
        super(context);
        this.context = context;
        this.nscHi = nscHi;
        initView(null, 0);
    }

    private void initView(@Nullable AttributeSet attrs, int defStyleAttr) {
        // Opaque dark grey; it replaces contentTv's initial white only when contentTextShowDispose
        // runs.
        textColor = 0xFF3F3F3F;
        createView();
    }

    /**
     * 主视图在代码中的初始化  可调用【contentTextShowDispose(content) ==》setElipseData(content)】进行最终内容显示
     */
    private void createView() {
        setOrientation(LinearLayout.VERTICAL);
        // Default params for standalone use; a parent that adds this view with its own params
        // replaces them.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //初始化ScrollView
        nscView = new NestedScrollView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);//层级布局  生效
        layoutParams.weight = 1;
        // Left 13dp, top 8dp, right 80dp; the wide right margin keeps text clear of the button's
        // column.
        layoutParams.setMargins(TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(80), 0);
        nscView.setLayoutParams(layoutParams);
        nscView.setVerticalFadingEdgeEnabled(true);// 垂直边框渐变效果
        nscView.setFadingEdgeLength(TrackingCodes.dpInPixels.get(20));// 垂直边框渐变效果区域响应高度
        nscView.setOverScrollMode(OVER_SCROLL_NEVER);// 初始化 全屏触摸无沉浸效果（无弹性效果）
        addView(nscView);
        //ScrollView 下创建内容的父布局
        RelativeLayout nscViewPu = new RelativeLayout(context);
        nscViewPu.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        nscView.addView(nscViewPu);
        //初始化内容文本
        contentTv = new TextView(context);
        contentTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//层级布局 生效
        // Pins the text to the bottom of its container, so short text sits against the button
        // rather than the top.
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        contentTv.setLayoutParams(layoutParams2);
        contentTv.setTextSize(16);
        nscViewPu.addView(contentTv);
        //初始化展开--收起 按钮
        btnTv = new TextView(context);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.topMargin = TrackingCodes.dpInPixels.get(5);
        layoutParams1.rightMargin = TrackingCodes.dpInPixels.get(90);
        layoutParams1.gravity = Gravity.RIGHT;
        btnTv.setLayoutParams(layoutParams1);
        btnTv.setText(expand);
        //参数存储--展开折叠
        btnTv.setTag(isUnfold);
        addView(btnTv);
        //默认收起状态的按钮样式
        setExpandOrCollapseBtnViewStyle(isUnfold);
        //点击事件
        mOnClick();
    }

    /**
     * 绑定【展开--收起】 点击事件
     */
    private void mOnClick() {
        if (btnTv != null) {
            btnTv.setOnClickListener(v -> {
                onExpandClicked(v);
            });
        }
    }

    private void onExpandClicked(View view) {
        // Repeated taps within ActivityStack's rapid-click window are dropped, so one burst
        // toggles only once.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        // The tag, not the field, is the authoritative state; e.g. tag true (collapsed) becomes
        // false here and the up arrow is shown.
        isUnfold = (boolean) view.getTag();
        if (isUnfold) {
            isUnfold = false;
            btnTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.small_while_up_arrows, 0);
        } else {
            isUnfold = true;
            btnTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.small_while_down_arrows, 0);
        }
        if (iCourseExpandCallback != null) {
            //课程展开回调（展开为true）
            iCourseExpandCallback.courseExpandCallBack(!isUnfold);
        }
        //必须提前存储展开或者收起参数
        btnTv.setTag(isUnfold);
        //nsv 外层高度（默认 -2 内容高度）
        setParentViewHi();
        // Runs after the height change so the new maxLines and label apply to the resized view.
        setElipseData(isUnfold);
    }

    /**
     * (默认收起)展示样式处理
     *
     * @param isUnfold 是否处于收起状态
     */
    private void setElipseData(boolean isUnfold) {
        // Ends early only when the button is missing; contentTv is used unchecked below.
        if (btnTv == null) return;
        if (isUnfold) {
            // With empty showText only the button label changes and the content keeps whatever it
            // showed before.
            if (!TextUtils.isEmpty(showText)) {
                //存在 展示文字
                contentTv.setText(showText);
                //限制显示行数
                contentTv.setMaxLines(maxLine);
            }
            //收起状态 --按钮显示展开
            btnTv.setText(expand);
        } else {
            if (!TextUtils.isEmpty(showText)) {
                //存在 展示文字
                contentTv.setText(showText);
                // Integer.MAX_VALUE removes the line limit entirely for the expanded state.
                contentTv.setMaxLines(Integer.MAX_VALUE);
                //清除末尾...的省略字符样式
                contentTv.setEllipsize(null);
            }
            //展开状态 --按钮显示收起
            btnTv.setText(collapse);
        }
    }

    /**
     * 展开--收起按钮 展示样式
     */
    private void setExpandOrCollapseBtnViewStyle(boolean isUnfold) {
        if (btnTv == null) return;
        // Sets the fixed look once, from createView; later toggles only swap the compound
        // drawable.
        btnTv.setBackgroundResource(R.drawable.shape_round_20000000_30);
        btnTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        btnTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        btnTv.setTextSize(12);
        btnTv.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(2));
        btnTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        // Down arrow invites expanding; onExpandClicked applies the same mapping on each toggle.
        if (isUnfold) {//收起状态 向下箭头
            btnTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.small_while_down_arrows, 0);
        } else {//展开状态 向上箭头
            btnTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.small_while_up_arrows, 0);
        }
    }

    /**
     * 展开收起--设置父控件高度 isUnfold：true（ViewGroup.LayoutParams.WRAP_CONTENT）isUnfold：false（nscHi）
     */
    private void setParentViewHi() {
        try {
            // Writes the height into the existing params object in place; if the view has no
            // params yet the resulting exception is caught and printed and the height is left
            // unchanged.
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (isUnfold) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                // E.g. constructed with nscHi 600, expanding sets 600 px and collapsing restores
                // WRAP_CONTENT.
                layoutParams.height = nscHi;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //根据内容行数决定是否显示展开按钮
    private void setDefaultShowBtn() {
        //布局完成后再获取行数进行判定
        contentTv.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after contentTv has laid out the new text; the line count is
                // not known before that.
                lineCount = contentTv.getLineCount();
                // E.g. maxLine 2: three lines make the button visible, two or fewer hide it.
                if (lineCount > maxLine) {
                    // 超过最大显示行数
                    btnTv.setVisibility(View.VISIBLE);
                } else {
                    //没有超过最大显示行数
                    btnTv.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 课程-内容评价内容处理
     *
     * @param text
     */
    public void contentTextShowDispose(String text) {
        // Empty text, or views not yet built, hides the button and returns, leaving showText
        // unchanged.
        if (TextUtils.isEmpty(text) || contentTv == null || btnTv == null) {
            if (btnTv != null) btnTv.setVisibility(View.GONE);
            return;
        }
        //存储内容
        showText = text;
        //填充内容展示
        contentTv.setTextColor(textColor);
        // Reading the tag keeps the current expanded or collapsed state when the content is
        // replaced.
        isUnfold = (boolean) btnTv.getTag();
        //必须提前存储展开或者收起参数
        btnTv.setTag(isUnfold);
        setElipseData(isUnfold);
        //计算当前是否存在折叠布局按钮
        setDefaultShowBtn();
    }

    /**
     * 设置配置参数 ---以下设配置参数需要提前设置才会生效
     */
    public void setCollapse(String collapse) {
        // The new label appears at the next setElipseData call, not on the button immediately.
        this.collapse = collapse;
    }

    public void setExpand(String expand) {
        // The button already shows the old label from createView until setElipseData runs again.
        this.expand = expand;
    }

    public void setMaxLine(int maxLine) {
        // Read by setElipseData and by the posted line-count check, so set it before
        // contentTextShowDispose.
        this.maxLine = maxLine;
    }

    public void setTextColor(int textColor) {
        // Applied only inside contentTextShowDispose, not to text already shown.
        this.textColor = textColor;
    }

    /**
     * Optional; onExpandClicked skips it when null.
     */
    private ICourseExpandCallback iCourseExpandCallback;

    /**
     * 课程简介（评价）展开或折叠回调
     */
    public interface ICourseExpandCallback {
        void courseExpandCallBack(boolean isExpand);
    }

    public void setiCourseExpandCallback(ICourseExpandCallback iCourseExpandCallback) {
        this.iCourseExpandCallback = iCourseExpandCallback;
    }

}
