package com.pridavan.dyzx;

// Generated resource-id class: public static final int view-id constants, each with a
// fixed numeric value.
public final class R$id {
  /**
   * All 388 constants share the upper half 0x7f0a and run without gaps through the lower half,
   * from 0x0308 to 0x048b (0x048b - 0x0308 = 387, plus one). Under the platform's resource-id
   * layout the upper bytes stand for the package and the resource type, so only the lower half
   * varies between entries here. Each value must stay unique within the class, or two views would
   * resolve to the same id.
   */
  public static final int excl_cust_card_plan_taskcontent_nmb_tv=0x7f0a0308;

  /**
   * Values are handed out by name order with a step of one. Placing a new name between two
   * existing ones would shift every later value by one, so new entries cannot be spliced in by
   * hand without renumbering the rest.
   */
  public static final int excl_cust_card_plan_taskcontent_ti_tv=0x7f0a0309;

  public static final int excl_cust_card_plan_taskitem_lay=0x7f0a030a;

  public static final int excl_cust_card_plan_taskmove_tv=0x7f0a030b;

  public static final int excl_cust_card_plan_tasknmb_tv=0x7f0a030c;

  public static final int excl_cust_card_plan_tasktag1_tv=0x7f0a030d;

  public static final int excl_cust_card_plan_tasktag_lay=0x7f0a030e;

  public static final int excl_cust_card_plan_tasktag_tv=0x7f0a030f;

  public static final int excl_cust_card_plan_tasktile_tv=0x7f0a0310;

  public static final int excl_cust_card_plan_tasktime_tv=0x7f0a0311;

  public static final int excl_cust_card_plan_todayplan_conet_tv=0x7f0a0312;

  public static final int excl_cust_card_plan_todayplan_lay=0x7f0a0313;

  public static final int excl_cust_card_plan_todayplan_tag_tv=0x7f0a0314;

  public static final int excl_cust_card_plan_unfoldorpu_tv=0x7f0a0315;

  public static final int excl_cust_card_plan_upgrade_lay=0x7f0a0316;

  public static final int excl_cust_card_show_content_view=0x7f0a0317;

  public static final int excl_cust_card_show_view=0x7f0a0318;

  public static final int excl_cust_goto_apply_lay=0x7f0a0319;

  public static final int excl_cust_growth_gt_fp_item_course_lay=0x7f0a031a;

  public static final int excl_cust_perfect_info_btn=0x7f0a031b;

  public static final int excm_plan_add_task_tv=0x7f0a031c;

  public static final int excm_plan_evalua_add_plan_tv_lay=0x7f0a031d;

  public static final int excm_plan_evalua_goto_learn_tv=0x7f0a031e;

  public static final int excm_plan_evalua_look_repirt_tv=0x7f0a031f;

  public static final int excm_plan_evalua_record_lay=0x7f0a0320;

  public static final int excm_plan_list_item_anew_tv=0x7f0a0321;

  public static final int excm_plan_list_item_def_ck_tv=0x7f0a0322;

  public static final int excm_plan_list_item_delete_iv=0x7f0a0323;

  public static final int excm_plan_list_item_revise_anew_tv=0x7f0a0324;

  public static final int excm_plan_list_item_tag_tv=0x7f0a0325;

  public static final int excm_plan_list_item_title_tv=0x7f0a0326;

  public static final int excm_plan_list_stage_title_tv=0x7f0a0327;

  public static final int excm_plan_my_track_btn_tv=0x7f0a0328;

  public static final int excm_plan_right_title_bar_lay=0x7f0a0329;

  public static final int excm_plan_selected_iv=0x7f0a032a;

  public static final int excm_userinfo_centre_head_iv=0x7f0a032b;

  /**
   * The ordering compares raw character codes, not words. That is why "exitUntilCollapsed"
   * (0x7f0a032c) comes right after "excm_userinfo_centre_head_iv" (0x7f0a032b): at the third
   * character, 'i' sorts after 'c'.
   */
  public static final int exitUntilCollapsed=0x7f0a032c;

  public static final int expand_activities_button=0x7f0a032d;

  public static final int expanded_menu=0x7f0a032e;

  public static final int experience_card_layout=0x7f0a032f;

  public static final int experience_tv=0x7f0a0330;

  public static final int expertDetail=0x7f0a0331;

  public static final int expert_evl_bottom_btn_llay=0x7f0a0332;

  public static final int expert_evl_evaluate_grade_llay=0x7f0a0333;

  public static final int expert_evl_sa_item_dissa=0x7f0a0334;

  public static final int expert_evl_sa_item_ord=0x7f0a0335;

  public static final int expert_evl_sa_item_sa=0x7f0a0336;

  public static final int expert_evl_sa_item_very_dissa=0x7f0a0337;

  public static final int expert_evl_sa_item_very_sa=0x7f0a0338;

  public static final int expert_evl_top_userinfo_llay=0x7f0a0339;

  public static final int expert_home_tv_select_tag=0x7f0a033a;

  public static final int expert_home_tv_select_tagimg=0x7f0a033b;

  public static final int expert_home_tv_select_tagnum=0x7f0a033c;

  public static final int expert_home_tv_select_time=0x7f0a033d;

  public static final int expert_home_tv_select_timenum=0x7f0a033e;

  /**
   * Names are matched exactly as spelled, both here and wherever they are referenced. Renaming
   * only this constant breaks every reference to the old spelling.
   */
  public static final int exptert_quest_list=0x7f0a033f;

  public static final int extraLayout=0x7f0a0340;

  public static final int face_autch_idcard_content_tv=0x7f0a0341;

  public static final int face_autch_name_content_tv=0x7f0a0342;

  public static final int face_autch_submit_tv=0x7f0a0343;

  public static final int face_btn=0x7f0a0344;

  public static final int face_first_set=0x7f0a0345;

  public static final int face_group_tab_icon=0x7f0a0346;

  public static final int face_image=0x7f0a0347;

  public static final int face_indicator=0x7f0a0348;

  public static final int face_viewPager=0x7f0a0349;

  public static final int face_view_group=0x7f0a034a;

  public static final int fade=0x7f0a034b;

  public static final int falilyStateTitleTv=0x7f0a034c;

  public static final int fam_bank_blesnes_bank_lay=0x7f0a034d;

  public static final int fam_bank_blesnes_bank_title_tv=0x7f0a034e;

  public static final int fam_bank_emot_bank_lay=0x7f0a034f;

  public static final int fam_bank_emot_bank_title_tv=0x7f0a0350;

  public static final int fam_bank_growup_bank_lay=0x7f0a0351;

  public static final int fam_bank_growup_bank_title_tv=0x7f0a0352;

  public static final int fam_bank_health_bank_lay=0x7f0a0353;

  public static final int fam_bank_health_bank_title_tv=0x7f0a0354;

  /**
   * Uppercase letters sort before lowercase ones. So "fam_bank_top_conv_ftab_Indica_iv"
   * (0x7f0a0355) comes ahead of "fam_bank_top_conv_ftab_lay" (0x7f0a0356), since 'I' sorts before
   * 'l'. Lowering the case of the name would move it, along with its value.
   */
  public static final int fam_bank_top_conv_ftab_Indica_iv=0x7f0a0355;

  public static final int fam_bank_top_conv_ftab_lay=0x7f0a0356;

  public static final int fam_bank_top_conv_ftab_tv=0x7f0a0357;

  public static final int fam_bank_top_emonmb_ftab_Indica_iv=0x7f0a0358;

  public static final int fam_bank_top_emonmb_ftab_lay=0x7f0a0359;

  public static final int fam_bank_top_emonmb_ftab_tv=0x7f0a035a;

  public static final int fam_coupon_item_amount_llay=0x7f0a035b;

  public static final int fam_coupon_item_amount_pr_tv=0x7f0a035c;

  public static final int fam_coupon_item_amount_rlay=0x7f0a035d;

  public static final int fam_coupon_item_amount_tv=0x7f0a035e;

  public static final int fam_coupon_item_amount_unit_tv=0x7f0a035f;

  public static final int fam_coupon_item_dotted_line_iv=0x7f0a0360;

  public static final int fam_coupon_item_get_person_text_tv=0x7f0a0361;

  public static final int fam_coupon_item_get_person_tv=0x7f0a0362;

  public static final int fam_coupon_item_gray_end_iv=0x7f0a0363;

  public static final int fam_coupon_item_gray_start_iv=0x7f0a0364;

  public static final int fam_coupon_item_parent_llay=0x7f0a0365;

  public static final int fam_coupon_item_regulations_tv=0x7f0a0366;

  public static final int fam_coupon_item_remark_tv=0x7f0a0367;

  public static final int fam_coupon_item_right_iv=0x7f0a0368;

  public static final int fam_coupon_item_source_text_tv=0x7f0a0369;

  public static final int fam_coupon_item_source_tv=0x7f0a036a;

  public static final int fam_coupon_item_time_tv=0x7f0a036b;

  public static final int fam_coupon_item_title_llay=0x7f0a036c;

  public static final int fam_coupon_item_title_tv=0x7f0a036d;

  public static final int fam_coupon_item_use_course_tv=0x7f0a036e;

  public static final int fam_coupon_item_use_tv=0x7f0a036f;

  public static final int fam_edu_smart_team_bottom_btn_lay=0x7f0a0370;

  public static final int fam_edu_smart_team_content_nsv=0x7f0a0371;

  public static final int family_growth_call_back_iv=0x7f0a0372;

  public static final int family_growth_content_lay=0x7f0a0373;

  public static final int family_growth_gt_constotal_nmb_tv=0x7f0a0374;

  public static final int family_growth_gt_constotal_nmb_unit_tv=0x7f0a0375;

  public static final int family_growth_gt_course_lay=0x7f0a0376;

  public static final int family_growth_gt_course_name_tv=0x7f0a0377;

  public static final int family_growth_gt_course_nmb_tv=0x7f0a0378;

  public static final int family_growth_gt_fam_right_tv=0x7f0a0379;

  public static final int family_growth_gt_fp_item_dashed_line=0x7f0a037a;

  public static final int family_growth_gt_fp_item_icon_iv=0x7f0a037b;

  public static final int family_growth_gt_fp_item_time_tv=0x7f0a037c;

  public static final int family_growth_gt_fp_item_title_lay=0x7f0a037d;

  public static final int family_growth_gt_fp_item_title_tv=0x7f0a037e;

  public static final int family_growth_gt_fp_item_view=0x7f0a037f;

  public static final int family_growth_gt_nmb_count_lay=0x7f0a0380;

  public static final int family_growth_gt_nmb_tv=0x7f0a0381;

  public static final int family_growth_gt_nmb_unit_tv=0x7f0a0382;

  public static final int family_growth_gt_self_right_tv=0x7f0a0383;

  public static final int family_growth_gt_total_nmb_hint_tv=0x7f0a0384;

  public static final int family_growth_gt_total_nmb_mark_iv=0x7f0a0385;

  public static final int family_growth_gt_total_nmb_tv=0x7f0a0386;

  public static final int family_growth_gt_total_nmb_unit_tv=0x7f0a0387;

  public static final int family_growth_gt_tr_month_tv=0x7f0a0388;

  public static final int family_growth_gt_tr_week_tv=0x7f0a0389;

  public static final int family_growth_gt_tr_year_tv=0x7f0a038a;

  public static final int family_growth_gt_track_share_item_count_tv=0x7f0a038b;

  public static final int family_growth_gt_track_share_item_tv=0x7f0a038c;

  public static final int family_growth_gt_ts_count_lay=0x7f0a038d;

  public static final int family_growth_img_reclyview=0x7f0a038e;

  public static final int family_growth_title_rlay=0x7f0a038f;

  public static final int family_plan_pan_age_tv=0x7f0a0390;

  public static final int family_plan_pan_bg_iv=0x7f0a0391;

  public static final int family_plan_pan_boy_iv=0x7f0a0392;

  public static final int family_plan_pan_bubble_lay=0x7f0a0393;

  public static final int family_plan_pan_name_tv=0x7f0a0394;

  public static final int family_plan_pan_title_rlay=0x7f0a0395;

  public static final int family_study_plan_call_back_iv=0x7f0a0396;

  public static final int family_study_plan_fam_bank_lay=0x7f0a0397;

  public static final int family_study_plan_item_member_age_tv=0x7f0a0398;

  public static final int family_study_plan_item_member_head_tv=0x7f0a0399;

  public static final int family_study_plan_item_member_name_tv=0x7f0a039a;

  public static final int family_study_plan_item_member_tree_lay=0x7f0a039b;

  public static final int family_track_comment_item_alltext_btn_tv=0x7f0a039c;

  public static final int family_track_comment_item_divider=0x7f0a039d;

  public static final int family_track_comment_item_text_tv=0x7f0a039e;

  public static final int family_track_comment_iv=0x7f0a039f;

  public static final int family_track_comment_lay=0x7f0a03a0;

  public static final int family_track_dialog_content_lay=0x7f0a03a1;

  public static final int family_track_share_iv=0x7f0a03a2;

  public static final int family_tree_view=0x7f0a03a3;

  public static final int far_list_item_btn_llay=0x7f0a03a4;

  public static final int far_list_item_btn_tv=0x7f0a03a5;

  public static final int far_list_item_head_iv=0x7f0a03a6;

  public static final int far_list_item_name_llay=0x7f0a03a7;

  public static final int far_list_item_nickname_tv=0x7f0a03a8;

  public static final int far_list_item_parent_rlay=0x7f0a03a9;

  public static final int far_list_item_phone_tv=0x7f0a03aa;

  public static final int far_list_item_top_edt=0x7f0a03ab;

  public static final int file_icon_iv=0x7f0a03ac;

  public static final int file_name_tv=0x7f0a03ad;

  public static final int file_size_tv=0x7f0a03ae;

  public static final int file_status_tv=0x7f0a03af;

  public static final int fill=0x7f0a03b0;

  public static final int fillCenter=0x7f0a03b1;

  public static final int fillEnd=0x7f0a03b2;

  public static final int fillStart=0x7f0a03b3;

  public static final int fill_horizontal=0x7f0a03b4;

  public static final int fill_vertical=0x7f0a03b5;

  public static final int filled=0x7f0a03b6;

  public static final int filter_chip=0x7f0a03b7;

  public static final int first_image=0x7f0a03b8;

  public static final int fitCenter=0x7f0a03b9;

  public static final int fitEnd=0x7f0a03ba;

  public static final int fitStart=0x7f0a03bb;

  public static final int fitToContents=0x7f0a03bc;

  public static final int fixed=0x7f0a03bd;

  public static final int fl_member_silver_price_item=0x7f0a03be;

  public static final int flip=0x7f0a03bf;

  public static final int flow_one_on_one_detail_tags=0x7f0a03c0;

  public static final int folder_list=0x7f0a03c1;

  public static final int forever=0x7f0a03c2;

  public static final int forward=0x7f0a03c3;

  public static final int forward_arrow=0x7f0a03c4;

  public static final int forward_button=0x7f0a03c5;

  public static final int forward_contact_select_list=0x7f0a03c6;

  public static final int forward_contact_select_list_layout=0x7f0a03c7;

  public static final int forward_conversation_layout=0x7f0a03c8;

  public static final int forward_label=0x7f0a03c9;

  public static final int forward_layout=0x7f0a03ca;

  public static final int forward_merge=0x7f0a03cb;

  public static final int forward_msg_layout=0x7f0a03cc;

  public static final int forward_one_by_one=0x7f0a03cd;

  public static final int forward_select_layout=0x7f0a03ce;

  public static final int forward_select_list=0x7f0a03cf;

  public static final int forward_select_list_layout=0x7f0a03d0;

  public static final int forward_title=0x7f0a03d1;

  public static final int fouce_view=0x7f0a03d2;

  public static final int fragment_container_view_tag=0x7f0a03d3;

  public static final int frame=0x7f0a03d4;

  public static final int frameLayout=0x7f0a03d5;

  public static final int frame_home_ask=0x7f0a03d6;

  public static final int frame_home_bottom=0x7f0a03d7;

  public static final int friend_profile=0x7f0a03d8;

  public static final int friend_rc_search=0x7f0a03d9;

  public static final int friend_titlebar=0x7f0a03da;

  public static final int front=0x7f0a03db;

  public static final int full_system_recommend_item_date_time=0x7f0a03dc;

  public static final int full_system_recommend_item_image=0x7f0a03dd;

  public static final int full_system_recommend_item_image_baike=0x7f0a03de;

  public static final int full_system_recommend_item_label=0x7f0a03df;

  public static final int full_system_recommend_item_label_baike=0x7f0a03e0;

  public static final int full_system_recommend_item_learned=0x7f0a03e1;

  public static final int full_system_recommend_item_remaining=0x7f0a03e2;

  public static final int gallery=0x7f0a03e3;

  public static final int ghost_view=0x7f0a03e4;

  public static final int ghost_view_holder=0x7f0a03e5;

  public static final int glide_custom_view_target_tag=0x7f0a03e6;

  public static final int gone=0x7f0a03e7;

  public static final int graph=0x7f0a03e8;

  public static final int graph_wrap=0x7f0a03e9;

  public static final int grid=0x7f0a03ea;

  public static final int gridview=0x7f0a03eb;

  public static final int group_account=0x7f0a03ec;

  public static final int group_all_members=0x7f0a03ed;

  public static final int group_apply_accept=0x7f0a03ee;

  public static final int group_apply_manager_layout=0x7f0a03ef;

  public static final int group_apply_member_icon=0x7f0a03f0;

  public static final int group_apply_member_name=0x7f0a03f1;

  public static final int group_apply_members=0x7f0a03f2;

  public static final int group_apply_reason=0x7f0a03f3;

  public static final int group_apply_refuse=0x7f0a03f4;

  public static final int group_apply_title_bar=0x7f0a03f5;

  public static final int group_create_member_list=0x7f0a03f6;

  public static final int group_create_title_bar=0x7f0a03f7;

  public static final int group_del_members=0x7f0a03f8;

  public static final int group_dissolve_button=0x7f0a03f9;

  public static final int group_divider=0x7f0a03fa;

  public static final int group_icon=0x7f0a03fb;

  public static final int group_info_layout=0x7f0a03fc;

  public static final int group_info_title_bar=0x7f0a03fd;

  public static final int group_invite_member_list=0x7f0a03fe;

  public static final int group_invite_title_bar=0x7f0a03ff;

  /**
   * The low half reaches 0x0400 here, entry index 1024 in decimal, and counting carries on one by
   * one. Nothing is special about this boundary; the next name simply gets 0x0401.
   */
  public static final int group_layout=0x7f0a0400;

  public static final int group_manager_base=0x7f0a0401;

  public static final int group_member_bar=0x7f0a0402;

  public static final int group_member_del_check=0x7f0a0403;

  public static final int group_member_del_layout=0x7f0a0404;

  public static final int group_member_grid_layout=0x7f0a0405;

  public static final int group_member_icon=0x7f0a0406;

  public static final int group_member_invite_layout=0x7f0a0407;

  public static final int group_member_name=0x7f0a0408;

  public static final int group_member_title_bar=0x7f0a0409;

  public static final int group_members=0x7f0a040a;

  public static final int group_name=0x7f0a040b;

  public static final int group_notice=0x7f0a040c;

  public static final int group_rc_search=0x7f0a040d;

  public static final int group_title=0x7f0a040e;

  public static final int group_type_bar=0x7f0a040f;

  public static final int group_type_join=0x7f0a0410;

  public static final int grouping=0x7f0a0411;

  public static final int groups=0x7f0a0412;

  public static final int growing_tracker_duplicate_click_timestamp=0x7f0a0413;

  public static final int growing_tracker_has_add_java_script=0x7f0a0414;

  public static final int growing_tracker_ignore_policy=0x7f0a0415;

  public static final int growing_tracker_ignore_view_click=0x7f0a0416;

  public static final int growing_tracker_monitoring_focus_change=0x7f0a0417;

  public static final int growing_tracker_monitoring_focus_content=0x7f0a0418;

  public static final int growing_tracker_monitoring_view_tree_enabled=0x7f0a0419;

  public static final int growing_tracker_monitoring_view_tree_listener=0x7f0a041a;

  public static final int growing_tracker_track_text=0x7f0a041b;

  public static final int growing_tracker_view_content=0x7f0a041c;

  public static final int growing_tracker_view_custom_id=0x7f0a041d;

  public static final int growing_tracker_view_page=0x7f0a041e;

  public static final int growing_webservices_tip_view=0x7f0a041f;

  public static final int guide_benefit_icon=0x7f0a0420;

  public static final int guide_benefit_label=0x7f0a0421;

  public static final int guide_benefit_list=0x7f0a0422;

  public static final int guide_page_one_content=0x7f0a0423;

  public static final int guide_page_three_content=0x7f0a0424;

  public static final int guide_page_two_content=0x7f0a0425;

  public static final int guide_plan_item_number=0x7f0a0426;

  public static final int guide_plan_item_text_container=0x7f0a0427;

  public static final int guide_progress_container=0x7f0a0428;

  public static final int guide_view_pager=0x7f0a0429;

  public static final int habit_content_webview=0x7f0a042a;

  public static final int habit_plan_details_bg=0x7f0a042b;

  public static final int habit_plan_three_headview=0x7f0a042c;

  public static final int hardware=0x7f0a042d;

  public static final int header_insight_jump_icon=0x7f0a042e;

  public static final int header_text=0x7f0a042f;

  public static final int header_video_jump_icon=0x7f0a0430;

  public static final int hideable=0x7f0a0431;

  public static final int hint_tv=0x7f0a0432;

  public static final int home=0x7f0a0433;

  public static final int homeAsUp=0x7f0a0434;

  public static final int home_comment_hot_and_new_tab_lay=0x7f0a0435;

  public static final int home_comment_hot_tab_tv=0x7f0a0436;

  public static final int home_comment_input_hint_tv=0x7f0a0437;

  public static final int home_comment_input_lay=0x7f0a0438;

  public static final int home_comment_input_sent_btn_tv=0x7f0a0439;

  public static final int home_comment_new_tab_tv=0x7f0a043a;

  public static final int home_live_tv=0x7f0a043b;

  public static final int home_ll_search=0x7f0a043c;

  public static final int home_public=0x7f0a043d;

  public static final int home_sign_in_date=0x7f0a043e;

  public static final int home_sign_in_poster=0x7f0a043f;

  public static final int home_top_kk_other_view=0x7f0a0440;

  public static final int home_top_kk_right_view=0x7f0a0441;

  public static final int home_top_text=0x7f0a0442;

  public static final int honorRequest=0x7f0a0443;

  public static final int horizontal=0x7f0a0444;

  public static final int hour=0x7f0a0445;

  public static final int hsv_member_silver_anchor=0x7f0a0446;

  public static final int hsv_member_silver_banner_tags=0x7f0a0447;

  public static final int ib_delete=0x7f0a0448;

  public static final int icon=0x7f0a0449;

  public static final int icon_Image=0x7f0a044a;

  public static final int icon_conversation=0x7f0a044b;

  public static final int icon_group=0x7f0a044c;

  public static final int id=0x7f0a044d;

  public static final int id_info=0x7f0a044e;

  public static final int id_mass_learn_frag_container=0x7f0a044f;

  public static final int id_position=0x7f0a0450;

  public static final int id_recycler=0x7f0a0451;

  public static final int identity_lay=0x7f0a0452;

  public static final int ifRoom=0x7f0a0453;

  public static final int ignore=0x7f0a0454;

  public static final int ignoreRequest=0x7f0a0455;

  public static final int image=0x7f0a0456;

  public static final int imageView=0x7f0a0457;

  public static final int image_circle_single_pic=0x7f0a0458;

  public static final int image_class_vip=0x7f0a0459;

  public static final int image_flash=0x7f0a045a;

  public static final int image_guild=0x7f0a045b;

  public static final int image_home_bottom_head=0x7f0a045c;

  public static final int image_home_bottom_img=0x7f0a045d;

  public static final int image_home_bottom_vip=0x7f0a045e;

  public static final int image_live_add=0x7f0a045f;

  public static final int image_live_lianmai_head=0x7f0a0460;

  public static final int image_live_lianmai_vocie=0x7f0a0461;

  public static final int image_live_reduce=0x7f0a0462;

  public static final int image_mine_user_head=0x7f0a0463;

  public static final int image_mine_user_oneself_rai=0x7f0a0464;

  public static final int image_mine_user_vip=0x7f0a0465;

  public static final int image_photo=0x7f0a0466;

  public static final int image_preview=0x7f0a0467;

  public static final int image_queation_tag_icon=0x7f0a0468;

  public static final int image_question_expert_more=0x7f0a0469;

  public static final int image_question_help_del=0x7f0a046a;

  public static final int image_question_help_follow=0x7f0a046b;

  public static final int image_question_help_hot_list=0x7f0a046c;

  public static final int image_question_live_cover=0x7f0a046d;

  public static final int image_question_live_vip=0x7f0a046e;

  public static final int image_question_suspension=0x7f0a046f;

  public static final int image_questionexpert_head=0x7f0a0470;

  public static final int image_sc_cover=0x7f0a0471;

  public static final int image_sc_curriculum_more=0x7f0a0472;

  public static final int image_sc_head=0x7f0a0473;

  public static final int image_sc_image_more=0x7f0a0474;

  public static final int image_sc_live=0x7f0a0475;

  public static final int image_sc_more=0x7f0a0476;

  public static final int image_sc_video_more=0x7f0a0477;

  public static final int image_study_left_cover=0x7f0a0478;

  public static final int image_study_left_lable_tv=0x7f0a0479;

  public static final int image_study_list_item=0x7f0a047a;

  public static final int image_study_read_details_cover=0x7f0a047b;

  public static final int image_switch=0x7f0a047c;

  public static final int image_view_crop=0x7f0a047d;

  public static final int image_view_logo=0x7f0a047e;

  public static final int image_view_state_aspect_ratio=0x7f0a047f;

  public static final int image_view_state_rotate=0x7f0a0480;

  public static final int image_view_state_scale=0x7f0a0481;

  public static final int img_back=0x7f0a0482;

  public static final int img_descript_right=0x7f0a0483;

  public static final int img_home_activity_pic=0x7f0a0484;

  public static final int img_home_ask=0x7f0a0485;

  public static final int img_home_expert=0x7f0a0486;

  public static final int img_home_live_type=0x7f0a0487;

  public static final int img_home_offline=0x7f0a0488;

  public static final int img_home_read=0x7f0a0489;

  public static final int img_home_study=0x7f0a048a;

  /**
   * This is the largest value in the class, 0x7f0a048b. Any name sorting after "img_home_teacher"
   * would receive 0x7f0a048c.
   */
  public static final int img_home_teacher=0x7f0a048b;
}
