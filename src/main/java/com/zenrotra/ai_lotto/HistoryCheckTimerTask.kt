/*
 * A timer step for HistoryFragment that does nothing until mGoSave is above zero. It then saves
 * data up to mLocalMaxNum, cancels the fragment's timerTask, calls DialogListListner and closes
 * the progress dialog on the UI thread.
 */
package com.zenrotra.ai_lotto

import android.app.ProgressDialog
import java.util.TimerTask

internal class HistoryCheckTimerTask(private val owner: HistoryFragment, private val progress: ProgressDialog) : TimerTask() {
    override fun run() {

        if (owner.mGoSave > 0) {
            owner.cls.WriteLog("HERE SaveLastLottoDataServer")
            owner.SaveLastLottoData(owner.mLocalMaxNum)
            owner.cls.WriteLog("타이머 종료")

            if (owner.timerTask != null)
                owner.timerTask?.cancel()


            owner.cls.WriteLog("HERE : DialogListListner()")
            owner.DialogListListner()

            owner.activity!!.runOnUiThread(Runnable {
                progress.cancel()
            })
        }
    }
}
