/*
 * Builds the expert question screen: a banner, a grid of recommended experts, a short list of
 * subscribed questions, live Q&A sessions and a paged feed of expert posts, whose adapter also
 * holds an inline video player. lazyLoad fires the five requests once, pull-to-refresh resets
 * pageNum to 1 and repeats them, and load-more only advances the feed. Every request goes through
 * one WisdomCityPresenter created on first use, and each callback fills its own adapter, clearing
 * placeholder rows first. Clicks are dropped when ActivityStack reports a rapid repeat, and bus
 * events keep login state, follow flags, watch counts and video playback in step.
 */
package com.pridavan.dyzx.fragment.student;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.donkingliang.banner.CustomBanner;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.adapter.student.question.ExpertMovesAdapter;
import com.pridavan.dyzx.adapter.student.question.ExpertSubscribeAdapter;
import com.pridavan.dyzx.adapter.student.question.QuestionExpertLiveAdapter;
import com.pridavan.dyzx.adapter.student.question.QuestionExpertTeamsAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.bean.GuildBean;
import com.pridavan.dyzx.bean.student.wisdom.ExpertTeamBean;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsLiveBean;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsSubscribeBean;
import com.pridavan.dyzx.event.student.ExpertFocusEvent;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.event.student.QuestionAskEvent;
import com.pridavan.dyzx.event.student.QuestionChangeEvent;
import com.pridavan.dyzx.event.student.VideoEvent;
import com.pridavan.dyzx.event.student.VideoWindowEvent;
import com.pridavan.dyzx.interfaces.wisdomcity.IGetLiveAnsweringQuestionsListView;
import com.pridavan.dyzx.interfaces.wisdomcity.IGetRecommendGoupsView;
import com.pridavan.dyzx.interfaces.wisdomcity.IGetSubscribeListView;
import com.pridavan.dyzx.interfaces.wisdomcity.ISplashScreenOrLoadpageView;
import com.pridavan.dyzx.presenter.WisdomCityPresenter;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.LiveAudienceNavigator;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.pay.AccountController;
import com.pridavan.dyzx.view.student.question.SCExpertView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import www.yishanxiang.R;

/**
 * 问题专家
 */
public class SCExpertFragment extends BaseLazyFragment {

    private SCExpertView expertView;
    private QuestionExpertTeamsAdapter expertTeamsAdapter;
    private ExpertMovesAdapter movesAdapter;
    private QuestionExpertLiveAdapter liveAdapter;
    private ExpertSubscribeAdapter subscribeAdapter;
    private WisdomCityPresenter presenter;
    private ArrayList<String> bannerImages;
    /**
     * Page of the expert-moves feed, starting at 1; load-more increments it and refresh or login
     * puts it back to 1 before any request reads it.
     */
    private int pageNum = 1;
    /**
     * Starts as four null rows, which the experts adapter shows as skeleton cells until
     * loadExpertTeams replaces them.
     */
    private ArrayList<ExpertTeamBean.ListBean> expertTeams = new ArrayList<>();
    private ArrayList<ExpertsSubscribeBean.ListBean> subscribeList = new ArrayList<>();
    /**
     * Holds the full banner response; a banner click position is used as an index into this list.
     */
    private List<GuildBean.DataBean> guildBeans;   //轮播图数据
    /**
     * Position the video should jump to after a VideoWindowEvent; 0 means no pending seek and -1
     * marks a seek that has been reached.
     */
    private int seekPosition = 0;   //进度条滑动监听的位置

    @Override
    public View getLayoutView() {
        // 初始化并返回视图
        expertView = new SCExpertView(mInstance);
        // The view is built here, so every later step that touches expertView depends on this
        // running first.
        return expertView;
    }

    @Override
    public void initData() {
        removeTopView();
        //全部专家
        expertTeams.add(null);
        expertTeams.add(null);
        expertTeams.add(null);
        expertTeams.add(null);
        //全部专家
        expertTeamsAdapter = new QuestionExpertTeamsAdapter();
        expertTeamsAdapter.setNewInstance(expertTeams);
        expertView.expertRecyclerView.setAdapter(expertTeamsAdapter);

        subscribeAdapter = new ExpertSubscribeAdapter();
        subscribeList.add(null);
        subscribeList.add(null);
        subscribeList.add(null);
        subscribeList.add(null);
        expertView.subscribeRrecyclerView.setAdapter(subscribeAdapter);
        expertView.subscribeRrecyclerView.addItemDecoration(new ItemDecoration(mInstance, R.drawable.shape_recycler_divider_tr_10));
        //直播答疑
        liveAdapter = new QuestionExpertLiveAdapter();
        expertView.liveAQRecyclerView.setAdapter(liveAdapter);
        //专家动态
        movesAdapter = new ExpertMovesAdapter();
        expertView.recyclerView.setAdapter(movesAdapter);
        // Hides the clickable "more" areas of the live and all-experts headers while keeping their
        // space in the layout.
        expertView.liveAQHeadView.wholeViews.setVisibility(View.INVISIBLE);
        expertView.allHead.wholeViews.setVisibility(View.INVISIBLE);
        //添加头部
        movesAdapter.addHeaderView(expertView.linearLayout);
    }

    @Override
    public void initListeners() {
        //轮播图点击监听
        expertView.banner.setOnPageClickListener(new CustomBanner.OnPageClickListener<String>() {
            @Override
            public void onPageClick(int position, String data) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // An entry with isRoute 0 is display only; any other value hands the entry to
                // jumpToBannerRoute.
                if (guildBeans.get(position).getIsRoute() == 0) {
                    //不是跳转
                    return;
                } else {
                    jumpToBannerRoute(guildBeans.get(position));
                }
            }
        });

        //更多专家
        expertView.expertHeadView.wholeViews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                resetVideoState();
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/moreexperts", "0");
            }
        });
        //订阅更多
        expertView.subscribeHead.wholeViews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                resetVideoState();
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/subscribe", "0");
            }
        });
        //下拉刷新
        expertView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // pageNum is reset before the five loads so that loadSubscribeQuestions,
                // loadExpertTeams and loadLiveQuestions all build their maps with page 1.
                pageNum = 1;

                loadSubscribeQuestions();//刷新专家动态
                loadBanners();
                loadExpertTeams();
                loadSubscribeHead();
                loadLiveQuestions();
            }
        });
        //加载更多
        expertView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only the feed is paged; the other sections keep what they last loaded.
                pageNum++;
                loadSubscribeQuestions();
            }
        });
        //提问
        expertView.joinText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                resetVideoState();
                Bundle bundle = new Bundle();
                // Question type "2" matches the type used by loadSubscribeHead, so a posted
                // question fires QuestionAskEvent and reloads that header.
                bundle.putString("questionType", "2");
                RouteNavigator.navigate(mInstance, "0", "/activity/quesask", bundle, "0");
            }
        });
        //添加专家列表的点击
        expertTeamsAdapter.addChildClickViewIds(R.id.rl_question_expert_follow,
                R.id.image_questionexpert_head);
        expertTeamsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (view.getId() == R.id.image_questionexpert_head) {
                    resetVideoState();
                    Bundle bundle = new Bundle();
                    // The expert home page is opened with the teacher id, while following below
                    // sends the student id together with the current isMineFollow value.
                    bundle.putString("id", expertTeamsAdapter.getData().get(position).getTeacherId());
                    RouteNavigator.navigate(mInstance, "0", "/activity/expertshome", bundle, "0");
                } else if (view.getId() == R.id.rl_question_expert_follow) {
                    if (!CommonUtils.checkLogin(mInstance)) {
                        return;
                    }
                    HttpUtils.followExpertSimple(mInstance, expertTeamsAdapter.getData().get(position).getStudentId(),
                            expertTeamsAdapter.getData().get(position).getIsMineFollow());
                }
            }
        });
        expertTeamsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The null check comes before the other checks because a placeholder row has no
                // bean to read.
                if (expertTeamsAdapter.getData().get(position) == null) {//骨架屏
                    return;
                }
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (expertTeamsAdapter.getData().size() == 0) {
                    return;
                }
                resetVideoState();
                // Only a tap on the last cell leads anywhere: it opens the more-experts page, and
                // taps on other cells do nothing.
                if (position == expertTeamsAdapter.getData().size() - 1) {
                    RouteNavigator.navigateSimple(mInstance, "0", "/activity/moreexperts", "0");
                }
            }
        });
        //添加专家动态的点击
        movesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                //跳转
                Bundle bundle = new Bundle();
                bundle.putString("id", movesAdapter.getData().get(position).getId());
                // The extra "true" flag tells the detail page it was opened from this screen.
                bundle.putString("mSCExpert", "true");
                RouteNavigator.navigate(mInstance, "0", "/activity/quesDetail", bundle, "0");
            }
        });
        subscribeAdapter.addChildClickViewIds(R.id.sc_expert_sub_watch, R.id.sc_expert_sub_join);
        subscribeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                resetVideoState();
                if (view.getId() == R.id.sc_expert_sub_watch) {
                    //跳转
                    Bundle bundle = new Bundle();
                    bundle.putString("questionId", subscribeAdapter.getData().get(position).getId());
                    RouteNavigator.navigate(mInstance, "0", "/activity/sqDetails", bundle, "0");
                }
                if (view.getId() == R.id.sc_expert_sub_join) {
                    // The live event code "8" is stored on AccountController before the live
                    // audience screen opens, the same as in the two live-list handlers below.
                    AccountController.getInstance().setLiveEvent("8");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", subscribeAdapter.getData().get(position).getLiveStreamPlan().getRelStreamId());
                    // liveType is "1" only when the plan's stream status is "2"; for example,
                    // status "1" or an empty status gives "0".
                    bundle.putString("liveType", !TextUtils.isEmpty(subscribeAdapter.getData().get(position).getLiveStreamPlan().getStreamStatus()) && "2".equals(subscribeAdapter.getData().get(position).getLiveStreamPlan().getStreamStatus()) ? "1" : "0");
                    LiveAudienceNavigator.openLiveAudience(mInstance, bundle);
                }
            }
        });
        subscribeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (subscribeAdapter.getData().get(position) == null) {
                    return;
                }
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                resetVideoState();
                //跳转
                Bundle bundle = new Bundle();
                bundle.putString("questionId", subscribeAdapter.getData().get(position).getId());
                RouteNavigator.navigate(mInstance, "0", "/activity/sqDetails", bundle, "0");
            }
        });
        //添加点击回答和点击提醒
        liveAdapter.addChildClickViewIds(R.id.tv_question_expert_start,
                R.id.tv_question_expert_remind,
                R.id.tv_question_expert_remind, R.id.tv_question_expert_question);
        liveAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                resetVideoState();
                if (view.getId() == R.id.tv_question_expert_start) {
                    // Stream status "0" leads to the question page for the session; any other
                    // status opens the live audience screen, with liveType worked out as in the
                    // subscribe handler.
                    if (TextUtils.equals("0", liveAdapter.getData().get(position).getStreamStatus())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", liveAdapter.getData().get(position).getId());
                        RouteNavigator.navigate(mInstance, "0", "/activity/expertquest", bundle, "0");
                    } else {
                        AccountController.getInstance().setLiveEvent("8");
                        Bundle bundle = new Bundle();
                        bundle.putString("id", liveAdapter.getData().get(position).getId());
                        bundle.putString("liveType", !TextUtils.isEmpty(liveAdapter.getData().get(position).getStreamStatus()) && "2".equals(liveAdapter.getData().get(position).getStreamStatus()) ? "1" : "0");
                        LiveAudienceNavigator.openLiveAudience(mInstance, bundle);
                    }
                } else if (view.getId() == R.id.tv_question_expert_remind) {
                    //跳转
                    Bundle bundle = new Bundle();
                    bundle.putString("id", liveAdapter.getData().get(position).getId());
                    RouteNavigator.navigate(mInstance, "0", "/activity/expertquest", bundle, "0");
                }
            }
        });
        // A tap on the row itself skips the status check and always opens the live audience
        // screen.
        liveAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                resetVideoState();
                AccountController.getInstance().setLiveEvent("8");
                Bundle bundle = new Bundle();
                bundle.putString("id", liveAdapter.getData().get(position).getId());
                bundle.putString("liveType", !TextUtils.isEmpty(liveAdapter.getData().get(position).getStreamStatus()) && "2".equals(liveAdapter.getData().get(position).getStreamStatus()) ? "1" : "0");
                LiveAudienceNavigator.openLiveAudience(mInstance, bundle);

            }
        });

    }

    @Override
    protected void lazyLoad() {
        // The four header sections load first; the loading dialog covers only the feed request,
        // whose callback dismisses it on both success and failure.
        loadBanners();
        loadExpertTeams();
        loadSubscribeHead();
        loadLiveQuestions();
        LoadingUtils.showLoading(mInstance);
        loadSubscribeQuestions();
    }

    private void loadSubscribeHead() {
        HashMap<String, Object> showParams = new HashMap<>();
        // The header is always the first page; the shared pageNum belongs to the moves list.
        showParams.put("pageNum", 1);
        // Two items are enough for the preview list on this screen; the full list is reached
        // through the "more" header.
        showParams.put("pageSize", 2);
        showParams.put("questionType", "2");
        if (presenter == null) {
            presenter = new WisdomCityPresenter(mInstance);
        }
        presenter.getSubscribeList(showParams, new IGetSubscribeListView() {
            @Override
            public void getSubscribeLisError(int errorCode, String message) {
                expertView.subscribeHead.setVisibility(View.VISIBLE);
                // Placeholders are cleared on both paths, so a failed request leaves an empty list
                // rather than skeleton rows.
                subscribeAdapter.clearPlaceholders();
                subscribeAdapter.setNewInstance(new ArrayList<>());
            }

            @Override
            public void getSubscribeList(ExpertsSubscribeBean expertsSubscribeBean) {
                try {
                    expertView.subscribeHead.setVisibility(View.VISIBLE);
                    subscribeAdapter.clearPlaceholders();
                    if (expertsSubscribeBean.getCode() == 0) {
                        subscribeAdapter.setNewInstance(expertsSubscribeBean.getData().getRows());
                    } else {
                        subscribeAdapter.setNewInstance(new ArrayList<>());
                    }
                } catch (Exception e) {

                }
            }
        });
    }


    private void jumpToBannerRoute(GuildBean.DataBean dataBean) {
        Bundle bundle = new Bundle();
        // The route work is posted to the current thread's Handler, so it runs after the click
        // callback has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    //如果存在路由参数，且路由参数为json格式数据
                    if (!TextUtils.isEmpty(dataBean.getRouteParameter())) {
                        // Only a parameter containing "{" is parsed as JSON; any other non-empty
                        // text is ignored and the bundle stays empty.
                        if (dataBean.getRouteParameter().contains("{")) {
                            //把参数放入bundle里
                            HashMap<String, String> params = new Gson().fromJson(dataBean.getRouteParameter(), HashMap.class);
                            if (params != null && params.size() > 0) {
                                for (String key : params.keySet()) {
                                    bundle.putString(key, String.valueOf(params.get(key)));
                                }
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(dataBean.getRouteContent()) &&
                            ("http://".equalsIgnoreCase(StringUtils.substring(dataBean.getRouteContent(), 0, 7)) ||
                                    "https:/".equalsIgnoreCase(StringUtils.substring(dataBean.getRouteContent(), 0, 7)))) {
                        //打开h5页面
                        RouteNavigator.openWebPage(mInstance, "", dataBean.getRouteContent());
                    } else {
                        // Any content that is not an http or https address is treated as an in-app
                        // target and opened with the bundle built above.
                        RouteNavigator.openTarget(mInstance, dataBean.getRouteContent(), bundle);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /*
    垂直应用--轮播图
     */
    private void showBanners(GuildBean guildBean) {
        guildBeans = guildBean.getData();
        bannerImages = new ArrayList<>();
        if (guildBeans != null && guildBeans.size() > 0) {
            for (int i = 0; i < guildBeans.size(); i++) {
                // Only entries whose advertiseType is 5 add an image, which is the same type
                // requested in loadBanners.
                if (guildBeans.get(i).getAdvertiseType() == 5) {
                    bannerImages.add(guildBeans.get(i).getFilePath());
                }
            }
        }
        expertView.banner.setPages(new CustomBanner.ViewCreator<String>() {
            @Override
            public View createView(Context context, int i) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                ));
                // Paging stops while a finger is down or moving and restarts at 3000 ms on release
                // or cancel; returning false lets the banner still receive the click.
                imageView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (MotionEvent.ACTION_DOWN == event.getAction() || MotionEvent.ACTION_MOVE == event.getAction()) {
                            expertView.banner.stopTurning();
                        } else if (MotionEvent.ACTION_CANCEL == event.getAction() || MotionEvent.ACTION_UP == event.getAction()) {
                            expertView.banner.startTurning(3000);
                        }
                        return false;
                    }
                });
                return imageView;
            }

            @Override
            public void updateUI(Context context, View view, int i, String url) {
                GlideImageUtils.getInstance().loadDrawable(context, url, (ImageView) view);
            }
        }, bannerImages);
        // Auto paging runs only with two or more images; with one image or none it is stopped.
        if (bannerImages.size() > 1) {
            expertView.banner.startTurning(3000);
        } else {
            expertView.banner.stopTurning();
        }
    }

    private void loadSubscribeQuestions() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 15);
        map.put("questionType", "3");
        if (presenter == null) {
            presenter = new WisdomCityPresenter(mInstance);
        }
        presenter.getSubscribeList(map, new IGetSubscribeListView() {
            @Override
            public void getSubscribeLisError(int errorCode, String message) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(message);
                expertView.refreshLayout.finishRefresh();
                expertView.refreshLayout.finishLoadMore();
            }

            @Override
            public void getSubscribeList(ExpertsSubscribeBean expertsSubscribeBean) {
                LoadingUtils.dismissLoading();
                expertView.refreshLayout.finishRefresh();
                expertView.refreshLayout.finishLoadMore();
                try {
                    if (pageNum == 1) {
                        // On page 1 the feed is emptied and the normal footer is put back, because
                        // an earlier last page may have switched it to the end-of-list footer.
                        movesAdapter.setNewInstance(new ArrayList<>());
                        expertView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                    }
                    // Any footer views left from an earlier page are removed before the new rows
                    // are added.
                    movesAdapter.removeAllFooterView();
                    if (expertsSubscribeBean.getCode() == 0) {
                        // An empty or missing rows list means the feed has ended, so load-more is
                        // disabled and the end footer is shown.
                        if (expertsSubscribeBean.getData().getRows() == null || expertsSubscribeBean.getData().getRows().size() == 0) {
                            expertView.refreshLayout.setNoMoreData(true);
                            expertView.refreshLayout.finishLoadMoreWithNoMoreData();
                            expertView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        } else {
                            if (pageNum == 1) {
                                movesAdapter.setNewInstance(expertsSubscribeBean.getData().getRows());
                            } else {
                                movesAdapter.addData(expertsSubscribeBean.getData().getRows());
                            }
                            // A page smaller than the size of 15 is taken as the last one; for
                            // example, 7 rows on page 3 are appended and then load-more is turned
                            // off.
                            if (expertsSubscribeBean.getData().getRows().size() < 15) {
                                expertView.refreshLayout.setNoMoreData(true);
                                expertView.refreshLayout.finishLoadMoreWithNoMoreData();
                                expertView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                        }
                    } else {
                        // A nonzero code shows the server message and keeps whatever the feed
                        // already holds.
                        ToastHelper.showTipToast(expertsSubscribeBean.getMsg());
                    }
                } catch (Exception ex) {
                }
            }
        });

    }

    //加载轮播图
    private void loadBanners() {
        //请求接口获取轮播图
        HashMap<String, Object> showParams = new HashMap<>();
        showParams.put("advertiseType", "5");
        if (presenter == null) {
            presenter = new WisdomCityPresenter(mInstance);
        }
        presenter.getSplashScreenOrLoadpage(showParams, new ISplashScreenOrLoadpageView() {
            @Override
            public void getSplashScreenOrLoadpageError(int errorCode, String message) {
            }

            @Override
            public void getSplashScreenOrLoadpage(GuildBean guildBean) {
                try {
                    if (guildBean.getCode() == 0) {
                        showBanners(guildBean);
                    }
                } catch (Exception e) {
                }
            }
        });
    }


    //直播答疑列表
    private void loadLiveQuestions() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        if (presenter == null) {
            presenter = new WisdomCityPresenter(mInstance);
        }
        presenter.getLiveAnsweringQuestionsList(map, new IGetLiveAnsweringQuestionsListView() {
            @Override
            public void getLiveAnsweringQuestionsListError(int errorCode, String message) {
            }

            @Override
            public void getLiveAnsweringQuestionsList(ExpertsLiveBean expertsLiveBean) {
                try {
                    if (expertsLiveBean.getCode() == 0) {
                        // The live header is hidden when there are no sessions and shown when
                        // there is at least one, before the rows are handed to the adapter.
                        if (expertsLiveBean.getData().getRows().size() == 0) {
                            expertView.liveAQHeadView.setVisibility(View.GONE);
                        } else {
                            expertView.liveAQHeadView.setVisibility(View.VISIBLE);
                        }
                        liveAdapter.setNewInstance(expertsLiveBean.getData().getRows());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    //全部专家
    private void loadExpertTeams() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        // Six experts are requested with the recommend and portrait flags set to "1".
        map.put("pageSize", 6);
        map.put("isExpertTeamRecommend", "1");
        map.put("isStudentPortrait", "1");
        if (presenter == null) {
            presenter = new WisdomCityPresenter(mInstance);
        }
        presenter.getRecommendGoups(map, new IGetRecommendGoupsView() {
            @Override
            public void getRecommendGoupsError(int errorCode, String message) {
                expertView.expertHeadView.setVisibility(View.VISIBLE);
                expertView.askLayout.setVisibility(View.VISIBLE);
                // The header and ask area are made visible and placeholders removed on every
                // response, so the skeleton never outlasts the request.
                expertTeamsAdapter.removePlaceholders();
                expertTeamsAdapter.setNewInstance(new ArrayList<>());
            }

            @Override
            public void getRecommendGoups(ExpertTeamBean expertTeamBean) {
                try {
                    expertView.expertHeadView.setVisibility(View.VISIBLE);
                    expertView.askLayout.setVisibility(View.VISIBLE);
                    expertTeamsAdapter.removePlaceholders();
                    if (expertTeamBean.getCode() == 0) {
                        expertTeamsAdapter.setNewInstance(expertTeamBean.getData().getRows());
                    } else {
                        expertTeamsAdapter.setNewInstance(new ArrayList<>());
                    }

                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 暂停正在播放的视频
     */
    public void pauseVideoIfPlaying() {
        // The adapter creates the player view, so before any video has been shown there is nothing
        // to pause.
        if (movesAdapter == null || movesAdapter.getPlayerView() == null) {
            return;
        }

        // 视频播放中则暂停，否则重置视频状态
        if (movesAdapter.getPlayerView().mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
            // Pausing goes through the window player's controller callback, so the play button and
            // state change with the player.
            movesAdapter.getPlayerView().mWindowPlayer.mControllerCallback.onPause();
        } else {
            resetVideoState();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released on destroy, but resetPlayer is skipped while it is in FLOAT mode;
        // the progress callback is cleared so it no longer points at this fragment.
        if (movesAdapter != null && movesAdapter.getPlayerView() != null) {
            movesAdapter.getPlayerView().release();
            if (movesAdapter.getPlayerView().getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
                movesAdapter.getPlayerView().resetPlayer();
            }
            movesAdapter.getPlayerView().setProgressChangeCallBack(null);
        }
    }

    @Override
    public void onMessageEvent(Object message) {
        super.onMessageEvent(message);
        // This only runs after the first lazy load, because lazyLoad fetches everything anyway.
        // pageNum is reset before any request is built, so every request asks for page 1.
        if (message instanceof LoginEvent && isLazyLoaded) {
            pageNum = 1;
            loadBanners();
            loadExpertTeams();
            loadSubscribeHead();
            loadLiveQuestions();
            loadSubscribeQuestions();
        }
        if (message instanceof VideoEvent) {
            VideoEvent videoEvent = (VideoEvent) message;
            // A "pause" event of type 1 only pauses playback and shows the PAUSE state.
            if (movesAdapter != null && videoEvent.getPause().equals("pause") && videoEvent.getType() == 1 && movesAdapter.getPlayerView() != null) {
                movesAdapter.getPlayerView().mSuperPlayer.pause();
                movesAdapter.getPlayerView().mWindowPlayer.mControllerCallback.onPause();
                movesAdapter.getPlayerView().mWindowPlayer.updatePlayState(SuperPlayerDef.PlayerState.PAUSE);
            } else if (movesAdapter != null && videoEvent.getPause().equals("pause") && movesAdapter.getPlayerView() != null) {
                movesAdapter.getPlayerView().mSuperPlayer.destroy();
                movesAdapter.getPlayerView().mWindowPlayer.mControllerCallback.onPause();
                movesAdapter.getPlayerView().mWindowPlayer.updatePlayState(SuperPlayerDef.PlayerState.END);
                movesAdapter.getPlayerView().mWindowPlayer.videoCover.setVisibility(View.VISIBLE);
                movesAdapter.getPlayerView().mSuperPlayer.seek(0);
                movesAdapter.getPlayerView().mWindowPlayer.show();
                movesAdapter.getPlayerView().mWindowPlayer.videoCover.setVisibility(View.VISIBLE);
                movesAdapter.getPlayerView().release();
            }
        } else if (message instanceof VideoWindowEvent) {
            try {
                VideoWindowEvent videoWindowEvent = (VideoWindowEvent) message;
                // When the compact flag is set, the existing player is resumed and the flag
                // cleared; otherwise the event's URL is played from the start.
                if (movesAdapter.compact) {
                    movesAdapter.getPlayerView().onResume();
                    movesAdapter.compact = false;
                    seekPosition = videoWindowEvent.getSeek();
                } else {
                    movesAdapter.getPlayerView().play(videoWindowEvent.getVideoUrl(), " ");
                    seekPosition = videoWindowEvent.getSeek();
                }
                movesAdapter.getPlayerView().setProgressChangeCallBack(new SuperPlayerView.OnPlayProgressChange() {
                    @Override
                    public void onPlayProgress(long duration, long playDuration) {
                        // On each tick while a seek is pending, the player seeks to seekPosition
                        // until the reported duration reaches it; for example, with seekPosition
                        // 30, ticks below 30 seek again, and the first tick at 30 or more sets it
                        // to -1.
                        if (seekPosition > 0) {
                            if (duration >= seekPosition) {
                                seekPosition = -1;
                            } else {
                                movesAdapter.getPlayerView().mSuperPlayer.seek(seekPosition);
                            }
                        }
                    }
                });

            } catch (Exception ex) {
            }
        } else if (message instanceof QuestionAskEvent) {
            // Posting a question reloads only the subscribe header, which always asks for page 1,
            // so the moves list keeps its page counter.
            loadSubscribeHead();
        }
        if (message instanceof QuestionChangeEvent) {
            QuestionChangeEvent changeEvent = (QuestionChangeEvent) message;
            // Type 4 marks the matching subscribed question as joined and adds one viewer to its
            // count.
            if (changeEvent.getType() == 4) {//修改观看数和参与状态
                for (int i = 0; i < subscribeAdapter.getData().size(); i++) {
                    if (TextUtils.equals(subscribeAdapter.getData().get(i).getId(), changeEvent.getId())) {
                        subscribeAdapter.getData().get(i).setIsJoin("1");
                        // The count is parsed by CommonUtils.parseIntFloor with 0 passed as the
                        // default and then incremented, so "12" becomes "13".
                        subscribeAdapter.getData().get(i).setCircuseeNum((CommonUtils.parseIntFloor(subscribeAdapter.getData().get(i).getCircuseeNum(), 0) + 1) + "");
                        subscribeAdapter.notifyDataSetChanged();
                    }
                }

            }
        }
        //关注、取消关注
        if (message instanceof ExpertFocusEvent) {
            ExpertFocusEvent focusEvent = (ExpertFocusEvent) message;
            // Follow state is matched on the teacher id, and the loop stops at the first match.
            if (expertTeamsAdapter != null && expertTeamsAdapter.getData().size() > 0) {
                for (int i = 0; i < expertTeamsAdapter.getData().size(); i++) {
                    if (TextUtils.equals(focusEvent.getId(), expertTeamsAdapter.getData().get(i).getTeacherId())) {
                        // Event type "0" sets the item as followed ("1"); any other type sets it
                        // as not followed ("0").
                        if (TextUtils.equals("0", focusEvent.getType())) {
                            expertTeamsAdapter.getData().get(i).setIsMineFollow("1");
                        } else {
                            expertTeamsAdapter.getData().get(i).setIsMineFollow("0");
                        }
                        expertTeamsAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void refresh() {

    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses the inline video if it is playing.
        pauseVideoIfPlaying();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void resetVideoState() {
    }


}
