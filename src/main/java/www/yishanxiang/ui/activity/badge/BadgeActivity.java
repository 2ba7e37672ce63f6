/*
 * Builds a scrolling badge screen: a header frame holding a default badge view, a hidden new-badge
 * view and a rotated honor count, above a two-column grid of honors. startInitData shows a loading
 * page and asks BadgePresenter for data, and the presenter answers through setData or onError on
 * this view. setData swaps the header to the new badge when the response carries a new-honor
 * value, writes the count and fills the adapter. The presenter and every view the callbacks touch
 * are created in createView, so startInitData and the callbacks depend on it having run.
 */
package www.yishanxiang.ui.activity.badge;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.BadgeList;
import www.yishanxiang.ui.adapters.HonorAdapter;
import www.yishanxiang.ui.cell.DefaultPageView;
import www.yishanxiang.ui.cell.badge.DefaultBadgeView;
import www.yishanxiang.ui.cell.badge.NewBadgeView;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.RotateTextView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SpanTextBuilder;

public class BadgeActivity extends BaseActivity implements BadgeView {
    @Override
    public View createView() {
        CusScrollView scrollView = new CusScrollView(this);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The scroll view holds one vertical LinearLayout, so the header and the grid scroll
        // together as a single column.
        scrollView.addView(linearLayout, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setBackgroundResource(R.mipmap.badge_head_bg);
        linearLayout.addView(frameLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        defaultBadge = new DefaultBadgeView(this);
        // Both badge views take the same centered spot with 20dp above and below; newBadge starts
        // GONE, so only the default badge shows until setData swaps them.
        frameLayout.addView(defaultBadge, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER, 0.0F, 20.0F, 0.0F, 20.0F));
        newBadge = new NewBadgeView(this);
        newBadge.setVisibility(View.GONE);
        frameLayout.addView(newBadge, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER, 0.0F, 20.0F, 0.0F, 20.0F));
        honorCount = new RotateTextView(this);
        honorCount.setTextColor(Color.WHITE);
        honorCount.setPadding(AndroidUtilities.dp(10.0F), AndroidUtilities.dp(25.0F), 0, 0);
        frameLayout.addView(honorCount, LayoutHelper.createFrame(65, 65.0F));
        MRecyclerView recyclerView = new MRecyclerView(this);
        // With nested scrolling off, the outer CusScrollView moves the grid along with the header.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setMaxHeight(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SpacingDecoration());
        // Two columns, so six honors lay out as three rows.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        linearLayout.addView(recyclerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        recyclerView.setAdapter(honorAdapter = new HonorAdapter(this));
        presenter = new BadgePresenter(this, null);
        return scrollView;
    }

    /**
     * Adds a 35dp gap above every grid cell and nothing on the sides or bottom; three rows
     * therefore get three 35dp gaps, the first one under the header.
     */
    private class SpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, AndroidUtilities.dp(35.0F), 0, 0);
        }
    }

    @Override
    public void startInitData() {
        // The loading page stays up until setData dismisses it or onError replaces it with the
        // no-data page.
        showDefaultPager(DefaultPageView.DefaultType.LOADING, null);
        presenter.getData();
    }

    @Override
    public void setData(BadgeList data) {
        // The pager is dismissed before the null check, so a null response still clears the
        // loading page but leaves the header and grid unchanged.
        dissDefaultPager();
        if (data != null) {
            // Any non-empty new-honor string triggers the swap; null or empty keeps the default
            // badge. Nothing here switches back to the default badge.
            if (!TextUtils.isEmpty(data.getIsNewHonor())) {
                defaultBadge.setVisibility(View.GONE);
                newBadge.setVisibility(View.VISIBLE);
                newBadge.setData(data.getIsNewHonor());
            }
            // Each color call styles the segment appended just before it, so 3 rows gives 已得3枚
            // with the 3 in orange.
            honorCount.setText(SpanTextBuilder.getBuilder(mContext, "已得").append("" + data.getRows()).setForegroundColor(0xFFFF8700).append("枚").create());
            honorAdapter.setList(data.getHonorList());
        }
    }

    @Override
    public void onError(int error) {
        // On failure the no-data page with its message replaces the loading page, then the base
        // class handles the error code.
        showDefaultPager(DefaultPageView.DefaultType.NONETDATA, "暂无数据");
        handlerError(error);
    }

    @Override
    public String getActionBarTitle() {
        return "我的徽章";
    }


    private BadgePresenter presenter;
    private DefaultBadgeView defaultBadge;
    private NewBadgeView newBadge;
    private RotateTextView honorCount;
    private HonorAdapter honorAdapter;

}
