package com.evdanex.qiyou;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.evdanex.qiyou.util.AppConfig;
import com.evdanex.qiyou.util.PhoneUtil;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.setApplication(this);
        // The day/night choice stored by the user tab.
        AppCompatDelegate.setDefaultNightMode(PhoneUtil.getSpMode(this)
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
