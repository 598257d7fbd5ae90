// Stand-in for the coroutine dispatcher base (kotlinx.coroutines' CoroutineDispatcher/ExecutorCoroutineDispatcher,
// under an invented name) that scheduler/ExecutorDispatcher extends: dispatch and dispatchYield of a block.
package dispatch;

import context.Context;

public abstract class DispatcherBase {
    public abstract void dispatch(Context context, Runnable block);

    public void dispatchYield(Context context, Runnable block) {
        dispatch(context, block);
    }
}
