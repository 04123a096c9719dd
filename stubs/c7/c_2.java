// Stand-in for Firebase Auth's additional user info: whether the sign-in created the user.
package c7;

public interface c_2 {
    boolean c0();
}
