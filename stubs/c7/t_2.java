// Stand-in for the Google auth credential: the Google account's ID token.
package c7;

public class t_2 {
    public final String idToken;

    public t_2(String idToken, String accessToken) {
        this.idToken = idToken;
    }
}
