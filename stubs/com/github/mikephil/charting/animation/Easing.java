// Stand-in for MPAndroidChart's Easing: the easing names that chart animations are given. The
// stand-in charts do not animate, so these only name the choice.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        Linear,
        EaseInOutQuad
    }
}
