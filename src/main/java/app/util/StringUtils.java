/*
 * Null-tolerant string comparison, plus helpers that derive up to two initials and a hex color
 * string from text.
 */
package app.util;

public class StringUtils {
    public static int compareIgnoreCase(String lhs,
                                        String rhs) {
        if (lhs == null || rhs == null) {
            // Null sorts before any string and two nulls are equal: (null, "a") gives -1.
            return (lhs == rhs) ? 0 : (lhs != null) ? 1 : -1;
        }
        return lhs.compareToIgnoreCase(rhs);
    }

    public static boolean equalsNullSafe(String lhs,
                                         String rhs) {
        return (lhs == null || rhs == null) ? lhs == rhs : lhs.equals(rhs);
    }

    public static String initials(String string) {
        if (string == null) {
            return "  ";
        } else {
            StringBuilder result = new StringBuilder();

            // Punctuation, hyphens included, becomes spaces, while underscores survive because \w
            // matches them; "anna-lee" becomes "anna lee" and yields "AL".
            string = string.replaceAll("[^\\w\\s]", " ");

            String[] words = {};

            // words separated by spaces
            if ((string.contains(" "))) {
                words = string.split(" ");
            } else {
                if ((string.contains("-"))) {
                    // words separated by hyphens
                    words = string.split("-");
                } else {
                    if ((string.contains("_"))) {
                        // words separated by underscores
                        words = string.split("_");
                    }
                }
            }

            // Empty pieces from repeated spaces are skipped, and the loop stops after two letters:
            // "ada b c" gives "AB".
            for (String word : words) {
                if ((word != null) && (!word.isEmpty())) {
                    result.append(word.substring(0,
                                                 1));
                }

                if (result.length() >= 2) {
                    break;
                }
            }

            // With no separator, words stays empty, so the first character is used: "anna" gives
            // "A".
            if ((result.length() == 0) && (!string.isEmpty())) {
                result.append(string.substring(0,
                                               1));
            }

            return result.toString()
                         .toUpperCase();
        }
    }

    /**
     * Formats the low 16 bits of hashCode as four uppercase hex digits after "#99", so equal
     * strings always get the same value; a hash of 0x12345 yields "#992345".
     */
    public static String colorFromHash(String string) {
        String prefix = "#99";
        String postfix = "%04X";
        int color = string.hashCode();
        return String.format(prefix + postfix,
                             0xFFFF & color);
    }
}
