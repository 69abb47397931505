package com.dornetec.resplash.util

import android.app.Activity
import android.content.Intent
import com.dornetec.resplash.ui.login.LoginActivity

fun Activity.start2Login() = startActivity(Intent(this, LoginActivity::class.java))

@JvmName("start2LoginFrom") fun start2Login(activity: Activity) = activity.start2Login()
