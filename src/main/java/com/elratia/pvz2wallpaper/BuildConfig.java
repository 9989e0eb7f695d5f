package com.elratia.pvz2wallpaper;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
