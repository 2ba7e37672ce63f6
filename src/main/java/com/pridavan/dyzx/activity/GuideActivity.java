/*
 * Shows a swipeable guide built from JSON passed in the "data" intent extra. Each entry in that
 * JSON gets its own page view, and its cover image URL is handed to the pager adapter at the same
 * index. The enter text appears only on the last page, or at once when there is a single page.
 * Tapping it leaves the guide.
 */
package com.pridavan.dyzx.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.pridavan.dyzx.activity.student.StudentMainActivity;
import com.pridavan.dyzx.adapter.GuildViewPagerAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.GuildBean;
import com.pridavan.dyzx.view.GuildItemView;
import com.pridavan.dyzx.view.GuildeView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/guideac")
public class GuideActivity extends BaseActivity {

    /**
     * Created in getLayoutView; initView and initListeners dereference it, so they assume
     * getLayoutView has already run.
     */
    private GuildeView guideView;
    /**
     * One view per data entry, in the same order as the image URLs; onPageSelected uses its size
     * to find the last page.
     */
    private ArrayList<View> itemViews;

    @Override
    public View getLayoutView() {
        guideView = new GuildeView(this);
        return guideView;
    }

    @Override
    public void initView() {
        removeTopView();
        itemViews = new ArrayList<>();
        // Runs before the JSON below is parsed, so the flag is cleared even if parsing fails.
        CacheStore.saveFirstLaunch(false);
        ArrayList<String> images = new ArrayList<>();
        String data = getIntent().getStringExtra("data");
        Gson gson = new Gson();
        // The extra is expected to hold JSON for GuildBean with a non-null data list, which is
        // read directly.
        GuildBean guildBean = gson.fromJson(data, GuildBean.class);
        List<GuildBean.DataBean> dataList = guildBean.getData();
        // A single page is already the last page and no page change will ever fire, so the enter
        // text is shown here instead of by the listener.
        if (dataList.size() == 1){
            guideView.textView.setVisibility(View.VISIBLE);
        }
        // For example, 3 entries give 3 item views and 3 image URLs at indexes 0 to 2.
        for (int i = 0; i < dataList.size(); i++) {
            GuildItemView itemView = new GuildItemView(this);
            itemViews.add(itemView);
            images.add(dataList.get(i).getCoverImg());
        }
        GuildViewPagerAdapter adapter = new GuildViewPagerAdapter(itemViews, images);
        guideView.viewPager.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
        guideView.textView.setOnClickListener(v -> {
            enterMainAndFinish();
        });

        guideView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // With 3 pages, position 2 shows the text, and positions 0 and 1 hide it again
                // when the user swipes back.
                if (position == itemViews.size() - 1) {
                    guideView.textView.setVisibility(View.VISIBLE);
                } else {
                    guideView.textView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * With no token, the app opens the student main screen. With a token, it opens it only when
     * isTeacher is not "1". A teacher opens nothing. Every path finishes this activity.
     */
    private void enterMainAndFinish() {
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            goToActivity(StudentMainActivity.class);
        } else {
            if (!TextUtils.equals("1", CacheStore.getUserInfo().getIsTeacher())) {
                goToActivity(StudentMainActivity.class);
            }
        }
        finish();
    }

    @Override
    public void refresh() {
    }
}
