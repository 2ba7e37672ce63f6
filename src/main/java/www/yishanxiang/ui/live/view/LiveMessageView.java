/*
 * Shows live-room chat as a vertical RecyclerView list that jumps to the newest entry whenever
 * data is replaced or appended. The inner adapter picks a cell class from each entry's message
 * type: 2 and 3 get course cells, and every other type or missing entry gets the plain message
 * cell. An item decoration adds spacing between rows.
 */
package www.yishanxiang.ui.live.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.live.cell.BaseBottomMsgItemView;
import www.yishanxiang.ui.live.cell.LiveCourseOfflineMessageItem;
import www.yishanxiang.ui.live.cell.LiveCourseOnlineMessageItem;
import www.yishanxiang.ui.live.cell.LiveMessageItem;
import www.yishanxiang.ui.live.entity.TCChatEntity;
import www.yishanxiang.utils.AndroidUtilities;

public class LiveMessageView extends LinearLayout {


    private final MRecyclerView mRecyclerView;
    private final LiveMessageAdapter adapter;

    public LiveMessageView(Context context) {
        super(context);

        mRecyclerView = new MRecyclerView(context);
        // Declares that the adapter's contents do not change the RecyclerView's own size.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new MyDiv());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new LiveMessageAdapter(context);
        mRecyclerView.setAdapter(adapter);
        addView(mRecyclerView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    /**
     * Scrolls to the last adapter index; with an empty list the position passed is -1.
     */
    public void scrollBottom() {
        mRecyclerView.scrollToPosition(adapter.objectList.size() - 1);
    }

    /**
     * Replaces the whole list, then scrolls so the newest message is visible.
     */
    public void setData(List objectList) {
        adapter.setList(objectList);
        scrollBottom();
    }

    /**
     * Appends to the existing list, then scrolls to the new last item.
     */
    public void addData(List objectList) {
        adapter.addList(objectList);
        scrollBottom();
    }

    private class MyDiv extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Every item except adapter position 0 gets a 5dp top offset, so the gap falls only
            // between messages and never above the first.
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.set(0, AndroidUtilities.dp(5.0f), 0, 0);
            }
        }

    }

    public class LiveMessageAdapter extends BaseRecycleAdapter<TCChatEntity, BaseBottomMsgItemView<TCChatEntity>> {

        private static final int msg_type_online_course = 2;
        private static final int msg_type_offline_course = 3;

        public LiveMessageAdapter(Context context) {
            super(context);
        }

        /**
         * Returns null when the list is null or the index is not below its size, which
         * getItemViewType maps to the plain cell type.
         */
        public TCChatEntity getItem(int i) {
            if (objectList != null && i < objectList.size()) {
                return objectList.get(i);
            }
            return null;
        }

        @Override
        public int getItemViewType(int position) {
            TCChatEntity tcChatEntity = getItem(position);
            if (tcChatEntity == null) {
                return -1;
            } else if (tcChatEntity.getMsgType() == msg_type_online_course) {
                return msg_type_online_course;
            } else if (tcChatEntity.getMsgType() == msg_type_offline_course) {
                return msg_type_offline_course;
            } else {
                return -1;
            }
        }

        @Override
        public BaseRecycleAdapter<TCChatEntity, BaseBottomMsgItemView<TCChatEntity>>.CellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BaseBottomMsgItemView baseBottomMsgItemView = null;
            if (viewType == msg_type_online_course) {
                baseBottomMsgItemView = new LiveCourseOnlineMessageItem(mContext);
            } else if (viewType == msg_type_offline_course) {
                baseBottomMsgItemView = new LiveCourseOfflineMessageItem(mContext);
            } else {
                baseBottomMsgItemView = new LiveMessageItem(mContext);
            }
            return new CellViewHolder(baseBottomMsgItemView);
        }

        @Override
        public BaseBottomMsgItemView<TCChatEntity> createViewCell() {
            return null;
        }

        @Override
        public void setData(TCChatEntity data, BaseBottomMsgItemView<TCChatEntity> view, int i) {
            if (view != null) {
                view.setData(data);
            }
        }

        @Override
        public void setListener(BaseBottomMsgItemView<TCChatEntity> view, TCChatEntity data, final int position) {
            if (view != null) {
                view.setOnLiveBottomMessageItemClickListener(new BaseBottomMsgItemView.OnLiveBottomMessageItemClickListener() {
                    @Override
                    public void onItem(Object o) {

                    }
                });
            }
        }
    }

}
