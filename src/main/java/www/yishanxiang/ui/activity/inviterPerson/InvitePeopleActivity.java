/*
 * Builds an invite screen that shows a poster card. The card combines a background entry chosen
 * from a list, which the presenter loads, with the current user's info. The first entry is
 * selected automatically, and tapping an item in the bottom chooser switches the card. The card
 * view reports back whether its picture loaded, and that result toggles a small loading/failure
 * overlay. A long press opens a dialog that shares a screenshot of the card or saves it to the
 * gallery, after storage permission is granted. Picking a custom photo uploads it and saves the
 * resulting URL through the presenter, using the selected entry's card number.
 */
package www.yishanxiang.ui.activity.inviterPerson;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.tauth.Tencent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.EventTracker;
import www.yishanxiang.model.Image;
import www.yishanxiang.model.InviterPerBackRoot;
import www.yishanxiang.model.User;
import www.yishanxiang.ui.activity.InviterRulesActivity;
import www.yishanxiang.ui.activity.PhotoSelectActivity;
import www.yishanxiang.ui.activity.WebActivity;
import www.yishanxiang.ui.cell.DefaultPageView;
import www.yishanxiang.ui.cell.InviterPeopleItem;
import www.yishanxiang.ui.cell.invitepeople.InvitePictureChoiceView;
import www.yishanxiang.ui.cell.invitepeople.InviterPeopleView;
import www.yishanxiang.ui.component.InviteDialog;
import www.yishanxiang.ui.component.InviterDialog;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.ShadowHelper;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.ScreenUtils;
import www.yishanxiang.utils.LogUtils;

/**
 * Implements InviterPersonView so the presenter can call back with the entry list, errors and the
 * result of saving a custom image.
 */
public class InvitePeopleActivity extends BaseActivity implements InviterPersonView {
    private InvitePictureChoiceView pictureChoiceView;
    private InviterPeopleView inviterPeopleView;
    private FrameLayout contentLayout;
    private DefaultView defaultView;
    private InvitePeoplePresenter presenter;
    private InviterDialog inviterDialog;
    /**
     * Path returned by the photo picker under "photo_path". It is shown on the card and then
     * uploaded.
     */
    private String cusImgPath;
    /**
     * Path of the most recent screenshot. The share targets read it when tapped, not when the
     * dialog opens.
     */
    private String shareImgPath;
    private ShareShowMoreDialog shareDialog;
    /**
     * Currently selected background entry, set by setData and by chooser clicks. updateImg writes
     * the uploaded URL into it when its getImgHV() is 1.
     */
    private InviterPerBackRoot inviterRoot;
    /**
     * Card number of the selected entry, sent with the uploaded image URL to the presenter.
     */
    private int loveCordNo;
    private InviteDialog inviteDialog;

    @Override
    public View createView() {
        actionBarView.showDivLine(false);
        actionBarView.setTitleViewText("邀请好友");
        TextView rText = new TextView(this);
        rText.setText("邀请规则");
        rText.setTextColor(0xffb3b3b3);
        rText.setTextSize(13f);
        rText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPage(new InviterRulesActivity());
            }
        });
        rText.setTypeface(AppFonts.defaultTypeface);
        actionBarView.addRightContentView(rText, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout contentView = new LinearLayout(this);
        contentView.setGravity(Gravity.CENTER_HORIZONTAL);
        contentView.setOrientation(LinearLayout.VERTICAL);


        //content start
        ScrollView scrollView = new ScrollView(this);
        scrollView.setVerticalScrollBarEnabled(false);
        // A height of 0 with weight 1 makes the scroll view fill whatever height the 90dp chooser
        // below leaves.
        contentView.addView(scrollView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout rootView = new LinearLayout(this);
        rootView.setOrientation(LinearLayout.VERTICAL);

        scrollView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        //作品
        contentLayout = new FrameLayout(this);
        contentLayout.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(10), AndroidUtilities.dp(10), AndroidUtilities.dp(10));
        ShadowHelper.setShadowDrawable(contentLayout, Color.parseColor("#FFFFFF"), AndroidUtilities.px(3), Color.parseColor("#66000000"), AndroidUtilities.px(10), 0, 0);
        //longClick start

        contentLayout.setOnLongClickListener(longClickListener);

        //longClick end
        rootView.addView(contentLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 15f, 0, 15f, 0));

        // A 40x40 overlay centred in the card area. It stays hidden until a picture starts
        // loading, then shows loading or failure in place of the card.
        defaultView = new DefaultView(this);
        defaultView.setVisibility(View.GONE);
        defaultView.setNoDataDesc("加载失败，请重试");
        contentLayout.addView(defaultView, LayoutHelper.createFrame(40, 40, Gravity.CENTER));


        inviterPeopleView = new InviterPeopleView(this);
        // Receives the load result of each picture and the request to pick a custom image.
        inviterPeopleView.setOnPicShowListener(onPicShowListener);
        inviterPeopleView.setCusImgOnLongClickListener(longClickListener);
        contentLayout.addView(inviterPeopleView, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        //底部提示
        TextView hintText = new TextView(this);
        hintText.setText("长按保存到本地或分享给好友");
        hintText.setTextColor(0xffeec891);
        hintText.setTextSize(14f);
        hintText.setPadding(AndroidUtilities.dp(3), 0, AndroidUtilities.dp(3), 0);
        hintText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.privilege_left, 0, R.mipmap.privilege_right, 0);
        hintText.setTypeface(AppFonts.defaultTypeface);

        rootView.addView(hintText, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 20, 0, 20));
        //content end

        pictureChoiceView = new InvitePictureChoiceView(this);
        pictureChoiceView.setOnItemClickListener(itemClickListener);
        contentView.addView(pictureChoiceView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 90));


        // The presenter is only created here; startInitData triggers the first fetch.
        presenter = new InvitePeoplePresenter(this, null);
        return contentView;
    }

    /**
     * The dialog is created once and reused, but its listener is replaced on every long press.
     * Codes 101 (share) and 102 (save) double as permission request codes, so
     * onRequestPermissionsResult can resume the same action.
     */
    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (inviterDialog == null)
                inviterDialog = new InviterDialog(InvitePeopleActivity.this);
            inviterDialog.setOnAdClickListener(new InviterDialog.OnAdClickListener() {
                @Override
                public void onCancel() {
                    inviterDialog.dismiss();
                }

                @Override
                public void onShare() {
                    inviterDialog.dismiss();
                    shareOrSaveWithPermission(101);
                }

                @Override
                public void onSave() {
                    shareOrSaveWithPermission(102);
                    inviterDialog.dismiss();
                }
            });
            inviterDialog.show();
            return true;
        }
    };
    /**
     * Selecting a chooser item shows the loading overlay until onShow reports the result. It also
     * stores the entry and its card number for a later custom-image upload.
     */
    private BaseRecycleAdapter.OnItemClickListener<InviterPerBackRoot, InviterPeopleItem> itemClickListener = new BaseRecycleAdapter.OnItemClickListener<InviterPerBackRoot, InviterPeopleItem>() {
        @Override
        public void onClick(InviterPerBackRoot data, int pos, InviterPeopleItem item) {
            if (data != null) {
                inviterRoot = data;
                defaultView.show(DefaultType.LOADING);
                inviterPeopleView.setPicture(data.getImgUrl(), data.getImgHV(), data.getUserImgUrl());
                loveCordNo = data.getLoveCordNo();
            }
        }
    };

    private InviterPeopleView.OnPicShowListener onPicShowListener = new InviterPeopleView.OnPicShowListener() {

        // A value of 1 reveals the card and hides the overlay. Any other value hides the card and
        // shows the no-data state.
        @Override
        public void onShow(int h_V) {
            if (h_V == 1) {
                defaultView.dismiss();
                inviterPeopleView.setVisibility(View.VISIBLE);
            } else {
                defaultView.show(DefaultType.NONETDATA);
                inviterPeopleView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onCusImg() {
            LogUtils.e("InvitePeopleActivity", "-choose cus img->");
            // Opens the photo picker with cropping requested. Request code 100 is matched in
            // onActivityResult.
            Intent intent = new Intent(mContext, PhotoSelectActivity.class);
            intent.putExtra("crop", true);
            startActivityForResult(intent, 100);
        }
    };

    /**
     * Below API 23 there are no runtime permissions, so the action runs at once. Otherwise it runs
     * if either storage permission is granted; if not, both are requested, using the action type
     * as the request code. Example: save with neither permission requests code 102, and a grant
     * there calls saveImageToGallery.
     */
    private void shareOrSaveWithPermission(int type) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            if (type == 101) {
                share();
            } else if (type == 102) {
                saveImageToGallery();
            }
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, type);
        }
    }

    /**
     * Shows the invite dialog; its rule option opens the rules page in WebActivity, passing the
     * address under the "url" key.
     */
    @Override
    protected void onRightActionBarClick() {

        if (inviteDialog == null)
            inviteDialog = new InviteDialog(this);
        inviteDialog.setOnInviteListener(new InviteDialog.OnInviteListener() {
            @Override
            public void onRule() {
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://content.example/resources/htmlPage/page-yaoqing.html");
                startPage(new WebActivity(), bundle);
            }

            @Override
            public void onInvitePeople() {

            }
        });
        inviteDialog.show();
    }

    /**
     * Screenshots the whole card container, including its padding and shadow, then offers four
     * share targets. All four share the same saved file.
     */
    public void share() {
        ScreenUtils.viewShot(contentLayout, new ScreenUtils.ShotCallback() {
            @Override
            public void onShotComplete(String path) {
                shareImgPath = path;
                if (shareDialog == null)
                    shareDialog = new ShareShowMoreDialog(InvitePeopleActivity.this);
                shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
                    @Override
                    public void onFriend() {
                        EventTracker.onEvent(InvitePeopleActivity.this, "inviter_people_share_friend");
                        // The second argument is true here and false for the circle target below;
                        // the two targets differ only in this flag.
                        WXShareController.getInstance().shareLocalImage(shareImgPath, true);
                    }

                    @Override
                    public void onCircleFriend() {
                        EventTracker.onEvent(InvitePeopleActivity.this, "inviter_people_share_circle");
                        WXShareController.getInstance().shareLocalImage(shareImgPath, false);
                    }

                    @Override
                    public void onQQ() {
                        // A Tencent instance is created per tap; the local image path is passed
                        // under "imageLocalUrl".
                        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                        Bundle params = new Bundle();
                        params.putString("imageLocalUrl", shareImgPath);
                        params.putInt("req_type", 5);
                        mTencent.shareToQQ(InvitePeopleActivity.this, params, new QQShareListener(InvitePeopleActivity.this));
                    }

                    @Override
                    public void onQzone() {
                        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                        Bundle params = new Bundle();
                        params.putInt("req_type", 3);
                        // Qzone publishing takes a list of paths, so the single screenshot is
                        // wrapped in one.
                        ArrayList<String> imageUrls = new ArrayList<>();
                        imageUrls.add(shareImgPath);
                        params.putStringArrayList("imageUrl", imageUrls);
                        mTencent.publishToQzone(InvitePeopleActivity.this, params, new QQShareListener(InvitePeopleActivity.this));
                    }
                });
                shareDialog.show();
            }
        });

    }

    /**
     * Screenshots only the card view, without the container's padding and shadow, and inserts it
     * into MediaStore. A media-scan broadcast for the file follows so galleries pick it up.
     */
    private void saveImageToGallery() {
        ScreenUtils.viewShot(inviterPeopleView, new ScreenUtils.ShotCallback() {
            @Override
            public void onShotComplete(String path) {
                //发送到广播 更新加载图片
                try {
                    EventTracker.onEvent(InvitePeopleActivity.this, "inviter_people_save");
                    shareImgPath = path;
                    File file = new File(shareImgPath);
                    // If the screenshot file is missing nothing is saved and no toast appears. Any
                    // exception is only logged.
                    if (file.exists()) {
                        MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(file);
                        intent.setData(uri);
                        sendBroadcast(intent);
                        if (!TextUtils.isEmpty(path))
                            showToast("成功");
                    }
                } catch (Exception e) {
                    LogUtils.e("inviterPeople", e);
                }

            }
        });
    }

    /**
     * Shows the page-level loading pager while the account and the entry list load. The account
     * callback fills the card's user info independently of the list, which arrives via setData or
     * onError.
     */
    @Override
    public void startInitData() {
        showDefaultPager(DefaultPageView.DefaultType.LOADING, null);
        AccountController.getInstance().getAccount(true, new AccountController.OnAccountListener() {
            @Override
            public void onInfo(User data) {
                inviterPeopleView.setUserInfo(data);
            }
        });
        presenter.getData();
    }

    /**
     * Removes the page pager, then auto-selects the first entry when it exists and is non-null. It
     * marks that entry selected, hides the card behind the loading overlay until onShow, and loads
     * its picture. The full list still goes to the chooser when it is empty. A null list leaves
     * the page blank.
     */
    @Override
    public void setData(List<InviterPerBackRoot> data) {
        dissDefaultPager();
        if (data != null) {
            if (data.size() > 0 && data.get(0) != null) {
                inviterRoot = data.get(0);
                defaultView.show(DefaultType.LOADING);
                inviterPeopleView.setVisibility(View.GONE);
                data.get(0).setSelect(true);
                loveCordNo = data.get(0).getLoveCordNo();
                inviterPeopleView.setPicture(data.get(0).getImgUrl(), data.get(0).getImgHV(), data.get(0).getUserImgUrl());
            }
            pictureChoiceView.setData(data);
        }
    }

    /**
     * Only code 1 shows the network-error pager; other codes leave the screen as it is.
     */
    @Override
    public void onError(int msg) {
        if (msg == 1)
            showDefaultPager(DefaultType.NETERROR);
    }

    /**
     * Only the first grant result is checked, which is READ_EXTERNAL_STORAGE in the requested
     * order. Codes other than 101 and 102 are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    share();
                } else {
                    showAlterDialog("需要读写外部存储权限才能继续,请在设置中开启该权限!", null);
                }
                break;
            case 102:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveImageToGallery();
                } else {
                    showAlterDialog("需要读写外部存储权限才能继续,请在设置中开启该权限!", null);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; any returned intent for code 100 is treated as a picked
        // photo.
        if (requestCode == 100 && data != null) {
            try {
                cusImgPath = data.getStringExtra("photo_path");
                inviterPeopleView.setCusImg(cusImgPath);
                // Cleared because the card now shows a new image.
                shareImgPath = null;
                updateImg(cusImgPath);
            } catch (Exception e) {
                LogUtils.e("NewYearCardActivity", e);
            }

        }
    }

    /**
     * Shows a blocking loading state that is cleared in one of three ways. Upload failure or an
     * empty result clears it here. Otherwise the first image's view URL goes to
     * presenter.saveUserShareImg, which ends in uploadImgSuccess or uploadImgError.
     */
    public void updateImg(final String filePath) {
        showLoading("正在生成专属卡片");
        ApplicationLoader.apiClient.uploadImg(filePath, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    List<Image> list = (List<Image>) result.getData();
                    if (list == null || list.isEmpty()) {
                        showToast("图片上传失败,请重试");
                        dissLoading();
                        return;
                    }
                    String url = list.get(0).getView_url();
                    presenter.saveUserShareImg(1, loveCordNo, url);
                    // Only when the selected entry's getImgHV() is 1 is the URL stored on the
                    // entry. The chooser is then refreshed so it shows the custom image.
                    if (inviterRoot.getImgHV() == 1) {
                        inviterRoot.setUserImgUrl(url);
                        pictureChoiceView.update();
                    }

                } else {
                    showToast("图片上传失败,请重试");
                    dissLoading();
                }
            }
        });
    }

    /**
     * Called by the presenter after saveUserShareImg succeeds; it ends the loading started in
     * updateImg.
     */
    @Override
    public void uploadImgSuccess() {
        dissLoading();
        showToastLong("已生成您的专属卡片");
    }

    /**
     * Failure counterpart of uploadImgSuccess; it also ends the loading state.
     */
    @Override
    public void uploadImgError() {
        dissLoading();
        showToastLong("专属卡片生成失败,请重试");
    }
}
