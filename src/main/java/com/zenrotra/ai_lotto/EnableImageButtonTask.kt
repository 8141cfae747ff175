/*
 * Runnable that calls SetimagebtnEnabled(true) on the callback's fragment when it runs.
 */
package com.zenrotra.ai_lotto

internal class EnableImageButtonTask(private val owner: GetAiSupportDataServerCallback) : Runnable {
    override fun run() {
        owner.fragment.SetimagebtnEnabled(true)
    }
}
