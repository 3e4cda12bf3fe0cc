/*
 * Stand-in for the Umeng share SDK's platform enum (third-party sign-in service, not reachable
 * here): only the platforms the app signs in with.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    WEIXIN
}
