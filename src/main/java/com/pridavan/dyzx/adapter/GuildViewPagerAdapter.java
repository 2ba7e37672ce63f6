/*
 * Pages through a caller-supplied list of guide views and loads each page's image from the URL at
 * the same index when the page is instantiated.
 */
package com.pridavan.dyzx.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.GuildItemView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class GuildViewPagerAdapter extends PagerAdapter {
    private List<View> views;
    private List<String> imageUrls;

    public GuildViewPagerAdapter(List<View> views, List<String> imageUrls) {
        this.views = views;
        this.imageUrls = imageUrls;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Each view must be a GuildItemView with an image_guild child, and imageUrls needs an
        // entry for every view index; the image is loaded again each time the page is re-created.
        container.addView(views.get(position));

        ImageView image = ((GuildItemView) views.get(position)).findViewById(R.id.image_guild);
        GlideImageUtils.getInstance().loadDrawable(container.getContext(), imageUrls.get(position), image);

        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull @NotNull Object o) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough.
        return view == o;
    }
}
