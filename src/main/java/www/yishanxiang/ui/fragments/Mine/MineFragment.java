/*
 * Builds the Mine tab in code inside a ScrollView: a header with avatar and name, a row of four
 * counts, and two grids of entries for study and service. load() asks MinePresenter for the user
 * information and the unread counts whenever the tab resumes, becomes visible, or receives a
 * tab-selected or user-updated notification. The callbacks fill the header and counts. When logged
 * out, showUser resets everything to the logged-out look, and header or count taps open the login.
 * The scan entry checks the camera permission and opens the scanner after it is granted.
 */
package www.yishanxiang.ui.fragments.Mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.google.zxing.activity.CaptureActivity;
import www.yishanxiang.model.MessageNum;
import www.yishanxiang.model.MineModle;
import www.yishanxiang.model.UserInfo;
import www.yishanxiang.ui.activity.account.AccountActivity;
import www.yishanxiang.ui.activity.accountInfo.AccountShowInfoActivity;
import www.yishanxiang.ui.activity.allcoupon.AllCouponListActivity;
import www.yishanxiang.ui.activity.badge.BadgeActivity;
import www.yishanxiang.ui.activity.cardpack.MyCardPackActivity;
import www.yishanxiang.ui.activity.checkIn.CheckInActivity;
import www.yishanxiang.ui.activity.collection.MyCollectionActivity;
import www.yishanxiang.ui.activity.commonProblem.CommonProblemActivity;
import www.yishanxiang.ui.activity.fans.FansActivity;
import www.yishanxiang.ui.activity.inviterPerson.InvitePeopleActivity;
import www.yishanxiang.ui.activity.messageNotification.MessageNotificationActivity;
import www.yishanxiang.ui.activity.myfeedback.MyFeedBackActivity;
import www.yishanxiang.ui.activity.mysetting.AboutAppActivity;
import www.yishanxiang.ui.activity.orderManger.OrderManagerActivity;
import www.yishanxiang.ui.activity.question.MyQuestionActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.ui.component.mine.MineModleView;
import www.yishanxiang.ui.fragments.OnPlayListener;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * The Mine tab: the user's header with the counts of follows, fans, collections and messages,
 * then the study and service entries. Without a login the header offers the login and every
 * entry asks for it.
 */
public class MineFragment extends BaseFragment implements MyFragmentView<Object> {

    /**
     * Request code that ties the camera permission request in openScan to its result in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA = 300;

    private MinePresenter presenter;
    private CircleImageView avatarView;
    private TextView nameView;
    private TextView subView;
    /**
     * Filled by addCount in the order follows, fans, collections, messages. setMess writes by
     * index, so this order must not change.
     */
    private final List<TextView> countViews = new ArrayList<>();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(mContext);
        scrollView.setBackgroundColor(0xFFF0F0F0);
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(layout, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        LinearLayout header = new LinearLayout(mContext);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setBackgroundColor(0xFFFFFFFF);
        header.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(20), AndroidUtilities.dp(16), AndroidUtilities.dp(20));
        // The same tap either opens the login or, when logged in, the account details page.
        header.setOnClickListener(v -> {
            if (!AccountController.getInstance().isLogin()) {
                OneKeyLogin.initLogin(mContext, false);
            } else {
                startPage(AccountShowInfoActivity.class);
            }
        });
        layout.addView(header, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        avatarView = new CircleImageView(mContext);
        avatarView.setImageResource(R.mipmap.default_avatar);
        header.addView(avatarView, LayoutHelper.createLinear(64, 64));
        LinearLayout nameLayout = new LinearLayout(mContext);
        nameLayout.setOrientation(LinearLayout.VERTICAL);
        // Zero width with weight 1 lets the name column take all the space left between the avatar
        // and the arrow.
        header.addView(nameLayout, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0f, Gravity.CENTER_VERTICAL, 12, 0, 0, 0));
        nameView = new TextView(mContext);
        nameView.setTextSize(20);
        nameView.setTextColor(0xFF000000);
        nameView.setTypeface(AppFonts.selectedTypeface);
        nameLayout.addView(nameView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        subView = new TextView(mContext);
        subView.setTextSize(13);
        subView.setTextColor(0xFF8D8D8D);
        nameLayout.addView(subView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 5, 0, 0));
        ImageView enter = new ImageView(mContext);
        enter.setImageResource(R.mipmap.mine_enter);
        header.addView(enter, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        LinearLayout counts = new LinearLayout(mContext);
        counts.setOrientation(LinearLayout.HORIZONTAL);
        counts.setBackgroundColor(0xFFFFFFFF);
        counts.setPadding(0, 0, 0, AndroidUtilities.dp(15));
        layout.addView(counts, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        // Follows has no page, so a tap only opens the login when logged out and otherwise does
        // nothing.
        addCount(counts, "关注", null);
        addCount(counts, "粉丝", FansActivity.class);
        addCount(counts, "收藏", MyCollectionActivity.class);
        addCount(counts, "消息", MessageNotificationActivity.class);

        List<MineModle> study = new ArrayList<>();
        study.add(new MineModle(R.mipmap.mine_order, "我的订单", OrderManagerActivity.class));
        study.add(new MineModle(R.mipmap.mine_wallet, "我的卡包", MyCardPackActivity.class));
        study.add(new MineModle(R.mipmap.mine_discount, "优惠券", AllCouponListActivity.class));
        study.add(new MineModle(R.mipmap.mine_question, "我的问答", MyQuestionActivity.class));
        study.add(new MineModle(R.mipmap.mine_task, "签到", CheckInActivity.class));
        study.add(new MineModle(R.mipmap.mine_course_ry, "我的徽章", BadgeActivity.class));
        study.add(new MineModle(R.mipmap.mine_wdzh, "我的账户", AccountActivity.class));
        study.add(new MineModle(R.mipmap.mine_share, "邀请好友", InvitePeopleActivity.class));
        layout.addView(new MineModleView(mContext, "我的学习", study, 8, 30), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 10, 10, 10, 0));

        List<MineModle> service = new ArrayList<>();
        service.add(new MineModle(R.mipmap.mine_bottom_kefu, "常见问题", CommonProblemActivity.class));
        service.add(new MineModle(R.mipmap.mine_tiwen, "意见反馈", MyFeedBackActivity.class));
        // The scan entry has no page class; the camera flow starts from the listener set below.
        service.add(new MineModle(R.mipmap.mine_bottom_scan, "扫一扫", null));
        service.add(new MineModle(R.mipmap.mine_botom_set, "关于我们", AboutAppActivity.class));
        MineModleView serviceView = new MineModleView(mContext, "我的服务", service, 8, 30);
        // The listener's description argument is ignored; any call goes to openScan.
        serviceView.setOnPermissionsListener(desc -> openScan());
        layout.addView(serviceView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 10, 10, 10, 10));

        presenter = new MinePresenter(this, null);
        // Both notifications trigger load. They are removed again in onDestroy.
        NotificationController.getInstance().addObserver(this, NotificationController.mineTabSelected);
        NotificationController.getInstance().addObserver(this, NotificationController.userInfoUpdated);
        // Shows the logged-out header until the first load fills it in.
        showUser(null);
        return scrollView;
    }

    private void addCount(LinearLayout parent, String title, Class<?> page) {
        LinearLayout item = new LinearLayout(mContext);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER);
        // The login check comes first, so a page opens only for a logged-in user and only when the
        // item has one.
        item.setOnClickListener(v -> {
            if (!AccountController.getInstance().isLogin()) {
                OneKeyLogin.initLogin(mContext, false);
            } else if (page != null) {
                startPage(page);
            }
        });
        parent.addView(item, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0f));
        TextView count = new TextView(mContext);
        count.setTextSize(18);
        count.setTextColor(0xFF000000);
        count.setText("0");
        item.addView(count, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        TextView label = new TextView(mContext);
        label.setTextSize(13);
        label.setTextColor(0xFF8D8D8D);
        label.setText(title);
        item.addView(label, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        countViews.add(count);
    }

    private void openScan() {
        // Without the camera permission, a request is made and the scanner opens later from
        // onRequestPermissionsResult; with it, the scanner opens at once.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            return;
        }
        startActivity(new Intent(mContext, CaptureActivity.class));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, which can happen when the request is interrupted, does not open the
        // scanner.
        if (requestCode == REQUEST_CAMERA && grantResults.length > 0 && verifyPermissions(grantResults)) {
            startActivity(new Intent(mContext, CaptureActivity.class));
        }
    }

    private void showUser(UserInfo user) {
        // A null user or a logged-out account resets the name, subtitle, avatar and every count.
        // That is how counts from a previous account are cleared.
        if (user == null || !AccountController.getInstance().isLogin()) {
            nameView.setText("登录/注册");
            subView.setText("登录后享受更多服务");
            avatarView.setImageResource(R.mipmap.default_avatar);
            for (TextView count : countViews) {
                count.setText("0");
            }
            return;
        }
        // An empty nickname falls back to the phone number. A user with no nickname and tel
        // "13800000000" shows that number both as the name and as the subtitle.
        nameView.setText(TextUtils.isEmpty(user.getNickName()) ? user.getAccountTel() : user.getNickName());
        subView.setText(user.getAccountTel() == null ? "" : user.getAccountTel());
        // Counts are not touched here; in the logged-in case they come only from setMess.
        ApplicationLoader.glideRequestManager.load(user.getUserImg()).placeholder(R.mipmap.default_avatar).dontAnimate().into(avatarView);
    }

    private void load() {
        // load can be called from onResume or a notification before createView has made the
        // presenter; it does nothing then.
        if (presenter == null) {
            return;
        }
        if (AccountController.getInstance().isLogin()) {
            // The two requests are independent and may complete in either order, since one fills
            // the header and the other the counts.
            presenter.getUserInfo();
            presenter.getMessageNum();
        } else {
            showUser(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment does not reload on resume; onVisible covers the moment it is shown.
        if (!isHidden()) {
            load();
        }
    }

    @Override
    public void onVisible() {
        load();
    }

    @Override
    public void setOnPalyListener(OnPlayListener playListener) {
        this.playListener = playListener;
    }

    @Override
    public void success(Object data) {
    }

    @Override
    public void userInfo(UserInfo info) {
        showUser(info);
    }

    @Override
    public void userError(int code) {
        handlerError(code);
    }

    @Override
    public void setMess(MessageNum num) {
        // The index writes below need all four count views, so nothing is written before
        // createView has added them.
        if (num == null || countViews.size() < 4) {
            return;
        }
        countViews.get(0).setText(String.valueOf(num.getFollowNum()));
        countViews.get(1).setText(String.valueOf(num.getFansNum()));
        countViews.get(2).setText(String.valueOf(num.getCollectNum()));
        countViews.get(3).setText(String.valueOf(num.getMsgNum()));
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void onError(int errorCode) {
        handlerError(errorCode);
    }

    @Override
    public void didReceivedNotification(int id, String... args) {
        // Either notification leads to a full reload of the user and the counts.
        if (id == NotificationController.mineTabSelected || id == NotificationController.userInfoUpdated) {
            load();
        }
    }

    @Override
    public void onDestroy() {
        NotificationController.getInstance().removeObserver(this, NotificationController.mineTabSelected);
        NotificationController.getInstance().removeObserver(this, NotificationController.userInfoUpdated);
        super.onDestroy();
    }
}
