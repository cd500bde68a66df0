/*
 * Queues speech tasks for a single shared Voice engine. getInstance builds one VoiceUtil, whose
 * init creates an IFlytekVoice over the companion's queue. addVoiceTask pushes work onto that
 * queue and then signals the engine.
 */
package com.example.speaklib

import android.content.Context
import java.util.concurrent.LinkedBlockingQueue

/**
 * 讯飞语音朗读
 */
class VoiceUtil(context: Context) {

    companion object {

        private val mVoiceQueue: LinkedBlockingQueue<VoiceTask> = LinkedBlockingQueue()

        /**
         * Shared by all instances; it stays null until the first VoiceUtil is constructed, so
         * setSpeakSpeed does nothing before that.
         */
        private var mVoice: Voice? = null

        @Volatile
        private var instance:VoiceUtil?= null

        //利用单例模式创建VoiceUtil
        @JvmStatic
        fun getInstance(context: Context): VoiceUtil {
            return instance ?: synchronized(this) {
                instance ?: VoiceUtil(context).also { instance = it }
            }
        }

        /**
         * 调整语速
         */
        fun setSpeakSpeed(speed: Int) {
            mVoice?.setSpeed(speed)
        }
    }

    init {
        if (mVoice == null) {
            mVoice = IFlytekVoice(context, mVoiceQueue)
        }
    }


    /**
     * @param voiceTask 任务
     * @param isClearQueue 是否清空该队列中的所有任务
     */
    fun addVoiceTask(voiceTask: VoiceTask?, isClearQueue:Boolean = false) {
        if (isClearQueue) {
            mVoiceQueue.clear()
        }
        voiceTask?.let {
            mVoiceQueue.offer(voiceTask)
        }
        // Signalled even when voiceTask is null, so a call that only clears the queue still
        // notifies the engine.
        mVoice?.onChanged(true)
    }


}
