/*
 * Runnable that casts the fragment's activity to MainActivity and calls
 * setEnableNavigation("true", "").
 */
package com.zenrotra.ai_lotto

internal class EnableNavigationTask(private val owner: GetAiSupportDataServerCallback) : Runnable {
    override fun run() {
        (owner.fragment.activity as MainActivity).setEnableNavigation("true", "")
    }
}
