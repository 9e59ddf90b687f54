/*
 * Edits the user's profile: it binds the locally stored user info and the extra info fetched from
 * the server into a data-bound layout, and opens dialogs to edit name, birth date and bio. Tapping
 * the avatar asks for image permissions. On API 33+ the system album is opened, and its picks go
 * through compressPictureBika, compressImages and uploadPictureYo to an OSS upload whose success
 * callback calls upUserInfo with the URL. Older versions start SelectPictureBikaActivity with
 * request 999, and onActivityResult passes the returned local path straight to upUserInfo. The
 * loading dialog opens at fetch or compression start and is closed by the matching result
 * callbacks. Every finish posts an event so listeners refresh user info.
 */
package com.zentetec.bika.live.tab4.user

import android.content.Intent
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.Slide
import android.view.Gravity
import android.view.View

import androidx.databinding.ViewDataBinding

import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentetec.bika.live.R
import com.zentetec.bika.live.base.BaseBikaActivity
import com.zentetec.bika.live.bean.UserExtraBeanBika
import com.zentetec.bika.live.bean.UserInfoBikaParams
import com.zentetec.bika.live.commionbika.ALiYunOssBikaUtil
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil
import com.zentetec.bika.live.commionbika.ConstantBika
import com.zentetec.bika.live.databinding.ActivityDatumBikaBinding
import com.zentetec.bika.live.dialogbika.UserInfoChangesBikaDialog
import com.zentetec.bika.live.networkbika.ApiBikaService
import com.zentetec.bika.live.networkbika.DecryptBikaCallBack
import com.zentetec.bika.live.networkbika.NetRequestBikaUtils
import com.zentetec.bika.live.networkbika.NetWorkApplication
import com.zentetec.bika.live.tab3.chat.SelectPictureBikaActivity
import com.zentetec.bika.live.utilsbika.AppAlbumBikaUtils
import com.zentetec.bika.live.utilsbika.GlideBikaUtils
import com.zentetec.bika.live.utilsbika.JsonBikaUtil
import com.zentetec.bika.live.utilsbika.app.AppBikaUtils
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.zhy.http.okhttp.OkHttpUtils

import java.io.File

import okhttp3.Call

import utils.bean.ImageConfig
import utils.task.CompressImageTask

class UserInfoBikaActivity: BaseBikaActivity<ViewDataBinding>(), View.OnClickListener, ALiYunOssBikaUtil.UploadListener{

    lateinit var binding: ActivityDatumBikaBinding
    var dataDTO: UserExtraBeanBika? = null
    /**
     * Its pick callback is registered in setViewListener during onCreate, before
     * startAndroidAlbumBika can be reached from a click.
     */
    var appAlbumBikaUtils = AppAlbumBikaUtils()
    override fun getLayoutId(): Int {
        return R.layout.ac
    }

    /**
     * Every finish, including the back icon's, posts an empty payload on "bika_user_info_request";
     * only the event itself matters to receivers.
     */
    override fun finish() {
        super.finish()
        // 通知界面刷新
        LiveEventBus.get<String>("bika_user_info_request").post("")
    }

    fun setViewListener() {
        binding.clNameDatum.setOnClickListener(this)
        binding.clDateDatum.setOnClickListener(this)
        binding.ivBackDatum.setOnClickListener(this)
        binding.rlAvatarDatum.setOnClickListener(this)
        binding.llBioDatum.setOnClickListener(this)

        // The album helper delivers picked paths as a list, which starts compression and then
        // upload.
        appAlbumBikaUtils.initAlbumOneBika(this) {
            compressPictureBika(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val intent = data
        if (intent != null) {
            val bundle = intent.extras
            // 999 is the request code used when starting SelectPictureBikaActivity; resultCode is
            // not checked, and a result without extras or without "imagePath" throws
            // NullPointerException from the !! operators.
            if (requestCode == 999) { //从选择类中返回的数据
                val path = bundle!!.getString("imagePath")!!
                upUserInfo(path)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base-class binding is cast to this layout's generated binding, and every later step
        // reads binding, so this assignment must come first.
        binding = mViewBinding as ActivityDatumBikaBinding
        setTransparencyStatusBarBika()
        setStatusLinearLayoutBika(this, binding.viewTopStatusBar)
        setViewListener()
        // Local user info goes to the datum variable, while the server extras fetched next go to
        // user.
        var userInfo = getUserInfo()
        binding.datum = userInfo

        getDataBika()

        setupWindowAnimations()
    }

    /**
     * Takes either a local file path (pre-33 picker) or an uploaded URL, shows it in the avatar
     * view with a placeholder, then sends it as the avatar field of an update request.
     */
    fun upUserInfo(it: String){
        GlideBikaUtils.loadImageBikaRes(this, binding.ivUserAvatar, it, R.mipmap.fk)
        var param = UserInfoBikaParams()
        param.avatar = it
        NetRequestBikaUtils().upDateUserInfo(param)
    }

    /**
     * Reentry and exit slide from the left over 300 ms, and shared elements animate their bounds.
     */
    fun setupWindowAnimations() {
        // Slide 动画，从左侧滑动出现
        val slide = Slide(Gravity.LEFT)
        slide.duration = 300
        this.window.reenterTransition = slide
        this.window.exitTransition = slide
        this.window.sharedElementEnterTransition = ChangeBounds()
    }

    /**
     * Requests the image permissions, with explanation and go-to-settings dialogs for denials; on
     * full grant, API 33+ uses the album helper and older versions open the in-app picker for one
     * "user_avatar" image.
     */
    fun requestSDPermissionBika() {
        PermissionX.init(this)
            .permissions(AppBikaUtils.getImagePermissions())
            .onExplainRequestReason { scope: ExplainScope, deniedList: List<String>? ->
                scope.showRequestReasonDialog(
                    deniedList!!,
                    getString(R.string.l3),
                    getString(R.string.hj),
                    getString(R.string.hi)
                )
            }
            .onForwardToSettings { scope: ForwardScope, deniedList: List<String>? ->
                scope.showForwardToSettingsDialog(
                    deniedList!!,
                    getString(R.string.l2),
                    getString(R.string.hj)
                )
            }
            .request(object : RequestCallback {
                override fun onResult(
                    allGranted: Boolean,
                    grantedList: List<String>,
                    deniedList: List<String>
                ) {
                    if (allGranted) {
                        if (Build.VERSION.SDK_INT >= 33) {
                            appAlbumBikaUtils.startAndroidAlbumBika()
                        }else{
                            val intent = Intent(this@UserInfoBikaActivity, SelectPictureBikaActivity::class.java)
                            intent.putExtra("selectCount", 1)
                            intent.putExtra("type", "user_avatar")
                            this@UserInfoBikaActivity.startActivityForResult(intent,999)
                        }
                    } else {
                        // Denied: nothing is picked; the user can tap the avatar again.
                    }
                }
            })
    }

    /**
     * Each text dialog receives the TextView it should update, so edited values appear without
     * rebinding.
     */
    override fun onClick(v: View) {
        when(v.id){
            //用户头像点击
            R.id.rl_avatar_datum -> requestSDPermissionBika()
            // 姓名点击
            R.id.cl_name_datum -> UserInfoChangesBikaDialog.getInstance().showUpNameBika(this@UserInfoBikaActivity, binding.tvNameDatum)
            // 出生日期点击
            R.id.cl_date_datum -> UserInfoChangesBikaDialog().showDatePickerBika(
               this,
                getViewString(binding.tvDateDatum), binding.tvDateDatum
            )
            // 个人简介
            R.id.ll_bio_datum -> UserInfoChangesBikaDialog.getInstance().editSelfIntroductionBika(this, binding.tvIntro)

            // 返回
            R.id.iv_back_datum -> this.finish()
        }
    }

    /**
     * Shows loading, then GETs user-extra through the decrypting callback; success parses the body
     * into UserExtraBeanBika and binds it as user, and both paths close the dialog.
     */
    fun getDataBika() {
        showLoading()
        OkHttpUtils
            .get()
            .url(NetWorkApplication.getFullUrlBika("/pixiu/bika/strong/user-extra"))
            .build()
            .execute(object : DecryptBikaCallBack() {

                override fun onFailureBika(call: Call?, e: Exception?, id: Int) {
                    e!!.printStackTrace()
                    dismissDialog()
                }

                override fun onSuccessBika(datum: String?, id: Int) {
                    dismissDialog()
                    dataDTO = JsonBikaUtil.parseJsonToBean(datum, UserExtraBeanBika::class.java) as UserExtraBeanBika
                    binding.user = dataDTO
                }
            })
    }

    /**
     * Writes each compressed copy, keeping the original file name, into a folder named after the
     * package inside the app's external files directory, bounded to 1080×1920 with compressSize
     * 1000; mkdir creates only that last folder.
     */
    fun compressPictureBika(list: List<String>) {
        val imageConfigList = ArrayList<ImageConfig>()
        val dir = File(this.getExternalFilesDir(null).toString() + "/" + getPackageName() + "/")
        if (!dir.exists()) dir.mkdir()
        for (i in list.indices) {
            val f = File(list[i])
            val imageConfig: ImageConfig = ImageConfig.getDefaultConfig(
                list[i],
                dir.absolutePath + "/" + f.name
            )
            imageConfig.compressHeight = 1920
            imageConfig.compressWidth = 1080
            imageConfig.compressSize = 1000
            imageConfigList.add(imageConfig)
        }
        compressImages(imageConfigList)
    }

    fun compressImages(imageConfigList: List<ImageConfig>) {
        // startCompress is wrapped in runOnUiThread before showing the dialog; success keeps the
        // dialog open for the upload callbacks to close, while error closes it.
        CompressImageTask.get().compressImages(imageConfigList, object : CompressImageTask.OnImagesResult {
            override fun startCompress() {
                runOnUiThread {
                    showLoading()
                }
            }

            override fun resultFilesSucceed(outFileList: List<File>) {
                uploadPictureYo(outFileList)
            }

            override fun resultFilesError() {
                dismissDialog()
            }
        })
    }

    fun uploadPictureYo(files: List<File>) {
        // A login token shorter than five characters ends the flow without uploading.
        if (ConstantBika.getLoginToken().length < 5) return

        // Drops the token's last five characters: a 12-character token passes its first 7 as the
        // upload's user token.
        var userToken = ConstantBika.getLoginToken().substring(0, ConstantBika.getLoginToken().length - 5)
        val mBasicInfoBika = BaseDataBikaUtil.getInstance().basicInfoBika

        // The upload runs off the main thread and the task's result is always null; the outcome
        // arrives through this activity's UploadListener methods, passed as the last argument.
        val uploadTask: AsyncTask<Void, Int, List<String>?> = object : AsyncTask<Void, Int, List<String>?>() {
            protected override fun doInBackground(vararg params: Void): List<String>? {
                ALiYunOssBikaUtil.getInstance().uploadMultiImages(
                    this@UserInfoBikaActivity,
                    files,
                    "user_avatar",
                    userToken,
                    mBasicInfoBika.ossBucketName,
                    mBasicInfoBika.imageDomain,
                    mBasicInfoBika.ossEndpoint,
                    ApiBikaService.aliOssBika,
                    this@UserInfoBikaActivity
                )
                return null
            }
        }
        uploadTask.execute()
    }

    override fun uploadProgress(requestId: Int, currentSize: Long, totalSize: Long) {

    }

    /**
     * The listener may be called off the main thread, so the avatar view and dialog are updated on
     * the UI thread with the uploaded URL.
     */
    override fun onUploadSuccess(url: String) {
        runOnUiThread{
            upUserInfo(url)
            dismissDialog()
        }
    }

    /**
     * On failure only the loading dialog closes; the avatar stays as it was.
     */
    override fun onUploadFailure(error: String) {
        dismissDialog()
    }
}
