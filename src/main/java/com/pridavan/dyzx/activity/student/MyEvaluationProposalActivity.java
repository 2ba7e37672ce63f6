/*
 * Shows a student's evaluation advice: a header with score analyses, a list of advice items that
 * folds to two, a recommended main video and a list of recommended courses. getData first parses
 * built-in JSON flagged as placeholder data and renders it under Broccoli placeholders.
 * requestEvaluation then fetches the real result and renderResult redraws everything from it.
 * Three players share the page: the main videoView, the adapter's item player and videoView1,
 * which carries fullscreen playback. EventBus events, playerPosition and playMode decide which of
 * them the lifecycle callbacks pause and resume.
 */
package com.pridavan.dyzx.activity.student;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.adapter.student.myevalua.MyEvaluationProposalAdapter;
import com.pridavan.dyzx.adapter.student.study.EvaPropStudyListAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.EvaluateListResultAdviceBean;
import com.pridavan.dyzx.bean.student.camp.StudyClassListBean;
import com.pridavan.dyzx.event.student.EvaProposalEvent;
import com.pridavan.dyzx.event.student.EvaluationProposalEvent;
import com.pridavan.dyzx.event.student.VideoFullScreenEvent;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IEvaluaProposalClickListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.myevalua.MyEvaluationProposalNewView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

/**
 * 我的测评-测评建议
 */
@Route(path = "/activity/myevalproposal")
public class MyEvaluationProposalActivity extends BaseActivity implements IEvaluaProposalClickListener, SuperPlayerView.OnSuperPlayerViewCallback {

    /**
     * Built in getLayoutView; the init methods and click handlers use it directly, so
     * getLayoutView must have run before any of them.
     */
    private MyEvaluationProposalNewView mView;
    /**
     * Set to the main video view in initView and returned by getSuperPlayerView; null before
     * initView.
     */
    private SuperPlayerView superPlayerView;
    /**
     * Null until getData parses the built-in JSON; each successful response replaces it.
     */
    private EvaluateListResultAdviceBean.DataBean dataBean;
    /**
     * Reassigned from the response; renderHeader reads this field rather than the list
     * renderResult receives.
     */
    private List<EvaluateListResultAdviceBean.DataBean.DetailListBean> detailList = new ArrayList<>();
    /**
     * The list instance handed to the advice adapter; fillDisplayList clears and refills it in
     * place.
     */
    private List<EvaluateListResultAdviceBean.DataBean.DetailListBean> displayList = new ArrayList<>();
    private List<EvaluateListResultAdviceBean.DataBean.DetailListBean> allDetails = new ArrayList<>();
    /**
     * Either the first two advice items or, when there are two or fewer, the same list object as
     * detailList.
     */
    private List<EvaluateListResultAdviceBean.DataBean.DetailListBean> foldedDetails = new ArrayList<>();
    /**
     * False shows only foldedDetails; the expand button flips it.
     */
    private boolean expanded = false;
    /**
     * 测评建议折叠时最多展示两条；不超过两条时隐藏展开按钮
     */
    private static final int MAX_FOLDED_COUNT = 2;

    /**
     * Fills displayList from foldedDetails or allDetails according to expanded, so renderHeader
     * must have set both first. The argument is only checked for null; a null argument leaves the
     * previous rows in place.
     */
    private void fillDisplayList(List<EvaluateListResultAdviceBean.DataBean.DetailListBean> detailList) {
        if (detailList == null) return;
        displayList.clear();
        if (!expanded) {
            displayList.addAll(foldedDetails);
        } else {
            displayList.addAll(allDetails);
        }
    }

    /**
     * The main video's title and its container are always shown or hidden together.
     */
    private void setVideoVisible(boolean isShow){
        if (isShow){
            mView.evaluaTitleTv.setVisibility(View.VISIBLE);
            mView.videoLayout.setVisibility(View.VISIBLE);
        }else {
            mView.evaluaTitleTv.setVisibility(View.GONE);
            mView.videoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Appends "," after every name, then drops the last character. For example, ["A","B"] gives
     * "A,B," and then "A,B". A null or empty list gives "". The trim can remove only leading
     * whitespace, because the text always ends with a comma.
     */
    private String joinStrings(List<String> list) {
        StringBuffer sb = new StringBuffer();

        if (list!=null&&list.size()>0){
            for (String str : list) {
                sb.append(str).append(",");
            }
        }
        String knowledgeGraphNames = "";
        if (!TextUtils.isEmpty(sb.toString())) {
            knowledgeGraphNames = sb.toString().trim();
            knowledgeGraphNames = StringUtils.substring(knowledgeGraphNames, 0, knowledgeGraphNames.length() - 1);
        }
        return knowledgeGraphNames;
    }

    /**
     * Cuts the report file name at its first dot, so "Report.v2.pdf" gives "Report" and a name
     * with no dot is kept whole. The fixed default is used when there is no data or no name.
     */
    private String getReportTitle() {
        String tile="我的测评报告";
        if (dataBean!=null&&!TextUtils.isEmpty(dataBean.getEvaluateReportName())){
            tile= StringUtils.substringBefore(dataBean.getEvaluateReportName(),".");
        }
        return tile;
    }

    /**
     * Maps recommended courses onto the item type EvaPropStudyListAdapter shows. The argument only
     * decides whether the loop runs; the loop itself reads dataBean.getCourseObject(). Any
     * exception is printed, and the items mapped so far are returned.
     */
    private List<StudyClassListBean.ListBean> toStudyList(List<EvaluateListResultAdviceBean.DataBean.RecommendCourseListBean> list){
        List<StudyClassListBean.ListBean> datas = new ArrayList<>();
        try {
            if (list!=null&&list.size()>0){
                for (EvaluateListResultAdviceBean.DataBean.RecommendCourseListBean bean: dataBean.getCourseObject()) {
                    StudyClassListBean.ListBean data = new StudyClassListBean.ListBean();
                    // Fields the recommended course has no value for are set to empty strings.
                    data.setServiceCourseId("");
                    data.setOffLineCourseId("");
                    data.setCourseScheduleId(bean.getCourseScheduleId());
                    // Knowledge graph names and teacher names are each flattened to one
                    // comma-separated label.
                    data.setLabelName(joinStrings(bean.getKnowledgeGraphNames()));
                    data.setListCoverImg(bean.getCoverImg());
                    data.setChapterNums(bean.getAlreadyUpdateChapterCounts());
                    data.setStudentNums(bean.getTotalStudentNums());
                    data.setTeacherNames(joinTeacherNames(bean.getBaseTeachers()));
                    data.setCourseType(bean.getCourseType());
                    data.setScheduleNum(bean.getScheduleNum());
                    data.setScheduleStatus(bean.getScheduleStatus());
                    data.setLearnStatus("");
                    // The id repeats courseScheduleId.
                    data.setId(bean.getCourseScheduleId());
                    data.setIsVip(bean.getIsVipCourse());
                    data.setFirst_training_price("");
                    data.setIsFree(bean.getIsFree());
                    data.setChapterCounts(bean.getChapterCounts());
                    data.setFirstTrainingPrice(bean.getFirstTrainingPrice());
                    datas.add(data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datas;
    }

    /**
     * Same comma joining as joinStrings, over teacher names. StringBuffer appends a null name as
     * the text "null".
     */
    private String joinTeacherNames(List<EvaluateListResultAdviceBean.DataBean.RecommendCourseListBean.BaseTeachersBean> baseTeachers) {
        StringBuffer sb = new StringBuffer();

        if (baseTeachers!=null&&baseTeachers.size()>0){
            for (EvaluateListResultAdviceBean.DataBean.RecommendCourseListBean.BaseTeachersBean bean: baseTeachers) {
                sb.append(bean.getTeacherName()).append(",");
            }
        }
        String knowledgeGraphNames = "";
        if (!TextUtils.isEmpty(sb.toString())) {
            knowledgeGraphNames = sb.toString().trim();
            knowledgeGraphNames = StringUtils.substring(knowledgeGraphNames, 0, knowledgeGraphNames.length() - 1);
        }
        return knowledgeGraphNames;
    }

    /**
     * Created only in initStudyRecycler, which getData calls on its first run.
     */
    private EvaPropStudyListAdapter studyAdapter;

    /**
     * Read from the intent extras and sent as the request parameter. It stays null when there are
     * no extras.
     */
    private String evaluateResultId;

    /**
     * Must run before getData, which is why initView calls it first.
     */
    private void readIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) return;
        evaluateResultId = bundle.getString("evaluateResultId");
    }

    /**
     * Non-null only while placeholders are up; renderResult clears it and sets it to null on the
     * first real result, so that happens once.
     */
    private Broccoli broccoli;

    /**
     * Advice list adapter; getPlayingPlayer gives the item player these methods pause, resume and
     * release.
     */
    private MyEvaluationProposalAdapter adapter;

    /**
     * Release always runs, but resetPlayer is skipped while the player is in FLOAT mode.
     */
    private void releaseListPlayer() {
        if (adapter != null && adapter.getPlayingPlayer() != null) {
            adapter.getPlayingPlayer().release();
            if (adapter.getPlayingPlayer().getPlayerMode()!= SuperPlayerDef.PlayerMode.FLOAT){
                adapter.getPlayingPlayer().resetPlayer();
            }
        }
    }

    /**
     * Acts only on a PLAYING player and goes through its window controller callback; paused or
     * ended players are left alone.
     */
    private void pauseListPlayer() {
        if (adapter != null && adapter.getPlayingPlayer() != null
                && adapter.getPlayingPlayer().mWindowPlayer.mCurrentPlayState ==
                SuperPlayerDef.PlayerState.PLAYING) {
            adapter.getPlayingPlayer().mWindowPlayer.mControllerCallback.onPause();
        }
    }

    /**
     * Resumes only from PAUSE, so an ended or idle player is not restarted.
     */
    private void resumeListPlayer() {
        if (adapter != null && adapter.getPlayingPlayer() != null
                && adapter.getPlayingPlayer().mWindowPlayer.mCurrentPlayState ==
                SuperPlayerDef.PlayerState.PAUSE) {
            adapter.getPlayingPlayer().mWindowPlayer.mControllerCallback.onResume();
        }
    }
    /**
     * Shows the loading view, posts the result id through postEncrypted, and renders the reply.
     * Pull-to-refresh calls it again without resetting any state.
     */
    private void requestEvaluation(String id) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> param = new HashMap<>();
        param.put("evaluateResultId", id);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.getMyBizEvaluateListAdviceUrl);
        apiRequest.postEncrypted(param, new HttpStringCallBack() {
            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                // Parsing and rendering are posted through a Handler bound to the Looper of the
                // thread that runs onSuccess.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            EvaluateListResultAdviceBean evaluaListResultBean = new Gson().fromJson
                                    (json, EvaluateListResultAdviceBean.class);
                            if (evaluaListResultBean != null) {
                                if (evaluaListResultBean.getCode() == 0) {
                                    if (evaluaListResultBean.getData() != null) {
                                        // Clearing the placeholder flag makes renderResult drop
                                        // the Broccoli placeholders and tells the adapter it has
                                        // real rows.
                                        evaluaListResultBean.setPlacehData(false);
                                        dataBean=evaluaListResultBean.getData();
                                        videoStorageObject = evaluaListResultBean.getData().getVideoStorageObject();
                                        detailList = evaluaListResultBean.getData().getDetailList();

                                        // The fields are set before renderResult runs, because
                                        // renderHeader reads detailList and videoStorageObject
                                        // from the fields.
                                        renderResult(evaluaListResultBean.isPlacehData(), dataBean, detailList);

                                    } else {
                                        // A reply with code 0 but no data shows the no-data layout
                                        // with the server's message.
                                        showNoDataLay(mView.recyclerView, mView.baseNoDataView, evaluaListResultBean.getMsg(), 1);
                                    }
                                } else {
                                    showNoDataLay(mView.recyclerView, mView.baseNoDataView, evaluaListResultBean.getMsg(), 1);
                                }
                            } else {
                                // A body that parses to null shows the no-data layout with no
                                // message.
                                showNoDataLay(mView.recyclerView, mView.baseNoDataView, null, 1);
                            }
                        } catch (Exception e) {
                            // Parse and render errors are only printed, so the page keeps what it
                            // showed before.
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure there is only a toast; placeholders from the first load stay up.
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    /**
     * Redraws the page from a result. It needs both adapters, so getData must have created them.
     */
    private void renderResult(boolean isPlacehData, EvaluateListResultAdviceBean.DataBean data, List<EvaluateListResultAdviceBean.DataBean.DetailListBean> datas) {
        // Placeholders are removed only for real data; they are cleared, then removed, then the
        // field is nulled.
        if (!isPlacehData && broccoli != null) {
            broccoli.clearAllPlaceholders();
            broccoli.removeAllPlaceholders();
            broccoli = null;
        }
        // 适配器不为空并且数据不为空时
        if (adapter != null && data != null) {
            mView.listTitleTv.setVisibility(View.VISIBLE);
            // The advice list title is hidden when there are no advice items.
            if (datas == null || datas.size() <= 0) {
                mView.listTitleTv.setVisibility(View.GONE);
            }
            renderHeader(data);
            fillDisplayList(datas);
            showListLay(mView.recyclerView, mView.baseNoDataView);
            // The placeholder flag is passed to the adapter together with the rows.
            adapter.setLoading(isPlacehData);
            adapter.setList(displayList);

            // The course list is replaced only when courses exist. With none, its old items stay,
            // while renderHeader hides the section.
            if (dataBean.getCourseObject()!=null&&dataBean.getCourseObject().size()>0){
                studyAdapter.setSelectable(true);
                studyAdapter.setEditable(true);
                studyAdapter.setList(toStudyList(dataBean.getCourseObject()));
            }

        } else {
            // A null adapter or null data shows the no-data layout.
            showNoDataLay(mView.recyclerView, mView.baseNoDataView, null, 1);
        }
    }

    /**
     * Fills the header, score analyses, the fold state, the video section and the course section
     * from one data bean.
     */
    private void renderHeader(EvaluateListResultAdviceBean.DataBean dataBean) {
        if (dataBean==null){
            return;
        }
        // 背景
        GlideImageUtils.getInstance().loadCenterCropWithError(mInstance, dataBean.getEvaluateSuggestImg(), mView.topBgLlay, R.mipmap.eval_proposal_bg);
        if (!TextUtils.isEmpty(dataBean.getEvaluateSuggestTitle())){
            mView.titleTv.setText(dataBean.getEvaluateSuggestTitle());
        }

        // 测评结果解析
        if (dataBean.getScoreResultList() != null && dataBean.getScoreResultList().size() > 0) {
            // The analysis rows are rebuilt on every call, with a divider only between rows. Three
            // results give row, line, row, line, row.
            mView.slraLlay.removeAllViews();
            if (dataBean.getScoreResultList().size() > 0) {
                for (int i = 0; i < dataBean.getScoreResultList().size(); i++) {
                    mView.slraLlay.addView(mView.extracted(dataBean.getScoreResultList().get(i).getResultName(), dataBean.getScoreResultList().get(i).getResultAnalysis(), i));
                    if (i != dataBean.getScoreResultList().size() - 1) {
                        mView.slraLlay.addView(mView.lineView());
                    }
                }
            }
        } else {
            mView.slraLlay.removeAllViews();
        }
        // The toggle's label and visibility are reset on every render; the expanded flag is not.
        mView.unfoldOrPutAwayTv.setText(getString(R.string.evaluation_proposal_on_all));
        mView.unfoldOrPutAwayTv.setVisibility(View.VISIBLE);

        // allDetails becomes the same list object as the detailList field.
        allDetails = detailList;
        // 测评建议：超过两条时默认只展示前两条；否则隐藏展开按钮
        if (detailList != null && detailList.size() > MAX_FOLDED_COUNT) {
            foldedDetails.clear();
            foldedDetails.add(detailList.get(0));
            foldedDetails.add(detailList.get(1));
        } else {
            mView.unfoldOrPutAwayTv.setVisibility(View.GONE);
            foldedDetails = detailList;
        }
        // 视频
        if (videoStorageObject!=null&&!TextUtils.isEmpty(videoStorageObject.getPlayUrl())){
            setVideoVisible(true);
            GlideImageUtils.getInstance().loadCenterCropWithError(this, videoStorageObject.getCoverImg(),
                    mView.videoView.mWindowPlayer.videoCover, R.color.color_f5f5f5);
        }else {
            setVideoVisible(false);
        }
        // 课程推荐
        if (dataBean.getCourseObject()==null||dataBean.getCourseObject().size()<=0){
            mView.recommendLlay.setVisibility(View.GONE);
            mView.propoStudyTitleTv.setVisibility(View.GONE);
        }else {
            mView.recommendLlay.setVisibility(View.VISIBLE);
            mView.propoStudyTitleTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Vertical course list; it is set selectable and editable before any data arrives.
     */
    private void initStudyRecycler() {
        studyAdapter = new EvaPropStudyListAdapter(3);
        mView.studyRv.setLayoutManager(new LinearLayoutManager(mInstance, RecyclerView.VERTICAL, false));
        studyAdapter.setSelectable(true);
        studyAdapter.setEditable(true);
        mView.studyRv.setAdapter(studyAdapter);
    }

    /**
     * Releases the main player, skipping resetPlayer while it is in FLOAT mode. onDestroy calls
     * it.
     */
    private void releaseVideoPlayer() {
        if (mView != null && mView.videoView != null) {
            mView.videoView.release();
            if (mView.videoView.getPlayerMode()!= SuperPlayerDef.PlayerMode.FLOAT) {
                mView.videoView.resetPlayer();
            }
        }
    }

    /**
     * Called from onPause when playerPosition is 0; a player in FLOAT mode keeps playing.
     */
    private void pauseMainVideo() {
        if(mView.videoView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT){
            mView.videoView.onPause();
        }
    }

    /**
     * Acts only on a paused main player; after resuming, it brings a FLOAT player back to WINDOW
     * mode.
     */
    private void resumeMainVideo() {
        if (mView.videoView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE){
            mView.videoView.onResume();
            if (mView.videoView.getPlayerMode() == SuperPlayerDef.PlayerMode.FLOAT){
                mView.videoView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            }
        }
    }


    /**
     * Source of the main video. The pause icon replays it from playUrl when it has ended, and the
     * fullscreen button sends its URL and name.
     */
    private EvaluateListResultAdviceBean.DataBean.VideoStorageObjectBean videoStorageObject;

    /**
     * On the first call dataBean is null, so the placeholder page and both adapters are built;
     * every call then sends the request.
     */
    private void getData() {
        if (dataBean==null){
            EvaluateListResultAdviceBean evaluateListResultAdividceBean = null;
                    // Parsed into the same bean type as the response and flagged with
                    // setPlacehData(true). renderHeader below lays it out while the Broccoli
                    // placeholders cover the listed views.
                    evaluateListResultAdividceBean = new Gson().fromJson("{'code':0,'msg':'获取我的测评记录-测评建议-成功','data':{'evaluateResultId':'febb1f8a0b234a5a854ea43878a869da','evaluateScore':22,'evaluateSuggest':'','listCoverImg':'','evaluateRecommendVideoId':'','evaluateRecommendVideoName':'','evaluateRecommendVideoCoverImg':'','evaluateRecommendVideoUrl':'','detailList':[{'evaluateResultId':'febb1f8a0b234a5a854ea43878a869da','evaluateQuestionId':'b63600d5b460426c87105fc42b659742','evaluateTitle':'踩踩踩踩踩踩从','evaluateDescription':null,'evaluateOptionId':'f083cd65feb648d09469dc15200fcd24','optionScore':0,'optionContent':'2222','optionAnalysis':'','recommendVideoId':'00f920bce659c39ecd4a91ed23eb482f','recommendVideoName':'15.有付出才会有收获.mp4','recommendVideoUrl':'','recommendVideoCoverImg':''},{'evaluateResultId':'febb1f8a0b234a5a854ea43878a869da','evaluateQuestionId':'4eaa35aef74244f7a16a09165564eca9','evaluateTitle':' ','evaluateDescription':' ','evaluateOptionId':'92c41f60e7ab4bdb8621996eca798d57','optionScore':0,'optionContent':'1111111','optionAnalysis':'','recommendVideoId':'0049207cd9e4c013d0527fcfe4c48f79','recommendVideoName':'为什么黄色的人在什么地方都是‘活宝’','recommendVideoUrl':'','recommendVideoCoverImg':''}],'scoreResultList':[{'resultName':' ','resultAnalysis':'<p>  </p>','evaluateReport':'','recommendVideoId':'0049207cd9e4c013d0527fcfe4c48f79'},{'resultName':' ','resultAnalysis':'<p> </p>','evaluateReport':'','recommendVideoId':'0049207cd9e4c013d0527fcfe4c48f79'}],'recommendCourseList':[],'evaluateSystemId':'90b59617221c42609bfa3fa8bd6d2bb7','evaluateReport':'','evaluateReportName':'1106示例平台4.0支付说明(1).pdf','videoStorageObject':{'recommendVideoId':'','timeLength':'645','coverImg':'','videoName':'为什么黄色的人在什么地方都是‘活宝’','videoSize':'15966257','playUrl':''},'courseObject':[{'courseType':1,'coverImg':'','rightsType':'','courseBriefIntroduction':'子女教育、家庭关系、信念培养','totalStudentNums':0,'courseScheduleId':'99dc7196e1594bbdb4ab743d17ac1042','baseTeachers':[{'teacherName':' ','personalPortrait':'','exportIntroduction':'家庭教育专家','id':'433b05b5ce3c4642921f161df1bcd515'}],'isVipCourse':0,'courseScheduleNums':1,'alreadyUpdateChapterCounts':'','rightsName':'','scheduleNum':'极速成就的种子第三期','courseName':'《极速成就的种子》','isFree':0,'chapterCounts':'','secondTrainingPrice':1,'scheduleStatus':1,'isPlay':0,'isOwnRights':0,'knowledgeGraphNames':['作业环境','育儿启蒙'],'firstTrainingPrice':98000}]}}", EvaluateListResultAdviceBean.class);
            evaluateListResultAdividceBean.setPlacehData(true);
            dataBean=evaluateListResultAdividceBean.getData();
            videoStorageObject = dataBean.getVideoStorageObject();
            detailList = evaluateListResultAdividceBean.getData().getDetailList();
            broccoli = new Broccoli();
            // Add plain placeholders.
            broccoli.addPlaceholders(mView, R.id.evaluation_proposal_letter_tv, R.id.evaluation_proposal_list_title_tv, R.id.evaluation_proposal_list_title_tv1, R.id.evaluation_proposal_video_plv, R.id.evaluation_proposal_propo_study_iv);
            // Display the placeholders.
            broccoli.show();

            // The video stays hidden until a real response arrives. Both adapters are created
            // before renderHeader and before initListeners, which registers on studyAdapter.
            setVideoVisible(false);
            setAdapter();
            initStudyRecycler();
            renderHeader(dataBean);
        }
        // 接口测评记录
        requestEvaluation(evaluateResultId);
    }

    /**
     * The advice adapter receives this activity and is attached to the recycler.
     */
    private void setAdapter() {
        adapter = new MyEvaluationProposalAdapter(this);
        mView.recyclerView.setAdapter(adapter);
    }

    public SuperPlayerView getSuperPlayerView() {
        return superPlayerView;
    }

    @Override
    public View getLayoutView() {
        mView = new MyEvaluationProposalNewView(mInstance);
        return mView;
    }

    /**
     * A VideoFullScreenEvent moves playback into videoView1 in fullscreen. An
     * EvaluationProposalEvent only records which player is active.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object event) {
        if (event instanceof VideoFullScreenEvent) {
            VideoFullScreenEvent vfsEvent = (VideoFullScreenEvent) event;
            // The fullscreen controls for screen image, share, speed and next are hidden on
            // videoView1.
            mView.videoView1.mFullScreenPlayer.screenImage.setVisibility(View.GONE);
            mView.videoView1.mFullScreenPlayer.mIvShare.setVisibility(View.GONE);
            mView.videoView1.mFullScreenPlayer.playerSpeed.setVisibility(View.GONE);
            mView.videoView1.mFullScreenPlayer.mPlayNext.setVisibility(View.GONE);
            mView.videoView1.setVisibility(View.VISIBLE);
            // Plays the event's URL, seeks to the event's position, then clicks videoView1's
            // fullscreen icon to enter fullscreen.
            mView.videoView1.play(vfsEvent.getVideoUrl(), vfsEvent.getName());
            mView.videoView1.mSuperPlayer.seek(vfsEvent.getSeek());
            mView.videoView1.mWindowPlayer.mIvFullScreen.performClick();
            // After 500 ms, the main player and item player are paused if playing, and videoView1
            // is paused, seeked to the event position again and resumed.
            countDownTimer = new CountDownTimer(500, 500) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    if (mView.videoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING)
                        mView.videoView.mWindowPlayer.mControllerCallback.onPause();
                    if (adapter.getPlayingPlayer() != null && adapter.getPlayingPlayer().mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                        adapter.getPlayingPlayer().onPause();
                    }
                    mView.videoView1.onPause();
                    mView.videoView1.mFullScreenPlayer.mControllerCallback.onSeekTo(vfsEvent.getSeek());
                    mView.videoView1.onResume();

                }
            };
            countDownTimer.start();
            // The active player index comes from the event and is used by onPause and onResume.
            playerPosition = vfsEvent.getPlayerPosition();
        } else if (event instanceof EvaluationProposalEvent) {
            EvaluationProposalEvent fcEvent = (EvaluationProposalEvent) event;
            playerPosition = fcEvent.getPlayerPosition();
        }
    }

    /**
     * 0 means the main video and 1 means the list video; -1 or any other value makes onPause and
     * onResume do nothing.
     */
    private int playerPosition = -1; // 记录当前是哪个 player（主视频/列表视频）
    /**
     * A new timer is created for every fullscreen event; onDestroy cancels only the most recent
     * one.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void initData() {
        // Requires CacheStore user info to be present. The real name is shown underlined through
        // Html.fromHtml.
        GlideImageUtils.getInstance().loadCenterCropWithError(mInstance, CacheStore.getUserInfo().getHeadPortrait(), mView.headImgIv, R.mipmap.people);
        mView.contextTv.setText(Html.fromHtml("<u>"+ CacheStore.getUserInfo().getRealName()+"</u>"));
        getData();
    }

    /**
     * Set when fullscreen starts from the main video's button. onStopFullScreenPlay uses it to
     * pick which player continues, then clears it.
     */
    private boolean fromFullScreenButton = false;
    /**
     * Switched by onStartFullScreenPlay and onStopFullScreenPlay; at 1, onPause and onResume act
     * only on videoView1.
     */
    private int playMode = 0;//0为普通,1为全屏

    /**
     * Uses studyAdapter and adapter, which getData creates, so initData must have run before this.
     */
    @Override
    public void initListeners() {
        // videoView1 reports its player events to this activity, including the fullscreen
        // callbacks that switch playMode.
        mView.videoView1.setPlayerViewCallback(this);
        mView.refreshLayout.setEnableAutoLoadMore(false);
        mView.refreshLayout.setEnableLoadMore(false);
        //刷新
        mView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator stops right away; the new data arrives later through the
                // request callback.
                requestEvaluation(evaluateResultId);
                mView.refreshLayout.finishRefresh();
            }
        });
        // 播放视频
        mView.videoView.mWindowPlayer.mIvPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A playing item video is paused first, so only one player runs.
                if (adapter.getPlayingPlayer() != null && adapter.getPlayingPlayer().mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                    adapter.getPlayingPlayer().onPause();
                }
                // END replays from videoStorageObject, PLAYING pauses and PAUSE resumes; any other
                // state changes nothing.
                if (mView.videoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.END) {
                    mView.videoView.play(videoStorageObject.getPlayUrl(), videoStorageObject.getVideoName());
                } else if (mView.videoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                    mView.videoView.mWindowPlayer.mControllerCallback.onPause();
                } else if (mView.videoView.mWindowPlayer.mCurrentPlayState ==
                        SuperPlayerDef.PlayerState.PAUSE) {
                    mView.videoView.mWindowPlayer.mControllerCallback.onResume();
                }
                // 发送事件：更新 playerPosition
                EventBus.getDefault().post(new EvaluationProposalEvent(true, 0));
            }
        });
        // 全屏
        mView.videoView.mWindowPlayer.mIvFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the pause icon's handler first, so a playing main video is paused before
                // its time is read.
                mView.videoView.mWindowPlayer.mIvPause.performClick();
                fromFullScreenButton = true;
                String currentText = mView.videoView.mWindowPlayer.mTvCurrent.getText().toString();
                int currentSeek = mView.videoView.mWindowPlayer.mSeekBarProgress.getProgress();
                // The current-time label, converted by DateUtils2.toSeconds, and the seek bar
                // progress are both sent, with player index 0.
                EventBus.getDefault().post(new VideoFullScreenEvent(videoStorageObject.getPlayUrl(), DateUtils2.toSeconds(currentText), currentSeek, 0, videoStorageObject.getVideoName()));

            }
        });
        // 全部展开 or 收起
        mView.unfoldOrPutAwayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid clicks are ignored; the loading view covers the posted switch.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                LoadingUtils.show(mInstance);
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        // Playing videos are paused and marked END. The main video's next
                        // pause-icon click then calls play again from its URL.
                        if (adapter.getPlayingPlayer() != null && adapter.getPlayingPlayer().mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                            adapter.getPlayingPlayer().onPause();
                            adapter.getPlayingPlayer().mWindowPlayer.mCurrentPlayState = SuperPlayerDef.PlayerState.END;
                        }
                        if (mView.videoView!=null&& mView.videoView.mWindowPlayer.mCurrentPlayState==SuperPlayerDef.PlayerState.PLAYING) {
                            mView.videoView.onPause();
                            mView.videoView.mWindowPlayer.mCurrentPlayState = SuperPlayerDef.PlayerState.END;
                        }
                        // Toggles expanded, the label and the rows; displayList is refilled from
                        // foldedDetails or allDetails.
                        if (!expanded) {
                            expanded = true;

                            mView.unfoldOrPutAwayTv.setText(getString(R.string.evaluation_proposal_pack_up_all));
                            fillDisplayList(detailList);
                            adapter.setList(displayList);
                        } else {
                            expanded = false;
                            mView.unfoldOrPutAwayTv.setText(getString(R.string.evaluation_proposal_on_all));
                            fillDisplayList(detailList);
                            adapter.setList(displayList);
                        }
                        LoadingUtils.dismiss();
                    }
                });

            }
        });
        // 结束当前页面
        mView.lookAnswerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // Closes the page without posting the goBack event that onBackPressed sends.
                finish();

            }
        });
        // 我的测评报告
        mView.reportTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                // A reportStatus of "0" shows a notice dialog. Any other status opens the report
                // URL in the file viewer route, titled by getReportTitle.
                if (dataBean!=null&&"0".equals(dataBean.getReportStatus())) {
                    DialogUtils.showHighlightedDialog(mInstance, "", "您的测评报告将由专属测评师为您解读，测评报告也将在3日后上传于此，请及时查阅。", "我知道了", null);
                } else {
                    String tile = getReportTitle();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("title", tile);
                    bundle1.putString("url", dataBean.getEvaluateReport());
                    RouteNavigator.navigate(mInstance, "0", "/activity/tbsfileac", bundle1, "0");
                }

            }
        });
        studyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Null items are ignored before the rapid-click check.
                if (studyAdapter.getData().get(position) == null) {
                    return;
                }
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                String cshPath = "";
                // courseType 为 1 时进入线下课程详情，否则进入课程详情
                if (TextUtils.equals("1", studyAdapter.getData().get(position).getCourseType())) {
                    bundle.putString("id", studyAdapter.getData().get(position).getCourseScheduleId());
                    cshPath = "/activity/stuofflinedetails";
                } else {
                    bundle.putString("title", studyAdapter.getData().get(position).getScheduleNum());
                    bundle.putString("courseType", studyAdapter.getData().get(position).getCourseType());
                    bundle.putString("scheduleId", studyAdapter.getData().get(position).getCourseScheduleId());
                    cshPath = "/activity/coursedetail";
                }
                RouteNavigator.navigate(mInstance, "0", cshPath, bundle, "0");
            }
        });

    }

    @Override
    public void initView() {
        // Reads the result id before initData sends it in the request.
        readIntent();
        setPageTitle("测评建议");
        setTopVis(1,View.GONE);
        mView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, RecyclerView.VERTICAL, false));
        // The main video view becomes the one getSuperPlayerView returns.
        superPlayerView = mView.videoView;
    }

    @Override
    public void onBackPressed() {
        // Back first leaves fullscreen, checking videoView1 before the main player; only when
        // neither is fullscreen does the page close.
        if (mView.videoView1.getPlayerMode()==SuperPlayerDef.PlayerMode.FULLSCREEN){
            mView.videoView1.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
        }else if (mView.videoView.getPlayerMode()==SuperPlayerDef.PlayerMode.FULLSCREEN){
            mView.videoView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
        }else {
            super.onBackPressed();
            // Posts EvaProposalEvent("goBack") after the base back handling, then finishes.
            EventBus.getDefault().post(new EvaProposalEvent("goBack"));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // All three players are released, skipping resetPlayer for any in FLOAT mode, and the
        // pending fullscreen timer is cancelled.
        super.onDestroy();
        releaseVideoPlayer();
        releaseListPlayer();
        if (mView!=null&&mView.videoView1!=null){
            mView.videoView1.release();
            if (mView.videoView1.getPlayerMode()!=SuperPlayerDef.PlayerMode.FLOAT){
                mView.videoView1.resetPlayer();
            }
        }
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 全屏主动暂停
        if (playMode == 1) {
            if (mView != null && mView.videoView1 != null) {
                if (mView.videoView1.mWindowPlayer.mCurrentPlayState ==
                        SuperPlayerDef.PlayerState.PLAYING) {
                    mView.videoView1.mWindowPlayer.mControllerCallback.onPause();
                }
            }
        } else {
            if (playerPosition == 0)
                pauseMainVideo();
            else if (playerPosition == 1)
                pauseListPlayer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Mirrors onPause: only a player in PAUSE state is resumed.
        if (playMode == 1) {
            if (mView != null && mView.videoView1 != null) {
                if (mView.videoView1.mWindowPlayer.mCurrentPlayState ==
                        SuperPlayerDef.PlayerState.PAUSE) {
                    mView.videoView1.mWindowPlayer.mControllerCallback.onResume();
                }
            }
        } else {
            if (playerPosition == 0)
                resumeMainVideo();
            else if (playerPosition == 1)
                resumeListPlayer();
        }
    }

    // superPlayer 回调实现
    @Override
    public void onStartFullScreenPlay() {
        // Enters fullscreen: videoView1 fills its parent and setTopVis hides 2 and 3 until
        // onStopFullScreenPlay shows them again.
        playMode = 1;
        mView.videoView1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        setTopVis(2,View.GONE);
        setTopVis(3,View.GONE);
    }

    @Override
    public void onStopFullScreenPlay() {
        // 退出全屏：暂停全屏播放器，原播放器从当前进度续播
        mView.videoView1.onPause();
        playMode = 0;
        String currentText = mView.videoView1.mWindowPlayer.mTvCurrent.getText().toString();
        int currentSeek = mView.videoView1.mWindowPlayer.mSeekBarProgress.getProgress();
        mView.videoView1.setVisibility(View.GONE);
        // Fullscreen from the main button continues the main video; otherwise the adapter's item
        // player continues, if there is one.
        if (fromFullScreenButton) {
            mView.videoView.mWindowPlayer.mControllerCallback.onSeekTo(DateUtils2.toSeconds(currentText));
            mView.videoView.onResume();
        } else {
            if (adapter.getPlayingPlayer() != null) {
                adapter.getPlayingPlayer().mWindowPlayer.mControllerCallback.onSeekTo(DateUtils2.toSeconds(currentText));
                adapter.getPlayingPlayer().onResume();
            }
        }
        fromFullScreenButton = false;
        setTopVis(2,View.VISIBLE);
        setTopVis(3,View.VISIBLE);
    }

    /**
     * These player callbacks have empty bodies, so those events need no action on this page.
     */
    @Override
    public void onStartFloatWindowPlay() {

    }

    @Override
    public void onClickFloatCloseBtn() {
    }

    @Override
    public void onClickSmallReturnBtn() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onShare() {

    }

    @Override
    public void onSpeed() {

    }

    @Override
    public void onReport() {

    }

    @Override
    public void onAudioPlayer() {

    }

    @Override
    public void playStop() {

    }

    @Override
    public void onFixedTime() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void onProjectionScreen() {

    }

    @Override
    public void onsuspeComment() {

    }

    @Override
    public void onsuspension() {

    }

    @Override
    public void reStart() {

    }

    @Override
    public void playStart() {
        // Calls the base activity's stopAudio with true whenever a video starts.
        stopAudio(true);
    }

    @Override
    public void pauseVideo() {

    }

    /**
     * The advice adapter's item-button callback has an empty body here.
     */
    @Override
    public void btnOnClickListener(View view, EvaluateListResultAdviceBean.DataBean.DetailListBean detailListBean) {
    }

}
