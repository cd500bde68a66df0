/*
 * Drives the VoiceUtil singleton's queue and reads what the test SpeechSynthesizer records in its
 * static spoken list. The first task speaks as soon as it is added, and later tasks wait until the
 * main looper runs. An empty text adds nothing to the list, and a task added with isClearQueue
 * still ends up spoken last.
 */
package com.example.speaklib

import android.os.Looper
import com.iflytek.cloud.SpeechSynthesizer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VoiceUtilTest {

    @Test
    fun speaksQueuedTextsInOrderOneAfterAnother() {
        // The list is static and shared, so it is cleared before recording.
        SpeechSynthesizer.spoken.clear()
        val voice = VoiceUtil.getInstance(RuntimeEnvironment.getApplication())
        voice.addVoiceTask(VoiceTask("微信收款 100 元"))
        voice.addVoiceTask(VoiceTask(""))
        voice.addVoiceTask(VoiceTask("现金收款 20 元"))
        assertEquals(listOf("微信收款 100 元"), SpeechSynthesizer.spoken)

        shadowOf(Looper.getMainLooper()).idle()
        // After idling, the empty task has left no entry between the two texts.
        assertEquals(listOf("微信收款 100 元", "现金收款 20 元"), SpeechSynthesizer.spoken)

        voice.addVoiceTask(VoiceTask("会员充值 50 元"), isClearQueue = true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("会员充值 50 元", SpeechSynthesizer.spoken.last())
    }
}
