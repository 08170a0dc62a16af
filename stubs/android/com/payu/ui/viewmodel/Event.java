// Stand-in for the payment SDK's one-time event wrapper (the SDK is not served).
package com.payu.ui.viewmodel;

public class Event<T> {

    public final T content;

    public Event(T content) {
        this.content = content;
    }
}
