// Stand-in for Firebase Auth's failure: a readable message.
package com.google.firebase.auth;

public class FirebaseAuthException extends Exception {
    public FirebaseAuthException(String message) {
        super(message);
    }
}
