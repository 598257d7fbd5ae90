// Stand-in for kotlinx.coroutines' debug-string helper (hexAddress, under an invented name) used by
// scheduler/RunnableTask.toString.
package dispatch;

public final class Identity {
    private Identity() {
    }

    public static String getHexAddress(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }
}
