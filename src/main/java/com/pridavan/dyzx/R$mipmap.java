/*
 * Defines 2349 public static final int constants, one per mipmap resource name, for the Android
 * resource APIs that take an int id. The class has no methods and no mutable state, and nothing
 * here calls anything else. Every value shares the upper half 0x7f0f, and the lower half rises
 * with the byte-wise alphabetical order of the names, so adding or removing a name renumbers every
 * name that sorts after it. The fields are constant expressions, so javac copies their values into
 * each class that reads them, and such classes keep the old numbers until they are recompiled
 * against a changed table.
 */
package com.pridavan.dyzx;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated and its fields are read statically, as in R$mipmap.logo; the $ is an ordinary
 * identifier character in Java.
 */
public final class R$mipmap {
  /**
   * Sorts before all the other names, so its lower half is 0x0000; as a signed int the full value
   * 0x7f0f0000 is 2,131,689,472, which is positive because the top bit is clear.
   */
  public static final int abook_course_fnk_icon = 0x7f0f0000;

  public static final int abook_course_hbk_icon = 0x7f0f0001;

  /**
   * Lands at 0x0002, after abook_course_fnk_icon and abook_course_hbk_icon, because after the
   * shared prefix "abook_course_" the letters 'f' and 'h' sort below 'i'.
   */
  public static final int abook_course_icon = 0x7f0f0002;

  public static final int abook_course_jnh_icon = 0x7f0f0003;

  public static final int abook_course_ptzxpxy_icon = 0x7f0f0004;

  public static final int abook_course_yxfm_icon = 0x7f0f0005;

  /**
   * Lands at 0x0006, right after abook_course_yxfm_icon (0x0005): "abook" and "about" first differ
   * at their fifth character, and 'o' sorts below 'u'.
   */
  public static final int about_fram = 0x7f0f0006;

  public static final int acc_balance_top_bg = 0x7f0f0007;

  /**
   * Lands at 0x0008, before accomplish_state (0x0009): '_' is byte 0x5F and 'p' is 0x70, so in
   * this table a name that continues with an underscore comes before a longer word with the same
   * stem.
   */
  public static final int accom_learning_corner_mark_icon = 0x7f0f0008;

  public static final int accomplish_state = 0x7f0f0009;

  public static final int accomplish_unstate = 0x7f0f000a;

  /**
   * Lands at 0x000b, after accomplish_unstate (0x000a), because "accou" sorts above "accom".
   */
  public static final int account_list_head = 0x7f0f000b;

  public static final int account_list_select = 0x7f0f000c;

  public static final int action_top_close_icon = 0x7f0f000d;

  public static final int action_top_seek_icon = 0x7f0f000e;

  public static final int add_bank_card_address_icon = 0x7f0f000f;

  public static final int add_bank_card_notes_icon = 0x7f0f0010;

  public static final int add_bank_card_photo_icon = 0x7f0f0011;

  public static final int add_book = 0x7f0f0012;

  public static final int add_evalua_mf_bg_dialog = 0x7f0f0013;

  public static final int add_fam_mem_register_icon = 0x7f0f0014;

  public static final int add_family_dialog_top_close = 0x7f0f0015;

  public static final int add_family_head_label_icon = 0x7f0f0016;

  public static final int add_family_member_list_tree_icon = 0x7f0f0017;

  public static final int add_family_member_right_arrows = 0x7f0f0018;

  public static final int add_fm_sd_arrow_icon = 0x7f0f0019;

  /**
   * The checked variant (0x001a) comes before the plain add_fm_sex_man_icon (0x001b) because after
   * "add_fm_sex_man_" 'c' sorts below 'i'. Code that switches between the two images has to name
   * both fields, since adding or subtracting one from either value does not reliably find its
   * partner.
   */
  public static final int add_fm_sex_man_checked_icon = 0x7f0f001a;

  public static final int add_fm_sex_man_icon = 0x7f0f001b;

  public static final int add_fm_sex_wman_checked_icon = 0x7f0f001c;

  public static final int add_fm_sex_wman_icon = 0x7f0f001d;

  public static final int add_relaandfried_icon = 0x7f0f001e;

  public static final int add_relatives_bg = 0x7f0f001f;

  public static final int add_video_bg = 0x7f0f0020;

  public static final int add_video_icon = 0x7f0f0021;

  /**
   * Lands at 0x0022, after add_video_icon (0x0021) and before address_icon (0x0023): "add_" sorts
   * below "addr" because '_' is below 'r', and "addr_" sorts below "addre" for the same reason.
   */
  public static final int addr_edit = 0x7f0f0022;

  public static final int address_icon = 0x7f0f0023;

  public static final int advance_15_icon = 0x7f0f0024;

  public static final int after_training = 0x7f0f0025;

  public static final int age_indicator_left = 0x7f0f0026;

  public static final int age_indicator_right = 0x7f0f0027;

  public static final int agree_btn_bg = 0x7f0f0028;

  public static final int agree_close_icon = 0x7f0f0029;

  /**
   * A name that is a prefix of another sorts first, so ai_chat takes 0x002a and ai_chat_chenked
   * takes 0x002b.
   */
  public static final int ai_chat = 0x7f0f002a;

  public static final int ai_chat_chenked = 0x7f0f002b;

  public static final int ai_corner_mark_icon = 0x7f0f002c;

  public static final int ai_feekback = 0x7f0f002d;

  public static final int ai_feekback_chenked = 0x7f0f002e;

  public static final int ai_find = 0x7f0f002f;

  public static final int ai_find_chenked = 0x7f0f0030;

  public static final int ai_history = 0x7f0f0031;

  public static final int ai_history_chenked = 0x7f0f0032;

  public static final int ai_learn_goback_aidoctor_icon = 0x7f0f0033;

  public static final int ai_learn_no_buy_icon = 0x7f0f0034;

  /**
   * Comes at 0x0035, before ai_write_text_icon (0x0036), because "ai_wa" sorts below "ai_wr"; the
   * order follows the characters as written.
   */
  public static final int ai_warit_chapter_select_arrow_icon = 0x7f0f0035;

  public static final int ai_write_text_icon = 0x7f0f0036;

  public static final int ai_write_ybai_icon = 0x7f0f0037;

  public static final int ali_pay = 0x7f0f0038;

  public static final int all_msg_del_icon = 0x7f0f0039;

  public static final int all_msg_watch_icon = 0x7f0f003a;

  public static final int all_question = 0x7f0f003b;

  public static final int alove_course_icon = 0x7f0f003c;

  public static final int already_sign_in_bg = 0x7f0f003d;

  public static final int already_sign_in_icon = 0x7f0f003e;

  public static final int anwser_icon = 0x7f0f003f;

  /**
   * The value 0x7f0f0040 has lower half 64 in decimal. Because the field is a constant expression
   * it may be used as a case label in a switch over resource ids, and javac writes 0x7f0f0040
   * directly into the calling class.
   */
  public static final int app_logo = 0x7f0f0040;

  public static final int apply_exam_cost_icon = 0x7f0f0041;

  public static final int apply_for_entering_icon = 0x7f0f0042;

  public static final int apply_for_exam_icon = 0x7f0f0043;

  public static final int apply_for_pass_for = 0x7f0f0044;

  public static final int apply_for_reject_icon = 0x7f0f0045;

  public static final int apply_for_teaching_hint_icon = 0x7f0f0046;

  public static final int applying_icon = 0x7f0f0047;

  public static final int arrow_eb4035_icon = 0x7f0f0048;

  public static final int ask_small_icon = 0x7f0f0049;

  public static final int attention_expert_icon = 0x7f0f004a;

  public static final int attention_icon = 0x7f0f004b;

  public static final int audio_catalog_btn_icon = 0x7f0f004c;

  public static final int audio_collect_icon_off_black = 0x7f0f004d;

  public static final int audio_collect_icon_off_black_au = 0x7f0f004e;

  public static final int audio_collect_icon_off_white_au = 0x7f0f004f;

  public static final int audio_collect_icon_on = 0x7f0f0050;

  public static final int audio_course_list_close = 0x7f0f0051;

  public static final int audio_gif_icon = 0x7f0f0052;

  /**
   * audio_play_bg (0x0053) comes before audiop_right_back_icon (0x0054) because '_' sorts below
   * 'p' at the sixth character.
   */
  public static final int audio_play_bg = 0x7f0f0053;

  public static final int audiop_right_back_icon = 0x7f0f0054;

  public static final int avatar_boy = 0x7f0f0055;

  public static final int avatar_girl = 0x7f0f0056;

  public static final int baba_growup_icon = 0x7f0f0057;

  public static final int baba_icon = 0x7f0f0058;

  /**
   * Lands at 0x0059; "back" sorts below "bag_icon" (0x005a) because 'c' is below 'g', and the
   * digits inside the name only matter when compared with another name at the same position.
   */
  public static final int back_826c4e = 0x7f0f0059;

  public static final int bag_icon = 0x7f0f005a;

  public static final int bank_bg = 0x7f0f005b;

  public static final int bank_card_info_set_icon = 0x7f0f005c;

  public static final int banner_indicator_sel = 0x7f0f005d;

  public static final int banner_indicator_unsel = 0x7f0f005e;

  public static final int base_back = 0x7f0f005f;

  public static final int base_back_white = 0x7f0f0060;

  public static final int base_right_shape_black = 0x7f0f0061;

  public static final int base_right_shape_white = 0x7f0f0062;

  public static final int base_top_right_icon = 0x7f0f0063;

  public static final int base_zsdownload = 0x7f0f0064;

  public static final int base_zsshare = 0x7f0f0065;

  public static final int bg_evaluation_record_title = 0x7f0f0066;

  public static final int bg_full_system_category_1 = 0x7f0f0067;

  public static final int bg_full_system_category_2 = 0x7f0f0068;

  public static final int bg_full_system_title_1 = 0x7f0f0069;

  public static final int bg_full_system_title_2 = 0x7f0f006a;

  public static final int bg_full_system_title_3 = 0x7f0f006b;

  public static final int bg_lock_iv = 0x7f0f006c;

  public static final int bg_lock_llay = 0x7f0f006d;

  public static final int bg_myevaluation_record = 0x7f0f006e;

  public static final int bg_myevaluation_report_home = 0x7f0f006f;

  public static final int bg_publish_comment_dialog = 0x7f0f0070;

  public static final int bg_remaining_ic = 0x7f0f0071;

  public static final int bg_splash_icon = 0x7f0f0072;

  public static final int bg_todo_task_top = 0x7f0f0073;

  public static final int bg_yibo_home = 0x7f0f0074;

  public static final int biao_qian_shan = 0x7f0f0075;

  public static final int big_rating_off = 0x7f0f0076;

  public static final int big_rating_on = 0x7f0f0077;

  public static final int bkqs_icon = 0x7f0f0078;

  public static final int black_down_arrows_icon = 0x7f0f0079;

  public static final int black_up_arrows_icon = 0x7f0f007a;

  public static final int boy_growup_icon = 0x7f0f007b;

  public static final int brilliant_parents = 0x7f0f007c;

  public static final int brown_back_icon = 0x7f0f007d;

  public static final int btn_fullsystem_customization = 0x7f0f007e;

  public static final int button_item_img = 0x7f0f007f;

  public static final int buy = 0x7f0f0080;

  public static final int cak_book_icon = 0x7f0f0081;

  public static final int calendar_icon = 0x7f0f0082;

  public static final int calendar_remind_close = 0x7f0f0083;

  public static final int calendar_remind_open = 0x7f0f0084;

  public static final int call_phone_pr_icon = 0x7f0f0085;

  public static final int camera_icon = 0x7f0f0086;

  public static final int camp_icon = 0x7f0f0087;

  public static final int cancel_acc_bg_icon = 0x7f0f0088;

  public static final int cancel_dialog_bg_icon = 0x7f0f0089;

  public static final int cancel_switch_icon = 0x7f0f008a;

  public static final int cancel_top_bg = 0x7f0f008b;

  public static final int cancel_top_icon = 0x7f0f008c;

  public static final int card_add_right_arrows_icon = 0x7f0f008d;

  public static final int card_bg = 0x7f0f008e;

  public static final int card_resell_select_person_bg = 0x7f0f008f;

  public static final int card_resell_select_person_icon = 0x7f0f0090;

  public static final int card_resell_selected_bg = 0x7f0f0091;

  public static final int card_resell_selected_close_icon = 0x7f0f0092;

  public static final int card_resell_top_bg = 0x7f0f0093;

  public static final int card_unused_vip_bg = 0x7f0f0094;

  public static final int card_used_vip_bg = 0x7f0f0095;

  public static final int card_vip_icon = 0x7f0f0096;

  /**
   * cardid_icon (0x0097) follows card_vip_icon (0x0096) because the whole "card_" group sorts
   * below "cardi".
   */
  public static final int cardid_icon = 0x7f0f0097;

  public static final int cast_device_icon = 0x7f0f0098;

  public static final int cbds_icon = 0x7f0f0099;

  public static final int certifi_idcard_icon = 0x7f0f009a;

  public static final int certifi_name_icon = 0x7f0f009b;

  public static final int certificate_chak = 0x7f0f009c;

  /**
   * certificate_ic_0 through certificate_ic_4 take 0x009d to 0x00a1 in a run, so certificate_ic_n
   * equals 0x009d + n only while no other name sorts inside the run.
   */
  public static final int certificate_ic_0 = 0x7f0f009d;

  public static final int certificate_ic_1 = 0x7f0f009e;

  public static final int certificate_ic_2 = 0x7f0f009f;

  /**
   * Worked check of the run: 0x009d + 3 = 0x00a0, which is the value here.
   */
  public static final int certificate_ic_3 = 0x7f0f00a0;

  public static final int certificate_ic_4 = 0x7f0f00a1;

  /**
   * Lands at 0x00a2, after certificate_ic_4, because digits (0x30 to 0x39) sort below lowercase
   * letters.
   */
  public static final int certificate_ic_while = 0x7f0f00a2;

  public static final int certificate_in_dialog_bg = 0x7f0f00a3;

  public static final int certificate_jinru = 0x7f0f00a4;

  public static final int certificate_pay = 0x7f0f00a5;

  public static final int certification_top_bg = 0x7f0f00a6;

  public static final int check_box_selecteds = 0x7f0f00a7;

  public static final int check_box_unselecteds = 0x7f0f00a8;

  public static final int check_df_icon = 0x7f0f00a9;

  public static final int check_icon = 0x7f0f00aa;

  public static final int check_new_checked = 0x7f0f00ab;

  public static final int check_right_bg = 0x7f0f00ac;

  public static final int check_selected = 0x7f0f00ad;

  public static final int check_unselected = 0x7f0f00ae;

  public static final int checkin_photo_default = 0x7f0f00af;

  public static final int checkin_photo_delete = 0x7f0f00b0;

  public static final int checkin_star_normal = 0x7f0f00b1;

  public static final int checkin_star_selected = 0x7f0f00b2;

  public static final int child_add_bg = 0x7f0f00b3;

  /**
   * child_icon_0 to child_icon_6 take 0x00b4 to 0x00ba. Adding a child_icon_10 would put it
   * between child_icon_1 (0x00b5) and child_icon_2 (0x00b6), because "10" sorts below "2", and
   * that would push child_icon_2 and all the names after it up by one.
   */
  public static final int child_icon_0 = 0x7f0f00b4;

  public static final int child_icon_1 = 0x7f0f00b5;

  public static final int child_icon_2 = 0x7f0f00b6;

  public static final int child_icon_3 = 0x7f0f00b7;

  public static final int child_icon_4 = 0x7f0f00b8;

  public static final int child_icon_5 = 0x7f0f00b9;

  /**
   * Worked check: 0x00b4 + 6 = 0x00ba, the value of child_icon_6.
   */
  public static final int child_icon_6 = 0x7f0f00ba;

  public static final int child_item_shape_bg = 0x7f0f00bb;

  public static final int child_radio_normal = 0x7f0f00bc;

  public static final int child_radio_selected = 0x7f0f00bd;

  public static final int chology_icon = 0x7f0f00be;

  public static final int chology_rights_icon = 0x7f0f00bf;

  public static final int circle_comment_hot_icon = 0x7f0f00c0;

  public static final int circle_detail_comment = 0x7f0f00c1;

  public static final int circle_detail_comment_two = 0x7f0f00c2;

  public static final int circle_detail_like = 0x7f0f00c3;

  public static final int circle_detail_like_sel = 0x7f0f00c4;

  public static final int circle_detail_reply_icon = 0x7f0f00c5;

  public static final int circle_detail_share = 0x7f0f00c6;

  public static final int circle_detail_share_two = 0x7f0f00c7;

  public static final int circle_not_read_top_bg = 0x7f0f00c8;

  public static final int circle_send_icon = 0x7f0f00c9;

  public static final int circle_video_course = 0x7f0f00ca;

  public static final int circle_video_like = 0x7f0f00cb;

  public static final int circle_video_like_ok = 0x7f0f00cc;

  public static final int circle_video_reply = 0x7f0f00cd;

  public static final int circle_video_share = 0x7f0f00ce;

  public static final int class_default_icon = 0x7f0f00cf;

  public static final int clock_icon = 0x7f0f00d0;

  /**
   * close_36 (0x00d1) comes before close_all_icon (0x00d2) because '3' sorts below 'a'.
   */
  public static final int close_36 = 0x7f0f00d1;

  public static final int close_all_icon = 0x7f0f00d2;

  public static final int close_black_33 = 0x7f0f00d3;

  public static final int close_black_icon = 0x7f0f00d4;

  public static final int close_the_course = 0x7f0f00d5;

  public static final int close_white_33 = 0x7f0f00d6;

  public static final int close_white_icon = 0x7f0f00d7;

  public static final int closure_image = 0x7f0f00d8;

  public static final int collect_bottom_checked_icon = 0x7f0f00d9;

  public static final int collect_bottom_no_check_icon = 0x7f0f00da;

  public static final int collect_top_checked_icon = 0x7f0f00db;

  public static final int collect_top_no_check_icon = 0x7f0f00dc;

  /**
   * collected_icon (0x00dd) comes after the whole collect_ group, which ends with
   * collect_top_no_check_icon at 0x00dc, because '_' sorts below 'e'.
   */
  public static final int collected_icon = 0x7f0f00dd;

  public static final int collected_new_icon = 0x7f0f00de;

  public static final int collected_off_icon = 0x7f0f00df;

  public static final int comment_botton_icon = 0x7f0f00e0;

  public static final int comment_del = 0x7f0f00e1;

  public static final int comment_delete_icon = 0x7f0f00e2;

  public static final int comment_error_icon = 0x7f0f00e3;

  public static final int comment_hn_tab_checked_icon = 0x7f0f00e4;

  public static final int comment_hn_tab_icon = 0x7f0f00e5;

  public static final int comment_input_send_icon = 0x7f0f00e6;

  public static final int comment_level_tab_icon = 0x7f0f00e7;

  public static final int comment_star = 0x7f0f00e8;

  public static final int comment_top_icon = 0x7f0f00e9;

  public static final int comment_unstar = 0x7f0f00ea;

  public static final int common_icons_miniprogram = 0x7f0f00eb;

  public static final int comp_btn_bg = 0x7f0f00ec;

  public static final int comp_eval_item_img = 0x7f0f00ed;

  public static final int concentration_trainer_bg = 0x7f0f00ee;

  public static final int concentration_trainer_icon = 0x7f0f00ef;

  public static final int consu_service = 0x7f0f00f0;

  public static final int consult_item_bg = 0x7f0f00f1;

  public static final int consult_logo = 0x7f0f00f2;

  public static final int consult_phone = 0x7f0f00f3;

  public static final int consult_video = 0x7f0f00f4;

  public static final int convert_gray_icon = 0x7f0f00f5;

  public static final int convert_icon = 0x7f0f00f6;

  public static final int copy_checked_icon = 0x7f0f00f7;

  public static final int copy_def_iocn = 0x7f0f00f8;

  public static final int copy_menu = 0x7f0f00f9;

  /**
   * copybtnbg (0x00fa) follows copy_menu (0x00f9) because "copy_" sorts below "copyb".
   */
  public static final int copybtnbg = 0x7f0f00fa;

  public static final int cor_mark_icon = 0x7f0f00fb;

  public static final int corner_mark_vip_icon = 0x7f0f00fc;

  public static final int coupon_checked_icon = 0x7f0f00fd;

  public static final int coupon_checkstand_icon_off = 0x7f0f00fe;

  public static final int coupon_checkstand_icon_on = 0x7f0f00ff;

  public static final int coupon_cs_bg = 0x7f0f0100;

  public static final int coupon_cs_grey_bg = 0x7f0f0101;

  public static final int coupon_icon = 0x7f0f0102;

  public static final int coupon_line_icon = 0x7f0f0103;

  public static final int coupon_no_check_icon = 0x7f0f0104;

  public static final int course_address_icon = 0x7f0f0105;

  public static final int course_card_icon = 0x7f0f0106;

  public static final int course_ctd_icon = 0x7f0f0107;

  public static final int course_detail_coupon_icon = 0x7f0f0108;

  public static final int course_detail_light = 0x7f0f0109;

  public static final int course_equity_icon = 0x7f0f010a;

  public static final int course_item_homework = 0x7f0f010b;

  public static final int course_item_message = 0x7f0f010c;

  public static final int course_item_right = 0x7f0f010d;

  public static final int course_location_icon = 0x7f0f010e;

  public static final int course_no_corrections = 0x7f0f010f;

  public static final int course_number_left_icon = 0x7f0f0110;

  public static final int course_number_list_botm_icon = 0x7f0f0111;

  public static final int course_order_icon = 0x7f0f0112;

  public static final int course_teacher_icon = 0x7f0f0113;

  public static final int course_time_icon = 0x7f0f0114;

  public static final int courses_top_jpk = 0x7f0f0115;

  public static final int courses_top_rmk = 0x7f0f0116;

  public static final int courses_top_ybm = 0x7f0f0117;

  public static final int create_add_gray_icon = 0x7f0f0118;

  public static final int create_add_icon = 0x7f0f0119;

  public static final int create_family = 0x7f0f011a;

  public static final int create_family_child_img = 0x7f0f011b;

  public static final int create_family_oneself_img = 0x7f0f011c;

  public static final int create_family_son_img = 0x7f0f011d;

  public static final int create_family_top_bg = 0x7f0f011e;

  public static final int create_family_tpg_img = 0x7f0f011f;

  public static final int create_vip_card_add_icon = 0x7f0f0120;

  public static final int create_vip_card_btn_bg = 0x7f0f0121;

  public static final int crh_course_icon = 0x7f0f0122;

  public static final int crh_rights_icon = 0x7f0f0123;

  /**
   * The cust_ group (0x0124 to 0x0126) comes before the custo_ group that starts at 0x0127,
   * because '_' sorts below 'o'.
   */
  public static final int cust_punch_dia_img_clear_icon = 0x7f0f0124;

  public static final int cust_punch_dia_punch_succ_icon = 0x7f0f0125;

  public static final int cust_punch_dialog_top_bg = 0x7f0f0126;

  public static final int custo_evalua_mf_bg_dialog = 0x7f0f0127;

  public static final int custo_evalua_mf_close = 0x7f0f0128;

  public static final int custo_evalua_mf_st_icon = 0x7f0f0129;

  public static final int custo_evalua_mf_zyjz_icon = 0x7f0f012a;

  public static final int custo_evalua_zs = 0x7f0f012b;

  public static final int custo_evalua_zyjh_icon = 0x7f0f012c;

  public static final int custom_share_dayuzhongxue_img = 0x7f0f012d;

  public static final int custom_share_img_icon = 0x7f0f012e;

  public static final int custom_share_link_icon = 0x7f0f012f;

  public static final int custom_share_qq_icon = 0x7f0f0130;

  public static final int custom_share_saveimg_icon = 0x7f0f0131;

  public static final int custom_share_text_icon = 0x7f0f0132;

  public static final int custom_share_wx_circle_icon = 0x7f0f0133;

  public static final int custom_share_wx_icon = 0x7f0f0134;

  public static final int cxxx_icon = 0x7f0f0135;

  public static final int daily_checkin = 0x7f0f0136;

  public static final int dd_add_top = 0x7f0f0137;

  public static final int dd_attention_icon = 0x7f0f0138;

  public static final int dd_circle_icon = 0x7f0f0139;

  public static final int dd_course_icon = 0x7f0f013a;

  public static final int dd_detail_list_top_bg = 0x7f0f013b;

  public static final int dd_detail_title_seek_black_icon = 0x7f0f013c;

  public static final int dd_detail_title_seek_icon = 0x7f0f013d;

  public static final int dd_detail_top_attent_add_icon = 0x7f0f013e;

  public static final int dd_ia_answ_icon = 0x7f0f013f;

  public static final int dd_ia_time_icon = 0x7f0f0140;

  public static final int dd_live_icon = 0x7f0f0141;

  public static final int dd_live_play_icon = 0x7f0f0142;

  public static final int dd_offline_course_icon = 0x7f0f0143;

  public static final int dd_ques_answ_icon = 0x7f0f0144;

  public static final int dd_share_btn = 0x7f0f0145;

  public static final int dd_small_arrows_icon = 0x7f0f0146;

  public static final int dd_top = 0x7f0f0147;

  public static final int def_last_icon = 0x7f0f0148;

  public static final int def_next_icon = 0x7f0f0149;

  public static final int default_circle = 0x7f0f014a;

  public static final int default_detail_big_img = 0x7f0f014b;

  public static final int default_head_icon = 0x7f0f014c;

  public static final int default_pic = 0x7f0f014d;

  public static final int default_round = 0x7f0f014e;

  /**
   * del_white_icon (0x014f) comes before delete_book (0x0150) because "del_" sorts below "dele".
   */
  public static final int del_white_icon = 0x7f0f014f;

  public static final int delete_book = 0x7f0f0150;

  public static final int delete_icon = 0x7f0f0151;

  /**
   * delete_icon1 (0x0152) directly follows delete_icon (0x0151); adding a digit to a name keeps it
   * next to its base name unless another name shares the longer prefix.
   */
  public static final int delete_icon1 = 0x7f0f0152;

  public static final int delete_report_bg = 0x7f0f0153;

  public static final int dialog_close_icon = 0x7f0f0154;

  public static final int dis_sa_icon = 0x7f0f0155;

  public static final int dis_sa_icon_chekced = 0x7f0f0156;

  public static final int disc_icon = 0x7f0f0157;

  public static final int discount_btn_bg = 0x7f0f0158;

  public static final int discount_flfd_bg = 0x7f0f0159;

  public static final int discount_jindu_bg = 0x7f0f015a;

  public static final int discount_jindu_bgs = 0x7f0f015b;

  public static final int discount_qjlj_bg = 0x7f0f015c;

  public static final int discount_shuo_bg = 0x7f0f015d;

  public static final int discount_text_bg = 0x7f0f015e;

  public static final int discount_top_bg = 0x7f0f015f;

  public static final int discount_zsfw_bg = 0x7f0f0160;

  public static final int discount_zszk_bg = 0x7f0f0161;

  public static final int dlg_add_child_bg = 0x7f0f0162;

  public static final int dlg_add_child_header_bg = 0x7f0f0163;

  public static final int dlg_close_icon = 0x7f0f0164;

  public static final int dot_signer = 0x7f0f0165;

  public static final int dot_unsign = 0x7f0f0166;

  /**
   * dotted_lin (0x0167) follows dot_unsign (0x0166) because "dot_" sorts below "dott".
   */
  public static final int dotted_lin = 0x7f0f0167;

  public static final int down_arrows_333333_icon = 0x7f0f0168;

  public static final int down_arrows_666666_icon = 0x7f0f0169;

  public static final int down_arrows_black_icon = 0x7f0f016a;

  public static final int down_arrows_country_icon = 0x7f0f016b;

  public static final int down_arrows_icon = 0x7f0f016c;

  public static final int down_load_progress_bubble_icon = 0x7f0f016d;

  public static final int down_load_rocket_icon = 0x7f0f016e;

  public static final int down_load_sure_btn = 0x7f0f016f;

  public static final int down_quote_icon = 0x7f0f0170;

  public static final int download_icon = 0x7f0f0171;

  public static final int download_white_icon = 0x7f0f0172;

  public static final int dsh_book_icon = 0x7f0f0173;

  public static final int dsrs_icon = 0x7f0f0174;

  public static final int du_shu_hui = 0x7f0f0175;

  public static final int duihao_gray = 0x7f0f0176;

  public static final int duihao_icon = 0x7f0f0177;

  public static final int dyzx_bind_wx_icon = 0x7f0f0178;

  public static final int ec_gf_book_icon = 0x7f0f0179;

  public static final int ec_gf_clockin_icon = 0x7f0f017a;

  public static final int ec_gf_course_icon = 0x7f0f017b;

  public static final int ec_gf_diary_icon = 0x7f0f017c;

  public static final int ec_gf_finger_icon = 0x7f0f017d;

  public static final int ec_gf_foot_icon = 0x7f0f017e;

  public static final int ec_gf_habit_fp_icon = 0x7f0f017f;

  public static final int ec_gf_habit_icon = 0x7f0f0180;

  public static final int ec_gf_task_fp_icon = 0x7f0f0181;

  public static final int ec_gf_task_icon = 0x7f0f0182;

  public static final int eca_title_close_icon = 0x7f0f0183;

  public static final int eca_top_bg = 0x7f0f0184;

  public static final int edit_cancel_icon = 0x7f0f0185;

  public static final int edit_modify = 0x7f0f0186;

  public static final int education_appraiser_bg = 0x7f0f0187;

  public static final int education_appraiser_icon = 0x7f0f0188;

  public static final int education_guide_bg = 0x7f0f0189;

  public static final int education_guide_icon = 0x7f0f018a;

  public static final int education_trainer_bg = 0x7f0f018b;

  public static final int education_trainer_icon = 0x7f0f018c;

  public static final int education_training_bg = 0x7f0f018d;

  public static final int education_training_icon = 0x7f0f018e;

  public static final int education_tutor_bg = 0x7f0f018f;

  public static final int education_tutor_icon = 0x7f0f0190;

  public static final int emo_bank_top_bg = 0x7f0f0191;

  public static final int eualua_code_manage_orange_bg = 0x7f0f0192;

  public static final int eualua_code_manage_pink_bg = 0x7f0f0193;

  public static final int eualua_code_manage_violet_bg = 0x7f0f0194;

  public static final int eualua_code_manage_yollew_bg = 0x7f0f0195;

  public static final int eualua_system_orange_bg = 0x7f0f0196;

  public static final int eualua_system_pink_bg = 0x7f0f0197;

  public static final int eualua_system_violet_bg = 0x7f0f0198;

  public static final int eualua_system_yollew_bg = 0x7f0f0199;

  public static final int eva_fm_add_child_icon = 0x7f0f019a;

  public static final int eval_del = 0x7f0f019b;

  public static final int eval_proposal_bg = 0x7f0f019c;

  public static final int eval_proposal_title_bg1 = 0x7f0f019d;

  public static final int eval_proposal_title_bg2 = 0x7f0f019e;

  public static final int eval_proposal_title_bg3 = 0x7f0f019f;

  public static final int eval_proposal_title_bg4 = 0x7f0f01a0;

  /**
   * eval_proposal_title_bg1 to bg5 take 0x019d to 0x01a1, so bg5 = 0x019d + 4 only while the five
   * names stay next to each other.
   */
  public static final int eval_proposal_title_bg5 = 0x7f0f01a1;

  public static final int eval_proposal_top_article_bg = 0x7f0f01a2;

  public static final int eval_proposal_top_bg = 0x7f0f01a3;

  public static final int evalua_answer_checked_icon = 0x7f0f01a4;

  public static final int evalua_corner_mark_icon = 0x7f0f01a5;

  public static final int evalua_report_uptime_icon = 0x7f0f01a6;

  /**
   * evaluacode (0x01a7) follows evalua_report_uptime_icon (0x01a6) because "evalua_" sorts below
   * "evaluac".
   */
  public static final int evaluacode = 0x7f0f01a7;

  public static final int evaluareport = 0x7f0f01a8;

  public static final int evaluation_bg = 0x7f0f01a9;

  public static final int evaluation_code = 0x7f0f01aa;

  public static final int evaluation_code_bg = 0x7f0f01ab;

  public static final int evaluation_eval_item_img = 0x7f0f01ac;

  public static final int evaluation_logo = 0x7f0f01ad;

  public static final int evaluation_report = 0x7f0f01ae;

  public static final int evaluation_report_icon = 0x7f0f01af;

  public static final int evaluation_tag = 0x7f0f01b0;

  public static final int evalue_checked_icon = 0x7f0f01b1;

  public static final int evalue_def_icon = 0x7f0f01b2;

  public static final int excellence_parents_certificate = 0x7f0f01b3;

  public static final int excellent_parents = 0x7f0f01b4;

  public static final int excl_cus_pb_right_icon = 0x7f0f01b5;

  public static final int excl_cusmade_frg_msg_icon = 0x7f0f01b6;

  public static final int excl_cusmade_frg_top_bg = 0x7f0f01b7;

  public static final int exclcm_deleteiv = 0x7f0f01b8;

  public static final int exclcm_frg_amend_lplan_add_bg = 0x7f0f01b9;

  public static final int exclcm_frg_amend_lplan_add_icon = 0x7f0f01ba;

  public static final int exclcm_frg_amend_lplan_edit_icon = 0x7f0f01bb;

  public static final int exclcm_frg_amend_lplan_icon = 0x7f0f01bc;

  public static final int exclcm_frg_cc_details_icon = 0x7f0f01bd;

  public static final int exclcm_frg_childsex_b_nan_img = 0x7f0f01be;

  public static final int exclcm_frg_childsex_b_nv_img = 0x7f0f01bf;

  public static final int exclcm_frg_childsex_m_nan_img = 0x7f0f01c0;

  public static final int exclcm_frg_childsex_m_nv_img = 0x7f0f01c1;

  public static final int exclcm_frg_plan_list_item_bg = 0x7f0f01c2;

  public static final int exclcm_frg_plan_list_item_title_bg = 0x7f0f01c3;

  public static final int exclcm_frg_stage_list_item_bg = 0x7f0f01c4;

  public static final int exclcm_frg_topmsg_trumpet_icon = 0x7f0f01c5;

  public static final int exclcm_frg_uf_ai_appraise_icon = 0x7f0f01c6;

  public static final int exclcm_frg_uf_comple_label_icon = 0x7f0f01c7;

  public static final int exclcm_frg_userinfo_bb_img = 0x7f0f01c8;

  public static final int exclcm_frg_userinfo_ez_img = 0x7f0f01c9;

  public static final int exclcm_frg_userinfo_mm_img = 0x7f0f01ca;

  public static final int exclcm_frg_userinfo_ne_img = 0x7f0f01cb;

  public static final int exclcm_frg_userinfo_nn_img = 0x7f0f01cc;

  public static final int exclcm_frg_userinfo_yy_img = 0x7f0f01cd;

  public static final int exclcm_frg_xy_df_checked_icon = 0x7f0f01ce;

  public static final int exclcm_frg_xy_df_icon = 0x7f0f01cf;

  public static final int exclcm_frg_xy_plan_card_bg = 0x7f0f01d0;

  public static final int exclcm_frg_xy_plan_no_pg_img = 0x7f0f01d1;

  public static final int exclcm_growup_icon = 0x7f0f01d2;

  public static final int exclcm_not_selected = 0x7f0f01d3;

  public static final int exclcm_query_icon = 0x7f0f01d4;

  public static final int exclcm_right_arrows_icon = 0x7f0f01d5;

  public static final int exclcm_selected = 0x7f0f01d6;

  public static final int exclcm_track_icon = 0x7f0f01d7;

  public static final int exclu_cus_made_gg_img = 0x7f0f01d8;

  public static final int exclus_parent_no_data_await_icon = 0x7f0f01d9;

  public static final int exclus_parent_no_data_goeval_icon = 0x7f0f01da;

  public static final int exclus_parent_no_data_query_icon = 0x7f0f01db;

  public static final int expect_icon = 0x7f0f01dc;

  public static final int experience_card_dialog_bg = 0x7f0f01dd;

  public static final int experience_card_dialog_check = 0x7f0f01de;

  public static final int experience_card_dialog_icon = 0x7f0f01df;

  public static final int experience_card_dialog_item_icon = 0x7f0f01e0;

  public static final int expert_ask = 0x7f0f01e1;

  public static final int expert_bg = 0x7f0f01e2;

  public static final int expert_issue_detail_hint_icon = 0x7f0f01e3;

  public static final int expert_num_bg = 0x7f0f01e4;

  public static final int expert_quest_icon = 0x7f0f01e5;

  public static final int expert_question_icon = 0x7f0f01e6;

  public static final int expert_teams = 0x7f0f01e7;

  public static final int experts = 0x7f0f01e8;

  public static final int experts_focused = 0x7f0f01e9;

  public static final int experts_home_bg = 0x7f0f01ea;

  public static final int experts_home_certification = 0x7f0f01eb;

  public static final int experts_home_said = 0x7f0f01ec;

  public static final int experts_home_share = 0x7f0f01ed;

  public static final int experts_questions = 0x7f0f01ee;

  public static final int fabu_shangchuan = 0x7f0f01ef;

  public static final int fabu_tupian_shanchu = 0x7f0f01f0;

  public static final int face_auth_top_icon = 0x7f0f01f1;

  public static final int failure_item_img = 0x7f0f01f2;

  public static final int fam_bank_blesnes_bank_icon = 0x7f0f01f3;

  public static final int fam_bank_emot_bank_icon = 0x7f0f01f4;

  public static final int fam_bank_growup_bank_icon = 0x7f0f01f5;

  public static final int fam_bank_health_bank_icon = 0x7f0f01f6;

  public static final int fam_coupon_have_been_used_icon = 0x7f0f01f7;

  public static final int fam_coupon_icon = 0x7f0f01f8;

  public static final int fam_coupon_lose_efficacy_icon = 0x7f0f01f9;

  public static final int fam_edu_smart_team_btn_bg = 0x7f0f01fa;

  public static final int fam_edu_smart_team_btn_icon = 0x7f0f01fb;

  public static final int fam_evaluation_clear = 0x7f0f01fc;

  public static final int fam_evaluation_ic = 0x7f0f01fd;

  public static final int fam_evaluation_report = 0x7f0f01fe;

  /**
   * This name takes 0x01ff and the next, fam_fp_card_icon, takes 0x0200 (512 decimal). The lower
   * half is one plain count, so going from 0x01ff to 0x0200 is a normal increment.
   */
  public static final int fam_evaluationle_ft = 0x7f0f01ff;

  public static final int fam_fp_card_icon = 0x7f0f0200;

  public static final int fam_fp_dis_coupon_icon = 0x7f0f0201;

  public static final int fam_fp_fm_icon = 0x7f0f0202;

  public static final int fam_fp_lucky_spot_icon = 0x7f0f0203;

  public static final int fam_grow_up_nodata_bg = 0x7f0f0204;

  public static final int fam_growth_acc_study_camp_icon = 0x7f0f0205;

  public static final int fam_growth_bottm_rights_icon = 0x7f0f0206;

  public static final int fam_growth_calendar_icon = 0x7f0f0207;

  public static final int fam_growth_centre_icon = 0x7f0f0208;

  public static final int fam_growth_down_green_icon = 0x7f0f0209;

  public static final int fam_growth_down_icon = 0x7f0f020a;

  public static final int fam_growth_live_stream_icon = 0x7f0f020b;

  public static final int fam_growth_off_line_course_icon = 0x7f0f020c;

  public static final int fam_growth_profess_courses_icon = 0x7f0f020d;

  public static final int fam_growth_public_benef_course_icon = 0x7f0f020e;

  public static final int fam_growth_small_centre_icon = 0x7f0f020f;

  public static final int fam_growth_up_icon = 0x7f0f0210;

  public static final int fam_growth_up_red_icon = 0x7f0f0211;

  public static final int fam_growth_yb_doctor_ai_icon = 0x7f0f0212;

  public static final int fam_member_fun_item_bg = 0x7f0f0213;

  public static final int fam_member_grow_up_icon = 0x7f0f0214;

  public static final int fam_member_top_add_fam_icon = 0x7f0f0215;

  public static final int fam_member_top_bg = 0x7f0f0216;

  public static final int fam_member_track_icon = 0x7f0f0217;

  public static final int fam_no_use_bg = 0x7f0f0218;

  public static final int fam_plan_pan_member_right_icon = 0x7f0f0219;

  public static final int fam_records_top_bg = 0x7f0f021a;

  public static final int fam_records_top_no_sign_bg = 0x7f0f021b;

  public static final int fam_report_back = 0x7f0f021c;

  public static final int fam_report_ic = 0x7f0f021d;

  public static final int fam_track_ai_rewrite_btn_icon = 0x7f0f021e;

  public static final int fam_track_ai_write_again_btn_icon = 0x7f0f021f;

  public static final int fam_track_ai_write_btn_icon = 0x7f0f0220;

  public static final int fam_track_bussness_icon = 0x7f0f0221;

  public static final int fam_track_card_icon = 0x7f0f0222;

  public static final int fam_track_comm_list_no_img_bg = 0x7f0f0223;

  public static final int fam_track_coupon_icon = 0x7f0f0224;

  public static final int fam_track_course_icon = 0x7f0f0225;

  public static final int fam_track_del_menu_bg = 0x7f0f0226;

  public static final int fam_track_del_menu_icon = 0x7f0f0227;

  public static final int fam_track_fd_icon = 0x7f0f0228;

  public static final int fam_track_img_del_icon = 0x7f0f0229;

  public static final int fam_track_live_icon = 0x7f0f022a;

  public static final int fam_track_major_icon = 0x7f0f022b;

  public static final int fam_track_member_icon = 0x7f0f022c;

  public static final int fam_track_record_icon = 0x7f0f022d;

  public static final int fam_track_rigth_date_icon = 0x7f0f022e;

  public static final int fam_track_service_icon = 0x7f0f022f;

  /**
   * family_add_icon (0x0230) comes right after fam_track_service_icon (0x022f) because "fam_"
   * sorts below "fami".
   */
  public static final int family_add_icon = 0x7f0f0230;

  public static final int family_add_member_child_color = 0x7f0f0231;

  public static final int family_add_member_child_gray = 0x7f0f0232;

  public static final int family_add_member_child_select = 0x7f0f0233;

  public static final int family_add_member_lock = 0x7f0f0234;

  public static final int family_add_member_selected = 0x7f0f0235;

  public static final int family_add_member_unselected = 0x7f0f0236;

  public static final int family_add_member_wife_color = 0x7f0f0237;

  public static final int family_add_member_wife_gray = 0x7f0f0238;

  public static final int family_add_member_wife_select = 0x7f0f0239;

  /**
   * family_addmember_title (0x023a) follows family_add_member_wife_select (0x0239) because
   * "family_add_" sorts below "family_addm".
   */
  public static final int family_addmember_title = 0x7f0f023a;

  public static final int family_growth_top_bg = 0x7f0f023b;

  public static final int family_happy_point = 0x7f0f023c;

  public static final int family_list_del = 0x7f0f023d;

  public static final int family_melber_call_icon = 0x7f0f023e;

  public static final int family_member_clan_arrow_right = 0x7f0f023f;

  public static final int family_member_clan_icon = 0x7f0f0240;

  public static final int family_member_emergency_icon = 0x7f0f0241;

  public static final int family_member_emergency_red_icon = 0x7f0f0242;

  public static final int family_member_growup_plan_line_bg = 0x7f0f0243;

  public static final int family_member_householder_icon = 0x7f0f0244;

  public static final int family_member_list_add_icon = 0x7f0f0245;

  public static final int family_member_list_top_icon = 0x7f0f0246;

  public static final int family_member_top_bg = 0x7f0f0247;

  public static final int family_member_top_bg1 = 0x7f0f0248;

  public static final int family_member_top_bg2 = 0x7f0f0249;

  public static final int family_rights_and_interests_icon = 0x7f0f024a;

  public static final int family_study_plan_bg = 0x7f0f024b;

  public static final int family_study_plan_member_icon = 0x7f0f024c;

  public static final int family_track_comment_icon = 0x7f0f024d;

  public static final int family_track_share_icon = 0x7f0f024e;

  public static final int family_tree_avatar_child = 0x7f0f024f;

  public static final int family_tree_avatar_child_girl = 0x7f0f0250;

  public static final int family_tree_avatar_father = 0x7f0f0251;

  public static final int family_tree_avatar_grandma = 0x7f0f0252;

  public static final int family_tree_avatar_grandma_maternal = 0x7f0f0253;

  public static final int family_tree_avatar_grandpa = 0x7f0f0254;

  public static final int family_tree_avatar_grandpa_maternal = 0x7f0f0255;

  public static final int family_tree_avatar_mother = 0x7f0f0256;

  public static final int family_tree_gender_female = 0x7f0f0257;

  public static final int family_tree_gender_male = 0x7f0f0258;

  public static final int family_type_bg = 0x7f0f0259;

  public static final int far_set_icon = 0x7f0f025a;

  public static final int fd_icon = 0x7f0f025b;

  public static final int fenxiang = 0x7f0f025c;

  public static final int fifteen_twthree_left_tree_icon = 0x7f0f025d;

  public static final int fifty_left_falls_icon = 0x7f0f025e;

  public static final int find_opt_con_info_bg = 0x7f0f025f;

  public static final int floating_window_icon = 0x7f0f0260;

  public static final int fm_growup_board_icon = 0x7f0f0261;

  public static final int fm_icon = 0x7f0f0262;

  public static final int fm_mem_child_type_expl_icon = 0x7f0f0263;

  public static final int fma_track_add_img_icon = 0x7f0f0264;

  public static final int fnk_book_icon = 0x7f0f0265;

  public static final int forward_image = 0x7f0f0266;

  public static final int fr_add_img_icon = 0x7f0f0267;

  public static final int fr_delete_gray_icon = 0x7f0f0268;

  public static final int fr_delete_icon = 0x7f0f0269;

  public static final int fr_node_icon = 0x7f0f026a;

  public static final int fr_top_sure_black_icon = 0x7f0f026b;

  public static final int fr_top_sure_icon = 0x7f0f026c;

  public static final int friends_and_relatives_bg = 0x7f0f026d;

  public static final int future_cus_made_gg_img = 0x7f0f026e;

  public static final int gd_local = 0x7f0f026f;

  public static final int get_integral_bg = 0x7f0f0270;

  public static final int get_integral_btn = 0x7f0f0271;

  public static final int get_integral_btn_no = 0x7f0f0272;

  public static final int gf_kf = 0x7f0f0273;

  public static final int gift_bg = 0x7f0f0274;

  public static final int girl_growup_icon = 0x7f0f0275;

  public static final int give_a_like_off = 0x7f0f0276;

  public static final int give_a_like_on = 0x7f0f0277;

  public static final int give_a_reward_icon = 0x7f0f0278;

  public static final int gkk_book_icon = 0x7f0f0279;

  public static final int good_parents_certificate = 0x7f0f027a;

  public static final int good_parents_detail_bg = 0x7f0f027b;

  public static final int good_parents_detail_img = 0x7f0f027c;

  public static final int goods_detail_tjicon = 0x7f0f027d;

  public static final int goodsw_detail_bottom_back = 0x7f0f027e;

  public static final int grade_award_bg = 0x7f0f027f;

  public static final int grade_checked_icon = 0x7f0f0280;

  public static final int grade_checked_line_icon = 0x7f0f0281;

  public static final int grade_icon = 0x7f0f0282;

  /**
   * grade_icon1 (0x0283) falls between grade_icon (0x0282) and grade_unchecked_icon (0x0284), so
   * the suffixed name sits right after its base name.
   */
  public static final int grade_icon1 = 0x7f0f0283;

  public static final int grade_unchecked_icon = 0x7f0f0284;

  public static final int grade_unchecked_line_icon = 0x7f0f0285;

  public static final int gradual_change_cir_rec_icon = 0x7f0f0286;

  public static final int grandson_icon_0 = 0x7f0f0287;

  public static final int graph_bg = 0x7f0f0288;

  public static final int gray_btn_bg = 0x7f0f0289;

  public static final int gray_left_arch_icon = 0x7f0f028a;

  public static final int gray_right_arch_icon = 0x7f0f028b;

  public static final int grey_bg_icon = 0x7f0f028c;

  public static final int grey_circular_bead_bg_icon = 0x7f0f028d;

  public static final int grow_up_learn_plan_icon = 0x7f0f028e;

  public static final int growth_detail_top_bg = 0x7f0f028f;

  public static final int guide_bg = 0x7f0f0290;

  public static final int guide_check_orange = 0x7f0f0291;

  /**
   * guide_f2_step_1 to guide_f2_step_8 take 0x0292 to 0x0299, so step n is 0x0291 + n; for example
   * step 5 is 0x0296. This holds only while no name sorts inside the run.
   */
  public static final int guide_f2_step_1 = 0x7f0f0292;

  public static final int guide_f2_step_2 = 0x7f0f0293;

  public static final int guide_f2_step_3 = 0x7f0f0294;

  public static final int guide_f2_step_4 = 0x7f0f0295;

  public static final int guide_f2_step_5 = 0x7f0f0296;

  public static final int guide_f2_step_6 = 0x7f0f0297;

  public static final int guide_f2_step_7 = 0x7f0f0298;

  public static final int guide_f2_step_8 = 0x7f0f0299;

  public static final int guide_icon_check_green = 0x7f0f029a;

  public static final int guide_icon_circle = 0x7f0f029b;

  public static final int guide_icon_document = 0x7f0f029c;

  public static final int guide_icon_home = 0x7f0f029d;

  public static final int guide_icon_robot = 0x7f0f029e;

  public static final int guide_icon_rocket = 0x7f0f029f;

  public static final int guide_icon_trophy = 0x7f0f02a0;

  public static final int gw_like_on = 0x7f0f02a1;

  public static final int h_shadow = 0x7f0f02a2;

  public static final int habit_plan_bg_1 = 0x7f0f02a3;

  public static final int habit_plan_bg_2 = 0x7f0f02a4;

  public static final int habit_plan_discuss_tab_bg = 0x7f0f02a5;

  public static final int habit_plan_join_user_tab_bg = 0x7f0f02a6;

  public static final int had_integral_btn = 0x7f0f02a7;

  public static final int has_the_play = 0x7f0f02a8;

  public static final int hbk_book_icon = 0x7f0f02a9;

  public static final int heal_bank_top_bg = 0x7f0f02aa;

  public static final int hltb_icon = 0x7f0f02ab;

  public static final int home_activity_address = 0x7f0f02ac;

  public static final int home_activity_bg = 0x7f0f02ad;

  public static final int home_activity_sign_up = 0x7f0f02ae;

  public static final int home_activity_time = 0x7f0f02af;

  public static final int home_bottom_bg = 0x7f0f02b0;

  public static final int home_bottom_customized = 0x7f0f02b1;

  public static final int home_bottom_line = 0x7f0f02b2;

  public static final int home_bottom_vip = 0x7f0f02b3;

  public static final int home_circle_icon = 0x7f0f02b4;

  public static final int home_consult = 0x7f0f02b5;

  public static final int home_dd_bg = 0x7f0f02b6;

  public static final int home_dd_ic = 0x7f0f02b7;

  public static final int home_dd_view = 0x7f0f02b8;

  public static final int home_detail_share = 0x7f0f02b9;

  public static final int home_directory_live = 0x7f0f02ba;

  public static final int home_evaluation = 0x7f0f02bb;

  public static final int home_expert_bg = 0x7f0f02bc;

  public static final int home_grade_circle_sel = 0x7f0f02bd;

  public static final int home_grade_circle_unsel = 0x7f0f02be;

  public static final int home_ic_bg = 0x7f0f02bf;

  public static final int home_instrustor = 0x7f0f02c0;

  public static final int home_lear_a_icon = 0x7f0f02c1;

  public static final int home_lear_b_icon = 0x7f0f02c2;

  public static final int home_live_bf = 0x7f0f02c3;

  public static final int home_live_bg = 0x7f0f02c4;

  public static final int home_live_data = 0x7f0f02c5;

  public static final int home_live_ic = 0x7f0f02c6;

  public static final int home_live_icon = 0x7f0f02c7;

  public static final int home_live_kaibo = 0x7f0f02c8;

  public static final int home_live_line = 0x7f0f02c9;

  public static final int home_live_name_bg = 0x7f0f02ca;

  public static final int home_live_rbg = 0x7f0f02cb;

  public static final int home_live_study = 0x7f0f02cc;

  public static final int home_live_time = 0x7f0f02cd;

  public static final int home_live_xj = 0x7f0f02ce;

  public static final int home_loca_ic = 0x7f0f02cf;

  public static final int home_love_icon = 0x7f0f02d0;

  public static final int home_offline_courses = 0x7f0f02d1;

  public static final int home_offline_icon = 0x7f0f02d2;

  public static final int home_professional = 0x7f0f02d3;

  public static final int home_public = 0x7f0f02d4;

  public static final int home_pxy_ic = 0x7f0f02d5;

  public static final int home_pxy_ic_2 = 0x7f0f02d6;

  public static final int home_recommend_icon = 0x7f0f02d7;

  public static final int home_remind_icon = 0x7f0f02d8;

  public static final int home_remind_sel = 0x7f0f02d9;

  public static final int home_remind_unsel = 0x7f0f02da;

  public static final int home_right_arrow = 0x7f0f02db;

  public static final int home_sport_love = 0x7f0f02dc;

  public static final int home_stu_headset = 0x7f0f02dd;

  public static final int home_stu_headsets = 0x7f0f02de;

  public static final int home_stu_msg = 0x7f0f02df;

  public static final int home_stu_search = 0x7f0f02e0;

  public static final int home_stu_search_bg = 0x7f0f02e1;

  public static final int home_study_camp = 0x7f0f02e2;

  public static final int home_tab_bg = 0x7f0f02e3;

  public static final int home_tab_icon = 0x7f0f02e4;

  public static final int home_tab_yellow_icon = 0x7f0f02e5;

  public static final int home_tips = 0x7f0f02e6;

  public static final int home_top_img = 0x7f0f02e7;

  public static final int home_vip = 0x7f0f02e8;

  public static final int home_wenda_icon = 0x7f0f02e9;

  public static final int home_wenda_msg = 0x7f0f02ea;

  public static final int home_wore_tip_bg = 0x7f0f02eb;

  public static final int home_xggc_ic_2 = 0x7f0f02ec;

  public static final int home_xxk_ic = 0x7f0f02ed;

  public static final int home_xxk_ic_2 = 0x7f0f02ee;

  public static final int home_ybbd_bg = 0x7f0f02ef;

  public static final int home_ybbd_new_btn = 0x7f0f02f0;

  public static final int home_ybbd_new_deco = 0x7f0f02f1;

  public static final int home_ybbd_new_title = 0x7f0f02f2;

  public static final int home_yidoctor_float_icon = 0x7f0f02f3;

  public static final int home_yxfm_ic = 0x7f0f02f4;

  public static final int home_zg_ic = 0x7f0f02f5;

  public static final int home_zpjx_ic = 0x7f0f02f6;

  public static final int home_zx_bg = 0x7f0f02f7;

  public static final int home_zyjh_ic = 0x7f0f02f8;

  public static final int home_zyjz_ic = 0x7f0f02f9;

  public static final int home_zyk_ic = 0x7f0f02fa;

  public static final int home_zyk_ic_2 = 0x7f0f02fb;

  /**
   * homepage_focus (0x02fc) comes after the whole home_ group, which ends with home_zyk_ic_2 at
   * 0x02fb, because '_' sorts below 'p'.
   */
  public static final int homepage_focus = 0x7f0f02fc;

  public static final int homework_book = 0x7f0f02fd;

  public static final int hot_applying_icon = 0x7f0f02fe;

  public static final int hot_fire_icon = 0x7f0f02ff;

  public static final int hot_search = 0x7f0f0300;

  public static final int huo_dong = 0x7f0f0301;

  /**
   * The first ic_ entry (0x0302) because after "ic_" the digit '0' sorts below every letter,
   * including the 'a' of ic_add_child (0x0303).
   */
  public static final int ic_0_18_costomization = 0x7f0f0302;

  public static final int ic_add_child = 0x7f0f0303;

  public static final int ic_answer = 0x7f0f0304;

  public static final int ic_answer_selected = 0x7f0f0305;

  public static final int ic_answer_unselected = 0x7f0f0306;

  /**
   * ic_answered (0x0307) follows ic_answer_unselected (0x0306) because "ic_answer_" sorts below
   * "ic_answere".
   */
  public static final int ic_answered = 0x7f0f0307;

  public static final int ic_ask = 0x7f0f0308;

  public static final int ic_avatar_shape = 0x7f0f0309;

  public static final int ic_back = 0x7f0f030a;

  public static final int ic_baike_bg = 0x7f0f030b;

  public static final int ic_baike_like = 0x7f0f030c;

  public static final int ic_baike_list_img = 0x7f0f030d;

  public static final int ic_baike_unlike = 0x7f0f030e;

  public static final int ic_book_shape = 0x7f0f030f;

  public static final int ic_butkong_bg = 0x7f0f0310;

  public static final int ic_certificate_award = 0x7f0f0311;

  public static final int ic_certificate_study = 0x7f0f0312;

  public static final int ic_check_level = 0x7f0f0313;

  public static final int ic_check_no_level = 0x7f0f0314;

  public static final int ic_check_ybbd_bg = 0x7f0f0315;

  public static final int ic_check_ybbd_bgzy = 0x7f0f0316;

  public static final int ic_checked_bg = 0x7f0f0317;

  public static final int ic_chevron_down = 0x7f0f0318;

  public static final int ic_chevron_up = 0x7f0f0319;

  public static final int ic_ckbg_baike_bg = 0x7f0f031a;

  public static final int ic_ckzs_baike_bg = 0x7f0f031b;

  public static final int ic_close_dialog = 0x7f0f031c;

  public static final int ic_closureimage = 0x7f0f031d;

  public static final int ic_completed = 0x7f0f031e;

  public static final int ic_country_cn = 0x7f0f031f;

  public static final int ic_country_hk = 0x7f0f0320;

  public static final int ic_country_mo = 0x7f0f0321;

  public static final int ic_cust_evaluation_bg = 0x7f0f0322;

  public static final int ic_dynamic = 0x7f0f0323;

  public static final int ic_dz_counselling_bg = 0x7f0f0324;

  public static final int ic_dz_rights_counselling_bg = 0x7f0f0325;

  public static final int ic_dzonsubscribe_bg = 0x7f0f0326;

  public static final int ic_edit_bg = 0x7f0f0327;

  public static final int ic_edit_deposit = 0x7f0f0328;

  public static final int ic_end_pay = 0x7f0f0329;

  public static final int ic_eval_map_pic = 0x7f0f032a;

  public static final int ic_eval_map_record_pic = 0x7f0f032b;

  public static final int ic_exclcust_bg = 0x7f0f032c;

  public static final int ic_exclusive_plan_section_tag = 0x7f0f032d;

  public static final int ic_exclusive_plan_task_tag = 0x7f0f032e;

  public static final int ic_fam_rights = 0x7f0f032f;

  public static final int ic_family_election = 0x7f0f0330;

  public static final int ic_family_identity_bg = 0x7f0f0331;

  public static final int ic_family_identity_bg1 = 0x7f0f0332;

  public static final int ic_family_journal = 0x7f0f0333;

  public static final int ic_filings_bg = 0x7f0f0334;

  public static final int ic_find_bg = 0x7f0f0335;

  public static final int ic_friend_item_note = 0x7f0f0336;

  public static final int ic_full_system_category_2 = 0x7f0f0337;

  /**
   * Takes 0x0338, after ic_full_system_category_2 (0x0337), because the names first differ at
   * "syst" and "sysy", and 't' sorts below 'y'.
   */
  public static final int ic_full_sysytem_category = 0x7f0f0338;

  public static final int ic_go_evaluation = 0x7f0f0339;

  public static final int ic_go_wallet = 0x7f0f033a;

  public static final int ic_grqy_bg = 0x7f0f033b;

  public static final int ic_gth_bg = 0x7f0f033c;

  public static final int ic_habit_category = 0x7f0f033d;

  public static final int ic_habit_category_2 = 0x7f0f033e;

  public static final int ic_habit_category_3 = 0x7f0f033f;

  public static final int ic_head_bg = 0x7f0f0340;

  public static final int ic_home_find_bg = 0x7f0f0341;

  public static final int ic_home_find_bgzy = 0x7f0f0342;

  public static final int ic_home_find_ic = 0x7f0f0343;

  public static final int ic_home_find_iczy = 0x7f0f0344;

  public static final int ic_identity_bg = 0x7f0f0345;

  public static final int ic_identity_unsupported = 0x7f0f0346;

  public static final int ic_is_questionnaire = 0x7f0f0347;

  public static final int ic_is_registered = 0x7f0f0348;

  public static final int ic_is_withdraw = 0x7f0f0349;

  public static final int ic_item_right = 0x7f0f034a;

  public static final int ic_kong_bg = 0x7f0f034b;

  /**
   * The lower half 0x034c is 844 in decimal; ic_launcher_round follows at 0x034d because a name
   * that is a prefix of another sorts first.
   */
  public static final int ic_launcher = 0x7f0f034c;

  public static final int ic_launcher_round = 0x7f0f034d;

  public static final int ic_learned_icons = 0x7f0f034e;

  public static final int ic_level_baike_bg = 0x7f0f034f;

  public static final int ic_level_broadcast = 0x7f0f0350;

  public static final int ic_live_broadcast = 0x7f0f0351;

  public static final int ic_live_make = 0x7f0f0352;

  public static final int ic_live_zx = 0x7f0f0353;

  public static final int ic_livehm_bg = 0x7f0f0354;

  public static final int ic_mine_family = 0x7f0f0355;

  public static final int ic_myevaluation_report_time = 0x7f0f0356;

  public static final int ic_noremote_control = 0x7f0f0357;

  public static final int ic_not_registered = 0x7f0f0358;

  public static final int ic_on_questionnaire = 0x7f0f0359;

  public static final int ic_on_withdraw = 0x7f0f035a;

  public static final int ic_onsubscribe_bg = 0x7f0f035b;

  public static final int ic_operation = 0x7f0f035c;

  public static final int ic_pauseimage = 0x7f0f035d;

  public static final int ic_payment = 0x7f0f035e;

  public static final int ic_payment_bg = 0x7f0f035f;

  public static final int ic_phone_make = 0x7f0f0360;

  public static final int ic_phone_zx = 0x7f0f0361;

  public static final int ic_plan_detail_arrow = 0x7f0f0362;

  public static final int ic_plan_detail_card_bg = 0x7f0f0363;

  public static final int ic_plan_detail_entry = 0x7f0f0364;

  public static final int ic_plan_next_level_icon = 0x7f0f0365;

  public static final int ic_playimage = 0x7f0f0366;

  public static final int ic_point_bg = 0x7f0f0367;

  public static final int ic_progerss_bar = 0x7f0f0368;

  public static final int ic_qjqy_bg = 0x7f0f0369;

  public static final int ic_question_title_bg = 0x7f0f036a;

  public static final int ic_qyno_bg = 0x7f0f036b;

  public static final int ic_red_quotation = 0x7f0f036c;

  public static final int ic_refund = 0x7f0f036d;

  public static final int ic_register = 0x7f0f036e;

  public static final int ic_reply = 0x7f0f036f;

  public static final int ic_right_arrow = 0x7f0f0370;

  public static final int ic_rights_counselling_bg = 0x7f0f0371;

  public static final int ic_rights_evaluation_bg = 0x7f0f0372;

  public static final int ic_rights_zyfm_bg = 0x7f0f0373;

  public static final int ic_screen = 0x7f0f0374;

  public static final int ic_search = 0x7f0f0375;

  public static final int ic_search_clear = 0x7f0f0376;

  public static final int ic_select_child = 0x7f0f0377;

  public static final int ic_select_child_indicator = 0x7f0f0378;

  public static final int ic_select_expert = 0x7f0f0379;

  public static final int ic_set_identity_bg = 0x7f0f037a;

  public static final int ic_sign_icon = 0x7f0f037b;

  public static final int ic_signin_bg = 0x7f0f037c;

  public static final int ic_started = 0x7f0f037d;

  public static final int ic_study_current = 0x7f0f037e;

  public static final int ic_study_cursc = 0x7f0f037f;

  public static final int ic_study_search_back = 0x7f0f0380;

  public static final int ic_study_search_normal = 0x7f0f0381;

  public static final int ic_study_search_orange = 0x7f0f0382;

  public static final int ic_study_state_completed = 0x7f0f0383;

  public static final int ic_study_state_current = 0x7f0f0384;

  public static final int ic_study_state_todo = 0x7f0f0385;

  public static final int ic_study_unlocked = 0x7f0f0386;

  public static final int ic_subscribe_bg = 0x7f0f0387;

  public static final int ic_subscribe_head_bg = 0x7f0f0388;

  public static final int ic_subzyfm_bg = 0x7f0f0389;

  public static final int ic_switch_study_plan = 0x7f0f038a;

  public static final int ic_task = 0x7f0f038b;

  public static final int ic_tes_evaluation_bg = 0x7f0f038c;

  public static final int ic_test_data_bg = 0x7f0f038d;

  public static final int ic_todo_task = 0x7f0f038e;

  public static final int ic_top_search = 0x7f0f038f;

  public static final int ic_top_share = 0x7f0f0390;

  public static final int ic_top_share_white = 0x7f0f0391;

  public static final int ic_uncomplete = 0x7f0f0392;

  public static final int ic_unselect_child = 0x7f0f0393;

  public static final int ic_unstart = 0x7f0f0394;

  public static final int ic_urgent_is = 0x7f0f0395;

  public static final int ic_urgent_on = 0x7f0f0396;

  public static final int ic_vip365 = 0x7f0f0397;

  public static final int ic_vip_tab = 0x7f0f0398;

  public static final int ic_voice = 0x7f0f0399;

  public static final int ic_watch_live = 0x7f0f039a;

  public static final int ic_weixin_bg = 0x7f0f039b;

  public static final int ic_welcome = 0x7f0f039c;

  public static final int ic_white_clouds = 0x7f0f039d;

  public static final int ic_xk_baike_bg = 0x7f0f039e;

  public static final int ic_xk_checked_bg = 0x7f0f039f;

  public static final int ic_xk_dsh_bg = 0x7f0f03a0;

  public static final int ic_xk_dy_bg = 0x7f0f03a1;

  public static final int ic_xk_jz_bg = 0x7f0f03a2;

  public static final int ic_xk_ks_bg = 0x7f0f03a3;

  public static final int ic_xk_py_bg = 0x7f0f03a4;

  public static final int ic_xk_pyq_bg = 0x7f0f03a5;

  public static final int ic_xk_qt_bg = 0x7f0f03a6;

  public static final int ic_xk_sph_bg = 0x7f0f03a7;

  public static final int ic_xk_wxgzh_bg = 0x7f0f03a8;

  public static final int ic_xk_xhs_bg = 0x7f0f03a9;

  public static final int ic_xk_yysd_bg = 0x7f0f03aa;

  public static final int ic_xk_zb_bg = 0x7f0f03ab;

  public static final int ic_xk_zjls_bg = 0x7f0f03ac;

  public static final int ic_ybaidoctor_bg = 0x7f0f03ad;

  public static final int ic_ybs_profile = 0x7f0f03ae;

  public static final int ic_ys_baike_bg = 0x7f0f03af;

  public static final int ic_yxfm_bg = 0x7f0f03b0;

  public static final int ic_zg_bg = 0x7f0f03b1;

  public static final int ic_zs_baike_bg = 0x7f0f03b2;

  public static final int ic_zxxqxz_bg = 0x7f0f03b3;

  public static final int ic_zyjzgrxx_bg = 0x7f0f03b4;

  public static final int ic_zyjzpyjh_bg = 0x7f0f03b5;

  /**
   * icon_add_img (0x03b6) comes after the whole ic_ group, which ends with ic_zyjzpyjh_bg at
   * 0x03b5, because "ic_" sorts below "ico".
   */
  public static final int icon_add_img = 0x7f0f03b6;

  public static final int icon_address_navi = 0x7f0f03b7;

  public static final int icon_already_checked_in = 0x7f0f03b8;

  public static final int icon_anonymous_check = 0x7f0f03b9;

  public static final int icon_anonymous_checked = 0x7f0f03ba;

  public static final int icon_arrow_right_black = 0x7f0f03bb;

  public static final int icon_arrow_right_black_1 = 0x7f0f03bc;

  public static final int icon_camera = 0x7f0f03bd;

  public static final int icon_class_select = 0x7f0f03be;

  public static final int icon_dad_selected = 0x7f0f03bf;

  public static final int icon_dad_unselected = 0x7f0f03c0;

  public static final int icon_del_cir = 0x7f0f03c1;

  public static final int icon_dialog_free = 0x7f0f03c2;

  public static final int icon_down_araow = 0x7f0f03c3;

  public static final int icon_first_study_right = 0x7f0f03c4;

  public static final int icon_folder_check = 0x7f0f03c5;

  public static final int icon_folder_uncheck = 0x7f0f03c6;

  public static final int icon_follow_success = 0x7f0f03c7;

  public static final int icon_full_system_more = 0x7f0f03c8;

  public static final int icon_habit_reward = 0x7f0f03c9;

  public static final int icon_habit_reward_tag = 0x7f0f03ca;

  public static final int icon_habit_target = 0x7f0f03cb;

  public static final int icon_habit_target_tag = 0x7f0f03cc;

  public static final int icon_head_follow = 0x7f0f03cd;

  public static final int icon_home_work_right = 0x7f0f03ce;

  public static final int icon_image_back = 0x7f0f03cf;

  public static final int icon_image_background = 0x7f0f03d0;

  public static final int icon_image_checked = 0x7f0f03d1;

  public static final int icon_image_type = 0x7f0f03d2;

  public static final int icon_image_unchecked = 0x7f0f03d3;

  public static final int icon_info_family = 0x7f0f03d4;

  public static final int icon_info_me = 0x7f0f03d5;

  public static final int icon_info_son = 0x7f0f03d6;

  public static final int icon_info_son_bg = 0x7f0f03d7;

  public static final int icon_introduce_left = 0x7f0f03d8;

  public static final int icon_issue_title = 0x7f0f03d9;

  public static final int icon_live_detail_play = 0x7f0f03da;

  public static final int icon_live_time = 0x7f0f03db;

  public static final int icon_mine_plan_title = 0x7f0f03dc;

  public static final int icon_mom_selected = 0x7f0f03dd;

  public static final int icon_mom_unselected = 0x7f0f03de;

  public static final int icon_pre_registration = 0x7f0f03df;

  public static final int icon_preview_check = 0x7f0f03e0;

  public static final int icon_preview_uncheck = 0x7f0f03e1;

  public static final int icon_re = 0x7f0f03e2;

  public static final int icon_red_add = 0x7f0f03e3;

  public static final int icon_red_ring = 0x7f0f03e4;

  public static final int icon_right_triangle = 0x7f0f03e5;

  public static final int icon_search_wen = 0x7f0f03e6;

  public static final int icon_second_study_right = 0x7f0f03e7;

  public static final int icon_study_offline = 0x7f0f03e8;

  public static final int icon_studying = 0x7f0f03e9;

  public static final int icon_type_video = 0x7f0f03ea;

  public static final int icon_up_araow = 0x7f0f03eb;

  public static final int icon_video_pause = 0x7f0f03ec;

  public static final int icon_video_start = 0x7f0f03ed;

  public static final int identify_card_bg = 0x7f0f03ee;

  public static final int identity_ic = 0x7f0f03ef;

  public static final int img_habit_plan = 0x7f0f03f0;

  public static final int img_habit_plan_2 = 0x7f0f03f1;

  public static final int img_habit_share_plan = 0x7f0f03f2;

  public static final int imm_sign_in_icon = 0x7f0f03f3;

  public static final int income_analysis = 0x7f0f03f4;

  public static final int income_team = 0x7f0f03f5;

  public static final int inquire_course = 0x7f0f03f6;

  public static final int inquire_icon = 0x7f0f03f7;

  public static final int insight_ai_chat_btn = 0x7f0f03f8;

  public static final int insight_ai_doctor_avatar = 0x7f0f03f9;

  public static final int insight_card_bg = 0x7f0f03fa;

  public static final int insight_delete_icon = 0x7f0f03fb;

  public static final int insight_edit_icon = 0x7f0f03fc;

  public static final int insight_empty = 0x7f0f03fd;

  public static final int insight_menu_popup_bg = 0x7f0f03fe;

  public static final int insight_more_icon = 0x7f0f03ff;

  public static final int insight_page_bg = 0x7f0f0400;

  public static final int insight_plan_banner_bg = 0x7f0f0401;

  public static final int insight_plan_flag = 0x7f0f0402;

  public static final int insight_star_red = 0x7f0f0403;

  public static final int instructor_detail_bg = 0x7f0f0404;

  public static final int instructor_detail_book = 0x7f0f0405;

  public static final int instructor_detail_close = 0x7f0f0406;

  public static final int instructor_detail_college = 0x7f0f0407;

  public static final int instructor_detail_join = 0x7f0f0408;

  public static final int instructor_detail_open = 0x7f0f0409;

  public static final int instructor_detail_per = 0x7f0f040a;

  public static final int instructor_detail_wave = 0x7f0f040b;

  public static final int instructor_publicity = 0x7f0f040c;

  public static final int instructor_sign_up = 0x7f0f040d;

  public static final int instrustor_certificate = 0x7f0f040e;

  public static final int insufficientintegral_img = 0x7f0f040f;

  public static final int into_register_icon = 0x7f0f0410;

  public static final int invalid_gray_icon = 0x7f0f0411;

  public static final int invalid_icon = 0x7f0f0412;

  public static final int invite_a_friends = 0x7f0f0413;

  public static final int invite_bg = 0x7f0f0414;

  public static final int invite_code = 0x7f0f0415;

  public static final int invite_friend_dialog_bg = 0x7f0f0416;

  public static final int invite_friend_image = 0x7f0f0417;

  public static final int invite_friend_line = 0x7f0f0418;

  public static final int invite_friend_moments = 0x7f0f0419;

  public static final int invite_friend_moments_one = 0x7f0f041a;

  public static final int invite_friend_photo = 0x7f0f041b;

  public static final int invite_friend_photo1 = 0x7f0f041c;

  /**
   * invite_friend_photo_one (0x041d) comes after invite_friend_photo1 (0x041c) because '1' (0x31)
   * sorts below '_' (0x5F).
   */
  public static final int invite_friend_photo_one = 0x7f0f041d;

  public static final int invite_friend_wechat = 0x7f0f041e;

  public static final int invite_friend_wechat_one = 0x7f0f041f;

  public static final int invite_friends = 0x7f0f0420;

  public static final int invite_head_bg = 0x7f0f0421;

  public static final int invite_more = 0x7f0f0422;

  public static final int invite_phone = 0x7f0f0423;

  /**
   * invited_bg (0x0424) comes after the whole invite_ group, which ends with invite_phone at
   * 0x0423, because '_' sorts below 'd'.
   */
  public static final int invited_bg = 0x7f0f0424;

  public static final int invited_college = 0x7f0f0425;

  public static final int invited_no = 0x7f0f0426;

  public static final int invited_person_bg = 0x7f0f0427;

  public static final int invited_search = 0x7f0f0428;

  public static final int invited_who = 0x7f0f0429;

  public static final int invited_zxpq = 0x7f0f042a;

  public static final int is_evaluation_ic = 0x7f0f042b;

  public static final int is_ic_children = 0x7f0f042c;

  public static final int is_ic_dad = 0x7f0f042d;

  public static final int is_ic_grandfather = 0x7f0f042e;

  public static final int is_ic_grandma = 0x7f0f042f;

  public static final int is_ic_grandmother = 0x7f0f0430;

  public static final int is_ic_grandpa = 0x7f0f0431;

  public static final int is_ic_mom = 0x7f0f0432;

  /**
   * issue_img_icon (0x0433) follows is_ic_mom (0x0432) because "is_" sorts below "iss".
   */
  public static final int issue_img_icon = 0x7f0f0433;

  public static final int issue_popup_bg = 0x7f0f0434;

  public static final int issue_release = 0x7f0f0435;

  public static final int issue_video_icon = 0x7f0f0436;

  public static final int item_play_icon = 0x7f0f0437;

  public static final int iv_full_system_title_point_bg = 0x7f0f0438;

  public static final int iv_select_age_group = 0x7f0f0439;

  public static final int iv_select_age_group_white = 0x7f0f043a;

  public static final int iv_study_class_directory_cross_state_1 = 0x7f0f043b;

  public static final int jnh_book_icon = 0x7f0f043c;

  public static final int join_approval_ok = 0x7f0f043d;

  public static final int join_approval_time = 0x7f0f043e;

  public static final int join_top_bg_bl = 0x7f0f043f;

  public static final int join_top_bg_tr = 0x7f0f0440;

  public static final int join_top_time = 0x7f0f0441;

  public static final int kb_card_on_bg = 0x7f0f0442;

  public static final int kc_card_bg = 0x7f0f0443;

  public static final int kc_card_line_icon = 0x7f0f0444;

  public static final int kc_card_line_used_icon = 0x7f0f0445;

  public static final int kc_card_no_used_bg = 0x7f0f0446;

  public static final int kc_card_used_bg = 0x7f0f0447;

  public static final int kc_card_user_lx = 0x7f0f0448;

  public static final int kc_card_vip_icon = 0x7f0f0449;

  public static final int kc_card_vip_icon_yy = 0x7f0f044a;

  public static final int last_icon = 0x7f0f044b;

  public static final int learn_earlier = 0x7f0f044c;

  public static final int learn_excellence_parents = 0x7f0f044d;

  public static final int learn_excellence_parents_bg = 0x7f0f044e;

  public static final int learn_exclcm_not_selected = 0x7f0f044f;

  public static final int learn_exclcm_selected = 0x7f0f0450;

  public static final int learn_good_parents = 0x7f0f0451;

  public static final int learn_good_parents_bg = 0x7f0f0452;

  public static final int learn_level_not_selected = 0x7f0f0453;

  public static final int learn_level_selected = 0x7f0f0454;

  public static final int learn_list_people_learn_a = 0x7f0f0455;

  public static final int learn_opt_clean_right_icon = 0x7f0f0456;

  public static final int learn_opt_con_info_bg = 0x7f0f0457;

  public static final int learn_opt_conio_item_right_icon = 0x7f0f0458;

  public static final int learn_phan_selexclro_close_icon = 0x7f0f0459;

  public static final int learn_plan_add_plan_btn_icon = 0x7f0f045a;

  public static final int learn_study_class = 0x7f0f045b;

  public static final int learn_study_class_bg = 0x7f0f045c;

  public static final int learn_today = 0x7f0f045d;

  public static final int learn_vip_bg = 0x7f0f045e;

  public static final int learn_wise_parents = 0x7f0f045f;

  public static final int learn_wise_parents_bg = 0x7f0f0460;

  public static final int learned_left_icon = 0x7f0f0461;

  public static final int lecturer = 0x7f0f0462;

  public static final int left_icon = 0x7f0f0463;

  public static final int level_butt_register_icon = 0x7f0f0464;

  public static final int level_create_fam_icon = 0x7f0f0465;

  public static final int level_equity_bg = 0x7f0f0466;

  public static final int level_evalua_mf_bg_dialog = 0x7f0f0467;

  public static final int level_frg_plan_list_item_title_bg = 0x7f0f0468;

  public static final int level_frg_xy_plan_bg = 0x7f0f0469;

  public static final int level_frg_xy_plan_card_bg = 0x7f0f046a;

  public static final int level_in_register_icon = 0x7f0f046b;

  public static final int level_into_register_icon = 0x7f0f046c;

  public static final int level_mem_bg = 0x7f0f046d;

  public static final int level_no_register_icon = 0x7f0f046e;

  public static final int level_on_create_fam_icon = 0x7f0f046f;

  public static final int level_tab_icon = 0x7f0f0470;

  public static final int level_top_register_icon = 0x7f0f0471;

  public static final int license_img = 0x7f0f0472;

  public static final int like_big_checked_icon = 0x7f0f0473;

  public static final int like_big_def_icon = 0x7f0f0474;

  public static final int like_bottom_checked_icon = 0x7f0f0475;

  public static final int like_bottom_no_check_icon = 0x7f0f0476;

  public static final int like_icon_off = 0x7f0f0477;

  public static final int like_icon_on = 0x7f0f0478;

  public static final int like_top_big_checked_icon = 0x7f0f0479;

  public static final int like_top_big_no_check_icon = 0x7f0f047a;

  public static final int linstructor_line = 0x7f0f047b;

  public static final int little_rating_off = 0x7f0f047c;

  public static final int little_rating_off_gray = 0x7f0f047d;

  public static final int little_rating_on = 0x7f0f047e;

  public static final int little_rating_on_red = 0x7f0f047f;

  public static final int live_apply_lianmai = 0x7f0f0480;

  public static final int live_commod_buy_close_icon = 0x7f0f0481;

  public static final int live_commod_buy_dot_icon = 0x7f0f0482;

  public static final int live_commod_buy_price_bg = 0x7f0f0483;

  public static final int live_commod_buy_shappingcart_icon = 0x7f0f0484;

  public static final int live_commod_buy_top_close_icon = 0x7f0f0485;

  public static final int live_dialog_gift = 0x7f0f0486;

  public static final int live_fault = 0x7f0f0487;

  public static final int live_forbidden_words = 0x7f0f0488;

  public static final int live_gift = 0x7f0f0489;

  public static final int live_gift_add = 0x7f0f048a;

  public static final int live_gift_close = 0x7f0f048b;

  public static final int live_gift_icon = 0x7f0f048c;

  /**
   * live_gift_img takes 0x048d and live_gift_img1 to img4 take 0x048e to 0x0491, so the unsuffixed
   * name heads the run and imgN = 0x048d + N.
   */
  public static final int live_gift_img = 0x7f0f048d;

  public static final int live_gift_img1 = 0x7f0f048e;

  public static final int live_gift_img2 = 0x7f0f048f;

  public static final int live_gift_img3 = 0x7f0f0490;

  public static final int live_gift_img4 = 0x7f0f0491;

  public static final int live_gift_insufficient_integral = 0x7f0f0492;

  public static final int live_gift_integral = 0x7f0f0493;

  public static final int live_gift_line = 0x7f0f0494;

  public static final int live_gift_reduce = 0x7f0f0495;

  public static final int live_learn = 0x7f0f0496;

  public static final int live_learn_bg = 0x7f0f0497;

  public static final int live_learn_continue = 0x7f0f0498;

  public static final int live_learn_mall = 0x7f0f0499;

  public static final int live_lianmai_bg = 0x7f0f049a;

  public static final int live_lianmai_closed = 0x7f0f049b;

  public static final int live_lianmai_discon = 0x7f0f049c;

  public static final int live_lianmai_line_up = 0x7f0f049d;

  /**
   * Takes 0x049e, after live_lianmai_line_up (0x049d), because "line_" sorts below "lineu".
   */
  public static final int live_lianmai_lineup_img = 0x7f0f049e;

  public static final int live_lianmai_open = 0x7f0f049f;

  public static final int live_lianmai_vocie = 0x7f0f04a0;

  public static final int live_list_aleardy_remind = 0x7f0f04a1;

  public static final int live_list_join_live = 0x7f0f04a2;

  public static final int live_list_live_cover = 0x7f0f04a3;

  public static final int live_list_live_states = 0x7f0f04a4;

  public static final int live_list_not_live = 0x7f0f04a5;

  public static final int live_list_playback = 0x7f0f04a6;

  public static final int live_list_remind = 0x7f0f04a7;

  public static final int live_list_top_arrow = 0x7f0f04a8;

  public static final int live_list_top_bg = 0x7f0f04a9;

  public static final int live_list_top_liveimg = 0x7f0f04aa;

  public static final int live_list_type = 0x7f0f04ab;

  /**
   * live_liveimg_bg (0x04ac) follows live_list_type (0x04ab) because "live_lis" sorts below
   * "live_liv".
   */
  public static final int live_liveimg_bg = 0x7f0f04ac;

  public static final int live_make_dialog_bg = 0x7f0f04ad;

  public static final int live_make_dialog_top_icon = 0x7f0f04ae;

  public static final int live_network = 0x7f0f04af;

  public static final int live_plan_type_bg = 0x7f0f04b0;

  public static final int live_play = 0x7f0f04b1;

  public static final int live_report_icon = 0x7f0f04b2;

  public static final int live_send_bg = 0x7f0f04b3;

  public static final int live_shopping_icon = 0x7f0f04b4;

  public static final int live_stop = 0x7f0f04b5;

  public static final int live_stream_icon = 0x7f0f04b6;

  /**
   * The word suffixes sort as spelled: loading_anim_one (0x04b7), loading_anim_three (0x04b8),
   * loading_anim_two (0x04b9). Code that plays frames in order one, two, three therefore has to
   * list the fields explicitly, because their values run one, three, two.
   */
  public static final int loading_anim_one = 0x7f0f04b7;

  public static final int loading_anim_three = 0x7f0f04b8;

  public static final int loading_anim_two = 0x7f0f04b9;

  public static final int loading_icon = 0x7f0f04ba;

  public static final int location_icon = 0x7f0f04bb;

  public static final int location_icon1 = 0x7f0f04bc;

  public static final int location_icon2 = 0x7f0f04bd;

  public static final int location_pr_icon = 0x7f0f04be;

  public static final int lock_icon = 0x7f0f04bf;

  public static final int login_check = 0x7f0f04c0;

  public static final int login_checked = 0x7f0f04c1;

  public static final int login_code_error = 0x7f0f04c2;

  public static final int login_edit_close = 0x7f0f04c3;

  public static final int login_new_check = 0x7f0f04c4;

  public static final int login_new_checked = 0x7f0f04c5;

  public static final int login_top_img = 0x7f0f04c6;

  /**
   * logo (0x04c7) comes before logo_experts_consult (0x04c8) and logout_bg (0x04c9): a prefix
   * sorts first, and "logo_" sorts below "logou".
   */
  public static final int logo = 0x7f0f04c7;

  public static final int logo_experts_consult = 0x7f0f04c8;

  public static final int logout_bg = 0x7f0f04c9;

  public static final int look_all_blue_icon = 0x7f0f04ca;

  public static final int look_all_member_icon = 0x7f0f04cb;

  public static final int love_read_addres = 0x7f0f04cc;

  public static final int love_read_initiate = 0x7f0f04cd;

  public static final int love_read_time = 0x7f0f04ce;

  public static final int love_reading_party_icon = 0x7f0f04cf;

  public static final int lying_flat_icon = 0x7f0f04d0;

  public static final int lying_flat_icon_gray = 0x7f0f04d1;

  public static final int main_learn_student_active = 0x7f0f04d2;

  public static final int main_learn_student_active_cd = 0x7f0f04d3;

  public static final int main_login = 0x7f0f04d4;

  public static final int main_login_close = 0x7f0f04d5;

  public static final int main_not_login = 0x7f0f04d6;

  public static final int main_student_active = 0x7f0f04d7;

  public static final int main_student_active_cd = 0x7f0f04d8;

  public static final int main_student_active_select = 0x7f0f04d9;

  public static final int main_student_city = 0x7f0f04da;

  public static final int main_student_city_select = 0x7f0f04db;

  public static final int main_student_cust = 0x7f0f04dc;

  public static final int main_student_cust_cd = 0x7f0f04dd;

  public static final int main_student_home = 0x7f0f04de;

  public static final int main_student_home_cd = 0x7f0f04df;

  public static final int main_student_home_select = 0x7f0f04e0;

  public static final int main_student_learn = 0x7f0f04e1;

  public static final int main_student_learn_select = 0x7f0f04e2;

  public static final int main_student_mine = 0x7f0f04e3;

  public static final int main_student_mine_cd = 0x7f0f04e4;

  public static final int main_student_mine_select = 0x7f0f04e5;

  public static final int main_student_question = 0x7f0f04e6;

  public static final int main_student_question_select = 0x7f0f04e7;

  public static final int main_student_study = 0x7f0f04e8;

  public static final int main_student_study_select = 0x7f0f04e9;

  public static final int main_student_zx = 0x7f0f04ea;

  public static final int main_student_zx_cd = 0x7f0f04eb;

  public static final int main_student_zx_select = 0x7f0f04ec;

  public static final int mall_back_diliver = 0x7f0f04ed;

  /**
   * mall_book_one (0x04ee), mall_book_three (0x04ef) and mall_book_two (0x04f0) follow the same
   * spelled-out order as the loading_anim names.
   */
  public static final int mall_book_one = 0x7f0f04ee;

  public static final int mall_book_three = 0x7f0f04ef;

  public static final int mall_book_two = 0x7f0f04f0;

  public static final int mall_detail_left = 0x7f0f04f1;

  public static final int mall_detail_right = 0x7f0f04f2;

  public static final int mall_goods_choice = 0x7f0f04f3;

  public static final int mall_goods_choiced = 0x7f0f04f4;

  public static final int mall_service = 0x7f0f04f5;

  public static final int mall_service_online = 0x7f0f04f6;

  public static final int mama_growup_icon = 0x7f0f04f7;

  public static final int mama_icon = 0x7f0f04f8;

  public static final int mask_group_icon = 0x7f0f04f9;

  public static final int mb_progress_bar = 0x7f0f04fa;

  public static final int mb_progress_bar_checked = 0x7f0f04fb;

  public static final int medal_circle = 0x7f0f04fc;

  public static final int medal_city = 0x7f0f04fd;

  public static final int medal_detail_share = 0x7f0f04fe;

  public static final int medal_dialog_bg = 0x7f0f04ff;

  public static final int medal_dis = 0x7f0f0500;

  public static final int medal_grade_circle_sel = 0x7f0f0501;

  public static final int medal_grade_circle_unsel = 0x7f0f0502;

  public static final int medal_grade_sel = 0x7f0f0503;

  public static final int medal_grade_share_bg = 0x7f0f0504;

  public static final int medal_grade_unsel = 0x7f0f0505;

  public static final int medal_icon = 0x7f0f0506;

  public static final int medal_icon1 = 0x7f0f0507;

  public static final int medal_img_sel = 0x7f0f0508;

  public static final int medal_img_unsel = 0x7f0f0509;

  public static final int medal_pr_icon = 0x7f0f050a;

  public static final int medal_qq = 0x7f0f050b;

  public static final int medal_save = 0x7f0f050c;

  public static final int medal_share_bg = 0x7f0f050d;

  public static final int medal_share_bottom = 0x7f0f050e;

  public static final int medal_share_icon = 0x7f0f050f;

  public static final int medal_top_bg = 0x7f0f0510;

  public static final int medal_wechat = 0x7f0f0511;

  public static final int medal_zero_level_icon = 0x7f0f0512;

  public static final int megagame_entrance_icon = 0x7f0f0513;

  public static final int member_365_icon = 0x7f0f0514;

  public static final int member_365_top_img = 0x7f0f0515;

  public static final int member_365_top_img1 = 0x7f0f0516;

  public static final int member_365_top_img_list = 0x7f0f0517;

  public static final int member_365_top_l_btn_icon = 0x7f0f0518;

  public static final int member_365_top_max_img = 0x7f0f0519;

  public static final int member_365_top_max_img1 = 0x7f0f051a;

  /**
   * member_bg (0x051b) comes after the whole member_365_ group, which ends at 0x051a, because
   * digits sort below letters.
   */
  public static final int member_bg = 0x7f0f051b;

  public static final int member_btn_bg_fmgr_s = 0x7f0f051c;

  public static final int member_btn_bg_fmqj_uns = 0x7f0f051d;

  public static final int member_btn_bg_zgvip_s = 0x7f0f051e;

  public static final int member_btn_bg_zgvip_uns = 0x7f0f051f;

  public static final int member_btn_bg_zhpy_s = 0x7f0f0520;

  public static final int member_btn_bg_zhpy_uns = 0x7f0f0521;

  public static final int member_btn_bg_zyqj_s = 0x7f0f0522;

  public static final int member_btn_bg_zyqj_uns = 0x7f0f0523;

  /**
   * member_card_bg_t0_0 to t3_1 fill 0x0524 to 0x052b, so tK_J = 0x0524 + 2K + J; for example t2_1
   * = 0x0524 + 4 + 1 = 0x0529, the value declared below.
   */
  public static final int member_card_bg_t0_0 = 0x7f0f0524;

  public static final int member_card_bg_t0_1 = 0x7f0f0525;

  public static final int member_card_bg_t1_0 = 0x7f0f0526;

  public static final int member_card_bg_t1_1 = 0x7f0f0527;

  public static final int member_card_bg_t2_0 = 0x7f0f0528;

  public static final int member_card_bg_t2_1 = 0x7f0f0529;

  public static final int member_card_bg_t3_0 = 0x7f0f052a;

  public static final int member_card_bg_t3_1 = 0x7f0f052b;

  public static final int member_certificate_bg = 0x7f0f052c;

  public static final int member_certificate_close_ic = 0x7f0f052d;

  public static final int member_detail_item_marker = 0x7f0f052e;

  public static final int member_detail_item_marker_new = 0x7f0f052f;

  /**
   * member_detail_top_badge (0x0530) comes before badge1 to badge4 (0x0531 to 0x0534), so the
   * unsuffixed name acts as slot zero of the run.
   */
  public static final int member_detail_top_badge = 0x7f0f0530;

  public static final int member_detail_top_badge1 = 0x7f0f0531;

  public static final int member_detail_top_badge2 = 0x7f0f0532;

  public static final int member_detail_top_badge3 = 0x7f0f0533;

  public static final int member_detail_top_badge4 = 0x7f0f0534;

  public static final int member_detail_top_bg = 0x7f0f0535;

  public static final int member_detail_top_bg1 = 0x7f0f0536;

  public static final int member_detail_top_bg2 = 0x7f0f0537;

  public static final int member_detail_top_bg3 = 0x7f0f0538;

  public static final int member_detail_top_bg4 = 0x7f0f0539;

  public static final int member_detail_top_logo = 0x7f0f053a;

  public static final int member_detail_top_txt = 0x7f0f053b;

  public static final int member_detail_top_txt1 = 0x7f0f053c;

  public static final int member_detail_top_txt2 = 0x7f0f053d;

  public static final int member_detail_top_txt3 = 0x7f0f053e;

  public static final int member_detail_top_txt4 = 0x7f0f053f;

  public static final int member_detail_top_vip = 0x7f0f0540;

  public static final int member_detail_top_vip1 = 0x7f0f0541;

  public static final int member_detail_top_vip2 = 0x7f0f0542;

  public static final int member_detail_top_vip3 = 0x7f0f0543;

  public static final int member_detail_top_vip4 = 0x7f0f0544;

  public static final int member_ic_diamond = 0x7f0f0545;

  public static final int member_main_logo = 0x7f0f0546;

  public static final int member_open_title_icon = 0x7f0f0547;

  public static final int member_other_right_arrows_icon = 0x7f0f0548;

  public static final int member_part_rigth_img = 0x7f0f0549;

  public static final int member_pastdue_top_item = 0x7f0f054a;

  public static final int member_pastdue_top_item1 = 0x7f0f054b;

  public static final int member_pd_top_close_icon = 0x7f0f054c;

  public static final int member_phone = 0x7f0f054d;

  public static final int member_rights_black_gold = 0x7f0f054e;

  public static final int member_rights_experience = 0x7f0f054f;

  public static final int member_rights_gold = 0x7f0f0550;

  public static final int member_rights_none = 0x7f0f0551;

  public static final int member_rights_silver = 0x7f0f0552;

  public static final int member_silver_card_bg = 0x7f0f0553;

  public static final int member_silver_experience_bg = 0x7f0f0554;

  public static final int member_silver_icon_camp = 0x7f0f0555;

  public static final int member_silver_icon_check = 0x7f0f0556;

  public static final int member_silver_icon_fire = 0x7f0f0557;

  public static final int member_silver_icon_level_orange = 0x7f0f0558;

  public static final int member_silver_icon_level_yellow = 0x7f0f0559;

  public static final int member_silver_icon_recommend = 0x7f0f055a;

  public static final int member_silver_icon_star = 0x7f0f055b;

  public static final int member_silver_pic_module = 0x7f0f055c;

  public static final int member_silver_series_course_icon = 0x7f0f055d;

  public static final int member_silver_series_icon = 0x7f0f055e;

  public static final int member_silver_share = 0x7f0f055f;

  public static final int member_silver_system_card = 0x7f0f0560;

  public static final int member_silver_task_icon_clock = 0x7f0f0561;

  public static final int member_silver_task_icon_evaluate = 0x7f0f0562;

  public static final int member_silver_task_icon_learn = 0x7f0f0563;

  public static final int member_silver_upgrade_bell = 0x7f0f0564;

  public static final int member_star = 0x7f0f0565;

  public static final int member_star1 = 0x7f0f0566;

  public static final int member_tab_365_icon = 0x7f0f0567;

  public static final int member_tab_365_icon_big = 0x7f0f0568;

  public static final int member_tab_yxfm_icon = 0x7f0f0569;

  public static final int member_tab_yxfm_icon_big = 0x7f0f056a;

  public static final int member_text_trian = 0x7f0f056b;

  public static final int member_tname_l = 0x7f0f056c;

  public static final int member_tname_r = 0x7f0f056d;

  public static final int member_top_bg_img = 0x7f0f056e;

  public static final int member_top_bg_t0 = 0x7f0f056f;

  public static final int member_top_bg_t1 = 0x7f0f0570;

  public static final int member_top_bg_t2 = 0x7f0f0571;

  public static final int member_top_bg_t3 = 0x7f0f0572;

  public static final int member_top_card_bg = 0x7f0f0573;

  public static final int member_top_card_bg1 = 0x7f0f0574;

  public static final int member_top_card_bg2 = 0x7f0f0575;

  public static final int member_top_card_bg3 = 0x7f0f0576;

  public static final int member_top_r_btn_icon = 0x7f0f0577;

  public static final int member_top_text3_bg0 = 0x7f0f0578;

  public static final int member_top_text3_bg1 = 0x7f0f0579;

  public static final int member_top_text3_bg2 = 0x7f0f057a;

  public static final int member_top_text3_bg3 = 0x7f0f057b;

  /**
   * member_top_text_t00 (0x057c) comes before member_top_text_t1 (0x057d) because the character
   * after 't' is '0' in one and '1' in the other.
   */
  public static final int member_top_text_t00 = 0x7f0f057c;

  public static final int member_top_text_t1 = 0x7f0f057d;

  public static final int member_top_text_t2 = 0x7f0f057e;

  public static final int member_top_text_t3 = 0x7f0f057f;

  public static final int member_top_text_t4 = 0x7f0f0580;

  public static final int member_yxfm_bg = 0x7f0f0581;

  public static final int member_yxfm_bottom_line_icon = 0x7f0f0582;

  public static final int member_yxfm_cm_icon = 0x7f0f0583;

  public static final int member_yxfm_icon = 0x7f0f0584;

  public static final int member_yxfm_right_btn_icon = 0x7f0f0585;

  public static final int member_yxfm_top_img = 0x7f0f0586;

  public static final int member_zg_bg = 0x7f0f0587;

  public static final int member_zg_bottom_line_icon = 0x7f0f0588;

  public static final int member_zg_cm_icon = 0x7f0f0589;

  public static final int member_zg_icon = 0x7f0f058a;

  public static final int member_zg_right_btn_icon = 0x7f0f058b;

  public static final int member_zg_top_img = 0x7f0f058c;

  public static final int member_zg_top_img1 = 0x7f0f058d;

  public static final int member_zg_top_img_list = 0x7f0f058e;

  public static final int member_zg_top_l_btn_icon = 0x7f0f058f;

  public static final int member_zg_top_max_img = 0x7f0f0590;

  public static final int member_zg_top_max_img1 = 0x7f0f0591;

  public static final int member_zp_bg = 0x7f0f0592;

  public static final int member_zp_bottom_line_icon = 0x7f0f0593;

  public static final int member_zp_cm_icon = 0x7f0f0594;

  public static final int member_zp_right_btn_icon = 0x7f0f0595;

  public static final int member_zpjx_icon = 0x7f0f0596;

  public static final int member_zpjx_top_img = 0x7f0f0597;

  public static final int member_zpjx_top_img1 = 0x7f0f0598;

  public static final int member_zpjx_top_img_list = 0x7f0f0599;

  public static final int member_zpjx_top_l_btn_icon = 0x7f0f059a;

  public static final int member_zpjx_top_max_img = 0x7f0f059b;

  public static final int member_zpjx_top_max_img1 = 0x7f0f059c;

  public static final int member_zy_bg = 0x7f0f059d;

  public static final int member_zy_bottom_line_icon = 0x7f0f059e;

  public static final int member_zy_cm_icon = 0x7f0f059f;

  public static final int member_zy_right_btn_icon = 0x7f0f05a0;

  public static final int member_zyjz_icon = 0x7f0f05a1;

  public static final int member_zyjz_top_img = 0x7f0f05a2;

  public static final int member_zyjz_top_img1 = 0x7f0f05a3;

  public static final int member_zyjz_top_img_list = 0x7f0f05a4;

  public static final int member_zyjz_top_l_btn_icon = 0x7f0f05a5;

  public static final int member_zyjz_top_max_img = 0x7f0f05a6;

  public static final int member_zyjz_top_max_img1 = 0x7f0f05a7;

  public static final int menu_del = 0x7f0f05a8;

  public static final int menu_top_arrows_icon = 0x7f0f05a9;

  public static final int message_detail_integral = 0x7f0f05aa;

  public static final int message_detail_regist = 0x7f0f05ab;

  public static final int message_gift = 0x7f0f05ac;

  public static final int message_holiday = 0x7f0f05ad;

  public static final int message_info_icon = 0x7f0f05ae;

  public static final int message_not_read = 0x7f0f05af;

  public static final int message_notice = 0x7f0f05b0;

  public static final int message_regist = 0x7f0f05b1;

  public static final int message_reply = 0x7f0f05b2;

  public static final int message_service = 0x7f0f05b3;

  public static final int microphone_icon = 0x7f0f05b4;

  public static final int mine_assets = 0x7f0f05b5;

  public static final int mine_badge = 0x7f0f05b6;

  public static final int mine_botom_set = 0x7f0f05b7;

  public static final int mine_bottom_kefu = 0x7f0f05b8;

  public static final int mine_bottom_phone = 0x7f0f05b9;

  public static final int mine_bottom_scan = 0x7f0f05ba;

  public static final int mine_card_bg = 0x7f0f05bb;

  public static final int mine_certificater = 0x7f0f05bc;

  public static final int mine_consult = 0x7f0f05bd;

  public static final int mine_course_certificate = 0x7f0f05be;

  public static final int mine_course_dz = 0x7f0f05bf;

  public static final int mine_course_dz_icon = 0x7f0f05c0;

  public static final int mine_course_ewm = 0x7f0f05c1;

  public static final int mine_course_pxy = 0x7f0f05c2;

  public static final int mine_course_ry = 0x7f0f05c3;

  public static final int mine_course_time = 0x7f0f05c4;

  public static final int mine_course_top_bg = 0x7f0f05c5;

  public static final int mine_course_xxk = 0x7f0f05c6;

  public static final int mine_course_zyk = 0x7f0f05c7;

  public static final int mine_courses_top_bg = 0x7f0f05c8;

  public static final int mine_discount = 0x7f0f05c9;

  public static final int mine_doctor_bg = 0x7f0f05ca;

  public static final int mine_enter = 0x7f0f05cb;

  public static final int mine_family_add = 0x7f0f05cc;

  public static final int mine_family_bg = 0x7f0f05cd;

  public static final int mine_family_dis_coup_tab_icon = 0x7f0f05ce;

  public static final int mine_family_evalua_tab_icon = 0x7f0f05cf;

  public static final int mine_family_fd_tab_icon = 0x7f0f05d0;

  public static final int mine_family_journal = 0x7f0f05d1;

  public static final int mine_family_journal_bg = 0x7f0f05d2;

  public static final int mine_family_middle_vip = 0x7f0f05d3;

  public static final int mine_family_rights_tab_icon = 0x7f0f05d4;

  public static final int mine_family_scholarship = 0x7f0f05d5;

  public static final int mine_family_small_vip = 0x7f0f05d6;

  public static final int mine_family_study_point_tab_icon = 0x7f0f05d7;

  public static final int mine_family_vip = 0x7f0f05d8;

  public static final int mine_family_vip_bg = 0x7f0f05d9;

  /**
   * mine_famlily_bg (0x05da) comes after the whole mine_family_ group, which ends with
   * mine_family_vip_bg at 0x05d9, because the names differ at 'i' against 'l'.
   */
  public static final int mine_famlily_bg = 0x7f0f05da;

  public static final int mine_follow = 0x7f0f05db;

  public static final int mine_fudian = 0x7f0f05dc;

  public static final int mine_gp_left_indicator_line = 0x7f0f05dd;

  public static final int mine_gp_right_indicator_line = 0x7f0f05de;

  public static final int mine_grow_up_plan_icon = 0x7f0f05df;

  public static final int mine_growth = 0x7f0f05e0;

  public static final int mine_growth_plan_alpha = 0x7f0f05e1;

  public static final int mine_growth_plan_color_rib = 0x7f0f05e2;

  public static final int mine_growth_plan_pen = 0x7f0f05e3;

  public static final int mine_growth_plan_right_arrow = 0x7f0f05e4;

  public static final int mine_growth_plan_rt_bg = 0x7f0f05e5;

  public static final int mine_growth_plan_title = 0x7f0f05e6;

  public static final int mine_help = 0x7f0f05e7;

  public static final int mine_homework_class = 0x7f0f05e8;

  public static final int mine_homework_delete = 0x7f0f05e9;

  public static final int mine_integral = 0x7f0f05ea;

  public static final int mine_learn_page_bg = 0x7f0f05eb;

  public static final int mine_no_login_family = 0x7f0f05ec;

  public static final int mine_no_num = 0x7f0f05ed;

  public static final int mine_order = 0x7f0f05ee;

  public static final int mine_personal_page = 0x7f0f05ef;

  public static final int mine_question = 0x7f0f05f0;

  public static final int mine_questions = 0x7f0f05f1;

  public static final int mine_share = 0x7f0f05f2;

  public static final int mine_shop_mall = 0x7f0f05f3;

  public static final int mine_special_events = 0x7f0f05f4;

  public static final int mine_studies_bg = 0x7f0f05f5;

  public static final int mine_study = 0x7f0f05f6;

  public static final int mine_study_live = 0x7f0f05f7;

  public static final int mine_study_vip = 0x7f0f05f8;

  public static final int mine_task = 0x7f0f05f9;

  public static final int mine_team = 0x7f0f05fa;

  public static final int mine_test = 0x7f0f05fb;

  public static final int mine_title_bg = 0x7f0f05fc;

  public static final int mine_tiwen = 0x7f0f05fd;

  public static final int mine_top_bg = 0x7f0f05fe;

  public static final int mine_top_follow = 0x7f0f05ff;

  public static final int mine_top_scan = 0x7f0f0600;

  public static final int mine_top_set = 0x7f0f0601;

  public static final int mine_wallet = 0x7f0f0602;

  public static final int module_icon_clock = 0x7f0f0603;

  public static final int more_expert_icon = 0x7f0f0604;

  public static final int more_experts_bg = 0x7f0f0605;

  public static final int more_experts_live = 0x7f0f0606;

  public static final int more_experts_question = 0x7f0f0607;

  public static final int more_experts_user = 0x7f0f0608;

  public static final int more_image_photo = 0x7f0f0609;

  public static final int msg_big_icon = 0x7f0f060a;

  public static final int msg_del_icon = 0x7f0f060b;

  public static final int msg_menu_abg = 0x7f0f060c;

  public static final int msg_menu_bg = 0x7f0f060d;

  public static final int mt_quanyi_bg = 0x7f0f060e;

  public static final int mutual_icon = 0x7f0f060f;

  public static final int mutual_icon1 = 0x7f0f0610;

  public static final int mutual_white_icon = 0x7f0f0611;

  public static final int my_apply_for_icon = 0x7f0f0612;

  public static final int my_collect_icon = 0x7f0f0613;

  public static final int my_course_tag_icon = 0x7f0f0614;

  public static final int my_course_top_pr_bg = 0x7f0f0615;

  public static final int my_course_top_pr_icon = 0x7f0f0616;

  public static final int my_course_top_pr_newbg = 0x7f0f0617;

  public static final int my_eual_book = 0x7f0f0618;

  public static final int my_eual_compress_icon = 0x7f0f0619;

  public static final int my_eual_pen_icon = 0x7f0f061a;

  public static final int my_evalua_ev_iten_icon = 0x7f0f061b;

  public static final int my_evalua_right_arrows_icon = 0x7f0f061c;

  public static final int my_evlua_start_ev_icon = 0x7f0f061d;

  public static final int my_plan_icon = 0x7f0f061e;

  public static final int my_quanyi_icon = 0x7f0f061f;

  public static final int my_question_head_ask = 0x7f0f0620;

  public static final int my_question_head_bg = 0x7f0f0621;

  public static final int my_question_head_help = 0x7f0f0622;

  public static final int nainai_growup_icon = 0x7f0f0623;

  public static final int nainai_icon = 0x7f0f0624;

  public static final int net_error = 0x7f0f0625;

  /**
   * neterror_icon (0x0626) follows net_error (0x0625) because "net_" sorts below "nete".
   */
  public static final int neterror_icon = 0x7f0f0626;

  public static final int new_accomplish_state = 0x7f0f0627;

  public static final int new_live_start = 0x7f0f0628;

  public static final int new_live_stop = 0x7f0f0629;

  public static final int new_search_circle_icon = 0x7f0f062a;

  public static final int new_search_course_icon = 0x7f0f062b;

  public static final int new_search_live_icon = 0x7f0f062c;

  public static final int new_search_offline_course_icon = 0x7f0f062d;

  public static final int new_search_right_bg = 0x7f0f062e;

  public static final int new_search_right_icon = 0x7f0f062f;

  public static final int new_search_user_icon = 0x7f0f0630;

  public static final int new_tab_icon = 0x7f0f0631;

  public static final int new_unaccomplish_state = 0x7f0f0632;

  public static final int neweval_proposal_top_bg = 0x7f0f0633;

  public static final int next_icon = 0x7f0f0634;

  public static final int next_page = 0x7f0f0635;

  public static final int no_data = 0x7f0f0636;

  public static final int no_data1 = 0x7f0f0637;

  public static final int no_data_add_btn_icon = 0x7f0f0638;

  public static final int no_data_pr_icon = 0x7f0f0639;

  public static final int no_msg_data = 0x7f0f063a;

  public static final int no_new_course = 0x7f0f063b;

  public static final int no_sign_in_bg = 0x7f0f063c;

  public static final int no_sign_in_icon = 0x7f0f063d;

  public static final int no_user_apply = 0x7f0f063e;

  public static final int no_yet_solve_checked_icon = 0x7f0f063f;

  public static final int no_yet_solve_def_icon = 0x7f0f0640;

  public static final int nopic = 0x7f0f0641;

  public static final int notice_warn_icon = 0x7f0f0642;

  public static final int notificationbg = 0x7f0f0643;

  public static final int offline_course_icon = 0x7f0f0644;

  public static final int on_evaluation_ic = 0x7f0f0645;

  public static final int on_ic_children = 0x7f0f0646;

  public static final int on_ic_dad = 0x7f0f0647;

  public static final int on_ic_grandfather = 0x7f0f0648;

  public static final int on_ic_grandma = 0x7f0f0649;

  public static final int on_ic_grandmother = 0x7f0f064a;

  public static final int on_ic_grandpa = 0x7f0f064b;

  public static final int on_ic_mom = 0x7f0f064c;

  /**
   * Takes 0x064d, between on_ic_mom (0x064c) and one_on_one_back_to_top (0x064e): 'i' sorts below
   * 'l', and "on_" sorts below "one".
   */
  public static final int on_line_expexpect_icon = 0x7f0f064d;

  public static final int one_on_one_back_to_top = 0x7f0f064e;

  public static final int one_on_one_buy_success_icon = 0x7f0f064f;

  public static final int one_on_one_child_default_head = 0x7f0f0650;

  public static final int one_on_one_child_selected = 0x7f0f0651;

  public static final int one_on_one_detail_share_icon = 0x7f0f0652;

  public static final int one_on_one_enroll_close_icon = 0x7f0f0653;

  public static final int one_on_one_enroll_top_bg = 0x7f0f0654;

  public static final int one_on_one_normal_color = 0x7f0f0655;

  public static final int one_on_one_normal_gray = 0x7f0f0656;

  public static final int one_on_one_notice_icon = 0x7f0f0657;

  public static final int one_on_one_satisfy_color = 0x7f0f0658;

  public static final int one_on_one_satisfy_gray = 0x7f0f0659;

  public static final int one_on_one_satisfy_top_bg = 0x7f0f065a;

  public static final int one_on_one_teacher_name_bg = 0x7f0f065b;

  public static final int one_on_one_unsatisfy_color = 0x7f0f065c;

  public static final int one_on_one_unsatisfy_gray = 0x7f0f065d;

  public static final int one_on_one_very_satisfy_color = 0x7f0f065e;

  public static final int one_on_one_very_satisfy_gray = 0x7f0f065f;

  public static final int one_on_one_yboshi_badge = 0x7f0f0660;

  public static final int oneself_rights_and_interests_icon = 0x7f0f0661;

  public static final int open_all_icon = 0x7f0f0662;

  public static final int ord_icon = 0x7f0f0663;

  public static final int ord_icon_checked = 0x7f0f0664;

  public static final int order_local = 0x7f0f0665;

  public static final int order_logo = 0x7f0f0666;

  public static final int order_schedule = 0x7f0f0667;

  public static final int pack_up_icon = 0x7f0f0668;

  public static final int pass_love_detail_time = 0x7f0f0669;

  public static final int pass_love_time = 0x7f0f066a;

  public static final int passlove_share = 0x7f0f066b;

  public static final int passlove_time = 0x7f0f066c;

  public static final int pause_iamge = 0x7f0f066d;

  public static final int pause_icon = 0x7f0f066e;

  public static final int pay_ali = 0x7f0f066f;

  public static final int pay_ali_bg = 0x7f0f0670;

  public static final int pay_balance = 0x7f0f0671;

  public static final int pay_check = 0x7f0f0672;

  public static final int pay_check3 = 0x7f0f0673;

  public static final int pay_checked = 0x7f0f0674;

  public static final int pay_fd_icon = 0x7f0f0675;

  public static final int pay_fd_icon_off = 0x7f0f0676;

  public static final int pay_line = 0x7f0f0677;

  public static final int pay_point = 0x7f0f0678;

  public static final int pay_scholarship = 0x7f0f0679;

  public static final int pay_scholarship_off = 0x7f0f067a;

  public static final int pay_success = 0x7f0f067b;

  public static final int pay_sure = 0x7f0f067c;

  public static final int pay_uncheck = 0x7f0f067d;

  public static final int pay_uncheck1 = 0x7f0f067e;

  public static final int pay_uncheck2 = 0x7f0f067f;

  public static final int pay_wx = 0x7f0f0680;

  public static final int pay_wx_bg = 0x7f0f0681;

  public static final int payment_waiting = 0x7f0f0682;

  public static final int people = 0x7f0f0683;

  public static final int perfect_data = 0x7f0f0684;

  public static final int period_icon = 0x7f0f0685;

  public static final int permiss_choice = 0x7f0f0686;

  /**
   * perseonal_page_default (0x0687) comes before person_bg (0x0688) because "perse" sorts below
   * "perso"; the name is kept exactly as written.
   */
  public static final int perseonal_page_default = 0x7f0f0687;

  public static final int person_bg = 0x7f0f0688;

  public static final int person_cardid_icon = 0x7f0f0689;

  public static final int person_name_icon = 0x7f0f068a;

  public static final int person_phon_icon = 0x7f0f068b;

  /**
   * The persona_ group starts at 0x068c, after person_phon_icon (0x068b), because "person_" sorts
   * below "persona".
   */
  public static final int persona_administration = 0x7f0f068c;

  public static final int persona_alter = 0x7f0f068d;

  public static final int persona_boutique = 0x7f0f068e;

  public static final int persona_signature = 0x7f0f068f;

  public static final int phone_dev_info_icon = 0x7f0f0690;

  public static final int phone_icon = 0x7f0f0691;

  public static final int phone_login_tab_bg = 0x7f0f0692;

  public static final int phone_login_tab_bg_checked = 0x7f0f0693;

  public static final int pinned_send_icon = 0x7f0f0694;

  public static final int plan_bg = 0x7f0f0695;

  public static final int plan_switch_close = 0x7f0f0696;

  public static final int plan_switch_open = 0x7f0f0697;

  public static final int play_back = 0x7f0f0698;

  public static final int play_icon = 0x7f0f0699;

  public static final int play_image = 0x7f0f069a;

  public static final int play_placeholder_icon = 0x7f0f069b;

  public static final int point_detail = 0x7f0f069c;

  public static final int point_lottery = 0x7f0f069d;

  public static final int point_pay = 0x7f0f069e;

  public static final int point_pay_bg = 0x7f0f069f;

  public static final int post_comment = 0x7f0f06a0;

  public static final int post_info = 0x7f0f06a1;

  public static final int pr_bg_icon = 0x7f0f06a2;

  public static final int pr_for_icon = 0x7f0f06a3;

  public static final int preferred_item_img = 0x7f0f06a4;

  public static final int problem_collection_bg = 0x7f0f06a5;

  public static final int problem_top_earp = 0x7f0f06a6;

  public static final int prof_course_icon = 0x7f0f06a7;

  public static final int proposal_study_icon = 0x7f0f06a8;

  public static final int ptzy_book_icon = 0x7f0f06a9;

  public static final int public_welfare_course = 0x7f0f06aa;

  /**
   * The publicwelfare_ group starts at 0x06ab, after public_welfare_course (0x06aa), because
   * "public_" sorts below "publicw".
   */
  public static final int publicwelfare_address = 0x7f0f06ab;

  public static final int publicwelfare_bg = 0x7f0f06ac;

  public static final int publicwelfare_icon = 0x7f0f06ad;

  public static final int publicwelfare_sign_up = 0x7f0f06ae;

  public static final int publicwelfare_time = 0x7f0f06af;

  public static final int publicwelfare_top_bg = 0x7f0f06b0;

  public static final int push = 0x7f0f06b1;

  public static final int push_small = 0x7f0f06b2;

  public static final int qr_code_icon = 0x7f0f06b3;

  public static final int question_answer = 0x7f0f06b4;

  public static final int question_answer_bg = 0x7f0f06b5;

  public static final int question_answer_bianji = 0x7f0f06b6;

  public static final int question_circle_dz = 0x7f0f06b7;

  public static final int question_circle_mess = 0x7f0f06b8;

  public static final int question_circle_zf = 0x7f0f06b9;

  public static final int question_commont = 0x7f0f06ba;

  public static final int question_del = 0x7f0f06bb;

  public static final int question_detail_answer = 0x7f0f06bc;

  public static final int question_detail_top_bg = 0x7f0f06bd;

  public static final int question_expert_add = 0x7f0f06be;

  public static final int question_expert_answer = 0x7f0f06bf;

  public static final int question_expert_count = 0x7f0f06c0;

  public static final int question_expert_explain = 0x7f0f06c1;

  public static final int question_expert_follow_bg = 0x7f0f06c2;

  public static final int question_expert_medal = 0x7f0f06c3;

  public static final int question_expert_medal_bg = 0x7f0f06c4;

  public static final int question_expert_more = 0x7f0f06c5;

  public static final int question_expert_questions = 0x7f0f06c6;

  public static final int question_expert_share = 0x7f0f06c7;

  public static final int question_follow_ask = 0x7f0f06c8;

  public static final int question_follow_commit = 0x7f0f06c9;

  public static final int question_follow_dian = 0x7f0f06ca;

  public static final int question_follow_live = 0x7f0f06cb;

  public static final int question_follow_more = 0x7f0f06cc;

  public static final int question_follow_play = 0x7f0f06cd;

  public static final int question_follow_sel = 0x7f0f06ce;

  public static final int question_follow_share = 0x7f0f06cf;

  public static final int question_follow_unsel = 0x7f0f06d0;

  public static final int question_follow_vip = 0x7f0f06d1;

  public static final int question_hot_list = 0x7f0f06d2;

  public static final int question_hot_lists = 0x7f0f06d3;

  public static final int question_on = 0x7f0f06d4;

  public static final int question_recommended_class = 0x7f0f06d5;

  public static final int question_search_bg = 0x7f0f06d6;

  public static final int question_share = 0x7f0f06d7;

  public static final int question_suspension = 0x7f0f06d8;

  public static final int question_top_content_bg = 0x7f0f06d9;

  public static final int question_yes = 0x7f0f06da;

  public static final int questions_answers = 0x7f0f06db;

  public static final int qy_card_used_bg = 0x7f0f06dc;

  public static final int qy_card_used_vip_icon = 0x7f0f06dd;

  public static final int rai_dialogue_centre_bg = 0x7f0f06de;

  public static final int rai_evaluation_centre_bg = 0x7f0f06df;

  public static final int rai_external_bg = 0x7f0f06e0;

  public static final int rai_external_bg_x = 0x7f0f06e1;

  public static final int rai_external_bottom_bg = 0x7f0f06e2;

  public static final int rai_external_centre_bg = 0x7f0f06e3;

  public static final int rai_external_top_bg = 0x7f0f06e4;

  public static final int rai_item_bg = 0x7f0f06e5;

  public static final int rai_phone_bg = 0x7f0f06e6;

  public static final int read_detail_bg = 0x7f0f06e7;

  public static final int reading_club_activity_banner = 0x7f0f06e8;

  public static final int reading_club_habit_square_banner = 0x7f0f06e9;

  public static final int reading_group_bg = 0x7f0f06ea;

  public static final int reb_bg = 0x7f0f06eb;

  public static final int recipient_address = 0x7f0f06ec;

  public static final int recomd_hot = 0x7f0f06ed;

  public static final int recomd_logo = 0x7f0f06ee;

  public static final int red_btn_bg = 0x7f0f06ef;

  public static final int red_circular_bead_bg_icon = 0x7f0f06f0;

  public static final int red_excl_point_icon = 0x7f0f06f1;

  public static final int red_vertical_bar = 0x7f0f06f2;

  public static final int red_yj_sg_icon = 0x7f0f06f3;

  public static final int referrer_code_icon = 0x7f0f06f4;

  public static final int refresh_sun_pn_icon = 0x7f0f06f5;

  public static final int regist_login = 0x7f0f06f6;

  public static final int regist_voice = 0x7f0f06f7;

  public static final int relaandfried_bg = 0x7f0f06f8;

  /**
   * The double underscore puts this name at 0x06f9, before reply_unfold_icon (0x06fa), because the
   * second '_' sorts below 'i'.
   */
  public static final int reply_unfold__black_icon = 0x7f0f06f9;

  public static final int reply_unfold_icon = 0x7f0f06fa;

  public static final int report_icon = 0x7f0f06fb;

  public static final int resell_gray_icon = 0x7f0f06fc;

  public static final int resell_icon = 0x7f0f06fd;

  public static final int resell_preson_close = 0x7f0f06fe;

  public static final int retrain_course_bg = 0x7f0f06ff;

  public static final int retrain_dialog_bg = 0x7f0f0700;

  public static final int retrain_dialog_title_icon = 0x7f0f0701;

  public static final int retrain_top_bg = 0x7f0f0702;

  public static final int retrain_yiboshi = 0x7f0f0703;

  public static final int retueat_15_icon = 0x7f0f0704;

  public static final int rewind_image = 0x7f0f0705;

  public static final int ribbon_icon = 0x7f0f0706;

  public static final int right_arrows_icon = 0x7f0f0707;

  public static final int right_black_arrow = 0x7f0f0708;

  public static final int right_course_list_top_logo = 0x7f0f0709;

  public static final int right_save_dialog_icon = 0x7f0f070a;

  /**
   * Takes 0x070b, between right_save_dialog_icon (0x070a) and rights_dialogue_close_icon (0x070c):
   * "right_" sorts below "rights" because '_' is below 's', and '1' (0x31) sorts below '_' (0x5F).
   */
  public static final int rights1_equity_bg = 0x7f0f070b;

  public static final int rights_dialogue_close_icon = 0x7f0f070c;

  public static final int rights_equity_bg = 0x7f0f070d;

  public static final int rights_evalua_mf_bg_dialog = 0x7f0f070e;

  public static final int rights_evaluation_close_icon = 0x7f0f070f;

  public static final int rights_selexclro_close_icon = 0x7f0f0710;

  public static final int rprices_bg = 0x7f0f0711;

  public static final int sa_icon = 0x7f0f0712;

  public static final int sa_icon_checked = 0x7f0f0713;

  public static final int said_bg = 0x7f0f0714;

  public static final int said_left = 0x7f0f0715;

  public static final int said_right = 0x7f0f0716;

  public static final int sawtoot_icon = 0x7f0f0717;

  public static final int sc_circle_more = 0x7f0f0718;

  public static final int sc_expert_live = 0x7f0f0719;

  public static final int sc_expert_msg = 0x7f0f071a;

  public static final int sc_expert_people = 0x7f0f071b;

  public static final int sc_follow_cancle = 0x7f0f071c;

  public static final int sc_follow_share = 0x7f0f071d;

  public static final int sc_fullscreen = 0x7f0f071e;

  public static final int sc_star_sel = 0x7f0f071f;

  public static final int sc_star_unsel = 0x7f0f0720;

  public static final int sc_tips = 0x7f0f0721;

  public static final int scan_code_goback_icon = 0x7f0f0722;

  public static final int scan_photo_icon = 0x7f0f0723;

  public static final int schedule_course_icon = 0x7f0f0724;

  public static final int schedule_course_icons = 0x7f0f0725;

  public static final int schedule_list_strip_icon = 0x7f0f0726;

  public static final int schedule_list_top_content_item = 0x7f0f0727;

  public static final int schedule_list_top_head_bg = 0x7f0f0728;

  public static final int scholarship_img = 0x7f0f0729;

  public static final int search_bg = 0x7f0f072a;

  public static final int search_bgs = 0x7f0f072b;

  public static final int search_clear = 0x7f0f072c;

  public static final int search_del = 0x7f0f072d;

  public static final int search_expert = 0x7f0f072e;

  public static final int search_grey_img = 0x7f0f072f;

  public static final int search_grey_img_red = 0x7f0f0730;

  public static final int search_img = 0x7f0f0731;

  public static final int search_new = 0x7f0f0732;

  public static final int search_one = 0x7f0f0733;

  public static final int search_recommend = 0x7f0f0734;

  public static final int search_tag_new = 0x7f0f0735;

  public static final int search_tag_push = 0x7f0f0736;

  public static final int search_three = 0x7f0f0737;

  public static final int search_two = 0x7f0f0738;

  public static final int security_verification_dialog_close = 0x7f0f0739;

  public static final int seek_circle_icon = 0x7f0f073a;

  public static final int seek_class_icon = 0x7f0f073b;

  public static final int seek_excellent_parents_icon = 0x7f0f073c;

  public static final int seek_expert_icon = 0x7f0f073d;

  public static final int seek_good_parents_icon = 0x7f0f073e;

  public static final int seek_icon = 0x7f0f073f;

  public static final int seek_instructor_icon = 0x7f0f0740;

  public static final int seek_live_icon = 0x7f0f0741;

  public static final int seek_offline_course_icon = 0x7f0f0742;

  public static final int seek_parents_wisdom_icon = 0x7f0f0743;

  public static final int seek_pro_course_icon = 0x7f0f0744;

  public static final int seek_reading_party_icon = 0x7f0f0745;

  public static final int seek_right_icon = 0x7f0f0746;

  public static final int seek_second_trial_icon = 0x7f0f0747;

  public static final int seek_second_vip_icon = 0x7f0f0748;

  public static final int seek_top_icon = 0x7f0f0749;

  public static final int seek_wise_parents_icon = 0x7f0f074a;

  public static final int seekbar_thumb_new = 0x7f0f074b;

  public static final int select_check_icon = 0x7f0f074c;

  public static final int select_checked_icon = 0x7f0f074d;

  public static final int select_coupon_checked_icon = 0x7f0f074e;

  public static final int select_coupon_checked_icon1 = 0x7f0f074f;

  public static final int select_coupon_default_icon = 0x7f0f0750;

  public static final int select_icon = 0x7f0f0751;

  public static final int select_nmb_top_icon = 0x7f0f0752;

  public static final int seminar_list_sub_item_right_icon = 0x7f0f0753;

  public static final int service_tel_icon = 0x7f0f0754;

  public static final int set_arrows_bg = 0x7f0f0755;

  public static final int set_content_details = 0x7f0f0756;

  public static final int set_identity_bg = 0x7f0f0757;

  public static final int set_phone_top_icon = 0x7f0f0758;

  public static final int set_smrz_pz_icon = 0x7f0f0759;

  public static final int shape_black_icon = 0x7f0f075a;

  public static final int shape_dashed_line = 0x7f0f075b;

  public static final int shape_pdf_icon = 0x7f0f075c;

  public static final int shape_round_bluke = 0x7f0f075d;

  public static final int shape_submit_btn_bg = 0x7f0f075e;

  public static final int share_black_icon = 0x7f0f075f;

  public static final int share_bottom_icon = 0x7f0f0760;

  public static final int share_course = 0x7f0f0761;

  public static final int share_fixedtime_icon = 0x7f0f0762;

  public static final int share_icon = 0x7f0f0763;

  public static final int share_icon1 = 0x7f0f0764;

  public static final int share_list_icon = 0x7f0f0765;

  public static final int share_long_img_icon = 0x7f0f0766;

  public static final int share_qq = 0x7f0f0767;

  public static final int share_qq_space = 0x7f0f0768;

  public static final int share_qrcode_down_arrow = 0x7f0f0769;

  public static final int share_qrcode_icon = 0x7f0f076a;

  public static final int share_speed = 0x7f0f076b;

  public static final int share_speed_selected = 0x7f0f076c;

  public static final int share_timed = 0x7f0f076d;

  public static final int share_top_icon = 0x7f0f076e;

  public static final int share_wechat = 0x7f0f076f;

  public static final int share_wechat_moments = 0x7f0f0770;

  public static final int share_zhcb_space = 0x7f0f0771;

  public static final int shop_checked = 0x7f0f0772;

  public static final int shop_delete = 0x7f0f0773;

  public static final int shop_dy_icon = 0x7f0f0774;

  public static final int shop_pay = 0x7f0f0775;

  public static final int shop_pays = 0x7f0f0776;

  public static final int shop_unchecked = 0x7f0f0777;

  public static final int shoping_service = 0x7f0f0778;

  public static final int shopping_book_icon = 0x7f0f0779;

  public static final int shopping_cart = 0x7f0f077a;

  public static final int shopping_cart_no_data = 0x7f0f077b;

  public static final int shopping_cart_num_bg = 0x7f0f077c;

  public static final int shopping_carts = 0x7f0f077d;

  public static final int short_ver_red_rect_icon = 0x7f0f077e;

  public static final int short_ver_red_rect_icon_two = 0x7f0f077f;

  public static final int short_video_play_icon = 0x7f0f0780;

  public static final int sign_happy_point = 0x7f0f0781;

  public static final int sign_head_back = 0x7f0f0782;

  public static final int sign_icon = 0x7f0f0783;

  public static final int sign_in_banner_icon = 0x7f0f0784;

  public static final int sign_in_botton_bg_icon = 0x7f0f0785;

  public static final int sign_in_dialog_bg = 0x7f0f0786;

  public static final int sign_in_icon = 0x7f0f0787;

  public static final int sign_in_person_icon = 0x7f0f0788;

  public static final int sign_in_time_icon = 0x7f0f0789;

  public static final int sign_pay = 0x7f0f078a;

  public static final int sign_pay_white = 0x7f0f078b;

  public static final int sign_renwu = 0x7f0f078c;

  public static final int sign_star_20 = 0x7f0f078d;

  public static final int sign_star_40 = 0x7f0f078e;

  public static final int sign_up_bg = 0x7f0f078f;

  public static final int sign_up_vip = 0x7f0f0790;

  public static final int sign_upcourse_icon = 0x7f0f0791;

  public static final int sign_vertical_icon = 0x7f0f0792;

  /**
   * The signboard names sort by character, not by number: 0 (0x0793), 100, 12, 15, 18, 23, 30,
   * then 3 (0x079a), 40, 50, 60, 6 (0x079e), 70 (0x079f). signboard30_icon comes before
   * signboard3_icon because '0' sorts below '_'. Picking a board by its number therefore needs an
   * explicit mapping to the fields; base plus offset will not work.
   */
  public static final int signboard0_icon = 0x7f0f0793;

  public static final int signboard100_icon = 0x7f0f0794;

  public static final int signboard12_icon = 0x7f0f0795;

  public static final int signboard15_icon = 0x7f0f0796;

  public static final int signboard18_icon = 0x7f0f0797;

  public static final int signboard23_icon = 0x7f0f0798;

  public static final int signboard30_icon = 0x7f0f0799;

  /**
   * Worked case of the ordering: 0x0799 belongs to signboard30_icon and 0x079a to this name, so
   * the value for 3 is larger than the value for 30.
   */
  public static final int signboard3_icon = 0x7f0f079a;

  public static final int signboard40_icon = 0x7f0f079b;

  public static final int signboard50_icon = 0x7f0f079c;

  public static final int signboard60_icon = 0x7f0f079d;

  /**
   * Worked case: signboard60_icon is 0x079d and signboard6_icon is 0x079e, so 6 again sorts after
   * 60.
   */
  public static final int signboard6_icon = 0x7f0f079e;

  public static final int signboard70_icon = 0x7f0f079f;

  public static final int signship_img = 0x7f0f07a0;

  public static final int six_infront_street_lamp_icon = 0x7f0f07a1;

  public static final int slide_line = 0x7f0f07a2;

  public static final int slide_point = 0x7f0f07a3;

  public static final int small_family_benefit_ai = 0x7f0f07a4;

  public static final int small_family_benefit_custom = 0x7f0f07a5;

  public static final int small_family_benefit_fourgen = 0x7f0f07a6;

  public static final int small_family_benefit_test = 0x7f0f07a7;

  public static final int small_family_check_icon = 0x7f0f07a8;

  public static final int small_family_copy_icon = 0x7f0f07a9;

  public static final int small_family_delete_icon = 0x7f0f07aa;

  public static final int small_family_delete_top_bg = 0x7f0f07ab;

  public static final int small_family_empty_box = 0x7f0f07ac;

  public static final int small_family_member_badge = 0x7f0f07ad;

  public static final int small_family_sex_man_normal = 0x7f0f07ae;

  public static final int small_family_sex_man_selected = 0x7f0f07af;

  public static final int small_family_sex_woman_normal = 0x7f0f07b0;

  public static final int small_family_sex_woman_selected = 0x7f0f07b1;

  public static final int small_family_stats_card = 0x7f0f07b2;

  public static final int small_family_success_top_bg = 0x7f0f07b3;

  public static final int small_family_tab_home_icon = 0x7f0f07b4;

  public static final int small_family_tab_tree_icon = 0x7f0f07b5;

  public static final int small_family_tip_bell_icon = 0x7f0f07b6;

  public static final int small_family_top_bg = 0x7f0f07b7;

  public static final int small_gray_right_icon = 0x7f0f07b8;

  public static final int small_right_arrow = 0x7f0f07b9;

  public static final int small_right_arrow_new = 0x7f0f07ba;

  public static final int small_right_arrows_icon = 0x7f0f07bb;

  public static final int small_while_down_arrows = 0x7f0f07bc;

  public static final int small_while_up_arrows = 0x7f0f07bd;

  public static final int smart_parents = 0x7f0f07be;

  public static final int sms_remind_icon = 0x7f0f07bf;

  public static final int sold_out_corner_mark_icon = 0x7f0f07c0;

  public static final int solid_bottom_arrows_icon = 0x7f0f07c1;

  public static final int sousuo = 0x7f0f07c2;

  public static final int specia_bg = 0x7f0f07c3;

  public static final int specia_bmz = 0x7f0f07c4;

  public static final int specia_conduct = 0x7f0f07c5;

  public static final int specia_conduct1 = 0x7f0f07c6;

  public static final int specia_end = 0x7f0f07c7;

  public static final int specia_hbk = 0x7f0f07c8;

  public static final int specia_jnh = 0x7f0f07c9;

  public static final int specia_kkz = 0x7f0f07ca;

  public static final int specia_num_icon = 0x7f0f07cb;

  public static final int specia_yjs = 0x7f0f07cc;

  public static final int specia_zyhd = 0x7f0f07cd;

  /**
   * specialty_course_icon (0x07ce) follows the whole specia_ group, which ends with specia_zyhd at
   * 0x07cd, because "specia_" sorts below "special".
   */
  public static final int specialty_course_icon = 0x7f0f07ce;

  public static final int speed_icon = 0x7f0f07cf;

  public static final int splash_bg = 0x7f0f07d0;

  public static final int splash_hind = 0x7f0f07d1;

  public static final int splash_logo = 0x7f0f07d2;

  public static final int spread_love_readclub = 0x7f0f07d3;

  public static final int spread_love_rural = 0x7f0f07d4;

  public static final int spread_love_traditional_culture = 0x7f0f07d5;

  public static final int spread_love_vacation = 0x7f0f07d6;

  public static final int spread_love_woods = 0x7f0f07d7;

  public static final int stage_complete_arrow_icon = 0x7f0f07d8;

  public static final int stage_complete_level_icon = 0x7f0f07d9;

  public static final int stage_complete_mascot = 0x7f0f07da;

  public static final int stage_complete_mascot_bg = 0x7f0f07db;

  public static final int stage_complete_top_bg = 0x7f0f07dc;

  public static final int start_family = 0x7f0f07dd;

  public static final int stop_service_notice_icon = 0x7f0f07de;

  public static final int stop_service_notice_logo = 0x7f0f07df;

  public static final int stop_service_notice_top_bg = 0x7f0f07e0;

  public static final int storage_icon = 0x7f0f07e1;

  /**
   * The stu_home_ group (0x07e2 to 0x07e7) comes before study_ailook_play_icon (0x07e8) because
   * "stu_" sorts below "stud".
   */
  public static final int stu_home_dushh = 0x7f0f07e2;

  public static final int stu_home_expert = 0x7f0f07e3;

  public static final int stu_home_mshke = 0x7f0f07e4;

  public static final int stu_home_radius = 0x7f0f07e5;

  public static final int stu_home_xxke = 0x7f0f07e6;

  public static final int stu_home_yxike = 0x7f0f07e7;

  public static final int study_ailook_play_icon = 0x7f0f07e8;

  public static final int study_ailook_playing_dyn_icon = 0x7f0f07e9;

  public static final int study_answer_send = 0x7f0f07ea;

  public static final int study_class = 0x7f0f07eb;

  public static final int study_class_answer_input = 0x7f0f07ec;

  public static final int study_class_answer_input_new = 0x7f0f07ed;

  public static final int study_class_answer_microphone = 0x7f0f07ee;

  public static final int study_class_answer_text = 0x7f0f07ef;

  public static final int study_class_answer_voice = 0x7f0f07f0;

  public static final int study_class_directory_list_live = 0x7f0f07f1;

  public static final int study_class_directory_list_live_bg = 0x7f0f07f2;

  public static final int study_class_directory_list_lock = 0x7f0f07f3;

  public static final int study_class_directory_list_play = 0x7f0f07f4;

  public static final int study_class_directory_list_video = 0x7f0f07f5;

  public static final int study_class_directory_live = 0x7f0f07f6;

  public static final int study_class_directory_update = 0x7f0f07f7;

  public static final int study_class_homework_tip = 0x7f0f07f8;

  public static final int study_class_introduce_focus = 0x7f0f07f9;

  public static final int study_class_introduce_line = 0x7f0f07fa;

  public static final int study_class_live = 0x7f0f07fb;

  public static final int study_class_praise = 0x7f0f07fc;

  public static final int study_class_praise_off = 0x7f0f07fd;

  public static final int study_class_video_screen = 0x7f0f07fe;

  public static final int study_class_vip_bg = 0x7f0f07ff;

  public static final int study_class_vip_button = 0x7f0f0800;

  public static final int study_class_vip_course = 0x7f0f0801;

  public static final int study_class_vip_diamond = 0x7f0f0802;

  public static final int study_class_vip_family = 0x7f0f0803;

  public static final int study_class_vip_huge = 0x7f0f0804;

  public static final int study_class_white_back = 0x7f0f0805;

  public static final int study_famous_class_delete = 0x7f0f0806;

  public static final int study_famous_class_like = 0x7f0f0807;

  public static final int study_famous_class_like_sel = 0x7f0f0808;

  public static final int study_famous_class_share = 0x7f0f0809;

  public static final int study_follow_vip = 0x7f0f080a;

  public static final int study_hand_homework_left = 0x7f0f080b;

  public static final int study_list_class_right_vip = 0x7f0f080c;

  public static final int study_list_people_learn_a = 0x7f0f080d;

  public static final int study_list_vip = 0x7f0f080e;

  public static final int study_offline_address = 0x7f0f080f;

  public static final int study_offline_class_bg = 0x7f0f0810;

  public static final int study_offline_class_bg_small = 0x7f0f0811;

  public static final int study_offline_class_collect_icon_off = 0x7f0f0812;

  public static final int study_offline_class_comment_icon = 0x7f0f0813;

  public static final int study_offline_class_lecturer = 0x7f0f0814;

  public static final int study_offline_class_location = 0x7f0f0815;

  public static final int study_offline_class_share_icon = 0x7f0f0816;

  public static final int study_offline_class_time = 0x7f0f0817;

  public static final int study_offline_course_is_an_introduction_to = 0x7f0f0818;

  public static final int study_offline_students_share = 0x7f0f0819;

  public static final int study_read_address = 0x7f0f081a;

  public static final int study_read_aleardy_join = 0x7f0f081b;

  public static final int study_read_arrow_bot = 0x7f0f081c;

  public static final int study_read_bg = 0x7f0f081d;

  public static final int study_read_details_address = 0x7f0f081e;

  public static final int study_read_details_mem = 0x7f0f081f;

  public static final int study_read_details_time = 0x7f0f0820;

  public static final int study_read_join = 0x7f0f0821;

  public static final int study_read_line = 0x7f0f0822;

  public static final int study_read_search = 0x7f0f0823;

  public static final int study_sign_class_time = 0x7f0f0824;

  public static final int study_title_share = 0x7f0f0825;

  public static final int study_title_share_black = 0x7f0f0826;

  public static final int study_title_share_black1 = 0x7f0f0827;

  public static final int study_title_share_black_au = 0x7f0f0828;

  public static final int study_title_share_white = 0x7f0f0829;

  public static final int study_title_share_white_au = 0x7f0f082a;

  public static final int study_whiz_icon = 0x7f0f082b;

  public static final int study_whiz_icon_gray = 0x7f0f082c;

  public static final int study_work_down_yinhao = 0x7f0f082d;

  public static final int study_work_up_icon = 0x7f0f082e;

  public static final int study_work_up_yinhao = 0x7f0f082f;

  /**
   * stuidy_read_details_line (0x0830) comes after the whole study_ group, which ends with
   * study_work_up_yinhao at 0x082f, because 'd' sorts below 'i'; the name is kept exactly as
   * written.
   */
  public static final int stuidy_read_details_line = 0x7f0f0830;

  public static final int submit_job = 0x7f0f0831;

  public static final int suo_suo_tree_img = 0x7f0f0832;

  public static final int sure_btn_bg = 0x7f0f0833;

  public static final int sure_order_not_select = 0x7f0f0834;

  public static final int sure_order_num = 0x7f0f0835;

  public static final int sure_order_select = 0x7f0f0836;

  public static final int sure_order_unselect = 0x7f0f0837;

  public static final int sure_order_user_bg = 0x7f0f0838;

  public static final int sure_order_user_card = 0x7f0f0839;

  public static final int sure_order_user_name = 0x7f0f083a;

  public static final int sure_order_user_phone = 0x7f0f083b;

  public static final int sure_order_vip_bg = 0x7f0f083c;

  public static final int sure_order_vip_small = 0x7f0f083d;

  public static final int swgwsm_icon = 0x7f0f083e;

  public static final int sxz_icon = 0x7f0f083f;

  public static final int sync_circle_checked = 0x7f0f0840;

  public static final int sync_circle_unchecked = 0x7f0f0841;

  public static final int system_growth_banner = 0x7f0f0842;

  /**
   * The numeric suffixes sort as text, so the values are bottom_0_6 = 0x0843, bottom_12_18 =
   * 0x0844 and bottom_6_12 = 0x0845. The order 0, 12, 6 differs from the order 0, 6, 12 of the
   * starting numbers, because '1' sorts below '6'.
   */
  public static final int system_growth_banner_bottom_0_6 = 0x7f0f0843;

  public static final int system_growth_banner_bottom_12_18 = 0x7f0f0844;

  public static final int system_growth_banner_bottom_6_12 = 0x7f0f0845;

  /**
   * The center_ names follow the same order, 0_6 (0x0846), 12_18 (0x0847), 6_12 (0x0848), so each
   * center value is the matching bottom value plus 3 while the six names stay next to each other.
   */
  public static final int system_growth_banner_center_0_6 = 0x7f0f0846;

  public static final int system_growth_banner_center_12_18 = 0x7f0f0847;

  public static final int system_growth_banner_center_6_12 = 0x7f0f0848;

  public static final int system_growth_third_sort_right_icon_1 = 0x7f0f0849;

  public static final int system_growth_third_sort_right_icon_2 = 0x7f0f084a;

  public static final int system_growth_third_sort_title_bg_1 = 0x7f0f084b;

  public static final int system_growth_third_sort_title_bg_2 = 0x7f0f084c;

  /**
   * system_layout_switch_ repeats the same order: 0_6 (0x084d), 12_18 (0x084e), 6_12 (0x084f).
   */
  public static final int system_layout_switch_0_6 = 0x7f0f084d;

  public static final int system_layout_switch_12_18 = 0x7f0f084e;

  public static final int system_layout_switch_6_12 = 0x7f0f084f;

  public static final int tab_indicator = 0x7f0f0850;

  public static final int tab_indicator_icon = 0x7f0f0851;

  public static final int take_photo = 0x7f0f0852;

  public static final int talent_enlighten_icon = 0x7f0f0853;

  public static final int talent_enlighten_icon_gray = 0x7f0f0854;

  public static final int task_40_issue_right_check_icon = 0x7f0f0855;

  public static final int task_40_issue_right_icon = 0x7f0f0856;

  /**
   * task_progress_bg_1 to task_progress_bg_6 take 0x0857 to 0x085c, so bg_n = 0x0856 + n; bg_4 =
   * 0x085a.
   */
  public static final int task_progress_bg_1 = 0x7f0f0857;

  public static final int task_progress_bg_2 = 0x7f0f0858;

  public static final int task_progress_bg_3 = 0x7f0f0859;

  public static final int task_progress_bg_4 = 0x7f0f085a;

  public static final int task_progress_bg_5 = 0x7f0f085b;

  public static final int task_progress_bg_6 = 0x7f0f085c;

  public static final int teacher_main_class = 0x7f0f085d;

  public static final int teacher_main_class_select = 0x7f0f085e;

  public static final int teacher_main_live = 0x7f0f085f;

  public static final int teacher_main_live_select = 0x7f0f0860;

  public static final int teacher_main_mine = 0x7f0f0861;

  public static final int teacher_main_mine_select = 0x7f0f0862;

  public static final int techer_login_icon = 0x7f0f0863;

  public static final int text_copy = 0x7f0f0864;

  public static final int text_select = 0x7f0f0865;

  public static final int the_sign_in_icon = 0x7f0f0866;

  public static final int time_icon = 0x7f0f0867;

  public static final int timing_icon = 0x7f0f0868;

  public static final int title_btn_back_play = 0x7f0f0869;

  public static final int top_benefit_icon = 0x7f0f086a;

  public static final int top_benefit_tip_icon = 0x7f0f086b;

  public static final int top_bg = 0x7f0f086c;

  public static final int top_image_bg = 0x7f0f086d;

  public static final int top_left_icon = 0x7f0f086e;

  public static final int top_order = 0x7f0f086f;

  public static final int top_share = 0x7f0f0870;

  public static final int tosign_back = 0x7f0f0871;

  public static final int tosign_back_no = 0x7f0f0872;

  public static final int tp_live_bg = 0x7f0f0873;

  public static final int true_icon = 0x7f0f0874;

  public static final int tv_html_back = 0x7f0f0875;

  public static final int tv_mine_study_assets = 0x7f0f0876;

  public static final int tv_mine_study_card_bag = 0x7f0f0877;

  public static final int unaccomplish_state = 0x7f0f0878;

  /**
   * unaccomplish_state1 (0x0879) directly follows unaccomplish_state (0x0878) because a prefix
   * sorts first.
   */
  public static final int unaccomplish_state1 = 0x7f0f0879;

  public static final int unauthorized_pr_bg = 0x7f0f087a;

  public static final int unauthorized_pr_icon = 0x7f0f087b;

  public static final int uncheck_icon = 0x7f0f087c;

  public static final int uncopybtnbg = 0x7f0f087d;

  public static final int undraw_house_searching = 0x7f0f087e;

  public static final int unfold_icon = 0x7f0f087f;

  public static final int unfold_img_icon = 0x7f0f0880;

  public static final int up_arrows_icon = 0x7f0f0881;

  public static final int up_load_dialog_bg = 0x7f0f0882;

  public static final int up_quote_icon = 0x7f0f0883;

  public static final int updata_app_dialog_bg = 0x7f0f0884;

  public static final int updata_app_dialog_top = 0x7f0f0885;

  public static final int updata_icon = 0x7f0f0886;

  public static final int upgrade_evalua_mf_bg_dialog = 0x7f0f0887;

  public static final int upgrade_item_img = 0x7f0f0888;

  public static final int upgrade_submit_btn_bg = 0x7f0f0889;

  public static final int urgent_list_people_learn_a = 0x7f0f088a;

  public static final int use_explain_icon = 0x7f0f088b;

  public static final int use_gray_icon = 0x7f0f088c;

  public static final int use_icon = 0x7f0f088d;

  public static final int user_icon = 0x7f0f088e;

  public static final int user_icon1 = 0x7f0f088f;

  public static final int user_name_icon = 0x7f0f0890;

  public static final int user_white_icon = 0x7f0f0891;

  public static final int very_dissa_icon = 0x7f0f0892;

  public static final int very_dissa_icon_checked = 0x7f0f0893;

  public static final int very_sa_icon = 0x7f0f0894;

  public static final int very_sa_icon_checked = 0x7f0f0895;

  public static final int video_bzxxnr_ic = 0x7f0f0896;

  public static final int video_cast_to_tv_bg = 0x7f0f0897;

  public static final int video_close = 0x7f0f0898;

  public static final int video_close_icon = 0x7f0f0899;

  public static final int video_comment_icon = 0x7f0f089a;

  public static final int video_comment_like_off = 0x7f0f089b;

  public static final int video_comment_like_on = 0x7f0f089c;

  public static final int video_detail_class = 0x7f0f089d;

  public static final int video_detail_class_bg = 0x7f0f089e;

  public static final int video_detail_class_two = 0x7f0f089f;

  public static final int video_detail_close = 0x7f0f08a0;

  public static final int video_detail_comment = 0x7f0f08a1;

  public static final int video_detail_comment_two = 0x7f0f08a2;

  public static final int video_detail_focus = 0x7f0f08a3;

  public static final int video_detail_head = 0x7f0f08a4;

  public static final int video_detail_praise = 0x7f0f08a5;

  public static final int video_detail_praise_two = 0x7f0f08a6;

  public static final int video_detail_praised = 0x7f0f08a7;

  public static final int video_detail_praised_two = 0x7f0f08a8;

  public static final int video_detail_share = 0x7f0f08a9;

  public static final int video_detail_share_two = 0x7f0f08aa;

  public static final int video_jump_button = 0x7f0f08ab;

  public static final int video_like_off = 0x7f0f08ac;

  public static final int video_like_on = 0x7f0f08ad;

  public static final int video_next = 0x7f0f08ae;

  public static final int video_next_icon = 0x7f0f08af;

  public static final int video_play_icon = 0x7f0f08b0;

  public static final int video_player_float_icon = 0x7f0f08b1;

  public static final int video_player_like_checked_ic = 0x7f0f08b2;

  public static final int video_player_like_checked_icon = 0x7f0f08b3;

  public static final int video_player_like_ic = 0x7f0f08b4;

  public static final int video_player_like_icon = 0x7f0f08b5;

  public static final int video_player_pause_icon = 0x7f0f08b6;

  public static final int video_player_play_icon = 0x7f0f08b7;

  public static final int video_player_share_icon = 0x7f0f08b8;

  public static final int video_qbrw_bg = 0x7f0f08b9;

  public static final int video_share_icon = 0x7f0f08ba;

  public static final int video_up = 0x7f0f08bb;

  public static final int video_up_icon = 0x7f0f08bc;

  public static final int video_xygw_ic = 0x7f0f08bd;

  public static final int vip_bg = 0x7f0f08be;

  public static final int vip_btn_icon = 0x7f0f08bf;

  public static final int vip_parent_no_data = 0x7f0f08c0;

  public static final int voicebglayout = 0x7f0f08c1;

  public static final int waigong_icon = 0x7f0f08c2;

  public static final int waipo_icon = 0x7f0f08c3;

  public static final int wechat_pay = 0x7f0f08c4;

  public static final int white_back = 0x7f0f08c5;

  public static final int white_close_icon = 0x7f0f08c6;

  public static final int white_ground_right_arrow_icon = 0x7f0f08c7;

  public static final int white_invite_more = 0x7f0f08c8;

  /**
   * whtie_bg (0x08c9) comes after the white_ group, which ends with white_invite_more at 0x08c8,
   * because "whi" sorts below "wht"; the name is kept exactly as written.
   */
  public static final int whtie_bg = 0x7f0f08c9;

  public static final int wise_parents_detail_big_img = 0x7f0f08ca;

  public static final int wise_parents_detail_small_img = 0x7f0f08cb;

  public static final int wise_parents_useful = 0x7f0f08cc;

  public static final int woods_bg = 0x7f0f08cd;

  public static final int woods_line = 0x7f0f08ce;

  public static final int woods_rectangle = 0x7f0f08cf;

  public static final int wx_binding_icon = 0x7f0f08d0;

  public static final int wx_cricle_icon = 0x7f0f08d1;

  public static final int wx_login_tab_bg = 0x7f0f08d2;

  public static final int wx_login_tab_bg_checked = 0x7f0f08d3;

  public static final int xg_vip_icon = 0x7f0f08d4;

  public static final int xhao_icon = 0x7f0f08d5;

  public static final int xian_xia_ke = 0x7f0f08d6;

  public static final int xy_down_arrows_icon = 0x7f0f08d7;

  public static final int xy_evaling_icon = 0x7f0f08d8;

  public static final int xy_footpr_no_data_img = 0x7f0f08d9;

  public static final int xy_level_pack_up_icon = 0x7f0f08da;

  public static final int xy_level_unfold_icon = 0x7f0f08db;

  public static final int xy_no_create_fam_icon = 0x7f0f08dc;

  public static final int xy_pack_up_icon = 0x7f0f08dd;

  public static final int xy_play_learn_icon = 0x7f0f08de;

  public static final int xy_task_await_start_icon = 0x7f0f08df;

  public static final int xy_task_complete_icon = 0x7f0f08e0;

  public static final int xy_task_underway_icon = 0x7f0f08e1;

  public static final int xy_unfold_icon = 0x7f0f08e2;

  /**
   * The y_doctor_ group (0x08e3 to 0x08e8) comes before yb_ai_add_icon (0x08e9) because '_' sorts
   * below 'b'.
   */
  public static final int y_doctor_bg = 0x7f0f08e3;

  public static final int y_doctor_clear_icon = 0x7f0f08e4;

  public static final int y_doctor_keyboard_icon = 0x7f0f08e5;

  public static final int y_doctor_logo_icon = 0x7f0f08e6;

  public static final int y_doctor_send_icon = 0x7f0f08e7;

  public static final int y_doctor_voice_icon = 0x7f0f08e8;

  public static final int yb_ai_add_icon = 0x7f0f08e9;

  public static final int yb_ai_clear_icon = 0x7f0f08ea;

  public static final int yb_ai_close_icon = 0x7f0f08eb;

  public static final int yb_ai_issue_list_title_icon = 0x7f0f08ec;

  public static final int yb_ai_send_icon = 0x7f0f08ed;

  public static final int yb_ai_stop_icon = 0x7f0f08ee;

  public static final int yb_ai_switch_icon = 0x7f0f08ef;

  public static final int yb_ai_voice_icon = 0x7f0f08f0;

  public static final int yb_ai_yet_evaluated_icon = 0x7f0f08f1;

  public static final int yb_chat_camera_icon = 0x7f0f08f2;

  public static final int yb_chat_new_chat_btn_icon = 0x7f0f08f3;

  public static final int yb_chat_save_chat_checked_icon = 0x7f0f08f4;

  public static final int yb_chat_save_chat_def_icon = 0x7f0f08f5;

  public static final int yb_chat_select_img_icon = 0x7f0f08f6;

  public static final int yb_doctor_appraisal_bg = 0x7f0f08f7;

  public static final int yb_doctor_audio_play_bg = 0x7f0f08f8;

  public static final int yb_hi_del_icon = 0x7f0f08f9;

  public static final int yb_hi_del_menu_icon = 0x7f0f08fa;

  public static final int yb_hi_envel_icon = 0x7f0f08fb;

  public static final int yb_hi_menu_del = 0x7f0f08fc;

  public static final int yb_hi_time_icon = 0x7f0f08fd;

  public static final int yd_add = 0x7f0f08fe;

  /**
   * yd_addede (0x08ff) directly follows yd_add (0x08fe) because a prefix sorts first.
   */
  public static final int yd_addede = 0x7f0f08ff;

  public static final int yd_audio_switch_icon = 0x7f0f0900;

  public static final int yd_chat_menu_del = 0x7f0f0901;

  public static final int yd_chat_menu_top = 0x7f0f0902;

  public static final int yd_copy_icon = 0x7f0f0903;

  public static final int yd_course_play_icon = 0x7f0f0904;

  public static final int yd_course_play_new_icon = 0x7f0f0905;

  public static final int yd_droct_ai_close_icon = 0x7f0f0906;

  public static final int yd_droct_ai_pause_icon = 0x7f0f0907;

  public static final int yd_droct_ai_play_icon = 0x7f0f0908;

  public static final int yd_no_data_img = 0x7f0f0909;

  public static final int yd_person_num_icon = 0x7f0f090a;

  public static final int yd_sendimg_camera_icon = 0x7f0f090b;

  public static final int yet_solve_checked_icon = 0x7f0f090c;

  public static final int yet_solve_def_icon = 0x7f0f090d;

  public static final int yeye_growup_icon = 0x7f0f090e;

  public static final int yeye_icon = 0x7f0f090f;

  public static final int yibo_doctor_ai_img = 0x7f0f0910;

  public static final int yibo_doctor_icon = 0x7f0f0911;

  public static final int yk_live_bg = 0x7f0f0912;

  public static final int yxfm_book_icon = 0x7f0f0913;

  public static final int yxfm_card_bg = 0x7f0f0914;

  public static final int yxfm_card_line_icon = 0x7f0f0915;

  public static final int yxfm_card_ly = 0x7f0f0916;

  public static final int yxfm_card_on_bg = 0x7f0f0917;

  public static final int yxfm_card_on_ly = 0x7f0f0918;

  public static final int zds_card_bg = 0x7f0f0919;

  public static final int zds_card_line_icon = 0x7f0f091a;

  /**
   * Takes 0x091b, between zds_card_line_icon (0x091a) and zg_card_bg (0x091c), because 'd' < 'e' <
   * 'g' at the second character.
   */
  public static final int zero_six_left_tree_icon = 0x7f0f091b;

  public static final int zg_card_bg = 0x7f0f091c;

  public static final int zg_card_line_icon = 0x7f0f091d;

  public static final int zg_card_ly = 0x7f0f091e;

  public static final int zg_card_on_bg = 0x7f0f091f;

  public static final int zhfm_card_bg = 0x7f0f0920;

  public static final int zhfm_card_line_icon = 0x7f0f0921;

  public static final int zhfm_card_ly = 0x7f0f0922;

  public static final int zhfm_card_on_bg = 0x7f0f0923;

  public static final int zhonggvip = 0x7f0f0924;

  public static final int zjzx_img = 0x7f0f0925;

  public static final int zjzz_reading_party_icon = 0x7f0f0926;

  public static final int zrwl_icon = 0x7f0f0927;

  public static final int zyfm_card_bg = 0x7f0f0928;

  public static final int zyfm_card_line_icon = 0x7f0f0929;

  public static final int zyfm_card_on_bg = 0x7f0f092a;

  public static final int zyjz_card_bg = 0x7f0f092b;

  /**
   * The highest value, 0x7f0f092c: the lower half is 2348 in decimal and the full int is
   * 2,131,691,820, which stays below Integer.MAX_VALUE (2,147,483,647). The lower halves start at
   * 0 and end at 2348, which is 2349 slots, the same as the number of constants declared.
   */
  public static final int zyjz_card_on_bg = 0x7f0f092c;

  /**
   * Because this is the only constructor and it is private, no code outside the class can create
   * an R$mipmap; together with final, this leaves the static constants as the class's only use.
   */
  private R$mipmap() {
  }
}
