/*
 * Declares one public static final int id per string resource, in name order, and the values rise
 * in that same order. Most fields take a literal in their declaration; twenty are blank finals
 * that the static block at the end assigns, in declaration order. The class has no methods, so
 * each id is exactly the number written for it here.
 */
package app.res.ids;

/**
 * Ids of string resources.
 */
public final class StringResourceIds {

    /**
     * abc_action_bar_home_description starts a run of 27 abc_ ids one apart, ending at
     * abc_toolbar_collapse_description, so within it an id is this value plus its position:
     * abc_action_mode_done is 2131951637 + 3 = 2131951640. A field initialised with a literal like
     * this is a compile-time constant, so the compiler copies its value into classes that use it,
     * and a changed value needs those classes recompiled.
     */
    public static final int abc_action_bar_home_description = 2131951637;

    public static final int abc_action_bar_up_description = 2131951638;

    public static final int abc_action_menu_overflow_description = 2131951639;

    public static final int abc_action_mode_done = 2131951640;

    public static final int abc_activity_chooser_view_see_all = 2131951641;

    public static final int abc_activitychooserview_choose_application = 2131951642;

    public static final int abc_capital_off = 2131951643;

    public static final int abc_capital_on = 2131951644;

    public static final int abc_menu_alt_shortcut_label = 2131951645;

    public static final int abc_menu_ctrl_shortcut_label = 2131951646;

    public static final int abc_menu_delete_shortcut_label = 2131951647;

    public static final int abc_menu_enter_shortcut_label = 2131951648;

    public static final int abc_menu_function_shortcut_label = 2131951649;

    public static final int abc_menu_meta_shortcut_label = 2131951650;

    public static final int abc_menu_shift_shortcut_label = 2131951651;

    public static final int abc_menu_space_shortcut_label = 2131951652;

    public static final int abc_menu_sym_shortcut_label = 2131951653;

    public static final int abc_prepend_shortcut_label = 2131951654;

    public static final int abc_search_hint = 2131951655;

    public static final int abc_searchview_description_clear = 2131951656;

    public static final int abc_searchview_description_query = 2131951657;

    public static final int abc_searchview_description_search = 2131951658;

    public static final int abc_searchview_description_submit = 2131951659;

    public static final int abc_searchview_description_voice = 2131951660;

    public static final int abc_shareactionprovider_share_with = 2131951661;

    public static final int abc_shareactionprovider_share_with_application = 2131951662;

    public static final int abc_toolbar_collapse_description = 2131951663;

    /**
     * The abc_ run ends here: add_profile is 2131951675, twelve above 2131951663, so an id outside
     * a run cannot be found by counting from its neighbour.
     */
    public static final int add_profile = 2131951675;

    /**
     * The eight alert_text_ ids are consecutive, 2131951682 through 2131951689, in the same order
     * as their names.
     */
    public static final int alert_text_no_input_gateway = 2131951682;

    public static final int alert_text_no_input_username = 2131951683;

    public static final int alert_text_no_ips = 2131951684;

    public static final int alert_text_no_proposal = 2131951685;

    public static final int alert_text_no_subnets = 2131951686;

    public static final int alert_text_nocertfound = 2131951687;

    public static final int alert_text_nocertfound_title = 2131951688;

    public static final int alert_text_out_of_range = 2131951689;

    /**
     * app_name is 2131951699, ten above alert_text_out_of_range, and no field here takes the
     * values between them.
     */
    public static final int app_name = 2131951699;

    public static final int cancel_retry = 2131951760;

    public static final int cert_import_failed = 2131951763;

    public static final int cert_imported_successfully = 2131951764;

    public static final int clear = 2131951780;

    /**
     * clear_crl_cache_msg_none and clear_crl_cache_title follow clear at 2131951781 and
     * 2131951782. The similarly named clear_crl_cache_msg lives in SecondaryStringIds at
     * 2131820544, and both of that class's values are below every value in this class, so ids from
     * the two classes never collide.
     */
    public static final int clear_crl_cache_msg_none = 2131951781;

    public static final int clear_crl_cache_title = 2131951782;

    public static final int connect = 2131951805;

    public static final int connect_profile_question = 2131951806;

    /**
     * copied_name, copy and copy_profile are 2131951817, 2131951818 and 2131951820; no field here
     * takes 2131951819, so names that sort together are not always adjacent.
     */
    public static final int copied_name = 2131951817;

    public static final int copy = 2131951818;

    public static final int copy_profile = 2131951820;

    public static final int crl_cache = 2131951839;

    /**
     * delete_certificate, delete_certificate_question and delete_profile are consecutive,
     * 2131951867 to 2131951869.
     */
    public static final int delete_certificate = 2131951867;

    public static final int delete_certificate_question = 2131951868;

    public static final int delete_profile = 2131951869;

    /**
     * Blank final, assigned 2131951874 in the static block, between delete_profile (2131951869)
     * and disconnect_active_connection (2131951875). Such a field is not a constant variable: it
     * cannot serve as a switch case label, and callers read it at run time, which may first
     * trigger this class's initialisation.
     */
    public static final int disconnect;

    public static final int disconnect_active_connection = 2131951875;

    public static final int disconnect_question = 2131951876;

    public static final int dismiss = 2131951877;

    public static final int edit_profile = 2131951891;

    public static final int empty_log = 2131951894;

    /**
     * error_assessment_failed, error_auth_failed and error_certificate_unavailable get 2131951904,
     * 2131951905 and 2131951906 in the static block, while error_format below keeps its literal
     * 2131951910, so the error_ group mixes both kinds of field.
     */
    public static final int error_assessment_failed;

    public static final int error_auth_failed;

    public static final int error_certificate_unavailable;

    public static final int error_format = 2131951910;

    /**
     * error_generic through error_unreachable are assigned 2131951911, 2131951916, 2131951920,
     * 2131951921 and 2131951926 in the static block; their values follow the name order, but the
     * spacing is uneven.
     */
    public static final int error_generic;

    public static final int error_lookup_failed;

    public static final int error_password_missing;

    public static final int error_peer_auth_failed;

    public static final int error_unreachable;

    public static final int expand_button_title = 2131951931;

    /**
     * The three imc_state_ ids and import_certificate are consecutive, 2131952032 to 2131952035.
     */
    public static final int imc_state_block = 2131952032;

    public static final int imc_state_isolate = 2131952033;

    public static final int imc_state_label = 2131952034;

    public static final int import_certificate = 2131952035;

    /**
     * loading jumps to 2131952204, 169 above import_certificate, the widest gap between
     * neighbouring values in the class.
     */
    public static final int loading = 2131952204;

    public static final int local_tab = 2131952206;

    public static final int log_mail_subject = 2131952213;

    public static final int log_title = 2131952215;

    /**
     * The four login_ ids are consecutive, 2131952218 to 2131952221, in the order confirm,
     * password, title, username.
     */
    public static final int login_confirm = 2131952218;

    public static final int login_password = 2131952219;

    public static final int login_title = 2131952220;

    public static final int login_username = 2131952221;

    public static final int main_activity_name = 2131952227;

    public static final int no_certificates = 2131952291;

    public static final int no_profile_selected = 2131952299;

    public static final int no_profiles = 2131952300;

    public static final int not_set = 2131952306;

    public static final int one_profile_selected = 2131952322;

    /**
     * permanent_notification_description and permanent_notification_name are blank finals given
     * 2131952356 and 2131952357 in the static block, between one_profile_selected (2131952322) and
     * pref_default_vpn_profile (2131952369).
     */
    public static final int permanent_notification_description;

    public static final int permanent_notification_name;

    public static final int pref_default_vpn_profile = 2131952369;

    public static final int pref_default_vpn_profile_mru = 2131952370;

    public static final int pref_title = 2131952371;

    public static final int preference_copied = 2131952375;

    /**
     * profile_advanced_label opens the longest unbroken run, 78 profile_ ids from 2131952385 to
     * profile_vpn_type_label at 2131952462. Inside it an id is this value plus its position:
     * profile_mtu_label, 33 fields further on, is 2131952385 + 33 = 2131952418.
     */
    public static final int profile_advanced_label = 2131952385;

    public static final int profile_ca_auto_label = 2131952386;

    public static final int profile_ca_label = 2131952387;

    public static final int profile_ca_select_certificate = 2131952388;

    public static final int profile_ca_select_certificate_label = 2131952389;

    public static final int profile_cert_alias = 2131952390;

    public static final int profile_cert_import = 2131952391;

    public static final int profile_cert_req_hint = 2131952392;

    public static final int profile_cert_req_label = 2131952393;

    public static final int profile_dns_servers_hint = 2131952394;

    public static final int profile_dns_servers_label = 2131952395;

    public static final int profile_edit_cancel = 2131952396;

    public static final int profile_edit_import = 2131952397;

    public static final int profile_edit_save = 2131952398;

    public static final int profile_excluded_subnets_hint = 2131952399;

    public static final int profile_excluded_subnets_label = 2131952400;

    public static final int profile_gateway_hint = 2131952401;

    public static final int profile_gateway_label = 2131952402;

    public static final int profile_import = 2131952403;

    public static final int profile_import_exists = 2131952404;

    public static final int profile_import_failed = 2131952405;

    public static final int profile_import_failed_detail = 2131952406;

    public static final int profile_import_failed_host = 2131952407;

    public static final int profile_import_failed_not_found = 2131952408;

    public static final int profile_import_failed_tls = 2131952409;

    public static final int profile_import_failed_value = 2131952410;

    public static final int profile_included_subnets_hint = 2131952411;

    public static final int profile_included_subnets_label = 2131952412;

    public static final int profile_label = 2131952413;

    public static final int profile_local_id_hint_cert = 2131952414;

    public static final int profile_local_id_hint_user = 2131952415;

    public static final int profile_local_id_label = 2131952416;

    public static final int profile_mtu_hint = 2131952417;

    public static final int profile_mtu_label = 2131952418;

    public static final int profile_name_hint = 2131952419;

    public static final int profile_name_hint_gateway = 2131952420;

    public static final int profile_name_label = 2131952421;

    public static final int profile_name_label_simple = 2131952422;

    public static final int profile_nat_keepalive_hint = 2131952423;

    public static final int profile_nat_keepalive_label = 2131952424;

    public static final int profile_not_found = 2131952425;

    public static final int profile_password_hint = 2131952426;

    public static final int profile_password_label = 2131952427;

    public static final int profile_port_hint = 2131952428;

    public static final int profile_port_label = 2131952429;

    public static final int profile_profile_id = 2131952430;

    public static final int profile_proposals_esp_hint = 2131952431;

    public static final int profile_proposals_esp_label = 2131952432;

    public static final int profile_proposals_ike_hint = 2131952433;

    public static final int profile_proposals_ike_label = 2131952434;

    public static final int profile_proposals_intro = 2131952435;

    public static final int profile_proposals_label = 2131952436;

    public static final int profile_remote_id_hint = 2131952437;

    public static final int profile_remote_id_hint_gateway = 2131952438;

    public static final int profile_remote_id_label = 2131952439;

    public static final int profile_rsa_pss_hint = 2131952440;

    public static final int profile_rsa_pss_label = 2131952441;

    public static final int profile_select_apps = 2131952442;

    public static final int profile_select_apps_label = 2131952443;

    public static final int profile_select_no_apps = 2131952444;

    public static final int profile_select_one_app = 2131952445;

    public static final int profile_select_x_apps = 2131952446;

    public static final int profile_show_advanced_label = 2131952447;

    public static final int profile_split_tunneling_intro = 2131952448;

    public static final int profile_split_tunneling_label = 2131952449;

    public static final int profile_split_tunnelingv4_title = 2131952450;

    public static final int profile_split_tunnelingv6_title = 2131952451;

    public static final int profile_strict_revocation_hint = 2131952452;

    public static final int profile_strict_revocation_label = 2131952453;

    public static final int profile_use_crl_hint = 2131952454;

    public static final int profile_use_crl_label = 2131952455;

    public static final int profile_use_ocsp_hint = 2131952456;

    public static final int profile_use_ocsp_label = 2131952457;

    public static final int profile_user_certificate_label = 2131952458;

    public static final int profile_user_select_certificate = 2131952459;

    public static final int profile_user_select_certificate_label = 2131952460;

    public static final int profile_username_label = 2131952461;

    public static final int profile_vpn_type_label = 2131952462;

    /**
     * profiles_deleted is 2131952464, two above profile_vpn_type_label, so no field here takes
     * 2131952463.
     */
    public static final int profiles_deleted = 2131952464;

    public static final int reconnect = 2131952488;

    public static final int reload_trusted_certs = 2131952490;

    public static final int remediation_instructions_title = 2131952491;

    public static final int replaces_active_connection = 2131952502;

    /**
     * retry is a blank final set to 2131952509 in the static block, seven above
     * replaces_active_connection and 22 below search.
     */
    public static final int retry;

    public static final int search = 2131952531;

    public static final int search_menu_title = 2131952532;

    public static final int select_profiles = 2131952538;

    public static final int send_log = 2131952541;

    public static final int show_log = 2131952581;

    public static final int show_remediation_instructions = 2131952585;

    /**
     * state_connected, state_connecting, state_disabled and state_disconnecting are assigned
     * 2131952601, 2131952602, 2131952603 and 2131952605 in the static block; state_error next
     * keeps its literal 2131952606, and no field here takes 2131952604.
     */
    public static final int state_connected;

    public static final int state_connecting;

    public static final int state_disabled;

    public static final int state_disconnecting;

    public static final int state_error = 2131952606;

    public static final int state_label = 2131952609;

    public static final int status_bar_notification_info_overflow = 2131952625;

    public static final int strongswan_shortcut = 2131952627;

    public static final int summary_collapsed_preference_list = 2131952629;

    public static final int system_tab = 2131952651;

    /**
     * tile_connect, tile_default and tile_disconnect are consecutive, 2131952657 to 2131952659.
     */
    public static final int tile_connect = 2131952657;

    public static final int tile_default = 2131952658;

    public static final int tile_disconnect = 2131952659;

    public static final int tnc_notice_details = 2131952676;

    public static final int tnc_notice_subtitle = 2131952677;

    public static final int tnc_notice_title = 2131952678;

    public static final int trusted_certs_title = 2131952693;

    public static final int user_tab = 2131952723;

    public static final int v7_preference_off = 2131952726;

    public static final int v7_preference_on = 2131952727;

    /**
     * vpn_api_dns_failed starts a run of 23 consecutive vpn_api_ ids ending at
     * vpn_api_state_user_pause, 2131952764, and vpn_connected continues it at 2131952765; four ids
     * in the run are blank finals set in the static block.
     */
    public static final int vpn_api_dns_failed = 2131952742;

    public static final int vpn_api_internal_error = 2131952743;

    public static final int vpn_api_server_unreachable = 2131952744;

    public static final int vpn_api_state_assign_ip = 2131952745;

    public static final int vpn_api_state_auth = 2131952746;

    public static final int vpn_api_state_auth_failed = 2131952747;

    public static final int vpn_api_state_awaiting_network = 2131952748;

    /**
     * vpn_api_state_connected, vpn_api_state_connecting and vpn_api_state_disconnected get
     * 2131952749 to 2131952751 in the static block, filling the values between
     * vpn_api_state_awaiting_network and vpn_api_state_disconnected_diff_net.
     */
    public static final int vpn_api_state_connected;

    public static final int vpn_api_state_connecting;

    public static final int vpn_api_state_disconnected;

    public static final int vpn_api_state_disconnected_diff_net = 2131952752;

    public static final int vpn_api_state_disconnecting = 2131952753;

    public static final int vpn_api_state_get_cert = 2131952754;

    public static final int vpn_api_state_get_config = 2131952755;

    /**
     * Set in the static block; VpnStateMapper maps NONETWORK to awaiting_network, not to this
     * id.
     */
    public static final int vpn_api_state_no_network;

    public static final int vpn_api_state_no_process = 2131952757;

    public static final int vpn_api_state_peer_auth_failed = 2131952758;

    public static final int vpn_api_state_reconnecting = 2131952759;

    public static final int vpn_api_state_resolve = 2131952760;

    public static final int vpn_api_state_screen_off = 2131952761;

    public static final int vpn_api_state_tcp_connect = 2131952762;

    public static final int vpn_api_state_unknown = 2131952763;

    public static final int vpn_api_state_user_pause = 2131952764;

    public static final int vpn_connected = 2131952765;

    /**
     * The four vpn_not_supported ids are consecutive, 2131952771 to 2131952774.
     */
    public static final int vpn_not_supported = 2131952771;

    public static final int vpn_not_supported_during_lockdown = 2131952772;

    public static final int vpn_not_supported_no_permission = 2131952773;

    public static final int vpn_not_supported_title = 2131952774;

    public static final int vpn_profile_connected = 2131952775;

    /**
     * x_profiles_selected, at 2131952793, is the largest value in the class.
     */
    public static final int x_profiles_selected = 2131952793;

    static {
        // Runs once when the class is initialised, before any of the twenty blank finals above can
        // be read. Java requires each of them to be assigned exactly once here, so dropping an
        // assignment or adding a second one for the same field stops compilation; the assignments
        // follow declaration order.
        disconnect = 2131951874;
        error_assessment_failed = 2131951904;
        error_auth_failed = 2131951905;
        error_certificate_unavailable = 2131951906;
        error_generic = 2131951911;
        error_lookup_failed = 2131951916;
        error_password_missing = 2131951920;
        error_peer_auth_failed = 2131951921;
        error_unreachable = 2131951926;
        permanent_notification_description = 2131952356;
        permanent_notification_name = 2131952357;
        retry = 2131952509;
        state_connected = 2131952601;
        state_connecting = 2131952602;
        state_disabled = 2131952603;
        state_disconnecting = 2131952605;
        vpn_api_state_connected = 2131952749;
        vpn_api_state_connecting = 2131952750;
        vpn_api_state_disconnected = 2131952751;
        // vpn_api_state_no_network gets 2131952756, between vpn_api_state_get_config (2131952755)
        // and vpn_api_state_no_process (2131952757).
        vpn_api_state_no_network = 2131952756;
    }
}
