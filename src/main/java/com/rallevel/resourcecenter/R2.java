/*
 * Holds named int constants grouped by resource kind in static nested classes, referenced as
 * R2.<kind>.<name>; none of the classes has methods or changing state. Every nested class except
 * id sets its fields from literal numbers, so those fields are compile-time constants that javac
 * copies into each class that uses them, and a changed number only reaches those users when they
 * are recompiled. The id fields instead take the same-named field of R.id in this package. Across
 * the literal classes the number ranges do not overlap: anim 1–68, array 69–75, attr 571–933,
 * dimen 1286–1637, drawable 2971–3083, menu 4329–4330, string 4605–4797, style 4798–4947,
 * styleable 5391–6581.
 */
package com.rallevel.resourcecenter;

/**
 * 此类只包含资源引用。
 */
public final class R2 {
    /**
    * Generated resource-index constants for the style-attribute groups,
    * from LinearLayoutCompat through SwitchCompat. It declares no methods.
    */
    public static final class styleable {

        /**
         * Values in this nested class rise first by group name and then by attribute name, both
         * compared character by character in ASCII order. ActionBar therefore opens the range at
         * 5391, and its 29 constants run without a break to 5419. For example, background (5391)
         * comes before backgroundSplit (5392) because a name that is a prefix of another sorts
         * first.
         */
        public static final int ActionBar_background = 5391;
        public static final int ActionBar_backgroundSplit = 5392;
        public static final int ActionBar_backgroundStacked = 5393;
        public static final int ActionBar_contentInsetEnd = 5394;
        public static final int ActionBar_contentInsetEndWithActions = 5395;
        public static final int ActionBar_contentInsetLeft = 5396;
        public static final int ActionBar_contentInsetRight = 5397;
        public static final int ActionBar_contentInsetStart = 5398;
        /**
         * contentInsetStartWithNavigation (5399) follows contentInsetStart (5398) by the same
         * prefix rule, and customNavigationLayout (5400) follows both because 'o' sorts before 'u'
         * in the second letter.
         */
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
         * ActionBarLayout gets 5420, after every ActionBar_ value, because group ActionBar is a
         * prefix of group ActionBarLayout. Groups are compared before attributes, so the
         * underscore in the full field name does not decide this order.
         */
        public static final int ActionBarLayout_android_layout_gravity = 5420;
        /**
         * ActionMenuItemView is a one-member group holding 5421. Single-attribute groups take
         * exactly one slot, as ButtonBarLayout does at 5673.
         */
        public static final int ActionMenuItemView_android_minWidth = 5421;
        /**
         * ActionMode (5422–5427) repeats several ActionBar suffixes under new numbers: background
         * is 5391 under ActionBar but 5422 here. Each suffix must be taken from the group whose
         * attributes are being read.
         */
        public static final int ActionMode_background = 5422;
        public static final int ActionMode_backgroundSplit = 5423;
        public static final int ActionMode_closeItemLayout = 5424;
        public static final int ActionMode_height = 5425;
        public static final int ActionMode_subtitleTextStyle = 5426;
        public static final int ActionMode_titleTextStyle = 5427;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 5428;
        public static final int ActivityChooserView_initialActivityCount = 5429;
        /**
         * AlertDialog spans 5430–5437. android_layout (5430) comes first because "an" sorts before
         * "bu", "li", "mu", "sh" and "si".
         */
        public static final int AlertDialog_android_layout = 5430;
        public static final int AlertDialog_buttonIconDimen = 5431;
        public static final int AlertDialog_buttonPanelSideLayout = 5432;
        public static final int AlertDialog_listItemLayout = 5433;
        public static final int AlertDialog_listLayout = 5434;
        public static final int AlertDialog_multiChoiceItemLayout = 5435;
        public static final int AlertDialog_showTitle = 5436;
        public static final int AlertDialog_singleChoiceItemLayout = 5437;
        /**
         * The six android_ constants of this group hold 5438–5443. The same six suffixes, in the
         * same order, appear again under StateListDrawable at 6346–6351, so the two groups cannot
         * stand in for each other.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 5438;
        public static final int AnimatedStateListDrawableCompat_android_dither = 5439;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 5440;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 5441;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 5442;
        public static final int AnimatedStateListDrawableCompat_android_visible = 5443;
        /**
         * AnimatedStateListDrawableItem (5444–5445) comes before
         * AnimatedStateListDrawableTransition (5446–5449) because 'I' sorts before 'T'.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 5444;
        public static final int AnimatedStateListDrawableItem_android_id = 5445;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 5446;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 5447;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 5448;
        public static final int AnimatedStateListDrawableTransition_android_toId = 5449;
        /**
         * AppBarLayoutStates is declared ahead of the AppBarLayout_android_ fields, yet its values
         * 5456–5459 are higher than AppBarLayout's 5450–5455. Values follow the group order
         * AppBarLayout, AppBarLayoutStates, AppBarLayout_Layout, while the declaration order here
         * differs. Neither order can stand in for the other when mapping a number back to a name.
         */
        public static final int AppBarLayoutStates_state_collapsed = 5456;
        public static final int AppBarLayoutStates_state_collapsible = 5457;
        public static final int AppBarLayoutStates_state_liftable = 5458;
        public static final int AppBarLayoutStates_state_lifted = 5459;
        /**
         * AppBarLayout_Layout takes 5460–5461, after AppBarLayoutStates, because 'S' (0x53) sorts
         * before '_' (0x5F) at the first character where the two group names differ.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 5460;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 5461;
        /**
         * AppBarLayout's own attributes resume at 5450, directly after 5449
         * (AnimatedStateListDrawableTransition_android_toId). Only the values are gap-free here,
         * not the declaration sequence.
         */
        public static final int AppBarLayout_android_background = 5450;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 5451;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 5452;
        public static final int AppBarLayout_elevation = 5453;
        public static final int AppBarLayout_expanded = 5454;
        public static final int AppBarLayout_liftOnScroll = 5455;
        /**
         * AppCompatImageView spans 5462–5465. The android_src entry sorts before srcCompat because
         * "an" sorts before "sr".
         */
        public static final int AppCompatImageView_android_src = 5462;
        public static final int AppCompatImageView_srcCompat = 5463;
        public static final int AppCompatImageView_tint = 5464;
        public static final int AppCompatImageView_tintMode = 5465;
        /**
         * AppCompatSeekBar spans 5466–5469. The three tickMark names follow android_thumb because
         * 'a' sorts before 't'.
         */
        public static final int AppCompatSeekBar_android_thumb = 5466;
        public static final int AppCompatSeekBar_tickMark = 5467;
        public static final int AppCompatSeekBar_tickMarkTint = 5468;
        public static final int AppCompatSeekBar_tickMarkTintMode = 5469;
        /**
         * AppCompatTextHelper (5470–5476) comes before AppCompatTextView because 'H' sorts before
         * 'V'. Both groups have an android_textAppearance entry, at 5476 and 5477, and these are
         * distinct values.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 5470;
        public static final int AppCompatTextHelper_android_drawableEnd = 5471;
        public static final int AppCompatTextHelper_android_drawableLeft = 5472;
        public static final int AppCompatTextHelper_android_drawableRight = 5473;
        public static final int AppCompatTextHelper_android_drawableStart = 5474;
        public static final int AppCompatTextHelper_android_drawableTop = 5475;
        public static final int AppCompatTextHelper_android_textAppearance = 5476;
        /**
         * AppCompatTextView has 21 constants, 5477–5497. It begins with android_textAppearance and
         * runs through the drawable*Compat, font and line-height names to textLocale.
         */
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
         * AppCompatTheme is the largest group in this class, with 125 constants from 5498 to 5622.
         * Its android_ entries land mid-group, for example android_windowAnimationStyle at 5533,
         * because "al" < "an" < "au" in ASCII order.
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
        /**
         * AppCompatTheme_colorAccent is 5546, while MaterialComponentsTheme_colorAccent is 6078.
         * An identical suffix gives no shared number across groups.
         */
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
        /**
         * The window* attributes close the AppCompatTheme group. Its last value, 5622 for
         * windowNoTitle, is followed directly by AspectRatioFrameLayout at 5623.
         */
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
        /**
         * The resize_mode name appears three times in R2 with three numbers: 5623 here, 6230 under
         * PlayerView, and 665 in the attr class. Each lookup must use the class and group it
         * belongs to.
         */
        public static final int AspectRatioFrameLayout_resize_mode = 5623;
        /**
         * BGABanner holds 21 constants from 5624 to 5644. android_scaleType (5624) precedes all
         * banner_ names because "an" sorts before "ba".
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
        /**
         * BottomAppBar spans 5645–5650. Its backgroundTint (5645) is not the same value as
         * MaterialButton_backgroundTint (6059) or ViewBackgroundHelper_backgroundTint (6534).
         */
        public static final int BottomAppBar_backgroundTint = 5645;
        public static final int BottomAppBar_fabAlignmentMode = 5646;
        public static final int BottomAppBar_fabCradleMargin = 5647;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 5648;
        public static final int BottomAppBar_fabCradleVerticalOffset = 5649;
        public static final int BottomAppBar_hideOnScroll = 5650;
        /**
         * BottomNavigationBar (5651–5658) sorts before BottomNavigationView (5659–5668) because
         * 'B' precedes 'V' after the common prefix BottomNavigation.
         */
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
        /**
         * BottomSheetBehavior_Layout spans 5669–5672. The behavior_ suffixes are ordered
         * fitToContents, hideable, peekHeight, skipCollapsed by their first differing letter.
         */
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 5669;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 5670;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 5671;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 5672;
        /**
         * ButtonBarLayout holds 5673, the last value before the CardView group.
         */
        public static final int ButtonBarLayout_allowStacking = 5673;
        /**
         * CardViewPager is declared before CardView, but its values 5687–5691 come after
         * CardView's 5674–5686, because CardView is a prefix of CardViewPager. This is a second
         * case where declaration order and value order differ.
         */
        public static final int CardViewPager_card_loop = 5687;
        public static final int CardViewPager_card_margin = 5688;
        public static final int CardViewPager_card_max_offset = 5689;
        public static final int CardViewPager_card_padding = 5690;
        public static final int CardViewPager_card_scale_rate = 5691;
        /**
         * CardView holds 13 constants, 5674–5686. Its two android_ entries come first and the
         * contentPadding family comes last.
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
         * Chip holds 33 constants, 5692–5724. The values from 5391 up to 5724 are used without a
         * gap.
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
         * ChipGroup starts at 5726, not 5725, and no constant in this class holds 5725. A group's
         * last value plus one is not a guaranteed start for the next group.
         */
        public static final int ChipGroup_checkedChip = 5726;
        public static final int ChipGroup_chipSpacing = 5727;
        public static final int ChipGroup_chipSpacingHorizontal = 5728;
        public static final int ChipGroup_chipSpacingVertical = 5729;
        public static final int ChipGroup_singleLine = 5730;
        public static final int ChipGroup_singleSelection = 5731;
        /**
         * LinearLayoutCompat jumps to 6044, and no constant in this class holds 5732 through 6043.
         * Any code that computes one styleable value from another by offset, rather than naming
         * the field, would land on numbers that belong to no constant here.
         */
        public static final int LinearLayoutCompat_android_weightSum = 6044;
        public static final int LinearLayoutCompat_divider = 6045;
        public static final int LinearLayoutCompat_dividerPadding = 6046;
        public static final int LinearLayoutCompat_measureWithLargestChild = 6047;
        public static final int LinearLayoutCompat_showDividers = 6048;
        /**
         * ListPopupWindow holds 6053–6054, and no constant here holds 6049–6052. From 6053 to the
         * final 6581, every number is used exactly once.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 6053;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 6054;
        /**
         * MaterialButton spans 6055–6070. Its android_inset* names precede backgroundTint because
         * "an" sorts before "ba".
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
        /**
         * MaterialCardView_strokeColor is 6071, MaterialButton_strokeColor is 6069, and the attr
         * class's strokeColor is 754. The same suffix carries a different number in each place.
         */
        public static final int MaterialCardView_strokeColor = 6071;
        public static final int MaterialCardView_strokeWidth = 6072;
        /**
         * MaterialComponentsTheme holds 32 constants, 6073–6104. Headline1 through Headline6 take
         * consecutive values 6095–6100 because their names differ only in the final digit.
         */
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
         * MaterialSpinner spans 6105–6122. isMultiple leads because 'i' sorts before 'm'. Each ms_
         * name here is 5533 above the attr class's ms_ name of the same suffix (ms_arrow_tint 6106
         * vs 573, ms_text_color 6122 vs 589). That spacing only reflects both lists being in name
         * order; it is not a rule to compute with.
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
        /**
         * MaxHeightLayout spans 6123–6124. Its mhl_HeightRatio (6124) and the attr class's
         * mhl_HeightRatio (571) are unrelated numbers.
         */
        public static final int MaxHeightLayout_mhl_HeightDimen = 6123;
        public static final int MaxHeightLayout_mhl_HeightRatio = 6124;
        /**
         * MenuGroup (6125–6130), MenuItem (6131–6153) and MenuView (6154–6162) follow one another
         * in the order G, I, V.
         */
        public static final int MenuGroup_android_checkableBehavior = 6125;
        public static final int MenuGroup_android_enabled = 6126;
        public static final int MenuGroup_android_id = 6127;
        public static final int MenuGroup_android_menuCategory = 6128;
        public static final int MenuGroup_android_orderInCategory = 6129;
        public static final int MenuGroup_android_visible = 6130;
        /**
         * MenuItem holds 23 constants. Its android_ entries sit between alphabeticModifiers (6134)
         * and contentDescription (6148) because "al" < "an" < "co".
         */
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
        /**
         * MovieRecorderView spans 6163–6166. record_max_time here is 6164, while the attr class
         * gives record_max_time 663.
         */
        public static final int MovieRecorderView_is_open_camera = 6163;
        public static final int MovieRecorderView_record_max_time = 6164;
        public static final int MovieRecorderView_video_height = 6165;
        public static final int MovieRecorderView_video_width = 6166;
        /**
         * MultiView (6167–6168) precedes MyImageView (6169–6170) because 'u' sorts before 'y'.
         */
        public static final int MultiView_divideSpace = 6167;
        public static final int MultiView_placeholder = 6168;
        public static final int MyImageView_borderRadius = 6169;
        public static final int MyImageView_types = 6170;
        /**
         * NavigationView holds 12 constants, 6171–6182. It has its own elevation, 6174, distinct
         * from ActionBar's 5403, AppBarLayout's 5453 and BottomNavigationView's 5659.
         */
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
        /**
         * NewCameraView spans 6183–6188. The icon* names take consecutive values in the order
         * iconLeft, iconMargin, iconRight, iconSize, iconSrc.
         */
        public static final int NewCameraView_duration_max = 6183;
        public static final int NewCameraView_iconLeft = 6184;
        public static final int NewCameraView_iconMargin = 6185;
        public static final int NewCameraView_iconRight = 6186;
        public static final int NewCameraView_iconSize = 6187;
        public static final int NewCameraView_iconSrc = 6188;
        /**
         * The three NineGrid groups are ordered ImageView (6189–6192), Layout (6193) and View
         * (6194) by the letter after NineGrid.
         */
        public static final int NineGridImageView_imgGap = 6189;
        public static final int NineGridImageView_maxSize = 6190;
        public static final int NineGridImageView_showStyle = 6191;
        public static final int NineGridImageView_singleImgSize = 6192;
        public static final int NineGridLayout_spacing = 6193;
        public static final int NineGridView_grid_item_layout = 6194;
        /**
         * PlayerControlView holds 20 constants, 6195–6214, and PlayerView holds 32 constants,
         * 6215–6246. They share many suffixes, but no fixed offset links them: ad_marker_color is
         * 6195 vs 6215 (20 apart), while show_timeout is 6211 vs 6239 (28 apart).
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
         * PlayerView's extra names, such as auto_show and hide_during_ads, fall between the shared
         * ones in name order. This is why the distance to the matching PlayerControlView entry
         * keeps growing down the list.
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
        /**
         * PopupWindow (6247–6249) is followed by PopupWindowBackgroundState (6250). A group name
         * that is a prefix of another sorts first.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 6247;
        public static final int PopupWindow_android_popupBackground = 6248;
        public static final int PopupWindow_overlapAnchor = 6249;
        public static final int PopupWindowBackgroundState_state_above_anchor = 6250;
        /**
         * ProgressWheel spans 6251–6260, and all its names carry the matProg_ prefix after the
         * group name.
         */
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
        /**
         * QRCodeView holds 18 constants, 6261–6278. The attr class gives the same qrcv_ names
         * 637–654. The two sets are separate numbers and must not be swapped.
         */
        public static final int QRCodeView_qrcv_animTime = 6261;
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
        /**
         * RatioImageView is a one-member group holding 6279.
         */
        public static final int RatioImageView_image_ratio = 6279;
        /**
         * RecycleListView (6280–6281) precedes RecyclerView because at the first difference 'L'
         * (0x4C) sorts before 'r' (0x72).
         */
        public static final int RecycleListView_paddingBottomNoButtons = 6280;
        public static final int RecycleListView_paddingTopNoTitle = 6281;
        /**
         * RecyclerView holds 11 constants, 6282–6292. Its android_ entries lead because "an" sorts
         * before "fa".
         */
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
        /**
         * Rotate3dAnimation (6293–6297) precedes RotateLoading (6298–6301) because the digit '3'
         * sorts before the letter 'L'.
         */
        public static final int Rotate3dAnimation_fromDeg = 6293;
        public static final int Rotate3dAnimation_pivotX = 6294;
        public static final int Rotate3dAnimation_pivotY = 6295;
        public static final int Rotate3dAnimation_rollType = 6296;
        public static final int Rotate3dAnimation_toDeg = 6297;
        public static final int RotateLoading_loading_color = 6298;
        public static final int RotateLoading_loading_speed = 6299;
        public static final int RotateLoading_loading_width = 6300;
        public static final int RotateLoading_shadow_position = 6301;
        /**
         * Scale (6302), ScrimInsetsFrameLayout (6303) and ScrollingViewBehavior_Layout (6304) are
         * one-member groups ordered "Sca" < "Scri" < "Scro".
         */
        public static final int Scale_disappearedScale = 6302;
        public static final int ScrimInsetsFrameLayout_insetForeground = 6303;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 6304;
        /**
         * SearchView holds 17 constants, 6305–6321. Its closeIcon (6309) is a separate value from
         * Chip_closeIcon (5712).
         */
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
        /**
         * ShapeLocker spans 6322–6323.
         */
        public static final int ShapeLocker_aspect = 6322;
        public static final int ShapeLocker_color_line = 6323;
        /**
         * SlantedTextView holds seven constants, 6324–6330. Each has an attr counterpart with the
         * same suffix in the range 725–731.
         */
        public static final int SlantedTextView_slantedAngle = 6324;
        public static final int SlantedTextView_slantedBackgroundColor = 6325;
        public static final int SlantedTextView_slantedLength = 6326;
        public static final int SlantedTextView_slantedMode = 6327;
        public static final int SlantedTextView_slantedText = 6328;
        public static final int SlantedTextView_slantedTextColor = 6329;
        public static final int SlantedTextView_slantedTextSize = 6330;
        /**
         * Snackbar (6331–6332) precedes SnackbarLayout (6333–6335). The name snackbarButtonStyle
         * also appears as MaterialComponentsTheme_snackbarButtonStyle (6089) and as attr
         * snackbarButtonStyle (732), each with its own number.
         */
        public static final int Snackbar_snackbarButtonStyle = 6331;
        public static final int Snackbar_snackbarStyle = 6332;
        public static final int SnackbarLayout_android_maxWidth = 6333;
        public static final int SnackbarLayout_elevation = 6334;
        public static final int SnackbarLayout_maxActionInlineWidth = 6335;
        /**
         * Spinner spans 6336–6340. Its popupTheme (6340) differs from ActionBar_popupTheme (5413),
         * Toolbar_popupTheme (6515) and attr popupTheme (621).
         */
        public static final int Spinner_android_dropDownWidth = 6336;
        public static final int Spinner_android_entries = 6337;
        public static final int Spinner_android_popupBackground = 6338;
        public static final int Spinner_android_prompt = 6339;
        public static final int Spinner_popupTheme = 6340;
        /**
         * StarBar spans 6341–6345, in the same suffix order as attr starCount through starSize
         * (742–746).
         */
        public static final int StarBar_starCount = 6341;
        public static final int StarBar_starDistance = 6342;
        public static final int StarBar_starEmpty = 6343;
        public static final int StarBar_starFill = 6344;
        public static final int StarBar_starSize = 6345;
        /**
         * StateListDrawable's six android_ values (6346–6351) mirror
         * AnimatedStateListDrawableCompat's suffixes at 5438–5443. Each pair is 908 apart only
         * because both lists are in name order.
         */
        public static final int StateListDrawable_android_constantSize = 6346;
        public static final int StateListDrawable_android_dither = 6347;
        public static final int StateListDrawable_android_enterFadeDuration = 6348;
        public static final int StateListDrawable_android_exitFadeDuration = 6349;
        public static final int StateListDrawable_android_variablePadding = 6350;
        public static final int StateListDrawable_android_visible = 6351;
        /**
         * StateListDrawableItem holds the single value 6352, just as AnimatedStateListDrawableItem
         * holds 5444 for the same android_drawable suffix.
         */
        public static final int StateListDrawableItem_android_drawable = 6352;
        /**
         * SuperTextView holds 45 constants, 6353–6397, the second-largest group here. The
         * stv_state_drawable2_ names (6372–6379) come before the stv_state_drawable_ names
         * (6380–6387) because the digit '2' sorts before '_'.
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
        /**
         * SwipeMenuLayout spans 6398–6400. Its three names are ordered ios, leftSwipe, swipeEnable
         * by first letter.
         */
        public static final int SwipeMenuLayout_ios = 6398;
        public static final int SwipeMenuLayout_leftSwipe = 6399;
        public static final int SwipeMenuLayout_swipeEnable = 6400;
        /**
         * SwitchCompat holds 14 constants, 6401–6414. Its android_thumb (6403) is distinct from
         * AppCompatSeekBar_android_thumb (5466).
         */
        public static final int SwitchCompat_android_textOff = 6401;
        public static final int SwitchCompat_android_textOn = 6402;
        public static final int SwitchCompat_android_thumb = 6403;
        public static final int SwitchCompat_showText = 6404;
        public static final int SwitchCompat_splitTrack = 6405;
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
         * TabItem (6415–6417) precedes TabLayout (6418–6442) because 'I' sorts before 'L'.
         * TabLayout holds 25 constants.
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
         * TableScrollRecycleView (6443–6448) follows TabLayout because the uppercase 'L' (0x4C) in
         * TabLayout sorts before the lowercase 'l' (0x6C) in Table.
         */
        public static final int TableScrollRecycleView_left_head_layout = 6443;
        public static final int TableScrollRecycleView_left_item_layout = 6444;
        public static final int TableScrollRecycleView_right_head_layout = 6445;
        public static final int TableScrollRecycleView_right_item_layout = 6446;
        public static final int TableScrollRecycleView_table_item_height = 6447;
        public static final int TableScrollRecycleView_table_item_width = 6448;
        /**
         * TagFlowLayout spans 6449–6450 and comes after Table because "Tab" < "Tag".
         */
        public static final int TagFlowLayout_max_select = 6449;
        public static final int TagFlowLayout_tag_gravity = 6450;
        /**
         * TextAppearance holds 16 constants, 6451–6466. It has two font-family entries,
         * android_fontFamily (6451) and fontFamily (6463), and both differ from
         * AppCompatTextView_fontFamily (5492).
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
        /**
         * TextInputLayout holds 28 constants, 6467–6494. The box*, counter*, error*, helper*,
         * hint* and passwordToggle* families each take a consecutive run.
         */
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
        /**
         * ThemeEnforcement spans 6495–6497.
         */
        public static final int ThemeEnforcement_android_textAppearance = 6495;
        public static final int ThemeEnforcement_enforceMaterialTheme = 6496;
        public static final int ThemeEnforcement_enforceTextAppearance = 6497;
        /**
         * Toolbar holds 30 constants, 6498–6527. Its contentInset* names (6503–6508) repeat
         * ActionBar's (5394–5399) with different numbers.
         */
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
        /**
         * View spans 6528–6532. Its theme (6532) and android_theme (6529) are two separate
         * entries, and both differ from attr theme (872).
         */
        public static final int View_android_focusable = 6528;
        public static final int View_android_theme = 6529;
        public static final int View_paddingEnd = 6530;
        public static final int View_paddingStart = 6531;
        public static final int View_theme = 6532;
        /**
         * ViewBackgroundHelper (6533–6535) and ViewStubCompat (6536–6538) close the capitalized
         * groups, in the order 'B' < 'S'.
         */
        public static final int ViewBackgroundHelper_android_background = 6533;
        public static final int ViewBackgroundHelper_backgroundTint = 6534;
        public static final int ViewBackgroundHelper_backgroundTintMode = 6535;
        public static final int ViewStubCompat_android_id = 6536;
        public static final int ViewStubCompat_android_inflatedId = 6537;
        public static final int ViewStubCompat_android_layout = 6538;
        /**
         * The lowercase groups start here at 6539. ASCII lowercase letters sort above every
         * uppercase letter, so download comes after ViewStubCompat. Its names repeat the group
         * word, as in download_download_line_color.
         */
        public static final int download_download_bg_line_color = 6539;
        public static final int download_download_bg_line_width = 6540;
        public static final int download_download_line_color = 6541;
        public static final int download_download_line_width = 6542;
        public static final int download_download_text_color = 6543;
        public static final int download_download_text_size = 6544;
        /**
         * The pickerview group spans 6545–6551. The attr class holds wheelview_ names with the
         * same suffixes at 916–922.
         */
        public static final int pickerview_wheelview_dividerColor = 6545;
        public static final int pickerview_wheelview_dividerWidth = 6546;
        public static final int pickerview_wheelview_gravity = 6547;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 6548;
        public static final int pickerview_wheelview_textColorCenter = 6549;
        public static final int pickerview_wheelview_textColorOut = 6550;
        public static final int pickerview_wheelview_textSize = 6551;
        /**
         * The play group spans 6552–6555, and its suffixes match attr play_bg_line_color through
         * play_line_width (613–616).
         */
        public static final int play_play_bg_line_color = 6552;
        public static final int play_play_bg_line_width = 6553;
        public static final int play_play_line_color = 6554;
        public static final int play_play_line_width = 6555;
        /**
         * The scv_CropImageView group holds 19 constants, 6556–6574. It mirrors attr
         * scv_animation_duration through scv_touch_padding (682–700) in the same order.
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
         * The waveSideBar group spans 6575–6581. Its last entry holds 6581, the highest literal
         * value in R2.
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
     * Holds 150 style constants with no gaps, 4798–4947. They are ordered by full field name in
     * ASCII order, which differs from dictionary order wherever uppercase letters, digits or
     * underscores meet.
     */
    public static final class style {
        /**
         * The first style value, 4798, follows directly after the last string value, 4797, so the
         * two literal ranges meet without overlap.
         */
        public static final int AlertDialog_AppCompat = 4798;
        public static final int AlertDialog_AppCompat_Light = 4799;
        public static final int Animation_AppCompat_Dialog = 4800;
        public static final int Animation_AppCompat_DropDownUp = 4801;
        public static final int Animation_AppCompat_Tooltip = 4802;
        public static final int Animation_Design_BottomSheetDialog = 4803;
        /**
         * AppTheme (4804) comes before AppTheme_green (4805) because a name that is a prefix of
         * another sorts first.
         */
        public static final int AppTheme = 4804;
        public static final int AppTheme_green = 4805;
        public static final int BadgeText = 4806;
        /**
         * The Base_ names run from 4807 to the end of this class at 4947.
         */
        public static final int Base_AlertDialog_AppCompat = 4807;
        public static final int Base_AlertDialog_AppCompat_Light = 4808;
        public static final int Base_Animation_AppCompat_Dialog = 4809;
        public static final int Base_Animation_AppCompat_DropDownUp = 4810;
        public static final int Base_Animation_AppCompat_Tooltip = 4811;
        public static final int Base_CardView = 4812;
        /**
         * Base_DialogWindowTitleBackground_AppCompat (4813) comes before
         * Base_DialogWindowTitle_AppCompat (4814) because 'B' (0x42) sorts before '_' (0x5F).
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
        /**
         * The Base_ThemeOverlay_ names (4863–4871) come before the Base_Theme_ names (4872–4902)
         * because 'O' sorts before '_'.
         */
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
         * The Base_V names (4903–4938) follow characters, not numeric order. Base_V11, V12 and V14
         * come first, and Base_V7_ (4931–4938) comes after Base_V28_ (4929–4930) because the digit
         * '7' sorts after '2'.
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
         * Base_V7_ThemeOverlay_AppCompat_Dialog holds 4931, following
         * Base_V28_Theme_AppCompat_Light at 4930 under the character rule.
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
         * Base_Widget_ starts at 4939, after every Base_V name, because 'V' sorts before 'W'. It
         * runs to 4947.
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
   /**
    * Holds two constants, 4329 and 4330, in name order.
    */
   public static final class menu {
      public static final int menu_look_image=4329;
      public static final int vw_menu_image_pick=4330;
   }
   /**
    * Holds 193 string constants with no gaps, 4605–4797, ordered by full field name in ASCII
    * order.
    */
   public static final class string {
      /**
       * The first string value is 4605.
       */
      public static final int path_password_eye_mask_visible=4605;
      public static final int path_password_strike_through=4606;
      /**
       * The permission_name_ entries take 4607–4617 in name order. permission_requesting (4618)
       * follows them because 'n' sorts before 'r'.
       */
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
      /**
       * The pickerview_ strings span 4619–4626. They are separate from the pickerview_ styleable
       * entries at 6545–6551.
       */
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
      /**
       * The res_ strings span 4629–4632 and come after rationale_ask_again (4628) because "ra" <
       * "re".
       */
      public static final int res_app_name=4629;
      public static final int res_begin_do_serach=4630;
      public static final int res_last_question=4631;
      public static final int res_next_question=4632;
      /**
       * The rm_ strings span 4633–4636.
       */
      public static final int rm_cancel=4633;
      public static final int rm_set=4634;
      public static final int rm_set_permission=4635;
      public static final int rm_warn_allow_record_video_permissions=4636;
      public static final int scan_qrcode=4637;
      public static final int search_menu_title=4638;
      public static final int select=4639;
      public static final int small_problem=4640;
      /**
       * The ssdk_ strings form the largest run in this class, 85 constants from 4641 to 4725.
       */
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
      /**
       * ssdk_google_plus_client_inavailable (4655) comes before ssdk_googleplus (4656) because '_'
       * (0x5F) sorts before 'p' (0x70).
       */
      public static final int ssdk_google_plus_client_inavailable=4655;
      public static final int ssdk_googleplus=4656;
      public static final int ssdk_instagram=4657;
      public static final int ssdk_instagram_client_inavailable=4658;
      /**
       * The instapager names (4659–4660) come before the instapaper names (4661–4665) because 'g'
       * sorts before 'p'.
       */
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
      /**
       * The ssdk_oks_ strings take a run of 12, 4680–4691.
       */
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
      /**
       * status_bar_notification_info_overflow (4726) and system_default_channel (4727) come right
       * after the ssdk_ run, ordered "sta" < "sy".
       */
      public static final int status_bar_notification_info_overflow=4726;
      public static final int system_default_channel=4727;
      public static final int take_photo_again=4728;
      public static final int take_photo_back=4729;
      public static final int take_photo_clear=4730;
      public static final int take_photo_sure=4731;
      /**
       * test_commitment (4732) sits between the take_photo_ run and the tips_not_wifi_ run.
       */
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
      /**
       * The upsdk_ strings span 4759–4781.
       */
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
      /**
       * The vw_ strings span 4782–4791.
       */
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
      /**
       * The xlistview_ strings span 4792–4797 and end this class. The style class continues at
       * 4798.
       */
      public static final int xlistview_footer_hint_normal=4792;
      public static final int xlistview_footer_hint_ready=4793;
      public static final int xlistview_header_hint_loading=4794;
      public static final int xlistview_header_hint_normal=4795;
      public static final int xlistview_header_hint_ready=4796;
      public static final int xlistview_header_last_time=4797;
   }
  /**
   * Holds 352 dimen constants with no gaps, 1286–1637. Names are ordered by ASCII, so a number
   * embedded in a name has no link to the value.
   */
  public static final class dimen {

    /**
     * The abc_ dimens take 80 values, 1286–1365.
     */
    public static final int abc_action_bar_content_inset_material = 1286;

    public static final int abc_action_bar_content_inset_with_nav = 1287;

    public static final int abc_action_bar_default_height_material = 1288;

    public static final int abc_action_bar_default_padding_end_material = 1289;

    public static final int abc_action_bar_default_padding_start_material = 1290;

    public static final int abc_action_bar_elevation_material = 1291;

    public static final int abc_action_bar_icon_vertical_padding_material = 1292;

    public static final int abc_action_bar_overflow_padding_end_material = 1293;

    public static final int abc_action_bar_overflow_padding_start_material = 1294;

    public static final int abc_action_bar_progress_bar_size = 1295;

    public static final int abc_action_bar_stacked_max_height = 1296;

    public static final int abc_action_bar_stacked_tab_max_width = 1297;

    public static final int abc_action_bar_subtitle_bottom_margin_material = 1298;

    public static final int abc_action_bar_subtitle_top_margin_material = 1299;

    public static final int abc_action_button_min_height_material = 1300;

    public static final int abc_action_button_min_width_material = 1301;

    public static final int abc_action_button_min_width_overflow_material = 1302;

    public static final int abc_alert_dialog_button_bar_height = 1303;

    public static final int abc_alert_dialog_button_dimen = 1304;

    public static final int abc_button_inset_horizontal_material = 1305;

    public static final int abc_button_inset_vertical_material = 1306;

    public static final int abc_button_padding_horizontal_material = 1307;

    public static final int abc_button_padding_vertical_material = 1308;

    public static final int abc_cascading_menus_min_smallest_width = 1309;

    public static final int abc_config_prefDialogWidth = 1310;

    public static final int abc_control_corner_material = 1311;

    public static final int abc_control_inset_material = 1312;

    public static final int abc_control_padding_material = 1313;

    public static final int abc_dialog_corner_radius_material = 1314;

    public static final int abc_dialog_fixed_height_major = 1315;

    public static final int abc_dialog_fixed_height_minor = 1316;

    public static final int abc_dialog_fixed_width_major = 1317;

    public static final int abc_dialog_fixed_width_minor = 1318;

    public static final int abc_dialog_list_padding_bottom_no_buttons = 1319;

    public static final int abc_dialog_list_padding_top_no_title = 1320;

    public static final int abc_dialog_list_padding_vertical_material = 1321;

    public static final int abc_dialog_min_width_major = 1322;

    public static final int abc_dialog_min_width_minor = 1323;

    public static final int abc_dialog_padding_material = 1324;

    public static final int abc_dialog_padding_top_material = 1325;

    public static final int abc_dialog_title_divider_material = 1326;

    public static final int abc_disabled_alpha_material_dark = 1327;

    public static final int abc_disabled_alpha_material_light = 1328;

    public static final int abc_dropdownitem_icon_width = 1329;

    public static final int abc_dropdownitem_text_padding_left = 1330;

    public static final int abc_dropdownitem_text_padding_right = 1331;

    public static final int abc_edit_text_inset_bottom_material = 1332;

    public static final int abc_edit_text_inset_horizontal_material = 1333;

    public static final int abc_edit_text_inset_top_material = 1334;

    public static final int abc_floating_window_z = 1335;

    public static final int abc_list_item_height_large_material = 1336;

    public static final int abc_list_item_height_material = 1337;

    public static final int abc_list_item_height_small_material = 1338;

    public static final int abc_list_item_padding_horizontal_material = 1339;

    public static final int abc_panel_menu_list_width = 1340;

    public static final int abc_progress_bar_height_material = 1341;

    public static final int abc_search_view_preferred_height = 1342;

    public static final int abc_search_view_preferred_width = 1343;

    public static final int abc_seekbar_track_background_height_material = 1344;

    public static final int abc_seekbar_track_progress_height_material = 1345;

    public static final int abc_select_dialog_padding_start_material = 1346;

    public static final int abc_switch_padding = 1347;

    public static final int abc_text_size_body_1_material = 1348;

    public static final int abc_text_size_body_2_material = 1349;

    public static final int abc_text_size_button_material = 1350;

    public static final int abc_text_size_caption_material = 1351;

    public static final int abc_text_size_display_1_material = 1352;

    public static final int abc_text_size_display_2_material = 1353;

    public static final int abc_text_size_display_3_material = 1354;

    public static final int abc_text_size_display_4_material = 1355;

    public static final int abc_text_size_headline_material = 1356;

    public static final int abc_text_size_large_material = 1357;

    public static final int abc_text_size_medium_material = 1358;

    public static final int abc_text_size_menu_header_material = 1359;

    public static final int abc_text_size_menu_material = 1360;

    public static final int abc_text_size_small_material = 1361;

    public static final int abc_text_size_subhead_material = 1362;

    public static final int abc_text_size_subtitle_material_toolbar = 1363;

    public static final int abc_text_size_title_material = 1364;

    public static final int abc_text_size_title_material_toolbar = 1365;

    /**
     * about_logo_size (1366) follows the abc_ block because "abc" < "abo".
     */
    public static final int about_logo_size = 1366;

    public static final int act_notice_list_header_padding = 1367;

    public static final int active_image_size = 1368;

    public static final int active_layout_height = 1369;

    public static final int active_list_image_height = 1370;

    public static final int active_list_item_margin = 1371;

    public static final int active_list_item_state_h = 1372;

    public static final int active_list_item_state_w = 1373;

    public static final int active_list_item_text_size = 1374;

    public static final int active_list_layout_height = 1375;

    public static final int activity_horizontal_margin = 1376;

    public static final int activity_vertical_margin = 1377;

    public static final int add_picture_size = 1378;

    public static final int alert_width = 1379;

    public static final int aurora_radius_avatar_default = 1380;

    public static final int aurora_radius_photo_message = 1381;

    public static final int badge_corner_radius = 1382;

    public static final int badge_height_padding = 1383;

    public static final int badge_text_size = 1384;

    public static final int badge_top_margin = 1385;

    public static final int badge_width_padding = 1386;

    public static final int bottom_navigation_elevation = 1387;

    public static final int bottom_navigation_height = 1388;

    public static final int bottom_navigation_padded_height = 1389;

    public static final int bottom_navigation_top_margin_correction = 1390;

    public static final int brain_bottom_layout_height = 1391;

    public static final int brain_list_item_score_image_size = 1392;

    public static final int brightness_icon = 1393;

    public static final int capture_height = 1394;

    public static final int cardview_compat_inset_shadow = 1395;

    public static final int cardview_default_elevation = 1396;

    public static final int cardview_default_radius = 1397;

    /**
     * chooseTextSize (1398) and circleRadius (1399) are camel-case names among snake-case ones.
     * They sort by plain character order, "ch" before "ci".
     */
    public static final int chooseTextSize = 1398;

    public static final int circleRadius = 1399;

    public static final int class_test_selection_size = 1400;

    public static final int class_test_title_layout_h = 1401;

    public static final int class_test_title_size = 1402;

    public static final int comment_list_item_layout_padding = 1403;

    public static final int comment_pie_chart_size = 1404;

    public static final int comment_top_layout_padding = 1405;

    public static final int common_bottom_button_layout_h = 1406;

    public static final int common_circle_width = 1407;

    public static final int common_strip_height = 1408;

    public static final int compat_button_inset_horizontal_material = 1409;

    public static final int compat_button_inset_vertical_material = 1410;

    public static final int compat_button_padding_horizontal_material = 1411;

    public static final int compat_button_padding_vertical_material = 1412;

    public static final int compat_control_corner_material = 1413;

    public static final int compat_notification_large_icon_max_height = 1414;

    public static final int compat_notification_large_icon_max_width = 1415;

    public static final int confirm_margin_left = 1416;

    public static final int content_text_size = 1417;

    public static final int coordinator_title_high = 1418;

    public static final int course_header_textsize = 1419;

    public static final int course_item_height = 1420;

    public static final int course_list_item_h = 1421;

    public static final int course_margin_left = 1422;

    public static final int course_margin_top = 1423;

    public static final int course_title_height = 1424;

    /**
     * The customactivityoncrash_ dimens span 1425–1427.
     */
    public static final int customactivityoncrash_activity_horizontal_margin = 1425;

    public static final int customactivityoncrash_activity_vertical_margin = 1426;

    public static final int customactivityoncrash_error_activity_error_details_text_size = 1427;

    /**
     * The design_ dimens span 1428–1471.
     */
    public static final int design_appbar_elevation = 1428;

    public static final int design_bottom_navigation_active_item_max_width = 1429;

    public static final int design_bottom_navigation_active_item_min_width = 1430;

    public static final int design_bottom_navigation_active_text_size = 1431;

    public static final int design_bottom_navigation_elevation = 1432;

    public static final int design_bottom_navigation_height = 1433;

    public static final int design_bottom_navigation_icon_size = 1434;

    public static final int design_bottom_navigation_item_max_width = 1435;

    public static final int design_bottom_navigation_item_min_width = 1436;

    public static final int design_bottom_navigation_margin = 1437;

    public static final int design_bottom_navigation_shadow_height = 1438;

    public static final int design_bottom_navigation_text_size = 1439;

    public static final int design_bottom_sheet_modal_elevation = 1440;

    public static final int design_bottom_sheet_peek_height_min = 1441;

    public static final int design_fab_border_width = 1442;

    public static final int design_fab_elevation = 1443;

    public static final int design_fab_image_size = 1444;

    public static final int design_fab_size_mini = 1445;

    public static final int design_fab_size_normal = 1446;

    public static final int design_fab_translation_z_hovered_focused = 1447;

    public static final int design_fab_translation_z_pressed = 1448;

    public static final int design_navigation_elevation = 1449;

    public static final int design_navigation_icon_padding = 1450;

    public static final int design_navigation_icon_size = 1451;

    public static final int design_navigation_item_horizontal_padding = 1452;

    public static final int design_navigation_item_icon_padding = 1453;

    public static final int design_navigation_max_width = 1454;

    public static final int design_navigation_padding_bottom = 1455;

    public static final int design_navigation_separator_vertical_padding = 1456;

    public static final int design_snackbar_action_inline_max_width = 1457;

    public static final int design_snackbar_background_corner_radius = 1458;

    public static final int design_snackbar_elevation = 1459;

    public static final int design_snackbar_extra_spacing_horizontal = 1460;

    public static final int design_snackbar_max_width = 1461;

    public static final int design_snackbar_min_width = 1462;

    public static final int design_snackbar_padding_horizontal = 1463;

    public static final int design_snackbar_padding_vertical = 1464;

    public static final int design_snackbar_padding_vertical_2lines = 1465;

    public static final int design_snackbar_text_size = 1466;

    public static final int design_tab_max_width = 1467;

    public static final int design_tab_scrollable_min_width = 1468;

    public static final int design_tab_text_size = 1469;

    public static final int design_tab_text_size_2line = 1470;

    public static final int design_textinput_caption_translate_y = 1471;

    public static final int dialog_content_height = 1472;

    public static final int dianzan_size = 1473;

    public static final int dics_hedview_bottom_view_h = 1474;

    public static final int dicuss_item_avator_size = 1475;

    /**
     * disabled_alpha_material_dark (1476) is a different value from
     * abc_disabled_alpha_material_dark (1327), even though the suffixes match.
     */
    public static final int disabled_alpha_material_dark = 1476;

    public static final int disabled_alpha_material_light = 1477;

    public static final int download_toolbar_layout_h = 1478;

    /**
     * The dp_ names run from 1479 to 1637, 159 constants in all. The number in each name is not
     * its value: dp_0 holds 1479, not 0.
     */
    public static final int dp_0 = 1479;

    public static final int dp_0_1 = 1480;

    /**
     * dp_0_1 (1480) and dp_0_5 (1481) follow dp_0 by the prefix rule and come before dp_1.
     */
    public static final int dp_0_5 = 1481;

    /**
     * dp_1 holds 1482, dp_10 holds 1483 and dp_100 holds 1484. Character order puts "1", "10",
     * "100" before "101", so numerically close names can be far apart in value.
     */
    public static final int dp_1 = 1482;

    public static final int dp_10 = 1483;

    public static final int dp_100 = 1484;

    public static final int dp_101 = 1485;

    public static final int dp_102 = 1486;

    public static final int dp_103 = 1487;

    public static final int dp_104 = 1488;

    /**
     * dp_104_5 (1489) comes between dp_104 (1488) and dp_105 (1490), because dp_104 is its prefix
     * and '_' sorts before '5'.
     */
    public static final int dp_104_5 = 1489;

    public static final int dp_105 = 1490;

    public static final int dp_106 = 1491;

    public static final int dp_107 = 1492;

    public static final int dp_108 = 1493;

    public static final int dp_109 = 1494;

    public static final int dp_11 = 1495;

    public static final int dp_110 = 1496;

    public static final int dp_111 = 1497;

    public static final int dp_112 = 1498;

    public static final int dp_113 = 1499;

    public static final int dp_114 = 1500;

    public static final int dp_115 = 1501;

    public static final int dp_116 = 1502;

    public static final int dp_117 = 1503;

    public static final int dp_118 = 1504;

    public static final int dp_119 = 1505;

    public static final int dp_12 = 1506;

    public static final int dp_120 = 1507;

    public static final int dp_121 = 1508;

    public static final int dp_122 = 1509;

    public static final int dp_123 = 1510;

    public static final int dp_124 = 1511;

    public static final int dp_125 = 1512;

    public static final int dp_126 = 1513;

    public static final int dp_127 = 1514;

    public static final int dp_128 = 1515;

    public static final int dp_129 = 1516;

    /**
     * dp_12_5 holds 1517, after dp_129 (1516). At the fifth character, '_' sorts after every
     * digit, so it comes after all dp_12 names with a third digit.
     */
    public static final int dp_12_5 = 1517;

    public static final int dp_13 = 1518;

    public static final int dp_130 = 1519;

    public static final int dp_131 = 1520;

    public static final int dp_132 = 1521;

    public static final int dp_133 = 1522;

    public static final int dp_134 = 1523;

    public static final int dp_134_5 = 1524;

    public static final int dp_135 = 1525;

    public static final int dp_136 = 1526;

    public static final int dp_137 = 1527;

    public static final int dp_138 = 1528;

    public static final int dp_139 = 1529;

    public static final int dp_14 = 1530;

    public static final int dp_140 = 1531;

    public static final int dp_141 = 1532;

    public static final int dp_142 = 1533;

    public static final int dp_143 = 1534;

    public static final int dp_144 = 1535;

    public static final int dp_145 = 1536;

    public static final int dp_146 = 1537;

    public static final int dp_147 = 1538;

    public static final int dp_148 = 1539;

    public static final int dp_149 = 1540;

    public static final int dp_15 = 1541;

    public static final int dp_150 = 1542;

    public static final int dp_151 = 1543;

    public static final int dp_152 = 1544;

    public static final int dp_153 = 1545;

    public static final int dp_154 = 1546;

    public static final int dp_155 = 1547;

    public static final int dp_156 = 1548;

    public static final int dp_157 = 1549;

    public static final int dp_158 = 1550;

    public static final int dp_159 = 1551;

    public static final int dp_16 = 1552;

    public static final int dp_160 = 1553;

    public static final int dp_161 = 1554;

    public static final int dp_162 = 1555;

    public static final int dp_163 = 1556;

    public static final int dp_164 = 1557;

    public static final int dp_165 = 1558;

    public static final int dp_166 = 1559;

    public static final int dp_167 = 1560;

    public static final int dp_168 = 1561;

    public static final int dp_169 = 1562;

    public static final int dp_17 = 1563;

    public static final int dp_170 = 1564;

    public static final int dp_171 = 1565;

    public static final int dp_172 = 1566;

    public static final int dp_173 = 1567;

    public static final int dp_174 = 1568;

    public static final int dp_175 = 1569;

    public static final int dp_176 = 1570;

    public static final int dp_177 = 1571;

    public static final int dp_178 = 1572;

    public static final int dp_179 = 1573;

    public static final int dp_18 = 1574;

    public static final int dp_180 = 1575;

    public static final int dp_181 = 1576;

    public static final int dp_182 = 1577;

    public static final int dp_183 = 1578;

    public static final int dp_184 = 1579;

    public static final int dp_185 = 1580;

    public static final int dp_186 = 1581;

    public static final int dp_187 = 1582;

    public static final int dp_188 = 1583;

    public static final int dp_189 = 1584;

    public static final int dp_19 = 1585;

    public static final int dp_190 = 1586;

    public static final int dp_191 = 1587;

    /**
     * dp_191_25 (1588) comes between dp_191 (1587) and dp_192 (1589) by the same prefix rule.
     */
    public static final int dp_191_25 = 1588;

    public static final int dp_192 = 1589;

    public static final int dp_193 = 1590;

    public static final int dp_194 = 1591;

    public static final int dp_195 = 1592;

    public static final int dp_196 = 1593;

    public static final int dp_197 = 1594;

    public static final int dp_198 = 1595;

    public static final int dp_199 = 1596;

    /**
     * dp_1_5 holds 1597, after dp_199 (1596), because '_' sorts after '9'. dp_2 follows at 1598.
     */
    public static final int dp_1_5 = 1597;

    /**
     * dp_2 (1598) comes before dp_20 (1599) because the shorter name is a prefix of the longer.
     */
    public static final int dp_2 = 1598;

    public static final int dp_20 = 1599;

    public static final int dp_200 = 1600;

    public static final int dp_201 = 1601;

    public static final int dp_202 = 1602;

    public static final int dp_203 = 1603;

    public static final int dp_204 = 1604;

    public static final int dp_205 = 1605;

    public static final int dp_206 = 1606;

    public static final int dp_207 = 1607;

    public static final int dp_208 = 1608;

    public static final int dp_209 = 1609;

    public static final int dp_21 = 1610;

    public static final int dp_210 = 1611;

    public static final int dp_211 = 1612;

    public static final int dp_212 = 1613;

    public static final int dp_213 = 1614;

    public static final int dp_214 = 1615;

    public static final int dp_215 = 1616;

    public static final int dp_216 = 1617;

    public static final int dp_217 = 1618;

    public static final int dp_218 = 1619;

    public static final int dp_219 = 1620;

    public static final int dp_22 = 1621;

    public static final int dp_220 = 1622;

    public static final int dp_221 = 1623;

    public static final int dp_222 = 1624;

    public static final int dp_223 = 1625;

    public static final int dp_224 = 1626;

    public static final int dp_225 = 1627;

    public static final int dp_226 = 1628;

    public static final int dp_227 = 1629;

    public static final int dp_228 = 1630;

    public static final int dp_229 = 1631;

    public static final int dp_23 = 1632;

    public static final int dp_230 = 1633;

    public static final int dp_231 = 1634;

    public static final int dp_232 = 1635;

    public static final int dp_233 = 1636;

    /**
     * dp_234 holds 1637, the highest dimen value and the end of this class.
     */
    public static final int dp_234 = 1637;
  }
  /**
   * Holds 113 drawable constants with no gaps, 2971–3083, ordered by full field name in ASCII
   * order.
   */
  public static final class drawable {

    /**
     * The first drawable value is 2971.
     */
    public static final int ssdk_oks_classic_youdao = 2971;

    public static final int ssdk_title_div = 2972;

    public static final int success_bow = 2973;

    public static final int success_circle = 2974;

    public static final int sure_btn_bg = 2975;

    public static final int take_photo_sure_bg = 2976;

    public static final int text_bg_maincolor = 2977;

    public static final int text_indicator = 2978;

    public static final int thirdlypage = 2979;

    public static final int tooltip_frame_dark = 2980;

    public static final int tooltip_frame_light = 2981;

    public static final int touch_bg = 2982;

    public static final int trangle = 2983;

    public static final int umeng_common_gradient_green = 2984;

    public static final int umeng_common_gradient_orange = 2985;

    public static final int umeng_common_gradient_red = 2986;

    public static final int umeng_socialize_back_icon = 2987;

    public static final int umeng_socialize_btn_bg = 2988;

    public static final int umeng_socialize_copy = 2989;

    public static final int umeng_socialize_copyurl = 2990;

    public static final int umeng_socialize_delete = 2991;

    public static final int umeng_socialize_edit_bg = 2992;

    public static final int umeng_socialize_fav = 2993;

    public static final int umeng_socialize_menu_default = 2994;

    public static final int umeng_socialize_more = 2995;

    public static final int umeng_socialize_qq = 2996;

    public static final int umeng_socialize_qzone = 2997;

    public static final int umeng_socialize_share_music = 2998;

    public static final int umeng_socialize_share_video = 2999;

    public static final int umeng_socialize_share_web = 3000;

    public static final int umeng_socialize_wechat = 3001;

    public static final int umeng_socialize_wxcircle = 3002;

    /**
     * The run from 3003 to 3023 holds the update-dialog button, check-box and background
     * drawables, each state a separate constant.
     */
    public static final int umeng_update_btn_check_off_focused_holo_light = 3003;

    public static final int umeng_update_btn_check_off_holo_light = 3004;

    public static final int umeng_update_btn_check_off_pressed_holo_light = 3005;

    public static final int umeng_update_btn_check_on_focused_holo_light = 3006;

    public static final int umeng_update_btn_check_on_holo_light = 3007;

    public static final int umeng_update_btn_check_on_pressed_holo_light = 3008;

    public static final int umeng_update_button_cancel_bg_focused = 3009;

    public static final int umeng_update_button_cancel_bg_normal = 3010;

    public static final int umeng_update_button_cancel_bg_selector = 3011;

    public static final int umeng_update_button_cancel_bg_tap = 3012;

    public static final int umeng_update_button_check_selector = 3013;

    public static final int umeng_update_button_close_bg_selector = 3014;

    public static final int umeng_update_button_ok_bg_focused = 3015;

    public static final int umeng_update_button_ok_bg_normal = 3016;

    public static final int umeng_update_button_ok_bg_selector = 3017;

    public static final int umeng_update_button_ok_bg_tap = 3018;

    public static final int umeng_update_close_bg_normal = 3019;

    public static final int umeng_update_close_bg_tap = 3020;

    public static final int umeng_update_dialog_bg = 3021;

    public static final int umeng_update_title_bg = 3022;

    public static final int umeng_update_wifi_disable = 3023;

    public static final int unlock = 3024;

    /**
     * The upsdk_ drawables span 3025–3030.
     */
    public static final int upsdk_btn_emphasis_normal_layer = 3025;

    public static final int upsdk_cancel_bg = 3026;

    public static final int upsdk_cancel_normal = 3027;

    public static final int upsdk_cancel_pressed_bg = 3028;

    public static final int upsdk_third_download_bg = 3029;

    public static final int upsdk_update_all_button = 3030;

    /**
     * The video_ drawables take 29 values, 3031–3059.
     */
    public static final int video_back = 3031;

    public static final int video_backward_icon = 3032;

    public static final int video_brightness_6_white_36dp = 3033;

    public static final int video_click_error_selector = 3034;

    public static final int video_click_pause_selector = 3035;

    public static final int video_click_play_selector = 3036;

    public static final int video_dialog_progress = 3037;

    public static final int video_dialog_progress_bg = 3038;

    public static final int video_enlarge = 3039;

    public static final int video_error_normal = 3040;

    public static final int video_error_pressed = 3041;

    public static final int video_forward_icon = 3042;

    public static final int video_jump_btn_bg = 3043;

    public static final int video_loading = 3044;

    public static final int video_loading_bg = 3045;

    public static final int video_pause_normal = 3046;

    public static final int video_pause_pressed = 3047;

    public static final int video_play_normal = 3048;

    public static final int video_play_pressed = 3049;

    public static final int video_progress = 3050;

    public static final int video_seek_progress = 3051;

    public static final int video_seek_thumb = 3052;

    public static final int video_seek_thumb_normal = 3053;

    public static final int video_seek_thumb_pressed = 3054;

    public static final int video_shrink = 3055;

    public static final int video_small_close = 3056;

    public static final int video_title_bg = 3057;

    public static final int video_volume_icon = 3058;

    public static final int video_volume_progress_bg = 3059;

    /**
     * The vw_ drawables span 3060–3078. The _selector_cbx names come last because "sel" sorts
     * after "ic".
     */
    public static final int vw_bg_folder_list = 3060;

    public static final int vw_divider_rv = 3061;

    public static final int vw_divider_rv_file = 3062;

    public static final int vw_ic_arrow_down = 3063;

    public static final int vw_ic_audio = 3064;

    public static final int vw_ic_back = 3065;

    public static final int vw_ic_camera = 3066;

    public static final int vw_ic_checked = 3067;

    public static final int vw_ic_excel = 3068;

    public static final int vw_ic_file = 3069;

    public static final int vw_ic_pdf = 3070;

    public static final int vw_ic_ppt = 3071;

    public static final int vw_ic_record_audio = 3072;

    public static final int vw_ic_txt = 3073;

    public static final int vw_ic_uncheck = 3074;

    public static final int vw_ic_video_camera = 3075;

    public static final int vw_ic_word = 3076;

    public static final int vw_selector_cbx = 3077;

    public static final int vw_selector_cbx_audio = 3078;

    public static final int warning_circle = 3079;

    public static final int warning_sigh = 3080;

    public static final int web_progress_bar = 3081;

    public static final int whiteboard = 3082;

    /**
     * zjy_svg_add holds 3083, the last drawable value.
     */
    public static final int zjy_svg_add = 3083;
  }
    /**
     * Holds 68 anim constants, 1 to 68 with no gaps, in ASCII order of the full field name.
     */
    public static final class anim {
        /**
         * abc_fade_in holds 1, the lowest literal value in R2.
         */
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        /**
         * The btn_checkbox_ animations take 13–18 and the btn_radio_ animations take 19–24. "c"
         * sorts before "r".
         */
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 13;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 14;
        public static final int btn_checkbox_to_checked_icon_null_animation = 15;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 16;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 17;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 18;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 19;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 20;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 21;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 22;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 23;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 24;
        public static final int design_bottom_sheet_slide_in = 25;
        public static final int design_bottom_sheet_slide_out = 26;
        public static final int design_snackbar_in = 27;
        public static final int design_snackbar_out = 28;
        public static final int dialog_enter = 29;
        public static final int dialog_exit = 30;
        public static final int error_frame_in = 31;
        public static final int error_x_in = 32;
        public static final int fade_in = 33;
        public static final int fade_out = 34;
        public static final int focusview_show = 35;
        public static final int fragment_close_enter = 36;
        public static final int fragment_close_exit = 37;
        public static final int fragment_fade_enter = 38;
        public static final int fragment_fade_exit = 39;
        public static final int fragment_fast_out_extra_slow_in = 40;
        public static final int fragment_open_enter = 41;
        public static final int fragment_open_exit = 42;
        /**
         * The h_fragment_ animations (43–46) and v_fragment_ animations (65–68) have the same four
         * suffixes. They sit far apart only because of their first letter.
         */
        public static final int h_fragment_enter = 43;
        public static final int h_fragment_exit = 44;
        public static final int h_fragment_pop_enter = 45;
        public static final int h_fragment_pop_exit = 46;
        public static final int hide_to_bottom = 47;
        public static final int modal_in = 48;
        public static final int modal_out = 49;
        public static final int no_anim = 50;
        public static final int pickerview_dialog_scale_in = 51;
        public static final int pickerview_dialog_scale_out = 52;
        public static final int pickerview_slide_in_bottom = 53;
        public static final int pickerview_slide_out_bottom = 54;
        public static final int pop_exit_no_anim = 55;
        public static final int ppw_select_photo_slide_bottom = 56;
        public static final int ppw_select_resource_slide_dismiss = 57;
        public static final int ppw_select_resource_slide_right_to_left = 58;
        public static final int rotate_animation = 59;
        public static final int show_from_bottom = 60;
        public static final int success_bow_roate = 61;
        public static final int success_mask_layout = 62;
        public static final int top_in = 63;
        public static final int top_out = 64;
        public static final int v_fragment_enter = 65;
        public static final int v_fragment_exit = 66;
        public static final int v_fragment_pop_enter = 67;
        /**
         * v_fragment_pop_exit holds 68, the last anim value. The array class continues at 69.
         */
        public static final int v_fragment_pop_exit = 68;
    }
    /**
     * Holds seven array constants, 69–75, continuing straight on from the anim class.
     */
    public static final class array {
        public static final int gps_items = 69;
        public static final int image = 70;
        public static final int not_support = 71;
        public static final int notimg = 72;
        public static final int support = 73;
        public static final int video = 74;
        public static final int waveSideBarLetters = 75;
    }
    /**
     * Holds 363 attr constants with no gaps, 571–933, ordered by ASCII name. Many share a name
     * suffix with a styleable constant, but attr and styleable numbers are never equal here, so
     * the two classes must not be swapped.
     */
    public static final class attr {
        /**
         * mhl_HeightRatio holds 571, the first attr value. Its styleable counterpart,
         * MaxHeightLayout_mhl_HeightRatio, holds 6124.
         */
        public static final int mhl_HeightRatio = 571;
        public static final int minTime = 572;
        public static final int ms_arrow_tint = 573;
        public static final int ms_background_color = 574;
        public static final int ms_background_selector = 575;
        public static final int ms_dropdown_height = 576;
        public static final int ms_dropdown_max_height = 577;
        public static final int ms_hide_arrow = 578;
        public static final int ms_hint = 579;
        public static final int ms_hint_color = 580;
        public static final int ms_padding_bottom = 581;
        public static final int ms_padding_left = 582;
        public static final int ms_padding_right = 583;
        public static final int ms_padding_top = 584;
        public static final int ms_popup_padding_bottom = 585;
        public static final int ms_popup_padding_left = 586;
        public static final int ms_popup_padding_right = 587;
        public static final int ms_popup_padding_top = 588;
        public static final int ms_text_color = 589;
        public static final int multiChoiceItemLayout = 590;
        public static final int navigationContentDescription = 591;
        public static final int navigationIcon = 592;
        public static final int navigationMode = 593;
        public static final int navigationViewStyle = 594;
        public static final int numericModifiers = 595;
        /**
         * one_src (596) and two_src (906) are far apart because they are ordered by first letter,
         * not as a pair.
         */
        public static final int one_src = 596;
        public static final int overlapAnchor = 597;
        public static final int paddingBottomNoButtons = 598;
        public static final int paddingEnd = 599;
        public static final int paddingStart = 600;
        public static final int paddingTopNoTitle = 601;
        public static final int panelBackground = 602;
        public static final int panelMenuListTheme = 603;
        public static final int panelMenuListWidth = 604;
        public static final int passwordToggleContentDescription = 605;
        public static final int passwordToggleDrawable = 606;
        public static final int passwordToggleEnabled = 607;
        public static final int passwordToggleTint = 608;
        public static final int passwordToggleTintMode = 609;
        public static final int pivotX = 610;
        public static final int pivotY = 611;
        public static final int placeholder = 612;
        /**
         * The play_ names take 613–616. played_ad_marker_color (617) follows them because '_'
         * (0x5F) sorts before 'e' (0x65).
         */
        public static final int play_bg_line_color = 613;
        public static final int play_bg_line_width = 614;
        public static final int play_line_color = 615;
        public static final int play_line_width = 616;
        public static final int played_ad_marker_color = 617;
        public static final int played_color = 618;
        public static final int player_layout_id = 619;
        public static final int popupMenuStyle = 620;
        public static final int popupTheme = 621;
        public static final int popupWindowStyle = 622;
        public static final int preserveIconSpacing = 623;
        public static final int pressedTranslationZ = 624;
        /**
         * progressWidth (628) comes before progress_reached_bar_height (629) because uppercase 'W'
         * (0x57) sorts before '_' (0x5F).
         */
        public static final int progressBarPadding = 625;
        public static final int progressBarStyle = 626;
        public static final int progressColor = 627;
        public static final int progressWidth = 628;
        public static final int progress_reached_bar_height = 629;
        public static final int progress_reached_color = 630;
        public static final int progress_text_color = 631;
        public static final int progress_text_offset = 632;
        public static final int progress_text_size = 633;
        public static final int progress_text_visibility = 634;
        public static final int progress_unreached_bar_height = 635;
        public static final int progress_unreached_color = 636;
        public static final int qrcv_animTime = 637;
        public static final int qrcv_barCodeTipText = 638;
        public static final int qrcv_barcodeRectHeight = 639;
        public static final int qrcv_borderColor = 640;
        public static final int qrcv_customGridScanLineDrawable = 641;
        public static final int qrcv_customScanLineDrawable = 642;
        public static final int qrcv_isBarcode = 643;
        public static final int qrcv_isOnlyDecodeScanBoxArea = 644;
        public static final int qrcv_isShowDefaultGridScanLineDrawable = 645;
        public static final int qrcv_isShowTipBackground = 646;
        public static final int qrcv_isShowTipTextAsSingleLine = 647;
        public static final int qrcv_isTipTextBelowRect = 648;
        public static final int qrcv_qrCodeTipText = 649;
        public static final int qrcv_rectWidth = 650;
        public static final int qrcv_tipBackgroundColor = 651;
        public static final int qrcv_tipTextColor = 652;
        public static final int qrcv_tipTextMargin = 653;
        public static final int qrcv_tipTextSize = 654;
        public static final int queryBackground = 655;
        public static final int queryHint = 656;
        public static final int radioButtonStyle = 657;
        public static final int radius = 658;
        public static final int ratingBarStyle = 659;
        public static final int ratingBarStyleIndicator = 660;
        public static final int ratingBarStyleSmall = 661;
        /**
         * ratio (662) follows ratingBarStyleSmall (661) because "ratin" sorts before "ratio".
         */
        public static final int ratio = 662;
        public static final int record_max_time = 663;
        public static final int repeat_toggle_modes = 664;
        public static final int resize_mode = 665;
        public static final int reverseLayout = 666;
        public static final int rewind_increment = 667;
        public static final int right_head_layout = 668;
        public static final int right_item_layout = 669;
        public static final int ringColor = 670;
        public static final int ringWidth = 671;
        public static final int rippleColor = 672;
        public static final int rollType = 673;
        public static final int scrimAnimationDuration = 674;
        public static final int scrimBackground = 675;
        public static final int scrimVisibleHeightTrigger = 676;
        public static final int scrubber_color = 677;
        public static final int scrubber_disabled_size = 678;
        public static final int scrubber_dragged_size = 679;
        public static final int scrubber_drawable = 680;
        public static final int scrubber_enabled_size = 681;
        public static final int scv_animation_duration = 682;
        public static final int scv_animation_enabled = 683;
        public static final int scv_background_color = 684;
        public static final int scv_crop_enabled = 685;
        public static final int scv_crop_mode = 686;
        public static final int scv_frame_color = 687;
        public static final int scv_frame_stroke_weight = 688;
        public static final int scv_guide_color = 689;
        public static final int scv_guide_show_mode = 690;
        public static final int scv_guide_stroke_weight = 691;
        public static final int scv_handle_color = 692;
        public static final int scv_handle_shadow_enabled = 693;
        public static final int scv_handle_show_mode = 694;
        public static final int scv_handle_size = 695;
        public static final int scv_img_src = 696;
        public static final int scv_initial_frame_scale = 697;
        public static final int scv_min_frame_size = 698;
        public static final int scv_overlay_color = 699;
        public static final int scv_touch_padding = 700;
        public static final int searchHintIcon = 701;
        public static final int searchIcon = 702;
        public static final int searchViewStyle = 703;
        public static final int seekBarStyle = 704;
        public static final int selectableItemBackground = 705;
        public static final int selectableItemBackgroundBorderless = 706;
        public static final int shadow_position = 707;
        public static final int showAsAction = 708;
        public static final int showDividers = 709;
        public static final int showGlobule = 710;
        public static final int showMotionSpec = 711;
        public static final int showStyle = 712;
        public static final int showText = 713;
        public static final int showTitle = 714;
        public static final int show_buffering = 715;
        public static final int show_shuffle_button = 716;
        public static final int show_timeout = 717;
        public static final int shutter_background_color = 718;
        public static final int sideBarTextColor = 719;
        public static final int sideBarTextSize = 720;
        public static final int singleChoiceItemLayout = 721;
        public static final int singleImgSize = 722;
        public static final int singleLine = 723;
        public static final int singleSelection = 724;
        public static final int slantedAngle = 725;
        public static final int slantedBackgroundColor = 726;
        public static final int slantedLength = 727;
        public static final int slantedMode = 728;
        public static final int slantedText = 729;
        public static final int slantedTextColor = 730;
        public static final int slantedTextSize = 731;
        public static final int snackbarButtonStyle = 732;
        public static final int snackbarStyle = 733;
        public static final int spacing = 734;
        public static final int spanCount = 735;
        public static final int spinBars = 736;
        public static final int spinnerDropDownItemStyle = 737;
        public static final int spinnerStyle = 738;
        public static final int splitTrack = 739;
        public static final int srcCompat = 740;
        public static final int stackFromEnd = 741;
        public static final int starCount = 742;
        public static final int starDistance = 743;
        public static final int starEmpty = 744;
        public static final int starFill = 745;
        public static final int starSize = 746;
        public static final int state_above_anchor = 747;
        public static final int state_collapsed = 748;
        public static final int state_collapsible = 749;
        public static final int state_liftable = 750;
        public static final int state_lifted = 751;
        public static final int statusBarBackground = 752;
        public static final int statusBarScrim = 753;
        public static final int strokeColor = 754;
        public static final int strokeWidth = 755;
        /**
         * The stv_ names take 45 values, 756–800, the same count as the SuperTextView styleable
         * group, which holds 6353–6397.
         */
        public static final int stv_autoAdjust = 756;
        public static final int stv_corner = 757;
        public static final int stv_drawableAsBackground = 758;
        public static final int stv_isShowState = 759;
        public static final int stv_isShowState2 = 760;
        public static final int stv_left_bottom_corner = 761;
        public static final int stv_left_top_corner = 762;
        public static final int stv_pressBgColor = 763;
        public static final int stv_pressTextColor = 764;
        public static final int stv_right_bottom_corner = 765;
        public static final int stv_right_top_corner = 766;
        public static final int stv_scaleType = 767;
        public static final int stv_shaderEnable = 768;
        public static final int stv_shaderEndColor = 769;
        public static final int stv_shaderMode = 770;
        public static final int stv_shaderStartColor = 771;
        public static final int stv_solid = 772;
        public static final int stv_state_drawable = 773;
        public static final int stv_state_drawable2 = 774;
        public static final int stv_state_drawable2_height = 775;
        public static final int stv_state_drawable2_layer = 776;
        public static final int stv_state_drawable2_mode = 777;
        public static final int stv_state_drawable2_padding_left = 778;
        public static final int stv_state_drawable2_padding_top = 779;
        public static final int stv_state_drawable2_rotate = 780;
        public static final int stv_state_drawable2_tint = 781;
        public static final int stv_state_drawable2_width = 782;
        public static final int stv_state_drawable_height = 783;
        public static final int stv_state_drawable_layer = 784;
        public static final int stv_state_drawable_mode = 785;
        public static final int stv_state_drawable_padding_left = 786;
        public static final int stv_state_drawable_padding_top = 787;
        public static final int stv_state_drawable_rotate = 788;
        public static final int stv_state_drawable_tint = 789;
        public static final int stv_state_drawable_width = 790;
        public static final int stv_stroke_color = 791;
        public static final int stv_stroke_width = 792;
        public static final int stv_textShaderEnable = 793;
        public static final int stv_textShaderEndColor = 794;
        public static final int stv_textShaderMode = 795;
        public static final int stv_textShaderStartColor = 796;
        public static final int stv_text_fill_color = 797;
        public static final int stv_text_stroke = 798;
        public static final int stv_text_stroke_color = 799;
        public static final int stv_text_stroke_width = 800;
        /**
         * styleCircleNumberProgressBar (801) comes after every stv_ name because 'v' sorts before
         * 'y'.
         */
        public static final int styleCircleNumberProgressBar = 801;
        public static final int subMenuArrow = 802;
        public static final int submitBackground = 803;
        public static final int subtitle = 804;
        public static final int subtitleTextAppearance = 805;
        public static final int subtitleTextColor = 806;
        public static final int subtitleTextStyle = 807;
        public static final int suggestionRowLayout = 808;
        public static final int surface_type = 809;
        public static final int swipeEnable = 810;
        public static final int switchMinWidth = 811;
        public static final int switchPadding = 812;
        public static final int switchStyle = 813;
        public static final int switchTextAppearance = 814;
        public static final int tabBackground = 815;
        public static final int tabContentStart = 816;
        public static final int tabGravity = 817;
        public static final int tabIconTint = 818;
        public static final int tabIconTintMode = 819;
        public static final int tabIndicator = 820;
        public static final int tabIndicatorAnimationDuration = 821;
        public static final int tabIndicatorColor = 822;
        public static final int tabIndicatorFullWidth = 823;
        public static final int tabIndicatorGravity = 824;
        public static final int tabIndicatorHeight = 825;
        public static final int tabInlineLabel = 826;
        public static final int tabMaxWidth = 827;
        public static final int tabMinWidth = 828;
        public static final int tabMode = 829;
        public static final int tabPadding = 830;
        public static final int tabPaddingBottom = 831;
        public static final int tabPaddingEnd = 832;
        public static final int tabPaddingStart = 833;
        public static final int tabPaddingTop = 834;
        public static final int tabRippleColor = 835;
        public static final int tabSelectedTextColor = 836;
        public static final int tabStyle = 837;
        public static final int tabTextAppearance = 838;
        public static final int tabTextColor = 839;
        /**
         * tabUnboundedRipple (840) comes before table_item_height (841) because uppercase 'U'
         * sorts before lowercase 'l'.
         */
        public static final int tabUnboundedRipple = 840;
        public static final int table_item_height = 841;
        public static final int table_item_width = 842;
        public static final int tag_gravity = 843;
        public static final int textAllCaps = 844;
        public static final int textAppearanceBody1 = 845;
        public static final int textAppearanceBody2 = 846;
        public static final int textAppearanceButton = 847;
        public static final int textAppearanceCaption = 848;
        public static final int textAppearanceHeadline1 = 849;
        public static final int textAppearanceHeadline2 = 850;
        public static final int textAppearanceHeadline3 = 851;
        public static final int textAppearanceHeadline4 = 852;
        public static final int textAppearanceHeadline5 = 853;
        public static final int textAppearanceHeadline6 = 854;
        public static final int textAppearanceLargePopupMenu = 855;
        public static final int textAppearanceListItem = 856;
        public static final int textAppearanceListItemSecondary = 857;
        public static final int textAppearanceListItemSmall = 858;
        public static final int textAppearanceOverline = 859;
        public static final int textAppearancePopupMenuHeader = 860;
        public static final int textAppearanceSearchResultSubtitle = 861;
        public static final int textAppearanceSearchResultTitle = 862;
        public static final int textAppearanceSmallPopupMenu = 863;
        public static final int textAppearanceSubtitle1 = 864;
        public static final int textAppearanceSubtitle2 = 865;
        public static final int textColorAlertDialogListItem = 866;
        public static final int textColorSearchUrl = 867;
        public static final int textEndPadding = 868;
        public static final int textInputStyle = 869;
        public static final int textLocale = 870;
        public static final int textStartPadding = 871;
        public static final int theme = 872;
        public static final int thickness = 873;
        public static final int thumbTextPadding = 874;
        public static final int thumbTint = 875;
        public static final int thumbTintMode = 876;
        public static final int tickMark = 877;
        public static final int tickMarkTint = 878;
        public static final int tickMarkTintMode = 879;
        public static final int time_bar_min_update_interval = 880;
        public static final int tint = 881;
        public static final int tintMode = 882;
        /**
         * The attr class's title holds 883. R2.id.title is a separate field in another nested
         * class, and each nested class has its own name space.
         */
        public static final int title = 883;
        public static final int titleEnabled = 884;
        public static final int titleMargin = 885;
        public static final int titleMarginBottom = 886;
        public static final int titleMarginEnd = 887;
        public static final int titleMarginStart = 888;
        public static final int titleMarginTop = 889;
        public static final int titleMargins = 890;
        public static final int titleTextAppearance = 891;
        public static final int titleTextColor = 892;
        public static final int titleTextStyle = 893;
        public static final int toDeg = 894;
        public static final int toolbarId = 895;
        public static final int toolbarNavigationButtonStyle = 896;
        public static final int toolbarStyle = 897;
        public static final int tooltipForegroundColor = 898;
        public static final int tooltipFrameBackground = 899;
        public static final int tooltipText = 900;
        public static final int touch_target_height = 901;
        public static final int track = 902;
        public static final int trackTint = 903;
        public static final int trackTintMode = 904;
        public static final int ttcIndex = 905;
        public static final int two_src = 906;
        public static final int types = 907;
        public static final int unplayed_color = 908;
        public static final int useCompatPadding = 909;
        public static final int use_artwork = 910;
        public static final int use_controller = 911;
        public static final int video_height = 912;
        public static final int video_width = 913;
        public static final int viewInflaterClass = 914;
        public static final int voiceIcon = 915;
        public static final int wheelview_dividerColor = 916;
        public static final int wheelview_dividerWidth = 917;
        public static final int wheelview_gravity = 918;
        public static final int wheelview_lineSpacingMultiplier = 919;
        public static final int wheelview_textColorCenter = 920;
        public static final int wheelview_textColorOut = 921;
        public static final int wheelview_textSize = 922;
        public static final int width = 923;
        public static final int windowActionBar = 924;
        public static final int windowActionBarOverlay = 925;
        public static final int windowActionModeOverlay = 926;
        public static final int windowFixedHeightMajor = 927;
        public static final int windowFixedHeightMinor = 928;
        public static final int windowFixedWidthMajor = 929;
        public static final int windowFixedWidthMinor = 930;
        public static final int windowMinWidthMajor = 931;
        public static final int windowMinWidthMinor = 932;
        /**
         * windowNoTitle holds 933, the highest attr value.
         */
        public static final int windowNoTitle = 933;
    }
    /** ButterKnife annotation constants: each equals the same package's R.id value. */
    public static final class id {
        /**
         * This class has 75 fields, each set from the same-named field of R.id. Under Java's
         * rules, such a field is a compile-time constant only if the R.id field it names is one.
         * Otherwise its value is assigned when R2.id is first initialized, and it then cannot
         * serve as an annotation value or a case label. The fields are listed in ASCII name order.
         */
        public static final int addPhoto = com.rallevel.resourcecenter.R.id.addPhoto;
        /**
         * addPhoto and add_photo are two different fields, each reading its own R.id field, and
         * addPhoto is listed first because 'P' sorts before '_'. The two must not be swapped for
         * each other.
         */
        public static final int add_photo = com.rallevel.resourcecenter.R.id.add_photo;
        public static final int arrow = com.rallevel.resourcecenter.R.id.arrow;
        public static final int back = com.rallevel.resourcecenter.R.id.back;
        public static final int begin = com.rallevel.resourcecenter.R.id.begin;
        /**
         * The four bottom_ ids are listed cell, frame, layout, layout_cell. bottom_layout is a
         * prefix of bottom_layout_cell, so it comes first.
         */
        public static final int bottom_cell = com.rallevel.resourcecenter.R.id.bottom_cell;
        public static final int bottom_frame = com.rallevel.resourcecenter.R.id.bottom_frame;
        public static final int bottom_layout = com.rallevel.resourcecenter.R.id.bottom_layout;
        public static final int bottom_layout_cell = com.rallevel.resourcecenter.R.id.bottom_layout_cell;
        public static final int close = com.rallevel.resourcecenter.R.id.close;
        public static final int draw = com.rallevel.resourcecenter.R.id.draw;
        public static final int ed_title = com.rallevel.resourcecenter.R.id.ed_title;
        public static final int eraser = com.rallevel.resourcecenter.R.id.eraser;
        public static final int esc = com.rallevel.resourcecenter.R.id.esc;
        public static final int et_content = com.rallevel.resourcecenter.R.id.et_content;
        public static final int first_img = com.rallevel.resourcecenter.R.id.first_img;
        public static final int floating_button = com.rallevel.resourcecenter.R.id.floating_button;
        public static final int fragment_view_pager = com.rallevel.resourcecenter.R.id.fragment_view_pager;
        public static final int frame = com.rallevel.resourcecenter.R.id.frame;
        public static final int fullscreen = com.rallevel.resourcecenter.R.id.fullscreen;
        /**
         * im_cell_discussion and im_discussion come before image_layout because '_' (0x5F) sorts
         * before 'a' (0x61).
         */
        public static final int im_cell_discussion = com.rallevel.resourcecenter.R.id.im_cell_discussion;
        public static final int im_discussion = com.rallevel.resourcecenter.R.id.im_discussion;
        public static final int image_layout = com.rallevel.resourcecenter.R.id.image_layout;
        public static final int img_back = com.rallevel.resourcecenter.R.id.img_back;
        public static final int iv_add = com.rallevel.resourcecenter.R.id.iv_add;
        public static final int iv_discussion = com.rallevel.resourcecenter.R.id.iv_discussion;
        public static final int iv_download = com.rallevel.resourcecenter.R.id.iv_download;
        public static final int iv_face_teach = com.rallevel.resourcecenter.R.id.iv_face_teach;
        public static final int iv_mark_score = com.rallevel.resourcecenter.R.id.iv_mark_score;
        public static final int last_question = com.rallevel.resourcecenter.R.id.last_question;
        public static final int linear_next = com.rallevel.resourcecenter.R.id.linear_next;
        public static final int link_frame = com.rallevel.resourcecenter.R.id.link_frame;
        public static final int ll_control = com.rallevel.resourcecenter.R.id.ll_control;
        public static final int loading_progress = com.rallevel.resourcecenter.R.id.loading_progress;
        public static final int lv_annex = com.rallevel.resourcecenter.R.id.lv_annex;
        public static final int next_question = com.rallevel.resourcecenter.R.id.next_question;
        public static final int office_next = com.rallevel.resourcecenter.R.id.office_next;
        public static final int office_up = com.rallevel.resourcecenter.R.id.office_up;
        public static final int paint_view = com.rallevel.resourcecenter.R.id.paint_view;
        public static final int pen = com.rallevel.resourcecenter.R.id.pen;
        public static final int question_container = com.rallevel.resourcecenter.R.id.question_container;
        public static final int rating_bar = com.rallevel.resourcecenter.R.id.rating_bar;
        public static final int refresh = com.rallevel.resourcecenter.R.id.refresh;
        public static final int reply_discussion_content = com.rallevel.resourcecenter.R.id.reply_discussion_content;
        public static final int resource_frame = com.rallevel.resourcecenter.R.id.resource_frame;
        /**
         * rl_docConsol and rl_doc_consol are separate fields backed by separate R.id fields.
         * rl_docConsol is listed first because 'C' sorts before '_'.
         */
        public static final int rl_docConsol = com.rallevel.resourcecenter.R.id.rl_docConsol;
        public static final int rl_doc_consol = com.rallevel.resourcecenter.R.id.rl_doc_consol;
        public static final int rotate = com.rallevel.resourcecenter.R.id.rotate;
        public static final int rv_image_list = com.rallevel.resourcecenter.R.id.rv_image_list;
        public static final int rv_list = com.rallevel.resourcecenter.R.id.rv_list;
        public static final int rv_upload = com.rallevel.resourcecenter.R.id.rv_upload;
        public static final int save = com.rallevel.resourcecenter.R.id.save;
        public static final int show_pop = com.rallevel.resourcecenter.R.id.show_pop;
        public static final int tab_face_layout = com.rallevel.resourcecenter.R.id.tab_face_layout;
        public static final int tab_layout = com.rallevel.resourcecenter.R.id.tab_layout;
        public static final int title = com.rallevel.resourcecenter.R.id.title;
        public static final int top_frame = com.rallevel.resourcecenter.R.id.top_frame;
        public static final int top_layout = com.rallevel.resourcecenter.R.id.top_layout;
        /**
         * tvOfficeTitle comes before every tv_ id because 'O' sorts before '_'. It is a separate
         * field from tv_office_title.
         */
        public static final int tvOfficeTitle = com.rallevel.resourcecenter.R.id.tvOfficeTitle;
        public static final int tv_back = com.rallevel.resourcecenter.R.id.tv_back;
        public static final int tv_content = com.rallevel.resourcecenter.R.id.tv_content;
        public static final int tv_img_hint = com.rallevel.resourcecenter.R.id.tv_img_hint;
        public static final int tv_name = com.rallevel.resourcecenter.R.id.tv_name;
        public static final int tv_office_title = com.rallevel.resourcecenter.R.id.tv_office_title;
        public static final int tv_percentage = com.rallevel.resourcecenter.R.id.tv_percentage;
        public static final int tv_score = com.rallevel.resourcecenter.R.id.tv_score;
        public static final int tv_submit = com.rallevel.resourcecenter.R.id.tv_submit;
        public static final int tv_title = com.rallevel.resourcecenter.R.id.tv_title;
        public static final int tv_vercode = com.rallevel.resourcecenter.R.id.tv_vercode;
        public static final int video_player = com.rallevel.resourcecenter.R.id.video_player;
        public static final int view_pager = com.rallevel.resourcecenter.R.id.view_pager;
        public static final int vp_pic = com.rallevel.resourcecenter.R.id.vp_pic;
        /**
         * web_view, web_view_box and webview_box are three distinct fields. web_view_box comes
         * before webview_box because '_' sorts before 'v'.
         */
        public static final int web_view = com.rallevel.resourcecenter.R.id.web_view;
        public static final int web_view_box = com.rallevel.resourcecenter.R.id.web_view_box;
        public static final int webview_box = com.rallevel.resourcecenter.R.id.webview_box;
    }
}
