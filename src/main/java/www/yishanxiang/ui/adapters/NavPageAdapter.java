/*
 * Feeds a ViewPager with page views held in one list. setList replaces the list and asks the pager
 * to refresh, getItemPosition tells the pager which old pages survive, and instantiateItem and
 * destroyItem attach and detach the same page objects rather than building new ones.
 */
package www.yishanxiang.ui.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.ui.fragments.NavPages.NavBasePage;

/**
 * Pager adapter over navigation pages (views); a page's title is its tab's title.
 */
public class NavPageAdapter extends PagerAdapter {

    private final List<NavBasePage> list = new ArrayList<>();

    public void setList(List<? extends NavBasePage> pages) {
        list.clear();
        if (pages != null) {
            list.addAll(pages);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // A page still in the new list reports its new index. A page that was dropped returns
        // POSITION_NONE, which makes the pager remove it after notifyDataSetChanged.
        int index = list.indexOf(object);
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
        // A view can have only one parent, so a page still attached elsewhere is detached first;
        // otherwise addView would throw.
        if (page.getParent() != null) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // This only detaches the view: the page stays in the list and is attached again when it
        // comes back into range.
        container.removeView((View) object);
    }
}
