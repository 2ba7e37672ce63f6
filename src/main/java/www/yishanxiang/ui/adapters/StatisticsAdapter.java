/*
 * Shows TaskList entries as StatisticsItem cells. A whole-cell click goes to the inherited
 * onItemClickListener, and the cell's edit event goes to an EditerListener set through
 * setOnEditerListener. setData only fills the cell, and both callbacks carry the task and position
 * captured when setListener ran.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.TaskList;
import www.yishanxiang.ui.cell.StatisticsItem;

public class StatisticsAdapter extends BaseRecycleAdapter<TaskList,StatisticsItem> {
    /**
     * Target for edit taps. It is null until setOnEditerListener is called, and until then edits
     * are ignored.
     */
    private EditerListener editerListener;

    public StatisticsAdapter(Context context) {
        super(context);
    }

    @Override
    public StatisticsItem createViewCell() {
        return new StatisticsItem(mContext);
    }

    @Override
    public void setData(TaskList taskList, StatisticsItem cell, int position) {
          if(cell != null){
              cell.setData(taskList);
          }
    }

    /**
     * Attaches listeners that close over this call's cell, task and pos, so a later tap reports
     * the binding that set it up.
     */
    @Override
    public void setListener(final StatisticsItem cell, final TaskList task, final int pos) {
          if(cell != null){
              cell.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      if(onItemClickListener != null){
                          onItemClickListener.onClick(task,pos,cell);
                      }
                  }
              });

              // The cell's onEdit event becomes edit, with the bound task and its position.
              cell.setOnEditerClickListener(new StatisticsItem.OnEditerClickListener() {
                  @Override
                  public void onEdit() {
                      if(editerListener != null){
                          editerListener.edit(task,pos);
                      }
                  }
              });
          }
    }

    /**
     * Host handler for editing a task row, given the task and its list position.
     */
    public interface EditerListener{
        void edit(TaskList task,int pos);
    }

    public void setOnEditerListener(EditerListener listener){
        this.editerListener = listener;
    }
}
