/*
 * Runnable whose run calls CheckSaveServerData on the callback's fragment; it throws if callback
 * is null.
 */
package com.zenrotra.ai_lotto

class GetAnalysisNumOnResponse15(callback: AnalysisNumCallback?) : Runnable {
    private val callback: AnalysisNumCallback?
    override fun run() {
        callback!!.fragment.CheckSaveServerData()
    }

    init {
        this.callback = callback
    }
}
