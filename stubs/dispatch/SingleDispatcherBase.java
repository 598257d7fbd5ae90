// Stand-in for the coroutine dispatcher base of the scheduler's local (IO-like) dispatcher (kotlinx.coroutines,
// under an invented name) that scheduler/LocalDispatcher extends.
package dispatch;

public abstract class SingleDispatcherBase extends DispatcherBase {
}
