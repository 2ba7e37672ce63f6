/*
 * Binds AI text replies in a chat RecyclerView through the BaseQuickAdapter item-provider
 * framework, on a view built in code rather than inflated. convert resets the row, sets titles,
 * the selection checkbox and the loading box. It then either renders the whole reply through a
 * posted task (dirShowText) or hands the row to the host activity for incremental display, which
 * arrives through showText and updateFirstItem. One instance serves every row, so the rating
 * value, the accumulated text per position and the last bound layouts are shared. Saved course
 * lists are rebuilt from a JSON string through a custom Gson deserializer.
 */
package com.pridavan.dyzx.ydoctorai.ui.provider;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.penfeizhou.animation.FrameAnimationDrawable;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.RatingBar;
import com.pridavan.dyzx.ydoctorai.bean.other.YDoctorAiAdapterItemModel;
import com.pridavan.dyzx.ydoctorai.bean.other.YDoctorAiSaveInfoModel;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiAppidResponse;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiPlanCourseListResponse;
import com.pridavan.dyzx.ydoctorai.interfaces.IChatAiChatIssueListItemClickListener;
import com.pridavan.dyzx.ydoctorai.ui.activity.YiDoctorAiChatActivity;
import com.pridavan.dyzx.ydoctorai.ui.adapter.YDoctorAiCourseListAdapter;
import com.pridavan.dyzx.ydoctorai.ui.adapter.YDoctorAiTalkAdapter;
import com.pridavan.dyzx.ydoctorai.ui.adapter.YiDoctorAiChatIssueListAdapter;
import com.pridavan.dyzx.ydoctorai.ui.widget.ChatAiLoadingView;
import com.pridavan.dyzx.ydoctorai.ui.widget.YDoctorAiYdTextItemView;
import com.pridavan.dyzx.ydoctorai.utils.EllipsisLoadingView;
import com.pridavan.dyzx.ydoctorai.utils.MarkdownRenderer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

/**
 * Provider for the AI_TEXT view type; its fields are not per item, so anything stored here
 * reflects whichever row was bound last or every row at once.
 */
public class YDoctorAiTextProvider extends BaseItemProvider<YDoctorAiAdapterItemModel> {

    /**
     * Reassigned on every convert, so it points at the loading layout of the most recently bound
     * row.
     */
    private LinearLayout chatAiLoadingLlay;
    /**
     * Also reassigned per bind; hideIssueList therefore only affects the last bound row's issue
     * layout.
     */
    private LinearLayout issueLay;
    /**
     * Host callback for buttons, course clicks and evaluation; every click path checks it for
     * null, so clicks before it is set do nothing.
     */
    private IYDoctorAiChatAiChildItemListener iYDoctorAiChatAiChildItemListener;
    /**
     * Host callback for the preset issue list; null means issue clicks are ignored.
     */
    private IChatAiChatIssueListItemClickListener iChatAiChatIssueListItemClickListener;


    private int pIndex = 0, index = 0;
    /**
     * Milliseconds showText waits before rendering the text accumulated so far.
     */
    private long delay = 100;
    /**
     * Both flags are reset by initParam at the start of every convert; isAddAiTextTv1 is the one
     * dirShowText reads to decide whether to rebuild the text layout.
     */
    private boolean isAddAiTextTv = false;
    private boolean isAddAiTextTv1 = false;
    private int type;
    /**
     * Text accumulated per adapter position by setShowData; entries are only appended to, nothing
     * in this class removes them.
     */
    private Map<Integer, String> itemTextMap = new HashMap<>();
    private final MarkdownRenderer markdownRenderer;
    /**
     * Label for the current rating, recomputed by getRatingCountStateTxt; it stays null until a
     * whole rating from 1 to 5 is seen.
     */
    private String mRatingCountStateTxt = null;
    /**
     * Shared across all rows: evaluateRb seeds every newly bound rating bar with the last rating
     * any row reported, starting at 5.
     */
    private float mRatingCount = 5f;
    /**
     * Cached from the context on each bind; while it is null every activity notification in this
     * class is skipped.
     */
    private YiDoctorAiChatActivity mActivity;

    /**
     * Leaves type at its default of 0; the renderer is built once and reused for every row.
     */
    public YDoctorAiTextProvider(Context context) {
        this.markdownRenderer = new MarkdownRenderer(context);
    }


    public YDoctorAiTextProvider(int type, Context context) {
        this.type = type;
        this.markdownRenderer = new MarkdownRenderer(context);
    }

    @Override
    public int getItemViewType() {
        // Must match the adapter's AI_TEXT constant so the adapter routes those items here.
        return YDoctorAiTalkAdapter.AI_TEXT;
    }

    @Override
    public int getLayoutId() {
        // No layout resource, because onCreateViewHolder builds the item view in code.
        return 0;
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        // The custom view creates the children whose IDs the getView and findViewById lookups in
        // convert rely on.
        YDoctorAiYdTextItemView chatAiMainItemView = new YDoctorAiYdTextItemView(getContext());
        return new BaseViewHolder(chatAiMainItemView);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, YDoctorAiAdapterItemModel item) {
        // A null item leaves the recycled view showing whatever it held before.
        if (item == null) {
            return;
        }
        if (this.context instanceof YiDoctorAiChatActivity) {
            mActivity = (YiDoctorAiChatActivity) this.context;
        }
        // Clearing the flags here lets the posted render in dirShowText rebuild the text layout
        // for this row.
        initParam();
        YDoctorAiYdTextItemView chatAiMainItemView = (YDoctorAiYdTextItemView) helper.itemView;
        LinearLayout chatAiTvLay = helper.getView(R.id.chat_ai_main_chat_ai_llay);
        LinearLayout aiTextLlay = helper.getView(R.id.chat_ai_main_chat_ai_text_llay);
        ImageView checkBox = helper.getView(R.id.yd_yb_chat_checkbox_iv);


        chatAiLoadingLlay = chatAiMainItemView.chatAiLoadingLlay;
        EllipsisLoadingView ellipsisLoadingView = chatAiMainItemView.ellipsisLoadingView;
        // Hidden by default; only the loading branch below shows it again.
        chatAiLoadingLlay.setVisibility(View.GONE);
        // 加载中布局
        TextView loadingTitleTv = chatAiLoadingLlay.findViewById(R.id.yd_yb_chat_logo_title_tv);
        loadingTitleTv.setText(item.getLogoTitle());
        // ai 回复的 聊天框
        TextView chatAiTitleTv = chatAiTvLay.findViewById(R.id.yd_yb_chat_logo_title_tv);
        chatAiTitleTv.setText(item.getLogoTitle());
        // The activity is told 0 first on every bind; it receives 1 below only when this item is
        // still loading.
        if (mActivity != null && mActivity.iChatAiTextShowListener != null) {
            mActivity.iChatAiTextShowListener.loadingBoxShowListener(0);
        }
        // 当前item 是否需要显示选择框
        setCheckBox(checkBox);
        // 设置点击选择框
        setCheckBoxOnClick(checkBox, item, helper.getLayoutPosition());
        // 设置选择框的选择状态
        upChechBox(checkBox, item);
        // Items with contentType 1 stop after the title and checkbox binding; every other type
        // gets loading, text and issue handling.
        if (item.getContentType() != 1) {
            if (item.isLoading()) {
                ChatAiLoadingView.getInstance().showLoading(chatAiLoadingLlay, ellipsisLoadingView);
                chatAiTvLay.setVisibility(View.GONE);
                if (mActivity != null && mActivity.iChatAiTextShowListener != null) {
                    mActivity.iChatAiTextShowListener.loadingBoxShowListener(1);
                }
            } else {
                ChatAiLoadingView.getInstance().hintLoading(chatAiLoadingLlay);
                chatAiTvLay.setVisibility(View.VISIBLE);
            }

            // When oneByShow is false, the full content is rendered now. When it is true, the flag
            // is cleared and the activity drives incremental display. Example: a new streaming
            // reply is bound with oneByShow true, the activity is notified, and a later rebind
            // after scrolling renders the full content directly.
            if (!item.isOneByShow()) {
                // 文字打印
                dirShowText(helper, chatAiMainItemView, aiTextLlay, helper.getLayoutPosition(), item);
            } else {
                // The flag is cleared on the list entry at this position, so the next bind of this
                // row takes the direct render path.
                getAdapter().getData().get(helper.getLayoutPosition()).setOneByShow(false);
                if (mActivity != null && mActivity.iChatAiTextShowListener != null) {
                    mActivity.iChatAiTextShowListener.showAiTextListener(helper.getLayoutPosition());
                }
            }
            // 底部问题列表视图
            issueLay = chatAiMainItemView.issueLay;
            issueLay.setVisibility(View.GONE);
            // Needs showIssueList set and a non-empty preset list; a null or empty list keeps the
            // layout hidden.
            if (item.isShowIssueList() && item.getPresetIssueList() != null && item.getPresetIssueList().size() > 0) {
                chatAiMainItemView.issueLay.setVisibility(View.VISIBLE);
                setIssueList(chatAiMainItemView, item.getPresetIssueList());
            }
        }
    }

    /**
     * Animates only when isAudioBtnShow equals 1; any other value shows the static icon. A null
     * layout is ignored.
     */
    private void audioBtnApng(RelativeLayout btnLay, YDoctorAiAdapterItemModel item) {
        if (btnLay == null) return;
        ImageView botAudioIv = btnLay.findViewById(R.id.chat_ai_main_chat_ai_bot_audio_iv);
        audioBtnApng(botAudioIv, item.getIsAudioBtnShow() == 1 ? true : false);
    }

    /**
     * Loads the APNG asset on every call and starts it, or stops it and swaps in the static icon.
     * Any exception, including one from a null view, is caught and printed.
     */
    public void audioBtnApng(ImageView botAudioIv, boolean isAnim){
        try {
            FrameAnimationDrawable dw = APNGDrawable.fromAsset(getContext(), "yd_audio_play_gif.png");
            botAudioIv.setImageDrawable(dw);
            if(isAnim){
                dw.start();
            }else {
                dw.stop();
                botAudioIv.setImageResource(R.mipmap.yd_audio_switch_icon);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 文字打印
     *
     * @param helper
     * @param chatAiMainItemView
     * @param aiTextLlay
     * @param index
     * @param item
     */
    private void dirShowText(BaseViewHolder helper, YDoctorAiYdTextItemView chatAiMainItemView, LinearLayout aiTextLlay, int index, YDoctorAiAdapterItemModel item) {
        // Posted rather than run inline, so it runs after convert returns. The task captures this
        // item and these views, so it renders this item even if the row is bound again before it
        // runs.
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                // Empty or null content renders nothing, and the row keeps the loading or text-box
                // visibility set in convert.
                if (!TextUtils.isEmpty(item.getContent())) {
                    // Removing all children and letting the item view recreate them means the
                    // lookups below find fresh views, not text views left over from an earlier
                    // item.
                    if (!isAddAiTextTv1) {
                        // 防止textview 重叠
                        isAddAiTextTv = true;
                        // 防止textview 重叠
                        aiTextLlay.removeAllViews();
                        chatAiMainItemView.chatAiTextTvLay(aiTextLlay);
                    }
                    TextView chatAiTitleTv = chatAiMainItemView.findViewById(R.id.yd_yb_chat_logo_title_tv);
                    chatAiTitleTv.setText(item.getLogoTitle());
                    // AI 对话框
                    TextView chatiAiTv = chatAiMainItemView.findViewById(R.id.chat_ai_main_chat_ai_tv);

                    // The full content is rendered at once, unlike showText, which renders
                    // accumulated chunks.
                    anayMarkDownText(chatiAiTv, item.getContent());
                    View courseLine = chatAiMainItemView.findViewById(R.id.chat_ai_main_chat_ai_course_line);
                    RelativeLayout btnLay = null;
                    LinearLayout cbAppraisalLay = null;
                    // Bottom buttons and the appraisal layout exist only for positions above 0 or
                    // when sourceAc is "1". Otherwise btnLay and cbAppraisalLay stay null, and
                    // each helper below returns early or skips. Example: row 0 with sourceAc "0"
                    // gets no buttons, no appraisal and no audio animation.
                    if (index > 0 || TextUtils.equals("1", ((YDoctorAiTalkAdapter) getAdapter()).sourceAc)) {
                        btnLay = chatAiMainItemView.findViewById(R.id.chat_ai_main_chat_ai_bot_btn_lay);
                        cbAppraisalLay = chatAiMainItemView.findViewById(R.id.yd_yb_cb_appraisal_lay);
                        btnLay.setVisibility(View.VISIBLE);
                        courseLine.setVisibility(View.VISIBLE);
                    }

                    RelativeLayout parentEvaluaLay = chatAiMainItemView.findViewById(R.id.yd_yb_rep_txt_parent_evalu_rl);
                    RecyclerView chatAiCourseRv = chatAiMainItemView.findViewById(R.id.chat_ai_main_chat_ai_course_rv);
                    LinearLayout chatAiTextLlay = chatAiMainItemView.findViewById(R.id.chat_ai_main_chat_ai_text_llay);
                    // 课程列表和底部功能按钮的布局
                    setCourseAndBotBtnLayout(chatAiCourseRv, courseLine, item);
                    // 点评
                    setEvaluaLayout(cbAppraisalLay, item, helper.getLayoutPosition());
                    // 底部按钮点击 及 评价Lay点击
                    mOnChildItemClick(btnLay, parentEvaluaLay, helper.getLayoutPosition());
                    // 评分 及 评价提交
                    evaluateRb(chatAiTextLlay, helper.getLayoutPosition());
                    // Solve and evaluation states are only applied when the button layout was
                    // found above.
                    if (btnLay != null) {

                        ImageView yet = btnLay.findViewById(R.id.chat_ai_main_chat_ai_bot_yet_tv);
                        ImageView noyet = btnLay.findViewById(R.id.chat_ai_main_chat_ai_bot_noyet_tv);

                        ImageView evalua = btnLay.findViewById(R.id.chat_ai_main_chat_ai_evalua_iv);
                        // 设置是否解决点击状态
                        setResolBtn(yet, noyet, item.getIsSolve());
                        // 设置评价点击状态
                        setEvaluaBtn(parentEvaluaLay, evalua, item.getEvaluationCore());
                    }
                    // Runs after setResolBtn so that, for sourceAc "1", hiding the solve and
                    // evaluate buttons overrides any visibility setResolBtn set.
                    setBottomBtnShow(btnLay);
                    audioBtnApng(btnLay, item);
                }
            }
        });
    }

    private void anayMarkDownText(TextView chatiAiTv, String md) {
        // A missing text view skips rendering rather than failing.
        if (chatiAiTv == null) return;
        markdownRenderer.renderMarkdown(chatiAiTv, md);
    }


    private void initParam() {
        isAddAiTextTv = false;
        isAddAiTextTv1 = false;
    }

    /**
     * sourceAc 为 "1" 时，隐藏是否解决与评价按钮
     *
     * @param btnLay
     */
    private void setBottomBtnShow(RelativeLayout btnLay) {
        // Rows without a button layout have nothing to hide.
        if (btnLay == null) {
            return;
        }
        // With sourceAc "1" the solve and evaluate buttons stay hidden however the item's state is
        // set.
        if (TextUtils.equals("1", ((YDoctorAiTalkAdapter) getAdapter()).sourceAc)) {
            ImageView yet = btnLay.findViewById(R.id.chat_ai_main_chat_ai_bot_yet_tv);
            ImageView noyet = btnLay.findViewById(R.id.chat_ai_main_chat_ai_bot_noyet_tv);
            ImageView evalua = btnLay.findViewById(R.id.chat_ai_main_chat_ai_evalua_iv);

            yet.setVisibility(View.GONE);
            noyet.setVisibility(View.GONE);
            evalua.setVisibility(View.GONE);
        }
    }

    /**
     * 当前item 是否需要显示选择框
     *
     * @param checkBox
     */
    private void setCheckBox(ImageView checkBox) {
        // Only the talk adapter carries the flag; under any other adapter the checkbox visibility
        // is left unchanged.
        if (getAdapter() instanceof YDoctorAiTalkAdapter) {
            boolean showCheckbox = ((YDoctorAiTalkAdapter) getAdapter()).isShowCheckbox;
            if (checkBox != null) {
                checkBox.setVisibility(showCheckbox ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * 设置点击选择框
     *
     * @param checkBox
     * @param item
     * @param position
     */
    private void setCheckBoxOnClick(ImageView checkBox, YDoctorAiAdapterItemModel item, int position) {
        // Each click toggles the item's id in the adapter's shared checkedIds list and mirrors the
        // result in the model flag and icon.
        checkBox.setOnClickListener(v -> {
            if (getAdapter() instanceof YDoctorAiTalkAdapter) {
                YDoctorAiTalkAdapter adapter = (YDoctorAiTalkAdapter) getAdapter();
                List<String> checkedIds = adapter.checkedIds;
                // 已经有选中的
                if (checkedIds != null && checkedIds.size() > 0) {
                    // 判断当前点击item 是否已经被选中，如果被选中取消选中状态
                    if (adapter.removeIfExists(checkedIds, item.getAddMsgDetailId())) {
                        checkBox.setImageResource(R.mipmap.yb_chat_save_chat_def_icon);
                        getAdapter().getData().get(position).setCheckBoxChecked(false);
                    } else {
                        adapter.checkedIds.add(item.getAddMsgDetailId());
                        checkBox.setImageResource(R.mipmap.yb_chat_save_chat_checked_icon);
                        getAdapter().getData().get(position).setCheckBoxChecked(true);
                    }
                } else {
                    adapter.checkedIds.add(item.getAddMsgDetailId());
                    checkBox.setImageResource(R.mipmap.yb_chat_save_chat_checked_icon);
                    getAdapter().getData().get(position).setCheckBoxChecked(true);
                }
            }

        });
    }

    private void upChechBox(ImageView checkBox, YDoctorAiAdapterItemModel bean) {
        if (bean.isCheckBoxChecked()) {
            checkBox.setImageResource(R.mipmap.yb_chat_save_chat_checked_icon);
        } else {
            checkBox.setImageResource(R.mipmap.yb_chat_save_chat_def_icon);
        }
    }

    /**
     * A new course adapter is built on every bind; its clicks go to the host listener with
     * positions within the course list.
     */
    private void setCourseReplyAdapter(RecyclerView recyclerView, List<YDoctorAiSaveInfoModel> saveInfoList,
                                       List<YDoctorAiPlanCourseListResponse.DataBean.RowsBean> courseList) {
        // Assumes the provider's adapter is the talk adapter, to read isHomeConsultant.
        YDoctorAiTalkAdapter paps = (YDoctorAiTalkAdapter) getAdapter();
        YDoctorAiCourseListAdapter adapterCourse = new YDoctorAiCourseListAdapter();
        adapterCourse.setPlanCourseList(courseList);
        adapterCourse.setHomeConsultant(paps.isHomeConsultant);
        adapterCourse.addData(saveInfoList);
        recyclerView.setAdapter(adapterCourse);
        adapterCourse.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (iYDoctorAiChatAiChildItemListener != null) {
                    iYDoctorAiChatAiChildItemListener.courseItemClickListener(adapter, view, position);
                }
            }
        });
        // The child id must be registered, or the child click listener below never fires for it.
        adapterCourse.addChildClickViewIds(R.id.chat_ai_course_item_join_tp_tv);
        adapterCourse.setOnItemChildClickListener((adapter, view, position) -> {
            int vId = view.getId();
            if (vId == R.id.chat_ai_course_item_join_tp_tv) {
                if (iYDoctorAiChatAiChildItemListener != null) {
                    iYDoctorAiChatAiChildItemListener.courseItemJoinTpClickListener(adapter, view, position);
                }
            }
        });
    }

    /**
     * 课程列表和底部按钮布局是否显示
     *
     * @param courseRv
     * @param courseLine
     * @param item
     */
    public void setCourseAndBotBtnLayout(RecyclerView courseRv, View courseLine, YDoctorAiAdapterItemModel item) {
        // Rows without a course list or course line are skipped entirely.
        if (courseRv == null || courseLine == null) return;
        List<YDoctorAiSaveInfoModel> courseInfoModel = null;
        // A live course list on the item wins; the saved JSON string is parsed only when that list
        // is null or empty.
        if (item.getCourseInfoList() != null && item.getCourseInfoList().size() > 0) {
            // 当前聊天课程列表
            courseInfoModel = item.getCourseInfoList();
        } else {
            if (!TextUtils.isEmpty(item.getSaveInfo())) {
                // 历史聊天数据解析
                courseInfoModel = analyHistoryCourseInfo(item.getSaveInfo());
            }
        }
        // 判断是否为空，进行课程列表和底部按钮布局的显示与隐藏
        if (courseInfoModel != null && courseInfoModel.size() > 0) {
            courseRv.setVisibility(View.VISIBLE);
            courseLine.setVisibility(View.VISIBLE);
        } else {
            return;
        }
        // 课程列表 适配
        setCourseReplyAdapter(courseRv, courseInfoModel, item.getPlanCourseList());
    }

    /**
     * 历史对话 回复中存在课程信息，进行解析
     *
     * @param saveInfoStr
     * @return
     */
    private List<YDoctorAiSaveInfoModel> analyHistoryCourseInfo(String saveInfoStr) {
        // Starts as an empty list, so an empty string or a parse failure both give the caller an
        // empty result, which it treats as no courses.
        List<YDoctorAiSaveInfoModel> saveInfoModelList = new ArrayList<>();
        if (!TextUtils.isEmpty(saveInfoStr)) {
            try {
                // Registering the deserializer for the element type routes every array element
                // through it.
                Gson gson = new GsonBuilder()
                        .registerTypeAdapter(YDoctorAiSaveInfoModel.class, new YDoctorAiSaveInfoModelDeserializer())
                        .create();
                Type type = new TypeToken<List<YDoctorAiSaveInfoModel>>() {
                }.getType();
                saveInfoModelList = gson.fromJson(saveInfoStr, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return saveInfoModelList;
    }

    /**
     * Builds one course entry from a JSON object. id, courseId, courseName, chapterName,
     * courseType, coverImg and isMust are read unconditionally, so if any is absent the call
     * throws and the catch in analyHistoryCourseInfo turns the whole list into an empty one.
     */
    private static class YDoctorAiSaveInfoModelDeserializer implements JsonDeserializer<YDoctorAiSaveInfoModel> {
        @Override
        public YDoctorAiSaveInfoModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject jsonObject = json.getAsJsonObject();
            YDoctorAiSaveInfoModel bt = new YDoctorAiSaveInfoModel();
            // A plain Gson is enough for the nested jumpUrl bean, which needs no custom handling.
            Gson gson = new Gson();
            String dataId = jsonObject.get("id").getAsString();
            String courseId = jsonObject.get("courseId").getAsString();
            String courseName = jsonObject.get("courseName").getAsString();
            String chapterName = jsonObject.get("chapterName").getAsString();
            String courseType = jsonObject.get("courseType").getAsString();
            String coverImg = jsonObject.get("coverImg").getAsString();
            // 去除字符串中的换行符
            dataId = dataId.replaceAll("\\\\n", "").replaceAll("\n", "");
            courseId = courseId.replaceAll("\\\\n", "").replaceAll("\n", "");
            courseName = courseName.replaceAll("\\\\n", "").replaceAll("\n", "");
            chapterName = chapterName.replaceAll("\\\\n", "").replaceAll("\n", "");
            courseType = courseType.replaceAll("\\\\n", "").replaceAll("\n", "");
            coverImg = coverImg.replaceAll("\\\\n", "").replaceAll("\n", "");


            bt.setId(dataId);
            bt.setCourseId(courseId);
            bt.setCourseName(courseName);
            bt.setChapterName(chapterName);
            bt.setCourseType(courseType);
            bt.setCoverImg(coverImg);
            // isMust must convert to a boolean, or the whole parse fails.
            bt.setMust(jsonObject.get("isMust").getAsBoolean());
            // jumpUrl is optional. An object is parsed directly. A string is parsed as JSON only
            // when it contains "{", falling back to null on bad JSON. Example: "none" gives null.
            // A JSON null or an array leaves the field unset.
            if (jsonObject.has("jumpUrl")) {
                JsonElement element = jsonObject.get("jumpUrl");
                if (element.isJsonObject()) {
                    YDoctorAiSaveInfoModel.JumpUrlBean jumpUrl = gson.fromJson(element, YDoctorAiSaveInfoModel.JumpUrlBean.class);
                    bt.setJumpUrl(jumpUrl);
                } else if (element.isJsonPrimitive()) {
                    String jumpUrlString = element.getAsString();
                    // 如果JsonElement是字符串，包含 "{" 时按JSON对象解析
                    if (jumpUrlString.contains("{")) {
                        try {
                            YDoctorAiSaveInfoModel.JumpUrlBean jumpUrl = gson.fromJson(jumpUrlString, YDoctorAiSaveInfoModel.JumpUrlBean.class);
                            bt.setJumpUrl(jumpUrl);
                        } catch (JsonSyntaxException ex) {
                            bt.setJumpUrl(null);
                        }
                    } else {
                        bt.setJumpUrl(null);
                    }
                }
            }
            return bt;
        }
    }


    /**
     * Finds the row's loading image through the adapter and shows a looping GIF, or hides it and
     * clears the drawable so the animation no longer holds the image.
     */
    public void setAiTextShow(int position, boolean isShow) {
        ImageView imageView = (ImageView) getAdapter().getViewByPosition(position, R.id.yd_yb_cb_course_loading_iv);
        if (isShow) {
            imageView.setVisibility(View.VISIBLE);
            GlideImageUtils.getInstance().loadGifWithLoop(getContext(), R.drawable.ai_write_loading, imageView, true);
        } else {
            imageView.setVisibility(View.GONE);
            imageView.setImageDrawable(null);
        }
    }

    /**
     * A new issue adapter is created per bind; clicks are forwarded with positions within the
     * issue list.
     */
    private void setIssueList(YDoctorAiYdTextItemView chatAiMainItemView, List<YDoctorAiAppidResponse.DataBean.YbDoctorHomeConfigQuestionsBean> presetIssueList) {
        YiDoctorAiChatIssueListAdapter issueListAdapter = new YiDoctorAiChatIssueListAdapter();
        chatAiMainItemView.issueRlv.setAdapter(issueListAdapter);
        issueListAdapter.setList(presetIssueList);
        issueListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (iChatAiChatIssueListItemClickListener != null) {
                iChatAiChatIssueListItemClickListener.itemClickListener(adapter, view, position);
            }
        });
    }

    /**
     * Acts on the issue layout of the last bound row only.
     */
    public void hideIssueList() {
        if (issueLay != null) {
            issueLay.setVisibility(View.GONE);
        }
    }

    /**
     * Showing always sets both the buttons and the line visible. Hiding only happens when the
     * buttons are currently visible. A row whose views are not found is left alone.
     */
    public void setShowBottomFunctionBtn(int index, boolean isShow) {
        RelativeLayout rlBottomFunctionBtn = (RelativeLayout) getAdapter().getViewByPosition(index, R.id.chat_ai_main_chat_ai_bot_btn_lay);
        View courseLine = getAdapter().getViewByPosition(index, R.id.chat_ai_main_chat_ai_course_line);
        if (rlBottomFunctionBtn != null && courseLine != null) {
            if (isShow) {
                rlBottomFunctionBtn.setVisibility(View.VISIBLE);
                courseLine.setVisibility(View.VISIBLE);
            } else {
                if (rlBottomFunctionBtn.getVisibility() == View.VISIBLE) {
                    rlBottomFunctionBtn.setVisibility(View.GONE);
                    courseLine.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * 底部点击事件
     *
     * @param btnLay
     */
    public void mOnChildItemClick(RelativeLayout btnLay, RelativeLayout parentEvaluaLay, int index) {
        // When btnLay is null every lookup is skipped, so no button gets a listener.
        ImageView botAudioIv = null;
        ImageView evaluaIv = null;
        ImageView yetIv = null, noYetIv = null, copyIv = null;
        if (btnLay != null) {
            botAudioIv = btnLay.findViewById(R.id.chat_ai_main_chat_ai_bot_audio_iv);

            evaluaIv = btnLay.findViewById(R.id.chat_ai_main_chat_ai_evalua_iv);

            yetIv = btnLay.findViewById(R.id.chat_ai_main_chat_ai_bot_yet_tv);

            noYetIv = btnLay.findViewById(R.id.chat_ai_main_chat_ai_bot_noyet_tv);

            copyIv = btnLay.findViewById(R.id.chat_ai_main_chat_ai_bot_copy_tv);
        }
        if (botAudioIv != null) {
            // Audio and copy both report through chatAiChildItemClickListener, so the host tells
            // them apart by the clicked view.
            botAudioIv.setOnClickListener(v -> {
                if (iYDoctorAiChatAiChildItemListener != null) {
                    iYDoctorAiChatAiChildItemListener.chatAiChildItemClickListener(v, index);
                }
            });
        }
        if (evaluaIv != null) {
            evaluaIv.setOnClickListener(v -> {
                if (iYDoctorAiChatAiChildItemListener != null) {
                    iYDoctorAiChatAiChildItemListener.chatAiChildItemEvaluaBtnClickListener(v, parentEvaluaLay, index);
                }
            });
        }
        if (yetIv != null) {
            // Final copies let the lambdas capture both views; each button passes both views, so
            // the host can update the pair together.
            ImageView finalYetIv = yetIv;
            ImageView finalNoYetIv = noYetIv;
            yetIv.setOnClickListener(v -> {
                if (iYDoctorAiChatAiChildItemListener != null) {
                    iYDoctorAiChatAiChildItemListener.chatAiChildItemReSolvBtnClickListener(v, finalYetIv, finalNoYetIv, index);
                }
            });
        }
        // Same pair as the solve-yes button, so either click gives the host both views.
        if (noYetIv != null) {
            ImageView finalYetIv = yetIv;
            ImageView finalNoYetIv = noYetIv;
            noYetIv.setOnClickListener(v -> {
                if (iYDoctorAiChatAiChildItemListener != null) {
                    iYDoctorAiChatAiChildItemListener.chatAiChildItemReSolvBtnClickListener(v, finalYetIv, finalNoYetIv, index);
                }
            });
        }
        if (copyIv != null) {
            copyIv.setOnClickListener(v -> {
                if (iYDoctorAiChatAiChildItemListener != null) {
                    iYDoctorAiChatAiChildItemListener.chatAiChildItemClickListener(v, index);
                }
            });
        }

    }


    /**
     * 问题列表 item 点击监听
     *
     * @param iChatAiChatIssueListItemClickListener
     */
    public void setiChatAiChatIssueListItemClickListener(IChatAiChatIssueListItemClickListener iChatAiChatIssueListItemClickListener) {
        // Stored and read only when an issue row is clicked.
        this.iChatAiChatIssueListItemClickListener = iChatAiChatIssueListItemClickListener;
    }

    /**
     * item 点击监听
     *
     * @param iYDoctorAiChatAiChildItemListener
     */
    public void setiYDoctorAiChatAiChildItemListener(IYDoctorAiChatAiChildItemListener iYDoctorAiChatAiChildItemListener) {
        // Stored for all bottom-button, course and evaluation clicks in rows bound afterwards as
        // well as earlier, since every listener reads the field at click time.
        this.iYDoctorAiChatAiChildItemListener = iYDoctorAiChatAiChildItemListener;
    }

    /**
     * item 点击事件 接口
     */
    public interface IYDoctorAiChatAiChildItemListener {
        // 底部语音、复制按钮点击
        void chatAiChildItemClickListener(View view, int index);

        // 课程列表 item 点击事件
        void courseItemClickListener(BaseQuickAdapter adapter, View view, int index);

        // 课程列表 加入听听列表按钮点击事件
        void courseItemJoinTpClickListener(BaseQuickAdapter adapter, View view, int index);

        // 是否解决按钮点击
        void chatAiChildItemReSolvBtnClickListener(View view, ImageView yetIv, ImageView noYetIv, int index);

        // 评价按钮点击
        void chatAiChildItemEvaluaBtnClickListener(View evaluaIv, RelativeLayout parentLay, int index);

        // 提交
        void chatAiChildItemEvaluaSubmitBtnClickListener(View view, ImageView evaluaIv, RelativeLayout parentEvaluaLay, float ratingBarCount, int index);

        // 去点评
        void chatAiChildItemDoAppraisalBtnClickListener(TextView appraisalBtnTv, LinearLayout cbAppraisalLay, YDoctorAiAdapterItemModel model, int modelIndex);

    }

    /**
     * 设置评价
     */
    public void setEvaluaLayout(LinearLayout cbAppraisalLay, YDoctorAiAdapterItemModel item, int index) {
        // Shown only when the item has evaluation info; the click listener is attached either way.
        if (cbAppraisalLay == null) return;
        if (item != null && item.getEvaluaInfoList() != null && item.getEvaluaInfoList().size() > 0) {
            cbAppraisalLay.setVisibility(View.VISIBLE);
        } else {
            cbAppraisalLay.setVisibility(View.GONE);
        }

        TextView appraisalBtn = cbAppraisalLay.findViewById(R.id.yd_yb_cb_appraisal_btn_tv);
        // Captures this item and index, so the host receives the model the row was bound with.
        appraisalBtn.setOnClickListener(v -> {
            if (iYDoctorAiChatAiChildItemListener != null) {
                iYDoctorAiChatAiChildItemListener.chatAiChildItemDoAppraisalBtnClickListener(appraisalBtn, cbAppraisalLay, item, index);
            }
        });
    }

    /**
     * 解决按钮状态
     *
     * @param yet
     * @param noYet
     * @param isSolve
     */
    public void setResolBtn(ImageView yet, ImageView noYet, String isSolve) {
        // "1" shows only the yes button and "2" only the no button, each with its checked icon and
        // tag "1". Any other value, such as "0", leaves both views as they were.
        if (isSolve == null || yet == null || noYet == null) return;
        if (TextUtils.equals(isSolve, "1")) {
            yet.setVisibility(View.VISIBLE);
            noYet.setVisibility(View.GONE);
            yet.setImageResource(R.mipmap.yet_solve_checked_icon);
            yet.setTag("1");
        } else if (TextUtils.equals(isSolve, "2")) {
            yet.setVisibility(View.GONE);
            noYet.setVisibility(View.VISIBLE);
            noYet.setImageResource(R.mipmap.no_yet_solve_checked_icon);
            noYet.setTag("1");
        }
    }

    /**
     * 评分
     */
    public void evaluateRb(LinearLayout chatAiTextLlay, int index) {

        // All views are looked up inside the text layout passed in.
        RatingBar evaluationRb = chatAiTextLlay.findViewById(R.id.yd_yb_rep_txt_evalu_rb);
        TextView submitEvaluBtn = chatAiTextLlay.findViewById(R.id.yd_yb_rep_txt_submit_evalu_btn);
        TextView evaluStateTv = chatAiTextLlay.findViewById(R.id.yd_fb_hi_item_evalu_state_tv);
        RelativeLayout parentEvaluaLay = chatAiTextLlay.findViewById(R.id.yd_yb_rep_txt_parent_evalu_rl);

        // The bar starts from the shared rating, not from anything stored on the item.
        evaluationRb.setStar(mRatingCount);
        // A one-element array lets the lambdas both update and read this row's latest rating;
        // mRatingCount is updated as well, so later binds start from it.
        final float[] rowRating = {mRatingCount};
        getRatingCountStateTxt(mRatingCount);
        evaluStateTv.setText(mRatingCountStateTxt);
        evaluationRb.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                mRatingCount = RatingCount;
                rowRating[0] = RatingCount;
                getRatingCountStateTxt(mRatingCount);
                evaluStateTv.setText(mRatingCountStateTxt);
            }
        });

        // The evaluate icon is looked up when the submit button is clicked, and the host receives
        // the rating last reported for this row.
        submitEvaluBtn.setOnClickListener(v -> {
            ImageView evaluaIv = chatAiTextLlay.findViewById(R.id.chat_ai_main_chat_ai_evalua_iv);

            if (iYDoctorAiChatAiChildItemListener != null) {
                iYDoctorAiChatAiChildItemListener.chatAiChildItemEvaluaSubmitBtnClickListener(v, evaluaIv, parentEvaluaLay, rowRating[0], index);
            }
        });
    }


    /**
     * 评分是显示评价按钮
     * 不显示评价按钮，显示对应的评价布局
     *
     * @param evaluaIv
     */
    public void setEvaluaBtn(RelativeLayout parentEvaluaLay, ImageView evaluaIv, String src) {
        // A non-empty score shows the checked icon and the already-evaluated layout inside a
        // visible parent. An empty or null score shows the default icon, hides the parent and
        // restores the input layout.
        if (evaluaIv == null) return;
        LinearLayout evaluLay = parentEvaluaLay.findViewById(R.id.yd_yb_rep_txt_evalu_lay);
        LinearLayout yetEvaluLay = parentEvaluaLay.findViewById(R.id.yd_yb_rep_txt_yet_evalu_lay);
        if (!TextUtils.isEmpty(src)) {
            evaluaIv.setImageResource(R.mipmap.evalue_checked_icon);
            evaluaIv.setVisibility(View.VISIBLE);
            if (parentEvaluaLay != null) {
                evaluLay.setVisibility(View.GONE);
                parentEvaluaLay.setVisibility(View.VISIBLE);
                yetEvaluLay.setVisibility(View.VISIBLE);
            }
        } else {
            evaluaIv.setVisibility(View.VISIBLE);
            evaluaIv.setImageResource(R.mipmap.evalue_def_icon);
            parentEvaluaLay.setVisibility(View.GONE);
            evaluLay.setVisibility(View.VISIBLE);
            yetEvaluLay.setVisibility(View.GONE);
        }
    }

    /**
     * 设置分数评价状态
     *
     * @param RatingCount
     */
    private void getRatingCountStateTxt(float RatingCount) {
        // Exact float comparisons mean only whole values 1 to 5 change the label. Example: 3.5
        // leaves the previous label, which is still null if no whole rating was seen.
        if (RatingCount == 1.0f) {
            mRatingCountStateTxt = "很不满意";
        } else if (RatingCount == 2.0f) {
            mRatingCountStateTxt = "不满意";
        } else if (RatingCount == 3.0f) {
            mRatingCountStateTxt = "一般";
        } else if (RatingCount == 4.0f) {
            mRatingCountStateTxt = "满意";
        } else if (RatingCount == 5.0f) {
            mRatingCountStateTxt = "很满意";
        }
    }

    /**
     * Appends the chunk to the position's stored text. Below API 24 the block is skipped, so
     * nothing is stored.
     */
    private void setShowData(String content, int index) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String stringBuilder = itemTextMap.getOrDefault(index, "");
            TextUtils.equals(content, "AI回复加载完成");

            stringBuilder += content;
            itemTextMap.put(index, stringBuilder);

        }
    }

    /**
     * Appends the chunk and, after the delay, renders the whole accumulated text, then notifies
     * the activity with the position. Example: chunks Hel and lo at position 3 give Hello, and
     * each delayed render shows what had accumulated when it ran.
     */
    public void showText(TextView chatiAiTv, String content, int index) {

        setShowData(content, index);
        AndroidUtilities.postDelayed(() -> {
            String markdownText = "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Below API 24 this stays empty, so the view is rendered with an empty string.
                markdownText = itemTextMap.getOrDefault(index, "");
            }
            // 渲染 Markdown 文本
            anayMarkDownText(chatiAiTv, markdownText);
            if (mActivity != null && mActivity.iChatAiTextShowListener != null) {
                mActivity.iChatAiTextShowListener.loadAiTextConstaListener(index);
            }

        }, delay);
    }

    /**
     * Replaces the model at this position, hides the row's loading box, shows the chat box and
     * title, then streams the content through showText. The row's views are fetched from the
     * adapter by position.
     */
    public void updateFirstItem(int position, YDoctorAiAdapterItemModel item) {
        getAdapter().getData().set(position, item);
        LinearLayout loadingLlay = (LinearLayout) getAdapter().getViewByPosition(position, R.id.chat_ai_main_chat_loading_llay);
        LinearLayout chatAiLlay = (LinearLayout) getAdapter().getViewByPosition(position, R.id.chat_ai_main_chat_ai_llay);
        ChatAiLoadingView.getInstance().hintLoading(loadingLlay);
        chatAiLlay.setVisibility(View.VISIBLE);
        ((TextView) getAdapter().getViewByPosition(position, R.id.yd_yb_chat_logo_title_tv)).setText(item.getLogoTitle());
        showText((TextView) getAdapter().getViewByPosition(position, R.id.chat_ai_main_chat_ai_tv), item.getContent(), position);
    }

}
