/*
 * Builds one question row with a header line of avatar, nickname and time, then a title and a
 * content block indented beneath it, and a thin divider at the bottom. The constructor fills the
 * views with sample text. setData replaces that text with the values from a LiveQuestListBean and
 * loads the avatar through Glide. The five views are kept as fields so setData can rebind the same
 * row many times.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LiveLessonOnlineQues;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class OnlineQuesItem extends LinearLayout {
    private final CircleImageView headImg;
    private final TextView nickName;
    private final TextView nickNameTime;
    private final TextView tvQuesTitle;
    /**
     * Content view that receives its color and size through setStyle and its text through setText.
     */
    private final LiveCommentMoreText tvQuesContent;

    public OnlineQuesItem(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
        // 12dp padding on every side around the whole row.
        setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(12), AndroidUtilities.dp(12), AndroidUtilities.dp(12));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        addView(content, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        headImg = new CircleImageView(context);
        headImg.setImageResource(R.mipmap.default_avatar);
        // Avatar of size 32 at the left of the header line.
        content.addView(headImg, LayoutHelper.createLinear(32, 32));

        nickName = new TextView(context);
        nickName.setTextColor(0xff576b95);
        nickName.setTextSize(17);
        nickName.setTypeface(AppFonts.primaryTypeface);
        nickName.setText("示例学堂Android");
        // The nickname sits 5 to the right of the avatar and is vertically centered on the header
        // line.
        content.addView(nickName, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 5, 0, 0, 0));

        nickNameTime = new TextView(context);
        nickNameTime.setTextColor(0xff000000);
        nickNameTime.setTextSize(10);
        nickNameTime.setAlpha(0.5f);
        // Placeholder text that setData overwrites with createTime.
        nickNameTime.setText("1小时前提问");
        content.addView(nickNameTime, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 5, 0, 0, 0));

        tvQuesTitle = new TextView(context);
        tvQuesTitle.setTextColor(0xff000000);
        tvQuesTitle.setTextSize(16);
        tvQuesTitle.setText("服务客户的宗旨是什么？");
        tvQuesTitle.setTypeface(AppFonts.secondaryTypeface);
        // The left margin of 35 indents the title past the avatar column. The content view below
        // uses the same 35 so both share one left edge.
        addView(tvQuesTitle, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 35, 10, 15, 0));

        tvQuesContent = new LiveCommentMoreText(context);
        // Sets black text at size 15 for the question body.
        tvQuesContent.setStyle(0xff000000, 15);
        addView(tvQuesContent, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 35, 8, 15, 0));

        View divideView = new View(context);
        divideView.setBackgroundColor(0x1A000000);
        // Divider that is 1 high, uses a faint translucent black and has a top margin of 10.
        addView(divideView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 1, 0, 10, 0, 0));
    }

    /**
     * data must not be null, because its getters are called directly without a check.
     */
    public void setData(LiveLessonOnlineQues.LiveQuestListBean data) {
        // The default avatar is shown as the placeholder while the user's image loads.
        ApplicationLoader.glideRequestManager.load(data.getUserImg()).placeholder(R.mipmap.default_avatar).into(headImg);
        nickName.setText(data.getUserName());
        // createTime is shown exactly as received, with no formatting done here.
        nickNameTime.setText(data.getCreateTime());
        tvQuesTitle.setText(data.getTitle());
        tvQuesContent.setText(data.getContent());
    }
}
