/*
 * Stacks four centred state views in one transparent FrameLayout (a spinning progress indicator, a
 * network-error page, a no-data page and a no-comment page) and shows at most one at a time. show
 * first calls dismiss to hide everything and stop the animation, then reveals the container and
 * the single child that matches the requested type. The remaining methods pass texts, images,
 * visibility flags and one shared click listener through to the child pages. Callers therefore
 * configure the pages once and then switch states with show and dismiss.
 */
package com.pridavan.dyzx.view.defaultPager;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.view.student.circularProgress.CircularProgressView;
import com.pridavan.dyzx.view.student.shopping.DefaultPageView;

public class DefaultView extends FrameLayout {

    private final CircularProgressView circularProgressView;
    private final NetErrorViewDefault netErrorView;
    private final NoDataErrorViewDefault noDataErrorView;
    private final CommentDefaultViewDefault commentDefaultView;

    public DefaultView(@NonNull Context context) {
        super(context);
        setBackgroundColor(Color.TRANSPARENT);


        circularProgressView = new CircularProgressView(context);
        // Uses INVISIBLE rather than GONE, the same as dismiss; the indicator only starts
        // animating when show is called for the loading state.
        circularProgressView.setVisibility(View.INVISIBLE);
        circularProgressView.setIndeterminate(true);
        addView(circularProgressView, LayoutParamsUtils.frameLayoutParamsWithGravity(40, 40, Gravity.CENTER));

        netErrorView = new NetErrorViewDefault(context);
        netErrorView.setVisibility(View.GONE);
        addView(netErrorView, LayoutParamsUtils.frameLayoutParamsWithGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        noDataErrorView = new NoDataErrorViewDefault(context);
        noDataErrorView.setVisibility(View.GONE);
        addView(noDataErrorView, LayoutParamsUtils.frameLayoutParamsWithGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        commentDefaultView = new CommentDefaultViewDefault(context);
        commentDefaultView.setVisibility(View.GONE);
        addView(commentDefaultView, LayoutParamsUtils.frameLayoutParamsWithGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Hides every child and then the container itself, stopping the progress animation first so
     * nothing is left animating once the container is GONE.
     */
    public void dismiss() {
        if (circularProgressView != null) {
            circularProgressView.stopAnimation();
            circularProgressView.setVisibility(INVISIBLE);
        }
        if (netErrorView != null) {
            netErrorView.setVisibility(View.GONE);
        }
        if (noDataErrorView != null) {
            noDataErrorView.setVisibility(View.GONE);
        }
        if (commentDefaultView != null) {
            commentDefaultView.setVisibility(View.GONE);
        }
        setVisibility(View.GONE);
    }

    public void setBGColor(int color) {
        setBackgroundColor(color);
    }

    public void setBtnText(String btnText) {
        // Sets the text of the no-data page's button, which stays hidden until showBtn(true) is
        // called.
        noDataErrorView.setBtnText(btnText);
    }

    /**
     * 设置没有评论提示文字
     */
    public void setCommentDefaultDesc(String noCommentDesc, String noCommentBtn) {
        commentDefaultView.setData(noCommentDesc, noCommentBtn);
    }

    public void setNoDataDesc(String text) {
        noDataErrorView.setDescView(text);
    }

    public void setNoDataImg(int resId) {
        noDataErrorView.setNoDataImg(resId);
    }

    public void setNoDataSize(int textSize) {
        noDataErrorView.setDescSize(textSize);
    }

    /**
     * The same listener goes to the three pages that have buttons, and the progress view gets
     * none. Because onClick does not say which page was tapped, the caller must rely on the state
     * it last showed.
     */
    public void setOnDefaultPageClickListener(OnDefaultPageClickListener onDefaultPageClickListener) {
        netErrorView.setOnDefaultPageClickListener(onDefaultPageClickListener);
        noDataErrorView.setOnDefaultPageClickListener(onDefaultPageClickListener);
        commentDefaultView.setOnDefaultPageClickListener(onDefaultPageClickListener);
    }

    public void show(DefaultPageView.DefaultType type) {
        dismiss();
        // A null type leaves the view fully dismissed.
        if (type == null) {
            return;
        }
        setVisibility(View.VISIBLE);
        // A type matched by none of these branches leaves the container visible with every child
        // hidden.
        if (type == DefaultPageView.DefaultType.NETERROR) {
            netErrorView.setVisibility(View.VISIBLE);
        } else if (type == DefaultPageView.DefaultType.LOADING) {
            circularProgressView.setVisibility(VISIBLE);
            circularProgressView.startAnimation();
        } else if (type == DefaultPageView.DefaultType.NONETDATA) {
            noDataErrorView.setVisibility(View.VISIBLE);
        } else if (type == DefaultPageView.DefaultType.NOCOMMENT) {
            commentDefaultView.setVisibility(View.VISIBLE);
        }
    }

    public void showBtn(boolean show) {
        noDataErrorView.showBtn(show);
    }

    public void showCommentBtn(boolean show) {
        commentDefaultView.showCommentBtn(show);
    }

    public void showNoDataImg(boolean show) {
        noDataErrorView.showNoDataImg(show);
    }
}
