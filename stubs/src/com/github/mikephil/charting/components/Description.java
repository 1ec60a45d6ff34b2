// Stand-in for MPAndroidChart 3.x (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.components;

/** The chart's description text (drawn in the bottom-right corner when enabled and not empty). */
public class Description extends ComponentBase {

    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
