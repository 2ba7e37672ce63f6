/*
 * Adapts a list of BaseSmartTabLayout views to a PagerAdapter; each page view is both what the
 * pager shows and the key object it keeps for that page. setList replaces the whole list and
 * notifies the pager. The stored OnScollerListener is handed to every page whenever the list or
 * the listener changes, so the two setters work in either order.
 */
package www.yishanxiang.ui.component.SmartTabLayout;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.core.base.BaseFragment;

/**
 * Pager adapter over tab pages (views); a page's title is its tab's title.
 */
public class TabPagerAdapter extends PagerAdapter {

    private final List<BaseSmartTabLayout> list = new ArrayList<>();
    private BaseFragment.OnScollerListener onScollerListener;

    /**
     * The caller's list is copied, so later changes to it do not reach the pager; null leaves the
     * adapter empty.
     */
    public void setList(List<? extends BaseSmartTabLayout> pages) {
        list.clear();
        if (pages != null) {
            list.addAll(pages);
        }
        for (BaseSmartTabLayout page : list) {
            page.setOnScollerListener(onScollerListener);
        }
        notifyDataSetChanged();
    }

    /**
     * Handed to every page, now and when pages are set later.
     */
    public void setOnScollerListener(BaseFragment.OnScollerListener listener) {
        onScollerListener = listener;
        for (BaseSmartTabLayout page : list) {
            page.setOnScollerListener(listener);
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = list.indexOf(object);
        // Pages that are no longer in the list report POSITION_NONE, which makes the pager remove
        // them after notifyDataSetChanged.
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getTitle();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = list.get(position);
        // A view can have only one parent, so a page still attached elsewhere is detached before
        // it is added here.
        if (page.getParent() != null) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
