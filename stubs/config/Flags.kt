// Stand-in for an outside-library flag holder (config.Flags: value) read by app/internal/TemplateResolver;
// compile-only.
package config

object Flags {
    @JvmField
    var value: Any? = null
}
