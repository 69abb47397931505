package com.umeng.socialize.bean;

/** Stand-in for the Umeng social SDK's platform list (only the platforms the app signs in with). */
public enum SHARE_MEDIA { QQ, WEIXIN, SINA }
