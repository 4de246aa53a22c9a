package com.calvidex.snake_io_war_game;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int black = 0x7f060041;
        public static final int purple_200 = 0x7f06029b;
        public static final int purple_500 = 0x7f06029c;
        public static final int purple_700 = 0x7f06029d;
        public static final int teal_200 = 0x7f0602aa;
        public static final int teal_700 = 0x7f0602ab;
        public static final int white = 0x7f0602ae;
    }

    public static final class dimen {
        private dimen() {}

        public static final int banner_height = 0x7f070080;
    }

    public static final class drawable {
        private drawable() {}

        public static final int bag1 = 0x7f080108;
        public static final int g1 = 0x7f080129;
        public static final int g2 = 0x7f08012a;
        public static final int g3 = 0x7f08012b;
        public static final int g4 = 0x7f08012c;
        public static final int g5 = 0x7f08012d;
        public static final int g6 = 0x7f08012e;
        public static final int ic_launcher_background = 0x7f080135;
        public static final int img1 = 0x7f08013e;
        public static final int img1g = 0x7f08013f;
        public static final int log = 0x7f080140;
    }

    public static final class id {
        private id() {}

        public static final int banner_ad = 0x7f0a009f;
        public static final int banner_unity = 0x7f0a00a4;
        public static final int imageButton = 0x7f0a0138;
        public static final int imageButton1 = 0x7f0a0139;
        public static final int imageButton2 = 0x7f0a013a;
        public static final int imageButton3 = 0x7f0a013b;
        public static final int imageButton4 = 0x7f0a013c;
        public static final int imageButton5 = 0x7f0a013d;
        public static final int imageButton6 = 0x7f0a013e;
        public static final int imageView = 0x7f0a013f;
        public static final int morgames = 0x7f0a017f;
        public static final int native_ad_layout = 0x7f0a019c;
        public static final int refreshBtn = 0x7f0a01d3;
        public static final int textView = 0x7f0a0246;
        public static final int web = 0x7f0a0272;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_main = 0x7f0d001c;
        public static final int activity_screen_splash = 0x7f0d001d;
        public static final int vue_interm = 0x7f0d008f;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f100000;
        public static final int ic_launcher_foreground = 0x7f100001;
        public static final int ic_launcher_round = 0x7f100002;
    }

    public static final class string {
        private string() {}

        public static final int PrivacyPolicy = 0x7f130000;
        public static final int Url = 0x7f130001;
        public static final int app_name = 0x7f130054;
        public static final int appopen = 0x7f130074;
        public static final int gameid = 0x7f130096;
        public static final int idban = 0x7f130099;
        public static final int idinters = 0x7f13009a;
        public static final int idnativ = 0x7f13009b;
        public static final int idrewrd = 0x7f13009c;
    }

    public static final class style {
        private style() {}

        public static final int Theme_WebHtml5 = 0x7f140285;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 0x7f160000;
        public static final int data_extraction_rules = 0x7f160001;
    }
}
