/*
 * Lays out one benefit record as a white row with 16dp padding: a title and remark stacked on the
 * left, and a gray time on the right. The constructor stores the context and builds the views in
 * initView. setData then overwrites all three texts from a WelfareListBean.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.BoonPackModel;
import www.yishanxiang.utils.AndroidUtilities;

public class BoonPackItem extends LinearLayout {


    private TextView title;
    private TextView time;
    private Context context;
    private TextView desc;


    public BoonPackItem(Context context) {
        super(context);
        // context must be assigned before initView runs, since initView creates every child view
        // with it.
        this.context = context;
        initView();
    }

    private void initView() {

        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundColor(0xffffffff);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16));
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));


        // With width 0 and weight 1, this column takes whatever width the time column leaves, so
        // long title or remark text narrows the column instead of squeezing out the time.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        addView(layout, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));

        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        layout.addView(titleLayout, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        // The texts set in initView show only until setData is first called.
        title = new TextView(context);
        title.setText("小关课程学习包");
        title.setTypeface(AppFonts.defaultTypeface);
        title.setTextSize(15);
        title.setTextColor(0xff000000);
        titleLayout.addView(title, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        desc = new TextView(context);
        desc.setText("王某莫转让给林零零");
        desc.setTextSize(13);
        desc.setTextColor(0xff4e4e4e);
        desc.setTypeface(AppFonts.defaultTypeface);
        layout.addView(desc, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0f, 3f, 0f, 0f));


        LinearLayout timeLayout = new LinearLayout(context);
        timeLayout.setOrientation(LinearLayout.VERTICAL);
        // Centering keeps the time aligned with the middle of the two-line text column, as the
        // outer row also centers its children vertically.
        timeLayout.setGravity(Gravity.CENTER);
        addView(timeLayout, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        time = new TextView(context);
        time.setText("2012-12-21");
        time.setTextSize(14);
        time.setTextColor(0xffb8b8b8);
        time.setTypeface(AppFonts.defaultTypeface);
        timeLayout.addView(time, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(BoonPackModel.WelfareListBean welfareListBean) {
        // A null getter result shows as empty text, since TextView treats null as an empty string.
        title.setText(welfareListBean.getTitle());
        desc.setText(welfareListBean.getRemark());
        time.setText(welfareListBean.getGiveTime());

    }

}
