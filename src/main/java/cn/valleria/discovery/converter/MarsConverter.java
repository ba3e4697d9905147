/*
 * Swaps characters between two 36-character tables, position by position, in either direction; any
 * character found in neither table passes through unchanged.
 */
package cn.valleria.discovery.converter;

/**
 * 简体中文与火星文互转：常用字与它们的火星文写法一一对应，表外的字符原样保留。
 */
public class MarsConverter {

    /** GB_CHARS 与 MARS_CHARS 按位置一一对应 */
    private static final String GB_CHARS =
            "的是不了人我在有他这个们中来上大和国地到说时要就出会可也你对生好爱天开心";
    private static final String MARS_CHARS =
            "旳湜芣孒亾莪茬洧彵這個們狆唻仩汏啝國哋菿説溡婹僦絀浍岢吔伱對甠恏嬡兲閞杺";

    public static String gbToMars(String text) {
        return convert(text, GB_CHARS, MARS_CHARS);
    }

    public static String marsToGb(String text) {
        return convert(text, MARS_CHARS, GB_CHARS);
    }

    private static String convert(String text, String from, String to) {
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // indexOf gives -1 for a character outside the table, and that character is copied as
            // is; for example 的 sits at position 0 of GB_CHARS and becomes the character at
            // position 0 of MARS_CHARS.
            int index = from.indexOf(c);
            builder.append(index == -1 ? c : to.charAt(index));
        }
        return builder.toString();
    }
}
