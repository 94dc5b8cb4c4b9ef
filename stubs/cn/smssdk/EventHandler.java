// Stand-in for SMSSDK (not served): the type of an SMS event handler; no events are sent here.
package cn.smssdk;

public class EventHandler {
}
