package com.elratia.pvz2wallpaper;

public final class R {
    public static final class array {
        public static final int pics=0x7f060000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int pvz0=0x7f020001;
        public static final int pvz1=0x7f020002;
        public static final int pvz2=0x7f020003;
        public static final int pvz3=0x7f020004;
        public static final int pvz4=0x7f020005;
        public static final int pvz5=0x7f020006;
        public static final int pvz6=0x7f020007;
        public static final int pvz7=0x7f020008;
        public static final int pvz8=0x7f020009;
    }
    public static final class id {
        public static final int airplayAdView=0x7f09000a;
        public static final int btnAction=0x7f090008;
        public static final int imageView=0x7f090002;
        public static final int imageView1=0x7f090004;
        public static final int imgb=0x7f090007;
        public static final int mainLayout=0x7f090000;
        public static final int startAppBanner=0x7f090009;
        public static final int textView=0x7f090001;
        public static final int textView1=0x7f090006;
        public static final int title=0x7f090005;
        public static final int tlayout=0x7f090003;
        public static final int webView=0x7f09000b;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
    }
    public static final class string {
        public static final int app_description=0x7f080002;
        public static final int app_name=0x7f080000;
        public static final int app_service=0x7f080001;
        public static final int prefs_app_more=0x7f080005;
        public static final int prefs_app_more_description=0x7f080006;
        public static final int prefs_shake=0x7f080003;
        public static final int prefs_shake_description=0x7f080004;
    }
    public static final class xml {
        public static final int wallpaper=0x7f050000;
        public static final int wallpaper_settings=0x7f050001;
    }
}
