/*
 * Plays one raw start sound through a single MediaPlayer, which is released after it finishes or
 * fails. Once it is released, startRing does nothing, getTimeDuration returns null and isComplete
 * stays true.
 */
package com.example.speaklib.beep

import android.content.Context
import android.media.MediaPlayer
import com.example.speaklib.R

/**
 * beep系统提示音播放控制类
 */
class BeepManager(context: Context) : MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    /**
     * 获取是否播放完标识符
     */
    var isComplete: Boolean = false
        private set

    private var mMediaPlayer: MediaPlayer? = null

    init {
        try {
            mMediaPlayer = MediaPlayer.create(context, R.raw.voice_start)
            mMediaPlayer?.isLooping = false
            mMediaPlayer?.setOnCompletionListener(this)
            mMediaPlayer?.setOnErrorListener(this)
        } catch (e: OutOfMemoryError) {
            // If create itself threw, mMediaPlayer is still null here and nothing is released.
            if (mMediaPlayer != null) {
                mMediaPlayer?.release()
            }
        } catch (e: Exception) {

        }
    }


    fun startRing(){
        mMediaPlayer?.start()
    }

    fun releaseRing(){
        mMediaPlayer?.release()
        mMediaPlayer = null
    }

    fun getTimeDuration(): Int?{
        return mMediaPlayer?.duration
    }

    override fun onCompletion(mp: MediaPlayer) {
        mMediaPlayer?.stop()
        mMediaPlayer?.release()
        mMediaPlayer = null
        isComplete = true

    }

    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        mMediaPlayer?.release()
        mMediaPlayer = null
        isComplete = true
        // Returning false makes MediaPlayer also call onCompletion, which then finds the player
        // null and only sets isComplete again.
        return false
    }
}
