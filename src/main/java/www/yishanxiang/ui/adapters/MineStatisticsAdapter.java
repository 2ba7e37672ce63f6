/*
 * Binds TaskList entries to MineStatisticsItem rows. A row tap goes to the inherited
 * onItemClickListener, and the cell's edit action goes to an EditerListener that gets the task and
 * its position but not the row view. The listener is read when the edit tap happens, so it may be
 * set before or after the list is filled; until then edit taps are ignored.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.TaskList;
import www.yishanxiang.ui.cell.MineStatisticsItem;

/**
 * 统计进来的adapter
 */
public class MineStatisticsAdapter extends BaseRecycleAdapter<TaskList, MineStatisticsItem> {

     private EditerListener editerListener;

    public MineStatisticsAdapter(Context context) {
        super(context);
    }

    @Override
    public MineStatisticsItem createViewCell() {
        return new MineStatisticsItem(mContext);
    }

    @Override
    public void setData(TaskList data, MineStatisticsItem cell, int position) {
        if (cell!=null){
            cell.setData(data);
        }
    }

    @Override
    public void setListener(MineStatisticsItem cell, final TaskList task, final int pos) {
        if (cell!=null){
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener!=null){
                        onItemClickListener.onClick(task,pos,cell);
                    }
                }
            });
            //编辑
            cell.setOnEditerClickListener(new MineStatisticsItem.OnEditerClickListener() {
                @Override
                public void onEdit() {
                    if (editerListener!=null){
                        editerListener.edit(task, pos);
                    }
                }
            });
        }
    }

    public void setOnEditerListener(EditerListener editerListener){
        this.editerListener = editerListener;
    }

    /**
     * Only the task and position are passed, so a receiver that needs the row must find it by
     * other means.
     */
    public interface EditerListener{
        void edit(TaskList task, int position);
    }
}
