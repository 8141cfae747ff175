/*
 * Runs the fragment's CheckSaveServerData when this Runnable is executed.
 */
package com.zenrotra.ai_lotto

internal class BallProbabilityUpdate8(
    private val owner: ProbabilityByBallNumCallback,
) : Runnable {
        override fun run() {
            owner.fragment.CheckSaveServerData()
        }
    }
