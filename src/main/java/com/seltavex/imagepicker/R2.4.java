package com.seltavex.imagepicker;

/**
 * Resource id constants for styleable and style entries.
 */
public final class R2 {

    /**
     * Styleable constants. Each is a static final int set to a literal, so it is a compile-time
     * constant. It can be used as a case label in a switch or as an annotation argument, which a
     * field read at run time cannot. javac copies the value into every class that uses it. If a
     * number is edited here, callers that were already compiled keep the old value until they are
     * rebuilt.
     */
    public static final class styleable {
        /**
         * The values run upward from 5482 to 5714, but not every number is taken. That gives 232
         * constants over a span of 233. Code must not compute one id by adding an offset to
         * another or to this first value.
         */
        public static final int StateListDrawable_android_exitFadeDuration = 5482;
        public static final int StateListDrawable_android_variablePadding = 5483;
        /**
         * The next constant is 5486, not 5485. No name in this class holds 5485, so a lookup keyed
         * on that number finds nothing here.
         */
        public static final int StateListDrawable_android_visible = 5484;
        /**
         * From here through the waveSideBar entries the values are consecutive again, one per
         * line. Inserting a name in alphabetical position would shift every later value by one.
         * Any stored or compiled copy of those values would then point at a different name.
         */
        public static final int SuperTextView_stv_autoAdjust = 5486;
        public static final int SuperTextView_stv_corner = 5487;
        public static final int SuperTextView_stv_drawableAsBackground = 5488;
        public static final int SuperTextView_stv_isShowState = 5489;
        /**
         * This constant and the one above are two distinct ids one apart. Code that checks both
         * must not treat either as an alias of the other.
         */
        public static final int SuperTextView_stv_isShowState2 = 5490;
        public static final int SuperTextView_stv_left_bottom_corner = 5491;
        public static final int SuperTextView_stv_left_top_corner = 5492;
        public static final int SuperTextView_stv_pressBgColor = 5493;
        public static final int SuperTextView_stv_pressTextColor = 5494;
        public static final int SuperTextView_stv_right_bottom_corner = 5495;
        public static final int SuperTextView_stv_right_top_corner = 5496;
        public static final int SuperTextView_stv_scaleType = 5497;
        public static final int SuperTextView_stv_shaderEnable = 5498;
        public static final int SuperTextView_stv_shaderEndColor = 5499;
        public static final int SuperTextView_stv_shaderMode = 5500;
        public static final int SuperTextView_stv_shaderStartColor = 5501;
        public static final int SuperTextView_stv_solid = 5502;
        /**
         * The state_drawable and state_drawable2 groups are separate runs of ids. Neither run
         * shares a value with the other, so a switch can list both without a duplicate-label
         * error.
         */
        public static final int SuperTextView_stv_state_drawable = 5503;
        public static final int SuperTextView_stv_state_drawable2 = 5504;
        public static final int SuperTextView_stv_state_drawable2_height = 5505;
        public static final int SuperTextView_stv_state_drawable2_layer = 5506;
        public static final int SuperTextView_stv_state_drawable2_mode = 5507;
        public static final int SuperTextView_stv_state_drawable2_padding_left = 5508;
        public static final int SuperTextView_stv_state_drawable2_padding_top = 5509;
        public static final int SuperTextView_stv_state_drawable2_rotate = 5510;
        public static final int SuperTextView_stv_state_drawable2_tint = 5511;
        public static final int SuperTextView_stv_state_drawable2_width = 5512;
        public static final int SuperTextView_stv_state_drawable_height = 5513;
        public static final int SuperTextView_stv_state_drawable_layer = 5514;
        public static final int SuperTextView_stv_state_drawable_mode = 5515;
        public static final int SuperTextView_stv_state_drawable_padding_left = 5516;
        public static final int SuperTextView_stv_state_drawable_padding_top = 5517;
        public static final int SuperTextView_stv_state_drawable_rotate = 5518;
        public static final int SuperTextView_stv_state_drawable_tint = 5519;
        public static final int SuperTextView_stv_state_drawable_width = 5520;
        public static final int SuperTextView_stv_stroke_color = 5521;
        public static final int SuperTextView_stv_stroke_width = 5522;
        public static final int SuperTextView_stv_textShaderEnable = 5523;
        public static final int SuperTextView_stv_textShaderEndColor = 5524;
        public static final int SuperTextView_stv_textShaderMode = 5525;
        public static final int SuperTextView_stv_textShaderStartColor = 5526;
        public static final int SuperTextView_stv_text_fill_color = 5527;
        public static final int SuperTextView_stv_text_stroke = 5528;
        public static final int SuperTextView_stv_text_stroke_color = 5529;
        public static final int SuperTextView_stv_text_stroke_width = 5530;
        /**
         * Group prefixes change here without any break in the numbering. Range checks such as
         * "value between the first and last SuperTextView id" hold only while no constant is added
         * or removed.
         */
        public static final int SwipeMenuLayout_ios = 5531;
        public static final int SwipeMenuLayout_leftSwipe = 5532;
        public static final int SwipeMenuLayout_swipeEnable = 5533;
        /**
         * Names with the android_ segment follow the Android styleable naming for framework
         * attributes (android:textOff and so on). Names without it, such as SwitchCompat_showText,
         * are separate ids. The two forms must not be swapped when moving code between them.
         */
        public static final int SwitchCompat_android_textOff = 5534;
        public static final int SwitchCompat_android_textOn = 5535;
        public static final int SwitchCompat_android_thumb = 5536;
        public static final int SwitchCompat_showText = 5537;
        public static final int SwitchCompat_splitTrack = 5538;
        public static final int SwitchCompat_switchMinWidth = 5539;
        public static final int SwitchCompat_switchPadding = 5540;
        public static final int SwitchCompat_switchTextAppearance = 5541;
        public static final int SwitchCompat_thumbTextPadding = 5542;
        public static final int SwitchCompat_thumbTint = 5543;
        public static final int SwitchCompat_thumbTintMode = 5544;
        public static final int SwitchCompat_track = 5545;
        public static final int SwitchCompat_trackTint = 5546;
        public static final int SwitchCompat_trackTintMode = 5547;
        /**
         * The TabItem and TabLayout groups sit next to each other but do not overlap. TabItem ends
         * at 5550 and TabLayout starts at 5551.
         */
        public static final int TabItem_android_icon = 5548;
        public static final int TabItem_android_layout = 5549;
        public static final int TabItem_android_text = 5550;
        public static final int TabLayout_tabBackground = 5551;
        public static final int TabLayout_tabContentStart = 5552;
        public static final int TabLayout_tabGravity = 5553;
        public static final int TabLayout_tabIconTint = 5554;
        public static final int TabLayout_tabIconTintMode = 5555;
        public static final int TabLayout_tabIndicator = 5556;
        public static final int TabLayout_tabIndicatorAnimationDuration = 5557;
        public static final int TabLayout_tabIndicatorColor = 5558;
        public static final int TabLayout_tabIndicatorFullWidth = 5559;
        public static final int TabLayout_tabIndicatorGravity = 5560;
        public static final int TabLayout_tabIndicatorHeight = 5561;
        public static final int TabLayout_tabInlineLabel = 5562;
        public static final int TabLayout_tabMaxWidth = 5563;
        public static final int TabLayout_tabMinWidth = 5564;
        public static final int TabLayout_tabMode = 5565;
        public static final int TabLayout_tabPadding = 5566;
        public static final int TabLayout_tabPaddingBottom = 5567;
        public static final int TabLayout_tabPaddingEnd = 5568;
        public static final int TabLayout_tabPaddingStart = 5569;
        public static final int TabLayout_tabPaddingTop = 5570;
        public static final int TabLayout_tabRippleColor = 5571;
        public static final int TabLayout_tabSelectedTextColor = 5572;
        public static final int TabLayout_tabTextAppearance = 5573;
        public static final int TabLayout_tabTextColor = 5574;
        public static final int TabLayout_tabUnboundedRipple = 5575;
        public static final int TableScrollRecycleView_left_head_layout = 5576;
        public static final int TableScrollRecycleView_left_item_layout = 5577;
        public static final int TableScrollRecycleView_right_head_layout = 5578;
        public static final int TableScrollRecycleView_right_item_layout = 5579;
        public static final int TableScrollRecycleView_table_item_height = 5580;
        public static final int TableScrollRecycleView_table_item_width = 5581;
        public static final int TagFlowLayout_max_select = 5582;
        public static final int TagFlowLayout_tag_gravity = 5583;
        /**
         * TextAppearance_android_fontFamily and TextAppearance_fontFamily are two ids, 5584 and
         * 5596. A switch that handles one does not cover the other.
         */
        public static final int TextAppearance_android_fontFamily = 5584;
        public static final int TextAppearance_android_shadowColor = 5585;
        public static final int TextAppearance_android_shadowDx = 5586;
        public static final int TextAppearance_android_shadowDy = 5587;
        public static final int TextAppearance_android_shadowRadius = 5588;
        public static final int TextAppearance_android_textColor = 5589;
        public static final int TextAppearance_android_textColorHint = 5590;
        public static final int TextAppearance_android_textColorLink = 5591;
        public static final int TextAppearance_android_textFontWeight = 5592;
        public static final int TextAppearance_android_textSize = 5593;
        public static final int TextAppearance_android_textStyle = 5594;
        public static final int TextAppearance_android_typeface = 5595;
        public static final int TextAppearance_fontFamily = 5596;
        public static final int TextAppearance_fontVariationSettings = 5597;
        public static final int TextAppearance_textAllCaps = 5598;
        public static final int TextAppearance_textLocale = 5599;
        /**
         * TextInputLayout_android_textColorHint (5601) and TextAppearance_android_textColorHint
         * (5590) share an attribute suffix but differ in value. The group prefix is part of the
         * identity.
         */
        public static final int TextInputLayout_android_hint = 5600;
        public static final int TextInputLayout_android_textColorHint = 5601;
        public static final int TextInputLayout_boxBackgroundColor = 5602;
        public static final int TextInputLayout_boxBackgroundMode = 5603;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 5604;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 5605;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 5606;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 5607;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 5608;
        public static final int TextInputLayout_boxStrokeColor = 5609;
        public static final int TextInputLayout_boxStrokeWidth = 5610;
        public static final int TextInputLayout_counterEnabled = 5611;
        public static final int TextInputLayout_counterMaxLength = 5612;
        public static final int TextInputLayout_counterOverflowTextAppearance = 5613;
        public static final int TextInputLayout_counterTextAppearance = 5614;
        public static final int TextInputLayout_errorEnabled = 5615;
        public static final int TextInputLayout_errorTextAppearance = 5616;
        public static final int TextInputLayout_helperText = 5617;
        public static final int TextInputLayout_helperTextEnabled = 5618;
        public static final int TextInputLayout_helperTextTextAppearance = 5619;
        public static final int TextInputLayout_hintAnimationEnabled = 5620;
        public static final int TextInputLayout_hintEnabled = 5621;
        public static final int TextInputLayout_hintTextAppearance = 5622;
        public static final int TextInputLayout_passwordToggleContentDescription = 5623;
        public static final int TextInputLayout_passwordToggleDrawable = 5624;
        public static final int TextInputLayout_passwordToggleEnabled = 5625;
        public static final int TextInputLayout_passwordToggleTint = 5626;
        public static final int TextInputLayout_passwordToggleTintMode = 5627;
        public static final int ThemeEnforcement_android_textAppearance = 5628;
        public static final int ThemeEnforcement_enforceMaterialTheme = 5629;
        public static final int ThemeEnforcement_enforceTextAppearance = 5630;
        public static final int Toolbar_android_gravity = 5631;
        public static final int Toolbar_android_minHeight = 5632;
        public static final int Toolbar_buttonGravity = 5633;
        public static final int Toolbar_collapseContentDescription = 5634;
        public static final int Toolbar_collapseIcon = 5635;
        public static final int Toolbar_contentInsetEnd = 5636;
        public static final int Toolbar_contentInsetEndWithActions = 5637;
        public static final int Toolbar_contentInsetLeft = 5638;
        public static final int Toolbar_contentInsetRight = 5639;
        public static final int Toolbar_contentInsetStart = 5640;
        public static final int Toolbar_contentInsetStartWithNavigation = 5641;
        public static final int Toolbar_logo = 5642;
        public static final int Toolbar_logoDescription = 5643;
        public static final int Toolbar_maxButtonHeight = 5644;
        public static final int Toolbar_menu = 5645;
        public static final int Toolbar_navigationContentDescription = 5646;
        public static final int Toolbar_navigationIcon = 5647;
        public static final int Toolbar_popupTheme = 5648;
        public static final int Toolbar_subtitle = 5649;
        public static final int Toolbar_subtitleTextAppearance = 5650;
        public static final int Toolbar_subtitleTextColor = 5651;
        public static final int Toolbar_title = 5652;
        public static final int Toolbar_titleMargin = 5653;
        public static final int Toolbar_titleMarginBottom = 5654;
        public static final int Toolbar_titleMarginEnd = 5655;
        public static final int Toolbar_titleMarginStart = 5656;
        public static final int Toolbar_titleMarginTop = 5657;
        public static final int Toolbar_titleMargins = 5658;
        public static final int Toolbar_titleTextAppearance = 5659;
        public static final int Toolbar_titleTextColor = 5660;
        /**
         * View_android_theme and View_theme are distinct ids, as are View_paddingEnd and
         * View_paddingStart. Each needs its own case when branching on them.
         */
        public static final int View_android_focusable = 5661;
        public static final int View_android_theme = 5662;
        public static final int View_paddingEnd = 5663;
        public static final int View_paddingStart = 5664;
        public static final int View_theme = 5665;
        public static final int ViewBackgroundHelper_android_background = 5666;
        public static final int ViewBackgroundHelper_backgroundTint = 5667;
        public static final int ViewBackgroundHelper_backgroundTintMode = 5668;
        public static final int ViewStubCompat_android_id = 5669;
        public static final int ViewStubCompat_android_inflatedId = 5670;
        public static final int ViewStubCompat_android_layout = 5671;
        /**
         * From here on the group prefixes start with a lowercase letter. Each keeps its own run of
         * values after the View groups. The download_download_ doubling is part of the names as
         * they stand.
         */
        public static final int download_download_bg_line_color = 5672;
        public static final int download_download_bg_line_width = 5673;
        public static final int download_download_line_color = 5674;
        public static final int download_download_line_width = 5675;
        public static final int download_download_text_color = 5676;
        public static final int download_download_text_size = 5677;
        public static final int pickerview_wheelview_dividerColor = 5678;
        public static final int pickerview_wheelview_dividerWidth = 5679;
        public static final int pickerview_wheelview_gravity = 5680;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 5681;
        public static final int pickerview_wheelview_textColorCenter = 5682;
        public static final int pickerview_wheelview_textColorOut = 5683;
        public static final int pickerview_wheelview_textSize = 5684;
        public static final int play_play_bg_line_color = 5685;
        public static final int play_play_bg_line_width = 5686;
        public static final int play_play_line_color = 5687;
        public static final int play_play_line_width = 5688;
        /**
         * The scv_ prefix appears twice in each of these names, once for the group and once for
         * the attribute. References must spell it exactly so.
         */
        public static final int scv_CropImageView_scv_animation_duration = 5689;
        public static final int scv_CropImageView_scv_animation_enabled = 5690;
        public static final int scv_CropImageView_scv_background_color = 5691;
        public static final int scv_CropImageView_scv_crop_enabled = 5692;
        public static final int scv_CropImageView_scv_crop_mode = 5693;
        public static final int scv_CropImageView_scv_frame_color = 5694;
        public static final int scv_CropImageView_scv_frame_stroke_weight = 5695;
        public static final int scv_CropImageView_scv_guide_color = 5696;
        public static final int scv_CropImageView_scv_guide_show_mode = 5697;
        public static final int scv_CropImageView_scv_guide_stroke_weight = 5698;
        public static final int scv_CropImageView_scv_handle_color = 5699;
        public static final int scv_CropImageView_scv_handle_shadow_enabled = 5700;
        public static final int scv_CropImageView_scv_handle_show_mode = 5701;
        public static final int scv_CropImageView_scv_handle_size = 5702;
        public static final int scv_CropImageView_scv_img_src = 5703;
        public static final int scv_CropImageView_scv_initial_frame_scale = 5704;
        public static final int scv_CropImageView_scv_min_frame_size = 5705;
        public static final int scv_CropImageView_scv_overlay_color = 5706;
        public static final int scv_CropImageView_scv_touch_padding = 5707;
        /**
         * The last run in this class ends at 5714. Every styleable value lies in 5482..5714, above
         * the whole style range, so no styleable id equals any style id.
         */
        public static final int waveSideBar_backgroundColor = 5708;
        public static final int waveSideBar_chooseTextColor = 5709;
        public static final int waveSideBar_circleRadius = 5710;
        public static final int waveSideBar_hintTextSize = 5711;
        public static final int waveSideBar_radius = 5712;
        public static final int waveSideBar_sideBarTextColor = 5713;
        /**
         * This is the largest value in the class. A table indexed by these ids must be sized with
         * the last value in mind, not the count of names.
         */
        public static final int waveSideBar_sideBarTextSize = 5714;
    }

    /**
     * Style constants, also compile-time ints. The run starts at 3955 and ends at 4036 with no
     * skipped numbers. That is 82 names for 82 values, so here the first value plus a position
     * does give the right id. This holds only while the list stays unchanged.
     */
    public static final class style {
        /**
         * The plain AlertDialog_AppCompat style and its Base_ counterpart are separate ids, 3955
         * and 3964. Choosing one does not choose the other.
         */
        public static final int AlertDialog_AppCompat = 3955;
        public static final int AlertDialog_AppCompat_Light = 3956;
        public static final int Animation_AppCompat_Dialog = 3957;
        public static final int Animation_AppCompat_DropDownUp = 3958;
        public static final int Animation_AppCompat_Tooltip = 3959;
        public static final int Animation_Design_BottomSheetDialog = 3960;
        /**
         * AppTheme and AppTheme_green differ by one. They are adjacent only because of their
         * names' order, not because one is derived from the other.
         */
        public static final int AppTheme = 3961;
        public static final int AppTheme_green = 3962;
        public static final int BadgeText = 3963;
        public static final int Base_AlertDialog_AppCompat = 3964;
        public static final int Base_AlertDialog_AppCompat_Light = 3965;
        public static final int Base_Animation_AppCompat_Dialog = 3966;
        public static final int Base_Animation_AppCompat_DropDownUp = 3967;
        public static final int Base_Animation_AppCompat_Tooltip = 3968;
        public static final int Base_CardView = 3969;
        /**
         * The order here puts Base_DialogWindowTitleBackground_AppCompat before
         * Base_DialogWindowTitle_AppCompat. That is plain character order, where an uppercase
         * letter sorts before the underscore. Inserting new names by that rule keeps the sequence
         * consistent, but it shifts every later value.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 3970;
        public static final int Base_DialogWindowTitle_AppCompat = 3971;
        public static final int Base_TextAppearance_AppCompat = 3972;
        public static final int Base_TextAppearance_AppCompat_Body1 = 3973;
        public static final int Base_TextAppearance_AppCompat_Body2 = 3974;
        public static final int Base_TextAppearance_AppCompat_Button = 3975;
        public static final int Base_TextAppearance_AppCompat_Caption = 3976;
        public static final int Base_TextAppearance_AppCompat_Display1 = 3977;
        public static final int Base_TextAppearance_AppCompat_Display2 = 3978;
        public static final int Base_TextAppearance_AppCompat_Display3 = 3979;
        public static final int Base_TextAppearance_AppCompat_Display4 = 3980;
        public static final int Base_TextAppearance_AppCompat_Headline = 3981;
        public static final int Base_TextAppearance_AppCompat_Inverse = 3982;
        public static final int Base_TextAppearance_AppCompat_Large = 3983;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 3984;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 3985;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 3986;
        public static final int Base_TextAppearance_AppCompat_Medium = 3987;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 3988;
        public static final int Base_TextAppearance_AppCompat_Menu = 3989;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 3990;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 3991;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 3992;
        public static final int Base_TextAppearance_AppCompat_Small = 3993;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 3994;
        public static final int Base_TextAppearance_AppCompat_Subhead = 3995;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 3996;
        public static final int Base_TextAppearance_AppCompat_Title = 3997;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 3998;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 3999;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 4000;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 4001;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 4002;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 4003;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 4004;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 4005;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 4006;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 4007;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 4008;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 4009;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 4010;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 4011;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 4012;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 4013;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 4014;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 4015;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 4016;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 4017;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 4018;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 4019;
        public static final int Base_ThemeOverlay_AppCompat = 4020;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 4021;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 4022;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 4023;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 4024;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 4025;
        public static final int Base_ThemeOverlay_AppCompat_Light = 4026;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 4027;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 4028;
        /**
         * Base_Theme_ entries come after Base_ThemeOverlay_ for the same character-order reason.
         * The letter O sorts before the underscore.
         */
        public static final int Base_Theme_AppCompat = 4029;
        public static final int Base_Theme_AppCompat_CompactMenu = 4030;
        public static final int Base_Theme_AppCompat_Dialog = 4031;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 4032;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 4033;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 4034;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 4035;
        /**
         * This is the largest style value. The style range 3955..4036 lies wholly below the
         * styleable range, so the two nested classes can be mixed in one switch without duplicate
         * labels.
         */
        public static final int Base_Theme_AppCompat_Light = 4036;
    }
}
