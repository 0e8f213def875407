package com.galrobex.xgt_app_android;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int slide_in_from_left = 2130772022;
        public static int slide_out_to_right = 2130772023;

        private anim() {
        }
    }

    public static final class drawable {
        public static int bg_edit_round = 2131165336;
        public static int bg_edit_round_gray = 2131165337;
        public static int bg_f7f8fa_r4 = 2131165341;
        public static int ic_launcher_background = 2131165443;
        public static int ic_launcher_foreground = 2131165444;
        public static int password = 2131165565;
        public static int phone = 2131165571;
        public static int sms_code = 2131165593;
        public static int wechat = 2131165606;

        private drawable() {
        }
    }

    public static final class id {
        public static int back_to_login = 2131230818;
        public static int btn_add_business_img = 2131230839;
        public static int btn_add_permission_book = 2131230846;
        public static int btn_code_or_register = 2131230860;
        public static int btn_confirm = 2131230862;
        public static int btn_find_back = 2131230871;
        public static int btn_forget_password = 2131230872;
        public static int btn_industry = 2131230873;
        public static int btn_login = 2131230875;
        public static int btn_next = 2131230880;
        public static int btn_password = 2131230883;
        public static int btn_province = 2131230888;
        public static int btn_send = 2131230897;
        public static int btn_show_password = 2131230904;
        public static int check_agree = 2131230932;
        public static int check_remember = 2131230933;
        public static int download_template = 2131230993;
        public static int edt_account = 2131231011;
        public static int edt_account_new = 2131231013;
        public static int edt_account_old = 2131231014;
        public static int edt_address = 2131231015;
        public static int edt_code = 2131231019;
        public static int edt_company_name = 2131231020;
        public static int edt_contact_person = 2131231021;
        public static int edt_contact_phone = 2131231022;
        public static int edt_id_card = 2131231028;
        public static int edt_invite_code = 2131231030;
        public static int edt_password = 2131231036;
        public static int edt_real_name = 2131231038;
        public static int img_business = 2131231110;
        public static int img_test = 2131231134;
        public static int layout_business = 2131231170;
        public static int layout_company = 2131231173;
        public static int layout_other = 2131231213;
        public static int layout_permission_book = 2131231223;
        public static int layout_person = 2131231225;
        public static int layout_step_1 = 2131231251;
        public static int layout_step_2 = 2131231252;
        public static int loading_bar = 2131231280;
        public static int loading_bar2 = 2131231281;
        public static int login_wechat = 2131231286;
        public static int tv_agree = 2131231593;
        public static int tv_belong = 2131231595;
        public static int tv_content = 2131231619;
        public static int tv_deny = 2131231630;
        public static int tv_file_name = 2131231639;
        public static int tv_file_size = 2131231641;
        public static int tv_file_type = 2131231642;
        public static int tv_province = 2131231702;
        public static int tv_remember = 2131231711;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_account_find_back = 2131427357;
        public static int activity_bind_phone = 2131427362;
        public static int activity_login = 2131427389;
        public static int activity_login_sms = 2131427390;
        public static int activity_register = 2131427411;
        public static int activity_register2 = 2131427412;
        public static int activity_register_success = 2131427413;
        public static int activity_reset_password_password = 2131427414;
        public static int activity_reset_password_phone = 2131427415;
        public static int activity_reset_success = 2131427416;
        public static int activity_role_change = 2131427418;
        public static int activity_select_user_type = 2131427420;
        public static int activity_sms_code = 2131427425;
        public static int dialog_policy_agree = 2131427460;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int app_icon = 2131558400;
        public static int ic_launcher = 2131558402;
        public static int ic_launcher_round = 2131558403;
        public static int xgt_icon = 2131558414;
        public static int xgt_login = 2131558415;

        private mipmap() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131755019;
        public static int Theme_Xgtappandroid = 2131755640;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;
        public static int file_paths = 2131886082;

        private xml() {
        }
    }
}
