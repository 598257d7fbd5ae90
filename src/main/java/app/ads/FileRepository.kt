/*
 * The default does nothing, so only a screen that keeps ad entries needs to override it.
 */
package app.ads

/**
 * A screen whose list holds native-ad entries. NativeAdManager2 tells it when the ad entry at
 * index could not be filled after its retries, so the screen can drop that entry.
 */
interface FileRepository {
    fun onAdLoadFailed(index: Int) {}
}
