/*
 * Builds a post from typed text and up to nine picked images, then sends it to the server. A tap
 * on an image slot in PublishDynamicImgAdapter asks for image permission and opens a picker; the
 * picked paths come back either through onActivityResult or through the album callback set in
 * initListener, and are put at the front of the grid list. On publish, VIP members have their
 * image paths compressed by CompressImageTask and uploaded one by one through ALiYunOssBikaUtil.
 * Each upload callback counts down compressPictureSize and adds its URL to builder; the last one
 * posts the JSON feed request, and success returns result 601.
 */
package com.zentetec.bika.live.tab4

import android.annotation.SuppressLint
import android.content.Intent
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.hjq.toast.ToastUtils
import com.zentetec.bika.live.R
import com.zentetec.bika.live.base.BaseBikaActivity
import com.zentetec.bika.live.bean.PublishDynamicImgBeanBika
import com.zentetec.bika.live.bean.PublishDynamicParams
import com.zentetec.bika.live.commionbika.ALiYunOssBikaUtil
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil
import com.zentetec.bika.live.commionbika.ConstantBika
import com.zentetec.bika.live.databinding.ActivityPublishDynamicBinding
import com.zentetec.bika.live.dialogbika.BuyVipBikaDialog
import com.zentetec.bika.live.networkbika.ApiBikaService
import com.zentetec.bika.live.networkbika.NetCallBackBika
import com.zentetec.bika.live.networkbika.NetWorkApplication
import com.zentetec.bika.live.tab3.chat.SelectDynamicPictureBikaActivity
import com.zentetec.bika.live.utilsbika.AppAlbumBikaUtils
import com.zentetec.bika.live.utilsbika.CommonBikaUtil
import com.zentetec.bika.live.utilsbika.JsonBikaUtil
import com.zentetec.bika.live.utilsbika.app.AppBikaUtils
import com.zentetec.bika.live.utilsbika.app.TipsBika
import com.permissionx.guolindev.PermissionX
import com.zhy.http.okhttp.OkHttpUtils
import java.io.File
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import utils.bean.ImageConfig
import utils.task.CompressImageTask

/**
 * Acts as its own upload listener and as the adapter's click callback, so the picker, upload and
 * publish steps all report back to this one instance.
 */
class PublishDynamicBikaActivity : BaseBikaActivity<ViewDataBinding>(),
    ALiYunOssBikaUtil.UploadListener,
    PublishDynamicImgAdapter.IClickSelectImgCallBack {

    /**
     * The last batch of picked local paths, written by both picker routes and read when the grid
     * is filled and in the upload task.
     */
    var strLocalList: List<String>? = null
    val imgMaxCount = 9
    lateinit var publishDynamicBinding: ActivityPublishDynamicBinding
    lateinit var mAdapter: PublishDynamicImgAdapter
    lateinit var mDynamicDatumBeans: ArrayList<PublishDynamicImgBeanBika>
    /**
     * Holds the uploaded image URLs for one publish round; it is cleared in compressPictureBika
     * before each round.
     */
    val builder = StringBuilder()
    /**
     * Counts the uploads not yet reported; it is set to the image count before compression starts
     * and reaches zero after the last upload.
     */
    var compressPictureSize = 0
    /**
     * How many images the next picker may return; it starts at imgMaxCount and is replaced by the
     * adapter's value on each slot tap.
     */
    var mSelectCount = imgMaxCount
    var appAlbumBikaUtils = AppAlbumBikaUtils()

    override fun getLayoutId(): Int = R.layout.ak

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        publishDynamicBinding = mViewBinding as ActivityPublishDynamicBinding
        setTransparencyStatusBarBika()
        setStatusConstraintLayoutBika(this, publishDynamicBinding.viewTopStatusBar)
        setViewListenerBika()
        initDataBika()
        publishDynamicBinding.etDynamic.setFocusable(true)
        // Shows the keyboard 200 ms after creation, not right away.
        publishDynamicBinding.etDynamic.postDelayed(Runnable {
            AppBikaUtils.showKeyboardBika(publishDynamicBinding.etDynamic)
        }, 200)
        initListener()
    }

    fun compressImages(listImages: List<ImageConfig>) {
        CompressImageTask.get().compressImages(listImages, object : CompressImageTask.OnImagesResult {
            override fun startCompress() {
                runOnUiThread { showLoading() }
            }

            // Compressed files go straight to upload, so the loading dialog from startCompress
            // stays up until the post finishes or a failure closes it.
            override fun resultFilesSucceed(fileList: List<File>) {
                //压缩结果返回
                uploadPictureBika(fileList)
            }

            override fun resultFilesError() {
                dismissDialog()
            }
        })
    }

    fun uploadPictureBika(fileList: List<File>) {
        // Tokens shorter than 5 characters return here before any upload starts.
        if (ConstantBika.getLoginToken().length < 5) {
            return
        }
        // The OSS key is the login token without its last 5 characters; for example, a
        // 12-character token gives its first 7.
        val aliOssKey = ConstantBika.getLoginToken().substring(
            0,
            ConstantBika.getLoginToken().length - 5
        )
        val basicInfo = BaseDataBikaUtil.getInstance().basicInfoBika
        object : AsyncTask<Void, Int, List<String>>() {
            override fun doInBackground(vararg params: Void?): List<String> {
                // Runs off the UI thread; each file's result reaches onUploadSuccess or
                // onUploadFailure on this activity.
                ALiYunOssBikaUtil.getInstance().uploadMultiImages(
                    this@PublishDynamicBikaActivity,
                    fileList,
                    "feed_image",
                    aliOssKey,
                    basicInfo.ossBucketName,
                    basicInfo.imageDomain,
                    basicInfo.ossEndpoint,
                    ApiBikaService.aliOssBika,
                    this@PublishDynamicBikaActivity
                )
                return strLocalList!!
            }
        }.execute()
    }

    fun initListener() {
        publishDynamicBinding.clBgPublish.setOnClickListener {
            AppBikaUtils.hideInput(
                this
            )
        }
        publishDynamicBinding.etDynamic.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
                // Shows the typed length over 130; for example, "hello" gives "5/130".
                publishDynamicBinding.tvCountSurplus.text =
                    s.toString().length.toString() + "/130"
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })


        // Receives the paths from the system album started in requestSDPermissionBika on Android
        // 13 and later.
        appAlbumBikaUtils.initAlbumMoreBika(this) {
            strLocalList = it
            loadAlbumDataKiya()

        }
    }

    fun loadAlbumDataKiya() {
        // Each path is inserted at index 0 in turn, so a batch comes out reversed ahead of the
        // older items; for example, picking [a, b] gives b, a, then the rest.
        for (i in 0 until strLocalList!!.size) {
            mDynamicDatumBeans.add(
                0, PublishDynamicImgBeanBika(
                    strLocalList!![i],
                    strLocalList!![i],
                    1
                )
            )
        }
        mAdapter.notifyItemRangeInserted(0, strLocalList!!.size)
        // Only the single item at index 9 is removed. For example, 8 items plus 2 new ones make
        // 10, and the tenth is dropped.
        if (mDynamicDatumBeans.size > imgMaxCount) {
            mAdapter.removeAt(imgMaxCount)
            mAdapter.notifyItemRemoved(imgMaxCount)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 999 matches the request made in requestSDPermissionBika for the in-app picker used
        // below Android 13.
        if (requestCode == 999 && data != null) {
            val extras: Bundle = data.getExtras()!!
            strLocalList = extras.getStringArrayList("localPaths")
            // Same front insertion and trimming as loadAlbumDataKiya, with the paths read from the
            // "localPaths" extra.
            for (i in 0 until strLocalList!!.size) {
                mDynamicDatumBeans.add(
                    0, PublishDynamicImgBeanBika(
                        strLocalList!![i],
                        strLocalList!![i],
                        1
                    )
                )
            }
            mAdapter.notifyItemRangeInserted(0, strLocalList!!.size)
            if (mDynamicDatumBeans.size > imgMaxCount) {
                mAdapter.removeAt(imgMaxCount)
                mAdapter.notifyItemRemoved(imgMaxCount)
            }
        }
    }

    fun setViewListenerBika() {
        // 返回
        publishDynamicBinding.ivBackCoin.setOnClickListener { finish() }

        //发布帖子
        publishDynamicBinding.tvPublishDynamicBika.setOnClickListener { publishDynamicBika() }
    }

    fun initDataBika() {
        mDynamicDatumBeans = ArrayList()
        mAdapter = PublishDynamicImgAdapter(this, mDynamicDatumBeans)
        publishDynamicBinding.rlImgPublishBika.setAdapter(mAdapter)
        // Lays the images out as a grid of three columns.
        publishDynamicBinding.rlImgPublishBika.setLayoutManager(GridLayoutManager(this, 3))
    }


    fun requestSDPermissionBika() {
        PermissionX.init(this).permissions(AppBikaUtils.getImagePermissions())
            .onExplainRequestReason { scope, deniedList ->
                val message = getString(R.string.l3)
                scope.showRequestReasonDialog(deniedList, message, getString(R.string.hj),
                    getString(R.string.hi))
            }
            .onForwardToSettings { scope, deniedList ->
                val message = getString(R.string.l2)
                scope.showForwardToSettingsDialog(deniedList, message, getString(R.string.hj))
            }
            .request { allGranted: Boolean, grantedList: MutableList<String?>?, deniedList: MutableList<String?>? ->
                if (allGranted) {
                    // Below Android 13 the in-app picker activity is used and answers through
                    // onActivityResult with code 999; from Android 13 on, the system album is used
                    // and answers through the callback registered in initListener.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        val intent = Intent(this, SelectDynamicPictureBikaActivity::class.java)
                        intent.putExtra("selectCount", mSelectCount)
                        startActivityForResult(intent, 999)
                    }else{
                        appAlbumBikaUtils.startAndroidAlbumBika(mSelectCount)
                    }
                } else {
                    //拒绝授权
                    ToastUtils.show(R.string.l3)
                }
            }

    }

    fun compressPictureBika(listPicture: List<String>) {
        var config: ImageConfig
        val list: MutableList<ImageConfig> = ArrayList()
        // Compressed files go into a folder under the app's external files dir. Each keeps its
        // source file name behind its list index, so two sources with the same name get separate
        // output paths.
        val outPutFolder = File("" + getExternalFilesDir(null), "/$packageName/")
        if (!outPutFolder.exists()) {
            outPutFolder.mkdir()
        }
        for (i in listPicture.indices) {
            val beforeFile = File(listPicture[i])
            config = ImageConfig.getDefaultConfig(
                listPicture[i],
                outPutFolder.absolutePath + "/" + i + "_" + beforeFile.name
            )
            // The target limits are passed to ImageConfig as given; every image in a round gets
            // the same limits.
            config.compressHeight = 1920
            config.compressWidth = 1080
            config.compressSize = 1000
            list.add(config)
        }
        //检测上传图片完成后再发布帖子
        compressPictureSize = list.size
        builder.setLength(0)
        compressImages(list)
    }


    fun publishDynamicBika() {
        // Non-members get the buy-VIP dialog, and nothing is compressed or sent.
        if (!userInfo.isVipMember) {
            BuyVipBikaDialog.getInstance().quickBuyVipBika(this, "", 2)
        } else {
            val listPicture: MutableList<String> = ArrayList()
            for (i in mAdapter.data.indices) {
                val bean: PublishDynamicImgBeanBika =
                    mAdapter.data.get(i) as PublishDynamicImgBeanBika
                // Entries whose position is -1 are left out; picked images are created with
                // position 1, so they are all included.
                if (-1 != bean.position) {
                    listPicture.add(bean.filePath)
                }
            }
            // A post needs at least one image; with none, a toast is shown and nothing is sent.
            if (CommonBikaUtil.isEmpty(listPicture)) {
                ToastUtils.show(R.string.i5)
                return
            }
            compressPictureBika(listPicture)
        }
    }

    /**
     * Each upload result, including a null path, uses up one slot of compressPictureSize. The post
     * is sent only when it reaches zero, so that happens once, after the last image. Non-null
     * paths are joined with a trailing "#", e.g. two uploads give "a#b#". Results arrive on the
     * upload thread; the post and its dialogs run on the UI thread.
     */
    override fun onUploadSuccess(path: String?) {
        if (null != path) {
            builder.append(path).append("#")
        }
        compressPictureSize--
        if (compressPictureSize == 0) runOnUiThread {
            val params = PublishDynamicParams()
            // Trimming with it <= ' ' strips spaces and control characters from both ends of the
            // text.
            val content: String = publishDynamicBinding.etDynamic.getText().toString().trim { it <= ' ' }
            params.content = content
            // The joined URL string ends with "#", for example "a#b#".
            params.resUrl = builder.toString()
            params.role = BaseDataBikaUtil.getInstance().userInfo.role
            // The post is sent with role from the stored user info and type 0.
            params.type = 0
            showLoading()
            //发布帖子到服务器
            OkHttpUtils.postString().url(NetWorkApplication.getFullUrlBika("/pixiu/bika/discover/feed-pub"))
                .mediaType("application/json; charset=utf-8".toMediaTypeOrNull())
                .content(JsonBikaUtil.parseBeanToJson(params)).build()
                .execute(object : NetCallBackBika() {
                    override fun onFailureBika(call: Call, e: Exception, id: Int) {
                        dismissDialog()
                    }

                    override fun onSuccessBika(response: String, id: Int) {
                        dismissDialog()
                        TipsBika.show(getString(R.string.l9))
                        // Tells the caller through result code 601 that the post was published
                        // before the screen closes.
                        setResult(601, Intent().putExtra("601", "601"))
                        finish()
                    }
                })
        }
    }

    /**
     * Only the dialog is closed; the counter is not decremented, so no post is sent for that
     * round.
     */
    override fun onUploadFailure(failMsg: String?) {
        dismissDialog()
    }

    override fun uploadProgress(currentSize: Int, totalSize: Long, percent: Long) {
        //上传进度
    }

    /**
     * Stores the adapter's allowed count before the permission request, so whichever picker opens
     * afterwards uses it.
     */
    override fun iClickSelectImgBika(selectCount: Int) {
        mSelectCount = selectCount
        requestSDPermissionBika()
    }
}
