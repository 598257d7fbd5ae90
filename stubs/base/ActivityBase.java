// Stand-in under an invented name for kotlin.NoWhenBranchMatchedException, which fontweight/FontWeightMapper
// throws for an unknown FontWeight.
package base;

public class ActivityBase extends kotlin.NoWhenBranchMatchedException {
}
