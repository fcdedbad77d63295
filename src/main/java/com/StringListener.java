/*
 * Joins Callback and Listener; onStringReceived overrides a supertype method taking a String.
 */
package com;

public interface StringListener extends Callback, Listener {
    @Override
    void onStringReceived(String value);
}
