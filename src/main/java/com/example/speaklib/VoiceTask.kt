/*
 * One queued utterance: text and an optional listener. IFlytekVoice.loop skips null or empty text.
 */
package com.example.speaklib

class VoiceTask(var content: String?, var speakListener: SpeakListener? = null)
