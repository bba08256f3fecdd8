package caltevex.pro.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin initials of Chinese text, for the letter index of name lists.
 */
public class GetPinyin {

    /**
     * Each Chinese character becomes the first letter of its pinyin (lower case); other
     * characters stay as they are, e.g. "张三a" gives "zsa".
     */
    public static String getPinYinHeadChar(String str) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder initials = new StringBuilder();
        // Each char is looked up alone, so both halves of a surrogate pair (an emoji, say) come
        // back unchanged; str must not be null.
        for (char c : str.toCharArray()) {
            String[] pinyin = null;
            try {
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // only a tone mark with the 'v' letter form is refused; not used here
            }
            // A character with several readings takes its first one; null (not a Chinese
            // character) or an empty array keeps the character itself.
            initials.append(pinyin != null && pinyin.length > 0 ? pinyin[0].charAt(0) : c);
        }
        return initials.toString();
    }
}
