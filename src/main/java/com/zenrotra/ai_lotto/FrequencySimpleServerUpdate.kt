/*
 * Runnable posted to the UI thread that calls the fragment's CheckSaveServerData.
 */
package com.zenrotra.ai_lotto

class FrequencySimpleServerUpdate (private val callback: FrequencySimpleServerCallback) : Runnable
{
    override fun run()
    {
        callback.fragment.CheckSaveServerData()
    }
}
