package com.telvador.company;

public final class R {

  private R() {
  }

  public static final class layout {

    public static int activity_company_main = 2131427375;

    public static int activity_company_order_detail = 2131427376;

    public static int activity_company_policy = 2131427378;

    public static int activity_law_and_finance = 2131427388;

    public static int activity_my_order = 2131427394;

    public static int activity_my_send_job = 2131427395;

    public static int activity_policy_detail = 2131427405;

    public static int activity_publish_job = 2131427406;

    public static int activity_publish_select = 2131427407;

    public static int activity_sign_offline = 2131427423;

    public static int activity_sign_online = 2131427424;

    public static int dialog_preivew_notice = 2131427461;

    public static int empty_view = 2131427463;

    public static int fragment_company_home = 2131427464;

    public static int fragment_company_me = 2131427465;

    public static int fragment_company_service = 2131427466;

    public static int item_law_and_finance = 2131427506;

    public static int item_policy = 2131427514;

    public static int item_progress = 2131427515;

    public static int item_sub_account = 2131427525;

    public static int layout_home_label = 2131427530;

    public static int layout_order_service_progress = 2131427533;

    public static int layout_order_servicing = 2131427534;

    public static int layout_order_sign_wait = 2131427535;

    public static int layout_order_signed = 2131427536;

    public static int window_part_time_work_time = 2131427611;

    private layout() {
    }
  }

  public static final class drawable {

    public static int add_job = 2131165314;

    public static int bg_button_positive = 2131165326;

    public static int bg_ccf6d9_r8 = 2131165327;

    public static int bg_deecff_r8 = 2131165333;

    public static int bg_edeaff_r8 = 2131165335;

    public static int bg_ffeadd_r8 = 2131165342;

    public static int bg_half_theme_sideline_theme_r4 = 2131165346;

    public static int bg_home_btn = 2131165348;

    public static int bg_red_half_transparent = 2131165360;

    public static int bg_sign_way = 2131165365;

    public static int big_sign_wait = 2131165390;

    public static int big_signed = 2131165391;

    public static int gradient_theme = 2131165427;

    public static int graduate = 2131165428;

    public static int icon_restore = 2131165465;

    public static int label_home_check = 2131165471;

    public static int label_home_uncheck = 2131165472;

    public static int label_me_check = 2131165473;

    public static int label_me_uncheck = 2131165474;

    public static int label_message_check = 2131165475;

    public static int label_message_uncheck = 2131165476;

    public static int label_service_check = 2131165477;

    public static int label_service_uncheck = 2131165478;

    public static int more2 = 2131165506;

    public static int my_work = 2131165544;

    public static int newbee = 2131165546;

    public static int no_content = 2131165547;

    public static int no_hr = 2131165548;

    public static int part_time = 2131165564;

    public static int point = 2131165575;

    public static int round_green_bg = 2131165581;

    public static int sign_wait = 2131165591;

    public static int signed = 2131165592;

    public static int social = 2131165594;

    private drawable() {
    }
  }

  public static final class id {

    public static int arrow_exp_more = 2131230811;

    public static int bg1 = 2131230826;

    public static int btnRefresh = 2131230835;

    public static int btn_add_job = 2131230842;

    public static int btn_add_permission_book = 2131230846;

    public static int btn_all = 2131230847;

    public static int btn_cancel = 2131230853;

    public static int btn_changeRole = 2131230856;

    public static int btn_confirm = 2131230862;

    public static int btn_copy = 2131230864;

    public static int btn_detail = 2131230867;

    public static int btn_download = 2131230868;

    public static int btn_other = 2131230882;

    public static int btn_pay = 2131230884;

    public static int btn_publish = 2131230889;

    public static int btn_release_new = 2131230891;

    public static int btn_search = 2131230894;

    public static int btn_servant = 2131230899;

    public static int btn_servicing = 2131230902;

    public static int btn_setting = 2131230903;

    public static int btn_sign_offline = 2131230905;

    public static int btn_sign_online = 2131230906;

    public static int btn_sign_wait = 2131230907;

    public static int btn_signed = 2131230908;

    public static int container = 2131230947;

    public static int divider = 2131230990;

    public static int download = 2131230992;

    public static int edt_address = 2131231015;

    public static int edt_benefit = 2131231018;

    public static int edt_desc = 2131231026;

    public static int edt_search = 2131231042;

    public static int emptyLayout = 2131231048;

    public static int emptyView = 2131231049;

    public static int fragment_container = 2131231072;

    public static int icon = 2131231095;

    public static int icon_offline = 2131231100;

    public static int icon_online = 2131231101;

    public static int img_head = 2131231120;

    public static int img_status = 2131231133;

    public static int item_finance = 2131231145;

    public static int item_law = 2131231146;

    public static int item_perk = 2131231147;

    public static int item_policy = 2131231148;

    public static int ivEmptyImage = 2131231151;

    public static int layout = 2131231160;

    public static int layout_belong = 2131231168;

    public static int layout_bottom = 2131231169;

    public static int layout_buttom = 2131231171;

    public static int layout_content = 2131231183;

    public static int layout_experience = 2131231187;

    public static int layout_graduate = 2131231190;

    public static int layout_keyword = 2131231198;

    public static int layout_major = 2131231202;

    public static int layout_name = 2131231205;

    public static int layout_new_bee = 2131231206;

    public static int layout_operation = 2131231211;

    public static int layout_order_no = 2131231212;

    public static int layout_part_time = 2131231214;

    public static int layout_pay_type = 2131231219;

    public static int layout_pay_way = 2131231220;

    public static int layout_point = 2131231227;

    public static int layout_progress = 2131231232;

    public static int layout_protocol = 2131231233;

    public static int layout_province = 2131231234;

    public static int layout_refresh = 2131231238;

    public static int layout_released = 2131231240;

    public static int layout_restore = 2131231241;

    public static int layout_salary = 2131231243;

    public static int layout_search = 2131231244;

    public static int layout_social = 2131231249;

    public static int layout_stop_date = 2131231253;

    public static int layout_top_menu = 2131231257;

    public static int layout_user = 2131231259;

    public static int line = 2131231269;

    public static int line_pay_way = 2131231272;

    public static int loading_bar2 = 2131231281;

    public static int menu_layout = 2131231316;

    public static int root = 2131231444;

    public static int rv = 2131231449;

    public static int rv_child = 2131231451;

    public static int rv_parent = 2131231455;

    public static int search = 2131231471;

    public static int service_img = 2131231486;

    public static int toolbar = 2131231566;

    public static int tvEmptyText = 2131231583;

    public static int tv_address = 2131231587;

    public static int tv_belong = 2131231595;

    public static int tv_contact = 2131231616;

    public static int tv_content = 2131231619;

    public static int tv_count = 2131231622;

    public static int tv_date = 2131231627;

    public static int tv_delete = 2131231629;

    public static int tv_desc = 2131231631;

    public static int tv_download = 2131231633;

    public static int tv_experience = 2131231636;

    public static int tv_file_name = 2131231639;

    public static int tv_file_size = 2131231641;

    public static int tv_file_type = 2131231642;

    public static int tv_graduate_date = 2131231644;

    public static int tv_id = 2131231646;

    public static int tv_job_name = 2131231650;

    public static int tv_keyword = 2131231654;

    public static int tv_label = 2131231655;

    public static int tv_limit = 2131231660;

    public static int tv_link = 2131231661;

    public static int tv_major = 2131231663;

    public static int tv_my_work_count = 2131231670;

    public static int tv_name = 2131231671;

    public static int tv_new_bee_permission = 2131231674;

    public static int tv_notice = 2131231676;

    public static int tv_operate = 2131231677;

    public static int tv_order_number = 2131231680;

    public static int tv_order_time = 2131231681;

    public static int tv_other_count = 2131231683;

    public static int tv_part_time_date = 2131231685;

    public static int tv_pay_type = 2131231687;

    public static int tv_pay_wait_count = 2131231688;

    public static int tv_permission = 2131231690;

    public static int tv_points = 2131231694;

    public static int tv_policy = 2131231695;

    public static int tv_preview = 2131231696;

    public static int tv_price_original = 2131231698;

    public static int tv_price_present = 2131231699;

    public static int tv_province = 2131231702;

    public static int tv_remark = 2131231710;

    public static int tv_restore_count = 2131231713;

    public static int tv_salary = 2131231716;

    public static int tv_service_name = 2131231720;

    public static int tv_servicing_count = 2131231722;

    public static int tv_sign_wait_count = 2131231726;

    public static int tv_signed_count = 2131231727;

    public static int tv_state = 2131231731;

    public static int tv_stop_date = 2131231732;

    public static int tv_time = 2131231735;

    public static int tv_title = 2131231736;

    public static int tv_user_name = 2131231744;

    public static int tv_user_phone = 2131231745;

    public static int user_img = 2131231756;

    private id() {
    }
  }
}
