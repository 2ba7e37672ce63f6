/*
 * Builds a help-section card. A header row holds an icon, a section title and an arrow, and below
 * a divider sits a nested list of that section's questions. setData loads the question list into
 * HelpTitleAdapter, sets the title, loads the icon through the app's Glide manager, stores the
 * hosting BaseActivity and attaches the click listener. Tapping a question wraps its content
 * number in a Transfer and opens CommonProDetailActivity through that stored activity. Because the
 * activity is stored in the same setData call that attaches the listener, a click cannot arrive
 * before the activity is known.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.HelpList;
import www.yishanxiang.model.HelpTitleList;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.ui.activity.commonProDetail.CommonProDetailActivity;
import www.yishanxiang.ui.adapters.HelpTitleAdapter;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.component.MRecyclerView;

public class CommProBottomtem extends LinearLayout {
    private final ImageView icon;
    /**
     * Created once in the constructor and refilled by each setData call.
     */
    private HelpTitleAdapter adapter;
    private final TextView hot;
    private Context mContext;
    /**
     * Set only in setData. The click listener reads it to start the detail page.
     */
    private BaseActivity baseActivity;

    public CommProBottomtem(Context context) {
        super(context);
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);

        FrameLayout frameLayout = new FrameLayout(context);
        addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        frameLayout.addView(linearLayout, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 15f, 15f, 0f, 15f));

        icon = new ImageView(context);
        linearLayout.addView(icon, LayoutHelper.createLinear(14, 14, Gravity.CENTER_VERTICAL));
        hot = new TextView(context);
        hot.setText("线上课程");
        hot.setTypeface(AppFonts.medium);
        hot.setTextSize(15);
        hot.setTextColor(Color.BLACK);
        linearLayout.addView(hot, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL,10, 0, 0, 0));

        ImageView next = new ImageView(context);
        next.setImageResource(R.mipmap.next_page);
        frameLayout.addView(next, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0f, 0f, 15f, 0f));

        DivLinView divLinView = new DivLinView(context);
        addView(divLinView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 1));

        MRecyclerView mRecyclerView = new MRecyclerView(context);
        mRecyclerView.setBackgroundColor(0xFFF0F0F0);
        // The list's light grey background shows through the 1px gaps left by SpacingDecoration,
        // which gives a thin line between rows.
        addView(mRecyclerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        mRecyclerView.setHasFixedSize(true);
        // With nested scrolling off and wrap-content height, the inner list lays out all its rows
        // and leaves scrolling to the outer container.
        mRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        //设置间距
        mRecyclerView.addItemDecoration(new SpacingDecoration());

        adapter = new HelpTitleAdapter(context);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Builds a Bundle holding a Transfer under the key "transfer". The item's numeric content
     * number is converted to a string for the Transfer, and the detail page is started through
     * baseActivity.
     */
    private BaseRecycleAdapter.OnItemClickListener listener = new BaseRecycleAdapter.OnItemClickListener<HelpTitleList, CommProBottomLasttem>() {
        @Override
        public void onClick(HelpTitleList item, int position, CommProBottomLasttem view) {
            Bundle args = new Bundle();
            Transfer transfer = new Transfer();
            transfer.setHelpNo(String.valueOf(item.getHelpContentNo()));
            args.putSerializable("transfer", transfer);
            baseActivity.startPage(new CommonProDetailActivity(), args);
        }
    };

    /**
     * The height and position arguments are not read here. element must not be null because its
     * list, title and icon URL are read directly.
     */
    public void setData(HelpList element, int height, int position, BaseActivity baseActivity) {
        adapter.setList(element.getHelpTitleList());
        hot.setText(element.getTitle());
        // dontAnimate skips Glide's fade, so a reused view shows the new icon at once.
        ApplicationLoader.glideRequestManager.load(element.getIcoUrl()).dontAnimate().into(icon);
        this.baseActivity = baseActivity;
        adapter.setOnItemClickListener(listener);
    }

    /**
     * Adds a 1px bottom offset to every item. The offset is in raw pixels, not dp, so the line
     * stays 1px thick on every screen density.
     */
    public class SpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, 0, 0, 1);
        }
    }
}
