// Stand-in for the ad SDK's layout patch (DivKit-like, outside code) that app/internal/TemplateResolver holds and
// app/internal/ObjectAdapter looks up by tag; compile-only.
package app.internal

class Patch
