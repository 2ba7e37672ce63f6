/*
 * Binds a list of sections, each a DaidongBean whose type (0 course, 1 live, 2 offline, 3 Q&A, 4
 * circle) picks the header title, the icon and the child adapter for its nested RecyclerView.
 * convert stores the item's type in the shared currentType, and bindSubList reads it to build and
 * fill a fresh child adapter on every bind. Clicks in any child list go to the two registered
 * listeners, tagged with the section number. Text clicks inside circle rows end in
 * openCircleDetail, which navigates to a detail route. Null sections show Broccoli skeletons until
 * any real section binds.
 */
package com.pridavan.dyzx.adapter.student.daidong;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.adapter.student.provider.circle.CircleItemProvider;
import com.pridavan.dyzx.adapter.student.provider.circle.CircleListProvider;
import com.pridavan.dyzx.adapter.student.provider.circle.CircleListProvider2;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.city.CircleListBean;
import com.pridavan.dyzx.bean.student.daidong.DaidongBean;
import com.pridavan.dyzx.bean.student.daidong.DaidongListBean;
import com.pridavan.dyzx.interfaces.ExpandTextListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.IDaidongListItemChildClickListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.IDaidongListItemClickListener;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.view.student.daidong.DaidongItemView;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView1;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

/**
 * 类描述: 代动的总列表
 */
public class DaidongListAdapter extends BaseQuickAdapter<DaidongBean, BaseViewHolder> implements ExpandTextListener {

    /**
     * Holds the skeletons from null sections; binding any real section clears all of them through
     * clearPlaceholders.
     */
    private ArrayList<Broccoli> placeholderList = new ArrayList<>();
    // 0-课程 1-直播 2-线下课 3-问答 4-圈子
    private int currentType = 0;
    /**
     * Optional. Each forwarding lambda checks it at click time, so clicks are dropped while it is
     * unset.
     */
    private IDaidongListItemChildClickListener childClickListener;
    private IDaidongListItemClickListener itemClickListener;
    /**
     * Overwritten by every circle-section bind, so these fields hold only the providers of the
     * most recent circle child adapter.
     */
    private CircleListProvider firstItemProvider;
    private CircleItemProvider thirdItemProvider;
    private CircleListProvider2 secondItemProvider;

    public DaidongListAdapter() {
        // Layout id 0, because createBaseViewHolder builds each cell in code.
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every section cell is a DaidongItemView built in code.
        DaidongItemView daidongItemView = new DaidongItemView(getContext());
        ImageView dd_course_list_title_iv = daidongItemView.findViewById(R.id.dd_course_list_title_iv);
        // The initial header icon follows this counter; convert then sets the icon for the bound
        // item's type. Each new holder takes
        // the icon for the current value and then the counter advances. Values past 4 set no icon,
        // and because convert overwrites currentType with the item type, the count continues from
        // the last bound type.
        switch (currentType) {
            case 0:
                dd_course_list_title_iv.setImageResource(R.mipmap.dd_course_icon);
                break;
            case 1:
                dd_course_list_title_iv.setImageResource(R.mipmap.dd_live_icon);
                break;
            case 2:
                dd_course_list_title_iv.setImageResource(R.mipmap.dd_offline_course_icon);
                break;
            case 3:
                dd_course_list_title_iv.setImageResource(R.mipmap.dd_ques_answ_icon);
                break;
            case 4:
                dd_course_list_title_iv.setImageResource(R.mipmap.dd_circle_icon);
                break;
        }

        currentType++;
        return super.createBaseViewHolder(daidongItemView);
    }


    @Override
    protected void convert(BaseViewHolder holder, DaidongBean item) {
        // This cast holds because createBaseViewHolder makes every cell a DaidongItemView.
        DaidongItemView view = (DaidongItemView) holder.itemView;
        // A null section is a loading slot. Skeletons cover the icon, the title, the all label and
        // its arrow, and the sub list is left untouched.
        if (item == null) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(view,
                    R.id.dd_course_list_title_iv,
                    R.id.dd_course_list_title_tv,
                    R.id.dd_all_tv,
                    R.id.dd_all_arrows_right);

            broccoli.show();
            placeholderList.add(broccoli);
            return;
        }
        // Any real section clears the skeletons of every null section bound before it.
        clearPlaceholders();

        // The margin is reset to 0 first because holders are reused. Only live (1) and circle (4)
        // sections pull the sub list up by the negated value stored at index 16 of
        // dpInPixels.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.subRecyclerView.getLayoutParams();
        int subTopMargin = 0 ;
        layoutParams.topMargin = subTopMargin;
        // bindSubList reads currentType right after this switch, so it must be set before that
        // call.
        currentType = item.getType();
        ImageView titleIv = view.iconImage;
        // Types outside 0 to 4 keep the reused cell's old title and icon, and bindSubList then
        // binds nothing for a non-null list.
        switch (currentType) {
            case 0:
                view.titleTv.setText("课程");
                titleIv.setImageResource(R.mipmap.dd_course_icon);
                break;
            case 1:
                view.titleTv.setText("直播");
                titleIv.setImageResource(R.mipmap.dd_live_icon);
                // For example, a stored 24 gives topMargin -24.
                subTopMargin = - TrackingCodes.dpInPixels.get(16);
                layoutParams.topMargin = subTopMargin;
                break;
            case 2:
                view.titleTv.setText("线下课");
                titleIv.setImageResource(R.mipmap.dd_offline_course_icon);
                break;
            case 3:
                view.titleTv.setText( "问答");
                titleIv.setImageResource(R.mipmap.dd_ques_answ_icon);
                break;
            case 4:
                view.titleTv.setText( "圈子");
                titleIv.setImageResource(R.mipmap.dd_circle_icon);
                subTopMargin = - TrackingCodes.dpInPixels.get(16);
                layoutParams.topMargin = subTopMargin;
                break;

        }
        //设置子列表数据
        Object dataList = item.getData();
        // The payload is untyped; bindSubList casts it to the list type of the current section.
        bindSubList(view.subRecyclerView, view.baseNoDataView, dataList);

    }


    /**
     * Precondition: dataList is a list of the row type for currentType, since every cast is
     * unchecked. Each call sets a new child adapter with new listeners, so nothing from the
     * holder's earlier section stays attached.
     */
    private void bindSubList(RecyclerView subRecyclerView, BaseNoDataView1 baseNoDataView, Object dataList) {
        // A null payload shows the empty view whatever the type. An empty list instead goes
        // through its type's branch, which still sets an adapter before showing the empty view.
        if (dataList == null) {
            //显示空内容布局
            baseNoDataView.setVisibility(View.VISIBLE);
            subRecyclerView.setVisibility(View.GONE);


        } else {
            // Course section: a vertical list of DaidongCourseListAdapter rows, with item clicks
            // forwarded as section 0.
            if (currentType == 0) {//课程
                subRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                subRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                DaidongCourseListAdapter subTempAdapter = new DaidongCourseListAdapter();
                subRecyclerView.setAdapter(subTempAdapter);
                // Generic erasure makes this cast unchecked, so a wrong element type fails only
                // later, when a row is read.
                List<DaidongListBean.DataBean.BusinessCourseOnLineListBean> courseList = (List<DaidongListBean.DataBean.BusinessCourseOnLineListBean>) dataList;
                // setList runs only for a non-empty list. An empty one leaves the new adapter
                // empty behind the hidden RecyclerView.
                if (courseList != null && courseList.size() > 0) {
                    //显示子内容列表
                    baseNoDataView.setVisibility(View.GONE);
                    subRecyclerView.setVisibility(View.VISIBLE);

                    subTempAdapter.setList(courseList);
                } else {
                    //显示空内容布局
                    baseNoDataView.setVisibility(View.VISIBLE);
                    subRecyclerView.setVisibility(View.GONE);


                }

                // The row is read from the adapter's data at click time and passed with section 0
                // and its position.
                subTempAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (itemClickListener != null)
                        itemClickListener.onItemClick((DaidongListBean.DataBean.BusinessCourseOnLineListBean) adapter.getData().get(position), 0, position);
                });

            } else if (currentType == 1) {//直播
                // Live section: apart from circles, it is the only section that also forwards
                // child clicks.
                subRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                subRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                DaidongLiveListAdapter subTempAdapter = new DaidongLiveListAdapter();
                subRecyclerView.setAdapter(subTempAdapter);
                List<DaidongListBean.DataBean.LiveListBean> courseList = (List<DaidongListBean.DataBean.LiveListBean>) dataList;
                if (courseList != null && courseList.size() > 0) {
                    //显示子内容列表
                    baseNoDataView.setVisibility(View.GONE);
                    subRecyclerView.setVisibility(View.VISIBLE);
                    subTempAdapter.setList(courseList);
                } else {
                    //显示空内容布局
                    baseNoDataView.setVisibility(View.VISIBLE);
                    subRecyclerView.setVisibility(View.GONE);
                }
                // Only the learn-state view in a live row raises child clicks. The call carries
                // the row, section 1, the clicked view id, 0 and the position.
                subTempAdapter.addChildClickViewIds(R.id.dd_live_learn_state);
                subTempAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    if (childClickListener != null) {
                        childClickListener.onChildClick((DaidongListBean.DataBean.LiveListBean) adapter.getData().get(position)
                                , 1, view.getId(), 0, position);
                    }
                });

                subTempAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick((DaidongListBean.DataBean.LiveListBean) adapter.getData().get(position), 1, position);
                    }
                });


            } else if (currentType == 2) {//线下课程
                // Offline section: a vertical list whose item clicks are forwarded as section 2,
                // with no child clicks.
                subRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                subRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                DaidongOffLineListAdapter subTempAdapter = new DaidongOffLineListAdapter();
                subRecyclerView.setAdapter(subTempAdapter);
                List<DaidongListBean.DataBean.BusinessCourseListBean> courseList = (List<DaidongListBean.DataBean.BusinessCourseListBean>) dataList;
                if (courseList != null && courseList.size() > 0) {
                    //显示子内容列表
                    baseNoDataView.setVisibility(View.GONE);
                    subRecyclerView.setVisibility(View.VISIBLE);

                    subTempAdapter.setList(courseList);
                } else {
                    //显示空内容布局
                    baseNoDataView.setVisibility(View.VISIBLE);
                    subRecyclerView.setVisibility(View.GONE);


                }
                subTempAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick((DaidongListBean.DataBean.BusinessCourseListBean) adapter.getData().get(position), 2, position);
                    }
                });
            } else if (currentType == 3) {//问答
                // Q&A is the only section laid out horizontally; its item clicks go out as section
                // 3.
                subRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                subRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                DaidongQuestAnswListAdapter subTempAdapter = new DaidongQuestAnswListAdapter(0);
                subRecyclerView.setAdapter(subTempAdapter);
                List<DaidongListBean.DataBean.QuestionListBean> courseList = (List<DaidongListBean.DataBean.QuestionListBean>) dataList;
                if (courseList != null && courseList.size() > 0) {
                    //显示子内容列表
                    baseNoDataView.setVisibility(View.GONE);
                    subRecyclerView.setVisibility(View.VISIBLE);

                    subTempAdapter.setList(courseList);
                } else {
                    //显示空内容布局
                    baseNoDataView.setVisibility(View.VISIBLE);
                    subRecyclerView.setVisibility(View.GONE);


                }
                subTempAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick((DaidongListBean.DataBean.QuestionListBean) adapter.getData().get(position), 3, position);
                    }
                });
            } else if (currentType == 4) {//圈子
                // Circle section: rows are drawn through the providers registered below, since
                // DaidongCirclesListAdapter adds none of its own.
                subRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                subRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                DaidongCirclesListAdapter subTempAdapter = new DaidongCirclesListAdapter();
                subRecyclerView.setAdapter(subTempAdapter);
                List<CircleListBean.DataBean.DataListBean.RowsBean> courseList = (List<CircleListBean.DataBean.DataListBean.RowsBean>) dataList;
                if (courseList != null && courseList.size() > 0) {
                    //显示子内容列表
                    baseNoDataView.setVisibility(View.GONE);
                    subRecyclerView.setVisibility(View.VISIBLE);
                    subTempAdapter.setList(courseList);

                } else {
                    //显示空内容布局
                    baseNoDataView.setVisibility(View.VISIBLE);
                    subRecyclerView.setVisibility(View.GONE);
                }

                // Each bind registers three new providers on the new adapter and overwrites the
                // provider fields.
                registerCircleProviders(subTempAdapter);

                //子列表点击事件
                subTempAdapter.addChildClickViewIds(R.id.tv_sc_star, R.id.tv_givelike_icon, R.id.image_sc_more,R.id.tv_sc_share,
                        R.id.tv_share_icon,R.id.circle_curriculum);
                // Star, like, more, share, share icon and curriculum views forward as section 4.
                // Unlike the other sections, the row is passed uncast.
                subTempAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        if (childClickListener != null)
                            childClickListener.onChildClick(adapter.getData().get(position), 4, view.getId(), 0, position);
                    }
                });

                // Whole-row clicks forward the cast circle row as section 4.
                subTempAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick((CircleListBean.DataBean.DataListBean.RowsBean) adapter.getData().get(position), 4, position);
                    }
                });

            }
        }
    }

    /**
     * All three providers get this adapter as their ExpandTextListener, so text events inside
     * circle rows arrive at textOnClick.
     */
    private void registerCircleProviders(DaidongCirclesListAdapter circlesListAdapter) {
        firstItemProvider = new CircleListProvider(1);
        firstItemProvider.setTextClickListener(this);
        circlesListAdapter.addItemProvider(firstItemProvider);
        secondItemProvider = new CircleListProvider2(1);
        secondItemProvider.setExpandTextListener(this);
        circlesListAdapter.addItemProvider(secondItemProvider);
        thirdItemProvider = new CircleItemProvider(1);
        thirdItemProvider.setExpandTextListener(this);
        circlesListAdapter.addItemProvider(thirdItemProvider);
    }



    /**
     * Clears every collected skeleton. Entries stay in the list, so later calls clear them again.
     */
    public void clearPlaceholders() {
        for (int i = 0; i < placeholderList.size(); i++) {
            placeholderList.get(i).clearAllPlaceholders();
        }
    }

    /**
     * May be set before or after binding, since the child lambdas read the field only when a click
     * happens.
     */
    public void setChildClickListener(IDaidongListItemChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    /**
     * Same timing as setChildClickListener: every section's item-click lambda reads it at click
     * time.
     */
    public void setItemClickListener(IDaidongListItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives text events from the three circle providers. Whatever they pass goes to
     * openCircleDetail, which drops anything that is not a circle row.
     */
    @Override
    public void textOnClick(View view, Object o) {
        openCircleDetail(o);
    }

    /**
     * Ignores null and anything that is not a circle row. Circle types 2 and 5 open
     * /activity/cvdetails with the circle id only: circle rows always come from the circle
     * section (4), which adds no studentId or entryType. All other types open
     * /activity/circledetail with the id and the serialized row.
     */
    private void openCircleDetail(Object o) {

        CircleListBean.DataBean.DataListBean.RowsBean rowsBean = null;
        if (o != null && o instanceof CircleListBean.DataBean.DataListBean.RowsBean) {
            rowsBean = (CircleListBean.DataBean.DataListBean.RowsBean) o;
        }
        if (rowsBean == null) {
            return;
        }

        // For example, a row of circle type 4 skips this branch and opens circledetail with its
        // serialized data.
        if (2 == rowsBean.getCircleType() || 5 == rowsBean.getCircleType()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", rowsBean.getCircleId());
            RouteNavigator.navigate(this.getContext(), "0", "/activity/cvdetails", bundle, "0");
            return;

        }

        Bundle bundle = new Bundle();
        bundle.putString("id", rowsBean.getCircleId());
        bundle.putSerializable("data", rowsBean);
        RouteNavigator.navigate(this.getContext(), "0", "/activity/circledetail", bundle, "0");

    }


}
