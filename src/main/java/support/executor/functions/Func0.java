/*
 * No-argument function returning R, usable wherever a Callable is expected.
 */
package support.executor.functions;

import java.util.concurrent.Callable;

public interface Func0<R> extends Function, Callable<R> {

    R call();
}
