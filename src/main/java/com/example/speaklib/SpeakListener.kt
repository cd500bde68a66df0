/*
 * Playback callbacks for a VoiceTask's caller. IFlytekVoice calls every one except onSpeakCancel,
 * and onCompleted receives 0 on success or -1 on error.
 */
package com.example.speaklib

interface SpeakListener {
    /**
     * 播放停止回调
     */
    fun onCompleted(status: Int)
    /**
     * 播放暂停回调
     */
    fun onSpeakPaused()
    /**
     * 播放继续回调
     */
    fun onSpeakResumed()
    /**
     * 播放进度回调
     */
    fun onSpeakProgress(progress: Int)
    /**
     * 开始播放回调
     */
    fun onSpeakBegin()
    /**
     * 取消播放回调
     */
    fun onSpeakCancel()
}
