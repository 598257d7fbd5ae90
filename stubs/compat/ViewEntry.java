// Stand-in for an androidx.core ViewCompat internal value (per-view entry of its weak map, under an invented
// name) that touch/DragTouchHelper reads; compile-only.
package compat;

public final class ViewEntry {
}
