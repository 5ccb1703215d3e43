package cn.zenvono.midi;

public final class R {
	private R() {

	}

	public static final class layout {
		private layout() {
		}

		public static final int dummy = 2131493008;
	}

	public static final class drawable {
		private drawable() {
		}

		public static final int dummy = 2131230933;
	}
}
