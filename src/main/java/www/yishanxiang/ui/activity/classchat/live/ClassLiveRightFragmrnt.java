/*
 * Interaction tab page with a vertical RecyclerView over a ClassLiveAdapter that starts empty and
 * grows through addData. Each call wraps the avatar, name and text in a new ClassLiveMess, tags it
 * Left or Right, appends it and scrolls to the newest row.
 */
package www.yishanxiang.ui.activity.classchat.live;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.ClassLiveMess;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;

public class ClassLiveRightFragmrnt extends NavBasePage {
    private final ClassLiveAdapter adapter;
    private final RecyclerView recyclerView;
    /**
     * These fields hold only the most recently added message; the adapter's list keeps every
     * entry.
     */
    private ClassLiveAdapter.MultiItemMessage multiItemMessage;
    private ClassLiveMess classLiveMess;

    public ClassLiveRightFragmrnt(Context context) {
        super(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setBackgroundColor(0xffededed);
        addView(recyclerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets an empty ArrayList, so later addData calls append to it.
        List<ClassLiveAdapter.MultiItemMessage> list = new ArrayList<>();
        adapter = new ClassLiveAdapter(list);
        recyclerView.setAdapter(adapter);

    }

    public void addData(String headImg, String name, String content, boolean isRight) {
        classLiveMess = new ClassLiveMess();
        classLiveMess.setHeadImg(headImg);
        classLiveMess.setName(name);
        classLiveMess.setContent(content);
        multiItemMessage = new ClassLiveAdapter.MultiItemMessage();
        multiItemMessage.setClassLiveMess(classLiveMess);
        multiItemMessage.setItemType(isRight ? ClassLiveAdapter.MultiItemMessage.Right : ClassLiveAdapter.MultiItemMessage.Left);
        adapter.addData(multiItemMessage);
        // Scrolls to the last index; for example, after the third message getItemCount is 3, so
        // the target is position 2.
        recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * Empty, since the list fills only through addData, so calling initData when the page is
     * selected changes nothing here.
     */
    @Override
    public void initData() {
    }

    @Override
    public String getTitle() {
        return "互动";
    }
}
