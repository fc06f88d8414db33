package com.rallevel.resourcecenter;

/**
 * Every field in this class is a static final int set from a literal, so each is a compile-time
 * constant. Java copies such values into every class that reads them. After a value here changes,
 * any class compiled against the old value keeps it until that class is recompiled too.
 */
public final class R2 {

    /**
     * Each styleable value here is a single int, not an array. Names read as the owning styleable
     * name, an underscore, then the attribute name. For example, Toolbar_titleMargin means
     * styleable Toolbar, attribute titleMargin.
     */
    public static final class styleable {
        /**
         * Values climb by exactly one from 6406 up to 6581, giving 176 entries with no gaps and no
         * repeats. That range does not overlap the style range below (4798 to 4947), so a value
         * from one nested class never equals a value from the other.
         */
        public static final int SwitchCompat_switchMinWidth = 6406;
        public static final int SwitchCompat_switchPadding = 6407;
        public static final int SwitchCompat_switchTextAppearance = 6408;
        public static final int SwitchCompat_thumbTextPadding = 6409;
        public static final int SwitchCompat_thumbTint = 6410;
        public static final int SwitchCompat_thumbTintMode = 6411;
        public static final int SwitchCompat_track = 6412;
        public static final int SwitchCompat_trackTint = 6413;
        public static final int SwitchCompat_trackTintMode = 6414;
        /**
         * Entries are in plain character-code order of their names, and that order fixes each
         * value. Uppercase sorts before lowercase, so TabLayout_tabBackground gets 6418 and
         * TableScrollRecycleView_left_head_layout gets 6443, because 'L' sorts before 'l'.
         */
        public static final int TabItem_android_icon = 6415;
        public static final int TabItem_android_layout = 6416;
        public static final int TabItem_android_text = 6417;
        public static final int TabLayout_tabBackground = 6418;
        public static final int TabLayout_tabContentStart = 6419;
        public static final int TabLayout_tabGravity = 6420;
        public static final int TabLayout_tabIconTint = 6421;
        public static final int TabLayout_tabIconTintMode = 6422;
        public static final int TabLayout_tabIndicator = 6423;
        public static final int TabLayout_tabIndicatorAnimationDuration = 6424;
        public static final int TabLayout_tabIndicatorColor = 6425;
        public static final int TabLayout_tabIndicatorFullWidth = 6426;
        public static final int TabLayout_tabIndicatorGravity = 6427;
        public static final int TabLayout_tabIndicatorHeight = 6428;
        public static final int TabLayout_tabInlineLabel = 6429;
        public static final int TabLayout_tabMaxWidth = 6430;
        public static final int TabLayout_tabMinWidth = 6431;
        public static final int TabLayout_tabMode = 6432;
        public static final int TabLayout_tabPadding = 6433;
        public static final int TabLayout_tabPaddingBottom = 6434;
        public static final int TabLayout_tabPaddingEnd = 6435;
        public static final int TabLayout_tabPaddingStart = 6436;
        public static final int TabLayout_tabPaddingTop = 6437;
        public static final int TabLayout_tabRippleColor = 6438;
        public static final int TabLayout_tabSelectedTextColor = 6439;
        public static final int TabLayout_tabTextAppearance = 6440;
        public static final int TabLayout_tabTextColor = 6441;
        public static final int TabLayout_tabUnboundedRipple = 6442;
        /**
         * Adding a name in the middle of this run changes the order-to-value pattern. Every later
         * entry would need its value raised by one to keep the sequence unbroken, for example
         * TagFlowLayout_max_select moving from 6449 to 6450.
         */
        public static final int TableScrollRecycleView_left_head_layout = 6443;
        public static final int TableScrollRecycleView_left_item_layout = 6444;
        public static final int TableScrollRecycleView_right_head_layout = 6445;
        public static final int TableScrollRecycleView_right_item_layout = 6446;
        public static final int TableScrollRecycleView_table_item_height = 6447;
        public static final int TableScrollRecycleView_table_item_width = 6448;
        public static final int TagFlowLayout_max_select = 6449;
        public static final int TagFlowLayout_tag_gravity = 6450;
        /**
         * An android_ segment in a name such as TextAppearance_android_textColor marks an
         * attribute from the platform's android namespace. A name without it, such as
         * TextAppearance_fontFamily at 6463, is a different entry with its own value, not an
         * alias.
         */
        public static final int TextAppearance_android_fontFamily = 6451;
        public static final int TextAppearance_android_shadowColor = 6452;
        public static final int TextAppearance_android_shadowDx = 6453;
        public static final int TextAppearance_android_shadowDy = 6454;
        public static final int TextAppearance_android_shadowRadius = 6455;
        public static final int TextAppearance_android_textColor = 6456;
        public static final int TextAppearance_android_textColorHint = 6457;
        public static final int TextAppearance_android_textColorLink = 6458;
        public static final int TextAppearance_android_textFontWeight = 6459;
        public static final int TextAppearance_android_textSize = 6460;
        public static final int TextAppearance_android_textStyle = 6461;
        public static final int TextAppearance_android_typeface = 6462;
        public static final int TextAppearance_fontFamily = 6463;
        public static final int TextAppearance_fontVariationSettings = 6464;
        public static final int TextAppearance_textAllCaps = 6465;
        public static final int TextAppearance_textLocale = 6466;
        public static final int TextInputLayout_android_hint = 6467;
        public static final int TextInputLayout_android_textColorHint = 6468;
        public static final int TextInputLayout_boxBackgroundColor = 6469;
        public static final int TextInputLayout_boxBackgroundMode = 6470;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 6471;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 6472;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 6473;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 6474;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 6475;
        public static final int TextInputLayout_boxStrokeColor = 6476;
        public static final int TextInputLayout_boxStrokeWidth = 6477;
        public static final int TextInputLayout_counterEnabled = 6478;
        public static final int TextInputLayout_counterMaxLength = 6479;
        public static final int TextInputLayout_counterOverflowTextAppearance = 6480;
        public static final int TextInputLayout_counterTextAppearance = 6481;
        public static final int TextInputLayout_errorEnabled = 6482;
        public static final int TextInputLayout_errorTextAppearance = 6483;
        public static final int TextInputLayout_helperText = 6484;
        public static final int TextInputLayout_helperTextEnabled = 6485;
        public static final int TextInputLayout_helperTextTextAppearance = 6486;
        public static final int TextInputLayout_hintAnimationEnabled = 6487;
        public static final int TextInputLayout_hintEnabled = 6488;
        public static final int TextInputLayout_hintTextAppearance = 6489;
        public static final int TextInputLayout_passwordToggleContentDescription = 6490;
        public static final int TextInputLayout_passwordToggleDrawable = 6491;
        public static final int TextInputLayout_passwordToggleEnabled = 6492;
        public static final int TextInputLayout_passwordToggleTint = 6493;
        public static final int TextInputLayout_passwordToggleTintMode = 6494;
        public static final int ThemeEnforcement_android_textAppearance = 6495;
        public static final int ThemeEnforcement_enforceMaterialTheme = 6496;
        public static final int ThemeEnforcement_enforceTextAppearance = 6497;
        public static final int Toolbar_android_gravity = 6498;
        public static final int Toolbar_android_minHeight = 6499;
        public static final int Toolbar_buttonGravity = 6500;
        public static final int Toolbar_collapseContentDescription = 6501;
        public static final int Toolbar_collapseIcon = 6502;
        public static final int Toolbar_contentInsetEnd = 6503;
        public static final int Toolbar_contentInsetEndWithActions = 6504;
        public static final int Toolbar_contentInsetLeft = 6505;
        public static final int Toolbar_contentInsetRight = 6506;
        public static final int Toolbar_contentInsetStart = 6507;
        public static final int Toolbar_contentInsetStartWithNavigation = 6508;
        public static final int Toolbar_logo = 6509;
        public static final int Toolbar_logoDescription = 6510;
        public static final int Toolbar_maxButtonHeight = 6511;
        public static final int Toolbar_menu = 6512;
        public static final int Toolbar_navigationContentDescription = 6513;
        public static final int Toolbar_navigationIcon = 6514;
        public static final int Toolbar_popupTheme = 6515;
        public static final int Toolbar_subtitle = 6516;
        public static final int Toolbar_subtitleTextAppearance = 6517;
        public static final int Toolbar_subtitleTextColor = 6518;
        public static final int Toolbar_title = 6519;
        public static final int Toolbar_titleMargin = 6520;
        public static final int Toolbar_titleMarginBottom = 6521;
        public static final int Toolbar_titleMarginEnd = 6522;
        public static final int Toolbar_titleMarginStart = 6523;
        public static final int Toolbar_titleMarginTop = 6524;
        public static final int Toolbar_titleMargins = 6525;
        public static final int Toolbar_titleTextAppearance = 6526;
        public static final int Toolbar_titleTextColor = 6527;
        public static final int View_android_focusable = 6528;
        public static final int View_android_theme = 6529;
        public static final int View_paddingEnd = 6530;
        public static final int View_paddingStart = 6531;
        public static final int View_theme = 6532;
        public static final int ViewBackgroundHelper_android_background = 6533;
        public static final int ViewBackgroundHelper_backgroundTint = 6534;
        public static final int ViewBackgroundHelper_backgroundTintMode = 6535;
        public static final int ViewStubCompat_android_id = 6536;
        public static final int ViewStubCompat_android_inflatedId = 6537;
        public static final int ViewStubCompat_android_layout = 6538;
        /**
         * Lowercase-prefixed names come after every uppercase-prefixed one. That is why
         * download_download_bg_line_color (6539) follows ViewStubCompat_android_layout (6538)
         * rather than sitting near the top of the list.
         */
        public static final int download_download_bg_line_color = 6539;
        public static final int download_download_bg_line_width = 6540;
        public static final int download_download_line_color = 6541;
        public static final int download_download_line_width = 6542;
        public static final int download_download_text_color = 6543;
        public static final int download_download_text_size = 6544;
        public static final int pickerview_wheelview_dividerColor = 6545;
        public static final int pickerview_wheelview_dividerWidth = 6546;
        public static final int pickerview_wheelview_gravity = 6547;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 6548;
        public static final int pickerview_wheelview_textColorCenter = 6549;
        public static final int pickerview_wheelview_textColorOut = 6550;
        public static final int pickerview_wheelview_textSize = 6551;
        public static final int play_play_bg_line_color = 6552;
        public static final int play_play_bg_line_width = 6553;
        public static final int play_play_line_color = 6554;
        public static final int play_play_line_width = 6555;
        /**
         * These names repeat the scv_ prefix as they stand. Each one is still a separate constant
         * with its own value, from 6556 to 6574.
         */
        public static final int scv_CropImageView_scv_animation_duration = 6556;
        public static final int scv_CropImageView_scv_animation_enabled = 6557;
        public static final int scv_CropImageView_scv_background_color = 6558;
        public static final int scv_CropImageView_scv_crop_enabled = 6559;
        public static final int scv_CropImageView_scv_crop_mode = 6560;
        public static final int scv_CropImageView_scv_frame_color = 6561;
        public static final int scv_CropImageView_scv_frame_stroke_weight = 6562;
        public static final int scv_CropImageView_scv_guide_color = 6563;
        public static final int scv_CropImageView_scv_guide_show_mode = 6564;
        public static final int scv_CropImageView_scv_guide_stroke_weight = 6565;
        public static final int scv_CropImageView_scv_handle_color = 6566;
        public static final int scv_CropImageView_scv_handle_shadow_enabled = 6567;
        public static final int scv_CropImageView_scv_handle_show_mode = 6568;
        public static final int scv_CropImageView_scv_handle_size = 6569;
        public static final int scv_CropImageView_scv_img_src = 6570;
        public static final int scv_CropImageView_scv_initial_frame_scale = 6571;
        public static final int scv_CropImageView_scv_min_frame_size = 6572;
        public static final int scv_CropImageView_scv_overlay_color = 6573;
        public static final int scv_CropImageView_scv_touch_padding = 6574;
        /**
         * The last run ends at 6581 with waveSideBar_sideBarTextSize. A new entry that sorts after
         * it would take 6582 under the same pattern.
         */
        public static final int waveSideBar_backgroundColor = 6575;
        public static final int waveSideBar_chooseTextColor = 6576;
        public static final int waveSideBar_circleRadius = 6577;
        public static final int waveSideBar_hintTextSize = 6578;
        public static final int waveSideBar_radius = 6579;
        public static final int waveSideBar_sideBarTextColor = 6580;
        public static final int waveSideBar_sideBarTextSize = 6581;

    }

    /**
     * Style values follow the same rule as styleable: one apart, from 4798 to 4947, giving 150
     * entries, in character-code order of the names.
     */
    public static final class style {
        /**
         * Because a style value here and a styleable value above never coincide, a plain int alone
         * is enough to tell which nested class it came from. This holds only while the two ranges
         * stay apart.
         */
        public static final int AlertDialog_AppCompat = 4798;
        public static final int AlertDialog_AppCompat_Light = 4799;
        public static final int Animation_AppCompat_Dialog = 4800;
        public static final int Animation_AppCompat_DropDownUp = 4801;
        public static final int Animation_AppCompat_Tooltip = 4802;
        public static final int Animation_Design_BottomSheetDialog = 4803;
        public static final int AppTheme = 4804;
        public static final int AppTheme_green = 4805;
        public static final int BadgeText = 4806;
        public static final int Base_AlertDialog_AppCompat = 4807;
        public static final int Base_AlertDialog_AppCompat_Light = 4808;
        public static final int Base_Animation_AppCompat_Dialog = 4809;
        public static final int Base_Animation_AppCompat_DropDownUp = 4810;
        public static final int Base_Animation_AppCompat_Tooltip = 4811;
        public static final int Base_CardView = 4812;
        /**
         * Character-code order puts Base_DialogWindowTitleBackground_AppCompat (4813) before
         * Base_DialogWindowTitle_AppCompat (4814), because 'B' sorts before '_'. The same rule
         * places Base_ThemeOverlay_AppCompat (4863) before Base_Theme_AppCompat (4872).
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 4813;
        public static final int Base_DialogWindowTitle_AppCompat = 4814;
        public static final int Base_TextAppearance_AppCompat = 4815;
        public static final int Base_TextAppearance_AppCompat_Body1 = 4816;
        public static final int Base_TextAppearance_AppCompat_Body2 = 4817;
        public static final int Base_TextAppearance_AppCompat_Button = 4818;
        public static final int Base_TextAppearance_AppCompat_Caption = 4819;
        public static final int Base_TextAppearance_AppCompat_Display1 = 4820;
        public static final int Base_TextAppearance_AppCompat_Display2 = 4821;
        public static final int Base_TextAppearance_AppCompat_Display3 = 4822;
        public static final int Base_TextAppearance_AppCompat_Display4 = 4823;
        public static final int Base_TextAppearance_AppCompat_Headline = 4824;
        public static final int Base_TextAppearance_AppCompat_Inverse = 4825;
        public static final int Base_TextAppearance_AppCompat_Large = 4826;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 4827;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 4828;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 4829;
        public static final int Base_TextAppearance_AppCompat_Medium = 4830;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 4831;
        public static final int Base_TextAppearance_AppCompat_Menu = 4832;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 4833;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 4834;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 4835;
        public static final int Base_TextAppearance_AppCompat_Small = 4836;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 4837;
        public static final int Base_TextAppearance_AppCompat_Subhead = 4838;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 4839;
        public static final int Base_TextAppearance_AppCompat_Title = 4840;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 4841;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 4842;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 4843;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 4844;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 4845;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 4846;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 4847;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 4848;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 4849;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 4850;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 4851;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 4852;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 4853;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 4854;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 4855;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 4856;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 4857;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 4858;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 4859;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 4860;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 4861;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 4862;
        public static final int Base_ThemeOverlay_AppCompat = 4863;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 4864;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 4865;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 4866;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 4867;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 4868;
        public static final int Base_ThemeOverlay_AppCompat_Light = 4869;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 4870;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 4871;
        public static final int Base_Theme_AppCompat = 4872;
        public static final int Base_Theme_AppCompat_CompactMenu = 4873;
        public static final int Base_Theme_AppCompat_Dialog = 4874;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 4875;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 4876;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 4877;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 4878;
        public static final int Base_Theme_AppCompat_Light = 4879;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 4880;
        public static final int Base_Theme_AppCompat_Light_Dialog = 4881;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 4882;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 4883;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 4884;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 4885;
        public static final int Base_Theme_MaterialComponents = 4886;
        public static final int Base_Theme_MaterialComponents_Bridge = 4887;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 4888;
        public static final int Base_Theme_MaterialComponents_Dialog = 4889;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 4890;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 4891;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 4892;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 4893;
        public static final int Base_Theme_MaterialComponents_Light = 4894;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 4895;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 4896;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4897;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 4898;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 4899;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 4900;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 4901;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 4902;
        /**
         * Version-numbered names sort as text, not as numbers. So Base_V11 (4903) comes before
         * Base_V12, V14, V21 and V28, and Base_V7 only comes after Base_V28 (4929), starting at
         * 4931. Anyone placing a new V-numbered name must compare it character by character, not
         * by its number.
         */
        public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 4903;
        public static final int Base_V11_Theme_AppCompat_Dialog = 4904;
        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 4905;
        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 4906;
        public static final int Base_V12_Widget_AppCompat_EditText = 4907;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 4908;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 4909;
        public static final int Base_V14_Theme_MaterialComponents = 4910;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 4911;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 4912;
        public static final int Base_V14_Theme_MaterialComponents_Light = 4913;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 4914;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4915;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 4916;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 4917;
        public static final int Base_V21_Theme_AppCompat = 4918;
        public static final int Base_V21_Theme_AppCompat_Dialog = 4919;
        public static final int Base_V21_Theme_AppCompat_Light = 4920;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 4921;
        public static final int Base_V22_Theme_AppCompat = 4922;
        public static final int Base_V22_Theme_AppCompat_Light = 4923;
        public static final int Base_V23_Theme_AppCompat = 4924;
        public static final int Base_V23_Theme_AppCompat_Light = 4925;
        public static final int Base_V26_Theme_AppCompat = 4926;
        public static final int Base_V26_Theme_AppCompat_Light = 4927;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 4928;
        public static final int Base_V28_Theme_AppCompat = 4929;
        public static final int Base_V28_Theme_AppCompat_Light = 4930;
        /**
         * Base_V7_ThemeOverlay_AppCompat_Dialog takes 4931, directly after
         * Base_V28_Theme_AppCompat_Light at 4930. This confirms there is no gap where the numeric
         * order of the versions would suggest one.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 4931;
        public static final int Base_V7_Theme_AppCompat = 4932;
        public static final int Base_V7_Theme_AppCompat_Dialog = 4933;
        public static final int Base_V7_Theme_AppCompat_Light = 4934;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 4935;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 4936;
        public static final int Base_V7_Widget_AppCompat_EditText = 4937;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 4938;
        /**
         * The list ends at Base_Widget_AppCompat_ActionMode (4947). A name that sorts after it
         * would take 4948 under the same one-apart pattern.
         */
        public static final int Base_Widget_AppCompat_ActionBar = 4939;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 4940;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 4941;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 4942;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 4943;
        public static final int Base_Widget_AppCompat_ActionButton = 4944;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 4945;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 4946;
        public static final int Base_Widget_AppCompat_ActionMode = 4947;
    }

}
