/*
 * Shows a class group's details and members, and lets the user agree to group notices, toggle
 * group talk, change their nickname in the class or leave it. createView builds a scrolling column
 * holding a header, a member list and a hidden leave button, and creates the presenter.
 * startInitData then reads studyClassNo from the bundle and asks the presenter for the group
 * details, which come back through setData. Header and button actions call apiClient directly with
 * studyClassNo; only the detail load goes through the presenter, and the chat callbacks of
 * ClassChatView are left empty.
 */
package www.yishanxiang.ui.activity.classchat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.ClassGroupRoot;
import www.yishanxiang.model.ClassUser;
import www.yishanxiang.model.classes.ClassHomeWork;
import www.yishanxiang.ui.activity.personal.PersonalHomepageActivity;
import www.yishanxiang.ui.cell.PersonSignDialog;
import www.yishanxiang.ui.cell.accountInfo.EditeDialog;
import www.yishanxiang.ui.cell.classcell.ClassInfoHeadView;
import www.yishanxiang.ui.cell.classcell.ClassUserItem;
import www.yishanxiang.ui.cell.classcell.ClassUserListView;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.im.entity.message.BaseMessage;
import www.yishanxiang.utils.AndroidUtilities;

public class ClassInfoActivity extends BaseActivity implements ClassChatView {

    /**
     * Read from the "studyClassNo" bundle entry in startInitData and sent with every request this
     * screen makes.
     */
    private int studyClassNo;
    /**
     * Group details from setData; null until they load, and read and updated by forbidden.
     */
    private ClassGroupRoot root;
    private ClassChatPresenter presenter;

    private ClassInfoHeadView classHeadView;
    private ClassUserListView userListView;


    private TextView signoutBtn;

    @Override
    public View createView() {
        actionBarView.setTitleViewText("用户列表");

        CusScrollView cusScrollView = new CusScrollView(this);
        cusScrollView.setBackgroundColor(0xfff0f0f0);
        LinearLayout contentLay = new LinearLayout(this);
        contentLay.setOrientation(LinearLayout.VERTICAL);
        cusScrollView.addView(contentLay, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        classHeadView = new ClassInfoHeadView(this);
        contentLay.addView(classHeadView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // forbidden dereferences root, which setData fills before it makes the header visible.
        classHeadView.setOnClassInfoHeadListener(new ClassInfoHeadView.OnClassInfoHeadListener() {
            @Override
            public void onAgree() {
                showLoading("请稍等...");
                agreeNotice();
            }

            @Override
            public void onForbiddenWords() {
                showLoading("请稍等...");
                forbidden();
            }

            @Override
            public void onNick() {
                modifyNick();
            }
        });

        userListView = new ClassUserListView(this);
        userListView.setOnItemClickListener(onItemClickListener);
        contentLay.addView(userListView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 10, 0, 0));

        signoutBtn = new TextView(this);
        signoutBtn.setTextSize(18);
        signoutBtn.setTextColor(0xffff0000);
        signoutBtn.setText("退出班级");
        // Stays hidden until setData receives group details.
        signoutBtn.setVisibility(View.GONE);
        signoutBtn.setGravity(Gravity.CENTER);
        signoutBtn.setOnClickListener(new ViewClickListener(this) {
            @Override
            public void click(View view) {
                showconfirmdialog("确定退出", new ConfirmDialog.OnComfirmDialogListener() {
                    @Override
                    public void onOkClick() {
                        signOut();
                    }

                    @Override
                    public void onCancle() {
                        dismissconfirmdialog();
                    }
                });
            }
        });
        signoutBtn.setPadding(0, AndroidUtilities.dp(15), 0, AndroidUtilities.dp(15));
        signoutBtn.setBackground(AppFonts.createSelectorRectDrawable());
        contentLay.addView(signoutBtn, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 10, 0, 20));


        // Created here because startInitData calls it; a null MediumSelfuseView is passed.
        presenter = new ClassChatPresenter(this, null);

        return cusScrollView;
    }

    private BaseRecycleAdapter.OnItemClickListener<ClassUser, ClassUserItem> onItemClickListener = new BaseRecycleAdapter.OnItemClickListener<ClassUser, ClassUserItem>() {
        @Override
        public void onClick(ClassUser data, int position, ClassUserItem views) {
            if (data == null) return;
            // Opens the tapped member's personal homepage, keyed by userNo.
            Bundle bundle = new Bundle();
            bundle.putInt("userNo", data.getUserNo());
            startPage(new PersonalHomepageActivity(), bundle);
        }
    };

    /**
     * On status 2000 a ui notification is posted and the page closes; any other status only shows
     * a toast.
     */
    private void signOut() {
        ApplicationLoader.apiClient.signOutClass(studyClassNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult ccApiResult) {
                dissLoading();
                if (ccApiResult.getstatus() == 2000) {
                    NotificationController.getInstance().postNotification(NotificationController.ui);
                    finish();
                } else {
                    showToast("失败,请重试");
                }
            }
        });
    }


    /**
     * Sends the talk state shown in the header. On failure isAbleTalk is set to the opposite of
     * getIsAbleTalkView, e.g. a view value of 1 stores 0; success only shows a toast.
     */
    private void forbidden() {
        ApplicationLoader.apiClient.forbiddenGroup(studyClassNo, root.getIsAbleTalkView(), new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult ccApiResult) {
                dissLoading();
                if (ccApiResult.getstatus() == 2000) {
                    showToast("成功");
                } else {
                    root.setIsAbleTalk(root.getIsAbleTalkView() == 0 ? 1 : 0);
                    showToast("失败");
                }
            }
        });

    }

    /**
     * Uses the same agreeGroupNotice call as ClassChatPresenter.ableNotice, but updates the header
     * directly on status 2000.
     */
    private void agreeNotice() {
        ApplicationLoader.apiClient.agreeGroupNotice(studyClassNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult ccApiResult) {
                dissLoading();
                if (ccApiResult.getstatus() == 2000) {
                    classHeadView.agreeUpdate();
                } else {
                    showToast("失败,请重试");
                }
            }
        });
    }

    private PersonSignDialog personSignDialog;

    /**
     * The dialog is created once and reused, but its listener is replaced on every call.
     */
    private void modifyNick() {

        if (personSignDialog == null) {
            personSignDialog = new PersonSignDialog(this);
        }
        personSignDialog.setOnComfirmDialogListener(new EditeDialog.OnComfirmDialogListener() {
            @Override
            public void onOkClick(String text) {
                // Blank or whitespace-only input is rejected. Otherwise the untrimmed text is sent
                // and, on success, shown in the header.
                if (!TextUtils.isEmpty(text.trim())) {
                    showLoading("请稍等...");
                    ApplicationLoader.apiClient.modifyNick(studyClassNo, text, new CcApiClient.OnCcListener() {
                        @Override
                        public void onResponse(CcApiResult ccApiResult) {
                            if (ccApiResult.isOk()) {
                                classHeadView.setNickName(text);
                            } else showToast("异常请重试");
                            dissLoading();
                        }
                    });
                } else {
                    showToast("签名不能为空");
                }
                // Runs for both accepted and rejected input.
                AndroidUtilities.hideKeyboard(personSignDialog.getEditText());
            }

            @Override
            public void onCancle() {

            }
        });
        personSignDialog.show();
    }


    @Override
    public void startInitData() {
        // Without a bundle nothing is loaded and no pager is shown.
        Bundle bundle = this.getBundle();
        if (bundle != null) {
            studyClassNo = bundle.getInt("studyClassNo");
            showDefaultPager(DefaultType.LOADING);
            presenter.classGroupDetail(studyClassNo);
            // Header and list stay hidden behind the loading pager until setData decides what to
            // show.
            classHeadView.setVisibility(View.GONE);
            userListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setData(Object data) {
        root = (ClassGroupRoot) data;
        dissDefaultPager();
        // A null root shows the no-data pager instead.
        if (root != null) {
            classHeadView.setData(root);
            classHeadView.setVisibility(View.VISIBLE);

            // The member list is revealed only when it holds at least one user; an empty or
            // missing list keeps it hidden.
            if (root.getGroupUserList() != null && root.getGroupUserList().size() > 0) {
                userListView.setVisibility(View.VISIBLE);
                userListView.setData(root.getGroupUserList());
            }

            signoutBtn.setVisibility(View.VISIBLE);
        } else {
            showDefaultPager(DefaultType.NONETDATA);
        }
    }

    @Override
    public void onError(int code) {

        defaultPagerView.dismiss();

        if (code == 1 || code >= 500) {
            if (root == null) {
                defaultPagerView.show(DefaultType.NETERROR);
            } else {
                showToast("网络异常,请检查网络");
            }
        }
    }

    /**
     * Left empty: this screen uses the presenter only for classGroupDetail, so the chat callbacks
     * have no work here.
     */
    @Override
    public void onMessageList(List<BaseMessage> messageList, boolean isNew) {

    }

    @Override
    public void onSendMessageStatus(int code) {

    }

    @Override
    public void onInfo(ClassHomeWork root) {

    }

    @Override
    public void ableNotice() {

    }

    @Override
    public void noAbleNotice() {

    }
}
