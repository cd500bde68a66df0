/*
 * Plays text from a shared queue through the iFlytek speech synthesizer, one task at a time. The
 * init block registers the SDK, creates the synthesizer and logs its init code, then calls
 * onChanged, which starts loop if nothing is playing. loop polls the queue, skips empty tasks and
 * hands the first non-empty one to startSpeaking. startSpeaking rebuilds the engine parameters
 * through setParam and relays engine callbacks to the task's listener. Each utterance's
 * onCompleted calls loop again, so the queue drains as a chain of completions until poll returns
 * null.
 */
package com.example.speaklib

import android.content.Context
import android.os.Environment
import android.os.Bundle
import android.util.Log
import com.iflytek.cloud.Setting
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechSynthesizer
import com.iflytek.cloud.SpeechUtility
import com.iflytek.cloud.SynthesizerListener
import com.iflytek.cloud.util.ResourceUtil
import java.util.concurrent.LinkedBlockingQueue

class IFlytekVoice(
    context: Context,
    private val voiceTaskQueue: LinkedBlockingQueue<VoiceTask>
) :
    Voice {

    private val TAG = "speak_IFlytekVoice"
    /**
     * The application context is kept so the synthesizer and asset lookups don't hold on to a
     * shorter-lived context.
     */
    private var mContext: Context = context.applicationContext

    //引擎类型
    private val mEngineType = "local"
    private val APPID = "YOUR_IFLYTEK_APPID"
    /**
     * Read only in the "cloud" branch of setParam.
     */
    private var voicerCloud = "xiaoyan"// 默认发音人

    /**
     * Used as voice_name in the "local" branch and as the .jet file name in getResourcePath.
     */
    private var voicerLocal = "xiaoyan"
    private var voicerXtts = "xiaoyan"
    /**
     * Read in setParam at each startSpeaking, so a new speed takes effect from the next utterance.
     */
    private var SPEED = 50

    /**
     * Every use goes through ?., so with no synthesizer each call does nothing and isSpeaking
     * reports false.
     */
    private var mTts: SpeechSynthesizer? = null

    init {
        // Registers the appid with the SDK in msc engine mode before the synthesizer below is
        // created.
        SpeechUtility.createUtility(
            mContext,
            "appid=" + APPID + "," + "engine_mode" + "=" + "msc"
        )
        // The lambda receives the synthesizer's init code, which is only logged; onChanged runs
        // whatever that code is.
        mTts = SpeechSynthesizer.createSynthesizer(mContext) {
            Log.i(TAG, "科大讯飞语音播报初始化回调：$it")
            onChanged(true)
        }
        Setting.setShowLog(true)
    }

    /**
     * Shares the instance lock with startSpeaking; the lock is re-entrant, so loop can call
     * startSpeaking while holding it.
     */
    @Synchronized
    fun loop() {
        // poll doesn't block: an empty queue ends the chain here.
        val voiceTask = voiceTaskQueue.poll() ?: return
        // A null or empty task is dropped and the next one is polled, one recursion per skipped
        // task.
        if (voiceTask.content.isNullOrEmpty()) {
            loop()
        } else {
            startSpeaking(voiceTask)
        }
    }

    @Synchronized
    override fun startSpeaking(voiceTask: VoiceTask?) {
        // Parameters are reset and rebuilt before every utterance.
        setParam()
        // A null task speaks an empty string with no listener.
        val content = voiceTask?.content ?: ""
        val listener = voiceTask?.speakListener
        mTts?.apply {
            startSpeaking(content, object : SynthesizerListener {
                override fun onSpeakBegin() {
                    try {
                        // Each listener call is wrapped so an exception it throws is printed, not
                        // passed back into the engine callback.
                        listener?.onSpeakBegin()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSpeakPaused() {
                    try {
                        listener?.onSpeakPaused()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSpeakResumed() {
                    try {
                        listener?.onSpeakResumed()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onBufferProgress(p0: Int, p1: Int, p2: Int, p3: String?) {

                }

                // Only the first value is forwarded as progress; the other two are dropped.
                override fun onSpeakProgress(p0: Int, p1: Int, p2: Int) {
                    try {
                        listener?.onSpeakProgress(p0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onCompleted(p0: SpeechError?) {
                    try {
                        // Status is 0 when the engine reports no error and -1 for any error; loop
                        // then starts the next queued task.
                        listener?.onCompleted(if (p0 == null) 0 else -1)
                        loop()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onEvent(p0: Int, p1: Int, p2: Int, p3: Bundle?) {

                }
            })
        }
    }

    override fun isSpeaking(): Boolean {
        return mTts?.isSpeaking ?: false
    }

    override fun pauseSpeaking() {
        mTts?.pauseSpeaking()
    }

    override fun resumeSpeaking() {
        mTts?.resumeSpeaking()
    }

    override fun stopSpeaking() {
        mTts?.stopSpeaking()
    }

    /**
     * Only stored; setParam applies it at the next startSpeaking.
     */
    override fun setSpeed(speed: Int) {
        SPEED = speed
    }

    /**
     * Clearing "params" first keeps values from an earlier call from carrying over. With
     * mEngineType fixed at "local", the middle branch is the one taken.
     */
    private fun setParam() {
        //清空参数
        mTts?.setParameter("params", null)
        //根据合成引擎设置相应参数
        if (mEngineType == "cloud") {
            mTts?.setParameter("engine_type", "cloud")
            //设置在线合成发音人
            mTts?.setParameter("voice_name", voicerCloud)
        } else if (mEngineType == "local") {
            // The resource path comes from getResourcePath, built from the local voice.
            mTts?.setParameter("engine_type", "local")
            //设置资源路径
            mTts?.setParameter("tts_res_path", getResourcePath())
            //设置本地合成发音人
            mTts?.setParameter("voice_name", voicerLocal)
        } else {
            mTts?.setParameter("engine_type", "purextts")
            //设置资源路径
            mTts?.setParameter("tts_res_path", getResourcePath())
            //设置本地合成发音人
            mTts?.setParameter("voice_name", voicerXtts);
        }

        //语速
        mTts?.setParameter("speed", SPEED.toString())
        //设置合成音调
        mTts?.setParameter("pitch", "50")
        //设置合成音量
        mTts?.setParameter("volume", "50")
        //设置播放器音频流类型
        mTts?.setParameter("stream_type", "3")
        // 设置播放合成音频打断音乐播放
        mTts?.setParameter("request_audio_focus", "true")
        // 设置音频保存格式和路径
        mTts?.setParameter("audio_format", "wav")
        // Each synthesized utterance is also written as wav to msc/tts.wav under external storage.
        mTts?.setParameter(
            "tts_audio_path",
            Environment.getExternalStorageDirectory().toString() + "/msc/tts.wav"
        )
    }

    //获取发音人资源路径
    private fun getResourcePath(): String {
        // Builds "common;voice", two asset paths joined by a semicolon.
        val tempBuffer = StringBuffer()
        // For example, engine "local" gives type "tts", so the paths are tts/common.jet and
        // tts/xiaoyan.jet.
        val type = if (mEngineType == "purextts") "xtts" else "tts"
        //合成通用资源
        tempBuffer.append(
            ResourceUtil.generateResourcePath(
                mContext,
                ResourceUtil.RESOURCE_TYPE.assets,
                "$type/common.jet"
            )
        )
        tempBuffer.append(";")
        if (mEngineType == "purextts") {
            //发音人资源
            tempBuffer.append(
                ResourceUtil.generateResourcePath(
                    mContext,
                    ResourceUtil.RESOURCE_TYPE.assets,
                    "$type/$voicerXtts.jet"
                )
            )
        } else {
            //发音人资源
            tempBuffer.append(
                ResourceUtil.generateResourcePath(
                    mContext,
                    ResourceUtil.RESOURCE_TYPE.assets,
                    "$type/$voicerLocal.jet"
                )
            )
        }
        return tempBuffer.toString()
    }

    /**
     * The value passed in is ignored. Nothing starts while speech is playing, because that
     * utterance's onCompleted polls the queue.
     */
    override fun onChanged(t: Any?) {
        if (!isSpeaking()) {
            loop()
        }
    }
}
