// Stand-in for the coroutine context type (kotlin.coroutines.CoroutineContext, under an invented name) that
// scheduler/ExecutorDispatcher and LocalDispatcher receive; compile-only.
package context;

public interface Context {
}
