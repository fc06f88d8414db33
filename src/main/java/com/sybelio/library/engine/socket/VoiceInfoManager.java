package com.sybelio.library.engine.socket;

/**
 * Scoring settings shared by the engine: isSelfPart selects the app's own scoring service (hosts
 * by server type, signed with the app key and session) instead of the open test service.
 */
public class VoiceInfoManager {
    public static boolean isSelfPart = true;
}
