/*
 * A single static shared by the whole process. Setting it changes the comparison for every later
 * sort that reads it, until it is set again.
 */
package app.naming;

/**
 * How many leading characters of a file name app.list.SortComparator compares when it orders
 * files by name prefix (its non-zero mode). The code that sorts that way sets it first; no screen
 * of the app uses that mode, so it stays 0 (all names compare equal).
 */
public final class FileNames {
    public static int prefixLength;

    private FileNames() {}
}
