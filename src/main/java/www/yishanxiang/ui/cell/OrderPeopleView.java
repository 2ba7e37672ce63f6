/*
 * Builds a rounded white card for choosing the person who will attend a course. Its rows, top to
 * bottom, are a header with a prompt and an orange pick button, a divider, a details panel, a
 * second divider, and a notice row. The panel starts hidden. setData fills the panel and shows it,
 * and the delete button hides it again. Each tap is forwarded to the one OnCoursePeopleListener
 * field, which is read at click time: the pick button calls onAdd, delete calls onDelete, and the
 * notice row calls showNotice.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.FamilyMemberListBean;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.IdCardUtils;

/**
 * A vertical LinearLayout whose five direct children are added in the constructor in display
 * order, so reordering the addView calls reorders the card.
 */
public class OrderPeopleView extends LinearLayout {
    /**
     * Holds the chosen person's details and the delete button. Only setData makes it visible, and
     * only a delete click hides it.
     */
    private final FrameLayout choicedPeopleCon;
    private final TextView deleteTv;
    private final TextView choicePeopleTv;
    private final TextView nameTv;
    /**
     * The "复训" (retraining) badge. setData shows it only for study type 2.
     */
    private final TextView retrainTv;
    /**
     * A badge showing the person's family relation. Its text and visibility come from setData.
     */
    private TextView retrainFamily;
    private final TextView phoneTv;
    private final TextView idTv;
    /**
     * May stay null. Every click handler checks it, so taps then do nothing beyond local view
     * changes.
     */
    private OnCoursePeopleListener onCoursePeopleListener;

    public void setOnCoursePeopleListener(OnCoursePeopleListener onCoursePeopleListener) {
        this.onCoursePeopleListener = onCoursePeopleListener;
    }

    /**
     * A null argument changes nothing: the panel keeps its previous visibility and texts. A
     * non-null one always makes the panel visible, even if delete hid it before.
     */
    public void setData(FamilyMemberListBean data) {
        if (data != null) {
            choicedPeopleCon.setVisibility(VISIBLE);
            nameTv.setText(data.getUserName());
            // Only study type 2 shows the retraining badge. Any other value hides it, so a reused
            // view does not keep a stale badge.
            retrainTv.setVisibility(data.getStudyType() == 2 ? VISIBLE : GONE);
            // A space is prepended to the relation text, and the badge is hidden when the relation
            // is empty, so an empty relation never shows an empty pill.
            retrainFamily.setText(" " + data.getViewFamilyRelaion());
            retrainFamily.setVisibility((data.getViewFamilyRelaion().isEmpty()) ? GONE : VISIBLE);
            phoneTv.setText("手机号:" + data.getAccountTel());
            // The relation string also decides how the ID number is shown. An empty relation
            // passes the number through IdCardUtils.idCardMask, while a non-empty relation prints
            // it unchanged after the "身份证号:" label.
            if (data.getViewFamilyRelaion().isEmpty())
                idTv.setText("身份证号:" + IdCardUtils.idCardMask(data.getIdCardNo()));
            else
                idTv.setText("身份证号:" + data.getIdCardNo());
        }
    }

    public OrderPeopleView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Gives the card four equal 10-unit corner radii on a white fill.
        AndroidUtilities.setCornerBackground(this, 10,10,10,10, 0xffffffff);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        addView(relativeLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 11, 17, 14, 17));
        TextView textView = new TextView(context);
        textView.setTextSize(16f);
        textView.setTextColor(Color.BLACK);
        textView.setText("请选择参课人");
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        relativeLayout.addView(textView, LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        choicePeopleTv = new TextView(context);
        choicePeopleTv.setTextSize(12f);
        choicePeopleTv.setTextColor(Color.WHITE);
        choicePeopleTv.setText("选择参课人");
        // The pick button never changes this view itself. It only asks the listener to start
        // adding a person, and the listener is expected to call setData later.
        choicePeopleTv.setOnClickListener(new ViewClickListener(context) {
            @Override
            public void click(View v) {
                if (onCoursePeopleListener != null) {
                    onCoursePeopleListener.onAdd();
                }
            }
        });
        choicePeopleTv.setPadding(AndroidUtilities.dp(10),AndroidUtilities.dp(5),AndroidUtilities.dp(10),AndroidUtilities.dp(5));
        AndroidUtilities.setCornerBackground(choicePeopleTv,3,3,3,3,0xffff8700);
        RelativeLayout.LayoutParams linearLayoutParams = LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT);
        // Pins the button to the right edge and centres it vertically, so the prompt text on the
        // left and the button share one row.
        linearLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        linearLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeLayout.addView(choicePeopleTv, linearLayoutParams);

        addView(new DivLinView(context), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        choicedPeopleCon = new FrameLayout(context);
        choicedPeopleCon.setVisibility(GONE);
        choicedPeopleCon.setBackgroundColor(Color.WHITE);
        choicedPeopleCon.setPadding(AndroidUtilities.dp(5),AndroidUtilities.dp(5),AndroidUtilities.dp(5),AndroidUtilities.dp(5));
        addView(choicedPeopleCon, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 10, 0, 10, 15));
        LinearLayout info = new LinearLayout(context);
        info.setOrientation(VERTICAL);
        // The 41 right margin keeps the info column clear of the delete button. Both are children
        // of the same FrameLayout, which stacks them, so without the margin long text would run
        // underneath the button.
        choicedPeopleCon.addView(info,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,0,0,41,0));
        deleteTv = new TextView(context);
        deleteTv.setSingleLine(true);
        deleteTv.setText("删除");
        deleteTv.setGravity(Gravity.CENTER);
        deleteTv.setTextSize(12f);
        deleteTv.setTextColor(0xfffa311e);
        deleteTv.setPadding(AndroidUtilities.dp(12),AndroidUtilities.dp(2),AndroidUtilities.dp(12),AndroidUtilities.dp(2));
        deleteTv.setOnClickListener(new ViewClickListener(context) {
            @Override
            public void click(View v) {
                // The panel is hidden before the listener is notified, so it disappears even when
                // no listener is set.
                choicedPeopleCon.setVisibility(GONE);
                if (onCoursePeopleListener != null) {
                    onCoursePeopleListener.onDelete();
                }
            }
        });
        // Draws a red outline around the delete label with small equal corner radii and a white
        // fill.
        AndroidUtilities.setStrokeBackground(deleteTv,2,0xfff82a22,new float[]{2,2,2,2,2,2,2,2},0xffffffff);
        // Anchors the delete button to the right edge, vertically centred over the info column, 10
        // units in from the edge.
        choicedPeopleCon.addView(deleteTv,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL|Gravity.RIGHT,0,0,10,0));

        LinearLayout nameLine = new LinearLayout(context);
        nameLine.setOrientation(HORIZONTAL);
        nameLine.setGravity(Gravity.CENTER_VERTICAL);
        info.addView(nameLine, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 5, 0, 0));
        nameTv = new TextView(context);
        nameTv.setTextSize(16);
        nameTv.setTextColor(Color.BLACK);
        nameTv.setSingleLine(true);
        nameTv.setTypeface(AppFonts.defaultTypeface);
        nameTv.setEllipsize(TextUtils.TruncateAt.END);
        nameLine.addView(nameTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        retrainFamily = new TextView(context);
        retrainFamily.setTextSize(12);
        retrainFamily.setTextColor(0xff7b5114);
        retrainFamily.setGravity(Gravity.CENTER);
        retrainFamily.setPadding(AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8), 0);
        // Builds a left-to-right gradient between two tan colours as the relation badge's
        // background.
        GradientDrawable retrainFamilyDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,new int[]{0xfffbdcb7,0xfff7cd9d});
        retrainFamilyDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        retrainFamilyDrawable.setGradientCenter(0,1);
        retrainFamilyDrawable.setGradientRadius(90);
        retrainFamilyDrawable.setUseLevel(false);
        int radius5 = AndroidUtilities.dp(5);
        // GradientDrawable takes eight radii, an x and y value for each of the four corners, so
        // every corner gets the same 5dp rounding.
        retrainFamilyDrawable.setCornerRadii(new float[]{radius5,radius5,radius5,radius5,radius5,radius5,radius5,radius5});
        retrainFamily.setBackground(retrainFamilyDrawable);
        nameLine.addView(retrainFamily,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL, 10,0,0,0));
        retrainTv = new TextView(context);
        retrainTv.setTextSize(12);
        retrainTv.setTextColor(0xff7b5114);
        retrainTv.setGravity(Gravity.CENTER);
        retrainTv.setPadding(AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8), 0);
        retrainTv.setText("复训");
        GradientDrawable retrainTvDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,new int[]{0xfffbdcb7,0xfff7cd9d});
        retrainTvDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        retrainTvDrawable.setGradientCenter(0,1);
        retrainTvDrawable.setGradientRadius(90);
        retrainTvDrawable.setUseLevel(false);
        int radius = AndroidUtilities.dp(5);
        retrainTvDrawable.setCornerRadii(new float[]{radius,radius,radius,radius,radius,radius,radius,radius});
        retrainTv.setBackground(retrainTvDrawable);
        // Added after the relation badge, so the name line reads name, relation, retraining badge.
        nameLine.addView(retrainTv,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL, 10,0,0,0));


        phoneTv = new TextView(context);
        phoneTv.setTextSize(14);
        phoneTv.setTextColor(0xff6d6d6d);
        phoneTv.setSingleLine(true);
        phoneTv.setEllipsize(TextUtils.TruncateAt.END);
        info.addView(phoneTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 5, 0, 0));

        idTv = new TextView(context);
        idTv.setTextSize(14);
        idTv.setTextColor(0xff6d6d6d);
        idTv.setSingleLine(true);
        idTv.setEllipsize(TextUtils.TruncateAt.END);
        info.addView(idTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 5, 0, 0));


        // A second divider separates the details panel from the notice row; it stays in place even
        // while the panel is hidden.
        addView(new DivLinView(context), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setPadding(AndroidUtilities.dp(15),0,AndroidUtilities.dp(10),0);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(HORIZONTAL);
        // Unlike the card's four equal radii, only the last two radius arguments are non-zero
        // here.
        AndroidUtilities.setCornerBackground(linearLayout,0,0,10,10,0xffffffff);
        // The whole row, not just the text, is clickable and opens the notice through the
        // listener.
        linearLayout.setOnClickListener(v -> {
            if (onCoursePeopleListener != null) {
                onCoursePeopleListener.showNotice();
            }
        });
        addView(linearLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        TextView noticeTv = new TextView(context);
        noticeTv.setText("参课须知");
        noticeTv.setTextSize(13);
        noticeTv.setPadding(0,AndroidUtilities.dp(9),0,AndroidUtilities.dp(9));
        noticeTv.setTextColor(0xff6d6d6d);
        // Zero width with weight 1 lets the notice text take all spare width, which pushes the
        // arrow to the right end.
        linearLayout.addView(noticeTv, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT,1.0f));
        TextView arrow = new TextView(context);
        // The chevron is drawn as the background of an empty 12 by 12 TextView.
        arrow.setBackgroundResource(R.drawable.ic_baseline_chevron_right);
        linearLayout.addView(arrow, LayoutHelper.createLinear(12,12,Gravity.CENTER_VERTICAL));

    }

    /**
     * Callbacks for the card's three tappable areas. None of them receives arguments, so the host
     * must track which person is selected.
     */
    public interface OnCoursePeopleListener {
        void onAdd();

        void onDelete();

        void showNotice();
    }
}
