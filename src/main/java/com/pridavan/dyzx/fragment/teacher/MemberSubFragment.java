/*
 * Shows one class's members to a teacher as a searchable list with pull-to-refresh, laid out on a
 * MemberSubView built in code. initData sets the title and calls initMembers, which on the first
 * call creates the adapter and placeholder data and then calls requestMembers to fetch the real
 * list by classId. A search sends classId and the typed name to a second endpoint. Both responses
 * are parsed and passed to showMembers or to the no-data layout. initListeners uses memberAdapter,
 * so it depends on initData having run first. Tapping a row's avatar opens a profile page, and
 * tapping its phone icon asks before opening the dialer.
 */
package com.pridavan.dyzx.fragment.teacher;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.activity.student.CourseDetailActivity;
import com.pridavan.dyzx.activity.student.mine.PersonalHomepageActivity;
import com.pridavan.dyzx.activity.student.wisdowcity.ExpertsHomeActivity;
import com.pridavan.dyzx.adapter.teacher.MemberListAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.bean.teacher.TeacherClassMemberBean;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.ItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.yishanxiang.R;

/**
 * The two-argument constructor takes the title first and the class id second; both values survive
 * re-creation through the saved-state bundle.
 */
public class MemberSubFragment extends BaseLazyFragment {
    /**
     * Created in getLayoutView; every widget this fragment touches is reached through its public
     * fields.
     */
    private MemberSubView memberView;
    private String classId, title;
    /**
     * Stays null until initMembers runs, and initMembers uses that to do its one-time list setup;
     * afterwards it holds the most recent placeholder or server data.
     */
    private TeacherClassMemberBean.DataBean dataBean;
    private List<TeacherClassMemberBean.DataBean.RowsBean> rows;
    //待拨打的学员电话
    private String phone = "";
    /**
     * Stays null until initMembers creates it, so any listener setup or showMembers call made
     * earlier finds no adapter.
     */
    private MemberListAdapter memberAdapter;

    public MemberSubFragment(String title, String id) {
        this.classId = id;
        this.title = title;
    }

    /**
     * Android re-creates fragments through a public no-argument constructor, so on re-creation
     * classId and title come only from the bundle read in onCreate.
     */
    public MemberSubFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The current field value is the fallback, so a missing key keeps whatever the constructor
        // set, which is null after the no-argument constructor.
        if (savedInstanceState != null) {
            classId = savedInstanceState.getString("classId", classId);
            title = savedInstanceState.getString("title", title);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putString("classId", classId);
        outState.putString("title", title);
    }

    @Override
    public View getLayoutView() {
        memberView = new MemberSubView(mInstance);
        return memberView;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void initData() {
        //去除父级布局的头部布局
        removeTopView();
        // An empty or null title leaves the header text unchanged rather than clearing it.
        if (!TextUtils.isEmpty(title)) {
            memberView.classTitleTv.setText(title);
        }
        initMembers();
    }

    @Override
    public void initListeners() {
        // The whole header acts as the back button and pops this fragment off the host's back
        // stack; inside CourseDetailActivity it also hides two of that screen's layouts and calls
        // adjustViewPagerLayout(false).
        memberView.topLlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStack();
                if (getActivity() instanceof CourseDetailActivity) {
                    ((CourseDetailActivity) getActivity()).detailView.answerLayout.setVisibility(View.GONE);
                    ((CourseDetailActivity) getActivity()).detailView.bottomLayout.setVisibility(View.GONE);
                    ((CourseDetailActivity) getActivity()).adjustViewPagerLayout(false);
                }
            }
        });
        // Paging is switched off, so the only gesture the refresh layout handles is pull-down
        // refresh.
        memberView.refreshLayout.setEnableAutoLoadMore(false);
        memberView.refreshLayout.setEnableLoadMore(false);
        memberView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh header closes as soon as the request is sent, and the LoadingUtils
                // indicator covers the rest of the request.
                requestMembers();
                memberView.refreshLayout.finishRefresh();
            }
        });

        memberView.searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isRapidClick drops taps that come too soon after the previous one; this guard is
                // repeated in each click handler here.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // The trimmed text is sent even when it is empty, so the search endpoint can
                // receive an empty memberName.
                String memberName = memberView.editText.getText().toString().trim();
                searchMembers(classId, memberName);
            }
        });

        memberView.clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // Setting empty text fires afterTextChanged below, which hides this icon and
                // reloads the full list.
                memberView.editText.setText("");
            }
        });

        memberView.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Visibility depends on the untrimmed text, so a field holding only spaces still
                // shows the clear icon.
                if (TextUtils.isEmpty(s.toString())) {
                    memberView.clearImage.setVisibility(View.INVISIBLE);
                } else {
                    memberView.clearImage.setVisibility(View.VISIBLE);
                }

                // Emptying the field, for example by deleting its last character, or leaving only
                // spaces in it, reloads the full member list without a search.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    requestMembers();
                }
            }
        });

        memberView.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false lets the editor carry on with its default action handling, both
                // when a rapid repeat is dropped and after a search.
                if (ActivityStack.isRapidClick()) {
                    return false;
                }

                // Soft keyboards report IME_ACTION_SEARCH or IME_ACTION_SEND with a null event,
                // while a hardware Enter key arrives as a key event, so all three cases start a
                // search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    String memberName = memberView.editText.getText().toString().trim();
                    searchMembers(classId, memberName);
                }
                return false;
            }
        });

        // Only the avatar and the phone icon report child clicks; a tap elsewhere on a row does
        // nothing.
        memberAdapter.addChildClickViewIds(R.id.iv_member_list_head, R.id.iv_member_list_phone);
        memberAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                if (view.getId() == R.id.iv_member_list_phone) {
                    // A member without a phone empties phone, so confirming opens the dialer with
                    // no number; the confirm dialog is still shown.
                    if (!TextUtils.isEmpty(memberAdapter.getData().get(position).getMemberPhone())) {
                        // The number is kept in a field because the dialog callback that uses it
                        // runs later, after the user answers.
                        phone = memberAdapter.getData().get(position).getMemberPhone();
                    } else {
                        phone = "";
                    }
                    DialogUtils.showDialog(mInstance, "", getString(R.string.whether_to_call_trainees), "", "", new DialogClickListener() {
                        @Override
                        public void click(int which, Dialog dialog) {
                            if (ActivityStack.isRapidClick()) {
                                return;
                            }

                            // The dialer opens only when the callback reports which == 1; any
                            // other value closes the flow without dialing.
                            if (which == 1) {
                                dialPhone();
                            }
                        }
                    });
                }

                if (view.getId() == R.id.iv_member_list_head) {
                    //成员类型 1 为学员，打开学员主页，否则打开老师主页
                    if (memberAdapter.getData().get(position).getIdentityType().equals("1")) {
                        Intent estudentH = new Intent(mInstance, PersonalHomepageActivity.class);
                        // Both target activities read the extra "id": student rows pass studentId,
                        // and every other identity type passes teacherId.
                        estudentH.putExtra("id", memberAdapter.getData().get(position).getStudentId());
                        startActivity(estudentH);
                    } else {
                        Intent eteacherH = new Intent(mInstance, ExpertsHomeActivity.class);
                        eteacherH.putExtra("id", memberAdapter.getData().get(position).getTeacherId());
                        startActivity(eteacherH);
                    }
                }
            }
        });
    }

    /**
     * 拨打
     */
    private void dialNumber() {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 拨打电话
     */
    private void dialPhone() {
        // Adds no logic of its own; it only forwards to dialNumber.
        dialNumber();
    }

    private void initMembers() {
        // The null check makes the adapter, layout manager and divider setup run once, since
        // another addItemDecoration call would stack a second divider on each row.
        if (dataBean == null) {
            //本地占位数据
            TeacherClassMemberBean localClassMemberBean = new Gson().fromJson("{'code':0,'msg':'获取班级学员列表成功!','data':{'total':2,'rows':[{'searchValue':null,'createBy':'1','createTime':'2022-04-07 14:53:07','updateBy':'1','updateTime':'2022-04-07 14:53:07','remark':null,'params':{},'id':'849129426b7e460f8db76decbcb41d2f','classId':'8946a3046a424fe198f07663033cdf01','learnRecordId':'0','studentId':'05f4676f17259a9c921a62ba7771263e','identityType':3,'subCompanyId':null,'speakStatus':0,'delFlag':'0','memberName':'李华','memberPhone':'13800000000','className':'快乐成长服务课-1班','buyDate':null,'subCompanyName':null,'courseScheduleId':null}]}}", TeacherClassMemberBean.class);
            // The parsed sample is flagged with setPlacehData(true) and kept in dataBean and rows,
            // while the adapter starts out empty until a server response fills it.
            dataBean = localClassMemberBean.getData();
            dataBean.setPlacehData(true);
            rows = dataBean.getRows();
            memberAdapter = new MemberListAdapter();
            memberView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
            // The divider spans the full screen width and is 0.5dp thick, converted to pixels by
            // dp2px.
            ItemDecoration itemDecoration = new ItemDecoration(mInstance, ContextCompat.getColor(mInstance, R.color.color_f3f3f3)
                    , ScreenUtils2.getScreenWidth(mInstance)
                    , ScreenUtils2.dp2px(mInstance, 0.5f));
            memberView.recyclerView.addItemDecoration(itemDecoration);
            memberView.recyclerView.setAdapter(memberAdapter);
        }
        // Called on every initMembers call, whether or not the setup block ran.
        requestMembers();
    }

    /**
     * 显示班级成员列表，无数据时显示空页面
     */
    private void showMembers(boolean placehData, List<TeacherClassMemberBean.DataBean.RowsBean> rowsBeans) {
        // The list is shown only when the adapter exists and the rows are non-empty; a null or
        // empty list shows the no-data view with a null message.
        if (memberAdapter != null && rowsBeans != null && rowsBeans.size() > 0) {
            showListLay(memberView.recyclerView, memberView.baseNoDataView);
            // Passes the placeholder flag to the adapter, which is always false for server data
            // because both callers clear it first.
            memberAdapter.setLoading(placehData);
            memberAdapter.setList(rowsBeans);
            return;
        }
        showNoDataLay(memberView.recyclerView, memberView.baseNoDataView, null, 1);
    }

    //请求班级成员列表
    private void requestMembers() {
        // The loading indicator shown here is dismissed in both callbacks, before any parsing
        // happens.
        LoadingUtils.showLoading(mInstance);
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        ApiRequest newInstance = ApiRequest.newInstance(mInstance);
        newInstance.setUrl(ApiUrls.getClassMemberUrl);
        newInstance.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                LoadingUtils.dismissLoading();
                // On failure both the refresh header and footer are closed and the server message
                // is shown as a toast; the current list stays as it was.
                memberView.refreshLayout.finishRefresh();
                memberView.refreshLayout.finishLoadMore();
                ToastHelper.showTipToast(message);
            }

            @Override
            public void onSuccess(String t) {
                LoadingUtils.dismissLoading();
                // The Handler is bound to the looper of the thread running onSuccess, so parsing
                // and view updates run in a later message on that thread.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A parse or view error is only printed, which leaves the current list on
                        // screen.
                        try {
                            TeacherClassMemberBean teacherClassMemberBean = new Gson().fromJson(t, TeacherClassMemberBean.class);
                            // Only code 0 counts as success; any other code, or a null parse
                            // result, shows the no-data view with the server message when there is
                            // one.
                            if (teacherClassMemberBean != null && teacherClassMemberBean.getCode() == 0) {
                                // Null data or null rows show the no-data view with the server's
                                // msg, while a non-null empty rows list goes on to showMembers,
                                // which shows it with a null message.
                                if (teacherClassMemberBean.getData() == null || teacherClassMemberBean.getData().getRows() == null) {
                                    showNoDataLay(memberView.recyclerView, memberView.baseNoDataView, teacherClassMemberBean.getMsg(), 1);
                                    return;
                                }
                                dataBean = teacherClassMemberBean.getData();
                                // Marks the data as real, so showMembers tells the adapter to
                                // leave its loading state.
                                dataBean.setPlacehData(false);
                                rows = dataBean.getRows();
                                showMembers(dataBean.isPlacehData(), rows);
                            } else {
                                showNoDataLay(memberView.recyclerView, memberView.baseNoDataView,
                                        teacherClassMemberBean == null ? null : teacherClassMemberBean.getMsg(), 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * 查询班级成员列表（根据名称）
     */
    private void searchMembers(String classId, String memberName) {
        // Works like requestMembers except for the URL and the extra memberName, and its failure
        // path leaves the refresh layout alone.
        LoadingUtils.showLoading(mInstance);
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        // memberName is already trimmed and can be an empty string.
        params.put("memberName", memberName);
        ApiRequest newInstance = ApiRequest.newInstance(mInstance);
        newInstance.setUrl(ApiUrls.getClassMemberByNameUrl);
        newInstance.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(message);
            }

            @Override
            public void onSuccess(String t) {
                LoadingUtils.dismissLoading();
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            TeacherClassMemberBean teacherClassMemberBean = new Gson().fromJson(t, TeacherClassMemberBean.class);
                            if (teacherClassMemberBean != null && teacherClassMemberBean.getCode() == 0) {
                                if (teacherClassMemberBean.getData() == null || teacherClassMemberBean.getData().getRows() == null) {
                                    showNoDataLay(memberView.recyclerView, memberView.baseNoDataView, teacherClassMemberBean.getMsg(), 1);
                                    return;
                                }
                                // Search results replace dataBean and rows; clearing the search
                                // box restores the full list through the text watcher.
                                dataBean = teacherClassMemberBean.getData();
                                dataBean.setPlacehData(false);
                                rows = dataBean.getRows();
                                showMembers(dataBean.isPlacehData(), rows);
                            } else {
                                showNoDataLay(memberView.recyclerView, memberView.baseNoDataView,
                                        teacherClassMemberBean == null ? null : teacherClassMemberBean.getMsg(), 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
