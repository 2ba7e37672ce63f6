/*
 * Shows one image full screen with a title and a like control, and lets the user switch between
 * portrait and landscape. initView copies the image URL, title, like state and business ids from
 * the intent extras into fields. initData paints those values, loads the image with Glide and asks
 * the presenter for the current like info, whose reply overwrites the values from the extras.
 * Tapping like sends the current state to the presenter and, on success, flips it locally and
 * posts a LevelLikeEvent. Back actions in landscape first return to portrait, and
 * onConfigurationChanged swaps the portrait and landscape bars.
 */
package com.pridavan.dyzx.activity.student;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.MediaAgreeInfoBean;
import com.pridavan.dyzx.bean.VideoDetailLikesBean;
import com.pridavan.dyzx.event.student.ExclCustomPlanFormEvent;
import com.pridavan.dyzx.event.student.LevelLikeEvent;
import com.pridavan.dyzx.interfaces.wisdomcity.IGetMediaAgreeInfoView;
import com.pridavan.dyzx.interfaces.wisdomcity.IVideoDetailLikesView;
import com.pridavan.dyzx.presenter.VideoDetailPlayerPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.ImageDetailView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

@Route(path = "/activity/imagedetail")
public class ImageDetailActivity extends BaseActivity {

    /**
     * Created in getLayoutView; every other method reads its child views through this field.
     */
    private ImageDetailView detailView;
    private VideoDetailPlayerPresenter playerPresenter;

    /**
     * Like state, where 1 means liked; updateLikeIcon only tests for 1, and toggleLike turns 1
     * into 0 and any other value into 1.
     */
    private int isLiked = 0;
    /**
     * Never incremented locally; it is replaced by the server's agreeNum after the info query and
     * after each successful toggle.
     */
    private int likeCount = 0;
    private String imageUrl = "";
    private String imageTitle = "";
    private String levelId = "";
    private String videoId = "";
    private String taskId = "";
    /**
     * Only compared with 40 in finish, where it decides whether an ExclCustomPlanFormEvent is
     * posted.
     */
    private int taskType = 0;

    // 页面来源：决定点赞查询与点赞操作所用的业务 id
    private int sourceAc = 0;

    @Override
    public View getLayoutView() {
        detailView = new ImageDetailView(mInstance);
        playerPresenter = new VideoDetailPlayerPresenter(mInstance);
        return detailView;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initView() {
        removeTopView();
        setTopVis(3, View.GONE);

        // Without extras every field keeps its default: empty strings, zero counts and sourceAc 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            imageUrl = bundle.getString("imageUrl", "");
            imageTitle = bundle.getString("imageTitle", "");
            isLiked = bundle.getInt("isLiked", 0);
            likeCount = bundle.getInt("likeCount", 0);
            levelId = bundle.getString("levelId", "");
            taskId = bundle.getString("taskId", "");
            videoId = bundle.getString("videoId", "");
            taskType = bundle.getInt("taskType", 0);
            sourceAc = bundle.getInt("sourceAc", 0);
        }

        // Sets the portrait bar style; onConfigurationChanged re-inits ImmersionBar with a dark
        // status-bar font on each rotation.
        ImmersionBar.with(this).keyboardEnable(key).statusBarDarkFont(false, 0.2f).init();
    }

    @Override
    public void initData() {
        detailView.titleTv.setText(imageTitle);
        detailView.landTitleTv.setText(imageTitle);
        detailView.likeCountTv.setText(String.valueOf(likeCount));
        // Draws the state from the extras at once, so the like area is filled while
        // loadMediaAgreeInfo waits for the server.
        updateLikeIcon(isLiked);

        // With an empty URL nothing is loaded; otherwise the view shows black while loading and on
        // failure.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(mInstance.getApplicationContext())
                    .load(imageUrl)
                    .placeholder(R.color.black)
                    .error(R.color.black)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(detailView.photoView);
        }

        // 进入页面时查询媒体点赞信息（内部会根据 sourceAc 决定传 levelId 还是 taskId）
        loadMediaAgreeInfo();
    }

    @Override
    public void initListeners() {
        detailView.backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // Double taps are dropped here; the same guard opens every listener below.
                if (ActivityStack.isFastClick())
                    return;
                // 横屏状态下，先切回竖屏
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    ImageDetailActivity.this.finish();
                }
            }
        });

        // Same behavior as backIv, for the back icon in the landscape top bar.
        detailView.landBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isFastClick())
                    return;
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    ImageDetailActivity.this.finish();
                }
            }
        });

        detailView.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isFastClick())
                    return;
                // Returns before any request is sent when checkLogin reports false.
                if (!CommonUtils.checkLogin(mInstance))
                    return;
                toggleLike();
            }
        });

        detailView.fullscreenIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isFastClick())
                    return;
                toggleOrientation();
            }
        });
    }

    /**
     * 进入页面查询媒体点赞信息
     * sourceAc=0 → 传 levelId
     * 其他        → 传 taskId
     */
    private void loadMediaAgreeInfo() {
        // Exactly one key is sent: levelId when sourceAc is 0, and taskId for any other value,
        // even when that id is an empty string.
        HashMap<String, Object> map = new HashMap<>();
        if (sourceAc == 0) {
            map.put("levelId", levelId);
        } else {
            map.put("taskId", taskId);
        }

        playerPresenter.getMediaAgreeInfo(map, new IGetMediaAgreeInfoView() {
            @Override
            public void onSuccess(MediaAgreeInfoBean bean) {
                // The reply is applied only when code is 0, data is present and the view still
                // exists; otherwise, and on onError, the values from the extras stay on screen.
                if (bean.getCode() == 0 && bean.getData() != null && detailView != null) {
                    isLiked = bean.getData().getIsAgree();
                    likeCount = bean.getData().getAgreeNum();
                    detailView.likeCountTv.setText(String.valueOf(likeCount));
                    updateLikeIcon(isLiked);
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    /**
     * 切换点赞状态，调用 thumbUpOrCancel 接口
     */
    private void toggleLike() {
        // Shown here and dismissed first thing in both presenter callbacks.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        // Sends the state before the tap, e.g. 1 when currently liked; the local value is flipped
        // only after a reply with code 0, so a failed request leaves it unchanged.
        map.put("addOrCancel", isLiked);

        String bizId;
        String bizType;
        // sourceAc 1 sends videoId with bizType "25"; every other value, including 0, sends
        // levelId with "24".
        if (sourceAc == 1) {
            bizId = videoId;
            bizType = "25";
        } else {
            bizId = levelId;
            bizType = "24";
        }

        map.put("bizId", bizId);
        map.put("bizType", bizType);
        // getLayoutView already creates the presenter, so this only rebuilds it if the field has
        // become null.
        if (playerPresenter == null) {
            playerPresenter = new VideoDetailPlayerPresenter(mInstance);
        }

        playerPresenter.thumbUpOrCancel(map, new IVideoDetailLikesView() {
            @Override
            public void videoLikesData(VideoDetailLikesBean bean) {
                LoadingUtils.dismissLoading();
                // Exceptions from reading the reply are printed and swallowed, so they never reach
                // the caller.
                try {
                    if (bean.getCode() == 0) {
                        // 取反点赞状态：1→0，0→1
                        isLiked = isLiked == 1 ? 0 : 1;
                        likeCount = bean.getData().getAgreeNum();
                        detailView.likeCountTv.setText(String.valueOf(likeCount));
                        updateLikeIcon(isLiked);
                        // The event always carries levelId, whatever sourceAc was, together with
                        // the new state and the server's count.
                        EventBus.getDefault().post(new LevelLikeEvent(levelId, isLiked, likeCount));
                    } else {
                        // A non-zero code only shows the server message; the state and count stay
                        // as they were.
                        ToastHelper.showToast(bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void videoLikesDataErr(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * Only requests the opposite orientation; hiding and showing the bars happens in
     * onConfigurationChanged once the rotation is delivered.
     */
    private void toggleOrientation() {
        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Takes the state as a parameter rather than reading the field; each caller passes the field's
     * current value.
     */
    private void updateLikeIcon(int isLiked) {
        if (isLiked == 1) {
            detailView.likeIv.setImageResource(R.mipmap.video_player_like_checked_icon);
        } else {
            detailView.likeIv.setImageResource(R.mipmap.video_player_like_icon);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the system bars, adds the fullscreen flag, hides the portrait top bar
        // and the fullscreen button, and shows landTopLayout; the else branch reverses each of
        // these, while bottomControlLayout is made visible in both.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).keyboardEnable(key).statusBarDarkFont(true, 0.2f).init();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            detailView.topBarLayout.setVisibility(View.GONE);
            detailView.bottomControlLayout.setVisibility(View.VISIBLE);
            detailView.fullscreenIv.setVisibility(View.GONE);

            // 显示横屏顶部
            detailView.landTopLayout.setVisibility(View.VISIBLE);
        } else {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).keyboardEnable(key).statusBarDarkFont(true, 0.2f).init();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            detailView.topBarLayout.setVisibility(View.VISIBLE);
            detailView.bottomControlLayout.setVisibility(View.VISIBLE);
            detailView.fullscreenIv.setVisibility(View.VISIBLE);

            // 隐藏横屏顶部
            detailView.landTopLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back icons: back in landscape rotates to portrait, and only a back in
        // portrait leaves the page.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Posts the event before the activity closes, only when taskType is 40.
        if (taskType == 40) {
            EventBus.getDefault().post(new ExclCustomPlanFormEvent(true));
        }
        super.finish();
    }
}
