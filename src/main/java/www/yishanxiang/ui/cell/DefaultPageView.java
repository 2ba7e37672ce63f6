/*
 * Covers an area with one of two states: an indeterminate circular spinner while loading, or an
 * image with a message when there is nothing to show. show picks the state from a DefaultType, and
 * dismiss hides the whole view and stops the spinner. Both children start INVISIBLE, so nothing
 * appears until show is called.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.component.circularProgress.CircularProgressView;
import www.yishanxiang.utils.LogUtils;

public class DefaultPageView extends FrameLayout {

    private static final String TAG = "DefaultPageView";
    private Context mContext;
    private final CircularProgressView circularProgressView;
    private final LinearLayout content;
    private final ImageView imageView;
    private final TextView nodatatv;

    public DefaultPageView(Context context) {
        super(context);
        mContext = context;
        circularProgressView = new CircularProgressView(context);
        circularProgressView.setVisibility(INVISIBLE);
        circularProgressView.setIndeterminate(true);
        addView(circularProgressView, LayoutHelper.createFrame(40, 40, Gravity.CENTER));

        content = new LinearLayout(context);
        content.setVisibility(INVISIBLE);
        content.setOrientation(LinearLayout.VERTICAL);

        // Centred, with 20 above and below the image and text block.
        addView(content, LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, (float) LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0f, 20f, 0f, 20f));
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        content.addView(imageView, LayoutHelper.createLinear(180, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        nodatatv = new TextView(context);
        nodatatv.setTextSize(16);
        nodatatv.setTextColor(0xff8d8d8d);

        content.addView(nodatatv, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 15, 0, 0));

    }

    /**
     * The retry listener is attached to the message text only, so a tap on the image does nothing.
     */
    public void setReTryListener(View.OnClickListener listener) {
        nodatatv.setOnClickListener(listener);
    }

    public void show(DefaultType type, String submsg) {
        // Only GONE is lifted to VISIBLE; a view that its owner left INVISIBLE stays invisible.
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
        }
        // submsg is ignored for LOADING.
        if (type == DefaultType.LOADING)
            showLoading(submsg);
        else
            showNoData(type, submsg);

    }

    public void dismiss() {
        // Any exception while hiding the view or stopping the spinner is logged and swallowed, so
        // dismiss never throws to its caller.
        try {
            setVisibility(GONE);
            if (circularProgressView != null) {
                circularProgressView.stopAnimation();
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }

    }

    private void showLoading(String submsg) {
        // INVISIBLE hides the message block but keeps its space in the layout.
        content.setVisibility(INVISIBLE);
        circularProgressView.setVisibility(VISIBLE);
        circularProgressView.startAnimation();
    }

    private void showNoData(DefaultType type, String submsg) {
        content.setVisibility(VISIBLE);
        circularProgressView.setVisibility(INVISIBLE);
        imageView.setImageResource(choiceResource(type));
        // A null or empty submsg falls back to "暂无数据".
        nodatatv.setText(TextUtils.isEmpty(submsg) ? "暂无数据" : submsg);
    }

    /**
     * NETERROR, NOCOLLECTION and NOSEARCH each have their own image; NOCOMMENT, NONETDATA and any
     * other type use no_comment.
     */
    private int choiceResource(DefaultType type) {
        if (type == DefaultType.NETERROR) {
            return R.mipmap.no_network;
        } else if (type == DefaultType.NOCOLLECTION) {
            return R.mipmap.no_collection;
        } else if (type == DefaultType.NOSEARCH) {
            return R.mipmap.no_search_data;
        } else if (type == DefaultType.NOCOMMENT) {
            return R.mipmap.no_comment;
        } else {
            return R.mipmap.no_comment;
        }
    }

    /**
     * LOADING selects the spinner; every other value selects the image-and-text state.
     */
    public enum DefaultType {
        LOADING,
        NETERROR,
        NONETDATA,
        NOCOLLECTION,
        NOSEARCH,
        NOCOMMENT;
    }

}
