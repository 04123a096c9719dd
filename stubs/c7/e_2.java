// Stand-in for Firebase Auth's sign-in result.
package c7;

public interface e_2 {
    c_2 P();
}
