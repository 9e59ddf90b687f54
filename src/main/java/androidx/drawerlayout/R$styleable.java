/*
 * Generated styleable data for DrawerLayout: one attribute id array and the index of its elevation
 * entry.
 */
package androidx.drawerlayout;

public final class R$styleable {
   public static final int DrawerLayout_elevation = 0;
   public static final int[] DrawerLayout = new int[]{2130969025};
}
