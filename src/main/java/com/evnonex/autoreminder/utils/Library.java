package com.evnonex.autoreminder.utils;

public class Library {

    private static final double ML_PER_FLOZ = 29.5735;

    /**
     * The whole number in the text, such as one part of an "H:M" interval; anything else gives 0.
     */
    public int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Example: 500 ml gives "17 fl.oz" (US fluid ounces, rounded to a whole number).
     */
    public String getFlozFromMlWithUnit(long ml) {
        return Math.round(ml / ML_PER_FLOZ) + " fl.oz";
    }
}
