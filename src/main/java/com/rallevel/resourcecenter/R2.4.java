package com.rallevel.resourcecenter;

/**
 * Every field here is a static final int set from a literal, so each is a compile-time constant.
 * That makes them usable where Java demands constants, such as annotation values and switch case
 * labels. javac copies the number into every class that reads it, so a caller compiled against an
 * older value keeps the old number until it is recompiled too.
 */
public final class R2 {

   /**
    * The nested class names are part of each reference, as in R2.menu.menu_look_image. Renaming a
    * nested class or a field breaks every such reference at compile time rather than at run time.
    */
   public static final class menu {
      /**
       * The two menu values, 4329 and 4330, sit below the whole string range of 4605 to 4797. So
       * no menu constant shares a number with a string constant in this class, and a switch mixing
       * both kinds still has distinct case labels.
       */
      public static final int menu_look_image=4329;
      public static final int vw_menu_image_pick=4330;
   }

   /**
    * The string fields are listed in alphabetical order of name, and their values rise by exactly
    * one per line. The first is 4605 and the last is 4797, which gives 193 entries with no gaps
    * and no repeats. Two fields with the same number would make switch case labels collide, and
    * javac rejects duplicate labels.
    */
   public static final class string {
      /**
       * Keep the values consecutive when editing by hand. A skipped or reused number is easy to
       * miss in a block this long, and nothing here checks it.
       */
      public static final int path_password_eye_mask_visible=4605;
      public static final int path_password_strike_through=4606;
      public static final int permission_name_activity_recognition = 4607;
      public static final int permission_name_calendar=4608;
      public static final int permission_name_call_log=4609;
      public static final int permission_name_camera=4610;
      public static final int permission_name_contacts=4611;
      public static final int permission_name_location=4612;
      public static final int permission_name_microphone=4613;
      public static final int permission_name_phone=4614;
      public static final int permission_name_sensors=4615;
      public static final int permission_name_sms=4616;
      public static final int permission_name_storage=4617;
      public static final int permission_requesting=4618;
      public static final int pickerview_cancel=4619;
      public static final int pickerview_day=4620;
      public static final int pickerview_hours=4621;
      public static final int pickerview_minutes=4622;
      public static final int pickerview_month=4623;
      public static final int pickerview_seconds=4624;
      public static final int pickerview_submit=4625;
      public static final int pickerview_year=4626;
      public static final int preview=4627;
      public static final int rationale_ask_again=4628;
      public static final int res_app_name=4629;
      public static final int res_begin_do_serach=4630;
      public static final int res_last_question=4631;
      public static final int res_next_question=4632;
      public static final int rm_cancel=4633;
      public static final int rm_set=4634;
      public static final int rm_set_permission=4635;
      public static final int rm_warn_allow_record_video_permissions=4636;
      public static final int scan_qrcode=4637;
      public static final int search_menu_title=4638;
      public static final int select=4639;
      public static final int small_problem=4640;
      public static final int ssdk_alipay=4641;
      public static final int ssdk_alipay_client_inavailable=4642;
      public static final int ssdk_baidutieba=4643;
      public static final int ssdk_baidutieba_client_inavailable=4644;
      public static final int ssdk_bluetooth=4645;
      public static final int ssdk_douban=4646;
      public static final int ssdk_dropbox=4647;
      public static final int ssdk_email=4648;
      public static final int ssdk_evernote=4649;
      public static final int ssdk_facebook=4650;
      public static final int ssdk_facebookmessenger=4651;
      public static final int ssdk_facebookmessenger_client_inavailable=4652;
      public static final int ssdk_flickr=4653;
      public static final int ssdk_foursquare=4654;
      public static final int ssdk_google_plus_client_inavailable=4655;
      public static final int ssdk_googleplus=4656;
      public static final int ssdk_instagram=4657;
      public static final int ssdk_instagram_client_inavailable=4658;
      public static final int ssdk_instapager_email_or_password_incorrect=4659;
      public static final int ssdk_instapager_login_html=4660;
      public static final int ssdk_instapaper=4661;
      public static final int ssdk_instapaper_email=4662;
      public static final int ssdk_instapaper_login=4663;
      public static final int ssdk_instapaper_logining=4664;
      public static final int ssdk_instapaper_pwd=4665;
      public static final int ssdk_kaixin=4666;
      public static final int ssdk_kakaostory=4667;
      public static final int ssdk_kakaostory_client_inavailable=4668;
      public static final int ssdk_kakaotalk=4669;
      public static final int ssdk_kakaotalk_client_inavailable=4670;
      public static final int ssdk_laiwang=4671;
      public static final int ssdk_laiwang_client_inavailable=4672;
      public static final int ssdk_laiwangmoments=4673;
      public static final int ssdk_line=4674;
      public static final int ssdk_line_client_inavailable=4675;
      public static final int ssdk_linkedin=4676;
      public static final int ssdk_mingdao=4677;
      public static final int ssdk_mingdao_share_content=4678;
      public static final int ssdk_neteasemicroblog=4679;
      public static final int ssdk_oks_cancel=4680;
      public static final int ssdk_oks_confirm=4681;
      public static final int ssdk_oks_contacts=4682;
      public static final int ssdk_oks_multi_share=4683;
      public static final int ssdk_oks_pull_to_refresh=4684;
      public static final int ssdk_oks_refreshing=4685;
      public static final int ssdk_oks_release_to_refresh=4686;
      public static final int ssdk_oks_share=4687;
      public static final int ssdk_oks_share_canceled=4688;
      public static final int ssdk_oks_share_completed=4689;
      public static final int ssdk_oks_share_failed=4690;
      public static final int ssdk_oks_sharing=4691;
      public static final int ssdk_pinterest=4692;
      public static final int ssdk_pinterest_client_inavailable=4693;
      public static final int ssdk_pocket=4694;
      public static final int ssdk_qq=4695;
      public static final int ssdk_qq_client_inavailable=4696;
      public static final int ssdk_qzone=4697;
      public static final int ssdk_renren=4698;
      public static final int ssdk_share_to_baidutieba=4699;
      public static final int ssdk_share_to_mingdao=4700;
      public static final int ssdk_share_to_qq=4701;
      public static final int ssdk_share_to_qzone=4702;
      public static final int ssdk_share_to_qzone_default=4703;
      public static final int ssdk_shortmessage=4704;
      public static final int ssdk_sinaweibo=4705;
      public static final int ssdk_sohumicroblog=4706;
      public static final int ssdk_sohusuishenkan=4707;
      public static final int ssdk_tencentweibo=4708;
      public static final int ssdk_tumblr=4709;
      public static final int ssdk_twitter=4710;
      public static final int ssdk_use_login_button=4711;
      public static final int ssdk_vkontakte=4712;
      public static final int ssdk_website=4713;
      public static final int ssdk_wechat=4714;
      public static final int ssdk_wechat_client_inavailable=4715;
      public static final int ssdk_wechatfavorite=4716;
      public static final int ssdk_wechatmoments=4717;
      public static final int ssdk_weibo_oauth_regiseter=4718;
      public static final int ssdk_weibo_upload_content=4719;
      public static final int ssdk_whatsapp=4720;
      public static final int ssdk_whatsapp_client_inavailable=4721;
      public static final int ssdk_yixin=4722;
      public static final int ssdk_yixin_client_inavailable=4723;
      public static final int ssdk_yixinmoments=4724;
      public static final int ssdk_youdao=4725;
      public static final int status_bar_notification_info_overflow=4726;
      public static final int system_default_channel=4727;
      public static final int take_photo_again=4728;
      public static final int take_photo_back=4729;
      public static final int take_photo_clear=4730;
      public static final int take_photo_sure=4731;
      public static final int test_commitment=4732;
      public static final int tips_not_wifi=4733;
      public static final int tips_not_wifi_cancel=4734;
      public static final int tips_not_wifi_confirm=4735;
      public static final int title_settings_dialog=4736;
      public static final int tvLoadingtxt=4737;
      public static final int umeng_common_action_cancel=4738;
      public static final int umeng_common_action_continue=4739;
      public static final int umeng_common_action_info_exist=4740;
      public static final int umeng_common_action_pause=4741;
      public static final int umeng_common_download_failed=4742;
      public static final int umeng_common_download_finish=4743;
      public static final int umeng_common_download_notification_prefix=4744;
      public static final int umeng_common_icon=4745;
      public static final int umeng_common_info_interrupt=4746;
      public static final int umeng_common_network_break_alert=4747;
      public static final int umeng_common_patch_finish=4748;
      public static final int umeng_common_pause_notification_prefix=4749;
      public static final int umeng_common_silent_download_finish=4750;
      public static final int umeng_common_start_download_notification=4751;
      public static final int umeng_common_start_patch_notification=4752;
      public static final int umeng_socialize_sharetodouban=4753;
      public static final int umeng_socialize_sharetolinkin=4754;
      public static final int umeng_socialize_sharetorenren=4755;
      public static final int umeng_socialize_sharetosina=4756;
      public static final int umeng_socialize_sharetotencent=4757;
      public static final int umeng_socialize_sharetotwitter=4758;
      public static final int upsdk_app_dl_installing=4759;
      public static final int upsdk_app_download_info_new=4760;
      public static final int upsdk_app_size=4761;
      public static final int upsdk_app_version=4762;
      public static final int upsdk_cancel=4763;
      public static final int upsdk_checking_update_prompt=4764;
      public static final int upsdk_choice_update=4765;
      public static final int upsdk_connect_server_fail_prompt_toast=4766;
      public static final int upsdk_detail=4767;
      public static final int upsdk_getting_message_fail_prompt_toast=4768;
      public static final int upsdk_install=4769;
      public static final int upsdk_no_available_network_prompt_toast=4770;
      public static final int upsdk_ota_app_name=4771;
      public static final int upsdk_ota_cancel=4772;
      public static final int upsdk_ota_force_cancel_new=4773;
      public static final int upsdk_ota_notify_updatebtn=4774;
      public static final int upsdk_ota_title=4775;
      public static final int upsdk_storage_utils=4776;
      public static final int upsdk_third_app_dl_cancel_download_prompt_ex=4777;
      public static final int upsdk_third_app_dl_install_failed=4778;
      public static final int upsdk_third_app_dl_sure_cancel_download=4779;
      public static final int upsdk_update_check_no_new_version=4780;
      public static final int upsdk_updating=4781;
      public static final int vw_all=4782;
      public static final int vw_confirm=4783;
      public static final int vw_no_audio_app=4784;
      public static final int vw_no_audio_play_app=4785;
      public static final int vw_no_photo_app=4786;
      public static final int vw_no_video_app=4787;
      public static final int vw_no_video_play_app=4788;
      public static final int vw_rationale_storage=4789;
      public static final int vw_record_audio=4790;
      public static final int vw_up_to_max=4791;
      public static final int xlistview_footer_hint_normal=4792;
      public static final int xlistview_footer_hint_ready=4793;
      public static final int xlistview_header_hint_loading=4794;
      public static final int xlistview_header_hint_normal=4795;
      public static final int xlistview_header_hint_ready=4796;
      /**
       * This is the last string constant, at 4797. A new entry appended after it would take 4798,
       * provided that number is not used elsewhere; that cannot be confirmed from this class
       * alone.
       */
      public static final int xlistview_header_last_time=4797;
   }
}
