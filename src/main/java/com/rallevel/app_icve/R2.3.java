package com.rallevel.app_icve;

/**
 * Holds resource ids as static final int fields. Because they are compile-time constants, the
 * compiler copies each value into every class that reads it. After changing a number here,
 * recompile those classes too, or they keep the old value. No value repeats across the nested
 * classes in this file: menu uses 4220–4221 and string uses 4401–4685. Keep any new id out of both
 * ranges so no two names share a number.
 */
public final class R2 {

    /**
     * Menu resource ids.
     */
    public static final class menu {
        /**
         * The nested class is named for its resource type, so references read
         * R2.menu.menu_look_image. These two ids are consecutive, 4220 and 4221, in name order.
         */
        public static final int menu_look_image = 4220;
        public static final int vw_menu_image_pick = 4221;
    }

    /**
     * String resource ids.
     */
    public static final class string {
        /**
         * The string ids are sorted by field name and rise by exactly one per line, from 4401 to
         * 4685, which is 285 entries (4685 − 4401 + 1). A name added in sorted position would have
         * to take a number already in use, unless every later entry is renumbered and every class
         * reading them is recompiled. A number appended after 4685 leaves the existing values
         * unchanged.
         */
        public static final int hms_install = 4401;
        public static final int hms_install_message = 4402;
        public static final int hms_push_channel = 4403;
        public static final int hms_retry = 4404;
        public static final int hms_update = 4405;
        public static final int hms_update_message = 4406;
        public static final int hms_update_message_new = 4407;
        public static final int hms_update_title = 4408;
        /**
         * Every icon_ id falls in 4409–4455. Entries ending in _hover sit right after their base
         * name in this order, for example icon_course_ware at 4422 and icon_course_ware_hover at
         * 4423. The two are still separate ids and do not depend on each other.
         */
        public static final int icon = 4409;
        public static final int icon_active = 4410;
        public static final int icon_add = 4411;
        public static final int icon_arrow_right = 4412;
        public static final int icon_back = 4413;
        public static final int icon_circle_ring = 4414;
        public static final int icon_computer = 4415;
        public static final int icon_course_active = 4416;
        public static final int icon_course_assignment = 4417;
        public static final int icon_course_discussion = 4418;
        public static final int icon_course_setting = 4419;
        public static final int icon_course_statistics = 4420;
        public static final int icon_course_student = 4421;
        public static final int icon_course_ware = 4422;
        public static final int icon_course_ware_hover = 4423;
        public static final int icon_download = 4424;
        public static final int icon_eraser = 4425;
        public static final int icon_error_book = 4426;
        public static final int icon_face = 4427;
        public static final int icon_feedback = 4428;
        public static final int icon_found = 4429;
        public static final int icon_found_hover = 4430;
        public static final int icon_home = 4431;
        public static final int icon_home_best_answer = 4432;
        public static final int icon_home_hover = 4433;
        public static final int icon_home_invite = 4434;
        public static final int icon_home_scan = 4435;
        public static final int icon_image = 4436;
        public static final int icon_inner_ring = 4437;
        public static final int icon_invite = 4438;
        public static final int icon_me = 4439;
        public static final int icon_me_hover = 4440;
        public static final int icon_message = 4441;
        public static final int icon_message_hover = 4442;
        public static final int icon_pen = 4443;
        public static final int icon_roate_right = 4444;
        public static final int icon_save = 4445;
        public static final int icon_setting = 4446;
        public static final int icon_socket_linked = 4447;
        public static final int icon_socket_not_linked = 4448;
        public static final int icon_teach_tools = 4449;
        public static final int icon_video_connect = 4450;
        public static final int icon_video_record = 4451;
        public static final int icon_video_remote = 4452;
        public static final int icon_white_board = 4453;
        public static final int icon_wifi_breaked = 4454;
        public static final int icon_wifi_linked = 4455;
        /**
         * Field names keep exactly the spelling of the resource names they stand for, so
         * references match by name. Renaming a field breaks every reference that uses the old
         * name, even if the number stays the same.
         */
        public static final int icve_app_name = 4456;
        public static final int ijkplayer_dummy = 4457;
        public static final int image = 4458;
        public static final int ip_all_images = 4459;
        public static final int ip_cancel = 4460;
        public static final int ip_complete = 4461;
        public static final int ip_folder_image_count = 4462;
        public static final int ip_need_to_del = 4463;
        public static final int ip_origin = 4464;
        public static final int ip_origin_size = 4465;
        public static final int ip_photo_crop = 4466;
        public static final int ip_preview = 4467;
        public static final int ip_preview_count = 4468;
        public static final int ip_preview_image_count = 4469;
        public static final int ip_select_complete = 4470;
        public static final int ip_select_limit = 4471;
        public static final int ip_str_capture = 4472;
        public static final int ip_str_choose = 4473;
        public static final int ip_str_confirm = 4474;
        public static final int ip_str_no_camera = 4475;
        public static final int ip_str_no_camera_permission = 4476;
        public static final int ip_str_no_permission = 4477;
        public static final int ip_str_picture = 4478;
        public static final int ip_str_tips = 4479;
        public static final int jump_ad = 4480;
        public static final int loadViewTipString = 4481;
        public static final int lockscreen_access_pattern_cell_added = 4482;
        public static final int lockscreen_access_pattern_cleared = 4483;
        public static final int lockscreen_access_pattern_detected = 4484;
        public static final int lockscreen_access_pattern_start = 4485;
        public static final int mtrl_chip_close_icon_content_description = 4486;
        public static final int no_net = 4487;
        public static final int no_url = 4488;
        public static final int not_exist_file = 4489;
        public static final int not_support = 4490;
        public static final int not_support_check = 4491;
        public static final int not_zjy_user = 4492;
        public static final int open_zjy_tips = 4493;
        public static final int password_toggle_content_description = 4494;
        public static final int path_password_eye = 4495;
        public static final int path_password_eye_mask_strike_through = 4496;
        public static final int path_password_eye_mask_visible = 4497;
        public static final int path_password_strike_through = 4498;
        public static final int permission_name_activity_recognition = 4499;
        public static final int permission_name_calendar = 4500;
        public static final int permission_name_call_log = 4501;
        public static final int permission_name_camera = 4502;
        public static final int permission_name_contacts = 4503;
        public static final int permission_name_location = 4504;
        public static final int permission_name_microphone = 4505;
        public static final int permission_name_phone = 4506;
        public static final int permission_name_sensors = 4507;
        public static final int permission_name_sms = 4508;
        public static final int permission_name_storage = 4509;
        public static final int permission_requesting = 4510;
        public static final int pickerview_cancel = 4511;
        public static final int pickerview_day = 4512;
        public static final int pickerview_hours = 4513;
        public static final int pickerview_minutes = 4514;
        public static final int pickerview_month = 4515;
        public static final int pickerview_seconds = 4516;
        public static final int pickerview_submit = 4517;
        public static final int pickerview_year = 4518;
        public static final int preview = 4519;
        public static final int rationale_ask_again = 4520;
        public static final int rm_cancel = 4521;
        public static final int rm_set = 4522;
        public static final int rm_set_permission = 4523;
        public static final int rm_warn_allow_record_video_permissions = 4524;
        public static final int scan_qrcode = 4525;
        public static final int search_menu_title = 4526;
        public static final int select = 4527;
        public static final int small_problem = 4528;
        /**
         * The ssdk_ block runs from 4529 to 4613. Where an entry ends in _client_inavailable, it
         * follows the entry it extends, for example ssdk_qq at 4583 and ssdk_qq_client_inavailable
         * at 4584. The suffix is spelled as shown, and references must use that exact spelling.
         */
        public static final int ssdk_alipay = 4529;
        public static final int ssdk_alipay_client_inavailable = 4530;
        public static final int ssdk_baidutieba = 4531;
        public static final int ssdk_baidutieba_client_inavailable = 4532;
        public static final int ssdk_bluetooth = 4533;
        public static final int ssdk_douban = 4534;
        public static final int ssdk_dropbox = 4535;
        public static final int ssdk_email = 4536;
        public static final int ssdk_evernote = 4537;
        public static final int ssdk_facebook = 4538;
        public static final int ssdk_facebookmessenger = 4539;
        public static final int ssdk_facebookmessenger_client_inavailable = 4540;
        public static final int ssdk_flickr = 4541;
        public static final int ssdk_foursquare = 4542;
        public static final int ssdk_google_plus_client_inavailable = 4543;
        public static final int ssdk_googleplus = 4544;
        public static final int ssdk_instagram = 4545;
        public static final int ssdk_instagram_client_inavailable = 4546;
        public static final int ssdk_instapager_email_or_password_incorrect = 4547;
        public static final int ssdk_instapager_login_html = 4548;
        public static final int ssdk_instapaper = 4549;
        public static final int ssdk_instapaper_email = 4550;
        public static final int ssdk_instapaper_login = 4551;
        public static final int ssdk_instapaper_logining = 4552;
        public static final int ssdk_instapaper_pwd = 4553;
        public static final int ssdk_kaixin = 4554;
        public static final int ssdk_kakaostory = 4555;
        public static final int ssdk_kakaostory_client_inavailable = 4556;
        public static final int ssdk_kakaotalk = 4557;
        public static final int ssdk_kakaotalk_client_inavailable = 4558;
        public static final int ssdk_laiwang = 4559;
        public static final int ssdk_laiwang_client_inavailable = 4560;
        public static final int ssdk_laiwangmoments = 4561;
        public static final int ssdk_line = 4562;
        public static final int ssdk_line_client_inavailable = 4563;
        public static final int ssdk_linkedin = 4564;
        public static final int ssdk_mingdao = 4565;
        public static final int ssdk_mingdao_share_content = 4566;
        public static final int ssdk_neteasemicroblog = 4567;
        public static final int ssdk_oks_cancel = 4568;
        public static final int ssdk_oks_confirm = 4569;
        public static final int ssdk_oks_contacts = 4570;
        public static final int ssdk_oks_multi_share = 4571;
        public static final int ssdk_oks_pull_to_refresh = 4572;
        public static final int ssdk_oks_refreshing = 4573;
        public static final int ssdk_oks_release_to_refresh = 4574;
        public static final int ssdk_oks_share = 4575;
        public static final int ssdk_oks_share_canceled = 4576;
        public static final int ssdk_oks_share_completed = 4577;
        public static final int ssdk_oks_share_failed = 4578;
        public static final int ssdk_oks_sharing = 4579;
        public static final int ssdk_pinterest = 4580;
        public static final int ssdk_pinterest_client_inavailable = 4581;
        public static final int ssdk_pocket = 4582;
        public static final int ssdk_qq = 4583;
        public static final int ssdk_qq_client_inavailable = 4584;
        public static final int ssdk_qzone = 4585;
        public static final int ssdk_renren = 4586;
        public static final int ssdk_share_to_baidutieba = 4587;
        public static final int ssdk_share_to_mingdao = 4588;
        public static final int ssdk_share_to_qq = 4589;
        public static final int ssdk_share_to_qzone = 4590;
        public static final int ssdk_share_to_qzone_default = 4591;
        public static final int ssdk_shortmessage = 4592;
        public static final int ssdk_sinaweibo = 4593;
        public static final int ssdk_sohumicroblog = 4594;
        public static final int ssdk_sohusuishenkan = 4595;
        public static final int ssdk_tencentweibo = 4596;
        public static final int ssdk_tumblr = 4597;
        public static final int ssdk_twitter = 4598;
        public static final int ssdk_use_login_button = 4599;
        public static final int ssdk_vkontakte = 4600;
        public static final int ssdk_website = 4601;
        public static final int ssdk_wechat = 4602;
        public static final int ssdk_wechat_client_inavailable = 4603;
        public static final int ssdk_wechatfavorite = 4604;
        public static final int ssdk_wechatmoments = 4605;
        public static final int ssdk_weibo_oauth_regiseter = 4606;
        public static final int ssdk_weibo_upload_content = 4607;
        public static final int ssdk_whatsapp = 4608;
        public static final int ssdk_whatsapp_client_inavailable = 4609;
        public static final int ssdk_yixin = 4610;
        public static final int ssdk_yixin_client_inavailable = 4611;
        public static final int ssdk_yixinmoments = 4612;
        public static final int ssdk_youdao = 4613;
        public static final int status_bar_notification_info_overflow = 4614;
        public static final int system_default_channel = 4615;
        public static final int take_photo_again = 4616;
        public static final int take_photo_back = 4617;
        public static final int take_photo_clear = 4618;
        public static final int take_photo_sure = 4619;
        public static final int test_commitment = 4620;
        public static final int tips_not_wifi = 4621;
        public static final int tips_not_wifi_cancel = 4622;
        public static final int tips_not_wifi_confirm = 4623;
        public static final int title_settings_dialog = 4624;
        public static final int tvLoadingtxt = 4625;
        public static final int umeng_common_action_cancel = 4626;
        public static final int umeng_common_action_continue = 4627;
        public static final int umeng_common_action_info_exist = 4628;
        public static final int umeng_common_action_pause = 4629;
        public static final int umeng_common_download_failed = 4630;
        public static final int umeng_common_download_finish = 4631;
        public static final int umeng_common_download_notification_prefix = 4632;
        public static final int umeng_common_icon = 4633;
        public static final int umeng_common_info_interrupt = 4634;
        public static final int umeng_common_network_break_alert = 4635;
        public static final int umeng_common_patch_finish = 4636;
        public static final int umeng_common_pause_notification_prefix = 4637;
        public static final int umeng_common_silent_download_finish = 4638;
        public static final int umeng_common_start_download_notification = 4639;
        public static final int umeng_common_start_patch_notification = 4640;
        public static final int umeng_socialize_sharetodouban = 4641;
        public static final int umeng_socialize_sharetolinkin = 4642;
        public static final int umeng_socialize_sharetorenren = 4643;
        public static final int umeng_socialize_sharetosina = 4644;
        public static final int umeng_socialize_sharetotencent = 4645;
        public static final int umeng_socialize_sharetotwitter = 4646;
        public static final int upsdk_app_dl_installing = 4647;
        public static final int upsdk_app_download_info_new = 4648;
        public static final int upsdk_app_size = 4649;
        public static final int upsdk_app_version = 4650;
        public static final int upsdk_cancel = 4651;
        public static final int upsdk_checking_update_prompt = 4652;
        public static final int upsdk_choice_update = 4653;
        public static final int upsdk_connect_server_fail_prompt_toast = 4654;
        public static final int upsdk_detail = 4655;
        public static final int upsdk_getting_message_fail_prompt_toast = 4656;
        public static final int upsdk_install = 4657;
        public static final int upsdk_no_available_network_prompt_toast = 4658;
        public static final int upsdk_ota_app_name = 4659;
        public static final int upsdk_ota_cancel = 4660;
        public static final int upsdk_ota_force_cancel_new = 4661;
        public static final int upsdk_ota_notify_updatebtn = 4662;
        public static final int upsdk_ota_title = 4663;
        public static final int upsdk_storage_utils = 4664;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 4665;
        public static final int upsdk_third_app_dl_install_failed = 4666;
        public static final int upsdk_third_app_dl_sure_cancel_download = 4667;
        public static final int upsdk_update_check_no_new_version = 4668;
        public static final int upsdk_updating = 4669;
        /**
         * From here the vw_ string ids run 4670–4679. They are unrelated numerically to
         * vw_menu_image_pick, 4221 in the menu class, even though the prefix is shared.
         */
        public static final int vw_all = 4670;
        public static final int vw_confirm = 4671;
        public static final int vw_no_audio_app = 4672;
        public static final int vw_no_audio_play_app = 4673;
        public static final int vw_no_photo_app = 4674;
        public static final int vw_no_video_app = 4675;
        public static final int vw_no_video_play_app = 4676;
        public static final int vw_rationale_storage = 4677;
        public static final int vw_record_audio = 4678;
        public static final int vw_up_to_max = 4679;
        public static final int xlistview_footer_hint_normal = 4680;
        public static final int xlistview_footer_hint_ready = 4681;
        public static final int xlistview_header_hint_loading = 4682;
        public static final int xlistview_header_hint_normal = 4683;
        public static final int xlistview_header_hint_ready = 4684;
        /**
         * This is the highest id in the file. The next free number above both ranges is 4686.
         */
        public static final int xlistview_header_last_time = 4685;
    }

}
