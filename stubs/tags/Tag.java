// Stand-in for the ad SDK layout's tag key (DivKit-like, outside code) that app/internal/ObjectAdapter looks
// patches up by; compile-only.
package tags;

public class Tag {
}
