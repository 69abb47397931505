/*
 * A dialog stands in for the platform app, and get ignores its Context.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.umeng.socialize.bean.SHARE_MEDIA;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Umeng social SDK (com.umeng.umsdk, not served), which signs in through QQ,
 * WeChat or Weibo. getPlatformInfo shows a plain sign-in dialog instead of the platform's page:
 * "Sign in" answers onComplete with the keys the platforms give (uid, accessToken, name, iconurl),
 * "Cancel" or back answers onCancel, "Fail" answers onError.
 */
public class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        new AlertDialog.Builder(activity)
                .setTitle("Sign in with " + platform + " (stand-in)")
                .setPositiveButton("Sign in", (dialog, which) -> {
                    Map<String, String> data = new HashMap<>();
                    // One uid per platform, so repeated sign-ins are always the same user.
                    data.put("uid", platform.name().toLowerCase() + "-1");
                    data.put("accessToken", UUID.randomUUID().toString());
                    data.put("name", platform + " user");
                    data.put("iconurl", "");
                    listener.onComplete(platform, ACTION_GET_PROFILE, data);
                })
                .setNegativeButton("Cancel", (dialog, which) -> listener.onCancel(platform, ACTION_GET_PROFILE))
                .setNeutralButton("Fail", (dialog, which) ->
                        listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("sign-in failed")))
                .setOnCancelListener(dialog -> listener.onCancel(platform, ACTION_GET_PROFILE))
                .show();
    }

    /**
     * Empty here; the SDK uses this call to deliver the platform's reply.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
    }
}
