/*
 * Feeds LiveLessonChatBean messages into LiveLessonChatItem rows and passes mute and unmute
 * requests from a row to a ForbiddenListener. Every row is built with the same manager flag, fixed
 * at construction. When a row asks to mute or unmute, the adapter sends the message author's user
 * number, name and isLiveManager value rather than the row object.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.LiveLessonChatBean;
import www.yishanxiang.ui.cell.LiveLessonChatItem;

/**
 * 直播课堂聊天适配器
 */

public class LiveLessonChatAdapter extends BaseRecycleAdapter<LiveLessonChatBean, LiveLessonChatItem> {

    private ForbiddenListener forbiddenListener;

    /**
     * Set only by the constructor and handed to every cell that createViewCell builds, so all rows
     * share the same value.
     */
    private boolean currentIsManager;

    /**
     * currentIsManager cannot be changed later, so a different flag needs a new adapter.
     */
    public LiveLessonChatAdapter(Context context,boolean currentIsManager) {
        super(context);
        this.currentIsManager = currentIsManager;
    }

    @Override
    public LiveLessonChatItem createViewCell() {
        LiveLessonChatItem view = new LiveLessonChatItem(mContext,currentIsManager);
        // Views built in code have no layout params of their own. This makes each row fill the
        // list's width and take only the height its content needs.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void setData(LiveLessonChatBean data, LiveLessonChatItem cell, int position) {
        if (cell!=null){
            cell.setData(data);
        }
    }

    @Override
    public void setListener(LiveLessonChatItem cell, final LiveLessonChatBean liveLessonChatBean, final int pos) {
        if (cell!=null){
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener!=null){
                        onItemClickListener.onClick(liveLessonChatBean,pos,cell);
                    }
                }
            });
            //禁言操作
            cell.setForbiddenListener(new LiveLessonChatItem.ForbiddenClickListener() {
                @Override
                public void onForbidden() {
                    if (forbiddenListener!=null){
                        // The manager argument is the author's isLiveManager flag from the bean,
                        // not currentIsManager.
                        forbiddenListener.onForbidden(liveLessonChatBean.getUserNo(),liveLessonChatBean.getUserName(),liveLessonChatBean.isLiveManager());
                    }
                }

                @Override
                public void onUnForbidden() {
                    if (forbiddenListener!=null){
                        forbiddenListener.onUnForbidden(liveLessonChatBean.getUserNo(),liveLessonChatBean.getUserName(),liveLessonChatBean.isLiveManager());
                    }
                }
            });
        }
    }

    public ForbiddenListener getForbiddenListener() {
        return forbiddenListener;
    }

    public void setForbiddenListener(ForbiddenListener forbiddenListener) {
        this.forbiddenListener = forbiddenListener;
    }

    public interface ForbiddenListener{
        void onForbidden(String id,String name,boolean manager);
        void onUnForbidden(String id,String name,boolean manager);
    }
}
