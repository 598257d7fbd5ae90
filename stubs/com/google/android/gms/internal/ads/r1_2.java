// Stand-in for RxJava's internal OpenHashSet under this obfuscated name: the set of disposables a
// CompositeDisposable (jl.a_2) holds. Written by the firebase/rx helper.
package com.google.android.gms.internal.ads;

import java.util.LinkedHashSet;

public final class r1_2 extends LinkedHashSet<Object> {
}
