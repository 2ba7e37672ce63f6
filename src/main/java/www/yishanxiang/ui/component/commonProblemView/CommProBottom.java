/*
 * Shows a vertical, white-backed list of help entries and reports the tapped entry and its
 * position to one outside listener. The constructor builds the list with a vertical layout manager
 * and a divider, but the adapter exists only once setActivity has bound it to the activity and
 * hooked up item clicks, so setInfo has to come after setActivity. A tap passes from the adapter
 * through the private item listener to mBottomClickListener, which is called without a null check,
 * so setOnBottomClickListener must be set before any item can be tapped.
 */
package www.yishanxiang.ui.component.commonProblemView;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.HelpList;
import www.yishanxiang.ui.adapters.HelpListAdapter;
import www.yishanxiang.ui.cell.CommProBottomtem;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.DividerDecoration;

/**
 * 常见问题模块
 */
public class CommProBottom extends LinearLayout {

    private MRecyclerView mRecycler;
    private HelpListAdapter adapter;
    private BaseActivity baseActivity;
    private Context mContext;

    /**
     * A new adapter is created and attached on every call, so data given to an earlier adapter no
     * longer shows and must be passed again through setInfo.
     */
    public void setActivity(BaseActivity activity) {
        baseActivity = activity;
        adapter = new HelpListAdapter(mContext, activity);
        adapter.setOnItemClickListener(listener);
        mRecycler.setAdapter(adapter);
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * setActivity hands it to the adapter.
     */
    private BaseRecycleAdapter.OnItemClickListener<HelpList, CommProBottomtem> listener = new BaseRecycleAdapter.OnItemClickListener<HelpList, CommProBottomtem>() {
        @Override
        public void onClick(HelpList data, int position, CommProBottomtem view) {
            mBottomClickListener.listListener(data, position);
        }
    };
    public BottomListListener mBottomClickListener;

    public void setOnBottomClickListener(BottomListListener listener) {
        mBottomClickListener = listener;
    }

    public interface BottomListListener {
        void listListener(HelpList list, int position);
    }

    public CommProBottom(Context context) {
        super(context);
        mContext = context;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        mRecycler = new MRecyclerView(context);
        mRecycler.setHasFixedSize(true);
        // With nested scrolling off, the list does not scroll on its own inside an enclosing
        // scrolling parent.
        mRecycler.setNestedScrollingEnabled(false);

        addView(mRecycler, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, 0f, 0f, 0f, 30f));

        LinearLayoutManager mLayout = new LinearLayoutManager(context);
        mLayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(mLayout);
        mRecycler.addItemDecoration(new DividerDecoration(context, 0, AndroidUtilities.dp(10), 0xfff0f0f0));
        // swallow clicks so they don't reach views underneath
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public void setInfo(List<HelpList> list) {
        adapter.setList(list);
    }

    public void setColor(int color) {
        setBackgroundColor(color);
    }

}
