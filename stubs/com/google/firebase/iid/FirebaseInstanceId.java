/**
 * Stand-in for Firebase's FirebaseInstanceId (obfuscated members): {@code f()} is getInstance(),
 * {@code a()} is getToken(). There is no Firebase backend here, so no token is ever issued and
 * getToken() gives null, as the real one does before registration.
 */
package com.google.firebase.iid;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    public static FirebaseInstanceId f() {
        return instance;
    }

    public String a() {
        return null;
    }
}
