/*
 * Two-argument callback returning nothing, taking a T and an R.
 */
package support.executor.functions;

public interface Action2<T,R> extends Action{

    void call(T p, R p1);
}
