package com;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The grid's item animator.
 */
public class ListItemAnimator extends DefaultItemAnimator {
}
