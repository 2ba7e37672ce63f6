/*
 * Builds the participant card: a heading, a divider, a bar with a one-person limit note and an
 * orange choose button, and a bordered box with the selected person's name, training type, phone
 * and ID number. The box starts hidden. setData reveals and fills it, and the delete button hides
 * it again. The buttons report through OnCoursePeopleListener: choose calls onAdd and delete calls
 * onDelete. With no listener set, a delete click only hides the box. The readonly flag of setData
 * hides both buttons, so the person shown cannot be changed from this view.
 */
package www.yishanxiang.ui.cell.order;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.BuyUser;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 描述：参课人
 */

public class JoinCoursePeopleView extends LinearLayout {

    /**
     * Delete button inside the box; it is hidden together with choicePeopleTv in read-only mode.
     */
    private final TextView deleteTv;

    private final TextView nameTv;

    /**
     * Badge beside the name showing the training type derived from BuyUser.getStudyType.
     */
    private final TextView retrainTv;

    private final TextView choicePeopleTv;

    /**
     * Bordered box holding the selected person's details. It is GONE until setData gets a non-null
     * user, and GONE again after a delete click.
     */
    private final FrameLayout choicedPeopleCon;

    private final TextView phoneTv;

    private final TextView idTv;

    /**
     * May be null; both button handlers check it before calling back.
     */
    private OnCoursePeopleListener onCoursePeopleListener;

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    public void setOnCoursePeopleListener(OnCoursePeopleListener addPeopleListener) {
        this.onCoursePeopleListener = addPeopleListener;
    }

    public JoinCoursePeopleView(Context mContext) {
        super(mContext);
        setOrientation(VERTICAL);
        AndroidUtilities.setCornerBackground(this, 3, 3, 3, 3, Color.WHITE);
        TextView title = new TextView(mContext);
        title.setTextSize(17);
        title.setTextColor(Color.BLACK);
        title.setText("参课人");
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        addView(title, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                10, 15, 10, 15));
        addView(new DivLinView(mContext), LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        RelativeLayout titleBar = new RelativeLayout(mContext);
        addView(titleBar, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 10, 15, 10, 10));

        TextView limitTv = new TextView(mContext);
        limitTv.setTextSize(16);
        limitTv.setTextColor(0xff979797);
        limitTv.setSingleLine(true);
        limitTv.setEllipsize(TextUtils.TruncateAt.END);
        limitTv.setText("每次可为1人购买");
        titleBar.addView(limitTv, LayoutHelper.createRelative(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, RelativeLayout.CENTER_VERTICAL));

        choicePeopleTv = new TextView(mContext);
        choicePeopleTv.setTextSize(13);
        choicePeopleTv.setTextColor(Color.WHITE);
        choicePeopleTv.setText("选择参课人");
        // Only calls onAdd; the box is not touched here and stays as it was until setData is
        // called.
        choicePeopleTv.setOnClickListener(new ViewClickListener(mContext) {
            @Override
            public void click(View v) {
                if (onCoursePeopleListener != null) {
                    onCoursePeopleListener.onAdd();
                }
            }
        });
        choicePeopleTv.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(5),
                AndroidUtilities.dp(10), AndroidUtilities.dp(5));
        AndroidUtilities.setCornerBackground(choicePeopleTv, 3, 3, 3, 3, 0xffff8700);
        RelativeLayout.LayoutParams layoutParams = LayoutHelper.createRelative(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        titleBar.addView(choicePeopleTv, layoutParams);

        choicedPeopleCon = new FrameLayout(mContext);
        // Hidden until a person is set, so an empty card shows only the heading and the choose
        // bar.
        choicedPeopleCon.setVisibility(GONE);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(AndroidUtilities.dp(3));
        // The stroke width of 1 is in pixels, while the corner radius goes through dp.
        gradientDrawable.setStroke(1, 0x60000000);
        gradientDrawable.setColor(0xfffafafa);
        choicedPeopleCon.setBackground(gradientDrawable);
        choicedPeopleCon.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(5),
                AndroidUtilities.dp(5), AndroidUtilities.dp(5));
        addView(choicedPeopleCon, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 10, 0, 10, 15));

        LinearLayout infoLayout = new LinearLayout(mContext);
        infoLayout.setOrientation(VERTICAL);
        // The right margin of 41 keeps the info column clear of the delete button, which shares
        // this FrameLayout and sits at its right edge.
        choicedPeopleCon.addView(infoLayout, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL,
                0, 0, 41, 0));
        deleteTv = new TextView(mContext);
        deleteTv.setSingleLine(true);
        deleteTv.setText("删除");
        deleteTv.setTextSize(12);
        deleteTv.setTextColor(0xffff8700);
        deleteTv.setOnClickListener(new ViewClickListener(mContext) {
            @Override
            public void click(View v) {
                // The box is hidden before onDelete runs, so the listener sees the card already
                // cleared. The old texts stay in their views until the next non-null setData
                // overwrites them.
                choicedPeopleCon.setVisibility(GONE);
                if (onCoursePeopleListener != null) {
                    onCoursePeopleListener.onDelete();
                }
            }
        });
        // The icon is set as the top drawable, so it sits above the "删除" label.
        deleteTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.people_delete_icon, 0, 0);
        deleteTv.setCompoundDrawablePadding(AndroidUtilities.dp(5));
        choicedPeopleCon.addView(deleteTv, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT,
                0, 0, 10, 0));

        LinearLayout row1 = new LinearLayout(mContext);
        row1.setOrientation(HORIZONTAL);
        infoLayout.addView(row1, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0, 5, 0, 0));
        nameTv = new TextView(mContext);
        nameTv.setTextSize(15);
        nameTv.setTextColor(Color.BLACK);
        nameTv.setSingleLine(true);
        nameTv.setEllipsize(TextUtils.TruncateAt.END);
        row1.addView(nameTv, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        retrainTv = new TextView(mContext);
        retrainTv.setTextSize(12);
        retrainTv.setTextColor(0xff573c15);
        retrainTv.setBackgroundResource(R.mipmap.retrain_bg);
        retrainTv.setGravity(Gravity.CENTER);
        row1.addView(retrainTv, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        phoneTv = new TextView(mContext);
        phoneTv.setTextSize(15);
        phoneTv.setTextColor(0xff4e4e4e);
        phoneTv.setSingleLine(true);
        phoneTv.setEllipsize(TextUtils.TruncateAt.END);
        infoLayout.addView(phoneTv, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0, 5, 0, 0));

        idTv = new TextView(mContext);
        idTv.setTextSize(15);
        idTv.setTextColor(0xff4e4e4e);
        idTv.setSingleLine(true);
        idTv.setEllipsize(TextUtils.TruncateAt.END);
        infoLayout.addView(idTv, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0, 5, 0, 0));
    }

    /**
     * A null buyUser leaves the box as it is, so a person shown before stays shown. Only a
     * non-null user makes the box visible and overwrites all four texts. Button visibility is
     * applied in either case, so setData(null, true) still switches to read-only.
     */
    public void setData(BuyUser buyUser, boolean readonly) {
        if (buyUser != null) {
            choicedPeopleCon.setVisibility(VISIBLE);
            nameTv.setText(buyUser.getUserName());
            // Only a study type of exactly 1 shows "初训"; any other value, 0 included, shows "复训".
            retrainTv.setText(buyUser.getStudyType() == 1 ? "初训" : "复训");
            // Phone and ID values are joined to their labels by string concatenation, so a null
            // getter result would show as the text "null".
            phoneTv.setText("手机号:" + buyUser.getAccountTel());
            idTv.setText("身份证号:" + buyUser.getIdCardNo());
        }
        // Read-only hides both buttons and the other branch shows them again, so one view can
        // switch between modes across calls.
        if (readonly) {
            deleteTv.setVisibility(GONE);
            choicePeopleTv.setVisibility(GONE);
        } else {
            deleteTv.setVisibility(VISIBLE);
            choicePeopleTv.setVisibility(VISIBLE);
        }
    }

    /**
     * Callbacks for the two buttons. onAdd comes from the choose button, and onDelete comes from
     * the delete button after the box has been hidden.
     */
    public interface OnCoursePeopleListener {
        void onAdd();

        void onDelete();
    }
}
