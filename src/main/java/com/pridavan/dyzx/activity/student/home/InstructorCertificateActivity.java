/*
 * Shows a refreshable list of instructor certificate entries. The adapter is bound to dataList,
 * which begins with seven null entries; getData then appends eight locally built beans.
 * Pull-to-refresh and refresh both reset page to 1, so the beans are replaced rather than
 * repeated.
 */
package com.pridavan.dyzx.activity.student.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.home.InstructorCertificateAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.InstructorCertificateBean;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.BaseRefreshRecycler;
import com.pridavan.dyzx.view.ItemDecoration;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

public class InstructorCertificateActivity extends BaseActivity {

    private BaseRefreshRecycler refreshRecycler;

    private InstructorCertificateAdapter adapter;

    /**
     * Page counter; setData only checks whether it equals 1.
     */
    private int page=1;

    /**
     * Shared with the adapter, so changes here appear once notifyDataSetChanged runs.
     */
    private List<InstructorCertificateBean.DataBean> dataList=new ArrayList<>();

    @Override
    public View getLayoutView() {
        return refreshRecycler=new BaseRefreshRecycler(mInstance);
    }

    @Override
    public void initData() {

        adapter=new InstructorCertificateAdapter(dataList);
        refreshRecycler.recyclerView.setAdapter(adapter);

        // These nulls are added before the first getData and survive every page-1 reset, which
        // removes only non-null entries from the tail.
        dataList.add(null);
        dataList.add(null);
        dataList.add(null);
        dataList.add(null);
        dataList.add(null);
        dataList.add(null);
        dataList.add(null);

        getData();
    }

    @Override
    public void initListeners() {

        refreshRecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                page=1;
                getData();
                // setData runs synchronously, so the refresh indicator can be closed straight
                // away.
                refreshLayout.finishRefresh();
            }
        });

        refreshRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                page++;
            }
        });
    }

    @Override
    public void initView() {

        setPageTitle(R.string.instructor_certificate);

        refreshRecycler.recyclerView.setBackgroundColor(ContextCompat.getColor(mInstance,R.color.color_f7f7f7));
        refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance,RecyclerView.VERTICAL,false));
        // Adds spacing using a transparent colour, the screen width and 15 dp converted to pixels.
        ItemDecoration itemDecoration=new ItemDecoration(mInstance, ContextCompat.getColor(mInstance,R.color.translate), ScreenUtils2.getScreenWidth(mInstance), ScreenUtils2.dp2px(mInstance,15));
        refreshRecycler.recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void refresh() {

        page=1;
        getData();
    }

    private void getData(){

        setData();
    }

    private void setData(){

        // On the first page the beans from earlier calls are dropped, keeping the leading null
        // entries; each call then appends eight beans and redraws the whole list.
        if(page==1){
            // Starting from seven nulls and eight beans, the loop pops the eight beans and stops
            // at the last null, leaving seven entries, which grow back to fifteen. A call with any
            // other page skips the loop and grows fifteen to twenty-three.
            while(!dataList.isEmpty()&&dataList.get(dataList.size()-1)!=null){
                dataList.remove(dataList.size()-1);
            }
        }
        for(int i=0;i<8;i++){

            InstructorCertificateBean.DataBean bean=new InstructorCertificateBean.DataBean();
            bean.setTitle("老张");
            bean.setJianjie("1852");
            bean.setKe("541");
            dataList.add(bean);
        }
        adapter.notifyDataSetChanged();
    }
}
