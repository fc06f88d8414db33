package com.rallevel.resourcecenter;

/**
 * Generated resource-index constants for the style-attribute groups,
 * from LinearLayoutCompat through SwitchCompat. It declares no methods.
 */
public final class R2 {
    /**
     * Every field here is a static final int with a constant initializer, so Java treats it as a
     * compile-time constant. Code that reads one gets the number copied into its own class file,
     * and the field can serve as a switch case label or an annotation argument. A changed value
     * reaches a caller only after that caller is compiled again.
     */
    public static final class styleable {
        /**
         * The LinearLayoutCompat group holds 6044 through 6048, and the next constant is 6053. No
         * name here carries 6049 to 6052, so code that walks the range must not expect a field for
         * every number.
         */
        public static final int LinearLayoutCompat_android_weightSum = 6044;
        public static final int LinearLayoutCompat_divider = 6045;
        public static final int LinearLayoutCompat_dividerPadding = 6046;
        public static final int LinearLayoutCompat_measureWithLargestChild = 6047;
        public static final int LinearLayoutCompat_showDividers = 6048;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 6053;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 6054;
        /**
         * The same attribute suffix gets a different number in each group. strokeColor is 6069
         * under MaterialButton but 6071 under MaterialCardView, so the group prefix must match the
         * view whose attributes are being read.
         */
        public static final int MaterialButton_android_insetBottom = 6055;
        public static final int MaterialButton_android_insetLeft = 6056;
        public static final int MaterialButton_android_insetRight = 6057;
        public static final int MaterialButton_android_insetTop = 6058;
        public static final int MaterialButton_backgroundTint = 6059;
        public static final int MaterialButton_backgroundTintMode = 6060;
        public static final int MaterialButton_cornerRadius = 6061;
        public static final int MaterialButton_icon = 6062;
        public static final int MaterialButton_iconGravity = 6063;
        public static final int MaterialButton_iconPadding = 6064;
        public static final int MaterialButton_iconSize = 6065;
        public static final int MaterialButton_iconTint = 6066;
        public static final int MaterialButton_iconTintMode = 6067;
        public static final int MaterialButton_rippleColor = 6068;
        public static final int MaterialButton_strokeColor = 6069;
        public static final int MaterialButton_strokeWidth = 6070;
        public static final int MaterialCardView_strokeColor = 6071;
        public static final int MaterialCardView_strokeWidth = 6072;
        public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 6073;
        public static final int MaterialComponentsTheme_bottomSheetStyle = 6074;
        public static final int MaterialComponentsTheme_chipGroupStyle = 6075;
        public static final int MaterialComponentsTheme_chipStandaloneStyle = 6076;
        public static final int MaterialComponentsTheme_chipStyle = 6077;
        public static final int MaterialComponentsTheme_colorAccent = 6078;
        public static final int MaterialComponentsTheme_colorBackgroundFloating = 6079;
        public static final int MaterialComponentsTheme_colorPrimary = 6080;
        public static final int MaterialComponentsTheme_colorPrimaryDark = 6081;
        public static final int MaterialComponentsTheme_colorSecondary = 6082;
        public static final int MaterialComponentsTheme_editTextStyle = 6083;
        public static final int MaterialComponentsTheme_floatingActionButtonStyle = 6084;
        public static final int MaterialComponentsTheme_materialButtonStyle = 6085;
        public static final int MaterialComponentsTheme_materialCardViewStyle = 6086;
        public static final int MaterialComponentsTheme_navigationViewStyle = 6087;
        public static final int MaterialComponentsTheme_scrimBackground = 6088;
        public static final int MaterialComponentsTheme_snackbarButtonStyle = 6089;
        public static final int MaterialComponentsTheme_tabStyle = 6090;
        public static final int MaterialComponentsTheme_textAppearanceBody1 = 6091;
        public static final int MaterialComponentsTheme_textAppearanceBody2 = 6092;
        public static final int MaterialComponentsTheme_textAppearanceButton = 6093;
        public static final int MaterialComponentsTheme_textAppearanceCaption = 6094;
        public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 6095;
        public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 6096;
        public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 6097;
        public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 6098;
        public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 6099;
        public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 6100;
        public static final int MaterialComponentsTheme_textAppearanceOverline = 6101;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 6102;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 6103;
        public static final int MaterialComponentsTheme_textInputStyle = 6104;
        /**
         * isMultiple takes 6105, ahead of every ms_ entry, because names are ordered within the
         * group by their suffix and "i" sorts before "m".
         */
        public static final int MaterialSpinner_isMultiple = 6105;
        public static final int MaterialSpinner_ms_arrow_tint = 6106;
        public static final int MaterialSpinner_ms_background_color = 6107;
        public static final int MaterialSpinner_ms_background_selector = 6108;
        public static final int MaterialSpinner_ms_dropdown_height = 6109;
        public static final int MaterialSpinner_ms_dropdown_max_height = 6110;
        public static final int MaterialSpinner_ms_hide_arrow = 6111;
        public static final int MaterialSpinner_ms_hint = 6112;
        public static final int MaterialSpinner_ms_hint_color = 6113;
        public static final int MaterialSpinner_ms_padding_bottom = 6114;
        public static final int MaterialSpinner_ms_padding_left = 6115;
        public static final int MaterialSpinner_ms_padding_right = 6116;
        public static final int MaterialSpinner_ms_padding_top = 6117;
        public static final int MaterialSpinner_ms_popup_padding_bottom = 6118;
        public static final int MaterialSpinner_ms_popup_padding_left = 6119;
        public static final int MaterialSpinner_ms_popup_padding_right = 6120;
        public static final int MaterialSpinner_ms_popup_padding_top = 6121;
        public static final int MaterialSpinner_ms_text_color = 6122;
        public static final int MaxHeightLayout_mhl_HeightDimen = 6123;
        public static final int MaxHeightLayout_mhl_HeightRatio = 6124;
        /**
         * MenuGroup_android_enabled is 6126 while MenuItem_android_enabled is 6138. Identical
         * suffixes in two groups do not share a value.
         */
        public static final int MenuGroup_android_checkableBehavior = 6125;
        public static final int MenuGroup_android_enabled = 6126;
        public static final int MenuGroup_android_id = 6127;
        public static final int MenuGroup_android_menuCategory = 6128;
        public static final int MenuGroup_android_orderInCategory = 6129;
        public static final int MenuGroup_android_visible = 6130;
        public static final int MenuItem_actionLayout = 6131;
        public static final int MenuItem_actionProviderClass = 6132;
        public static final int MenuItem_actionViewClass = 6133;
        public static final int MenuItem_alphabeticModifiers = 6134;
        public static final int MenuItem_android_alphabeticShortcut = 6135;
        public static final int MenuItem_android_checkable = 6136;
        public static final int MenuItem_android_checked = 6137;
        public static final int MenuItem_android_enabled = 6138;
        public static final int MenuItem_android_icon = 6139;
        public static final int MenuItem_android_id = 6140;
        public static final int MenuItem_android_menuCategory = 6141;
        public static final int MenuItem_android_numericShortcut = 6142;
        public static final int MenuItem_android_onClick = 6143;
        public static final int MenuItem_android_orderInCategory = 6144;
        public static final int MenuItem_android_title = 6145;
        public static final int MenuItem_android_titleCondensed = 6146;
        public static final int MenuItem_android_visible = 6147;
        public static final int MenuItem_contentDescription = 6148;
        public static final int MenuItem_iconTint = 6149;
        public static final int MenuItem_iconTintMode = 6150;
        public static final int MenuItem_numericModifiers = 6151;
        public static final int MenuItem_showAsAction = 6152;
        public static final int MenuItem_tooltipText = 6153;
        public static final int MenuView_android_headerBackground = 6154;
        public static final int MenuView_android_horizontalDivider = 6155;
        public static final int MenuView_android_itemBackground = 6156;
        public static final int MenuView_android_itemIconDisabledAlpha = 6157;
        public static final int MenuView_android_itemTextAppearance = 6158;
        public static final int MenuView_android_verticalDivider = 6159;
        public static final int MenuView_android_windowAnimationStyle = 6160;
        public static final int MenuView_preserveIconSpacing = 6161;
        public static final int MenuView_subMenuArrow = 6162;
        public static final int MovieRecorderView_is_open_camera = 6163;
        public static final int MovieRecorderView_record_max_time = 6164;
        public static final int MovieRecorderView_video_height = 6165;
        public static final int MovieRecorderView_video_width = 6166;
        public static final int MultiView_divideSpace = 6167;
        public static final int MultiView_placeholder = 6168;
        public static final int MyImageView_borderRadius = 6169;
        public static final int MyImageView_types = 6170;
        public static final int NavigationView_android_background = 6171;
        public static final int NavigationView_android_fitsSystemWindows = 6172;
        public static final int NavigationView_android_maxWidth = 6173;
        public static final int NavigationView_elevation = 6174;
        public static final int NavigationView_headerLayout = 6175;
        public static final int NavigationView_itemBackground = 6176;
        public static final int NavigationView_itemHorizontalPadding = 6177;
        public static final int NavigationView_itemIconPadding = 6178;
        public static final int NavigationView_itemIconTint = 6179;
        public static final int NavigationView_itemTextAppearance = 6180;
        public static final int NavigationView_itemTextColor = 6181;
        public static final int NavigationView_menu = 6182;
        public static final int NewCameraView_duration_max = 6183;
        public static final int NewCameraView_iconLeft = 6184;
        public static final int NewCameraView_iconMargin = 6185;
        public static final int NewCameraView_iconRight = 6186;
        public static final int NewCameraView_iconSize = 6187;
        public static final int NewCameraView_iconSrc = 6188;
        public static final int NineGridImageView_imgGap = 6189;
        public static final int NineGridImageView_maxSize = 6190;
        public static final int NineGridImageView_showStyle = 6191;
        public static final int NineGridImageView_singleImgSize = 6192;
        public static final int NineGridLayout_spacing = 6193;
        public static final int NineGridView_grid_item_layout = 6194;
        /**
         * PlayerControlView and PlayerView share many suffixes, but the gap between them is not
         * fixed. ad_marker_color is 6195 against 6215, a difference of 20. bar_height is 6197
         * against 6218, a difference of 21, because PlayerView has auto_show between those two.
         * One group's numbers cannot be found from the other's by adding an offset.
         */
        public static final int PlayerControlView_ad_marker_color = 6195;
        public static final int PlayerControlView_ad_marker_width = 6196;
        public static final int PlayerControlView_bar_height = 6197;
        public static final int PlayerControlView_buffered_color = 6198;
        public static final int PlayerControlView_controller_layout_id = 6199;
        public static final int PlayerControlView_fastforward_increment = 6200;
        public static final int PlayerControlView_played_ad_marker_color = 6201;
        public static final int PlayerControlView_played_color = 6202;
        public static final int PlayerControlView_repeat_toggle_modes = 6203;
        public static final int PlayerControlView_rewind_increment = 6204;
        public static final int PlayerControlView_scrubber_color = 6205;
        public static final int PlayerControlView_scrubber_disabled_size = 6206;
        public static final int PlayerControlView_scrubber_dragged_size = 6207;
        public static final int PlayerControlView_scrubber_drawable = 6208;
        public static final int PlayerControlView_scrubber_enabled_size = 6209;
        public static final int PlayerControlView_show_shuffle_button = 6210;
        public static final int PlayerControlView_show_timeout = 6211;
        public static final int PlayerControlView_time_bar_min_update_interval = 6212;
        public static final int PlayerControlView_touch_target_height = 6213;
        public static final int PlayerControlView_unplayed_color = 6214;
        /**
         * PlayerView spans 6215 through 6246, 32 consecutive values, with its own entries such as
         * auto_show and use_controller interleaved alphabetically among the suffixes it shares
         * with PlayerControlView.
         */
        public static final int PlayerView_ad_marker_color = 6215;
        public static final int PlayerView_ad_marker_width = 6216;
        public static final int PlayerView_auto_show = 6217;
        public static final int PlayerView_bar_height = 6218;
        public static final int PlayerView_buffered_color = 6219;
        public static final int PlayerView_controller_layout_id = 6220;
        public static final int PlayerView_default_artwork = 6221;
        public static final int PlayerView_fastforward_increment = 6222;
        public static final int PlayerView_hide_during_ads = 6223;
        public static final int PlayerView_hide_on_touch = 6224;
        public static final int PlayerView_keep_content_on_player_reset = 6225;
        public static final int PlayerView_played_ad_marker_color = 6226;
        public static final int PlayerView_played_color = 6227;
        public static final int PlayerView_player_layout_id = 6228;
        public static final int PlayerView_repeat_toggle_modes = 6229;
        public static final int PlayerView_resize_mode = 6230;
        public static final int PlayerView_rewind_increment = 6231;
        public static final int PlayerView_scrubber_color = 6232;
        public static final int PlayerView_scrubber_disabled_size = 6233;
        public static final int PlayerView_scrubber_dragged_size = 6234;
        public static final int PlayerView_scrubber_drawable = 6235;
        public static final int PlayerView_scrubber_enabled_size = 6236;
        public static final int PlayerView_show_buffering = 6237;
        public static final int PlayerView_show_shuffle_button = 6238;
        public static final int PlayerView_show_timeout = 6239;
        public static final int PlayerView_shutter_background_color = 6240;
        public static final int PlayerView_surface_type = 6241;
        public static final int PlayerView_time_bar_min_update_interval = 6242;
        public static final int PlayerView_touch_target_height = 6243;
        public static final int PlayerView_unplayed_color = 6244;
        public static final int PlayerView_use_artwork = 6245;
        public static final int PlayerView_use_controller = 6246;
        public static final int PopupWindow_android_popupAnimationStyle = 6247;
        public static final int PopupWindow_android_popupBackground = 6248;
        public static final int PopupWindow_overlapAnchor = 6249;
        /**
         * Ordering is by group name first, then by attribute. PopupWindow's three entries end at
         * 6249 before PopupWindowBackgroundState starts at 6250, even though the full field names
         * would sort the other way character by character. The same holds for Snackbar before
         * SnackbarLayout and StateListDrawable before StateListDrawableItem.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 6250;
        public static final int ProgressWheel_matProg_barColor = 6251;
        public static final int ProgressWheel_matProg_barSpinCycleTime = 6252;
        public static final int ProgressWheel_matProg_barWidth = 6253;
        public static final int ProgressWheel_matProg_circleRadius = 6254;
        public static final int ProgressWheel_matProg_fillRadius = 6255;
        public static final int ProgressWheel_matProg_linearProgress = 6256;
        public static final int ProgressWheel_matProg_progressIndeterminate = 6257;
        public static final int ProgressWheel_matProg_rimColor = 6258;
        public static final int ProgressWheel_matProg_rimWidth = 6259;
        public static final int ProgressWheel_matProg_spinSpeed = 6260;
        public static final int QRCodeView_qrcv_animTime = 6261;
        /**
         * Comparison is case-sensitive. qrcv_barCodeTipText at 6262 comes before
         * qrcv_barcodeRectHeight at 6263 because uppercase "C" orders ahead of lowercase "c". Two
         * names that differ only in letter case are separate constants with separate values.
         */
        public static final int QRCodeView_qrcv_barCodeTipText = 6262;
        public static final int QRCodeView_qrcv_barcodeRectHeight = 6263;
        public static final int QRCodeView_qrcv_borderColor = 6264;
        public static final int QRCodeView_qrcv_customGridScanLineDrawable = 6265;
        public static final int QRCodeView_qrcv_customScanLineDrawable = 6266;
        public static final int QRCodeView_qrcv_isBarcode = 6267;
        public static final int QRCodeView_qrcv_isOnlyDecodeScanBoxArea = 6268;
        public static final int QRCodeView_qrcv_isShowDefaultGridScanLineDrawable = 6269;
        public static final int QRCodeView_qrcv_isShowTipBackground = 6270;
        public static final int QRCodeView_qrcv_isShowTipTextAsSingleLine = 6271;
        public static final int QRCodeView_qrcv_isTipTextBelowRect = 6272;
        public static final int QRCodeView_qrcv_qrCodeTipText = 6273;
        public static final int QRCodeView_qrcv_rectWidth = 6274;
        public static final int QRCodeView_qrcv_tipBackgroundColor = 6275;
        public static final int QRCodeView_qrcv_tipTextColor = 6276;
        public static final int QRCodeView_qrcv_tipTextMargin = 6277;
        public static final int QRCodeView_qrcv_tipTextSize = 6278;
        public static final int RatioImageView_image_ratio = 6279;
        /**
         * RecycleListView at 6280 precedes RecyclerView at 6282 because "L" orders before "r" at
         * the first differing character. A group whose name is close to another's can land in the
         * middle of the neighbouring block.
         */
        public static final int RecycleListView_paddingBottomNoButtons = 6280;
        public static final int RecycleListView_paddingTopNoTitle = 6281;
        public static final int RecyclerView_android_descendantFocusability = 6282;
        public static final int RecyclerView_android_orientation = 6283;
        public static final int RecyclerView_fastScrollEnabled = 6284;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 6285;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 6286;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6287;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6288;
        public static final int RecyclerView_layoutManager = 6289;
        public static final int RecyclerView_reverseLayout = 6290;
        public static final int RecyclerView_spanCount = 6291;
        public static final int RecyclerView_stackFromEnd = 6292;
        public static final int Rotate3dAnimation_fromDeg = 6293;
        public static final int Rotate3dAnimation_pivotX = 6294;
        public static final int Rotate3dAnimation_pivotY = 6295;
        public static final int Rotate3dAnimation_rollType = 6296;
        public static final int Rotate3dAnimation_toDeg = 6297;
        public static final int RotateLoading_loading_color = 6298;
        public static final int RotateLoading_loading_speed = 6299;
        public static final int RotateLoading_loading_width = 6300;
        public static final int RotateLoading_shadow_position = 6301;
        public static final int Scale_disappearedScale = 6302;
        public static final int ScrimInsetsFrameLayout_insetForeground = 6303;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 6304;
        public static final int SearchView_android_focusable = 6305;
        public static final int SearchView_android_imeOptions = 6306;
        public static final int SearchView_android_inputType = 6307;
        public static final int SearchView_android_maxWidth = 6308;
        public static final int SearchView_closeIcon = 6309;
        public static final int SearchView_commitIcon = 6310;
        public static final int SearchView_defaultQueryHint = 6311;
        public static final int SearchView_goIcon = 6312;
        public static final int SearchView_iconifiedByDefault = 6313;
        public static final int SearchView_layout = 6314;
        public static final int SearchView_queryBackground = 6315;
        public static final int SearchView_queryHint = 6316;
        public static final int SearchView_searchHintIcon = 6317;
        public static final int SearchView_searchIcon = 6318;
        public static final int SearchView_submitBackground = 6319;
        public static final int SearchView_suggestionRowLayout = 6320;
        public static final int SearchView_voiceIcon = 6321;
        public static final int ShapeLocker_aspect = 6322;
        public static final int ShapeLocker_color_line = 6323;
        public static final int SlantedTextView_slantedAngle = 6324;
        public static final int SlantedTextView_slantedBackgroundColor = 6325;
        public static final int SlantedTextView_slantedLength = 6326;
        public static final int SlantedTextView_slantedMode = 6327;
        public static final int SlantedTextView_slantedText = 6328;
        public static final int SlantedTextView_slantedTextColor = 6329;
        public static final int SlantedTextView_slantedTextSize = 6330;
        public static final int Snackbar_snackbarButtonStyle = 6331;
        public static final int Snackbar_snackbarStyle = 6332;
        public static final int SnackbarLayout_android_maxWidth = 6333;
        public static final int SnackbarLayout_elevation = 6334;
        public static final int SnackbarLayout_maxActionInlineWidth = 6335;
        public static final int Spinner_android_dropDownWidth = 6336;
        public static final int Spinner_android_entries = 6337;
        public static final int Spinner_android_popupBackground = 6338;
        public static final int Spinner_android_prompt = 6339;
        public static final int Spinner_popupTheme = 6340;
        public static final int StarBar_starCount = 6341;
        public static final int StarBar_starDistance = 6342;
        public static final int StarBar_starEmpty = 6343;
        public static final int StarBar_starFill = 6344;
        public static final int StarBar_starSize = 6345;
        public static final int StateListDrawable_android_constantSize = 6346;
        public static final int StateListDrawable_android_dither = 6347;
        public static final int StateListDrawable_android_enterFadeDuration = 6348;
        public static final int StateListDrawable_android_exitFadeDuration = 6349;
        public static final int StateListDrawable_android_variablePadding = 6350;
        public static final int StateListDrawable_android_visible = 6351;
        public static final int StateListDrawableItem_android_drawable = 6352;
        /**
         * Within SuperTextView, a name that is a prefix of another comes first: stv_isShowState is
         * 6356 and stv_isShowState2 is 6357.
         */
        public static final int SuperTextView_stv_autoAdjust = 6353;
        public static final int SuperTextView_stv_corner = 6354;
        public static final int SuperTextView_stv_drawableAsBackground = 6355;
        public static final int SuperTextView_stv_isShowState = 6356;
        public static final int SuperTextView_stv_isShowState2 = 6357;
        public static final int SuperTextView_stv_left_bottom_corner = 6358;
        public static final int SuperTextView_stv_left_top_corner = 6359;
        public static final int SuperTextView_stv_pressBgColor = 6360;
        public static final int SuperTextView_stv_pressTextColor = 6361;
        public static final int SuperTextView_stv_right_bottom_corner = 6362;
        public static final int SuperTextView_stv_right_top_corner = 6363;
        public static final int SuperTextView_stv_scaleType = 6364;
        public static final int SuperTextView_stv_shaderEnable = 6365;
        public static final int SuperTextView_stv_shaderEndColor = 6366;
        public static final int SuperTextView_stv_shaderMode = 6367;
        public static final int SuperTextView_stv_shaderStartColor = 6368;
        public static final int SuperTextView_stv_solid = 6369;
        public static final int SuperTextView_stv_state_drawable = 6370;
        /**
         * stv_state_drawable2 and its seven suffixed forms take 6371 through 6379. They come
         * before stv_state_drawable_height at 6380 because the digit 2 orders ahead of the
         * underscore. Adding another stv_state_drawable2 attribute would therefore move every
         * stv_state_drawable_ entry up by one.
         */
        public static final int SuperTextView_stv_state_drawable2 = 6371;
        public static final int SuperTextView_stv_state_drawable2_height = 6372;
        public static final int SuperTextView_stv_state_drawable2_layer = 6373;
        public static final int SuperTextView_stv_state_drawable2_mode = 6374;
        public static final int SuperTextView_stv_state_drawable2_padding_left = 6375;
        public static final int SuperTextView_stv_state_drawable2_padding_top = 6376;
        public static final int SuperTextView_stv_state_drawable2_rotate = 6377;
        public static final int SuperTextView_stv_state_drawable2_tint = 6378;
        public static final int SuperTextView_stv_state_drawable2_width = 6379;
        public static final int SuperTextView_stv_state_drawable_height = 6380;
        public static final int SuperTextView_stv_state_drawable_layer = 6381;
        public static final int SuperTextView_stv_state_drawable_mode = 6382;
        public static final int SuperTextView_stv_state_drawable_padding_left = 6383;
        public static final int SuperTextView_stv_state_drawable_padding_top = 6384;
        public static final int SuperTextView_stv_state_drawable_rotate = 6385;
        public static final int SuperTextView_stv_state_drawable_tint = 6386;
        public static final int SuperTextView_stv_state_drawable_width = 6387;
        public static final int SuperTextView_stv_stroke_color = 6388;
        public static final int SuperTextView_stv_stroke_width = 6389;
        public static final int SuperTextView_stv_textShaderEnable = 6390;
        public static final int SuperTextView_stv_textShaderEndColor = 6391;
        public static final int SuperTextView_stv_textShaderMode = 6392;
        public static final int SuperTextView_stv_textShaderStartColor = 6393;
        public static final int SuperTextView_stv_text_fill_color = 6394;
        public static final int SuperTextView_stv_text_stroke = 6395;
        public static final int SuperTextView_stv_text_stroke_color = 6396;
        public static final int SuperTextView_stv_text_stroke_width = 6397;
        public static final int SwipeMenuLayout_ios = 6398;
        public static final int SwipeMenuLayout_leftSwipe = 6399;
        public static final int SwipeMenuLayout_swipeEnable = 6400;
        /**
         * SwitchCompat ends the range at 6405. Its android_ entries sort before showText and
         * splitTrack because "a" precedes "s".
         */
        public static final int SwitchCompat_android_textOff = 6401;
        public static final int SwitchCompat_android_textOn = 6402;
        public static final int SwitchCompat_android_thumb = 6403;
        public static final int SwitchCompat_showText = 6404;
        public static final int SwitchCompat_splitTrack = 6405;
    }
}
