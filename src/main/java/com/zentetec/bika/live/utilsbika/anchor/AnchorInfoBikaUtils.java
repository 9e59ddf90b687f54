/*
 * Decides from the user's diamond balance whether a call can start, caches anchor records, and
 * maps an anchor state code to a background drawable, a label and a callable flag. All three state
 * helpers split on the same codes: 0, 1, and everything else. The balance check reads the current
 * user from BaseDataBikaUtil on every call, so nothing is cached here.
 */
package com.zentetec.bika.live.utilsbika.anchor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.BasicCommonBika;
import com.zentetec.bika.live.commionbika.ObjectBoxBika;
import com.zentetec.bika.live.commionbika.db.AnchorBikaEntity;

public class AnchorInfoBikaUtils {

    /**
     * The threshold is 60: a balance of 59 returns false and 60 returns true.
     */
    public static boolean judgeAnchorCallDiamondBika60(){
        long diamond = BaseDataBikaUtil.getInstance().getUserInfo().getBalance();
        if (diamond>59){
            return true;
        }
        return false;
    }

    /**
     * A box price of 0 falls back to the 60-diamond rule; otherwise the balance must be at least
     * the price, so a balance of 100 against a price of 100 returns true.
     */
    public static boolean judgeAnchorCallDiamondBika(int boxDiamond){
        if (boxDiamond == 0){
            return judgeAnchorCallDiamondBika60();
        }
        long diamond = BaseDataBikaUtil.getInstance().getUserInfo().getBalance();
        if (diamond>=boxDiamond){
            return true;
        }
        return false;
    }

    /**
     * Builds a fresh entity from the four values and hands it to ObjectBoxBika to store.
     */
    public static void cacheUpAnchorInfoBika(long uid,String name,String avatar,int state){
        AnchorBikaEntity anchorBikaEntity = new AnchorBikaEntity(name,uid,avatar,state);
        ObjectBoxBika.putAnchorBika(anchorBikaEntity);
    }

    /**
     * State 0 and state 1 each have their own drawable; any other value, including negatives, gets
     * the third.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public static Drawable getAnchorStateBGRadiusYo(int state){
        Context context = BasicCommonBika.getAppContext();
        if (state ==0){
            return context.getResources().getDrawable(R.drawable.fo);
        }else if (1==state){
            return context.getResources().getDrawable(R.drawable.fm);
        }else {
            return context.getResources().getDrawable(R.drawable.fn);
        }
    }

    /**
     * Uses the same three-way split as getAnchorStateBGRadiusYo, so a state's text and background
     * always come from the same branch.
     */
    public static String getAnchorStateTextBika(int state){
        Context context = BasicCommonBika.getAppContext();
        if (state ==0){
            return context.getString(R.string.h0);
        }else if (1==state){
            return context.getString(R.string.gt);
        }else {
            return context.getString(R.string.gz);
        }
    }

    /**
     * True only for 0 and 1, the two states that have their own drawable and text.
     */
    public static boolean judgeAnchorCallStatusBika(int state){
        return state==0 || 1==state;
    }

}
