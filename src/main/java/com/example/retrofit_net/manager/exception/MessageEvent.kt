package com.example.retrofit_net.manager.exception

/**
 * EventBus event telling the screens what happened, see [MessageType].
 */
class MessageEvent(val type: MessageType)
