package com.seltavex.imagepicker;

/**
 * Generated resource-id class. This section holds style resource ids, which are
 * plain integer constants.
 */
public final class R2 {
  /**
   * Every field in this class is a compile-time constant (static, final, int, with a literal
   * initializer). Java copies such values into each class that refers to them, so changing a
   * number here has no effect on already-compiled callers until they are recompiled too. It also
   * means these fields can be used as switch case labels and annotation arguments, which is not
   * possible with values computed at run time.
   */
  public static final class style {
    /**
     * Fields from here through TextAppearance_MaterialComponents_Tab run consecutively from 4158
     * to 4316, one value per field. That is 4316 - 4158 + 1 = 159 fields. Inserting a field in the
     * middle of this run with the next number would shift every value after it, and any stale
     * compiled reference would then point at a different style.
     */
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

    /**
     * Declaration order does not follow numeric order. This second run, from
     * Base_Theme_AppCompat_Light_DarkActionBar to Base_Widget_MaterialComponents_TextInputLayout,
     * uses lower values, 4037 through 4157. That is 4157 - 4037 + 1 = 121 fields. Code that
     * assumes the first declared style has the smallest id, or that ids grow down the file, would
     * be wrong here.
     */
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

    /**
     * This is the highest value in the second run, 4157, and it sits directly below 4158 at the
     * start of the first run. Taken together, the two runs cover 4037 through 4316 with no gaps
     * and no repeats, for 159 + 121 = 280 distinct ids. Any added field that reuses one of these
     * values would make two names resolve to the same integer, and nothing in this class prevents
     * that.
     */
    public static final int Base_Widget_MaterialComponents_TextInputLayout = 4157;
  }
}
