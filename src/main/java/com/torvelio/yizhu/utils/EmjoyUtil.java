/*
 * Base64-encodes text for sending and decodes it back, and checks strings for characters that its
 * own range test counts as emoji.
 */
package com.torvelio.yizhu.utils;

public class EmjoyUtil {


    /**
     *  将含emoji的内容进行Base64编码后传递
     * @param content
     * @return
     */
    public static String sendEmjoyText(String content){
        //传递过程进行Base64一下
        return android.util.Base64.encodeToString(content.getBytes(), android.util.Base64.DEFAULT);
    }

    /**
     * Reverses sendEmjoyText; both directions use the platform default charset, so they match only
     * when sender and receiver share that charset.
     */
    public static String getEmjoyText(String content){

        //emoji得加密形式被转义，不是真正的emoji表情，选择用Base64加解密
        byte[] b =android.util.Base64.decode(content, android.util.Base64.DEFAULT);
        return new String(b);
    }


    /**
     * 判断是否包含emoji表情
     * @param str
     * @return
     */
    public static boolean containsEmoji(String str){
        int len = str.length();
        for (int i = 0;i<len;i++){
            // Scans UTF-16 units, not code points.
            if (isEmojiCharacter(str.charAt(i))){
                return true;
            }
        }
        return false;
    }
    // 判断是否是emoji表情
    public static boolean isEmojiCharacter(char codePoint) {
        // Returns true for control characters 0x01 to 0x1F other than tab, LF and CR, for the
        // surrogate range 0xD800 to 0xDFFF, and for 0xFFFE and 0xFFFF; an emoji outside the Basic
        // Multilingual Plane, such as U+1F600, is stored as two surrogates and so matches.
        return (codePoint != 0x0) &&
                (codePoint != 0x9) &&
                (codePoint != 0xA) &&
                (codePoint != 0xD) &&
                ((codePoint < 0x20) || (codePoint > 0xD7FF)) &&
                ((codePoint < 0xE000) || (codePoint > 0xFFFD)) &&
                ((codePoint < 0x10000) || (codePoint > 0x10FFFF));
    }
}
