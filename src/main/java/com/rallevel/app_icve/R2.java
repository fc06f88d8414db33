package com.rallevel.app_icve;

/**
 * Holds only int constants in two nested classes; nothing here is computed at run time. Every
 * field is static final with a literal initializer, so each one is a compile-time constant. javac
 * copies the value into every class that reads it. Changing a number has no effect on callers that
 * were already built until they are recompiled as well.
 */
public final class R2 {
    /**
     * Values run from 6263 to 6469, rising by one per line with no gaps, for 207 entries in all.
     * This range does not overlap the style block below, which runs from 4686 to 4799. So within
     * these two classes a single number belongs to exactly one field.
     */
    public final static class styleable {
        /**
         * Being constant expressions, these fields can serve as switch case labels and annotation
         * arguments. Two case labels with equal values in one switch will not compile, which is
         * one reason each number must stay unique.
         */
        public final static int SuperTextView_stv_state_drawable2_padding_left = 6263;
        public final static int SuperTextView_stv_state_drawable2_padding_top = 6264;
        public final static int SuperTextView_stv_state_drawable2_rotate = 6265;
        public final static int SuperTextView_stv_state_drawable2_tint = 6266;
        public final static int SuperTextView_stv_state_drawable2_width = 6267;
        public final static int SuperTextView_stv_state_drawable_height = 6268;
        public final static int SuperTextView_stv_state_drawable_layer = 6269;
        public final static int SuperTextView_stv_state_drawable_mode = 6270;
        public final static int SuperTextView_stv_state_drawable_padding_left = 6271;
        public final static int SuperTextView_stv_state_drawable_padding_top = 6272;
        public final static int SuperTextView_stv_state_drawable_rotate = 6273;
        public final static int SuperTextView_stv_state_drawable_tint = 6274;
        public final static int SuperTextView_stv_state_drawable_width = 6275;
        public final static int SuperTextView_stv_stroke_color = 6276;
        public final static int SuperTextView_stv_stroke_width = 6277;
        public final static int SuperTextView_stv_textShaderEnable = 6278;
        public final static int SuperTextView_stv_textShaderEndColor = 6279;
        public final static int SuperTextView_stv_textShaderMode = 6280;
        public final static int SuperTextView_stv_textShaderStartColor = 6281;
        public final static int SuperTextView_stv_text_fill_color = 6282;
        public final static int SuperTextView_stv_text_stroke = 6283;
        public final static int SuperTextView_stv_text_stroke_color = 6284;
        public final static int SuperTextView_stv_text_stroke_width = 6285;
        /**
         * A new group prefix starts here, but numbering just carries on from the previous line
         * (6285 to 6286). Group boundaries leave no spare numbers, so a member added to any group
         * needs a value no other field uses.
         */
        public final static int SwipeMenuLayout_ios = 6286;
        public final static int SwipeMenuLayout_leftSwipe = 6287;
        public final static int SwipeMenuLayout_swipeEnable = 6288;
        public final static int SwitchCompat_android_textOff = 6289;
        public final static int SwitchCompat_android_textOn = 6290;
        public final static int SwitchCompat_android_thumb = 6291;
        public final static int SwitchCompat_showText = 6292;
        public final static int SwitchCompat_splitTrack = 6293;
        public final static int SwitchCompat_switchMinWidth = 6294;
        public final static int SwitchCompat_switchPadding = 6295;
        public final static int SwitchCompat_switchTextAppearance = 6296;
        public final static int SwitchCompat_thumbTextPadding = 6297;
        public final static int SwitchCompat_thumbTint = 6298;
        public final static int SwitchCompat_thumbTintMode = 6299;
        public final static int SwitchCompat_track = 6300;
        public final static int SwitchCompat_trackTint = 6301;
        public final static int SwitchCompat_trackTintMode = 6302;
        public final static int TabItem_android_icon = 6303;
        public final static int TabItem_android_layout = 6304;
        public final static int TabItem_android_text = 6305;
        public final static int TabLayout_tabBackground = 6306;
        public final static int TabLayout_tabContentStart = 6307;
        public final static int TabLayout_tabGravity = 6308;
        public final static int TabLayout_tabIconTint = 6309;
        public final static int TabLayout_tabIconTintMode = 6310;
        public final static int TabLayout_tabIndicator = 6311;
        public final static int TabLayout_tabIndicatorAnimationDuration = 6312;
        public final static int TabLayout_tabIndicatorColor = 6313;
        public final static int TabLayout_tabIndicatorFullWidth = 6314;
        public final static int TabLayout_tabIndicatorGravity = 6315;
        public final static int TabLayout_tabIndicatorHeight = 6316;
        public final static int TabLayout_tabInlineLabel = 6317;
        public final static int TabLayout_tabMaxWidth = 6318;
        public final static int TabLayout_tabMinWidth = 6319;
        public final static int TabLayout_tabMode = 6320;
        public final static int TabLayout_tabPadding = 6321;
        public final static int TabLayout_tabPaddingBottom = 6322;
        public final static int TabLayout_tabPaddingEnd = 6323;
        public final static int TabLayout_tabPaddingStart = 6324;
        public final static int TabLayout_tabPaddingTop = 6325;
        public final static int TabLayout_tabRippleColor = 6326;
        public final static int TabLayout_tabSelectedTextColor = 6327;
        public final static int TabLayout_tabTextAppearance = 6328;
        public final static int TabLayout_tabTextColor = 6329;
        public final static int TabLayout_tabUnboundedRipple = 6330;
        public final static int TableScrollRecycleView_left_head_layout = 6331;
        public final static int TableScrollRecycleView_left_item_layout = 6332;
        public final static int TableScrollRecycleView_right_head_layout = 6333;
        public final static int TableScrollRecycleView_right_item_layout = 6334;
        public final static int TableScrollRecycleView_table_item_height = 6335;
        public final static int TableScrollRecycleView_table_item_width = 6336;
        public final static int TagFlowLayout_max_select = 6337;
        public final static int TagFlowLayout_tag_gravity = 6338;
        public final static int TextAppearance_android_fontFamily = 6339;
        public final static int TextAppearance_android_shadowColor = 6340;
        public final static int TextAppearance_android_shadowDx = 6341;
        public final static int TextAppearance_android_shadowDy = 6342;
        public final static int TextAppearance_android_shadowRadius = 6343;
        public final static int TextAppearance_android_textColor = 6344;
        public final static int TextAppearance_android_textColorHint = 6345;
        public final static int TextAppearance_android_textColorLink = 6346;
        public final static int TextAppearance_android_textFontWeight = 6347;
        public final static int TextAppearance_android_textSize = 6348;
        public final static int TextAppearance_android_textStyle = 6349;
        public final static int TextAppearance_android_typeface = 6350;
        public final static int TextAppearance_fontFamily = 6351;
        public final static int TextAppearance_fontVariationSettings = 6352;
        public final static int TextAppearance_textAllCaps = 6353;
        public final static int TextAppearance_textLocale = 6354;
        public final static int TextInputLayout_android_hint = 6355;
        public final static int TextInputLayout_android_textColorHint = 6356;
        public final static int TextInputLayout_boxBackgroundColor = 6357;
        public final static int TextInputLayout_boxBackgroundMode = 6358;
        public final static int TextInputLayout_boxCollapsedPaddingTop = 6359;
        public final static int TextInputLayout_boxCornerRadiusBottomEnd = 6360;
        public final static int TextInputLayout_boxCornerRadiusBottomStart = 6361;
        public final static int TextInputLayout_boxCornerRadiusTopEnd = 6362;
        public final static int TextInputLayout_boxCornerRadiusTopStart = 6363;
        public final static int TextInputLayout_boxStrokeColor = 6364;
        public final static int TextInputLayout_boxStrokeWidth = 6365;
        public final static int TextInputLayout_counterEnabled = 6366;
        public final static int TextInputLayout_counterMaxLength = 6367;
        public final static int TextInputLayout_counterOverflowTextAppearance = 6368;
        public final static int TextInputLayout_counterTextAppearance = 6369;
        public final static int TextInputLayout_errorEnabled = 6370;
        public final static int TextInputLayout_errorTextAppearance = 6371;
        public final static int TextInputLayout_helperText = 6372;
        public final static int TextInputLayout_helperTextEnabled = 6373;
        public final static int TextInputLayout_helperTextTextAppearance = 6374;
        public final static int TextInputLayout_hintAnimationEnabled = 6375;
        public final static int TextInputLayout_hintEnabled = 6376;
        public final static int TextInputLayout_hintTextAppearance = 6377;
        public final static int TextInputLayout_passwordToggleContentDescription = 6378;
        public final static int TextInputLayout_passwordToggleDrawable = 6379;
        public final static int TextInputLayout_passwordToggleEnabled = 6380;
        public final static int TextInputLayout_passwordToggleTint = 6381;
        public final static int TextInputLayout_passwordToggleTintMode = 6382;
        public final static int ThemeEnforcement_android_textAppearance = 6383;
        public final static int ThemeEnforcement_enforceMaterialTheme = 6384;
        public final static int ThemeEnforcement_enforceTextAppearance = 6385;
        public final static int Toolbar_android_gravity = 6386;
        public final static int Toolbar_android_minHeight = 6387;
        public final static int Toolbar_buttonGravity = 6388;
        public final static int Toolbar_collapseContentDescription = 6389;
        public final static int Toolbar_collapseIcon = 6390;
        public final static int Toolbar_contentInsetEnd = 6391;
        public final static int Toolbar_contentInsetEndWithActions = 6392;
        public final static int Toolbar_contentInsetLeft = 6393;
        public final static int Toolbar_contentInsetRight = 6394;
        public final static int Toolbar_contentInsetStart = 6395;
        public final static int Toolbar_contentInsetStartWithNavigation = 6396;
        public final static int Toolbar_logo = 6397;
        public final static int Toolbar_logoDescription = 6398;
        public final static int Toolbar_maxButtonHeight = 6399;
        public final static int Toolbar_menu = 6400;
        public final static int Toolbar_navigationContentDescription = 6401;
        public final static int Toolbar_navigationIcon = 6402;
        public final static int Toolbar_popupTheme = 6403;
        public final static int Toolbar_subtitle = 6404;
        public final static int Toolbar_subtitleTextAppearance = 6405;
        public final static int Toolbar_subtitleTextColor = 6406;
        public final static int Toolbar_title = 6407;
        public final static int Toolbar_titleMargin = 6408;
        public final static int Toolbar_titleMarginBottom = 6409;
        public final static int Toolbar_titleMarginEnd = 6410;
        public final static int Toolbar_titleMarginStart = 6411;
        public final static int Toolbar_titleMarginTop = 6412;
        public final static int Toolbar_titleMargins = 6413;
        public final static int Toolbar_titleTextAppearance = 6414;
        public final static int Toolbar_titleTextColor = 6415;
        public final static int View_android_focusable = 6416;
        public final static int View_android_theme = 6417;
        public final static int View_paddingEnd = 6418;
        public final static int View_paddingStart = 6419;
        public final static int View_theme = 6420;
        public final static int ViewBackgroundHelper_android_background = 6421;
        public final static int ViewBackgroundHelper_backgroundTint = 6422;
        public final static int ViewBackgroundHelper_backgroundTintMode = 6423;
        public final static int ViewStubCompat_android_id = 6424;
        public final static int ViewStubCompat_android_inflatedId = 6425;
        public final static int ViewStubCompat_android_layout = 6426;
        /**
         * Groups with lowercase prefixes follow all the capitalised ones. Their names are kept
         * exactly as written, repeated words included, because callers refer to each field by its
         * identifier. Renaming one breaks every such reference at compile time.
         */
        public final static int download_download_bg_line_color = 6427;
        public final static int download_download_bg_line_width = 6428;
        public final static int download_download_line_color = 6429;
        public final static int download_download_line_width = 6430;
        public final static int download_download_text_color = 6431;
        public final static int download_download_text_size = 6432;
        public final static int pickerview_wheelview_dividerColor = 6433;
        public final static int pickerview_wheelview_dividerWidth = 6434;
        public final static int pickerview_wheelview_gravity = 6435;
        public final static int pickerview_wheelview_lineSpacingMultiplier = 6436;
        public final static int pickerview_wheelview_textColorCenter = 6437;
        public final static int pickerview_wheelview_textColorOut = 6438;
        public final static int pickerview_wheelview_textSize = 6439;
        public final static int play_play_bg_line_color = 6440;
        public final static int play_play_bg_line_width = 6441;
        public final static int play_play_line_color = 6442;
        public final static int play_play_line_width = 6443;
        public final static int scv_CropImageView_scv_animation_duration = 6444;
        public final static int scv_CropImageView_scv_animation_enabled = 6445;
        public final static int scv_CropImageView_scv_background_color = 6446;
        public final static int scv_CropImageView_scv_crop_enabled = 6447;
        public final static int scv_CropImageView_scv_crop_mode = 6448;
        public final static int scv_CropImageView_scv_frame_color = 6449;
        public final static int scv_CropImageView_scv_frame_stroke_weight = 6450;
        public final static int scv_CropImageView_scv_guide_color = 6451;
        public final static int scv_CropImageView_scv_guide_show_mode = 6452;
        public final static int scv_CropImageView_scv_guide_stroke_weight = 6453;
        public final static int scv_CropImageView_scv_handle_color = 6454;
        public final static int scv_CropImageView_scv_handle_shadow_enabled = 6455;
        public final static int scv_CropImageView_scv_handle_show_mode = 6456;
        public final static int scv_CropImageView_scv_handle_size = 6457;
        public final static int scv_CropImageView_scv_img_src = 6458;
        public final static int scv_CropImageView_scv_initial_frame_scale = 6459;
        public final static int scv_CropImageView_scv_min_frame_size = 6460;
        public final static int scv_CropImageView_scv_overlay_color = 6461;
        public final static int scv_CropImageView_scv_touch_padding = 6462;
        public final static int waveSideBar_backgroundColor = 6463;
        public final static int waveSideBar_chooseTextColor = 6464;
        public final static int waveSideBar_circleRadius = 6465;
        public final static int waveSideBar_hintTextSize = 6466;
        public final static int waveSideBar_radius = 6467;
        public final static int waveSideBar_sideBarTextColor = 6468;
        public final static int waveSideBar_sideBarTextSize = 6469;
    }

    /**
     * Style values form their own block, 4686 through 4799, with one per line and no gaps, for 114
     * entries. That block is numerically lower than the styleable block above, even though this
     * class comes second. The two nested classes are independent, and nothing ties their textual
     * order to their numbers.
     */
    public final static class style {
        /**
         * Each value is a fixed literal and is not derived from the line's position. Moving,
         * deleting or inserting a line renumbers nothing. A new entry needs a number chosen by
         * hand that collides with no existing field. Removing one leaves a gap rather than
         * shifting the rest.
         */
        public final static int AlertDialog_AppCompat = 4686;
        public final static int AlertDialog_AppCompat_Light = 4687;
        public final static int Animation_AppCompat_Dialog = 4688;
        public final static int Animation_AppCompat_DropDownUp = 4689;
        public final static int Animation_AppCompat_Tooltip = 4690;
        public final static int Animation_Design_BottomSheetDialog = 4691;
        public final static int AppTheme = 4692;
        public final static int AppTheme_green = 4693;
        public final static int BadgeText = 4694;
        public final static int Base_AlertDialog_AppCompat = 4695;
        public final static int Base_AlertDialog_AppCompat_Light = 4696;
        public final static int Base_Animation_AppCompat_Dialog = 4697;
        public final static int Base_Animation_AppCompat_DropDownUp = 4698;
        public final static int Base_Animation_AppCompat_Tooltip = 4699;
        /**
         * Names from several naming families sit side by side in one sequence, e.g. Base_CardView
         * = 4700 directly after Base_Animation_AppCompat_Tooltip = 4699. Consecutive numbers do
         * not imply that two styles are related.
         */
        public final static int Base_CardView = 4700;
        public final static int Base_DialogWindowTitleBackground_AppCompat = 4701;
        public final static int Base_DialogWindowTitle_AppCompat = 4702;
        public final static int Base_TextAppearance_AppCompat = 4703;
        public final static int Base_TextAppearance_AppCompat_Body1 = 4704;
        public final static int Base_TextAppearance_AppCompat_Body2 = 4705;
        public final static int Base_TextAppearance_AppCompat_Button = 4706;
        public final static int Base_TextAppearance_AppCompat_Caption = 4707;
        public final static int Base_TextAppearance_AppCompat_Display1 = 4708;
        public final static int Base_TextAppearance_AppCompat_Display2 = 4709;
        public final static int Base_TextAppearance_AppCompat_Display3 = 4710;
        public final static int Base_TextAppearance_AppCompat_Display4 = 4711;
        public final static int Base_TextAppearance_AppCompat_Headline = 4712;
        public final static int Base_TextAppearance_AppCompat_Inverse = 4713;
        public final static int Base_TextAppearance_AppCompat_Large = 4714;
        public final static int Base_TextAppearance_AppCompat_Large_Inverse = 4715;
        public final static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 4716;
        public final static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 4717;
        public final static int Base_TextAppearance_AppCompat_Medium = 4718;
        public final static int Base_TextAppearance_AppCompat_Medium_Inverse = 4719;
        public final static int Base_TextAppearance_AppCompat_Menu = 4720;
        public final static int Base_TextAppearance_AppCompat_SearchResult = 4721;
        public final static int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 4722;
        public final static int Base_TextAppearance_AppCompat_SearchResult_Title = 4723;
        public final static int Base_TextAppearance_AppCompat_Small = 4724;
        public final static int Base_TextAppearance_AppCompat_Small_Inverse = 4725;
        public final static int Base_TextAppearance_AppCompat_Subhead = 4726;
        public final static int Base_TextAppearance_AppCompat_Subhead_Inverse = 4727;
        public final static int Base_TextAppearance_AppCompat_Title = 4728;
        public final static int Base_TextAppearance_AppCompat_Title_Inverse = 4729;
        public final static int Base_TextAppearance_AppCompat_Tooltip = 4730;
        public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 4731;
        public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 4732;
        public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 4733;
        public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 4734;
        public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 4735;
        public final static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 4736;
        public final static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 4737;
        public final static int Base_TextAppearance_AppCompat_Widget_Button = 4738;
        public final static int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 4739;
        public final static int Base_TextAppearance_AppCompat_Widget_Button_Colored = 4740;
        public final static int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 4741;
        public final static int Base_TextAppearance_AppCompat_Widget_DropDownItem = 4742;
        public final static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 4743;
        public final static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 4744;
        public final static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 4745;
        public final static int Base_TextAppearance_AppCompat_Widget_Switch = 4746;
        public final static int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 4747;
        public final static int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 4748;
        public final static int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 4749;
        public final static int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 4750;
        /**
         * The ThemeOverlay and Theme entries are distinct constants with distinct values, e.g.
         * Base_ThemeOverlay_AppCompat_Dialog = 4755 and Base_Theme_AppCompat_Dialog = 4762. Code
         * that picks one by number must use the exact field and not a nearby one.
         */
        public final static int Base_ThemeOverlay_AppCompat = 4751;
        public final static int Base_ThemeOverlay_AppCompat_ActionBar = 4752;
        public final static int Base_ThemeOverlay_AppCompat_Dark = 4753;
        public final static int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 4754;
        public final static int Base_ThemeOverlay_AppCompat_Dialog = 4755;
        public final static int Base_ThemeOverlay_AppCompat_Dialog_Alert = 4756;
        public final static int Base_ThemeOverlay_AppCompat_Light = 4757;
        public final static int Base_ThemeOverlay_MaterialComponents_Dialog = 4758;
        public final static int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 4759;
        public final static int Base_Theme_AppCompat = 4760;
        public final static int Base_Theme_AppCompat_CompactMenu = 4761;
        public final static int Base_Theme_AppCompat_Dialog = 4762;
        public final static int Base_Theme_AppCompat_DialogWhenLarge = 4763;
        public final static int Base_Theme_AppCompat_Dialog_Alert = 4764;
        public final static int Base_Theme_AppCompat_Dialog_FixedSize = 4765;
        public final static int Base_Theme_AppCompat_Dialog_MinWidth = 4766;
        public final static int Base_Theme_AppCompat_Light = 4767;
        public final static int Base_Theme_AppCompat_Light_DarkActionBar = 4768;
        public final static int Base_Theme_AppCompat_Light_Dialog = 4769;
        public final static int Base_Theme_AppCompat_Light_DialogWhenLarge = 4770;
        public final static int Base_Theme_AppCompat_Light_Dialog_Alert = 4771;
        public final static int Base_Theme_AppCompat_Light_Dialog_FixedSize = 4772;
        public final static int Base_Theme_AppCompat_Light_Dialog_MinWidth = 4773;
        public final static int Base_Theme_MaterialComponents = 4774;
        public final static int Base_Theme_MaterialComponents_Bridge = 4775;
        public final static int Base_Theme_MaterialComponents_CompactMenu = 4776;
        public final static int Base_Theme_MaterialComponents_Dialog = 4777;
        public final static int Base_Theme_MaterialComponents_DialogWhenLarge = 4778;
        public final static int Base_Theme_MaterialComponents_Dialog_Alert = 4779;
        public final static int Base_Theme_MaterialComponents_Dialog_FixedSize = 4780;
        public final static int Base_Theme_MaterialComponents_Dialog_MinWidth = 4781;
        public final static int Base_Theme_MaterialComponents_Light = 4782;
        public final static int Base_Theme_MaterialComponents_Light_Bridge = 4783;
        public final static int Base_Theme_MaterialComponents_Light_DarkActionBar = 4784;
        public final static int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4785;
        public final static int Base_Theme_MaterialComponents_Light_Dialog = 4786;
        public final static int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 4787;
        public final static int Base_Theme_MaterialComponents_Light_Dialog_Alert = 4788;
        public final static int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 4789;
        public final static int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 4790;
        /**
         * Names carrying V11, V12 or V14 are separate constants with their own numbers and are not
         * aliases of the unversioned Base_ entries. For example, Base_V11_Theme_AppCompat_Dialog
         * is 4792 while Base_Theme_AppCompat_Dialog is 4762. Replacing one with the other in a
         * comparison changes which value is matched.
         */
        public final static int Base_V11_ThemeOverlay_AppCompat_Dialog = 4791;
        public final static int Base_V11_Theme_AppCompat_Dialog = 4792;
        public final static int Base_V11_Theme_AppCompat_Light_Dialog = 4793;
        public final static int Base_V12_Widget_AppCompat_AutoCompleteTextView = 4794;
        public final static int Base_V12_Widget_AppCompat_EditText = 4795;
        public final static int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 4796;
        public final static int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 4797;
        public final static int Base_V14_Theme_MaterialComponents = 4798;
        public final static int Base_V14_Theme_MaterialComponents_Bridge = 4799;
    }
}
