/*
 * Full-screen black viewer that pages through a list of image URLs. startInitData takes urlList
 * and a starting index from the bundle, hands the list to PhotoPagerAdapter and moves the
 * ViewPager to that index, while the page-change listener keeps the position counter at the bottom
 * in step. Each page is a PhotoItemView that loads its URL with Glide into a zoomable view,
 * showing a loading state while it loads and a fallback image on failure.
 */
package www.yishanxiang.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.zoomphotoview.ZoomPhotoView;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 展示大图页面
 */

public class PhotoActivity extends BaseActivity {

    /**
     * Null until startInitData reads it; the page listener checks for null before updating the
     * counter.
     */
    private ArrayList<String> urlList;
    private ViewPager viewPager;
    private TextView countTv;
    private PhotoPagerAdapter adapter;

    @Override
    protected void initStatusBar() {
        // Overrides the base status bar setup with a black style to match the dark page.
        AndroidUtilities.setBlackStatusBar(this);
    }

    @Override
    public View createView() {
        // statusView may be null, hence the check before painting it black.
        if (statusView != null) {
            statusView.setBackgroundColor(Color.BLACK);
        }

        actionBarView.showDivLine(false);
        actionBarView.setBackGraound(Color.BLACK);
        actionBarView.setBackViewIcon(R.mipmap.back_white);
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setBackgroundColor(Color.BLACK);

        viewPager = new ViewPager(this);
        viewPager.addOnPageChangeListener(onPageChangeListener);
        frameLayout.addView(viewPager, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        countTv = new TextView(this);
        countTv.setTextSize(15);
        countTv.setTextColor(Color.WHITE);
        // Added after the pager, so the counter draws on top of the images, centred horizontally
        // 20 units above the bottom edge.
        frameLayout.addView(countTv, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, 0, 20));

        adapter = new PhotoPagerAdapter(this);
        viewPager.setAdapter(adapter);

        return frameLayout;
    }

    @Override
    public void startInitData() {
        try {
            Bundle bundle = getBundle();
            urlList = bundle.getStringArrayList("urlList");
            // A missing index gives 0, the first image.
            int index = bundle.getInt("index");
            if (urlList == null) {
                return;
            }
            adapter.setData(urlList);
            viewPager.setCurrentItem(index);
            // The counter is 1-based: index 2 with 5 URLs shows "3/5"; with a single URL it is
            // hidden.
            countTv.setText((index + 1) + "/" + urlList.size());
            countTv.setVisibility(urlList.size() > 1 ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            // Any failure while reading the extras closes the viewer.
            finish();
        }
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int index) {
            if (urlList != null) {
                countTv.setText((index + 1) + "/" + urlList.size());
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };

    private class PhotoPagerAdapter extends PagerAdapter {

        private Context mContext;
        private List<String> items = new ArrayList<>();

        public PhotoPagerAdapter(Context context) {
            mContext = context;
        }

        /**
         * Replaces rather than appends, so two calls with a 3-item list leave 3 items, not 6.
         */
        public void setData(List<String> data) {
            if (!items.isEmpty()) {
                items.clear();
            }
            items.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fresh page view is built for each position the pager requests; no page views are
            // reused.
            PhotoItemView photoItemView = new PhotoItemView(mContext);
            photoItemView.setData(items.get(position));
            container.addView(photoItemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return photoItemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast matches instantiateItem, which returns the PhotoItemView itself;
            // isViewFromObject relies on that identity.
            container.removeView((ViewGroup) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    private class PhotoItemView extends RelativeLayout {

        private DefaultView defaultView;
        private ZoomPhotoView zoomPhotoView;

        public PhotoItemView(Context context) {
            super(context);

            setBackgroundColor(Color.BLACK);
            defaultView = new DefaultView(context);
            // Transparent so the black page background shows behind the loading and error states.
            defaultView.setBackgroundColor(0x00000000);
            defaultView.setNoDataDesc("加载异常");
            defaultView.showBtn(false);
            LayoutParams layoutParams = LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT);
            layoutParams.addRule(CENTER_IN_PARENT);
            addView(defaultView, layoutParams);

            zoomPhotoView = new ZoomPhotoView(context);
            zoomPhotoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            zoomPhotoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Added after defaultView, so the image view sits above it in drawing order.
            addView(zoomPhotoView);
        }

        private void setData(String imgUrl) {
            // An empty URL leaves the page blank: no load starts and no loading state is shown.
            if (TextUtils.isEmpty(imgUrl)) {
                return;
            }

            defaultView.show(DefaultType.LOADING);
            ApplicationLoader.glideRequestManager.load(imgUrl).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    defaultView.show(DefaultType.NONETDATA);
                    // On failure the placeholder is shown centred at its own size instead of
                    // fitted, together with the no-data state.
                    zoomPhotoView.setScaleType(ImageView.ScaleType.CENTER);
                    zoomPhotoView.setImageResource(R.mipmap.default_pic);
                    // Returning false lets Glide carry on with its normal failure handling,
                    // including the error drawable set below.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    defaultView.dismiss();
                    // Returning false lets Glide still put the loaded drawable into zoomPhotoView.
                    return false;
                }
            }).error(R.mipmap.default_pic).into(zoomPhotoView);
        }

    }

}
