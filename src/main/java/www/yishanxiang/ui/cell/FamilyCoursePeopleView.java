/*
 * Builds a card for choosing one course participant: a header, a hint line with an add button, and
 * a bordered panel with the chosen person's name, relation tag, repeat-training tag, phone and ID
 * number. The panel stays hidden until setData receives a non-null member. The add button calls
 * the listener's onAdd. The delete button hides the panel itself and then calls onDelete, so the
 * caller is told after the panel is already gone. The listener is typed as
 * JoinCoursePeopleView.OnCoursePeopleListener, which is separate from the same-shaped interface
 * nested here. setData's flag hides or shows both buttons together, turning the card into a
 * read-only display.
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
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.FamilyMemberListBean;
import www.yishanxiang.ui.cell.order.JoinCoursePeopleView;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.IdCardUtils;
import www.yishanxiang.utils.SpanTextBuilder;

/**
 * 选择参课人
 */
public class FamilyCoursePeopleView extends LinearLayout {

    /**
     * Add button on the hint row; it is hidden or shown together with deleteTv by setData's flag.
     */
    private final TextView choicePeopleTv;
    /**
     * Receives onAdd and onDelete; it may stay null, and both click handlers check for null before
     * calling it.
     */
    private JoinCoursePeopleView.OnCoursePeopleListener onCoursePeopleListener;
    /**
     * Bordered panel holding the chosen person's details and the delete button; GONE until a
     * non-null member is bound.
     */
    private final FrameLayout choicedPeopleCon;
    private final TextView deleteTv;
    private final TextView nameTv;
    /**
     * Relation tag beside the name; its text is the relation with a leading space, and it is
     * hidden when the relation is empty.
     */
    private TextView retrainFamily;
    private final TextView retrainTv;
    private final TextView phoneTv;
    private final TextView idTv;

    public void setOnCoursePeopleListener(JoinCoursePeopleView.OnCoursePeopleListener onCoursePeopleListener) {
        this.onCoursePeopleListener = onCoursePeopleListener;
    }

    public FamilyCoursePeopleView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // White background with corners of 3 on all four sides for the whole card.
        AndroidUtilities.setCornerBackground(this,3,3,3,3,0xFFFFFFFF);
        TextView textView = new TextView(context);
        textView.setTextSize(17);
        textView.setTextColor(Color.BLACK);
        textView.setText("参课人");
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        addView(textView,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,10f,15f,10f,15f));
        addView(new DivLinView(context), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
        RelativeLayout relativeLayout = new RelativeLayout(context);
        addView(relativeLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,10f,15f,10f,10f));
        TextView tv2 = new TextView(context);
        tv2.setTextSize(16);
        tv2.setTextColor(0xFF979797);
        tv2.setSingleLine(true);
        tv2.setEllipsize(TextUtils.TruncateAt.END);
        // The hint is built from three text segments, each followed by its own foreground color.
        // The count 1 is written into the text, so the hint never changes with data.
        tv2.setText(SpanTextBuilder.getBuilder(context, "每次可为")
                .setForegroundColor(0xFF979797)
                .append("1")
                .setForegroundColor(0xFFFF8700)
                .append("人购买")
                .setForegroundColor(0xFF979797)
                .create());
        relativeLayout.addView(tv2, LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,RelativeLayout.CENTER_VERTICAL));
        choicePeopleTv = new TextView(context);
        choicePeopleTv.setTextSize(13);
        choicePeopleTv.setTextColor(Color.WHITE);
        choicePeopleTv.setText("选择参课人");
        // Only asks the listener to add a person; this view changes nothing until the caller binds
        // a member through setData.
        choicePeopleTv.setOnClickListener(new ViewClickListener(context) {
            @Override
            public void click(View view) {
                if(onCoursePeopleListener!=null){
                    onCoursePeopleListener.onAdd();
                }
            }
        });
        choicePeopleTv.setPadding(AndroidUtilities.dp(10),AndroidUtilities.dp(5),AndroidUtilities.dp(10),AndroidUtilities.dp(5));
        AndroidUtilities.setCornerBackground(choicePeopleTv,3,3,3,3,0xFFFF8700);
        // CENTER_VERTICAL together with ALIGN_PARENT_RIGHT puts the button at the right end of the
        // row, opposite the hint on the left.
        RelativeLayout.LayoutParams params = LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeLayout.addView(choicePeopleTv, params);

        choicedPeopleCon = new FrameLayout(context);
        choicedPeopleCon.setVisibility(GONE);
        GradientDrawable gr = new GradientDrawable();
        gr.setCornerRadius(AndroidUtilities.dp(3));
        // A 1-pixel border with alpha 0x60 outlines the panel against its light fill.
        gr.setStroke(1,0x60000000);
        gr.setColor(0xFFFAFAFA);
        choicedPeopleCon.setBackground(gr);
        choicedPeopleCon.setPadding(AndroidUtilities.dp(5),AndroidUtilities.dp(5),AndroidUtilities.dp(5),AndroidUtilities.dp(5));
        addView(choicedPeopleCon,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,10f,0f,10f,15f));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(VERTICAL);
        // The right margin of 41 keeps the detail column clear of deleteTv, which is pinned to the
        // right edge of the same FrameLayout.
        choicedPeopleCon.addView(linearLayout,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,0,0,41,0));

        deleteTv= new TextView(context);
        deleteTv.setSingleLine(true);
        deleteTv.setText("删除");
        deleteTv.setTextSize(12);
        deleteTv.setTextColor(0xFFFF8700);
        deleteTv.setOnClickListener(new ViewClickListener(context) {
            @Override
            public void click(View view) {
                // The panel is hidden before the listener runs. The name, phone and ID texts stay
                // as they were until the next setData with a member overwrites them.
                choicedPeopleCon.setVisibility(GONE);
                if(onCoursePeopleListener!=null){
                    onCoursePeopleListener.onDelete();
                }

            }
        });
        // Index 1 is the top slot, so the delete icon sits above the label, 5 dp away.
        deleteTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.people_delete_icon,0,0);
        deleteTv.setCompoundDrawablePadding(AndroidUtilities.dp(5));
        choicedPeopleCon.addView(deleteTv,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL|Gravity.RIGHT,0,0,10,0));

        LinearLayout l2 = new LinearLayout(context);
        l2.setOrientation(HORIZONTAL);
        linearLayout.addView(l2, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0f,5f,0f,0f));

        nameTv = new TextView(context);
        nameTv.setTextSize(15);
        nameTv.setTextColor(Color.BLACK);
        nameTv.setSingleLine(true);
        nameTv.setEllipsize(TextUtils.TruncateAt.END);
        l2.addView(nameTv,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        retrainFamily = new TextView(context);
        retrainFamily.setTextSize(12);
        retrainFamily.setTextColor(0xFF7B5114);
        retrainFamily.setGravity(Gravity.CENTER);
        retrainFamily.setPadding(AndroidUtilities.dp(8),0,AndroidUtilities.dp(8),0);
        // Left-to-right gradient between two warm tones forms the relation tag's background.
        GradientDrawable groImg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,new int[]{0xFFFBDCB7,0xFFF7CD9D});
        groImg.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        groImg.setGradientCenter(0f,1f);
        groImg.setGradientRadius(90f);
        groImg.setUseLevel(false);
        int r = AndroidUtilities.dp(5);
        // The eight values give each of the four corners an x and a y radius of dp(5).
        groImg.setCornerRadii(new float[]{r,r,r,r,r,r,r,r});
        retrainFamily.setBackground(groImg);
        l2.addView(retrainFamily,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 8,0,0,0));

        retrainTv = new TextView(context);
        retrainTv.setTextSize(12);
        retrainTv.setTextColor(0xFF4E4E4E);
        // The retrain_again_bg image is the background of the repeat-training tag, which setData
        // shows only for studyType 2.
        retrainTv.setBackgroundResource(R.mipmap.retrain_again_bg);
        retrainTv.setGravity(Gravity.CENTER);
        retrainTv.setText("复训");
        l2.addView(retrainTv,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        phoneTv = new TextView(context);
        phoneTv.setTextSize(15);
        phoneTv.setTextColor(0xFF4E4E4E);
        phoneTv.setSingleLine(true);
        phoneTv.setEllipsize(TextUtils.TruncateAt.END);
        // The phone and ID lines stack under the name row inside the detail column.
        linearLayout.addView(phoneTv,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,0f,0f,0f,0f));

        idTv = new TextView(context);
        idTv.setTextSize(15);
        idTv.setTextColor(0xFF4E4E4E);
        idTv.setSingleLine(true);
        idTv.setEllipsize(TextUtils.TruncateAt.END);
        linearLayout.addView(idTv,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,0f,5f,0f,0f));
    }


    public void setData(FamilyMemberListBean memberListBean,boolean isHideDelete){
        // A null member leaves the panel and its texts exactly as they were, so passing null
        // cannot clear an earlier selection. In this class only the delete click hides the panel
        // again.
        if(memberListBean !=null){
            choicedPeopleCon.setVisibility(VISIBLE);
            nameTv.setText(memberListBean.getUserName());
            // The repeat-training tag shows only when getStudyType() is exactly 2; any other value
            // hides it.
            retrainTv.setVisibility(memberListBean.getStudyType() ==2?VISIBLE:GONE);
            retrainFamily.setText(" "+memberListBean.getViewFamilyRelaion());
            // isEmpty is called on getViewFamilyRelaion(), so the relation must be non-null. An
            // empty relation hides the tag, and any other text shows it with a leading space.
            retrainFamily.setVisibility(memberListBean.getViewFamilyRelaion().isEmpty()?GONE:VISIBLE);
            phoneTv.setText("手机号:"+memberListBean.getAccountTel());
            // The ID goes through IdCardUtils.idCardMask only when the relation is empty. When a
            // relation is present, the raw getIdCardNo value is shown.
            if(memberListBean.getViewFamilyRelaion().isEmpty())
                idTv.setText("身份证号:"+ IdCardUtils.idCardMask(memberListBean.getIdCardNo()));
            else
                idTv.setText("身份证号:"+memberListBean.getIdCardNo());
        }
        // This runs on every call, even with a null member, so both buttons are hidden or shown
        // together whether or not a person is bound.
        if(isHideDelete){
            deleteTv.setVisibility(GONE);
            choicePeopleTv.setVisibility(GONE);
        }else{
            deleteTv.setVisibility(VISIBLE);
            choicePeopleTv.setVisibility(VISIBLE);
        }

    }

    /**
     * Declares the same two callbacks as the listener type the setter accepts, but it is a
     * distinct type, so an implementation of this one cannot be passed to
     * setOnCoursePeopleListener.
     */
    public interface OnCoursePeopleListener{

        public void onDelete();
        public void onAdd();

    }
}
