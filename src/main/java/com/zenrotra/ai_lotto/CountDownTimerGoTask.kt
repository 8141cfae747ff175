/*
 * TimerTask that counts fragment.mRemainDtm down by one second on each run. It splits the
 * day:hour:minute:second string into four Ref holders and passes those holders to
 * CountDownTimerGoUiUpdate on the UI thread. It then subtracts a second, reassigns the same
 * holders and stores the new string back in mRemainDtm. A part that is not a number stops the
 * fragment's timer.
 */
package com.zenrotra.ai_lotto

import java.util.TimerTask

import kotlin.jvm.internal.Ref

class CountDownTimerGoTask(val fragment: HomeFragment) : TimerTask()
{
    override fun run()
    {
        try
        {
            // Expects at least four colon-separated numeric parts, for example "1:02:00:05".
            val sTmp = fragment.mRemainDtm.split(":")
            val sDay: Ref.ObjectRef<String> = Ref.ObjectRef<String>()
            sDay.element = sTmp[0]
            val sHour: Ref.ObjectRef<String> = Ref.ObjectRef<String>()
            sHour.element = sTmp[1]
            val sMinute: Ref.ObjectRef<String> = Ref.ObjectRef<String>()
            sMinute.element = sTmp[2]
            val sSecond: Ref.ObjectRef<String> = Ref.ObjectRef<String>()
            sSecond.element = sTmp[3]

            fragment.activity?.runOnUiThread(CountDownTimerGoUiUpdate(sDay, sHour, sMinute, sSecond, this))

            // Converts everything to seconds and takes off one: "1:00:00:00" gives 86400 - 1 =
            // 86399, which splits into 0 days, 23 hours, 59 minutes and 59 seconds.
            val total = sDay.element.toInt() * 86400 + sHour.element.toInt() * 3600 + sMinute.element.toInt() * 60 + sSecond.element.toInt() - 1
            val day = total / 86400
            val diffHour: Int = total % 86400
            val hour = diffHour / 3600
            val diffMinute = diffHour % 3600
            val minute = diffMinute / 60
            val second: Int = diffMinute % 60

            sDay.element = day.toString()
            sHour.element = hour.toString()
            sMinute.element = minute.toString()
            sSecond.element = second.toString()

            // Hours, minutes and seconds are padded to two digits, so 5 becomes "05"; days are
            // left unpadded.
            if (sHour.element.toString().length == 1)
                sHour.element = "0" + hour

            if (sMinute.element.toString().length == 1)
                sMinute.element = "0" + minute

            if (sSecond.element.toString().length == 1)
                sSecond.element = "0" + second

            fragment.mRemainDtm = "${sDay.element}:${sHour.element}:${sMinute.element}:${sSecond.element}"
        }
        catch (e: NumberFormatException)
        {
            // A NumberFormatException from toInt cancels CountDownTimerTask and purges it.
            fragment.CountDownTimerTask?.cancel()
            fragment.CountDownTimerTask?.purge()
        }
    }
}
