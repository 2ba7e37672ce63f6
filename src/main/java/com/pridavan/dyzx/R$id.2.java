package com.pridavan.dyzx;

//
// Resource id constants for view identifiers, from img_icon through ll_member_silver_anchor_tabs.
//
public final class R$id {
  /**
   * Each value packs three fields: the top byte 0x7f is the package, the next byte 0x0a is the
   * type shared by every constant here, and the low 16 bits are the entry. For img_icon the entry
   * is 0x048c, which is 1164. Every constant is a literal static final int, so Java copies the
   * value into each class that reads it. Changing a number here has no effect on already built
   * callers until they are recompiled as well. The same property lets these names serve as case
   * labels in a switch.
   */
  public static final int img_icon = 0x7f0a048c;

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
   * imgage_home_live_bg sorts after every img_ name because '_' (0x5f) is below 'a' (0x61). It
   * therefore sits after img_test_now, not among the img_ entries.
   */
  public static final int imgage_home_live_bg = 0x7f0a0499;

  public static final int imgv_delete = 0x7f0a049a;

  /**
   * These three immersion_ ids are consecutive, 0x049b to 0x049d. Nothing here ties them together
   * beyond their shared prefix.
   */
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

  /**
   * This is a view id like the rest (0x7f0a04a7), not a visibility flag. Passing it to
   * setVisibility does not mean View.INVISIBLE, which is 4.
   */
  public static final int invisible = 0x7f0a04a7;

  public static final int invite_friend_code = 0x7f0a04a8;

  public static final int invite_friend_image = 0x7f0a04a9;

  public static final int invite_friend_vp = 0x7f0a04aa;

  public static final int invite_friend_wechat = 0x7f0a04ab;

  public static final int invite_friend_wechat_moments = 0x7f0a04ac;

  public static final int invite_tv_examine = 0x7f0a04ad;

  /**
   * invote_friend_photo is spelled with an o, so it sorts after invite_tv_examine rather than
   * inside the invite_friend_ group.
   */
  public static final int invote_friend_photo = 0x7f0a04ae;

  public static final int is_read_tv = 0x7f0a04af;

  public static final int isb_progress = 0x7f0a04b0;

  public static final int issue_corner_mark_tv = 0x7f0a04b1;

  public static final int issue_img_llay = 0x7f0a04b2;

  public static final int issue_menu_llay = 0x7f0a04b3;

  public static final int issue_parent_llay = 0x7f0a04b4;

  public static final int issue_video_llay = 0x7f0a04b5;

  /**
   * An id for a view, not a text style constant. Typeface.ITALIC is 2, while this value is
   * 0x7f0a04b6.
   */
  public static final int italic = 0x7f0a04b6;

  public static final int item_btn0 = 0x7f0a04b7;

  public static final int item_btn1 = 0x7f0a04b8;

  public static final int item_left = 0x7f0a04b9;

  /**
   * item_linear and linear are separate ids, 0x04ba and 0x05e3.
   */
  public static final int item_linear = 0x7f0a04ba;

  public static final int item_live = 0x7f0a04bb;

  public static final int item_root = 0x7f0a04bc;

  public static final int item_touch_helper_previous_elevation = 0x7f0a04bd;

  /**
   * iv is a single two-letter name with its own id. It is distinct from every longer iv_ or
   * iv-prefixed constant.
   */
  public static final int iv = 0x7f0a04be;

  /**
   * The order follows character codes, not a case-insensitive order. Uppercase 'A' (0x41) sorts
   * before '_' (0x5f), so ivArrow through ivPlay come ahead of every iv_ name, starting with
   * iv_action_cancel_icon at 0x04c5.
   */
  public static final int ivArrow = 0x7f0a04bf;

  /**
   * ivAvatar (0x7f0a04c0) and iv_avatar (0x7f0a04c9) are separate ids. A view tagged with one is
   * not found by the other.
   */
  public static final int ivAvatar = 0x7f0a04c0;

  public static final int ivEditor = 0x7f0a04c1;

  /**
   * ivImage and iv_image_class share only a prefix. They are unrelated ids.
   */
  public static final int ivImage = 0x7f0a04c2;

  public static final int ivPicture = 0x7f0a04c3;

  /**
   * ivPlay (0x7f0a04c4) and iv_play (0x7f0a0543) are separate ids, nowhere near each other in the
   * run.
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

  /**
   * This ends in _flay while sharing the prefix of iv_circle_seek_video. Each is its own id
   * (0x04e3 and 0x04e4).
   */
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

  public static final int iv_image_class = 0x7f0a04f8;

  public static final int iv_image_class_vip = 0x7f0a04f9;

  public static final int iv_imm_sign_in = 0x7f0a04fa;

  public static final int iv_insight_ai_chat = 0x7f0a04fb;

  public static final int iv_insight_more = 0x7f0a04fc;

  public static final int iv_instructor_certificate_level = 0x7f0a04fd;

  public static final int iv_instructor_checkstand = 0x7f0a04fe;

  public static final int iv_instructor_checkstand_examination = 0x7f0a04ff;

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

  public static final int iv_study_class_directory_cross_state = 0x7f0a0556;

  /**
   * This differs from iv_study_class_directory_cross_state only by the trailing s. The two are
   * separate ids that sit one apart (0x0556 and 0x0557).
   */
  public static final int iv_study_class_directory_cross_states = 0x7f0a0557;

  public static final int iv_study_class_directory_vertical_state = 0x7f0a0558;

  public static final int iv_study_class_homework_list_head = 0x7f0a0559;

  /**
   * Despite the iv_ prefix used for images elsewhere, the name ends in parent_lay. Treat the
   * prefix as part of the name only, not as a statement of the view type.
   */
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
   * jumpToEnd and jumpToStart are ids. End sorts before Start, so jumpToEnd gets the lower entry
   * (0x0585).
   */
  public static final int jumpToEnd = 0x7f0a0585;

  public static final int jumpToStart = 0x7f0a0586;

  public static final int labeled = 0x7f0a0587;

  /**
   * An id for a view, not a screen orientation constant.
   */
  public static final int landscape = 0x7f0a0588;

  public static final int largeLabel = 0x7f0a0589;

  public static final int launch_product_query = 0x7f0a058a;

  public static final int lay_circle_seek = 0x7f0a058b;

  public static final int lay_head_and_title = 0x7f0a058c;

  public static final int lay_mine_family_id = 0x7f0a058d;

  public static final int lay_sc_live_img = 0x7f0a058e;

  public static final int lay_top_text = 0x7f0a058f;

  /**
   * layout is an id for a view, kept apart from the layout_ ids after it.
   */
  public static final int layout = 0x7f0a0590;

  public static final int layout_age_group_select = 0x7f0a0591;

  public static final int layout_aspect_ratio = 0x7f0a0592;

  public static final int layout_baike_top_title = 0x7f0a0593;

  public static final int layout_birthday = 0x7f0a0594;

  public static final int layout_buttons = 0x7f0a0595;

  public static final int layout_center_child_sort = 0x7f0a0596;

  public static final int layout_check_in_details = 0x7f0a0597;

  public static final int layout_child_group_select = 0x7f0a0598;

  /**
   * layout_content_1 and layout_contents are different ids. The '_' sorts below 's', which puts
   * layout_content_1 first.
   */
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

  /**
   * child_count has both a _lay and a _value_tv id. The names alone do not tie either one to
   * childnum_value_tv or children_num_lay.
   */
  public static final int learn_opco_item_child_count_lay = 0x7f0a05be;

  public static final int learn_opco_item_child_count_value_tv = 0x7f0a05bf;

  /**
   * Three similar names map to three distinct ids: child_count_value_tv (0x05bf),
   * childnum_value_tv (0x05c0) and children_num_lay (0x05c1). child_ comes first because '_' sorts
   * below 'n', and childn comes before childr.
   */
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

  /**
   * An id for a view, not a gravity or layout direction value.
   */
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

  /**
   * line1 and line3 are adjacent ids (0x05e1, 0x05e2). No line2 appears in this class, so the
   * digits are not offsets into the run.
   */
  public static final int line1 = 0x7f0a05e1;

  public static final int line3 = 0x7f0a05e2;

  /**
   * linear and live_linear are separate ids as well.
   */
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
   * ll is likewise a standalone id. It is distinct from each ll_ constant that follows it.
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
   * The last entry is 0x0627 (1575). With img_icon at 0x048c, the run covers 0x0627 - 0x048c + 1 =
   * 412 consecutive entries, one per constant, with no gaps and no repeats. Every value lies
   * between 0x7f0a048c and 0x7f0a0627 and has its top bit clear, so all are positive and none
   * equals View.NO_ID (-1). A value added here has to stay outside that run, or two views would
   * share an id and a lookup by id could return the wrong view.
   */
  public static final int ll_member_silver_anchor_tabs = 0x7f0a0627;
}
