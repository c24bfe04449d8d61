package com.example.retrofit_net.manager.exception

/**
 * Kinds of [MessageEvent] posted on EventBus.
 */
enum class MessageType {
    /** The session ended: the user has to log in again. */
    loginOut
}
