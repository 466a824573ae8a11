package com.garsario.mafiaonline.helper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Client-side text filters for names, bios and room banners. Each check returns true when the
 * text should be refused; a null text is refused by none of them. The server checks names again.
 * <p>
 * Text is normalised before matching: Arabic yeh/kaf become the Persian letters, Persian and
 * Arabic-Indic digits become ASCII digits, Latin letters are lower-cased, and the zero-width
 * non-joiner, tatweel and diacritics are dropped.
 */
public class PersianSwear {

    /**
     * Offensive words (Persian, Finglish and English). Words of four or more letters are found
     * anywhere in the text, even split by spaces or symbols; shorter ones only as whole words, so
     * that ordinary words that merely contain them still pass.
     */
    private static final String[] SWEAR_WORDS = {
            "کیر", "کیری", "کص", "کسکش", "کصکش", "کسخل", "کصخل", "کونی", "کون",
            "جنده", "مادرجنده", "حرومزاده", "حرامزاده", "بیناموس", "دیوث", "پفیوز",
            "لاشی", "گوه", "گاییدم", "بگا", "سگمصب", "سولاخ",
            "kir", "kiri", "kos", "koss", "koskesh", "kooni", "kuni", "jende", "jendeh",
            "madarjende", "haromzade", "binamoos", "dayus", "lashi",
            "fuck", "fck", "shit", "bitch", "dick", "pussy", "asshole", "bastard", "whore", "cunt"
    };

    /**
     * Game sides and role names. A name or bio that carries one of them could tell other players
     * what a user is playing, so it counts as a spoiler.
     */
    private static final String[] SPOIL_WORDS = {
            "مافیا", "شهروند", "پدرخوانده", "کارآگاه", "کاراگاه", "کلانتر", "تکتیرانداز", "دکتر",
            "mafia", "citizen", "civilian", "godfather", "detective", "sheriff", "sniper", "doctor"
    };

    /**
     * Eight or more digits in a row, once spaces, dashes, dots, brackets and plus signs are
     * removed. This covers mobile numbers (09xxxxxxxxx, +989xxxxxxxxx) and city numbers.
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("\\d{8,}");
    private static final Pattern PHONE_SEPARATORS = Pattern.compile("[\\s\\-_.()+/]");
    private static final Pattern WORD_SPLIT = Pattern.compile("[^\\p{L}\\p{N}]+");
    private static final Pattern NON_LETTERS = Pattern.compile("[^\\p{L}]+");
    private static final Pattern LETTER = Pattern.compile("\\p{L}");

    public PersianSwear() {
    }

    public boolean IsSwear(String text) {
        return containsAny(text, SWEAR_WORDS);
    }

    public boolean IsSpoil(String text) {
        return containsAny(text, SPOIL_WORDS);
    }

    public boolean IsPhoneNumber(String text) {
        if (text == null)
            return false;
        String digits = PHONE_SEPARATORS.matcher(normalize(text)).replaceAll("");
        Matcher matcher = PHONE_PATTERN.matcher(digits);
        return matcher.find();
    }

    /**
     * A name is invalid when it is blank, has no letter at all, or holds control or invisible
     * format characters (other than the zero-width non-joiner that Persian spelling uses, and a
     * line break), which can make two names look alike.
     */
    public boolean IsInvalidName(String text) {
        if (text == null)
            return false;
        if (text.trim().isEmpty())
            return true;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u200C' || c == '\n')
                continue;
            int type = Character.getType(c);
            if (type == Character.CONTROL || type == Character.FORMAT)
                return true;
        }
        return !LETTER.matcher(text).find();
    }

    private boolean containsAny(String text, String[] words) {
        if (text == null)
            return false;
        String normalized = normalize(text);

        List<String> tokens = new ArrayList<>();
        for (String token : WORD_SPLIT.split(normalized)) {
            if (!token.isEmpty())
                tokens.add(token);
        }
        String squeezed = NON_LETTERS.matcher(normalized).replaceAll("");

        for (String word : words) {
            String w = normalize(word);
            if (w.length() >= 4) {
                if (squeezed.contains(w))
                    return true;
            } else if (tokens.contains(w)) {
                return true;
            }
        }
        return false;
    }

    private static String normalize(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\u064A': // Arabic yeh
                case '\u0649': // alef maksura
                    sb.append('\u06CC');
                    continue;
                case '\u0643': // Arabic kaf
                    sb.append('\u06A9');
                    continue;
                case '\u0629': // teh marbuta
                    sb.append('\u0647');
                    continue;
                case '\u0623':
                case '\u0625':
                case '\u0622':
                    sb.append('\u0627');
                    continue;
                case '\u200C': // zero-width non-joiner
                case '\u200D':
                case '\u0640': // tatweel
                    continue;
                default:
                    break;
            }
            if (c >= '\u06F0' && c <= '\u06F9') {
                sb.append((char) ('0' + (c - '\u06F0')));
            } else if (c >= '\u0660' && c <= '\u0669') {
                sb.append((char) ('0' + (c - '\u0660')));
            } else if (c >= '\u064B' && c <= '\u0652') {
                // Arabic diacritics
            } else {
                sb.append(c);
            }
        }
        return sb.toString().toLowerCase(Locale.ENGLISH);
    }
}
