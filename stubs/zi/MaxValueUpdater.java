// Stand-in for DivKit's slider binder callback (named zi.MaxValueUpdater here): update(view) after the view's max
// value changed. Compile-level.
package zi;

public interface MaxValueUpdater {
    void update(dj.FullAdLoadedListener view);
}
