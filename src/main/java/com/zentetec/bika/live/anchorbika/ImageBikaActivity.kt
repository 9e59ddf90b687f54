/*
 * Full-screen image pager opened with a list of image URLs, a start index and optionally a user
 * id. onCreate casts the binding before anything else because every later step dereferences it
 * with !!. initDataBika then reads the extras, builds the pager and sets the counter.
 * setReportBika decides whether the report icon is usable, and initListenerBika wires the back
 * icon.
 */
package com.zentetec.bika.live.anchorbika

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.zentetec.bika.live.R
import com.zentetec.bika.live.base.BaseBikaActivity
import com.zentetec.bika.live.commionbika.BlackListAddBikaUtils
import com.zentetec.bika.live.commionbika.ConstantBika
import com.zentetec.bika.live.databinding.ActivityImgBikaBinding
import com.zentetec.bika.live.viewsbika.viewpagerbika.BannerBika
import com.zentetec.bika.live.viewsbika.viewpagerbika.ImageHolderBannerBika

class ImageBikaActivity : BaseBikaActivity<ViewDataBinding>() {
        override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparencyStatusBarBika()
        forbidScreenShotBika()
        activityPhotoBikaBinding = mViewBinding as ActivityImgBikaBinding
        setStatusConstraintLayoutBika(this, activityPhotoBikaBinding!!.viewTopStatusBar)
        initDataBika()
        setReportBika()
        initListenerBika()
    }

    private fun setReportBika() {
        val uid = intent.getStringExtra("uid")
        // The report icon only works for someone else's images; an empty uid or the current user's
        // own uid hides it instead.
        if (!TextUtils.isEmpty(uid) && !ConstantBika.isCurrentUser(uid)) {
            activityPhotoBikaBinding!!.ivReportTop.setOnClickListener {
                BlackListAddBikaUtils.showReportAnchorBottomSheet(this, uid, 0)
            }
        } else {
            activityPhotoBikaBinding!!.ivReportTop.visibility = View.GONE
        }
    }

    private fun initListenerBika() {
        activityPhotoBikaBinding!!.ivBackPhoto.setOnClickListener { v ->
            this@ImageBikaActivity.finishAfterTransition()
        }
    }

    private var activityPhotoBikaBinding


            : ActivityImgBikaBinding? = null
    override fun getLayoutId(): Int = R.layout.ag

    private fun initBannerBika(
        banner: BannerBika<Any>,
        imglist: List<String>?,
        resList: List<Int>?
    ) {
        //自定义holderview
        banner.setHolderCreator(ImageHolderBannerBika(1))
        banner.setAutoPlay(false)
        // A non-null URL list is used; the resource list is only a fallback, and imgIndex is
        // passed along with the pages.
        banner.setPages((imglist ?: resList)!!, imgIndex)
        banner.setOuterPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The counter is one-based, so selecting position 2 of five URLs shows 3/5.
                // Without a URL list the total is shown as 1.
                val count = if (imglist != null) imgList!!.size else 1
                activityPhotoBikaBinding!!.tvCountImage.setText("" + (position + 1) + "/" + count)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private var imgList: ArrayList<String>? = null
    /**
     * Replaced in initDataBika by the index extra, which defaults to 0 when the extra is absent.
     */
    private var imgIndex = 1

    private fun initDataBika() {
        imgIndex = intent.getIntExtra("index", 0)
        try {
            imgList = intent.getStringArrayListExtra("urlList")
        } catch (exception: Exception) {
        }

        initBannerBika(activityPhotoBikaBinding!!.bannerPhoto, imgList, listOf())
        // Sets the counter text before any page change, so index 0 of four URLs shows 1/4.
        activityPhotoBikaBinding!!.tvCountImage.setText((imgIndex + 1).toString() + "/" + imgList!!.size)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finishAfterTransition()
    }
}
