/*
 * Generated attribute resource id constant, named recyclerViewStyle, for RecyclerView.
 */
package androidx.recyclerview;

public final class R$attr {
   public static final int recyclerViewStyle = 2130969531;
}
