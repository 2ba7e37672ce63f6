/*
 * Builds a new-year card screen with a photo frame, the user's invite code, name and phone, a QR
 * code, a submit button and a share action. startInitData shows a loading pager and asks the
 * presenter for the User. setData fills the text, builds the QR code, or opens a dialog when the
 * user has already joined. A photo is picked through PhotoSelectActivity with request code 100.
 * Submitting uploads the photo, takes or reuses a screenshot of the layout, and opens
 * NewYearUserInfoActivity. Sharing screenshots the same layout with controls hidden and stores the
 * file in savedFilePath; uploadPhoto reuses it.
 */
package www.yishanxiang.ui.activity.newyearcard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.EventTracker;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.Image;
import www.yishanxiang.model.User;
import www.yishanxiang.ui.activity.PhotoSelectActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.cell.newyearcard.NewYearDialog;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.AlterDialog;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;
import www.yishanxiang.utils.ScreenUtils;

public class NewYearCardActivity extends BaseActivity implements NotificationController.NotificationControllerDelegate, NewYearCardView {
    /**
     * Local path of the picked photo. Only onActivityResult sets it, and uploadPhoto refuses to
     * run while it is empty.
     */
    private String photoPath;
    /**
     * Root view, which is also the area captured by every screenshot.
     */
    private FrameLayout layout;
    private ImageView photoImage;
    private ImageView submitButton;
    private TextView infoText, inviteCodeText, uploadHintText;
    private ImageView qrImage;
    private ActionBarView actionBar;
    /**
     * Path of the last share screenshot. A new pick resets it to null, so a fresh screenshot is
     * taken for the new photo.
     */
    private String savedFilePath;
    private NewYearCardPresenter presenter;
    private NewYearDialog dialog;
    /**
     * Last User from setData; didReceivedNotification reads it to decide whether to close.
     */
    private User user;

    @Override
    protected boolean showDarkStatus() {
        return false;
    }

    @Override
    public void onError(int errorCode) {

    }

    @Override
    protected void onDestroy() {
        // Removes the observer registered in createView before the activity is torn down.
        NotificationController.getInstance().removeObserver(this, NotificationController.newYearCardUpdated);
        super.onDestroy();
    }

    @Override
    public View createView() {
        actionBarView.setVisibility(View.GONE);

        layout = new FrameLayout(this);
        layout.setBackgroundResource(R.mipmap.new_year_bg);


        FrameLayout layout2 = new FrameLayout(this);
        layout.addView(layout2, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM));


        LinearLayout layout3 = new LinearLayout(this);
        layout3.setPadding(0, AndroidUtilities.dp(10), 0, AndroidUtilities.dp(10));
        layout3.setOrientation(LinearLayout.HORIZONTAL);
        layout3.setBackgroundResource(R.mipmap.new_year_bottombg);
        layout2.addView(layout3, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM));

        View view = new View(this);
        // A weight-1 spacer takes the free width, pushing the text column and the QR image to the
        // right end of the strip.
        layout3.addView(view, LayoutHelper.createLinear(0, 1, 1.0f));
        LinearLayout layout6 = new LinearLayout(this);
        layout6.setOrientation(LinearLayout.VERTICAL);
        layout3.addView(layout6, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        inviteCodeText = new TextView(this);
        inviteCodeText.setTextSize(15);
        inviteCodeText.setTextColor(Color.WHITE);
        layout6.addView(inviteCodeText, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        infoText = new TextView(this);
        infoText.setTextSize(13);
        infoText.setTextColor(0xffffdf80);
        layout6.addView(infoText, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0.0f, 10.0f, 0.0f, 0.0f));
        qrImage = new ImageView(this);
        qrImage.setScaleType(ImageView.ScaleType.CENTER);
        qrImage.setImageResource(R.mipmap.default_pic);

        // A 70x70 slot showing default_pic until setData sets the generated QR bitmap.
        layout3.addView(qrImage, LayoutHelper.createLinear(70, 70, Gravity.CENTER_VERTICAL, 5, 0, 20, 0));

        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.new_year_fu);
        // Added after the strip, so the image draws over its left side.
        layout2.addView(imageView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 10.0f, 0.0f, 0.0f, 0.0f));

        LinearLayout layout4 = new LinearLayout(this);
        layout4.setOrientation(LinearLayout.VERTICAL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and above, the column is padded by the status bar height so its first
            // child starts below the bar.
            layout4.setPadding(0, AndroidUtilities.getStatusBarHeight(this), 0, 0);
        }
        layout.addView(layout4, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));


        ImageView titleImage = new ImageView(this);
        titleImage.setImageResource(R.mipmap.new_year_mouse);
        layout4.addView(titleImage, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        FrameLayout layout5 = new FrameLayout(this);
        // The photo frame has a fixed height of 220 with side margins of 10.
        layout4.addView(layout5, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 220, 10.0f, 0.0f, 10.0f, 0.0f));
        photoImage = new ImageView(this);
        photoImage.setBackgroundColor(0xfff1da92);
        photoImage.setOnClickListener(new ViewClickListener(this) {
            @Override
            public void click(View v) {
                Intent i = new Intent(NewYearCardActivity.this, PhotoSelectActivity.class);
                i.putExtra("crop", true);
                i.putExtra("isNewYearAction", true);
                startActivityForResult(i, 100);
            }
        });
        photoImage.setScaleType(ImageView.ScaleType.FIT_XY);
        photoImage.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(10), AndroidUtilities.dp(10), AndroidUtilities.dp(10));
        photoImage.setImageResource(R.mipmap.new_year_photo);
        layout5.addView(photoImage, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        uploadHintText = new TextView(this);
        uploadHintText.setTextSize(20);
        uploadHintText.setTextColor(Color.WHITE);
        uploadHintText.setText("点击上传照片");
        // The hint overlays the photo and is hidden whenever a screenshot is taken.
        layout5.addView(uploadHintText, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
        TextView textView = new TextView(this);
        textView.setTextSize(10);
        textView.setTextColor(0xffffe3a9);
        textView.setText("*本照片仅用于示例课堂APP内制作明信片，并非商业用途*");
        layout4.addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 5, 0, 0));

        ImageView descImage = new ImageView(this);
        descImage.setImageResource(R.mipmap.new_year_desc);
        layout4.addView(descImage, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 10, 0, 0));
        submitButton = new ImageView(this);
        submitButton.setOnClickListener(new ViewClickListener(this) {
            @Override
            public void click(View v) {
                // Submitting only uploads; the screenshot and the next page follow in the upload
                // callback.
                uploadPhoto();
            }
        });
        submitButton.setImageResource(R.mipmap.new_year_btn);
        layout4.addView(submitButton, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 0, 15, 0));

        actionBar = new ActionBarView(this);
        actionBar.setBackViewIcon(R.mipmap.play_back);
        actionBar.setRightRes(R.mipmap.share_circle);
        actionBar.setBackGraound(Color.TRANSPARENT);
        // The right icon opens the share menu, and back closes the screen.
        actionBar.setOnActionBarItemClickListener(onActionBarItemClickListener);
        actionBar.showDivLine(false);
        FrameLayout.LayoutParams params = LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 48.0f);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = AndroidUtilities
                    .getStatusBarHeight(this);
            // On Lollipop and above, the top margin puts the action bar just below the status bar.
            params.topMargin = statusBarHeight;
        }
        // Added last, so the action bar draws above the column.
        layout.addView(actionBar, params);


        presenter = new NewYearCardPresenter(this, null);
        // Registered here and removed in onDestroy; the callback is didReceivedNotification.
        NotificationController.getInstance().addObserver(this, NotificationController.newYearCardUpdated);

        // An optional "url" extra preloads an image into the photo frame. photoPath stays null, so
        // submitting still needs a pick. Any exception from reading the bundle is logged, and the
        // placeholder stays.
        try {
            Bundle bundle = getBundle();
            String avatarUrl = bundle.getString("url");
            if (!TextUtils.isEmpty(avatarUrl)) {
                ApplicationLoader.glideRequestManager.load(avatarUrl).dontAnimate().into(photoImage);
            }
        } catch (Exception e) {
            LogUtils.e("NewYearCardActivity", e);
        }

        return layout;
    }

    @Override
    public void startInitData() {
        // setData dismisses the loading pager when the presenter replies.
        showDefaultPager(DefaultType.LOADING);
        presenter.getData();
    }

    // Hides the controls so they don't appear in the screenshot of the card
    private void setControlsVisible(boolean isVisible) {
        submitButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        uploadHintText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        actionBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Validates the picked photo, uploads it, and on success passes the uploaded URL and a
     * screenshot path to NewYearUserInfoActivity. With an empty path or a missing file it shows an
     * alert and sends nothing.
     */
    private void uploadPhoto() {
        if (!TextUtils.isEmpty(photoPath)) {

            if (new File(photoPath).exists()) {
                // dissLoading in the callback closes this loading dialog, whatever the outcome.
                showLoading("请稍等...");
                ApplicationLoader.apiClient.uploadImg(photoPath, new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult result) {
                        dissLoading();
                        if (result.isOk()) {
                            // A new screenshot is taken only when none is saved or the saved file
                            // is gone. After a share, savedFilePath points to an existing file and
                            // is reused. After a new pick it is null, so a fresh shot is taken.
                            // The fresh path is not stored in savedFilePath.
                            if (TextUtils.isEmpty(savedFilePath) || !new File(savedFilePath).exists()) {
                                setControlsVisible(false);
                                ScreenUtils.viewShot(layout, new ScreenUtils.ShotCallback() {
                                    @Override
                                    public void onShotComplete(String filePath) {
                                        try {
                                            setControlsVisible(true);
                                            // The first uploaded image's view URL becomes
                                            // "photourl"; an empty list opens nothing.
                                            List<Image> datas = (List<Image>) result.getData();
                                            if (datas != null && !datas.isEmpty()) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("photourl", datas.get(0).getView_url());
                                                bundle.putString("saveFilePath", filePath);
                                                startPage(new NewYearUserInfoActivity(), bundle);
                                                EventTracker.onEvent(NewYearCardActivity.this, "new_year_action_start");
                                            }
                                        } catch (Exception e) {
                                            LogUtils.e("onShareCircle", e);
                                        }
                                    }
                                });

                            } else {
                                List<Image> datas = (List<Image>) result.getData();
                                if (datas != null && !datas.isEmpty()) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("photourl", datas.get(0).getView_url());
                                    bundle.putString("saveFilePath", savedFilePath);
                                    startPage(new NewYearUserInfoActivity(), bundle);
                                    EventTracker.onEvent(NewYearCardActivity.this, "new_year_action_start");
                                }
                            }
                        } else {
                            // A failed upload shows a retry toast and takes no screenshot.
                            showToast("网络异常,请重试");
                        }
                    }
                });
            } else {
                showAlterDialog("照片不存在", null);
            }

        } else {
            showAlterDialog("请选择照片", null);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result for request 100 that carries data is taken, whatever the result code.
        if (requestCode == 100 && data != null) {
            try {
                photoPath = data.getStringExtra("photo_path");
                // Clearing the saved screenshot forces uploadPhoto to capture the card again with
                // the new photo.
                savedFilePath = null;
                ApplicationLoader.glideRequestManager.load(photoPath).into(photoImage);
            } catch (Exception e) {
                LogUtils.e("NewYearCardActivity", e);
            }
        }
    }

    /**
     * Created on first use; the share listener is set again on every showMore call.
     */
    private ShareShowMoreDialog shareDialog;

    public void showMore() {
        // A logged-out user is sent to one-key login, and this screen closes.
        if (AccountController.getInstance().isLogin()) {
            if (shareDialog == null) {
                shareDialog = new ShareShowMoreDialog(this);
            }

            shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {

                @Override
                public void onFriend() {
                    onShareFriend();
                }

                @Override
                public void onCircleFriend() {
                    onShareCircle();
                }

                @Override
                public void onQQ() {
                    onShareQQ();
                }

                @Override
                public void onQzone() {
                    onShareQzone();
                }
            });

            shareDialog.show();
        } else {
            new OneKeyLogin();
            OneKeyLogin.initLogin(mContext, false);
            finish();
        }
    }


    private ActionBarView.OnActionBarItemClickListener onActionBarItemClickListener = new ActionBarView.OnActionBarItemClickListener() {

        @Override
        public void onTitleClick() {

        }

        @Override
        public void onRightClick() {
            showMore();
        }

        @Override
        public void onBackClick() {
            finish();
        }
    };

    private void onShareCircle() {
        setControlsVisible(false);
        // Shares the screenshot through WXShareController with false as the second argument;
        // onShareFriend passes true.
        ScreenUtils.viewShot(layout, new ScreenUtils.ShotCallback() {

            @Override
            public void onShotComplete(String filePath) {
                try {
                    setControlsVisible(true);
                    // Stored so that a later submit can reuse this screenshot instead of taking
                    // another.
                    savedFilePath = filePath;
                    WXShareController.getInstance().shareLocalImage(filePath, false);
                    EventTracker.onEvent(NewYearCardActivity.this, "new_year_action_share_circle");
                } catch (Exception e) {
                    LogUtils.e("onShareCircle", e);
                }
            }
        });
    }

    private void onShareFriend() {
        setControlsVisible(false);
        ScreenUtils.viewShot(layout, new ScreenUtils.ShotCallback() {

            @Override
            public void onShotComplete(String filePath) {
                try {
                    savedFilePath = filePath;

                    setControlsVisible(true);
                    WXShareController.getInstance().shareLocalImage(filePath, true);
                    EventTracker.onEvent(NewYearCardActivity.this, "new_year_action_share_friend");
                } catch (Exception e) {
                    LogUtils.e("onShareCircle", e);
                }
            }
        });
    }

    private void onShareQQ() {
        setControlsVisible(false);
        ScreenUtils.viewShot(layout, new ScreenUtils.ShotCallback() {

            @Override
            public void onShotComplete(String filePath) {
                try {
                    savedFilePath = filePath;

                    setControlsVisible(true);

                    // The Tencent SDK instance is built from an app id, the application context
                    // and the file provider authority. shareToQQ gets the screenshot's local path
                    // under "imageLocalUrl".
                    Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                    Bundle b = new Bundle();
                    b.putString("imageLocalUrl", filePath);
                    tencent.shareToQQ(NewYearCardActivity.this, b, new QQShareListener(NewYearCardActivity.this));
                    EventTracker.onEvent(NewYearCardActivity.this, "new_year_action_share_friend");
                } catch (Exception e) {
                    LogUtils.e("onShareCircle", e);
                }
            }
        });
    }

    private void onShareQzone() {
        setControlsVisible(false);
        ScreenUtils.viewShot(layout, new ScreenUtils.ShotCallback() {

            @Override
            public void onShotComplete(String filePath) {
                try {
                    savedFilePath = filePath;
                    setControlsVisible(true);

                    Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                    Bundle b = new Bundle();
                    b.putInt("req_type", 3);
                    // publishToQzone takes a list of image paths under "imageUrl"; here it holds
                    // only the single screenshot.
                    ArrayList<String> imgs = new ArrayList<>();
                    imgs.add(filePath);
                    b.putStringArrayList("imageUrl", imgs);
                    tencent.publishToQzone(NewYearCardActivity.this, b, new QQShareListener(NewYearCardActivity.this));
                    EventTracker.onEvent(NewYearCardActivity.this, "new_year_action_share_friend");
                } catch (Exception e) {
                    LogUtils.e("onShareCircle", e);
                }
            }
        });
    }

    @Override
    public void setData(User data) {
        // The loading pager is dismissed first, whether the User arrived or the request failed.
        dissDefaultPager();
        this.user = data;
        if (data != null) {
            inviteCodeText.setText("我的邀请码:  " + data.getInviterCode());
            infoText.setText(data.getNickName() + "  " + data.getAccountTel());
            // The avatar is loaded as a bitmap and handed into the QR step. If the load fails, the
            // QR code is built without the avatar.
            ApplicationLoader.glideRequestManager.asBitmap().load(data.getUserImg()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // The QR content is the share URL with query parameters carrying the inviter
                    // code. It is encoded into a dp(85) square, with the avatar bitmap as the last
                    // argument, or null when loading failed.
                    final Bitmap qrBitmap = www.yishanxiang.google.zxing.encoding.QRCodeEncoder.createQRCode(data.getShareUrl() + "?pageType=0&inviterCode=" + data.getInviterCode() + "&registFromType=2&&pageNo=0", AndroidUtilities.dp(85), AndroidUtilities.dp(85), resource);
                    // The bitmap is set on the UI thread through runOnUIThread.
                    AndroidUtilities.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            qrImage.setImageBitmap(qrBitmap);
                        }
                    });
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    onResourceReady(null, null);
                }
            });
            // A user who has already joined gets the dialog instead of the editable card. Share
            // opens the share menu, and close finishes the screen.
            if (data.getIsJoinActivity() > 0) {
                if (dialog == null) {
                    dialog = new NewYearDialog(this);
                }
                dialog.setOnNewYearListener(new NewYearDialog.OnNewYearListener() {
                    @Override
                    public void onShare() {
                        showMore();
                    }

                    @Override
                    public void onClose() {
                        finish();
                    }
                });

                dialog.show();
                return;
            }


        } else {
            // A null User means the request failed; the alert finishes the screen when tapped.
            showAlterDialog("网络异常,请重试", new AlterDialog.OnAlterDialogClickListener() {
                @Override
                public void onClick() {
                    finish();
                }
            });
        }
    }

    @Override
    public void didReceivedNotification(int id, String... args) {
        if (id == NotificationController.newYearCardUpdated) {
            // Closes only when the last loaded user's join flag is exactly 1; with no user loaded,
            // the notification is ignored.
            if (user != null && user.getIsJoinActivity() == 1)
                finish();
        }
    }

}
