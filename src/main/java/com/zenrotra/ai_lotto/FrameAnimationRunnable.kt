/*
 * Starts the AnimationDrawable held in a shared reference cell whenever this runnable runs.
 */
package com.zenrotra.ai_lotto

import android.graphics.drawable.AnimationDrawable
import kotlin.jvm.internal.Ref

internal class FrameAnimationRunnable(private val frameAnimation: Ref.ObjectRef<*>) : Runnable {
    public override fun run() {
        (frameAnimation.element as AnimationDrawable).start()
    }
}
