/*
 * Supplies two data binding adapters for ImageView: one loads a URL through Glide and one picks a
 * resource from a gender code.
 */
package com.zentetec.bika.live.bean;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zentetec.bika.live.R;

public class BindingAdapterBikaBean {

    @BindingAdapter(value = {"bigurlx"}, requireAll = false)
    public static void getBigImageViewBika(ImageView imageView, String imageUrl) {
        // An empty or null URL skips Glide and sets R.mipmap.fk directly; otherwise that same
        // resource serves as both placeholder and error image.
        if (TextUtils.isEmpty(imageUrl)){
            imageView.setImageResource(R.mipmap.fk);
        } else {
            Glide.with(imageView.getContext())
                    .load(imageUrl)
                    .placeholder(R.mipmap.fk)

                    .diskCacheStrategy(DiskCacheStrategy.ALL)

                    .error(R.mipmap.fk)
                    .into(imageView);
        }
    }


    @BindingAdapter(value = {"genderRes"}, requireAll = false)
    public static void setGenderRes(ImageView imageView, int gender) {
        // Only gender 1 selects R.mipmap.g7; any other value, including 0, selects R.mipmap.g6.
        imageView.setImageResource(1 == gender ? R.mipmap.g7 : R.mipmap.g6);
    }
}
