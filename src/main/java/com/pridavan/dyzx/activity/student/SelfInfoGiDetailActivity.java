/*
 * Shows the detail page for one category of collected personal information, chosen by the
 * "gatherType" extra, with a list of use records for a time range below it. initData reads the
 * extra and then either builds the page straight from userInfo or first loads student, address or
 * family data through the presenter and builds the page from that. The use-record query starts
 * alongside in every case. setData fills the title, purpose and content, and stores a
 * "|"-separated scene text that buildUseScenesList turns into fallback rows when the record query
 * fails or returns nothing. The time dialog changes tabType and reruns the query; for the address
 * and device types, the first record's text feeds both the highlighted content line and the "more"
 * dialog.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.ninegrid.utils.FileUtil;
import com.pridavan.dyzx.adapter.student.study.SelfInfoGiUseNmbListAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.ExpertsHomeBean;
import com.pridavan.dyzx.bean.student.MyEvaluationFamilyInfoBean;
import com.pridavan.dyzx.bean.student.MyGoodsAddress;
import com.pridavan.dyzx.bean.student.SelfInfoUseNmbBean;
import com.pridavan.dyzx.interfaces.ISelfInfoGiDetailListener;
import com.pridavan.dyzx.interfaces.ISelfInfoGiDialogClickListener;
import com.pridavan.dyzx.interfaces.minemodule.ISelfInfoGiDetailAddressView;
import com.pridavan.dyzx.interfaces.minemodule.ISelfInfoGiDetailView;
import com.pridavan.dyzx.interfaces.minemodule.ISelfInfoGiEvalFamyView;
import com.pridavan.dyzx.interfaces.minemodule.ISelfInfoGiUseNmbView;
import com.pridavan.dyzx.presenter.SelfInfoGiDetailPresenter;
import com.pridavan.dyzx.utils.DataMasker;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.UuidUtils;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.student.set.SelfInfoGiDetailsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import www.yishanxiang.R;

/**
 * 收集信息说明
 */
@Route(path = "/activity/selfinfogidetail")
public class SelfInfoGiDetailActivity extends BaseActivity implements ISelfInfoGiDetailListener {

    //信息类别
    private String gatherType;
    //默认时间筛选
    private String tabType = "0";
    /**
     * Holds the last use-record response, whatever its code. setData treats a non-null value as
     * proof that the query has already answered, and then refills the fallback rows if no records
     * were kept.
     */
    private SelfInfoUseNmbBean useNmbBean = null;
    private SelfInfoGiDetailsView detailsView;                      //基础信息
    private SelfInfoGiUseNmbListAdapter useNmbAdapter;      //使用记录列表
    /**
     * Assigned only from a successful response that has at least one record. Its first element
     * supplies the text for the highlighted content line and for the more-content dialog.
     */
    private List<SelfInfoUseNmbBean.DataBean> useNmbList;        //使用记录数据
    private SelfInfoGiDetailPresenter presenter;
    //学生信息
    private ExpertsHomeBean.DataBean studentInfo;
    //地址信息
    private MyGoodsAddress.DataBean addressData;
    //家庭信息
    private MyEvaluationFamilyInfoBean.DataBean evalFamilyData;
    //使用场景
    private String useScenesText = "";

    /**
     * 将逗号分隔的字符串转换为List<Map<String, Object>>
     * 每个元素格式为{"contentStr": "值"}
     *
     * @return 转换后的List结构，若原字符串为空或分割失败则返回null
     */
    private List<Map<String, Object>> getContentMaps() {

        // Reads only the first record's contentStr. StringUtils.split merges adjacent commas and
        // drops empty tokens, so "a,,b" gives [{contentStr:a},{contentStr:b}]. Null, not an empty
        // list, comes back when there is no record or no text, and showContentDialog passes that
        // null on to the dialog.
        if (useNmbList == null || useNmbList.size() < 1) {
            return null;
        }
        String contentStr = useNmbList.get(0).getContentStr();
        // 检查输入字符串是否有效
        if (TextUtils.isEmpty(contentStr)) {
            return null;
        }


        // Any exception while splitting or building the maps is printed and falls through to the
        // final null return.
        try {
            // 使用Apache Commons Lang分割字符串
            String[] contentArray = StringUtils.split(contentStr, ",");

            if (contentArray == null || contentArray.length <= 0) {
                return null;
            }
            // 创建结果List
            List<Map<String, Object>> resultList = new ArrayList<>();

            // 遍历分割后的数组，构建每个Map
            for (String item : contentArray) {
                Map<String, Object> map = new HashMap<>();
                map.put("contentStr", item);
                resultList.add(map);
            }

            return resultList;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void refresh() {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public View getLayoutView() {
        // detailsView and presenter are created here. The listeners, setAdapter and every load use
        // both, so they must exist before any of those run.
        detailsView = new SelfInfoGiDetailsView(mInstance);
        detailsView.setiSelfInfoGiDetailListener(this);
        presenter = new SelfInfoGiDetailPresenter(mInstance);
        return detailsView;
    }

    @Override
    public void initData() {
        // gatherType has to be read first, because every branch below and the query parameters
        // depend on it.
        mIntent();

        // For "8", "9" and "18", setData waits for loaded data, because its content comes from
        // studentInfo, addressData or evalFamilyData. Other types build from userInfo at once. For
        // the deferred types, setData runs only from the load's success path.
        if (TextUtils.equals("8", gatherType)) {
            getData();
        } else if (TextUtils.equals("9", gatherType)) {
            loadAddressData();
        } else if (TextUtils.equals("18", gatherType)) {
            loadEvalFamilyData();
        } else {
            setData();
        }

        // Runs for every type, in parallel with any load above. Passing false skips the
        // LoadingUtils.showLoading call inside loadUseNmbData.
        loadUseNmbData(false);
    }


    /**
     * 加载家庭背景信息
     */
    private void loadEvalFamilyData() {
        LoadingUtils.showLoading(mInstance);
        presenter.getEvalFamilyData(new ISelfInfoGiEvalFamyView() {
            @Override
            public void getEvalFamyInfoError(int code, String message) {
                ToastHelper.showToast(message);
            }

            @Override
            public void getEvalFamyInfoSucc(MyEvaluationFamilyInfoBean journalInfo) {
                // A code of 0 with null data counts as a failure: a toast is shown and setData
                // does not run. A non-zero code shows the server message instead.
                if (journalInfo != null && journalInfo.getCode() == 0) {
                    if (journalInfo.getData() == null) {
                        ToastHelper.showToast("获得数据失败");
                        return;
                    }
                    evalFamilyData = journalInfo.getData();
                    setData();
                } else {
                    ToastHelper.showToast(journalInfo.getMsg());
                }
            }
        });
    }

    /**
     * 点击查看更多
     */
    private void onContentMoreClick(View view) {
        // Repeated taps within the FileUtil fast-click window are dropped.
        if (FileUtil.isFastClick()) {
            return;
        }

        // setData shows the more link only for the address and device types, so only those open
        // the content dialog. For any other type the tap does nothing.
        if (TextUtils.equals("9", gatherType) || TextUtils.equals("11", gatherType)) {
            showContentDialog();
            return;
        }
    }

    /**
     * 信息无接口获取，但使用场景明确，构建默认数据
     *
     * @return 使用场景列表
     */
    private List<SelfInfoUseNmbBean.DataBean> buildUseScenesList() {
        // Always returns a list, never null, so it can go straight into setList. Example:
        // "发布圈子时|修改个人头像时" is split on the regex "\\|" (the pipe is escaped because TextUtils.split
        // takes a regex) and gives two rows, each with only useScenes set.
        List<SelfInfoUseNmbBean.DataBean> useScenes = new ArrayList<>();
        // useScenesText is filled by setData. If the fallback is built before setData has run, for
        // example when a record error arrives before the signature, address or family load
        // finishes, this returns an empty list.
        if (!TextUtils.isEmpty(useScenesText)) {
            String[] scenes = TextUtils.split(useScenesText, "\\|");
            if (scenes == null) {
                return useScenes;
            }
            for (String sence : scenes) {
                SelfInfoUseNmbBean.DataBean data = new SelfInfoUseNmbBean.DataBean();
                data.setUseScenes(sence);
                useScenes.add(data);
            }
        }

        return useScenes;
    }

    @Override
    public void initView() {
        baseView.topView.rightText.setVisibility(View.GONE);
        // setAdapter creates useNmbAdapter, which every query callback and setData write to, so it
        // must exist before any response arrives.
        setAdapter();
    }

    @Override
    public void initListeners() {
        // Tapping the scene row opens the time-range filter dialog; fast repeated taps are
        // ignored.
        detailsView.sceneLlay.setOnClickListener(view -> {
            if (FileUtil.isFastClick()) {
                return;
            }
            showTimeDialog();
        });

        detailsView.contentMoreInfoTv.setOnClickListener(view -> {
            onContentMoreClick(view);
        });
    }

    /**
     * 设置点击事件
     *
     * @param view view
     */
    private void onTimeRangeSelected(View view, int tabIndex) {
        // Each dialog row id maps to a label and a tabType: lay gives "3" (最近一年), lay1 gives "2",
        // lay2 gives "1" and lay3 gives "0" (最近7天). The label is set before the query starts, so
        // the header shows the new range even if the request fails. Loading is shown because the
        // user started this reload.
        switch (view.getId()) {
            case R.id.self_info_gi_dialog_time_paragr_lay:
                //最近一年
                if (detailsView != null) {
                    detailsView.sceneQuryTv.setText("最近一年");
                    tabType = "3";
                    loadUseNmbData(true);
                }
                break;
            case R.id.self_info_gi_dialog_time_paragr_lay1:
                //最近三个月
                if (detailsView != null) {
                    detailsView.sceneQuryTv.setText("最近三个月");
                    tabType = "2";
                    loadUseNmbData(true);
                }
                break;
            case R.id.self_info_gi_dialog_time_paragr_lay2:
                //最近一个月
                if (detailsView != null) {
                    detailsView.sceneQuryTv.setText("最近一个月");
                    tabType = "1";
                    loadUseNmbData(true);
                }
                break;
            case R.id.self_info_gi_dialog_time_paragr_lay3:
                //最近7天
                if (detailsView != null) {
                    detailsView.sceneQuryTv.setText("最近7天");
                    tabType = "0";
                    loadUseNmbData(true);
                }
                break;
            default:
                break;

        }
    }

    /**
     * 获得使用场景数据
     */
    private void loadUseNmbData(boolean isShowLoading) {
        // Only user-started reloads show the spinner; the initial call from initData passes false.
        if (isShowLoading) {
            LoadingUtils.showLoading(mInstance);
        }
        // The request carries gatherType as informationType, the current tabType and the device
        // uuid. With the defaults, the first query sends tabType "0", the 最近7天 range.
        Map<String, Object> props = new HashMap<>();
        props.put("informationType", gatherType); // 信息类型
        props.put("tabType", tabType); // 查询类型

        props.put("uuid", UuidUtils.getDeviceUuid());

        presenter.queryUseNmbReq(props, new ISelfInfoGiUseNmbView() {

            @Override
            public void queryUserNmbInfoError(int code, String message) {
                // On error the list falls back to scene rows. useNmbBean stays unset here, so a
                // later setData will not rebuild those rows.
                LoadingUtils.dismiss();
                ToastHelper.showToast(message);
                //设置数据
                List<SelfInfoUseNmbBean.DataBean> useScenes = buildUseScenesList();
                useNmbAdapter.setList(useScenes);
            }

            @Override
            public void queryUserNmbInfoSucc(SelfInfoUseNmbBean journalInfo) {
                LoadingUtils.dismiss();
                try {
                    // Stored before the code check, so setData can tell that a response arrived
                    // even when the code is non-zero.
                    useNmbBean = journalInfo;
                    if (journalInfo.getCode() == 0) {
                        // Null or empty data counts as no records. The list falls back to scene
                        // rows and useNmbList keeps its previous value.
                        if (journalInfo.getData() == null || (journalInfo.getData() == null || journalInfo.getData().size() <= 0)) {
                            //无接口数据时调用
                            List<SelfInfoUseNmbBean.DataBean> useScenes = buildUseScenesList();
                            useNmbAdapter.setList(useScenes);
                            return;
                        }
                        useNmbList = journalInfo.getData();
                        useNmbAdapter.setList(journalInfo.getData());

                        // For the address and device types, the first record's contentStr becomes
                        // the content line, with the part between the last 「 and the last 」
                        // styled. setData itself never writes content for these two types.
                        if (useNmbList != null && useNmbList.size() > 0 && (TextUtils.equals("9", gatherType)
                                || TextUtils.equals("11", gatherType))) {
                            setHighlightText(detailsView.contentInfoTv, useNmbList.get(0).getContentStr());
                        }

                    } else {
                        // A non-zero code shows the server message and then switches to the
                        // fallback scene rows.
                        ToastHelper.showToast(journalInfo.getMsg());

                        //无接口数据时调用
                        List<SelfInfoUseNmbBean.DataBean> useScenes = buildUseScenesList();
                        useNmbAdapter.setList(useScenes);
                    }
                } catch (Exception e) {
                    // Exceptions, for example from a null response, are printed and swallowed.
                    // Loading was already dismissed above, so the spinner does not stay up.
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * 给收藏信息展示添加高亮
     */
    private void setHighlightText(TextView tv, String contentStr) {

        // A null view is ignored. An empty contentStr leaves the current text unchanged rather
        // than clearing it.
        if (tv == null) {
            return;
        }
        if (!TextUtils.isEmpty(contentStr)) {

            // 提取最后一个「之前的所有内容
            String contentBefore = StringUtils.substringBeforeLast(contentStr, "「");

            // 提取最后一个」之后的所有内容
            String lastContent = StringUtils.substringAfterLast(contentStr, "」");

            // 使用SpannableString设置高亮部分

            // 计算特殊文本的起始位置
            int specialStart = contentBefore.length(); // 直接计算特殊文本起始位置
            // 计算特殊文本的结束位置
            int specialEnd = contentStr.length() - lastContent.length();
            // substringBeforeLast returns the whole string when 「 is missing, and
            // substringAfterLast returns "" when 」 is missing. Example: for "可前往「A>B」查询", the part
            // before is "可前往" (3 characters) and the part after is "查询" (2), out of a total length
            // of 10, so the span runs from 3 to 8 and covers "「A>B」". With no brackets, start and
            // end both equal the length and a zero-width span is set. With a 」 but no 「, start is
            // greater than end and no span is set.
            SpannableString spannableString = new SpannableString(contentStr);
            //设置特殊字符串的样式
            if (specialStart <= specialEnd) {
                spannableString.setSpan(new TextAppearanceSpan(mInstance, R.style.TextViewTextStyle44), specialStart, specialEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            tv.setText(spannableString);
        }


    }

    @Override
    public void mOnClick(View v) {
        // Rapid taps are dropped via ActivityStack.isRapidClick before anything else runs.
        if (ActivityStack.isRapidClick()) {
            return;
        }

        Bundle props = new Bundle();
    }

    /**
     * 显示内容弹窗
     */
    private void showContentDialog() {
        // contentList may be null when there are no records or no text; it goes to the dialog
        // unchanged, together with gatherType.
        List<Map<String, Object>> contentList = getContentMaps();
        DialogUtils.showSelfInfoContentDialog(mInstance, contentList, gatherType);
    }

    /*
     * 筛选
     */
    private void showTimeDialog() {
        Bundle bundle = new Bundle();
        // The current tabType is passed under "querConditionTabKey", giving the dialog the range
        // that is currently active.
        bundle.putString("querConditionTabKey", tabType);

        DialogUtils.showSelfInfoTimeDialog(mInstance, bundle, new ISelfInfoGiDialogClickListener() {
            @Override
            public void tabSelectOnClick(View view, int tabIndex) {
                // The selection is decided by the tapped view's id in onTimeRangeSelected.
                onTimeRangeSelected(view, tabIndex);
            }
        });
    }


    /**
     * 查询学生信息
     */
    private void getData() {
        LoadingUtils.showLoading(mInstance);

        // Queries by userInfo.getStudentId(). Only code 0 stores studentInfo and redraws.
        // Exceptions in the handler, such as a null response, are swallowed.
        presenter.getStudentInformation(userInfo.getStudentId(), new ISelfInfoGiDetailView() {
            @Override
            public void getStudentInformation(ExpertsHomeBean response) {
                LoadingUtils.dismiss();
                try {
                    if (response.getCode() == 0) {
                        studentInfo = response.getData();
                        //设置数据
                        setData();
                    } else {
                        ToastHelper.showToast(response.getMsg());
                    }
                } catch (Exception ignored) {

                }
            }

            @Override
            public void getStudentInformationError(int code, String message) {
                LoadingUtils.dismiss();
                ToastHelper.showToast(message);
            }
        });
    }

    private void mIntent() {
        Intent mGetIntent = getIntent();
        // Without an intent or extras, gatherType stays null. setData then returns early through
        // TextUtils.isEmpty, while the use-record query still sends the null as informationType.
        if (mGetIntent == null) {
            return;
        }

        Bundle props = mGetIntent.getExtras();
        if (props == null) {
            return;
        }


        // A missing key yields "", which setData treats the same way as null.
        gatherType = props.getString("gatherType", "");
    }

    private void setAdapter() {

        detailsView.recyclerView.getItemAnimator().setChangeDuration(0);//取消item刷新时的动画
        useNmbAdapter = new SelfInfoGiUseNmbListAdapter();
        detailsView.recyclerView.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.white));
        detailsView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, RecyclerView.VERTICAL, false));
        detailsView.recyclerView.setAdapter(useNmbAdapter);
        // Adds a divider between record rows, drawn from the shape_recycler_divider_f3f3f3_08
        // drawable.
        ItemDecoration decoration = new ItemDecoration(mInstance, R.drawable.shape_recycler_divider_f3f3f3_08);
        detailsView.recyclerView.addItemDecoration(decoration);

    }

    private void setData() {

        // A null or empty gatherType draws nothing: title, purpose and content all stay as they
        // were.
        if (TextUtils.isEmpty(gatherType)) {
            return;
        }
        String title = "";
        String goalInfo = "";
        String content = "";
        String useScenes = "";
        // dataType selects the rendering. A value of 1 loads content as an image address into
        // contentInfoIv, and 0 shows it as text. An unmatched type keeps -1, so the content area
        // is left untouched while the title is still formatted, with an empty name.
        int dataType = -1;
        switch (gatherType) {
            case "0":
                //头像
                title = "头像";
                goalInfo = "用于完成示例课堂注册及使用示例课堂社交等功能";
                // For the avatar type, content is an image address that GlideImageUtils loads
                // below, not displayed text.
                content = userInfo.getHeadPortrait();
                useScenes = "修改个人资料时";
                dataType = 1;
                break;
            case "1":
                //昵称
                dataType = 0;
                title = "昵称";
                goalInfo = "用于完成示例课堂注册及使用示例课堂社交等功能";
                content = userInfo.getNickName();
                useScenes = "修改个人资料时";
                break;
            case "2":
                //手机号
                String mobile = userInfo.getMobile();
                // Keeps the first 3 and last 2 characters: "12345678901" becomes "123" + "******"
                // + "01", giving "123******01". StringUtils.substring clamps out-of-range indexes,
                // so a short value such as "5" gives "5******5" instead of throwing.
                if (!TextUtils.isEmpty(mobile)) {
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append(StringUtils.substring(mobile, 0, 3));
                    stringBuffer.append("******");
                    stringBuffer.append(StringUtils.substring(mobile, mobile.length() - 2, mobile.length()));
                    mobile = stringBuffer.toString();
                }
                content = mobile;
                dataType = 0;
                title = "手机号";
                goalInfo = "用于完成示例课堂注册";
                useScenes = "修改示例课堂绑定关系等安全设置时";
                break;
            case "3":
                //姓名
                dataType = 0;
                title = "姓名";
                goalInfo = "用于自行完善设置";
                // The real name is masked by DataMasker before display.
                content = DataMasker.getInstance().maskName(userInfo.getRealName());
                useScenes = "修改个人资料时";
                break;
            case "4":
                //性别
                title = "性别";
                goalInfo = "用于自行完善设置";
                // "0" shows 男 and "1" shows 女; null, empty or any other value shows 未填写.
                if (!TextUtils.isEmpty(userInfo.getSex()) && "0".equals(userInfo.getSex())) {
                    content = "男";
                } else if (!TextUtils.isEmpty(userInfo.getSex()) && "1".equals(userInfo.getSex())) {
                    content = "女";
                } else {
                    content = "未填写";
                }
                dataType = 0;
                useScenes = "修改个人资料时";
                break;
            case "5":
                //年龄
                dataType = 0;
                title = "年龄";
                goalInfo = "用于自行完善设置";
                content = "未设置";
                // The age string is shown as stored; an empty value keeps 未设置.
                if (!TextUtils.isEmpty(userInfo.getAge())) {
                    content = userInfo.getAge();
                }
                useScenes = "修改个人资料时";
                break;
            case "6":
                //婚姻状况
                dataType = 0;
                content = "未设置";
                goalInfo = "用于自行完善设置";
                title = "婚姻状况";
                // An empty value or "3" keeps 未设置. "2", "4" and "5" map to their labels, and any
                // other non-empty value blanks the content.
                if (!TextUtils.isEmpty(userInfo.getMaritalStatus()) && !"3".equals(userInfo.getMaritalStatus())) {
                    if ("2".equals(userInfo.getMaritalStatus())) {
                        content = "未婚";
                    } else if ("4".equals(userInfo.getMaritalStatus())) {
                        content = "已婚未孕";
                    } else if ("5".equals(userInfo.getMaritalStatus())) {
                        content = "已婚已孕";
                    } else {
                        content = "";
                    }
                }
                useScenes = "修改个人资料时";
                break;
            case "7":
                //身份证号
                dataType = 0;
                title = "身份证号";
                goalInfo = "用于自行完善设置";
                String identityCardNo = userInfo.getIdentityCardNo();
                if (!TextUtils.isEmpty(identityCardNo)) {
                    // Keeps the first 3 and last 3 characters around 8 stars. An 18-character
                    // number therefore shows as 14 characters.
                    StringBuffer modifyRmbBuffer = new StringBuffer();
                    modifyRmbBuffer.append(StringUtils.substring(identityCardNo, 0, 3));
                    modifyRmbBuffer.append("********");
                    modifyRmbBuffer.append(StringUtils.substring(identityCardNo, identityCardNo.length() - 3, identityCardNo.length()));
                    identityCardNo = modifyRmbBuffer.toString();
                }
                content = identityCardNo;
                useScenes = "修改个人资料时";
                break;
            case "8":
                //个性签名
                title = "个性签名";
                goalInfo = "用于自行完善设置";
                dataType = 0;
                content = "";
                // A null studentInfo gives an empty line. An empty motto shows the motto_hint
                // string resource instead.
                if (studentInfo != null) {
                    content = TextUtils.isEmpty(studentInfo.getMotto()) ? getString(R.string.motto_hint) : studentInfo.getMotto();
                }
                useScenes = "我的>发布，修改个性签名时";
                break;
            case "9":
                ///地址
                title = "地址";
                goalInfo = "用于自行完善设置";
                content = "";
                dataType = 0;
                // Only the first address row is used, with area and street joined by a space. This
                // content only decides whether the more link appears; the visible line comes from
                // the record query.
                if (addressData != null && addressData.getRows() != null && addressData.getRows().size() > 0) {
                    content = addressData.getRows().get(0).getDetailArea() + " " + addressData.getRows().get(0).getDetailAddress();
                }
                useScenes = "修改个人资料时";
                break;
            case "10":
                //银行卡号
                goalInfo = "用于课程购买";
                title = "银行卡号";
                dataType = 0;
                content = "";

                // A null bank object leaves the content empty. Otherwise the account keeps its
                // first 3 and last 3 characters around "**** ****".
                if (userInfo.getStudentBank() != null) {
                    content = userInfo.getStudentBank().getOpenBankAccount();
                    if (!TextUtils.isEmpty(content)) {
                        StringBuffer modifyRmbBuffer = new StringBuffer();
                        modifyRmbBuffer.append(StringUtils.substring(content, 0, 3));
                        modifyRmbBuffer.append("**** ****");
                        modifyRmbBuffer.append(StringUtils.substring(content, content.length() - 3, content.length()));
                        content = modifyRmbBuffer.toString();

                    }
                }


                useScenes = "修改个人资料时";
                break;
            case "11":
                //登录过的设备
                goalInfo = "保障示例课堂账号安全、服务运行安全";
                title = "登录过的设备";
                dataType = 0;
                // Builds "brand model" from DeviceParams. As with the address type, the display
                // block below skips this type, so the string is not written to the view here.
                StringBuffer modifyRmbBuffer = new StringBuffer();
                modifyRmbBuffer.append(DeviceParams.getBrand());
                modifyRmbBuffer.append(" ");
                modifyRmbBuffer.append(DeviceParams.getModel());
                content = modifyRmbBuffer.toString();
                useScenes = "示例课堂登录时";
                break;
            case "12":
                //位置
                useScenes = "活动页面列表数据查询时";
                title = "位置";
                content = "在获取你的授权后，在你主动使用活动传爱公益课列表、读书会活动列表、线下课列表功能获得位置信息时，示例课堂会收集你的位置信息作为列表查询的参数数据。";
                goalInfo = "精准查询用户课程信息，为用户提供基于位置信息的功能和服务";
                dataType = 0;
                break;
            case "13":
                //图片和视频
                useScenes = "发布圈子时|修改个人头像时";
                title = "图片和视频";
                content = "在获取你的授权后，在你主动使用圈子、个人头像修改时，示例课堂会收集你的图片和视频作为信息的一部分。";
                goalInfo = "丰富用户的使用体验，如在圈子中发布图片或视频";
                dataType = 0;
                break;
            case "14":
                //圈子
                useScenes = "发布圈子时";
                title = "圈子";
                content = "可前往「示例课堂>我的>发布>圈子」查询我发表的圈子及互动消息";
                goalInfo = "用户自行发表及参于圈子互动";
                dataType = 0;
                break;
            case "15":
                //提问
                useScenes = "发布提问时";
                title = "提问";
                content = "可前往「示例课堂>我的>发布>提问」查询我发表的提问及互动消息";
                goalInfo = "用户自行发表及参于提问互动";
                dataType = 0;
                break;
            case "16":
                //回答
                useScenes = "发布回答时";
                title = "回答";
                content = "可前往「示例课堂>我的>发布>回答」查询我发表的回答及互动消息";
                goalInfo = "用户自行发表及参于回答互动";
                dataType = 0;
                break;
            case "18":
                //职业
                title = "职业";
                goalInfo = "用于自行完善设置";
                content = "";
                dataType = 0;
                if (evalFamilyData != null) {
                    // Both careers are joined with a full-width comma, and either one alone is
                    // shown by itself. When both are empty the content stays "".
                    if (!TextUtils.isEmpty(evalFamilyData.getCareer()) && !TextUtils.isEmpty(evalFamilyData.getMateCareer())) {
                        content = evalFamilyData.getCareer() + "，" + evalFamilyData.getMateCareer();
                    } else if (!TextUtils.isEmpty(evalFamilyData.getCareer()) && TextUtils.isEmpty(evalFamilyData.getMateCareer())) {
                        content = evalFamilyData.getCareer();
                    } else if (TextUtils.isEmpty(evalFamilyData.getCareer()) && !TextUtils.isEmpty(evalFamilyData.getMateCareer())) {
                        content = evalFamilyData.getMateCareer();
                    }
                }
                useScenes = "我的>测评>去完善，修改个人职业时|我的>测评>去完善，修改伴侣职业时";
                break;

        }
        // Saved for buildUseScenesList, which builds the fallback rows from this text.
        useScenesText = useScenes;

        // Reset to hidden on every call, so a redraw for a type without the link does not keep an
        // earlier visible state.
        detailsView.contentMoreInfoTv.setVisibility(View.GONE);

        // The device type always shows the more link and limits the content to one ellipsized
        // line.
        if (TextUtils.equals("11", gatherType)) {
            detailsView.contentMoreInfoTv.setVisibility(View.VISIBLE);
            detailsView.contentInfoTv.setEllipsize(TextUtils.TruncateAt.END); // 添加省略号
            detailsView.contentInfoTv.setSingleLine(); // 开启单行模式
        }

        // The address type shows the more link only when an address line was found.
        if (TextUtils.equals("9", gatherType)) {
            if (TextUtils.isEmpty(content)) {
                //获取不到地址信息时，隐藏查看更多
                detailsView.contentMoreInfoTv.setVisibility(View.GONE);
            } else {
                //能获取到地址信息，则显示查看更多
                detailsView.contentMoreInfoTv.setVisibility(View.VISIBLE);
                detailsView.contentInfoTv.setEllipsize(TextUtils.TruncateAt.END); // 添加省略号
                detailsView.contentInfoTv.setSingleLine(); // 开启单行模式
            }

        }


        //地址和登录过设备不展示
        if (!TextUtils.equals("9", gatherType)
                && !TextUtils.equals("11", gatherType)) {
            // Text types go through setHighlightText, so the 「…」 paths in types 14 to 16 are
            // styled. The avatar type hides the text row and shows the image.
            if (dataType == 0) {
                detailsView.contentLlay.setVisibility(View.VISIBLE);
                detailsView.contentInfoIv.setVisibility(View.GONE);
                if (TextUtils.equals("11", gatherType)) {
                    if (useNmbList != null && useNmbList.size() > 0) {
                        content = useNmbList.get(0).getContentStr();
                    }
                }
                setHighlightText(detailsView.contentInfoTv, content);
            } else if (dataType == 1) {
                detailsView.contentLlay.setVisibility(View.GONE);
                detailsView.contentInfoIv.setVisibility(View.VISIBLE);
                GlideImageUtils.getInstance().loadImage(mInstance, content, detailsView.contentInfoIv);

            }
        }

        // The title is inserted as the format argument of the self_info_gi_detail_title string
        // resource.
        detailsView.titleTv.setText(getResources().getString(R.string.self_info_gi_detail_title, title));
        detailsView.goalInfoTv.setText(goalInfo);
        // If the record query has already answered without usable records, the fallback rows are
        // rebuilt now that useScenesText is set. This covers a query that finished before the
        // deferred setData of types 8, 9 and 18.
        if (useNmbBean != null) {
            if (useNmbList == null || useNmbList.size() <= 0) {
                //无接口数据时调用
                List<SelfInfoUseNmbBean.DataBean> _useScenes = buildUseScenesList();
                useNmbAdapter.setList(_useScenes);
            }

        }
    }

    /**
     * 获得地址
     */
    private void loadAddressData() {
        // The loading shown here is dismissed in both callbacks below.
        LoadingUtils.showLoading(mInstance);

        presenter.goodsAddressData(new ISelfInfoGiDetailAddressView() {
            @Override
            public void getAddressError(int code, String message) {
                LoadingUtils.dismiss();
                ToastHelper.showToast(message);
            }

            @Override
            public void getAddressSuccess(MyGoodsAddress addressInfo) {
                LoadingUtils.dismiss();
                try {
                    // Code 0 stores addressData even if it has no rows; setData then leaves the
                    // content empty and hides the more link.
                    if (addressInfo.getCode() == 0) {
                        addressData = addressInfo.getData();
                        //设置数据
                        setData();
                    } else {
                        ToastHelper.showToast(addressInfo.getMsg());
                    }
                } catch (Exception ignored) {

                }
            }
        });
    }

}
