/*
 * Builds the invite-a-friend screen: a pager of invite cards, each showing the user's invite code
 * and a QR code, which the user can save to the gallery or share to WeChat friends or Moments.
 * initData calls getData, which asks MineFunctionPresenter for card pictures and then builds the
 * pages. The default card, always first in pageViews, can carry the user's own picture, which is
 * picked, uploaded and saved through the presenter. currentView tracks the card on screen; the
 * save, share and photo-pick flows capture or edit it. Two storage-permission request codes tie
 * the dialogs in onClick and pickPhotoFromGallery to onRequestPermissionsResult.
 */
package com.pridavan.dyzx.activity.student;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.zxing.WriterException;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.ninegrid.utils.PermissionUtils;
import com.mob.MobSDK;
import com.galnovo.zxing.encoding.QrBitmapEncoder;
import com.pridavan.dyzx.adapter.student.mine.InvitePagerAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.InviteBean;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.minemodule.IInviteFriendsPictureView;
import com.pridavan.dyzx.interfaces.minemodule.IUpdataUserInfoView;
import com.pridavan.dyzx.interfaces.minemodule.IUploadUserImageView;
import com.pridavan.dyzx.presenter.MineFunctionPresenter;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.DeviceUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ImageSaveUtils;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.imageengine.GlideImageEngine;
import com.pridavan.dyzx.view.student.mine.InviteDialog;
import com.pridavan.dyzx.view.student.mine.InviteFriendView;
import com.pridavan.dyzx.view.student.mine.InviteFriendsVPView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

/**
 * 邀请好友
 */
@Route(path = "/activity/invitefriends")
public class InviteFriendsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 默认展示的页面
     */
    InviteFriendsVPView defaultView;
    /**
     * Both storage permissions are asked for together when picking a photo and in the save flow,
     * while the save path after a grant checks only WRITE_EXTERNAL_STORAGE.
     */
    private String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * 内容区域的View
     */
    private InviteFriendView contentView;
    /**
     * 页面适配器
     */
    private InvitePagerAdapter pagerAdapter;
    /**
     * 要展示的页面
     */
    ArrayList<InviteFriendsVPView> pageViews;

    /**
     * Created lazily by getData, addInvoteCardSucess and uploadMinePictures, so whichever runs
     * first creates it and the rest reuse it.
     */
    private MineFunctionPresenter presenter;
    /**
     * Built once on first showMenu and reused, while its content view is replaced on every call.
     */
    PopupWindow sharePopup;

    /**
     * 当前展示的页面
     */
    InviteFriendsVPView currentView;

    /**
     * pageViews must exist before getData fills it; the local list is not kept.
     */
    public InviteFriendsActivity() {
        List<InviteFriendsVPView> views = new ArrayList<>();
        pageViews = new ArrayList<>();
    }

    /**
     * With permission granted, the cached flag "inviteFriendsPhoto" decides whether an explanation
     * dialog comes first: only the exact value "0" shows it, and an unset value opens the gallery
     * straight away. Without permission, confirming the dialog requests it with code 0xa3, which
     * onRequestPermissionsResult answers by opening the gallery.
     */
    private void pickPhotoFromGallery() {
        if (PermissionUtils.checkPermissions(mInstance, storagePermissions)) {
            if (TextUtils.equals(CacheStore.getStringValue("inviteFriendsPhoto"), "0")) {
                String content = "此功能需要您授权读取手机存储权限，用于选择相册中的图片设置个性卡片";
                DialogUtils.showDialog(mInstance, "提示", content, "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int position, Dialog dialog) {
                        // Position 1 is the confirm button; the flag is set to "1" so later picks
                        // skip this dialog.
                        if (position == 1) {
                            CacheStore.saveString("inviteFriendsPhoto", "1");
                            openPictureSelector();
                        }
                    }
                });
            } else {
                openPictureSelector();
            }
        } else {
            DialogUtils.showDialog(mInstance, "提示", "此功能需要您授权读取手机存储权限，用于选择相册中的图片设置个性卡片", "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int position, Dialog dialog) {
                    if (position == 1) {
                        PermissionUtils2.requestPermissions(mInstance, storagePermissions, 0xa3);
                    }
                }
            });
        }
    }

    /**
     * Opens the gallery for one image, with cropping and compression; the chosen file comes back
     * through onActivityResult under PictureConfig.CHOOSE_REQUEST. Any exception while building
     * the request is printed and nothing opens.
     */
    private void openPictureSelector() {
        try {
            PictureSelector.create(mInstance)
                    .openGallery(PictureMimeType.ofImage())
                    .isUseCustomCamera(false)
                    .selectionMode(PictureConfig.SINGLE)
                    .maxSelectNum(1)
                    .isPreviewImage(true)
                    .isEnableCrop(true)
                    .isCompress(true)
                    .freeStyleCropMode(2)
                    .isDragFrame(true)
                    .showCropGrid(false)
                    .imageEngine(GlideImageEngine.getInstance())
                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
                    .synOrAsy(true)//同步true或异步false 压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Encodes the invite link, with the user's invite code and sourceType=0, as a QR bitmap at
     * size 600. On WriterException it returns null, and setImageBitmap(null) then leaves the card
     * without a QR image.
     */
    private Bitmap createInviteQrCode() {
        try {
            return QrBitmapEncoder.encodeQrBitmap(
                    "https://invite.example/sharepage/page10.html?inviteCode=" + userInfo.getInviteCode() + "&sourceType=0",
                    600);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Renders the view through its drawing cache so the card can be saved or shared as an image.
     * Focus and pressed state are cleared first so no highlight is captured, and caching is forced
     * on with a transparent background. A cache built under a different background color is
     * destroyed so it is rebuilt. Returns null when no cache can be built.
     */
    private Bitmap captureViewBitmap(View target) {
        target.clearFocus();
        target.setPressed(false);
        boolean willNotCache = target.willNotCacheDrawing();
        target.setWillNotCacheDrawing(false);
        int color = target.getDrawingCacheBackgroundColor();
        target.setDrawingCacheBackgroundColor(0);
        if (color != 0) {
            target.destroyDrawingCache();
        }
        target.buildDrawingCache();
        Bitmap cacheBitmap = target.getDrawingCache();
        if (cacheBitmap == null) {
            return null;
        }
        // The cache bitmap is recycled by destroyDrawingCache just below, so a copy is returned;
        // the caching flag and background color are then put back.
        Bitmap result = Bitmap.createBitmap(cacheBitmap);
        target.destroyDrawingCache();
        target.setWillNotCacheDrawing(willNotCache);
        target.setDrawingCacheBackgroundColor(color);
        return result;
    }

    /**
     * Gives the image view a click listener that does nothing; bindAddImageClicks later replaces
     * it on the default card with the gallery opener, because setOnClickListener keeps only the
     * last listener.
     */
    private void addImagViewOnClick(ImageView imageView) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 仅占用点击事件，不做处理
            }
        });
    }

    /**
     * Dot i in buttonTag stands for page i; only the selected dot is enabled, which the
     * invite_tag_bg drawable can show as a different state. It needs addPointTagView to have added
     * one child per page, or getChildAt returns null.
     */
    private void updatePagerTag(int position) {
        for (int i = 0; i < pageViews.size(); i++) {
            if (position == i) {
                contentView.buttonTag.getChildAt(i).setEnabled(true);
            } else {
                contentView.buttonTag.getChildAt(i).setEnabled(false);
            }
        }
    }

    /**
     * Runs after pageViews is filled. The offscreen limit equals the page count, so every card
     * stays attached and keeps its QR image while swiping.
     */
    private void initPager() {
        addPointTagView();
        updatePagerTag(1);
        pagerAdapter = new InvitePagerAdapter(pageViews);
        contentView.viewPager.setAdapter(pagerAdapter);
        contentView.viewPager.setOffscreenPageLimit(pageViews.size());
        // Jumping to 1 and back to 0 lets the page-change listener see page 0 selected, which
        // draws its QR code and sets currentView. With one page the pager clamps 1 to 0 and
        // nothing changes, which is why getData calls setCodeImage in that case.
        contentView.viewPager.setCurrentItem(1);
        contentView.viewPager.setCurrentItem(0);
    }

    /**
     * Appends one card per server picture after the default card, so server item k ends up at
     * pager index k + 1. These cards get no add-image click handling, and their QR is drawn only
     * when selected.
     */
    private void initPagerView(List<InviteBean.DataBean> array) {
        for (int i = 0; i < array.size(); i++) {
            InviteBean.DataBean item = array.get(i);
            InviteFriendsVPView view = new InviteFriendsVPView(mInstance);
            view.inviteCode.setText(mInstance.getResources().getString(R.string.invite_mine_code));
            view.inviteMaiCode.setText(userInfo.getInviteCode());
            GlideImageUtils.getInstance().loadDrawable(mInstance, item.getFilePath(), view.imageView);
            pageViews.add(view);
        }
    }

    /**
     * Used when the server returns no pictures: the default card is then the only page, so its QR
     * code is set here instead of by page selection.
     */
    private void setCodeImage() {
        defaultView.codeImage.setImageBitmap(createInviteQrCode());
        currentView = defaultView;
    }

    /**
     * The loop body runs once and builds the default card, which becomes pageViews[0] and the
     * initial currentView. A saved exclusiveImg is loaded into it; otherwise the placeholder
     * cardView is added into topRelaLayout.
     */
    private void initDefultPagerView() {
        for (int i = 0; i < 1; i++) {
            InviteFriendsVPView view = new InviteFriendsVPView(mInstance);
            defaultView = view;
            currentView = defaultView;
            view.inviteCode.setText(mInstance.getResources().getString(R.string.invite_mine_code));
            defaultView.inviteMaiCode.setText(userInfo.getInviteCode());
            defaultView.imageView.setBackgroundColor(getResources().getColor(R.color.color_f6f8fa));
            addImagViewOnClick(defaultView.imageView);
            if (!TextUtils.isEmpty(CacheStore.getUserInfo().getExclusiveImg())) {
                GlideImageUtils.getInstance().loadDrawable(mInstance, CacheStore.getUserInfo().getExclusiveImg(), defaultView.imageView);
            } else {
                defaultView.topRelaLayout.addView(defaultView.cardView);
            }
            pageViews.add(defaultView);
        }
    }

    /**
     * Adds one dot per page, so it must run after all pages are in pageViews. The size is
     * TrackingCodes.dpInPixels entry 8, and every dot but the first gets a leftMargin of 10 raw
     * pixels.
     */
    private void addPointTagView() {
        for (int i = 0; i < pageViews.size(); i++) {
            View view = new View(this);
            view.setBackgroundResource(R.drawable.invite_tag_bg);
            view.setEnabled(false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(8).intValue(), TrackingCodes.dpInPixels.get(8).intValue());
            if (i != 0) {
                params.leftMargin = 10;
            }
            contentView.buttonTag.addView(view, params);
        }
    }

    /**
     * Shows a top-right menu under the title bar's right image with two entries, the
     * invited-friends list and the rules web page; each entry dismisses the popup after
     * navigating. A new InviteDialog is set as content each time.
     */
    private void showMenu() {
        if (sharePopup == null) {
            sharePopup = new PopupWindow(this);
            sharePopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            sharePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            sharePopup.setFocusable(true);
            sharePopup.setTouchable(true);
            sharePopup.setBackgroundDrawable(null);
        }
        InviteDialog dialog = new InviteDialog(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setLayoutParams(layoutParams);
        sharePopup.setContentView(dialog);
        dialog.inviteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/invitedfriend", "0");
                sharePopup.dismiss();
            }
        });
        dialog.ruleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.invite_rules));
                bundle.putString("url", "https://invite.example/sharepage/page7.html");
                RouteNavigator.navigate(mInstance, "0", "/activity/x5web", bundle, "0");
                sharePopup.dismiss();
            }
        });
        // Shown only when not already open. The offsets are 20dp from the right and 67 + 10 = 77dp
        // from the top of the window.
        if (!sharePopup.isShowing()) {
            sharePopup.showAtLocation(baseView.topView.rightImage, Gravity.TOP | Gravity.RIGHT,
                    ScreenUtils2.dp2px(this, 20), ScreenUtils2.dp2px(this, 67 + 10));
        }
    }

    /**
     * Saves the uploaded picture URL as the user's exclusive image through the presenter; flag
     * only controls whether a loading indicator is shown first. uploadMinePictures passes false.
     */
    private void addInvoteCardSucess(String string, boolean flag) {
        if (flag) {
            LoadingUtils.showLoading(mInstance);
        }
        if (presenter == null) {
            presenter = new MineFunctionPresenter(mInstance);
        }
        presenter.upDataUserInfo(string, new IUpdataUserInfoView() {
            @Override
            public void upDataUserInfo(BaseBean baseBean) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A code of 0 means success, and the cached user info is updated so
                            // later checks of getExclusiveImg see the new picture. A null baseBean
                            // lands in the else branch, where getMsg throws and the catch
                            // dismisses the loading indicator.
                            if (baseBean != null && baseBean.getCode() == 0) {
                                CacheStore.getUserInfo().setExclusiveImg(string);
                            } else {
                                LoadingUtils.dismissLoading();
                                ToastHelper.showTipToast(baseBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoadingUtils.dismissLoading();
                        }
                    }
                });

            }

            @Override
            public void upDataUserInfoEError(int item, String s) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(s);
            }
        });
    }

    /**
     * Uploads the picked media and, on success, passes the first returned URL to
     * addInvoteCardSucess, so only one image is ever saved even if several were uploaded.
     */
    private void uploadMinePictures(List<LocalMedia> selectList) {
        if (presenter == null) {
            presenter = new MineFunctionPresenter(mInstance);
        }
        presenter.uploadUserImage(selectList, new IUploadUserImageView() {
            @Override
            public void uploadUserImage(List<String> list) {
                addInvoteCardSucess(list.get(0), false);
            }

            @Override
            public void uploadUserImageError(String s) {
                ToastHelper.showTipToast(s);
                // The picked image was not stored, so the page goes back to what was saved before.
                String exclusiveImg = CacheStore.getUserInfo().getExclusiveImg();
                if (TextUtils.isEmpty(exclusiveImg)) {
                    defaultView.imageView.setImageDrawable(null);
                    defaultView.addImageView.setVisibility(View.VISIBLE);
                } else {
                    GlideImageUtils.getInstance().loadDrawable(mInstance, exclusiveImg, defaultView.imageView);
                }
            }
        });
    }

    /**
     * The transformer shifts every page left by the same TrackingCodes.dpInPixels entry 5,
     * whatever its scroll position, which nudges all cards together rather than animating them.
     */
    private void initListener() {
        contentView.viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                page.setTranslationX(-TrackingCodes.dpInPixels.get(5).intValue());
            }
        });
        contentView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Each selection redraws the dots, generates a fresh QR code for the selected card and
            // makes it currentView, so save and share always use the visible card.
            @Override
            public void onPageSelected(int position) {
                Log.i("InviteFriends", "transformPage: " + position);
                updatePagerTag(position);
                InviteFriendsVPView view = pageViews.get(position);
                view.codeImage.setImageBitmap(createInviteQrCode());
                currentView = view;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * On code 0 it builds the default card, then either the server cards or, with no data, the
     * default card's QR directly, then the pager and finally the default card's click handlers.
     * The order matters: initPager needs every page in place, and bindAddImageClicks must come
     * after initDefultPagerView to replace its placeholder listener. A non-zero code only shows
     * the server message.
     */
    private void getData() {
        if (presenter == null) {
            presenter = new MineFunctionPresenter(mInstance);
        }
        presenter.getInviteFriendsPicture(new IInviteFriendsPictureView() {
            @Override
            public void getInviteFriendsPicture(InviteBean inviteBean) {
                try {
                    if (inviteBean.getCode() == 0) {
                        initDefultPagerView();
                        List<InviteBean.DataBean> array = inviteBean.getData();
                        if (inviteBean.getData() != null && inviteBean.getData().size() > 0) {
                            initPagerView(array);
                        } else {
                            setCodeImage();
                        }
                        initPager();
                        bindAddImageClicks();
                    } else {
                        ToastHelper.showTipToast(inviteBean.getMsg());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void getInviteFriendsPictureError(int item, String s) {
                ToastHelper.showTipToast(s);
            }
        });
    }

    /**
     * Both the add icon and the card image on the default card open the photo picker; null views
     * are skipped.
     */
    private void bindAddImageClicks() {
        if (defaultView.addImageView != null) {
            defaultView.addImageView.setOnClickListener(this::onAddImageClick);
        }
        if (defaultView.imageView != null) {
            defaultView.imageView.setOnClickListener(this::onImageClick);
        }
    }

    @Override
    public View getLayoutView() {
        // contentView is created here, and initView, initListeners and getData all dereference it.
        contentView = new InviteFriendView(this);
        return contentView;
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void refresh() {

    }

    /**
     * The right image opens the popup menu, and the right text opens the rules page directly. The
     * three action texts all go through onClick, keyed by view id.
     */
    @Override
    public void initListeners() {
        baseView.topView.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMenu();
            }
        });
        baseView.topView.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.invite_rules));
                bundle.putString("url", "https://invite.example/sharepage/page7.html");
                RouteNavigator.navigate(mInstance, "0", "/activity/msuperweb", bundle, "0");
            }
        });
        contentView.examineTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("onClick: ", "INVITED_FRIENDS_AC");
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/invitedfriend", "0");
            }
        });
        contentView.photoText.setOnClickListener(this);
        contentView.wechatText.setOnClickListener(this);
        contentView.wechatMomentsText.setOnClickListener(this);
    }


    @Override
    public void initView() {
        setTopVis(1, 8);
        setPageTitle(R.string.invite_friends);
        baseView.topView.rightText.setVisibility(View.VISIBLE);
        baseView.topView.rightText.setText(getString(R.string.invite_rules));
        // Posted so the pager is sized only after diLayout is attached: a centered 290 by 440 dp
        // card area with top, bottom and page margins taken from TrackingCodes.dpInPixels entries
        // 47, 20 and 16.
        contentView.diLayout.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils2.dp2px(mInstance, 290), ScreenUtils2.dp2px(mInstance, 440));
                params.gravity = Gravity.CENTER;
                params.topMargin = TrackingCodes.dpInPixels.get(47).intValue();
                params.bottomMargin = TrackingCodes.dpInPixels.get(20).intValue();
                contentView.viewPager.setLayoutParams(params);
                contentView.viewPager.setPageMargin(TrackingCodes.dpInPixels.get(16));
            }
        });
        // Registers the transformer and page-change listener before any adapter exists, so the
        // first selection in initPager is already seen.
        initListener();
    }

    /**
     * Handles only a successful gallery pick. The compressed file is shown at once in the current
     * card as a preview, then uploaded. The add icon is hidden only while no exclusive image is
     * saved yet.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = null;
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                selectList = PictureSelector.obtainMultipleResult(data);
                // Single selection mode means the first entry is the picked image.
                LocalMedia image = selectList.get(0);
                if (TextUtils.isEmpty(CacheStore.getUserInfo().getExclusiveImg())) {
                    currentView.addImageView.setVisibility(View.GONE);
                }
                GlideImageUtils.getInstance().loadCenterCropDrawable(this, image.getCompressPath(), currentView.imageView);
                uploadMinePictures(selectList);
            }
        }
    }

    /**
     * Shares the captured card image through OnekeyShare. A null platform leaves the platform
     * unset, so the choice falls to OnekeyShare's own interface. Only errors are logged;
     * completion and cancel are ignored.
     */
    public void shareInviteImage(String platform, Bitmap bitmap) {
        OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.setTitle("示例应用");
        oks.setImageData(bitmap);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.i("InviteFriends", "onError: " + platform.getName() + "===" + i + "===" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        // 启动分享GUI
        oks.show(MobSDK.getContext());
    }

    /**
     * Rapid repeat taps are dropped. Until getData has built a page, currentView is null and every
     * action is ignored.
     */
    @Override
    public void onClick(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (currentView == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.invote_friend_photo://保存到相册
                // With permission granted, a cached "saveImg" value of exactly "0" adds a confirm
                // dialog before saving; otherwise the card is saved directly under the name
                // "invite_" plus the current time in milliseconds. Without permission, confirming
                // requests it with code 0x1001.
                if (PermissionUtils2.hasPermissions(mInstance, storagePermissions)) {
                    if (TextUtils.equals(CacheStore.getStringValue("saveImg"), "0")) {
                        String content = "此功能需要您授权读取手机存储权限，才能保存图片到本地";
                        DialogUtils.showDialog(mInstance, "提示", content, "取消", "确认", new DialogClickListener() {
                            @Override
                            public void click(int which, Dialog dialog) {
                                if (which == 1) {
                                    ImageSaveUtils.saveBitmap(mInstance, captureViewBitmap(currentView), "invite_" + System.currentTimeMillis());
                                }
                            }
                        });
                    } else {
                        ImageSaveUtils.saveBitmap(mInstance, captureViewBitmap(currentView), "invite_" + System.currentTimeMillis());
                    }
                } else {
                    String content = "此功能需要您授权读取手机存储权限，才能保存图片到本地";
                    DialogUtils.showDialog(mInstance, "提示", content, "取消", "确认", new DialogClickListener() {
                        @Override
                        public void click(int which, Dialog dialog) {
                            if (which == 1) {
                                PermissionUtils2.requestPermissions(mInstance, storagePermissions, 0x1001);
                            }
                        }
                    });
                }
                break;
            case R.id.invite_friend_wechat://微信好友
                Log.e("onClick: ", "wx");
                // Sharing to friends or Moments asks for confirmation first, and the current card
                // is captured only when the user confirms.
                DialogUtils.showDialog(mInstance
                        , "提示", "分享到微信时将根据您的选择打开微信完成分享，是否确认分享", "取消", "确认",
                        new DialogClickListener() {
                            @Override
                            public void click(int which, Dialog dialog) {
                                if (which == 1) {
                                    shareInviteImage(Wechat.NAME, captureViewBitmap(currentView));
                                }
                            }
                        });
                break;
            case R.id.invite_tv_examine:
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/invitedfriend", "0");
                break;
            case R.id.invite_friend_wechat_moments://微信朋友圈
                DialogUtils.showDialog(mInstance
                        , "提示", "分享到微信朋友圈时将根据您的选择打开微信完成分享，是否确认分享", "取消", "确认",
                        new DialogClickListener() {
                            @Override
                            public void click(int which, Dialog dialog) {
                                if (which == 1) {
                                    shareInviteImage(WechatMoments.NAME, captureViewBitmap(currentView));
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Code 0x1001 is the save flow and 0xa3 the photo-pick flow; on a grant each resumes its
     * action. Both share one marker stored under the WRITE_EXTERNAL_STORAGE name: the first denial
     * only stores "1", and a later denial shows the permission dialog instead. A grant removes the
     * marker so the count starts over.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0x1001) {
            if (PermissionUtils2.hasPermissions(mInstance, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            })) {
                ImageSaveUtils.saveBitmap(mInstance, captureViewBitmap(currentView), "invite_" + System.currentTimeMillis());
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.removeKey(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.saveString(Manifest.permission.WRITE_EXTERNAL_STORAGE, "1");
                } else {
                    // In the save flow an empty brand shows the dialog, a brand containing "vivo"
                    // or "VIVO" shows nothing, and any other brand shows the dialog.
                    String brand = DeviceUtils.getPhoneBrand();
                    if (TextUtils.isEmpty(brand)) {
                        PermissionUtils2.showPermissionDialog(mInstance);
                        return;
                    }
                    if (brand.contains("vivo") || brand.contains("VIVO")) {

                    } else {
                        PermissionUtils2.showPermissionDialog(mInstance);
                    }
                }
            }
        } else if (requestCode == 0xa3) {
            if (PermissionUtils2.hasPermissions(mInstance, storagePermissions)) {
                openPictureSelector();
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.removeKey(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.saveString(Manifest.permission.WRITE_EXTERNAL_STORAGE, "1");
                } else {
                    PermissionUtils2.showPermissionDialog(mInstance);
                }
            }
        }
    }

    /**
     * Bound by bindAddImageClicks to the default card's add icon.
     */
    private void onAddImageClick(View v) {
        pickPhotoFromGallery();
    }

    /**
     * Bound by bindAddImageClicks to the default card's image, replacing the placeholder listener
     * from addImagViewOnClick.
     */
    private void onImageClick(View v) {
        pickPhotoFromGallery();
    }
}
