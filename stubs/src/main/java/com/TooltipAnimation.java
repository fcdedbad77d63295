// Stand-in for the tooltip library's animation: the tooltip fades in over the duration.
package com;

public class TooltipAnimation {
    public final int alignment;
    public final int duration;
    public final boolean changeCoordinates;

    public TooltipAnimation(int alignment, int duration, boolean changeCoordinates) {
        this.alignment = alignment;
        this.duration = duration;
        this.changeCoordinates = changeCoordinates;
    }
}
