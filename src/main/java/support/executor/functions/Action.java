/*
 * Marker for callbacks that return nothing, accepted by FunctionCaller.call.
 */
package support.executor.functions;

public interface Action extends Function{
}
