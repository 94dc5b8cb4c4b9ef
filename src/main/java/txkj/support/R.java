package txkj.support;

/** Resource identifier derived from the compiled resources for this library. */
public final class R {
  private R() {}

  public static final class styleable {
    private styleable() {}

    public static final int[] FontFamily = {
        0x7f0400b0,
        0x7f0400b1,
        0x7f0400b2,
        0x7f0400b3,
        0x7f0400b4,
        0x7f0400b5
    };
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;

    public static final int[] FontFamilyFont = {
        android.R.attr.font,
        android.R.attr.fontWeight,
        android.R.attr.fontStyle,
        0x7f0400ae,
        0x7f0400b6,
        0x7f0400b7
    };
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_font = 3;
    public static final int FontFamilyFont_fontStyle = 4;
    public static final int FontFamilyFont_fontWeight = 5;

    public static final int[] IconEditText = {
        0x7f0400c0,
        0x7f0400c7,
        0x7f0400d3,
        0x7f0400da
    };
    public static final int IconEditText_hint = 0;
    public static final int IconEditText_iconSrc = 1;
    public static final int IconEditText_inputType = 2;
    public static final int IconEditText_isPassword = 3;

    public static final int[] Indicator = {
        0x7f040060,
        0x7f040061,
        0x7f040062,
        0x7f040063,
        0x7f040064,
        0x7f04012c,
        0x7f04012f,
        0x7f040172,
        0x7f040173,
        0x7f040174,
        0x7f04019d,
        0x7f0401a6,
        0x7f0401f4
    };
    public static final int Indicator_circle_circle_radius = 0;
    public static final int Indicator_circle_rect_corner = 1;
    public static final int Indicator_circle_rect_itemHeight = 2;
    public static final int Indicator_circle_rect_itemWidth = 3;
    public static final int Indicator_circle_rect_radius = 4;
    public static final int Indicator_normal_color = 5;
    public static final int Indicator_orientation = 6;
    public static final int Indicator_rect_rect_corner = 7;
    public static final int Indicator_rect_rect_itemHeight = 8;
    public static final int Indicator_rect_rect_itemWidth = 9;
    public static final int Indicator_selected_color = 10;
    public static final int Indicator_spacing = 11;
    public static final int Indicator_style = 12;

    public static final int[] IndicatorView = {
        0x7f0400bc,
        0x7f0400cd,
        0x7f0400ce,
        0x7f0400d0
    };
    public static final int IndicatorView_gravity = 0;
    public static final int IndicatorView_indicatorColor = 1;
    public static final int IndicatorView_indicatorColorSelected = 2;
    public static final int IndicatorView_indicatorWidth = 3;

    public static final int[] PageMenuLayout = {
        0x7f04013f,
        0x7f040140
    };
    public static final int PageMenuLayout_pagemenu_row_count = 0;
    public static final int PageMenuLayout_pagemenu_span_count = 1;

    public static final int[] PtrClassicHeader = {
        0x7f04016a
    };
    public static final int PtrClassicHeader_ptr_rotate_ani_time = 0;

    public static final int[] PtrFrameLayout = {
        0x7f040162,
        0x7f040163,
        0x7f040164,
        0x7f040165,
        0x7f040166,
        0x7f040167,
        0x7f040168,
        0x7f040169
    };
    public static final int PtrFrameLayout_ptr_content = 0;
    public static final int PtrFrameLayout_ptr_duration_to_close = 1;
    public static final int PtrFrameLayout_ptr_duration_to_close_header = 2;
    public static final int PtrFrameLayout_ptr_header = 3;
    public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 4;
    public static final int PtrFrameLayout_ptr_pull_to_fresh = 5;
    public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 6;
    public static final int PtrFrameLayout_ptr_resistance = 7;

    public static final int[] RecyclerView = {
        android.R.attr.orientation,
        android.R.attr.descendantFocusability,
        0x7f0400a9,
        0x7f0400aa,
        0x7f0400ab,
        0x7f0400ac,
        0x7f0400ad,
        0x7f0400e6,
        0x7f040177,
        0x7f0401a7,
        0x7f0401ee
    };
    public static final int RecyclerView_android_descendantFocusability = 1;
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_fastScrollEnabled = 2;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
    public static final int RecyclerView_layoutManager = 7;
    public static final int RecyclerView_reverseLayout = 8;
    public static final int RecyclerView_spanCount = 9;
    public static final int RecyclerView_stackFromEnd = 10;

    public static final int[] StrokeTextView = {
        0x7f0400d2,
        0x7f040137
    };
    public static final int StrokeTextView_innnerColor = 0;
    public static final int StrokeTextView_outerColor = 1;

    public static final int[] XBanner = {
        0x7f040000,
        0x7f040044,
        0x7f040065,
        0x7f040066,
        0x7f0400cf,
        0x7f0400d5,
        0x7f0400d6,
        0x7f0400d7,
        0x7f0400d8,
        0x7f0400db,
        0x7f0400dc,
        0x7f0400dd,
        0x7f0400de,
        0x7f04012d,
        0x7f04013e,
        0x7f040149,
        0x7f04014d,
        0x7f04014e,
        0x7f04014f,
        0x7f040150,
        0x7f040151,
        0x7f040152,
        0x7f040153,
        0x7f040154,
        0x7f040155,
        0x7f040226,
        0x7f040227,
        0x7f040240
    };
    public static final int XBanner_AutoPlayTime = 0;
    public static final int XBanner_bannerBottomMargin = 1;
    public static final int XBanner_clipChildrenLeftRightMargin = 2;
    public static final int XBanner_clipChildrenTopBottomMargin = 3;
    public static final int XBanner_indicatorDrawable = 4;
    public static final int XBanner_isAutoPlay = 5;
    public static final int XBanner_isClipChildrenMode = 6;
    public static final int XBanner_isClipChildrenModeLessThree = 7;
    public static final int XBanner_isHandLoop = 8;
    public static final int XBanner_isShowIndicatorOnlyOne = 9;
    public static final int XBanner_isShowNumberIndicator = 10;
    public static final int XBanner_isShowTips = 11;
    public static final int XBanner_isTipsMarquee = 12;
    public static final int XBanner_numberIndicatorBacgroud = 13;
    public static final int XBanner_pageChangeDuration = 14;
    public static final int XBanner_placeholderDrawable = 15;
    public static final int XBanner_pointContainerLeftRightPadding = 16;
    public static final int XBanner_pointContainerPosition = 17;
    public static final int XBanner_pointLeftRightPadding = 18;
    public static final int XBanner_pointNormal = 19;

    public static final int XBanner_pointSelect = 20;

    public static final int XBanner_pointTopBottomPadding = 21;

    public static final int XBanner_pointsContainerBackground = 22;

    public static final int XBanner_pointsPosition = 23;

    public static final int XBanner_pointsVisibility = 24;

    public static final int XBanner_tipTextColor = 25;

    public static final int XBanner_tipTextSize = 26;

    public static final int XBanner_viewpagerMargin = 27;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f0e001e;

    public static final int cube_ptr_hours_ago = 0x7f0e0048;

    public static final int cube_ptr_last_update = 0x7f0e0049;

    public static final int cube_ptr_minutes_ago = 0x7f0e004a;

    public static final int cube_ptr_pull_down = 0x7f0e004b;

    public static final int cube_ptr_pull_down_to_refresh = 0x7f0e004c;

    public static final int cube_ptr_refresh_complete = 0x7f0e004d;

    public static final int cube_ptr_refreshing = 0x7f0e004e;

    public static final int cube_ptr_release_to_refresh = 0x7f0e004f;

    public static final int cube_ptr_seconds_ago = 0x7f0e0050;

    public static final int cube_views_load_more_click_to_load_more = 0x7f0e0051;

    public static final int cube_views_load_more_error = 0x7f0e0052;

    public static final int cube_views_load_more_loaded_empty = 0x7f0e0053;

    public static final int cube_views_load_more_loaded_no_more = 0x7f0e0054;

    public static final int cube_views_load_more_loading = 0x7f0e0055;

    public static final int status_bar_notification_info_overflow = 0x7f0e01ee;
  }

  public static final class style {
    private style() {}


    public static final int TextAppearance_Compat_Notification = 0x7f0f0102;

    public static final int TextAppearance_Compat_Notification_Info = 0x7f0f0103;

    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0f0104;

    public static final int TextAppearance_Compat_Notification_Time = 0x7f0f0105;

    public static final int TextAppearance_Compat_Notification_Title = 0x7f0f0106;

    public static final int Widget_Compat_NotificationActionContainer = 0x7f0f017f;

    public static final int Widget_Compat_NotificationActionText = 0x7f0f0180;

    public static final int dialogAsToastStyle = 0x7f0f01a1;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_guide = 0x7f0b002e;

    public static final int cube_ptr_classic_default_header = 0x7f0b0070;

    public static final int cube_ptr_simple_loading = 0x7f0b0071;

    public static final int cube_views_load_more_default_footer = 0x7f0b0072;

    public static final int default_indicator = 0x7f0b008a;

    public static final int dialog_input_layout = 0x7f0b009f;

    public static final int download_notification_show = 0x7f0b00a3;

    public static final int fragment_guide01 = 0x7f0b00b2;

    public static final int fragment_guide02 = 0x7f0b00b3;

    public static final int fragment_guide03 = 0x7f0b00b4;

    public static final int my_banner = 0x7f0b013f;

    public static final int notification_action = 0x7f0b0141;

    public static final int notification_action_tombstone = 0x7f0b0142;

    public static final int notification_template_custom_big = 0x7f0b0143;

    public static final int notification_template_icon_group = 0x7f0b0144;

    public static final int notification_template_part_chronometer = 0x7f0b0145;

    public static final int notification_template_part_time = 0x7f0b0146;

    public static final int view_banner = 0x7f0b0179;

    public static final int widget_dialog_as_toast = 0x7f0b017c;

    public static final int widget_general_row = 0x7f0b017d;

    public static final int widget_hint_row = 0x7f0b017e;
  }

  public static final class integer {
    private integer() {}

    public static final int status_bar_notification_info_maxnum = 0x7f0a000a;
  }

  public static final class id {
    private id() {}

    public static final int BOTTOM = 0x7f090001;

    public static final int CENTER = 0x7f090002;

    public static final int LEFT = 0x7f090008;

    public static final int RIGHT = 0x7f09000b;

    public static final int TOP = 0x7f09000f;

    public static final int action_container = 0x7f090019;

    public static final int action_divider = 0x7f09001b;

    public static final int action_image = 0x7f09001c;

    public static final int action_text = 0x7f090022;

    public static final int actions = 0x7f090023;

    public static final int async = 0x7f090052;

    public static final int badgePlaceHolder = 0x7f090055;

    public static final int blocking = 0x7f090059;

    public static final int bottom = 0x7f09005a;

    public static final int bottom_separator = 0x7f09005c;

    public static final int chronometer = 0x7f090086;

    public static final int circle_circle = 0x7f090087;

    public static final int circle_rect = 0x7f090088;

    public static final int cube_views_load_more_default_footer_text_view = 0x7f0900a2;

    public static final int dataBinding = 0x7f0900aa;

    public static final int dialog_input_content = 0x7f0900d2;

    public static final int forever = 0x7f090109;

    public static final int horizontal = 0x7f090118;

    public static final int icon = 0x7f090119;

    public static final int icon_group = 0x7f09011a;

    public static final int id_circle_menu_item_center = 0x7f09011b;

    public static final int id_circle_menu_item_image = 0x7f09011c;

    public static final int id_circle_menu_item_text = 0x7f09011d;

    public static final int imgHintRowPrefix = 0x7f090125;

    public static final int indicatorContainer = 0x7f09012d;

    public static final int info = 0x7f09012e;

    public static final int input = 0x7f090130;

    public static final int italic = 0x7f090131;

    public static final int item_touch_helper_previous_elevation = 0x7f090140;

    public static final int iv_ad = 0x7f09014a;

    public static final int iv_ad_icon = 0x7f09014b;

    public static final int iv_guide_content = 0x7f090166;

    public static final int iv_image = 0x7f090169;

    public static final int line1 = 0x7f09019e;

    public static final int line3 = 0x7f09019f;

    public static final int mWidgetRowActionImg = 0x7f090207;

    public static final int mWidgetRowIconImg = 0x7f090208;

    public static final int mWidgetRowLable = 0x7f090209;

    public static final int myBanner = 0x7f09021b;

    public static final int normal = 0x7f090220;

    public static final int notification_background = 0x7f090221;

    public static final int notification_main_column = 0x7f090222;

    public static final int notification_main_column_container = 0x7f090223;

    public static final int number = 0x7f090225;

    public static final int onAttachStateChangeListener = 0x7f090226;

    public static final int onDateChanged = 0x7f090227;

    public static final int pageIndexor = 0x7f090228;

    public static final int pb_download = 0x7f09022e;

    public static final int picslooper = 0x7f09022f;

    public static final int ptr_classic_header_rotate_view = 0x7f090236;

    public static final int ptr_classic_header_rotate_view_header_last_update = 0x7f090237;

    public static final int ptr_classic_header_rotate_view_header_text = 0x7f090238;

    public static final int ptr_classic_header_rotate_view_header_title = 0x7f090239;

    public static final int ptr_classic_header_rotate_view_progressbar = 0x7f09023a;

    public static final int rect_rect = 0x7f090252;

    public static final int right_icon = 0x7f090260;

    public static final int right_side = 0x7f090261;

    public static final int tag_view = 0x7f0902d3;

    public static final int tag_view_data = 0x7f0902d4;

    public static final int tag_view_holder = 0x7f0902d5;

    public static final int tag_view_position = 0x7f0902d6;

    public static final int text = 0x7f0902da;

    public static final int text2 = 0x7f0902db;

    public static final int textWatcher = 0x7f0902e2;

    public static final int time = 0x7f0902e8;

    public static final int title = 0x7f0902ed;

    public static final int toastText = 0x7f0902f4;

    public static final int tv_download_state = 0x7f0903b0;

    public static final int txtHintRowLabel = 0x7f09043c;

    public static final int vertical = 0x7f090449;

    public static final int viewpagerGuide = 0x7f09044c;
  }

  public static final class dimen {
    private dimen() {}

    public static final int activity_horizontal_margin = 0x7f07004b;

    public static final int activity_vertical_margin = 0x7f07004d;

    public static final int compat_button_inset_horizontal_material = 0x7f070050;

    public static final int compat_button_inset_vertical_material = 0x7f070051;

    public static final int compat_button_padding_horizontal_material = 0x7f070052;

    public static final int compat_button_padding_vertical_material = 0x7f070053;

    public static final int compat_control_corner_material = 0x7f070054;

    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070092;

    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070093;

    public static final int item_touch_helper_swipe_escape_velocity = 0x7f070094;

    public static final int notification_action_icon_size = 0x7f0700bb;

    public static final int notification_action_text_size = 0x7f0700bc;

    public static final int notification_big_circle_margin = 0x7f0700bd;

    public static final int notification_content_margin_start = 0x7f0700be;

    public static final int notification_large_icon_height = 0x7f0700bf;

    public static final int notification_large_icon_width = 0x7f0700c0;

    public static final int notification_main_column_padding_top = 0x7f0700c1;

    public static final int notification_media_narrow_margin = 0x7f0700c2;

    public static final int notification_right_icon_size = 0x7f0700c3;

    public static final int notification_right_side_padding_top = 0x7f0700c4;

    public static final int notification_small_icon_background_padding = 0x7f0700c5;

    public static final int notification_small_icon_size_as_large = 0x7f0700c6;

    public static final int notification_subtext_size = 0x7f0700c7;

    public static final int notification_top_pad = 0x7f0700c8;

    public static final int notification_top_pad_large_text = 0x7f0700c9;

    public static final int view_padding = 0x7f0700d9;

    public static final int view_small_padding = 0x7f0700da;
  }

  public static final class drawable {
    private drawable() {}

    public static final int ad_icon = 0x7f08005c;

    public static final int arrow_right = 0x7f080093;

    public static final int bg_edittext_line = 0x7f0800af;

    public static final int g1 = 0x7f080155;

    public static final int g2 = 0x7f080156;

    public static final int g3 = 0x7f080157;

    public static final int guide_background = 0x7f080174;

    public static final int guide_background1 = 0x7f080175;

    public static final int guide_logo = 0x7f080176;

    public static final int ic_launcher = 0x7f080178;

    public static final int icon_point = 0x7f080198;

    public static final int icon_point_pre = 0x7f080199;

    public static final int indicator_dot_grey = 0x7f0801b1;

    public static final int indicator_dot_white = 0x7f0801b2;

    public static final int notification_action_background = 0x7f080227;

    public static final int notification_bg = 0x7f080228;

    public static final int notification_bg_low = 0x7f080229;

    public static final int notification_bg_low_normal = 0x7f08022a;

    public static final int notification_bg_low_pressed = 0x7f08022b;

    public static final int notification_bg_normal = 0x7f08022c;

    public static final int notification_bg_normal_pressed = 0x7f08022d;

    public static final int notification_icon_background = 0x7f08022e;

    public static final int notification_template_icon_bg = 0x7f08022f;

    public static final int notification_template_icon_low_bg = 0x7f080230;

    public static final int notification_tile_bg = 0x7f080231;

    public static final int notify_panel_notification_icon_bg = 0x7f080232;

    public static final int ptr_rotate_arrow = 0x7f080244;

    public static final int shape_noraml = 0x7f0802e9;

    public static final int shape_point_normal = 0x7f0802ed;

    public static final int shape_point_select = 0x7f0802ee;

    public static final int shape_selected = 0x7f0802f0;

    public static final int widgets_general_row_selector = 0x7f0803f7;
  }

  public static final class color {
    private color() {}

    public static final int black = 0x7f06002b;

    public static final int cube_mints_black = 0x7f060044;

    public static final int cube_mints_white = 0x7f060045;

    public static final int general_background = 0x7f06005d;

    public static final int gray = 0x7f06005e;

    public static final int light1_gray = 0x7f060065;

    public static final int light2_gray = 0x7f060066;

    public static final int light_gray = 0x7f060067;

    public static final int notification_action_color_filter = 0x7f060080;

    public static final int notification_icon_bg_color = 0x7f060081;

    public static final int ripple_material_light = 0x7f06008e;

    public static final int secondary_text_default_material_light = 0x7f060090;

    public static final int text_color_real_dispaly = 0x7f0600a8;

    public static final int white = 0x7f0600e2;

    public static final int widgets_general_row_line = 0x7f0600e3;

    public static final int widgets_general_row_normal = 0x7f0600e4;

    public static final int widgets_general_row_pressed = 0x7f0600e5;
  }

  public static final class bool {
    private bool() {}

    public static final int abc_action_bar_embed_tabs = 0x7f050000;
  }

  public static final class attr {
    private attr() {}

    public static final int AutoPlayTime = 0x7f040000;

    public static final int bannerBottomMargin = 0x7f040044;

    public static final int circle_circle_radius = 0x7f040060;

    public static final int circle_rect_corner = 0x7f040061;

    public static final int circle_rect_itemHeight = 0x7f040062;

    public static final int circle_rect_itemWidth = 0x7f040063;

    public static final int circle_rect_radius = 0x7f040064;

    public static final int clipChildrenLeftRightMargin = 0x7f040065;

    public static final int clipChildrenTopBottomMargin = 0x7f040066;

    public static final int font = 0x7f0400ae;

    public static final int fontProviderAuthority = 0x7f0400b0;

    public static final int fontProviderCerts = 0x7f0400b1;

    public static final int fontProviderFetchStrategy = 0x7f0400b2;

    public static final int fontProviderFetchTimeout = 0x7f0400b3;

    public static final int fontProviderPackage = 0x7f0400b4;

    public static final int fontProviderQuery = 0x7f0400b5;

    public static final int fontStyle = 0x7f0400b6;

    public static final int fontWeight = 0x7f0400b7;

    public static final int gravity = 0x7f0400bc;

    public static final int hint = 0x7f0400c0;

    public static final int iconSrc = 0x7f0400c7;

    public static final int indicatorColor = 0x7f0400cd;

    public static final int indicatorColorSelected = 0x7f0400ce;

    public static final int indicatorDrawable = 0x7f0400cf;

    public static final int indicatorWidth = 0x7f0400d0;

    public static final int innnerColor = 0x7f0400d2;

    public static final int inputType = 0x7f0400d3;

    public static final int isAutoPlay = 0x7f0400d5;

    public static final int isClipChildrenMode = 0x7f0400d6;

    public static final int isClipChildrenModeLessThree = 0x7f0400d7;

    public static final int isHandLoop = 0x7f0400d8;

    public static final int isPassword = 0x7f0400da;

    public static final int isShowIndicatorOnlyOne = 0x7f0400db;

    public static final int isShowNumberIndicator = 0x7f0400dc;

    public static final int isShowTips = 0x7f0400dd;

    public static final int isTipsMarquee = 0x7f0400de;

    public static final int layoutManager = 0x7f0400e6;

    public static final int normal_color = 0x7f04012c;

    public static final int numberIndicatorBacgroud = 0x7f04012d;

    public static final int orientation = 0x7f04012f;

    public static final int outerColor = 0x7f040137;

    public static final int pageChangeDuration = 0x7f04013e;

    public static final int pagemenu_row_count = 0x7f04013f;

    public static final int pagemenu_span_count = 0x7f040140;

    public static final int placeholderDrawable = 0x7f040149;

    public static final int pointContainerLeftRightPadding = 0x7f04014d;

    public static final int pointContainerPosition = 0x7f04014e;

    public static final int pointLeftRightPadding = 0x7f04014f;

    public static final int pointNormal = 0x7f040150;

    public static final int pointSelect = 0x7f040151;

    public static final int pointTopBottomPadding = 0x7f040152;

    public static final int pointsContainerBackground = 0x7f040153;

    public static final int pointsPosition = 0x7f040154;

    public static final int pointsVisibility = 0x7f040155;

    public static final int ptr_content = 0x7f040162;

    public static final int ptr_duration_to_close = 0x7f040163;

    public static final int ptr_duration_to_close_header = 0x7f040164;

    public static final int ptr_header = 0x7f040165;

    public static final int ptr_keep_header_when_refresh = 0x7f040166;

    public static final int ptr_pull_to_fresh = 0x7f040167;

    public static final int ptr_ratio_of_header_height_to_refresh = 0x7f040168;

    public static final int ptr_resistance = 0x7f040169;

    public static final int ptr_rotate_ani_time = 0x7f04016a;

    public static final int rect_rect_corner = 0x7f040172;

    public static final int rect_rect_itemHeight = 0x7f040173;

    public static final int rect_rect_itemWidth = 0x7f040174;

    public static final int reverseLayout = 0x7f040177;

    public static final int selected_color = 0x7f04019d;

    public static final int spacing = 0x7f0401a6;

    public static final int spanCount = 0x7f0401a7;

    public static final int stackFromEnd = 0x7f0401ee;

    public static final int style = 0x7f0401f4;

    public static final int tipTextColor = 0x7f040226;

    public static final int tipTextSize = 0x7f040227;

    public static final int viewpagerMargin = 0x7f040240;
  }
}
