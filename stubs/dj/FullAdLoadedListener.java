// Stand-in for DivKit's slider view (named dj.FullAdLoadedListener here): setMaxValue(max). Compile-level.
package dj;

public class FullAdLoadedListener {
    private float maxValue;

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }
}
