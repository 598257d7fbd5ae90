// Stand-in for the ad SDK's template-resolution options (DivKit-like, outside code) passed through
// app/internal/TemplateResolver; compile-only.
package resolve

class ResolveOptions
