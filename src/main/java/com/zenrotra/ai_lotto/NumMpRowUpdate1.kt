/*
 * Fills the first probability row on screen from the BALL_DATA entry at index: its number,
 * maximum, average and minimum percentages, a count, and a caption built from number1 and
 * activity.GetWord. It touches views, so it has to run on the UI thread. An index outside
 * BALL_DATA makes the first lookup throw before any view is set.
 */
package com.zenrotra.ai_lotto

import android.widget.TextView

internal class NumMpRowUpdate1(private val activity: AiNumAnalActivity, private val info: AiNumAnalActivity.NumberMpInfo, private val index: Int, private val number1 : String)
    : Runnable {
    override fun run() {
        // One variable is reused for each view in turn; each view gets its value right after it is
        // found.
        var textView1 = activity.findViewById<TextView>(R.id.tvNumMP1)
        textView1.text = info.BALL_DATA[index].NUM.toString()
        textView1 = activity.findViewById(R.id.tvNumMP1_Max)
        textView1.text = info.BALL_DATA[index].P_MAX.toString() + "%"
        textView1 = activity.findViewById(R.id.tvNumMP1_Avr)
        textView1.text = info.BALL_DATA[index].P_AVR.toString() + "%"
        textView1 = activity.findViewById(R.id.tvNumMP1_Min)
        textView1.text = info.BALL_DATA[index].P_MIN.toString() + "%"
        textView1 = activity.findViewById(R.id.tvNumMP1_Cnt)
        textView1.text = info.BALL_DATA[index].TYPE_CNT.toString()
        textView1 = activity.findViewById(R.id.tvNumMP1_Text)
        // The caption names only number1; the row's own number is shown in tvNumMP1 above.
        textView1.text = "      " + number1 + " " + activity.GetWord(number1) + " 나올 확률"
    }
}
