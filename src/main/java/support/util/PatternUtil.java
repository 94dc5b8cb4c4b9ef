/*
 * Input checks for phone numbers, four-digit codes and passwords; the last two go through one
 * regex helper.
 */
package support.util;

import java.util.regex.Pattern;

public class PatternUtil {

    /**
     * 校验手机号码
     */
    public static boolean isPhoneNumber(String phone) {
        return phone.length() == 11;
    }

    /**
     * 4位数字
     */
    public static boolean isFourNumber(String s){
        return isRegular("^\\d{4}$",s);
    }

    /**
     * Accepts 6 to 20 letters, digits or underscores.
     */
    public static boolean isValidPass(String s){
        return isRegular("^\\w{6,20}$",s);
    }

    public static boolean isRegular(String pattern,String input){
        if (input == null)
            return  false;


        // The ^ and $ anchors make find() match the whole input here.
        return Pattern.compile(pattern).matcher(input).find();
    }

}
