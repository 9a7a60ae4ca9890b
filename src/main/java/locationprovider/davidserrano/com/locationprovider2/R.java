package locationprovider.davidserrano.com.locationprovider2;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int font = 2130969218;
        public static int fontProviderAuthority = 2130969220;
        public static int fontProviderCerts = 2130969221;
        public static int fontProviderFetchStrategy = 2130969223;
        public static int fontProviderFetchTimeout = 2130969224;
        public static int fontProviderPackage = 2130969225;
        public static int fontProviderQuery = 2130969226;
        public static int fontStyle = 2130969228;
        public static int fontWeight = 2130969230;

        private attr() {
        }
    }

    public static final class bool {
        public static int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class color {
        public static int notification_action_color_filter = 2131100743;
        public static int notification_icon_bg_color = 2131100744;
        public static int ripple_material_light = 2131100764;
        public static int secondary_text_default_material_light = 2131100769;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165958;
        public static int compat_button_inset_vertical_material = 2131165959;
        public static int compat_button_padding_horizontal_material = 2131165960;
        public static int compat_button_padding_vertical_material = 2131165961;
        public static int compat_control_corner_material = 2131165962;
        public static int notification_action_icon_size = 2131166972;
        public static int notification_action_text_size = 2131166973;
        public static int notification_big_circle_margin = 2131166974;
        public static int notification_content_margin_start = 2131166975;
        public static int notification_large_icon_height = 2131166976;
        public static int notification_large_icon_width = 2131166977;
        public static int notification_main_column_padding_top = 2131166978;
        public static int notification_media_narrow_margin = 2131166979;
        public static int notification_right_icon_size = 2131166980;
        public static int notification_right_side_padding_top = 2131166981;
        public static int notification_small_icon_background_padding = 2131166982;
        public static int notification_small_icon_size_as_large = 2131166983;
        public static int notification_subtext_size = 2131166984;
        public static int notification_top_pad = 2131166985;
        public static int notification_top_pad_large_text = 2131166986;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131231459;
        public static int notification_bg = 2131231460;
        public static int notification_bg_low = 2131231461;
        public static int notification_bg_low_normal = 2131231462;
        public static int notification_bg_low_pressed = 2131231463;
        public static int notification_bg_normal = 2131231464;
        public static int notification_bg_normal_pressed = 2131231465;
        public static int notification_icon_background = 2131231466;
        public static int notification_template_icon_bg = 2131231468;
        public static int notification_template_icon_low_bg = 2131231469;
        public static int notification_tile_bg = 2131231470;
        public static int notify_panel_notification_icon_bg = 2131231472;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_container = 2131361868;
        public static int action_divider = 2131361871;
        public static int action_image = 2131361872;
        public static int action_text = 2131361883;
        public static int actions = 2131361884;
        public static int async = 2131361941;
        public static int blocking = 2131361961;
        public static int chronometer = 2131362002;
        public static int forever = 2131362209;
        public static int icon = 2131362289;
        public static int icon_group = 2131362291;
        public static int info = 2131362368;
        public static int italic = 2131362388;
        public static int line1 = 2131362415;
        public static int line3 = 2131362416;
        public static int normal = 2131362760;
        public static int notification_background = 2131362764;
        public static int notification_main_column = 2131362765;
        public static int notification_main_column_container = 2131362766;
        public static int right_icon = 2131362967;
        public static int right_side = 2131362968;
        public static int text = 2131363094;
        public static int text2 = 2131363096;
        public static int time = 2131363298;
        public static int title = 2131363299;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131427404;

        private integer() {
        }
    }

    public static final class layout {
        public static int notification_action = 2131558789;
        public static int notification_action_tombstone = 2131558790;
        public static int notification_template_custom_big = 2131558797;
        public static int notification_template_icon_group = 2131558798;
        public static int notification_template_part_chronometer = 2131558802;
        public static int notification_template_part_time = 2131558803;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 2131951647;
        public static int status_bar_notification_info_overflow = 2131952077;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132017775;
        public static int TextAppearance_Compat_Notification_Info = 2132017776;
        public static int TextAppearance_Compat_Notification_Line2 = 2132017778;
        public static int TextAppearance_Compat_Notification_Time = 2132017781;
        public static int TextAppearance_Compat_Notification_Title = 2132017783;
        public static int Widget_Compat_NotificationActionContainer = 2132018188;
        public static int Widget_Compat_NotificationActionText = 2132018189;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] FontFamily = new int[]{2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227};
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969218, 2130969228, 2130969229, 2130969230, 2130970183};

        private styleable() {
        }
    }
}
