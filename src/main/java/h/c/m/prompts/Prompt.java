/*
 * Contract for a prompt that reports its outcome through a Boolean callback.
 */
package h.c.m.prompts;

import app.core.ResultCallback;

public interface Prompt {
    void show(ResultCallback<Boolean> callback);
}
