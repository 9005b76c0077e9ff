package com.umeng;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int umeng_socialize_back_icon = 2131231317;
        public static final int umeng_socialize_btn_bg = 2131231318;
        public static final int umeng_socialize_copy = 2131231319;
        public static final int umeng_socialize_copyurl = 2131231320;
        public static final int umeng_socialize_delete = 2131231321;
        public static final int umeng_socialize_edit_bg = 2131231322;
        public static final int umeng_socialize_menu_default = 2131231324;
        public static final int umeng_socialize_more = 2131231325;
        public static final int umeng_socialize_share_music = 2131231328;
        public static final int umeng_socialize_share_video = 2131231329;
        public static final int umeng_socialize_share_web = 2131231330;

        private drawable() {
        }
    }

    public static final class id {
        public static final int progress_bar_parent = 2131363371;
        public static final int root = 2131363599;
        public static final int socialize_image_view = 2131363808;
        public static final int socialize_text_view = 2131363809;
        public static final int umeng_back = 2131364096;
        public static final int umeng_del = 2131364097;
        public static final int umeng_image_edge = 2131364098;
        public static final int umeng_share_btn = 2131364099;
        public static final int umeng_share_icon = 2131364100;
        public static final int umeng_socialize_follow = 2131364101;
        public static final int umeng_socialize_follow_check = 2131364102;
        public static final int umeng_socialize_share_bottom_area = 2131364103;
        public static final int umeng_socialize_share_edittext = 2131364104;
        public static final int umeng_socialize_share_titlebar = 2131364105;
        public static final int umeng_socialize_share_word_num = 2131364106;
        public static final int umeng_socialize_titlebar = 2131364107;
        public static final int umeng_title = 2131364108;
        public static final int umeng_web_title = 2131364109;
        public static final int webView = 2131364277;

        private id() {
        }
    }

    public static final class layout {
        public static final int socialize_share_menu_item = 2131558975;
        public static final int umeng_socialize_oauth_dialog = 2131559007;
        public static final int umeng_socialize_share = 2131559008;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820670;
        public static final int umeng_socialize_sharetodouban = 2131821219;
        public static final int umeng_socialize_sharetolinkin = 2131821220;
        public static final int umeng_socialize_sharetorenren = 2131821221;
        public static final int umeng_socialize_sharetosina = 2131821222;
        public static final int umeng_socialize_sharetotencent = 2131821223;
        public static final int umeng_socialize_sharetotwitter = 2131821224;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_UMDefault = 2131886562;
        public static final int umeng_socialize_popup_dialog = 2131886815;

        private style() {
        }
    }
}
