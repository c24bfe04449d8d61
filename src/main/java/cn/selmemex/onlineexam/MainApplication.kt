/*
 * Application subclass that adds nothing to the default startup.
 */
package cn.selmemex.onlineexam

import android.app.Application

open class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()
    }
}
