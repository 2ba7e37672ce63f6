/*
 * Builds the expert-team section in code: a header with a title and a more label, above a vertical
 * RecyclerView for the list, both on the f7f7f7 grey. No adapter is set here, so the list shows
 * nothing until a caller attaches one through the public recyclerView field.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.view.student.home.HomeHeadView;

import www.yishanxiang.R;

/**
 * 专家团队列表的ui
 */
public class ExpertSubscribeView extends LinearLayout {

    public HomeHeadView  subscribeHead;//带查阅更多的标题
    public RecyclerView recyclerView;//显示专家列表数据

    private Context context;
    public ExpertSubscribeView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init(){
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        setBackgroundColor(context.getResources().getColor(R.color.color_f7f7f7));

        subscribeHead = new HomeHeadView(context);
        subscribeHead.init(context.getResources().getString(R.string.question_expert_teams),0,context.getResources().getString(R.string.question_more));
        // wholeViews is read only after the header's init has run on it. The id gives other code a
        // fixed way to find it.
        subscribeHead.wholeViews.setId(R.id.sc_expert_sub_all);
        // Same grey as the section behind it, so the header shows no separate band.
        subscribeHead.setBackgroundColor(context.getResources().getColor(R.color.color_f7f7f7));

        addView(subscribeHead);

        recyclerView = new RecyclerView(context);
        // The default LinearLayoutManager lays items out vertically. With WRAP_CONTENT height, the
        // list is sized to its items within the space the parent allows.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(layoutParams);
        // Turns off the edge glow at the ends of the list.
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(recyclerView);


    }

}
