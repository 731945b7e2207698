// Stand-in for the Mob SMS SDK's EventHandler (in-process, see SMSSDK).
package cn.smssdk;

public abstract class EventHandler {

    public abstract void afterEvent(int event, int result, Object data);
}
