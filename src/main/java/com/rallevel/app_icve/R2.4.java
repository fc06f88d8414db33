package com.rallevel.app_icve;

/**
 * Generated holder of resource id constants.
 */
public final class R2 {

  /**
   * Each value in this class is a static final int set from a literal, so it is a compile-time
   * constant. Code that reads it gets the number copied in at compile time, and a changed value
   * only reaches other classes after they are recompiled. Because the values are constants, these
   * names can also appear in switch case labels and annotation arguments.
   */
  public static final class drawable {

    /**
     * Drawable ids run from 0xb8d here to 0xbdf at the last entry. Each name is one above the
     * previous, with no gaps, giving 83 entries in ascending character order of the names.
     */
    public static final int umeng_socialize_share_web=0xb8d;

    public static final int umeng_socialize_wechat=0xb8e;

    public static final int umeng_socialize_wxcircle=0xb8f;

    public static final int umeng_update_btn_check_off_focused_holo_light=0xb90;

    public static final int umeng_update_btn_check_off_holo_light=0xb91;

    public static final int umeng_update_btn_check_off_pressed_holo_light=0xb92;

    public static final int umeng_update_btn_check_on_focused_holo_light=0xb93;

    public static final int umeng_update_btn_check_on_holo_light=0xb94;

    public static final int umeng_update_btn_check_on_pressed_holo_light=0xb95;

    public static final int umeng_update_button_cancel_bg_focused=0xb96;

    public static final int umeng_update_button_cancel_bg_normal=0xb97;

    public static final int umeng_update_button_cancel_bg_selector=0xb98;

    public static final int umeng_update_button_cancel_bg_tap=0xb99;

    public static final int umeng_update_button_check_selector=0xb9a;

    public static final int umeng_update_button_close_bg_selector=0xb9b;

    public static final int umeng_update_button_ok_bg_focused=0xb9c;

    public static final int umeng_update_button_ok_bg_normal=0xb9d;

    public static final int umeng_update_button_ok_bg_selector=0xb9e;

    public static final int umeng_update_button_ok_bg_tap=0xb9f;

    public static final int umeng_update_close_bg_normal=0xba0;

    public static final int umeng_update_close_bg_tap=0xba1;

    public static final int umeng_update_dialog_bg=0xba2;

    public static final int umeng_update_title_bg=0xba3;

    public static final int umeng_update_wifi_disable=0xba4;

    /**
     * A name without a shared prefix still takes its place by plain character order. So unlock
     * falls between the umeng_update and upsdk entries, and its id 0xba5 is one above
     * umeng_update_wifi_disable at 0xba4.
     */
    public static final int unlock=0xba5;

    public static final int upsdk_btn_emphasis_normal_layer=0xba6;

    public static final int upsdk_cancel_bg=0xba7;

    public static final int upsdk_cancel_normal=0xba8;

    public static final int upsdk_cancel_pressed_bg=0xba9;

    public static final int upsdk_third_download_bg=0xbaa;

    public static final int upsdk_update_all_button=0xbab;

    public static final int video_back=0xbac;

    public static final int video_backward_icon=0xbad;

    public static final int video_brightness_6_white_36dp=0xbae;

    public static final int video_click_error_selector=0xbaf;

    public static final int video_click_pause_selector=0xbb0;

    public static final int video_click_play_selector=0xbb1;

    public static final int video_dialog_progress=0xbb2;

    public static final int video_dialog_progress_bg=0xbb3;

    public static final int video_enlarge=0xbb4;

    public static final int video_error_normal=0xbb5;

    public static final int video_error_pressed=0xbb6;

    public static final int video_forward_icon=0xbb7;

    public static final int video_jump_btn_bg=0xbb8;

    public static final int video_loading=0xbb9;

    public static final int video_loading_bg=0xbba;

    public static final int video_pause_normal=0xbbb;

    public static final int video_pause_pressed=0xbbc;

    public static final int video_play_normal=0xbbd;

    public static final int video_play_pressed=0xbbe;

    public static final int video_progress=0xbbf;

    public static final int video_seek_progress=0xbc0;

    public static final int video_seek_thumb=0xbc1;

    public static final int video_seek_thumb_normal=0xbc2;

    public static final int video_seek_thumb_pressed=0xbc3;

    public static final int video_shrink=0xbc4;

    public static final int video_small_close=0xbc5;

    public static final int video_title_bg=0xbc6;

    public static final int video_volume_icon=0xbc7;

    public static final int video_volume_progress_bg=0xbc8;

    public static final int vw_bg_folder_list=0xbc9;

    public static final int vw_divider_rv=0xbca;

    public static final int vw_divider_rv_file=0xbcb;

    public static final int vw_ic_arrow_down=0xbcc;

    public static final int vw_ic_audio=0xbcd;

    public static final int vw_ic_back=0xbce;

    public static final int vw_ic_camera=0xbcf;

    public static final int vw_ic_checked=0xbd0;

    public static final int vw_ic_excel=0xbd1;

    public static final int vw_ic_file=0xbd2;

    public static final int vw_ic_pdf=0xbd3;

    public static final int vw_ic_ppt=0xbd4;

    public static final int vw_ic_record_audio=0xbd5;

    public static final int vw_ic_txt=0xbd6;

    public static final int vw_ic_uncheck=0xbd7;

    public static final int vw_ic_video_camera=0xbd8;

    public static final int vw_ic_word=0xbd9;

    public static final int vw_selector_cbx=0xbda;

    public static final int vw_selector_cbx_audio=0xbdb;

    public static final int warning_circle=0xbdc;

    public static final int warning_sigh=0xbdd;

    public static final int whiteboard=0xbde;

    /**
     * This is the last drawable id, so the next one in the run would be 0xbe0. The drawable range
     * 0xb8d to 0xbdf does not overlap the dimen range 0x503 to 0x676, so no id in this file names
     * two resources. If two names shared a value and both were used as case labels in one switch,
     * Java would reject it as a duplicate label.
     */
    public static final int zjy_svg_add=0xbdf;
  }

  /**
   * Dimen ids keep the same rule as drawable: consecutive values, handed out in ascending
   * character order of the names.
   */
  public static final class dimen {

    /**
     * This is the first dimen id. The block runs from 0x503 to 0x676 at dp_252, which is 372
     * entries with no gaps.
     */
    public static final int abc_action_bar_content_inset_material=0x503;

    public static final int abc_action_bar_content_inset_with_nav=0x504;

    public static final int abc_action_bar_default_height_material=0x505;

    public static final int abc_action_bar_default_padding_end_material=0x506;

    public static final int abc_action_bar_default_padding_start_material=0x507;

    public static final int abc_action_bar_elevation_material=0x508;

    public static final int abc_action_bar_icon_vertical_padding_material=0x509;

    public static final int abc_action_bar_overflow_padding_end_material=0x50a;

    public static final int abc_action_bar_overflow_padding_start_material=0x50b;

    public static final int abc_action_bar_progress_bar_size=0x50c;

    public static final int abc_action_bar_stacked_max_height=0x50d;

    public static final int abc_action_bar_stacked_tab_max_width=0x50e;

    public static final int abc_action_bar_subtitle_bottom_margin_material=0x50f;

    public static final int abc_action_bar_subtitle_top_margin_material=0x510;

    public static final int abc_action_button_min_height_material=0x511;

    public static final int abc_action_button_min_width_material=0x512;

    public static final int abc_action_button_min_width_overflow_material=0x513;

    public static final int abc_alert_dialog_button_bar_height=0x514;

    public static final int abc_alert_dialog_button_dimen=0x515;

    public static final int abc_button_inset_horizontal_material=0x516;

    public static final int abc_button_inset_vertical_material=0x517;

    public static final int abc_button_padding_horizontal_material=0x518;

    public static final int abc_button_padding_vertical_material=0x519;

    public static final int abc_cascading_menus_min_smallest_width=0x51a;

    public static final int abc_config_prefDialogWidth=0x51b;

    public static final int abc_control_corner_material=0x51c;

    public static final int abc_control_inset_material=0x51d;

    public static final int abc_control_padding_material=0x51e;

    public static final int abc_dialog_corner_radius_material=0x51f;

    public static final int abc_dialog_fixed_height_major=0x520;

    public static final int abc_dialog_fixed_height_minor=0x521;

    public static final int abc_dialog_fixed_width_major=0x522;

    public static final int abc_dialog_fixed_width_minor=0x523;

    public static final int abc_dialog_list_padding_bottom_no_buttons=0x524;

    public static final int abc_dialog_list_padding_top_no_title=0x525;

    public static final int abc_dialog_list_padding_vertical_material=0x526;

    public static final int abc_dialog_min_width_major=0x527;

    public static final int abc_dialog_min_width_minor=0x528;

    public static final int abc_dialog_padding_material=0x529;

    public static final int abc_dialog_padding_top_material=0x52a;

    public static final int abc_dialog_title_divider_material=0x52b;

    public static final int abc_disabled_alpha_material_dark=0x52c;

    public static final int abc_disabled_alpha_material_light=0x52d;

    public static final int abc_dropdownitem_icon_width=0x52e;

    public static final int abc_dropdownitem_text_padding_left=0x52f;

    public static final int abc_dropdownitem_text_padding_right=0x530;

    public static final int abc_edit_text_inset_bottom_material=0x531;

    public static final int abc_edit_text_inset_horizontal_material=0x532;

    public static final int abc_edit_text_inset_top_material=0x533;

    public static final int abc_floating_window_z=0x534;

    public static final int abc_list_item_height_large_material=0x535;

    public static final int abc_list_item_height_material=0x536;

    public static final int abc_list_item_height_small_material=0x537;

    public static final int abc_list_item_padding_horizontal_material=0x538;

    public static final int abc_panel_menu_list_width=0x539;

    public static final int abc_progress_bar_height_material=0x53a;

    public static final int abc_search_view_preferred_height=0x53b;

    public static final int abc_search_view_preferred_width=0x53c;

    public static final int abc_seekbar_track_background_height_material=0x53d;

    public static final int abc_seekbar_track_progress_height_material=0x53e;

    public static final int abc_select_dialog_padding_start_material=0x53f;

    public static final int abc_switch_padding=0x540;

    public static final int abc_text_size_body_1_material=0x541;

    public static final int abc_text_size_body_2_material=0x542;

    public static final int abc_text_size_button_material=0x543;

    public static final int abc_text_size_caption_material=0x544;

    public static final int abc_text_size_display_1_material=0x545;

    public static final int abc_text_size_display_2_material=0x546;

    public static final int abc_text_size_display_3_material=0x547;

    public static final int abc_text_size_display_4_material=0x548;

    public static final int abc_text_size_headline_material=0x549;

    public static final int abc_text_size_large_material=0x54a;

    public static final int abc_text_size_medium_material=0x54b;

    public static final int abc_text_size_menu_header_material=0x54c;

    public static final int abc_text_size_menu_material=0x54d;

    public static final int abc_text_size_small_material=0x54e;

    public static final int abc_text_size_subhead_material=0x54f;

    public static final int abc_text_size_subtitle_material_toolbar=0x550;

    public static final int abc_text_size_title_material=0x551;

    public static final int abc_text_size_title_material_toolbar=0x552;

    public static final int about_logo_size=0x553;

    public static final int act_notice_list_header_padding=0x554;

    public static final int active_image_size=0x555;

    public static final int active_layout_height=0x556;

    public static final int active_list_image_height=0x557;

    public static final int active_list_item_margin=0x558;

    public static final int active_list_item_state_h=0x559;

    public static final int active_list_item_state_w=0x55a;

    public static final int active_list_item_text_size=0x55b;

    public static final int active_list_layout_height=0x55c;

    public static final int activity_horizontal_margin=0x55d;

    public static final int activity_vertical_margin=0x55e;

    public static final int add_picture_size=0x55f;

    public static final int alert_width=0x560;

    public static final int aurora_radius_avatar_default=0x561;

    public static final int aurora_radius_photo_message=0x562;

    public static final int badge_corner_radius=0x563;

    public static final int badge_height_padding=0x564;

    public static final int badge_text_size=0x565;

    public static final int badge_top_margin=0x566;

    public static final int badge_width_padding=0x567;

    public static final int bottom_navigation_elevation=0x568;

    public static final int bottom_navigation_height=0x569;

    public static final int bottom_navigation_padded_height=0x56a;

    public static final int bottom_navigation_top_margin_correction=0x56b;

    public static final int brain_bottom_layout_height=0x56c;

    public static final int brain_list_item_score_image_size=0x56d;

    public static final int brightness_icon=0x56e;

    public static final int capture_height=0x56f;

    public static final int cardview_compat_inset_shadow=0x570;

    public static final int cardview_default_elevation=0x571;

    public static final int cardview_default_radius=0x572;

    /**
     * chooseTextSize and circleRadius keep their mixed case and still sort by character. They fall
     * after cardview_default_radius and before class_test_selection_size.
     */
    public static final int chooseTextSize=0x573;

    public static final int circleRadius=0x574;

    public static final int class_test_selection_size=0x575;

    public static final int class_test_title_layout_h=0x576;

    public static final int class_test_title_size=0x577;

    public static final int comment_list_item_layout_padding=0x578;

    public static final int comment_pie_chart_size=0x579;

    public static final int comment_top_layout_padding=0x57a;

    public static final int common_bottom_button_layout_h=0x57b;

    public static final int common_circle_width=0x57c;

    public static final int common_strip_height=0x57d;

    public static final int compat_button_inset_horizontal_material=0x57e;

    public static final int compat_button_inset_vertical_material=0x57f;

    public static final int compat_button_padding_horizontal_material=0x580;

    public static final int compat_button_padding_vertical_material=0x581;

    public static final int compat_control_corner_material=0x582;

    public static final int compat_notification_large_icon_max_height=0x583;

    public static final int compat_notification_large_icon_max_width=0x584;

    public static final int confirm_margin_left=0x585;

    public static final int content_text_size=0x586;

    public static final int coordinator_title_high=0x587;

    public static final int course_header_textsize=0x588;

    public static final int course_item_height=0x589;

    public static final int course_list_item_h=0x58a;

    public static final int course_margin_left=0x58b;

    public static final int course_margin_top=0x58c;

    public static final int course_title_height=0x58d;

    public static final int customactivityoncrash_activity_horizontal_margin=0x58e;

    public static final int customactivityoncrash_activity_vertical_margin=0x58f;

    public static final int customactivityoncrash_error_activity_error_details_text_size=0x590;

    public static final int design_appbar_elevation=0x591;

    public static final int design_bottom_navigation_active_item_max_width=0x592;

    public static final int design_bottom_navigation_active_item_min_width=0x593;

    public static final int design_bottom_navigation_active_text_size=0x594;

    public static final int design_bottom_navigation_elevation=0x595;

    public static final int design_bottom_navigation_height=0x596;

    public static final int design_bottom_navigation_icon_size=0x597;

    public static final int design_bottom_navigation_item_max_width=0x598;

    public static final int design_bottom_navigation_item_min_width=0x599;

    public static final int design_bottom_navigation_margin=0x59a;

    public static final int design_bottom_navigation_shadow_height=0x59b;

    public static final int design_bottom_navigation_text_size=0x59c;

    public static final int design_bottom_sheet_modal_elevation=0x59d;

    public static final int design_bottom_sheet_peek_height_min=0x59e;

    public static final int design_fab_border_width=0x59f;

    public static final int design_fab_elevation=0x5a0;

    public static final int design_fab_image_size=0x5a1;

    public static final int design_fab_size_mini=0x5a2;

    public static final int design_fab_size_normal=0x5a3;

    public static final int design_fab_translation_z_hovered_focused=0x5a4;

    public static final int design_fab_translation_z_pressed=0x5a5;

    public static final int design_navigation_elevation=0x5a6;

    public static final int design_navigation_icon_padding=0x5a7;

    public static final int design_navigation_icon_size=0x5a8;

    public static final int design_navigation_item_horizontal_padding=0x5a9;

    public static final int design_navigation_item_icon_padding=0x5aa;

    public static final int design_navigation_max_width=0x5ab;

    public static final int design_navigation_padding_bottom=0x5ac;

    public static final int design_navigation_separator_vertical_padding=0x5ad;

    public static final int design_snackbar_action_inline_max_width=0x5ae;

    public static final int design_snackbar_background_corner_radius=0x5af;

    public static final int design_snackbar_elevation=0x5b0;

    public static final int design_snackbar_extra_spacing_horizontal=0x5b1;

    public static final int design_snackbar_max_width=0x5b2;

    public static final int design_snackbar_min_width=0x5b3;

    public static final int design_snackbar_padding_horizontal=0x5b4;

    public static final int design_snackbar_padding_vertical=0x5b5;

    public static final int design_snackbar_padding_vertical_2lines=0x5b6;

    public static final int design_snackbar_text_size=0x5b7;

    public static final int design_tab_max_width=0x5b8;

    public static final int design_tab_scrollable_min_width=0x5b9;

    public static final int design_tab_text_size=0x5ba;

    public static final int design_tab_text_size_2line=0x5bb;

    public static final int design_textinput_caption_translate_y=0x5bc;

    public static final int dialog_content_height=0x5bd;

    public static final int dianzan_size=0x5be;

    public static final int dics_hedview_bottom_view_h=0x5bf;

    public static final int dicuss_item_avator_size=0x5c0;

    public static final int disabled_alpha_material_dark=0x5c1;

    public static final int disabled_alpha_material_light=0x5c2;

    public static final int download_toolbar_layout_h=0x5c3;

    public static final int dp_0=0x5c4;

    /**
     * Ordering is by character, not by number. A name that extends an equal prefix sorts right
     * after it, so dp_0 is 0x5c4 and dp_0_1 is 0x5c5, followed by dp_0_5 and then dp_1.
     */
    public static final int dp_0_1=0x5c5;

    public static final int dp_0_5=0x5c6;

    public static final int dp_1=0x5c7;

    /**
     * dp_10 comes before dp_100, and the whole run dp_100 to dp_109 comes before dp_11. So dp_109
     * is 0x5d3 and dp_11 is 0x5d4. Guessing an id from the apparent numeric order of the names
     * gives the wrong value.
     */
    public static final int dp_10=0x5c8;

    public static final int dp_100=0x5c9;

    public static final int dp_101=0x5ca;

    public static final int dp_102=0x5cb;

    public static final int dp_103=0x5cc;

    public static final int dp_104=0x5cd;

    /**
     * The underscore, 0x5F, sorts after every digit (0x30 to 0x39). That is why dp_104_5 sits
     * between dp_104 (0x5cd) and dp_105 (0x5cf).
     */
    public static final int dp_104_5=0x5ce;

    public static final int dp_105=0x5cf;

    public static final int dp_106=0x5d0;

    public static final int dp_107=0x5d1;

    public static final int dp_108=0x5d2;

    public static final int dp_109=0x5d3;

    public static final int dp_11=0x5d4;

    public static final int dp_110=0x5d5;

    public static final int dp_111=0x5d6;

    public static final int dp_112=0x5d7;

    public static final int dp_113=0x5d8;

    public static final int dp_114=0x5d9;

    public static final int dp_115=0x5da;

    public static final int dp_116=0x5db;

    public static final int dp_117=0x5dc;

    public static final int dp_118=0x5dd;

    public static final int dp_119=0x5de;

    public static final int dp_12=0x5df;

    public static final int dp_120=0x5e0;

    public static final int dp_121=0x5e1;

    public static final int dp_122=0x5e2;

    public static final int dp_123=0x5e3;

    public static final int dp_124=0x5e4;

    public static final int dp_125=0x5e5;

    public static final int dp_126=0x5e6;

    public static final int dp_127=0x5e7;

    public static final int dp_128=0x5e8;

    public static final int dp_129=0x5e9;

    /**
     * By the same underscore rule, dp_12_5 lands after dp_129 (0x5e9) at 0x5ea. It is not next to
     * dp_12, which is 0x5df.
     */
    public static final int dp_12_5=0x5ea;

    public static final int dp_13=0x5eb;

    public static final int dp_130=0x5ec;

    public static final int dp_131=0x5ed;

    public static final int dp_132=0x5ee;

    public static final int dp_133=0x5ef;

    public static final int dp_134=0x5f0;

    public static final int dp_134_5=0x5f1;

    public static final int dp_135=0x5f2;

    public static final int dp_136=0x5f3;

    public static final int dp_137=0x5f4;

    public static final int dp_138=0x5f5;

    public static final int dp_139=0x5f6;

    public static final int dp_14=0x5f7;

    public static final int dp_140=0x5f8;

    public static final int dp_141=0x5f9;

    public static final int dp_142=0x5fa;

    public static final int dp_143=0x5fb;

    public static final int dp_144=0x5fc;

    public static final int dp_145=0x5fd;

    public static final int dp_146=0x5fe;

    public static final int dp_147=0x5ff;

    public static final int dp_148=0x600;

    public static final int dp_149=0x601;

    public static final int dp_15=0x602;

    public static final int dp_150=0x603;

    public static final int dp_151=0x604;

    public static final int dp_152=0x605;

    public static final int dp_153=0x606;

    public static final int dp_154=0x607;

    public static final int dp_155=0x608;

    public static final int dp_156=0x609;

    public static final int dp_157=0x60a;

    public static final int dp_158=0x60b;

    public static final int dp_159=0x60c;

    public static final int dp_16=0x60d;

    public static final int dp_160=0x60e;

    public static final int dp_161=0x60f;

    public static final int dp_162=0x610;

    public static final int dp_163=0x611;

    public static final int dp_164=0x612;

    public static final int dp_165=0x613;

    public static final int dp_166=0x614;

    public static final int dp_167=0x615;

    public static final int dp_168=0x616;

    public static final int dp_169=0x617;

    public static final int dp_17=0x618;

    public static final int dp_170=0x619;

    public static final int dp_171=0x61a;

    public static final int dp_172=0x61b;

    public static final int dp_173=0x61c;

    public static final int dp_174=0x61d;

    public static final int dp_175=0x61e;

    public static final int dp_176=0x61f;

    public static final int dp_177=0x620;

    public static final int dp_178=0x621;

    public static final int dp_179=0x622;

    public static final int dp_18=0x623;

    public static final int dp_180=0x624;

    public static final int dp_181=0x625;

    public static final int dp_182=0x626;

    public static final int dp_183=0x627;

    public static final int dp_184=0x628;

    public static final int dp_185=0x629;

    public static final int dp_186=0x62a;

    public static final int dp_187=0x62b;

    public static final int dp_188=0x62c;

    public static final int dp_189=0x62d;

    public static final int dp_19=0x62e;

    public static final int dp_190=0x62f;

    public static final int dp_191=0x630;

    /**
     * dp_191_25 sits between dp_191 (0x630) and dp_192 (0x632), again because the underscore
     * follows the digits.
     */
    public static final int dp_191_25=0x631;

    public static final int dp_192=0x632;

    public static final int dp_193=0x633;

    public static final int dp_194=0x634;

    public static final int dp_195=0x635;

    public static final int dp_196=0x636;

    public static final int dp_197=0x637;

    public static final int dp_198=0x638;

    public static final int dp_199=0x639;

    /**
     * dp_1_5 comes only after the whole dp_1xx run that ends at dp_199 (0x639). So dp_1_5 is
     * 0x63a, and dp_2 follows at 0x63b.
     */
    public static final int dp_1_5=0x63a;

    public static final int dp_2=0x63b;

    public static final int dp_20=0x63c;

    public static final int dp_200=0x63d;

    public static final int dp_201=0x63e;

    public static final int dp_202=0x63f;

    public static final int dp_203=0x640;

    public static final int dp_204=0x641;

    public static final int dp_205=0x642;

    public static final int dp_206=0x643;

    public static final int dp_207=0x644;

    public static final int dp_208=0x645;

    public static final int dp_209=0x646;

    public static final int dp_21=0x647;

    public static final int dp_210=0x648;

    public static final int dp_211=0x649;

    public static final int dp_212=0x64a;

    public static final int dp_213=0x64b;

    public static final int dp_214=0x64c;

    public static final int dp_215=0x64d;

    public static final int dp_216=0x64e;

    public static final int dp_217=0x64f;

    public static final int dp_218=0x650;

    public static final int dp_219=0x651;

    public static final int dp_22=0x652;

    public static final int dp_220=0x653;

    public static final int dp_221=0x654;

    public static final int dp_222=0x655;

    public static final int dp_223=0x656;

    public static final int dp_224=0x657;

    public static final int dp_225=0x658;

    public static final int dp_226=0x659;

    public static final int dp_227=0x65a;

    public static final int dp_228=0x65b;

    public static final int dp_229=0x65c;

    public static final int dp_23=0x65d;

    public static final int dp_230=0x65e;

    public static final int dp_231=0x65f;

    public static final int dp_232=0x660;

    public static final int dp_233=0x661;

    public static final int dp_234=0x662;

    public static final int dp_235=0x663;

    public static final int dp_236=0x664;

    public static final int dp_237=0x665;

    public static final int dp_238=0x666;

    public static final int dp_239=0x667;

    public static final int dp_24=0x668;

    public static final int dp_240=0x669;

    public static final int dp_241=0x66a;

    public static final int dp_242=0x66b;

    public static final int dp_243=0x66c;

    public static final int dp_244=0x66d;

    public static final int dp_245=0x66e;

    public static final int dp_246=0x66f;

    public static final int dp_247=0x670;

    public static final int dp_248=0x671;

    public static final int dp_249=0x672;

    public static final int dp_25=0x673;

    public static final int dp_250=0x674;

    public static final int dp_251=0x675;

    /**
     * This is the last dimen id in this block. Inserting a name anywhere but the end of the order
     * would need every later id moved up by one to keep the run consecutive. Any class already
     * compiled against the old values would keep the old numbers until it is recompiled.
     */
    public static final int dp_252=0x676;
  }
}
