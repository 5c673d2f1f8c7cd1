package com.norsanix.lovewiki.util;

import android.graphics.Bitmap;

/**
 * Box blur: each pixel becomes the average of the 2 * radius + 1 pixels around it, first along
 * the rows, then along the columns; pixels past an edge repeat the edge pixel.
 */
public class FastBlurUtil {

    /**
     * Blurs sentBitmap itself when canReuseInBitmap is true and it is mutable, else a copy.
     */
    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap && sentBitmap.isMutable()
                ? sentBitmap : sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        blurLines(pixels, height, width, 1, width, radius);
        blurLines(pixels, width, height, width, 1, radius);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Averages each of the lineCount lines of length pixels; step is the distance between two
     * pixels of a line, lineStep the distance between the starts of two lines.
     */
    private static void blurLines(int[] pixels, int lineCount, int length, int step, int lineStep, int radius) {
        int[] line = new int[length];
        int size = 2 * radius + 1;
        for (int l = 0; l < lineCount; l++) {
            int start = l * lineStep;
            for (int i = 0; i < length; i++) {
                line[i] = pixels[start + i * step];
            }
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0;
                for (int k = i - radius; k <= i + radius; k++) {
                    int pixel = line[Math.min(length - 1, Math.max(0, k))];
                    a += pixel >>> 24;
                    r += (pixel >> 16) & 0xFF;
                    g += (pixel >> 8) & 0xFF;
                    b += pixel & 0xFF;
                }
                pixels[start + i * step] = (a / size) << 24 | (r / size) << 16 | (g / size) << 8 | b / size;
            }
        }
    }
}
