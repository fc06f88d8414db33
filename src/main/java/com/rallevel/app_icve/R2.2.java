package com.rallevel.app_icve;

/**
 * Holds only compile-time int constants, so each use site copies the value into its own class
 * file. If a value changes here, every class that reads it must be rebuilt, or it keeps the old
 * number.
 */
public final class R2 {
    /**
     * There are 296 entries, from 0x12c0 (4800) to 0x13e7 (5095), and each one is one more than
     * the entry before it. The range has no gaps and no duplicates, so any two names here always
     * compare unequal.
     */
    public static final class style {
        /**
         * This is the lowest value in the block. Names run in ASCII order and values rise with
         * them, so a name added before another shifts every later value up by one. Callers that
         * stored a raw number rather than the field would then point at a different name.
         */
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 0x12c0;

        public static final int Base_V14_Theme_MaterialComponents_Light = 0x12c1;

        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x12c2;

        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x12c3;

        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x12c4;

        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x12c5;

        public static final int Base_V21_Theme_AppCompat = 0x12c6;

        public static final int Base_V21_Theme_AppCompat_Dialog = 0x12c7;

        public static final int Base_V21_Theme_AppCompat_Light = 0x12c8;

        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x12c9;

        public static final int Base_V22_Theme_AppCompat = 0x12ca;

        public static final int Base_V22_Theme_AppCompat_Light = 0x12cb;

        public static final int Base_V23_Theme_AppCompat = 0x12cc;

        public static final int Base_V23_Theme_AppCompat_Light = 0x12cd;

        public static final int Base_V26_Theme_AppCompat = 0x12ce;

        public static final int Base_V26_Theme_AppCompat_Light = 0x12cf;

        public static final int Base_V26_Widget_AppCompat_Toolbar = 0x12d0;

        public static final int Base_V28_Theme_AppCompat = 0x12d1;

        public static final int Base_V28_Theme_AppCompat_Light = 0x12d2;

        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x12d3;

        public static final int Base_V7_Theme_AppCompat = 0x12d4;

        public static final int Base_V7_Theme_AppCompat_Dialog = 0x12d5;

        public static final int Base_V7_Theme_AppCompat_Light = 0x12d6;

        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x12d7;

        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x12d8;

        public static final int Base_V7_Widget_AppCompat_EditText = 0x12d9;

        public static final int Base_V7_Widget_AppCompat_Toolbar = 0x12da;

        public static final int Base_Widget_AppCompat_ActionBar = 0x12db;

        public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x12dc;

        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x12dd;

        public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x12de;

        public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x12df;

        public static final int Base_Widget_AppCompat_ActionButton = 0x12e0;

        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x12e1;

        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x12e2;

        public static final int Base_Widget_AppCompat_ActionMode = 0x12e3;

        public static final int Base_Widget_AppCompat_ActivityChooserView = 0x12e4;

        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x12e5;

        public static final int Base_Widget_AppCompat_Button = 0x12e6;

        public static final int Base_Widget_AppCompat_ButtonBar = 0x12e7;

        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x12e8;

        /**
         * ButtonBar sorts before Button_Borderless because 'B' (66) is below '_' (95) in ASCII.
         * That is why the ButtonBar entries sit between Button and Button_Borderless.
         */
        public static final int Base_Widget_AppCompat_Button_Borderless = 0x12e9;

        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x12ea;

        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x12eb;

        public static final int Base_Widget_AppCompat_Button_Colored = 0x12ec;

        public static final int Base_Widget_AppCompat_Button_Small = 0x12ed;

        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x12ee;

        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x12ef;

        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x12f0;

        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x12f1;

        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x12f2;

        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x12f3;

        public static final int Base_Widget_AppCompat_EditText = 0x12f4;

        public static final int Base_Widget_AppCompat_ImageButton = 0x12f5;

        public static final int Base_Widget_AppCompat_Light_ActionBar = 0x12f6;

        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x12f7;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x12f8;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x12f9;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x12fa;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x12fb;

        public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x12fc;

        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x12fd;

        public static final int Base_Widget_AppCompat_ListMenuView = 0x12fe;

        public static final int Base_Widget_AppCompat_ListPopupWindow = 0x12ff;

        /**
         * The step from 0x12ff to 0x1300 is still +1. The sequence runs straight across the byte
         * boundary with no skip.
         */
        public static final int Base_Widget_AppCompat_ListView = 0x1300;

        public static final int Base_Widget_AppCompat_ListView_DropDown = 0x1301;

        public static final int Base_Widget_AppCompat_ListView_Menu = 0x1302;

        public static final int Base_Widget_AppCompat_PopupMenu = 0x1303;

        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x1304;

        public static final int Base_Widget_AppCompat_PopupWindow = 0x1305;

        public static final int Base_Widget_AppCompat_ProgressBar = 0x1306;

        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x1307;

        public static final int Base_Widget_AppCompat_RatingBar = 0x1308;

        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x1309;

        public static final int Base_Widget_AppCompat_RatingBar_Small = 0x130a;

        public static final int Base_Widget_AppCompat_SearchView = 0x130b;

        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x130c;

        public static final int Base_Widget_AppCompat_SeekBar = 0x130d;

        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x130e;

        public static final int Base_Widget_AppCompat_Spinner = 0x130f;

        public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x1310;

        public static final int Base_Widget_AppCompat_TextView = 0x1311;

        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x1312;

        public static final int Base_Widget_AppCompat_Toolbar = 0x1313;

        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x1314;

        public static final int Base_Widget_Design_TabLayout = 0x1315;

        public static final int Base_Widget_MaterialComponents_Chip = 0x1316;

        public static final int Base_Widget_MaterialComponents_TextInputEditText = 0x1317;

        public static final int Base_Widget_MaterialComponents_TextInputLayout = 0x1318;

        /**
         * This is the first name that does not start with Base_. The value still follows straight
         * on from 0x1318, so names from different prefixes share one sequence.
         */
        public static final int CardView = 0x1319;

        public static final int CardView_Dark = 0x131a;

        public static final int CardView_Light = 0x131b;

        /**
         * CircleNumberProgressBar and CircleNumberProgressBar_Style are separate constants with
         * adjacent values. One is not derived from the other at run time.
         */
        public static final int CircleNumberProgressBar = 0x131c;

        public static final int CircleNumberProgressBar_Style = 0x131d;

        /**
         * The name is used exactly as it is spelled. Any code that refers to it must use this
         * spelling, or it will not compile.
         */
        public static final int DialogMircoTheme = 0x131e;

        public static final int EasyPermissions = 0x131f;

        public static final int EasyPermissions_Transparent = 0x1320;

        public static final int ExoMediaButton = 0x1321;

        public static final int ExoMediaButton_FastForward = 0x1322;

        public static final int ExoMediaButton_Next = 0x1323;

        public static final int ExoMediaButton_Pause = 0x1324;

        public static final int ExoMediaButton_Play = 0x1325;

        public static final int ExoMediaButton_Previous = 0x1326;

        public static final int ExoMediaButton_Rewind = 0x1327;

        public static final int ExoMediaButton_VR = 0x1328;

        public static final int ImagePickerTheme = 0x1329;

        public static final int ImagePickerThemeFullScreen = 0x132a;

        public static final int MainAppTheme = 0x132b;

        public static final int MyDialogStyle = 0x132c;

        /**
         * Permission comes before Permission_MatchParent. A shorter name sorts ahead of any longer
         * name it is a prefix of, so the base name always gets the smaller value.
         */
        public static final int Permission = 0x132d;

        public static final int Permission_MatchParent = 0x132e;

        public static final int Permission_Theme = 0x132f;

        public static final int Permission_Theme_Activity = 0x1330;

        public static final int Permission_Theme_Activity_Transparent = 0x1331;

        public static final int Permission_Theme_Dialog = 0x1332;

        public static final int Permission_Theme_Dialog_Transparent = 0x1333;

        public static final int Permission_Theme_Dialog_Wait = 0x1334;

        public static final int Permission_Widget = 0x1335;

        public static final int Permission_Widget_Progress = 0x1336;

        public static final int Permission_Widget_Progress_Wait = 0x1337;

        public static final int Permission_WrapContent = 0x1338;

        /**
         * The Platform_ entries form one run from 0x1339 to 0x134a, 18 values in all (0x134a -
         * 0x1339 + 1 = 0x12). Moving any of them out of this block would break the +1 step for the
         * names that follow.
         */
        public static final int Platform_AppCompat = 0x1339;

        public static final int Platform_AppCompat_Light = 0x133a;

        public static final int Platform_MaterialComponents = 0x133b;

        public static final int Platform_MaterialComponents_Dialog = 0x133c;

        public static final int Platform_MaterialComponents_Light = 0x133d;

        public static final int Platform_MaterialComponents_Light_Dialog = 0x133e;

        public static final int Platform_ThemeOverlay_AppCompat = 0x133f;

        public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x1340;

        public static final int Platform_ThemeOverlay_AppCompat_Light = 0x1341;

        public static final int Platform_V11_AppCompat = 0x1342;

        public static final int Platform_V11_AppCompat_Light = 0x1343;

        public static final int Platform_V14_AppCompat = 0x1344;

        public static final int Platform_V14_AppCompat_Light = 0x1345;

        public static final int Platform_V21_AppCompat = 0x1346;

        public static final int Platform_V21_AppCompat_Light = 0x1347;

        public static final int Platform_V25_AppCompat = 0x1348;

        public static final int Platform_V25_AppCompat_Light = 0x1349;

        public static final int Platform_Widget_AppCompat_Spinner = 0x134a;

        public static final int PopWindowAnimStyle = 0x134b;

        /**
         * RtlOverlay_ and RtlUnderlay_ are separate runs. "RtlO" sorts before "RtlU", so every
         * RtlOverlay_ value is below every RtlUnderlay_ value.
         */
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x134c;

        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x134d;

        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x134e;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x134f;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x1350;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x1351;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x1352;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x1353;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 0x1354;

        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x1355;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x1356;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x1357;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x1358;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x1359;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x135a;

        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x135b;

        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x135c;

        public static final int SuperCheckboxTheme = 0x135d;

        /**
         * TabLayoutTextStyle comes before the TextAppearance_ block because "Ta" sorts before
         * "Te". Names are grouped by character order, not by meaning.
         */
        public static final int TabLayoutTextStyle = 0x135e;

        public static final int TextAppearance_AppCompat = 0x135f;

        public static final int TextAppearance_AppCompat_Body1 = 0x1360;

        public static final int TextAppearance_AppCompat_Body2 = 0x1361;

        public static final int TextAppearance_AppCompat_Button = 0x1362;

        public static final int TextAppearance_AppCompat_Caption = 0x1363;

        public static final int TextAppearance_AppCompat_Display1 = 0x1364;

        public static final int TextAppearance_AppCompat_Display2 = 0x1365;

        public static final int TextAppearance_AppCompat_Display3 = 0x1366;

        public static final int TextAppearance_AppCompat_Display4 = 0x1367;

        public static final int TextAppearance_AppCompat_Headline = 0x1368;

        public static final int TextAppearance_AppCompat_Inverse = 0x1369;

        public static final int TextAppearance_AppCompat_Large = 0x136a;

        public static final int TextAppearance_AppCompat_Large_Inverse = 0x136b;

        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x136c;

        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x136d;

        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x136e;

        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x136f;

        public static final int TextAppearance_AppCompat_Medium = 0x1370;

        public static final int TextAppearance_AppCompat_Medium_Inverse = 0x1371;

        public static final int TextAppearance_AppCompat_Menu = 0x1372;

        public static final int TextAppearance_AppCompat_Notification = 0x1373;

        public static final int TextAppearance_AppCompat_Notification_Info = 0x1374;

        public static final int TextAppearance_AppCompat_Notification_Info_Media = 0x1375;

        public static final int TextAppearance_AppCompat_Notification_Line2 = 0x1376;

        public static final int TextAppearance_AppCompat_Notification_Line2_Media = 0x1377;

        public static final int TextAppearance_AppCompat_Notification_Media = 0x1378;

        public static final int TextAppearance_AppCompat_Notification_Time = 0x1379;

        public static final int TextAppearance_AppCompat_Notification_Time_Media = 0x137a;

        public static final int TextAppearance_AppCompat_Notification_Title = 0x137b;

        public static final int TextAppearance_AppCompat_Notification_Title_Media = 0x137c;

        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x137d;

        public static final int TextAppearance_AppCompat_SearchResult_Title = 0x137e;

        public static final int TextAppearance_AppCompat_Small = 0x137f;

        public static final int TextAppearance_AppCompat_Small_Inverse = 0x1380;

        public static final int TextAppearance_AppCompat_Subhead = 0x1381;

        public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x1382;

        public static final int TextAppearance_AppCompat_Title = 0x1383;

        public static final int TextAppearance_AppCompat_Title_Inverse = 0x1384;

        public static final int TextAppearance_AppCompat_Tooltip = 0x1385;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x1386;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x1387;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x1388;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x1389;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x138a;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x138b;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x138c;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x138d;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x138e;

        public static final int TextAppearance_AppCompat_Widget_Button = 0x138f;

        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x1390;

        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 0x1391;

        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x1392;

        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x1393;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x1394;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x1395;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x1396;

        public static final int TextAppearance_AppCompat_Widget_Switch = 0x1397;

        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x1398;

        /**
         * TextAppearance_Compat_ comes after TextAppearance_AppCompat_ because 'C' (67) is above
         * 'A' (65). Despite the similar names, the two groups do not interleave.
         */
        public static final int TextAppearance_Compat_Notification = 0x1399;

        public static final int TextAppearance_Compat_Notification_Info = 0x139a;

        public static final int TextAppearance_Compat_Notification_Info_Media = 0x139b;

        public static final int TextAppearance_Compat_Notification_Line2 = 0x139c;

        public static final int TextAppearance_Compat_Notification_Line2_Media = 0x139d;

        public static final int TextAppearance_Compat_Notification_Media = 0x139e;

        public static final int TextAppearance_Compat_Notification_Time = 0x139f;

        public static final int TextAppearance_Compat_Notification_Time_Media = 0x13a0;

        public static final int TextAppearance_Compat_Notification_Title = 0x13a1;

        public static final int TextAppearance_Compat_Notification_Title_Media = 0x13a2;

        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 0x13a3;

        public static final int TextAppearance_Design_Counter = 0x13a4;

        public static final int TextAppearance_Design_Counter_Overflow = 0x13a5;

        public static final int TextAppearance_Design_Error = 0x13a6;

        public static final int TextAppearance_Design_HelperText = 0x13a7;

        public static final int TextAppearance_Design_Hint = 0x13a8;

        public static final int TextAppearance_Design_Snackbar_Message = 0x13a9;

        public static final int TextAppearance_Design_Tab = 0x13aa;

        public static final int TextAppearance_MaterialComponents_Body1 = 0x13ab;

        public static final int TextAppearance_MaterialComponents_Body2 = 0x13ac;

        public static final int TextAppearance_MaterialComponents_Button = 0x13ad;

        public static final int TextAppearance_MaterialComponents_Caption = 0x13ae;

        public static final int TextAppearance_MaterialComponents_Chip = 0x13af;

        public static final int TextAppearance_MaterialComponents_Headline1 = 0x13b0;

        public static final int TextAppearance_MaterialComponents_Headline2 = 0x13b1;

        public static final int TextAppearance_MaterialComponents_Headline3 = 0x13b2;

        public static final int TextAppearance_MaterialComponents_Headline4 = 0x13b3;

        public static final int TextAppearance_MaterialComponents_Headline5 = 0x13b4;

        public static final int TextAppearance_MaterialComponents_Headline6 = 0x13b5;

        public static final int TextAppearance_MaterialComponents_Overline = 0x13b6;

        public static final int TextAppearance_MaterialComponents_Subtitle1 = 0x13b7;

        public static final int TextAppearance_MaterialComponents_Subtitle2 = 0x13b8;

        public static final int TextAppearance_MaterialComponents_Tab = 0x13b9;

        public static final int TextAppearance_StatusBar_EventContent = 0x13ba;

        public static final int TextAppearance_StatusBar_EventContent_Info = 0x13bb;

        public static final int TextAppearance_StatusBar_EventContent_Line2 = 0x13bc;

        public static final int TextAppearance_StatusBar_EventContent_Time = 0x13bd;

        public static final int TextAppearance_StatusBar_EventContent_Title = 0x13be;

        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x13bf;

        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x13c0;

        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x13c1;

        /**
         * ThemeOverlay_ sorts before Theme_ because 'O' (79) is below '_' (95). So
         * ThemeOverlay_AppCompat (0x13c2) is smaller than Theme_AppCompat (0x13d7).
         */
        public static final int ThemeOverlay_AppCompat = 0x13c2;

        public static final int ThemeOverlay_AppCompat_ActionBar = 0x13c3;

        public static final int ThemeOverlay_AppCompat_Dark = 0x13c4;

        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x13c5;

        public static final int ThemeOverlay_AppCompat_DayNight = 0x13c6;

        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 0x13c7;

        public static final int ThemeOverlay_AppCompat_Dialog = 0x13c8;

        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 0x13c9;

        public static final int ThemeOverlay_AppCompat_Light = 0x13ca;

        public static final int ThemeOverlay_MaterialComponents = 0x13cb;

        public static final int ThemeOverlay_MaterialComponents_ActionBar = 0x13cc;

        public static final int ThemeOverlay_MaterialComponents_Dark = 0x13cd;

        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 0x13ce;

        public static final int ThemeOverlay_MaterialComponents_Dialog = 0x13cf;

        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 0x13d0;

        public static final int ThemeOverlay_MaterialComponents_Light = 0x13d1;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 0x13d2;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 0x13d3;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x13d4;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 0x13d5;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x13d6;

        /**
         * The Theme_ block starts 21 values after ThemeOverlay_AppCompat (0x13d7 - 0x13c2 = 0x15 =
         * 21). That equals the number of ThemeOverlay_ entries, which shows there are no gaps
         * between the groups.
         */
        public static final int Theme_AppCompat = 0x13d7;

        public static final int Theme_AppCompat_CompactMenu = 0x13d8;

        public static final int Theme_AppCompat_DayNight = 0x13d9;

        public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x13da;

        public static final int Theme_AppCompat_DayNight_Dialog = 0x13db;

        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x13dc;

        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x13dd;

        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x13de;

        public static final int Theme_AppCompat_DayNight_NoActionBar = 0x13df;

        public static final int Theme_AppCompat_Dialog = 0x13e0;

        public static final int Theme_AppCompat_DialogWhenLarge = 0x13e1;

        public static final int Theme_AppCompat_Dialog_Alert = 0x13e2;

        public static final int Theme_AppCompat_Dialog_MinWidth = 0x13e3;

        public static final int Theme_AppCompat_Empty = 0x13e4;

        public static final int Theme_AppCompat_Light = 0x13e5;

        public static final int Theme_AppCompat_Light_DarkActionBar = 0x13e6;

        /**
         * This is the highest value, 0x13e7. A new name that sorts after
         * Theme_AppCompat_Light_Dialog would take 0x13e8 without shifting anything else. A name
         * that sorts earlier shifts every value above its position.
         */
        public static final int Theme_AppCompat_Light_Dialog = 0x13e7;
    }
}
