/*
 * Shows one ball entry in the B21 slot: the entry's number goes to ChgImg along with the button,
 * and its max and min percents fill the two B21 labels.
 */
package com.zenrotra.ai_lotto

import android.widget.ImageButton
import android.widget.TextView

internal class ShowBall21Runnable(
    private val owner: GetAiSupportDataServerCallback,
    private val button: ImageButton,
    private val info: AiSurpportFragment.AiBallNumberInfo,
    private val index: Int
) : Runnable {
    override fun run() {
        val fragment = owner.fragment
        fragment.ChgImg(button, Integer.parseInt(info.BALL_DATA[index]!!.B_NUM))
        // Throws if the fragment has no view. Android allows these TextView writes only on the
        // main thread, so run must execute there.
        fragment.view!!.findViewById<TextView>(R.id.tv_support_B21_Max).text =
            info.BALL_DATA[index]!!.B_PERCENT_MAX.toString()
        fragment.view!!.findViewById<TextView>(R.id.tv_support_B21_Min).text =
            info.BALL_DATA[index]!!.B_PERCENT_MIN.toString()
    }
}
