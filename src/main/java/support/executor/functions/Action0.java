/*
 * No-argument callback whose call may throw any exception.
 */
package support.executor.functions;

public interface Action0 extends Action{
    void call() throws Exception;
}
