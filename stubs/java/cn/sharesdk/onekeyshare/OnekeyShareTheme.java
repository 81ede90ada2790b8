/*
 * Stand-in for ShareSDK's OnekeyShareTheme (Mob's repository, not served).
 */
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme {
    CLASSIC
}
