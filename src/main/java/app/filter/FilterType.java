/*
 * Declaration order is the ordinal order, so reordering the constants changes each filter's
 * ordinal.
 */
package app.filter;

/**
 * The filters offered when a page picture is edited, in the order the filter list shows them
 * (labels Original, B&W I, B&W II, Lighten, Gray).
 */
public enum FilterType {
    ORIGINAL,
    MAGIC_COLOR,
    GRAY_SCALE,
    LIGHTEN,
    GRAY
}
