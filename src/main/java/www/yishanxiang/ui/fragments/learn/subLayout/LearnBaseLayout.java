/*
 * Base for the learn sub-pages: a vertical LinearLayout with a light grey background whose
 * subclasses supply a tab title.
 */
package www.yishanxiang.ui.fragments.learn.subLayout;

import android.content.Context;
import android.widget.LinearLayout;

public abstract class LearnBaseLayout extends LinearLayout {
    public Context context;
    public LearnBaseLayout(Context context) {
        super(context);

        this.context = context;
        setOrientation(VERTICAL);
        setBackgroundColor(0xfff0f0f0);
    }

    public abstract String getTitle();
}
