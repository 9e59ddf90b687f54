/*
 * Runs a VIP store screen with a list of up to four VIP products from the shared product data, a
 * banner that turns its own pages, and a buy button that opens the payment channel list. onCreate
 * sets the layout, then calls initView to find the views and start the banner, then initListener,
 * then setVipProduct to build the list. The buy click reads mBuyProductInfo. The adapter's default
 * product sets it first, and each item tap replaces it. The banner Timer runs until onDestroy
 * cancels it.
 */
package com.zentetec.bika.live.tab4

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.zentetec.bika.live.R
import com.zentetec.bika.live.base.BaseBikaActivity
import com.zentetec.bika.live.bean.BikaProductInfo
import com.zentetec.bika.live.bean.PayChannelCallBeanBika
import com.zentetec.bika.live.bean.VipBannerBikaBean
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil
import com.zentetec.bika.live.paybika.PayChannelBikaUtils
import com.zentetec.bika.live.utilsbika.app.StatusBarBikaUtil

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class VipStoreActivity: BaseBikaActivity<ViewDataBinding>() {

    lateinit var tvBuyVip: TextView
    lateinit var vTopStatusBar: View
    lateinit var rlVipYo: RecyclerView
    lateinit var llIndicator: LinearLayout
    lateinit var viewPager: ViewPager2

    /**
     * The product passed to the payment call; it stays null until setVipProduct assigns it.
     */
    var mBuyProductInfo: BikaProductInfo? = null

    lateinit var vipStoreBikaAdapter: VipStoreBikaAdapter
    /**
     * One Timer per activity, scheduled by setVipBannerBika and cancelled in onDestroy; a
     * cancelled java.util.Timer cannot be scheduled again.
     */
    var timer = Timer()

    /**
     * onCreate supplies the layout itself through setContentView.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ar)

        // initView must run before initListener, because tvBuyVip is assigned there and reading a
        // lateinit field before assignment throws.
        initView()
        initListener()

        val ivMineBikaClose = findViewById<ImageView>(R.id.q4)
        ivMineBikaClose.setOnClickListener{
            finish()
        }

        setVipProduct()
    }


    fun initView(){
        setTransparencyStatusBarBika()
        StatusBarBikaUtil.setLightStatusBar(this, false, true)

        vTopStatusBar = findViewById(R.id.abj)
        setStatusConstraintLayoutBika(this, vTopStatusBar)
        tvBuyVip = findViewById(R.id.a6e)
        rlVipYo = findViewById(R.id.a25)
        llIndicator = findViewById(R.id.wg)
        viewPager = findViewById(R.id.abu)

        setVipBannerBika()
    }

    fun setVipProduct(){
        val mTaskBeanList = BaseDataBikaUtil.getInstance()
            .productInfo.vipMembers
        var orderMaxSize = 4
        // Caps the list at four: six members give the first four (indices 0–3), three members are
        // used as they are.
        val vipList = if (mTaskBeanList.size > orderMaxSize) mTaskBeanList.subList(0, orderMaxSize) else mTaskBeanList
        // Preselects the second entry (index 1) and clears the rest; a single-product list ends
        // with nothing selected.
        for (i in vipList.indices) {
            if (i == 1) {
                vipList[1].setSelect(true)
            } else {
                vipList[i].setSelect(false)
            }
        }

        // Each item tap stores the tapped product as the purchase target and moves the highlight
        // to it.
        vipStoreBikaAdapter = VipStoreBikaAdapter(vipList){ index, info ->
            mBuyProductInfo = info
            upSelectStateYo(index)
        }
        rlVipYo.adapter = vipStoreBikaAdapter
        val layoutManager = LinearLayoutManager(this)
        rlVipYo.layoutManager = layoutManager

        // Until the user taps an item, the buy button uses the product the adapter reports as its
        // default.
        mBuyProductInfo = vipStoreBikaAdapter.getDefaultProductInfo()
    }

    /**
     * Keeps exactly one item selected: it returns at once if the tapped item is already selected,
     * otherwise clears every flag, sets the tapped one and redraws the whole list; with index 1
     * selected, tapping 3 leaves only 3 set.
     */
    fun upSelectStateYo(index: Int){
        val list = vipStoreBikaAdapter.data
        if ((list[index] as BikaProductInfo).isSelect) return
        for (i in list.indices){
            if((list[i] as BikaProductInfo).isSelect) (list[i] as BikaProductInfo).isSelect = false
        }

        (list[index] as BikaProductInfo).isSelect = true
        vipStoreBikaAdapter.notifyDataSetChanged()
    }

    fun setVipBannerBika(){
        val contents: Array<String?> = arrayOf(
            getString(R.string.nr),
            getString(R.string.nm),
            getString(R.string.nq),
            getString(R.string.g2)
        )
        val itemImgs = intArrayOf(
            R.mipmap.fd,
            R.mipmap.fc,
            R.mipmap.fb,
            R.mipmap.ff
        )

        val dataList: MutableList<VipBannerBikaBean> = ArrayList<VipBannerBikaBean>()
        for (i in 0..3) {
            dataList.add(VipBannerBikaBean(contents[i]!!, itemImgs[i], i))
        }

        // A one-element array serves as a mutable counter that the TimerTask can capture and
        // increment.
        val currentItem = intArrayOf(0)
        val timerTask = object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    // Timer ticks run on a background thread, so the page change is posted to the
                    // UI thread; the counter keeps growing and the modulo wraps it, giving pages
                    // 1, 2, 3, 0, 1…
                    viewPager.currentItem = ++currentItem[0] % itemImgs.size
                    // 在这里更新UI操作
                }
            }
        }

        // First advance after 5000 ms, then every 5000 ms.
        timer.schedule(timerTask, 5000, 5000)

        setVFAnimatorListener()

        viewPager.adapter = VipViewPagerAdapter(dataList)
    }

    fun initListener() {
        tvBuyVip.setOnClickListener {
            val payChannelCallBeanBika = PayChannelCallBeanBika(1, mBuyProductInfo)
            PayChannelBikaUtils.getInstance().showPayListBika(this@VipStoreActivity, payChannelCallBeanBika, 0)
        }
    }

    /**
     * Cancelling stops further ticks from posting page changes to a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 取消Timer任务
        timer.cancel()
    }

    fun setVFAnimatorListener() {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }

            // Indicator dots: the child whose index equals position gets ej and all others fc;
            // position is the leftmost visible page, so during a forward swipe the dot stays put
            // until the next page settles.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                val childCount = llIndicator.childCount
                for (i in 0 until childCount) {
                    val child = llIndicator.getChildAt(i)
                    if (i == position) {
                        child.setBackgroundResource(R.drawable.ej)
                    } else {
                        child.setBackgroundResource(R.drawable.fc)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })
    }
}
