/*
 * Maps mipmap image names to fixed int identifiers of the kind Android resource lookups, such as
 * Resources.getDrawable or ImageView.setImageResource, accept. The class has no methods and no
 * state beyond these static values, so no call order applies. Every field except the last is a
 * compile-time constant. The last is assigned in a static block, which changes how its value
 * reaches other compiled classes.
 */
package com.xm.ark.bingomobicore;

/**
 * Declared final and given a private constructor, so it can be neither subclassed nor
 * instantiated; its fields are only read statically, as in R$mipmap.ic_launcher.
 */
public final class R$mipmap {
    /**
     * As a static final field with a literal initializer, this is a compile-time constant. Classes
     * compiled against it copy 2131623994 into their own bytecode, so a changed value here has no
     * effect on them until they are recompiled.
     */
    public static final int default_scene_tag_icon = 2131623994;

    public static final int dialog_privacy_agreement_again_close = 2131623999;

    public static final int dialog_privacy_agreement_again_close2 = 2131624000;

    /**
     * The four energy entries take consecutive values, 2131624009 through 2131624012. Values rise
     * strictly in declaration order down to obraren_adsdk_icon, so no two of those fields share a
     * value.
     */
    public static final int energy_bottle = 2131624009;

    public static final int energy_close_hand = 2131624010;

    public static final int energy_close_icon = 2131624011;

    public static final int energy_close_tip = 2131624012;

    public static final int gdt_ic_express_close = 2131624017;

    public static final int hy_ad_close = 2131624018;

    public static final int ic_launcher = 2131624042;

    public static final int icon_close_gray = 2131624091;

    public static final int icon_common_back_black = 2131624092;

    public static final int icon_common_back_white = 2131624093;

    public static final int icon_right_red = 2131624111;

    public static final int meishu_ic_launcher = 2131624160;

    public static final int noti_icon = 2131624161;

    public static final int scene_ad_sdk__general_winning_close = 2131624169;

    public static final int sceneadsdk_banner_ad_style_1_close = 2131624199;

    public static final int sceneadsdk_bg_button_style28 = 2131624200;

    public static final int sceneadsdk_common_network_error_pic = 2131624202;

    public static final int sceneadsdk_common_network_reload_pic = 2131624203;
    public static final int sceneadsdk_csj_ad_tag = 2131624204;
    public static final int sceneadsdk_csj_ad_tag2 = 2131624205;
    public static final int sceneadsdk_download_ad_close = 2131624207;
    public static final int sceneadsdk_ic_right = 2131624208;
    public static final int sceneadsdk_interction_style_2_img_bg = 2131624209;
    public static final int sceneadsdk_interction_style_3_img_bg = 2131624210;

    /**
     * The six loading frames sit on consecutive values, 2131624212 to 2131624217, so loading_1
     * plus 5 equals loading_6. That adjacency is only a property of the values written here, so
     * each frame is reached through its own field.
     */
    public static final int sceneadsdk_loading_1 = 2131624212;
    public static final int sceneadsdk_loading_2 = 2131624213;
    public static final int sceneadsdk_loading_3 = 2131624214;
    public static final int sceneadsdk_loading_4 = 2131624215;
    public static final int sceneadsdk_loading_5 = 2131624216;
    public static final int sceneadsdk_loading_6 = 2131624217;

    /**
     * Gaps appear between neighbouring values, for example from 2131624217 on the line above to
     * 2131624222 here. Code that steps through values arithmetically would land on numbers no
     * field in this class holds.
     */
    public static final int sceneadsdk_native_interction_bg = 2131624222;
    public static final int sceneadsdk_native_interction_close_img = 2131624223;
    public static final int sceneadsdk_native_interction_close_img_2 = 2131624224;
    public static final int sceneadsdk_native_interction_title_img = 2131624225;
    public static final int sceneadsdk_news_coin_icon = 2131624226;
    public static final int sceneadsdk_news_redpack_icon = 2131624227;
    public static final int sceneadsdk_news_redpack_light = 2131624228;
    public static final int sceneadsdk_news_reward_progress_bg = 2131624229;
    public static final int sceneadsdk_set_up_back = 2131624231;
    public static final int sceneadsdk_setting_arow = 2131624232;

    public static final int sceneadsdk_web_task_progress_bg = 2131624243;

    public static final int sceneadsdk_web_task_progress_end = 2131624244;
    public static final int scenesdk_day_rewad_progress_text_bg = 2131624266;
    public static final int scenesdk_day_reward_complete_layout_2_close_btn = 2131624267;
    public static final int scenesdk_day_reward_complete_layout_2_to_bg = 2131624268;

    public static final int scenesdk_day_reward_detail_coin = 2131624269;
    public static final int scenesdk_day_reward_dialog_bg = 2131624270;

    public static final int scenesdk_day_reward_dialog_close_btn = 2131624271;

    public static final int scenesdk_day_reward_dialog_coin = 2131624272;

    public static final int scenesdk_day_reward_dialog_little_icon = 2131624273;
    public static final int scenesdk_day_reward_icon = 2131624274;
    public static final int scenesdk_day_reward_icon_bottom = 2131624275;
    public static final int scenesdk_extra_reward_detail_count_bg = 2131624276;
    public static final int scenesdk_feed_ad_close_btn = 2131624277;

    public static final int scenesdk_full_reward_download_coin1 = 2131624278;

    public static final int scenesdk_full_reward_download_coin2 = 2131624279;
    public static final int scenesdk_full_reward_download_hand = 2131624280;
    public static final int scenesdk_full_reward_download_layout_bg_2 = 2131624281;

    public static final int scenesdk_full_reward_download_redpack = 2131624282;
    public static final int scenesdk_full_reward_download_xuanfu = 2131624283;
    public static final int scenesdk_interaction_style_11_close_btn = 2131624297;
    public static final int scenesdk_interaction_style_12_bg = 2131624298;
    public static final int scenesdk_interaction_style_12_button = 2131624299;
    public static final int scenesdk_interaction_style_12_close = 2131624300;
    public static final int scenesdk_interaction_style_12_title = 2131624301;
    public static final int scenesdk_interction_style_5_bg = 2131624302;
    public static final int scenesdk_interction_style_5_bg_light = 2131624303;
    public static final int scenesdk_interction_style_5_btn = 2131624304;
    public static final int scenesdk_interction_style_5_close_btn = 2131624305;
    public static final int scenesdk_interction_style_7_bg = 2131624306;
    public static final int scenesdk_interction_style_7_btn_bg = 2131624307;
    public static final int scenesdk_interction_style_7_close_btn = 2131624308;
    public static final int scenesdk_interction_style_8_bg = 2131624309;
    public static final int scenesdk_interction_style_8_close_btn = 2131624310;
    public static final int scenesdk_interction_style_9_bg = 2131624311;
    public static final int scenesdk_interction_style_9_btn_bg = 2131624312;
    public static final int scenesdk_interction_style_9_close_btn = 2131624313;
    public static final int scenesdk_interction_style_9_light = 2131624314;
    public static final int scenesdk_little_download_fo_light = 2131624318;
    public static final int scenesdk_reward_download_close_btn = 2131624320;
    public static final int scenesdk_reward_download_progress_img = 2131624321;
    public static final int scenesdk_reward_download_title_tag = 2131624322;
    public static final int scenesdk_setting_pop_window_bg = 2131624327;
    public static final int scenesdk_splash_style_default_icon = 2131624339;
    public static final int scenesdk_video_home_list_item_ad_tag = 2131624340;

    /**
     * The eight webview entries run consecutively from 2131624341 to 2131624348, keeping the
     * ascending order the file follows up to its last two declarations.
     */
    public static final int scenesdk_webview_action_bar_back = 2131624341;
    public static final int scenesdk_webview_action_bar_cancel = 2131624342;
    public static final int scenesdk_webview_action_bar_more = 2131624343;
    public static final int scenesdk_webview_button_more = 2131624344;
    public static final int scenesdk_webview_button_redpoint = 2131624345;
    public static final int scenesdk_webview_task_red_envelope_big = 2131624346;
    public static final int scenesdk_webview_task_red_envelope_small = 2131624347;
    public static final int scenesdk_webview_task_view_star = 2131624348;

    public static final int scenesdk_zhike_reward_ad_tag_1 = 2131624360;

    public static final int scenesdk_zhike_reward_ad_tag_2 = 2131624361;

    public static final int scenesdk_zhike_reward_ad_tag_3 = 2131624362;

    public static final int scenesdk_zhike_reward_ad_top_info_bg = 2131624363;
    public static final int scenesdk_zhike_reward_feed_ad_top_shade = 2131624364;
    public static final int scenesdk_zhike_reward_video_close_icon = 2131624365;
    public static final int scenesdk_zhike_reward_video_open = 2131624366;
    public static final int scenesdk_zhike_reward_video_redpacket = 2131624367;
    public static final int scenesdk_zhike_reward_video_star = 2131624368;
    public static final int obraren_adsdk_icon = 2131624378;
    /**
     * Declared without an initializer, so this is a blank final: the static block below must
     * assign it exactly once, or compilation fails. Its value, 2131623949, is lower than every
     * other field here even though it is declared last, so the ascending order seen above does not
     * extend to it.
     */
    public static final int ark_module_bingomobi_ad_tag;

    // Assigned at class init, so the value is not inlined as a compile-time constant
    static {
        // Runs once, when the class is initialized. Reading this field from another class triggers
        // that initialization and fetches 2131623949 from here at run time instead of a copied
        // literal, so a changed value reaches those classes without recompiling them. Reading any
        // of the inlined constants above does not trigger initialization.
        ark_module_bingomobi_ad_tag = 2131623949;
    }

    /**
     * Private and empty, leaving no way to create an instance from outside; nothing in the class
     * needs one, since every member is static.
     */
    private R$mipmap() {
    }
}
