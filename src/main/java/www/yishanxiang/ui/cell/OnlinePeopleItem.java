/*
 * Builds a horizontal row with a round avatar, a nickname that fills the space in between, and a
 * fixed-width "已关注" label on the right. The avatar, name and label text are all set in the
 * constructor. The views are local variables that no field keeps, and setData takes a question
 * bean but changes nothing in the row.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LiveLessonOnlineQues;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class OnlinePeopleItem extends LinearLayout {
    public OnlinePeopleItem(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        // Only top and bottom padding of 12dp is applied. The left and right padding is zero.
        setPadding(AndroidUtilities.dp(0), AndroidUtilities.dp(12), AndroidUtilities.dp(0), AndroidUtilities.dp(12));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        CircleImageView headImg = new CircleImageView(context);
        headImg.setImageResource(R.mipmap.default_avatar);
        // Avatar of size 58 showing the default image.
        addView(headImg, LayoutHelper.createLinear(58, 58));

        TextView nickName = new TextView(context);
        nickName.setTextColor(0xff2a2c41);
        nickName.setTextSize(17);
        nickName.setText("示例学堂Android");
        // Keeps the name on one line and cuts long names with a trailing ellipsis, so the label to
        // its right never wraps or moves down.
        nickName.setSingleLine(true);
        nickName.setLines(1);
        nickName.setMaxLines(1);
        nickName.setTypeface(AppFonts.primaryTypeface);
        nickName.setGravity(Gravity.START);
        nickName.setEllipsize(TextUtils.TruncateAt.END);
        // Zero width with weight 1 gives the name all the space left between the avatar and the
        // label, with margins of 15 on the left and 10 on the right.
        addView(nickName, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT,1, Gravity.CENTER,15,0,10,0));

        TextView tvAlreadyFollowUp = new TextView(context);
        tvAlreadyFollowUp.setTextColor(0xffff7163);
        tvAlreadyFollowUp.setTextSize(14);
        // Half opacity makes the label look muted.
        tvAlreadyFollowUp.setAlpha(0.5f);
        tvAlreadyFollowUp.setTypeface(AppFonts.primaryTypeface);
        tvAlreadyFollowUp.setText("已关注");
        tvAlreadyFollowUp.setGravity(Gravity.CENTER);
        tvAlreadyFollowUp.setPadding(0,AndroidUtilities.dp(3),0,AndroidUtilities.dp(3));
        // Fixed width of 48, right-aligned and vertically centered, so the label takes the same
        // space in every row.
        addView(tvAlreadyFollowUp, LayoutHelper.createLinear(48,LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL | Gravity.RIGHT));
    }

    public void setData(LiveLessonOnlineQues.LiveQuestListBean data){

    }
}
