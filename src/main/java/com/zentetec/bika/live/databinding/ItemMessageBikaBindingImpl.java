/*
 * Binds a MessageListBeanBika to a message row. setMsg stores the bean, registers it for change
 * reports, sets bit 0x1 and requests a rebind. executeBindings then copies the bean's time, sender
 * name, latest message and unread count into four text views, and passes its isV value to the time
 * view as a visibility. Bit 0x2 is the full invalidation set at construction, and either bit
 * triggers the same rebind. Change reports from the registered bean return through onFieldChange
 * and onChangeMsg, which set the same 0x1 bit.
 */
package com.zentetec.bika.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentetec.bika.live.R;

public class ItemMessageBikaBindingImpl extends ItemMessageBikaBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These four ids take slots 5 to 8. Slots 0 to 4 are not in this map; the constructor reads
    // them as the root and the four text views.
    sViewsWithIds.put(R.id.j8, 5);
    sViewsWithIds.put(R.id.s9, 6);
    sViewsWithIds.put(R.id.ab3, 7);
    sViewsWithIds.put(R.id.vz, 8);
  }

  /**
   * The root container is kept apart from clParentMessage, which the constructor takes from slot
   * 5.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  public ItemMessageBikaBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ItemMessageBikaBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvContentMsg.setTag(null);
    this.tvCountMsg.setTag(null);
    this.tvNameMsg.setTag(null);
    this.tvTimeMsg.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites instead of ORing, so older bits are dropped. 0x2 alone still passes the 0x3
      // test in executeBindings, so every text view is rewritten.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (34 == variableId) {
      setMsg((com.zentetec.bika.live.bean.MessageListBeanBika) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMsg(@Nullable com.zentetec.bika.live.bean.MessageListBeanBika Msg) {
    // Registering under local field 0 routes later change reports from this bean to case 0 in
    // onFieldChange.
    updateRegistration(0, Msg);
    this.mMsg = Msg;
    synchronized(this) {
      // Example: right after construction the word is 0x2. This OR makes it 0x3, and the next
      // executeBindings reads 0x3 and rebinds the whole row.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMsg((com.zentetec.bika.live.bean.MessageListBeanBika) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeMsg(com.zentetec.bika.live.bean.MessageListBeanBika Msg, int fieldId) {
    // Only field id 0 marks the row dirty and returns true. Any other field id returns false and
    // schedules nothing, because this binding has no bits for single properties.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared under the lock, so a setMsg that runs during this pass leaves its
    // 0x1 for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String msgSenderUserName = null;
    com.zentetec.bika.live.bean.MessageListBeanBika msg = mMsg;
    java.lang.String msgTime = null;
    java.lang.String msgLatestMessage = null;
    int msgIsV = 0;
    java.lang.String msgUnreadMessageCountStr = null;

    if ((dirtyFlags & 0x3L) != 0) {



            // With a null bean the locals keep their defaults: null strings and a visibility of 0.
            if (msg != null) {
                // read msg.time
                msgTime = msg.getTime();
                // read msg.senderUserName
                msgSenderUserName = msg.getSenderUserName();
                // read msg.isV()
                msgIsV = msg.isV();
                // read msg.latestMessage
                msgLatestMessage = msg.getLatestMessage();
                // read msg.unreadMessageCountStr
                msgUnreadMessageCountStr = msg.getUnreadMessageCountStr();
            }
        msgUnreadMessageCountStr = java.lang.String.valueOf(msgUnreadMessageCountStr);
    }
    if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContentMsg, msgLatestMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountMsg, msgUnreadMessageCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameMsg, msgSenderUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeMsg, msgTime);
            // The int from isV() is used directly as a View visibility constant. The null-bean
            // default of 0 equals View.VISIBLE, so the time view shows.
            this.tvTimeMsg.setVisibility(msgIsV);
    }
  }
}
