package com.google.firebase.firebase_common;

public final class R {
    private R() {
    }

    public static final class styleable {
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = new int[] {2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810};
        public static final int[] FontFamilyFont = new int[] {16844082, 16844083, 16844095, 16844143, 16844144, 2130968803, 2130968811, 2130968812, 2130968813, 2130969189};

        private styleable() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131886428;
        public static final int TextAppearance_Compat_Notification_Info = 2131886429;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131886430;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131886431;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131886432;
        public static final int TextAppearance_Compat_Notification_Media = 2131886433;
        public static final int TextAppearance_Compat_Notification_Time = 2131886434;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131886435;
        public static final int TextAppearance_Compat_Notification_Title = 2131886436;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131886437;
        public static final int Widget_Compat_NotificationActionContainer = 2131886605;
        public static final int Widget_Compat_NotificationActionText = 2131886606;

        private style() {
        }
    }

    public static final class string {
        public static final int common_google_play_services_unknown_issue = 2131820822;
        public static final int status_bar_notification_info_overflow = 2131821028;

        private string() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131558504;
        public static final int notification_action_tombstone = 2131558505;
        public static final int notification_media_action = 2131558506;
        public static final int notification_media_cancel_action = 2131558507;
        public static final int notification_template_big_media = 2131558508;
        public static final int notification_template_big_media_custom = 2131558509;
        public static final int notification_template_big_media_narrow = 2131558510;
        public static final int notification_template_big_media_narrow_custom = 2131558511;
        public static final int notification_template_custom_big = 2131558512;
        public static final int notification_template_icon_group = 2131558513;
        public static final int notification_template_lines_media = 2131558514;
        public static final int notification_template_media = 2131558515;
        public static final int notification_template_media_custom = 2131558516;
        public static final int notification_template_part_chronometer = 2131558517;
        public static final int notification_template_part_time = 2131558518;

        private layout() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131427332;
        public static final int google_play_services_version = 2131427336;
        public static final int status_bar_notification_info_maxnum = 2131427343;

        private integer() {
        }
    }

    public static final class id {
        public static final int action0 = 2131361814;
        public static final int action_container = 2131361822;
        public static final int action_divider = 2131361824;
        public static final int action_image = 2131361825;
        public static final int action_text = 2131361832;
        public static final int actions = 2131361833;
        public static final int async = 2131361864;
        public static final int blocking = 2131361871;
        public static final int cancel_action = 2131361878;
        public static final int chronometer = 2131361887;
        public static final int end_padder = 2131361946;
        public static final int forever = 2131361963;
        public static final int icon = 2131361973;
        public static final int icon_group = 2131361974;
        public static final int info = 2131361980;
        public static final int italic = 2131361982;
        public static final int line1 = 2131362002;
        public static final int line3 = 2131362003;
        public static final int media_actions = 2131362042;
        public static final int normal = 2131362064;
        public static final int notification_background = 2131362065;
        public static final int notification_main_column = 2131362066;
        public static final int notification_main_column_container = 2131362067;
        public static final int right_icon = 2131362123;
        public static final int right_side = 2131362124;
        public static final int status_bar_latest_event_content = 2131362189;
        public static final int text = 2131362200;
        public static final int text2 = 2131362201;
        public static final int time = 2131362217;
        public static final int title = 2131362227;

        private id() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231005;
        public static final int notification_bg = 2131231006;
        public static final int notification_bg_low = 2131231007;
        public static final int notification_bg_low_normal = 2131231008;
        public static final int notification_bg_low_pressed = 2131231009;
        public static final int notification_bg_normal = 2131231010;
        public static final int notification_bg_normal_pressed = 2131231011;
        public static final int notification_icon_background = 2131231013;
        public static final int notification_template_icon_bg = 2131231014;
        public static final int notification_template_icon_low_bg = 2131231015;
        public static final int notification_tile_bg = 2131231016;
        public static final int notify_panel_notification_icon_bg = 2131231017;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165265;
        public static final int compat_button_inset_vertical_material = 2131165266;
        public static final int compat_button_padding_horizontal_material = 2131165267;
        public static final int compat_button_padding_vertical_material = 2131165268;
        public static final int compat_control_corner_material = 2131165269;
        public static final int notification_action_icon_size = 2131165424;
        public static final int notification_action_text_size = 2131165425;
        public static final int notification_big_circle_margin = 2131165426;
        public static final int notification_content_margin_start = 2131165427;
        public static final int notification_large_icon_height = 2131165428;
        public static final int notification_large_icon_width = 2131165429;
        public static final int notification_main_column_padding_top = 2131165430;
        public static final int notification_media_narrow_margin = 2131165431;
        public static final int notification_right_icon_size = 2131165432;
        public static final int notification_right_side_padding_top = 2131165433;
        public static final int notification_small_icon_background_padding = 2131165434;
        public static final int notification_small_icon_size_as_large = 2131165435;
        public static final int notification_subtext_size = 2131165436;
        public static final int notification_top_pad = 2131165437;
        public static final int notification_top_pad_large_text = 2131165438;

        private dimen() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099789;
        public static final int notification_icon_bg_color = 2131099790;
        public static final int notification_material_background_media_default_color = 2131099791;
        public static final int primary_text_default_material_dark = 2131099796;
        public static final int ripple_material_light = 2131099804;
        public static final int secondary_text_default_material_dark = 2131099808;
        public static final int secondary_text_default_material_light = 2131099809;

        private color() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class attr {
        public static final int font = 2130968803;
        public static final int fontProviderAuthority = 2130968805;
        public static final int fontProviderCerts = 2130968806;
        public static final int fontProviderFetchStrategy = 2130968807;
        public static final int fontProviderFetchTimeout = 2130968808;
        public static final int fontProviderPackage = 2130968809;
        public static final int fontProviderQuery = 2130968810;
        public static final int fontStyle = 2130968811;
        public static final int fontWeight = 2130968813;

        private attr() {
        }
    }
}
