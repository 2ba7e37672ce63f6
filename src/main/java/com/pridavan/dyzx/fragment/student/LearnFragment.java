/*
 * Builds the learning-camp page from LearnView: a banner scaled to the screen width, and five
 * tappable entries. setupBanner works out the banner height from the screen width and the image's
 * width and height, then loads the image. Four entries open the same route and differ only in the
 * rightsType extra; the fifth starts StudyStatisticalActivity directly. Every entry ignores rapid
 * repeat taps.
 */
package com.pridavan.dyzx.fragment.student;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pridavan.dyzx.activity.student.camp.StudyStatisticalActivity;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.study.LearnView;

import www.yishanxiang.R;

public class LearnFragment extends BaseFragment {
    public LearnView learnView;

    @Override
    public View getLayoutView() {
        // learnView is public and is created here, before initData and initListeners reach its
        // child views.
        learnView = new LearnView(mInstance);
        return learnView;
    }

    @Override
    public void initData() {
        setTopVis(0, View.GONE);
        setPageTitle(R.string.with_learning_camp);
        setupBanner();
    }

    @Override
    public void initListeners() {
        bindGoodClick();
        bindWiseClick();
        bindExcellenceClick();
        bindVipClick();
        bindStudyClick();
    }

    @Override
    public void refresh() {
    }


    private void setupBanner() {
        // The available width is the screen width minus the value stored under key 30 in
        // TrackingCodes.dpSizes.
        int screenWi = ScreenUtils2.getScreenWidth(mInstance) - TrackingCodes.dpSizes.get(30);
        String url = "https://images.static-cdn.example/group1/M00/01/08/rBQAAmJiRfWAMWMkAAkwT4OykTY967.jpg?width=1125&height=8860";
        // 图片宽高取自链接中的 width 和 height 参数
        String widthS = url.substring(92, 96);
        String heightS = url.substring(104);
        float width = CommonUtils.parseFloatOrDefault(widthS, 1.0f);
        float height = CommonUtils.parseFloatOrDefault(heightS, 1.0f);
        // Height keeps the image's aspect ratio and is truncated to an int. For example, a 1000 px
        // slot with a height-to-width ratio of 2.5 gives 2500 px.
        int heightLay = (int) (screenWi * (height / width));
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightLay);
        // The layout params are set before the image loads, so the banner takes its final height
        // up front.
        learnView.imageView.setLayoutParams(p);
        GlideImageUtils.getInstance().loadDrawable(mInstance,
                url,
                learnView.imageView);
    }

    /**
     * The four goodparents entries share the route and the rapid-tap guard; only the rightsType
     * value differs, and this one sends parentExcellently.
     */
    private void bindGoodClick() {
        learnView.goodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("rightsType", "parentExcellently");
                RouteNavigator.navigate(mInstance, "0", "/activity/goodparents", bundle, "0");
            }
        });
    }

    private void bindWiseClick() {
        learnView.wiseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("rightsType", "parentWisdom");
                RouteNavigator.navigate(mInstance, "0", "/activity/goodparents", bundle, "0");
            }
        });
    }

    private void bindExcellenceClick() {
        learnView.excellenceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("rightsType", "parentOutstanding");
                RouteNavigator.navigate(mInstance, "0", "/activity/goodparents", bundle, "0");
            }
        });
    }

    private void bindVipClick() {
        learnView.vipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("rightsType", "vipMiddleGate");
                RouteNavigator.navigate(mInstance, "0", "/activity/goodparents", bundle, "0");
            }
        });
    }

    /**
     * This entry opens StudyStatisticalActivity with a plain Intent instead of the route
     * navigator, and passes no extras.
     */
    private void bindStudyClick() {
        learnView.studyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                Intent intent = new Intent(mInstance, StudyStatisticalActivity.class);
                startActivity(intent);
            }
        });
    }


}
