/*
 * Shows a refreshable list drawn by WoodsAdapter in a mode given to the constructor. The mode is
 * kept across recreation through the saved instance state, and initData fills the list with five
 * items built in place, so no request is made.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pridavan.dyzx.adapter.student.home.WoodsAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.bean.student.home.WoodsBean;
import com.pridavan.dyzx.view.BaseRefreshRecycler;

import java.util.ArrayList;
import java.util.List;

public class WoodsFragment extends BaseFragment {

    private BaseRefreshRecycler recycler;
    private WoodsAdapter adapter;
    /**
     * Display mode handed to WoodsAdapter; it stays 0 when the no-argument constructor is used and
     * no saved state exists.
     */
    private int mode = 0;

    public WoodsFragment(int mode) {
        this.mode = mode;
    }

    /**
     * Used when Android recreates the fragment; onCreate then restores mode from the saved state.
     */
    public WoodsFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Keeps the current mode if the key is missing.
            mode = savedInstanceState.getInt("mode", mode);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mode", mode);
    }

    @Override
    public View getLayoutView() {
        recycler = new BaseRefreshRecycler(mInstance);
        return recycler;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
       removeTopView();
        recycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
        // mode must be final by this point, since the adapter receives it only when it is built.
        adapter = new WoodsAdapter(mode);
        recycler.recyclerView.setAdapter(adapter);
        List<WoodsBean.Woods> lists = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            WoodsBean.Woods woods = new WoodsBean.Woods();
            woods.setTitle("项目进展标题");
            woods.setContent("项目简述今年是项目资助李*的第五年，他收到了他们在大专第二学年的助学金，共计4000远，来他提供了一年的安心保障。");
            // Odd indexes get type 1 and even ones type 2, so the five items have types 2, 1, 2,
            // 1, 2.
            if (i % 2 == 1) {
                woods.setType(1);
            } else {
                woods.setType(2);
            }
            woods.setYear("2021");
            woods.setMonth("10/28");
            lists.add(woods);
        }
        adapter.addData(lists);

    }

    /**
     * Empty, since the list is built in place and never fetched.
     */
    @Override
    public void refresh() {

    }
}
