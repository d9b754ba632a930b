/*
 * Turns a string into upper-case pinyin without tones using pinyin4j, one syllable per Chinese
 * character, so names can be sorted and indexed by letter.
 */
package com.dt.cd.futurehouseapp.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class StringUtils {

    /**
     * Upper-case pinyin of each Chinese character; other characters are kept, letters upper-cased,
     * so names sort in the same order as their index letters.
     */
    public static String getPinyin(String chinese) {
        StringBuilder builder = new StringBuilder();
        // Output format is upper case with no tone marks and ü written as v, so 绿 gives "LV".
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        for (char c : chinese.toCharArray()) {
            String[] pinyins = null;
            try {
                // pinyin4j returns null for a character that is not Chinese. The format exception
                // is swallowed, which also leaves null and falls through to the upper-casing
                // branch.
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
            }
            if (pinyins != null && pinyins.length > 0) {
                // Only the first reading is used for a character that has several.
                builder.append(pinyins[0]);
            } else {
                // Non-Chinese characters are kept one for one, so "a1" gives "A1".
                builder.append(Character.toUpperCase(c));
            }
        }
        return builder.toString();
    }
}
