/*
 * Builds a scrolling personal-settings screen of AccountInfoItem rows for profile fields, a
 * settings group and a sign-out button, and routes every edit through an AccountInfoPresenter.
 * createView builds the rows and creates the presenter last, with a null second argument, so the
 * presenter holds a user only once userInfo hands it one. startInitData shows a loading page and
 * asks the presenter for the profile, which comes back through userInfo to fill the rows. Each
 * edit dialog writes the new value to its row and to the presenter's user, then calls
 * updateAccount, and the result returns through onSuccess or onError. A userInfoUpdated
 * notification triggers the same reload.
 */
package www.yishanxiang.ui.activity.accountInfo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.model.User;
import www.yishanxiang.model.UserInfo;
import www.yishanxiang.ui.activity.LogoutGuideActivity;
import www.yishanxiang.ui.activity.PhotoSelectActivity;
import www.yishanxiang.ui.activity.mysetting.AboutAppActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.cell.DefaultPageView;
import www.yishanxiang.ui.cell.accountInfo.AccountInfoItem;
import www.yishanxiang.ui.cell.accountInfo.EditeDialog;
import www.yishanxiang.ui.cell.accountInfo.GenderAndMarriageChoiceDialog;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.pickers.picker.WheelPickerDialog;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.CacheUtils;
import www.yishanxiang.utils.IdCardUtils;
import www.yishanxiang.utils.PreferenceUtils;

/**
 * 账号信息详情浏览
 */
public class AccountShowInfoActivity extends BaseActivity implements AccountShowInfoView {

    /**
     * Rows are kept as fields so that userInfo and the dialog callbacks can rewrite their values
     * after the layout is built.
     */
    private AccountInfoItem avatarItem;
    private AccountInfoItem nicknameItem;
    private AccountInfoItem phoneItem;
    private AccountInfoItem realNameItem;
    private AccountInfoItem identityItem;
    private AccountInfoItem genderItem;
    private AccountInfoItem ageItem;
    private AccountInfoItem jobItem;
    private AccountInfoItem marriageItem;
    private AccountInfoItem cacheItem;
    /**
     * Only created in debug builds, so it stays null in other builds.
     */
    private AccountInfoItem environmentItem;
    private AccountInfoItem aboutItem;


    /**
     * Created on the first avatar result and reused for later ones.
     */
    private ConfirmDialog confirmDialog;

    /**
     * Holds the UserInfo that every edit handler reads and mutates before calling updateAccount;
     * it gets its user in userInfo.
     */
    private AccountInfoPresenter presenter;

    /**
     * Only assigned in debug builds, together with environmentItem; the environment switch
     * listener writes the "context_switching" flag into it.
     */
    private SharedPreferences preferences;

    @Override
    public View createView() {
        // The root holds one vertical LinearLayout, so rows appear top to bottom in the order they
        // are added below.
        ScrollView scrollView = new ScrollView(this);
        scrollView.setBackgroundColor(0xfff0f0f0);
        scrollView.setVerticalScrollBarEnabled(false);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(linearLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        /**头像**/
        avatarItem = new AccountInfoItem(this, "头像");
        // An avatar tap goes through the storage-permission check before the picker opens.
        avatarItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCamera();
            }
        });
        linearLayout.addView(avatarItem, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 15, 0, 0));
        /**昵称**/
        nicknameItem = new AccountInfoItem(this, "昵称");
        nicknameItem.setValue("无");
        nicknameItem.setOnClickListener(new View.OnClickListener() {

            // The dialog is created on the first tap and kept by this listener, and its settings
            // are reapplied on every tap.
            private EditeDialog editDialog;

            @Override
            public void onClick(View v) {
                if (editDialog == null) {
                    editDialog = new EditeDialog(AccountShowInfoActivity.this);
                }
                editDialog.setTipText("昵称");
                editDialog.setInputType(InputType.TYPE_CLASS_TEXT);
                // The maximum of 8 and minimum of 3 match the description text, and onOkClick
                // repeats the minimum check.
                editDialog.setFilters(8);
                editDialog.setFiltersMin(3);
                editDialog.getEditText().setHint("请输入昵称");
                editDialog.getEditText().setHintTextColor(0xff4e4e4e);
                // Prefills the input with the presenter's current nickname.
                editDialog.setValue(presenter.getUser().getNickName());
                editDialog.setDescView("3-8个汉字、数字、字母");
                editDialog.setOnComfirmDialogListener(new EditeDialog.OnComfirmDialogListener() {
                    @Override
                    public void onOkClick(String value) {
                        // A value such as "ab" sets an error on the input and returns without
                        // touching the row or the user, while "abc" is saved.
                        if (value.length() < 3) {
                            editDialog.getEditText().setError("最少3个字符");
                            return;
                        }
                        // The row changes before the server call, so on failure onError only shows
                        // a toast and the row keeps the new text.
                        nicknameItem.setValue(value);
                        presenter.getUser().setNickName(value);
                        presenter.updateAccount();
                    }

                    @Override
                    public void onCancle() {

                    }
                });
                editDialog.show();
            }
        });
        linearLayout.addView(nicknameItem, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        /**手机**/
        phoneItem = new AccountInfoItem(this, "手机号");
        // This row gets no click listener; showGotoIcon only draws the arrow.
        phoneItem.showGotoIcon(true);
        linearLayout.addView(phoneItem, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        /**真实姓名**/
        realNameItem = new AccountInfoItem(this, "真实姓名");
        realNameItem.showGotoIcon(true);
        realNameItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The real-name and identity rows both open IdentityActivity with the current
                // UserInfo under the key "user".
                Bundle bundle = new Bundle();
                bundle.putSerializable("user", presenter.getUser());
                startPage(new IdentityActivity(), bundle);
            }
        });
        linearLayout.addView(realNameItem, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        /**身份认证**/
        identityItem = new AccountInfoItem(this, "身份认证");
        // A red placeholder until userInfo replaces it with the real status.
        identityItem.setValue("未认证");
        identityItem.getValueView().setTextColor(0xffff002c);
        identityItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("user", presenter.getUser());
                startPage(new IdentityActivity(), bundle);
            }
        });
        linearLayout.addView(identityItem, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        /**性别**/
        genderItem = new AccountInfoItem(this, "性别");
        genderItem.setValue("男");
        genderItem.setOnClickListener(new View.OnClickListener() {

            // A separate dialog instance from the marriage row's, created on the first tap.
            GenderAndMarriageChoiceDialog choiceDialog;

            @Override
            public void onClick(View v) {
                UserInfo user = presenter.getUser();
                // While getIsAuth() is 1, gender cannot be changed: the handler only shows a toast
                // and returns.
                if (user != null && user.getIsAuth() == 1) {
                    showToast("已实名认证，不支持修改性别");
                    return;
                }
                if (choiceDialog == null) {
                    choiceDialog = new GenderAndMarriageChoiceDialog(AccountShowInfoActivity.this);
                }
                // A sex value of 1 preselects the first option; any other value, such as 2 or an
                // unset 0, preselects the second.
                boolean isMale = presenter.getUser().getUserSex() == 1;
                choiceDialog.setDefaultStatus(isMale);
                choiceDialog.setTitle("男", "女");
                choiceDialog.setOnGenderClickListener(new GenderAndMarriageChoiceDialog.OnGenderClickListener() {
                    @Override
                    public void onChoice(int value) {
                        // A choice of 1 shows the first label, and anything else shows the second;
                        // the raw value is stored as the user's sex unchanged.
                        genderItem.setValue(value == 1 ? "男" : "女");
                        presenter.getUser().setUserSex(value);
                        presenter.updateAccount();
                    }
                });
                choiceDialog.show();
            }
        });
        linearLayout.addView(genderItem, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 15, 0, 0));
        /**年龄**/
        ageItem = new AccountInfoItem(this, "年龄");
        ageItem.setValue("0");
        ageItem.setOnClickListener(new View.OnClickListener() {

            private WheelPickerDialog pickerDialog;

            @Override
            public void onClick(View v) {
                UserInfo user = presenter.getUser();
                // The same verified-identity lock as for gender applies to age.
                if (user != null && user.getIsAuth() == 1) {
                    showToast("已实名认证，不支持修改年龄");
                    return;
                }
                if (pickerDialog == null) {
                    pickerDialog = new WheelPickerDialog(AccountShowInfoActivity.this);
                }
                // The wheel does not loop and offers ages from 10 to 70 in steps of 1, which is 61
                // entries.
                pickerDialog.setCanLoop(false);
                pickerDialog.setLineVisible(false);
                pickerDialog.setWheelModeEnable(true);
                pickerDialog.setOffset(2);
                pickerDialog.setRange(10, 70, 1);
                // The preselected age comes from AccountController's User rather than the
                // presenter's UserInfo, and falls back to 25 only when no user is held there.
                User user1 = AccountController.getInstance().getUser();
                pickerDialog.setSelectedItem(user1 != null ? user1.getUserAge() : 25);
                pickerDialog.setLabel("岁");
                pickerDialog.setTextSize(20);
                //设置间隔线样式
                pickerDialog.setLineColor(0xffe3e4e5);
                //设置分割线样式
                pickerDialog.setTopLineColor(0xffe3e4e5);
                //设置滚轮和标签的文字颜色
                pickerDialog.setSelectedTextColor(0xff4e4e4e);
                pickerDialog.setUnSelectedTextColor(0xffb3b3b3);
                //以下设置对话框的属性
                pickerDialog.setSubmitTextColor(0xffff7800);
                pickerDialog.setCancelTextColor(0xffb3b3b3);
                pickerDialog.setSubmitTextSize(17);
                pickerDialog.setCancelTextSize(17);
                pickerDialog.setOnNumberPickListener(new WheelPickerDialog.OnNumberPickListener() {

                    @Override
                    public void onNumberPicked(int index, Number item) {
                        // A picked age is written to three places: the row, AccountController's
                        // User as an int, and the presenter's UserInfo as a string, before
                        // updateAccount sends it.
                        ageItem.setValue(String.valueOf(item.intValue()));
                        AccountController.getInstance().getUser().setUserAge(item.intValue());
                        presenter.getUser().setUserAge(String.valueOf(item.intValue()));
                        presenter.updateAccount();
                    }

                });
                pickerDialog.show();
            }
        });
        linearLayout.addView(ageItem, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        /**现场职业**/
        jobItem = new AccountInfoItem(this, "职业");
        jobItem.setValue("无");
        jobItem.setOnClickListener(new View.OnClickListener() {
            // Unlike the nickname dialog, this one sets no input type, length limits or prefill,
            // and onOkClick saves the text without a length check.
            private EditeDialog editDialog;

            @Override
            public void onClick(View v) {
                if (editDialog == null) {
                    editDialog = new EditeDialog(AccountShowInfoActivity.this);
                }
                editDialog.setTipText("职业");
                editDialog.setDescView("请输入您的职业");
                editDialog.getEditText().setHint("请输入您的职业");
                editDialog.getEditText().setHintTextColor(0xff4e4e4e);
                editDialog.setOnComfirmDialogListener(new EditeDialog.OnComfirmDialogListener() {

                    @Override
                    public void onOkClick(String value) {
                        jobItem.setValue(value);
                        presenter.getUser().setUserJob(value);
                        presenter.updateAccount();
                    }

                    @Override
                    public void onCancle() {

                    }
                });
                editDialog.show();
            }
        });
        linearLayout.addView(jobItem, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        /**婚姻状况**/
        marriageItem = new AccountInfoItem(this, "婚姻状态");
        marriageItem.setValue("已婚");
        marriageItem.setOnClickListener(new View.OnClickListener() {

            // A separate dialog instance from the gender row's, so the two rows keep their own
            // titles and listeners.
            GenderAndMarriageChoiceDialog choiceDialog;

            @Override
            public void onClick(View v) {
                if (choiceDialog == null) {
                    choiceDialog = new GenderAndMarriageChoiceDialog(AccountShowInfoActivity.this);
                }
                choiceDialog.setTitle("已婚", "未婚");
                // A marriage value of 1 preselects the first option.
                choiceDialog.setDefaultStatus(presenter.getUser().getIsMarry() == 1);
                choiceDialog.setOnGenderClickListener(new GenderAndMarriageChoiceDialog.OnGenderClickListener() {
                    @Override
                    public void onChoice(int value) {
                        marriageItem.setValue(value == 1 ? "已婚" : "未婚");
                        // A choice of 1 is stored as 1 and anything else as 0, matching userInfo,
                        // which shows the second label for any value that is not 1.
                        presenter.getUser().setIsMarry(value == 1 ? 1 : 0);
                        presenter.updateAccount();
                    }
                });
                choiceDialog.show();
            }
        });
        linearLayout.addView(marriageItem, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        /**设置**/
        LinearLayout settings = new LinearLayout(this);
        settings.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(settings,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0,15,0,0));
        /**清除缓存**/
        cacheItem = new AccountInfoItem(this, "清理缓存");
        // The row's value is filled at the end of createView from CacheUtils, and reset after
        // clearing.
        cacheItem.setOnClickListener(clearCacheListener);
        settings.addView(cacheItem, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        /**关于APP**/
        aboutItem = new AccountInfoItem(this, "关于APP");
        aboutItem.setOnClickListener(aboutListener);
        aboutItem.setValue("");
        settings.addView(aboutItem, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        /**环境切换**/
        if (AndroidUtilities.isApkInDebug(this)) {
            preferences = getSharedPreferences("sample_user_crm", Context.MODE_PRIVATE);
            environmentItem = new AccountInfoItem(this, "环境切换");
            environmentItem.setOnClickListener(environmentSwitchListener);
            environmentItem.setValue(ApplicationLoader.contextSwitching() ? "测试环境" : "生产环境");
            settings.addView(environmentItem, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        }

        /**退出**/
        TextView signOut = new TextView(this);
        signOut.setTextSize(20);
        signOut.setText("退出");
        AndroidUtilities.setCornerBackground(signOut, 3, 3, 3, 3, 0xffff7800);
        signOut.setGravity(Gravity.CENTER);
        signOut.setTextColor(0xffffffff);
        signOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signing out needs a logged-in account; otherwise only an alert is shown.
                if (AccountController.getInstance().isLogin()) {
                    logout();
                } else {
                    showAlterDialog("您尚未登录",null);
                }
            }
        });
        signOut.setPadding(0, AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8));
        linearLayout.addView(signOut, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 46, Gravity.CENTER, 15, 15, 13, 30));

        File file = new File(getCacheDir().getPath());
        // Failures to measure the cache are only printed, and the cache row is then left without a
        // size.
        try {
            cacheItem.setValue(CacheUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The presenter is created after all rows exist; the click handlers and userInfo rely on
        // it.
        presenter = new AccountInfoPresenter(this, null);

        // Registers for userInfoUpdated, which didReceivedNotification turns into a reload.
        NotificationController.getInstance().addObserver(this, NotificationController.userInfoUpdated);
        return scrollView;
    }

    /**
     * 头像权限检测
     */
    private void checkCamera() {
        // Runtime permissions only apply from API 23; below that the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The request is made only when both READ and WRITE are not granted; if either one is
            // granted, the picker opens.
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 100 is matched in onRequestPermissionsResult; the picker's
                // startActivityForResult also uses 100, but that result arrives through
                // onActivityResult.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                return;
            }
        }
        gotoSelectPic();
    }

    private void gotoSelectPic() {
        Intent intent = new Intent(this, PhotoSelectActivity.class);
        intent.putExtra("crop", true);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                // Only the first result, READ_EXTERNAL_STORAGE as the first entry of the request
                // array, decides whether the picker opens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    gotoSelectPic();
                } else {
                    showAlterDialog("需要读写外部存储权限才能继续,请在设置中开启该权限!", null);
                }
                break;
        }
    }

    @Override
    public void startInitData() {
        // The loading page stays until userInfo calls dissDefaultPager.
        showDefaultPager(DefaultPageView.DefaultType.LOADING, null);
        presenter.publicUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Acts only on the picker's request code when a "photo_path" extra names an existing file;
        // cancelled picks and missing files are ignored.
        if (requestCode == 100 && data != null && data.hasExtra("photo_path")) {
            if (!new File(data.getStringExtra("photo_path")).exists()) {
                return;
            }
            if (confirmDialog == null) {
                confirmDialog = new ConfirmDialog(this);
            }
            confirmDialog.setTipText("是否确认修改");
            // The listener is replaced on every result, so it captures the current data intent.
            confirmDialog.setOnComfirmDialogListener(new ConfirmDialog.OnComfirmDialogListener() {
                @Override
                public void onOkClick() {
                    String path = data.getStringExtra("photo_path");
                    // The avatar is shown from the local path before the presenter uploads it.
                    avatarItem.setAvatar(path);
                    presenter.updateAvatar(path);
                }

                @Override
                public void onCancle() {

                }
            });
            confirmDialog.show();
        }
    }

    /**
     * Required by BaseView<User> and left empty; the profile arrives through userInfo instead.
     */
    @Override
    public void setData(User data) {

    }

    private View.OnClickListener environmentSwitchListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            showconfirmdialog("是否切换环境?", new ConfirmDialog.OnComfirmDialogListener() {
                @Override
                public void onOkClick() {
                    // Stores the opposite of the current flag; commit writes synchronously, so the
                    // value is on disk before reStartApp ends the process.
                    if (ApplicationLoader.contextSwitching()) {
                        preferences.edit().putBoolean("context_switching", false).commit();
                    } else {
                        preferences.edit().putBoolean("context_switching", true).commit();
                    }
                    reStartApp();
                }

                @Override
                public void onCancle() {

                }
            });

        }
    };

    private View.OnClickListener clearCacheListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showconfirmdialog("是否清除数据?", new ConfirmDialog.OnComfirmDialogListener() {
                @Override
                public void onOkClick() {
                    // Clearing runs inside onOkClick, and the message is sent after a 1000 ms
                    // delay so the loading indicator stays up for a second; what 1 marks success
                    // and 2 failure.
                    Message message = new Message();
                    showLoading("清理中...");
                    try {
                        CacheUtils.clearAllCache(AccountShowInfoActivity.this);
                        message.what = 1;
                    } catch (Exception e) {
                        e.printStackTrace();
                        message.what = 2;
                    }
                    handler.sendMessageDelayed(message, 1000);
                }

                @Override
                public void onCancle() {

                }
            });

        }
    };


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Case 1 hides the loading indicator and shows "0K" as the new size; case 2 only hides
            // it.
            switch (msg.what) {
                case 1:
                    dissLoading();
                    cacheItem.setValue("0K");
                    break;
                case 2:
                    dissLoading();
                    break;
            }
        }
    };

    private View.OnClickListener aboutListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startPage(new AboutAppActivity());
        }
    };


    private void logout() {
        showLoading("请稍等...");
        // Local state is cleared only after the server confirms the logout; any failed result
        // shows a toast and leaves the session as it is.
        ApplicationLoader.apiClient.loginout(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult ccApiResult) {
                dissLoading();
                if (ccApiResult.isOk()) {
                    // Resets the stored "isLiveManger" flag, the account controller, the access
                    // token and OneKeyLogin's init state before leaving.
                    PreferenceUtils.setInteger("isLiveManger", 0);

                    AccountController.getInstance().clear();

                    CcApiClient.setAccessToken("");

                    OneKeyLogin.setIsInited(false);


                    Intent intent = new Intent(AccountShowInfoActivity.this, LogoutGuideActivity.class);
                    // NEW_TASK with CLEAR_TASK drops the whole back stack, so Back cannot return
                    // to this screen after logout.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    showToast("网络异常请重试!");
                }
            }
        });
    }


    @Override
    public void onError(int error) {
        // Every error code gives the same toast.
        showToast("信息更新失败,请重试!");
    }

    @Override
    public void onSuccess(MainTipMessage message) {
        // The tip message may be null; when present it shows a popup with its give type and
        // number, before the success toast.
        if (message != null) {
            MainMessageTip.getInstance(this).show(message.getGiveType(), message.getGiveNum());
        }
        showToast("成功");
    }

    @Override
    public void onAuthenticationSuccess(int age, MainTipMessage message) {
        if (message != null) {
            MainMessageTip.getInstance(this).show(message.getGiveType(), message.getGiveNum());
        }
    }

    @Override
    public void userInfo(UserInfo user) {
        // The loading page is removed first; a null user replaces it with the network-error page
        // and leaves the rows untouched.
        dissDefaultPager();
        if (user == null) {
            showDefaultPager(DefaultPageView.DefaultType.NETERROR, "网络异常,请重试!");
            return;
        }
        presenter.setUser(user);
        nicknameItem.setValue(user.getNickName());
        phoneItem.setValue(user.getAccountTel());
        realNameItem.setValue(user.getRealName());
        identityItem.setValue(user.getIsAuth() == 1 ? "已认证" : "未认证");
        if (user.getUserSex() == 1) {
            genderItem.setValue("男");
        } else if (user.getUserSex() == 2) {
            genderItem.setValue("女");
        } else {
            genderItem.setValue("无");
        }
        // Age prefers the value derived from the ID card number and falls back to the stored age
        // when there is no number, or when the derived age is 0 or less.
        if (user.getIdCardNo().isEmpty()) {
            ageItem.setValue(String.valueOf(user.getUserAge()));
        } else {
            int age = IdCardUtils.getAgeFromIdCard(user.getIdCardNo());
            if (age > 0) {
                ageItem.setValue(String.valueOf(age));
            } else {
                ageItem.setValue(String.valueOf(user.getUserAge()));
            }
        }
        // An empty or null job shows "无".
        jobItem.setValue(TextUtils.isEmpty(user.getUserJob()) ? "无" : user.getUserJob());
        avatarItem.setAvatar(user.getUserImg());
        // Any marriage value other than 1 shows "未婚".
        if (user.getIsMarry() == 1) {
            marriageItem.setValue("已婚");
        } else {
            marriageItem.setValue("未婚");
        }
    }

    @Override
    public void didReceivedNotification(int id, String... args) {
        // Only userInfoUpdated triggers a reload, through the same presenter call as startInitData
        // but without the loading page.
        if (id == NotificationController.userInfoUpdated) {
            if (presenter != null) {
                presenter.publicUserInfo();
            }
        }

    }

    public void reStartApp() {
        // After 100 ms it starts the package's launch intent and then calls System.exit(0), so the
        // app starts in a fresh process that uses the new environment flag.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
                System.exit(0);
            }
        }, 100);
    }

    @Override
    public String getActionBarTitle() {
        // The title shown in the action bar of this screen.
        return "个人设置";
    }

}
