/*
 * Stores an int code, and toCode maps it through a fixed table: 2 gives 10, 5 gives 11, 29 gives
 * 12, 42 gives 16, 22 gives 1073741824, 23 gives 15, and every other value gives 0.
 */
package com;

public final class ErrorCodeMapper {

    public final int errorCode;

    public ErrorCodeMapper(int i) {
        this.errorCode = i;
    }

    public final int toCode() {
        int i = this.errorCode;
        if (i != 2) {
            if (i != 5) {
                if (i != 29) {
                    if (i != 42) {
                        if (i != 22) {
                            if (i != 23) {
                                return 0;
                            }
                            return 15;
                        }
                        return 1073741824;
                    }
                    return 16;
                }
                return 12;
            }
            return 11;
        }
        return 10;
    }
}
