// Stand-in for SMSSDK (not served): receives SMS code events; no codes are sent or verified here.
package cn.smssdk;

public class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
