package com.seltavex.imagepicker;

/**
 * Holds integer constants only and declares no methods. Every field is static final with a literal
 * initializer, so each one is a compile-time constant. Java copies such values into any class that
 * reads them when that class is compiled. If a value here changes, every class that uses it must
 * be recompiled, or it keeps the old number.
 */
public final class R2 {

  /**
   * Constants are listed in name order, not value order, so the next line's value is not always
   * the previous value plus one. Every value in this class is distinct. That lets a switch use
   * several of them as case labels, since duplicate labels would not compile.
   */
  public static final class styleable {

    /**
     * The Chip group runs from 4846 to 4878 with no gaps, which is 33 constants. An entry's
     * position in the group is its value minus 4846; for example, Chip_chipIcon is 4856 - 4846 =
     * 10.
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

    /**
     * The same attribute name under a different prefix has a different number. Chip_hideMotionSpec
     * is 4872 and FloatingActionButton_hideMotionSpec is 5107, so one cannot stand in for the
     * other.
     */
    public static final int Chip_hideMotionSpec = 4872;

    public static final int Chip_iconEndPadding = 4873;

    public static final int Chip_iconStartPadding = 4874;

    /**
     * Chip_rippleColor is 4875, while FloatingActionButton_rippleColor is 5111.
     */
    public static final int Chip_rippleColor = 4875;

    public static final int Chip_showMotionSpec = 4876;

    public static final int Chip_textEndPadding = 4877;

    public static final int Chip_textStartPadding = 4878;

    /**
     * No constant in this class takes 4879 through 4884. This group starts at 4885 and covers 4885
     * to 4888, which is four values.
     */
    public static final int CircleButtonView_maxTime = 4885;

    public static final int CircleButtonView_minTime = 4886;

    public static final int CircleButtonView_progressColor = 4887;

    public static final int CircleButtonView_progressWidth = 4888;

    /**
     * Continues straight on from the previous group, covering 4889 to 4894, which is six values.
     */
    public static final int CircleMoveView_cycleTime = 4889;

    public static final int CircleMoveView_globuleColor = 4890;

    public static final int CircleMoveView_globuleRadius = 4891;

    public static final int CircleMoveView_ringColor = 4892;

    public static final int CircleMoveView_ringWidth = 4893;

    public static final int CircleMoveView_showGlobule = 4894;

    /**
     * Covers 4895 to 4900, the last values before the collapsing toolbar constants.
     */
    public static final int CircleProgressBar_border_color = 4895;

    public static final int CircleProgressBar_border_progress = 4896;

    public static final int CircleProgressBar_border_width = 4897;

    public static final int CircleProgressBar_inner_border_color = 4898;

    public static final int CircleProgressBar_one_src = 4899;

    public static final int CircleProgressBar_two_src = 4900;

    /**
     * These two come first by name but are numbered after the whole parent group. They are 4917
     * and 4918, directly after CollapsingToolbarLayout_toolbarId at 4916. Re-sorting by value
     * would move them below it.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 4917;

    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 4918;

    /**
     * The parent group starts here at 4901 and runs to 4916, which is 16 values. Its first entry
     * is not the smallest-valued line above it.
     */
    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 4901;

    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 4902;

    public static final int CollapsingToolbarLayout_contentScrim = 4903;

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

    public static final int CollapsingToolbarLayout_title = 4914;

    public static final int CollapsingToolbarLayout_titleEnabled = 4915;

    public static final int CollapsingToolbarLayout_toolbarId = 4916;

    /**
     * The plain alpha at 4919 and android_alpha at 4920 are separate constants with separate
     * values.
     */
    public static final int ColorStateListItem_alpha = 4919;

    public static final int ColorStateListItem_android_alpha = 4920;

    public static final int ColorStateListItem_android_color = 4921;

    /**
     * Covers 4922 to 4925.
     */
    public static final int CompoundButton_android_button = 4922;

    public static final int CompoundButton_buttonCompat = 4923;

    public static final int CompoundButton_buttonTint = 4924;

    public static final int CompoundButton_buttonTintMode = 4925;

    /**
     * The ConstraintLayout_Layout group covers 4926 to 4985, which is 60 values. The two
     * placeholder constants that follow take 4986 and 4987.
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

    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 4977;

    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 4978;

    public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 4979;

    public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 4980;

    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 4981;

    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 4982;

    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 4983;

    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 4984;

    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 4985;

    /**
     * These two form their own group after the layout group, so their numbers continue from 4985.
     */
    public static final int ConstraintLayout_placeholder_content = 4986;

    public static final int ConstraintLayout_placeholder_emptyVisibility = 4987;

    /**
     * ConstraintSet repeats many attribute names from ConstraintLayout_Layout, but it is numbered
     * separately, from 4988 to 5067, which is 80 values. For example,
     * ConstraintLayout_Layout_chainUseRtl is 4933 while ConstraintSet_chainUseRtl is 5017. Code
     * that handles both groups has to use the constant from the matching group.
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
     * From here the ConstraintSet names drop the android_ prefix. Values still continue without a
     * gap from 5014.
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

    public static final int ConstraintSet_layout_goneMarginTop = 5067;

    /**
     * The Layout sub-group is listed first but numbered 5070 to 5076. That is after
     * CoordinatorLayout_keylines at 5068 and CoordinatorLayout_statusBarBackground at 5069, which
     * appear below.
     */
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 5070;

    public static final int CoordinatorLayout_Layout_layout_anchor = 5071;

    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 5072;

    public static final int CoordinatorLayout_Layout_layout_behavior = 5073;

    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 5074;

    public static final int CoordinatorLayout_Layout_layout_insetEdge = 5075;

    public static final int CoordinatorLayout_Layout_layout_keyline = 5076;

    /**
     * These two are the lowest values of the CoordinatorLayout names, even though they come last
     * in the listing.
     */
    public static final int CoordinatorLayout_keylines = 5068;

    public static final int CoordinatorLayout_statusBarBackground = 5069;

    /**
     * Covers 5077 to 5089, which is 13 values, directly after 5076.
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
     * Covers 5090 and 5091.
     */
    public static final int DesignTheme_bottomSheetDialogTheme = 5090;

    public static final int DesignTheme_bottomSheetStyle = 5091;

    /**
     * Covers 5092 to 5099, which is eight values.
     */
    public static final int DrawerArrowToggle_arrowHeadLength = 5092;

    public static final int DrawerArrowToggle_arrowShaftLength = 5093;

    public static final int DrawerArrowToggle_barLength = 5094;

    public static final int DrawerArrowToggle_color = 5095;

    public static final int DrawerArrowToggle_drawableSize = 5096;

    public static final int DrawerArrowToggle_gapBetweenBars = 5097;

    public static final int DrawerArrowToggle_spinBars = 5098;

    public static final int DrawerArrowToggle_thickness = 5099;

    /**
     * The only constant under this prefix, with value 5100.
     */
    public static final int ElasticCardView_ratio = 5100;

    /**
     * Covers 5101 to 5113, which is 13 values. The Behavior_Layout constant after it is a separate
     * group at 5114.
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

    /**
     * Forms its own group of one. It follows FloatingActionButton_useCompatPadding in both name
     * and value.
     */
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 5114;

    /**
     * Covers 5115 and 5116.
     */
    public static final int FlowLayout_itemSpacing = 5115;

    public static final int FlowLayout_lineSpacing = 5116;

    /**
     * FontFamily covers 5117 to 5122, and FontFamilyFont follows from 5123 to 5132.
     */
    public static final int FontFamily_fontProviderAuthority = 5117;

    public static final int FontFamily_fontProviderCerts = 5118;

    public static final int FontFamily_fontProviderFetchStrategy = 5119;

    public static final int FontFamily_fontProviderFetchTimeout = 5120;

    public static final int FontFamily_fontProviderPackage = 5121;

    public static final int FontFamily_fontProviderQuery = 5122;

    /**
     * Each android_-prefixed name has an unprefixed partner with a different value. For example,
     * android_font is 5123 and font is 5128, which is 5 apart across the five pairs. The two forms
     * are not interchangeable.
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
     * Covers 5133 to 5135.
     */
    public static final int ForegroundLinearLayout_android_foreground = 5133;

    public static final int ForegroundLinearLayout_android_foregroundGravity = 5134;

    public static final int ForegroundLinearLayout_foregroundInsidePadding = 5135;

    /**
     * Fragment_android_name is 5137 and FragmentContainerView_android_name is 5139. The same
     * attribute name under the two prefixes does not share a number.
     */
    public static final int Fragment_android_id = 5136;

    public static final int Fragment_android_name = 5137;

    public static final int Fragment_android_tag = 5138;

    /**
     * Covers 5139 and 5140, directly after Fragment_android_tag at 5138.
     */
    public static final int FragmentContainerView_android_name = 5139;

    public static final int FragmentContainerView_android_tag = 5140;

    /**
     * Covers 5141 to 5146, which is six values.
     */
    public static final int FreeCropImageView_cropBorderColor = 5141;

    public static final int FreeCropImageView_cropBorderWidth = 5142;

    public static final int FreeCropImageView_cropFocusHeight = 5143;

    public static final int FreeCropImageView_cropFocusWidth = 5144;

    public static final int FreeCropImageView_cropMaskColor = 5145;

    public static final int FreeCropImageView_cropStyle = 5146;

    /**
     * Only 5147 and 5148 appear under this prefix.
     */
    public static final int GradientColor_android_centerColor = 5147;

    public static final int GradientColor_android_centerX = 5148;

    /**
     * No constant in this class takes 5149 through 5158. This group resumes at 5159, so the last
     * value in the class is 5160.
     */
    public static final int GradientColorItem_android_color = 5159;

    public static final int GradientColorItem_android_offset = 5160;
  }
}
