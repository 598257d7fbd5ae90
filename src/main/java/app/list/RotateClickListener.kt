/*
 * On a tap, rotates the bitmap when the adapter has a listener, shows it in the editing activity's
 * preview and resets brightness and contrast to 50, then marks this row selected and redraws every
 * row.
 */
package app.list

import android.graphics.Bitmap
import android.view.View

import app.listeners.EditImageListener


class RotateClickListener(val adapter: FilterAdapter, val bitmap: Bitmap, val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val filterAdapter = adapter
        val editImageListener = filterAdapter.listener
        if (editImageListener != null) {
            val initView = (editImageListener as EditImageListener).activity
            // The angle is rotationIndex times 270, so index 2 gives 540.
            val value = initView.rotationIndex*270
            val rotatedBitmap =app.util.ImageRotation.rotate(bitmap, value)
            initView.editedBitmap = rotatedBitmap

            initView.previewImageView.setImageBitmap(rotatedBitmap)
            initView.brightnessSeekBar.setProgress(50)
            initView.contrastSeekBar.setProgress(50)
        }
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
    }
}
