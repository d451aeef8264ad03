/*
 * Stand-in for the callback of LG's IR blaster SDK, a device library that no registry serves: the
 * events that caldenex_Remote_Activity handles.
 */
package caldenex.ac_remote.for_singer.caldenex_Firer;

public interface caldenex_FirerCallback {

    void IRBlasterReady();

    void learnIRCompleted(int status);

    void newDeviceId(int newDeviceId);
}
