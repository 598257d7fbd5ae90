// Stand-in for the coroutine scheduler's lock-free task queue base (kotlinx.coroutines' internal
// LockFreeTaskQueue) that scheduler/TaskQueue extends; compile-only.
package base;

public class PdfAdapterBase<T> {
}
