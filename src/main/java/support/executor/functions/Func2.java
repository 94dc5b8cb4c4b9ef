/*
 * Two-argument function combining a T1 and a T2 into an R.
 */
package support.executor.functions;

public interface Func2<T1, T2, R> extends Function {
    R call(T1 p1, T2 p2);
}
