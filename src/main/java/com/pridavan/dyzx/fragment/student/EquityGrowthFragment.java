/*
 * Shows the images of one plan chosen by title. The constructor maps tabType 0 to 4 to a title
 * string, and loadData posts an encrypted request to custPlnSelLtUrl and parses the reply with
 * Gson. addImagesToContent then finds the entries whose title equals that string, records planId
 * and relId, and adds one ImageView per comma-separated picUrl. Each image's height comes from
 * width and height values in its URL, so it fills the screen width at its own aspect ratio. At
 * start, only the fragment whose tabType equals tabIndex loads.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.EquityGrowthBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.EquityGrowthRecycler;

import java.util.HashMap;
import java.util.List;

public class EquityGrowthFragment extends BaseFragment {

    private EquityGrowthRecycler recyclerView;
    private String title;

    /**
     * Holds the last parsed data; a non-empty list makes switchTabUpData skip loading.
     */
    private List<EquityGrowthBean.DataBean> dataList = null;

    private int tabType = 0;
    private int tabIndex = 0;

    /**
     * Taken from the matching entry; if several entries match, the last one wins.
     */
    public String planId;
    public String relId;

    public EquityGrowthFragment(int tabType, int tabIndex) {
        this.tabType = tabType;
        this.tabIndex = tabIndex;
        setTitleByType(tabType);
    }

    /**
     * A type outside 0 to 4 leaves title unchanged, possibly null, so no entry matches and no
     * images are added.
     */
    private void setTitleByType(int type) {
        if (type == 0) {
            title = "学霸养成";
        } else if (type == 1) {
            title = "辍学休学";
        } else if (type == 2) {
            title = "青春期";
        } else if (type == 3) {
            title = "内驱赋能";
        } else if (type == 4) {
            title = "爱育陪伴";
        }
    }

    @Override
    public View getLayoutView() {
        recyclerView = new EquityGrowthRecycler(mInstance);
        return recyclerView;
    }

    @Override
    public void initData() {
        removeTopView();
        // Only the tab selected at construction loads immediately; the others wait for
        // switchTabUpData.
        if (tabIndex == tabType) {
            loadData();
        }
    }

    @Override
    public void initListeners() {
        recyclerView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh runs right after the request starts, so the indicator stops before
                // the reply arrives.
                loadData();
                recyclerView.refreshLayout.finishRefresh();
            }
        });
        recyclerView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // There is no paging, so load-more only ends the gesture.
                recyclerView.refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void refresh() {

    }

    public void switchTabUpData(int tabIndex) {
        if (dataList != null && dataList.size() > 0) {
            return;
        }
        // Recomputes the title from the argument, replacing the one derived from tabType.
        setTitleByType(tabIndex);
        loadData();
    }

    private void loadData() {
        LoadingUtils.showLoading(mInstance);
        // The parameter map is empty, so the request carries no fields.
        HashMap<String, Object> params = new HashMap<>();
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.custPlnSelLtUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String content) {
                LoadingUtils.dismissLoading();
                // Parsing and view building are posted through a Handler bound to the thread
                // running this callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            EquityGrowthBean resBean = new Gson().fromJson(content, EquityGrowthBean.class);
                            // A reply counts as success only with non-null data and code 200 or 0.
                            if (resBean == null || resBean.getData() == null
                                    || resBean.getCode() != 200 && resBean.getCode() != 0) {
                                ToastHelper.showTipToast(resBean.getMsg());
                                return;
                            }

                            dataList = resBean.getData();
                            if (dataList.size() > 0) {
                                addImagesToContent(dataList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    private void addImagesToContent(List<EquityGrowthBean.DataBean> dataList) {
        // Clears earlier images so that a reload does not stack them.
        recyclerView.contentLay.removeAllViews();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getTitle().equals(title)) {
                planId = dataList.get(i).getPlanId();
                relId = dataList.get(i).getRelId();
                // picUrl is split on commas, and each piece becomes one image in order.
                String[] images = dataList.get(i).getPicUrl().split(",");

                for (int j = 0; j < images.length; j++) {
                    // Padding 0 is passed, so the URL width is used unchanged.
                    int height = calculateImageHeight(images[j], 0);
                    ImageView imageView = createImageView(images[j], j);

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            height
                    );
                    imageView.setLayoutParams(layoutParams);
                    recyclerView.contentLay.addView(imageView);
                }

            }
        }
    }

    public int calculateImageHeight(String urlWithDimensions, int padding) {
        int height;
        int screenWidth = ScreenUtils2.getScreenWidth(mInstance);
        // 解析长和宽
        if (urlWithDimensions.contains("width=") && urlWithDimensions.contains("&height=")) {
            // Width text lies between "width=" and "&height", and height text is everything after
            // "&height=". For example, width=750&height=1500 on a 1080 px screen gives 1080 *
            // (1500 / 750) = 2160 px.
            String widthStr = urlWithDimensions.substring(urlWithDimensions.indexOf("width=") + 6, urlWithDimensions.indexOf("&height"));
            String heightStr = urlWithDimensions.substring(urlWithDimensions.indexOf("&height=") + 8);

            // 计算长宽比
            float width = CommonUtils.parseFloatOrDefault(widthStr, 1f) + ScreenUtils2.dp2px(mInstance, padding);
            float imageHeight = CommonUtils.parseFloatOrDefault(heightStr, 1f);
            height = (int) (screenWidth * (imageHeight / width));
        } else {
            // Without both markers in the URL, the image gets the full screen height.
            height = ScreenUtils2.getScreenHeight(mInstance);
        }
        return height;
    }

    public ImageView createImageView(String imageUrl, int i) {
        ImageView imageView = new ImageView(mInstance);
        // The caller replaces these params with ones carrying the computed height.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));

        // The first image is loaded through the rounded-corner transform with 45; the rest load as
        // plain bitmaps.
        if (i == 0) {
            GlideImageUtils.getInstance().loadRoundedTransformedImage(mInstance, imageUrl, imageView, 45);
        } else {
            GlideImageUtils.getInstance().loadBitmap(mInstance, imageUrl, imageView);
        }
        return imageView;
    }
}
