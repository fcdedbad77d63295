// Stand-in for the tasks library's completion listener type.
package com;

public interface ResultListener {
}
