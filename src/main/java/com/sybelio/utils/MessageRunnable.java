/*
 * Payload runnable specialized to an Android Bundle; subclasses still supply run.
 */
package com.sybelio.utils;

import android.os.Bundle;

public abstract class MessageRunnable extends AbstractMessageRunnable<Bundle> {
    public MessageRunnable(Bundle data) {
        super(data);
    }
}
