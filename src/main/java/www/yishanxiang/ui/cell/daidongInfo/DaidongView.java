/*
 * Shows a block of HTML text in a ShowMoreTextView with a ContentMoreView control centred beneath
 * it. The control is registered as the text view's handle, and tapping it calls reset() on the
 * text view. Callers supply the markup through setData.
 */
package www.yishanxiang.ui.cell.daidongInfo;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.cell.ContentMoreView;
import www.yishanxiang.ui.component.ShowMoreTextView;

public class DaidongView extends LinearLayout {
    private ShowMoreTextView webView;
    public DaidongView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);

        webView=new ShowMoreTextView(context);
        addView(webView,  LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        ContentMoreView contentMoreView=new ContentMoreView(context);
        // The control has to be registered as the handle before it is added, so the text view
        // already knows which view it works with.
        webView.setHandleView(contentMoreView);
        contentMoreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // The click does nothing on the control itself; it only resets the text view.
                webView.reset();
            }
        });
        addView(contentMoreView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 20, 0, 20));
    }

    public void setData(String txt){
        // The markup goes in with no base URL and no history URL, and is declared UTF-8 HTML.
        webView.loadDataWithBaseURL(null, txt, "text/html", "utf-8", null);
    }
}
