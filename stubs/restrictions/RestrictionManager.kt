// Stand-in for a Facebook SDK internal, named restrictions.RestrictionManager by the code (the Facebook SDK is not served). Compile-only:
// the app never initialises the Facebook SDK, so its feature callbacks do not run.
package restrictions

object RestrictionManager {
    @JvmField
    var restrictedNames: Set<String>? = null

    @JvmField
    var enabled: Boolean = false
}
