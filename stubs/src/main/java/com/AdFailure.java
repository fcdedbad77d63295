// Stand-in for the ad SDK's show error: a code and a message.
package com;

public class AdFailure {
    public final int code;
    public final String message;

    public AdFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
