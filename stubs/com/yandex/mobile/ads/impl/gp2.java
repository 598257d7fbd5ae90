// Stand-in for a Yandex Mobile Ads SDK internal (com.yandex.mobile.ads.impl.gp2; Yandex ads are not served): an
// R8-merged continuation that the remote-config activation chains after its two fetch tasks. Compile-only shell:
// it hands back a finished task that activated nothing.
package com.yandex.mobile.ads.impl;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class gp2 implements Continuation<Object, Task<Object>> {
    public final Object config;
    public final Task<?> first;
    public final Task<?> second;
    public final int kind;

    public gp2(Object config, Task<?> first, Task<?> second, int kind) {
        this.config = config;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        return Tasks.forResult((Object) Boolean.FALSE);
    }
}
