/*
 * A WebView that collapses tall content to a fixed height and flips between collapsed and full
 * height, relabelling an optional ContentMoreView. The check runs in onLayout once a height is
 * measured. show_status holds the current mode, and isCanShowMore lets each flip happen only once,
 * until reset() re-arms it and requests a new layout.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import www.yishanxiang.ui.cell.ContentMoreView;
import www.yishanxiang.utils.AndroidUtilities;

public class ShowMoreTextView extends WebView {

    private static final int show_all_content = 1;
    private static final int show_part_content = 2;

    /**
     * Despite the name, this is a pixel height: 85 dp converted. It serves both as the collapse
     * height and as the threshold for showing the toggle.
     */
    private int maxLines = AndroidUtilities.dp(85);
    private ContentMoreView handleView = null; //用于设置按钮的显示或隐藏
    private int show_status = show_all_content; //默认显示全部
    private boolean isCanShowMore = true; //是否能显示完全

    public ShowMoreTextView(Context context) {
        super(context);
        this.setHorizontalScrollBarEnabled(false);//水平不显示
        this.setVerticalScrollBarEnabled(false); //垂直不显示
        WebSettings settings = getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
    }


    public void setHandleView(ContentMoreView handleView) {
        this.handleView = handleView;
    }

    public void reset() {
        isCanShowMore = true; //重置状态
        requestLayout(); //重新计算更新
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        requestLayout(); //重新计算更新
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) { //判断行数和高度情况显示隐藏按钮
        super.onLayout(changed, left, top, right, bottom);
        if (!isCanShowMore) return;
        // Zero means the content is not measured yet, so the check waits for a later layout.
        if (getMeasuredHeight() == 0) return;
        // Short content hides the toggle and stays at full size; content measuring 60 dp against
        // the 85 dp limit never gets a toggle.
        if (getMeasuredHeight() < maxLines) {
            if (handleView != null) {
                handleView.setVisibility(GONE);
            }
            show_status = show_all_content;
            isCanShowMore = false;
        } else {
            // The flip is posted so that setLayoutParams runs after this layout pass. The first
            // flip collapses the view and shows 点击展开全部; after reset, the next one expands it and
            // shows 点击收起.
            post(new Runnable() {
                @Override
                public void run() {
                    if (show_status == show_all_content) { //全部显示时
                        setMaxLayout(false); //状态改变
                        show_status = show_part_content;
                        isCanShowMore = false;
                        if (handleView != null) {
                            handleView.setDescTv("点击展开全部");
                        }
                    } else if (show_status == show_part_content) { //局部显示时
                        setMaxLayout(true); //状态改变
                        show_status = show_all_content;
                        isCanShowMore = false;
                        if (handleView != null)
                            handleView.setDescTv("点击收起");
                    }
                }
            });
        }
    }


    /**
     * Needs layout params already set, which means the view must be in a parent. true applies
     * MATCH_PARENT, and false applies maxLines.
     */
    public void setMaxLayout(boolean isFull) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (isFull) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(layoutParams);
        } else {
            layoutParams.height = maxLines;
            setLayoutParams(layoutParams);
        }
    }

}
