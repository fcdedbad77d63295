// Stand-in for Tink's key proto message type.
package com;

public interface KeyMessage {
}
