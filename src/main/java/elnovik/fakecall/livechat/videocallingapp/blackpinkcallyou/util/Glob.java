/*
 * Public static strings: this app's identifier and the address of its privacy page.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.util;

public class Glob {
    public static String appID = "blackpinkcallyou";
    public static String privacy_link = "https://backend.example/privacy";
}
