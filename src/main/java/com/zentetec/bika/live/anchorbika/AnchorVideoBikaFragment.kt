/*
 * Shows an anchor's videos in a three-column grid, taken from a list that newInstance bundles into
 * the fragment's arguments. onCreateView inflates the layout and keeps the recycler and
 * empty-state views. initData then reads the arguments, attaches an adapter over an empty list and
 * calls getAnchorVideoDataBika, which either reveals the empty-state view or hands the bundled
 * videos to the adapter. initData dereferences the views with !!, so it relies on onCreateView
 * having run first.
 */
package com.zentetec.bika.live.anchorbika

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentetec.bika.live.R
import com.zentetec.bika.live.base.BaseBikaFragment
import com.zentetec.bika.live.bean.VideoListBeanBika
import com.zentetec.bika.live.utilsbika.CommonBikaUtil

class AnchorVideoBikaFragment : BaseBikaFragment<ViewDataBinding>() {
    private var noDataView: View? = null
    private var rlVideo: RecyclerView? = null
    private var videoListBean: VideoListBeanBika? = null
    private var mData: ArrayList<VideoListBeanBika.VideosDTO>? = null
    private var mAdapter: AnchorVideoBikaAdapter? = null
    private var anchorId: String? = null

    override fun setLayoutResId(): Int {
        return 0
    }

    override fun initData() {
        anchorId = requireArguments().getString("anchorId")
        videoListBean =
            requireArguments().getSerializable("videoListBean") as VideoListBeanBika?
        //信息处理
        mData = ArrayList()
        // The adapter starts over an empty list, and rows only arrive through setData in
        // getAnchorVideoDataBika.
        mAdapter = AnchorVideoBikaAdapter(activity, mData, anchorId)
        rlVideo!!.adapter = mAdapter
        val layoutManager =
            GridLayoutManager(activity, 3)
        rlVideo!!.layoutManager = layoutManager
        getAnchorVideoDataBika()
    }

    override fun initView() {}
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.dz, container, false)
        noDataView = rootView.findViewById<View>(R.id.nf)
        rlVideo = rootView.findViewById(R.id.a23)
        return rootView
    }

    fun getAnchorVideoDataBika() {
        // A null bundle and an empty video list both count as no data, so the adapter keeps its
        // empty list.
        if (videoListBean == null || CommonBikaUtil.isEmpty(videoListBean!!.videos)) {
            noDataView!!.visibility = View.VISIBLE
        } else {
            mAdapter!!.setData(videoListBean!!.videos)
        }
    }


    companion object {
        fun newInstance(
            anchorId: String?,
            videoL: VideoListBeanBika
        ): AnchorVideoBikaFragment {
            val anchorVideoBikaFragment = AnchorVideoBikaFragment()
            val bundle = Bundle()
            bundle.putString("anchorId", anchorId)
            // These keys must match the ones initData reads back; a mismatch would leave anchorId
            // null and the video list missing.
            bundle.putSerializable("videoListBean", videoL)
            anchorVideoBikaFragment.arguments = bundle
            return anchorVideoBikaFragment
        }
    }
}
