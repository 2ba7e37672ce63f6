package com.pridavan.dyzx.base;

public class ApiUrls {
    //x5Sdk
    public static String x5SdkAvailableNumberUrl = "https://tbsfile.imtt.qq.com/tbs/x5sdk/getavailablenumber";
    //错误日志
    public static String errorMsgUrl = "https://book.learning-app.example/errorMsg.php";
    //启用页
    public static String splashScreenOrLoadPageUrl = "https://api.learning-app.example/app/api/splashScreenOrLoadPage";
    //校验任务是否满足先决条件
    public static String checkTaskPreConditionUrl = "https://api.learning-app.example/app/taskPreCondition/check";
    public static String commonSettingUrl = "https://api.learning-app.example/app/setting/common";
    //发送验证码
    public static String sendTencentCodeUrl = "https://api.learning-app.example/app/api/app/sendTencentCode";
    //校验手机参数
    public static String checkPhoneUrl = "https://api.learning-app.example/app/api/app/checkPhone";
    //校验用户的验证码
    public static String validateTencentCodeUrl = "https://api.learning-app.example/app/api/app/validateTencentCode";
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
    public static String getInviteUserInfoFromLiveUrl = "https://api.learning-app.example/app/student/getInviteUserInfoFromLive";
    //登出
    public static String logoutAppUrl = "https://api.learning-app.example/auth/logoutApp";
    //获取课程不用登录的分享地址
    public static String getCourseShareShortLinkUrl = "https://api.learning-app.example/app/api/app/courseNoLogin/getCourseShareShortLink";
    //获取个人中心
    public static String getUserInfoUrl = "https://api.learning-app.example/app/setting/getUserInfo";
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
     * This and getBizBookClubActivitysV5AppUrl share an endpoint name but sit under different
     * paths (bizBookClubApp under /app/api/app versus bizBookClubActivityApp under /app/app).
     * Neither path can be derived from the other.
     */
    public static String getBizBookClubActivitysV5Url = "https://api.learning-app.example/app/api/app/bizBookClubApp/V5/getBizBookClubActivitys";
    //check app status
    public static String appUpdateStatusUrl = "https://api.learning-app.example/app/student/appUpdateStatus";

    public static String selectExcellentParentGrowthCampListNoLoginUrl = "https://api.learning-app.example/app/api/app/courseNoLogin/selectExcellentParentGrowthCampList";
    /**
     * The path root is /appV5/, not /app/. A string prefix test on ".../app" without the closing
     * slash also matches ".../appV5", so such tests must include the slash to tell the two roots
     * apart.
     */
    public static String getCourseOrSchedulesUrl = "https://api.learning-app.example/appV5/baseMemberRightsToCourse/getCourseOrSchedules";
    public static String wxPaymentAppPayUrl = "https://api.learning-app.example/app/third/wxPay/paymentAppPay";
    public static String payStudentOrderUrl = "https://api.learning-app.example/app/bizStudentOrderAppController/payStudentOrder";
    public static String expertSupportCountUrl = "https://api.learning-app.example/app/bizExpertSupportApp/count";
    public static String updateSubscribeStatusUrl = "https://api.learning-app.example/app/api/updateSubscribeStatus";
    public static String delStudentCircleUrl = "https://api.learning-app.example/app/circle/delStudentCircle";
    public static String evaluateGetIsSignUrl = "https://api.learning-app.example/app/bizEvaluateSystem/getIsSign";
    public static String friendshipGetStudentUrl = "https://api.learning-app.example/app/friendship/getStudent";
    public static String questionAnswerCollectUrl = "https://api.learning-app.example/app/bizQuestionAnswerCircusee/collect";
    public static String aiDoctorAddHistoryDetailOneUrl = "https://api.learning-app.example/app/ai/doctor/addHistoryDetailOne";
    public static String selectTaskCompleteInfoUrl = "https://api.learning-app.example/app/levelDeliver/selectTaskCompleteInfo";
    public static String guidanceSaveUrl = "https://api.learning-app.example/app/guidance/save";
    public static String startTaskVideoLearnUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/startTaskVideoLearn";
    public static String selectExcellentParentGrowthCampListUrl = "https://api.learning-app.example/app/bizServiceScheduleApp/selectExcellentParentGrowthCampList";
    /**
     * This is the same endpoint name as getCourseOrSchedulesUrl but under /appV5/api/. The path
     * has to be taken from this field rather than built from the other one.
     */
    public static String getCourseOrSchedulesNoLoginUrl = "https://api.learning-app.example/appV5/api/baseMemberRightsToCourse/getCourseOrSchedules";
    public static String aliPaymentAppPayUrl = "https://api.learning-app.example/app/third/aliPay/paymentAppPay";
    public static String getFamilyStatusUrl = "https://api.learning-app.example/app/family/getFamilyStatus";
    public static String expertSupportCountNoLoginUrl = "https://api.learning-app.example/app/api/bizExpertSupportNoLogin/expertSupportCount";
    /**
     * liveStreamPlanRemindUrl2 holds the same address. A change here does not reach it.
     */
    public static String liveStreamPlanRemindUrl = "https://api.learning-app.example/app/streamPlan/liveStreamPlanRemind";
    public static String addCircleCommentReplyUrl = "https://api.learning-app.example/app/circle/addCircleCommentReply";
    public static String enterEvaluateCodeUrl = "https://api.learning-app.example/app/bizEvaluateSystem/enterEvaluateCode";
    public static String friendshipCheckUrl = "https://api.learning-app.example/app/friendship/check";
    public static String selectCollectRecordListUrl = "https://api.learning-app.example/app/collectRecord/selectCollectRecordList";
    public static String aiDoctorEditHistorySaveTypeUrl = "https://api.learning-app.example/app/ai/doctor/editHistorySaveType";
    public static String saveStudyPlanLearningPositionUrl = "https://api.learning-app.example/app/custom/saveStudyPlanLearningPosition";
    public static String evaAddFamilyMemberUrl = "https://api.learning-app.example/app/system/ybDoctorEvaluationListRecord/evaAddFamilyMember";
    public static String endTaskVideoLearnUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/endTaskVideoLearn";
    public static String getBookClubDetailUrl = "https://api.learning-app.example/app/app/baseBookClubApp/getBookClubDetail";
    public static String checkCnRsdCdUrl = "https://api.learning-app.example/app/bizStudentOrderAppController/checkCnRsdCd";
    public static String allinPayUrl = "https://api.learning-app.example/cmb/allin/allinPay";
    public static String modifyTeacherInfoUrl = "https://api.learning-app.example/app/setting/modifyTeacherInfo";
    public static String expertSupportDetailUrl = "https://api.learning-app.example/app/bizExpertSupportApp/detail";
    public static String streamPlanQuestionListUrl = "https://api.learning-app.example/app/streamPlan/questionList";
    public static String delCircleCommentUrl = "https://api.learning-app.example/app/circle/delCircleComment";
    public static String getMyEvaluateCodeUrl = "https://api.learning-app.example/app/bizEvaluateSystem/getMyEvaluateCode";
    public static String friendshipSaveUrl = "https://api.learning-app.example/app/friendship/save";
    public static String selectMaskedStateUrl = "https://api.learning-app.example/app/settings/selectMaskedState";
    public static String aiDoctorEditHistoryDetailUrl = "https://api.learning-app.example/app/ai/doctor/editHistoryDetail";
    public static String campScheduleMemberCheckCanEvaluateUrl = "https://api.learning-app.example/app/buddy/campScheduleMember/checkCanEvaluate";
    public static String selectPlanProgressUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectPlanProgress";
    public static String campScheduleListUrl = "https://api.learning-app.example/app/buddy/campSchedule/list";
    public static String getBookClubDetailNoLoginUrl = "https://api.learning-app.example/app/api/app/bizBookClubApp/getBookClubDetail";
    public static String getPromptMessageUrl = "https://api.learning-app.example/app/businessCourseSchedule/getPromptMessage";
    public static String getAliPayStatusOrderIdUrl = "https://api.learning-app.example/app/api/aliPay/getPayStatusOrderId";
    public static String boundFamilyByStudentIdV2Url = "https://api.learning-app.example/app/family/boundFamilyBystudentIdV2";
    public static String expertSupportDetailNoLoginUrl = "https://api.learning-app.example/app/api/bizExpertSupportNoLogin/detail";
    public static String streamPlanPublishQuestionUrl = "https://api.learning-app.example/app/streamPlan/publishQuestion";
    public static String deleteSocialCircleCommentReplyUrl = "https://api.learning-app.example/app/circle/deleteSocialCircleCommentReply";
    public static String getMyEvaluateCodeUnUseUrl = "https://api.learning-app.example/app/bizEvaluateSystem/getMyEvaluateCodeUnUse";
    public static String friendshipSaveFamilyUrl = "https://api.learning-app.example/app/friendship/saveFamily";
    public static String insertMaskedStateUrl = "https://api.learning-app.example/app/settings/insertMaskedState";
    public static String aiDoctorListHistoryDetailPageDescUrl = "https://api.learning-app.example/app/ai/doctor/listHistoryDetailPageDesc?sortType=@1&historyDialogId=@2&pageNum=@3&pageSize=@4&studentChildId=@5&studentId=@6";
    public static String recallStudyExecutionPlanUrl = "https://api.learning-app.example/app/family/recallStudyExecutionPlan";
    /**
     * searchValue is free text placed in the query, so it must be percent-encoded. Unencoded,
     * "a&b" would arrive as searchValue=a plus a stray parameter b, and a "#" would cut the rest
     * of the query off. In the order used here, id 3, searchValue "x", pageSize 10 and pageNum 1
     * give "?id=3&searchValue=x&pageSize=10&pageNum=1".
     */
    public static String selectMajorCourseScheduleMapListUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectMajorCourseScheduleMapList?id=@1&searchValue=@2&pageSize=@3&pageNum=@4";
    public static String campScheduleMemberCancelUrl = "https://api.learning-app.example/app/buddy/campScheduleMember/cancel";
    public static String getBizBookClubActivityDetailV5Url = "https://api.learning-app.example/app/app/bizBookClubActivityApp/V5/getBizBookClubActivityDetail";
    public static String getBaseMemberRightsSignUpUrl = "https://api.learning-app.example/app/baseMemberRights/getBaseMemberRightsSignUp";
    public static String getMemberRightsCashierUrl = "https://api.learning-app.example/app/memberRightsDetail/getMemberRightsCashier";
    public static String boundFamilyNoPhoneByStudentIdV2Url = "https://api.learning-app.example/app/family/boundFamilyNoPhoneBystudentIdV2";
    public static String consultScheduleListUrl = "https://api.learning-app.example/app/bizConsultScheduleApp/consultScheduleList";
    public static String joinWatchStreamPlanUrl = "https://api.learning-app.example/app/streamPlan/joinWatchStreamPlan";
    public static String addCircleInfoV5Url = "https://api.learning-app.example/app/V5/circle/addInfo";
    public static String getMyEvaluateCodeUseUrl = "https://api.learning-app.example/app/bizEvaluateSystem/getMyEvaluateCodeUse";
    public static String friendshipAgreeNumUrl = "https://api.learning-app.example/app/friendship/agreeNum";
    public static String updateMaskedStateUrl = "https://api.learning-app.example/app/settings/updateMaskedState";
    public static String getUserInfoAndChildUrl = "https://api.learning-app.example/app/doctorCourseCollectionRecord/getUserInfoAndChild?studentId=@1";
    public static String selectExclusivePlanNewTaskNoticeUrl = "https://api.learning-app.example/app/custom/selectExclusivePlanNewTaskNotice";
    public static String selectBaseTaskCheckConfigMapListUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectBaseTaskCheckConfigMapList?studyExecutionPlanId=@1&searchValue=@2&pageSize=@3&pageNum=@4";
    public static String campScheduleMemberJoinUrl = "https://api.learning-app.example/app/buddy/campScheduleMember/join";
    public static String getBizBookClubActivityDetailV5NoLoginUrl = "https://api.learning-app.example/app/api/app/bizBookClubApp/V5/getBizBookClubActivityDetail";
    public static String getBaseMemberRightsAppDtoUrl = "https://api.learning-app.example/app/baseMemberRights/getBaseMemberRightsAppDto";
    public static String addRightsOrderUrl = "https://api.learning-app.example/app/memberRightsDetail/addRightsOrder";
    public static String boundFamilyNoPhoneByStudentIdV3Url = "https://api.learning-app.example/app/family/boundFamilyNoPhoneBystudentIdV3";
    public static String consultScheduleListNoLoginUrl = "https://api.learning-app.example/app/api/app/bizConsultScheduleApp/consultScheduleList";
    public static String updateWatchLiveStreamPlaybackNumsUrl = "https://api.learning-app.example/app/streamPlan/updateWatchLiveStreamPlaybackNums";
    public static String getSocialCircleNotReadUrl = "https://api.learning-app.example/app/personHomePage/getSocialCircleNotRead";
    public static String getMyBizEvaluateListResultUrl = "https://api.learning-app.example/app/bizEvaluateSystem/getMyBizEvaluateListResult";
    public static String friendshipRemoveDiaryUrl = "https://api.learning-app.example/app/friendship/removeDiary";
    public static String insertMaskedStateAllUrl = "https://api.learning-app.example/app/settings/insertMaskedStateAll";
    public static String todayTalkNumberConfigUrl = "https://api.learning-app.example/app/doctorCourseCollectionRecord/toadyTalkNumberConfig";
    public static String readExclusivePlanNewTasksUrl = "https://api.learning-app.example/app/custom/readExclusivePlanNewTasks";
    public static String updateStudyExecutionPlanUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/updatePlan";
    public static String campScheduleGetInfoUrl = "https://api.learning-app.example/app/buddy/campSchedule/getInfo";
    public static String getBizCharityDetailV5Url = "https://api.learning-app.example/app/bizCharity/V5/getBizCharityDetail";
    public static String getBaseMemberRightsAppDtoNoLoginUrl = "https://api.learning-app.example/app/api/app/baseMemberRightsApp/getBaseMemberRightsAppDto";
    public static String payRightsOrderUrl = "https://api.learning-app.example/app/memberRightsDetail/payRightsOrder";
    public static String doctorEditStudentUrl = "https://api.learning-app.example/app/doctorCourseCollectionRecord/editStudent";
    public static String consultScheduleInfoUrl = "https://api.learning-app.example/app/bizConsultScheduleApp/consultScheduleInfo";
    public static String deductPointForGiftUrl = "https://api.learning-app.example/app/streamPlan/deductPointForGift";
    public static String updateSocialCircleReadStatusUrl = "https://api.learning-app.example/app/personHomePage/updateSocialCircleReadStatus";
    public static String getMyEvaluateReportUrl = "https://api.learning-app.example/app/bizEvaluateSystem/getMyEvaluateReport";
    public static String friendshipGetMemberListUrl = "https://api.learning-app.example/app/friendship/getMemberList";
    public static String updateMaskedStateAllUrl = "https://api.learning-app.example/app/settings/updateMaskedStateAll";
    public static String aiDoctorGetGreetingUrl = "https://api.learning-app.example/app/ai/doctor/getGreeting";
    public static String savePlanPageStateUrl = "https://api.learning-app.example/app/studentLearningSummary/savePlanPageState";
    public static String updateEvaluateGrowthPlanTaskCourseTaskListUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/updateEvaluateGrowthPlanTaskCourseTaskList";
    public static String campScheduleMemberEvaluateUrl = "https://api.learning-app.example/app/buddy/campScheduleMember/evaluate";
    public static String getBizCharityDetailV5NoLoginUrl = "https://api.learning-app.example/app/api/app/bizEducationalApp/V5/getBizCharityDetail";
    public static String getRightsCertificateUrl = "https://api.learning-app.example/app/baseMemberRights/V1/getRightsCertificate";
    public static String queryRightsOrderPaySuccessUrl = "https://api.learning-app.example/app/memberRightsDetail/queryOrderPaySuccess";
    public static String getBoundStudentInfoUrl = "https://api.learning-app.example/app/family/getBoundStudentInfo";
    public static String consultScheduleInfoNoLoginUrl = "https://api.learning-app.example/app/api/app/bizConsultScheduleApp/consultScheduleInfo";
    public static String streamPlanNewDetailInfoUrl = "https://api.learning-app.example/app/streamPlan/newDetailInfo";
    public static String heatSearchRankingUrl = "https://api.learning-app.example/app/search/heatSearchRanking";
    public static String getMyEvaluateReportListUrl = "https://api.learning-app.example/app/bizEvaluateSystem/getMyEvaluateReportList";
    public static String familyPersonDetailListUrl = "https://api.learning-app.example/app/doctorCourseCollectionRecord/familyPersonDetailList";
    public static String selectIdCardAndNameUrl = "https://api.learning-app.example/app/student/selectIdCardAndName";
    public static String aiDoctorCleanScreenUrl = "https://api.learning-app.example/app/ai/doctor/cleanScreen";
    public static String selectExclusivePlanUnreadTaskCountUrl = "https://api.learning-app.example/app/custom/selectExclusivePlanUnreadTaskCount";
    public static String aiDoctorGetExclusiveAdvisorUrl = "https://api.learning-app.example/app/ai/doctor/getExclusiveAdvisor";
    public static String campScheduleMemberGetCancelCountUrl = "https://api.learning-app.example/app/buddy/campScheduleMember/getCancelCount";
    public static String getBizBookClubActivitysUrl = "https://api.learning-app.example/app/app/baseBookClubApp/getBizBookClubActivitys";
    public static String getBaseMemberRightsAppDtoFilterUrl = "https://api.learning-app.example/app/baseMemberRights/getBaseMemberRightsAppDtoFilter";
    public static String rightsConfirmSelectScheduleUrl = "https://api.learning-app.example/app/memberRightsDetail/confirmSelectSchedule";
    public static String getWeekDaySignInUrl = "https://api.learning-app.example/app/signIn/getWeekDaySignIn";
    public static String addExpertConsultAnswerByRightsUrl = "https://api.learning-app.example/app/bizExpertConsultAnswerApp/addExpertConsultAnswerByRights";
    public static String getZegoTokenUrl = "https://api.learning-app.example/app/streamPlan/getZegoToken";
    public static String getBizCharitysV5NoLoginUrl = "https://api.learning-app.example/app/api/app/bizEducationalApp/V5/getBizCharitys";
    public static String selectMyEvaluateReportListUrl = "https://api.learning-app.example/app/bizEvaluateSystem/selectMyEvaluateReportList";
    public static String familyPersonGrowthPlanListUrl = "https://api.learning-app.example/app/doctorCourseCollectionRecord/familyPersonGrowthPlanList";
    public static String updateMineInviteFriendsNameUrl = "https://api.learning-app.example/app/student/updateMineInviteFriendsName";
    public static String aiDoctorGetIsCourseByStudentUrl = "https://api.learning-app.example/app/ai/doctor/getIsCourseByStudent";
    public static String readExclusivePlanNewTaskNoticeUrl = "https://api.learning-app.example/app/custom/readExclusivePlanNewTaskNotice";
    /**
     * The token is a path segment, not a query value. Filling it with "app_es_tab" yields exactly
     * the esTabDictDataUrl string. A "/" inside the value would add an extra path segment, and
     * spaces or other reserved characters must be percent-encoded.
     */
    public static String dictDataTypeUrl = "https://api.learning-app.example/app/api/app/dict/data/type/@1";
    public static String campScheduleSignInStatusUrl = "https://api.learning-app.example/app/buddy/campSchedule/signInStatus";
    public static String getBizBookClubActivitysV1NoLoginUrl = "https://api.learning-app.example/app/api/app/bizBookClubApp/V1/getBizBookClubActivitys";
    public static String studyCourseCountInfoUrl = "https://api.learning-app.example/app/appStudentLearnRecord/V1/studyCourseCountInfo";
    public static String rightsSelectCourseAndScheduleUrl = "https://api.learning-app.example/app/memberRightsDetail/selectCourseAndSchedule";
    public static String studentSignInUrl = "https://api.learning-app.example/app/signIn/studentSignIn";
    public static String studentExpertConsultAnswerCashierUrl = "https://api.learning-app.example/app/bizExpertConsultAnswerApp/studentExpertConsultAnswerCashier";
    public static String livePlaybackDetailsUrl = "https://api.learning-app.example/app/streamPlan/livePlaybackDetails";
    public static String getBizCharitysV5Url = "https://api.learning-app.example/app/bizCharity/V5/getBizCharitys";
    public static String getMyBizEvaluateListResultRecordUrl = "https://api.learning-app.example/app/bizEvaluateSystem/getMyBizEvaluateListResultRecord";
    public static String editFriendMemoUrl = "https://api.learning-app.example/app/friendship/editFriendMemo";
    public static String getWithdrawStudentForAppUrl = "https://api.learning-app.example/app/student/getWithdrawStudentForApp";
    /**
     * isHaveIdentity is the only token. 1 gives "?isHaveIdentity=1".
     */
    public static String homeConfigStudentListUrl = "https://api.learning-app.example/app/ai/homeConfigStudent/list?isHaveIdentity=@1";
    public static String selectEvaluationExclusivePlanDeliveryUrl = "https://api.learning-app.example/app/custom/selectEvaluationExclusivePlanDelivery";
    public static String getBaikeAgeGroupAgeInfoUrl = "https://api.learning-app.example/app/api/cognition/getBaikeAgeGroupAgeInfo";
    public static String createSmallFamilyUrl = "https://api.learning-app.example/app/smallFamily/create";
    public static String getBizBookClubMembersUrl = "https://api.learning-app.example/app/app/baseBookClubApp/getBizBookClubMembers";
    public static String studyCourseCountInfoNoLoginUrl = "https://api.learning-app.example/app/api/app/bizEducationalApp/studyCourseCountInfo";
    public static String sellingSchedulesUrl = "https://api.learning-app.example/app/memberRightsDetail/sellingSchedules";
    public static String getAccountPointDetailUrl = "https://api.learning-app.example/app/signIn/getAccountPointDetail";
    public static String addStudentExpertConsultAnswerOrderUrl = "https://api.learning-app.example/app/bizExpertConsultAnswerApp/addStudentExpertConsultAnswerOrder";
    public static String liveIntroductionUrl = "https://api.learning-app.example/app/streamPlan/liveIntroduction";
    public static String charityApplyV5Url = "https://api.learning-app.example/app/bizCharity/V5/apply";
    public static String getBizEvaluateListUrl = "https://api.learning-app.example/app/bizEvaluateSystem/getBizEvaluateList";
    public static String quitFriendshipGroupUrl = "https://api.learning-app.example/app/friendship/quitFriendshipGroup";
    public static String addStudentInformationModifyRecordUrl = "https://api.learning-app.example/app/system/studentInformationModifyRecord/add";
    public static String topUpDoctorHomeConfigStudentUrl = "https://api.learning-app.example/app/ai/homeConfigStudent/topUpDoctorHomeConfigStudent";
    public static String readEvaluationExclusivePlanDeliveryNoticeUrl = "https://api.learning-app.example/app/custom/readEvaluationExclusivePlanDeliveryNotice";
    public static String getBaikeAgeGroupAgeInfoNewUrl = "https://api.learning-app.example/app/api/cognition/getBaikeAgeGroupAgeInfoNew";
    public static String smallFamilyAddMemberUrl = "https://api.learning-app.example/app/smallFamily/addMember";
    public static String getBizBookClubMembersNoLoginUrl = "https://api.learning-app.example/app/api/app/bizBookClubApp/getBizBookClubMembers";
    public static String selectAccompanyStudyCourseInfoAppUrl = "https://api.learning-app.example/app/bizServiceScheduleApp/selectAccompanyStudyCourseInfoApp";
    public static String rights18PendingUrl = "https://api.learning-app.example/app/memberRightsDetail/rights18Pending";
    public static String shopGoodsListUrl = "https://api.learning-app.example/app/baseShopGoods/list";
    public static String myExpertConsultAnswerListUrl = "https://api.learning-app.example/app/bizExpertConsultAnswerApp/myExpertConsultAnswerList";
    public static String searchAccountPointUrl = "https://api.learning-app.example/app/streamPlan/searchAccountPoint";
    public static String charityApplyOffV5Url = "https://api.learning-app.example/app/bizCharity/V5/applyOff";
    public static String getExcellenceFamilyListUrl = "https://api.learning-app.example/app/bizEvaluateSystem/getExcellenceFamilyList";
    public static String saveDiaryReplyUrl = "https://api.learning-app.example/app/friendship/saveDiaryReply";
    public static String studentInformationModifyUseScenesListUrl = "https://api.learning-app.example/app/system/studentInformationModifyRecord/useScenesList";
    /**
     * deleteDoctorHomeConfigStudentUrl2 holds the same address. The two fields change
     * independently.
     */
    public static String deleteDoctorHomeConfigStudentUrl = "https://api.learning-app.example/app/ai/homeConfigStudent/deleteDoctorHomeConfigStudent";
    public static String custSelPlnUrl = "https://api.learning-app.example/app/levelDeliver/custSelPln";
    public static String getFirstSecondSortInfoUrl = "https://api.learning-app.example/app/api/cognition/getFirstSecondSortInfo";
    public static String mySmallFamilyUrl = "https://api.learning-app.example/app/smallFamily/mySmallFamily";
    public static String bookClubActivityCancelApplyV5Url = "https://api.learning-app.example/app/app/bizBookClubActivityApp/V5/cancelApply";
    public static String selectAccompanyStudyCourseInfoAppNoLoginUrl = "https://api.learning-app.example/app/api/app/courseNoLogin/selectAccompanyStudyCourseInfoApp";
    public static String pendingSelectRightsUrl = "https://api.learning-app.example/app/memberRightsDetail/pendingSelectRights";
    public static String shopGoodsDetailUrl = "https://api.learning-app.example/app/baseShopGoods/detail";
    public static String expertConsultAnswerInfoUrl = "https://api.learning-app.example/app/bizExpertConsultAnswerApp/expertConsultAnswerInfo";
    /**
     * The value ends with a slash, so a segment is appended directly. Appending "abc" gives
     * ".../sharePageGetMixStreamId/abc", while appending "/abc" would give a double slash.
     */
    public static String sharePageGetMixStreamIdUrl = "https://api.learning-app.example/app/open/liveRoom/sharePageGetMixStreamId/";
    public static String fullSearchUrl = "https://api.learning-app.example/app/search/fullSearch";
    public static String newGetBizEvaluateSystemCollectInfoUrl = "https://api.learning-app.example/app/bizEvaluateSystem/newGetBizEvaluateSystemCollectInfo";
    public static String findStudentMemberRightsUrl = "https://api.learning-app.example/app/baseMemberRights/findStudentMemberRights";
    public static String addLiveComplaintRecordUrl = "https://api.learning-app.example/app/app/liveComplaintRecord/add";
    /**
     * This has the same path as aiDoctorGetHomeConfigListByIdentityUrl, but isHaveIdentity is the
     * third token here and the first token there. The same identity value must go in position 3
     * for this field and position 1 for the other.
     */
    public static String aiDoctorGetHomeConfigListUrl = "https://api.learning-app.example/app/ai/doctor/getHomeConfigList?doctorType=@1&doctorAppName=@2&isHaveIdentity=@3";
    public static String evlStyPlnStuUrl = "https://api.learning-app.example/app/levelDeliver/evlStyPlnStu";
    public static String getFirstSecondSortInfoNewUrl = "https://api.learning-app.example/app/api/cognition/getFirstSecondSortInfoNew";
    public static String selectFamilyIdentityUrl = "https://api.learning-app.example/app/family/selectFamilyIdentity";
    public static String bookClubActivityApplyV5Url = "https://api.learning-app.example/app/app/bizBookClubActivityApp/V5/apply";
    public static String bizServiceCourseTeacherListUrl = "https://api.learning-app.example/appV5/bizServiceScheduleApp/bizServiceCourseTeacherList";
    public static String liveStudyPlanListUrl = "https://api.learning-app.example/app/app/liveStudy/plan/list";
    public static String shopGoodsConfirmOrderUrl = "https://api.learning-app.example/app/baseShopGoods/confirmOrder";
    public static String addExpertConsultEvaluateUrl = "https://api.learning-app.example/app/bizExpertConsultAnswerApp/addExpertConsultEvaluate";
    public static String aboutUsInfoUrl = "https://api.learning-app.example/app/setting/aboutUsInfo";
    public static String fullSearchV2Url = "https://api.learning-app.example/app/search/fullSearchV2";
    public static String newSaveBizEvaluateSystemCollectInfoUrl = "https://api.learning-app.example/app/bizEvaluateSystem/newSaveBizEvaluateSystemCollectInfo";
    public static String addStudentBankUrl = "https://api.learning-app.example/app/student/addStudentBank";
    public static String selectValidBaseAgreementManageListUrl = "https://api.learning-app.example/app/api/app/agreementManage/selectValidBaseAgreementManageList";
    /**
     * This is the same address as deleteDoctorHomeConfigStudentUrl. Editing either one does not
     * update the other.
     */
    public static String deleteDoctorHomeConfigStudentUrl2 = "https://api.learning-app.example/app/ai/homeConfigStudent/deleteDoctorHomeConfigStudent";
    public static String custPlnSelLtUrl = "https://api.learning-app.example/app/levelDeliver/custPlnSelLt";
    public static String getMonthsAgeIdUrl = "https://api.learning-app.example/app/api/cognition/getMonthsAgeId";
    public static String searchJoinMemberUrl = "https://api.learning-app.example/app/family/searchJoinMember";
    public static String bookClubApplyUrl = "https://api.learning-app.example/app/app/baseBookClubApp/apply";
    public static String bizServiceCourseTeacherListNoLoginUrl = "https://api.learning-app.example/appV5/api/bizEducationalSearch/bizServiceCourseTeacherList";
    public static String liveStudyLevelListUrl = "https://api.learning-app.example/app/app/liveStudy/level/list";
    public static String addReceiptAddressUrl = "https://api.learning-app.example/app/receiptAddress/addReceiptAddress";
    public static String getExpertConsultEvaluateUrl = "https://api.learning-app.example/app/bizExpertConsultAnswerApp/getExpertConsultEvaluate";
    public static String authenticationUrl = "https://api.learning-app.example/app/setting/authentication";
    public static String tabSearchUrl = "https://api.learning-app.example/app/search/tabSearch";
    public static String getMyBizEvaluateListResultAdviceUrl = "https://api.learning-app.example/app/bizEvaluateSystem/getMyBizEvaluateListResultAdvice";
    public static String editStudentBankUrl = "https://api.learning-app.example/app/student/editStudentBank";
    public static String selectHotCourseUrl = "https://api.learning-app.example/app/api/selectHotCourse";
    public static String addDoctorHomeConfigStudentUrl = "https://api.learning-app.example/app/ai/homeConfigStudent/addDoctorHomeConfigStudent";
    public static String updateDefaultExecutionPlanUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/updateDefaultExecutionPlan";
    public static String getInfoBySecondKindsUrl = "https://api.learning-app.example/app/api/cognition/getInfoBySecondKinds";
    public static String joinFamilyBySearchUrl = "https://api.learning-app.example/app/family/joinFamilyBySearch";
    public static String bookClubCancelApplyUrl = "https://api.learning-app.example/app/app/baseBookClubApp/cancelApply";
    public static String bizServiceScheduleListUrl = "https://api.learning-app.example/appV5/bizServiceScheduleApp/bizServiceScheduleList";
    public static String selectBalanceStatusUrl = "https://api.learning-app.example/app/bizStudentOrderAppController/selectBalanceStatus";
    public static String updateReceiptAddressUrl = "https://api.learning-app.example/app/receiptAddress/updateReceiptAddress";
    public static String myExpertConsultAnswerCountUrl = "https://api.learning-app.example/app/bizExpertConsultAnswerApp/myExpertConsultAnswerCount";
    public static String modifyUserInfoUrl = "https://api.learning-app.example/app/setting/modifyUserInfo";
    public static String tabSearchV2Url = "https://api.learning-app.example/app/search/tabSearchV2";
    public static String shareEvaluateCodeUrl = "https://api.learning-app.example/app/bizEvaluateSystem/shareEvaluateCode";
    /**
     * The token is the final path segment. A code value "A1" gives ".../jhz/byCode/A1", and
     * reserved characters in the code must be percent-encoded.
     */
    public static String jhzByCodeUrl = "https://api.learning-app.example/app/jhz/byCode/@1";
    public static String selectDdPageInfoUrl = "https://api.learning-app.example/app/api/selectDdPageInfo";
    public static String aiDoctorGetHomeConfigListByIdentityUrl = "https://api.learning-app.example/app/ai/doctor/getHomeConfigList?isHaveIdentity=@1";
    /**
     * id is the only token. 5 gives "?id=5". The same shape appears on several
     * ybStudyExecutionPlan entries below.
     */
    public static String selectEvaluateGrowthPlanTaskListUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectEvaluateGrowthPlanTaskList?id=@1";
    public static String cognitionUrl = "https://api.learning-app.example/app/api/cognition/@1";
    public static String familyTreeViewUrl = "https://api.learning-app.example/app/family/familyTreeView";
    public static String getInviteUserInfoUrl = "https://api.learning-app.example/app/student/getInviteUserInfo";
    public static String bizServiceScheduleListNoLoginUrl = "https://api.learning-app.example/appV5/api/bizEducationalSearch/bizServiceScheduleList";
    public static String shopGoodsPayOrderCallbackUrl = "https://api.learning-app.example/app/baseShopGoods/payOrderCallback";
    public static String deleteReceiptAddressUrl = "https://api.learning-app.example/app/receiptAddress/deleteReceiptAddress";
    public static String aiDoctorIsHavePropertyUrl = "https://api.learning-app.example/app/ai/doctor/isHaveProperty";
    public static String modifyMobileUrl = "https://api.learning-app.example/app/setting/modifyMobile";
    public static String tabUserSearchUrl = "https://api.learning-app.example/app/search/tabUserSearch";
    public static String getBizEvaluateListQuestionNewUrl = "https://api.learning-app.example/app/bizEvaluateSystem/getBizEvaluateListQuestionNew";
    public static String getClassListUrl = "https://api.learning-app.example/app/appStudentLearnRecord/getClassList";
    public static String selectAccompanyStudyCourseAppAllUrl = "https://api.learning-app.example/appV5/bizServiceScheduleApp/selecteAccompanyStudyCourseAppAll";
    public static String doctorUploadsUrl = "https://api.learning-app.example/app/doctorCourseCollectionRecord/uploads";
    public static String selectFootprintTitleListUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectFootprintTitleList";
    /**
     * questionAnswerThumbUpOrCancelUrl holds the same address, despite the numbered suffix being
     * on this field.
     */
    public static String questionAnswerThumbUpOrCancelUrl2 = "https://api.learning-app.example/app/bizQuestionAnswerCircusee/thumbUpOrCancelNew";
    public static String smallFamilyListViewUrl = "https://api.learning-app.example/app/family/smallFamilyListView";
    public static String bindInviteUserInfoUrl = "https://api.learning-app.example/app/student/bindInviteUserInfo";
    public static String bizServiceScheduleListHeadInfoUrl = "https://api.learning-app.example/appV5/bizServiceScheduleApp/bizServiceScheduleListHeadInfo";
    public static String addStudentOrderUrl = "https://api.learning-app.example/app/bizStudentOrderAppController/addStudentOrder";
    public static String receiptAddressListUrl = "https://api.learning-app.example/app/receiptAddress/list";
    public static String getZYRightInfoUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/getZYRightInfo";
    public static String getTokenUrl = "https://api.learning-app.example/app/setting/getToken";
    public static String heatSearchFeedbackUrl = "https://api.learning-app.example/app/search/heatSearchFeedback";
    public static String getBizEvaluateListQuestionExcellenceFamilyUrl = "https://api.learning-app.example/app/bizEvaluateSystem/getBizEvaluateListQuestionExcellenceFamily";
    public static String getClassListByNameUrl = "https://api.learning-app.example/app/appStudentLearnRecord/getClassListByName";
    public static String selectAccompanyStudyCourseAppAllNoLoginUrl = "https://api.learning-app.example/appV5/api/open/courseScheduleInfo/selecteAccompanyStudyCourseAppAll";
    public static String addYbSuggestUrl = "https://api.learning-app.example/app/doctorCourseCollectionRecord/addYbSuggest";
    public static String updateTaskRecordUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/updateTaskRecord";
    public static String upBaikeShareNumUrl = "https://api.learning-app.example/app/api/cognition/upBaikeShareNum";
    public static String smallFamilyIdentityUrl = "https://api.learning-app.example/app/smallFamily/familyIdentity";
    public static String getBusinessCourseSchedulesUrl = "https://api.learning-app.example/app/businessCourseSchedule/V1/getBusinessCourseSchedules";
    public static String bizServiceScheduleListHeadInfoNoLoginUrl = "https://api.learning-app.example/appV5/api/open/courseScheduleInfo/bizServiceScheduleListHeadInfo";
    public static String lineClassLearningListUrl = "https://api.learning-app.example/app/appStudentLearnRecord/lineClassLearningList";
    public static String getGoodsByIdsUrl = "https://api.learning-app.example/app/baseShopGoods/getGoodsByIds";
    public static String getDoctorStatusUrl = "https://api.learning-app.example/app/doctorCourseCollectionRecord/getDoctorStatus";
    public static String teacherCourseListInfoUrl = "https://api.learning-app.example/app/appStudentLearnRecord/teacherCourseListInfo";
    public static String esTabDictDataUrl = "https://api.learning-app.example/app/api/app/dict/data/type/app_es_tab";
    public static String saveBizEvaluateListQuestionResultNewUrl = "https://api.learning-app.example/app/bizEvaluateSystem/saveBizEvaluateListQuestionResultNew";
    public static String getClassMemberByNameUrl = "https://api.learning-app.example/app/appStudentLearnRecord/getClassMemberByName";
    public static String expertSupportGetRecommendsUrl = "https://api.learning-app.example/app/bizExpertSupportApp/getRecommends";
    public static String getSuggestListUrl = "https://api.learning-app.example/app/doctorCourseCollectionRecord/getSuggestList?pageSize=@1&pageNum=@2";
    /**
     * getIsPerfectUrl2 holds the same address. The two change independently.
     */
    public static String getIsPerfectUrl = "https://api.learning-app.example/app/perfect/getIsPerfect";
    /**
     * This holds the same string as dictDataTypeUrl. It is a separate field, so reassigning or
     * editing one copy leaves the others as they were.
     */
    public static String dictDataTypeUrl2 = "https://api.learning-app.example/app/api/app/dict/data/type/@1";
    public static String smallFamilyMemberDetailUrl = "https://api.learning-app.example/app/smallFamily/memberDetail";
    public static String getBusinessCourseSchedulesNoLoginUrl = "https://api.learning-app.example/app/api/app/bizEducationalApp/getBusinessCourseSchedules";
    public static String bizServiceScheduleQRCodeUrl = "https://api.learning-app.example/app/bizServiceScheduleApp/bizServiceScheduleQRCode";
    public static String lineClassLearnStatusCountUrl = "https://api.learning-app.example/app/appStudentLearnRecord/lineClassLearnStatusCount";
    public static String shopGoodsListOrderUrl = "https://api.learning-app.example/app/baseShopGoods/listOrder";
    public static String serviceCourseChapterAuditListUrl = "https://api.learning-app.example/app/bizCourseScheduleChapter/serviceCourseChapterAuditList";
    public static String homeworkCorrectionUrl = "https://api.learning-app.example/app/chapterHomeworkApp/homeworkCorrection";
    public static String getRecommendGroupsUrl = "https://api.learning-app.example/app/bizTeacherRecommend/getRecommendGroups";
    public static String saveBizEvaluateExcellenceFamilyUrl = "https://api.learning-app.example/app/bizEvaluateSystem/saveBizEvaluateSExcellenceFamily";
    public static String getClassMemberUrl = "https://api.learning-app.example/app/appStudentLearnRecord/getClassMember";
    public static String consultScheduleGetRecommendsNoLoginUrl = "https://api.learning-app.example/app/api/app/bizConsultScheduleApp/getRecommends";
    /**
     * The tokens are in the order studyPlanId, studentId, levelId. 1, 2 and 3 give
     * "?studyPlanId=1&studentId=2&levelId=3".
     */
    public static String getNextLevelUnlockRuleUrl = "https://api.learning-app.example/app/levelDeliver/getNextLevelUnlockRule?studyPlanId=@1&studentId=@2&levelId=@3";
    public static String addStudyExecutionPlanUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/addPlan";
    public static String conferenceGroupApplyUrl = "https://api.learning-app.example/app/bizConferenceGroupApply/apply";
    public static String smallFamilyRemoveMemberUrl = "https://api.learning-app.example/app/smallFamily/removeMember";
    public static String getBusinessCourseScheduleDetailUrl = "https://api.learning-app.example/app/businessCourseSchedule/V1/getBusinessCourseScheduleDetail";
    public static String bizBusinessCourseScheduleListUrl = "https://api.learning-app.example/appV5/businessCourseSchedule/bizBusinessCourseScheduleList";
    public static String getChapterHomeworkUrl = "https://api.learning-app.example/app/baseKnowledgeAppGraph/getChapterHomework";
    public static String shopGoodsCreateOrderUrl = "https://api.learning-app.example/app/baseShopGoods/createOrder";
    public static String majorCourseChapterAuditListUrl = "https://api.learning-app.example/app/bizCourseScheduleChapter/majorCourseChapterAuditList";
    public static String deleteCorrectionUrl = "https://api.learning-app.example/app/chapterHomeworkApp/deleteCorrection";
    public static String getRecommendGroupsNoLoginUrl = "https://api.learning-app.example/app/api/app/bizPerson/getRecommendGroups";
    public static String getCommonQuestionUrl = "https://api.learning-app.example/app/baseCommonQuestion/getCommonQuestion";
    public static String selectSpeakStatusUrl = "https://api.learning-app.example/app/appStudentLearnRecord/selectSpeakStatus";
    public static String familyMemberListNotVirtualUrl = "https://api.learning-app.example/app/family/familyMemberListNotVirtual";
    public static String getRsaPublicKeyUrl = "https://api.learning-app.example/api/public/getRsaPublicKey";
    public static String studyPlanClockInUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/clockIn";
    /**
     * This is the same string as dictDataTypeUrl and its other numbered copies. Each copy changes
     * independently.
     */
    public static String dictDataTypeUrl3 = "https://api.learning-app.example/app/api/app/dict/data/type/@1";
    public static String getBusinessCourseScheduleDetailNoLoginUrl = "https://api.learning-app.example/app/api/app/bizEducationalApp/getBusinessCourseScheduleDetail";
    public static String bizBusinessCourseScheduleListNoLoginUrl = "https://api.learning-app.example/appV5/api/bizEducationalSearch/bizBusinessCourseScheduleList";
    public static String getBaseKnowledgeGraphNewUrl = "https://api.learning-app.example/app/api/app/baseKnowledgeGraph/getBaseKnowledgeGraphNew";
    public static String shopGoodsOrderSuccessInfoUrl = "https://api.learning-app.example/app/baseShopGoods/getOrderSuccessInfo";
    public static String getChapterIntroductionUrl = "https://api.learning-app.example/app/api/app/bizEducationalApp/getChapterIntroduction";
    public static String teacherStreamPlanListUrl = "https://api.learning-app.example/app/streamPlan/teacherStreamPlanlist";
    public static String getLiveAnsweringQuestionsListUrl = "https://api.learning-app.example/app/questionAnswer/getLiveAnsweringQuestionslist";
    public static String getQuestionListByTypeUrl = "https://api.learning-app.example/app/baseCommonQuestion/getQuestionListByType";
    public static String configSpeakStatusUrl = "https://api.learning-app.example/app/appStudentLearnRecord/configSpeakStatus";
    public static String consultStatisticsUrl = "https://api.learning-app.example/app/familyGrowth/consultStatistics";
    public static String aiDoctorListHistoryUrl = "https://api.learning-app.example/app/ai/doctor/listHistory?saveType=@1&pageSize=@2&pageNum=@3";
    public static String checkUserBindAbleUrl = "https://api.learning-app.example/app/student/checkUserBindAble";
    public static String getCategoryLevelUrl = "https://api.learning-app.example/app/introduction/getCategoryLevel";
    public static String checkInStatusUrl = "https://api.learning-app.example/app/levelDeliver/checkIn/status";
    public static String cardCountByCourseIdUrl = "https://api.learning-app.example/app/baseCardDetailApp/cardCountByCourseId";
    public static String selectMajorCourseScheduleAppUrl = "https://api.learning-app.example/app/bizServiceMajorCourseScheduleApp/selecteMajorCourseScheduleApp";
    public static String shopGoodsApplyRefundUrl = "https://api.learning-app.example/app/baseShopGoods/applyRefund";
    public static String getChapterInfoUrl = "https://api.learning-app.example/app/bizCourseScheduleChapter/getChapterInfo";
    /**
     * This is the same address as liveStreamPlanRemindUrl, and is a separate field.
     */
    public static String liveStreamPlanRemindUrl2 = "https://api.learning-app.example/app/streamPlan/liveStreamPlanRemind";
    public static String getLiveAnsweringQuestionsListNoLoginUrl = "https://api.learning-app.example/app/api/app/baseLiveStreamPlan/getLiveAnsweringQuestionslist";
    public static String selectCommentQuestionListUrl = "https://api.learning-app.example/app/baseCommonQuestion/selectCommentQuestionList";
    public static String aliOssAccessTokenUrl = "https://api.learning-app.example/app/aliOss/getAccessToken/android";
    public static String courseStatisticsUrl = "https://api.learning-app.example/app/familyGrowth/courseStatistics";
    public static String aiDoctorDeleteHistoryUrl = "https://api.learning-app.example/app/ai/doctor/deleteHistory";
    public static String getRetestListUrl = "https://api.learning-app.example/app/evaluationMap/getRetestList";
    public static String getEvaluationMapInfoUrl = "https://api.learning-app.example/app/evaluationMap/getEvaluationMapInfo";
    public static String checkInPublishUrl = "https://api.learning-app.example/app/levelDeliver/checkIn/publish";
    public static String studyCourseJobDetailsUrl = "https://api.learning-app.example/app/appStudentLearnRecord/studyCourseJobDetails";
    public static String selectMajorCourseScheduleAppNoLoginUrl = "https://api.learning-app.example/app/api/app/bizEducationalApp/selecteMajorCourseScheduleApp";
    public static String shopGoodsApplyRefundDetailUrl = "https://api.learning-app.example/app/baseShopGoods/applyRefundDetail";
    public static String serviceCourseHomeWorksUrl = "https://api.learning-app.example/app/bizCourseScheduleChapter/serviceCourseHomeWorks";
    public static String myOrderListUrl = "https://api.learning-app.example/app/bizStudentOrderAppController/myOrderList";
    public static String deleteQuestionInfoUrl = "https://api.learning-app.example/app/streamPlan/deleteQuestionInfo";
    public static String getCourseListInfoV5Url = "https://api.learning-app.example/app/appStudentLearnRecord/V5/getCourseListInfo";
    public static String selectStudentFamilyCouponListUrl = "https://api.learning-app.example/app/bizStudentFamilyCoupon/selectStudentFamilyCouponList";
    public static String countNewMessageUrl = "https://api.learning-app.example/app/view/countNewMessage";
    /**
     * The id goes in the path, not the query. 7 gives ".../getSuggestById/7".
     */
    public static String getSuggestByIdUrl = "https://api.learning-app.example/app/doctorCourseCollectionRecord/getSuggestById/@1";
    /**
     * id is the only token. 5 gives "?id=5".
     */
    public static String selectEvaluateGrowthPlanDetailListUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectEvaluateGrowthPlanDetailList?id=@1";
    public static String getEvaluationRecordInfoUrl = "https://api.learning-app.example/app/evaluationMap/getEvaluationRecordInfo";
    public static String checkInListUrl = "https://api.learning-app.example/app/levelDeliver/checkIn/list";
    public static String studyBusinessCourseJobDetailsUrl = "https://api.learning-app.example/app/appStudentLearnRecord/studyBusinessCourseJobDetails";
    public static String studyCourseDetailsNewUrl = "https://api.learning-app.example/app/appStudentLearnRecord/studyCourseDetailsNew";
    public static String shopGoodsConfirmReceiptUrl = "https://api.learning-app.example/app/baseShopGoods/confirmReceipt ";
    public static String businessCourseHomeWorksUrl = "https://api.learning-app.example/app/bizCourseScheduleChapter/businessCourseHomeWorks";
    public static String refundOrderApplyUrl = "https://api.learning-app.example/app/orderRefund/refunOrderApply";
    /**
     * The trailing slash expects the room segment to be appended. 123 gives ".../inLiveRoom/123".
     */
    public static String inLiveRoomUrl = "https://api.learning-app.example/app/streamPlan/inLiveRoom/";
    public static String myIntroductionUrl = "https://api.learning-app.example/app/student/myIntroduction";
    public static String getAvailableFamilyCouponListUrl = "https://api.learning-app.example/app/bizStudentFamilyCoupon/getAvailableFamilyCouponList";
    public static String addCommentUrl = "https://api.learning-app.example/app/comment/add";
    /**
     * The token order matches aiDoctorListHistoryDetailPageDescUrl exactly, so the same six
     * arguments fill either field.
     */
    public static String aiDoctorListHistoryDetailAllUrl = "https://api.learning-app.example/app/ai/doctor/listHistoryDetailAll?sortType=@1&historyDialogId=@2&pageNum=@3&pageSize=@4&studentChildId=@5&studentId=@6";
    /**
     * id is the only token. 5 gives "?id=5".
     */
    public static String selectEvaluateGrowthPlanTaskCourseListUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectEvaluateGrowthPlanTaskCourseList?id=@1";
    public static String getEvaluationListRecordByIdUrl = "https://api.learning-app.example/app/evaluateGrowthPlan/getEvaluationListRecordById";
    public static String checkInMyListUrl = "https://api.learning-app.example/app/levelDeliver/checkIn/myList";
    public static String jobAgreeOperateUrl = "https://api.learning-app.example/app/appStudentLearnRecord/jobAgreeOperate";
    public static String studyCourseDetailsNoLoginUrl = "https://api.learning-app.example/app/api/app/bizEducationalApp/studyCourseDetails";
    public static String getCumulativeAmountUrl = "https://api.learning-app.example/app/discount/getCumulativeAmount";
    public static String getPersonalUrl = "https://api.learning-app.example/app/personHomePage/getPersonal";
    public static String clubOrderRefundApplyUrl = "https://api.learning-app.example/app/orderRefund/clubOdRfdApy";
    /**
     * The trailing slash expects a segment to be appended, as with inLiveRoomUrl. 123 gives
     * ".../exitLiveRoom/123".
     */
    public static String exitLiveRoomUrl = "https://api.learning-app.example/app/streamPlan/exitLiveRoom/";
    public static String getMineInviteFriendsUrl = "https://api.learning-app.example/app/student/getMineInviteFriends";
    public static String getUseCouponRulesByIdUrl = "https://api.learning-app.example/app/bizStudentFamilyCoupon/getUseCouponRulesById";
    public static String removeReviewUrl = "https://api.learning-app.example/app/comment/removeReview";
    public static String editYbSuggestUrl = "https://api.learning-app.example/app/doctorCourseCollectionRecord/editYbSuggest";
    /**
     * The token order is the same as selectMajorCourseScheduleMapListUrl: id, searchValue,
     * pageSize, then pageNum. searchValue must be percent-encoded.
     */
    public static String selectBusinessCourseScheduleMapListUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectBusinessCourseScheduleMapList?id=@1&searchValue=@2&pageSize=@3&pageNum=@4";
    public static String updateEvaluationAnswerUrl = "https://api.learning-app.example/app/system/ybDoctorEvaluationListRecord/updateAnswer";
    public static String checkInDetailUrl = "https://api.learning-app.example/app/levelDeliver/checkIn/detail";
    public static String businessJobAgreeOperateUrl = "https://api.learning-app.example/app/appStudentLearnRecord/businessJobAgreeOperate";
    public static String bizServiceScheduleDetailUrl = "https://api.learning-app.example/appV5/bizServiceScheduleApp/bizServiceScheduleDetail";
    public static String agreementManageInfoUrl = "https://api.learning-app.example/app/agreementManage/info";
    public static String getEncryptionIdKeyUrl = "https://api.learning-app.example/app/api/IdKey/getEncryptionIdKey";
    public static String refundOrderDetailUrl = "https://api.learning-app.example/app/orderRefund/refunOrderDetail";
    public static String getSubscribeListV1Url = "https://api.learning-app.example/app/questionAnswer/V1/getSubscribeList";
    public static String deleteQuestionAnswerReplyUrl = "https://api.learning-app.example/app/bizQuestionAnswerReply/deleteQuestionAnswerReply";
    public static String tencentCloudSignatureUrl = "https://api.learning-app.example/app/tencentCloud/getSignature";
    public static String footprintListUrl = "https://api.learning-app.example/app/footprint/list";
    public static String getUserInfoAndChildUrl2 = "https://api.learning-app.example/app/doctorCourseCollectionRecord/getUserInfoAndChild?studentId=@1";
    /**
     * id is the only token. levelSelectTaskDetailUrl uses the same query shape under
     * /levelDeliver/.
     */
    public static String studyPlanSelectTaskDetailUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectTaskDetail?id=@1";
    public static String getChildNameUrl = "https://api.learning-app.example/app/introduction/getChildName";
    public static String checkInUpdateUrl = "https://api.learning-app.example/app/levelDeliver/checkIn/update";
    public static String familyFortunePointUrl = "https://api.learning-app.example/app/family/familyFortunePoint";
    public static String getCourseFollowLikeShareNumUrl = "https://api.learning-app.example/app/courseApp/getCourseFollowLikeShareNum?courseSchedule=@1&courseType=@2";
    public static String getCourseCommentsNewUrl = "https://api.learning-app.example/app/bizMajorCourseComment/getCourseCommentsNew";
    public static String homePageCarouselUrl = "https://api.learning-app.example/app/api/homePageCarousel";
    public static String orderDetailUrl = "https://api.learning-app.example/app/bizStudentOrderAppController/orderDetail";
    public static String getSubscribeListV1NoLoginUrl = "https://api.learning-app.example/app/api/app/bizWisdomCityApp/V1/getSubscribeList";
    public static String createStudentFamilyV2Url = "https://api.learning-app.example/app/family/createStudentFamilyV2";
    public static String voteShowSwitchUrl = "https://api.learning-app.example/vote/showSwitch";
    public static String shareContentUrl = "https://api.learning-app.example/app/share/shareContent";
    public static String agentAppInfoUrl = "https://agent.learning-app.example/api/agent/app/info/@1";
    public static String insertLevelDataUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/insertLevelData";
    public static String evaluationAuthorityUrl = "https://api.learning-app.example/app/evaluationMap/evaluationAuthority";
    public static String checkInDeleteUrl = "https://api.learning-app.example/app/levelDeliver/checkIn/delete";
    public static String conferenceGroupListUrl = "https://api.learning-app.example/app/bizConferenceGroupApply/conferenceGroupList";
    public static String getServiceCourseByTeacherIdUrl = "https://api.learning-app.example/app/appStudentLearnRecord/getServiceCourseByTeacherId";
    public static String getCourseCommentsNewNoLoginUrl = "https://api.learning-app.example/app/api/app/bizEducationalApp/getCourseCommentsNew";
    public static String newHomePageLiveStreamPlanUrl = "https://api.learning-app.example/app/api/newHomePageLiveStreamPlan";
    public static String selectOrderDetailUrl = "https://api.learning-app.example/app/bizStudentOrderAppController/selectOrderDetail";
    public static String getSubscribeListApp5Url = "https://api.learning-app.example/app/questionAnswer/app5/getSubscribeList";
    public static String updateCircleViewNumUrl = "https://api.learning-app.example/app/circle/updateCircleViewNum";
    public static String loveArticleUrl = "https://api.learning-app.example/app/spreadLoveArticle/api/loveArticle";
    public static String footprintMessageListUrl = "https://api.learning-app.example/app/comment/footprintMessageList";
    /**
     * This uses the agent host rather than the main API host, so a host change for one leaves the
     * other as it is.
     */
    public static String agentChatCompletionUrl = "https://agent.learning-app.example/api/agent/chat/completion";
    /**
     * id is the only token. 5 gives "?id=5".
     */
    public static String selectTaskSecondListUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectTaskSecondList?id=@1";
    /**
     * studentId is the only token and sits in the query. 9 gives "?studentId=9".
     */
    public static String aiDoctorGetExclusiveAdvisorAmountUrl = "https://api.learning-app.example/app/ai/doctor/getExclusiveAdvisorAmount?studentId=@1";
    public static String myCourseListUrl = "https://api.learning-app.example/app/appStudentLearnRecord/myCourseList";
    public static String getHomeBankTotalUrl = "https://api.learning-app.example/app/homeBankInfo/getHomeBankTotal";
    public static String getServiceCourseByTeacherIdNewNoLoginUrl = "https://api.learning-app.example/app/api/app/bizEducationalApp/getServiceCourseByTeacherIdNew";
    public static String getCommentRepliesUrl = "https://api.learning-app.example/app/bizCourseScheduleCommentReply/getCommentReplies";
    public static String hmAppStmRecLvUrl = "https://api.learning-app.example/app/levelDeliver/hmAppStmRecLv";
    public static String withdrawRefundOrderApplyUrl = "https://api.learning-app.example/app/orderRefund/withdrawRefundOrderApply";
    public static String getSubscribeListApp5NoLoginUrl = "https://api.learning-app.example/app/api/app/bizWisdomCityApp/app5/getSubscribeList";
    public static String updateCircleViewNumNoLoginUrl = "https://api.learning-app.example/app/api/app/bizWisdomCityApp/updateCircleViewNum";
    public static String loveArticleNoLoginUrl = "https://api.learning-app.example/app/api/app/spreadLoveArticle/api/loveArticle";
    public static String shareOrSaveUrl = "https://api.learning-app.example/app/share/shareOrSave";
    /**
     * This uses the agent host, the same as agentChatCompletionUrl.
     */
    public static String agentChatFeedbackAddUrl = "https://agent.learning-app.example/api/agent/chat/feedback/add";
    public static String selectEvaluateGrowthPlanTaskListChildMaritalUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectEvaluateGrowthPlanTaskListChildMarital?id=@1&taskLabelType=@2";
    public static String selectIsCompleteEvaUrl = "https://api.learning-app.example/app/system/ybDoctorEvaluationListRecord/selectIsCompleteEva";
    public static String myCourseListV2Url = "https://api.learning-app.example/app/appStudentLearnRecord/myCourseListV2";
    public static String homeBankTotalAmountAndDetailsUrl = "https://api.learning-app.example/app/homeBankInfo/totalAmountAndDetails?pageNum=@1&pageSize=@2&familyId=@3&bizType=@4";
    public static String updateChapterPayNumUrl = "https://api.learning-app.example/app/progress/updateChapterPayNum";
    public static String getCommentRepliesNoLoginUrl = "https://api.learning-app.example/app/api/app/bizEducationalApp/getCommentReplies";
    public static String prtTyAiEvaResUrl = "https://api.learning-app.example/app/levelDeliver/prtTyAiEvaRes";
    public static String getLoginUserListUrl = "https://api.learning-app.example/app/student/getLoginUserList";
    public static String getKnowledgeGraphByAgeNewUrl = "https://api.learning-app.example/app/baseKnowledgeAppGraph/getKnowledgeGrapByAgeNew";
    public static String followOrUnfollowUrl = "https://api.learning-app.example/app/followPersonInfoApp/followOrUnfollow";
    public static String loveArticleReadingNumUrl = "https://api.learning-app.example/app/spreadLoveArticle/api/loveArticleReadingNum";
    public static String setEmergencyContactUrl = "https://api.learning-app.example/app/family/setEmergencyContact";
    /**
     * id is the only token. 6 gives "?id=6".
     */
    public static String courseScheduleChapterRefineListUrl = "https://api.learning-app.example/app/bizCourseScheduleChapter/courseScheduleChapterRefineList?id=@1";
    /**
     * The single token is named parentId, not id. 10 gives "?parentId=10".
     */
    public static String selectTaskListByParentIdUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectTaskListByParentId?parentId=@1";
    /**
     * This is the same string as dictDataTypeUrl. A change to that field does not reach this one.
     */
    public static String dictDataTypeUrl4 = "https://api.learning-app.example/app/api/app/dict/data/type/@1";
    public static String onlineSelectCourseScheduleNewUrl = "https://api.learning-app.example/app/courseApp/onlineSelectCourseScheduleNew";
    public static String homeBankByWeekMonthAndYearUrl = "https://api.learning-app.example/app/homeBankInfo/byWeekMonthAndYear";
    public static String updateChapterPayNumNoLoginUrl = "https://api.learning-app.example/app/api/app/bizEducationalApp/updateChapterPayNum";
    public static String handInCommentUrl = "https://api.learning-app.example/app/bizMajorCourseComment/handInComment";
    public static String kingKongCarouselV4Url = "https://api.learning-app.example/app/api/kingKongCarouselV4";
    public static String listFamilyMemberUrl = "https://api.learning-app.example/app/family/listFamilyMember";
    public static String getKnowledgeGraphByAgeNewNoLoginUrl = "https://api.learning-app.example/app/api/app/baseKnowledgeGraph/getKnowledgeGrapByAgeNew";
    public static String myFollowOrFollowMeUrl = "https://api.learning-app.example/app/followPersonInfoApp/myFollowOrFollowMe";
    public static String homePageMsgListUrl = "https://api.learning-app.example/app/bizHomePageMsgApp/homePageMsgList";
    public static String isBindingPidUrl = "https://api.learning-app.example/app/api/app/bizEducationalApp/isBindingPid";
    public static String addYbDoctorSatisfiedUrl = "https://api.learning-app.example/app/ai/doctor/addYbDoctorSatisfied";
    /**
     * id is the only token. 5 gives "?id=5".
     */
    public static String selectEvaluateGrowthPlanCustomizeDetailListUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectEvaluateGrowthPlanCustomizeDetailList?id=@1";
    public static String habitGetRecommendInfoUrl = "https://api.learning-app.example/app/habitSquare/getRecommendInfo";
    public static String updateCourseScheduleNewUrl = "https://api.learning-app.example/app/courseApp/updateCourseScheduleNew";
    public static String exchangeRecordAndNumUrl = "https://api.learning-app.example/app/homeBankInfo/exchangeRecordAndNum";
    public static String addStudentLearnProgressUrl = "https://api.learning-app.example/app/progress/addStudentLearnProgress";
    public static String getDictDataByTypeUrl = "https://api.learning-app.example/app/dictData/getDictDataByType";
    public static String homePageMessageUrl = "https://api.learning-app.example/app/homePage/homePageMessage";
    public static String setChildrenRankUrl = "https://api.learning-app.example/app/family/setChildrenRank";
    public static String iWantToAskQuestionsUrl = "https://api.learning-app.example/app/questionAnswer/iWantToAskQuestions";
    public static String myConcernSocialCircleListUrl = "https://api.learning-app.example/app/V5/circle/myConcernSocialCircleList";
    public static String homePageMsgListNoLoginUrl = "https://api.learning-app.example/app/api/app/bizHomePageMsg/homePageMsgList";
    public static String authPageIsBindingPidUrl = "https://api.learning-app.example/app/api/authPageisBindingPid";
    public static String planCourseListUrl = "https://api.learning-app.example/app/doctorCourseCollectionRecord/planCourseList?studentId=@1&studentChildId=@2";
    /**
     * id is the only token. 5 gives "?id=5".
     */
    public static String selectEvaluateGrowthPlanTaskListAllUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectEvaluateGrowthPlanTaskListAll?id=@1";
    public static String getAllHabitPlanCategoryUrl = "https://api.learning-app.example/app/habitSquare/getAllHabitPlanCategory";
    public static String submitQrSignInStatusUrl = "https://api.learning-app.example/app/appStudentLearnRecord/submitQrSignInStatus";
    /**
     * This is the same string as dictDataTypeUrl. It is a separate field and is edited separately.
     */
    public static String dictDataTypeUrl5 = "https://api.learning-app.example/app/api/app/dict/data/type/@1";
    public static String addStudentLearnProgressNewUrl = "https://api.learning-app.example/app/progress/addStudentLearnProgressNew";
    public static String getDictDataByTypeNoLoginUrl = "https://api.learning-app.example/app/api/app/dictData/getDictDataByType";
    public static String homePageAllMessageUrl = "https://api.learning-app.example/app/homePage/homePageAllMessage";
    /**
     * This is the same address as getIsPerfectUrl, and is a separate field.
     */
    public static String getIsPerfectUrl2 = "https://api.learning-app.example/app/perfect/getIsPerfect";
    public static String deleteCustomTagUrl = "https://api.learning-app.example/app/baseCustomizeLabel/deleteCustomTag";
    public static String getHotRecommendGroupsUrl = "https://api.learning-app.example/app/bizTeacherRecommend/V1/getHotRecommendGroups";
    public static String updateCourseScheduleShareNumUrl = "https://api.learning-app.example/app/api/app/bizEducationalApp/updateCourseScheduleShareNum";
    public static String authPageBindPidUrl = "https://api.learning-app.example/app/api/authPageBindPid";
    public static String addGrowthPlanUrl = "https://api.learning-app.example/app/doctorCourseCollectionRecord/addGrowthPlan";
    /**
     * This has the same path as selectEvaluateGrowthPlanCourseListAllPagedUrl, but only id is sent
     * here.
     */
    public static String selectEvaluateGrowthPlanCourseListAllUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectEvaluateGrowthPlanCourseListAll?id=@1";
    public static String getAllHabitPlanInfoUrl = "https://api.learning-app.example/app/habitSquare/getAllHabitPlanInfo";
    public static String sceneSignUrl = "https://api.learning-app.example/app/sceneScanSign/sceneSign";
    public static String consultationTagsUrl = "https://api.learning-app.example/app/api/app/dict/data/consultationTags";
    public static String studentLearnProgressInfoUrl = "https://api.learning-app.example/app/progress/studentLearnProgressInfo";
    public static String businessCourseScheduleAppListSubUrl = "https://api.learning-app.example/appV5/businessCourseSchedule/businessCourseScheduleAppListSub";
    public static String updateMessageStatusUrl = "https://api.learning-app.example/app/homePage/updateMessageStatus";
    /**
     * The token is a path segment under /liveRoom/getVoiceApplyList/. 20 gives
     * ".../getVoiceApplyList/20".
     */
    public static String getVoiceApplyListUrl = "https://api.learning-app.example/app/liveRoom/getVoiceApplyList/@1";
    public static String getQuestionAnswerDetailUrl = "https://api.learning-app.example/app/questionAnswer/getQuestionAnswerDetail";
    public static String getHotRecommendGroupsNoLoginUrl = "https://api.learning-app.example/app/api/app/bizWisdomCityApp/V1/getHotRecommendGroups";
    public static String getAgreeStudentHeadPortraitsUrl = "https://api.learning-app.example/app/bizQuestionAnswerCircusee/getAgreeStudentHeadPortraits";
    public static String isBindingWechatUrl = "https://api.learning-app.example/app/api/app/bizEducationalApp/isBindingWechat";
    public static String deleteGrowthPlanUrl = "https://api.learning-app.example/app/doctorCourseCollectionRecord/deleteGrowthPlan";
    public static String selectEvaluateGrowthPlanCourseListAllPagedUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectEvaluateGrowthPlanCourseListAll?id=@1&pageSize=@2&pageNum=@3";
    public static String joinHabitPlanUrl = "https://api.learning-app.example/app/habitSquare/joinPlan";
    public static String sceneSignConfirmUrl = "https://api.learning-app.example/app/sceneScanSign/sceneSignConfirm";
    public static String recommendConfigListUrl = "https://api.learning-app.example/app/api/recommendConfigApp/list";
    public static String studentProgressStatisticsUrl = "https://api.learning-app.example/app/progress/studentProgressStatistics";
    public static String businessCourseScheduleAppListSubNoLoginUrl = "https://api.learning-app.example/appV5/api/bizEducationalSearch/businessCourseScheduleAppListSub";
    public static String getMessageInfoUrl = "https://api.learning-app.example/app/homePage/getMessageInfo";
    public static String voiceOperationUrl = "https://api.learning-app.example/app/liveRoom/voiceOperation";
    public static String getQuestionAnswerDetailNoLoginUrl = "https://api.learning-app.example/app/api/app/bizWisdomCityApp/getQuestionAnswerDetail";
    public static String checkIsTrainingUrl = "https://api.learning-app.example/app/appStudentLearnRecord/checkIsTraining";
    public static String updateCircleShareNumUrl = "https://api.learning-app.example/app/circle/updateCircleShareNum";
    public static String addStudentOnlineLearnTimeRecordUrl = "https://api.learning-app.example/app/progress/addStudentOnlineLearnTimeRecord";
    public static String aiDoctorSpeechUrl = "https://api.learning-app.example/app/ai/doctor/getSpeechUrl";
    public static String sixthSenseListUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/sixthSenseList?childStudentId=@1&pageSize=@2&pageNum=@3";
    /**
     * {id} is a brace token, which @-token replacement does not touch. The literal "{id}" must be
     * replaced itself, so 15 gives ".../habitSquare/15". Left unfilled, the braces travel in the
     * request path as they are.
     */
    public static String habitSquareDetailUrl = "https://api.learning-app.example/app/habitSquare/{id}";
    public static String checkSceneSignUrl = "https://api.learning-app.example/app/sceneScanSign/checkSign";
    public static String recommendationCacheUrl = "https://api.learning-app.example/app/api/missionSystem/recommendationCache";
    public static String checkIsHavingFamilyRightsUrl = "https://api.learning-app.example/app/baseMemberRights/checkIsHavingFamilyRights";
    public static String businessCourseScheduleAppListUrl = "https://api.learning-app.example/appV5/businessCourseSchedule/businessCourseScheduleAppList";
    public static String deleteAllMessagesUrl = "https://api.learning-app.example/app/messageInfo/deleteAll";
    public static String voiceOperationNoLoginUrl = "https://api.learning-app.example/app/api/app/baseLiveStreamPlan/voiceOperation";
    /**
     * This is the same address as questionAnswerThumbUpOrCancelUrl2. Each is edited separately.
     */
    public static String questionAnswerThumbUpOrCancelUrl = "https://api.learning-app.example/app/bizQuestionAnswerCircusee/thumbUpOrCancelNew";
    public static String listMemorabiliaUrl = "https://api.learning-app.example/app/memorabilia/listMemorabilia";
    public static String shareQuestionUrl = "https://api.learning-app.example/app/questionAnswer/shareQuestion";
    public static String endStudentOnlineLearnTimeRecordUrl = "https://api.learning-app.example/app/progress/endStudentOnlineLearnTimeRecord";
    /**
     * id is the only token. Because the value already holds "?", extra parameters must be joined
     * with "&".
     */
    public static String updateCardConfirmationAgreementTimeUrl = "https://api.learning-app.example/app/baseCardDetailApp/updateCardConfirmationAgreementTime?id=@1";
    public static String sixthSenseScoreUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/sixthSenseScore?childStudentId=@1";
    public static String getHabitJoinUsersUrl = "https://api.learning-app.example/app/habitSquare/getJoinUsers";
    public static String sceneSignScheduleInfoUrl = "https://api.learning-app.example/app/sceneScanSign/getScheduleInfo";
    public static String recommendationBehaviorFeedbackUrl = "https://api.learning-app.example/app/api/missionSystem/recommendation/behavior/log/feedback";
    public static String studyCourseSubmitJobUrl = "https://api.learning-app.example/app/appStudentLearnRecord/studyCourseSubmitJob";
    public static String businessCourseScheduleAppListNoLoginUrl = "https://api.learning-app.example/appV5/api/bizEducationalSearch/businessCourseScheduleAppList";
    /**
     * The id is the last path segment. 5 gives ".../deleteById/5".
     */
    public static String deleteMessageByIdUrl = "https://api.learning-app.example/app/messageInfo/deleteById/@1";
    /**
     * The token is a path segment. 8 gives ".../shareInfo/8".
     */
    public static String streamPlanShareInfoUrl = "https://api.learning-app.example/app/streamPlan/shareInfo/@1";
    public static String getMediaAgreeInfoUrl = "https://api.learning-app.example/app/custom/getMediaAgreeInfo";
    public static String listMemorabiliaNoLoginUrl = "https://api.learning-app.example/app/api/app/v3/memorabilia/listMemorabilia";
    public static String allOfferAdviceVideoListUrl = "https://api.learning-app.example/app/bizExpertSupportApp/allOfferAdviceVideoListList";
    public static String wechatAccessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=@1&secret=@2&code=@3&grant_type=authorization_code";
    public static String addStudentInAppTimeRecordUrl = "https://api.learning-app.example/app/api/addStudentInAppTimeRecord";
    public static String updatePlanStatusUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/updatePlanStatus";
    public static String getHabitPublishListUrl = "https://api.learning-app.example/app/habitSquare/getPublishList";
    public static String checkSignForLoveUrl = "https://api.learning-app.example/app/bizCharity/checkSignForLove";
    public static String perfectGetInfoUrl = "https://api.learning-app.example/app/perfect/getInfo";
    public static String editAiCorrectContentUrl = "https://api.learning-app.example/app/appStudentLearnRecord/editAiCorrectContent";
    public static String deleteCourseCommentUrl = "https://api.learning-app.example/app/bizMajorCourseComment/deleteComment";
    public static String homePageRecommendUrl = "https://api.learning-app.example/app/api/homePageRecommend";
    /**
     * newListV5Url2 holds the same address. Changes here do not carry over to it.
     */
    public static String newListV5Url = "https://api.learning-app.example/app/V5/api/newList";
    public static String replyCommentThumbUpOrCancelUrl = "https://api.learning-app.example/app/bizCourseScheduleCommentReply/replyCommentThumbUpOrCancel";
    /**
     * The trailing slash expects an id to be appended. 9 gives ".../getMemorabiliaDetails/9".
     */
    public static String getMemorabiliaDetailsUrl = "https://api.learning-app.example/app/memorabilia/getMemorabiliaDetails/";
    public static String questionsAndAnswersUrl = "https://api.learning-app.example/app/questionAnswer/app5/questionsAndAnswers";
    public static String wechatRefreshTokenUrl = "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=@1&grant_type=refresh_token&refresh_token=@2";
    public static String endStudentAppTimeRecordUrl = "https://api.learning-app.example/app/api/endStudentAppTimeRecord";
    public static String isCanAdvancedAndServiceTeacherUrl = "https://api.learning-app.example/app/ybDoctorAgentApp/isCanAdvancedAndServiceTeacher";
    /**
     * There are two brace tokens, and both must be filled. personId 301 and type 1 give
     * ".../followOrCancel/301/1". Filling only one leaves the other's braces in the path.
     */
    public static String memorabiliaFollowOrCancelUrl = "https://api.learning-app.example/app/memorabilia/followOrCancel/{personId}/{type}";
    public static String indicatorReportUrl = "https://api.learning-app.example/app/appIndicator/indicatorApi/report";
    public static String perfectUpdateInfoUrl = "https://api.learning-app.example/app/perfect/updateInfo";
    public static String studyBusinessCourseSubmitJobUrl = "https://api.learning-app.example/app/appStudentLearnRecord/studyBusinessCourseSubmitJob";
    public static String commentThumbUpOrCancelUrl = "https://api.learning-app.example/app/bizMajorCourseComment/commentThumbUpOrCancel";
    public static String homeQuestionAnswerListUrl = "https://api.learning-app.example/app/api/homeQuestionAnswerList";
    public static String socialCircleNewListNoLoginUrl = "https://api.learning-app.example/app/api/app/socialCircle/newList";
    public static String getQuestionAnswerReplyByListUrl = "https://api.learning-app.example/app/bizQuestionAnswerReply/getQuestionAnswerReplyByList";
    /**
     * This ends with a slash like getMemorabiliaDetailsUrl, but under /app/api/app/v3/. The
     * appended id follows the slash directly.
     */
    public static String getMemorabiliaDetailsNoLoginUrl = "https://api.learning-app.example/app/api/app/v3/memorabilia/getMemorabiliaDetails/";
    public static String unscheduledDateListUrl = "https://api.learning-app.example/app/bizConsultScheduleApp/unscheduledDateList";
    public static String wechatCheckAccessTokenUrl = "https://api.weixin.qq.com/sns/auth?access_token=@1&openid=@2";
    /**
     * This is the same string as dictDataTypeUrl. It is a separate field and is edited separately.
     */
    public static String dictDataTypeUrl6 = "https://api.learning-app.example/app/api/app/dict/data/type/@1";
    /**
     * id is the only token. Extra parameters must follow with "&" because "?" is already present.
     */
    public static String selectLetterIsGenerateUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectLetterIsGenerate?id=@1";
    public static String getHabitCheckInfoUrl = "https://api.learning-app.example/app/habitSquare/getCheckInfo";
    public static String signForLoveInfoUrl = "https://api.learning-app.example/app/bizCharity/signForLoveInfo";
    public static String selectChapterHomeworkAppListUrl = "https://api.learning-app.example/app/chapterHomeworkApp/selectChapterHomeworkAppList";
    public static String studyBusinessCourseAiCommentUrl = "https://api.learning-app.example/app/appStudentLearnRecord/studyBusinessCourseAiComment";
    public static String handInCommentReplyUrl = "https://api.learning-app.example/app/bizCourseScheduleCommentReply/handInCommentReply";
    public static String popupAdvertisUrl = "https://api.learning-app.example/app/popup/advertis";
    /**
     * This is the same address as newListV5Url, and is a separate field.
     */
    public static String newListV5Url2 = "https://api.learning-app.example/app/V5/api/newList";
    public static String getQuestionAnswerReplyByListNoLoginUrl = "https://api.learning-app.example/app/api/app/bizWisdomCityApp/getQuestionAnswerReplyByList";
    /**
     * The trailing slash expects a segment to be appended directly, with no separator added.
     */
    public static String listMemorabiliaCommentUrl = "https://api.learning-app.example/app/memorabiliaComment/listComment/";
    public static String selectScheduleDateByTeacherIdUrl = "https://api.learning-app.example/app/bizConsultScheduleApp/selectScheculeDateByTeacherId";
    /**
     * The tokens follow the same order as wechatCheckAccessTokenUrl: access_token, then openid.
     */
    public static String wechatUserInfoUrl = "https://api.weixin.qq.com/sns/userinfo?access_token=@1&openid=@2";
    public static String getCultivatePlanListUrl = "https://api.learning-app.example/app/evaluateGrowthPlan/getCultivatePlanList";
    /**
     * rightsId is the only token. 3 gives "?rightsId=3".
     */
    public static String selectZhuoYouTodayQuotaUrl = "https://api.learning-app.example/app/baseMemberRights/selectZhuoYouTodayQuota?rightsId=@1";
    public static String habitCheckInUrl = "https://api.learning-app.example/app/habitSquare/checkIn";
    public static String charitySignInUrl = "https://api.learning-app.example/app/bizCharity/signIn";
    public static String deleteHomeworkUrl = "https://api.learning-app.example/app/chapterHomeworkApp/deleteHomework";
    public static String cardManageListUrl = "https://api.learning-app.example/app/baseCardDetailApp/cardManageList";
    public static String deleteCommentReplyUrl = "https://api.learning-app.example/app/bizCourseScheduleCommentReply/deleteCommentReply";
    public static String getWaterMarkAndCourseUrl = "https://api.learning-app.example/app/dictData/getWaterMarkAndCourse";
    public static String homePageMagCircleVideoListUrl = "https://api.learning-app.example/app/bizHomePageMsgApp/homePageMagCircleVideoList";
    public static String iWillAnswerQuestionUrl = "https://api.learning-app.example/app/bizQuestionAnswerReply/iWillAnswerQuestion";
    /**
     * This ends with a slash like listMemorabiliaCommentUrl, but under /app/api/app/v3/.
     */
    public static String listMemorabiliaCommentNoLoginUrl = "https://api.learning-app.example/app/api/app/v3/memorabiliaComment/listComment/";
    public static String remainScheduleTimeListUrl = "https://api.learning-app.example/app/bizConsultScheduleApp/remaindScheduleTimeList";
    /**
     * This is the same string as dictDataTypeUrl. It is a separate field and is edited separately.
     */
    public static String dictDataTypeUrl7 = "https://api.learning-app.example/app/api/app/dict/data/type/@1";
    public static String specifyOrReformulateGrowthPlanUrl = "https://api.learning-app.example/app/evaluateGrowthPlan/specifyOrReformulateGrowthPlan";
    /**
     * The single token is childId. 4 gives "?childId=4".
     */
    public static String selectResultByChildIdUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectResultByChildId?childId=@1";
    public static String getHabitCheckDetailUrl = "https://api.learning-app.example/app/habitSquare/getCheckDetail";
    public static String checkSignForBookUrl = "https://api.learning-app.example/app/sceneScanSign/checkSignForBook";
    public static String getBaseMemberRightsCashierAppDtoUrl = "https://api.learning-app.example/app/baseMemberRights/getBaseMemberRightsCashierAppDto";
    public static String generateCardUrl = "https://api.learning-app.example/app/baseCardDetailApp/generateCard";
    public static String getChaptersNewUrl = "https://api.learning-app.example/app/bizCourseScheduleChapter/getChaptersNew";
    /**
     * The trailing slash expects a segment to be appended. 4 gives ".../clickAdvertis/4".
     */
    public static String clickAdvertisUrl = "https://api.learning-app.example/app/popup/clickAdvertis/";
    public static String homePageMagCircleVideoListNoLoginUrl = "https://api.learning-app.example/app/api/app/bizHomePageMsg/homePageMagCircleVideoList";
    public static String getQuestionAnswerReplyCommentByListUrl = "https://api.learning-app.example/app/bizQuestionAnswerReplyCommentApp/getQuestionAnswerReplyCommentByList";
    public static String memorabiliaCommentUrl = "https://api.learning-app.example/app/memorabiliaComment/comment";
    public static String expertConsultLiveUrl = "https://api.learning-app.example/app/bizExpertConsultAnswerApp/getLiveUrl";
    /**
     * This is the same string as dictDataTypeUrl. It is a separate field and is edited separately.
     */
    public static String dictDataTypeUrl8 = "https://api.learning-app.example/app/api/app/dict/data/type/@1";
    public static String getEvaluateResultUrl = "https://api.learning-app.example/app/evaluateGrowthPlan/getEvaluateResult";
    /**
     * id is the only token. 5 gives "?id=5".
     */
    public static String getResultDetailUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/getResultDetail?id=@1";
    public static String habitPublishUrl = "https://api.learning-app.example/app/habitSquare/publish";
    public static String signForBookInfoUrl = "https://api.learning-app.example/app/app/bizBookClubActivityApp/signForBookInfo";
    public static String cardPreOrderCashierUrl = "https://api.learning-app.example/app/baseCardDetailApp/cdPreOdCash";
    public static String haveExcellenceEquityUrl = "https://api.learning-app.example/app/baseCardDetailApp/haveExcellenceEquity";
    public static String getChaptersNewNoLoginUrl = "https://api.learning-app.example/app/api/app/bizEducationalApp/getChaptersNew";
    public static String cardResellUnreadRemindUrl = "https://api.learning-app.example/app/baseCardDetailApp/cardResellUnreadRemind";
    public static String socialCircleNewListV5NoLoginUrl = "https://api.learning-app.example/app/api/app/socialCircle/V5/newList";
    public static String questionAnswerReplyCommentUrl = "https://api.learning-app.example/app/bizQuestionAnswerReplyCommentApp/questionAnswerReplyComment";
    public static String memorabiliaCommentReplyUrl = "https://api.learning-app.example/app/memorabiliaComment/commentReply";
    public static String homeUnreadCountsUrl = "https://api.learning-app.example/app/homePage/homeUnreadCounts";
    /**
     * This is the same string as dictDataTypeUrl. It is a separate field and is edited separately.
     */
    public static String dictDataTypeUrl9 = "https://api.learning-app.example/app/api/app/dict/data/type/@1";
    public static String findNearbyReadingClubsUrl = "https://api.learning-app.example/app/evaluateGrowthPlan/findNearbyReadingClubs";
    public static String insertEvaluationPackageResultUrl = "https://api.learning-app.example/app/system/ybDoctorEvaluationListRecord/insertEvaluationPackageResult";
    public static String myHabitPlanListUrl = "https://api.learning-app.example/app/habitSquare/myPlanList";
    public static String bookClubActivitySignInUrl = "https://api.learning-app.example/app/app/bizBookClubActivityApp/signIn";
    public static String getBaseCourseCashierUrl = "https://api.learning-app.example/app/courseApp/getBaseCourseCashier";
    public static String studentCardPrivateUseDetailUrl = "https://api.learning-app.example/app/baseCardDetailApp/studentCardPrivateUseDetail";
    public static String serviceCourseChapterListUrl = "https://api.learning-app.example/app/bizCourseScheduleChapter/serviceCourseChapterList";
    public static String schedulingPopUpWindowYbmUrl = "https://api.learning-app.example/app/schedulingPopUpWindowYbm";
    public static String newStudentCircleListUrl = "https://api.learning-app.example/app/V5/circle/V1/newStudentCircleList";
    public static String deleteQuestionAnswerReplyCommentUrl = "https://api.learning-app.example/app/bizQuestionAnswerReplyCommentApp/deleteQuestionAnswerReplyComment";
    public static String memorabiliaThumbUpOrCancelUrl = "https://api.learning-app.example/app/memorabilia/thumbUpOrCancel";
    public static String memberRightsTabListUrl = "https://api.learning-app.example/app/baseMemberRights/memberRightsTabList";
    public static String getStudentsAllUrl = "https://api.learning-app.example/app/student/getStudentsAll";
    public static String selectFamilyMemberListUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectFamilyMemberList";
    /**
     * id is the only token. 5 gives "?id=5".
     */
    public static String updateIsFinishStatusUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/updateIsFinishStatus?id=@1";
    public static String myEvaluationReportUrl = "https://api.learning-app.example/app/evaluationMap/myEvaluationReport";
    public static String studentAccountListUrl = "https://api.learning-app.example/app/bizStudentAccountRecord/studentAccountList";
    public static String payRightCallbackUrl = "https://api.learning-app.example/app/baseMemberRights/payRightCallback";
    public static String studentCardResaleDetailUrl = "https://api.learning-app.example/app/baseCardDetailApp/studentCardResaleDetail";
    public static String serviceCourseChapterListNoLoginUrl = "https://api.learning-app.example/app/api/app/bizEducationalApp/serviceCourseChapterList";
    public static String schedulingPopUpWindowCardUrl = "https://api.learning-app.example/app/schedulingPopUpWindowCard";
    public static String newStudentCircleListNoLoginUrl = "https://api.learning-app.example/app/api/app/bizWisdomCityApp/newStudentCircleList";
    public static String iWantToWatchUrl = "https://api.learning-app.example/app/bizQuestionAnswerCircusee/iWantToWatch";
    /**
     * The trailing slash expects a segment to be appended. 12 gives ".../delete/12".
     */
    public static String deleteMemorabiliaCommentUrl = "https://api.learning-app.example/app/memorabiliaComment/delete/";
    public static String memberRightsTabListNoLoginUrl = "https://api.learning-app.example/app/api/baseMemberRights/memberRightsTabList";
    public static String selSdhStdLtUrl = "https://api.learning-app.example/app/student/selSdhStdLt";
    public static String selectStudyExecutionPlanListUrl = "https://api.learning-app.example/app/ybStudyExecutionPlan/selectStudyExecutionPlanList";
    /**
     * evaluationListId is the only token. 12 gives "?evaluationListId=12".
     */
    public static String evaluationQuestionListH5Url = "https://api.learning-app.example/app/ybDoctorEvaluationQuestion/questionListH5?evaluationListId=@1";
    public static String selectAllStudyPlanOverviewUrl = "https://api.learning-app.example/app/custom/selectAllStudyPlanOverview";
    public static String getMyBaseMedalsUrl = "https://api.learning-app.example/app/baseMedal/getMyBaseMedals";
    public static String payRightCallbackRenewUrl = "https://api.learning-app.example/app/baseMemberRights/payRightCallbackRenew";
    public static String getReferrerIsMineStudentsUrl = "https://api.learning-app.example/app/student/getReferrerIsMineStudents";
    /**
     * homePageCarouselNewUrl2 holds the same address. Changes here do not carry over to it.
     */
    public static String homePageCarouselNewUrl = "https://api.learning-app.example/app/api/homePageCarouselNew";
    public static String cardResellInfoReadUrl = "https://api.learning-app.example/app/baseCardDetailApp/cardResellInfoRead";
    public static String getCircleViewInfoUrl = "https://api.learning-app.example/app/V5/circle/getViewInfo";
    public static String deleteQuestionAnswerUrl = "https://api.learning-app.example/app/questionAnswer/deleteQuestionAnswer";
    /**
     * The trailing slash expects a segment to be appended directly.
     */
    public static String listAllMemorabiliaCommentReplyUrl = "https://api.learning-app.example/app/memorabiliaComment/listAllCommentReply/";
    public static String memberRightsListUrl = "https://api.learning-app.example/app/baseMemberRights/memberRightsList";
    public static String ckHvCozSchUrl = "https://api.learning-app.example/app/courseApp/ckHvCozSch";
    public static String selectStudyPlanListNewUrl = "https://api.learning-app.example/app/levelDeliver/selectStudyPlanListNew";
    /**
     * The token is the final path segment. 2 gives ".../perplexChannel/2".
     */
    public static String perplexChannelUrl = "https://api.learning-app.example/app/guidance/perplexChannel/@1";
    public static String getLevelCompleteSummaryUrl = "https://api.learning-app.example/app/custom/getLevelCompleteSummary";
    public static String getMyMedalDetailUrl = "https://api.learning-app.example/app/baseMedal/getMyMedalDetail";
    public static String payOrderSuccessNewUrl = "https://api.learning-app.example/app/bizStudentOrderAppController/payOrderSuccessNew";
    public static String cardPrivateUseUrl = "https://api.learning-app.example/app/bizStudentOrderAppController/cardPrivateUse";
    /**
     * This is the same address as homePageCarouselNewUrl, and is a separate field.
     */
    public static String homePageCarouselNewUrl2 = "https://api.learning-app.example/app/api/homePageCarouselNew";
    public static String streamPlanNewListUrl = "https://api.learning-app.example/app/streamPlan/newList";
    public static String getCircleInfoNoLoginUrl = "https://api.learning-app.example/app/api/app/bizWisdomCityApp/getCircleInfo";
    public static String personInfoUrl = "https://api.learning-app.example/app/personHomePage/personInfo";
    public static String friendshipGetFamilyListUrl = "https://api.learning-app.example/app/friendship/getFamilyList";
    public static String memberRightsListNoLoginUrl = "https://api.learning-app.example/app/api/baseMemberRights/memberRightsList";
    public static String aiDoctorAppIdAndTokenConfigUrl = "https://api.learning-app.example/app/ai/doctor/getAppIdAndTokenConfig";
    public static String selUnLckTskLtUrl = "https://api.learning-app.example/app/levelDeliver/selUnLckTskLt";
    /**
     * The token is the final path segment. 6 gives ".../cancelledReferrer/6".
     */
    public static String cancelledReferrerUrl = "https://api.learning-app.example/app/student/cancelledReferrer/@1";
    public static String selNewPlanAllLvlTskLtUrl = "https://api.learning-app.example/app/levelDeliver/selNewPlanAllLvlTskLt";
    public static String getMyMedalShareUrl = "https://api.learning-app.example/app/baseMedal/getMyMedalShare";
    public static String addCardPreOrderUrl = "https://api.learning-app.example/app/bizStudentOrderAppController/addCdPreOd";
    public static String studentCardResaleUrl = "https://api.learning-app.example/app/bizStudentOrderAppController/studentCardResale";
    public static String expertSupportListUrl = "https://api.learning-app.example/app/bizExpertSupportApp/list";
    public static String streamPlanNewListNoLoginUrl = "https://api.learning-app.example/app/api/app/baseLiveStreamPlan/newList";
    public static String getCircleCommentListNewUrl = "https://api.learning-app.example/app/circle/getCircleCommentListNew";
    public static String personInfoNoLoginUrl = "https://api.learning-app.example/app/api/app/bizPerson/personInfo";
    public static String familyMemberListUrl = "https://api.learning-app.example/app/family/familyMemberList";
    /**
     * The trailing slash expects a segment to be appended after ".../memberRightsContent/app/".
     */
    public static String memberRightsContentUrl = "https://api.learning-app.example/app/memberRightsContent/app/";
    public static String aiDoctorGetTalkIsExpireUrl = "https://api.learning-app.example/app/ai/doctor/getTalkIsExpire";
    /**
     * This has the same path as getLevelProgressSummaryByPlanTypeUrl, without planType. For
     * example, studyPlanId 11, planStudentId 22 and isNewCus 1 give
     * "?studyPlanId=11&planStudentId=22&isNewCus=1".
     */
    public static String getLevelProgressSummaryUrl = "https://api.learning-app.example/app/levelDeliver/getLevelProgressSummary?studyPlanId=@1&planStudentId=@2&isNewCus=@3";
    public static String certTopCountUrl = "https://api.learning-app.example/app/learn/cert/certTopCount";
    public static String getStudyCompareStatsUrl = "https://api.learning-app.example/app/custom/getStudyCompareStats";
    public static String getBaseMemberRightsV1Url = "https://api.learning-app.example/app/baseMemberRights/V1/getBaseMemberRights";
    public static String payCardPreOrderUrl = "https://api.learning-app.example/app/bizStudentOrderAppController/payCdPreOd";
    public static String ckPreOdDtUrl = "https://api.learning-app.example/app/student/ckPreOdDt";
    public static String expertSupportListNoLoginUrl = "https://api.learning-app.example/app/api/bizExpertSupportNoLogin/expertSupportList";
    public static String newLivePlaybackListUrl = "https://api.learning-app.example/app/streamPlan/newLivePlaybackList";
    public static String getCircleCommentListNewNoLoginUrl = "https://api.learning-app.example/app/api/app/bizWisdomCityApp/circle/getCircleCommentListNew";
    public static String getBizEvaluateSystemsUrl = "https://api.learning-app.example/app/bizEvaluateSystem/getBizEvaluateSystems";
    /**
     * studentId is the only token. childAgeTypeListByOtherUrl has no token at all.
     */
    public static String childAgeTypeListUrl = "https://api.learning-app.example/app/doctorCourseCollectionRecord/childAgeTypeList?studentId=@1";
    public static String getMemberRightsContentNoLoginUrl = "https://api.learning-app.example/app/api/baseMemberRights/getMemberRightsContent";
    public static String aiDoctorAddHistoryUrl = "https://api.learning-app.example/app/ai/doctor/addHistory";
    public static String getLevelProgressSummaryByPlanTypeUrl = "https://api.learning-app.example/app/levelDeliver/getLevelProgressSummary?studyPlanId=@1&planStudentId=@2&isNewCus=@3&planType=@4";
    public static String certListByMonthUrl = "https://api.learning-app.example/app/learn/cert/listByMonth";
    public static String getTaskDetailsUrl = "https://api.learning-app.example/app/custom/getTaskDetails";
    public static String getBaseMemberRightsV1NoLoginUrl = "https://api.learning-app.example/app/api/app/baseMemberRightsApp/V1/getBaseMemberRights";
    public static String createBaseMemberRightsOrderUrl = "https://api.learning-app.example/app/baseMemberRights/createBaseMemberRightsOrder";
    public static String confirmOrderSelectScheduleUrl = "https://api.learning-app.example/app/appStudentLearnRecord/confirmOrderSelectSchedule";
    public static String getAllBaseKnowledgeGraphUrl = "https://api.learning-app.example/app/bizExpertSupportApp/getAllBaseKnowledgeGrap";
    public static String newLivePlaybackListNoLoginUrl = "https://api.learning-app.example/app/api/app/baseLiveStreamPlan/newLivePlaybackList";
    public static String getCircleCommentReplyListUrl = "https://api.learning-app.example/app/getCircleCommentReplyList";
    public static String getBizEvaluateSystemsNoLoginUrl = "https://api.learning-app.example/app/api/app/evaluateSystem/getBizEvaluateSystems";
    public static String childAgeTypeListByOtherUrl = "https://api.learning-app.example/app/doctorCourseCollectionRecord/childAgeTypeListByOther";
    /**
     * The trailing slash expects a segment to be appended. The NoLogin variant has the same shape
     * under /app/api/.
     */
    public static String memberRightsHomePageNewUrl = "https://api.learning-app.example/app/baseMemberRights/memberRightsHomePageNew/";
    public static String aiDoctorEditHistoryUrl = "https://api.learning-app.example/app/ai/doctor/editHistory";
    /**
     * id is the only token. studyPlanSelectTaskDetailUrl uses the same query shape under a
     * different path.
     */
    public static String levelSelectTaskDetailUrl = "https://api.learning-app.example/app/levelDeliver/selectTaskDetail?id=@1";
    public static String certDetailUrl = "https://api.learning-app.example/app/learn/cert/certDetail";
    public static String levelPlanDetailUrl = "https://api.learning-app.example/app/levelDeliver/planDetail";
    public static String memberRightsDetailUrl = "https://api.learning-app.example/app/baseMemberRights/memberRightsDetail";
    public static String createBaseMemberRightsOrderRenewUrl = "https://api.learning-app.example/app/baseMemberRights/createBaseMemberRightsOrderRenew";
    public static String studentCardCashierUrl = "https://api.learning-app.example/app/baseCardDetailApp/studentCardCashier";
    public static String getAllBaseKnowledgeGraphNoLoginUrl = "https://api.learning-app.example/app/api/bizExpertSupportNoLogin/getAllBaseKnowledgeGrap";
    public static String checkUpdateUrl = "https://api.learning-app.example/app/setting/checkUpdate";
    public static String addCircleCommentInfoUrl = "https://api.learning-app.example/app/circle/addCircleCommentInfo";
    public static String getExamListExcellenceFamilyUrl = "https://api.learning-app.example/app/bizEvaluateSystem/getExamListExcellenceFamily";
    public static String friendshipGroupGrowingCountUrl = "https://api.learning-app.example/app/family/friendshipGroupGrowingCount";
    /**
     * This ends with a slash, like memberRightsHomePageNewUrl, so the appended segment follows it
     * directly.
     */
    public static String memberRightsHomePageNewNoLoginUrl = "https://api.learning-app.example/app/api/baseMemberRights/memberRightsHomePageNew/";
    public static String aiDoctorGetBirthdayAndFestivalUrl = "https://api.learning-app.example/app/ai/doctor/getBirthdayAndFestival";
    public static String unlockLevelUrl = "https://api.learning-app.example/app/levelDeliver/unlockLevel";
    public static String saveEvaluationListRecordStudyExcellenceH5Url = "https://api.learning-app.example/app/system/ybDoctorEvaluationListRecord/saveEvaluationListRecordStudyExcellenceH5";
    public static String planTaskProgressUrl = "https://api.learning-app.example/app/levelDeliver/planTaskProgress";
}
