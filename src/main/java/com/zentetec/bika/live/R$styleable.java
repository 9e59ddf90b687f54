/*
 * Generated attribute id arrays for the app's custom views and styles, one array per styleable. No
 * index constants are declared here, so each position is implied only by array order.
 */
package com.zentetec.bika.live;

public final class R$styleable {
   public static final int[] BannerIndicator_bika = new int[]{2130969124, 2130969591, 2130969592, 2130969593};
   public static final int[] DragFrameLayout = new int[]{2130969177, 2130969178};
   public static final int[] RoundAngleImageView = new int[]{2130969542, 2130969543, 2130969545, 2130969546, 2130969547};
   public static final int[] StrokeTextView = new int[]{2130969310};
   public static final int[] mapAnchorStyle = new int[]{2130969582, 2130969800};
   public static final int[] seafoodStyle = new int[]{2130969304, 2130969554, 2130969555};
}
