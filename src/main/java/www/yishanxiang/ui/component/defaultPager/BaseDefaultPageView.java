/*
 * Gives each placeholder page one shared slot for the callback that its button forwards.
 */
package www.yishanxiang.ui.component.defaultPager;

import android.content.Context;
import android.widget.LinearLayout;

public abstract class BaseDefaultPageView extends LinearLayout {

    /**
     * Null until a listener is set; subclasses check for null before calling it.
     */
    protected OnDefaultPageClickListener onDefaultPageClickListener;

    public void setOnDefaultPageClickListener(OnDefaultPageClickListener onDefaultPageClickListener) {
        this.onDefaultPageClickListener = onDefaultPageClickListener;
    }

    public BaseDefaultPageView(Context context) {
        super(context);
    }

}
