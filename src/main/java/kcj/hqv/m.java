package kcj.hqv;

/**
 * String checks for the HTTP helper.
 */
class m {
    /** True for a null or empty string. */
    static boolean a(String s) {
        return s == null || s.isEmpty();
    }
}
