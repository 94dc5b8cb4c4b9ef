package support.executor.functions;

/**
 * 该类是一个比较特殊的接口,只用于标记
 * 在runtime中获取方法类型的时候,实现该类的方法,才会去执行
 */
public interface Function {
}
