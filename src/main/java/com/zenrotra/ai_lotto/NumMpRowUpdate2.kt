/*
 * Fills the second probability row from the BALL_DATA entry at index, setting number, maximum,
 * average and minimum percentages, and count the same way as the first row. It touches views, so
 * it has to run on the UI thread, and the index must be valid for BALL_DATA.
 */
package com.zenrotra.ai_lotto

import android.widget.TextView

internal class NumMpRowUpdate2(private val activity: AiNumAnalActivity, private val info: AiNumAnalActivity.NumberMpInfo, private val index: Int, private val number1 : String)
    : Runnable {
    override fun run() {
        var textView1 = activity.findViewById<TextView>(R.id.tvNumMP2)
        textView1.text = info.BALL_DATA[index].NUM.toString()
        textView1 = activity.findViewById(R.id.tvNumMP2_Max)
        textView1.text = info.BALL_DATA[index].P_MAX.toString() + "%"
        textView1 = activity.findViewById(R.id.tvNumMP2_Avr)
        textView1.text = info.BALL_DATA[index].P_AVR.toString() + "%"
        textView1 = activity.findViewById(R.id.tvNumMP2_Min)
        textView1.text = info.BALL_DATA[index].P_MIN.toString() + "%"
        textView1 = activity.findViewById(R.id.tvNumMP2_Cnt)
        textView1.text = info.BALL_DATA[index].TYPE_CNT.toString()
        textView1 = activity.findViewById(R.id.tvNumMP2_Text)
        // Unlike the first row, this caption puts number1 and this entry's NUM together, with the
        // Korean words between them.
        textView1.text = "      " + number1 + " " + activity.GetWord(number1) + " 나왔을때 숫자 " + info.BALL_DATA[index].NUM.toString() + " 나올 확률"
    }
}
