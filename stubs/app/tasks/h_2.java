// Compile-exact stand-in for a Firebase transport runtime internal type; no behaviour.
package app.tasks;

public class h_2 implements i5.b_2.a_2<Object> {
    public h_2(r_2 uploader, a5.s_2 context, int attempt) {
    }

    @Override
    public Object d() {
        return null;
    }
}
