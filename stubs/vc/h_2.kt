// Stand-in for Firebase Sessions' SettingsProvider (obfuscated vc.h_2): b() = sessions enabled, d() = session
// restart timeout, e() = sampling rate (null = not set), f() = update settings.
package vc

interface h_2 {
    fun b(): Boolean?

    fun d(): kotlin.time.Duration?

    fun e(): Double?

    suspend fun f()
}
