/*
 * Stacks a loading spinner and three placeholder pages (network error, no data and no comments)
 * centred in one transparent frame, and shows at most one of them at a time. show first calls
 * dismiss to stop the spinner and hide every child and the frame itself, then makes the frame
 * visible again and reveals the single child matching the type. The remaining setters pass texts,
 * images and button visibility on to the matching page.
 */
package www.yishanxiang.ui.component.defaultPager;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.component.circularProgress.CircularProgressView;

public class DefaultView extends FrameLayout {

    private final CircularProgressView circularProgressView;
    private final NetErrorViewDefault netErrorView;
    private final NoDataErrorViewDefault noDataErrorView;

    private final CommentDefaultViewDefault commentDefaultView;

    /**
     * One callback serves the buttons of all three pages, so the caller tells taps apart by which
     * state it last showed; the spinner gets no listener.
     */
    public void setOnDefaultPageClickListener(OnDefaultPageClickListener listener) {
        netErrorView.setOnDefaultPageClickListener(listener);
        noDataErrorView.setOnDefaultPageClickListener(listener);
        commentDefaultView.setOnDefaultPageClickListener(listener);
    }

    public DefaultView(Context context) {
        super(context);
        setBackgroundColor(0x00000000);
        circularProgressView = new CircularProgressView(context);
        // The spinner hides with INVISIBLE while the pages use GONE, so it keeps its 40 by 40 slot
        // in layout even when hidden.
        circularProgressView.setVisibility(INVISIBLE);
        circularProgressView.setIndeterminate(true);
        addView(circularProgressView, LayoutHelper.createFrame(40, 40, Gravity.CENTER));

        netErrorView = new NetErrorViewDefault(context);
        netErrorView.setVisibility(GONE);
        addView(netErrorView, LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        noDataErrorView = new NoDataErrorViewDefault(context);
        noDataErrorView.setVisibility(GONE);
        addView(noDataErrorView, LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        commentDefaultView = new CommentDefaultViewDefault(context);
        commentDefaultView.setVisibility(GONE);
        addView(commentDefaultView, LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

    }

    public void setBGColor(int color) {
        setBackgroundColor(color);
    }

    public void showCommentBtn(boolean show) {
        commentDefaultView.showCommentBtn(show);
    }

    public void setNoDataImg(int imgRes) {
        noDataErrorView.setNoDataImg(imgRes);
    }

    public void setBtnText(String str) {
        noDataErrorView.setBtnText(str);
    }

    /**
     * Example: show(NONE) leaves the frame visible with every child hidden because no branch
     * matches, while show(null) leaves the frame GONE after dismiss.
     */
    public void show(DefaultType type) {
        dismiss();
        if (type != null) {
            setVisibility(VISIBLE);
            if (type == DefaultType.NETERROR) {
                netErrorView.setVisibility(VISIBLE);
            } else if (type == DefaultType.LOADING) {
                circularProgressView.setVisibility(VISIBLE);
                // The animation runs only for LOADING and is stopped by the next show or dismiss.
                circularProgressView.startAnimation();
            } else if (type == DefaultType.NONETDATA) {
                noDataErrorView.setVisibility(VISIBLE);
            } else if (type == DefaultType.NOCOMMENT) {
                commentDefaultView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * The spinner is stopped before it is hidden, so no animation keeps running behind an
     * invisible view; the call always ends with the whole frame GONE.
     */
    public void dismiss() {
        if (circularProgressView != null) {
            circularProgressView.stopAnimation();
            circularProgressView.setVisibility(INVISIBLE);
        }
        if (netErrorView != null) {
            netErrorView.setVisibility(GONE);
        }

        if (noDataErrorView != null) {
            noDataErrorView.setVisibility(GONE);
        }

        if (commentDefaultView != null) {
            commentDefaultView.setVisibility(GONE);
        }
        setVisibility(GONE);
    }

    public void setCommentDefaultDesc(String str, String str1) {
        commentDefaultView.setData(str, str1);
    }

    public void showBtn(boolean show) {
        noDataErrorView.showBtn(show);
    }

    public void setNoDataDesc(String desc) {
        noDataErrorView.setDescView(desc);
    }

    public void setNoDataSize(int size) {
        noDataErrorView.setDescSize(size);
    }

    public void showNoDataImg(boolean show) {
        noDataErrorView.showNoDataImg(show);
    }

}
