package notification.privacy.com.privacynotification;

public final class R {
	public static final class anim {
		public static final int popup_hide = 0x7f050000;
	}
	public static final class id {

		public static final int textView = 0x7f0d004b;
		public static final int textView_privacy = 0x7f0d004c;
		public static final int buttondismiss = 0x7f0d004d;
	}
	public static final class layout {
		public static final int notification_message = 0x7f04001b;
	}
	public static final class mipmap {
		public static final int ic_launcher = 0x7f030000;
	}
	public static final class string {

		public static final int dismiss = 0x7f070039;
		public static final int care_privacy = 0x7f070032;
		public static final int care_privacy_read_more = 0x7f070033;
	}
	public static final class style
	{
		public static final int Animation = 0x7f0b0039;
	};
}
