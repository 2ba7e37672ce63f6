/*
 * Shows SignDateEntity items in a horizontal list backed by SignDateAdapter. setdata keeps a
 * reference to the caller's list. updateSign later edits that same list and hands it back to the
 * adapter.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.SignDateEntity;
import www.yishanxiang.ui.adapters.SignDateAdapter;

public class SignDateView extends FrameLayout{


    private List<SignDateEntity> list;
    private SignDateAdapter signAdapter;

    public SignDateView(@NonNull Context context) {
        super(context);
        MRecyclerView recyclerView=new MRecyclerView(context);
        addView(recyclerView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        signAdapter=new SignDateAdapter(context);
        recyclerView.setAdapter(signAdapter);

    }
    public void setdata(List<SignDateEntity> list){
        this.list=list;
        signAdapter.setList(list);
    }
    /**
     * Only the first entry whose date is 今天 gets isSign set to 1, and the caller's list is changed
     * in place. Before setdata, or with an empty list, nothing happens and the adapter is not
     * refreshed.
     */
    public void updateSign(){
        if (list == null) return;
        if (list.size()>0){
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getDate().equals("今天")){
                    list.get(i).setIsSign(1);
                    break;
                }
            }
            signAdapter.setList(list);
        }
    }
}
