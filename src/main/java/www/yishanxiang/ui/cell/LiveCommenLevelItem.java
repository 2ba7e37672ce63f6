/*
 * Shows one reply as a single horizontal line: the replier's name in blue, followed by the reply
 * text. setData replaces the initial text of both views.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LiveCommenData;

public class LiveCommenLevelItem extends LinearLayout {

    private final TextView name;
    private final TextView content;

    public LiveCommenLevelItem(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.LEFT);
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        name = new TextView(context);
        name.setText("张三回：");
        name.setTextSize(12);
        name.setTextColor(0xff576B95);
        name.setTypeface(AppFonts.regularTypeface);
        addView(name, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        content = new TextView(context);
        content.setText("这位家长讲的好");
        content.setTextSize(12);
        content.setTextColor(0xff333333);
        content.setTypeface(AppFonts.regularTypeface);
        addView(content, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

    }

    /**
     * data
     *
     * @param itemdData userdata
     */
    public void setData(LiveCommenData.UserCommentListBean.UserAnswerListBean itemdData) {
        // There is no null check here, so itemdData must be non-null. The name gets ": " appended
        // as a separator, so "Li" becomes "Li: ".
        this.name.setText(itemdData.getUserName() + ": ");
        this.content.setText(itemdData.getContent());
    }
}
