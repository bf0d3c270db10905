// Part of a small working replacement for the scatter pie chart (not served here): one slice.
package com.intrusoft.scatter;

public class ChartData {
    final String displayText;
    final float percentage;
    final int textColor;
    final int backgroundColor;

    public ChartData(String displayText, float percentage, int textColor, int backgroundColor) {
        this.displayText = displayText;
        this.percentage = percentage;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }
}
