/*
 * Holds the network addresses the program calls, as public static String fields of one class, for
 * other code to read through the class name. Each literal repeats the full scheme and host, and no
 * shared base string exists, so moving a host means editing each literal that names it. Most
 * literals point at the main API host; the error log, the SDK number check, the agent addresses
 * and the OAuth addresses use other hosts. Some literals are templates: @1, @2 and so on mark
 * values to fill in, two use brace names instead, and a few end in a slash for a value appended as
 * a final path segment. Fields under a "Same address as" comment copy another field once, during
 * class initialization, in textual order.
 */
package com.pridavan.dyzx.base;

/**
 * Declares no instance fields and no constructor, so the default public constructor applies and an
 * instance carries no state of its own. No field is final, so code can reassign any of them at run
 * time. Only that one field changes, and only for later reads: an alias that copied the field
 * during class initialization keeps the earlier string. An alias must stay below the field it
 * copies, because Java rejects a static initializer that reads a field declared later in the same
 * class by simple name.
 */
public class ApiUrls {
    //x5Sdk
    public static String x5SdkAvailableNumberUrl = "https://tbsfile.imtt.qq.com/tbs/x5sdk/getavailablenumber";
    //错误日志
    public static String errorMsgUrl = "https://book.learning-app.example/errorMsg.php";
    //启用页
    public static String splashScreenOrLoadPageUrl = "https://api.learning-app.example/app/api/splashScreenOrLoadPage";
    // Same address as splashScreenOrLoadPageUrl.
    public static String ADVERTISE_LIST = splashScreenOrLoadPageUrl;
    //校验任务是否满足先决条件
    public static String checkTaskPreConditionUrl = "https://api.learning-app.example/app/taskPreCondition/check";
    /**
     * Shares the /app/setting/ prefix with getUserInfoUrl, modifyUserInfoUrl, modifyMobileUrl and
     * the other singular "setting" addresses. The masked-state addresses further down use a plural
     * "settings" segment instead, so the two groups cannot be derived from one shared prefix.
     */
    public static String commonSettingUrl = "https://api.learning-app.example/app/setting/common";
    //发送验证码
    public static String sendTencentCodeUrl = "https://api.learning-app.example/app/api/app/sendTencentCode";
    // Same address as sendTencentCodeUrl.
    public static String SEND_SMS_CODE = sendTencentCodeUrl;
    // Same address as sendTencentCodeUrl.
    public static String sendSmsCodeUrl = sendTencentCodeUrl;
    //校验手机参数
    public static String checkPhoneUrl = "https://api.learning-app.example/app/api/app/checkPhone";
    //校验用户的验证码
    public static String validateTencentCodeUrl = "https://api.learning-app.example/app/api/app/validateTencentCode";
    // Same address as validateTencentCodeUrl.
    public static String CHECK_SMS_CODE = validateTencentCodeUrl;
    // Same address as validateTencentCodeUrl.
    public static String checkSmsCodeUrl = validateTencentCodeUrl;
    //用语音的方式,发送验证码
    public static String sendTtsVoiceUrl = "https://api.learning-app.example/app/api/app/sendTtsVoice";
    //手机号判断是否注册
    public static String phoneIsRegisterUrl = "https://api.learning-app.example/app/api/app/bizEducationalApp/phoneIsRegister";
    //注册
    public static String registerUrl = "https://api.learning-app.example/app/api/app/register";
    //登录
    public static String loginUrl = "https://api.learning-app.example/auth/login";
    //绑定unionId
    public static String unionIdBindingUrl = "https://api.learning-app.example/app/syncUnionId/unionIdApi/binding";
    //解除绑定
    public static String unionIdUnBindingUrl = "https://api.learning-app.example/app/syncUnionId/unionIdApi/unBinding";
    //查询微信绑定信息
    public static String selectWechatBindInfoUrl = "https://api.learning-app.example/app/syncUnionId/unionIdApi/selectWechatBinBindInfo";
    /**
     * Shares the /app/student/ controller path with getInviteUserInfoUrl and bindInviteUserInfoUrl
     * further down; only the last segment differs, so a change to the student prefix must be made
     * in each literal separately.
     */
    public static String getInviteUserInfoFromLiveUrl = "https://api.learning-app.example/app/student/getInviteUserInfoFromLive";
    //登出
    public static String logoutAppUrl = "https://api.learning-app.example/auth/logoutApp";
    //获取课程不用登录的分享地址
    public static String getCourseShareShortLinkUrl = "https://api.learning-app.example/app/api/app/courseNoLogin/getCourseShareShortLink";
    //获取个人中心
    public static String getUserInfoUrl = "https://api.learning-app.example/app/setting/getUserInfo";
    // Same address as getUserInfoUrl.
    public static String USER_INFO = getUserInfoUrl;
    // 获取登录用户信息
    public static String getLoginStudentDetailUrl = "https://api.learning-app.example/app/setting/getLoginStudentDetail";
    //查询读书会
    public static String getBookClubsUrl = "https://api.learning-app.example/app/app/baseBookClubApp/getBookClubs";
    //查询读书会
    public static String getBookClubsBizUrl = "https://api.learning-app.example/app/api/app/bizBookClubApp/getBookClubs";
    //查询计划下商品列表
    public static String streamPlanProductListUrl = "https://api.learning-app.example/app/streamPlanProductApp/list?streamPlanId=@1";
    //查询活动
    public static String getBizBookClubActivitysV5AppUrl = "https://api.learning-app.example/app/app/bizBookClubActivityApp/V5/getBizBookClubActivitys";
    /**
     * Differs from getBizBookClubActivitysV5AppUrl above in more than one segment: this one runs
     * through /app/api/app/bizBookClubApp/, that one through /app/app/bizBookClubActivityApp/.
     * Both keep the V5 segment and the same final name, so picking the wrong field reaches another
     * controller, not merely another version.
     */
    public static String getBizBookClubActivitysV5Url = "https://api.learning-app.example/app/api/app/bizBookClubApp/V5/getBizBookClubActivitys";
    //check app status
    public static String appUpdateStatusUrl = "https://api.learning-app.example/app/student/appUpdateStatus";

    /**
     * Sits under the courseNoLogin controller together with getCourseShareShortLinkUrl. Its
     * counterpart selectExcellentParentGrowthCampListUrl goes through bizServiceScheduleApp
     * instead, so the two cannot be turned into each other by adding or dropping the /api/
     * segment.
     */
    public static String selectExcellentParentGrowthCampListNoLoginUrl = "https://api.learning-app.example/app/api/app/courseNoLogin/selectExcellentParentGrowthCampList";
    /**
     * Uses the /appV5/ root rather than /app/. getCourseOrSchedulesNoLoginUrl below is the same
     * string with an /api/ segment inserted after /appV5/, and nothing else changed.
     */
    public static String getCourseOrSchedulesUrl = "https://api.learning-app.example/appV5/baseMemberRightsToCourse/getCourseOrSchedules";
    /**
     * Has the shape /app/third/<provider>/paymentAppPay, which aliPaymentAppPayUrl repeats with a
     * different provider segment. payWechatAppUrl copies this value once, at class initialization.
     */
    public static String wxPaymentAppPayUrl = "https://api.learning-app.example/app/third/wxPay/paymentAppPay";
    // Same address as wxPaymentAppPayUrl.
    public static String payWechatAppUrl = wxPaymentAppPayUrl;
    /**
     * One of several /app/bizStudentOrderAppController/ addresses, alongside addStudentOrderUrl,
     * orderDetailUrl, selectOrderDetailUrl, myOrderListUrl and the card pre-order addresses; they
     * share no base constant.
     */
    public static String payStudentOrderUrl = "https://api.learning-app.example/app/bizStudentOrderAppController/payStudentOrder";
    /**
     * Its counterpart expertSupportCountNoLoginUrl swaps the controller to
     * /app/api/bizExpertSupportNoLogin/ and renames the final segment from count to
     * expertSupportCount. The two strings therefore differ in two places, not just by an added
     * /api/ segment.
     */
    public static String expertSupportCountUrl = "https://api.learning-app.example/app/bizExpertSupportApp/count";
    /**
     * Sits directly under /app/api/ with no controller segment between. LIVE_SUBSCRIBE below takes
     * a copy of this string when the class initializes, so reassigning this field later leaves
     * LIVE_SUBSCRIBE on the earlier value.
     */
    public static String updateSubscribeStatusUrl = "https://api.learning-app.example/app/api/updateSubscribeStatus";
    // Same address as updateSubscribeStatusUrl.
    public static String LIVE_SUBSCRIBE = updateSubscribeStatusUrl;
    /**
     * Part of the /app/circle/ group, next to delCircleCommentUrl, addCircleCommentReplyUrl and
     * updateCircleViewNumUrl. deleteStudentCircleUrl copies it during class initialization.
     */
    public static String delStudentCircleUrl = "https://api.learning-app.example/app/circle/delStudentCircle";
    // Same address as delStudentCircleUrl.
    public static String deleteStudentCircleUrl = delStudentCircleUrl;
    /**
     * Belongs to the /app/bizEvaluateSystem/ group, which also holds the evaluate-code, report and
     * question addresses further down. getIsSignUrl is a copy taken at class initialization.
     */
    public static String evaluateGetIsSignUrl = "https://api.learning-app.example/app/bizEvaluateSystem/getIsSign";
    // Same address as evaluateGetIsSignUrl.
    public static String getIsSignUrl = evaluateGetIsSignUrl;
    /**
     * First of the /app/friendship/ addresses; check, save, saveFamily, agreeNum, removeDiary,
     * getMemberList, editFriendMemo and getFamilyList follow under the same prefix.
     */
    public static String friendshipGetStudentUrl = "https://api.learning-app.example/app/friendship/getStudent";
    // Same address as friendshipGetStudentUrl.
    public static String getFriendshipStudentUrl = friendshipGetStudentUrl;
    /**
     * Shares the /app/bizQuestionAnswerCircusee/ controller with the thumbUpOrCancelNew addresses,
     * getAgreeStudentHeadPortraitsUrl and iWantToWatchUrl.
     */
    public static String questionAnswerCollectUrl = "https://api.learning-app.example/app/bizQuestionAnswerCircusee/collect";
    // Same address as questionAnswerCollectUrl.
    public static String collectQuestionAnswerUrl = questionAnswerCollectUrl;
    /**
     * Opens the /app/ai/doctor/ group, which later gains addHistory, editHistory,
     * editHistoryDetail, deleteHistory, listHistory and the greeting, advisor and speech
     * addresses. addDoctorHistoryDetailUrl copies this value at class initialization.
     */
    public static String aiDoctorAddHistoryDetailOneUrl = "https://api.learning-app.example/app/ai/doctor/addHistoryDetailOne";
    // Same address as aiDoctorAddHistoryDetailOneUrl.
    public static String addDoctorHistoryDetailUrl = aiDoctorAddHistoryDetailOneUrl;
    /**
     * One of the /app/levelDeliver/ addresses. TASK_STATE_URL is a copy made during class
     * initialization, so both read the same string unless one of them is reassigned afterwards.
     */
    public static String selectTaskCompleteInfoUrl = "https://api.learning-app.example/app/levelDeliver/selectTaskCompleteInfo";
    // Same address as selectTaskCompleteInfoUrl.
    public static String TASK_STATE_URL = selectTaskCompleteInfoUrl;
    public static String guidanceSaveUrl = "https://api.learning-app.example/app/guidance/save";
    // Same address as guidanceSaveUrl.
    public static String saveGuidanceUrl = guidanceSaveUrl;
    /**
     * Paired with endTaskVideoLearnUrl: both sit under /app/ybStudyExecutionPlan/ and differ only
     * in the start or end prefix of the last segment.
     */
    public static String startTaskVideoLearnUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/startTaskVideoLearn";
    /**
     * Counterpart of selectExcellentParentGrowthCampListNoLoginUrl; this one goes through
     * /app/bizServiceScheduleApp/. selectServiceExcellentParentGrowthCampListUrl copies it at
     * class initialization.
     */
    public static String selectExcellentParentGrowthCampListUrl = "https://api.learning-app.example/app/bizServiceScheduleApp/selectExcellentParentGrowthCampList";
    // Same address as selectExcellentParentGrowthCampListUrl.
    public static String selectServiceExcellentParentGrowthCampListUrl = selectExcellentParentGrowthCampListUrl;
    /**
     * Equals getCourseOrSchedulesUrl with /api/ inserted after /appV5/; the remaining path is
     * identical. memberRightsCourseOrSchedulesUrl copies this string at class initialization.
     */
    public static String getCourseOrSchedulesNoLoginUrl = "https://api.learning-app.example/appV5/api/baseMemberRightsToCourse/getCourseOrSchedules";
    // Same address as getCourseOrSchedulesNoLoginUrl.
    public static String memberRightsCourseOrSchedulesUrl = getCourseOrSchedulesNoLoginUrl;
    /**
     * Same /app/third/<provider>/paymentAppPay shape as wxPaymentAppPayUrl with the other provider
     * segment. aliPayPaymentUrl copies it during class initialization.
     */
    public static String aliPaymentAppPayUrl = "https://api.learning-app.example/app/third/aliPay/paymentAppPay";
    // Same address as aliPaymentAppPayUrl.
    public static String aliPayPaymentUrl = aliPaymentAppPayUrl;
    /**
     * Part of the /app/family/ group, the largest family-related prefix here, which is separate
     * from the /app/smallFamily/ addresses. familyStatusUrl holds a copy.
     */
    public static String getFamilyStatusUrl = "https://api.learning-app.example/app/family/getFamilyStatus";
    // Same address as getFamilyStatusUrl.
    public static String familyStatusUrl = getFamilyStatusUrl;
    /**
     * Goes through /app/api/bizExpertSupportNoLogin/, the same controller as
     * expertSupportDetailNoLoginUrl, expertSupportListNoLoginUrl and
     * getAllBaseKnowledgeGraphNoLoginUrl.
     */
    public static String expertSupportCountNoLoginUrl = "https://api.learning-app.example/app/api/bizExpertSupportNoLogin/expertSupportCount";
    /**
     * Holds the same text as liveStreamPlanRemindUrl2 further down, but as a separate literal in a
     * separate field. Reassigning or editing one leaves the other on the old address.
     */
    public static String liveStreamPlanRemindUrl = "https://api.learning-app.example/app/streamPlan/liveStreamPlanRemind";
    /**
     * Under /app/circle/ like addCircleCommentInfoUrl and getCircleCommentListNewUrl;
     * deleteSocialCircleCommentReplyUrl uses the same prefix with a different final segment.
     */
    public static String addCircleCommentReplyUrl = "https://api.learning-app.example/app/circle/addCircleCommentReply";
    /**
     * One of the evaluate-code addresses on /app/bizEvaluateSystem/, with getMyEvaluateCodeUrl,
     * getMyEvaluateCodeUnUseUrl, getMyEvaluateCodeUseUrl and shareEvaluateCodeUrl.
     */
    public static String enterEvaluateCodeUrl = "https://api.learning-app.example/app/bizEvaluateSystem/enterEvaluateCode";
    public static String friendshipCheckUrl = "https://api.learning-app.example/app/friendship/check";
    /**
     * The only field here on the /app/collectRecord/ path.
     */
    public static String selectCollectRecordListUrl = "https://api.learning-app.example/app/collectRecord/selectCollectRecordList";
    /**
     * Another /app/ai/doctor/ address; editHistorySaveTypeUrl is a copy made during class
     * initialization.
     */
    public static String aiDoctorEditHistorySaveTypeUrl = "https://api.learning-app.example/app/ai/doctor/editHistorySaveType";
    // Same address as aiDoctorEditHistorySaveTypeUrl.
    public static String editHistorySaveTypeUrl = aiDoctorEditHistorySaveTypeUrl;
    /**
     * Part of the /app/custom/ group, which also holds the exclusive-plan notice and unread-count
     * addresses and getTaskDetailsUrl.
     */
    public static String saveStudyPlanLearningPositionUrl = "https://api.learning-app.example/app/custom/saveStudyPlanLearningPosition";
    /**
     * Shares /app/system/ybDoctorEvaluationListRecord/ with updateEvaluationAnswerUrl,
     * selectIsCompleteEvaUrl, insertEvaluationPackageResultUrl and
     * saveEvaluationListRecordStudyExcellenceH5Url.
     */
    public static String evaAddFamilyMemberUrl = "https://api.learning-app.example/app/system/ybDoctorEvaluationListRecord/evaAddFamilyMember";
    /**
     * Counterpart of startTaskVideoLearnUrl on the same controller; only the start or end prefix
     * of the last segment differs.
     */
    public static String endTaskVideoLearnUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/endTaskVideoLearn";
    /**
     * Has a doubled app segment, /app/app/baseBookClubApp/. getBookClubDetailNoLoginUrl goes
     * through /app/api/app/bizBookClubApp/ instead, so both the prefix and the controller name
     * change between the two.
     */
    public static String getBookClubDetailUrl = "https://api.learning-app.example/app/app/baseBookClubApp/getBookClubDetail";
    /**
     * Last segment kept exactly as written; it sits on /app/bizStudentOrderAppController/ with the
     * other order addresses.
     */
    public static String checkCnRsdCdUrl = "https://api.learning-app.example/app/bizStudentOrderAppController/checkCnRsdCd";
    /**
     * Uses a /cmb/allin/ root outside /app/; no other field here shares that root.
     */
    public static String allinPayUrl = "https://api.learning-app.example/cmb/allin/allinPay";
    /**
     * One of the /app/setting/ addresses, like modifyUserInfoUrl and modifyMobileUrl, differing
     * only in the final segment.
     */
    public static String modifyTeacherInfoUrl = "https://api.learning-app.example/app/setting/modifyTeacherInfo";
    /**
     * Counterpart expertSupportDetailNoLoginUrl keeps the final detail segment but moves to
     * /app/api/bizExpertSupportNoLogin/, so the controller name changes as well as the prefix.
     */
    public static String expertSupportDetailUrl = "https://api.learning-app.example/app/bizExpertSupportApp/detail";
    /**
     * Part of the /app/streamPlan/ group. liveStreamQuestionListUrl holds a copy taken when the
     * class initializes.
     */
    public static String streamPlanQuestionListUrl = "https://api.learning-app.example/app/streamPlan/questionList";
    // Same address as streamPlanQuestionListUrl.
    public static String liveStreamQuestionListUrl = streamPlanQuestionListUrl;
    /**
     * Under /app/circle/ next to delStudentCircleUrl. deleteCircleCommentUrl copies it during
     * class initialization.
     */
    public static String delCircleCommentUrl = "https://api.learning-app.example/app/circle/delCircleComment";
    // Same address as delCircleCommentUrl.
    public static String deleteCircleCommentUrl = delCircleCommentUrl;
    /**
     * Base of the evaluate-code group; getMyEvaluateCodeUnUseUrl and getMyEvaluateCodeUseUrl
     * append UnUse and Use to this same final segment.
     */
    public static String getMyEvaluateCodeUrl = "https://api.learning-app.example/app/bizEvaluateSystem/getMyEvaluateCode";
    /**
     * Its sibling friendshipSaveFamilyUrl appends Family to the same final segment.
     * saveFriendshipUrl copies this string at class initialization.
     */
    public static String friendshipSaveUrl = "https://api.learning-app.example/app/friendship/save";
    // Same address as friendshipSaveUrl.
    public static String saveFriendshipUrl = friendshipSaveUrl;
    /**
     * Uses the plural /app/settings/ segment, like insertMaskedStateUrl, updateMaskedStateUrl and
     * their All variants, unlike the singular /app/setting/ addresses. Changing one group's prefix
     * does not touch the other.
     */
    public static String selectMaskedStateUrl = "https://api.learning-app.example/app/settings/selectMaskedState";
    /**
     * Another /app/ai/doctor/ address; editHistoryDetailUrl copies it once, at class
     * initialization.
     */
    public static String aiDoctorEditHistoryDetailUrl = "https://api.learning-app.example/app/ai/doctor/editHistoryDetail";
    // Same address as aiDoctorEditHistoryDetailUrl.
    public static String editHistoryDetailUrl = aiDoctorEditHistoryDetailUrl;
    /**
     * Part of /app/buddy/campScheduleMember/ with cancel, join, evaluate and getCancelCount.
     * PLAN_EVALUATE_URL is a copy, so reassigning this field later does not update it.
     */
    public static String campScheduleMemberCheckCanEvaluateUrl = "https://api.learning-app.example/app/buddy/campScheduleMember/checkCanEvaluate";
    // Same address as campScheduleMemberCheckCanEvaluateUrl.
    public static String PLAN_EVALUATE_URL = campScheduleMemberCheckCanEvaluateUrl;
    /**
     * On /app/ybStudyExecutionPlan/. PLAN_PROGRESS copies it when the class initializes.
     */
    public static String selectPlanProgressUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectPlanProgress";
    // Same address as selectPlanProgressUrl.
    public static String PLAN_PROGRESS = selectPlanProgressUrl;
    /**
     * Uses /app/buddy/campSchedule/, without Member, like campScheduleGetInfoUrl and
     * campScheduleSignInStatusUrl; the Member addresses above use a separate controller segment.
     */
    public static String campScheduleListUrl = "https://api.learning-app.example/app/buddy/campSchedule/list";
    /**
     * Goes through /app/api/app/bizBookClubApp/, unlike getBookClubDetailUrl's
     * /app/app/baseBookClubApp/. getBookClubDetailApiUrl copies this value during class
     * initialization.
     */
    public static String getBookClubDetailNoLoginUrl = "https://api.learning-app.example/app/api/app/bizBookClubApp/getBookClubDetail";
    // Same address as getBookClubDetailNoLoginUrl.
    public static String getBookClubDetailApiUrl = getBookClubDetailNoLoginUrl;
    /**
     * Uses /app/businessCourseSchedule/ with no version segment, whereas
     * getBusinessCourseSchedulesUrl and getBusinessCourseScheduleDetailUrl insert V1 after the
     * controller.
     */
    public static String getPromptMessageUrl = "https://api.learning-app.example/app/businessCourseSchedule/getPromptMessage";
    /**
     * Sits under /app/api/aliPay/, a different prefix from aliPaymentAppPayUrl's
     * /app/third/aliPay/. getAliPayStatusUrl copies this value at class initialization.
     */
    public static String getAliPayStatusOrderIdUrl = "https://api.learning-app.example/app/api/aliPay/getPayStatusOrderId";
    // Same address as getAliPayStatusOrderIdUrl.
    public static String getAliPayStatusUrl = getAliPayStatusOrderIdUrl;
    /**
     * The path spells Bystudent with a lowercase s, unlike the field name; the literal is what
     * gets requested, so the text must stay as written. boundFamilyByStudentIdUrl copies this V2
     * string.
     */
    public static String boundFamilyByStudentIdV2Url = "https://api.learning-app.example/app/family/boundFamilyBystudentIdV2";
    // Same address as boundFamilyByStudentIdV2Url.
    public static String boundFamilyByStudentIdUrl = boundFamilyByStudentIdV2Url;
    /**
     * Same controller as expertSupportCountNoLoginUrl; its final segment is detail, matching
     * expertSupportDetailUrl's final segment.
     */
    public static String expertSupportDetailNoLoginUrl = "https://api.learning-app.example/app/api/bizExpertSupportNoLogin/detail";
    /**
     * Part of /app/streamPlan/. publishQuestionUrl copies it during class initialization.
     */
    public static String streamPlanPublishQuestionUrl = "https://api.learning-app.example/app/streamPlan/publishQuestion";
    // Same address as streamPlanPublishQuestionUrl.
    public static String publishQuestionUrl = streamPlanPublishQuestionUrl;
    /**
     * On /app/circle/; its final segment names a social circle comment reply, which differs from
     * addCircleCommentReplyUrl's final segment in more than the verb.
     */
    public static String deleteSocialCircleCommentReplyUrl = "https://api.learning-app.example/app/circle/deleteSocialCircleCommentReply";
    /**
     * Equals getMyEvaluateCodeUrl's path with UnUse appended to the final segment.
     */
    public static String getMyEvaluateCodeUnUseUrl = "https://api.learning-app.example/app/bizEvaluateSystem/getMyEvaluateCodeUnUse";
    /**
     * Extends friendshipSaveUrl's final segment with Family. saveFamilyFriendshipUrl copies it
     * once, at class initialization.
     */
    public static String friendshipSaveFamilyUrl = "https://api.learning-app.example/app/friendship/saveFamily";
    // Same address as friendshipSaveFamilyUrl.
    public static String saveFamilyFriendshipUrl = friendshipSaveFamilyUrl;
    /**
     * Paired with insertMaskedStateAllUrl, which appends All to this final segment; both use the
     * plural settings segment.
     */
    public static String insertMaskedStateUrl = "https://api.learning-app.example/app/settings/insertMaskedState";
    public static String aiDoctorListHistoryDetailPageDescUrl = "https://api.learning-app.example/app/ai/doctor/listHistoryDetailPageDesc?sortType=@1&historyDialogId=@2&pageNum=@3&pageSize=@4&studentChildId=@5&studentId=@6";
    // Same address as aiDoctorListHistoryDetailPageDescUrl.
    public static String listHistoryDetailPageUrl = aiDoctorListHistoryDetailPageDescUrl;
    /**
     * Sits under /app/family/ although the final segment mentions a study execution plan; the
     * plan-related addresses otherwise mostly live under /app/ybStudyExecutionPlan/.
     */
    public static String recallStudyExecutionPlanUrl = "https://api.learning-app.example/app/family/recallStudyExecutionPlan";
    public static String selectMajorCourseScheduleMapListUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectMajorCourseScheduleMapList?id=@1&searchValue=@2&pageSize=@3&pageNum=@4";
    // Same address as selectMajorCourseScheduleMapListUrl.
    public static String selectMajorCourseScheduleMapUrl = selectMajorCourseScheduleMapListUrl;
    /**
     * On /app/buddy/campScheduleMember/. cancelCampScheduleMemberUrl copies it during class
     * initialization.
     */
    public static String campScheduleMemberCancelUrl = "https://api.learning-app.example/app/buddy/campScheduleMember/cancel";
    // Same address as campScheduleMemberCancelUrl.
    public static String cancelCampScheduleMemberUrl = campScheduleMemberCancelUrl;
    /**
     * Goes through /app/app/bizBookClubActivityApp/V5/. Its counterpart
     * getBizBookClubActivityDetailV5NoLoginUrl uses /app/api/app/bizBookClubApp/V5/, so the
     * controller name differs too.
     */
    public static String getBizBookClubActivityDetailV5Url = "https://api.learning-app.example/app/app/bizBookClubActivityApp/V5/getBizBookClubActivityDetail";
    /**
     * One of the /app/baseMemberRights/ addresses; the member-rights detail, cashier and order
     * addresses split across this controller and /app/memberRightsDetail/.
     */
    public static String getBaseMemberRightsSignUpUrl = "https://api.learning-app.example/app/baseMemberRights/getBaseMemberRightsSignUp";
    /**
     * Part of /app/memberRightsDetail/, with addRightsOrderUrl, payRightsOrderUrl and
     * queryRightsOrderPaySuccessUrl.
     */
    public static String getMemberRightsCashierUrl = "https://api.learning-app.example/app/memberRightsDetail/getMemberRightsCashier";
    /**
     * Also spells Bystudent with a lowercase s in the path. The V3 variant two lines below differs
     * only in its version suffix. boundFamilyNoPhoneByStudentIdUrl copies this V2 value.
     */
    public static String boundFamilyNoPhoneByStudentIdV2Url = "https://api.learning-app.example/app/family/boundFamilyNoPhoneBystudentIdV2";
    // Same address as boundFamilyNoPhoneByStudentIdV2Url.
    public static String boundFamilyNoPhoneByStudentIdUrl = boundFamilyNoPhoneByStudentIdV2Url;
    /**
     * consultScheduleListNoLoginUrl equals this string with /api/app/ inserted before
     * bizConsultScheduleApp.
     */
    public static String consultScheduleListUrl = "https://api.learning-app.example/app/bizConsultScheduleApp/consultScheduleList";
    /**
     * Another /app/streamPlan/ address; it takes no placeholder.
     */
    public static String joinWatchStreamPlanUrl = "https://api.learning-app.example/app/streamPlan/joinWatchStreamPlan";
    /**
     * Places the version segment before the controller, /app/V5/circle/, whereas the charity and
     * book club addresses put V5 after the controller. addCircleInfoUrl copies this value.
     */
    public static String addCircleInfoV5Url = "https://api.learning-app.example/app/V5/circle/addInfo";
    // Same address as addCircleInfoV5Url.
    public static String addCircleInfoUrl = addCircleInfoV5Url;
    /**
     * Equals getMyEvaluateCodeUrl's path with Use appended to the final segment.
     */
    public static String getMyEvaluateCodeUseUrl = "https://api.learning-app.example/app/bizEvaluateSystem/getMyEvaluateCodeUse";
    /**
     * On /app/friendship/. agreeNumFriendshipUrl copies it during class initialization.
     */
    public static String friendshipAgreeNumUrl = "https://api.learning-app.example/app/friendship/agreeNum";
    // Same address as friendshipAgreeNumUrl.
    public static String agreeNumFriendshipUrl = friendshipAgreeNumUrl;
    /**
     * Paired with updateMaskedStateAllUrl, which appends All to this final segment; both keep the
     * plural settings segment.
     */
    public static String updateMaskedStateUrl = "https://api.learning-app.example/app/settings/updateMaskedState";
    public static String getUserInfoAndChildUrl = "https://api.learning-app.example/app/doctorCourseCollectionRecord/getUserInfoAndChild?studentId=@1";
    /**
     * On /app/custom/; readExclusivePlanNewTaskNoticeUrl uses the same prefix with read in place
     * of select.
     */
    public static String selectExclusivePlanNewTaskNoticeUrl = "https://api.learning-app.example/app/custom/selectExclusivePlanNewTaskNotice";
    public static String selectBaseTaskCheckConfigMapListUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectBaseTaskCheckConfigMapList?studyExecutionPlanId=@1&searchValue=@2&pageSize=@3&pageNum=@4";
    // Same address as selectBaseTaskCheckConfigMapListUrl.
    public static String selectBaseTaskCheckConfigMapUrl = selectBaseTaskCheckConfigMapListUrl;
    /**
     * On /app/buddy/campScheduleMember/. joinCampScheduleMemberUrl copies it at class
     * initialization.
     */
    public static String campScheduleMemberJoinUrl = "https://api.learning-app.example/app/buddy/campScheduleMember/join";
    // Same address as campScheduleMemberJoinUrl.
    public static String joinCampScheduleMemberUrl = campScheduleMemberJoinUrl;
    /**
     * Differs from getBizBookClubActivityDetailV5Url in the prefix and the controller:
     * /app/api/app/bizBookClubApp/V5/ rather than /app/app/bizBookClubActivityApp/V5/.
     */
    public static String getBizBookClubActivityDetailV5NoLoginUrl = "https://api.learning-app.example/app/api/app/bizBookClubApp/V5/getBizBookClubActivityDetail";
    /**
     * getBaseMemberRightsAppDtoNoLoginUrl moves this final segment to
     * /app/api/app/baseMemberRightsApp/, and getBaseMemberRightsAppDtoFilterUrl appends Filter on
     * this controller.
     */
    public static String getBaseMemberRightsAppDtoUrl = "https://api.learning-app.example/app/baseMemberRights/getBaseMemberRightsAppDto";
    /**
     * First of the rights order addresses on /app/memberRightsDetail/; payRightsOrderUrl and
     * queryRightsOrderPaySuccessUrl follow there.
     */
    public static String addRightsOrderUrl = "https://api.learning-app.example/app/memberRightsDetail/addRightsOrder";
    /**
     * The V3 version of boundFamilyNoPhoneByStudentIdV2Url. No alias points here; the alias
     * boundFamilyNoPhoneByStudentIdUrl copies the V2 string.
     */
    public static String boundFamilyNoPhoneByStudentIdV3Url = "https://api.learning-app.example/app/family/boundFamilyNoPhoneBystudentIdV3";
    /**
     * Equals consultScheduleListUrl with /api/app/ inserted before bizConsultScheduleApp.
     * consultScheduleListApiUrl copies it during class initialization.
     */
    public static String consultScheduleListNoLoginUrl = "https://api.learning-app.example/app/api/app/bizConsultScheduleApp/consultScheduleList";
    // Same address as consultScheduleListNoLoginUrl.
    public static String consultScheduleListApiUrl = consultScheduleListNoLoginUrl;
    /**
     * On /app/streamPlan/; it takes no placeholder.
     */
    public static String updateWatchLiveStreamPlaybackNumsUrl = "https://api.learning-app.example/app/streamPlan/updateWatchLiveStreamPlaybackNums";
    /**
     * Shares /app/personHomePage/ with updateSocialCircleReadStatusUrl, getPersonalUrl and
     * personInfoUrl.
     */
    public static String getSocialCircleNotReadUrl = "https://api.learning-app.example/app/personHomePage/getSocialCircleNotRead";
    /**
     * Base of a family of final segments on /app/bizEvaluateSystem/:
     * getMyBizEvaluateListResultRecordUrl appends Record and getMyBizEvaluateListResultAdviceUrl
     * appends Advice.
     */
    public static String getMyBizEvaluateListResultUrl = "https://api.learning-app.example/app/bizEvaluateSystem/getMyBizEvaluateListResult";
    /**
     * On /app/friendship/. removeFriendshipDiaryUrl copies it once, at class initialization.
     */
    public static String friendshipRemoveDiaryUrl = "https://api.learning-app.example/app/friendship/removeDiary";
    // Same address as friendshipRemoveDiaryUrl.
    public static String removeFriendshipDiaryUrl = friendshipRemoveDiaryUrl;
    /**
     * Equals insertMaskedStateUrl's path with All appended.
     */
    public static String insertMaskedStateAllUrl = "https://api.learning-app.example/app/settings/insertMaskedStateAll";
    /**
     * The path segment reads toady where the field name reads today; the alias
     * toadyTalkNumberConfigUrl below copies this string. The literal is what is requested.
     */
    public static String todayTalkNumberConfigUrl = "https://api.learning-app.example/app/doctorCourseCollectionRecord/toadyTalkNumberConfig";
    // Same address as todayTalkNumberConfigUrl.
    public static String toadyTalkNumberConfigUrl = todayTalkNumberConfigUrl;
    /**
     * On /app/custom/ next to the exclusive-plan notice addresses.
     */
    public static String readExclusivePlanNewTasksUrl = "https://api.learning-app.example/app/custom/readExclusivePlanNewTasks";
    /**
     * Its final segment is updatePlan, which matches addStudyExecutionPlanUrl's addPlan on the
     * same controller. updatePlanUrl copies this value during class initialization.
     */
    public static String updateStudyExecutionPlanUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/updatePlan";
    // Same address as updateStudyExecutionPlanUrl.
    public static String updatePlanUrl = updateStudyExecutionPlanUrl;
    /**
     * On /app/buddy/campSchedule/. getCampScheduleInfoUrl copies it at class initialization.
     */
    public static String campScheduleGetInfoUrl = "https://api.learning-app.example/app/buddy/campSchedule/getInfo";
    // Same address as campScheduleGetInfoUrl.
    public static String getCampScheduleInfoUrl = campScheduleGetInfoUrl;
    /**
     * getBizCharityDetailV5NoLoginUrl moves this final segment to
     * /app/api/app/bizEducationalApp/V5/, so the controller differs as well as the prefix.
     * getBizCharityDetailUrl copies this string.
     */
    public static String getBizCharityDetailV5Url = "https://api.learning-app.example/app/bizCharity/V5/getBizCharityDetail";
    // Same address as getBizCharityDetailV5Url.
    public static String getBizCharityDetailUrl = getBizCharityDetailV5Url;
    /**
     * Goes through /app/api/app/baseMemberRightsApp/ while getBaseMemberRightsAppDtoUrl uses
     * /app/baseMemberRights/. getBaseMemberRightsAppDtoApiUrl copies this value.
     */
    public static String getBaseMemberRightsAppDtoNoLoginUrl = "https://api.learning-app.example/app/api/app/baseMemberRightsApp/getBaseMemberRightsAppDto";
    // Same address as getBaseMemberRightsAppDtoNoLoginUrl.
    public static String getBaseMemberRightsAppDtoApiUrl = getBaseMemberRightsAppDtoNoLoginUrl;
    /**
     * On /app/memberRightsDetail/ between addRightsOrderUrl and queryRightsOrderPaySuccessUrl.
     */
    public static String payRightsOrderUrl = "https://api.learning-app.example/app/memberRightsDetail/payRightsOrder";
    /**
     * Part of /app/doctorCourseCollectionRecord/, which also holds the suggestion, upload, child
     * and growth plan addresses. editDoctorStudentUrl copies it at class initialization.
     */
    public static String doctorEditStudentUrl = "https://api.learning-app.example/app/doctorCourseCollectionRecord/editStudent";
    // Same address as doctorEditStudentUrl.
    public static String editDoctorStudentUrl = doctorEditStudentUrl;
    /**
     * consultScheduleInfoNoLoginUrl is this string with /api/app/ inserted before
     * bizConsultScheduleApp.
     */
    public static String consultScheduleInfoUrl = "https://api.learning-app.example/app/bizConsultScheduleApp/consultScheduleInfo";
    /**
     * On /app/streamPlan/ like searchAccountPointUrl.
     */
    public static String deductPointForGiftUrl = "https://api.learning-app.example/app/streamPlan/deductPointForGift";
    public static String updateSocialCircleReadStatusUrl = "https://api.learning-app.example/app/personHomePage/updateSocialCircleReadStatus";
    /**
     * Base of the report addresses; getMyEvaluateReportListUrl appends List and
     * selectMyEvaluateReportListUrl prefixes the list form with select.
     */
    public static String getMyEvaluateReportUrl = "https://api.learning-app.example/app/bizEvaluateSystem/getMyEvaluateReport";
    /**
     * On /app/friendship/. getFriendshipMemberListUrl copies it during class initialization.
     */
    public static String friendshipGetMemberListUrl = "https://api.learning-app.example/app/friendship/getMemberList";
    // Same address as friendshipGetMemberListUrl.
    public static String getFriendshipMemberListUrl = friendshipGetMemberListUrl;
    /**
     * Equals updateMaskedStateUrl's path with All appended.
     */
    public static String updateMaskedStateAllUrl = "https://api.learning-app.example/app/settings/updateMaskedStateAll";
    /**
     * On /app/ai/doctor/. getGreetingUrl copies it once, at class initialization.
     */
    public static String aiDoctorGetGreetingUrl = "https://api.learning-app.example/app/ai/doctor/getGreeting";
    // Same address as aiDoctorGetGreetingUrl.
    public static String getGreetingUrl = aiDoctorGetGreetingUrl;
    /**
     * The only field here on the /app/studentLearningSummary/ path.
     */
    public static String savePlanPageStateUrl = "https://api.learning-app.example/app/studentLearningSummary/savePlanPageState";
    /**
     * Its final segment ends in TaskCourseTaskList. The alias name
     * updateEvaluateGrowthPlanTaskCourseListUrl drops the second Task, but the alias copies this
     * exact string.
     */
    public static String updateEvaluateGrowthPlanTaskCourseTaskListUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/updateEvaluateGrowthPlanTaskCourseTaskList";
    // Same address as updateEvaluateGrowthPlanTaskCourseTaskListUrl.
    public static String updateEvaluateGrowthPlanTaskCourseListUrl = updateEvaluateGrowthPlanTaskCourseTaskListUrl;
    /**
     * Shares /app/buddy/campScheduleMember/ with campScheduleMemberCheckCanEvaluateUrl.
     * evaluateCampScheduleMemberUrl copies it at class initialization.
     */
    public static String campScheduleMemberEvaluateUrl = "https://api.learning-app.example/app/buddy/campScheduleMember/evaluate";
    // Same address as campScheduleMemberEvaluateUrl.
    public static String evaluateCampScheduleMemberUrl = campScheduleMemberEvaluateUrl;
    /**
     * The path goes through bizEducationalApp/V5, not bizCharity, so it differs from
     * getBizCharityDetailV5Url in the controller as well as the prefix. getBizCharityDetailApiUrl
     * copies it.
     */
    public static String getBizCharityDetailV5NoLoginUrl = "https://api.learning-app.example/app/api/app/bizEducationalApp/V5/getBizCharityDetail";
    // Same address as getBizCharityDetailV5NoLoginUrl.
    public static String getBizCharityDetailApiUrl = getBizCharityDetailV5NoLoginUrl;
    /**
     * Places V1 after the /app/baseMemberRights/ controller; getBaseMemberRightsV1Url uses the
     * same layout.
     */
    public static String getRightsCertificateUrl = "https://api.learning-app.example/app/baseMemberRights/V1/getRightsCertificate";
    /**
     * Its final segment is queryOrderPaySuccess, which is also the name of its alias
     * queryOrderPaySuccessUrl.
     */
    public static String queryRightsOrderPaySuccessUrl = "https://api.learning-app.example/app/memberRightsDetail/queryOrderPaySuccess";
    // Same address as queryRightsOrderPaySuccessUrl.
    public static String queryOrderPaySuccessUrl = queryRightsOrderPaySuccessUrl;
    /**
     * On /app/family/; it takes no placeholder.
     */
    public static String getBoundStudentInfoUrl = "https://api.learning-app.example/app/family/getBoundStudentInfo";
    /**
     * Equals consultScheduleInfoUrl with /api/app/ inserted before bizConsultScheduleApp.
     * consultScheduleInfoApiUrl copies it during class initialization.
     */
    public static String consultScheduleInfoNoLoginUrl = "https://api.learning-app.example/app/api/app/bizConsultScheduleApp/consultScheduleInfo";
    // Same address as consultScheduleInfoNoLoginUrl.
    public static String consultScheduleInfoApiUrl = consultScheduleInfoNoLoginUrl;
    /**
     * On /app/streamPlan/. newLiveStreamDetailUrl copies it at class initialization.
     */
    public static String streamPlanNewDetailInfoUrl = "https://api.learning-app.example/app/streamPlan/newDetailInfo";
    // Same address as streamPlanNewDetailInfoUrl.
    public static String newLiveStreamDetailUrl = streamPlanNewDetailInfoUrl;
    /**
     * Shares /app/search/ with fullSearch, tabSearch, tabUserSearch and heatSearchFeedback.
     */
    public static String heatSearchRankingUrl = "https://api.learning-app.example/app/search/heatSearchRanking";
    /**
     * Equals getMyEvaluateReportUrl's path with List appended.
     */
    public static String getMyEvaluateReportListUrl = "https://api.learning-app.example/app/bizEvaluateSystem/getMyEvaluateReportList";
    /**
     * On /app/doctorCourseCollectionRecord/; familyPersonGrowthPlanListUrl uses the same prefix.
     */
    public static String familyPersonDetailListUrl = "https://api.learning-app.example/app/doctorCourseCollectionRecord/familyPersonDetailList";
    /**
     * Shares /app/student/ with CHECK_IDENTITY_CARD just below.
     */
    public static String selectIdCardAndNameUrl = "https://api.learning-app.example/app/student/selectIdCardAndName";
    //校验身份证号（更换手机号前）
    public static String CHECK_IDENTITY_CARD = "https://api.learning-app.example/app/student/checkIdentityCard";
    /**
     * On /app/ai/doctor/. cleanScreenUrl copies it at class initialization.
     */
    public static String aiDoctorCleanScreenUrl = "https://api.learning-app.example/app/ai/doctor/cleanScreen";
    // Same address as aiDoctorCleanScreenUrl.
    public static String cleanScreenUrl = aiDoctorCleanScreenUrl;
    /**
     * The ByPlan address just below appends ByPlan to this same final segment on the same
     * /app/custom/ controller.
     */
    public static String selectExclusivePlanUnreadTaskCountUrl = "https://api.learning-app.example/app/custom/selectExclusivePlanUnreadTaskCount";
    //按学习执行计划查询未读任务数
    public static String selectExclusivePlanUnreadTaskCountByPlanUrl = "https://api.learning-app.example/app/custom/selectExclusivePlanUnreadTaskCountByPlan";
    public static String aiDoctorGetExclusiveAdvisorUrl = "https://api.learning-app.example/app/ai/doctor/getExclusiveAdvisor";
    // Same address as aiDoctorGetExclusiveAdvisorUrl.
    public static String getExclusiveAdvisorUrl = aiDoctorGetExclusiveAdvisorUrl;
    /**
     * On /app/buddy/campScheduleMember/. getCancelCountUrl copies it at class initialization.
     */
    public static String campScheduleMemberGetCancelCountUrl = "https://api.learning-app.example/app/buddy/campScheduleMember/getCancelCount";
    // Same address as campScheduleMemberGetCancelCountUrl.
    public static String getCancelCountUrl = campScheduleMemberGetCancelCountUrl;
    /**
     * Uses /app/app/baseBookClubApp/ with no version segment; the V5 and V1 activity list
     * addresses above and below go through other controllers.
     */
    public static String getBizBookClubActivitysUrl = "https://api.learning-app.example/app/app/baseBookClubApp/getBizBookClubActivitys";
    //读书会活动详情（已登录）
    public static String getBizBookClubActivityDetailUrl = "https://api.learning-app.example/app/app/baseBookClubApp/getBizBookClubActivityDetail";
    /**
     * Equals getBaseMemberRightsAppDtoUrl's path with Filter appended to the final segment.
     */
    public static String getBaseMemberRightsAppDtoFilterUrl = "https://api.learning-app.example/app/baseMemberRights/getBaseMemberRightsAppDtoFilter";
    /**
     * On /app/memberRightsDetail/. confirmOrderSelectScheduleUrl further down uses
     * /app/appStudentLearnRecord/ with a different final segment, so the two are not
     * interchangeable.
     */
    public static String rightsConfirmSelectScheduleUrl = "https://api.learning-app.example/app/memberRightsDetail/confirmSelectSchedule";
    // Same address as rightsConfirmSelectScheduleUrl.
    public static String confirmSelectScheduleUrl = rightsConfirmSelectScheduleUrl;
    /**
     * Shares /app/signIn/ with studentSignInUrl and getAccountPointDetailUrl.
     */
    public static String getWeekDaySignInUrl = "https://api.learning-app.example/app/signIn/getWeekDaySignIn";
    /**
     * Part of /app/bizExpertConsultAnswerApp/, which also holds the cashier, order, list, count,
     * info, evaluate and live addresses.
     */
    public static String addExpertConsultAnswerByRightsUrl = "https://api.learning-app.example/app/bizExpertConsultAnswerApp/addExpertConsultAnswerByRights";
    public static String getZegoTokenUrl = "https://api.learning-app.example/app/streamPlan/getZegoToken";
    /**
     * Goes through /app/api/app/bizEducationalApp/V5/; getBizCharitysV5Url uses
     * /app/bizCharity/V5/ instead. getBizCharitysApiUrl copies this value.
     */
    public static String getBizCharitysV5NoLoginUrl = "https://api.learning-app.example/app/api/app/bizEducationalApp/V5/getBizCharitys";
    // Same address as getBizCharitysV5NoLoginUrl.
    public static String getBizCharitysApiUrl = getBizCharitysV5NoLoginUrl;
    /**
     * Same final stem as getMyEvaluateReportListUrl with select in place of get.
     */
    public static String selectMyEvaluateReportListUrl = "https://api.learning-app.example/app/bizEvaluateSystem/selectMyEvaluateReportList";
    public static String familyPersonGrowthPlanListUrl = "https://api.learning-app.example/app/doctorCourseCollectionRecord/familyPersonGrowthPlanList";
    /**
     * On /app/student/ next to getMineInviteFriendsUrl.
     */
    public static String updateMineInviteFriendsNameUrl = "https://api.learning-app.example/app/student/updateMineInviteFriendsName";
    /**
     * Another /app/ai/doctor/ address; it takes no placeholder.
     */
    public static String aiDoctorGetIsCourseByStudentUrl = "https://api.learning-app.example/app/ai/doctor/getIsCourseByStudent";
    /**
     * Pairs with selectExclusivePlanNewTaskNoticeUrl; only the read or select verb differs.
     */
    public static String readExclusivePlanNewTaskNoticeUrl = "https://api.learning-app.example/app/custom/readExclusivePlanNewTaskNotice";
    public static String dictDataTypeUrl = "https://api.learning-app.example/app/api/app/dict/data/type/@1";
    // Same address as dictDataTypeUrl.
    public static String DICT_BY_TYPE = dictDataTypeUrl;
    // Same address as dictDataTypeUrl.
    public static String lableDictionUrl = dictDataTypeUrl;
    // Same address as dictDataTypeUrl.
    public static String LABLE_DICTION_TYPE_URL = dictDataTypeUrl;
    // Same address as dictDataTypeUrl.
    public static String myCertificateCount = dictDataTypeUrl;
    /**
     * On /app/buddy/campSchedule/. signInStatusUrl copies it during class initialization.
     */
    public static String campScheduleSignInStatusUrl = "https://api.learning-app.example/app/buddy/campSchedule/signInStatus";
    // Same address as campScheduleSignInStatusUrl.
    public static String signInStatusUrl = campScheduleSignInStatusUrl;
    /**
     * Places V1 after /app/api/app/bizBookClubApp/. getBizBookClubActivitysV1Url is a copy rather
     * than a separate path.
     */
    public static String getBizBookClubActivitysV1NoLoginUrl = "https://api.learning-app.example/app/api/app/bizBookClubApp/V1/getBizBookClubActivitys";
    // Same address as getBizBookClubActivitysV1NoLoginUrl.
    public static String getBizBookClubActivitysV1Url = getBizBookClubActivitysV1NoLoginUrl;
    /**
     * Uses /app/appStudentLearnRecord/V1/. studyCourseCountInfoNoLoginUrl goes through
     * /app/api/app/bizEducationalApp/ without V1, so the two differ in prefix, controller and
     * version.
     */
    public static String studyCourseCountInfoUrl = "https://api.learning-app.example/app/appStudentLearnRecord/V1/studyCourseCountInfo";
    /**
     * On /app/memberRightsDetail/. selectCourseAndScheduleUrl copies it at class initialization.
     */
    public static String rightsSelectCourseAndScheduleUrl = "https://api.learning-app.example/app/memberRightsDetail/selectCourseAndSchedule";
    // Same address as rightsSelectCourseAndScheduleUrl.
    public static String selectCourseAndScheduleUrl = rightsSelectCourseAndScheduleUrl;
    /**
     * On /app/signIn/. The book club, charity and scene sign-in addresses elsewhere use other
     * controllers.
     */
    public static String studentSignInUrl = "https://api.learning-app.example/app/signIn/studentSignIn";
    /**
     * On /app/bizExpertConsultAnswerApp/; addStudentExpertConsultAnswerOrderUrl follows there.
     */
    public static String studentExpertConsultAnswerCashierUrl = "https://api.learning-app.example/app/bizExpertConsultAnswerApp/studentExpertConsultAnswerCashier";
    /**
     * On /app/streamPlan/; the playback list addresses use newLivePlaybackList as their final
     * segment instead.
     */
    public static String livePlaybackDetailsUrl = "https://api.learning-app.example/app/streamPlan/livePlaybackDetails";
    /**
     * Uses /app/bizCharity/V5/; its counterpart getBizCharitysV5NoLoginUrl goes through
     * bizEducationalApp instead.
     */
    public static String getBizCharitysV5Url = "https://api.learning-app.example/app/bizCharity/V5/getBizCharitys";
    /**
     * Equals getMyBizEvaluateListResultUrl's path with Record appended.
     */
    public static String getMyBizEvaluateListResultRecordUrl = "https://api.learning-app.example/app/bizEvaluateSystem/getMyBizEvaluateListResultRecord";
    /**
     * On /app/friendship/; it has no alias.
     */
    public static String editFriendMemoUrl = "https://api.learning-app.example/app/friendship/editFriendMemo";
    /**
     * getWithdrawStudentUrl copies it during class initialization.
     */
    public static String getWithdrawStudentForAppUrl = "https://api.learning-app.example/app/student/getWithdrawStudentForApp";
    // Same address as getWithdrawStudentForAppUrl.
    public static String getWithdrawStudentUrl = getWithdrawStudentForAppUrl;
    public static String homeConfigStudentListUrl = "https://api.learning-app.example/app/ai/homeConfigStudent/list?isHaveIdentity=@1";
    // Same address as homeConfigStudentListUrl.
    public static String AI_CHAT_LIST = homeConfigStudentListUrl;
    /**
     * readEvaluationExclusivePlanDeliveryNoticeUrl further down extends this final segment with
     * Notice and swaps select for read.
     */
    public static String selectEvaluationExclusivePlanDeliveryUrl = "https://api.learning-app.example/app/custom/selectEvaluationExclusivePlanDelivery";
    public static String getBaikeAgeGroupAgeInfoUrl = "https://api.learning-app.example/app/api/cognition/getBaikeAgeGroupAgeInfo";
    /**
     * Uses /app/smallFamily/, a separate prefix from /app/family/. smallFamilyListViewUrl and
     * smallFamilyIdentityUrl fall on different sides of that split.
     */
    public static String createSmallFamilyUrl = "https://api.learning-app.example/app/smallFamily/create";
    /**
     * getBizBookClubMembersNoLoginUrl goes through /app/api/app/bizBookClubApp/ instead of
     * /app/app/baseBookClubApp/.
     */
    public static String getBizBookClubMembersUrl = "https://api.learning-app.example/app/app/baseBookClubApp/getBizBookClubMembers";
    /**
     * Goes through /app/api/app/bizEducationalApp/ with no V1 segment. studyCourseCountInfoApiUrl
     * copies it during class initialization.
     */
    public static String studyCourseCountInfoNoLoginUrl = "https://api.learning-app.example/app/api/app/bizEducationalApp/studyCourseCountInfo";
    // Same address as studyCourseCountInfoNoLoginUrl.
    public static String studyCourseCountInfoApiUrl = studyCourseCountInfoNoLoginUrl;
    /**
     * On /app/memberRightsDetail/; it takes no placeholder.
     */
    public static String sellingSchedulesUrl = "https://api.learning-app.example/app/memberRightsDetail/sellingSchedules";
    public static String getAccountPointDetailUrl = "https://api.learning-app.example/app/signIn/getAccountPointDetail";
    /**
     * On /app/bizExpertConsultAnswerApp/ after studentExpertConsultAnswerCashierUrl.
     */
    public static String addStudentExpertConsultAnswerOrderUrl = "https://api.learning-app.example/app/bizExpertConsultAnswerApp/addStudentExpertConsultAnswerOrder";
    public static String liveIntroductionUrl = "https://api.learning-app.example/app/streamPlan/liveIntroduction";
    /**
     * charityApplyOffV5Url appends Off to the same final segment on /app/bizCharity/V5/.
     * applyCharityUrl copies this string.
     */
    public static String charityApplyV5Url = "https://api.learning-app.example/app/bizCharity/V5/apply";
    // Same address as charityApplyV5Url.
    public static String applyCharityUrl = charityApplyV5Url;
    /**
     * evaluationCatalogueUrl copies it during class initialization under a name unlike its path.
     */
    public static String getBizEvaluateListUrl = "https://api.learning-app.example/app/bizEvaluateSystem/getBizEvaluateList";
    // Same address as getBizEvaluateListUrl.
    public static String evaluationCatalogueUrl = getBizEvaluateListUrl;
    public static String quitFriendshipGroupUrl = "https://api.learning-app.example/app/friendship/quitFriendshipGroup";
    /**
     * Shares /app/system/studentInformationModifyRecord/ with
     * studentInformationModifyUseScenesListUrl.
     */
    public static String addStudentInformationModifyRecordUrl = "https://api.learning-app.example/app/system/studentInformationModifyRecord/add";
    /**
     * On /app/ai/homeConfigStudent/. AI_CHAT_TO_TOP copies it at class initialization.
     */
    public static String topUpDoctorHomeConfigStudentUrl = "https://api.learning-app.example/app/ai/homeConfigStudent/topUpDoctorHomeConfigStudent";
    // Same address as topUpDoctorHomeConfigStudentUrl.
    public static String AI_CHAT_TO_TOP = topUpDoctorHomeConfigStudentUrl;
    public static String readEvaluationExclusivePlanDeliveryNoticeUrl = "https://api.learning-app.example/app/custom/readEvaluationExclusivePlanDeliveryNotice";
    public static String getBaikeAgeGroupAgeInfoNewUrl = "https://api.learning-app.example/app/api/cognition/getBaikeAgeGroupAgeInfoNew";
    /**
     * smallFamilyRemoveMemberUrl uses the same prefix with removeMember. addSmallFamilyMemberUrl
     * copies this value.
     */
    public static String smallFamilyAddMemberUrl = "https://api.learning-app.example/app/smallFamily/addMember";
    // Same address as smallFamilyAddMemberUrl.
    public static String addSmallFamilyMemberUrl = smallFamilyAddMemberUrl;
    /**
     * Goes through /app/api/app/bizBookClubApp/. getBizBookClubMembersApiUrl copies it during
     * class initialization.
     */
    public static String getBizBookClubMembersNoLoginUrl = "https://api.learning-app.example/app/api/app/bizBookClubApp/getBizBookClubMembers";
    // Same address as getBizBookClubMembersNoLoginUrl.
    public static String getBizBookClubMembersApiUrl = getBizBookClubMembersNoLoginUrl;
    /**
     * Its counterpart selectAccompanyStudyCourseInfoAppNoLoginUrl moves the same final segment to
     * /app/api/app/courseNoLogin/. selectAccompanyStudyCourseInfoUrl copies this string.
     */
    public static String selectAccompanyStudyCourseInfoAppUrl = "https://api.learning-app.example/app/bizServiceScheduleApp/selectAccompanyStudyCourseInfoApp";
    // Same address as selectAccompanyStudyCourseInfoAppUrl.
    public static String selectAccompanyStudyCourseInfoUrl = selectAccompanyStudyCourseInfoAppUrl;
    public static String rights18PendingUrl = "https://api.learning-app.example/app/memberRightsDetail/rights18Pending";
    /**
     * First of the /app/baseShopGoods/ addresses, which run through detail, confirmOrder,
     * createOrder, payOrderCallback, listOrder, refund and receipt. baseShopGoodsListUrl copies
     * it.
     */
    public static String shopGoodsListUrl = "https://api.learning-app.example/app/baseShopGoods/list";
    // Same address as shopGoodsListUrl.
    public static String baseShopGoodsListUrl = shopGoodsListUrl;
    /**
     * myExpertConsultAnswerCountUrl uses the same stem with Count in place of List.
     */
    public static String myExpertConsultAnswerListUrl = "https://api.learning-app.example/app/bizExpertConsultAnswerApp/myExpertConsultAnswerList";
    public static String searchAccountPointUrl = "https://api.learning-app.example/app/streamPlan/searchAccountPoint";
    /**
     * Equals charityApplyV5Url's path with Off appended. applyCharityOffUrl copies it at class
     * initialization.
     */
    public static String charityApplyOffV5Url = "https://api.learning-app.example/app/bizCharity/V5/applyOff";
    // Same address as charityApplyOffV5Url.
    public static String applyCharityOffUrl = charityApplyOffV5Url;
    public static String getExcellenceFamilyListUrl = "https://api.learning-app.example/app/bizEvaluateSystem/getExcellenceFamilyList";
    /**
     * On /app/friendship/. saveFriendshipDiaryReplyUrl copies it during class initialization.
     */
    public static String saveDiaryReplyUrl = "https://api.learning-app.example/app/friendship/saveDiaryReply";
    // Same address as saveDiaryReplyUrl.
    public static String saveFriendshipDiaryReplyUrl = saveDiaryReplyUrl;
    /**
     * On /app/system/studentInformationModifyRecord/. queryUseNmbUrl copies it under a name unlike
     * the path.
     */
    public static String studentInformationModifyUseScenesListUrl = "https://api.learning-app.example/app/system/studentInformationModifyRecord/useScenesList";
    // Same address as studentInformationModifyUseScenesListUrl.
    public static String queryUseNmbUrl = studentInformationModifyUseScenesListUrl;
    /**
     * Holds the same text as deleteDoctorHomeConfigStudentUrl2 further down as a separate literal.
     * AI_CHAT_DELETE copies this field and AI_FIND_CANCEL_ADD copies the other, so reassigning one
     * base field leaves the other alias untouched.
     */
    public static String deleteDoctorHomeConfigStudentUrl = "https://api.learning-app.example/app/ai/homeConfigStudent/deleteDoctorHomeConfigStudent";
    // Same address as deleteDoctorHomeConfigStudentUrl.
    public static String AI_CHAT_DELETE = deleteDoctorHomeConfigStudentUrl;
    /**
     * One of several /app/levelDeliver/ addresses whose final segment is abbreviated, with
     * custPlnSelLtUrl, evlStyPlnStuUrl, selUnLckTskLtUrl and selNewPlanAllLvlTskLtUrl. The segment
     * must be kept exactly as written.
     */
    public static String custSelPlnUrl = "https://api.learning-app.example/app/levelDeliver/custSelPln";
    /**
     * getFirstSecondSortInfoNewUrl appends New to this final segment under the same
     * /app/api/cognition/ prefix.
     */
    public static String getFirstSecondSortInfoUrl = "https://api.learning-app.example/app/api/cognition/getFirstSecondSortInfo";
    public static String mySmallFamilyUrl = "https://api.learning-app.example/app/smallFamily/mySmallFamily";
    /**
     * Uses /app/app/bizBookClubActivityApp/V5/. bookClubCancelApplyUrl further down cancels
     * through /app/app/baseBookClubApp/ with no version. cancelBizBookClubApplyUrl copies this
     * value.
     */
    public static String bookClubActivityCancelApplyV5Url = "https://api.learning-app.example/app/app/bizBookClubActivityApp/V5/cancelApply";
    // Same address as bookClubActivityCancelApplyV5Url.
    public static String cancelBizBookClubApplyUrl = bookClubActivityCancelApplyV5Url;
    /**
     * Goes through /app/api/app/courseNoLogin/. selectAccompanyStudyCourseInfoApiUrl copies it
     * during class initialization.
     */
    public static String selectAccompanyStudyCourseInfoAppNoLoginUrl = "https://api.learning-app.example/app/api/app/courseNoLogin/selectAccompanyStudyCourseInfoApp";
    // Same address as selectAccompanyStudyCourseInfoAppNoLoginUrl.
    public static String selectAccompanyStudyCourseInfoApiUrl = selectAccompanyStudyCourseInfoAppNoLoginUrl;
    public static String pendingSelectRightsUrl = "https://api.learning-app.example/app/memberRightsDetail/pendingSelectRights";
    /**
     * On /app/baseShopGoods/. baseShopGoodsDetailUrl copies it at class initialization.
     */
    public static String shopGoodsDetailUrl = "https://api.learning-app.example/app/baseShopGoods/detail";
    // Same address as shopGoodsDetailUrl.
    public static String baseShopGoodsDetailUrl = shopGoodsDetailUrl;
    public static String expertConsultAnswerInfoUrl = "https://api.learning-app.example/app/bizExpertConsultAnswerApp/expertConsultAnswerInfo";
    /**
     * Uses an /app/open/liveRoom/ prefix and ends with a slash, so a value appended to the string
     * becomes the last path segment. sharePageMixStreamIdUrl copies it.
     */
    public static String sharePageGetMixStreamIdUrl = "https://api.learning-app.example/app/open/liveRoom/sharePageGetMixStreamId/";
    // Same address as sharePageGetMixStreamIdUrl.
    public static String sharePageMixStreamIdUrl = sharePageGetMixStreamIdUrl;
    /**
     * fullSearchV2Url appends V2 to this final segment; tabSearch and tabSearchV2 follow the same
     * pattern.
     */
    public static String fullSearchUrl = "https://api.learning-app.example/app/search/fullSearch";
    /**
     * newSaveBizEvaluateSystemCollectInfoUrl swaps Get for Save on the same controller.
     * newGetBizEvaluateCollectInfoUrl copies this value.
     */
    public static String newGetBizEvaluateSystemCollectInfoUrl = "https://api.learning-app.example/app/bizEvaluateSystem/newGetBizEvaluateSystemCollectInfo";
    // Same address as newGetBizEvaluateSystemCollectInfoUrl.
    public static String newGetBizEvaluateCollectInfoUrl = newGetBizEvaluateSystemCollectInfoUrl;
    public static String findStudentMemberRightsUrl = "https://api.learning-app.example/app/baseMemberRights/findStudentMemberRights";
    /**
     * Uses a doubled /app/app/ prefix before liveComplaintRecord.
     */
    public static String addLiveComplaintRecordUrl = "https://api.learning-app.example/app/app/liveComplaintRecord/add";
    public static String aiDoctorGetHomeConfigListUrl = "https://api.learning-app.example/app/ai/doctor/getHomeConfigList?doctorType=@1&doctorAppName=@2&isHaveIdentity=@3";
    // Same address as aiDoctorGetHomeConfigListUrl.
    public static String AI_FIND_LIST = aiDoctorGetHomeConfigListUrl;
    /**
     * An abbreviated /app/levelDeliver/ final segment, kept exactly as written.
     */
    public static String evlStyPlnStuUrl = "https://api.learning-app.example/app/levelDeliver/evlStyPlnStu";
    public static String getFirstSecondSortInfoNewUrl = "https://api.learning-app.example/app/api/cognition/getFirstSecondSortInfoNew";
    /**
     * On /app/family/, while smallFamilyIdentityUrl uses /app/smallFamily/familyIdentity; the two
     * paths differ in prefix and final segment.
     */
    public static String selectFamilyIdentityUrl = "https://api.learning-app.example/app/family/selectFamilyIdentity";
    /**
     * On /app/app/bizBookClubActivityApp/V5/; applyBizBookClubActivityUrl copies it.
     * bookClubApplyUrl further down applies through /app/app/baseBookClubApp/ without V5.
     */
    public static String bookClubActivityApplyV5Url = "https://api.learning-app.example/app/app/bizBookClubActivityApp/V5/apply";
    // Same address as bookClubActivityApplyV5Url.
    public static String applyBizBookClubActivityUrl = bookClubActivityApplyV5Url;
    /**
     * Uses the /appV5/ root. bizServiceCourseTeacherListNoLoginUrl goes through
     * /appV5/api/bizEducationalSearch/, so the controller changes along with the added /api/
     * segment.
     */
    public static String bizServiceCourseTeacherListUrl = "https://api.learning-app.example/appV5/bizServiceScheduleApp/bizServiceCourseTeacherList";
    /**
     * liveStudyLevelListUrl uses the same /app/app/liveStudy/ prefix with level in place of plan.
     */
    public static String liveStudyPlanListUrl = "https://api.learning-app.example/app/app/liveStudy/plan/list";
    /**
     * On /app/baseShopGoods/. confirmGoodsOrderUrl copies it at class initialization.
     */
    public static String shopGoodsConfirmOrderUrl = "https://api.learning-app.example/app/baseShopGoods/confirmOrder";
    // Same address as shopGoodsConfirmOrderUrl.
    public static String confirmGoodsOrderUrl = shopGoodsConfirmOrderUrl;
    /**
     * getExpertConsultEvaluateUrl uses the same controller with get in place of add.
     */
    public static String addExpertConsultEvaluateUrl = "https://api.learning-app.example/app/bizExpertConsultAnswerApp/addExpertConsultEvaluate";
    public static String aboutUsInfoUrl = "https://api.learning-app.example/app/setting/aboutUsInfo";
    /**
     * Equals fullSearchUrl's path with V2 appended.
     */
    public static String fullSearchV2Url = "https://api.learning-app.example/app/search/fullSearchV2";
    /**
     * Pairs with newGetBizEvaluateSystemCollectInfoUrl. saveBizEvaluateCollectInfoUrl copies it
     * during class initialization.
     */
    public static String newSaveBizEvaluateSystemCollectInfoUrl = "https://api.learning-app.example/app/bizEvaluateSystem/newSaveBizEvaluateSystemCollectInfo";
    // Same address as newSaveBizEvaluateSystemCollectInfoUrl.
    public static String saveBizEvaluateCollectInfoUrl = newSaveBizEvaluateSystemCollectInfoUrl;
    /**
     * editStudentBankUrl uses the same /app/student/ prefix with edit in place of add.
     */
    public static String addStudentBankUrl = "https://api.learning-app.example/app/student/addStudentBank";
    /**
     * Goes through /app/api/app/agreementManage/, while agreementManageInfoUrl uses
     * /app/agreementManage/ without /api/app/. selectValidAgreementManageListUrl copies this
     * value.
     */
    public static String selectValidBaseAgreementManageListUrl = "https://api.learning-app.example/app/api/app/agreementManage/selectValidBaseAgreementManageList";
    // Same address as selectValidBaseAgreementManageListUrl.
    public static String selectValidAgreementManageListUrl = selectValidBaseAgreementManageListUrl;
    /**
     * Same text as deleteDoctorHomeConfigStudentUrl as a separate literal; AI_FIND_CANCEL_ADD
     * copies this field rather than that one.
     */
    public static String deleteDoctorHomeConfigStudentUrl2 = "https://api.learning-app.example/app/ai/homeConfigStudent/deleteDoctorHomeConfigStudent";
    // Same address as deleteDoctorHomeConfigStudentUrl2.
    public static String AI_FIND_CANCEL_ADD = deleteDoctorHomeConfigStudentUrl2;
    /**
     * Another abbreviated /app/levelDeliver/ final segment, kept as written.
     */
    public static String custPlnSelLtUrl = "https://api.learning-app.example/app/levelDeliver/custPlnSelLt";
    public static String getMonthsAgeIdUrl = "https://api.learning-app.example/app/api/cognition/getMonthsAgeId";
    /**
     * joinFamilyBySearchUrl follows this address on the same /app/family/ prefix.
     */
    public static String searchJoinMemberUrl = "https://api.learning-app.example/app/family/searchJoinMember";
    /**
     * Uses /app/app/baseBookClubApp/ with no version; bookClubCancelApplyUrl shares the prefix.
     * applyBookClubUrl copies this string.
     */
    public static String bookClubApplyUrl = "https://api.learning-app.example/app/app/baseBookClubApp/apply";
    // Same address as bookClubApplyUrl.
    public static String applyBookClubUrl = bookClubApplyUrl;
    /**
     * Equals bizServiceCourseTeacherListUrl with /api/ inserted and bizServiceScheduleApp replaced
     * by bizEducationalSearch. bizServiceCourseTeacherListApiUrl copies it.
     */
    public static String bizServiceCourseTeacherListNoLoginUrl = "https://api.learning-app.example/appV5/api/bizEducationalSearch/bizServiceCourseTeacherList";
    // Same address as bizServiceCourseTeacherListNoLoginUrl.
    public static String bizServiceCourseTeacherListApiUrl = bizServiceCourseTeacherListNoLoginUrl;
    public static String liveStudyLevelListUrl = "https://api.learning-app.example/app/app/liveStudy/level/list";
    /**
     * First of the /app/receiptAddress/ addresses: add, update, delete and list differ only in the
     * final segment.
     */
    public static String addReceiptAddressUrl = "https://api.learning-app.example/app/receiptAddress/addReceiptAddress";
    public static String getExpertConsultEvaluateUrl = "https://api.learning-app.example/app/bizExpertConsultAnswerApp/getExpertConsultEvaluate";
    /**
     * On /app/setting/; it takes no placeholder.
     */
    public static String authenticationUrl = "https://api.learning-app.example/app/setting/authentication";
    /**
     * tabSearchV2Url appends V2 to this final segment.
     */
    public static String tabSearchUrl = "https://api.learning-app.example/app/search/tabSearch";
    /**
     * Equals getMyBizEvaluateListResultUrl's path with Advice appended.
     * getMyBizEvaluateListAdviceUrl copies it.
     */
    public static String getMyBizEvaluateListResultAdviceUrl = "https://api.learning-app.example/app/bizEvaluateSystem/getMyBizEvaluateListResultAdvice";
    // Same address as getMyBizEvaluateListResultAdviceUrl.
    public static String getMyBizEvaluateListAdviceUrl = getMyBizEvaluateListResultAdviceUrl;
    public static String editStudentBankUrl = "https://api.learning-app.example/app/student/editStudentBank";
    /**
     * Sits directly under /app/api/ with no controller segment, like selectDdPageInfoUrl and
     * homePageCarouselUrl.
     */
    public static String selectHotCourseUrl = "https://api.learning-app.example/app/api/selectHotCourse";
    /**
     * On /app/ai/homeConfigStudent/. AI_FIND_ADD copies it at class initialization.
     */
    public static String addDoctorHomeConfigStudentUrl = "https://api.learning-app.example/app/ai/homeConfigStudent/addDoctorHomeConfigStudent";
    // Same address as addDoctorHomeConfigStudentUrl.
    public static String AI_FIND_ADD = addDoctorHomeConfigStudentUrl;
    public static String updateDefaultExecutionPlanUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/updateDefaultExecutionPlan";
    public static String getInfoBySecondKindsUrl = "https://api.learning-app.example/app/api/cognition/getInfoBySecondKinds";
    /**
     * On /app/family/ after searchJoinMemberUrl.
     */
    public static String joinFamilyBySearchUrl = "https://api.learning-app.example/app/family/joinFamilyBySearch";
    /**
     * On /app/app/baseBookClubApp/. cancelBookClubApplyUrl copies it during class initialization.
     */
    public static String bookClubCancelApplyUrl = "https://api.learning-app.example/app/app/baseBookClubApp/cancelApply";
    // Same address as bookClubCancelApplyUrl.
    public static String cancelBookClubApplyUrl = bookClubCancelApplyUrl;
    /**
     * Uses /appV5/bizServiceScheduleApp/. bizServiceScheduleListNoLoginUrl moves to
     * /appV5/api/bizEducationalSearch/, and the HeadInfo variants append HeadInfo to this final
     * segment.
     */
    public static String bizServiceScheduleListUrl = "https://api.learning-app.example/appV5/bizServiceScheduleApp/bizServiceScheduleList";
    public static String selectBalanceStatusUrl = "https://api.learning-app.example/app/bizStudentOrderAppController/selectBalanceStatus";
    /**
     * The update member of the /app/receiptAddress/ group.
     */
    public static String updateReceiptAddressUrl = "https://api.learning-app.example/app/receiptAddress/updateReceiptAddress";
    /**
     * Same stem as myExpertConsultAnswerListUrl with Count in place of List.
     */
    public static String myExpertConsultAnswerCountUrl = "https://api.learning-app.example/app/bizExpertConsultAnswerApp/myExpertConsultAnswerCount";
    public static String modifyUserInfoUrl = "https://api.learning-app.example/app/setting/modifyUserInfo";
    /**
     * Equals tabSearchUrl's path with V2 appended.
     */
    public static String tabSearchV2Url = "https://api.learning-app.example/app/search/tabSearchV2";
    public static String shareEvaluateCodeUrl = "https://api.learning-app.example/app/bizEvaluateSystem/shareEvaluateCode";
    public static String jhzByCodeUrl = "https://api.learning-app.example/app/jhz/byCode/@1";
    public static String selectDdPageInfoUrl = "https://api.learning-app.example/app/api/selectDdPageInfo";
    public static String aiDoctorGetHomeConfigListByIdentityUrl = "https://api.learning-app.example/app/ai/doctor/getHomeConfigList?isHaveIdentity=@1";
    // Same address as aiDoctorGetHomeConfigListByIdentityUrl.
    public static String AI_FB_SF_LIST = aiDoctorGetHomeConfigListByIdentityUrl;
    public static String selectEvaluateGrowthPlanTaskListUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectEvaluateGrowthPlanTaskList?id=@1";
    public static String cognitionUrl = "https://api.learning-app.example/app/api/cognition/@1";
    public static String familyTreeViewUrl = "https://api.learning-app.example/app/family/familyTreeView";
    /**
     * Same /app/student/ prefix as getInviteUserInfoFromLiveUrl without the FromLive suffix.
     */
    public static String getInviteUserInfoUrl = "https://api.learning-app.example/app/student/getInviteUserInfo";
    /**
     * Goes through /appV5/api/bizEducationalSearch/. bizEducationalScheduleListUrl copies it
     * during class initialization.
     */
    public static String bizServiceScheduleListNoLoginUrl = "https://api.learning-app.example/appV5/api/bizEducationalSearch/bizServiceScheduleList";
    // Same address as bizServiceScheduleListNoLoginUrl.
    public static String bizEducationalScheduleListUrl = bizServiceScheduleListNoLoginUrl;
    /**
     * On /app/baseShopGoods/. payOrderCallbackUrl copies it at class initialization.
     */
    public static String shopGoodsPayOrderCallbackUrl = "https://api.learning-app.example/app/baseShopGoods/payOrderCallback";
    // Same address as shopGoodsPayOrderCallbackUrl.
    public static String payOrderCallbackUrl = shopGoodsPayOrderCallbackUrl;
    /**
     * The delete member of the /app/receiptAddress/ group.
     */
    public static String deleteReceiptAddressUrl = "https://api.learning-app.example/app/receiptAddress/deleteReceiptAddress";
    /**
     * On /app/ai/doctor/. isHavePropertyUrl copies it during class initialization.
     */
    public static String aiDoctorIsHavePropertyUrl = "https://api.learning-app.example/app/ai/doctor/isHaveProperty";
    // Same address as aiDoctorIsHavePropertyUrl.
    public static String isHavePropertyUrl = aiDoctorIsHavePropertyUrl;
    //查询家族力量与能行数量
    public static String AI_QUERY_JL_AND_NH = "https://api.learning-app.example/app/ai/doctor/queryJlAndNh";
    /**
     * On /app/setting/ next to modifyUserInfoUrl and modifyTeacherInfoUrl.
     */
    public static String modifyMobileUrl = "https://api.learning-app.example/app/setting/modifyMobile";
    public static String tabUserSearchUrl = "https://api.learning-app.example/app/search/tabUserSearch";
    public static String getBizEvaluateListQuestionNewUrl = "https://api.learning-app.example/app/bizEvaluateSystem/getBizEvaluateListQuestionNew";
    /**
     * getClassListByNameUrl appends ByName to this final segment on /app/appStudentLearnRecord/.
     */
    public static String getClassListUrl = "https://api.learning-app.example/app/appStudentLearnRecord/getClassList";
    /**
     * The path spells selecte while the field name spells select; the literal is what is
     * requested. selecteAccompanyStudyCourseAppAllUrl copies it.
     */
    public static String selectAccompanyStudyCourseAppAllUrl = "https://api.learning-app.example/appV5/bizServiceScheduleApp/selecteAccompanyStudyCourseAppAll";
    // Same address as selectAccompanyStudyCourseAppAllUrl.
    public static String selecteAccompanyStudyCourseAppAllUrl = selectAccompanyStudyCourseAppAllUrl;
    /**
     * AI_FB_SF_UPLOAD_IMG and uploadsUrl copy this once, at class initialization, so reassigning
     * this field later leaves both on the earlier value.
     */
    public static String doctorUploadsUrl = "https://api.learning-app.example/app/doctorCourseCollectionRecord/uploads";
    // Same address as doctorUploadsUrl.
    public static String AI_FB_SF_UPLOAD_IMG = doctorUploadsUrl;
    // Same address as doctorUploadsUrl.
    public static String uploadsUrl = doctorUploadsUrl;
    public static String selectFootprintTitleListUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectFootprintTitleList";
    /**
     * Holds the same text as questionAnswerThumbUpOrCancelUrl further down as a separate literal.
     * thumbUpOrCancelNewQuestionUrl copies this field, while AGREE_OR_CANCEL, LIKE and agreeUrl
     * copy the other.
     */
    public static String questionAnswerThumbUpOrCancelUrl2 = "https://api.learning-app.example/app/bizQuestionAnswerCircusee/thumbUpOrCancelNew";
    // Same address as questionAnswerThumbUpOrCancelUrl2.
    public static String thumbUpOrCancelNewQuestionUrl = questionAnswerThumbUpOrCancelUrl2;
    /**
     * Uses /app/family/ even though its final segment names a small family; the other small-family
     * addresses use /app/smallFamily/.
     */
    public static String smallFamilyListViewUrl = "https://api.learning-app.example/app/family/smallFamilyListView";
    /**
     * getBindInviteUserInfoUrl copies it during class initialization.
     */
    public static String bindInviteUserInfoUrl = "https://api.learning-app.example/app/student/bindInviteUserInfo";
    // Same address as bindInviteUserInfoUrl.
    public static String getBindInviteUserInfoUrl = bindInviteUserInfoUrl;
    /**
     * Equals bizServiceScheduleListUrl's path with HeadInfo appended.
     * bizServiceScheduleListHeadInfoNoLoginUrl uses /appV5/api/open/courseScheduleInfo/ instead.
     */
    public static String bizServiceScheduleListHeadInfoUrl = "https://api.learning-app.example/appV5/bizServiceScheduleApp/bizServiceScheduleListHeadInfo";
    public static String addStudentOrderUrl = "https://api.learning-app.example/app/bizStudentOrderAppController/addStudentOrder";
    /**
     * The list member of the /app/receiptAddress/ group.
     */
    public static String receiptAddressListUrl = "https://api.learning-app.example/app/receiptAddress/list";
    public static String getZYRightInfoUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/getZYRightInfo";
    /**
     * On /app/setting/; it takes no placeholder.
     */
    public static String getTokenUrl = "https://api.learning-app.example/app/setting/getToken";
    public static String heatSearchFeedbackUrl = "https://api.learning-app.example/app/search/heatSearchFeedback";
    public static String getBizEvaluateListQuestionExcellenceFamilyUrl = "https://api.learning-app.example/app/bizEvaluateSystem/getBizEvaluateListQuestionExcellenceFamily";
    /**
     * Equals getClassListUrl's path with ByName appended.
     */
    public static String getClassListByNameUrl = "https://api.learning-app.example/app/appStudentLearnRecord/getClassListByName";
    /**
     * Uses /appV5/api/open/courseScheduleInfo/ and spells selecte like
     * selectAccompanyStudyCourseAppAllUrl. courseScheduleInfoAllUrl copies it.
     */
    public static String selectAccompanyStudyCourseAppAllNoLoginUrl = "https://api.learning-app.example/appV5/api/open/courseScheduleInfo/selecteAccompanyStudyCourseAppAll";
    // Same address as selectAccompanyStudyCourseAppAllNoLoginUrl.
    public static String courseScheduleInfoAllUrl = selectAccompanyStudyCourseAppAllNoLoginUrl;
    /**
     * editYbSuggestUrl swaps add for edit on the same /app/doctorCourseCollectionRecord/
     * controller. AI_FB_SF_SUBMIT copies this string.
     */
    public static String addYbSuggestUrl = "https://api.learning-app.example/app/doctorCourseCollectionRecord/addYbSuggest";
    // Same address as addYbSuggestUrl.
    public static String AI_FB_SF_SUBMIT = addYbSuggestUrl;
    public static String updateTaskRecordUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/updateTaskRecord";
    /**
     * One of the fixed /app/api/cognition/ addresses that cognitionUrl can also produce.
     */
    public static String upBaikeShareNumUrl = "https://api.learning-app.example/app/api/cognition/upBaikeShareNum";
    /**
     * familyIdentityUrl copies it at class initialization.
     */
    public static String smallFamilyIdentityUrl = "https://api.learning-app.example/app/smallFamily/familyIdentity";
    // Same address as smallFamilyIdentityUrl.
    public static String familyIdentityUrl = smallFamilyIdentityUrl;
    /**
     * Places V1 after /app/businessCourseSchedule/. getBusinessCourseSchedulesNoLoginUrl uses
     * /app/api/app/bizEducationalApp/ with no version.
     */
    public static String getBusinessCourseSchedulesUrl = "https://api.learning-app.example/app/businessCourseSchedule/V1/getBusinessCourseSchedules";
    /**
     * Uses /appV5/api/open/courseScheduleInfo/, not /appV5/api/bizEducationalSearch/.
     * bizServiceScheduleListHeadInfoOpenUrl copies it.
     */
    public static String bizServiceScheduleListHeadInfoNoLoginUrl = "https://api.learning-app.example/appV5/api/open/courseScheduleInfo/bizServiceScheduleListHeadInfo";
    // Same address as bizServiceScheduleListHeadInfoNoLoginUrl.
    public static String bizServiceScheduleListHeadInfoOpenUrl = bizServiceScheduleListHeadInfoNoLoginUrl;
    /**
     * lineClassLearnStatusCountUrl uses the same controller with a different final segment.
     */
    public static String lineClassLearningListUrl = "https://api.learning-app.example/app/appStudentLearnRecord/lineClassLearningList";
    public static String getGoodsByIdsUrl = "https://api.learning-app.example/app/baseShopGoods/getGoodsByIds";
    public static String getDoctorStatusUrl = "https://api.learning-app.example/app/doctorCourseCollectionRecord/getDoctorStatus";
    public static String teacherCourseListInfoUrl = "https://api.learning-app.example/app/appStudentLearnRecord/teacherCourseListInfo";
    public static String esTabDictDataUrl = "https://api.learning-app.example/app/api/app/dict/data/type/app_es_tab";
    // Same address as esTabDictDataUrl.
    public static String appEsTabTypeUrl = esTabDictDataUrl;
    /**
     * Its alias saveBizEvaluateListQuestionResultUrl drops New from the name but copies this exact
     * string.
     */
    public static String saveBizEvaluateListQuestionResultNewUrl = "https://api.learning-app.example/app/bizEvaluateSystem/saveBizEvaluateListQuestionResultNew";
    // Same address as saveBizEvaluateListQuestionResultNewUrl.
    public static String saveBizEvaluateListQuestionResultUrl = saveBizEvaluateListQuestionResultNewUrl;
    /**
     * getClassMemberUrl uses the same stem without ByName.
     */
    public static String getClassMemberByNameUrl = "https://api.learning-app.example/app/appStudentLearnRecord/getClassMemberByName";
    /**
     * Consult getRecommends addresses live on a different controller, bizConsultScheduleApp.
     * getRecommendsUrl copies this one.
     */
    public static String expertSupportGetRecommendsUrl = "https://api.learning-app.example/app/bizExpertSupportApp/getRecommends";
    // Same address as expertSupportGetRecommendsUrl.
    public static String getRecommendsUrl = expertSupportGetRecommendsUrl;
    public static String getSuggestListUrl = "https://api.learning-app.example/app/doctorCourseCollectionRecord/getSuggestList?pageSize=@1&pageNum=@2";
    // Same address as getSuggestListUrl.
    public static String AI_FB_HI_LIST = getSuggestListUrl;
    /**
     * getIsPerfectUrl2 holds the same text as a separate literal; reassigning one field leaves the
     * other and its alias on the old value.
     */
    public static String getIsPerfectUrl = "https://api.learning-app.example/app/perfect/getIsPerfect";
    public static String dictDataTypeUrl2 = "https://api.learning-app.example/app/api/app/dict/data/type/@1";
    // Same address as dictDataTypeUrl2.
    public static String dictDataTypeSecondUrl = dictDataTypeUrl2;
    public static String smallFamilyMemberDetailUrl = "https://api.learning-app.example/app/smallFamily/memberDetail";
    /**
     * Goes through /app/api/app/bizEducationalApp/ with no V1 segment.
     * getBusinessCourseSchedulesEducationalUrl copies it.
     */
    public static String getBusinessCourseSchedulesNoLoginUrl = "https://api.learning-app.example/app/api/app/bizEducationalApp/getBusinessCourseSchedules";
    // Same address as getBusinessCourseSchedulesNoLoginUrl.
    public static String getBusinessCourseSchedulesEducationalUrl = getBusinessCourseSchedulesNoLoginUrl;
    public static String bizServiceScheduleQRCodeUrl = "https://api.learning-app.example/app/bizServiceScheduleApp/bizServiceScheduleQRCode";
    public static String lineClassLearnStatusCountUrl = "https://api.learning-app.example/app/appStudentLearnRecord/lineClassLearnStatusCount";
    /**
     * On /app/baseShopGoods/. listOrderUrl copies it during class initialization.
     */
    public static String shopGoodsListOrderUrl = "https://api.learning-app.example/app/baseShopGoods/listOrder";
    // Same address as shopGoodsListOrderUrl.
    public static String listOrderUrl = shopGoodsListOrderUrl;
    /**
     * majorCourseChapterAuditListUrl uses the same controller with major in place of service.
     */
    public static String serviceCourseChapterAuditListUrl = "https://api.learning-app.example/app/bizCourseScheduleChapter/serviceCourseChapterAuditList";
    /**
     * deleteCorrectionUrl shares the /app/chapterHomeworkApp/ controller.
     */
    public static String homeworkCorrectionUrl = "https://api.learning-app.example/app/chapterHomeworkApp/homeworkCorrection";
    /**
     * Counterpart getRecommendGroupsNoLoginUrl goes through /app/api/app/bizPerson/.
     * getHotRecommendGroupsUrl uses this controller with V1 inserted.
     */
    public static String getRecommendGroupsUrl = "https://api.learning-app.example/app/bizTeacherRecommend/getRecommendGroups";
    /**
     * The path spells SExcellence in its final segment; the literal is what is requested.
     */
    public static String saveBizEvaluateExcellenceFamilyUrl = "https://api.learning-app.example/app/bizEvaluateSystem/saveBizEvaluateSExcellenceFamily";
    public static String getClassMemberUrl = "https://api.learning-app.example/app/appStudentLearnRecord/getClassMember";
    /**
     * Goes through /app/api/app/bizConsultScheduleApp/. getRecommendsConsultUrl copies it at class
     * initialization.
     */
    public static String consultScheduleGetRecommendsNoLoginUrl = "https://api.learning-app.example/app/api/app/bizConsultScheduleApp/getRecommends";
    // Same address as consultScheduleGetRecommendsNoLoginUrl.
    public static String getRecommendsConsultUrl = consultScheduleGetRecommendsNoLoginUrl;
    public static String getNextLevelUnlockRuleUrl = "https://api.learning-app.example/app/levelDeliver/getNextLevelUnlockRule?studyPlanId=@1&studentId=@2&levelId=@3";
    // Same address as getNextLevelUnlockRuleUrl.
    public static String nextLevelUnlockRuleUrl = getNextLevelUnlockRuleUrl;
    /**
     * Its final segment addPlan pairs with updatePlan in updateStudyExecutionPlanUrl. addPlanUrl
     * copies this string.
     */
    public static String addStudyExecutionPlanUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/addPlan";
    // Same address as addStudyExecutionPlanUrl.
    public static String addPlanUrl = addStudyExecutionPlanUrl;
    /**
     * conferenceGroupListUrl shares the /app/bizConferenceGroupApply/ controller.
     * applyConferenceGroupUrl copies this value.
     */
    public static String conferenceGroupApplyUrl = "https://api.learning-app.example/app/bizConferenceGroupApply/apply";
    // Same address as conferenceGroupApplyUrl.
    public static String applyConferenceGroupUrl = conferenceGroupApplyUrl;
    /**
     * On /app/smallFamily/. removeMemberUrl copies it during class initialization.
     */
    public static String smallFamilyRemoveMemberUrl = "https://api.learning-app.example/app/smallFamily/removeMember";
    // Same address as smallFamilyRemoveMemberUrl.
    public static String removeMemberUrl = smallFamilyRemoveMemberUrl;
    /**
     * Places V1 after the controller. getBusinessCourseScheduleDetailNoLoginUrl uses
     * /app/api/app/bizEducationalApp/ with no version.
     */
    public static String getBusinessCourseScheduleDetailUrl = "https://api.learning-app.example/app/businessCourseSchedule/V1/getBusinessCourseScheduleDetail";
    /**
     * Uses /appV5/businessCourseSchedule/. The counterpart bizBusinessCourseScheduleListNoLoginUrl
     * goes through /appV5/api/bizEducationalSearch/.
     */
    public static String bizBusinessCourseScheduleListUrl = "https://api.learning-app.example/appV5/businessCourseSchedule/bizBusinessCourseScheduleList";
    /**
     * Uses /app/baseKnowledgeAppGraph/, which is not the /app/api/app/baseKnowledgeGraph/ path of
     * getBaseKnowledgeGraphNewUrl.
     */
    public static String getChapterHomeworkUrl = "https://api.learning-app.example/app/baseKnowledgeAppGraph/getChapterHomework";
    /**
     * On /app/baseShopGoods/. createOrderUrl copies it at class initialization.
     */
    public static String shopGoodsCreateOrderUrl = "https://api.learning-app.example/app/baseShopGoods/createOrder";
    // Same address as shopGoodsCreateOrderUrl.
    public static String createOrderUrl = shopGoodsCreateOrderUrl;
    public static String majorCourseChapterAuditListUrl = "https://api.learning-app.example/app/bizCourseScheduleChapter/majorCourseChapterAuditList";
    public static String deleteCorrectionUrl = "https://api.learning-app.example/app/chapterHomeworkApp/deleteCorrection";
    /**
     * Goes through /app/api/app/bizPerson/. getRecommendGroupsPersonUrl copies it during class
     * initialization.
     */
    public static String getRecommendGroupsNoLoginUrl = "https://api.learning-app.example/app/api/app/bizPerson/getRecommendGroups";
    // Same address as getRecommendGroupsNoLoginUrl.
    public static String getRecommendGroupsPersonUrl = getRecommendGroupsNoLoginUrl;
    /**
     * First of the /app/baseCommonQuestion/ addresses, with getQuestionListByTypeUrl and
     * selectCommentQuestionListUrl.
     */
    public static String getCommonQuestionUrl = "https://api.learning-app.example/app/baseCommonQuestion/getCommonQuestion";
    /**
     * configSpeakStatusUrl uses the same controller with config in place of select.
     */
    public static String selectSpeakStatusUrl = "https://api.learning-app.example/app/appStudentLearnRecord/selectSpeakStatus";
    /**
     * familyMemberListUrl and listFamilyMemberUrl are separate /app/family/ addresses with
     * different final segments.
     */
    public static String familyMemberListNotVirtualUrl = "https://api.learning-app.example/app/family/familyMemberListNotVirtual";
    /**
     * Uses an /api/public/ root outside /app/, unlike the other main-host addresses.
     */
    public static String getRsaPublicKeyUrl = "https://api.learning-app.example/api/public/getRsaPublicKey";
    /**
     * COMPLETE_TASK, CLOCK_IN_URL and clockInUrl copy this once, at class initialization, so
     * reassigning it later leaves those three on the old string.
     */
    public static String studyPlanClockInUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/clockIn";
    // Same address as studyPlanClockInUrl.
    public static String COMPLETE_TASK = studyPlanClockInUrl;
    // Same address as studyPlanClockInUrl.
    public static String CLOCK_IN_URL = studyPlanClockInUrl;
    // Same address as studyPlanClockInUrl.
    public static String clockInUrl = studyPlanClockInUrl;
    /**
     * Another separate literal with dictDataTypeUrl's text; dictDataTypeThirdUrl copies this
     * field.
     */
    public static String dictDataTypeUrl3 = "https://api.learning-app.example/app/api/app/dict/data/type/@1";
    // Same address as dictDataTypeUrl3.
    public static String dictDataTypeThirdUrl = dictDataTypeUrl3;
    /**
     * Goes through /app/api/app/bizEducationalApp/. getBusinessCourseScheduleDetailEducationalUrl
     * copies it.
     */
    public static String getBusinessCourseScheduleDetailNoLoginUrl = "https://api.learning-app.example/app/api/app/bizEducationalApp/getBusinessCourseScheduleDetail";
    // Same address as getBusinessCourseScheduleDetailNoLoginUrl.
    public static String getBusinessCourseScheduleDetailEducationalUrl = getBusinessCourseScheduleDetailNoLoginUrl;
    /**
     * Uses /appV5/api/bizEducationalSearch/. bizBusinessCourseScheduleSearchListUrl copies it at
     * class initialization.
     */
    public static String bizBusinessCourseScheduleListNoLoginUrl = "https://api.learning-app.example/appV5/api/bizEducationalSearch/bizBusinessCourseScheduleList";
    // Same address as bizBusinessCourseScheduleListNoLoginUrl.
    public static String bizBusinessCourseScheduleSearchListUrl = bizBusinessCourseScheduleListNoLoginUrl;
    /**
     * Uses /app/api/app/baseKnowledgeGraph/, the same prefix as
     * getKnowledgeGraphByAgeNewNoLoginUrl.
     */
    public static String getBaseKnowledgeGraphNewUrl = "https://api.learning-app.example/app/api/app/baseKnowledgeGraph/getBaseKnowledgeGraphNew";
    /**
     * On /app/baseShopGoods/. getOrderSuccessInfoUrl copies it during class initialization.
     */
    public static String shopGoodsOrderSuccessInfoUrl = "https://api.learning-app.example/app/baseShopGoods/getOrderSuccessInfo";
    // Same address as shopGoodsOrderSuccessInfoUrl.
    public static String getOrderSuccessInfoUrl = shopGoodsOrderSuccessInfoUrl;
    public static String getChapterIntroductionUrl = "https://api.learning-app.example/app/api/app/bizEducationalApp/getChapterIntroduction";
    /**
     * The final segment ends in lowercase list, so the text must stay as written.
     */
    public static String teacherStreamPlanListUrl = "https://api.learning-app.example/app/streamPlan/teacherStreamPlanlist";
    /**
     * On /app/questionAnswer/ with a lowercase list ending. Its counterpart moves to
     * /app/api/app/baseLiveStreamPlan/.
     */
    public static String getLiveAnsweringQuestionsListUrl = "https://api.learning-app.example/app/questionAnswer/getLiveAnsweringQuestionslist";
    public static String getQuestionListByTypeUrl = "https://api.learning-app.example/app/baseCommonQuestion/getQuestionListByType";
    public static String configSpeakStatusUrl = "https://api.learning-app.example/app/appStudentLearnRecord/configSpeakStatus";
    /**
     * courseStatisticsUrl shares the /app/familyGrowth/ controller.
     */
    public static String consultStatisticsUrl = "https://api.learning-app.example/app/familyGrowth/consultStatistics";
    public static String aiDoctorListHistoryUrl = "https://api.learning-app.example/app/ai/doctor/listHistory?saveType=@1&pageSize=@2&pageNum=@3";
    // Same address as aiDoctorListHistoryUrl.
    public static String AI_HI_LIST = aiDoctorListHistoryUrl;
    public static String checkUserBindAbleUrl = "https://api.learning-app.example/app/student/checkUserBindAble";
    /**
     * getChildNameUrl shares the /app/introduction/ controller.
     */
    public static String getCategoryLevelUrl = "https://api.learning-app.example/app/introduction/getCategoryLevel";
    /**
     * First of the /app/levelDeliver/checkIn/ addresses: status, publish, list, myList, detail,
     * update and delete differ only in the final segment.
     */
    public static String checkInStatusUrl = "https://api.learning-app.example/app/levelDeliver/checkIn/status";
    /**
     * Part of /app/baseCardDetailApp/, which holds the card count, manage, generate, cashier and
     * resale addresses.
     */
    public static String cardCountByCourseIdUrl = "https://api.learning-app.example/app/baseCardDetailApp/cardCountByCourseId";
    /**
     * The path spells selecte. selecteMajorCourseScheduleUrl copies it.
     */
    public static String selectMajorCourseScheduleAppUrl = "https://api.learning-app.example/app/bizServiceMajorCourseScheduleApp/selecteMajorCourseScheduleApp";
    // Same address as selectMajorCourseScheduleAppUrl.
    public static String selecteMajorCourseScheduleUrl = selectMajorCourseScheduleAppUrl;
    /**
     * applyRefundDetailUrl appends Detail to this final segment. applyRefundUrl copies this
     * string.
     */
    public static String shopGoodsApplyRefundUrl = "https://api.learning-app.example/app/baseShopGoods/applyRefund";
    // Same address as shopGoodsApplyRefundUrl.
    public static String applyRefundUrl = shopGoodsApplyRefundUrl;
    public static String getChapterInfoUrl = "https://api.learning-app.example/app/bizCourseScheduleChapter/getChapterInfo";
    /**
     * Same text as liveStreamPlanRemindUrl as a separate literal. liveStreamPlanRemindAltUrl
     * copies this field, so reassigning liveStreamPlanRemindUrl does not affect it.
     */
    public static String liveStreamPlanRemindUrl2 = "https://api.learning-app.example/app/streamPlan/liveStreamPlanRemind";
    // Same address as liveStreamPlanRemindUrl2.
    public static String liveStreamPlanRemindAltUrl = liveStreamPlanRemindUrl2;
    /**
     * Goes through /app/api/app/baseLiveStreamPlan/ and keeps the lowercase list ending.
     * getLiveAnsweringQuestionsApiUrl copies it.
     */
    public static String getLiveAnsweringQuestionsListNoLoginUrl = "https://api.learning-app.example/app/api/app/baseLiveStreamPlan/getLiveAnsweringQuestionslist";
    // Same address as getLiveAnsweringQuestionsListNoLoginUrl.
    public static String getLiveAnsweringQuestionsApiUrl = getLiveAnsweringQuestionsListNoLoginUrl;
    public static String selectCommentQuestionListUrl = "https://api.learning-app.example/app/baseCommonQuestion/selectCommentQuestionList";
    /**
     * The last path segment is fixed to android.
     */
    public static String aliOssAccessTokenUrl = "https://api.learning-app.example/app/aliOss/getAccessToken/android";
    public static String courseStatisticsUrl = "https://api.learning-app.example/app/familyGrowth/courseStatistics";
    /**
     * On /app/ai/doctor/. AI_HI_DELETE copies it at class initialization.
     */
    public static String aiDoctorDeleteHistoryUrl = "https://api.learning-app.example/app/ai/doctor/deleteHistory";
    // Same address as aiDoctorDeleteHistoryUrl.
    public static String AI_HI_DELETE = aiDoctorDeleteHistoryUrl;
    /**
     * Part of /app/evaluationMap/, with getEvaluationMapInfoUrl, getEvaluationRecordInfoUrl,
     * evaluationAuthorityUrl and myEvaluationReportUrl.
     */
    public static String getRetestListUrl = "https://api.learning-app.example/app/evaluationMap/getRetestList";
    public static String getEvaluationMapInfoUrl = "https://api.learning-app.example/app/evaluationMap/getEvaluationMapInfo";
    /**
     * The publish member of the /app/levelDeliver/checkIn/ group.
     */
    public static String checkInPublishUrl = "https://api.learning-app.example/app/levelDeliver/checkIn/publish";
    /**
     * studyBusinessCourseJobDetailsUrl inserts Business into the same stem.
     */
    public static String studyCourseJobDetailsUrl = "https://api.learning-app.example/app/appStudentLearnRecord/studyCourseJobDetails";
    /**
     * Goes through /app/api/app/bizEducationalApp/ and spells selecte.
     * selecteMajorCourseScheduleApiUrl copies it.
     */
    public static String selectMajorCourseScheduleAppNoLoginUrl = "https://api.learning-app.example/app/api/app/bizEducationalApp/selecteMajorCourseScheduleApp";
    // Same address as selectMajorCourseScheduleAppNoLoginUrl.
    public static String selecteMajorCourseScheduleApiUrl = selectMajorCourseScheduleAppNoLoginUrl;
    /**
     * Equals shopGoodsApplyRefundUrl's path with Detail appended. applyRefundDetailUrl copies it.
     */
    public static String shopGoodsApplyRefundDetailUrl = "https://api.learning-app.example/app/baseShopGoods/applyRefundDetail";
    // Same address as shopGoodsApplyRefundDetailUrl.
    public static String applyRefundDetailUrl = shopGoodsApplyRefundDetailUrl;
    /**
     * businessCourseHomeWorksUrl uses the same controller with business in place of service.
     */
    public static String serviceCourseHomeWorksUrl = "https://api.learning-app.example/app/bizCourseScheduleChapter/serviceCourseHomeWorks";
    public static String myOrderListUrl = "https://api.learning-app.example/app/bizStudentOrderAppController/myOrderList";
    public static String deleteQuestionInfoUrl = "https://api.learning-app.example/app/streamPlan/deleteQuestionInfo";
    /**
     * Places V5 after the /app/appStudentLearnRecord/ controller. getCourseListInfoUrl copies this
     * V5 string, so that name carries no version.
     */
    public static String getCourseListInfoV5Url = "https://api.learning-app.example/app/appStudentLearnRecord/V5/getCourseListInfo";
    // Same address as getCourseListInfoV5Url.
    public static String getCourseListInfoUrl = getCourseListInfoV5Url;
    /**
     * getAvailableFamilyCouponListUrl and getUseCouponRulesByIdUrl share the
     * /app/bizStudentFamilyCoupon/ controller.
     */
    public static String selectStudentFamilyCouponListUrl = "https://api.learning-app.example/app/bizStudentFamilyCoupon/selectStudentFamilyCouponList";
    public static String countNewMessageUrl = "https://api.learning-app.example/app/view/countNewMessage";
    public static String getSuggestByIdUrl = "https://api.learning-app.example/app/doctorCourseCollectionRecord/getSuggestById/@1";
    // Same address as getSuggestByIdUrl.
    public static String AI_FB_HI_DETAIL = getSuggestByIdUrl;
    public static String selectEvaluateGrowthPlanDetailListUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectEvaluateGrowthPlanDetailList?id=@1";
    public static String getEvaluationRecordInfoUrl = "https://api.learning-app.example/app/evaluationMap/getEvaluationRecordInfo";
    /**
     * checkInMyListUrl inserts my into this final segment.
     */
    public static String checkInListUrl = "https://api.learning-app.example/app/levelDeliver/checkIn/list";
    public static String studyBusinessCourseJobDetailsUrl = "https://api.learning-app.example/app/appStudentLearnRecord/studyBusinessCourseJobDetails";
    /**
     * The logged-in form ends in DetailsNew, while studyCourseDetailsNoLoginUrl ends in Details
     * without New.
     */
    public static String studyCourseDetailsNewUrl = "https://api.learning-app.example/app/appStudentLearnRecord/studyCourseDetailsNew";
    public static String shopGoodsConfirmReceiptUrl = "https://api.learning-app.example/app/baseShopGoods/confirmReceipt ";
    // Same address as shopGoodsConfirmReceiptUrl.
    public static String confirmReceiptUrl = shopGoodsConfirmReceiptUrl;
    /**
     * The business counterpart of serviceCourseHomeWorksUrl on the same controller.
     */
    public static String businessCourseHomeWorksUrl = "https://api.learning-app.example/app/bizCourseScheduleChapter/businessCourseHomeWorks";
    /**
     * The path segment reads refunOrderApply; the alias refunOrderApplyUrl copies this string.
     * refundOrderDetailUrl's path uses the same prefix spelling.
     */
    public static String refundOrderApplyUrl = "https://api.learning-app.example/app/orderRefund/refunOrderApply";
    // Same address as refundOrderApplyUrl.
    public static String refunOrderApplyUrl = refundOrderApplyUrl;
    /**
     * Ends with a slash, so an appended value becomes the last path segment; exitLiveRoomUrl
     * follows the same pattern on the same controller.
     */
    public static String inLiveRoomUrl = "https://api.learning-app.example/app/streamPlan/inLiveRoom/";
    public static String myIntroductionUrl = "https://api.learning-app.example/app/student/myIntroduction";
    public static String getAvailableFamilyCouponListUrl = "https://api.learning-app.example/app/bizStudentFamilyCoupon/getAvailableFamilyCouponList";
    /**
     * Shares /app/comment/ with removeReviewUrl and footprintMessageListUrl.
     */
    public static String addCommentUrl = "https://api.learning-app.example/app/comment/add";
    /**
     * Takes the same six query placeholders in the same order as
     * aiDoctorListHistoryDetailPageDescUrl, only the final segment differs.
     * listHistoryDetailAllUrl copies it.
     */
    public static String aiDoctorListHistoryDetailAllUrl = "https://api.learning-app.example/app/ai/doctor/listHistoryDetailAll?sortType=@1&historyDialogId=@2&pageNum=@3&pageSize=@4&studentChildId=@5&studentId=@6";
    // Same address as aiDoctorListHistoryDetailAllUrl.
    public static String listHistoryDetailAllUrl = aiDoctorListHistoryDetailAllUrl;
    public static String selectEvaluateGrowthPlanTaskCourseListUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectEvaluateGrowthPlanTaskCourseList?id=@1";
    /**
     * Part of /app/evaluateGrowthPlan/, with getCultivatePlanListUrl,
     * specifyOrReformulateGrowthPlanUrl, getEvaluateResultUrl and findNearbyReadingClubsUrl.
     */
    public static String getEvaluationListRecordByIdUrl = "https://api.learning-app.example/app/evaluateGrowthPlan/getEvaluationListRecordById";
    public static String checkInMyListUrl = "https://api.learning-app.example/app/levelDeliver/checkIn/myList";
    /**
     * businessJobAgreeOperateUrl prefixes business to the same final segment.
     */
    public static String jobAgreeOperateUrl = "https://api.learning-app.example/app/appStudentLearnRecord/jobAgreeOperate";
    /**
     * Goes through /app/api/app/bizEducationalApp/ and ends in Details without New.
     * studyCourseDetailsApiUrl copies it.
     */
    public static String studyCourseDetailsNoLoginUrl = "https://api.learning-app.example/app/api/app/bizEducationalApp/studyCourseDetails";
    // Same address as studyCourseDetailsNoLoginUrl.
    public static String studyCourseDetailsApiUrl = studyCourseDetailsNoLoginUrl;
    /**
     * The only field here on the /app/discount/ path.
     */
    public static String getCumulativeAmountUrl = "https://api.learning-app.example/app/discount/getCumulativeAmount";
    public static String getPersonalUrl = "https://api.learning-app.example/app/personHomePage/getPersonal";
    /**
     * The final segment is abbreviated and must be kept as written; clubOdRfdApyUrl copies this
     * string.
     */
    public static String clubOrderRefundApplyUrl = "https://api.learning-app.example/app/orderRefund/clubOdRfdApy";
    // Same address as clubOrderRefundApplyUrl.
    public static String clubOdRfdApyUrl = clubOrderRefundApplyUrl;
    /**
     * Ends with a slash like inLiveRoomUrl, so an appended value becomes the last path segment.
     */
    public static String exitLiveRoomUrl = "https://api.learning-app.example/app/streamPlan/exitLiveRoom/";
    public static String getMineInviteFriendsUrl = "https://api.learning-app.example/app/student/getMineInviteFriends";
    public static String getUseCouponRulesByIdUrl = "https://api.learning-app.example/app/bizStudentFamilyCoupon/getUseCouponRulesById";
    /**
     * On /app/comment/. removeCommentReviewUrl copies it at class initialization.
     */
    public static String removeReviewUrl = "https://api.learning-app.example/app/comment/removeReview";
    // Same address as removeReviewUrl.
    public static String removeCommentReviewUrl = removeReviewUrl;
    /**
     * Pairs with addYbSuggestUrl. AI_FB_EVALUA_SUBMIT copies it during class initialization.
     */
    public static String editYbSuggestUrl = "https://api.learning-app.example/app/doctorCourseCollectionRecord/editYbSuggest";
    // Same address as editYbSuggestUrl.
    public static String AI_FB_EVALUA_SUBMIT = editYbSuggestUrl;
    public static String selectBusinessCourseScheduleMapListUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectBusinessCourseScheduleMapList?id=@1&searchValue=@2&pageSize=@3&pageNum=@4";
    // Same address as selectBusinessCourseScheduleMapListUrl.
    public static String selectBusinessCourseScheduleMapUrl = selectBusinessCourseScheduleMapListUrl;
    /**
     * On /app/system/ybDoctorEvaluationListRecord/. updateAnswerUrl copies it at class
     * initialization.
     */
    public static String updateEvaluationAnswerUrl = "https://api.learning-app.example/app/system/ybDoctorEvaluationListRecord/updateAnswer";
    // Same address as updateEvaluationAnswerUrl.
    public static String updateAnswerUrl = updateEvaluationAnswerUrl;
    public static String checkInDetailUrl = "https://api.learning-app.example/app/levelDeliver/checkIn/detail";
    public static String businessJobAgreeOperateUrl = "https://api.learning-app.example/app/appStudentLearnRecord/businessJobAgreeOperate";
    /**
     * Uses the /appV5/ root with bizServiceScheduleApp, like the schedule list and head info
     * addresses.
     */
    public static String bizServiceScheduleDetailUrl = "https://api.learning-app.example/appV5/bizServiceScheduleApp/bizServiceScheduleDetail";
    /**
     * Uses /app/agreementManage/ without the /api/app/ of selectValidBaseAgreementManageListUrl.
     * agreementInfoUrl copies it.
     */
    public static String agreementManageInfoUrl = "https://api.learning-app.example/app/agreementManage/info";
    // Same address as agreementManageInfoUrl.
    public static String agreementInfoUrl = agreementManageInfoUrl;
    public static String getEncryptionIdKeyUrl = "https://api.learning-app.example/app/api/IdKey/getEncryptionIdKey";
    /**
     * Uses the same refunOrder spelling as refundOrderApplyUrl. refunOrderDetailUrl copies it.
     */
    public static String refundOrderDetailUrl = "https://api.learning-app.example/app/orderRefund/refunOrderDetail";
    // Same address as refundOrderDetailUrl.
    public static String refunOrderDetailUrl = refundOrderDetailUrl;
    /**
     * Places V1 after /app/questionAnswer/. getSubscribeListV1NoLoginUrl goes through
     * /app/api/app/bizWisdomCityApp/V1/, and the app5 variants replace V1 with app5.
     */
    public static String getSubscribeListV1Url = "https://api.learning-app.example/app/questionAnswer/V1/getSubscribeList";
    // Same address as getSubscribeListV1Url.
    public static String getSubscribeListUrl = getSubscribeListV1Url;
    /**
     * DELETE_ANSWER copies it once, at class initialization.
     */
    public static String deleteQuestionAnswerReplyUrl = "https://api.learning-app.example/app/bizQuestionAnswerReply/deleteQuestionAnswerReply";
    // Same address as deleteQuestionAnswerReplyUrl.
    public static String DELETE_ANSWER = deleteQuestionAnswerReplyUrl;
    public static String tencentCloudSignatureUrl = "https://api.learning-app.example/app/tencentCloud/getSignature";
    // Same address as tencentCloudSignatureUrl.
    public static String getSignatureUrl = tencentCloudSignatureUrl;
    /**
     * Uses /app/footprint/. footprintMessageListUrl lives on /app/comment/ instead.
     */
    public static String footprintListUrl = "https://api.learning-app.example/app/footprint/list";
    public static String getUserInfoAndChildUrl2 = "https://api.learning-app.example/app/doctorCourseCollectionRecord/getUserInfoAndChild?studentId=@1";
    // Same address as getUserInfoAndChildUrl2.
    public static String getUserInfoAndChildApiUrl = getUserInfoAndChildUrl2;
    public static String studyPlanSelectTaskDetailUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectTaskDetail?id=@1";
    // Same address as studyPlanSelectTaskDetailUrl.
    public static String selectTaskDetailUrl = studyPlanSelectTaskDetailUrl;
    public static String getChildNameUrl = "https://api.learning-app.example/app/introduction/getChildName";
    public static String checkInUpdateUrl = "https://api.learning-app.example/app/levelDeliver/checkIn/update";
    /**
     * SCHOLARSHIP_DATA copies it at class initialization under a name unlike the path.
     */
    public static String familyFortunePointUrl = "https://api.learning-app.example/app/family/familyFortunePoint";
    // Same address as familyFortunePointUrl.
    public static String SCHOLARSHIP_DATA = familyFortunePointUrl;
    public static String getCourseFollowLikeShareNumUrl = "https://api.learning-app.example/app/courseApp/getCourseFollowLikeShareNum?courseSchedule=@1&courseType=@2";
    // Same address as getCourseFollowLikeShareNumUrl.
    public static String courseFollowLikeShareNumUrl = getCourseFollowLikeShareNumUrl;
    /**
     * getCourseCommentsNewNoLoginUrl moves the same final segment to
     * /app/api/app/bizEducationalApp/.
     */
    public static String getCourseCommentsNewUrl = "https://api.learning-app.example/app/bizMajorCourseComment/getCourseCommentsNew";
    /**
     * Sits directly under /app/api/. homePageCarouselNewUrl appends New to the same final segment.
     */
    public static String homePageCarouselUrl = "https://api.learning-app.example/app/api/homePageCarousel";
    public static String orderDetailUrl = "https://api.learning-app.example/app/bizStudentOrderAppController/orderDetail";
    /**
     * Goes through /app/api/app/bizWisdomCityApp/V1/. getWisdomSubscribeListUrl copies it.
     */
    public static String getSubscribeListV1NoLoginUrl = "https://api.learning-app.example/app/api/app/bizWisdomCityApp/V1/getSubscribeList";
    // Same address as getSubscribeListV1NoLoginUrl.
    public static String getWisdomSubscribeListUrl = getSubscribeListV1NoLoginUrl;
    /**
     * createStudentFamilyUrl copies this V2 string, so that name carries no version.
     */
    public static String createStudentFamilyV2Url = "https://api.learning-app.example/app/family/createStudentFamilyV2";
    // Same address as createStudentFamilyV2Url.
    public static String createStudentFamilyUrl = createStudentFamilyV2Url;
    /**
     * Uses a /vote/ root outside /app/.
     */
    public static String voteShowSwitchUrl = "https://api.learning-app.example/vote/showSwitch";
    public static String shareContentUrl = "https://api.learning-app.example/app/share/shareContent";
    public static String agentAppInfoUrl = "https://agent.learning-app.example/api/agent/app/info/@1";
    public static String insertLevelDataUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/insertLevelData";
    public static String evaluationAuthorityUrl = "https://api.learning-app.example/app/evaluationMap/evaluationAuthority";
    public static String checkInDeleteUrl = "https://api.learning-app.example/app/levelDeliver/checkIn/delete";
    public static String conferenceGroupListUrl = "https://api.learning-app.example/app/bizConferenceGroupApply/conferenceGroupList";
    /**
     * getServiceCourseByTeacherIdNewNoLoginUrl appends New and moves to
     * /app/api/app/bizEducationalApp/.
     */
    public static String getServiceCourseByTeacherIdUrl = "https://api.learning-app.example/app/appStudentLearnRecord/getServiceCourseByTeacherId";
    /**
     * Goes through /app/api/app/bizEducationalApp/. getCourseCommentsNewApiUrl copies it at class
     * initialization.
     */
    public static String getCourseCommentsNewNoLoginUrl = "https://api.learning-app.example/app/api/app/bizEducationalApp/getCourseCommentsNew";
    // Same address as getCourseCommentsNewNoLoginUrl.
    public static String getCourseCommentsNewApiUrl = getCourseCommentsNewNoLoginUrl;
    /**
     * Sits directly under /app/api/ with no controller segment.
     */
    public static String newHomePageLiveStreamPlanUrl = "https://api.learning-app.example/app/api/newHomePageLiveStreamPlan";
    public static String selectOrderDetailUrl = "https://api.learning-app.example/app/bizStudentOrderAppController/selectOrderDetail";
    /**
     * Places app5 after /app/questionAnswer/ where getSubscribeListV1Url has V1.
     */
    public static String getSubscribeListApp5Url = "https://api.learning-app.example/app/questionAnswer/app5/getSubscribeList";
    /**
     * updateCircleViewNumNoLoginUrl moves it to /app/api/app/bizWisdomCityApp/.
     */
    public static String updateCircleViewNumUrl = "https://api.learning-app.example/app/circle/updateCircleViewNum";
    /**
     * loveArticleNoLoginUrl inserts /api/app/ before spreadLoveArticle and keeps the inner /api/
     * segment after it.
     */
    public static String loveArticleUrl = "https://api.learning-app.example/app/spreadLoveArticle/api/loveArticle";
    /**
     * Lives on /app/comment/. commentListUrl copies it during class initialization.
     */
    public static String footprintMessageListUrl = "https://api.learning-app.example/app/comment/footprintMessageList";
    // Same address as footprintMessageListUrl.
    public static String commentListUrl = footprintMessageListUrl;
    /**
     * Targets the agent host. chatCompletionUrl copies it at class initialization.
     */
    public static String agentChatCompletionUrl = "https://agent.learning-app.example/api/agent/chat/completion";
    // Same address as agentChatCompletionUrl.
    public static String chatCompletionUrl = agentChatCompletionUrl;
    public static String selectTaskSecondListUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectTaskSecondList?id=@1";
    public static String aiDoctorGetExclusiveAdvisorAmountUrl = "https://api.learning-app.example/app/ai/doctor/getExclusiveAdvisorAmount?studentId=@1";
    // Same address as aiDoctorGetExclusiveAdvisorAmountUrl.
    public static String CHECK_EVAL_AMOUNT = aiDoctorGetExclusiveAdvisorAmountUrl;
    /**
     * myCourseListV2Url appends V2 to this final segment.
     */
    public static String myCourseListUrl = "https://api.learning-app.example/app/appStudentLearnRecord/myCourseList";
    /**
     * Part of /app/homeBankInfo/, with totalAmountAndDetails, byWeekMonthAndYear and
     * exchangeRecordAndNum.
     */
    public static String getHomeBankTotalUrl = "https://api.learning-app.example/app/homeBankInfo/getHomeBankTotal";
    /**
     * getServiceCourseByTeacherIdNewUrl copies this value, so despite its name it holds the
     * /app/api/app/bizEducationalApp/ address.
     */
    public static String getServiceCourseByTeacherIdNewNoLoginUrl = "https://api.learning-app.example/app/api/app/bizEducationalApp/getServiceCourseByTeacherIdNew";
    // Same address as getServiceCourseByTeacherIdNewNoLoginUrl.
    public static String getServiceCourseByTeacherIdNewUrl = getServiceCourseByTeacherIdNewNoLoginUrl;
    /**
     * getCommentRepliesNoLoginUrl moves it to /app/api/app/bizEducationalApp/. commentReplyListUrl
     * copies this value.
     */
    public static String getCommentRepliesUrl = "https://api.learning-app.example/app/bizCourseScheduleCommentReply/getCommentReplies";
    // Same address as getCommentRepliesUrl.
    public static String commentReplyListUrl = getCommentRepliesUrl;
    /**
     * An abbreviated /app/levelDeliver/ final segment, kept exactly as written.
     */
    public static String hmAppStmRecLvUrl = "https://api.learning-app.example/app/levelDeliver/hmAppStmRecLv";
    public static String withdrawRefundOrderApplyUrl = "https://api.learning-app.example/app/orderRefund/withdrawRefundOrderApply";
    /**
     * Goes through /app/api/app/bizWisdomCityApp/app5/. getSubscribeListApp5ApiUrl copies it.
     */
    public static String getSubscribeListApp5NoLoginUrl = "https://api.learning-app.example/app/api/app/bizWisdomCityApp/app5/getSubscribeList";
    // Same address as getSubscribeListApp5NoLoginUrl.
    public static String getSubscribeListApp5ApiUrl = getSubscribeListApp5NoLoginUrl;
    /**
     * Goes through /app/api/app/bizWisdomCityApp/, not /app/circle/. updateCircleViewNumApiUrl
     * copies it.
     */
    public static String updateCircleViewNumNoLoginUrl = "https://api.learning-app.example/app/api/app/bizWisdomCityApp/updateCircleViewNum";
    // Same address as updateCircleViewNumNoLoginUrl.
    public static String updateCircleViewNumApiUrl = updateCircleViewNumNoLoginUrl;
    /**
     * Inserts /api/app/ before spreadLoveArticle and keeps the inner /api/, so /api/ appears twice
     * in the path. loveArticleApiUrl copies it.
     */
    public static String loveArticleNoLoginUrl = "https://api.learning-app.example/app/api/app/spreadLoveArticle/api/loveArticle";
    // Same address as loveArticleNoLoginUrl.
    public static String loveArticleApiUrl = loveArticleNoLoginUrl;
    public static String shareOrSaveUrl = "https://api.learning-app.example/app/share/shareOrSave";
    /**
     * Targets the agent host like agentChatCompletionUrl. chatFeedbackAddUrl copies it.
     */
    public static String agentChatFeedbackAddUrl = "https://agent.learning-app.example/api/agent/chat/feedback/add";
    // Same address as agentChatFeedbackAddUrl.
    public static String chatFeedbackAddUrl = agentChatFeedbackAddUrl;
    public static String selectEvaluateGrowthPlanTaskListChildMaritalUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectEvaluateGrowthPlanTaskListChildMarital?id=@1&taskLabelType=@2";
    public static String selectIsCompleteEvaUrl = "https://api.learning-app.example/app/system/ybDoctorEvaluationListRecord/selectIsCompleteEva";
    public static String myCourseListV2Url = "https://api.learning-app.example/app/appStudentLearnRecord/myCourseListV2";
    public static String homeBankTotalAmountAndDetailsUrl = "https://api.learning-app.example/app/homeBankInfo/totalAmountAndDetails?pageNum=@1&pageSize=@2&familyId=@3&bizType=@4";
    // Same address as homeBankTotalAmountAndDetailsUrl.
    public static String totalAmountAndDetailsUrl = homeBankTotalAmountAndDetailsUrl;
    /**
     * updateChapterPayNumNoLoginUrl moves it to /app/api/app/bizEducationalApp/.
     */
    public static String updateChapterPayNumUrl = "https://api.learning-app.example/app/progress/updateChapterPayNum";
    /**
     * Goes through /app/api/app/bizEducationalApp/. guestCommentReplyListUrl copies it at class
     * initialization.
     */
    public static String getCommentRepliesNoLoginUrl = "https://api.learning-app.example/app/api/app/bizEducationalApp/getCommentReplies";
    // Same address as getCommentRepliesNoLoginUrl.
    public static String guestCommentReplyListUrl = getCommentRepliesNoLoginUrl;
    /**
     * An abbreviated /app/levelDeliver/ final segment, kept exactly as written.
     */
    public static String prtTyAiEvaResUrl = "https://api.learning-app.example/app/levelDeliver/prtTyAiEvaRes";
    public static String getLoginUserListUrl = "https://api.learning-app.example/app/student/getLoginUserList";
    /**
     * The path spells Grap in its final segment while the field name spells Graph;
     * getKnowledgeGrapByAgeNewUrl copies this string.
     */
    public static String getKnowledgeGraphByAgeNewUrl = "https://api.learning-app.example/app/baseKnowledgeAppGraph/getKnowledgeGrapByAgeNew";
    // Same address as getKnowledgeGraphByAgeNewUrl.
    public static String getKnowledgeGrapByAgeNewUrl = getKnowledgeGraphByAgeNewUrl;
    /**
     * myFollowOrFollowMeUrl shares the /app/followPersonInfoApp/ controller.
     */
    public static String followOrUnfollowUrl = "https://api.learning-app.example/app/followPersonInfoApp/followOrUnfollow";
    public static String loveArticleReadingNumUrl = "https://api.learning-app.example/app/spreadLoveArticle/api/loveArticleReadingNum";
    public static String setEmergencyContactUrl = "https://api.learning-app.example/app/family/setEmergencyContact";
    public static String courseScheduleChapterRefineListUrl = "https://api.learning-app.example/app/bizCourseScheduleChapter/courseScheduleChapterRefineList?id=@1";
    public static String selectTaskListByParentIdUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectTaskListByParentId?parentId=@1";
    /**
     * Another separate literal with dictDataTypeUrl's text; dictDataTypeFourthUrl copies this
     * field.
     */
    public static String dictDataTypeUrl4 = "https://api.learning-app.example/app/api/app/dict/data/type/@1";
    // Same address as dictDataTypeUrl4.
    public static String dictDataTypeFourthUrl = dictDataTypeUrl4;
    /**
     * updateCourseScheduleNewUrl shares /app/courseApp/. COURSE_SCHEDULE_LIST copies this string.
     */
    public static String onlineSelectCourseScheduleNewUrl = "https://api.learning-app.example/app/courseApp/onlineSelectCourseScheduleNew";
    // Same address as onlineSelectCourseScheduleNewUrl.
    public static String COURSE_SCHEDULE_LIST = onlineSelectCourseScheduleNewUrl;
    /**
     * On /app/homeBankInfo/. byWeekMonthAndYearUrl copies it during class initialization.
     */
    public static String homeBankByWeekMonthAndYearUrl = "https://api.learning-app.example/app/homeBankInfo/byWeekMonthAndYear";
    // Same address as homeBankByWeekMonthAndYearUrl.
    public static String byWeekMonthAndYearUrl = homeBankByWeekMonthAndYearUrl;
    /**
     * Goes through /app/api/app/bizEducationalApp/. updateChapterPayNumApiUrl copies it.
     */
    public static String updateChapterPayNumNoLoginUrl = "https://api.learning-app.example/app/api/app/bizEducationalApp/updateChapterPayNum";
    // Same address as updateChapterPayNumNoLoginUrl.
    public static String updateChapterPayNumApiUrl = updateChapterPayNumNoLoginUrl;
    public static String handInCommentUrl = "https://api.learning-app.example/app/bizMajorCourseComment/handInComment";
    /**
     * Carries its version as a V4 suffix on the final segment rather than as a separate segment.
     */
    public static String kingKongCarouselV4Url = "https://api.learning-app.example/app/api/kingKongCarouselV4";
    public static String listFamilyMemberUrl = "https://api.learning-app.example/app/family/listFamilyMember";
    /**
     * Goes through /app/api/app/baseKnowledgeGraph/ and keeps the Grap spelling.
     * getKnowledgeGrapByAgeApiUrl copies it.
     */
    public static String getKnowledgeGraphByAgeNewNoLoginUrl = "https://api.learning-app.example/app/api/app/baseKnowledgeGraph/getKnowledgeGrapByAgeNew";
    // Same address as getKnowledgeGraphByAgeNewNoLoginUrl.
    public static String getKnowledgeGrapByAgeApiUrl = getKnowledgeGraphByAgeNewNoLoginUrl;
    public static String myFollowOrFollowMeUrl = "https://api.learning-app.example/app/followPersonInfoApp/myFollowOrFollowMe";
    /**
     * homePageMsgListNoLoginUrl moves it to /app/api/app/bizHomePageMsg/, dropping App from the
     * controller name.
     */
    public static String homePageMsgListUrl = "https://api.learning-app.example/app/bizHomePageMsgApp/homePageMsgList";
    /**
     * authPageIsBindingPidUrl uses /app/api/ with an authPage prefix on the final segment instead
     * of bizEducationalApp.
     */
    public static String isBindingPidUrl = "https://api.learning-app.example/app/api/app/bizEducationalApp/isBindingPid";
    public static String addYbDoctorSatisfiedUrl = "https://api.learning-app.example/app/ai/doctor/addYbDoctorSatisfied";
    public static String selectEvaluateGrowthPlanCustomizeDetailListUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectEvaluateGrowthPlanCustomizeDetailList?id=@1";
    /**
     * First of the /app/habitSquare/ addresses. getRecommendInfoUrl copies it.
     */
    public static String habitGetRecommendInfoUrl = "https://api.learning-app.example/app/habitSquare/getRecommendInfo";
    // Same address as habitGetRecommendInfoUrl.
    public static String getRecommendInfoUrl = habitGetRecommendInfoUrl;
    /**
     * CHANGE_COURSE_SCHEDULE copies it during class initialization.
     */
    public static String updateCourseScheduleNewUrl = "https://api.learning-app.example/app/courseApp/updateCourseScheduleNew";
    // Same address as updateCourseScheduleNewUrl.
    public static String CHANGE_COURSE_SCHEDULE = updateCourseScheduleNewUrl;
    public static String exchangeRecordAndNumUrl = "https://api.learning-app.example/app/homeBankInfo/exchangeRecordAndNum";
    /**
     * addStudentLearnProgressNewUrl appends New to this final segment on /app/progress/.
     */
    public static String addStudentLearnProgressUrl = "https://api.learning-app.example/app/progress/addStudentLearnProgress";
    public static String getDictDataByTypeUrl = "https://api.learning-app.example/app/dictData/getDictDataByType";
    public static String homePageMessageUrl = "https://api.learning-app.example/app/homePage/homePageMessage";
    /**
     * On /app/family/; it takes no placeholder.
     */
    public static String setChildrenRankUrl = "https://api.learning-app.example/app/family/setChildrenRank";
    public static String iWantToAskQuestionsUrl = "https://api.learning-app.example/app/questionAnswer/iWantToAskQuestions";
    /**
     * Uses /app/V5/circle/. ATTENTION_CIRCLE_LIST copies it at class initialization.
     */
    public static String myConcernSocialCircleListUrl = "https://api.learning-app.example/app/V5/circle/myConcernSocialCircleList";
    // Same address as myConcernSocialCircleListUrl.
    public static String ATTENTION_CIRCLE_LIST = myConcernSocialCircleListUrl;
    /**
     * Goes through /app/api/app/bizHomePageMsg/. homePageMsgApiListUrl copies it.
     */
    public static String homePageMsgListNoLoginUrl = "https://api.learning-app.example/app/api/app/bizHomePageMsg/homePageMsgList";
    // Same address as homePageMsgListNoLoginUrl.
    public static String homePageMsgApiListUrl = homePageMsgListNoLoginUrl;
    public static String authPageIsBindingPidUrl = "https://api.learning-app.example/app/api/authPageisBindingPid";
    public static String planCourseListUrl = "https://api.learning-app.example/app/doctorCourseCollectionRecord/planCourseList?studentId=@1&studentChildId=@2";
    public static String selectEvaluateGrowthPlanTaskListAllUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectEvaluateGrowthPlanTaskListAll?id=@1";
    public static String getAllHabitPlanCategoryUrl = "https://api.learning-app.example/app/habitSquare/getAllHabitPlanCategory";
    /**
     * classSignInUrl copies it during class initialization.
     */
    public static String submitQrSignInStatusUrl = "https://api.learning-app.example/app/appStudentLearnRecord/submitQrSignInStatus";
    // Same address as submitQrSignInStatusUrl.
    public static String classSignInUrl = submitQrSignInStatusUrl;
    /**
     * Another separate literal with dictDataTypeUrl's text; dictDataTypeFifthUrl copies this
     * field.
     */
    public static String dictDataTypeUrl5 = "https://api.learning-app.example/app/api/app/dict/data/type/@1";
    // Same address as dictDataTypeUrl5.
    public static String dictDataTypeFifthUrl = dictDataTypeUrl5;
    /**
     * Equals addStudentLearnProgressUrl's path with New appended.
     */
    public static String addStudentLearnProgressNewUrl = "https://api.learning-app.example/app/progress/addStudentLearnProgressNew";
    /**
     * Goes through /app/api/app/dictData/. getDictDataByTypeApiUrl copies it.
     */
    public static String getDictDataByTypeNoLoginUrl = "https://api.learning-app.example/app/api/app/dictData/getDictDataByType";
    // Same address as getDictDataByTypeNoLoginUrl.
    public static String getDictDataByTypeApiUrl = getDictDataByTypeNoLoginUrl;
    public static String homePageAllMessageUrl = "https://api.learning-app.example/app/homePage/homePageAllMessage";
    /**
     * Same text as getIsPerfectUrl as a separate literal; getIsPerfectAltUrl copies this field.
     */
    public static String getIsPerfectUrl2 = "https://api.learning-app.example/app/perfect/getIsPerfect";
    // Same address as getIsPerfectUrl2.
    public static String getIsPerfectAltUrl = getIsPerfectUrl2;
    public static String deleteCustomTagUrl = "https://api.learning-app.example/app/baseCustomizeLabel/deleteCustomTag";
    /**
     * Places V1 after /app/bizTeacherRecommend/. getHotRecommendGroupsNoLoginUrl goes through
     * /app/api/app/bizWisdomCityApp/V1/.
     */
    public static String getHotRecommendGroupsUrl = "https://api.learning-app.example/app/bizTeacherRecommend/V1/getHotRecommendGroups";
    public static String updateCourseScheduleShareNumUrl = "https://api.learning-app.example/app/api/app/bizEducationalApp/updateCourseScheduleShareNum";
    public static String authPageBindPidUrl = "https://api.learning-app.example/app/api/authPageBindPid";
    /**
     * deleteGrowthPlanUrl shares the /app/doctorCourseCollectionRecord/ controller.
     */
    public static String addGrowthPlanUrl = "https://api.learning-app.example/app/doctorCourseCollectionRecord/addGrowthPlan";
    public static String selectEvaluateGrowthPlanCourseListAllUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectEvaluateGrowthPlanCourseListAll?id=@1";
    public static String getAllHabitPlanInfoUrl = "https://api.learning-app.example/app/habitSquare/getAllHabitPlanInfo";
    /**
     * courseSignInUrl and scanSignInUrl both copy it at class initialization.
     */
    public static String sceneSignUrl = "https://api.learning-app.example/app/sceneScanSign/sceneSign";
    // Same address as sceneSignUrl.
    public static String courseSignInUrl = sceneSignUrl;
    // Same address as sceneSignUrl.
    public static String scanSignInUrl = sceneSignUrl;
    public static String consultationTagsUrl = "https://api.learning-app.example/app/api/app/dict/data/consultationTags";
    // Same address as consultationTagsUrl.
    public static String CONSULTATION_TAGS = consultationTagsUrl;
    // Same address as consultationTagsUrl.
    public static String consultationTagUrl = consultationTagsUrl;
    public static String studentLearnProgressInfoUrl = "https://api.learning-app.example/app/progress/studentLearnProgressInfo";
    /**
     * businessCourseScheduleAppListSubNoLoginUrl moves it to /appV5/api/bizEducationalSearch/.
     */
    public static String businessCourseScheduleAppListSubUrl = "https://api.learning-app.example/appV5/businessCourseSchedule/businessCourseScheduleAppListSub";
    public static String updateMessageStatusUrl = "https://api.learning-app.example/app/homePage/updateMessageStatus";
    public static String getVoiceApplyListUrl = "https://api.learning-app.example/app/liveRoom/getVoiceApplyList/@1";
    /**
     * QUESTION_DETAIL copies it during class initialization.
     */
    public static String getQuestionAnswerDetailUrl = "https://api.learning-app.example/app/questionAnswer/getQuestionAnswerDetail";
    // Same address as getQuestionAnswerDetailUrl.
    public static String QUESTION_DETAIL = getQuestionAnswerDetailUrl;
    /**
     * Goes through /app/api/app/bizWisdomCityApp/V1/. getHotRecommendGroupsWisdomUrl copies it.
     */
    public static String getHotRecommendGroupsNoLoginUrl = "https://api.learning-app.example/app/api/app/bizWisdomCityApp/V1/getHotRecommendGroups";
    // Same address as getHotRecommendGroupsNoLoginUrl.
    public static String getHotRecommendGroupsWisdomUrl = getHotRecommendGroupsNoLoginUrl;
    public static String getAgreeStudentHeadPortraitsUrl = "https://api.learning-app.example/app/bizQuestionAnswerCircusee/getAgreeStudentHeadPortraits";
    public static String isBindingWechatUrl = "https://api.learning-app.example/app/api/app/bizEducationalApp/isBindingWechat";
    public static String deleteGrowthPlanUrl = "https://api.learning-app.example/app/doctorCourseCollectionRecord/deleteGrowthPlan";
    public static String selectEvaluateGrowthPlanCourseListAllPagedUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectEvaluateGrowthPlanCourseListAll?id=@1&pageSize=@2&pageNum=@3";
    public static String joinHabitPlanUrl = "https://api.learning-app.example/app/habitSquare/joinPlan";
    /**
     * Part of /app/sceneScanSign/, with sceneSign, checkSign, getScheduleInfo, checkSignForBook
     * and scanSignInfo.
     */
    public static String sceneSignConfirmUrl = "https://api.learning-app.example/app/sceneScanSign/sceneSignConfirm";
    //扫码签到信息校验
    public static String scanSignInfoUrl = "https://api.learning-app.example/app/sceneScanSign/scanSignInfo";
    public static String recommendConfigListUrl = "https://api.learning-app.example/app/api/recommendConfigApp/list";
    public static String studentProgressStatisticsUrl = "https://api.learning-app.example/app/progress/studentProgressStatistics";
    /**
     * Goes through /appV5/api/bizEducationalSearch/. businessCourseScheduleAppListSubSearchUrl
     * copies it.
     */
    public static String businessCourseScheduleAppListSubNoLoginUrl = "https://api.learning-app.example/appV5/api/bizEducationalSearch/businessCourseScheduleAppListSub";
    // Same address as businessCourseScheduleAppListSubNoLoginUrl.
    public static String businessCourseScheduleAppListSubSearchUrl = businessCourseScheduleAppListSubNoLoginUrl;
    public static String getMessageInfoUrl = "https://api.learning-app.example/app/homePage/getMessageInfo";
    /**
     * voiceOperationNoLoginUrl moves it to /app/api/app/baseLiveStreamPlan/.
     */
    public static String voiceOperationUrl = "https://api.learning-app.example/app/liveRoom/voiceOperation";
    /**
     * Goes through /app/api/app/bizWisdomCityApp/. getQuestionAnswerDetailWisdomUrl copies it.
     */
    public static String getQuestionAnswerDetailNoLoginUrl = "https://api.learning-app.example/app/api/app/bizWisdomCityApp/getQuestionAnswerDetail";
    // Same address as getQuestionAnswerDetailNoLoginUrl.
    public static String getQuestionAnswerDetailWisdomUrl = getQuestionAnswerDetailNoLoginUrl;
    public static String checkIsTrainingUrl = "https://api.learning-app.example/app/appStudentLearnRecord/checkIsTraining";
    public static String updateCircleShareNumUrl = "https://api.learning-app.example/app/circle/updateCircleShareNum";
    /**
     * endStudentOnlineLearnTimeRecordUrl swaps add for end on the same /app/progress/ controller.
     */
    public static String addStudentOnlineLearnTimeRecordUrl = "https://api.learning-app.example/app/progress/addStudentOnlineLearnTimeRecord";
    /**
     * getSpeechUrl copies it at class initialization.
     */
    public static String aiDoctorSpeechUrl = "https://api.learning-app.example/app/ai/doctor/getSpeechUrl";
    // Same address as aiDoctorSpeechUrl.
    public static String getSpeechUrl = aiDoctorSpeechUrl;
    public static String sixthSenseListUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/sixthSenseList?childStudentId=@1&pageSize=@2&pageNum=@3";
    public static String habitSquareDetailUrl = "https://api.learning-app.example/app/habitSquare/{id}";
    /**
     * actionShowSwitchUrl and checkSignUrl copy it at class initialization; the name
     * actionShowSwitchUrl does not match this path.
     */
    public static String checkSceneSignUrl = "https://api.learning-app.example/app/sceneScanSign/checkSign";
    // Same address as checkSceneSignUrl.
    public static String actionShowSwitchUrl = checkSceneSignUrl;
    // Same address as checkSceneSignUrl.
    public static String checkSignUrl = checkSceneSignUrl;
    /**
     * Uses /app/api/missionSystem/ with recommendationBehaviorFeedbackUrl.
     */
    public static String recommendationCacheUrl = "https://api.learning-app.example/app/api/missionSystem/recommendationCache";
    public static String checkIsHavingFamilyRightsUrl = "https://api.learning-app.example/app/baseMemberRights/checkIsHavingFamilyRights";
    public static String businessCourseScheduleAppListUrl = "https://api.learning-app.example/appV5/businessCourseSchedule/businessCourseScheduleAppList";
    public static String deleteAllMessagesUrl = "https://api.learning-app.example/app/messageInfo/deleteAll";
    // Same address as deleteAllMessagesUrl.
    public static String deleteAllMessageUrl = deleteAllMessagesUrl;
    /**
     * Goes through /app/api/app/baseLiveStreamPlan/. voiceOperationLiveUrl copies it.
     */
    public static String voiceOperationNoLoginUrl = "https://api.learning-app.example/app/api/app/baseLiveStreamPlan/voiceOperation";
    // Same address as voiceOperationNoLoginUrl.
    public static String voiceOperationLiveUrl = voiceOperationNoLoginUrl;
    /**
     * Same text as questionAnswerThumbUpOrCancelUrl2 as a separate literal.
     * thumbUpOrCancelQuestionAnswerUrl, AGREE_OR_CANCEL, LIKE and agreeUrl copy this field, so
     * reassigning it before class initialization is not possible and reassigning it afterwards
     * leaves them unchanged.
     */
    public static String questionAnswerThumbUpOrCancelUrl = "https://api.learning-app.example/app/bizQuestionAnswerCircusee/thumbUpOrCancelNew";
    // Same address as questionAnswerThumbUpOrCancelUrl.
    public static String thumbUpOrCancelQuestionAnswerUrl = questionAnswerThumbUpOrCancelUrl;
    // Same address as questionAnswerThumbUpOrCancelUrl.
    public static String AGREE_OR_CANCEL = questionAnswerThumbUpOrCancelUrl;
    // Same address as questionAnswerThumbUpOrCancelUrl.
    public static String LIKE = questionAnswerThumbUpOrCancelUrl;
    // Same address as questionAnswerThumbUpOrCancelUrl.
    public static String agreeUrl = questionAnswerThumbUpOrCancelUrl;
    /**
     * listMemorabiliaNoLoginUrl moves it to /app/api/app/v3/, with a lowercase v unlike the
     * uppercase V segments elsewhere.
     */
    public static String listMemorabiliaUrl = "https://api.learning-app.example/app/memorabilia/listMemorabilia";
    public static String shareQuestionUrl = "https://api.learning-app.example/app/questionAnswer/shareQuestion";
    public static String endStudentOnlineLearnTimeRecordUrl = "https://api.learning-app.example/app/progress/endStudentOnlineLearnTimeRecord";
    public static String updateCardConfirmationAgreementTimeUrl = "https://api.learning-app.example/app/baseCardDetailApp/updateCardConfirmationAgreementTime?id=@1";
    public static String sixthSenseScoreUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/sixthSenseScore?childStudentId=@1";
    /**
     * getJoinUsersUrl copies it during class initialization.
     */
    public static String getHabitJoinUsersUrl = "https://api.learning-app.example/app/habitSquare/getJoinUsers";
    // Same address as getHabitJoinUsersUrl.
    public static String getJoinUsersUrl = getHabitJoinUsersUrl;
    /**
     * getScheduleInfoUrl and loadStudyForLoveInfoUrl copy it; the second name does not match the
     * path.
     */
    public static String sceneSignScheduleInfoUrl = "https://api.learning-app.example/app/sceneScanSign/getScheduleInfo";
    // Same address as sceneSignScheduleInfoUrl.
    public static String getScheduleInfoUrl = sceneSignScheduleInfoUrl;
    // Same address as sceneSignScheduleInfoUrl.
    public static String loadStudyForLoveInfoUrl = sceneSignScheduleInfoUrl;
    /**
     * recommendationFeedbackUrl copies it at class initialization.
     */
    public static String recommendationBehaviorFeedbackUrl = "https://api.learning-app.example/app/api/missionSystem/recommendation/behavior/log/feedback";
    // Same address as recommendationBehaviorFeedbackUrl.
    public static String recommendationFeedbackUrl = recommendationBehaviorFeedbackUrl;
    /**
     * studyBusinessCourseSubmitJobUrl inserts Business into the same stem.
     */
    public static String studyCourseSubmitJobUrl = "https://api.learning-app.example/app/appStudentLearnRecord/studyCourseSubmitJob";
    /**
     * Goes through /appV5/api/bizEducationalSearch/. businessCourseScheduleAppListSearchUrl copies
     * it.
     */
    public static String businessCourseScheduleAppListNoLoginUrl = "https://api.learning-app.example/appV5/api/bizEducationalSearch/businessCourseScheduleAppList";
    // Same address as businessCourseScheduleAppListNoLoginUrl.
    public static String businessCourseScheduleAppListSearchUrl = businessCourseScheduleAppListNoLoginUrl;
    public static String deleteMessageByIdUrl = "https://api.learning-app.example/app/messageInfo/deleteById/@1";
    public static String streamPlanShareInfoUrl = "https://api.learning-app.example/app/streamPlan/shareInfo/@1";
    // Same address as streamPlanShareInfoUrl.
    public static String shareInfoUrl = streamPlanShareInfoUrl;
    public static String getMediaAgreeInfoUrl = "https://api.learning-app.example/app/custom/getMediaAgreeInfo";
    /**
     * Uses /app/api/app/v3/ with a lowercase v. listMemorabiliaV3Url copies it.
     */
    public static String listMemorabiliaNoLoginUrl = "https://api.learning-app.example/app/api/app/v3/memorabilia/listMemorabilia";
    // Same address as listMemorabiliaNoLoginUrl.
    public static String listMemorabiliaV3Url = listMemorabiliaNoLoginUrl;
    public static String allOfferAdviceVideoListUrl = "https://api.learning-app.example/app/bizExpertSupportApp/allOfferAdviceVideoListList";
    public static String wechatAccessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=@1&secret=@2&code=@3&grant_type=authorization_code";
    /**
     * endStudentAppTimeRecordUrl swaps add for end on the same /app/api/ prefix.
     */
    public static String addStudentInAppTimeRecordUrl = "https://api.learning-app.example/app/api/addStudentInAppTimeRecord";
    /**
     * DISCONTINUE_PLAN copies it at class initialization under a name unlike the path.
     */
    public static String updatePlanStatusUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/updatePlanStatus";
    // Same address as updatePlanStatusUrl.
    public static String DISCONTINUE_PLAN = updatePlanStatusUrl;
    /**
     * getPublishListUrl copies it during class initialization.
     */
    public static String getHabitPublishListUrl = "https://api.learning-app.example/app/habitSquare/getPublishList";
    // Same address as getHabitPublishListUrl.
    public static String getPublishListUrl = getHabitPublishListUrl;
    /**
     * signForLoveInfoUrl and charitySignInUrl share the /app/bizCharity/ controller.
     */
    public static String checkSignForLoveUrl = "https://api.learning-app.example/app/bizCharity/checkSignForLove";
    /**
     * updatePerfectInfoUrl-style counterpart perfectUpdateInfoUrl sits on the same /app/perfect/
     * controller. getPerfectInfoUrl copies this value.
     */
    public static String perfectGetInfoUrl = "https://api.learning-app.example/app/perfect/getInfo";
    // Same address as perfectGetInfoUrl.
    public static String getPerfectInfoUrl = perfectGetInfoUrl;
    public static String editAiCorrectContentUrl = "https://api.learning-app.example/app/appStudentLearnRecord/editAiCorrectContent";
    /**
     * deleteCommentUrl copies it during class initialization.
     */
    public static String deleteCourseCommentUrl = "https://api.learning-app.example/app/bizMajorCourseComment/deleteComment";
    // Same address as deleteCourseCommentUrl.
    public static String deleteCommentUrl = deleteCourseCommentUrl;
    public static String homePageRecommendUrl = "https://api.learning-app.example/app/api/homePageRecommend";
    /**
     * newListV5Url2 repeats this text as a separate literal; newListUrl drops the V5 segment.
     */
    public static String newListV5Url = "https://api.learning-app.example/app/V5/api/newList";
    /**
     * replyLikeUrl copies it at class initialization.
     */
    public static String replyCommentThumbUpOrCancelUrl = "https://api.learning-app.example/app/bizCourseScheduleCommentReply/replyCommentThumbUpOrCancel";
    // Same address as replyCommentThumbUpOrCancelUrl.
    public static String replyLikeUrl = replyCommentThumbUpOrCancelUrl;
    /**
     * Ends with a slash, so an appended value becomes the last path segment. passLoveDetailUrl
     * copies it.
     */
    public static String getMemorabiliaDetailsUrl = "https://api.learning-app.example/app/memorabilia/getMemorabiliaDetails/";
    // Same address as getMemorabiliaDetailsUrl.
    public static String passLoveDetailUrl = getMemorabiliaDetailsUrl;
    public static String questionsAndAnswersUrl = "https://api.learning-app.example/app/questionAnswer/app5/questionsAndAnswers";
    public static String wechatRefreshTokenUrl = "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=@1&grant_type=refresh_token&refresh_token=@2";
    public static String endStudentAppTimeRecordUrl = "https://api.learning-app.example/app/api/endStudentAppTimeRecord";
    public static String isCanAdvancedAndServiceTeacherUrl = "https://api.learning-app.example/app/ybDoctorAgentApp/isCanAdvancedAndServiceTeacher";
    public static String memorabiliaFollowOrCancelUrl = "https://api.learning-app.example/app/memorabilia/followOrCancel/{personId}/{type}";
    // Same address as memorabiliaFollowOrCancelUrl.
    public static String followOrCancelMemorabiliaUrl = memorabiliaFollowOrCancelUrl;
    /**
     * REPORT_INDICATOR and reportIndicatorUrl copy it at class initialization.
     */
    public static String indicatorReportUrl = "https://api.learning-app.example/app/appIndicator/indicatorApi/report";
    // Same address as indicatorReportUrl.
    public static String REPORT_INDICATOR = indicatorReportUrl;
    // Same address as indicatorReportUrl.
    public static String reportIndicatorUrl = indicatorReportUrl;
    /**
     * Pairs with perfectGetInfoUrl. updatePerfectInfoUrl copies it.
     */
    public static String perfectUpdateInfoUrl = "https://api.learning-app.example/app/perfect/updateInfo";
    // Same address as perfectUpdateInfoUrl.
    public static String updatePerfectInfoUrl = perfectUpdateInfoUrl;
    public static String studyBusinessCourseSubmitJobUrl = "https://api.learning-app.example/app/appStudentLearnRecord/studyBusinessCourseSubmitJob";
    /**
     * commentLikeUrl copies it during class initialization.
     */
    public static String commentThumbUpOrCancelUrl = "https://api.learning-app.example/app/bizMajorCourseComment/commentThumbUpOrCancel";
    // Same address as commentThumbUpOrCancelUrl.
    public static String commentLikeUrl = commentThumbUpOrCancelUrl;
    public static String homeQuestionAnswerListUrl = "https://api.learning-app.example/app/api/homeQuestionAnswerList";
    /**
     * Goes through /app/api/app/socialCircle/ without a version; socialCircleNewListV5NoLoginUrl
     * adds V5. socialCircleNewListUrl copies this value.
     */
    public static String socialCircleNewListNoLoginUrl = "https://api.learning-app.example/app/api/app/socialCircle/newList";
    // Same address as socialCircleNewListNoLoginUrl.
    public static String socialCircleNewListUrl = socialCircleNewListNoLoginUrl;
    /**
     * QUESTION_ANSWER_LIST copies it at class initialization.
     */
    public static String getQuestionAnswerReplyByListUrl = "https://api.learning-app.example/app/bizQuestionAnswerReply/getQuestionAnswerReplyByList";
    // Same address as getQuestionAnswerReplyByListUrl.
    public static String QUESTION_ANSWER_LIST = getQuestionAnswerReplyByListUrl;
    /**
     * Uses /app/api/app/v3/ and ends with a slash for an appended segment. passLoveDetailGuestUrl
     * copies it.
     */
    public static String getMemorabiliaDetailsNoLoginUrl = "https://api.learning-app.example/app/api/app/v3/memorabilia/getMemorabiliaDetails/";
    // Same address as getMemorabiliaDetailsNoLoginUrl.
    public static String passLoveDetailGuestUrl = getMemorabiliaDetailsNoLoginUrl;
    public static String unscheduledDateListUrl = "https://api.learning-app.example/app/bizConsultScheduleApp/unscheduledDateList";
    public static String wechatCheckAccessTokenUrl = "https://api.weixin.qq.com/sns/auth?access_token=@1&openid=@2";
    // Same address as wechatCheckAccessTokenUrl.
    public static String wechatUserAuthUrl = wechatCheckAccessTokenUrl;
    /**
     * Another separate literal with dictDataTypeUrl's text; dictDataTypeSixthUrl copies this
     * field.
     */
    public static String dictDataTypeUrl6 = "https://api.learning-app.example/app/api/app/dict/data/type/@1";
    // Same address as dictDataTypeUrl6.
    public static String dictDataTypeSixthUrl = dictDataTypeUrl6;
    public static String selectLetterIsGenerateUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectLetterIsGenerate?id=@1";
    // Same address as selectLetterIsGenerateUrl.
    public static String generateStatusUrl = selectLetterIsGenerateUrl;
    /**
     * getCheckInfoUrl copies it at class initialization.
     */
    public static String getHabitCheckInfoUrl = "https://api.learning-app.example/app/habitSquare/getCheckInfo";
    // Same address as getHabitCheckInfoUrl.
    public static String getCheckInfoUrl = getHabitCheckInfoUrl;
    public static String signForLoveInfoUrl = "https://api.learning-app.example/app/bizCharity/signForLoveInfo";
    public static String selectChapterHomeworkAppListUrl = "https://api.learning-app.example/app/chapterHomeworkApp/selectChapterHomeworkAppList";
    public static String studyBusinessCourseAiCommentUrl = "https://api.learning-app.example/app/appStudentLearnRecord/studyBusinessCourseAiComment";
    /**
     * addCommentReplyUrl copies it during class initialization.
     */
    public static String handInCommentReplyUrl = "https://api.learning-app.example/app/bizCourseScheduleCommentReply/handInCommentReply";
    // Same address as handInCommentReplyUrl.
    public static String addCommentReplyUrl = handInCommentReplyUrl;
    /**
     * clickAdvertisUrl shares /app/popup/ and ends with a slash for an appended segment.
     * advertisUrl copies this value.
     */
    public static String popupAdvertisUrl = "https://api.learning-app.example/app/popup/advertis";
    // Same address as popupAdvertisUrl.
    public static String advertisUrl = popupAdvertisUrl;
    /**
     * Same text as newListV5Url as a separate literal. CIRCLE_LIST copies this field.
     */
    public static String newListV5Url2 = "https://api.learning-app.example/app/V5/api/newList";
    // Same address as newListV5Url2.
    public static String CIRCLE_LIST = newListV5Url2;
    //圈子列表（已登录）
    public static String newListUrl = "https://api.learning-app.example/app/api/newList";
    /**
     * Goes through /app/api/app/bizWisdomCityApp/. getQuestionAnswerReplyByListWisdomUrl copies
     * it.
     */
    public static String getQuestionAnswerReplyByListNoLoginUrl = "https://api.learning-app.example/app/api/app/bizWisdomCityApp/getQuestionAnswerReplyByList";
    // Same address as getQuestionAnswerReplyByListNoLoginUrl.
    public static String getQuestionAnswerReplyByListWisdomUrl = getQuestionAnswerReplyByListNoLoginUrl;
    /**
     * Ends with a slash, so an appended value becomes the last path segment.
     */
    public static String listMemorabiliaCommentUrl = "https://api.learning-app.example/app/memorabiliaComment/listComment/";
    /**
     * The path spells Schecule where the field name spells Schedule; the literal is what gets
     * requested.
     */
    public static String selectScheduleDateByTeacherIdUrl = "https://api.learning-app.example/app/bizConsultScheduleApp/selectScheculeDateByTeacherId";
    public static String wechatUserInfoUrl = "https://api.weixin.qq.com/sns/userinfo?access_token=@1&openid=@2";
    public static String getCultivatePlanListUrl = "https://api.learning-app.example/app/evaluateGrowthPlan/getCultivatePlanList";
    public static String selectZhuoYouTodayQuotaUrl = "https://api.learning-app.example/app/baseMemberRights/selectZhuoYouTodayQuota?rightsId=@1";
    public static String habitCheckInUrl = "https://api.learning-app.example/app/habitSquare/checkIn";
    /**
     * signInCharityUrl copies it at class initialization.
     */
    public static String charitySignInUrl = "https://api.learning-app.example/app/bizCharity/signIn";
    // Same address as charitySignInUrl.
    public static String signInCharityUrl = charitySignInUrl;
    public static String deleteHomeworkUrl = "https://api.learning-app.example/app/chapterHomeworkApp/deleteHomework";
    public static String cardManageListUrl = "https://api.learning-app.example/app/baseCardDetailApp/cardManageList";
    public static String deleteCommentReplyUrl = "https://api.learning-app.example/app/bizCourseScheduleCommentReply/deleteCommentReply";
    public static String getWaterMarkAndCourseUrl = "https://api.learning-app.example/app/dictData/getWaterMarkAndCourse";
    public static String homePageMagCircleVideoListUrl = "https://api.learning-app.example/app/bizHomePageMsgApp/homePageMagCircleVideoList";
    public static String iWillAnswerQuestionUrl = "https://api.learning-app.example/app/bizQuestionAnswerReply/iWillAnswerQuestion";
    /**
     * Uses /app/api/app/v3/ and ends with a slash. listCommentV3Url copies it.
     */
    public static String listMemorabiliaCommentNoLoginUrl = "https://api.learning-app.example/app/api/app/v3/memorabiliaComment/listComment/";
    // Same address as listMemorabiliaCommentNoLoginUrl.
    public static String listCommentV3Url = listMemorabiliaCommentNoLoginUrl;
    /**
     * The path segment reads remaind; the alias remaindScheduleTimeListUrl copies this string.
     */
    public static String remainScheduleTimeListUrl = "https://api.learning-app.example/app/bizConsultScheduleApp/remaindScheduleTimeList";
    // Same address as remainScheduleTimeListUrl.
    public static String remaindScheduleTimeListUrl = remainScheduleTimeListUrl;
    /**
     * Another separate literal with dictDataTypeUrl's text; dictDataTypeSeventhUrl copies this
     * field.
     */
    public static String dictDataTypeUrl7 = "https://api.learning-app.example/app/api/app/dict/data/type/@1";
    // Same address as dictDataTypeUrl7.
    public static String dictDataTypeSeventhUrl = dictDataTypeUrl7;
    public static String specifyOrReformulateGrowthPlanUrl = "https://api.learning-app.example/app/evaluateGrowthPlan/specifyOrReformulateGrowthPlan";
    public static String selectResultByChildIdUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectResultByChildId?childId=@1";
    // Same address as selectResultByChildIdUrl.
    public static String CHECK_REPORT_STATUS = selectResultByChildIdUrl;
    /**
     * getCheckDetailUrl copies it during class initialization.
     */
    public static String getHabitCheckDetailUrl = "https://api.learning-app.example/app/habitSquare/getCheckDetail";
    // Same address as getHabitCheckDetailUrl.
    public static String getCheckDetailUrl = getHabitCheckDetailUrl;
    /**
     * checkScanCodeUrl copies it at class initialization.
     */
    public static String checkSignForBookUrl = "https://api.learning-app.example/app/sceneScanSign/checkSignForBook";
    // Same address as checkSignForBookUrl.
    public static String checkScanCodeUrl = checkSignForBookUrl;
    public static String getBaseMemberRightsCashierAppDtoUrl = "https://api.learning-app.example/app/baseMemberRights/getBaseMemberRightsCashierAppDto";
    public static String generateCardUrl = "https://api.learning-app.example/app/baseCardDetailApp/generateCard";
    public static String getChaptersNewUrl = "https://api.learning-app.example/app/bizCourseScheduleChapter/getChaptersNew";
    /**
     * Ends with a slash, so an appended value becomes the last path segment.
     */
    public static String clickAdvertisUrl = "https://api.learning-app.example/app/popup/clickAdvertis/";
    /**
     * Goes through /app/api/app/bizHomePageMsg/. homePageMagCircleVideoV2ListUrl copies it.
     */
    public static String homePageMagCircleVideoListNoLoginUrl = "https://api.learning-app.example/app/api/app/bizHomePageMsg/homePageMagCircleVideoList";
    // Same address as homePageMagCircleVideoListNoLoginUrl.
    public static String homePageMagCircleVideoV2ListUrl = homePageMagCircleVideoListNoLoginUrl;
    /**
     * REPLY_COMMENT_LIST copies it during class initialization.
     */
    public static String getQuestionAnswerReplyCommentByListUrl = "https://api.learning-app.example/app/bizQuestionAnswerReplyCommentApp/getQuestionAnswerReplyCommentByList";
    // Same address as getQuestionAnswerReplyCommentByListUrl.
    public static String REPLY_COMMENT_LIST = getQuestionAnswerReplyCommentByListUrl;
    /**
     * passLoveCommentUrl copies it at class initialization.
     */
    public static String memorabiliaCommentUrl = "https://api.learning-app.example/app/memorabiliaComment/comment";
    // Same address as memorabiliaCommentUrl.
    public static String passLoveCommentUrl = memorabiliaCommentUrl;
    /**
     * getLiveUrl copies it during class initialization.
     */
    public static String expertConsultLiveUrl = "https://api.learning-app.example/app/bizExpertConsultAnswerApp/getLiveUrl";
    // Same address as expertConsultLiveUrl.
    public static String getLiveUrl = expertConsultLiveUrl;
    /**
     * Another separate literal with dictDataTypeUrl's text; dictDataTypeEighthUrl copies this
     * field.
     */
    public static String dictDataTypeUrl8 = "https://api.learning-app.example/app/api/app/dict/data/type/@1";
    // Same address as dictDataTypeUrl8.
    public static String dictDataTypeEighthUrl = dictDataTypeUrl8;
    public static String getEvaluateResultUrl = "https://api.learning-app.example/app/evaluateGrowthPlan/getEvaluateResult";
    public static String getResultDetailUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/getResultDetail?id=@1";
    public static String habitPublishUrl = "https://api.learning-app.example/app/habitSquare/publish";
    public static String signForBookInfoUrl = "https://api.learning-app.example/app/app/bizBookClubActivityApp/signForBookInfo";
    /**
     * The final segment is abbreviated and kept as written; cdPreOdCashUrl copies this string.
     */
    public static String cardPreOrderCashierUrl = "https://api.learning-app.example/app/baseCardDetailApp/cdPreOdCash";
    // Same address as cardPreOrderCashierUrl.
    public static String cdPreOdCashUrl = cardPreOrderCashierUrl;
    public static String haveExcellenceEquityUrl = "https://api.learning-app.example/app/baseCardDetailApp/haveExcellenceEquity";
    /**
     * Goes through /app/api/app/bizEducationalApp/. getChaptersNewApiUrl copies it.
     */
    public static String getChaptersNewNoLoginUrl = "https://api.learning-app.example/app/api/app/bizEducationalApp/getChaptersNew";
    // Same address as getChaptersNewNoLoginUrl.
    public static String getChaptersNewApiUrl = getChaptersNewNoLoginUrl;
    public static String cardResellUnreadRemindUrl = "https://api.learning-app.example/app/baseCardDetailApp/cardResellUnreadRemind";
    /**
     * CIRCLE_LIST_GUEST and newListV5SocialUrl copy it at class initialization.
     */
    public static String socialCircleNewListV5NoLoginUrl = "https://api.learning-app.example/app/api/app/socialCircle/V5/newList";
    // Same address as socialCircleNewListV5NoLoginUrl.
    public static String CIRCLE_LIST_GUEST = socialCircleNewListV5NoLoginUrl;
    // Same address as socialCircleNewListV5NoLoginUrl.
    public static String newListV5SocialUrl = socialCircleNewListV5NoLoginUrl;
    /**
     * ADD_REPLY_COMMENT copies it during class initialization.
     */
    public static String questionAnswerReplyCommentUrl = "https://api.learning-app.example/app/bizQuestionAnswerReplyCommentApp/questionAnswerReplyComment";
    // Same address as questionAnswerReplyCommentUrl.
    public static String ADD_REPLY_COMMENT = questionAnswerReplyCommentUrl;
    /**
     * commentReplyUrl copies it at class initialization.
     */
    public static String memorabiliaCommentReplyUrl = "https://api.learning-app.example/app/memorabiliaComment/commentReply";
    // Same address as memorabiliaCommentReplyUrl.
    public static String commentReplyUrl = memorabiliaCommentReplyUrl;
    public static String homeUnreadCountsUrl = "https://api.learning-app.example/app/homePage/homeUnreadCounts";
    /**
     * Another separate literal with dictDataTypeUrl's text; dictDataTypeNinthUrl copies this
     * field.
     */
    public static String dictDataTypeUrl9 = "https://api.learning-app.example/app/api/app/dict/data/type/@1";
    // Same address as dictDataTypeUrl9.
    public static String dictDataTypeNinthUrl = dictDataTypeUrl9;
    public static String findNearbyReadingClubsUrl = "https://api.learning-app.example/app/evaluateGrowthPlan/findNearbyReadingClubs";
    public static String insertEvaluationPackageResultUrl = "https://api.learning-app.example/app/system/ybDoctorEvaluationListRecord/insertEvaluationPackageResult";
    /**
     * myPlanListUrl copies it during class initialization.
     */
    public static String myHabitPlanListUrl = "https://api.learning-app.example/app/habitSquare/myPlanList";
    // Same address as myHabitPlanListUrl.
    public static String myPlanListUrl = myHabitPlanListUrl;
    /**
     * bookClubSignInUrl and signInBookActivityUrl copy it at class initialization.
     */
    public static String bookClubActivitySignInUrl = "https://api.learning-app.example/app/app/bizBookClubActivityApp/signIn";
    // Same address as bookClubActivitySignInUrl.
    public static String bookClubSignInUrl = bookClubActivitySignInUrl;
    // Same address as bookClubActivitySignInUrl.
    public static String signInBookActivityUrl = bookClubActivitySignInUrl;
    public static String getBaseCourseCashierUrl = "https://api.learning-app.example/app/courseApp/getBaseCourseCashier";
    public static String studentCardPrivateUseDetailUrl = "https://api.learning-app.example/app/baseCardDetailApp/studentCardPrivateUseDetail";
    public static String serviceCourseChapterListUrl = "https://api.learning-app.example/app/bizCourseScheduleChapter/serviceCourseChapterList";
    public static String schedulingPopUpWindowYbmUrl = "https://api.learning-app.example/app/schedulingPopUpWindowYbm";
    /**
     * Nests a V1 segment after /app/V5/circle/. EXPERT_CIRCLE_LIST copies it.
     */
    public static String newStudentCircleListUrl = "https://api.learning-app.example/app/V5/circle/V1/newStudentCircleList";
    // Same address as newStudentCircleListUrl.
    public static String EXPERT_CIRCLE_LIST = newStudentCircleListUrl;
    /**
     * DELETE_REPLY_COMMENT copies it at class initialization.
     */
    public static String deleteQuestionAnswerReplyCommentUrl = "https://api.learning-app.example/app/bizQuestionAnswerReplyCommentApp/deleteQuestionAnswerReplyComment";
    // Same address as deleteQuestionAnswerReplyCommentUrl.
    public static String DELETE_REPLY_COMMENT = deleteQuestionAnswerReplyCommentUrl;
    /**
     * bizThumbUpOrCancelUrl copies it during class initialization.
     */
    public static String memorabiliaThumbUpOrCancelUrl = "https://api.learning-app.example/app/memorabilia/thumbUpOrCancel";
    // Same address as memorabiliaThumbUpOrCancelUrl.
    public static String bizThumbUpOrCancelUrl = memorabiliaThumbUpOrCancelUrl;
    public static String memberRightsTabListUrl = "https://api.learning-app.example/app/baseMemberRights/memberRightsTabList";
    public static String getStudentsAllUrl = "https://api.learning-app.example/app/student/getStudentsAll";
    public static String selectFamilyMemberListUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectFamilyMemberList";
    public static String updateIsFinishStatusUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/updateIsFinishStatus?id=@1";
    public static String myEvaluationReportUrl = "https://api.learning-app.example/app/evaluationMap/myEvaluationReport";
    public static String studentAccountListUrl = "https://api.learning-app.example/app/bizStudentAccountRecord/studentAccountList";
    public static String payRightCallbackUrl = "https://api.learning-app.example/app/baseMemberRights/payRightCallback";
    public static String studentCardResaleDetailUrl = "https://api.learning-app.example/app/baseCardDetailApp/studentCardResaleDetail";
    /**
     * Goes through /app/api/app/bizEducationalApp/. serviceCourseChapterListApiUrl copies it.
     */
    public static String serviceCourseChapterListNoLoginUrl = "https://api.learning-app.example/app/api/app/bizEducationalApp/serviceCourseChapterList";
    // Same address as serviceCourseChapterListNoLoginUrl.
    public static String serviceCourseChapterListApiUrl = serviceCourseChapterListNoLoginUrl;
    public static String schedulingPopUpWindowCardUrl = "https://api.learning-app.example/app/schedulingPopUpWindowCard";
    /**
     * EXPERT_CIRCLE_LIST_GUEST and newStudentCircleListWisdomUrl copy it at class initialization.
     */
    public static String newStudentCircleListNoLoginUrl = "https://api.learning-app.example/app/api/app/bizWisdomCityApp/newStudentCircleList";
    // Same address as newStudentCircleListNoLoginUrl.
    public static String EXPERT_CIRCLE_LIST_GUEST = newStudentCircleListNoLoginUrl;
    // Same address as newStudentCircleListNoLoginUrl.
    public static String newStudentCircleListWisdomUrl = newStudentCircleListNoLoginUrl;
    public static String iWantToWatchUrl = "https://api.learning-app.example/app/bizQuestionAnswerCircusee/iWantToWatch";
    /**
     * Ends with a slash, so an appended value becomes the last path segment.
     */
    public static String deleteMemorabiliaCommentUrl = "https://api.learning-app.example/app/memorabiliaComment/delete/";
    /**
     * Goes through /app/api/baseMemberRights/. memberRightsTabListApiUrl copies it.
     */
    public static String memberRightsTabListNoLoginUrl = "https://api.learning-app.example/app/api/baseMemberRights/memberRightsTabList";
    // Same address as memberRightsTabListNoLoginUrl.
    public static String memberRightsTabListApiUrl = memberRightsTabListNoLoginUrl;
    /**
     * The final segment is abbreviated and kept as written.
     */
    public static String selSdhStdLtUrl = "https://api.learning-app.example/app/student/selSdhStdLt";
    public static String selectStudyExecutionPlanListUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectStudyExecutionPlanList";
    public static String evaluationQuestionListH5Url = "https://api.learning-app.example/app/ybDoctorEvaluationQuestion/questionListH5?evaluationListId=@1";
    public static String selectAllStudyPlanOverviewUrl = "https://api.learning-app.example/app/custom/selectAllStudyPlanOverview";
    public static String getMyBaseMedalsUrl = "https://api.learning-app.example/app/baseMedal/getMyBaseMedals";
    /**
     * payRightCallbackUrl uses the same stem without Renew.
     */
    public static String payRightCallbackRenewUrl = "https://api.learning-app.example/app/baseMemberRights/payRightCallbackRenew";
    public static String getReferrerIsMineStudentsUrl = "https://api.learning-app.example/app/student/getReferrerIsMineStudents";
    /**
     * Same text as homePageCarouselNewUrl2 as a separate literal.
     */
    public static String homePageCarouselNewUrl = "https://api.learning-app.example/app/api/homePageCarouselNew";
    public static String cardResellInfoReadUrl = "https://api.learning-app.example/app/baseCardDetailApp/cardResellInfoRead";
    /**
     * getViewInfoUrl copies it at class initialization.
     */
    public static String getCircleViewInfoUrl = "https://api.learning-app.example/app/V5/circle/getViewInfo";
    // Same address as getCircleViewInfoUrl.
    public static String getViewInfoUrl = getCircleViewInfoUrl;
    public static String deleteQuestionAnswerUrl = "https://api.learning-app.example/app/questionAnswer/deleteQuestionAnswer";
    /**
     * Ends with a slash. listAllCommentReplyUrl copies it.
     */
    public static String listAllMemorabiliaCommentReplyUrl = "https://api.learning-app.example/app/memorabiliaComment/listAllCommentReply/";
    // Same address as listAllMemorabiliaCommentReplyUrl.
    public static String listAllCommentReplyUrl = listAllMemorabiliaCommentReplyUrl;
    public static String memberRightsListUrl = "https://api.learning-app.example/app/baseMemberRights/memberRightsList";
    /**
     * The final segment is abbreviated and kept as written.
     */
    public static String ckHvCozSchUrl = "https://api.learning-app.example/app/courseApp/ckHvCozSch";
    public static String selectStudyPlanListNewUrl = "https://api.learning-app.example/app/levelDeliver/selectStudyPlanListNew";
    public static String perplexChannelUrl = "https://api.learning-app.example/app/guidance/perplexChannel/@1";
    public static String getLevelCompleteSummaryUrl = "https://api.learning-app.example/app/custom/getLevelCompleteSummary";
    public static String getMyMedalDetailUrl = "https://api.learning-app.example/app/baseMedal/getMyMedalDetail";
    public static String payOrderSuccessNewUrl = "https://api.learning-app.example/app/bizStudentOrderAppController/payOrderSuccessNew";
    public static String cardPrivateUseUrl = "https://api.learning-app.example/app/bizStudentOrderAppController/cardPrivateUse";
    /**
     * Same text as homePageCarouselNewUrl as a separate literal. homePageCarouselNewApiUrl copies
     * this field.
     */
    public static String homePageCarouselNewUrl2 = "https://api.learning-app.example/app/api/homePageCarouselNew";
    // Same address as homePageCarouselNewUrl2.
    public static String homePageCarouselNewApiUrl = homePageCarouselNewUrl2;
    /**
     * newStreamPlanListUrl and LIVE_PLAN_LIST copy it at class initialization.
     */
    public static String streamPlanNewListUrl = "https://api.learning-app.example/app/streamPlan/newList";
    // Same address as streamPlanNewListUrl.
    public static String newStreamPlanListUrl = streamPlanNewListUrl;
    // Same address as streamPlanNewListUrl.
    public static String LIVE_PLAN_LIST = streamPlanNewListUrl;
    /**
     * getCircleInfoUrl copies it, so that name holds the bizWisdomCityApp address.
     */
    public static String getCircleInfoNoLoginUrl = "https://api.learning-app.example/app/api/app/bizWisdomCityApp/getCircleInfo";
    // Same address as getCircleInfoNoLoginUrl.
    public static String getCircleInfoUrl = getCircleInfoNoLoginUrl;
    public static String personInfoUrl = "https://api.learning-app.example/app/personHomePage/personInfo";
    /**
     * getFamilyListUrl copies it during class initialization.
     */
    public static String friendshipGetFamilyListUrl = "https://api.learning-app.example/app/friendship/getFamilyList";
    // Same address as friendshipGetFamilyListUrl.
    public static String getFamilyListUrl = friendshipGetFamilyListUrl;
    /**
     * memberRightsListApiUrl copies it at class initialization.
     */
    public static String memberRightsListNoLoginUrl = "https://api.learning-app.example/app/api/baseMemberRights/memberRightsList";
    // Same address as memberRightsListNoLoginUrl.
    public static String memberRightsListApiUrl = memberRightsListNoLoginUrl;
    /**
     * getAppIdAndTokenConfigUrl copies it during class initialization.
     */
    public static String aiDoctorAppIdAndTokenConfigUrl = "https://api.learning-app.example/app/ai/doctor/getAppIdAndTokenConfig";
    // Same address as aiDoctorAppIdAndTokenConfigUrl.
    public static String getAppIdAndTokenConfigUrl = aiDoctorAppIdAndTokenConfigUrl;
    /**
     * The final segment is abbreviated and kept as written; selectUnlockTaskListUrl copies this
     * string.
     */
    public static String selUnLckTskLtUrl = "https://api.learning-app.example/app/levelDeliver/selUnLckTskLt";
    // Same address as selUnLckTskLtUrl.
    public static String selectUnlockTaskListUrl = selUnLckTskLtUrl;
    public static String cancelledReferrerUrl = "https://api.learning-app.example/app/student/cancelledReferrer/@1";
    /**
     * The final segment is abbreviated and kept as written; selectNewPlanAllLevelTaskListUrl
     * copies it.
     */
    public static String selNewPlanAllLvlTskLtUrl = "https://api.learning-app.example/app/levelDeliver/selNewPlanAllLvlTskLt";
    // Same address as selNewPlanAllLvlTskLtUrl.
    public static String selectNewPlanAllLevelTaskListUrl = selNewPlanAllLvlTskLtUrl;
    public static String getMyMedalShareUrl = "https://api.learning-app.example/app/baseMedal/getMyMedalShare";
    /**
     * The final segment is abbreviated and kept as written; addCdPreOdUrl copies it.
     */
    public static String addCardPreOrderUrl = "https://api.learning-app.example/app/bizStudentOrderAppController/addCdPreOd";
    // Same address as addCardPreOrderUrl.
    public static String addCdPreOdUrl = addCardPreOrderUrl;
    public static String studentCardResaleUrl = "https://api.learning-app.example/app/bizStudentOrderAppController/studentCardResale";
    public static String expertSupportListUrl = "https://api.learning-app.example/app/bizExpertSupportApp/list";
    /**
     * newListBaseLiveUrl and LIVE_PLAN_LIST_GUEST copy it at class initialization.
     */
    public static String streamPlanNewListNoLoginUrl = "https://api.learning-app.example/app/api/app/baseLiveStreamPlan/newList";
    // Same address as streamPlanNewListNoLoginUrl.
    public static String newListBaseLiveUrl = streamPlanNewListNoLoginUrl;
    // Same address as streamPlanNewListNoLoginUrl.
    public static String LIVE_PLAN_LIST_GUEST = streamPlanNewListNoLoginUrl;
    public static String getCircleCommentListNewUrl = "https://api.learning-app.example/app/circle/getCircleCommentListNew";
    /**
     * personInfoBizUrl copies it during class initialization.
     */
    public static String personInfoNoLoginUrl = "https://api.learning-app.example/app/api/app/bizPerson/personInfo";
    // Same address as personInfoNoLoginUrl.
    public static String personInfoBizUrl = personInfoNoLoginUrl;
    public static String familyMemberListUrl = "https://api.learning-app.example/app/family/familyMemberList";
    /**
     * Ends with a slash, so an appended value becomes the last path segment.
     */
    public static String memberRightsContentUrl = "https://api.learning-app.example/app/memberRightsContent/app/";
    /**
     * getTalkIsExpireUrl copies it at class initialization.
     */
    public static String aiDoctorGetTalkIsExpireUrl = "https://api.learning-app.example/app/ai/doctor/getTalkIsExpire";
    // Same address as aiDoctorGetTalkIsExpireUrl.
    public static String getTalkIsExpireUrl = aiDoctorGetTalkIsExpireUrl;
    public static String getLevelProgressSummaryUrl = "https://api.learning-app.example/app/levelDeliver/getLevelProgressSummary?studyPlanId=@1&planStudentId=@2&isNewCus=@3";
    public static String certTopCountUrl = "https://api.learning-app.example/app/learn/cert/certTopCount";
    public static String getStudyCompareStatsUrl = "https://api.learning-app.example/app/custom/getStudyCompareStats";
    /**
     * getBaseMemberRightsUrl just below has the same path without V1.
     */
    public static String getBaseMemberRightsV1Url = "https://api.learning-app.example/app/baseMemberRights/V1/getBaseMemberRights";
    //会员权益列表（已登录）
    public static String getBaseMemberRightsUrl = "https://api.learning-app.example/app/baseMemberRights/getBaseMemberRights";
    /**
     * The final segment is abbreviated and kept as written; payCdPreOdUrl copies it.
     */
    public static String payCardPreOrderUrl = "https://api.learning-app.example/app/bizStudentOrderAppController/payCdPreOd";
    // Same address as payCardPreOrderUrl.
    public static String payCdPreOdUrl = payCardPreOrderUrl;
    /**
     * The final segment is abbreviated and kept as written; checkPreOdDtUrl copies it.
     */
    public static String ckPreOdDtUrl = "https://api.learning-app.example/app/student/ckPreOdDt";
    // Same address as ckPreOdDtUrl.
    public static String checkPreOdDtUrl = ckPreOdDtUrl;
    public static String expertSupportListNoLoginUrl = "https://api.learning-app.example/app/api/bizExpertSupportNoLogin/expertSupportList";
    /**
     * LIVE_PLAYBACK_LIST copies it at class initialization.
     */
    public static String newLivePlaybackListUrl = "https://api.learning-app.example/app/streamPlan/newLivePlaybackList";
    // Same address as newLivePlaybackListUrl.
    public static String LIVE_PLAYBACK_LIST = newLivePlaybackListUrl;
    /**
     * Nests circle under /app/api/app/bizWisdomCityApp/. getCircleCommentListNewWisdomUrl copies
     * it.
     */
    public static String getCircleCommentListNewNoLoginUrl = "https://api.learning-app.example/app/api/app/bizWisdomCityApp/circle/getCircleCommentListNew";
    // Same address as getCircleCommentListNewNoLoginUrl.
    public static String getCircleCommentListNewWisdomUrl = getCircleCommentListNewNoLoginUrl;
    public static String getBizEvaluateSystemsUrl = "https://api.learning-app.example/app/bizEvaluateSystem/getBizEvaluateSystems";
    public static String childAgeTypeListUrl = "https://api.learning-app.example/app/doctorCourseCollectionRecord/childAgeTypeList?studentId=@1";
    /**
     * getMemberRightsContentApiUrl copies it during class initialization.
     */
    public static String getMemberRightsContentNoLoginUrl = "https://api.learning-app.example/app/api/baseMemberRights/getMemberRightsContent";
    // Same address as getMemberRightsContentNoLoginUrl.
    public static String getMemberRightsContentApiUrl = getMemberRightsContentNoLoginUrl;
    /**
     * addHistoryUrl copies it at class initialization.
     */
    public static String aiDoctorAddHistoryUrl = "https://api.learning-app.example/app/ai/doctor/addHistory";
    // Same address as aiDoctorAddHistoryUrl.
    public static String addHistoryUrl = aiDoctorAddHistoryUrl;
    public static String getLevelProgressSummaryByPlanTypeUrl = "https://api.learning-app.example/app/levelDeliver/getLevelProgressSummary?studyPlanId=@1&planStudentId=@2&isNewCus=@3&planType=@4";
    // Same address as getLevelProgressSummaryByPlanTypeUrl.
    public static String getLevelProgressSummaryTypeUrl = getLevelProgressSummaryByPlanTypeUrl;
    /**
     * listCertByMonthUrl copies it during class initialization.
     */
    public static String certListByMonthUrl = "https://api.learning-app.example/app/learn/cert/listByMonth";
    // Same address as certListByMonthUrl.
    public static String listCertByMonthUrl = certListByMonthUrl;
    public static String getTaskDetailsUrl = "https://api.learning-app.example/app/custom/getTaskDetails";
    /**
     * Goes through /app/api/app/baseMemberRightsApp/V1/.
     */
    public static String getBaseMemberRightsV1NoLoginUrl = "https://api.learning-app.example/app/api/app/baseMemberRightsApp/V1/getBaseMemberRights";
    public static String createBaseMemberRightsOrderUrl = "https://api.learning-app.example/app/baseMemberRights/createBaseMemberRightsOrder";
    public static String confirmOrderSelectScheduleUrl = "https://api.learning-app.example/app/appStudentLearnRecord/confirmOrderSelectSchedule";
    /**
     * The path spells Grap; getAllBaseKnowledgeGrapUrl copies this string.
     */
    public static String getAllBaseKnowledgeGraphUrl = "https://api.learning-app.example/app/bizExpertSupportApp/getAllBaseKnowledgeGrap";
    // Same address as getAllBaseKnowledgeGraphUrl.
    public static String getAllBaseKnowledgeGrapUrl = getAllBaseKnowledgeGraphUrl;
    /**
     * Three aliases copy it at class initialization, including ATTENTION_CIRCLE_LIST_GUEST, whose
     * name does not match this path.
     */
    public static String newLivePlaybackListNoLoginUrl = "https://api.learning-app.example/app/api/app/baseLiveStreamPlan/newLivePlaybackList";
    // Same address as newLivePlaybackListNoLoginUrl.
    public static String ATTENTION_CIRCLE_LIST_GUEST = newLivePlaybackListNoLoginUrl;
    // Same address as newLivePlaybackListNoLoginUrl.
    public static String newLivePlaybackListAppUrl = newLivePlaybackListNoLoginUrl;
    // Same address as newLivePlaybackListNoLoginUrl.
    public static String LIVE_PLAYBACK_LIST_GUEST = newLivePlaybackListNoLoginUrl;
    public static String getCircleCommentReplyListUrl = "https://api.learning-app.example/app/getCircleCommentReplyList";
    /**
     * getBizEvaluateSystemsAppUrl copies it during class initialization.
     */
    public static String getBizEvaluateSystemsNoLoginUrl = "https://api.learning-app.example/app/api/app/evaluateSystem/getBizEvaluateSystems";
    // Same address as getBizEvaluateSystemsNoLoginUrl.
    public static String getBizEvaluateSystemsAppUrl = getBizEvaluateSystemsNoLoginUrl;
    public static String childAgeTypeListByOtherUrl = "https://api.learning-app.example/app/doctorCourseCollectionRecord/childAgeTypeListByOther";
    /**
     * Ends with a slash, so an appended value becomes the last path segment.
     */
    public static String memberRightsHomePageNewUrl = "https://api.learning-app.example/app/baseMemberRights/memberRightsHomePageNew/";
    /**
     * editHistoryUrl copies it at class initialization.
     */
    public static String aiDoctorEditHistoryUrl = "https://api.learning-app.example/app/ai/doctor/editHistory";
    // Same address as aiDoctorEditHistoryUrl.
    public static String editHistoryUrl = aiDoctorEditHistoryUrl;
    public static String levelSelectTaskDetailUrl = "https://api.learning-app.example/app/levelDeliver/selectTaskDetail?id=@1";
    // Same address as levelSelectTaskDetailUrl.
    public static String selectTaskDetailLevelUrl = levelSelectTaskDetailUrl;
    public static String certDetailUrl = "https://api.learning-app.example/app/learn/cert/certDetail";
    /**
     * planDetailUrl copies it during class initialization.
     */
    public static String levelPlanDetailUrl = "https://api.learning-app.example/app/levelDeliver/planDetail";
    // Same address as levelPlanDetailUrl.
    public static String planDetailUrl = levelPlanDetailUrl;
    public static String memberRightsDetailUrl = "https://api.learning-app.example/app/baseMemberRights/memberRightsDetail";
    public static String createBaseMemberRightsOrderRenewUrl = "https://api.learning-app.example/app/baseMemberRights/createBaseMemberRightsOrderRenew";
    public static String studentCardCashierUrl = "https://api.learning-app.example/app/baseCardDetailApp/studentCardCashier";
    /**
     * Keeps the Grap spelling. getAllBaseKnowledgeGrapApiUrl copies it.
     */
    public static String getAllBaseKnowledgeGraphNoLoginUrl = "https://api.learning-app.example/app/api/bizExpertSupportNoLogin/getAllBaseKnowledgeGrap";
    // Same address as getAllBaseKnowledgeGraphNoLoginUrl.
    public static String getAllBaseKnowledgeGrapApiUrl = getAllBaseKnowledgeGraphNoLoginUrl;
    public static String checkUpdateUrl = "https://api.learning-app.example/app/setting/checkUpdate";
    public static String addCircleCommentInfoUrl = "https://api.learning-app.example/app/circle/addCircleCommentInfo";
    public static String getExamListExcellenceFamilyUrl = "https://api.learning-app.example/app/bizEvaluateSystem/getExamListExcellenceFamily";
    public static String friendshipGroupGrowingCountUrl = "https://api.learning-app.example/app/family/friendshipGroupGrowingCount";
    /**
     * Ends with a slash. memberRightsHomePageNewApiUrl copies it.
     */
    public static String memberRightsHomePageNewNoLoginUrl = "https://api.learning-app.example/app/api/baseMemberRights/memberRightsHomePageNew/";
    // Same address as memberRightsHomePageNewNoLoginUrl.
    public static String memberRightsHomePageNewApiUrl = memberRightsHomePageNewNoLoginUrl;
    /**
     * getBirthdayAndFestivalUrl copies it at class initialization.
     */
    public static String aiDoctorGetBirthdayAndFestivalUrl = "https://api.learning-app.example/app/ai/doctor/getBirthdayAndFestival";
    // Same address as aiDoctorGetBirthdayAndFestivalUrl.
    public static String getBirthdayAndFestivalUrl = aiDoctorGetBirthdayAndFestivalUrl;
    /**
     * UNLOCK_LEVEL_URL and submitLevelTaskAnswer copy it during class initialization.
     */
    public static String unlockLevelUrl = "https://api.learning-app.example/app/levelDeliver/unlockLevel";
    // Same address as unlockLevelUrl.
    public static String UNLOCK_LEVEL_URL = unlockLevelUrl;
    // Same address as unlockLevelUrl.
    public static String submitLevelTaskAnswer = unlockLevelUrl;
    public static String saveEvaluationListRecordStudyExcellenceH5Url = "https://api.learning-app.example/app/system/ybDoctorEvaluationListRecord/saveEvaluationListRecordStudyExcellenceH5";
    /**
     * Another /app/levelDeliver/ address; it takes no placeholder.
     */
    public static String planTaskProgressUrl = "https://api.learning-app.example/app/levelDeliver/planTaskProgress";
}
