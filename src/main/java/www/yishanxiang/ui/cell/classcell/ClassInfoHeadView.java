/*
 * Builds a vertical class-group header from top to bottom: a notice text, an agreement count with
 * an agree button, a mute-all switch row and a nickname row. setData fills every part from a
 * ClassGroupRoot. The agree button's state comes from isAbleNotice and the switch icon from
 * isAbleTalkView. The switch row and the divider above it are shown only when isAbleAuth is 1.
 * Taps go to OnClassInfoHeadListener. onForbiddenWords comes only after the switch has flipped the
 * flags on the stored model. agreeUpdate and setNickName update one part without a full setData.
 */
package www.yishanxiang.ui.cell.classcell;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.ClassGroupRoot;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SpanTextBuilder;

public class ClassInfoHeadView extends LinearLayout {
    /**
     * Kept so setData can build the styled agreement-count text.
     */
    private Context activity;
    private final TextView contetView;
    private final TextView nick;
    private final FrameLayout btnCon;
    /**
     * Its icon follows isAbleTalkView: 1 shows plan_switch_close, and any other value shows
     * plan_switch_open.
     */
    private ImageView choiceBtn;

    public void setOnClassInfoHeadListener(OnClassInfoHeadListener onClassInfoHeadListener) {
        this.onClassInfoHeadListener = onClassInfoHeadListener;
    }

    private OnClassInfoHeadListener onClassInfoHeadListener;
    /**
     * setData stores the caller's own object, so the switch's flag flips change that same
     * instance, which the listener can then read.
     */
    private ClassGroupRoot headRoot;
    private TextView agreeNum;
    private TextView agreeBtn;
    /**
     * Kept as a field, unlike the lower divider, because setData hides it together with btnCon.
     */
    private DivLinView divLinView;

    public ClassInfoHeadView(Context context) {
        super(context);
        activity = context;
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
        setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(10), AndroidUtilities.dp(15), AndroidUtilities.dp(10));
        TextView title = new TextView(context);
        title.setTextSize(18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(0xff000000);
        title.setText("班级制度");
        addView(title, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        //内容
        contetView = new TextView(context);
        contetView.setTextSize(15);
        contetView.setTextColor(0xff4e4e4e);
        contetView.setLineSpacing(0, 1.3f);
        // A placeholder that stays until setData passes a non-empty notice.
        contetView.setText("群主很懒,暂无公告");
        addView(contetView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 10, 0, 0));
        //阅读情况
        FrameLayout huiDu = new FrameLayout(context);
        addView(huiDu, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 15, 0, 15));
        TextView nextTv = new TextView(context);
        nextTv.setTextSize(12);
        huiDu.addView(nextTv, LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        FrameLayout agreeLayout = new FrameLayout(context);
        huiDu.addView(agreeLayout, LayoutHelper.createFrame(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        agreeNum = new TextView(context);
        agreeNum.setTextColor(Color.WHITE);
        agreeNum.setTextSize(12);
        agreeNum.setTypeface(AppFonts.labelTypeface);
        // Sits at the left, vertically centered in the same frame that holds agreeBtn at the
        // right.
        agreeLayout.addView(agreeNum, LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        agreeBtn = new TextView(context);
        agreeBtn.setText("同意");
        agreeBtn.setTextColor(Color.WHITE);
        agreeBtn.setTextSize(15);
        // Only reports the tap and leaves the button unchanged. The caller must call agreeUpdate
        // or setData to show the agreed, disabled state.
        agreeBtn.setOnClickListener(new ViewClickListener(context) {
            @Override
            public void click(View v) {
                if (onClassInfoHeadListener != null) {
                    onClassInfoHeadListener.onAgree();
                }
            }
        });
        agreeBtn.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(5), AndroidUtilities.dp(15), AndroidUtilities.dp(5));
        // Shows the orange active look until setData or agreeUpdate switches it to gray.
        AndroidUtilities.setCornerBackground(agreeBtn, 3, 3, 3, 3, 0xffff8700);
        agreeLayout.addView(agreeBtn, LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT));
        //全体禁言
        divLinView = new DivLinView(context);
        addView(divLinView, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Holds the mute-all label and switch. setData shows it only when isAbleAuth is 1.
        btnCon = new FrameLayout(context);
        addView(btnCon, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        final TextView allSay = new TextView(context);
        allSay.setTextSize(16);
        allSay.setTextColor(0xff000000);
        allSay.setText("全体禁言");
        btnCon.addView(allSay, LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        choiceBtn = new ImageView(context);
        choiceBtn.setOnClickListener(new ViewClickListener(context) {
            @Override
            public void click(View v) {
                // Taps before setData has supplied headRoot are ignored. Each flag maps 0 to 1
                // and any other value to 0. The local model is
                // flipped before the listener is told, so the listener reads the new state.
                if (headRoot == null) {
                    return;
                }
                headRoot.setIsAbleTalk(headRoot.getIsAbleTalk() == 0 ? 1 : 0);
                headRoot.setIsAbleTalkView(headRoot.getIsAbleTalkView() == 0 ? 1 : 0);
                choiceBtn.setImageResource(headRoot.getIsAbleTalkView() == 1 ? R.mipmap.plan_switch_close : R.mipmap.plan_switch_open);
                if (onClassInfoHeadListener != null) {
                    onClassInfoHeadListener.onForbiddenWords();
                }
            }
        });
        // The default icon until setData reads isAbleTalkView.
        choiceBtn.setImageResource(R.mipmap.plan_switch_close);
        btnCon.addView(choiceBtn, LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 6, 0, 0));
        //分割线
        addView(new DivLinView(context), LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        FrameLayout fr1 = new FrameLayout(context);
        addView(fr1, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView ssa = new TextView(context);
        ssa.setTextSize(16);
        ssa.setTextColor(0xff000000);
        ssa.setText("我在本群的昵称");
        ssa.setSingleLine(true);
        ssa.setEllipsize(TextUtils.TruncateAt.END);
        fr1.addView(ssa, LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 0, 12, 0, 7));
        LinearLayout inks = new LinearLayout(context);
        inks.setOrientation(LinearLayout.HORIZONTAL);
        fr1.addView(inks, LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 15, 0, 10));
        nick = new TextView(context);
        nick.setText("NICK");
        nick.setTextColor(0xffb3b3b3);
        nick.setTextSize(16);
        nick.setTypeface(AppFonts.labelTypeface);
        inks.addView(nick, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        ImageView ink = new ImageView(context);
        ink.setImageResource(R.mipmap.arrows);
        inks.addView(ink, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        // The whole nickname row, including the arrow, is the tap target.
        fr1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClassInfoHeadListener != null) {
                    onClassInfoHeadListener.onNick();
                }
            }
        });

    }

    /**
     * Changes only the shown text, not ownRemark on the stored model, so the next setData restores
     * the model's value.
     */
    public void setNickName(String nickName) {
        nick.setText(nickName);
    }

    /**
     * headRoot must be non-null because its getters are called without a check. Every call
     * overwrites all parts, except the notice when the new one is empty.
     */
    public void setData(ClassGroupRoot headRoot) {
        this.headRoot = headRoot;
        // A null or empty notice keeps whatever text is already shown, either the placeholder or
        // the notice from an earlier call.
        if(!TextUtils.isEmpty(headRoot.getClassNotice())){
            contetView.setText(headRoot.getClassNotice());
        }
        nick.setText(headRoot.getOwnRemark());
        // Only 1 counts as agreed. Any other value re-enables the button with the orange
        // background.
        if (headRoot.getIsAbleNotice() == 1) {
            agreeBtn.setText("已同意");
            agreeBtn.setEnabled(false);
            agreeBtn.setTextColor(0xffb3b3b3);
            AndroidUtilities.setCornerBackground(agreeBtn, 3, 3, 3, 3, 0xfff0f0f0);
        } else {
            AndroidUtilities.setCornerBackground(agreeBtn, 3, 3, 3, 3, 0xffff8700);
            agreeBtn.setEnabled(true);
            agreeBtn.setText("同意");
        }
        choiceBtn.setImageResource(headRoot.getIsAbleTalkView() == 1 ? R.mipmap.plan_switch_close : R.mipmap.plan_switch_open);
        // Built from three segments, the prefix, the count and the suffix, each followed by its
        // own color call. For agreeNum 12 the count segment is the text "12".
        agreeNum.setText(SpanTextBuilder.getBuilder(activity, "共计").setForegroundColor(0xffb3b3b3).append(String.valueOf(headRoot.getAgreeNum())).setForegroundColor(0xffff8700).append("人已同意").setForegroundColor(0xffb3b3b3).create());
        // Both views switch together. GONE removes their space, so the nickname row moves up under
        // the agreement line.
        btnCon.setVisibility(headRoot.getIsAbleAuth() == 1 ? VISIBLE : GONE);
        divLinView.setVisibility(headRoot.getIsAbleAuth() == 1 ? VISIBLE : GONE);
    }

    /**
     * Gives the same disabled look as setData's agreed branch. It does not touch headRoot, so the
     * count text and isAbleNotice stay as they were until the next setData.
     */
    public void agreeUpdate(){
        agreeBtn.setText("已同意");
        agreeBtn.setEnabled(false);
        agreeBtn.setTextColor(0xffb3b3b3);
        AndroidUtilities.setCornerBackground(agreeBtn, 3, 3, 3, 3, 0xfff0f0f0);
    }

    /**
     * The callbacks carry no arguments, so the listener reads any state it needs from the
     * ClassGroupRoot it passed to setData.
     */
    public interface OnClassInfoHeadListener {
        void onNick();

        void onAgree();

        void onForbiddenWords();
    }
}
