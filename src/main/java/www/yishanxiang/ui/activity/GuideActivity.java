/*
 * Shows a full-screen, swipeable guide made of three local images, and opens MainActivity when the
 * last page is tapped. onCreate makes the window immersive, builds the banner list, hands it to a
 * ScrollPagerView, and records through AccountController that the guide has been shown. The
 * activity also adds itself to BaseActivity's shared activity list while alive and removes itself
 * in onDestroy, even though it does not extend BaseActivity.
 */
package www.yishanxiang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import www.yishanxiang.MainActivity;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Banner;
import www.yishanxiang.ui.component.ScrollPagerView;

public class GuideActivity extends AppCompatActivity {

    private ArrayList<Banner> banners;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The system UI flags are applied to the window's decor view before super.onCreate and
        // setContentView.
        initStatusBar();
        super.onCreate(savedInstanceState);
        initBanners();
        FrameLayout bgView = new FrameLayout(this);

        ScrollPagerView vp = new ScrollPagerView(this);
        vp.setSlideRes(R.mipmap.slide_point,R.mipmap.slide_line);
        // Local-resource mode matches the banners, whose URLs are drawable resource ids rather
        // than web addresses.
        vp.setLocalRes(true);
        vp.setAutoChange(false);
        vp.setSource(banners);
        vp.setOnPagerClickListener(onPagerClickListener);
        bgView.addView(vp, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        setContentView(bgView);
        if (BaseActivity.baseActivityList != null)
            BaseActivity.baseActivityList.add(this);
        // The shown flag is set as soon as the guide is created, before the user reaches the last
        // page.
        AccountController.getInstance().setShowGuide(true);
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is replaced on every finish: no enter animation, and
        // page_left_to_right_a for the leaving page.
        overridePendingTransition(0, R.anim.page_left_to_right_a);
    }

    private ScrollPagerView.OnPagerClickListener<Banner> onPagerClickListener = new ScrollPagerView.OnPagerClickListener<Banner>() {
        @Override
        public void onClick(Banner pager, int index) {
            // Only a tap on the final banner, index 2 of the three, starts MainActivity. This
            // activity is not finished here.
            if (index == banners.size() - 1) {
                Intent intent = new Intent(GuideActivity.this, MainActivity.class);
                startActivity(intent);
            }
        }

        @Override
        public void onPageChange(int index) {

        }
    };

    private void initBanners() {
        // The list is cleared when it already exists, so calling this again rebuilds three entries
        // instead of adding duplicates.
        if (banners == null)
            banners = new ArrayList<>();
        else
            banners.clear();
        Banner one = new Banner();
        one.setUrl(R.mipmap.guide_one_new);
        banners.add(one);
        Banner two = new Banner();
        two.setUrl(R.mipmap.guide_two_new);
        banners.add(two);
        Banner three = new Banner();
        three.setUrl(R.mipmap.guide_three_new);
        banners.add(three);
    }

    protected void initStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    protected void onDestroy() {
        if (BaseActivity.baseActivityList != null)
            BaseActivity.baseActivityList.remove(this);
        super.onDestroy();
    }
}
