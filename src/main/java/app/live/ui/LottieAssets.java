/*
 * Builds asset paths of the form lotties/<name>.json. The static initializer computes a path for
 * each listed name but keeps only four of them in fields; the other results are discarded.
 */
package app.live.ui;

public abstract class LottieAssets {
    /**
     * Each field is final and assigned once in the static block, so all four hold their paths as
     * soon as the class is initialized.
     */
    public static final String onLiveAnimation;
    public static final String battleWinnerAnimation;
    public static final String battleLostAnimation;
    public static final String noWinnerAnimation;

    static {
        lottiePath("tab_feed");
        lottiePath("tab_party");
        lottiePath("tab_live");
        lottiePath("tab_messages");
        lottiePath("tab_chat");
        lottiePath("tab_profile");
        lottiePath("tab_user");
        lottiePath("ic_video_tab");
        lottiePath("ic_activated_mic");
        lottiePath("ic_disabled_mic");
        lottiePath("ic_enabled_video");
        lottiePath("ic_disabled_video");
        lottiePath("ic_switch_camera");
        lottiePath("ic_toggle_video");
        lottiePath("ic_share_live");
        lottiePath("ic_gift");
        lottiePath("ic_comment");
        lottiePath("ic_viewer");
        lottiePath("live_viewers");
        lottiePath("ic_menu");
        lottiePath("ic_menu_grid");
        lottiePath("ic_menu_plus");
        lottiePath("ic_live_animation");
        lottiePath("ic_live_start");
        // The four kept paths come from the same helper, so changing the folder or extension in
        // lottiePath changes all of them.
        onLiveAnimation = lottiePath("ic_on_live");
        lottiePath("ic_online");
        lottiePath("ic_offline");
        lottiePath("sound_animation");
        lottiePath("61928-circular-audio-spectrum");
        lottiePath("ic_message_mic");
        battleWinnerAnimation = lottiePath("battle_winner");
        battleLostAnimation = lottiePath("battle_lost");
        noWinnerAnimation = lottiePath("no_winner");
        lottiePath("pk_restart");
        lottiePath("signup");
        lottiePath("anima_sigup");
        lottiePath("password_recover");
        lottiePath("ic_video_call");
    }

    /**
     * Plain concatenation with no checks: "battle_winner" gives "lotties/battle_winner.json", and
     * a null name gives "lotties/null.json".
     */
    public static String lottiePath(String name) {
        return "lotties/" + name + ".json";
    }
}
