/*
 * Maps mipmap image resource names to the integer IDs that Android resource lookups take, so Java
 * code can pass a constant such as ic_launcher to a Resources or view call instead of a string
 * name. The class holds only static final int fields and a private constructor, so it has no
 * state, no instances and no call order. Every value carries the 0x7f0e prefix, and the values
 * rise strictly from the first declaration to the last, which keeps every ID distinct.
 */
package com.quavafen.launch;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor
 * instantiated, and callers read the fields directly through the class. Each field is a
 * compile-time constant set from a literal, so Java copies its value into every class that reads
 * it when that class is compiled. If a number here is edited without recompiling those readers,
 * they keep the old ID.
 */
public final class R$mipmap {
  /**
   * An Android resource ID packs three parts into one int: the top byte is the package, the next
   * byte is the resource type, and the low 16 bits are the entry index. Tracing 0x7f0e0021 gives
   * package 0x7f, type 0x0e and entry 0x0021, which is 33 in decimal. Every constant in this class
   * shares the 0x7f0e prefix, so only the low 16 bits tell them apart.
   */
  public static final int btn_widget_guide = 0x7f0e0021;

  /**
   * The value steps from 0x0021 to 0x0023 rather than to 0x0022, so IDs here are not contiguous.
   * Code must not reach a neighbouring image by adding one to an ID, and should name each constant
   * it needs.
   */
  public static final int choice_widget_guide = 0x7f0e0023;

  public static final int default_scene_tag_icon = 0x7f0e003a;

  public static final int dialog_privacy_agreement_again_close = 0x7f0e003f;

  public static final int dialog_privacy_agreement_again_close2 = 0x7f0e0040;

  /**
   * The four energy_ entries occupy 0x0049 through 0x004c with no gaps. That adjacency is only a
   * property of the current values, and nothing in this class makes it hold after the numbers
   * change.
   */
  public static final int energy_bottle = 0x7f0e0049;

  public static final int energy_close_hand = 0x7f0e004a;

  public static final int energy_close_icon = 0x7f0e004b;

  public static final int energy_close_tip = 0x7f0e004c;

  public static final int gdt_ic_express_close = 0x7f0e0051;

  public static final int hy_ad_close = 0x7f0e0052;

  /**
   * A Resources lookup with this ID returns the image only while the app's packaged resource table
   * holds an entry with this exact ID. For an ID absent from that table, Resources throws
   * Resources.NotFoundException instead of returning null.
   */
  public static final int ic_launcher = 0x7f0e006a;

  /**
   * The value is one above ic_launcher (0x006a to 0x006b, decimal 106 to 107). The two are still
   * separate resources, and either may be loaded without the other.
   */
  public static final int ic_launcher_round = 0x7f0e006b;

  public static final int icon_close_gray = 0x7f0e009b;

  public static final int icon_common_back_black = 0x7f0e009c;

  public static final int icon_common_back_white = 0x7f0e009d;

  public static final int icon_default_widget_loading = 0x7f0e009f;

  public static final int icon_huyi_lottery_video_tip = 0x7f0e00a0;

  public static final int icon_huyi_video_tip_redpacket = 0x7f0e00a1;

  public static final int icon_jindou = 0x7f0e00a3;

  public static final int icon_right_red = 0x7f0e00af;

  public static final int icon_small_right = 0x7f0e00b2;

  public static final int icon_video = 0x7f0e00b8;

  public static final int icon_widget_guide_dialog_close = 0x7f0e00b9;

  public static final int img_lottery_loading_withdraw_decor = 0x7f0e00bc;

  public static final int img_widget_dialog = 0x7f0e00be;

  public static final int noti_icon = 0x7f0e00e1;

  /**
   * The scene_ad_sdk__ names, with two underscores, come before the scene_ad_sdk_ names with one,
   * because the underscore character (0x5f) sorts before any lowercase letter. The IDs rise in the
   * same order, from 0x00e3 through 0x00fd for the double-underscore group.
   */
  public static final int scene_ad_sdk__activity_bg = 0x7f0e00e3;

  public static final int scene_ad_sdk__back_arrow = 0x7f0e00e4;

  public static final int scene_ad_sdk__coin_arrow = 0x7f0e00e5;

  public static final int scene_ad_sdk__general_winning_arrow = 0x7f0e00e6;

  public static final int scene_ad_sdk__general_winning_arrow2 = 0x7f0e00e7;

  public static final int scene_ad_sdk__general_winning_bg = 0x7f0e00e8;

  public static final int scene_ad_sdk__general_winning_close = 0x7f0e00e9;

  public static final int scene_ad_sdk__general_winning_close2 = 0x7f0e00ea;

  public static final int scene_ad_sdk__general_winning_coin = 0x7f0e00eb;

  public static final int scene_ad_sdk__general_winning_dialog_btn_bg = 0x7f0e00ec;

  public static final int scene_ad_sdk__general_winning_dialog_pic = 0x7f0e00ed;

  public static final int scene_ad_sdk__general_winning_new_tag = 0x7f0e00ee;

  public static final int scene_ad_sdk__light = 0x7f0e00ef;

  public static final int scene_ad_sdk__lottery_bg = 0x7f0e00f0;

  public static final int scene_ad_sdk__lottery_btn = 0x7f0e00f1;

  public static final int scene_ad_sdk__lottery_btn_disable = 0x7f0e00f2;

  public static final int scene_ad_sdk__none_ad_btn_bg = 0x7f0e00f3;

  public static final int scene_ad_sdk__none_ad_close = 0x7f0e00f4;

  public static final int scene_ad_sdk__none_ad_header = 0x7f0e00f5;

  public static final int scene_ad_sdk__none_ad_img = 0x7f0e00f6;

  public static final int scene_ad_sdk__rules_tag = 0x7f0e00f7;

  public static final int scene_ad_sdk__small_coin = 0x7f0e00f8;

  public static final int scene_ad_sdk__toast = 0x7f0e00f9;

  public static final int scene_ad_sdk__vip_tag = 0x7f0e00fa;

  public static final int scene_ad_sdk__wheel_bg = 0x7f0e00fb;

  public static final int scene_ad_sdk__wheel_bg_line = 0x7f0e00fc;

  public static final int scene_ad_sdk__zjtx_sign_in_arrow = 0x7f0e00fd;

  /**
   * The single-underscore group starts at 0x00fe, which is entry 254, and runs to 0x0105 at
   * scene_ad_sdk_uncheckbox. It crosses from 0x00ff to 0x0100 with no change to the 0x7f0e prefix,
   * because the entry index has the full low 16 bits.
   */
  public static final int scene_ad_sdk_ad_box_close_icon = 0x7f0e00fe;

  public static final int scene_ad_sdk_background = 0x7f0e00ff;

  public static final int scene_ad_sdk_checkbox = 0x7f0e0100;

  public static final int scene_ad_sdk_gift = 0x7f0e0101;

  public static final int scene_ad_sdk_left_big_coin = 0x7f0e0102;

  public static final int scene_ad_sdk_left_top_coin = 0x7f0e0103;

  public static final int scene_ad_sdk_right_top_coin = 0x7f0e0104;

  public static final int scene_ad_sdk_uncheckbox = 0x7f0e0105;

  /**
   * The sceneadsdk_ names start at 0x0106, one above the last scene_ad_sdk_ entry. The spellings
   * scene_ad_sdk_, sceneadsdk_ and scenesdk_ are three different prefixes, so a search for these
   * images by prefix has to try each one separately.
   */
  public static final int sceneadsdk_ad_image = 0x7f0e0106;

  public static final int sceneadsdk_banner_ad_style_1_close = 0x7f0e0107;

  public static final int sceneadsdk_bg_button_style28 = 0x7f0e0108;

  public static final int sceneadsdk_coin_image = 0x7f0e0109;

  public static final int sceneadsdk_common_network_error_pic = 0x7f0e010a;

  public static final int sceneadsdk_common_network_reload_pic = 0x7f0e010b;

  public static final int sceneadsdk_csj_ad_tag = 0x7f0e010c;

  public static final int sceneadsdk_csj_ad_tag2 = 0x7f0e010d;

  public static final int sceneadsdk_cutoffrule = 0x7f0e010e;

  public static final int sceneadsdk_download_ad_close = 0x7f0e010f;

  public static final int sceneadsdk_ic_right = 0x7f0e0110;

  public static final int sceneadsdk_interction_style_2_img_bg = 0x7f0e0111;

  public static final int sceneadsdk_interction_style_3_img_bg = 0x7f0e0112;

  public static final int sceneadsdk_launch_ad_page_bg = 0x7f0e0113;

  /**
   * The six loading frames take consecutive IDs 0x0114 through 0x0119, entries 276 to 281 in
   * decimal. Code that cycles through them should keep its own array of these six constants rather
   * than add an offset to sceneadsdk_loading_1, since nothing here keeps the values adjacent.
   */
  public static final int sceneadsdk_loading_1 = 0x7f0e0114;

  public static final int sceneadsdk_loading_2 = 0x7f0e0115;

  public static final int sceneadsdk_loading_3 = 0x7f0e0116;

  public static final int sceneadsdk_loading_4 = 0x7f0e0117;

  public static final int sceneadsdk_loading_5 = 0x7f0e0118;

  public static final int sceneadsdk_loading_6 = 0x7f0e0119;

  /**
   * The value jumps from 0x0119 to 0x011e, passing over four entry numbers. This shows again that
   * the entry index is not a running count of the fields declared in this class.
   */
  public static final int sceneadsdk_native_interction_bg = 0x7f0e011e;

  public static final int sceneadsdk_native_interction_close_img = 0x7f0e011f;

  public static final int sceneadsdk_native_interction_close_img_2 = 0x7f0e0120;

  public static final int sceneadsdk_native_interction_title_img = 0x7f0e0121;

  public static final int sceneadsdk_news_coin_icon = 0x7f0e0122;

  public static final int sceneadsdk_news_redpack_icon = 0x7f0e0123;

  public static final int sceneadsdk_news_redpack_light = 0x7f0e0124;

  public static final int sceneadsdk_news_reward_progress_bg = 0x7f0e0125;

  public static final int sceneadsdk_redbag = 0x7f0e0126;

  public static final int sceneadsdk_set_up_back = 0x7f0e0127;

  public static final int sceneadsdk_setting_arow = 0x7f0e0128;

  public static final int sceneadsdk_signin_bg = 0x7f0e0129;

  public static final int sceneadsdk_signin_dialogbg = 0x7f0e012a;

  public static final int sceneadsdk_signin_gift = 0x7f0e012b;

  public static final int sceneadsdk_signin_gift_open = 0x7f0e012c;

  public static final int sceneadsdk_signin_point = 0x7f0e012d;

  public static final int sceneadsdk_signin_point_light = 0x7f0e012e;

  public static final int sceneadsdk_signin_title_sign = 0x7f0e012f;

  public static final int sceneadsdk_signin_title_sign_success = 0x7f0e0130;

  public static final int sceneadsdk_title_image = 0x7f0e0131;

  public static final int sceneadsdk_title_image1 = 0x7f0e0132;

  public static final int sceneadsdk_web_task_progress_bg = 0x7f0e0133;

  public static final int sceneadsdk_web_task_progress_end = 0x7f0e0134;

  public static final int sceneadsdk_winning_dialog_anim_img = 0x7f0e0135;

  public static final int sceneadsdk_winning_dialog_close_btn_img = 0x7f0e0136;

  public static final int sceneadsdk_zjtx_new_user_bg = 0x7f0e0137;

  public static final int sceneadsdk_zjtx_new_user_close = 0x7f0e0138;

  public static final int sceneadsdk_zjtx_new_user_open = 0x7f0e0139;

  public static final int sceneadsdk_zjtx_new_user_tag = 0x7f0e013a;

  public static final int sceneadsdk_zjtx_new_user_title = 0x7f0e013b;

  public static final int sceneadsdk_zjtx_signin_bg = 0x7f0e013c;

  public static final int sceneadsdk_zjtx_signin_dialogbg = 0x7f0e013d;

  public static final int sceneadsdk_zjtx_signin_gift = 0x7f0e013e;

  public static final int sceneadsdk_zjtx_signin_gift_open = 0x7f0e013f;

  public static final int sceneadsdk_zjtx_signin_point = 0x7f0e0140;

  public static final int sceneadsdk_zjtx_signin_point_light = 0x7f0e0141;

  public static final int sceneadsdk_zjtx_signin_title_sign = 0x7f0e0142;

  public static final int sceneadsdk_zjtx_signin_title_sign_success = 0x7f0e0143;

  /**
   * From 0x0144 onward the names carry the scenesdk_ prefix, and they run up to 0x01b0 at
   * scenesdk_zhike_reward_video_star, which is entry 432.
   */
  public static final int scenesdk_add_coin_dialog_gift = 0x7f0e0144;

  public static final int scenesdk_common_dialog2_top_coin = 0x7f0e0145;

  public static final int scenesdk_common_dialog_ad_click_tag = 0x7f0e0146;

  public static final int scenesdk_common_dialog_little_coin_btn = 0x7f0e0147;

  public static final int scenesdk_common_dialog_middle_close_btn = 0x7f0e0148;

  public static final int scenesdk_common_dialog_top_close_btn_2 = 0x7f0e0149;

  public static final int scenesdk_day_rewad_progress_text_bg = 0x7f0e014a;

  public static final int scenesdk_day_reward_complete_layout_2_close_btn = 0x7f0e014b;

  public static final int scenesdk_day_reward_complete_layout_2_to_bg = 0x7f0e014c;

  public static final int scenesdk_day_reward_detail_coin = 0x7f0e014d;

  public static final int scenesdk_day_reward_dialog_bg = 0x7f0e014e;

  public static final int scenesdk_day_reward_dialog_close_btn = 0x7f0e014f;

  public static final int scenesdk_day_reward_dialog_coin = 0x7f0e0150;

  public static final int scenesdk_day_reward_dialog_little_icon = 0x7f0e0151;

  public static final int scenesdk_day_reward_icon = 0x7f0e0152;

  public static final int scenesdk_day_reward_icon_bottom = 0x7f0e0153;

  public static final int scenesdk_extra_reward_detail_count_bg = 0x7f0e0154;

  public static final int scenesdk_feed_ad_close_btn = 0x7f0e0155;

  public static final int scenesdk_full_reward_download_coin1 = 0x7f0e0156;

  public static final int scenesdk_full_reward_download_coin2 = 0x7f0e0157;

  public static final int scenesdk_full_reward_download_hand = 0x7f0e0158;

  public static final int scenesdk_full_reward_download_layout_bg_2 = 0x7f0e0159;

  public static final int scenesdk_full_reward_download_redpack = 0x7f0e015a;

  public static final int scenesdk_full_reward_download_xuanfu = 0x7f0e015b;

  public static final int scenesdk_idiom_answer_bg_3 = 0x7f0e015c;

  public static final int scenesdk_idiom_answer_bg_4 = 0x7f0e015d;

  public static final int scenesdk_idiom_answer_chose_text_item_bg = 0x7f0e015e;

  public static final int scenesdk_idiom_answer_finish_btn = 0x7f0e015f;

  public static final int scenesdk_idiom_answer_get_extra_reward_enter_btn_bg = 0x7f0e0160;

  public static final int scenesdk_idiom_answer_had_text = 0x7f0e0161;

  public static final int scenesdk_idiom_answer_normal = 0x7f0e0162;

  public static final int scenesdk_idiom_answer_remain_time_icon = 0x7f0e0163;

  public static final int scenesdk_idiom_answer_result_dialog_bg = 0x7f0e0164;

  public static final int scenesdk_idiom_answer_reward_btn_arrow = 0x7f0e0165;

  public static final int scenesdk_idiom_answer_reward_red_pack = 0x7f0e0166;

  public static final int scenesdk_idiom_answer_topic_container_bg = 0x7f0e0167;

  public static final int scenesdk_idiom_anwser_extra_reward_item_gold_item = 0x7f0e0168;

  public static final int scenesdk_interaction_style_11_close_btn = 0x7f0e0169;

  public static final int scenesdk_interaction_style_12_bg = 0x7f0e016a;

  public static final int scenesdk_interaction_style_12_button = 0x7f0e016b;

  public static final int scenesdk_interaction_style_12_close = 0x7f0e016c;

  public static final int scenesdk_interaction_style_12_title = 0x7f0e016d;

  public static final int scenesdk_interction_style_5_bg = 0x7f0e016e;

  public static final int scenesdk_interction_style_5_bg_light = 0x7f0e016f;

  public static final int scenesdk_interction_style_5_btn = 0x7f0e0170;

  public static final int scenesdk_interction_style_5_close_btn = 0x7f0e0171;

  public static final int scenesdk_interction_style_7_bg = 0x7f0e0172;

  public static final int scenesdk_interction_style_7_btn_bg = 0x7f0e0173;

  public static final int scenesdk_interction_style_7_close_btn = 0x7f0e0174;

  public static final int scenesdk_interction_style_8_bg = 0x7f0e0175;

  public static final int scenesdk_interction_style_8_close_btn = 0x7f0e0176;

  public static final int scenesdk_interction_style_9_bg = 0x7f0e0177;

  public static final int scenesdk_interction_style_9_btn_bg = 0x7f0e0178;

  public static final int scenesdk_interction_style_9_close_btn = 0x7f0e0179;

  public static final int scenesdk_interction_style_9_light = 0x7f0e017a;

  public static final int scenesdk_jindou_float_img = 0x7f0e017b;

  public static final int scenesdk_jindou_reward_delegate_coin = 0x7f0e017c;

  public static final int scenesdk_jindou_reward_delegate_fo_light = 0x7f0e017d;

  public static final int scenesdk_little_download_fo_light = 0x7f0e017e;

  public static final int scenesdk_open_5rmb_redpack = 0x7f0e017f;

  public static final int scenesdk_reward_download_close_btn = 0x7f0e0180;

  public static final int scenesdk_reward_download_progress_img = 0x7f0e0181;

  public static final int scenesdk_reward_download_title_tag = 0x7f0e0182;

  public static final int scenesdk_setting_arrow = 0x7f0e0183;

  public static final int scenesdk_setting_feedback = 0x7f0e0184;

  public static final int scenesdk_setting_notification = 0x7f0e0185;

  public static final int scenesdk_setting_permission = 0x7f0e0186;

  public static final int scenesdk_setting_pop_window_bg = 0x7f0e0187;

  public static final int scenesdk_setting_privacy = 0x7f0e0188;

  public static final int scenesdk_setting_rollback = 0x7f0e0189;

  public static final int scenesdk_setting_sdklist = 0x7f0e018a;

  /**
   * The off and on switch images sit at adjacent IDs 0x018b and 0x018c. A view that swaps between
   * them should choose one of the two constants from its checked state, not add or subtract one,
   * for the same reason given for the loading frames.
   */
  public static final int scenesdk_setting_switch_off = 0x7f0e018b;

  public static final int scenesdk_setting_switch_on = 0x7f0e018c;

  public static final int scenesdk_setting_user_data = 0x7f0e018d;

  public static final int scenesdk_setting_user_term = 0x7f0e018e;

  public static final int scenesdk_signin_3day_no_signin_icon = 0x7f0e018f;

  public static final int scenesdk_signin_3day_signin_icon = 0x7f0e0190;

  public static final int scenesdk_signin_5yuan_award = 0x7f0e0191;

  public static final int scenesdk_singin_3day_line_bg = 0x7f0e0192;

  public static final int scenesdk_splash_style_default_icon = 0x7f0e0193;

  public static final int scenesdk_video_home_list_item_ad_tag = 0x7f0e0194;

  public static final int scenesdk_webview_action_bar_back = 0x7f0e0195;

  public static final int scenesdk_webview_action_bar_cancel = 0x7f0e0196;

  public static final int scenesdk_webview_action_bar_more = 0x7f0e0197;

  public static final int scenesdk_webview_button_more = 0x7f0e0198;

  public static final int scenesdk_webview_button_redpoint = 0x7f0e0199;

  public static final int scenesdk_webview_task_red_envelope_big = 0x7f0e019a;

  public static final int scenesdk_webview_task_red_envelope_small = 0x7f0e019b;

  public static final int scenesdk_webview_task_view_star = 0x7f0e019c;

  public static final int scenesdk_wheel_extra_bg = 0x7f0e019d;

  public static final int scenesdk_wheel_extra_reward_dialog_bg = 0x7f0e019e;

  public static final int scenesdk_wheel_extra_reward_dialog_btn = 0x7f0e019f;

  public static final int scenesdk_wheel_extra_reward_dialog_btn_icon = 0x7f0e01a0;

  public static final int scenesdk_wheel_extra_reward_dialog_close_btn = 0x7f0e01a1;

  public static final int scenesdk_wheel_extra_reward_layout_bg = 0x7f0e01a2;

  public static final int scenesdk_wheel_extra_reward_layout_close = 0x7f0e01a3;

  public static final int scenesdk_wheel_extra_title = 0x7f0e01a4;

  public static final int scenesdk_wheel_redpacket_dialog_bg = 0x7f0e01a5;

  public static final int scenesdk_wheel_redpacket_dialog_close_btn = 0x7f0e01a6;

  public static final int scenesdk_wheel_redpacket_result_dialog_bg = 0x7f0e01a7;

  public static final int scenesdk_zhike_reward_ad_tag_1 = 0x7f0e01a8;

  public static final int scenesdk_zhike_reward_ad_tag_2 = 0x7f0e01a9;

  public static final int scenesdk_zhike_reward_ad_tag_3 = 0x7f0e01aa;

  public static final int scenesdk_zhike_reward_ad_top_info_bg = 0x7f0e01ab;

  public static final int scenesdk_zhike_reward_feed_ad_top_shade = 0x7f0e01ac;

  public static final int scenesdk_zhike_reward_video_close_icon = 0x7f0e01ad;

  public static final int scenesdk_zhike_reward_video_open = 0x7f0e01ae;

  public static final int scenesdk_zhike_reward_video_redpacket = 0x7f0e01af;

  public static final int scenesdk_zhike_reward_video_star = 0x7f0e01b0;

  /**
   * Entry 0x01b2 follows 0x01b0, so no constant in this class holds 0x01b1. The values keep rising
   * through the last three declarations.
   */
  public static final int song_icon = 0x7f0e01b2;

  public static final int ssdk_privacy_blue_style_icon = 0x7f0e01b3;

  /**
   * This is the highest ID in the class: 0x7f0e01ba, entry 442 in decimal. Its name breaks the
   * alphabetical run that holds from btn_widget_guide down to ssdk_privacy_blue_style_icon, yet
   * its value is above every earlier one. Across the whole class, order by value matches order of
   * declaration, but order by name does not.
   */
  public static final int obraren_adsdk_icon = 0x7f0e01ba;

  /**
   * The only constructor is private and empty, so no code outside the class can create an
   * instance. It has nothing to set up because every field is static.
   */
  private R$mipmap() {}
}
