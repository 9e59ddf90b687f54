/*
 * Shows a mock incoming call from the anchor passed in the intent, with answer and hang-up
 * buttons, a ringing sound and a countdown that closes the screen when its listener receives 30.
 * onCreate fills the views, starts the countdown, wires both buttons, posts BIKA_STOP_SOUND_MATCH
 * to stop the match sound, starts the ring, then asks for camera and microphone permission. The
 * operationBtn flag is shared state: either button sets it, and finish sends the REMOTE_CANCEL
 * status only while it is false. Answering checks diamonds and swaps in a wait view after
 * cancelling the countdown, while hanging up sends REMOTE_HANG_UP and closes.
 */
package com.zentetec.bika.live.callbika

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View

import androidx.databinding.ViewDataBinding

import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentetec.bika.live.R
import com.zentetec.bika.live.base.BaseBikaActivity
import com.zentetec.bika.live.bean.AnchorwomanBikaBean
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil
import com.zentetec.bika.live.commionbika.ConstantCallBika
import com.zentetec.bika.live.databinding.ActivityCallCalledBikaBinding
import com.zentetec.bika.live.dialogbika.BuyDiamondBikaDialog
import com.zentetec.bika.live.tab3.RongYunClientBikaUtils
import com.zentetec.bika.live.tab3.message.VideoCallStatusBikaMessage
import com.zentetec.bika.live.utilsbika.CommonBikaUtil
import com.zentetec.bika.live.utilsbika.GlideBikaUtils
import com.zentetec.bika.live.utilsbika.JudeBikaUtils
import com.zentetec.bika.live.utilsbika.WaitTextTipsBika
import com.zentetec.bika.live.utilsbika.anchor.AnchorInfoBikaUtils
import com.zentetec.bika.live.utilsbika.app.StatusBarBikaUtil
import com.zentetec.bika.live.utilsbika.sound.SoundPlayerCall
import com.zentetec.bika.live.utilsbika.timer.TimeBikaUtils
import com.zentetec.bika.live.utilsbika.timer.TimerTaskBikaHelper
import com.zentetec.bika.live.viewsbika.AibCallWaitBikaView
import com.permissionx.guolindev.PermissionX

class AIBMockCallBikaActivity :BaseBikaActivity<ViewDataBinding>(){

    /**
     * Cast from mViewBinding in onCreate; it must be set before initDataBika or any listener
     * touches it.
     */
    lateinit var activityAibMockCallBinding: ActivityCallCalledBikaBinding

    /**
     * Read from the "anchorData" intent extra and dereferenced with !! everywhere, so a missing
     * extra throws in initDataBika.
     */
    var anchorData: AnchorwomanBikaBean? = null
    /**
     * Time of the last accepted tap, given to JudeBikaUtils.enabledClickBika so that repeated taps
     * on either button are ignored.
     */
    var clickTime: Long = 0L
    /**
     * Created in setHangUpCountdownTime; setCallWaitViewBika uses it with !!, so the countdown
     * must exist before the answer button can run.
     */
    var timeTask: TimerTaskBikaHelper? = null
    /**
     * True once a button has decided the call; the answer path sets it back to false when diamonds
     * are short, so a later close still sends cancel.
     */
    var operationBtn: Boolean = false
    var aibCallWaitBikaView: AibCallWaitBikaView? = null

    override fun getLayoutId(): Int =  R.layout.a7

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setTransparencyStatusBarBika()
        StatusBarBikaUtil.setLightStatusBar(this, false, true)
        activityAibMockCallBinding = mViewBinding as ActivityCallCalledBikaBinding
        initDataBika()
        //显示等待聊天提示语
        WaitTextTipsBika.setWaitHintBika2(this, activityAibMockCallBinding.tvHintWait)
        // Runs before the listeners are set, so timeTask already exists when an answer tap cancels
        // it.
        setHangUpCountdownTime()
        //设置接听
        setAnswerListener()
        //设置挂断
        setHangUpListener()

        //停止播放匹配主播音效
        LiveEventBus.get<String>("BIKA_STOP_SOUND_MATCH").post("")
        //开始播放音效
        SoundPlayerCall.getInstance().playSoundBika(this)

        //检测权限
        requestCallPermissions()
    }

    fun initDataBika(){
        anchorData = intent?.getSerializableExtra("anchorData") as AnchorwomanBikaBean?

        activityAibMockCallBinding.tvMatchNumber.text = CommonBikaUtil.getRandomNumberCall()

        activityAibMockCallBinding.tvNameCall.text = anchorData!!.nickName
        GlideBikaUtils.loadImageBika(this, activityAibMockCallBinding.ivUserCalled, BaseDataBikaUtil.getInstance().userInfo.avatar)
        //当前用户
        activityAibMockCallBinding.tvUserNameCall.text = BaseDataBikaUtil.getInstance().userInfo.nickName
        //主播
        GlideBikaUtils.loadImageBika(this, activityAibMockCallBinding.ivAnchorCalled, anchorData!!.avatar)
        //背景模糊头像
        GlideBikaUtils.loadImageBika(this, activityAibMockCallBinding.bgAvatarBika, anchorData!!.avatar)
        //一分钟的钱
        activityAibMockCallBinding.tvDiamond.text = CommonBikaUtil.getChargePerMin(anchorData!!.chargePerMin)

    }

    /**
     * 设置接听
     */
    fun setAnswerListener(){
        activityAibMockCallBinding.ivAnswerCalled.setOnClickListener {
            // Both buttons share clickTime, so a tap on one also blocks a quick tap on the other.
            if (JudeBikaUtils.enabledClickBika(clickTime)) {
                clickTime = TimeBikaUtils.getCurrentTimeInLong()
                //按下接听电话
                operationBtn = true
                //重置等待接单次数
                ConstantCallBika.AIB_WAIT_COUNT =  0
                    //判断选中主播钻石是否满足
                    if (AnchorInfoBikaUtils.judgeAnchorCallDiamondBika(anchorData!!.chargePerMin)) {

                        // Enough diamonds: show the blurred avatar backdrop, hide the call
                        // controls and open the wait view.
                        activityAibMockCallBinding.bgAvatarBika.visibility = View.VISIBLE
                        activityAibMockCallBinding.clContent.visibility = View.GONE
                        setCallWaitViewBika()

                    } else {
                        // Not enough diamonds: the call stays undecided and the quick-buy dialog
                        // opens over the ringing screen.
                        operationBtn = false
                        BuyDiamondBikaDialog.getInstance().quickBuyDiamondCallBika(this, 1, false)

                    }
            }
        }
    }

    /**
     * 设置挂断
     */
    fun setHangUpListener(){
        activityAibMockCallBinding.ivHangUpCalled.setOnClickListener {
            if (JudeBikaUtils.enabledClickBika(clickTime)) {
                clickTime = TimeBikaUtils.getCurrentTimeInLong()
                // Counts hang-ups; answering resets the same counter to 0.
                ConstantCallBika.AIB_WAIT_COUNT ++
                operationBtn = true


                // An empty avatar is sent as null here, while the cancel message in finish passes
                // the avatar unchanged.
                RongYunClientBikaUtils.getInstance(this)
                    .sendRemoteVideoMsg(
                        anchorData!!.uid,
                        anchorData!!.nickName,
                        if (TextUtils.isEmpty(anchorData!!.avatar)) null else anchorData!!.avatar,
                        VideoCallStatusBikaMessage.Status.REMOTE_HANG_UP.status, ""
                    )

                // operationBtn is already true, so finish does not also send REMOTE_CANCEL.
                finish()

            }
        }
    }

    /**
     * 检测相机和录音权限
     */
    fun requestCallPermissions(){
        // Both permissions are asked for together; the dialogs explain or point to settings for
        // any denied ones.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    getString(R.string.l1),
                    getString(R.string.hj),
                    getString(R.string.hi),
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    getString(R.string.l2),
                    getString(R.string.hj),
                )
            }
            .request { allGranted, _, _ ->
                if (!allGranted) {
                    // Any denial starts the whole request again, so the prompt repeats until both
                    // are granted.
                    requestCallPermissions()
                }
            }
    }

    /**
     * Reached from hang-up, from the countdown reaching 30, or from any other finish call; the
     * sound stop and cancel message run on each path.
     */
    override fun finish() {
        super.finish()
        SoundPlayerCall.getInstance().stopSoundBika()
        //取消回调
        AgoraRTMBikaInstanceUtils.getInstance().setCallerRespListener(null)
        // Only an undecided call, such as one closed by the countdown, tells the remote side it
        // was cancelled.
        if (!operationBtn) {
            RongYunClientBikaUtils.getInstance(this)
                .sendRemoteVideoMsg(
                    anchorData!!.uid,
                    anchorData!!.nickName,
                    anchorData!!.avatar,
                    VideoCallStatusBikaMessage.Status.REMOTE_CANCEL.status, ""
                )
        }
    }

    fun setCallWaitViewBika() {
        // Stops the countdown so it cannot close the screen while the wait view is shown.
        timeTask!!.onTimerCancel()
        aibCallWaitBikaView = AibCallWaitBikaView()
        aibCallWaitBikaView!!.showWaitViewBika(this, anchorData)
    }

    //音量键交给系统处理，其余按键（包括返回键）全部拦截
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Volume keys return false so the system still changes the volume.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return false
        }
        // Consuming every other key, back included, leaves the buttons and the countdown as the
        // only ways to close the screen.
        return true

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown so its listener cannot call finish after the activity is gone.
        if (null != timeTask) {
            timeTask!!.onTimerCancel()
        }

        activityAibMockCallBinding.ivLightBika.clearAnimation()
    }

    /**
     * 设置挂断计时
     */
    fun setHangUpCountdownTime(){
        timeTask = TimerTaskBikaHelper()
        timeTask!!.setOnTimerListener {
            // Only the value 30 closes the screen; operationBtn is still false then unless a
            // button was tapped, so finish sends REMOTE_CANCEL.
            if (30 == it) {
                finish()
            }
        }
        timeTask!!.startTiming()
    }

}
