package com.seltavex.imagepicker;

// Styleable resource constants, from the gradient colour entries through to the state list drawable entries.
public final class R2 {
    /**
     * Every field here is a static final int set from a literal, so each one is a compile-time
     * constant. That lets it serve as a case label in a switch statement. It also means its value
     * is copied into each class that reads it, so a changed value only reaches code that is
     * recompiled.
     */
    public static final class styleable {
        /**
         * Values mostly rise by one per line, but declaration order is not numeric order and the
         * sequence has jumps. No code should derive one constant from another by adding an offset.
         * Each name should be referenced directly.
         */
        public static final int GradientColor_android_centerY = 5149;
        public static final int GradientColor_android_endColor = 5150;
        public static final int GradientColor_android_endX = 5151;
        public static final int GradientColor_android_endY = 5152;
        public static final int GradientColor_android_gradientRadius = 5153;
        public static final int GradientColor_android_startColor = 5154;
        public static final int GradientColor_android_startX = 5155;
        public static final int GradientColor_android_startY = 5156;
        public static final int GradientColor_android_tileMode = 5157;
        public static final int GradientColor_android_type = 5158;
        /**
         * The numbering jumps from 5158 to 5161 here, so HalfCircleView_color is not
         * GradientColor_android_type plus one.
         */
        public static final int HalfCircleView_color = 5161;
        public static final int HalfCircleView_width = 5162;
        public static final int HorizontalProgressBarWithNumber_progress_reached_bar_height = 5163;
        public static final int HorizontalProgressBarWithNumber_progress_reached_color = 5164;
        public static final int HorizontalProgressBarWithNumber_progress_text_color = 5165;
        public static final int HorizontalProgressBarWithNumber_progress_text_offset = 5166;
        public static final int HorizontalProgressBarWithNumber_progress_text_size = 5167;
        public static final int HorizontalProgressBarWithNumber_progress_text_visibility = 5168;
        public static final int HorizontalProgressBarWithNumber_progress_unreached_bar_height = 5169;
        public static final int HorizontalProgressBarWithNumber_progress_unreached_color = 5170;
        public static final int HttpImageView_compressSize = 5171;
        public static final int HttpImageView_failedImage = 5172;
        public static final int HttpImageView_loadImage = 5173;
        /**
         * LinearConstraintLayout_android_orientation, LinearLayoutCompat_android_orientation and
         * RecyclerView_android_orientation are three separate values: 5174, 5178 and 5416.
         */
        public static final int LinearConstraintLayout_android_orientation = 5174;
        public static final int LinearLayoutCompat_android_baselineAligned = 5175;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 5176;
        public static final int LinearLayoutCompat_android_gravity = 5177;
        public static final int LinearLayoutCompat_android_orientation = 5178;
        public static final int LinearLayoutCompat_android_weightSum = 5179;
        public static final int LinearLayoutCompat_divider = 5180;
        public static final int LinearLayoutCompat_dividerPadding = 5181;
        public static final int LinearLayoutCompat_measureWithLargestChild = 5182;
        public static final int LinearLayoutCompat_showDividers = 5183;
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 5184;
        /**
         * All constants share the int type, so the compiler cannot catch one passed where another
         * was meant. Attribute names such as LinearLayoutCompat_Layout_android_layout_height
         * (5185) and LinearLayoutCompat_Layout_android_layout_width (5187) differ by one word
         * only.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_height = 5185;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 5186;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 5187;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 5188;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 5189;
        public static final int MaterialButton_android_insetBottom = 5190;
        public static final int MaterialButton_android_insetLeft = 5191;
        public static final int MaterialButton_android_insetRight = 5192;
        public static final int MaterialButton_android_insetTop = 5193;
        public static final int MaterialButton_backgroundTint = 5194;
        public static final int MaterialButton_backgroundTintMode = 5195;
        public static final int MaterialButton_cornerRadius = 5196;
        public static final int MaterialButton_icon = 5197;
        public static final int MaterialButton_iconGravity = 5198;
        public static final int MaterialButton_iconPadding = 5199;
        public static final int MaterialButton_iconSize = 5200;
        public static final int MaterialButton_iconTint = 5201;
        public static final int MaterialButton_iconTintMode = 5202;
        public static final int MaterialButton_rippleColor = 5203;
        /**
         * MaterialButton_strokeColor (5204) and MaterialCardView_strokeColor (5206) are separate
         * values, as are the two strokeWidth entries (5205 and 5207). Only the prefix tells them
         * apart.
         */
        public static final int MaterialButton_strokeColor = 5204;
        public static final int MaterialButton_strokeWidth = 5205;
        public static final int MaterialCardView_strokeColor = 5206;
        public static final int MaterialCardView_strokeWidth = 5207;
        public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 5208;
        public static final int MaterialComponentsTheme_bottomSheetStyle = 5209;
        public static final int MaterialComponentsTheme_chipGroupStyle = 5210;
        public static final int MaterialComponentsTheme_chipStandaloneStyle = 5211;
        public static final int MaterialComponentsTheme_chipStyle = 5212;
        public static final int MaterialComponentsTheme_colorAccent = 5213;
        public static final int MaterialComponentsTheme_colorBackgroundFloating = 5214;
        public static final int MaterialComponentsTheme_colorPrimary = 5215;
        public static final int MaterialComponentsTheme_colorPrimaryDark = 5216;
        public static final int MaterialComponentsTheme_colorSecondary = 5217;
        public static final int MaterialComponentsTheme_editTextStyle = 5218;
        public static final int MaterialComponentsTheme_floatingActionButtonStyle = 5219;
        public static final int MaterialComponentsTheme_materialButtonStyle = 5220;
        public static final int MaterialComponentsTheme_materialCardViewStyle = 5221;
        public static final int MaterialComponentsTheme_navigationViewStyle = 5222;
        public static final int MaterialComponentsTheme_scrimBackground = 5223;
        /**
         * MaterialComponentsTheme_snackbarButtonStyle (5224) and Snackbar_snackbarButtonStyle
         * (5464) share a suffix but not a value.
         */
        public static final int MaterialComponentsTheme_snackbarButtonStyle = 5224;
        public static final int MaterialComponentsTheme_tabStyle = 5225;
        public static final int MaterialComponentsTheme_textAppearanceBody1 = 5226;
        public static final int MaterialComponentsTheme_textAppearanceBody2 = 5227;
        public static final int MaterialComponentsTheme_textAppearanceButton = 5228;
        public static final int MaterialComponentsTheme_textAppearanceCaption = 5229;
        public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 5230;
        public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 5231;
        public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 5232;
        public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 5233;
        public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 5234;
        public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 5235;
        public static final int MaterialComponentsTheme_textAppearanceOverline = 5236;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 5237;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 5238;
        public static final int MaterialComponentsTheme_textInputStyle = 5239;
        /**
         * MaterialSpinner_isMultiple has no ms_ prefix, unlike every other MaterialSpinner entry.
         * A search for the prefix alone will not find it.
         */
        public static final int MaterialSpinner_isMultiple = 5240;
        public static final int MaterialSpinner_ms_arrow_tint = 5241;
        public static final int MaterialSpinner_ms_background_color = 5242;
        public static final int MaterialSpinner_ms_background_selector = 5243;
        public static final int MaterialSpinner_ms_dropdown_height = 5244;
        public static final int MaterialSpinner_ms_dropdown_max_height = 5245;
        public static final int MaterialSpinner_ms_hide_arrow = 5246;
        public static final int MaterialSpinner_ms_hint = 5247;
        public static final int MaterialSpinner_ms_hint_color = 5248;
        public static final int MaterialSpinner_ms_padding_bottom = 5249;
        public static final int MaterialSpinner_ms_padding_left = 5250;
        public static final int MaterialSpinner_ms_padding_right = 5251;
        public static final int MaterialSpinner_ms_padding_top = 5252;
        public static final int MaterialSpinner_ms_popup_padding_bottom = 5253;
        public static final int MaterialSpinner_ms_popup_padding_left = 5254;
        public static final int MaterialSpinner_ms_popup_padding_right = 5255;
        public static final int MaterialSpinner_ms_popup_padding_top = 5256;
        public static final int MaterialSpinner_ms_text_color = 5257;
        /**
         * MaxHeightLayout_mhl_HeightDimen and MaxHeightLayout_mhl_HeightRatio use capital letters
         * after the mhl_ prefix. Name lookups that assume lower case will miss them.
         */
        public static final int MaxHeightLayout_mhl_HeightDimen = 5258;
        public static final int MaxHeightLayout_mhl_HeightRatio = 5259;
        /**
         * The MenuView entries take 5289 to 5297 but are declared before MenuGroup and MenuItem,
         * which hold the lower values 5260 to 5288. Sorting these lines by value would move
         * MenuView after MenuItem_tooltipText.
         */
        public static final int MenuView_android_headerBackground = 5289;
        public static final int MenuView_android_horizontalDivider = 5290;
        public static final int MenuView_android_itemBackground = 5291;
        public static final int MenuView_android_itemIconDisabledAlpha = 5292;
        public static final int MenuView_android_itemTextAppearance = 5293;
        public static final int MenuView_android_verticalDivider = 5294;
        public static final int MenuView_android_windowAnimationStyle = 5295;
        public static final int MenuView_preserveIconSpacing = 5296;
        public static final int MenuView_subMenuArrow = 5297;
        /**
         * MenuGroup picks up the sequence at 5260, right after MaxHeightLayout_mhl_HeightRatio at
         * 5259, even though MenuView sits between them in the source.
         */
        public static final int MenuGroup_android_checkableBehavior = 5260;
        public static final int MenuGroup_android_enabled = 5261;
        public static final int MenuGroup_android_id = 5262;
        public static final int MenuGroup_android_menuCategory = 5263;
        public static final int MenuGroup_android_orderInCategory = 5264;
        public static final int MenuGroup_android_visible = 5265;
        public static final int MenuItem_actionLayout = 5266;
        public static final int MenuItem_actionProviderClass = 5267;
        public static final int MenuItem_actionViewClass = 5268;
        public static final int MenuItem_alphabeticModifiers = 5269;
        public static final int MenuItem_android_alphabeticShortcut = 5270;
        public static final int MenuItem_android_checkable = 5271;
        public static final int MenuItem_android_checked = 5272;
        /**
         * MenuItem_android_enabled (5273) and MenuGroup_android_enabled (5261) differ, as do the
         * id, menuCategory, orderInCategory and visible pairs between the two groups.
         */
        public static final int MenuItem_android_enabled = 5273;
        public static final int MenuItem_android_icon = 5274;
        public static final int MenuItem_android_id = 5275;
        public static final int MenuItem_android_menuCategory = 5276;
        public static final int MenuItem_android_numericShortcut = 5277;
        public static final int MenuItem_android_onClick = 5278;
        public static final int MenuItem_android_orderInCategory = 5279;
        public static final int MenuItem_android_title = 5280;
        public static final int MenuItem_android_titleCondensed = 5281;
        public static final int MenuItem_android_visible = 5282;
        public static final int MenuItem_contentDescription = 5283;
        /**
         * MenuItem_iconTint (5284) is a different value from MaterialButton_iconTint (5201), and
         * MenuItem_iconTintMode (5285) differs from MaterialButton_iconTintMode (5202).
         */
        public static final int MenuItem_iconTint = 5284;
        public static final int MenuItem_iconTintMode = 5285;
        public static final int MenuItem_numericModifiers = 5286;
        public static final int MenuItem_showAsAction = 5287;
        public static final int MenuItem_tooltipText = 5288;
        public static final int MovieRecorderView_is_open_camera = 5298;
        public static final int MovieRecorderView_record_max_time = 5299;
        public static final int MovieRecorderView_video_height = 5300;
        public static final int MovieRecorderView_video_width = 5301;
        public static final int MultiView_divideSpace = 5302;
        public static final int MultiView_placeholder = 5303;
        public static final int NavigationView_android_background = 5304;
        public static final int NavigationView_android_fitsSystemWindows = 5305;
        /**
         * NavigationView_android_maxWidth (5306), SearchView_android_maxWidth (5441) and
         * SnackbarLayout_android_maxWidth (5466) are distinct, so each must be matched to its own
         * prefix.
         */
        public static final int NavigationView_android_maxWidth = 5306;
        /**
         * NavigationView_elevation (5307) and SnackbarLayout_elevation (5467) are likewise
         * distinct.
         */
        public static final int NavigationView_elevation = 5307;
        public static final int NavigationView_headerLayout = 5308;
        /**
         * NavigationView_itemBackground (5309) is not MenuView_android_itemBackground (5291), and
         * NavigationView_itemTextAppearance (5313) is not MenuView_android_itemTextAppearance
         * (5293).
         */
        public static final int NavigationView_itemBackground = 5309;
        public static final int NavigationView_itemHorizontalPadding = 5310;
        public static final int NavigationView_itemIconPadding = 5311;
        public static final int NavigationView_itemIconTint = 5312;
        public static final int NavigationView_itemTextAppearance = 5313;
        public static final int NavigationView_itemTextColor = 5314;
        public static final int NavigationView_menu = 5315;
        public static final int NewCameraView_duration_max = 5316;
        public static final int NewCameraView_iconLeft = 5317;
        public static final int NewCameraView_iconMargin = 5318;
        public static final int NewCameraView_iconRight = 5319;
        public static final int NewCameraView_iconSize = 5320;
        public static final int NewCameraView_iconSrc = 5321;
        public static final int NineGridImageView_imgGap = 5322;
        public static final int NineGridImageView_maxSize = 5323;
        public static final int NineGridImageView_showStyle = 5324;
        public static final int NineGridImageView_singleImgSize = 5325;
        public static final int NineGridLayout_spacing = 5326;
        public static final int NineGridView_grid_item_layout = 5327;
        /**
         * PlayerControlView and PlayerView share many attribute suffixes, but each pair has its
         * own value. For example, ad_marker_color is 5328 here and 5348 under PlayerView, and
         * show_timeout is 5344 and 5372. A constant from one group cannot stand in for its
         * namesake in the other.
         */
        public static final int PlayerControlView_ad_marker_color = 5328;
        public static final int PlayerControlView_ad_marker_width = 5329;
        public static final int PlayerControlView_bar_height = 5330;
        public static final int PlayerControlView_buffered_color = 5331;
        public static final int PlayerControlView_controller_layout_id = 5332;
        public static final int PlayerControlView_fastforward_increment = 5333;
        public static final int PlayerControlView_played_ad_marker_color = 5334;
        public static final int PlayerControlView_played_color = 5335;
        public static final int PlayerControlView_repeat_toggle_modes = 5336;
        public static final int PlayerControlView_rewind_increment = 5337;
        public static final int PlayerControlView_scrubber_color = 5338;
        public static final int PlayerControlView_scrubber_disabled_size = 5339;
        public static final int PlayerControlView_scrubber_dragged_size = 5340;
        public static final int PlayerControlView_scrubber_drawable = 5341;
        public static final int PlayerControlView_scrubber_enabled_size = 5342;
        public static final int PlayerControlView_show_shuffle_button = 5343;
        public static final int PlayerControlView_show_timeout = 5344;
        public static final int PlayerControlView_time_bar_min_update_interval = 5345;
        public static final int PlayerControlView_touch_target_height = 5346;
        public static final int PlayerControlView_unplayed_color = 5347;
        /**
         * The PlayerView block has entries with no PlayerControlView counterpart, such as
         * auto_show, resize_mode and surface_type. Its values therefore drift further from the
         * matching PlayerControlView values as the block goes on.
         */
        public static final int PlayerView_ad_marker_color = 5348;
        public static final int PlayerView_ad_marker_width = 5349;
        public static final int PlayerView_auto_show = 5350;
        public static final int PlayerView_bar_height = 5351;
        public static final int PlayerView_buffered_color = 5352;
        public static final int PlayerView_controller_layout_id = 5353;
        public static final int PlayerView_default_artwork = 5354;
        public static final int PlayerView_fastforward_increment = 5355;
        public static final int PlayerView_hide_during_ads = 5356;
        public static final int PlayerView_hide_on_touch = 5357;
        public static final int PlayerView_keep_content_on_player_reset = 5358;
        public static final int PlayerView_played_ad_marker_color = 5359;
        public static final int PlayerView_played_color = 5360;
        public static final int PlayerView_player_layout_id = 5361;
        public static final int PlayerView_repeat_toggle_modes = 5362;
        public static final int PlayerView_resize_mode = 5363;
        /**
         * In both player groups, rewind_increment and fastforward_increment are separate
         * constants: 5337 and 5333 in PlayerControlView, 5364 and 5355 in PlayerView. Swapping
         * them would compile without complaint, because every field has the same int type.
         */
        public static final int PlayerView_rewind_increment = 5364;
        public static final int PlayerView_scrubber_color = 5365;
        public static final int PlayerView_scrubber_disabled_size = 5366;
        public static final int PlayerView_scrubber_dragged_size = 5367;
        public static final int PlayerView_scrubber_drawable = 5368;
        public static final int PlayerView_scrubber_enabled_size = 5369;
        public static final int PlayerView_show_buffering = 5370;
        public static final int PlayerView_show_shuffle_button = 5371;
        public static final int PlayerView_show_timeout = 5372;
        public static final int PlayerView_shutter_background_color = 5373;
        public static final int PlayerView_surface_type = 5374;
        public static final int PlayerView_time_bar_min_update_interval = 5375;
        public static final int PlayerView_touch_target_height = 5376;
        public static final int PlayerView_unplayed_color = 5377;
        public static final int PlayerView_use_artwork = 5378;
        public static final int PlayerView_use_controller = 5379;
        public static final int PopupWindow_android_popupAnimationStyle = 5380;
        /**
         * PopupWindow_android_popupBackground (5381) and Spinner_android_popupBackground (5471)
         * are separate values.
         */
        public static final int PopupWindow_android_popupBackground = 5381;
        public static final int PopupWindow_overlapAnchor = 5382;
        public static final int PopupWindowBackgroundState_state_above_anchor = 5383;
        public static final int ProgressWheel_matProg_barColor = 5384;
        public static final int ProgressWheel_matProg_barSpinCycleTime = 5385;
        public static final int ProgressWheel_matProg_barWidth = 5386;
        public static final int ProgressWheel_matProg_circleRadius = 5387;
        public static final int ProgressWheel_matProg_fillRadius = 5388;
        public static final int ProgressWheel_matProg_linearProgress = 5389;
        public static final int ProgressWheel_matProg_progressIndeterminate = 5390;
        public static final int ProgressWheel_matProg_rimColor = 5391;
        public static final int ProgressWheel_matProg_rimWidth = 5392;
        public static final int ProgressWheel_matProg_spinSpeed = 5393;
        public static final int QRCodeView_qrcv_animTime = 5394;
        public static final int QRCodeView_qrcv_barCodeTipText = 5395;
        public static final int QRCodeView_qrcv_barcodeRectHeight = 5396;
        public static final int QRCodeView_qrcv_borderColor = 5397;
        public static final int QRCodeView_qrcv_customGridScanLineDrawable = 5398;
        public static final int QRCodeView_qrcv_customScanLineDrawable = 5399;
        public static final int QRCodeView_qrcv_isBarcode = 5400;
        public static final int QRCodeView_qrcv_isOnlyDecodeScanBoxArea = 5401;
        public static final int QRCodeView_qrcv_isShowDefaultGridScanLineDrawable = 5402;
        public static final int QRCodeView_qrcv_isShowTipBackground = 5403;
        public static final int QRCodeView_qrcv_isShowTipTextAsSingleLine = 5404;
        public static final int QRCodeView_qrcv_isTipTextBelowRect = 5405;
        public static final int QRCodeView_qrcv_qrCodeTipText = 5406;
        public static final int QRCodeView_qrcv_rectWidth = 5407;
        public static final int QRCodeView_qrcv_tipBackgroundColor = 5408;
        public static final int QRCodeView_qrcv_tipTextColor = 5409;
        public static final int QRCodeView_qrcv_tipTextMargin = 5410;
        public static final int QRCodeView_qrcv_tipTextSize = 5411;
        public static final int RatioImageView_image_ratio = 5412;
        public static final int RecycleListView_paddingBottomNoButtons = 5413;
        public static final int RecycleListView_paddingTopNoTitle = 5414;
        public static final int RecyclerView_android_descendantFocusability = 5415;
        public static final int RecyclerView_android_orientation = 5416;
        public static final int RecyclerView_fastScrollEnabled = 5417;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 5418;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5419;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5420;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 5421;
        public static final int RecyclerView_layoutManager = 5422;
        public static final int RecyclerView_reverseLayout = 5423;
        public static final int RecyclerView_spanCount = 5424;
        public static final int RecyclerView_stackFromEnd = 5425;
        public static final int Rotate3dAnimation_fromDeg = 5426;
        public static final int Rotate3dAnimation_pivotX = 5427;
        public static final int Rotate3dAnimation_pivotY = 5428;
        public static final int Rotate3dAnimation_rollType = 5429;
        public static final int Rotate3dAnimation_toDeg = 5430;
        public static final int RotateLoading_loading_color = 5431;
        public static final int RotateLoading_loading_speed = 5432;
        public static final int RotateLoading_loading_width = 5433;
        public static final int RotateLoading_shadow_position = 5434;
        public static final int Scale_disappearedScale = 5435;
        public static final int ScrimInsetsFrameLayout_insetForeground = 5436;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 5437;
        public static final int SearchView_android_focusable = 5438;
        public static final int SearchView_android_imeOptions = 5439;
        public static final int SearchView_android_inputType = 5440;
        public static final int SearchView_android_maxWidth = 5441;
        public static final int SearchView_closeIcon = 5442;
        public static final int SearchView_commitIcon = 5443;
        public static final int SearchView_defaultQueryHint = 5444;
        public static final int SearchView_goIcon = 5445;
        public static final int SearchView_iconifiedByDefault = 5446;
        public static final int SearchView_layout = 5447;
        public static final int SearchView_queryBackground = 5448;
        public static final int SearchView_queryHint = 5449;
        public static final int SearchView_searchHintIcon = 5450;
        public static final int SearchView_searchIcon = 5451;
        public static final int SearchView_submitBackground = 5452;
        public static final int SearchView_suggestionRowLayout = 5453;
        public static final int SearchView_voiceIcon = 5454;
        public static final int ShapeLocker_aspect = 5455;
        public static final int ShapeLocker_color_line = 5456;
        public static final int SlantedTextView_slantedAngle = 5457;
        public static final int SlantedTextView_slantedBackgroundColor = 5458;
        public static final int SlantedTextView_slantedLength = 5459;
        public static final int SlantedTextView_slantedMode = 5460;
        public static final int SlantedTextView_slantedText = 5461;
        public static final int SlantedTextView_slantedTextColor = 5462;
        public static final int SlantedTextView_slantedTextSize = 5463;
        public static final int Snackbar_snackbarButtonStyle = 5464;
        public static final int Snackbar_snackbarStyle = 5465;
        public static final int SnackbarLayout_android_maxWidth = 5466;
        public static final int SnackbarLayout_elevation = 5467;
        public static final int SnackbarLayout_maxActionInlineWidth = 5468;
        public static final int Spinner_android_dropDownWidth = 5469;
        public static final int Spinner_android_entries = 5470;
        public static final int Spinner_android_popupBackground = 5471;
        public static final int Spinner_android_prompt = 5472;
        public static final int Spinner_popupTheme = 5473;
        public static final int StarBar_starCount = 5474;
        public static final int StarBar_starDistance = 5475;
        public static final int StarBar_starEmpty = 5476;
        public static final int StarBar_starFill = 5477;
        public static final int StarBar_starSize = 5478;
        /**
         * StateListDrawableItem_android_drawable is 5485, above the StateListDrawable entries
         * after it at 5479 to 5481. So the last line of this class does not hold the largest
         * value.
         */
        public static final int StateListDrawableItem_android_drawable = 5485;
        public static final int StateListDrawable_android_constantSize = 5479;
        public static final int StateListDrawable_android_dither = 5480;
        public static final int StateListDrawable_android_enterFadeDuration = 5481;
    }
}
