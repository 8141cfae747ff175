package com.zenrotra.ai_lotto

internal class EnableNavigationTask(private val outer: GetAiSupportDataServerCallback) : Runnable {
    /**
     * Throws if the fragment's activity is null or is not a MainActivity.
     */
    override fun run() {
        (outer.fragment.activity as MainActivity).setEnableNavigation("true", "")
    }
}
