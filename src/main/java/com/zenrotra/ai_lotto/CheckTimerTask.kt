package com.zenrotra.ai_lotto

import java.util.TimerTask

class CheckTimerTask(private val fragment: AiSelectFragment) : TimerTask() {
    override fun run() {
        // Each tick draws a single number from 1 to 45. A number that repeats MB1 to MB5 is
        // skipped, and the next tick tries again.
        val numToPut = (1..45).random()

        //중복 확인. 중복이면 패스
        if(fragment.MB1 != numToPut && fragment.MB2 != numToPut
            && fragment.MB3 != numToPut && fragment.MB4 != numToPut&& fragment.MB5 != numToPut) {

            // While MB6 is 0 a slot is still free, and CheckTimerLambda1 fills it on the UI
            // thread.
            if (fragment.MB6 == 0) {
                fragment.activity!!.runOnUiThread(CheckTimerLambda1(numToPut, this))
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
