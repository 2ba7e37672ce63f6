/*
 * Shows one member's task entry as a vertical row: an avatar, nickname and time on the left, a
 * status label on the right, the task content in an ExpandTextView, then a divider. The
 * constructor builds the views once with placeholder texts. setData overwrites them from a
 * TaskList and loads the avatar through the shared Glide request manager.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.TaskList;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.ExpandTextView;
import www.yishanxiang.utils.ScreenUtils;

public class StatisticsItem extends LinearLayout {

    private final TextView name;
    private final TextView time;
    private final TextView com;
    private final RoundedImageView avatar;
    private final ExpandTextView expand;
    /**
     * Kept so setData can measure the screen width when sizing the content view.
     */
    private Context mContext;
    private TaskList bean;
    private OnEditerClickListener mOnEditerClickListener;

    public void setOnEditerClickListener(OnEditerClickListener onEditerClickListener) {
        mOnEditerClickListener = onEditerClickListener;
    }

    public StatisticsItem(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        mContext = context;
        // The row is added as full width and wraps its content height; the white background
        // belongs to knews, not the row itself.
        setLayoutParams(LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        // knews 内容

        LinearLayout knews = new LinearLayout(context);
        knews.setOrientation(LinearLayout.VERTICAL);
        knews.setBackgroundColor(Color.WHITE);

        this.addView(knews);

        // knews\用户部分
        FrameLayout ku = new FrameLayout(context);
        // ku overlays its children. The avatar, the name and time column (52 in from the left),
        // and the status label at the right are positioned by gravity and margins rather than
        // stacked.
        knews.addView(ku, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10, 0, 0));
        // 头像
        avatar = new RoundedImageView(context);
        avatar.setCornerRadiiDP(AndroidUtilities.dp(2), AndroidUtilities.dp(2), AndroidUtilities.dp(2), AndroidUtilities.dp(2));
        ku.addView(avatar, LayoutHelper.createFrame(35, 35, Gravity.CENTER_VERTICAL, 10, 0, 0, 0));
        //name_time
        LinearLayout name_time = new LinearLayout(context);
        name_time.setOrientation(LinearLayout.VERTICAL);
        ku.addView(name_time, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 52, 0, 0, 0));


        // name
        name = new TextView(context);
        name.setTextColor(0xff4e4e4e);
        name.setIncludeFontPadding(false);
        name.setTextSize(13);
        name.setText("昵称");
        name.setTypeface(AppFonts.regularTypeface);
        name_time.addView(name, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        // time
        time = new TextView(context);
        time.setTextColor(0xffb3b3b3);
        time.setIncludeFontPadding(false);
        time.setTextSize(10);
        time.setText("刚刚");
        time.setTypeface(AppFonts.regularTypeface);
        name_time.addView(time, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        // com
        com = new TextView(context);
        com.setTextSize(12);
        com.setTextColor(0xff4e4e4e);
        com.setTypeface(AppFonts.regularTypeface);
        com.setText("完成");
        ku.addView(com, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0, 12, 0));
        // content
        expand = new ExpandTextView(context);
        // Up to five lines, cut with an ellipsis at the end. setData sets the line cap again on
        // each bind.
        expand.setMaxLines(5);
        expand.setTextSize(16);
        expand.setEllipsize(TextUtils.TruncateAt.END);
        expand.setTextColor(0xff1c1c1c);
        expand.setIncludeFontPadding(false);
        expand.setLineSpacing(0, 1.2f);
        knews.addView(expand, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 10, 12, 5, 0));
        DivLinView divLinView = new DivLinView(context);
        // The divider is added to the row itself, outside the white knews block, 15 below the
        // content.
        addView(divLinView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 15, 0, 0));

    }

    /**
     * userTaskType 1, 2 and 3 set the label to done (grey), leave (orange) and not done (red). Any
     * other value keeps the label and color from the previous binding.
     */
    public void setData(TaskList bean) {
        this.bean = bean;
        name.setText(bean.getNickName());
        if (bean.getUserTaskType() == 1) {
            com.setText("完成");
            com.setTextColor(0xff4e4e4e);
        } else if (bean.getUserTaskType() == 2) {
            com.setText("请假");
            com.setTextColor(0xffff8700);
        } else if (bean.getUserTaskType() == 3) {
            com.setText("未做");
            com.setTextColor(Color.RED);
        }
        // Empty or null content shows a grey placeholder through setText. Otherwise the content
        // goes through initWidth and setCloseText, and its color is reset to black because a
        // reused row may still be grey.
        if (TextUtils.isEmpty(bean.getUserTaskContent())) {
            expand.setText("作业空空如也！");
            expand.setTextColor(0xffb3b3b3);
        } else {
            // The width is the screen width minus 32dp. Example: a 1080px-wide screen at density 3
            // gives 1080 − 96 = 984px.
            int width = ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dip2px(mContext, 32);
            expand.initWidth(width);
            expand.setMaxLines(5);
            expand.setTextColor(0xff000000);
            // For leave entries, the content is prefixed with a leave-reason label.
            if (bean.getUserTaskType() == 2) {
                String content = "请假原因:" + bean.getUserTaskContent();
                expand.setCloseText(content);
            } else {
                expand.setCloseText(bean.getUserTaskContent());
            }

        }
        // dontAnimate shows the image without a transition. fallback supplies the default avatar
        // when the URL is null.
        ApplicationLoader.glideRequestManager.load(bean.getUserImg()).dontAnimate().fallback(R.mipmap.default_avatar)
                .into(avatar);
        time.setText(bean.getCreateTime());
    }

    public interface OnEditerClickListener {
        void onEdit();
    }

}
