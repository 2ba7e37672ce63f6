/*
 * Runs a streamed AI chat screen. It gets an app id and token, then reuses or creates a saved
 * conversation, and streams each answer into a RecyclerView. For most assistant titles it then
 * streams a second course-recommendation request, and saves the answer plus any parsed courses as
 * conversation detail rows. Every network call goes through the presenter with an anonymous
 * callback, and those callbacks rewrite shared fields (addHistoryId, mSessionId, mQuestionId,
 * mTalkId, listBean) that later calls read, so callback order matters. When sourceAc is "1" the
 * screen only pages through a stored conversation and hides input. Voice input, answer playback,
 * image upload, ratings and solved/unsolved feedback all act on list rows by position.
 */
package com.pridavan.dyzx.ydoctorai.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.interfaces.DialogAddTextChangedListener;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogInputStringListener;
import com.pridavan.dyzx.interfaces.YbDoctorFbDialogClickListener;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.imageengine.GlideImageEngine;
import com.pridavan.dyzx.ydoctorai.bean.other.ChatIssueLabelListModel;
import com.pridavan.dyzx.ydoctorai.bean.other.YDoctorAiAdapterItemModel;
import com.pridavan.dyzx.ydoctorai.bean.other.YDoctorAiSaveInfoModel;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorATalkNumberResponse;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAUserInfoResponse;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiAddHostoryResponse;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiAddOneTalkResponse;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiAddPlanResponse;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiAppidResponse;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiCompletionResponse;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiFestivalInfoResponse;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiGreetingUserResponse;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiHistoryDetailListResponse;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiIsExpireResponse;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiMp3SpeechResponse;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiPlanCourseListResponse;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiResIssueAddResponse;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiTalkInfoResponse;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiUpLoadImgResponse;
import com.pridavan.dyzx.ydoctorai.dialog.YDoctorAiVoiceDialog;
import com.pridavan.dyzx.ydoctorai.event.YdChatWordForWordEvent;
import com.pridavan.dyzx.ydoctorai.interfaces.IChatAiChatIssueListItemClickListener;
import com.pridavan.dyzx.ydoctorai.interfaces.IChatAiTextShowListener;
import com.pridavan.dyzx.ydoctorai.mvp.presenter.YDoctorAiChatDetailPresenter;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAAddGrowthPlanView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorADeleteGrowthPlanView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAEvaluateAddView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAHistoryChatDetailListView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAHistoryDetailListView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAMp3SpeechView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAPlanCourseListView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAResIssueAddView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiAddHistoryView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiAddOneTalkView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiAppIdView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiClearScreenView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiCompletionView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiCourseCompletionView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiEditHistDetailView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiEditHistSaveTypeView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiEditHistoryView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiFbSfUploadImgView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiFestivalInfoView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiGreetingUserView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiIsExpireView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiTalkInfoView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiTalkNumberView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiUserInfoView;
import com.pridavan.dyzx.ydoctorai.network.SseHttpClient;
import com.pridavan.dyzx.ydoctorai.ui.adapter.YDoctorAiTalkAdapter;
import com.pridavan.dyzx.ydoctorai.ui.provider.YDoctorAiFeedBackRepTxtProvider;
import com.pridavan.dyzx.ydoctorai.ui.provider.YDoctorAiImageProvider;
import com.pridavan.dyzx.ydoctorai.ui.provider.YDoctorAiMccConsultProvider;
import com.pridavan.dyzx.ydoctorai.ui.provider.YDoctorAiTextProvider;
import com.pridavan.dyzx.ydoctorai.ui.provider.YDoctorAiUserTextProvider;
import com.pridavan.dyzx.ydoctorai.ui.widget.ChatAiLoadingView;
import com.pridavan.dyzx.ydoctorai.ui.widget.YDoctorAiChatView;
import com.pridavan.dyzx.ydoctorai.utils.MapToJsonConverter;
import com.pridavan.dyzx.ydoctorai.utils.MarkdownCodeParser;
import com.pridavan.dyzx.ydoctorai.voice.AudioPlayerManager;
import com.pridavan.dyzx.ydoctorai.voice.LongPressHelper;
import com.pridavan.dyzx.ydoctorai.voice.VoiceToTextUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import www.yishanxiang.R;

/**
 * The activity is its own click listener for toolbar and input buttons. It is also the state
 * listener of the shared AudioPlayerManager, so preparation, progress, state and completion of
 * answer playback arrive through the callbacks at the end of the class.
 */
@Route(path = "/activity/YdAiChat")
public class YiDoctorAiChatActivity extends BaseActivity implements View.OnClickListener, AudioPlayerManager.PlayerStateListener {
    /**
     * Bundle keys read by mIntent. Each is read with getString and a default of an empty string,
     * so callers must put String values; a missing key leaves the matching field as an empty
     * string.
     */
    public static final String APP_ID = "appId";//APPid
    public static final String CURR_NAME = "currName";
    public static final String CURR_USE_STUDENT_ID = "currUseStudentId";
    public static final String HISTORY_ID = "historyId";//AI会话列表ID
    public static final String HI_DOCTOR_APP_NAME = "hiDoctorAppName";//在我的会话中标识AI助手标题
    public static final String SOURCE_AC = "sourceAc";//来源页面(1:列表跳转)
    /**
     * Request code for the storage prompt. onRequestPermissionsResult matches it to open the
     * gallery once storage access is granted.
     */
    public static final int STORT_REQUEST_PERMISSIONS = 163;
    public static final String TITLE = "title";//AI助手标题
    public static final String TYPE_ID = "typeId";//分类id
    private YDoctorAiTextProvider aiTextProvider;
    private YDoctorAiUserTextProvider aiUserTextProvider;
    private ImageView audioBtn;//点击语音播放按钮
    private YDoctorAiChatView contentView;
    private ImageView evaluaIv;//评价刷新下角标
    private YDoctorAiFeedBackRepTxtProvider fbRepTxtProvider;
    /**
     * Public so item providers can report back to the activity. It is assigned in initListeners
     * and stays null until then.
     */
    public IChatAiTextShowListener iChatAiTextShowListener;
    private YDoctorAiImageProvider imageProvider;
    /**
     * Pictures from the last picker round. The gallery picker receives it as its preselection, and
     * each successful upload clears it.
     */
    private List<LocalMedia> imgResult;
    private LinearLayoutManager layoutManager;
    private YDoctorAiMccConsultProvider mccConsultProvider;
    private ImageView noYetSolveIv;
    /**
     * Shared playback singleton taken in initView. Both back paths and onDestroy release it.
     */
    private AudioPlayerManager player;
    private YDoctorAiChatDetailPresenter presenter;
    // listView适配器
    private YDoctorAiTalkAdapter talkAdapter;
    private YDoctorAiVoiceDialog yDoctorAiVoiceDialog;
    private ImageView yetSolveIv;
    /**
     * Microphone permission checked before switching to hold-to-talk mode.
     */
    public String[] needPermissions = {Manifest.permission.RECORD_AUDIO};
    /**
     * Request code for the microphone prompt, matched in onRequestPermissionsResult.
     */
    public final int REQUEST_PERMISSIONS = 0x00012000;
    private String[] stortReqNeedPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Passed unchanged to every item provider constructor in setAdapter.
     */
    private int listItemType = 2;
    /**
     * Backing list of chat rows. The adapter gets it through setList, but rows are also edited
     * through talkAdapter.getData(), so most updates write the same index in both lists. Indices
     * such as currAiTextPosition, currClickSolveBtnPos and audioBtnPosition point into both.
     */
    private List<YDoctorAiAdapterItemModel> listBean = null;
    /**
     * Courses parsed from the references of the current answer. yDRecommCourseAnay fills it, and
     * loadItemCourseData attaches it to the answer row and then clears it.
     */
    private List<YDoctorAiSaveInfoModel> courseList = null;
    /**
     * Evaluation strings from the current answer's references. The first entry becomes
     * evaluaListItem for the growth-plan page.
     */
    private List<String> evaluationParamList = null;
    /**
     * References from the latest course-stream chunk that carried any. getCourseCompletionSse
     * resets it to null at the start of each request.
     */
    private List<YDoctorAiCompletionResponse.DataBean.ReferencesBean> courseReferencesBean = null;
    /**
     * The user's growth-plan courses. A course found here makes its join button cancel the plan
     * instead of adding it. Rows built later carry this list.
     */
    private List<YDoctorAiPlanCourseListResponse.DataBean.RowsBean> planCourseList = null;
    /**
     * Text collected from the course stream. When the stream finishes, MarkdownCodeParser pulls
     * the recommended course ids out of it.
     */
    private String courseChatMdText = null;
    /**
     * Course ids recommended by the course stream. yDRecommCourseAnay keeps a parsed course only
     * if its id is in this list.
     */
    public List<String> courseIds = null;
    /**
     * Question text used for the course request. sendMess sets it, and a stream chunk of type
     * "chat.opsinput.chunk" can replace it before the finish callback reads it.
     */
    private String userIssue = null;//用户问题
    //课程相关信息
    private String saveCourseJson = "";//要保存进数据库的课程模型json
    /**
     * JSON of evaluationParamList saved with the answer. It is set only when that list is
     * non-empty and cleared after the row is updated.
     */
    private String saveEvaluaJson = "";//要保存进数据库的评价模型json
    private String evaluaListItem = ""; //点击评价列表item
    private String saveCourseIdJson = "";//要保存进数据库的课程ID集合json
    /**
     * Text of the answer being streamed. Each completion resets it, and content deltas are
     * appended. A sensitive-content notice replaces the whole text. It is also the text saved when
     * streaming stops or finishes.
     */
    private String chatAiText = "";//最终的聊天文本
    /**
     * Data of the most recent chunk from either stream. Its id and session id feed mTalkId and
     * tempSessionId.
     */
    private YDoctorAiCompletionResponse.DataBean aiCompRes = null;
    private String userHeadUrl = "";
    /**
     * Main-thread Handler created at the end of initListeners. The loading-box countdown posts its
     * ticks on it.
     */
    private Handler loadingTimer = null;
    private Runnable loadingRunnable = null;
    /**
     * Countdown budget in milliseconds for the loading box. Each tick subtracts 1000, so 180000
     * gives 180 one-second ticks before the loading view is hidden. Nothing shown here restores
     * it.
     */
    private long loading_druation = 180000L;
    private String acTitle = "";
    private String logoTitle = "";
    private String typeId = "";
    private String currName = "";
    private String currUseStudentId = "";
    /**
     * Current input mode from switchInputPattern: 0 text entry, 1 hold-to-talk, 2 text entry with
     * the stop icon while an answer is pending.
     */
    private int patternType = 0;
    /**
     * True when the input box has non-empty text. sendMess sends only while this is true.
     */
    private boolean isInputText = false;
    private String inputText = null;
    /**
     * Whether the picture panel is open. setUpImgLay flips it rather than setting it false.
     */
    private boolean isClickAddBtn = false;
    /**
     * App id for all chat calls. It comes from the extras at first, and getAppIdAndToken replaces
     * it on success.
     */
    private String zyAppId = "";//请求ai获取的appId
    private String consultHintText = "非常感谢我们彼此的交流，我还在成长成熟的过程中，为了更好支持到您和其他伙伴，希望收到您宝贵的意见，这样会提高我的学习能力哦！您还可以试试预约咨询";
    private String zyToken = "";
    /**
     * Character limit for the input box. The default is 100 until getAppIdAndToken replaces it
     * with the server value and applies it through setEditMaxInputNmb.
     */
    private int maxInputEdtNmb = 100;//最大输入文本数
    /**
     * Id of the current saved conversation. It starts from the HISTORY_ID extra and is replaced by
     * getTalkIsExpire, addHistory and addHistoryDetailOne responses. Most save and list calls send
     * it.
     */
    private String addHistoryId = "";//添加会话返回的主ID，后续所有接口都需要
    private String sourceAc = "";
    private String hiDoctorAppName = "";
    /**
     * Expiry flag from getTalkIsExpire. Only 1 makes historyTalk reuse the existing conversation;
     * any other value creates a new one.
     */
    private int isExpire = 0;
    private String mQuestionId = "";
    private String mTalkId = "";
    /**
     * mSessionId is sent with each completion and with solved/unsolved reports. tempSessionId
     * holds the first session id the stream returns. setAiCourseData copies it into mSessionId
     * only while mSessionId is empty. Both are cleared on stream errors so the next request starts
     * a new session.
     */
    private String mSessionId = "";
    private String tempSessionId = "";
    /**
     * User profile JSON sent as "user" to both streams. It stays null until getUserInfoAndChild
     * succeeds or when serialisation fails.
     */
    private JSONObject userInfoJsonObj = null;
    /**
     * History page counter (15 rows per page) and the server total. loadMoreData compares the two
     * to decide whether another page exists.
     */
    private int pageNum = 1;
    private int dataTotal = 0;
    /**
     * Row index of the answer the provider last reported. The save callback writes the detail id
     * there, and loadItemCourseData finds its views there.
     */
    private int currAiTextPosition = 0;//当前滑出的AIitem
    private int currClickSolveBtnPos = 0;
    /**
     * False from the start of a completion until the course stream ends or fails. While false, the
     * switch button stops the stream instead of sending.
     */
    private boolean isAiTextResponse = true;
    /**
     * Makes only the first chunk of each completion set mTalkId.
     */
    private boolean isUpTalkId = false;//是否已保存talkId
    /**
     * Tracks the sensitive-content notice: sensiInfoText holds the notice waiting to be shown, and
     * isShowSensiInfo stops further chunks from re-rendering once it is shown.
     */
    private boolean isShowSensiInfo = false;
    private String sensiInfoText = "";
    /**
     * Row whose audio button started playback. audioBtnApng updates both lists at this index.
     */
    private int audioBtnPosition = -1;//点击的第几个item
    private boolean isHomeConsultant = false;//是否是专属家庭顾问
    private boolean isStackFromEnd = false;
    /**
     * Memory support flag from getTalkInfo. It stays -1 until that call succeeds, so setData
     * fetches it on the first refresh. A value of 0 shows the new-chat button.
     */
    private int isEnableMemory = -1;//是否支持记忆(-1：默认，0：支持)
    /**
     * Name typed into the save dialog. It is cleared after each save.
     */
    private String chatSaveTitle = null;
    private Dialog inputDialog = null;//保存对话框
    /**
     * Preset questions from the app-id response. They are handed to answer and greeting rows so
     * the provider can list them.
     */
    private List<YDoctorAiAppidResponse.DataBean.YbDoctorHomeConfigQuestionsBean> presetIssueList = null;
    private boolean isKeyboardVisible = false;
    /**
     * Failed completions since the last finished one. At 0, a failure retries once;
     * getChatMsgFinish resets it.
     */
    private int chatCompletionCount = 0;
    /**
     * Set before historyTalk creates a conversation. The addHistory callback consumes it on
     * success or error and then asks for the greeting once.
     */
    private boolean isGreetAfterAddHistory = false;


    /**
     * Builds the chat view, the presenter and the empty working lists. initView and initListeners
     * later dereference them.
     */
    @Override
    public View getLayoutView() {
        contentView = new YDoctorAiChatView(mInstance);
        presenter = new YDoctorAiChatDetailPresenter(mInstance);
        listBean = new ArrayList<>();
        courseList = new ArrayList<>();
        evaluationParamList = new ArrayList<>();
        courseIds = new ArrayList<>();
        imgResult = new ArrayList<>();
        return contentView;
    }

    /**
     * For sourceAc "1" only the stored conversation is paged in. Otherwise the app-id chain
     * starts: app id, then expiry check, then reuse or create a conversation. The user JSON for
     * completions loads in parallel.
     */
    @Override
    public void initData() {
        // isHomeConsultant is set in initView by xAndReplaceText, so the plan list is fetched only
        // for titles that turned into the home-consultant title.
        if (isHomeConsultant) {
            planCourseList();
        }
        if (TextUtils.equals("1", sourceAc)) {
            getHistoryChatDetailListData();
        } else {
            getAppIdAndToken();
            getUserInfoAndChild();
        }
        hiBtnShow();
    }

    @Override
    public void initListeners() {
        // Load-more at the bottom is off. Older history pages come from pull-to-refresh at the top
        // instead.
        contentView.refreshLayout.setEnableAutoLoadMore(false);
        contentView.refreshLayout.setEnableLoadMore(false);
        contentView.backImage.setOnClickListener(this);
        contentView.clearInputIv.setOnClickListener(this);
        contentView.rightIv.setOnClickListener(this);
        contentView.newChatTv.setOnClickListener(this);
        contentView.sureSaveTv.setOnClickListener(this);
        contentView.cancelSaveTv.setOnClickListener(this);
        contentView.switchIv.setOnClickListener(this);
        contentView.voiceLayout.setOnClickListener(this);
        contentView.addBtnIv.setOnClickListener(this);
        contentView.cameraItemLay.setOnClickListener(this);
        contentView.switchImgItemLay.setOnClickListener(this);
        // Wires the play/pause and close buttons of the bottom audio bar.
        setupAudioPlayUI();//底部的音频播放器点击事件
        //按住说话：按下开始语音转文字，抬起、移动或取消时停止
        LongPressHelper longPressHelper = new LongPressHelper(contentView.voiceLayout, contentView.voiceSendLay);
        longPressHelper.setmOnTouchListener(new LongPressHelper.IVoiceOnTouchListener() {
            @Override
            public void onVoiceTouch(int touchState) {
                // Any touch on the talk button first closes an open picture panel.
                if (isClickAddBtn) {
                    setUpImgLay();
                }
                switch (touchState) {
                    case MotionEvent.ACTION_DOWN:
                        // Starts speech recognition. A non-empty result is posted to the main
                        // thread, switches to text mode and fills the input box. That fires
                        // afterTextChanged, which updates inputText and isInputText, so the user
                        // still sends the text by hand.
                        VoiceToTextUtils.getInstance().setContext(mInstance).startVoice(new DialogInputStringListener() {
                            @Override
                            public void click(String string) {
                                if (!TextUtils.isEmpty(string)) {
                                    AndroidUtilities.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            switchInputPattern(0);
                                            contentView.inputText.setText(string.trim());
                                        }
                                    });
                                }
                            }
                        });
                        break;
                    // Up, move and cancel all stop recognition, so any finger movement ends
                    // recording.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_CANCEL:
                        VoiceToTextUtils.getInstance().stopVoice();
                        break;
                }
            }
        });


        // Pulling down loads the next older page. finishRefresh runs at once rather than when the
        // request returns.
        contentView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
                contentView.refreshLayout.finishRefresh();
            }
        });
        // The provider listeners are wired only if setAdapter has already created the providers.
        if (aiTextProvider != null) {
            //聊天ITEM子项点击事件
            aiTextProvider.setiYDoctorAiChatAiChildItemListener(new YDoctorAiTextProvider.IYDoctorAiChatAiChildItemListener() {
                @Override
                public void chatAiChildItemClickListener(View childView, int position) {
                    int viewId = childView.getId();
                    if (viewId == R.id.chat_ai_main_chat_ai_bot_audio_iv) {//语音
                        // Playback is refused while the audio bar is visible. A row still
                        // streaming has empty content, so its text falls back to chatAiText. The
                        // speech request also sends the row's saved detail id.
                        if (contentView.audioPlayLay.getVisibility() == View.VISIBLE) {
                            ToastHelper.showTipToast("当前语言正在播放");
                            return;
                        }
                        String addMsgDetailId = talkAdapter.getData().get(position).getAddMsgDetailId();
                        String chatText = talkAdapter.getData().get(position).getContent();
                        audioBtn = (ImageView) childView;
                        audioBtnPosition = position;
                        //判断是历史数据的回答还是流式回答数据
                        String finallyChatText = TextUtils.isEmpty(chatText) ? chatAiText : chatText;
                        getSpeechUrl(addMsgDetailId, finallyChatText);
                    } else if (viewId == R.id.chat_ai_main_chat_ai_bot_copy_tv) {
                        // Copy prefers the row's own content, and otherwise uses the latest
                        // stream text.
                        String rowChatText = talkAdapter.getData().get(position).getContent();
                        String finallyChatText = TextUtils.isEmpty(rowChatText) ? chatAiText : rowChatText;
                        ScreenUtils2.copyToClipboard(mInstance, finallyChatText);
                    }
                }

                @Override
                public void chatAiChildItemDoAppraisalBtnClickListener(TextView appraisalTv, LinearLayout cbAppraisalLay, YDoctorAiAdapterItemModel adapterItem, int position) {
                    //点击跳转成长计划评价
                    Bundle bundle = new Bundle();
                    // Opens the growth-plan evaluation page in a web route. The URL carries
                    // evaluaListItem, which loadItemCourseData sets from the first evaluation
                    // string of the latest answer.
                    bundle.putString("url", getAiGrowUpUrl());
                    bundle.putString("isNeedToken", "1");
                    bundle.putString("isShowShareBtn", "0");
                    bundle.putString("isGoBackDialog", "0");
                    bundle.putString("sourceAc", "2");
                    RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
                }

                @Override
                public void chatAiChildItemEvaluaBtnClickListener(View evaluaBtn, RelativeLayout contView, int position) {
                    //评价按钮点击，已评价则不再展开
                    String evaluaText = talkAdapter.getData().get(position).getEvaluationCore();
                    if (!TextUtils.isEmpty(evaluaText)) {
                        return;
                    }
                    LinearLayout holdEvaluaLay = contView.findViewById(R.id.yd_yb_rep_txt_evalu_lay);
                    LinearLayout yetEvaluaLay = contView.findViewById(R.id.yd_yb_rep_txt_yet_evalu_lay);
                    // Toggles the rating panel. When opening, it shows the rating input, hides the
                    // already-rated view, and re-checks the list layout on the next frame because
                    // the row grew.
                    if (contView.getVisibility() == View.VISIBLE) {
                        contView.setVisibility(View.GONE);
                    } else {
                        contView.setVisibility(View.VISIBLE);
                        holdEvaluaLay.setVisibility(View.VISIBLE);
                        yetEvaluaLay.setVisibility(View.GONE);
                        contentView.recyclerView.post(() -> {
                            checkAndAdjustLayout();
                        });
                    }
                }

                @Override
                public void chatAiChildItemEvaluaSubmitBtnClickListener(View submitBtn, ImageView iconView, RelativeLayout evaluaParentLay, float rating, int position) {
                    // The icon is kept in a field so setEvaluationCoreBtn can update it after the
                    // request returns. The rating is truncated, so 4.5 stars is sent as "4".
                    evaluaIv = iconView;
                    String messageId = talkAdapter.getData().get(position).getAddMsgDetailId();
                    String evaluationCore = String.valueOf((int) rating);
                    reqEvaluateChat(messageId, evaluationCore, evaluaParentLay, position);

                }

                @Override
                public void chatAiChildItemReSolvBtnClickListener(View clickView, ImageView yetIcon, ImageView noYetIcon, int position) {
                    // The icons and position go into fields because setResolBtn and the feedback
                    // dialog read them later, from network or dialog callbacks.
                    yetSolveIv = yetIcon;
                    noYetSolveIv = noYetIcon;
                    currClickSolveBtnPos = position;
                    String messageId = talkAdapter.getData().get(position).getMessageId();
                    String addMsgDetailId = talkAdapter.getData().get(position).getAddMsgDetailId();
                    switch (clickView.getId()) {
                        case R.id.chat_ai_main_chat_ai_bot_yet_tv:
                            // A tag of "1" on the icon marks a feedback already submitted, and
                            // blocks a second submit.
                            Object yiTag = yetIcon.getTag();
                            if (yiTag != null && yiTag.equals("1")) {
                                ToastHelper.showTipToast("已提交，不可再次提交");
                                return;
                            }
                            // Home consultants report "G" to the resolved endpoint, whose success
                            // callback updates the buttons. Other assistants mark the detail row
                            // as solved and update the buttons at once.
                            if (isHomeConsultant) {
                                reqResolvedIssue(messageId, null, null, "G");
                                editHistoryDetail("1", addMsgDetailId, null, null);
                            } else {
                                //解决/命中意图(1:解决/命中意图，2:未解决未命中)
                                editHistoryDetail("1", addMsgDetailId, null, null);
                                setResolBtn("G");
                            }
                            break;
                        case R.id.chat_ai_main_chat_ai_bot_noyet_tv:
                            Object yiTag1 = noYetIcon.getTag();
                            if (yiTag1 != null && yiTag1.equals("1")) {
                                ToastHelper.showTipToast("已提交，不可再次提交");
                                return;
                            }
                            // Home consultants report "B", which makes setResolBtn append the
                            // consult row. The detail is marked unsolved with a remark, and the
                            // consult hint is saved as an answer row, which analyHistoryDataList
                            // later restores as a consult item.
                            if (isHomeConsultant) {
                                reqResolvedIssue(messageId, "回答不满意，此处引导去咨询", "app", "B");
                                //上报问题信息
                                editHistoryDetail("2", addMsgDetailId, "提示跳转预约咨询", null);
                                addHistoryDetailOne(consultHintText, null, "2", "1", addHistoryId, mQuestionId, null, mTalkId, saveCourseIdJson, null, false);
                            } else {
                                // Other assistants ask for reasons through the feedback dialog
                                // instead.
                                createFeedbackDialog();
                            }
                            break;
                    }
                }

                @Override
                public void courseItemClickListener(BaseQuickAdapter adapter, View childView, int position) {
                    try {
                        // Any exception from the cast or index is printed and the click is
                        // ignored.
                        YDoctorAiSaveInfoModel bean = (YDoctorAiSaveInfoModel) adapter.getData().get(position);
                        jumpCourseClick(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void courseItemJoinTpClickListener(BaseQuickAdapter adapter, View childView, int position) {
                    try {
                        YDoctorAiSaveInfoModel bean = (YDoctorAiSaveInfoModel) adapter.getData().get(position);
                        String currCourseId = bean.getCourseId();
                        TextView bottomBtnParentBtn = childView.findViewById(R.id.chat_ai_course_item_join_tp_tv);
                        // With no plan list loaded, or no course id, the click does nothing.
                        if (null == planCourseList || TextUtils.isEmpty(currCourseId) || planCourseList.size() <= 0) {
                            return;
                        }
                        boolean isCourseJoin = false;
                        // Linear scan of the plan list. A course already in the plan is removed,
                        // otherwise it is added. Both success paths reload planCourseList, so the
                        // next click sees the new state.
                        for (YDoctorAiPlanCourseListResponse.DataBean.RowsBean itemBean : planCourseList) {
                            String planCourseId = itemBean.getCourseId();
                            if (currCourseId.equals(planCourseId)) {
                                isCourseJoin = true;
                                break;
                            }
                        }
                        if (isCourseJoin) {
                            //取消计划
                            deleteGrowthPlan(bean.getCourseId(), bottomBtnParentBtn);
                        } else {
                            //添加成长计划
                            addGrowthPlan(bean.getCourseId(), bean.getCourseType(), bottomBtnParentBtn);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        if (imageProvider != null) {
            imageProvider.setiYDoctorAiImageItemListener(new YDoctorAiImageProvider.IYDoctorAiImageItemListener() {
                @Override
                public void mOnItemChildClickListener(View view, int position) {
                    // Rapid repeat taps are ignored.
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }
                    // An image row's content is the uploaded URL, which includes the width/height
                    // query that uloadImg appended. It is previewed as a single-image list
                    // starting at index 0.
                    String imgUrl = talkAdapter.getData().get(position).getContent();
                    ArrayList<ImageInfo> showBigImgs = getShowBigImgData(imgUrl);
                    Intent imageIntent = new Intent(mInstance, ImagePreviewActivity.class);
                    Bundle imageBundle = new Bundle();
                    imageBundle.putSerializable("saveQzImg", CacheStore.getStringValue("saveQzImg"));
                    imageBundle.putSerializable("IMAGE_INFO", showBigImgs);
                    imageBundle.putInt("CURRENT_ITEM", 0);
                    imageIntent.putExtras(imageBundle);
                    startActivity(imageIntent);
                    overridePendingTransition(0, 0);
                }
            });
        }
        if (mccConsultProvider != null) {
            mccConsultProvider.setiYDoctorAiMcChildItemListener(new YDoctorAiMccConsultProvider.IYDoctorAiMcChildItemListener() {
                @Override
                public void mOnItemChildClickListener(View view, int position) {
                    jumpConsult();
                }
            });
        }
        setiChatAiTextShowListener(new IChatAiTextShowListener() {
            @Override
            public void showAiTextListener(int position) {
                // Clears the word-by-word flag of the row once the provider has shown it in full.
                listBean.get(position).setOneByShow(false);
            }

            @Override
            public void loadingBoxShowListener(int isShow) {
                // 1 starts the loading-box countdown, and any other value stops it.
                if (isShow == 1) {
                    loadingBoxStartTimer();
                } else {
                    loadingBoxStopTimer();
                }
            }

            @Override
            public void caTextChangeListener(int position) {
                if (listBean != null) {
                    listBean.get(position).setOneByShow(false);
                }
            }

            @Override
            public void loadAiTextConstaListener(int position) {
                // Negative positions are clamped to 0 before being stored, because later saves
                // index listBean and the adapter data with this value.
                position = (position < 0) ? 0 : position;
                currAiTextPosition = position;
                contentView.recyclerView.post(() -> {
                    checkAndAdjustLayout();
                });
            }
        });
        contentView.inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The stored text is trimmed. Re-applying the current mode only refreshes the
                // switch icon (voice or send) and the add button; it does not change the mode.
                inputText = s.toString();
                if (!TextUtils.isEmpty(inputText)) {
                    inputText = inputText.trim();
                    isInputText = true;
                } else {
                    inputText = "";
                    isInputText = false;
                }
                // patternType is passed back in, so typing never changes the mode by itself.
                switchInputPattern(patternType);
            }
        });
        //问题推荐项点击事件
        if (aiTextProvider != null) {
            // A preset question is sent as if typed, the list is hidden, and the button shows the
            // stop icon while the answer streams.
            aiTextProvider.setiChatAiChatIssueListItemClickListener(new IChatAiChatIssueListItemClickListener() {
                @Override
                public void itemClickListener(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }
                    YDoctorAiAppidResponse.DataBean.YbDoctorHomeConfigQuestionsBean bean = (YDoctorAiAppidResponse.DataBean.YbDoctorHomeConfigQuestionsBean) adapter.getData().get(position);
                    inputText = bean.getQuestionContent();
                    isInputText = true;
                    // 发送推荐问题
                    sendMess();
                    // sendMess runs before the list is hidden and the mode switched. It reads
                    // inputText and isInputText, which were set just above.
                    aiTextProvider.hideIssueList();
                    switchInputPattern(2);
                }
            });
        }
        // The Handler binds to the thread running initListeners. The countdown ticks run on that
        // thread.
        loadingTimer = new Handler();
    }

    @Override
    public void initView() {
        // Extras must be read first, because the title, logoTitle and isHomeConsultant all depend
        // on them.
        mIntent();
        removeTopView();
        String headerTitle = "";
        // xAndReplaceText also sets logoTitle and may set isHomeConsultant. A stored-conversation
        // view uses the app name passed in as logoTitle instead.
        if (!TextUtils.equals("1", sourceAc)) {
            headerTitle = xAndReplaceText(acTitle, currName);
        } else {
            logoTitle = hiDoctorAppName;
            headerTitle = "我的会话";
        }
        contentView.titleText.setText(headerTitle);
        if (null != userInfo) {
            userHeadUrl = userInfo.getHeadPortrait();
        }
        // Runs after the title is resolved, so the add-picture button appears only for the home
        // consultant.
        setBottomImgLay(true);
        //设置适配器
        setAdapter();
        // The RecyclerView must already have a LinearLayoutManager from the view, because
        // checkAndAdjustLayout changes its stack direction.
        layoutManager = (LinearLayoutManager) contentView.recyclerView.getLayoutManager();
        player = AudioPlayerManager.getInstance();
        initKeyboardListener();
    }

    /**
     * Treats the keyboard as open when the hidden part of the root exceeds 15% of its height.
     * Example: root 2400 px, visible bottom 1500 px, gap 900 > 360, so open. Only the
     * closed-to-open change acts, by closing the picture panel.
     */
    private void initKeyboardListener() {
        contentView.parentLay.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            contentView.parentLay.getWindowVisibleDisplayFrame(rect);
            int screenHeight = contentView.parentLay.getRootView().getHeight();
            // 计算键盘高度
            int keypadHeight = screenHeight - rect.bottom;
            if (keypadHeight > screenHeight * 0.15) {
                if (!isKeyboardVisible) {
                    isKeyboardVisible = true;
                    //软键盘弹起时收起图片选择区域
                    if (isClickAddBtn) {
                        setUpImgLay();
                    }
                }
                System.out.println("*******YDoctorAiTextProvider***软键盘弹起**********");
            } else {
                if (isKeyboardVisible) {
                    isKeyboardVisible = false;
                    System.out.println("******YDoctorAiTextProvider****软键盘收起**********");
                }
            }
        });
    }


    /**
     * Registers five item providers on one adapter. isHomeConsultant and sourceAc are copied into
     * the adapter once here, so it must run after the title is resolved, and later changes to
     * those fields do not reach the adapter.
     */
    private void setAdapter() {
        talkAdapter = new YDoctorAiTalkAdapter();
        contentView.recyclerView.setAdapter(talkAdapter);

        talkAdapter.isHomeConsultant = isHomeConsultant;
        talkAdapter.sourceAc = sourceAc;

        aiTextProvider = new YDoctorAiTextProvider(listItemType, mInstance);
        talkAdapter.addItemProvider(aiTextProvider);

        aiUserTextProvider = new YDoctorAiUserTextProvider(listItemType);
        talkAdapter.addItemProvider(aiUserTextProvider);

        mccConsultProvider = new YDoctorAiMccConsultProvider(listItemType);
        talkAdapter.addItemProvider(mccConsultProvider);

        fbRepTxtProvider = new YDoctorAiFeedBackRepTxtProvider(listItemType);
        talkAdapter.addItemProvider(fbRepTxtProvider);

        imageProvider = new YDoctorAiImageProvider(listItemType);
        talkAdapter.addItemProvider(imageProvider);
    }
    /**
     * Intent数据处理
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                acTitle = bundle.getString(TITLE, "");
                typeId = bundle.getString(TYPE_ID, "");
                zyAppId = bundle.getString(APP_ID, "");
                currName = bundle.getString(CURR_NAME, "");
                // For sourceAc "1" this id names the stored conversation paged by
                // getHistoryChatDetailListData.
                addHistoryId = bundle.getString(HISTORY_ID, "");
                sourceAc = bundle.getString(SOURCE_AC, "");//sourceAc值为1的时候隐藏管理按钮
                hiDoctorAppName = bundle.getString(HI_DOCTOR_APP_NAME, "");
                currUseStudentId = bundle.getString(CURR_USE_STUDENT_ID, "");
            }
        }
    }
    /**
     * 获取Ai的appId
     */
    private void getAppIdAndToken() {
        // Asks for the app config of typeId. Success requires data and code 200 or 0. The token
        // also goes into TrackingCodes.aiToken for other code. The chain then loads the talk count
        // and expiry check, and applies the server input limit. Errors are ignored.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", typeId);
        presenter.getAppIdAndToken(params, new IYDoctorAiAppIdView() {
            @Override
            public void getAppIdAndTokenSuccess(YDoctorAiAppidResponse bean) {
                if (null != bean && null != bean.getData() && (bean.getCode() == 200 || bean.getCode() == 0)) {
                    zyAppId = bean.getData().getAppId();
                    zyToken = bean.getData().getToken();
                    maxInputEdtNmb = bean.getData().getAgentInputNumber();//输入字数限制
                    TrackingCodes.aiToken = zyToken;
                    presetIssueList = bean.getData().getYbDoctorHomeConfigQuestions();
                    getToadyTalkNumberConfig();
                    getData();
                    //设置最大输入字符
                    setEditMaxInputNmb();
                }
            }

            @Override
            public void getAppIdAndTokenError(int errCode, String message) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped for every button here.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_base_back) {
            //返回
            if (player != null) {
                player.release();
            }
            finish();
        } else if (id == R.id.iv_base_right) {//点击右侧按钮
            // Toggles selection mode. The visible save bar decides whether row checkboxes are
            // being shown or hidden.
            if (contentView.sureSaveLay.getVisibility() == View.VISIBLE) {
                setTitleBarRightLay(false);
                setListCheckBox(false);
            } else {
                setTitleBarRightLay(true);
                setListCheckBox(true);
            }
        } else if (id == R.id.chat_ai_switch) {
            if (isClickAddBtn) {
                setUpImgLay();
            }
            // While an answer streams, this button stops it. The text so far is saved as an answer
            // row, and the user JSON is reloaded. The mode is left unchanged.
            if (isAiTextResponse == false) {
                //回答中点击则停止流式回答并保存已返回内容
                SseHttpClient.getInstance().stopListening();
                addHistoryDetailOne(chatAiText, null, "2", null, addHistoryId, mQuestionId, saveCourseJson, mTalkId, saveCourseIdJson, null, false);
                getUserInfoAndChild();
                return;
            }
            // From text mode, empty input asks for hold-to-talk (1) and text goes to sending (2).
            // From voice or sending mode it returns to text (0). Example: mode 0 with "hi" typed
            // gives 2, and sendMess then posts "hi".
            int pattern;
            if (patternType == 0) {
                if (isInputText == false) {
                    pattern = 1;
                } else {
                    pattern = 2;
                }
            } else {
                pattern = 0;
            }
            // Hold-to-talk switches only after the permission is granted, in checkPermission or
            // onRequestPermissionsResult. The add-picture button is hidden meanwhile.
            if (pattern == 1) {
                hasParmission();
                setBottomImgLay(false);
            } else {
                switchInputPattern(pattern);
                setBottomImgLay(true);
            }
            // Called for every mode; it sends only when isInputText is true.
            sendMess();
        } else if (id == R.id.chat_ai_add_btn) {
            // Toggles the picture panel and swaps the add and close icons.
            if (isClickAddBtn == false) {
                contentView.addBtnIv.setImageResource(R.mipmap.yb_ai_close_icon);
                setBottomSelectImgLay(true);
            } else {
                contentView.addBtnIv.setImageResource(R.mipmap.yb_ai_add_icon);
                setBottomSelectImgLay(false);
            }
            isClickAddBtn = !isClickAddBtn;
        } else if (id == R.id.yd_yb_chat_bs_item_camera_lay) {
            //拍照
            cameraPermission();
        } else if (id == R.id.yd_yb_chat_bs_item_switch_img_lay) {
            stortReqParmission();
        } else if (id == R.id.chat_clear_btn) {
            //点击清空按钮
            if (isClickAddBtn) {
                setUpImgLay();
            }
            // Row ids are collected before listBean is cleared. The local list empties at once
            // without waiting for the server.
            List<String> clearScreenList = getClearScreenList();
            clearScreen(addHistoryId, clearScreenList);
            listBean.clear();
            talkAdapter.setList(listBean);
            contentView.inputText.setText("");
        } else if (id == R.id.yd_yb_title_new_chat_tv) {//点击新会话
            // Creates a fresh conversation. The greeting and count are requested 400 ms later. The
            // greeting is saved under addHistoryId, which this addHistory callback replaces only
            // when it returns.
            addHistory("系统自动保存", "1", "2", null, null);
            AndroidUtilities.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getBirthdayAndFestival();
                    getToadyTalkNumberConfig();
                }
            }, 400);
            listBean.clear();
            talkAdapter.setList(listBean);
            contentView.inputText.setText("");
        } else if (id == R.id.yd_yb_title_cancel_tv) {//点击取消保存
            setTitleBarRightLay(false);
            setListCheckBox(false);
        } else if (id == R.id.yd_yb_title_sure_save_tv) {//点击确定保存
            // Saving needs at least one checked row from selection mode.
            if (null == talkAdapter || null == talkAdapter.checkedIds || talkAdapter.checkedIds.size() == 0) {
                ToastHelper.showTipToast("暂无会话可保存");
                return;
            }
            //弹出名称输入框
            inputDialog = DialogUtils.showEditDialog(mInstance, "保存会话", "请输入会话名称",
                    "取消", "保存", R.drawable.shape_round_color_f7f7f7_8,
                    new DialogClickListener() {
                        // The dialog stays open until a name is typed. Saving sends saveType "1"
                        // with the current conversation and the checked rows, then leaves
                        // selection mode.
                        @Override
                        public void click(int which, Dialog dialog) {
                            if (ActivityStack.isRapidClick()) {
                                return;
                            }
                            if (TextUtils.isEmpty(chatSaveTitle)) {
                                ToastHelper.showTipToast("请先输入会话名称");
                                return;
                            }
                            if (null != inputDialog) {
                                inputDialog.dismiss();
                            }
                            addHistory(chatSaveTitle, "", "1", addHistoryId, talkAdapter.checkedIds);
                            setTitleBarRightLay(false);
                            setListCheckBox(false);
                            chatSaveTitle = "";
                        }
                    }, new DialogAddTextChangedListener() {
                        @Override
                        public void afterTextChanged(String string) {
                            chatSaveTitle = string;
                        }
                    });
        }
    }

    @Override
    public void refresh() {

    }

    /**
     * Hides the counter hint, input bar and hint text for the read-only stored-conversation view.
     */
    private void hiBtnShow() {
        if (TextUtils.equals("1", sourceAc)) {
            contentView.bottHintTxtTv.setVisibility(View.GONE);
            contentView.bottomInputLay.setVisibility(View.GONE);
            contentView.yDoctorAiHintTv.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新列表数据
     */
    private void setData() {
        // With no history total, pull-to-refresh is off. The layout check waits a frame, 200 ms
        // and another frame, so it measures the new rows. Until getTalkInfo has set
        // isEnableMemory, each refresh asks for it again.
        if (dataTotal == 0) {
            contentView.refreshLayout.setEnableRefresh(false);
        }
        talkAdapter.setList(listBean);
        contentView.recyclerView.post(() -> {
            AndroidUtilities.postDelayed(() -> {
                contentView.recyclerView.post(() -> {
                    checkAndAdjustLayout();
                });
            }, 200);
        });
        if (isEnableMemory == -1) {
            getTalkInfo(false);
        } else {
            setTitleBarRightLay(false);
        }
    }

    /**
     * 检查是否需要调整列表位置
     */
    private void checkAndAdjustLayout() {
        // 检查内容高度是否超过列表高度
        if (contentView.recyclerView.computeVerticalScrollRange() > contentView.recyclerView.getHeight()) {
            // 内容超过列表高度，启用从底部开始的布局
            layoutManager.setStackFromEnd(true);
            // Content taller than the list stacks from the end and scrolls to the last row.
            // Shorter content stacks from the top and scrolls to row 0, so a short chat does not
            // hang at the bottom.
            contentView.recyclerView.post(() -> {
                // 滚动到列表底部
                contentView.recyclerView.scrollToPosition(layoutManager.getItemCount() - 1);
            });
        } else {
            // 内容小于列表高度，关闭从底部开始的布局
            layoutManager.setStackFromEnd(false);
            contentView.recyclerView.post(() -> {
                contentView.recyclerView.scrollToPosition(0);
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picker results for CHOOSE_REQUEST are handled. The panel closes and, 200
        // ms later, each picture is uploaded.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            imgResult = PictureSelector.obtainMultipleResult(data);
            //开始上传
            setUpImgLay();
            AndroidUtilities.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != imgResult && imgResult.size() > 0) {
                        // Only the first upload shows the loading dialog. Each success callback
                        // hides it.
                        boolean isShowLoading = true;
                        for (LocalMedia bean : imgResult) {
                            String uploadImgUrl = null;
                            int imgWi = bean.getWidth();
                            int isgHi = bean.getHeight();
                            // The compressed file is uploaded when the picker made one, otherwise
                            // the original path.
                            if (!TextUtils.isEmpty(bean.getCompressPath())) {
                                uploadImgUrl = bean.getCompressPath();
                            } else {
                                uploadImgUrl = bean.getPath();
                            }
                            uloadImg(uploadImgUrl, isShowLoading, imgWi, isgHi);
                            isShowLoading = false;
                        }

                    }
                }
            }, 200);

        }
    }

    /**
     * 开始流式回答
     *
     * @param text
     */
    private void completion(String text) {
        // Resets the per-answer state, then opens the streamed completion with the current session
        // id, the message and the user JSON. The stream chunks arrive in the callback below.
        isAiTextResponse = false;
        chatAiText = "";
        isUpTalkId = false;
        HashMap<String, Object> params = new HashMap<>();
        params.put("appId", zyAppId);
        params.put("sessionId", mSessionId);
        params.put("message", text);
        params.put("stream", true);
        params.put("test", false);
        params.put("model", "qwen-plus-adb");
        params.put("user", userInfoJsonObj);
        presenter.completionSse(params, new IYDoctorAiCompletionView() {
            @Override
            public void getChatMsg(YDoctorAiCompletionResponse bean) {
                // Chunks with a data object carry answer deltas. Others carry only a string and
                // type, and the "chat.opsinput.chunk" type replaces userIssue for the course
                // request.
                if (null != bean.getDataObj()) {
                    aiCompRes = bean.getDataObj();
                    // The id of the first chunk becomes the talk id that later saves send.
                    if (!isUpTalkId) {
                        mTalkId = aiCompRes.getId();
                        isUpTalkId = true;
                    }
                    YDoctorAiCompletionResponse.DataBean.ChoicesBean.DeltaBean delta = null;
                    if (bean != null && bean.getDataObj().getChoices() != null && bean.getDataObj().getChoices().size() > 0) {
                        YDoctorAiCompletionResponse.DataBean.ChoicesBean choices = bean.getDataObj().getChoices().get(0);
                        Logger2.error(TAG, "getChatMsg: ---------------" + choices.getDelta().getContent());
                        // 遍历提取的数据
                        for (YDoctorAiCompletionResponse.DataBean.ChoicesBean choice : bean.getDataObj().getChoices()) {
                            // Each choice's delta is appended to chatAiText. A delta containing
                            // "llm error" replaces the text with the sensitive notice instead.
                            delta = choice.getDelta();
                            if (delta != null) {
                                String content = delta.getContent();
                                if (!TextUtils.isEmpty(content)) {
                                    String sensiInfo = disChatErrorInfo(content);
                                    if (!TextUtils.isEmpty(sensiInfo)) {
                                        chatAiText = sensiInfo;
                                        sensiInfoText = chatAiText;
                                    } else {
                                        isShowSensiInfo = false;
                                        chatAiText += content;
                                    }
                                    //保存会话ID
                                    if (TextUtils.isEmpty(tempSessionId)) {
                                        // The first session id seen is kept aside. It becomes
                                        // mSessionId only after the answer is saved.
                                        tempSessionId = aiCompRes.getSessionId();
                                    }
                                }
                            }
                        }
                        // Once the notice has been shown, further notice chunks are not rendered.
                        // A chunk with normal content clears the flag.
                        if (isShowSensiInfo) {
                            isAiTextResponse = true;
                            return;
                        }
                        // The first notice replaces the last row, sets the flag and ends the
                        // response, so the stop button turns back into send.
                        if (!TextUtils.isEmpty(sensiInfoText)) {
                            isShowSensiInfo = true;
                            chatData(inputText, sensiInfoText, aiCompRes, false);
                            sensiInfoText = "";
                            isAiTextResponse = true;
                            return;
                        }
                        // Replaces the last row with a new answer model holding this chunk's
                        // delta. The provider animates the text.
                        chatData(inputText, delta.getContent(), aiCompRes, false);
                    }
                } else {
                    if (bean != null && !TextUtils.isEmpty(bean.getDataStr()) && !TextUtils.isEmpty(bean.getType())) {
                        if (TextUtils.equals("chat.opsinput.chunk", bean.getType())) {
                            userIssue = bean.getDataStr();
                        }
                    }
                }

            }

            @Override
            public void getChatMsgError(int errCode, String errMsg) {
                // Errors clear both session ids, so a retry opens a fresh session. The first
                // failure retries once. A second failure, counted since the last finish, shows a
                // failure row.
                isAiTextResponse = true;
                Logger2.error(TAG, "getChatMsg: -code-" + errCode + "--message--" + errMsg);
                mSessionId = "";
                tempSessionId = "";
                if (chatCompletionCount == 0 && !TextUtils.isEmpty(text)) {
                    //失败后重试一次
                    completion(text);
                    chatCompletionCount++;
                } else {
                    int pType = 0;
                    if (patternType == 1) {
                        pType = 1;
                    }
                    //提示
                    YDoctorAiAdapterItemModel bean = new YDoctorAiAdapterItemModel(logoTitle, "Ai回答失败，检查重试!", null, null, 2, 7, false, false, false, null, null);
                    // The failure row replaces the last row only when that row is still loading.
                    // An empty list gets it appended.
                    if (listBean != null && listBean.size() > 0) {
                        boolean isLoading = listBean.get(listBean.size() - 1).isLoading();
                        if (isLoading) {
                            listBean.set(listBean.size() - 1, bean);
                        }
                    } else {
                        listBean.add(bean);
                    }
                    setData();
                    editHistory(addHistoryId);
                    switchInputPattern(pType);
                }
            }

            @Override
            public void getChatMsgFinish(boolean isFinsh) {
                //结束当前流式Ai回答
                Logger2.error(TAG, "getChatMsg: -----isFinsh-----");
                // Resets the retry counter for the next question.
                chatCompletionCount = 0;
                // The "小喇叭" title skips the course stream and saves the answer at once. Other
                // titles start the course request, and its finish or error callback saves.
                if (logoTitle.equals("小喇叭")) {
                    int pType = 0;
                    if (patternType == 1) {
                        pType = 1;
                    }
                    setAiCourseData(courseList);
                    switchInputPattern(pType);
                } else {
                    //课程推荐的推导
                    getCourseCompletionSse(userIssue);
                    // Shows the answer's function buttons and marks its text as shown on the last
                    // row.
                    aiTextProvider.setShowBottomFunctionBtn(listBean.size() - 1, true);
                    if (aiTextProvider != null) {
                        aiTextProvider.setAiTextShow(listBean.size() - 1, true);
                    }
                }
            }
        });
    }

    /**
     * 创建用户数据
     * @param user
     * @return
     */
    private JSONObject createUserJson(YDoctorAUserInfoResponse.DataBean.UserBean user) {
        // Serialises the user bean with Gson and re-parses it into a JSONObject for the request
        // map. A null user or a failed parse gives null.
        if (null != user) {
            try {
                String json = new Gson().toJson(user);
                return new JSONObject(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 判断是否有敏感信息返回
     * @param msg
     * @return
     */
    private String disChatErrorInfo(String msg) {
        // Maps a stream delta to the sensitive notice when it contains "llm error". Example: "llm
        // error: blocked" returns the notice, and any other text returns an empty string.
        if (TextUtils.isEmpty(msg)) {
            return "";
        } else if (msg.contains("llm error")) {
            return "内容涉及敏感信息，咱们可以换个话题聊聊哦~";
        }
        return "";
    }

    @Override
    public void onMessageEvent(Object eventObj) {
        super.onMessageEvent(eventObj);
        // Each word-by-word step posts a layout check 200 ms later, so the growing answer stays
        // scrolled into view.
        if (eventObj instanceof YdChatWordForWordEvent) {
            AndroidUtilities.postDelayed(new Runnable() {
                @Override
                public void run() {
                    contentView.recyclerView.post(() -> {
                        checkAndAdjustLayout();
                    });
                }
            }, 200);
        }
    }

    /**
     * 页面关闭
     */
    @Override
    protected void onDestroy() {
        // Dismisses the voice dialog, releases the shared player and stops the shared SSE client
        // when the screen goes away.
        super.onDestroy();
        if (yDoctorAiVoiceDialog != null) {
            try {
                yDoctorAiVoiceDialog.dismiss();
                yDoctorAiVoiceDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (player != null) {
            player.release();
        }
        SseHttpClient.getInstance().stopListening();
    }

    /**
     * 跳转课程详情
     *
     * @param courseModel
     */
    public void jumpCourseClick(YDoctorAiSaveInfoModel courseModel) {
        // Routes to the course's Android path with schedule, type, detail type and chapter from
        // the jump data. Without jump data, a click does nothing.
        if (courseModel != null && courseModel.getJumpUrl() != null) {
            String pagePath = courseModel.getJumpUrl().getRouteContentAndroid();
            Bundle bundle = new Bundle();
            bundle.putString("scheduleId", courseModel.getJumpUrl().getScheduleId());
            bundle.putString("courseType", courseModel.getJumpUrl().getCourseType());
            bundle.putString("courseDetailType", courseModel.getJumpUrl().getCourseDetailType());
            bundle.putString("chapterId", courseModel.getJumpUrl().getChapterId());
            RouteNavigator.navigate(mInstance, "0", pagePath, bundle, "0");

        }
    }

    /**
     * 添加成长计划
     *
     * @param courseId
     * @param courseType
     * @param joinTpBtn
     */
    private void addGrowthPlan(String courseId, String courseType, TextView joinTpBtn) {
        // studentChildId comes from the logged-in user and studentId from the extras. On success
        // the button shows the joined state, and the plan list reloads so the next click cancels.
        HashMap<String, Object> param = new HashMap<>();
        param.put("courseId", courseId);
        param.put("courseType", courseType);
        param.put("studentChildId", userInfo.getStudentId());
        param.put("studentId", currUseStudentId);
        presenter.addGrowthPlan(param, new IYDoctorAAddGrowthPlanView() {
            @Override
            public void getDataSuccess(YDoctorAiAddPlanResponse response) {
                if (null != response && (response.getCode() == 200 || response.getCode() == 0)) {
                    if (null != joinTpBtn) {
                        joinTpBtn.setText("已加入");
                        joinTpBtn.setBackgroundResource(R.drawable.shape_round_color_c4c4c4_50);
                    }
                    ToastHelper.showActivityToast(mInstance, "加入成功");
                    planCourseList();
                }
            }

            @Override
            public void getDataError(int errCode, String message) {

            }
        });
    }

    /**
     * 取消成长计划
     *
     * @param courseId
     * @param joinTpBtn
     */
    private void deleteGrowthPlan(String courseId, TextView joinTpBtn) {
        // 将数据使用Map保存，然后把Map转换JSONObject
        Map<String, List<String>> idsMap = new HashMap<>();
        // The single course id is sent as a list under "ids". Example: id "7" becomes
        // {"ids":["7"]}.
        List<String> idList = new ArrayList<>();
        idList.add(courseId);
        idsMap.put("ids", idList);
        JSONObject idsJson = MapToJsonConverter.convertMapToJsonObject(idsMap);

        HashMap<String, Object> param = new HashMap<>();
        param.put("ids", idsJson);
        param.put("studentChildId", userInfo.getStudentId());
        param.put("studentId", currUseStudentId);

        presenter.deleteGrowthPlan(param, new IYDoctorADeleteGrowthPlanView() {
            @Override
            public void getDataSuccess(BaseBean response) {
                if (null != response && (response.getCode() == 200 || response.getCode() == 0)) {
                    if (null != joinTpBtn) {
                        joinTpBtn.setText("加入计划");
                        joinTpBtn.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                    }
                    ToastHelper.showActivityToast(mInstance, "取消成功");
                    planCourseList();
                }
            }

            @Override
            public void getDataError(int errCode, String message) {

            }
        });
    }

    /**
     * 截取evaluationParameters:之后的评价信息
     *
     * @param inputText
     * @return
     */
    private String extractEvaluaInfo(String inputText) {
        // Returns the text after the last "evaluationParameters:" marker. Example: "x
        // evaluationParameters:Sleep" returns "Sleep". Missing or empty text returns null.
        if (TextUtils.isEmpty(inputText)) {
            return null;
        }
        String courseInfo = StringUtils.substringAfterLast(inputText, "evaluationParameters:");
        if (TextUtils.isEmpty(courseInfo)) {
            return null;
        }
        return courseInfo;
    }

    /**
     * 获取ai的成长计划Url
     *
     * @return
     */
    private String getAiGrowUpUrl() {
        // The timestamp is in whole seconds. The query adds the access token, typeId, the chosen
        // evaluation item, currName, the student id twice, and the device header from
        // DeviceParams. Only the base address is logged.
        String randomNow = Long.toString((System.currentTimeMillis() / 1000));
        String baseUrl = "https://eval.example/ai/index?timestamp=" + randomNow + "&type=doctorEvaluation";
        String userId = "";
        String studentId = "";
        if (null != userInfo) {
            userId = userInfo.getUserId();
            studentId = userInfo.getStudentId();
        }
        String appHeader = DeviceParams.buildRequestParams(mInstance, userId);
        StringBuffer aiUrl = new StringBuffer();
        aiUrl.append(baseUrl);
        aiUrl.append("&token=").append(CacheStore.getAccessToken());
        aiUrl.append("&id=").append(typeId);
        aiUrl.append("&name=").append(evaluaListItem);
        aiUrl.append("&evaluatF=").append(currName);
        aiUrl.append("&user=").append(studentId);
        aiUrl.append("&studentId=").append(studentId);
        aiUrl.append("&appHeader=").append(appHeader);

        Logger2.error("aiUrl", "--成长计划--：" + baseUrl);
        return aiUrl.toString();
    }

    /**
     * 获取当前用户的信息
     */
    private void getUserInfoAndChild() {
        // On success the user object becomes userInfoJsonObj. Failures leave the previous value in
        // place.
        HashMap<String, Object> params = new HashMap<>();
        params.put("studentId", currUseStudentId);
        presenter.getUserInfo(params, new IYDoctorAiUserInfoView() {
            @Override
            public void getAiUserInfoSuccess(YDoctorAUserInfoResponse bean) {
                if (null != bean && null != bean.getData() && (bean.getCode() == 200 || bean.getCode() == 0)) {
                    //创建用户Json
                    userInfoJsonObj = createUserJson(bean.getData().getUser());
                }
            }

            @Override
            public void getAiUserInfoError(int errCode, String message) {
            }
        });
    }

    /**
     * 获取语音播放地址
     *
     * @param talkId
     * @param audioPath
     */
    private void getSpeechUrl(String talkId, String audioPath) {
        // The loading dialog stays up until onPrepared or an error hides it. A valid URL
        // initialises the shared player with this activity as listener, and onPrepared then starts
        // playback.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> param = new HashMap<>();
        param.put("talkId", talkId);
        param.put("text", audioPath);
        presenter.getSpeechUrl(param, new IYDoctorAMp3SpeechView() {
            @Override
            public void getDataSuccess(YDoctorAiMp3SpeechResponse bean) {
                Logger2.error(TAG, "获得音频文件成功: " + bean.toString());
                if (null != bean && null != bean.getData() && (bean.getCode() == 200 || bean.getCode() == 0)) {
                    String audioPlayUrl = bean.getData().getUrl();
                    player.initialize(audioPlayUrl, YiDoctorAiChatActivity.this);
                }
            }

            @Override
            public void getDataError(int errCode, String message) {
                LoadingUtils.hideLoading();
                Logger2.error(TAG, "获得音频文件失败: " + errCode + "--msg--" + message);
            }
        });
    }

    /**
     * 获取历史消息列表
     */
    private void getHistoryListData(String sessionId) {
        // Page size 15 with sortType "1". The first page fills listBean. Later pages are prepended
        // to both lists with a range insert, so the rows already shown keep their place. An empty
        // first response leads to the greeting.
        HashMap<String, Object> param = new HashMap<>();
        param.put("sortType", "1");
        param.put("historyDialogId", sessionId);
        param.put("pageNum", pageNum);
        param.put("pageSize", 15);
        param.put("studentChildId", userInfo.getStudentId());
        param.put("studentId", currUseStudentId);
        presenter.getHistoryListData(param, new IYDoctorAHistoryDetailListView() {

            @Override
            public void getHistDetListSuccess(YDoctorAiHistoryDetailListResponse bean) {
                if (null != bean && null != bean.getRows() && bean.getRows().size() != 0) {
                    contentView.refreshLayout.setEnableRefresh(true);
                    dataTotal = bean.getTotal();
                    // List changes are posted to the main thread before touching the adapter.
                    AndroidUtilities.post(() -> {
                        if (pageNum == 1) {
                            listBean.addAll(analyHistoryDataList(bean));
                            setData();
                        } else {
                            List<YDoctorAiAdapterItemModel> moreData = analyHistoryDataList(bean);
                            // 将 moreData 添加到 listBean 的前端
                            listBean.addAll(0, moreData);
                            // 将 moreData 添加到 talkAdapter 的前端
                            talkAdapter.getData().addAll(0, moreData);
                            // 通知适配器数据更新
                            talkAdapter.notifyItemRangeInserted(0, moreData.size());
                        }
                        // A short page means no older history, so pull-to-refresh is turned off.
                        if (bean.getRows().size() < 15) {
                            contentView.refreshLayout.setEnableRefresh(false);
                        }
                    });
                } else {
                    if (pageNum > 1) {
                        contentView.refreshLayout.setEnableRefresh(false);
                    }
                    //没有数据才请求下面接口
                    getBirthdayAndFestival();
                }

            }

            @Override
            public void getHistDetListError(int errCode, String message) {

            }
        });
    }

    /**
     * 加载更多
     */
    private void loadMoreData() {
        // Rows loaded so far are pageNum × 15. Example: page 2 gives 30 < total 40, so page 3 is
        // requested. With 45 loaded and 40 in total, nothing happens.
        int loadTotalNum = (int) NumberUtils.multiply(pageNum, 15.0);
        if (loadTotalNum < dataTotal) {
            pageNum++;
            if (TextUtils.equals("1", sourceAc)) {
                getHistoryChatDetailListData();
            } else {
                getHistoryListData(addHistoryId);
            }
        }
    }

    /**
     * 将历史消息转换为列表数据
     * @param bean
     * @return
     */
    private List<YDoctorAiAdapterItemModel> analyHistoryDataList(YDoctorAiHistoryDetailListResponse bean) {
        // Maps stored rows to list items. contentType 0 becomes an answer row, flagged as a
        // greeting when the page holds exactly one row. Type 2 becomes a consult row when its text
        // equals consultHintText, otherwise an answer. Type 4 becomes an image row, and all others
        // user rows.
        List<YDoctorAiAdapterItemModel> listItemList = new ArrayList<>();
        if (null != bean && null != bean.getRows() && bean.getRows().size() > 0) {
            for (int i = 0; i < bean.getRows().size(); i++) {
                YDoctorAiHistoryDetailListResponse.RowsBean itemBean = bean.getRows().get(i);
                int contentType = itemBean.getContentType();
                int itemType = 1;
                boolean isHomeLoading = false;
                if (contentType == 0) {
                    if (bean.getRows().size() == 1) {
                        isHomeLoading = true;
                    }
                    itemType = 2;
                } else if (contentType == 2) {
                    if (!TextUtils.isEmpty(itemBean.getContent()) && TextUtils.equals(itemBean.getContent().trim(), consultHintText)) {
                        itemType = 6;
                    } else {
                        itemType = 2;
                    }
                } else if (contentType == 4) {
                    itemType = 8;
                }
                // Saved evaluation JSON is decoded per row so the row can show its growth-plan
                // entry.
                List<String> evaluaIds = analyHiListEvaluaData(itemBean.getSaveEvaluation());
                YDoctorAiAdapterItemModel adapterItem = new YDoctorAiAdapterItemModel(
                    logoTitle,   //	AI助手标题
                    itemBean.getId(),
                    zyAppId,
                    null,
                    itemBean.getSessionId(),
                    itemBean.getHistoryDialogId(),  //  添加会话返回的主ID
                    itemBean.getTalkId(),
                    itemBean.getId(),
                    itemBean.getContent(),
                    itemBean.getContentType(),  //  资源类型
                    itemType,
                    false,
                    false,
                    isHomeLoading,
                    presetIssueList,    //  初始推荐问题
                    itemBean.getSaveInfo(),
                    itemBean.getGiveType(), //  解决状态
                    itemBean.getEvaluationCore(),   //  已经评价状态
                    planCourseList,     //  用户成长计划列表
                    itemBean.getSaveEvaluation(),
                    evaluaIds
                );
                listItemList.add(adapterItem);
            }
        }
        return listItemList;
    }

    /**
     * 解析评价列表数据
     *
     * @param jsonStr
     * @return
     */
    private List<String> analyHiListEvaluaData(String jsonStr) {
        // Parses a JSON string array such as ["a","b"] into a list. Empty input or invalid JSON
        // returns null.
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        List<String> list = null;
        try {
            // 使用Gson解析 JSON 字符串到 List<String>
            Gson gson = new Gson();
            Type type = new TypeToken<List<String>>() {
            }.getType();
            list = gson.fromJson(jsonStr, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 根据参数创建图片预览列表数据
     *
     * @param compressPath
     * @return
     */
    private ArrayList<ImageInfo> getShowBigImgData(String compressPath) {
        // Wraps one URL in a one-item preview list. Empty input returns null.
        if (TextUtils.isEmpty(compressPath)) {
            return null;
        } else {
            ArrayList<ImageInfo> list = new ArrayList<>();
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.bigImageUrl = compressPath;
            list.add(imageInfo);
            return list;
        }
    }

    /**
     * 编辑历史会话
     *
     * @param hisToryId
     */
    private void editHistory(String hisToryId) {
        // Sends the app id, conversation id and student id. Neither result is used.
        HashMap<String, Object> param = new HashMap<>();
        param.put("appId", zyAppId);
        param.put("id", hisToryId);
        param.put("studentId", currUseStudentId);
        presenter.editHistory(param, new IYDoctorAiEditHistoryView() {

            @Override
            public void editHistorySuccess(YDoctorAiAddHostoryResponse bean) {
                if (null != bean && null == bean.getData()) {
                }

            }

            @Override
            public void editHistoryError(int errCode, String message) {

            }
        });
    }

    /**
     * 编辑历史会话详情
     *
     * @param giveType  解决/命中意图(1:解决/命中意图，2:未解决未命中)
     * @param detailId
     * @param remark
     * @param linkIds
     */
    private void editHistoryDetail(String giveType, String detailId, String remark, String linkIds) {
        // giveType is always sent. The id, remark and tags are added only when non-empty, so a
        // null never reaches the request map.
        HashMap<String, Object> param = new HashMap<>();
        param.put("giveType", giveType);
        if (!TextUtils.isEmpty(detailId)) {
            param.put("id", detailId);
        }
        if (!TextUtils.isEmpty(remark)) {
            param.put("giveRemark", remark);
        }
        if (!TextUtils.isEmpty(linkIds)) {
            param.put("tags", linkIds);
        }
        presenter.editHistoryDetail(param, new IYDoctorAiEditHistDetailView() {
            @Override
            public void editHistDetailError(int errCode, String errMsg) {
                Log.e(TAG, "editHistDetailError: " + errCode + "--msg--" + errMsg);
            }

            @Override
            public void editHistDetailSuccess(BaseBean bean) {
                Log.e(TAG, "editHistDetailSuccess: " + bean.toString());
            }
        });
    }


    /**
     * Grants go straight to hold-to-talk mode. Otherwise the prompt result arrives in
     * onRequestPermissionsResult.
     */
    public void checkPermission() {
        if (!PermissionUtils2.hasPermissions(mInstance, needPermissions)) {
            PermissionUtils2.requestPermissions(mInstance, needPermissions, REQUEST_PERMISSIONS);
        } else {
            switchInputPattern(1);
        }
    }

    /**
     * 是否有麦克风权限
     */
    private void hasParmission() {
        // Without the permission, an explanation dialog comes first. With it, a cached "yDoctorAi"
        // value of "0" also shows the dialog, and confirming stores "1". Otherwise the mode
        // switches directly. which == 1 is the confirm choice.
        if (!PermissionUtils2.hasPermissions(mInstance, needPermissions)) {
            DialogUtils.showDialog(mInstance, "提示", "此功能需要您授权麦克风权限，才能进行语音转文字", "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int which, Dialog dialog) {
                    if (which == 1) {
                        checkPermission();
                    }
                }
            });
        } else if (TextUtils.equals(CacheStore.getStringValue("yDoctorAi"), "0")) {
            DialogUtils.showDialog(mInstance, "提示", "此功能需要您授权麦克风权限，才能进行语音转文字", "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int which, Dialog dialog) {
                    if (which == 1) {
                        CacheStore.saveString("yDoctorAi", "1");
                        checkPermission();
                    }
                }
            });
        } else {
            checkPermission();
        }
    }

    /***
     * 获取清空会话明细的所有主ID
     * @return
     */
    private List<String> getClearScreenList() {
        List<String> clearAllScreenList = new ArrayList<>();
        if (listBean != null && listBean.size() > 0) {
            for (int i = 0; i < listBean.size(); i++) {
                //不进行判空处理,不然导致无主ID就无法清空消息
                clearAllScreenList.add(listBean.get(i).getAddMsgDetailId());
            }
        }
        return clearAllScreenList;
    }

    /**
     * 清空会话明细的所有消息
     */
    private void clearScreen(String sessionId, List<String> clearScreenList) {
        // Sends the collected row ids as a JSON array for the conversation. The result is only
        // logged, and the list was already cleared locally.
        JSONArray jsonArr = arrListToJsonArr(clearScreenList);
        HashMap<String, Object> param = new HashMap<>();
        param.put("detailIds", jsonArr);
        param.put("historyDialogId", sessionId);
        presenter.clearScreen(param, new IYDoctorAiClearScreenView() {
            @Override
            public void clearScreenSccess(BaseBean bean) {
                Logger2.error(TAG, "clearScreenSccess: " + bean.toString());
            }

            @Override
            public void clearScreenError(int errCode, String msg) {
                Logger2.error(TAG, "clearScreenError: " + errCode + "--msg--" + msg);
            }
        });
    }

    /**
     * 上报评价
     */
    private void reqEvaluateChat(String addMsgDetailId, String evaluationCore, RelativeLayout evaluaParentLay, int pos) {
        // On code 200 or 0 the row stores the score and the provider swaps to the rated view.
        // Errors are only logged.
        HashMap<String, Object> param = new HashMap<>();
        param.put("evaluationCore", evaluationCore);
        param.put("id", addMsgDetailId);
        presenter.reqEvaluateChat(param, new IYDoctorAEvaluateAddView() {
            @Override
            public void addSuccess(BaseBean bean) {
                Logger2.error(TAG, "addSuccess: " + bean.toString());
                if (bean.getCode() == 200 || bean.getCode() == 0) {
                    setEvaluationCoreBtn(evaluaParentLay, evaluationCore, pos);
                }
            }

            @Override
            public void addError(int errCode, String msg) {
                Logger2.error(TAG, "addError: " + errCode + "--msg--" + msg);
            }
        });
    }

    /**
     * 上报是否解决
     *
     * @param messageId
     * @param reason
     * @param tags
     * @param type        类型 G已解决，B未解决
     */
    private void reqResolvedIssue(String messageId, String reason, String tags, String type) {
        // Null reason or tags are put into the map as they are. Success updates the buttons for
        // the given type without checking the response code.
        HashMap<String, Object> param = new HashMap<>();
        param.put("messageId", messageId);
        param.put("reason", reason);
        param.put("sessionId", mSessionId);
        param.put("tags", tags);
        param.put("type", type);
        presenter.reqResolvedIssueAdd(param, new IYDoctorAResIssueAddView() {
            @Override
            public void addSuccess(YDoctorAiResIssueAddResponse bean) {
                Logger2.error(TAG, "addSuccess: " + bean.toString());
                setResolBtn(type);
            }

            @Override
            public void addError(int errCode, String msg) {
                Logger2.error(TAG, "addError: " + errCode + "--msg--" + msg);
            }
        });
    }

    /**
     * 查询历史详情
     */
    private void getHistoryChatDetailListData() {
        // Same paging as getHistoryListData but with sortType "2" and the stored conversation id.
        // An empty response only stops paging, with no greeting.
        HashMap<String, Object> param = new HashMap<>();
        param.put("sortType", "2");
        param.put("historyDialogId", addHistoryId);
        param.put("pageNum", pageNum);
        param.put("pageSize", 15);
        param.put("studentChildId", userInfo.getStudentId());
        param.put("studentId", currUseStudentId);
        presenter.getHistoryChatDetailListData(param, new IYDoctorAHistoryChatDetailListView() {

            @Override
            public void getHistDetListSuccess(YDoctorAiHistoryDetailListResponse bean) {
                if (null != bean && null != bean.getRows() && bean.getRows().size() != 0) {
                    contentView.refreshLayout.setEnableRefresh(true);
                    dataTotal = bean.getTotal();
                    AndroidUtilities.post(() -> {
                        if (pageNum == 1) {
                            listBean.addAll(analyHistoryDataList(bean));
                            setData();
                        } else {
                            List<YDoctorAiAdapterItemModel> moreData = analyHistoryDataList(bean);
                            // 将 moreData 添加到 listBean 的前端
                            listBean.addAll(0, moreData);
                            // 将 moreData 添加到 talkAdapter 的前端
                            talkAdapter.getData().addAll(0, moreData);
                            // 通知适配器数据更新
                            talkAdapter.notifyItemRangeInserted(0, moreData.size());
                        }
                        if (bean.getRows().size() < 15) {
                            contentView.refreshLayout.setEnableRefresh(false);
                        }
                    });
                } else {
                    if (pageNum > 1) {
                        contentView.refreshLayout.setEnableRefresh(false);
                    }
                }
            }

            @Override
            public void getHistDetListError(int errCode, String message) {

            }
        });
    }

    /**
     * 添加会话
     */
    private void addHistory(String sessionName, String historyName, String giveType, String chatHistoryId, List<String> addMsgDetailChooseId) {
        // Optional fields are added only when set. Success replaces addHistoryId. The greeting
        // flag is consumed on success and on error alike, so the greeting is asked for exactly
        // once per flagged call.
        JSONArray jsonArr = arrListToJsonArr(addMsgDetailChooseId);
        HashMap<String, Object> param = new HashMap<>();
        param.put("appId", zyAppId);
        param.put("remark", sessionName);
        param.put("saveType", giveType);
        param.put("studentId", currUseStudentId);
        if (!TextUtils.isEmpty(chatHistoryId)) {
            param.put("historyDialogId", chatHistoryId);
        }
        if (!TextUtils.isEmpty(historyName)) {
            param.put("appType", historyName);
        }
        if (null != jsonArr) {
            param.put("detailIds", jsonArr);//主键Id集合
        }
        presenter.addHistory(param, new IYDoctorAiAddHistoryView() {
            @Override
            public void addHistorySuccess(YDoctorAiAddHostoryResponse bean) {
                if (null != bean && null != bean.getData()) {
                    addHistoryId = bean.getData().getId();
                }
                if (isGreetAfterAddHistory) {
                    isGreetAfterAddHistory = false;
                    getBirthdayAndFestival();
                }
            }

            @Override
            public void addHistoryError(int errCode, String message) {
                if (isGreetAfterAddHistory) {
                    isGreetAfterAddHistory = false;
                    getBirthdayAndFestival();
                }

            }
        });
    }

    /**
     * 添加会话详情
     */
    private void addHistoryDetailOne(String content, String fileUrl, String type,
                                     String giveType, String historyDialogId, String questionId,
                                     String saveInfo, String talkId, String remark, String saveEvaluation,
                                     boolean isCloseRefDialog) {
        // The file URL is sent as modifyContent and giveType as feedBackType. Optional fields are
        // added only when non-empty.
        HashMap<String, Object> param = new HashMap<>();
        param.put("appId", zyAppId);
        param.put("content", content);
        param.put("contentType", type);
        param.put("historyDialogId", historyDialogId);
        param.put("studentId", currUseStudentId);
        if (!TextUtils.isEmpty(fileUrl)) {
            param.put("modifyContent", fileUrl);
        }
        if (!TextUtils.isEmpty(giveType)) {
            param.put("feedBackType", giveType);
        }
        if (!TextUtils.isEmpty(remark)) {
            param.put("remark", remark);
        }
        if (!TextUtils.isEmpty(questionId)) {//父类Id
            param.put("questionId", questionId);
        }
        if (!TextUtils.isEmpty(saveInfo)) {
            param.put("saveInfo", saveInfo);
        }
        if (!TextUtils.isEmpty(saveEvaluation)) {
            param.put("saveEvaluation", saveEvaluation);
        }
        if (!TextUtils.isEmpty(talkId)) {
            param.put("talkId", talkId);
        }
        presenter.addHistoryDetailOne(param, new IYDoctorAiAddOneTalkView() {
            @Override
            public void addOneTalkSuccess(YDoctorAiAddOneTalkResponse bean) {
                // Success updates the question, talk and conversation ids used by later saves. It
                // writes the detail id into whichever row currAiTextPosition points to at that
                // moment.
                if (null != bean && null != bean.getData()) {
                    mQuestionId = bean.getData().getId();
                    mTalkId = bean.getData().getTalkId();
                    addHistoryId = bean.getData().getHistoryDialogId();
                    if (listBean != null && listBean.size() > 0) {
                        listBean.get(currAiTextPosition).setAddMsgDetailId(bean.getData().getId());
                    }
                    if (talkAdapter != null && talkAdapter.getData() != null && talkAdapter.getData().size() > 0) {
                        talkAdapter.getData().get(currAiTextPosition).setAddMsgDetailId(bean.getData().getId());
                    }
                    // A feedback save chains a second save of the thanks message. That save's own
                    // success, matching the thanks content, appends a row with the server's stored
                    // text.
                    if (isCloseRefDialog) {
                        addHistoryDetailOne("感谢您的反馈！", null, "2", "1", addHistoryId, mQuestionId, saveCourseJson, mTalkId, saveCourseIdJson, null, false);
                    }
                    if (TextUtils.equals("感谢您的反馈！", content)) {
                        YDoctorAiAdapterItemModel refItem = new YDoctorAiAdapterItemModel(logoTitle, bean.getData().getContent(), null, null,
                                2, 7, false, false, false, null,
                                null);
                        listBean.add(refItem);
                        setData();
                    }
                    // Each saved message refreshes the remaining-talk counter.
                    getToadyTalkNumberConfig();
                }
            }

            @Override
            public void addOneTalkError(int errCode, String errMsg) {
                Logger2.error("addOneTalkError:", "--errCode--" + errCode + "--errMsg--" + errMsg);
            }
        });
    }

    /**
     * 编辑会话状态
     *
     * @param sessionId
     * @param detailId
     */
    private void editHistorySaveType(String sessionId, String detailId) {
        // Sends the session id with the conversation detail id. The result is only logged.
        HashMap<String, Object> param = new HashMap<>();
        param.put("sessionId", sessionId);
        param.put("id", detailId);
        presenter.editHistorySaveType(param, new IYDoctorAiEditHistSaveTypeView() {
            @Override
            public void editHistSaveTypeError(int errCode, String errMsg) {
                Log.e(TAG, "editHistSaveTypeError: " + errCode + "--msg--" + errMsg);
            }

            @Override
            public void editHistSaveTypeSuccess(BaseBean bean) {
                Log.e(TAG, "editHistSaveTypeSuccess: " + bean.toString());
            }
        });
    }

    /**
     * 字符串集合转json数组
     */
    private JSONArray arrListToJsonArr(List<String> arrString) {
        // Copies strings into a JSONArray. Example: ["a","b"] gives ["a","b"]. A null list returns
        // null, which makes addHistory omit detailIds.
        try {
            JSONArray jsonArray = new JSONArray();
            if (null != arrString) {
                for (String num : arrString) {
                    jsonArray.put(num);
                }
                return jsonArray;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置评价得分后的状态
     *
     * @param evaluaParentLay
     * @param evaluationCore
     * @param position
     */
    private void setEvaluationCoreBtn(RelativeLayout evaluaParentLay, String evaluationCore, int position) {
        // The same row object is written back into both lists with its score. The provider then
        // updates the stored icon, and the counter reloads.
        if (null == talkAdapter) {
            return;
        }
        YDoctorAiAdapterItemModel adapterItem = talkAdapter.getData().get(position);
        adapterItem.setEvaluationCore(evaluationCore);
        if (listBean != null && listBean.size() > 0) {
            listBean.set(position, adapterItem);
        }
        talkAdapter.getData().set(position, adapterItem);
        aiTextProvider.setEvaluaBtn(evaluaParentLay, evaluaIv, adapterItem.getEvaluationCore());
        getToadyTalkNumberConfig();
    }


    /**
     * 底部添加图片按钮
     *
     * @param isShow
     */
    private void setBottomImgLay(boolean isShow) {
        // The add-picture button is hidden first, then shown only for the home consultant when
        // isShow is true.
        contentView.addBtnIv.setVisibility(View.GONE);
        if (isHomeConsultant && isShow) {
            contentView.addBtnIv.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 收起图片选择区域
     */
    private void setUpImgLay() {
        // Closes the picture panel and resets the icon. It flips isClickAddBtn instead of clearing
        // it; callers other than onActivityResult check that the panel is open first.
        contentView.addBtnIv.setImageResource(R.mipmap.yb_ai_add_icon);
        setBottomSelectImgLay(false);
        isClickAddBtn = !isClickAddBtn;
    }

    /**
     * 底部选择照片区域
     *
     * @param isShow
     */
    private void setBottomSelectImgLay(boolean isShow) {
        // The hint text and the picture panel are shown alternately, never together.
        if (isShow) {
            contentView.yDoctorAiHintTv.setVisibility(View.GONE);
            contentView.bottomSelectImgLay.setVisibility(View.VISIBLE);
        } else {
            contentView.yDoctorAiHintTv.setVisibility(View.VISIBLE);
            contentView.bottomSelectImgLay.setVisibility(View.GONE);
        }
    }

    /**
     * 课程推荐解析，并且填充
     *
     * @param dataStr
     * @param courseMapList
     */
    private void yDRecommCourseAnay(String dataStr, List<Map<String, String>> courseMapList) {
        try {
            if (TextUtils.isEmpty(dataStr)) {
                return;
            }
            // 将 Markdown 数据分割成多个部分
            String[] sections = dataStr.split("\n");
            // Each "webParameters:" line builds a new model, so only the last course line of a
            // reference survives. The id is the running count of parsed maps. Fields are filled
            // only on API 24 and up, since they use getOrDefault.
            YDoctorAiSaveInfoModel saveInfoModel = null;
            String saveEvaInfo = null;
            if (null != sections && sections.length > 0) {
                for (int i = 0; i < sections.length; i++) {
                    if (sections[i].contains("webParameters:")) {
                        Map<String, String> courseMap = extractCourseInfo(sections[i]);
                        //课程对象
                        if (null != courseMap) {
                            courseMapList.add(courseMap);
                            saveInfoModel = new YDoctorAiSaveInfoModel();
                            saveInfoModel.setId(String.valueOf(courseMapList.size()));
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                saveInfoModel.setCourseId(courseMap.getOrDefault("courseId", ""));
                                saveInfoModel.setCourseName(courseMap.getOrDefault("courseName", ""));
                                saveInfoModel.setChapterName(courseMap.getOrDefault("chapterName", ""));
                                saveInfoModel.setCoverImg(courseMap.getOrDefault("coverImg", ""));
                                saveInfoModel.setCourseType(courseMap.getOrDefault("courseType", ""));
                            }
                        }
                    }
                    // The last evaluation line of the reference wins.
                    if (sections[i].contains("evaluationParameters:")) {
                        saveEvaInfo = extractEvaluaInfo(sections[i]);
                    }
                }

            }
            YDoctorAiSaveInfoModel.JumpUrlBean jumpUrlBean = null;
            // Only the first "JumpParameters:" line is parsed into jump data.
            for (int i = 0; i < sections.length; i++) {
                if (sections[i].contains("JumpParameters:")) {
                    jumpUrlBean = extractJumpCourseInfo(sections[i]);
                    break;
                }
            }
            if (jumpUrlBean != null) {
                saveInfoModel.setJumpUrl(jumpUrlBean);
            }
            // 判断 courseId 是否存在于 courseIds 中,且只添加一次
            if (null != saveInfoModel) {
                // The course is kept only if the course stream recommended its id and courseList
                // does not already hold it, so duplicates across references are dropped.
                HashSet<String> courseIdsSet = new HashSet<>(courseIds);
                if (courseIdsSet.contains(saveInfoModel.getCourseId())) {
                    boolean isCourseAdd = false;
                    for (YDoctorAiSaveInfoModel saveInfoModelCurr : courseList) {
                        if (TextUtils.equals(saveInfoModelCurr.getCourseId(), saveInfoModel.getCourseId())) {
                            isCourseAdd = true;
                            break;
                        }
                    }
                    if (!isCourseAdd) {
                        courseList.add(saveInfoModel);
                    }
                }
            }
            if (!TextUtils.isEmpty(saveEvaInfo)) {
                evaluationParamList.add(saveEvaInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加或更新聊天消息
     *
     * @param sendMsg
     * @param responseMsg
     */
    public void chatData(String sendMsg, String responseMsg, YDoctorAiCompletionResponse.DataBean bean, boolean isSendMsg) {
        // Sending appends a user row and a loading answer row to both lists. Their layout is
        // checked 200 ms later so the new rows scroll into view.
        if (isSendMsg) {
            YDoctorAiAdapterItemModel sendObj1 = new YDoctorAiAdapterItemModel(logoTitle, sendMsg, null, null,
                    1, 1, false, false, false, presetIssueList,
                    planCourseList);
            listBean.add(sendObj1);
            if (talkAdapter != null) {
                talkAdapter.addData(sendObj1);
            }
            //创建一个正在加载的回答item
            YDoctorAiAdapterItemModel receObj1 = new YDoctorAiAdapterItemModel(logoTitle, sendMsg, null, null,
                    2, 2, true, false, false, presetIssueList,
                    null);
            listBean.add(receObj1);
            if (talkAdapter != null) {
                talkAdapter.addData(receObj1);
            }
            AndroidUtilities.postDelayed(() -> {
                contentView.recyclerView.post(() -> {
                    checkAndAdjustLayout();
                });
            }, 200);
        } else {
            // Otherwise the last row of listBean is replaced by a new answer model. The provider
            // hides its function buttons until the stream finishes and redraws that row.
            YDoctorAiAdapterItemModel receObj1 = new YDoctorAiAdapterItemModel(logoTitle, bean.getId(),
                    bean.getAppId(), bean.getModel(), bean.getSessionId(), null, bean.getId(),
                    null, responseMsg, 2, 2, false, true,
                    false, presetIssueList, bean.getReferences(), null, null, planCourseList);
            if (null != listBean && listBean.size() > 0) {
                listBean.set(listBean.size() - 1, receObj1);
                if (talkAdapter != null) {
                    aiTextProvider.setShowBottomFunctionBtn(listBean.size() - 1, false);
                    aiTextProvider.updateFirstItem(listBean.size() - 1, receObj1);
                }
            }
        }
    }

    /**
     * 设置Ai课程数据
     *
     * @param courseList
     */
    private void setAiCourseData(List<YDoctorAiSaveInfoModel> courseList) {
        // Courses are stored as JSON. An empty list clears both course fields, while the
        // evaluation JSON is written only when there are entries. Gson errors are printed and
        // saving continues.
        try {
            Gson gson = new Gson();
            if (courseList != null && courseList.size() > 0) {
                saveCourseJson = gson.toJson(courseList);
            } else {
                saveCourseIdJson = null;
                saveCourseJson = "";
            }
            //评价可以为空
            if (evaluationParamList != null && evaluationParamList.size() > 0) {
                saveEvaluaJson = gson.toJson(evaluationParamList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // After touching the conversation, the answer is saved with the row two from the end as
        // modifyContent. Example: [..., user "Q", answer] sends "Q".
        editHistory(addHistoryId);
        List<YDoctorAiAdapterItemModel> listBeanSy = listBean;

        YDoctorAiAdapterItemModel syBean = listBeanSy.get(listBeanSy.size() - 2);
        //保存当次Ai回答数据
        addHistoryDetailOne(chatAiText, syBean.getContent(), "2", null, addHistoryId, mQuestionId, saveCourseJson, mTalkId, saveCourseIdJson, saveEvaluaJson, false);
        //处理显示课程布局和隐藏请求评价按钮
        loadItemCourseData();

        // The stream's session id is adopted only when none was set, and the conversation is then
        // linked to that session.
        if (TextUtils.isEmpty(mSessionId) && !TextUtils.isEmpty(tempSessionId)) {
            mSessionId = tempSessionId;
            editHistorySaveType(mSessionId, addHistoryId);
        }
    }

    /**
     * 处理课程和评价布局
     */
    private void loadItemCourseData() {
        // Marks the response finished, then finds the answer row's views through the adapter at
        // currAiTextPosition. Any exception, such as a row without a bound view, is printed and
        // the rest is skipped.
        try {
            isAiTextResponse = true;
            LinearLayout tempLay = (LinearLayout) talkAdapter.getViewByPosition(currAiTextPosition, R.id.chat_ai_main_chat_ai_text_llay);
            View cBottomLine = tempLay.findViewById(R.id.chat_ai_main_chat_ai_course_line);
            RelativeLayout courseBottomLay = tempLay.findViewById(R.id.chat_ai_main_chat_ai_bot_btn_lay);
            RelativeLayout evaluationBottomLay = tempLay.findViewById(R.id.yd_yb_rep_txt_parent_evalu_rl);
            LinearLayout cbAppraisalLay = tempLay.findViewById(R.id.yd_yb_cb_appraisal_lay);
            LinearLayout evaluaLay = tempLay.findViewById(R.id.yd_yb_rep_txt_evalu_lay);
            LinearLayout yetEvaluaLay = tempLay.findViewById(R.id.yd_yb_rep_txt_yet_evalu_lay);
            courseBottomLay.setVisibility(View.VISIBLE);
            cBottomLine.setVisibility(View.VISIBLE);

            //1、设置课程recyclerView布局
            RecyclerView courseRv = tempLay.findViewById(R.id.chat_ai_main_chat_ai_course_rv);
            // Courses are stored on both list copies of the row, then drawn with the join and
            // detail buttons.
            if (null != courseList && courseList.size() > 0) {
                if (listBean != null && listBean.size() > 0) {
                    listBean.get(currAiTextPosition).setCourseInfoList(courseList);
                    listBean.get(currAiTextPosition).setSaveInfo(saveCourseJson);
                }
                talkAdapter.getData().get(currAiTextPosition).setCourseInfoList(courseList);
                talkAdapter.getData().get(currAiTextPosition).setSaveInfo(saveCourseJson);
                aiTextProvider.setCourseAndBotBtnLayout(courseRv, cBottomLine, listBean.get(currAiTextPosition));
            }
            //2、显示成长计划布局
            if (null != evaluationParamList && evaluationParamList.size() > 0) {
                //取第一个为默认
                evaluaListItem = evaluationParamList.get(0);
                if (listBean != null && listBean.size() > 0) {
                    listBean.get(currAiTextPosition).setEvaluaInfoList(evaluationParamList);
                    listBean.get(currAiTextPosition).setSaveEvalueInfo(saveEvaluaJson);
                }
                talkAdapter.getData().get(currAiTextPosition).setEvaluaInfoList(evaluationParamList);
                talkAdapter.getData().get(currAiTextPosition).setSaveEvalueInfo(saveEvaluaJson);
                aiTextProvider.setEvaluaLayout(cbAppraisalLay, listBean.get(currAiTextPosition), currAiTextPosition);
            }
            //3、清空存在的课程数据
            courseList.clear();
            // Per-answer course and evaluation state is cleared after it is stored on the row, so
            // the next answer starts empty.
            evaluationParamList.clear();
            saveCourseJson = "";
            saveEvaluaJson = "";
            saveCourseIdJson = "";
            //4、滑动到最底部
            AndroidUtilities.postDelayed(() -> {
                contentView.recyclerView.post(() -> {
                    checkAndAdjustLayout();
                });
            }, 200);
            //5、赋予课程点击事件
            aiTextProvider.mOnChildItemClick(courseBottomLay, evaluationBottomLay, currAiTextPosition);
            //6、评价控件
            aiTextProvider.evaluateRb(tempLay, currAiTextPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析webParameters:之后的课程信息
     *
     * @param inputText
     * @return
     */
    private Map<String, String> extractCourseInfo(String inputText) {
        // Splits the text after the last "webParameters:" on commas, then each part on colons.
        // Quotes are stripped from names but kept in values. Example: "courseId:7, coverImg:p:q"
        // gives {courseId=7, coverImg=p:q}. Empty input gives an empty map.
        Map<String, String> courseMap = new HashMap<>();
        if (TextUtils.isEmpty(inputText)) {
            return courseMap;
        }
        String courseInfo = StringUtils.substringAfterLast(inputText, "webParameters:");
        if (TextUtils.isEmpty(courseInfo)) {
            return courseMap;
        }
        String[] arr = courseInfo.trim().split(",");
        for (String str : arr) {
            String[] arrT = str.trim().split(":");
            String propertyName = "";
            String propertyValue = "";
            if (null != arrT && arrT.length > 0) {
                propertyName = TextHelper.stripQuotes(arrT[0].trim());
            }
            if (null != arrT && arrT.length > 1) {
                // coverImg values may contain one colon, so the first two colon parts are joined
                // again. A value "a:b:c" keeps only "a:b".
                if (TextUtils.equals("coverImg", propertyName)) {
                    //图片地址中含有 “:” ，把后面的内容也拼上
                    StringBuffer coverImgStr = new StringBuffer();
                    coverImgStr.append(arrT[1].trim());
                    coverImgStr.append(":");
                    //判断数组越界
                    if (arrT.length > 2) {
                        coverImgStr.append(arrT[2].trim());
                    }
                    propertyValue = coverImgStr.toString();
                } else {
                    propertyValue = arrT[1].trim();
                }
            }
            if (!TextUtils.isEmpty(propertyName)) {
                courseMap.put(propertyName, propertyValue);
            }
        }
        return courseMap;
    }

    /**
     * 获取Ai课程推荐消息
     *
     * @param userText --本次用户问题
     */
    private void getCourseCompletionSse(String userText) {
        // Starts a second stream that uses its own app id and the question text. The stream text
        // and references are reset first, so results from the previous answer do not leak in.
        courseChatMdText = "";
        courseReferencesBean = null;
        HashMap<String, Object> params = new HashMap<>();
        params.put("appId", "YOUR_COURSE_APP_ID");
        params.put("message", userText);
        params.put("stream", true);
        params.put("test", false);
        params.put("model", "qwen-plus-adb");
        params.put("user", userInfoJsonObj);
        presenter.getCourseCompletionSse(params, new IYDoctorAiCourseCompletionView() {
            @Override
            public void getCourseChatMsg(YDoctorAiCompletionResponse bean) {
                // Deltas are appended to courseChatMdText. The references of the latest chunk that
                // has any are kept for course parsing.
                if (null != bean.getDataObj()) {
                    aiCompRes = bean.getDataObj();
                    if (bean != null && bean.getDataObj().getChoices() != null && bean.getDataObj().getChoices().size() > 0) {
                        YDoctorAiCompletionResponse.DataBean.ChoicesBean choices = bean.getDataObj().getChoices().get(0);
                        Logger2.error(TAG, "getChatMsg: ---------------" + choices.getDelta().getContent());
                        // 遍历提取的数据
                        for (YDoctorAiCompletionResponse.DataBean.ChoicesBean choice : bean.getDataObj().getChoices()) {
                            YDoctorAiCompletionResponse.DataBean.ChoicesBean.DeltaBean delta = choice.getDelta();
                            if (delta != null && !TextUtils.isEmpty(delta.getContent())) {
                                courseChatMdText += delta.getContent();
                            }
                        }
                    }
                    if (aiCompRes != null && aiCompRes.getReferences() != null && aiCompRes.getReferences().size() > 0) {
                        courseReferencesBean = aiCompRes.getReferences();
                    }
                }
            }

            @Override
            public void getCourseChatMsgError(int errCode, String errMsg) {
                // On error the answer is still saved and the mode restored. The sessions are
                // cleared, and the loading on the last row is hidden.
                isAiTextResponse = true;
                int pType = 0;
                if (patternType == 1) {
                    pType = 1;
                }
                mSessionId = "";
                tempSessionId = "";
                setAiCourseData(courseList);
                switchInputPattern(pType);
                //关闭loading
                if (aiTextProvider != null) {
                    aiTextProvider.setAiTextShow(listBean.size() - 1, false);
                }
                Logger2.error(TAG, "getChatMsg: -code-" + errCode + "--message--" + errMsg);
            }

            @Override
            public void getCourseChatMsgFinish(boolean isFinsh) {
                isAiTextResponse = true;
                //结束当前流式Ai回答
                Logger2.error(TAG, "getChatMsg: -----isFinsh-----");
                //解析推荐的课程ID后展示课程
                courseIds = MarkdownCodeParser.parseMarkdownCodeBlocks(courseChatMdText);
                // Course ids and their JSON come from the fenced code blocks in the collected
                // text. The course rows are built 300 ms later.
                saveCourseIdJson = MarkdownCodeParser.parseMarkdownCodeBlocksJson(courseChatMdText);
                AndroidUtilities.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showCourseInfo();
                    }
                }, 300);

                //关闭loading
                if (aiTextProvider != null) {
                    aiTextProvider.setAiTextShow(listBean.size() - 1, false);
                }
            }
        });
    }

    /**
     * 展示课程信息
     */
    private void showCourseInfo() {
        // References, when the course stream returned any, are parsed into courses. The answer is
        // then saved and the input mode reset.
        if (null != courseReferencesBean && courseReferencesBean.size() > 0) {
            List<Map<String, String>> courseMapList = new ArrayList<>();
            for (int i = 0; i < courseReferencesBean.size(); i++) {
                // Each reference is parsed on its own, but they share courseMapList, so course ids
                // keep counting across references.
                yDRecommCourseAnay(courseReferencesBean.get(i).getContent(), courseMapList);
            }
        }
        int pType = 0;
        setAiCourseData(courseList);
        if (patternType == 1) {
            pType = 1;
        }
        switchInputPattern(pType);
    }

    /**
     * 解析Ai跳转Url的标识符
     *
     * @param inputText
     * @return
     */
    private YDoctorAiSaveInfoModel.JumpUrlBean extractJumpCourseInfo(String inputText) {
        // Parses the JSON after the last "JumpParameters:" marker into jump data. Missing text or
        // bad JSON returns null.
        if (TextUtils.isEmpty(inputText)) {
            return null;
        }
        String courseInfo = StringUtils.substringAfterLast(inputText, "JumpParameters:");
        if (TextUtils.isEmpty(courseInfo)) {
            return null;
        }
        Gson gson = new Gson();
        try {
            return gson.fromJson(courseInfo, YDoctorAiSaveInfoModel.JumpUrlBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Shows the reason dialog on the main thread. obj[0] holds the chosen labels and obj[1] the
     * typed text.
     */
    public void createFeedbackDialog() {
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                List<ChatIssueLabelListModel> FbResons = getFbIssueList();
                DialogUtils.showFeedbackDialog(mInstance, "反馈", FbResons, new YbDoctorFbDialogClickListener() {
                    @Override
                    public void click(int which, Dialog dialog, Object... obj) {

                        List<ChatIssueLabelListModel> issueList = (List<ChatIssueLabelListModel>) obj[0];
                        String content = (String) obj[1];

                        YDoctorAiAdapterItemModel adapterItem = talkAdapter.getData().get(currClickSolveBtnPos);
                        // The row is marked unsolved at once, before any request, so the buttons
                        // change immediately.
                        adapterItem.setIsSolve("2");
                        if (listBean != null && listBean.size() > 0) {
                            listBean.set(currClickSolveBtnPos, adapterItem);
                        }
                        talkAdapter.getData().set(currClickSolveBtnPos, adapterItem);
                        aiTextProvider.setResolBtn(yetSolveIv, noYetSolveIv, adapterItem.getIsSolve());
                        AndroidUtilities.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String detailId = adapterItem.getAddMsgDetailId();
                                StringBuffer sendSrtBf = null;
                                // Chosen labels are joined with commas. Example: two labels A and
                                // B give "A,B", which becomes the user row, the tags and the saved
                                // message.
                                if (issueList.size() > 0) {
                                    for (int i = 0; i < issueList.size(); i++) {
                                        if (sendSrtBf == null) {
                                            sendSrtBf = new StringBuffer();
                                            sendSrtBf.append(issueList.get(i).getName());
                                        } else {
                                            sendSrtBf.append(",");
                                            sendSrtBf.append(issueList.get(i).getName());
                                        }
                                    }
                                }
                                YDoctorAiAdapterItemModel refItem = new YDoctorAiAdapterItemModel(logoTitle, sendSrtBf.toString(), null, null,
                                        1, 1, false, false, false, null,
                                        null);
                                listBean.add(refItem);
                                setData();
                                editHistoryDetail("2", detailId, content, sendSrtBf.toString());
                                //把选择的反馈问题作为用户消息上报
                                addHistoryDetailOne(sendSrtBf.toString(), null, "1", "1", addHistoryId, null, null, null, null, null, true);
                                hideKeyboard();
                            }
                        }, 300);
                    }

                    @Override
                    public void click(int which, Dialog dialog) {
                        //关闭键盘
                        hideKeyboard();
                    }
                });
            }
        });
    }

    /**
     * 发送消息
     */
    private void sendMess() {
        // Order matters: the rows are added first, the question is saved, and the stream starts.
        // userIssue is set after the stream call, so a later stream chunk can still replace it.
        // Clearing the box fires afterTextChanged, which also resets the flags.
        if (isInputText) {
            //用户消息模型添加进集合
            chatData(inputText, null, null, true);
            //添加一次会话明细
            addHistoryDetailOne(inputText, null, "1", null, addHistoryId, null, null, null, null, null, false);
            completion(inputText);
            userIssue = inputText;
            // 清空输入框
            inputText = "";
            isInputText = false;
            contentView.inputText.setText("");
        }
    }

    /**
     * 选择照片
     */
    private void selectPhoneData() {
        // Multi-select gallery of up to 9 images, preselected with imgResult and compressed.
        // Results arrive in onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(mInstance)
                .openGallery(PictureMimeType.ofImage())
                .isUseCustomCamera(false)
                .selectionMode(PictureConfig.MULTIPLE)
                .selectionMedia(imgResult)// 传入已选图片
                .maxSelectNum(9)// 最大图片选择数量
                .isCompress(true)// 是否压缩
                .isPreviewImage(true)
                .isCompress(true)
                .minimumCompressSize(200)// 小于200kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .imageEngine(GlideImageEngine.getInstance())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 拍照
     */
    private void startCamera() {
        // Single-shot camera capture. It reports through the same CHOOSE_REQUEST path as the
        // gallery.
        PictureSelector.create(mInstance)
                .openCamera(PictureMimeType.ofImage())
                .isUseCustomCamera(false)
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)// 最大图片选择数量 int
                .isCompress(true)// 是否压缩
                .isPreviewImage(true)
                .isCompress(true)
                .minimumCompressSize(200)// 小于200kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .imageEngine(GlideImageEngine.getInstance())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 选择照片权限判断
     */
    private void stortReqParmission() {
        // With storage already granted the gallery opens at once. Otherwise confirming the dialog
        // starts the prompt, and a grant opens the gallery from onRequestPermissionsResult.
        if (!PermissionUtils2.hasPermissions(mInstance, stortReqNeedPermissions)) {
            DialogUtils.showDialog(mInstance, "提示", "此功能需要您授权读取手机存储权限，才能读取相册中的图片", "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int which, Dialog dialog) {
                    if (which == 1) {
                        PermissionUtils2.requestPermissions(mInstance, stortReqNeedPermissions, STORT_REQUEST_PERMISSIONS);
                    }
                }
            });
        } else {
            selectPhoneData();
        }
    }

    /**
     * 拍照相关判断
     */
    private void cameraPermission() {
        // The camera prompt uses request code 2 after the user confirms the explanation dialog.
        if (!PermissionChecker.checkSelfPermission(mInstance, Manifest.permission.CAMERA)) {
            DialogUtils.showDialog(this, "提示", "此功能需要您授权拍照权限，才能打开相机", "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int which, Dialog dialog) {
                    if (which == 1) {
                        PermissionChecker.requestPermissions(mInstance, new String[]{Manifest.permission.CAMERA}, 2);
                    }
                }
            });
        } else {
            startCamera();
        }
    }

    /**
     * 上传图片
     *
     * @param localPath
     */
    private void uloadImg(String localPath, boolean isShowLoading, int imgWi, int imgHi) {
        // An empty path uploads with a null file. The success handling waits 300 ms before it
        // hides the loading and adds the row.
        if (isShowLoading) {
            LoadingUtils.showLoading(mInstance);
        }
        File file = null;
        if (!TextUtils.isEmpty(localPath)) {
            file = new File(localPath);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("user", "android-aiChat");
        presenter.uploadImg(params, file, new IYDoctorAiFbSfUploadImgView() {
            @Override
            public void uploadImgSuccess(BaseBean bean) {
                AndroidUtilities.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LoadingUtils.hideLoading();
                            if (null != bean && (bean.getCode() == 200 || bean.getCode() == 0)) {
                                YDoctorAiUpLoadImgResponse imgResponse = null;
                                // Only a YDoctorAiUpLoadImgResponse yields a URL, and the first
                                // entry of its data is used.
                                if (bean instanceof YDoctorAiUpLoadImgResponse) {
                                    imgResponse = (YDoctorAiUpLoadImgResponse) bean;
                                }
                                String onlinePath = "";
                                if (null != imgResponse && null != imgResponse.getData() && imgResponse.getData().size() > 0) {
                                    onlinePath = imgResponse.getData().get(0);
                                }
                                //添加在线路径的图片宽高
                                if (!TextUtils.isEmpty(onlinePath)) {
                                    // The picture size is appended as a query. Example: a
                                    // 1080×1920 image gives "?width=1080&height=1920".
                                    onlinePath = onlinePath + "?width=" + imgWi + "&height=" + imgHi;
                                }
                                //上传图片成功--添加一次会话明细
                                addHistoryDetailOne(onlinePath, null, "4", null,
                                        addHistoryId, null, null, null, null, null, false);
                                // Saved with content type "4", which analyHistoryDataList maps
                                // back to an image row. Each success clears imgResult.
                                YDoctorAiAdapterItemModel imgItem = new YDoctorAiAdapterItemModel(logoTitle, onlinePath, null, null,
                                        2, 8, false, false, false, null,
                                        null);
                                listBean.add(imgItem);
                                setData();
                                imgResult.clear();
                            } else {
                                LoadingUtils.hideLoading();
                                ToastHelper.showTipToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoadingUtils.hideLoading();
                        }
                    }
                }, 300);
            }

            @Override
            public void uploadImgError(int errCode, String message) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(message);
            }
        });
    }

    /**
     * 获取反馈弹框问题列表
     *
     * @return
     */
    private List<ChatIssueLabelListModel> getFbIssueList() {
        // Builds a new list of seven reasons each time, none preselected, so no earlier choice
        // carries over.
        List<ChatIssueLabelListModel> issueList = new ArrayList<>();
        issueList.add(new ChatIssueLabelListModel("0", "答非所问", "0", false));
        issueList.add(new ChatIssueLabelListModel("1", "未理解要求", "1", false));
        issueList.add(new ChatIssueLabelListModel("2", "不该拒绝回答", "2", false));
        issueList.add(new ChatIssueLabelListModel("3", "未理解上下文", "3", false));
        issueList.add(new ChatIssueLabelListModel("4", "回答遗漏", "4", false));
        issueList.add(new ChatIssueLabelListModel("5", "回答无关内容", "5", false));
        issueList.add(new ChatIssueLabelListModel("6", "未正确显示信息", "6", false));
        return issueList;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Granted microphone clears the cached denial mark and enters hold-to-talk. A first denial
        // stores a mark, and a repeat denial shows the settings dialog.
        if (requestCode == REQUEST_PERMISSIONS) {
            if (PermissionUtils2.hasPermissions(mInstance, needPermissions)) {
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.RECORD_AUDIO))) {
                    CacheStore.removeKey(Manifest.permission.RECORD_AUDIO);
                }
                switchInputPattern(1);
            } else {
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.RECORD_AUDIO))) {
                    CacheStore.saveString(Manifest.permission.RECORD_AUDIO, "1");
                } else {
                    PermissionUtils2.showPermissionDialog(mInstance);
                }
            }
        } else if (requestCode == STORT_REQUEST_PERMISSIONS) {
            // Storage follows the same pattern as the microphone, keyed on the write-storage
            // permission, and opens the gallery when granted.
            if (PermissionUtils2.hasPermissions(mInstance, stortReqNeedPermissions)) {
                //打开相册进行图片选择
                selectPhoneData();
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.removeKey(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.saveString(Manifest.permission.WRITE_EXTERNAL_STORAGE, "1");
                } else {
                    PermissionUtils2.showPermissionDialog(mInstance);
                }

            }
        } else if (requestCode == 5) {
            // Request code 5 re-runs cameraPermission when granted, otherwise it shows the
            // settings dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cameraPermission();
            } else {
                PermissionUtils2.showPermissionDialog(mInstance);
            }
        }
    }

    /**
     * 语音与文字切换
     */
    private void switchInputPattern(int pattern) {
        // Mode 0 shows text entry with the voice icon when empty or the send icon with text. Mode
        // 1 shows hold-to-talk. Mode 2 shows text entry with the stop icon. Other values change
        // nothing.
        if (pattern == 0) {
            contentView.inputLayout.setVisibility(View.VISIBLE);
            contentView.voiceLayout.setVisibility(View.GONE);
            if (TextUtils.isEmpty(inputText)) {
                contentView.switchIv.setImageResource(R.mipmap.yb_ai_voice_icon);
            } else {
                contentView.switchIv.setImageResource(R.mipmap.yb_ai_send_icon);
                setBottomImgLay(true);
            }
            patternType = 0;
        } else if (pattern == 1) {
            //按住说话
            contentView.voiceLayout.setVisibility(View.VISIBLE);
            contentView.inputLayout.setVisibility(View.GONE);
            contentView.switchIv.setImageResource(R.mipmap.yb_ai_switch_icon);
            patternType = 1;
        } else if (pattern == 2) {
            contentView.inputLayout.setVisibility(View.VISIBLE);
            contentView.voiceLayout.setVisibility(View.GONE);
            patternType = 2;
            contentView.switchIv.setImageResource(R.mipmap.yb_ai_stop_icon);
        }
    }

    @Override
    public void onBackPressed() {
        // Releases the shared player, then finishes the screen.
        if (player != null) {
            player.release();
        }
        finish();
    }

    public void setiChatAiTextShowListener(IChatAiTextShowListener iChatAiTextShowListener) {
        this.iChatAiTextShowListener = iChatAiTextShowListener;
    }

    /**
     * 获取今日对话次数配置
     */
    private void getToadyTalkNumberConfig(){
        // The home-consultant title also sends the student ids. Remaining talks are the amount
        // minus the used number. Example: amount "20" and number "5" show 15 of 20. An amount of 0
        // hides the hint, and non-numeric values are caught, leaving the hint unchanged.
        HashMap<String, Object> params = new HashMap<>();
        params.put("appId",zyAppId);
        if(logoTitle.equals("家庭专属顾问")){
            params.put("studentChildId",userInfo.getStudentId());
            params.put("studentId",currUseStudentId);
        }
        presenter.getToadyTalkNumberConfig(params, new IYDoctorAiTalkNumberView() {
            @Override
            public void getTalkNumberSuccess(YDoctorATalkNumberResponse bean) {
                if (null != bean && null != bean.getData() && (bean.getCode() == 200 || bean.getCode() == 0)) {
                    try{
                        if(Integer.parseInt(bean.getData().getTalkAmount()) > 0){
                            String useCount = bean.getData().getTalkAmount();
                            //剩余的次数
                            int notUseCount = Integer.parseInt(bean.getData().getTalkAmount()) - Integer.parseInt(bean.getData().getTalkNumber());
                            contentView.bottHintTxtTv.setVisibility(View.VISIBLE);
                            contentView.bottHintTxtTv.setText(getResources().getString(R.string.yd_chat_bott_hint_txt,notUseCount+"",useCount+""));
                        }else{
                            contentView.bottHintTxtTv.setVisibility(View.GONE);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void getTalkNumberError(int errCode, String message) {

            }
        });

    }

    /**
     * AI自动问好
     * @param msgText
     */
    private void getGreetingUser(String msgText){
        // Fills the placeholder in the welcome text with the server value, appends the greeting
        // row, and saves it as an answer in the current conversation.
        HashMap<String, Object> params = new HashMap<>();
        presenter.getGreetingUser(params, new IYDoctorAiGreetingUserView() {
            @Override
            public void getGreetingUserSuccess(YDoctorAiGreetingUserResponse bean) {
                if (null == bean){
                    return;
                }
                String religion = bean.getData();
                String greetingText = TextHelper.replacePlaceholder(msgText, religion,"txt");
                YDoctorAiAdapterItemModel adapterItem = new YDoctorAiAdapterItemModel(logoTitle, greetingText, null, null,
                        2, 2, false, false, true, presetIssueList,
                        null);
                listBean.add(adapterItem);
                setData();
                editHistory(addHistoryId);
                addHistoryDetailOne(greetingText, null, "2", null, addHistoryId, mQuestionId, null, mTalkId,null , null,false);
            }

            @Override
            public void getGreetingUserError(int errCode, String message) {
                Logger2.error("getGreetingUserError:", "--errCode--" + errCode + "--errMsg--" + message);
            }
        });
    }

    /**
     * 播放按钮是否启用
     *
     * @param isPlay
     */
    private void audioBtnApng(ImageView audioIv, boolean isPlay) {
        // Stores 1 or 0 on both copies of the playing row, so a redraw keeps the button state,
        // then animates the button.
        listBean.get(audioBtnPosition).setIsAudioBtnShow(isPlay ? 1 : 0);
        talkAdapter.getData().get(audioBtnPosition).setIsAudioBtnShow(isPlay ? 1 : 0);
        if (null != aiTextProvider) {
            aiTextProvider.audioBtnApng(audioIv, isPlay);
        }
    }

    /**
     * 底部播放器
     */
    private void setupAudioPlayUI() {
        // 播放/暂停按钮
        findViewById(R.id.yd_yb_cb_audio_play_or_pause_iv).setOnClickListener(v -> {
            // Toggles the shared player. The icon is set from isPlaying() after the call, so it
            // shows the real state.
            ImageView playIcon = (ImageView) v;
            boolean isPlay = false;
            if (player.isPlaying()) {
                player.pause();
                isPlay = false;
            } else {
                player.play();
                isPlay = true;
            }
            if (null != audioBtn) {
                audioBtnApng(audioBtn, isPlay);
            }
            playIcon.setImageResource(player.isPlaying() ? R.mipmap.yd_droct_ai_pause_icon : R.mipmap.yd_droct_ai_play_icon);
        });

        // 关闭按钮
        findViewById(R.id.yd_yb_cb_audio_play_close_iv).setOnClickListener(v -> {
            // Stops playback, hides the bar and resets the row's audio button.
            player.stop();
            contentView.audioPlayLay.setVisibility(View.GONE);
            if (null != audioBtn) {
                audioBtnApng(audioBtn, false);
            }
        });
    }

    @Override
    public void onPrepared(int duration) {
        Logger2.error("playerLog", "------" + duration + "-----");
        // Player callbacks are moved to the UI thread. Preparing hides the loading, shows the bar
        // and starts playback.
        runOnUiThread(() -> {
            LoadingUtils.hideLoading();
            contentView.audioPlayLay.setVisibility(View.VISIBLE);
            player.play();
            if (null != audioBtn) {
                audioBtnApng(audioBtn, true);
            }
        });
    }

    @Override
    public void onProgressUpdate(int percent, String duration) {
        TextView audioPlayProgressTv = findViewById(R.id.yd_yb_cb_audio_play_progress_tv);
        // The progress text view is looked up first and then updated on the UI thread.
        runOnUiThread(() -> {
            audioPlayProgressTv.setText(duration);
        });
    }

    @Override
    public void onStateChanged(boolean isPlaying) {
        runOnUiThread(() -> {
            ImageView playIcon = findViewById(R.id.yd_yb_cb_audio_play_or_pause_iv);
            playIcon.setImageResource(isPlaying ? R.mipmap.yd_droct_ai_pause_icon : R.mipmap.yd_droct_ai_play_icon);
        });
    }

    @Override
    public void onPreparing() {
        runOnUiThread(() -> {
            Logger2.info("onPreparing", "正在加载音频...");
        });
    }

    @Override
    public void onError(String error) {
        runOnUiThread(() -> {
            ToastHelper.showTipToast(error);
        });
    }

    @Override
    public void onCompletion() {
        TextView audioPlayProgressTv = findViewById(R.id.yd_yb_cb_audio_play_progress_tv);
        ImageView playIcon = findViewById(R.id.yd_yb_cb_audio_play_or_pause_iv);
        // Completion resets the time text to "00:00", restores the play icon and resets the row
        // button.
        runOnUiThread(() -> {
            audioPlayProgressTv.setText("00:00");
            playIcon.setImageResource(R.mipmap.yd_droct_ai_play_icon);
            if (null != audioBtn) {
                audioBtnApng(audioBtn, false);
            }
        });
    }

    /**
     * 获取用户生日与节日
     */
    private void getBirthdayAndFestival() {
        // A greeting needs a blessing name or remark, and also a birthday or birthday remark. The
        // birthday remark is preferred, and the home consultant uses its fixed greeting. Otherwise
        // the agent's welcome is fetched through getTalkInfo(true). Errors show nothing.
        HashMap<String, Object> params = new HashMap<>();
        presenter.getBirthdayAndFestival(params, new IYDoctorAiFestivalInfoView() {
            @Override
            public void getFelInfoSuccess(YDoctorAiFestivalInfoResponse bean) {
                if (null != bean && null != bean.getData()
                        && (!TextUtils.isEmpty(bean.getData().getBlessName()) || !TextUtils.isEmpty(bean.getData().getBlessRemark()))
                        && (!TextUtils.isEmpty(bean.getData().getStudentBirthday()) || !TextUtils.isEmpty(bean.getData().getStudentBirthdayRemark()))) {
                    String remarkTxt = bean.getData().getStudentBirthdayRemark();
                    if (TextUtils.isEmpty(remarkTxt)) {
                        remarkTxt = bean.getData().getBlessRemark();
                    }
                    //如果是家庭专属顾问，改为问好语
                    if (isHomeConsultant) {
                        remarkTxt = "您好" + currName + "，我是您的专属家庭顾问，请问有什么可以帮到您！";
                    }
                    YDoctorAiAdapterItemModel adapterItem = new YDoctorAiAdapterItemModel(logoTitle, remarkTxt, null, null,
                            2, 2, false, false, true, presetIssueList,
                            planCourseList);
                    listBean.add(adapterItem);
                    setData();
                    addHistoryDetailOne(remarkTxt, null, "2", null, addHistoryId, mQuestionId, null, mTalkId, null, null,false);
                    return;
                }
                getTalkInfo(true);
            }

            @Override
            public void getFelInfoError(int errCode, String message) {

            }
        });
    }

    /**
     * The data load currently consists only of the expiry check.
     */
    private void getData() {
        getTalkIsExpire();
    }

    /**
     * 查询历史会话是否过期
     */
    private void getTalkIsExpire() {
        // The title picks appType: "" for "小喇叭", "1" for the home consultant, "2" for others. Only
        // code 0 counts as success here. On success the conversation id, expiry flag and session
        // id are stored before the reuse-or-create step.
        String appType = "";
        if (logoTitle.equals("小喇叭")) {
            appType = "";
        } else if (logoTitle.equals("家庭专属顾问")) {
            appType = "1";
        } else {
            appType = "2";
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("appId", zyAppId);
        params.put("appType", appType);
        params.put("studentChildId", userInfo.getStudentId());
        params.put("studentId", currUseStudentId);
        String finalAppType = appType;
        presenter.getTalkIsExpire(params, new IYDoctorAiIsExpireView() {
            @Override
            public void getIsExpireSuccess(YDoctorAiIsExpireResponse bean) {
                if (null != bean && null != bean.getData() && bean.getCode() == 0) {
                    addHistoryId = bean.getData().getId();
                    isExpire = bean.getData().getIsExpire();
                    mSessionId = bean.getData().getSessionId();
                    historyTalk(finalAppType);
                }
            }

            @Override
            public void getIsExpireError(int errCode, String message) {

            }
        });
    }

    /**
     * 添加会话，或查询会话详情
     *
     * @param appType
     */
    private void historyTalk(String appType) {
        // Any expiry value other than 1 creates a new conversation and greets afterwards. A value
        // of 1 touches the conversation and loads its first page.
        if (isExpire != 1) {
            isGreetAfterAddHistory = true;
            addHistory("系统自动保存", appType, "2", null, null);
        } else {
            editHistory(addHistoryId);
            getHistoryListData(addHistoryId);//获取历史数据
        }
    }

    /**
     * 设置编辑输入的最大字符数量
     */
    private void setEditMaxInputNmb() {
        // Applies maxInputEdtNmb to the input box through the chat view.
        contentView.setMaxLength(contentView.inputText, maxInputEdtNmb);
    }

    private void setListCheckBox(boolean isShow) {
        if (isShow) {
            // setList rebinds every row so the checkbox visibility takes effect.
            talkAdapter.isShowCheckbox = true;
        } else {
            talkAdapter.isShowCheckbox = false;
        }
        talkAdapter.setList(listBean);
    }

    /**
     * 管理按钮可见
     */
    private void setTitleBarRightLay(boolean isCheck) {
        // Selection mode swaps the manage buttons for the save bar. Otherwise the manage button is
        // hidden for the home consultant, and new-chat shows only when memory is 0. The
        // stored-conversation view hides the whole right area.
        if (isCheck) {
            contentView.rightBtnLay.setVisibility(View.GONE);
            contentView.sureSaveLay.setVisibility(View.VISIBLE);
            return;
        }
        contentView.rightBtnLay.setVisibility(View.VISIBLE);
        contentView.sureSaveLay.setVisibility(View.GONE);
        if (TextUtils.equals("家庭专属顾问", logoTitle)) {
            contentView.rightIv.setVisibility(View.GONE);
            if (isEnableMemory == 0) {
                contentView.newChatTv.setVisibility(View.VISIBLE);
            } else {
                contentView.newChatTv.setVisibility(View.GONE);
            }
        } else {
            contentView.rightIv.setVisibility(View.VISIBLE);
            if (isEnableMemory == 0) {
                contentView.newChatTv.setVisibility(View.VISIBLE);
            } else {
                contentView.newChatTv.setVisibility(View.GONE);
            }
        }
        if (TextUtils.equals("1", sourceAc)) {
            contentView.rightBtnLay.setVisibility(View.GONE);
        }
    }

    /**
     * 设置解决/未解决后的控件显示
     *
     * @param chatType
     */
    private void setResolBtn(String chatType) {
        // Maps "G" to solved "1" and "B" to unsolved "2" on both list copies of the clicked row.
        // An unsolved result appends the consult row 200 ms later.
        if (null == chatType || null == talkAdapter) {
            return;
        }
        YDoctorAiAdapterItemModel adapterItem = talkAdapter.getData().get(currClickSolveBtnPos);
        if (TextUtils.equals(chatType, "G")) {
            adapterItem.setIsSolve("1");
        } else if (TextUtils.equals(chatType, "B")) {
            adapterItem.setIsSolve("2");
        }
        if (listBean != null && listBean.size() > 0) {
            listBean.set(currClickSolveBtnPos, adapterItem);

        }
        talkAdapter.getData().set(currClickSolveBtnPos, adapterItem);
        aiTextProvider.setResolBtn(yetSolveIv, noYetSolveIv, adapterItem.getIsSolve());
        //未解决时追加预约咨询提示
        if (TextUtils.equals(chatType, "B")) {
            AndroidUtilities.postDelayed(new Runnable() {
                @Override
                public void run() {
                    YDoctorAiAdapterItemModel refItem = new YDoctorAiAdapterItemModel(logoTitle, consultHintText, null, null,
                            2, 6, false, false, false, presetIssueList,
                            planCourseList);
                    listBean.add(refItem);
                    setData();
                }
            }, 200);
        }
    }

    /**
     * 预约咨询
     */
    private void jumpConsult() {
        // Opens the expert consultation list route.
        RouteNavigator.navigateSimple(mInstance, "0", "/activity/expertconsultlistnew", "0");
    }

    /**
     * 加载动画计时
     */
    private void loadingBoxStartTimer() {
        // Each call builds a new runnable and replaces the field, so loadingBoxStopTimer removes
        // only the latest one. Ticks run every second until the shared budget reaches 0, then the
        // loading view is hidden.
        loadingRunnable = new Runnable() {
            @Override
            public void run() {
                loading_druation -= 1 * 1000;
                // 检查倒计时是否结束
                if (loading_druation > 0) {
                    // 每秒检查一次
                    loadingTimer.postDelayed(this, 1 * 1000);
                } else {
                    // 倒计时结束
                    loadingBoxStopTimer();
                    //关闭loading
                    ChatAiLoadingView.getInstance().hintLoading();
                }
            }
        };
        loadingTimer.postDelayed(loadingRunnable, 1 * 1000);
    }

    private void loadingBoxStopTimer() {
        //清除Handler定时器
        loadingTimer.removeCallbacks(loadingRunnable);
    }

    /**
     * 替换标题中的XXX为当前用户名称
     */
    public String xAndReplaceText(String headerTitle, String currUserName) {
        // logoTitle is first set to the raw title. "XXX" is replaced with the user name only when
        // a name exists. A result containing "顾问" switches logoTitle to the home-consultant title
        // and sets isHomeConsultant. Example: "XXX顾问" with name "A" gives "A顾问".
        logoTitle = headerTitle;
        if (TextUtils.isEmpty(headerTitle)) {
            return headerTitle;
        }
        if (headerTitle.contains("XXX")) {
            if (!TextUtils.isEmpty(currUserName)) {
                headerTitle = headerTitle.replace("XXX", currUserName);
                if (headerTitle.contains("顾问")) {
                    logoTitle = "家庭专属顾问";
                    isHomeConsultant = true;//是否是家庭专属顾问
                }
            }
        }
        return headerTitle;
    }

    /**
     * 获取智能体配置
     *
     * @param isShowHint 是否展示问好语
     */
    private void getTalkInfo(boolean isShowHint) {
        // Stores the memory flag. With isShowHint the welcome text, or the fixed home-consultant
        // greeting, becomes the greeting; otherwise the title bar is refreshed.
        HashMap<String, Object> params = new HashMap<>();
        params.put("appId", zyAppId);
        presenter.getTalkInfo(params, new IYDoctorAiTalkInfoView() {
            @Override
            public void getTalkInfoSuccess(YDoctorAiTalkInfoResponse bean) {
                if (null != bean && null != bean.getData() && null != bean.getData().getConfig()) {
                    isEnableMemory = bean.getData().getConfig().getEnableMemory();
                    if (isShowHint) {//是否为问好语
                        String newWelcome = bean.getData().getConfig().getWelcome();
                        if (isHomeConsultant) {
                            newWelcome = "您好" + currName + "，我是您的专属家庭顾问，请问有什么可以帮到您！";
                        }
                        getGreetingUser(newWelcome);
                    } else {
                        setTitleBarRightLay(false);
                    }
                }
            }

            @Override
            public void getTalkInfoError(int errCode, String message) {
                Logger2.error("getTalkInfoError:", "--errCode--" + errCode + "--errMsg--" + message);
            }
        });
    }

    /**
     * 获取成长计划列表
     */
    private void planCourseList() {
        // Replaces planCourseList on success. Rows built after that carry the new list, and later
        // join/cancel clicks check against it.
        HashMap<String, Object> params = new HashMap<>();
        params.put("studentChildId", userInfo.getStudentId());
        params.put("studentId", currUseStudentId);
        presenter.planCourseList(params, new IYDoctorAPlanCourseListView() {
            @Override
            public void getDataListSuccess(YDoctorAiPlanCourseListResponse bean) {
                if (null != bean && null != bean.getData() && null != bean.getData().getRows()) {
                    planCourseList = bean.getData().getRows();
                }
            }

            @Override
            public void getDataError(int errCode, String message) {

            }
        });
    }

}
