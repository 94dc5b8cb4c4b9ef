/*
 * One-argument callback returning nothing; call declares no checked exceptions.
 */
package support.executor.functions;

public interface Action1<T> extends Action {

    void call(T p);
}
