/*
 * Lets the editor switch off the frame of whatever item was added last.
 */
package com;

/**
 * Something added on the picture that can be in edit (framed) or not.
 */
public interface EditStateListener {
    void setInEdit(boolean inEdit);
}
