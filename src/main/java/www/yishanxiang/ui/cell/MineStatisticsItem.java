/*
 * Builds one homework-submission row: a header with avatar, nickname, time and a right-hand status
 * label, then a collapsible text of the submitted content, then a divider. setData picks the
 * label's text and colour from the task type and account flag, fills in the content (or a grey
 * placeholder when it is empty) and loads the avatar. It also replaces the label's click handler,
 * so that only an editable entry calls the OnEditerClickListener. The listener is read when the
 * label is tapped, so it can be set before or after setData.
 */
package www.yishanxiang.ui.cell;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.model.TaskList;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.ExpandTextView;
import www.yishanxiang.utils.ScreenUtils;

public class MineStatisticsItem extends LinearLayout {
    /**
     * Kept for the ScreenUtils width calculation in setData.
     */
    private Context mContext;
    private RoundedImageView avatar;
    private TextView name;
    private TextView time;
    private TextView com;
    private ExpandTextView expand;
    /**
     * Null-checked on every tap; while none is set, taps on the label are ignored.
     */
    private OnEditerClickListener mOnEditerClickListener;
    private TaskList bean;

    public interface  OnEditerClickListener{
        void onEdit();
    }

    public void setOnEditerClickListener(OnEditerClickListener onEditerClickListener) {
        mOnEditerClickListener = onEditerClickListener;
    }


    @SuppressLint("SetTextI18n")
    public MineStatisticsItem(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        mContext = context;
        setLayoutParams(LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(0xffffffff);
        addView(linearLayout);

        FrameLayout header = new FrameLayout(context);
        linearLayout.addView(header,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0,8,0,0));

        avatar = new RoundedImageView(context);
        avatar.setCornerRadiiDP(AndroidUtilities.dp(2),AndroidUtilities.dp(2),AndroidUtilities.dp(2),AndroidUtilities.dp(2));
        // The name column's offset of 52 clears the 35-wide avatar placed at 10, leaving a gap of
        // 7 between them.
        header.addView(avatar,LayoutHelper.createFrame(35,35,Gravity.CENTER_VERTICAL,10,0,0,0));

        LinearLayout headerContent = new LinearLayout(context);
        headerContent.setOrientation(LinearLayout.VERTICAL);
        header.addView(headerContent,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,52,0,0,0));

        name = new TextView(context);
        name.setTextColor(0xff4e4e4e);
        name.setIncludeFontPadding(false);
        name.setTextSize(13);
        name.setText("昵称");
        name.setTypeface(AppFonts.regularTypeface);
        headerContent.addView(name,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        time = new TextView(context);
        time.setTextColor(0xffb3b3b3);
        time.setIncludeFontPadding(false);
        time.setTextSize(10);
        time.setText("刚刚");
        time.setTypeface(AppFonts.regularTypeface);
        headerContent.addView(time,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        com = new TextView(context);
        com.setTextSize(12);
        com.setTextColor(0xff4e4e4e);
        com.setTypeface(AppFonts.regularTypeface);
        com.setText("完成");

        // Placeholder handler that fires onEdit on any tap; setData swaps in one with stricter
        // conditions.
        com.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnEditerClickListener != null){
                    mOnEditerClickListener.onEdit();
                }
            }
        });
        header.addView(com,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT, Gravity.RIGHT|Gravity.CENTER_VERTICAL,0,0,12,0));

        expand = new ExpandTextView(context);
        expand.setMaxLines(5);
        expand.setTextSize(16);
        expand.setEllipsize(TextUtils.TruncateAt.END);
        expand.setTextColor(0xff1c1c1c);
        expand.setIncludeFontPadding(false);
        expand.setLineSpacing(0,1.2f);
        linearLayout.addView(expand,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,10,7,5,0));

        addView(new DivLinView(context),LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0,15,0,0));
    }

    @SuppressLint("SetTextI18n")
    public void setData(final TaskList tasklist) {
        bean = tasklist;
        name.setText(tasklist.getNickName());
        // Label by task type: type 1 with isAccount 0 shows a blue 编辑; type 1 otherwise shows an
        // empty label; type 2 shows an orange 请假; type 3 shows a red 未做. Any other type keeps
        // whatever text and colour the label already had.
        if (tasklist.getUserTaskType() == 1){
            if (tasklist.getIsAccount() == 0){
                com.setText("编辑");
                com.setTextColor(0xff2c65bd);
            }else {
                // Only the text is cleared; the colour from an earlier setData call stays, though
                // nothing is drawn with it.
                com.setText("");
            }
        }else if (tasklist.getUserTaskType() == 2){
            com.setText("请假");
            com.setTextColor(0xffff8700);
        }else if (tasklist.getUserTaskType() == 3){
            com.setText("未做");
            com.setTextColor(0xffff0000);
        }
        // Empty or null content shows the grey placeholder and skips the expandable-text setup.
        if (TextUtils.isEmpty(tasklist.getUserTaskContent())){
            expand.setText("作业空空如也！");
            expand.setTextColor(0xffb3b3b3);
        }else {
            // The width goes to initWidth before setCloseText: the screen width minus dip2px(32).
            // For example, if that call returns 96 on a 1080-pixel screen, the width is 984.
            int width = ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dip2px(mContext, 32);
            expand.initWidth(width);
            expand.setMaxLines(5);
            // The colour is set back to black because an earlier placeholder on this view would
            // have left it grey.
            expand.setTextColor(0xff000000);
            if (tasklist.getUserTaskType() == 2){
                // For leave entries, the content is prefixed with 请假原因: before it is shown.
                String content = "请假原因:" + tasklist.getUserTaskContent();
                expand.setCloseText(content);
            }else {
                expand.setCloseText(tasklist.getUserTaskContent());
            }
        }

        // The Glide fallback shows the default avatar when getUserImg returns null.
        ApplicationLoader.glideRequestManager.load(tasklist.getUserImg()).dontAnimate().fallback(R.mipmap.default_avatar).into(avatar);
        time.setText(tasklist.getCreateTime());
        // Replaces the constructor's handler. The task is captured here, so a tap reaches onEdit
        // only when that task is type 1 with isAccount 0, the same case that shows the blue label.
        com.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tasklist.getUserTaskType() == 1){
                    if (tasklist.getIsAccount() == 0){
                        if (mOnEditerClickListener != null){
                            mOnEditerClickListener.onEdit();
                        }
                    }
                }
            }
        });
    }
}
