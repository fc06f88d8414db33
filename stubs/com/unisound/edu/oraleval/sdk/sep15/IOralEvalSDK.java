// Stand-in for the Unisound oral evaluation SDK (com.unisound.edu.oraleval.sdk.sep15), written from this project's callers.
// Plain stand-in: a running evaluation and the callbacks it reports through (main thread).
package com.unisound.edu.oraleval.sdk.sep15;

public interface IOralEvalSDK {

    /** Ends recording; the result follows through ICallback.onStop. */
    void stop();

    /** Ends recording without a result; ICallback.onCancel follows. */
    void cancel();

    /** Why recording ended. */
    enum EndReason {
        USER_STOP, MAX_LENGTH
    }

    /** Errors of the offline engine; this stand-in has none, so it is always null. */
    final class OfflineSDKError {
        private OfflineSDKError() {
        }
    }

    interface ICallback {
        void onStart(IOralEvalSDK sdk, int ret);

        void onAudioData(IOralEvalSDK sdk, byte[] data, int offset, int len);

        void onOpusData(IOralEvalSDK sdk, byte[] data, int offset, int len);

        void onVolume(IOralEvalSDK sdk, int volume);

        void onError(IOralEvalSDK sdk, SDKError error, OfflineSDKError offlineError);

        void onCancel();

        void onStop(IOralEvalSDK sdk, String result, boolean offline, String url, EndReason endReason);

        void onAsyncResult(IOralEvalSDK sdk, String result);
    }
}
