package com.seltavex.imagepicker;

/**
 * Holds only int constants, grouped in the nested styleable class. Each field is static final and
 * set from a literal, so it is a compile-time constant. That makes it legal in annotation
 * arguments and switch case labels. Callers get the value copied in at compile time, so a changed
 * number reaches them only once they are recompiled.
 */
public final class R2 {

    /**
     * The lowercase class name is kept as is, and references are written R2.styleable.Name. Every
     * value in this class is distinct. If two names shared a number, a switch using both as case
     * labels would fail to compile as a duplicate label.
     */
    public static final class styleable {
        /**
         * Numbering starts at 4544 and runs without a break through 4845. After that it jumps to
         * 4879 for ChipGroup. Read each literal directly rather than counting from a neighbour,
         * because text order and numeric order differ in places.
         */
        public static final int ActionBar_background = 4544;
        public static final int ActionBar_backgroundSplit = 4545;
        public static final int ActionBar_backgroundStacked = 4546;
        public static final int ActionBar_contentInsetEnd = 4547;
        public static final int ActionBar_contentInsetEndWithActions = 4548;
        public static final int ActionBar_contentInsetLeft = 4549;
        public static final int ActionBar_contentInsetRight = 4550;
        public static final int ActionBar_contentInsetStart = 4551;
        public static final int ActionBar_contentInsetStartWithNavigation = 4552;
        public static final int ActionBar_customNavigationLayout = 4553;
        public static final int ActionBar_displayOptions = 4554;
        public static final int ActionBar_divider = 4555;
        public static final int ActionBar_elevation = 4556;
        public static final int ActionBar_height = 4557;
        public static final int ActionBar_hideOnContentScroll = 4558;
        public static final int ActionBar_homeAsUpIndicator = 4559;
        public static final int ActionBar_homeLayout = 4560;
        public static final int ActionBar_icon = 4561;
        public static final int ActionBar_indeterminateProgressStyle = 4562;
        public static final int ActionBar_itemPadding = 4563;
        public static final int ActionBar_logo = 4564;
        public static final int ActionBar_navigationMode = 4565;
        public static final int ActionBar_popupTheme = 4566;
        public static final int ActionBar_progressBarPadding = 4567;
        public static final int ActionBar_progressBarStyle = 4568;
        public static final int ActionBar_subtitle = 4569;
        public static final int ActionBar_subtitleTextStyle = 4570;
        public static final int ActionBar_title = 4571;
        public static final int ActionBar_titleTextStyle = 4572;
        /**
         * ActionBar and ActionBarLayout are separate groups even though one name is a prefix of
         * the other. Matching names on the text "ActionBar" alone would pick up entries from both.
         */
        public static final int ActionBarLayout_android_layout_gravity = 4573;
        public static final int ActionMenuItemView_android_minWidth = 4574;
        public static final int ActionMode_background = 4575;
        public static final int ActionMode_backgroundSplit = 4576;
        public static final int ActionMode_closeItemLayout = 4577;
        public static final int ActionMode_height = 4578;
        public static final int ActionMode_subtitleTextStyle = 4579;
        public static final int ActionMode_titleTextStyle = 4580;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 4581;
        public static final int ActivityChooserView_initialActivityCount = 4582;
        public static final int AlertDialog_android_layout = 4583;
        public static final int AlertDialog_buttonIconDimen = 4584;
        public static final int AlertDialog_buttonPanelSideLayout = 4585;
        public static final int AlertDialog_listItemLayout = 4586;
        public static final int AlertDialog_listLayout = 4587;
        public static final int AlertDialog_multiChoiceItemLayout = 4588;
        public static final int AlertDialog_showTitle = 4589;
        public static final int AlertDialog_singleChoiceItemLayout = 4590;
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 4591;
        public static final int AnimatedStateListDrawableCompat_android_dither = 4592;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 4593;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 4594;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 4595;
        public static final int AnimatedStateListDrawableCompat_android_visible = 4596;
        public static final int AnimatedStateListDrawableItem_android_drawable = 4597;
        public static final int AnimatedStateListDrawableItem_android_id = 4598;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 4599;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 4600;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 4601;
        public static final int AnimatedStateListDrawableTransition_android_toId = 4602;
        /**
         * These States and Layout entries appear above AppBarLayout_android_background but hold
         * 4609 to 4614. That is higher than the 4603 to 4608 assigned to the lines below them. The
         * numbers run 4602 on the line above, then 4603 to 4614 across the AppBarLayout groups,
         * then 4615 for AppCompatImageView.
         */
        public static final int AppBarLayoutStates_state_collapsed = 4609;
        public static final int AppBarLayoutStates_state_collapsible = 4610;
        public static final int AppBarLayoutStates_state_liftable = 4611;
        public static final int AppBarLayoutStates_state_lifted = 4612;
        /**
         * The group name here is AppBarLayout_Layout, and the attribute starts after the second
         * underscore. Splitting names at the first underscore would misfile these entries, and
         * BottomSheetBehavior_Layout as well.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 4613;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 4614;
        /**
         * These six entries, 4603 to 4608, fill the space between 4602
         * (AnimatedStateListDrawableTransition_android_toId) and 4609
         * (AppBarLayoutStates_state_collapsed).
         */
        public static final int AppBarLayout_android_background = 4603;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 4604;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 4605;
        public static final int AppBarLayout_elevation = 4606;
        public static final int AppBarLayout_expanded = 4607;
        public static final int AppBarLayout_liftOnScroll = 4608;

        public static final int AppCompatImageView_android_src = 4615;
        public static final int AppCompatImageView_srcCompat = 4616;
        public static final int AppCompatImageView_tint = 4617;
        public static final int AppCompatImageView_tintMode = 4618;

        public static final int AppCompatSeekBar_android_thumb = 4619;
        public static final int AppCompatSeekBar_tickMark = 4620;
        public static final int AppCompatSeekBar_tickMarkTint = 4621;
        public static final int AppCompatSeekBar_tickMarkTintMode = 4622;
        /**
         * The same attribute name can occur in more than one group and gets a separate number in
         * each. AppCompatTextHelper_android_textAppearance is 4629, while
         * AppCompatTextView_android_textAppearance below is 4630. Numbers belong to a
         * group-and-attribute pair, not to the attribute alone.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 4623;
        public static final int AppCompatTextHelper_android_drawableEnd = 4624;
        public static final int AppCompatTextHelper_android_drawableLeft = 4625;
        public static final int AppCompatTextHelper_android_drawableRight = 4626;
        public static final int AppCompatTextHelper_android_drawableStart = 4627;
        public static final int AppCompatTextHelper_android_drawableTop = 4628;
        public static final int AppCompatTextHelper_android_textAppearance = 4629;
        public static final int AppCompatTextView_android_textAppearance = 4630;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 4631;
        public static final int AppCompatTextView_autoSizeMinTextSize = 4632;
        public static final int AppCompatTextView_autoSizePresetSizes = 4633;
        public static final int AppCompatTextView_autoSizeStepGranularity = 4634;
        public static final int AppCompatTextView_autoSizeTextType = 4635;
        public static final int AppCompatTextView_drawableBottomCompat = 4636;
        public static final int AppCompatTextView_drawableEndCompat = 4637;
        public static final int AppCompatTextView_drawableLeftCompat = 4638;
        public static final int AppCompatTextView_drawableRightCompat = 4639;
        public static final int AppCompatTextView_drawableStartCompat = 4640;
        public static final int AppCompatTextView_drawableTint = 4641;
        public static final int AppCompatTextView_drawableTintMode = 4642;
        public static final int AppCompatTextView_drawableTopCompat = 4643;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 4644;
        public static final int AppCompatTextView_fontFamily = 4645;
        public static final int AppCompatTextView_fontVariationSettings = 4646;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 4647;
        public static final int AppCompatTextView_lineHeight = 4648;
        public static final int AppCompatTextView_textAllCaps = 4649;
        public static final int AppCompatTextView_textLocale = 4650;

        /**
         * This is the largest group, with 125 consecutive values from 4651 to 4775.
         * AppCompatTheme_homeAsUpIndicator (4720) and ActionBar_homeAsUpIndicator (4559) show
         * again that a shared attribute name does not mean a shared number.
         */
        public static final int AppCompatTheme_actionBarDivider = 4651;
        public static final int AppCompatTheme_actionBarItemBackground = 4652;
        public static final int AppCompatTheme_actionBarPopupTheme = 4653;
        public static final int AppCompatTheme_actionBarSize = 4654;
        public static final int AppCompatTheme_actionBarSplitStyle = 4655;
        public static final int AppCompatTheme_actionBarStyle = 4656;
        public static final int AppCompatTheme_actionBarTabBarStyle = 4657;
        public static final int AppCompatTheme_actionBarTabStyle = 4658;
        public static final int AppCompatTheme_actionBarTabTextStyle = 4659;
        public static final int AppCompatTheme_actionBarTheme = 4660;
        public static final int AppCompatTheme_actionBarWidgetTheme = 4661;
        public static final int AppCompatTheme_actionButtonStyle = 4662;
        public static final int AppCompatTheme_actionDropDownStyle = 4663;
        public static final int AppCompatTheme_actionMenuTextAppearance = 4664;
        public static final int AppCompatTheme_actionMenuTextColor = 4665;
        public static final int AppCompatTheme_actionModeBackground = 4666;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 4667;
        public static final int AppCompatTheme_actionModeCloseDrawable = 4668;
        public static final int AppCompatTheme_actionModeCopyDrawable = 4669;
        public static final int AppCompatTheme_actionModeCutDrawable = 4670;
        public static final int AppCompatTheme_actionModeFindDrawable = 4671;
        public static final int AppCompatTheme_actionModePasteDrawable = 4672;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 4673;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 4674;
        public static final int AppCompatTheme_actionModeShareDrawable = 4675;
        public static final int AppCompatTheme_actionModeSplitBackground = 4676;
        public static final int AppCompatTheme_actionModeStyle = 4677;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 4678;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 4679;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 4680;
        public static final int AppCompatTheme_activityChooserViewStyle = 4681;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 4682;
        public static final int AppCompatTheme_alertDialogCenterButtons = 4683;
        public static final int AppCompatTheme_alertDialogStyle = 4684;
        public static final int AppCompatTheme_alertDialogTheme = 4685;
        public static final int AppCompatTheme_android_windowAnimationStyle = 4686;
        public static final int AppCompatTheme_android_windowIsFloating = 4687;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 4688;
        public static final int AppCompatTheme_borderlessButtonStyle = 4689;
        public static final int AppCompatTheme_buttonBarButtonStyle = 4690;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 4691;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 4692;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 4693;
        public static final int AppCompatTheme_buttonBarStyle = 4694;
        public static final int AppCompatTheme_buttonStyle = 4695;
        public static final int AppCompatTheme_buttonStyleSmall = 4696;
        public static final int AppCompatTheme_checkboxStyle = 4697;
        public static final int AppCompatTheme_checkedTextViewStyle = 4698;
        public static final int AppCompatTheme_colorAccent = 4699;
        public static final int AppCompatTheme_colorBackgroundFloating = 4700;
        public static final int AppCompatTheme_colorButtonNormal = 4701;
        public static final int AppCompatTheme_colorControlActivated = 4702;
        public static final int AppCompatTheme_colorControlHighlight = 4703;
        public static final int AppCompatTheme_colorControlNormal = 4704;
        public static final int AppCompatTheme_colorError = 4705;
        public static final int AppCompatTheme_colorPrimary = 4706;
        public static final int AppCompatTheme_colorPrimaryDark = 4707;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 4708;
        public static final int AppCompatTheme_controlBackground = 4709;
        public static final int AppCompatTheme_dialogCornerRadius = 4710;
        public static final int AppCompatTheme_dialogPreferredPadding = 4711;
        public static final int AppCompatTheme_dialogTheme = 4712;
        public static final int AppCompatTheme_dividerHorizontal = 4713;
        public static final int AppCompatTheme_dividerVertical = 4714;
        public static final int AppCompatTheme_dropDownListViewStyle = 4715;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 4716;
        public static final int AppCompatTheme_editTextBackground = 4717;
        public static final int AppCompatTheme_editTextColor = 4718;
        public static final int AppCompatTheme_editTextStyle = 4719;
        public static final int AppCompatTheme_homeAsUpIndicator = 4720;
        public static final int AppCompatTheme_imageButtonStyle = 4721;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 4722;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 4723;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 4724;
        public static final int AppCompatTheme_listDividerAlertDialog = 4725;
        public static final int AppCompatTheme_listMenuViewStyle = 4726;
        public static final int AppCompatTheme_listPopupWindowStyle = 4727;
        public static final int AppCompatTheme_listPreferredItemHeight = 4728;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 4729;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 4730;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 4731;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 4732;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 4733;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 4734;
        public static final int AppCompatTheme_panelBackground = 4735;
        public static final int AppCompatTheme_panelMenuListTheme = 4736;
        public static final int AppCompatTheme_panelMenuListWidth = 4737;
        public static final int AppCompatTheme_popupMenuStyle = 4738;
        public static final int AppCompatTheme_popupWindowStyle = 4739;
        public static final int AppCompatTheme_radioButtonStyle = 4740;
        public static final int AppCompatTheme_ratingBarStyle = 4741;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 4742;
        public static final int AppCompatTheme_ratingBarStyleSmall = 4743;
        public static final int AppCompatTheme_searchViewStyle = 4744;
        public static final int AppCompatTheme_seekBarStyle = 4745;
        public static final int AppCompatTheme_selectableItemBackground = 4746;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 4747;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 4748;
        public static final int AppCompatTheme_spinnerStyle = 4749;
        public static final int AppCompatTheme_switchStyle = 4750;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 4751;
        public static final int AppCompatTheme_textAppearanceListItem = 4752;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 4753;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 4754;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 4755;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 4756;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 4757;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 4758;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 4759;
        public static final int AppCompatTheme_textColorSearchUrl = 4760;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 4761;
        public static final int AppCompatTheme_toolbarStyle = 4762;
        public static final int AppCompatTheme_tooltipForegroundColor = 4763;
        public static final int AppCompatTheme_tooltipFrameBackground = 4764;
        public static final int AppCompatTheme_viewInflaterClass = 4765;
        public static final int AppCompatTheme_windowActionBar = 4766;
        public static final int AppCompatTheme_windowActionBarOverlay = 4767;
        public static final int AppCompatTheme_windowActionModeOverlay = 4768;
        public static final int AppCompatTheme_windowFixedHeightMajor = 4769;
        public static final int AppCompatTheme_windowFixedHeightMinor = 4770;
        public static final int AppCompatTheme_windowFixedWidthMajor = 4771;
        public static final int AppCompatTheme_windowFixedWidthMinor = 4772;
        public static final int AppCompatTheme_windowMinWidthMajor = 4773;
        public static final int AppCompatTheme_windowMinWidthMinor = 4774;
        public static final int AppCompatTheme_windowNoTitle = 4775;
        /**
         * A single-entry group at 4776, between AppCompatTheme ending at 4775 and BGABanner
         * starting at 4777.
         */
        public static final int AspectRatioFrameLayout_resize_mode = 4776;
        public static final int BGABanner_android_scaleType = 4777;
        public static final int BGABanner_banner_aspectRatio = 4778;
        public static final int BGABanner_banner_contentBottomMargin = 4779;
        public static final int BGABanner_banner_indicatorGravity = 4780;
        public static final int BGABanner_banner_isNeedShowIndicatorOnOnlyOnePage = 4781;
        public static final int BGABanner_banner_isNumberIndicator = 4782;
        public static final int BGABanner_banner_numberIndicatorBackground = 4783;
        public static final int BGABanner_banner_numberIndicatorTextColor = 4784;
        public static final int BGABanner_banner_numberIndicatorTextSize = 4785;
        public static final int BGABanner_banner_pageChangeDuration = 4786;
        public static final int BGABanner_banner_placeholderDrawable = 4787;
        public static final int BGABanner_banner_pointAutoPlayAble = 4788;
        public static final int BGABanner_banner_pointAutoPlayInterval = 4789;
        public static final int BGABanner_banner_pointContainerBackground = 4790;
        public static final int BGABanner_banner_pointContainerLeftRightPadding = 4791;
        public static final int BGABanner_banner_pointDrawable = 4792;
        public static final int BGABanner_banner_pointLeftRightMargin = 4793;
        public static final int BGABanner_banner_pointTopBottomMargin = 4794;
        public static final int BGABanner_banner_tipTextColor = 4795;
        public static final int BGABanner_banner_tipTextSize = 4796;
        public static final int BGABanner_banner_transitionEffect = 4797;
        public static final int BottomAppBar_backgroundTint = 4798;
        public static final int BottomAppBar_fabAlignmentMode = 4799;
        public static final int BottomAppBar_fabCradleMargin = 4800;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 4801;
        public static final int BottomAppBar_fabCradleVerticalOffset = 4802;
        public static final int BottomAppBar_hideOnScroll = 4803;
        public static final int BottomNavigationBar_bnbActiveColor = 4804;
        public static final int BottomNavigationBar_bnbAnimationDuration = 4805;
        public static final int BottomNavigationBar_bnbAutoHideEnabled = 4806;
        public static final int BottomNavigationBar_bnbBackgroundColor = 4807;
        public static final int BottomNavigationBar_bnbBackgroundStyle = 4808;
        public static final int BottomNavigationBar_bnbElevation = 4809;
        public static final int BottomNavigationBar_bnbInactiveColor = 4810;
        public static final int BottomNavigationBar_bnbMode = 4811;
        public static final int BottomNavigationView_elevation = 4812;
        public static final int BottomNavigationView_itemBackground = 4813;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 4814;
        public static final int BottomNavigationView_itemIconSize = 4815;
        public static final int BottomNavigationView_itemIconTint = 4816;
        public static final int BottomNavigationView_itemTextAppearanceActive = 4817;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 4818;
        public static final int BottomNavigationView_itemTextColor = 4819;
        public static final int BottomNavigationView_labelVisibilityMode = 4820;
        public static final int BottomNavigationView_menu = 4821;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 4822;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 4823;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 4824;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 4825;
        public static final int ButtonBarLayout_allowStacking = 4826;
        /**
         * CardViewPager appears before CardView in the text but holds the later numbers, 4840 to
         * 4844. They follow directly after CardView's last value, 4839.
         */
        public static final int CardViewPager_card_loop = 4840;
        public static final int CardViewPager_card_margin = 4841;
        public static final int CardViewPager_card_max_offset = 4842;
        public static final int CardViewPager_card_padding = 4843;
        public static final int CardViewPager_card_scale_rate = 4844;
        /**
         * Thirteen entries, 4827 to 4839, so 4839 - 4827 + 1 = 13. The last one,
         * CardView_contentPaddingTop, is directly below CardViewPager_card_loop at 4840.
         */
        public static final int CardView_android_minHeight = 4827;
        public static final int CardView_android_minWidth = 4828;
        public static final int CardView_cardBackgroundColor = 4829;
        public static final int CardView_cardCornerRadius = 4830;
        public static final int CardView_cardElevation = 4831;
        public static final int CardView_cardMaxElevation = 4832;
        public static final int CardView_cardPreventCornerOverlap = 4833;
        public static final int CardView_cardUseCompatPadding = 4834;
        public static final int CardView_contentPadding = 4835;
        public static final int CardView_contentPaddingBottom = 4836;
        public static final int CardView_contentPaddingLeft = 4837;
        public static final int CardView_contentPaddingRight = 4838;
        public static final int CardView_contentPaddingTop = 4839;

        /**
         * Chip has one entry here, at 4845. The next value in this class is 4879, so no name here
         * uses 4846 to 4878 (33 numbers). Do not derive ChipGroup numbers by counting on from this
         * line.
         */
        public static final int Chip_android_checkable = 4845;

        /**
         * Six consecutive values, 4879 to 4884, and they end the class. ChipGroup_checkedChip is
         * the lowest and ChipGroup_singleSelection the highest.
         */
        public static final int ChipGroup_checkedChip = 4879;
        public static final int ChipGroup_chipSpacing = 4880;
        public static final int ChipGroup_chipSpacingHorizontal = 4881;
        public static final int ChipGroup_chipSpacingVertical = 4882;
        public static final int ChipGroup_singleLine = 4883;
        public static final int ChipGroup_singleSelection = 4884;
    }
}
