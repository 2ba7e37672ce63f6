/*
 * Feeds a ViewPager from a caller-supplied list of prebuilt card views. Each page is the list
 * entry itself, added to the container when the pager asks for it and removed when the pager drops
 * it, so list order is page order.
 */
package com.pridavan.dyzx.adapter.student.member;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pridavan.dyzx.view.student.member.MemberRightsCardVPView;

import java.util.ArrayList;
import java.util.List;

public class MemberRightCardListAdapter extends PagerAdapter {

    public List<MemberRightsCardVPView> views = new ArrayList<>();

    public MemberRightCardListAdapter(List<MemberRightsCardVPView> views){
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough to match a view to its page.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // The position indexes straight into the list, so it must lie within the count reported by
        // getCount.
        container.addView(views.get(position));

        return views.get(position);
    }
}
