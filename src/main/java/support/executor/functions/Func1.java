/*
 * One-argument function mapping a T to an R.
 */
package support.executor.functions;

public interface Func1<T, R> extends Function{

    R call(T p);
}
