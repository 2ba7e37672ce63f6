/*
 * Overlay that shows either a spinning progress indicator or an image with a message, chosen by
 * show(). LOADING shows the spinner, and every other DefaultType shows the message panel. Both
 * children start INVISIBLE, so nothing appears until show is called. dismiss hides the whole view
 * and stops the spinner, and a later show makes the view visible again.
 */
package com.pridavan.dyzx.view.student.shopping;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.view.student.circularProgress.CircularProgressView;

/**
 * 显示状态页
 */
public class DefaultPageView extends FrameLayout
{
    private static final String TAG = "DefaultPageView";
    private final CircularProgressView circularProgressView;//加载动画
    private final LinearLayout content;//内容
    private final ImageView imageView;//图像
    private final TextView nodatatv;//不存在状态的文字
    private Context mContext;
    public DefaultPageView(@NonNull Context context) {
        super(context);
        mContext = context;
        // Indeterminate spinner, 40 by 40 and centred; only showLoading starts it.
        circularProgressView = new CircularProgressView(mContext);
        circularProgressView.setVisibility(INVISIBLE);
        circularProgressView.setIndeterminate(true);
        addView(circularProgressView, LayoutParamsUtils.frameParamsWithGravity(40, 40, Gravity.CENTER));
        // Message panel with the image above the text, centred in the frame with top and bottom
        // margins of 20.
        content = new LinearLayout(mContext);
        content.setVisibility(INVISIBLE);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, LayoutParamsUtils
                .frameParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0 ,20,0,20));
        imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        content.addView(imageView, LayoutParamsUtils.linearParamsWithGravity(180, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        nodatatv = new TextView(mContext);
        nodatatv.setTextSize(16);
        nodatatv.setTextColor(0xff8d8d8d);
        content.addView(nodatatv, LayoutParamsUtils.linearParamsWithGravityMargins(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0,15,0,0));
    }
    /**
     * 加载显示
     */
    private void showLoading(String text){
        // The message panel is hidden first so that only the spinner is visible.
        content.setVisibility(INVISIBLE);
        circularProgressView.setVisibility(VISIBLE);
        circularProgressView.startAnimation();
    }
    /**
     * 数据为空显示
     */
    private void showNoData(DefaultType type, String text){
        content.setVisibility(VISIBLE);
        circularProgressView.setVisibility(INVISIBLE);
        // Null or empty text falls back to the default message 暂无数据.
        nodatatv.setText(TextUtils.isEmpty(text) ? "暂无数据" : text);
    }
    public void dismiss(){
        try {
            // GONE also frees the view's layout space. stopAnimation halts the spinner that
            // showLoading started.
            setVisibility(GONE);
            if (circularProgressView != null){
                circularProgressView.stopAnimation();
            }
        }catch (Exception e){

        }
    }
    /**
     * 重试点击监听
     */
    public void setReTryListener(OnClickListener onClickListener){
        // Only the message text receives the retry click, not the image or the whole view.
        nodatatv.setOnClickListener(onClickListener);
    }
    /**
     * 显示方法
     */
    public void show(DefaultType type, String content) {
        // Restores visibility after dismiss. A view that was made INVISIBLE from outside is left
        // as it is.
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
        }
        if (type == DefaultType.LOADING){
            showLoading(content);
        }else{
            showNoData(type, content);
        }
    }
    //各种状态
    public enum DefaultType {
        LOADING, NETERROR, NONETDATA, NOCOLLECTION, NOSEARCH, NOCOMMENT
    }
}
