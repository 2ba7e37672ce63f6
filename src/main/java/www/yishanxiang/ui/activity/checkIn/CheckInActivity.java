/*
 * Builds a points check-in screen entirely in code. The screen has a header with the current total
 * and a sign-date strip, a sign button, two shortcut tiles, a VIP banner and four daily task rows.
 * createView assembles the views and creates the presenter. startInitData shows a loading page and
 * asks the presenter for data, which returns through setData as a SignInfo that sets the total,
 * the sign button and each row's labels and style. The sign button and the "去签到" row action both
 * call presenter.setSign, whose outcome arrives in signSucc. The click listeners read the signInfo
 * field, which stays null until setData receives a non-null object.
 */
package www.yishanxiang.ui.activity.checkIn;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import www.yishanxiang.MainActivity;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.model.SignInfo;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.ui.activity.inviterPerson.InvitePeopleActivity;
import www.yishanxiang.ui.activity.pointdetail.PointsDetailsActivity;
import www.yishanxiang.ui.activity.poitnRules.PointRulesActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.activity.vip.RechargeVIPActivity;
import www.yishanxiang.ui.cell.DefaultPageView;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.ui.component.RunText;
import www.yishanxiang.ui.component.SignDateView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * Serves as the view for CheckInPresenter; createView hands this activity to the presenter's
 * constructor.
 */
public class CheckInActivity extends BaseActivity implements CheckInBaseView {
    @Override
    protected boolean showDarkStatus() {
        return false;
    }

    private TextView sign;
    /**
     * Assigned only at the end of createView, so startInitData and every click handler that calls
     * it rely on createView having run first.
     */
    private CheckInPresenter presenter;
    private  RunText pointsText;
    private CheckInActivity.TaskRowView dailyTaskRow  ;
    private CheckInActivity.TaskRowView inviteRow  ;
    private CheckInActivity.TaskRowView shareRow  ;
    private CheckInActivity.TaskRowView commentRow  ;

    /**
     * Null until setData gets a non-null object. onError uses that null check to choose between a
     * full-page error and a toast, and the listeners below dereference it directly.
     */
    private SignInfo signInfo;
    /**
     * Holds this activity as a Context; it is set at the top of createView before any view is
     * built with it.
     */
    private Context activity;
    private SignDateView signDateView;

    @Override
    public View createView() {
        activity = this;
        // The base action bar is hidden because this screen lays its own ActionBarView over the
        // header image.
        actionBarView.setVisibility(View.GONE);
        RelativeLayout articleWeb = new RelativeLayout(activity);
        // Root container: the header image sits at the top, the custom action bar overlaps it 45dp
        // down, and the scroll view fills the space below that bar.
        articleWeb.setBackgroundColor(0xfff0f0f0);

        /**
         * 顶部背景图
         */
        ImageView imageView = new ImageView(mContext);
        imageView.setBackgroundResource(R.mipmap.sign_head_back);
        articleWeb.addView(imageView, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        /**
         * 顶部title
         */
        ActionBarView actionBar = new ActionBarView(activity);
        // A generated id is needed because the scroll view below is positioned with
        // RelativeLayout.BELOW against this id; without it the rule has no anchor.
        actionBar.setId(View.generateViewId());
        actionBar.setVisibility(View.VISIBLE);
        actionBar.setBackGraound(0);
        actionBar.showDivLine(false);
        actionBar.setBackViewIcon(R.mipmap.back_white);
        actionBar.setBackViewText("   ");
        actionBar.getTitleView().setText("签到积分");
        actionBar.getTitleView().setTextColor(0xffffffff);
        articleWeb.addView(actionBar, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 45, 0, 0));
        actionBar.setOnActionBarItemClickListener(new ActionBarView.OnActionBarItemClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }

            @Override
            public void onTitleClick() {
            }
        });

        /**
         * 滚动内容
         */
        ScrollView scrollview = new ScrollView(activity);
        scrollview.setVerticalScrollBarEnabled(false);
        scrollview.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
        // Everything below the title bar scrolls inside this view, which has no scroll bar or
        // overscroll glow.
        articleWeb.addView(scrollview, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, RelativeLayout.BELOW,actionBar.getId()));

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(0,0,0,AndroidUtilities.dp(5));
        scrollview.addView(layout, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        /**
         * 积分的位置
         */
        LinearLayout pointLayout = new LinearLayout(activity);
        pointLayout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(pointLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        FrameLayout backframe = new FrameLayout(activity);
        pointLayout.addView(backframe,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,Gravity.NO_GRAVITY,0,0,0,0));

        FrameLayout frameLayout = new FrameLayout(activity);
        pointLayout.addView(frameLayout,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,15f,15f,0f,0f));

        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        frameLayout.addView(linearLayout,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        TextView text = new TextView(activity);
        text.setTextColor(0xffffffff);
        text.setTextSize(15);
        text.setText("当前积分: ");
        linearLayout.addView(text);

        pointsText = new RunText(activity);
        pointsText.setTextColor(0xffffffff);
        pointsText.setTextSize(20);
        // Placeholder until setData writes the real total.
        pointsText.setText("0");
        linearLayout.addView(pointsText);

        signDateView = new SignDateView(activity);
        pointLayout.addView(signDateView,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,Gravity.CENTER,0,20,0,0));
        // The date strip opens the rules page with no arguments, unlike the rules tile further
        // down, which passes the current total.
        signDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPage(new PointRulesActivity());
            }
        });


        sign = new TextView(activity);
        sign.setText("签到获取积分");
        sign.setTextSize(20);
        // INVISIBLE rather than GONE keeps the button's space reserved, so the layout does not
        // shift when setData reveals it after the first load.
        sign.setVisibility(View.INVISIBLE);
        sign.setTypeface(AppFonts.textTypeface);
        sign.setGravity(Gravity.CENTER);
        sign.setPadding(AndroidUtilities.dp(27),AndroidUtilities.dp(8),AndroidUtilities.dp(27),AndroidUtilities.dp(8));
        sign.setTextColor(0xff8f591d);
        sign.setBackgroundResource(R.mipmap.get_integral_btn);
        pointLayout.addView(sign,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,Gravity.CENTER,0,30,0,30));
        // The listener fields are set by field initializers while the activity is constructed, so
        // they are already non-null here.
        sign.setOnClickListener(signClickListener);

        /**
         * 我的特权
         */
        LinearLayout privilegeLayout = new LinearLayout(activity);
        privilegeLayout.setOrientation(LinearLayout.HORIZONTAL);
        AndroidUtilities.setCornerBackground(privilegeLayout,5,5,5,5, Color.WHITE);
        layout.addView(privilegeLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,15f,0f,15f,0f));

        PrivilegeMyFlag myFlag = new PrivilegeMyFlag(activity,R.mipmap.point_detail,"积分明细");
        // Width 0 with weight 1 on both tiles splits the row equally on either side of the divider
        // image.
        privilegeLayout.addView(myFlag, LayoutHelper.createLinear(0,LayoutHelper.WRAP_CONTENT,1.0f));
        myFlag.setOnClickListener(pointsDetailListener);

        ImageView imageView3 = new ImageView(activity);
        imageView3.setImageResource(R.mipmap.sign_vertical_icon);
        privilegeLayout.addView(imageView3,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,Gravity.CENTER));

        PrivilegeMyFlag rulesFlag = new PrivilegeMyFlag(activity,R.mipmap.point_lottery,"积分规则");
        rulesFlag.setOnClickListener(pointRulesListener);
        privilegeLayout.addView(rulesFlag, LayoutHelper.createLinear(0,LayoutHelper.WRAP_CONTENT,1.0f));

        RoundedImageView imageView1 = new RoundedImageView(activity);
        imageView1.setCornerRadiiDP(5,5,5,5);
        imageView1.setImageResource(R.mipmap.sign_flag_icon);
        layout.addView(imageView1,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,15,15,15,0));
        // VIP banner: a logged-in user goes to the recharge page; otherwise the one-key login flow
        // starts.
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AccountController.getInstance().isLogin()) {
                    startPage(new RechargeVIPActivity());
                }else{
                    new OneKeyLogin();
                    OneKeyLogin.initLogin(mContext,false);
                }
            }
        });

        TextView text1 = new TextView(activity);
        text1.setText("每日任务");
        text1.setTextColor(0xff4e4e4e);
        text1.setTextSize(17);
        text1.setTypeface(AppFonts.textTypeface);
        layout.addView(text1,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,15f,25f,0f,0f));


        // The four rows start with the default icon and empty texts; setData fills in icon, title,
        // subtitle and button style for each.
        dailyTaskRow = new CheckInActivity.TaskRowView(activity);
        layout.addView(dailyTaskRow, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,15f,11f,15f,0f));

        inviteRow = new CheckInActivity.TaskRowView(activity);
        layout.addView(inviteRow, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,15f,11f,15f,0f));

        shareRow = new CheckInActivity.TaskRowView(activity);
        layout.addView(shareRow, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,15f,11f,15f,0f));

        commentRow = new CheckInActivity.TaskRowView(activity);
        layout.addView(commentRow, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,15f,11f,15f,0f));
        // Created last, so it exists only after the whole view tree is built; the second
        // constructor argument is null.
        presenter = new CheckInPresenter(this,null);
        return articleWeb;
    }

    @Override
    public void startInitData() {
       // The loading page stays up until the presenter answers through setData or onError.
       showDefaultPager(DefaultType.LOADING);
       presenter.getData();
    }

    @Override
    public void setData(Object o) {
        // Clears the loading page, then casts the object to SignInfo. Each flag is read the same
        // way: 1 gives the plain "已完成" style, 0 gives the tappable action style, and any other
        // value leaves that button as it was.
        dissDefaultPager();
        if(o !=null){
            signInfo = (SignInfo)o;
            // Casting to int drops any fractional part before display; for example, a total of 120
            // shows as "120".
            pointsText.setText(String.valueOf((int)signInfo.getPointTotal()));
            // Value 1 means already signed today, so the sign button switches to its done look;
            // value 0 restores the button's initial label.
            if(signInfo.getIsTodaySign() == 1){
                sign.setText("签到成功");
                sign.setTextColor(0xff4c5772);
                sign.setBackgroundResource(R.mipmap.had_integral_btn);
                dailyTaskRow.setStyle(false,"已完成     ");
            }else if(signInfo.getIsTodaySign() == 0){
                sign.setText("签到获取积分");
                sign.setBackgroundResource(R.mipmap.get_integral_btn);
                dailyTaskRow.setStyle(true,"去签到");
            }
            dailyTaskRow.setInfo(R.mipmap.daily_checkin,"今日签到","+5积分");
            // Shown only here, after signInfo is assigned, which is what the sign button's click
            // handler relies on.
            sign.setVisibility(View.VISIBLE);
            //邀请

            if(signInfo.getIsInviterSign() == 1){
                inviteRow.setStyle(false,"已完成  ");
            }else if(signInfo.getIsInviterSign() == 0){
                inviteRow.setStyle(true,"去邀请");
            }
            inviteRow.setInfo(R.mipmap.invite_a_friends,"邀请一位好友","+50积分");
            //分享
           if(signInfo.getIsShareCourse() ==1){
               shareRow.setStyle(false,"已完成     ");
           }else if(signInfo.getIsShareCourse() ==0){
               shareRow.setStyle(true,"去分享");
           }
           shareRow.setInfo(R.mipmap.share_course,"分享课程","每日前5次分享，每次可得5积分");
            //评论
           if(signInfo.getIsWriteComment() == 1){
               commentRow.setStyle(false,"已完成     ");
           }else if(signInfo.getIsWriteComment() == 0){
               commentRow.setStyle(true,"去评论");
           }

           commentRow.setInfo(R.mipmap.post_comment,"发表评论","每日前5次评论，每次可得5积分");
           // The date list is passed only when it is non-empty; a null or empty list leaves the
           // strip as it was.
           if(signInfo.getSignDateList() !=null && signInfo.getSignDateList().size() > 0) {
               signDateView.setdata(signInfo.getSignDateList());
           }

        }else{
            // A null result shows an empty-data page instead of the content.
            showDefaultPager(DefaultPageView.DefaultType.NOCOMMENT,"暂无数据");
        }
    }

    /**
     * Code 1 and any code of 500 or more are treated as network failures, and every other code
     * goes to handlerError. For example, 404 goes to handlerError while 503 takes the network
     * branch. For a network failure, the first load (signInfo still null) gets a full-page retry
     * view, while a later failure only shows a toast and keeps the loaded data.
     */
    @Override
    public void onError(int code) {
        // 1 和 500 以上的错误按网络异常处理
        if (code != 1 && code < 500) {
            handlerError(code);
        } else if (signInfo == null) {
            showDefaultPager(DefaultPageView.DefaultType.NETERROR, "网络异常,点击重试");
        } else {
            showToast("网络异常,请检查网络");
        }
    }

    @Override
    public void signSucc(boolean succ,MainTipMessage message) {
        if(succ){
            // Adds 5 to the total already stored in signInfo without changing signInfo itself. For
            // example, a stored total of 120 displays "125", and the stored value stays 120 until
            // the next load.
            pointsText.setText(String.valueOf((int)signInfo.getPointTotal()+5));
            signDateView.updateSign();
            showSignedState();
            if(message !=null){
                // The reward tip appears only when the presenter supplies a message.
                MainMessageTip.getInstance(this).show(message.getGiveType(),message.getGiveNum());
            }
        }else{
            showToast("网络差,签到失败,请重试");
        }
    }
    /**
     * Repeats the signed-today branch of setData, so the screen updates without reloading the
     * data.
     */
    private void showSignedState(){
        sign.setText("签到成功");
        sign.setTextColor(0xff4c5772);
        sign.setBackgroundResource(R.mipmap.had_integral_btn);
        dailyTaskRow.setStyle(false,"已完成     ");
    }

    /**
     * Points-detail tile: only for logged-in users, who get the raw point total as a string
     * through Transfer.setPointRules under the "transfer" key; logged-out users go to one-key
     * login.
     */
    private View.OnClickListener pointsDetailListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(AccountController.getInstance().isLogin()) {
                Bundle args = new Bundle();
                Transfer transfer = new Transfer();
                // Uses String.valueOf on the total directly, without the int cast applied to the
                // header label.
                transfer.setPointRules(String.valueOf(signInfo.getPointTotal()));
                args.putSerializable("transfer", transfer);
                startPage(new PointsDetailsActivity(), args);
            }else{
                new OneKeyLogin();
                OneKeyLogin.initLogin(mContext,false);
            }
        }
    };


    /**
     * Rules tile: there is no login check, and it passes the same Transfer payload as the
     * points-detail tile.
     */
    private View.OnClickListener pointRulesListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Bundle args = new Bundle();
            Transfer transfer = new Transfer();
            transfer.setPointRules(String.valueOf(signInfo.getPointTotal()));
            Log.e("Tag",signInfo.getPointTotal()+"--");
            args.putSerializable("transfer", transfer);
            startPage(new PointRulesActivity(), args);
        }
    };

    /**
     * If signInfo says today is already signed, a toast is shown; otherwise the presenter is asked
     * to sign, and the result arrives in signSucc.
     */
    private View.OnClickListener signClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
                if (signInfo.getIsTodaySign() == 1) {
                    showToast("今天已经签到");
                } else {
                    presenter.setSign();
                }
        }
    };

    /**
     * Vertical tile with an icon above a centred caption; both are fixed when the tile is
     * constructed.
     */
    public class PrivilegeMyFlag extends LinearLayout {
        private ImageView img;
        private TextView num;
        public PrivilegeMyFlag(Context context,int res,String coins) {
            super(context);
            setOrientation(LinearLayout.VERTICAL);

            img = new ImageView(context);
            img.setImageResource(res);
            addView(img, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL,0,17,0,0));

            num = new TextView(context);
            num.setTextColor(0xff424d6e);
            num.setTextSize(15);
            num.setGravity(Gravity.CENTER);
            num.setText(coins);
            addView(num, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL,0,5,0,17));
        }
    }



    /**
     * Inner (non-static) class so its click handler can reach the activity's presenter, startPage
     * and mContext. Each row is a white rounded card with the icon on the left, title and subtitle
     * starting 66dp in, and an action label on the right.
     */
    class TaskRowView extends FrameLayout {
        private ImageView icon;
        private TextView titleText;
        private TextView subtitleText;
        private TextView actionButton;
         public TaskRowView(Context context) {
            super(context);
            FrameLayout frameLayout = new FrameLayout(context);
            addView(frameLayout,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

             AndroidUtilities.setCornerBackground(frameLayout,5,5,5,5,0xffffffff);

            icon = new ImageView(context);
            icon.setImageResource(R.mipmap.daily_checkin);


            frameLayout.addView(icon,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,20f,15f,0f,15f));
            LinearLayout layout = new LinearLayout(context);
             layout.setPadding(0,AndroidUtilities.dp(15),0,AndroidUtilities.dp(15));
            layout.setOrientation(LinearLayout.VERTICAL);
            frameLayout.addView(layout,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,66f,0f,0f,0f));

            titleText = new TextView(context);
            layout.addView(titleText,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
            titleText.setTypeface(AppFonts.textTypeface);
            titleText.setTextSize(14);
            titleText.setTextColor(0xff000000);


            subtitleText = new TextView(context);
            layout.addView(subtitleText, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,0f,0f,0f,0f));
            subtitleText.setTypeface(AppFonts.textTypeface);
            subtitleText.setTextSize(12);
            subtitleText.setTextColor(0xffFF7800);

             actionButton = new TextView(context);
             actionButton.setTextColor(0xff000000);
             actionButton.setTextSize(14);

             actionButton.setTypeface(AppFonts.textTypeface);
             actionButton.setGravity(Gravity.CENTER);


             // The action is chosen by comparing the button's current text, so the labels passed
             // to setStyle must match these strings exactly. Any "已完成" label matches none of them,
             // so a tap does nothing. The share and comment actions both open MainActivity.
             actionButton.setOnClickListener(new OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     if(actionButton.getText().equals("去签到")){
                         presenter.setSign();
                     }else if(actionButton.getText().equals("去邀请")){
                         if(AccountController.getInstance().isLogin()) {
                             startPage(new InvitePeopleActivity());
                         }else{
                             new OneKeyLogin();
                             OneKeyLogin.initLogin(mContext,false);
                         }
                     }else if(actionButton.getText().equals("去分享")){
                         Intent intent = new Intent(CheckInActivity.this, MainActivity.class);
                         startActivity(intent);
                     }else if(actionButton.getText().equals("去评论")){
                         Intent intent = new Intent(CheckInActivity.this, MainActivity.class);
                         startActivity(intent);
                     }
                 }
             });
             actionButton.setPadding(AndroidUtilities.dp(10),AndroidUtilities.dp(5),AndroidUtilities.dp(10),AndroidUtilities.dp(5));
             frameLayout.addView(actionButton,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.RIGHT | Gravity.CENTER_VERTICAL));
         }

         /**
          * Sets the row's fixed content; the button text is set separately by setStyle.
          */
         public void setInfo(int id,String title,String subTitle){
             titleText.setText(title);
             subtitleText.setText(subTitle);

             icon.setImageResource(id);
         }

         /**
          * When isClick is true, the label is white on the tosign_back image; when false, it is
          * black and the background is removed with resource 0. The text set here is also what the
          * row's click handler compares against.
          */
         public void setStyle(boolean isClick,String info){
             if(isClick) {
                 actionButton.setTextColor(0xffffffff);
                 actionButton.setBackgroundResource(R.mipmap.tosign_back);
             }else{
                 actionButton.setTextColor(0xff000000);
                 actionButton.setBackgroundResource(0);
             }
             actionButton.setText(info);
         }


     }
}
