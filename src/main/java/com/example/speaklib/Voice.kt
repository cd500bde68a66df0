/*
 * Playback contract for a speech engine. As an Observer<Any>, onChanged is where an implementation
 * is woken to play queued tasks.
 */
package com.example.speaklib

import androidx.lifecycle.Observer

interface Voice : Observer<Any> {
    fun startSpeaking(voiceTask: VoiceTask?)
    fun isSpeaking(): Boolean
    fun pauseSpeaking()
    fun resumeSpeaking()
    fun stopSpeaking()
    fun setSpeed(speed: Int)
}
