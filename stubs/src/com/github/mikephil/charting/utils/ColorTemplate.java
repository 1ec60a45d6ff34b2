// Stand-in for MPAndroidChart 3.x (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

/** Ready-made colour palettes (the stand-in's own colours) and a helper that reads colour resources. */
public final class ColorTemplate {

    public static final int[] LIBERTY_COLORS = {0xFF8FB9C8, 0xFF5E8FA3, 0xFFB5D3DD, 0xFF3F6E80, 0xFFD6E8EE};
    public static final int[] JOYFUL_COLORS = {0xFFF2A33A, 0xFFE8554E, 0xFF4DB6AC, 0xFFFFD54F, 0xFF7986CB};
    public static final int[] PASTEL_COLORS = {0xFFB39DDB, 0xFF90CAF9, 0xFFA5D6A7, 0xFFFFCC80, 0xFFF48FB1};
    public static final int[] COLORFUL_COLORS = {0xFFD32F2F, 0xFF1976D2, 0xFF388E3C, 0xFFFBC02D, 0xFF7B1FA2};
    public static final int[] VORDIPLOM_COLORS = {0xFF66BB6A, 0xFFFFA726, 0xFF42A5F5, 0xFFEC407A, 0xFF26C6DA};

    private ColorTemplate() {
    }

    /** The colours of the given colour resource ids, in order. */
    public static List<Integer> createColors(Resources resources, int[] colorIds) {
        List<Integer> colors = new ArrayList<>();
        for (int id : colorIds) {
            colors.add(resources.getColor(id));
        }
        return colors;
    }
}
