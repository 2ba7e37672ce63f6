/*
 * Builds a family header: a slogan, a horizontally scrolling row of member items, and a white card
 * with the user name, a welfare-package link, an optional evaluation link and the scholarship
 * amount with a details link. The view tree is built once in the constructor. setData then refills
 * the name, amount, evaluation visibility and member row from a FamilyHome. The welfare and
 * add-member taps go through the FamilyStudyView host. The evaluation and scholarship-detail taps
 * start their activities directly from the stored context.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.FamilyHome;
import www.yishanxiang.model.FamilyMemberListBean;
import www.yishanxiang.ui.activity.evaluationHome.homeQs.HomeQsActivity;
import www.yishanxiang.ui.activity.family.FamilyStudyView;
import www.yishanxiang.ui.activity.family.scholarship.ScholarShipActivity;
import www.yishanxiang.ui.cell.FamilyMemberItem;
import www.yishanxiang.utils.AndroidUtilities;

public class FamilyMemberView extends LinearLayout{
    /**
     * Host view used for navigation: the welfare link calls its jumpWelfare, and the add-member
     * item calls jumpAddMember.
     */
    private FamilyStudyView view;
    private LinearLayout layoutMember;
    private RunText tvScholarship;
    private TextView name;
    private TextView nameRight;
    private View viewNameRight;
    private TextView evaluation;
    private View viewEvaluation;
    private Context context;
    public FamilyMemberView(Context context, FamilyStudyView view) {
        super(context);
        this.view = view;
        this.context = context;
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.TRANSPARENT);
        setBackground(ContextCompat.getDrawable(context, R.mipmap.family_title_bg));
        // title
        TextView textView = new TextView(context);
        textView.setText("让利国利民的家庭教育惠及中国四亿家庭");
        // Style value 2 is Typeface.ITALIC, applied on top of the view's current typeface.
        textView.setTypeface(textView.getTypeface(),2);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(18);
        addView(textView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,16,16,0,0));
        // 滚动栏
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        addView(scrollView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutParams.WRAP_CONTENT,16,24,16,0));
        layoutMember = new LinearLayout(context);
        layoutMember.setGravity(Gravity.CENTER_VERTICAL);
        layoutMember.setOrientation(HORIZONTAL);
        // HorizontalScrollView holds a single child, so the member items go into this inner
        // horizontal layout, which setData clears and refills.
        scrollView.addView(layoutMember,LayoutHelper.createHorizontalScroll(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
        // 名称、福利包
        LinearLayout layoutName = new LinearLayout(context);
        layoutName.setPadding(AndroidUtilities.dp(16),AndroidUtilities.dp(32),AndroidUtilities.dp(16),AndroidUtilities.dp(32));
        layoutName.setOrientation(VERTICAL);
        layoutName.setGravity(Gravity.CENTER_VERTICAL);
        AndroidUtilities.setCornerBackground(layoutName,4,4,4,4, Color.WHITE);
        addView(layoutName,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutParams.WRAP_CONTENT,16,16,16,0));
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(HORIZONTAL);
        ll.setGravity(Gravity.CENTER_VERTICAL);
        layoutName.addView(ll,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));
        name = new TextView(context);
        name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        name.setGravity(Gravity.CENTER_VERTICAL);
        name.setTextColor(Color.BLACK);
        name.setTextSize(14);
        ll.addView(name,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));
        viewNameRight = new View(context);
        viewNameRight.setBackgroundColor(0xFF000000);
        // This 1×10 vertical bar separates the name from the welfare link; a matching bar below
        // separates the welfare link from the evaluation link.
        ll.addView(viewNameRight,LayoutHelper.createLinear(1,10,Gravity.CENTER_VERTICAL,8,0,8,0));
        nameRight = new TextView(context);
        nameRight.setText("您的福利包");
        nameRight.setGravity(Gravity.CENTER_VERTICAL);
        nameRight.setTextColor(0xFF2C69B8);
        nameRight.setTextSize(14);
        nameRight.setOnClickListener(v -> view.jumpWelfare());
        ll.addView(nameRight,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));
        // The evaluation bar and link both start GONE; setData shows them together only when
        // getIsAuthFamily() is nonzero.
        viewEvaluation = new View(context);
        viewEvaluation.setVisibility(GONE);
        viewEvaluation.setBackgroundColor(0xFF000000);
        ll.addView(viewEvaluation,LayoutHelper.createLinear(1,10,Gravity.CENTER_VERTICAL,8,0,8,0));
        evaluation = new TextView(context);
        evaluation.setText("测评");
        evaluation.setVisibility(GONE);
        evaluation.setGravity(Gravity.CENTER);
        evaluation.setTextColor(0xFF006AC7);
        evaluation.setTextSize(14);
        evaluation.setOnClickListener(v->{
            Intent intent = new Intent(context, HomeQsActivity.class);
            context.startActivity(intent);
        });
        ll.addView(evaluation,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));

        LinearLayout llScholarship = new LinearLayout(context);
        llScholarship.setOrientation(HORIZONTAL);
        llScholarship.setGravity(Gravity.CENTER_VERTICAL);
        layoutName.addView(llScholarship,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,0,12,0,0));
        // ¥
        TextView textRMB = new TextView(context);
        textRMB.setText("¥");
        textRMB.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textRMB.setGravity(Gravity.CENTER);
        textRMB.setTextColor(Color.BLACK);
        textRMB.setTextSize(20);
        llScholarship.addView(textRMB,LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        // The amount starts as "0.00" and is replaced on each setData.
        tvScholarship = new RunText(context);
        tvScholarship.setText("0.00");
        tvScholarship.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvScholarship.setTextColor(Color.BLACK);
        tvScholarship.setTextSize(22);
        llScholarship.addView(tvScholarship,LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,4,0,0,0));
        // 可用奖学金
        TextView tvAwardMoney = new TextView(context);
        tvAwardMoney.setText("可用奖学金");
        tvAwardMoney.setGravity(Gravity.CENTER);
        tvAwardMoney.setTextColor(Color.LTGRAY);
        tvAwardMoney.setTextSize(14);
        llScholarship.addView(tvAwardMoney,LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,6,0,0,0));
        View viewLeft = new View(context);
        viewLeft.setBackgroundColor(Color.LTGRAY);
        llScholarship.addView(viewLeft,LayoutHelper.createLinear(1,10,Gravity.CENTER_VERTICAL,4,0,4,0));
        TextView scholarshipDetails = new TextView(context);
        scholarshipDetails.setText("奖学金明细");
        scholarshipDetails.setGravity(Gravity.CENTER);
        scholarshipDetails.setTextColor(0xFF006AC7);
        scholarshipDetails.setTextSize(14);
        scholarshipDetails.setOnClickListener(v->context.startActivity(new Intent(context, ScholarShipActivity.class)));
        llScholarship.addView(scholarshipDetails,LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
    }

    public void setData(FamilyHome home) {
        name.setText(home.getUserName());
        tvScholarship.setText("   ",false);
        tvScholarship.setText(home.getAwardMoney()+"");
        // An isAuthFamily value of 0 hides the separator and the evaluation link; any other value
        // shows both.
        viewEvaluation.setVisibility(home.getIsAuthFamily() == 0?GONE:VISIBLE);
        evaluation.setVisibility(home.getIsAuthFamily() == 0?GONE:VISIBLE);
        List<FamilyMemberListBean> list = home.getFamilyMemberList();
        // A null member list is treated as empty, so only the add-member slot logic can add an
        // item.
        if (list == null) list = new ArrayList<>();
        // Clears earlier items so that calling setData again replaces the member row instead of
        // appending to it.
        layoutMember.removeAllViews();
        for (int i = 0; i < list.size() ; i++) {
            FamilyMemberListBean bean = list.get(i);
            FamilyMemberItem item = new FamilyMemberItem(context, false);
            item.setData(bean,i,false);
            layoutMember.addView(item, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,90,0,0,21,0));
        }
        // An add-member slot is appended only when there are fewer than 4 members and the user
        // either has no family (isHasFamily 0) or has one and manages it. For example, 2 members
        // with isHasFamily 1 and isFamilyManger 0 get no slot; 2 members with isHasFamily 0 get a
        // slot as the third item. With 4 or more members no slot is added.
        if ((list.isEmpty() || list.size() < 4) && ((home.getIsHasFamily()==1 && home.getIsFamilyManger() == 1)|| home.getIsHasFamily()==0)){
            FamilyMemberItem item = new FamilyMemberItem(context, false);
            // A null bean marks the add-member item, and its index is the current child count, so
            // after 3 members it gets index 3.
            item.setData(null,layoutMember.getChildCount(),false);
            item.setOnClickListener(v->{
                if(view!=null)view.jumpAddMember();
            });
            layoutMember.addView(item, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, 90, 0, 0, 21, 0));
        }
    }

    /**
     * Updates only the displayed name; the amount, evaluation visibility and member row stay as
     * the last setData left them.
     */
    public void setName(String userName) {
        name.setText(userName);
    }
    public interface ShowIdentityDialogListener {
        void showIdentityDialog();
    }
}
