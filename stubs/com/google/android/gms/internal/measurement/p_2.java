// Stand-in for a GMS measurement internal (obfuscated p_2); compile-only shell.
package com.google.android.gms.internal.measurement;

public class p_2 {
}
