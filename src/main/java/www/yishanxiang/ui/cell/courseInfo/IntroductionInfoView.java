/*
 * Shows a course introduction given as HTML in a collapsible ShowMoreTextView, with a "more"
 * control below it. The control is handed to the text view through setHandleView, and tapping it
 * calls reset on the text view. setData loads new HTML only when the string is non-empty.
 */
package www.yishanxiang.ui.cell.courseInfo;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.cell.ContentMoreView;
import www.yishanxiang.ui.component.ShowMoreTextView;
import www.yishanxiang.utils.LogUtils;

public class IntroductionInfoView extends LinearLayout {


    private final ShowMoreTextView webView;

    public IntroductionInfoView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        webView = new ShowMoreTextView(context);
        addView(webView, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0f, 10f, 0f, 0f));
        ContentMoreView moreView = new ContentMoreView(context);
        moreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands expanding or collapsing to the text view's reset.
                webView.reset();
            }
        });
        addView(moreView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 20, 0, 20));
        webView.setHandleView(moreView);
    }


    public void setData(String introduction){
        // Null or empty input returns early and keeps whatever was shown before.
        if (TextUtils.isEmpty(introduction)){
            return;
        }
        // Any exception while loading is logged and swallowed, and the earlier content stays in
        // place.
        try {
            if (null != webView && !TextUtils.isEmpty(introduction)){
                // Loads as UTF-8 HTML with no base URL and no history URL.
                webView.loadDataWithBaseURL(null,introduction,"text/html","utf-8",null);
            }
        } catch (Exception e){
            LogUtils.e("IntroductionInfoView", e);
        }
    }


}
