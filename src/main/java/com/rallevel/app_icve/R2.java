/*
 * Maps resource names to fixed int values, kept as static constant fields grouped into nested
 * classes by resource kind. There are no methods and no instance state, so nothing runs and no
 * call order applies; code elsewhere reads a field by its qualified name. Every nested class
 * except id gives its fields literal values, and each value is one greater than the entry above
 * it. The runs for styleable, style, menu, string, drawable and dimen use separate numeric ranges,
 * so no int is shared between them. The id class instead copies each value from the R.id field of
 * the same name, so its numbers live in R.id and not in this file.
 */
package com.rallevel.app_icve;

/**
 * Holds only static nested classes and their static final fields, so R2 is never instantiated to
 * be used. Because each literal-initialized field is a compile-time constant, the Java compiler
 * copies its number into every class that reads it. Changing a value here therefore reaches only
 * classes compiled again afterwards; any class built earlier keeps the old number.
 */
public final class R2 {
    /**
    * Generated holder of resource id constants.
    */
    public final static class styleable {
        /**
         * The styleable run starts at 6263 and rises by one per entry up to 6469, for 207 entries.
         * The value of the n-th entry is 6263 + (n - 1); for example SwipeMenuLayout_ios is the
         * 24th entry, so 6263 + 23 = 6286, which matches its initializer. Adding or removing an
         * entry in the middle renumbers every entry below it.
         */
        public final static int SuperTextView_stv_state_drawable2_padding_left = 6263;
        /**
         * Entries that share a prefix before the attribute part sit in one unbroken run, so this
         * group covers 6263 through 6285 with no foreign entry in between.
         */
        public final static int SuperTextView_stv_state_drawable2_padding_top = 6264;
        public final static int SuperTextView_stv_state_drawable2_rotate = 6265;
        public final static int SuperTextView_stv_state_drawable2_tint = 6266;
        public final static int SuperTextView_stv_state_drawable2_width = 6267;
        /**
         * Entries whose names contain drawable2 come before the plain drawable ones because the
         * character 2 has a lower code than the underscore. As a result 6263 to 6267 belong to
         * drawable2 and 6268 to 6275 to drawable, and the two runs never mix.
         */
        public final static int SuperTextView_stv_state_drawable_height = 6268;
        public final static int SuperTextView_stv_state_drawable_layer = 6269;
        public final static int SuperTextView_stv_state_drawable_mode = 6270;
        /**
         * The padding_left and padding_top pair is 6271 and 6272 here, and 6263 and 6264 in the
         * drawable2 run. The offset of 8 between matching names follows from the drawable2 group
         * (6263 to 6270 would hold eight names) coming first, and it holds for rotate (6265 and
         * 6273), tint (6266 and 6274) and width (6267 and 6275).
         */
        public final static int SuperTextView_stv_state_drawable_padding_left = 6271;
        public final static int SuperTextView_stv_state_drawable_padding_top = 6272;
        public final static int SuperTextView_stv_state_drawable_rotate = 6273;
        public final static int SuperTextView_stv_state_drawable_tint = 6274;
        public final static int SuperTextView_stv_state_drawable_width = 6275;
        /**
         * The stroke and text attributes continue the same run without a gap: stroke_color is
         * 6276, one past drawable_width at 6275. The run ends at text_stroke_width, 6285, and the
         * next group starts at 6286.
         */
        public final static int SuperTextView_stv_stroke_color = 6276;
        public final static int SuperTextView_stv_stroke_width = 6277;
        /**
         * Three textShader names fall between stroke_width and text_fill_color because uppercase S
         * has a lower code than the underscore, which places textShader before text_.
         */
        public final static int SuperTextView_stv_textShaderEnable = 6278;
        public final static int SuperTextView_stv_textShaderEndColor = 6279;
        public final static int SuperTextView_stv_textShaderMode = 6280;
        public final static int SuperTextView_stv_textShaderStartColor = 6281;
        public final static int SuperTextView_stv_text_fill_color = 6282;
        public final static int SuperTextView_stv_text_stroke = 6283;
        public final static int SuperTextView_stv_text_stroke_color = 6284;
        public final static int SuperTextView_stv_text_stroke_width = 6285;
        /**
         * SwipeMenuLayout has three entries, 6286 to 6288. A group this small is still renumbered
         * as a whole when anything above it changes. Any class that compiled against the old
         * numbers keeps them until it is recompiled.
         */
        public final static int SwipeMenuLayout_ios = 6286;
        public final static int SwipeMenuLayout_leftSwipe = 6287;
        public final static int SwipeMenuLayout_swipeEnable = 6288;
        /**
         * SwitchCompat spans 6289 to 6302, fourteen entries. The three android_ names come first
         * because a sorts before s and t. So textOff is 6289 and textOn is 6290, while the
         * unprefixed showText follows at 6292 after android_thumb.
         */
        public final static int SwitchCompat_android_textOff = 6289;
        public final static int SwitchCompat_android_textOn = 6290;
        public final static int SwitchCompat_android_thumb = 6291;
        public final static int SwitchCompat_showText = 6292;
        public final static int SwitchCompat_splitTrack = 6293;
        public final static int SwitchCompat_switchMinWidth = 6294;
        public final static int SwitchCompat_switchPadding = 6295;
        public final static int SwitchCompat_switchTextAppearance = 6296;
        public final static int SwitchCompat_thumbTextPadding = 6297;
        /**
         * The Tint and TintMode pairs sit next to each other, with thumbTint at 6298 and
         * thumbTintMode at 6299, and the same for track. Code that steps from one to the other by
         * adding one relies on this adjacency, which an inserted name between them would break.
         */
        public final static int SwitchCompat_thumbTint = 6298;
        public final static int SwitchCompat_thumbTintMode = 6299;
        public final static int SwitchCompat_track = 6300;
        public final static int SwitchCompat_trackTint = 6301;
        public final static int SwitchCompat_trackTintMode = 6302;
        public final static int TabItem_android_icon = 6303;
        public final static int TabItem_android_layout = 6304;
        public final static int TabItem_android_text = 6305;
        /**
         * TabLayout spans 6306 to 6330, twenty-five entries, the second-largest group in this run
         * after Toolbar. tabBackground is first at 6306 and tabUnboundedRipple is last at 6330, so
         * 6330 - 6306 + 1 = 25.
         */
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
        /**
         * tabIndicatorHeight is 6316, the sixth tabIndicator entry after tabIndicator itself at
         * 6311. Counting up from 6311 gives AnimationDuration 6312, Color 6313, FullWidth 6314 and
         * Gravity 6315, so 6316 follows.
         */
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
        /**
         * TableScrollRecycleView comes after every TabLayout entry because lowercase l (after
         * "Tab") has a higher code than uppercase L. Its six entries run 6331 to 6336.
         */
        public final static int TableScrollRecycleView_left_head_layout = 6331;
        public final static int TableScrollRecycleView_left_item_layout = 6332;
        public final static int TableScrollRecycleView_right_head_layout = 6333;
        public final static int TableScrollRecycleView_right_item_layout = 6334;
        public final static int TableScrollRecycleView_table_item_height = 6335;
        public final static int TableScrollRecycleView_table_item_width = 6336;
        /**
         * TagFlowLayout holds two entries, 6337 and 6338, and sits between TableScrollRecycleView
         * and TextAppearance.
         */
        public final static int TagFlowLayout_max_select = 6337;
        public final static int TagFlowLayout_tag_gravity = 6338;
        /**
         * TextAppearance spans 6339 to 6354, sixteen entries. The twelve android_ names occupy
         * 6339 to 6350, and the four unprefixed ones (fontFamily, fontVariationSettings,
         * textAllCaps, textLocale) occupy 6351 to 6354. So android_fontFamily at 6339 and
         * fontFamily at 6351 are distinct values and cannot be swapped for one another.
         */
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
        /**
         * TextInputLayout spans 6355 to 6382, twenty-eight entries. The two android_ names come
         * first at 6355 and 6356, then the box, counter, error, helper, hint and passwordToggle
         * names in character-code order.
         */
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
        /**
         * counterEnabled at 6366 and counterMaxLength at 6367 are followed by the two counter
         * TextAppearance entries. Overflow comes before the plain form because O sorts before T.
         */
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
        /**
         * The five passwordToggle entries run 6378 to 6382 and close the TextInputLayout group.
         * The next value, 6383, belongs to ThemeEnforcement.
         */
        public final static int TextInputLayout_passwordToggleContentDescription = 6378;
        public final static int TextInputLayout_passwordToggleDrawable = 6379;
        public final static int TextInputLayout_passwordToggleEnabled = 6380;
        public final static int TextInputLayout_passwordToggleTint = 6381;
        public final static int TextInputLayout_passwordToggleTintMode = 6382;
        /**
         * ThemeEnforcement has three entries, 6383 to 6385. Its android_ name comes first, ahead
         * of the two enforce names.
         */
        public final static int ThemeEnforcement_android_textAppearance = 6383;
        public final static int ThemeEnforcement_enforceMaterialTheme = 6384;
        public final static int ThemeEnforcement_enforceTextAppearance = 6385;
        /**
         * Toolbar spans 6386 to 6415, thirty entries, the largest group in this run. The two
         * android_ names open it at 6386 and 6387. The last is titleTextColor at 6415, so 6415 -
         * 6386 + 1 = 30.
         */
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
        /**
         * titleMargin at 6408 comes before titleMarginBottom through titleMarginTop (6409 to
         * 6412), and the plural titleMargins follows at 6413. A name that is a prefix of another
         * sorts first, and s sorts after capital letters.
         */
        public final static int Toolbar_titleMargin = 6408;
        public final static int Toolbar_titleMarginBottom = 6409;
        public final static int Toolbar_titleMarginEnd = 6410;
        public final static int Toolbar_titleMarginStart = 6411;
        public final static int Toolbar_titleMarginTop = 6412;
        public final static int Toolbar_titleMargins = 6413;
        public final static int Toolbar_titleTextAppearance = 6414;
        public final static int Toolbar_titleTextColor = 6415;
        /**
         * The View group (6416 to 6420) is placed before ViewBackgroundHelper even though the
         * underscore has a higher code than B. Position in this run therefore follows the prefix
         * group first and the attribute name second. A plain character sort of the whole field
         * name would not predict it.
         */
        public final static int View_android_focusable = 6416;
        public final static int View_android_theme = 6417;
        public final static int View_paddingEnd = 6418;
        public final static int View_paddingStart = 6419;
        public final static int View_theme = 6420;
        /**
         * ViewBackgroundHelper holds three entries, 6421 to 6423, and ViewStubCompat follows with
         * three more, 6424 to 6426.
         */
        public final static int ViewBackgroundHelper_android_background = 6421;
        public final static int ViewBackgroundHelper_backgroundTint = 6422;
        public final static int ViewBackgroundHelper_backgroundTintMode = 6423;
        public final static int ViewStubCompat_android_id = 6424;
        public final static int ViewStubCompat_android_inflatedId = 6425;
        public final static int ViewStubCompat_android_layout = 6426;
        /**
         * The lowercase-prefixed groups (download, pickerview, play, scv_CropImageView,
         * waveSideBar) all come after every uppercase-prefixed group. In character codes every
         * lowercase letter lies above every uppercase one. download is first here at 6427 to 6432.
         */
        public final static int download_download_bg_line_color = 6427;
        public final static int download_download_bg_line_width = 6428;
        public final static int download_download_line_color = 6429;
        public final static int download_download_line_width = 6430;
        public final static int download_download_text_color = 6431;
        public final static int download_download_text_size = 6432;
        /**
         * pickerview_wheelview spans 6433 to 6439, seven entries. The play group follows with four
         * entries, 6440 to 6443.
         */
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
        /**
         * scv_CropImageView spans 6444 to 6462, nineteen entries: 6462 - 6444 + 1 = 19.
         */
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
        /**
         * waveSideBar closes the styleable run with seven entries, 6463 to 6469. 6469 is the
         * largest literal value anywhere in this file.
         */
        public final static int waveSideBar_backgroundColor = 6463;
        public final static int waveSideBar_chooseTextColor = 6464;
        public final static int waveSideBar_circleRadius = 6465;
        public final static int waveSideBar_hintTextSize = 6466;
        public final static int waveSideBar_radius = 6467;
        public final static int waveSideBar_sideBarTextColor = 6468;
        public final static int waveSideBar_sideBarTextSize = 6469;
    }
    /**
     * The style run holds 410 entries from 4686 to 5095 and rises by one per entry. The first 114
     * are written in decimal (4686 to 4799) and the rest in hexadecimal (0x12c0 to 0x13e7). The
     * notation has no effect on the stored int. Names follow character-code order, so an
     * underscore sorts after any letter or digit.
     */
    public final static class style {
        /**
         * AlertDialog_AppCompat is the first style value, 4686. It is exactly one past the last
         * string value, 4685, so the string and style runs join with no gap.
         */
        public final static int AlertDialog_AppCompat = 4686;
        public final static int AlertDialog_AppCompat_Light = 4687;
        public final static int Animation_AppCompat_Dialog = 4688;
        public final static int Animation_AppCompat_DropDownUp = 4689;
        public final static int Animation_AppCompat_Tooltip = 4690;
        public final static int Animation_Design_BottomSheetDialog = 4691;
        /**
         * AppTheme is 4692 and AppTheme_green is 4693. A name that is a prefix of another always
         * sorts directly before the longer names built on it.
         */
        public final static int AppTheme = 4692;
        public final static int AppTheme_green = 4693;
        public final static int BadgeText = 4694;
        public final static int Base_AlertDialog_AppCompat = 4695;
        public final static int Base_AlertDialog_AppCompat_Light = 4696;
        public final static int Base_Animation_AppCompat_Dialog = 4697;
        public final static int Base_Animation_AppCompat_DropDownUp = 4698;
        public final static int Base_Animation_AppCompat_Tooltip = 4699;
        public final static int Base_CardView = 4700;
        /**
         * Base_DialogWindowTitleBackground_AppCompat (4701) comes before
         * Base_DialogWindowTitle_AppCompat (4702). After the shared "Title", capital B (code 66)
         * sorts before the underscore (code 95).
         */
        public final static int Base_DialogWindowTitleBackground_AppCompat = 4701;
        public final static int Base_DialogWindowTitle_AppCompat = 4702;
        /**
         * The Base_TextAppearance_AppCompat entries run from 4703 to 4747. The three
         * Base_TextAppearance_Widget entries follow at 4748 to 4750, because W sorts after A.
         */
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
         * Base_ThemeOverlay entries (4751 to 4759) come before Base_Theme_ entries (4760 onward),
         * because capital O sorts before the underscore after the shared "Theme".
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
        /**
         * Base_Theme_AppCompat spans 4760 to 4773 and Base_Theme_MaterialComponents 4774 to 4790.
         * Within each, Dialog precedes DialogWhenLarge, which precedes Dialog_Alert, because W
         * sorts before the underscore.
         */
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
         * The Base_V entries are ordered by the characters after V, not by numeric value. V11,
         * V12, V14, V21, V22, V23, V26 and V28 come first, and V7 comes last. So
         * Base_V28_Theme_AppCompat_Light is 0x12d2 (4818) and
         * Base_V7_ThemeOverlay_AppCompat_Dialog follows at 0x12d3 (4819).
         */
        public final static int Base_V11_ThemeOverlay_AppCompat_Dialog = 4791;
        public final static int Base_V11_Theme_AppCompat_Dialog = 4792;
        public final static int Base_V11_Theme_AppCompat_Light_Dialog = 4793;
        public final static int Base_V12_Widget_AppCompat_AutoCompleteTextView = 4794;
        public final static int Base_V12_Widget_AppCompat_EditText = 4795;
        public final static int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 4796;
        public final static int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 4797;
        public final static int Base_V14_Theme_MaterialComponents = 4798;
        /**
         * Base_V14_Theme_MaterialComponents_Bridge is 4799, the last decimal entry. The next field
         * continues the same sequence in hexadecimal.
         */
        public final static int Base_V14_Theme_MaterialComponents_Bridge = 4799;
        /**
         * 0x12c0 equals 4800, exactly one past the 4799 above. The change to hex notation keeps
         * the sequence unbroken, and from here each entry adds 0x1.
         */
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 0x12c0;

        public static final int Base_V14_Theme_MaterialComponents_Light = 0x12c1;

        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x12c2;

        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x12c3;

        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x12c4;

        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x12c5;

        public static final int Base_V21_Theme_AppCompat = 0x12c6;

        public static final int Base_V21_Theme_AppCompat_Dialog = 0x12c7;

        public static final int Base_V21_Theme_AppCompat_Light = 0x12c8;

        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x12c9;

        public static final int Base_V22_Theme_AppCompat = 0x12ca;

        public static final int Base_V22_Theme_AppCompat_Light = 0x12cb;

        public static final int Base_V23_Theme_AppCompat = 0x12cc;

        public static final int Base_V23_Theme_AppCompat_Light = 0x12cd;

        public static final int Base_V26_Theme_AppCompat = 0x12ce;

        public static final int Base_V26_Theme_AppCompat_Light = 0x12cf;

        /**
         * Base_V26_Widget_AppCompat_Toolbar (0x12d0, 4816) sits between the V26 and V28 Theme
         * entries. The numeric part after V decides placement before the Theme or Widget word
         * does.
         */
        public static final int Base_V26_Widget_AppCompat_Toolbar = 0x12d0;

        public static final int Base_V28_Theme_AppCompat = 0x12d1;

        public static final int Base_V28_Theme_AppCompat_Light = 0x12d2;

        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x12d3;

        public static final int Base_V7_Theme_AppCompat = 0x12d4;

        public static final int Base_V7_Theme_AppCompat_Dialog = 0x12d5;

        public static final int Base_V7_Theme_AppCompat_Light = 0x12d6;

        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x12d7;

        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x12d8;

        public static final int Base_V7_Widget_AppCompat_EditText = 0x12d9;

        public static final int Base_V7_Widget_AppCompat_Toolbar = 0x12da;

        /**
         * The Base_Widget_AppCompat entries run from 0x12db (4827) to 0x1314 (4884), and the three
         * Base_Widget_Design and MaterialComponents entries follow. 0x1314 - 0x12db = 0x39 = 57,
         * giving 58 AppCompat widget entries.
         */
        public static final int Base_Widget_AppCompat_ActionBar = 0x12db;

        public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x12dc;

        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x12dd;

        public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x12de;

        public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x12df;

        public static final int Base_Widget_AppCompat_ActionButton = 0x12e0;

        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x12e1;

        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x12e2;

        public static final int Base_Widget_AppCompat_ActionMode = 0x12e3;

        public static final int Base_Widget_AppCompat_ActivityChooserView = 0x12e4;

        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x12e5;

        public static final int Base_Widget_AppCompat_Button = 0x12e6;

        /**
         * Base_Widget_AppCompat_ButtonBar (0x12e7) comes before
         * Base_Widget_AppCompat_Button_Borderless (0x12e9), because capital B sorts before the
         * underscore after the shared "Button".
         */
        public static final int Base_Widget_AppCompat_ButtonBar = 0x12e7;

        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x12e8;

        public static final int Base_Widget_AppCompat_Button_Borderless = 0x12e9;

        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x12ea;

        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x12eb;

        public static final int Base_Widget_AppCompat_Button_Colored = 0x12ec;

        public static final int Base_Widget_AppCompat_Button_Small = 0x12ed;

        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x12ee;

        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x12ef;

        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x12f0;

        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x12f1;

        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x12f2;

        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x12f3;

        public static final int Base_Widget_AppCompat_EditText = 0x12f4;

        public static final int Base_Widget_AppCompat_ImageButton = 0x12f5;

        /**
         * The Light_ActionBar entries (0x12f6 to 0x12fb) come after ImageButton and before
         * Light_PopupMenu, because after "Light_", A sorts before P.
         */
        public static final int Base_Widget_AppCompat_Light_ActionBar = 0x12f6;

        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x12f7;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x12f8;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x12f9;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x12fa;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x12fb;

        public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x12fc;

        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x12fd;

        public static final int Base_Widget_AppCompat_ListMenuView = 0x12fe;

        public static final int Base_Widget_AppCompat_ListPopupWindow = 0x12ff;

        public static final int Base_Widget_AppCompat_ListView = 0x1300;

        public static final int Base_Widget_AppCompat_ListView_DropDown = 0x1301;

        public static final int Base_Widget_AppCompat_ListView_Menu = 0x1302;

        public static final int Base_Widget_AppCompat_PopupMenu = 0x1303;

        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x1304;

        public static final int Base_Widget_AppCompat_PopupWindow = 0x1305;

        public static final int Base_Widget_AppCompat_ProgressBar = 0x1306;

        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x1307;

        public static final int Base_Widget_AppCompat_RatingBar = 0x1308;

        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x1309;

        public static final int Base_Widget_AppCompat_RatingBar_Small = 0x130a;

        public static final int Base_Widget_AppCompat_SearchView = 0x130b;

        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x130c;

        public static final int Base_Widget_AppCompat_SeekBar = 0x130d;

        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x130e;

        public static final int Base_Widget_AppCompat_Spinner = 0x130f;

        public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x1310;

        public static final int Base_Widget_AppCompat_TextView = 0x1311;

        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x1312;

        public static final int Base_Widget_AppCompat_Toolbar = 0x1313;

        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x1314;

        public static final int Base_Widget_Design_TabLayout = 0x1315;

        public static final int Base_Widget_MaterialComponents_Chip = 0x1316;

        public static final int Base_Widget_MaterialComponents_TextInputEditText = 0x1317;

        public static final int Base_Widget_MaterialComponents_TextInputLayout = 0x1318;

        /**
         * CardView is 0x1319 (4889). It starts the run of names outside the Base_ family, which
         * continues through CircleNumberProgressBar, DialogMircoTheme and EasyPermissions.
         */
        public static final int CardView = 0x1319;

        public static final int CardView_Dark = 0x131a;

        public static final int CardView_Light = 0x131b;

        public static final int CircleNumberProgressBar = 0x131c;

        public static final int CircleNumberProgressBar_Style = 0x131d;

        public static final int DialogMircoTheme = 0x131e;

        public static final int EasyPermissions = 0x131f;

        public static final int EasyPermissions_Transparent = 0x1320;

        /**
         * The ExoMediaButton group spans 0x1321 to 0x1328, eight entries: the plain name and seven
         * variants ordered FastForward, Next, Pause, Play, Previous, Rewind, VR, which is
         * character-code order.
         */
        public static final int ExoMediaButton = 0x1321;

        public static final int ExoMediaButton_FastForward = 0x1322;

        public static final int ExoMediaButton_Next = 0x1323;

        public static final int ExoMediaButton_Pause = 0x1324;

        public static final int ExoMediaButton_Play = 0x1325;

        public static final int ExoMediaButton_Previous = 0x1326;

        public static final int ExoMediaButton_Rewind = 0x1327;

        public static final int ExoMediaButton_VR = 0x1328;

        /**
         * ImagePickerTheme (0x1329) and ImagePickerThemeFullScreen (0x132a) are followed by
         * MainAppTheme and MyDialogStyle. a sorts before y, so MainAppTheme comes first.
         */
        public static final int ImagePickerTheme = 0x1329;

        public static final int ImagePickerThemeFullScreen = 0x132a;

        public static final int MainAppTheme = 0x132b;

        public static final int MyDialogStyle = 0x132c;

        /**
         * The Permission group spans 0x132d to 0x1338, twelve entries. Permission_WrapContent
         * comes last even though Widget names precede it, because Wi sorts before Wr.
         */
        public static final int Permission = 0x132d;

        public static final int Permission_MatchParent = 0x132e;

        public static final int Permission_Theme = 0x132f;

        public static final int Permission_Theme_Activity = 0x1330;

        public static final int Permission_Theme_Activity_Transparent = 0x1331;

        public static final int Permission_Theme_Dialog = 0x1332;

        public static final int Permission_Theme_Dialog_Transparent = 0x1333;

        public static final int Permission_Theme_Dialog_Wait = 0x1334;

        public static final int Permission_Widget = 0x1335;

        public static final int Permission_Widget_Progress = 0x1336;

        public static final int Permission_Widget_Progress_Wait = 0x1337;

        public static final int Permission_WrapContent = 0x1338;

        /**
         * Platform entries span 0x1339 to 0x134a. Platform_V11 through Platform_V25 follow
         * Platform_ThemeOverlay because V sorts after T.
         */
        public static final int Platform_AppCompat = 0x1339;

        public static final int Platform_AppCompat_Light = 0x133a;

        public static final int Platform_MaterialComponents = 0x133b;

        public static final int Platform_MaterialComponents_Dialog = 0x133c;

        public static final int Platform_MaterialComponents_Light = 0x133d;

        public static final int Platform_MaterialComponents_Light_Dialog = 0x133e;

        public static final int Platform_ThemeOverlay_AppCompat = 0x133f;

        public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x1340;

        public static final int Platform_ThemeOverlay_AppCompat_Light = 0x1341;

        public static final int Platform_V11_AppCompat = 0x1342;

        public static final int Platform_V11_AppCompat_Light = 0x1343;

        public static final int Platform_V14_AppCompat = 0x1344;

        public static final int Platform_V14_AppCompat_Light = 0x1345;

        public static final int Platform_V21_AppCompat = 0x1346;

        public static final int Platform_V21_AppCompat_Light = 0x1347;

        public static final int Platform_V25_AppCompat = 0x1348;

        public static final int Platform_V25_AppCompat_Light = 0x1349;

        public static final int Platform_Widget_AppCompat_Spinner = 0x134a;

        /**
         * PopWindowAnimStyle (0x134b) is a single entry between the Platform and RtlOverlay
         * groups.
         */
        public static final int PopWindowAnimStyle = 0x134b;

        /**
         * RtlOverlay entries span 0x134c to 0x135a, fifteen entries, and the two RtlUnderlay
         * entries follow at 0x135b and 0x135c because O sorts before U.
         */
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x134c;

        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x134d;

        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x134e;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x134f;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x1350;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x1351;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x1352;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x1353;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 0x1354;

        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x1355;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x1356;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x1357;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x1358;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x1359;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x135a;

        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x135b;

        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x135c;

        /**
         * SuperCheckboxTheme (0x135d) and TabLayoutTextStyle (0x135e) are the last two entries
         * before the TextAppearance family begins at 0x135f.
         */
        public static final int SuperCheckboxTheme = 0x135d;

        public static final int TabLayoutTextStyle = 0x135e;

        /**
         * TextAppearance_AppCompat starts at 0x135f (4959) and continues to 0x1398 (5016) before
         * TextAppearance_Compat begins. 0x1398 - 0x135f = 0x39 = 57, giving 58 entries.
         */
        public static final int TextAppearance_AppCompat = 0x135f;

        public static final int TextAppearance_AppCompat_Body1 = 0x1360;

        public static final int TextAppearance_AppCompat_Body2 = 0x1361;

        public static final int TextAppearance_AppCompat_Button = 0x1362;

        public static final int TextAppearance_AppCompat_Caption = 0x1363;

        public static final int TextAppearance_AppCompat_Display1 = 0x1364;

        public static final int TextAppearance_AppCompat_Display2 = 0x1365;

        public static final int TextAppearance_AppCompat_Display3 = 0x1366;

        public static final int TextAppearance_AppCompat_Display4 = 0x1367;

        public static final int TextAppearance_AppCompat_Headline = 0x1368;

        public static final int TextAppearance_AppCompat_Inverse = 0x1369;

        public static final int TextAppearance_AppCompat_Large = 0x136a;

        public static final int TextAppearance_AppCompat_Large_Inverse = 0x136b;

        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x136c;

        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x136d;

        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x136e;

        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x136f;

        public static final int TextAppearance_AppCompat_Medium = 0x1370;

        public static final int TextAppearance_AppCompat_Medium_Inverse = 0x1371;

        public static final int TextAppearance_AppCompat_Menu = 0x1372;

        /**
         * The Notification entries run 0x1373 to 0x137c. Each name with a _Media suffix sits right
         * after its base name, for example Info at 0x1374 and Info_Media at 0x1375.
         */
        public static final int TextAppearance_AppCompat_Notification = 0x1373;

        public static final int TextAppearance_AppCompat_Notification_Info = 0x1374;

        public static final int TextAppearance_AppCompat_Notification_Info_Media = 0x1375;

        public static final int TextAppearance_AppCompat_Notification_Line2 = 0x1376;

        public static final int TextAppearance_AppCompat_Notification_Line2_Media = 0x1377;

        public static final int TextAppearance_AppCompat_Notification_Media = 0x1378;

        public static final int TextAppearance_AppCompat_Notification_Time = 0x1379;

        public static final int TextAppearance_AppCompat_Notification_Time_Media = 0x137a;

        public static final int TextAppearance_AppCompat_Notification_Title = 0x137b;

        public static final int TextAppearance_AppCompat_Notification_Title_Media = 0x137c;

        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x137d;

        public static final int TextAppearance_AppCompat_SearchResult_Title = 0x137e;

        public static final int TextAppearance_AppCompat_Small = 0x137f;

        public static final int TextAppearance_AppCompat_Small_Inverse = 0x1380;

        public static final int TextAppearance_AppCompat_Subhead = 0x1381;

        public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x1382;

        public static final int TextAppearance_AppCompat_Title = 0x1383;

        public static final int TextAppearance_AppCompat_Title_Inverse = 0x1384;

        public static final int TextAppearance_AppCompat_Tooltip = 0x1385;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x1386;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x1387;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x1388;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x1389;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x138a;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x138b;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x138c;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x138d;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x138e;

        public static final int TextAppearance_AppCompat_Widget_Button = 0x138f;

        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x1390;

        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 0x1391;

        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x1392;

        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x1393;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x1394;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x1395;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x1396;

        public static final int TextAppearance_AppCompat_Widget_Switch = 0x1397;

        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x1398;

        /**
         * TextAppearance_Compat_Notification spans 0x1399 to 0x13a2, ten entries, and repeats the
         * same pairs of names with and without _Media.
         */
        public static final int TextAppearance_Compat_Notification = 0x1399;

        public static final int TextAppearance_Compat_Notification_Info = 0x139a;

        public static final int TextAppearance_Compat_Notification_Info_Media = 0x139b;

        public static final int TextAppearance_Compat_Notification_Line2 = 0x139c;

        public static final int TextAppearance_Compat_Notification_Line2_Media = 0x139d;

        public static final int TextAppearance_Compat_Notification_Media = 0x139e;

        public static final int TextAppearance_Compat_Notification_Time = 0x139f;

        public static final int TextAppearance_Compat_Notification_Time_Media = 0x13a0;

        public static final int TextAppearance_Compat_Notification_Title = 0x13a1;

        public static final int TextAppearance_Compat_Notification_Title_Media = 0x13a2;

        /**
         * TextAppearance_Design spans 0x13a3 to 0x13aa, eight entries, and
         * TextAppearance_MaterialComponents follows from 0x13ab to 0x13b9.
         */
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 0x13a3;

        public static final int TextAppearance_Design_Counter = 0x13a4;

        public static final int TextAppearance_Design_Counter_Overflow = 0x13a5;

        public static final int TextAppearance_Design_Error = 0x13a6;

        public static final int TextAppearance_Design_HelperText = 0x13a7;

        public static final int TextAppearance_Design_Hint = 0x13a8;

        public static final int TextAppearance_Design_Snackbar_Message = 0x13a9;

        public static final int TextAppearance_Design_Tab = 0x13aa;

        public static final int TextAppearance_MaterialComponents_Body1 = 0x13ab;

        public static final int TextAppearance_MaterialComponents_Body2 = 0x13ac;

        public static final int TextAppearance_MaterialComponents_Button = 0x13ad;

        public static final int TextAppearance_MaterialComponents_Caption = 0x13ae;

        public static final int TextAppearance_MaterialComponents_Chip = 0x13af;

        /**
         * Headline1 through Headline6 run 0x13b0 to 0x13b5 in digit order, so each Headline number
         * plus 0x13af gives its value; Headline4 is 0x13af + 4 = 0x13b3.
         */
        public static final int TextAppearance_MaterialComponents_Headline1 = 0x13b0;

        public static final int TextAppearance_MaterialComponents_Headline2 = 0x13b1;

        public static final int TextAppearance_MaterialComponents_Headline3 = 0x13b2;

        public static final int TextAppearance_MaterialComponents_Headline4 = 0x13b3;

        public static final int TextAppearance_MaterialComponents_Headline5 = 0x13b4;

        public static final int TextAppearance_MaterialComponents_Headline6 = 0x13b5;

        public static final int TextAppearance_MaterialComponents_Overline = 0x13b6;

        public static final int TextAppearance_MaterialComponents_Subtitle1 = 0x13b7;

        public static final int TextAppearance_MaterialComponents_Subtitle2 = 0x13b8;

        public static final int TextAppearance_MaterialComponents_Tab = 0x13b9;

        /**
         * The TextAppearance_StatusBar entries (0x13ba to 0x13be) and the three
         * TextAppearance_Widget entries (0x13bf to 0x13c1) end the TextAppearance family.
         */
        public static final int TextAppearance_StatusBar_EventContent = 0x13ba;

        public static final int TextAppearance_StatusBar_EventContent_Info = 0x13bb;

        public static final int TextAppearance_StatusBar_EventContent_Line2 = 0x13bc;

        public static final int TextAppearance_StatusBar_EventContent_Time = 0x13bd;

        public static final int TextAppearance_StatusBar_EventContent_Title = 0x13be;

        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x13bf;

        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x13c0;

        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x13c1;

        /**
         * ThemeOverlay_AppCompat starts at 0x13c2 (5058), and the ThemeOverlay_MaterialComponents
         * entries follow up to 0x13d6. All of them come before Theme_AppCompat because O sorts
         * before the underscore.
         */
        public static final int ThemeOverlay_AppCompat = 0x13c2;

        public static final int ThemeOverlay_AppCompat_ActionBar = 0x13c3;

        public static final int ThemeOverlay_AppCompat_Dark = 0x13c4;

        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x13c5;

        public static final int ThemeOverlay_AppCompat_DayNight = 0x13c6;

        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 0x13c7;

        public static final int ThemeOverlay_AppCompat_Dialog = 0x13c8;

        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 0x13c9;

        public static final int ThemeOverlay_AppCompat_Light = 0x13ca;

        public static final int ThemeOverlay_MaterialComponents = 0x13cb;

        public static final int ThemeOverlay_MaterialComponents_ActionBar = 0x13cc;

        public static final int ThemeOverlay_MaterialComponents_Dark = 0x13cd;

        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 0x13ce;

        public static final int ThemeOverlay_MaterialComponents_Dialog = 0x13cf;

        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 0x13d0;

        public static final int ThemeOverlay_MaterialComponents_Light = 0x13d1;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 0x13d2;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 0x13d3;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x13d4;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 0x13d5;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x13d6;

        /**
         * Theme_AppCompat is 0x13d7 (5079). The DayNight entries follow at 0x13d9 to 0x13df before
         * Dialog, because D then a sorts before D then i.
         */
        public static final int Theme_AppCompat = 0x13d7;

        public static final int Theme_AppCompat_CompactMenu = 0x13d8;

        public static final int Theme_AppCompat_DayNight = 0x13d9;

        public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x13da;

        public static final int Theme_AppCompat_DayNight_Dialog = 0x13db;

        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x13dc;

        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x13dd;

        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x13de;

        public static final int Theme_AppCompat_DayNight_NoActionBar = 0x13df;

        /**
         * Theme_AppCompat_Dialog (0x13e0), Theme_AppCompat_DialogWhenLarge (0x13e1) and
         * Theme_AppCompat_Dialog_Alert (0x13e2) show the same rule as the Base themes: W sorts
         * before the underscore.
         */
        public static final int Theme_AppCompat_Dialog = 0x13e0;

        public static final int Theme_AppCompat_DialogWhenLarge = 0x13e1;

        public static final int Theme_AppCompat_Dialog_Alert = 0x13e2;

        public static final int Theme_AppCompat_Dialog_MinWidth = 0x13e3;

        public static final int Theme_AppCompat_Empty = 0x13e4;

        public static final int Theme_AppCompat_Light = 0x13e5;

        public static final int Theme_AppCompat_Light_DarkActionBar = 0x13e6;

        /**
         * Theme_AppCompat_Light_Dialog is 0x13e7 (5095), the last style value. 5095 - 4686 + 1 =
         * 410 entries in this class.
         */
        public static final int Theme_AppCompat_Light_Dialog = 0x13e7;
    }
    /**
     * Menu resource ids.
     */
    public static final class menu {
        /**
         * The menu run has two values, 4220 and 4221. No other class in this file uses a value
         * from 4220 up to 4400, so these two cannot clash with any literal here.
         */
        public static final int menu_look_image = 4220;
        public static final int vw_menu_image_pick = 4221;
    }
    /**
     * String resource ids.
     */
    public static final class string {
        /**
         * The string run spans 4401 to 4685, 285 entries, rising by one per name in character-code
         * order. Its last value, 4685, is one below the first style value, 4686.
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
         * The plain icon (4409) precedes icon_active (4410), since a prefix sorts before any
         * longer name. icve_app_name (4456) comes after every icon_ entry because v sorts after o.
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
        /**
         * loadViewTipString (4481) comes before lockscreen_access_pattern_cell_added (4482),
         * because a sorts before c after the shared "lo".
         */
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
        /**
         * The eleven permission_name entries run 4499 to 4509 in character-code order of their
         * suffix. permission_requesting follows at 4510.
         */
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
         * The ssdk entries run from 4529 to 4613. Each client_inavailable name comes right after
         * its base name; for example ssdk_alipay is 4529 and ssdk_alipay_client_inavailable is
         * 4530.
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
        /**
         * ssdk_google_plus_client_inavailable (4543) precedes ssdk_googleplus (4544), because
         * after "google" the underscore (code 95) sorts before lowercase p (code 112).
         */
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
        /**
         * ssdk_wechat (4602), ssdk_wechat_client_inavailable (4603) and ssdk_wechatfavorite (4604)
         * are in this order because the underscore sorts before lowercase f.
         */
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
        /**
         * The umeng_common entries span 4626 to 4640 and the umeng_socialize entries 4641 to 4646.
         * c sorts before s, so common comes first.
         */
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
        /**
         * The upsdk entries span 4647 to 4669, twenty-three names, between the umeng and vw
         * groups.
         */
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
         * The vw entries run 4670 to 4679, and the xlistview entries close the string run from
         * 4680 to 4685.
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
        public static final int xlistview_header_last_time = 4685;
    }
  /**
   * The drawable run spans 0xb8d (2957) to 0xbdf (3039), 83 entries. It is the only literal run
   * below 3040 apart from dimen, which tops out at 1654. A value between 2957 and 3039 therefore
   * comes from this class alone.
   */
  public static final class drawable {

    public static final int umeng_socialize_share_web=0xb8d;

    public static final int umeng_socialize_wechat=0xb8e;

    public static final int umeng_socialize_wxcircle=0xb8f;

    /**
     * umeng_update_btn entries (0xb90 to 0xb95) come before umeng_update_button entries (0xb96
     * onward), because t sorts before u after "umeng_update_b".
     */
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
     * unlock (0xba5) sits between the umeng and upsdk groups, because n follows m and precedes p.
     */
    public static final int unlock=0xba5;

    public static final int upsdk_btn_emphasis_normal_layer=0xba6;

    public static final int upsdk_cancel_bg=0xba7;

    public static final int upsdk_cancel_normal=0xba8;

    public static final int upsdk_cancel_pressed_bg=0xba9;

    public static final int upsdk_third_download_bg=0xbaa;

    public static final int upsdk_update_all_button=0xbab;

    /**
     * The video entries run 0xbac to 0xbc8, twenty-nine names. Pairs like video_error_normal
     * (0xbb5) and video_error_pressed (0xbb6) are adjacent because their names differ only after
     * the shared prefix.
     */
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

    /**
     * The vw entries run 0xbc9 to 0xbdb, and the vw_ic icons inside them span 0xbcc to 0xbd9 in
     * character-code order of the suffix.
     */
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
     * zjy_svg_add is 0xbdf (3039), the last drawable value. 0xbdf - 0xb8d = 0x52 = 82, so there
     * are 83 entries.
     */
    public static final int zjy_svg_add=0xbdf;
  }
  /**
   * The dimen run spans 0x503 (1283) to 0x676 (1654), 372 entries. Its values are the lowest of
   * any literal run in this file. Names are ordered by characters, not by the numbers written
   * inside them, so a larger number in a name does not mean a larger value.
   */
  public static final class dimen {

    /**
     * The abc entries run 0x503 to 0x552 (1283 to 1362), eighty entries. They come first because a
     * and b are the lowest leading characters among these names.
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

    /**
     * The cardview entries sit at 0x570 to 0x572 and the compat entries at 0x57e to 0x584. Each
     * such name keeps its value only as long as no name is added or removed ahead of it in the
     * run.
     */
    public static final int cardview_compat_inset_shadow=0x570;

    public static final int cardview_default_elevation=0x571;

    public static final int cardview_default_radius=0x572;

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

    /**
     * The design entries run 0x591 to 0x5bc, forty-four names, for bottom navigation, bottom
     * sheet, fab, navigation, snackbar, tab and textinput.
     */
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

    /**
     * dp_0 is 0x5c4 (1476). dp_0_1 (0x5c5) and dp_0_5 (0x5c6) follow it before dp_1 (0x5c7),
     * because a name that extends another sorts right after it.
     */
    public static final int dp_0=0x5c4;

    public static final int dp_0_1=0x5c5;

    public static final int dp_0_5=0x5c6;

    public static final int dp_1=0x5c7;

    /**
     * dp_10 (0x5c8) and dp_100 (0x5c9) follow dp_1 directly. Comparing character by character, "1"
     * then "0" comes before "1" then "1", so every dp_10x name precedes dp_11.
     */
    public static final int dp_10=0x5c8;

    public static final int dp_100=0x5c9;

    public static final int dp_101=0x5ca;

    public static final int dp_102=0x5cb;

    public static final int dp_103=0x5cc;

    public static final int dp_104=0x5cd;

    public static final int dp_104_5=0x5ce;

    public static final int dp_105=0x5cf;

    public static final int dp_106=0x5d0;

    public static final int dp_107=0x5d1;

    public static final int dp_108=0x5d2;

    public static final int dp_109=0x5d3;

    /**
     * dp_11 is 0x5d4 (1492), one past dp_109 at 0x5d3 (1491). Its value is well above that of
     * dp_100, even though 11 is smaller than 100.
     */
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
     * dp_12_5 is 0x5ea (1514). It comes after dp_129 (0x5e9) and before dp_13 (0x5eb), because the
     * underscore sorts after every digit.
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
     * dp_1_5 is 0x63a (1594). It falls after dp_199 (0x639) and just before dp_2 (0x63b), far from
     * dp_1 at 0x5c7. The underscore places it after every dp_1 name that continues with a digit.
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
     * dp_252 is 0x676 (1654), the last dimen value. 0x676 - 0x503 = 0x173 = 371, so there are 372
     * entries.
     */
    public static final int dp_252=0x676;
  }
    /** ButterKnife annotation constants: each equals the same package's R.id value. */
    public static final class id {
        /**
         * Each id field takes its value from the R.id field of the same name in this package. If
         * that field is itself a compile-time constant, the value is fixed when this class
         * compiles and can be used in annotations and case labels. Otherwise it is read when R2.id
         * is initialized and is not a constant expression. In both cases app_bar here always
         * equals R.id.app_bar.
         */
        public static final int app_bar = com.rallevel.app_icve.R.id.app_bar;
        public static final int assignmentConten = com.rallevel.app_icve.R.id.assignmentConten;
        public static final int brief_introduction = com.rallevel.app_icve.R.id.brief_introduction;
        public static final int btn_submit = com.rallevel.app_icve.R.id.btn_submit;
        public static final int button_left = com.rallevel.app_icve.R.id.button_left;
        public static final int button_right = com.rallevel.app_icve.R.id.button_right;
        public static final int et_answer = com.rallevel.app_icve.R.id.et_answer;
        public static final int et_content = com.rallevel.app_icve.R.id.et_content;
        public static final int filter_edit = com.rallevel.app_icve.R.id.filter_edit;
        public static final int fl_comment = com.rallevel.app_icve.R.id.fl_comment;
        public static final int image_layout = com.rallevel.app_icve.R.id.image_layout;
        public static final int iv_add = com.rallevel.app_icve.R.id.iv_add;
        public static final int iv_cover = com.rallevel.app_icve.R.id.iv_cover;
        public static final int iv_includeHeaderLeft = com.rallevel.app_icve.R.id.iv_includeHeaderLeft;
        public static final int iv_profile = com.rallevel.app_icve.R.id.iv_profile;
        public static final int iv_send = com.rallevel.app_icve.R.id.iv_send;
        public static final int ll_attend_study = com.rallevel.app_icve.R.id.ll_attend_study;
        public static final int ll_bottom = com.rallevel.app_icve.R.id.ll_bottom;
        public static final int ll_select_project = com.rallevel.app_icve.R.id.ll_select_project;
        public static final int ll_select_school_enterprise = com.rallevel.app_icve.R.id.ll_select_school_enterprise;
        public static final int mLine = com.rallevel.app_icve.R.id.mLine;
        public static final int mTvAnlys = com.rallevel.app_icve.R.id.mTvAnlys;
        public static final int mTvRightNum = com.rallevel.app_icve.R.id.mTvRightNum;
        public static final int mTvSubmitTime = com.rallevel.app_icve.R.id.mTvSubmitTime;
        public static final int mTvToatlNum = com.rallevel.app_icve.R.id.mTvToatlNum;
        public static final int myimage_layout = com.rallevel.app_icve.R.id.myimage_layout;
        /**
         * pb, refresh and similar short names resolve exactly like the longer ones. Renaming or
         * removing the matching R.id field makes this line fail to compile, so the two must change
         * together.
         */
        public static final int pb = com.rallevel.app_icve.R.id.pb;
        public static final int refresh = com.rallevel.app_icve.R.id.refresh;
        public static final int root_view = com.rallevel.app_icve.R.id.root_view;
        public static final int rv_list = com.rallevel.app_icve.R.id.rv_list;
        public static final int rv_upload = com.rallevel.app_icve.R.id.rv_upload;
        public static final int tab_layout = com.rallevel.app_icve.R.id.tab_layout;
        public static final int tb_head_view = com.rallevel.app_icve.R.id.tb_head_view;
        public static final int tv_attend_study = com.rallevel.app_icve.R.id.tv_attend_study;
        public static final int tv_content = com.rallevel.app_icve.R.id.tv_content;
        public static final int tv_dateCrate = com.rallevel.app_icve.R.id.tv_dateCrate;
        public static final int tv_displayName = com.rallevel.app_icve.R.id.tv_displayName;
        public static final int tv_empty = com.rallevel.app_icve.R.id.tv_empty;
        public static final int tv_homework_score = com.rallevel.app_icve.R.id.tv_homework_score;
        public static final int tv_last = com.rallevel.app_icve.R.id.tv_last;
        public static final int tv_next = com.rallevel.app_icve.R.id.tv_next;
        public static final int tv_previous = com.rallevel.app_icve.R.id.tv_previous;
        public static final int tv_project = com.rallevel.app_icve.R.id.tv_project;
        public static final int tv_school_enterprise = com.rallevel.app_icve.R.id.tv_school_enterprise;
        public static final int tv_stu_answer = com.rallevel.app_icve.R.id.tv_stu_answer;
        public static final int tv_submit = com.rallevel.app_icve.R.id.tv_submit;
        public static final int tv_submit_exam = com.rallevel.app_icve.R.id.tv_submit_exam;
        public static final int view_pager = com.rallevel.app_icve.R.id.view_pager;
        /**
         * web_view is the last of 49 id entries. They are in character-code order like the literal
         * runs, but their numbers come from R.id, so nothing in this file fixes their spacing or
         * range.
         */
        public static final int web_view = com.rallevel.app_icve.R.id.web_view;
    }
}
