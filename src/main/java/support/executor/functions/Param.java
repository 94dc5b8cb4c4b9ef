/*
 * Holds one value of type T, set by the constructor and read through getObj.
 */
package support.executor.functions;

public class Param<T> {

    T obj;


    public Param(T obj) {
        this.obj = obj;
    }

    public T getObj() {
        return obj;
    }
}
