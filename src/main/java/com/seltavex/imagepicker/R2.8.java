package com.seltavex.imagepicker;

// Holds the nested resource-id classes for bool and attr, which map resource names to their integer ids.
public final class R2 {
    /**
     * Every field is a static final int set from a literal, so it is a compile-time constant. Java
     * copies such values into each class that reads them at compile time, so a changed number here
     * reaches callers only once they are recompiled. The same property lets these names appear as
     * switch case labels and as annotation arguments, which a non-constant field could not.
     */
    public static final class attr {
        /**
         * Values in attr run without gaps from 75 up to 529, one per field, in field order. That
         * is 529 - 75 + 1 = 455 entries. Inserting a name in the middle while keeping the run
         * unbroken means renumbering every field after it, and each caller that inlined an old
         * value must be recompiled.
         */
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
        /**
         * Names are sorted by plain character code, not by dictionary order. Here
         * "activityChooserViewStyle" comes before "ad_marker_color" because 'c' is below 'd'. A
         * new entry belongs wherever that byte comparison places it.
         */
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
        /**
         * "autoSizeTextType" sorts ahead of "auto_show" because uppercase 'S' (83) is below '_'
         * (95). A case-insensitive or locale-aware sort would reorder these two.
         */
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
        /**
         * "bar_height" sits between "barLength" and "barrierAllowsGoneWidgets" because '_' (95)
         * falls between 'L' (76) and 'r' (114). Underscored names therefore land after the
         * capitalised names that share their prefix and before the lowercase ones.
         */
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
        /**
         * Similar names such as border_color, border_progress, border_width and borderWidth are
         * separate entries with separate ids. They are not aliases, so code written for one does
         * not pick up a value declared for another.
         */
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
        /**
         * The value 255 here is just the next number in the run. It carries no colour or byte
         * meaning; only its uniqueness among these fields matters.
         */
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
        /**
         * The underscore in "color_line" sorts it after every "colorXxx" name ahead of it, which
         * is why it follows colorSwitchThumbNormal rather than color.
         */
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
        /**
         * A one-word name like this is kept exactly as written. The id is tied to the spelling,
         * and renaming the field breaks every reference to it at compile time.
         */
        public static final int ios=421;
        public static final int isLightTheme=422;
        public static final int isMultiple=423;
        /**
         * Names with and without underscores, such as isMultiple and is_open_camera, live side by
         * side. Java identifiers allow both, and each keeps its own number.
         */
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
        /**
         * This is the last attr entry at 529. A new attr name that sorts after "logoDescription"
         * would take 530 if the unbroken run is to continue.
         */
        public static final int logoDescription=529;
    }
    /**
     * The bool ids run from 912 to 917 (917 - 912 + 1 = 6 entries). No bool value equals any attr
     * value, since attr stops at 529. Code that keys a single map or switch by these ints
     * therefore cannot mix up an attr id with a bool id.
     */
    public static final class bool {
        /**
         * The bool numbering starts at 912 rather than following on from 529. Values are only
         * required to be distinct, not adjacent across nested classes.
         */
        public static final int abc_action_bar_embed_tabs=912;
        public static final int abc_allow_stacked_button_bar=913;
        public static final int abc_config_actionMenuItemAllCaps=914;
        public static final int abc_config_closeDialogWhenTouchOutside=915;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=916;
        /**
         * "mtrl_btn_textappearance_all_caps" comes after the "abc_" names only because 'm' sorts
         * after 'a'. Any bool name added later goes in at its sorted position with the next
         * number.
         */
        public static final int mtrl_btn_textappearance_all_caps=917;
    }
}
