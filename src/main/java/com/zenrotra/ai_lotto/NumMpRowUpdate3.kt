/*
 * Fills the third probability row from the BALL_DATA entry at index, the same way as the second
 * row, except that the caption is built from number2 instead of number1. It must run on the UI
 * thread, and an index outside BALL_DATA throws before any view changes.
 */
package com.zenrotra.ai_lotto

import android.widget.TextView

internal class NumMpRowUpdate3(private val activity: AiNumAnalActivity, private val info: AiNumAnalActivity.NumberMpInfo, private val index: Int, private val number2 : String)
    : Runnable {
    override fun run() {
        var textView1 = activity.findViewById<TextView>(R.id.tvNumMP3)
        textView1.text = info.BALL_DATA[index].NUM.toString()
        textView1 = activity.findViewById(R.id.tvNumMP3_Max)
        textView1.text = info.BALL_DATA[index].P_MAX.toString() + "%"
        textView1 = activity.findViewById(R.id.tvNumMP3_Avr)
        textView1.text = info.BALL_DATA[index].P_AVR.toString() + "%"
        textView1 = activity.findViewById(R.id.tvNumMP3_Min)
        textView1.text = info.BALL_DATA[index].P_MIN.toString() + "%"
        textView1 = activity.findViewById(R.id.tvNumMP3_Cnt)
        textView1.text = info.BALL_DATA[index].TYPE_CNT.toString()
        textView1 = activity.findViewById(R.id.tvNumMP3_Text)
        // The caption joins number2 and activity.GetWord(number2) with this entry's NUM, so a
        // caller that gives number2 and the entry's number separately fixes what the text says.
        textView1.text = "      " + number2 + " " + activity.GetWord(number2) + " 나왔을때 숫자 " + info.BALL_DATA[index].NUM.toString() + " 나올 확률"
    }
}
