/*
 * Shows live-chat messages in a RecyclerView using two row layouts, one for messages on the left
 * and one for messages on the right. Each MultiItemMessage wraps a ClassLiveMess and carries the
 * view type that picks its row. The constructor registers the type-to-layout pairs, and convert
 * fills the views of a recycled row. Left rows show avatar, name and content, while right rows
 * show only avatar and content.
 */
package www.yishanxiang.ui.activity.classchat.live;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.model.ClassLiveMess;

public class ClassLiveAdapter extends BaseMultiItemQuickAdapter<ClassLiveAdapter.MultiItemMessage, BaseViewHolder> {
    public ClassLiveAdapter(List<MultiItemMessage> data) {
        super(data);
        addItemType(MultiItemMessage.Left, R.layout.class_live_mess_left);
        addItemType(MultiItemMessage.Right, R.layout.class_live_mess_right);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemMessage item) {
        // The view type comes from the item's getItemType, so it must be Left or Right. The
        // default of 0 matches no case, and convert then binds nothing.
        switch (helper.getItemViewType()) {
            case MultiItemMessage.Left:
                // The avatar is loaded with corner radius 10, taking the head image value exactly
                // as stored.
                GlideEngine.loadRoundedImage((ImageView) helper.getView(R.id.im_head), item.getClassLiveMess().getHeadImg(), 10);
                helper.setText(R.id.tv_name, item.getClassLiveMess().getName() == null ? "" : item.getClassLiveMess().getName());
                helper.setText(R.id.tv_content, item.getClassLiveMess().getContent() != null ? item.getClassLiveMess().getContent() : "");
                break;
            case MultiItemMessage.Right:
                GlideEngine.loadRoundedImage((ImageView) helper.getView(R.id.im_head), item.getClassLiveMess().getHeadImg(), 10);
                helper.setText(R.id.tv_content, item.getClassLiveMess().getContent());
                break;

        }
    }

    /**
     * The itemType must be set with setItemType before the item is added, because getItemType
     * returns it as the row's view type.
     */
    public static class MultiItemMessage implements MultiItemEntity {
        public static final int Left = 1;
        public static final int Right = 2;
        private int itemType;
        private ClassLiveMess classLiveMess;

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public ClassLiveMess getClassLiveMess() {
            return classLiveMess;
        }

        public void setClassLiveMess(ClassLiveMess classLiveMess) {
            this.classLiveMess = classLiveMess;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
