// Stand-in for a Firebase Crashlytics report internal (obfuscated ub.c0_2, an immutable list); compile-only.
package ub;

import java.util.ArrayList;

public class c0_2<E> extends ArrayList<E> {
}
