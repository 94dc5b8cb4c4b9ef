// Stand-in for SMSSDK (not served): no SMS service, so no code is sent and no event follows.
package cn.smssdk;

public class SMSSDK {

    /** No code is sent. */
    public static void getVerificationCode(String country, String phone) {
    }
}
