/*
 * Lets a Java callback that takes no argument be passed wherever Kotlin code expects a function
 * with no parameters.
 */
package functions;

import kotlin.jvm.functions.Function0;

/**
 * A callback with no argument, run through invoke(); it is a Kotlin () -> R, so the ad loaders
 * that take a Kotlin function accept it.
 */
@SuppressWarnings("rawtypes")
public interface Callback extends Function0 {
    /**
     * Function0 is raw, so invoke returns a plain Object rather than a typed result.
     */
    @Override
    Object invoke();
}
