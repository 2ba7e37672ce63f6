/*
 * Maps 1,175 view-id names to int values that run from 0x7f0a0308 to 0x7f0a079e with no gaps, one
 * step per field in the order the names appear. There are no methods, no mutable state and no call
 * order. Each field is a static final int set from a literal, so it is a compile-time constant.
 * Java copies the number into any class that reads it, and that class keeps the copied number
 * until it is itself recompiled. For that reason a renumbered value reaches callers only after
 * they are rebuilt.
 */
package com.pridavan.dyzx;

// Generated resource-id class: public static final int view-id constants, each with a
// fixed numeric value.
public final class R$id {
  /**
   * This is the lowest value in the class. In decimal it is 0x7f0a0000 (2,131,361,792) plus 0x308
   * (776), or 2,131,362,568. That decimal form is what a printed int id shows. Any later field's
   * value is this number plus its zero-based position in the list.
   */
  public static final int excl_cust_card_plan_taskcontent_nmb_tv=0x7f0a0308;

  /**
   * Values rise by exactly one per field. This one is 0x7f0a0308 + 1, so a name's position can be
   * read from its value and the reverse.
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
   * Position 36, since 0x032c - 0x0308 = 0x24 = 36, so it is the 37th field. The mixed-case name
   * falls after the excm_ names because the names run in character-code order and 'i' (0x69) comes
   * after 'c' (0x63).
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

  /**
   * This name sorts ahead of the fam_ group because its third character 'l' comes before 'm'. It
   * is kept exactly as spelled, since a reader that names the field must use the same spelling.
   */
  public static final int falilyStateTitleTv=0x7f0a034c;

  public static final int fam_bank_blesnes_bank_lay=0x7f0a034d;

  public static final int fam_bank_blesnes_bank_title_tv=0x7f0a034e;

  public static final int fam_bank_emot_bank_lay=0x7f0a034f;

  public static final int fam_bank_emot_bank_title_tv=0x7f0a0350;

  public static final int fam_bank_growup_bank_lay=0x7f0a0351;

  public static final int fam_bank_growup_bank_title_tv=0x7f0a0352;

  public static final int fam_bank_health_bank_lay=0x7f0a0353;

  public static final int fam_bank_health_bank_title_tv=0x7f0a0354;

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

  /**
   * The plain name takes the first value of its group. The capitalised variants that follow come
   * before fill_horizontal because uppercase letters (0x41 to 0x5A) sort below '_' (0x5F). As a
   * result fill = 0x03b0, fillCenter = 0x03b1 and fill_horizontal = 0x03b4.
   */
  public static final int fill=0x7f0a03b0;

  public static final int fillCenter=0x7f0a03b1;

  public static final int fillEnd=0x7f0a03b2;

  public static final int fillStart=0x7f0a03b3;

  /**
   * This field follows the three capitalised fill names. Its value 0x03b4 is 0x03b0 + 4, matching
   * its fifth place in the group.
   */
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
   * The low half of the value reaches 0x0400 here. 0x7f0a0400 is 2,131,362,816 in decimal, 1024
   * above the 0x7f0a0000 base.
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

  /**
   * The bare name home (0x0433) is followed by homeAsUp (0x0434) and only then by home_comment_
   * names, again because 'A' sorts below '_'.
   */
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

  /**
   * icon (0x0449) and icon_Image (0x044a) are two separate constants one value apart. Passing one
   * where the other is meant still compiles, because both are plain ints.
   */
  public static final int icon=0x7f0a0449;

  public static final int icon_Image=0x7f0a044a;

  public static final int icon_conversation=0x7f0a044b;

  public static final int icon_group=0x7f0a044c;

  /**
   * This field is named id inside the class R$id. Code that reaches it by qualified name writes
   * R$id.id, and its value is 0x7f0a044d.
   */
  public static final int id=0x7f0a044d;

  public static final int id_info=0x7f0a044e;

  public static final int id_mass_learn_frag_container=0x7f0a044f;

  public static final int id_position=0x7f0a0450;

  public static final int id_recycler=0x7f0a0451;

  public static final int identity_lay=0x7f0a0452;

  public static final int ifRoom=0x7f0a0453;

  public static final int ignore=0x7f0a0454;

  public static final int ignoreRequest=0x7f0a0455;

  /**
   * image (0x0456) and imageView (0x0457) are adjacent and distinct. The capital V puts imageView
   * ahead of the image_ names.
   */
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

  public static final int img_home_teacher=0x7f0a048b;
  //
  // Resource id constants for view identifiers, from img_icon through ll_member_silver_anchor_tabs.
  //
  public static final int img_icon = 0x7f0a048c;

  /**
   * The sequence carries on without a break from the field above. img_icon holds 0x048c (decimal
   * 2,131,362,956), one more than img_home_teacher at 0x048b.
   */
  public static final int img_line = 0x7f0a048d;

  public static final int img_live_question_head = 0x7f0a048e;

  public static final int img_medal_head = 0x7f0a048f;

  public static final int img_medal_icon = 0x7f0a0490;

  public static final int img_medal_share_bg = 0x7f0a0491;

  public static final int img_medal_share_dis = 0x7f0a0492;

  public static final int img_medal_share_head = 0x7f0a0493;

  public static final int img_medal_share_logo = 0x7f0a0494;

  public static final int img_medal_share_medal = 0x7f0a0495;

  public static final int img_start_new_call = 0x7f0a0496;

  public static final int img_study_offline_sure_order_item_course_select = 0x7f0a0497;

  public static final int img_test_now = 0x7f0a0498;

  /**
   * This name comes after img_test_now and before imgv_delete. Comparing the fourth characters,
   * '_' (0x5F) sorts below 'a' (0x61), which sorts below 'v' (0x76), so the listed order matches
   * character-code order.
   */
  public static final int imgage_home_live_bg = 0x7f0a0499;

  public static final int imgv_delete = 0x7f0a049a;

  public static final int immersion_fits_layout_overlap = 0x7f0a049b;

  public static final int immersion_navigation_bar_view = 0x7f0a049c;

  public static final int immersion_status_bar_view = 0x7f0a049d;

  public static final int indicator_arrow = 0x7f0a049e;

  public static final int indicator_container = 0x7f0a049f;

  public static final int info = 0x7f0a04a0;

  public static final int input_extra_area = 0x7f0a04a1;

  public static final int input_new_phone_btn_tv = 0x7f0a04a2;

  public static final int input_new_phone_callphone_tv = 0x7f0a04a3;

  public static final int input_new_phone_send_smscode_tv = 0x7f0a04a4;

  public static final int insight_menu_delete = 0x7f0a04a5;

  public static final int insight_menu_edit = 0x7f0a04a6;

  public static final int invisible = 0x7f0a04a7;

  public static final int invite_friend_code = 0x7f0a04a8;

  public static final int invite_friend_image = 0x7f0a04a9;

  public static final int invite_friend_vp = 0x7f0a04aa;

  public static final int invite_friend_wechat = 0x7f0a04ab;

  public static final int invite_friend_wechat_moments = 0x7f0a04ac;

  public static final int invite_tv_examine = 0x7f0a04ad;

  public static final int invote_friend_photo = 0x7f0a04ae;

  public static final int is_read_tv = 0x7f0a04af;

  public static final int isb_progress = 0x7f0a04b0;

  public static final int issue_corner_mark_tv = 0x7f0a04b1;

  public static final int issue_img_llay = 0x7f0a04b2;

  public static final int issue_menu_llay = 0x7f0a04b3;

  public static final int issue_parent_llay = 0x7f0a04b4;

  public static final int issue_video_llay = 0x7f0a04b5;

  public static final int italic = 0x7f0a04b6;

  public static final int item_btn0 = 0x7f0a04b7;

  public static final int item_btn1 = 0x7f0a04b8;

  public static final int item_left = 0x7f0a04b9;

  public static final int item_linear = 0x7f0a04ba;

  public static final int item_live = 0x7f0a04bb;

  public static final int item_root = 0x7f0a04bc;

  public static final int item_touch_helper_previous_elevation = 0x7f0a04bd;

  /**
   * The two-letter name iv holds 0x04be. The camel-case ivArrow through ivPlay follow it before
   * any iv_ name, because capital letters sort below the underscore.
   */
  public static final int iv = 0x7f0a04be;

  public static final int ivArrow = 0x7f0a04bf;

  /**
   * ivAvatar (0x04c0) and iv_avatar (0x04c9) are different constants nine values apart. Each is a
   * separate int, so code reading one does not see the other.
   */
  public static final int ivAvatar = 0x7f0a04c0;

  public static final int ivEditor = 0x7f0a04c1;

  public static final int ivImage = 0x7f0a04c2;

  public static final int ivPicture = 0x7f0a04c3;

  /**
   * ivPlay (0x04c4) and iv_play (0x0543) are distinct. Their values differ by 0x7f, that is 127
   * positions, in this list.
   */
  public static final int ivPlay = 0x7f0a04c4;

  public static final int iv_action_cancel_icon = 0x7f0a04c5;

  public static final int iv_action_seek_icon = 0x7f0a04c6;

  public static final int iv_answered = 0x7f0a04c7;

  public static final int iv_audio_player = 0x7f0a04c8;

  public static final int iv_avatar = 0x7f0a04c9;

  public static final int iv_back = 0x7f0a04ca;

  public static final int iv_baike_age_group_select = 0x7f0a04cb;

  public static final int iv_baike_left_layout = 0x7f0a04cc;

  public static final int iv_baike_left_recyclerview = 0x7f0a04cd;

  public static final int iv_baike_like = 0x7f0a04ce;

  public static final int iv_baike_like_count = 0x7f0a04cf;

  public static final int iv_baike_list_item_img = 0x7f0a04d0;

  public static final int iv_baike_list_item_label = 0x7f0a04d1;

  public static final int iv_baike_list_item_title = 0x7f0a04d2;

  public static final int iv_baike_month_age_item = 0x7f0a04d3;

  public static final int iv_baike_month_age_item_select = 0x7f0a04d4;

  public static final int iv_baike_right_recyclerview = 0x7f0a04d5;

  public static final int iv_baike_search = 0x7f0a04d6;

  public static final int iv_baike_share = 0x7f0a04d7;

  public static final int iv_banner_back_btn = 0x7f0a04d8;

  public static final int iv_banner_img = 0x7f0a04d9;

  public static final int iv_banner_share_btn = 0x7f0a04da;

  public static final int iv_base_back = 0x7f0a04db;

  public static final int iv_base_right = 0x7f0a04dc;

  public static final int iv_call_back = 0x7f0a04dd;

  public static final int iv_check = 0x7f0a04de;

  public static final int iv_choose_flag = 0x7f0a04df;

  public static final int iv_circle_detail_comment_head = 0x7f0a04e0;

  public static final int iv_circle_detail_comment_reply_like = 0x7f0a04e1;

  public static final int iv_circle_photo = 0x7f0a04e2;

  public static final int iv_circle_seek_video = 0x7f0a04e3;

  public static final int iv_circle_seek_video_flay = 0x7f0a04e4;

  public static final int iv_circle_video_list_focus = 0x7f0a04e5;

  public static final int iv_close = 0x7f0a04e6;

  public static final int iv_collect_item_img = 0x7f0a04e7;

  public static final int iv_comment_hot_icon = 0x7f0a04e8;

  public static final int iv_correct_head = 0x7f0a04e9;

  public static final int iv_cover = 0x7f0a04ea;

  public static final int iv_dad_icon = 0x7f0a04eb;

  public static final int iv_data = 0x7f0a04ec;

  public static final int iv_device_icon = 0x7f0a04ed;

  public static final int iv_dialog_icon = 0x7f0a04ee;

  public static final int iv_disc_detail_anim = 0x7f0a04ef;

  public static final int iv_dot = 0x7f0a04f0;

  public static final int iv_empty_box = 0x7f0a04f1;

  public static final int iv_examine = 0x7f0a04f2;

  public static final int iv_form_sex_man = 0x7f0a04f3;

  public static final int iv_form_sex_woman = 0x7f0a04f4;

  public static final int iv_header_bg = 0x7f0a04f5;

  public static final int iv_home_icon_list_item_icon = 0x7f0a04f6;

  public static final int iv_home_live_state = 0x7f0a04f7;

  /**
   * The numbering leaves no unused value between neighbours. Adding a name between two existing
   * ones while keeping the run gapless would shift every later constant up by one, and every class
   * that copied the old numbers would then need recompiling.
   */
  public static final int iv_image_class = 0x7f0a04f8;

  public static final int iv_image_class_vip = 0x7f0a04f9;

  public static final int iv_imm_sign_in = 0x7f0a04fa;

  public static final int iv_insight_ai_chat = 0x7f0a04fb;

  public static final int iv_insight_more = 0x7f0a04fc;

  public static final int iv_instructor_certificate_level = 0x7f0a04fd;

  public static final int iv_instructor_checkstand = 0x7f0a04fe;

  public static final int iv_instructor_checkstand_examination = 0x7f0a04ff;

  /**
   * The low half of the value reaches 0x0500 here. In decimal that is 2,131,363,072, which is 1280
   * above the base.
   */
  public static final int iv_item = 0x7f0a0500;

  public static final int iv_item_check = 0x7f0a0501;

  public static final int iv_item_icon = 0x7f0a0502;

  public static final int iv_left = 0x7f0a0503;

  public static final int iv_live_cover_img = 0x7f0a0504;

  public static final int iv_main_close = 0x7f0a0505;

  public static final int iv_main_note = 0x7f0a0506;

  public static final int iv_media_type = 0x7f0a0507;

  public static final int iv_member_copy = 0x7f0a0508;

  public static final int iv_member_delete = 0x7f0a0509;

  public static final int iv_member_head = 0x7f0a050a;

  public static final int iv_member_list_head = 0x7f0a050b;

  public static final int iv_member_list_phone = 0x7f0a050c;

  public static final int iv_member_silver_back = 0x7f0a050d;

  public static final int iv_member_silver_banner = 0x7f0a050e;

  public static final int iv_member_silver_camp_arrow = 0x7f0a050f;

  public static final int iv_member_silver_camp_pic = 0x7f0a0510;

  public static final int iv_member_silver_expert_point_icon = 0x7f0a0511;

  public static final int iv_member_silver_level_icon = 0x7f0a0512;

  public static final int iv_member_silver_live_clock = 0x7f0a0513;

  public static final int iv_member_silver_live_head_icon = 0x7f0a0514;

  public static final int iv_member_silver_live_poster = 0x7f0a0515;

  public static final int iv_member_silver_offline_cover = 0x7f0a0516;

  public static final int iv_member_silver_owner_avatar = 0x7f0a0517;

  public static final int iv_member_silver_owner_trial_bell = 0x7f0a0518;

  public static final int iv_member_silver_owner_upgrade_bell = 0x7f0a0519;

  public static final int iv_member_silver_pic = 0x7f0a051a;

  public static final int iv_member_silver_price_fire = 0x7f0a051b;

  public static final int iv_member_silver_pro_cover = 0x7f0a051c;

  public static final int iv_member_silver_purchased_course_arrow = 0x7f0a051d;

  public static final int iv_member_silver_purchased_course_flame = 0x7f0a051e;

  public static final int iv_member_silver_series_icon = 0x7f0a051f;

  public static final int iv_member_silver_share = 0x7f0a0520;

  public static final int iv_member_silver_sheet_close = 0x7f0a0521;

  public static final int iv_member_silver_system_card = 0x7f0a0522;

  public static final int iv_member_silver_task_icon = 0x7f0a0523;

  public static final int iv_message_list = 0x7f0a0524;

  public static final int iv_mine_account_list_head = 0x7f0a0525;

  public static final int iv_mine_account_list_select = 0x7f0a0526;

  public static final int iv_mine_attention_head = 0x7f0a0527;

  public static final int iv_mine_family_add = 0x7f0a0528;

  public static final int iv_mine_invited_friend_item_head = 0x7f0a0529;

  public static final int iv_mine_study_offline = 0x7f0a052a;

  public static final int iv_module_baodian_cover = 0x7f0a052b;

  public static final int iv_module_carnival_cover = 0x7f0a052c;

  public static final int iv_module_carnival_mark = 0x7f0a052d;

  public static final int iv_module_custom_cover = 0x7f0a052e;

  public static final int iv_module_future_cover = 0x7f0a052f;

  public static final int iv_module_future_volunteer = 0x7f0a0530;

  public static final int iv_module_group_cover = 0x7f0a0531;

  public static final int iv_module_hot_cover = 0x7f0a0532;

  public static final int iv_module_live_cover = 0x7f0a0533;

  public static final int iv_module_offline_cover = 0x7f0a0534;

  public static final int iv_module_pro_cover = 0x7f0a0535;

  public static final int iv_mom_icon = 0x7f0a0536;

  public static final int iv_more_experts_head = 0x7f0a0537;

  public static final int iv_no_data = 0x7f0a0538;

  public static final int iv_node_avatar = 0x7f0a0539;

  public static final int iv_node_gender = 0x7f0a053a;

  public static final int iv_one_on_one_back_to_top_btn = 0x7f0a053b;

  public static final int iv_one_on_one_course_img = 0x7f0a053c;

  public static final int iv_one_on_one_detail_cover = 0x7f0a053d;

  public static final int iv_one_on_one_detail_plan_img = 0x7f0a053e;

  public static final int iv_one_on_one_detail_teacher_bg = 0x7f0a053f;

  public static final int iv_period = 0x7f0a0540;

  public static final int iv_personal_medal = 0x7f0a0541;

  public static final int iv_photo = 0x7f0a0542;

  public static final int iv_play = 0x7f0a0543;

  public static final int iv_problem_collection = 0x7f0a0544;

  public static final int iv_public_welfare_cover = 0x7f0a0545;

  public static final int iv_question_detail_answer_head = 0x7f0a0546;

  public static final int iv_question_detail_answer_like = 0x7f0a0547;

  public static final int iv_question_detail_praise = 0x7f0a0548;

  public static final int iv_quotation_view = 0x7f0a0549;

  public static final int iv_reward = 0x7f0a054a;

  public static final int iv_reward_tag = 0x7f0a054b;

  public static final int iv_role_check = 0x7f0a054c;

  public static final int iv_role_head = 0x7f0a054d;

  public static final int iv_sc_commit = 0x7f0a054e;

  public static final int iv_sc_share = 0x7f0a054f;

  public static final int iv_sc_star = 0x7f0a0550;

  public static final int iv_scan_back = 0x7f0a0551;

  public static final int iv_search_result_icon = 0x7f0a0552;

  public static final int iv_set_right = 0x7f0a0553;

  public static final int iv_sms_remind = 0x7f0a0554;

  public static final int iv_status_icon = 0x7f0a0555;

  /**
   * This name and the next one differ only by a trailing s. They hold 0x0556 and 0x0557, so a
   * one-letter slip in a reference selects the neighbouring id without any compile error.
   */
  public static final int iv_study_class_directory_cross_state = 0x7f0a0556;

  public static final int iv_study_class_directory_cross_states = 0x7f0a0557;

  public static final int iv_study_class_directory_vertical_state = 0x7f0a0558;

  public static final int iv_study_class_homework_list_head = 0x7f0a0559;

  public static final int iv_study_class_homework_parent_lay = 0x7f0a055a;

  public static final int iv_study_class_hwl_ai_loading = 0x7f0a055b;

  public static final int iv_study_class_introduce_speaker_head = 0x7f0a055c;

  public static final int iv_study_famous_comment_icon_collect = 0x7f0a055d;

  public static final int iv_study_famous_comment_icon_like = 0x7f0a055e;

  public static final int iv_study_famous_comment_icon_msg = 0x7f0a055f;

  public static final int iv_study_famous_comment_icon_share = 0x7f0a0560;

  public static final int iv_study_famous_comment_list_head = 0x7f0a0561;

  public static final int iv_study_list = 0x7f0a0562;

  public static final int iv_study_list_live = 0x7f0a0563;

  public static final int iv_study_list_right_live = 0x7f0a0564;

  public static final int iv_study_list_right_vip = 0x7f0a0565;

  public static final int iv_study_list_vip = 0x7f0a0566;

  public static final int iv_study_offline_list = 0x7f0a0567;

  public static final int iv_study_offline_vip = 0x7f0a0568;

  public static final int iv_superplayer_report = 0x7f0a0569;

  public static final int iv_superplayer_screen = 0x7f0a056a;

  public static final int iv_superplayer_share = 0x7f0a056b;

  public static final int iv_tab_icon = 0x7f0a056c;

  public static final int iv_tag_icon = 0x7f0a056d;

  public static final int iv_target = 0x7f0a056e;

  public static final int iv_target_tag = 0x7f0a056f;

  public static final int iv_tip_bell = 0x7f0a0570;

  public static final int iv_title_bar_back = 0x7f0a0571;

  public static final int iv_title_bar_share = 0x7f0a0572;

  public static final int iv_top = 0x7f0a0573;

  public static final int iv_top_benefit = 0x7f0a0574;

  public static final int iv_top_benefit_tip = 0x7f0a0575;

  public static final int iv_top_bg = 0x7f0a0576;

  public static final int iv_video = 0x7f0a0577;

  public static final int iv_video_detail_comment = 0x7f0a0578;

  public static final int iv_video_detail_comment_content = 0x7f0a0579;

  public static final int iv_video_detail_comment_head = 0x7f0a057a;

  public static final int iv_video_detail_comment_like = 0x7f0a057b;

  public static final int iv_video_detail_gif = 0x7f0a057c;

  public static final int iv_video_detail_head = 0x7f0a057d;

  public static final int iv_video_detail_praise = 0x7f0a057e;

  public static final int iv_video_detail_share = 0x7f0a057f;

  public static final int iv_video_type = 0x7f0a0580;

  public static final int iv_withdraw = 0x7f0a0581;

  public static final int iv_yiboshi = 0x7f0a0582;

  public static final int jcameraview = 0x7f0a0583;

  public static final int join_type_bar = 0x7f0a0584;

  /**
   * jumpToEnd (0x0585) comes before jumpToStart (0x0586) because 'E' sorts below 'S'. The order
   * comes from character codes, not from meaning.
   */
  public static final int jumpToEnd = 0x7f0a0585;

  public static final int jumpToStart = 0x7f0a0586;

  public static final int labeled = 0x7f0a0587;

  public static final int landscape = 0x7f0a0588;

  public static final int largeLabel = 0x7f0a0589;

  public static final int launch_product_query = 0x7f0a058a;

  public static final int lay_circle_seek = 0x7f0a058b;

  public static final int lay_head_and_title = 0x7f0a058c;

  public static final int lay_mine_family_id = 0x7f0a058d;

  public static final int lay_sc_live_img = 0x7f0a058e;

  public static final int lay_top_text = 0x7f0a058f;

  public static final int layout = 0x7f0a0590;

  public static final int layout_age_group_select = 0x7f0a0591;

  public static final int layout_aspect_ratio = 0x7f0a0592;

  public static final int layout_baike_top_title = 0x7f0a0593;

  public static final int layout_birthday = 0x7f0a0594;

  public static final int layout_buttons = 0x7f0a0595;

  public static final int layout_center_child_sort = 0x7f0a0596;

  public static final int layout_check_in_details = 0x7f0a0597;

  public static final int layout_child_group_select = 0x7f0a0598;

  public static final int layout_content_1 = 0x7f0a0599;

  public static final int layout_contents = 0x7f0a059a;

  public static final int layout_course = 0x7f0a059b;

  public static final int layout_cust_eval_mf_close_btn = 0x7f0a059c;

  public static final int layout_cust_eval_mf_parent_lay = 0x7f0a059d;

  public static final int layout_cust_eval_mf_sure_btn = 0x7f0a059e;

  public static final int layout_dd_teacher_view = 0x7f0a059f;

  public static final int layout_evaluation_map_title = 0x7f0a05a0;

  public static final int layout_habit_title = 0x7f0a05a1;

  public static final int layout_habit_title_recyle = 0x7f0a05a2;

  public static final int layout_myevaluation_record = 0x7f0a05a3;

  public static final int layout_notice = 0x7f0a05a4;

  public static final int layout_photo_join_nums = 0x7f0a05a5;

  public static final int layout_recommend = 0x7f0a05a6;

  public static final int layout_recommend_title = 0x7f0a05a7;

  public static final int layout_rel = 0x7f0a05a8;

  public static final int layout_retrain_success_close = 0x7f0a05a9;

  public static final int layout_retrain_success_parent = 0x7f0a05aa;

  public static final int layout_reward = 0x7f0a05ab;

  public static final int layout_right_more = 0x7f0a05ac;

  public static final int layout_root = 0x7f0a05ad;

  public static final int layout_rotate_wheel = 0x7f0a05ae;

  public static final int layout_scale_wheel = 0x7f0a05af;

  public static final int layout_select_img = 0x7f0a05b0;

  public static final int layout_selector = 0x7f0a05b1;

  public static final int layout_signin_days = 0x7f0a05b2;

  public static final int layout_subject = 0x7f0a05b3;

  public static final int layout_target = 0x7f0a05b4;

  public static final int layout_title = 0x7f0a05b5;

  public static final int layout_title_bgs = 0x7f0a05b6;

  public static final int layout_top_title = 0x7f0a05b7;

  public static final int learn_opco_item_address_lay = 0x7f0a05b8;

  public static final int learn_opco_item_address_value_tv = 0x7f0a05b9;

  public static final int learn_opco_item_area_lay = 0x7f0a05ba;

  public static final int learn_opco_item_area_value_tv = 0x7f0a05bb;

  public static final int learn_opco_item_brup_lay = 0x7f0a05bc;

  public static final int learn_opco_item_brup_value_tv = 0x7f0a05bd;

  public static final int learn_opco_item_child_count_lay = 0x7f0a05be;

  public static final int learn_opco_item_child_count_value_tv = 0x7f0a05bf;

  public static final int learn_opco_item_childnum_value_tv = 0x7f0a05c0;

  public static final int learn_opco_item_children_num_lay = 0x7f0a05c1;

  public static final int learn_opco_item_econ_lay = 0x7f0a05c2;

  public static final int learn_opco_item_econ_value_tv = 0x7f0a05c3;

  public static final int learn_opco_item_educ_lay = 0x7f0a05c4;

  public static final int learn_opco_item_educ_value_tv = 0x7f0a05c5;

  public static final int learn_opco_item_fammbr_lay = 0x7f0a05c6;

  public static final int learn_opco_item_fammbr_value_tv = 0x7f0a05c7;

  public static final int learn_opco_item_fosterrela_lay = 0x7f0a05c8;

  public static final int learn_opco_item_fosterrela_value_tv = 0x7f0a05c9;

  public static final int learn_opco_item_iden_lay = 0x7f0a05ca;

  public static final int learn_opco_item_iden_value_tv = 0x7f0a05cb;

  public static final int learn_opco_item_idenid_lay = 0x7f0a05cc;

  public static final int learn_opco_item_idenid_value_tv = 0x7f0a05cd;

  public static final int learn_opco_item_marri_lay = 0x7f0a05ce;

  public static final int learn_opco_item_marri_value_tv = 0x7f0a05cf;

  public static final int learn_opco_item_new_expect_lay = 0x7f0a05d0;

  public static final int learn_opco_item_new_expect_value_tv = 0x7f0a05d1;

  public static final int learn_opco_item_occup_lay = 0x7f0a05d2;

  public static final int learn_opco_item_occup_value_tv = 0x7f0a05d3;

  public static final int learn_opco_item_other_edt = 0x7f0a05d4;

  public static final int learn_state = 0x7f0a05d5;

  public static final int left = 0x7f0a05d6;

  public static final int left_back = 0x7f0a05d7;

  public static final int left_superplayer_tv_duration = 0x7f0a05d8;

  public static final int left_user_icon_view = 0x7f0a05d9;

  public static final int letter_sort_view = 0x7f0a05da;

  public static final int light_image_button = 0x7f0a05db;

  public static final int lin_home_live_time = 0x7f0a05dc;

  public static final int lin_live_lianmai_vocie = 0x7f0a05dd;

  public static final int lin_medal_share_lin = 0x7f0a05de;

  public static final int lin_queation_tag = 0x7f0a05df;

  public static final int lin_sc_tag = 0x7f0a05e0;

  public static final int line1 = 0x7f0a05e1;

  public static final int line3 = 0x7f0a05e2;

  public static final int linear = 0x7f0a05e3;

  public static final int linear_system_card = 0x7f0a05e4;

  public static final int listMode = 0x7f0a05e5;

  public static final int list_item = 0x7f0a05e6;

  public static final int live_back = 0x7f0a05e7;

  public static final int live_click_refresh = 0x7f0a05e8;

  public static final int live_curriculum = 0x7f0a05e9;

  public static final int live_dialog_close = 0x7f0a05ea;

  public static final int live_gift = 0x7f0a05eb;

  public static final int live_gift_num = 0x7f0a05ec;

  public static final int live_gift_num_rela = 0x7f0a05ed;

  public static final int live_lianmai_name = 0x7f0a05ee;

  public static final int live_lianmai_time = 0x7f0a05ef;

  public static final int live_linear = 0x7f0a05f0;

  public static final int live_list_bottom_time = 0x7f0a05f1;

  public static final int live_list_button = 0x7f0a05f2;

  public static final int live_list_head = 0x7f0a05f3;

  public static final int live_list_live_chapter = 0x7f0a05f4;

  public static final int live_list_live_llay = 0x7f0a05f5;

  public static final int live_list_live_remind = 0x7f0a05f6;

  public static final int live_list_live_status = 0x7f0a05f7;

  public static final int live_list_live_title = 0x7f0a05f8;

  public static final int live_list_money = 0x7f0a05f9;

  public static final int live_list_people = 0x7f0a05fa;

  public static final int live_list_speaker = 0x7f0a05fb;

  public static final int live_list_teacher_name = 0x7f0a05fc;

  public static final int live_list_top_time = 0x7f0a05fd;

  public static final int live_make_dialog_rlay = 0x7f0a05fe;

  public static final int live_screen = 0x7f0a05ff;

  /**
   * The low half of the value reaches 0x0600 here. In decimal that is 2,131,363,328, which is 1536
   * above the base.
   */
  public static final int live_send_lin = 0x7f0a0600;

  public static final int live_share = 0x7f0a0601;

  public static final int live_shopping_cart = 0x7f0a0602;

  public static final int live_start_time = 0x7f0a0603;

  public static final int live_state = 0x7f0a0604;

  public static final int live_teacher_tv = 0x7f0a0605;

  public static final int live_time = 0x7f0a0606;

  public static final int live_txt_bg = 0x7f0a0607;

  public static final int live_view = 0x7f0a0608;

  /**
   * The bare name ll takes 0x0609, ahead of every ll_ name that follows.
   */
  public static final int ll = 0x7f0a0609;

  public static final int ll_action_bottom_line = 0x7f0a060a;

  public static final int ll_alert = 0x7f0a060b;

  public static final int ll_background = 0x7f0a060c;

  public static final int ll_bottom_tip = 0x7f0a060d;

  public static final int ll_camera = 0x7f0a060e;

  public static final int ll_card_members = 0x7f0a060f;

  public static final int ll_check_stand_desc_money = 0x7f0a0610;

  public static final int ll_circle_detail_comment = 0x7f0a0611;

  public static final int ll_close = 0x7f0a0612;

  public static final int ll_content = 0x7f0a0613;

  public static final int ll_empty_small = 0x7f0a0614;

  public static final int ll_empty_tree = 0x7f0a0615;

  public static final int ll_family_tree_content = 0x7f0a0616;

  public static final int ll_form_birth_date = 0x7f0a0617;

  public static final int ll_form_box = 0x7f0a0618;

  public static final int ll_form_sex = 0x7f0a0619;

  public static final int ll_form_sex_man = 0x7f0a061a;

  public static final int ll_form_sex_woman = 0x7f0a061b;

  public static final int ll_identity_section = 0x7f0a061c;

  public static final int ll_item = 0x7f0a061d;

  public static final int ll_left_top = 0x7f0a061e;

  public static final int ll_limit_tip_box = 0x7f0a061f;

  public static final int ll_main_fans = 0x7f0a0620;

  public static final int ll_main_integral = 0x7f0a0621;

  public static final int ll_main_praise_num = 0x7f0a0622;

  public static final int ll_main_question_follow = 0x7f0a0623;

  public static final int ll_main_release = 0x7f0a0624;

  public static final int ll_member_list = 0x7f0a0625;

  public static final int ll_member_silver_actions = 0x7f0a0626;

  /**
   * This is the 801st field. 0x0627 - 0x0308 = 0x31f = 799, and together with the 388 fields up to
   * img_home_teacher and the 412 from img_icon onward, the total up to here is 800 positions past
   * the first, so the arithmetic agrees.
   */
  public static final int ll_member_silver_anchor_tabs = 0x7f0a0627;
/**
 * This name shares its tail with hsv_member_silver_banner_tags (0x0447) but has its own value
 * 0x0628. Only the prefix tells the two apart.
 */
public static final int ll_member_silver_banner_tags = 0x7f0a0628;
public static final int ll_member_silver_banner_text = 0x7f0a0629;
public static final int ll_member_silver_bottom_bar = 0x7f0a062a;
public static final int ll_member_silver_camp_body = 0x7f0a062b;
public static final int ll_member_silver_camp_head = 0x7f0a062c;
public static final int ll_member_silver_content = 0x7f0a062d;
public static final int ll_member_silver_expert = 0x7f0a062e;
public static final int ll_member_silver_expert_points = 0x7f0a062f;
public static final int ll_member_silver_header = 0x7f0a0630;
public static final int ll_member_silver_level_item = 0x7f0a0631;
public static final int ll_member_silver_live_rows = 0x7f0a0632;
public static final int ll_member_silver_live_time = 0x7f0a0633;
public static final int ll_member_silver_module_dots = 0x7f0a0634;
public static final int ll_member_silver_module_pics = 0x7f0a0635;
public static final int ll_member_silver_module_title = 0x7f0a0636;
public static final int ll_member_silver_modules = 0x7f0a0637;
public static final int ll_member_silver_owner = 0x7f0a0638;
public static final int ll_member_silver_owner_row = 0x7f0a0639;
public static final int ll_member_silver_owner_trial_tip = 0x7f0a063a;
public static final int ll_member_silver_owner_upgrade = 0x7f0a063b;
public static final int ll_member_silver_price = 0x7f0a063c;
public static final int ll_member_silver_price_amount = 0x7f0a063d;
public static final int ll_member_silver_pro_tags = 0x7f0a063e;
public static final int ll_member_silver_purchased_course_header = 0x7f0a063f;
public static final int ll_member_silver_root = 0x7f0a0640;
public static final int ll_member_silver_sheet_options = 0x7f0a0641;
public static final int ll_member_silver_sheet_panel = 0x7f0a0642;
public static final int ll_member_silver_top = 0x7f0a0643;
public static final int ll_mine_homework_comment = 0x7f0a0644;
public static final int ll_mine_homework_delete = 0x7f0a0645;
public static final int ll_mine_homework_enter = 0x7f0a0646;
public static final int ll_mine_homework_threehead = 0x7f0a0647;
public static final int ll_mine_invited_friend_item_top = 0x7f0a0648;
public static final int ll_mine_question_head = 0x7f0a0649;
public static final int ll_module_baodian_tags = 0x7f0a064a;
public static final int ll_module_group_sub = 0x7f0a064b;
public static final int ll_module_pro_tags = 0x7f0a064c;
public static final int ll_more_experts_tag = 0x7f0a064d;
public static final int ll_my_family_card = 0x7f0a064e;
public static final int ll_node_relation = 0x7f0a064f;
public static final int ll_other_family_box = 0x7f0a0650;
public static final int ll_progress = 0x7f0a0651;
public static final int ll_public_welfare_detail_title = 0x7f0a0652;
public static final int ll_question_answer_bottom = 0x7f0a0653;
public static final int ll_question_detail_bottom = 0x7f0a0654;
public static final int ll_question_expert_detail_recommend = 0x7f0a0655;
public static final int ll_question_expert_team = 0x7f0a0656;
public static final int ll_reac_bottom = 0x7f0a0657;
public static final int ll_read_bottom = 0x7f0a0658;
public static final int ll_role_tip = 0x7f0a0659;
public static final int ll_root = 0x7f0a065a;
public static final int ll_sc_star = 0x7f0a065b;
public static final int ll_search_empty = 0x7f0a065c;
public static final int ll_search_section = 0x7f0a065d;
public static final int ll_small_family_content = 0x7f0a065e;
public static final int ll_status = 0x7f0a065f;
public static final int ll_status_icon = 0x7f0a0660;
public static final int ll_study_class_answer_input = 0x7f0a0661;
public static final int ll_study_class_answer_voice = 0x7f0a0662;
public static final int ll_study_class_directory_cross_top = 0x7f0a0663;
public static final int ll_study_class_homework_list_comment = 0x7f0a0664;
public static final int ll_study_class_hwl_ai_content = 0x7f0a0665;
public static final int ll_study_class_hwl_ai_loading = 0x7f0a0666;
public static final int ll_study_class_item = 0x7f0a0667;
public static final int ll_study_class_video = 0x7f0a0668;
public static final int ll_study_course_title = 0x7f0a0669;
public static final int ll_study_famous_comment_list_nick = 0x7f0a066a;
public static final int ll_study_famous_comment_sub_btn = 0x7f0a066b;
public static final int ll_study_list_base_leab = 0x7f0a066c;
public static final int ll_study_list_tag = 0x7f0a066d;
public static final int ll_study_list_teacher = 0x7f0a066e;
public static final int ll_study_offline_introduce = 0x7f0a066f;
public static final int ll_study_offline_list = 0x7f0a0670;
public static final int ll_study_offline_prediction = 0x7f0a0671;
public static final int ll_study_offline_sure_order_item = 0x7f0a0672;
public static final int ll_study_offline_sure_order_item_no_data_tv = 0x7f0a0673;
public static final int ll_study_offline_sure_order_schedule = 0x7f0a0674;
public static final int ll_tab_family_tree = 0x7f0a0675;
public static final int ll_tab_small_family = 0x7f0a0676;
public static final int ll_tag = 0x7f0a0677;
public static final int ll_tap = 0x7f0a0678;
public static final int ll_title = 0x7f0a0679;
public static final int ll_title_bar = 0x7f0a067a;
public static final int ll_video_detail_bottom = 0x7f0a067b;
public static final int ll_video_detail_comment = 0x7f0a067c;
public static final int ll_video_detail_praise = 0x7f0a067d;
public static final int llay_circle_detail_comment_reply_like = 0x7f0a067e;
public static final int llay_circle_video_course = 0x7f0a067f;
public static final int llay_collect_item_tag = 0x7f0a0680;
public static final int llay_home_teacher = 0x7f0a0681;
public static final int llay_mine_release_conntent = 0x7f0a0682;
public static final int llay_question_detail_answer_like = 0x7f0a0683;
public static final int llay_study_middle = 0x7f0a0684;
public static final int llay_study_offline_sure_order_item_remaining_seats = 0x7f0a0685;
public static final int llay_video_detail_comment_like = 0x7f0a0686;
public static final int load_more_load_complete_view = 0x7f0a0687;
public static final int load_more_load_end_view = 0x7f0a0688;
/**
 * The four load_more_ fields hold 0x0687 to 0x068a in the alphabetical order complete, end, fail,
 * loading. A view keyed by one of them is not found under another.
 */
public static final int load_more_load_fail_view = 0x7f0a0689;
public static final int load_more_loading_view = 0x7f0a068a;
public static final int loading = 0x7f0a068b;
public static final int loading_progress = 0x7f0a068c;
/**
 * loading_text (0x068d) and loading_txt (0x068e) are separate neighbouring constants.
 */
public static final int loading_text = 0x7f0a068d;
public static final int loading_txt = 0x7f0a068e;
public static final int loading_view = 0x7f0a068f;
public static final int login = 0x7f0a0690;
public static final int login_agree_img = 0x7f0a0691;
public static final int login_agree_lay = 0x7f0a0692;
public static final int login_agree_tv = 0x7f0a0693;
public static final int login_code_btn_tv = 0x7f0a0694;
public static final int login_code_error_tv = 0x7f0a0695;
public static final int login_code_et = 0x7f0a0696;
public static final int login_code_login_regist_btn_tv = 0x7f0a0697;
public static final int login_code_voice_llay = 0x7f0a0698;
public static final int login_code_voice_tv = 0x7f0a0699;
public static final int login_codeline = 0x7f0a069a;
public static final int login_country_rlay = 0x7f0a069b;
public static final int login_country_tv = 0x7f0a069c;
public static final int login_phone_error_tv = 0x7f0a069d;
public static final int login_phone_login_tab_lay = 0x7f0a069e;
public static final int login_phone_rlay = 0x7f0a069f;
public static final int login_phoneline = 0x7f0a06a0;
public static final int login_send_line_v = 0x7f0a06a1;
public static final int login_send_rlay = 0x7f0a06a2;
public static final int login_send_tv = 0x7f0a06a3;
public static final int login_top_img = 0x7f0a06a4;
public static final int login_top_view = 0x7f0a06a5;
public static final int login_wplt_lay = 0x7f0a06a6;
public static final int login_wx_login_llay = 0x7f0a06a7;
public static final int login_wx_login_tab_lay = 0x7f0a06a8;
public static final int login_wxlogin_btn_tv = 0x7f0a06a9;
public static final int login_wxlogin_regist_btn_tv = 0x7f0a06aa;
public static final int logo = 0x7f0a06ab;
public static final int logo_layout = 0x7f0a06ac;
public static final int longImg = 0x7f0a06ad;
public static final int lottie_layer_name = 0x7f0a06ae;
public static final int lv_share = 0x7f0a06af;
public static final int ly_specia_head_list = 0x7f0a06b0;
public static final int ly_study_list_item = 0x7f0a06b1;
public static final int m_recycler_view = 0x7f0a06b2;
public static final int m_state_view = 0x7f0a06b3;
public static final int m_title_view = 0x7f0a06b4;
public static final int m_web_view = 0x7f0a06b5;
public static final int margin = 0x7f0a06b6;
/**
 * The two markwon_drawables_scheduler names hold 0x06b7 and 0x06b8. The longer one follows because
 * a name that is a prefix of another sorts first.
 */
public static final int markwon_drawables_scheduler = 0x7f0a06b7;
public static final int markwon_drawables_scheduler_last_text_hashcode = 0x7f0a06b8;
public static final int markwon_tables_scheduler = 0x7f0a06b9;
public static final int masked = 0x7f0a06ba;
public static final int mateCareerTitleTv = 0x7f0a06bb;
public static final int mateDateOfBirth = 0x7f0a06bc;
public static final int medal_share_app_logo_iv = 0x7f0a06bd;
public static final int medal_share_app_name_tv = 0x7f0a06be;
public static final int medal_share_app_pr_tv = 0x7f0a06bf;
public static final int medal_share_app_qrcode_iv = 0x7f0a06c0;
public static final int medal_share_cancel_tv = 0x7f0a06c1;
public static final int medal_share_grade_img_iv = 0x7f0a06c2;
public static final int medal_share_grade_name_tv = 0x7f0a06c3;
public static final int medal_share_head_iv = 0x7f0a06c4;
public static final int medal_share_item_tv = 0x7f0a06c5;
public static final int medal_share_list_rv = 0x7f0a06c6;
public static final int medal_share_pr_tv = 0x7f0a06c7;
public static final int medal_share_top_llay = 0x7f0a06c8;
public static final int medal_share_user_name_tv = 0x7f0a06c9;
public static final int media_actions = 0x7f0a06ca;
public static final int member_365_top_card_content_tv = 0x7f0a06cb;
public static final int member_365_top_card_lean_lay = 0x7f0a06cc;
public static final int member_365_top_card_lean_tv = 0x7f0a06cd;
public static final int member_365_top_card_right_type_tv = 0x7f0a06ce;
public static final int member_365_top_card_title_lay = 0x7f0a06cf;
public static final int member_365_top_card_title_tv = 0x7f0a06d0;
public static final int member_365_top_img_iv = 0x7f0a06d1;
public static final int member_365_top_join_btn_tv = 0x7f0a06d2;
public static final int member_365_top_price_tv = 0x7f0a06d3;
public static final int member_365_top_price_unit_tv = 0x7f0a06d4;
public static final int member_365_top_right_lean_tv = 0x7f0a06d5;
public static final int member_already_buy_lay = 0x7f0a06d6;
public static final int member_btn_next = 0x7f0a06d7;
public static final int member_certificate_tv_content = 0x7f0a06d8;
public static final int member_certificate_tv_content_end = 0x7f0a06d9;
public static final int member_certificate_tv_name = 0x7f0a06da;
public static final int member_detail_v2_btn_tv = 0x7f0a06db;
public static final int member_detail_v2_left_marker_tv = 0x7f0a06dc;
public static final int member_detail_v2_marker_iv = 0x7f0a06dd;
public static final int member_detail_v2_teacher_tv = 0x7f0a06de;
public static final int member_detail_v2_time_tv = 0x7f0a06df;
public static final int member_detail_v2_title_tv = 0x7f0a06e0;
public static final int member_detial_bottom_buy = 0x7f0a06e1;
public static final int member_detial_bottom_rl = 0x7f0a06e2;
public static final int member_detial_cert_close = 0x7f0a06e3;
/**
 * The names with and without the trailing digit hold 0x06e4 and 0x06e5. The shorter name sorts
 * first because it is a prefix of the longer one.
 */
public static final int member_detial_item_parentLay = 0x7f0a06e4;
public static final int member_detial_item_parentLay1 = 0x7f0a06e5;
public static final int member_detial_item_part = 0x7f0a06e6;
public static final int member_detial_item_part_content = 0x7f0a06e7;
public static final int member_detial_item_part_title = 0x7f0a06e8;
/**
 * The capitalised Top_Vip part does not move this name past member_detial_top_. The choice is
 * decided earlier, where 'l' (0x6C) sorts below 't' (0x74).
 */
public static final int member_detial_ll_Top_Vip = 0x7f0a06e9;
public static final int member_detial_top_bg_view = 0x7f0a06ea;
public static final int member_detial_top_item_v1 = 0x7f0a06eb;
public static final int member_detial_top_iv = 0x7f0a06ec;
public static final int member_detial_top_iv_flay = 0x7f0a06ed;
public static final int member_detial_top_rl = 0x7f0a06ee;
public static final int member_detial_top_rlya = 0x7f0a06ef;
public static final int member_detial_top_title = 0x7f0a06f0;
public static final int member_detial_top_tv2 = 0x7f0a06f1;
public static final int member_detial_tv1 = 0x7f0a06f2;
public static final int member_detial_tv_dot = 0x7f0a06f3;
public static final int member_detial_v2_item_pnum = 0x7f0a06f4;
public static final int member_detial_v2_item_tv0 = 0x7f0a06f5;
public static final int member_earn_buy_lay = 0x7f0a06f6;
public static final int member_earn_price_tv = 0x7f0a06f7;
public static final int member_head_bottom_item_iv = 0x7f0a06f8;
public static final int member_ic_card_name = 0x7f0a06f9;
public static final int member_no_buy_lay = 0x7f0a06fa;
public static final int member_pastdue_card_name_tv = 0x7f0a06fb;
public static final int member_pastdue_close_iv = 0x7f0a06fc;
public static final int member_pastdue_content_tv = 0x7f0a06fd;
public static final int member_pastdue_other_rights_all_tv = 0x7f0a06fe;
public static final int member_pastdue_part_content_tv = 0x7f0a06ff;
/**
 * The low half of the value reaches 0x0700 here. In decimal that is 2,131,363,584, which is 1792
 * above the base.
 */
public static final int member_pastdue_part_rigthimg_iv = 0x7f0a0700;
public static final int member_pastdue_part_title_lay = 0x7f0a0701;
public static final int member_pastdue_renew_tv = 0x7f0a0702;
public static final int member_right_buy_lay = 0x7f0a0703;
public static final int member_right_list_item_v = 0x7f0a0704;
public static final int member_right_price_tv = 0x7f0a0705;
public static final int member_study = 0x7f0a0706;
public static final int member_title = 0x7f0a0707;
public static final int member_top_bg_iv = 0x7f0a0708;
public static final int member_top_bg_text = 0x7f0a0709;
public static final int member_top_head_lay = 0x7f0a070a;
public static final int member_top_right_lay = 0x7f0a070b;
public static final int member_top_tab_lay = 0x7f0a070c;
public static final int member_top_view = 0x7f0a070d;
public static final int member_tv_btn_ll1 = 0x7f0a070e;
public static final int member_tv_btn_ll2 = 0x7f0a070f;
public static final int member_tv_card_cla_name = 0x7f0a0710;
public static final int member_tv_card_content = 0x7f0a0711;
public static final int member_tv_card_price = 0x7f0a0712;
public static final int member_tv_card_view = 0x7f0a0713;
public static final int menu_crop = 0x7f0a0714;
public static final int menu_item_1 = 0x7f0a0715;
public static final int menu_item_2 = 0x7f0a0716;
public static final int menu_item_tv = 0x7f0a0717;
public static final int menu_loader = 0x7f0a0718;
public static final int menu_rv = 0x7f0a0719;
public static final int message = 0x7f0a071a;
public static final int message_layout = 0x7f0a071b;
public static final int message_rc_search = 0x7f0a071c;
public static final int message_sending_pb = 0x7f0a071d;
public static final int message_status_iv = 0x7f0a071e;
public static final int messsage_content_layout = 0x7f0a071f;
public static final int middle = 0x7f0a0720;
public static final int min = 0x7f0a0721;
public static final int mine_card_bag_bottom_btn_rlay = 0x7f0a0722;
public static final int mine_card_bag_cardno_exchange_tv = 0x7f0a0723;
public static final int mine_card_bag_cardno_tv = 0x7f0a0724;
public static final int mine_card_bag_clubcost_hint_tv = 0x7f0a0725;
public static final int mine_card_bag_clubcost_llay = 0x7f0a0726;
public static final int mine_card_bag_clubcost_pr_tv = 0x7f0a0727;
public static final int mine_card_bag_clubcost_tv = 0x7f0a0728;
public static final int mine_card_bag_create_vip_btn_llay = 0x7f0a0729;
public static final int mine_card_bag_create_vip_btn_rlay = 0x7f0a072a;
public static final int mine_card_bag_create_vip_tv = 0x7f0a072b;
public static final int mine_card_bag_exchange_no_tv = 0x7f0a072c;
public static final int mine_card_bag_exchange_parson_tv = 0x7f0a072d;
public static final int mine_card_bag_im_line_v = 0x7f0a072e;
public static final int mine_card_bag_kck_date_tv = 0x7f0a072f;
public static final int mine_card_bag_kck_no_tv = 0x7f0a0730;
public static final int mine_card_bag_kckzw_vw = 0x7f0a0731;
public static final int mine_card_bag_left_tv = 0x7f0a0732;
public static final int mine_card_bag_middle_tv = 0x7f0a0733;
public static final int mine_card_bag_parent_llay = 0x7f0a0734;
public static final int mine_card_bag_person_tv = 0x7f0a0735;
public static final int mine_card_bag_right_tv = 0x7f0a0736;
public static final int mine_card_bag_source_tv = 0x7f0a0737;
public static final int mine_card_bag_spread_club_cost_rlay = 0x7f0a0738;
public static final int mine_card_bag_spread_spread_date_tv = 0x7f0a0739;
public static final int mine_card_bag_subscriber_tv = 0x7f0a073a;
public static final int mine_card_bag_title_rlay = 0x7f0a073b;
public static final int mine_card_bag_title_tv = 0x7f0a073c;
public static final int mine_card_bag_use_iv = 0x7f0a073d;
public static final int mine_card_bag_use_rlay = 0x7f0a073e;
public static final int mine_card_bag_use_time_tv = 0x7f0a073f;
public static final int mine_card_bag_vip_card_type_tv = 0x7f0a0740;
public static final int mine_card_bag_vip_iv = 0x7f0a0741;
public static final int mine_card_bag_vip_llay = 0x7f0a0742;
public static final int mine_card_bag_zanwei_vw = 0x7f0a0743;
public static final int mine_card_sub_title = 0x7f0a0744;
public static final int mine_course_address_tv = 0x7f0a0745;
public static final int mine_course_bottom_llay = 0x7f0a0746;
public static final int mine_course_corner_mark_iv = 0x7f0a0747;
public static final int mine_course_course_left_rlay = 0x7f0a0748;
public static final int mine_course_course_left_tv = 0x7f0a0749;
public static final int mine_course_course_type_tv = 0x7f0a074a;
public static final int mine_course_get_time_tv = 0x7f0a074b;
public static final int mine_course_head_pr_tv = 0x7f0a074c;
public static final int mine_course_hint_tv = 0x7f0a074d;
public static final int mine_course_img_iv = 0x7f0a074e;
public static final int mine_course_left_btn_cm_tv = 0x7f0a074f;
public static final int mine_course_line_tv = 0x7f0a0750;
public static final int mine_course_parent_rlay = 0x7f0a0751;
public static final int mine_course_right_btn_cm_tv = 0x7f0a0752;
public static final int mine_course_right_rlay = 0x7f0a0753;
public static final int mine_course_right_tv = 0x7f0a0754;
public static final int mine_course_title_tv = 0x7f0a0755;
public static final int mine_course_top_content_rlay = 0x7f0a0756;
public static final int mine_course_top_rlay = 0x7f0a0757;
public static final int mine_family_add = 0x7f0a0758;
public static final int mine_family_add_dialog_top_img = 0x7f0a0759;
public static final int mine_family_add_head_lay = 0x7f0a075a;
public static final int mine_family_add_raf_item_head_iv = 0x7f0a075b;
public static final int mine_family_bottom_lly = 0x7f0a075c;
public static final int mine_family_create_add_fm_iv = 0x7f0a075d;
public static final int mine_family_create_add_fm_lay = 0x7f0a075e;
public static final int mine_family_create_add_fm_tv = 0x7f0a075f;
public static final int mine_family_create_item_explain_tv = 0x7f0a0760;
public static final int mine_family_create_item_fm_tv = 0x7f0a0761;
public static final int mine_family_create_item_img = 0x7f0a0762;
public static final int mine_family_create_item_title_tv = 0x7f0a0763;
public static final int mine_family_create_title_lay = 0x7f0a0764;
public static final int mine_family_datanote_tv = 0x7f0a0765;
public static final int mine_family_datanote_tv1 = 0x7f0a0766;
public static final int mine_family_delete_iv = 0x7f0a0767;
public static final int mine_family_delete_tv = 0x7f0a0768;
public static final int mine_family_emergency_contact = 0x7f0a0769;
public static final int mine_family_fam_bank_lay = 0x7f0a076a;
public static final int mine_family_family_member_list_lay = 0x7f0a076b;
public static final int mine_family_growup_llay = 0x7f0a076c;
public static final int mine_family_head = 0x7f0a076d;
public static final int mine_family_head_bg = 0x7f0a076e;
public static final int mine_family_head_lay = 0x7f0a076f;
public static final int mine_family_imgslist_rv = 0x7f0a0770;
public static final int mine_family_imgsllay_tv = 0x7f0a0771;
public static final int mine_family_issue_info_rlay = 0x7f0a0772;
public static final int mine_family_issuelike_tv = 0x7f0a0773;
public static final int mine_family_issuepeople_tv = 0x7f0a0774;
public static final int mine_family_issuereply_llay = 0x7f0a0775;
public static final int mine_family_issuereply_rv = 0x7f0a0776;
public static final int mine_family_issuereply_tv = 0x7f0a0777;
public static final int mine_family_issuetime_tv = 0x7f0a0778;
public static final int mine_family_issuetime_vl = 0x7f0a0779;
public static final int mine_family_list_add_member_rlay = 0x7f0a077a;
public static final int mine_family_list_bottom_select_rlay = 0x7f0a077b;
public static final int mine_family_list_fami_growup_cm_iv = 0x7f0a077c;
public static final int mine_family_list_fami_growup_iv = 0x7f0a077d;
public static final int mine_family_list_fami_track_tv = 0x7f0a077e;
public static final int mine_family_list_item_baba_rlay = 0x7f0a077f;
/**
 * The numbered names follow character order, not numeric order. c0, c10, c11 and c12 come before
 * c1_rlay because the digit characters sort below '_'. So c10_rlay holds 0x0781 and c1_rlay holds
 * 0x0784, with c2 to c9 following from 0x0785.
 */
public static final int mine_family_list_item_c0_rlay = 0x7f0a0780;
public static final int mine_family_list_item_c10_rlay = 0x7f0a0781;
public static final int mine_family_list_item_c11_rlay = 0x7f0a0782;
public static final int mine_family_list_item_c12_rlay = 0x7f0a0783;
/**
 * This holds 0x0784, three above c10_rlay. A loop that builds these ids from a number plus an
 * offset would not match the stored values.
 */
public static final int mine_family_list_item_c1_rlay = 0x7f0a0784;
public static final int mine_family_list_item_c2_rlay = 0x7f0a0785;
public static final int mine_family_list_item_c3_rlay = 0x7f0a0786;
public static final int mine_family_list_item_c4_rlay = 0x7f0a0787;
public static final int mine_family_list_item_c5_rlay = 0x7f0a0788;
public static final int mine_family_list_item_c6_rlay = 0x7f0a0789;
public static final int mine_family_list_item_c7_rlay = 0x7f0a078a;
public static final int mine_family_list_item_c8_rlay = 0x7f0a078b;
public static final int mine_family_list_item_c9_rlay = 0x7f0a078c;
public static final int mine_family_list_item_call_iv = 0x7f0a078d;
public static final int mine_family_list_item_call_tv = 0x7f0a078e;
public static final int mine_family_list_item_head_iv = 0x7f0a078f;
public static final int mine_family_list_item_head_rlay = 0x7f0a0790;
public static final int mine_family_list_item_householder_iv = 0x7f0a0791;
public static final int mine_family_list_item_itemcall_iv = 0x7f0a0792;
public static final int mine_family_list_item_itemcall_tv = 0x7f0a0793;
public static final int mine_family_list_item_mm_rlay = 0x7f0a0794;
/**
 * nainai (0x0795), name (0x0796) and naonao (0x0797) sit in that order because 'i' < 'm' < 'o' at
 * the third letter after the na prefix.
 */
public static final int mine_family_list_item_nainai_rlay = 0x7f0a0795;
public static final int mine_family_list_item_name_tv = 0x7f0a0796;
public static final int mine_family_list_item_naonao_rlay = 0x7f0a0797;
public static final int mine_family_list_item_noid_pr_tv = 0x7f0a0798;
public static final int mine_family_list_item_noid_tv = 0x7f0a0799;
public static final int mine_family_list_item_ny_rlay = 0x7f0a079a;
public static final int mine_family_list_item_phone_pr_tv = 0x7f0a079b;
public static final int mine_family_list_item_phone_tv = 0x7f0a079c;
public static final int mine_family_list_item_wg_rlay = 0x7f0a079d;
/**
 * This is the last and highest value. 0x7f0a079e is 2,131,363,742 in decimal, and 0x079e - 0x0308
 * + 1 = 1,175 fields in all. Every value in the class is below 0x7fffffff, so each one is positive
 * as a Java int, and comparing or sorting ids gives no sign surprises.
 */
public static final int mine_family_list_item_wp_rlay = 0x7f0a079e;
}
