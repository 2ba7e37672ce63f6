/*
 * Shows the instructor page: a tall banner image scaled to the screen width, plus three entries
 * that open other routes through RouteNavigator. The banner's aspect ratio is read from fixed
 * character offsets inside its own URL before Glide loads it into the view.
 */
package com.pridavan.dyzx.activity.student.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.DimenCache;
import com.pridavan.dyzx.interfaces.OnViewListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.home.InstructorView;

import www.yishanxiang.R;

/**
 * @description 讲师展示页
 */
@Route(path = "/activity/insturctorac")
public class InstructorActivity extends BaseActivity{


    /**
     * Created in getLayoutView; both the click handler and the banner loader work on it.
     */
    private InstructorView instructorView;

    @Override
    public View getLayoutView() {
        return instructorView=new InstructorView(this);
    }

    @Override
    public void initData() {

        loadBannerImage();
    }

    @Override
    public void initListeners() {

        instructorView.setOnClickListeners(new OnViewListener() {
            @Override
            public void onViewClickListenter(View view) {

                // Rapid repeat taps are ignored before any route is built.
                if(ActivityStack.isRapidClick()){
                    return;
                }

                Bundle bundle=new Bundle();

                // Each entry puts its arguments in the shared bundle. The sign-up entry needs
                // none, so it uses navigateSimple.
                switch (view.getId()){
                    //授课资格证
                    case R.id.tv_instructor_certificate:
                        // The rights page is told which rights list to show through rightsType.
                        bundle.putString("rightsType","instructors");
                        RouteNavigator.navigate(mInstance,"0","/activity/goodparents",bundle,"0");
                        break;

                        //讲师公示
                        case R.id.tv_instructor_publicity:
                            // The web page route receives its title and address only through the
                            // bundle.
                            bundle.putString("title",getString(R.string.instructor_publicity));
                            bundle.putString("url","http://cert.chinahrt.com/#/");
                            RouteNavigator.navigate(mInstance,"0","/activity/x5web",bundle,"0");
                        break;

                        //报名授课
                        case R.id.tv_instructor_sign_up:
                            RouteNavigator.navigateSimple(mInstance,"0","/activity/instsignup","0");
                        break;

                        default:break;
                }

            }
        });
    }

    @Override
    public void initView() {

        baseView.topView.titleText.setText(R.string.instructor);
    }

    @Override
    public void refresh() {

    }

    /**加载图片*/
    private void loadBannerImage() {

        // The display width is the screen width less the DimenCache entry keyed 40.
        int width = ScreenUtils2.getScreenWidth(mInstance) - DimenCache.sizes.get(40).intValue();

        // 从图片地址的width、height参数中取宽高
        String imageW = "https://file-cdn.mediasrv.example/group1/M00/01/08/rBQAAmJiRjqAA8yFABPnG6sOs5c05.jpeg?width=1080&height=5211".substring(92, 96);

        // Offsets 92–96 and 104 onward fit this exact literal, which appears three times in this
        // method. Editing the URL means recounting both offsets.
        String imageH = "https://file-cdn.mediasrv.example/group1/M00/01/08/rBQAAmJiRjqAA8yFABPnG6sOs5c05.jpeg?width=1080&height=5211".substring(104);

        float w = CommonUtils.parseFloatOrDefault(imageW, 1);

        // Both values fall back to 1, so if neither parses, the banner comes out square.
        float h = CommonUtils.parseFloatOrDefault(imageH, 1);

        float hi = h / w;

        // Keeps the image's proportion. For example, a 1000 px display width with w 500 and h 2000
        // gives hi 4.0 and a 4000 px tall view; the cast truncates any fraction.
        int height = (int) (width * hi);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);

        instructorView.imageView.setLayoutParams(layoutParams);

        GlideImageUtils.getInstance().loadDrawable(mInstance,"https://file-cdn.mediasrv.example/group1/M00/01/08/rBQAAmJiRjqAA8yFABPnG6sOs5c05.jpeg?width=1080&height=5211",instructorView.imageView);
    }
}
