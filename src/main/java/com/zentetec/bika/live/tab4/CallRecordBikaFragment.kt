/*
 * Lists the user's call records from a paged GET endpoint, with pull-to-refresh and load-more.
 * pageId acts as a cursor: it starts at 0, and after each non-empty page it takes the pageId of
 * the last record loaded. Refresh resets it and clears the list, while load-more requests with the
 * current value. Both the success and failure callbacks dismiss the loading dialog, settle the
 * load-more footer and stop the refresh indicator.
 */
package com.zentetec.bika.live.tab4

import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import com.zentetec.bika.live.R
import com.zentetec.bika.live.base.BaseBikaFragment
import com.zentetec.bika.live.bean.CallRecordsBikaBean
import com.zentetec.bika.live.databinding.FragmentCallRecordsBikaBinding
import com.zentetec.bika.live.networkbika.DecryptBikaCallBack
import com.zentetec.bika.live.networkbika.NetWorkApplication
import com.zentetec.bika.live.utilsbika.JsonBikaUtil
import com.zhy.http.okhttp.OkHttpUtils

import okhttp3.Call

class CallRecordBikaFragment : BaseBikaFragment<ViewDataBinding>(){
    /**
     * The adapter is given this same list, so addAll and clear here change what it shows once it
     * is notified.
     */
    lateinit var mData: MutableList<CallRecordsBikaBean.CallRecordsDTO>

    lateinit var binding: FragmentCallRecordsBikaBinding

    lateinit var mAdapter: CallRecordsBikaAdapter

    /**
     * 0 requests the first page; after that it holds a record's pageId rather than a page count.
     */
    var pageId : Int = 0

    val pageSize: Int = 30

    override fun setLayoutResId(): Int {
        return R.layout.e0
    }

    override fun initView() {
        binding = mViewBinding as FragmentCallRecordsBikaBinding
    }

    override fun initData() {
        initDataBika()
    }

    fun initDataBika() {
        mData = mutableListOf<CallRecordsBikaBean.CallRecordsDTO>()

        // The request goes out before mAdapter exists, and its callbacks use mAdapter, so they
        // must arrive after initDataBika returns.
        getNetDataBika()

        mAdapter = CallRecordsBikaAdapter(R.layout.ec, mData)

        binding.rlRecords.layoutManager = LinearLayoutManager(mContext)

        binding.rlRecords.adapter = mAdapter

        initLoadMoreBika()

        binding.attRefreshLayout.setOnRefreshListener {
            // Resetting the cursor and clearing the list makes the reply replace the rows instead
            // of appending to them.
            pageId=0

            mData.clear()

            getNetDataBika()

        }


    }


    fun initLoadMoreBika() {
        mAdapter.loadMoreModule.setOnLoadMoreListener {

            // Uses whatever pageId the last successful page left behind.
            getNetDataBika()

        }

        mAdapter.loadMoreModule.isAutoLoadMore = true

        // When the first page does not fill the screen, load more is not triggered.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false

    }



    fun getNetDataBika() {

        showLoading()

        OkHttpUtils.get()
            .url(NetWorkApplication.getFullUrlBika("/pixiu/bika/strong/call-records"))
            .addParams("pageId", pageId.toString())
            .addParams("pageSize", pageSize.toString())
            .build()
            .execute(object : DecryptBikaCallBack() {
                override fun onFailureBika(call: Call, e: Exception, id: Int) {
                    e.printStackTrace()
                    dismissDialog()

                    // The empty view appears only when nothing is loaded; a failure on a later
                    // page keeps the existing rows.
                    if (mData.size == 0){
                        binding.flNoData.visibility = View.VISIBLE
                    }

                    // pageId is left unchanged, so a retry asks for the same page again.
                    mAdapter.loadMoreModule.loadMoreFail()
                    binding.attRefreshLayout.finishRefresh()

                }

                override fun onSuccessBika(decryptedData: String, id: Int) {
                    dismissDialog()

                    // A null parse result is passed on and handled as an empty page.
                    val mData1: CallRecordsBikaBean? = JsonBikaUtil.parseJsonToBean(
                        decryptedData, CallRecordsBikaBean::class.java
                    )

                    setCallRecordsData(mData1)

                }
            })




    }


    fun setCallRecordsData(callRecordsBikaBean : CallRecordsBikaBean?){

        // A null bean, a null list and an empty list all take the else branch.
        if (callRecordsBikaBean!=null&&callRecordsBikaBean.callRecords != null&&callRecordsBikaBean.callRecords.size>0){

            val callRecords = callRecordsBikaBean.callRecords


            mData.addAll(callRecords)

            // the next request continues from the last loaded record's pageId
            if (mData.size>0){
                // Example: if the last of 30 added records has pageId 5120, the next request sends
                // pageId=5120.
                pageId = mData[mData.size-1].pageId
            }


            // Hides an empty view left by an earlier empty or failed load.
            binding.flNoData.visibility = View.GONE

        }else{
            if (mData.size == 0){
                binding.flNoData.visibility = View.VISIBLE
            }

        }

        mAdapter?.notifyDataSetChanged()

        // Runs on both branches, so the load-more footer and the refresh indicator stop either
        // way; an empty page ends load more.
        if ((callRecordsBikaBean?.callRecords?.size ?: 0) == 0) {
            mAdapter.loadMoreModule.loadMoreEnd()
        } else {
            mAdapter.loadMoreModule.loadMoreComplete()
        }
        binding.attRefreshLayout.finishRefresh()


    }

}
