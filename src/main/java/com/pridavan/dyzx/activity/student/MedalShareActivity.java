/*
 * Shows a student's medal card with the user's avatar, name, medal name and level, reward remark
 * and an invite QR code, and lets the user share an image of that card or save it to the album.
 * Loading runs in two stages: getData first fills the screen from built-in sample JSON under
 * skeleton placeholders, then fetchMedalShare posts an encrypted request and updateView replaces
 * the placeholders with the returned medal. The card image is rendered from the view on the first
 * share tap and kept in shareBitmap for later taps. Saving needs storage permission, and the
 * denial path keeps a flag in CacheStore between requests.
 */
package com.pridavan.dyzx.activity.student;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.zxing.WriterException;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.galnovo.zxing.encoding.QrBitmapEncoder;
import com.pridavan.dyzx.adapter.student.medal.MyMedalShareAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.medal.MyMedalShareBean;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IMedalShareAdapterClickListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.BitmapUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.ImageSaveUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.ShareHelper;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.medal.MedalShareView;

import java.util.HashMap;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

/**
 * Registered as the share adapter's click listener in setupAdapter, so taps on share entries
 * arrive in onAdapterItemOnClick.
 */
@Route(path = "/activity/medalshare")
public class MedalShareActivity extends BaseActivity implements IMedalShareAdapterClickListener {

    /**
     * Cached login user; while it is null no QR code can be made, because shareUrl is only built
     * when this is set.
     */
    private UserInfoBean userInfo;
    /**
     * Invite link encoded into the QR code, built in loadUserInfo from the user's invite code.
     */
    private String shareUrl;
    private MedalShareView shareView;
    private List<MyMedalShareBean.DataBean.ShareBean> shareList;
    private MyMedalShareAdapter shareAdapter;
    /**
     * Card image captured on the first successful share tap and reused for every later share or
     * save, so later changes to the view do not reach it.
     */
    private Bitmap shareBitmap;
    /**
     * Medal shown on the card; holds the built-in sample until the request succeeds, then the
     * server's data.
     */
    private MyMedalShareBean.DataBean medalData;
    /**
     * Skeleton overlay shown while sample data is on screen; set back to null once cleared, so
     * updateView clears it at most once.
     */
    private Broccoli placeholder;
    /**
     * Checked before saving and requested together under request code 163.
     */
    private String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Medal id sent with the share request; keeps its empty default when the intent carries no
     * extras.
     */
    private String medalId = "";

    /**
     * Fills the screen from local sample JSON before the network answers; the sample is used only
     * while medalData is still null, so a later call goes straight to reloading user info and
     * refetching.
     */
    private void getData() {

        if (medalData == null) {//获取勋章信息、分享方式
            String json = "{\"code\":0,\"msg\":null,\"data\":{\"studentId\":\"dc8e372fef3446ecb33dc6b44515a967\"," +
                    "\"studentName\":\"宋江\",\"medalId\":\"24f424d1d46d4e7baff1a704e19a528a\",\"medalName\":\"十万个为什么\"," +
                    "\"medalLevel\":1,\"medalIcon\":\"\",\"rewardRemark\":\"\"," +
                    "\"shareList\":[{\"shareTypeName\":\"微信\",\"shareTypeImgUrl\":\"\"}," +
                    "{\"shareTypeName\":\"朋友圈\",\"shareTypeImgUrl\":\"\"}," +
                    "{\"shareTypeName\":\"智慧城邦\",\"shareTypeImgUrl\":\"\"}," +
                    "{\"shareTypeName\":\"QQ\",\"shareTypeImgUrl\":\"\"}," +
                    "{\"shareTypeName\":\"保存到本地\",\"shareTypeImgUrl\":\"\"}]}}";
            // The sample has five share entries and is forced into placeholder mode, so the
            // adapter starts in its loading state.
            MyMedalShareBean myShareBean = new Gson().fromJson(json, MyMedalShareBean.class);
            myShareBean.setPlacehData(true);
            medalData = myShareBean.getData();
            if (medalData == null) {
                return;
            }
            shareList = medalData.getShareList();
            if (myShareBean.isPlacehData()) {
                placeholder = new Broccoli();
                // Covers the header, name and medal views with placeholders; shareView must
                // already exist, which getLayoutView provides.
                placeholder.addPlaceholders(shareView, R.id.my_medal_top_bg_llay, R.id.my_medal_head_tv, R.id.my_medal_name_tv, R.id.my_medal_medal_llay, R.id.my_medal_medal_pr_tv, R.id.my_medal_medal_pr_iv, R.id.my_medal_medal_grade_iv);
                placeholder.show();
            }
            setupAdapter(myShareBean.isPlacehData());
        }
        // Runs even when medalData already holds data, so the user info and medal are reloaded on
        // each call.
        loadUserInfo();
        fetchMedalShare(medalId);
    }

    /**
     * Renders the card's root layout to a bitmap with the close button and a hint view hidden so
     * they stay out of the shared image; returns null when the view is missing or rendering
     * throws.
     */
    private Bitmap captureShareBitmap() {
        if (shareView == null) {
            return null;
        }
        LoadingUtils.showLoading(mInstance);

        // The hidden views are found by child position inside parentRlay, so reordering the layout
        // in MedalShareView changes which views are hidden or throws a ClassCastException, which
        // ends in a null return.
        try {
            //当分享图片的时候先把关闭按钮置为不可见的状态
            ((RelativeLayout) shareView.parentRlay.getChildAt(1)).getChildAt(0).setVisibility(View.INVISIBLE);
            //当分享图片的时候先把分享点击消息置为不可见的状态
            ((LinearLayout) shareView.parentRlay.getChildAt(2)).getChildAt(3).setVisibility(View.GONE);
            //获取分享图
            Bitmap bitmap = BitmapUtils.getInstance().viewToBitmap(shareView.parentRlay);
            //将关闭按钮置为可见的逆转状态
            if (bitmap != null) {
                ((RelativeLayout) shareView.parentRlay.getChildAt(1)).getChildAt(0).setVisibility(View.VISIBLE);
                //将分享点击消息置为可见的逆转状态
                ((LinearLayout) shareView.parentRlay.getChildAt(2)).getChildAt(3).setVisibility(View.VISIBLE);
            }
            LoadingUtils.dismissLoading();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null until loadUserInfo has cached a user, since shareUrl is only set there.
     */
    private Bitmap createQrCode() {
        if (userInfo == null) {
            return null;
        }
        try {
            return QrBitmapEncoder.encodeQrBitmap(shareUrl, 400);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void loadMedalIdFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        medalId = bundle.getString("medalId");
    }

    //调取勋章分享二维码地址
    private void fetchMedalShare(String medalId) {
        // The loading indicator is dismissed at the start of both callbacks, before any parsing,
        // so it closes even when the response is unusable.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("medalId", medalId);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.getMyMedalShareUrl);
        apiRequest.postEncrypted(requestMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(message);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismissLoading();
                // Queues the parsing on the looper of the thread running the callback, so the UI
                // work runs after this callback returns.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            MyMedalShareBean myShareBean = new Gson().fromJson(json, MyMedalShareBean.class);
                            if (myShareBean == null || myShareBean.getCode() != 0 || myShareBean.getData() == null) {
                                //请求数据失败，弹窗提示以下
                                ToastHelper.showTipToast(myShareBean.getMsg());
                                return;
                            }
                            // The server's share list is replaced by this fixed four-entry list,
                            // which leaves out the sample's entry whose branch in
                            // onAdapterItemOnClick does nothing.
                            String shareListJson = "{\"shareList\":[{\"shareTypeName\":\"微信\",\"shareTypeImgUrl\":\"\"}," +
                                    "{\"shareTypeName\":\"朋友圈\",\"shareTypeImgUrl\":\"\"}," +
                                    "{\"shareTypeName\":\"QQ\",\"shareTypeImgUrl\":\"\"}," +
                                    "{\"shareTypeName\":\"保存到本地\",\"shareTypeImgUrl\":\"\"}]}";
                            MyMedalShareBean.DataBean dataBean = new Gson().fromJson(shareListJson, MyMedalShareBean.DataBean.class);
                            // Clearing placeholder mode here makes updateView switch the adapter
                            // out of its loading state.
                            myShareBean.setPlacehData(false);
                            medalData = myShareBean.getData();
                            medalData.setShareList(dataBean.getShareList());
                            shareList = medalData.getShareList();
                            // With an empty list updateView is skipped and the placeholders stay
                            // on screen.
                            if (shareList != null && shareList.size() > 0) {
                                updateView(myShareBean.isPlacehData(), shareList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Names the image "dyzx_xz" followed by the current epoch milliseconds, so repeated saves get
     * distinct names; any exception is printed and swallowed.
     */
    private void saveBitmapToLocal(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        try {
            String path = "dyzx_xz" + System.currentTimeMillis();
            ImageSaveUtils.saveBitmapToAlbum(this, bitmap, path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the adapter on shareList once; updateView later hands it the new list through setList
     * rather than building another adapter.
     */
    private void setupAdapter(boolean isPlacehData) {
        shareAdapter = new MyMedalShareAdapter(shareList);
        shareAdapter.setLoading(isPlacehData);
        shareAdapter.setClickListener(this);
        shareView.shareRv.setAdapter(shareAdapter);
    }

    //更新页面数据
    private void updateView(boolean isPlacehData, List<MyMedalShareBean.DataBean.ShareBean> shareList) {
        // Removes the skeleton, then fills the medal name, icon, remark and QR code from
        // medalData.
        if (placeholder != null) {
            placeholder.clearAllPlaceholders();
            placeholder = null;
        }
        // A medal named X at level 1 shows as "XLV.1", with no space before the level.
        String gradeName = medalData.getMedalName() + "LV." + medalData.getMedalLevel();
        shareView.gradeName.setText(gradeName);
        GlideImageUtils.getInstance().loadCenterCropWithError(this, medalData.getMedalIcon(), shareView.greadImg, R.color.color_f7f7f7);
        String remark = "";
        if (!TextUtils.isEmpty(medalData.getRewardRemark())) {
            // Remarks over 20 characters are broken after the 14th: a 25-character remark becomes
            // 14 characters, a newline, then the other 11. Remarks of 20 or fewer are shown whole,
            // and a null or empty remark shows nothing.
            if (medalData.getRewardRemark().length() > 20) {
                remark = medalData.getRewardRemark().substring(0, 14) + "\n" + medalData.getRewardRemark().substring(14, medalData.getRewardRemark().length());
            } else {
                remark = medalData.getRewardRemark();
            }
        }
        shareView.prTv.setText(remark);
        // A null result from createQrCode leaves the QR view empty.
        shareView.qrCodeIv.setImageBitmap(createQrCode());
        if (shareAdapter != null) {
            shareAdapter.setLoading(isPlacehData);
            shareAdapter.setList(shareList);
        }
    }

    /**
     * With no cached user the avatar, name and shareUrl are left unset.
     */
    private void loadUserInfo() {
        userInfo = CacheStore.getUserInfo();
        if (userInfo == null) {
            return;
        }
        shareUrl = "https://share.example/sharepage/page10.html?inviteCode=" + userInfo.getInviteCode();
        GlideImageUtils.getInstance().loadCenterCropWithError(this, userInfo.getHeadPortrait(), shareView.headCiv, R.mipmap.people);
        shareView.userName.setText(userInfo.getRealName());
    }

    @Override
    public View getLayoutView() {
        // Creates the view that every other method reaches through shareView, so it must exist
        // before initData and initListeners use it.
        shareView = new MedalShareView(mInstance);
        return shareView;
    }

    @Override
    public void initData() {
        // The id has to be read before getData, which passes it to fetchMedalShare.
        loadMedalIdFromIntent();
        getData();
    }

    @Override
    public void initListeners() {
        // Close and cancel both only finish the activity; each click is first reported to
        // ViewClickInjector.
        shareView.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                finish();
            }
        });
        shareView.cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                finish();
            }
        });
    }

    @Override
    public void initView() {
        removeTopView();
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onAdapterItemOnClick(View view, MyMedalShareBean.DataBean.ShareBean shareBean) {
        if (shareBean == null) {
            return;
        }
        // Drops a tap that ActivityStack.isRapidClick flags, so a double tap does not start two
        // shares.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        // Because capture happens once, every share type uses the same image; if capture returned
        // null, the next tap tries again.
        if (shareBitmap == null) {
            shareBitmap = captureShareBitmap();
        }

        // Dispatch compares the entry's display name, so these strings must match the
        // shareTypeName values in the share list JSON exactly; an unmatched name does nothing.
        if ("微信".equals(shareBean.getShareTypeName())) {
            ShareHelper.shareWithProtocol(mInstance, Wechat.NAME, shareBitmap);
        } else if ("朋友圈".equals(shareBean.getShareTypeName())) {
            ShareHelper.shareWithProtocol(mInstance, WechatMoments.NAME, shareBitmap);
        } else if ("智慧城邦".equals(shareBean.getShareTypeName())) {
            // 此分享方式无操作
        } else if ("QQ".equals(shareBean.getShareTypeName())) {
            // Unlike the Wechat and WechatMoments calls, which send only the image, this also
            // passes shareUrl, a title and a description.
            ShareHelper.shareDetailWithProtocol(mInstance, QQ.NAME, shareBitmap, "知学堂", shareUrl, "您身边的家庭教育百科全书！");
        } else if ("保存到本地".equals(shareBean.getShareTypeName())) {
            //检查本地存储权限
            if (!PermissionUtils2.hasPermissions(mInstance, storagePermissions)) {
                // Asks before requesting; only a click reported as type 1 starts the system
                // request, whose answer arrives in onRequestPermissionsResult.
                DialogUtils.showDialog(mInstance, "提示", "此功能需要您授权手机存储权限，才能保存图片到本地", "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int type, Dialog dialog) {
                        if (type == 1) {
                            PermissionUtils2.requestPermissions(mInstance, storagePermissions, 163);
                        }
                    }
                });
            } else {
                saveBitmapToLocal(shareBitmap);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On grant, saves the captured bitmap and clears the denial flag kept under the
        // WRITE_EXTERNAL_STORAGE key.
        if (requestCode == 163) {
            if (PermissionUtils2.hasPermissions(mInstance, storagePermissions)) {
                saveBitmapToLocal(shareBitmap);
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.removeKey(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                //判断是否勾选禁止后不再询问
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.saveString(Manifest.permission.WRITE_EXTERNAL_STORAGE, "1");
                    return;
                }
                PermissionUtils2.showPermissionDialog(mInstance);
            }
        }
    }
}
