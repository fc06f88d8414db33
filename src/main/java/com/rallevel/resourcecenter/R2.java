package com.rallevel.resourcecenter;

/**
 * 此类只包含资源引用。
 */
public final class R2 {
    /**
     * Every field below is a static final int set from a literal, so each is a compile-time
     * constant. The compiler copies the number into any class that reads it, and that class keeps
     * the old number until it is rebuilt. Because they are constants they can also serve as switch
     * case labels, where two fields with one value would fail to compile as duplicate labels. The
     * fields span 5391 to 5731, and no two of them hold the same number.
     */
    public static final class styleable {

        /**
         * The ActionBar_ fields take 5391 through 5419, one number each in listing order: 5419 -
         * 5391 + 1 = 29 fields.
         */
        public static final int ActionBar_background = 5391;
        public static final int ActionBar_backgroundSplit = 5392;
        public static final int ActionBar_backgroundStacked = 5393;
        public static final int ActionBar_contentInsetEnd = 5394;
        public static final int ActionBar_contentInsetEndWithActions = 5395;
        public static final int ActionBar_contentInsetLeft = 5396;
        public static final int ActionBar_contentInsetRight = 5397;
        public static final int ActionBar_contentInsetStart = 5398;
        public static final int ActionBar_contentInsetStartWithNavigation = 5399;
        public static final int ActionBar_customNavigationLayout = 5400;
        public static final int ActionBar_displayOptions = 5401;
        public static final int ActionBar_divider = 5402;
        public static final int ActionBar_elevation = 5403;
        public static final int ActionBar_height = 5404;
        public static final int ActionBar_hideOnContentScroll = 5405;
        public static final int ActionBar_homeAsUpIndicator = 5406;
        public static final int ActionBar_homeLayout = 5407;
        public static final int ActionBar_icon = 5408;
        public static final int ActionBar_indeterminateProgressStyle = 5409;
        public static final int ActionBar_itemPadding = 5410;
        public static final int ActionBar_logo = 5411;
        public static final int ActionBar_navigationMode = 5412;
        public static final int ActionBar_popupTheme = 5413;
        public static final int ActionBar_progressBarPadding = 5414;
        public static final int ActionBar_progressBarStyle = 5415;
        public static final int ActionBar_subtitle = 5416;
        public static final int ActionBar_subtitleTextStyle = 5417;
        public static final int ActionBar_title = 5418;
        public static final int ActionBar_titleTextStyle = 5419;
        /**
         * This is the single ActionBarLayout_ field. It takes 5420, the number right after the
         * last ActionBar_ field, even though the two groups share a prefix.
         */
        public static final int ActionBarLayout_android_layout_gravity = 5420;
        public static final int ActionMenuItemView_android_minWidth = 5421;
        public static final int ActionMode_background = 5422;
        public static final int ActionMode_backgroundSplit = 5423;
        public static final int ActionMode_closeItemLayout = 5424;
        public static final int ActionMode_height = 5425;
        public static final int ActionMode_subtitleTextStyle = 5426;
        public static final int ActionMode_titleTextStyle = 5427;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 5428;
        public static final int ActivityChooserView_initialActivityCount = 5429;
        public static final int AlertDialog_android_layout = 5430;
        public static final int AlertDialog_buttonIconDimen = 5431;
        public static final int AlertDialog_buttonPanelSideLayout = 5432;
        public static final int AlertDialog_listItemLayout = 5433;
        public static final int AlertDialog_listLayout = 5434;
        public static final int AlertDialog_multiChoiceItemLayout = 5435;
        public static final int AlertDialog_showTitle = 5436;
        public static final int AlertDialog_singleChoiceItemLayout = 5437;
        /**
         * The three AnimatedStateListDrawable groups run on without a break from 5438 to 5449. The
         * AppBarLayout_ numbering then begins at 5450.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 5438;
        public static final int AnimatedStateListDrawableCompat_android_dither = 5439;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 5440;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 5441;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 5442;
        public static final int AnimatedStateListDrawableCompat_android_visible = 5443;
        public static final int AnimatedStateListDrawableItem_android_drawable = 5444;
        public static final int AnimatedStateListDrawableItem_android_id = 5445;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 5446;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 5447;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 5448;
        public static final int AnimatedStateListDrawableTransition_android_toId = 5449;
        /**
         * From here on, the numbers no longer follow the order in which the fields are listed. The
         * AppBarLayout_ fields further down hold 5450 to 5455, these AppBarLayoutStates_ fields
         * hold 5456 to 5459, and the AppBarLayout_Layout_ pair holds 5460 and 5461. A new field's
         * value cannot be taken from its place in the source, so check the whole range for a
         * number no other field holds.
         */
        public static final int AppBarLayoutStates_state_collapsed = 5456;
        public static final int AppBarLayoutStates_state_collapsible = 5457;
        public static final int AppBarLayoutStates_state_liftable = 5458;
        public static final int AppBarLayoutStates_state_lifted = 5459;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 5460;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 5461;
        /**
         * These six are numbered ahead of the AppBarLayoutStates_ and AppBarLayout_Layout_ fields
         * listed above them, covering 5450 to 5455.
         */
        public static final int AppBarLayout_android_background = 5450;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 5451;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 5452;
        public static final int AppBarLayout_elevation = 5453;
        public static final int AppBarLayout_expanded = 5454;
        public static final int AppBarLayout_liftOnScroll = 5455;
        public static final int AppCompatImageView_android_src = 5462;
        public static final int AppCompatImageView_srcCompat = 5463;
        public static final int AppCompatImageView_tint = 5464;
        public static final int AppCompatImageView_tintMode = 5465;
        public static final int AppCompatSeekBar_android_thumb = 5466;
        public static final int AppCompatSeekBar_tickMark = 5467;
        public static final int AppCompatSeekBar_tickMarkTint = 5468;
        public static final int AppCompatSeekBar_tickMarkTintMode = 5469;
        public static final int AppCompatTextHelper_android_drawableBottom = 5470;
        public static final int AppCompatTextHelper_android_drawableEnd = 5471;
        public static final int AppCompatTextHelper_android_drawableLeft = 5472;
        public static final int AppCompatTextHelper_android_drawableRight = 5473;
        public static final int AppCompatTextHelper_android_drawableStart = 5474;
        public static final int AppCompatTextHelper_android_drawableTop = 5475;
        public static final int AppCompatTextHelper_android_textAppearance = 5476;
        public static final int AppCompatTextView_android_textAppearance = 5477;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 5478;
        public static final int AppCompatTextView_autoSizeMinTextSize = 5479;
        public static final int AppCompatTextView_autoSizePresetSizes = 5480;
        public static final int AppCompatTextView_autoSizeStepGranularity = 5481;
        public static final int AppCompatTextView_autoSizeTextType = 5482;
        public static final int AppCompatTextView_drawableBottomCompat = 5483;
        public static final int AppCompatTextView_drawableEndCompat = 5484;
        public static final int AppCompatTextView_drawableLeftCompat = 5485;
        public static final int AppCompatTextView_drawableRightCompat = 5486;
        public static final int AppCompatTextView_drawableStartCompat = 5487;
        public static final int AppCompatTextView_drawableTint = 5488;
        public static final int AppCompatTextView_drawableTintMode = 5489;
        public static final int AppCompatTextView_drawableTopCompat = 5490;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 5491;
        public static final int AppCompatTextView_fontFamily = 5492;
        public static final int AppCompatTextView_fontVariationSettings = 5493;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 5494;
        public static final int AppCompatTextView_lineHeight = 5495;
        public static final int AppCompatTextView_textAllCaps = 5496;
        public static final int AppCompatTextView_textLocale = 5497;
        /**
         * The AppCompatTheme_ fields fill 5498 through 5622 with no gap: 5622 - 5498 + 1 = 125
         * fields, the largest group here.
         */
        public static final int AppCompatTheme_actionBarDivider = 5498;
        public static final int AppCompatTheme_actionBarItemBackground = 5499;
        public static final int AppCompatTheme_actionBarPopupTheme = 5500;
        public static final int AppCompatTheme_actionBarSize = 5501;
        public static final int AppCompatTheme_actionBarSplitStyle = 5502;
        public static final int AppCompatTheme_actionBarStyle = 5503;
        public static final int AppCompatTheme_actionBarTabBarStyle = 5504;
        public static final int AppCompatTheme_actionBarTabStyle = 5505;
        public static final int AppCompatTheme_actionBarTabTextStyle = 5506;
        public static final int AppCompatTheme_actionBarTheme = 5507;
        public static final int AppCompatTheme_actionBarWidgetTheme = 5508;
        public static final int AppCompatTheme_actionButtonStyle = 5509;
        public static final int AppCompatTheme_actionDropDownStyle = 5510;
        public static final int AppCompatTheme_actionMenuTextAppearance = 5511;
        public static final int AppCompatTheme_actionMenuTextColor = 5512;
        public static final int AppCompatTheme_actionModeBackground = 5513;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 5514;
        public static final int AppCompatTheme_actionModeCloseDrawable = 5515;
        public static final int AppCompatTheme_actionModeCopyDrawable = 5516;
        public static final int AppCompatTheme_actionModeCutDrawable = 5517;
        public static final int AppCompatTheme_actionModeFindDrawable = 5518;
        public static final int AppCompatTheme_actionModePasteDrawable = 5519;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 5520;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 5521;
        public static final int AppCompatTheme_actionModeShareDrawable = 5522;
        public static final int AppCompatTheme_actionModeSplitBackground = 5523;
        public static final int AppCompatTheme_actionModeStyle = 5524;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 5525;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 5526;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 5527;
        public static final int AppCompatTheme_activityChooserViewStyle = 5528;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 5529;
        public static final int AppCompatTheme_alertDialogCenterButtons = 5530;
        public static final int AppCompatTheme_alertDialogStyle = 5531;
        public static final int AppCompatTheme_alertDialogTheme = 5532;
        public static final int AppCompatTheme_android_windowAnimationStyle = 5533;
        public static final int AppCompatTheme_android_windowIsFloating = 5534;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 5535;
        public static final int AppCompatTheme_borderlessButtonStyle = 5536;
        public static final int AppCompatTheme_buttonBarButtonStyle = 5537;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 5538;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 5539;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 5540;
        public static final int AppCompatTheme_buttonBarStyle = 5541;
        public static final int AppCompatTheme_buttonStyle = 5542;
        public static final int AppCompatTheme_buttonStyleSmall = 5543;
        public static final int AppCompatTheme_checkboxStyle = 5544;
        public static final int AppCompatTheme_checkedTextViewStyle = 5545;
        public static final int AppCompatTheme_colorAccent = 5546;
        public static final int AppCompatTheme_colorBackgroundFloating = 5547;
        public static final int AppCompatTheme_colorButtonNormal = 5548;
        public static final int AppCompatTheme_colorControlActivated = 5549;
        public static final int AppCompatTheme_colorControlHighlight = 5550;
        public static final int AppCompatTheme_colorControlNormal = 5551;
        public static final int AppCompatTheme_colorError = 5552;
        public static final int AppCompatTheme_colorPrimary = 5553;
        public static final int AppCompatTheme_colorPrimaryDark = 5554;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 5555;
        public static final int AppCompatTheme_controlBackground = 5556;
        public static final int AppCompatTheme_dialogCornerRadius = 5557;
        public static final int AppCompatTheme_dialogPreferredPadding = 5558;
        public static final int AppCompatTheme_dialogTheme = 5559;
        public static final int AppCompatTheme_dividerHorizontal = 5560;
        public static final int AppCompatTheme_dividerVertical = 5561;
        public static final int AppCompatTheme_dropDownListViewStyle = 5562;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 5563;
        public static final int AppCompatTheme_editTextBackground = 5564;
        public static final int AppCompatTheme_editTextColor = 5565;
        public static final int AppCompatTheme_editTextStyle = 5566;
        public static final int AppCompatTheme_homeAsUpIndicator = 5567;
        public static final int AppCompatTheme_imageButtonStyle = 5568;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 5569;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 5570;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 5571;
        public static final int AppCompatTheme_listDividerAlertDialog = 5572;
        public static final int AppCompatTheme_listMenuViewStyle = 5573;
        public static final int AppCompatTheme_listPopupWindowStyle = 5574;
        public static final int AppCompatTheme_listPreferredItemHeight = 5575;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 5576;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 5577;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 5578;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 5579;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 5580;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 5581;
        public static final int AppCompatTheme_panelBackground = 5582;
        public static final int AppCompatTheme_panelMenuListTheme = 5583;
        public static final int AppCompatTheme_panelMenuListWidth = 5584;
        public static final int AppCompatTheme_popupMenuStyle = 5585;
        public static final int AppCompatTheme_popupWindowStyle = 5586;
        public static final int AppCompatTheme_radioButtonStyle = 5587;
        public static final int AppCompatTheme_ratingBarStyle = 5588;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 5589;
        public static final int AppCompatTheme_ratingBarStyleSmall = 5590;
        public static final int AppCompatTheme_searchViewStyle = 5591;
        public static final int AppCompatTheme_seekBarStyle = 5592;
        public static final int AppCompatTheme_selectableItemBackground = 5593;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 5594;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 5595;
        public static final int AppCompatTheme_spinnerStyle = 5596;
        public static final int AppCompatTheme_switchStyle = 5597;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 5598;
        public static final int AppCompatTheme_textAppearanceListItem = 5599;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 5600;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 5601;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 5602;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 5603;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 5604;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 5605;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 5606;
        public static final int AppCompatTheme_textColorSearchUrl = 5607;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 5608;
        public static final int AppCompatTheme_toolbarStyle = 5609;
        public static final int AppCompatTheme_tooltipForegroundColor = 5610;
        public static final int AppCompatTheme_tooltipFrameBackground = 5611;
        public static final int AppCompatTheme_viewInflaterClass = 5612;
        public static final int AppCompatTheme_windowActionBar = 5613;
        public static final int AppCompatTheme_windowActionBarOverlay = 5614;
        public static final int AppCompatTheme_windowActionModeOverlay = 5615;
        public static final int AppCompatTheme_windowFixedHeightMajor = 5616;
        public static final int AppCompatTheme_windowFixedHeightMinor = 5617;
        public static final int AppCompatTheme_windowFixedWidthMajor = 5618;
        public static final int AppCompatTheme_windowFixedWidthMinor = 5619;
        public static final int AppCompatTheme_windowMinWidthMajor = 5620;
        public static final int AppCompatTheme_windowMinWidthMinor = 5621;
        public static final int AppCompatTheme_windowNoTitle = 5622;
        public static final int AspectRatioFrameLayout_resize_mode = 5623;
        /**
         * The BGABanner_ fields take 5624 through 5644, 21 numbers, directly after the single
         * AspectRatioFrameLayout_ field at 5623.
         */
        public static final int BGABanner_android_scaleType = 5624;
        public static final int BGABanner_banner_aspectRatio = 5625;
        public static final int BGABanner_banner_contentBottomMargin = 5626;
        public static final int BGABanner_banner_indicatorGravity = 5627;
        public static final int BGABanner_banner_isNeedShowIndicatorOnOnlyOnePage = 5628;
        public static final int BGABanner_banner_isNumberIndicator = 5629;
        public static final int BGABanner_banner_numberIndicatorBackground = 5630;
        public static final int BGABanner_banner_numberIndicatorTextColor = 5631;
        public static final int BGABanner_banner_numberIndicatorTextSize = 5632;
        public static final int BGABanner_banner_pageChangeDuration = 5633;
        public static final int BGABanner_banner_placeholderDrawable = 5634;
        public static final int BGABanner_banner_pointAutoPlayAble = 5635;
        public static final int BGABanner_banner_pointAutoPlayInterval = 5636;
        public static final int BGABanner_banner_pointContainerBackground = 5637;
        public static final int BGABanner_banner_pointContainerLeftRightPadding = 5638;
        public static final int BGABanner_banner_pointDrawable = 5639;
        public static final int BGABanner_banner_pointLeftRightMargin = 5640;
        public static final int BGABanner_banner_pointTopBottomMargin = 5641;
        public static final int BGABanner_banner_tipTextColor = 5642;
        public static final int BGABanner_banner_tipTextSize = 5643;
        public static final int BGABanner_banner_transitionEffect = 5644;
        public static final int BottomAppBar_backgroundTint = 5645;
        public static final int BottomAppBar_fabAlignmentMode = 5646;
        public static final int BottomAppBar_fabCradleMargin = 5647;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 5648;
        public static final int BottomAppBar_fabCradleVerticalOffset = 5649;
        public static final int BottomAppBar_hideOnScroll = 5650;
        public static final int BottomNavigationBar_bnbActiveColor = 5651;
        public static final int BottomNavigationBar_bnbAnimationDuration = 5652;
        public static final int BottomNavigationBar_bnbAutoHideEnabled = 5653;
        public static final int BottomNavigationBar_bnbBackgroundColor = 5654;
        public static final int BottomNavigationBar_bnbBackgroundStyle = 5655;
        public static final int BottomNavigationBar_bnbElevation = 5656;
        public static final int BottomNavigationBar_bnbInactiveColor = 5657;
        public static final int BottomNavigationBar_bnbMode = 5658;
        public static final int BottomNavigationView_elevation = 5659;
        public static final int BottomNavigationView_itemBackground = 5660;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 5661;
        public static final int BottomNavigationView_itemIconSize = 5662;
        public static final int BottomNavigationView_itemIconTint = 5663;
        public static final int BottomNavigationView_itemTextAppearanceActive = 5664;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 5665;
        public static final int BottomNavigationView_itemTextColor = 5666;
        public static final int BottomNavigationView_labelVisibilityMode = 5667;
        public static final int BottomNavigationView_menu = 5668;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 5669;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 5670;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 5671;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 5672;
        public static final int ButtonBarLayout_allowStacking = 5673;
        /**
         * These five are listed before the CardView_ fields but numbered after them. CardView_
         * ends at 5686, and these take 5687 through 5691.
         */
        public static final int CardViewPager_card_loop = 5687;
        public static final int CardViewPager_card_margin = 5688;
        public static final int CardViewPager_card_max_offset = 5689;
        public static final int CardViewPager_card_padding = 5690;
        public static final int CardViewPager_card_scale_rate = 5691;
        /**
         * The CardView_ fields take 5674 through 5686, 13 numbers, directly after
         * ButtonBarLayout_allowStacking at 5673.
         */
        public static final int CardView_android_minHeight = 5674;
        public static final int CardView_android_minWidth = 5675;
        public static final int CardView_cardBackgroundColor = 5676;
        public static final int CardView_cardCornerRadius = 5677;
        public static final int CardView_cardElevation = 5678;
        public static final int CardView_cardMaxElevation = 5679;
        public static final int CardView_cardPreventCornerOverlap = 5680;
        public static final int CardView_cardUseCompatPadding = 5681;
        public static final int CardView_contentPadding = 5682;
        public static final int CardView_contentPaddingBottom = 5683;
        public static final int CardView_contentPaddingLeft = 5684;
        public static final int CardView_contentPaddingRight = 5685;
        public static final int CardView_contentPaddingTop = 5686;
        /**
         * The Chip_ fields take 5692 through 5724, 33 numbers, continuing straight on from the
         * CardViewPager_ fields that end at 5691.
         */
        public static final int Chip_android_checkable = 5692;
        public static final int Chip_android_ellipsize = 5693;
        public static final int Chip_android_maxWidth = 5694;
        public static final int Chip_android_text = 5695;
        public static final int Chip_android_textAppearance = 5696;
        public static final int Chip_checkedIcon = 5697;
        public static final int Chip_checkedIconEnabled = 5698;
        public static final int Chip_checkedIconVisible = 5699;
        public static final int Chip_chipBackgroundColor = 5700;
        public static final int Chip_chipCornerRadius = 5701;
        public static final int Chip_chipEndPadding = 5702;
        public static final int Chip_chipIcon = 5703;
        public static final int Chip_chipIconEnabled = 5704;
        public static final int Chip_chipIconSize = 5705;
        public static final int Chip_chipIconTint = 5706;
        public static final int Chip_chipIconVisible = 5707;
        public static final int Chip_chipMinHeight = 5708;
        public static final int Chip_chipStartPadding = 5709;
        public static final int Chip_chipStrokeColor = 5710;
        public static final int Chip_chipStrokeWidth = 5711;
        public static final int Chip_closeIcon = 5712;
        public static final int Chip_closeIconEnabled = 5713;
        public static final int Chip_closeIconEndPadding = 5714;
        public static final int Chip_closeIconSize = 5715;
        public static final int Chip_closeIconStartPadding = 5716;
        public static final int Chip_closeIconTint = 5717;
        public static final int Chip_closeIconVisible = 5718;
        public static final int Chip_hideMotionSpec = 5719;
        public static final int Chip_iconEndPadding = 5720;
        public static final int Chip_iconStartPadding = 5721;
        public static final int Chip_rippleColor = 5722;
        public static final int Chip_showMotionSpec = 5723;
        public static final int Chip_textEndPadding = 5724;
        /**
         * No field in this class holds 5725, the number between the last Chip_ field and this one.
         * The ChipGroup_ fields start at 5726 and run to 5731, so 5391 to 5731 gives 341 numbers
         * for 340 fields.
         */
        public static final int ChipGroup_checkedChip = 5726;
        public static final int ChipGroup_chipSpacing = 5727;
        public static final int ChipGroup_chipSpacingHorizontal = 5728;
        public static final int ChipGroup_chipSpacingVertical = 5729;
        public static final int ChipGroup_singleLine = 5730;
        public static final int ChipGroup_singleSelection = 5731;
    }
}
