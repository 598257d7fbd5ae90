/*
 * Walks the shared storage root recursively and gathers PDF files into one list, in the order
 * File.listFiles returns them.
 */
package app.util

import android.content.Context
import android.os.Environment
import java.io.File

/** Finds the PDF files on the device's shared storage. */
class FileScanner(val context: Context) {

    /** Every readable *.pdf file under the shared storage root, searched depth first. */
    fun findPdfFiles(): ArrayList<File> {
        val found = ArrayList<File>()
        collect(Environment.getExternalStorageDirectory(), found)
        return found
    }

    private fun collect(dir: File, found: ArrayList<File>) {
        // listFiles returns null for an unreadable directory or a non-directory, which quietly
        // ends that branch.
        val children = dir.listFiles() ?: return
        for (child in children) {
            // Directories are tested first, so a folder named like "x.pdf" is searched rather than
            // added.
            if (child.isDirectory) {
                collect(child, found)
            } else if (child.name.lowercase().endsWith(".pdf") && child.canRead()) {
                found.add(child)
            }
        }
    }
}
