/*
 * Generated styleable data for RecyclerView: an array of attribute resource ids plus index
 * constants that point into it. Each index gives the position of its attribute within the array,
 * so a styled-attribute value read at index 8 is the layoutManager entry.
 */
package androidx.recyclerview;

public final class R$styleable {
   public static final int RecyclerView_android_clipToPadding = 1;
   public static final int RecyclerView_android_descendantFocusability = 2;
   public static final int RecyclerView_android_orientation = 0;
   public static final int RecyclerView_fastScrollEnabled = 3;
   public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
   public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
   public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
   public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
   public static final int RecyclerView_layoutManager = 8;
   public static final int RecyclerView_reverseLayout = 9;
   public static final int RecyclerView_spanCount = 10;
   public static final int RecyclerView_stackFromEnd = 11;
   /**
    * The entries are in the order the index constants expect, so reordering the array without
    * renumbering them would make lookups read the wrong attribute.
    */
   public static final int[] RecyclerView = new int[]{16842948, 16842987, 16842993, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969224, 2130969536, 2130969597, 2130969664};
}
