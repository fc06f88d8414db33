package com.rallevel.resourcecenter;

/**
 * Every field in this class is a static final int set from an int literal, so Java treats each one
 * as a constant variable. Any class that reads one copies the number into its own bytecode when it
 * is compiled, rather than loading it from here at run time. After any value in this file changes,
 * every class that uses it must be recompiled, or it will keep the old number.
 */
public final class R2 {
  /**
   * The dimen values run without a gap from 1286 up to 1637, one per field, in the order the
   * fields are declared. The table has 352 entries, and 1637 - 1286 + 1 = 352. No value appears
   * twice, so any value can be turned back into exactly one field name.
   */
  public static final class dimen {

    /**
     * Because these are constant variables, they can be used as case labels in a switch and as
     * annotation element values, not only as plain int reads. If two fields in one switch ever
     * shared a value, that switch would no longer compile, because of the duplicate case label.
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
     * The fields follow plain character order of their names, not grouping by meaning. That is why
     * about_logo_size comes straight after the last abc_ entry, since 'c' sorts before 'o'. Adding
     * a name in the middle means every later value in this class moves up by one.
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
     * Mixed-case names such as chooseTextSize sit by character code among the lowercase names. The
     * 'h' in chooseTextSize sorts before the 'i' in circleRadius, so it comes first. Renaming a
     * field to a different case or spelling can therefore move it and shift its number.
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

    public static final int customactivityoncrash_activity_horizontal_margin = 1425;

    public static final int customactivityoncrash_activity_vertical_margin = 1426;

    public static final int customactivityoncrash_error_activity_error_details_text_size = 1427;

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

    public static final int disabled_alpha_material_dark = 1476;

    public static final int disabled_alpha_material_light = 1477;

    public static final int download_toolbar_layout_h = 1478;

    /**
     * Across the dp_ block, the order compares names one character at a time and does not compare
     * the numbers inside them. For example, dp_109 (1494) comes before dp_11 (1495), because at
     * the sixth character '0' sorts before '1'. The number in a name therefore tells nothing about
     * its value or its position.
     */
    public static final int dp_0 = 1479;

    public static final int dp_0_1 = 1480;

    public static final int dp_0_5 = 1481;

    public static final int dp_1 = 1482;

    public static final int dp_10 = 1483;

    public static final int dp_100 = 1484;

    public static final int dp_101 = 1485;

    public static final int dp_102 = 1486;

    public static final int dp_103 = 1487;

    public static final int dp_104 = 1488;

    /**
     * dp_104_5 (1489) sorts right after dp_104 (1488), because a name that is a prefix of another
     * comes first. It sorts before dp_105 (1490), because '4' is lower than '5' at the sixth
     * character.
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
     * dp_12_5 (1517) comes after dp_129 (1516), not beside dp_12, because '_' has a higher
     * character code than any digit. A name containing '_' after a digit therefore lands after all
     * of its purely numeric neighbours that share the same prefix.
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
     * The same rule puts dp_1_5 (1597) after dp_199 (1596) and just before dp_2 (1598). Code that
     * walks these ids as a numeric range cannot count on the sizes in the names being in rising
     * order.
     */
    public static final int dp_1_5 = 1597;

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
     * dp_234 (1637) is the last dimen value in this table. The next value used in this file starts
     * the drawable table at 2971. Nothing here assigns any number between 1637 and 2971, so values
     * in that span do not map to any field of this class.
     */
    public static final int dp_234 = 1637;
  }
  /**
   * The drawable values run without a gap from 2971 up to 3083, in declaration order. The table
   * has 113 entries, and 3083 - 2971 + 1 = 113. Its range does not overlap the dimen range, so the
   * same int never names both a dimen and a drawable field here. The same recompilation rule as
   * for dimen applies: users keep the number they were compiled with.
   */
  public static final class drawable {

    /**
     * The first drawable entry begins at 2971 and not at 1638. This means the number alone tells
     * which nested class a field belongs to: anything from 1286 to 1637 is in dimen, and anything
     * from 2971 to 3083 is in drawable.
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

    /**
     * Single-word names such as unlock sort in line with the prefixed groups around them. That is
     * why it sits between the umeng_update_ entries and the upsdk_ entries, since "unl" sorts
     * after "umeng" and before "ups".
     */
    public static final int unlock = 3024;

    public static final int upsdk_btn_emphasis_normal_layer = 3025;

    public static final int upsdk_cancel_bg = 3026;

    public static final int upsdk_cancel_normal = 3027;

    public static final int upsdk_cancel_pressed_bg = 3028;

    public static final int upsdk_third_download_bg = 3029;

    public static final int upsdk_update_all_button = 3030;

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
     * zjy_svg_add (3083) is the highest value in this file. A new field placed after it would take
     * 3084 without renumbering anything. A field inserted anywhere earlier shifts every later
     * drawable value up by one.
     */
    public static final int zjy_svg_add = 3083;
  }
}
