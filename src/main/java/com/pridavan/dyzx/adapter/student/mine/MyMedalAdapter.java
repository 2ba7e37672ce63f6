/*
 * Pages a ViewPager through a ready-made list of MyMedalVPView pages. Each page view is added to
 * the container when shown and returned as its own key. isViewFromObject then matches it by
 * identity, and destroyItem removes it.
 */
package com.pridavan.dyzx.adapter.student.mine;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pridavan.dyzx.view.student.mine.MyMedalVPView;

import java.util.ArrayList;

public class MyMedalAdapter extends PagerAdapter {

    public ArrayList<MyMedalVPView> medals = new ArrayList<>();

    public MyMedalAdapter(ArrayList<MyMedalVPView> medals) {
        // The given list replaces the empty default by reference, so later changes to it change
        // getCount; the pager learns of them through notifyDataSetChanged.
        this.medals = medals;
    }

    @Override
    public int getCount() {
        return medals.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(medals.get(position));
        return medals.get(position);
    }
}
