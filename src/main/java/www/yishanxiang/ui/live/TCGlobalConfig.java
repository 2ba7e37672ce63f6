package www.yishanxiang.ui.live;

/**
 * Settings of the live screens: the IM user signature the server issued for the signed-in user.
 */
public class TCGlobalConfig {

    /** The IM user signature; set after the account is loaded. */
    public static String userSig = "";
}
