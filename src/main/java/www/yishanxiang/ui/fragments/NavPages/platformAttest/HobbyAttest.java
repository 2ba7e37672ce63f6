/*
 * A tab page that lists four conditions for interest attestation: an avatar, real-name
 * verification, a bound phone number and three answered questions. Each condition is a row showing
 * either a done icon or a button to go and complete it. setData redraws the rows from the Attest
 * data, and the next button calls onListener.onNext only when all four are met. A row's button
 * hands its target activity to the listener: the question row clears the presenter's attest and
 * uses onJump, and the others use onJumpForResult. update asks the presenter for fresh data.
 */
package www.yishanxiang.ui.fragments.NavPages.platformAttest;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Attest;
import www.yishanxiang.ui.activity.accountInfo.AccountShowInfoActivity;
import www.yishanxiang.ui.activity.accountInfo.IdentityActivity;
import www.yishanxiang.ui.activity.attest.PlatformAttestActivity;
import www.yishanxiang.ui.activity.personal.PersonalHomepageActivity;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.utils.AndroidUtilities;

public class HobbyAttest extends BaseSmartTabLayout implements AttestView{


    /**
     * The rows are kept as fields so setData can redraw their status.
     */
    private final AttestItemView question;
    private final AttestItemView phone;
    private final AttestItemView realName;
    private final AttestItemView head;
    private final Button butNext;
    private PlatformAttestActivity.OnListener onListener;
    /**
     * The latest data. It stays null until setData runs, and the next button treats null as not
     * met.
     */
    private Attest attest;
    private Context context;
    private AttestPresenter pressenter;

    public HobbyAttest(Context context) {
        super(context);
        this.context = context;
        pressenter = new AttestPresenter(this);
        this.setOrientation(VERTICAL);
        this.setBackgroundColor(Color.WHITE);

        TextView textView = new TextView(context);
        textView.setTextSize(17);
        textView.setTextColor(Color.parseColor("#ff000000"));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setText("满足下列条件即可认证：");
        addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 20, 0, 20));

        // Each row starts in the not-done state (status false) until data arrives.
        head = new AttestItemView(context, R.mipmap.attest_head, "清晰合法的头像", false, AccountShowInfoActivity.class);
        addView(head, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        addView(new DivLinView(context), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 10, 0));

        realName = new AttestItemView(context, R.mipmap.attest_realname, "已完成实名认证",false,IdentityActivity.class);
        addView(realName, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        addView(new DivLinView(context), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 10, 0));

        phone = new AttestItemView(context, R.mipmap.attest_phone, "完成手机号绑定",false,AccountShowInfoActivity.class);
        addView(phone, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        addView(new DivLinView(context), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 10, 0));

        question = new AttestItemView(context, R.mipmap.attest_question, "回答3条问题", false, PersonalHomepageActivity.class);
        addView(question, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        addView(new DivLinView(context), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 10, 0));

        /** 按钮底部*/
        butNext = new Button(context);
        butNext.setTextColor(Color.WHITE);
        butNext.setGravity(Gravity.CENTER);
        butNext.setText("下一步");
        butNext.setTextSize(20);
        butNext.setBackgroundResource(R.mipmap.attest_next);
        butNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four checks use the latest attest. For example, two answered questions block
                // the page even when the other three flags are 1.
                if (attest == null || attest.getIsHaveUserImg() != 1 || attest.getIsAuth() != 1 || attest.getIsBindTel() != 1 ||
                        attest.getAnswerQuesNum() < 3){
                    onListener.cantNext(butNext);
                    baseActivity.showToast("请先完成认证");
                    return;
                }
                if (onListener !=null)onListener.onNext();
            }
        });
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.addView(butNext, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 1f, Gravity.CENTER));
        addView(linearLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));


        // Data is requested at construction; initData is empty.
        pressenter.getData();
    }

    public void setOnListener(PlatformAttestActivity.OnListener onListener) {
        this.onListener = onListener;
    }

    @Override
    public void initData() {
    }

    @Override
    public void setData(Object data) {
        attest = (Attest) data;
        // A flag counts as done only when it equals exactly 1.
        head.addRightType(attest.getIsHaveUserImg() == 1);
        realName.addRightType(attest.getIsAuth() == 1);
        phone.addRightType(attest.getIsBindTel() == 1);
        question.addRightType(attest.getAnswerQuesNum() >= 3);
        // The displayed count is capped at 3, so 5 answers show as 3/3.
        int answerQuesNum = attest.getAnswerQuesNum() <= 3 ? attest.getAnswerQuesNum() : 3;
        // The HTML font tag colors only the count orange.
        question.setContent( Html.fromHtml("回答<font color='#FF8700'>" + answerQuesNum + "</font>/3条问题"));
    }

    @Override
    public void onError(int erroeMessage) {

    }
    /**
     * Asks the presenter for refreshed data; the presenter is not touched while it is null.
     */
    public void update(){
        if (pressenter != null) pressenter.getRefreshData();
    }

    @Override
    public String getTitle() {
        return "兴趣认证";
    }

    /**
     * A row with an icon, a label taking weight 1 and a status area taking weight 0.5. As an inner
     * class it uses the page's onListener and pressenter.
     */
    private class AttestItemView extends LinearLayout{

        private final TextView tvContent;
        /**
         * Activity class passed to the listener when the row's button is tapped.
         */
        private Class targetClass;

        private RelativeLayout relativeLayout ;
        public AttestItemView(Context context,int iconId,String info,boolean status,Class targetClass) {
            super(context);
            this.targetClass = targetClass;
            this.setOrientation(HORIZONTAL);
            this.setGravity(Gravity.CENTER_VERTICAL);
            this.setBackgroundColor(Color.WHITE);
            this.setPadding(AndroidUtilities.dp(10),AndroidUtilities.dp(20),AndroidUtilities.dp(10),AndroidUtilities.dp(20));

            ImageView imageViewHead = new ImageView(context);
            imageViewHead.setBackgroundResource(iconId);
            addView(imageViewHead, LayoutHelper.createLinear(28,28));

            tvContent = new TextView(context);
            tvContent.setTextSize(17);
            tvContent.setTextColor(Color.parseColor("#ff000000"));
            tvContent.setText(info);
            addView(tvContent, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f, Gravity.CENTER_VERTICAL,8,0,0,0));

            relativeLayout = new RelativeLayout(context);
            // Holds only the status widget, which addRightType swaps.
            addView(relativeLayout, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 0.5f));

            addRightType(status);
        }
        private void setContentColor(int  color){
            tvContent.setTextColor(color);
        }

        public void addRightType(boolean status) {
            // Clearing first makes repeated calls replace the status widget instead of stacking
            // widgets.
            relativeLayout.removeAllViews();
            if (status) {
                // Done: orange label and a success icon with no click handler. Not done: black
                // label and a button that navigates.
                this.setContentColor(Color.parseColor("#FF8700"));
                ImageView imageViewRight = new ImageView(context);
                imageViewRight.setBackgroundResource(R.mipmap.attest_success);
                relativeLayout.addView(imageViewRight, LayoutHelper.createRelative(15,14, RelativeLayout.CENTER_IN_PARENT));
            }else {
                this.setContentColor(Color.parseColor("#ff000000"));

                Button button = new Button(context);
                button.setTextColor(Color.WHITE);
                button.setGravity(Gravity.CENTER);
                button.setText("去完成");
                AndroidUtilities.setCornerBackground(button,3,3,3,3,Color.parseColor("#edff7000"));
                button.setOnClickListener(this::onItemClick);
                relativeLayout.addView(button, LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT,40, RelativeLayout.CENTER_IN_PARENT));
            }
        }
        private void onItemClick(View v){

            // Without a listener, the tap does nothing.
            if (onListener != null ) {
                // Compares class objects by identity. Only the row aimed at
                // PersonalHomepageActivity (the question row) clears the presenter's attest and
                // uses onJump; every other row uses onJumpForResult.
                if (targetClass == PersonalHomepageActivity.class){
                    pressenter.clearnAttest();
                    onListener.onJump(targetClass);
                }else {
                    onListener.onJumpForResult(targetClass);
                }
            }

        }

        /**
         * Plain-text overload.
         */
        public void setContent(String questionString) {
            tvContent.setText(questionString);
        }

        /**
         * Styled overload, which setData uses for the question count.
         */
        public void setContent(Spanned text) {
            tvContent.setText(text);
        }
    }
}
