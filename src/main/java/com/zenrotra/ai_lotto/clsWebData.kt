package com.zenrotra.ai_lotto

/**
 * An empty class that declares no fields, methods or behavior.
 */
class clsWebData
