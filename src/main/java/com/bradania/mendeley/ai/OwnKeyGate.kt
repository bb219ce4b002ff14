package com.bradania.mendeley.ai

import unnamed.ReadyState

/** The checks an own-key AI request passes before and after it is sent. */
object OwnKeyGate {
    /** A request the gate stopped; code says whether it was not ready or declined. */
    class Failure(@JvmField val code: ReadyState) : Exception("own-key request stopped: $code")
}
