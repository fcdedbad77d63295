/*
 * Callback that takes one value of type O and returns nothing.
 */
package com;

import android.annotation.SuppressLint;

public interface Consumer<O> {
  void accept(@SuppressLint({"UnknownNullness"}) O o);
}
