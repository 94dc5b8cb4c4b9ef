/*
 * Debug hooks: two logging entry points, and logRuntime, which reports the method and file found
 * at a chosen depth of the current call stack.
 */
package com.priritro.zsgj.core.helper;

public class Debug {
    public final static boolean DEBUG = false;

    public static void logS(String tag, String msg) {
    }
    public static void logO(Object tag, Object msg) {
    }
    /**
     * 记录调用栈中指定层级的方法名和文件名
     */
    public static void logRuntime(int stackLevel, String msg){
        StackTraceElement[] stack = new Throwable().getStackTrace();
        // stack[0] is this method, and the one- and no-argument overloads sit at stack[1], so
        // their level 2 names whoever called them; a level past the stack end throws
        // ArrayIndexOutOfBoundsException.
        StackTraceElement ste = stack[stackLevel];
        String m = "METHOD -- "+ste.getMethodName() +"    FILE -- "+ste.getFileName();
        logS(msg, m);
    }

    public static void logRuntime( String msg){
        logRuntime(2, msg);
    }

    public static void logRuntime(){
        logRuntime(2, "");
    }
}
