/*
 * Runs on the UI thread and writes the values in the shared Ref holders into tvCountDown. The
 * layout and text size depend on whether any days remain.
 */
package com.zenrotra.ai_lotto

import android.widget.TextView

import kotlin.jvm.internal.Ref

//남은 시간을 카운트다운 화면에 표시
class CountDownTimerGoUiUpdate(val sDay: Ref.ObjectRef<String>, val sHour: Ref.ObjectRef<String>, val sMinute: Ref.ObjectRef<String>, val sSecond: Ref.ObjectRef<String>, val timer: CountDownTimerGoTask) : Runnable
{
    override fun run()
    {
        // Returns early when the fragment has no view, because requireView below would throw.
        if (timer.fragment.view == null) return
        // 표시문자열 생성
        if(sDay.element=="0")
        {
            timer.fragment.requireView().findViewById<TextView>(R.id.tvCountDown).setTextSize(60F)
            timer.fragment.requireView().findViewById<TextView>(R.id.tvCountDown).text = sHour.element + " : " +
                    sMinute.element + " : " + sSecond.element
        }
        else
        {
            timer.fragment.requireView().findViewById<TextView>(R.id.tvCountDown).setTextSize(46F)
            timer.fragment.requireView().findViewById<TextView>(R.id.tvCountDown).text = sDay.element + "일 " + sHour.element + ":" +
                    sMinute.element + ":" + sSecond.element
        }
    }
}
