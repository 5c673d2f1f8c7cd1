// Stand-in for the XUI library class ColorUtils: gives a random opaque colour.
package com.xuexiang.xui.utils;

import java.util.Random;

public final class ColorUtils {

    private static final Random RANDOM = new Random();

    private ColorUtils() {
    }

    public static int getRandomColor() {
        return 0xFF000000 | RANDOM.nextInt(0x1000000);
    }
}
