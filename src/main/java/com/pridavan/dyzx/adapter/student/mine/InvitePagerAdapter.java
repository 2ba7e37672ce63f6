/*
 * Serves a fixed list of prebuilt invite pages to a ViewPager. instantiateItem adds the page at
 * the requested position to the container and returns that view itself as the page key,
 * isViewFromObject matches by identity, and destroyItem removes the page again. The page count is
 * the size of the list passed to the constructor, which replaces the empty default list.
 */
package com.pridavan.dyzx.adapter.student.mine;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pridavan.dyzx.bean.student.InviteFriendsBean;
import com.pridavan.dyzx.view.student.mine.InviteFriendsVPView;

import java.util.ArrayList;

public class InvitePagerAdapter extends PagerAdapter {
    public ArrayList<InviteFriendsBean.InviteBean> invites;
    public ArrayList<InviteFriendsVPView> views = new ArrayList<>();

    public InvitePagerAdapter(ArrayList<InviteFriendsVPView> mData) {
        this.views = mData;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View itemView = (View) object;
        container.removeView(itemView);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        InviteFriendsVPView view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
