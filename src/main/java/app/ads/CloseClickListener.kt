/*
 * On click it hides the loading row, empties and hides the ad frame, and only then calls onClose,
 * so the callback runs after the ad is already gone.
 */
package app.ads

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

class CloseClickListener(
    private val frameLayout: FrameLayout,
    private val viewLoading: LinearLayout,
    private val onClose: () -> Unit
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        viewLoading.setVisibility(View.GONE)
        frameLayout.removeAllViews()
        frameLayout.setVisibility(View.GONE)
        onClose.invoke()
    }
}
