/*
 * Declares an empty package-private class with no fields or methods.
 */
package kcj.hqv;

class al {
}
