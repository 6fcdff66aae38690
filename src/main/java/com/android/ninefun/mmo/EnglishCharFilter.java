/*
 * An InputFilter that first weighs the text kept outside the replaced range, then admits the
 * incoming characters one at a time until the total would pass mMax. It returns null to accept the
 * whole insertion, or the admitted prefix.
 */
package com.android.ninefun.mmo;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a field's text within max, counting a character of KeyboardHandler.VALID_KEYS as one and
 * any other character as two.
 */
public class EnglishCharFilter implements InputFilter
{
	private int mMax;

	public EnglishCharFilter(int max)
	{
		mMax = max;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
	{
		int count = count(dest, 0, dstart) + count(dest, dend, dest.length());
		int keep = start;
		while (keep < end) {
			count += count(source, keep, keep + 1);
			// With mMax 6 and 2 already used, four characters of weight one fit; the fifth would
			// make 7 and is cut.
			if (count > mMax) {
				break;
			}
			keep++;
		}
		return keep == end ? null : source.subSequence(start, keep);
	}

	private static int count(CharSequence text, int start, int end)
	{
		int count = 0;
		for (int i = start; i < end; i++) {
			count += isValidKey(text.charAt(i)) ? 1 : 2;
		}
		return count;
	}

	private static boolean isValidKey(char c)
	{
		for (byte value : KeyboardHandler.VALID_KEYS_VALUES) {
			if (value == c) {
				return true;
			}
		}
		return false;
	}
}
