/*
 * Maps the keys of the seafood turntable game to their values and pictures, for use through one
 * shared instance. Bet amount keys map to wager strings and bet item keys map to payout
 * multipliers. The other methods set the selected, dialog, unselected and small image of an item
 * on a given ImageView. All methods switch on the key string, so a null key throws, while an
 * unknown key gets a fixed default in the two value methods and leaves the view as it was in the
 * image methods.
 */
package com.zentetec.bika.live.utilsbika;

import android.widget.ImageView;
import android.widget.TextView;

import com.zentetec.bika.live.R;

public class TurntableResBika {


    /**
     * Lazy creation of the single instance happens when this holder class is first loaded.
     */
    public static class SingletonHolder {
        public static final TurntableResBika INSTANCE = new TurntableResBika();
    }

    public static TurntableResBika getInstance() {
        return SingletonHolder.INSTANCE;
    }


    /**
     * Returns the wager as text, for example "bet_amount_04" gives "100". An unknown key gives
     * "10", the same value as "bet_amount_02".
     */
    public String getWagerNumber (String key){
        switch (key) {
            case "bet_amount_01":
                return "2";

            case "bet_amount_02":
                return "10";

            case "bet_amount_03":
                return "50";

            case "bet_amount_04":
                return "100";

            case "bet_amount_05":
                return "1000";

            default:
                return "10";

        }
    }


    /**
     * Multipliers match the labels set in setSeafoodSelectRes, for example "bet_item_03" gives 45
     * and the label "x45". Items 02, 04, 06 and 08 and any unknown key give 5.
     */
    public int getSelectOdds (String key){
        switch (key) {
            case "bet_item_01":
                return 15;

            case "bet_item_02":
                return 5;

            case "bet_item_03":
                return 45;

            case "bet_item_04":
                return 5;

            case "bet_item_05":
                return 10;

            case "bet_item_06":
                return 5;

            case "bet_item_07":
                return 25;

            case "bet_item_08":
                return 5;

            default:
                return 5;

        }
    }


    /**
     * 设置选中主题背景 及 海鲜图片
     * @param selectImg
     * @param selectTv
     * @param key
     */
    public void setSeafoodSelectRes(ImageView selectImg,TextView selectTv,String key){
        // Each case sets the item's selected picture and, when a label view is given, its "x"
        // multiplier text. Those texts must be kept in step with getSelectOdds.
        switch (key) {
            case "bet_item_01":
                selectImg.setImageResource(2131558562);
                // selectTv may be null, and then only the image changes.
                if(null!=selectTv)
                selectTv.setText("x15");
                break;

            case "bet_item_02":
                selectImg.setImageResource(R.mipmap.dp);
                if(null!=selectTv)
                selectTv.setText("x5");
                break;

            case "bet_item_03":
                selectImg.setImageResource(R.mipmap.dq);
                if(null!=selectTv)
                selectTv.setText("x45");
                break;

            case "bet_item_04":
                selectImg.setImageResource(R.mipmap.dr);
                if(null!=selectTv)
                selectTv.setText("x5");
                break;

            case "bet_item_05":
                selectImg.setImageResource(R.mipmap.ds);
                if(null!=selectTv)
                selectTv.setText("x10");
                break;

            case "bet_item_06":
                selectImg.setImageResource(R.mipmap.dt);
                if(null!=selectTv)
                selectTv.setText("x5");
                break;

            case "bet_item_07":
                selectImg.setImageResource(R.mipmap.du);
                if(null!=selectTv)
                selectTv.setText("x25");
                break;

            case "bet_item_08":
                selectImg.setImageResource(R.mipmap.dv);
                if(null!=selectTv)
                selectTv.setText("x5");
                break;

        }
    }



    /**
     * 设置弹窗中选中的 海鲜图片
     * @param selectImg
     * @param key
     */
    public void setSeafoodSelectDialogRes(ImageView selectImg,String key){
        // Sets the larger picture of the chosen item shown in the dialog. An unmatched key leaves
        // the previous image.
        switch (key) {
            case "bet_item_01":
                selectImg.setImageResource(R.mipmap.dw);
                break;

            case "bet_item_02":
                selectImg.setImageResource(R.mipmap.dx);
                break;

            case "bet_item_03":
                selectImg.setImageResource(R.mipmap.dy);
                break;

            case "bet_item_04":
                selectImg.setImageResource(R.mipmap.dz);
                break;

            case "bet_item_05":
                selectImg.setImageResource(R.mipmap.e0);
                break;

            case "bet_item_06":
                selectImg.setImageResource(R.mipmap.e1);
                break;

            case "bet_item_07":
                selectImg.setImageResource(R.mipmap.e2);
                break;

            case "bet_item_08":
                selectImg.setImageResource(R.mipmap.e3);
                break;

        }
    }


    // 设置未选中状态的 海鲜图片
    public void setSeafoodUnSelectRes(ImageView selectImg,String key){
        // Sets the plain state of an item. Callers switch between this and setSeafoodSelectRes
        // when the selection changes.
        switch (key) {
            case "bet_item_01":
                selectImg.setImageResource(R.mipmap.eb);
                break;
            case "bet_item_02":
                selectImg.setImageResource(R.mipmap.ec);
                break;
            case "bet_item_03":
                selectImg.setImageResource(R.mipmap.ed);
                break;
            case "bet_item_04":
                selectImg.setImageResource(R.mipmap.ee);
                break;
            case "bet_item_05":
                selectImg.setImageResource(R.mipmap.ef);
                break;
            case "bet_item_06":
                selectImg.setImageResource(R.mipmap.eg);
                break;
            case "bet_item_07":
                selectImg.setImageResource(R.mipmap.eh);
                break;
            case "bet_item_08":
                selectImg.setImageResource(R.mipmap.ei);
                break;
        }

    }

    /**
     * 设置 小图标
     * @param selectImg
     * @param key
     */
    public void setSeafoodSmallRes(ImageView selectImg,String key){
        // Sets the small icon of an item, with one resource for each of the eight keys.
        switch (key) {
            case "bet_item_01":
                selectImg.setImageResource(R.mipmap.e4);
                break;

            case "bet_item_02":
                selectImg.setImageResource(R.mipmap.e5);
                break;

            case "bet_item_03":
                selectImg.setImageResource(R.mipmap.e6);
                break;

            case "bet_item_04":
                selectImg.setImageResource(R.mipmap.e7);
                break;

            case "bet_item_05":
                selectImg.setImageResource(R.mipmap.e8);
                break;

            case "bet_item_06":
                selectImg.setImageResource(R.mipmap.e9);
                break;

            case "bet_item_07":
                selectImg.setImageResource(R.mipmap.e_);
                break;

            case "bet_item_08":
                selectImg.setImageResource(R.mipmap.ea);
                break;

        }

    }

}
