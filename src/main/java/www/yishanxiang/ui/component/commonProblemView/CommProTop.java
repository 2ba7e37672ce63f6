/*
 * Shows a white panel with a title line above a horizontal list of hot topics, and forwards a
 * tapped topic and its position to one outside listener. Unlike the bottom list, this view creates
 * and attaches its adapter in the constructor, so setInfo works as soon as the view exists. A tap
 * travels from the adapter through the private item listener to mHotClickListener, which is
 * invoked without a null check, so setOnHotClickListener must be set before items become tappable.
 */
package www.yishanxiang.ui.component.commonProblemView;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.HelpTopTitle;
import www.yishanxiang.ui.adapters.HelpTopAdapter;
import www.yishanxiang.ui.cell.CommProTopItem;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.DividerDecoration;

/**
 * 常见问题模块
 */
public class CommProTop extends LinearLayout {

    private HelpTopAdapter adapter;

    private HotClickListener mHotClickListener;

    public void setOnHotClickListener(HotClickListener listener) {
        mHotClickListener = listener;
    }

    public interface HotClickListener {
        void hotClick(HelpTopTitle title, int position);
    }

    public CommProTop(Context context) {
        super(context);

        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        TextView tv = new TextView(context);
        tv.setText("热门查询");
        tv.setTypeface(AppFonts.cjkTypeface);
        tv.setTextSize(15);
        tv.setTextColor(Color.BLACK);

        addView(tv, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, 15f, 15f, 0f, 0f));

        // Kept local because later calls need only the adapter, which setInfo reaches directly.
        MRecyclerView mRecycler = new MRecyclerView(context);
        mRecycler.setHasFixedSize(true);
        // With nested scrolling off, the horizontal list does not take part in a parent's
        // scrolling.
        mRecycler.setNestedScrollingEnabled(false);

        addView(mRecycler, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, 15f, 15f, 15f, 15f));
        mRecycler.addItemDecoration(new DividerDecoration(context, 1, AndroidUtilities.dp(35), Color.WHITE));
        LinearLayoutManager mLayout = new LinearLayoutManager(context);
        mLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycler.setLayoutManager(mLayout);
        adapter = new HelpTopAdapter(context);
        adapter.setOnItemClickListener(listener);
        mRecycler.setAdapter(adapter);
    }


    /**
     * Initialized during field initialization, which runs after super() and before the rest of the
     * constructor, so it is non-null when the constructor registers it with the adapter.
     */
    private BaseRecycleAdapter.OnItemClickListener<HelpTopTitle, CommProTopItem> listener = new BaseRecycleAdapter.OnItemClickListener<HelpTopTitle, CommProTopItem>() {
        @Override
        public void onClick(HelpTopTitle data, int position, CommProTopItem view) {
            mHotClickListener.hotClick(data, position);
        }
    };

    public void setInfo(List<HelpTopTitle> list) {
        adapter.setList(list);
    }

    public void setColor(int color) {
        setBackgroundColor(color);
    }

}
