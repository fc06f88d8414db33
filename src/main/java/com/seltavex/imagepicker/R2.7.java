package com.seltavex.imagepicker;

/**
 * Holds only static final int constants grouped by resource type, so nothing here is ever
 * instantiated or changed at run time. Because every field is a compile-time constant, the Java
 * compiler copies its value into each class that reads it. Changing a number here has no effect on
 * callers until they are recompiled too.
 */
public final class R2 {
    /**
     * Dimension entries run from 1252 to 1284 with no gaps, one per name: 1284 - 1252 + 1 = 33
     * constants.
     */
    public static final class dimen {
        /**
         * Values rise by one per line in alphabetical name order. An entry added between two names
         * here would collide with the next value unless every later value moves up.
         */
        public static final int abc_action_bar_content_inset_material = 1252;
        public static final int abc_action_bar_content_inset_with_nav = 1253;
        public static final int abc_action_bar_default_height_material = 1254;
        public static final int abc_action_bar_default_padding_end_material = 1255;
        public static final int abc_action_bar_default_padding_start_material = 1256;
        public static final int abc_action_bar_elevation_material = 1257;
        public static final int abc_action_bar_icon_vertical_padding_material = 1258;
        public static final int abc_action_bar_overflow_padding_end_material = 1259;
        public static final int abc_action_bar_overflow_padding_start_material = 1260;
        public static final int abc_action_bar_progress_bar_size = 1261;
        public static final int abc_action_bar_stacked_max_height = 1262;
        public static final int abc_action_bar_stacked_tab_max_width = 1263;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 1264;
        public static final int abc_action_bar_subtitle_top_margin_material = 1265;
        public static final int abc_action_button_min_height_material = 1266;
        public static final int abc_action_button_min_width_material = 1267;
        public static final int abc_action_button_min_width_overflow_material = 1268;
        public static final int abc_alert_dialog_button_bar_height = 1269;
        /**
         * The name ends in "dimen" like the enclosing class, but it is an ordinary entry with its
         * own value, 1270.
         */
        public static final int abc_alert_dialog_button_dimen = 1270;
        public static final int abc_button_inset_horizontal_material = 1271;
        public static final int abc_button_inset_vertical_material = 1272;
        public static final int abc_button_padding_horizontal_material = 1273;
        public static final int abc_button_padding_vertical_material = 1274;
        public static final int abc_cascading_menus_min_smallest_width = 1275;
        /**
         * This name mixes camel case with underscores. References must match it exactly, since
         * Java field names are case-sensitive.
         */
        public static final int abc_config_prefDialogWidth = 1276;
        public static final int abc_control_corner_material = 1277;
        public static final int abc_control_inset_material = 1278;
        public static final int abc_control_padding_material = 1279;
        public static final int abc_dialog_corner_radius_material = 1280;
        public static final int abc_dialog_fixed_height_major = 1281;
        public static final int abc_dialog_fixed_height_minor = 1282;
        public static final int abc_dialog_fixed_width_major = 1283;
        public static final int abc_dialog_fixed_width_minor = 1284;
    }

    /**
     * Drawable entries run from 2184 to 2533 with no gaps: 2533 - 2184 + 1 = 350 constants.
     */
    public static final class drawable {
        /**
         * Ordering is alphabetical by name, and each value is the previous one plus one.
         * ic_svg_school_student is 2184, so ic_svg_school_student_grey is 2185.
         */
        public static final int ic_svg_school_student = 2184;
        public static final int ic_svg_school_student_grey = 2185;
        public static final int ic_svg_school_teacher = 2186;
        public static final int ic_svg_school_teacher_grey = 2187;
        public static final int ic_svg_search_grey = 2188;
        public static final int ic_svg_search_white = 2189;
        /**
         * ic_svg_settingg is its own name with value 2190. Code must use it exactly as spelled; no
         * field here has the shorter spelling.
         */
        public static final int ic_svg_settingg = 2190;
        public static final int ic_svg_sex_no_select = 2191;
        public static final int ic_svg_sex_select = 2192;
        public static final int ic_svg_share_white = 2193;
        public static final int ic_svg_sign_tips = 2194;
        public static final int ic_svg_solid_circle = 2195;
        public static final int ic_svg_star = 2196;
        public static final int ic_svg_star_normal = 2197;
        public static final int ic_svg_statistics = 2198;
        public static final int ic_svg_stu_manage = 2199;
        public static final int ic_svg_student = 2200;
        public static final int ic_svg_student_score = 2201;
        public static final int ic_svg_study_guide = 2202;
        public static final int ic_svg_tea_id = 2203;
        public static final int ic_svg_teacher = 2204;
        public static final int ic_svg_three_sort = 2205;
        public static final int ic_svg_time_gray = 2206;
        public static final int ic_svg_time_n = 2207;
        /**
         * ic_svg_trash, ic_svg_trash2, ic_svg_trash_grey and ic_svg_trash_orange are four separate
         * constants, 2208 to 2211. Choosing one does not select the others.
         */
        public static final int ic_svg_trash = 2208;
        public static final int ic_svg_trash2 = 2209;
        public static final int ic_svg_trash_grey = 2210;
        public static final int ic_svg_trash_orange = 2211;
        public static final int ic_svg_triangle = 2212;
        public static final int ic_svg_uncheck_circle = 2213;
        /**
         * ic_svg_unkown_file is the only "unknown file" entry here, so references must use this
         * exact spelling.
         */
        public static final int ic_svg_unkown_file = 2214;
        public static final int ic_svg_up = 2215;
        public static final int ic_svg_upload = 2216;
        public static final int ic_svg_user_name = 2217;
        public static final int ic_svg_waiting = 2218;
        /**
         * ic_svg_waring (2219) and ic_svg_warning (2220) are distinct fields with distinct values.
         * Swapping one name for the other changes which entry a caller gets.
         */
        public static final int ic_svg_waring = 2219;
        public static final int ic_svg_warning = 2220;
        public static final int ic_svg_weixin = 2221;
        /**
         * Names with ic_svg_zjy_ sort after ic_svg_weixin because they are ordered by the full
         * name. That is why this block continues at 2222 rather than starting a new range.
         */
        public static final int ic_svg_zjy_add_class = 2222;
        public static final int ic_svg_zjy_addcourse = 2223;
        public static final int ic_svg_zjy_addexam = 2224;
        public static final int ic_svg_zjy_addhomework = 2225;
        public static final int ic_svg_zjy_classify = 2226;
        public static final int ic_svg_zjy_count = 2227;
        public static final int ic_svg_zjy_dengfen = 2228;
        public static final int ic_svg_zjy_edit = 2229;
        public static final int ic_svg_zjy_edit2 = 2230;
        public static final int ic_svg_zjy_fujian = 2231;
        public static final int ic_svg_zjy_home = 2232;
        public static final int ic_svg_zjy_mine = 2233;
        public static final int ic_svg_zjy_screen = 2234;
        public static final int ic_svg_zjy_set = 2235;
        public static final int ic_svg_zjy_teacher = 2236;
        public static final int ic_svg_zjy_tiku = 2237;
        public static final int ic_svg_zjy_utility = 2238;
        /**
         * This is the first name after the ic_svg_ run, 2184 to 2238, and continues the same count
         * at 2239.
         */
        public static final int ic_textview_style = 2239;
        public static final int ic_upload_acheive = 2240;
        public static final int ic_upload_fail = 2241;
        /**
         * ic_upload_loding is spelled this way here. A reference using a different spelling will
         * not compile.
         */
        public static final int ic_upload_loding = 2242;
        public static final int ic_vector_check = 2243;
        public static final int ic_vector_delete = 2244;
        public static final int icon_loading = 2245;
        /**
         * image is a single-word name with value 2246. A call site reading just "image" refers to
         * this field, not to image_loading (2247).
         */
        public static final int image = 2246;
        public static final int image_loading = 2247;
        public static final int img_failed = 2248;
        public static final int indicator_code_lock_drag_direction_green_up_holo = 2249;
        public static final int indicator_code_lock_drag_direction_red_up = 2250;
        public static final int indicator_code_lock_point_area_default = 2251;
        public static final int indicator_code_lock_point_area_default_holo = 2252;
        public static final int indicator_code_lock_point_area_green = 2253;
        public static final int indicator_code_lock_point_area_green_holo = 2254;
        public static final int indicator_code_lock_point_area_maincolor_holo = 2255;
        public static final int indicator_code_lock_point_area_red = 2256;
        public static final int indicator_code_lock_point_area_red_holo = 2257;
        public static final int item_selected = 2258;
        /**
         * layer_circle_bg (2259) and layer_cricle_bg (2260) are separate constants. Merging them
         * or renaming one would change the value every later entry depends on.
         */
        public static final int layer_circle_bg = 2259;
        public static final int layer_cricle_bg = 2260;
        public static final int layer_message_count_bg = 2261;
        public static final int loading_bg = 2262;
        public static final int lock = 2263;
        public static final int logo = 2264;
        /**
         * Names with a double underscore, such as ms__arrow, are kept as they stand. A
         * single-underscore form would be a different identifier.
         */
        public static final int ms__arrow = 2265;
        public static final int ms__drawable = 2266;
        public static final int ms__drop_down_shadow = 2267;
        public static final int ms__menu_down = 2268;
        public static final int ms__selector = 2269;
        public static final int mtrl_snackbar_background = 2270;
        public static final int mtrl_tabs_default_indicator = 2271;
        public static final int my_bg_pop = 2272;
        public static final int navigation_empty_icon = 2273;
        public static final int not_mark_score = 2274;
        public static final int notification_action_background = 2275;
        public static final int notification_bg = 2276;
        public static final int notification_bg_low = 2277;
        public static final int notification_bg_low_normal = 2278;
        public static final int notification_bg_low_pressed = 2279;
        public static final int notification_bg_normal = 2280;
        public static final int notification_bg_normal_pressed = 2281;
        public static final int notification_icon_background = 2282;
        public static final int notification_template_icon_bg = 2283;
        public static final int notification_template_icon_low_bg = 2284;
        public static final int notification_tile_bg = 2285;
        public static final int notify_panel_notification_icon_bg = 2286;
        public static final int pb_shape_blue = 2287;
        public static final int permission_shape_wait_background = 2288;
        public static final int profession = 2289;
        public static final int progress_bar_style = 2290;
        public static final int qrcode_default_grid_scan_line = 2291;
        public static final int qrcode_default_scan_line = 2292;
        public static final int qrcode_scan_line = 2293;
        public static final int radio_group_selector = 2294;
        public static final int record_goon = 2295;
        public static final int red_button_background = 2296;
        public static final int res_confirm_back_color = 2297;
        public static final int res_confirm_text_color = 2298;
        public static final int res_edit_back = 2299;
        public static final int res_edit_back_1dp = 2300;
        public static final int res_fork = 2301;
        public static final int res_record_point = 2302;
        public static final int res_shapes_no_study = 2303;
        public static final int res_shapes_study = 2304;
        public static final int res_text_shape_back_green = 2305;
        public static final int res_text_shape_back_white = 2306;
        public static final int selector_back_press = 2307;
        public static final int selector_grid_camera_bg = 2308;
        public static final int selector_item_checked = 2309;
        public static final int selector_mark_score_textview_bg = 2310;
        public static final int selector_mark_score_textview_color = 2311;
        public static final int selector_pickerview_btn = 2312;
        public static final int selector_select_photo_item = 2313;
        public static final int selector_shapes_select_photo_item = 2314;
        public static final int selector_top_ok = 2315;
        public static final int shape_circle = 2316;
        public static final int shape_circle_blue = 2317;
        /**
         * shape_circle_classtudy is one name with value 2318, distinct from every other
         * shape_circle_ entry.
         */
        public static final int shape_circle_classtudy = 2318;
        public static final int shape_circle_gray = 2319;
        public static final int shape_circle_maincolor = 2320;
        public static final int shape_circle_red = 2321;
        public static final int shape_questionnaire_select_btn_left_normal = 2322;
        public static final int shape_questionnaire_select_btn_left_press = 2323;
        public static final int shape_questionnaire_select_btn_right_normal = 2324;
        public static final int shape_questionnaire_select_btn_right_press = 2325;
        public static final int shape_stroke_1px_red = 2326;
        public static final int shape_stroke_corner_12dp_blue = 2327;
        public static final int shape_stroke_corner_12dp_maincolor = 2328;
        public static final int shape_stroke_corner_12dp_white = 2329;
        public static final int shape_stroke_corner_12dp_white_stroke = 2330;
        public static final int shape_stroke_corner_15dp_maincolor = 2331;
        public static final int shape_stroke_corner_20dp_grey = 2332;
        public static final int shape_stroke_corner_25dp_blue = 2333;
        public static final int shape_stroke_corner_25dp_maincolor = 2334;
        public static final int shape_stroke_corner_25dp_orange = 2335;
        public static final int shape_stroke_corner_3dp_grey = 2336;
        public static final int shape_stroke_corner_3dp_maincolor = 2337;
        /**
         * Entries with _full and _new suffixes are separate fields from their base names.
         * shape_stroke_corner_3dp_maincolor is 2337, and the _full form is 2338.
         */
        public static final int shape_stroke_corner_3dp_maincolor_full = 2338;
        public static final int shape_stroke_corner_40dp_maincolor = 2339;
        public static final int shape_stroke_corner_4dp_pink = 2340;
        public static final int shape_stroke_corner_4dp_white = 2341;
        public static final int shape_stroke_corner_5dp = 2342;
        public static final int shape_stroke_corner_5dp_grey = 2343;
        public static final int shape_stroke_corner_5dp_grey_full = 2344;
        /**
         * The _5dp_grey family has four members, 2343 to 2346. The order is set by the full name,
         * so _grey_full_new (2345) comes before _grey_new (2346).
         */
        public static final int shape_stroke_corner_5dp_grey_full_new = 2345;
        public static final int shape_stroke_corner_5dp_grey_new = 2346;
        public static final int shape_stroke_corner_5dp_maincolor = 2347;
        public static final int shape_stroke_corner_5dp_maincolor_full = 2348;
        public static final int shape_stroke_corner_5dp_orange = 2349;
        public static final int shape_stroke_corner_5dp_tran = 2350;
        public static final int shape_stroke_corner_8dp_grey = 2351;
        public static final int shape_stroke_corner_deep_grey = 2352;
        public static final int shape_stroke_corner_right_3dp = 2353;
        /**
         * "corners" with an s sorts after every "corner_" name, which is why this entry, 2354,
         * ends the shape_stroke_ group.
         */
        public static final int shape_stroke_corners_10dp_green_full = 2354;
        public static final int shapes_linear_bg_shadow = 2355;
        public static final int shapes_select_photo_item = 2356;
        public static final int shapes_select_photo_item_pressed = 2357;
        public static final int shapes_text_bg = 2358;
        public static final int simple_player_bg_normal = 2359;
        public static final int simple_player_bg_pressed = 2360;
        public static final int simple_player_center_pause = 2361;
        public static final int simple_player_center_play = 2362;
        public static final int simple_player_control_disabled_holo = 2363;
        public static final int simple_player_control_focused_holo = 2364;
        public static final int simple_player_control_normal_holo = 2365;
        public static final int simple_player_control_pressed_holo = 2366;
        public static final int simple_player_icon_fullscreen_shrink = 2367;
        public static final int simple_player_icon_fullscreen_stretch = 2368;
        public static final int simple_player_icon_media_pause = 2369;
        public static final int simple_player_iv_rotation = 2370;
        public static final int simple_player_menu = 2371;
        public static final int simple_player_primary_holo = 2372;
        public static final int simple_player_secondary_holo = 2373;
        public static final int simple_player_stop_white_24dp = 2374;
        public static final int simple_player_track_holo_dark = 2375;
        public static final int simple_player_volume_off_white_36dp = 2376;
        public static final int spacer_medium = 2377;
        public static final int ssdk_auth_title_back = 2378;
        public static final int ssdk_back_arr = 2379;
        public static final int ssdk_logo = 2380;
        public static final int ssdk_oks_classic_alipay = 2381;
        public static final int ssdk_oks_classic_bluetooth = 2382;
        public static final int ssdk_oks_classic_check_checked = 2383;
        public static final int ssdk_oks_classic_check_default = 2384;
        public static final int ssdk_oks_classic_douban = 2385;
        public static final int ssdk_oks_classic_dropbox = 2386;
        public static final int ssdk_oks_classic_email = 2387;
        public static final int ssdk_oks_classic_evernote = 2388;
        public static final int ssdk_oks_classic_facebook = 2389;
        public static final int ssdk_oks_classic_facebookmessenger = 2390;
        public static final int ssdk_oks_classic_flickr = 2391;
        public static final int ssdk_oks_classic_foursquare = 2392;
        public static final int ssdk_oks_classic_googleplus = 2393;
        public static final int ssdk_oks_classic_instagram = 2394;
        public static final int ssdk_oks_classic_instapaper = 2395;
        public static final int ssdk_oks_classic_kaixin = 2396;
        public static final int ssdk_oks_classic_kakaostory = 2397;
        public static final int ssdk_oks_classic_kakaotalk = 2398;
        public static final int ssdk_oks_classic_laiwang = 2399;
        public static final int ssdk_oks_classic_laiwangmoments = 2400;
        public static final int ssdk_oks_classic_line = 2401;
        public static final int ssdk_oks_classic_linkedin = 2402;
        public static final int ssdk_oks_classic_mingdao = 2403;
        public static final int ssdk_oks_classic_pinterest = 2404;
        public static final int ssdk_oks_classic_platform_cell_back = 2405;
        /**
         * platfrom is spelled this way in both 2406 and 2407, but platform in 2405. Each spelling
         * is a separate field, and callers must match it exactly.
         */
        public static final int ssdk_oks_classic_platfrom_cell_back_nor = 2406;
        public static final int ssdk_oks_classic_platfrom_cell_back_sel = 2407;
        public static final int ssdk_oks_classic_pocket = 2408;
        public static final int ssdk_oks_classic_progressbar = 2409;
        public static final int ssdk_oks_classic_qq = 2410;
        public static final int ssdk_oks_classic_qzone = 2411;
        public static final int ssdk_oks_classic_renren = 2412;
        public static final int ssdk_oks_classic_shortmessage = 2413;
        public static final int ssdk_oks_classic_sinaweibo = 2414;
        public static final int ssdk_oks_classic_tencentweibo = 2415;
        public static final int ssdk_oks_classic_tumblr = 2416;
        public static final int ssdk_oks_classic_twitter = 2417;
        public static final int ssdk_oks_classic_vkontakte = 2418;
        public static final int ssdk_oks_classic_wechat = 2419;
        public static final int ssdk_oks_classic_wechatfavorite = 2420;
        public static final int ssdk_oks_classic_wechatmoments = 2421;
        public static final int ssdk_oks_classic_whatsapp = 2422;
        public static final int ssdk_oks_classic_yixin = 2423;
        public static final int ssdk_oks_classic_yixinmoments = 2424;
        public static final int ssdk_oks_classic_youdao = 2425;
        public static final int ssdk_title_div = 2426;
        public static final int success_bow = 2427;
        public static final int success_circle = 2428;
        public static final int sure_btn_bg = 2429;
        public static final int text_bg_maincolor = 2430;
        public static final int tooltip_frame_dark = 2431;
        public static final int tooltip_frame_light = 2432;
        public static final int touch_bg = 2433;
        /**
         * trangle is its own name with value 2434. No field here uses the spelling "triangle"
         * except ic_svg_triangle (2212), so the two are different entries.
         */
        public static final int trangle = 2434;
        public static final int umeng_common_gradient_green = 2435;
        public static final int umeng_common_gradient_orange = 2436;
        public static final int umeng_common_gradient_red = 2437;
        public static final int umeng_socialize_back_icon = 2438;
        public static final int umeng_socialize_btn_bg = 2439;
        public static final int umeng_socialize_copy = 2440;
        public static final int umeng_socialize_copyurl = 2441;
        public static final int umeng_socialize_delete = 2442;
        public static final int umeng_socialize_edit_bg = 2443;
        public static final int umeng_socialize_fav = 2444;
        public static final int umeng_socialize_menu_default = 2445;
        public static final int umeng_socialize_more = 2446;
        public static final int umeng_socialize_qq = 2447;
        public static final int umeng_socialize_qzone = 2448;
        public static final int umeng_socialize_share_music = 2449;
        public static final int umeng_socialize_share_video = 2450;
        public static final int umeng_socialize_share_web = 2451;
        public static final int umeng_socialize_wechat = 2452;
        public static final int umeng_socialize_wxcircle = 2453;
        public static final int umeng_update_btn_check_off_focused_holo_light = 2454;
        public static final int umeng_update_btn_check_off_holo_light = 2455;
        public static final int umeng_update_btn_check_off_pressed_holo_light = 2456;
        public static final int umeng_update_btn_check_on_focused_holo_light = 2457;
        public static final int umeng_update_btn_check_on_holo_light = 2458;
        public static final int umeng_update_btn_check_on_pressed_holo_light = 2459;
        public static final int umeng_update_button_cancel_bg_focused = 2460;
        public static final int umeng_update_button_cancel_bg_normal = 2461;
        public static final int umeng_update_button_cancel_bg_selector = 2462;
        public static final int umeng_update_button_cancel_bg_tap = 2463;
        public static final int umeng_update_button_check_selector = 2464;
        public static final int umeng_update_button_close_bg_selector = 2465;
        public static final int umeng_update_button_ok_bg_focused = 2466;
        public static final int umeng_update_button_ok_bg_normal = 2467;
        public static final int umeng_update_button_ok_bg_selector = 2468;
        public static final int umeng_update_button_ok_bg_tap = 2469;
        public static final int umeng_update_close_bg_normal = 2470;
        public static final int umeng_update_close_bg_tap = 2471;
        public static final int umeng_update_dialog_bg = 2472;
        public static final int umeng_update_title_bg = 2473;
        public static final int umeng_update_wifi_disable = 2474;
        public static final int unlock = 2475;
        public static final int upsdk_btn_emphasis_normal_layer = 2476;
        public static final int upsdk_cancel_bg = 2477;
        public static final int upsdk_cancel_normal = 2478;
        public static final int upsdk_cancel_pressed_bg = 2479;
        public static final int upsdk_third_download_bg = 2480;
        public static final int upsdk_update_all_button = 2481;
        public static final int video_back = 2482;
        public static final int video_backward_icon = 2483;
        public static final int video_brightness_6_white_36dp = 2484;
        public static final int video_click_error_selector = 2485;
        public static final int video_click_pause_selector = 2486;
        public static final int video_click_play_selector = 2487;
        public static final int video_dialog_progress = 2488;
        public static final int video_dialog_progress_bg = 2489;
        public static final int video_enlarge = 2490;
        public static final int video_error_normal = 2491;
        public static final int video_error_pressed = 2492;
        public static final int video_forward_icon = 2493;
        public static final int video_jump_btn_bg = 2494;
        public static final int video_loading = 2495;
        public static final int video_loading_bg = 2496;
        public static final int video_pause_normal = 2497;
        public static final int video_pause_pressed = 2498;
        public static final int video_play_normal = 2499;
        public static final int video_play_pressed = 2500;
        public static final int video_progress = 2501;
        public static final int video_seek_progress = 2502;
        public static final int video_seek_thumb = 2503;
        public static final int video_seek_thumb_normal = 2504;
        public static final int video_seek_thumb_pressed = 2505;
        public static final int video_shrink = 2506;
        public static final int video_small_close = 2507;
        public static final int video_title_bg = 2508;
        public static final int video_volume_icon = 2509;
        public static final int video_volume_progress_bg = 2510;
        public static final int vw_bg_folder_list = 2511;
        public static final int vw_divider_rv = 2512;
        public static final int vw_divider_rv_file = 2513;
        public static final int vw_ic_arrow_down = 2514;
        public static final int vw_ic_audio = 2515;
        public static final int vw_ic_back = 2516;
        public static final int vw_ic_camera = 2517;
        public static final int vw_ic_checked = 2518;
        public static final int vw_ic_excel = 2519;
        public static final int vw_ic_file = 2520;
        public static final int vw_ic_pdf = 2521;
        public static final int vw_ic_ppt = 2522;
        public static final int vw_ic_record_audio = 2523;
        public static final int vw_ic_txt = 2524;
        public static final int vw_ic_uncheck = 2525;
        public static final int vw_ic_video_camera = 2526;
        public static final int vw_ic_word = 2527;
        public static final int vw_selector_cbx = 2528;
        public static final int vw_selector_cbx_audio = 2529;
        public static final int warning_circle = 2530;
        public static final int warning_sigh = 2531;
        public static final int whiteboard = 2532;
        /**
         * This is the last drawable value, 2533. An appended name that sorts after zjy_svg_add
         * would take 2534, and one sorting earlier would push later values up by one.
         */
        public static final int zjy_svg_add = 2533;
    }
}
