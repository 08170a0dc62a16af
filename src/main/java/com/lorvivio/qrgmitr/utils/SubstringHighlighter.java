/*
 * Colors and bolds every occurrence of a substring inside a SpannableString, changing it in place.
 * The public mContext must be set before highlight is called, because the color resource id is
 * resolved through it. highlight first checks its inputs and throws a plain Exception for empty
 * text, an empty or longer substring, or a substring that does not occur.
 */
package com.lorvivio.qrgmitr.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

public final class SubstringHighlighter {
    public Context mContext;

    public void highlight(SpannableString mainText, String subString, int substringTextColorId) throws Exception {
        if (mainText.toString().isEmpty()) {
            throw new Exception("Main text" + " should not be empty");
        }
        if (subString.isEmpty()) {
            throw new Exception("Sub string" + " should not be empty");
        }
        if (subString.length() > mainText.length()) {
            throw new Exception("Sub string text length must not be greater than the Main texts length");
        }
        if (!mainText.toString().contains(subString)) {
            throw new Exception("There should be at least one occurrence of Sub string inside " + " the Main String");
        }
        // Resolves the color resource id to a color value through mContext.
        int substringColor = ContextCompat.getColor(mContext, substringTextColorId);
        int index = mainText.toString().indexOf(subString);
        int subStringLength = subString.length();
        while (index >= 0)
        {
            // Each match gets its own color span and bold span, both exclusive at either end, so
            // text typed at the match edges is not styled.
            mainText.setSpan(new ForegroundColorSpan(substringColor), index, index + subStringLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            mainText.setSpan(boldSpan, index, index + subStringLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Searching again from index + 1, not from the end of the match, also finds
            // overlapping matches. In "aaa" with "aa", spans cover 0 to 2 and 1 to 3. Matching is
            // case-sensitive, and the loop ends when indexOf returns -1.
            index = mainText.toString().indexOf(subString, index + 1);
        }
    }
}
