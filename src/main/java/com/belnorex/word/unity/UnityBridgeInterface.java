/*
 * Calls the Java side makes into the engine; RecordingBridge records them in tests, and
 * SessionManagerTest fixes their order around a session.
 */
package com.belnorex.word.unity;

/**
 * Implemented by the Unity side and set as PuzzleApplication.unityBridge; the Java side calls it
 * to report ids, sessions and connectivity.
 */
public interface UnityBridgeInterface {
    void OnGetCustomerUserID(String userId);

    void SessionStart();

    void SessionEnd(long duration);

    void OnMoveToForeground();

    void OnMoveToBackground();

    /**
     * PuzzleActivityTest expects "net_connected" here when the network is up.
     */
    void OnConnectionChanged(String status);
}
