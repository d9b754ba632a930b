package cn.smssdk;

// Stand-in for Mob's SMSSDK event handler (no registry serves it): receives SMSSDK's results.
public interface EventHandler {

    void afterEvent(int event, int result, Object data);
}
