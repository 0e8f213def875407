package com.telvador.person;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int arrow_blue_right = 2131165316;
        public static int bg_perk = 2131165358;
        public static int bg_service_default_item = 2131165361;
        public static int bg_service_default_r100 = 2131165362;
        public static int big_service_wait = 2131165388;
        public static int book = 2131165392;
        public static int brief_file = 2131165394;
        public static int brief_online = 2131165395;
        public static int circle_5b88f6 = 2131165409;
        public static int icon_cancel = 2131165457;
        public static int icon_other = 2131165463;
        public static int icon_pay_wait = 2131165464;
        public static int icon_service_wait = 2131165466;
        public static int icon_servicing = 2131165467;
        public static int job_like = 2131165470;
        public static int no_content = 2131165547;
        public static int person_point = 2131165570;
        public static int round_green_bg = 2131165581;
        public static int service_restore = 2131165586;
        public static int trainning = 2131165602;
    }

    public static final class id {
        private id() {
        }

        public static int bg1 = 2131230826;
        public static int btnRefresh = 2131230835;
        public static int btn_add = 2131230837;
        public static int btn_all = 2131230847;
        public static int btn_brief_file = 2131230850;
        public static int btn_brief_online = 2131230851;
        public static int btn_canceled = 2131230855;
        public static int btn_changeRole = 2131230856;
        public static int btn_communicate = 2131230861;
        public static int btn_contact_mentor = 2131230863;
        public static int btn_copy = 2131230864;
        public static int btn_delete = 2131230866;
        public static int btn_filter = 2131230870;
        public static int btn_job_like = 2131230874;
        public static int btn_next = 2131230880;
        public static int btn_other = 2131230882;
        public static int btn_pay = 2131230884;
        public static int btn_restore = 2131230892;
        public static int btn_save = 2131230893;
        public static int btn_search = 2131230894;
        public static int btn_seen = 2131230895;
        public static int btn_select = 2131230896;
        public static int btn_send = 2131230897;
        public static int btn_servant = 2131230899;
        public static int btn_service_restore = 2131230900;
        public static int btn_service_wait = 2131230901;
        public static int btn_servicing = 2131230902;
        public static int btn_setting = 2131230903;
        public static int btn_skip = 2131230909;
        public static int btn_submit = 2131230910;
        public static int btn_upload = 2131230915;
        public static int btn_upload_new = 2131230916;
        public static int edt_address = 2131231015;
        public static int edt_content = 2131231023;
        public static int edt_custom_major = 2131231025;
        public static int edt_mail = 2131231031;
        public static int edt_name = 2131231034;
        public static int edt_phone = 2131231037;
        public static int edt_search = 2131231042;
        public static int edt_wechat = 2131231045;
        public static int emptyLayout = 2131231048;
        public static int emptyView = 2131231049;
        public static int fragment_container = 2131231072;
        public static int headimg = 2131231087;
        public static int icon_img = 2131231098;
        public static int img = 2131231106;
        public static int img_file = 2131231118;
        public static int img_mentor = 2131231124;
        public static int img_result = 2131231131;
        public static int img_status = 2131231133;
        public static int imgs_container = 2131231136;
        public static int ivEmptyImage = 2131231151;
        public static int layout = 2131231160;
        public static int layout_buttom = 2131231171;
        public static int layout_contact = 2131231178;
        public static int layout_content = 2131231183;
        public static int layout_find_job = 2131231189;
        public static int layout_job_container = 2131231197;
        public static int layout_mentor = 2131231203;
        public static int layout_next = 2131231207;
        public static int layout_null = 2131231209;
        public static int layout_operation = 2131231211;
        public static int layout_pay_way = 2131231220;
        public static int layout_perk = 2131231221;
        public static int layout_perk_content = 2131231222;
        public static int layout_point = 2131231227;
        public static int layout_point_container = 2131231228;
        public static int layout_province = 2131231234;
        public static int layout_refresh = 2131231238;
        public static int layout_refund = 2131231239;
        public static int layout_search = 2131231244;
        public static int layout_test = 2131231254;
        public static int layout_top_menu = 2131231257;
        public static int layout_user_info = 2131231260;
        public static int line_pay_way = 2131231272;
        public static int menu_layout = 2131231316;
        public static int refund_state = 2131231431;
        public static int rv = 2131231449;
        public static int scrollview = 2131231470;
        public static int service_img = 2131231486;
        public static int switch_new_bee = 2131231528;
        public static int switch_shield = 2131231529;
        public static int toolbar = 2131231566;
        public static int tvEmptyText = 2131231583;
        public static int tv_advantage = 2131231589;
        public static int tv_back = 2131231594;
        public static int tv_belong = 2131231595;
        public static int tv_born = 2131231597;
        public static int tv_buy = 2131231601;
        public static int tv_canceled_count = 2131231602;
        public static int tv_check = 2131231604;
        public static int tv_city = 2131231606;
        public static int tv_communicate = 2131231608;
        public static int tv_content = 2131231619;
        public static int tv_count = 2131231622;
        public static int tv_desc = 2131231631;
        public static int tv_have_send = 2131231645;
        public static int tv_industry = 2131231647;
        public static int tv_job = 2131231649;
        public static int tv_job_restore = 2131231651;
        public static int tv_label = 2131231655;
        public static int tv_major = 2131231663;
        public static int tv_major2 = 2131231664;
        public static int tv_mentor_label = 2131231665;
        public static int tv_mentor_name = 2131231666;
        public static int tv_name = 2131231671;
        public static int tv_order_number = 2131231680;
        public static int tv_order_time = 2131231681;
        public static int tv_other_count = 2131231683;
        public static int tv_pay_type = 2131231687;
        public static int tv_pay_wait_count = 2131231688;
        public static int tv_point = 2131231693;
        public static int tv_price = 2131231697;
        public static int tv_price_original = 2131231698;
        public static int tv_price_present = 2131231699;
        public static int tv_province = 2131231702;
        public static int tv_refund_price = 2131231708;
        public static int tv_remark = 2131231710;
        public static int tv_result = 2131231714;
        public static int tv_salary = 2131231716;
        public static int tv_seen_me = 2131231719;
        public static int tv_service_name = 2131231720;
        public static int tv_service_wait_count = 2131231721;
        public static int tv_servicing_count = 2131231722;
        public static int tv_sex = 2131231723;
        public static int tv_size_and_time = 2131231729;
        public static int tv_start_time = 2131231730;
        public static int tv_state = 2131231731;
        public static int tv_time = 2131231735;
        public static int tv_title = 2131231736;
        public static int tv_type = 2131231741;
        public static int tv_user_name = 2131231744;
        public static int tv_user_phone = 2131231745;
        public static int tv_work_exp = 2131231748;
        public static int user_img = 2131231756;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_brief_file = 2131427363;
        public static int activity_brief_success = 2131427365;
        public static int activity_brief_update_advantage = 2131427366;
        public static int activity_brief_update_contact = 2131427367;
        public static int activity_brief_update_edu_experience = 2131427368;
        public static int activity_brief_update_expect = 2131427369;
        public static int activity_brief_update_job_experience = 2131427370;
        public static int activity_brief_update_user_info = 2131427371;
        public static int activity_expect_list = 2131427379;
        public static int activity_expect_list_select = 2131427380;
        public static int activity_job_interactive = 2131427385;
        public static int activity_job_list = 2131427387;
        public static int activity_mentor_detail = 2131427392;
        public static int activity_mentor_service_detail = 2131427393;
        public static int activity_pay_company = 2131427397;
        public static int activity_person_main = 2131427401;
        public static int activity_person_order = 2131427402;
        public static int activity_person_order_detail = 2131427403;
        public static int activity_work_expect = 2131427436;
        public static int empty_view = 2131427463;
        public static int fragment_person_home = 2131427469;
        public static int fragment_person_me = 2131427470;
        public static int fragment_person_service = 2131427471;
        public static int item_brief_file = 2131427476;
        public static int item_mentor = 2131427508;
        public static int item_person_service = 2131427512;
        public static int item_service_default = 2131427523;
        public static int layout_home_perk = 2131427531;
    }
}
