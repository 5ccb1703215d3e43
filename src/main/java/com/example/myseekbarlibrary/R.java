package com.example.myseekbarlibrary;

public final class R {
	private R() {

	}

	public static final class styleable {
		private styleable() {
		}

		public static final int BaseBar_textColor = 0x00000016;
		public static final int BaseBar_circleRedColor = 0x00000009;
		public static final int BaseBar_centerStrokeColor = 0x00000005;
		public static final int BaseBar_centerBgColor1 = 0x00000002;
		public static final int BaseBar_circleEndColor = 0x00000007;
		public static final int BaseBar_textSize = 0x00000017;
		public static final int BaseBar_radiusImage = 0x00000013;

		public static final int[] BaseBar = { 0x7f0400a2, 0x7f0400a3,
				0x7f0400d2, 0x7f0400d3, 0x7f0400d4, 0x7f0400d5, 0x7f0400f9,
				0x7f0400fa, 0x7f0400fb, 0x7f0400fd, 0x7f0400fe, 0x7f0401bb,
				0x7f04020f, 0x7f040237, 0x7f0402f0, 0x7f04031b, 0x7f04031c,
				0x7f040351, 0x7f04036e, 0x7f04036f, 0x7f0403f6, 0x7f040445,
				0x7f0404a4, 0x7f0404ab, 0x7f0404ad, 0x7f0404db };

		public static final int BaseBar_circleStartColor = 0x0000000a;
		public static final int BaseBar_bgRainColor = 0x00000001;
		public static final int BaseBar_powerRadiusImage = 0x00000011;
		public static final int BaseBar_bgColor = 0x00000000;
		public static final int BaseBar_outerBgColor2 = 0x00000010;
		public static final int BaseBar_radius = 0x00000012;
		public static final int BaseBar_endColor = 0x0000000b;
		public static final int BaseBar_outerBgColor1 = 0x0000000f;
		public static final int BaseBar_solidCircleColor = 0x00000014;
		public static final int BaseBar_centerBgColor2 = 0x00000003;
		public static final int BaseBar_centerColor = 0x00000004;
		public static final int BaseBar_startColor = 0x00000015;
		public static final int BaseBar_circleMiddleColor = 0x00000008;
		public static final int BaseBar_height = 0x0000000c;
		public static final int BaseBar_top = 0x00000019;
		public static final int BaseBar_textTop = 0x00000018;
		public static final int BaseBar_circleColor = 0x00000006;
		public static final int BaseBar_iradius = 0x0000000d;
		public static final int BaseBar_minRadio = 0x0000000e;
	}

	public static final class color {
		private color() {
		}

		public static final int bgColor = 0x7f060023;
		public static final int white = 0x7f060165;
		public static final int color14d499 = 0x7f060046;
		public static final int centerStrokeColor = 0x7f060037;
		public static final int centerColor2 = 0x7f060036;
		public static final int color86858A = 0x7f060061;
		public static final int color1D1D25 = 0x7f06004f;
		public static final int centerColor = 0x7f060034;
		public static final int centerBgColor1 = 0x7f060032;
		public static final int centerBgColor2 = 0x7f060033;
		public static final int circleColor = 0x7f060039;
		public static final int circleMiddleColor = 0x7f06003c;
		public static final int circleStartColor = 0x7f06003f;
		public static final int startColor = 0x7f060155;
		public static final int endColor = 0x7f0600cf;
		public static final int circleRedColor = 0x7f06003e;
		public static final int color1F1C24 = 0x7f060051;
		public static final int centerColor1 = 0x7f060035;
		public static final int circleOuterColor = 0x7f06003d;
		public static final int textColor = 0x7f060160;
		public static final int circleEndColor = 0x7f06003a;
		public static final int black = 0x7f060024;
		public static final int outerBgColor1 = 0x7f06012f;
		public static final int colorFC5368 = 0x7f060071;
		public static final int colore0e1db = 0x7f060084;
		public static final int color2B2B34 = 0x7f060054;
		public static final int circleInerColor = 0x7f06003b;
		public static final int colorAccent = 0x7f060064;
		public static final int colorPrimary = 0x7f060076;
		public static final int colorPrimaryDark = 0x7f060077;
		public static final int outerBgColor2 = 0x7f060130;
	}

	public static final class attr {
		private attr() {
		}

		public static final int solidCircleColor = 0x7f0403f6;
		public static final int powerRadiusImage = 0x7f040351;
		public static final int centerStrokeColor = 0x7f0400d5;
		public static final int height = 0x7f04020f;
		public static final int circleMiddleColor = 0x7f0400fb;
		public static final int iradius = 0x7f040237;
		public static final int textTop = 0x7f0404ad;
		public static final int bgColor = 0x7f0400a2;
		public static final int startColor = 0x7f040445;
		public static final int circleEndColor = 0x7f0400fa;
		public static final int centerColor = 0x7f0400d4;
		public static final int minRadio = 0x7f0402f0;
		public static final int textColor = 0x7f0404a4;
		public static final int bgRainColor = 0x7f0400a3;
		public static final int outerBgColor2 = 0x7f04031c;
		public static final int radiusImage = 0x7f04036f;
		public static final int radius = 0x7f04036e;
		public static final int centerBgColor2 = 0x7f0400d3;
		public static final int textSize = 0x7f0404ab;
		public static final int outerBgColor1 = 0x7f04031b;
		public static final int top = 0x7f0404db;
		public static final int circleRedColor = 0x7f0400fd;
		public static final int circleColor = 0x7f0400f9;
		public static final int endColor = 0x7f0401bb;
		public static final int circleStartColor = 0x7f0400fe;
		public static final int centerBgColor1 = 0x7f0400d2;
	}

	public static final class string {
		private string() {
		}

		public static final int app_name = 0x7f10002d;
	}
}
