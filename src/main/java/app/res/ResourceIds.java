/*
 * Holds integer identifiers under fixed names, grouped by name prefix. Every field is public
 * static but not final, so the values are not compile-time constants: they are read at run time
 * and can be reassigned, which would affect every reader. The private constructor stops instances
 * from being made.
 */
package app.res;

public final class ResourceIds {
    /**
     * From here to abc_toolbar_collapse_description the values rise by exactly one per field, in
     * the order listed.
     */
    public static int abc_action_bar_home_description = 2131820544;

    public static int abc_action_bar_up_description = 2131820545;

    public static int abc_action_menu_overflow_description = 2131820546;

    public static int abc_action_mode_done = 2131820547;

    public static int abc_activity_chooser_view_see_all = 2131820548;

    public static int abc_activitychooserview_choose_application = 2131820549;

    public static int abc_capital_off = 2131820550;

    public static int abc_capital_on = 2131820551;

    public static int abc_menu_alt_shortcut_label = 2131820552;

    public static int abc_menu_ctrl_shortcut_label = 2131820553;

    public static int abc_menu_delete_shortcut_label = 2131820554;

    public static int abc_menu_enter_shortcut_label = 2131820555;

    public static int abc_menu_function_shortcut_label = 2131820556;

    public static int abc_menu_meta_shortcut_label = 2131820557;

    public static int abc_menu_shift_shortcut_label = 2131820558;

    public static int abc_menu_space_shortcut_label = 2131820559;

    public static int abc_menu_sym_shortcut_label = 2131820560;

    public static int abc_prepend_shortcut_label = 2131820561;

    public static int abc_search_hint = 2131820562;

    public static int abc_searchview_description_clear = 2131820563;

    public static int abc_searchview_description_query = 2131820564;

    public static int abc_searchview_description_search = 2131820565;

    public static int abc_searchview_description_submit = 2131820566;

    public static int abc_searchview_description_voice = 2131820567;

    public static int abc_shareactionprovider_share_with = 2131820568;

    public static int abc_shareactionprovider_share_with_application = 2131820569;

    public static int abc_toolbar_collapse_description = 2131820570;

    /**
     * app_name breaks the run: it is four above the previous value, not one.
     */
    public static int app_name = 2131820574;

    /**
     * The common_google_play_services_ and common_ entries form a second run rising by one, ending
     * at common_signin_button_text_long.
     */
    public static int common_google_play_services_enable_button = 2131820584;

    public static int common_google_play_services_enable_text = 2131820585;

    public static int common_google_play_services_enable_title = 2131820586;

    public static int common_google_play_services_install_button = 2131820587;

    public static int common_google_play_services_install_text = 2131820588;

    public static int common_google_play_services_install_title = 2131820589;

    public static int common_google_play_services_notification_channel_name = 2131820590;

    public static int common_google_play_services_notification_ticker = 2131820591;

    public static int common_google_play_services_unknown_issue = 2131820592;

    public static int common_google_play_services_unsupported_text = 2131820593;

    public static int common_google_play_services_update_button = 2131820594;

    public static int common_google_play_services_update_text = 2131820595;

    public static int common_google_play_services_update_title = 2131820596;

    public static int common_google_play_services_updating_text = 2131820597;

    public static int common_google_play_services_wear_update_text = 2131820598;

    public static int common_open_on_phone = 2131820599;

    public static int common_signin_button_text = 2131820600;

    public static int common_signin_button_text_long = 2131820601;

    /**
     * The two location_permission entries follow each other, as do the three
     * permission_not_available entries; between these groups the values jump.
     */
    public static int location_permission_name_for_title = 2131820674;

    public static int location_permission_settings_message = 2131820675;

    public static int permission_not_available_message = 2131820737;

    public static int permission_not_available_open_settings_option = 2131820738;

    public static int permission_not_available_title = 2131820739;

    /**
     * search_menu_title and status_bar_notification_info_overflow each stand alone with gaps
     * before them, so a new field cannot assume the next number is free.
     */
    public static int search_menu_title = 2131820743;

    public static int status_bar_notification_info_overflow = 2131820748;

    /**
     * Private and empty, so the class is used only through its static fields.
     */
    private ResourceIds() {
    }
}
