/*
 * Builds the home-page carousel from the banner rows stored in the local ObjectBox store and sends
 * taps on a slide to a destination screen. setHeadBannerBika fills two parallel lists, one of
 * image URLs and one of link URLs, configures the indicator and paging on the banner view, then
 * calls setBannerListener. The click handler hands the tapped slide's link to parseUrlBika, which
 * opens web links in the in-app web page and resolves "nt" links by their target query parameter.
 */
package com.zentetec.bika.live.utilsbika;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.zentetec.bika.live.base.WebBikaActivity;
import com.zentetec.bika.live.commionbika.ObjectBoxBika;
import com.zentetec.bika.live.commionbika.db.BannersBikaEntity;
import com.zentetec.bika.live.tab4.DiamondStoreBikaActivity;
import com.zentetec.bika.live.turntable.TurntableBikaActivity;
import com.zentetec.bika.live.viewsbika.viewpagerbika.BannerBika;
import com.zentetec.bika.live.viewsbika.viewpagerbika.ImageHolderBannerBika;
import com.zentetec.bika.live.viewsbika.viewpagerbika.IndicatorView;

import java.util.ArrayList;
import java.util.List;

public class RecommendBannerParseBika {


    //设置 首页轮播图api
    public static void setHeadBannerBika(Activity context, BannerBika banner) {
        List<String> imgBeans = new ArrayList<>();
        List<String> urlBeans = new ArrayList<>();

        // A null result falls back to a single slide; an empty list yields a carousel with no
        // pages.
        List<BannersBikaEntity> indexBannerListBikas = ObjectBoxBika.queryBannerListBika();
        if(null!=indexBannerListBikas){
            for (int i = 0; i < indexBannerListBikas.size(); i++) {
                imgBeans.add(indexBannerListBikas.get(i).getResUrl());
                urlBeans.add(indexBannerListBikas.get(i).getPageUrl());
            }
        }else{
            // The same link string serves as the image source and the tap target of the lone
            // fallback slide.
            imgBeans.add("nt://bika?target=recharge-center");
            urlBeans.add("nt://bika?target=recharge-center");
        }


        //设置图片加载器
        IndicatorView indicatorView = new IndicatorView(context);
        indicatorView.setIndicatorColor(Color.DKGRAY);
        indicatorView.setIndicatorSelectorColor(Color.WHITE);
        indicatorView.setIndicatorBottom(5f);
        indicatorView.setIndicatorStyle(1);
        banner.setIndicator(indicatorView);
        banner.setAutoTurningTime(5 * 1000L);
        banner.setHolderCreator(new ImageHolderBannerBika(0));
        // Pages and urlBeans are filled in step, so page index i always matches link index i in
        // the click handler.
        banner.setPages(imgBeans);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //支持轮播图圆角
            banner.setRoundCorners(50F);
        }

        //参数bika：
        // context：bikaActivity对象
        //bannerBika: 实现bikaView实例
        //urlBeans:string集合bika， 是跳转界面bikaUrl
        setBannerListener(context, banner, urlBeans);
    }


    /**
     * The lambda keeps the urlBeans list, so its size must match the number of pages or get(i)
     * fails.
     */
    public static void setBannerListener(Activity context, BannerBika banner, List<String> urlBeans) {
        //点击后根据跳转规则去跳
        banner.setOnPageClickListener((view, i) -> parseUrlBika(context, urlBeans.get(i)));
    }


    /**
     * Links beginning with "http" go to the web page, links beginning with "nt" open an activity,
     * and anything else is ignored.
     */
    public static void parseUrlBika(Activity context, String url) {

        if (TextUtils.isEmpty(url)) {
            return;
        }

        //区分跳转方式  http://  https://  nt://...?target=<string>
        if (url.startsWith("http") || url.startsWith("https")) {
            //打开内嵌网页
            WebBikaActivity.webLaunchBika("", url);
        } else if (url.startsWith("nt")) {

            Uri uri = Uri.parse(url);
            //获取target值
            String target = uri.getQueryParameter("target");
            //console bika:解析跳转的界面
            switch (target == null ? "" : target){
                //跳转到 转盘
                case "game-betting":
                    context.startActivity(new Intent(context, TurntableBikaActivity.class));
                    break;
                //其他跳转到 充值
                default:
                    context.startActivity(new Intent(context, DiamondStoreBikaActivity.class));
                    break;

            }
        }
    }

}
