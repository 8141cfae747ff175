package com.zenrotra.ai_lotto

/** Response handler of the reappearance request; holds the activity whose views it updates. */
abstract class ReappearInfoCallback(val activity: ReappearActivity)
