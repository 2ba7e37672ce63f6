/*
 * Shows a page of images whose urls come from a server dictionary entry, with a title bar that
 * fades in as the page scrolls and a button that opens a web page. initData converts the fade
 * distance to pixels, makes the title bar transparent and starts the image request. The response
 * is parsed on the UI thread and rebuilds the image column. Scroll events feed updateTitleAlpha,
 * which reads scrollThreshold; until initData sets it, the threshold is 0 and any scroll makes the
 * bar opaque.
 */
package com.pridavan.dyzx.activity.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.UtilsInjector;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.DictionBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.student.mine.FamilyEduSmartTeamView;

import java.util.HashMap;

import www.yishanxiang.R;

@Route(path = "/activity/famedusmartteamac")
public class FamilyEduSmartTeamActivity extends BaseActivity {
    private FamilyEduSmartTeamView teamView;
    /**
     * Scroll distance in pixels over which the title bar goes from clear to opaque; initData sets
     * it by converting 60dp.
     */
    private int scrollThreshold;

    private void loadImages() {
        HashMap<String, Object> map = new HashMap<>();
        // Builds the request url by putting the dictionary key in place of the "@1" placeholder in
        // the endpoint template.
        String serviceForCode = TextUtils.replace(ApiUrls.dictDataTypeEighthUrl, new String[]{"@1"},
                new String[]{"FAMILY_EDUCATION_SMART_TEAM_IMG"}).toString();
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(serviceForCode);
        request.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(String json) {
                AndroidUtilities.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DictionBean bean = new Gson().fromJson(json, DictionBean.class);
                            // A code of 200 or 0 counts as success; a null body, an empty data
                            // list or any other code returns before the current images are
                            // touched.
                            if (bean == null || bean.getData() == null || bean.getData().size() == 0
                                    || (bean.getCode() != 200 && bean.getCode() != 0)) {
                                return;
                            }
                            // Only the first dictionary entry is used.
                            DictionBean.DataBean dataBean = bean.getData().get(0);
                            // the remark holds a comma-separated list of image urls
                            String[] urls = new String[]{};
                            if (dataBean != null) {
                                String remark = dataBean.getRemark();
                                if (!TextUtils.isEmpty(remark)) {
                                    // A remark of "a.png, ,b.png" splits into three parts; below,
                                    // the blank middle part is skipped and the others are trimmed,
                                    // giving two images.
                                    urls = remark.split(",");
                                }
                            }
                            if (teamView.contentLay != null) {
                                // Old images are removed first so that a repeated load replaces
                                // the column rather than appending to it.
                                teamView.contentLay.removeAllViews();
                            }
                            for (String url : urls) {
                                if (!TextUtils.isEmpty(url.trim())) {
                                    ImageView imageView = createImageView(url.trim());
                                    int height = getImgHeight(url.trim(), 0);
                                    // The fixed height from getImgHeight replaces the wrap-content
                                    // params set in createImageView, and LinearLayout params are
                                    // used here.
                                    imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                                    teamView.contentLay.addView(imageView);
                                }
                            }
                        } catch (Exception e) {
                            // A parse or layout error is printed, and any images not yet added are
                            // left out.
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int code, String errorMessage) {

            }
        });
    }

    private void openTrumpetPage() {
        // Without userInfo, the student and user ids go into the url as empty values.
        String studentId = "";
        String userId = "";
        if (null != userInfo) {
            studentId = userInfo.getStudentId();
            userId = userInfo.getUserId();
        }
        String appHeader = DeviceParams.buildRequestParams(mInstance, userId);
        Bundle bundle = new Bundle();
        long currentMillis = System.currentTimeMillis();
        // The timestamp is in whole seconds, so 12345678 ms becomes "12345".
        String timeS = Long.toString(currentMillis / 1000);
        String resultUrl = "https://ai.example/ai/index" + "?timestamp=" + timeS;
        resultUrl = resultUrl + "&type=" + "trumpetIndex";
        resultUrl = resultUrl + "&StudyExcellenceStudentId=" + studentId;
        resultUrl = resultUrl + "&configId=" + "b93fc1941f744538922214879bc4a7b1";
        // taskId and taskType are sent with empty values.
        resultUrl = resultUrl + "&taskId=";
        resultUrl = resultUrl + "&taskType=";
        resultUrl = resultUrl + "&appHeader=" + appHeader;
        bundle.putString("url", resultUrl);
        // The web page options are passed as the strings "1" and "0", not as booleans.
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "1");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
    }

    private void onLayClick(View v) {
        // Clicks that ActivityStack reports as rapid are dropped, so one tap cannot open the page
        // twice.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        openTrumpetPage();
    }

    private void setData() {
        loadImages();
    }

    private void initTitleBar() {
        // The bar starts fully transparent so that it only appears once the content scrolls.
        teamView.mTitleBar.bgView.setAlpha(0.0f);
        teamView.mTitleBar.titleText.setAlpha(0.0f);
        teamView.mTitleBar.backImage.setImageResource(R.mipmap.base_back);
        teamView.mTitleBar.rightImage.setImageResource(R.mipmap.dd_detail_title_seek_black_icon);
        teamView.mTitleBar.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
        teamView.mTitleBar.titleText.setTextSize(16.0f);
        teamView.mTitleBar.titleText.setText("家庭教学智能智囊");
    }

    @Override
    public View getLayoutView() {
        teamView = new FamilyEduSmartTeamView(mInstance);
        return teamView;
    }

    @Override
    public void initData() {
        scrollThreshold = ScreenUtils2.dp2px(mInstance, 60);
        initTitleBar();
        setData();
    }

    @Override
    public void initListeners() {
        teamView.mTitleBar.backImage.setOnClickListener(view -> {
            ViewClickInjector.viewOnClick(null, view);
            finish();
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$initListeners$0$GIO0");
        });
        teamView.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v,
                                       int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                updateTitleAlpha(scrollY);
            }
        });
        teamView.btnLay.setOnClickListener(view -> {
            ViewClickInjector.viewOnClick(null, view);
            onLayClick(view);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$initListeners$1$GIO1");
        });
    }

    @Override
    public void initView() {
        removeTopView();
    }

    @Override
    public void refresh() {
    }

    public ImageView createImageView(String url) {
        ImageView img = new ImageView(mInstance);
        // These params last only until loadImages replaces them with a fixed height before adding
        // the view.
        img.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        GlideImageUtils.getInstance().loadBitmap(mInstance, url, img);
        return img;
    }

    public void updateTitleAlpha(final float scrollY) {
        // scrollY is a float, so scrollY / scrollThreshold below is float division. With a
        // threshold of 180px, a scrollY of 90 gives alpha 0.5. This check comes first, so it wins
        // even when the threshold is under 20px.
        if (scrollY >= scrollThreshold) {
            teamView.mTitleBar.bgView.setAlpha(1.0f);
            teamView.mTitleBar.titleText.setAlpha(1.0f);
            teamView.mTitleBar.backImage.setImageResource(R.mipmap.base_back);
        } else if (scrollY < 20) {
            teamView.mTitleBar.bgView.setAlpha(0.0f);
            teamView.mTitleBar.titleText.setAlpha(0.0f);
            teamView.mTitleBar.backImage.setImageResource(R.mipmap.base_back);
        } else {
            // Between 20px and the threshold the alpha grows in proportion to scrollY, starting at
            // 20/threshold rather than 0, and the back icon is left unchanged.
            teamView.mTitleBar.bgView.setAlpha(scrollY / scrollThreshold);
            teamView.mTitleBar.titleText.setAlpha(scrollY / scrollThreshold);
        }
    }
}
