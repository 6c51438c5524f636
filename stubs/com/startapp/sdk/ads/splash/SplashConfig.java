package com.startapp.sdk.ads.splash;

/** Stand-in for StartApp's SplashConfig (StartApp is not served here). */
public class SplashConfig {

    public enum Theme {
        SKY
    }

    public SplashConfig setTheme(Theme theme) {
        return this;
    }

    public SplashConfig setLogo(int logoResId) {
        return this;
    }

    public SplashConfig setAppName(String appName) {
        return this;
    }
}
