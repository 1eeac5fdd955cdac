/*
 * install makes a new recorder the one PuzzleApplication.unityBridge points at, so each test that
 * installs one sees only the calls made after that point, kept in arrival order.
 */
package com.belnorex.word;

import com.belnorex.word.unity.UnityBridgeInterface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Plays the engine's part: records each call the Java side makes, as "Method" or "Method:arg". */
public class RecordingBridge implements UnityBridgeInterface {
    /**
     * A copy-on-write list, because calls arrive on background threads while tests poll and
     * iterate it.
     */
    public final List<String> calls = new CopyOnWriteArrayList<>();

    public static RecordingBridge install() {
        RecordingBridge bridge = new RecordingBridge();
        // The field is static and replaced on each install, so an earlier recorder stops receiving
        // calls.
        PuzzleApplication.unityBridge = bridge;
        return bridge;
    }

    @Override
    public void OnGetCustomerUserID(String userId) {
        calls.add("OnGetCustomerUserID:" + userId);
    }

    @Override
    public void SessionStart() {
        calls.add("SessionStart");
    }

    @Override
    public void SessionEnd(long duration) {
        calls.add("SessionEnd:" + duration);
    }

    @Override
    public void OnMoveToForeground() {
        calls.add("OnMoveToForeground");
    }

    @Override
    public void OnMoveToBackground() {
        calls.add("OnMoveToBackground");
    }

    @Override
    public void OnConnectionChanged(String status) {
        calls.add("OnConnectionChanged:" + status);
    }
}
