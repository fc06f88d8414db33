/*
 * Gives names to fixed int values, sorted by kind into static nested classes: styleable, style,
 * string, dimen, drawable, attr, bool, anim, array and id. Nothing runs and no state changes. A
 * caller reads a qualified field, such as R2.styleable.ActionBar_background, which yields 4544, so
 * there is no call order to respect. The literal values of the nested classes never overlap: anim
 * starts at 1, array, attr and bool follow with no gap up to 917, and styleable holds the highest
 * range, ending at 5714. The one field not set by a literal is id.out, which copies R.id.out from
 * the same package.
 */
package com.seltavex.imagepicker;

/**
 * Declared final, so no subclass of R2 can exist. No constructor is written, so Java supplies a
 * public no-argument one; an object made with it holds nothing, because every member is static.
 * Each nested class is static too, which is why R2.attr.color resolves to 255 without an R2
 * instance. All nested classes are public, so any package can read them. Their names are
 * lowercase, which Java accepts for type names.
 */
public final class R2 {
    /**
    * Holds integer constants only and declares no methods. Every field is static final with a literal
    * initializer, so each one is a compile-time constant. Java copies such values into any class that
    * reads them when that class is compiled. If a value here changes, every class that uses it must
    * be recompiled, or it keeps the old number.
    */
    // Styleable resource constants, from the gradient colour entries through to the state list drawable entries.
    /**
    * Resource id constants for styleable and style entries.
    */
    /**
    * Generated resource-id class. This section holds style resource ids, which are
    * plain integer constants.
    */
    /**
    * Holds only static final int constants grouped by resource type, so nothing here is ever
    * instantiated or changed at run time. Because every field is a compile-time constant, the Java
    * compiler copies its value into each class that reads it. Changing a number here has no effect on
    * callers until they are recompiled too.
    */
    // Holds the nested resource-id classes for bool and attr, which map resource names to their integer ids.
    public static final class styleable {
        /**
         * The ActionBar_ entries take 4544 through 4572, twenty-nine values that rise by one in
         * declaration order. 4544 is also the smallest number in styleable. A new name here needs
         * a number no other styleable field holds. For example, reusing 4572 for a new field would
         * make it equal to ActionBar_titleTextStyle, and a switch that lists both as case labels
         * would then fail to compile with a duplicate label.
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
         * ActionBarLayout_android_layout_gravity (4573) and ActionMenuItemView_android_minWidth
         * (4574) are one-entry groups that carry on right after ActionBar_titleTextStyle at 4572.
         * A prefix with a single field does not start a fresh count; it takes the next number in
         * the class's one running sequence.
         */
        public static final int ActionBarLayout_android_layout_gravity = 4573;
        public static final int ActionMenuItemView_android_minWidth = 4574;
        /**
         * ActionMode_background and ActionMode_height reuse suffixes from the ActionBar_ group but
         * carry other numbers: ActionMode_background is 4575 while ActionBar_background is 4544, a
         * gap of 31. A matching suffix does not imply a matching value. Code that needs one of
         * these from the other has to name each field rather than add a fixed offset.
         */
        public static final int ActionMode_background = 4575;
        public static final int ActionMode_backgroundSplit = 4576;
        public static final int ActionMode_closeItemLayout = 4577;
        public static final int ActionMode_height = 4578;
        public static final int ActionMode_subtitleTextStyle = 4579;
        public static final int ActionMode_titleTextStyle = 4580;
        /**
         * ActivityChooserView_ holds two values, 4581 and 4582. Both are constant variables, so
         * under Java's initialization rules a read such as
         * R2.styleable.ActivityChooserView_initialActivityCount does not by itself cause
         * R2.styleable to be initialized; the reading class already holds 4582.
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 4581;
        public static final int ActivityChooserView_initialActivityCount = 4582;
        /**
         * The eight AlertDialog_ fields run from 4583 for android_layout to 4590 for
         * singleChoiceItemLayout. Within the group the order follows the name text, so a new
         * AlertDialog_ field placed alphabetically has no free number between its neighbours. It
         * can either take a fresh value beyond the class's current top, where 5715 is the first
         * number past waveSideBar_sideBarTextSize, or every later value must shift.
         */
        public static final int AlertDialog_android_layout = 4583;
        public static final int AlertDialog_buttonIconDimen = 4584;
        public static final int AlertDialog_buttonPanelSideLayout = 4585;
        public static final int AlertDialog_listItemLayout = 4586;
        public static final int AlertDialog_listLayout = 4587;
        public static final int AlertDialog_multiChoiceItemLayout = 4588;
        public static final int AlertDialog_showTitle = 4589;
        public static final int AlertDialog_singleChoiceItemLayout = 4590;
        /**
         * AnimatedStateListDrawableCompat_ and its Item and Transition groups share a prefix and
         * count on without a break: six values 4591–4596, then 4597–4598, then 4599–4602. A shared
         * prefix reserves no block of spare numbers, so a field added to the first group has no
         * free value before 4597.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 4591;
        public static final int AnimatedStateListDrawableCompat_android_dither = 4592;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 4593;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 4594;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 4595;
        public static final int AnimatedStateListDrawableCompat_android_visible = 4596;
        public static final int AnimatedStateListDrawableItem_android_drawable = 4597;
        public static final int AnimatedStateListDrawableItem_android_id = 4598;
        /**
         * AnimatedStateListDrawableTransition_android_toId, at 4602, is the last value before a
         * reordering. The next lines declare AppBarLayoutStates_ at 4609, while 4603 to 4608
         * belong to AppBarLayout_ fields declared further down. Reading the numbers in source
         * order would wrongly suggest a hole of six.
         */
        public static final int AnimatedStateListDrawableTransition_android_drawable = 4599;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 4600;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 4601;
        public static final int AnimatedStateListDrawableTransition_android_toId = 4602;
        /**
         * AppBarLayoutStates_ takes 4609 to 4612, and AppBarLayout_Layout_ takes the two after it,
         * 4613 and 4614, although both groups are declared before the six AppBarLayout_ fields
         * that own 4603–4608. A static final field gets its value from its initializer, not from
         * its position, so reordering these declarations changes nothing a caller reads.
         */
        public static final int AppBarLayoutStates_state_collapsed = 4609;
        public static final int AppBarLayoutStates_state_collapsible = 4610;
        public static final int AppBarLayoutStates_state_liftable = 4611;
        public static final int AppBarLayoutStates_state_lifted = 4612;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 4613;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 4614;
        /**
         * The AppBarLayout_ fields fill the six numbers skipped above.
         * AppBarLayout_android_background is 4602 + 1 = 4603, continuing after
         * AnimatedStateListDrawableTransition_android_toId. AppBarLayout_liftOnScroll is 4608, and
         * 4608 + 1 = 4609 reaches AppBarLayoutStates_state_collapsed. The three AppBarLayout
         * groups together occupy 4603–4614 with no gap.
         */
        public static final int AppBarLayout_android_background = 4603;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 4604;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 4605;
        public static final int AppBarLayout_elevation = 4606;
        public static final int AppBarLayout_expanded = 4607;
        public static final int AppBarLayout_liftOnScroll = 4608;

        /**
         * AppCompatImageView_ holds four values, 4615 for android_src to 4618 for tintMode. The
         * blank lines around this group only affect layout; the initializer alone fixes each
         * value, so 4615 sits directly after AppBarLayout_Layout_layout_scrollInterpolator at
         * 4614.
         */
        public static final int AppCompatImageView_android_src = 4615;
        public static final int AppCompatImageView_srcCompat = 4616;
        public static final int AppCompatImageView_tint = 4617;
        public static final int AppCompatImageView_tintMode = 4618;

        /**
         * AppCompatSeekBar_ (4619–4622) and AppCompatTextHelper_ (4623–4629) follow straight on.
         * The TextHelper group holds seven android_ names. Its last,
         * AppCompatTextHelper_android_textAppearance at 4629, sits one below
         * AppCompatTextView_android_textAppearance at 4630, so two fields with the same suffix can
         * be neighbours whose values differ by only one.
         */
        public static final int AppCompatSeekBar_android_thumb = 4619;
        public static final int AppCompatSeekBar_tickMark = 4620;
        public static final int AppCompatSeekBar_tickMarkTint = 4621;
        public static final int AppCompatSeekBar_tickMarkTintMode = 4622;
        public static final int AppCompatTextHelper_android_drawableBottom = 4623;
        public static final int AppCompatTextHelper_android_drawableEnd = 4624;
        public static final int AppCompatTextHelper_android_drawableLeft = 4625;
        public static final int AppCompatTextHelper_android_drawableRight = 4626;
        public static final int AppCompatTextHelper_android_drawableStart = 4627;
        public static final int AppCompatTextHelper_android_drawableTop = 4628;
        public static final int AppCompatTextHelper_android_textAppearance = 4629;
        /**
         * The twenty-one AppCompatTextView_ values run from 4630 to 4650. 4650 − 4630 + 1 = 21
         * matches the number of declarations, a quick check that no value in the group is skipped
         * or repeated. The same check works for any run in this class: take the last value minus
         * the first, add one, and compare the result with the field count.
         */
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
         * AppCompatTheme_ is the largest group in styleable: 125 fields, from 4651 for
         * actionBarDivider to 4775 for windowNoTitle. Many suffixes repeat attr names with other
         * numbers; AppCompatTheme_actionBarDivider is 4651 while attr.actionBarDivider is 75. The
         * two classes cannot stand in for each other.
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
        /**
         * The two android_ entries sit inside the group at 4686 and 4687, between alertDialogTheme
         * (4685) and autoCompleteTextViewStyle (4688). By character codes, 'an' of android follows
         * 'al' of alertDialog and comes before 'au'. Java imposes no order on declarations, so
         * keeping this sort when adding a name is up to whoever edits the list.
         */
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
        /**
         * The colour names run from colorAccent at 4699 to colorSwitchThumbNormal at 4708. They
         * are plain ints like every other field here. Nothing in the type sets them apart from
         * layout or style numbers, so passing AppCompatTheme_colorPrimary (4706) where some other
         * kind of value is expected compiles without complaint.
         */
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
        /**
         * The window entries close the group, from 4766 for windowActionBar to 4775 for
         * windowNoTitle. Major and Minor pairs sit side by side, as windowFixedHeightMajor at 4769
         * and windowFixedHeightMinor at 4770. The next value, 4776, goes to
         * AspectRatioFrameLayout_resize_mode, a different field from PlayerView_resize_mode at
         * 5363 and attr.resize_mode at 645.
         */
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
        public static final int AspectRatioFrameLayout_resize_mode = 4776;
        /**
         * BGABanner_ holds twenty-one values, 4777 to 4797. All but the first carry a banner_
         * infix. The first, BGABanner_android_scaleType, comes first because the 'a' of android
         * sorts before the 'b' of banner. attr repeats the banner_ suffixes at 134–153, twenty
         * names, with no android_scaleType entry.
         */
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
        /**
         * BottomAppBar_ (4798–4803) and BottomNavigationBar_ (4804–4811) are adjacent. The eight
         * bnb names under BottomNavigationBar_ sit 4640 above their attr twins: 4804 − 164 = 4640
         * and 4811 − 171 = 4640. That offset is local to this pair. BGABanner_banner_aspectRatio,
         * for instance, is 4778 − 134 = 4644 above its twin.
         */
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
        /**
         * BottomNavigationView_ has ten values, 4812–4821. Its elevation entry (4812) is one of
         * several elevation names in styleable, alongside ActionBar_elevation 4556,
         * AppBarLayout_elevation 4606, FloatingActionButton_elevation 5104,
         * NavigationView_elevation 5307 and SnackbarLayout_elevation 5467. Each is a distinct
         * constant; a search by suffix finds them all, but they are not interchangeable.
         */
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
        /**
         * BottomSheetBehavior_Layout_ holds four behavior_ values, 4822–4825, and
         * ButtonBarLayout_allowStacking takes 4826 alone. 4826 is the last number before the
         * CardView family. The next declared field, CardViewPager_card_loop, jumps to 4840 because
         * CardView_ is declared after it yet owns 4827–4839.
         */
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 4822;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 4823;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 4824;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 4825;
        public static final int ButtonBarLayout_allowStacking = 4826;
        /**
         * The five CardViewPager_ values, 4840–4844, are declared ahead of the CardView_ fields
         * but numbered after them. CardView_android_minHeight (4827) is the lowest number of the
         * two groups, so the numbers here do not follow the source order of these two prefixes.
         */
        public static final int CardViewPager_card_loop = 4840;
        public static final int CardViewPager_card_margin = 4841;
        public static final int CardViewPager_card_max_offset = 4842;
        public static final int CardViewPager_card_padding = 4843;
        public static final int CardViewPager_card_scale_rate = 4844;
        /**
         * CardView_ runs from 4827 to 4839, thirteen values, and ends with contentPaddingTop just
         * below CardViewPager_card_loop at 4840. The content-padding names fill 4835–4839 in the
         * order Bottom, Left, Right, Top, which is alphabetical, not a clockwise order. Picking
         * one by side needs its name, not arithmetic on the values.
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
         * Chip_android_checkable, at 4845, is the first of thirty-four Chip_ values (4845–4878).
         * The other thirty-three are declared after the ChipGroup_ block. The ChipGroup_ fields
         * between them hold 4879–4884, above every Chip_ value, so the Chip_ numbers form one
         * unbroken run even though their declarations are split.
         */
        public static final int Chip_android_checkable = 4845;

        /**
         * ChipGroup_ has six values, 4879 for checkedChip to 4884 for singleSelection. From here
         * on, several declarations are indented one level less, yet the braces show they are still
         * inside styleable, whose closing brace comes only after waveSideBar_sideBarTextSize.
         * Indentation means nothing to Java, so these fields are R2.styleable members and must be
         * qualified that way.
         */
        public static final int ChipGroup_checkedChip = 4879;
        public static final int ChipGroup_chipSpacing = 4880;
        public static final int ChipGroup_chipSpacingHorizontal = 4881;
        public static final int ChipGroup_chipSpacingVertical = 4882;
        public static final int ChipGroup_singleLine = 4883;
        public static final int ChipGroup_singleSelection = 4884;

    /**
     * The Chip_ run resumes at 4846, directly after Chip_android_checkable's 4845. Traced through:
     * four more android_ names take 4846–4849, checkedIcon and its two flags take 4850–4852, and
     * the chip- names start at 4853 with chipBackgroundColor.
     */
    public static final int Chip_android_ellipsize = 4846;

    public static final int Chip_android_maxWidth = 4847;

    public static final int Chip_android_text = 4848;

    public static final int Chip_android_textAppearance = 4849;

    public static final int Chip_checkedIcon = 4850;

    public static final int Chip_checkedIconEnabled = 4851;

    public static final int Chip_checkedIconVisible = 4852;

    public static final int Chip_chipBackgroundColor = 4853;

    public static final int Chip_chipCornerRadius = 4854;

    public static final int Chip_chipEndPadding = 4855;

    /**
     * The icon names in Chip_ appear in four places: checkedIcon at 4850–4852, chipIcon at 4856
     * with its Enabled, Size, Tint and Visible companions up to 4860, closeIcon at 4865 with
     * companions up to 4871, and the icon paddings at 4873 and 4874. In each padding pair End has
     * the lower value: chip 4855 and 4862, closeIcon 4867 and 4869, icon 4873 and 4874, text 4877
     * and 4878.
     */
    public static final int Chip_chipIcon = 4856;

    public static final int Chip_chipIconEnabled = 4857;

    public static final int Chip_chipIconSize = 4858;

    public static final int Chip_chipIconTint = 4859;

    public static final int Chip_chipIconVisible = 4860;

    public static final int Chip_chipMinHeight = 4861;

    public static final int Chip_chipStartPadding = 4862;

    public static final int Chip_chipStrokeColor = 4863;

    public static final int Chip_chipStrokeWidth = 4864;

    public static final int Chip_closeIcon = 4865;

    public static final int Chip_closeIconEnabled = 4866;

    public static final int Chip_closeIconEndPadding = 4867;

    public static final int Chip_closeIconSize = 4868;

    public static final int Chip_closeIconStartPadding = 4869;

    public static final int Chip_closeIconTint = 4870;

    public static final int Chip_closeIconVisible = 4871;

    public static final int Chip_hideMotionSpec = 4872;

    public static final int Chip_iconEndPadding = 4873;

    public static final int Chip_iconStartPadding = 4874;

    /**
     * Chip_rippleColor at 4875 has namesakes elsewhere: FloatingActionButton_rippleColor 5111,
     * MaterialButton_rippleColor 5203 and attr.rippleColor 652. Each field is final, so none can
     * be reassigned at run time. A caller that needs a different number has to refer to a
     * different field.
     */
    public static final int Chip_rippleColor = 4875;

    public static final int Chip_showMotionSpec = 4876;

    public static final int Chip_textEndPadding = 4877;

    /**
     * Chip_textStartPadding, 4878, closes the Chip_ run. The next number, 4879, is
     * ChipGroup_checkedChip, declared well above. The Chip_ and ChipGroup_ blocks together cover
     * 4845–4884, forty values, and 4885 carries on with CircleButtonView_maxTime below.
     */
    public static final int Chip_textStartPadding = 4878;

    /**
     * CircleButtonView_ has four values, 4885–4888: maxTime, minTime, progressColor and
     * progressWidth. maxTime comes before minTime by spelling, so it takes the smaller number.
     * Comparing two of these constants compares only their positions in the list.
     */
    public static final int CircleButtonView_maxTime = 4885;

    public static final int CircleButtonView_minTime = 4886;

    public static final int CircleButtonView_progressColor = 4887;

    public static final int CircleButtonView_progressWidth = 4888;

    /**
     * CircleMoveView_ takes six values, 4889–4894, from cycleTime to showGlobule. The attr twins
     * sit at uneven distances: globuleColor is 380 in attr and 4890 here, a gap of 4510, while
     * ringColor is 650 there and 4892 here, a gap of 4242. Not even one group keeps a steady
     * offset to attr.
     */
    public static final int CircleMoveView_cycleTime = 4889;

    public static final int CircleMoveView_globuleColor = 4890;

    public static final int CircleMoveView_globuleRadius = 4891;

    public static final int CircleMoveView_ringColor = 4892;

    public static final int CircleMoveView_ringWidth = 4893;

    public static final int CircleMoveView_showGlobule = 4894;

    /**
     * CircleProgressBar_ holds six values, 4895–4900, with one_src and two_src last at 4899 and
     * 4900. The one-two order comes only from spelling, 'o' before 't'. A name such as three_src
     * would sort before two_src, because 'h' precedes 'w', and would land between them.
     */
    public static final int CircleProgressBar_border_color = 4895;

    public static final int CircleProgressBar_border_progress = 4896;

    public static final int CircleProgressBar_border_width = 4897;

    public static final int CircleProgressBar_inner_border_color = 4898;

    public static final int CircleProgressBar_one_src = 4899;

    public static final int CircleProgressBar_two_src = 4900;

    /**
     * The two CollapsingToolbarLayout_Layout_ fields are declared first but carry 4917 and 4918,
     * after all sixteen CollapsingToolbarLayout_ fields at 4901–4916. The whole family spans
     * 4901–4918, eighteen values. Anyone counting from source order would expect the Layout pair
     * at 4901 and be off by sixteen.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 4917;

    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 4918;

    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 4901;

    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 4902;

    public static final int CollapsingToolbarLayout_contentScrim = 4903;

    /**
     * The five expandedTitleMargin names take 4905–4909: the plain margin first, then Bottom, End,
     * Start and Top. A value cannot be worked out from a side name; Start, for instance, is 4908,
     * three above the plain margin at 4905. Each value is fixed by its own literal.
     */
    public static final int CollapsingToolbarLayout_expandedTitleGravity = 4904;

    public static final int CollapsingToolbarLayout_expandedTitleMargin = 4905;

    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 4906;

    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 4907;

    public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 4908;

    public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 4909;

    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 4910;

    public static final int CollapsingToolbarLayout_scrimAnimationDuration = 4911;

    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 4912;

    public static final int CollapsingToolbarLayout_statusBarScrim = 4913;

    /**
     * CollapsingToolbarLayout_title (4914) and titleEnabled (4915) share a tail with Toolbar_title
     * at 5652 and ActionBar_title at 4571. A search for title also returns attr.title at 862, so
     * an edit aimed at one of them needs the fully qualified name to avoid touching the wrong
     * constant.
     */
    public static final int CollapsingToolbarLayout_title = 4914;

    public static final int CollapsingToolbarLayout_titleEnabled = 4915;

    public static final int CollapsingToolbarLayout_toolbarId = 4916;

    /**
     * ColorStateListItem_ holds three values: alpha at 4919, android_alpha at 4920 and
     * android_color at 4921. The unprefixed alpha sorts first because 'al' precedes 'an'. The two
     * alpha fields differ by one, so a switch can tell them apart.
     */
    public static final int ColorStateListItem_alpha = 4919;

    public static final int ColorStateListItem_android_alpha = 4920;

    public static final int ColorStateListItem_android_color = 4921;

    /**
     * CompoundButton_ runs 4922–4925: android_button, then buttonCompat, buttonTint and
     * buttonTintMode. Its last value is the neighbour of ConstraintLayout_Layout_android_maxHeight
     * at 4926, which starts a long unbroken run.
     */
    public static final int CompoundButton_android_button = 4922;

    public static final int CompoundButton_buttonCompat = 4923;

    public static final int CompoundButton_buttonTint = 4924;

    public static final int CompoundButton_buttonTintMode = 4925;

    /**
     * ConstraintLayout_Layout_ spans sixty values, 4926 to 4985; 4985 − 4926 + 1 = 60 agrees with
     * its sixty declarations. Many of them have a ConstraintSet_ twin with the same suffix, but
     * the gap between twins is not fixed. android_maxHeight goes from 4926 to 4999, a step of 73,
     * while layout_constrainedHeight goes from 4936 to 5019, a step of 83.
     */
    public static final int ConstraintLayout_Layout_android_maxHeight = 4926;

    public static final int ConstraintLayout_Layout_android_maxWidth = 4927;

    public static final int ConstraintLayout_Layout_android_minHeight = 4928;

    public static final int ConstraintLayout_Layout_android_minWidth = 4929;

    public static final int ConstraintLayout_Layout_android_orientation = 4930;

    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 4931;

    public static final int ConstraintLayout_Layout_barrierDirection = 4932;

    public static final int ConstraintLayout_Layout_chainUseRtl = 4933;

    public static final int ConstraintLayout_Layout_constraintSet = 4934;

    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 4935;

    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 4936;

    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 4937;

    /**
     * The _creator names, such as layout_constraintBaseline_creator at 4938 and
     * layout_constraintBottom_creator at 4940, are interleaved with the anchor names for the same
     * side. Each side lists creator first and its to- names after, because 'c' sorts before 't'
     * after the underscore.
     */
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 4938;

    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 4939;

    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 4940;

    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 4941;

    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 4942;

    public static final int ConstraintLayout_Layout_layout_constraintCircle = 4943;

    public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 4944;

    public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 4945;

    public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 4946;

    public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 4947;

    public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 4948;

    /**
     * The three guide values (begin 4949, end 4950, percent 4951) are followed by the height
     * quartet default, max, min and percent at 4952–4955. A test such as 4952 ≤ v ≤ 4955 picks out
     * exactly the height names only while nothing is inserted among them; individual case labels
     * do not depend on that.
     */
    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 4949;

    public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 4950;

    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 4951;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 4952;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 4953;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 4954;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 4955;

    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 4956;

    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 4957;

    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 4958;

    public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 4959;

    public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 4960;

    public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 4961;

    public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 4962;

    public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 4963;

    public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 4964;

    public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 4965;

    public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 4966;

    public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 4967;

    public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 4968;

    public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 4969;

    public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 4970;

    public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 4971;

    public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 4972;

    public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 4973;

    public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 4974;

    public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 4975;

    public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 4976;

    /**
     * layout_editor_absoluteX and layout_editor_absoluteY, 4977 and 4978, sit between the width
     * quartet (4973–4976) and the six goneMargin names (4979–4984). The goneMargin names follow
     * the side order Bottom, End, Left, Right, Start, Top, so goneMarginStart at 4983 is four
     * above goneMarginBottom.
     */
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 4977;

    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 4978;

    public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 4979;

    public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 4980;

    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 4981;

    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 4982;

    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 4983;

    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 4984;

    /**
     * layout_optimizationLevel closes the Layout_ sub-group at 4985. The two placeholder_ names
     * that follow, content and emptyVisibility, take 4986 and 4987 under the bare
     * ConstraintLayout_ prefix, so a search for ConstraintLayout_Layout_ alone misses them.
     */
    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 4985;

    public static final int ConstraintLayout_placeholder_content = 4986;

    public static final int ConstraintLayout_placeholder_emptyVisibility = 4987;

    /**
     * ConstraintSet_ holds eighty values, 4988 to 5067. It starts with twenty-seven android_
     * names, from 4988 for android_alpha to 5014 for android_visibility, and then the barrier,
     * chain and layout_ names from 5015. With twenty-seven android_ names here against five in
     * ConstraintLayout_Layout_, the two groups do not line up entry for entry.
     */
    public static final int ConstraintSet_android_alpha = 4988;

    public static final int ConstraintSet_android_elevation = 4989;

    public static final int ConstraintSet_android_id = 4990;

    public static final int ConstraintSet_android_layout_height = 4991;

    public static final int ConstraintSet_android_layout_marginBottom = 4992;

    public static final int ConstraintSet_android_layout_marginEnd = 4993;

    public static final int ConstraintSet_android_layout_marginLeft = 4994;

    public static final int ConstraintSet_android_layout_marginRight = 4995;

    public static final int ConstraintSet_android_layout_marginStart = 4996;

    public static final int ConstraintSet_android_layout_marginTop = 4997;

    public static final int ConstraintSet_android_layout_width = 4998;

    public static final int ConstraintSet_android_maxHeight = 4999;

    public static final int ConstraintSet_android_maxWidth = 5000;

    public static final int ConstraintSet_android_minHeight = 5001;

    public static final int ConstraintSet_android_minWidth = 5002;

    public static final int ConstraintSet_android_orientation = 5003;

    /**
     * The rotation and scale entries run android_rotation 5004, rotationX 5005, rotationY 5006,
     * scaleX 5007 and scaleY 5008, and the pivot pair android_transformPivotX/Y takes 5009 and
     * 5010. In every axis pair in this group, including translationX and translationY at 5011 and
     * 5012, X is one below its Y partner.
     */
    public static final int ConstraintSet_android_rotation = 5004;

    public static final int ConstraintSet_android_rotationX = 5005;

    public static final int ConstraintSet_android_rotationY = 5006;

    public static final int ConstraintSet_android_scaleX = 5007;

    public static final int ConstraintSet_android_scaleY = 5008;

    public static final int ConstraintSet_android_transformPivotX = 5009;

    public static final int ConstraintSet_android_transformPivotY = 5010;

    public static final int ConstraintSet_android_translationX = 5011;

    public static final int ConstraintSet_android_translationY = 5012;

    public static final int ConstraintSet_android_translationZ = 5013;

    public static final int ConstraintSet_android_visibility = 5014;

    /**
     * From 5015, the ConstraintSet_ names match ConstraintLayout_Layout_ ones in the same order.
     * barrierAllowsGoneWidgets (5015 against 4931), barrierDirection and chainUseRtl are each 84
     * apart. The gap drops to 83 from constraint_referenced_ids onward (5018 against 4935),
     * because ConstraintLayout_Layout_constraintSet at 4934 has no ConstraintSet_ twin.
     */
    public static final int ConstraintSet_barrierAllowsGoneWidgets = 5015;

    public static final int ConstraintSet_barrierDirection = 5016;

    public static final int ConstraintSet_chainUseRtl = 5017;

    public static final int ConstraintSet_constraint_referenced_ids = 5018;

    public static final int ConstraintSet_layout_constrainedHeight = 5019;

    public static final int ConstraintSet_layout_constrainedWidth = 5020;

    public static final int ConstraintSet_layout_constraintBaseline_creator = 5021;

    public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 5022;

    public static final int ConstraintSet_layout_constraintBottom_creator = 5023;

    public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 5024;

    public static final int ConstraintSet_layout_constraintBottom_toTopOf = 5025;

    public static final int ConstraintSet_layout_constraintCircle = 5026;

    public static final int ConstraintSet_layout_constraintCircleAngle = 5027;

    public static final int ConstraintSet_layout_constraintCircleRadius = 5028;

    public static final int ConstraintSet_layout_constraintDimensionRatio = 5029;

    public static final int ConstraintSet_layout_constraintEnd_toEndOf = 5030;

    public static final int ConstraintSet_layout_constraintEnd_toStartOf = 5031;

    public static final int ConstraintSet_layout_constraintGuide_begin = 5032;

    public static final int ConstraintSet_layout_constraintGuide_end = 5033;

    public static final int ConstraintSet_layout_constraintGuide_percent = 5034;

    public static final int ConstraintSet_layout_constraintHeight_default = 5035;

    public static final int ConstraintSet_layout_constraintHeight_max = 5036;

    public static final int ConstraintSet_layout_constraintHeight_min = 5037;

    public static final int ConstraintSet_layout_constraintHeight_percent = 5038;

    public static final int ConstraintSet_layout_constraintHorizontal_bias = 5039;

    public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 5040;

    public static final int ConstraintSet_layout_constraintHorizontal_weight = 5041;

    public static final int ConstraintSet_layout_constraintLeft_creator = 5042;

    public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 5043;

    public static final int ConstraintSet_layout_constraintLeft_toRightOf = 5044;

    public static final int ConstraintSet_layout_constraintRight_creator = 5045;

    public static final int ConstraintSet_layout_constraintRight_toLeftOf = 5046;

    public static final int ConstraintSet_layout_constraintRight_toRightOf = 5047;

    public static final int ConstraintSet_layout_constraintStart_toEndOf = 5048;

    public static final int ConstraintSet_layout_constraintStart_toStartOf = 5049;

    public static final int ConstraintSet_layout_constraintTop_creator = 5050;

    public static final int ConstraintSet_layout_constraintTop_toBottomOf = 5051;

    public static final int ConstraintSet_layout_constraintTop_toTopOf = 5052;

    public static final int ConstraintSet_layout_constraintVertical_bias = 5053;

    public static final int ConstraintSet_layout_constraintVertical_chainStyle = 5054;

    public static final int ConstraintSet_layout_constraintVertical_weight = 5055;

    public static final int ConstraintSet_layout_constraintWidth_default = 5056;

    public static final int ConstraintSet_layout_constraintWidth_max = 5057;

    public static final int ConstraintSet_layout_constraintWidth_min = 5058;

    public static final int ConstraintSet_layout_constraintWidth_percent = 5059;

    public static final int ConstraintSet_layout_editor_absoluteX = 5060;

    public static final int ConstraintSet_layout_editor_absoluteY = 5061;

    public static final int ConstraintSet_layout_goneMarginBottom = 5062;

    public static final int ConstraintSet_layout_goneMarginEnd = 5063;

    public static final int ConstraintSet_layout_goneMarginLeft = 5064;

    public static final int ConstraintSet_layout_goneMarginRight = 5065;

    public static final int ConstraintSet_layout_goneMarginStart = 5066;

    /**
     * ConstraintSet_layout_goneMarginTop, at 5067, is the last ConstraintSet_ value.
     * ConstraintSet_ has no layout_optimizationLevel, so its list ends one name earlier than
     * ConstraintLayout_Layout_'s. The numbers 5068 and 5069 then go to CoordinatorLayout_keylines
     * and CoordinatorLayout_statusBarBackground, which are declared after the
     * CoordinatorLayout_Layout_ fields.
     */
    public static final int ConstraintSet_layout_goneMarginTop = 5067;

    /**
     * CoordinatorLayout_Layout_ takes seven values, 5070–5076, though it is declared before the
     * two plain CoordinatorLayout_ fields that own 5068 and 5069. AppBarLayout_ and
     * CollapsingToolbarLayout_ follow the same pattern: the _Layout_ sub-group comes first in
     * source but after its parent group in number.
     */
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 5070;

    public static final int CoordinatorLayout_Layout_layout_anchor = 5071;

    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 5072;

    public static final int CoordinatorLayout_Layout_layout_behavior = 5073;

    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 5074;

    public static final int CoordinatorLayout_Layout_layout_insetEdge = 5075;

    public static final int CoordinatorLayout_Layout_layout_keyline = 5076;

    public static final int CoordinatorLayout_keylines = 5068;

    public static final int CoordinatorLayout_statusBarBackground = 5069;

    /**
     * DefaultTimeBar_ holds thirteen values, 5077–5089. Its suffixes recur in PlayerControlView_
     * and PlayerView_ at higher numbers. ad_marker_color is 5077 here, 5328 in PlayerControlView_
     * and 5348 in PlayerView_, while attr.ad_marker_color is 109. One suffix, four constants.
     */
    public static final int DefaultTimeBar_ad_marker_color = 5077;

    public static final int DefaultTimeBar_ad_marker_width = 5078;

    public static final int DefaultTimeBar_bar_height = 5079;

    public static final int DefaultTimeBar_buffered_color = 5080;

    public static final int DefaultTimeBar_played_ad_marker_color = 5081;

    public static final int DefaultTimeBar_played_color = 5082;

    public static final int DefaultTimeBar_scrubber_color = 5083;

    public static final int DefaultTimeBar_scrubber_disabled_size = 5084;

    public static final int DefaultTimeBar_scrubber_dragged_size = 5085;

    public static final int DefaultTimeBar_scrubber_drawable = 5086;

    public static final int DefaultTimeBar_scrubber_enabled_size = 5087;

    public static final int DefaultTimeBar_touch_target_height = 5088;

    public static final int DefaultTimeBar_unplayed_color = 5089;

    /**
     * DesignTheme_bottomSheetDialogTheme (5090) and DesignTheme_bottomSheetStyle (5091) recur as
     * MaterialComponentsTheme_ entries at 5208 and 5209. The gap is 118 for both names of this
     * pair; it says nothing about any other names the two groups share.
     */
    public static final int DesignTheme_bottomSheetDialogTheme = 5090;

    public static final int DesignTheme_bottomSheetStyle = 5091;

    /**
     * DrawerArrowToggle_ holds eight values, from arrowHeadLength at 5092 to thickness at 5099,
     * and ElasticCardView_ratio takes 5100 alone after it. attr has the same eight suffixes spread
     * through its alphabetical list, such as arrowHeadLength at 118 and thickness at 852, so
     * styleable groups them by owner and attr by name.
     */
    public static final int DrawerArrowToggle_arrowHeadLength = 5092;

    public static final int DrawerArrowToggle_arrowShaftLength = 5093;

    public static final int DrawerArrowToggle_barLength = 5094;

    public static final int DrawerArrowToggle_color = 5095;

    public static final int DrawerArrowToggle_drawableSize = 5096;

    public static final int DrawerArrowToggle_gapBetweenBars = 5097;

    public static final int DrawerArrowToggle_spinBars = 5098;

    public static final int DrawerArrowToggle_thickness = 5099;

    public static final int ElasticCardView_ratio = 5100;

    /**
     * FloatingActionButton_ runs from 5101 to 5113, thirteen values, and
     * FloatingActionButton_Behavior_Layout_behavior_autoHide follows at 5114. Unlike the _Layout_
     * sub-groups above, this sub-group is declared after its parent and numbered after it too, so
     * source order and numeric order agree here.
     */
    public static final int FloatingActionButton_backgroundTint = 5101;

    public static final int FloatingActionButton_backgroundTintMode = 5102;

    public static final int FloatingActionButton_borderWidth = 5103;

    public static final int FloatingActionButton_elevation = 5104;

    public static final int FloatingActionButton_fabCustomSize = 5105;

    public static final int FloatingActionButton_fabSize = 5106;

    public static final int FloatingActionButton_hideMotionSpec = 5107;

    public static final int FloatingActionButton_hoveredFocusedTranslationZ = 5108;

    public static final int FloatingActionButton_maxImageSize = 5109;

    public static final int FloatingActionButton_pressedTranslationZ = 5110;

    public static final int FloatingActionButton_rippleColor = 5111;

    public static final int FloatingActionButton_showMotionSpec = 5112;

    public static final int FloatingActionButton_useCompatPadding = 5113;

    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 5114;

    /**
     * FlowLayout_itemSpacing and FlowLayout_lineSpacing take 5115 and 5116. ChipGroup_chipSpacing
     * at 4880 and NineGridLayout_spacing at 5326 are separate fields with related suffixes.
     * attr.itemSpacing is 432 and attr.lineSpacing is 508, far apart because attr lists bare names
     * alphabetically.
     */
    public static final int FlowLayout_itemSpacing = 5115;

    public static final int FlowLayout_lineSpacing = 5116;

    /**
     * FontFamily_ holds six fontProvider names, 5117 to 5122, in the order Authority, Certs,
     * FetchStrategy, FetchTimeout, Package, Query. The group name FontFamily is also a prefix of
     * FontFamilyFont_, whose values follow at 5123. A search for FontFamily_, with the underscore,
     * separates the two.
     */
    public static final int FontFamily_fontProviderAuthority = 5117;

    public static final int FontFamily_fontProviderCerts = 5118;

    public static final int FontFamily_fontProviderFetchStrategy = 5119;

    public static final int FontFamily_fontProviderFetchTimeout = 5120;

    public static final int FontFamily_fontProviderPackage = 5121;

    public static final int FontFamily_fontProviderQuery = 5122;

    /**
     * FontFamilyFont_ has ten values: five android_ names at 5123–5127 and five plain names at
     * 5128–5132 with the same suffixes. Each plain name is exactly five above its android_ twin;
     * android_fontWeight is 5126 and fontWeight is 5131, because both halves list the same
     * suffixes in the same order.
     */
    public static final int FontFamilyFont_android_font = 5123;

    public static final int FontFamilyFont_android_fontStyle = 5124;

    public static final int FontFamilyFont_android_fontVariationSettings = 5125;

    public static final int FontFamilyFont_android_fontWeight = 5126;

    public static final int FontFamilyFont_android_ttcIndex = 5127;

    public static final int FontFamilyFont_font = 5128;

    public static final int FontFamilyFont_fontStyle = 5129;

    public static final int FontFamilyFont_fontVariationSettings = 5130;

    public static final int FontFamilyFont_fontWeight = 5131;

    public static final int FontFamilyFont_ttcIndex = 5132;

    /**
     * ForegroundLinearLayout_ (5133–5135), Fragment_ (5136–5138) and FragmentContainerView_
     * (5139–5140) are consecutive. Fragment_android_name is 5137 and
     * FragmentContainerView_android_name is 5139. Both names exist, so dropping ContainerView from
     * a reference picks the neighbouring constant instead of failing to compile.
     */
    public static final int ForegroundLinearLayout_android_foreground = 5133;

    public static final int ForegroundLinearLayout_android_foregroundGravity = 5134;

    public static final int ForegroundLinearLayout_foregroundInsidePadding = 5135;

    public static final int Fragment_android_id = 5136;

    public static final int Fragment_android_name = 5137;

    public static final int Fragment_android_tag = 5138;

    public static final int FragmentContainerView_android_name = 5139;

    public static final int FragmentContainerView_android_tag = 5140;

    /**
     * FreeCropImageView_ holds six crop names, 5141 to 5146. attr lists the same six,
     * cropBorderColor at 294 through cropStyle at 299, in the same order with nothing between
     * them, so in this pair every styleable value is a steady 4847 above its attr twin.
     */
    public static final int FreeCropImageView_cropBorderColor = 5141;

    public static final int FreeCropImageView_cropBorderWidth = 5142;

    public static final int FreeCropImageView_cropFocusHeight = 5143;

    public static final int FreeCropImageView_cropFocusWidth = 5144;

    public static final int FreeCropImageView_cropMaskColor = 5145;

    public static final int FreeCropImageView_cropStyle = 5146;

    /**
     * GradientColor_ begins here with centerColor at 5147 and centerX at 5148. The declarations
     * then switch to GradientColorItem_ at 5159 and 5160 before returning to GradientColor_ at
     * 5149. The full GradientColor_ run is 5147–5158, twelve values, and the Item pair sits just
     * above it.
     */
    public static final int GradientColor_android_centerColor = 5147;

    public static final int GradientColor_android_centerX = 5148;

    public static final int GradientColorItem_android_color = 5159;

    public static final int GradientColorItem_android_offset = 5160;
        /**
         * The GradientColor_ run resumes at centerY, 5149, one above centerX, and carries on to
         * android_type at 5158. endColor, endX and endY take 5150–5152, gradientRadius 5153, and
         * startColor, startX and startY 5154–5156, because end sorts before gradient and gradient
         * before start.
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
         * HalfCircleView_color and HalfCircleView_width take 5161 and 5162, just above
         * GradientColorItem_android_offset at 5160, which places the Item pair inside the
         * GradientColor numbering. HorizontalProgressBarWithNumber_ follows with eight progress_
         * names at 5163–5170.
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
        /**
         * HttpImageView_ holds three values, 5171–5173, and
         * LinearConstraintLayout_android_orientation takes 5174. That name is one of several
         * android_orientation fields here, alongside ConstraintLayout_Layout_ at 4930,
         * ConstraintSet_ at 5003, LinearLayoutCompat_ at 5178 and RecyclerView_ at 5416.
         */
        public static final int HttpImageView_compressSize = 5171;
        public static final int HttpImageView_failedImage = 5172;
        public static final int HttpImageView_loadImage = 5173;
        public static final int LinearConstraintLayout_android_orientation = 5174;
        /**
         * LinearLayoutCompat_ takes nine values, 5175–5183, and its _Layout_ sub-group the four
         * after them, 5184–5187. Here the sub-group follows its parent both in source and in
         * number. Layout_android_layout_gravity at 5184 and Layout_android_layout_width at 5187
         * bracket it, with height and weight between.
         */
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
        public static final int LinearLayoutCompat_Layout_android_layout_height = 5185;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 5186;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 5187;
        /**
         * ListPopupWindow_ has two offset names, dropDownHorizontalOffset at 5188 and
         * dropDownVerticalOffset at 5189. As ints they can be added or compared, but such
         * arithmetic reflects only list position. Java happily evaluates
         * R2.styleable.ListPopupWindow_android_dropDownVerticalOffset + 1 to 5190, which is
         * MaterialButton_android_insetBottom.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 5188;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 5189;
        /**
         * MaterialButton_ holds sixteen values, 5190 to 5205: four android_inset names, then
         * backgroundTint, backgroundTintMode, cornerRadius, five icon names, and the ripple and
         * stroke names. MaterialButton_cornerRadius is 5196. The bare name cornerRadius is not a
         * styleable field; it resolves only inside attr, as 289.
         */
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
        public static final int MaterialButton_strokeColor = 5204;
        public static final int MaterialButton_strokeWidth = 5205;
        /**
         * MaterialCardView_strokeColor and MaterialCardView_strokeWidth take 5206 and 5207,
         * directly after MaterialButton_strokeColor (5204) and MaterialButton_strokeWidth (5205).
         * These four stroke fields in a row differ only in their prefix, so the qualifier is the
         * whole difference between 5204 and 5206.
         */
        public static final int MaterialCardView_strokeColor = 5206;
        public static final int MaterialCardView_strokeWidth = 5207;
        /**
         * MaterialComponentsTheme_ spans thirty-two values, 5208–5239. Its textAppearance names
         * form a block of thirteen, from Body1 at 5226 to Subtitle2 at 5238. The six Headline
         * names inside it step by exactly one, so HeadlineN equals 5229 + N for N from 1 to 6.
         */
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
         * MaterialSpinner_ holds eighteen values, 5240 to 5257: isMultiple first at 5240, then
         * seventeen ms_ names. The padding names appear twice, four ms_padding_ entries at
         * 5249–5252 and four ms_popup_padding_ entries at 5253–5256, each set ordered bottom,
         * left, right, top.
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
         * MaxHeightLayout_mhl_HeightDimen and MaxHeightLayout_mhl_HeightRatio take 5258 and 5259.
         * The next declarations, MenuView_, skip to 5289, because 5260–5288 belong to MenuGroup_
         * and MenuItem_, which are declared after MenuView_.
         */
        public static final int MaxHeightLayout_mhl_HeightDimen = 5258;
        public static final int MaxHeightLayout_mhl_HeightRatio = 5259;
        /**
         * MenuView_ holds nine values, 5289–5297, and is declared before MenuGroup_ and MenuItem_
         * yet numbered after both. The three Menu groups together fill 5260–5297, thirty-eight
         * values: 6 + 23 + 9. MenuView_subMenuArrow at 5297 is the last of them, and
         * MovieRecorderView_is_open_camera carries on at 5298.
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
         * MenuGroup_ takes the six values 5260–5265, all android_ names. MenuGroup_android_id
         * (5262) is one of six fields ending in android_id, alongside
         * AnimatedStateListDrawableItem_ (4598), ConstraintSet_ (4990), MenuItem_ (5275),
         * Fragment_ (5136) and ViewStubCompat_ (5669).
         */
        public static final int MenuGroup_android_checkableBehavior = 5260;
        public static final int MenuGroup_android_enabled = 5261;
        public static final int MenuGroup_android_id = 5262;
        public static final int MenuGroup_android_menuCategory = 5263;
        public static final int MenuGroup_android_orderInCategory = 5264;
        public static final int MenuGroup_android_visible = 5265;
        /**
         * MenuItem_ spans twenty-three values, 5266 to 5288. Four plain names come before the
         * android_ names because 'ac' and 'al' sort before 'an': actionLayout 5266,
         * actionProviderClass 5267, actionViewClass 5268 and alphabeticModifiers 5269.
         * android_alphabeticShortcut then starts at 5270.
         */
        public static final int MenuItem_actionLayout = 5266;
        public static final int MenuItem_actionProviderClass = 5267;
        public static final int MenuItem_actionViewClass = 5268;
        public static final int MenuItem_alphabeticModifiers = 5269;
        public static final int MenuItem_android_alphabeticShortcut = 5270;
        public static final int MenuItem_android_checkable = 5271;
        public static final int MenuItem_android_checked = 5272;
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
        public static final int MenuItem_iconTint = 5284;
        public static final int MenuItem_iconTintMode = 5285;
        public static final int MenuItem_numericModifiers = 5286;
        public static final int MenuItem_showAsAction = 5287;
        public static final int MenuItem_tooltipText = 5288;
        /**
         * MovieRecorderView_ holds four values, 5298–5301, and MultiView_ two, 5302 and 5303.
         * MovieRecorderView_video_height (5300) and video_width (5301) pair with attr.video_height
         * at 890 and attr.video_width at 891, a gap of 4410 for both, since each pair is adjacent
         * and in the same order.
         */
        public static final int MovieRecorderView_is_open_camera = 5298;
        public static final int MovieRecorderView_record_max_time = 5299;
        public static final int MovieRecorderView_video_height = 5300;
        public static final int MovieRecorderView_video_width = 5301;
        public static final int MultiView_divideSpace = 5302;
        public static final int MultiView_placeholder = 5303;
        /**
         * NavigationView_ takes twelve values, 5304–5315: three android_ names, then elevation,
         * headerLayout, six item names and menu. NavigationView_menu (5315),
         * BottomNavigationView_menu (4821) and Toolbar_menu (5645) are three menu constants that
         * only their prefixes tell apart.
         */
        public static final int NavigationView_android_background = 5304;
        public static final int NavigationView_android_fitsSystemWindows = 5305;
        public static final int NavigationView_android_maxWidth = 5306;
        public static final int NavigationView_elevation = 5307;
        public static final int NavigationView_headerLayout = 5308;
        public static final int NavigationView_itemBackground = 5309;
        public static final int NavigationView_itemHorizontalPadding = 5310;
        public static final int NavigationView_itemIconPadding = 5311;
        public static final int NavigationView_itemIconTint = 5312;
        public static final int NavigationView_itemTextAppearance = 5313;
        public static final int NavigationView_itemTextColor = 5314;
        public static final int NavigationView_menu = 5315;
        /**
         * NewCameraView_ has six values, 5316–5321: duration_max, then five icon names. iconLeft
         * (5317) and iconRight (5319) have iconMargin (5318) between them, so the side names are
         * not adjacent, and stepping by one from left does not reach right.
         */
        public static final int NewCameraView_duration_max = 5316;
        public static final int NewCameraView_iconLeft = 5317;
        public static final int NewCameraView_iconMargin = 5318;
        public static final int NewCameraView_iconRight = 5319;
        public static final int NewCameraView_iconSize = 5320;
        public static final int NewCameraView_iconSrc = 5321;
        /**
         * The three NineGrid groups sit in a row: NineGridImageView_ at 5322–5325,
         * NineGridLayout_spacing at 5326 and NineGridView_grid_item_layout at 5327. ImageView
         * precedes Layout, which precedes View, in alphabetical order of the part after NineGrid.
         */
        public static final int NineGridImageView_imgGap = 5322;
        public static final int NineGridImageView_maxSize = 5323;
        public static final int NineGridImageView_showStyle = 5324;
        public static final int NineGridImageView_singleImgSize = 5325;
        public static final int NineGridLayout_spacing = 5326;
        public static final int NineGridView_grid_item_layout = 5327;
        /**
         * PlayerControlView_ holds twenty values, 5328 to 5347. Where it shares a suffix with
         * PlayerView_, the PlayerView_ value is higher: bar_height is 5330 here and 5351 there,
         * and show_timeout is 5344 here and 5372 there. The gaps differ, 21 and 28, because
         * PlayerView_ has extra names such as auto_show and default_artwork interleaved.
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
         * PlayerView_ spans thirty-two values, 5348–5379, the largest of the player groups. Its
         * resize_mode at 5363 is separate from AspectRatioFrameLayout_resize_mode at 4776, and
         * use_artwork and use_controller close the group at 5378 and 5379.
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
        /**
         * PopupWindow_ holds three values, 5380–5382, and
         * PopupWindowBackgroundState_state_above_anchor takes 5383. The same suffix is
         * attr.state_above_anchor at 727. AppBarLayoutStates_ holds four more state_ names at
         * 4609–4612, and none of these values coincide.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 5380;
        public static final int PopupWindow_android_popupBackground = 5381;
        public static final int PopupWindow_overlapAnchor = 5382;
        public static final int PopupWindowBackgroundState_state_above_anchor = 5383;
        /**
         * ProgressWheel_ has ten matProg_ values, 5384–5393. attr lists the same ten matProg_
         * names at 530–539 in the same order, so in this pair the offset is a steady 4854: 5384 −
         * 530 = 4854 and 5393 − 539 = 4854.
         */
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
        /**
         * QRCodeView_ holds eighteen qrcv_ values, 5394 to 5411, and attr repeats them at 617–634,
         * again at a steady offset, here 4777. qrcv_barCodeTipText (5395) comes before
         * qrcv_barcodeRectHeight (5396) because uppercase 'C' (67) sorts below lowercase 'c' (99),
         * so letter case decides their order.
         */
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
        /**
         * RatioImageView_image_ratio takes 5412, and the two RecycleListView_ padding names take
         * 5413 and 5414. RecycleListView_ and RecyclerView_ differ by one letter; Recycle sorts
         * before Recycler, which is why 5413 and 5414 precede RecyclerView_'s 5415.
         */
        public static final int RatioImageView_image_ratio = 5412;
        public static final int RecycleListView_paddingBottomNoButtons = 5413;
        public static final int RecycleListView_paddingTopNoTitle = 5414;
        /**
         * RecyclerView_ holds eleven values, 5415 to 5425: two android_ names, fastScrollEnabled
         * at 5417, four fastScroll drawable names at 5418–5421, layoutManager at 5422, then
         * reverseLayout, spanCount and stackFromEnd.
         */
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
        /**
         * Rotate3dAnimation_ takes five values, 5426–5430, and RotateLoading_ four, 5431–5434. The
         * digit in Rotate3d sorts before the letter L, so Rotate3dAnimation_ comes first. fromDeg
         * (5426) and toDeg (5430) sit at opposite ends of their group, with the pivot and rollType
         * names between them.
         */
        public static final int Rotate3dAnimation_fromDeg = 5426;
        public static final int Rotate3dAnimation_pivotX = 5427;
        public static final int Rotate3dAnimation_pivotY = 5428;
        public static final int Rotate3dAnimation_rollType = 5429;
        public static final int Rotate3dAnimation_toDeg = 5430;
        public static final int RotateLoading_loading_color = 5431;
        public static final int RotateLoading_loading_speed = 5432;
        public static final int RotateLoading_loading_width = 5433;
        public static final int RotateLoading_shadow_position = 5434;
        /**
         * Three single-entry groups follow: Scale_disappearedScale at 5435,
         * ScrimInsetsFrameLayout_insetForeground at 5436 and
         * ScrollingViewBehavior_Layout_behavior_overlapTop at 5437. Matching one of these needs no
         * range test; comparing against its one constant is enough.
         */
        public static final int Scale_disappearedScale = 5435;
        public static final int ScrimInsetsFrameLayout_insetForeground = 5436;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 5437;
        /**
         * SearchView_ holds seventeen values, 5438–5454. Four android_ names start it, then the
         * icon and hint names. SearchView_closeIcon at 5442 is a different field from
         * Chip_closeIcon at 4865 and attr.closeIcon at 243.
         */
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
        /**
         * ShapeLocker_aspect and ShapeLocker_color_line take 5455 and 5456, and SlantedTextView_
         * follows with seven slanted names at 5457–5463. Those seven suffixes match attr's 705–711
         * in order, which gives a constant offset of 4752 for this pair.
         */
        public static final int ShapeLocker_aspect = 5455;
        public static final int ShapeLocker_color_line = 5456;
        public static final int SlantedTextView_slantedAngle = 5457;
        public static final int SlantedTextView_slantedBackgroundColor = 5458;
        public static final int SlantedTextView_slantedLength = 5459;
        public static final int SlantedTextView_slantedMode = 5460;
        public static final int SlantedTextView_slantedText = 5461;
        public static final int SlantedTextView_slantedTextColor = 5462;
        public static final int SlantedTextView_slantedTextSize = 5463;
        /**
         * Snackbar_ has two style names at 5464 and 5465, and SnackbarLayout_ three at 5466–5468.
         * Snackbar_snackbarButtonStyle (5464) and MaterialComponentsTheme_snackbarButtonStyle
         * (5224) are separate constants 240 apart.
         */
        public static final int Snackbar_snackbarButtonStyle = 5464;
        public static final int Snackbar_snackbarStyle = 5465;
        public static final int SnackbarLayout_android_maxWidth = 5466;
        public static final int SnackbarLayout_elevation = 5467;
        public static final int SnackbarLayout_maxActionInlineWidth = 5468;
        /**
         * Spinner_ takes five values, 5469–5473. Spinner_popupTheme at 5473 shares its tail with
         * ActionBar_popupTheme (4566) and Toolbar_popupTheme (5648), but not its value; each of
         * the three needs its own case label in any switch that handles all of them.
         */
        public static final int Spinner_android_dropDownWidth = 5469;
        public static final int Spinner_android_entries = 5470;
        public static final int Spinner_android_popupBackground = 5471;
        public static final int Spinner_android_prompt = 5472;
        public static final int Spinner_popupTheme = 5473;
        /**
         * StarBar_ holds five values, 5474–5478: starCount, starDistance, starEmpty, starFill and
         * starSize. attr has them at 722–726, an offset of 4752, the same as for SlantedTextView_.
         * The offsets agree because both classes hold exactly ten names between the slanted set
         * and the star set.
         */
        public static final int StarBar_starCount = 5474;
        public static final int StarBar_starDistance = 5475;
        public static final int StarBar_starEmpty = 5476;
        public static final int StarBar_starFill = 5477;
        public static final int StarBar_starSize = 5478;
        /**
         * StateListDrawableItem_android_drawable is declared first but holds 5485, after the six
         * StateListDrawable_ values at 5479–5484. GradientColorItem_ and
         * AnimatedStateListDrawableItem_ show the same thing: in all three cases the Item group
         * takes the numbers just after its parent group's last value.
         */
        public static final int StateListDrawableItem_android_drawable = 5485;
        public static final int StateListDrawable_android_constantSize = 5479;
        public static final int StateListDrawable_android_dither = 5480;
        public static final int StateListDrawable_android_enterFadeDuration = 5481;
        public static final int StateListDrawable_android_exitFadeDuration = 5482;
        public static final int StateListDrawable_android_variablePadding = 5483;
        public static final int StateListDrawable_android_visible = 5484;
        /**
         * SuperTextView_ is one of the larger groups, with forty-five stv_ values from 5486 to
         * 5530. attr holds the same forty-five stv_ names at 736–780, so an offset of 4750 links
         * each pair here; stv_corner, for example, is 5487 here and 737 there.
         */
        public static final int SuperTextView_stv_autoAdjust = 5486;
        public static final int SuperTextView_stv_corner = 5487;
        public static final int SuperTextView_stv_drawableAsBackground = 5488;
        public static final int SuperTextView_stv_isShowState = 5489;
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
        public static final int SwipeMenuLayout_ios = 5531;
        public static final int SwipeMenuLayout_leftSwipe = 5532;
        public static final int SwipeMenuLayout_swipeEnable = 5533;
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
        public static final int waveSideBar_backgroundColor = 5708;
        public static final int waveSideBar_chooseTextColor = 5709;
        public static final int waveSideBar_circleRadius = 5710;
        public static final int waveSideBar_hintTextSize = 5711;
        public static final int waveSideBar_radius = 5712;
        public static final int waveSideBar_sideBarTextColor = 5713;
        public static final int waveSideBar_sideBarTextSize = 5714;
    }
    public static final class style {
        public static final int AlertDialog_AppCompat = 3955;
        public static final int AlertDialog_AppCompat_Light = 3956;
        public static final int Animation_AppCompat_Dialog = 3957;
        public static final int Animation_AppCompat_DropDownUp = 3958;
        public static final int Animation_AppCompat_Tooltip = 3959;
        public static final int Animation_Design_BottomSheetDialog = 3960;
        public static final int AppTheme = 3961;
        public static final int AppTheme_green = 3962;
        public static final int BadgeText = 3963;
        public static final int Base_AlertDialog_AppCompat = 3964;
        public static final int Base_AlertDialog_AppCompat_Light = 3965;
        public static final int Base_Animation_AppCompat_Dialog = 3966;
        public static final int Base_Animation_AppCompat_DropDownUp = 3967;
        public static final int Base_Animation_AppCompat_Tooltip = 3968;
        public static final int Base_CardView = 3969;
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
        public static final int Base_Theme_AppCompat = 4029;
        public static final int Base_Theme_AppCompat_CompactMenu = 4030;
        public static final int Base_Theme_AppCompat_Dialog = 4031;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 4032;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 4033;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 4034;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 4035;
        public static final int Base_Theme_AppCompat_Light = 4036;
    public static final int CardView = 4158;

    public static final int CardView_Dark = 4159;

    public static final int CardView_Light = 4160;

    public static final int DialogMircoTheme = 4161;

    public static final int EasyPermissions = 4162;

    public static final int EasyPermissions_Transparent = 4163;

    public static final int ExoMediaButton = 4164;

    public static final int ExoMediaButton_FastForward = 4165;

    public static final int ExoMediaButton_Next = 4166;

    public static final int ExoMediaButton_Pause = 4167;

    public static final int ExoMediaButton_Play = 4168;

    public static final int ExoMediaButton_Previous = 4169;

    public static final int ExoMediaButton_Rewind = 4170;

    public static final int ExoMediaButton_VR = 4171;

    public static final int ImagePickerTheme = 4172;

    public static final int ImagePickerThemeFullScreen = 4173;

    public static final int MainAppTheme = 4174;

    public static final int MyDialogStyle = 4175;

    public static final int Permission = 4176;

    public static final int Permission_MatchParent = 4177;

    public static final int Permission_Theme = 4178;

    public static final int Permission_Theme_Activity = 4179;

    public static final int Permission_Theme_Activity_Transparent = 4180;

    public static final int Permission_Theme_Dialog = 4181;

    public static final int Permission_Theme_Dialog_Transparent = 4182;

    public static final int Permission_Theme_Dialog_Wait = 4183;

    public static final int Permission_Widget = 4184;

    public static final int Permission_Widget_Progress = 4185;

    public static final int Permission_Widget_Progress_Wait = 4186;

    public static final int Permission_WrapContent = 4187;

    public static final int Platform_AppCompat = 4188;

    public static final int Platform_AppCompat_Light = 4189;

    public static final int Platform_MaterialComponents = 4190;

    public static final int Platform_MaterialComponents_Dialog = 4191;

    public static final int Platform_MaterialComponents_Light = 4192;

    public static final int Platform_MaterialComponents_Light_Dialog = 4193;

    public static final int Platform_ThemeOverlay_AppCompat = 4194;

    public static final int Platform_ThemeOverlay_AppCompat_Dark = 4195;

    public static final int Platform_ThemeOverlay_AppCompat_Light = 4196;

    public static final int Platform_V11_AppCompat = 4197;

    public static final int Platform_V11_AppCompat_Light = 4198;

    public static final int Platform_V14_AppCompat = 4199;

    public static final int Platform_V14_AppCompat_Light = 4200;

    public static final int Platform_V21_AppCompat = 4201;

    public static final int Platform_V21_AppCompat_Light = 4202;

    public static final int Platform_V25_AppCompat = 4203;

    public static final int Platform_V25_AppCompat_Light = 4204;

    public static final int Platform_Widget_AppCompat_Spinner = 4205;

    public static final int PopWindowAnimStyle = 4206;

    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 4207;

    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 4208;

    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 4209;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 4210;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 4211;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 4212;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 4213;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 4214;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 4215;

    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 4216;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 4217;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 4218;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 4219;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 4220;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 4221;

    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 4222;

    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 4223;

    public static final int SuperCheckboxTheme = 4224;

    public static final int TabLayoutTextStyle = 4225;

    public static final int TextAppearance_AppCompat = 4226;

    public static final int TextAppearance_AppCompat_Body1 = 4227;

    public static final int TextAppearance_AppCompat_Body2 = 4228;

    public static final int TextAppearance_AppCompat_Button = 4229;

    public static final int TextAppearance_AppCompat_Caption = 4230;

    public static final int TextAppearance_AppCompat_Display1 = 4231;

    public static final int TextAppearance_AppCompat_Display2 = 4232;

    public static final int TextAppearance_AppCompat_Display3 = 4233;

    public static final int TextAppearance_AppCompat_Display4 = 4234;

    public static final int TextAppearance_AppCompat_Headline = 4235;

    public static final int TextAppearance_AppCompat_Inverse = 4236;

    public static final int TextAppearance_AppCompat_Large = 4237;

    public static final int TextAppearance_AppCompat_Large_Inverse = 4238;

    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 4239;

    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 4240;

    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 4241;

    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 4242;

    public static final int TextAppearance_AppCompat_Medium = 4243;

    public static final int TextAppearance_AppCompat_Medium_Inverse = 4244;

    public static final int TextAppearance_AppCompat_Menu = 4245;

    public static final int TextAppearance_AppCompat_Notification = 4246;

    public static final int TextAppearance_AppCompat_Notification_Info = 4247;

    public static final int TextAppearance_AppCompat_Notification_Info_Media = 4248;

    public static final int TextAppearance_AppCompat_Notification_Line2 = 4249;

    public static final int TextAppearance_AppCompat_Notification_Line2_Media = 4250;

    public static final int TextAppearance_AppCompat_Notification_Media = 4251;

    public static final int TextAppearance_AppCompat_Notification_Time = 4252;

    public static final int TextAppearance_AppCompat_Notification_Time_Media = 4253;

    public static final int TextAppearance_AppCompat_Notification_Title = 4254;

    public static final int TextAppearance_AppCompat_Notification_Title_Media = 4255;

    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 4256;

    public static final int TextAppearance_AppCompat_SearchResult_Title = 4257;

    public static final int TextAppearance_AppCompat_Small = 4258;

    public static final int TextAppearance_AppCompat_Small_Inverse = 4259;

    public static final int TextAppearance_AppCompat_Subhead = 4260;

    public static final int TextAppearance_AppCompat_Subhead_Inverse = 4261;

    public static final int TextAppearance_AppCompat_Title = 4262;

    public static final int TextAppearance_AppCompat_Title_Inverse = 4263;

    public static final int TextAppearance_AppCompat_Tooltip = 4264;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 4265;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 4266;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 4267;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 4268;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 4269;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 4270;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 4271;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 4272;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 4273;

    public static final int TextAppearance_AppCompat_Widget_Button = 4274;

    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 4275;

    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 4276;

    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 4277;

    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 4278;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 4279;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 4280;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 4281;

    public static final int TextAppearance_AppCompat_Widget_Switch = 4282;

    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 4283;

    public static final int TextAppearance_Compat_Notification = 4284;

    public static final int TextAppearance_Compat_Notification_Info = 4285;

    public static final int TextAppearance_Compat_Notification_Info_Media = 4286;

    public static final int TextAppearance_Compat_Notification_Line2 = 4287;

    public static final int TextAppearance_Compat_Notification_Line2_Media = 4288;

    public static final int TextAppearance_Compat_Notification_Media = 4289;

    public static final int TextAppearance_Compat_Notification_Time = 4290;

    public static final int TextAppearance_Compat_Notification_Time_Media = 4291;

    public static final int TextAppearance_Compat_Notification_Title = 4292;

    public static final int TextAppearance_Compat_Notification_Title_Media = 4293;

    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 4294;

    public static final int TextAppearance_Design_Counter = 4295;

    public static final int TextAppearance_Design_Counter_Overflow = 4296;

    public static final int TextAppearance_Design_Error = 4297;

    public static final int TextAppearance_Design_HelperText = 4298;

    public static final int TextAppearance_Design_Hint = 4299;

    public static final int TextAppearance_Design_Snackbar_Message = 4300;

    public static final int TextAppearance_Design_Tab = 4301;

    public static final int TextAppearance_MaterialComponents_Body1 = 4302;

    public static final int TextAppearance_MaterialComponents_Body2 = 4303;

    public static final int TextAppearance_MaterialComponents_Button = 4304;

    public static final int TextAppearance_MaterialComponents_Caption = 4305;

    public static final int TextAppearance_MaterialComponents_Chip = 4306;

    public static final int TextAppearance_MaterialComponents_Headline1 = 4307;

    public static final int TextAppearance_MaterialComponents_Headline2 = 4308;

    public static final int TextAppearance_MaterialComponents_Headline3 = 4309;

    public static final int TextAppearance_MaterialComponents_Headline4 = 4310;

    public static final int TextAppearance_MaterialComponents_Headline5 = 4311;

    public static final int TextAppearance_MaterialComponents_Headline6 = 4312;

    public static final int TextAppearance_MaterialComponents_Overline = 4313;

    public static final int TextAppearance_MaterialComponents_Subtitle1 = 4314;

    public static final int TextAppearance_MaterialComponents_Subtitle2 = 4315;

    public static final int TextAppearance_MaterialComponents_Tab = 4316;

    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 4037;

    public static final int Base_Theme_AppCompat_Light_Dialog = 4038;

    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 4039;

    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 4040;

    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 4041;

    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 4042;

    public static final int Base_Theme_MaterialComponents = 4043;

    public static final int Base_Theme_MaterialComponents_Bridge = 4044;

    public static final int Base_Theme_MaterialComponents_CompactMenu = 4045;

    public static final int Base_Theme_MaterialComponents_Dialog = 4046;

    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 4047;

    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 4048;

    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 4049;

    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 4050;

    public static final int Base_Theme_MaterialComponents_Light = 4051;

    public static final int Base_Theme_MaterialComponents_Light_Bridge = 4052;

    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 4053;

    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4054;

    public static final int Base_Theme_MaterialComponents_Light_Dialog = 4055;

    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 4056;

    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 4057;

    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 4058;

    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 4059;

    public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 4060;

    public static final int Base_V11_Theme_AppCompat_Dialog = 4061;

    public static final int Base_V11_Theme_AppCompat_Light_Dialog = 4062;

    public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 4063;

    public static final int Base_V12_Widget_AppCompat_EditText = 4064;

    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 4065;

    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 4066;

    public static final int Base_V14_Theme_MaterialComponents = 4067;

    public static final int Base_V14_Theme_MaterialComponents_Bridge = 4068;

    public static final int Base_V14_Theme_MaterialComponents_Dialog = 4069;

    public static final int Base_V14_Theme_MaterialComponents_Light = 4070;

    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 4071;

    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4072;

    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 4073;

    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 4074;

    public static final int Base_V21_Theme_AppCompat = 4075;

    public static final int Base_V21_Theme_AppCompat_Dialog = 4076;

    public static final int Base_V21_Theme_AppCompat_Light = 4077;

    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 4078;

    public static final int Base_V22_Theme_AppCompat = 4079;

    public static final int Base_V22_Theme_AppCompat_Light = 4080;

    public static final int Base_V23_Theme_AppCompat = 4081;

    public static final int Base_V23_Theme_AppCompat_Light = 4082;

    public static final int Base_V26_Theme_AppCompat = 4083;

    public static final int Base_V26_Theme_AppCompat_Light = 4084;

    public static final int Base_V26_Widget_AppCompat_Toolbar = 4085;

    public static final int Base_V28_Theme_AppCompat = 4086;

    public static final int Base_V28_Theme_AppCompat_Light = 4087;

    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 4088;

    public static final int Base_V7_Theme_AppCompat = 4089;

    public static final int Base_V7_Theme_AppCompat_Dialog = 4090;

    public static final int Base_V7_Theme_AppCompat_Light = 4091;

    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 4092;

    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 4093;

    public static final int Base_V7_Widget_AppCompat_EditText = 4094;

    public static final int Base_V7_Widget_AppCompat_Toolbar = 4095;

    public static final int Base_Widget_AppCompat_ActionBar = 4096;

    public static final int Base_Widget_AppCompat_ActionBar_Solid = 4097;

    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 4098;

    public static final int Base_Widget_AppCompat_ActionBar_TabText = 4099;

    public static final int Base_Widget_AppCompat_ActionBar_TabView = 4100;

    public static final int Base_Widget_AppCompat_ActionButton = 4101;

    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 4102;

    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 4103;

    public static final int Base_Widget_AppCompat_ActionMode = 4104;

    public static final int Base_Widget_AppCompat_ActivityChooserView = 4105;

    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 4106;

    public static final int Base_Widget_AppCompat_Button = 4107;

    public static final int Base_Widget_AppCompat_ButtonBar = 4108;

    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 4109;

    public static final int Base_Widget_AppCompat_Button_Borderless = 4110;

    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 4111;

    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 4112;

    public static final int Base_Widget_AppCompat_Button_Colored = 4113;

    public static final int Base_Widget_AppCompat_Button_Small = 4114;

    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 4115;

    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 4116;

    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 4117;

    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 4118;

    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 4119;

    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 4120;

    public static final int Base_Widget_AppCompat_EditText = 4121;

    public static final int Base_Widget_AppCompat_ImageButton = 4122;

    public static final int Base_Widget_AppCompat_Light_ActionBar = 4123;

    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 4124;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 4125;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 4126;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 4127;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 4128;

    public static final int Base_Widget_AppCompat_Light_PopupMenu = 4129;

    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 4130;

    public static final int Base_Widget_AppCompat_ListMenuView = 4131;

    public static final int Base_Widget_AppCompat_ListPopupWindow = 4132;

    public static final int Base_Widget_AppCompat_ListView = 4133;

    public static final int Base_Widget_AppCompat_ListView_DropDown = 4134;

    public static final int Base_Widget_AppCompat_ListView_Menu = 4135;

    public static final int Base_Widget_AppCompat_PopupMenu = 4136;

    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 4137;

    public static final int Base_Widget_AppCompat_PopupWindow = 4138;

    public static final int Base_Widget_AppCompat_ProgressBar = 4139;

    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 4140;

    public static final int Base_Widget_AppCompat_RatingBar = 4141;

    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 4142;

    public static final int Base_Widget_AppCompat_RatingBar_Small = 4143;

    public static final int Base_Widget_AppCompat_SearchView = 4144;

    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 4145;

    public static final int Base_Widget_AppCompat_SeekBar = 4146;

    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 4147;

    public static final int Base_Widget_AppCompat_Spinner = 4148;

    public static final int Base_Widget_AppCompat_Spinner_Underlined = 4149;

    public static final int Base_Widget_AppCompat_TextView = 4150;

    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 4151;

    public static final int Base_Widget_AppCompat_Toolbar = 4152;

    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 4153;

    public static final int Base_Widget_Design_TabLayout = 4154;

    public static final int Base_Widget_MaterialComponents_Chip = 4155;

    public static final int Base_Widget_MaterialComponents_TextInputEditText = 4156;

    public static final int Base_Widget_MaterialComponents_TextInputLayout = 4157;
    }
    public static final class string {
        public static final int LOADING=0x00000dad;
        public static final int UMAppUpdate=0x00000dae;
        public static final int UMBreak_Network=0x00000daf;
        public static final int UMDialog_InstallAPK=0x00000db0;
        public static final int UMGprsCondition=0x00000db1;
        public static final int UMIgnore=0x00000db2;
        public static final int UMNewVersion=0x00000db3;
        public static final int UMNotNow=0x00000db4;
        public static final int UMTargetSize=0x00000db5;
        public static final int UMToast_IsUpdating=0x00000db6;
        public static final int UMUpdateCheck=0x00000db7;
        public static final int UMUpdateContent=0x00000db8;
        public static final int UMUpdateNow=0x00000db9;
        public static final int UMUpdateSize=0x00000dba;
        public static final int UMUpdateTitle=0x00000dbb;
        public static final int abc_action_bar_home_description=0x00000dbc;
        public static final int abc_action_bar_home_description_format=0x00000dbd;
        public static final int abc_action_bar_home_subtitle_description_format=0x00000dbe;
        public static final int abc_action_bar_up_description=0x00000dbf;
        public static final int abc_action_menu_overflow_description=0x00000dc0;
        public static final int abc_action_mode_done=0x00000dc1;
        public static final int abc_activity_chooser_view_see_all=0x00000dc2;
        public static final int abc_activitychooserview_choose_application=0x00000dc3;
        public static final int abc_capital_off=0x00000dc4;
        public static final int abc_capital_on=0x00000dc5;
        public static final int abc_font_family_body_1_material=0x00000dc6;
        public static final int abc_font_family_body_2_material=0x00000dc7;
        public static final int abc_font_family_button_material=0x00000dc8;
        public static final int abc_font_family_caption_material=0x00000dc9;
        public static final int abc_font_family_display_1_material=0x00000dca;
        public static final int abc_font_family_display_2_material=0x00000dcb;
        public static final int abc_font_family_display_3_material=0x00000dcc;
        public static final int abc_font_family_display_4_material=0x00000dcd;
        public static final int abc_font_family_headline_material=0x00000dce;
        public static final int abc_font_family_menu_material=0x00000dcf;
        public static final int abc_font_family_subhead_material=0x00000dd0;
        public static final int abc_font_family_title_material=0x00000dd1;
        public static final int abc_menu_alt_shortcut_label=0x00000dd2;
        public static final int abc_menu_ctrl_shortcut_label=0x00000dd3;
        public static final int abc_menu_delete_shortcut_label=0x00000dd4;
        public static final int abc_menu_enter_shortcut_label=0x00000dd5;
        public static final int abc_menu_function_shortcut_label=0x00000dd6;
        public static final int abc_menu_meta_shortcut_label=0x00000dd7;
        public static final int abc_menu_shift_shortcut_label=0x00000dd8;
        public static final int abc_menu_space_shortcut_label=0x00000dd9;
        public static final int abc_menu_sym_shortcut_label=0x00000dda;
        public static final int abc_prepend_shortcut_label=0x00000ddb;
        public static final int abc_search_hint=0x00000ddc;
        public static final int abc_searchview_description_clear=0x00000ddd;
        public static final int abc_searchview_description_query=0x00000dde;
        public static final int abc_searchview_description_search=0x00000ddf;
        public static final int abc_searchview_description_submit=0x00000de0;
        public static final int abc_searchview_description_voice=0x00000de1;
        public static final int abc_shareactionprovider_share_with=0x00000de2;
        public static final int abc_shareactionprovider_share_with_application=0x00000de3;
        public static final int abc_toolbar_collapse_description=0x00000de4;
        public static final int activity_login_auto_btn=0x00000de5;
        public static final int activity_login_btn=0x00000de6;
        public static final int activity_login_forgetPwd_tv=0x00000de7;
        public static final int activity_login_foundPwd_btn=0x00000de8;
        public static final int activity_login_pwd_editext=0x00000de9;
        public static final int activity_login_pwd_editext_hint=0x00000dea;
        public static final int activity_login_regist_tv=0x00000deb;
        public static final int activity_login_user_editext=0x00000dec;
        public static final int activity_login_user_editext_hint=0x00000ded;
        public static final int activity_sign=0x00000dee;
        public static final int activity_sign_absence=0x00000def;
        public static final int activity_sign_late=0x00000df0;
        public static final int activity_sign_leave=0x00000df1;
        public static final int activity_sign_signed=0x00000df2;
        public static final int app_name=0x00000df3;
        public static final int appbar_scrolling_view_behavior=0x00000df4;
        public static final int base_exam_url=0x00000df5;
        public static final int base_ggk_url=0x00000df6;
        public static final int base_icve_url=0x00000df7;
        public static final int base_mooc_url=0x00000df8;
        public static final int base_security_url=0x00000df9;
        public static final int base_zjy_url=0x00000dfa;
        public static final int basepopup_error_decorview=0x00000dfb;
        public static final int basepopup_error_destroyed=0x00000dfc;
        public static final int basepopup_error_non_act_context=0x00000dfd;
        public static final int basepopup_error_thread=0x00000dfe;
        public static final int basepopup_has_been_shown=0x00000dff;
        public static final int basepopup_host=0x00000e00;
        public static final int basepopup_shown_successful=0x00000e01;
        public static final int basepopup_window_not_prepare=0x00000e02;
        public static final int basepopup_window_prepared=0x00000e03;
        public static final int bottom_sheet_behavior=0x00000e04;
        public static final int calendar_behavior=0x00000e05;
        public static final int can_not_play=0x00000e06;
        public static final int cancel=0x00000e07;
        public static final int character_counter_content_description=0x00000e08;
        public static final int character_counter_pattern=0x00000e09;
        public static final int confirm=0x00000e0a;
        public static final int customactivityoncrash_error_activity_close_app=0x00000e0b;
        public static final int customactivityoncrash_error_activity_error_details=0x00000e0c;
        public static final int customactivityoncrash_error_activity_error_details_clipboard_label=0x00000e0d;
        public static final int customactivityoncrash_error_activity_error_details_close=0x00000e0e;
        public static final int customactivityoncrash_error_activity_error_details_copied=0x00000e0f;
        public static final int customactivityoncrash_error_activity_error_details_copy=0x00000e10;
        public static final int customactivityoncrash_error_activity_error_details_title=0x00000e11;
        public static final int customactivityoncrash_error_activity_error_occurred_explanation=0x00000e12;
        public static final int customactivityoncrash_error_activity_restart_app=0x00000e13;
        public static final int default_progressbar=0x00000e14;
        public static final int dialog_cancel=0x00000e15;
        public static final int dialog_default_title=0x00000e16;
        public static final int dialog_loading=0x00000e17;
        public static final int dialog_ok=0x00000e18;
        public static final int dialog_unlivad_text=0x00000e19;
        public static final int end=0x00000e1a;
        public static final int exo_controls_fastforward_description=0x00000e1b;
        public static final int exo_controls_fullscreen_description=0x00000e1c;
        public static final int exo_controls_hide=0x00000e1d;
        public static final int exo_controls_next_description=0x00000e1e;
        public static final int exo_controls_pause_description=0x00000e1f;
        public static final int exo_controls_play_description=0x00000e20;
        public static final int exo_controls_previous_description=0x00000e21;
        public static final int exo_controls_repeat_all_description=0x00000e22;
        public static final int exo_controls_repeat_off_description=0x00000e23;
        public static final int exo_controls_repeat_one_description=0x00000e24;
        public static final int exo_controls_rewind_description=0x00000e25;
        public static final int exo_controls_show=0x00000e26;
        public static final int exo_controls_shuffle_off_description=0x00000e27;
        public static final int exo_controls_shuffle_on_description=0x00000e28;
        public static final int exo_controls_stop_description=0x00000e29;
        public static final int exo_controls_vr_description=0x00000e2a;
        public static final int exo_download_completed=0x00000e2b;
        public static final int exo_download_description=0x00000e2c;
        public static final int exo_download_downloading=0x00000e2d;
        public static final int exo_download_failed=0x00000e2e;
        public static final int exo_download_notification_channel_name=0x00000e2f;
        public static final int exo_download_removing=0x00000e30;
        public static final int exo_item_list=0x00000e31;
        public static final int exo_track_bitrate=0x00000e32;
        public static final int exo_track_mono=0x00000e33;
        public static final int exo_track_resolution=0x00000e34;
        public static final int exo_track_role_alternate=0x00000e35;
        public static final int exo_track_role_closed_captions=0x00000e36;
        public static final int exo_track_role_commentary=0x00000e37;
        public static final int exo_track_role_supplementary=0x00000e38;
        public static final int exo_track_selection_auto=0x00000e39;
        public static final int exo_track_selection_none=0x00000e3a;
        public static final int exo_track_selection_title_audio=0x00000e3b;
        public static final int exo_track_selection_title_text=0x00000e3c;
        public static final int exo_track_selection_title_video=0x00000e3d;
        public static final int exo_track_stereo=0x00000e3e;
        public static final int exo_track_surround=0x00000e3f;
        public static final int exo_track_surround_5_point_1=0x00000e40;
        public static final int exo_track_surround_7_point_1=0x00000e41;
        public static final int exo_track_unknown=0x00000e42;
        public static final int fab_transformation_scrim_behavior=0x00000e43;
        public static final int fab_transformation_sheet_behavior=0x00000e44;
        public static final int file_over_size=0x00000e45;
        public static final int file_over_size_new=0x00000e46;
        public static final int forbid_read=0x00000e47;
        public static final int fragmentation_stack_help=0x00000e48;
        public static final int fragmentation_stack_view=0x00000e49;
        public static final int giraffe_player_url_empty=0x00000e4a;
        public static final int gravity_center=0x00000e4b;
        public static final int gravity_left=0x00000e4c;
        public static final int gravity_right=0x00000e4d;
        public static final int hide_bottom_view_on_scroll_behavior=0x00000e4e;
        public static final int hms_abort=0x00000e4f;
        public static final int hms_abort_message=0x00000e50;
        public static final int hms_bindfaildlg_message=0x00000e51;
        public static final int hms_bindfaildlg_title=0x00000e52;
        public static final int hms_cancel=0x00000e53;
        public static final int hms_check_failure=0x00000e54;
        public static final int hms_check_no_update=0x00000e55;
        public static final int hms_checking=0x00000e56;
        public static final int hms_confirm=0x00000e57;
        public static final int hms_download_failure=0x00000e58;
        public static final int hms_download_no_space=0x00000e59;
        public static final int hms_download_retry=0x00000e5a;
        public static final int hms_downloading=0x00000e5b;
        public static final int hms_downloading_loading=0x00000e5c;
        public static final int hms_downloading_new=0x00000e5d;
        public static final int hms_gamebox_name=0x00000e5e;
        public static final int hms_install=0x00000e5f;
        public static final int hms_install_message=0x00000e60;
        public static final int hms_push_channel=0x00000e61;
        public static final int hms_retry=0x00000e62;
        public static final int hms_update=0x00000e63;
        public static final int hms_update_message=0x00000e64;
        public static final int hms_update_message_new=0x00000e65;
        public static final int hms_update_title=0x00000e66;
        public static final int icon=0x00000e67;
        public static final int icon_active=0x00000e68;
        public static final int icon_add=0x00000e69;
        public static final int icon_arrow_right=0x00000e6a;
        public static final int icon_back=0x00000e6b;
        public static final int icon_circle_ring=0x00000e6c;
        public static final int icon_computer=0x00000e6d;
        public static final int icon_course_active=0x00000e6e;
        public static final int icon_course_assignment=0x00000e6f;
        public static final int icon_course_discussion=0x00000e70;
        public static final int icon_course_setting=0x00000e71;
        public static final int icon_course_statistics=0x00000e72;
        public static final int icon_course_student=0x00000e73;
        public static final int icon_course_ware=0x00000e74;
        public static final int icon_course_ware_hover=0x00000e75;
        public static final int icon_download=0x00000e76;
        public static final int icon_eraser=0x00000e77;
        public static final int icon_error_book=0x00000e78;
        public static final int icon_face=0x00000e79;
        public static final int icon_feedback=0x00000e7a;
        public static final int icon_found=0x00000e7b;
        public static final int icon_found_hover=0x00000e7c;
        public static final int icon_home=0x00000e7d;
        public static final int icon_home_best_answer=0x00000e7e;
        public static final int icon_home_hover=0x00000e7f;
        public static final int icon_home_invite=0x00000e80;
        public static final int icon_home_scan=0x00000e81;
        public static final int icon_image=0x00000e82;
        public static final int icon_inner_ring=0x00000e83;
        public static final int icon_invite=0x00000e84;
        public static final int icon_me=0x00000e85;
        public static final int icon_me_hover=0x00000e86;
        public static final int icon_message=0x00000e87;
        public static final int icon_message_hover=0x00000e88;
        public static final int icon_pen=0x00000e89;
        public static final int icon_roate_right=0x00000e8a;
        public static final int icon_save=0x00000e8b;
        public static final int icon_setting=0x00000e8c;
        public static final int icon_socket_linked=0x00000e8d;
        public static final int icon_socket_not_linked=0x00000e8e;
        public static final int icon_teach_tools=0x00000e8f;
        public static final int icon_video_connect=0x00000e90;
        public static final int icon_video_record=0x00000e91;
        public static final int icon_video_remote=0x00000e92;
        public static final int icon_white_board=0x00000e93;
        public static final int icon_wifi_breaked=0x00000e94;
        public static final int icon_wifi_linked=0x00000e95;
        public static final int ijkplayer_dummy=0x00000e96;
        public static final int ip_all_images=0x00000e97;
        public static final int ip_cancel=0x00000e98;
        public static final int ip_complete=0x00000e99;
        public static final int ip_folder_image_count=0x00000e9a;
        public static final int ip_need_to_del=0x00000e9b;
        public static final int ip_origin=0x00000e9c;
        public static final int ip_origin_size=0x00000e9d;
        public static final int ip_photo_crop=0x00000e9e;
        public static final int ip_preview=0x00000e9f;
        public static final int ip_preview_count=0x00000ea0;
        public static final int ip_preview_image_count=0x00000ea1;
        public static final int ip_select_complete=0x00000ea2;
        public static final int ip_select_limit=0x00000ea3;
        public static final int ip_str_capture=0x00000ea4;
        public static final int ip_str_choose=0x00000ea5;
        public static final int ip_str_confirm=0x00000ea6;
        public static final int ip_str_no_camera=0x00000ea7;
        public static final int ip_str_no_camera_permission=0x00000ea8;
        public static final int ip_str_no_permission=0x00000ea9;
        public static final int ip_str_picture=0x00000eaa;
        public static final int ip_str_tips=0x00000eab;
        public static final int jump_ad=0x00000eac;
        public static final int loadViewTipString=0x00000ead;
        public static final int lockscreen_access_pattern_cell_added=0x00000eae;
        public static final int lockscreen_access_pattern_cleared=0x00000eaf;
        public static final int lockscreen_access_pattern_detected=0x00000eb0;
        public static final int lockscreen_access_pattern_start=0x00000eb1;
        public static final int mtrl_chip_close_icon_content_description=0x00000eb2;
        public static final int no_net=0x00000eb3;
        public static final int no_url=0x00000eb4;
        public static final int not_exist_file=0x00000eb5;
        public static final int not_support=0x00000eb6;
        public static final int not_support_check=0x00000eb7;
        public static final int not_zjy_user=0x00000eb8;
        public static final int open_zjy_tips=0x00000eb9;
        public static final int password_toggle_content_description=0x00000eba;
        public static final int path_password_eye=0x00000ebb;
        public static final int path_password_eye_mask_strike_through=0x00000ebc;
        public static final int path_password_eye_mask_visible=0x00000ebd;
        public static final int path_password_strike_through=0x00000ebe;
        public static final int permission_name_activity_recognition=0x00000ebf;
        public static final int permission_name_calendar=0x00000ec0;
        public static final int permission_name_call_log=0x00000ec1;
        public static final int permission_name_camera=0x00000ec2;
        public static final int permission_name_contacts=0x00000ec3;
        public static final int permission_name_location=0x00000ec4;
        public static final int permission_name_microphone=0x00000ec5;
        public static final int permission_name_phone=0x00000ec6;
        public static final int permission_name_sensors=0x00000ec7;
        public static final int permission_name_sms=0x00000ec8;
        public static final int permission_name_storage=0x00000ec9;
        public static final int permission_requesting=0x00000eca;
        public static final int pickerview_cancel=0x00000ecb;
        public static final int pickerview_day=0x00000ecc;
        public static final int pickerview_hours=0x00000ecd;
        public static final int pickerview_minutes=0x00000ece;
        public static final int pickerview_month=0x00000ecf;
        public static final int pickerview_seconds=0x00000ed0;
        public static final int pickerview_submit=0x00000ed1;
        public static final int pickerview_year=0x00000ed2;
        public static final int rationale_ask_again=0x00000ed3;
        public static final int rm_cancel=0x00000ed4;
        public static final int rm_set=0x00000ed5;
        public static final int rm_set_permission=0x00000ed6;
        public static final int rm_warn_allow_record_video_permissions=0x00000ed7;
        public static final int search_menu_title=0x00000ed8;
        public static final int small_problem=0x00000ed9;
        public static final int ssdk_alipay=0x00000eda;
        public static final int ssdk_alipay_client_inavailable=0x00000edb;
        public static final int ssdk_baidutieba=0x00000edc;
        public static final int ssdk_baidutieba_client_inavailable=0x00000edd;
        public static final int ssdk_bluetooth=0x00000ede;
        public static final int ssdk_douban=0x00000edf;
        public static final int ssdk_dropbox=0x00000ee0;
        public static final int ssdk_email=0x00000ee1;
        public static final int ssdk_evernote=0x00000ee2;
        public static final int ssdk_facebook=0x00000ee3;
        public static final int ssdk_facebookmessenger=0x00000ee4;
        public static final int ssdk_facebookmessenger_client_inavailable=0x00000ee5;
        public static final int ssdk_flickr=0x00000ee6;
        public static final int ssdk_foursquare=0x00000ee7;
        public static final int ssdk_google_plus_client_inavailable=0x00000ee8;
        public static final int ssdk_googleplus=0x00000ee9;
        public static final int ssdk_instagram=0x00000eea;
        public static final int ssdk_instagram_client_inavailable=0x00000eeb;
        public static final int ssdk_instapager_email_or_password_incorrect=0x00000eec;
        public static final int ssdk_instapager_login_html=0x00000eed;
        public static final int ssdk_instapaper=0x00000eee;
        public static final int ssdk_instapaper_email=0x00000eef;
        public static final int ssdk_instapaper_login=0x00000ef0;
        public static final int ssdk_instapaper_logining=0x00000ef1;
        public static final int ssdk_instapaper_pwd=0x00000ef2;
        public static final int ssdk_kaixin=0x00000ef3;
        public static final int ssdk_kakaostory=0x00000ef4;
        public static final int ssdk_kakaostory_client_inavailable=0x00000ef5;
        public static final int ssdk_kakaotalk=0x00000ef6;
        public static final int ssdk_kakaotalk_client_inavailable=0x00000ef7;
        public static final int ssdk_laiwang=0x00000ef8;
        public static final int ssdk_laiwang_client_inavailable=0x00000ef9;
        public static final int ssdk_laiwangmoments=0x00000efa;
        public static final int ssdk_line=0x00000efb;
        public static final int ssdk_line_client_inavailable=0x00000efc;
        public static final int ssdk_linkedin=0x00000efd;
        public static final int ssdk_mingdao=0x00000efe;
        public static final int ssdk_mingdao_share_content=0x00000eff;
        public static final int ssdk_neteasemicroblog=0x00000f00;
        public static final int ssdk_oks_cancel=0x00000f01;
        public static final int ssdk_oks_confirm=0x00000f02;
        public static final int ssdk_oks_contacts=0x00000f03;
        public static final int ssdk_oks_multi_share=0x00000f04;
        public static final int ssdk_oks_pull_to_refresh=0x00000f05;
        public static final int ssdk_oks_refreshing=0x00000f06;
        public static final int ssdk_oks_release_to_refresh=0x00000f07;
        public static final int ssdk_oks_share=0x00000f08;
        public static final int ssdk_oks_share_canceled=0x00000f09;
        public static final int ssdk_oks_share_completed=0x00000f0a;
        public static final int ssdk_oks_share_failed=0x00000f0b;
        public static final int ssdk_oks_sharing=0x00000f0c;
        public static final int ssdk_pinterest=0x00000f0d;
        public static final int ssdk_pinterest_client_inavailable=0x00000f0e;
        public static final int ssdk_pocket=0x00000f0f;
        public static final int ssdk_qq=0x00000f10;
        public static final int ssdk_qq_client_inavailable=0x00000f11;
        public static final int ssdk_qzone=0x00000f12;
        public static final int ssdk_renren=0x00000f13;
        public static final int ssdk_share_to_baidutieba=0x00000f14;
        public static final int ssdk_share_to_mingdao=0x00000f15;
        public static final int ssdk_share_to_qq=0x00000f16;
        public static final int ssdk_share_to_qzone=0x00000f17;
        public static final int ssdk_share_to_qzone_default=0x00000f18;
        public static final int ssdk_shortmessage=0x00000f19;
        public static final int ssdk_sinaweibo=0x00000f1a;
        public static final int ssdk_sohumicroblog=0x00000f1b;
        public static final int ssdk_sohusuishenkan=0x00000f1c;
        public static final int ssdk_tencentweibo=0x00000f1d;
        public static final int ssdk_tumblr=0x00000f1e;
        public static final int ssdk_twitter=0x00000f1f;
        public static final int ssdk_use_login_button=0x00000f20;
        public static final int ssdk_vkontakte=0x00000f21;
        public static final int ssdk_website=0x00000f22;
        public static final int ssdk_wechat=0x00000f23;
        public static final int ssdk_wechat_client_inavailable=0x00000f24;
        public static final int ssdk_wechatfavorite=0x00000f25;
        public static final int ssdk_wechatmoments=0x00000f26;
        public static final int ssdk_weibo_oauth_regiseter=0x00000f27;
        public static final int ssdk_weibo_upload_content=0x00000f28;
        public static final int ssdk_whatsapp=0x00000f29;
        public static final int ssdk_whatsapp_client_inavailable=0x00000f2a;
        public static final int ssdk_yixin=0x00000f2b;
        public static final int ssdk_yixin_client_inavailable=0x00000f2c;
        public static final int ssdk_yixinmoments=0x00000f2d;
        public static final int ssdk_youdao=0x00000f2e;
        public static final int status_bar_notification_info_overflow=0x00000f2f;
        public static final int system_default_channel=0x00000f30;
        public static final int test_commitment=0x00000f31;
        public static final int tips_not_wifi=0x00000f32;
        public static final int tips_not_wifi_cancel=0x00000f33;
        public static final int tips_not_wifi_confirm=0x00000f34;
        public static final int title_settings_dialog=0x00000f35;
        public static final int tvLoadingtxt=0x00000f36;
        public static final int umeng_common_action_cancel=0x00000f37;
        public static final int umeng_common_action_continue=0x00000f38;
        public static final int umeng_common_action_info_exist=0x00000f39;
        public static final int umeng_common_action_pause=0x00000f3a;
        public static final int umeng_common_download_failed=0x00000f3b;
        public static final int umeng_common_download_finish=0x00000f3c;
        public static final int umeng_common_download_notification_prefix=0x00000f3d;
        public static final int umeng_common_icon=0x00000f3e;
        public static final int umeng_common_info_interrupt=0x00000f3f;
        public static final int umeng_common_network_break_alert=0x00000f40;
        public static final int umeng_common_patch_finish=0x00000f41;
        public static final int umeng_common_pause_notification_prefix=0x00000f42;
        public static final int umeng_common_silent_download_finish=0x00000f43;
        public static final int umeng_common_start_download_notification=0x00000f44;
        public static final int umeng_common_start_patch_notification=0x00000f45;
        public static final int umeng_socialize_sharetodouban=0x00000f46;
        public static final int umeng_socialize_sharetolinkin=0x00000f47;
        public static final int umeng_socialize_sharetorenren=0x00000f48;
        public static final int umeng_socialize_sharetosina=0x00000f49;
        public static final int umeng_socialize_sharetotencent=0x00000f4a;
        public static final int umeng_socialize_sharetotwitter=0x00000f4b;
        public static final int upsdk_app_dl_installing=0x00000f4c;
        public static final int upsdk_app_download_info_new=0x00000f4d;
        public static final int upsdk_app_size=0x00000f4e;
        public static final int upsdk_app_version=0x00000f4f;
        public static final int upsdk_cancel=0x00000f50;
        public static final int upsdk_checking_update_prompt=0x00000f51;
        public static final int upsdk_choice_update=0x00000f52;
        public static final int upsdk_connect_server_fail_prompt_toast=0x00000f53;
        public static final int upsdk_detail=0x00000f54;
        public static final int upsdk_getting_message_fail_prompt_toast=0x00000f55;
        public static final int upsdk_install=0x00000f56;
        public static final int upsdk_no_available_network_prompt_toast=0x00000f57;
        public static final int upsdk_ota_app_name=0x00000f58;
        public static final int upsdk_ota_cancel=0x00000f59;
        public static final int upsdk_ota_force_cancel_new=0x00000f5a;
        public static final int upsdk_ota_notify_updatebtn=0x00000f5b;
        public static final int upsdk_ota_title=0x00000f5c;
        public static final int upsdk_storage_utils=0x00000f5d;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex=0x00000f5e;
        public static final int upsdk_third_app_dl_install_failed=0x00000f5f;
        public static final int upsdk_third_app_dl_sure_cancel_download=0x00000f60;
        public static final int upsdk_update_check_no_new_version=0x00000f61;
        public static final int upsdk_updating=0x00000f62;
        public static final int vw_all=0x00000f63;
        public static final int vw_confirm=0x00000f64;
        public static final int vw_no_audio_app=0x00000f65;
        public static final int vw_no_audio_play_app=0x00000f66;
        public static final int vw_no_photo_app=0x00000f67;
        public static final int vw_no_video_app=0x00000f68;
        public static final int vw_no_video_play_app=0x00000f69;
        public static final int vw_rationale_storage=0x00000f6a;
        public static final int vw_record_audio=0x00000f6b;
        public static final int vw_up_to_max=0x00000f6c;
        public static final int xlistview_footer_hint_normal=0x00000f6d;
        public static final int xlistview_footer_hint_ready=0x00000f6e;
        public static final int xlistview_header_hint_loading=0x00000f6f;
        public static final int xlistview_header_hint_normal=0x00000f70;
        public static final int xlistview_header_hint_ready=0x00000f71;
        public static final int xlistview_header_last_time=0x00000f72;
    }
    public static final class dimen {
        public static final int abc_action_bar_content_inset_material = 1252;
        public static final int abc_action_bar_content_inset_with_nav = 1253;
        public static final int abc_action_bar_default_height_material = 1254;
        public static final int abc_action_bar_default_padding_end_material = 1255;
        public static final int abc_action_bar_default_padding_start_material = 1256;
        public static final int abc_action_bar_elevation_material = 1257;
        public static final int abc_action_bar_icon_vertical_padding_material = 1258;
        public static final int abc_action_bar_overflow_padding_end_material = 1259;
        public static final int abc_action_bar_overflow_padding_start_material = 1260;
        public static final int abc_action_bar_progress_bar_size = 1261;
        public static final int abc_action_bar_stacked_max_height = 1262;
        public static final int abc_action_bar_stacked_tab_max_width = 1263;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 1264;
        public static final int abc_action_bar_subtitle_top_margin_material = 1265;
        public static final int abc_action_button_min_height_material = 1266;
        public static final int abc_action_button_min_width_material = 1267;
        public static final int abc_action_button_min_width_overflow_material = 1268;
        public static final int abc_alert_dialog_button_bar_height = 1269;
        public static final int abc_alert_dialog_button_dimen = 1270;
        public static final int abc_button_inset_horizontal_material = 1271;
        public static final int abc_button_inset_vertical_material = 1272;
        public static final int abc_button_padding_horizontal_material = 1273;
        public static final int abc_button_padding_vertical_material = 1274;
        public static final int abc_cascading_menus_min_smallest_width = 1275;
        public static final int abc_config_prefDialogWidth = 1276;
        public static final int abc_control_corner_material = 1277;
        public static final int abc_control_inset_material = 1278;
        public static final int abc_control_padding_material = 1279;
        public static final int abc_dialog_corner_radius_material = 1280;
        public static final int abc_dialog_fixed_height_major = 1281;
        public static final int abc_dialog_fixed_height_minor = 1282;
        public static final int abc_dialog_fixed_width_major = 1283;
        public static final int abc_dialog_fixed_width_minor = 1284;
    }
    public static final class drawable {
        public static final int ic_svg_school_student = 2184;
        public static final int ic_svg_school_student_grey = 2185;
        public static final int ic_svg_school_teacher = 2186;
        public static final int ic_svg_school_teacher_grey = 2187;
        public static final int ic_svg_search_grey = 2188;
        public static final int ic_svg_search_white = 2189;
        public static final int ic_svg_settingg = 2190;
        public static final int ic_svg_sex_no_select = 2191;
        public static final int ic_svg_sex_select = 2192;
        public static final int ic_svg_share_white = 2193;
        public static final int ic_svg_sign_tips = 2194;
        public static final int ic_svg_solid_circle = 2195;
        public static final int ic_svg_star = 2196;
        public static final int ic_svg_star_normal = 2197;
        public static final int ic_svg_statistics = 2198;
        public static final int ic_svg_stu_manage = 2199;
        public static final int ic_svg_student = 2200;
        public static final int ic_svg_student_score = 2201;
        public static final int ic_svg_study_guide = 2202;
        public static final int ic_svg_tea_id = 2203;
        public static final int ic_svg_teacher = 2204;
        public static final int ic_svg_three_sort = 2205;
        public static final int ic_svg_time_gray = 2206;
        public static final int ic_svg_time_n = 2207;
        public static final int ic_svg_trash = 2208;
        public static final int ic_svg_trash2 = 2209;
        public static final int ic_svg_trash_grey = 2210;
        public static final int ic_svg_trash_orange = 2211;
        public static final int ic_svg_triangle = 2212;
        public static final int ic_svg_uncheck_circle = 2213;
        public static final int ic_svg_unkown_file = 2214;
        public static final int ic_svg_up = 2215;
        public static final int ic_svg_upload = 2216;
        public static final int ic_svg_user_name = 2217;
        public static final int ic_svg_waiting = 2218;
        public static final int ic_svg_waring = 2219;
        public static final int ic_svg_warning = 2220;
        public static final int ic_svg_weixin = 2221;
        public static final int ic_svg_zjy_add_class = 2222;
        public static final int ic_svg_zjy_addcourse = 2223;
        public static final int ic_svg_zjy_addexam = 2224;
        public static final int ic_svg_zjy_addhomework = 2225;
        public static final int ic_svg_zjy_classify = 2226;
        public static final int ic_svg_zjy_count = 2227;
        public static final int ic_svg_zjy_dengfen = 2228;
        public static final int ic_svg_zjy_edit = 2229;
        public static final int ic_svg_zjy_edit2 = 2230;
        public static final int ic_svg_zjy_fujian = 2231;
        public static final int ic_svg_zjy_home = 2232;
        public static final int ic_svg_zjy_mine = 2233;
        public static final int ic_svg_zjy_screen = 2234;
        public static final int ic_svg_zjy_set = 2235;
        public static final int ic_svg_zjy_teacher = 2236;
        public static final int ic_svg_zjy_tiku = 2237;
        public static final int ic_svg_zjy_utility = 2238;
        public static final int ic_textview_style = 2239;
        public static final int ic_upload_acheive = 2240;
        public static final int ic_upload_fail = 2241;
        public static final int ic_upload_loding = 2242;
        public static final int ic_vector_check = 2243;
        public static final int ic_vector_delete = 2244;
        public static final int icon_loading = 2245;
        public static final int image = 2246;
        public static final int image_loading = 2247;
        public static final int img_failed = 2248;
        public static final int indicator_code_lock_drag_direction_green_up_holo = 2249;
        public static final int indicator_code_lock_drag_direction_red_up = 2250;
        public static final int indicator_code_lock_point_area_default = 2251;
        public static final int indicator_code_lock_point_area_default_holo = 2252;
        public static final int indicator_code_lock_point_area_green = 2253;
        public static final int indicator_code_lock_point_area_green_holo = 2254;
        public static final int indicator_code_lock_point_area_maincolor_holo = 2255;
        public static final int indicator_code_lock_point_area_red = 2256;
        public static final int indicator_code_lock_point_area_red_holo = 2257;
        public static final int item_selected = 2258;
        public static final int layer_circle_bg = 2259;
        public static final int layer_cricle_bg = 2260;
        public static final int layer_message_count_bg = 2261;
        public static final int loading_bg = 2262;
        public static final int lock = 2263;
        public static final int logo = 2264;
        public static final int ms__arrow = 2265;
        public static final int ms__drawable = 2266;
        public static final int ms__drop_down_shadow = 2267;
        public static final int ms__menu_down = 2268;
        public static final int ms__selector = 2269;
        public static final int mtrl_snackbar_background = 2270;
        public static final int mtrl_tabs_default_indicator = 2271;
        public static final int my_bg_pop = 2272;
        public static final int navigation_empty_icon = 2273;
        public static final int not_mark_score = 2274;
        public static final int notification_action_background = 2275;
        public static final int notification_bg = 2276;
        public static final int notification_bg_low = 2277;
        public static final int notification_bg_low_normal = 2278;
        public static final int notification_bg_low_pressed = 2279;
        public static final int notification_bg_normal = 2280;
        public static final int notification_bg_normal_pressed = 2281;
        public static final int notification_icon_background = 2282;
        public static final int notification_template_icon_bg = 2283;
        public static final int notification_template_icon_low_bg = 2284;
        public static final int notification_tile_bg = 2285;
        public static final int notify_panel_notification_icon_bg = 2286;
        public static final int pb_shape_blue = 2287;
        public static final int permission_shape_wait_background = 2288;
        public static final int profession = 2289;
        public static final int progress_bar_style = 2290;
        public static final int qrcode_default_grid_scan_line = 2291;
        public static final int qrcode_default_scan_line = 2292;
        public static final int qrcode_scan_line = 2293;
        public static final int radio_group_selector = 2294;
        public static final int record_goon = 2295;
        public static final int red_button_background = 2296;
        public static final int res_confirm_back_color = 2297;
        public static final int res_confirm_text_color = 2298;
        public static final int res_edit_back = 2299;
        public static final int res_edit_back_1dp = 2300;
        public static final int res_fork = 2301;
        public static final int res_record_point = 2302;
        public static final int res_shapes_no_study = 2303;
        public static final int res_shapes_study = 2304;
        public static final int res_text_shape_back_green = 2305;
        public static final int res_text_shape_back_white = 2306;
        public static final int selector_back_press = 2307;
        public static final int selector_grid_camera_bg = 2308;
        public static final int selector_item_checked = 2309;
        public static final int selector_mark_score_textview_bg = 2310;
        public static final int selector_mark_score_textview_color = 2311;
        public static final int selector_pickerview_btn = 2312;
        public static final int selector_select_photo_item = 2313;
        public static final int selector_shapes_select_photo_item = 2314;
        public static final int selector_top_ok = 2315;
        public static final int shape_circle = 2316;
        public static final int shape_circle_blue = 2317;
        public static final int shape_circle_classtudy = 2318;
        public static final int shape_circle_gray = 2319;
        public static final int shape_circle_maincolor = 2320;
        public static final int shape_circle_red = 2321;
        public static final int shape_questionnaire_select_btn_left_normal = 2322;
        public static final int shape_questionnaire_select_btn_left_press = 2323;
        public static final int shape_questionnaire_select_btn_right_normal = 2324;
        public static final int shape_questionnaire_select_btn_right_press = 2325;
        public static final int shape_stroke_1px_red = 2326;
        public static final int shape_stroke_corner_12dp_blue = 2327;
        public static final int shape_stroke_corner_12dp_maincolor = 2328;
        public static final int shape_stroke_corner_12dp_white = 2329;
        public static final int shape_stroke_corner_12dp_white_stroke = 2330;
        public static final int shape_stroke_corner_15dp_maincolor = 2331;
        public static final int shape_stroke_corner_20dp_grey = 2332;
        public static final int shape_stroke_corner_25dp_blue = 2333;
        public static final int shape_stroke_corner_25dp_maincolor = 2334;
        public static final int shape_stroke_corner_25dp_orange = 2335;
        public static final int shape_stroke_corner_3dp_grey = 2336;
        public static final int shape_stroke_corner_3dp_maincolor = 2337;
        public static final int shape_stroke_corner_3dp_maincolor_full = 2338;
        public static final int shape_stroke_corner_40dp_maincolor = 2339;
        public static final int shape_stroke_corner_4dp_pink = 2340;
        public static final int shape_stroke_corner_4dp_white = 2341;
        public static final int shape_stroke_corner_5dp = 2342;
        public static final int shape_stroke_corner_5dp_grey = 2343;
        public static final int shape_stroke_corner_5dp_grey_full = 2344;
        public static final int shape_stroke_corner_5dp_grey_full_new = 2345;
        public static final int shape_stroke_corner_5dp_grey_new = 2346;
        public static final int shape_stroke_corner_5dp_maincolor = 2347;
        public static final int shape_stroke_corner_5dp_maincolor_full = 2348;
        public static final int shape_stroke_corner_5dp_orange = 2349;
        public static final int shape_stroke_corner_5dp_tran = 2350;
        public static final int shape_stroke_corner_8dp_grey = 2351;
        public static final int shape_stroke_corner_deep_grey = 2352;
        public static final int shape_stroke_corner_right_3dp = 2353;
        public static final int shape_stroke_corners_10dp_green_full = 2354;
        public static final int shapes_linear_bg_shadow = 2355;
        public static final int shapes_select_photo_item = 2356;
        public static final int shapes_select_photo_item_pressed = 2357;
        public static final int shapes_text_bg = 2358;
        public static final int simple_player_bg_normal = 2359;
        public static final int simple_player_bg_pressed = 2360;
        public static final int simple_player_center_pause = 2361;
        public static final int simple_player_center_play = 2362;
        public static final int simple_player_control_disabled_holo = 2363;
        public static final int simple_player_control_focused_holo = 2364;
        public static final int simple_player_control_normal_holo = 2365;
        public static final int simple_player_control_pressed_holo = 2366;
        public static final int simple_player_icon_fullscreen_shrink = 2367;
        public static final int simple_player_icon_fullscreen_stretch = 2368;
        public static final int simple_player_icon_media_pause = 2369;
        public static final int simple_player_iv_rotation = 2370;
        public static final int simple_player_menu = 2371;
        public static final int simple_player_primary_holo = 2372;
        public static final int simple_player_secondary_holo = 2373;
        public static final int simple_player_stop_white_24dp = 2374;
        public static final int simple_player_track_holo_dark = 2375;
        public static final int simple_player_volume_off_white_36dp = 2376;
        public static final int spacer_medium = 2377;
        public static final int ssdk_auth_title_back = 2378;
        public static final int ssdk_back_arr = 2379;
        public static final int ssdk_logo = 2380;
        public static final int ssdk_oks_classic_alipay = 2381;
        public static final int ssdk_oks_classic_bluetooth = 2382;
        public static final int ssdk_oks_classic_check_checked = 2383;
        public static final int ssdk_oks_classic_check_default = 2384;
        public static final int ssdk_oks_classic_douban = 2385;
        public static final int ssdk_oks_classic_dropbox = 2386;
        public static final int ssdk_oks_classic_email = 2387;
        public static final int ssdk_oks_classic_evernote = 2388;
        public static final int ssdk_oks_classic_facebook = 2389;
        public static final int ssdk_oks_classic_facebookmessenger = 2390;
        public static final int ssdk_oks_classic_flickr = 2391;
        public static final int ssdk_oks_classic_foursquare = 2392;
        public static final int ssdk_oks_classic_googleplus = 2393;
        public static final int ssdk_oks_classic_instagram = 2394;
        public static final int ssdk_oks_classic_instapaper = 2395;
        public static final int ssdk_oks_classic_kaixin = 2396;
        public static final int ssdk_oks_classic_kakaostory = 2397;
        public static final int ssdk_oks_classic_kakaotalk = 2398;
        public static final int ssdk_oks_classic_laiwang = 2399;
        public static final int ssdk_oks_classic_laiwangmoments = 2400;
        public static final int ssdk_oks_classic_line = 2401;
        public static final int ssdk_oks_classic_linkedin = 2402;
        public static final int ssdk_oks_classic_mingdao = 2403;
        public static final int ssdk_oks_classic_pinterest = 2404;
        public static final int ssdk_oks_classic_platform_cell_back = 2405;
        public static final int ssdk_oks_classic_platfrom_cell_back_nor = 2406;
        public static final int ssdk_oks_classic_platfrom_cell_back_sel = 2407;
        public static final int ssdk_oks_classic_pocket = 2408;
        public static final int ssdk_oks_classic_progressbar = 2409;
        public static final int ssdk_oks_classic_qq = 2410;
        public static final int ssdk_oks_classic_qzone = 2411;
        public static final int ssdk_oks_classic_renren = 2412;
        public static final int ssdk_oks_classic_shortmessage = 2413;
        public static final int ssdk_oks_classic_sinaweibo = 2414;
        public static final int ssdk_oks_classic_tencentweibo = 2415;
        public static final int ssdk_oks_classic_tumblr = 2416;
        public static final int ssdk_oks_classic_twitter = 2417;
        public static final int ssdk_oks_classic_vkontakte = 2418;
        public static final int ssdk_oks_classic_wechat = 2419;
        public static final int ssdk_oks_classic_wechatfavorite = 2420;
        public static final int ssdk_oks_classic_wechatmoments = 2421;
        public static final int ssdk_oks_classic_whatsapp = 2422;
        public static final int ssdk_oks_classic_yixin = 2423;
        public static final int ssdk_oks_classic_yixinmoments = 2424;
        public static final int ssdk_oks_classic_youdao = 2425;
        public static final int ssdk_title_div = 2426;
        public static final int success_bow = 2427;
        public static final int success_circle = 2428;
        public static final int sure_btn_bg = 2429;
        public static final int text_bg_maincolor = 2430;
        public static final int tooltip_frame_dark = 2431;
        public static final int tooltip_frame_light = 2432;
        public static final int touch_bg = 2433;
        public static final int trangle = 2434;
        public static final int umeng_common_gradient_green = 2435;
        public static final int umeng_common_gradient_orange = 2436;
        public static final int umeng_common_gradient_red = 2437;
        public static final int umeng_socialize_back_icon = 2438;
        public static final int umeng_socialize_btn_bg = 2439;
        public static final int umeng_socialize_copy = 2440;
        public static final int umeng_socialize_copyurl = 2441;
        public static final int umeng_socialize_delete = 2442;
        public static final int umeng_socialize_edit_bg = 2443;
        public static final int umeng_socialize_fav = 2444;
        public static final int umeng_socialize_menu_default = 2445;
        public static final int umeng_socialize_more = 2446;
        public static final int umeng_socialize_qq = 2447;
        public static final int umeng_socialize_qzone = 2448;
        public static final int umeng_socialize_share_music = 2449;
        public static final int umeng_socialize_share_video = 2450;
        public static final int umeng_socialize_share_web = 2451;
        public static final int umeng_socialize_wechat = 2452;
        public static final int umeng_socialize_wxcircle = 2453;
        public static final int umeng_update_btn_check_off_focused_holo_light = 2454;
        public static final int umeng_update_btn_check_off_holo_light = 2455;
        public static final int umeng_update_btn_check_off_pressed_holo_light = 2456;
        public static final int umeng_update_btn_check_on_focused_holo_light = 2457;
        public static final int umeng_update_btn_check_on_holo_light = 2458;
        public static final int umeng_update_btn_check_on_pressed_holo_light = 2459;
        public static final int umeng_update_button_cancel_bg_focused = 2460;
        public static final int umeng_update_button_cancel_bg_normal = 2461;
        public static final int umeng_update_button_cancel_bg_selector = 2462;
        public static final int umeng_update_button_cancel_bg_tap = 2463;
        public static final int umeng_update_button_check_selector = 2464;
        public static final int umeng_update_button_close_bg_selector = 2465;
        public static final int umeng_update_button_ok_bg_focused = 2466;
        public static final int umeng_update_button_ok_bg_normal = 2467;
        public static final int umeng_update_button_ok_bg_selector = 2468;
        public static final int umeng_update_button_ok_bg_tap = 2469;
        public static final int umeng_update_close_bg_normal = 2470;
        public static final int umeng_update_close_bg_tap = 2471;
        public static final int umeng_update_dialog_bg = 2472;
        public static final int umeng_update_title_bg = 2473;
        public static final int umeng_update_wifi_disable = 2474;
        public static final int unlock = 2475;
        public static final int upsdk_btn_emphasis_normal_layer = 2476;
        public static final int upsdk_cancel_bg = 2477;
        public static final int upsdk_cancel_normal = 2478;
        public static final int upsdk_cancel_pressed_bg = 2479;
        public static final int upsdk_third_download_bg = 2480;
        public static final int upsdk_update_all_button = 2481;
        public static final int video_back = 2482;
        public static final int video_backward_icon = 2483;
        public static final int video_brightness_6_white_36dp = 2484;
        public static final int video_click_error_selector = 2485;
        public static final int video_click_pause_selector = 2486;
        public static final int video_click_play_selector = 2487;
        public static final int video_dialog_progress = 2488;
        public static final int video_dialog_progress_bg = 2489;
        public static final int video_enlarge = 2490;
        public static final int video_error_normal = 2491;
        public static final int video_error_pressed = 2492;
        public static final int video_forward_icon = 2493;
        public static final int video_jump_btn_bg = 2494;
        public static final int video_loading = 2495;
        public static final int video_loading_bg = 2496;
        public static final int video_pause_normal = 2497;
        public static final int video_pause_pressed = 2498;
        public static final int video_play_normal = 2499;
        public static final int video_play_pressed = 2500;
        public static final int video_progress = 2501;
        public static final int video_seek_progress = 2502;
        public static final int video_seek_thumb = 2503;
        public static final int video_seek_thumb_normal = 2504;
        public static final int video_seek_thumb_pressed = 2505;
        public static final int video_shrink = 2506;
        public static final int video_small_close = 2507;
        public static final int video_title_bg = 2508;
        public static final int video_volume_icon = 2509;
        public static final int video_volume_progress_bg = 2510;
        public static final int vw_bg_folder_list = 2511;
        public static final int vw_divider_rv = 2512;
        public static final int vw_divider_rv_file = 2513;
        public static final int vw_ic_arrow_down = 2514;
        public static final int vw_ic_audio = 2515;
        public static final int vw_ic_back = 2516;
        public static final int vw_ic_camera = 2517;
        public static final int vw_ic_checked = 2518;
        public static final int vw_ic_excel = 2519;
        public static final int vw_ic_file = 2520;
        public static final int vw_ic_pdf = 2521;
        public static final int vw_ic_ppt = 2522;
        public static final int vw_ic_record_audio = 2523;
        public static final int vw_ic_txt = 2524;
        public static final int vw_ic_uncheck = 2525;
        public static final int vw_ic_video_camera = 2526;
        public static final int vw_ic_word = 2527;
        public static final int vw_selector_cbx = 2528;
        public static final int vw_selector_cbx_audio = 2529;
        public static final int warning_circle = 2530;
        public static final int warning_sigh = 2531;
        public static final int whiteboard = 2532;
        public static final int zjy_svg_add = 2533;
    }
    public static final class attr {
        public static final int actionBarDivider=75;
        public static final int actionBarItemBackground=76;
        public static final int actionBarPopupTheme=77;
        public static final int actionBarSize=78;
        public static final int actionBarSplitStyle=79;
        public static final int actionBarStyle=80;
        public static final int actionBarTabBarStyle=81;
        public static final int actionBarTabStyle=82;
        public static final int actionBarTabTextStyle=83;
        public static final int actionBarTheme=84;
        public static final int actionBarWidgetTheme=85;
        public static final int actionButtonStyle=86;
        public static final int actionDropDownStyle=87;
        public static final int actionLayout=88;
        public static final int actionMenuTextAppearance=89;
        public static final int actionMenuTextColor=90;
        public static final int actionModeBackground=91;
        public static final int actionModeCloseButtonStyle=92;
        public static final int actionModeCloseDrawable=93;
        public static final int actionModeCopyDrawable=94;
        public static final int actionModeCutDrawable=95;
        public static final int actionModeFindDrawable=96;
        public static final int actionModePasteDrawable=97;
        public static final int actionModePopupWindowStyle=98;
        public static final int actionModeSelectAllDrawable=99;
        public static final int actionModeShareDrawable=100;
        public static final int actionModeSplitBackground=101;
        public static final int actionModeStyle=102;
        public static final int actionModeWebSearchDrawable=103;
        public static final int actionOverflowButtonStyle=104;
        public static final int actionOverflowMenuStyle=105;
        public static final int actionProviderClass=106;
        public static final int actionViewClass=107;
        public static final int activityChooserViewStyle=108;
        public static final int ad_marker_color=109;
        public static final int ad_marker_width=110;
        public static final int alertDialogButtonGroupStyle=111;
        public static final int alertDialogCenterButtons=112;
        public static final int alertDialogStyle=113;
        public static final int alertDialogTheme=114;
        public static final int allowStacking=115;
        public static final int alpha=116;
        public static final int alphabeticModifiers=117;
        public static final int arrowHeadLength=118;
        public static final int arrowShaftLength=119;
        public static final int aspect=120;
        public static final int autoCompleteTextViewStyle=121;
        public static final int autoSizeMaxTextSize=122;
        public static final int autoSizeMinTextSize=123;
        public static final int autoSizePresetSizes=124;
        public static final int autoSizeStepGranularity=125;
        public static final int autoSizeTextType=126;
        public static final int auto_show=127;
        public static final int background=128;
        public static final int backgroundColor=129;
        public static final int backgroundSplit=130;
        public static final int backgroundStacked=131;
        public static final int backgroundTint=132;
        public static final int backgroundTintMode=133;
        public static final int banner_aspectRatio=134;
        public static final int banner_contentBottomMargin=135;
        public static final int banner_indicatorGravity=136;
        public static final int banner_isNeedShowIndicatorOnOnlyOnePage=137;
        public static final int banner_isNumberIndicator=138;
        public static final int banner_numberIndicatorBackground=139;
        public static final int banner_numberIndicatorTextColor=140;
        public static final int banner_numberIndicatorTextSize=141;
        public static final int banner_pageChangeDuration=142;
        public static final int banner_placeholderDrawable=143;
        public static final int banner_pointAutoPlayAble=144;
        public static final int banner_pointAutoPlayInterval=145;
        public static final int banner_pointContainerBackground=146;
        public static final int banner_pointContainerLeftRightPadding=147;
        public static final int banner_pointDrawable=148;
        public static final int banner_pointLeftRightMargin=149;
        public static final int banner_pointTopBottomMargin=150;
        public static final int banner_tipTextColor=151;
        public static final int banner_tipTextSize=152;
        public static final int banner_transitionEffect=153;
        public static final int barLength=154;
        public static final int bar_height=155;
        public static final int barrierAllowsGoneWidgets=156;
        public static final int barrierDirection=157;
        public static final int behavior_autoHide=158;
        public static final int behavior_fitToContents=159;
        public static final int behavior_hideable=160;
        public static final int behavior_overlapTop=161;
        public static final int behavior_peekHeight=162;
        public static final int behavior_skipCollapsed=163;
        public static final int bnbActiveColor=164;
        public static final int bnbAnimationDuration=165;
        public static final int bnbAutoHideEnabled=166;
        public static final int bnbBackgroundColor=167;
        public static final int bnbBackgroundStyle=168;
        public static final int bnbElevation=169;
        public static final int bnbInactiveColor=170;
        public static final int bnbMode=171;
        public static final int borderWidth=172;
        public static final int border_color=173;
        public static final int border_progress=174;
        public static final int border_width=175;
        public static final int borderlessButtonStyle=176;
        public static final int bottomAppBarStyle=177;
        public static final int bottomNavigationStyle=178;
        public static final int bottomSheetDialogTheme=179;
        public static final int bottomSheetStyle=180;
        public static final int boxBackgroundColor=181;
        public static final int boxBackgroundMode=182;
        public static final int boxCollapsedPaddingTop=183;
        public static final int boxCornerRadiusBottomEnd=184;
        public static final int boxCornerRadiusBottomStart=185;
        public static final int boxCornerRadiusTopEnd=186;
        public static final int boxCornerRadiusTopStart=187;
        public static final int boxStrokeColor=188;
        public static final int boxStrokeWidth=189;
        public static final int buffered_color=190;
        public static final int buttonBarButtonStyle=191;
        public static final int buttonBarNegativeButtonStyle=192;
        public static final int buttonBarNeutralButtonStyle=193;
        public static final int buttonBarPositiveButtonStyle=194;
        public static final int buttonBarStyle=195;
        public static final int buttonCompat=196;
        public static final int buttonGravity=197;
        public static final int buttonIconDimen=198;
        public static final int buttonPanelSideLayout=199;
        public static final int buttonStyle=200;
        public static final int buttonStyleSmall=201;
        public static final int buttonTint=202;
        public static final int buttonTintMode=203;
        public static final int cardBackgroundColor=204;
        public static final int cardCornerRadius=205;
        public static final int cardElevation=206;
        public static final int cardMaxElevation=207;
        public static final int cardPreventCornerOverlap=208;
        public static final int cardUseCompatPadding=209;
        public static final int cardViewStyle=210;
        public static final int card_loop=211;
        public static final int card_margin=212;
        public static final int card_max_offset=213;
        public static final int card_padding=214;
        public static final int card_scale_rate=215;
        public static final int chainUseRtl=216;
        public static final int checkboxStyle=217;
        public static final int checkedChip=218;
        public static final int checkedIcon=219;
        public static final int checkedIconEnabled=220;
        public static final int checkedIconVisible=221;
        public static final int checkedTextViewStyle=222;
        public static final int chipBackgroundColor=223;
        public static final int chipCornerRadius=224;
        public static final int chipEndPadding=225;
        public static final int chipGroupStyle=226;
        public static final int chipIcon=227;
        public static final int chipIconEnabled=228;
        public static final int chipIconSize=229;
        public static final int chipIconTint=230;
        public static final int chipIconVisible=231;
        public static final int chipMinHeight=232;
        public static final int chipSpacing=233;
        public static final int chipSpacingHorizontal=234;
        public static final int chipSpacingVertical=235;
        public static final int chipStandaloneStyle=236;
        public static final int chipStartPadding=237;
        public static final int chipStrokeColor=238;
        public static final int chipStrokeWidth=239;
        public static final int chipStyle=240;
        public static final int chooseTextColor=241;
        public static final int circleRadius=242;
        public static final int closeIcon=243;
        public static final int closeIconEnabled=244;
        public static final int closeIconEndPadding=245;
        public static final int closeIconSize=246;
        public static final int closeIconStartPadding=247;
        public static final int closeIconTint=248;
        public static final int closeIconVisible=249;
        public static final int closeItemLayout=250;
        public static final int collapseContentDescription=251;
        public static final int collapseIcon=252;
        public static final int collapsedTitleGravity=253;
        public static final int collapsedTitleTextAppearance=254;
        public static final int color=255;
        public static final int colorAccent=256;
        public static final int colorBackgroundFloating=257;
        public static final int colorButtonNormal=258;
        public static final int colorControlActivated=259;
        public static final int colorControlHighlight=260;
        public static final int colorControlNormal=261;
        public static final int colorError=262;
        public static final int colorPrimary=263;
        public static final int colorPrimaryDark=264;
        public static final int colorSecondary=265;
        public static final int colorSwitchThumbNormal=266;
        public static final int color_line=267;
        public static final int commitIcon=268;
        public static final int compressSize=269;
        public static final int constraintSet=270;
        public static final int constraint_referenced_ids=271;
        public static final int content=272;
        public static final int contentDescription=273;
        public static final int contentInsetEnd=274;
        public static final int contentInsetEndWithActions=275;
        public static final int contentInsetLeft=276;
        public static final int contentInsetRight=277;
        public static final int contentInsetStart=278;
        public static final int contentInsetStartWithNavigation=279;
        public static final int contentPadding=280;
        public static final int contentPaddingBottom=281;
        public static final int contentPaddingLeft=282;
        public static final int contentPaddingRight=283;
        public static final int contentPaddingTop=284;
        public static final int contentScrim=285;
        public static final int controlBackground=286;
        public static final int controller_layout_id=287;
        public static final int coordinatorLayoutStyle=288;
        public static final int cornerRadius=289;
        public static final int counterEnabled=290;
        public static final int counterMaxLength=291;
        public static final int counterOverflowTextAppearance=292;
        public static final int counterTextAppearance=293;
        public static final int cropBorderColor=294;
        public static final int cropBorderWidth=295;
        public static final int cropFocusHeight=296;
        public static final int cropFocusWidth=297;
        public static final int cropMaskColor=298;
        public static final int cropStyle=299;
        public static final int customNavigationLayout=300;
        public static final int cycleTime=301;
        public static final int defaultQueryHint=302;
        public static final int default_artwork=303;
        public static final int dialogCornerRadius=304;
        public static final int dialogPreferredPadding=305;
        public static final int dialogTheme=306;
        public static final int disappearedScale=307;
        public static final int displayOptions=308;
        public static final int divideSpace=309;
        public static final int divider=310;
        public static final int dividerHorizontal=311;
        public static final int dividerPadding=312;
        public static final int dividerVertical=313;
        public static final int download_bg_line_color=314;
        public static final int download_bg_line_width=315;
        public static final int download_line_color=316;
        public static final int download_line_width=317;
        public static final int download_text_color=318;
        public static final int download_text_size=319;
        public static final int drawableBottomCompat=320;
        public static final int drawableEndCompat=321;
        public static final int drawableLeftCompat=322;
        public static final int drawableRightCompat=323;
        public static final int drawableSize=324;
        public static final int drawableStartCompat=325;
        public static final int drawableTint=326;
        public static final int drawableTintMode=327;
        public static final int drawableTopCompat=328;
        public static final int drawerArrowStyle=329;
        public static final int dropDownListViewStyle=330;
        public static final int dropdownListPreferredItemHeight=331;
        public static final int duration_max=332;
        public static final int editTextBackground=333;
        public static final int editTextColor=334;
        public static final int editTextStyle=335;
        public static final int elevation=336;
        public static final int emptyVisibility=337;
        public static final int enforceMaterialTheme=338;
        public static final int enforceTextAppearance=339;
        public static final int errorEnabled=340;
        public static final int errorTextAppearance=341;
        public static final int expandActivityOverflowButtonDrawable=342;
        public static final int expanded=343;
        public static final int expandedTitleGravity=344;
        public static final int expandedTitleMargin=345;
        public static final int expandedTitleMarginBottom=346;
        public static final int expandedTitleMarginEnd=347;
        public static final int expandedTitleMarginStart=348;
        public static final int expandedTitleMarginTop=349;
        public static final int expandedTitleTextAppearance=350;
        public static final int fabAlignmentMode=351;
        public static final int fabCradleMargin=352;
        public static final int fabCradleRoundedCornerRadius=353;
        public static final int fabCradleVerticalOffset=354;
        public static final int fabCustomSize=355;
        public static final int fabSize=356;
        public static final int failedImage=357;
        public static final int fastScrollEnabled=358;
        public static final int fastScrollHorizontalThumbDrawable=359;
        public static final int fastScrollHorizontalTrackDrawable=360;
        public static final int fastScrollVerticalThumbDrawable=361;
        public static final int fastScrollVerticalTrackDrawable=362;
        public static final int fastforward_increment=363;
        public static final int firstBaselineToTopHeight=364;
        public static final int floatingActionButtonStyle=365;
        public static final int font=366;
        public static final int fontFamily=367;
        public static final int fontProviderAuthority=368;
        public static final int fontProviderCerts=369;
        public static final int fontProviderFetchStrategy=370;
        public static final int fontProviderFetchTimeout=371;
        public static final int fontProviderPackage=372;
        public static final int fontProviderQuery=373;
        public static final int fontStyle=374;
        public static final int fontVariationSettings=375;
        public static final int fontWeight=376;
        public static final int foregroundInsidePadding=377;
        public static final int fromDeg=378;
        public static final int gapBetweenBars=379;
        public static final int globuleColor=380;
        public static final int globuleRadius=381;
        public static final int goIcon=382;
        public static final int grid_item_layout=383;
        public static final int headerLayout=384;
        public static final int height=385;
        public static final int helperText=386;
        public static final int helperTextEnabled=387;
        public static final int helperTextTextAppearance=388;
        public static final int hideMotionSpec=389;
        public static final int hideOnContentScroll=390;
        public static final int hideOnScroll=391;
        public static final int hide_during_ads=392;
        public static final int hide_on_touch=393;
        public static final int hintAnimationEnabled=394;
        public static final int hintEnabled=395;
        public static final int hintTextAppearance=396;
        public static final int hintTextSize=397;
        public static final int homeAsUpIndicator=398;
        public static final int homeLayout=399;
        public static final int hoveredFocusedTranslationZ=400;
        public static final int icon=401;
        public static final int iconEndPadding=402;
        public static final int iconGravity=403;
        public static final int iconLeft=404;
        public static final int iconMargin=405;
        public static final int iconPadding=406;
        public static final int iconRight=407;
        public static final int iconSize=408;
        public static final int iconSrc=409;
        public static final int iconStartPadding=410;
        public static final int iconTint=411;
        public static final int iconTintMode=412;
        public static final int iconifiedByDefault=413;
        public static final int imageButtonStyle=414;
        public static final int image_ratio=415;
        public static final int imgGap=416;
        public static final int indeterminateProgressStyle=417;
        public static final int initialActivityCount=418;
        public static final int inner_border_color=419;
        public static final int insetForeground=420;
        public static final int ios=421;
        public static final int isLightTheme=422;
        public static final int isMultiple=423;
        public static final int is_open_camera=424;
        public static final int itemBackground=425;
        public static final int itemHorizontalPadding=426;
        public static final int itemHorizontalTranslationEnabled=427;
        public static final int itemIconPadding=428;
        public static final int itemIconSize=429;
        public static final int itemIconTint=430;
        public static final int itemPadding=431;
        public static final int itemSpacing=432;
        public static final int itemTextAppearance=433;
        public static final int itemTextAppearanceActive=434;
        public static final int itemTextAppearanceInactive=435;
        public static final int itemTextColor=436;
        public static final int keep_content_on_player_reset=437;
        public static final int keylines=438;
        public static final int labelVisibilityMode=439;
        public static final int lastBaselineToBottomHeight=440;
        public static final int layout=441;
        public static final int layoutManager=442;
        public static final int layout_anchor=443;
        public static final int layout_anchorGravity=444;
        public static final int layout_behavior=445;
        public static final int layout_collapseMode=446;
        public static final int layout_collapseParallaxMultiplier=447;
        public static final int layout_constrainedHeight=448;
        public static final int layout_constrainedWidth=449;
        public static final int layout_constraintBaseline_creator=450;
        public static final int layout_constraintBaseline_toBaselineOf=451;
        public static final int layout_constraintBottom_creator=452;
        public static final int layout_constraintBottom_toBottomOf=453;
        public static final int layout_constraintBottom_toTopOf=454;
        public static final int layout_constraintCircle=455;
        public static final int layout_constraintCircleAngle=456;
        public static final int layout_constraintCircleRadius=457;
        public static final int layout_constraintDimensionRatio=458;
        public static final int layout_constraintEnd_toEndOf=459;
        public static final int layout_constraintEnd_toStartOf=460;
        public static final int layout_constraintGuide_begin=461;
        public static final int layout_constraintGuide_end=462;
        public static final int layout_constraintGuide_percent=463;
        public static final int layout_constraintHeight_default=464;
        public static final int layout_constraintHeight_max=465;
        public static final int layout_constraintHeight_min=466;
        public static final int layout_constraintHeight_percent=467;
        public static final int layout_constraintHorizontal_bias=468;
        public static final int layout_constraintHorizontal_chainStyle=469;
        public static final int layout_constraintHorizontal_weight=470;
        public static final int layout_constraintLeft_creator=471;
        public static final int layout_constraintLeft_toLeftOf=472;
        public static final int layout_constraintLeft_toRightOf=473;
        public static final int layout_constraintRight_creator=474;
        public static final int layout_constraintRight_toLeftOf=475;
        public static final int layout_constraintRight_toRightOf=476;
        public static final int layout_constraintStart_toEndOf=477;
        public static final int layout_constraintStart_toStartOf=478;
        public static final int layout_constraintTop_creator=479;
        public static final int layout_constraintTop_toBottomOf=480;
        public static final int layout_constraintTop_toTopOf=481;
        public static final int layout_constraintVertical_bias=482;
        public static final int layout_constraintVertical_chainStyle=483;
        public static final int layout_constraintVertical_weight=484;
        public static final int layout_constraintWidth_default=485;
        public static final int layout_constraintWidth_max=486;
        public static final int layout_constraintWidth_min=487;
        public static final int layout_constraintWidth_percent=488;
        public static final int layout_dodgeInsetEdges=489;
        public static final int layout_editor_absoluteX=490;
        public static final int layout_editor_absoluteY=491;
        public static final int layout_goneMarginBottom=492;
        public static final int layout_goneMarginEnd=493;
        public static final int layout_goneMarginLeft=494;
        public static final int layout_goneMarginRight=495;
        public static final int layout_goneMarginStart=496;
        public static final int layout_goneMarginTop=497;
        public static final int layout_insetEdge=498;
        public static final int layout_keyline=499;
        public static final int layout_optimizationLevel=500;
        public static final int layout_scrollFlags=501;
        public static final int layout_scrollInterpolator=502;
        public static final int leftSwipe=503;
        public static final int left_head_layout=504;
        public static final int left_item_layout=505;
        public static final int liftOnScroll=506;
        public static final int lineHeight=507;
        public static final int lineSpacing=508;
        public static final int listChoiceBackgroundIndicator=509;
        public static final int listChoiceIndicatorMultipleAnimated=510;
        public static final int listChoiceIndicatorSingleAnimated=511;
        public static final int listDividerAlertDialog=512;
        public static final int listItemLayout=513;
        public static final int listLayout=514;
        public static final int listMenuViewStyle=515;
        public static final int listPopupWindowStyle=516;
        public static final int listPreferredItemHeight=517;
        public static final int listPreferredItemHeightLarge=518;
        public static final int listPreferredItemHeightSmall=519;
        public static final int listPreferredItemPaddingEnd=520;
        public static final int listPreferredItemPaddingLeft=521;
        public static final int listPreferredItemPaddingRight=522;
        public static final int listPreferredItemPaddingStart=523;
        public static final int loadImage=524;
        public static final int loading_color=525;
        public static final int loading_speed=526;
        public static final int loading_width=527;
        public static final int logo=528;
        public static final int logoDescription=529;
        public static final int matProg_barColor = 530;
        public static final int matProg_barSpinCycleTime = 531;
        public static final int matProg_barWidth = 532;
        public static final int matProg_circleRadius = 533;
        public static final int matProg_fillRadius = 534;
        public static final int matProg_linearProgress = 535;
        public static final int matProg_progressIndeterminate = 536;
        public static final int matProg_rimColor = 537;
        public static final int matProg_rimWidth = 538;
        public static final int matProg_spinSpeed = 539;
        public static final int materialButtonStyle = 540;
        public static final int materialCardViewStyle = 541;
        public static final int maxActionInlineWidth = 542;
        public static final int maxButtonHeight = 543;
        public static final int maxImageSize = 544;
        public static final int maxSize = 545;
        public static final int maxTime = 546;
        public static final int max_select = 547;
        public static final int measureWithLargestChild = 548;
        public static final int menu = 549;
        public static final int mhl_HeightDimen = 550;
        public static final int mhl_HeightRatio = 551;
        public static final int minTime = 552;
        public static final int ms_arrow_tint = 553;
        public static final int ms_background_color = 554;
        public static final int ms_background_selector = 555;
        public static final int ms_dropdown_height = 556;
        public static final int ms_dropdown_max_height = 557;
        public static final int ms_hide_arrow = 558;
        public static final int ms_hint = 559;
        public static final int ms_hint_color = 560;
        public static final int ms_padding_bottom = 561;
        public static final int ms_padding_left = 562;
        public static final int ms_padding_right = 563;
        public static final int ms_padding_top = 564;
        public static final int ms_popup_padding_bottom = 565;
        public static final int ms_popup_padding_left = 566;
        public static final int ms_popup_padding_right = 567;
        public static final int ms_popup_padding_top = 568;
        public static final int ms_text_color = 569;
        public static final int multiChoiceItemLayout = 570;
        public static final int navigationContentDescription = 571;
        public static final int navigationIcon = 572;
        public static final int navigationMode = 573;
        public static final int navigationViewStyle = 574;
        public static final int numericModifiers = 575;
        public static final int one_src = 576;
        public static final int overlapAnchor = 577;
        public static final int paddingBottomNoButtons = 578;
        public static final int paddingEnd = 579;
        public static final int paddingStart = 580;
        public static final int paddingTopNoTitle = 581;
        public static final int panelBackground = 582;
        public static final int panelMenuListTheme = 583;
        public static final int panelMenuListWidth = 584;
        public static final int passwordToggleContentDescription = 585;
        public static final int passwordToggleDrawable = 586;
        public static final int passwordToggleEnabled = 587;
        public static final int passwordToggleTint = 588;
        public static final int passwordToggleTintMode = 589;
        public static final int pivotX = 590;
        public static final int pivotY = 591;
        public static final int placeholder = 592;
        public static final int play_bg_line_color = 593;
        public static final int play_bg_line_width = 594;
        public static final int play_line_color = 595;
        public static final int play_line_width = 596;
        public static final int played_ad_marker_color = 597;
        public static final int played_color = 598;
        public static final int player_layout_id = 599;
        public static final int popupMenuStyle = 600;
        public static final int popupTheme = 601;
        public static final int popupWindowStyle = 602;
        public static final int preserveIconSpacing = 603;
        public static final int pressedTranslationZ = 604;
        public static final int progressBarPadding = 605;
        public static final int progressBarStyle = 606;
        public static final int progressColor = 607;
        public static final int progressWidth = 608;
        public static final int progress_reached_bar_height = 609;
        public static final int progress_reached_color = 610;
        public static final int progress_text_color = 611;
        public static final int progress_text_offset = 612;
        public static final int progress_text_size = 613;
        public static final int progress_text_visibility = 614;
        public static final int progress_unreached_bar_height = 615;
        public static final int progress_unreached_color = 616;
        public static final int qrcv_animTime = 617;
        public static final int qrcv_barCodeTipText = 618;
        public static final int qrcv_barcodeRectHeight = 619;
        public static final int qrcv_borderColor = 620;
        public static final int qrcv_customGridScanLineDrawable = 621;
        public static final int qrcv_customScanLineDrawable = 622;
        public static final int qrcv_isBarcode = 623;
        public static final int qrcv_isOnlyDecodeScanBoxArea = 624;
        public static final int qrcv_isShowDefaultGridScanLineDrawable = 625;
        public static final int qrcv_isShowTipBackground = 626;
        public static final int qrcv_isShowTipTextAsSingleLine = 627;
        public static final int qrcv_isTipTextBelowRect = 628;
        public static final int qrcv_qrCodeTipText = 629;
        public static final int qrcv_rectWidth = 630;
        public static final int qrcv_tipBackgroundColor = 631;
        public static final int qrcv_tipTextColor = 632;
        public static final int qrcv_tipTextMargin = 633;
        public static final int qrcv_tipTextSize = 634;
        public static final int queryBackground = 635;
        public static final int queryHint = 636;
        public static final int radioButtonStyle = 637;
        public static final int radius = 638;
        public static final int ratingBarStyle = 639;
        public static final int ratingBarStyleIndicator = 640;
        public static final int ratingBarStyleSmall = 641;
        public static final int ratio = 642;
        public static final int record_max_time = 643;
        public static final int repeat_toggle_modes = 644;
        public static final int resize_mode = 645;
        public static final int reverseLayout = 646;
        public static final int rewind_increment = 647;
        public static final int right_head_layout = 648;
        public static final int right_item_layout = 649;
        public static final int ringColor = 650;
        public static final int ringWidth = 651;
        public static final int rippleColor = 652;
        public static final int rollType = 653;
        public static final int scrimAnimationDuration = 654;
        public static final int scrimBackground = 655;
        public static final int scrimVisibleHeightTrigger = 656;
        public static final int scrubber_color = 657;
        public static final int scrubber_disabled_size = 658;
        public static final int scrubber_dragged_size = 659;
        public static final int scrubber_drawable = 660;
        public static final int scrubber_enabled_size = 661;
        public static final int scv_animation_duration = 662;
        public static final int scv_animation_enabled = 663;
        public static final int scv_background_color = 664;
        public static final int scv_crop_enabled = 665;
        public static final int scv_crop_mode = 666;
        public static final int scv_frame_color = 667;
        public static final int scv_frame_stroke_weight = 668;
        public static final int scv_guide_color = 669;
        public static final int scv_guide_show_mode = 670;
        public static final int scv_guide_stroke_weight = 671;
        public static final int scv_handle_color = 672;
        public static final int scv_handle_shadow_enabled = 673;
        public static final int scv_handle_show_mode = 674;
        public static final int scv_handle_size = 675;
        public static final int scv_img_src = 676;
        public static final int scv_initial_frame_scale = 677;
        public static final int scv_min_frame_size = 678;
        public static final int scv_overlay_color = 679;
        public static final int scv_touch_padding = 680;
        public static final int searchHintIcon = 681;
        public static final int searchIcon = 682;
        public static final int searchViewStyle = 683;
        public static final int seekBarStyle = 684;
        public static final int selectableItemBackground = 685;
        public static final int selectableItemBackgroundBorderless = 686;
        public static final int shadow_position = 687;
        public static final int showAsAction = 688;
        public static final int showDividers = 689;
        public static final int showGlobule = 690;
        public static final int showMotionSpec = 691;
        public static final int showStyle = 692;
        public static final int showText = 693;
        public static final int showTitle = 694;
        public static final int show_buffering = 695;
        public static final int show_shuffle_button = 696;
        public static final int show_timeout = 697;
        public static final int shutter_background_color = 698;
        public static final int sideBarTextColor = 699;
        public static final int sideBarTextSize = 700;
        public static final int singleChoiceItemLayout = 701;
        public static final int singleImgSize = 702;
        public static final int singleLine = 703;
        public static final int singleSelection = 704;
        public static final int slantedAngle = 705;
        public static final int slantedBackgroundColor = 706;
        public static final int slantedLength = 707;
        public static final int slantedMode = 708;
        public static final int slantedText = 709;
        public static final int slantedTextColor = 710;
        public static final int slantedTextSize = 711;
        public static final int snackbarButtonStyle = 712;
        public static final int snackbarStyle = 713;
        public static final int spacing = 714;
        public static final int spanCount = 715;
        public static final int spinBars = 716;
        public static final int spinnerDropDownItemStyle = 717;
        public static final int spinnerStyle = 718;
        public static final int splitTrack = 719;
        public static final int srcCompat = 720;
        public static final int stackFromEnd = 721;
        public static final int starCount = 722;
        public static final int starDistance = 723;
        public static final int starEmpty = 724;
        public static final int starFill = 725;
        public static final int starSize = 726;
        public static final int state_above_anchor = 727;
        public static final int state_collapsed = 728;
        public static final int state_collapsible = 729;
        public static final int state_liftable = 730;
        public static final int state_lifted = 731;
        public static final int statusBarBackground = 732;
        public static final int statusBarScrim = 733;
        public static final int strokeColor = 734;
        public static final int strokeWidth = 735;
        public static final int stv_autoAdjust = 736;
        public static final int stv_corner = 737;
        public static final int stv_drawableAsBackground = 738;
        public static final int stv_isShowState = 739;
        public static final int stv_isShowState2 = 740;
        public static final int stv_left_bottom_corner = 741;
        public static final int stv_left_top_corner = 742;
        public static final int stv_pressBgColor = 743;
        public static final int stv_pressTextColor = 744;
        public static final int stv_right_bottom_corner = 745;
        public static final int stv_right_top_corner = 746;
        public static final int stv_scaleType = 747;
        public static final int stv_shaderEnable = 748;
        public static final int stv_shaderEndColor = 749;
        public static final int stv_shaderMode = 750;
        public static final int stv_shaderStartColor = 751;
        public static final int stv_solid = 752;
        public static final int stv_state_drawable = 753;
        public static final int stv_state_drawable2 = 754;
        public static final int stv_state_drawable2_height = 755;
        public static final int stv_state_drawable2_layer = 756;
        public static final int stv_state_drawable2_mode = 757;
        public static final int stv_state_drawable2_padding_left = 758;
        public static final int stv_state_drawable2_padding_top = 759;
        public static final int stv_state_drawable2_rotate = 760;
        public static final int stv_state_drawable2_tint = 761;
        public static final int stv_state_drawable2_width = 762;
        public static final int stv_state_drawable_height = 763;
        public static final int stv_state_drawable_layer = 764;
        public static final int stv_state_drawable_mode = 765;
        public static final int stv_state_drawable_padding_left = 766;
        public static final int stv_state_drawable_padding_top = 767;
        public static final int stv_state_drawable_rotate = 768;
        public static final int stv_state_drawable_tint = 769;
        public static final int stv_state_drawable_width = 770;
        public static final int stv_stroke_color = 771;
        public static final int stv_stroke_width = 772;
        public static final int stv_textShaderEnable = 773;
        public static final int stv_textShaderEndColor = 774;
        public static final int stv_textShaderMode = 775;
        public static final int stv_textShaderStartColor = 776;
        public static final int stv_text_fill_color = 777;
        public static final int stv_text_stroke = 778;
        public static final int stv_text_stroke_color = 779;
        public static final int stv_text_stroke_width = 780;
        public static final int subMenuArrow = 781;
        public static final int submitBackground = 782;
        public static final int subtitle = 783;
        public static final int subtitleTextAppearance = 784;
        public static final int subtitleTextColor = 785;
        public static final int subtitleTextStyle = 786;
        public static final int suggestionRowLayout = 787;
        public static final int surface_type = 788;
        public static final int swipeEnable = 789;
        public static final int switchMinWidth = 790;
        public static final int switchPadding = 791;
        public static final int switchStyle = 792;
        public static final int switchTextAppearance = 793;
        public static final int tabBackground = 794;
        public static final int tabContentStart = 795;
        public static final int tabGravity = 796;
        public static final int tabIconTint = 797;
        public static final int tabIconTintMode = 798;
        public static final int tabIndicator = 799;
        public static final int tabIndicatorAnimationDuration = 800;
        public static final int tabIndicatorColor = 801;
        public static final int tabIndicatorFullWidth = 802;
        public static final int tabIndicatorGravity = 803;
        public static final int tabIndicatorHeight = 804;
        public static final int tabInlineLabel = 805;
        public static final int tabMaxWidth = 806;
        public static final int tabMinWidth = 807;
        public static final int tabMode = 808;
        public static final int tabPadding = 809;
        public static final int tabPaddingBottom = 810;
        public static final int tabPaddingEnd = 811;
        public static final int tabPaddingStart = 812;
        public static final int tabPaddingTop = 813;
        public static final int tabRippleColor = 814;
        public static final int tabSelectedTextColor = 815;
        public static final int tabStyle = 816;
        public static final int tabTextAppearance = 817;
        public static final int tabTextColor = 818;
        public static final int tabUnboundedRipple = 819;
        public static final int table_item_height = 820;
        public static final int table_item_width = 821;
        public static final int tag_gravity = 822;
        public static final int textAllCaps = 823;
        public static final int textAppearanceBody1 = 824;
        public static final int textAppearanceBody2 = 825;
        public static final int textAppearanceButton = 826;
        public static final int textAppearanceCaption = 827;
        public static final int textAppearanceHeadline1 = 828;
        public static final int textAppearanceHeadline2 = 829;
        public static final int textAppearanceHeadline3 = 830;
        public static final int textAppearanceHeadline4 = 831;
        public static final int textAppearanceHeadline5 = 832;
        public static final int textAppearanceHeadline6 = 833;
        public static final int textAppearanceLargePopupMenu = 834;
        public static final int textAppearanceListItem = 835;
        public static final int textAppearanceListItemSecondary = 836;
        public static final int textAppearanceListItemSmall = 837;
        public static final int textAppearanceOverline = 838;
        public static final int textAppearancePopupMenuHeader = 839;
        public static final int textAppearanceSearchResultSubtitle = 840;
        public static final int textAppearanceSearchResultTitle = 841;
        public static final int textAppearanceSmallPopupMenu = 842;
        public static final int textAppearanceSubtitle1 = 843;
        public static final int textAppearanceSubtitle2 = 844;
        public static final int textColorAlertDialogListItem = 845;
        public static final int textColorSearchUrl = 846;
        public static final int textEndPadding = 847;
        public static final int textInputStyle = 848;
        public static final int textLocale = 849;
        public static final int textStartPadding = 850;
        public static final int theme = 851;
        public static final int thickness = 852;
        public static final int thumbTextPadding = 853;
        public static final int thumbTint = 854;
        public static final int thumbTintMode = 855;
        public static final int tickMark = 856;
        public static final int tickMarkTint = 857;
        public static final int tickMarkTintMode = 858;
        public static final int time_bar_min_update_interval = 859;
        public static final int tint = 860;
        public static final int tintMode = 861;
        public static final int title = 862;
        public static final int titleEnabled = 863;
        public static final int titleMargin = 864;
        public static final int titleMarginBottom = 865;
        public static final int titleMarginEnd = 866;
        public static final int titleMarginStart = 867;
        public static final int titleMarginTop = 868;
        public static final int titleMargins = 869;
        public static final int titleTextAppearance = 870;
        public static final int titleTextColor = 871;
        public static final int titleTextStyle = 872;
        public static final int toDeg = 873;
        public static final int toolbarId = 874;
        public static final int toolbarNavigationButtonStyle = 875;
        public static final int toolbarStyle = 876;
        public static final int tooltipForegroundColor = 877;
        public static final int tooltipFrameBackground = 878;
        public static final int tooltipText = 879;
        public static final int touch_target_height = 880;
        public static final int track = 881;
        public static final int trackTint = 882;
        public static final int trackTintMode = 883;
        public static final int ttcIndex = 884;
        public static final int two_src = 885;
        public static final int unplayed_color = 886;
        public static final int useCompatPadding = 887;
        public static final int use_artwork = 888;
        public static final int use_controller = 889;
        public static final int video_height = 890;
        public static final int video_width = 891;
        public static final int viewInflaterClass = 892;
        public static final int voiceIcon = 893;
        public static final int wheelview_dividerColor = 894;
        public static final int wheelview_dividerWidth = 895;
        public static final int wheelview_gravity = 896;
        public static final int wheelview_lineSpacingMultiplier = 897;
        public static final int wheelview_textColorCenter = 898;
        public static final int wheelview_textColorOut = 899;
        public static final int wheelview_textSize = 900;
        public static final int width = 901;
        public static final int windowActionBar = 902;
        public static final int windowActionBarOverlay = 903;
        public static final int windowActionModeOverlay = 904;
        public static final int windowFixedHeightMajor = 905;
        public static final int windowFixedHeightMinor = 906;
        public static final int windowFixedWidthMajor = 907;
        public static final int windowFixedWidthMinor = 908;
        public static final int windowMinWidthMajor = 909;
        public static final int windowMinWidthMinor = 910;
        public static final int windowNoTitle = 911;
    }
    public static final class bool {
        public static final int abc_action_bar_embed_tabs=912;
        public static final int abc_allow_stacked_button_bar=913;
        public static final int abc_config_actionMenuItemAllCaps=914;
        public static final int abc_config_closeDialogWhenTouchOutside=915;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=916;
        public static final int mtrl_btn_textappearance_all_caps=917;
    }
    public static final class anim {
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
        public static final int fragment_close_enter = 35;
        public static final int fragment_close_exit = 36;
        public static final int fragment_fade_enter = 37;
        public static final int fragment_fade_exit = 38;
        public static final int fragment_fast_out_extra_slow_in = 39;
        public static final int fragment_open_enter = 40;
        public static final int fragment_open_exit = 41;
        public static final int h_fragment_enter = 42;
        public static final int h_fragment_exit = 43;
        public static final int h_fragment_pop_enter = 44;
        public static final int h_fragment_pop_exit = 45;
        public static final int hide_to_bottom = 46;
        public static final int modal_in = 47;
        public static final int modal_out = 48;
        public static final int no_anim = 49;
        public static final int pickerview_dialog_scale_in = 50;
        public static final int pickerview_dialog_scale_out = 51;
        public static final int pickerview_slide_in_bottom = 52;
        public static final int pickerview_slide_out_bottom = 53;
        public static final int pop_exit_no_anim = 54;
        public static final int ppw_select_photo_slide_bottom = 55;
        public static final int ppw_select_resource_slide_dismiss = 56;
        public static final int ppw_select_resource_slide_right_to_left = 57;
        public static final int rotate_animation = 58;
        public static final int show_from_bottom = 59;
        public static final int success_bow_roate = 60;
        public static final int success_mask_layout = 61;
        public static final int top_in = 62;
        public static final int top_out = 63;
        public static final int v_fragment_enter = 64;
        public static final int v_fragment_exit = 65;
        public static final int v_fragment_pop_enter = 66;
        public static final int v_fragment_pop_exit = 67;
    }
    public static final class array {
        public static final int gps_items = 68;
        public static final int image = 69;
        public static final int not_support = 70;
        public static final int notimg = 71;
        public static final int support = 72;
        public static final int video = 73;
        public static final int waveSideBarLetters = 74;
    }
    /** ButterKnife annotation constants: each equals the same package's R.id value. */
    public static final class id {
        public static final int out = com.seltavex.imagepicker.R.id.out;
    }
}
