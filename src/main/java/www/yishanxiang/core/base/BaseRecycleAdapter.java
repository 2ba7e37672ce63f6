/*
 * Provides a generic RecyclerView adapter that keeps items in objectList and leaves cell creation
 * and binding to subclasses. onCreateViewHolder wraps the view from createViewCell in a
 * CellViewHolder. onBindViewHolder then has that holder look up the item at its position and call
 * setData and then setListener on the subclass. addList, setList and clear change the list and
 * then call notifyDataSetChanged to redraw all cells.
 */
package www.yishanxiang.core.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the item type and V the cell view type from createViewCell; V must be a View, or the cast in
 * onCreateViewHolder fails.
 */
public abstract class  BaseRecycleAdapter<T,V> extends RecyclerView.Adapter<BaseRecycleAdapter.CellViewHolder> {
    public Context mContext;
    public List<T> objectList;
    public OnItemClickListener onItemClickListener;
    public BaseRecycleAdapter(Context mContext) {
        this.mContext = mContext;
        this.objectList=new ArrayList<T>();
    }
    public class CellViewHolder extends RecyclerView.ViewHolder{
        private final View cellView;
        public CellViewHolder(View itemView) {
            super(itemView);
            this.cellView=itemView;
        }
        public void setData(int position){
            // Positions past the end of the list return without binding, for example position 5
            // when the list holds 5 items.
            if(objectList.size() <= position){
                return ;
            }
            T data = objectList.get(position);
            // This is an unchecked cast, so the cell view must really be a V; data is bound before
            // listeners are attached.
            BaseRecycleAdapter.this.setData(data,(V) cellView,position);
            BaseRecycleAdapter.this.setListener((V) cellView,data,position);
        }
    }
    /**设置点击事件*/
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<T,V>{
        void onClick(T t, int position, V v);
    }

    /**增加集合*/
    public void addList(List<T> list) {
        // A null list is ignored, leaving the current items and no refresh.
        if(list!=null){
            objectList.addAll(list);
            this.notifyDataSetChanged();
        }
    }
    /**设置集合*/
    public void setList(List<T> list) {
        if(list!=null){
            // Clears the old items so the new list replaces them instead of being appended.
            if(objectList!=null&&objectList.size()>0){
                objectList.clear();
            }
            objectList.addAll(list);
            this.notifyDataSetChanged();
        }
    }
    /**清除集合*/
    public void clear() {
        if(objectList!=null){
            objectList.clear();
            this.notifyDataSetChanged();
        }
    }
    public abstract V createViewCell();
    public abstract void setListener(V view, T data, int position);
    public abstract void setData(T data, V view, int position);
    public void setIsRecyclable(CellViewHolder holder) {
        // Called on every bind, so each holder is marked recyclable again; override it to keep
        // particular holders out of recycling.
        holder.setIsRecyclable(true);
    }

    @Override
    public CellViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the single cell type from createViewCell.
        V view=createViewCell();
        return new CellViewHolder((View) view);
    }
    @Override
    public void onBindViewHolder(@NonNull BaseRecycleAdapter.CellViewHolder holder, int position) {
        this.setIsRecyclable(holder);

        if(holder != null){
            holder.setData(position);
        }
    }
    @Override
    public int getItemCount() {
        // Both branches give the list size.
        return objectList.size()==0? 0:objectList.size();
    }

    public List<T> getObjectList() {
        // Recreates the list if it was set to null through the public field.
        if(objectList == null){
            objectList = new ArrayList<>();
        }
        return objectList;
    }
}
