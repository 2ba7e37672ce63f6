/*
 * Shows a family tree as four generation rows and turns taps on empty slots into navigation to
 * screens that create the family or add a member. Members come from the presenter's
 * getLoginUserList call. rspLoginUserList sorts them by identity code into four lists, and setData
 * hands each list to bindGeneration. That method draws generations one and two as fixed slots in a
 * LinearLayout and generations three and four as tags in a FlowTagView, with placeholder entries
 * filling the gaps. The sourceType field decides the title, whether members are loaded and which
 * screen a tap opens; it comes from the intent and a CreateFamilySuccessEvent sets it to 1.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.adapter.student.familyfar.FamilySelectTagAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.mine.AccountListBean;
import com.pridavan.dyzx.event.student.CreateFamilySuccessEvent;
import com.pridavan.dyzx.event.student.FamilyAddMemberEvent;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICreateFamilyView;
import com.pridavan.dyzx.presenter.CreateFamilyPresenter;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.DataMasker;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.student.mine.CreateFamilyView;
import com.pridavan.dyzx.view.tag.FlowTagView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 创建家庭页面
 */
@Route(path = "/activity/createfamilyac")
public class CreateFamilyActivity extends BaseActivity implements ICreateFamilyView {

    /**
     * Created once in getLayoutView and given this activity as its view; its answers come back
     * through rspLoginUserList, rspCreateFamily and rspError.
     */
    private CreateFamilyPresenter  presenter;
    private CreateFamilyView       familyView;

    /**
     * Found in initView inside each generation section of familyView and null until then, so no
     * binding may run before initView.
     */
    private LinearLayout           firstGenerationLayout;
    private LinearLayout           secondGenerationLayout;
    private FlowTagView            thirdGenerationTags;
    private FlowTagView            fourthGenerationTags;

    /**
     * Created on the first bind of generation 3 or 4 and reused afterwards; later binds swap in
     * the new list and notify the adapter.
     */
    private FamilySelectTagAdapter thirdGenerationAdapter = null;
    private FamilySelectTagAdapter fourthGenerationAdapter = null;

    //来源：0-创建家庭，1-添加家庭成员
    private int                    sourceType;
    //传入的 find_Ac 参数
    private String                 findAc;

    /**
     * ************************************-------第一代--------*************************************************
     */
    private List<AccountListBean.DataBean> firstGenerationList = null;
    /**
     * ************************************-------第二代--------*************************************************
     */
    private List<AccountListBean.DataBean> secondGenerationList = null;
    /**
     * ************************************-------第三代--------*************************************************
     */
    private List<AccountListBean.DataBean> thirdGenerationList = null;
    /**
     * ************************************-------第四代--------*************************************************
     */
    private List<AccountListBean.DataBean> fourthGenerationList = null;
    // 家庭Id
    private String familyId = null;


    @Override
    public View getLayoutView() {
        // A new view is built on each call, but the null check keeps an existing presenter instead
        // of replacing it.
        familyView = new CreateFamilyView(mInstance);
        if (null == presenter) {
            presenter = new CreateFamilyPresenter(mInstance);
            presenter.setView(this);
        }
        return familyView;

    }

    @Override
    public void initView() {
        removeTopView();
        // mIntent has to run before setTitle, because the title is chosen from the sourceType that
        // mIntent reads.
        mIntent();              //获取系统传入参数
        setTitle();             //设置页面标题
        // All four sections use the same child id, so each lookup is scoped to its own section;
        // the first two resolve to LinearLayouts and the last two to FlowTagViews.
        firstGenerationLayout = familyView.firstGenerationLay.findViewById(R.id.mine_family_create_item_fm_tv);
        secondGenerationLayout = familyView.twoGenerationLay.findViewById(R.id.mine_family_create_item_fm_tv);
        thirdGenerationTags = familyView.threeGenerationLay.findViewById(R.id.mine_family_create_item_fm_tv);
        fourthGenerationTags = familyView.fourGenerationLay.findViewById(R.id.mine_family_create_item_fm_tv);
    }

    @Override
    public void initData() {
        // Placeholders are drawn first so every add slot shows at once. In mode 0 this stays the
        // final state; in mode 1 getData later replaces it with the loaded members.
        setEmptyPlaceholders(); //默认填充占位状态
        getData();              //加载数据
        AgreementDialogManager dialogManager = AgreementDialogManager.getInstance();
        dialogManager.withActivity(mInstance);
        dialogManager.checkAddFamilyCollect();
    }

    @Override
    public void initListeners() {
        // --------------------------------------------
        // 列表禁止 自动加载更多
        familyView.refreshLayout.setEnableAutoLoadMore(false);
        // Loading more is switched off completely, so pull-to-refresh is the only gesture that
        // reloads.
        familyView.refreshLayout.setEnableLoadMore(false);

        //返回按钮点击
        familyView.backImage.setOnClickListener(view -> {
            // isFastClick drops repeated taps so the screen is not finished twice.
            if (ActivityStack.isFastClick())
                return;
            finish();
        });
        //刷新数据点击
        familyView.refreshLayout.setOnRefreshListener(refreshLayout -> {
            getData();
            // The refresh indicator closes right away instead of waiting for the response;
            // loadFamilyMembers shows its own loading indicator while the request runs.
            familyView.refreshLayout.finishRefresh();
        });
    }

    /**
     * @param o 接收Eventbus 事件
     */
    @Override
    public void onMessageEvent(Object o) {
        super.onMessageEvent(o);
        // 刷新选择数据
        if (o instanceof FamilyAddMemberEvent) {
            // Reloads after a member was added elsewhere; getData does nothing in mode 0.
            getData();
        }
        // 创建家庭成功，切换为添加成员模式
        else if (o instanceof CreateFamilySuccessEvent) {
            // familyId must be set before getData, because loadFamilyMembers returns early while
            // familyId is empty. The page then stays open in add-member mode for the new family.
            familyId = ((CreateFamilySuccessEvent) o).getFamilyId();
            sourceType = 1;
            setTitle();
            getData();
        }
    }

    /**
     *
     * @param bean  参数绑定 通用分支
     * @param generation    generation 1,2,3,4----第一代，第二代，第三代，第四代标识
     * @param layout    LinearLayout 组件
     * @param tagView   FlowTagView组件
     */
    private void bindGeneration(List<AccountListBean.DataBean> bean, int generation, LinearLayout layout, FlowTagView tagView) {
        // A non-null tagView selects the tag branch for generations 3 and 4, otherwise the layout
        // branch for 1 and 2; every caller passes exactly one of the two.
        if (null != tagView) {
            // This one-item placeholder list is used only when there are no members, so an empty
            // generation shows a single add tag.
            List<AccountListBean.DataBean> eliteList = createPlaceholders(generation);//默认占位
            if (null == bean || bean.size() == 0) {
                bean = eliteList;
            } else {
                // With real members an add tag is appended when fewer than six are present. For
                // example, three children become four tags, the last being the "7" add slot, while
                // six children get no add tag. The append changes the caller's list itself.
                if (bean.size() < 7) {
                    if (generation == 3) {
                        if (bean.size() < 6) {//第三代成员不足6个时追加添加占位
                            AccountListBean.DataBean dataBean = new AccountListBean.DataBean();
                            dataBean.setFamilyIdentity("7");
                            dataBean.setFunReturnData(false);
                            bean.add(dataBean);
                        }
                    } else if (generation == 4) {
                        if (bean.size() < 6) {//第四代成员不足6个时追加添加占位
                            AccountListBean.DataBean dataBean = new AccountListBean.DataBean();
                            dataBean.setFamilyIdentity("8");
                            dataBean.setFunReturnData(false);
                            bean.add(dataBean);
                        }
                    }
                }
            }


            // The listener is set again on every bind so it reads from the same list the adapter
            // now shows, and tag positions index into it correctly.
            if (generation == 3) {
                if (null == thirdGenerationAdapter) {
                    thirdGenerationAdapter = new FamilySelectTagAdapter(mInstance, bean, true);
                    tagView.setAdapter(thirdGenerationAdapter);
                } else {
                    thirdGenerationAdapter.setEditable(true);
                    thirdGenerationAdapter.setFamilies(bean);
                    thirdGenerationAdapter.notifyDataSetChanged();
                }
                setTagClickListener(tagView, true, bean, generation);
            } else if (generation == 4) {
                if (null == fourthGenerationAdapter) {
                    fourthGenerationAdapter = new FamilySelectTagAdapter(mInstance, bean, true);
                    tagView.setAdapter(fourthGenerationAdapter);
                } else {
                    fourthGenerationAdapter.setEditable(true);
                    fourthGenerationAdapter.setFamilies(bean);
                    fourthGenerationAdapter.notifyDataSetChanged();
                }
                setTagClickListener(tagView, true, bean, generation);
            }
        } else if (null != layout) {
            // Generations 1 and 2 draw fixed slots in a plain layout instead of tags.
            addFamilyItems(layout, generation, bean);
        }
    }


    /**
     * 前两代 显示列表
     */
    private void addFamilyItems(LinearLayout layout, int generation, List<AccountListBean.DataBean> bean) {
        if (null == layout) {
            return;
        }
        // Rows are rebuilt from scratch on each bind, so repeated refreshes do not stack duplicate
        // rows.
        layout.removeAllViews();
        // A fresh slot list in fixed order is filled with real members below, leaving placeholders
        // where nobody matches.
        List<AccountListBean.DataBean> eliteList = createPlaceholders(generation);//默认占位
        //整理排列数据
        if (generation == 1) {//第一代
            // Each member overwrites the slot of its identity: data holding only "3" gives [add 1,
            // add 2, member 3, add 4]. Codes outside 1–4 are dropped and a repeated identity keeps
            // the last one. The list is then refilled in place, so the caller's list also ends up
            // holding the slots.
            if (null != bean && bean.size() > 0) {
                for (int j = 0; j < bean.size(); j++) {
                    switch (bean.get(j).getFamilyIdentity()) {
                        case "1"://爷爷
                            eliteList.set(0, bean.get(j));
                            break;
                        case "2"://奶奶
                            eliteList.set(1, bean.get(j));
                            break;
                        case "3"://外公
                            eliteList.set(2, bean.get(j));
                            break;
                        case "4"://外婆
                            eliteList.set(3, bean.get(j));
                            break;
                        default:
                            break;
                    }
                }
                bean.clear();
                bean.addAll(eliteList);
            } else {
                bean = eliteList;
            }
        } else if (generation == 2) {
            // Same slot filling for the two second-generation identities, "5" then "6"; any other
            // code is dropped.
            if (null != bean && bean.size() > 0) {
                for (int j = 0; j < bean.size(); j++) {
                    switch (bean.get(j).getFamilyIdentity()) {
                        case "5"://爸爸
                            eliteList.set(0, bean.get(j));
                            break;
                        case "6"://妈妈
                            eliteList.set(1, bean.get(j));
                            break;
                        default:
                            break;
                    }
                }
                bean.clear();
                bean.addAll(eliteList);
            } else {
                bean = eliteList;
            }
        }
        //加载家庭成员列表显示数据
        for (int k = 0; k < bean.size(); k++) {

            // Each slot gets its own row from familyView before its parts are shown or hidden.
            LinearLayout itemLayout = familyView.addFmItem();
            CircleImageView headImg = itemLayout.findViewById(R.id.mine_family_head);
            TextView nameTv = itemLayout.findViewById(R.id.mine_family_name);
            TextView identityTv = itemLayout.findViewById(R.id.tv_mine_family_identity);
            ImageView headImgBg = itemLayout.findViewById(R.id.mine_family_head_bg);
            ImageView addImg = itemLayout.findViewById(R.id.mine_family_add);

            // isFunReturnData is true for entries from the server, set in rspLoginUserList, and
            // false for placeholders.
            if (bean.get(k).isFunReturnData()) {
                headImgBg.setVisibility(View.VISIBLE);
                identityTv.setVisibility(View.VISIBLE);
                nameTv.setVisibility(View.VISIBLE);
                headImg.setVisibility(View.VISIBLE);

                addImg.setVisibility(View.GONE);

                identityTv.setText(getIdentityName(bean.get(k).getFamilyIdentity()));
                // 判断是否需要脱敏处理
                nameTv.setText(DataMasker.getInstance().maskName(bean.get(k).getStudentName()));
                GlideImageUtils.getInstance().loadImageWithPlaceholder(mInstance, bean.get(k).getHeadPortrait(), headImg, R.mipmap.people);
            } else {
                //return true---数据真实 return false---数据填充
                headImgBg.setVisibility(View.GONE);
                identityTv.setVisibility(View.GONE);
                headImg.setVisibility(View.GONE);
                nameTv.setVisibility(View.VISIBLE);
                addImg.setVisibility(View.VISIBLE);

                // A placeholder shows its identity label in the name field under the add icon.
                nameTv.setText(getIdentityName(bean.get(k).getFamilyIdentity()));
                GlideImageUtils.getInstance().loadResourceImage(mInstance, R.mipmap.create_add_icon, addImg);
            }
            layout.addView(itemLayout);
            // Copied into effectively final locals so the lambda can capture them. The listener
            // sits on addImg, which is hidden for real members, so only placeholder slots respond.
            List<AccountListBean.DataBean> finalBean1 = bean;
            int finalK = k;
            addImg.setOnClickListener(view -> {
                onFamilyMemberClick(finalBean1, finalK, generation, view);
            });
        }
    }

    /**
     * 处理 家庭选择操作
     *
     * @param bean
     * @param k
     * @param generation
     * @param view
     */
    private void onFamilyMemberClick(List<AccountListBean.DataBean> bean, int k, int generation, View view) {
        // In mode 0 any slot opens the confirmation screen with its identity and generation. In
        // mode 1 identity "7" goes through navigateToAddChild and every other identity through
        // navigateToAddMember.
        if (ActivityStack.isFastClick()) return;
        //来源：0-创建家庭，1-添加成员
        if (sourceType == 0) {
            navigateToCreateFamily(bean.get(k).getFamilyIdentity(), generation);
        } else if (sourceType == 1) {
            // 判断选择的身份
            if (TextUtils.equals("7", bean.get(k).getFamilyIdentity())) {
                navigateToAddChild(bean.get(k).getFamilyIdentity(), generation, bean.get(k).getStudentId());
            } else {
                navigateToAddMember(bean.get(k).getFamilyIdentity(), generation, bean.get(k).getStudentId());
            }
        }

    }

    /**
     * 当前页面需要立即显示ui完成的数据，此处将占位数据放到本地
     */
    private void setEmptyPlaceholders() {
        // Null lists send every generation down its placeholder path.
        bindGeneration(null, 1, firstGenerationLayout, null);
        bindGeneration(null, 2, secondGenerationLayout, null);
        bindGeneration(null, 3, null, thirdGenerationTags);
        bindGeneration(null, 4, null, fourthGenerationTags);
    }

    /**
     * 添加成员模式下加载数据
     */
    private void getData() {
        // Only mode 1 loads members; in mode 0 the page keeps its placeholders.
        if (sourceType == 1) {
            loadFamilyMembers();
        }
    }

    private void setData() {
        // After a response a generation without members arrives as an empty list and falls back to
        // placeholders.
        bindGeneration(firstGenerationList, 1, firstGenerationLayout, null);
        bindGeneration(secondGenerationList, 2, secondGenerationLayout, null);
        bindGeneration(thirdGenerationList, 3, null, thirdGenerationTags);
        bindGeneration(fourthGenerationList, 4, null, fourthGenerationTags);
    }
    // -------------------------内部逻辑 方法--------------------------------

    /**
     * 获取系统传输过来的参数
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        // Bundle.getInt returns 0 for a missing key, so a missing extra means create-family mode.
        sourceType = bundle.getInt("sourceAc");//来源：0-创建家庭，1-添加家庭成员
        findAc = getIntent().getStringExtra("find_Ac");
        // familyId stays null when userInfo is null, and loadFamilyMembers then sends no request.
        if (null != userInfo) familyId = userInfo.getFamilyId();
    }

    /**
     * 初始化页面title
     */
    private void setTitle() {
        if (sourceType == 0) {
            familyView.titleText.setText("创建家庭");
        } else {
            familyView.titleText.setText("添加家庭成员");
        }
    }

    /**
     * isCanBeChange true leads to navigation and false to the tip dialog; both callers here pass
     * true.
     */
    private void setTagClickListener(FlowTagView tags, boolean isCanBeChange, List<AccountListBean.DataBean> bean, int generation) {
        tags.setItemClickListener(new FlowTagView.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                if (ActivityStack.isFastClick()) return;
                //来源：0-创建家庭，1-添加成员
                if (sourceType == 0) {
                    if (isCanBeChange) {
                        navigateToCreateFamily(bean.get(position).getFamilyIdentity(), generation);
                    } else {
                        showInvalidHeadDialog(bean.get(position).getFamilyIdentity());
                    }
                } else if (sourceType == 1) {
                    if (!bean.get(position).isFunReturnData()) {
                        if (TextUtils.equals("7", bean.get(position).getFamilyIdentity())) {
                            navigateToAddChild(bean.get(position).getFamilyIdentity(), generation, bean.get(position).getStudentId());
                        } else {
                            navigateToAddMember(bean.get(position).getFamilyIdentity(), generation, bean.get(position).getStudentId());
                        }
                    }
                }
            }
        });
    }

    private void showInvalidHeadDialog(String groupName) {
        // Only identity "8" produces a dialog; other codes do nothing.
        if (groupName.equals("8")) {//孙子-第四代---
            DialogUtils.showTipDialog(mInstance, "提示", "不可选择孙子为家庭主", "确认", null);
        }
    }


    //默认占位数据
    private List<AccountListBean.DataBean> createPlaceholders(int generation) {
        // A new list is built on each call, so callers can fill slots or append to it without
        // affecting later calls. A generation outside 1–4 gets an empty list.
        List<AccountListBean.DataBean> placeholders = new ArrayList<>();
        // 对应身份占位
        if (generation == 1) {
            AccountListBean.DataBean grandfather = new AccountListBean.DataBean(); // 爷爷-第一代
            grandfather.setFamilyIdentity("1");
            grandfather.setFunReturnData(false);
            placeholders.add(grandfather);

            AccountListBean.DataBean grandmother = new AccountListBean.DataBean(); // 奶奶-第一代
            grandmother.setFamilyIdentity("2");
            grandmother.setFunReturnData(false);
            placeholders.add(grandmother);

            AccountListBean.DataBean grandpa = new AccountListBean.DataBean();    // 外公-第一代
            grandpa.setFamilyIdentity("3");
            grandpa.setFunReturnData(false);
            placeholders.add(grandpa);

            AccountListBean.DataBean grandma = new AccountListBean.DataBean();    // 外婆-第一代
            grandma.setFamilyIdentity("4");
            grandma.setFunReturnData(false);
            placeholders.add(grandma);
        } else if (generation == 2) {
            AccountListBean.DataBean father = new AccountListBean.DataBean();     // 爸爸-第二代
            father.setFamilyIdentity("5");
            father.setFunReturnData(false);
            placeholders.add(father);

            AccountListBean.DataBean mother = new AccountListBean.DataBean();     // 妈妈-第二代
            mother.setFamilyIdentity("6");
            mother.setFunReturnData(false);
            placeholders.add(mother);

        } else if (generation == 3) {
            AccountListBean.DataBean grandson = new AccountListBean.DataBean();     // 小孩-第三代
            grandson.setFamilyIdentity("7");
            grandson.setFunReturnData(false);
            placeholders.add(grandson);
        } else if (generation == 4) {
            AccountListBean.DataBean grandson = new AccountListBean.DataBean();     // 孙子-第四代
            grandson.setFamilyIdentity("8");
            grandson.setFunReturnData(false);
            placeholders.add(grandson);
        }
        return placeholders;
    }

    /**
     * 根据身份标识查询身份名称，未知标识返回空字符串
     *
     * @param identityNo 标识：1--爷爷，2--奶奶，3--外公，4--外婆，5--爸爸，6--妈妈，7--孩子，8--孙子
     * @return 身份名称
     */
    private String getIdentityName(String identityNo) {
        // The codes are compared in order from "1" to "8", and any other code gives an empty
        // label.
        return identityNo.equals("1") ? "爷爷" : identityNo.equals("2") ? "奶奶" : identityNo.equals("3") ? "外公" : identityNo.equals("4") ? "外婆" : identityNo.equals("5") ? "爸爸" : identityNo.equals("6") ? "妈妈" : identityNo.equals("7") ? "孩子" : identityNo.equals("8") ? "孙子" : "";
    }


    /**
     * 加载家庭成员列表
     */
    private void loadFamilyMembers() {
        // TextUtils.isEmpty covers both null and "", so no request goes out while no family is
        // known.
        if (TextUtils.isEmpty(familyId)) return;
        // This loading indicator is dismissed in rspLoginUserList or rspError.
        LoadingUtils.show(mInstance);
        Map<String, Object> params = new HashMap<>();
        params.put("familyId", familyId);
        presenter.getLoginUserList(params);
    }

    /**
     * navigateToCreateFamily|navigateToCreateFamily()，跳转页面
     *
     * @param familyIdentityNo【String】标识：1--爷爷，2--奶奶，3--外公，4--外婆，5--爸爸，6--妈妈，7--孩子，8--孙子
     * @param generationNmb【int】代数：1,2,3,4代
     */
    private void navigateToCreateFamily(String familyIdentityNo, int generationNmb) {
        // Carries the identity, generation and findAc to the confirmation route.
        Bundle param1 = new Bundle();
        param1.putString("familyIdentityNo", familyIdentityNo);
        param1.putInt("generationNmb", generationNmb);
        param1.putString("find_Ac", findAc);
        RouteNavigator.navigate(mInstance, "0", "/activity/createfamilysureac", param1, "0");
    }

    private void navigateToAddMember(String familyIdentityNo, int generationNmb, String studentId) {
        // Only the identity code is put into the bundle for the add-member route.
        Bundle param1 = new Bundle();
        param1.putString("familyIdentityNo", familyIdentityNo);


        RouteNavigator.navigate(mInstance, "0", "/activity/addfamilymemberac", param1, "0");
    }

    private void navigateToAddChild(String familyIdentityNo, int generationNmb, String studentId) {
        // Builds the same bundle and uses the same route as navigateToAddMember.
        Bundle param1 = new Bundle();
        param1.putString("familyIdentityNo", familyIdentityNo);
        RouteNavigator.navigate(mInstance, "0", "/activity/addfamilymemberac", param1, "0");
    }

    /**
     * @param bean 创建家庭成员列表bean
     */
    @Override
    public void rspLoginUserList(AccountListBean bean) {
        // Dismissed first so the indicator closes on every outcome, including error codes.
        LoadingUtils.dismiss();
        try {
            // A non-zero code shows the server message and keeps the current display.
            if (null == bean || bean.getCode() != 0) {
                ToastHelper.show(bean.getMsg());
                return;
            }
            List<AccountListBean.DataBean> listBean = bean.getData();
            // An empty member list leaves the stored lists and the display unchanged.
            if (null != listBean && listBean.size() > 0) {
                // New lists on each response keep members from an earlier response from carrying
                // over. The slot filling and add-tag appends in bindGeneration then change only
                // these new lists.
                firstGenerationList = new ArrayList<>(); //第一代　lists
                secondGenerationList = new ArrayList<>(); //第二代　lists
                thirdGenerationList = new ArrayList<>(); //第三代　lists
                fourthGenerationList = new ArrayList<>(); //第四代　lists

                for (int i = 0; i < bean.getData().size(); i++) {
                    // Marking each entry as real makes the renderers show it as a member and makes
                    // mode-1 tag taps ignore it.
                    bean.getData().get(i).setFunReturnData(true);
                    // Sorting by identity code: "1"–"4" go to the first generation, "5" and "6" to
                    // the second, "7" to the third and "8" to the fourth; other codes are dropped.
                    switch (bean.getData().get(i).getFamilyIdentity()) {
                        case "1": //爷爷-第一代
                        case "2": //奶奶-第一代
                        case "3":  //外公-第一代
                        case "4":  //外婆-第一代
                            firstGenerationList.add(bean.getData().get(i));
                            break;
                        case "5": //爸爸-第二代
                        case "6": //妈妈-第二代
                            secondGenerationList.add(bean.getData().get(i));
                            break;
                        case "7":  //孩子-第三代
                            thirdGenerationList.add(bean.getData().get(i));
                            break;
                        case "8":  //孙子-第四代
                            fourthGenerationList.add(bean.getData().get(i));
                            break;
                        default:
                            break;
                    }
                }
                setData();
            }
        } catch (Exception e) {
            // Exceptions from sorting or binding are printed and not rethrown, so whatever was
            // already bound stays on screen.
            e.printStackTrace();
        }
    }

    @Override
    public void refresh() {

    }

    /**
     * 创建家庭信息，
     */
    @Override
    public void rspCreateFamily(BaseBean baseBean) {
        LoadingUtils.dismiss();
        // Code 0 posts a CreateFamilySuccessEvent with true and closes the page; the server
        // message is shown whether or not it succeeded.
        if (baseBean.getCode() == 0) {
            EventBus.getDefault().post(new CreateFamilySuccessEvent(true));
            finish();
        }
        ToastHelper.show(baseBean.getMsg());
    }

    @Override
    public void rspError(int requestCode, String errorMsg) {
        // Closes the indicator opened for the request and shows the given message.
        LoadingUtils.dismiss();
        ToastHelper.show(errorMsg);
    }
}
