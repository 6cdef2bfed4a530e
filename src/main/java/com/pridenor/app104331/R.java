package com.pridenor.app104331;

public final class R {

	public static final class attr {
	}

	public static final class id {
		public static final int splash = 0x7f080003;
		public static final int webView1 = 0x7f080002;
		public static final int mainCenter = 0x7f080001;
		public static final int notification_center_search_image = 0x7f080008;
		public static final int background = 0x7f080009;
		public static final int mic_image = 0x7f08000a;
		public static final int button_skip = 0x7f080005;
		public static final int button_accept = 0x7f080006;
		public static final int layout = 0x7f080007;
		public static final int menu_settings = 0x7f08000d;
		public static final int menu_refresh = 0x7f08000c;
		public static final int video_fullscreen_wrapper = 0x7f080000;
		public static final int search_box_image = 0x7f08000b;
		public static final int button_tos = 0x7f080004;
	}

	public static final class drawable {
		public static final int ic_launcher = 0x7f020004;
		public static final int splash_img = 0x7f020008;
		public static final int ic_notify_search = 0x7f020005;
		public static final int push_notification_icon_24x24 = 0x7f020007;
		public static final int button_accept = 0x7f020000;
		public static final int home_screen_widget = 0x7f020002;
		public static final int button_skip = 0x7f020001;
		public static final int ic_action_search = 0x7f020003;
		public static final int notification_center_search_widget = 0x7f020006;
	}

	public static final class layout {
		public static final int splash_screen = 0x7f030003;
		public static final int notification_layout = 0x7f030002;
		public static final int widget_layout = 0x7f030004;
		public static final int activity_main = 0x7f030000;
		public static final int dialog_widget_install = 0x7f030001;
	}

	public static final class menu {
		public static final int activity_main = 0x7f070000;
	}

	public static final class string {
		public static final int show_widget_confirm_dialog = 0x7f050010;
		public static final int install_notification_widget = 0x7f050012;
		public static final int install_shortcut = 0x7f050011;
		public static final int install_homepage = 0x7f050013;
		public static final int cancel = 0x7f050014;
		public static final int ok = 0x7f050015;
		public static final int no = 0x7f050017;
		public static final int yes = 0x7f050016;
		public static final int attention = 0x7f050018;
		public static final int loading = 0x7f050019;
		public static final int search = 0x7f05001a;
		public static final int search_the_web = 0x7f05001b;
		public static final int settings = 0x7f05001c;
		public static final int push_notification_pref = 0x7f05001d;
		public static final int enable_push_notifications = 0x7f05001e;
		public static final int app_version = 0x7f05000e;
		public static final int admob_id = 0x7f05000f;
		public static final int app_id = 0x7f05000c;
		public static final int pridenor_version = 0x7f05000d;
		public static final int enable_push_notifications_summary = 0x7f05001f;
		public static final int handshake_url = 0x7f050003;
		public static final int browser_home_page_url = 0x7f050009;
		public static final int homescreen_shortcut_search_url = 0x7f050006;
		public static final int homescreen_widget_search_url = 0x7f050007;
		public static final int notification_widget_shortcut_search_url = 0x7f050008;
		public static final int user_agent = 0x7f05000a;
		public static final int application_token = 0x7f05000b;
		public static final int web_url = 0x7f050004;
		public static final int server_url = 0x7f050005;
		public static final int app_name = 0x7f050000;
		public static final int menu_settings = 0x7f050002;
		public static final int menu_refresh = 0x7f050001;
	}

	public static final class style {
		public static final int Theme_Transparent = 0x7f060001;
		public static final int AppTheme = 0x7f060000;
	}

	public static final class xml {
		public static final int preferences = 0x7f040000;
		public static final int widget_info = 0x7f040001;
	}
}
