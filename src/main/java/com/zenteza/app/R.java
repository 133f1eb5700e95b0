package com.zenteza.app;

public final class R {

    public static final class color {
        public static final int black = 2131034145;
        public static final int gray_hint = 2131034233;
        public static final int ic_launcher_background = 2131034236;
        public static final int lightGray = 2131034237;
        public static final int purple_200 = 2131034872;
        public static final int purple_500 = 2131034873;
        public static final int purple_700 = 2131034874;
        public static final int teal_200 = 2131034887;
        public static final int teal_700 = 2131034888;
        public static final int white = 2131034892;

        private color() {
        }
    }

    public static final class drawable {
        public static final int back = 2131165308;
        public static final int baseline_delete_forever = 2131165309;
        public static final int baseline_keyboard_backspace = 2131165310;
        public static final int baseline_local_phone = 2131165311;
        public static final int baseline_person_add_alt = 2131165312;
        public static final int baseline_remove_red_eye = 2131165313;
        public static final int baseline_rename = 2131165314;
        public static final int edit_text_outline = 2131165348;
        public static final int ic_arrow_forward = 2131165603;
        public static final int ic_baseline_menu = 2131165605;
        public static final int ic_launcher_background = 2131165616;
        public static final int ic_launcher_foreground = 2131165617;
        public static final int info = 2131165626;
        public static final int logo = 2131165627;
        public static final int policy = 2131165700;
        public static final int rate_us = 2131165701;
        public static final int share = 2131165702;

        private drawable() {
        }
    }

    public static final class font {
        public static final int lato = 2131230720;
        public static final int lato_bold = 2131230721;

        private font() {
        }
    }

    public static final class id {
        public static final int AppBarLayout = 2131296259;
        public static final int accept = 2131296346;
        public static final int ad = 2131296402;
        public static final int ad1 = 2131296403;
        public static final int addNew = 2131296407;
        public static final int appName = 2131296419;
        public static final int app_bar_main = 2131296420;
        public static final int backButton = 2131296428;
        public static final int banner_container = 2131296430;
        public static final int bottomProgressBar = 2131296439;
        public static final int buttonDiv = 2131296449;
        public static final int categories = 2131296456;
        public static final int ccp = 2131296457;
        public static final int container = 2131296480;
        public static final int drawer = 2131296524;
        public static final int drawerIcon = 2131296525;
        public static final int i = 2131296583;
        public static final int iioi = 2131296590;
        public static final int image = 2131296591;
        public static final int info = 2131296599;
        public static final int mobileEditTxt = 2131296651;
        public static final int name = 2131296686;
        public static final int navigationView = 2131296689;
        public static final int p = 2131296714;
        public static final int phoneNoWithCode = 2131296726;
        public static final int phoneNumber = 2131296727;
        public static final int policy = 2131296729;
        public static final int progressBar = 2131296736;
        public static final int r = 2131296739;
        public static final int rateus = 2131296741;
        public static final int recyclerView = 2131296745;
        public static final int remove = 2131296747;
        public static final int s = 2131296760;
        public static final int save = 2131296761;
        public static final int share = 2131296800;
        public static final int spinner_category = 2131296818;
        public static final int tc = 2131296854;
        public static final int title = 2131296877;
        public static final int tolerated = 2131296881;
        public static final int toolBar = 2131296882;
        public static final int toolbar = 2131296883;
        public static final int views = 2131296907;
        public static final int web = 2131296910;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_add_phone_number = 2131492892;
        public static final int activity_main = 2131492893;
        public static final int activity_remove_number = 2131492894;
        public static final int activity_term = 2131492895;
        public static final int activity_web = 2131492896;
        public static final int app_bar_main = 2131492898;
        public static final int fragment_phone_number = 2131492919;
        public static final int fragment_phone_number_by_country = 2131492920;
        public static final int fragment_splash = 2131492921;
        public static final int nav_header_main = 2131492984;
        public static final int row_item_category = 2131492991;
        public static final int row_item_phone_number = 2131492992;

        private layout() {
        }
    }

    public static final class menu {
        public static final int main_drawer_menu = 2131623936;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_foreground = 2131689473;
        public static final int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int professions = 2131820591;

        private raw() {
        }
    }

    public static final class string {
        public static final int More = 2131886080;
        public static final int about_us = 2131886108;
        public static final int add_phone_number = 2131886109;
        public static final int admob_app_id = 2131886110;
        public static final int admob_banner_id = 2131886111;
        public static final int admob_interstitial_id = 2131886112;
        public static final int admob_native_advanced_id = 2131886113;
        public static final int admob_open_app_ads = 2131886114;
        public static final int all_input_fields_are_required = 2131886115;
        public static final int app_name = 2131886117;
        public static final int default_web_client_id = 2131886156;
        public static final int enter_a_valid_phone_number = 2131886159;
        public static final int enter_name = 2131886160;
        public static final int gcm_defaultSenderId = 2131886170;
        public static final int google_api_key = 2131886171;
        public static final int google_app_id = 2131886172;
        public static final int google_crash_reporting_api_key = 2131886173;
        public static final int google_storage_bucket = 2131886174;
        public static final int hello_blank_fragment = 2131886175;
        public static final int home = 2131886177;
        public static final int i_accept = 2131886178;
        public static final int i_confirm = 2131886179;
        public static final int more_apps = 2131886228;
        public static final int phone = 2131886310;
        public static final int please_check_the_term_and_condition = 2131886311;
        public static final int precaution = 2131886312;
        public static final int privacy_policy = 2131886313;
        public static final int project_id = 2131886314;
        public static final int rate_us = 2131886315;
        public static final int recommend = 2131886316;
        public static final int remove_number = 2131886317;
        public static final int request_failed = 2131886341;
        public static final int save = 2131886325;
        public static final int select_category = 2131886331;
        public static final int settings = 2131886333;
        public static final int share = 2131886334;
        public static final int support = 2131886338;
        public static final int term_amp_condition = 2131886339;
        public static final int video_qaulity = 2131886340;

        private string() {
        }
    }

    public static final class style {
        public static final int NavigationDrawerStyle = 2131951920;
        public static final int Theme_ZenteZa = 2131952159;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;

        private xml() {
        }
    }

    private R() {
    }
}
