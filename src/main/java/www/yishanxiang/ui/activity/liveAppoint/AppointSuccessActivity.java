/*
 * Shows the page after a live broadcast appointment succeeds: a scrollable layout with top and
 * bottom cards, both filled from the LiveInviterRoot passed in the bundle, and a gradient share
 * button below them. Tapping the button requires login, then opens a share dialog with four
 * targets (WeChat friend, WeChat moments, QQ, Qzone). Each target first fetches a share URL, then
 * shares it and reports the share to the server with type 19, showing any reward tip the server
 * returns. Long-pressing either card opens a dialog offering to save. Saving passes a storage
 * permission check with request code 102, then captures the card area as an image and adds it to
 * the system gallery.
 */
package www.yishanxiang.ui.activity.liveAppoint;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.connect.share.QQShare;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.util.ArrayList;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.EventTracker;
import www.yishanxiang.model.LiveInviterRoot;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.component.AppointSuccessBottom;
import www.yishanxiang.ui.component.AppointSuccessTop;
import www.yishanxiang.ui.component.LiveInviterDialog;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.ScreenUtils;
import www.yishanxiang.utils.LogUtils;

/**
 * 直播预约成功后的页面
 */
public class AppointSuccessActivity extends BaseActivity {

    /**
     * Set to this activity at the start of createView and used as the context for views, dialogs
     * and WeChat share calls.
     */
    private Context activity;
    /**
     * Read from the bundle in createView; every share handler reads its live number, share tag,
     * title and image URL.
     */
    private LiveInviterRoot liveInviter;
    /**
     * The area captured by saveScreenshot; it holds only the two cards, so the share button, which
     * sits in the outer layout, is not in the saved image.
     */
    private LinearLayout contentLayout;
    /**
     * Created on first tap and kept, so later taps reuse the same dialog.
     */
    private ShareShowMoreDialog shareDialog;
    /**
     * Created on the first long press and reused afterwards.
     */
    private LiveInviterDialog inviterDialog;


    @Override
    public String getActionBarTitle() {
        return "成功预约";
    }

    @Override
    public View createView() {
        activity = this;
        // The scroll view is the returned root; a ScrollView takes one direct child, so all
        // content goes into linearLayout inside it.
        ScrollView scrollView = new ScrollView(activity);
        scrollView.setVerticalScrollBarEnabled(false);

        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        scrollView.addView(linearLayout, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));


        contentLayout = new LinearLayout(activity);
        contentLayout.setOrientation(LinearLayout.VERTICAL);

        linearLayout.addView(contentLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,
                30f, 35f, 30f, 0f));

        AppointSuccessTop appointSuccessTop = new AppointSuccessTop(activity);
        contentLayout.addView(appointSuccessTop, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        // Both cards share one long-click listener, so a long press on either opens the same save
        // dialog.
        appointSuccessTop.setOnLongClickListener(longClickListener);

        AppointSuccessBottom appointSuccessBottom = new AppointSuccessBottom(activity);
        contentLayout.addView(appointSuccessBottom, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        appointSuccessBottom.setOnLongClickListener(longClickListener);

        // Left-to-right two-colour gradient rectangle with corners rounded by dp(28), used as the
        // share button background.
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{0xffe8b52c, 0xffd8af31});
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(AndroidUtilities.dp(28));

        TextView shareTv = new TextView(activity);
        shareTv.setText("保存并邀请好友一起观看");
        shareTv.setTypeface(AppFonts.mainTypeface);
        shareTv.setTextColor(0xffffffff);
        shareTv.setTextSize(20);
        shareTv.setGravity(Gravity.CENTER);
        shareTv.setPadding(AndroidUtilities.dp(40), AndroidUtilities.dp(12), AndroidUtilities.dp(40), AndroidUtilities.dp(12));
        shareTv.setBackground(gd);
        linearLayout.addView(shareTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL, 0, 30, 0, 0));

        shareTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //分享
                showShareDialog();
            }
        });

        // The data arrives under the key liveInviterRoot and is read after both cards exist so
        // setdata can fill them; without a bundle the cards get no data and liveInviter stays
        // null.
        Bundle bundle = getBundle();
        if (bundle != null) {
            liveInviter = (LiveInviterRoot) bundle.getSerializable("liveInviterRoot");
            appointSuccessTop.setdata(liveInviter);
            appointSuccessBottom.setdata(liveInviter);
        }
        return scrollView;
    }

    /**
     * A user who is not logged in gets the one-key login flow and no dialog; a logged-in user gets
     * the share dialog.
     */
    private void showShareDialog() {
        if (!AccountController.getInstance().isLogin()) {
            OneKeyLogin oneKeyLogin = new OneKeyLogin();
            oneKeyLogin.initLogin(mContext, false);
            return;
        }
        if (AccountController.getInstance().isLogin()) {
            if (shareDialog == null) {
                shareDialog = new ShareShowMoreDialog(activity);
            }
            // The listener is set again on every call, replacing the previous one on the reused
            // dialog.
            shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
                @Override
                public void onFriend() {
                    // The share URL for this live number arrives asynchronously; the WeChat share
                    // and the server report both happen only once onShare delivers it.
                    WXShareController.getInstance().getShareUrl(WXShareController.PageType.LIVE_APPOINT, liveInviter.getLiveNo(), new WXShareController.OnWxShareListener() {
                        @Override
                        public void onShare(String url) {
                            // The last argument is true here and false in onCircleFriend; that
                            // flag is the only difference between the two WeChat share calls.
                            WXShareController.getInstance().shareWebUrl(activity, liveInviter.getShareTag(), liveInviter.getLiveTitle(), url, liveInviter.getImgUrl(), true);

                            // Reports the share with type code 19 and the live number as a string;
                            // on an ok result with a non-null MainTipMessage, its give type and
                            // amount are shown as a tip.
                            ApplicationLoader.apiClient.saveShare(String.valueOf(liveInviter.getLiveNo()), 19, new CcApiClient.OnCcListener() {
                                @Override
                                public void onResponse(CcApiResult data) {
                                    if (data.isOk()) {
                                        MainTipMessage tipMessage = (MainTipMessage) data.getData();
                                        if (tipMessage != null) {
                                            MainMessageTip.getInstance(AppointSuccessActivity.this).show(tipMessage.getGiveType(), tipMessage.getGiveNum());
                                        }
                                    }
                                }
                            });
                        }
                    });
                }

                @Override
                public void onCircleFriend() {
                    WXShareController.getInstance().getShareUrl(WXShareController.PageType.LIVE_APPOINT, liveInviter.getLiveNo(), new WXShareController.OnWxShareListener() {
                        @Override
                        public void onShare(String url) {
                            // Same report as in onFriend, but sent before the share call instead
                            // of after it.
                            ApplicationLoader.apiClient.saveShare(String.valueOf(liveInviter.getLiveNo()), 19, new CcApiClient.OnCcListener() {
                                @Override
                                public void onResponse(CcApiResult data) {
                                    if (data.isOk()) {
                                        MainTipMessage tipMessage = (MainTipMessage) data.getData();
                                        if (tipMessage != null) {
                                            MainMessageTip.getInstance(AppointSuccessActivity.this).show(tipMessage.getGiveType(), tipMessage.getGiveNum());
                                        }
                                    }
                                }
                            });
                            WXShareController.getInstance().shareWebUrl(activity, liveInviter.getShareTag(), liveInviter.getLiveTitle(), url, liveInviter.getImgUrl(), false);
                        }
                    });
                }

                @Override
                public void onQQ() {
                    WXShareController.getInstance().getShareUrl(WXShareController.PageType.LIVE_APPOINT, liveInviter.getLiveNo(), new WXShareController.OnWxShareListener() {
                        @Override
                        public void onShare(String url) {
                            ApplicationLoader.apiClient.saveShare(String.valueOf(liveInviter.getLiveNo()), 19, new CcApiClient.OnCcListener() {
                                @Override
                                public void onResponse(CcApiResult data) {
                                    if (data.isOk()) {
                                        MainTipMessage tipMessage = (MainTipMessage) data.getData();
                                        if (tipMessage != null) {
                                            MainMessageTip.getInstance(AppointSuccessActivity.this).show(tipMessage.getGiveType(), tipMessage.getGiveNum());
                                        }
                                    }
                                }
                            });
                            // A new Tencent instance is created on each QQ share, built from the
                            // application context and the file provider authority.
                            Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                            Bundle params = new Bundle();
                            // The default type shares a link card: title from the share tag,
                            // summary from the live title, target the fetched URL and a single
                            // image URL string.
                            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                            params.putString(QQShare.SHARE_TO_QQ_TITLE, liveInviter.getShareTag());
                            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, liveInviter.getLiveTitle());
                            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
                            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, liveInviter.getImgUrl());
                            mTencent.shareToQQ(AppointSuccessActivity.this, params, new QQShareListener(AppointSuccessActivity.this));
                        }
                    });

                }

                @Override
                public void onQzone() {
                    WXShareController.getInstance().getShareUrl(WXShareController.PageType.LIVE_APPOINT, liveInviter.getLiveNo(), new WXShareController.OnWxShareListener() {
                        @Override
                        public void onShare(String url) {
                            ApplicationLoader.apiClient.saveShare(String.valueOf(liveInviter.getLiveNo()), 19, new CcApiClient.OnCcListener() {
                                @Override
                                public void onResponse(CcApiResult data) {
                                    if (data.isOk()) {
                                        MainTipMessage tipMessage = (MainTipMessage) data.getData();
                                        if (tipMessage != null) {
                                            MainMessageTip.getInstance(AppointSuccessActivity.this).show(tipMessage.getGiveType(), tipMessage.getGiveNum());
                                        }
                                    }
                                }
                            });
                            // Same Tencent setup as in onQQ, followed by a Qzone share instead.
                            Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                            Bundle params = new Bundle();
                            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                            params.putString(QQShare.SHARE_TO_QQ_TITLE, liveInviter.getShareTag());
                            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, liveInviter.getLiveTitle());
                            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
                            // Qzone takes the image as a list of strings under the same key,
                            // unlike the single string used for QQ; here the list holds just the
                            // one image URL.
                            ArrayList<String> imgs = new ArrayList<String>();
                            imgs.add(liveInviter.getImgUrl());
                            params.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, imgs);
                            mTencent.shareToQzone(AppointSuccessActivity.this, params, new QQShareListener(AppointSuccessActivity.this));
                        }
                    });

                }
            });
            shareDialog.show();
        }
    }

    /**
     * Path of the last captured image, set in the callback of saveScreenshot.
     */
    private String savedImagePath;

    /**
     * Returns false, leaving the long press unconsumed; it opens the reused inviter dialog with
     * save and cancel actions.
     */
    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {

            if (inviterDialog == null) {
                inviterDialog = new LiveInviterDialog(AppointSuccessActivity.this);
            }
            // Reattached on each long press, replacing the previous listener on the reused dialog.
            inviterDialog.setOnAdClickListener(new LiveInviterDialog.OnAdClickListener() {
                @Override
                public void onSave() {
                    // The code 102 must match the one checked in onRequestPermissionsResult, or a
                    // granted request would not lead to a save.
                    requestStoragePermission(102);
                    inviterDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    inviterDialog.dismiss();
                }
            });
            inviterDialog.show();
            return false;
        }
    };

    /**
     * Runtime permission checks exist only from API 23 (M); below that the screenshot is taken at
     * once. On 23 and up the request is made only when both read and write storage are denied; in
     * every other case saveScreenshot runs directly.
     */
    private void requestStoragePermission(int requestlocal) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                requestPermissions(permissions, requestlocal);
            } else {
                saveScreenshot();
            }
        } else {
            saveScreenshot();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Saves only for request 102 when the first result, the read permission, is granted; a
        // denial or an empty result array, as when the request is interrupted, saves nothing.
        if (requestCode == 102 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveScreenshot();
        }
    }

    /**
     * ScreenUtils captures contentLayout and hands the resulting file path to the callback, where
     * the file is added to the gallery.
     */
    private void saveScreenshot() {
        ScreenUtils.viewShot(contentLayout, new ScreenUtils.ShotCallback() {
            @Override
            public void onShotComplete(String path) {
                try {
                    // The save event is logged as soon as the callback runs, before the file is
                    // checked.
                    EventTracker.onEvent(AppointSuccessActivity.this, "inviter_people_save");
                    savedImagePath = path;
                    File appDir = new File(savedImagePath);
                    // If no file exists at the path, the callback ends without a toast or any
                    // other feedback.
                    if (appDir.exists()) {
                        // Copies the file into the system image store, using the file name as
                        // title and no description.
                        MediaStore.Images.Media.insertImage(getContentResolver(),
                                appDir.getAbsolutePath(), appDir.getName(), null);
                        // A media scanner broadcast for the file URI, so the file at its own path
                        // is also indexed and appears to other apps.
                        Intent i = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(appDir);
                        i.setData(uri);
                        sendBroadcast(i);
                        if (!TextUtils.isEmpty(path))
                            showToast("成功");
                    }
                } catch (Exception e) {
                    LogUtils.e("inviterPeople", e);
                }
            }
        });
    }
}
