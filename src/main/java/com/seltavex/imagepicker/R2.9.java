package com.seltavex.imagepicker;

/**
 * Every field in these classes is a static final int set from a literal, so each is a compile-time
 * constant. javac copies the number into every class that reads it instead of loading the field at
 * run time. A changed value therefore reaches a caller only when that caller is recompiled as
 * well. Being constants also lets these fields serve as case labels and annotation arguments,
 * which a non-final field could not.
 */
public final class R2 {

    /**
     * The anim values run from 1 to 67 with no gaps, one number per name, in character-code order
     * of the names. For example, abc_fade_in is 1,
     * btn_checkbox_to_checked_box_inner_merged_animation is 13, and v_fragment_pop_exit is 67.
     * Inserting a name in the middle means shifting every later value in this class and in array,
     * and then recompiling every reader.
     */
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
        /**
         * v_fragment_pop_exit holds the highest anim value, 67. Because array already starts at
         * 68, a new anim entry cannot take 68 unless array is renumbered as well.
         */
        public static final int v_fragment_pop_exit = 67;
    }

    /**
     * array picks up directly after anim. gps_items takes 68, the number after anim's last value
     * of 67, and waveSideBarLetters ends at 74. No int is shared between anim, array and attr.
     * That matters because two fields with the same value cannot both be case labels in one
     * switch: javac rejects the duplicate label.
     */
    public static final class array {
        public static final int gps_items = 68;
        public static final int image = 69;
        public static final int not_support = 70;
        /**
         * notimg (71) follows not_support (70) because '_' is below 'i'. The same rule puts
         * hide_to_bottom (46) after h_fragment_pop_exit (45) in anim.
         */
        public static final int notimg = 71;
        public static final int support = 72;
        public static final int video = 73;
        public static final int waveSideBarLetters = 74;
    }

    /**
     * The attr values rise with the names, from matProg_barColor at 530 to windowNoTitle at 911,
     * which is 911 - 530 + 1 = 382 entries. Names sort by character code, so uppercase comes
     * before lowercase and '_' sits between them. For example, matProg_barColor (530) comes before
     * materialButtonStyle (540) because 'P' is below 'e'. Likewise tabUnboundedRipple (819) comes
     * before table_item_height (820) because 'U' is below 'l'. A new name placed by plain
     * alphabetical order instead of character code would land out of step with its neighbours.
     */
    public static final class attr {
        /**
         * This is the lowest attr value, 530. Every attr value is larger than any anim or array
         * value, so a range test can separate attr entries from the other two classes. For
         * example, a value of 530 or more is an attr.
         */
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
        /**
         * play_bg_line_color (593) through play_line_width (596) sort before
         * played_ad_marker_color (597) because '_' is below 'e'. A name only extends its prefix
         * after every name that continues that prefix with '_'.
         */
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
        /**
         * windowNoTitle holds the highest value in the file, 911, so an entry appended here would
         * take 912. Any value already used in anim (1 to 67) or array (68 to 74) must be avoided.
         */
        public static final int windowNoTitle = 911;
    }
}
