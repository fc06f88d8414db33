package com.rallevel.resourcecenter;

/**
 * Holds only int constants grouped into nested classes, with no state or behavior. Each field is
 * static final and set from a literal, so it is a compile-time constant. Java copies such values
 * into every class that reads them, which also lets them serve as switch case labels and
 * annotation arguments. Changing a number here does not reach classes compiled against the old
 * value until they are recompiled too.
 */
public final class R2 {
    /**
     * The values here run without gaps from 1 to 68, one per name, in the same order as the names
     * sorted alphabetically. No constant in this file is 0, so 0 never matches any entry here.
     */
    public static final class anim {
        /**
         * The first value is 1, not 0. Code that treats 0 as "no entry" stays clear of every
         * constant in this file.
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
         * The last value in this group is 68, and the next group starts at 69. A new entry added
         * here at 69 would then equal array.gps_items. New values need a number no other field in
         * this file uses.
         */
        public static final int v_fragment_pop_exit = 68;
    }

    /**
     * Continues the count straight after anim, using 69 to 75 for seven names in alphabetical
     * order. Since no number is shared across the nested classes, an int alone identifies one
     * field in the whole file. Keep that rule when adding entries.
     */
    public static final class array {
        /**
         * 69 is one more than anim.v_fragment_exit (68), so the anim and array ranges touch
         * without overlapping.
         */
        public static final int gps_items = 69;
        public static final int image = 70;
        public static final int not_support = 71;
        public static final int notimg = 72;
        public static final int support = 73;
        public static final int video = 74;
        /**
         * The camelCase name waveSideBarLetters still sorts by plain character order, so it comes
         * last, after "video". Uppercase letters sort before lowercase ones, which is why "waveS"
         * lands where it does.
         */
        public static final int waveSideBarLetters = 75;
    }

    /**
     * Numbers here start at 571, not at 76. The values 76 to 570 are not used by any field in this
     * file. The group holds 363 names valued 571 through 933 (933 − 571 + 1 = 363), one per name,
     * with no gaps, in alphabetical order.
     */
    public static final class attr {
        /**
         * The lowest attr value, 571, belongs to a name starting with "m". Names sorting before
         * "mhl_HeightRatio" have no entry in this class, so their numbers cannot be assumed to
         * fall in 76 to 570.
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
        public static final int one_src = 596;
        public static final int overlapAnchor = 597;
        /**
         * paddingBottomNoButtons sorts before paddingEnd because 'B' comes before 'E'.
         * Case-sensitive ordering decides positions here, for example "Bottom" before "End" before
         * "Start" before "Top".
         */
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
        /**
         * pivotX and pivotY differ only in their last letter and get neighboring values, 610 and
         * 611. Mixing them up still compiles, because both are plain ints.
         */
        public static final int pivotX = 610;
        public static final int pivotY = 611;
        public static final int placeholder = 612;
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
        public static final int stv_autoAdjust = 756;
        public static final int stv_corner = 757;
        public static final int stv_drawableAsBackground = 758;
        /**
         * stv_isShowState and stv_isShowState2 are separate constants, 759 and 760. The "2"
         * entries throughout the stv_ block each have their own number, distinct from their
         * unsuffixed partners.
         */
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
        /**
         * Within the stv_state_drawable2 entries, "_height" sorts before "_layer", and "_width"
         * comes last. The two drawable groups do not interleave, because "2" sorts before "_".
         */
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
        /**
         * Single-word names such as theme, title, tint and width share this class with prefixed
         * names like tabIndicatorColor. Only the full name and its number set them apart. Two
         * fields with the same name cannot exist in one class, so each name here maps to exactly
         * one value.
         */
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
         * The highest value in this file is 933. A new entry with a number above 933, or inside 76
         * to 570, does not collide with any existing field. Putting it in alphabetical position
         * with the next number instead would move every later value up by one, and code compiled
         * earlier would keep the old numbers.
         */
        public static final int windowNoTitle = 933;
    }
}
