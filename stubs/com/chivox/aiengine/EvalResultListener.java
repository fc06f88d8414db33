// Stand-in for the Chivox evaluation SDK (com.chivox.aiengine), written from this project's callers.
// Plain stand-in: messages of one evaluation, on the main thread; id is the evaluation's token.
package com.chivox.aiengine;

public interface EvalResultListener {
    void onEvalResult(String id, EvalResult result);

    void onError(String id, EvalResult result);

    void onSoundIntensity(String id, EvalResult result);

    void onVad(String id, EvalResult result);

    void onBinResult(String id, EvalResult result);

    void onOther(String id, EvalResult result);
}
