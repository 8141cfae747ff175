package com.zenrotra.ai_lotto

import java.util.TimerTask
import kotlin.jvm.internal.Ref

class CheckTimerTask(val fragment: AiSelectFragment) : TimerTask() {
    override fun run() {
        // Each tick draws a single number from 1 to 45. A number that repeats mB1 to mB5 is
        // skipped, and the next tick tries again.
        val numToPut = (1..45).random()

        //중복 확인. 중복이면 패스
        if(fragment.mB1 != numToPut && fragment.mB2 != numToPut
            && fragment.mB3 != numToPut && fragment.mB4 != numToPut&& fragment.mB5 != numToPut) {

            // While mB6 is 0 a slot is still free, and SelectCheckRunnable fills it on the UI
            // thread.
            if (fragment.mB6 == 0) {
                fragment.activity!!.runOnUiThread(SelectCheckRunnable(Ref.IntRef().apply { element = numToPut }, this))
            } else {
                //6개가 모두 채워지면 타이머 중지 후 내비게이션 활성화
                fragment.timerTask?.cancel()
                fragment.timerTask?.purge()
                fragment.activity!!.runOnUiThread {
                    val activity: MainActivity = fragment.activity as MainActivity
                    activity.setEnableNavigation("true", "")
                }
            }
        }
    }
}
