/*
 * Shows a course's HTML description in a WebView as one tab page. The course arrives through
 * setExdata, which loads its content at once when the content is not empty. initData loads the
 * stored course's content again, but only on its first call. An empty or missing content string
 * leaves the WebView as it was.
 */
package www.yishanxiang.ui.cell.offlineCourseInfo;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.OfflineCourse;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;

public class OfflineCourseIntroductionPage extends NavBasePage {

    private final WebView webView;
    /**
     * Set on the first initData call and never cleared, so later calls return at once.
     */
    private boolean inited;
    private OfflineCourse offlineCourse;

    public OfflineCourseIntroductionPage(Context context)
    {
        super(context);

        webView=new WebView(context);
        // Sets the fallback encoding for text that does not declare its own; the load calls below
        // also name "utf-8" explicitly.
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        addView(webView,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
    }

    @Override
    public String getTitle() {
        return "课程介绍";
    }

    @Override
    public void setExdata(Object obj) {
        if (obj instanceof OfflineCourse)
        {
             offlineCourse=(OfflineCourse) obj;
             if (webView!=null)
             {
                 String content=offlineCourse.getContent();
                 if (!TextUtils.isEmpty(content))
                 {
                     // A null base URL means relative links or resources in the HTML have nothing
                     // to resolve against.
                     webView.loadDataWithBaseURL(null,content, "text/html", "utf-8", null);
                 }
             }
        }
    }

    @Override
    public void initData() {
        // If setExdata already loaded the same course, this first call loads the same HTML a
        // second time.
        if (inited)
            return;

        inited=true;
        if (offlineCourse!=null)
        {
            String content=offlineCourse.getContent();
            if (!TextUtils.isEmpty(content))
            {
                webView.loadDataWithBaseURL(null,content, "text/html", "utf-8", null);
            }
        }
    }
}
