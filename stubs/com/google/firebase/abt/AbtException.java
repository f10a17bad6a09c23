// Stand-in for firebase-abt's AbtException, which no registry serves here.
package com.google.firebase.abt;

/**
 * An A/B testing experiment update that failed.
 */
public class AbtException extends Exception {
    public AbtException(String message) {
        super(message);
    }
}
