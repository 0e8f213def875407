package com.common.commonlib;

public final class R {
    private R() {}
    public static final class anim {
        public static int pickerview_dialog_scale_in = 2130772018;
        public static int pickerview_dialog_scale_out = 2130772019;
        public static int pickerview_slide_in_bottom = 2130772020;
        public static int pickerview_slide_out_bottom = 2130772021;

        private anim() {}
    }
    public static final class attr {
        public static int bgColor = 2130903160;
        public static int drawableLeft = 2130903450;
        public static int drawableRight = 2130903452;
        public static int fixed_height = 2130903535;
        public static int is_fixed_height = 2130903644;
        public static int show_style = 2130904051;
        public static int textColor = 2130904203;
        public static int textSize = 2130904221;
        public static int textStyle = 2130904223;
        public static int title = 2130904257;
        public static int canLeftSwipe = 2130903200;
        public static int canRightSwipe = 2130903201;
        public static int contentView = 2130903379;
        public static int fraction = 2130903585;
        public static int leftMenuView = 2130903760;
        public static int rightMenuView = 2130904006;
        public static int color = 2130903293;
        public static int checkTextColor = 2130903226;
        public static int checkTextSize = 2130903227;
        public static int labelColor = 2130903680;
        public static int unCheckTextColor = 2130904309;
        public static int unCheckTextSize = 2130904310;
        public static int wheelview_gravity = 2130904335;
        public static int wheelview_dividerColor = 2130904333;
        public static int wheelview_dividerWidth = 2130904334;
        public static int wheelview_textSize = 2130904339;
        public static int wheelview_lineSpacingMultiplier = 2130904336;
        public static int wheelview_textColorOut = 2130904338;
        public static int wheelview_textColorCenter = 2130904337;

        private attr() {}
    }
    public static final class color {
        public static int dark_green = 2131034213;
        public static int green = 2131034265;
        public static int red = 2131034953;
        public static int teal_200 = 2131034967;
        public static int teal_700 = 2131034968;
        public static int white = 2131034977;
        public static int purple_200 = 2131034950;
        public static int purple_500 = 2131034951;
        public static int purple_700 = 2131034952;
        public static int black = 2131034150;
        public static int yellow_button_color = 2131034980;
        public static int title_bar_bg_color = 2131034972;
        public static int transparent = 2131034975;
        public static int transparent_75 = 2131034976;
        public static int half_transparent = 2131034266;
        public static int font_333 = 2131034260;
        public static int font_666 = 2131034261;
        public static int font_999 = 2131034262;
        public static int btn_bg_start = 2131034158;
        public static int btn_bg_end = 2131034157;
        public static int home_record_text_color = 2131034270;
        public static int home_template_text_color = 2131034271;
        public static int light_gray = 2131034272;
        public static int light_gray_half = 2131034273;
        public static int bg_delete_btn = 2131034148;
        public static int bg_export_btn = 2131034149;
        public static int bg_E9 = 2131034145;
        public static int bg_F5 = 2131034146;
        public static int bg_F9 = 2131034147;
        public static int color_f4 = 2131034209;
        public static int color_f5 = 2131034210;
        public static int color_99 = 2131034182;
        public static int color_66 = 2131034177;
        public static int color_33 = 2131034170;
        public static int color_22 = 2131034168;
        public static int pickerview_bg_topbar = 2131034934;
        public static int pickerview_timebtn_nor = 2131034935;
        public static int pickerview_timebtn_pre = 2131034936;
        public static int pickerview_topbar_title = 2131034937;
        public static int pickerview_wheelview_textcolor_center = 2131034938;
        public static int pickerview_wheelview_textcolor_divider = 2131034939;
        public static int pickerview_wheelview_textcolor_out = 2131034940;
        public static int pickerview_bgColor_overlay = 2131034933;
        public static int pickerview_bgColor_default = 2131034932;

        private color() {}
    }
    public static final class dimen {
        public static int font_0_5dp = 2131099799;
        public static int font_100dp = 2131099800;
        public static int font_10dp = 2131099801;
        public static int font_115dp = 2131099802;
        public static int font_11dp = 2131099803;
        public static int font_120dp = 2131099804;
        public static int font_12dp = 2131099805;
        public static int font_13dp = 2131099806;
        public static int font_140dp = 2131099807;
        public static int font_14dp = 2131099808;
        public static int font_150dp = 2131099809;
        public static int font_152dp = 2131099810;
        public static int font_15dp = 2131099811;
        public static int font_160dp = 2131099812;
        public static int font_16dp = 2131099813;
        public static int font_17dp = 2131099814;
        public static int font_180dp = 2131099815;
        public static int font_18dp = 2131099816;
        public static int font_19dp = 2131099817;
        public static int font_1dp = 2131099818;
        public static int font_20dp = 2131099819;
        public static int font_210dp = 2131099820;
        public static int font_21dp = 2131099821;
        public static int font_22dp = 2131099822;
        public static int font_23dp = 2131099823;
        public static int font_244dp = 2131099824;
        public static int font_24dp = 2131099825;
        public static int font_25dp = 2131099826;
        public static int font_261dp = 2131099827;
        public static int font_26dp = 2131099828;
        public static int font_27dp = 2131099829;
        public static int font_28dp = 2131099830;
        public static int font_29dp = 2131099831;
        public static int font_2dp = 2131099832;
        public static int font_30dp = 2131099833;
        public static int font_31dp = 2131099834;
        public static int font_32dp = 2131099835;
        public static int font_33dp = 2131099836;
        public static int font_34dp = 2131099837;
        public static int font_35dp = 2131099838;
        public static int font_36dp = 2131099839;
        public static int font_37dp = 2131099840;
        public static int font_38dp = 2131099841;
        public static int font_39dp = 2131099842;
        public static int font_3dp = 2131099843;
        public static int font_400dp = 2131099844;
        public static int font_40dp = 2131099845;
        public static int font_41dp = 2131099846;
        public static int font_42dp = 2131099847;
        public static int font_43dp = 2131099848;
        public static int font_44dp = 2131099849;
        public static int font_45dp = 2131099850;
        public static int font_46dp = 2131099851;
        public static int font_47dp = 2131099852;
        public static int font_48dp = 2131099853;
        public static int font_49dp = 2131099854;
        public static int font_4dp = 2131099855;
        public static int font_50dp = 2131099856;
        public static int font_51dp = 2131099857;
        public static int font_52dp = 2131099858;
        public static int font_53dp = 2131099859;
        public static int font_54dp = 2131099860;
        public static int font_55dp = 2131099861;
        public static int font_56dp = 2131099862;
        public static int font_57dp = 2131099863;
        public static int font_58dp = 2131099864;
        public static int font_5dp = 2131099865;
        public static int font_60dp = 2131099866;
        public static int font_64dp = 2131099867;
        public static int font_65dp = 2131099868;
        public static int font_69dp = 2131099869;
        public static int font_6dp = 2131099870;
        public static int font_70dp = 2131099871;
        public static int font_72dp = 2131099872;
        public static int font_74dp = 2131099873;
        public static int font_75dp = 2131099874;
        public static int font_79dp = 2131099875;
        public static int font_7dp = 2131099876;
        public static int font_80dp = 2131099877;
        public static int font_84dp = 2131099878;
        public static int font_89dp = 2131099879;
        public static int font_8dp = 2131099880;
        public static int font_90dp = 2131099881;
        public static int font_91dp = 2131099882;
        public static int font_96dp = 2131099883;
        public static int font_9dp = 2131099884;
        public static int font_sp1 = 2131099885;
        public static int font_sp10 = 2131099886;
        public static int font_sp11 = 2131099887;
        public static int font_sp12 = 2131099888;
        public static int font_sp13 = 2131099889;
        public static int font_sp14 = 2131099890;
        public static int font_sp15 = 2131099891;
        public static int font_sp16 = 2131099892;
        public static int font_sp17 = 2131099893;
        public static int font_sp18 = 2131099894;
        public static int font_sp19 = 2131099895;
        public static int font_sp2 = 2131099896;
        public static int font_sp20 = 2131099897;
        public static int font_sp21 = 2131099898;
        public static int font_sp22 = 2131099899;
        public static int font_sp23 = 2131099900;
        public static int font_sp24 = 2131099901;
        public static int font_sp3 = 2131099902;
        public static int font_sp30 = 2131099903;
        public static int font_sp4 = 2131099904;
        public static int font_sp5 = 2131099905;
        public static int font_sp6 = 2131099906;
        public static int font_sp7 = 2131099907;
        public static int font_sp8 = 2131099908;
        public static int font_sp9 = 2131099909;
        public static int pickerview_textsize = 2131100558;
        public static int pickerview_topbar_btn_textsize = 2131100559;
        public static int pickerview_topbar_height = 2131100560;
        public static int pickerview_topbar_padding = 2131100561;
        public static int pickerview_topbar_title_textsize = 2131100562;

        private dimen() {}
    }
    public static final class drawable {
        public static int bg_half_transparent_corner = 2131165347;
        public static int bg_white_r10 = 2131165373;
        public static int bg_white_r50 = 2131165375;
        public static int ic_back = 2131165431;
        public static int default_img = 2131165413;
        public static int ic_add = 2131165429;
        public static int ic_check_box_checked = 2131165438;
        public static int ic_check_box_normal = 2131165439;
        public static int ic_pic_del = 2131165452;
        public static int ic_record_delete = 2131165453;
        public static int ic_right = 2131165454;
        public static int mike = 2131165503;
        public static int rb_check = 2131165577;
        public static int rb_uncheck = 2131165578;
        public static int rb_uncheck_theme = 2131165579;
        public static int cancel = 2131165406;
        public static int bg_address_dialog = 2131165320;
        public static int selector_pickerview_btn = 2131165583;
        public static int icon_checkbox_or_radiobutton = 2131165458;
        public static int bg_toast_custom = 2131165369;

        private drawable() {}
    }
    public static final class id {
        public static int btnCancel = 2131230834;
        public static int btnSubmit = 2131230836;
        public static int tvTitle = 2131231585;
        public static int img = 2131231106;
        public static int left = 2131231264;
        public static int right = 2131231437;
        public static int bold = 2131230828;
        public static int regular = 2131231432;
        public static int img_banner = 2131231108;
        public static int edit = 2131231008;
        public static int root_view = 2131231445;
        public static int tv_title = 2131231736;
        public static int tv_edit = 2131231634;
        public static int tv_finish = 2131231643;
        public static int timepicker = 2131231561;
        public static int options1 = 2131231393;
        public static int options2 = 2131231394;
        public static int options3 = 2131231395;
        public static int tv_prompt = 2131231701;
        public static int optionspicker = 2131231396;
        public static int rl_add_hot_zone = 2131231441;
        public static int iv_left = 2131231153;
        public static int iv_right = 2131231154;
        public static int rl_edit_hot_zone = 2131231442;
        public static int iv_cancel = 2131231152;
        public static int rl_left_hot_zone = 2131231443;
        public static int outmost_container = 2131231398;
        public static int label = 2131231157;
        public static int rv_topbar = 2131231458;
        public static int year = 2131231793;
        public static int month = 2131231322;
        public static int day = 2131230967;
        public static int hour = 2131231094;
        public static int min = 2131231320;
        public static int second = 2131231482;
        public static int middle = 2131231318;
        public static int middle_right = 2131231319;
        public static int left_middle = 2131231266;
        public static int left_middle_right = 2131231267;
        public static int content_container = 2131230953;
        public static int tv = 2131231582;
        public static int center = 2131230923;

        private id() {}
    }
    public static final class integer {
        public static int animation_default_duration = 2131296258;

        private integer() {}
    }
    public static final class layout {
        public static int address_picker_dialog = 2131427437;
        public static int common_title_view = 2131427440;
        public static int include_pickerview_topbar = 2131427474;
        public static int item_banner = 2131427475;
        public static int item_top_menu = 2131427527;
        public static int layout_basepickerview = 2131427528;
        public static int pickerview_options = 2131427598;
        public static int pickerview_time = 2131427599;
        public static int toast_custom = 2131427605;

        private layout() {}
    }
    public static final class string {
        public static int back = 2131689548;
        public static int choose = 2131689596;
        public static int choose_province = 2131689598;
        public static int default_dialog_cancel = 2131689635;
        public static int default_dialog_setting = 2131689636;
        public static int default_un_authorized_prompt = 2131689637;
        public static int done = 2131689642;
        public static int edit = 2131689647;
        public static int pickerview_cancel = 2131689937;
        public static int pickerview_day = 2131689938;
        public static int pickerview_hours = 2131689939;
        public static int pickerview_minutes = 2131689940;
        public static int pickerview_month = 2131689941;
        public static int pickerview_seconds = 2131689942;
        public static int pickerview_submit = 2131689943;
        public static int pickerview_year = 2131689944;
        public static int save = 2131689986;

        private string() {}
    }
    public static final class style {
        public static int Circle = 2131755299;
        public static int RoundedCorners8 = 2131755335;
        public static int TopRoundedCorners = 2131755755;
        public static int RoundedCorners = 2131755334;
        public static int customDialog = 2131756143;
        public static int custom_dialog2 = 2131756144;
        public static int picker_view_scale_anim = 2131756146;
        public static int picker_view_slide_anim = 2131756147;

        private style() {}
    }
    public static final class styleable {
        public static int[] CommonTitleView = new int[]{2130903160, 2130903450, 2130903452, 2130903535, 2130903644, 2130904051, 2130904203, 2130904221, 2130904223, 2130904257};
        public static int CommonTitleView_bgColor = 0;
        public static int CommonTitleView_drawableLeft = 1;
        public static int CommonTitleView_drawableRight = 2;
        public static int CommonTitleView_fixed_height = 3;
        public static int CommonTitleView_is_fixed_height = 4;
        public static int CommonTitleView_show_style = 5;
        public static int CommonTitleView_textColor = 6;
        public static int CommonTitleView_textSize = 7;
        public static int CommonTitleView_textStyle = 8;
        public static int CommonTitleView_title = 9;
        public static int[] EasySwipeMenuLayout = new int[]{2130903200, 2130903201, 2130903379, 2130903585, 2130903760, 2130904006};
        public static int EasySwipeMenuLayout_canLeftSwipe = 0;
        public static int EasySwipeMenuLayout_canRightSwipe = 1;
        public static int EasySwipeMenuLayout_contentView = 2;
        public static int EasySwipeMenuLayout_fraction = 3;
        public static int EasySwipeMenuLayout_leftMenuView = 4;
        public static int EasySwipeMenuLayout_rightMenuView = 5;
        public static int[] IndicatorPointView = new int[]{2130903293};
        public static int IndicatorPointView_color = 0;
        public static int[] TopMenuLayout = new int[]{2130903226, 2130903227, 2130903680, 2130904309, 2130904310};
        public static int TopMenuLayout_checkTextColor = 0;
        public static int TopMenuLayout_checkTextSize = 1;
        public static int TopMenuLayout_labelColor = 2;
        public static int TopMenuLayout_unCheckTextColor = 3;
        public static int TopMenuLayout_unCheckTextSize = 4;
        public static int[] pickerview = new int[]{2130904333, 2130904334, 2130904335, 2130904336, 2130904337, 2130904338, 2130904339};
        public static int pickerview_wheelview_dividerColor = 0;
        public static int pickerview_wheelview_dividerWidth = 1;
        public static int pickerview_wheelview_gravity = 2;
        public static int pickerview_wheelview_lineSpacingMultiplier = 3;
        public static int pickerview_wheelview_textColorCenter = 4;
        public static int pickerview_wheelview_textColorOut = 5;
        public static int pickerview_wheelview_textSize = 6;

        private styleable() {}
    }
}
