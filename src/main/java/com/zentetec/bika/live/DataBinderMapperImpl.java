/*
 * Resolves Android data binding classes for this app's layouts. A layout resource id is first
 * turned into a small internal id, and the root view's tag is then checked against the expected
 * tag string before the matching binding class is built. getDataBinder does the resource-id lookup
 * and splits the internal ids into blocks of 50. It hands ids 1 to 50 to
 * internalGetViewDataBinding0 and ids 51 to 54 to internalGetViewDataBinding1. InnerLayoutIdLookup
 * holds the reverse map from tag string to resource id, which getLayoutId uses. The static table,
 * the switch cases and the tag map must agree entry for entry, since each is keyed by values
 * defined in the others.
 */
package com.zentetec.bika.live;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentetec.bika.live.databinding.ActivityAnchorwomanInfoBikaBindingImpl;
import com.zentetec.bika.live.databinding.ActivityBikaAccountBindingImpl;
import com.zentetec.bika.live.databinding.ActivityBlackListBikaBindingImpl;
import com.zentetec.bika.live.databinding.ActivityCallCalledBikaBindingImpl;
import com.zentetec.bika.live.databinding.ActivityCallDialingBikaBindingImpl;
import com.zentetec.bika.live.databinding.ActivityCallOverBikaBindingImpl;
import com.zentetec.bika.live.databinding.ActivityCallVirtualOverBikaBindingImpl;
import com.zentetec.bika.live.databinding.ActivityChatBikaBindingImpl;
import com.zentetec.bika.live.databinding.ActivityDatumBikaBindingImpl;
import com.zentetec.bika.live.databinding.ActivityDiamondDetailBikaBindingImpl;
import com.zentetec.bika.live.databinding.ActivityDiamondStoreBikaBindingImpl;
import com.zentetec.bika.live.databinding.ActivityImgBikaBindingImpl;
import com.zentetec.bika.live.databinding.ActivityLoginBikaBindingImpl;
import com.zentetec.bika.live.databinding.ActivityMainBikaBindingImpl;
import com.zentetec.bika.live.databinding.ActivityOnlineCallBikaBindingImpl;
import com.zentetec.bika.live.databinding.ActivityPublishDynamicBindingImpl;
import com.zentetec.bika.live.databinding.ActivitySelectPictureBikaBindingImpl;
import com.zentetec.bika.live.databinding.ActivitySettingBikaBindingImpl;
import com.zentetec.bika.live.databinding.ActivityUserDynamicBikaBindingImpl;
import com.zentetec.bika.live.databinding.ActivityWebBikaBindingImpl;
import com.zentetec.bika.live.databinding.FragmentCallRecordsBikaBindingImpl;
import com.zentetec.bika.live.databinding.FragmentDynamicAnchorBikaBindingImpl;
import com.zentetec.bika.live.databinding.FragmentFollowBikaBindingImpl;
import com.zentetec.bika.live.databinding.FragmentMatchBikaBindingImpl;
import com.zentetec.bika.live.databinding.FragmentRecommendTab1BikaBindingImpl;
import com.zentetec.bika.live.databinding.FragmentUserBikaBindingImpl;
import com.zentetec.bika.live.databinding.ItemBlackListBikaBindingImpl;
import com.zentetec.bika.live.databinding.ItemBuyDiamondBikaBindingImpl;
import com.zentetec.bika.live.databinding.ItemBuyDiamondCallBikaBindingImpl;
import com.zentetec.bika.live.databinding.ItemBuyVipBikaBindingImpl;
import com.zentetec.bika.live.databinding.ItemCallRecordsBikaBindingImpl;
import com.zentetec.bika.live.databinding.ItemChannelPayBikaBindingImpl;
import com.zentetec.bika.live.databinding.ItemChatLocalBikaBindingImpl;
import com.zentetec.bika.live.databinding.ItemChatLocalImgBikaBindingImpl;
import com.zentetec.bika.live.databinding.ItemChatLocalVideoBikaBindingImpl;
import com.zentetec.bika.live.databinding.ItemChatRemoteBikaBindingImpl;
import com.zentetec.bika.live.databinding.ItemChatRemoteImgBikaBindingImpl;
import com.zentetec.bika.live.databinding.ItemChatRemoteVideoBikaBindingImpl;
import com.zentetec.bika.live.databinding.ItemChatRemoteVoiceBikaBindingImpl;
import com.zentetec.bika.live.databinding.ItemCountryPayBikaBindingImpl;
import com.zentetec.bika.live.databinding.ItemDiamondDetailsBikaBindingImpl;
import com.zentetec.bika.live.databinding.ItemDynamicAllBikaBindingImpl;
import com.zentetec.bika.live.databinding.ItemEmoticonChatBikaBindingImpl;
import com.zentetec.bika.live.databinding.ItemFollowBikaBindingImpl;
import com.zentetec.bika.live.databinding.ItemGiftChatBikaBindingImpl;
import com.zentetec.bika.live.databinding.ItemImgVideoDetailsAnchorYoBindingImpl;
import com.zentetec.bika.live.databinding.ItemMessageBikaBindingImpl;
import com.zentetec.bika.live.databinding.ItemRecommendAnchorCallBikaBindingImpl;
import com.zentetec.bika.live.databinding.ItemRecommendAnchorHomeBikaBindingImpl;
import com.zentetec.bika.live.databinding.LayoutCallEndTopBikaBindingImpl;
import com.zentetec.bika.live.databinding.LayoutEndCallAnchorBottomBikaBindingImpl;
import com.zentetec.bika.live.databinding.LayoutEndCallDiamondBottomBikaBindingImpl;
import com.zentetec.bika.live.databinding.LayoutRecommendHeadBikaBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, and every method reads only the two static tables, so one instance or
 * many give the same answers. Layouts this mapper does not know yield null or 0, which lets a
 * caller try the mappers returned by collectDependencies instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to an internal id from 1 to 54. SparseIntArray.get returns 0 for a
   * missing key, so the internal ids start at 1 and 0 can stand for an unknown layout. The initial
   * capacity of 54 matches the number of entries put below, and adding a layout past that only
   * makes the array grow.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // Internal ids are assigned in sequence with no gaps, in the same order as the switch cases
    // and the sKeys entries. R.layout.a4 gets 1, and case 1 then expects the tag that sKeys maps
    // back to R.layout.a4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a4, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a5, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a6, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a7, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a8, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a9, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aa, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ab, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ae, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ag, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ah, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aj, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ak, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.al, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ap, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aq, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.as, 21);
    // Numbering carries on unbroken from the entries above. Ids 1 to 50 are all served by
    // internalGetViewDataBinding0, whichever resource they come from.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e0, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e1, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e2, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e4, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e6, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e7, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e9, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e_, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ea, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eb, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ec, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ed, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ee, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ef, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eh, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ei, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ej, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ek, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.el, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.en, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eo, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ep, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eq, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.er, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ey, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f3, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f5, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f6, 50);
    // From 51 onward an id falls in the second block of 50, so its case must live in
    // internalGetViewDataBinding1 rather than the first method. For 51, (51 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fl, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fs, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ft, 53);
    // 54 is the highest id. A new layout would take 55, still inside the second block because (55
    // - 1) / 50 = 1, and it would need its own case in internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.g6, 54);
  }

  /**
   * Builds the binding for internal ids 1 to 50. The caller has already ruled out a null tag, so
   * each case only checks that the tag equals the one string it accepts. A match constructs that
   * case's binding class with the given component and view, and any other tag throws.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Cases hold the id from the lookup table, not the resource id, so they stay valid when
    // resource ids change as long as the table is kept in step.
    switch(internalId) {
      case  1: {
        // Calling equals on the literal keeps this test free of a null check on tag. For example,
        // a view tagged "layout/activity_login_bika_0" reaching case 1 fails here and drops to the
        // throw below.
        if ("layout/activity_anchorwoman_info_bika_0".equals(tag)) {
          return new ActivityAnchorwomanInfoBikaBindingImpl(component, view);
        }
        // A tag that does not match shows the view and the layout id disagree, so no binding is
        // built over that view. The message carries the received tag so the actual layout can be
        // identified.
        throw new IllegalArgumentException("The tag for activity_anchorwoman_info_bika is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_bika_account_0".equals(tag)) {
          return new ActivityBikaAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bika_account is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_black_list_bika_0".equals(tag)) {
          return new ActivityBlackListBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_black_list_bika is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_call_called_bika_0".equals(tag)) {
          return new ActivityCallCalledBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_called_bika is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_call_dialing_bika_0".equals(tag)) {
          return new ActivityCallDialingBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_dialing_bika is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_call_over_bika_0".equals(tag)) {
          return new ActivityCallOverBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_over_bika is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_call_virtual_over_bika_0".equals(tag)) {
          return new ActivityCallVirtualOverBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_virtual_over_bika is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_chat_bika_0".equals(tag)) {
          return new ActivityChatBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_bika is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_datum_bika_0".equals(tag)) {
          return new ActivityDatumBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_datum_bika is invalid. Received: " + tag);
      }
      // Each case has the same shape: one accepted tag, one binding class and one exception
      // message naming the layout. A new layout is added by copying a case and changing all three
      // together.
      case  10: {
        if ("layout/activity_diamond_detail_bika_0".equals(tag)) {
          return new ActivityDiamondDetailBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_diamond_detail_bika is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_diamond_store_bika_0".equals(tag)) {
          return new ActivityDiamondStoreBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_diamond_store_bika is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_img_bika_0".equals(tag)) {
          return new ActivityImgBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_img_bika is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_login_bika_0".equals(tag)) {
          return new ActivityLoginBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_bika is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_main_bika_0".equals(tag)) {
          return new ActivityMainBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_bika is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_online_call_bika_0".equals(tag)) {
          return new ActivityOnlineCallBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_online_call_bika is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_publish_dynamic_0".equals(tag)) {
          return new ActivityPublishDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_dynamic is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_select_picture_bika_0".equals(tag)) {
          return new ActivitySelectPictureBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_picture_bika is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_setting_bika_0".equals(tag)) {
          return new ActivitySettingBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_bika is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_user_dynamic_bika_0".equals(tag)) {
          return new ActivityUserDynamicBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_dynamic_bika is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/activity_user_register_bika_0".equals(tag)) {
          return new ActivityBikaAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_register_bika is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/activity_web_bika_0".equals(tag)) {
          return new ActivityWebBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_bika is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/fragment_call_records_bika_0".equals(tag)) {
          return new FragmentCallRecordsBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_records_bika is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/fragment_dynamic_anchor_bika_0".equals(tag)) {
          return new FragmentDynamicAnchorBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_anchor_bika is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/fragment_follow_bika_0".equals(tag)) {
          return new FragmentFollowBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_follow_bika is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/fragment_match_bika_0".equals(tag)) {
          return new FragmentMatchBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_bika is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/fragment_recommend_tab1_bika_0".equals(tag)) {
          return new FragmentRecommendTab1BikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_tab1_bika is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/fragment_user_bika_0".equals(tag)) {
          return new FragmentUserBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_bika is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/item_black_list_bika_0".equals(tag)) {
          return new ItemBlackListBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_black_list_bika is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/item_buy_diamond_bika_0".equals(tag)) {
          return new ItemBuyDiamondBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_diamond_bika is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/item_buy_diamond_call_bika_0".equals(tag)) {
          return new ItemBuyDiamondCallBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_diamond_call_bika is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/item_buy_vip_bika_0".equals(tag)) {
          return new ItemBuyVipBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_vip_bika is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/item_call_records_bika_0".equals(tag)) {
          return new ItemCallRecordsBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_call_records_bika is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/item_channel_pay_bika_0".equals(tag)) {
          return new ItemChannelPayBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_channel_pay_bika is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/item_chat_local_bika_0".equals(tag)) {
          return new ItemChatLocalBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_local_bika is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/item_chat_local_img_bika_0".equals(tag)) {
          return new ItemChatLocalImgBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_local_img_bika is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/item_chat_local_video_bika_0".equals(tag)) {
          return new ItemChatLocalVideoBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_local_video_bika is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/item_chat_remote_bika_0".equals(tag)) {
          return new ItemChatRemoteBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_remote_bika is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/item_chat_remote_img_bika_0".equals(tag)) {
          return new ItemChatRemoteImgBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_remote_img_bika is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/item_chat_remote_video_bika_0".equals(tag)) {
          return new ItemChatRemoteVideoBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_remote_video_bika is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/item_chat_remote_voice_bika_0".equals(tag)) {
          return new ItemChatRemoteVoiceBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_remote_voice_bika is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/item_country_pay_bika_0".equals(tag)) {
          return new ItemCountryPayBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_country_pay_bika is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/item_diamond_details_bika_0".equals(tag)) {
          return new ItemDiamondDetailsBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_diamond_details_bika is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/item_dynamic_all_bika_0".equals(tag)) {
          return new ItemDynamicAllBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_all_bika is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/item_emoticon_chat_bika_0".equals(tag)) {
          return new ItemEmoticonChatBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_emoticon_chat_bika is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/item_follow_bika_0".equals(tag)) {
          return new ItemFollowBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_follow_bika is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/item_gift_chat_bika_0".equals(tag)) {
          return new ItemGiftChatBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_chat_bika is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/item_img_video_details_anchor_yo_0".equals(tag)) {
          return new ItemImgVideoDetailsAnchorYoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_img_video_details_anchor_yo is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/item_message_bika_0".equals(tag)) {
          return new ItemMessageBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_bika is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/item_recommend_anchor_call_bika_0".equals(tag)) {
          return new ItemRecommendAnchorCallBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_anchor_call_bika is invalid. Received: " + tag);
      }
      // Case 50 is the last one this method handles. Id 51 and above would reach the end of this
      // switch and return null if passed here.
      case  50: {
        if ("layout/item_recommend_anchor_home_bika_0".equals(tag)) {
          return new ItemRecommendAnchorHomeBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_anchor_home_bika is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in this method, such as 0 or anything above 50.
    // getDataBinder never sends those here, but a direct call gets null rather than an exception.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for the second block, ids 51 to 54. Each switch
   * holds at most 50 cases, and the / 50 split in getDataBinder depends on that bound.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // An id below 51 has no case here and falls through to null, so an id routed to the wrong
    // block yields null instead of a binding.
    switch(internalId) {
      case  51: {
        if ("layout/layout_call_end_top_bika_0".equals(tag)) {
          return new LayoutCallEndTopBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_call_end_top_bika is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/layout_end_call_anchor_bottom_bika_0".equals(tag)) {
          return new LayoutEndCallAnchorBottomBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_end_call_anchor_bottom_bika is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/layout_end_call_diamond_bottom_bika_0".equals(tag)) {
          return new LayoutEndCallDiamondBottomBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_end_call_diamond_bottom_bika is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/layout_recommend_head_bika_0".equals(tag)) {
          return new LayoutRecommendHeadBikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recommend_head_bika is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Entry point for a single root view. It looks up the internal id, insists the view carries a
   * tag, then picks the block method by (id - 1) / 50. An unknown layout id returns null without
   * touching the view, so its tag is never read in that case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 is the SparseIntArray default for a missing key, so this test separates known layouts from
    // unknown ones. No internal id in the table is 0 or negative.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is rejected before dispatch with a RuntimeException, so the block methods never
      // see null. This check runs only for known layouts.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Subtracting 1 first keeps id 50 in block 0: (50 - 1) / 50 = 0, while (51 - 1) / 50 = 1.
      // Without the subtraction, id 50 would land in block 1, which has no case for it, and would
      // get null.
      switch((localizedLayoutId-1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null for unknown layout ids, and for any block number other than 0 or 1, which the current
    // ids from 1 to 54 cannot produce.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is read only when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a layout found in the lookup table. A
      // null tag there throws the same RuntimeException as the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its layout resource id, through
   * InnerLayoutIdLookup.sKeys.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without consulting the map.
    if (tag == null) {
      return 0;
    }
    // get returns null for a tag that has no entry in the map, and the conditional below turns
    // that into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // 0 is the result for any unknown tag. Unboxing a null Integer directly would throw a
    // NullPointerException, which the conditional avoids.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Lists the mappers of two libraries whose layouts this table does not cover: the data binding
   * base adapters and com.chad.library. A new ArrayList with fresh mapper instances is built on
   * every call, and the capacity of 2 matches the two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Holder for the tag-to-resource-id map used by getLayoutId. As a nested class, its static block
   * runs on first use of sKeys rather than when DataBinderMapperImpl loads.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are root tag strings and values are layout resource ids. Each key must match the string
     * accepted by the case whose internal id maps to that resource id, and the entries follow the
     * same order as INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
      // Round trip for one layout: getLayoutId("layout/activity_anchorwoman_info_bika_0") gives
      // R.layout.a4, the lookup table turns R.layout.a4 into 1, and case 1 accepts that same tag
      // string.
      sKeys.put("layout/activity_anchorwoman_info_bika_0", R.layout.a4);
      sKeys.put("layout/activity_bika_account_0", R.layout.a5);
      sKeys.put("layout/activity_black_list_bika_0", R.layout.a6);
      sKeys.put("layout/activity_call_called_bika_0", R.layout.a7);
      sKeys.put("layout/activity_call_dialing_bika_0", R.layout.a8);
      sKeys.put("layout/activity_call_over_bika_0", R.layout.a9);
      sKeys.put("layout/activity_call_virtual_over_bika_0", R.layout.aa);
      sKeys.put("layout/activity_chat_bika_0", R.layout.ab);
      sKeys.put("layout/activity_datum_bika_0", R.layout.ac);
      sKeys.put("layout/activity_diamond_detail_bika_0", R.layout.ad);
      sKeys.put("layout/activity_diamond_store_bika_0", R.layout.ae);
      sKeys.put("layout/activity_img_bika_0", R.layout.ag);
      sKeys.put("layout/activity_login_bika_0", R.layout.ah);
      sKeys.put("layout/activity_main_bika_0", R.layout.ai);
      sKeys.put("layout/activity_online_call_bika_0", R.layout.aj);
      sKeys.put("layout/activity_publish_dynamic_0", R.layout.ak);
      sKeys.put("layout/activity_select_picture_bika_0", R.layout.al);
      sKeys.put("layout/activity_setting_bika_0", R.layout.am);
      sKeys.put("layout/activity_user_dynamic_bika_0", R.layout.ap);
      sKeys.put("layout/activity_user_register_bika_0", R.layout.aq);
      sKeys.put("layout/activity_web_bika_0", R.layout.as);
      sKeys.put("layout/fragment_call_records_bika_0", R.layout.e0);
      sKeys.put("layout/fragment_dynamic_anchor_bika_0", R.layout.e1);
      sKeys.put("layout/fragment_follow_bika_0", R.layout.e2);
      sKeys.put("layout/fragment_match_bika_0", R.layout.e4);
      sKeys.put("layout/fragment_recommend_tab1_bika_0", R.layout.e6);
      sKeys.put("layout/fragment_user_bika_0", R.layout.e7);
      sKeys.put("layout/item_black_list_bika_0", R.layout.e9);
      sKeys.put("layout/item_buy_diamond_bika_0", R.layout.e_);
      sKeys.put("layout/item_buy_diamond_call_bika_0", R.layout.ea);
      sKeys.put("layout/item_buy_vip_bika_0", R.layout.eb);
      sKeys.put("layout/item_call_records_bika_0", R.layout.ec);
      sKeys.put("layout/item_channel_pay_bika_0", R.layout.ed);
      sKeys.put("layout/item_chat_local_bika_0", R.layout.ee);
      sKeys.put("layout/item_chat_local_img_bika_0", R.layout.ef);
      sKeys.put("layout/item_chat_local_video_bika_0", R.layout.eg);
      sKeys.put("layout/item_chat_remote_bika_0", R.layout.eh);
      sKeys.put("layout/item_chat_remote_img_bika_0", R.layout.ei);
      sKeys.put("layout/item_chat_remote_video_bika_0", R.layout.ej);
      sKeys.put("layout/item_chat_remote_voice_bika_0", R.layout.ek);
      sKeys.put("layout/item_country_pay_bika_0", R.layout.el);
      sKeys.put("layout/item_diamond_details_bika_0", R.layout.en);
      sKeys.put("layout/item_dynamic_all_bika_0", R.layout.eo);
      sKeys.put("layout/item_emoticon_chat_bika_0", R.layout.ep);
      sKeys.put("layout/item_follow_bika_0", R.layout.eq);
      sKeys.put("layout/item_gift_chat_bika_0", R.layout.er);
      sKeys.put("layout/item_img_video_details_anchor_yo_0", R.layout.ey);
      sKeys.put("layout/item_message_bika_0", R.layout.f3);
      sKeys.put("layout/item_recommend_anchor_call_bika_0", R.layout.f5);
      sKeys.put("layout/item_recommend_anchor_home_bika_0", R.layout.f6);
      sKeys.put("layout/layout_call_end_top_bika_0", R.layout.fl);
      sKeys.put("layout/layout_end_call_anchor_bottom_bika_0", R.layout.fs);
      sKeys.put("layout/layout_end_call_diamond_bottom_bika_0", R.layout.ft);
      // Last entry, paired with internal id 54 and case 54. A map with one entry fewer than the
      // lookup table would make getLayoutId return 0 for that layout's tag.
      sKeys.put("layout/layout_recommend_head_bika_0", R.layout.g6);
    }
  }
}
