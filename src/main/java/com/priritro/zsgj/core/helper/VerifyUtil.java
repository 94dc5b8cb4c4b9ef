/*
 * Derives the stored form of a password: a fixed suffix is appended, the result is MD5-hashed, and
 * only the first ten characters of the hash are kept.
 */
package com.priritro.zsgj.core.helper;

import support.util.EncryptUtil;

public class VerifyUtil {

    public static String generatePassword(String password) {
        String saltPassword = password + "zsqc";
        return EncryptUtil.md5(saltPassword).substring(0, 10);
    }

}
